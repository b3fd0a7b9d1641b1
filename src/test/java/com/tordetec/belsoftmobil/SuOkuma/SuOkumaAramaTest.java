package com.tordetec.belsoftmobil.SuOkuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkumaArama;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkumaAramaKayit;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkumaListesi;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.Uygulama;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J36: a subscriber found in the route or on the server, added to the route, and read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SuOkumaAramaTest {

    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception {
        uygulama = new Uygulama();
        // The printer is paired before each test, as the reading screens are opened with it in
        // place.
        Uygulama.yazici();
    }

    @After
    public void tearDown() { uygulama.kapat(); }

    /**
     * Reads the local route row by id. Row 8 is where both tests expect the added subscriber, and
     * KayitVarMi is false until it is added.
     */
    private static SuOkumaDetayCL kayit(long id) { return new DbSu_OkumaDetay(RuntimeEnvironment.getApplication()).OkuId(id); }

    /** The search screen with one of its fields typed and the search tapped: the screen it opened, or null. */
    private static Activity ara(int alan, String deger) throws Exception {
        SuOkumaArama a = Uygulama.ac(SuOkumaArama.class, new Intent());
        Uygulama.yaz(a, alan, deger);
        Uygulama.tikla(a, R.id.btn_suOkumaArama);
        return Uygulama.sonraki(a);
    }

    /** On the found subscriber's screen: Kayıt, answering whether its book changes. The screen it opened, or null. */
    private static Activity ekle(Activity k, boolean defterDegissin) throws Exception {
        // The answer to the book question is queued before the tap that asks it.
        Uygulama.onayla(defterDegissin);
        Uygulama.tikla(k, R.id.btn_suOkumaAramaKayit);
        return Uygulama.sonraki(k);
    }

    /** J36 from the list: empty search refused; a TC number finds two subscribers on the server, the one off the route is added and read. */
    @Test
    public void tcIleBulunanAboneRotayaEklenirOkunur() throws Exception {
        SuOkumaListesi l = Okuyucu.okumaListesiAc(uygulama);
        Uygulama.tikla(l, R.id.btn_suListesiSicilAboneArama);
        SuOkumaArama a = (SuOkumaArama) Uygulama.sonraki(l);
        Uygulama.tikla(a, R.id.btn_suOkumaArama);
        assertEquals("Bilgiler Boş Geçilemez", Uygulama.mesaj());
        Uygulama.yaz(a, R.id.et_suOkumaTcKimlik, "10000000146");
        Uygulama.ekranKaydet(a, "su_okuma_arama");
        Uygulama.tikla(a, R.id.btn_suOkumaArama);
        SuOkumaAramaKayit k = (SuOkumaAramaKayit) Uygulama.sonraki(a);
        Spinner sp = k.findViewById(R.id.sp_suOkumaAboneBilgi);
        // The TC finds two subscribers. The first, 100101/500101, is shown first.
        assertEquals(2, sp.getCount());
        assertEquals("100101/500101", Okuyucu.metin(k, R.id.tv_suOkumaAboneSicil));
        // Index 1 picks the off-route subscriber. The wait lets its book text refresh.
        sp.setSelection(1);
        Uygulama.bekle();
        assertEquals("100301 - Mehmet Öztürk", sp.getSelectedItem());
        // Book 31 is shown here, and the record keeps DefterId 31 when the book is not changed.
        assertEquals("BATTALGAZİ-FIRAT-03 31 / 4 / 7", Okuyucu.metin(k, R.id.tv_suOkumaDefter));
        Uygulama.ekranKaydet(k, "su_okuma_arama_kayit");

        // added at the end of the route, its own book kept; the list opens searched on it
        l = (SuOkumaListesi) ekle(k, false);
        // The server now lists the subscriber in team 201's route.
        assertEquals(201, uygulama.sunucu.bul("suOkumaDetay", "AboneNo", 100301).get("EkipId").getAsLong());
        Okuyucu.bekle(1200);
        RecyclerView rv = l.findViewById(R.id.rvSuOkumaListesi);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Laid out by hand so a view holder exists to tap. 720 px is the 360 dp width at xhdpi
        // (2×).
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 2000);
        Uygulama.tikla(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_suOkuma));
        SuOkuma o = (SuOkuma) Uygulama.sonraki(l);
        assertEquals("100301 / 500101", Okuyucu.metin(o, R.id.tv_suOkumaAboneSicil));
        Okuyucu.oku(o, "640");
        SuOkumaDetayCL eklenen = kayit(8);
        assertEquals(100301, eklenen.AboneNo);
        assertEquals(31, eklenen.DefterId);
        assertEquals(1, eklenen.OkunduMu);
        assertEquals(28, eklenen.Sarfiyat);
    }

    /**
     * The search's branches: a route subscriber opens its reading without asking the server, an unknown one is not
     * found, another team's is refused; moving into the book after the last read subscriber needs one read first.
     */
    @Test
    public void rotadakiAcilirBulunamayanVeBaskaEkibinkiEklenmezDefterSonOkunaninArkasinaGecer() throws Exception {
        Okuyucu.okumaListesiAc(uygulama);
        SuOkuma o = (SuOkuma) ara(R.id.et_suOkumaSayacNo, "2210102");
        assertEquals("100102 / 500102", Okuyucu.metin(o, R.id.tv_suOkumaAboneSicil));
        // A route subscriber is found on the device; nothing is sent to the search path.
        assertNull(uygulama.sunucu.gelenler.get("/api/suokuma/belsoftmobilapisuokumaarama"));

        assertNull(ara(R.id.et_suOkumaAboneNo, "999999"));
        assertEquals("Kayıt Bilgileri Bulunamadı.", Uygulama.mesaj());

        Activity k = ara(R.id.et_suOkumaSayacNo, "2230302");
        // After the refusal no screen opens, so ekle returns null.
        assertNull(ekle(k, false));
        assertEquals("Abone Başka Bir Ekibin Okuma Rotasında", Uygulama.mesaj());

        k = ara(R.id.et_suOkumaAboneNo, "100301");
        // Asking to change the book before any subscriber is read is refused, and nothing is
        // added.
        assertNull(ekle(k, true));
        assertEquals("Önceki Okunan Abone Bulunamadı, Defter Değiştirilemez", Uygulama.mesaj());
        assertFalse(kayit(8).KayitVarMi);

        // after 100101 (book 11, page 1, order 1) is read, the new subscriber follows it as 1-1
        Okuyucu.oku(Okuyucu.okumaAc(1), "1275");
        // The same search screen k is reused; after one read the book change is accepted.
        assertEquals(SuOkumaListesi.class, ekle(k, true).getClass());
        SuOkumaDetayCL eklenen = kayit(8);
        assertEquals(100301, eklenen.AboneNo);
        assertEquals(11, eklenen.DefterId);
        assertEquals(1, eklenen.DefterSira);
        assertEquals(1, eklenen.DefterSiraEk);
        // The server gets the new place as book / page / order-extra: 11 / 1 / 1-1.
        assertEquals("11 / 1 / 1-1", uygulama.sunucu.bul("suAbone", "AboneNo", 100301).get("DefterBilgi").getAsString());
    }
}
