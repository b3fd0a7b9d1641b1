package com.tordetec.belsoftmobil.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cihaz.Harita;

/**
 * J12: the reading screen takes the device's location (Common.KonumGetir through KonumAlma) and its map
 * picker (Utility/Konum) sends the chosen point back. The reading screen is opened with the id its list
 * sends, on one route record (subscriber 5001) stored as the list stores a downloaded one.
 */
@RunWith(RobolectricTestRunner.class)
public class KonumTest {
    private Uygulama u;

    @After
    public void kapat() { u.kapat(); }

    private SuOkuma okumaEkrani() throws Exception {
        u = new Uygulama();
        u.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        SuOkumaDetayCL o = new SuOkumaDetayCL();
        o.AboneNo = 5001;
        o.MobilOkumaDetayId = 901;
        DbSu_OkumaDetay db = new DbSu_OkumaDetay(RuntimeEnvironment.getApplication());
        db.TabloCreate(false);
        return Uygulama.ac(SuOkuma.class, new Intent().putExtra("id", "" + db.Kayit(o).Id));
    }

    private static String konumYazisi(Activity a) { return ((TextView) a.findViewById(R.id.suOkumaKonum)).getText().toString(); }

    @Test
    public void cihazKonumuAlinirHaritadaSecilenNoktaOkumayaDoner() throws Exception {
        SuOkuma s = okumaEkrani();
        Uygulama.konum(38.3471, 38.313);
        Uygulama.tikla(s, R.id.btn_KonumGetir);
        // Shown as "latitude ; longitude".
        assertEquals("38.3471 ; 38.313", konumYazisi(s));

        Uygulama.tikla(s, R.id.suOkumaKonumAciklama);
        Konum harita = (Konum) Uygulama.sonraki(s);
        // The map opens on the current fix at zoom 18, with a single marker at its centre.
        assertEquals(38.3471, Harita.son.kamera.target.latitude, 0);
        assertEquals(18f, Harita.son.kamera.zoom, 0);
        assertEquals(Harita.son.kamera.target, Harita.son.isaretler.get(0).getPosition());

        // the user declines the first point: nothing changes, the map stays
        Uygulama.onayla(false);
        Uygulama.haritadaTikla(38.35, 38.32);
        assertNull(shadowOf(harita).getNextStartedActivity());
        // When the point is declined, the stored location stays at the first fix.
        assertEquals("38.3471", GlobalCL.xSonKonum);

        Uygulama.onayla(true);
        Uygulama.haritadaTikla(38.36, 38.33);
        assertEquals(1, Harita.son.isaretler.size());
        SuOkuma geri = (SuOkuma) Uygulama.sonraki(harita);
        // The screen opened again carries the active record's id, so it reloads that record.
        assertEquals(SuOkuma.okumaAktifId + "", geri.getIntent().getStringExtra("id"));
        assertEquals("38.36 ; 38.33", konumYazisi(geri));
    }

    @Test
    public void konumYokkenEskiDegerKalirGpsBildirinceAlinir() throws Exception {
        SuOkuma s = okumaEkrani();
        Uygulama.tikla(s, R.id.btn_KonumGetir);
        // With no fix yet, the text shows the 0.0 values set by Uygulama's constructor.
        assertEquals("0.0 ; 0.0", konumYazisi(s));

        // the fused provider asked for one fix; the GPS reports it
        Uygulama.konum(38.4, 38.2);
        // Runs the location callback before the next tap reads the location.
        Uygulama.bekle();
        Uygulama.tikla(s, R.id.btn_KonumGetir);
        assertEquals("38.4 ; 38.2", konumYazisi(s));
        assertEquals(38.4, KonumAlma.mLastLocation.getLatitude(), 0);
    }
}
