/*
 * Shows one work order's details and lets the crew act on it: travel to it, return it, merge it,
 * or transfer it to another crew. On each start the order is taken from JSON in the launching
 * intent or from GlobalCL.isEmriCl. It is then written into the text views and reported to the
 * service as read. Its extra detail rows are fetched once and built as views. Action buttons check
 * GPS first and then send a status change through IsEmriDetayButonlar. Return and cancel first
 * load a reason list and show a dialog, which posts the update itself.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriDetayOkuIdCType;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriDetayOkuIdGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IptalNedenleri.IptalNedenleriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IptalNedenleri.IptalNedenleriGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriGType;
import com.tordetec.belsoftmobil.Menu.CIslem.Bilgiler;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

/**
 * Every service call here is made through Common.WSIstek, and its result is used straight after
 * the call returns. Credentials, crew, personnel and server address come from GlobalCL on every
 * request.
 */
public class IsEmriDetay extends AppCompatActivity {
    /**
     * Self reference that anonymous listeners use wherever an activity or context is needed, since
     * this inside them is the listener.
     */
    public AppCompatActivity pActivity = this;

    ImageView isEmriDetaybackbutton;
    TextView isEmri;
    TextView isEmriAciklamasi;
    TextView isEmriTarihi;
    TextView isEmriAdres;
    TextView isEmriDetayKullaniciAdi;
    TextView isEmriDetayKullaniciSoyadi;
    TextView isEmriDetayKullaniciTelefon;
    TextView isEmriDetayAdresTarifi;

    LinearLayout eklenecekLinearLayout;

    Button isemridetay_btniseIntikalEt;
    Button isemridetay_btnisiiadeet;
    Button isemridetay_btnisbirlestir;
    Button isemridetay_btnisiekibetrasfer;

    ProgressDialog progressDialog;
    /**
     * Slot i holds the photo view of detail row i, filled by ImageViewOlustur(i). Only indexes 0
     * to 29 exist, so photo rows must sit below index 30.
     */
    ImageView[] imageview= new ImageView[30];
    LinearLayout layoutIsEmriIsTuru;

    /**
     * Set in IsEmriDetayDoldur from GlobalCL.isEmriCl.HavuzDetayId. It is the Id for the
     * detail-row request, the HavuzDetayId of every status update and the "id" extra passed to
     * IsEmriIntikal.
     */
    public long isEmriHavuzDetayId=0;
    LinearLayout isEmriDevamiDetayLinearLayoutIsDetayi;

    ArrayAdapter<String> adapter;
    /**
     * Static so the open order's ids outlive this instance. They are written in IsEmriDetayDoldur
     * and read in IsEmriDetayButonlar, so a button pressed before the first fill sends 0 or the
     * previous order's ids.
     */
    public static long AcikHavuzId=0;
    public static long AcikHavuzDetayId=0;
    /**
     * IsEmriDevamDetayOku clears it on its first run, so later onStart calls do not append the
     * detail rows a second time. onCreate sets it back to true for each new instance.
     */
    public static boolean oncekiIsVeriGirisi=true; //true ise iş detayları servisten okunur


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the layout choice below, which reads GlobalCL.DarkTheme and
        // GlobalCL.AlternatifTema.
        Common.DegerOku(pActivity);
        super.onCreate(savedInstanceState);

        // The alternative layout applies only together with DarkTheme 1. DarkTheme 1 alone gives
        // the dark layout, and any other DarkTheme value gives the default layout whatever
        // AlternatifTema holds.
        if(GlobalCL.DarkTheme==1 && GlobalCL.AlternatifTema)
        {
            setContentView(R.layout.alt_is_emri_detay);
        }else if(GlobalCL.DarkTheme==1)
        {
            setContentView(R.layout.dark_is_emri_detay);
        }else
            setContentView(R.layout.is_emri_detay);
        if(GlobalCL.DarkTheme==1)
        {
            pActivity.setTheme(R.style.DarkThemeIsEmriDetay);
        }


        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        isEmri=(TextView) findViewById(R.id.isEmriDetayIsEmri);
        isEmriAciklamasi=(TextView) findViewById(R.id.isEmriDetayIsAciklama);
        isEmriDetayAdresTarifi=(TextView) findViewById(R.id.isEmriDetayAdresTarifi);
        isEmriAdres=(TextView) findViewById(R.id.isEmriDetayAdres);
        isEmriTarihi=(TextView) findViewById(R.id.isEmriDetayIsTarihi);
        layoutIsEmriIsTuru=(LinearLayout) findViewById(R.id.isEmriDetayLinearLayoutIsTuru);
        isEmriDetaybackbutton =(ImageView) findViewById(R.id.isEmriDetaybackbutton);
        isEmriDetayKullaniciAdi=(TextView) findViewById(R.id.isEmriDetayKullaniciAdi);
        isEmriDetayKullaniciSoyadi=(TextView) findViewById(R.id.isEmriDetayKullaniciSoyadi);
        isEmriDetayKullaniciTelefon=(TextView) findViewById(R.id.isEmriDetayKullaniciTelefon);

