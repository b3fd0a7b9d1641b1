/*
 * Robolectric tests for the Bilgiler screen, opened from Menu's settings button, and for the
 * SifreDegis screen it starts. Each test gets a fresh Uygulama and logs in through the bilgiler
 * helper. It then drives the screen and checks three things: what the app sent to uygulama.sunucu,
 * the local DbCihazAyar row, and the messages shown. Covered here are the profile fields, theme,
 * brightness, torch, the photo upload, the phone record dialog and the password change, including
 * the cases where the server is stopped.
 */
package com.tordetec.belsoftmobil.Menu.CIslem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.tordetec.belsoftmobil.DataBase.DbCihazAyar;
import com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Uygulama;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

/** J4: Bilgiler (profile and device) and SifreDegis, from Menu's settings button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BilgilerTest {

    /**
     * Replaced before every test, so the server records and logins of one test never reach the
     * next.
     */
    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception { uygulama = new Uygulama(); }

    /**
     * JUnit runs this after each test, failed ones included, so the app is always closed.
     */
    @After
    public void tearDown() { uygulama.kapat(); }

    /**
     * Logs in, taps the settings button on the returned Menu and casts the next started activity
     * to Bilgiler. If another screen opens, the cast throws.
     */
    private Bilgiler bilgiler(String kod, String sifre) throws Exception {
        Menu menu = uygulama.giris(kod, sifre);
        Uygulama.tikla(menu, R.id.btnMenuAyar);
        return (Bilgiler) Uygulama.sonraki(menu);
    }

    /**
     * Throws if the id is missing from the activity or is not a TextView.
     */
    private static String yazi(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void kullanicininBilgileriniGosterirTemaParlaklikVeFlasIsler() throws Exception {
        Bilgiler b = bilgiler(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        // Saves a screenshot named j4-bilgiler before any state is changed.
        Uygulama.ekranKaydet(b, "j4-bilgiler");
        assertEquals(Uygulama.OKUYUCU, yazi(b, R.id.menubilgilerKullaniciKodu));
        assertEquals("Ayşe Demir", yazi(b, R.id.menubilgilerKullaniciAdi));
        assertEquals("Okuma Ekibi 1", yazi(b, R.id.menubilgilerEkipAdi));
        assertEquals("Abone İşleri Birimi", yazi(b, R.id.menubilgilerBirimAdi));
        // The server row must read "CANLI => " followed by the server's own address.
        assertEquals("CANLI => " + uygulama.sunucu.adres(), yazi(b, R.id.menubilgilerSunucuAdresi));

        // the theme switch saves the theme and keeps the printer chosen on Ayar
        CihazAyarCL ayar = new DbCihazAyar(b).OkuId();
        // Storing printer type 2 before the switch lets the check below show that saving the theme
        // keeps the other fields of the row.
        ayar.YaziciTur = 2;
        new DbCihazAyar(b).Kayit(ayar);
        ((CompoundButton) b.findViewById(R.id.BilgiTema)).setChecked(false);
        // Switching off must give 0 both in the stored row and in the in-memory
        // GlobalCL.DarkTheme.
        assertEquals(0, new DbCihazAyar(b).OkuId().Tema);
        assertEquals(0, GlobalCL.DarkTheme);
        assertEquals(2, new DbCihazAyar(b).OkuId().YaziciTur);

        ((SeekBar) b.findViewById(R.id.bilgilerEkranParlaklik)).setProgress(30);
        // Progress 30 must give a window brightness of 0.3, within 0.001.
        assertEquals(0.3f, b.getWindow().getAttributes().screenBrightness, 0.001f);

        // The torch state is read through the shadow for camera id "0".
        CameraManager kameralar = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // The flash button toggles: the first tap turns the torch on, the second turns it off.
        Uygulama.tikla(b, R.id.BilgiFlash);
        assertTrue(shadowOf(kameralar).getTorchMode("0"));
        Uygulama.tikla(b, R.id.BilgiFlash);
        assertFalse(shadowOf(kameralar).getTorchMode("0"));
    }

    @Test
    public void galeridenSecilenResimSunucuyaGiderYenileIleGeriGelir() throws Exception {
        Bilgiler b = bilgiler(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        // Tapping the photo opens a dialog, and its isemri_btn_isebaslamakameraac button must
        // start an ACTION_PICK request for a result.
        Uygulama.tikla(b, R.id.bilgipResim);
        Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(R.id.isemri_btn_isebaslamakameraac));
        Intent galeri = shadowOf(b).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, galeri.getAction());

        // A 20 by 10 red PNG is the picked picture; its width of 20 is checked again on the
        // reopened screen.
        Bitmap resim = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        resim.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        resim.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri secilen = Uri.parse("content://media/external/images/media/7");
        // The registered bytes are what the app reads when it opens the picked content URI.
        shadowOf(b.getContentResolver()).registerInputStream(secilen, new ByteArrayInputStream(png.toByteArray()));
        // Returns RESULT_OK with the URI as data, as a gallery pick would.
        shadowOf(b).receiveResult(galeri, Activity.RESULT_OK, new Intent().setData(secilen));
        Uygulama.bekle();
        // The upload is found as the Resim field of personel record Id 1. It must be non-empty and
        // equal the KullaniciResim saved locally.
        String gonderilen = uygulama.sunucu.bul("personel", "Id", 1).get("Resim").getAsString();
        assertTrue(gonderilen.length() > 0);
        assertEquals(gonderilen, new DbCihazAyar(b).OkuId().KullaniciResim);

        // "Yenile" reads the login again: the photo comes back from the server, the settings stay
        new DbCihazAyar(b).ResimUpdate(new CihazAyarCL());
        // After the local photo is cleared with an empty CihazAyarCL, the dialog's
        // isemri_btn_isebaslamagaleriac button reopens Bilgiler as a new activity.
        Uygulama.tikla(b, R.id.bilgipResim);
        Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(R.id.isemri_btn_isebaslamagaleriac));
        Bilgiler yeni = (Bilgiler) Uygulama.sonraki(b);
        assertEquals(gonderilen, new DbCihazAyar(b).OkuId().KullaniciResim);
        // The reopened screen must show a bitmap 20 pixels wide, the width of the picked picture.
        assertEquals(20, ((BitmapDrawable) ((ImageView) yeni.findViewById(R.id.bilgipResim)).getDrawable()).getBitmap().getWidth());
        // The server address stored as FtpAdresi survives the re-login.
        assertEquals(uygulama.sunucu.adres(), new DbCihazAyar(b).OkuId().FtpAdresi);
    }

    @Test
    public void sunucuyaUlasilamazsaSecilenResimKaydedilmez() throws Exception {
        Bilgiler b = bilgiler(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        // Kept so the test can show that a failed upload leaves the stored photo unchanged.
        String onceki = new DbCihazAyar(b).OkuId().KullaniciResim;
        // Stopped before the pick, so the upload cannot reach the server.
        uygulama.sunucu.durdur();
        Uygulama.tikla(b, R.id.bilgipResim);
        Uygulama.tikla(ShadowDialog.getLatestDialog().findViewById(R.id.isemri_btn_isebaslamakameraac));
        Intent galeri = shadowOf(b).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri secilen = Uri.parse("content://media/external/images/media/8");
        shadowOf(b.getContentResolver()).registerInputStream(secilen, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(b).receiveResult(galeri, Activity.RESULT_OK, new Intent().setData(secilen));
        Uygulama.bekle();
        assertEquals(onceki, new DbCihazAyar(b).OkuId().KullaniciResim);
        // Only the start of the message is fixed; anything after it is not checked.
        assertTrue(Uygulama.mesaj().startsWith("Sistem Makinasına Ulaşılamıyor"));
    }

    @Test
    public void telefonSecilenEkibeKaydedilirNumaraOnHaneOlmali() throws Exception {
        Bilgiler b = bilgiler(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        Uygulama.tikla(b, R.id.btn_TelefonBilgiKayit);
        Dialog d = ShadowDialog.getLatestDialog();
        Spinner ekip = d.findViewById(R.id.sp_Ekip), marka = d.findViewById(R.id.sp_TelefonMarka), model = d.findViewById(R.id.sp_TelefonModel);
        // With the first brand selected there are 3 teams, 2 brands and 1 model.
        assertEquals(3, ekip.getCount());
        assertEquals(2, marka.getCount());
        assertEquals(1, model.getCount());      // the models of the brand chosen
        // Choosing brand position 1 reloads the models, and bekle runs before the model is read.
        marka.setSelection(1);
        Uygulama.bekle();
        assertEquals("Redmi Note 11", model.getSelectedItem().toString());
        // Team position 2 is what ends up stored as EkipId 201.
        ekip.setSelection(2);

        ((TextView) d.findViewById(R.id.et_TelefonNo)).setText("555123456");
        // "555123456" has 9 digits, so it is refused and no phone record reaches the server.
        Uygulama.tikla(d.findViewById(R.id.btn_TelefonKayit));
        assertEquals("Telefon Numarası 10 Haneli Olmalıdır", Uygulama.mesaj());
        assertEquals(0, uygulama.sunucu.liste("telefon").size());
        ((TextView) d.findViewById(R.id.et_TelefonNo)).setText("532 123 45");
        // "532 123 45" is 10 characters long but has only 8 digits, and it is still refused.
        Uygulama.tikla(d.findViewById(R.id.btn_TelefonKayit));
        assertEquals("Telefon Numarası 10 Haneli Olmalıdır", Uygulama.mesaj());
        assertEquals(0, uygulama.sunucu.liste("telefon").size());

        ((TextView) d.findViewById(R.id.et_TelefonNo)).setText("5551234567");
        // With 10 digits the record is stored: team 201, brand 2, model 21.
        Uygulama.tikla(d.findViewById(R.id.btn_TelefonKayit));
        assertEquals("Telefon Başarıyla Kaydedildi", Uygulama.mesaj());
        JsonObject telefon = uygulama.sunucu.liste("telefon").get(0).getAsJsonObject();
        assertEquals(201, telefon.get("EkipId").getAsLong());
        assertEquals(2, telefon.get("BimTelefonMarkaId").getAsLong());
        assertEquals(21, telefon.get("BimTelefonModelId").getAsLong());
        // 5551234567 is larger than an int can hold, so it is compared as a long.
        assertEquals(5551234567L, telefon.get("BimTelefonNo").getAsLong());

        // the server unreachable: the dialog's save and the phone button only warn
        Uygulama.tikla(b, R.id.btn_TelefonBilgiKayit);
        // The dialog is opened while the server still runs; only its save runs with the server
        // stopped.
        d = ShadowDialog.getLatestDialog();
        uygulama.sunucu.durdur();
        ((TextView) d.findViewById(R.id.et_TelefonNo)).setText("5551234567");
        Uygulama.tikla(d.findViewById(R.id.btn_TelefonKayit));
        assertTrue(Uygulama.mesaj().startsWith("Sistem Makinasına Ulaşılamıyor"));
        // With the server stopped, the phone button itself only shows the warning.
        Uygulama.tikla(b, R.id.btn_TelefonBilgiKayit);
        assertTrue(Uygulama.mesaj().startsWith("Sistem Makinasına Ulaşılamıyor"));
    }

    @Test
    public void sifreDegisirSonrakiGirisYeniSifreyiIster() throws Exception {
        Bilgiler b = bilgiler(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        Uygulama.tikla(b, R.id.btn_sifredegis);
        SifreDegis s = (SifreDegis) Uygulama.sonraki(b);
        // The old password "1234" is right here, but the two new entries differ, so the mismatch
        // message is shown.
        Uygulama.yaz(s, R.id.editEskiSifre, "1234");
        Uygulama.yaz(s, R.id.editYeniSifre, "4321");
        Uygulama.yaz(s, R.id.editYeniSifreTekrar, "4312");
        Uygulama.tikla(s, R.id.btnSifreDegisKaydet);
        assertEquals("Yeni Şifreler Birbiriyle Aynı Değil", Uygulama.mesaj());
        // The new entries now match but the old password "1111" is wrong.
        Uygulama.yaz(s, R.id.editEskiSifre, "1111");
        Uygulama.yaz(s, R.id.editYeniSifreTekrar, "4321");
        Uygulama.tikla(s, R.id.btnSifreDegisKaydet);
        assertEquals("Eski Şifre Hatalı", Uygulama.mesaj());
        // With everything right, the success text comes as a toast and the screen returns to
        // Bilgiler.
        Uygulama.yaz(s, R.id.editEskiSifre, "1234");
        Uygulama.tikla(s, R.id.btnSifreDegisKaydet);
        assertEquals("Şifreniz Başarıyla Değiştirildi", ShadowToast.getTextOfLatestToast());
        assertTrue(Uygulama.sonraki(s) instanceof Bilgiler);

        // The old password no longer logs in: giris returns null and shows the login error, while
        // "4321" opens Menu.
        assertNull(uygulama.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE));
        assertEquals("Kullanıcı Kodu veya Şifre Hatalı", Uygulama.mesaj());
        assertTrue(uygulama.giris(Uygulama.CALISAN, "4321") instanceof Menu);
    }
}
