package com.tordetec.belsoftmobil;

import android.app.Activity;
import android.content.Intent;

import androidx.camera.extensions.internal.ExtensionsUtil;

import com.tordetec.belsoftmobil.Menu.CIslem.Login;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the stand-in server on 127.0.0.1 and the launcher activity of the manifest under
 * Robolectric; then, as a user would, the server's address typed on Ayar and a login, with a PNG of
 * each screen in target/ekran/. -Dkod= and -Dsifre= choose the staff (default: the worker).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Baslat {

    @Test
    public void baslat() throws Exception {
        Uygulama uygulama = new Uygulama();
        System.out.println("Sunucu: http://" + uygulama.sunucu.adres());
        System.out.println("Kamera HDR eklentisi: " + ExtensionsUtil.createImageCaptureExtenderImpl("0", null, 2));

        // The activity is found through the manifest's launch intent and loaded by class name; the
        // cast to Login holds only while Login is the launcher.
        Intent baslangic = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Login login = (Login) Uygulama.ac(Class.forName(baslangic.getComponent().getClassName()).asSubclass(Activity.class), baslangic);
        Uygulama.ekranKaydet(login, "1-login");

        Uygulama.tikla(login, R.id.btnLoginAyar);
        // Saving the settings returns to a new Login, so login is taken again from what Ayar
        // starts.
        Activity ayar = Uygulama.sonraki(login);
        Uygulama.yaz(ayar, R.id.editAyarWSAdresi, uygulama.sunucu.adres());
        Uygulama.ekranKaydet(ayar, "2-ayar");
        Uygulama.tikla(ayar, R.id.btnAyarKaydet);
        login = (Login) Uygulama.sonraki(ayar);

        // girisYap returns null when the login is refused; the login screen and the message shown
        // are then saved instead of the menu.
        Menu menu = Uygulama.girisYap(login, System.getProperty("kod", Uygulama.CALISAN), System.getProperty("sifre", Uygulama.CALISAN_SIFRE));
        if (menu == null) {
            Uygulama.ekranKaydet(login, "3-giris-reddedildi");
            System.out.println("Giriş: " + Uygulama.mesaj());
        } else {
            Uygulama.ekranKaydet(menu, "3-menu");
            System.out.println("Giriş: " + menu.getClass().getSimpleName() + " açıldı");
        }
        uygulama.kapat();
    }
}
