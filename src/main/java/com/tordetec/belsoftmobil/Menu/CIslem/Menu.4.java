package com.tordetec.belsoftmobil.Menu.CIslem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.ToggleButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.tordetec.belsoftmobil.DataBase.DbCihazAyar;
import com.tordetec.belsoftmobil.EkipIzleme.CIslem.EkipIzleme;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriListesi;
import com.tordetec.belsoftmobil.IsEmriCavus.CIslem.IsEmriCavusListesi;
import com.tordetec.belsoftmobil.MaskiSosyalMedya.MaskiHavaDurumu;
import com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL;
import com.tordetec.belsoftmobil.MobilHata.CIslem.MobilHata;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuAbone.CIslem.SuAbone;
import com.tordetec.belsoftmobil.SuKacak.CIslem.SuKacakListesi;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkumaListesi;
import com.tordetec.belsoftmobil.SuSayac.CIslem.SuSayacListesi;
import com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesi;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.Yonetici.CIslem._YoneticiListesi;

public class Menu extends AppCompatActivity {

    /**
     * This field is static, so every Menu instance and any static caller shares the same value.
     */
    public static long androidVersiyon = 0;
    LinearLayout menuLinerLayout; //ekrandaki butonlar icin acilis animasyonu
    Switch sw_theme;
    /**
     * This alias lets the anonymous listener refer to the activity without Menu.this.
     */
    AppCompatActivity pActivity = this;

    public void CihazSallama() {

        ImageView menuLogo = findViewById(R.id.menuLogo);

        ConstraintLayout constraintLayout = findViewById(R.id.alt_butonlar);
        ImageView yoneticiFoto = findViewById(R.id.alt_butonlar_logo);
        ImageView cikisButon = findViewById(R.id.alt_butonlar_cikis);
        ToggleButton flashButon = findViewById(R.id.alt_butonlar_flash);
        Button infoButon = findViewById(R.id.alt_butonlar_info);
    }

