/*
 * Activity that shows one job record from a local table and lets the crew fill in a seal number,
 * two checkboxes, a stamp year, a report number, notes and photos, then pick a result and save.
 * onStart reads the record's JSON and a reading id from the launching intent and sets the static
 * _KacakAktifId. DegerOku then reloads the record by that id and fills the views. LocalKayit
 * copies the form back into the shared _suKacakBaslik and writes it. The camera button saves
 * before opening the AbysKamera dialog. The confirm button runs DialogOlumluOlumsuz, then
 * OlumluOlumsuzListe, then Kayit, which saves with the sent flag and returns to SuKacakListesi.
 */
package com.tordetec.belsoftmobil.SuKacak.CIslem;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.tordetec.belsoftmobil.DataBase.DbSu_KacakHavuzBaslik;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.Utility.AbysKamera;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SuKacak extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener {
    /**
     * Maps each row of the result-picker list to its result Id by index; OlumluOlumsuzListe fills
     * it and its click handler reads it, so only the first 1000 matching results can be held.
     */
    Long[] HavuzSonucDurumArray = new Long[1000];
    /**
     * Static per-slot flags for photo slots 1 to 5; in this class they are only ever reset to
     * false, by ResimAktifPasifYap.
     */
    public static boolean ImageViewItem1 = false, ImageViewItem2 = false, ImageViewItem3 = false, ImageViewItem4 = false, ImageViewItem5 = false;
    /**
     * Static photo slot number; it is passed to AbysKamera and is used as the slot index when a
     * captured image is stored in onActivityResult.
     */
    public static long aktifImageButon = 0;
    private static final String IMAGE_DIRECTORY_NAME = "Saha-Foto";
    /**
     * Static Id of the record on screen; onStart sets it from the intent, and DegerOku, KameraAc
     * and onActivityResult read it. DegerOku loads nothing while it is 0.
     */
    public static long _KacakAktifId = 0;

    RadioButton radioButton;
    Uri imageUrl;

    ArrayAdapter<String> adapterString;
    public SuKacakBaslikCL _suKacakBaslik;

    ComboBox cb_suKacakDamgaYili;

    Spinner sp_suKacakDamgaYili;
    FloatingActionButton btn_suKacakOnay, btn_suKacakFlash, btn_suKacakKamera;
    ImageView suOkumabackbutton;
    TextView tv_suKacakIsNo, tv_suKacakIsTarih, tv_suKacakIsTipi, tv_suKacakIsSebebi, tv_suKacakNo, tv_suKacakMarka, tv_suKacakCapi, tv_suKacakSonEndeks, tv_suKacakAboneNo, tv_suKacakSicilNo, tv_suKacakAdSoyad, tv_suKacakAdres, tv_suKacakAboneBorc, tv_suKacakTarife, tv_suKacakSozlesmeDurum, tv_suKacakSozlesmeNo, tv_suKacakAciklama, tv_suKacakSonucDurum;
    EditText et_suKacakMuhurKilit, et_suKacakZabitNo, et_suKacakAciklama, et_suKacakEkipSonEndeks;
    CheckBox cb_suKacakVanaDurum, cb_suKacakKacakaMudahale;
    ComboBox cb_suKacakKesmeTipi;
    TextView tv_suKacakKonum;

    ImageView aktifImageView;

    public ImageView iv_ResimEkleBuyuk;

    public AppCompatActivity pActivity = this;
    public int kameraPermissionCode = 10;
    /**
     * Photo paths by slot, where index 0 is slot 1; DegerOku fills only the slots whose path is
     * non-empty and leaves the others as they were.
     */
    public String[] resimler = new String[5];
    /**
     * False once the record already has a result (SonucDurumId > 0), true otherwise; set in
     * ButonlarAktifPasif.
     */
    public boolean ResimDegistirilecekMi = true;
    public boolean flashDurum = false;
    /**
     * Stays 0 when the screen is opened from the job list; any other value makes the back key
     * return to SuOkuma with this id.
     */
    public long okumaIptalSayisi = 0;

    /**
     * Form values copied into the record by LocalKayit; HavuzSonucDurumId also decides in Kayit
     * whether saving is allowed at all.
     */
    public long HavuzSonucDurumId = 0, EkipDurumId = 0, HavuzDurumId = 0, MuhurKilitSeriNo = 0, KesmeTipi = 0, VanaAcikMi = 0, KacakaMudahale = 0, FaturaBirakmaYeri = 0;
    public String Aciklama = "", ZabitNo="";
    public long okumaId = 0;

    /**
     * Built with the activity while the object is constructed; onActivityResult uses this
     * instance, while the other methods create their own helpers.
     */
    DbSu_KacakHavuzBaslik dbSu_kacakHavuzBaslik = new DbSu_KacakHavuzBaslik(pActivity);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_kacak);

        tv_suKacakMarka = (TextView) findViewById(R.id.tv_suKacakMarka);
        tv_suKacakCapi = (TextView) findViewById(R.id.tv_suKacakCapi);
        tv_suKacakSonEndeks = (TextView) findViewById(R.id.tv_suKacakSonEndeks);
        tv_suKacakAboneNo = (TextView) findViewById(R.id.tv_suKacakAboneNo);
        tv_suKacakSicilNo = (TextView) findViewById(R.id.tv_suKacakSicilNo);
        tv_suKacakAdSoyad = (TextView) findViewById(R.id.tv_suKacakAdSoyad);
        tv_suKacakAdres = (TextView) findViewById(R.id.tv_suKacakAdres);
        tv_suKacakAboneBorc = (TextView) findViewById(R.id.tv_suKacakAboneBorc);
        tv_suKacakTarife = (TextView) findViewById(R.id.tv_suKacakTarife);
        tv_suKacakSozlesmeDurum = (TextView) findViewById(R.id.tv_suKacakSozlesmeDurum);
        tv_suKacakIsNo = (TextView) findViewById(R.id.tv_suKacakIsNo);
        tv_suKacakIsTarih = (TextView) findViewById(R.id.tv_suKacakIsTarih);
        tv_suKacakIsTipi = (TextView) findViewById(R.id.tv_suKacakIsTipi);
        tv_suKacakIsSebebi = (TextView) findViewById(R.id.tv_suKacakIsSebebi);
        tv_suKacakSonucDurum = (TextView) findViewById(R.id.tv_suKacakSonucDurum);
        tv_suKacakAciklama = (TextView) findViewById(R.id.tv_suKacakAciklama);
        tv_suKacakNo = (TextView) findViewById(R.id.tv_suKacakNo);
        tv_suKacakSozlesmeNo = (TextView) findViewById(R.id.tv_suKacakSozlesmeNo);
        et_suKacakMuhurKilit = (EditText) findViewById(R.id.et_suKacakMuhurKilit);
        et_suKacakAciklama = (EditText) findViewById(R.id.et_suKacakAciklama);
        et_suKacakZabitNo = (EditText) findViewById(R.id.et_suKacakZabitNo);
        et_suKacakEkipSonEndeks = (EditText) findViewById(R.id.et_suKacakEkipSonEndeks);
        cb_suKacakVanaDurum = (CheckBox) findViewById(R.id.cb_suKacakVanaDurum);
        cb_suKacakKacakaMudahale = (CheckBox) findViewById(R.id.cb_suKacakKacakaMudahale);
        sp_suKacakDamgaYili = (Spinner) findViewById(R.id.sp_suKacakDamgaYili);
        btn_suKacakOnay = (FloatingActionButton) findViewById(R.id.btn_suKacakOnay);
        btn_suKacakFlash = (FloatingActionButton) findViewById(R.id.btn_suKacakFlash);
        btn_suKacakKamera = (FloatingActionButton) findViewById(R.id.btn_suKacakKamera);
        suOkumabackbutton = (ImageView) findViewById(R.id.suOkumabackbutton);
        tv_suKacakKonum=(TextView)findViewById(R.id.tv_suKacakKonum);


        btn_suKacakOnay.setOnClickListener(this);
        btn_suKacakFlash.setOnClickListener(this);
        btn_suKacakKamera.setOnClickListener(this);
        suOkumabackbutton.setOnClickListener(this);
        tv_suKacakAdres.setOnClickListener(this);
        tv_suKacakKonum.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Clears a global send flag and refreshes shared settings and the location before the
        // record is read.
        GlobalCL.OkumaVerileriGondermeDegisken = false;
        Common.DegerOku(pActivity);
        Common.KonumGetir(pActivity);

        // Reset on every start so that a launch without extras counts as coming from the list.
        okumaId = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // The record arrives as JSON under "kacakis"; only its Id is kept here, because
            // DegerOku replaces the object with the database copy when the Id is positive.
            _suKacakBaslik = new Gson().fromJson(extras.getString("kacakis"), SuKacakBaslikCL.class);
            // Long.valueOf throws if "okumaId" is missing or not numeric, so any launch with
            // extras must send it as a numeric string.
            okumaId = Long.valueOf(extras.getString("okumaId"));

            _KacakAktifId=_suKacakBaslik.Id;
        }
        DegerOku();
    }

    @Override
    public void onClick(View v) {
        // Confirm path: the button is disabled to block repeated taps, and is re-enabled by
        // whichever dialog or branch ends the flow.
        if (v == btn_suKacakOnay) {
            btn_suKacakOnay.setEnabled(false);
            boolean kontrol = false;
            // Checks the five photo paths in turn; one non-empty path is enough to continue to the
            // result dialog.
            if (ObjeDonustur.KentString(_suKacakBaslik.OkumaResimPath1).length() > 0) {
                kontrol = true;
            } else {
                if (ObjeDonustur.KentString(_suKacakBaslik.OkumaResimPath2).length() > 0) {
                    kontrol = true;
                } else {
                    if (ObjeDonustur.KentString(_suKacakBaslik.OkumaResimPath3).length() > 0) {
                        kontrol = true;
                    } else {
                        if (ObjeDonustur.KentString(_suKacakBaslik.OkumaResimPath4).length() > 0) {
                            kontrol = true;
                        } else {
                            if (ObjeDonustur.KentString(_suKacakBaslik.OkumaResimPath5).length() > 0) {
                                kontrol = true;
                            }
                        }
                    }
                }
            }
            // With no photo at all, the camera flow is started instead, so a result cannot be
            // chosen before at least one photo exists.
            if (kontrol == false) {
                btn_suKacakKamera.performClick();
                btn_suKacakOnay.setEnabled(true);
            } else {
                DialogOlumluOlumsuz();
            }
        } else if (v == suOkumabackbutton) {
            Intent suOkumaListesi = new Intent(getApplicationContext(), SuKacakListesi.class);
            startActivity(suOkumaListesi);
            finish();

        } else if (v == btn_suKacakKamera) {
            // The form is saved first so the camera dialog receives the current record. If saving
            // throws, for example when the seal field is empty and Long.valueOf fails, the dialog
            // is not opened. The finally block re-enables the button either way.
            try {
                LocalKayit(false);
                btn_suKacakKamera.setEnabled(false);

                AbysKameraDialogAc();
            } catch (Exception ex) {

            } finally {
                btn_suKacakKamera.setEnabled(true);
            }
        } else if (v == btn_suKacakFlash) {
            // Toggles the torch and remembers the state, because Common.FlashAc is told the wanted
            // state, not asked to invert it.
            if (flashDurum == false) {
                Common.FlashAc(pActivity, true);
                flashDurum = true;
            } else {
                Common.FlashAc(pActivity, false);
                flashDurum = false;
            }
        } else if (v == tv_suKacakAdres) {

            // Expands abbreviations and cuts the address after the first neighbourhood word for a
            // map search. For example, "YENI MAH. ATA SOK. 5" becomes "YENI MAHALLE. ATA SOKAK.
            // 5", which is cut to "YENI MAHALLE ". The street cut is used only when no
            // neighbourhood word is found.
            String adres = tv_suKacakAdres.getText().toString().replaceAll("MAH",
                    "MAHALLE").replaceAll("SOK","SOKAK");
            String adres2;

            if (adres.indexOf("MAHALLE") != -1) {
                adres2 = adres.split("MAHALLE")[0] + "MAHALLE ";
            } else {
                if (adres.indexOf("SOKAK") != -1) {
                    adres2 = adres.split("SOKAK")[0] + "SOKAK";
                } else {
                    adres2 = adres;
                }
            }

            // Opens a map app centred on the device's last known position, searching for the
            // trimmed address followed by a fixed city name.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + GlobalCL.xSonKonum + "," + GlobalCL.ySonKonum + "?q=" + adres2 + "+Malatya"));
            startActivity(intent);
        } else if (v == tv_suKacakKonum) {
            // Shows the coordinates stored on the record, not the device position.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + _suKacakBaslik.XKoordinat + "," + _suKacakBaslik.YKoordinat));
            startActivity(intent);
        }
    }

    public void DegerOku() {
        // Everything in this block needs a saved record Id; with Id 0 the views keep their layout
        // defaults.
        if (_KacakAktifId > 0) {
            // Each helper is given TabloCreate(false) and then closed before its OkuId call; the
            // same pattern is repeated for every table read in this class.
            DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru = new DbSu_Baslangic_HizmetTuru(pActivity);
            dbSu_baslangic_hizmetTuru.TabloCreate(false);
            dbSu_baslangic_hizmetTuru.close();

            DbSu_Baslangic_HizmetKonu dbSuBaslangicHizmetKonu = new DbSu_Baslangic_HizmetKonu(pActivity);
            dbSuBaslangicHizmetKonu.TabloCreate(false);
            dbSuBaslangicHizmetKonu.close();

            DbSu_KacakHavuzBaslik dbSu_kacakHavuzBaslik = new DbSu_KacakHavuzBaslik(pActivity);
            dbSu_kacakHavuzBaslik.TabloCreate(false);
            dbSu_kacakHavuzBaslik.close();

            // Replaces the intent's copy with the stored record, so edits saved earlier by
            // LocalKayit are shown again after a restart.
            _suKacakBaslik = dbSu_kacakHavuzBaslik.OkuId(_KacakAktifId);
            String pIsTipi = dbSu_baslangic_hizmetTuru.OkuId(_suKacakBaslik.HizmetTuruId).Adi;
            String pIsSebebi = dbSuBaslangicHizmetKonu.OkuId(_suKacakBaslik.HizmetKonuId).Adi;

            tv_suKacakMarka.setText(_suKacakBaslik.SayacMarkaAdi + " " + _suKacakBaslik.SayacModelAdi);
            tv_suKacakCapi.setText(_suKacakBaslik.SayacCapi + "");
            tv_suKacakSonEndeks.setText(_suKacakBaslik.SonEndeks + "");
            tv_suKacakNo.setText(_suKacakBaslik.SayacNo + "");

            // A new ComboBox is built on each load and cleared before filling, so repeated onStart
            // calls do not duplicate entries.
            cb_suKacakDamgaYili = new ComboBox(pActivity, sp_suKacakDamgaYili);
            // Damga yılı seçeneklerinin doldurulması
            cb_suKacakDamgaYili.Sil();
            // Years 2000 to 2069, with the year as both id and label, so SecById can select the
            // stored stamp year directly; a year outside that range matches no entry.
            for (int i = 2000; i < 2070; i++) {
                cb_suKacakDamgaYili.Ekle(i, i + "");
            }
            cb_suKacakDamgaYili.ComboBoxDoldur();
            cb_suKacakDamgaYili.SecById(_suKacakBaslik.SayacDamgaYili);

            tv_suKacakAboneNo.setText(_suKacakBaslik.AboneNo + "");
            tv_suKacakSicilNo.setText(_suKacakBaslik.SicilNo + "");
            tv_suKacakAdSoyad.setText(_suKacakBaslik.SicilAdiSoyadi);
            tv_suKacakAdres.setText(_suKacakBaslik.AcikAdres);
            tv_suKacakSozlesmeNo.setText(_suKacakBaslik.SozlesmeNo + "");
            tv_suKacakAboneBorc.setText(_suKacakBaslik.AboneBorc + "");
            tv_suKacakTarife.setText(_suKacakBaslik.TarifeAdi);
            tv_suKacakSozlesmeDurum.setText(_suKacakBaslik.SozlesmeDurumAdi);

            tv_suKacakIsNo.setText(_suKacakBaslik.Yili + "-" + _suKacakBaslik.Sira);
            // Slashes are turned into dots before the date helpers split it, and the converted
            // form is kept on the record. For example, "05/03/2024" becomes "05.03.2024" and is
            // shown as day, month name and year.
            _suKacakBaslik.IslemTarihi=_suKacakBaslik.IslemTarihi.replaceAll("/",".");
            String tarih = Common.KentDateGun(_suKacakBaslik.IslemTarihi) + " " + Common.KentDateAyIsim(Common.KentDateAy(_suKacakBaslik.IslemTarihi)) + " " + Common.KentDateYil(_suKacakBaslik.IslemTarihi);
            tv_suKacakIsTarih.setText(tarih);
            tv_suKacakIsTipi.setText(pIsTipi);
            tv_suKacakIsSebebi.setText(pIsSebebi);

            MuhurKilitSeriNo = _suKacakBaslik.MuhurKilitSeriNo;
            // The long seal number is cast to int for display, so only values within the int range
            // show unchanged.
            et_suKacakMuhurKilit.setText((int) MuhurKilitSeriNo+"");

            // Stored flags use 1 for checked; any other value shows as unchecked.
            if (_suKacakBaslik.VanaDurum == 1) {
                cb_suKacakVanaDurum.setChecked(true);
            } else {
                cb_suKacakVanaDurum.setChecked(false);
            }

            if (_suKacakBaslik.SayacMudahale == 1) {
                cb_suKacakKacakaMudahale.setChecked(true);
            } else {
                cb_suKacakKacakaMudahale.setChecked(false);
            }

            tv_suKacakAciklama.setText(_suKacakBaslik.Aciklama);
            et_suKacakAciklama.setText(_suKacakBaslik.EkipAciklama);

            // Seeds the selected result from the record, so a job that already has a result can be
            // saved again without picking one.
            HavuzSonucDurumId = _suKacakBaslik.SonucDurumId;

            et_suKacakZabitNo.setText(_suKacakBaslik.ZabitNo);

            DbSu_Baslangic_HavuzSonucDurum dbSu_baslangic_havuzSonucDurum = new DbSu_Baslangic_HavuzSonucDurum(pActivity);
            dbSu_baslangic_havuzSonucDurum.TabloCreate(false);
            dbSu_baslangic_havuzSonucDurum.close();


            tv_suKacakSonucDurum.setText(dbSu_baslangic_havuzSonucDurum.OkuId(_suKacakBaslik.SonucDurumId).Adi);

        }
        // The photo block runs outside the Id check and reads whatever _suKacakBaslik holds at
        // this point. Each of the five slots is handled the same way: a non-empty path is copied
        // into resimler at slot minus one.
        if (_suKacakBaslik.OkumaResimPath1 != null && !_suKacakBaslik.OkumaResimPath1.equals(""))
        {
            resimler[0] = _suKacakBaslik.OkumaResimPath1;
            ResimAktifPasifYap(true,1);
        } else
        {
            ResimAktifPasifYap(false,1);
        }

        if (_suKacakBaslik.OkumaResimPath2 != null && !_suKacakBaslik.OkumaResimPath2.equals(""))
        {
            resimler[1] = _suKacakBaslik.OkumaResimPath2;
            ResimAktifPasifYap(true,2);
        } else
        {
            ResimAktifPasifYap(false,2);
        }

        if (_suKacakBaslik.OkumaResimPath3 != null && !_suKacakBaslik.OkumaResimPath3.equals(""))
        {
            resimler[2] = _suKacakBaslik.OkumaResimPath3;
            ResimAktifPasifYap(true,3);
        } else
        {
            ResimAktifPasifYap(false,3);
        }

        if (_suKacakBaslik.OkumaResimPath4 != null && !_suKacakBaslik.OkumaResimPath4.equals(""))
        {
            resimler[3] = _suKacakBaslik.OkumaResimPath4;
            ResimAktifPasifYap(true,4);
        } else
        {
            ResimAktifPasifYap(false,4);
        }

        if (_suKacakBaslik.OkumaResimPath5 != null && !_suKacakBaslik.OkumaResimPath5.equals(""))
        {
            resimler[4] = _suKacakBaslik.OkumaResimPath5;
            ResimAktifPasifYap(true,5);
        } else
        {
            ResimAktifPasifYap(false,5);
        }

        // Runs last so the confirm button reflects the SonucDurumId just loaded.
        ButonlarAktifPasif();
    }

    public void ButonlarAktifPasif() {
        // Sizes below are in dp and are turned into pixels with the screen density; at density
        // 2.0, 50 dp gives 100 px and a 10 dp margin gives 20 px.
        final float scale = getResources().getDisplayMetrics().density;

        // A record that already has a result gets the inactive tint and its photos are marked as
        // not changeable; in this branch no layout is applied to the button.
        if (_suKacakBaslik.SonucDurumId > 0) {
            btn_suKacakOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaPasif));
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams((int) (0 * scale), (int) (0 * scale));
            ((LinearLayout.LayoutParams) params).weight = 1;
            ((LinearLayout.LayoutParams) params).rightMargin = (int) (10 * scale);
            params = new LinearLayout.LayoutParams((int) (50 * scale), (int) (50 * scale));
            ((LinearLayout.LayoutParams) params).weight = 1;
            ((LinearLayout.LayoutParams) params).rightMargin = (int) (10 * scale);

            ResimDegistirilecekMi = false;
        } else {
            // Open record: photos stay changeable, and the confirm button is enabled, tinted
            // active and sized 50×50 dp with weight 1 and a 10 dp right margin.
            ResimDegistirilecekMi = true;
            btn_suKacakOnay.setEnabled(true);
            btn_suKacakOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaAktif));
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams((int) (0 * scale), (int) (0 * scale));
            ((LinearLayout.LayoutParams) params).weight = 1;
            ((LinearLayout.LayoutParams) params).rightMargin = (int) (10 * scale);
            params = new LinearLayout.LayoutParams((int) (50 * scale), (int) (50 * scale));
            ((LinearLayout.LayoutParams) params).weight = 1;
            ((LinearLayout.LayoutParams) params).rightMargin = (int) (10 * scale);

            btn_suKacakOnay.setLayoutParams(params);
            btn_suKacakOnay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whatever pDurum is, the static flag for slot pId is set to false; ids outside 1 to 5 change
     * nothing.
     */
    public void ResimAktifPasifYap(boolean pDurum,long pId)
    {
        if (pId == 1) {
            ImageViewItem1 = false;
        }

        else if (pId == 2) {
            ImageViewItem2 = false;

        }

        else if (pId == 3) {
            ImageViewItem3 = false;

        }

        else if (pId == 4) {
            ImageViewItem4 = false;

        }
        else if (pId == 5) {
            ImageViewItem5 = false;

        }

    }



    /**
     * Copies the form into _suKacakBaslik and writes it to the table. pDurum true also sets
     * KayitGonderildiMi to 1, while false leaves that flag as it was. Long.valueOf throws on an
     * empty or non-numeric seal field, and then nothing is written.
     */
    public void LocalKayit(boolean pDurum) {
        // Location is refreshed without forcing a new fix; the coordinates stored below come from
        // the globals this call updates.
        GlobalCL.konumTekrarAlinsinMi=false;
        Common.KonumGetir(pActivity);

        MuhurKilitSeriNo = Long.valueOf(et_suKacakMuhurKilit.getText().toString());

        // Checkbox states become 1 or 0, matching what DegerOku checks when it reads them back.
        if (cb_suKacakVanaDurum.isChecked()==true)
        {
            VanaAcikMi=1;
        }else{
            VanaAcikMi=0;
        }
        if (cb_suKacakKacakaMudahale.isChecked()==true)
        {
            KacakaMudahale=1;
        }else{
            KacakaMudahale=0;
        }

        ZabitNo = et_suKacakZabitNo.getText().toString();
        Aciklama = et_suKacakAciklama.getText().toString();

        DbSu_KacakHavuzBaslik dbSu_KacakHavuzBaslik = new DbSu_KacakHavuzBaslik(pActivity);
        dbSu_KacakHavuzBaslik.TabloCreate(false);
        dbSu_KacakHavuzBaslik.close();

        _suKacakBaslik.MuhurKilitSeriNo = MuhurKilitSeriNo;
        _suKacakBaslik.KesmeTipi = (int) KesmeTipi;
        _suKacakBaslik.VanaDurum = (int) VanaAcikMi;
        _suKacakBaslik.SayacMudahale = (int) KacakaMudahale;
        _suKacakBaslik.FaturaBirakmaYeri = (int) FaturaBirakmaYeri;
        _suKacakBaslik.EkipAciklama = Aciklama;
        _suKacakBaslik.ZabitNo = ZabitNo;

        // Reads the stamp year from the combo that DegerOku built, so DegerOku must have filled
        // the screen before this method runs.
        _suKacakBaslik.SayacDamgaYili = cb_suKacakDamgaYili.SecilenIdGoster();

        // Pool and crew states are chosen from the newly selected result, which the line below
        // then copies into the record.
        if (HavuzSonucDurumId > 0)
        {
            _suKacakBaslik.HavuzDurum = GlobalCL.SuHavuzDurumKapandi;
            _suKacakBaslik.EkipDurum = GlobalCL.SuEkipDurumKapandi;
        }
        else
        {
            _suKacakBaslik.HavuzDurum = GlobalCL.SuHavuzDurumEkibeAtandi;
            _suKacakBaslik.EkipDurum = GlobalCL.SuEkipDurumYeniIs;
        }

        _suKacakBaslik.SonucDurumId = HavuzSonucDurumId;
        _suKacakBaslik.XKoordinat=GlobalCL.xSonKonum;
        _suKacakBaslik.YKoordinat=GlobalCL.ySonKonum;
        _suKacakBaslik.EkipSonEndeks=ObjeDonustur.KentLong(et_suKacakEkipSonEndeks.getText().toString());

        // The operation time is overwritten with the device clock on every save, including the
        // save made before opening the camera.
        _suKacakBaslik.IslemTarihi = Common.TarihSaatCihazGetir();

        if (pDurum==true)
        {
            _suKacakBaslik.KayitGonderildiMi =1;
        }

        dbSu_KacakHavuzBaslik.Kayit(_suKacakBaslik);
    }

    public void Kayit() {
        // Shows a progress dialog, then saves as sent and shows a success message, but only when a
        // result has been chosen. Any exception turns the outcome into failure, and the dialog is
        // dismissed in both cases.
        boolean pIslemDurumu = true;
        final ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);

        try {
            // Without a result only a warning is shown and nothing is written.
            if (HavuzSonucDurumId <= 0) {
                pIslemDurumu = false;
                Common.MesajUyari(pActivity, "Sonuç Durum", "Lütfen İş Kapatmak İçin Sonuç Durumu Seçiniz");
            }

            if (pIslemDurumu == true) {
                LocalKayit(true);
                Common.MesajOlumluSonuc(pActivity, "İşlem Başarıyla Gerçekleştirildi");
            }
        } catch (Exception ex) {
            pIslemDurumu = false;
        } finally {
            // On success the list screen opens after 500 ms and this activity finishes; on failure
            // the user stays on the form.
            if (pIslemDurumu == true) {
                progressDialog.dismiss();
                Handler handler = new Handler();
                Runnable kapatma = new Runnable() {
                    @Override
                    public void run() {
                        Intent suKacakListesi = new Intent(pActivity, SuKacakListesi.class);
                        startActivity(suKacakListesi);
                        finish();
                    }
                };
                handler.postDelayed(kapatma, 500);
            } else {
                progressDialog.dismiss();
            }
        }
    }

    public void DialogOlumluOlumsuz() {
        // The adapter is a field because OlumluOlumsuzListe clears and reuses it, so this method
        // must run first to create it.
        adapterString = new ArrayAdapter<String>(pActivity, android.R.layout.simple_list_item_1);
        AlertDialog.Builder builder = new AlertDialog.Builder(SuKacak.this);
        builder.setTitle("İş Durumu");
        adapterString.add("Olumlu");
        adapterString.add("Olumsuz");
        adapterString.notifyDataSetChanged();

        builder.setAdapter(adapterString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int item) {
                // The choice is handled 500 ms later rather than inside the click callback.
                Handler handler = new Handler();
                Runnable kapatma = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Row 0 is the positive outcome, and it needs a report number first;
                            // with an empty field only a warning appears and no list opens. Row 1
                            // goes straight to the negative list.
                            if (item == 0) {
                                String pDeger = et_suKacakZabitNo.getText().toString();

                                if (pDeger.length() <= 0) {
                                    Common.MesajUyari(pActivity, "Zabıt No", "Lütfen Zabıt No Giriniz");
                                } else {
                                    OlumluOlumsuzListe(0);
                                }
                            } else {
                                OlumluOlumsuzListe(1);
                            }
                            // Re-enabled after either choice, including the warning case, so the
                            // user can try again.
                            btn_suKacakOnay.setEnabled(true);
                        } catch (Exception ex) {
                        }
                    }
                };
                handler.postDelayed(kapatma, 500);
            }
        });

        final AlertDialog alertDialog = builder.create();
        // The only way out without choosing; the dialog cannot be cancelled by tapping outside or
        // pressing back, and this button restores the confirm button.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Çıkış", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                btn_suKacakOnay.setEnabled(true);
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * pOlumluMu 0 lists positive results and any other value lists negative ones. Each list is
     * filtered to the record's HizmetKonuId. HavuzSonucDurumArray is kept in step with the adapter
     * rows.
     */
    public void OlumluOlumsuzListe(long pOlumluMu) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SuKacak.this);
        builder.setTitle("İş Durumu");

        DbSu_Baslangic_HavuzSonucDurum dbSu_baslangic_havuzSonucDurum = new DbSu_Baslangic_HavuzSonucDurum(pActivity);
        dbSu_baslangic_havuzSonucDurum.TabloCreate(false);
        dbSu_baslangic_havuzSonucDurum.close();

        // Removes the two choices that DialogOlumluOlumsuz put into the shared adapter, so only
        // results remain.
        adapterString.clear();

        if (pOlumluMu == 0) {
            List<SuHavuz_BaslangicCL> SuKacakHavuzSonucDurumCLibList = dbSu_baslangic_havuzSonucDurum.OkuListeOlumlu();

            int itemId = 0;
            for (int i = 0; i < (SuKacakHavuzSonucDurumCLibList.size()); i++) {
                // Only matching entries take an index, so row n maps to the nth match. For
                // example, with entries whose konu ids are 7, 3 and 7 and a record konu of 7, rows
                // 0 and 1 hold the first and third Ids.
                if (_suKacakBaslik.HizmetKonuId == SuKacakHavuzSonucDurumCLibList.get(i).HizmetKonuId) {
                    HavuzSonucDurumArray[itemId] = SuKacakHavuzSonucDurumCLibList.get(i).Id;
                    adapterString.add(SuKacakHavuzSonucDurumCLibList.get(i).Adi);
                    itemId++;
                }
            }
        } else {
            List<SuHavuz_BaslangicCL> SuKacakHavuzSonucDurumCLibList = dbSu_baslangic_havuzSonucDurum.OkuListeOlumsuz();

            int itemId = 0;
            for (int i = 0; i < (SuKacakHavuzSonucDurumCLibList.size()); i++) {
                if (_suKacakBaslik.HizmetKonuId == SuKacakHavuzSonucDurumCLibList.get(i).HizmetKonuId) {
                    HavuzSonucDurumArray[itemId] = SuKacakHavuzSonucDurumCLibList.get(i).Id;
                    adapterString.add(SuKacakHavuzSonucDurumCLibList.get(i).Adi);
                    itemId++;
                }
            }
        }

        adapterString.notifyDataSetChanged();
        builder.setAdapter(adapterString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                btn_suKacakOnay.setEnabled(true);
                // The row index reads the Id stored at the same position; an Id of 0 only shows a
                // warning and nothing is saved.
                HavuzSonucDurumId = HavuzSonucDurumArray[item];

                if (HavuzSonucDurumId == 0) {
                    Common.MesajUyari(pActivity, "Sonuç Durum Seçilemedi", "Sonuç Durum Seçme Hatası");
                }

                // A valid result is saved through Kayit one second later; any exception from that
                // save is swallowed here.
                if (HavuzSonucDurumId > 0) {
                    Handler handler = new Handler();
                    Runnable kapatma = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Kayit();
                            } catch (Exception ex) {
                            }
                        }
                    };
                    handler.postDelayed(kapatma, 1000);
                }
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Çıkış", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                btn_suKacakOnay.setEnabled(true);
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public void KameraAc(long pId) {
        // Without camera permission, a request is made in both branches and nothing opens; the
        // user has to tap again after granting.
        if (ContextCompat.checkSelfPermission(pActivity,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(pActivity,
                    Manifest.permission.CAMERA)) {

                ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CAMERA}, kameraPermissionCode);
            } else {
                ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CAMERA}, kameraPermissionCode);
            }
        } else {
            // With permission, the system capture intent is started. Its request code is
            // kameraPermissionCode, the same value used for the permission request, and
            // onActivityResult matches on that code.
            Intent kamera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            kamera.putExtra("id", _KacakAktifId+"");
            startActivityForResult(kamera, kameraPermissionCode);
        }
    }

    //Büyük Resim Açmak İçin
    public void BuyukResimAc(long secilenImageButon) {

        try {
            // Shows the photo of the chosen slot in a dialog. Slot numbers outside 1 to 5 keep the
            // slot 1 path. An empty path shows nothing, and any failure, such as a null path, is
            // swallowed by the outer catch.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = this.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_resim_buyutme_okuma, null);
            dialogBuilder.setView(dialogView);

            ImageView iv_ResimBuyuk = (ImageView) dialogView.findViewById(R.id.iv_ResimBuyuk);
            Button btn_resimKapat = (Button) dialogView.findViewById(R.id.btn_resimKapat);

            String dosyaPath = _suKacakBaslik.OkumaResimPath1;
            if (secilenImageButon == 1)
            {
                dosyaPath = _suKacakBaslik.OkumaResimPath1;
            }
            if (secilenImageButon == 2)
            {
                dosyaPath = _suKacakBaslik.OkumaResimPath2;
            }
            if (secilenImageButon == 3)
            {
                dosyaPath = _suKacakBaslik.OkumaResimPath3;
            }
            if (secilenImageButon == 4)
            {
                dosyaPath = _suKacakBaslik.OkumaResimPath4;
            }
            if (secilenImageButon == 5)
            {
                dosyaPath = _suKacakBaslik.OkumaResimPath5;
            }

            if (dosyaPath.length() > 0)
            {
                Bitmap bitmap = null;

                try {
                    // decodeFile returns null for a missing or unreadable file; the dialog then
                    // opens with an empty image.
                    bitmap = BitmapFactory.decodeFile(dosyaPath);

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    }
                    iv_ResimBuyuk.setImageBitmap(bitmap);
                } catch (Exception ex) {
                }

                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.setCancelable(false);
                alertDialog.show();

                final AlertDialog finalAlertDialog = alertDialog;
                // The close button is wired after show() because it lives in the inflated layout,
                // not among the dialog's own buttons.
                btn_resimKapat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalAlertDialog.dismiss();
                    }
                });
            }
        } catch (Exception ex) {
        }
    }



    public void AbysKameraDialogAc() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Dialog açılmadan önce klavyeyi gizle
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The fragment gets the live record and the current slot, so any changes it makes to the
        // record are made on the same object that this activity saves.
        AbysKamera newFragment = new AbysKamera(pActivity, _suKacakBaslik, aktifImageButon);

        newFragment.setCancelable(false);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Added over the whole content area and put on the back stack, so the back key removes the
        // dialog first; it cannot be cancelled otherwise.
        transaction.add(android.R.id.content, newFragment).addToBackStack(null).commit();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes this activity and opens either the job list (okumaId 0) or the
        // reading screen for okumaId; returning false stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (okumaId==0)
            {
                Intent suOkumaListesi = new Intent(getApplicationContext(), SuKacakListesi.class);
                startActivity(suOkumaListesi);
                finish();
                return false;
            }
            else{
                Intent suOkumaDetay = new Intent(pActivity, SuOkuma.class);
                suOkumaDetay.putExtra("id", ""+String.valueOf(okumaId));
                startActivity(suOkumaDetay);
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful results for request code 10 are handled; every other result goes
        // straight to the superclass.
        if (requestCode == kameraPermissionCode && resultCode == RESULT_OK) {
            try {
                imageUrl = data.getData();
                // The "data" extra holds the small bitmap that the capture intent returns; a
                // missing extra throws and is caught below.
                Bitmap image = (Bitmap) data.getExtras().get("data");

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                // Both image views must have been assigned before this runs, since the activity
                // itself never assigns them.
                iv_ResimEkleBuyuk.setImageBitmap(image);
                aktifImageView.setImageBitmap(image);

                // Stores the JPEG as a Base64 string in the slot given by aktifImageButon for the
                // current record, not as a file path.
                dbSu_kacakHavuzBaslik.OkumaResimPathGuncelle(_KacakAktifId, Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT), (int) aktifImageButon);

                 // Makes sure the public pictures folder exists before the image is added to the
                 // gallery.
                 File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);
                 if (!mediaStorageDir.exists()) {
                     mediaStorageDir.mkdirs();
                 }
                 String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

                // Name from record Id and slot; for example, Id 42 with slot 3 gives
                // "Saha-Foto/IMG_423.jpg", used as both title and description below.
                String dosyaAdi = "Saha-Foto/IMG_" + _KacakAktifId + aktifImageButon + ".jpg";

                 File mediaFile;

                mediaFile = new File(mediaStorageDir.getPath() + File.separator + dosyaAdi);

                // Adds the bitmap to the system gallery through MediaStore; the database copy was
                // already written above, so a failure here only prints the stack trace.
                MediaStore.Images.Media.insertImage(this.getContentResolver(), image, dosyaAdi, dosyaAdi);
            } catch (Exception ex)
            {

                ex.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void OnDialogKapat(DialogFragment dialog) {
        dialog.dismiss();
    }
}
