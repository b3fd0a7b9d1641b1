/*
 * Robolectric tests drive the foreman's work-order screen through the Uygulama harness: log in,
 * open the list from the menu card, then read job numbers off the RecyclerView's cards while
 * switching drawer tabs, units, filters, voice results and team assignments. Static helpers wrap
 * each user step and call Uygulama.bekle so that the list has reloaded before anything is read.
 * IsEmriCavusListesi keeps its tab and team-tracking state in statics, so ilkDurum resets them
 * before every test. Each test builds its own harness into u, and kapat closes it afterwards.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CIslem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriListesi;
import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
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
 * J26 the foreman's list (drawer tabs with counts, unit switch, filter popup, voice search) and J27 assigning a job
 * to a team, against the stand-in's work orders (veri-isemri.json) of unit 10 and the foreman's second unit 20.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IsEmriCavusListesiTest {
    /**
     * Harness of the running test; each test assigns it before use, and kapat closes it after the
     * test.
     */
    private Uygulama u;

    /** The list's state as a fresh start of the app holds it (Robolectric keeps statics from one test to the next). */
    static void ilkDurum() {
        // Without these resets a tab or team-tracking detail chosen in an earlier test would carry
        // into the next one and change which jobs a fresh list shows.
        IsEmriCavusListesi.AktifTab = 0;
        IsEmriCavusListesi.pEkipIzleme = 0;
        IsEmriCavusListesi.pEkipIzlemeDetay = 0;
        IsEmriCavusListesi.isEmirleriEkipIzlemeDetayListe.clear();
    }

    /**
     * Runs before each test, ahead of the test's own harness setup.
     */
    @Before
    public void baslat() { ilkDurum(); }

    /**
     * Relies on the test having assigned u.
     */
    @After
    public void kapat() { u.kapat(); }

    /** The foreman's list, from Menu's card. */
    static IsEmriCavusListesi cavusListesi(Uygulama u) throws Exception {
        // Logs in with the foreman's credentials; the menu screen is what comes back.
        Activity menu = u.giris(Uygulama.CAVUS, Uygulama.CAVUS_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardIsEmriCavus);
        // sonraki returns the activity started next from the menu, so the cast fails if the card
        // opened anything other than the list.
        return (IsEmriCavusListesi) Uygulama.sonraki(menu);
    }

    /** The card of the i-th job, scrolled into the list's view as the user would. */
    static View kart(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.rvIsEmirleriListe);
        // A RecyclerView binds only positions near its view, so without scrolling and then waiting
        // for layout, findViewHolderForAdapterPosition returns null for far positions and itemView
        // throws.
        rv.scrollToPosition(i);
        Uygulama.bekle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The job numbers on the cards ("1014", ...). */
    static List<String> isNolari(Activity a) {
        List<String> l = new ArrayList<>();
        // The adapter's count is read again on each pass, and every card is scrolled into view
        // through kart before its number is read.
        for (int i = 0; i < ((RecyclerView) a.findViewById(R.id.rvIsEmirleriListe)).getAdapter().getItemCount(); i++) {
            String no = ((TextView) kart(a, i).findViewById(R.id.tvIsEmriListeIsEmriNo)).getText().toString();
            // Keeps what follows the last colon, trimmed: "No : 1014" gives "1014". Text with no
            // colon is kept whole, because lastIndexOf gives -1 and the substring starts at 0, so
            // an empty number gives "".
            l.add(no.substring(no.lastIndexOf(':') + 1).trim());
        }
        return l;
    }

    /** The user taps a drawer item. */
    static void sekme(Activity a, int id) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        // Lets the main looper run the reload that the drawer item triggers.
        Uygulama.bekle();
    }

    /**
     * Title of the drawer item at position sira; the list writes each tab's job count into it
     * after three spaces.
     */
    static String sekmeBasligi(Activity a, int sira) {
        return ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().getItem(sira).getTitle().toString();
    }

    /** The screen shot with the list's fade-in done (a drawing outside the device's frames does not advance it). */
    static void ekran(Activity a, String ad) throws Exception {
        // The first capture draws the cards, which starts their fade-in animations.
        Uygulama.ekranKaydet(a, ad);
        RecyclerView rv = a.findViewById(R.id.rvIsEmirleriListe);
        // Each running child animation is set to zero duration and no start offset, so the second
        // capture, under the same name, shows the cards fully faded in.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).getAnimation() != null) { rv.getChildAt(i).getAnimation().setDuration(0); rv.getChildAt(i).getAnimation().setStartOffset(0); }
        }
        Uygulama.ekranKaydet(a, ad);
    }

    /**
     * Selects position sira and waits so that the spinner's selection listener has run.
     */
    static void sec(Dialog d, int spinner, int sira) {
        ((Spinner) d.findViewById(spinner)).setSelection(sira);
        Uygulama.bekle();
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void yaz(TextView v, String metin) { v.setText(metin); }

    @Test
    public void sekmelerSayilariylaBirimDegisince() throws Exception {
        u = new Uygulama();
        IsEmriCavusListesi a = cavusListesi(u);
        // The first tab, new jobs, holds only 1014 and 1015 of unit 10.
        assertEquals(Arrays.asList("1014", "1015"), isNolari(a));
        // Each title is the tab's name, three spaces, and its job count.
        String[] basliklar = {"Yeni İş Emri   2", "Ekibe Ataması Yapılan   3", "İntikal Edilen   2", "Durdurulan İşler   1",
                "Çalışma Yapılıyor   2", "Ekip Tarafından Iade Edilen   1", "İş Devamı   1", "Bugün Sonuçlanan   1"};
        for (int i = 0; i < basliklar.length; i++) assertEquals(basliklar[i], sekmeBasligi(a, i));
        // Only new jobs offer the assign-to-team button; on the assigned tab it is hidden but
        // still takes up space.
        assertEquals(View.VISIBLE, kart(a, 0).findViewById(R.id.btn_cavusEkibeAta).getVisibility());
        ekran(a, "cavus_listesi");

        sekme(a, R.id.nav_ekibeAtanan);
        assertEquals(Arrays.asList("1001", "1002", "1009"), isNolari(a)); // most urgent first
        assertEquals(View.INVISIBLE, kart(a, 0).findViewById(R.id.btn_cavusEkibeAta).getVisibility());
        Uygulama.arkayaGiderDoner(a); // back on the screen: the tab chosen and its jobs
        assertEquals(Arrays.asList("1001", "1002", "1009"), isNolari(a));
        // Position 1 is the assigned tab, so it is still marked as chosen after the screen
        // returns.
        assertTrue(((NavigationView) a.findViewById(R.id.nav_view)).getMenu().getItem(1).isChecked());
        sekme(a, R.id.nav_calismaYapiliyor);
        assertEquals(Arrays.asList("1005", "1011"), isNolari(a));
        sekme(a, R.id.nav_ekipTarafindanIade);
        assertEquals(Arrays.asList("1013"), isNolari(a));
        sekme(a, R.id.nav_isDevami);
        assertEquals(Arrays.asList(""), isNolari(a)); // 1006 came with no CRM call: its card shows no numbers
        assertEquals("ÇARŞI MAH. KAVAK SOK. NO:8 YEŞİLYURT", ((TextView) kart(a, 0).findViewById(R.id.tvIsEmriListeAdres)).getText().toString());
        sekme(a, R.id.nav_bugunSonuclanan);
        assertEquals(Arrays.asList("1007"), isNolari(a)); // 1008 and 1012 were closed on other days

        // a card opens the job's detail, with the values the team closed it with; Back returns to the list
        Uygulama.tikla(kart(a, 0).findViewById(R.id.cvIsEmriListe));
        IsEmriCavusDetay detay = (IsEmriCavusDetay) Uygulama.sonraki(a);
        assertEquals("1007", detay.getIntent().getStringExtra("id"));
        assertEquals("İNÖNÜ MAH. ATATÜRK CAD. NO:12 D:4 YEŞİLYURT", ((TextView) detay.findViewById(R.id.isEmriDetayAdres)).getText().toString());
        assertTrue(((ViewGroup) detay.findViewById(R.id.isEmriDetayLinearLayoutBitenIsDetayi)).getChildCount() > 0);
        // Back is sent through onKeyDown, and the list comes back as the next activity started
        // from the detail.
        detay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a = (IsEmriCavusListesi) Uygulama.sonraki(detay);

        // the unit switch: the foreman's second unit, its tabs and counts
        ((Spinner) a.findViewById(R.id.sp_birimYetki)).setSelection(1);
        Uygulama.bekle();
        sekme(a, R.id.nav_yeniIs);
        assertEquals(Arrays.asList("1016"), isNolari(a));
        assertEquals("Yeni İş Emri   1", sekmeBasligi(a, 0));
        // In unit 20 this tab's title carries no count.
        assertEquals("Ekibe Ataması Yapılan", sekmeBasligi(a, 1));
        // The spinner's choice is stored globally in CavusBirimId.
        assertEquals(20, GlobalCL.CavusBirimId);
    }

    /** A card recycled from a job with its office's logo shows the next job's status icon alone. */
    @Test
    public void kartDurumResmiOncekiIsinLogosunuTasimaz() throws Exception {
        u = new Uygulama();
        IsEmriCavusListesi a = cavusListesi(u);
        // A 4×4 bitmap is compressed to PNG and then Base64-encoded, the text form that
        // KayitYeriLogo holds.
        Bitmap logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // One job has only a logo and the other only the new-job status, so any logo still shown
        // on the second bind has leaked from the first.
        IsEmriCavusCL logolu = new IsEmriCavusCL(), atanmis = new IsEmriCavusCL();
        logolu.KayitYeriLogo = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
        atanmis.EkipDurumId = GlobalCL.isdurumYeniIs;
        IsEmriCavusListeCardAdapter adapter = new IsEmriCavusListeCardAdapter(a, Arrays.asList(logolu, atanmis));
        // A single view holder is bound twice, as the RecyclerView does when it recycles a card.
        IsEmriCavusListeCardAdapter.ViewHolder kart = adapter.onCreateViewHolder((ViewGroup) a.findViewById(R.id.rvIsEmirleriListe), 0);
        adapter.onBindViewHolder(kart, 0);
        assertTrue(kart.imgDurum.getDrawable() != null);
        adapter.onBindViewHolder(kart, 1);
        assertNull(kart.imgDurum.getDrawable());
    }

    @Test
    public void sunucuyaUlasilamayincaSekmeSecilinceUyarir() throws Exception {
        u = new Uygulama();
        Activity menu = u.giris(Uygulama.CAVUS, Uygulama.CAVUS_SIFRE);
        // Advances the main looper three seconds after login, so work that login starts is
        // finished before the server stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        u.sunucu.durdur();
        Uygulama.tikla(menu, R.id.menu_CardIsEmriCavus);
        IsEmriCavusListesi a = (IsEmriCavusListesi) Uygulama.sonraki(menu);
        // Clears earlier dialogs so the message checked comes from the tab switch alone.
        ShadowDialog.reset();
        sekme(a, R.id.nav_ekibeAtanan);
        assertTrue(Uygulama.mesaj().startsWith("Sistem Makinasına Ulaşılamıyor"));
    }

    @Test
    public void filtreIleAramaVeSesliArama() throws Exception {
        u = new Uygulama();
        IsEmriCavusListesi a = cavusListesi(u);
        Uygulama.tikla(a, R.id.iv_isemricavus_filtreleme);
        Dialog d = ShadowDialog.getLatestDialog();
        // The popup fills in the current year as its job-year default.
        String yil = "" + java.time.LocalDate.now().getYear();
        assertEquals(yil, ((TextView) d.findViewById(R.id.et_filtrele_isemri_yil)).getText().toString());

        // a team: the jobs that team has now, from every tab
        sec(d, R.id.sp_filtrele_ekip, 2);
        assertEquals("Arıza Ekibi 2", ((Spinner) d.findViewById(R.id.sp_filtrele_ekip)).getSelectedItem());
        Uygulama.tikla(d.findViewById(R.id.btn_is_emri_cavus_sorgula));
        // A team filter gathers that team's jobs from all tabs, not from the current tab only.
        assertEquals(Arrays.asList("1009", "1010", "1011", "1012", "1013"), isNolari(a));
        // A successful query closes the popup.
        assertTrue(!d.isShowing());

        // a job no (of this year)
        Uygulama.tikla(a, R.id.iv_isemricavus_filtreleme);
        d = ShadowDialog.getLatestDialog();
        // The year field keeps its default, so this finds job 1003 of the current year.
        yaz(d.findViewById(R.id.et_filtrele_isemri_isno), "1003");
        Uygulama.tikla(d.findViewById(R.id.btn_is_emri_cavus_sorgula));
        assertEquals(Arrays.asList("1003"), isNolari(a));

        // no criterion: the popup asks for one and stays
        Uygulama.tikla(a, R.id.iv_isemricavus_filtreleme);
        d = ShadowDialog.getLatestDialog();
        // Both year fields are cleared, because their defaults count as criteria and would let the
        // query run.
        yaz(d.findViewById(R.id.et_filtrele_crm_yil), "");
        yaz(d.findViewById(R.id.et_filtrele_isemri_yil), "");
        Uygulama.tikla(d.findViewById(R.id.btn_is_emri_cavus_sorgula));
        assertEquals("Lütfen En Az Bir Kriter Giriniz", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());

        // voice: "görev <no>" shows that job of the tab; an address opens navigation to it
        sekme(a, R.id.nav_ekibeAtanan);
        // The microphone icon starts speech recognition for a result.
        Uygulama.tikla(a, R.id.haritaArama);
        Intent dinle = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, dinle.getAction());
        // The same start is also queued as a plain started activity, so it is taken off here to
        // keep the later null and navigation checks free of it.
        shadowOf(a).getNextStartedActivity();
        // Hands the recognizer's result to the list, with one spoken phrase.
        shadowOf(a).receiveResult(dinle, Activity.RESULT_OK, ses("görev 1002"));
        assertEquals(Arrays.asList("1002"), isNolari(a));
        assertNull(shadowOf(a).getNextStartedActivity());
        // A job that exists but is on another tab is reported as not found.
        shadowOf(a).receiveResult(dinle, Activity.RESULT_OK, ses("görev 1003")); // not on this tab
        assertEquals("Kayıt Bulunamadı...", ShadowToast.getTextOfLatestToast());
        shadowOf(a).receiveResult(dinle, Activity.RESULT_OK, ses("Kavak Sokak, Çarşı"));
        Intent harita = shadowOf(a).getNextStartedActivity();
        // The phrase is lower-cased, the comma and each space become "+", which gives "++" after
        // "kavak+sokak", and a city name is appended.
        assertEquals("google.navigation:q=kavak+sokak++çarşı+Malatya", harita.getData().toString());
        assertEquals("com.google.android.apps.maps", harita.getPackage());
    }

    /**
     * Builds the result intent a recognizer returns, with a single candidate phrase.
     */
    private static Intent ses(String soz) {
        return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(soz)));
    }

    @Test
    public void isEkibeAtanirEkibinListesindeGorunur() throws Exception {
        u = new Uygulama();
        IsEmriCavusListesi a = cavusListesi(u);
        Uygulama.tikla(kart(a, 0).findViewById(R.id.btn_cavusEkibeAta));
        Dialog d = ShadowDialog.getLatestDialog();
        Spinner ekip = d.findViewById(R.id.isemri_cavus_ekibeata_combobox);
        // Three entries, with the first team at position 1.
        assertEquals(3, ekip.getCount());
        assertEquals("Arıza Ekibi 1 - Ali Yılmaz", ekip.getItemAtPosition(1));

        // no team chosen: the server refuses, nothing changes
        Uygulama.tikla(d.findViewById(R.id.isemri_cavus_ekibeata_button));
        assertEquals("Lütfen Ekip Seçiniz", Uygulama.mesaj());
        // A refused assignment starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        sec(d, R.id.isemri_cavus_ekibeata_combobox, 1);
        // Position 5 of the urgency spinner ranks the job ahead of the other assigned jobs.
        sec(d, R.id.isemri_cavus_aciliyet_combobox, 5);
        Uygulama.tikla(d.findViewById(R.id.isemri_cavus_ekibeata_button));
        // A successful assignment starts the list again, so the new instance is the one read from
        // here on.
        a = (IsEmriCavusListesi) Uygulama.sonraki(a);
        assertEquals(Arrays.asList("1015"), isNolari(a));
        // 1014 left the new-job tab, and the assigned count rose from 3 to 4.
        assertEquals("Ekibe Ataması Yapılan   4", sekmeBasligi(a, 1));
        sekme(a, R.id.nav_ekibeAtanan);
        assertEquals("1014", isNolari(a).get(0)); // urgency 5 comes first

        // a long press on a returned job opens the same dialog, and the card's click does not follow it
        sekme(a, R.id.nav_ekipTarafindanIade);
        View cv = kart(a, 0).findViewById(R.id.cvIsEmriListe);
        // The press is held for one second of looper time, longer than the platform's long-press
        // timeout, before the up event is sent.
        cv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cv.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        Uygulama.bekle();
        // A new dialog with the team spinner means the long press reached the assign dialog.
        assertTrue(ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().findViewById(R.id.isemri_cavus_ekibeata_combobox) != null);
        // No detail screen was started, so the click did not also fire.
        assertNull(shadowOf(a).getNextStartedActivity());

        // the worker of team 1 finds the job among his new ones
        Uygulama.konum(38.35, 38.31);
        Activity menu = u.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardIsEmri);
        IsEmriListesi liste = (IsEmriListesi) Uygulama.sonraki(menu);
        List<String> nolar = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) liste.findViewById(R.id.rvIsEmirleriListe)).getAdapter().getItemCount(); i++)
            nolar.add(((TextView) kart(liste, i).findViewById(R.id.tvIsEmriListeIsEmriNo)).getText().toString());
        // The worker's card shows both the job number and the call number, and a failed assertion
        // prints every number it read.
        assertTrue(nolar.toString(), nolar.contains("İş Emri No : 1014 Çağrı No : 7014"));
    }
}
