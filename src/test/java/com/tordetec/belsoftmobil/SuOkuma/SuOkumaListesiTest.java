/*
 * Checks the reading list screen against the route the test server serves. Okuyucu.okumaListesiAc
 * logs in and opens the list, then the test checks the list order, the rows and billing tables
 * stored on the device, the three counters, the filter buttons, text and voice search, and opening
 * a card. Each test gets a fresh Uygulama, which tearDown closes.
 */
package com.tordetec.belsoftmobil.SuOkuma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_Muafiyet;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_TarifeFiyat;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_VergiKalemi;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkumaListesi;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.Uygulama;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * At xhdpi the 360dp width is 720px, which is the width the test uses below when it lays out the
 * RecyclerView by hand.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SuOkumaListesiTest {

    /**
     * The printer is not paired in setUp; the test pairs it itself with Uygulama.yazici().
     */
    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception { uygulama = new Uygulama(); }

    @After
    public void tearDown() { uygulama.kapat(); }

    private static RecyclerView liste(Activity a) { return a.findViewById(R.id.rvSuOkumaListesi); }

    private static String metin(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** The subscriber numbers the list shows, in order. */
    private static ArrayList<String> aboneler(Activity a) {
        // Every position is bound into a fresh holder of view type 0, so each item is read whether
        // or not it is laid out on screen.
        RecyclerView rv = liste(a);
        ArrayList<String> sonuc = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(h, i);
            sonuc.add(((TextView) h.itemView.findViewById(R.id.tv_aboneNo)).getText().toString());
        }
        return sonuc;
    }

    /** J33: the team's route downloaded once and stored in route order with its billing parameters; filters, counters, text and voice search; a card opens the reading. */
    @Test
    public void rotaIndirilirSiraliSaklanirSuzulurAranir() throws Exception {
        Uygulama.yazici();
        SuOkumaListesi l = Okuyucu.okumaListesiAc(uygulama);
        ArrayList<String> rota = new ArrayList<>(Arrays.asList("100101", "100102", "100103", "100104", "100201", "100202", "100203"));
        assertEquals(rota, aboneler(l));
        DbSu_OkumaDetay db = new DbSu_OkumaDetay(l);
        // Local ids 1 to 7 follow route order, so id 3 holds 100103, the third entry of rota.
        for (int id = 1; id <= 7; id++) assertEquals(rota.get(id - 1), "" + db.OkuId(id).AboneNo);
        SuOkumaDetayCL hasan = db.OkuId(3);
        assertEquals("YEŞİLYURT-İNÖNÜ-01", hasan.DefterAdi);
        // compareTo ignores scale, while BigDecimal.equals would treat 182.40 and 182.4 as
        // different.
        assertEquals(0, new BigDecimal("182.40").compareTo(hasan.EskiBorc));
        assertEquals(1, new DbSu_OkumaBaslik(l).ArrayListeOku().size());
        assertEquals(0, new BigDecimal("11.25").compareTo(new DbSu_Baslangic_TarifeFiyat(l).OkuId(1).SarfiyatTutar2));
        assertEquals(4, new DbSu_Baslangic_Muafiyet(l).OkuId(4).MuafiyetTuru);
        assertEquals(0, new BigDecimal("20").compareTo(new DbSu_Baslangic_VergiKalemi(l).OkuId(3).KdvOrani));
        assertEquals(10, new DbSu_Baslangic_SayacDurum(l).ListeOku().size());
        // read and unsent / sent / unread
        assertEquals("0", metin(l, R.id.btn_suListesiTumIsSayisi));
        assertEquals("0", metin(l, R.id.btn_suListesiGonderilenIsSayisi));
        assertEquals("7", metin(l, R.id.btn_suListesiGonderilmeyenIsSayisi));
        for (int i = 0; i < liste(l).getChildCount(); i++) liste(l).getChildAt(i).clearAnimation(); // the cards' fade-in does not run in a picture
        Uygulama.ekranKaydet(l, "su_okuma_listesi");

        // No reading has been entered yet, so the completed filter shows 0 rows, and Tumu brings
        // all 7 back.
        Uygulama.tikla(l, R.id.btn_suListesiTamamlanan);
        assertEquals(0, liste(l).getAdapter().getItemCount());
        Uygulama.tikla(l, R.id.btn_suListesiTumu);
        assertEquals(7, liste(l).getAdapter().getItemCount());

        Uygulama.yaz(l, R.id.et_suListesiArama, "KAVAK");
        Uygulama.tikla(l, R.id.btn_suListesiArama);
        assertEquals(Arrays.asList("100201", "100202"), aboneler(l));
        // This search text matches two rows, 100103 and 100104, which are returned in route order.
        Uygulama.yaz(l, R.id.et_suListesiArama, "11-2-1");
        Uygulama.tikla(l, R.id.btn_suListesiArama);
        assertEquals(Arrays.asList("100103", "100104"), aboneler(l));

        // The voice button starts an activity for a result; the test returns "2220 203" as the
        // recognizer's answer, and the screen puts "2220203" (no space) in the search box and
        // filters on it.
        Uygulama.tikla(l, R.id.sesliArama);
        Intent dinle = shadowOf(l).getNextStartedActivityForResult().intent;
        shadowOf(l).receiveResult(dinle, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("2220 203"))));
        Uygulama.bekle();
        assertEquals("2220203", metin(l, R.id.et_suListesiArama));
        assertEquals(Arrays.asList("100203"), aboneler(l));

        RecyclerView rv = liste(l);
        rv.measure(0, 0);
        // Nothing lays the list out during the test, so it is laid out at 720 by 2000 pixels;
        // without this, findViewHolderForAdapterPosition(0) has no holder to return.
        rv.layout(0, 0, 720, 2000);
        Uygulama.tikla(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_suOkuma));
        SuOkuma okuma = (SuOkuma) Uygulama.sonraki(l);
        assertEquals("100203 / 500203", metin(okuma, R.id.tv_suOkumaAboneSicil));

        // back on the list the route is not downloaded again
        Uygulama.tikla(okuma, R.id.suOkumabackbutton);
        l = (SuOkumaListesi) Uygulama.sonraki(okuma);
        // Waits for the work the new list screen posted before its rows are counted.
        Okuyucu.bekle(1200);
        assertEquals(7, liste(l).getAdapter().getItemCount());
        // gelenler holds the requests for each path; one entry after both openings shows the list
        // was downloaded only once.
        assertEquals(1, uygulama.sunucu.gelenler.get("/api/suokuma/belsoftmobilapisuokumalistesi").size());
    }
}
