package com.tordetec.belsoftmobil.SuKacak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.DataBase.DbSu_KacakHavuzBaslik;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuKacak.CIslem.SuKacak;
import com.tordetec.belsoftmobil.SuKacak.CIslem.SuKacakListesi;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.Uygulama;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J38 illegal-use jobs, run by the reading team's staff (team 201) from the Menu's Kaçak card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SuKacakTest {

    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception { uygulama = new Uygulama(); }

    @After
    public void tearDown() { uygulama.kapat(); }

    /** Menu -> Kaçak card: the list, its download done. */
    private SuKacakListesi listeAc() throws Exception {
        Activity menu = uygulama.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardKacak);
        return (SuKacakListesi) bekle(Uygulama.sonraki(menu));
    }

    /** Idles the main looper past the screens' delayed work (the list opens 0.5-2 s after a save). */
    private static <T> T bekle(T t) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return t;
    }

    private static String yazi(View kok, int id) { return ((TextView) kok.findViewById(id)).getText().toString(); }

    private static String yazi(Activity a, int id) { return yazi(a.getWindow().getDecorView(), id); }

    private static int adet(Activity a) { return ((RecyclerView) a.findViewById(R.id.rvSuOkumaListesi)).getAdapter().getItemCount(); }

    /** The counters: closed and unsent, sent, open. */
    private static List<String> sayilar(Activity a) {
        return Arrays.asList(yazi(a, R.id.btn_suListesiTumIsSayisi), yazi(a, R.id.btn_suListesiGonderilenIsSayisi), yazi(a, R.id.btn_suListesiGonderilmeyenIsSayisi));
    }

    /** The card of the list whose name row shows the text. */
    private static View kart(Activity a, String ad) {
        RecyclerView rv = a.findViewById(R.id.rvSuOkumaListesi);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (yazi(rv.getChildAt(i), R.id.tv_AdSoyad).contains(ad)) return rv.getChildAt(i);
        throw new AssertionError("kart yok: " + ad);
    }

    /** The rows of the list dialog shown last. */
    private static List<String> satirlar() {
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) l.add(String.valueOf(lv.getAdapter().getItem(i)));
        return l;
    }

    /** Taps the row of the list dialog shown last. */
    private static void sec(String satir) {
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int n = satirlar().indexOf(satir);
        lv.performItemClick(lv.getAdapter().getView(n, null, lv), n, n);
        bekle(lv);
    }

    private static void spinnerSec(Activity a, int id, String ad) {
        Spinner sp = a.findViewById(id);
        for (int i = 0; i < sp.getCount(); i++)
            if (String.valueOf(sp.getItemAtPosition(i)).equals(ad)) { sp.setSelection(i); bekle(sp); return; }
        throw new AssertionError(ad + " yok");
    }

    /** The screen's PNG with its list's fade-in left out (drawn by hand, the list would show its first frame). */
    private static void ekranKaydet(Activity a, String ad) throws Exception {
        RecyclerView rv = a.findViewById(R.id.rvSuOkumaListesi);
        if (rv != null) rv.setLayoutAnimation(null);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) rv.getChildAt(i).clearAnimation();
        Uygulama.ekranKaydet(a, ad);
    }

    private JsonObject is(long id) { return uygulama.sunucu.bul("kacakIs", "Id", id); }

    /** How many jobs the app has sent to the stand-in's store path. */
    private int gonderilen() {
        synchronized (uygulama.sunucu) {
            List<String> l = uygulama.sunucu.gelenler.get("/api/sukacak/belsoftmobilapisukacakkayit");
            return l == null ? 0 : l.size();
        }
    }

    private static DbSu_KacakHavuzBaslik db() { return new DbSu_KacakHavuzBaslik(RuntimeEnvironment.getApplication()); }

    /** A photo the stand-in stored in the field: Base64 of a picture. */
    private static void resimMi(JsonObject is, String alan) {
        byte[] png = Base64.decode(is.get(alan).getAsString(), Base64.DEFAULT);
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    /** Opens the job's card, photographs it and closes it with the result (report no typed when given); the list it returns to. */
    private SuKacakListesi kapat(SuKacakListesi a, String ad, String olumluOlumsuz, String sonuc, String zabitNo) throws Exception {
        Uygulama.tikla(a, R.id.btn_suListesiYeni);
        Uygulama.tikla(kart(a, ad).findViewById(R.id.cv_suKacak));
        SuKacak k = (SuKacak) bekle(Uygulama.sonraki(a));
        Uygulama.yaz(k, R.id.et_suKacakZabitNo, zabitNo);
        Uygulama.tikla(k, R.id.btn_suKacakKamera);
        Uygulama.fotografCek(k);
        Uygulama.tikla(k, R.id.btn_resimEklemeBitti);
        Uygulama.tikla(k, R.id.btn_suKacakOnay);
        sec(olumluOlumsuz);
        sec(sonuc);
        return (SuKacakListesi) bekle(Uygulama.sonraki(k));
    }

    @Test
    public void takiminKacakIsleriIndirilirSuzulurAranir() throws Exception {
        SuKacakListesi a = listeAc();
        Uygulama.tikla(a, R.id.btn_suListesiYeni);
        ekranKaydet(a, "kacak_listesi");
        // open jobs (assigned, in progress) under "Yeni"; the one closed today comes as sent; the pool's, the
        // cancelled, the old closed one and the other team's stay on the server
        assertEquals(3, adet(a));
        assertEquals(Arrays.asList("0", "1", "3"), sayilar(a));
        assertEquals("Kaçak Kontrol->Mühür Kırık", yazi(kart(a, "ZEYNEP"), R.id.tv_IsTuru));
        assertEquals("Sayaca Müdahale->Sayaç Ters Takılmış", yazi(kart(a, "KARDEŞLER"), R.id.tv_IsTuru));
        Uygulama.tikla(a, R.id.btn_suListesiTamamlanan);
        assertEquals(1, adet(a));
        assertEquals("EMRE KOÇ", yazi(kart(a, "EMRE"), R.id.tv_AdSoyad));
        Uygulama.tikla(a, R.id.btn_suListesiTumu);
        assertEquals(4, adet(a));

        // search by name, then by the topic's name
        Uygulama.yaz(a, R.id.et_suListesiArama, "kardeş");
        Uygulama.tikla(a, R.id.btn_suListesiArama);
        assertEquals(1, adet(a));
        Uygulama.yaz(a, R.id.et_suListesiArama, "mühür");
        Uygulama.tikla(a, R.id.btn_suListesiArama);
        assertEquals(2, adet(a));
    }

    @Test
    public void isFotografliOlumluKapatilirKarttanGonderilir() throws Exception {
        SuKacakListesi a = listeAc();
        Uygulama.tikla(kart(a, "HASAN").findViewById(R.id.cv_suKacak));
        SuKacak k = (SuKacak) bekle(Uygulama.sonraki(a));
        ekranKaydet(k, "kacak_is");
        assertEquals("Kaçak Su Kullanımı", yazi(k, R.id.tv_suKacakIsSebebi));
        assertEquals("BAYLAN KK-12", yazi(k, R.id.tv_suKacakMarka));
        Uygulama.yaz(k, R.id.et_suKacakMuhurKilit, "77001");
        Uygulama.yaz(k, R.id.et_suKacakEkipSonEndeks, "2264");
        Uygulama.yaz(k, R.id.et_suKacakAciklama, "Sayaç öncesi bağlantı söküldü");
        Uygulama.tikla(k, R.id.cb_suKacakKacakaMudahale);

        // no photo yet: the confirm button opens the camera instead of the result dialog
        Uygulama.tikla(k, R.id.btn_suKacakOnay);
        Uygulama.fotografCek(k);
        Uygulama.tikla(k, R.id.btn_resimEklemeBitti);
        // positive needs a report no
        Uygulama.tikla(k, R.id.btn_suKacakOnay);
        assertEquals(Arrays.asList("Olumlu", "Olumsuz"), satirlar());
        sec("Olumlu");
        assertEquals("Lütfen Zabıt No Giriniz", Uygulama.mesaj());
        Uygulama.yaz(k, R.id.et_suKacakZabitNo, "ZB-2026-0107");
        Uygulama.tikla(k, R.id.btn_suKacakOnay);
        sec("Olumlu");
        // the positive results of this job's topic only
        assertEquals(Arrays.asList("Kaçak Tespit Edildi Zabıt Tutuldu", "Kaçak Bağlantı Söküldü"), satirlar());
        sec("Kaçak Bağlantı Söküldü");
        assertEquals("İşlem Başarıyla Gerçekleştirildi", Uygulama.mesaj());
        a = (SuKacakListesi) bekle(Uygulama.sonraki(k));
        assertEquals(Arrays.asList("1", "1", "2"), sayilar(a));
        assertEquals(0, is(3001).get("SonucDurumId").getAsLong());
        // the first close already stores the job as closed: pool and team state "closed"
        SuKacakBaslikCL kapanan = db().OkumaGondermeVerileri(0).get(0);
        assertEquals(5, kapanan.HavuzDurum);
        assertEquals(2, kapanan.EkipDurum);

        // sent from its card: the stand-in closes the job with what the team entered
        Uygulama.tikla(a, R.id.btn_suListesiTumu);
        Uygulama.tikla(kart(a, "HASAN").findViewById(R.id.btnKacakGonder));
        JsonObject is = is(3001);
        assertEquals(5, is.get("HavuzDurum").getAsLong());
        assertEquals(5012, is.get("SonucDurumId").getAsLong());
        assertEquals("ZB-2026-0107", is.get("ZabitNo").getAsString());
        assertEquals(77001, is.get("MuhurKilitSeriNo").getAsLong());
        assertEquals(2264, is.get("EkipSonEndeks").getAsLong());
        assertEquals(1, is.get("SayacMudahale").getAsLong());
        assertEquals("Sayaç öncesi bağlantı söküldü", is.get("EkipAciklama").getAsString());
        resimMi(is, "OkumaResimPath1");
        a = (SuKacakListesi) bekle(Uygulama.sonraki(a));
        assertEquals(Arrays.asList("0", "2", "2"), sayilar(a));
    }

    @Test
    public void kapatilanIslerArkaPlandaGonderilirReddedilenGonderilmemisKalir() throws Exception {
        SuKacakListesi a = listeAc();
        a = kapat(a, "ZEYNEP", "Olumsuz", "Mühür Sağlam", "");
        a = kapat(a, "KARDEŞLER", "Olumlu", "Ters Takılmış Sayaç Düzeltildi", "ZB-2026-0110");
        assertEquals(Arrays.asList("2", "1", "1"), sayilar(a));

        // meanwhile the server takes one job back into the pool and cancels another: a new download drops the
        // first from the device, the closed one stays to be sent
        is(3001).addProperty("HavuzDurum", 1);
        is(3003).addProperty("HavuzDurum", 4);
        Uygulama.tikla(a, R.id.btn_suListesiYenile);
        a = (SuKacakListesi) bekle(Uygulama.sonraki(a));
        assertEquals(Arrays.asList("2", "1", "0"), sayilar(a));

        // the unsent counter sends every closed job in the background; the cancelled one is refused and stays unsent
        Uygulama.tikla(a, R.id.btn_suListesiTumIsSayisi);
        for (int i = 0; i < 250 && gonderilen() < 2; i++) Thread.sleep(20);
        Thread.sleep(200); // the replies reach the main looper
        bekle(a);
        assertEquals(5022, is(3002).get("SonucDurumId").getAsLong());
        assertEquals(5, is(3002).get("HavuzDurum").getAsLong());
        resimMi(is(3002), "OkumaResimPath1");
        assertEquals(0, is(3003).get("SonucDurumId").getAsLong());
        List<SuKacakBaslikCL> gonderilmeyen = db().OkumaGondermeVerileri(0);
        assertEquals(1, gonderilmeyen.size());
        assertEquals(3003, gonderilmeyen.get(0).MobilKacakBaslikId);
        assertEquals(1, gonderilmeyen.get(0).KayitGonderildiMi);
    }

    @Test
    public void sunucuyaUlasilamayincaKarttanGonderimUyarirIsGonderilmemisKalir() throws Exception {
        SuKacakListesi a = kapat(listeAc(), "ZEYNEP", "Olumsuz", "Mühür Sağlam", "");
        uygulama.sunucu.durdur();
        Uygulama.tikla(a, R.id.btn_suListesiTumu);
        Uygulama.tikla(kart(a, "ZEYNEP").findViewById(R.id.btnKacakGonder));
        assertTrue(Uygulama.mesaj().startsWith("Sistem Makinasına Ulaşılamıyor"));
        assertEquals(1, db().OkumaGondermeVerileri(0).size());
    }

    @Test
    public void yeniIsReddedilinceFotografiKalirSunucuyaUlasilamayincaUyarir() throws Exception {
        SuKacakListesi a = listeAc();
        Uygulama.tikla(a, R.id.btn_KacakisEmriEkle);
        Activity y = bekle(Uygulama.sonraki(a));
        Uygulama.tikla(y, R.id.btn_suKacakKamera);
        Uygulama.fotografCek(y);
        Uygulama.tikla(y, R.id.btn_resimEklemeBitti);
        Uygulama.yaz(y, R.id.et_suKacakAboneNo, "400001");
        Uygulama.tikla(y, R.id.btn_suKacakOnay);
        assertEquals("Abonenin Bu Konuda Açık Kaçak İş Emri Var", Uygulama.mesaj());
        // the subscriber corrected: the photo taken before the refusal goes with the job
        Uygulama.yaz(y, R.id.et_suKacakAboneNo, "400002");
        Uygulama.tikla(y, R.id.btn_suKacakOnay);
        assertEquals("Yeni İş Emri Başarıyla Eklendi", Uygulama.mesaj());
        JsonArray isler = uygulama.sunucu.liste("kacakIs");
        resimMi(isler.get(isler.size() - 1).getAsJsonObject(), "YeniIsResim1");

        a = (SuKacakListesi) bekle(Uygulama.sonraki(bekle(y)));
        Uygulama.tikla(a, R.id.btn_KacakisEmriEkle);
        y = bekle(Uygulama.sonraki(a));
        Uygulama.yaz(y, R.id.et_suKacakAboneNo, "400004");
        uygulama.sunucu.durdur();
        Uygulama.tikla(y, R.id.btn_suKacakOnay);
        assertTrue(Uygulama.mesaj().startsWith("Sistem Makinasına Ulaşılamıyor"));
    }

    @Test
    public void yeniIsAdrestenVeSayacNoIleAcilir() throws Exception {
        SuKacakListesi a = listeAc();
        Uygulama.tikla(a, R.id.btn_KacakisEmriEkle);
        Activity y = bekle(Uygulama.sonraki(a));
        ekranKaydet(y, "kacak_yeni_is");
        // nothing to find the place by
        Uygulama.tikla(y, R.id.btn_suKacakOnay);
        assertEquals("Abone No Sayaç No veya Adres giriniz", Uygulama.mesaj());
        // the subscriber already has an open job on this topic: the stand-in refuses
        Uygulama.yaz(y, R.id.et_suKacakAboneNo, "400001");
        Uygulama.tikla(y, R.id.btn_suKacakOnay);
        assertEquals("Abonenin Bu Konuda Açık Kaçak İş Emri Var", Uygulama.mesaj());

        // a photo, then the map opened from the location and back: the screen stops and starts again, the photo stays
        Uygulama.tikla(y, R.id.btn_suKacakKamera);
        Uygulama.fotografCek(y);
        Uygulama.tikla(y, R.id.btn_resimEklemeBitti);
        Uygulama.arkayaGiderDoner(y);
        // by address: district down to unit, another service type, the meter found there
        Uygulama.yaz(y, R.id.et_suKacakAboneNo, "");
        spinnerSec(y, R.id.sp_suKacakIlce, "YEŞİLYURT");
        spinnerSec(y, R.id.sp_suKacakMahalle, "İNÖNÜ MAH.");
        spinnerSec(y, R.id.sp_suKacakCsbm, "ATATÜRK CAD.");
        spinnerSec(y, R.id.sp_suKacakBina, "NO:12");
        spinnerSec(y, R.id.sp_suKacakDaire, "D:4");
        spinnerSec(y, R.id.sp_suKacakHizmetTuru, "Sayaca Müdahale");
        spinnerSec(y, R.id.sp_suKacakSayacMarka, "BAYLAN");
        spinnerSec(y, R.id.sp_suKacakSayacModel, "AK-311");
        Uygulama.yaz(y, R.id.et_suKacakAciklama, "Bina girişinde ters takılı sayaç");
        Uygulama.tikla(y, R.id.btn_suKacakOnay);
        assertEquals("Yeni İş Emri Başarıyla Eklendi", Uygulama.mesaj());
        JsonArray isler = uygulama.sunucu.liste("kacakIs");
        JsonObject is = isler.get(isler.size() - 1).getAsJsonObject();
        assertEquals("İNÖNÜ MAH. ATATÜRK CAD. NO:12 D:4 YEŞİLYURT", is.get("AcikAdres").getAsString());
        assertEquals(521, is.get("HizmetKonuId").getAsLong());
        assertEquals("AK-311", is.get("SayacModelAdi").getAsString());
        assertEquals("Bina girişinde ters takılı sayaç", is.get("Aciklama").getAsString());
        assertEquals(1, is.get("HavuzDurum").getAsLong());
        resimMi(is, "YeniIsResim1");

        // back on the list, a second job by meter no: the stand-in fills in its subscriber
        a = (SuKacakListesi) bekle(Uygulama.sonraki(bekle(y)));
        Uygulama.tikla(a, R.id.btn_KacakisEmriEkle);
        y = bekle(Uygulama.sonraki(a));
        Uygulama.yaz(y, R.id.et_suKacakKacakNo, "5400004");
        spinnerSec(y, R.id.sp_suKacakHizmetKonu, "Mühür Kırık");
        Uygulama.tikla(y, R.id.btn_suKacakOnay);
        assertEquals("Yeni İş Emri Başarıyla Eklendi", Uygulama.mesaj());
        is = isler.get(isler.size() - 1).getAsJsonObject();
        assertEquals(400004, is.get("AboneNo").getAsLong());
        assertEquals("EMRE KOÇ", is.get("SicilAdiSoyadi").getAsString());
        assertEquals(502, is.get("HizmetKonuId").getAsLong());
    }
}
