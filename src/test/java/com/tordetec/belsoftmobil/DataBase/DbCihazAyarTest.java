/*
 * Round-trips one device-settings row through DbCihazAyar under Robolectric. Every field written
 * with Kayit must come back unchanged from OkuId, with KayitVarMi set and no error flag on the
 * save.
 */
package com.tordetec.belsoftmobil.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbCihazAyarTest {

    @Test
    public void kayitOkuIdIleGeriOkunurTabloCreateBosaltir() {
        DbCihazAyar db = new DbCihazAyar(RuntimeEnvironment.getApplication());
        // The table is recreated first, so the row OkuId reads back can only be the one saved
        // below.
        assertEquals("", db.TabloCreate(true));
        CihazAyarCL ayar = new CihazAyarCL();
        ayar.WSAdresi = "127.0.0.1:8080";
        ayar.GuncellemeSuresi = 15;
        ayar.YaziciAdi = "00:11:22:33:44:55";
        ayar.YaziciTur = 2;
        ayar.SunucuOrtami = 1;
        ayar.KullaniciKodu = "12345678901";
        assertFalse(db.Kayit(ayar).HataVarMi);

        CihazAyarCL okunan = db.OkuId();
        assertTrue(okunan.KayitVarMi);
        assertEquals("127.0.0.1:8080", okunan.WSAdresi);
        assertEquals(15, okunan.GuncellemeSuresi);
        assertEquals("00:11:22:33:44:55", okunan.YaziciAdi);
        assertEquals(2, okunan.YaziciTur);
        assertEquals(1, okunan.SunucuOrtami);
        assertEquals("12345678901", okunan.KullaniciKodu);

        // A second TabloCreate(true) must clear the saved row, after which OkuId reports
        // KayitVarMi as false.
        db.TabloCreate(true);
        assertFalse(db.OkuId().KayitVarMi);
    }
}
