/*
 * Shows the logged-in user's unit teams in a spinner and on a map, placing each team at the
 * coordinate of its newest recorded work movement. onCreate loads the team list first, then runs
 * one offline work-order request per team, collecting positions into ekipKonum keyed by team id.
 * Both steps finish before the map is requested, so onMapReady can add one marker per positioned
 * team and pick a camera target. Spinner positions, marker tags and indices into ekipListe all
 * refer to the same team, because teams are added to the combo in list order. Choosing a row, or
 * tapping a marker, which selects that row, fills the info panel and moves the camera, but only
 * once mMap is set.
 */
package com.tordetec.belsoftmobil.EkipIzleme.CIslem;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Offline.CType.OfflineGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;
import com.tordetec.belsoftmobil.Yonetici.CLib.IsEmriYoneticiCL;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiCType;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiGType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Çavuşun biriminin ekipleri (IsEmriYoneticiListesi servisi) ve her ekibin son bilinen iş konumu
 * (ekibin Offline iş emri verisindeki havuz detay hareketlerinin KoordinatX/Y'si) harita üzerinde.
 */
public class EkipIzleme extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    public AppCompatActivity pActivity = this;
    /**
     * Stays null until onMapReady, so EkipGoster and CihazKonumuGoster check it before moving the
     * camera.
     */
    private GoogleMap mMap;

    Button btnEkipIzlemebackButton;
    Button btnEkipIzlemeKonumButon;
    ConstraintLayout ekipizlemebilgi;
    TextView ekipizlemeEkipAdi;
    TextView ekipizlemeEkipBirim;
    TextView ekipizlemeEkipCavusAdi;
    TextView ekipizlemeEkipDurum;
    Spinner spekipler;
    ComboBox cb_ekipler;

    /**
     * Filled once by EkipleriOku; the index of each entry is both its spinner position and its
     * marker tag.
     */
    ArrayList<IsEmriYoneticiCL> ekipListe = new ArrayList<IsEmriYoneticiCL>();
    /**
     * Team id to last known position; teams with no usable movement have no entry, and lookups for
     * them return null.
     */
    HashMap<Long, LatLng> ekipKonum = new HashMap<Long, LatLng>();
    /**
     * Fallback camera target used by onMapReady only when no team has a position.
     */
    LatLng koordinat = new LatLng(38.3529702, 38.2409382);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ekip_izleme);

        btnEkipIzlemebackButton = findViewById(R.id.btnEkipIzlemebackButton);
        btnEkipIzlemeKonumButon = findViewById(R.id.btnEkipIzlemeKonumButon);
        ekipizlemebilgi = findViewById(R.id.ekipizlemebilgi);
        // Hidden until EkipGoster has a valid team to show.
        ekipizlemebilgi.setVisibility(View.INVISIBLE);
        ekipizlemeEkipAdi = findViewById(R.id.ekipizlemeEkipAdi);
        ekipizlemeEkipBirim = findViewById(R.id.ekipizlemeEkipBirim);
        ekipizlemeEkipCavusAdi = findViewById(R.id.ekipizlemeEkipCavusAdi);
        ekipizlemeEkipDurum = findViewById(R.id.ekipizlemeEkipDurum);
        spekipler = findViewById(R.id.spekipler);
        cb_ekipler = new ComboBox(pActivity, spekipler);

        btnEkipIzlemebackButton.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { GeriButonMenu(); }});
        btnEkipIzlemeKonumButon.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { CihazKonumuGoster(); }});

        // Positions are read only after the team list loaded; if the list request fails, ekipKonum
        // stays empty and the map opens at the fallback coordinate.
        if (EkipleriOku()) { KonumlariOku(); }

        // Every selection change, including the one made from onMarkerClick, goes through
        // EkipGoster.
        spekipler.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { EkipGoster(position); }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously; by then both collections above are already filled.
        mapFragment.getMapAsync(this);
    }

    //Birimin ekipleri (IsEmriCavusListesi.EkipIzleme ile aynı istek)
    private boolean EkipleriOku() {
        IsEmriYoneticiGType gType = new IsEmriYoneticiGType();
        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        gType.BirimId = GlobalCL.BirimId;
        // The request carries the stored credentials plus unit and person ids, the same fields
        // every request on this screen sends.
        gType.PersonelId = GlobalCL.PersonelId;

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/IsEmriYonetici/BelsoftMobilApiIsEmriYoneticiListesi";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
        // A transport failure shows the message and returns false, so KonumlariOku is skipped.
        if (wsIstekSonucu.HataVarMi) { Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj); return false; }

        IsEmriYoneticiCType cType = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriYoneticiCType.class);
        // A positive HataKodu is a server-side refusal; it is handled like a transport failure.
        if (cType.GeriBildirim.HataKodu > 0) { Common.MesajUyari(pActivity, "Ekip İzleme", cType.GeriBildirim.HataAciklama); return false; }

        ekipListe.addAll(cType.IsEmriEkipCLibList);
        // Each team enters the combo with EkipId as its id and EkipAdi as its text, in list order.
        for (int i = 0; i < ekipListe.size(); i++) { cb_ekipler.Ekle(ekipListe.get(i).EkipId, ekipListe.get(i).EkipAdi); }
        cb_ekipler.ComboBoxDoldur();
        // An empty list still returns true, so KonumlariOku runs but has no team to request.
        if (ekipListe.size() == 0) { Common.MesajUzunGoster(pActivity, "Birime Ait Ekip Bulunamadı"); }
        return true;
    }

    //Ekiplerin konum verisi yok: her ekip, açık işlerinin (ekibin offline iş emri verisi) en son hareketindeki koordinata yerleştirilir
    private void KonumlariOku() {
        // Shared across every team's response: team id to the highest movement Id accepted so far.
        HashMap<Long, Long> sonHareketId = new HashMap<Long, Long>();
        // One service request per team; each response holds that team's pool details and their
        // movements.
        for (IsEmriYoneticiCL ekip : ekipListe) {
        OfflineGType gType = new OfflineGType();
        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        gType.PersonelId = GlobalCL.PersonelId;
        gType.BirimId = GlobalCL.BirimId;
        gType.EkipId = ekip.EkipId;
        gType.pGuncelleId = GlobalCL.offlineIsEmriVeriGuncelle;

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/Offline/BelsoftMobilApiOfflineIsEmri";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
        // A failed request ends the whole loop; teams already processed keep their positions, and
        // later ones get none.
        if (wsIstekSonucu.HataVarMi) { Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj); return; }

        OfflineCType cType = new Gson().fromJson(wsIstekSonucu.GelenData, OfflineCType.class);
        if (cType.GeriBildirim.HataKodu > 0) { Common.MesajUyari(pActivity, "Ekip İzleme", cType.GeriBildirim.HataAciklama); return; }

        HashMap<Long, Long> detayEkip = new HashMap<Long, Long>();
        // Movements only carry HavuzDetayId, so this map from detail Id to GtntEkipId lets each
        // movement be assigned to a team.
        for (OfflineHavuzDetayCL detay : cType.OfflineHavuzDetayCLibList) { detayEkip.put(detay.Id, detay.GtntEkipId); }

        for (OfflineHavuzDetayHareketCL hareket : cType.OfflineHavuzDetayHareketCLibList) {
            Long ekipId = detayEkip.get(hareket.HavuzDetayId);
            double x = ObjeDonustur.KentDecimal(hareket.KoordinatX).doubleValue();
            double y = ObjeDonustur.KentDecimal(hareket.KoordinatY).doubleValue();
            // Movements whose detail is not in this response are skipped, as are movements at 0,0,
            // which are treated as having no position.
            if (ekipId == null || (x == 0 && y == 0)) continue;
            // Keeps the movement with the larger Id per team regardless of list order: with valid
            // movements 55 and then 40, 55 is stored and 40 is ignored.
            if (!sonHareketId.containsKey(ekipId) || hareket.Id > sonHareketId.get(ekipId)) {
                sonHareketId.put(ekipId, hareket.Id);
                // KoordinatX is used as latitude and KoordinatY as longitude.
                ekipKonum.put(ekipId, new LatLng(x, y));
            }
        }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMarkerClickListener(this);

        for (int i = 0; i < ekipListe.size(); i++) {
            LatLng konum = ekipKonum.get(ekipListe.get(i).EkipId);
            if (konum == null) continue;
            Marker marker = mMap.addMarker(new MarkerOptions().position(konum).title(ekipListe.get(i).EkipAdi).snippet(ekipListe.get(i).EkipCavusAdi));
            // The tag is the list index that onMarkerClick turns back into a spinner selection; a
            // null marker is simply left without a tag.
            if (marker != null) { marker.setTag(i); }
        }

        // The camera goes to the selected team if it has a position; otherwise it goes to any
        // positioned team, since HashMap order is not defined; otherwise it goes to koordinat.
        int secilen = spekipler.getSelectedItemPosition();
        if (secilen >= 0 && secilen < ekipListe.size() && ekipKonum.containsKey(ekipListe.get(secilen).EkipId)) {
            koordinat = ekipKonum.get(ekipListe.get(secilen).EkipId);
        } else if (!ekipKonum.isEmpty()) {
            koordinat = ekipKonum.values().iterator().next();
        }
        // Zoom 14 gives an area view; single-team views in EkipGoster and CihazKonumuGoster use
        // 16.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(koordinat, 14f), 1000, null);
    }

    //Seçilen ekibin bilgileri ve haritada konumu
    private void EkipGoster(int position) {
        // Rejects positions outside the list, such as -1 when nothing is selected.
        if (position < 0 || position >= ekipListe.size()) return;
        IsEmriYoneticiCL ekip = ekipListe.get(position);

        ekipizlemeEkipAdi.setText(ekip.EkipAdi);
        // The unit name comes from GlobalCL because every listed team belongs to the logged-in
        // user's unit.
        ekipizlemeEkipBirim.setText(GlobalCL.BirimAdi);
        ekipizlemeEkipCavusAdi.setText(ekip.EkipCavusAdi);
        ekipizlemeEkipDurum.setText(getResources().getString(R.string.YoneticiEkibeAtanan) + " " + ekip.YeniIs + "  "
                + getResources().getString(R.string.YoneticiIntikal) + " " + ekip.Intikal + "  "
                + getResources().getString(R.string.YoneticiIseBaslanan) + " " + ekip.IseBaslandi);
        ekipizlemebilgi.setVisibility(View.VISIBLE);

        LatLng konum = ekipKonum.get(ekip.EkipId);
        // A team without a position still gets its panel; only the camera move is replaced by a
        // short message.
        if (konum == null) {
            Common.MesajKisaGoster(pActivity, "Ekibin Konum Bilgisi Bulunamadı");
        } else if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(konum, 16f), 1000, null);
        }
    }

    private void CihazKonumuGoster() {
        // A null result from KonumGetir means no device position, and the camera stays where it
        // is.
        Location location = Common.KonumGetir(pActivity);
        if (location == null) { Common.MesajKisaGoster(pActivity, "Konum Alınamadı"); return; }
        if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16f), 1000, null);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Selecting the tagged index triggers EkipGoster through the spinner listener; returning
        // false keeps the map's default marker behaviour as well.
        if (marker.getTag() != null) { spekipler.setSelection((Integer) marker.getTag()); }
        return false;
    }

    public void GeriButonMenu() {
        Common.MesajYazisizBilgiGoster(pActivity);
        Intent intent = new Intent(pActivity, Menu.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the on-screen back button, and super.onKeyDown is
        // not called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) { GeriButonMenu(); return false; }
        return super.onKeyDown(keyCode, event);
    }
}
