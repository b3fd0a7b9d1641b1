package com.tordetec.belsoftmobil.SuOkuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuKacak.CIslem.SuKacakListesi;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkumaListesi;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuSayac.CIslem.SuSayacListesi;
import com.tordetec.belsoftmobil.Uygulama;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** J34: a meter read on the route, billed, saved, printed; the checks the reading screen makes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SuOkumaTest {

    private Uygulama uygulama;
    private ByteArrayOutputStream yazilan;

    @Before
    public void setUp() throws Exception {
        uygulama = new Uygulama();
        yazilan = Uygulama.yazici();
    }

    @After
    public void tearDown() { uygulama.kapat(); }

    private static SuOkumaDetayCL kayit(long id) { return new DbSu_OkumaDetay(RuntimeEnvironment.getApplication()).OkuId(id); }

    private static void tl(String beklenen, BigDecimal tutar) { assertEquals(beklenen, tutar.setScale(2).toPlainString()); }

    private String basilan() { return yazilan.toString(StandardCharsets.ISO_8859_1); }

    /** J34 from Menu: an index below the first is refused; the reading is billed (tiers, VAT, carried and rounded kuruş), saved, printed, and the next subscriber opens. */
    @Test
    public void endeksGirilirFaturaHesaplanirYazdirilirSonrakiAcilir() throws Exception {
        SuOkumaListesi l = Okuyucu.okumaListesiAc(uygulama);
        RecyclerView rv = l.findViewById(R.id.rvSuOkumaListesi);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 2000);
        Uygulama.tikla(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_suOkuma));
        SuOkuma o = (SuOkuma) Uygulama.sonraki(l);
        assertEquals("Mehmet Öztürk", Okuyucu.metin(o, R.id.tv_suOkumaAdSoyad));

        assertNull(Okuyucu.oku(o, "1240"));
        assertEquals("Son Endeks İlk Endeks'ten Büyük Olmalıdır.", Uygulama.mesaj());
        assertEquals(0, kayit(1).OkunduMu);
        assertEquals("", basilan());

        Uygulama.ekranKaydet(o, "su_okuma");
        SuOkuma sonraki = Okuyucu.oku(o, "1275");
        assertEquals("Zeynep Kaya", Okuyucu.metin(sonraki, R.id.tv_suOkumaAdSoyad));
        SuOkumaDetayCL k = kayit(1);
        assertEquals(1, k.OkunduMu);
        assertEquals(1, k.KayitGonderildiMi);
        assertEquals(1, k.SayacDurumId);
        assertEquals(25, k.Sarfiyat);
        // tiers 10 + 10 + 5 m3 at 7.50 / 11.25 / 15.00
        assertEquals(10, k.Sarfiyat2);
        tl("112.50", k.SarfiyatTutar2);
        assertEquals(5, k.Sarfiyat3);
        // water 262.50 + 10% VAT + 0.40 carried, then 0.50 rounded off the total of 502.50
        tl("288.65", k.SuBedeliToplam);
        tl("26.24", k.SuBedeliKdv);
        tl("0.50", k.DonemKusurat);
        tl("502.00", k.FaturaToplami);
        assertEquals("38.3471", k.XKoordinat);
        String cpcl = basilan();
        assertTrue(cpcl, cpcl.startsWith("! 0 200 200 ") && cpcl.endsWith("FORM\r\nPRINT\r\n"));
        assertTrue(cpcl, cpcl.contains("TEXT 7 0 15 74.0 1275 \r\n") && cpcl.contains("TEXT 7 0 15 81 25 \r\n"));
        assertTrue(cpcl, cpcl.contains("TEXT 7 0 55 123.3 44.84 \r\n") && cpcl.contains("TEXT 7 0 57 132 502.00 \r\n"));

        // back on the list: one read and unsent, six unread
        Uygulama.tikla(sonraki, R.id.suOkumabackbutton);
        l = (SuOkumaListesi) Uygulama.sonraki(sonraki);
        Okuyucu.bekle(1200);
        assertEquals("1", Okuyucu.metin(l, R.id.btn_suListesiTumIsSayisi));
        assertEquals("6", Okuyucu.metin(l, R.id.btn_suListesiGonderilmeyenIsSayisi));
    }

    /**
     * GelenHesaplama's rules on the route's tariffs: tiers prorated by the days to the nearest m3 with each tier's
     * own m3 and amount, a percentage exemption storing the amount it took, a VAT-exempt subscriber's line
     * keeping no VAT through the carried and rounded kuruş, a tonnage exemption; a reprint shows the stored reading.
     */
    @Test
    public void faturaKademeGunFarkiMuafiyetKdvVeYuvarlama() throws Exception {
        Okuyucu.okumaListesiAc(uygulama);
        // 31 days: tiers 10 / 21 (20.67) / rest; 25 m3 = 10 + 11 + 4
        Okuyucu.oku(Okuyucu.okumaAc(2), "895");
        SuOkumaDetayCL k = kayit(2);
        assertEquals(11, k.Sarfiyat2);
        tl("123.75", k.SarfiyatTutar2);
        assertEquals(4, k.Sarfiyat3);
        // 50%: water 258.75 -> 129.38, wastewater 129.10 -> 64.55; rounding to .50 takes 0.08
        tl("129.38", k.AboneMuafEdilenSuTutar);
        tl("64.55", k.AboneMuafEdilenAtikSuTutar);
        tl("0.08", k.DonemKusurat);
        tl("282.50", k.FaturaToplami);

        // VAT-exempt: 40 m3 at 9.00 = 360.00 plus 0.30 carried, rounded back to 360.00, no VAT
        Okuyucu.oku(Okuyucu.okumaAc(5), "3350");
        k = kayit(5);
        tl("360.00", k.SuBedeliTutar);
        tl("0.00", k.SuBedeliKdv);
        tl("360.00", k.SuBedeliToplam);
        tl("540.00", k.FaturaToplami);

        // registry's 10 tons: 8 m3 leave no water or wastewater; maintenance, ÇTV and household waste remain
        Okuyucu.oku(Okuyucu.okumaAc(4), "463");
        k = kayit(4);
        tl("0.00", k.SuBedeliToplam);
        tl("0.00", k.AtikSuBedeliToplam);
        tl("32.00", k.FaturaToplami);
        yazilan.reset();
        SuOkuma okunmus = Okuyucu.okumaAc(4);
        assertFalse(okunmus.findViewById(R.id.et_suOkumaSonEndeks).isEnabled());
        Uygulama.tikla(okunmus, R.id.btn_suOkumaDetayYazdir);
        assertTrue(basilan(), basilan().contains("TEXT 7 0 15 81 8 \r\n"));
    }

    /** The checks: high consumption asks and needs a photo, zero consumption needs a photo, a meter closed for debt keeps its state. */
    @Test
    public void yuksekVeSifirTuketimResimIsterKapaliSayacDurumuKorunur() throws Exception {
        Okuyucu.okumaListesiAc(uygulama);
        SuOkuma o = Okuyucu.okumaAc(6);
        Uygulama.onayla(true);
        assertNull(Okuyucu.oku(o, "15620"));
        assertEquals("Yüksek Tüketime Havuzuna Düşmesini İstediğinize Emin Misiniz ? ", Uygulama.mesaj());
        assertNotNull("the camera dialog opened", o.findViewById(R.id.btn_resimCek));
        assertEquals(0, kayit(6).OkunduMu);
        Uygulama.fotografCek(o);
        Uygulama.tikla(o, R.id.btn_resimEklemeBitti);
        Uygulama.onayla(true);
        assertNotNull(Okuyucu.oku(o, "15620"));
        SuOkumaDetayCL k = kayit(6);
        assertEquals(1, k.YuksekTuketimMi);
        assertEquals(200, k.Sarfiyat);
        assertTrue(k.OkumaResimPath1.endsWith(".jpg"));

        o = Okuyucu.okumaAc(1);
        assertNull(Okuyucu.oku(o, "1250"));
        assertNotNull("the camera dialog opened", o.findViewById(R.id.btn_resimCek));
        assertEquals(0, kayit(1).OkunduMu);

        o = Okuyucu.okumaAc(7);
        Spinner durum = o.findViewById(R.id.sp_suOkumaSecilenSayacDurumu);
        assertEquals(1, durum.getCount());
        assertEquals("Borçtan Kapalı", durum.getSelectedItem());
    }

    /** High consumption answered "Hayır": nothing is saved, the index is corrected and the reading confirmed. */
    @Test
    public void yuksekTuketimeHayirDenirseEndeksDuzeltilipOnaylanir() throws Exception {
        Okuyucu.okumaListesiAc(uygulama);
        SuOkuma o = Okuyucu.okumaAc(6);
        Uygulama.onayla(false);
        assertNull(Okuyucu.oku(o, "15620"));
        assertEquals("Yüksek Tüketime Havuzuna Düşmesini İstediğinize Emin Misiniz ? ", Uygulama.mesaj());
        assertEquals(0, kayit(6).OkunduMu);
        assertTrue("the confirm button is enabled again", o.findViewById(R.id.btn_suOkumaDetayOnay).isEnabled());
        assertNotNull(Okuyucu.oku(o, "15520"));
        assertEquals(1, kayit(6).OkunduMu);
        assertEquals(0, kayit(6).YuksekTuketimMi);
        assertEquals(100, kayit(6).Sarfiyat);
    }

    /** The job of the subscriber that the stand-in received on the path, waited for (the app sends it in the background). */
    private JsonObject alinanIs(String yol, String tur, long aboneNo) throws Exception {
        for (int i = 0; i < 250; i++) {
            synchronized (uygulama.sunucu) {
                for (JsonElement e : uygulama.sunucu.liste(tur))
                    if (e.getAsJsonObject().get("AboneNo").getAsLong() == aboneNo && uygulama.sunucu.gelenler.containsKey(yol)) return e.getAsJsonObject();
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The index (first + consumption) and the state picked, confirmed, the photo it asks for taken: the photo. */
    private static File oku(long id, long tuketim, String durum) throws Exception {
        SuOkuma o = Okuyucu.okumaAc(id);
        Uygulama.yaz(o, R.id.et_suOkumaSonEndeks, "" + (kayit(id).IlkEndeks + tuketim)); // the index first: it gives the statuses of a reading
        Spinner sp = o.findViewById(R.id.sp_suOkumaSecilenSayacDurumu);
        for (int i = 0; i < sp.getCount(); i++) if (durum.equals(sp.getItemAtPosition(i))) sp.setSelection(i);
        Okuyucu.bekle(100);
        Uygulama.tikla(o, R.id.btn_suOkumaDetayOnay);
        File foto = Uygulama.fotografCek(o);
        Uygulama.tikla(o, R.id.btn_resimEklemeBitti);
        Uygulama.tikla(o, R.id.btn_suOkumaDetayOnay);
        assertNotNull(Uygulama.sonraki(o));
        return foto;
    }

    /** The row of the list screen whose name shows the text (the list laid out whole, as if scrolled). */
    private static View satir(Activity liste, String ad) {
        RecyclerView rv = liste.findViewById(R.id.rvSuOkumaListesi);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 2000);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_AdSoyad)).getText().toString().contains(ad)) return rv.getChildAt(i);
        throw new AssertionError("satır yok: " + ad);
    }

    /** A Menu card tapped: its list, downloaded. */
    private static Activity kart(Menu menu, int kart) throws Exception {
        Uygulama.tikla(menu, kart);
        Activity liste = Uygulama.sonraki(menu);
        Okuyucu.bekle(5000);
        return liste;
    }

    /** The server ids (idAlani) of the subscriber's rows on the list shown: 0 for a local row. */
    private static List<Long> satirlar(List<?> liste, String idAlani, long aboneNo) {
        List<Long> idler = new ArrayList<>();
        for (JsonElement e : new Gson().toJsonTree(liste).getAsJsonArray())
            if (e.getAsJsonObject().get("AboneNo").getAsLong() == aboneNo) idler.add(e.getAsJsonObject().get(idAlani).getAsLong());
        return idler;
    }

    /**
     * J34: a faulty meter makes a meter job, a closed meter with consumption an illegal-use job, online and offline; each
     * reaches the stand-in once with its own photo and address (the offline ones from Menu's cards, kept through the
     * lists' downloads) and shows once on the list the card opens, as the server's copy, and an offline meter job closes
     * with a result of its topic.
     */
    @Test
    public void okumadanAcilanIslerCevrimdisiDeSunucuyaUlasirKapanir() throws Exception {
        uygulama.sunucu.bul("suOkumaDetay", "AboneNo", 100101).addProperty("OncekiSayacDurumId", 3); // closed for eviction
        SuOkumaListesi l = Okuyucu.okumaListesiAc(uygulama);
        oku(2, 10, "Arızalı Sayaç");
        JsonObject sayacIsi = alinanIs("/api/susayac/belsoftmobilapisusayackayit", "sayacIs", 100102);
        assertEquals(3, sayacIsi.get("HizmetKonuId").getAsLong());
        oku(7, 25, "Borçtan Kapalı");
        JsonObject kacakIsi = alinanIs("/api/sukacak/belsoftmobilapisukacakkayit", "kacakIs", 100203);
        assertEquals(501, kacakIsi.get("HizmetKonuId").getAsLong());

        Uygulama.internet(false);
        File foto = oku(1, 12, "Tahliyeden Kapalı");
        try (FileOutputStream o = new FileOutputStream(foto)) { Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o); }
        oku(3, 5, "Arızalı Sayaç");
        Uygulama.internet(true);
        Uygulama.tikla(l, R.id.suOkumaListesibackbutton);
        Menu menu = (Menu) Uygulama.sonraki(l);
        List<Runnable> gonderim = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(gonderim::add); // the card's send of the offline meter job held, as on a slow network
        SuSayacListesi sayaclar = (SuSayacListesi) kart(menu, R.id.menu_CardSayac);
        ShadowPausedAsyncTask.overrideExecutor(null);
        assertEquals(List.of(0L), satirlar(SuSayacListesi.sayacListe, "MobilSayacBaslikId", 100103));
        // the local row closed while its send is out: Olumsuz, a note and a photo
        Uygulama.tikla(satir(sayaclar, "Hasan").findViewById(R.id.cv_suSayac));
        Activity s = Uygulama.sonraki(sayaclar);
        Okuyucu.bekle(5000);
        Uygulama.yaz(s, R.id.et_suSayacAciklama, "Kapı kilitli");
        Uygulama.tikla(s, R.id.btn_suSayacOnay);
        Uygulama.fotografCek(s);
        Uygulama.tikla(s, R.id.btn_resimEklemeBitti);
        Uygulama.tikla(s, R.id.btn_suSayacOnay);
        Uygulama.sec("Olumsuz");
        Uygulama.sec("Adreste Kimse Yok"); // a result of topic 3
        sayaclar = (SuSayacListesi) Uygulama.sonraki(s);
        Okuyucu.bekle(5000);
        for (Runnable r : gonderim) r.run();
        Okuyucu.bekle(5000);
        Uygulama.tikla(sayaclar, R.id.btn_suListesiYenile);
        sayaclar = (SuSayacListesi) Uygulama.sonraki(sayaclar);
        Okuyucu.bekle(5000);
        JsonObject cevrimdisiSayacIsi = alinanIs("/api/susayac/belsoftmobilapisusayackayit", "sayacIs", 100103);
        assertNotNull("the offline meter job reached the stand-in", cevrimdisiSayacIsi);
        // each job once after Yenile, as the server's copy: the open one, and the closed one among those to send
        assertEquals(List.of(sayacIsi.get("Id").getAsLong()), satirlar(SuSayacListesi.sayacListe, "MobilSayacBaslikId", 100102));
        Uygulama.tikla(sayaclar, R.id.btn_suListesiTumIsSayisi);
        assertEquals(List.of(cevrimdisiSayacIsi.get("Id").getAsLong()), satirlar(SuSayacListesi.sayacListe, "MobilSayacBaslikId", 100103));
        Activity kacaklar = kart(menu, R.id.menu_CardKacak);
        JsonObject ikinci = alinanIs("/api/sukacak/belsoftmobilapisukacakkayit", "kacakIs", 100101);
        assertNotNull("the offline illegal-use job reached the stand-in", ikinci);
        assertEquals(List.of(ikinci.get("Id").getAsLong()), satirlar(SuKacakListesi.KacakListe, "MobilKacakBaslikId", 100101));
        Uygulama.tikla(kacaklar, R.id.btn_suListesiYenile);
        Uygulama.sonraki(kacaklar);
        Okuyucu.bekle(5000);
        assertEquals(List.of(ikinci.get("Id").getAsLong()), satirlar(SuKacakListesi.KacakListe, "MobilKacakBaslikId", 100101));
        assertEquals(List.of(kacakIsi.get("Id").getAsLong()), satirlar(SuKacakListesi.KacakListe, "MobilKacakBaslikId", 100203));
        assertEquals("İNÖNÜ MAH. ATATÜRK CAD. NO:5 D:1 YEŞİLYURT", ikinci.get("AcikAdres").getAsString());
        assertEquals("HÜRRİYET MAH. İPEK YOLU CAD. NO:21 D:6 BATTALGAZİ", kacakIsi.get("AcikAdres").getAsString());
        assertEquals(10, Uygulama.resimGenisligi(ikinci, "YeniIsResim1")); // its own photo, as a PNG of half its size
        assertNotEquals(10, Uygulama.resimGenisligi(kacakIsi, "YeniIsResim1"));
        int kacakIsleri = 0;
        for (JsonElement e : uygulama.sunucu.liste("kacakIs")) if (e.getAsJsonObject().get("AboneNo").getAsLong() == 100101) kacakIsleri++;
        assertEquals(1, kacakIsleri);

        // the offline faulty-meter job's close, entered while its send was out, sent from its card to the server's job
        View is = satir(sayaclar, "Hasan");
        assertEquals("Sayaç Arıza->Sayaç Arıza", ((TextView) is.findViewById(R.id.tv_IsTuru)).getText().toString());
        Uygulama.tikla(is.findViewById(R.id.btnSayacGonder));
        JsonObject kapanan = uygulama.sunucu.bul("sayacIs", "Id", cevrimdisiSayacIsi.get("Id").getAsLong());
        assertEquals(32, kapanan.get("SonucDurumId").getAsLong());
        assertEquals(5, kapanan.get("HavuzDurum").getAsLong());
        assertEquals("Kapı kilitli", kapanan.get("EkipAciklama").getAsString());
    }
}
