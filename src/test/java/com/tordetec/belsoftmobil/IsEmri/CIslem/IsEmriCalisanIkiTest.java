/*
 * Robolectric tests drive the worker's work-order screens through the Uygulama harness, then check
 * both what the screens show and the records held by u.sunucu. The tests cover the excavation
 * permit screen (IsEmriAykome), merging jobs, the closed-job detail, creating a new order, and
 * handing a job to another team. Each test gets a fresh Uygulama in setUp, with the GlobalCL
 * button state reset and a fixed location. tearDown closes the harness. Navigation goes liste,
 * then kartBul or kartAc, then a cast of whatever Uygulama.sonraki returns, so a wrong screen
 * fails the cast. Records are read, and sometimes edited between taps, through kayit, to model
 * changes made elsewhere.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sunucu.IsEmriYollari;

/** J21-J25: excavation permit, merge, closed-job detail, new order and team transfer of the worker, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IsEmriCalisanIkiTest {

    /**
     * The harness for one test. It is built in setUp and closed in tearDown, and its sunucu field
     * holds the records every assertion reads or edits.
     */
    private Uygulama u;

    @Before
    public void setUp() throws Exception {
        u = new Uygulama();
        // These static fields outlive activities and tests in the same JVM. Without resetting
        // them, one test's list button state would leak into the next test's list screen.
        GlobalCL.isEmriButonDurum = 0;
        GlobalCL.isEmriButonBackDurum = 0;
        // A fixed position is set for every test here. The transfer test instead revokes the
        // location permission itself to get the zero-coordinate path.
        Uygulama.konum(38.3501, 38.3120);
    }

    @After
    public void tearDown() { u.kapat(); }

    /**
     * Logs in as the worker and idles the main looper for 3 s so the menu's delayed work has run.
     * It then taps the work-order card and casts the screen that opened to IsEmriListesi.
     */
    private IsEmriListesi liste() throws Exception {
        Menu menu = u.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Uygulama.tikla(menu, R.id.menu_CardIsEmri);
        return (IsEmriListesi) Uygulama.sonraki(menu);
    }

    private static void sekme(Activity a, int id) {
        // The list ignores taps that come too soon after the previous one, so one second is idled
        // before each tab tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Uygulama.tikla(a, id);
    }

    private static View kart(Activity a, int rv, int i) {
        RecyclerView r = a.findViewById(rv);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        // Scrolling first and letting bekle run the layout is what makes far items reachable.
        r.scrollToPosition(i);
        Uygulama.bekle();
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Searches only the tab currently shown. It compares each card's havuzDetayId text and
     * refetches the card after the scroll. An id that is not in the tab raises AssertionError
     * rather than returning null.
     */
    private static View kartBul(Activity l, long havuzDetayId) {
        RecyclerView r = l.findViewById(R.id.rvIsEmirleriListe);
        for (int i = 0; i < r.getAdapter().getItemCount(); i++)
            if (yazi(kart(l, R.id.rvIsEmirleriListe, i), R.id.tvIsEmriListeHavuzDetayId).equals("" + havuzDetayId)) return kart(l, R.id.rvIsEmirleriListe, i);
        throw new AssertionError(havuzDetayId + " listede yok");
    }

    private static Activity kartAc(Activity l, long havuzDetayId) throws Exception {
        // The tap goes to the card's cvIsEmriListe view. The caller casts the returned screen to
        // the class that job's state should open.
        Uygulama.tikla(kartBul(l, havuzDetayId).findViewById(R.id.cvIsEmriListe));
        return Uygulama.sonraki(l);
    }

    private static String yazi(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    private static String yazi(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private static void sec(Spinner s, String adi) {
        // Picks the first item whose toString matches. bekle lets the selection listener run, so
        // spinners that depend on this one have reloaded before the next call. A missing item
        // raises AssertionError.
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).toString().equals(adi)) { s.setSelection(i); Uygulama.bekle(); return; }
        throw new AssertionError(adi + " yok");
    }

    private static void sec(Activity a, int id, String adi) { sec((Spinner) a.findViewById(id), adi); }

    private static List<String> secenekler(Activity a, int id) {
        Spinner s = a.findViewById(id);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < s.getCount(); i++) l.add(s.getItemAtPosition(i).toString());
        return l;
    }

    /** The message of the last alert shown (progress dialogs left out). */
    private static String uyari() {
        // Earlier dialogs stay in this list. An action that shows no alert therefore leaves the
        // previous alert's message as the result, and "" comes back only if no alert was ever
        // shown.
        List<Dialog> l = ShadowDialog.getShownDialogs();
        for (int i = l.size() - 1; i >= 0; i--) {
            if (l.get(i) instanceof ProgressDialog || !(l.get(i) instanceof AlertDialog)) continue;
            TextView t = l.get(i).findViewById(android.R.id.message);
            if (t != null) return t.getText().toString();
        }
        return "";
    }

    private static Bitmap foto() {
        // A 40×30 bitmap in one solid colour, delivered to the screen as the camera result's
        // "data" extra.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(60, 120, 200));
        return b;
    }

    /**
     * Returns the first record of the given type whose field equals the value. Tests call
     * addProperty on the result to change the server's record between two taps.
     */
    private JsonObject kayit(String tur, String alan, Object deger) { return u.sunucu.bul(tur, alan, deger); }

    /** A surface row: its type, width, length and depth, then the add button. */
    private static void kaplama(Activity a, String tur, String en, String boy, String derinlik) {
        sec(a, R.id.sp_isEmriAykomeKaplamaTuru, tur);
        Uygulama.yaz(a, R.id.et_KaplamaEn, en);
        Uygulama.yaz(a, R.id.et_KaplamaBoy, boy);
        Uygulama.yaz(a, R.id.et_KaplamaDerinlik, derinlik);
        // The add button checks the row. A second row of a surface type already added is refused
        // with a toast and not added.
        Uygulama.tikla(a, R.id.btn_isEmriAykomeKaplama);
    }

    private static IsEmriAykome ruhsatAc(long havuzId, long havuzDetayId) {
        // Opens the permit screen straight from an intent, skipping the list. Both ids are passed
        // as strings, and the address is empty.
        return Uygulama.ac(IsEmriAykome.class, new Intent().putExtra("havuzid", "" + havuzId).putExtra("havuzdetayid", "" + havuzDetayId).putExtra("acikadres", ""));
    }

    /** Door no, traffic state and excavation type: what Kaydet asks for beside the surfaces. */
    private static void ruhsatDoldur(Activity a) {
        Uygulama.yaz(a, R.id.et_isEmriAykomeKapiNo, "5");
        sec(a, R.id.sp_isEmriAykomeTrafikDurumu, "Tek Şerit Açık");
        sec(a, R.id.sp_isEmriAykomeKaziTipi, "Abone Bağlantı Kazısı");
    }

    /** The RecyclerView under a view (the transfer dialog builds its list in code). */
    private static RecyclerView listeBul(View v) {
        // Depth-first search that returns the first RecyclerView met, or null if the tree has
        // none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = listeBul(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /**
     * Reads the job's IemrEkipDurumId straight from the server record, not from any screen.
     */
    private long durum(long havuzDetayId) { return kayit("havuzDetay", "Id", havuzDetayId).get("IemrEkipDurumId").getAsLong(); }

    @Test
    public void kaziRuhsatiAlinirGuncellenirBaslarVeBiter() throws Exception {
        IsEmriListesi l = liste();
        // The permit URL is built from the running server's address, which is what lets permit
        // calls reach u.sunucu.
        assertEquals("http://" + u.sunucu.adres() + "/api/Aykome/", GlobalCL.aykomeUrl); // the settings' server, not the fixed address
        sekme(l, R.id.btn_isemriintikal);
        // Job 5004 is in the en route tab, so its card opens IsEmriIntikal.
        IsEmriIntikal in = (IsEmriIntikal) kartAc(l, 5004);
        Uygulama.onayla(true);
        Uygulama.tikla(in, R.id.isemriIntikal_btnIseBasla);
        IsEmriIseBasla ib = (IsEmriIseBasla) Uygulama.sonraki(in);
        assertNull(ib.findViewById(R.id.isEmriKaziEnLabel)); // the topic needs a permit: none yet, its views removed
        Uygulama.onayla(true);
        Uygulama.tikla(ib, R.id.btn_kaziruhsatial);
        IsEmriAykome ay = (IsEmriAykome) Uygulama.sonraki(ib);
        assertEquals("İNÖNÜ MAH. GÜL SOK. NO:3 D:1 YEŞİLYURT", yazi(ay, R.id.tv_IsEmriAykomeAdresBilgisi));
        assertEquals(asList("Trafik Durumu Seçiniz", "Trafiğe Kapalı", "Tek Şerit Açık", "Trafiğe Açık"), secenekler(ay, R.id.sp_isEmriAykomeTrafikDurumu));
        // Saving with nothing filled stops at the first missing field, the door number.
        Uygulama.tikla(ay, R.id.btn_isEmriAykomeKayit);
        assertEquals("Kapı No Giriniz", uyari());
        kaplama(ay, "Asfalt", "1.5", "2", "1.2");
        kaplama(ay, "Asfalt", "1", "1", "1");
        // The repeated asphalt row is refused, so only the first asphalt row and the paving row go
        // on to the save.
        assertEquals("Kaplama Türü 1 Kez Girilir", ShadowToast.getTextOfLatestToast());
        kaplama(ay, "Parke Taşı", "0.8", "1", "0.5");
        ruhsatDoldur(ay);
        Uygulama.yaz(ay, R.id.et_isEmriAykomeAciklama, "Bağlantı hattı kazısı");
        Uygulama.tikla(ay, R.id.btn_isEmriAykomeFotografEkle);
        Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(R.id.isemri_btn_isebaslamakameraac));
        // The photo dialog's camera button starts an activity for result. The test answers that
        // request itself with the bitmap.
        Intent kamera = shadowOf(ay).getNextStartedActivityForResult().intent;
        shadowOf(ay).receiveResult(kamera, Activity.RESULT_OK, new Intent().putExtra("data", foto()));
        Uygulama.bekle();
        Uygulama.ekranKaydet(ay, "J21_is_emri_aykome");
        Uygulama.tikla(ay, R.id.btn_isEmriAykomeKayit);

        // AYKOME gave permit 7141 and started it; the backend keeps what the team entered
        JsonObject ruhsat = kayit("aykomeRuhsat", "Id", 7141);
        assertEquals(126008, ruhsat.get("StatusId").getAsLong());
        assertEquals("112", ruhsat.get("CsbmId").getAsString()); // the job's street
        // Asphalt was added first and paving second, so PermitArea holds ground types 21 then 22,
        // and the refused duplicate is absent.
        assertEquals(21, ruhsat.getAsJsonArray("PermitArea").get(0).getAsJsonObject().get("GroundTypeId").getAsLong());
        assertEquals(22, ruhsat.getAsJsonArray("PermitArea").get(1).getAsJsonObject().get("GroundTypeId").getAsLong());
        JsonObject kayit = kayit("aykomeKayit", "HavuzId", 1004);
        // The record's CsbmId carries the door number 5, while the permit's CsbmId carries the
        // street 112.
        assertEquals("7141 5 Abone Bağlantı Kazısı", kayit.get("Id").getAsString() + " " + kayit.get("CsbmId").getAsString() + " " + kayit.get("KaziTipiAdi").getAsString());
        ib = (IsEmriIseBasla) Uygulama.sonraki(ay);
        assertEquals("Ruhsat No : 7141", yazi(ib, R.id.isEmriKaziEnLabel));
        assertEquals("Kapı No : 5", yazi(ib, R.id.et_isEmriAykomeKapiNo));
        // The start screen lists the two accepted surfaces.
        assertEquals(2, ((RecyclerView) ib.findViewById(R.id.rvIsEmirleriAykomeListe)).getAdapter().getItemCount());
        View bolum = ib.findViewById(R.id.isEmriIseBaslaKaziRuhsati);
        // Asking the parent to focus the permit section scrolls it into view before the
        // screenshot.
        bolum.getParent().requestChildFocus(bolum, bolum);
        Uygulama.ekranKaydet(ib, "J21_ise_basla_kazi_ruhsati"); // the first frame starts the cards' fade-in
        RecyclerView kaplamalar = ib.findViewById(R.id.rvIsEmirleriAykomeListe);
        // Clearing the card animations and saving again makes the second PNG show the cards at
        // their final state.
        for (int i = 0; i < kaplamalar.getChildCount(); i++) kaplamalar.getChildAt(i).clearAnimation();
        Uygulama.ekranKaydet(ib, "J21_ise_basla_kazi_ruhsati");

        // opened again: the permit's values, one more surface, the same permit updated; the photo kept
        Uygulama.onayla(true);
        Uygulama.tikla(ib, R.id.btn_kaziruhsatial);
        ay = (IsEmriAykome) Uygulama.sonraki(ib);
        // Reopening fills the door number and excavation type from the saved permit.
        assertEquals("5 Abone Bağlantı Kazısı", yazi(ay, R.id.et_isEmriAykomeKapiNo) + " " + ((Spinner) ay.findViewById(R.id.sp_isEmriAykomeKaziTipi)).getSelectedItem());
        kaplama(ay, "Beton", "1", "1", "0.3");
        Uygulama.yaz(ay, R.id.et_isEmriAykomeKapiNo, "5A");
        Uygulama.arkayaGiderDoner(ay); // as the camera would: the edits stay
        Uygulama.tikla(ay, R.id.btn_isEmriAykomeKayit);
        // Two permits in total, 7140 from the data set and 7141, so the second save updated 7141
        // instead of taking a new permit.
        assertEquals(2, u.sunucu.liste("aykomeRuhsat").size());
        assertEquals(3, kayit("aykomeRuhsat", "Id", 7141).getAsJsonArray("PermitArea").size());
        assertEquals("5A", kayit("aykomeKayit", "HavuzId", 1004).get("CsbmId").getAsString());
        // The photo sent on the first save is still on the record after the second save, shown as
        // a string longer than 100 characters.
        assertTrue(kayit("aykomeKayit", "HavuzId", 1004).get("AykomeEkipResim").getAsString().length() > 100);

        ib = (IsEmriIseBasla) Uygulama.sonraki(ay);
        Uygulama.tikla(ib, R.id.btn_aykomeKaziBitir);
        assertEquals("Kazı Başarıyla Bitirildi", uyari());
        // Finishing moves the permit's StatusId from 126008 to 126005.
        assertEquals(126005, kayit("aykomeRuhsat", "Id", 7141).get("StatusId").getAsLong());
    }

    @Test
    public void bitmisKaziRuhsatiDegismezYenidenBaslamaz() throws Exception {
        // Only a login is needed here. Both screens are opened straight from intents.
        u.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        // the closed job 1007 holds the finished permit 7140
        IsEmriAykome ay = ruhsatAc(1007, 5007);
        assertEquals("12 Tek Şerit Açık", yazi(ay, R.id.et_isEmriAykomeKapiNo) + " " + ((Spinner) ay.findViewById(R.id.sp_isEmriAykomeTrafikDurumu)).getSelectedItem());
        assertEquals(1, ((RecyclerView) ay.findViewById(R.id.rvIsEmirleriAykomeListe)).getAdapter().getItemCount());
        Uygulama.tikla(ay, R.id.btn_isEmriAykomeKayit);
        // The refused save leaves permit 7140 with its single surface.
        assertEquals("Bitirilmiş Kazı Ruhsatı Değiştirilemez", uyari());
        assertEquals(1, kayit("aykomeRuhsat", "Id", 7140).getAsJsonArray("PermitArea").size());

        IsEmriIseBasla ib = Uygulama.ac(IsEmriIseBasla.class, new Intent().putExtra("id", "5007"));
        assertEquals("Ruhsat No : 7140", yazi(ib, R.id.isEmriKaziEnLabel));
        Uygulama.tikla(ib, R.id.btn_aykomeKaziBaslat);
        // Starting a permit that already holds 126005 leaves it at 126005.
        assertEquals(126005, kayit("aykomeRuhsat", "Id", 7140).get("StatusId").getAsLong());
        Uygulama.tikla(ib, R.id.btn_aykomeKaziBitir); // AYKOME answers "error": Kazı Bitirilmiş
        assertNotEquals("Kazı Başarıyla Bitirildi", uyari());
    }

    @Test
    public void sunucuyaUlasilamayincaKaziBaslatVeBitirUyarir() throws Exception {
        u.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        IsEmriIseBasla ib = Uygulama.ac(IsEmriIseBasla.class, new Intent().putExtra("id", "5007"));
        // With the server stopped, both permit buttons must fall back to the connection alert.
        u.sunucu.durdur();
        Uygulama.tikla(ib, R.id.btn_aykomeKaziBaslat);
        assertTrue(uyari().startsWith("Sistem Makinasına Ulaşılamıyor"));
        Uygulama.tikla(ib, R.id.btn_aykomeKaziBitir);
        assertTrue(uyari().startsWith("Sistem Makinasına Ulaşılamıyor"));
    }

    @Test
    public void virgulluOlcuyleFotografsizAlinanRuhsataSonraFotografEklenir() throws Exception {
        u.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        IsEmriAykome ay = ruhsatAc(1004, 5004);
        kaplama(ay, "Asfalt", "1,5", "2", "0,5"); // the decimal comma of a Turkish keyboard
        ruhsatDoldur(ay);
        Uygulama.tikla(ay, R.id.btn_isEmriAykomeKayit);
        // The comma entry reaches the server as 1.5, a number rather than text.
        assertEquals(1.5, kayit("aykomeRuhsat", "Id", 7141).getAsJsonArray("PermitArea").get(0).getAsJsonObject().get("Width").getAsDouble(), 0);
        ay = ruhsatAc(1004, 5004);
        // The photo button is still enabled for a permit saved without a photo, so one can be
        // added later.
        assertTrue(ay.findViewById(R.id.btn_isEmriAykomeFotografEkle).isEnabled());
    }

    @Test
    public void ruhsatKaydiGeriCevrilinceUyarirTekrarKaydetIkinciRuhsatAlmaz() throws Exception {
        u.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        IsEmriAykome ay = ruhsatAc(1004, 5004);
        kaplama(ay, "Asfalt", "1.5", "2", "1.2");
        ruhsatDoldur(ay);
        kayit("havuzDetay", "Id", 5004).addProperty("GtntEkipId", 102); // handed to another team meanwhile
        Uygulama.tikla(ay, R.id.btn_isEmriAykomeKayit);
        assertEquals("İş Emri Ekibinize Ait Değil", uyari());
        // The refused save opens no next screen.
        assertNull(shadowOf(ay).getNextStartedActivity());
        Uygulama.tikla(ay, R.id.btn_isEmriAykomeKayit);
        // The refused save and the retry together leave one permit for this job beside 7140.
        assertEquals(2, u.sunucu.liste("aykomeRuhsat").size()); // 7140 and this job's one permit
    }

    @Test
    public void caddesiBilinmeyenIsinRuhsatiOncekiIsinCaddesineAlinmaz() throws Exception {
        u.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        // Opening job 1004 first gives the screen a known street. The next job must not inherit
        // it.
        ruhsatAc(1004, 5004); // street 112
        kayit("havuz", "Id", 1001).addProperty("NumCsbmId", 0);
        IsEmriAykome ay = ruhsatAc(1001, 5001);
        kaplama(ay, "Asfalt", "1.5", "2", "1.2");
        ruhsatDoldur(ay);
        Uygulama.tikla(ay, R.id.btn_isEmriAykomeKayit);
        assertEquals("Cadde/Sokak Bulunamadı", uyari());
        // Only 7140 remains, so no permit was taken under the earlier job's street.
        assertEquals(1, u.sunucu.liste("aykomeRuhsat").size());
    }

    @Test
    public void ayniBinadakiIsBirlestirilirBaskasininkiBirlestirilmez() throws Exception {
        IsEmriListesi l = liste();
        IsEmriDetay d = (IsEmriDetay) kartAc(l, 5001);
        Uygulama.tikla(d, R.id.isemridetay_btnisbirlestir);
        IsEmriIsBirlestir b = (IsEmriIsBirlestir) Uygulama.sonraki(d);
        // the team's open jobs in the building of 1001: 1002 (1009 there is team 102's)
        assertEquals(1, ((RecyclerView) b.findViewById(R.id.rvIsEmirleriIsBirlestir)).getAdapter().getItemCount());
        assertEquals("İş Emri No : 1002 Çağrı No : 7002", yazi(kart(b, R.id.rvIsEmirleriIsBirlestir, 0), R.id.tvIsEmriListeIsEmriNo));
        Uygulama.ekranKaydet(b, "J22_is_birlestir");
        // The candidate list stays on screen, but the server record no longer belongs to this team
        // when the card is tapped.
        kayit("havuzDetay", "Id", 5002).addProperty("GtntEkipId", 102); // meanwhile the foreman gave 1002 to another team
        Uygulama.tikla(kart(b, R.id.rvIsEmirleriIsBirlestir, 0).findViewById(R.id.cvIsEmriListe));
        assertEquals("İş Emri 1002 Bu İşle Birleştirilemez", uyari());
        // After the refusal, 1002's BirlestirilenHavuzId is still 0.
        assertEquals(0, kayit("havuz", "Id", 1002).get("BirlestirilenHavuzId").getAsLong());

        kayit("havuzDetay", "Id", 5002).addProperty("GtntEkipId", 101);
        Uygulama.tikla(kart(b, R.id.rvIsEmirleriIsBirlestir, 0).findViewById(R.id.cvIsEmriListe));
        // Once the job is handed back, the merge records 1001 as 1002's target and sets 5002's
        // status to 4.
        assertEquals(1001, kayit("havuz", "Id", 1002).get("BirlestirilenHavuzId").getAsLong());
        assertEquals(4, durum(5002));
        l = (IsEmriListesi) Uygulama.sonraki(b);
        // The new-jobs counter drops to 2 because the merged job left the new tab.
        assertEquals("2", yazi(l, R.id.kayitsayisi_yeniis));
    }

    @Test
    public void sonuclananIsCagriKayitEkipVeFormDegerleriyleGorunur() throws Exception {
        IsEmriListesi l = liste();
        sekme(l, R.id.btn_isemrisonuclanan);
        IsEmriSonuclananDetay s = (IsEmriSonuclananDetay) kartAc(l, 5007);
        // The part of today's date from index 6 on prefixes both the CRM number and the job number
        // shown.
        String yil = IsEmriYollari.bugun(0).substring(6);
        assertEquals(yil + "-7007 Fatma Koç", yazi(s, R.id.isEmriDetayCrm) + " " + yazi(s, R.id.isEmriDetayKullaniciAdi));
        assertEquals(yil + "-1007 Çağrı Merkezi", yazi(s, R.id.isEmriDetayIsEmri) + " " + yazi(s, R.id.isEmriDetayBirimAdi));
        assertEquals("Su Arıza Birimi -->Arıza Ekibi 1", yazi(s, R.id.isEmriDetayEkipAdi));
        assertEquals("Arıza Ekibi 1-İşKapatıldı\n", yazi(s, R.id.isEmriDetayEkipDurumu));
        ViewGroup degerler = s.findViewById(R.id.isEmriDetayLinearLayoutBitenIsDetayi);
        assertEquals(10, degerler.getChildCount()); // five values, each under a line
        // Child 1 is the first value row, and its first child holds the column title.
        assertEquals("Arıza Nedeni", ((TextView) ((ViewGroup) degerler.getChildAt(1)).getChildAt(0)).getText().toString());
        // Child 7 is the fourth value row, and its second child is an ImageView, not a text.
        assertTrue(((ViewGroup) degerler.getChildAt(7)).getChildAt(1) instanceof android.widget.ImageView); // the photo
        Uygulama.ekranKaydet(s, "J23_sonuclanan_detay");
        Uygulama.tikla(s, R.id.isEmriDetaybackbutton);
        // The back button starts the list screen.
        assertEquals(IsEmriListesi.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void yeniIsAdresZinciriylePersonelinEkibineKaydedilir() throws Exception {
        IsEmriListesi l = liste();
        Uygulama.tikla(l, R.id.btn_isEmriEkle);
        IsEmriYeniIs y = (IsEmriYeniIs) Uygulama.sonraki(l);
        assertEquals(asList("Arıza", "Kanal", "Bakım Onarım"), secenekler(y, R.id.isEmriYeniIsHizmetTuru));
        assertEquals(asList("Ana Boru Patlağı", "Vana Arızası", "Abone Bağlantı Arızası"), secenekler(y, R.id.isEmriYeniIsHizmetKonu));
        // This topic makes the address required down to the unit, so saving checks each address
        // level in turn.
        sec(y, R.id.isEmriYeniIsHizmetKonu, "Abone Bağlantı Arızası"); // needs the address down to the unit
        sec(y, R.id.isEmriYeniIsIlce, "YEŞİLYURT");
        Uygulama.tikla(y, R.id.isemriyeniis_btnKaydet);
        // With only the district picked, saving stops at the neighbourhood.
        assertEquals("Lütfen Mahalle Seçiniz", uyari());
        sec(y, R.id.isEmriYeniIsMahalle, "İNÖNÜ MAH.");
        assertEquals(asList("Csbm Seçiniz", "ATATÜRK CAD.", "GÜL SOK."), secenekler(y, R.id.isEmriYeniIsCsbm).subList(0, 3));
        sec(y, R.id.isEmriYeniIsCsbm, "ATATÜRK CAD.");
        sec(y, R.id.isEmriYeniIsBina, "NO:12");
        // Changing the street reloads the building spinner even when the selected index does not
        // change.
        sec(y, R.id.isEmriYeniIsCsbm, "GÜL SOK."); // the same position as NO:12: its buildings still load
        assertEquals(asList("Bina Seçiniz", "NO:3"), secenekler(y, R.id.isEmriYeniIsBina).subList(0, 2));
        sec(y, R.id.isEmriYeniIsCsbm, "ATATÜRK CAD.");
        sec(y, R.id.isEmriYeniIsBina, "NO:5");
        sec(y, R.id.isEmriYeniIsBagimsizBol, "D:2");
        Uygulama.yaz(y, R.id.isEmriYeniIsAdresTarifi, "Bahçe kapısı");
        Uygulama.yaz(y, R.id.isEmriYeniIsAciklama, "Abone vanası kırık");
        Uygulama.ekranKaydet(y, "J24_yeni_is");
        Uygulama.tikla(y, R.id.isemriyeniis_btnKaydet);

        JsonObject h = kayit("havuz", "Id", 1017);
        // AcikAdres is joined from the chosen neighbourhood, street, building, unit and district,
        // and the topic id saved is 2103.
        assertEquals("İNÖNÜ MAH. ATATÜRK CAD. NO:5 D:2 YEŞİLYURT Abone vanası kırık 2103",
                h.get("AcikAdres").getAsString() + " " + h.get("Bilgi").getAsString() + " " + h.get("IemrHizmetKonusuId").getAsString());
        l = (IsEmriListesi) Uygulama.sonraki(y);
        // The new order lands in this team's new tab, raising its counter to 4.
        assertEquals("4", yazi(l, R.id.kayitsayisi_yeniis));
        assertEquals("İNÖNÜ MAH. ATATÜRK CAD. NO:5 D:2 YEŞİLYURT", yazi(kartBul(l, 5016), R.id.tvIsEmriListeAdres));

        // a second order needs only the neighbourhood: it is saved with the address its screen shows, not the first one's
        Uygulama.tikla(l, R.id.btn_isEmriEkle);
        y = (IsEmriYeniIs) Uygulama.sonraki(l);
        sec(y, R.id.isEmriYeniIsHizmetKonu, "Vana Arızası");
        sec(y, R.id.isEmriYeniIsIlce, "YEŞİLYURT");
        sec(y, R.id.isEmriYeniIsMahalle, "İNÖNÜ MAH.");
        Uygulama.tikla(y, R.id.isemriyeniis_btnKaydet);
        h = kayit("havuz", "Id", 1018);
        // The street, building and unit ids of the second order are all 0, not the values left
        // over from the first order.
        assertEquals("0 0 0", h.get("NumCsbmId") + " " + h.get("NumBinaId") + " " + h.get("NumBagimsizBolumId"));
    }

    @Test
    public void konumYokkenTransferHareketiSifirKoordinatlaYazilir() throws Exception {
        IsEmriListesi l = liste();
        // The permission is revoked after login, so the next location read yields zero
        // coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        IsEmriDetay d = (IsEmriDetay) kartAc(l, 5003);
        transfer(d, R.id.isemridetay_btnisiekibetrasfer);
        JsonObject h = (JsonObject) u.sunucu.liste("havuzDetayHareket").get(u.sunucu.liste("havuzDetayHareket").size() - 1);
        // KoordinatX is stored as a JSON string, so the primitive prints with quotes. The new row
        // carries status 8.
        assertEquals("5003 8 \"0.0\"", h.get("HavuzDetayId") + " " + h.get("IemrEkipDurumId") + " " + h.get("KoordinatX"));
        assertEquals(IsEmriListesi.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    /** The transfer button of a screen: the teams the dialog lists; tapping the first hands the job over. */
    private static List<String> transfer(Activity a, int dugme) {
        Uygulama.tikla(a, dugme);
        // The dialog builds its list in code without an id, so the list is found by walking the
        // dialog's decor view.
        RecyclerView r = listeBul(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        List<String> ekipler = new ArrayList<>();
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) {
            // Every item must already be bound, because a null holder here would throw.
            View ekip = r.findViewHolderForAdapterPosition(i).itemView;
            ekipler.add(yazi(ekip, R.id.tvIsEmriEkipTransferEkipAdi) + " " + yazi(ekip, R.id.tvIsEmriEkipTransferAdSoyad));
        }
        // Only the first team listed is picked. The returned names let callers check which teams
        // were offered.
        Uygulama.tikla(r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvIsEmriEkipTransfer));
        return ekipler;
    }

    private String yeniEkip(long havuzId) {
        JsonObject y = null;
        for (JsonElement e : u.sunucu.liste("havuzDetay"))
            if (e.getAsJsonObject().get("IemrHavuzId").getAsLong() == havuzId) y = e.getAsJsonObject();
        return y.get("GtntEkipId") + " " + y.get("EkipCavusId") + " " + y.get("IemrEkipDurumId") + " " + y.get("CrmAciliyetDurumId");
    }

    @Test
    public void isDetaydanVeIntikaldenBaskaEkibeTransferEdilir() throws Exception {
        IsEmriListesi l = liste();
        IsEmriDetay d = (IsEmriDetay) kartAc(l, 5003); // a stopped job
        Uygulama.ekranKaydet(d, "J25_detay_ekibe_transfer");
        // Only one team is offered, the unit's other team, and not the worker's own.
        assertEquals(asList("Arıza Ekibi 2 Veli Kaya"), transfer(d, R.id.isemridetay_btnisiekibetrasfer)); // the unit's other team
        // The old row is set to 6, and yeniEkip reads the new row.
        assertEquals(6, durum(5003));
        // The new row gets team 102, foreman 2, status 1, and the urgency copied from job 1003
        // (3).
        assertEquals("102 2 1 3", yeniEkip(1003)); // the team picked, its foreman, new, the job's urgency
        assertEquals(IsEmriListesi.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        // en route from the detail (which sends the en route screen no isEmriClass): the job handed over is 1001
        d = (IsEmriDetay) kartAc(l, 5001);
        Uygulama.onayla(true);
        Uygulama.tikla(d, R.id.isemridetay_btniseIntikalEt);
        IsEmriIntikal in = (IsEmriIntikal) Uygulama.sonraki(d);
        transfer(in, R.id.isemriIntikal_btnTransferEt);
        assertEquals(6, durum(5001));
        // The same transfer from the en route screen acts on 1001, with 1001's urgency 4.
        assertEquals("102 2 1 4", yeniEkip(1001));
        JsonObject h = (JsonObject) u.sunucu.liste("havuzDetayHareket").get(u.sunucu.liste("havuzDetayHareket").size() - 1);
        // The movement log's last entry is status 8 for the old row 5001.
        assertEquals("5001 8", h.get("HavuzDetayId") + " " + h.get("IemrEkipDurumId"));
    }
}