        eklenecekLinearLayout=(LinearLayout) findViewById(R.id.ekleneceklayout);
        isemridetay_btniseIntikalEt =(Button) findViewById(R.id.isemridetay_btniseIntikalEt);
        isemridetay_btnisiiadeet= (Button) findViewById(R.id.isemridetay_btnisiiadeet);
        isemridetay_btnisbirlestir=(Button) findViewById(R.id.isemridetay_btnisbirlestir);
        isemridetay_btnisiekibetrasfer=(Button) findViewById(R.id.isemridetay_btnisiekibetrasfer);
        // Crew transfer is handled entirely by IsEmriEkibeTransferCardAdapter, which gets this
        // activity to show its list on.
        isemridetay_btnisiekibetrasfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsEmriEkibeTransferCardAdapter.EkipListesiGoster(pActivity);
            }
        });
        isEmriDevamiDetayLinearLayoutIsDetayi =(LinearLayout) findViewById(R.id.isEmriDevamiDetayLinearLayoutIsDetayi);





        // Travel needs a yes from the confirmation dialog, then location services on. If location
        // is off, the user is sent to the system location settings and no status is sent.
        // Otherwise the travel status goes through IsEmriDetayButonlar.
        isemridetay_btniseIntikalEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Common.MesajOnay(pActivity, "İntikal", "İntikal Etmek İstediğinize Emin Misiniz ? "))
                {
                    if (!Common.GPSKontrolMesajsiz(pActivity)) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                    } else {
                        IsEmriDetayButonlar(GlobalCL.isdurumIntikal);
                    }
                }
            }
        });


        // Return asks for no confirmation. The isdurumIade status makes IsEmriDetayButonlar fetch
        // return reasons and show the reason dialog, rather than posting at once.
        isemridetay_btnisiiadeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Common.GPSKontrolMesajsiz(pActivity)) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                } else {
                    IsEmriDetayButonlar(GlobalCL.isdurumIade);

                }
            }
        });


        // Merge opens IsEmriIsBirlestir with the pool id as a string extra "HavuzId" and closes
        // this screen.
        isemridetay_btnisbirlestir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Common.GPSKontrolMesajsiz(pActivity)) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                } else {
                    Intent isemriBirlestir = new Intent(pActivity, IsEmriIsBirlestir.class);
                    isemriBirlestir.putExtra("HavuzId", "" + String.valueOf(GlobalCL.isEmriCl.HavuzId));
                    startActivity(isemriBirlestir);
                    finish();
                }
            }
        });

        // Tapping the contact phone first makes sure CALL_PHONE is granted. Request code 101 is
        // the one onRequestPermissionsResult handles.
        isEmriDetayKullaniciTelefon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CALL_PHONE}, 101);
                } else {

                    // The trimmed text must end in 10 or 11 digits; the leading (.*) allows any
                    // prefix. For example, "5551234567" passes, its first character is '5', so it
                    // becomes "05551234567" and the dialer opens with "tel:05551234567". The
                    // placeholder "Telefon Kayıtlı Değil" has no digits, so tapping it does
                    // nothing.
                    if(!isEmriDetayKullaniciTelefon.getText().toString().trim().matches("") && isEmriDetayKullaniciTelefon.getText().toString().trim().matches("(.*)[0-9]{10,11}")){
                        String number = isEmriDetayKullaniciTelefon.getText().toString();
                    Character a=isEmriDetayKullaniciTelefon.getText().charAt(0);
                    if (!a.toString().trim().equals("0") && !a.toString().trim().equals("+")) {
                        number="0"+number;
                    }
                    Uri call = Uri.parse("tel:" + number);
                    Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                    startActivity(aramaIntent);
                    }
                }

            }
        });



        // Sets GlobalCL.isEmriButonBackDurum to 1, opens IsEmriListesi and closes this screen. The
        // progress dialog from MesajYazisizBilgiGoster is not kept or dismissed here.
        isEmriDetaybackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.MesajYazisizBilgiGoster(pActivity);
                GlobalCL.isEmriButonBackDurum=1;
                Intent isemriListesi=new Intent(pActivity, IsEmriListesi.class);

                startActivity(isemriListesi);
                finish();
            }
        });


        boolean alternatifTema= GlobalCL.AlternatifTema;
        // Resets the static flag for this new instance, so its first fill loads the detail rows
        // from the service.
        oncekiIsVeriGirisi = true;

    }

    /**
     * Runs on every return to the foreground, so the fill and the read report repeat each time.
     * The detail rows do not repeat, because oncekiIsVeriGirisi guards them. Without internet the
     * views keep whatever they already show.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Common.DegerOku(pActivity);
        Common.InternetKontrol(pActivity);
        if (Common.InternetVarMi(pActivity)) {
            IsEmriDetayDoldur();
        }
        if(GlobalCL.AlternatifTema)
        {
            AlternatifTemaButonlar();
        }

        // Location is checked on every start as well, sending the user to settings when it is off.
        if (!Common.GPSKontrolMesajsiz(pActivity)) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void CihazSallama(){
        ImageView maskiLogo=(ImageView) findViewById(R.id.maskiLogo);
        ConstraintLayout alt_butonlar=(ConstraintLayout) findViewById(R.id.alt_butonlar);
        ImageView alt_butonlar_logo=(ImageView) findViewById(R.id.alt_butonlar_logo);
        ImageView alt_butonlar_cikis=(ImageView) findViewById(R.id.alt_butonlar_cikis);
        ToggleButton alt_butonlar_flash=(ToggleButton) findViewById(R.id.alt_butonlar_flash);
        Button alt_butonlar_info=(Button) findViewById(R.id.alt_butonlar_info);
    }



    /**
     * The hardware back key opens IsEmriListesi and sets the same flag as the on-screen back
     * button. It does not call finish() or super for this key, and returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Common.MesajYazisizBilgiGoster(pActivity);
            GlobalCL.isEmriButonBackDurum=1;
            Intent isemriListesi=new Intent(pActivity, IsEmriListesi.class);

            startActivity(isemriListesi);
            return false;
        }
        return super.onKeyDown(keyCode, e);
    }


    /**
     * The JSON path is taken while GlobalCL.isEmriClNo is 0. The intent extra "isEmriClass" is
     * parsed into an IsEmriCL and becomes the shared order. Any other value keeps the existing
     * GlobalCL.isEmriCl and resets the counter to 0, so the next fill reads the intent again.
     */
    public void IsEmriDetayDoldur() {
        //iş emri bilgisini intent üzerinden ya da global değerden alıyoruz
        if(GlobalCL.isEmriClNo==0){
        Intent intent = getIntent();
        Gson gson = new Gson();
            IsEmriCL tanimla = gson.fromJson(intent.getStringExtra("isEmriClass"), IsEmriCL.class);
            GlobalCL.isEmriCl=tanimla;
        }else {
            IsEmriCL tanimla = GlobalCL.isEmriCl;
            GlobalCL.isEmriClNo=0;
        }
        //textviewlere atamaları yapıyoruz

            isEmri.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.IsNo).trim());

        // The description is cleared and then filled by priority. If both service type name and
        // description are non-empty, the type name wins. If it is still blank, the description is
        // used, and then the type name. Example: type name "" and description "Leak" fails the
        // first test and shows "Leak". The first test calls equals on the raw fields, so both must
        // be non-null here.
        isEmriAciklamasi.setText("");

        if(!GlobalCL.isEmriCl.HizmetTuruAdi.equals("") && !GlobalCL.isEmriCl.HizmetAciklama.equals("")){
            isEmriAciklamasi.setText(GlobalCL.isEmriCl.HizmetTuruAdi);
        }

        if(isEmriAciklamasi.getText().toString().trim().equals("")){
            isEmriAciklamasi.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.HizmetAciklama));
        }

        if(isEmriAciklamasi.getText().toString().trim().equals("")){
            isEmriAciklamasi.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.HizmetTuruAdi));
        }


            isEmriTarihi.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.Tarihi).trim());

            isEmriAdres.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.Adresi).trim());

            isEmriDetayAdresTarifi.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.AdresTarifi).trim());

            isEmriDetayKullaniciAdi.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.IEMRKisiAdi).trim());

            isEmriDetayKullaniciSoyadi.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.IEMRKisiSoyadi).trim());

            isEmriDetayKullaniciTelefon.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.IEMRKisiTelefon).trim());

        // A blank phone gets a placeholder, which the tap handler's digit pattern rejects.
        if(isEmriDetayKullaniciTelefon.getText().toString().trim().equals("")){
            isEmriDetayKullaniciTelefon.setText("Telefon Kayıtlı Değil");
        }

            // The id goes through its string form so ObjeDonustur.KentLong does the conversion.
            isEmriHavuzDetayId = ObjeDonustur.KentLong(String.valueOf(GlobalCL.isEmriCl.HavuzDetayId));


        // The job-type section is hidden for orders that are new or stopped, and left as the
        // layout defines it for any other status.
        if (GlobalCL.isEmriCl.Durumu == GlobalCL.isdurumYeniIs || GlobalCL.isEmriCl.Durumu==GlobalCL.isdurumIsiDurdur) {
            layoutIsEmriIsTuru.setVisibility(View.GONE);
        }

        // A new empty spinner is added to eklenecekLinearLayout on each call; no adapter or
        // listener is attached here.
        Spinner spinner = new Spinner(this);
        spinner.setDropDownWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        eklenecekLinearLayout.addView(spinner);

        IsEmriGType gType = new IsEmriGType();
        // These statics are what the action buttons later send as the pool ids.
        AcikHavuzId = Long.valueOf(GlobalCL.isEmriCl.HavuzId);
        AcikHavuzDetayId = Long.valueOf(GlobalCL.isEmriCl.HavuzDetayId);
        //Güvenlik Bilgileri
        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        gType.EkipId = GlobalCL.EkipId;
        gType.PersonelId = GlobalCL.PersonelId;
        gType.HavuzId = Long.valueOf(GlobalCL.isEmriCl.HavuzId);
        gType.HavuzDetayId = Long.valueOf(GlobalCL.isEmriCl.HavuzDetayId);
        // The request carries the device's current date and time as the moment the order was read.
        gType.OkumaTarih = Common.TarihGetir();
        gType.OkumaSaat = Common.SaatGetir();

        // Reports the order as read. Only a failed request is checked; the response body is not
        // parsed. On failure a warning is shown and the method returns, so the detail rows are not
        // loaded on that pass.
        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriOkumaUpdate";
        WSIstekSonucu istekSonuc = Common.WSIstek(IsEmriDetay.this, WSAdresi, new Gson().toJson(gType));
        if (istekSonuc.HataVarMi) {
            Common.MesajUyari(this, "uyarı", istekSonuc.HataMesaj);
            return;
        }

        IsEmriDevamDetayOku();

    }



    /**
     * The progress dialog is kept in the field because IsEmriDetayIptalNedenleriGoster dismisses
     * it. Every path that ends early also dismisses it. The pool ids come from the statics set by
     * IsEmriDetayDoldur, and pDurum is the new crew status.
     */
    public void IsEmriDetayButonlar(int pDurum) {
        progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
        Common.InternetKontrol(pActivity);
        IsEmriCType cType = new IsEmriCType();
        IsEmriGType gType = new IsEmriGType();
        //Güvenlik Bilgileri
        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        gType.EkipId = GlobalCL.EkipId;
        gType.PersonelId = GlobalCL.PersonelId;
        gType.HavuzId = AcikHavuzId;
        gType.HavuzDetayId = AcikHavuzDetayId;

        gType.OkumaTarih = Common.TarihGetir();
        gType.OkumaSaat = Common.SaatGetir();
        gType.IEMREkipDurumId = pDurum;

        // Return and cancel need a reason. Reason type 1 is requested for cancel and 2 for return.
        // A failed request or a positive HataKodu in the reply stops here with a warning.
        // Otherwise the dialog takes over the update.
        if (pDurum == GlobalCL.isdurumIade || pDurum == GlobalCL.isdurumIptal) {
            IptalNedenleriGType iptalnedenleriGType = new IptalNedenleriGType();
            IptalNedenleriCType iptalnedenleriCType = new IptalNedenleriCType();
            iptalnedenleriGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            iptalnedenleriGType.Guvenlik.Sifre = GlobalCL.Sifre;
            iptalnedenleriGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            if (pDurum==GlobalCL.isdurumIptal) {
                iptalnedenleriGType.Tip = 1;
            } else {
                iptalnedenleriGType.Tip = 2;
            }

            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriIptalNedenleri";
            WSIstekSonucu istekSonuc = Common.WSIstek(IsEmriDetay.this, WSAdresi, new Gson().toJson(iptalnedenleriGType));
            if (istekSonuc.HataVarMi) {
                progressDialog.dismiss();
                Common.MesajUyari(this, "uyarı", istekSonuc.HataMesaj);
                return;
            }

            IptalNedenleriCType iptalnedenleriCTypeGelen = new Gson().fromJson(istekSonuc.GelenData, IptalNedenleriCType.class);
            if (iptalnedenleriCTypeGelen.GeriBildirim.HataKodu > 0) {
                progressDialog.dismiss();
                Common.MesajUyari(this, "İş Emri Hata", iptalnedenleriCTypeGelen.GeriBildirim.HataAciklama);
                return;
            } else {
                IsEmriDetayIptalNedenleriGoster(gType, iptalnedenleriCTypeGelen, pDurum);
            }
        } else {
            // Any other status is posted at once with an empty explanation. HavuzDetayId is taken
            // from isEmriHavuzDetayId, and both EkipDurumId and IEMREkipDurumId carry pDurum.
            gType.EkipDurumId = pDurum;
            gType.HavuzDetayId = isEmriHavuzDetayId;
            gType.Aciklama = "";
            // When Common.KonumGetir gives no location, both coordinates are sent as the string
            // "0.0". Otherwise latitude goes in KordinatX and longitude in KordinatY.
            if (Common.KonumGetir(IsEmriDetay.this) != null) {
                gType.KordinatX = String.valueOf(Common.KonumGetir(IsEmriDetay.this).getLatitude());
                gType.KordinatY = String.valueOf(Common.KonumGetir(IsEmriDetay.this).getLongitude());
            } else {
                gType.KordinatX = String.valueOf(0.0);
                gType.KordinatY = String.valueOf(0.0);
            }
            gType.Tarih = Common.TarihGetir();
            gType.Saat = Common.SaatGetir();

            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriEkipUpdate";
            WSIstekSonucu istekSonuc = Common.WSIstek(IsEmriDetay.this, WSAdresi, new Gson().toJson(gType));
            if (istekSonuc.HataVarMi) {
                progressDialog.dismiss();
                Common.MesajUyari(IsEmriDetay.this, "uyarı", istekSonuc.HataMesaj);
                return;
            }


            IsEmriCType isEmriCTypeGelen = new Gson().fromJson(istekSonuc.GelenData, IsEmriCType.class);
            // Any positive HataKodu here is reported to the user as already having a job in
            // progress. The server's HataAciklama is not shown, and the user stays on this screen.
            if (isEmriCTypeGelen.GeriBildirim.HataKodu > 0) {
                progressDialog.dismiss();
                Common.MesajUzunGoster(IsEmriDetay.this, "Şuan Yapmakta Olduğunuz Bir İş Bulunmaktadır...");
            } else {
                // On success the travel screen gets the pool detail id as the string extra "id",
                // and this screen closes.
                Intent intentIsEmriIntikal = new Intent(IsEmriDetay.this, IsEmriIntikal.class);
                String json = new Gson().toJson(GlobalCL.isEmriCl);
                IsEmriCL gonder = new Gson().fromJson(json, IsEmriCL.class);

                intentIsEmriIntikal.putExtra("id", "" + isEmriHavuzDetayId);


                startActivity(intentIsEmriIntikal);
                Common.MesajYazisizBilgiGoster(pActivity);
                finish();
            }
        }
        // Reached after the non-reason branch and after the reason dialog is shown. The early
        // returns above skip this reset.
        GlobalCL.isEmriButonDurum = 0;
    }

    /**
     * Builds and shows the reason dialog; the status update is only posted from its button. The
     * first combo entry has Id 0 and serves as the prompt. Each server reason follows with its own
     * Id and Adi.
     */
    public void IsEmriDetayIptalNedenleriGoster(IsEmriGType gType, IptalNedenleriCType iptalnedenleriCTypeGelen, int pDurum) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_is_emri_iptal_nedenleri, null);
        dialogBuilder.setView(dialogView);

        Button isemri_iptalneden_button = (Button) dialogView.findViewById(R.id.isemri_iptalneden_button);
        EditText isemri_iptalneden_aciklama = (EditText) dialogView.findViewById(R.id.isemri_iptalnedenaciklama);
        Spinner isemri_iptalneden_combobox = (Spinner) dialogView.findViewById(R.id.isemri_iptalneden_combobox);

        TextView isemri_iptalneden_textview = (TextView) dialogView.findViewById(R.id.isemri_iptalneden_textview);

        // The wording of the button, label and prompt depends only on whether pDurum is cancel;
        // every other status is worded as a return.
        ComboBox cb_iptalnedenleri = new ComboBox(pActivity, isemri_iptalneden_combobox);

        if (pDurum == GlobalCL.isdurumIptal) {
            isemri_iptalneden_button.setText("İşi İptal Et");
            isemri_iptalneden_textview.setText("İptal Nedenleri");
            cb_iptalnedenleri.Ekle(0L, "İPTAL NEDENİ SEÇİNİZ");
        } else {
            isemri_iptalneden_button.setText("İşi İade Et");
            isemri_iptalneden_textview.setText("İade Nedenleri");
            cb_iptalnedenleri.Ekle(0L, "İADE NEDENİ SEÇİNİZ");
        }
        for (int i = 0; i < iptalnedenleriCTypeGelen.IsEmriIptalNedenleriCLibList.size(); i++) {
            cb_iptalnedenleri.Ekle(iptalnedenleriCTypeGelen.IsEmriIptalNedenleriCLibList.get(i).Id,
                    iptalnedenleriCTypeGelen.IsEmriIptalNedenleriCLibList.get(i).Adi);
        }
        // Picking a real reason, with id above 0, copies its name into the explanation box. This
        // replaces anything typed there before.
        isemri_iptalneden_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                long hkod = cb_iptalnedenleri.SecilenIdGoster();
                if (hkod > 0) {
                    String deger = cb_iptalnedenleri.SecilenAdiGoster();
                    isemri_iptalneden_aciklama.setText(deger);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The progress dialog from IsEmriDetayButonlar is dismissed before this dialog appears.
        progressDialog.dismiss();
        // Entries are added with Ekle, then ComboBoxDoldur fills the spinner, and only then
        // SecById preselects the first server reason. With an empty list the Id 0 prompt stays
        // selected.
        cb_iptalnedenleri.ComboBoxDoldur();
        if (iptalnedenleriCTypeGelen.IsEmriIptalNedenleriCLibList != null && iptalnedenleriCTypeGelen.IsEmriIptalNedenleriCLibList.size() > 0)
            cb_iptalnedenleri.SecById(iptalnedenleriCTypeGelen.IsEmriIptalNedenleriCLibList.get(0).Id);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        isemri_iptalneden_button.setBackgroundResource(R.drawable.buton_isemridetay);

        // The button posts only when a reason with id above 0 is selected; otherwise it asks the
        // user to pick one. Location is read at the moment of the press.
        isemri_iptalneden_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long hKod = cb_iptalnedenleri.SecilenIdGoster();
                if (hKod > 0) {
                    progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                    // The gType built in IsEmriDetayButonlar is reused, and these fields are set
                    // now. A repeated press after an error sends the same request again with fresh
                    // time and location.
                    gType.EkipDurumId = pDurum;
                    gType.HavuzDetayId = isEmriHavuzDetayId;
                    gType.Aciklama = String.valueOf(isemri_iptalneden_aciklama.getText());

                    if (Common.KonumGetir(IsEmriDetay.this) != null) {
                        gType.KordinatX = String.valueOf(Common.KonumGetir(IsEmriDetay.this).getLatitude());
                        gType.KordinatY = String.valueOf(Common.KonumGetir(IsEmriDetay.this).getLongitude());
                    } else {
                        gType.KordinatX = String.valueOf(0.0);
                        gType.KordinatY = String.valueOf(0.0);
                    }
                    gType.Tarih = Common.TarihGetir();
                    gType.Saat = Common.SaatGetir();

                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriEkipUpdate";
                    WSIstekSonucu istekSonuc = Common.WSIstek(IsEmriDetay.this, WSAdresi, new Gson().toJson(gType));
                    // On a failed request or a positive HataKodu the dialog stays open, so the
                    // user can retry. On success the dialog closes and the work order list opens.
                    // This activity is not finished here.
                    if (istekSonuc.HataVarMi) {
                        progressDialog.dismiss();
                        Common.MesajUyari(IsEmriDetay.this, "uyarı", istekSonuc.HataMesaj);
                        return;
                    } else {
                        IsEmriCType isEmriCTypeGelen = new Gson().fromJson(istekSonuc.GelenData, IsEmriCType.class);
                        if (isEmriCTypeGelen.GeriBildirim.HataKodu > 0) {
                            progressDialog.dismiss();
                            Common.MesajUyari(IsEmriDetay.this, "İş Emri Hata", isEmriCTypeGelen.GeriBildirim.HataAciklama);
                            return;
                        }
                        alertDialog.dismiss();
                        Intent isemriListesi = new Intent(pActivity, IsEmriListesi.class);
                        startActivity(isemriListesi);
                    }
                } else {
                    Common.MesajUzunGoster(IsEmriDetay.this, "Bir Neden Seçiniz");
                }
            }
        });

    }

    /**
     * Runs its body only while oncekiIsVeriGirisi is true. The flag is cleared before the request,
     * so a failed request is not repeated on later starts. Each detail item becomes a separator
     * line plus a horizontal row with the title on the left. The value on the right is either a
     * photo or bold text.
     */
    public void IsEmriDevamDetayOku() {
        if (oncekiIsVeriGirisi) {
            oncekiIsVeriGirisi=false;
            IsEmriDetayOkuIdGType gType = new IsEmriDetayOkuIdGType();
            IsEmriDetayOkuIdCType cType = new IsEmriDetayOkuIdCType();
            //Güvenlik Bilgileri
            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            gType.Id = isEmriHavuzDetayId;
            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriDetayOkuId";
            WSIstekSonucu istekSonuc = Common.WSIstek(this, WSAdresi, new Gson().toJson(gType));
            if (istekSonuc.HataVarMi) {
                Common.MesajUyari(this, "uyarı", istekSonuc.HataMesaj);
                return;
            } else {
                // On success cType is replaced by the parsed reply, and its detail list drives the
                // rows below.
                cType = new Gson().fromJson(istekSonuc.GelenData, IsEmriDetayOkuIdCType.class);
            }

            //her detay için lineer layout oluşturuyoruz
            if (cType.IsEmriDevamEdenDetayOkuCLibList.size() > 0) {
                for (int i = 0; i < cType.IsEmriDevamEdenDetayOkuCLibList.size(); i++) {

                    View view = ViewOlustur();

                    isEmriDevamiDetayLinearLayoutIsDetayi.addView(view);

                    LinearLayout linearLayout = linearLayoutOlustur();



                    TextView textView = textViewOlustur(cType.IsEmriDevamEdenDetayOkuCLibList.get(i).KolonBaslik, i);
                    linearLayout.addView(textView);

                    //gelen verinin türünü kontrol ediyoruz.
                    if (cType.IsEmriDevamEdenDetayOkuCLibList.get(i).KolonTuru == GlobalCL.KolonTipiFotograf) {
                        //eğer fotograf veri türü gelirse imageview oluşturuyoruz.
                        imageview[i] = ImageViewOlustur(i);
                        // Photo values are Base64 text decoded with default flags. If the bytes
                        // are not an image, BitmapFactory returns null and the view stays empty.
                        // Its tap handler then finds no drawable and shows nothing.
                        byte[] decodedString = Base64.decode(cType.IsEmriDevamEdenDetayOkuCLibList.get(i).DetayDeger.getBytes(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        imageview[i].setImageBitmap(decodedByte);
                        linearLayout.addView(imageview[i]);
                    } else {
                        //eğer gelen veri fotograf değilse textView oluşturuyoruz ve yazıyı kalın ayarlıyoruz.
                        final TextView textViewaaa = textViewOlustur(cType.IsEmriDevamEdenDetayOkuCLibList.get(i).DetayDeger, i);
                        textViewaaa.setTypeface(null, Typeface.BOLD);
                        linearLayout.addView(textViewaaa);

                        // Any row whose title contains "Telefon" makes its value dial on tap. It
                        // uses the same permission check, the 10–11 digit pattern and the
                        // leading-zero rule as the header phone.
                        if (cType.IsEmriDevamEdenDetayOkuCLibList.get(i).KolonBaslik.trim().indexOf("Telefon") != (-1)) {
                            textViewaaa.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ActivityCompat.checkSelfPermission(IsEmriDetay.this.pActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(IsEmriDetay.this.pActivity, new String[]{Manifest.permission.CALL_PHONE}, 101);
                                    } else {
                                        if(!textViewaaa.getText().toString().trim().matches("") && textViewaaa.getText().toString().trim().matches("(.*)[0-9]{10,11}")){
                                            // A local progress dialog is shown while the dial
                                            // intent starts, then dismissed at once.
                                            ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(IsEmriDetay.this.pActivity);
                                            String number = textViewaaa.getText().toString();
                                            Character a=textViewaaa.getText().charAt(0);
                                            if (!a.toString().trim().equals("0") && !a.toString().trim().equals("+")) {
                                                number="0"+number;
                                            }
                                            Uri call = Uri.parse("tel:" + number);
                                            Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                                            startActivity(aramaIntent);
                                            progressDialog.dismiss();
                                        }

                                    }
                                }
                            });
                        }

                    }
                    //lineerlayoutumuzu ekranımıza ekliyoruz
                    isEmriDevamiDetayLinearLayoutIsDetayi.addView(linearLayout);
                }
            } else {
                // With no detail items the container is emptied of any views it had.
                isEmriDevamiDetayLinearLayoutIsDetayi.removeAllViews();
            }
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 101 is the request code both phone taps use when asking for CALL_PHONE.
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String url = isEmriDetayKullaniciTelefon.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                }
                return;
        }
    }

    /// alternatif tema butonları
    public void AlternatifTemaButonlar()
    {
        // These header views exist only in the alternative layout, so this runs only when
        // GlobalCL.AlternatifTema is true.
        ImageView menuLogo=(ImageView) findViewById(R.id.menuLogo);
        ImageView menupResim=(ImageView) findViewById(R.id.menupResim);
        ToggleButton sagButtonFlash=(ToggleButton) findViewById(R.id.sagButtonFlash);
        Button btnMenuAyar=(Button) findViewById(R.id.btnMenuAyar);
        Button menu_tema_degistir=(Button) findViewById(R.id.menu_tema_degistir);
        ImageView menubtnCikis=(ImageView) findViewById(R.id.menubtnCikis);
        menuLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(pActivity, Menu.class);
                startActivity(intent);
                finish();
            }
        });

        // The profile picture and the settings button behave the same. Both open Bilgiler with
        // "id" set to "1" and GlobalCL.OncekiSayfa set, then close this screen.
        menupResim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id", "1");
                GlobalCL.OncekiSayfa = true;
                startActivity(intent);
                finish();
            }
        });

        btnMenuAyar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id", "1");
                GlobalCL.OncekiSayfa = true;
                startActivity(intent);
                finish();
            }
        });
        // Switching theme saves 0 through Bilgiler.Kayit and clears both theme flags in GlobalCL.
        // It then goes back to Menu, so later screens load the default layout.
        menu_tema_degistir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bilgiler bilgiler = new Bilgiler();
                Bilgiler.Kayit(pActivity, 0);
                GlobalCL.AlternatifTema = false;
                GlobalCL.DarkTheme = 0;

                Intent intent = new Intent(pActivity, Menu.class);
                startActivity(intent);
                finish();
            }
        });
        menubtnCikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Menu menu = new Menu();
                // Sign-out runs only after the user confirms it.
                if (Common.MesajOnay(pActivity, "Çıkış İşlemi", "Çıkış Yapmak İstediğinize Emin Misiniz ? "))
                {
                    Menu.MenuCikisIslem(pActivity);
                }
            }
        });

        // The profile image is decoded only when PersonelResim's text is not literally "null". Its
        // Base64 content becomes the header picture.
        if (!GlobalCL.PersonelResim.toString().equals("null")) {
            byte[] imageAsBytes = Base64.decode(GlobalCL.PersonelResim.getBytes(), Base64.DEFAULT);
            menupResim.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
        }

        // The flash is forced off when the header is set up. Flash control and the icon swap apply
        // only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Common.FlashAc(pActivity, false);
        }

        sagButtonFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (b)
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_acik);
                    else
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_kapali);

                    Common.FlashAc(pActivity, b);
                }
            }
        });
    }

    /**
     * Builds one horizontal detail row with a total weight of 3, tinted to match the theme.
     * Children are weighted: title 1.3 plus text value 1.3 takes 2.6 of 3, and title 1.3 plus
     * photo 0.5 takes 1.8.
     */
    public LinearLayout linearLayoutOlustur() {
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linearParamRel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setWeightSum(3);

        if(GlobalCL.DarkTheme==1 && GlobalCL.AlternatifTema==true)
            linearLayout.setBackgroundColor(Color.rgb(39,68,89));
        else if(GlobalCL.DarkTheme==1)
            linearLayout.setBackgroundColor(Color.rgb(9,59,68));
        else
            linearLayout.setBackgroundColor(Color.rgb(255,255,255));

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);


        return linearLayout;
    }


    /**
     * Width 0 with weight 1.3 makes the row's weight sum decide the width. The 30 px left margin
     * and left, vertically centred text are the same for titles and values. Every such view gets
     * the same resource id, so an id lookup finds only the first one.
     */
    public TextView textViewOlustur(String pDeger, int pId) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParam.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        textViewParam.gravity = Gravity.CENTER_VERTICAL;
        textView.setText(pDeger);
        textView.setTextSize(15);
        textViewParam.setMargins(30, 0, 0, 0);
        textViewParam.weight = 1.3f;
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setLayoutParams(textViewParam);
        textView.setId(R.id.isemriisebaslamatextViewitemid);
        return textView;
    }

    /**
     * Builds the thin grey line drawn above each detail row. It is 5 px tall with wider margins in
     * the dark theme and 2 px otherwise. Its weight of 3 matches the rows' weight sum.
     */
    public View ViewOlustur() {
        View view = new View(this);
        LinearLayout.LayoutParams viewParamRel;
        if(GlobalCL.DarkTheme==1)
             viewParamRel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 5);
        else
         viewParamRel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 2);

        if(GlobalCL.DarkTheme==1)
            viewParamRel.setMargins(10, 20, 10, 15);
        else
            viewParamRel.setMargins(10, 15, 10, 8);

        viewParamRel.weight=3;

        // The darken filter uses the same grey as the background colour, so the line stays grey in
        // every theme.
        view.setBackgroundColor(Color.rgb(230, 230, 230));
        view.getBackground().setColorFilter(Color.parseColor("#e6e6e6"), PorterDuff.Mode.DARKEN);
        view.setLayoutParams(viewParamRel);
        return view;
    }


    /**
     * Stores the new view in imageview[pId] and also uses pId as its view id. The 220 px fixed
     * height and 0.5 weight keep photos small in the row. Tapping it opens a dialog with the same
     * bitmap at the dialog layout's size and a close button.
     */
    public ImageView ImageViewOlustur(final int pId) {


        imageview[pId] = new ImageView(this);
        LinearLayout.LayoutParams imageviewParamRel = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

        imageviewParamRel.height = 220;
        imageviewParamRel.weight=0.5f;
        imageviewParamRel.setMargins(0, 5, 20, 5);
        imageviewParamRel.gravity = Gravity.CENTER;
        imageview[pId].setLayoutParams(imageviewParamRel);
        imageview[pId].setPadding(0, 0, 0, 0);
        imageview[pId].setId(pId);
        imageview[pId].setMaxHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        imageview[pId].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                LayoutInflater inflater = pActivity.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_is_emri_ise_baslama_resim, null);
                dialogBuilder.setView(dialogView);
                ImageView isEmriIseBaslamaResim = (ImageView) dialogView.findViewById(R.id.isEmriIseBaslamaResim);

                Button isEmriIseBaslamaResimKapat = (Button) dialogView.findViewById(R.id.isEmriIseBaslamaResimKapat);

                imageview[pId].invalidate();
                // The drawable is read at tap time, so the dialog shows whatever bitmap the view
                // holds then. With no drawable the tap does nothing.
                BitmapDrawable drawable = (BitmapDrawable) imageview[pId].getDrawable();
                if (drawable != null) {
                    Bitmap bitmap = drawable.getBitmap();

                    isEmriIseBaslamaResim.setImageBitmap(bitmap);
                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();

                    isEmriIseBaslamaResimKapat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                }

            }
        });
        return imageview[pId];
    }
}
