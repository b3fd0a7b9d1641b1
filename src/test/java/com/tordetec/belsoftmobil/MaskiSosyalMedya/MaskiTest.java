/*
 * Runs two Menu flows as the worker: the weather card, and the menu that leads to the web screens
 * and the meal list. The weather test denies location permissions and drives the screen through
 * the last coordinates kept in GlobalCL. Zeros give a fallback place name, while real values are
 * sent to the weather endpoint, and the screen then shows the temperatures and an icon. The second
 * test opens each menu row in turn through the latest alert dialog and checks the page each
 * WebView loaded. It also compares the meal screen with the server's entry for today's weekday.
 */
package com.tordetec.belsoftmobil.MaskiSosyalMedya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** J9 weather from Menu's card and J10 the MASKİ screens through Common.MaskiMenu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MaskiTest {

    private Uygulama uygulama;

    /**
     * Each test gets a new Uygulama, which tearDown closes.
     */
    @Before
    public void setUp() throws Exception { uygulama = new Uygulama(); }

    @After
    public void tearDown() { uygulama.kapat(); }

    private static String yazi(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void havaDurumuBulunulanYerinHavasiniGosterir() throws Exception {
        Menu menu = uygulama.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        // no location permission: the screen sends the last location the app has, or the city's coordinates
        shadowOf(menu.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With both values at zero the fallback branch is taken, and the next assertion expects
        // its place name.
        GlobalCL.xSonKonum = "0.0";
        GlobalCL.ySonKonum = "0.0";
        Uygulama.tikla(menu, R.id.menu_CardHava);
        Activity hava = Uygulama.sonraki(menu);
        assertEquals("Malatya Merkez", yazi(hava, R.id.tv_havaDurumuYer));

        GlobalCL.xSonKonum = "38.30";
        GlobalCL.ySonKonum = "38.25";
        Uygulama.tikla(menu, R.id.menu_CardHava);
        hava = Uygulama.sonraki(menu);
        Uygulama.ekranKaydet(hava, "j9-hava");
        // gelenler keeps request bodies per endpoint path in the order they arrived. Index 1 is
        // therefore the second weather request, the one sent with 38.30 and 38.25.
        List<String> gelen = uygulama.sunucu.gelenler.get("/api/belsoft/belsoftmobilapihavadurumu");
        assertEquals("38.25", JsonParser.parseString(gelen.get(1)).getAsJsonObject().get("YKoordinat").getAsString());
        assertEquals("Yeşilyurt", yazi(hava, R.id.tv_havaDurumuYer));
        assertEquals("Hava Durumu 16.3 °C", yazi(hava, R.id.tv_havaDurumu));
        assertEquals("Hissedilen 14.7 °C", yazi(hava, R.id.tv_havaDurumuHissedilen));
        assertEquals("Minimum 9.4 °C", yazi(hava, R.id.tv_havaDurumuMinimum));
        assertEquals("Maximum 21.7 °C", yazi(hava, R.id.tv_havaDurumuMaximum));
        assertNotNull(((ImageView) hava.findViewById(R.id.iv_havaDurumuIcon)).getDrawable());
    }

    /**
     * Clicks row satir of the latest alert dialog's list, passing the row as both position and id,
     * then returns the activity that click started.
     */
    private static Activity maskiMenusunden(Activity a, int satir) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, satir, satir);
        return Uygulama.sonraki(a);
    }

    @Test
    public void maskiMenusuWebEkranlariniVeYemekListesiniAcar() throws Exception {
        Menu menu = uygulama.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardMaski);
        Activity bts = maskiMenusunden(menu, 0);
        assertTrue(bts instanceof MaskiBts);
        assertEquals("https://bts.example", shadowOf((WebView) bts.findViewById(R.id.webView1)).getLastLoadedUrl());

        Uygulama.tikla(bts, R.id.maskiIcon);      // each screen opens the same menu
        Activity google = maskiMenusunden(bts, 1);
        assertEquals("https://www.google.com", shadowOf((WebView) google.findViewById(R.id.webView1)).getLastLoadedUrl());
        Uygulama.tikla(google, R.id.maskiIcon);
        Activity tahsilat = maskiMenusunden(google, 2);
        assertEquals("https://tahsilat.maski.gov.tr/", shadowOf((WebView) tahsilat.findViewById(R.id.webView1)).getLastLoadedUrl());
        Uygulama.tikla(tahsilat, R.id.maskiIcon);
        Activity yemek = maskiMenusunden(tahsilat, 3);
        Uygulama.ekranKaydet(yemek, "j10-yemek");
        // DayOfWeek.getValue runs from 1 for Monday to 7 for Sunday, and this is the value looked
        // up in the meal list's Gun field.
        assertEquals(uygulama.sunucu.bul("yemekListesi", "Gun", LocalDate.now().getDayOfWeek().getValue()).get("Menu").getAsString(),
                yazi(yemek, R.id.maski_YemekListesi));
        // Back from the meal screen must lead straight to Menu, not to the web screen it was
        // opened from.
        Uygulama.tikla(yemek, R.id.maskibackButton);
        assertTrue(Uygulama.sonraki(yemek) instanceof Menu);
    }
}
