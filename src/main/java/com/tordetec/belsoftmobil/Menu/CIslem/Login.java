/*
 * Runs the login screen. The fields are checked locally, and the device settings are read from the
 * local settings table into GlobalCL. The credentials are then posted as JSON to the configured
 * web service, and a successful reply is copied into GlobalCL and saved back to the local settings
 * and menu-permission tables. onStart calls Oku to prefill the user code and pick the screen style
 * from the stored server setting. The login button calls Giris synchronously, and only a true
 * result opens Menu and finishes this activity. Exiting with the back key needs a second press
 * within two seconds, tracked in a static flag.
 */
package com.tordetec.belsoftmobil.Menu.CIslem;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbCihazAyar;
import com.tordetec.belsoftmobil.DataBase.DbMenuYetki;
import com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL;
import com.tordetec.belsoftmobil.Menu.CType.LoginCType;
import com.tordetec.belsoftmobil.Menu.CType.LoginGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ApkGuncelleme;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;

/**
 * Every handler here reads and writes the shared static fields in GlobalCL, so the order of calls
 * matters. onStart fills the settings first. Giris then overwrites the service address, printer
 * and server values from the local table and the user and team values from the service reply.
 */
public class Login extends AppCompatActivity{

    ///region değişkenler
    AppCompatActivity pActivity = this;

    EditText editKullaniciKodu;
    EditText editKullaniciSifre;
    Button btnLoginCikis;
    Button btnGiris;
    Button btnAyar;
    ConstraintLayout cl_LoginBackground;
    TextView tv_TestMi;
    /**
     * Static, so it is shared by every Login instance. It is 1 only during the two seconds after a
     * first exit press, and a second press inside that window closes the app.
     */
    public static int cikis = 0;
    /**
     * Holds the SystemClock.elapsedRealtime value of the last accepted login click. Starting at 0
     * lets the first click through, because elapsed time since boot is far above 600 ms.
     */
    long btn_sonTiklamaSuresi = 0;
    //endregion

