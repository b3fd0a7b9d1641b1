/*
 * Shows the current weather for the device's position each time the activity starts. onCreate only
 * binds the views. onStart calls HavaDurumu, which sends the user's credentials and last known
 * coordinates as JSON to the Belsoft weather endpoint, parses the reply into HavaDurumuCType, and
 * writes the text values and the decoded icon into the views. Back navigation uses the same
 * two-press close flag as the other pages.
 */
package com.tordetec.belsoftmobil.MaskiSosyalMedya;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class MaskiHavaDurumu extends AppCompatActivity {

    AppCompatActivity pActivity=this;

    ImageView maskibackButton;
    ImageView maskiIcon;
    public static int close = 0;
    public WebView webView;

     ImageView iv_havaDurumuIcon;
     TextView  tv_havaDurumu;
     TextView  tv_havaDurumuYer;
     TextView  tv_havaDurumuHissedilen;
     TextView  tv_havaDurumuMinimum;
     TextView  tv_havaDurumuMaximum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._maski_havadurumu);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        maskibackButton=(ImageView) findViewById(R.id.maskibackButton);
        maskiIcon=(ImageView) findViewById(R.id.maskiIcon);

        iv_havaDurumuIcon=(ImageView) findViewById(R.id.iv_havaDurumuIcon);

        tv_havaDurumu=(TextView) findViewById(R.id.tv_havaDurumu);
        tv_havaDurumuYer=(TextView) findViewById(R.id.tv_havaDurumuYer);
        tv_havaDurumuHissedilen=(TextView) findViewById(R.id.tv_havaDurumuHissedilen);
        tv_havaDurumuMinimum=(TextView) findViewById(R.id.tv_havaDurumuMinimum);
        tv_havaDurumuMaximum=(TextView) findViewById(R.id.tv_havaDurumuMaximum);

    }
    /**
     * Runs on every start, so returning to this screen fetches fresh weather.
     */
    protected void onStart() {
        super.onStart();
        HavaDurumu();
    }

    public void HavaDurumu() {

        // Cleared before Common.KonumGetir runs, so that call sees it as false.
        GlobalCL.konumTekrarAlinsinMi=false;

        Common.KonumGetir(pActivity);

        HavaDurumuGType gType=new HavaDurumuGType();
        HavaDurumuCType cType= new HavaDurumuCType();

        gType.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre=GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
        // The coordinates are strings, and only the exact text "0.0" gets the default. For
        // example, "0.0" becomes "38.3471601", while "0" or "" is sent unchanged.
        gType.XKoordinat = GlobalCL.xSonKonum;
        gType.YKoordinat = GlobalCL.ySonKonum;

        // Fall back to default coordinates when no location is known
        if(gType.XKoordinat.equals("0.0"))
            gType.XKoordinat ="38.3471601";

        if(gType.YKoordinat.equals("0.0"))
            gType.YKoordinat ="38.313023";


        // The address is built from the host in GlobalCL.WSAdresi. The request body is the
        // serialized gType with the credentials and coordinates.
        String WSAdresi="http://"+ GlobalCL.WSAdresi+ "/api/Belsoft/BelsoftMobilApiHavaDurumu";

        Gson gson = new Gson();
        String jSonGType = gson.toJson(gType);
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, jSonGType);
        // On a failed request the method returns before touching the views, so they keep their
        // previous values or layout defaults.
        if(wsIstekSonucu.HataVarMi)
            return;

        // Replaces the empty object made above; Gson gives null for empty input, which the check
        // below skips.
        cType = gson.fromJson(wsIstekSonucu.GelenData, HavaDurumuCType.class);

        if(cType!=null)
        {
            // The icon is skipped when Resim is null or the literal text "null". Otherwise the
            // Base64 text is decoded to image bytes and then to a Bitmap.
            if( cType.Resim != null && !cType.Resim.equals("null")) {
                byte[] imageAsBytes = Base64.decode(cType.Resim.getBytes(), Base64.DEFAULT);
                iv_havaDurumuIcon.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
            }

            // Fields missing from the reply keep their empty default, so a missing minimum shows
            // as "Minimum  °C".
            tv_havaDurumu.setText("Hava Durumu " + cType.HavaDurumu + " °C");
            tv_havaDurumuYer.setText(cType.YerAdi);
            tv_havaDurumuHissedilen.setText("Hissedilen " + cType.HavaDurumuHissedilen + " °C");
            tv_havaDurumuMinimum.setText("Minimum " + cType.HavaDurumuMinimum + " °C");
            tv_havaDurumuMaximum.setText("Maximum " + cType.HavaDurumuMaximum + " °C");

        }


    }

    /**
     * Same double-press exit as the other pages, using this class's own static close.
     */
    public void Cikis() {

        if(close==1) {
            Intent intent = new Intent(pActivity, Menu.class);
            startActivity(intent);
        }
        if(close==0) {
            Common.MesajUzunGoster(pActivity,"Kapatmak İçin Bir Kez Daha Tıklayınız");
        }
        close = 1;
        Thread cikisThread = new Thread() {
            public void run() {
                try {
                    sleep(2000);
                    close = 0;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        cikisThread.start();
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key to Cikis instead of the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Cikis();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

}