    public void TemaDegistir() {

        // The switch is set to on before the listener is attached, so restoring the saved state
        // does not trigger a save or a restart.
        if (GlobalCL.DarkTheme == 1) {
            sw_theme.setChecked(true);
        }

        // The theme is saved first, then the global value is set, then Menu is started again so
        // the new theme applies. The save result from Kayit is not checked, so the global value
        // changes even when the save fails.
        sw_theme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Kayit(1);
                    GlobalCL.DarkTheme = 1;
                } else {
                    Kayit(0);
                    GlobalCL.DarkTheme = 0;
                }
                Common.MesajYazisizBilgiGoster(pActivity);
                Intent menu = new Intent(pActivity, Menu.class);
                startActivity(menu);
            }
        });
    }

    /**
     * Builds a full settings record from GlobalCL with the given theme (0 or 1) and a fresh login
     * date and time, then saves it to the device table. It returns false after showing a warning
     * if the code check, table creation or save fails.
     */
    private boolean Kayit(int pDurum) {
        Common.DegerOku(pActivity);

        // Seçilen tema ile cihaz ayarları telefondaki tabloya yazılır.
        CihazAyarCL cihazAyarCLib = new CihazAyarCL();
        cihazAyarCLib.FtpAdresi = String.valueOf(GlobalCL.FtpAdresi);
        cihazAyarCLib.KullaniciKodu = String.valueOf(GlobalCL.PersonelKodu);
        cihazAyarCLib.Sifre = String.valueOf(GlobalCL.Sifre);
        cihazAyarCLib.WSAdresi = String.valueOf(GlobalCL.WSAdresi);
        cihazAyarCLib.GuncellemeSuresi = Integer.valueOf(GlobalCL.GuncellemeSuresi);
        cihazAyarCLib.YaziciAdi = String.valueOf(GlobalCL.YaziciAdi);
        cihazAyarCLib.YaziciTur = Long.valueOf(GlobalCL.YaziciTur);
        cihazAyarCLib.KullaniciId = GlobalCL.PersonelId;
        cihazAyarCLib.KullaniciAdi = String.valueOf(GlobalCL.PersonelAdi);
        cihazAyarCLib.KullaniciSoyadi = String.valueOf(GlobalCL.PersonelSoyadi);
        cihazAyarCLib.KullaniciResim = String.valueOf(GlobalCL.PersonelResim);
        cihazAyarCLib.EkipId = GlobalCL.EkipId;
        cihazAyarCLib.BirimId = GlobalCL.BirimId;
        cihazAyarCLib.EkipAracId = GlobalCL.EkipAracId;
        cihazAyarCLib.EkipAdi = String.valueOf(GlobalCL.EkipAdi);
        cihazAyarCLib.BirimAdi = String.valueOf(GlobalCL.BirimAdi);
        cihazAyarCLib.Tema = pDurum;
        cihazAyarCLib.GirisTarihi = Common.TarihGetir();
        cihazAyarCLib.GirisSaati = Common.SaatSaniyeGetirTr();
        cihazAyarCLib.SunucuOrtami = GlobalCL.SunucuOrtami;

        // A code shorter than 11 characters, including an empty one, is rejected before anything
        // is written. String.valueOf turns a null PersonelKodu into "null", which has 4
        // characters, so that case is rejected too.
        if (cihazAyarCLib.KullaniciKodu.equals("") || cihazAyarCLib.KullaniciKodu.length() < 11) {
            Common.MesajUyari(this, "Uyarı", "T.C. Kimlik Numarası 11 Haneli Olmalıdır...");
            return false;
        }

        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        // TabloCreate returns an error text; an empty string means the table is ready.
        String VtHataAciklama = dbCihazAyarLib.TabloCreate(true);

        if (VtHataAciklama.length() > 0) {
            Common.MesajUyari(this, "Uyarı", VtHataAciklama);
            return false;
        }

        DbSonucu dbSonucu = dbCihazAyarLib.Kayit(cihazAyarCLib);
        // The database helper is closed before the result is checked, so it is closed on both the
        // success and the error path.
        dbCihazAyarLib.close();
        if (dbSonucu.HataVarMi) {
            Common.MesajUyari(this, "Uyarı", dbSonucu.HataMesaj);
            return false;
        }

        return true;
    }

    public void MenuCikis() {
        // Exit runs only when the user confirms the dialog.
        if (Common.MesajOnay(pActivity, "Çıkış İşlemi", "Çıkış Yapmak İstediğinize Emin Misiniz ? ")) {
            MenuCikisIslem(pActivity);
        }
    }

    /**
     * This method is static so other activities can log out through their own activity instance.
     */
    public static void MenuCikisIslem(AppCompatActivity pActivity) {
        CihazAyarCL cihazAyarCLib = new CihazAyarCL();
        cihazAyarCLib.FtpAdresi = GlobalCL.FtpAdresi;
        cihazAyarCLib.KullaniciKodu = String.valueOf(GlobalCL.PersonelKodu);
        // On exit the password and login date/time are written as empty strings, while the user,
        // team and server fields are kept. KullaniciResim is not set here, unlike in Kayit.
        cihazAyarCLib.Sifre = "";
        cihazAyarCLib.WSAdresi = String.valueOf(GlobalCL.WSAdresi);
        cihazAyarCLib.GuncellemeSuresi = Integer.valueOf(GlobalCL.GuncellemeSuresi);
        cihazAyarCLib.YaziciAdi = String.valueOf(GlobalCL.YaziciAdi);
        cihazAyarCLib.YaziciTur = Long.valueOf(GlobalCL.YaziciTur);
        cihazAyarCLib.KullaniciId = GlobalCL.PersonelId;
        cihazAyarCLib.KullaniciAdi = String.valueOf(GlobalCL.PersonelAdi);
        cihazAyarCLib.KullaniciSoyadi = String.valueOf(GlobalCL.PersonelSoyadi);
        cihazAyarCLib.EkipId = GlobalCL.EkipId;
        cihazAyarCLib.BirimId = GlobalCL.BirimId;
        cihazAyarCLib.EkipAracId = GlobalCL.EkipAracId;
        cihazAyarCLib.EkipAdi = String.valueOf(GlobalCL.EkipAdi);
        cihazAyarCLib.BirimAdi = String.valueOf(GlobalCL.BirimAdi);
        cihazAyarCLib.GirisTarihi = "";
        cihazAyarCLib.GirisSaati = "";
        cihazAyarCLib.SunucuOrtami = GlobalCL.SunucuOrtami;

        // The login flag is cleared before the settings are saved and before the login screen is
        // opened.
        GlobalCL.LoginGiris = "0";

        // Alternatif temada dark tema ile çıkış yapılırsa tema 2 olarak kaydedilir.
        if (GlobalCL.AlternatifTema == true && GlobalCL.DarkTheme == 1) {
            cihazAyarCLib.Tema = 2; //2 kendi alternatif temasi.
        } else {
            cihazAyarCLib.Tema = GlobalCL.DarkTheme; // son kullanilan tema kalir.
        }

        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        String VtHataAciklama = dbCihazAyarLib.TabloCreate(true);

        // Table and save errors on exit are only shown to the user. The method still goes on to
        // write the record, reset the flag and open the login screen.
        if (VtHataAciklama.length() > 0) {
            Common.MesajUyari(pActivity, "Uyarı", VtHataAciklama);
        }

        DbSonucu dbSonucu = dbCihazAyarLib.Kayit(cihazAyarCLib);
        dbCihazAyarLib.close();
        if (dbSonucu.HataVarMi) {
            Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj);
        }

        GlobalCL.SunucuOrtamiTestMesaji = true;

        // The Login screen is started and this activity is finished, so going back does not return
        // to the menu.
        Intent login = new Intent(pActivity, Login.class);
        pActivity.startActivity(login);
        pActivity.finish();
    }

    public void IsEmriButon() {

        ApkGuncelMi(pActivity);
        // This update gate repeats in most buttons. ApkGuncelMi runs first and can refresh the
        // static androidVersiyon. When that value is larger than GlobalCL.AndroidVersion read
        // through KentLong, navigation stops with an update warning.
        if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
            Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
            return;
        }

        // Work orders need a network connection. Without one, a warning is shown and nothing
        // opens.
        if (!Common.InternetVarMi(pActivity)) {
            Common.MesajUyari(pActivity, "Maski Uyarı", "Sistemimizde Offline Çalışma Geçici Olarak Devre Dışı Bırakılmıştır...");
            return;
        }

        // When location is off, the system location settings open instead of the list. The user
        // has to press the button again afterwards.
        if (!Common.GPSKontrolMesajsiz(pActivity)) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return;
        }

        Common.MesajYazisizBilgiGoster(pActivity);

        // Pending offline data is synced once, and the flag is then cleared so later presses skip
        // the sync.
        if (GlobalCL.offlineGuncelleYap) {
            OfflineVerileriGuncelle(pActivity); //Offline veri güncelleme işlemi aktif ise...
            GlobalCL.offlineGuncelleYap = false;
        }

        Intent isemri = new Intent(pActivity, IsEmriListesi.class);
        startActivity(isemri);

        // The fade-in is replayed on the menu buttons after the next screen is started. reset and
        // clearAnimation restart it from the beginning on repeated presses.
        Animation a = AnimationUtils.loadAnimation(pActivity, R.anim.fadein);
        a.reset();
        menuLinerLayout = (LinearLayout) findViewById(R.id.menuLinerLayout);
        menuLinerLayout.clearAnimation();
        menuLinerLayout.startAnimation(a);
    }

    public void IsEmriYoneticiButon() {

        Common.MesajYazisizBilgiGoster(pActivity);
        Intent isemri = new Intent(pActivity, _YoneticiListesi.class);
        startActivity(isemri);
        Animation a = AnimationUtils.loadAnimation(pActivity, R.anim.fadein);
        a.reset();
        menuLinerLayout = (LinearLayout) findViewById(R.id.menuLinerLayout);
        menuLinerLayout.clearAnimation();
        menuLinerLayout.startAnimation(a);
    }

    public void IsEmriCavusButon() {

        ApkGuncelMi(pActivity);
        if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
            Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
            return;
        }

        // This flag is set before the list opens, so the foreman list starts in team-assignment
        // mode.
        GlobalCL.cavusEkibeAtamaDurum = true;

        Common.MesajYazisizBilgiGoster(pActivity);
        Intent isemri = new Intent(pActivity, IsEmriCavusListesi.class);
        startActivity(isemri);
    }

    public void OkumaButon() {
        try {
            ApkGuncelMi(pActivity);
            if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
                Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
                return;
            }

            // When the Bluetooth check fails, reading does not start.
            if (Common.BluetoothKontrol(pActivity) == false) {
                return;
            }

            GlobalCL.konumTekrarAlinsinMi = false; //Okuma işlemi bitmeden takibin sürekli konum almasını önlemek için...

            // Reading data is saved and the location is requested before the reading list opens.
            Common.SuOkumaVerileriKaydet(pActivity);
            Common.KonumGetir(pActivity);
            Intent okuma = new Intent(pActivity, SuOkumaListesi.class);
            startActivity(okuma);

        } catch (Exception e) {
        }


    }

    public void SayacButon() {

        ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            ApkGuncelMi(pActivity);
            if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
                Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
                return;
            }

            // The flag is 0 while the save runs and 1 only after it returns. If the save throws,
            // the exception is swallowed and the flag stays 0. The progress dialog is closed in
            // finally on every path, including the early update return.
            GlobalCL.WsIstekGonderildi = 0L;

            Common.SuSayacVerileriKaydet(pActivity);

            GlobalCL.WsIstekGonderildi = 1L;

            Intent sayac = new Intent(pActivity, SuSayacListesi.class);
            startActivity(sayac);

        } catch (Exception e) {
        } finally {
            pd.dismiss();
        }

    }

    public void KacakButon() {

        ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            ApkGuncelMi(pActivity);
            if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
                Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
                return;
            }

            GlobalCL.WsIstekGonderildi = 0L;

            Common.SuKacakVerileriKaydet(pActivity);

            GlobalCL.WsIstekGonderildi = 1L;

            Intent kacak = new Intent(pActivity, SuKacakListesi.class);
            startActivity(kacak);

        } catch (Exception e) {
        } finally {
            pd.dismiss();
        }

    }

    public void YasalTakipButon() {

        ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            ApkGuncelMi(pActivity);
            if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
                Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
                return;
            }

            GlobalCL.WsIstekGonderildi = 0L;

            Common.SuYasalTakipVerileriKaydet(pActivity);

            GlobalCL.WsIstekGonderildi = 1L;

            Intent yasaltakip = new Intent(pActivity, SuYasalTakipListesi.class);
            startActivity(yasaltakip);

        } catch (Exception e) {
        } finally {
            pd.dismiss();
        }

    }

    public void EkipIzlemeButon() {

        Common.MesajYazisizBilgiGoster(pActivity);
        Intent ekipIzleme = new Intent(pActivity, EkipIzleme.class);
        startActivity(ekipIzleme);
    }

    public void AboneButon() {
        ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            ApkGuncelMi(pActivity);
            if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
                Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
                return;
            }

            Intent abone = new Intent(pActivity, SuAbone.class);
            startActivity(abone);

        } catch (Exception e) {
        } finally {
            pd.dismiss();
        }
    }

    public void HavaButon() {
        ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            Intent hata = new Intent(pActivity, MaskiHavaDurumu.class);
            startActivity(hata);

        } catch (Exception e) {
        } finally {
            pd.dismiss();
        }
    }

    public void HataButon() {
        ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            ApkGuncelMi(pActivity);
            if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
                Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
                return;
            }

            Intent hata = new Intent(pActivity, MobilHata.class);
            startActivity(hata);

        } catch (Exception e) {
        } finally {
            pd.dismiss();
        }
    }
}
