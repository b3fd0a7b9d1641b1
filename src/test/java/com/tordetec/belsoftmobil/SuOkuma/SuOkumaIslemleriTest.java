/*
 * Drives the reading screen under Robolectric through everything besides typing an index: moving
 * between subscribers, deleting a reading, estimating from average use, setting the stamp year,
 * raising an illegal-use job, dialling and changing the address. setUp builds a fresh Uygulama and
 * opens the reading list, and tearDown closes it, so no test sees another's screens. The helpers
 * link screen and storage: tikla taps a control and takes the SuOkuma screen it started, kayit
 * rereads the stored detail row, and sec picks a spinner item and waits for its listener. Server
 * effects are read back from uygulama.sunucu and shown messages from Uygulama.mesaj.
 */
package com.tordetec.belsoftmobil.SuOkuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J35: the reading screen's other controls on the route. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SuOkumaIslemleriTest {

    /**
     * Built anew for each test and closed after it; its sunucu field is where the tests read back
     * what the screens sent.
     */
    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception {
        // The reading list is opened only after the Uygulama exists, since okumaListesiAc is
        // handed it.
        uygulama = new Uygulama();
        Uygulama.yazici();
        Okuyucu.okumaListesiAc(uygulama);
    }

    @After
    public void tearDown() { uygulama.kapat(); }

    /**
     * Rereads the detail row by id through the database class on the Robolectric application, so
     * asserts see what the screen stored rather than what it shows.
     */
    private static SuOkumaDetayCL kayit(long id) { return new DbSu_OkumaDetay(RuntimeEnvironment.getApplication()).OkuId(id); }

    /**
     * The navigation buttons start a new SuOkuma screen rather than refresh the current one, so
     * the next started activity is taken and cast; a tap that starts any other screen fails the
     * cast.
     */
    private static SuOkuma tikla(SuOkuma o, int id) throws Exception {
        Uygulama.tikla(o, id);
        return (SuOkuma) Uygulama.sonraki(o);
    }

    /**
     * Selects the first item equal to ad and waits 100 ms for the spinner's listener; an absent
     * item fails at once with its name instead of leaving the old choice selected.
     */
    private static void sec(Spinner sp, String ad) {
        for (int i = 0; i < sp.getCount(); i++)
            if (ad.equals(sp.getItemAtPosition(i))) { sp.setSelection(i); Okuyucu.bekle(100); return; }
        throw new AssertionError(ad + " yok");
    }

    /** Previous, next and the first unread; a reading deleted once, then the period's cap; the average estimate after unread periods. */
    @Test
    public void gezinmeSilmeVeOrtalamaTahmin() throws Exception {
        // Reading subscriber 1 with 1275 saves it and moves on to the next unread, hence active id
        // 2.
        SuOkuma o = Okuyucu.oku(Okuyucu.okumaAc(1), "1275");
        assertEquals(2, SuOkuma.okumaAktifId);
        // Back on the read subscriber the confirm button is hidden and the index field disabled,
        // so a saved reading is shown locked.
        o = tikla(o, R.id.btn_suOkumaDetayOnceki);
        assertEquals("Mehmet Öztürk", Okuyucu.metin(o, R.id.tv_suOkumaAdSoyad));
        assertEquals(View.INVISIBLE, o.findViewById(R.id.btn_suOkumaDetayOnay).getVisibility());
        assertFalse(o.findViewById(R.id.et_suOkumaSonEndeks).isEnabled());
        // The star goes to the first unread; with only subscriber 1 read that is still 2.
        o = tikla(o, R.id.btn_suOkumaDetayYildiz);
        assertEquals(2, SuOkuma.okumaAktifId);

        o = tikla(o, R.id.btn_suOkumaDetayOnceki);
        // The answer is set before the tap because the delete asks for confirmation first.
        Uygulama.onayla(true);
        Uygulama.tikla(o, R.id.btn_suOkumaDetaySil);
        SuOkumaDetayCL k = kayit(1);
        // Deleting returns the row to unread with index 0 and counts one cancellation, which
        // unlocks entry again.
        assertEquals(0, k.OkunduMu);
        assertEquals(0, k.SonEndeks);
        assertEquals(1, k.OkumaIptalSayisi);
        assertEquals(View.VISIBLE, o.findViewById(R.id.btn_suOkumaDetayOnay).getVisibility());
        assertTrue(o.findViewById(R.id.et_suOkumaSonEndeks).isEnabled());
        // GlobalCL.DonemOkumaGuncelleme: one delete a period for a reader
        assertFalse(o.findViewById(R.id.btn_suOkumaDetaySil).isEnabled());
        // With subscriber 1 unread again, the star now goes back to 1 instead of 2.
        o = tikla(o, R.id.btn_suOkumaDetaySonraki);
        o = tikla(o, R.id.btn_suOkumaDetayYildiz);
        assertEquals(1, SuOkuma.okumaAktifId);

        // 125 days since the last reading: 14 m3 a month unread
        o = tikla(tikla(o, R.id.btn_suOkumaDetaySonraki), R.id.btn_suOkumaDetaySonraki);
        assertEquals("Hasan Demir", Okuyucu.metin(o, R.id.tv_suOkumaAdSoyad));
        // Expected periods are whole calendar months between the first days of both months: if the
        // day 125 days back falls four months earlier, donem is 4, the index 2040 + 14 × 4 = 2096
        // and Sarfiyat 56.
        LocalDate bugun = LocalDate.now(), onceki = bugun.minusDays(125);
        long donem = ChronoUnit.MONTHS.between(onceki.withDayOfMonth(1), bugun.withDayOfMonth(1));
        Uygulama.onayla(true);
        // Tapping the date/index label, with the dialog answered yes in advance, fills in the
        // estimate instead of a typed index.
        Uygulama.tikla(o, R.id.tv_suOkumaTarihiEndeks);
        assertEquals("" + (2040 + 14 * donem), Okuyucu.metin(o, R.id.et_suOkumaSonEndeks));
        assertEquals("Ortalama Tüketim", ((Spinner) o.findViewById(R.id.sp_suOkumaSecilenSayacDurumu)).getSelectedItem());
        // The computed index is locked, so the estimate goes into the record as calculated.
        assertFalse(o.findViewById(R.id.et_suOkumaSonEndeks).isEnabled());
        // the estimate needs a photo like a closed meter
        Uygulama.tikla(o, R.id.btn_suOkumaDetayOnay);
        Uygulama.fotografCek(o);
        Uygulama.tikla(o, R.id.btn_resimEklemeBitti);
        Uygulama.tikla(o, R.id.btn_suOkumaDetayOnay);
        // Row 3 is Hasan Demir's, reached by two nexts from subscriber 1.
        k = kayit(3);
        assertEquals(GlobalCL.SayacDurumOrtalamaTuketim, k.SayacDurumId);
        assertEquals(14 * donem, k.Sarfiyat);
        // The description is passed as the message so a failed prefix check prints what was
        // actually stored.
        assertTrue(k.Aciklama, k.Aciklama.startsWith("Ortalama Sarfiyat. " + donem + " dönem için"));
    }

    /** The stamp year (checked here and by the server), an illegal-use job sent once, the call, the address chosen down to the unit and updated on the server. */
    @Test
    public void damgaYiliKacakIsEmriAramaVeAdresGuncelleme() throws Exception {
        SuOkuma o = Okuyucu.okumaAc(1);
        Spinner damga = o.findViewById(R.id.sp_suOkumaDamgaYili);
        // Next year is refused first; 2010, below the meter's 2017 manufacture year, checks the
        // lower bound; 2024 passes both.
        sec(damga, "" + (LocalDate.now().getYear() + 1));
        Uygulama.tikla(o, R.id.btn_OnYillikSayacDegisimi);
        assertEquals("Damga Yılı Bu Yıldan Büyük Olamaz", Uygulama.mesaj());
        sec(damga, "2010");
        Uygulama.onayla(true);
        Uygulama.tikla(o, R.id.btn_OnYillikSayacDegisimi);
        assertEquals("Damga Yılı Sayacın İmal Yılından (2017) Küçük Olamaz", Uygulama.mesaj());
        sec(damga, "2024");
        Uygulama.onayla(true);
        Uygulama.tikla(o, R.id.btn_OnYillikSayacDegisimi);
        assertEquals("Sayaç Damga Yılı Başarıyla Güncellenmiştir.", Uygulama.mesaj());
        assertEquals(2024, kayit(1).SayacDamgaYili);
        // The same year must appear on the server's row for subscriber 100101, not only locally.
        assertEquals(2024, uygulama.sunucu.bul("suOkumaDetay", "AboneNo", 100101).get("SayacDamgaYili").getAsLong());

        Uygulama.yaz(o, R.id.et_suOkumaAciklama, "Sayaç öncesi bypass borusu");
        Uygulama.onayla(true);
        Uygulama.tikla(o, R.id.suOkumaKacakButon);
        assertEquals("Yeni İş Emri Başarıyla Eklendi", Uygulama.mesaj());
        JsonObject is = null;
        // Keeps the server's job for subscriber 100101; with more than one, the last wins.
        for (JsonElement e : uygulama.sunucu.liste("kacakIs"))
            if (e.getAsJsonObject().get("AboneNo").getAsLong() == 100101) is = e.getAsJsonObject();
        assertEquals(501, is.get("HizmetKonuId").getAsLong());
        assertEquals("Mehmet Öztürk", is.get("SicilAdiSoyadi").getAsString());
        assertEquals("Sayaç öncesi bypass borusu", is.get("Aciklama").getAsString());
        // A second send on the same subject is refused while the first job is open.
        Uygulama.onayla(true);
        Uygulama.tikla(o, R.id.suOkumaKacakButon);
        assertEquals("Abonenin Bu Konuda Açık Kaçak İş Emri Var", Uygulama.mesaj());

        Uygulama.tikla(o, R.id.tv_suOkumaTelefonEt);
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; it places
        // no call.
        Intent ara = shadowOf(o).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, ara.getAction());
        assertEquals("tel:05321112233", ara.getData().toString());

        // the dialog opens on the current address; the user moves the subscriber to another building
        Uygulama.tikla(o, R.id.iv_suOkumaAdresGuncelle);
        Dialog d = ShadowDialog.getLatestDialog();
        // The delays add up to 1 + 1 + 2 + 3 + 4 = 11 s, so twelve one-second waits let every
        // level load before the preset unit is checked.
        for (int i = 0; i < 12; i++) Okuyucu.bekle(1000); // the district 1 s after the dialog opens, each level below 1, 2, 3 s after the one above, the unit 4 s after its building
        assertEquals("D:1", ((Spinner) d.findViewById(R.id.sp_AdresDaire)).getSelectedItem());
        // Levels are chosen top down, each choice before the level below it.
        sec(d.findViewById(R.id.sp_AdresMahalle), "ÇARŞI MAH.");
        sec(d.findViewById(R.id.sp_AdresCsbm), "KAVAK SOK.");
        sec(d.findViewById(R.id.sp_AdresBina), "NO:8");
        sec(d.findViewById(R.id.sp_AdresDaire), "D:2");
        d.findViewById(R.id.btnAdresGuncelle).performClick();
        Uygulama.bekle();
        assertEquals("Abonenin Adresi Başarıyla Güncellenmiştir.", Uygulama.mesaj());
        String yeni = "ÇARŞI MAH. KAVAK SOK. NO:8 D:2 YEŞİLYURT";
        assertEquals(yeni, Okuyucu.metin(o, R.id.tv_suOkumaAdres));
        assertEquals(yeni, kayit(1).Adres);
        // Besides the address text, the id of the chosen unit is stored on the local row.
        assertEquals(12111, kayit(1).NumBagimsizBolumId);
        assertEquals(yeni, uygulama.sunucu.bul("suAbone", "AboneNo", 100101).get("Adres").getAsString());

        // a choice stopping above the building is refused by the server
        Uygulama.tikla(o, R.id.iv_suOkumaAdresGuncelle);
        d = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 12; i++) Okuyucu.bekle(1000); // the district 1 s after the dialog opens, each level below 1, 2, 3 s after the one above, the unit 4 s after its building
        // Resetting the street to its prompt leaves no building chosen, which the update refuses.
        sec(d.findViewById(R.id.sp_AdresCsbm), "Csbm Seçiniz");
        d.findViewById(R.id.btnAdresGuncelle).performClick();
        Uygulama.bekle();
        assertEquals("İlçe, Mahalle, Cadde/Sokak ve Bina Seçilmelidir", Uygulama.mesaj());
        // The dial intent was already taken earlier, so null shows the refused update started no
        // screen.
        assertNull(shadowOf(o).getNextStartedActivity());
    }
}
