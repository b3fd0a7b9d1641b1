/*
 * Robolectric tests that close a legal follow-up job through the app's own screens and then send
 * it. The job list and job screen are opened with helpers from SuYasalTakipListesiTest. On the job
 * screen the test takes a photo, confirms, and picks a positive or negative option and then a
 * result from two list dialogs. The job is then sent in one of three ways: by its card's send
 * button, by tapping the unsent counter, or by tapping the menu card. Each test checks both the
 * local record's KayitGonderildiMi and the fields the fake server stored.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CIslem;

import static com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesiTest.adlar;
import static com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesiTest.isAc;
import static com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesiTest.kart;
import static com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesiTest.listeAc;
import static com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesiTest.listeYuklendi;
import static com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesiTest.yazi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.DataBase.DbSu_YasalTakipHavuzBaslik;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.Uygulama;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Closing a job on its screen and sending it (legacy graphics: the photos are read back as the sender encodes them). */
@RunWith(RobolectricTestRunner.class)
public class SuYasalTakipKapatmaTest {

    /**
     * A fresh app harness is built for each test in setUp, and it carries the fake server as
     * u.sunucu.
     */
    private Uygulama u;

    @Before
    public void setUp() throws Exception { u = new Uygulama(); }

    /**
     * Closes the harness after every test, so each test starts from its own setUp.
     */
    @After
    public void tearDown() { u.kapat(); }

