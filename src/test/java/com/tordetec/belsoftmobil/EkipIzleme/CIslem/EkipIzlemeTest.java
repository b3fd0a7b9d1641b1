package com.tordetec.belsoftmobil.EkipIzleme.CIslem;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Uygulama;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cihaz.Harita;

/**
 * J30 team tracking from Menu: the unit's teams on the map at the place of the last status change each team sent
 * with its job (the stand-in's havuzDetayHareket rows), a team's panel when it is chosen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EkipIzlemeTest {
    private Uygulama u;

    @After
    public void kapat() { u.kapat(); }

    private static String yazi(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** The phone of team 2 reports going en route on job 1009 at this place, as its worker's app does. */
    private void ekip2IntikalEder(String x, String y) throws Exception {
        // Posted before the login, so the team markers built when the screen opens include this
        // status change and its coordinates.
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + u.sunucu.adres() + "/api/isEmri/BelsoftMobilApiIsEmriEkipUpdate").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            // The coordinates go in as JSON strings; the marker at 272 must show the same values
            // as a LatLng.
            o.write(("{\"Guvenlik\":{\"PersonelKodu\":" + Uygulama.CAVUS + ",\"Sifre\":\"" + Uygulama.CAVUS_SIFRE + "\"},\"EkipId\":102,"
                    + "\"HavuzDetayId\":5009,\"EkipDurumId\":2,\"KordinatX\":\"" + x + "\",\"KordinatY\":\"" + y + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void ekiplerSonKonumlarindaSecilenEkibinBilgisi() throws Exception {
        u = new Uygulama();
        ekip2IntikalEder("38.3301", "38.2702");
        Activity menu = u.giris(Uygulama.CAVUS, Uygulama.CAVUS_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardEkipIzleme);
        EkipIzleme a = (EkipIzleme) Uygulama.sonraki(menu);

        assertEquals(2, Harita.son.isaretler.size());
        assertEquals("Arıza Ekibi 1", Harita.son.isaretler.get(0).getTitle());
        assertEquals(new LatLng(38.3552, 38.3095), Harita.son.isaretler.get(0).getPosition()); // its latest: job 1006 called another team there
        assertEquals("Arıza Ekibi 2", Harita.son.isaretler.get(1).getTitle());
        assertEquals(new LatLng(38.3301, 38.2702), Harita.son.isaretler.get(1).getPosition());

        // the user picks team 2: its panel and the map on it; a tap on team 1's marker picks team 1
        ((Spinner) a.findViewById(R.id.spekipler)).setSelection(1);
        // Lets the selection listener fill the panel and move the camera before the checks.
        Uygulama.bekle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ekipizlemebilgi).getVisibility());
        assertEquals("Arıza Ekibi 2", yazi(a, R.id.ekipizlemeEkipAdi));
        assertEquals("Veli Kaya", yazi(a, R.id.ekipizlemeEkipCavusAdi));
        assertEquals("Ekibe Atanan: 0  İntikal: 2  İşe Başlanan: 1", yazi(a, R.id.ekipizlemeEkipDurum));
        assertEquals(new LatLng(38.3301, 38.2702), Harita.son.kamera.target);
        Uygulama.ekranKaydet(a, "ekip_izleme");
        Harita.son.isaretTikla(0);
        Uygulama.bekle();
        assertEquals("Arıza Ekibi 1", yazi(a, R.id.ekipizlemeEkipAdi));
        assertEquals(new LatLng(38.3552, 38.3095), Harita.son.kamera.target);

        // the device's own place: none yet, then the GPS's
        Uygulama.tikla(a, R.id.btnEkipIzlemeKonumButon);
        assertEquals("Konum Alınamadı", ShadowToast.getTextOfLatestToast());
        Uygulama.konum(38.34, 38.30);
        Uygulama.tikla(a, R.id.btnEkipIzlemeKonumButon);
        assertEquals(new LatLng(38.34, 38.30), Harita.son.kamera.target);
    }
}
