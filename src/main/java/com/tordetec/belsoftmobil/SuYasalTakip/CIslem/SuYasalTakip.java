/*
 * Shows one water legal-follow-up job, lets field staff edit it, attach photos and close it with a
 * result status. onStart reads the job from the "yasaltakipis" JSON extra and stores its Id in the
 * static _yasalTakipAktifId. DegerOku then reloads the record from DbSu_YasalTakipHavuzBaslik and
 * fills the views. The single onClick dispatches every button. The confirm path runs
 * DialogOlumluOlumsuz, then OlumluOlumsuzListe, then Kayit, then LocalKayit, which copies the
 * controls into _suYasalTakipBaslik, writes it and returns to SuYasalTakipListesi. Address and
 * debt updates call web services synchronously through Common.WSIstek and write the answer back
 * into the same record. Photos go through the AbysKamera fragment or the system camera, and
 * onActivityResult stores them as Base64 under the slot aktifImageButon.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CIslem;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HavuzSonucDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetKonu;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbSu_YasalTakipHavuzBaslik;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriGType;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CType.EndeksHesaplamaType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuAdresGuncelleCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuAdresGuncelleGType;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipCType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipGType;
import com.tordetec.belsoftmobil.Utility.AbysKamera;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implementing View.OnClickListener lets one onClick method serve every registered view, told
 * apart by reference comparison. Implementing AbysKamera.NoticeDialogListener gives the camera
 * fragment a way to close itself through OnDialogKapat.
 */
