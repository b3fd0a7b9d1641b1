/*
 * Robolectric tests for offline work orders. The worker downloads data while online, the network
 * is then cut, and the offline screens (list, detail, transfer, start-work form, merge and new
 * job) change only the local Db* tables. Each test reaches the offline list through
 * cevrimdisiListe. It reads local state with yerel and yerelHareketler, and server state with
 * sunucuDurum and sunucuHareketler over the harness server's havuzDetay and havuzDetayHareket
 * lists. agGelinceMenu restores the network and opens Menu, which uploads. After that, server
 * statuses, movement rows and form values must match what was done offline. The shared menu field
 * has to be the newest Menu, because ag and the local readers use it as their Context.
 */
package com.tordetec.belsoftmobil.Offline.CIslem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriEkipDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuz;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetayHareket;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriListesi;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriDetay;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriListesi;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriDevamDetayOkuCL;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import sunucu.IsEmriYollari;

/** J31: the offline work orders on the local tables of the J6 download, and their upload when the network returns. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OfflineIsEmriTest {

    private Uygulama u;
    /**
     * The newest Menu. cevrimdisiListe and agGelinceMenu reassign it, and ag, yerel and
     * yerelHareketler use it as their Context, so it must be set before any of them runs.
     */
    private Menu menu;

    @Before
    public void setUp() throws Exception {
        u = new Uygulama();
        Uygulama.konum(38.35, 38.31); // the movement rows take the device's location
    }

    @After
    public void tearDown() { u.kapat(); }

    /**
     * Switches the shadow connectivity between a connected Wi-Fi network and none; a null active
     * network info makes the device report no connection.
     */
    private void ag(boolean var) {
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(var
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * The worker downloads the offline data (long press on the data-update card) and uses the alternative theme, whose
     * work-order list opens Bilgiler from the profile picture; the network drops there, and Bilgiler's back arrow opens
     * the offline list.
     */
    private OfflineIsEmriListesi cevrimdisiListe() throws Exception {
        menu = u.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the menu's reminder to allow location, once
        // Everything is downloaded while still online, so the offline screens opened later have
        // local data to show.
        menu.findViewById(R.id.menu_CardVeriGuncelle).performLongClick();
        Uygulama.bekle();
        Uygulama.tikla(menu, R.id.menuBilgiler);
        Activity bilgiler = Uygulama.sonraki(menu);
        Uygulama.tikla(bilgiler, R.id.BilgiAlternatifTema);
        Uygulama.tikla(bilgiler, R.id.bilgilerBackButton);
        menu = (Menu) Uygulama.sonraki(bilgiler);
        // The second Menu is a new instance, so it gets the same three-second idle before its
        // work-order card is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Uygulama.tikla(menu, R.id.menu_CardIsEmri);
        Activity liste = Uygulama.sonraki(menu);
        Uygulama.tikla(liste, R.id.menupResim);
        bilgiler = Uygulama.sonraki(liste);
        ag(false);
        Uygulama.tikla(bilgiler, R.id.bilgilerBackButton);
        // The cast fails the test if the back arrow leads anywhere but the offline list.
        return (OfflineIsEmriListesi) Uygulama.sonraki(bilgiler);
    }

    /** The network is back: the list's back arrow opens Menu, which uploads the offline work. */
    private Menu agGelinceMenu(Activity l) throws Exception {
        // The network is turned on before the tap because the upload starts when Menu opens, so
        // every server check after this call sees the uploaded state.
        ag(true);
        Uygulama.tikla(l, R.id.isEmribackbutton);
        menu = (Menu) Uygulama.sonraki(l);
        return menu;
    }

    private static void sekme(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list ignores taps closer than 600 ms
        Uygulama.tikla(a, id);
    }

    private static String yazi(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * Joins the kayitsayisi_yeniis, kayitsayisi_intikal and kayitsayisi_devam counters with
     * spaces, for example "3 1 1", so one assertion checks all three.
     */
    private static String sayaclar(Activity l) {
        return yazi(l, R.id.kayitsayisi_yeniis) + " " + yazi(l, R.id.kayitsayisi_intikal) + " " + yazi(l, R.id.kayitsayisi_devam);
    }

    /**
     * Scrolls to each position and idles so its holder is bound before it is read; an unbound
     * off-screen position has no holder. Returns the first card whose tvIsEmriListeHavuzDetayId
     * text equals the id, and fails with an AssertionError if no card shows it.
     */
    private static View kart(Activity l, int rv, long havuzDetayId) {
        RecyclerView r = l.findViewById(rv);
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) {
            r.scrollToPosition(i);
            Uygulama.bekle();
            View k = r.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) k.findViewById(R.id.tvIsEmriListeHavuzDetayId)).getText().toString().equals("" + havuzDetayId)) return k;
        }
        throw new AssertionError(havuzDetayId + " listede yok");
    }

    private static View kart(Activity l, long havuzDetayId) { return kart(l, R.id.rvIsEmirleriListe, havuzDetayId); }

    private static Activity kartAc(Activity l, long havuzDetayId) throws Exception {
        Uygulama.tikla(kart(l, havuzDetayId).findViewById(R.id.cvIsEmriListe));
        return Uygulama.sonraki(l);
    }

    /**
     * The long press opens the card's context menu as an AlertDialog, whose ListView gives the
     * entries in order.
     */
    private static ListView baglamMenusu(View kart) {
        kart.performLongClick();
        Uygulama.bekle();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    /**
     * getChildAt uses the index among visible children, which equals the adapter position only
     * while the list is scrolled to the top, as it is for these short menus.
     */
    private static void menuSec(ListView m, int sira) {
        m.performItemClick(m.getChildAt(sira), sira, m.getAdapter().getItemId(sira));
        Uygulama.bekle();
    }

    /**
     * Picks the first item whose text equals adi and idles so listeners that refill dependent
     * spinners run; throws if no item matches.
     */
    private static void sec(Spinner s, String adi) {
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).toString().equals(adi)) { s.setSelection(i); Uygulama.bekle(); return; }
        throw new AssertionError(adi + " yok");
    }

    private static List<String> secenekler(Spinner s) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < s.getCount(); i++) l.add(s.getItemAtPosition(i).toString());
        return l;
    }

    /**
     * Searches the most recent dialog; the generic return lets callers assign straight to Spinner
     * or View without a cast.
     */
    private static <T extends View> T diyalog(int id) { return ShadowDialog.getLatestDialog().findViewById(id); }

    /** The team status of a job in the local list table. */
    private long yerel(long havuzDetayId) { return new DbIsEmriListesi(menu).OkuId(havuzDetayId).IemrEkipDurumId; }

    /** The statuses of a job's local movement rows, oldest first. */
    private List<Long> yerelHareketler(long havuzDetayId) {
        List<Long> l = new ArrayList<>();
        for (OfflineHavuzDetayHareketCL h : new DbIsEmriHavuzDetayHareket(menu).Oku().OfflineHavuzDetayHareketCLibList)
            if (h.HavuzDetayId == havuzDetayId) l.add(h.IemrEkipDurumId);
        return l;
    }

    /**
     * Finds the server's havuzDetay record by Id; sunucuDurum and the cancel-note check read from
     * it.
     */
    private JsonObject sunucuda(long havuzDetayId) { return u.sunucu.bul("havuzDetay", "Id", havuzDetayId); }

    private long sunucuDurum(long havuzDetayId) { return sunucuda(havuzDetayId).get("IemrEkipDurumId").getAsLong(); }

    /**
     * The movement statuses of one detail on the server, in the server list's order.
     */
    private List<Long> sunucuHareketler(long havuzDetayId) {
        List<Long> l = new ArrayList<>();
        for (JsonElement e : u.sunucu.liste("havuzDetayHareket"))
            if (e.getAsJsonObject().get("HavuzDetayId").getAsLong() == havuzDetayId) l.add(e.getAsJsonObject().get("IemrEkipDurumId").getAsLong());
        return l;
    }

    /** The screen's PNG, its list cards drawn as they stand after their fade-in. */
    private static void ekran(Activity a, int rv, String ad) throws Exception {
        // Saves the screen twice under the same name: once as it is, and again after each visible
        // card's animation is cleared. With no RecyclerView of that id, r is null, and the loop
        // does nothing between the two saves.
        Uygulama.ekranKaydet(a, ad);
        RecyclerView r = a.findViewById(rv);
        for (int i = 0; r != null && i < r.getChildCount(); i++) r.getChildAt(i).clearAnimation();
        Uygulama.ekranKaydet(a, ad);
    }

    @Test
    public void bilgilerdenAgsizAcilirIntikalVeIseBaslamaYerelTablolaraYazilir() throws Exception {
        OfflineIsEmriListesi l = cevrimdisiListe();
        // The counters read 3, 1 and 1 right after the offline list opens.
        assertEquals("3 1 1", sayaclar(l));
        assertEquals(3, ((RecyclerView) l.findViewById(R.id.rvIsEmirleriListe)).getAdapter().getItemCount()); // new and stopped
        ekran(l, R.id.rvIsEmirleriListe, "J31_offline_liste");

        // voice "görev 1003": the server's list is searched, the job's online detail opens
        Uygulama.tikla(l, R.id.haritaArama);
        // The recognizer's request is answered as if the phrase had been spoken, and bekle lets
        // the search run.
        Intent dinle = shadowOf(l).getNextStartedActivityForResult().intent;
        shadowOf(l).receiveResult(dinle, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("görev 1003"))));
        Uygulama.bekle();
        Intent detay = shadowOf(l).getNextStartedActivity();
        assertEquals(IsEmriDetay.class.getName(), detay.getComponent().getClassName());
        // The started Intent carries the job as JSON under isEmriClass, decoded here with the
        // server's Gson to read HavuzId.
        assertEquals(1003, u.sunucu.gson.fromJson(detay.getStringExtra("isEmriClass"), IsEmriCL.class).HavuzId);

        // Card 5002 opens the offline detail of job 1002.
        OfflineIsEmriDetay d = (OfflineIsEmriDetay) kartAc(l, 5002);
        assertEquals("1002 Kanal taşıyor", yazi(d, R.id.isEmriDetayIsEmri) + " " + yazi(d, R.id.isEmriDetayIsAciklama));
        Uygulama.ekranKaydet(d, "J31_offline_detay");
        // onayla(true) is set before each confirmed tap so the confirmation raised by the button
        // is answered yes.
        Uygulama.onayla(true);
        Uygulama.tikla(d, R.id.isemridetay_btniseIntikalEt);
        OfflineIsEmriIntikal in = (OfflineIsEmriIntikal) Uygulama.sonraki(d);
        // The transfer sets the local team status to 2 and the pool status of 1002 to 3, and
        // appends movement 2 after the existing 1.
        assertEquals(2, yerel(5002));
        assertEquals(3, new DbIsEmriHavuz(menu).OkuId(1002).IemrHavuzDurumId);
        assertEquals(Arrays.asList(1L, 2L), yerelHareketler(5002)); // the movement row is the job's
        Spinner tur = in.findViewById(R.id.isemriintikalhizmetturu), konu = in.findViewById(R.id.isemriintikalhizmetkonu);
        assertEquals("Kanal Kanal Tıkanıklığı", tur.getSelectedItem() + " " + konu.getSelectedItem()); // the job's own
        Uygulama.ekranKaydet(in, "J31_offline_intikal");

        // Choosing another topic before starting work must change the stored topic Id to 2202 and
        // the form the start screen builds, which then has the single field Yapılan İş.
        sec(konu, "Rögar Kapağı");
        Uygulama.onayla(true);
        Uygulama.tikla(in, R.id.isemriIntikal_btnIseBasla);
        OfflineIsEmriIseBasla ib = (OfflineIsEmriIseBasla) Uygulama.sonraki(in);
        assertEquals("Rögar Kapağı", yazi(ib, R.id.isEmriIseBaslaHizmetKonu));
        assertEquals("Yapılan İş", ib.ekranListe.get(0).KolonBaslik); // the topic's own form
        assertEquals(1, ib.ekranListe.size());
        // Starting work sets status 7 locally and appends it to the movement rows.
        assertEquals(7, yerel(5002));
        assertEquals(2202, new DbIsEmriListesi(menu).OkuId(5002).IemrHizmetKonusuId);
        assertEquals(Arrays.asList(1L, 2L, 7L), yerelHareketler(5002));
        assertEquals(1, sunucuDurum(5002)); // nothing leaves the device without the network

        // Menu's work-order card does not open without the network
        Uygulama.tikla(ib, R.id.isEmriIseBaslamabackbutton);
        l = (OfflineIsEmriListesi) Uygulama.sonraki(ib);
        Uygulama.tikla(l, R.id.isEmribackbutton);
        menu = (Menu) Uygulama.sonraki(l);
        // Without the network, Menu's online work-order card refuses to open, and the server still
        // shows status 1 for 5002.
        Uygulama.tikla(menu, R.id.menu_CardIsEmri);
        assertEquals("Sistemimizde Offline Çalışma Geçici Olarak Devre Dışı Bırakılmıştır...", Uygulama.mesaj());
        assertEquals(1, sunucuDurum(5002));
    }

    @Test
    public void iseBaslamaFormuTaslakVeKapanisAgGelinceSunucuyaYuklenir() throws Exception {
        OfflineIsEmriListesi l = cevrimdisiListe();
        // sekme idles first, so this tab tap is not ignored; job 5005 is listed under
        // btn_isemridevameden.
        sekme(l, R.id.btn_isemridevameden);
        OfflineIsEmriIseBasla ib = (OfflineIsEmriIseBasla) kartAc(l, 5005);
        assertEquals("Vana Arızası", yazi(ib, R.id.isEmriIseBaslaHizmetKonu));
        ViewGroup form = ib.findViewById(R.id.IseBaslaekleneceklayout); // a row a field, as the topic's definition orders them
        // Child 1 of the first form row is that field's control, here the Spinner of pipe sizes.
        Spinner cap = (Spinner) ((ViewGroup) form.getChildAt(0)).getChildAt(1);
        assertEquals(Arrays.asList("DN 80", "DN 100", "DN 150"), secenekler(cap));
        sec(cap, "DN 100");
        // editTextRel is indexed by form row, so index 1 is the second field; row 2 is left empty,
        // so finishing is refused with the empty-fields Toast and the status stays 7.
        ib.editTextRel[1].setText("2");
        Uygulama.onayla(true);
        Uygulama.tikla(ib, R.id.isemriIseBasla_btnIsiBitir);
        assertEquals("Lütfen İş Bilgilerini Boş Girmeyiniz", ShadowToast.getTextOfLatestToast());
        assertEquals(7, yerel(5005));

        // the draft is kept on the device and comes back
        Uygulama.tikla(ib, R.id.isemriIseBasla_btnIsiKaydet);
        Uygulama.tikla(ib, R.id.isEmriIseBaslamabackbutton);
        l = (OfflineIsEmriListesi) Uygulama.sonraki(ib);
        ib = (OfflineIsEmriIseBasla) kartAc(l, 5005);
        // The save button stored a draft, so the reopened form must show the same spinner choice
        // and number.
        assertEquals("DN 100 2", ib.cb_spinneritem[0].SecilenAdiGoster() + " " + ib.editTextRel[1].getText());

        ib.editTextRel[2].setText("İki vana değişti");
        // imageview[3] sits in the photo row; child 2 of that row opens the dialog whose camera
        // button is tapped next.
        Uygulama.tikla(((ViewGroup) ib.imageview[3].getParent()).getChildAt(2));
        Uygulama.tikla(diyalog(R.id.isemri_btn_isebaslamakameraac));
        Intent kamera = shadowOf(ib).getNextStartedActivityForResult().intent;
        // The camera result carries a 40×30 bitmap under the "data" extra.
        shadowOf(ib).receiveResult(kamera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        Uygulama.bekle();
        ViewGroup stok = (ViewGroup) ((ViewGroup) ib.findViewById(R.id.IseBaslaekleneceklayout)).getChildAt(4); // item, amount, "+"
        sec((Spinner) stok.getChildAt(1), "Tamir Kelepçesi 100 mm");
        ((EditText) stok.getChildAt(2)).setText("3");
        // The "+" button adds the chosen material with amount 3 to the form.
        Uygulama.tikla(stok.getChildAt(3));
        Uygulama.ekranKaydet(ib, "J31_offline_ise_baslama");
        Uygulama.onayla(true);
        Uygulama.tikla(ib, R.id.isemriIseBasla_btnIsiBitir);
        // Finishing moves the job to status 99 locally and drops the kayitsayisi_devam counter to
        // 0, while the server still has 7.
        l = (OfflineIsEmriListesi) Uygulama.sonraki(ib);
        assertEquals("3 1 0", sayaclar(l));
        assertEquals(99, yerel(5005));
        // Five pending form records are held locally, matching the five form values found on the
        // server after the upload.
        assertEquals(5, new DbIsEmriEkipDetay(menu).Oku().OfflineIseBaslamaKayitCLibList.size());
        assertEquals(7, sunucuDurum(5005));

        menu = agGelinceMenu(l);
        assertEquals(99, sunucuDurum(5005));
        assertEquals(Arrays.asList(1L, 2L, 7L, 99L), sunucuHareketler(5005));
        List<String> degerler = new ArrayList<>();
        // Photo values (KolonTuru 7) are reduced to whether they are longer than 100 characters,
        // since the encoded image text is long and varies; other fields are compared as text.
        for (IsEmriDevamDetayOkuCL v : IsEmriYollari.formDegerleri(u.sunucu, 5005)) degerler.add(v.KolonBaslik + "=" + (v.KolonTuru == 7 ? v.DetayDeger.length() > 100 : v.DetayDeger));
        assertEquals(Arrays.asList("Vana Çapı=DN 100", "Değiştirilen Vana Sayısı=2", "Yapılan İş=İki vana değişti",
                "Vana Fotoğrafı=true", "Kullanılan Malzeme=Tamir Kelepçesi 100 mm: 3"), degerler);
        // After the material line is uploaded, the server's stock record 302 must show Miktar 12.
        assertEquals(12, u.sunucu.bul("iseBaslamaStok", "Id", 302).get("Miktar").getAsLong());
        assertEquals(0, new DbIsEmriEkipDetay(menu).Oku().OfflineIseBaslamaKayitCLibList.size()); // sent: emptied

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Uygulama.tikla(menu, R.id.menu_CardIsEmri);
        IsEmriListesi online = (IsEmriListesi) Uygulama.sonraki(menu);
        // Back online, Menu's card opens the online list; its four counters, ending with
        // kayitsayisi_biten, are checked together.
        assertEquals("3 1 1 3", sayaclar(online) + " " + yazi(online, R.id.kayitsayisi_biten));
    }

    @Test
    public void iadeNedenIsterIntikalIptaliVeDurdurmaYuklenipSunucuyaGecer() throws Exception {
        OfflineIsEmriListesi l = cevrimdisiListe();
        OfflineIsEmriDetay d = (OfflineIsEmriDetay) kartAc(l, 5001);
        Uygulama.onayla(true);
        Uygulama.tikla(d, R.id.isemridetay_btniseIntikalEt);
        OfflineIsEmriIntikal in = (OfflineIsEmriIntikal) Uygulama.sonraki(d); // opened with the job's Id only
        // The cancel button opens a reason dialog whose first entry is a prompt; confirming while
        // the prompt is selected gives a Toast and keeps status 2.
        Uygulama.tikla(in, R.id.isemriIntikal_btnIptalEt);
        Spinner neden = diyalog(R.id.isemri_iptalneden_combobox);
        assertEquals(Arrays.asList("İADE NEDENİ SEÇİNİZ", "Adres Bulunamadı", "Birim Dışı İş", "Malzeme Eksik"), secenekler(neden));
        Uygulama.tikla(diyalog(R.id.isemri_iptalneden_button));
        assertEquals("Bir Neden Seçiniz", ShadowToast.getTextOfLatestToast());
        assertEquals(2, yerel(5001));
        sec(neden, "Adres Bulunamadı");
        Uygulama.tikla(diyalog(R.id.isemri_iptalneden_button));
        // A real reason moves the job to status 5 locally.
        assertEquals(5, yerel(5001));

        l = (OfflineIsEmriListesi) Uygulama.sonraki(in);
        sekme(l, R.id.btn_isemriintikal);
        in = (OfflineIsEmriIntikal) kartAc(l, 5004);
        Uygulama.onayla(true);
        Uygulama.tikla(in, R.id.isemriIntikal_btnIntikalIptalEt); // the trip is cancelled: a new job again
        assertEquals(1, yerel(5004));
        l = (OfflineIsEmriListesi) Uygulama.sonraki(in);

        sekme(l, R.id.btn_isemridevameden);
        // Item 1 of 5005's context menu holds pool Id 1005 and detail Id 5005 in its text;
        // choosing it opens the transfer screen for a job already started.
        ListView m = baglamMenusu(kart(l, 5005));
        assertEquals("İntikale Dön (İş Emri :1005){5005}", m.getAdapter().getItem(1).toString());
        menuSec(m, 1);
        in = (OfflineIsEmriIntikal) Uygulama.sonraki(l);
        // For a started job, the same button shows the stop label, and tapping it sets status 95.
        assertEquals("İşi Durdur", yazi(in, R.id.isemriIntikal_btnIntikalIptalEt));
        Uygulama.onayla(true);
        Uygulama.tikla(in, R.id.isemriIntikal_btnIntikalIptalEt);
        assertEquals(95, yerel(5005));
        l = (OfflineIsEmriListesi) Uygulama.sonraki(in);
        assertEquals("4 0 0", sayaclar(l));

        // After the upload, the reason reaches the server as IptalAciklama with movements 1, 2 and
        // 5; the stop also sets pool 1005 to 95.
        agGelinceMenu(l);
        assertEquals(5, sunucuDurum(5001));
        assertEquals("Adres Bulunamadı", sunucuda(5001).get("IptalAciklama").getAsString());
        assertEquals(Arrays.asList(1L, 2L, 5L), sunucuHareketler(5001));
        assertEquals(1, sunucuDurum(5004));
        assertEquals(95, sunucuDurum(5005));
        assertEquals(95, u.sunucu.bul("havuz", "Id", 1005).get("IemrHavuzDurumId").getAsLong());
    }

    @Test
    public void yeniIsAdresiEksikseKaydedilmezKaydedileniYuklenenceSunucuNumaraVerir() throws Exception {
        OfflineIsEmriListesi l = cevrimdisiListe();
        Uygulama.tikla(l, R.id.btn_isEmriEkle);
        Activity y = Uygulama.sonraki(l);
        // The back key is sent through onKeyDown, and the resulting list must open without a new
        // pool row.
        y.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // back to the offline list
        l = (OfflineIsEmriListesi) Uygulama.sonraki(y);
        Uygulama.tikla(l, R.id.btn_isEmriEkle);
        OfflineIsEmriYeniIs yeni = (OfflineIsEmriYeniIs) Uygulama.sonraki(l);
        sec(yeni.findViewById(R.id.isEmriYeniIsHizmetTuru), "Arıza");
        sec(yeni.findViewById(R.id.isEmriYeniIsHizmetKonu), "Abone Bağlantı Arızası");
        sec(yeni.findViewById(R.id.isEmriYeniIsIlce), "YEŞİLYURT");
        sec(yeni.findViewById(R.id.isEmriYeniIsMahalle), "İNÖNÜ MAH.");
        sec(yeni.findViewById(R.id.isEmriYeniIsCsbm), "ATATÜRK CAD.");
        sec(yeni.findViewById(R.id.isEmriYeniIsBina), "NO:5");
        Uygulama.tikla(yeni, R.id.isemriyeniis_btnKaydet); // the topic asks for the unit too
        assertEquals("Lütfen Bağımsız Bölüm Seçiniz", Uygulama.mesaj());
        // The pool count stays at 6 after the refused save.
        assertEquals(6, new DbIsEmriHavuz(menu).Oku().OfflineHavuzCLibList.size());

        sec(yeni.findViewById(R.id.isEmriYeniIsBagimsizBol), "D:2");
        Uygulama.yaz(yeni, R.id.isEmriYeniIsAciklama, "Sayaç rakoru sızdırıyor");
        Uygulama.yaz(yeni, R.id.isEmriYeniIsAdresTarifi, "Bakkal yanı");
        Uygulama.ekranKaydet(yeni, "J31_offline_yeni_is");
        Uygulama.tikla(yeni, R.id.isemriyeniis_btnKaydet);
        // The saved job appears as detail 5007 on pool 1007, marked YeniKayitMi 1, with one
        // movement of status 1.
        l = (OfflineIsEmriListesi) Uygulama.sonraki(yeni);
        assertEquals("4 1 1", sayaclar(l));
        assertEquals("Sayaç rakoru sızdırıyor", ((TextView) kart(l, 5007).findViewById(R.id.tvIsEmriListeBaslik)).getText().toString());
        OfflineHavuzCL yerelIs = new DbIsEmriHavuz(menu).OkuId(1007); // numbered on the device after the last job
        assertEquals(1, yerelIs.YeniKayitMi);
        assertEquals(Arrays.asList(1L), yerelHareketler(5007));

        // a second order needs only the neighbourhood: it is saved with the address its screen shows, not the first one's
        Uygulama.tikla(l, R.id.btn_isEmriEkle);
        yeni = (OfflineIsEmriYeniIs) Uygulama.sonraki(l);
        sec(yeni.findViewById(R.id.isEmriYeniIsHizmetKonu), "Vana Arızası");
        sec(yeni.findViewById(R.id.isEmriYeniIsIlce), "YEŞİLYURT");
        sec(yeni.findViewById(R.id.isEmriYeniIsMahalle), "İNÖNÜ MAH.");
        Uygulama.tikla(yeni, R.id.isemriyeniis_btnKaydet);
        l = (OfflineIsEmriListesi) Uygulama.sonraki(yeni);
        OfflineHavuzCL ikinci = new DbIsEmriHavuz(menu).OkuId(1008);
        // 0 marks an address level left unset, since only the neighbourhood was chosen on this
        // screen.
        assertEquals("0 0 0", ikinci.NumCsbmId + " " + ikinci.NumBinaId + " " + ikinci.NumBagimsizBolumId);

        // a third: the street changed after a building was chosen is the one saved
        Uygulama.tikla(l, R.id.btn_isEmriEkle);
        yeni = (OfflineIsEmriYeniIs) Uygulama.sonraki(l);
        sec(yeni.findViewById(R.id.isEmriYeniIsHizmetKonu), "Vana Arızası");
        sec(yeni.findViewById(R.id.isEmriYeniIsIlce), "YEŞİLYURT");
        sec(yeni.findViewById(R.id.isEmriYeniIsMahalle), "İNÖNÜ MAH.");
        sec(yeni.findViewById(R.id.isEmriYeniIsCsbm), "ATATÜRK CAD.");
        sec(yeni.findViewById(R.id.isEmriYeniIsBina), "NO:5"); // second in its list, as GÜL SOK. is in its own
        sec(yeni.findViewById(R.id.isEmriYeniIsCsbm), "GÜL SOK.");
        Uygulama.tikla(yeni, R.id.isemriyeniis_btnKaydet);
        l = (OfflineIsEmriListesi) Uygulama.sonraki(yeni);
        // Id 112 is the street chosen last, so the saved street follows the final spinner choice.
        assertEquals(112, new DbIsEmriHavuz(menu).OkuId(1009).NumCsbmId);

        menu = agGelinceMenu(l);
        JsonObject havuz = null;
        // The uploaded pool is found by its address note, because the server gives it a new Id; if
        // nothing matches, havuz stays null and the next line throws.
        for (JsonElement e : u.sunucu.liste("havuz")) if (e.getAsJsonObject().get("AdresTarifi").getAsString().equals("Bakkal yanı")) havuz = e.getAsJsonObject();
        long havuzId = havuz.get("Id").getAsLong();
        assertTrue(havuzId > 1016); // the server's own number, not the device's 1007
        // The server's AcikAdres is built from the names of the chosen address levels.
        assertEquals("İNÖNÜ MAH. ATATÜRK CAD. NO:5 D:2 YEŞİLYURT", havuz.get("AcikAdres").getAsString());
        JsonObject is = u.sunucu.bul("havuzDetay", "IemrHavuzId", havuzId);
        assertEquals(101, is.get("GtntEkipId").getAsLong());
        assertEquals(Arrays.asList(1L), sunucuHareketler(is.get("Id").getAsLong()));
        // After the upload, local pool 1007 is no longer marked as new.
        assertEquals(0, new DbIsEmriHavuz(menu).OkuId(1007).YeniKayitMi);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Uygulama.tikla(menu, R.id.menu_CardIsEmri);
        assertEquals("6", yazi(Uygulama.sonraki(menu), R.id.kayitsayisi_yeniis)); // the three new orders
    }

    @Test
    public void birlestirmeAyniBinadakiIsleriListelerSecileniSunucudaKapatir() throws Exception {
        OfflineIsEmriListesi l = cevrimdisiListe();
        // Item 1 of 5001's context menu is the merge entry carrying pool Id 1001.
        ListView m = baglamMenusu(kart(l, 5001));
        assertEquals("Birleştir (İş Emri :1001)", m.getAdapter().getItem(1).toString());
        menuSec(m, 1);
        OfflineIsEmriIsBirlestir b = (OfflineIsEmriIsBirlestir) Uygulama.sonraki(l);
        RecyclerView adaylar = b.findViewById(R.id.rvIsEmirleriIsBirlestir);
        assertEquals(1, adaylar.getAdapter().getItemCount()); // the team's other job at NO:5
        ekran(b, R.id.rvIsEmirleriIsBirlestir, "J31_offline_birlestir");
        ag(true); // merging asks the server
        // Tapping candidate 5002 merges it on the server: 5002 closes with 99, pool 1002 records
        // BirlestirilenHavuzId 1001, and the online list is started.
        Uygulama.tikla(kart(b, R.id.rvIsEmirleriIsBirlestir, 5002).findViewById(R.id.cvIsEmriListe));
        assertEquals(IsEmriListesi.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertEquals(99, sunucuDurum(5002));
        assertEquals(1001, u.sunucu.bul("havuz", "Id", 1002).get("BirlestirilenHavuzId").getAsLong());

        // into a job the server has closed: refused
        menuSec(baglamMenusu(kart(l, 5002)), 1);
        b = (OfflineIsEmriIsBirlestir) Uygulama.sonraki(l);
        // The server refuses this merge, and 5001 keeps status 1.
        Uygulama.tikla(kart(b, R.id.rvIsEmirleriIsBirlestir, 5001).findViewById(R.id.cvIsEmriListe));
        assertEquals("İş Emri Ekibinizde Açık Değil", Uygulama.mesaj());
        assertEquals(1, sunucuDurum(5001));

        // no job at the same building: a message, then the list again
        sekme(l, R.id.btn_isemriintikal);
        menuSec(baglamMenusu(kart(l, 5004)), 1);
        b = (OfflineIsEmriIsBirlestir) Uygulama.sonraki(l);
        // Job 5004 has no other job at the same building, so the candidate list is empty.
        assertEquals(0, ((RecyclerView) b.findViewById(R.id.rvIsEmirleriIsBirlestir)).getAdapter().getItemCount());
        // The sleep and bekle give the empty screen's delayed return time to run before the
        // started Intent is read.
        Thread.sleep(1500);
        Uygulama.bekle();
        assertEquals(OfflineIsEmriListesi.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }
}
