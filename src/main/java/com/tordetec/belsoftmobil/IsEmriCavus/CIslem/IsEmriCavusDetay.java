/*
 * Reuses the manager's work-order detail screen for the foreman. The parent's onCreate builds the
 * screen and reads the extras. This class then rebinds the on-screen back button, and both it and
 * the hardware back key go through CavusListesineDon to the foreman list.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CIslem;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Yonetici.CIslem._YoneticiIsEmriRaporDetay;

/**
 * The foreman's work-order detail. The manager's detail screen reads the same extras ("id" as the
 * pool id IemrId, "adres") and shows the job from them, so it is reused as it is; only the way
 * back leads to the foreman list instead of the manager's report list.
 */
public class IsEmriCavusDetay extends _YoneticiIsEmriRaporDetay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it replaces any listener the parent put on the same button.
        findViewById(R.id.isEmriDetaybackbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CavusListesineDon();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CavusListesineDon();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void CavusListesineDon() {
        Common.MesajYazisizBilgiGoster(this);
        Intent cavusListesi = new Intent(this, IsEmriCavusListesi.class);
        startActivity(cavusListesi);
        // Finishing keeps this detail off the back stack once the list opens.
        finish();
    }
}
