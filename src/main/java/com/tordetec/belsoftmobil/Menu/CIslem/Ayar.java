/*
 * Edits the single device-settings row: server address, update period, printer name and type, and
 * server environment. onCreate fills both combos before Oku copies the stored row into the form,
 * so SecById finds the stored ids. Kayit validates the form, re-reads the row, overwrites only the
 * form's fields and saves it, keeping columns such as user, password and team. IlkKayit writes a
 * default row for a caller that passes its own activity. AdresDuzenle normalizes the address both
 * when it is shown and when it is saved.
 */
package com.tordetec.belsoftmobil.Menu.CIslem;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.tordetec.belsoftmobil.DataBase.DbCihazAyar;
import com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class Ayar extends AppCompatActivity {
    AppCompatActivity pActivity = this;

    ImageView ayarBackButton;
    EditText editAyarWSAdresi, editAyarGuncellemeSuresi, editAyarYaziciAdi;
    Spinner spAyarYaziciTur, spAyarSunucuOrtami;
    Button btnAyarKaydet, btnAyarBilgiler;
    ComboBox cb_YaziciTur, cb_SunucuOrtami;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_ayar);
        // Keeps the screen on while settings are being edited.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ayarBackButton = (ImageView) findViewById(R.id.ayarBackButton);
        editAyarWSAdresi = (EditText) findViewById(R.id.editAyarWSAdresi);
        editAyarGuncellemeSuresi = (EditText) findViewById(R.id.editAyarGuncellemeSuresi);
        editAyarYaziciAdi = (EditText) findViewById(R.id.editAyarYaziciAdi);
        spAyarYaziciTur = (Spinner) findViewById(R.id.spAyarYaziciTur);
        spAyarSunucuOrtami = (Spinner) findViewById(R.id.spAyarSunucuOrtami);
        btnAyarKaydet = (Button) findViewById(R.id.btnAyarKaydet);
        btnAyarBilgiler = (Button) findViewById(R.id.btnAyarBilgiler);

        //Yazıcı tipi SuOkuma'daki ihbarname düzenlerini (0-4) seçer
        cb_YaziciTur = new ComboBox(pActivity, spAyarYaziciTur);
        // Ids 0 to 4 match the number shown in each label, and that id is what gets stored in
        // YaziciTur.
        for (int i = 0; i <= 4; i++) { cb_YaziciTur.Ekle(i, "Yazıcı Tipi " + i); }
        cb_YaziciTur.ComboBoxDoldur();

        cb_SunucuOrtami = new ComboBox(pActivity, spAyarSunucuOrtami);
        // SunucuOrtami stores 0, 1 or 2 as listed here.
        cb_SunucuOrtami.Ekle(0, "Canlı");
        cb_SunucuOrtami.Ekle(1, "Test");
        cb_SunucuOrtami.Ekle(2, "Test 2");
        cb_SunucuOrtami.ComboBoxDoldur();

        ayarBackButton.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { GeriButon(); }});
        btnAyarKaydet.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            if (Kayit()) { Common.MesajUzunGoster(pActivity, "Ayarlar Kaydedildi"); GeriButon(); }
        }});
        btnAyarBilgiler.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            Common.MesajYazisizBilgiGoster(pActivity);
            Intent intent = new Intent(pActivity, Bilgiler.class);
            intent.putExtra("id", "0"); //Bilgiler geri dönüşte Ayar'ı açar
            startActivity(intent);
        }});

        // Must run after both combos are filled, otherwise SecById has no entries to select.
        Oku();
    }

    private void Oku() {
        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        // The table is ensured before reading; here its error text is ignored, unlike in Kayit and
        // IlkKayit.
        dbCihazAyarLib.TabloCreate(false);
        CihazAyarCL cihazAyarCLib = dbCihazAyarLib.OkuId();
        dbCihazAyarLib.close();

        editAyarWSAdresi.setText(AdresDuzenle(cihazAyarCLib.WSAdresi));
        editAyarGuncellemeSuresi.setText(String.valueOf(cihazAyarCLib.GuncellemeSuresi));
        editAyarYaziciAdi.setText(cihazAyarCLib.YaziciAdi);
        cb_YaziciTur.SecById(cihazAyarCLib.YaziciTur);
        cb_SunucuOrtami.SecById(cihazAyarCLib.SunucuOrtami);
    }

    private boolean Kayit() {
        String wsAdresi = AdresDuzenle(editAyarWSAdresi.getText().toString());
        // A result of zero or less is rejected below.
        int guncellemeSuresi = ObjeDonustur.KentInt(editAyarGuncellemeSuresi.getText().toString().trim());

        if (wsAdresi.length() <= 0) { Common.MesajUyari(pActivity, "Uyarı", "Web Servis Adresi Boş Geçilemez"); return false; }
        if (guncellemeSuresi <= 0) { Common.MesajUyari(pActivity, "Uyarı", "Lütfen Sıfırdan Büyük Bir Güncelleme Süresi Giriniz"); return false; }

        //Satırın diğer kolonları (kullanıcı, şifre, ekip, tema...) korunur
        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        String VtHataAciklama = dbCihazAyarLib.TabloCreate(false);
        if (VtHataAciklama.length() > 0) { Common.MesajUyari(pActivity, "Uyarı", VtHataAciklama); return false; }
        CihazAyarCL cihazAyarCLib = dbCihazAyarLib.OkuId();
        // A row that did not exist yet takes the current theme, so saving settings does not change
        // it.
        if (!cihazAyarCLib.KayitVarMi) { cihazAyarCLib.Tema = GlobalCL.DarkTheme; }

        cihazAyarCLib.WSAdresi = wsAdresi;
        cihazAyarCLib.GuncellemeSuresi = guncellemeSuresi;
        cihazAyarCLib.YaziciAdi = editAyarYaziciAdi.getText().toString().trim();
        cihazAyarCLib.YaziciTur = cb_YaziciTur.SecilenIdGoster();
        // SunucuOrtami is an int field, so the selected id is narrowed; the ids 0 to 2 fit.
        cihazAyarCLib.SunucuOrtami = (int) cb_SunucuOrtami.SecilenIdGoster();

        DbSonucu dbSonucu = dbCihazAyarLib.Kayit(cihazAyarCLib);
        dbCihazAyarLib.close();
        if (dbSonucu.HataVarMi) { Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj); return false; }

        // Runs only after the row is written, so it reads the new values.
        Common.DegerOku(pActivity);
        return true;
    }

    //İlk açılışta cihaz ayarı yoksa varsayılan satırı yazar; sunucu adresi Ayar ekranında girilir
    public boolean IlkKayit(AppCompatActivity pActivity) {
        // The parameter shadows the field, so the database and messages use the caller's activity.
        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        String VtHataAciklama = dbCihazAyarLib.TabloCreate(false);
        if (VtHataAciklama.length() > 0) { Common.MesajUyari(pActivity, "Uyarı", VtHataAciklama); return false; }
        CihazAyarCL cihazAyarCLib = dbCihazAyarLib.OkuId();

        // Only a missing or non-positive period becomes 5; every other value of an existing row is
        // written back unchanged.
        if (cihazAyarCLib.GuncellemeSuresi <= 0) { cihazAyarCLib.GuncellemeSuresi = 5; }
        if (!cihazAyarCLib.KayitVarMi) { cihazAyarCLib.Tema = GlobalCL.DarkTheme; }

        DbSonucu dbSonucu = dbCihazAyarLib.Kayit(cihazAyarCLib);
        dbCihazAyarLib.close();
        if (dbSonucu.HataVarMi) { Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj); return false; }

        Common.DegerOku(pActivity);
        return true;
    }

    //Adres host[:port] olarak tutulur, "http://" Login'de eklenir
    private static String AdresDuzenle(String pAdres) {
        String adres = pAdres.trim();
        while (adres.toLowerCase().startsWith("http://")) { adres = adres.substring(7); }
        while (adres.endsWith("/")) { adres = adres.substring(0, adres.length() - 1); }
        return adres;
    }

    public void GeriButon() {
        Common.MesajYazisizBilgiGoster(pActivity);
        Intent intent = new Intent(pActivity, Login.class);
        // CLEAR_TOP returns to an existing Login instance and closes everything above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through GeriButon, as the on-screen back button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) { GeriButon(); return false; }
        return super.onKeyDown(keyCode, event);
    }
}
