/*
 * Opens the subscriber lookup from Menu and walks one search flow. An empty search is refused, a
 * search by subscriber no fills the form, and the clear button empties it once its confirmation is
 * answered. A TC plus registry no finds the first subscription of that registry. A subscriber of
 * another registry is refused, and the error is logged to DbMobilHata under hataAbone.
 */
package com.tordetec.belsoftmobil.SuAbone;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tordetec.belsoftmobil.DataBase.DbMobilHata;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuAbone.CIslem.SuAbone;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SuAboneTest {

    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception { uygulama = new Uygulama(); }

    @After
    public void tearDown() { uygulama.kapat(); }

    /**
     * Every field is read back as text, so the debt check "1240.75" also pins its formatting.
     */
    private static String deger(SuAbone a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** J32: from Menu, a subscriber found by subscriber, registry or TC no; the form cleared; empty and unknown searches refused. */
    @Test
    public void aboneNoSicilNoVeTcIleBulunurFormTemizlenir() throws Exception {
        Menu menu = uygulama.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardAbone);
        SuAbone a = (SuAbone) Uygulama.sonraki(menu);

        // Tapped with every field empty, the search is refused before any lookup.
        Uygulama.tikla(a, R.id.btn_suAboneArama);
        assertEquals("Bilgiler Boş Geçilemez", Uygulama.mesaj());

        Uygulama.yaz(a, R.id.et_suAboneAboneNo, "100203");
        Uygulama.tikla(a, R.id.btn_suAboneArama);
        assertEquals("Ali Vural", deger(a, R.id.et_suAboneAdiSoyadi));
        assertEquals("Borçtan Kapalı", deger(a, R.id.et_suAboneAboneDurumu));
        assertEquals("1240.75", deger(a, R.id.et_suAboneAboneBorc));
        assertEquals("HÜRRİYET MAH. İPEK YOLU CAD. NO:21 D:6 BATTALGAZİ", deger(a, R.id.et_suAboneAdres));
        Uygulama.ekranKaydet(a, "su_abone");

        // Clearing asks for confirmation, answered yes in advance.
        Uygulama.onayla(true);
        Uygulama.tikla(a, R.id.btn_suAboneTemizle);
        assertEquals("", deger(a, R.id.et_suAboneAboneNo));
        assertEquals("", deger(a, R.id.et_suAboneAdiSoyadi));

        // the registry of two subscriptions: the TC and registry no together find the first one
        Uygulama.yaz(a, R.id.et_suAboneTcKimlik, "10000000146");
        Uygulama.yaz(a, R.id.et_suAboneSicilNo, "500101");
        Uygulama.tikla(a, R.id.btn_suAboneArama);
        // The TC and registry pair fills in subscriber 100101 along with its mobile number.
        assertEquals("100101", deger(a, R.id.et_suAboneAboneNo));
        assertEquals("5321112233", deger(a, R.id.et_suAboneCepTelefonu));

        // a subscriber of another registry: the server refuses, the error is logged
        Uygulama.yaz(a, R.id.et_suAboneAboneNo, "100202");
        Uygulama.tikla(a, R.id.btn_suAboneArama);
        assertEquals("Abone Bulunamadı", Uygulama.mesaj());
        // The log holds only this refusal at this point, so its first entry carries the hataAbone
        // source id.
        assertEquals(GlobalCL.hataAbone, new DbMobilHata(a).Oku().get(0).GeldigiYerId);
        // The refusal leaves the form as it was; the name field is not emptied.
        assertEquals("Mehmet Öztürk", deger(a, R.id.et_suAboneAdiSoyadi));
    }
}
