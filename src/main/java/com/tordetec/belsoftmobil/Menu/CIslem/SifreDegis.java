/*
 * Changes the user's password on the server and then stores the password the server returns. Local
 * checks run first: both fields must be filled and the repeat must match exactly. The request
 * still authenticates with the current GlobalCL.Sifre. On success, GlobalCL.Sifre and the
 * device-settings row are updated in that order, and then GeriButon returns to Bilgiler.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbCihazAyar;
import com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL;
import com.tordetec.belsoftmobil.Menu.CType.SifreCType;
import com.tordetec.belsoftmobil.Menu.CType.SifreGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class SifreDegis extends AppCompatActivity {
    AppCompatActivity pActivity = this;

    ImageView sifreDegisBackButton;
    EditText editEskiSifre, editYeniSifre, editYeniSifreTekrar;
    Button btnSifreDegisKaydet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_sifre_degis);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sifreDegisBackButton = (ImageView) findViewById(R.id.sifreDegisBackButton);
        editEskiSifre = (EditText) findViewById(R.id.editEskiSifre);
        editYeniSifre = (EditText) findViewById(R.id.editYeniSifre);
        editYeniSifreTekrar = (EditText) findViewById(R.id.editYeniSifreTekrar);
        btnSifreDegisKaydet = (Button) findViewById(R.id.btnSifreDegisKaydet);

        sifreDegisBackButton.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { GeriButon(); }});
        btnSifreDegisKaydet.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            if (SifreDegistir()) { GeriButon(); }
        }});
    }

    private boolean SifreDegistir() {
        // Passwords are not trimmed, so leading and trailing spaces count as characters.
        String eskiSifre = editEskiSifre.getText().toString();
        String yeniSifre = editYeniSifre.getText().toString();

        if (eskiSifre.length() <= 0) { Common.MesajUyari(pActivity, "Uyarı", "Eski Şifre Boş Geçilemez"); return false; }
        if (yeniSifre.length() <= 0) { Common.MesajUyari(pActivity, "Uyarı", "Yeni Şifre Boş Geçilemez"); return false; }
        if (!yeniSifre.equals(editYeniSifreTekrar.getText().toString())) { Common.MesajUyari(pActivity, "Uyarı", "Yeni Şifreler Birbiriyle Aynı Değil"); return false; }

        SifreGType gType = new SifreGType();
        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        // Still the current password, because GlobalCL.Sifre changes only after the server
        // accepts.
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        gType.eskiSifre = eskiSifre;
        gType.Sifre = yeniSifre;

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/belsoft/BelsoftMobilApiSifreDegis";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
        // A transport failure leaves both the in-memory and the stored password untouched.
        if (wsIstekSonucu.HataVarMi) { Common.MesajUyari(pActivity, "Şifre Değiştirme", wsIstekSonucu.HataMesaj); return false; }

        SifreCType cType = new Gson().fromJson(wsIstekSonucu.GelenData, SifreCType.class);
        // A positive HataKodu means the server refused; nothing is changed locally.
        if (cType.GeriBildirim.HataKodu > 0) { Common.MesajUyari(pActivity, "Şifre Değiştirme", cType.GeriBildirim.HataAciklama); return false; }

        //Sunucunun döndürdüğü şifre, Login'deki gibi sonraki isteklerin Guvenlik bloğunda kullanılır
        GlobalCL.Sifre = cType.YeniSifre;

        // The stored value is the server's YeniSifre, not the typed text, and every other column
        // of the row is kept. GlobalCL.Sifre already holds the new password at this point, even if
        // the save below fails.
        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        // The table's error text is ignored here, unlike the Kayit result checked below.
        dbCihazAyarLib.TabloCreate(false);
        CihazAyarCL cihazAyarCLib = dbCihazAyarLib.OkuId();
        cihazAyarCLib.Sifre = cType.YeniSifre;
        DbSonucu dbSonucu = dbCihazAyarLib.Kayit(cihazAyarCLib);
        dbCihazAyarLib.close();
        if (dbSonucu.HataVarMi) { Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj); return false; }

        Common.MesajUzunGoster(pActivity, "Şifreniz Başarıyla Değiştirildi");
        return true;
    }

    public void GeriButon() {
        Common.MesajYazisizBilgiGoster(pActivity);
        Intent intent = new Intent(pActivity, Bilgiler.class);
        // Ayar opens Bilgiler with "0"; this screen passes "1", so Bilgiler can tell the two
        // callers apart.
        intent.putExtra("id", "1");
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through GeriButon.
        if (keyCode == KeyEvent.KEYCODE_BACK) { GeriButon(); return false; }
        return super.onKeyDown(keyCode, event);
    }
}
