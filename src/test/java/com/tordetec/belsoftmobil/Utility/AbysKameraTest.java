/*
 * Tests the camera dialog of a water reading record. Each test signs in, stores one reading
 * record, opens SuOkuma with that record's id and taps its camera button, all through okumaEkrani.
 * Photos are taken with Uygulama.fotografCek. kayit() rereads the record whose id is in
 * SuOkuma.okumaAktifId, so each assertion sees what the screen saved. After each test, kapat stops
 * the server the app started.
 */
package com.tordetec.belsoftmobil.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.TextView;

import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.Uygulama;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * J11: the camera dialog of a reading record. The reading screen is opened with the id its list sends, on one
 * route record (subscriber 5001) stored as the list stores a downloaded one.
 */
@RunWith(RobolectricTestRunner.class)
public class AbysKameraTest {
    private Uygulama u;

    @After
    public void kapat() { u.kapat(); }

    /**
     * okunduMu goes into OkunduMu: 0 stores an unread record, 1 a read one whose pictures the
     * dialog refuses to delete.
     */
    private SuOkuma okumaEkrani(long okunduMu) throws Exception {
        u = new Uygulama();
        u.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        SuOkumaDetayCL o = new SuOkumaDetayCL();
        o.AboneNo = 5001;
        o.MobilOkumaDetayId = 901;
        o.OkunduMu = okunduMu;
        DbSu_OkumaDetay db = new DbSu_OkumaDetay(RuntimeEnvironment.getApplication());
        db.TabloCreate(false);
        // Kayit returns the stored record with the Id the database assigned. That Id, passed as a
        // string extra, is what the screen loads.
        long id = db.Kayit(o).Id;
        SuOkuma s = Uygulama.ac(SuOkuma.class, new Intent().putExtra("id", "" + id));
        Uygulama.tikla(s, R.id.btn_suOkumaDetayKamera);
        return s;
    }

    private static SuOkumaDetayCL kayit() {
        // A new read on each call, so every assertion sees the stored values, not an object the
        // screen holds.
        return new DbSu_OkumaDetay(RuntimeEnvironment.getApplication()).OkuId(SuOkuma.okumaAktifId);
    }

    @Test
    public void ikiResimCekilirKaydaYazilirBuyutulurSilinir() throws Exception {
        SuOkuma s = okumaEkrani(0);
        File bir = Uygulama.fotografCek(s), iki = Uygulama.fotografCek(s);

        // Two distinct files are needed, or the two slot checks below could not tell the shots
        // apart.
        assertNotEquals(bir, iki);
        assertEquals(bir.getAbsolutePath(), kayit().OkumaResimPath1);
        assertEquals(iki.getAbsolutePath(), kayit().OkumaResimPath2);
        assertEquals("", kayit().OkumaResimPath3);
        // The camera offers JPEG widths 1600 and 320 only, yet the saved file is 640 wide.
        assertEquals(640, BitmapFactory.decodeFile(iki.getAbsolutePath()).getWidth());

        // the next free slot (3) is selected: the viewer steps back to the last picture
        Uygulama.tikla(s, R.id.btn_resimGoster);
        // Lets the viewer's delayed posts run before its counter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.aktifImage)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_resimKapat).performClick();

        // Selects slot 1, so the delete clears that path and leaves slot 2 as it was.
        Uygulama.tikla(s, R.id.iv_ResimEkle1);
        Uygulama.tikla(s, R.id.btn_resimSil);
        assertEquals("", kayit().OkumaResimPath1);
        assertEquals(iki.getAbsolutePath(), kayit().OkumaResimPath2);
        // the next picture fills the emptied slot
        File uc = Uygulama.fotografCek(s);
        assertEquals(uc.getAbsolutePath(), kayit().OkumaResimPath1);
    }

    @Test
    public void okunmusKayittaResimSilinmez() throws Exception {
        SuOkuma s = okumaEkrani(1);
        File bir = Uygulama.fotografCek(s);

        // the device is rotated with the dialog open: the screen comes back without it, the picture kept
        s = (SuOkuma) Uygulama.dondur(s);
        // Null means the recreated screen has no shutter button, so the dialog was not restored.
        assertNull(s.findViewById(R.id.btn_resimCek));
        assertEquals(bir.getAbsolutePath(), kayit().OkumaResimPath1);
        Uygulama.tikla(s, R.id.btn_suOkumaDetayKamera);
        Uygulama.tikla(s, R.id.iv_ResimEkle1);
        Uygulama.tikla(s, R.id.btn_resimSil);
        // Exact toast text, spelling included, shown when the record is already read.
        assertEquals("Resim Silnemez", ShadowToast.getTextOfLatestToast());
        assertEquals(bir.getAbsolutePath(), kayit().OkumaResimPath1);
        assertTrue(bir.exists());
    }
}