    /** Taps an entry of the open list dialog. */
    private static void sec(int sira) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, sira, sira);
        // Advances the main looper 600 ms so that anything the tap schedules has run before the
        // caller's next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Onay without a photo opens the camera: one photo taken, then Onay, positive or negative, the result at that row. */
    private static Activity kapat(SuYasalTakip is, int olumsuzMu, int sonuc) throws Exception {
        // The first Onay tap, with no photo yet, is expected to show the camera controls on the
        // same screen instead of closing the job.
        Uygulama.tikla(is, R.id.btn_suYasalTakipOnay);
        assertNotNull("fotoğrafsız kapanmaz: kamera açılır", is.findViewById(R.id.btn_resimCek));
        File foto = Uygulama.fotografCek(is);
        Uygulama.tikla(is, R.id.btn_resimEklemeBitti);
        // Before closing, the local record must already hold the photo's absolute path in
        // OkumaResimPath1.
        assertEquals(foto.getAbsolutePath(), kayit(is, is._suYasalTakipBaslik.Id).OkumaResimPath1);
        Uygulama.tikla(is, R.id.btn_suYasalTakipOnay);
        // The first dialog picks the option (0 positive, 1 negative) and the second picks the
        // result row; both go through sec so their delayed work runs.
        sec(olumsuzMu);
        sec(sonuc);
        assertEquals("İşlem Başarıyla Gerçekleştirildi", Uygulama.mesaj());
        // After the success message the next started activity is the list, which is returned once
        // its delayed download has run.
        return listeYuklendi(Uygulama.sonraki(is));
    }

    /**
     * Reads the record from the database again on each call, so assertions see the state after the
     * last step.
     */
    private static SuYasalTakipBaslikCL kayit(Activity a, long id) { return new DbSu_YasalTakipHavuzBaslik(a).OkuId(id); }

    /**
     * On the server OkumaResimPath1 holds Base64 image bytes, not a path; decoding them to a
     * bitmap with a width above zero shows the photo arrived.
     */
    private static void resimGeldi(JsonObject is) {
        byte[] png = Base64.decode(is.get("OkumaResimPath1").getAsString(), Base64.DEFAULT);
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).getWidth() > 0);
    }

    @Test
    public void olumluKapatilanIsKartindanGonderilirSunucuSakladiginiDoner() throws Exception {
        Activity liste = listeAc(u);
        SuYasalTakip is = isAc(liste, "Mehmet Öztürk");
        Uygulama.yaz(is, R.id.et_suYasalTakipMuhurKilit, "4455");
        Uygulama.yaz(is, R.id.et_suYasalTakipAciklama, "Vana kapatıldı");
        Uygulama.tikla(is, R.id.cb_suYasalTakipVanaDurum);
        Uygulama.tikla(is, R.id.rb_PostaKutusu);
        liste = kapat(is, 0, 0); // Olumlu -> "Su Kesildi"
        // After one close the counters read 1, 0 and 2: the closed job shows on
        // btn_suListesiTumIsSayisi, and the open count drops from the list test's 3 to 2.
        assertEquals("1 0 2", yazi(liste, R.id.btn_suListesiTumIsSayisi) + " " + yazi(liste, R.id.btn_suListesiGonderilenIsSayisi)
                + " " + yazi(liste, R.id.btn_suListesiGonderilmeyenIsSayisi));
        assertTrue(!adlar(liste).contains("Mehmet Öztürk")); // closed: off the new jobs

        // the team lost the job meanwhile: the server refuses, it stays unsent
        JsonObject is1 = u.sunucu.bul("yasalTakipIs", "Id", 1);
        // With the server's job moved to team 102, a send is refused with "İş Ekibinize Ait Değil"
        // and the record stays at 1 (closed, not sent).
        is1.addProperty("EkipId", 102);
        // The Tümü filter is needed to show the closed job's card, which is no longer among the
        // new jobs.
        Uygulama.tikla(liste, R.id.btn_suListesiTumu);
        Uygulama.tikla(kart(liste, "Mehmet Öztürk").findViewById(R.id.btnYasalTakipGonder));
        assertEquals("İş Ekibinize Ait Değil", Uygulama.mesaj());
        assertEquals(1, kayit(liste, 1).KayitGonderildiMi);

        // Moving the job back to team 201, the logged-in team, lets the same send button succeed.
        is1.addProperty("EkipId", 201);
        Uygulama.tikla(kart(liste, "Mehmet Öztürk").findViewById(R.id.btnYasalTakipGonder));
        assertEquals("Kayıt Gönderiliyor...", ShadowToast.getTextOfLatestToast());
        // Expected server fields: pool state 5, result 8011 for the first positive result, the
        // typed seal 4455, the ticked valve as 1, the PostaKutusu radio as 2, the note, and
        // KayitGonderildiMi 2.
        assertEquals("5 8011 4455 1 2 Vana kapatıldı 2", is1.get("HavuzDurum") + " " + is1.get("SonucDurumId") + " " + is1.get("MuhurKilitSeriNo")
                + " " + is1.get("VanaDurum") + " " + is1.get("FaturaBirakmaYeri") + " " + is1.get("EkipAciklama").getAsString() + " " + is1.get("KayitGonderildiMi"));
        resimGeldi(is1);

        // the list reopens: the job closed today comes back from the server as sent, without a send button
        liste = listeYuklendi(Uygulama.sonraki(liste));
        assertEquals("0 1 2", yazi(liste, R.id.btn_suListesiTumIsSayisi) + " " + yazi(liste, R.id.btn_suListesiGonderilenIsSayisi)
                + " " + yazi(liste, R.id.btn_suListesiGonderilmeyenIsSayisi));
        Uygulama.tikla(liste, R.id.btn_suListesiTamamlanan);
        // A sent card keeps its send button but makes it INVISIBLE.
        assertEquals(View.INVISIBLE, kart(liste, "Mehmet Öztürk").findViewById(R.id.btnYasalTakipGonder).getVisibility());
    }

    @Test
    public void olumsuzKapatilanIsArkaPlandaGonderilir() throws Exception {
        Activity liste = listeAc(u);
        SuYasalTakip is = isAc(liste, "Zeynep Arslan");
        // Emptying the seal field makes the server store 0 as MuhurKilitSeriNo, as asserted below.
        Uygulama.yaz(is, R.id.et_suYasalTakipMuhurKilit, ""); // no seal fitted: the pre-filled 0 cleared
        liste = kapat(is, 1, 0); // Olumsuz -> "Ev Boşaltılmamış"
        // Job Id 2 is closed locally and waits unsent at 1.
        assertEquals(1, kayit(liste, 2).KayitGonderildiMi);

        // the unsent counter lists them and sends them in the background
        Uygulama.tikla(liste, R.id.btn_suListesiTumIsSayisi);
        assertEquals(java.util.Arrays.asList("Zeynep Arslan"), adlar(liste));
        // Polls for up to 250 rounds of 20 ms, about 5 seconds, while the background send runs,
        // and lets the harness process pending work each round.
        for (int i = 0; i < 250 && kayit(liste, 2).KayitGonderildiMi != 2; i++) { Uygulama.bekle(); Thread.sleep(20); }
        assertEquals(2, kayit(liste, 2).KayitGonderildiMi);
        JsonObject is2 = u.sunucu.bul("yasalTakipIs", "Id", 2);
        // The first negative result arrives as 8213, with the seal as 0.
        assertEquals("5 8213 0", is2.get("HavuzDurum") + " " + is2.get("SonucDurumId") + " " + is2.get("MuhurKilitSeriNo"));
        resimGeldi(is2);
    }

    @Test
    public void borcYenilenipKapatilanIsMenununKartiylaGonderilir() throws Exception {
        SuYasalTakip is = isAc(listeAc(u), "Zeynep Arslan");
        // The debt refresh must succeed before the close, so the send below covers a job whose
        // debt was refreshed.
        Uygulama.tikla(is, R.id.tv_suYasalTakipSicilBorcGuncelle);
        assertEquals("Sicil Borcu Başarıyla Güncellenmiştir.", Uygulama.mesaj());
        Activity liste = kapat(is, 1, 0);

        // back on Menu, a visit to the reading list first; then its card sends the closed job in the background
        Uygulama.tikla(liste, R.id.suYasalTakipListesibackbutton);
        Activity menu = Uygulama.sonraki(liste);
        // Pairs the printer before the reading card is tapped.
        Uygulama.yazici(); // the reading card needs the paired printer
        Uygulama.tikla(menu, R.id.menu_CardOkuma);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the card opens the list 100 ms later
        Activity okuma = listeYuklendi(Uygulama.sonraki(menu));
        Uygulama.tikla(okuma, R.id.suOkumaListesibackbutton);
        menu = Uygulama.sonraki(okuma);
        // Tapping the legal follow-up card on the menu starts the background send of closed jobs;
        // the same 5-second poll waits for it.
        Uygulama.tikla(menu, R.id.menu_CardYasalTakip);
        for (int i = 0; i < 250 && kayit(menu, 2).KayitGonderildiMi != 2; i++) { Uygulama.bekle(); Thread.sleep(20); }
        assertEquals(2, kayit(menu, 2).KayitGonderildiMi);
        // The server holds the negative result 8213 for job 2.
        assertEquals(8213, u.sunucu.bul("yasalTakipIs", "Id", 2).get("SonucDurumId").getAsLong());
    }
}
