package com.tordetec.belsoftmobil.SuOkuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.DataBase.DbMobilHata;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkumaListesi;
import com.tordetec.belsoftmobil.Uygulama;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J37: readings sent from their card and in the background; the day end (J7) then succeeds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SuOkumaGonderTest {

    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception {
        uygulama = new Uygulama();
        // The printer capture is set up because a saved reading prints; its output is not checked
        // in this class.
        Uygulama.yazici();
    }

    @After
    public void tearDown() { uygulama.kapat(); }

    /**
     * The stored record's flag: in these tests 1 means read and unsent and 2 means sent.
     */
    private static long gonderildiMi(long id) {
        return new DbSu_OkumaDetay(RuntimeEnvironment.getApplication()).OkuId(id).KayitGonderildiMi;
    }

    /** The reading the stand-in holds for this subscriber, or null. */
    private JsonObject alinan(long aboneNo) { return uygulama.sunucu.bul("suOkumaKayit", "AboneNo", aboneNo); }

    /** The office moves the subscriber's route row to another team's route (202), or back to the reader's (201). */
    private void rotaEkibi(long aboneNo, long ekipId) { uygulama.sunucu.bul("suOkumaDetay", "AboneNo", aboneNo).addProperty("EkipId", ekipId); }

    /** The list's counters: read and unsent, sent. */
    private static String sayilar(SuOkumaListesi l) {
        return Okuyucu.metin(l, R.id.btn_suListesiTumIsSayisi) + "/" + Okuyucu.metin(l, R.id.btn_suListesiGonderilenIsSayisi);
    }

    /** The unsent counter tapped: the send button on the card of this subscriber. */
    private static View gonderButonu(SuOkumaListesi l, String aboneNo) {
        // Tapping the unsent counter shows only read, unsent cards, so the wanted card carries a
        // send button.
        Uygulama.tikla(l, R.id.btn_suListesiTumIsSayisi);
        RecyclerView rv = l.findViewById(R.id.rvSuOkumaListesi);
        // Measuring and laying out makes the RecyclerView create its view holders; without it
        // findViewHolderForAdapterPosition returns null. 720 px is the 360dp width at xhdpi.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 2000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View kart = rv.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) kart.findViewById(R.id.tv_aboneNo)).getText().toString().equals(aboneNo)) return kart.findViewById(R.id.btnOkumaGonder);
        }
        // The subscriber has no card among the read, unsent ones.
        throw new AssertionError("no card of " + aboneNo);
    }

    /**
     * Goes back to the list and waits 1200 ms before its counters or cards are read.
     */
    private static SuOkumaListesi listeyeDon(android.app.Activity a, int geriId) throws Exception {
        Uygulama.tikla(a, geriId);
        SuOkumaListesi l = (SuOkumaListesi) Uygulama.sonraki(a);
        Okuyucu.bekle(1200);
        return l;
    }

    /** J37 from its card: a reading with its photo sent and marked sent; one the server refuses stays unsent. */
    @Test
    public void okumaKarttanFotografiylaGonderilirReddedilenGonderilmemisKalir() throws Exception {
        Okuyucu.okumaListesiAc(uygulama);
        SuOkuma o = Okuyucu.okumaAc(1);
        Uygulama.tikla(o, R.id.btn_suOkumaDetayKamera);
        Uygulama.fotografCek(o);
        Uygulama.tikla(o, R.id.btn_resimEklemeBitti);
        // oku returns the next subscriber's screen, so 1275 goes to 100101 and 895 to 100102,
        // which leaves two read and unsent.
        o = Okuyucu.oku(Okuyucu.oku(o, "1275"), "895");
        SuOkumaListesi l = listeyeDon(o, R.id.suOkumabackbutton);
        assertEquals("2/0", sayilar(l));

        Uygulama.tikla(gonderButonu(l, "100101"));
        JsonObject okuma = alinan(100101);
        assertEquals(201, okuma.get("EkipId").getAsLong());
        assertEquals(1275, okuma.get("SonEndeks").getAsLong());
        // 1275 minus the first index of 1250 gives 25.
        assertEquals(25, okuma.get("Sarfiyat").getAsLong());
        byte[] png = Base64.decode(okuma.get("OkumaResimPath1").getAsString(), Base64.DEFAULT);
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));
        assertEquals(2, gonderildiMi(1));
        // After a send the list screen opens again, and the counters are read from the new one.
        l = (SuOkumaListesi) Uygulama.sonraki(l);
        Okuyucu.bekle(1200);
        assertEquals("1/1", sayilar(l));

        // the office gave subscriber 100102 to another team meanwhile
        rotaEkibi(100102, 202);
        // The server refuses the send, so nothing is stored for 100102 and its record stays at 1.
        Uygulama.tikla(gonderButonu(l, "100102"));
        assertEquals("Abone 100102 Ekibinizin Okuma Rotasında Değil", Uygulama.mesaj());
        assertNull(alinan(100102));
        assertEquals(1, gonderildiMi(2));
    }

    /**
     * J37 in the background, then J7: the reading card on Menu sends every unsent reading; one the server refuses
     * stays unsent (its error logged) and blocks the day end, the next tap sends it, and the day end closes both.
     */
    @Test
    public void okumalarArkaPlandaGonderilirSonraGunSonuYapilir() throws Exception {
        SuOkumaListesi l = Okuyucu.okumaListesiAc(uygulama);
        Okuyucu.oku(Okuyucu.okumaAc(1), "1275");
        Okuyucu.oku(Okuyucu.okumaAc(2), "895");
        rotaEkibi(100102, 202);
        Uygulama.tikla(l, R.id.suOkumaListesibackbutton);
        Menu menu = (Menu) Uygulama.sonraki(l);

        Uygulama.tikla(menu, R.id.menu_CardOkuma);
        Okuyucu.bekle(200);
        // Polls for up to 250 × 20 ms, about 5 s, and runs the main thread's pending work on each
        // turn so the background send can finish.
        for (int i = 0; i < 250 && gonderildiMi(1) != 2; i++) { Thread.sleep(20); Uygulama.bekle(); }
        assertEquals(2, gonderildiMi(1));
        assertEquals(1275, alinan(100101).get("SonEndeks").getAsLong());
        // The refusal arrives after the first send, so the wait continues until the error has been
        // logged.
        for (int i = 0; i < 250 && new DbMobilHata(menu).Oku().isEmpty(); i++) { Thread.sleep(20); Uygulama.bekle(); }
        assertEquals("Abone 100102 Ekibinizin Okuma Rotasında Değil", new DbMobilHata(menu).Oku().get(0).Aciklama);
        assertEquals(1, gonderildiMi(2));
        l = (SuOkumaListesi) Uygulama.sonraki(menu);
        Okuyucu.bekle(1200);
        assertEquals("1/1", sayilar(l));
        // The confirm answer is set before the tap that asks for it.
        Uygulama.onayla(true);
        Uygulama.tikla(menu, R.id.menu_CardGunSonu);
        assertEquals("Gönderilmeyen Kayıtlar Var Gün Sonu Yapamazsınız", Uygulama.mesaj());

        // 201 is the reader's own team, so the next send is accepted.
        rotaEkibi(100102, 201);
        Uygulama.tikla(menu, R.id.menu_CardOkuma);
        Okuyucu.bekle(200);
        for (int i = 0; i < 250 && gonderildiMi(2) != 2; i++) { Thread.sleep(20); Uygulama.bekle(); }
        assertEquals(895, alinan(100102).get("SonEndeks").getAsLong());
        Uygulama.onayla(true);
        Uygulama.tikla(menu, R.id.menu_CardGunSonu);
        assertEquals("Gün Sonu Başarıyla Yapıldı", Uygulama.mesaj());
        JsonObject gunSonu = uygulama.sunucu.bul("gunSonu", "EkipId", 201);
        assertEquals(2, gunSonu.get("OkunanAboneSayisi").getAsLong());
        // The day end's Id is stamped on the readings it closes.
        assertEquals(gunSonu.get("Id"), alinan(100102).get("GunSonuId"));
    }
}