public class SuYasalTakip extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener {
    /**
     * Read-only display fields that DegerOku fills from the record. tv_suYasalTakipAdres is also
     * clickable and opens a map search built from its text.
     */
    TextView tv_suYasalTakipMarka, tv_suYasalTakipCapi, tv_suYasalTakipSonEndeks, tv_suYasalTakipAboneNo, tv_suYasalTakipSicilNo,
            tv_suYasalTakipAdSoyad, tv_suYasalTakipTelefon, tv_suYasalTakipAboneTuru, tv_suYasalTakipAdres, tv_suYasalTakipAboneBorc,
            tv_suYasalTakipIsNo, tv_suYasalTakipIsTarih, tv_suYasalTakipIsTipi, tv_suYasalTakipIsSebebi, tv_suYasalTakipSonucDurum,
            tv_suYasalTakipAciklama, tv_suYasalTakipNo, tv_suYasalTakipSozlesmeNo, tv_suYasalTakipSicilBorc, tv_suYasalTakipFaturaAdedi,
            tv_suYasalTakipDefterAdi, tv_suYasalTakipDefterBilgi;
    /**
     * Editable fields that LocalKayit reads back on every save. The seal field goes through
     * ObjeDonustur.KentLong, the note becomes EkipAciklama and the end index becomes
     * EkipSonEndeks.
     */
    EditText et_suYasalTakipMuhurKilit, et_suYasalTakipAciklama, et_suYasalTakipEkipSonEndeks;
    FloatingActionButton btn_suYasalTakipOnay, btn_suYasalTakipFlash, btn_suYasalTakipKamera;
    CheckBox cb_SuYasalTakipVanaDurum, cb_SuYasalTakipSayacaMudahale;
    Spinner sp_SuYasalTakipDamgaYili, sp_SuYasalTakipKesmeTipi;
    /**
     * ComboBox wrappers over the two spinners. DegerOku builds the stamp-year wrapper, and
     * LocalKayit reads the cut-type wrapper only when its spinner reports at least one item.
     */
    ComboBox cb_SuYasalTakipDamgaYili, cb_SuYasalTakipKesmeTipi;
    /**
     * The checked radio button is turned into FaturaBirakmaYeri 0, 1 or 2 by LocalKayit, which
     * compares the button's visible text.
     */
    RadioGroup rg_SuYasalTakipFaturaBirakmaYeri;
    /**
     * Folder name under the public Pictures directory; onActivityResult also uses it as the prefix
     * of each saved image title.
     */
    private static final String IMAGE_DIRECTORY_NAME = "Saha-Resim";
    Uri imageUrl;
    ArrayAdapter<String> adapterString;
    /**
     * Parallel to the entries of the status list dialog, so position N in the dialog maps to
     * HavuzSonucDurumArray[N]. OlumluOlumsuzListe refills it from index 0 each time it builds the
     * list.
     */
    Long[] HavuzSonucDurumArray = new Long[1000];
    /**
     * Ids chosen in the address-update dialog, one per level (district down to independent unit).
     * btnAdresGuncelle sends them to the service and copies them into the record after a
     * successful reply.
     */
    public long yeniIs_numIlceId = 0;
    public long yeniIs_numMahId = 0;
    public long yeniIs_numCsbmId = 0;
    public long yeniIs_numBinaId = 0;
    public long yeniIs_numBagimsizBolId = 0;
    /**
     * Reset to 0 just before the stored district is selected programmatically. Each spinner
     * listener in AdresGuncellemeAc keeps its own private field with the same name for its change
     * check.
     */
    public long flag_spinner = 0;
    ImageView iv_suOkumaAdresGuncelle;
    ImageView tv_suYasalTakipTelefonEt;
    ImageView suOkumabackbutton;
    EndeksHesaplamaType cType = new EndeksHesaplamaType();
    /**
     * Kept as a field so helpers and anonymous listeners can pass this activity as Context. It is
     * declared before dbSu_yasalTakipHavuzBaslik, so its value is already set when that field
     * initializer runs.
     */
    public AppCompatActivity pActivity = this;
    /**
     * Value 10 serves both as the permission request code and as the startActivityForResult code,
     * and onActivityResult only handles results carrying it.
     */
    public int kameraPermissionCode = 10;
    /**
     * Five photo-path slots: index 0 to 4 hold OkumaResimPath1 to OkumaResimPath5, filled by
     * DegerOku when the matching path is non-empty.
     */
    public String[] resimler = new String[5];
    /**
     * Shared static handler; the address cascade replaces it with a new Handler before each
     * delayed auto-selection.
     */
    public static Handler handler = new Handler();
    /**
     * Set to true by ButonlarAktifPasif whenever the job has no result status yet.
     */
    public boolean ResimDegistirilecekMi = true;
    ImageView aktifImageView;
    /**
     * Static, so the active job id survives across instances of this activity. DegerOku only loads
     * from the database when it is greater than 0, and onActivityResult and KameraAc use it as the
     * record key and in file names.
     */
    public static long _yasalTakipAktifId = 0L;
    /**
     * Per-slot static flags that ResimAktifPasifYap clears for slots 1 to 5.
     */
    public static boolean ImageViewItem1 = false;
    public static boolean ImageViewItem2 = false;
    public static boolean ImageViewItem3 = false;
    public static boolean ImageViewItem4 = false;
    public static boolean ImageViewItem5 = false;
    /**
     * Photo slot number passed to AbysKamera. It is also the slot argument for
     * OkumaResimPathGuncelle and part of the saved image title.
     */
    public static long aktifImageButon = 0L;
    /**
     * Tracks the torch state, because Common.FlashAc only takes an explicit on or off value.
     */
    public boolean flashDurum = false;
    ImageView tv_suYasalTakipAboneBorcGuncelle, tv_suYasalTakipSicilBorcGuncelle;
    public long okumaIptalSayisi = 0;
    /**
     * Activity-wide database helper used by the address save and the camera result. DegerOku,
     * LocalKayit and BorcGuncelle create their own local helpers with the same name.
     */
    DbSu_YasalTakipHavuzBaslik dbSu_yasalTakipHavuzBaslik = new DbSu_YasalTakipHavuzBaslik(pActivity);
    /**
     * Chosen result status id. DegerOku seeds it from the record's SonucDurumId, the status dialog
     * overwrites it, and LocalKayit copies it back into SonucDurumId on every save.
     */
    public long HavuzSonucDurumId = 0;
    public long EkipDurumId = 0;
    public long HavuzDurumId = 0;
    /**
     * Working copies of the form values. LocalKayit fills them from the controls and then writes
     * them into the record, using 1 or 0 for the two check boxes.
     */
    public long MuhurKilitSeriNo = 0;
    public long KesmeTipi = 0;
    public long VanaAcikMi = 0;
    public long SayacaMudahale = 0;
    public ImageView iv_ResimEkleBuyuk;
    public long FaturaBirakmaYeri = 0;
    public String Aciklama    = "";
    RadioButton radioButton;
    /**
     * The record being edited. onStart sets it from the intent JSON, and DegerOku replaces it with
     * the database copy when the active id is positive.
     */
    public SuYasalTakipBaslikCL _suYasalTakipBaslik;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_yasaltakip);

        tv_suYasalTakipMarka = (TextView) findViewById(R.id.tv_suYasalTakipMarka);
        tv_suYasalTakipCapi = (TextView) findViewById(R.id.tv_suYasalTakipCapi);
        tv_suYasalTakipSonEndeks = (TextView) findViewById(R.id.tv_suYasalTakipSonEndeks);
        tv_suYasalTakipAboneNo = (TextView) findViewById(R.id.tv_suYasalTakipAboneNo);
        tv_suYasalTakipSicilNo = (TextView) findViewById(R.id.tv_suYasalTakipSicilNo);
        tv_suYasalTakipAdSoyad = (TextView) findViewById(R.id.tv_suYasalTakipAdSoyad);
        tv_suYasalTakipTelefon = (TextView) findViewById(R.id.tv_suYasalTakipTelefon);
        tv_suYasalTakipAboneTuru = (TextView) findViewById(R.id.tv_suYasalTakipAboneTuru);
        tv_suYasalTakipAdres = (TextView) findViewById(R.id.tv_suYasalTakipAdres);
        tv_suYasalTakipAboneBorc = (TextView) findViewById(R.id.tv_suYasalTakipAboneBorc);
        tv_suYasalTakipIsNo = (TextView) findViewById(R.id.tv_suYasalTakipIsNo);
        tv_suYasalTakipIsTarih = (TextView) findViewById(R.id.tv_suYasalTakipIsTarih);
        tv_suYasalTakipIsTipi = (TextView) findViewById(R.id.tv_suYasalTakipIsTipi);
        tv_suYasalTakipIsSebebi = (TextView) findViewById(R.id.tv_suYasalTakipIsSebebi);
        tv_suYasalTakipSonucDurum = (TextView) findViewById(R.id.tv_suYasalTakipSonucDurum);
        tv_suYasalTakipAciklama = (TextView) findViewById(R.id.tv_suYasalTakipAciklama);
        tv_suYasalTakipTelefonEt = (ImageView) findViewById(R.id.tv_suYasalTakipTelefonEt);
        tv_suYasalTakipNo = (TextView) findViewById(R.id.tv_suYasalTakipNo);
        tv_suYasalTakipSozlesmeNo = (TextView) findViewById(R.id.tv_suYasalTakipSozlesmeNo);
        et_suYasalTakipMuhurKilit = (EditText) findViewById(R.id.et_suYasalTakipMuhurKilit);
        et_suYasalTakipAciklama = (EditText) findViewById(R.id.et_suYasalTakipAciklama);
        et_suYasalTakipEkipSonEndeks = (EditText) findViewById(R.id.et_suYasalTakipEkipSonEndeks);
        tv_suYasalTakipSicilBorc = (TextView) findViewById(R.id.tv_suYasalTakipSicilBorc);
        tv_suYasalTakipFaturaAdedi = (TextView) findViewById(R.id.tv_suYasalTakipFaturaAdedi);
        tv_suYasalTakipDefterAdi = (TextView) findViewById(R.id.tv_suYasalTakipDefterAdi);
        tv_suYasalTakipDefterBilgi = (TextView) findViewById(R.id.tv_suYasalTakipDefterBilgi);
        cb_SuYasalTakipVanaDurum = (CheckBox) findViewById(R.id.cb_suYasalTakipVanaDurum);
        cb_SuYasalTakipSayacaMudahale = (CheckBox) findViewById(R.id.cb_suYasalTakipSayacaMudahale);
        sp_SuYasalTakipDamgaYili = (Spinner) findViewById(R.id.sp_suYasalTakipDamgaYili);
        sp_SuYasalTakipKesmeTipi = (Spinner) findViewById(R.id.sp_suYasalTakipKesmeTipi);
        rg_SuYasalTakipFaturaBirakmaYeri = (RadioGroup) findViewById(R.id.rg_suYasalTakipFaturaBirakmaYeri);
        btn_suYasalTakipOnay = (FloatingActionButton) findViewById(R.id.btn_suYasalTakipOnay);
        btn_suYasalTakipFlash = (FloatingActionButton) findViewById(R.id.btn_suYasalTakipFlash);
        btn_suYasalTakipKamera = (FloatingActionButton) findViewById(R.id.btn_suYasalTakipKamera);
        iv_suOkumaAdresGuncelle = (ImageView) findViewById(R.id.iv_suOkumaAdresGuncelle);
        suOkumabackbutton = (ImageView) findViewById(R.id.suOkumabackbutton);
        tv_suYasalTakipSicilBorcGuncelle = (ImageView) findViewById(R.id.tv_suYasalTakipSicilBorcGuncelle);
        tv_suYasalTakipAboneBorcGuncelle = (ImageView) findViewById(R.id.tv_suYasalTakipAboneBorcGuncelle);

        // Every view registered here is routed to onClick. Check boxes, spinners and the radio
        // group have no listener and are only read when saving.
        btn_suYasalTakipOnay.setOnClickListener(this);
        btn_suYasalTakipFlash.setOnClickListener(this);
        btn_suYasalTakipKamera.setOnClickListener(this);
        suOkumabackbutton.setOnClickListener(this);
        tv_suYasalTakipAdres.setOnClickListener(this);
        tv_suYasalTakipTelefonEt.setOnClickListener(this);
        iv_suOkumaAdresGuncelle.setOnClickListener(this);
        tv_suYasalTakipAboneBorcGuncelle.setOnClickListener(this);
        tv_suYasalTakipSicilBorcGuncelle.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before Common.KonumGetir is called; save and map code later read the
        // coordinates from GlobalCL.xSonKonum and GlobalCL.ySonKonum.
        GlobalCL.konumTekrarAlinsinMi = false;
        Common.KonumGetir(pActivity);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Gson gson = new Gson();
                // The extra holds a SuYasalTakipBaslikCL as JSON. Only its Id is kept for later,
                // because DegerOku then reloads the full record from the database by that id.
                _suYasalTakipBaslik = gson.fromJson(extras.getString("yasaltakipis"), SuYasalTakipBaslikCL.class);
                _yasalTakipAktifId = _suYasalTakipBaslik.Id;
            }
            // Runs even when there are no extras, in which case it uses the static id left over
            // from an earlier start.
            DegerOku();

        } catch (Exception ex) {
            Common.MesajUyari(pActivity, "Hata", ex.getMessage());
        }
    }

    /**
     * Public no-argument constructor so the framework can create the activity.
     */
    public SuYasalTakip() {
    }


    @Override
    public void onClick(View v) {
        // Confirm requires at least one stored photo path. KentString turns each path into text,
        // and the first non-empty one sets kontrol. For example, when only OkumaResimPath3 is set,
        // the third check succeeds.
        if (v == btn_suYasalTakipOnay) {
            boolean kontrol = false;
            if (ObjeDonustur.KentString(_suYasalTakipBaslik.OkumaResimPath1).length() > 0) {
                kontrol = true;
            } else if (ObjeDonustur.KentString(_suYasalTakipBaslik.OkumaResimPath2).length() > 0) {
                kontrol = true;
            } else if (ObjeDonustur.KentString(_suYasalTakipBaslik.OkumaResimPath3).length() > 0) {
                kontrol = true;
            } else if (ObjeDonustur.KentString(_suYasalTakipBaslik.OkumaResimPath4).length() > 0) {
                kontrol = true;
            } else if (ObjeDonustur.KentString(_suYasalTakipBaslik.OkumaResimPath5).length() > 0) {
                kontrol = true;
            }
            if (!kontrol) {
                // Without any photo, confirm opens the camera instead: performClick runs the
                // camera branch below, which saves the form first and then shows AbysKamera.
                btn_suYasalTakipKamera.performClick();
                btn_suYasalTakipOnay.setEnabled(true);
                return;
            }
            // With a photo present, the two-step status dialog starts. The job is only saved once
            // a status has been picked there.
            DialogOlumluOlumsuz();
        } else if (v == suOkumabackbutton) {
            // The back arrow opens the list and finishes this activity, so it does not stay on the
            // back stack.
            Intent suOkumaListesi = new Intent(getApplicationContext(), SuYasalTakipListesi.class);
            startActivity(suOkumaListesi);
            finish();
        } else if (v == btn_suYasalTakipKamera) {
            // LocalKayit(false) saves the current edits without requiring a status, so the camera
            // dialog receives an up-to-date record. Its return value is ignored.
            try {
                LocalKayit(false);
                // The button is disabled while the dialog is being opened, and the finally block
                // enables it again even if an exception is thrown.
                btn_suYasalTakipKamera.setEnabled(false);
                AbysKameraDialogAc();
            } catch (Exception ex) {
                String str = ex.getMessage();
                Log.d("denemedeneme", str);
            } finally {
                btn_suYasalTakipKamera.setEnabled(true);
            }
        } else if (v == btn_suYasalTakipFlash) {
            if (!flashDurum) {
                Common.FlashAc(pActivity, true);
                flashDurum = true;
            } else {
                Common.FlashAc(pActivity, false);
                flashDurum = false;
            }
        } else if (v == tv_suYasalTakipAdres) {
            String adres;
            // Shortens the address for a map query. replaceAll takes regular expressions, and the
            // first marker found wins, keeping only the text before it. For example, "YENI MAH.
            // ATA SOK. No:5" becomes "YENI MAHALLE. ATA SOKAK. No:5", contains "No", and is cut to
            // "YENI MAHALLE. ATA SOKAK. ".
            adres = tv_suYasalTakipAdres.getText().toString().replaceAll("MAH", "MAHALLE").replaceAll("SOK", "SOKAK");
            if (adres.indexOf("İçKapı") != -1) {
                adres = adres.split("İçKapı")[0].toString();
            } else if (adres.indexOf("No") != -1) {
                adres = adres.split("No")[0].toString();
            } else if (adres.indexOf("CAD") != -1) {
                adres = adres.split("CAD")[0].toString() + "CADDESİ";
            } else if (adres.indexOf("SOKAK") != -1) {
                adres = adres.split("SOKAK")[0].toString() + "SOKAK";
            } else if (adres.indexOf("MAHALLE") != -1) {
                adres = adres.split("MAHALLE")[0].toString() + "MAHALLE ";
            }

            // Builds a geo URI with the last known coordinates and the shortened address plus a
            // fixed place name as the query. ACTION_VIEW then lets an installed map app handle it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + GlobalCL.xSonKonum + "," + GlobalCL.ySonKonum + "?q=" + adres + "+Malatya"));
            startActivity(intent);
        } else if (v == tv_suYasalTakipTelefonEt) {
            // If CALL_PHONE is not granted, the code only requests it, so the user has to tap
            // again after granting.
            if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CALL_PHONE}, 101);
            } else {
                String phone = "";
                // String.matches needs the whole trimmed text to match, so it must end in 10 or 11
                // digits. When the first character is neither 0 nor +, a 0 is prepended:
                // "5551234567" becomes "05551234567".
                if (!tv_suYasalTakipTelefon.getText().toString().trim().matches("") && tv_suYasalTakipTelefon.getText().toString().trim().matches("(.*)[0-9]{10,11}")) {
                    phone = tv_suYasalTakipTelefon.getText().toString();

                    Character sifir = tv_suYasalTakipTelefon.getText().charAt(0);
                    if (!sifir.toString().trim().equals("0") && !sifir.toString().trim().equals("+")) {
                        phone = "0" + phone;
                    }
                    Uri call = Uri.parse("tel:" + phone);
                    // ACTION_DIAL opens the dialer with the number filled in; the call is not
                    // placed automatically.
                    Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                    startActivity(aramaIntent);
                }
            }
        } else if (v == iv_suOkumaAdresGuncelle) {
            AdresGuncellemeAc();
        } else if (v == tv_suYasalTakipSicilBorcGuncelle) {
            // false refreshes the SicilBorcToplam total, true refreshes the AboneBorc total; both
            // go through the same web-service method.
            BorcGuncelle(false);
        } else if (v == tv_suYasalTakipAboneBorcGuncelle) {
            BorcGuncelle(true);
        }
    }

    /**
     * Loads the active record and copies it into the views, then updates the photo-slot state and
     * the confirm button. When the static id is 0 or less, the database read and view filling are
     * skipped and the record from the intent is used as is.
     */
    public void DegerOku() {
        if (_yasalTakipAktifId > 0) {

            // Each helper gets TabloCreate(false) and close() before its read, the same pattern
            // every database access in this activity follows.
            DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru = new DbSu_Baslangic_HizmetTuru(pActivity);
            dbSu_baslangic_hizmetTuru.TabloCreate(false);
            dbSu_baslangic_hizmetTuru.close();
            DbSu_Baslangic_HizmetKonu dbSuBaslangicHizmetKonu = new DbSu_Baslangic_HizmetKonu(pActivity);
            dbSuBaslangicHizmetKonu.TabloCreate(false);
            dbSuBaslangicHizmetKonu.close();
            DbSu_YasalTakipHavuzBaslik dbSu_yasalTakipHavuzBaslik = new DbSu_YasalTakipHavuzBaslik(pActivity);
            dbSu_yasalTakipHavuzBaslik.TabloCreate(false);
            dbSu_yasalTakipHavuzBaslik.close();

            // The database copy replaces the intent copy, so the form shows what was last saved
            // locally.
            _suYasalTakipBaslik = dbSu_yasalTakipHavuzBaslik.OkuId(_yasalTakipAktifId);
            // The service type and subject ids are turned into display names from the lookup
            // tables.
            String hizmetTuru = dbSu_baslangic_hizmetTuru.OkuId(_suYasalTakipBaslik.HizmetTuruId).Adi;
            String hizmetKonu = dbSuBaslangicHizmetKonu.OkuId(_suYasalTakipBaslik.HizmetKonuId).Adi;

            tv_suYasalTakipMarka.setText(_suYasalTakipBaslik.SayacMarkaAdi);
            tv_suYasalTakipCapi.setText("" + _suYasalTakipBaslik.SayacCapi);
            tv_suYasalTakipSonEndeks.setText("" + _suYasalTakipBaslik.SonEndeks);
            tv_suYasalTakipNo.setText("" + _suYasalTakipBaslik.SayacNo);

            // Sil empties the combo first, so repeated onStart calls do not add the years twice.
            // The loop adds 2000 through 2069, each with id equal to the year, so
            // SecById(SayacDamgaYili) selects the stored year directly.
            cb_SuYasalTakipDamgaYili = new ComboBox(pActivity, sp_SuYasalTakipDamgaYili);
            cb_SuYasalTakipDamgaYili.Sil();
            for (int i = 2000; i < 2070; i++) {
                cb_SuYasalTakipDamgaYili.Ekle(i, "" + i);
            }
            cb_SuYasalTakipDamgaYili.ComboBoxDoldur();
            cb_SuYasalTakipDamgaYili.SecById(_suYasalTakipBaslik.SayacDamgaYili);

            tv_suYasalTakipAboneNo.setText("" + _suYasalTakipBaslik.AboneNo);
            tv_suYasalTakipSicilNo.setText("" + _suYasalTakipBaslik.SicilNo);
            tv_suYasalTakipAdSoyad.setText(_suYasalTakipBaslik.SicilAdiSoyadi);
            tv_suYasalTakipTelefon.setText(_suYasalTakipBaslik.SicilCepTelefonu);
            tv_suYasalTakipAboneTuru.setText(_suYasalTakipBaslik.AboneTuruAdi);
            tv_suYasalTakipAdres.setText(_suYasalTakipBaslik.AcikAdres);
            tv_suYasalTakipSozlesmeNo.setText("" + _suYasalTakipBaslik.SozlesmeNo);
            tv_suYasalTakipAboneBorc.setText("" + ObjeDonustur.KentString(_suYasalTakipBaslik.AboneBorc));

            tv_suYasalTakipIsNo.setText(_suYasalTakipBaslik.Yili + "-" + _suYasalTakipBaslik.Sira);
            // Slashes are replaced by dots before the Common date helpers split out day, month and
            // year. The screen shows the day, month name and year separated by spaces.
            _suYasalTakipBaslik.IslemTarihi = _suYasalTakipBaslik.IslemTarihi.replaceAll("/", ".");
            String tarih = Common.KentDateGun(_suYasalTakipBaslik.IslemTarihi) + " " + Common.KentDateAyIsim(Common.KentDateAy(_suYasalTakipBaslik.IslemTarihi)) + " " + Common.KentDateYil(_suYasalTakipBaslik.IslemTarihi);
            tv_suYasalTakipIsTarih.setText(tarih);
            tv_suYasalTakipIsTipi.setText(hizmetTuru);
            tv_suYasalTakipIsSebebi.setText(hizmetKonu);

            MuhurKilitSeriNo = _suYasalTakipBaslik.MuhurKilitSeriNo;
            // Shown after an (int) cast, so an unset seal number appears as "0".
            et_suYasalTakipMuhurKilit.setText("" + (int) MuhurKilitSeriNo);
            // The value 1 means checked and anything else means unchecked; LocalKayit writes back
            // using the same 1 or 0 encoding.
            if (_suYasalTakipBaslik.VanaDurum == 1) {
                cb_SuYasalTakipVanaDurum.setChecked(true);
            } else {
                cb_SuYasalTakipVanaDurum.setChecked(false);
            }
            if (_suYasalTakipBaslik.SayacMudahale == 1) {
                cb_SuYasalTakipSayacaMudahale.setChecked(true);
            } else {
                cb_SuYasalTakipSayacaMudahale.setChecked(false);
            }
            rg_SuYasalTakipFaturaBirakmaYeri.getCheckedRadioButtonId();

            // Stored values 0, 1 and 2 select the matching radio button; any other value leaves
            // the group as the layout defines it. LocalKayit reverses this mapping by button text.
            if (_suYasalTakipBaslik.FaturaBirakmaYeri == 0) {
                rg_SuYasalTakipFaturaBirakmaYeri.check(R.id.rb_Abone);
            } else if (_suYasalTakipBaslik.FaturaBirakmaYeri == 1) {
                rg_SuYasalTakipFaturaBirakmaYeri.check(R.id.rb_BinaIci);
            } else if (_suYasalTakipBaslik.FaturaBirakmaYeri == 2) {
                rg_SuYasalTakipFaturaBirakmaYeri.check(R.id.rb_PostaKutusu);
            }

            tv_suYasalTakipAciklama.setText(_suYasalTakipBaslik.Aciklama);
            et_suYasalTakipAciklama.setText(_suYasalTakipBaslik.EkipAciklama);

            // Seeding from the stored status means a save with kayitIstegiMi false, as done before
            // the camera opens, keeps an already closed job closed.
            HavuzSonucDurumId = _suYasalTakipBaslik.SonucDurumId;
            tv_suYasalTakipSicilBorc.setText(ObjeDonustur.KentString(_suYasalTakipBaslik.SicilBorcToplam));
            tv_suYasalTakipFaturaAdedi.setText(_suYasalTakipBaslik.FaturaAdedi);
            tv_suYasalTakipDefterAdi.setText(_suYasalTakipBaslik.DefterAdi);

            tv_suYasalTakipDefterBilgi.setText(_suYasalTakipBaslik.DefterSayfaSiraEk);
            // The status lookup table is read only to show the name of the stored SonucDurumId.
            DbSu_Baslangic_HavuzSonucDurum dbSu_baslangic_havuzSonucDurum = new DbSu_Baslangic_HavuzSonucDurum(pActivity);
            dbSu_baslangic_havuzSonucDurum.TabloCreate(false);
            dbSu_baslangic_havuzSonucDurum.close();
            tv_suYasalTakipSonucDurum.setText(dbSu_baslangic_havuzSonucDurum.OkuId(_suYasalTakipBaslik.SonucDurumId).Adi);
        }
        // Each of the five paths is handled the same way. A non-empty path fills resimler[slot-1];
        // a null or empty path leaves that array slot untouched. Both branches call
        // ResimAktifPasifYap for the slot.
        if (_suYasalTakipBaslik.OkumaResimPath1 != null && (!_suYasalTakipBaslik.OkumaResimPath1.equals(""))) {
            resimler[0] = _suYasalTakipBaslik.OkumaResimPath1;
            ResimAktifPasifYap(true, 1);
        } else {
            ResimAktifPasifYap(false, 1);
        }
        if (_suYasalTakipBaslik.OkumaResimPath2 != null && (!_suYasalTakipBaslik.OkumaResimPath2.equals(""))) {
            resimler[1] = _suYasalTakipBaslik.OkumaResimPath2;
            ResimAktifPasifYap(true, 2);
        } else {
            ResimAktifPasifYap(false, 2);
        }
        if (_suYasalTakipBaslik.OkumaResimPath3 != null && (!_suYasalTakipBaslik.OkumaResimPath3.equals(""))) {
            resimler[2] = _suYasalTakipBaslik.OkumaResimPath3;
            ResimAktifPasifYap(true, 3);
        } else {
            ResimAktifPasifYap(false, 3);
        }
        if (_suYasalTakipBaslik.OkumaResimPath4 != null && (!_suYasalTakipBaslik.OkumaResimPath4.equals(""))) {
            resimler[3] = _suYasalTakipBaslik.OkumaResimPath4;
            ResimAktifPasifYap(true, 4);
        } else {
            ResimAktifPasifYap(false, 4);
        }
        if (_suYasalTakipBaslik.OkumaResimPath5 != null && (!_suYasalTakipBaslik.OkumaResimPath5.equals(""))) {
            resimler[4] = _suYasalTakipBaslik.OkumaResimPath5;
            ResimAktifPasifYap(true, 5);
        } else {
            ResimAktifPasifYap(false, 5);
        }
        // Runs after the fields are filled because it reads SonucDurumId and EkipSonEndeks from
        // the freshly loaded record.
        ButonlarAktifPasif();
    }

    /**
     * A job that already has a result status gets the inactive tint on the confirm button, but the
     * button stays enabled. A job without a status gets the active tint and enables confirm.
     */
    public void ButonlarAktifPasif() {
        if (_suYasalTakipBaslik.SonucDurumId > 0) {
            btn_suYasalTakipOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaPasif));

            // A stored team end index greater than 0 is shown, locked and tinted red. LocalKayit
            // still reads this field, so the locked value is what gets saved again.
            if (_suYasalTakipBaslik.EkipSonEndeks > 0) {
                et_suYasalTakipEkipSonEndeks.setText("" + _suYasalTakipBaslik.EkipSonEndeks);
                et_suYasalTakipEkipSonEndeks.setEnabled(false);
                et_suYasalTakipEkipSonEndeks.getBackground().setColorFilter(Color.rgb(255, 0, 0), PorterDuff.Mode.SRC_IN);
            }
        } else {
            ResimDegistirilecekMi = true;
            btn_suYasalTakipOnay.setEnabled(true);

            btn_suYasalTakipOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaAktif));
        }
    }

    /**
     * Picks the static ImageViewItem flag for slot id 1 to 5 and sets it to false in each branch.
     * Any other id changes nothing.
     */
    public void ResimAktifPasifYap(boolean durum, long id) {

        if (id == 1) {
            ImageViewItem1 = false;
        } else if (id == 2) {
            ImageViewItem2 = false;
        } else if (id == 3) {
            ImageViewItem3 = false;
        } else if (id == 4) {
            ImageViewItem4 = false;
        } else if (id == 5) {
            ImageViewItem5 = false;
        }

    }

    /**
     * Copies the form into _suYasalTakipBaslik and writes it to the database. kayitIstegiMi true
     * means a close request, which requires a status; false is an intermediate save. Returns true
     * after the write, and false on a missing status or on any exception, which is shown as a
     * warning.
     */
    public boolean LocalKayit(boolean kayitIstegiMi) {
        boolean KayitYapildiMi = false;
        GlobalCL.konumTekrarAlinsinMi = false;
        Common.KonumGetir(pActivity);
        try {
            // Only a close request is blocked here; the camera path passes false and saves an open
            // job without a status.
            if (HavuzSonucDurumId <= 0 && kayitIstegiMi) {
                Common.MesajUyari(pActivity, "Sonuç Durum", "Lütfen İş Kapatmak İçin Sonuç Durumu Seçiniz");
                return false;
            }
            // The seal field is parsed with ObjeDonustur.KentLong on every save.
            MuhurKilitSeriNo = ObjeDonustur.KentLong(et_suYasalTakipMuhurKilit.getText().toString());
            // When the cut-type spinner has no items, KesmeTipi keeps its previous value, which
            // starts at 0.
            if (sp_SuYasalTakipKesmeTipi.getCount() > 0) {
                KesmeTipi = cb_SuYasalTakipKesmeTipi.SecilenIdGoster();
            }

            if (cb_SuYasalTakipVanaDurum.isChecked()) {
                VanaAcikMi = 1;
            } else {
                VanaAcikMi = 0;
            }
            if (cb_SuYasalTakipSayacaMudahale.isChecked()) {
                SayacaMudahale = 1;
            } else {
                SayacaMudahale = 0;
            }
            // The checked button is found by id and its trimmed text decides the value: "Abone"
            // gives 0, "Bina İçi" 1 and "Posta Kutusu" 2. Other text keeps the previous
            // FaturaBirakmaYeri. With nothing checked the id is -1, and this path ends in the
            // catch block.
            int secilenId = rg_SuYasalTakipFaturaBirakmaYeri.getCheckedRadioButtonId();
            radioButton = (RadioButton) findViewById(secilenId);
            if (radioButton.getText().toString().trim().equals("Abone")) {
                FaturaBirakmaYeri = 0;
            } else if (radioButton.getText().toString().trim().equals("Bina İçi")) {
                FaturaBirakmaYeri = 1;
            } else if (radioButton.getText().toString().trim().equals("Posta Kutusu")) {
                FaturaBirakmaYeri = 2;
            }

            Aciklama = et_suYasalTakipAciklama.getText().toString();

            DbSu_YasalTakipHavuzBaslik dbSu_yasalTakipHavuzBaslik = new DbSu_YasalTakipHavuzBaslik(pActivity);
            dbSu_yasalTakipHavuzBaslik.TabloCreate(false);
            dbSu_yasalTakipHavuzBaslik.close();
            _suYasalTakipBaslik.MuhurKilitSeriNo = MuhurKilitSeriNo;
            _suYasalTakipBaslik.KesmeTipi = (int) KesmeTipi;
            _suYasalTakipBaslik.VanaDurum = (int) VanaAcikMi;
            _suYasalTakipBaslik.SayacMudahale = (int) SayacaMudahale;
            _suYasalTakipBaslik.FaturaBirakmaYeri = (int) FaturaBirakmaYeri;
            _suYasalTakipBaslik.EkipAciklama = Aciklama;
            // The stamp-year combo ids equal the years, so the selected id is stored directly as
            // the year.
            _suYasalTakipBaslik.SayacDamgaYili = cb_SuYasalTakipDamgaYili.SecilenIdGoster();
            // Every save stamps the record with the last known coordinates and the logged-in staff
            // id from GlobalCL.
            _suYasalTakipBaslik.XKoordinat = GlobalCL.xSonKonum;
            _suYasalTakipBaslik.YKoordinat = GlobalCL.ySonKonum;
            _suYasalTakipBaslik.OkumaPersonelId = GlobalCL.PersonelId;
            _suYasalTakipBaslik.SonucDurumId = HavuzSonucDurumId;
            _suYasalTakipBaslik.EkipSonEndeks = ObjeDonustur.KentLong(et_suYasalTakipEkipSonEndeks.getText().toString());
            // IslemTarihi is replaced by the device date and time on every save, including
            // intermediate ones.
            _suYasalTakipBaslik.IslemTarihi = Common.TarihSaatCihazGetir();
            // A positive status marks both the pool state and the team state as closed. Otherwise
            // the job is set back to assigned-to-team in the pool and new for the team.
            if (_suYasalTakipBaslik.SonucDurumId > 0) {
                _suYasalTakipBaslik.HavuzDurum = GlobalCL.SuHavuzDurumKapandi;
                _suYasalTakipBaslik.EkipDurum = GlobalCL.SuEkipDurumKapandi;
            } else {
                _suYasalTakipBaslik.HavuzDurum = GlobalCL.SuHavuzDurumEkibeAtandi;
                _suYasalTakipBaslik.EkipDurum = GlobalCL.SuEkipDurumYeniIs;
            }

            // The sent flag becomes 1 only for a closed job whose flag is not already 2. For
            // example, 0 with a status becomes 1, 2 stays 2, and an open job keeps whatever value
            // it had.
            if (_suYasalTakipBaslik.KayitGonderildiMi != 2 && _suYasalTakipBaslik.SonucDurumId > 0) {
                _suYasalTakipBaslik.KayitGonderildiMi = 1;
            }
            // The whole record is written in one call, so every field changed above is saved
            // together.
            dbSu_yasalTakipHavuzBaslik.Kayit(_suYasalTakipBaslik);
            KayitYapildiMi = true;

        } catch (Exception ex) {
            KayitYapildiMi = false;
            Common.MesajUyari(pActivity, "Hata", ex.getMessage());
        }
        return KayitYapildiMi;
    }

    /**
     * Runs a close save and, on success, shows a progress dialog and a success message, then opens
     * the list after 500 ms and finishes this activity.
     */
    public void Kayit() {
        boolean KayitYapildiMi = true;
        ProgressDialog progressDialog = null;
        Handler handler;
        try {
            // LocalKayit catches its own exceptions and reports failure through its return value.
            KayitYapildiMi = LocalKayit(true);
            if (KayitYapildiMi) {
                progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                Common.MesajOlumluSonuc(pActivity, "İşlem Başarıyla Gerçekleştirildi");
            }
        } catch (Exception ex) {
            // the outcome is handled in the finally block
        } finally {
            // On success the list opens 500 ms after the message is shown. On failure the progress
            // dialog is dismissed only if it was created, since it is null when the save failed.
            if (KayitYapildiMi) {
                progressDialog.dismiss();
                handler = new Handler();
                Runnable runnable1 = new Runnable() {
                    @Override
                    public void run() {
                        Intent suOkumaListesi = new Intent(getApplicationContext(), SuYasalTakipListesi.class);
                        startActivity(suOkumaListesi);
                        finish();
                    }
                };
                handler.postDelayed(runnable1, 500);
            } else {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        }
    }

    /**
     * First step of closing: a non-cancelable list with two entries. Position 0 leads to
     * OlumluOlumsuzListe(0) and position 1 to OlumluOlumsuzListe(1), run 500 ms after the tap.
     */
    public void DialogOlumluOlumsuz() {
        // A new adapter is stored in the field. OlumluOlumsuzListe clears and reuses this same
        // instance, so this method must run before it.
        adapterString = new ArrayAdapter<String>(pActivity, android.R.layout.simple_list_item_1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("İş Durumu");
        adapterString.add("Olumlu");
        adapterString.add("Olumsuz");
        adapterString.notifyDataSetChanged();
        builder.setAdapter(adapterString, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int item) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (item == 0) {
                                OlumluOlumsuzListe(0);
                            } else {
                                OlumluOlumsuzListe(1);
                            }
                            btn_suYasalTakipOnay.setEnabled(true);
                        } catch (Exception ex) {

                        }
                    }
                };
                handler.postDelayed(runnable, 500);
            }
        });
        final AlertDialog alertDialog = builder.create();
        // The exit button only closes the dialog and enables confirm again, leaving the record
        // unchanged.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Çıkış", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                btn_suYasalTakipOnay.setEnabled(true);
            }
        });
        // With setCancelable(false), back or an outside touch does not close it; only a list
        // choice or the exit button does.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Second step: loads the positive or negative statuses and keeps those whose HizmetKonuId
     * equals the job's. A tap stores the matching status id and calls Kayit. An empty filtered
     * list leaves only the title and the exit button.
     */
    public void OlumluOlumsuzListe(long olumluMu) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("İş Durumu");

        // The status lookup table gets the same TabloCreate and close step before its list read.
        DbSu_Baslangic_HavuzSonucDurum dbSu_baslangic_havuzSonucDurum = new DbSu_Baslangic_HavuzSonucDurum(pActivity);
        dbSu_baslangic_havuzSonucDurum.TabloCreate(false);
        dbSu_baslangic_havuzSonucDurum.close();

        adapterString.clear();
        List<SuHavuz_BaslangicCL> SuYasalTakipHavuzSonucDurumCLibList;
        if (olumluMu == 0) {
            SuYasalTakipHavuzSonucDurumCLibList = dbSu_baslangic_havuzSonucDurum.OkuListeOlumlu();
            long itemId = 0;
            // itemId counts only the kept rows, keeping the adapter and the array aligned. For
            // example, with rows whose HizmetKonuId are 7, 3, 7, 9 and a job with 7, positions 0
            // and 1 hold the first and third rows' names and Ids.
            for (int i = 0; i < SuYasalTakipHavuzSonucDurumCLibList.size(); i++) {
                if (_suYasalTakipBaslik.HizmetKonuId == SuYasalTakipHavuzSonucDurumCLibList.get(i).HizmetKonuId) {
                    HavuzSonucDurumArray[(int) itemId] = SuYasalTakipHavuzSonucDurumCLibList.get(i).Id;
                    adapterString.add(SuYasalTakipHavuzSonucDurumCLibList.get(i).Adi);
                    itemId++;
                }
            }
        } else {
            SuYasalTakipHavuzSonucDurumCLibList = dbSu_baslangic_havuzSonucDurum.OkuListeOlumsuz();
            long itemId = 0;
            for (int i = 0; i < SuYasalTakipHavuzSonucDurumCLibList.size(); i++) {
                if (_suYasalTakipBaslik.HizmetKonuId == SuYasalTakipHavuzSonucDurumCLibList.get(i).HizmetKonuId) {
                    HavuzSonucDurumArray[(int) itemId] = SuYasalTakipHavuzSonucDurumCLibList.get(i).Id;
                    adapterString.add(SuYasalTakipHavuzSonucDurumCLibList.get(i).Adi);
                    itemId++;
                }
            }
        }
        // The adapter is filled before the dialog is built, so the list appears complete when it
        // opens.
        adapterString.notifyDataSetChanged();
        builder.setAdapter(adapterString, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int item) {
                btn_suYasalTakipOnay.setEnabled(true);
                // The tapped position indexes HavuzSonucDurumArray, which was filled in the same
                // order as the adapter, giving the chosen status id for Kayit.
                HavuzSonucDurumId = HavuzSonucDurumArray[item];
                Kayit();
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Çıkış", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                btn_suYasalTakipOnay.setEnabled(true);
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Needs internet. Opens a bottom dialog with five cascading spinners: the district list is
     * fetched at once, and each selection fetches the next level. Stored ids are selected
     * automatically level by level. The update button posts the chosen ids and saves the returned
     * address into the record.
     */
    public void AdresGuncellemeAc() {
        if (Common.InternetVarMi(pActivity)) {


            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_adres_guncelleme, null);
            dialogBuilder.setView(dialogView);

            final AlertDialog alertDialog = dialogBuilder.create();
            // The window is placed at the bottom and shown before the spinners are filled, so the
            // lists appear once each request returns.
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.show();

            Spinner sp_AdresIlce = (Spinner) dialogView.findViewById(R.id.sp_AdresIlce);
            Spinner sp_AdresMahalle = (Spinner) dialogView.findViewById(R.id.sp_AdresMahalle);
            Spinner sp_AdresCsbm = (Spinner) dialogView.findViewById(R.id.sp_AdresCsbm);
            Spinner sp_AdresBina = (Spinner) dialogView.findViewById(R.id.sp_AdresBina);
            Spinner sp_AdresDaire = (Spinner) dialogView.findViewById(R.id.sp_AdresDaire);
            final ComboBox cb_AdresIlce = new ComboBox(pActivity, sp_AdresIlce);
            final ComboBox cb_AdresMahalle = new ComboBox(pActivity, sp_AdresMahalle);
            final ComboBox cb_AdresCsbm = new ComboBox(pActivity, sp_AdresCsbm);
            final ComboBox cb_AdresBina = new ComboBox(pActivity, sp_AdresBina);
            final ComboBox cb_AdresDaire = new ComboBox(pActivity, sp_AdresDaire);
            Button btnAdresGuncelle = (Button) dialogView.findViewById(R.id.btnAdresGuncelle);
            Button btnAdresGuncelleKapat = (Button) dialogView.findViewById(R.id.btnAdresGuncelleKapat);

            // Internet is checked a second time just before the first request.
            if (Common.InternetVarMi(pActivity)) {
                YeniIsEmriGType gTypeAdres = new YeniIsEmriGType();
                YeniIsEmriCType cTypeAdres = new YeniIsEmriCType();
                gTypeAdres.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gTypeAdres.Guvenlik.Sifre = GlobalCL.Sifre;
                gTypeAdres.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                gTypeAdres.Id = 0;
                // Id 0 is sent, and only IlceCLibList from the response is used to fill the
                // district spinner.
                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriHizmetListesi";
                // GlobalCL.OkumaVerileriGondermeDegisken is set false before each synchronous
                // request and back to true once a response is parsed.
                GlobalCL.OkumaVerileriGondermeDegisken = false;
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeAdres));
                // If the transport reports an error, the method returns without a message and the
                // dialog stays open with empty spinners.
                if (!wsIstekSonucu.HataVarMi) {
                    cTypeAdres = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                } else {
                    return;
                }
                GlobalCL.OkumaVerileriGondermeDegisken = true;
                // A server error code above 0 is saved through Common.MobilHataKaydet and shown to
                // the user, and the dialog is left unfilled.
                if (cTypeAdres.GeriBildirim.HataKodu > 0) {
                    MobilHataCL mobilHataCL = new MobilHataCL();
                    mobilHataCL.Kodu = cTypeAdres.GeriBildirim.HataKodu;
                    mobilHataCL.Aciklama = cTypeAdres.GeriBildirim.HataAciklama;
                    mobilHataCL.GeldigiYerId = GlobalCL.hataAcmaKapama;
                    Common.MobilHataKaydet(pActivity, mobilHataCL);
                    Common.MesajUyari(pActivity, "Adres Bilgileri Gelirken Hata", cTypeAdres.GeriBildirim.HataAciklama);
                    return;
                }
                // A placeholder with id 0 comes first, so SecilenIdGoster reports 0 until a real
                // district is chosen.
                cb_AdresIlce.Ekle(0, "İlçe Seçiniz");
                for (int arayici = 0; arayici < cTypeAdres.IlceCLibList.size(); arayici++) {
                    cb_AdresIlce.Ekle(cTypeAdres.IlceCLibList.get(arayici).Id, cTypeAdres.IlceCLibList.get(arayici).Adi);
                }
                cb_AdresIlce.ComboBoxDoldur();
                sp_AdresIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // This listener's own flag remembers the last position, and a request runs
                    // only when the position changes. The first callback at position 0, the
                    // placeholder, sends nothing. Choosing position 3 requests the neighbourhoods
                    // of that district, and choosing 3 again sends nothing.
                    private long flag_spinner = 0;
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                        // These two calls run on every callback, before the position check.
                        cb_AdresMahalle.Ekle(0, "Mahalle Seçiniz");
                        cb_AdresMahalle.ComboBoxDoldur();
                        if (flag_spinner != i) {
                            final long deger = cb_AdresIlce.SecilenIdGoster();
                            yeniIs_numIlceId = deger;
                            YeniIsEmriGType gTypeMahalle = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeMahalle = new YeniIsEmriCType();
                            gTypeMahalle.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeMahalle.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeMahalle.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeMahalle.Id = yeniIs_numIlceId;
                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriMahalleListesi";
                            GlobalCL.OkumaVerileriGondermeDegisken = false;
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeMahalle));
                            if (!wsIstekSonucu.HataVarMi) {
                                cTypeMahalle = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            } else {
                                return;
                            }
                            GlobalCL.OkumaVerileriGondermeDegisken = true;
                            // All lower levels are cleared, so children of the previously chosen
                            // parent do not remain.
                            cb_AdresMahalle.Sil();
                            cb_AdresCsbm.Sil();
                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();
                            cb_AdresMahalle.Ekle(0, "Mahalle Seçiniz");
                            if (cTypeMahalle != null) {
                                for (int arayici = 0; arayici < cTypeMahalle.MahalleCLibList.size(); arayici++) {
                                    // Only entries whose ParentId equals the chosen district id
                                    // are added.
                                    if (cTypeMahalle.MahalleCLibList.get(arayici).ParentId == deger) {
                                        cb_AdresMahalle.Ekle(cTypeMahalle.MahalleCLibList.get(arayici).Id, cTypeMahalle.MahalleCLibList.get(arayici).Adi);
                                    }
                                }
                            }
                            cb_AdresMahalle.ComboBoxDoldur();
                            // When the record already has a stored neighbourhood, it is selected
                            // 1000 ms later. That selection fires the neighbourhood listener and
                            // continues the chain.
                            if (_suYasalTakipBaslik.NumMahalleId > 0) {
                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        cb_AdresMahalle.SecById(_suYasalTakipBaslik.NumMahalleId);
                                    }
                                };
                                handler.postDelayed(runnable, 1000);
                            }
                        }
                        flag_spinner = i;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                sp_AdresMahalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    private long flag_spinner = 0;
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                        cb_AdresCsbm.Ekle(0, "Csbm Seçiniz");
                        cb_AdresCsbm.ComboBoxDoldur();
                        // The same change check, request, clear, filter by ParentId and delayed
                        // auto-select pattern as the district level, one level lower.
                        if (flag_spinner != i) {
                            final long deger = cb_AdresMahalle.SecilenIdGoster();
                            yeniIs_numMahId = deger;
                            YeniIsEmriGType gTypeCsbm = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeCsbm = new YeniIsEmriCType();
                            gTypeCsbm.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeCsbm.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeCsbm.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeCsbm.Id = yeniIs_numMahId;
                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriCsbmListesi";
                            GlobalCL.OkumaVerileriGondermeDegisken = false;
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeCsbm));
                            if (!wsIstekSonucu.HataVarMi) {
                                cTypeCsbm = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            } else {
                                return;
                            }
                            GlobalCL.OkumaVerileriGondermeDegisken = true;
                            cb_AdresCsbm.Sil();
                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();
                            cb_AdresCsbm.Ekle(0, "Csbm Seçiniz");
                            if (cTypeCsbm != null) {
                                for (int arayici = 0; arayici < cTypeCsbm.CsbmCLibList.size(); arayici++) {
                                    if (cTypeCsbm.CsbmCLibList.get(arayici).ParentId == deger) {
                                        cb_AdresCsbm.Ekle(cTypeCsbm.CsbmCLibList.get(arayici).Id, cTypeCsbm.CsbmCLibList.get(arayici).Adi);
                                    }
                                }
                            }
                            cb_AdresCsbm.ComboBoxDoldur();
                            // The street level selects its stored id 2000 ms after the
                            // neighbourhood callback; each delay counts from the callback of the
                            // level above.
                            if (_suYasalTakipBaslik.NumCsbmId > 0) {
                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        cb_AdresCsbm.SecById(_suYasalTakipBaslik.NumCsbmId);
                                    }
                                };
                                handler.postDelayed(runnable, 2000);
                            }
                        }
                        flag_spinner = i;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                sp_AdresCsbm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    private long flag_spinner = 0;
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                        cb_AdresBina.Ekle(0, "Bina Seçiniz");
                        cb_AdresBina.ComboBoxDoldur();
                        if (flag_spinner != i) {
                            final long deger = cb_AdresCsbm.SecilenIdGoster();
                            yeniIs_numCsbmId = deger;
                            YeniIsEmriGType gTypeBina = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeBina = new YeniIsEmriCType();
                            gTypeBina.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeBina.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeBina.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeBina.Id = yeniIs_numCsbmId;
                            String WSAdresiYeniIsEmriBina = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBinaListesi";
                            GlobalCL.OkumaVerileriGondermeDegisken = false;
                            WSIstekSonucu wsIstekSonucuYeniIsEmriBina = Common.WSIstek(pActivity, WSAdresiYeniIsEmriBina, new Gson().toJson(gTypeBina));
                            if (!wsIstekSonucuYeniIsEmriBina.HataVarMi) {
                                cTypeBina = new Gson().fromJson(wsIstekSonucuYeniIsEmriBina.GelenData, YeniIsEmriCType.class);
                            } else {
                                return;
                            }
                            GlobalCL.OkumaVerileriGondermeDegisken = true;
                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();
                            cb_AdresBina.Ekle(0, "Bina Seçiniz");
                            if (cTypeBina != null) {
                                for (int arayici = 0; arayici < cTypeBina.BinaCLibList.size(); arayici++) {
                                    if (cTypeBina.BinaCLibList.get(arayici).ParentId == deger) {
                                        cb_AdresBina.Ekle(cTypeBina.BinaCLibList.get(arayici).Id, cTypeBina.BinaCLibList.get(arayici).Adi);
                                    }
                                }
                            }
                            cb_AdresBina.ComboBoxDoldur();
                            // The building level selects its stored id 3000 ms after the street
                            // callback.
                            if (_suYasalTakipBaslik.NumBinaId > 0) {
                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        cb_AdresBina.SecById(_suYasalTakipBaslik.NumBinaId);
                                    }
                                };
                                handler.postDelayed(runnable, 3000);
                            }
                        }
                        flag_spinner = i;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                sp_AdresBina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    private long flag_spinner = 0;
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                        cb_AdresDaire.Ekle(0, "Konut Seçiniz");
                        cb_AdresDaire.ComboBoxDoldur();
                        if (flag_spinner != i) {
                            final long deger = cb_AdresBina.SecilenIdGoster();
                            yeniIs_numBinaId = deger;
                            YeniIsEmriGType gTypeBagimsizBolum = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeBagimsizBolum = new YeniIsEmriCType();
                            gTypeBagimsizBolum.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeBagimsizBolum.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeBagimsizBolum.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeBagimsizBolum.Id = yeniIs_numBinaId;
                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBagimsizBolumListesi";
                            GlobalCL.OkumaVerileriGondermeDegisken = false;
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBagimsizBolum));
                            if (!wsIstekSonucu.HataVarMi) {
                                cTypeBagimsizBolum = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            } else {
                                return;
                            }
                            GlobalCL.OkumaVerileriGondermeDegisken = true;
                            cb_AdresDaire.Sil();
                            cb_AdresDaire.Ekle(0, "Konut Seçiniz");
                            if (cTypeBagimsizBolum != null) {
                                // At this level every returned unit is added, with no ParentId
                                // filter.
                                for (int arayici = 0; arayici < cTypeBagimsizBolum.BagimsizBolCLibList.size(); arayici++) {
                                    cb_AdresDaire.Ekle(cTypeBagimsizBolum.BagimsizBolCLibList.get(arayici).Id, cTypeBagimsizBolum.BagimsizBolCLibList.get(arayici).Adi);
                                }
                            }
                            cb_AdresDaire.ComboBoxDoldur();
                            // The unit level selects its stored id 4000 ms after the building
                            // callback, which ends the chain.
                            if (_suYasalTakipBaslik.NumBagimsizBolumId > 0) {
                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        cb_AdresDaire.SecById(_suYasalTakipBaslik.NumBagimsizBolumId);
                                    }
                                };
                                handler.postDelayed(runnable, 4000);
                            }
                        }
                        flag_spinner = i;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                sp_AdresDaire.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                        // Selecting a unit only records its id; no request follows.
                        final long deger = cb_AdresDaire.SecilenIdGoster();
                        yeniIs_numBagimsizBolId = deger;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Starts the automatic chain: a stored district is selected 1000 ms after the
                // listeners are in place. The activity-level flag_spinner is reset first, but not
                // the listeners' own fields.
                if (_suYasalTakipBaslik.NumIlceId > 0) {
                    handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            flag_spinner = 0;
                            cb_AdresIlce.SecById(_suYasalTakipBaslik.NumIlceId);
                        }
                    };
                    handler.postDelayed(runnable, 1000);
                }
            }

            // Sends the last chosen id of each level with the subscriber number and team id; a
            // level never chosen is sent as 0. On success the dialog stays open so the user sees
            // the confirmation.
            btnAdresGuncelle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SuAdresGuncelleGType gTypeAdresKayit = new SuAdresGuncelleGType();
                    SuAdresGuncelleCType cTypeAdresKayit = new SuAdresGuncelleCType();
                    gTypeAdresKayit.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    gTypeAdresKayit.Guvenlik.Sifre = GlobalCL.Sifre;
                    gTypeAdresKayit.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

                    gTypeAdresKayit.EkipId = GlobalCL.EkipId;
                    gTypeAdresKayit.AboneNo = _suYasalTakipBaslik.AboneNo;
                    gTypeAdresKayit.MobilOkumaDetayId = 0;
                    gTypeAdresKayit.NumIlceId = yeniIs_numIlceId;
                    gTypeAdresKayit.NumMahalleId = yeniIs_numMahId;
                    gTypeAdresKayit.NumCsbmId = yeniIs_numCsbmId;
                    gTypeAdresKayit.NumBinaId = yeniIs_numBinaId;
                    gTypeAdresKayit.NumBagimsizBolumId = yeniIs_numBagimsizBolId;

                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaAdresGuncelleme";
                    GlobalCL.OkumaVerileriGondermeDegisken = false;
                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeAdresKayit));
                    if (!wsIstekSonucu.HataVarMi) {
                        cTypeAdresKayit = new Gson().fromJson(wsIstekSonucu.GelenData, SuAdresGuncelleCType.class);
                    } else {
                        // A transport error returns without any message.
                        return;
                    }
                    GlobalCL.OkumaVerileriGondermeDegisken = true;
                    if (cTypeAdresKayit.GeriBildirim.HataKodu > 0) {
                        MobilHataCL mobilHataCL = new MobilHataCL();
                        mobilHataCL.Kodu = cTypeAdresKayit.GeriBildirim.HataKodu;
                        mobilHataCL.Aciklama = cTypeAdresKayit.GeriBildirim.HataAciklama;
                        mobilHataCL.GeldigiYerId = GlobalCL.hataAcmaKapama;
                        Common.MobilHataKaydet(pActivity, mobilHataCL);
                        Common.MesajUyari(pActivity, "Adres Bilgileri Güncellerken Hata", cTypeAdresKayit.GeriBildirim.HataAciklama);
                        return;
                    }
                    // The returned address text and the chosen ids go into the record, which is
                    // saved through the activity-level helper before the address view is updated.
                    _suYasalTakipBaslik.AcikAdres = cTypeAdresKayit.Adres;
                    _suYasalTakipBaslik.NumIlceId = yeniIs_numIlceId;
                    _suYasalTakipBaslik.NumMahalleId = yeniIs_numMahId;
                    _suYasalTakipBaslik.NumCsbmId = yeniIs_numCsbmId;
                    _suYasalTakipBaslik.NumBinaId = yeniIs_numBinaId;
                    _suYasalTakipBaslik.NumBagimsizBolumId = yeniIs_numBagimsizBolId;
                    dbSu_yasalTakipHavuzBaslik.Kayit(_suYasalTakipBaslik);

                    tv_suYasalTakipAdres.setText(cTypeAdresKayit.Adres);

                    Common.MesajOlumluSonuc(pActivity, "Abonenin Adresi Başarıyla Güncellenmiştir.");

                }
            });
            // Closing only dismisses the dialog; ids already saved stay in the record.
            btnAdresGuncelleKapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        } else {
            // Without internet only a warning appears and no dialog opens.
            Common.MesajUyari(pActivity, "İnternet Yok", "İnternetiniz Olmadığı İçin Adres Güncelleme Yapamazsınız");
        }
    }

    /**
     * Asks the service for a fresh debt total of the job's MobilYasalTakipBaslikId. aboneMi picks
     * which field receives it: AboneBorc when true, SicilBorcToplam when false. Transport errors
     * show HataMesaj, server errors are saved and shown, and success updates the view and the
     * stored record.
     */
    public void BorcGuncelle(boolean aboneMi) {
        DbSu_YasalTakipHavuzBaslik dbSu_yasalTakipHavuzBaslik = new DbSu_YasalTakipHavuzBaslik(pActivity);
        dbSu_yasalTakipHavuzBaslik.TabloCreate(false);
        dbSu_yasalTakipHavuzBaslik.close();

        SuYasalTakipGType suYasalTakipGType = new SuYasalTakipGType();
        SuYasalTakipCType suYasalTakipCType = new SuYasalTakipCType();

        suYasalTakipGType = new SuYasalTakipGType();
        suYasalTakipCType = new SuYasalTakipCType();
        suYasalTakipGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        suYasalTakipGType.Guvenlik.Sifre = GlobalCL.Sifre;
        suYasalTakipGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        suYasalTakipGType.EkipId = GlobalCL.EkipId;
        // The server-side record id is sent, not the local _yasalTakipAktifId.
        suYasalTakipGType.YasalTakipBaslikId = _suYasalTakipBaslik.MobilYasalTakipBaslikId;
        suYasalTakipGType.AboneMi = aboneMi;

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipBorcGuncelleme";
        GlobalCL.OkumaVerileriGondermeDegisken = false;
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(suYasalTakipGType));
        if (!wsIstekSonucu.HataVarMi) {
            suYasalTakipCType = new Gson().fromJson(wsIstekSonucu.GelenData, SuYasalTakipCType.class);
        } else {
            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        }
        GlobalCL.OkumaVerileriGondermeDegisken = true;
        // Gson returns null for an empty or "null" body, and that case is skipped without a
        // message.
        if (suYasalTakipCType != null) {
            if (suYasalTakipCType.GeriBildirim.HataKodu > 0) {
                MobilHataCL mobilHataCL = new MobilHataCL();
                mobilHataCL.Kodu = suYasalTakipCType.GeriBildirim.HataKodu;
                mobilHataCL.Aciklama = suYasalTakipCType.GeriBildirim.HataAciklama;
                mobilHataCL.GeldigiYerId = GlobalCL.hataAcmaKapama;
                Common.MobilHataKaydet(pActivity, mobilHataCL);
                Common.MesajUyari(pActivity, "Borç Güncellerken Hata", suYasalTakipCType.GeriBildirim.HataAciklama);
                return;
            } else {
                if (aboneMi) {
                    _suYasalTakipBaslik.AboneBorc = suYasalTakipCType.GuncelleBorcToplam;
                    tv_suYasalTakipAboneBorc.setText(ObjeDonustur.KentString(suYasalTakipCType.GuncelleBorcToplam));
                    Common.MesajOlumluSonuc(pActivity, "Abone Borcu Başarıyla Güncellenmiştir.");
                } else {
                    _suYasalTakipBaslik.SicilBorcToplam = suYasalTakipCType.GuncelleBorcToplam;
                    tv_suYasalTakipSicilBorc.setText(ObjeDonustur.KentString(suYasalTakipCType.GuncelleBorcToplam));
                    Common.MesajOlumluSonuc(pActivity, "Sicil Borcu Başarıyla Güncellenmiştir.");
                }
                // Only the debt field of the record has changed here. Unsaved edits on screen are
                // not copied in, because LocalKayit is not called.
                dbSu_yasalTakipHavuzBaslik.Kayit(_suYasalTakipBaslik);

            }
        }

    }

    /**
     * Hides the soft keyboard, then adds the AbysKamera fragment with this activity, the record
     * and the current slot. The fragment goes over android.R.id.content and onto the back stack,
     * so back removes it.
     */
    public void AbysKameraDialogAc() {

        FragmentManager fm = this.getSupportFragmentManager();

        // Dismiss Keyboard
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The record passed in is the one LocalKayit(false) has just saved in the camera click
        // branch.
        AbysKamera newFragment = new AbysKamera(pActivity, _suYasalTakipBaslik, aktifImageButon);
        // Non-cancelable, so the fragment is closed through its own callback, OnDialogKapat.
        newFragment.setCancelable(false);
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(android.R.id.content, newFragment).addToBackStack(null).commit();

    }

    /**
     * Without camera permission both branches only request it under code 10 and return, so the
     * camera opens on a later call. With permission, the system capture intent starts with the
     * active id as an extra.
     */
    public void KameraAc(long id) {

        if (ContextCompat.checkSelfPermission(pActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(pActivity, Manifest.permission.CAMERA)) {

                ActivityCompat.requestPermissions(pActivity,
                        new String[]{Manifest.permission.CAMERA},
                        kameraPermissionCode);

            } else {
                ActivityCompat.requestPermissions(pActivity,
                        new String[]{Manifest.permission.CAMERA},
                        kameraPermissionCode);
            }
        } else {
            Intent kamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            kamera.putExtra("yasaltakipis", "" + _yasalTakipAktifId);
            startActivityForResult(kamera, kameraPermissionCode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent suOkumaListesi = new Intent(getApplicationContext(), SuYasalTakipListesi.class);
            startActivity(suOkumaListesi);
            finish();
            return false;

        }

        return true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == kameraPermissionCode && resultCode == RESULT_OK) {
            try {

                imageUrl = data.getData();
                Bitmap Image = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                // JPEG at quality 100 is written into the stream whose bytes are Base64-encoded
                // for the database below.
                Image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                iv_ResimEkleBuyuk.setImageBitmap(Image);

                aktifImageView.setImageBitmap(Image);

                // The Base64.DEFAULT text, with its line breaks, is stored for the active id in
                // slot aktifImageButon.
                dbSu_yasalTakipHavuzBaslik.OkumaResimPathGuncelle(_yasalTakipAktifId, Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT), (int) aktifImageButon);
                String folder_main = IMAGE_DIRECTORY_NAME;//nereye kaydedilecek
                File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), folder_main);

                // The Pictures subfolder is created when it does not exist yet.
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.getDefault()).format(new Date());

                // The title combines folder, id and slot: id 42 in slot 3 gives
                // "Saha-Resim/IMG_42_3.jpg", so a new photo for the same slot reuses the same
                // name.
                String imageFileName = IMAGE_DIRECTORY_NAME + "/" + "IMG_" + _yasalTakipAktifId + "_" + aktifImageButon + ".jpg"; //resim ismi
                File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                        + imageFileName);
                // The bitmap goes into the shared media store, with the same text used as both
                // title and description.
                MediaStore.Images.Media.insertImage(getContentResolver(), Image, imageFileName, imageFileName);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void OnDialogKapat(DialogFragment dialog) {
        dialog.dismiss();
    }


}
