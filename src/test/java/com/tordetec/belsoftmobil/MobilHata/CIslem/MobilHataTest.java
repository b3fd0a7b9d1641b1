/*
 * Exercises the error list screen. Errors are stored through DbMobilHata directly, through
 * Common.MobilHataKaydet, or by a refused day end; only those dated today are shown, and the list
 * narrows by typed text or a speech result. ac opens the screen from Menu and advances the main
 * looper past the 100 ms delayed load. liste reads the laid-out rows' descriptions and checks them
 * against the adapter's count, so every item must fit in the 360x640 dp window set by @Config.
 */
package com.tordetec.belsoftmobil.MobilHata.CIslem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordetec.belsoftmobil.DataBase.DbMobilHata;
import com.tordetec.belsoftmobil.Menu.CIslem.GunSonuTest;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J8: MobilHata lists today's errors (recorded by Common.MobilHataKaydet) and searches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MobilHataTest {

    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception { uygulama = new Uygulama(); }

    @After
    public void tearDown() { uygulama.kapat(); }

    private static MobilHata ac(Menu menu) throws Exception {
        Uygulama.tikla(menu, R.id.menu_CardHata);
        MobilHata ekran = (MobilHata) Uygulama.sonraki(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the list is read 100 ms after the start
        return ekran;
    }

    private static ArrayList<String> liste(MobilHata ekran) {
        RecyclerView rv = ekran.findViewById(R.id.rvMobilHataListesi);
        ArrayList<String> aciklamalar = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            aciklamalar.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_hataAciklama)).getText().toString());
        // Child views cover only laid-out rows, so this catches items that the window size pushed
        // off screen.
        assertEquals(rv.getAdapter().getItemCount(), aciklamalar.size());
        return aciklamalar;
    }

    @Test
    public void bugunkuHatalarListelenirMetinVeSesleAranir() throws Exception {
        Menu menu = uygulama.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        MobilHataCL dun = new MobilHataCL();
        dun.Aciklama = "Dünkü hata";
        // A fixed past date keeps this row out of today's list whenever the test runs.
        dun.Tarih = "01/01/2020";
        DbMobilHata db = new DbMobilHata(menu);
        db.TabloCreate(false);
        db.Kayit(dun);
        MobilHataCL yazici = new MobilHataCL();
        yazici.Kodu = 5;
        yazici.Aciklama = "Yazıcıya bağlanılamadı";
        yazici.GeldigiYerId = GlobalCL.hataOkuma;
        Common.MobilHataKaydet(menu, yazici);
        assertEquals(Arrays.asList("Yazıcıya bağlanılamadı"), liste(ac(menu)));   // yesterday's is dropped

        // a failed call: the server refuses the day end (it has not received the reading)
        GunSonuTest.okuma(menu, 1, 1, 2);
        Uygulama.onayla(true);
        Uygulama.tikla(menu, R.id.menu_CardGunSonu);
        MobilHata ekran = ac(menu);
        Uygulama.ekranKaydet(ekran, "j8-mobilhata");   // the first drawing starts the rows' fade-in, which a picture does not advance
        RecyclerView rv = ekran.findViewById(R.id.rvMobilHataListesi);
        // With each row's animation cleared, the second save draws the rows in their final state.
        for (int i = 0; i < rv.getChildCount(); i++) rv.getChildAt(i).clearAnimation();
        Uygulama.ekranKaydet(ekran, "j8-mobilhata");
        assertEquals(2, liste(ekran).size());
        // The day-end error is first, ahead of the printer error recorded earlier.
        assertTrue(liste(ekran).get(0).startsWith("Sunucuya Ulaşmayan Okumalar Var"));

        // The lower-case query matches the capitalised description "Yazıcıya bağlanılamadı", so
        // the filter does not depend on the first letter's case.
        Uygulama.yaz(ekran, R.id.et_MobilHataArama, "yazıcı");
        Uygulama.tikla(ekran, R.id.btn_MobilHataArama);
        assertEquals(Arrays.asList("Yazıcıya bağlanılamadı"), liste(ekran));

        Uygulama.tikla(ekran, R.id.sesliArama);
        Intent dinle = shadowOf(ekran).getNextStartedActivityForResult().intent;
        // The recognizer's result list is delivered as if the speech activity had returned.
        // Uygulama.bekle then lets the filter run before the rows are read.
        shadowOf(ekran).receiveResult(dinle, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("ulaşmayan okumalar"))));
        Uygulama.bekle();
        assertEquals(1, liste(ekran).size());
        assertTrue(liste(ekran).get(0).startsWith("Sunucuya Ulaşmayan"));
    }
}
