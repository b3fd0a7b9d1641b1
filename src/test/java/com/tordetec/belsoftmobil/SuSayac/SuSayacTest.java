package com.tordetec.belsoftmobil.SuSayac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuSayac.CIslem.SuSayacListesi;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SuSayacTest {

    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception {
        uygulama = new Uygulama();
        GlobalCL.SuSayacAramaDeger = "";
    }

    @After
    public void tearDown() { uygulama.kapat(); }

    /** Menu -> Sayaç card: the meter list, its download done. */
    private SuSayacListesi listeAc() throws Exception {
        Activity menu = uygulama.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardSayac);
        return (SuSayacListesi) bekle(Uygulama.sonraki(menu));
    }

    /** Idles the main looper past the screens' delayed work. */
    private static <T> T bekle(T t) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return t;
    }

    private static String yazi(View kok, int id) { return ((TextView) kok.findViewById(id)).getText().toString(); }

    private static RecyclerView.Adapter<?> liste(Activity a) { return ((RecyclerView) a.findViewById(R.id.rvSuOkumaListesi)).getAdapter(); }

    /** The card (item view) of a recycler whose view with the id shows the text. */
    private static View kart(RecyclerView rv, int id, String metin) {
        for (int i = 0; i < rv.getChildCount(); i++)
            if (yazi(rv.getChildAt(i), id).contains(metin)) return rv.getChildAt(i);
        throw new AssertionError("kart yok: " + metin);
    }

    /** The screen's PNG with its list's fade-in finished (drawn by hand, the list would show its first frame). */
    private static void ekranKaydet(Activity a, String ad) throws Exception {
        RecyclerView rv = a.findViewById(R.id.rvSuOkumaListesi);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) rv.getChildAt(i).clearAnimation();
        Uygulama.ekranKaydet(a, ad);
    }

    private JsonObject is(long id) { return uygulama.sunucu.bul("sayacIs", "Id", id); }

    @Test
    public void takiminSayacIsleriIndirilirSayilirAranirSiralanir() throws Exception {
        SuSayacListesi a = listeAc();
        ekranKaydet(a, "sayac_listesi");
        // the team's open jobs (assigned, in progress); pool, cancelled and old closed jobs stay on the server
        assertEquals(3, liste(a).getItemCount());
        assertEquals("3", yazi(a.getWindow().getDecorView(), R.id.btn_suListesiGonderilmeyenIsSayisi));
        assertEquals("0", yazi(a.getWindow().getDecorView(), R.id.btn_suListesiTumIsSayisi));
        assertEquals("0", yazi(a.getWindow().getDecorView(), R.id.btn_suListesiGonderilenIsSayisi));
        RecyclerView rv = a.findViewById(R.id.rvSuOkumaListesi);
        assertEquals("Arızalı Sayaç->Sayaç Dönmüyor", yazi(kart(rv, R.id.tv_AdSoyad, "MEHMET"), R.id.tv_IsTuru));

        // search by name, then by the service topic's name
        Uygulama.yaz(a, R.id.et_suListesiArama, "fatma");
        Uygulama.tikla(a, R.id.btn_suListesiArama);
        assertEquals(1, liste(a).getItemCount());
        Uygulama.yaz(a, R.id.et_suListesiArama, "damga");
        Uygulama.tikla(a, R.id.btn_suListesiArama);
        assertEquals(1, liste(a).getItemCount());
        assertEquals("ÖZTÜRK GIDA LTD.", yazi(rv.getChildAt(0), R.id.tv_AdSoyad));

        // sort dialog: by address, descending
        Uygulama.tikla(a, R.id.sayacListesiSiralama);
        Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(R.id.adresegoreterstensirala));
        assertEquals(3, liste(a).getItemCount());
        bekle(rv).measure(0, 0);
        assertTrue(yazi(rv.getChildAt(0), R.id.tv_Adres).startsWith("İNÖNÜ"));
        assertTrue(yazi(rv.getChildAt(2), R.id.tv_Adres).startsWith("HÜRRİYET"));
    }

    @Test
    public void havuzdaIsEkibeAtanirEkiptenAlinirIptalEdilir() throws Exception {
        SuSayacListesi a = listeAc();
        Uygulama.tikla(a, R.id.havuzButton);
        Dialog filtre = ShadowDialog.getLatestDialog();
        LocalDate bas = LocalDate.now().minusDays(30), bit = LocalDate.now();
        ((DatePicker) filtre.findViewById(R.id.et_BaslangicTarihi)).updateDate(bas.getYear(), bas.getMonthValue() - 1, bas.getDayOfMonth());
        ((DatePicker) filtre.findViewById(R.id.et_BitisTarihi)).updateDate(bit.getYear(), bit.getMonthValue() - 1, bit.getDayOfMonth());
        Uygulama.tikla(filtre.findViewById(R.id.btnSayacFiltrele));
        RecyclerView sonuc = ShadowDialog.getLatestDialog().findViewById(R.id.rvSuSayacHavuzListesi);
        assertEquals(3, sonuc.getAdapter().getItemCount()); // the jobs in the pool within the dates

        // a call-centre job needs a subscriber, a service and a team
        Uygulama.tikla(kart(sonuc, R.id.tv_isNoBaslik, "Başvuru No").findViewById(R.id.btnSayacGonder));
        Dialog islem = ShadowDialog.getLatestDialog();
        Uygulama.tikla(islem.findViewById(R.id.btnSayacIsEkibeAktar));
        assertEquals("Abone No Boş Geçilemez", Uygulama.mesaj());
        ((TextView) kart(sonuc, R.id.tv_isNoBaslik, "Başvuru No").findViewById(R.id.tv_aboneNo)).setText("100005");
        Uygulama.tikla(islem.findViewById(R.id.btnSayacIsEkibeAktar));
        assertEquals("Hizmet Türü Konusu Boş Geçilemez", Uygulama.mesaj());
        ((Spinner) islem.findViewById(R.id.sp_suSayacHizmetTuru)).setSelection(2); // Arızalı Sayaç
        bekle(islem);
        Uygulama.tikla(islem.findViewById(R.id.btnSayacIsEkibeAktar));
        JsonObject crm = is(1005);
        assertEquals(201, crm.get("EkipId").getAsLong());
        assertEquals(2, crm.get("HavuzDurum").getAsLong());
        assertEquals(100005, crm.get("AboneNo").getAsLong());
        assertEquals(201, crm.get("HizmetKonuId").getAsLong());

        // the results come again: the assigned job left the pool; cancel one
        sonuc = ShadowDialog.getLatestDialog().findViewById(R.id.rvSuSayacHavuzListesi);
        assertEquals(2, sonuc.getAdapter().getItemCount());
        Uygulama.tikla(kart(sonuc, R.id.tv_IsTuru, "Yıkım").findViewById(R.id.btnSayacGonder));
        Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(R.id.btnSayacIsIptalEt));
        assertEquals(4, is(1008).get("HavuzDurum").getAsLong());

        // the team's jobs: one taken back into the pool
        ((Spinner) filtre.findViewById(R.id.sp_HavuzDurumu)).setSelection(2); // Ekibe Atandı
        Uygulama.tikla(filtre.findViewById(R.id.btnSayacFiltrele));
        sonuc = ShadowDialog.getLatestDialog().findViewById(R.id.rvSuSayacHavuzListesi);
        assertEquals(3, sonuc.getAdapter().getItemCount());
        Uygulama.tikla(kart(sonuc, R.id.tv_AdSoyad, "ÖZTÜRK GIDA").findViewById(R.id.btnSayacGonder));
        Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(R.id.btnSayacIsEkiptenAl));
        assertEquals(1, is(1003).get("HavuzDurum").getAsLong());

        // closing the filter renews the team's list
        Uygulama.tikla(filtre.findViewById(R.id.btnSayacKapat));
        SuSayacListesi yeni = (SuSayacListesi) bekle(Uygulama.sonraki(a));
        RecyclerView rv = yeni.findViewById(R.id.rvSuOkumaListesi);
        assertEquals(3, liste(yeni).getItemCount());
        kart(rv, R.id.tv_AdSoyad, "ZEYNEP AYDIN");
        for (int i = 0; i < rv.getChildCount(); i++) assertFalse(yazi(rv.getChildAt(i), R.id.tv_AdSoyad).contains("ÖZTÜRK GIDA"));
    }
}
