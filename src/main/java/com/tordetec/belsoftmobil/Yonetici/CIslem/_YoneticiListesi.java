/*
 * Shows the manager's report menu as three cards. Two of them open a dialog of report buttons at
 * the bottom of the screen; the third only shows a message. Each report button starts either
 * _YoneticiIsEmriRapor or _YoneticiCrmRapor, writes a GlobalCL report-kind constant into that
 * class's static _sorguTuru field, and finishes this activity. The Back key starts Menu and
 * finishes instead of popping the back stack, so moving between these screens goes through
 * explicit launches.
 */
package com.tordetec.belsoftmobil.Yonetici.CIslem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class _YoneticiListesi extends AppCompatActivity  implements View.OnClickListener {
    /**
     * Holds this activity so the anonymous click listeners below can pass it as the Context,
     * because inside them `this` refers to the listener.
     */
    AppCompatActivity pActivity = this;
    public static long btn_sonTiklamaSuresi = 0;
    public static Handler handler = new Handler();

    /**
     * The three menu cards, bound in onCreate. onClick tells them apart by object identity.
     */
    CardView menu_CardIsEmriRapor, menu_CardCagriRapor, menu_CardMuhasebe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Common.DegerOku runs here before super.onCreate and again in onStart, so it is repeated
        // each time the activity comes back to the foreground.
        Common.DegerOku(pActivity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yonetici_listesi);
        // Keeps the display from sleeping while this window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        menu_CardIsEmriRapor = findViewById(R.id.menu_CardIsEmriRapor);
        menu_CardCagriRapor = findViewById(R.id.menu_CardCagriRapor);
        menu_CardMuhasebe = findViewById(R.id.menu_CardMuhasebe);

        // All three cards share this activity as their listener, so every tap lands in the single
        // onClick below.
        menu_CardIsEmriRapor.setOnClickListener(this);
        menu_CardCagriRapor.setOnClickListener(this);
        menu_CardMuhasebe.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Common.DegerOku(pActivity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back opens Menu as a fresh activity and closes this one, rather than returning to
            // whatever screen launched the list.
            Intent menu = new Intent(pActivity, Menu.class);
            startActivity(menu);
            finish();
            return false;                                                               // prevent default action
        }
        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first card opens a four-button dialog for _YoneticiIsEmriRapor, and the second opens a
     * seven-button dialog for _YoneticiCrmRapor. Any other view, which leaves the accounting card,
     * falls to the message branch.
     */
    @Override
    public void onClick(View view) {
        if(view == menu_CardIsEmriRapor){
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            // Inflated with no parent, because the builder attaches the view to the dialog itself.
            final View dialogView = getLayoutInflater().inflate(R.layout.yonetici_listesi_isemri, null);
            dialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = dialogBuilder.create();
            // The dialog window exists once create() has run, so its gravity can be set before
            // show(), which anchors the dialog to the bottom edge.
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.show();

            // The buttons are looked up in dialogView, not the activity layout, because they
            // belong to the inflated dialog layout.
            Button btn_rapor_genel = dialogView.findViewById(R.id.btn_rapor_genel);
            Button btn_rapor_birim = dialogView.findViewById(R.id.btn_rapor_birim);
            Button btn_rapor_ekip = dialogView.findViewById(R.id.btn_rapor_ekip);
            Button btn_rapor_hizmet = dialogView.findViewById(R.id.btn_rapor_hizmet);

            btn_rapor_genel.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent menu = new Intent( pActivity, _YoneticiIsEmriRapor.class);
                    startActivity(menu);

                    // The report kind is handed over through a static field of the target class
                    // rather than an Intent extra. Writing it after startActivity still takes
                    // effect, because the launch is queued and the target's onCreate runs on this
                    // main thread only after this handler returns.
                    _YoneticiIsEmriRapor._sorguTuru = GlobalCL.YoneticiGenelRapor;
                    // finish() removes this list from the back stack, so the report screen does
                    // not lead back to it through Back.
                    finish();
                }
            });

            // Same launch as above, but selects YoneticiBirimRapor.
            btn_rapor_birim.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent menu = new Intent( pActivity, _YoneticiIsEmriRapor.class);
                    startActivity(menu);

                    _YoneticiIsEmriRapor._sorguTuru = GlobalCL.YoneticiBirimRapor;
                    finish();
                }
            });

            // Same launch, selecting YoneticiEkipRapor.
            btn_rapor_ekip.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent menu = new Intent( pActivity, _YoneticiIsEmriRapor.class);
                    startActivity(menu);

                    _YoneticiIsEmriRapor._sorguTuru = GlobalCL.YoneticiEkipRapor;
                    finish();
                }
            });

            // Same launch, selecting YoneticiHizmetRapor.
            btn_rapor_hizmet.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent menu = new Intent( pActivity, _YoneticiIsEmriRapor.class);
                    startActivity(menu);

                    _YoneticiIsEmriRapor._sorguTuru = GlobalCL.YoneticiHizmetRapor;
                    finish();
                }
            });

        }else if(view == menu_CardCagriRapor){
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            // The call-report dialog reuses the four button ids of the work-order dialog and adds
            // three more: ilce, mahalle and csbm.
            final View dialogView = getLayoutInflater().inflate(R.layout.yonetici_listesi_cagri, null);
            dialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.show();

            Button btn_rapor_genel = dialogView.findViewById(R.id.btn_rapor_genel);
            Button btn_rapor_birim = dialogView.findViewById(R.id.btn_rapor_birim);
            Button btn_rapor_ekip = dialogView.findViewById(R.id.btn_rapor_ekip);
            Button btn_rapor_hizmet = dialogView.findViewById(R.id.btn_rapor_hizmet);
            Button btn_rapor_ilce = dialogView.findViewById(R.id.btn_rapor_ilce);
            Button btn_rapor_mahalle = dialogView.findViewById(R.id.btn_rapor_mahalle);
            Button btn_rapor_csbm = dialogView.findViewById(R.id.btn_rapor_csbm);

            btn_rapor_genel.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Every button in this dialog targets _YoneticiCrmRapor, so only the constant
                    // written to its _sorguTuru differs between them.
                    Intent menu = new Intent( pActivity, _YoneticiCrmRapor.class);
                    startActivity(menu);

                    _YoneticiCrmRapor._sorguTuru = GlobalCL.YoneticiGenelRapor;
                    finish();
                }
            });

            btn_rapor_birim.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent menu = new Intent( pActivity, _YoneticiCrmRapor.class);
                    startActivity(menu);

                    _YoneticiCrmRapor._sorguTuru = GlobalCL.YoneticiBirimRapor;
                    finish();
                }
            });

            btn_rapor_ekip.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent menu = new Intent( pActivity, _YoneticiCrmRapor.class);
                    startActivity(menu);

                    _YoneticiCrmRapor._sorguTuru = GlobalCL.YoneticiEkipRapor;
                    finish();
                }
            });

            btn_rapor_hizmet.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent menu = new Intent( pActivity, _YoneticiCrmRapor.class);
                    startActivity(menu);

                    _YoneticiCrmRapor._sorguTuru = GlobalCL.YoneticiHizmetRapor;
                    finish();
                }
            });

            btn_rapor_hizmet.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent menu = new Intent( pActivity, _YoneticiCrmRapor.class);
                    startActivity(menu);

                    _YoneticiCrmRapor._sorguTuru = GlobalCL.YoneticiHizmetRapor;
                    finish();
                }
            });

            // Selects YoneticiIlceRapor.
            btn_rapor_ilce.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent menu = new Intent( pActivity, _YoneticiCrmRapor.class);
                    startActivity(menu);

                    _YoneticiCrmRapor._sorguTuru = GlobalCL.YoneticiIlceRapor;
                    finish();
                }
            });

            // Selects YoneticiMahalleRapor.
            btn_rapor_mahalle.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent menu = new Intent( pActivity, _YoneticiCrmRapor.class);
                    startActivity(menu);

                    _YoneticiCrmRapor._sorguTuru = GlobalCL.YoneticiMahalleRapor;
                    finish();
                }
            });

            btn_rapor_csbm.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent menu = new Intent( pActivity, _YoneticiCrmRapor.class);
                    startActivity(menu);

                    // The csbm button maps to the YoneticiCaddeRapor constant.
                    _YoneticiCrmRapor._sorguTuru = GlobalCL.YoneticiCaddeRapor;
                    finish();
                }
            });

        }else{
            // No screen is opened for this card; a fixed long message is shown through
            // Common.MesajUzunGoster instead.
            Common.MesajUzunGoster( pActivity, "Raporlar Hazırlanmaktadır Hazırlandığında Sisteme Eklenecektir.");
        }
    }
}
