/*
 * Drives the company info screen under Robolectric, reached by tapping Menu's logo row after
 * logging in through a fresh Uygulama harness (created in setUp, closed in tearDown). One test
 * taps each icon and checks the Intent the screen starts. The other denies CALL_PHONE first, so
 * the phone icon yields a permission request, then feeds a granted result back and expects a
 * direct call.
 */
package com.tordetec.belsoftmobil.Menu.CIslem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Uygulama;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5: FirmaBilgiler, from the company logo on Menu. */
@RunWith(RobolectricTestRunner.class)
public class FirmaBilgilerTest {

    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception { uygulama = new Uygulama(); }

    @After
    public void tearDown() { uygulama.kapat(); }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each tap
     * must be read once and in order, or a later assertion would see an earlier tap's intent.
     */
    private static Intent tikla(FirmaBilgiler f, int id) {
        Uygulama.tikla(f, id);
        return shadowOf(f).getNextStartedActivity();
    }

    @Test
    public void herSatirKendiIsleminiBaslatir() throws Exception {
        Menu menu = uygulama.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        Uygulama.tikla(menu, R.id.bilgilersatirLogo);
        FirmaBilgiler f = (FirmaBilgiler) Uygulama.sonraki(menu);

        assertEquals("https://facebook.com/ornekfirma/", tikla(f, R.id.icon_facebook).getDataString());
        assertEquals("https://www.instagram.com/ornekfirma/", tikla(f, R.id.icon_instagram).getDataString());
        assertEquals("https://portal.maski.gov.tr/login?redirectUrl=", tikla(f, R.id.icon_maski).getDataString());
        assertEquals("http://firma.example", tikla(f, R.id.icon_kent).getDataString());
        // With CALL_PHONE not denied, the phone icon opens the dialer (ACTION_DIAL) rather than
        // placing the call.
        Intent ara = tikla(f, R.id.icon_telefon);
        assertEquals(Intent.ACTION_DIAL, ara.getAction());
        assertEquals("tel:05550000000", ara.getDataString());
        assertEquals("tel:05550000001", tikla(f, R.id.icon_fax).getDataString());
        // Mail goes through a chooser, so the real send intent and its recipient array sit in the
        // chooser's EXTRA_INTENT extra.
        Intent posta = tikla(f, R.id.icon_mail);
        assertEquals(Intent.ACTION_CHOOSER, posta.getAction());
        Intent gonder = posta.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@firma.example", gonder.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(true, tikla(f, R.id.icon_konum).getDataString().startsWith("geo:"));
        Uygulama.tikla(f, R.id.bilgilerBackButton);
        assertEquals(Menu.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aramaIzniVerilinceAramaBaslar() throws Exception {
        Menu menu = uygulama.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        // Denying before the screen opens makes the phone tap start a runtime permission request
        // instead of the dialer.
        shadowOf(menu.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        Uygulama.tikla(menu, R.id.bilgilersatirLogo);
        FirmaBilgiler f = (FirmaBilgiler) Uygulama.sonraki(menu);

        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tikla(f, R.id.icon_telefon).getAction());
        assertEquals(101, shadowOf(f).getLastRequestedPermission().requestCode);
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The request code passed here must match the 101 recorded above. The grant is applied to
        // the application shadow first, so the permission state agrees with the result array.
        f.onRequestPermissionsResult(101, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent ara = shadowOf(f).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, ara.getAction());
        assertEquals("tel:05550000000", ara.getDataString());
    }
}
