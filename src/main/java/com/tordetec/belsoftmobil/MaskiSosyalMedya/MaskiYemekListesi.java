/*
 * Shows a meal-list text fetched from a web service every time the activity starts.
 * YemekListesiGetir serialises a LoginGType carrying the global security code with Gson and sends
 * it through Common.WSIstek to an address built from GlobalCL.WSAdresi. It then parses the reply
 * into LoginCType, whose MenuYemekListesi field fills the text view. The header images and the
 * back key lead to Menu or to Common.MaskiMenu.
 */
package com.tordetec.belsoftmobil.MaskiSosyalMedya;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.Menu.CType.LoginCType;
import com.tordetec.belsoftmobil.Menu.CType.LoginGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class MaskiYemekListesi extends AppCompatActivity  {

    ImageView maskibackButton;
    AppCompatActivity pActivity = this;
    TextView maski_YemekListesi;
    ImageView maskiIcon;

    //region Android Yasam Dongusu
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._maski_yemeklistesi);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        maskibackButton       = (ImageView) findViewById(R.id.maskibackButton);
        maskiIcon             = (ImageView) findViewById(R.id.maskiIcon);
        maski_YemekListesi    = (TextView)     findViewById(R.id.maski_YemekListesi);

        //region Event Alanı
        maskibackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(pActivity, Menu.class);
                startActivity(intent);
            }
        });

        maskiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.MaskiMenu(pActivity);
            }
        });
        //endregion Event Alanı
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called from onStart, so the list is requested again whenever the screen comes back to
        // the foreground, not only when it is first created.
        YemekListesiGetir();
    }
    //endregion Android Yasam Dongusu

    //region Fonksiyonlar
        public void YemekListesiGetir(){
            LoginGType loginGType = new LoginGType();
            // This instance only gives the variable a starting value; it is replaced by the parse
            // result further down.
            LoginCType  loginCType = new LoginCType();
            // Only the security code is set on the request object; all other fields keep their
            // initial values.
            loginGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/Belsoft/BelsoftYemekListesi";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(loginGType));
            // An error shows a warning but does not return, so the parse below still runs on
            // GelenData.
            if (wsIstekSonucu.HataVarMi) { Common.MesajUyari(pActivity,"uyarı",wsIstekSonucu.HataMesaj);  }
            loginCType = new Gson().fromJson(wsIstekSonucu.GelenData, LoginCType.class);
            // Gson returns null for a null or empty body. In that case the text view keeps
            // whatever text it already had.
            if (loginCType!=null) {
                maski_YemekListesi.setText(loginCType.MenuYemekListesi);
            }
        }
    //endregion Fonksiyonlar

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always starts Menu instead of doing the default handling. This activity is
        // not finished here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(pActivity, Menu.class);
            startActivity(intent);
            return  false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
