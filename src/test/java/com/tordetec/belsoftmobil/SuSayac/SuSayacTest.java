/*
 * Robolectric tests drive the meter-job screens end to end: the team's job list reached from Menu,
 * the pool filter dialog where jobs are assigned, taken back or cancelled, the job screen where a
 * job is closed and then sent from its card, new job orders made online and offline, and the
 * subscriber address update. Each test gets a fresh Uygulama in setUp and closes it in tearDown.
 * The helpers tap, type and pick through Uygulama, then idle the main looper with bekle so that
 * posted and delayed screen work has run before anything is asserted. Results are checked in the
 * device database through DbSu_SayacHavuzBaslik, and on the server through uygulama.sunucu's
 * stored records and its per-path request log gelenler.
 */
package com.tordetec.belsoftmobil.SuSayac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_SayacHavuzBaslik;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuSayacDurumCL;
import com.tordetec.belsoftmobil.SuSayac.CIslem.SayacYeniIsEmri;
import com.tordetec.belsoftmobil.SuSayac.CIslem.SuSayac;
import com.tordetec.belsoftmobil.SuSayac.CIslem.SuSayacListesi;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Screens run at a fixed 360x640 dp xhdpi size with native graphics, so layout heights and the
 * PNGs saved by ekranKaydet are real and the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SuSayacTest {

    /**
     * Built anew for each test. Its sunucu answers the app's requests and keeps what they changed.
     */
    private Uygulama uygulama;

    /**
     * Both GlobalCL values are static and outlive any one screen, so they are reset before each
     * test; otherwise an earlier test's search text could filter the next test's list.
     */
    @Before
    public void setUp() throws Exception {
        uygulama = new Uygulama();
        GlobalCL.SuSayacAramaDeger = ""; // the list's search and filter as a fresh start of the app has them
        GlobalCL.SuOkumaGoruntulemeDurum = 1;
    }

    /**
     * kapat runs after every test, including failed ones, so the next test's new Uygulama starts
     * without this one's state.
     */
    @After
    public void tearDown() { uygulama.kapat(); }

    /** Menu -> Sayaç card: the meter list, its download done. */
    private SuSayacListesi listeAc() throws Exception {
        // The reader logs in, and the meter card opens the list. The list screen is the Activity
        // that Uygulama.sonraki returns for the menu.
        Activity menu = uygulama.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardSayac);
        // The list downloads the team's jobs when it opens, so the looper is idled before the
        // caller counts any rows.
        return (SuSayacListesi) bekle(Uygulama.sonraki(menu));
    }

    /** Idles the main looper past the screens' delayed work. */
    private static <T> T bekle(T t) {
        // idleFor moves the paused main looper's clock on by 5 s and runs every task that falls
        // due in that time. Work posted after that point stays queued until the next bekle. The
        // argument is returned so that a call can be wrapped inline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return t;
    }

    /**
     * The view under the root with the id is cast to TextView, so an id of another view type fails
     * the test with a ClassCastException rather than returning text.
     */
    private static String yazi(View kok, int id) { return ((TextView) kok.findViewById(id)).getText().toString(); }

    /**
     * An Activity is searched through its decor view, the same root its content lives under.
     */
    private static String yazi(Activity a, int id) { return yazi(a.getWindow().getDecorView(), id); }

    /**
     * Both the list screen and its filtered states use the rvSuOkumaListesi recycler. The
     * adapter's count covers every row, including rows that are not laid out.
     */
    private static RecyclerView.Adapter<?> liste(Activity a) { return ((RecyclerView) a.findViewById(R.id.rvSuOkumaListesi)).getAdapter(); }

    /** The card (item view) of a recycler whose view with the id shows the text. */
    private static View kart(RecyclerView rv, int id, String metin) {
        // Only attached children are scanned, so a row that has not been laid out is not found.
        // The first child whose text contains the given text wins, which makes partial names
        // enough.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (yazi(rv.getChildAt(i), id).contains(metin)) return rv.getChildAt(i);
        // A missing card fails the test with the text searched for, instead of returning null to
        // the caller.
        throw new AssertionError("kart yok: " + metin);
    }

    /** The screen's PNG with its list's fade-in finished (drawn by hand, the list would show its first frame). */
    private static void ekranKaydet(Activity a, String ad) throws Exception {
        // Screens without this recycler give null, and the loop then clears nothing before the
        // capture.
        RecyclerView rv = a.findViewById(R.id.rvSuOkumaListesi);
        // The rows' fade-in animation is cleared so the PNG shows them in their final state.
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) rv.getChildAt(i).clearAnimation();
        Uygulama.ekranKaydet(a, ad);
    }

    /** Taps the card of the list whose name row shows the text: the job's screen. */
    private static SuSayac detayAc(Activity liste, String ad) throws Exception {
        // The tap goes to the card view inside the matched row, which is the view that opens the
        // job. The started screen is cast to SuSayac after its load has been idled.
        Uygulama.tikla(kart(liste.findViewById(R.id.rvSuOkumaListesi), R.id.tv_AdSoyad, ad).findViewById(R.id.cv_suSayac));
        return (SuSayac) bekle(Uygulama.sonraki(liste));
    }

    /** Picks the item with the text in the spinner and lets its listener run. */
    private static void sec(Spinner sp, String secenek) {
        // Every matching item is selected in turn, so the last match wins. If nothing matches, the
        // selection stays as it was without failing here.
        for (int i = 0; i < sp.getCount(); i++) if (sp.getItemAtPosition(i).equals(secenek)) sp.setSelection(i);
        // Spinner delivers its selection listener through a posted message, so idling is what lets
        // the screen react to the pick.
        bekle(sp);
    }


    /**
     * Reads the job's row from the device database by its mobile id, using the screen as the
     * Context.
     */
    private static SuSayacBaslikCL yerel(Activity a, long mobilId) { return new DbSu_SayacHavuzBaslik(a).OkuSayacBaslikId(mobilId); }

    /**
     * Returns the server's record in the sayacIs collection with this Id, or null if there is
     * none; one test checks for that null.
     */
    private JsonObject is(long id) { return uygulama.sunucu.bul("sayacIs", "Id", id); }

    /** FAB on the list: the new-job screen with the subscriber, service and topic filled in. */
    private static SayacYeniIsEmri yeniIs(Activity liste, String aboneNo, String tur, String konu) throws Exception {
        // The FAB opens the new-job screen. The subscriber number is typed before the service
        // lists are used.
        Uygulama.tikla(liste, R.id.btn_sayacisEmriEkle);
        SayacYeniIsEmri y = (SayacYeniIsEmri) bekle(Uygulama.sonraki(liste));
        Uygulama.yaz(y, R.id.et_suSayacAboneNo, aboneNo);
        // The service type is picked before the topic, because the topic is checked against the
        // chosen type; the pool test shows that a topic left without its type is refused.
        sec(y.findViewById(R.id.sp_suSayacHizmetTuru), tur);
        sec(y.findViewById(R.id.sp_suSayacHizmetKonu), konu);
        return y;
    }

    /** The photo dialog: the slot taken by the device's camera app (a 40x30 picture), then done. */
    private static void resimCek(SayacYeniIsEmri y, int yuva) {
        // Tapping the camera button opens the photo dialog. Tapping a slot in it starts the
        // capture for that slot.
        Uygulama.tikla(y, R.id.btn_suSayacKamera);
        Dialog resim = ShadowDialog.getLatestDialog();
        Uygulama.tikla(resim.findViewById(yuva));
        // The screen must have started an ACTION_IMAGE_CAPTURE for result. Its intent is taken
        // here so the result can be delivered to that same request.
        Intent kamera = shadowOf(y).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, kamera.getAction());
        // The camera's result is handed back as a bitmap in the "data" extra. Its 40 px width is
        // the value the new-job tests later read back from the server's stored photo.
        shadowOf(y).receiveResult(kamera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // The result is handled through the looper, so it is idled before the dialog's done button
        // is tapped.
        bekle(y);
        Uygulama.tikla(resim.findViewById(R.id.btn_resimEklemeBitti));
    }


    /**
     * The team's open jobs are downloaded and counted, searched by name and by topic, and sorted
     * by address.
     */
    @Test
    public void takiminSayacIsleriIndirilirSayilirAranirSiralanir() throws Exception {
        SuSayacListesi a = listeAc();
        ekranKaydet(a, "sayac_listesi");
        // the team's open jobs (assigned, in progress); pool, cancelled and old closed jobs stay on the server
        assertEquals(3, liste(a).getItemCount());
        // The counter buttons are read by what they show. btn_suListesiTumIsSayisi counts closed
        // jobs not yet sent, as the closing test shows when it goes to "1", so it reads "0" while
        // all three jobs are still open.
        assertEquals("3", yazi(a, R.id.btn_suListesiGonderilmeyenIsSayisi));
        assertEquals("0", yazi(a, R.id.btn_suListesiTumIsSayisi));
        assertEquals("0", yazi(a, R.id.btn_suListesiGonderilenIsSayisi));
        RecyclerView rv = a.findViewById(R.id.rvSuOkumaListesi);
        // A job type row shows the service and its topic joined with "->".
        assertEquals("Arızalı Sayaç->Sayaç Dönmüyor", yazi(kart(rv, R.id.tv_AdSoyad, "MEHMET"), R.id.tv_IsTuru));

        // search by name, then by the service topic's name
        Uygulama.yaz(a, R.id.et_suListesiArama, "fatma");
        Uygulama.tikla(a, R.id.btn_suListesiArama);
        assertEquals(1, liste(a).getItemCount());
        // The same search box also matches the service topic's name, not only the subscriber.
        Uygulama.yaz(a, R.id.et_suListesiArama, "damga");
        Uygulama.tikla(a, R.id.btn_suListesiArama);
        assertEquals(1, liste(a).getItemCount());
        assertEquals("ÖZTÜRK GIDA LTD.", yazi(rv.getChildAt(0), R.id.tv_AdSoyad));

        // sort dialog: by address, descending
        Uygulama.tikla(a, R.id.sayacListesiSiralama);
        // After the sort, all three rows come back, which shows the sort drops any earlier search.
        Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(R.id.adresegoreterstensirala));
        assertEquals(3, liste(a).getItemCount());
        // The rows are rebound after the adapter changes, so the looper is idled before children
        // are read by position.
        bekle(rv);
        assertTrue(yazi(rv.getChildAt(0), R.id.tv_Adres).startsWith("İNÖNÜ"));
        assertTrue(yazi(rv.getChildAt(2), R.id.tv_Adres).startsWith("HÜRRİYET"));
    }

    /** The pool's filter with the last 30 days, applied (its results are the dialog shown last); the filter dialog. */
    private static Dialog havuzFiltrele(SuSayacListesi a) {
        // The filter dialog stays open for the whole test and is returned for re-filtering. Each
        // filter shows its results as a new dialog, the one ShadowDialog reports as latest.
        Uygulama.tikla(a, R.id.havuzButton);
        Dialog filtre = ShadowDialog.getLatestDialog();
        // The dates are relative to today, covering the last 30 days up to now.
        LocalDate bas = LocalDate.now().minusDays(30), bit = LocalDate.now();
        ((DatePicker) filtre.findViewById(R.id.et_BaslangicTarihi)).updateDate(bas.getYear(), bas.getMonthValue() - 1, bas.getDayOfMonth());
        ((DatePicker) filtre.findViewById(R.id.et_BitisTarihi)).updateDate(bit.getYear(), bit.getMonthValue() - 1, bit.getDayOfMonth());
        // Applying the filter sends the query and opens the results dialog.
        Uygulama.tikla(filtre.findViewById(R.id.btnSayacFiltrele));
        return filtre;
    }

    /**
     * Pool actions: a call-centre job is validated and then assigned, another is cancelled, a
     * team's job is taken back into the pool, and the pool is filtered by address.
     */
    @Test
    public void havuzdaIsEkibeAtanirEkiptenAlinirIptalEdilir() throws Exception {
        SuSayacListesi a = listeAc();
        Dialog filtre = havuzFiltrele(a);
        RecyclerView sonuc = ShadowDialog.getLatestDialog().findViewById(R.id.rvSuSayacHavuzListesi);
        assertEquals(3, sonuc.getAdapter().getItemCount()); // the jobs in the pool within the dates

        // a call-centre job needs a subscriber, a service and a team
        Uygulama.tikla(kart(sonuc, R.id.tv_isNoBaslik, "Başvuru No").findViewById(R.id.btnSayacGonder));
        Dialog islem = ShadowDialog.getLatestDialog();
        Uygulama.tikla(islem.findViewById(R.id.btnSayacIsEkibeAktar));
        // Checks run in order: the subscriber number is checked first, then the service topic.
        assertEquals("Abone No Boş Geçilemez", Uygulama.mesaj());
        ((TextView) kart(sonuc, R.id.tv_isNoBaslik, "Başvuru No").findViewById(R.id.tv_aboneNo)).setText("100005");
        Uygulama.tikla(islem.findViewById(R.id.btnSayacIsEkibeAktar));
        assertEquals("Hizmet Türü Konusu Boş Geçilemez", Uygulama.mesaj());
        sec(islem.findViewById(R.id.sp_suSayacHizmetTuru), "Arızalı Sayaç");
        // Choosing a type and then going back to the prompt leaves the topic unset. The transfer
        // is refused and the job keeps HavuzDurum 1.
        sec(islem.findViewById(R.id.sp_suSayacHizmetTuru), "Hizmet Türü Seçiniz"); // changed back: a topic left without its service
        Uygulama.tikla(islem.findViewById(R.id.btnSayacIsEkibeAktar));
        assertEquals(1, is(1005).get("HavuzDurum").getAsLong());
        sec(islem.findViewById(R.id.sp_suSayacHizmetTuru), "Arızalı Sayaç");
        sec(islem.findViewById(R.id.sp_suSayacHizmetKonu), "Sayaç Dönmüyor");
        Uygulama.tikla(islem.findViewById(R.id.btnSayacIsEkibeAktar));
        // The assigned job now carries team 201, HavuzDurum 2, the subscriber typed on the card
        // and the picked topic's id.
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
        // Cancelling sets HavuzDurum to 4 on the server.
        assertEquals(4, is(1008).get("HavuzDurum").getAsLong());

        // the team's jobs: one taken back into the pool
        sec(filtre.findViewById(R.id.sp_HavuzDurumu), "Ekibe Atandı");
        Uygulama.tikla(filtre.findViewById(R.id.btnSayacFiltrele));
        sonuc = ShadowDialog.getLatestDialog().findViewById(R.id.rvSuSayacHavuzListesi);
        assertEquals(3, sonuc.getAdapter().getItemCount());
        Uygulama.tikla(kart(sonuc, R.id.tv_AdSoyad, "ÖZTÜRK GIDA").findViewById(R.id.btnSayacGonder));
        Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(R.id.btnSayacIsEkiptenAl));
        // Taking a job back from the team returns it to HavuzDurum 1.
        assertEquals(1, is(1003).get("HavuzDurum").getAsLong());

        // the pool by address: district and neighbourhood
        sec(filtre.findViewById(R.id.sp_HavuzDurumu), "Havuzda");
        // District and neighbourhood are picked in that order, one level after the other.
        sec(filtre.findViewById(R.id.sp_AdresIlce), "BATTALGAZİ");
        sec(filtre.findViewById(R.id.sp_AdresMahalle), "FIRAT MAH.");
        Uygulama.tikla(filtre.findViewById(R.id.btnSayacFiltrele));
        sonuc = ShadowDialog.getLatestDialog().findViewById(R.id.rvSuSayacHavuzListesi);
        assertEquals(1, sonuc.getAdapter().getItemCount());
        // kart fails the test unless the expected row is among the results.
        kart(sonuc, R.id.tv_AdSoyad, "HASAN KARA");

        // closing the filter renews the team's list
        Uygulama.tikla(filtre.findViewById(R.id.btnSayacKapat));
        SuSayacListesi yeni = (SuSayacListesi) bekle(Uygulama.sonraki(a));
        RecyclerView rv = yeni.findViewById(R.id.rvSuOkumaListesi);
        assertEquals(3, liste(yeni).getItemCount());
        kart(rv, R.id.tv_AdSoyad, "ZEYNEP AYDIN");
        // The job taken back into the pool no longer appears on any row of the team's list.
        for (int i = 0; i < rv.getChildCount(); i++) assertFalse(yazi(rv.getChildAt(i), R.id.tv_AdSoyad).contains("ÖZTÜRK GIDA"));
    }

    /**
     * Cancelling a call-centre job sends the subscriber number typed on its card.
     */
    @Test
    public void havuzdaCagriMerkeziIsiYazilanAboneIleIptalEdilir() throws Exception {
        SuSayacListesi a = listeAc();
        Dialog filtre = havuzFiltrele(a);
        View crm = kart(ShadowDialog.getLatestDialog().findViewById(R.id.rvSuSayacHavuzListesi), R.id.tv_isNoBaslik, "Başvuru No");
        Uygulama.tikla(crm.findViewById(R.id.btnSayacGonder));
        Dialog islem = ShadowDialog.getLatestDialog();
        ((TextView) crm.findViewById(R.id.tv_aboneNo)).setText("100005");
        sec(islem.findViewById(R.id.sp_suSayacHizmetTuru), "Arızalı Sayaç");
        sec(islem.findViewById(R.id.sp_suSayacHizmetKonu), "Sayaç Dönmüyor");
        Uygulama.tikla(islem.findViewById(R.id.btnSayacIsIptalEt));
        assertEquals(4, is(1005).get("HavuzDurum").getAsLong());
        // the cancel went with the subscriber typed on the card (the stand-in keeps no subscriber on a cancel)
        List<String> gelen = uygulama.sunucu.gelenler.get("/api/susayac/belsoftmobilapisusayachavuzislem");
        // The last body is the cancel just sent, and its AboneNo is the number typed on the card.
        assertEquals(100005, JsonParser.parseString(gelen.get(gelen.size() - 1)).getAsJsonObject().get("AboneNo").getAsLong());
    }

    /**
     * A job is closed with a photo, a removed meter and a seal number, stored as closed but
     * unsent, then sent from its card.
     */
    @Test
    public void isKapatilirKarttanGonderilir() throws Exception {
        // The location is set before the list opens; the send later carries 38.35 as XKoordinat.
        Uygulama.konum(38.35, 38.31);
        SuSayacListesi a = listeAc();
        SuSayac s = detayAc(a, "MEHMET");
        assertEquals("Arızalı Sayaç", yazi(s, R.id.tv_suSayacIsTipi));
        assertEquals("İNÖNÜ MAH. ATATÜRK CAD. NO:5 D:1 YEŞİLYURT", yazi(s, R.id.tv_suSayacAdres));
        assertEquals("1520", yazi(s, R.id.et_suSayacEkipSonEndeks)); // a faulty meter's index is the last one
        // A height of 0 means the installed-meter section takes no space on this job's screen.
        assertEquals(0, s.findViewById(R.id.ln_takilanSayac).getHeight()); // no meter is installed on this service
        Uygulama.ekranKaydet(s, "sayac_detay");
        Uygulama.tikla(s, R.id.tv_suSayacTelefonEt); // call the subscriber
        // Tapping the phone text starts a dial intent with the subscriber's number as a tel: URI.
        assertEquals(Uri.parse("tel:05321112233"), shadowOf(s).getNextStartedActivity().getData());

        // confirming without a photo opens the camera
        Uygulama.tikla(s, R.id.btn_suSayacOnay);
        File foto = Uygulama.fotografCek(s);
        Uygulama.tikla(s, R.id.btn_resimEklemeBitti);
        ((CheckBox) s.findViewById(R.id.cb_suSayacSokulduMu)).setChecked(true);
        Uygulama.yaz(s, R.id.et_suSayacMuhurKilit, "4455");
        Uygulama.tikla(s, R.id.btn_suSayacOnay);
        Uygulama.sec("Olumlu");
        // Choosing "Olumlu" offers only the positive results of the job's topic, in this order.
        assertArrayEquals(new String[]{"Sayaç Değiştirildi", "Sayaç Söküldü"}, Uygulama.secenekler()); // the topic's positive results
        Uygulama.sec("Sayaç Söküldü");
        assertEquals("İşlem Başarıyla Gerçekleştirildi", Uygulama.mesaj());
        SuSayacBaslikCL yerel = yerel(s, 1001);
        // KayitGonderildiMi is 1 after the close; after the card's send it becomes 2.
        assertEquals(1, yerel.KayitGonderildiMi);
        assertEquals(2012, yerel.SonucDurumId);
        assertEquals(5, yerel.HavuzDurum); // stored as closed on its first close
        assertEquals(2, yerel.EkipDurum);
        assertEquals(7, yerel.SayacDurumId); // removed
        assertEquals(2014, yerel.SayacDamgaYili);
        // The local record keeps the photo file's path. The file itself is read when the job is
        // sent.
        assertEquals(foto.getAbsolutePath(), yerel.OkumaResimPath1);

        // the closed, unsent job: sent from its card
        a = (SuSayacListesi) bekle(Uygulama.sonraki(s));
        assertEquals("1", yazi(a, R.id.btn_suListesiTumIsSayisi));
        Uygulama.tikla(a, R.id.btn_suListesiTumIsSayisi);
        assertEquals(1, liste(a).getItemCount());
        // The send goes to the server's job 1001 and sets its state, result, seal and coordinate
        // from the local close.
        Uygulama.tikla(kart(a.findViewById(R.id.rvSuOkumaListesi), R.id.tv_AdSoyad, "MEHMET").findViewById(R.id.btnSayacGonder));
        JsonObject sunucuda = is(1001);
        assertEquals(5, sunucuda.get("HavuzDurum").getAsLong());
        assertEquals(2012, sunucuda.get("SonucDurumId").getAsLong());
        assertEquals(4455, sunucuda.get("MuhurKilitSeriNo").getAsLong());
        assertEquals("38.35", sunucuda.get("XKoordinat").getAsString());
        assertEquals(320, Uygulama.resimGenisligi(sunucuda, "OkumaResimPath1")); // the photo as a PNG of half its size
        // A successful send restarts the list screen.
        a = (SuSayacListesi) bekle(Uygulama.sonraki(a));
        assertEquals(2, yerel(a, 1001).KayitGonderildiMi);
        // The completed tab lists sent jobs, the ones with KayitGonderildiMi 2.
        Uygulama.tikla(a, R.id.btn_suListesiTamamlanan); // sent jobs
        assertEquals(1, liste(a).getItemCount());
    }

    /**
     * Replacing a meter checks the installed number, searches it on the server, and fills the
     * model, stamp year and diameter from the pick.
     */
    @Test
    public void sayacDegisimindeTakilacakSayacSunucudaAranir() throws Exception {
        SuSayacListesi a = listeAc();
        SuSayac s = detayAc(a, "ÖZTÜRK GIDA");
        assertTrue(s.findViewById(R.id.ln_takilanSayac).getHeight() > 0);
        Uygulama.yaz(s, R.id.et_suSayacEkipSonEndeks, "4432");
        Uygulama.yaz(s, R.id.et_suTakilacakSayacNo, "5001003");
        Uygulama.tikla(s, R.id.btn_suSayacOnay);
        // The installed number is checked against the removed meter's number before any search.
        assertEquals("Takılan ve Sökülen Sayaç No'ları Aynı Olamaz", Uygulama.mesaj());
        Uygulama.yaz(s, R.id.et_suTakilacakSayacNo, "6002003"); // installed at another subscriber, not in the depot
        Uygulama.tikla(s, R.id.tv_suSayacArama);
        // A number registered to a subscriber is not offered for installation.
        assertEquals("Sistemde Kayıtlı Sayaç Bulunamadı", Uygulama.mesaj());

        // two meters of the depot carry the number: the user picks one
        Uygulama.yaz(s, R.id.et_suTakilacakSayacNo, "6002002");
        Uygulama.tikla(s, R.id.tv_suSayacArama);
        Dialog sayaclar = ShadowDialog.getLatestDialog();
        Spinner secim = sayaclar.findViewById(R.id.sp_Sayaclar);
        // When two depot meters share the number, a choice dialog opens. Its spinner's third
        // entry, index 2, is the one picked.
        assertEquals("KENT PSM-T", secim.getItemAtPosition(2));
        secim.setSelection(2);
        Uygulama.tikla(sayaclar.findViewById(R.id.btnSayacSec));
        // The pick fills the screen's fields through posted work, so the looper is idled before
        // reading them.
        bekle(s);
        assertEquals("PSM-T", ((Spinner) s.findViewById(R.id.sp_suTakilacakSayacModel)).getSelectedItem());
        assertEquals("2023", ((Spinner) s.findViewById(R.id.sp_suTakilanSayacDamgaYili)).getSelectedItem());
        assertEquals("15", yazi(s, R.id.et_suTakilacakSayacCap));
        Uygulama.yaz(s, R.id.et_suTakilanSayacSonEndeks, "3");

        Uygulama.tikla(s, R.id.btn_suSayacOnay);
        Uygulama.fotografCek(s);
        Uygulama.tikla(s, R.id.btn_resimEklemeBitti);
        Uygulama.tikla(s, R.id.btn_suSayacOnay);
        Uygulama.sec("Olumlu");
        Uygulama.sec("Sayaç Değiştirildi");
        SuSayacBaslikCL yerel = yerel(s, 1003);
        assertEquals(6002002, yerel.TakilanSayacNo);
        assertEquals(31, yerel.TakilanSayacModelId);
        assertEquals(2023, yerel.TakilanSayacDamgaYili);
        assertEquals(3, yerel.TakilanSayacSonEndeks);
        assertEquals(4432, yerel.EkipSonEndeks);
        // Installing sets SayacDurumId 8, while SayacDamgaYili keeps the removed meter's year.
        assertEquals(8, yerel.SayacDurumId); // installed
        assertEquals(2011, yerel.SayacDamgaYili); // the removed meter's year stays

        a = (SuSayacListesi) bekle(Uygulama.sonraki(s));
        Uygulama.tikla(a, R.id.btn_suListesiTumIsSayisi);
        Uygulama.tikla(kart(a.findViewById(R.id.rvSuOkumaListesi), R.id.tv_AdSoyad, "ÖZTÜRK GIDA").findViewById(R.id.btnSayacGonder));
        assertEquals(5, is(1003).get("HavuzDurum").getAsLong());
        // After the send, the server's meter 6003 is assigned to the job's subscriber.
        assertEquals(100003, uygulama.sunucu.bul("sayaclar", "Id", 6003).get("AboneNo").getAsLong()); // left the depot
    }

    /**
     * A job closed offline stays on the device as unsent, and the Menu's meter card sends it once
     * back online.
     */
    @Test
    public void cevrimdisiKapatilanIsArkaplandaGonderilir() throws Exception {
        SuSayacListesi a = listeAc();
        // The meter states come from the reading route's download, so the table is created and
        // filled here by hand.
        DbSu_Baslangic_SayacDurum durumlar = new DbSu_Baslangic_SayacDurum(a); // stored by the reading route's download
        durumlar.TabloCreate(false);
        for (String[] d : new String[][]{{"3", "Tahliyeden Kapalı"}, {"6", "Arızalı Sayaç"}, {"9", "Sayaç Kontrol"}, {"1", "Normal Okuma"}}) {
            SuSayacDurumCL durum = new SuSayacDurumCL();
            durum.Id = Long.parseLong(d[0]);
            durum.Adi = d[1];
            durumlar.Kayit(durum);
        }
        SuSayac s = detayAc(a, "FATMA");
        Spinner durum = s.findViewById(R.id.sp_suSayacDurum);
        // Three of the four stored states are offered; "Normal Okuma" is not one of them.
        assertEquals(3, durum.getCount()); // the states a meter job may set
        sec(durum, "Sayaç Kontrol");
        // With the network off, the close is saved locally only and KayitGonderildiMi stays 1.
        Uygulama.internet(false);
        Uygulama.tikla(s, R.id.btn_suSayacOnay);
        Uygulama.fotografCek(s);
        Uygulama.tikla(s, R.id.btn_resimEklemeBitti);
        Uygulama.tikla(s, R.id.btn_suSayacOnay);
        Uygulama.sec("Olumsuz");
        assertArrayEquals(new String[]{"Adreste Kimse Yok"}, Uygulama.secenekler());
        Uygulama.sec("Adreste Kimse Yok");
        assertEquals(1, yerel(s, 1002).KayitGonderildiMi);
        assertEquals(9, yerel(s, 1002).SayacDurumId);

        // online again: the Menu's meter card sends the unsent jobs in the background
        Uygulama.internet(true);
        Activity menu = uygulama.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardSayac);
        // The send runs off the main thread, so the test polls with real sleeps: at most 200 × 20
        // ms, about 4 s, for the request to reach the path.
        for (int i = 0; i < 200 && !uygulama.sunucu.gelenler.containsKey("/api/susayac/belsoftmobilapisusayackayit"); i++) Thread.sleep(20);
        // The send's completion is handled on the main looper, so each round sleeps and then
        // drains it with Uygulama.bekle, giving up after 100 rounds.
        for (int i = 0; i < 100 && yerel(menu, 1002).KayitGonderildiMi != 2; i++) { Thread.sleep(20); Uygulama.bekle(); }
        assertEquals(2, yerel(menu, 1002).KayitGonderildiMi);
        assertEquals(1013, is(1002).get("SonucDurumId").getAsLong());
        assertEquals(9, is(1002).get("SayacDurumId").getAsLong());
    }

    /**
     * New job orders: checks on the screen, a meter lookup, a photo, a duplicate topic refused,
     * offline jobs kept and sent later, and an unreachable server.
     */
    @Test
    public void yeniIsEmriSunucudaAcilirCevrimdisiCihazdaBekler() throws Exception {
        SuSayacListesi a = listeAc();
        Uygulama.tikla(a, R.id.btn_sayacisEmriEkle);
        SayacYeniIsEmri y = (SayacYeniIsEmri) bekle(Uygulama.sonraki(a));
        Uygulama.tikla(y, R.id.btn_suSayacOnay);
        // Confirming an empty form is refused until either a subscriber number or a meter number
        // is entered.
        assertEquals("Abone No veya Sayaç No Giriniz", Uygulama.mesaj());
        // The empty screen is finished so that the next FAB tap starts a fresh one.
        y.finish();

        // the subscriber's meter looked up on the server gives its brand and model; a photo from the camera
        y = yeniIs(a, "100004", "Sayaç Değişimi", "Abone Talebi Sayaç Değişimi");
        Uygulama.yaz(y, R.id.et_suSayacSayacNo, "5001004");
        // The meter search fills the brand and model spinners from the server, so the looper is
        // idled before they are read.
        Uygulama.tikla(y, R.id.tv_suSayacArama);
        bekle(y);
        assertEquals("BAYLAN", ((Spinner) y.findViewById(R.id.sp_suSayacSayacMarka)).getSelectedItem());
        assertEquals("AK-311", ((Spinner) y.findViewById(R.id.sp_suSayacSayacModel)).getSelectedItem());
        sec(y.findViewById(R.id.sp_suSayacIlce), "BATTALGAZİ");
        sec(y.findViewById(R.id.sp_suSayacMahalle), "HÜRRİYET MAH.");
        sec(y.findViewById(R.id.sp_suSayacCsbm), "İPEK YOLU CAD.");
        resimCek(y, R.id.iv_ResimEkle2); // the second slot: the photo goes as the second
        Uygulama.ekranKaydet(y, "sayac_yeni_is");
        // the subscriber's change request is already open in the pool
        Uygulama.tikla(y, R.id.btn_suSayacOnay);
        // The topic already has an open job for this subscriber in the pool, so confirming is
        // refused; another topic is then accepted.
        assertEquals("Abonenin Bu Konuda Açık İş Emri Var", Uygulama.mesaj());
        sec(y.findViewById(R.id.sp_suSayacHizmetKonu), "Damga Süresi Dolan Sayaç");
        Uygulama.tikla(y, R.id.btn_suSayacOnay);
        assertEquals("Yeni İş Emri Başarıyla Eklendi", Uygulama.mesaj());
        // The server gave the new job Id 1009. It is assigned to team 201 with the picked topic
        // and the looked-up model.
        JsonObject yeni = is(1009);
        assertEquals(201, yeni.get("EkipId").getAsLong());
        assertEquals(301, yeni.get("HizmetKonuId").getAsLong());
        assertEquals(12, yeni.get("SayacModelId").getAsLong());
        // The open address is built from the picked neighbourhood, street and district.
        assertEquals("HÜRRİYET MAH. İPEK YOLU CAD. BATTALGAZİ", yeni.get("AcikAdres").getAsString());
        assertEquals("HASAN KARA", yeni.get("SicilAdiSoyadi").getAsString());
        // The photo taken in the second slot arrives as YeniIsResim2, at the 40 px width resimCek
        // returned.
        assertEquals(40, Uygulama.resimGenisligi(yeni, "YeniIsResim2"));
        a = (SuSayacListesi) bekle(Uygulama.sonraki(bekle(y)));
        // The new job joins the team's list, which grows from 3 to 4 rows.
        assertEquals(4, liste(a).getItemCount());
        // the team's list brings it without the photo it was made with: closing it asks the team for one
        SuSayac s = detayAc(a, "HASAN KARA");
        Uygulama.tikla(s, R.id.btn_suSayacOnay);
        // The photo dialog's button being present shows the camera opened instead of the close
        // going on.
        assertNotNull("the camera dialog opened", s.findViewById(R.id.btn_resimCek));

        // offline two new jobs stay on the device; back online the Menu's card sends them: one is opened,
        // the other (the subscriber already has an open job on that topic) is dropped from the device
        Uygulama.internet(false);
        y = yeniIs(a, "100005", "Sayaç Kontrol", "Sayaç Okunamıyor");
        resimCek(y, R.id.iv_ResimEkle1);
        Uygulama.tikla(y, R.id.btn_suSayacOnay);
        a = (SuSayacListesi) bekle(Uygulama.sonraki(bekle(y)));
        y = yeniIs(a, "100001", "Arızalı Sayaç", "Sayaç Dönmüyor");
        Uygulama.tikla(y, R.id.btn_suSayacOnay);
        a = (SuSayacListesi) bekle(Uygulama.sonraki(bekle(y)));
        // Both offline jobs are shown with the four online ones, making 6 rows.
        assertEquals(6, liste(a).getItemCount());
        Uygulama.internet(true);
        Activity menu = uygulama.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardSayac);
        // The test waits until the kayit path has logged 4 requests, polling for at most about 4
        // s.
        for (int i = 0; i < 200 && uygulama.sunucu.gelenler.get("/api/susayac/belsoftmobilapisusayackayit").size() < 4; i++) Thread.sleep(20);
        // A fixed 50 rounds then let the main-thread handling of the replies finish.
        for (int i = 0; i < 50; i++) { Thread.sleep(20); Uygulama.bekle(); }
        assertEquals("ZEYNEP AYDIN", is(1010).get("SicilAdiSoyadi").getAsString());
        assertEquals(102, is(1010).get("HizmetKonuId").getAsLong());
        assertEquals(40, Uygulama.resimGenisligi(is(1010), "YeniIsResim1"));
        // The second offline job is refused by the server, so no Id 1011 exists, and the job is
        // dropped from the device.
        assertEquals(null, uygulama.sunucu.bul("sayacIs", "Id", 1011));
        a = (SuSayacListesi) bekle(Uygulama.sonraki(menu));
        // The renewed list has the 5 remaining rows: the 6 shown before, minus the refused job.
        assertEquals(5, liste(a).getItemCount());

        // online but the server unreachable: the service lists come from the device, the job stays on it
        uygulama.sunucu.durdur();
        y = yeniIs(a, "100002", "Sayaç Kontrol", "Sayaç Okunamıyor");
        assertEquals("Sayaç Okunamıyor", ((Spinner) y.findViewById(R.id.sp_suSayacHizmetKonu)).getSelectedItem());
        Uygulama.tikla(y, R.id.btn_suSayacOnay);
        assertEquals("Yeni İş Emri Başarıyla Eklendi", Uygulama.mesaj());
        // YeniKayitVarMi returns 1 here: the job is still waiting on the device.
        assertEquals(1, new DbSu_SayacHavuzBaslik(y).YeniKayitVarMi());
    }

    /**
     * Setting the brand back to its prompt also sets the model back to its prompt, so no model id
     * is sent.
     */
    @Test
    public void yeniIsteMarkaBilinmezSecilinceOncekiModelGitmez() throws Exception {
        SayacYeniIsEmri y = yeniIs(listeAc(), "100005", "Sayaç Kontrol", "Sayaç Okunamıyor");
        sec(y.findViewById(R.id.sp_suSayacSayacMarka), "BAYLAN");
        sec(y.findViewById(R.id.sp_suSayacSayacModel), "AK-311");
        sec(y.findViewById(R.id.sp_suSayacSayacMarka), "Seçiniz"); // the brand unknown after all
        assertEquals("Seçiniz", ((Spinner) y.findViewById(R.id.sp_suSayacSayacModel)).getSelectedItem());
        Uygulama.tikla(y, R.id.btn_suSayacOnay);
        assertEquals("Yeni İş Emri Başarıyla Eklendi", Uygulama.mesaj());
        // left empty, the server takes the subscriber's meter (MANAS MNS-20), not the dropped brand's AK-311
        assertEquals("2 21", is(1009).get("SayacMarkaId") + " " + is(1009).get("SayacModelId"));
    }

    /**
     * The screen's choices survive the map app opening over it and the return to the screen.
     */
    @Test
    public void yeniIsteHaritadanDonulunceSecimlerKalir() throws Exception {
        SayacYeniIsEmri y = yeniIs(listeAc(), "100005", "Sayaç Kontrol", "Sayaç Okunamıyor");
        sec(y.findViewById(R.id.sp_suSayacSayacMarka), "BAYLAN");
        sec(y.findViewById(R.id.sp_suSayacSayacModel), "AK-311");
        Spinner ilce = y.findViewById(R.id.sp_suSayacIlce);
        sec(ilce, "BATTALGAZİ");
        int ilceler = ilce.getCount();
        Uygulama.tikla(y, R.id.tv_suSayacKonum); // the map app opens over the screen
        // The screen goes to the background and comes back, as it would around the map app.
        Uygulama.arkayaGiderDoner(y);
        assertEquals("Sayaç Okunamıyor", ((Spinner) y.findViewById(R.id.sp_suSayacHizmetKonu)).getSelectedItem());
        assertEquals("AK-311", ((Spinner) y.findViewById(R.id.sp_suSayacSayacModel)).getSelectedItem());
        assertEquals("BATTALGAZİ", ilce.getSelectedItem());
        // An unchanged count shows the district list is not filled again when the screen resumes.
        assertEquals(ilceler, ilce.getCount());
    }

    /**
     * The address dialog starts at the job's current address; an incomplete pick is refused; the
     * new address is shown and saved locally and on the server.
     */
    @Test
    public void aboneAdresiGuncellenir() throws Exception {
        SuSayac s = detayAc(listeAc(), "FATMA");
        Uygulama.tikla(s, R.id.iv_suSayacAdresGuncelle);
        // Each address level loads after the level above it, so the dialog is idled three times
        // before its street and flat are read.
        Dialog adres = bekle(bekle(bekle(ShadowDialog.getLatestDialog()))); // the job's address is chosen level by level
        assertEquals("KAVAK SOK.", ((Spinner) adres.findViewById(R.id.sp_AdresCsbm)).getSelectedItem());
        assertEquals("D:2", ((Spinner) adres.findViewById(R.id.sp_AdresDaire)).getSelectedItem());
        sec(adres.findViewById(R.id.sp_AdresMahalle), "İNÖNÜ MAH.");
        sec(adres.findViewById(R.id.sp_AdresCsbm), "GÜL SOK.");
        Uygulama.tikla(adres.findViewById(R.id.btnAdresGuncelle));
        // Saving is refused until the building is chosen, even with the district, neighbourhood
        // and street set.
        assertEquals("İlçe, Mahalle, Cadde/Sokak ve Bina Seçilmelidir", Uygulama.mesaj());
        sec(adres.findViewById(R.id.sp_AdresBina), "NO:3");
        sec(adres.findViewById(R.id.sp_AdresDaire), "D:1");
        Uygulama.tikla(adres.findViewById(R.id.btnAdresGuncelle));
        assertEquals("Abonenin Adresi Başarıyla Güncellenmiştir.", Uygulama.mesaj());
        String yeni = "İNÖNÜ MAH. GÜL SOK. NO:3 D:1 YEŞİLYURT";
        assertEquals(yeni, yazi(s, R.id.tv_suSayacAdres));
        assertEquals(yeni, yerel(s, 1002).AcikAdres);
        // The update reaches the server's subscriber record as well as its job, which gets the
        // chosen building's NumBinaId.
        assertEquals(yeni, uygulama.sunucu.bul("sayacAbone", "AboneNo", 100002).get("AcikAdres").getAsString());
        assertEquals(1121, is(1002).get("NumBinaId").getAsLong());
    }

    /**
     * A close stored on the device survives a refresh after the server cancels the job, and its
     * send is refused.
     */
    @Test
    public void sunucudaIptalEdilenKapaliIsCihazdaKalirGonderimiReddedilir() throws Exception {
        SuSayacListesi a = listeAc();
        DbSu_SayacHavuzBaslik db = new DbSu_SayacHavuzBaslik(a);
        // The row is changed the way SuSayac stores a close: a result id is set and
        // KayitGonderildiMi is 1.
        SuSayacBaslikCL kapali = db.OkuSayacBaslikId(1001); // closed on the device as SuSayac stores it
        kapali.SonucDurumId = 2014;
        kapali.KayitGonderildiMi = 1;
        db.Kayit(kapali);
        // The record bul returns is changed in place, so the server then reports the job with
        // HavuzDurum 4.
        is(1001).addProperty("HavuzDurum", 4); // meanwhile cancelled in the pool

        Uygulama.tikla(a, R.id.btn_suListesiYenile);
        a = (SuSayacListesi) bekle(Uygulama.sonraki(a));
        // The refresh keeps the unsent close, and the counter still shows it.
        assertEquals("1", yazi(a, R.id.btn_suListesiTumIsSayisi)); // the unsent close is kept
        Uygulama.tikla(a, R.id.btn_suListesiTumIsSayisi);
        Uygulama.tikla(kart(a.findViewById(R.id.rvSuOkumaListesi), R.id.tv_AdSoyad, "MEHMET").findViewById(R.id.btnSayacGonder));
        assertEquals("İş Emri İptal Edilmiş", Uygulama.mesaj());
        // The refused send leaves KayitGonderildiMi at 1, so the job is still counted as unsent.
        assertEquals(1, yerel(a, 1001).KayitGonderildiMi);
    }
}
