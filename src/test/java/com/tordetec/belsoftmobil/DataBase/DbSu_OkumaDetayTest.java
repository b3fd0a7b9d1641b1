/*
 * Exercises the local table of reading details under Robolectric, calling TabloCreate with true
 * and then false before every test. One test checks that Kayit hands out sequential local ids,
 * updates the row it is given, and keeps a stored photo path when the update carries null. The
 * other counts rows by their read and send flags.
 */
package com.tordetec.belsoftmobil.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbSu_OkumaDetayTest {

    private DbSu_OkumaDetay db;

    @Before
    public void setUp() {
        db = new DbSu_OkumaDetay(RuntimeEnvironment.getApplication());
        db.TabloCreate(true);
        db.TabloCreate(false);
    }

    /**
     * The id passed becomes MobilOkumaDetayId, not the local id that OkuId looks up; the sicil
     * name is built from the subscriber number.
     */
    private SuOkumaDetayCL satir(long mobilId, long aboneNo, long okunduMu, long gonderildiMi) {
        SuOkumaDetayCL o = new SuOkumaDetayCL();
        o.MobilOkumaDetayId = mobilId;
        o.AboneNo = aboneNo;
        o.SicilAdi = "Abone " + aboneNo;
        o.OkunduMu = okunduMu;
        o.KayitGonderildiMi = gonderildiMi;
        return o;
    }

    @Test
    public void kayitSiraliIdVerirAyniSatiriGuncellerResmiKorur() {
        assertFalse(db.Kayit(satir(500, 7001, 0, 0)).HataVarMi);
        db.Kayit(satir(501, 7002, 0, 0));
        // Two saves give local ids 1 and 2 whatever their MobilOkumaDetayId is, so id 3 does not
        // exist, while id 2 holds subscriber 7002.
        assertFalse(db.OkuId(3).KayitVarMi);

        db.OkumaResimPathGuncelle(2, "/resim/1.jpg", 1);
        SuOkumaDetayCL okunan = db.OkuId(2);
        okunan.OkunduMu = 1;
        okunan.KayitGonderildiMi = 1;
        // Null here must not erase the path set above; the assertion on son checks that Kayit
        // keeps "/resim/1.jpg".
        okunan.OkumaResimPath1 = null;
        db.Kayit(okunan);

        SuOkumaDetayCL son = db.OkuId(2);
        assertTrue(son.KayitVarMi);
        assertEquals(7002, son.AboneNo);
        assertEquals(1, son.OkunduMu);
        assertEquals("/resim/1.jpg", son.OkumaResimPath1);
        assertEquals(2, db.ArrayListeOku().size());
    }

    @Test
    public void gondermeSayilariDurumaGoreSayar() {
        db.Kayit(satir(1, 1, 0, 0));   // okunmadı
        db.Kayit(satir(2, 2, 1, 1));   // okundu, gönderilmedi
        db.Kayit(satir(3, 3, 1, 3));   // okundu, gönderilemedi
        db.Kayit(satir(4, 4, 1, 2));   // gönderildi
        // Of the four rows, state 0 must count two and states 1 and 2 one each, and
        // OkumaGondermeVerileri(0) must list as many rows as state 0 counts.
        assertEquals(2, db.OkumaGondermeSayilari(0));
        assertEquals(1, db.OkumaGondermeSayilari(1));
        assertEquals(1, db.OkumaGondermeSayilari(2));
        assertEquals(2, db.OkumaGondermeVerileri(0).size());
    }
}
