/*
 * Android activity that only shows the is_emri_is_kapatma layout when created; it keeps no state
 * and handles no input.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tordetec.belsoftmobil.R;

public class IsEmriIsKapatma extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompat needs the superclass setup to run before setContentView attaches the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_emri_is_kapatma);
    }
}
