/*
 * Covers the start of the app under Robolectric: the server address saved on the settings screen,
 * the login checks and the Menu that follows. Each test starts a new Uygulama and closes it
 * afterwards. The login test goes through three refusal messages, for a short code, an empty
 * password and a wrong pair, before a correct login fills GlobalCL with the worker's name and
 * team. The menu test checks which cards the worker's rights leave in the grid. It then checks the
 * version gate, the theme switch, the voice command and the two-tap exit, each of which must
 * either move to another activity or refuse with a message.
 */
package com.tordetec.belsoftmobil.Menu.CIslem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.ViewGroup;

import com.tordetec.belsoftmobil.DataBase.DbCihazAyar;
import com.tordetec.belsoftmobil.MobilHata.CIslem.MobilHata;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuAbone.CIslem.SuAbone;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaslangicTest {

    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception { uygulama = new Uygulama(); }

    @After
    public void tearDown() { uygulama.kapat(); }

    @Test
    public void ayarEkranindaGirilenAdresLogindeKullanilir() throws Exception {
        Login login = uygulama.ayarla();
        // The address must reach both the device settings table and GlobalCL, and a later login
        // must leave GlobalCL's copy unchanged.
        assertEquals(uygulama.sunucu.adres(), new DbCihazAyar(login).OkuId().WSAdresi);
        assertEquals(uygulama.sunucu.adres(), GlobalCL.WSAdresi);
        assertNotNull(Uygulama.girisYap(login, Uygulama.CALISAN, Uygulama.CALISAN_SIFRE));
        assertEquals(uygulama.sunucu.adres(), GlobalCL.WSAdresi);
    }

    @Test
    public void girisKoduVeSifreIleMenuyuAcarHataliGirisleriReddeder() throws Exception {
        Login login = uygulama.ayarla();
        // A four-digit code is refused by the 11-digit rule that the message names.
        assertNull(Uygulama.girisYap(login, "1234", "1234"));
        assertEquals("T.C. Kimlik Numarası 11 Hane Girilmelidir...", Uygulama.mesaj());
        assertNull(Uygulama.girisYap(login, Uygulama.CALISAN, ""));
        assertEquals("Şifre Boş Geçilemez", Uygulama.mesaj());
        assertNull(Uygulama.girisYap(login, Uygulama.CALISAN, "yanlis"));
        assertEquals("Kullanıcı Kodu veya Şifre Hatalı", Uygulama.mesaj());

        Menu menu = Uygulama.girisYap(login, Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        assertNotNull(menu);
        assertEquals("Ali", GlobalCL.PersonelAdi);
        assertEquals("Arıza Ekibi 1", GlobalCL.EkipAdi);
    }

    @Test
    public void menuYetkiliKartlariGosterirKartModuluAcarCikisLogineDoner() throws Exception {
        Menu menu = uygulama.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        ViewGroup grid = menu.findViewById(R.id.menu_Grid);
        assertTrue(grid.indexOfChild(menu.findViewById(R.id.lnmenu_CardIsEmri)) >= 0);
        assertTrue(grid.indexOfChild(menu.findViewById(R.id.lnmenu_CardAbone)) >= 0);
        // Cards outside the worker's rights are absent from the layout, so findViewById returns
        // null for them rather than a hidden view.
        for (int yok : new int[]{R.id.lnmenu_CardOkuma, R.id.lnmenu_CardSayac, R.id.lnmenu_CardIsEmriCavus, R.id.lnmenu_CardIsEmriYonetici})
            assertNull(menu.findViewById(yok));

        Uygulama.tikla(menu, R.id.menu_CardHata);
        assertTrue(Uygulama.sonraki(menu) instanceof MobilHata);

        // the server's version is newer than the installed one: modules wait for the update
        uygulama.sunucu.veri.getAsJsonObject("mobilVersiyon").addProperty("MobilVersiyon", 127);
        // A value of 127 blocks the card with a message and starts nothing, while 126 lets SuAbone
        // open. The check therefore treats 126 as not newer than the installed build.
        Uygulama.tikla(menu, R.id.menu_CardAbone);
        assertEquals("Öncelikle Güncelleme Alınız", Uygulama.mesaj());
        assertNull(shadowOf(menu).getNextStartedActivity());
        uygulama.sunucu.veri.getAsJsonObject("mobilVersiyon").addProperty("MobilVersiyon", 126);
        Uygulama.tikla(menu, R.id.menu_CardAbone);
        assertTrue(Uygulama.sonraki(menu) instanceof SuAbone);

        // the theme switch restarts Menu in the other theme
        int tema = new DbCihazAyar(menu).OkuId().Tema;
        Uygulama.tikla(menu, R.id.sw_theme);
        assertNotEquals(tema, new DbCihazAyar(menu).OkuId().Tema);
        menu = (Menu) Uygulama.sonraki(menu);

        // a voice command routes like its button
        Intent ses = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Çıkış")));
        // The logo starts speech recognition for a result. The pending dialog is confirmed before
        // the "Çıkış" result is delivered, and after bekle the next activity must be Login.
        Uygulama.tikla(menu, R.id.menuLogo);
        Intent dinle = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, dinle.getAction());
        Uygulama.onayla(true);
        shadowOf(menu).receiveResult(dinle, Activity.RESULT_OK, ses);
        Uygulama.bekle();
        assertTrue(Uygulama.sonraki(menu) instanceof Login);

        // the exit icon tapped twice logs out
        menu = uygulama.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        // The first tap only warns with a toast, and only the second starts Login.
        Uygulama.tikla(menu, R.id.menubtnCikis);
        assertEquals("Çıkış Yapmak İçin Bir Kez Daha Tıklayınız", ShadowToast.getTextOfLatestToast());
        Uygulama.tikla(menu, R.id.menubtnCikis);
        assertTrue(Uygulama.sonraki(menu) instanceof Login);
    }

    /**
     * Kept local because none of the static imports bring in an assertNotEquals for ints.
     */
    private static void assertNotEquals(int a, int b) { assertTrue(a != b); }
}
