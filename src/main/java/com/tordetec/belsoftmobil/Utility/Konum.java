/*
 * Shows a Google map centred on a coordinate passed in by the calling screen, and lets the user
 * tap a new point to record as the latest location. onCreate inflates the layout and requests the
 * map asynchronously, and onStart reads the caller code, caller id and coordinate text from the
 * intent. onMapReady then parses the coordinate, moves the camera there, drops a marker and
 * installs the tap handler. A confirmed tap writes the point into GlobalCL.xSonKonum and
 * GlobalCL.ySonKonum; then, as with the back key, it clears GlobalCL.konumAlinsinMi and opens the
 * screen chosen by the caller code.
 */
package com.tordetec.belsoftmobil.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuKacak.CIslem.SuKacak;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma;
import com.tordetec.belsoftmobil.SuSayac.CIslem.SuSayac;
import com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakip;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class Konum extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener
{
    /**
     * Lets the anonymous map click listener and the navigation methods pass this activity as the
     * Context.
     */
    public AppCompatActivity pActivity = this;
    private GoogleMap mMap;

    Button btnEkipIzlemebackButton;
    Button btnEkipIzlemeKonumButon;

    ConstraintLayout ekipizlemebilgi;
    TextView ekipizlemeEkipAdi;
    TextView ekipizlemeEkipBirim;
    TextView ekipizlemeEkipCavusAdi;
    TextView ekipizlemeEkipCavusTelefon;
    TextView ekipizlemeEkipDurum;

    Spinner spekipler;

    /**
     * Initial value only; onMapReady replaces it with the coordinate parsed from the intent.
     */
    LatLng koordinat = new LatLng(38.3529702, 38.2409382);
    /**
     * Caller code from the GeldigiYer extra: 1 opens Menu and 2 opens SuOkuma, while 0, the value
     * when no extras arrive, leaves both navigation and GlobalCL.konumAlinsinMi untouched.
     */
    long nGeldigiYer = 0;
    long nGeldigiYerId = 0;

    String xKoordinat = "";
    String yKoordinat = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ekip_izleme);

        btnEkipIzlemebackButton = findViewById(R.id.btnEkipIzlemebackButton);
        btnEkipIzlemeKonumButon = findViewById(R.id.btnEkipIzlemeKonumButon);

        ekipizlemebilgi = findViewById(R.id.ekipizlemebilgi);
        ekipizlemebilgi.setVisibility(View.INVISIBLE);
        ekipizlemeEkipAdi = findViewById(R.id.ekipizlemeEkipAdi);
        ekipizlemeEkipBirim = findViewById(R.id.ekipizlemeEkipBirim);
        ekipizlemeEkipCavusAdi = findViewById(R.id.ekipizlemeEkipCavusAdi);
        ekipizlemeEkipCavusTelefon = findViewById(R.id.ekipizlemeEkipCavusTelefon);

        ekipizlemeEkipDurum = findViewById(R.id.ekipizlemeEkipDurum);

        spekipler = findViewById(R.id.spekipler);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later, once the map is ready, and reads the coordinate text that onStart
        // stores.
        mapFragment.getMapAsync(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returns false for back, reporting the key as not handled, and true for every other key,
        // which reports it as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (nGeldigiYer > 0)
            {
                GlobalCL.konumAlinsinMi = false;
                if (nGeldigiYer == 1)
                {
                    GeriButonMenu();
                }
                if (nGeldigiYer == 2)
                {
                    GeriButonOkuma();
                }
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        Bundle extras = getIntent().getExtras();

        if (extras != null)
        {
            // Both id extras must be decimal text, so "2" becomes 2; a missing or non-numeric
            // value makes Long.valueOf throw NumberFormatException.
            nGeldigiYer = Long.valueOf(extras.getString("GeldigiYer"));
            nGeldigiYerId = Long.valueOf(extras.getString("GeldigiYerId"));
            xKoordinat = String.valueOf(extras.getString("XKoordinat"));
            yKoordinat = String.valueOf(extras.getString("YKoordinat"));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        mMap = googleMap;

        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener()
        {
            @Override
            public void onMapClick(LatLng point)
            {
                // Clearing first removes every marker, including the starting one, so only the
                // tapped point stays marked.
                mMap.clear();
                mMap.addMarker(new MarkerOptions().position(point));

                if (Common.MesajOnay(pActivity, "Konum", "Seçtiğiniz Konumu Kabul Ediyor Musunuz?"))
                {
                    // Latitude goes to the x field and longitude to the y field, matching how
                    // onMapReady builds LatLng(x, y); for example, latitude 38.5 is stored as
                    // "38.5".
                    GlobalCL.xSonKonum = "" + point.latitude;
                    GlobalCL.ySonKonum = "" + point.longitude;

                    if (nGeldigiYer > 0)
                    {
                        GlobalCL.konumAlinsinMi = false;
                        if (nGeldigiYer == 1)
                        {
                            GeriButonMenu();
                        }
                        if (nGeldigiYer == 2)
                        {
                            GeriButonOkuma();
                        }
                    }
                }
            }
        });

        mMap.setOnMarkerClickListener(this);

        // xKoordinat holds latitude text and yKoordinat longitude text; parseDouble throws on the
        // empty default, so the intent must supply both.
        double ixKoor = Double.parseDouble(xKoordinat);
        double iyKoor = Double.parseDouble(yKoordinat);

        koordinat = new LatLng(ixKoor, iyKoor);

        // Animates to zoom level 18 over 1000 ms with no completion callback, then marks the
        // starting point.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(koordinat, 18f), 1000, null);
        mMap.addMarker(new MarkerOptions().position(koordinat));
    }

    public void GeriButonMenu()
    {
        // Starts the new activity without finishing this one.
        Intent intent = new Intent(pActivity, Menu.class);
        startActivity(intent);
    }

    public void GeriButonOkuma()
    {
        Intent intent = new Intent(pActivity, SuOkuma.class);
        // Sends the caller id back as text under the key "id", so 42 becomes "42"; GeriButonSayac,
        // GeriButonKacak and GeriButonYasalTakip follow the same pattern for their screens.
        intent.putExtra("id", "" + String.valueOf(nGeldigiYerId));
        startActivity(intent);
    }

    public void GeriButonSayac()
    {
        Intent intent = new Intent(pActivity, SuSayac.class);
        intent.putExtra("id", "" + String.valueOf(nGeldigiYerId));
        startActivity(intent);
    }

    public void GeriButonKacak()
    {
        Intent intent = new Intent(pActivity, SuKacak.class);
        intent.putExtra("id", "" + String.valueOf(nGeldigiYerId));
        startActivity(intent);
    }

    public void GeriButonYasalTakip()
    {
        Intent intent = new Intent(pActivity, SuYasalTakip.class);
        intent.putExtra("id", "" + String.valueOf(nGeldigiYerId));
        startActivity(intent);
    }

    @Override
    public boolean onMarkerClick(Marker marker)
    {
        //İşaretçiye tıklama olayı tüketiliyor, varsayılan davranış çalışmaz
        return true;
    }
}
