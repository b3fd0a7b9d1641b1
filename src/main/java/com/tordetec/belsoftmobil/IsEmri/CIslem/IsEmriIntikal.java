/*
 * Shows one work order's details, fetched by id from a web service, and lets the crew pick a
 * service type and topic and then change the order's status. onCreate chooses the layout and wires
 * the buttons. onStart reloads the details through IsEmriDetayDoldur and then the type and topic
 * spinners through IsEmriHizmetTuruKonusuDoldur; the first must run before the second, because it
 * sets AcikHavuzDetayId, which the topic read sends. Status changes go through
 * IsEmriDetayButonlar, which either posts the update at once or, for cancel and return, fetches a
 * reason list and leaves the update to the button in IsEmriDetayIptalNedenleriGoster. Credentials,
 * crew ids and the current button state are shared through static GlobalCL fields, and every
 * request returns its result directly as a WSIstekSonucu.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetKonuCType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetKonuGType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTurKonuGuncelleCType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTurKonuGuncelleGType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTuruCType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTuruGType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTuruKonusuOkuCType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTuruKonusuOkuGType;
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

public class IsEmriIntikal extends AppCompatActivity {
    /**
     * Kept as a field so the anonymous listeners below can pass the activity as a Context, where a
     * bare this would mean the listener.
     */
    AppCompatActivity pActivity=this;
    public int flag_spinner=0;
    ArrayAdapter<String> adapter;
    LinearLayout linearLayout,eklenecekLinearLayout,layoutIsEmriIsTuru;
    /**
     * Both stay null until IsEmriHizmetTuruKonusuDoldur runs. cb_hizmetkonu is created only inside
     * the type spinner's selection callback, so the start button checks both for null before
     * reading their selected ids.
     */
    ComboBox cb_hizmetturu,cb_hizmetkonu;
    TextView isEmri,isEmriAciklamasi,isEmriTarihi,isEmriAdres,isEmriIntikalAdresTarifi;
    TextView  isEmriDetayKullaniciAdi ,isEmriDetayKullaniciSoyadi ,isEmriDetayKullaniciTelefon;
    Button isemriIntikal_btnIntikalIptalEt,isemriIntikal_btnIseBasla,isemriIntikal_btnIptalEt,isemriIntikal_btnTransferEt;
    /**
     * Shared between IsEmriDetayButonlar and the reason dialog, so the dialog can dismiss the
     * progress box that IsEmriDetayButonlar opened before it fetched the reasons.
     */
    ProgressDialog progressDialog;
    //Button Tanimlar
    ImageView isEmriDetaybackbutton;

    /**
     * Static, so the pool ids of the last loaded record outlive this activity instance.
     * IsEmriDetayDoldur sets them from the first detail row, and IsEmriDetayButonlar and the
     * type/topic read use them.
     */
    public static long AcikHavuzId=0;
    public static long AcikHavuzDetayId=0;
    /**
     * Parsed from the "id" extra in IsEmriDetayDoldur. It is sent as HavuzId in the type/topic
     * update, and it replaces AcikHavuzDetayId as HavuzDetayId in every status update before that
     * update is sent.
     */
    public static long isEmriHavuzDetayId=0;
    /**
     * The status that the transit-cancel button sends. IsEmriDetayDoldur switches it to
     * GlobalCL.isdurumIsiDurdur when the "isbirak" extra is "true".
     */
    int intikalButon = GlobalCL.isdurumIntikalIptal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before GlobalCL.DarkTheme and AlternatifTema are read
        // below, so whatever it loads is in place when the layout is chosen.
        Common.DegerOku(pActivity);
        super.onCreate(savedInstanceState);
        // DarkTheme 1 with AlternatifTema picks the alternate layout and DarkTheme 1 alone picks
        // the dark one. Any other value, including AlternatifTema without DarkTheme 1, falls
        // through to the light layout.
        if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema) {
            setContentView(R.layout.alt_is_emri_intikal);
        } else if (GlobalCL.DarkTheme == 1)
            setContentView(R.layout.dark_is_emri_intikal);
        else
            setContentView(R.layout.is_emri_intikal);

        // Uses the same branching to set a matching style. The light case sets none and keeps the
        // theme the activity already has.
        if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema) {
            pActivity.setTheme(R.style.DarkThemeAlternatifIsEmriIntikal);
        } else if (GlobalCL.DarkTheme == 1) {
            pActivity.setTheme(R.style.DarkThemeIsEmriIntikal);
        }

        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        isEmri = (TextView) findViewById(R.id.isEmriIntikalIsEmri);
        isEmriAciklamasi = (TextView) findViewById(R.id.isEmriIntikalIsAciklama);
        isEmriAdres = (TextView) findViewById(R.id.isEmriIntikalAdres);
        isEmriAdres = (TextView) findViewById(R.id.isEmriIntikalAdres);
        isEmriIntikalAdresTarifi = (TextView) findViewById(R.id.isEmriIntikalAdresTarifi);
        isEmriTarihi = (TextView) findViewById(R.id.isEmriIntikalIsTarihi);
        layoutIsEmriIsTuru = (LinearLayout) findViewById(R.id.isEmriIntikalLinearLayoutIsTuru);
        //Button Tanimlar
        isEmriDetaybackbutton = (ImageView) findViewById(R.id.isEmriIntikalbackbutton);
        isEmriDetayKullaniciAdi = (TextView) findViewById(R.id.isEmriIntikalKullaniciAdi);
        isEmriDetayKullaniciSoyadi = (TextView) findViewById(R.id.isEmriIntikalKullaniciSoyadi);
        isEmriDetayKullaniciTelefon = (TextView) findViewById(R.id.isEmriIntikalKullaniciTelefon);
        eklenecekLinearLayout = (LinearLayout) findViewById(R.id.Intikalekleneceklayout);

        isemriIntikal_btnIseBasla = (Button) findViewById(R.id.isemriIntikal_btnIseBasla);
        isemriIntikal_btnIntikalIptalEt = (Button) findViewById(R.id.isemriIntikal_btnIntikalIptalEt);
        isemriIntikal_btnIptalEt = (Button) findViewById(R.id.isemriIntikal_btnIptalEt);
        isemriIntikal_btnTransferEt = (Button) findViewById(R.id.isemriIntikal_btnTransferEt);
        // Hands the team-transfer flow to IsEmriEkibeTransferCardAdapter.EkipListesiGoster with
        // this activity as its context.
        isemriIntikal_btnTransferEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsEmriEkibeTransferCardAdapter.EkipListesiGoster(pActivity);
            }
        });

        isEmriDetayKullaniciTelefon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without CALL_PHONE it only asks for the permission, with request code 101, and
                // dials nothing on this tap. onRequestPermissionsResult receives the answer.
                if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CALL_PHONE}, 101);
                } else {
                    // The trimmed text must be exactly ten digits, so the "Telefon Kayıtlı Değil"
                    // placeholder or an eleven-digit number never dials. For example, 5321234567
                    // passes and gets a leading 0 to become 05321234567.
                    if (!isEmriDetayKullaniciTelefon.getText().toString().trim().matches("") && isEmriDetayKullaniciTelefon.getText().toString().trim().matches("[0-9]{10}")){
                        String number=isEmriDetayKullaniciTelefon.getText().toString();

                        Character ilkKarakter = isEmriDetayKullaniciTelefon.getText().charAt(0);
                        if (!ilkKarakter.toString().trim().equals("0")){
                            number = "0"+number;
                        }
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Uri call = Uri.parse("tel:" + number);
                        Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                        startActivity(aramaIntent);
                    }
                }
            }
        });

        // Shows a progress box, sets the button state back to isdurumIntikal and opens the list
        // screen. It does not finish this activity.
        isEmriDetaybackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.MesajYazisizBilgiGoster(pActivity);
                GlobalCL.isEmriButonDurum=GlobalCL.isdurumIntikal;
                Intent isemriListesi = new Intent(pActivity, IsEmriListesi.class);
                startActivity(isemriListesi);
            }
        });

        isemriIntikal_btnIseBasla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless the user confirms the dialog that MesajOnay shows.
                if (Common.MesajOnay(pActivity,"İşe Başlama","İşe Başlamak İstediğinize Emin Misiniz ? ")){

                    // Both spinners must exist and have a positive selected id. An id of 0 or less
                    // counts as no choice and only shows a message.
                    if(cb_hizmetturu != null && cb_hizmetkonu != null && cb_hizmetturu.SecilenIdGoster() > 0 && cb_hizmetkonu.SecilenIdGoster() > 0){
                        ProgressDialog alert=Common.MesajYazisizBilgiGoster(pActivity) ;
                        IsEmriHizmetTurKonuGuncelleGType gTypeHizmetGuncelle=new  IsEmriHizmetTurKonuGuncelleGType();
                        IsEmriHizmetTurKonuGuncelleCType cTypeHizmetGuncelle=new IsEmriHizmetTurKonuGuncelleCType();

                        gTypeHizmetGuncelle.Guvenlik.PersonelKodu= GlobalCL.PersonelKodu;
                        gTypeHizmetGuncelle.Guvenlik.Sifre=GlobalCL.Sifre;
                        gTypeHizmetGuncelle.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
                        // The pool id sent here is the detail id taken from the "id" extra, not
                        // AcikHavuzId.
                        gTypeHizmetGuncelle.HavuzId=isEmriHavuzDetayId;
                        gTypeHizmetGuncelle.EkipId=GlobalCL.EkipId ;
                        gTypeHizmetGuncelle.HizmetKonu =  cb_hizmetkonu.SecilenIdGoster();
                        gTypeHizmetGuncelle.HizmetTuru = cb_hizmetturu.SecilenIdGoster();

                        // Every endpoint in this class is built from the host or address stored in
                        // GlobalCL.WSAdresi.
                        String WSAdresi="http://" + GlobalCL.WSAdresi	+ "/api/isEmri/BelsoftMobilApiIsEmriHizmetTurKonuGuncelle";

                        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeHizmetGuncelle));

                        // There are two failure levels. HataVarMi covers the request itself, and
                        // GeriBildirim.HataKodu above 0 covers an error reported by the server.
                        // Each one dismisses the progress box, shows the message and stops before
                        // the status changes.
                        if (wsIstekSonucu.HataVarMi) {
                            alert.dismiss();
                            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                            return;
                        }
                        cTypeHizmetGuncelle = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriHizmetTurKonuGuncelleCType.class);
                        if (cTypeHizmetGuncelle.GeriBildirim.HataKodu > 0) {
                            alert.dismiss();
                            Common.MesajUyari(pActivity, "İş Emri Hata", cTypeHizmetGuncelle.GeriBildirim.HataAciklama);
                            return;
                        }

                        // Setting isdurumIntikal first means the check below passes only if
                        // IsEmriDetayButonlar reached its final assignment of isdurumBasla. Any
                        // early return inside that call leaves isdurumIntikal, and the start
                        // screen never opens.
                        GlobalCL.isEmriButonDurum=GlobalCL.isdurumIntikal;
                        IsEmriDetayButonlar(GlobalCL.isdurumBasla) ;
                        if (GlobalCL.isEmriButonDurum != GlobalCL.isdurumBasla) {
                            alert.dismiss();
                            return;
                        }
                        // Resets GlobalCL.isEmriIseBaslamaOlustur to 0 before opening
                        // IsEmriIseBasla. The extras are passed as strings, and the "" + prefix
                        // turns a null name into the text "null".
                        GlobalCL.isEmriIseBaslamaOlustur = 0;
                        Intent intentIsEmriIseBasla = new Intent(pActivity, IsEmriIseBasla.class);
                        intentIsEmriIseBasla.putExtra("hizmetTuru","" + cb_hizmetturu.SecilenAdiGoster());
                        intentIsEmriIseBasla.putExtra("hizmetKonu","" + cb_hizmetkonu.SecilenAdiGoster());
                        intentIsEmriIseBasla.putExtra("id","" + isEmriHavuzDetayId);
                        startActivity(intentIsEmriIseBasla);
                        // The progress box is dismissed only after the next activity has been
                        // started.
                        alert.dismiss();
                    }
                    else{
                        Common.MesajUzunGoster(pActivity,"Lütfen Hizmet Türü ve Konusu Seçiniz");
                    }
                }
            }
        });

        isemriIntikal_btnIntikalIptalEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // IsEmriDetayButonlar returns nothing, so once the user confirms, the list screen
                // opens after the call returns whether or not the update went through.
                if (Common.MesajOnay(pActivity,"İntikal","İntikali İptal Etmek İstediğinize Emin Misiniz ? ")){
                    IsEmriDetayButonlar(intikalButon) ;

                    Intent isemriListesi = new Intent(pActivity, IsEmriListesi.class);
                    startActivity(isemriListesi);
                }
            }
        });

        isemriIntikal_btnIptalEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the return status, which goes through the reason dialog. That dialog's own
                // button opens the list screen after a successful update.
                IsEmriDetayButonlar(GlobalCL.isdurumIade);
            }
        });
    }

    @Override
    protected void onStart() {
        // onStart runs each time the screen becomes visible, so details and spinners are fetched
        // again after coming back from another screen. The spinner rows are not added twice
        // because IsEmriHizmetTuruKonusuDoldur checks the child count first.
        super.onStart();

        Common.DegerOku(pActivity);
        Common.InternetKontrol(pActivity) ;

        // Without internet nothing is fetched, and the fields keep their layout contents.
        if  (Common.InternetVarMi(pActivity)) {
            IsEmriDetayDoldur();
            IsEmriHizmetTuruKonusuDoldur();
        }

        if (GlobalCL.AlternatifTema){
            AlternatifTemaButonlar();
        }

        // Opens the system location settings when the GPS check fails. Status updates send
        // coordinates from Common.KonumGetir and fall back to 0.0 when it returns null.
        if (!Common.GPSKontrolMesajsiz(pActivity)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Does the same as the back image. For this key super.onKeyDown is not called, and the
        // method returns false after starting the list screen.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Common.MesajYazisizBilgiGoster(pActivity);

            GlobalCL.isEmriButonDurum=GlobalCL.isdurumIntikal;
            Intent isemriListesi = new Intent(pActivity, IsEmriListesi.class);
            startActivity(isemriListesi); 

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void CihazSallama() {

        ImageView maskiLogo=(ImageView)pActivity.findViewById(R.id.maskiLogo);

        ConstraintLayout toolBarLayout=(ConstraintLayout) pActivity.findViewById(R.id.alt_butonlar);

        ImageView logoImageView=(ImageView)pActivity.findViewById(R.id.alt_butonlar_logo);
        ImageView cikisImageView=(ImageView)pActivity.findViewById(R.id.alt_butonlar_cikis);
        ToggleButton flashToggle=(ToggleButton)pActivity.findViewById(R.id.alt_butonlar_flash);
        Button infoButon=(Button)pActivity.findViewById(R.id.alt_butonlar_info);
    }

    /**
     * Builds one IsEmriGType from GlobalCL credentials, crew and personnel ids, the pool ids and
     * the current date and time, tagged with pDurum. Cancel and return fetch reasons and show a
     * dialog. Every other status is posted at once. On success, or once the dialog is shown, it
     * maps pDurum to GlobalCL.isEmriButonDurum.
     */
    public void IsEmriDetayButonlar(int pDurum) {

        // Stored in the field rather than a local variable, because on the reason path the dialog
        // method dismisses it.
        progressDialog = Common.MesajYazisizBilgiGoster(pActivity) ;
        Common.InternetKontrol(pActivity) ;
        IsEmriGType gType=new IsEmriGType();

        gType.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre=GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
        gType.EkipId=GlobalCL.EkipId; ;
        gType.PersonelId=GlobalCL.PersonelId;
        gType.HavuzId=AcikHavuzId;
        // Replaced by isEmriHavuzDetayId on both paths before the request is sent.
        gType.HavuzDetayId=AcikHavuzDetayId;
        gType.OkumaTarih=Common.TarihGetir();
        gType.OkumaSaat=Common.SaatGetir();

        // IEMREkipDurumId carries the status from the start. EkipDurumId is set to the same value
        // on each path just before sending.
        gType.IEMREkipDurumId=pDurum;

        // Only cancel and return need a reason, and they only go as far as fetching the list here.
        // The update itself is posted from the dialog.
        if (pDurum == GlobalCL.isdurumIptal || pDurum == GlobalCL.isdurumIade) {
            IptalNedenleriGType gTypeIptal = new IptalNedenleriGType();
            IptalNedenleriCType cTypeIptal = new IptalNedenleriCType();

            gTypeIptal.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gTypeIptal.Guvenlik.Sifre = GlobalCL.Sifre;
            gTypeIptal.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

            if (pDurum == GlobalCL.isdurumIptal)
                gTypeIptal.Tip = 2;
            else
                gTypeIptal.Tip = 2;

            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriIptalNedenleri";

            // Fetches the reason list with the same credentials every request carries.
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gTypeIptal));

            if (wsIstekSonucu.HataVarMi) {
                progressDialog.dismiss();
                Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
                return;
            }
            cTypeIptal = new Gson().fromJson(wsIstekSonucu.GelenData, IptalNedenleriCType.class);
            if (cTypeIptal.GeriBildirim.HataKodu > 0) {
                progressDialog.dismiss();
                Common.MesajUyari(this, "İş Emri Hata", cTypeIptal.GeriBildirim.HataAciklama);
                return;
            }
            // Passes the partly filled gType and pDurum along, so the dialog's button can finish
            // and send them. This method then goes on and sets isEmriButonDurum before the user
            // has picked a reason.
            IsEmriDetayIptalNedenleriGoster(gType,cTypeIptal,pDurum);
        }
        else {

            gType.EkipDurumId=pDurum; ;
            gType.HavuzDetayId=isEmriHavuzDetayId;
            gType.Aciklama="";

            // Latitude goes into KordinatX and longitude into KordinatY. When no location is
            // available, both are sent as the text "0.0".
            if (Common.KonumGetir(pActivity)!=null){
                gType.KordinatX=String.valueOf(Common.KonumGetir(pActivity).getLatitude());
                gType.KordinatY=String.valueOf(Common.KonumGetir(pActivity).getLongitude());
            }else{
                gType.KordinatX= String.valueOf(0.0);
                gType.KordinatY=String.valueOf(0.0);
            }


            // Tarih and Saat are set again here, separate from the OkumaTarih and OkumaSaat filled
            // at the start.
            gType.Tarih=Common.TarihGetir();
            gType.Saat=Common.SaatGetir();

            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriEkipUpdate";

            // Posts the status change to the crew update endpoint. The reason dialog posts to the
            // same endpoint.
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gType));

            if (wsIstekSonucu.HataVarMi) {
                progressDialog.dismiss();
                Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                return;
            }
            IsEmriCType cTypeGuncelle = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriCType.class);
            if (cTypeGuncelle.GeriBildirim.HataKodu > 0) {
                progressDialog.dismiss();
                Common.MesajUyari(pActivity, "İş Emri Hata", cTypeGuncelle.GeriBildirim.HataAciklama);
                return;
            }
        }

        // Maps the status to the button state. isdurumIntikalIptal gives 0 and isdurumBasla keeps
        // isdurumBasla, which the start button checks for. Every other status, cancel and return
        // included, gives isdurumIntikal.
        if (pDurum == GlobalCL.isdurumIntikalIptal) {
            GlobalCL.isEmriButonDurum=0;
        }
        else if(pDurum == GlobalCL.isdurumBasla)
            GlobalCL.isEmriButonDurum=GlobalCL.isdurumBasla;
        else
            GlobalCL.isEmriButonDurum=GlobalCL.isdurumIntikal;

    }
  
    /**
     * Shows a dialog with a spinner of reasons from cTypeIptal. The first entry is a placeholder
     * with id 0 and the reasons follow with their own ids. The button then fills the remaining
     * fields of gType with pDurum, the explanation text and location, and posts the crew update.
     */
    public void IsEmriDetayIptalNedenleriGoster(IsEmriGType gType,IptalNedenleriCType cTypeIptal,int pDurum) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.dialog_is_emri_iptal_nedenleri, null);
        dialogBuilder.setView(dialogView);

        Button isemri_iptalneden_button = (Button) dialogView.findViewById(R.id.isemri_iptalneden_button);
        EditText isemri_iptalneden_aciklama = (EditText) dialogView.findViewById(R.id.isemri_iptalnedenaciklama);
        Spinner isemri_iptalneden_combobox = (Spinner) dialogView.findViewById(R.id.isemri_iptalneden_combobox);
        TextView isemri_iptalneden_textview = (TextView) dialogView.findViewById(R.id.isemri_iptalneden_textview);

        ComboBox cb_iptalnedenleri = new ComboBox(pActivity,isemri_iptalneden_combobox);

        // Picks the button and label text by whether the first reason's Tip is 1. The empty-list
        // case is checked first, so get(0) is reached only when a reason exists.
        if (cTypeIptal.IsEmriIptalNedenleriCLibList.size() > 0 && cTypeIptal.IsEmriIptalNedenleriCLibList.get(0).Tip==1){
            isemri_iptalneden_button.setText("İşi İptal Et");
            isemri_iptalneden_textview.setText("İade  Nedenleri");
            cb_iptalnedenleri.Ekle(0, "İADE NEDENİ SEÇİNİZ");
        }
        else{
            isemri_iptalneden_button.setText("İşi İade Et");
            isemri_iptalneden_textview.setText("İade Nedenleri");
            cb_iptalnedenleri.Ekle(0, "İADE NEDENİ SEÇİNİZ");
        }

        // Reasons are added after the placeholder in server order, each under its own Id and Adi.
        for (int i = 0; i <cTypeIptal.IsEmriIptalNedenleriCLibList.size() ; i++) {
            cb_iptalnedenleri.Ekle(cTypeIptal.IsEmriIptalNedenleriCLibList.get(i).Id, cTypeIptal.IsEmriIptalNedenleriCLibList.get(i).Adi);
        }

        isemri_iptalneden_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a real reason copies its name into the editable explanation box.
                // Choosing the placeholder leaves whatever text is already there.
                if (cb_iptalnedenleri.SecilenIdGoster() > 0) {
                    String deger =  cb_iptalnedenleri.SecilenAdiGoster();
                    isemri_iptalneden_aciklama.setText(deger);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Closes the progress box opened in IsEmriDetayButonlar before the dialog appears.
        progressDialog.dismiss();
        cb_iptalnedenleri.ComboBoxDoldur();
        // Preselects the first reason so the dialog opens with a real choice rather than the
        // placeholder.
        if (cTypeIptal.IsEmriIptalNedenleriCLibList!=null && cTypeIptal.IsEmriIptalNedenleriCLibList.size() > 0) {
            cb_iptalnedenleri.SecById(cTypeIptal.IsEmriIptalNedenleriCLibList.get(0).Id);
        }

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        isemri_iptalneden_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholder's id 0 fails this check, so a reason must be chosen before
                // anything is sent.
                if (cb_iptalnedenleri.SecilenIdGoster() > 0) {
                     // Replaces the shared progress box field with a new one for this request.
                     progressDialog = Common.MesajYazisizBilgiGoster(pActivity) ;

                    gType.EkipDurumId = pDurum;
                    gType.HavuzDetayId=isEmriHavuzDetayId;
                    // Whatever is in the explanation box is sent, either the copied reason name or
                    // the user's edited text.
                    gType.Aciklama = String.valueOf(isemri_iptalneden_aciklama.getText());

                    if (Common.KonumGetir(pActivity)!=null){
                        gType.KordinatX=String.valueOf(Common.KonumGetir(pActivity).getLatitude());
                        gType.KordinatY=String.valueOf(Common.KonumGetir(pActivity).getLongitude());
                    }
                    else {
                        gType.KordinatX= String.valueOf(0.0);
                        gType.KordinatY=String.valueOf(0.0);
                    }
                    gType.Tarih=Common.TarihGetir();
                    gType.Saat=Common.SaatGetir();

                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriEkipUpdate";

                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));

                    // The same two failure checks as the direct update. On either one the reason
                    // dialog stays open so the user can try again.
                    if (wsIstekSonucu.HataVarMi) {
                        progressDialog.dismiss();
                        Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                        return;
                    }
                    IsEmriCType cTypeNeden = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriCType.class);
                    if (cTypeNeden.GeriBildirim.HataKodu > 0) {
                        progressDialog.dismiss();
                        Common.MesajUyari(pActivity, "İş Emri Hata", cTypeNeden.GeriBildirim.HataAciklama);
                        return;
                    }

                    // Only a successful update closes the reason dialog and opens the list screen.
                    alertDialog.dismiss();
                    Intent isemriListesi = new Intent(pActivity, IsEmriListesi.class);
                    startActivity(isemriListesi);
                }
                else{
                    Common.MesajUzunGoster(pActivity,"Bir Neden Seçiniz");
                }
            }
        });
    }

    public void IsEmriDetayDoldur() {

        if (GlobalCL.isEmriClNo==0){
            Intent intent = getIntent();
            Gson gson = new Gson();
            IsEmriCL isEmriCl=gson.fromJson(intent.getStringExtra("isEmriClass"),IsEmriCL.class);
            GlobalCL.isEmriCl=isEmriCl;
        }

        Bundle extras = getIntent().getExtras();

        IsEmriDetayOkuIdGType gType=new IsEmriDetayOkuIdGType();
        IsEmriDetayOkuIdCType cType=new IsEmriDetayOkuIdCType();

        gType.Guvenlik.PersonelKodu= GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre=GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
        // Without extras the record id 0 is requested. With extras, Long.valueOf throws if "id" is
        // missing or not numeric.
        if (extras == null) {
            gType.Id=Long.valueOf(0);
        }
        else
        {
            gType.Id=Long.valueOf(extras.getString("id"));
            isEmriHavuzDetayId=Long.valueOf(extras.getString("id"));

            // String.valueOf turns a missing extra into "null". Only the exact text "true", after
            // trimming, switches the cancel button to the stop status and relabels it.
            String intikaldeger = String.valueOf(extras.getString("isbirak"));
            if (intikaldeger.trim().equals("true")) {
                intikalButon = GlobalCL.isdurumIsiDurdur;
                isemriIntikal_btnIntikalIptalEt.setText("İşi Durdur");
            }
        }

        String WSAdresi="http://" + GlobalCL.WSAdresi	+ "/api/isEmri/BelsoftMobilApiIsEmriDetayOkuId";

        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gType));

        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        }

        // The same response JSON is read twice. The typed response gives the detail rows, and the
        // IsEmriCL read is used only in the description check below.
        cType = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriDetayOkuIdCType.class);

        //CL Sınıf Oluştur
        IsEmriCL isEmriCl=new Gson().fromJson(wsIstekSonucu.GelenData,IsEmriCL.class);

        GlobalCL.isEmriCl=cType.IsEmriDetayOkuCLibList.get(0); // ekibe transferin işi (IsEmriDetay ve "İntikale Dön" isEmriClass göndermez)
        // The pool ids of the first detail row are kept in the static fields that
        // IsEmriDetayButonlar and the type/topic read use.
        AcikHavuzId=Long.valueOf(cType.IsEmriDetayOkuCLibList.get(0).HavuzId);
        AcikHavuzDetayId=Long.valueOf(cType.IsEmriDetayOkuCLibList.get(0).HavuzDetayId);
        isEmri.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).IsNo));

        // The description is filled by a fallback chain. If the whole-response object has both a
        // type name and a service text, the row's type name is used. While the box is still empty,
        // the row's service text is tried and then the type name again. If it stays empty,
        // IsEmriHizmetTuruKonusuDoldur builds one later.
        isEmriAciklamasi.setText("");
        if(!ObjeDonustur.KentString(isEmriCl.HizmetTuruAdi).equals("") && !isEmriCl.HizmetAciklama.equals("")){
            isEmriAciklamasi.setText(cType.IsEmriDetayOkuCLibList.get(0).HizmetTuruAdi);
        }
        if(ObjeDonustur.KentString(isEmriAciklamasi.getText().toString().trim()).equals("")){
            isEmriAciklamasi.setText(cType.IsEmriDetayOkuCLibList.get(0).HizmetAciklama);
        }
        // HizmetTuruAdi
        if(ObjeDonustur.KentString(isEmriAciklamasi.getText().toString().trim()).equals("")){
            isEmriAciklamasi.setText(cType.IsEmriDetayOkuCLibList.get(0).HizmetTuruAdi);
        }
        // String.valueOf shows a null field as the text "null" rather than leaving the box empty.
        isEmriAdres.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).Adresi));
        //adres tarifi
        isEmriIntikalAdresTarifi.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).AdresTarifi));
        isEmriTarihi.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).Tarihi));

        isEmriDetayKullaniciAdi.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).IEMRKisiAdi));
        // A blank contact name falls back to GlobalCL.BirimAdi and a blank surname to
        // GlobalCL.EkipAdi.
        if(isEmriDetayKullaniciAdi.getText().toString().trim().matches(""))
        {
            isEmriDetayKullaniciAdi.setText(GlobalCL.BirimAdi);
        }
        isEmriDetayKullaniciSoyadi.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).IEMRKisiSoyadi));
        if(isEmriDetayKullaniciSoyadi.getText().toString().trim().matches("")) {
            isEmriDetayKullaniciSoyadi.setText(GlobalCL.EkipAdi);
        }
        isEmriDetayKullaniciTelefon.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).IEMRKisiTelefon));
        // The placeholder text does not match the ten-digit rule, so tapping it never dials.
        if(isEmriDetayKullaniciTelefon.getText().toString().trim().equals("")){
            isEmriDetayKullaniciTelefon.setText("Telefon Kayıtlı Değil");
        }
        isEmriTarihi.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).Tarihi));

    }

    /**
     * Builds the two spinner rows once, reads the saved type and topic of the record and fills the
     * type spinner. Choosing a type then fetches and filters the topics and preselects the saved
     * topic.
     */
    public void IsEmriHizmetTuruKonusuDoldur(){

        // Row 0 holds the type label and spinner, and row 1 the topic. The spinners get fixed ids,
        // so findViewById below finds them.
        if (eklenecekLinearLayout.getChildCount() == 0) {
        for (int i = 0; i < 2; i++) {

            LinearLayout newLinearLayout=IntikallinearLayoutOlustur(pActivity);
            TextView newTextView = IntikaltextViewOlustur(pActivity,i);
            Spinner newSpinner = IntikalSpinnerOlustur(pActivity,i);

            newLinearLayout.addView(newTextView);
            newLinearLayout.addView(newSpinner);
            eklenecekLinearLayout.addView(newLinearLayout);
        }
        }

        IsEmriHizmetTuruKonusuOkuGType gTypeHizmet=new  IsEmriHizmetTuruKonusuOkuGType();
        IsEmriHizmetTuruKonusuOkuCType cTypeHizmet=new IsEmriHizmetTuruKonusuOkuCType();

        gTypeHizmet.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
        gTypeHizmet.Guvenlik.Sifre=GlobalCL.Sifre;
        gTypeHizmet.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
        // AcikHavuzDetayId, set by IsEmriDetayDoldur, is sent as HavuzId, so this must run after
        // the details have loaded.
        gTypeHizmet.HavuzId=AcikHavuzDetayId;
        String WSAdresi="http://" + GlobalCL.WSAdresi	+ "/api/isEmri/BelsoftMobilApiIsEmriHizmetTurKonuOku";

        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gTypeHizmet));

        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        }
        cTypeHizmet = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriHizmetTuruKonusuOkuCType.class);

        // Builds a description only when the box is still blank and a saved row exists. Type "A"
        // with id above 0 and topic "B" with id above 0 give "A->B". A topic alone gives "->B".
        if(isEmriAciklamasi.getText().toString().trim().matches("") && cTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.size()>0){

            String aciklama = "";
            if (Long.valueOf(cTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.get(0).HizmetTurId) > 0) {
                aciklama += cTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.get(0).HizmetTur;
                isEmriAciklamasi.setText(aciklama);
            }
            if (Long.valueOf(cTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.get(0).HizmetKonuId) > 0) {
                aciklama += "->" + cTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.get(0).HizmetKonu;
                isEmriAciklamasi.setText(aciklama);
            }
        }

        IsEmriHizmetTuruGType gTypeHizmetTuru=new  IsEmriHizmetTuruGType();
        IsEmriHizmetTuruCType cTypeHizmetTuru=new  IsEmriHizmetTuruCType();

        gTypeHizmetTuru.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
        gTypeHizmetTuru.Guvenlik.Sifre=GlobalCL.Sifre;
        gTypeHizmetTuru.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;

        WSAdresi="http://" + GlobalCL.WSAdresi	+ "/api/isEmri/BelsoftMobilApiIsEmriHizmetTuru";

        WSIstekSonucu wsIstekSonucu1 = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeHizmetTuru));

        if (wsIstekSonucu1.HataVarMi) {
            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu1.HataMesaj);
            return;
        }
        cTypeHizmetTuru = new Gson().fromJson(wsIstekSonucu1.GelenData, IsEmriHizmetTuruCType.class);

        Spinner hizmetturu= findViewById(R.id.isemriintikalhizmetturu);
        cb_hizmetturu = new ComboBox(pActivity,hizmetturu);

        // No placeholder is added, so before the defaults below are applied the first server type
        // is the selection.
        for (int j = 0; j < cTypeHizmetTuru.IsEmriHizmetTuruCLibList.size(); j++) {
            cb_hizmetturu.Ekle(cTypeHizmetTuru.IsEmriHizmetTuruCLibList.get(j).Id, cTypeHizmetTuru.IsEmriHizmetTuruCLibList.get(j).Adi);
        }
        cb_hizmetturu.ComboBoxDoldur();

        //Hizmet Türü Default Arızaya Çekelim

        for (int j = 0; j < cTypeHizmetTuru.IsEmriHizmetTuruCLibList.size(); j++) {
            if(cTypeHizmetTuru.IsEmriHizmetTuruCLibList.get(j).Adi.equals("Arıza")){
                cb_hizmetturu.SecById(cTypeHizmetTuru.IsEmriHizmetTuruCLibList.get(j).Id);
            }
        }

        // A saved type with a positive id overrides the "Arıza" default.
        if(cTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.size()>0 && Long.valueOf(cTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.get(0).HizmetTurId)>0) {
            long hizmetturuid = Long.valueOf(cTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.get(0).HizmetTurId);
            cb_hizmetturu.SecById(hizmetturuid);
        }

        // A final copy is needed because the anonymous listener below reads the saved topic id
        // from it.
        final IsEmriHizmetTuruKonusuOkuCType finalCTypeHizmet = cTypeHizmet;

        hizmetturu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each type selection fetches the full topic list again and keeps only topics
                // whose ParentId equals the selected type id and whose BirimId equals
                // GlobalCL.BirimId.
                long deger = cb_hizmetturu.SecilenIdGoster();
                IsEmriHizmetKonuGType gTypeHizmetKonu = new  IsEmriHizmetKonuGType();
                IsEmriHizmetKonuCType cTypeHizmetKonu = new  IsEmriHizmetKonuCType();

                gTypeHizmetKonu.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gTypeHizmetKonu.Guvenlik.Sifre = GlobalCL.Sifre;
                gTypeHizmetKonu.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriHizmetKonu";

                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeHizmetKonu));

                if (wsIstekSonucu.HataVarMi) {
                    Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                    return;
                }

                cTypeHizmetKonu = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriHizmetKonuCType.class);

                Spinner hizmetkonu = (Spinner) findViewById(R.id.isemriintikalhizmetkonu);
                // A new ComboBox is wrapped around the topic spinner each time. Sil clears the old
                // entries before the filtered ones are added.
                cb_hizmetkonu = new ComboBox(pActivity, hizmetkonu);
                cb_hizmetkonu.Sil();
                for (int j = 0; j < cTypeHizmetKonu.IsEmriHizmetKonuCLibList.size(); j++) {
                    if (deger == cTypeHizmetKonu.IsEmriHizmetKonuCLibList.get(j).ParentId && GlobalCL.BirimId == cTypeHizmetKonu.IsEmriHizmetKonuCLibList.get(j).BirimId) {
                        cb_hizmetkonu.Ekle(cTypeHizmetKonu.IsEmriHizmetKonuCLibList.get(j).Id, cTypeHizmetKonu.IsEmriHizmetKonuCLibList.get(j).Adi);
                    }
                }
                cb_hizmetkonu.ComboBoxDoldur();

                // Tries to select the saved topic id after every type change. What happens when
                // that id is not in the filtered list depends on ComboBox.SecById.
                if (finalCTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.size() > 0) {
                    if (Long.valueOf(finalCTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.get(0).HizmetKonuId) > 0) {
                        long hizmetkonuid = Long.valueOf(finalCTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.get(0).HizmetKonuId);
                        cb_hizmetkonu.SecById(hizmetkonuid);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    // linearLayoutOluşturma metodu
    public static LinearLayout IntikallinearLayoutOlustur(Context pContext){
        LinearLayout linearLayout = new LinearLayout(pContext);
        ViewGroup.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The weight sum of 3 gives the label, with weight 1, one third of the row and the
        // spinner, with weight 2, the other two thirds.
        linearLayout.setWeightSum(3);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);//0 yatay , 1 dikey
        return  linearLayout;
    }

    //textview Oluşturma Metodu
    public static TextView IntikaltextViewOlustur(Context pContext ,int pDeger){

        TextView textView = new TextView( pContext);
        // A width of 0 lets the weight decide the label's width. setMargins takes pixels, and the
        // topic label, at index 1, gets more top space and a bottom margin.
        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
        if(pDeger==0){
            textViewParam.setMargins(50,10,0,0);
            textView.setText("Hizmet Türü");
        }else{
            textViewParam.setMargins(50,20,0,10);
            textView.setText("Hizmet Konusu");
        }

        textViewParam.weight = 1;
        textView.setLayoutParams(textViewParam);

        return textView;
    }

    //spinner Oluşturma Metodu
    public static Spinner IntikalSpinnerOlustur(Context pContext ,int pDeger){

        Spinner spinner = new Spinner( pContext);
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
        if(pDeger==0){
            spinnerParam.setMargins(50,10,0,0);
            // These ids are the ones IsEmriHizmetTuruKonusuDoldur and the topic listener look up
            // with findViewById.
            spinner.setId(R.id.isemriintikalhizmetturu);
        }else{
            spinnerParam.setMargins(50,20,0,10);
            spinner.setId(R.id.isemriintikalhizmetkonu);
        }

        spinnerParam.weight = 2;
        spinner.setLayoutParams(spinnerParam);

        return spinner;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi){
        switch (mi.getItemId()){
            // The toolbar's up arrow closes this activity, and the event is still passed on to
            // super.
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(mi);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request code 101, the one the phone tap uses. Any other code leaves the
        // switch without calling super.
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    String url = isEmriDetayKullaniciTelefon.getText().toString();
                    Intent i = new Intent(Intent.ACTION_CALL, Uri.parse(url));

                }
                return;
        }
    }

    /**
     * Wires the top bar of the alternate theme layout. The logo opens Menu. The picture and
     * settings button open Bilgiler with id "1" and set GlobalCL.OncekiSayfa. The theme button
     * resets the theme, and exit asks for confirmation. Each navigation finishes this activity.
     */
    public void AlternatifTemaButonlar() {

        ImageView menuLogo = (ImageView) findViewById(R.id.menuLogo);
        ImageView menupResim = (ImageView) findViewById(R.id.menupResim);
        ToggleButton sagButtonFlash = (ToggleButton) findViewById(R.id.sagButtonFlash);
        Button btnMenuAyar = (Button) findViewById(R.id.btnMenuAyar);
        Button menu_tema_degistir = (Button) findViewById(R.id.menu_tema_degistir);
        ImageView menubtnCikis = (ImageView) findViewById(R.id.menubtnCikis);

        menuLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(pActivity, Menu.class);
                startActivity(intent);
                finish();
            }
        });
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

        menu_tema_degistir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saves 0 through Bilgiler.Kayit and clears both theme flags, so Menu and later
                // screens choose the light layout.
                Bilgiler bilgiler = new Bilgiler();
                bilgiler.Kayit(pActivity, 0);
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
                // The exit work is done by Menu.MenuCikisIslem, and only after the user confirms.
                if (Common.MesajOnay(pActivity, "Çıkış İşlemi", "Çıkış Yapmak İstediğinize Emin Misiniz ? ")) {
                    menu.MenuCikisIslem(pActivity);
                }
            }
        });

        // A picture stored as the text "null" is skipped. Anything else is Base64-decoded into
        // bytes and shown as a bitmap.
        if(!GlobalCL.PersonelResim.toString().equals("null")){
            final byte[] imageAsBytes = Base64.decode(GlobalCL.PersonelResim.getBytes(), Base64.DEFAULT);
            menupResim.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
        }

        // Turns the flash off when the bar is set up, on API 21 and above only, so the toggle
        // starts from off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Common.FlashAc(pActivity, false);
        }

        sagButtonFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // On API 21 and above the toggle swaps the on and off icon and switches the flash
                // to match. Below that level the change does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (b) {
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_acik);
                    } else {
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_kapali);
                    }

                    Common.FlashAc(pActivity, b);
                }
            }
        });
    }
}