    //Başlangıç olaylarını Alan Event Start
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.menu_login);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        cl_LoginBackground = (ConstraintLayout) findViewById(R.id.cl_LoginBackground);
        tv_TestMi = (TextView)findViewById(R.id.tv_TestMi);
        btnLoginCikis = (Button) findViewById(R.id.btnLoginCikis);
        editKullaniciKodu = (EditText) findViewById(R.id.editKullaniciKodu);
        editKullaniciSifre = (EditText) findViewById(R.id.editKullaniciSifre);
        btnGiris = (Button) findViewById(R.id.btnLoginGiris);
        btnAyar = (Button) findViewById(R.id.btnLoginAyar);

        // A previous successful login leaves GlobalCL.PersonelKodu above 0, so returning to this
        // screen shows the same code again. A value of 0 or less leaves the field as the layout
        // defines it.
        if(GlobalCL.PersonelKodu>0) { editKullaniciKodu.setText(String.valueOf(GlobalCL.PersonelKodu)); } //Eğer cihazda giriş yapıldı ise geri dönüldüğünde kulllanıcı kodu gelsin

        //Butonların Eventleri Ard Arda yazıldı
        btnLoginCikis.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {

            // The app is closed only when Common.MesajOnay returns true. The home intent and
            // moveTaskToBack send the task to the background before Common.AndroidUygulamayiKapat
            // runs.
            if (Common.MesajOnay(pActivity,"Çıkış İşlemi","Uygulamadan Çıkış Yapmak İstediğinize Emin Misiniz ? ")){
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(startMain);
                moveTaskToBack(true);
                Common.AndroidUygulamayiKapat(pActivity);
            }
        }});
        // Giris runs on the UI thread inside this click. The progress dialog is therefore
        // dismissed on every path: the debounce return, success and failure.
        btnGiris.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {

            ProgressDialog alert;
            if(GlobalCL.DarkTheme == 1){alert = new ProgressDialog(pActivity,R.style.DialogDarkTheme);} else{ alert = new ProgressDialog(pActivity,R.style.DialogTheme); }
            alert = ProgressDialog.show(pActivity, "", "Veriler Kontrol Ediliyor Lütfen Bekleyiniz...", true, false);

            // Clicks less than 600 ms after the last accepted one are dropped. The timestamp is
            // not updated for a dropped click. For example, accepted clicks at 10000 ms and 10500
            // ms are 500 ms apart, so the second is dropped; a click at 10700 ms is then accepted
            // because 700 ms have passed since 10000.
            if(SystemClock.elapsedRealtime() - btn_sonTiklamaSuresi < 600){ // Aşırı Hızlı Tıklama Engellemesi...
                alert.dismiss();
                return;
            }
            btn_sonTiklamaSuresi = SystemClock.elapsedRealtime();
            // Menu is opened only on true, and finish removes this screen from the back stack. On
            // false, Giris has already shown its own warning, so only the dialog is closed.
            if (Giris(v)){
                alert.dismiss();
                Common.MesajYazisizBilgiGoster(pActivity);
                Intent menu = new Intent(getApplicationContext(), Menu.class);
                startActivity(menu); finish();
            }else{
                alert.dismiss();
            }
        }});
        btnAyar.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            Common.MesajYazisizBilgiGoster(pActivity);
            Intent frmAyar = new Intent(getApplicationContext(), Ayar.class);
            startActivity(frmAyar);
        }});

        //Editlerdeki Input Validation - Hataları Görsel Yönden Almamızı Sağlamakta
        try {
            // The watchers and focus listeners apply the same rule to both fields. Empty text gets
            // the edittext2 background and one tint on the first compound drawable; any text gets
            // the edittext background and the other tint.
            editKullaniciKodu.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (editKullaniciKodu.getText().toString().length() == 0) {
                            editKullaniciKodu.setBackgroundResource(R.drawable.edittext2);
                            // getCompoundDrawables()[0] is the left drawable and is null when none
                            // is set. In that case setTint throws, and the surrounding catch
                            // leaves the background change in place.
                            editKullaniciKodu.getCompoundDrawables()[0].setTint(Color.parseColor("#ff4d4d"));
                        } else {
                            editKullaniciKodu.setBackgroundResource(R.drawable.edittext);
                            editKullaniciKodu.getCompoundDrawables()[0].setTint(Color.parseColor("#0279F1"));
                        }
                    }catch (Exception ex) { }
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override
                public void afterTextChanged(Editable s) { }
            });
            editKullaniciSifre.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (editKullaniciSifre.getText().toString().length() == 0) {
                            editKullaniciSifre.setBackgroundResource(R.drawable.edittext2);
                            editKullaniciSifre.getCompoundDrawables()[0].setTint(Color.parseColor("#ff4d4d"));
                        } else {
                            editKullaniciSifre.setBackgroundResource(R.drawable.edittext);
                            editKullaniciSifre.getCompoundDrawables()[0].setTint(Color.parseColor("#0279F1"));
                        }
                    }catch (Exception ex) { }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void afterTextChanged(Editable s) { }
            });
            // Repeats the empty check on focus changes in either direction, so a field that was
            // never typed in is also marked once the user moves into or out of it.
            editKullaniciKodu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    try {
                        if (editKullaniciKodu.getText().toString().length() == 0) {
                            editKullaniciKodu.setBackgroundResource(R.drawable.edittext2);
                            editKullaniciKodu.getCompoundDrawables()[0].setTint(Color.parseColor("#ff4d4d"));
                        } else {
                            editKullaniciKodu.setBackgroundResource(R.drawable.edittext);
                            editKullaniciKodu.getCompoundDrawables()[0].setTint(Color.parseColor("#0279F1"));
                        }
                    }catch (Exception ex) { }
                }
            });
            editKullaniciSifre.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    try {
                        if (editKullaniciSifre.getText().toString().length() == 0) {
                            editKullaniciSifre.setBackgroundResource(R.drawable.edittext2);
                            editKullaniciSifre.getCompoundDrawables()[0].setTint(Color.parseColor("#ff4d4d"));
                        } else {
                            editKullaniciSifre.setBackgroundResource(R.drawable.edittext);
                            editKullaniciSifre.getCompoundDrawables()[0].setTint(Color.parseColor("#0279F1"));
                        }
                    }catch (Exception ex) { }
                }
            });

        }catch (Exception ex) { }

    }

    @Override
    protected void onStart() {
        // The empty check on GlobalCL.WSAdresi runs after Common.DegerOku. That way Ayar.IlkKayit
        // is called only when the loaded settings have no service address. Oku runs last, so it
        // sees whatever IlkKayit stored.
        super.onStart();

        Common.BildirimKaldir(pActivity); //Açık Kalan Bildirimleri Kaldır
        Common.DegerOku(pActivity); //Ayarlar İçin Başlangıçta Bir Kere Çalışmalı

        //Başlangıçta Cihaz Ayarları Kontrolü
        if (GlobalCL.WSAdresi.equals("")) { Ayar ayar = new Ayar();ayar.IlkKayit(pActivity); }

        Oku();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }
    //Başlangıç olaylarını Alan Event End

    public boolean Giris(View pView){

        // The checks stop at the first failure and mark only that field. The code must be 11
        // characters after trimming: "12345678901" passes, while " 1234567890 " trims to 10 and
        // fails. The length check does not confirm that the characters are digits.
        if (editKullaniciKodu.getText().length() <= 0) {
            Common.MesajUyari(this, "Uyarı", "Kullanıcı Kodu Boş Geçilemez");
            editKullaniciKodu.setBackgroundResource(R.drawable.edittext2);
            return false;
        }
        else if (editKullaniciKodu.getText().toString().trim().length() != 11) {
            Common.MesajUyari(this, "Uyarı", "T.C. Kimlik Numarası 11 Hane Girilmelidir...");
            editKullaniciKodu.setBackgroundResource(R.drawable.edittext2);
            return false;
        }
        else if (editKullaniciSifre.getText().length() <= 0) {
            Common.MesajUyari(this, "Uyarı", "Şifre Boş Geçilemez");
            editKullaniciSifre.setBackgroundResource(R.drawable.edittext2);
            return false;
        }

        //region Eğer Settings Değerleri Databasede Dolu İse Global CL Doldurulacak
        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        // A non-empty string from TabloCreate is treated as a database error and shown as is. An
        // empty string means the table is ready to read.
        String VtHataAciklama = dbCihazAyarLib.TabloCreate(false); //Öncesinde Create Edildiyse Oluşturmayacak
        if (VtHataAciklama.length() > 0) { Common.MesajUyari(this, "Uyarı", VtHataAciklama); return false; }
        CihazAyarCL cihazAyarCLib = dbCihazAyarLib.OkuId();
        dbCihazAyarLib.close();

        // The stored settings must exist, have a non-empty service address and have an update
        // period above zero. Only then are they copied into GlobalCL, so a failed check leaves the
        // previous global values untouched.
        if (!cihazAyarCLib.KayitVarMi) { Common.MesajUyari(this, "Uyarı", "Cihaz Ayarları Tanımsız"); return false; }
        else if (cihazAyarCLib.WSAdresi.length() <= 0) { Common.MesajUyari(this, "Uyarı", "Web Servis Adresi Tanımsız");  return false; }
        else if (cihazAyarCLib.GuncellemeSuresi <= 0) { Common.MesajUyari(this, "Uyarı", "Lütfen Sıfırdan Büyük Bir Güncelleme Süresi Seçiniz");  return false;}
        else {

            GlobalCL.WSAdresi = cihazAyarCLib.WSAdresi;
            GlobalCL.GuncellemeSuresi = cihazAyarCLib.GuncellemeSuresi;
            GlobalCL.YaziciAdi = cihazAyarCLib.YaziciAdi;
            GlobalCL.YaziciTur = cihazAyarCLib.YaziciTur;

            // Only 1 and 2 are kept as they are; any other stored value becomes 0. Oku applies the
            // same mapping when the screen starts.
            if (cihazAyarCLib.SunucuOrtami == 1) { //Veri Tabanından dönüyor
                GlobalCL.SunucuOrtami=1;
            } else if (cihazAyarCLib.SunucuOrtami == 2) {
                GlobalCL.SunucuOrtami=2;
            }else{
                GlobalCL.SunucuOrtami=0;
            }



        }
        //endregion


        LoginGType gType = new LoginGType();
        // This initial instance is always replaced by the parsed reply before use.
        LoginCType cType= new LoginCType();


        // The user code and password go through ObjeDonustur.KentLong and KentString before they
        // are placed in the request. The security code and phone token are taken from GlobalCL,
        // and the MAC address and IMEI from Common.
        gType.Guvenlik.PersonelKodu = ObjeDonustur.KentLong(editKullaniciKodu.getText().toString());
        gType.Guvenlik.Sifre = ObjeDonustur.KentString(editKullaniciSifre.getText().toString());
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        gType.MacAdres = Common.AndroidMacAdres();
        gType.ImeiNo = Common.ImeiNoAl(pActivity);
        gType.TokenId = GlobalCL.TelefonTokenId;

        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, "http://" + GlobalCL.WSAdresi+ "/api/belsoft/BelsoftMobilApilogin", new Gson().toJson(gType));
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(this, "Kullanici", wsIstekSonucu.HataMesaj);
            return false;
        } else {
            cType = new Gson().fromJson(wsIstekSonucu.GelenData, LoginCType.class);
            // Any HataKodu above 0 is a rejected login, and its text is shown. A HataKodu of 0 or
            // below continues to copy the reply into GlobalCL.
            if (cType.GeriBildirim.HataKodu > 0) {
                Common.MesajUyari(this, "Kullanici", cType.GeriBildirim.HataAciklama);
                return false;
            } else {

                // From here on, the person, team, version, FTP and system date values in GlobalCL
                // come from this reply. Other screens reading GlobalCL see this user until the
                // next login.
                GlobalCL.PersonelId         = cType.PersonelCLib.Id;
                GlobalCL.PersonelKodu       = cType.PersonelCLib.Kodu;
                GlobalCL.PersonelAdi        = cType.PersonelCLib.Adi;
                GlobalCL.PersonelSoyadi     = cType.PersonelCLib.Soyadi;
                GlobalCL.PersonelResim      = cType.PersonelCLib.Resim;
                GlobalCL.Sifre              = cType.Sifre;

                GlobalCL.EkipId             = cType.EkipCLib.Id;
                GlobalCL.BirimId            = cType.EkipCLib.BirimId;
                GlobalCL.EkipAdi            = cType.EkipCLib.Adi;
                GlobalCL.EkipAracId         = cType.EkipCLib.AracId;
                GlobalCL.BirimAdi           = cType.EkipCLib.BirimAdi;

                GlobalCL.AndroidVersion   = cType.AndroidVersion;
                GlobalCL.FtpAdresi          = cType.FtpAdresi;
                // Cleared on every login, so a file name set by an earlier login does not carry
                // over. It is set again below only when the versions differ.
                GlobalCL.FtpDosyaAdi        = "";

                GlobalCL.SistemTarihi       = cType.SistemTarihi;
                GlobalCL.SistemYil          = cType.SistemYil;
                GlobalCL.SistemAy           = cType.SistemAy;
                GlobalCL.SistemGun          = cType.SistemGun;
                GlobalCL.KurumAdi           = cType.KurumAdi;
                GlobalCL.LoginGiris         = "1";

                // Both version strings have dots replaced by underscores before the exact
                // comparison. For example, a device version "1.4.2" becomes "1_4_2", and a server
                // version "1.4.3" becomes "1_4_3". These differ, so FtpDosyaAdi gets the fixed APK
                // file name; equal strings leave it empty.
                String cihazVersiyonu = Common.AndroidVersiyonName(this);cihazVersiyonu=cihazVersiyonu.replace(".","_");
                GlobalCL.AndroidVersion = GlobalCL.AndroidVersion.replace(".", "_");
                if(!cihazVersiyonu.equals(GlobalCL.AndroidVersion)){GlobalCL.FtpDosyaAdi="Maski-TordeTec.Apk";}

                // Kayit writes the reply and the current screen values to the local tables.
                Kayit(cType); //Database'ye Kaydet
                return true;
            }
        }

    }

    //region Eventler
    public void CikisView(View v)
    {
        // Only the exit button counts as an exit press; any other view resets the flag. The first
        // press shows a hint and sets cikis to 1. A second press while it is still 1 closes the
        // app.
        if (v == btnLoginCikis)
        {
            if (cikis == 1) { Common.AndroidUygulamayiKapat(pActivity); }
            if (cikis == 0) { Common.MesajUzunGoster(pActivity,"Çıkış Yapmak İçin Bir Kez Daha Tıklayınız"); }

            cikis = 1;
            // Each press starts its own thread that sleeps 2000 ms and then resets cikis to 0. The
            // second press must therefore come within two seconds of the first.
            Thread cikisThread = new Thread() {
                public void run() {
                    try { sleep(2000); cikis = 0; } catch (InterruptedException e) { e.printStackTrace(); }
                }
            };
            cikisThread.start();

        } else { cikis = 0; }
    }
    //endregion

    private boolean Oku()
    {
        // Reloads the preferences before reading the stored settings, so the screen reflects what
        // onStart may just have created through IlkKayit.
        Common.DegerOku(pActivity); //Ayarlar İçin Başlangıçta Bir Kere Çalışmalı

        //region Eğer Settings Değerleri Databasede Dolu İse Global CL Doldurulacak
        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        // Unlike Giris, this read does not call TabloCreate or check KayitVarMi.
        CihazAyarCL cihazAyarCLib = dbCihazAyarLib.OkuId();
        dbCihazAyarLib.close();
        //endregion

        if (!String.valueOf(cihazAyarCLib.KullaniciKodu.length()).equals("0") && !String.valueOf(cihazAyarCLib.KullaniciKodu).equals("0") ) {
            // The stored code is shown only when it is non-empty and not the text "0". The first
            // test compares the length, converted to text, with "0"; the second compares the code
            // itself.
            editKullaniciKodu.setText(cihazAyarCLib.KullaniciKodu);
        }

        // Server setting 1 or 2 shows the login_bg_test background and makes tv_TestMi visible.
        // Any other value resets the global to 0, shows login_bg, and hides the label.
        if (cihazAyarCLib.SunucuOrtami == 1) { //Veri Tabanından dönüyor
            GlobalCL.SunucuOrtami=1;
            cl_LoginBackground.setBackgroundResource(R.drawable.login_bg_test);
            tv_TestMi.setVisibility(View.VISIBLE);

        }else if (cihazAyarCLib.SunucuOrtami == 2) {
            GlobalCL.SunucuOrtami=2;
            cl_LoginBackground.setBackgroundResource(R.drawable.login_bg_test);
            tv_TestMi.setVisibility(View.VISIBLE);
        } else {
            GlobalCL.SunucuOrtami=0;
            cl_LoginBackground.setBackgroundResource(R.drawable.login_bg);
            tv_TestMi.setVisibility(View.INVISIBLE);
        }


        return true;
    }

    /**
     * Saves the login in two steps: the device settings table first, then the menu-permission
     * table with the same object. It returns false with a warning on the first failure, which
     * leaves the second table unwritten.
     */
    private boolean Kayit(LoginCType pobje){
        Common.DegerOku(pActivity); //Ayarlar İçin Başlangıçta Bir Kere Çalışmalı

        //region Tabloya Kaydet
        CihazAyarCL cihazAyarCLib = new CihazAyarCL();

        // The user code comes from the text field as typed, not from the reply, after going
        // through ObjeDonustur.KentString.
        cihazAyarCLib.KullaniciKodu = ObjeDonustur.KentString(editKullaniciKodu.getText().toString());
        cihazAyarCLib.Sifre         = pobje.Sifre;
        cihazAyarCLib.WSAdresi      = String.valueOf(GlobalCL.WSAdresi);
        cihazAyarCLib.FtpAdresi     = String.valueOf(pobje.FtpAdresi);
        cihazAyarCLib.GuncellemeSuresi = GlobalCL.GuncellemeSuresi;
        cihazAyarCLib.YaziciAdi     = String.valueOf(GlobalCL.YaziciAdi);
        cihazAyarCLib.YaziciTur     = GlobalCL.YaziciTur;

        cihazAyarCLib.KullaniciId       = pobje.PersonelCLib.Id;
        cihazAyarCLib.KullaniciAdi      = String.valueOf(pobje.PersonelCLib.Adi);
        cihazAyarCLib.KullaniciSoyadi   = String.valueOf(pobje.PersonelCLib.Soyadi);
        cihazAyarCLib.KullaniciResim    = String.valueOf(pobje.PersonelCLib.Resim);

        //region Ekip
        cihazAyarCLib.EkipId            = pobje.EkipCLib.Id;
        cihazAyarCLib.BirimId           = pobje.EkipCLib.BirimId;
        cihazAyarCLib.EkipAracId        = pobje.EkipCLib.AracId;
        cihazAyarCLib.EkipAdi           = String.valueOf(pobje.EkipCLib.Adi);
        cihazAyarCLib.BirimAdi          = String.valueOf(pobje.EkipCLib.BirimAdi);
        //endregion
        cihazAyarCLib.GirisTarihi   = Common.TarihGetir();
        cihazAyarCLib.SunucuOrtami  = GlobalCL.SunucuOrtami;

        // Stored theme is 2 only when the alternative theme flag is set and DarkTheme is 1.
        // Otherwise DarkTheme is stored as is; for example, AlternatifTema false with DarkTheme 1
        // stores 1.
        if(GlobalCL.AlternatifTema==true && GlobalCL.DarkTheme==1){cihazAyarCLib.Tema=2;}else{cihazAyarCLib.Tema = GlobalCL.DarkTheme;}

        // Rejects an empty code or one shorter than 11 characters before any database write.
        // Unlike Giris, this check does not trim and accepts longer values.
        if (cihazAyarCLib.KullaniciKodu.equals("") || cihazAyarCLib.KullaniciKodu.length() < 11) { Common.MesajUyari(this,"Uyarı", "T.C. Kimlik Numarası 11 Haneli Olmalıdır..."); return false; }

        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        String VtHataAciklama = dbCihazAyarLib.TabloCreate(true); //Öncesinde Create Edildiyse Oluşturmayacak
        if (VtHataAciklama.length() > 0) { Common.MesajUyari(this, "Uyarı", VtHataAciklama);  return false; }
        // Writes the settings row built above. A failure reported in HataVarMi stops the method
        // before the permission table is touched.
        DbSonucu dbSonucu = dbCihazAyarLib.Kayit(cihazAyarCLib);
        dbCihazAyarLib.close();

        if (dbSonucu.HataVarMi) { Common.MesajUyari(this, "Uyarı", dbSonucu.HataMesaj);  return false; }
        //endregion


        //region Menü Yetki İle Kayıt
        cihazAyarCLib.YetkiIsEmriCalisan = pobje.MenuYetkiCLib.YetkiIsEmriCalisan;
        // The permission flags from the reply are added to the same settings object, which is then
        // passed to DbMenuYetki.Kayit.
        cihazAyarCLib.YetkiIsEmriCavus = pobje.MenuYetkiCLib.YetkiIsEmriCavus;
        cihazAyarCLib.YetkiOkuma = pobje.MenuYetkiCLib.YetkiOkuma;
        cihazAyarCLib.YetkiSayac = pobje.MenuYetkiCLib.YetkiSayac;
        cihazAyarCLib.YetkiKacak = pobje.MenuYetkiCLib.YetkiKacak;
        cihazAyarCLib.YetkiYasalTakip = pobje.MenuYetkiCLib.YetkiYasalTakip;
        cihazAyarCLib.YetkiYonetici = pobje.MenuYetkiCLib.YetkiYonetici;


        DbMenuYetki dbMenuYetki = new DbMenuYetki(pActivity);
        String VtHataAciklamaYetki = dbMenuYetki.TabloCreate(true); //Öncesinde Create Edildiyse Oluşturmayacak
        if (VtHataAciklamaYetki.length() > 0) { Common.MesajUyari(this, "Uyarı", VtHataAciklamaYetki);  return false; }
        DbSonucu dbSonucu1 = dbMenuYetki.Kayit(cihazAyarCLib);
        dbMenuYetki.close();
        if (dbSonucu1.HataVarMi) { Common.MesajUyari(this, "Uyarı", dbSonucu1.HataMesaj);  return false; }
        //endregion
        return true;
    }

    /**
     * Started from onRequestPermissionsResult once the storage permission request made with code 1
     * is granted.
     */
    private void Guncelle()
    {
        ApkGuncelleme guncel = new ApkGuncelleme(this);
        guncel.execute();
    }

    public  boolean ErisimIzinAlma()
    {
        // Runtime permission checks exist only from API 23; lower versions grant storage at
        // install and return true. A false return means a request with code 1 is pending, and its
        // answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23)
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        else
            return true;
    }

    //region onKeyDown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to the same double-press exit logic as the exit button.
        if (keyCode == KeyEvent.KEYCODE_BACK){ CikisView(btnLoginCikis);return false;}
        return true;
    }
    //endregion

    //region Resim
    private String encodedImage;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with this request code is handled. The bitmap in the "data"
        // extra is stored in encodedImage as a Base64 PNG.
        if(requestCode == 1888 && resultCode == RESULT_OK){
            Bitmap picture = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            // Base64.DEFAULT inserts line breaks into the encoded text.
            picture.compress(Bitmap.CompressFormat.PNG,100, bos);
            encodedImage = Base64.encodeToString(bos.toByteArray(),Base64.DEFAULT);
        }
    }
    //endregion


    //region Ses
    private TextToSpeech mTTS;
    //endregion

    //region İzinler

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch(requestCode){
            case 5:
                int arent = grantResults[0];
                break;
            // Answers the storage permission request from ErisimIzinAlma. An empty result array,
            // which happens when the request is cancelled, is treated as a denial.
            case 1:

                if (grantResults.length > 0	&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Common.MesajUzunGoster(pActivity,"İzin Alındı");
                    this.Guncelle();
                } else {
                    Common.MesajUzunGoster(pActivity,"İzin Verilmedi");
                }
                break;
        }
    }
    //endregion
}
