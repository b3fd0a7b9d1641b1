/*
 * Shows a firm's contact and link icons and turns each tap into an external intent: a browser
 * page, the dialer, an email chooser or a map query. The activity is the single click listener for
 * all icons, and onClick tells the views apart by reference. Phone and fax taps first check
 * CALL_PHONE. Without it, they request the permission with codes 101 and 102, and
 * onRequestPermissionsResult then places the call directly. With the permission already granted,
 * they only open the dialer. The layout depends on GlobalCL.DarkTheme, and leaving always goes
 * through GeriButon.
 */
package com.tordetec.belsoftmobil.Menu.CIslem;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class FirmaBilgiler extends AppCompatActivity implements  View.OnClickListener{
    AppCompatActivity pActivity =this;
    /**
     * Stored without the leading zero. Every use prepends "0" before building the tel: URI.
     */
    String firmaTelefon="5550000000";
    String firmaFaks="5550000001";

    //region Components
    ImageView bilgilerBackButton;
    ImageView icon_facebook;
    ImageView icon_instagram;
    ImageView icon_kent;
    ImageView icon_maski;
    ImageView icon_telefon;
    ImageView icon_mail;
    ImageView icon_konum;
    ImageView icon_fax;
    //endregion Components

    //region Android Yasam Dongusu
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the value 1 selects the dark layout; any other value uses the regular one. Both
        // layouts must contain every id looked up below, or the listener calls will fail on null.
        if (GlobalCL.DarkTheme==1)
            setContentView(R.layout.dark_menu_firma_bilgiler);
        else
            setContentView(R.layout.menu_firma_bilgiler);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bilgilerBackButton = (ImageView) findViewById(R.id.bilgilerBackButton);
        icon_facebook      = (ImageView) findViewById(R.id.icon_facebook);
        icon_instagram     = (ImageView) findViewById(R.id.icon_instagram);
        icon_kent          = (ImageView) findViewById(R.id.icon_kent);
        icon_maski         = (ImageView) findViewById(R.id.icon_maski);
        icon_telefon       = (ImageView) findViewById(R.id.icon_telefon);
        icon_mail          = (ImageView) findViewById(R.id.icon_mail);
        icon_konum         = (ImageView) findViewById(R.id.icon_konum);
        icon_fax           = (ImageView) findViewById(R.id.icon_fax);

        //region Event Alanı

        bilgilerBackButton.setOnClickListener(this);
        icon_facebook.setOnClickListener(this);
        icon_instagram.setOnClickListener(this);
        icon_kent.setOnClickListener(this);
        icon_maski.setOnClickListener(this);
        icon_telefon.setOnClickListener(this);
        icon_mail.setOnClickListener(this);
        icon_konum.setOnClickListener(this);
        icon_fax.setOnClickListener(this);


        //endregion Event Alanı
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    // endregion Android Yasam Dongusu

    //region Event Alanı
    @Override
    public void onClick(View v) {
        // Views are compared by reference with the fields assigned in onCreate. A view not matched
        // here falls through every branch, and the tap does nothing.
        if (v == bilgilerBackButton) {
            GeriButon();
        }
        else if (v == icon_facebook) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/ornekfirma/"));
            startActivity(browserIntent);
        }
        else if (v == icon_instagram) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/ornekfirma/"));
            startActivity(browserIntent);
        }
        else if (v == icon_maski) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.maski.gov.tr/login?redirectUrl="));
            startActivity(browserIntent);
        }
        else if (v == icon_telefon) {
            // When the permission is missing, this tap only asks for it and dials nothing. The
            // follow-up happens in onRequestPermissionsResult under code 101.
            if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(pActivity,new String[]{Manifest.permission.CALL_PHONE}, 101);
            } else {
                // For example, "5550000000" becomes "05550000000" and the URI "tel:05550000000".
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                String number = "0" + firmaTelefon.toString().trim();
                Uri call           = Uri.parse("tel:" + number);
                Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                startActivity(aramaIntent);
            }
        }
        else if (v == icon_mail) {
            String[] TO         = {"info@firma.example"};
            Intent emailIntent  = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Maski Mobil Hakkında");
            // Recipient and subject travel as extras, and the chooser lets the user pick which app
            // sends the message.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }
        else if (v == icon_fax) {
            if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(pActivity,new String[]{Manifest.permission.CALL_PHONE}, 102);
            } else {
                // Same dial path as the phone icon, but for firmaFaks. The permission request here
                // uses code 102.
                String number = "0" + firmaFaks;
                Uri call           = Uri.parse("tel:" + number);
                Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                startActivity(aramaIntent);
            }
        }
        else if (v == icon_kent) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://firma.example"));
            startActivity(browserIntent);
        }
      else if (v == icon_konum) {
        String adres="Örnek Mahallesi Deneme Bulvarı Numune Apartmanı No:1 Merkez/İL";
        // The geo URI is centred on the last coordinates held in GlobalCL, and the address is
        // passed as the q search text.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + GlobalCL.xSonKonum + "," + GlobalCL.ySonKonum + "?q="+adres));
        startActivity(intent);
    }
    }
    //endregion Event Alanı

    //region Fonksiyonlar
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void GeriButon(){
        // The message is shown first. Then Menu is started, and finish() removes this screen from
        // the back stack.
        Common.MesajYazisizBilgiGoster(pActivity);
        Intent intent = new Intent(pActivity, Menu.class);
        startActivity(intent);
        finish();
    }
    //endregion  Fonksiyonlar

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys keep their default behaviour and the back key goes through GeriButon.
        // Returning true for every other key consumes it, so its default handling never runs.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            return super.onKeyDown(keyCode, event);
        }
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GeriButon();
            return  false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // An empty grantResults array or a denial does nothing. After a grant, ACTION_CALL
                // places the call immediately instead of opening the dialer.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String url = "tel:0" + firmaTelefon;
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                    startActivity(intent);
                }
                return;
            }
            // Mirrors case 101 for the fax number; code 102 matches the request made from the fax
            // branch.
            case 102: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String url = "tel:0" + firmaFaks;
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                    startActivity(intent);
                }
                return;
            }
        }
    }
}
