/*
 * Hosts a web payment page inside a WebView and routes the back key through a double-press exit
 * check. onCreate sets up the WebView so that links open inside it, loads the start page and wires
 * the two header images to the menu. onStart reads an "id" extra into geriDonusIslemi, and Cikis
 * later uses that value to pick the activity to open. The static close flag is shared between
 * Cikis and a background thread that clears it after two seconds, so a second back press inside
 * that window leaves the page.
 */
package com.tordetec.belsoftmobil.MaskiSosyalMedya;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesi;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

public class MaskiTahsilat extends AppCompatActivity {
    public WebView webView;
    ImageView maskibackButton;
    ImageView maskiIcon;
    AppCompatActivity pActivity = this;
    /**
     * Static, so one value is shared by every instance of this activity. A value of 1 means a back
     * press happened within the last two seconds.
     */
    public static int close = 0;
    /**
     * Stays "1" (Menu) unless onStart reads an "id" extra. With "2", Cikis opens
     * SuYasalTakipListesi instead.
     */
    public String  geriDonusIslemi = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._maski_sosyal);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        maskibackButton   = (ImageView) findViewById(R.id.maskibackButton);
        maskiIcon         = (ImageView) findViewById(R.id.maskiIcon);

        webView           = (WebView) findViewById(R.id.webView1);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient() );
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)  {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl("https://tahsilat.maski.gov.tr/");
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
    }

    //region Android Yasam Dongusu
    @Override
    protected void onStart() {
        super.onStart();

        // Runs in onStart, so it is read again each time the activity becomes visible. When there
        // are no extras, the previous value is kept.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            geriDonusIslemi = ObjeDonustur.KentString(extras.getString("id")) ;
        }
    }

    // endregion Android Yasam Dongusu

    //region Fonksiyonlar
    public void Cikis(){
        // This is the second-press path. Any value other than "1" or "2" falls back to the Menu
        // intent created on the next line.
        if (close==1) {
            Intent intent = new Intent(pActivity, Menu.class);
            if (geriDonusIslemi.trim().equals("1")) {
                intent = new Intent(pActivity, Menu.class);
            } else if (geriDonusIslemi.trim().equals("2")) {
                intent = new Intent(pActivity, SuYasalTakipListesi.class);
            }
            startActivity(intent);
        }
        // Only a press that finds close at 0 shows the hint. close is then set to 1 on every call.
        if (close==0)
            Common.MesajUzunGoster(pActivity,"Kapatmak İçin Bir Kez Daha Tıklayınız");
        close=1;
        // Every call starts a new thread that resets close to 0 after 2000 ms. For example,
        // presses at 0 s and 1.5 s navigate, while presses at 0 s and 2.5 s show the hint twice.
        Thread cikisThread = new Thread()
        {
            public void run() {
                try {
                    sleep(2000);
                    close=0;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        cikisThread.start();
    }

    // endregion Fonksiyonlar

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so the default back handling does not run here and
        // Cikis alone decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Cikis();
            return  false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
