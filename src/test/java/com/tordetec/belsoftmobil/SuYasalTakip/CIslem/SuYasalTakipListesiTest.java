/*
 * Shared helpers for the legal follow-up list and tests of the list itself, several of them also
 * used by SuYasalTakipKapatmaTest. listeAc logs in and opens the list. kartlar scrolls a
 * RecyclerView to each position and collects its bound card, and adlar, isAc and kart read names
 * or tap cards on top of it. The tests check the team's downloaded jobs, counters, filters,
 * search, the sort modes and their reuse after reload, and the collections page's double-back
 * exit. They also cover the pool dialogs: filtering by date, giving jobs to the team, taking a job
 * back, and a new filter after a back-closed one. ekran renders a window to a PNG under
 * target/ekran.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CIslem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.MaskiSosyalMedya.MaskiTahsilat;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics and a fixed 360x640dp xhdpi screen give real drawing for ekran and a stable
 * layout for the card lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SuYasalTakipListesiTest {

    private Uygulama u;

    @Before
    public void setUp() throws Exception { u = new Uygulama(); }

    @After
    public void tearDown() { u.kapat(); }

    /** Menu -> the legal follow-up card -> the list, with the team's jobs downloaded. */
    static Activity listeAc(Uygulama u) throws Exception {
        // the list's filter and search live in GlobalCL for the app's life; each test is a new start of the app
        GlobalCL.SuOkumaGoruntulemeDurum = 1;
        // An empty search value means no text filter is applied when the list opens.
        GlobalCL.SuYasalTakipAramaDeger = "";
        // Logs in as the reader account and returns the menu activity.
        Menu menu = u.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardYasalTakip);
        return listeYuklendi(Uygulama.sonraki(menu));
    }

    /** The list runs its download 50 ms after it starts. */
    static Activity listeYuklendi(Activity liste) {
        // Advancing the main looper 200 ms covers the list's 50 ms delayed download, with margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return liste;
    }

    /** The card at each position of a list, scrolled to as the user would. */
    static List<View> kartlar(RecyclerView rv) {
        List<View> kartlar = new ArrayList<>();
        // A missing adapter yields an empty list; the item count is read again on each round.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            // Scrolling and idling 50 ms lets the RecyclerView bind a holder for position i, so it
            // can be looked up by adapter position.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            kartlar.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return kartlar;
    }

    /** The names on the cards, top to bottom. */
    static List<String> adlar(RecyclerView rv) {
        List<String> adlar = new ArrayList<>();
        // Names are read from tv_AdSoyad in adapter order, the order the user sees.
        for (View kart : kartlar(rv)) adlar.add(((TextView) kart.findViewById(R.id.tv_AdSoyad)).getText().toString());
        return adlar;
    }

    /**
     * Looks up the list's RecyclerView by rvSuOkumaListesi on the given activity.
     */
    static List<String> adlar(Activity liste) { return adlar((RecyclerView) liste.findViewById(R.id.rvSuOkumaListesi)); }

    /** The card of that subscriber tapped: its job's screen. */
    static SuYasalTakip isAc(Activity liste, String ad) throws Exception {
        // Taps the first card whose name matches exactly, then returns the activity the tap
        // started, cast to SuYasalTakip.
        for (View kart : kartlar(liste.findViewById(R.id.rvSuOkumaListesi)))
            if (((TextView) kart.findViewById(R.id.tv_AdSoyad)).getText().toString().equals(ad)) {
                Uygulama.tikla(kart.findViewById(R.id.cv_suYasalTakip));
                return (SuYasalTakip) Uygulama.sonraki(liste);
            }
        // A name not on the list fails the test here, rather than returning null.
        throw new AssertionError("listede yok: " + ad);
    }

    /** The card of that subscriber. */
    static View kart(Activity liste, String ad) {
        // Unlike isAc, a missing name returns null instead of failing.
        for (View kart : kartlar(liste.findViewById(R.id.rvSuOkumaListesi)))
            if (((TextView) kart.findViewById(R.id.tv_AdSoyad)).getText().toString().equals(ad)) return kart;
        return null;
    }

    /**
     * The view with that id must be a TextView.
     */
    static String yazi(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** The screen (or a dialog's window) drawn after the cards' fade-in, as the user sees it, in target/ekran/. */
    static void ekran(View pencere, RecyclerView rv, String ad) throws Exception {
        // Clearing the cards' animations and the layout animation makes the shot show cards fully
        // drawn, not mid fade-in.
        for (int i = 0; i < rv.getChildCount(); i++) rv.getChildAt(i).clearAnimation();
        rv.setLayoutAnimation(null);
        // Width and height are raised to at least 1 because a bitmap cannot be created with a zero
        // size, for example for a window not yet laid out.
        Bitmap b = Bitmap.createBitmap(Math.max(1, pencere.getWidth()), Math.max(1, pencere.getHeight()), Bitmap.Config.ARGB_8888);
        pencere.draw(new Canvas(b));
        new File("target/ekran").mkdirs();
        // PNG is lossless, so the quality value of 100 does not change the output.
        try (FileOutputStream o = new FileOutputStream("target/ekran/" + ad + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void ekibinIsleriIndirilirSuzulurAranirSiralanir() throws Exception {
        Activity liste = listeAc(u);
        // the team's open jobs only: not the pool's, another team's or one closed before today
        assertEquals(Arrays.asList("Hasan Çelik", "Zeynep Arslan", "Mehmet Öztürk"), adlar(liste));
        ekran(liste.getWindow().getDecorView(), liste.findViewById(R.id.rvSuOkumaListesi), "yasaltakip_liste");
        // Before any close, the three open jobs count on btn_suListesiGonderilmeyenIsSayisi and
        // the other two counters read 0.
        assertEquals("3", yazi(liste, R.id.btn_suListesiGonderilmeyenIsSayisi));
        assertEquals("0", yazi(liste, R.id.btn_suListesiGonderilenIsSayisi));
        assertEquals("0", yazi(liste, R.id.btn_suListesiTumIsSayisi));
        assertEquals(View.VISIBLE, liste.findViewById(R.id.havuzButton).getVisibility());

        // The Tamamlanan filter is empty before any close, and Tümü brings back all three.
        Uygulama.tikla(liste, R.id.btn_suListesiTamamlanan);
        assertEquals(Arrays.asList(), adlar(liste));
        Uygulama.tikla(liste, R.id.btn_suListesiTumu);
        assertEquals(3, adlar(liste).size());

        // search by topic, then by registry no
        Uygulama.yaz(liste, R.id.et_suListesiArama, "kiracı");
        Uygulama.tikla(liste, R.id.btn_suListesiArama);
        assertEquals(Arrays.asList("Zeynep Arslan"), adlar(liste));
        Uygulama.yaz(liste, R.id.et_suListesiArama, "5003");
        Uygulama.tikla(liste, R.id.btn_suListesiArama);
        assertEquals(Arrays.asList("Hasan Çelik"), adlar(liste));
        // An empty search and the Yeni filter put the list back to its open jobs before the sort
        // checks.
        Uygulama.yaz(liste, R.id.et_suListesiArama, "");
        Uygulama.tikla(liste, R.id.btn_suListesiArama);
        Uygulama.tikla(liste, R.id.btn_suListesiYeni);

        // the sort modes of the dialog
        int[] dugmeler = {R.id.adsoyadagoresirala, R.id.adsoyadaterstengoresirala, R.id.adresegoresirala,
                R.id.adresegoreterstensirala, R.id.hizmetkonusunagore, R.id.tarihegoreonceeskiis, R.id.isemrinumarasinagore};
        // Row i holds the expected order after the sort button at dugmeler[i]; for example row 0
        // is name ascending and row 1 is its reverse.
        String[][] siralar = {{"Hasan Çelik", "Mehmet Öztürk", "Zeynep Arslan"}, {"Zeynep Arslan", "Mehmet Öztürk", "Hasan Çelik"},
                {"Hasan Çelik", "Zeynep Arslan", "Mehmet Öztürk"}, {"Mehmet Öztürk", "Zeynep Arslan", "Hasan Çelik"},
                {"Zeynep Arslan", "Hasan Çelik", "Mehmet Öztürk"}, {"Hasan Çelik", "Mehmet Öztürk", "Zeynep Arslan"},
                {"Hasan Çelik", "Zeynep Arslan", "Mehmet Öztürk"}};
        for (int i = 0; i < dugmeler.length; i++) {
            Uygulama.tikla(liste, R.id.yasalTakipListesiSiralama);
            Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(dugmeler[i]));
            assertEquals(Arrays.asList(siralar[i]), adlar(liste));
        }
        // a mode is kept for the next time the list opens
        Uygulama.tikla(liste, R.id.yasalTakipListesiSiralama);
        Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(R.id.adsoyadaterstengoresirala));
        // Yenile restarts the list activity; the reloaded list must still use the reverse-name
        // sort chosen just before.
        Uygulama.tikla(liste, R.id.btn_suListesiYenile);
        liste = listeYuklendi(Uygulama.sonraki(liste));
        assertEquals(Arrays.asList(siralar[1]), adlar(liste));

        // the collections page, and back to the list from it (tap twice)
        Uygulama.tikla(liste, R.id.suYasalTakipListesiTahsilat);
        // Peeks at the started intent without consuming it, so sonraki can still open that
        // activity.
        Intent tahsilat = shadowOf(liste).peekNextStartedActivity();
        assertEquals(MaskiTahsilat.class.getName(), tahsilat.getComponent().getClassName());
        Activity web = Uygulama.sonraki(liste);
        // The first back press only shows the warning toast; the second leaves the page and starts
        // the list again.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Kapatmak İçin Bir Kez Daha Tıklayınız", ShadowToast.getTextOfLatestToast());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(Uygulama.sonraki(web) instanceof SuYasalTakipListesi);
    }

    /** The pool filter dialog: dates from 1 Jan 2025 to today, the pool state it offers (Yeni İş); the result dialog. */
    private static Dialog havuzFiltrele() {
        // The latest dialog is the filter dialog the pool button opened.
        Dialog filtre = ShadowDialog.getLatestDialog();
        ((DatePicker) filtre.findViewById(R.id.et_BaslangicTarihi)).updateDate(2025, 0, 1);
        LocalDate bugun = LocalDate.now();
        ((DatePicker) filtre.findViewById(R.id.et_BitisTarihi)).updateDate(bugun.getYear(), bugun.getMonthValue() - 1, bugun.getDayOfMonth());
        // Filtering opens a result dialog, which becomes the latest dialog and is returned.
        Uygulama.tikla(filtre.findViewById(R.id.btnSayacFiltrele));
        return ShadowDialog.getLatestDialog();
    }

    /** The pool card whose job no reads so. */
    private static View havuzKarti(Dialog sonuc, String isNo) {
        // Finds the pool card by the exact text of its job number, such as "2025 - 17".
        for (View kart : kartlar(sonuc.findViewById(R.id.rvSuSayacHavuzListesi)))
            if (((TextView) kart.findViewById(R.id.tv_isNo)).getText().toString().equals(isNo)) return kart;
        // A job number not in the result fails the test here.
        throw new AssertionError("havuzda yok: " + isNo);
    }

    /** The pool card's action dialog. */
    private static Dialog havuzIsi(Dialog sonuc, String isNo) {
        // The card's btnSayacGonder opens the action dialog, returned as the latest dialog.
        Uygulama.tikla(havuzKarti(sonuc, isNo).findViewById(R.id.btnSayacGonder));
        return ShadowDialog.getLatestDialog();
    }

    /** Whether any dialog shown so far said this. */
    private static boolean dendi(String mesaj) {
        // Scans every dialog shown so far, so a message is found even if later dialogs covered it;
        // dialogs without a standard message view are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(android.R.id.message);
            if (t != null && t.getText().toString().equals(mesaj)) return true;
        }
        return false;
    }

    @Test
    public void havuzIsleriEkibeAktarilirEkiptenAlinirCagriMerkeziIsiAboneVeHizmetIster() throws Exception {
        Activity liste = listeAc(u);
        Uygulama.tikla(liste, R.id.havuzButton);
        Dialog sonuc = havuzFiltrele();
        // Gives the result list 100 ms to lay out its cards before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("Fatma Şahin", "Ali Kurt"), adlar((RecyclerView) sonuc.findViewById(R.id.rvSuSayacHavuzListesi)));
        ekran(sonuc.getWindow().getDecorView(), sonuc.findViewById(R.id.rvSuSayacHavuzListesi), "yasaltakip_havuz");

        // a call-centre job: subscriber no, then an open/close service (81/82/83 only) and a team
        View crm = havuzKarti(sonuc, "2025 - 17");
        Dialog islem = havuzIsi(sonuc, "2025 - 17");
        Spinner tur = islem.findViewById(R.id.sp_suSayacHizmetTuru);
        assertEquals(4, tur.getCount()); // "Seçiniz", 81, 82, 83: not 80
        Uygulama.tikla(islem.findViewById(R.id.btnSayacIsEkibeAktar));
        // The transfer first requires a subscriber no and reports its absence.
        assertEquals("Abone No Boş Geçilemez", Uygulama.mesaj());
        ((TextView) crm.findViewById(R.id.tv_aboneNo)).setText("100999");
        Uygulama.tikla(islem.findViewById(R.id.btnSayacIsEkibeAktar));
        assertEquals("Hizmet Türü Konusu Boş Geçilemez", Uygulama.mesaj());
        // Index 2 is service 82: index 0 is "Seçiniz" and index 1 is 81.
        tur.setSelection(2);
        // Lets the spinner's selection callback run before the next tap.
        Uygulama.bekle();
        Uygulama.tikla(islem.findViewById(R.id.btnSayacIsEkibeAktar));
        // Unknown subscriber 100999 is refused, and the server job keeps EkipId 0.
        assertTrue(dendi("Abone Bulunamadı"));
        assertEquals(0, u.sunucu.bul("yasalTakipIs", "Id", 5).get("EkipId").getAsLong());

        // After the refusal the result dialog and its card are fetched again from the latest
        // dialog before retrying.
        sonuc = ShadowDialog.getLatestDialog();
        crm = havuzKarti(sonuc, "2025 - 17");
        islem = havuzIsi(sonuc, "2025 - 17");
        ((TextView) crm.findViewById(R.id.tv_aboneNo)).setText("100305");
        ((Spinner) islem.findViewById(R.id.sp_suSayacHizmetTuru)).setSelection(2);
        Uygulama.bekle();
        ((Spinner) islem.findViewById(R.id.sp_suSayacHizmetKonu)).setSelection(1);
        Uygulama.bekle();
        Uygulama.tikla(islem.findViewById(R.id.btnSayacIsEkibeAktar));
        JsonObject is5 = u.sunucu.bul("yasalTakipIs", "Id", 5);
        // After a valid transfer the server job has team 201, pool state 2, the typed subscriber
        // no, service 82 and topic 822.
        assertEquals("201 2 100305 82 822", is5.get("EkipId") + " " + is5.get("HavuzDurum") + " " + is5.get("AboneNo") + " "
                + is5.get("HizmetTuruId") + " " + is5.get("HizmetKonuId"));

        // the other job goes to the team it carries; the refreshed result has no new job left
        sonuc = ShadowDialog.getLatestDialog();
        // The refreshed result now holds only Fatma Şahin's job.
        assertEquals(Arrays.asList("Fatma Şahin"), adlar((RecyclerView) sonuc.findViewById(R.id.rvSuSayacHavuzListesi)));
        // Job "2025 - 16" needs no input and goes to the team it already carries.
        Uygulama.tikla(havuzIsi(sonuc, "2025 - 16").findViewById(R.id.btnSayacIsEkibeAktar));
        // Once both jobs are gone, the refreshed search reports an empty pool.
        assertTrue(dendi("Girilen Kriterlerde Havuzda Kayıt Bulunamadı."));

        // another team's job taken back to the pool
        Dialog filtre = null;
        // The filter dialog is the last shown dialog that has btnSayacFiltrele.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.btnSayacFiltrele) != null) filtre = d;
        ((Spinner) filtre.findViewById(R.id.sp_HavuzDurumu)).setSelection(2); // Ekibe Atandı
        Uygulama.bekle();
        Uygulama.tikla(filtre.findViewById(R.id.btnSayacFiltrele));
        sonuc = ShadowDialog.getLatestDialog();
        Uygulama.tikla(havuzIsi(sonuc, "2025 - 12").findViewById(R.id.btnSayacIsEkiptenAl));
        // Taking job 6 back sets its EkipId to 0 and its HavuzDurum to 1.
        assertEquals("0 1", u.sunucu.bul("yasalTakipIs", "Id", 6).get("EkipId") + " " + u.sunucu.bul("yasalTakipIs", "Id", 6).get("HavuzDurum"));

        // closing the pool refreshes the list: the two jobs given to the team are on it
        Uygulama.tikla(filtre.findViewById(R.id.btnSayacKapat));
        // Closing the pool restarts the list, which downloads again.
        liste = listeYuklendi(Uygulama.sonraki(liste));
        // Five jobs means the three original ones plus the two just given to the team.
        assertEquals(5, adlar(liste).size());
        assertTrue(adlar(liste).contains("Zeynep Arslan") && adlar(liste).contains("Fatma Şahin"));
    }

    @Test
    public void havuzFiltresiGeriIleKapatilincaYeniFiltreEskiAdresleSuzmez() throws Exception {
        Activity liste = listeAc(u);
        Uygulama.tikla(liste, R.id.havuzButton);
        Dialog filtre = ShadowDialog.getLatestDialog();
        ((Spinner) filtre.findViewById(R.id.sp_AdresIlce)).setSelection(2); // BATTALGAZİ
        Uygulama.bekle();
        Dialog sonuc = havuzFiltrele();
        assertEquals(Arrays.asList("Fatma Şahin"), adlar((RecyclerView) sonuc.findViewById(R.id.rvSuSayacHavuzListesi)));
        // Both dialogs are closed with back, not with btnSayacKapat.
        sonuc.onBackPressed();
        filtre.onBackPressed();
        Uygulama.bekle();

        // the pool again, no address chosen: the whole pool
        Uygulama.tikla(liste, R.id.havuzButton);
        sonuc = havuzFiltrele();
        // A new filter dialog with no district chosen returns both pool jobs again.
        assertEquals(Arrays.asList("Fatma Şahin", "Ali Kurt"), adlar((RecyclerView) sonuc.findViewById(R.id.rvSuSayacHavuzListesi)));
    }
}
