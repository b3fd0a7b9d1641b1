/*
 * Opens the Google search page in a WebView with JavaScript and DOM storage on and a desktop
 * Chrome user agent. It offers the same exits as the other pages: the header buttons go to the
 * menu or to MaskiMenu, and the back key needs two presses within two seconds.
 */
package com.tordetec.belsoftmobil.MaskiSosyalMedya;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;

public class MaskiGoogle extends AppCompatActivity {
    
    AppCompatActivity pActivity=this;


    ImageView maskibackButton;
    ImageView maskiIcon;

    /**
     * Separate from MaskiBts.close: each class keeps its own static double-press flag, which the
     * thread in Cikis resets to 0.
     */
    public static int close = 0;
    public WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._maski_sosyal);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        maskibackButton=(ImageView) findViewById(R.id.maskibackButton);
        maskiIcon=(ImageView) findViewById(R.id.maskiIcon);

        webView = (WebView) findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        // No WebViewClient is set, so links the page follows are handed to Android to pick an app
        // instead of loading in this view.
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setUserAgentString("Android");
        // Replaces the value set just above, so only the desktop string is sent.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");

         webView.loadUrl("https://www.google.com");

        maskibackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(pActivity, Menu.class);
                startActivity(intent);
            }
        });

        maskiIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Common.MaskiMenu(pActivity);
            }
        });
    }

    protected void onStart() {
        super.onStart();
    }

    /**
     * Same two-press rule as MaskiBts: a press with close at 1 opens Menu, otherwise the prompt is
     * shown, and either way close stays 1 for about two seconds.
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
        // Consumed by Cikis without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Cikis();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

}
