/*
 * Drives the legal-follow-up job screens in Robolectric against the local server `u.sunucu`. The
 * first test opens a downloaded job from the list and checks its fields. It then refreshes both
 * debts from the server, moves the address down to a unit through chained spinners, and sees the
 * refusal once the server drops the job. The second test adds an opening/closing job from the list
 * and checks the record the server stored and the reloaded list. Screen helpers come from
 * `SuYasalTakipListesiTest`. Server records are edited through `bul`/`liste` between taps, so the
 * next request a screen makes sees the change.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CIslem;

import static com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesiTest.adlar;
import static com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesiTest.isAc;
import static com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesiTest.listeAc;
import static com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesiTest.listeYuklendi;
import static com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesiTest.yazi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.DataBase.DbSu_YasalTakipHavuzBaslik;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Uygulama;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics lets `ekranKaydet` draw a real picture, and the qualifiers give every run the
 * same screen size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SuYasalTakipTest {

    /**
     * A fresh app per test; its `sunucu` holds the server records the tests read and edit.
     */
    private Uygulama u;

    /**
     * The `Uygulama` constructor resets `GlobalCL`'s statics to their start values and grants the
     * permissions, so no state leaks from an earlier test.
     */
    @Before
    public void setUp() throws Exception { u = new Uygulama(); }

    @After
    public void tearDown() { u.kapat(); }

    /** Chooses the entry so named in a spinner of the dialog. */
    private static void sec(Dialog d, int id, String ad) {
        Spinner sp = d.findViewById(id);
        // Matches on each item's `toString` and selects the first match. Idling the looper lets a
        // dependent spinner (Mahalle after İlçe) refill before the next call. No match fails the
        // test.
        for (int i = 0; i < sp.getCount(); i++)
            if (sp.getItemAtPosition(i).toString().equals(ad)) { sp.setSelection(i); Uygulama.bekle(); return; }
        throw new AssertionError(ad + " yok");
    }

    @Test
    public void isBilgileriGosterilirBorclarSunucudanYenilenirAdresGuncellenir() throws Exception {
        // Opens the list, then the job whose row shows that subscriber name.
        SuYasalTakip is = isAc(listeAc(u), "Mehmet Öztürk");
        assertEquals("100201 5001 1250.4 1560.4", yazi(is, R.id.tv_suYasalTakipAboneNo) + " " + yazi(is, R.id.tv_suYasalTakipSicilNo)
                + " " + yazi(is, R.id.tv_suYasalTakipAboneBorc) + " " + yazi(is, R.id.tv_suYasalTakipSicilBorc));
        assertEquals("Defter 12 | 12 / 3 / 4 | 3 | 3 Mart 2025 | Borçtan Kapama | Borç Nedeniyle Kesme", yazi(is, R.id.tv_suYasalTakipDefterAdi)
                + " | " + yazi(is, R.id.tv_suYasalTakipDefterBilgi) + " | " + yazi(is, R.id.tv_suYasalTakipFaturaAdedi) + " | "
                + yazi(is, R.id.tv_suYasalTakipIsTarih) + " | " + yazi(is, R.id.tv_suYasalTakipIsTipi) + " | " + yazi(is, R.id.tv_suYasalTakipIsSebebi));
        // Writes `target/ekran/yasaltakip_is.png`.
        Uygulama.ekranKaydet(is, "yasaltakip_is");

        // a payment since the download: both debts come fresh from the server and are kept on the job
        u.sunucu.bul("yasalTakipAbone", "AboneNo", 100201).addProperty("AboneBorc", new BigDecimal("99.50"));
        // The tap asks the server for the subscriber's debt and reports in a dialog that `mesaj`
        // reads.
        Uygulama.tikla(is, R.id.tv_suYasalTakipAboneBorcGuncelle);
        assertEquals("Abone Borcu Başarıyla Güncellenmiştir.", Uygulama.mesaj());
        Uygulama.tikla(is, R.id.tv_suYasalTakipSicilBorcGuncelle);
        assertEquals("Sicil Borcu Başarıyla Güncellenmiştir.", Uygulama.mesaj());
        // 409.50 is the new 99.50 plus the 310.00 by which the old registry debt (1560.4) exceeded
        // the old subscriber debt (1250.4).
        assertEquals("99.50 409.50", yazi(is, R.id.tv_suYasalTakipAboneBorc) + " " + yazi(is, R.id.tv_suYasalTakipSicilBorc));
        // The local job row keeps the new registry total; `compareTo` ignores scale, so 409.5 and
        // 409.50 both pass.
        assertEquals(0, new BigDecimal("409.50").compareTo(new DbSu_YasalTakipHavuzBaslik(is).OkuId(is._suYasalTakipBaslik.Id).SicilBorcToplam));

        // the address: refused without a building, then moved down to the unit
        Uygulama.tikla(is, R.id.iv_suOkumaAdresGuncelle);
        Dialog adres = ShadowDialog.getLatestDialog();
        // Tapping update with nothing chosen must be refused before any server call.
        Uygulama.tikla(adres.findViewById(R.id.btnAdresGuncelle));
        assertEquals("İlçe, Mahalle, Cadde/Sokak ve Bina Seçilmelidir", Uygulama.mesaj());
        // The dialog preselects the current address after a delay; idling past it keeps that
        // preselection from overwriting the choices below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the current address is chosen first
        // Chosen top-down, since each spinner lists only what the one above allows.
        sec(adres, R.id.sp_AdresIlce, "BATTALGAZİ");
        sec(adres, R.id.sp_AdresMahalle, "FIRAT MAH.");
        sec(adres, R.id.sp_AdresCsbm, "NERGİS SOK.");
        sec(adres, R.id.sp_AdresBina, "NO:7");
        sec(adres, R.id.sp_AdresDaire, "D:1");
        Uygulama.tikla(adres.findViewById(R.id.btnAdresGuncelle));
        assertEquals("Abonenin Adresi Başarıyla Güncellenmiştir.", Uygulama.mesaj());
        assertEquals("FIRAT MAH. NERGİS SOK. NO:7 D:1 BATTALGAZİ", yazi(is, R.id.tv_suYasalTakipAdres));
        // The server record now holds the chosen unit's id.
        assertEquals(22111, u.sunucu.bul("yasalTakipAbone", "AboneNo", 100201).get("NumBagimsizBolumId").getAsLong());
        // The local row's address is updated as well as the screen's.
        assertEquals("FIRAT MAH. NERGİS SOK. NO:7 D:1 BATTALGAZİ", new DbSu_YasalTakipHavuzBaslik(is).OkuId(is._suYasalTakipBaslik.Id).AcikAdres);

        // a job the server no longer has: the refusal is shown
        u.sunucu.liste("yasalTakipIs").remove(u.sunucu.bul("yasalTakipIs", "Id", 1));
        Uygulama.tikla(is, R.id.tv_suYasalTakipAboneBorcGuncelle);
        assertEquals("İş Bulunamadı", Uygulama.mesaj());
    }

    @Test
    public void yeniAcmaKapamaIsiAboneVeHizmetIleSunucudaAcilir() throws Exception {
        // without the pool permission the list has no pool button
        u.sunucu.bul("personel", "Kodu", Uygulama.OKUYUCU).getAsJsonObject("Yetki").addProperty("YetkiYasalTakipHavuz", 0);
        Activity liste = listeAc(u);
        assertEquals(View.GONE, liste.findViewById(R.id.havuzButton).getVisibility());
        Uygulama.tikla(liste, R.id.btn_yasalisEmriEkle);
        Activity yeni = Uygulama.sonraki(liste);
        Uygulama.tikla(yeni, R.id.btn_suYasalTakipOnay);
        assertEquals("Abone No veya Sayaç No Giriniz", Uygulama.mesaj());
        Uygulama.yaz(yeni, R.id.et_suYasalAboneNo, "100999");
        Uygulama.tikla(yeni, R.id.btn_suYasalTakipOnay);
        assertEquals("Hizmet Türü Boş Geçilemez", Uygulama.mesaj());

        Spinner tur = yeni.findViewById(R.id.sp_suYasalHizmetTuru);
        assertEquals("Seçiniz, Tahliyeden Kapama, Tahliyeden Açma", tur.getItemAtPosition(0) + ", " + tur.getItemAtPosition(1)
                + ", " + tur.getItemAtPosition(2)); // 82 and 83 only
        // Three items means the placeholder plus exactly two service types.
        assertEquals(3, tur.getCount());
        // Index 1 is the first real type; `bekle` lets the topic spinner fill before index 1 is
        // chosen there.
        tur.setSelection(1);
        Uygulama.bekle();
        ((Spinner) yeni.findViewById(R.id.sp_suYasalHizmetKonu)).setSelection(1);
        Uygulama.bekle();
        Uygulama.yaz(yeni, R.id.et_suYasalAciklama, "Kiracı çıktı, sayaç sökülecek");
        Uygulama.tikla(yeni, R.id.btn_suYasalTakipOnay);
        // The server knows no subscriber 100999, so the send is refused.
        assertEquals("Abone Bulunamadı", Uygulama.mesaj());

        Uygulama.yaz(yeni, R.id.et_suYasalAboneNo, "100201");
        Uygulama.ekranKaydet(yeni, "yasaltakip_yeni_is");
        Uygulama.tikla(yeni, R.id.btn_suYasalTakipOnay);
        assertEquals("Yeni İş Emri Başarıyla Eklendi", Uygulama.mesaj());
        // The new job is looked up on the server by the id the test expects it to get.
        JsonObject is = u.sunucu.bul("yasalTakipIs", "Id", 8);
        // Year is the current one, and the source is "Mobil". The team, type and topic ids come
        // from the logged-in reader and the chosen spinner items.
        assertEquals(LocalDate.now().getYear() + " 1 201 82 822 Mobil Kiracı çıktı, sayaç sökülecek", is.get("Yili") + " " + is.get("Sira") + " "
                + is.get("EkipId") + " " + is.get("HizmetTuruId") + " " + is.get("HizmetKonuId") + " " + is.get("GeldigiKaynak").getAsString()
                + " " + is.get("Aciklama").getAsString());

        // back on the list, the new job is the team's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        liste = listeYuklendi(Uygulama.sonraki(yeni));
        assertEquals(4, adlar(liste).size());
        // The subscriber now appears in two rows: the old job and the new one.
        assertTrue(adlar(liste).indexOf("Mehmet Öztürk") != adlar(liste).lastIndexOf("Mehmet Öztürk"));
    }
}
