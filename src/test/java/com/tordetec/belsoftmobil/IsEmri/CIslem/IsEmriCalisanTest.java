/*
 * Robolectric tests drive the worker's work-order flow through the Uygulama harness and the
 * records in u.sunucu. The flow covers the list tabs and counters, search and the long-press menu,
 * the detail with return and en route, the en route screen, and the start-of-work form with
 * drafts, stock, calling a team, changing the service and closing by SMS. Each test gets a fresh
 * Uygulama in setUp, with the location permission revoked and the GlobalCL button state reset, and
 * tearDown closes it. A test reaches a screen through liste or iseBasla and kartAc. It changes
 * server records between taps through detay to model other devices, then asserts on
 * IemrEkipDurumId, the movement log and the counters.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import static org.junit.Assert.assertEquals;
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
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.Animation.MyBounceInterpolator;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaVerileriKayit;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriDevamDetayOkuCL;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.lang.reflect.Field;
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
import org.robolectric.shadows.ShadowToast;

import sunucu.IsEmriYollari;

/** J17-J20: the worker's work-order list, detail, en route and start-of-work screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IsEmriCalisanTest {

    /**
     * The harness for one test. Its sunucu field holds the records the tests read and edit, and it
     * is closed in tearDown.
     */
    private Uygulama u;

    @Before
    public void setUp() throws Exception {
        u = new Uygulama();
        // the fused location of Play services cannot run here: without the location permission KonumGetir sends 0.0
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GlobalCL.isEmriButonDurum = 0; // a fresh start of the app
        GlobalCL.isEmriButonBackDurum = 0;
    }

    @After
    public void tearDown() { u.kapat(); }

    private IsEmriListesi liste() throws Exception {
        Menu menu = u.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the menu's reminder to allow location, once
        Uygulama.tikla(menu, R.id.menu_CardIsEmri);
        return (IsEmriListesi) Uygulama.sonraki(menu);
    }

    /** A tab button (taps closer than 600 ms are ignored by the list). */
    private static void sekme(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Uygulama.tikla(a, id);
    }

    /**
     * Every tab of the list shows its cards in this one RecyclerView.
     */
    private static RecyclerView kartlar(Activity a) { return a.findViewById(R.id.rvIsEmirleriListe); }

    private static View kart(Activity a, int i) {
        // The scroll and bekle make sure a holder is bound at position i, because
        // findViewHolderForAdapterPosition gives null for unbound positions.
        kartlar(a).scrollToPosition(i);
        Uygulama.bekle();
        return kartlar(a).findViewHolderForAdapterPosition(i).itemView;
    }

    private static String yazi(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    private static String yazi(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private static String sayaclar(Activity l) {
        // The four counters joined by spaces, in the order new, en route, started, finished, for
        // example "3 1 2 2". An empty counter shows as an empty string, so three zeros and an
        // empty fourth read "0 0 0 ".
        return yazi(l, R.id.kayitsayisi_yeniis) + " " + yazi(l, R.id.kayitsayisi_intikal) + " " + yazi(l, R.id.kayitsayisi_devam) + " " + yazi(l, R.id.kayitsayisi_biten);
    }

    /**
     * Tests edit the record this returns with addProperty to model a change made elsewhere before
     * the next tap.
     */
    private JsonObject detay(long id) { return u.sunucu.bul("havuzDetay", "Id", id); }

    /** A PNG of a list screen, its cards drawn as they stand after their fade-in. */
    private static void ekran(Activity a, String ad) throws Exception {
        Uygulama.ekranKaydet(a, ad); // the first frame starts the cards' fade-in
        for (int i = 0; i < kartlar(a).getChildCount(); i++) kartlar(a).getChildAt(i).clearAnimation();
        Uygulama.ekranKaydet(a, ad);
    }

    /** The items of the context menu a long press on a card opens. */
    private static ListView baglamMenusu(View kart) {
        // The latest dialog is cast to AlertDialog, so a long press that opens any other dialog
        // fails the cast.
        kart.performLongClick();
        Uygulama.bekle();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    private static void menuSec(ListView menu, int sira) {
        // The child at index sira stands for item sira only while the list is unscrolled. The
        // short context menus here fit on screen.
        menu.performItemClick(menu.getChildAt(sira), sira, menu.getAdapter().getItemId(sira));
        Uygulama.bekle();
    }

    private static Intent acilan(Activity a, Class<?> ekran) {
        // Takes the next started intent off the queue and checks its target class. Later calls see
        // only intents started after that one.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ekran.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The dialog shown last, its view with the given id. */
    private static <T extends View> T diyalog(int id) { return ShadowDialog.getLatestDialog().findViewById(id); }

    /** The message of the last alert shown (progress dialogs left out). */
    private static String uyari() {
        // Earlier dialogs stay in this list. An action that shows no alert leaves the previous
        // message as the result, and "" comes back only if none was ever shown.
        List<Dialog> l = ShadowDialog.getShownDialogs();
        for (int i = l.size() - 1; i >= 0; i--) {
            if (l.get(i) instanceof ProgressDialog || !(l.get(i) instanceof AlertDialog)) continue;
            TextView t = l.get(i).findViewById(android.R.id.message);
            if (t != null) return t.getText().toString();
        }
        return "";
    }

    private static void sec(Spinner s, String adi) {
        // Picks the first matching item and lets the listeners run through bekle. A missing item
        // raises AssertionError.
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).toString().equals(adi)) { s.setSelection(i); Uygulama.bekle(); return; }
        throw new AssertionError(adi + " yok");
    }

    private static List<String> secenekler(Spinner s) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < s.getCount(); i++) l.add(s.getItemAtPosition(i).toString());
        return l;
    }

    /** The card of a job in the tab the list shows. */
    private static View kartBul(Activity l, long havuzDetayId) {
        // Searches only the tab on screen, comparing each card's hidden havuzDetayId text. It
        // throws if the job is not there.
        for (int i = 0; i < kartlar(l).getAdapter().getItemCount(); i++)
            if (yazi(kart(l, i), R.id.tvIsEmriListeHavuzDetayId).equals("" + havuzDetayId)) return kart(l, i);
        throw new AssertionError(havuzDetayId + " listede yok");
    }

    private static Activity kartAc(Activity l, long havuzDetayId) throws Exception {
        // Returns whatever screen the card opened, so callers cast to the class the job's state
        // should lead to.
        Uygulama.tikla(kartBul(l, havuzDetayId).findViewById(R.id.cvIsEmriListe));
        return Uygulama.sonraki(l);
    }

    /** The status changes the stand-in recorded for a job, oldest first. */
    private List<Long> hareketler(long havuzDetayId) {
        List<Long> l = new ArrayList<>();
        // Entries are kept in the order the server log holds them, so a job set en route and then
        // cancelled gives [1, 2, 3].
        for (JsonElement e : u.sunucu.liste("havuzDetayHareket"))
            if (e.getAsJsonObject().get("HavuzDetayId").getAsLong() == havuzDetayId) l.add(e.getAsJsonObject().get("IemrEkipDurumId").getAsLong());
        return l;
    }

    /**
     * The job's IemrEkipDurumId read from the server record, independent of any screen.
     */
    private long durum(long havuzDetayId) { return detay(havuzDetayId).get("IemrEkipDurumId").getAsLong(); }

    /** A started job's start-of-work screen, from the started tab. */
    private IsEmriIseBasla iseBasla(long havuzDetayId) throws Exception {
        IsEmriListesi l = liste();
        // Only the started tab opens IsEmriIseBasla for a card, so the tab is switched before
        // opening the card.
        sekme(l, R.id.btn_isemridevameden);
        return (IsEmriIseBasla) kartAc(l, havuzDetayId);
    }

    /** The first button with the text under a view group (the form's rows are built in code, without ids). */
    private static Button dugme(ViewGroup g, String yazi) {
        // Depth-first search that compares button text exactly and returns the first match, or
        // null if none is found.
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof Button && ((Button) v).getText().toString().equals(yazi)) return (Button) v;
            Button b = v instanceof ViewGroup ? dugme((ViewGroup) v, yazi) : null;
            if (b != null) return b;
        }
        return null;
    }

    /** The views of a type on the form built from the server's definition, in their order. */
    private static <T extends View> List<T> formda(Activity a, Class<T> tur) {
        List<T> l = new ArrayList<>();
        // Only views under IseBaslaekleneceklayout count, so the screen's fixed widgets are never
        // included.
        topla(a.findViewById(R.id.IseBaslaekleneceklayout), tur, l);
        return l;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void topla(View v, Class<T> tur, List<T> l) {
        if (tur.isInstance(v)) l.add((T) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) topla(((ViewGroup) v).getChildAt(i), tur, l);
    }

    private static Bitmap foto() {
        // A 40×30 bitmap in one colour, returned as the camera result's "data" extra.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 60, 40));
        return b;
    }

    /** A stock row added on the form: the item picked, the amount typed, then "+". */
    private static void stokEkle(IsEmriIseBasla ib, String malzeme, String miktar) {
        // Spinner 1 is the stock picker on this topic's form. Its row holds the amount field at
        // child 1 and the add button at child 2.
        Spinner stok = formda(ib, Spinner.class).get(1);
        ViewGroup satir = (ViewGroup) stok.getParent();
        sec(stok, malzeme);
        ((EditText) satir.getChildAt(1)).setText(miktar);
        Uygulama.tikla(satir.getChildAt(2));
    }

    /** Bitir: the SMS topic picked, then the close button of the SMS dialog (which stays open when the form is refused). */
    private static Dialog smsIleKapat(IsEmriIseBasla ib, String konu) {
        Uygulama.onayla(true);
        Uygulama.tikla(ib, R.id.isemriIseBasla_btnIsiBitir);
        Dialog sms = ShadowDialog.getLatestDialog();
        sec(sms.findViewById(R.id.smsCrmKonusu), konu);
        Uygulama.tikla(sms.findViewById(R.id.isemri_kapat_button));
        return sms;
    }

    @Test
    public void listeSekmeleriSayaclariVeKartlariDurumunaGoreAcar() throws Exception {
        IsEmriListesi l = liste();
        // The starting data gives 3 new, 1 en route, 2 started and 2 finished.
        assertEquals("3 1 2 2", sayaclar(l));
        // the counters follow the server every GuncellemeSuresi (5) minutes: another device took 5002 en route
        IsEmriYollari.durumDegistir(u.sunucu, detay(5002), 2, "", "", "", "0.0", "0.0", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Idling five minutes lets the list's periodic refresh move one job from the new tab to en
        // route.
        assertEquals("2 2 2 2", sayaclar(l));
        // new tab: new and stopped jobs, most urgent first
        Uygulama.tikla(l, R.id.btn_isemribekleyen);
        assertEquals(2, kartlar(l).getAdapter().getItemCount());
        assertEquals("İş Emri No : 1001 Çağrı No : 7001", yazi(kart(l, 0), R.id.tvIsEmriListeIsEmriNo));
        // The second card is the stopped job, which shows the stopped marker.
        assertEquals(View.VISIBLE, kart(l, 1).findViewById(R.id.tvIsEmriListeIsDurduruldu).getVisibility());
        ekran(l, "J17_is_emri_listesi");
        Uygulama.tikla(kart(l, 1).findViewById(R.id.cvIsEmriListe));
        IsEmriDetay detay = (IsEmriDetay) Uygulama.sonraki(l);
        assertEquals("1003", yazi(detay, R.id.isEmriDetayIsEmri));

        sekme(l, R.id.btn_isemriintikal);
        assertEquals(2, kartlar(l).getAdapter().getItemCount());
        Uygulama.tikla(kartBul(l, 5004).findViewById(R.id.cvIsEmriListe));
        Intent intikal = acilan(l, IsEmriIntikal.class);
        // The en route card opens IsEmriIntikal with the job's id and isbirak set to "false".
        assertEquals("5004 false", intikal.getStringExtra("id") + " " + intikal.getStringExtra("isbirak"));

        sekme(l, R.id.btn_isemridevameden);
        assertEquals("İş Emri No : 1005 Çağrı No : 7005", yazi(kart(l, 0), R.id.tvIsEmriListeIsEmriNo));
        assertEquals(2, kartlar(l).getAdapter().getItemCount()); // started, and the one that called another team
        Uygulama.tikla(kart(l, 1).findViewById(R.id.cvIsEmriListe));
        // The second card in the started tab opens the start-of-work screen for 5006.
        assertEquals("5006", acilan(l, IsEmriIseBasla.class).getStringExtra("id"));
        // pulled down, the list reloads the tab it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A swipe gesture is not easy to drive here, so the refresh listener is read from the
        // library's private mListener field and called directly. That field name belongs to
        // SwipeRefreshLayout and can change with it.
        Field yenile = SwipeRefreshLayout.class.getDeclaredField("mListener");
        yenile.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) yenile.get(l.findViewById(R.id.swipeIsEmirleriListeYenile))).onRefresh();
        assertEquals("Devam Eden İş Listesi Güncellendi", ShadowToast.getTextOfLatestToast());
        assertEquals(2, kartlar(l).getAdapter().getItemCount());

        sekme(l, R.id.btn_isemrisonuclanan);
        assertEquals(2, kartlar(l).getAdapter().getItemCount());
        Uygulama.tikla(kart(l, 0).findViewById(R.id.cvIsEmriListe));
        // The first finished card opens the closed-job detail for job 1007.
        assertEquals("1007", acilan(l, IsEmriSonuclananDetay.class).getStringExtra("id"));
    }

    @Test
    public void sunucuyaUlasilamayincaListeUyarirSayaclarSifirKalir() throws Exception {
        Menu menu = u.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The server is stopped after login but before the list opens, so every count request
        // fails.
        u.sunucu.durdur();
        Uygulama.tikla(menu, R.id.menu_CardIsEmri);
        IsEmriListesi l = (IsEmriListesi) Uygulama.sonraki(menu);
        assertTrue(uyari().startsWith("Sistem Makinasına Ulaşılamıyor"));
        assertEquals("0 0 0 ", sayaclar(l));
    }

    @Test
    public void listeAramasiSesliAramaUzunBasmaMenusuVeYeniIsButonu() throws Exception {
        IsEmriListesi l = liste();
        Uygulama.tikla(l, R.id.btn_islistesiArama);
        // Searching with an empty field shows a toast and does not filter.
        assertEquals("Lütfen Arama Yapmak İçin Değer Giriniz", ShadowToast.getTextOfLatestToast());
        Uygulama.yaz(l, R.id.et_islistesiArama, "Çelik");
        Uygulama.tikla(l, R.id.btn_islistesiArama);
        assertEquals(1, kartlar(l).getAdapter().getItemCount());
        assertEquals("5003", yazi(kart(l, 0), R.id.tvIsEmriListeHavuzDetayId));
        Uygulama.yaz(l, R.id.et_islistesiArama, "Elif"); // en route, not in this tab
        Uygulama.tikla(l, R.id.btn_islistesiArama);
        // The search covers only the tab on screen, so a match in the en route tab gives no result
        // here.
        assertEquals("Kayıt Bulunamadı...", ShadowToast.getTextOfLatestToast());

        // voice: the spoken words search the tab as the typed ones do
        Uygulama.tikla(l, R.id.haritaArama);
        Intent dinle = shadowOf(l).getNextStartedActivityForResult().intent;
        // The result is delivered as a list under RecognizerIntent.EXTRA_RESULTS, and the spoken
        // words search the tab just as typed ones do.
        shadowOf(l).receiveResult(dinle, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("Zeynep"))));
        Uygulama.bekle();
        assertEquals("5002", yazi(kart(l, 0), R.id.tvIsEmriListeHavuzDetayId));

        // long press on a new job: open in maps, merge, call
        ListView menu = baglamMenusu(kart(l, 0));
        // A new job's menu has three items; item 2 is the call entry showing the phone number.
        assertEquals(3, menu.getAdapter().getCount());
        assertEquals("Ara :05332223344", menu.getAdapter().getItem(2).toString());
        // Item 1 opens the merge screen for the card's job, with HavuzId 1002.
        menuSec(menu, 1);
        assertEquals("1002", acilan(l, IsEmriIsBirlestir.class).getStringExtra("HavuzId"));

        // the new-order button bounces and opens the new order
        l.findViewById(R.id.btn_isEmriEkle).performClick();
        // The tap starts a bounce animation using MyBounceInterpolator before the new-order screen
        // opens.
        assertTrue(l.findViewById(R.id.btn_isEmriEkle).getAnimation().getInterpolator() instanceof MyBounceInterpolator);
        acilan(l, IsEmriYeniIs.class);
    }

    @Test
    public void detayOkunduIsaretlerIntikalEttirirIntikalEkraniniAcar() throws Exception {
        IsEmriListesi l = liste();
        IsEmriDetay d = (IsEmriDetay) kartAc(l, 5001);
        // Opening the detail writes the reader's personnel id 1 into OkumaPersonelId.
        assertEquals(1, detay(5001).get("OkumaPersonelId").getAsLong());
        assertEquals("İNÖNÜ MAH. ATATÜRK CAD. NO:5 D:1 YEŞİLYURT", yazi(d, R.id.isEmriDetayAdres));
        Uygulama.ekranKaydet(d, "J18_is_emri_detay");
        Uygulama.onayla(true);
        Uygulama.tikla(d, R.id.isemridetay_btniseIntikalEt);
        IsEmriIntikal in = (IsEmriIntikal) Uygulama.sonraki(d);
        assertEquals("1001", yazi(in, R.id.isEmriIntikalIsEmri));
        // Going en route sets the row to 2, the job to 3, and logs 1 then 2.
        assertEquals(2, durum(5001));
        assertEquals(3, u.sunucu.bul("havuz", "Id", 1001).get("IemrHavuzDurumId").getAsLong());
        assertEquals(Arrays.asList(1L, 2L), hareketler(5001));
    }

    @Test
    public void detayIadeNedenSecilmedenGitmezSecilenNedenleIadeEderBirlestirmeyeGecer() throws Exception {
        IsEmriListesi l = liste();
        IsEmriDetay d = (IsEmriDetay) kartAc(l, 5002);
        Uygulama.tikla(d, R.id.isemridetay_btnisiiadeet);
        Spinner neden = diyalog(R.id.isemri_iptalneden_combobox);
        assertEquals(Arrays.asList("İADE NEDENİ SEÇİNİZ", "Adres Bulunamadı", "Birim Dışı İş", "Malzeme Eksik"), secenekler(neden));
        // Position 0 is the prompt, so sending with it refused and the status stays 1.
        neden.setSelection(0);
        Uygulama.bekle();
        Uygulama.tikla(diyalog(R.id.isemri_iptalneden_button));
        assertEquals("Bir Neden Seçiniz", ShadowToast.getTextOfLatestToast());
        assertEquals(1, durum(5002));
        sec(neden, "Malzeme Eksik");
        Uygulama.tikla(diyalog(R.id.isemri_iptalneden_button));
        // The chosen reason is stored in IptalAciklama, and both the row and the job move to 5.
        assertEquals(5, durum(5002));
        assertEquals("Malzeme Eksik", detay(5002).get("IptalAciklama").getAsString());
        assertEquals(5, u.sunucu.bul("havuz", "Id", 1002).get("IemrHavuzDurumId").getAsLong());

        l = (IsEmriListesi) Uygulama.sonraki(d);
        // The returned job leaves the new tab, so its counter falls from 3 to 2.
        assertEquals("2", yazi(l, R.id.kayitsayisi_yeniis));
        d = (IsEmriDetay) kartAc(l, 5001);
        Uygulama.tikla(d, R.id.isemridetay_btnisbirlestir);
        // The detail's merge button passes the job's HavuzId to IsEmriIsBirlestir.
        assertEquals("1001", acilan(d, IsEmriIsBirlestir.class).getStringExtra("HavuzId"));
    }

    @Test
    public void sunucuIsEkiptenCikmissaIntikaliReddederDetayUyarir() throws Exception {
        IsEmriListesi l = liste();
        IsEmriDetay d = (IsEmriDetay) kartAc(l, 5001);
        detay(5001).addProperty("GtntEkipId", 102); // meanwhile the foreman gave it to another team
        Uygulama.onayla(true);
        Uygulama.tikla(d, R.id.isemridetay_btniseIntikalEt);
        // The server refuses because the row now belongs to team 102. The app shows a toast and
        // starts no screen with a component.
        assertEquals("Şuan Yapmakta Olduğunuz Bir İş Bulunmaktadır...", ShadowToast.getTextOfLatestToast());
        // Drains every intent started. Any intent with a component would be a screen opened
        // despite the refusal.
        for (Intent i; (i = shadowOf(d).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
        assertEquals(1, durum(5001));
    }

    @Test
    public void intikalHizmetTuruVeBiriminKonusuSecilipIseBaslanir() throws Exception {
        IsEmriListesi l = liste();
        sekme(l, R.id.btn_isemriintikal);
        IsEmriIntikal in = (IsEmriIntikal) kartAc(l, 5004);
        Spinner tur = in.findViewById(R.id.isemriintikalhizmetturu);
        Spinner konu = in.findViewById(R.id.isemriintikalhizmetkonu);
        assertEquals("Arıza", tur.getSelectedItem());
        // the unit's topics of the type only (Sayaç Önü Arızası is unit 20's); the job's own topic chosen
        assertEquals(Arrays.asList("Ana Boru Patlağı", "Vana Arızası", "Abone Bağlantı Arızası"), secenekler(konu));
        assertEquals("Abone Bağlantı Arızası", konu.getSelectedItem());
        Uygulama.ekranKaydet(in, "J19_is_emri_intikal");

        sec(tur, "Abone Hizmetleri"); // no topic of this unit
        // A type with no topic for this unit leaves the topic spinner empty, so starting is
        // refused with a toast and the status stays 2.
        assertEquals(0, konu.getCount());
        Uygulama.onayla(true);
        Uygulama.tikla(in, R.id.isemriIntikal_btnIseBasla);
        assertEquals("Lütfen Hizmet Türü ve Konusu Seçiniz", ShadowToast.getTextOfLatestToast());
        assertEquals(2, durum(5004));

        sec(tur, "Arıza");
        sec(konu, "Vana Arızası");
        // With the row set to 6, the server rejects the start with an alert and no IsEmriIseBasla
        // opens.
        detay(5004).addProperty("IemrEkipDurumId", 6); // meanwhile the foreman handed it to another team
        Uygulama.onayla(true);
        Uygulama.tikla(in, R.id.isemriIntikal_btnIseBasla);
        assertEquals("İş Emri Ekibinizde Açık Değil", uyari());
        for (Intent i; (i = shadowOf(in).getNextStartedActivity()) != null; ) assertNull(i.getComponent()); // no IsEmriIseBasla

        detay(5004).addProperty("IemrEkipDurumId", 2); // handed back
        Uygulama.onayla(true);
        Uygulama.tikla(in, R.id.isemriIntikal_btnIseBasla);
        // The accepted start sets the row to 7 and writes the picked topic 2102 to both the row
        // and the job.
        assertEquals(7, durum(5004));
        assertEquals(2102, detay(5004).get("IemrHizmetKonusuId").getAsLong());
        assertEquals(2102, u.sunucu.bul("havuz", "Id", 1004).get("IemrHizmetKonusuId").getAsLong());
        IsEmriIseBasla ib = (IsEmriIseBasla) Uygulama.sonraki(in);
        assertEquals("Vana Arızası", yazi(ib, R.id.isEmriIseBaslaHizmetKonu));
    }

    @Test
    public void intikalIptaliIsiYenilereIadesiEkiptenCikarir() throws Exception {
        IsEmriListesi l = liste();
        IsEmriDetay d = (IsEmriDetay) kartAc(l, 5001);
        Uygulama.onayla(true);
        Uygulama.tikla(d, R.id.isemridetay_btniseIntikalEt);
        IsEmriIntikal in = (IsEmriIntikal) Uygulama.sonraki(d);
        Uygulama.onayla(true);
        Uygulama.tikla(in, R.id.isemriIntikal_btnIntikalIptalEt);
        assertEquals(1, durum(5001));
        // Cancelling the trip logs 3 after 1 and 2, and puts the row back to 1 in the new tab.
        assertEquals(Arrays.asList(1L, 2L, 3L), hareketler(5001));
        l = (IsEmriListesi) Uygulama.sonraki(in);
        assertEquals("3", yazi(l, R.id.kayitsayisi_yeniis));
        kartBul(l, 5001);

        sekme(l, R.id.btn_isemriintikal);
        in = (IsEmriIntikal) kartAc(l, 5004);
        // Returning from the en route screen takes a reason, which is stored in Aciklama. The row
        // goes to 5 and the en route counter to 0.
        Uygulama.tikla(in, R.id.isemriIntikal_btnIptalEt);
        sec(diyalog(R.id.isemri_iptalneden_combobox), "Adres Bulunamadı");
        Uygulama.tikla(diyalog(R.id.isemri_iptalneden_button));
        assertEquals(5, durum(5004));
        assertEquals("Adres Bulunamadı", detay(5004).get("Aciklama").getAsString());
        l = (IsEmriListesi) Uygulama.sonraki(in);
        assertEquals("0", yazi(l, R.id.kayitsayisi_intikal));
    }

    @Test
    public void baslamisIsIntikaleDonulupDurdurulurYenilerdeDurdurulmusGorunur() throws Exception {
        IsEmriListesi l = liste();
        sekme(l, R.id.btn_isemridevameden);
        ListView menu = baglamMenusu(kartBul(l, 5005));
        // A started job's long-press item 1 returns it to the en route screen, and its label
        // carries the job and row ids.
        assertEquals("İntikale Dön (İş Emri :1005){5005}", menu.getAdapter().getItem(1).toString());
        menuSec(menu, 1);
        IsEmriIntikal in = (IsEmriIntikal) Uygulama.sonraki(l);
        // Opened this way, the cancel button reads "İşi Durdur" and stops the job instead of
        // cancelling the trip.
        assertEquals("İşi Durdur", yazi(in, R.id.isemriIntikal_btnIntikalIptalEt));
        Uygulama.onayla(true);
        Uygulama.tikla(in, R.id.isemriIntikal_btnIntikalIptalEt);
        // Stopping sets both the row and the job to 95, and the job then shows as stopped in the
        // new tab.
        assertEquals(95, durum(5005));
        assertEquals(95, u.sunucu.bul("havuz", "Id", 1005).get("IemrHavuzDurumId").getAsLong());
        l = (IsEmriListesi) Uygulama.sonraki(in); // back on the en route tab
        sekme(l, R.id.btn_isemribekleyen);
        assertEquals(View.VISIBLE, kartBul(l, 5005).findViewById(R.id.tvIsEmriListeIsDurduruldu).getVisibility());
    }

    @Test
    public void iseBaslamaFormuDoldurulurSmsKonusuylaKapatilir() throws Exception {
        IsEmriIseBasla ib = iseBasla(5005);
        assertEquals("Vana Arızası", yazi(ib, R.id.isEmriIseBaslaHizmetKonu));
        // list, number, long text, photo and stock fields, as the topic's definition orders them
        List<Spinner> secimler = formda(ib, Spinner.class);
        // Spinner 0 is the list field and spinner 1 the stock picker, in the order the topic's
        // definition gives.
        assertEquals(Arrays.asList("DN 80", "DN 100", "DN 150"), secenekler(secimler.get(0)));
        assertEquals(Arrays.asList("PE Boru 32 mm", "Tamir Kelepçesi 100 mm", "Küresel Vana 1\""), secenekler(secimler.get(1)));
        sec(secimler.get(0), "DN 100");

        // The number and text fields are still empty, so the close is refused with a toast and the
        // status stays 7. The dialog stays open for a later tap.
        Dialog sms = smsIleKapat(ib, "Su Verildi"); // number and text still empty
        assertEquals("Lütfen İş Bilgilerini Boş Girmeyiniz", ShadowToast.getTextOfLatestToast());
        assertEquals(7, durum(5005));

        // editTextRel holds the form's number field at 0 and its long-text field at 1.
        ib.editTextRel[0].setText("2");
        ib.editTextRel[1].setText("İki vana değiştirildi");
        Uygulama.tikla(ib.imagebutton[0]);
        Uygulama.tikla(diyalog(R.id.isemri_btn_isebaslamakameraac));
        Intent kamera = shadowOf(ib).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, kamera.getAction());
        shadowOf(ib).receiveResult(kamera, Activity.RESULT_OK, new Intent().putExtra("data", foto()));
        Uygulama.bekle();
        // Twenty clamps is more than the team's stock, so the next close is refused by the server.
        stokEkle(ib, "Tamir Kelepçesi 100 mm", "20");
        Uygulama.ekranKaydet(ib, "J20_ise_baslama_formu");

        // more than the team has: the stand-in refuses and keeps nothing
        Uygulama.tikla(sms.findViewById(R.id.isemri_kapat_button));
        assertEquals("Ekip Stoğunda Yeterli Tamir Kelepçesi 100 mm Yok", uyari());
        assertEquals(7, durum(5005));
        // The "-" button removes the stock row, so only the row of 3 added afterwards goes with
        // the close.
        Uygulama.tikla(dugme(ib.findViewById(R.id.IseBaslaekleneceklayout), "-"));
        stokEkle(ib, "Tamir Kelepçesi 100 mm", "3");
        Uygulama.tikla(sms.findViewById(R.id.isemri_kapat_button));

        // The accepted close sets status 99 and stores the SMS topic picked, 502, with its message
        // text.
        assertEquals(99, durum(5005));
        assertEquals(502, detay(5005).get("CrmKonusuId").getAsLong()); // the SMS topic picked, not the first one
        assertEquals("Sayın abonemiz, bölgenize su verilmiştir.", detay(5005).get("Sms").getAsString());
        List<String> degerler = new ArrayList<>();
        // Values of column type 7 are checked by length over 100 instead of content; in the
        // expected list that is the photo row.
        for (IsEmriDevamDetayOkuCL v : IsEmriYollari.formDegerleri(u.sunucu, 5005)) degerler.add(v.KolonBaslik + "=" + (v.KolonTuru == 7 ? v.DetayDeger.length() > 100 : v.DetayDeger));
        assertEquals(Arrays.asList("Vana Çapı=DN 100", "Değiştirilen Vana Sayısı=2", "Yapılan İş=İki vana değiştirildi", "Vana Fotoğrafı=true",
                "Kullanılan Malzeme=Tamir Kelepçesi 100 mm: 3"), degerler);
        // Item 302 goes from 15 to 12 after the 3 used.
        assertEquals(12, u.sunucu.bul("iseBaslamaStok", "Id", 302).get("Miktar").getAsLong());
        IsEmriListesi l = (IsEmriListesi) Uygulama.sonraki(ib);
        // The finished counter rises from 2 to 3.
        assertEquals("3", yazi(l, R.id.kayitsayisi_biten));
    }

    @Test
    public void iseBaslamaTaslagiKaydedilirGeriYuklenirListedeSilinir() throws Exception {
        IsEmriIseBasla ib = iseBasla(5005);
        sec(formda(ib, Spinner.class).get(0), "DN 150");
        ib.editTextRel[0].setText("1");
        ib.editTextRel[1].setText("Conta değişti");
        // The draft is stored on the device. The text typed afterwards is not in the draft, but it
        // survives the pause and resume of the screen.
        Uygulama.tikla(ib, R.id.isemriIseBasla_btnIsiKaydet);
        ib.editTextRel[1].setText("Conta ve vana değişti"); // typed after the draft, then the dialer opens over the screen
        Uygulama.arkayaGiderDoner(ib);
        assertEquals("Conta ve vana değişti", ib.editTextRel[1].getText().toString());
        Uygulama.tikla(ib, R.id.isEmriIseBaslamabackbutton);
        IsEmriListesi l = (IsEmriListesi) Uygulama.sonraki(ib);
        // The delete button shows only on cards of jobs with a saved draft.
        assertEquals(View.VISIBLE, kartBul(l, 5005).findViewById(R.id.btnIsEmriVerileriSil).getVisibility());
        assertEquals(View.GONE, kartBul(l, 5006).findViewById(R.id.btnIsEmriVerileriSil).getVisibility()); // no draft: no delete button

        ib = (IsEmriIseBasla) kartAc(l, 5005);
        assertEquals("DN 150", formda(ib, Spinner.class).get(0).getSelectedItem());
        // Reopening the job loads the draft, including the earlier text rather than the text typed
        // after the save.
        assertEquals("1 Conta değişti", ib.editTextRel[0].getText() + " " + ib.editTextRel[1].getText());

        // Deleting from the list hides the button and clears the draft, so the form opens empty.
        Uygulama.tikla(kartBul(l, 5005).findViewById(R.id.btnIsEmriVerileriSil));
        assertEquals(View.GONE, kartBul(l, 5005).findViewById(R.id.btnIsEmriVerileriSil).getVisibility());
        ib = (IsEmriIseBasla) kartAc(l, 5005);
        assertEquals("", ib.editTextRel[0].getText().toString());
    }

    @Test
    public void ekipCagirmakAciklamaIsterIsDurumunuSekizYapar() throws Exception {
        IsEmriIseBasla ib = iseBasla(5005);
        ib.editTextRel[0].setText("1");
        ib.editTextRel[1].setText("Kazı gerekiyor");
        Uygulama.onayla(true);
        Uygulama.tikla(ib, R.id.isemriIseBasla_btnDevret);
        // Sending with an empty explanation is refused with a toast.
        Uygulama.tikla(diyalog(R.id.isemri_devret_button));
        assertEquals("Açıklama Boş Geçilemez", ShadowToast.getTextOfLatestToast());
        ((EditText) diyalog(R.id.isemri_devretaciklama)).setText("Asfalt ekibi gerekli");
        Uygulama.tikla(diyalog(R.id.isemri_devret_button));
        assertEquals("Ekip Başarıyla Çağrıldı", uyari());
        // Calling a team sets both the row and the job to 8, and the explanation lands in the last
        // movement log entry.
        assertEquals(8, durum(5005));
        assertEquals(8, u.sunucu.bul("havuz", "Id", 1005).get("IemrHavuzDurumId").getAsLong());
        JsonArray h = u.sunucu.liste("havuzDetayHareket");
        assertEquals("Asfalt ekibi gerekli", h.get(h.size() - 1).getAsJsonObject().get("Aciklama").getAsString());
    }

    @Test
    public void hizmetDegisinceFormYeniKonununOlurTaslakSilinir() throws Exception {
        IsEmriIseBasla ib = iseBasla(5005);
        ib.editTextRel[0].setText("1");
        Uygulama.tikla(ib, R.id.isemriIseBasla_btnIsiKaydet);
        Uygulama.tikla(ib, R.id.btn_ise_baslama_hizmetdegis);
        sec(diyalog(R.id.isemri_ise_baslama_hizmetturu), "Kanal");
        Spinner konu = diyalog(R.id.isemri_ise_baslama_hizmetkonu);
        assertEquals(Arrays.asList("Kanal Tıkanıklığı", "Rögar Kapağı"), secenekler(konu));
        sec(konu, "Kanal Tıkanıklığı");
        Uygulama.tikla(diyalog(R.id.btn_isemri_hizmet_degis));
        // Changing the service writes topic 2201 to the row and type 22 to the job.
        assertEquals(2201, detay(5005).get("IemrHizmetKonusuId").getAsLong());
        assertEquals(22, u.sunucu.bul("havuz", "Id", 1005).get("IemrHizmetTuruId").getAsLong());
        assertEquals("Kanal Tıkanıklığı", yazi(ib, R.id.isEmriIseBaslaHizmetKonu));
        // The form is rebuilt for the new topic: no spinner and two text fields.
        assertEquals(0, formda(ib, Spinner.class).size()); // the new topic asks a number and a text
        assertEquals(2, formda(ib, EditText.class).size());
        // The change also deletes the device draft for 5005 saved just before it.
        assertEquals(0, new DbIseBaslamaVerileriKayit(ib).Oku(5005).IseBaslamaVerileriKaydetOkuCLibList.size());
    }

    @Test
    public void hizmetDegisinceEskiKonununStokSatirlariGonderilmez() throws Exception {
        IsEmriIseBasla ib = iseBasla(5005);
        // The stock row belongs to the old topic's form and is dropped when the form is rebuilt.
        stokEkle(ib, "Tamir Kelepçesi 100 mm", "3");
        Uygulama.tikla(ib, R.id.btn_ise_baslama_hizmetdegis);
        sec(diyalog(R.id.isemri_ise_baslama_hizmetkonu), "Ana Boru Patlağı");
        Uygulama.tikla(diyalog(R.id.btn_isemri_hizmet_degis));
        assertEquals("Ana Boru Patlağı", yazi(ib, R.id.isEmriIseBaslaHizmetKonu));
        sec(formda(ib, Spinner.class).get(0), "Dış Darbe");
        ib.editTextRel[0].setText("120");
        ib.editTextRel[1].setText("Boru değişti");
        smsIleKapat(ib, "Arıza Giderildi");
        assertEquals(99, durum(5005));
        // Item 302 stays at 15, unlike the close with 3 used, which leaves it at 12.
        assertEquals(15, u.sunucu.bul("iseBaslamaStok", "Id", 302).get("Miktar").getAsLong()); // the line left on the old form is not used
    }
}
