/*
 * Robolectric tests that drive the manager report screens from the menu onward and check what they
 * render against the server data held in uygulama.sunucu. Each test logs in, opens the manager
 * card, picks a report card and a grouping in its dialog, then reads the RecyclerView's cards as
 * bar-joined strings and compares them with expected counts. setUp resets the static state of
 * _YoneticiIsEmriRapor, _YoneticiCrmRapor and _YoneticiIsEmriRaporDetayListe and builds a new
 * Uygulama, and tearDown closes it, so no test sees another's rows, period or paging. Some tests
 * rewrite the dates of the archived jobs before filtering by month, so that month holds only those
 * jobs.
 */
package com.tordetec.belsoftmobil.Yonetici.CIslem;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriIntikal;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriIsBirlestir;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Uygulama;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YoneticiRaporTest {

    /**
     * Built anew in each setUp. Tests edit its server lists (sunucu) before tapping, so the
     * screens read the edited data.
     */
    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception {
        // the report screens keep their rows, period and page in static fields: a new app process starts them afresh
        _YoneticiIsEmriRapor.yoneticiRaporListe.clear();
        // The chained assignments give both report classes the same start values, so a test starts
        // the same way whichever report it opens.
        _YoneticiIsEmriRapor._sorguKriter = _YoneticiCrmRapor._sorguKriter = 1;
        _YoneticiIsEmriRapor._sorguKriterAy = _YoneticiCrmRapor._sorguKriterAy = 0;
        _YoneticiIsEmriRapor._sorguSayfalamaId = _YoneticiCrmRapor._sorguSayfalamaId = 0;
        // Zeroed so a test's first tap is not compared against a click time left by an earlier
        // test.
        _YoneticiIsEmriRapor.btn_sonTiklamaSuresi = _YoneticiCrmRapor.btn_sonTiklamaSuresi = 0;
        _YoneticiCrmRapor.yoneticiRaporListe.clear();
        _YoneticiIsEmriRaporDetayListe.isEmirleriListe.clear();
        // The detail list's paging counter starts at 1, not 0 like the report screens' counters.
        _YoneticiIsEmriRaporDetayListe.sorguSayfalamaId = 1;
        _YoneticiIsEmriRaporDetayListe.btn_sonTiklamaSuresi = 0;
        _YoneticiIsEmriRaporDetayListe.pSifirla = false;
        uygulama = new Uygulama();
    }

    @After
    public void tearDown() { uygulama.kapat(); }

    /** Menu, its Yönetici card, a report card and a grouping of its dialog: the report screen. */
    private Activity rapor(int kart, int gruplama) throws Exception {
        // The grouping button is looked up in ShadowDialog.getLatestDialog(), so the report card's
        // tap must already have shown its dialog. These first taps use Uygulama.tikla directly,
        // without the one-second idle.
        Menu menu = uygulama.giris(Uygulama.CAVUS, Uygulama.CAVUS_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardIsEmriYonetici);
        Activity liste = Uygulama.sonraki(menu);
        Uygulama.tikla(liste, kart);
        Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(gruplama));
        return Uygulama.sonraki(liste);
    }

    /** A tap a second after the last one (the report screens ignore taps closer than 600 ms). */
    private static void tikla(View v) {
        // idleFor moves Robolectric's main-looper clock forward and runs any posted work due in
        // that second. This puts the tap well past the 600 ms window after the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Uygulama.tikla(v);
    }

    private static void tikla(Activity a, int id) { tikla(a.findViewById(id)); }

    private static View kart(Activity a, int sira) {
        // sira indexes the RecyclerView's laid-out children, not adapter positions. Only rows that
        // are currently attached can be reached this way.
        return ((RecyclerView) a.findViewById(R.id.rvYoneticiRapor)).getChildAt(sira).findViewById(R.id.cvIsEmriYoneticiListe);
    }

    /**
     * These overloads read a TextView's text by id, from an activity or from a single card or row.
     */
    private static String yazi(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private static String yazi(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    /** The report's cards shown, "name|other name|finished|ongoing|total" (the load-more card: its name). */
    private static List<String> satirlar(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rvYoneticiRapor);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View kart = kart(a, i);
            if (kart.getWidth() == 0 || kart.getHeight() == 0) continue; // a zero row, or a load-more card used
            StringBuilder b = new StringBuilder();
            // Ids missing from a card's layout give null and are skipped, so cards differ in field
            // count. The total card yields four fields, as in "İş Emri Sayısı|7|0|7", and the
            // load-more card yields only its name.
            for (int id : new int[]{R.id.tv_Adi, R.id.tv_AdiDiger, R.id.tv_Sonuclanan, R.id.tv_Bekleyen, R.id.tv_Tumu}) {
                TextView t = kart.findViewById(id);
                // The bar is added only once the builder already holds text. A first field with
                // empty text therefore leaves the next field without a leading bar.
                if (t != null) b.append(b.length() == 0 ? "" : "|").append(t.getText());
            }
            l.add(b.toString());
        }
        return l;
    }

    /** The archived jobs of veri-yonetici.json moved to the 10th of the month 11 months back, which holds no other job. */
    private LocalDate arsiviTasi() {
        // From any day of month m this lands on day 10 of month m+1 of the previous year, or of
        // January of the same year when m is 12. Day 10 exists in every month, so withDayOfMonth
        // never throws.
        LocalDate gun = LocalDate.now().minusMonths(11).withDayOfMonth(10);
        // Every element of the isEmriArsiv list gets both date properties set in dd/MM/yyyy. Both
        // tests call this before picking the month, so the new dates are in place when the month
        // is requested.
        for (JsonElement e : uygulama.sunucu.liste("isEmriArsiv")) {
            e.getAsJsonObject().addProperty("GelisTarihi", gun.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            e.getAsJsonObject().addProperty("BasvuruTarihiText", gun.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        }
        return gun;
    }

    /** The month dialog: the month picked, then Filtrele. */
    private static void ayFiltrele(Activity a, int ay) {
        tikla(a, R.id.btn_filtreleaylikDiger);
        // The month spinner lives in the dialog just opened by the button tap.
        Dialog d = ShadowDialog.getLatestDialog();
        ((Spinner) d.findViewById(R.id.sp_yonetici_aylar)).setSelection(ay - 1);
        Uygulama.bekle();
        tikla(d.findViewById(R.id.btn_yonetici_ay_filtrele));
    }

    @Test
    public void isEmriRaporuGruplaraGoreGunlukHaftalikVeSecilenAyiSayarAramaVeSayfalama() throws Exception {
        Activity r = rapor(R.id.menu_CardIsEmriRapor, R.id.btn_rapor_ekip);
        // a foreman-manager first sees his unit: its teams, today's jobs (the stand-in's work orders of veri-isemri.json)
        assertEquals("Günlük", yazi(r, R.id.tv_IsEmriBaslikRaporKriter));
        assertEquals(asList("Arıza Ekibi 1|Su Arıza Birimi|1|3|4", "Arıza Ekibi 2|Su Arıza Birimi|0|2|2"), satirlar(r));
        // Each team's weekly counts here are exactly twice its daily ones. For example, 1|3|4
        // becomes 2|6|8.
        tikla(r, R.id.btn_filtrelehaftalik);
        assertEquals("Haftalık", yazi(r, R.id.tv_IsEmriBaslikRaporKriter));
        assertEquals(asList("Arıza Ekibi 1|Su Arıza Birimi|2|6|8", "Arıza Ekibi 2|Su Arıza Birimi|0|4|4"), satirlar(r));

        // another month: the archived jobs, by service 5 a page, the load-more card bringing the next
        LocalDate gun = arsiviTasi();
        tikla(r, R.id.btn_filtreleme);
        tikla(r, R.id.btn_yoneticihizmet);
        ayFiltrele(r, gun.getMonthValue());
        // getMonthValue is 1 to 12, while both the spinner position and KentDateAyIsim take the
        // month less one. For example, month 4 selects spinner position 3.
        assertEquals("Aylık(" + Common.KentDateAyIsim(gun.getMonthValue() - 1) + ")", yazi(r, R.id.tv_IsEmriBaslikRaporKriter));
        List<String> sayfa = new ArrayList<>(asList("Ana Boru Patlağı|Arıza|2|0|2", "Vana Arızası|Arıza|1|0|1",
                "Kanal Tıkanıklığı|Kanal|1|0|1", "Rögar Kapağı|Kanal|1|0|1", "Yol Bozulması|Bakım Onarım|1|0|1"));
        // Five service cards form the first page. The sixth child is the load-more card, which is
        // why kart(r, 5) below taps it.
        assertEquals(concat(sayfa, "Verileri Getir"), satirlar(r));
        tikla(kart(r, 5));
        // After the tap, the load-more card measures zero and satirlar skips it, leaving the five
        // earlier services plus the one brought in.
        assertEquals(concat(sayfa, "Abonelik Açma|Abone Hizmetleri|1|0|1"), satirlar(r));

        // a search keeps the jobs whose unit, team, service or address holds it; then the unit's teams and the total
        Uygulama.yaz(r, R.id.et_islistesiArama, "battalgazi");
        tikla(r, R.id.btn_islistesiArama);
        // Only three of the six services match the search, and the load-more card stays at the
        // end.
        assertEquals(asList("Kanal Tıkanıklığı|Kanal|1|0|1", "Yol Bozulması|Bakım Onarım|1|0|1", "Abonelik Açma|Abone Hizmetleri|1|0|1",
                "Verileri Getir"), satirlar(r));
        tikla(r, R.id.btn_islistesiAramaBirim);
        tikla(r, R.id.btn_filtreleme);
        tikla(r, R.id.btn_yoneticiekip);
        // The two teams share the same 3 finished jobs each, and none are ongoing.
        assertEquals(asList("Arıza Ekibi 1|Su Arıza Birimi|3|0|3", "Arıza Ekibi 2|Su Arıza Birimi|3|0|3"), satirlar(r));
        tikla(r, R.id.btn_islistesiAramaSil);
        tikla(r, R.id.btn_yoneticimaski);
        // With the search cleared, the single total card counts all archived jobs: 2+1+1+1+1+1
        // from the six services gives 7.
        assertEquals(asList("İş Emri Sayısı|7|0|7"), satirlar(r));
    }

    /** The number of jobs on the report's detail list. */
    private static int satirSayisi(Activity l) { return ((RecyclerView) l.findViewById(R.id.rvIsEmirleriListe)).getAdapter().getItemCount(); }

    private static View satir(Activity l, int sira) { return ((RecyclerView) l.findViewById(R.id.rvIsEmirleriListe)).getChildAt(sira); }

    private static void ara(Activity l, String metin) {
        Uygulama.yaz(l, R.id.et_islistesiArama, metin);
        Uygulama.tikla(l, R.id.btn_islistesiArama);
    }

    /** Long-presses a row and picks the item of its menu that starts with the text; the menu's titles. */
    private static List<String> menudenSec(View satir, String secilen) {
        // The long press shows an AlertDialog whose list holds the row's actions.
        satir.performLongClick();
        Uygulama.bekle();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> l = new ArrayList<>();
        // The titles are read before any click, so the returned list is the full menu.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) l.add(menu.getAdapter().getItem(i).toString());
        // Every item whose title starts with secilen is clicked, so several matching titles would
        // each be acted on.
        for (int i = 0; i < l.size(); i++)
            if (l.get(i).startsWith(secilen)) menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
        Uygulama.bekle();
        return l;
    }

    @Test
    public void raporSatiriIsEmirleriniOnarOnarGetirirHerSatirIlkSayfadanBaslar() throws Exception {
        Activity r = rapor(R.id.menu_CardIsEmriRapor, R.id.btn_rapor_birim);
        tikla(r, R.id.btn_filtrelehaftalik);
        String toplam = yazi(kart(r, 0), R.id.tv_Tumu); // the unit's jobs this week: more than a page
        assertTrue(Integer.parseInt(toplam) > 10);
        tikla(kart(r, 0));
        Activity l = Uygulama.sonraki(r);
        assertEquals("Yönetici Detay\nSu Arıza Birimi ", yazi(l, R.id.tv_IsEmriBaslik));
        // The list shows 10 rows at first even though the total is above 10.
        assertEquals(10, satirSayisi(l));
        View getir = l.findViewById(R.id.btn_verilerigetir);
        // The load-more button stays invisible until the last row of a full page has been scrolled
        // to.
        assertEquals(View.INVISIBLE, getir.getVisibility());
        ((RecyclerView) l.findViewById(R.id.rvIsEmirleriListe)).smoothScrollToPosition(9);
        Uygulama.bekle();
        assertEquals(View.VISIBLE, getir.getVisibility()); // a full page scrolled to its end
        tikla(getir);
        // One tap brings all the remaining rows, so the count now equals the card's total.
        assertEquals(Integer.parseInt(toplam), satirSayisi(l));

        // back on the report, a team's row opens that team's jobs from their first page
        Uygulama.tikla(l, R.id.isEmribackbutton);
        // The report screen is reached again through the detail list's back button. It is then
        // regrouped by team.
        r = Uygulama.sonraki(l);
        tikla(r, R.id.btn_filtreleme);
        tikla(r, R.id.btn_yoneticiekip);
        toplam = yazi(kart(r, 0), R.id.tv_Tumu);
        tikla(kart(r, 0));
        l = Uygulama.sonraki(r);
        assertEquals(Integer.parseInt(toplam), satirSayisi(l));

        // the list's own search
        ara(l, "");
        // An empty search and a search with no match each give a toast, not a change to the list.
        assertEquals("Lütfen Arama Yapmak İçin Değer Giriniz", ShadowToast.getTextOfLatestToast());
        ara(l, "yok böyle");
        assertEquals("Kayıt Bulunamadı...", ShadowToast.getTextOfLatestToast());
        // Lower-case "gül sok" matches the upper-case address, Turkish dotted letters included.
        ara(l, "gül sok");
        assertEquals(1, satirSayisi(l));
        assertEquals("İNÖNÜ MAH. GÜL SOK. NO:3 D:1 YEŞİLYURT", yazi(satir(l, 0), R.id.tvIsEmriListeAdres));
    }

    @Test
    public void detayListesiBaglamMenusuVeKapatilanIsinDetayi() throws Exception {
        Activity r = rapor(R.id.menu_CardIsEmriRapor, R.id.btn_rapor_ekip);
        tikla(r, R.id.btn_filtrelehaftalik);
        tikla(kart(r, 0)); // Arıza Ekibi 1 this week
        Activity l = Uygulama.sonraki(r);

        // a started job goes back en route, one en route is merged, its caller called, its street shown on a map
        ara(l, "1005");
        // The menu lists the map, the action that fits the job's state, and the caller's number.
        // The clicked action starts the activity checked next.
        assertEquals(asList("Haritalarda Aç (HURRIYET  MAH.)", "İntikale Dön (İş Emri :1005){5005}", "Ara :05425556677"),
                menudenSec(satir(l, 0), "İntikale Dön"));
        Intent i = shadowOf(l).getNextStartedActivity();
        assertEquals(IsEmriIntikal.class.getName(), i.getComponent().getClassName());
        // The id extra carries the number shown in braces in the title, not the job number.
        assertEquals("5005", i.getStringExtra("id"));
        assertEquals("true", i.getStringExtra("isbirak"));
        ara(l, "1004");
        assertEquals(asList("Haritalarda Aç (INONU  MAH.)", "Birleştir (İş Emri :1004)", "Ara :05054445566"),
                menudenSec(satir(l, 0), "Birleştir"));
        i = shadowOf(l).getNextStartedActivity();
        assertEquals(IsEmriIsBirlestir.class.getName(), i.getComponent().getClassName());
        assertEquals("1004", i.getStringExtra("HavuzId"));
        Activity b = Uygulama.ac(IsEmriIsBirlestir.class, i); // opened from here, with the worker's list never opened
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(b.isFinishing());
        menudenSec(satir(l, 0), "Ara");
        i = shadowOf(l).getNextStartedActivity();
        // The number comes from the "Ara" item's title and is passed as a tel: URI to ACTION_DIAL.
        assertEquals(Intent.ACTION_DIAL + " tel:05054445566", i.getAction() + " " + i.getData());
        menudenSec(satir(l, 0), "Haritalarda");
        assertTrue(shadowOf(l).getNextStartedActivity().getData().toString().endsWith("?q=INONU++MAHALLE++Malatya"));

        // a closed job: its call, record, the team that held it, the form it sent; its photo opens larger
        ara(l, "1007");
        // A tap on the row's card, rather than a long press, opens the job's detail screen.
        Uygulama.tikla(satir(l, 0).findViewById(R.id.cvIsEmriListe));
        Activity d = Uygulama.sonraki(l);
        // The call and job numbers are shown after the current year and a dash.
        String yil = LocalDate.now().getYear() + "-";
        assertEquals(asList(yil + "7007", "Fatma Koç", "İNÖNÜ MAH. ATATÜRK CAD. NO:12 D:4 YEŞİLYURT", yil + "1007", "Çağrı Merkezi",
                "0 Gün 2 Saat 20 Dakika", "Veli Kaya", "Su Arıza Birimi -->Arıza Ekibi 1", "Arıza Ekibi 1-İşKapatıldı\n"),
                asList(yazi(d, R.id.isEmriDetayCrm), yazi(d, R.id.isEmriDetayKullaniciAdi), yazi(d, R.id.isEmriDetayAdres),
                        yazi(d, R.id.isEmriDetayIsEmri), yazi(d, R.id.isEmriDetayBirimAdi), yazi(d, R.id.isEmriDetayGecenSure),
                        yazi(d, R.id.isEmriDetayIsiOlusturanKisi), yazi(d, R.id.isEmriDetayEkipAdi), yazi(d, R.id.isEmriDetayEkipDurumu)));
        ViewGroup form = d.findViewById(R.id.isEmriDetayLinearLayoutBitenIsDetayi);
        assertEquals(10, form.getChildCount()); // a line and a row for each of the 5 values
        // Child 0 of the form is a line, so child 1 is the first value row and child 7 is the
        // fourth. Each row holds a label and a value view, and the photo row's value is the image.
        ViewGroup ilk = (ViewGroup) form.getChildAt(1), foto = (ViewGroup) form.getChildAt(7);
        assertEquals("Arıza Nedeni Boru Çürümesi", ((TextView) ilk.getChildAt(0)).getText() + " " + ((TextView) ilk.getChildAt(1)).getText());
        Uygulama.tikla(foto.getChildAt(1));
        ImageView buyuk = ShadowDialog.getLatestDialog().findViewById(R.id.isEmriIseBaslamaResim);
        // The larger image is in a dialog, and it must hold a drawable.
        assertTrue(buyuk.getDrawable() != null);
    }

    @Test
    public void crmRaporuCagrilariIlceMahalleCaddeyeGoreSayar() throws Exception {
        Activity r = rapor(R.id.menu_CardCagriRapor, R.id.btn_rapor_mahalle);
        assertEquals(asList("İNÖNÜ MAH.|YEŞİLYURT|1|3|4", "ÇARŞI MAH.|YEŞİLYURT|0|1|1", "HÜRRİYET MAH.|BATTALGAZİ|0|1|1",
                "FIRAT MAH.|BATTALGAZİ|0|1|1"), satirlar(r));
        // the archived calls (2 of its 7 jobs came with no call)
        LocalDate gun = arsiviTasi();
        ayFiltrele(r, gun.getMonthValue());
        // Two of the seven archived jobs came with no call, so the calls total 5, which the
        // district and street groupings below both sum to.
        assertEquals(asList("İNÖNÜ MAH.|YEŞİLYURT|2|0|2", "HÜRRİYET MAH.|BATTALGAZİ|1|0|1", "FIRAT MAH.|BATTALGAZİ|1|0|1"), satirlar(r));
        tikla(r, R.id.btn_filtreleme);
        tikla(r, R.id.btn_yoneticiilce);
        assertEquals(asList("BATTALGAZİ|3|0|3", "YEŞİLYURT|2|0|2"), satirlar(r));
        tikla(r, R.id.btn_yoneticicsbm);
        assertEquals(asList("İPEK YOLU CAD.|HÜRRİYET MAH.|2|0|2", "ATATÜRK CAD.|İNÖNÜ MAH.|1|0|1", "GÜL SOK.|İNÖNÜ MAH.|1|0|1",
                "NERGİS SOK.|FIRAT MAH.|1|0|1"), satirlar(r));
        tikla(r, R.id.btn_yoneticimaski);
        assertEquals(asList("Çağrı Sayısı|5|0|5"), satirlar(r));
        // a call row opens nothing
        tikla(r, R.id.btn_yoneticibirim);
        tikla(kart(r, 0));
        // Tapping the first call card starts no activity.
        assertNull(shadowOf(r).getNextStartedActivity());
    }

    @Test
    public void sunucununReddiMesajlaGosterilirSatirGelmez() throws Exception {
        Menu menu = uygulama.giris(Uygulama.CAVUS, Uygulama.CAVUS_SIFRE);
        // The manager permission of the user with Id 2 is set to 0 after login and before the
        // report is requested. The server refuses the request, so a message is shown and no cards
        // appear.
        uygulama.sunucu.bul("personel", "Id", 2).getAsJsonObject("Yetki").addProperty("YetkiYonetici", 0);
        Uygulama.tikla(menu, R.id.menu_CardIsEmriYonetici);
        Activity liste = Uygulama.sonraki(menu);
        Uygulama.tikla(liste, R.id.menu_CardCagriRapor);
        Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(R.id.btn_rapor_genel));
        Activity r = Uygulama.sonraki(liste);
        assertEquals("Yönetici Yetkiniz Bulunmamaktadır", Uygulama.mesaj());
        assertEquals(0, ((RecyclerView) r.findViewById(R.id.rvYoneticiRapor)).getChildCount());
    }

    private static List<String> concat(List<String> l, String s) {
        // Copies the list first, so sayfa stays unchanged and can be reused for the second page's
        // expectation.
        List<String> k = new ArrayList<>(l);
        k.add(s);
        return k;
    }
}
