/*
 * Screen for one water-meter reading: it loads the record whose id arrives in the "id" extra, lets
 * the reader type the final index and pick a meter state, and on confirmation checks the reading,
 * works out the bill and stores it in the local database. The bill is built in GelenHesaplama from
 * tiered tariff limits, tonnage and amount exemptions, per-m3 fees, VAT lines and rounding cents.
 * The results are written into the shared _suOkumaDetay object, which DegerOku fills,
 * GelenHesaplama changes and IhbarnameYazdir prints. Moving between records never reuses the
 * screen: a new instance is started with the next id and this one is finished. The static
 * okumaAktifId carries that id between instances. Other actions send work orders, stamp years and
 * address changes to web services or keep them offline.
 */
package com.tordetec.belsoftmobil.SuOkuma.CIslem;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_Muafiyet;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_MuafiyetHareket;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_TarifeFiyat;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_VergiKalemi;
import com.tordetec.belsoftmobil.DataBase.DbSu_KacakHavuzBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaParametre;
import com.tordetec.belsoftmobil.DataBase.DbSu_SayacHavuzBaslik;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaBaslikCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuTarifeFiyatCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.ThkDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.EndeksHesaplamaType;
import com.tordetec.belsoftmobil.Utility.AbysKamera;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakCType;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakGType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;
import com.tordetec.belsoftmobil.Utility.Konum;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuSayacDurumCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuKdvHesapCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuVergiKalemiCL;
import java.math.RoundingMode;
import android.graphics.Color;
import android.graphics.PorterDuff;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriGType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuAdresGuncelleCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuAdresGuncelleGType;
import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Also receives clicks for every button, because onCreate registers this object as their listener,
 * and the close callback of the AbysKamera dialog.
 */
public class SuOkuma extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener {

    private static final String IMAGE_DIRECTORY_NAME = "Demo-Utility";
    /**
     * The activity itself, used as the context for the database helpers, dialogs and web calls. It
     * is declared before the helper fields below because field initializers run in source order,
     * and those initializers read pActivity.
     */
    public AppCompatActivity pActivity = this;
    /**
     * One number serves as the camera permission request code and as the startActivityForResult
     * code in KameraAc. onActivityResult accepts a photo only when the result carries this same
     * code.
     */
    public int kameraPermissionCode = 10;
    public boolean ResimDegistirilecekMi = true;
    /**
     * Tracks whether the torch is on, so each press of the flash button switches to the opposite
     * state.
     */
    public boolean flashDurum = false;
    /**
     * Copy of the record's cancel count. ButonlarAktifPasif compares it with
     * GlobalCL.DonemOkumaGuncelleme to decide whether the delete button stays usable.
     */
    public long okumaIptalSayisi = 0;
    /**
     * District, neighbourhood, street, building and unit ids last picked in the address dialog.
     * They stay 0 until a spinner sets them and are sent as they are when the address is saved.
     */
    public long yeniIs_numIlceId = 0;
    public long yeniIs_numMahId = 0;
    public long yeniIs_numCsbmId = 0;
    public long yeniIs_numBinaId = 0;
    public long yeniIs_numBagimsizBolId = 0;
    /**
     * Last position handled by each address spinner. A list reload and web request happen only
     * when the new position differs, so a repeated selection event at the same position does
     * nothing.
     */
    public long flag_spinner = 0;
    public long flag_spinnerMahalle = 0;
    public long flag_spinnerCsbm = 0;
    public long flag_spinnerBina = 0;
    /**
     * The reading record on screen. DegerOku replaces it with the row for okumaAktifId,
     * GelenHesaplama writes the computed amounts into it, and IhbarnameYazdir and the work-order
     * builders read from it.
     */
    public SuOkumaDetayCL _suOkumaDetay = new SuOkumaDetayCL();
    /**
     * Helpers built at construction time. Most methods create fresh instances before use, so these
     * first objects mainly give the fields a non-null value.
     */
    DbSu_OkumaBaslik dbSuOkumaBaslik = new DbSu_OkumaBaslik(pActivity);
    DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
    DbSu_Baslangic_SayacDurum dbSu_sayacDurum = new DbSu_Baslangic_SayacDurum(pActivity);
    DbSu_Baslangic_Muafiyet dbSu_muafiyet = new DbSu_Baslangic_Muafiyet(pActivity);
    DbSu_Baslangic_MuafiyetHareket dbSu_muafiyetHareket = new DbSu_Baslangic_MuafiyetHareket(pActivity);
    DbSu_Baslangic_TarifeFiyat dbSu_tarifeFiyat = new DbSu_Baslangic_TarifeFiyat(pActivity);
    DbSu_Baslangic_VergiKalemi dbSu_vergiKalemi = new DbSu_Baslangic_VergiKalemi(pActivity);
    DbSu_OkumaParametre dbsu_okumaParametre = new DbSu_OkumaParametre(pActivity);
    DbSu_KacakHavuzBaslik dbSu_kacakHavuzBaslik = new DbSu_KacakHavuzBaslik(pActivity);
    DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
    /**
     * Running totals of one GelenHesaplama call, set back to zero at its start so a second
     * calculation does not add onto the first.
     */
    BigDecimal KdvToplam = new BigDecimal(0);
    BigDecimal faturaToplami = new BigDecimal(0);
    /**
     * Result of the last calculation: tier quantities and amounts, exemption details and tax
     * lines. A new instance is made on each call.
     */
    EndeksHesaplamaType cType = new EndeksHesaplamaType();
    SuOkumaBaslikCL suOkumaBaslikCL = new SuOkumaBaslikCL();
    SuMuafiyetCL aboneMuafiyetClib = new SuMuafiyetCL();
    SuMuafiyetCL sicilMuafiyetClib = new SuMuafiyetCL();
    ThkDetayCL thkDetayCLib = new ThkDetayCL();
    /**
     * Tariff and tax-line working data. thkDetayCLibList keeps the five lines in fixed positions,
     * and the rounding-cents step depends on those positions.
     */
    List<SuTarifeFiyatCL> suTarifeFiyatCL = new ArrayList<>();
    List<ThkDetayCL> thkDetayCLibList = new ArrayList<>();
    SuTarifeFiyatCL islemClib = new SuTarifeFiyatCL();
    /**
     * Working quantities and amounts of the bill calculation. The Kalan values shrink as
     * exemptions and tiers use them up, and the GeciciDeger values hold the width of the tier
     * being priced.
     */
    BigDecimal nSarfiyat = BigDecimal.valueOf(0);
    BigDecimal nSarfiyatKalan = BigDecimal.valueOf(0);
    BigDecimal nAtikSuKalan = BigDecimal.valueOf(0);
    BigDecimal nSarfiyatGeciciDeger = BigDecimal.valueOf(0);
    BigDecimal nAtikSuGeciciDeger = BigDecimal.valueOf(0);
    BigDecimal nTarifeId = BigDecimal.valueOf(0);
    BigDecimal nSicilMuafiyetId = BigDecimal.valueOf(0);
    BigDecimal nAboneId = BigDecimal.valueOf(0);
    BigDecimal nSicilId = BigDecimal.valueOf(0);
    BigDecimal nAboneMuafiyetId = BigDecimal.valueOf(0);
    BigDecimal nSuThkTutar = BigDecimal.valueOf(0);
    BigDecimal nAtikSuThkTutar = BigDecimal.valueOf(0);
    BigDecimal nToplamBakimThkTutar = BigDecimal.valueOf(0);
    BigDecimal nEvselAtikThkTutar = BigDecimal.valueOf(0);
    BigDecimal nCtvThkTutar = BigDecimal.valueOf(0);
    /**
     * Set when a tonnage exemption still has an unused balance, meaning the configured value is
     * above the tons already exempted. Reset on each calculation.
     */
    boolean bAboneSuMuafiyetUygulansın = false;
    boolean bAboneAtikSuMuafiyetUygulansın = false;
    boolean bSicilSuMuafiyetUygulansın = false;
    boolean bSicilAtikSuMuafiyetUygulansın = false;
    /**
     * Indexes shared by ResimGirildiMi and SayacIsEmriOlustur. The second one subtracts ilkEndeks,
     * which ResimGirildiMi sets just before it calls it.
     */
    BigDecimal ilkEndeks = BigDecimal.valueOf(0);
    BigDecimal sonEndeks = BigDecimal.valueOf(0);
    /**
     * VAT total of the five lines as used on the printed notice. IhbarnameYazdir rebuilds it from
     * the record on every print.
     */
    BigDecimal _KdvToplam = new BigDecimal(0);
    TextView tv_suOkumaAboneSicil, tv_suOkumaSozlesmeServis, tv_suOkumaAdSoyad, tv_suOkumaSayacMarka, tv_suOkumaTarihiEndeks, tv_suOkumaOncekiSayacDurumu;
    TextView tv_suOkumaAdres, suOkumaKonum, suOkumaKonumAciklama, tv_suOkumaDefter, suOkumaKacakButon, tv_suOkumaAboneDurumu, tv_suOkumaSozlesmeDurumu, tv_suOkumaAboneTarifeTur, tv_suOkumaAboneFaaliyet, tv_suOkumaKontrolDurumu, tv_suOkumaCepTelefonuLabel, tv_suOkumaTuketim, tv_suOkumaOncekiDonemBorc, tv_suOkumaDonemBorc, tv_suOkumaFaturaToplam;
    EditText et_suOkumaSonEndeks, et_suOkumaAciklama;
    ComboBox cb_suOkumaSecilenSayacDurumu, cb_suOkumaDamgaYili;
    Spinner sp_suOkumaSecilenSayacDurumu, sp_suOkumaDamgaYili;
    FloatingActionButton btn_suOkumaDetayOnceki, btn_suOkumaDetaySonraki, btn_suOkumaDetayYazdir, btn_suOkumaDetayOnay, btn_suOkumaDetayFlash, btn_suOkumaDetayYildiz, btn_suOkumaDetaySil, btn_suOkumaDetayKamera;
    /**
     * aktifImageView and iv_ResimEkleBuyuk receive the captured photo in onActivityResult.
     */
    ImageView suOkumabackbutton, tv_suOkumaTelefonEt, iv_okumaAboneArama, btn_KonumGetir, aktifImageView;
    public ImageView iv_suOkumaAdresGuncelle;
    Uri imageUrl;
    /**
     * Static handler used for delayed posts. onStart and the address dialog replace it with new
     * instances.
     */
    public static Handler handler = new Handler();

    /**
     * Id of the record on screen. It is static so that the value survives into the next instance
     * of this screen, and onStart overwrites it from the "id" extra when extras exist.
     */
    public static long okumaAktifId = 0;
    /**
     * Consumption of the current reading (final index minus first index). onStart resets it to 0,
     * and the confirm path and ResimGirildiMi recompute it.
     */
    public static long _sarfiyat = 0;
    /**
     * Photo slot 1 to 5 that the camera writes into. It is passed to AbysKamera and to
     * OkumaResimPathGuncelle.
     */
    public static long aktifImageButon = 1;

    /**
     * Printer text parts built by IhbarnameYazdir. _adres1 and _adres2 hold the address split for
     * two printed lines.
     */
    String yaziciDeger = "", _adres1 = "", _adres2 = "", _OkumaTuru = "", _SicilAdi = "", _SicilNo = "";
    String textBorcYazdir1 = " GEÇMİŞ DÖNEMLERE AİT BORCUNUZ";
    String textBorcYazdir2 = " BULUNMAKTADIR. BORÇLARINIZI";
    String textBorcYazdir3 = " ÖDEMEDİĞİNİZ TAKDİRDE SUYUNUZ";
    String textBorcYazdir4 = " KESİLECEK YASAL TAKİP BAŞLATILACAKTIR.";
    String textBorcYazdir5 = " KESME VE İCRA MASRAFLARI EK OLARAK";
    String textBorcYazdir6 = " TALEP EDİLECEKTİR. ÖDEME YAPTIYSANIZ";
    String textBorcYazdir7 = " BU UYARIYI DİKKATE ALMAYINIZ";

    public ImageView iv_ResimEkleBuyuk;
    public ImageView btn_OnYillikSayacDegisimi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds every view once. Record data is loaded in onStart, not here, so each new instance
        // started for the next record fills itself there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_okuma);

        tv_suOkumaAboneSicil = (TextView) findViewById(R.id.tv_suOkumaAboneSicil);
        tv_suOkumaSozlesmeServis = (TextView) findViewById(R.id.tv_suOkumaSozlesmeServis);
        tv_suOkumaAdSoyad = (TextView) findViewById(R.id.tv_suOkumaAdSoyad);
        tv_suOkumaSayacMarka = (TextView) findViewById(R.id.tv_suOkumaSayacMarka);
        tv_suOkumaTarihiEndeks = (TextView) findViewById(R.id.tv_suOkumaTarihiEndeks);
        tv_suOkumaOncekiSayacDurumu = (TextView) findViewById(R.id.tv_suOkumaOncekiSayacDurumu);
        tv_suOkumaAdres = (TextView) findViewById(R.id.tv_suOkumaAdres);
        suOkumaKonum = (TextView) findViewById(R.id.suOkumaKonum);
        suOkumaKonumAciklama = (TextView) findViewById(R.id.suOkumaKonumAciklama);
        suOkumaKacakButon = (TextView) findViewById(R.id.suOkumaKacakButon);
        tv_suOkumaDefter = (TextView) findViewById(R.id.tv_suOkumaDefter);
        tv_suOkumaAboneDurumu = (TextView) findViewById(R.id.tv_suOkumaAboneDurumu);
        tv_suOkumaSozlesmeDurumu = (TextView) findViewById(R.id.tv_suOkumaSozlesmeDurumu);
        tv_suOkumaAboneTarifeTur = (TextView) findViewById(R.id.tv_suOkumaAboneTarifeTur);
        tv_suOkumaAboneFaaliyet = (TextView) findViewById(R.id.tv_suOkumaAboneFaaliyet);
        tv_suOkumaKontrolDurumu = (TextView) findViewById(R.id.tv_suOkumaKontrolDurumu);
        tv_suOkumaCepTelefonuLabel = (TextView) findViewById(R.id.tv_suOkumaCepTelefonuLabel);
        tv_suOkumaTuketim = (TextView) findViewById(R.id.tv_suOkumaTuketim);
        tv_suOkumaOncekiDonemBorc = (TextView) findViewById(R.id.tv_suOkumaOncekiDonemBorc);
        tv_suOkumaDonemBorc = (TextView) findViewById(R.id.tv_suOkumaDonemBorc);
        tv_suOkumaFaturaToplam = (TextView) findViewById(R.id.tv_suOkumaFaturaToplam);
        sp_suOkumaDamgaYili = (Spinner) findViewById(R.id.sp_suOkumaDamgaYili);

        btn_suOkumaDetayOnceki = (FloatingActionButton) findViewById(R.id.btn_suOkumaDetayOnceki);
        btn_suOkumaDetaySonraki = (FloatingActionButton) findViewById(R.id.btn_suOkumaDetaySonraki);
        btn_suOkumaDetayYazdir = (FloatingActionButton) findViewById(R.id.btn_suOkumaDetayYazdir);
        btn_suOkumaDetayOnay = (FloatingActionButton) findViewById(R.id.btn_suOkumaDetayOnay);
        btn_suOkumaDetayFlash = (FloatingActionButton) findViewById(R.id.btn_suOkumaDetayFlash);
        btn_suOkumaDetayYildiz = (FloatingActionButton) findViewById(R.id.btn_suOkumaDetayYildiz);
        btn_suOkumaDetaySil = (FloatingActionButton) findViewById(R.id.btn_suOkumaDetaySil);
        btn_suOkumaDetayKamera = (FloatingActionButton) findViewById(R.id.btn_suOkumaDetayKamera);
        btn_KonumGetir = (ImageView) findViewById(R.id.btn_KonumGetir);
        sp_suOkumaSecilenSayacDurumu = (Spinner) findViewById(R.id.sp_suOkumaSecilenSayacDurumu);
        suOkumabackbutton = (ImageView) findViewById(R.id.suOkumabackbutton);
        iv_suOkumaAdresGuncelle = (ImageView) findViewById(R.id.iv_suOkumaAdresGuncelle);
        et_suOkumaAciklama = (EditText) findViewById(R.id.et_suOkumaAciklama);
        btn_OnYillikSayacDegisimi = (ImageView) findViewById(R.id.btn_OnYillikSayacDegisimi);
        tv_suOkumaTelefonEt = (ImageView) findViewById(R.id.tv_suOkumaTelefonEt);
        et_suOkumaSonEndeks = (EditText) findViewById(R.id.et_suOkumaSonEndeks);
        iv_okumaAboneArama = (ImageView) findViewById(R.id.iv_okumaAboneArama);

        // The list of allowed meter states depends on whether the index field is empty, so the
        // combo box is rebuilt after every edit of the field, typed or set by code.
        et_suOkumaSonEndeks.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                SayacDurumDoldur();
            }
        });

        //tıklama
        btn_suOkumaDetayOnceki.setOnClickListener(this);
        // All buttons share onClick, which tells them apart by comparing the view.
        btn_suOkumaDetaySonraki.setOnClickListener(this);
        btn_suOkumaDetayOnay.setOnClickListener(this);
        btn_suOkumaDetayFlash.setOnClickListener(this);
        btn_suOkumaDetayYildiz.setOnClickListener(this);
        btn_suOkumaDetaySil.setOnClickListener(this);
        btn_suOkumaDetayKamera.setOnClickListener(this);
        btn_suOkumaDetayYazdir.setOnClickListener(this);
        suOkumabackbutton.setOnClickListener(this);
        iv_suOkumaAdresGuncelle.setOnClickListener(this);
        btn_OnYillikSayacDegisimi.setOnClickListener(this);
        iv_okumaAboneArama.setOnClickListener(this);
        tv_suOkumaTelefonEt.setOnClickListener(this);
        suOkumaKonumAciklama.setOnClickListener(this);
        suOkumaKacakButon.setOnClickListener(this);
        btn_KonumGetir.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start. Every move to another record goes through a new instance, so loading
        // happens here.
        Common.DegerOku(pActivity);
        _suOkumaDetay = new SuOkumaDetayCL();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The id must arrive as a decimal string under "id". Long.valueOf throws
            // NumberFormatException if extras exist but lack it or hold text.
            okumaAktifId = Long.valueOf(extras.getString("id"));
        }
        // A new record starts with no consumption until confirm computes one.
        _sarfiyat = 0;
        // Loads the record and fills the views. The state list is then rebuilt once more so that
        // it matches the index text DegerOku may have put in the field.
        DegerOku();
        SayacDurumDoldur();


        // Puts a saved positive final index back into the field. That setText fires the text
        // watcher again, which refreshes the state list.
        if (_suOkumaDetay != null) {
            if (_suOkumaDetay.SonEndeks > 0) {
                et_suOkumaSonEndeks.setText("" + _suOkumaDetay.SonEndeks);
            }
        }

        handler = new Handler();
        Runnable runnable;
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                try {
                    long aktifId = okumaAktifId;
                } catch (Exception e) {
                }
            }
        }, 100);
        // Puts the cursor at the end of the index field so the reader can type straight away. Any
        // failure here is ignored.
        try {
            et_suOkumaSonEndeks.requestFocus();
            et_suOkumaSonEndeks.setSelection(et_suOkumaSonEndeks.getText().length());
        } catch (Exception ex) {
        }


        // When the flag is already set, a new location fix is taken only if this record is in a
        // different building from the last one read. On the first start the flag is only set, and
        // no location is fetched.
        if (GlobalCL.konumAlinsinMi) {
            if (GlobalCL.sonOkumaBinaId != _suOkumaDetay.NumBinaId) {
                GlobalCL.konumTekrarAlinsinMi = false;
                Common.KonumGetir(pActivity);
            }
        } else {
            GlobalCL.konumAlinsinMi = true;
        }

        // An unread record shows the device's last location. A read record shows the coordinates
        // stored with its reading.
        if (_suOkumaDetay.OkunduMu == 0) {
            suOkumaKonum.setText(GlobalCL.xSonKonum + " ; " + GlobalCL.ySonKonum);
        } else {
            suOkumaKonum.setText(_suOkumaDetay.XKoordinat + " ; " + _suOkumaDetay.YKoordinat);
        }

        // Remembers this building so the next record can tell whether the location must be taken
        // again.
        GlobalCL.sonOkumaBinaId = _suOkumaDetay.NumBinaId;
    }

    //endregion

    @Override
    public void onClick(View v) {
        // Single click handler. Print and confirm are separate if blocks; the other buttons form
        // one else-if chain, and a last block restarts the screen for the navigation buttons. Any
        // Throwable is rethrown unchecked through rethrow$.
        try {
        //region Yazdır Butonu
        if(v== btn_suOkumaDetayYazdir){
            // Prints the notice from the data now in _suOkumaDetay without calculating again.
            IhbarnameYazdir();
        }
        //endregion

        //region Okuma  Onay  Butonu
        if(v== btn_suOkumaDetayOnay){

            // A progress dialog covers the whole confirm path and is dismissed in finally, even
            // when an exception is swallowed.
            ProgressDialog progress = Common.MesajYazisizBilgiGoster(pActivity);
            try {

                // The reading is stored with the last known location, so a new fix is taken first
                // when the building differs from the previous reading's.
                if (GlobalCL.sonOkumaBinaId!=_suOkumaDetay.NumBinaId ){
                    GlobalCL.konumTekrarAlinsinMi=false;
                    Common.KonumGetir(pActivity);
                }

                //region 버튼 비활성화 구간
                btn_suOkumaDetayOnay.setEnabled(false);
                //endregion

                final long SayacDurumId = cb_suOkumaSecilenSayacDurumu.SecilenIdGoster();
                // The selected state is read before the field text is rewritten, because setText
                // fires the text watcher, which rebuilds the combo box and drops the selection.
                // SecById restores it afterwards. The confirm button has just been disabled
                // against double taps and is enabled again only on paths that stay on this screen.
                final long SonEndeks= ObjeDonustur.KentLong(et_suOkumaSonEndeks.getText().toString());

                // Writes the typed value back in normalized form. If it is not positive, the saved
                // index is used instead, or the field is cleared.
                if (SonEndeks>0){
                    et_suOkumaSonEndeks.setText(ObjeDonustur.KentString(SonEndeks));
                }else{
                   if (_suOkumaDetay.SonEndeks>0){
                        et_suOkumaSonEndeks.setText(ObjeDonustur.KentString(_suOkumaDetay.SonEndeks));
                   }else{
                       et_suOkumaSonEndeks.setText("");
                   }
                }
                cb_suOkumaSecilenSayacDurumu.SecById(SayacDurumId);

                // Example: first index 1200 and typed 1235 give a consumption of 35.
                BigDecimal ilkEndeks= BigDecimal.valueOf(_suOkumaDetay.IlkEndeks);

                if (String.valueOf(et_suOkumaSonEndeks.getText()).length()>0) {
                    BigDecimal sonEndeks=BigDecimal.valueOf(Long.valueOf(String.valueOf(et_suOkumaSonEndeks.getText())));
                    _sarfiyat=sonEndeks.subtract(ilkEndeks).longValue();

                    //region Yüksek Tüketim kontrolü
                    if (_suOkumaDetay.YuksekTuketimDeger.compareTo(BigDecimal.valueOf(_sarfiyat))<0 && _suOkumaDetay.TarifeBedeliAlinsinMi<=0 && SayacDurumId != GlobalCL.SayacDurumTahliyedenKapali  && SayacDurumId != GlobalCL.SayacDurumSayacKontrol && SayacDurumId != GlobalCL.SayacDurumArizaliSayac){
                        // High-consumption branch: the record's threshold is below the
                        // consumption, the tariff fee is not switched off, and the state is not
                        // eviction-closed, meter check or faulty meter. On approval the reading is
                        // flagged YuksekTuketimMi and goes on to the photo check; on refusal the
                        // button comes back.
                        if (Common.MesajOnay(pActivity,"Yüksek Tüketim", "Yüksek Tüketime Havuzuna Düşmesini İstediğinize Emin Misiniz ? ")){
                            _suOkumaDetay.YuksekTuketimMi=1;
                            ResimGirildiMi(_suOkumaDetay);
                        }
                        else btn_suOkumaDetayOnay.setEnabled(true);
                    }
                    //endregion

                    //region Sarfiyat <= 0 ise kontroller
                    else if(  _sarfiyat<=0  &&  _suOkumaDetay.AkilliSayacMi<=0 ){
                        // Without a smart meter, zero consumption (index unchanged) continues to
                        // the photo check. A negative result means the index went backwards: it is
                        // refused, the record is reloaded and the button is enabled again.
                        if(_sarfiyat==0) {
                            ResimGirildiMi(_suOkumaDetay);
                        }
                        else{
                            Common.MesajUyari(pActivity, "Son Endeks", "Son Endeks İlk Endeks'ten Büyük Olmalıdır.");
                            DegerOku();
                            btn_suOkumaDetayOnay.setEnabled(true);
                        }
                    }
                    //endregion

                    //region Sayaç durumu kontrolleri
                    else if(SayacDurumId==GlobalCL.SayacDurumSayacKontrol|| SayacDurumId==GlobalCL.SayacDurumArizaliSayac) {
                        // Meter check and faulty meter go to the photo check, which then creates a
                        // meter work order before billing.
                        ResimGirildiMi(_suOkumaDetay);
                    }
                    else if(SayacDurumId==GlobalCL.SayacDurumBorctanKapali || SayacDurumId==GlobalCL.SayacDurumTahliyedenKapali || SayacDurumId==GlobalCL.SayacDurumOrtalamaTuketim) {
                        // Debt-closed, eviction-closed and average-consumption states also need
                        // the photo check. For the two closed states with positive consumption it
                        // creates an illegal-use order.
                        ResimGirildiMi(_suOkumaDetay);
                    }
                    //endregion

                    else{
                        // A normal reading is billed and saved at once, with no photo requirement.
                        // The record is marked with its cancel button set, and the screen moves to
                        // the next id, or stays on the same id when no record follows.
                        GelenHesaplama(_sarfiyat);
                        btn_suOkumaDetayOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaPasif));
                        dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
                        dbSuOkumaDetay.TabloCreate(false);
                        dbSuOkumaDetay.IptalButonGuncelle(okumaAktifId, 1);
                        okumaIptalSayisi = _suOkumaDetay.OkumaIptalSayisi;
                        et_suOkumaSonEndeks.setText("");
                        okumaAktifId += 1;
                        if (!dbSuOkumaDetay.OkuId(okumaAktifId).KayitVarMi)
                            okumaAktifId -= 1;

                        Intent suOkumaDetay = new Intent(pActivity, com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma.class);
                        suOkumaDetay.putExtra("id", "" + String.valueOf(okumaAktifId));
                        startActivity(suOkumaDetay);
                        finish();
                    }
                }
                else{
                    // An empty index means no consumption. The reading still goes through the
                    // photo check and is billed as 0.
                    _sarfiyat=0;
                    ResimGirildiMi(_suOkumaDetay);
                }

            }catch (Exception ex){

            }finally {
                // Runs on every exit of the confirm block, including early exits from the nested
                // calls.
                progress.dismiss();
            }
        }
        //endregion

        //region Önceki Butonu
        if(v== btn_suOkumaDetayOnceki){
            // The id never goes below 1. The restart with the new id happens in the block at the
            // end of onClick.
            if(okumaAktifId>1)
                okumaAktifId=okumaAktifId-1;
        }
        //endregion

        //region Sonraki Butonu
        else if(v== btn_suOkumaDetaySonraki){
            // Moves one record forward, but only if a row exists for that id. Otherwise the id
            // stays where it was.
            dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
            dbSuOkumaDetay.TabloCreate(false);
            dbSuOkumaDetay.close();

            okumaAktifId=okumaAktifId+1;
            if (dbSuOkumaDetay.OkuId(okumaAktifId).KayitVarMi==false)
                okumaAktifId=okumaAktifId-1;
        }
        //endregion

        //region Yıldız Butonu
        else if(v== btn_suOkumaDetayYildiz){
            // Jumps to the first record still unread, as the database helper reports it.
            dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
            dbSuOkumaDetay.TabloCreate(false);
            okumaAktifId=dbSuOkumaDetay.OkunmayanIlkId();
        }
        //endregion

        else if (v == suOkumabackbutton) {
            // Goes back to the reading list and closes this screen, the same as the hardware back
            // key.
            Intent suOkumaListesi = new Intent(getApplicationContext(), SuOkumaListesi.class);
            startActivity(suOkumaListesi);
            finish();
        }

        else if(v== btn_suOkumaDetayKamera){
            // The dialog is shown asynchronously, so finally enables the button again right after
            // the dialog has been started.
            try {
                btn_suOkumaDetayKamera.setEnabled(false);
                AbysKameraDialogAc();

            }catch (Exception ex){


            }finally {
                btn_suOkumaDetayKamera.setEnabled(true);
            }
        }else if(v== btn_suOkumaDetaySil){
            // Undoes the reading after confirmation: it clears the cancel flag, sets the stored
            // final index to 0 and increases the cancel count in the database, then reloads.
            // ButonlarAktifPasif disables delete once the count reaches the allowed limit, unless
            // the user is an administrator.
            if(Common.MesajOnay(pActivity,"Silme İşlemi", "Silmek İstediğinize Emin Misiniz")){
                dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
                dbSuOkumaDetay.TabloCreate(false);
                dbSuOkumaDetay.IptalButonGuncelle(okumaAktifId, 0);
                dbSuOkumaDetay.OkumaSonEndeksGuncelle(okumaAktifId, 0);
                _suOkumaDetay.OkumaIptalSayisi+=1;
                _suOkumaDetay.OkunduMu=0;
                _suOkumaDetay.SayacDurumId=0;
                dbSuOkumaDetay.OkumaIptalSayisiGuncelle(okumaAktifId, _suOkumaDetay.OkumaIptalSayisi);
                et_suOkumaSonEndeks.setText("");
                DegerOku();
            }
        }

        else if(v== btn_suOkumaDetayFlash) {
            // Switches the torch and remembers the new state in flashDurum.
            if (flashDurum == false) {
                Common.FlashAc(pActivity, true);
                flashDurum = true;
            } else {
                Common.FlashAc(pActivity, false);
                flashDurum = false;

            }
        }

        else  if (v==iv_suOkumaAdresGuncelle){
                // Opens the cascading address dialog. It needs a network connection.
                AdresGuncellemeAc();
        }

        else if(v==btn_OnYillikSayacDegisimi) {
            // The stamp-year change goes straight to the server, so it needs a network connection.
            if (Common.InternetVarMi(pActivity)) {
                String DamgaYili = cb_suOkumaDamgaYili.SecilenAdiGoster();
                boolean kontrolDamgaYili = true;
                // The combo ids are the years themselves, because DegerOku adds each year with its
                // own number as id. A year later than the current one is refused.
                if (cb_suOkumaDamgaYili.SecilenIdGoster() <= Common.KentDateYil(new Date())) {
                    kontrolDamgaYili = true;
                } else {
                    kontrolDamgaYili = false;
                    Common.MesajUyari(pActivity, "Sayaç Damga Yılı", "Damga Yılı Bu Yıldan Büyük Olamaz");
                }

                if (kontrolDamgaYili) {
                    // After confirmation the whole record, with the new stamp year, is sent inside
                    // a list together with the user's credentials and team.
                    if (Common.MesajOnay(pActivity, "Sayaç Damga Yılı", _suOkumaDetay.AboneNo + " Nolu Abonenin Sayacının Damga Yılını " + DamgaYili + " Olarak Güncellemek İstediğinize Emin Misiniz?")) {
                        SuOkumaGType gTypeDamgaYili = new SuOkumaGType();
                        SuOkumaCType cTypeDamgaYili = new SuOkumaCType();

                        gTypeDamgaYili.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                        gTypeDamgaYili.Guvenlik.Sifre = GlobalCL.Sifre;
                        gTypeDamgaYili.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                        _suOkumaDetay.SayacDamgaYili=cb_suOkumaDamgaYili.SecilenIdGoster();
                        gTypeDamgaYili.SuOkumaDetayCLibList.add(_suOkumaDetay);
                        gTypeDamgaYili.EkipId = GlobalCL.EkipId;

                        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiDamgaYiliGuncelleme";
                        GlobalCL.OkumaVerileriGondermeDegisken = false;
                        // If the request fails, the method returns with no message here and no
                        // local change.
                        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gTypeDamgaYili));
                        if (wsIstekSonucu.HataVarMi) return;
                        cTypeDamgaYili = new Gson().fromJson(wsIstekSonucu.GelenData, SuOkumaCType.class);


                        // A positive error code from the server is shown, and the local record
                        // stays unchanged.
                        if (cTypeDamgaYili.GeriBildirim.HataKodu > 0) {
                            Common.MesajUyari(pActivity, "Sayaç Damga Yılı", cTypeDamgaYili.GeriBildirim.HataAciklama);
                            return;
                        }

                        // The local database is updated only after the server has accepted the
                        // change.
                        dbSuOkumaDetay.DamgaYiliGuncelle(_suOkumaDetay.Id, cb_suOkumaDamgaYili.SecilenIdGoster());

                        Common.MesajOlumluSonuc(pActivity, "Sayaç Damga Yılı Başarıyla Güncellenmiştir.");

                    }
                }
            } else {
                Common.MesajUyari(pActivity, "Sayaç Damga Yılı", "İnternetiniz Yok.");
            }
        }

        //region Abone Arama
        else if (v == iv_okumaAboneArama) {
            // Search dialog with subscriber number, meter number and name fields, and a combo box
            // for picking one of several hits.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_okuma_abone_arama, null);
            dialogBuilder.setView(dialogView);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.setCancelable(true);
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            alertDialog.show();

            EditText et_aboneNo = (EditText) dialogView.findViewById(R.id.et_aboneNo);
            EditText et_sayacNo = (EditText) dialogView.findViewById(R.id.et_sayacNo);
            EditText et_sicilIsim = (EditText) dialogView.findViewById(R.id.et_sicilIsim);
            Spinner sp_AboneNo = (Spinner) dialogView.findViewById(R.id.sp_AboneNo);
            LinearLayout ll_aboneListe = (LinearLayout) dialogView.findViewById(R.id.ll_aboneListe);
            ImageView iv_aboneGetir = (ImageView) dialogView.findViewById(R.id.iv_aboneGetir);

            ComboBox cb_AboneNo = new ComboBox(pActivity, sp_AboneNo);
            cb_AboneNo.Ekle(0, "Abone Seçiniz");
            cb_AboneNo.ComboBoxDoldur();
            Button btn_aboneArama = (Button) dialogView.findViewById(R.id.btn_aboneArama);
            Button btn_aboneAramaKapat = (Button) dialogView.findViewById(R.id.btn_aboneAramaKapat);
            btn_aboneAramaKapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            btn_aboneArama.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty or invalid numeric input becomes 0, so at least one field must be
                    // positive or non-empty for a search to run.
                    long AboneNo = ObjeDonustur.KentLong(String.valueOf(et_aboneNo.getText()));
                    long SayacNo = ObjeDonustur.KentLong(String.valueOf(et_sayacNo.getText()));
                    String AdSoyad = ObjeDonustur.KentString(String.valueOf(et_sicilIsim.getText()));
                    if (AboneNo > 0 || SayacNo > 0 || AdSoyad.length() > 0 || cb_AboneNo.SecilenIdGoster() > 0) {
                        DbSu_OkumaDetay dbSu_baslangic_okumaDetay;
                        dbSu_baslangic_okumaDetay = new DbSu_OkumaDetay(pActivity);
                        dbSu_baslangic_okumaDetay.TabloCreate(false);
                        dbSu_baslangic_okumaDetay.close();
                        // The lookup decides the next step: no hit gives a warning, a single hit
                        // opens that record, and several hits fill the combo box.
                        SuOkumaDetayCL suOkumaDetayCL = dbSu_baslangic_okumaDetay.ListeAboneNoSayacNo(AboneNo, SayacNo, AdSoyad);
                        if (suOkumaDetayCL.KayitVarMi) {
                            if (suOkumaDetayCL.KayitSayisi > 1) {
                                ArrayList<SuOkumaDetayCL> okumaDetayArama;
                                ll_aboneListe.setVisibility(View.VISIBLE);
                                String okumaAramaDeger;
                                // For the list, only one criterion is used, in the order
                                // subscriber number, then meter number, then name.
                                if (AboneNo > 0) {
                                    okumaAramaDeger = ObjeDonustur.KentString(AboneNo);
                                } else if (SayacNo > 0) {
                                    okumaAramaDeger = ObjeDonustur.KentString(SayacNo);
                                } else {
                                    if (AdSoyad.length() > 0) {
                                        okumaAramaDeger = ObjeDonustur.KentString(AdSoyad);
                                    } else {
                                        Common.MesajUyari(pActivity, "uyarı", "Bilgiler Boş Geçilemez");
                                        return;
                                    }
                                }
                                // Every hit is listed as "subscriber no--name" with the record id
                                // as the combo id, so a chosen entry can reopen the screen on that
                                // id.
                                okumaDetayArama = dbSu_baslangic_okumaDetay.OkumaListeArama(okumaAramaDeger, true);
                                cb_AboneNo.Sil();
                                cb_AboneNo.Ekle(0, "Abone Seçiniz");
                                for (int i = 0; i < okumaDetayArama.size(); i++) {
                                    cb_AboneNo.Ekle(okumaDetayArama.get(i).Id, ObjeDonustur.KentString(okumaDetayArama.get(i).AboneNo) + "--" + ObjeDonustur.KentString(okumaDetayArama.get(i).SicilAdi));
                                }
                                cb_AboneNo.ComboBoxDoldur();
                                iv_aboneGetir.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the record chosen in the list by restarting the
                                        // screen with its id. The placeholder entry, id 0, only
                                        // gives a warning.
                                        if (cb_AboneNo.SecilenIdGoster() > 0) {
                                            Common.MesajYazisizBilgiGoster(pActivity);
                                            Intent suOkumaDetay = new Intent(pActivity, com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma.class);
                                            suOkumaDetay.putExtra("id", "" + String.valueOf(cb_AboneNo.SecilenIdGoster()));
                                            startActivity(suOkumaDetay);
                                            finish();
                                            return;
                                        } else {
                                            Common.MesajUyari(pActivity, "uyarı", "Lütfen Abone Seçiniz");
                                            return;
                                        }
                                    }
                                });
                            } else {
                                // A single hit opens that record directly, with no list.
                                Common.MesajYazisizBilgiGoster(pActivity);
                                Intent suOkumaDetay = new Intent(pActivity, com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma.class);
                                suOkumaDetay.putExtra("id", "" + String.valueOf(suOkumaDetayCL.Id));
                                startActivity(suOkumaDetay);
                                finish();
                            }
                        } else {
                            Common.MesajUyari(pActivity, "Kayıt", "Abone Kaydı Bulunamadı");
                            return;
                        }
                    } else {
                        Common.MesajUyari(pActivity, "uyarı", "Bilgiler Boş Geçilemez");
                        return;
                    }
                }
            });
            et_aboneNo.requestFocus();
            et_aboneNo.setSelection(et_aboneNo.getText().length());
        } else if (v == tv_suOkumaTelefonEt) {
            // Asks for the CALL_PHONE permission first, with request code 101. The dial action
            // runs only on a later tap, once the permission is granted.
            if (ActivityCompat.checkSelfPermission(pActivity, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(pActivity, new String[]{android.Manifest.permission.CALL_PHONE}, 101);
            } else {
                // Nothing happens for an empty label, or for text that does not end in 10 or 11
                // digits, because the regular expression must match the whole text.
                if(!tv_suOkumaCepTelefonuLabel.getText().toString().trim().matches("")) {
                    if (!tv_suOkumaCepTelefonuLabel.getText().toString().trim().matches("(.*)[0-9]{10,11}")) {
                    } else {
                        // Example: a 10-digit mobile number starting with 5 gets a 0 in front;
                        // numbers that already start with 0 or + stay as they are.
                        String number = tv_suOkumaCepTelefonuLabel.getText().toString();
                        Character harf = tv_suOkumaCepTelefonuLabel.getText().charAt(0);
                        // Numbers not starting with 0 or + get a leading 0
                        if (!harf.toString().trim().equals("0") && !harf.toString().trim().equals("+")) {
                            number = "0" + number;
                        }
                        Uri call = Uri.parse("tel:" + number);
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to start the call.
                        Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                        startActivity(aramaIntent);
                    }
                }
            }
        }

        else if (v==btn_KonumGetir ){
            // Fetches a new fix. The label shows the new values only for unread records, as read
            // records keep their stored coordinates.
            Common.KonumGetir(pActivity);
            if(_suOkumaDetay.OkunduMu==0){
                suOkumaKonum.setText( GlobalCL.xSonKonum + " ; " +  GlobalCL.ySonKonum);
            }else {
                suOkumaKonum.setText( _suOkumaDetay.XKoordinat + " ; " +  _suOkumaDetay.YKoordinat);
            }

        }
        else if (v==  suOkumaKonumAciklama){

            // The label holds "x ; y", so splitting on " ; " gives the two coordinates. The map
            // screen also gets GeldigiYer 2 and the record id.
            if( suOkumaKonum.getText().toString().indexOf(" ; ")!=-1){
                String latitude=suOkumaKonum.getText().toString().split(" ; ")[0];
                String longitude=suOkumaKonum.getText().toString().split(" ; ")[1];
                Intent intent = new Intent(pActivity, Konum.class);
                intent.putExtra("XKoordinat", "" + latitude);
                intent.putExtra("YKoordinat", "" + longitude);
                intent.putExtra("GeldigiYer", "" + String.valueOf(2));
                intent.putExtra("GeldigiYerId", "" + String.valueOf(okumaAktifId));
                startActivity(intent);
            }
        }
        else if (v==suOkumaKacakButon){
            // Sends an illegal-use work order for this subscriber straight to the server, using
            // the last device location and the reading comment.
            if(Common.MesajOnay(pActivity,"Kaçak İş Emri", _suOkumaDetay.AboneNo+" Nolu Aboneye Kaçak İş Emri Oluşturmak İstediğinize Emin Misiniz ? ")){
                SuKacakBaslikCL _suKacakBaslik= new  SuKacakBaslikCL();
                _suKacakBaslik.XKoordinat=GlobalCL.xSonKonum;
                _suKacakBaslik.YKoordinat=GlobalCL.ySonKonum;
                _suKacakBaslik.AboneNo=_suOkumaDetay.AboneNo;
                _suKacakBaslik.SayacNo=_suOkumaDetay.SayacNo;
                _suKacakBaslik.Aciklama=et_suOkumaAciklama.getText().toString();
                _suKacakBaslik.HavuzDurum=GlobalCL.SuHavuzDurumYeniIs;
                _suKacakBaslik.EkipDurum=GlobalCL.SuEkipDurumYeniIs;
                _suKacakBaslik.OkumaPersonelId=GlobalCL.PersonelId;
                _suKacakBaslik.SonOkumaPersonelId=GlobalCL.PersonelId;
                _suKacakBaslik.SonOkumaPersonelAdiSoyadi=GlobalCL.PersonelAdi+" "+GlobalCL.PersonelSoyadi;
                _suKacakBaslik.SonOkumaTarihi=Common.TarihSaatGetir();
                _suKacakBaslik.NumIlceId=_suOkumaDetay.NumIlceId;
                _suKacakBaslik.NumMahalleId=_suOkumaDetay.NumMahId;
                _suKacakBaslik.NumCsbmId=_suOkumaDetay.NumCsbmId;
                _suKacakBaslik.NumBinaId=_suOkumaDetay.NumBinaId;
                _suKacakBaslik.NumBagimsizBolumId=_suOkumaDetay.NumBagimsizBolumId;
                _suKacakBaslik.KayitliSistemTarihi=Common.TarihSaatGetir();
                _suKacakBaslik.KayitliPersonelId=GlobalCL.PersonelId;
                _suKacakBaslik.EkipId=0;
                _suKacakBaslik.GeldigiKaynak="Mobil";
                _suKacakBaslik.GeldigiKaynakId= 2;
                _suKacakBaslik.KayitGonderildiMi=1;
                _suKacakBaslik.HizmetTuruId=GlobalCL.SuOkumaHizmetTuruUsulsuzKullanim;
                _suKacakBaslik.HizmetKonuId=GlobalCL.SuOkumaHizmetKonuUsulsuzKullanim;
                   _suKacakBaslik.SonEndeks=_suOkumaDetay.SonEndeks;
                _suKacakBaslik.SayacMarkaId=_suOkumaDetay.SayacMarkaId;
                _suKacakBaslik.SayacModelId=_suOkumaDetay.SayacModelId;
                _suKacakBaslik.YeniKayitMi=1;

                // inSampleSize 4 decodes each photo at a quarter of its width and height, that is
                // 1/16 of the pixels, before it is PNG-encoded and Base64-encoded for the request.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                  // Each of the five photo slots is encoded the same way. A slot that fails to
                  // decode or encode is sent as an empty string.
                  if ((_suOkumaDetay.OkumaResimPath1 != null) && (_suOkumaDetay.OkumaResimPath1 != "") ) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath1, options);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        bitmap.recycle();
                        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        _suKacakBaslik.OkumaResimPath1=base64;

                    } catch (Exception e) {
                        _suKacakBaslik.OkumaResimPath1="";
                    }
                }

                if ((_suOkumaDetay.OkumaResimPath2 != null) && (_suOkumaDetay.OkumaResimPath2 != "") ) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath2, options);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        bitmap.recycle();
                        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        _suKacakBaslik.OkumaResimPath2=base64;
                    } catch (Exception e) {
                        _suKacakBaslik.OkumaResimPath2="";
                    }
                }

                if ((_suOkumaDetay.OkumaResimPath3 != null) && (_suOkumaDetay.OkumaResimPath3 != "") ) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath3, options);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        bitmap.recycle();
                        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        _suKacakBaslik.OkumaResimPath3=base64;
                    } catch (Exception e) {
                        _suKacakBaslik.OkumaResimPath3="";
                    }
                }

                if ((_suOkumaDetay.OkumaResimPath4 != null) && (_suOkumaDetay.OkumaResimPath4 != "") ) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath4, options);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        bitmap.recycle();
                        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        _suKacakBaslik.OkumaResimPath4=base64;

                    } catch (Exception e) {
                        _suKacakBaslik.OkumaResimPath4="";
                    }
                }

                if ((_suOkumaDetay.OkumaResimPath5 != null) && (_suOkumaDetay.OkumaResimPath5 != "")) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath5, options);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        bitmap.recycle();
                        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        _suKacakBaslik.OkumaResimPath5=base64;
                    } catch (Exception e) {
                        _suKacakBaslik.OkumaResimPath5="";
                    }
                }


                // Request envelope: user credentials, team id, and a list holding the single
                // order.
                SuKacakGType suKacakGType= new SuKacakGType();
                SuKacakCType suKacakCType = new SuKacakCType();
                suKacakGType.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
                suKacakGType.Guvenlik.Sifre=GlobalCL.Sifre;
                suKacakGType.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
                suKacakGType.EkipId=GlobalCL.EkipId;
                suKacakGType.SuKacakBaslikCLibList= new ArrayList<SuKacakBaslikCL>();
                suKacakGType.SuKacakBaslikCLibList.add(_suKacakBaslik);

                String  WSAdresi="http://"+GlobalCL.WSAdresi+"/api/SuKacak/BelsoftMobilApiSuKacakKayit";
                WSIstekSonucu wsIstekSonucu= Common.WSIstek(pActivity,WSAdresi,new Gson().toJson(suKacakGType));
                // On a transport error a warning is shown and the send flag is set back to true.
                // Parsing of GelenData follows in either case.
                if(wsIstekSonucu.HataVarMi) {
                    Common.MesajUyari(pActivity,"uyarı",wsIstekSonucu.HataMesaj);
                    GlobalCL.OkumaVerileriGondermeDegisken=true;
                }
                suKacakCType = new Gson().fromJson(wsIstekSonucu.GelenData, SuKacakCType.class);

                // A positive error code is logged through MobilHataKaydet and shown. Code 0 marks
                // the order object as new-saved and sent and reports success.
                if(suKacakCType != null){
                    if(suKacakCType.GeriBildirim != null){
                        if(suKacakCType.GeriBildirim.HataKodu>0){
                            MobilHataCL mobilHataCL= new MobilHataCL();
                            mobilHataCL.Kodu=suKacakCType.GeriBildirim.HataKodu;
                            mobilHataCL.Aciklama=suKacakCType.GeriBildirim.HataAciklama;
                            mobilHataCL.GeldigiYerId=GlobalCL.hataKacak;
                            Common.MobilHataKaydet(pActivity, mobilHataCL);
                            Common.MesajUyari(pActivity,"uyarı",suKacakCType.GeriBildirim.HataAciklama);
                        }else{
                            _suKacakBaslik.YeniKayitMi=0;
                            _suKacakBaslik.KayitGonderildiMi=2;
                            Common.MesajOlumluSonuc(pActivity,"Yeni İş Emri Başarıyla Eklendi");
                        }
                    }else{
                        Common.MesajUyari(pActivity,"uyarı","İş Emri Oluşturulamadı");
                        GlobalCL.OkumaVerileriGondermeDegisken=true;
                    }
                }
                else{
                    Common.MesajUyari(pActivity,"uyarı","İş Emri Oluşturulamadı");GlobalCL.OkumaVerileriGondermeDegisken=true;
                }
            }
        }
        //endregion

        // Navigation buttons reopen the screen with the new active record
        if(v== btn_suOkumaDetayOnceki || v==btn_suOkumaDetaySonraki|| v==btn_suOkumaDetayYildiz) {
            // Previous, next and first-unread change only okumaAktifId. The screen then restarts
            // so that onStart loads that id.
            Intent suOkumaDetay = new Intent(pActivity, com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma.class);
            suOkumaDetay.putExtra("id", "" + String.valueOf(okumaAktifId));
            startActivity(suOkumaDetay);
            finish();
        }
        } catch (Throwable ex) {
            throw rethrow$(ex);
        }
    }

    /**
     * Rethrows Errors as they are, returns RuntimeExceptions for the caller to throw, and wraps
     * checked exceptions. The return type lets the caller write throw rethrow$(ex).
     */
    private static RuntimeException rethrow$(Throwable ex) {
        if (ex instanceof Error) throw (Error) ex;
        return ex instanceof RuntimeException ? (RuntimeException) ex : new RuntimeException(ex);
    }

    /**
     * Rebuilds the meter-state combo box for the current record. It runs from the text watcher on
     * every edit of the index field, from onStart and from DegerOku, so the allowed states always
     * match the field and the record.
     */
    public void SayacDurumDoldur()
    {
        DbSu_Baslangic_SayacDurum dbSu_baslangic_sayacDurum = new DbSu_Baslangic_SayacDurum(pActivity);
        dbSu_baslangic_sayacDurum.TabloCreate(false);
        dbSu_baslangic_sayacDurum.close();

        // Each call makes a new ComboBox on the same spinner and empties it, so states are never
        // listed twice.
        cb_suOkumaSecilenSayacDurumu = new ComboBox(pActivity, sp_suOkumaSecilenSayacDurumu);
        cb_suOkumaSecilenSayacDurumu.Sil();
        List<SuSayacDurumCL>  suSayacListesi = dbSu_baslangic_sayacDurum.ListeOku();

        // Each state from the table is kept or skipped by the first rule that matches the record
        // and the field, in the order below.
        for(int iSayac = 0; iSayac < suSayacListesi.size(); iSayac++) {
            long pSayacId = suSayacListesi.get(iSayac).Id;

            // A meter closed for eviction last time can only be read as eviction-closed again.
            if(_suOkumaDetay.OncekiSayacDurumId == GlobalCL.SayacDurumTahliyedenKapali) {
                if(pSayacId == GlobalCL.SayacDurumTahliyedenKapali) {

                    cb_suOkumaSecilenSayacDurumu.Ekle(   suSayacListesi.get(iSayac).Id,
                            suSayacListesi.get(iSayac).Adi
                    );
                }
            }
            else if(_suOkumaDetay.OncekiSayacDurumId == GlobalCL.SayacDurumBorctanKapali) {
                // The same holds for a meter closed for debt: only that state is offered.
                if(pSayacId == GlobalCL.SayacDurumBorctanKapali) {

                    cb_suOkumaSecilenSayacDurumu.Ekle(   suSayacListesi.get(iSayac).Id,
                            suSayacListesi.get(iSayac).Adi
                    );
                }
            }
            else if(_suOkumaDetay == null) {
                cb_suOkumaSecilenSayacDurumu.Ekle(   suSayacListesi.get(iSayac).Id,
                        suSayacListesi.get(iSayac).Adi
                );
            }
            else if (et_suOkumaSonEndeks.getText().toString().length() == 0 && _suOkumaDetay.SayacDurumId > 0)
            {
                // Empty index on a record that already has a state: normal, unreadable, meter
                // check and faulty meter are allowed.
                if(pSayacId == GlobalCL.SayacDurumNormalOkuma ||
                        pSayacId == GlobalCL.SayacDurumOkunamadi ||
                        pSayacId == GlobalCL.SayacDurumSayacKontrol ||
                        pSayacId == GlobalCL.SayacDurumArizaliSayac)
                {
                    cb_suOkumaSecilenSayacDurumu.Ekle(   suSayacListesi.get(iSayac).Id,
                            suSayacListesi.get(iSayac).Adi
                    );
                }
            } else if (et_suOkumaSonEndeks.getText().toString().length() == 0)
            {
                // Empty index on a record with no state yet: only unreadable, meter check and
                // faulty meter. Normal reading needs a typed index.
                if(pSayacId == GlobalCL.SayacDurumOkunamadi ||
                        pSayacId == GlobalCL.SayacDurumSayacKontrol ||
                        pSayacId == GlobalCL.SayacDurumArizaliSayac) {
                    cb_suOkumaSecilenSayacDurumu.Ekle(   suSayacListesi.get(iSayac).Id,
                            suSayacListesi.get(iSayac).Adi
                    );
                }
            }
            else
            {
                // Ortalama Tüketim
                if (_suOkumaDetay.Aciklama.indexOf("Ortalama Sarfiyat") != -1 ||
                        _suOkumaDetay.SayacDurumId==GlobalCL.SayacDurumOrtalamaTuketim)
                {
                    // With an average-consumption comment or state, only the synthetic "Ortalama
                    // Tüketim" entry is added, and break ends the loop so no other state is
                    // listed.
                    cb_suOkumaSecilenSayacDurumu.Ekle( GlobalCL.SayacDurumOrtalamaTuketim, "Ortalama Tüketim");
                    break;
                }

                // A typed index allows meter check, faulty meter and normal reading.
                if( pSayacId==GlobalCL.SayacDurumSayacKontrol || pSayacId==GlobalCL.SayacDurumArizaliSayac ||
                                pSayacId == GlobalCL.SayacDurumNormalOkuma)
                {
                    cb_suOkumaSecilenSayacDurumu.Ekle(suSayacListesi.get(iSayac).Id, suSayacListesi.get(iSayac).Adi);
                }
            }
        }
        // The saved state is selected again, except for previously closed meters, whose lists hold
        // a single entry.
        cb_suOkumaSecilenSayacDurumu.ComboBoxDoldur();
        if(_suOkumaDetay.OncekiSayacDurumId != GlobalCL.SayacDurumTahliyedenKapali &&
                _suOkumaDetay.OncekiSayacDurumId != GlobalCL.SayacDurumBorctanKapali )
        {
            cb_suOkumaSecilenSayacDurumu.SecById(_suOkumaDetay.SayacDurumId);
        }
    }


    /**
     * Loads the row for okumaAktifId into _suOkumaDetay and fills every view from it. With an id
     * of 0 nothing is loaded, and the current object is returned unchanged.
     */
    public SuOkumaDetayCL DegerOku() {
        String endeks;

        // Okuma Detay Tablosunu Oluştur ve Object Oku
        dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
        // Makes sure the table exists before reading.
        dbSuOkumaDetay.TabloCreate(false);

        if (okumaAktifId > 0) {
            _suOkumaDetay = dbSuOkumaDetay.OkuId(okumaAktifId);

            // Id Sıfır ise Obje Dolmamış Demektir
            if (_suOkumaDetay.Id != 0) {
                // An empty or unparseable previous reading date is replaced with the text "Okuma
                // Yapılmadı", which later turns into "İlk Okuma Tarihi Yok" on the screen.
                if (_suOkumaDetay.OncekiOkumaTarihi.length() > 0) {
                    if (ObjeDonustur.KentDate(_suOkumaDetay.OncekiOkumaTarihi) == null) {
                        if (ObjeDonustur.KentDate(_suOkumaDetay.OncekiOkumaTarihi) == null)
                            _suOkumaDetay.OncekiOkumaTarihi = "Okuma Yapılmadı";
                    } else {
                        Common.TarihGetir(_suOkumaDetay.OncekiOkumaTarihi);
                    }
                } else {
                    _suOkumaDetay.OncekiOkumaTarihi = "Okuma Yapılmadı";
                }

                // Text already typed in the field has priority. Otherwise a saved positive final
                // index is shown.
                if (et_suOkumaSonEndeks.getText().toString().length() > 0) {
                    endeks = et_suOkumaSonEndeks.getText().toString();
                    et_suOkumaSonEndeks.setText("" + endeks);
                } else {
                    if (_suOkumaDetay.SonEndeks > 0 )
                    {
                        et_suOkumaSonEndeks.setText(""+_suOkumaDetay.SonEndeks);
                    }
                }

                // The spinner is looked up again before the state list is rebuilt for the newly
                // loaded record.
                sp_suOkumaSecilenSayacDurumu = findViewById(R.id.sp_suOkumaSecilenSayacDurumu);
                SayacDurumDoldur(); // the average offer below reads the state list of this record

                // Abone Adı
                tv_suOkumaAboneSicil.setText(_suOkumaDetay.AboneNo + " / " + _suOkumaDetay.SicilNo);
                tv_suOkumaSozlesmeServis.setText("" + _suOkumaDetay.AboneSozlesmeNo);
                tv_suOkumaAdSoyad.setText(_suOkumaDetay.SicilAdi);

                // For meters closed for eviction the name is hidden and only the subscriber number
                // is shown, as the notice also does.
                if(_suOkumaDetay.OncekiSayacDurumId == GlobalCL.SayacDurumTahliyedenKapali )
                {
                    tv_suOkumaAdSoyad.setText("");
                    tv_suOkumaAboneSicil.setText(_suOkumaDetay.AboneNo + "/");
                }
                tv_suOkumaSayacMarka.setText(_suOkumaDetay.SayacMarkaAdi + " / " + _suOkumaDetay.SayacModelAdi + " / " + _suOkumaDetay.SayacNo);

                String ilkOkumaTarihi;
                if (_suOkumaDetay.OncekiOkumaTarihi.equals("Okuma Yapılmadı")) {
                    ilkOkumaTarihi =  "İlk Okuma Tarihi Yok";
                } else {
                    ilkOkumaTarihi =  Common.TarihGetir(_suOkumaDetay.OncekiOkumaTarihi);
                }
                tv_suOkumaTarihiEndeks.setText(ilkOkumaTarihi);

                // Administrators also see the first index, so they can check the consumption.
                if(GlobalCL.YetkiYonetici==1) {
                    tv_suOkumaTarihiEndeks.setText(ilkOkumaTarihi + "\n" + _suOkumaDetay.IlkEndeks + "   ** Yönetici **");
                }

                try {

                    // Counts the months since the previous reading. Example: previous reading in
                    // month 11 and today in month 2 of the next year give (1 * 12) + 2 - 11 = 3.
                    // An exception from the date parsing skips both average-consumption steps.
                    int nOncekiOkumaAy = Common.KentDateAy(ilkOkumaTarihi.replaceAll("/","."));
                    int nSonOkumaAy    = Common.KentDateAy(Common.TarihGetir().replaceAll("/","."));
                    int nOncekiOkumaYil= Common.KentDateYil(ilkOkumaTarihi.replaceAll("/","."));
                    int nSonOkumaYil   = Common.KentDateYil(Common.TarihGetir().replaceAll("/","."));

                    int nYilFarki      = (nSonOkumaYil-nOncekiOkumaYil)*12;
                    int nOkunmayanDonem= nSonOkumaAy - nOncekiOkumaAy+nYilFarki;


                    // The average-consumption offer needs 3 or more unread periods, a subscriber
                    // type other than 205, and a selected status that is not the eviction closure.
                    if(nOkunmayanDonem >= 3 && _suOkumaDetay.AboneTuruId!=205
                            && cb_suOkumaSecilenSayacDurumu.SecilenIdGoster() != GlobalCL.SayacDurumTahliyedenKapali)
                    {
                        // The date label is coloured and becomes clickable to offer average
                        // consumption.
                        tv_suOkumaTarihiEndeks.setTextColor(getResources().getColor(R.color.colorAccent));


                        tv_suOkumaTarihiEndeks.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Common.MesajOnay(pActivity
                                        , "Ortalama Sarfiyat"
                                        , "Aboneye Ortalama Sarfiyattan Hesaplama Yapılacak Devam Etmek İster Misiniz ?")) {
                                    // The average sets the final index to first index plus 14 per
                                    // unread period. Example: 4 periods give 56, so a first index
                                    // of 1200 becomes 1256. The comment records periods and
                                    // amount.
                                    long endeks = nOkunmayanDonem * 14;
                                    long sonEndeks = _suOkumaDetay.IlkEndeks + endeks;
                                    et_suOkumaSonEndeks.setText("" + sonEndeks);
                                    et_suOkumaAciklama.setText("Ortalama Sarfiyat. " + nOkunmayanDonem + " dönem için, " + endeks + " endeks");
                                    // The index and the comment are locked, and the state list is
                                    // replaced by the single average entry, so the generated
                                    // reading cannot be edited by hand.
                                    et_suOkumaSonEndeks.setEnabled(false);
                                    et_suOkumaAciklama.setEnabled(false);
                                    cb_suOkumaSecilenSayacDurumu = new ComboBox(pActivity, sp_suOkumaSecilenSayacDurumu);
                                    cb_suOkumaSecilenSayacDurumu.Sil();
                                    cb_suOkumaSecilenSayacDurumu.Ekle( GlobalCL.SayacDurumOrtalamaTuketim, "Ortalama Tüketim");
                                    cb_suOkumaSecilenSayacDurumu.ComboBoxDoldur();
                                    // Sets the state on the record as well, because the rebuilt
                                    // combo box only reflects it.
                                    _suOkumaDetay.SayacDurumId=GlobalCL.SayacDurumOrtalamaTuketim;
                                }
                            }
                        });
                    }

                    // For a read record that was billed by average, the stored comment is shown
                    // again.
                    if(nOkunmayanDonem >= 3 && _suOkumaDetay.AboneTuruId != 205  && _suOkumaDetay.OkunduMu > 0
                            && _suOkumaDetay.Aciklama.indexOf("Ortalama Sarfiyat") != -1)
                    {
                        et_suOkumaAciklama.setText(_suOkumaDetay.Aciklama);
                    }
                }
                catch (Exception e) {

                }

                tv_suOkumaOncekiSayacDurumu.setText(""+_suOkumaDetay.OncekiSayacDurumu);
                tv_suOkumaAdres.setText(""+_suOkumaDetay.Adres);// Abone Adresi
                tv_suOkumaDefter.setText(_suOkumaDetay.DefterId + " / " + _suOkumaDetay.DefterSayfaId + " / "+ _suOkumaDetay.DefterSira + " / "+_suOkumaDetay.DefterSiraEk);// Abone Defter Sayfa Sıra Bilgileri
                tv_suOkumaAboneDurumu.setText(_suOkumaDetay.AboneDurumu);// Abone Durum Bilgisi
                tv_suOkumaSozlesmeDurumu.setText(_suOkumaDetay.SonSozlesmeDurum);// Abone Sözleşme Durum Bilgisi
                tv_suOkumaAboneTarifeTur.setText(_suOkumaDetay.AboneTuruAdi + " " + _suOkumaDetay.TarifeAdi);
                tv_suOkumaAboneFaaliyet.setText("");// Faaliyet
                tv_suOkumaKontrolDurumu.setText("");// Sayaç Kontrol Durum

                // Only a number of exactly 10 characters is shown. An empty label disables dialing
                // in onClick.
                if (ObjeDonustur.KentString(_suOkumaDetay.CepTelefonu).length() == 10) {
                    tv_suOkumaCepTelefonuLabel.setText("" + _suOkumaDetay.CepTelefonu);
                }
                // The consumption appears only after the reading has been marked for sending.
                if (_suOkumaDetay.Sarfiyat >= 0 && _suOkumaDetay.KayitGonderildiMi > 0) {
                    tv_suOkumaTuketim.setText("" + _suOkumaDetay.Sarfiyat);
                }
                if (_suOkumaDetay.EskiBorc.compareTo(BigDecimal.ZERO) > 0) {
                    tv_suOkumaOncekiDonemBorc.setText("" + _suOkumaDetay.EskiBorc);
                }
                // The period debt is shown as invoice total plus old debt, and only when the total
                // exceeds the old debt. Example: total 300.00 and old debt 100.00 show 400.00.
                if (_suOkumaDetay.FaturaToplami.compareTo(BigDecimal.ZERO) > 0 && _suOkumaDetay.FaturaToplami.subtract(_suOkumaDetay.EskiBorc).compareTo(BigDecimal.ZERO) > 0) {
                    tv_suOkumaDonemBorc.setText("" + _suOkumaDetay.FaturaToplami.add(_suOkumaDetay.EskiBorc));
                }
                if (_suOkumaDetay.FaturaToplami.compareTo(BigDecimal.ZERO) > 0) {
                    tv_suOkumaFaturaToplam.setText("" + _suOkumaDetay.FaturaToplami);
                }

                // Years 1900 to 2069 are listed with each year as its own id. SecilenIdGoster
                // therefore returns the year, and SecById selects the saved year directly.
                cb_suOkumaDamgaYili = new ComboBox(pActivity,sp_suOkumaDamgaYili);
                cb_suOkumaDamgaYili.Sil();

                for(int i=1900;i<2070;i++)
                    cb_suOkumaDamgaYili.Ekle(i,""+i);
                cb_suOkumaDamgaYili.ComboBoxDoldur();

                cb_suOkumaDamgaYili.SecById(_suOkumaDetay.SayacDamgaYili);

            }
            // Button states depend on the reading and cancel flags just loaded, so they are set
            // last.
            okumaIptalSayisi = _suOkumaDetay.OkumaIptalSayisi;
            ButonlarAktifPasif();

        }
        return _suOkumaDetay;
    }


    /**
     * Bills the record on screen for pSarfiyat m3 and saves it. Water and waste-water amounts go
     * through tonnage exemptions, then tiers, then amount exemptions. The five fee lines get VAT,
     * carried cents and current rounding. Finally the reading is stored, the notice printed and
     * the last reading id saved. The returned cType holds the tier and line details.
     */
    public EndeksHesaplamaType GelenHesaplama(long pSarfiyat) {
        cType = new EndeksHesaplamaType();

        // Opens every table the calculation reads or writes. All of them are closed at the end.
        dbSuOkumaBaslik = new DbSu_OkumaBaslik(pActivity);
        dbSuOkumaBaslik.TabloCreate(false);
        dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
        dbSuOkumaDetay.TabloCreate(false);
        dbSu_sayacDurum = new DbSu_Baslangic_SayacDurum(pActivity);
        dbSu_sayacDurum.TabloCreate(false);
        dbSu_muafiyet = new DbSu_Baslangic_Muafiyet(pActivity);
        dbSu_muafiyet.TabloCreate(false);
        dbSu_muafiyetHareket = new DbSu_Baslangic_MuafiyetHareket(pActivity);
        dbSu_muafiyetHareket.TabloCreate(false);
        dbSu_tarifeFiyat = new DbSu_Baslangic_TarifeFiyat(pActivity);
        dbSu_tarifeFiyat.TabloCreate(false);
        dbSu_vergiKalemi = new DbSu_Baslangic_VergiKalemi(pActivity);
        dbSu_vergiKalemi.TabloCreate(false);
        // Resets the per-call totals so that repeated calls do not add up.
        KdvToplam = new BigDecimal(0);
        faturaToplami = new BigDecimal(0);

        suOkumaBaslikCL = dbSuOkumaBaslik.OkuId(_suOkumaDetay.MobilOkumaDetayBaslikId);

        // Without a contract id, error code 1 is returned before anything is computed or saved.
        if (_suOkumaDetay.AboneSozlesmeId <= 0) {
            cType.GeriBildirim.HataKodu = 1L;
            cType.GeriBildirim.HataAciklama = "Hesaplama parametrelerinde eksiklik var";
            return cType;
        }

        // All working values start from zero on each call, because they are fields shared between
        // calls.
        nSarfiyat = BigDecimal.valueOf(0);
        nSarfiyatKalan = BigDecimal.valueOf(0);
        nAtikSuKalan = BigDecimal.valueOf(0);
        nSarfiyatGeciciDeger = BigDecimal.valueOf(0);
        nAtikSuGeciciDeger = BigDecimal.valueOf(0);
        nTarifeId = BigDecimal.valueOf(0);
        nSicilMuafiyetId = BigDecimal.valueOf(0);
        nAboneId = BigDecimal.valueOf(0);
        nSicilId = BigDecimal.valueOf(0);
        nAboneMuafiyetId = BigDecimal.valueOf(0);

        nSuThkTutar = BigDecimal.valueOf(0);
        nAtikSuThkTutar = BigDecimal.valueOf(0);
        nToplamBakimThkTutar = BigDecimal.valueOf(0);
        nEvselAtikThkTutar = BigDecimal.valueOf(0);
        nCtvThkTutar = BigDecimal.valueOf(0);


        // nSarfiyat keeps the full consumption for the per-m3 fees. The two Kalan copies are what
        // the water and waste-water tiers still have to price after exemptions.
        nSarfiyat = BigDecimal.valueOf(pSarfiyat);
        nSarfiyatKalan = BigDecimal.valueOf(pSarfiyat);
        nAtikSuKalan = BigDecimal.valueOf(pSarfiyat);

        nSicilMuafiyetId = BigDecimal.valueOf(_suOkumaDetay.SicilMuafiyetId);
        nTarifeId = BigDecimal.valueOf(_suOkumaDetay.TarifeFiyatId);
        nAboneId = BigDecimal.valueOf(_suOkumaDetay.AboneId);
        nSicilId = BigDecimal.valueOf(_suOkumaDetay.SicilId);
        nAboneMuafiyetId = BigDecimal.valueOf(_suOkumaDetay.AboneMuafiyetId);

        bAboneSuMuafiyetUygulansın = false;
        bAboneAtikSuMuafiyetUygulansın = false;
        bSicilSuMuafiyetUygulansın = false;
        bSicilAtikSuMuafiyetUygulansın = false;

        // Reads the subscriber and registry exemptions. An id of 0 gives a record whose rules the
        // positive-id tests below skip.
        aboneMuafiyetClib = dbSu_muafiyet.OkuId(nAboneMuafiyetId.longValue());
        sicilMuafiyetClib = dbSu_muafiyet.OkuId(nSicilMuafiyetId.longValue());

        // An exemption counts only while its configured value exceeds the tons already exempted.
        // Example: value 10 with 4 tons used still applies; with 10 used it does not.
        if ((nAboneMuafiyetId.longValue() > 0) && (aboneMuafiyetClib.SuUcretHesapla == 1) && (aboneMuafiyetClib.MuafiyetDeger.compareTo(BigDecimal.valueOf(_suOkumaDetay.AboneMuafiyetSuTon)) > 0)) {
            bAboneSuMuafiyetUygulansın = true;
        }
        if ((nAboneMuafiyetId.longValue() > 0) && (aboneMuafiyetClib.AtikSuUcretHesapla == 1) && (aboneMuafiyetClib.MuafiyetDeger.compareTo(BigDecimal.valueOf(_suOkumaDetay.AboneMuafiyetAtikSuTon)) > 0)) {
            bAboneAtikSuMuafiyetUygulansın = true;
        }
        if ((nSicilMuafiyetId.longValue() > 0) && (sicilMuafiyetClib.SuUcretHesapla == 1) && (sicilMuafiyetClib.MuafiyetDeger.compareTo(BigDecimal.valueOf(_suOkumaDetay.SicilMuafiyetSuTon)) > 0)) {
            bSicilSuMuafiyetUygulansın = true;
        }
        if ((nSicilMuafiyetId.longValue() > 0) && (sicilMuafiyetClib.AtikSuUcretHesapla == 1) && (sicilMuafiyetClib.MuafiyetDeger.compareTo(BigDecimal.valueOf(_suOkumaDetay.SicilMuafiyetAtikSuTon)) > 0)) {
            bSicilAtikSuMuafiyetUygulansın = true;
        }

        suTarifeFiyatCL = dbSu_tarifeFiyat.OkuListe();
        // Tariff of this record. Its tier limits are cumulative upper bounds, and each tier's
        // width is the difference between two limits.
        islemClib = dbSu_tarifeFiyat.OkuId(nTarifeId.longValue());

        // Kademe sınırları gün farkına göre 30 günlük döneme oranlanıyor
        if (_suOkumaDetay.GunFarki > 0) {
            // Rounded to the nearest m3. Example: a limit of 20 over 31 days gives 20*31/30 = 20.67, so 21.
            islemClib.SarfiyatKademe1 = Math.round(islemClib.SarfiyatKademe1 * _suOkumaDetay.GunFarki / 30.0);
            // The same day-based scaling is applied to all ten limits, for water and waste water,
            // so the tier widths keep their proportions.
            islemClib.SarfiyatKademe2 = Math.round(islemClib.SarfiyatKademe2 * _suOkumaDetay.GunFarki / 30.0);
            islemClib.SarfiyatKademe3 = Math.round(islemClib.SarfiyatKademe3 * _suOkumaDetay.GunFarki / 30.0);
            islemClib.SarfiyatKademe4 = Math.round(islemClib.SarfiyatKademe4 * _suOkumaDetay.GunFarki / 30.0);
            islemClib.SarfiyatKademe5 = Math.round(islemClib.SarfiyatKademe5 * _suOkumaDetay.GunFarki / 30.0);
            islemClib.AtikSuSarfiyatKademe1 = Math.round(islemClib.AtikSuSarfiyatKademe1 * _suOkumaDetay.GunFarki / 30.0);
            islemClib.AtikSuSarfiyatKademe2 = Math.round(islemClib.AtikSuSarfiyatKademe2 * _suOkumaDetay.GunFarki / 30.0);
            islemClib.AtikSuSarfiyatKademe3 = Math.round(islemClib.AtikSuSarfiyatKademe3 * _suOkumaDetay.GunFarki / 30.0);
            islemClib.AtikSuSarfiyatKademe4 = Math.round(islemClib.AtikSuSarfiyatKademe4 * _suOkumaDetay.GunFarki / 30.0);
            islemClib.AtikSuSarfiyatKademe5 = Math.round(islemClib.AtikSuSarfiyatKademe5 * _suOkumaDetay.GunFarki / 30.0);
        }

        // Exemption type 3 takes tons off the consumption before pricing. For KullanimBazi 1 the
        // full value is taken at every reading in which the balance test passed.
        if (nAboneMuafiyetId.compareTo(BigDecimal.ZERO) > 0 && aboneMuafiyetClib.MuafiyetTuru == 3) {
            long nTonajIndirimi = aboneMuafiyetClib.MuafiyetDeger.longValue();
            // Example: consumption 25 and exemption 10 leave 15 to price. Consumption 6 leaves 0,
            // because the remainder never goes below zero.
            if (aboneMuafiyetClib.KullanimBazi == 1) {
                if (aboneMuafiyetClib.SuUcretHesapla == 1) {
                    if (bAboneSuMuafiyetUygulansın == true) {
                        if (nSarfiyatKalan.compareTo(new BigDecimal(nTonajIndirimi)) > 0) {
                            nSarfiyatKalan = nSarfiyatKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                        } else {
                            nSarfiyatKalan = BigDecimal.valueOf(0);
                        }

                        _suOkumaDetay.AboneMuafEdilenSuTon = nTonajIndirimi;

                    }
                }
                if (aboneMuafiyetClib.AtikSuUcretHesapla == 1) {
                    if (bAboneAtikSuMuafiyetUygulansın == true) {
                        if (nAtikSuKalan.compareTo(BigDecimal.valueOf(nTonajIndirimi)) > 0) {
                            nAtikSuKalan = nAtikSuKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                        } else {
                            nAtikSuKalan = BigDecimal.valueOf(0);
                        }
                        _suOkumaDetay.AboneMuafEdilenAtikSuTon = nTonajIndirimi;
                    }
                }
                // The exempted tonnage and the exemption id are recorded on the result for this
                // reading.
                cType.SuTahakkukMuafiyetCLib.AboneSuTonaj = nTonajIndirimi;
                cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
            } else if (aboneMuafiyetClib.KullanimBazi == 2) {
                if (aboneMuafiyetClib.SuUcretHesapla == 1) {
                    long nEskiMuafiyetTonaji = _suOkumaDetay.AboneMuafiyetSuTon;
                    if (aboneMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTonaji)) > 0) {
                        // Example: value 10 with 4 used leaves a balance of 6. Consumption 25
                        // becomes 19 with 6 exempted; consumption 5 is fully exempt and leaves 0.
                        if (nSarfiyatKalan.compareTo((aboneMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))) > 0) {
                            nTonajIndirimi = (aboneMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))).longValue();
                            nSarfiyatKalan = nSarfiyatKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                            cType.SuTahakkukMuafiyetCLib.AboneSuTonaj = nTonajIndirimi;
                            _suOkumaDetay.AboneMuafEdilenSuTon = nTonajIndirimi;
                        } else {
                            _suOkumaDetay.AboneMuafEdilenSuTon = nSarfiyatKalan.longValue();
                            cType.SuTahakkukMuafiyetCLib.AboneSuTonaj = nSarfiyatKalan.longValue();
                            nSarfiyatKalan = BigDecimal.valueOf(0);
                        }
                        cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                    }
                    _suOkumaDetay.AboneMuafEdilenSuTon = nTonajIndirimi;
                }
                // The waste-water quantity is reduced by the same balance rule, from its own
                // previously exempted tons.
                if (aboneMuafiyetClib.AtikSuUcretHesapla == 1) {
                    long nEskiMuafiyetTonaji = _suOkumaDetay.AboneMuafiyetAtikSuTon;
                    if (aboneMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTonaji)) > 0) {
                        if (nAtikSuKalan.compareTo((aboneMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))) > 0) {
                            nTonajIndirimi = (aboneMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))).longValue();
                            nAtikSuKalan = nAtikSuKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                            cType.SuTahakkukMuafiyetCLib.AboneAtikSuTonaj = nTonajIndirimi;
                            _suOkumaDetay.AboneMuafEdilenAtikSuTon = nTonajIndirimi;
                        } else {
                            _suOkumaDetay.AboneMuafEdilenAtikSuTon = nAtikSuKalan.longValue();
                            cType.SuTahakkukMuafiyetCLib.AboneAtikSuTonaj = nAtikSuKalan.longValue();
                            nAtikSuKalan = BigDecimal.valueOf(0);
                        }
                        cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                    }
                }
            }
            _suOkumaDetay.AboneMuafEdilenSuTon = nTonajIndirimi;
        }
        // Buradan Sicil Aboneye göre Muafiyet Hesaplama işlemlerine başlanıyor.
        if (nSicilMuafiyetId.compareTo(BigDecimal.ZERO) > 0 && sicilMuafiyetClib.MuafiyetTuru == 3) {
            // Registry exemptions follow the same two rules as the subscriber's. They run
            // afterwards, so they reduce what the subscriber exemption left.
            long nTonajIndirimi = sicilMuafiyetClib.MuafiyetDeger.longValue();
            long nEskiMuafiyetTonaji = 0;
            if (sicilMuafiyetClib.KullanimBazi == 1) {
                if (sicilMuafiyetClib.SuUcretHesapla == 1) {
                    if (bSicilSuMuafiyetUygulansın == true) {
                        if (nSarfiyatKalan.compareTo(new BigDecimal(nTonajIndirimi)) > 0) {
                            nSarfiyatKalan = nSarfiyatKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                        } else {
                            nSarfiyatKalan = BigDecimal.valueOf(0);
                        }

                        _suOkumaDetay.SicilMuafEdilenSuTon = nTonajIndirimi;
                    }
                }
                if (sicilMuafiyetClib.AtikSuUcretHesapla == 1) {
                    if (bSicilAtikSuMuafiyetUygulansın == true) {
                        if (nAtikSuKalan.compareTo(new BigDecimal(nTonajIndirimi)) > 0) {
                            nAtikSuKalan = nAtikSuKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                        } else {
                            nAtikSuKalan = BigDecimal.valueOf(0);
                        }
                        _suOkumaDetay.SicilMuafEdilenAtikSuTon = nTonajIndirimi;
                    }
                }

                cType.SuTahakkukMuafiyetCLib.SuTonaj = nTonajIndirimi;
            } else if (sicilMuafiyetClib.KullanimBazi == 2) {
                if (sicilMuafiyetClib.SuUcretHesapla == 1) {
                    nEskiMuafiyetTonaji = _suOkumaDetay.SicilMuafiyetSuTon;
                    if (sicilMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTonaji)) > 0) {
                        if (nSarfiyatKalan.compareTo((sicilMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))) > 0) {
                            nTonajIndirimi = (sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))).longValue();
                            nSarfiyatKalan = nSarfiyatKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                            cType.SuTahakkukMuafiyetCLib.SuTonaj = nTonajIndirimi;
                            _suOkumaDetay.SicilMuafEdilenSuTon = nTonajIndirimi;
                        } else {
                            _suOkumaDetay.SicilMuafEdilenSuTon = nSarfiyatKalan.longValue();
                            cType.SuTahakkukMuafiyetCLib.SuTonaj = nSarfiyatKalan.longValue();
                            nSarfiyatKalan = BigDecimal.valueOf(0);
                        }
                    }
                }
                if (sicilMuafiyetClib.AtikSuUcretHesapla == 1) {
                    nEskiMuafiyetTonaji = _suOkumaDetay.SicilMuafiyetAtikSuTon;
                    if (sicilMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTonaji)) > 0) {
                        if (nAtikSuKalan.compareTo((sicilMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))) > 0) {
                            nTonajIndirimi = (sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))).longValue();
                            nAtikSuKalan = nAtikSuKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                            _suOkumaDetay.SicilMuafEdilenAtikSuTon = nTonajIndirimi;
                            cType.SuTahakkukMuafiyetCLib.AtikSuTonaj = nTonajIndirimi;
                        } else {
                            _suOkumaDetay.SicilMuafEdilenAtikSuTon = nAtikSuKalan.longValue();
                            cType.SuTahakkukMuafiyetCLib.AtikSuTonaj = nAtikSuKalan.longValue();
                            nAtikSuKalan = BigDecimal.valueOf(0);
                        }
                    }
                }
            }
            _suOkumaDetay.SicilMuafEdilenSuTon = nTonajIndirimi;
        }

        //Hesaplama başladı Sarfiyat Kademe1'den küçük verimiz
        if (nSarfiyatKalan.compareTo(new BigDecimal(islemClib.SarfiyatKademe1)) <= 0 && (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0)) {
            // Tier 1 prices everything up to SarfiyatKademe1 at price 1; a larger remainder is
            // priced at the full tier width. Example with limits 10, 20 and 30 and 25 m3: tier 1
            // takes 10, tier 2 takes 10, tier 3 takes 5. Each tier's quantity and its amount,
            // rounded to 2 decimals, go into cType.
            nSuThkTutar = nSarfiyatKalan.multiply(islemClib.SarfiyatTutar1);
            cType.suTahakkukCL.Sarfiyat1 = (nSarfiyatKalan.longValue());
            cType.suTahakkukCL.SarfiyatTutar1 = (nSarfiyatKalan.multiply(islemClib.SarfiyatTutar1));
            cType.suTahakkukCL.SarfiyatTutar1 = cType.suTahakkukCL.SarfiyatTutar1.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nSarfiyatKalan.compareTo((BigDecimal.ZERO)) > 0) {
            nSuThkTutar = islemClib.SarfiyatTutar1.multiply(BigDecimal.valueOf(islemClib.SarfiyatKademe1));
            cType.suTahakkukCL.Sarfiyat1 = (islemClib.SarfiyatKademe1);
            cType.suTahakkukCL.SarfiyatTutar1 = (islemClib.SarfiyatTutar1.multiply(BigDecimal.valueOf(islemClib.SarfiyatKademe1)));
            cType.suTahakkukCL.SarfiyatTutar1 = cType.suTahakkukCL.SarfiyatTutar1.setScale(2, BigDecimal.ROUND_HALF_UP);
        }


        if (nSarfiyatKalan.compareTo(nSarfiyatGeciciDeger) > 0) {
            // At this point nSarfiyatGeciciDeger is still 0, so the tier-1 limit is taken off
            // whenever anything remains. Example: 25 leaves 15.
            nSarfiyatKalan = nSarfiyatKalan.subtract(BigDecimal.valueOf(islemClib.SarfiyatKademe1));
            nSarfiyatKalan = nSarfiyatKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nSarfiyatKalan = BigDecimal.valueOf(0);
        }

        // Width of tier 2. The remainder is priced in full if it fits; otherwise only the width is
        // priced and the rest moves on.
        nSarfiyatGeciciDeger = BigDecimal.valueOf(islemClib.SarfiyatKademe2 - islemClib.SarfiyatKademe1);

        //Burada sarfiyat Kademe1 ve Kademe2 arasında ya da  2'den büyük bir değer girilme durumu için hesaplama uygulandı
        if (nSarfiyatGeciciDeger.compareTo(nSarfiyatKalan) >= 0 && (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0)) {
            // Example: with width 10 and a remainder of 15, the else branch prices 10 at price 2.
            nSuThkTutar = nSuThkTutar.add(nSarfiyatKalan.multiply(islemClib.SarfiyatTutar2));
            cType.suTahakkukCL.Sarfiyat2 = (nSarfiyatKalan.longValue());
            cType.suTahakkukCL.SarfiyatTutar2 = (islemClib.SarfiyatTutar2.multiply(nSarfiyatKalan));
            cType.suTahakkukCL.SarfiyatTutar2 = cType.suTahakkukCL.SarfiyatTutar2.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nSarfiyatKalan.compareTo((BigDecimal.ZERO)) > 0) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatGeciciDeger.multiply(islemClib.SarfiyatTutar2));
            cType.suTahakkukCL.Sarfiyat2 = (nSarfiyatGeciciDeger.longValue());
            cType.suTahakkukCL.SarfiyatTutar2 = (islemClib.SarfiyatTutar2.multiply(nSarfiyatGeciciDeger));
            cType.suTahakkukCL.SarfiyatTutar2 = cType.suTahakkukCL.SarfiyatTutar2.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        //---------------------------------
        if (nSarfiyatKalan.compareTo(nSarfiyatGeciciDeger) > 0) {
            // Moves the unpriced part to the next tier. Example: 15 minus 10 leaves 5. A remainder
            // that fits inside the tier becomes 0.
            nSarfiyatKalan = nSarfiyatKalan.subtract(nSarfiyatGeciciDeger);
            nSarfiyatKalan = nSarfiyatKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nSarfiyatKalan = BigDecimal.valueOf(0);
        }
        // Tier 3 works the same way. Example: width 10 and remainder 5, so all 5 are priced at
        // price 3.
        nSarfiyatGeciciDeger = BigDecimal.valueOf(islemClib.SarfiyatKademe3 - islemClib.SarfiyatKademe2);
        if (nSarfiyatGeciciDeger.compareTo(nSarfiyatKalan) >= 0 && (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatKalan.multiply(islemClib.SarfiyatTutar3));
            cType.suTahakkukCL.Sarfiyat3 = (nSarfiyatKalan.longValue());
            cType.suTahakkukCL.SarfiyatTutar3 = (nSarfiyatKalan.multiply(islemClib.SarfiyatTutar3));
            cType.suTahakkukCL.SarfiyatTutar3 = cType.suTahakkukCL.SarfiyatTutar3.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatGeciciDeger.multiply(islemClib.SarfiyatTutar3));
            cType.suTahakkukCL.Sarfiyat3 = (nSarfiyatGeciciDeger.longValue());
            cType.suTahakkukCL.SarfiyatTutar3 = (islemClib.SarfiyatTutar3.multiply(nSarfiyatGeciciDeger));
            cType.suTahakkukCL.SarfiyatTutar3 = cType.suTahakkukCL.SarfiyatTutar3.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        //---------------------------------
        if (nSarfiyatKalan.compareTo(nSarfiyatGeciciDeger) > 0) {
            nSarfiyatKalan = nSarfiyatKalan.subtract(nSarfiyatGeciciDeger);
            nSarfiyatKalan = nSarfiyatKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nSarfiyatKalan = BigDecimal.valueOf(0);
        }
        // Tiers 4 and 5 continue the same pattern with their own widths and prices.
        nSarfiyatGeciciDeger = BigDecimal.valueOf(islemClib.SarfiyatKademe4 - islemClib.SarfiyatKademe3);
        if (nSarfiyatGeciciDeger.compareTo(nSarfiyatKalan) >= 0 && (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatKalan.multiply(islemClib.SarfiyatTutar4));
            cType.suTahakkukCL.Sarfiyat4 = (nSarfiyatKalan.longValue());
            cType.suTahakkukCL.SarfiyatTutar4 = (nSarfiyatKalan.multiply(islemClib.SarfiyatTutar4));
            cType.suTahakkukCL.SarfiyatTutar4 = cType.suTahakkukCL.SarfiyatTutar4.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatGeciciDeger.multiply(islemClib.SarfiyatTutar4));
            cType.suTahakkukCL.Sarfiyat4 = (nSarfiyatGeciciDeger.longValue());
            cType.suTahakkukCL.SarfiyatTutar4 = (islemClib.SarfiyatTutar4.multiply(nSarfiyatGeciciDeger));
            cType.suTahakkukCL.SarfiyatTutar4 = cType.suTahakkukCL.SarfiyatTutar4.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        //---------------------------------
        if (nSarfiyatKalan.compareTo(nSarfiyatGeciciDeger) > 0) {
            nSarfiyatKalan = nSarfiyatKalan.subtract(nSarfiyatGeciciDeger);
            nSarfiyatKalan = nSarfiyatKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nSarfiyatKalan = BigDecimal.valueOf(0);
        }
        // In the water calculation, consumption above SarfiyatKademe5 adds no further amount,
        // because only five tiers are priced.
        nSarfiyatGeciciDeger = BigDecimal.valueOf(islemClib.SarfiyatKademe5 - islemClib.SarfiyatKademe4);
        if (nSarfiyatGeciciDeger.compareTo(nSarfiyatKalan) >= 0 && (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatKalan.multiply(islemClib.SarfiyatTutar5));
            cType.suTahakkukCL.Sarfiyat5 = (nSarfiyatKalan.longValue());
            cType.suTahakkukCL.SarfiyatTutar5 = (islemClib.SarfiyatTutar5.multiply(nSarfiyatKalan));
            cType.suTahakkukCL.SarfiyatTutar5 = cType.suTahakkukCL.SarfiyatTutar5.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatGeciciDeger.multiply(islemClib.SarfiyatTutar5));
            cType.suTahakkukCL.Sarfiyat5 = (nSarfiyatGeciciDeger.longValue());
            cType.suTahakkukCL.SarfiyatTutar5 = (islemClib.SarfiyatTutar5.multiply(nSarfiyatGeciciDeger));
            cType.suTahakkukCL.SarfiyatTutar5 = cType.suTahakkukCL.SarfiyatTutar5.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        //---------------------------------
        if (nSarfiyatKalan.compareTo(nSarfiyatGeciciDeger) > 0) {
            // The last remainder is computed like the others but is not priced again.
            nSarfiyatKalan = nSarfiyatKalan.subtract(nSarfiyatGeciciDeger);
            nSarfiyatKalan = nSarfiyatKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nSarfiyatKalan = BigDecimal.valueOf(0);
        }
//------- Atık Su Hesaplamaları
//Burada Atık Su için Abone Kullanım Miktarının Tüketim Grubunun Atık Su Kademe1 alanındandan küçük ya da eşitse sonuç için kalan * Tüketim Grubu Atık Su Kademe 1 Fiyatı yapılacaktır

        if (nAtikSuKalan.compareTo(new BigDecimal(islemClib.AtikSuSarfiyatKademe1)) <= 0 && (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0)) {
            // Waste water follows the same cumulative-limit scheme with its own limits and prices.
            // Only the total is kept, rounded to 2 decimals after every tier.
            nAtikSuThkTutar = nAtikSuKalan.multiply(islemClib.AtikSuSarfiyatTutar1);
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0) {
            nAtikSuThkTutar = islemClib.AtikSuSarfiyatTutar1.multiply(BigDecimal.valueOf(islemClib.AtikSuSarfiyatKademe1));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        if (nAtikSuKalan.compareTo(nAtikSuGeciciDeger) > 0) {
            // As with water, the tier-1 limit is taken off whenever any quantity remains, since
            // the comparison value is still 0 here.
            nAtikSuKalan = nAtikSuKalan.subtract(BigDecimal.valueOf(islemClib.AtikSuSarfiyatKademe1));
            nAtikSuKalan = nAtikSuKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nAtikSuKalan = BigDecimal.valueOf(0);
        }

        // Tier widths again come from the differences between cumulative limits.
        nAtikSuGeciciDeger = BigDecimal.valueOf(islemClib.AtikSuSarfiyatKademe2 - islemClib.AtikSuSarfiyatKademe1);

//Burada sarfiyat Kademe1 ve Kademe2 arasında ya da  2'den büyük bir değer girilme durumu için hesaplama uygulandı
        if (nAtikSuGeciciDeger.compareTo(nAtikSuKalan) >= 0 && (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuKalan.multiply(islemClib.AtikSuSarfiyatTutar2));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuGeciciDeger.multiply(islemClib.AtikSuSarfiyatTutar2));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
//---------------------------------
        if (nAtikSuKalan.compareTo(nAtikSuGeciciDeger) > 0) {
            nAtikSuKalan = nAtikSuKalan.subtract(nAtikSuGeciciDeger);
            nAtikSuKalan = nAtikSuKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nAtikSuKalan = BigDecimal.valueOf(0);
        }
        nAtikSuGeciciDeger = BigDecimal.valueOf(islemClib.AtikSuSarfiyatKademe3 - islemClib.AtikSuSarfiyatKademe2);
        if (nAtikSuGeciciDeger.compareTo(nAtikSuKalan) >= 0 && (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuKalan.multiply(islemClib.AtikSuSarfiyatTutar3));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuGeciciDeger.multiply(islemClib.AtikSuSarfiyatTutar3));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

//---------------------------------
        if (nAtikSuKalan.compareTo(nAtikSuGeciciDeger) > 0) {
            nAtikSuKalan = nAtikSuKalan.subtract(nAtikSuGeciciDeger);
            nAtikSuKalan = nAtikSuKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nAtikSuKalan = BigDecimal.valueOf(0);
        }

        nAtikSuGeciciDeger = BigDecimal.valueOf(islemClib.AtikSuSarfiyatKademe4 - islemClib.AtikSuSarfiyatKademe3);
        if (nAtikSuGeciciDeger.compareTo(nAtikSuKalan) >= 0 && (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuKalan.multiply(islemClib.AtikSuSarfiyatTutar4));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuGeciciDeger.multiply(islemClib.AtikSuSarfiyatTutar4));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
//---------------------------------
        if (nAtikSuKalan.compareTo(nAtikSuGeciciDeger) > 0) {
            nAtikSuKalan = nAtikSuKalan.subtract(nAtikSuGeciciDeger);
            nAtikSuKalan = nAtikSuKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nAtikSuKalan = BigDecimal.valueOf(0);
        }

        nAtikSuGeciciDeger = BigDecimal.valueOf(islemClib.AtikSuSarfiyatKademe5 - islemClib.AtikSuSarfiyatKademe4);
        if (nAtikSuGeciciDeger.compareTo(nAtikSuKalan) >= 0 && (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0)) {
            // Waste-water tier 5 prices the current remainder at price 5 in both branches.
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuKalan.multiply(islemClib.AtikSuSarfiyatTutar5));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuKalan.multiply(islemClib.AtikSuSarfiyatTutar5));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

//---------------------------------
        if (nAtikSuKalan.compareTo(nAtikSuGeciciDeger) > 0) {
            nAtikSuKalan = nAtikSuKalan.subtract(nAtikSuGeciciDeger);
            nAtikSuKalan = nAtikSuKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nAtikSuKalan = BigDecimal.valueOf(0);
        }

        // Burada bakım Ücreti Hesaplanıyorr
        if (islemClib.BakimM3Fiyati.compareTo(BigDecimal.ZERO) > 0) {
            // Maintenance is charged on the full consumption, before exemptions. Example: 25 m3 at
            // 1.20 gives 30.00. Without a per-m3 price, a fixed price is used if one is set.
            nToplamBakimThkTutar = nSarfiyat.multiply(islemClib.BakimM3Fiyati);
            cType.ToplamBakimUcreti = nSarfiyat.multiply(islemClib.BakimM3Fiyati);

            nToplamBakimThkTutar = nToplamBakimThkTutar.setScale(2, RoundingMode.HALF_UP);
            cType.ToplamBakimUcreti = cType.ToplamBakimUcreti.setScale(2, RoundingMode.HALF_UP);
        } else if (islemClib.BakimSabitFiyati.compareTo(BigDecimal.ZERO) > 0) {
            nToplamBakimThkTutar = islemClib.BakimSabitFiyati;
            cType.ToplamBakimUcreti = islemClib.BakimSabitFiyati;

            nToplamBakimThkTutar = nToplamBakimThkTutar.setScale(2, RoundingMode.HALF_UP);
            cType.ToplamBakimUcreti = cType.ToplamBakimUcreti.setScale(2, RoundingMode.HALF_UP);
        }

        // Burada Evsel Atık Ücreti Hesaplanıyor
        if (islemClib.EvselAtikM3Fiyati.compareTo(BigDecimal.ZERO) > 0) {
            // Household waste uses a per-m3 price on the full consumption when one is set.
            // Otherwise it is a percentage of the water amount after tiers, before amount
            // exemptions.
            nEvselAtikThkTutar = nSarfiyat.multiply(islemClib.EvselAtikM3Fiyati);
            cType.ToplamEvselAtikUcreti = nSarfiyat.multiply(islemClib.EvselAtikM3Fiyati);

            nEvselAtikThkTutar = nEvselAtikThkTutar.setScale(2, RoundingMode.HALF_UP);
            cType.ToplamEvselAtikUcreti = cType.ToplamEvselAtikUcreti.setScale(2, RoundingMode.HALF_UP);
        } else if (islemClib.EvselAtikSuBedeliOrani.compareTo(BigDecimal.ZERO) > 0) {
            // Example: a water amount of 150.00 at rate 10 gives 150.00 * 0.10 = 15.00.
            nEvselAtikThkTutar = nSuThkTutar.multiply(islemClib.EvselAtikSuBedeliOrani.divide(BigDecimal.valueOf(100)));
            cType.ToplamEvselAtikUcreti = nSuThkTutar.multiply(islemClib.EvselAtikSuBedeliOrani.divide(BigDecimal.valueOf(100)));

            nEvselAtikThkTutar = nEvselAtikThkTutar.setScale(2, RoundingMode.HALF_UP);
            cType.ToplamEvselAtikUcreti = cType.ToplamEvselAtikUcreti.setScale(2, RoundingMode.HALF_UP);
        }

        // Burada Çevre Temizlik Vergisi Ücreti Hesaplanıyor
        if (islemClib.CtvM3Fiyati.compareTo(BigDecimal.ZERO) > 0) {
            // Environmental cleaning tax is only per m3 of the full consumption. Without such a
            // price it stays 0.
            nCtvThkTutar = nSarfiyat.multiply(islemClib.CtvM3Fiyati);

            cType.ToplamCtvUcreti = nSarfiyat.multiply(islemClib.CtvM3Fiyati);
            nCtvThkTutar = nCtvThkTutar.setScale(2, RoundingMode.HALF_UP);
            cType.ToplamCtvUcreti = cType.ToplamCtvUcreti.setScale(2, RoundingMode.HALF_UP);
        }


        //----------------------------- Tutar Muafiyet Başlangıç -----------------
        // Abone Muafiyetine Göre Muafiyet Hesaplanmaya Başladı

        if (nAboneMuafiyetId.compareTo(BigDecimal.ZERO) > 0 && aboneMuafiyetClib.MuafiyetTuru == 2) {

            // Exemption type 2 takes money off the water and waste-water amounts. With
            // KullanimBazi 1 the full value is deducted at each reading, and the amount never goes
            // below zero.
            if (aboneMuafiyetClib.KullanimBazi == 1) {
                if (aboneMuafiyetClib.SuUcretHesapla == 1) {
                    // Example: 150.00 minus an exemption of 40 leaves 110.00. With an amount of
                    // 30.00, cType records 30.00 and the amount becomes 0.
                    if (nSuThkTutar.compareTo(aboneMuafiyetClib.MuafiyetDeger) > 0) {

                        nSuThkTutar = nSuThkTutar.subtract(aboneMuafiyetClib.MuafiyetDeger);
                        cType.SuTahakkukMuafiyetCLib.AboneSuTutari = (aboneMuafiyetClib.MuafiyetDeger);
                        nSuThkTutar = nSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                        cType.SuTahakkukMuafiyetCLib.AboneSuTutari = cType.SuTahakkukMuafiyetCLib.AboneSuTutari.setScale(2, RoundingMode.HALF_UP);

                    } else {
                        cType.SuTahakkukMuafiyetCLib.AboneSuTutari = nSuThkTutar;
                        nSuThkTutar = BigDecimal.valueOf(0);
                        cType.SuTahakkukMuafiyetCLib.AboneSuTutari = cType.SuTahakkukMuafiyetCLib.AboneSuTutari.setScale(2, RoundingMode.HALF_UP);
                    }
                    // The record keeps the configured exemption value, while cType keeps the
                    // amount actually deducted.
                    _suOkumaDetay.AboneMuafEdilenSuTutar = aboneMuafiyetClib.MuafiyetDeger;
                    _suOkumaDetay.AboneMuafEdilenSuTutar = _suOkumaDetay.AboneMuafEdilenSuTutar.setScale(2, RoundingMode.HALF_UP);
                    cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                }
                if (aboneMuafiyetClib.AtikSuUcretHesapla == 1) {
                    if (nAtikSuThkTutar.compareTo(aboneMuafiyetClib.MuafiyetDeger) > 0) {

                        nAtikSuThkTutar = nAtikSuThkTutar.subtract(aboneMuafiyetClib.MuafiyetDeger);
                        cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = (aboneMuafiyetClib.MuafiyetDeger);
                        nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                        cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari.setScale(2, RoundingMode.HALF_UP);

                    } else {
                        cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = nAtikSuThkTutar;
                        nAtikSuThkTutar = BigDecimal.valueOf(0);
                        cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                    }
                    _suOkumaDetay.AboneMuafEdilenAtikSuTutar = aboneMuafiyetClib.MuafiyetDeger;
                    _suOkumaDetay.AboneMuafEdilenAtikSuTutar = _suOkumaDetay.AboneMuafEdilenAtikSuTutar.setScale(2, RoundingMode.HALF_UP);
                    cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                }

            } else if (aboneMuafiyetClib.KullanimBazi == 2) {
                // KullanimBazi 2 deducts only the unused balance: the configured value minus the
                // amount exempted before.
                if (aboneMuafiyetClib.SuUcretHesapla == 1) {
                    long nEskiMuafiyetTutari = _suOkumaDetay.AboneMuafiyetSuTutar;
                    if (aboneMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTutari)) > 0) {
                        // Example: value 100 with 60 used leaves 40. Water 150.00 becomes 110.00;
                        // water 25.00 is fully exempt.
                        if (nSuThkTutar.compareTo((aboneMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTutari))) > 0) {
                            nSuThkTutar = nSuThkTutar.subtract((aboneMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                            cType.SuTahakkukMuafiyetCLib.AboneSuTutari = ((aboneMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                            nSuThkTutar = nSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                            cType.SuTahakkukMuafiyetCLib.AboneSuTutari = cType.SuTahakkukMuafiyetCLib.AboneSuTutari.setScale(2, RoundingMode.HALF_UP);
                        } else {
                            cType.SuTahakkukMuafiyetCLib.AboneSuTutari = nSuThkTutar;
                            nSuThkTutar = BigDecimal.valueOf(0);
                            cType.SuTahakkukMuafiyetCLib.AboneSuTutari = cType.SuTahakkukMuafiyetCLib.AboneSuTutari.setScale(2, RoundingMode.HALF_UP);
                        }
                        cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                    }

                    _suOkumaDetay.AboneMuafEdilenSuTutar = aboneMuafiyetClib.MuafiyetDeger;
                    _suOkumaDetay.AboneMuafEdilenSuTutar = _suOkumaDetay.AboneMuafEdilenSuTutar.setScale(2, RoundingMode.HALF_UP);
                }
                if (aboneMuafiyetClib.AtikSuUcretHesapla == 1) {
                    long nEskiMuafiyetTutari = _suOkumaDetay.AboneMuafiyetAtikSuTutar;
                    if (aboneMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTutari)) > 0) {
                        if (nAtikSuThkTutar.compareTo(aboneMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari))) > 0) {
                            nAtikSuThkTutar = nAtikSuThkTutar.subtract(aboneMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                            cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = (aboneMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                            cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                        } else {
                            cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = nAtikSuThkTutar;
                            nAtikSuThkTutar = BigDecimal.valueOf(0);
                            cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                        }
                        cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                    }
                    _suOkumaDetay.AboneMuafEdilenAtikSuTutar = aboneMuafiyetClib.MuafiyetDeger;
                    _suOkumaDetay.AboneMuafEdilenAtikSuTutar = _suOkumaDetay.AboneMuafEdilenAtikSuTutar.setScale(2, RoundingMode.HALF_UP);
                }
            }
        } else if (nAboneMuafiyetId.compareTo(BigDecimal.ZERO) > 0 && aboneMuafiyetClib.MuafiyetTuru == 1 && aboneMuafiyetClib.KullanimBazi == 1) {
            // Yüzde oranında muafiyet
            if (aboneMuafiyetClib.SuUcretHesapla == 1) {
                // Percentage exemption, type 1, only with KullanimBazi 1. Example: 150.00 at 20
                // gives a discount of 30.00 and leaves 120.00. A value of 100 or more makes the
                // amount 0.
                BigDecimal nIndirim = nSuThkTutar.multiply(aboneMuafiyetClib.MuafiyetDeger.divide(BigDecimal.valueOf(100)));
                if (nSuThkTutar.compareTo(nIndirim) > 0) {
                    nSuThkTutar = nSuThkTutar.subtract(nIndirim);
                    cType.SuTahakkukMuafiyetCLib.AboneSuTutari = (nIndirim);
                    nSuThkTutar = nSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                    cType.SuTahakkukMuafiyetCLib.AboneSuTutari = cType.SuTahakkukMuafiyetCLib.AboneSuTutari.setScale(2, RoundingMode.HALF_UP);
                } else {
                    cType.SuTahakkukMuafiyetCLib.AboneSuTutari = nSuThkTutar;
                    nSuThkTutar = BigDecimal.valueOf(0);
                    cType.SuTahakkukMuafiyetCLib.AboneSuTutari = cType.SuTahakkukMuafiyetCLib.AboneSuTutari.setScale(2, RoundingMode.HALF_UP);
                }
                // The record stores the discount actually given, not the percentage.
                _suOkumaDetay.AboneMuafEdilenSuTutar = cType.SuTahakkukMuafiyetCLib.AboneSuTutari;
                _suOkumaDetay.AboneMuafEdilenSuTutar = _suOkumaDetay.AboneMuafEdilenSuTutar.setScale(2, RoundingMode.HALF_UP);
                cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
            }
            if (aboneMuafiyetClib.AtikSuUcretHesapla == 1) {
                BigDecimal nIndirim = nAtikSuThkTutar.multiply(aboneMuafiyetClib.MuafiyetDeger.divide(BigDecimal.valueOf(100)));
                if (nAtikSuThkTutar.compareTo(nIndirim) > 0) {
                    nAtikSuThkTutar = nAtikSuThkTutar.subtract(nIndirim);
                    cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = (nIndirim);
                    nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                    cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                } else {
                    cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = nAtikSuThkTutar;
                    nAtikSuThkTutar = BigDecimal.valueOf(0);
                    cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                }
                _suOkumaDetay.AboneMuafEdilenAtikSuTutar = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari;
                cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                _suOkumaDetay.AboneMuafEdilenAtikSuTutar = _suOkumaDetay.AboneMuafEdilenAtikSuTutar.setScale(2, RoundingMode.HALF_UP);
            }
        }
        //----------------------------- Tutar Muafiyet Başlangıç Sonu -----------------

        //Abone Muafiyeti Bitti

        //----------------------------- Tutar Muafiyet Başlangıç -----------------
        //Burada Sicil Muafiyeti Uygulanmaya Başladı

        if (nSicilMuafiyetId.compareTo(BigDecimal.ZERO) > 0) {
            // Registry amount exemptions follow the subscriber's and use the same three rules.
            // They work on the already reduced amounts, so a registry percentage is taken from
            // what is left.
            if (sicilMuafiyetClib.MuafiyetTuru == 2) {
                if (sicilMuafiyetClib.KullanimBazi == 1) {
                    // Fixed-amount rule for the registry: deduct the value, and never go below
                    // zero.
                    if (sicilMuafiyetClib.SuUcretHesapla == 1) {
                        if (nSuThkTutar.compareTo(sicilMuafiyetClib.MuafiyetDeger) > 0) {
                            nSuThkTutar = nSuThkTutar.subtract(sicilMuafiyetClib.MuafiyetDeger);
                            cType.SuTahakkukMuafiyetCLib.SuTutari = (sicilMuafiyetClib.MuafiyetDeger);
                            nSuThkTutar = nSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                            cType.SuTahakkukMuafiyetCLib.SuTutari = cType.SuTahakkukMuafiyetCLib.SuTutari.setScale(2, RoundingMode.HALF_UP);
                        } else {
                            cType.SuTahakkukMuafiyetCLib.SuTutari = nSuThkTutar;
                            nSuThkTutar = BigDecimal.valueOf(0);
                            cType.SuTahakkukMuafiyetCLib.SuTutari = cType.SuTahakkukMuafiyetCLib.SuTutari.setScale(2, RoundingMode.HALF_UP);
                        }
                        _suOkumaDetay.SicilMuafEdilenSuTutar = sicilMuafiyetClib.MuafiyetDeger;
                        _suOkumaDetay.SicilMuafEdilenSuTutar = _suOkumaDetay.SicilMuafEdilenSuTutar.setScale(2, RoundingMode.HALF_UP);
                    }
                    if (sicilMuafiyetClib.AtikSuUcretHesapla == 1) {
                        if (nAtikSuThkTutar.compareTo(sicilMuafiyetClib.MuafiyetDeger) > 0) {
                            nAtikSuThkTutar = nAtikSuThkTutar.subtract(sicilMuafiyetClib.MuafiyetDeger);
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = (sicilMuafiyetClib.MuafiyetDeger);
                            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = cType.SuTahakkukMuafiyetCLib.AtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                        } else {
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = nAtikSuThkTutar;
                            nAtikSuThkTutar = BigDecimal.valueOf(0);
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = cType.SuTahakkukMuafiyetCLib.AtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                        }
                        _suOkumaDetay.SicilMuafEdilenAtikSuTutar = sicilMuafiyetClib.MuafiyetDeger;
                        _suOkumaDetay.SicilMuafEdilenAtikSuTutar = _suOkumaDetay.SicilMuafEdilenAtikSuTutar.setScale(2, RoundingMode.HALF_UP);
                    }
                } else if (sicilMuafiyetClib.KullanimBazi == 2) {
                    if (sicilMuafiyetClib.SuUcretHesapla == 1) {
                        // Balance rule for the registry, compared with the registry's own
                        // previously exempted amount.
                        long nEskiMuafiyetTutari = _suOkumaDetay.SicilMuafiyetSuTutar;
                        if (sicilMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTutari)) > 0) {
                            if (nSuThkTutar.compareTo(sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari))) > 0) {
                                nSuThkTutar = nSuThkTutar.subtract(sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                                cType.SuTahakkukMuafiyetCLib.SuTutari = (sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                                nSuThkTutar = nSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                                cType.SuTahakkukMuafiyetCLib.SuTutari = cType.SuTahakkukMuafiyetCLib.SuTutari.setScale(2, RoundingMode.HALF_UP);
                            } else {
                                cType.SuTahakkukMuafiyetCLib.SuTutari = nSuThkTutar;
                                nSuThkTutar = BigDecimal.valueOf(0);
                                cType.SuTahakkukMuafiyetCLib.SuTutari = cType.SuTahakkukMuafiyetCLib.SuTutari.setScale(2, RoundingMode.HALF_UP);
                            }
                        }
                        _suOkumaDetay.SicilMuafEdilenSuTutar = sicilMuafiyetClib.MuafiyetDeger;
                        _suOkumaDetay.SicilMuafEdilenSuTutar = _suOkumaDetay.SicilMuafEdilenSuTutar.setScale(2, RoundingMode.HALF_UP);
                    }
                    if (sicilMuafiyetClib.AtikSuUcretHesapla == 1) {
                        long nEskiMuafiyetTutari = _suOkumaDetay.SicilMuafiyetAtikSuTutar;
                        if (sicilMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTutari)) > 0) {
                            if (nAtikSuThkTutar.compareTo(sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari))) > 0) {
                                nAtikSuThkTutar = nAtikSuThkTutar.subtract(sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                                cType.SuTahakkukMuafiyetCLib.AtikSuTutari = (sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                                nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                                cType.SuTahakkukMuafiyetCLib.AtikSuTutari = cType.SuTahakkukMuafiyetCLib.AtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                            } else {
                                cType.SuTahakkukMuafiyetCLib.AtikSuTutari = nAtikSuThkTutar;
                                nAtikSuThkTutar = BigDecimal.valueOf(0);
                                cType.SuTahakkukMuafiyetCLib.AtikSuTutari = cType.SuTahakkukMuafiyetCLib.AtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                            }
                        }
                        _suOkumaDetay.SicilMuafEdilenAtikSuTutar = sicilMuafiyetClib.MuafiyetDeger;
                        _suOkumaDetay.SicilMuafEdilenAtikSuTutar = _suOkumaDetay.SicilMuafEdilenAtikSuTutar.setScale(2, RoundingMode.HALF_UP);
                    }
                }
            } else if (sicilMuafiyetClib.MuafiyetTuru == 1) {
                if (sicilMuafiyetClib.KullanimBazi == 1) {
                    if (sicilMuafiyetClib.SuUcretHesapla == 1) {
                        // Registry percentage rule. Example: 110.00 left at 10 gives 11.00 off.
                        BigDecimal nIndirim = nSuThkTutar.multiply(sicilMuafiyetClib.MuafiyetDeger.divide(BigDecimal.valueOf(100)));
                        if (nSuThkTutar.compareTo(nIndirim) > 0) {
                            nSuThkTutar = nSuThkTutar.subtract(nIndirim);

                            cType.SuTahakkukMuafiyetCLib.SuTutari = (nIndirim);

                            nSuThkTutar = nSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                            cType.SuTahakkukMuafiyetCLib.SuTutari = cType.SuTahakkukMuafiyetCLib.SuTutari.setScale(2, RoundingMode.HALF_UP);
                        } else {

                            cType.SuTahakkukMuafiyetCLib.SuTutari = nSuThkTutar;

                            nSuThkTutar = BigDecimal.valueOf(0);

                            cType.SuTahakkukMuafiyetCLib.SuTutari = cType.SuTahakkukMuafiyetCLib.SuTutari.setScale(2, RoundingMode.HALF_UP);
                        }
                        _suOkumaDetay.SicilMuafEdilenSuTutar = cType.SuTahakkukMuafiyetCLib.SuTutari;
                        _suOkumaDetay.SicilMuafEdilenSuTutar = _suOkumaDetay.SicilMuafEdilenSuTutar.setScale(2, RoundingMode.HALF_UP);
                    }
                    if (sicilMuafiyetClib.AtikSuUcretHesapla == 1) {
                        BigDecimal nIndirim = nAtikSuThkTutar.multiply(sicilMuafiyetClib.MuafiyetDeger.divide(BigDecimal.valueOf(100)));
                        if (nAtikSuThkTutar.compareTo(nIndirim) > 0) {
                            nAtikSuThkTutar = nAtikSuThkTutar.subtract(nIndirim);
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = (nIndirim);
                            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = cType.SuTahakkukMuafiyetCLib.AtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                        } else {
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = nAtikSuThkTutar;
                            nAtikSuThkTutar = BigDecimal.valueOf(0);
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = cType.SuTahakkukMuafiyetCLib.AtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                        }
                        _suOkumaDetay.SicilMuafEdilenAtikSuTutar = cType.SuTahakkukMuafiyetCLib.AtikSuTutari;
                        _suOkumaDetay.SicilMuafEdilenAtikSuTutar = _suOkumaDetay.SicilMuafEdilenAtikSuTutar.setScale(2, RoundingMode.HALF_UP);
                    }

                }
            }
        }


        // Artık Vergi ve Ücretler Eklenecek
        thkDetayCLibList = new ArrayList<>();
        // The tax lines are added in a fixed order: 0 water, 1 waste water, 2 maintenance, 3 CTV,
        // 4 household waste. Every amount starts at zero and every reduction stops at zero, so
        // each ">= 0" test passes, all five lines exist, and the rounding step can address them by
        // position.
        thkDetayCLib = new ThkDetayCL();
        // The previous period's cents are added only once, to the first line in this order that
        // has a positive amount.
        boolean kusuratEklendiMi = false;

        //Burada Okuma Detay Tablosuna verileri aktarırken tutarlar ile birlikte toplamları yazdırıyoruz bunun yanında DonemKusurat alanına fatura toplamının kuruş bilgilerini yazdırıyoruz
        if (cb_suOkumaSecilenSayacDurumu.SecilenIdGoster() > 0) {
            // The state picked on screen replaces the stored one before the billing conditions
            // below are checked.
            _suOkumaDetay.SayacDurumId = cb_suOkumaSecilenSayacDurumu.SecilenIdGoster();
        }

        //Sayaç Durum Tahliyeden Kapalı
        if (_suOkumaDetay.SayacDurumId != GlobalCL.SayacDurumTahliyedenKapali)
            //Sayaç Durum Borçtan Kapalı
            if (_suOkumaDetay.SayacDurumId != GlobalCL.SayacDurumBorctanKapali)
                //Sayaç Durum Okunamadı
                if (_suOkumaDetay.SayacDurumId != GlobalCL.SayacDurumOkunamadi)
                    // 1 İse Tarife Bedeli Alınmasın
                    if (_suOkumaDetay.TarifeBedeliAlinsinMi <= 0) {
                        // No tax lines are made for eviction-closed, debt-closed or unreadable
                        // meters, for records with the tariff fee switched off, for smart meters,
                        // or when there is no consumption. The invoice total then stays 0, but the
                        // reading is still saved below. The check uses the field _sarfiyat, which
                        // every caller here passes in as pSarfiyat.
                        if (_suOkumaDetay.AkilliSayacMi <= 0) {
                            if (_sarfiyat > 0) {
                                // The fixed maintenance-repair and connection totals go into the
                                // invoice before the per-line totals.
                                faturaToplami = faturaToplami.add(_suOkumaDetay.SabitBakimOnarimToplam);
                                faturaToplami = faturaToplami.add(_suOkumaDetay.SabitBaglantiToplam);

                                if (nSuThkTutar.compareTo(BigDecimal.ZERO) >= 0) {
                                    thkDetayCLib = new ThkDetayCL();
                                    thkDetayCLib.VergiKalemiAdi = "Su Bedeli";
                                    // The line's rate starts as a placeholder; the rate actually
                                    // applied is read from tax item 1.
                                    thkDetayCLib.KdvOrani = BigDecimal.valueOf(1);
                                    thkDetayCLib.Tutar = nSuThkTutar;
                                    thkDetayCLib.Kdv = new BigDecimal(0);
                                    thkDetayCLib.Toplam = nSuThkTutar;

                                    // Tax items are read by fixed ids: 1 water, 2 waste water, 3
                                    // maintenance, 4 CTV, 5 household waste.
                                    SuVergiKalemiCL suVergiKalemiCL = dbSu_vergiKalemi.OkuId(1);
                                    //KDV Hesaplama Başladı
                                    if (aboneMuafiyetClib.MuafiyetTuru != 4 && sicilMuafiyetClib.MuafiyetTuru != 4) { // Muafiyet türü 4 ise KDV alınmaz
                                        // VAT is added only when neither exemption has type 4, the
                                        // tax item's KdvTuru is 1 or 2, its rate is positive and
                                        // the amount is positive. Otherwise the line keeps the net
                                        // amount as its total.
                                        if (suVergiKalemiCL.KdvTuru == 1 || suVergiKalemiCL.KdvTuru == 2) {
                                            if (suVergiKalemiCL.KdvOrani.compareTo(BigDecimal.ZERO) > 0) {
                                                if (nSuThkTutar.compareTo(BigDecimal.ZERO) > 0) {
                                                    SuKdvHesapCL suKdvHesapCL = Common.KdvHesapla(suVergiKalemiCL.KdvTuru, suVergiKalemiCL.KdvOrani, nSuThkTutar);
                                                    thkDetayCLib.Tutar = suKdvHesapCL.Tutar;
                                                    thkDetayCLib.Kdv = suKdvHesapCL.Kdv;
                                                    thkDetayCLib.Toplam = suKdvHesapCL.Toplam;
                                                }
                                            }
                                        }
                                    }
                                    // The previous period's carried cents go onto the first line
                                    // with a positive amount, and only once. Net is then
                                    // recalculated from the new total. Example: total 100.50 plus
                                    // 0.30 gives 100.80. At a rate of 20, net is 100.80*100/120 =
                                    // 84.00 and VAT is 16.80. A line without VAT stays without.
                                    if (!kusuratEklendiMi)
                                        if (nSuThkTutar.compareTo(BigDecimal.ZERO) > 0)
                                            if (ObjeDonustur.KentDecimal(_suOkumaDetay.OncekiDonemKusurat).compareTo(String.valueOf(BigDecimal.valueOf(0))) > 0) {
                                                // After the cents are added, the net is worked back
                                                // from the gross at the line's rate; a line without
                                                // VAT is divided at 0. The VAT becomes gross minus
                                                // net.
                                                thkDetayCLib.Toplam = thkDetayCLib.Toplam.add(_suOkumaDetay.OncekiDonemKusurat);
                                                thkDetayCLib.Tutar =
                                                        (thkDetayCLib.Toplam.multiply(BigDecimal.valueOf(100)))
                                                                .divide((thkDetayCLib.Kdv.signum() == 0 ? BigDecimal.ZERO : suVergiKalemiCL.KdvOrani).add(BigDecimal.valueOf(100)),
                                                                        2,
                                                                        RoundingMode.HALF_UP)
                                                                .setScale(2, RoundingMode.HALF_UP);
                                                thkDetayCLib.Kdv = thkDetayCLib.Toplam.add(thkDetayCLib.Tutar.multiply(BigDecimal.valueOf(-1)));
                                                kusuratEklendiMi = true;
                                            }
                                    // The line is added, and the record gets the same values
                                    // rounded to 2 decimals. The invoice total adds the line's
                                    // gross.
                                    thkDetayCLibList.add(thkDetayCLib);

                                    _suOkumaDetay.SuBedeliId = (suVergiKalemiCL.Id);
                                    _suOkumaDetay.SuBedeliTutar = thkDetayCLib.Tutar.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.SuBedeliKdv = thkDetayCLib.Kdv.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.SuBedeliToplam = thkDetayCLib.Toplam.setScale(2, RoundingMode.HALF_UP);
                                    faturaToplami = faturaToplami.add(_suOkumaDetay.SuBedeliToplam);
                                }

                                // Waste-water line, built the same way from tax item 2. It
                                // receives the carried cents only if the water line did not.
                                if (nAtikSuThkTutar.compareTo(BigDecimal.ZERO) >= 0) {
                                    thkDetayCLib = new ThkDetayCL();
                                    thkDetayCLib.VergiKalemiAdi = "Atık Su Bedeli";
                                    thkDetayCLib.KdvOrani = BigDecimal.valueOf(8);
                                    thkDetayCLib.Tutar = nAtikSuThkTutar;
                                    thkDetayCLib.Kdv = new BigDecimal(0);
                                    thkDetayCLib.Toplam = nAtikSuThkTutar;

                                    SuVergiKalemiCL suVergiKalemiCL = dbSu_vergiKalemi.OkuId(2);
                                    //KDV Hesaplama Başladı
                                    if (aboneMuafiyetClib.MuafiyetTuru != 4 && sicilMuafiyetClib.MuafiyetTuru != 4) { // Muafiyet türü 4 ise KDV alınmaz
                                        if (suVergiKalemiCL.KdvTuru == 1 || suVergiKalemiCL.KdvTuru == 2) {
                                            if (suVergiKalemiCL.KdvOrani.compareTo(BigDecimal.ZERO) > 0) {
                                                if (nAtikSuThkTutar.compareTo(BigDecimal.ZERO) > 0) {
                                                    SuKdvHesapCL suKdvHesapCL = Common.KdvHesapla(suVergiKalemiCL.KdvTuru, suVergiKalemiCL.KdvOrani, nAtikSuThkTutar);
                                                    thkDetayCLib.Tutar = suKdvHesapCL.Tutar;
                                                    thkDetayCLib.Kdv = suKdvHesapCL.Kdv;
                                                    thkDetayCLib.Toplam = suKdvHesapCL.Toplam;
                                                }
                                            }
                                        }
                                    }

                                    if (!kusuratEklendiMi)
                                        if (nAtikSuThkTutar.compareTo(BigDecimal.ZERO) > 0)
                                            if (ObjeDonustur.KentDecimal(_suOkumaDetay.OncekiDonemKusurat).compareTo(String.valueOf(BigDecimal.valueOf(0))) > 0) {
                                                thkDetayCLib.Toplam = thkDetayCLib.Toplam.add(_suOkumaDetay.OncekiDonemKusurat);
                                                thkDetayCLib.Tutar =
                                                        (thkDetayCLib.Toplam.multiply(BigDecimal.valueOf(100)))
                                                                .divide((thkDetayCLib.Kdv.signum() == 0 ? BigDecimal.ZERO : suVergiKalemiCL.KdvOrani).add(BigDecimal.valueOf(100)),
                                                                        2,
                                                                        RoundingMode.HALF_UP)
                                                                .setScale(2, RoundingMode.HALF_UP);
                                                thkDetayCLib.Kdv = thkDetayCLib.Toplam.add(thkDetayCLib.Tutar.multiply(BigDecimal.valueOf(-1)));
                                                kusuratEklendiMi = true;
                                            }


                                    // Position 1 of the list.
                                    thkDetayCLibList.add(thkDetayCLib);
                                    _suOkumaDetay.AtikSuBedeliId = (suVergiKalemiCL.Id);
                                    _suOkumaDetay.AtikSuBedeliTutar = thkDetayCLib.Tutar.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.AtikSuBedeliKdv = thkDetayCLib.Kdv.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.AtikSuBedeliToplam = thkDetayCLib.Toplam.setScale(2, RoundingMode.HALF_UP);
                                    faturaToplami = faturaToplami.add(_suOkumaDetay.AtikSuBedeliToplam);
                                }

                                // Maintenance line from tax item 3, position 2 of the list.
                                if (nToplamBakimThkTutar.compareTo(BigDecimal.ZERO) >= 0) {
                                    thkDetayCLib = new ThkDetayCL();
                                    thkDetayCLib.VergiKalemiAdi = "Bakım Ücreti";
                                    thkDetayCLib.KdvOrani = BigDecimal.valueOf(18);
                                    thkDetayCLib.Tutar = nToplamBakimThkTutar;
                                    thkDetayCLib.Kdv = new BigDecimal(0);
                                    thkDetayCLib.Toplam = nToplamBakimThkTutar;

                                    SuVergiKalemiCL suVergiKalemiCL = dbSu_vergiKalemi.OkuId(3);
                                    //KDV Hesaplama Başladı
                                    if (aboneMuafiyetClib.MuafiyetTuru != 4 && sicilMuafiyetClib.MuafiyetTuru != 4) { // Muafiyet türü 4 ise KDV alınmaz
                                        if (suVergiKalemiCL.KdvTuru == 1 || suVergiKalemiCL.KdvTuru == 2) {
                                            if (suVergiKalemiCL.KdvOrani.compareTo(BigDecimal.ZERO) > 0) {
                                                if (nToplamBakimThkTutar.compareTo(BigDecimal.ZERO) > 0) {
                                                    SuKdvHesapCL suKdvHesapCL = Common.KdvHesapla(suVergiKalemiCL.KdvTuru, suVergiKalemiCL.KdvOrani, nToplamBakimThkTutar);
                                                    thkDetayCLib.Tutar = suKdvHesapCL.Tutar;
                                                    thkDetayCLib.Kdv = suKdvHesapCL.Kdv;
                                                    thkDetayCLib.Toplam = suKdvHesapCL.Toplam;
                                                }
                                            }
                                        }
                                    }
                                    if (!kusuratEklendiMi)
                                        if (nToplamBakimThkTutar.compareTo(BigDecimal.ZERO) > 0)
                                            if (ObjeDonustur.KentDecimal(_suOkumaDetay.OncekiDonemKusurat).compareTo(String.valueOf(BigDecimal.valueOf(0))) > 0) {
                                                thkDetayCLib.Toplam = thkDetayCLib.Toplam.add(_suOkumaDetay.OncekiDonemKusurat);
                                                thkDetayCLib.Tutar =
                                                        (thkDetayCLib.Toplam.multiply(BigDecimal.valueOf(100)))
                                                                .divide((thkDetayCLib.Kdv.signum() == 0 ? BigDecimal.ZERO : suVergiKalemiCL.KdvOrani).add(BigDecimal.valueOf(100)),
                                                                        2,
                                                                        RoundingMode.HALF_UP)
                                                                .setScale(2, RoundingMode.HALF_UP);
                                                thkDetayCLib.Kdv = thkDetayCLib.Toplam.add(thkDetayCLib.Tutar.multiply(BigDecimal.valueOf(-1)));
                                                kusuratEklendiMi = true;
                                            }
                                    thkDetayCLibList.add(thkDetayCLib);
                                    _suOkumaDetay.BakimId = (suVergiKalemiCL.Id);
                                    _suOkumaDetay.BakimTutar = thkDetayCLib.Tutar.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.BakimKdv = thkDetayCLib.Kdv.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.BakimToplam = thkDetayCLib.Toplam.setScale(2, RoundingMode.HALF_UP);
                                    // The record's maintenance values are multiplied by the count
                                    // of earlier unpaid maintenance periods, with 0 counted as 1.
                                    // Example: 30.00 with a count of 3 gives 90.00. The list line
                                    // itself keeps the single amount.
                                    if (_suOkumaDetay.OncekiBakimBorcAdet == 0) _suOkumaDetay.OncekiBakimBorcAdet = 1;

                                    _suOkumaDetay.BakimTutar = _suOkumaDetay.BakimTutar.multiply(BigDecimal.valueOf(_suOkumaDetay.OncekiBakimBorcAdet)).setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.BakimKdv = _suOkumaDetay.BakimKdv.multiply(BigDecimal.valueOf(_suOkumaDetay.OncekiBakimBorcAdet)).setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.BakimToplam = _suOkumaDetay.BakimToplam.multiply(BigDecimal.valueOf(_suOkumaDetay.OncekiBakimBorcAdet)).setScale(2, RoundingMode.HALF_UP);

                                    // The invoice total gets the multiplied maintenance amount.
                                    faturaToplami = faturaToplami.add(_suOkumaDetay.BakimToplam);
                                }

                                // CTV line from tax item 4, position 3 of the list. It never gets
                                // VAT here, so its net equals its gross.
                                if (nCtvThkTutar.compareTo(BigDecimal.ZERO) >= 0) {

                                    thkDetayCLib = new ThkDetayCL();
                                    thkDetayCLib.VergiKalemiAdi = "Çtv";
                                    thkDetayCLib.KdvOrani = BigDecimal.valueOf(0);

                                    SuVergiKalemiCL suVergiKalemiCL = dbSu_vergiKalemi.OkuId(4);

                                    thkDetayCLib.Tutar = nCtvThkTutar;
                                    thkDetayCLib.Kdv = BigDecimal.ZERO;
                                    thkDetayCLib.Toplam = nCtvThkTutar;

                                    // CTV never gets VAT, so the carry-over is divided at rate 0.
                                    if (!kusuratEklendiMi)
                                        if (nCtvThkTutar.compareTo(BigDecimal.ZERO) > 0)
                                            if (ObjeDonustur.KentDecimal(_suOkumaDetay.OncekiDonemKusurat).compareTo(String.valueOf(BigDecimal.valueOf(0))) > 0) {
                                                thkDetayCLib.Toplam = thkDetayCLib.Toplam.add(_suOkumaDetay.OncekiDonemKusurat);
                                                thkDetayCLib.Tutar =
                                                        (thkDetayCLib.Toplam.multiply(BigDecimal.valueOf(100)))
                                                                .divide((thkDetayCLib.Kdv.signum() == 0 ? BigDecimal.ZERO : suVergiKalemiCL.KdvOrani).add(BigDecimal.valueOf(100)),
                                                                        2,
                                                                        RoundingMode.HALF_UP)
                                                                .setScale(2, RoundingMode.HALF_UP);
                                                thkDetayCLib.Kdv = thkDetayCLib.Toplam.add(thkDetayCLib.Tutar.multiply(BigDecimal.valueOf(-1)));
                                                kusuratEklendiMi = true;
                                            }
                                    thkDetayCLibList.add(thkDetayCLib);
                                    _suOkumaDetay.CtvId = (suVergiKalemiCL.Id);
                                    _suOkumaDetay.CtvTutar = thkDetayCLib.Tutar.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.CtvKdv = thkDetayCLib.Kdv.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.CtvToplam = thkDetayCLib.Toplam.setScale(2, RoundingMode.HALF_UP);
                                    faturaToplami = faturaToplami.add(_suOkumaDetay.CtvToplam);
                                }

                                // Household-waste line from tax item 5, position 4 of the list.
                                if (nEvselAtikThkTutar.compareTo(BigDecimal.ZERO) >= 0) {
                                    thkDetayCLib = new ThkDetayCL();
                                    thkDetayCLib.VergiKalemiAdi = "Evsel Atık";
                                    thkDetayCLib.KdvOrani = BigDecimal.valueOf(0);
                                    thkDetayCLib.Tutar = nEvselAtikThkTutar;
                                    thkDetayCLib.Kdv = new BigDecimal(0);
                                    thkDetayCLib.Toplam = nEvselAtikThkTutar;

                                    SuVergiKalemiCL suVergiKalemiCL = dbSu_vergiKalemi.OkuId(5);
                                    //KDV Hesaplama Başladı
                                    if (aboneMuafiyetClib.MuafiyetTuru != 4 && sicilMuafiyetClib.MuafiyetTuru != 4) { // Muafiyet türü 4 ise KDV alınmaz
                                        if (suVergiKalemiCL.KdvTuru == 1 || suVergiKalemiCL.KdvTuru == 2) {
                                            if (suVergiKalemiCL.KdvOrani.compareTo(BigDecimal.ZERO) > 0) {
                                                if (nEvselAtikThkTutar.compareTo(BigDecimal.ZERO) > 0) {
                                                    SuKdvHesapCL suKdvHesapCL = Common.KdvHesapla(suVergiKalemiCL.KdvTuru, suVergiKalemiCL.KdvOrani, nEvselAtikThkTutar);
                                                    thkDetayCLib.Tutar = suKdvHesapCL.Tutar;
                                                    thkDetayCLib.Kdv = suKdvHesapCL.Kdv;
                                                    thkDetayCLib.Toplam = suKdvHesapCL.Toplam;
                                                }
                                            }
                                        }
                                    }



                                    if (!kusuratEklendiMi)
                                        if (nEvselAtikThkTutar.compareTo(BigDecimal.ZERO) > 0)
                                            if (ObjeDonustur.KentDecimal(_suOkumaDetay.OncekiDonemKusurat).compareTo(String.valueOf(BigDecimal.valueOf(0))) > 0) {
                                                thkDetayCLib.Toplam = thkDetayCLib.Toplam.add(_suOkumaDetay.OncekiDonemKusurat);
                                                thkDetayCLib.Tutar =
                                                        (thkDetayCLib.Toplam.multiply(BigDecimal.valueOf(100)))
                                                                .divide((thkDetayCLib.Kdv.signum() == 0 ? BigDecimal.ZERO : suVergiKalemiCL.KdvOrani).add(BigDecimal.valueOf(100)),
                                                                        2,
                                                                        RoundingMode.HALF_UP)
                                                                .setScale(2, RoundingMode.HALF_UP);
                                                thkDetayCLib.Kdv = thkDetayCLib.Toplam.add(thkDetayCLib.Tutar.multiply(BigDecimal.valueOf(-1)));
                                            }
                                    // Last of the five lines, so the list now holds exactly five
                                    // entries.
                                    thkDetayCLibList.add(thkDetayCLib);
                                    _suOkumaDetay.EvselAtikId = (suVergiKalemiCL.Id);
                                    _suOkumaDetay.EvselAtikTutar = thkDetayCLib.Tutar.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.EvselAtikKdv = thkDetayCLib.Kdv.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.EvselAtikToplam = thkDetayCLib.Toplam.setScale(2, RoundingMode.HALF_UP);
                                    faturaToplami = faturaToplami.add(_suOkumaDetay.EvselAtikToplam);
                                }

                                // The VAT total is built from the record's rounded line values,
                                // which include the maintenance multiplier.
                                KdvToplam = KdvToplam.add((_suOkumaDetay.SuBedeliKdv));
                                KdvToplam = KdvToplam.add((_suOkumaDetay.AtikSuBedeliKdv));
                                KdvToplam = KdvToplam.add((_suOkumaDetay.BakimKdv));
                                KdvToplam = KdvToplam.add((_suOkumaDetay.CtvKdv));
                                KdvToplam = KdvToplam.add((_suOkumaDetay.EvselAtikKdv));



                                if (_suOkumaDetay.AboneKusuratOran > 0) {
                                    long faturaToplamiKusurat = faturaToplami.longValue();
                                    // Cents of the invoice total: the total minus its whole-number
                                    // part. Example: 245.73 gives 0.73.
                                    float kusurat = faturaToplami.add(BigDecimal.valueOf(-faturaToplamiKusurat)).floatValue();
                                    // With rate setting 1, only the part above 0.50 is dropped.
                                    // Example: 0.73 becomes 0.23, so 245.73 is billed as 245.50.
                                    // Any other positive setting drops all the cents, so 245.73
                                    // becomes 245.00.
                                    if (_suOkumaDetay.AboneKusuratOran == 1) {
                                        if (kusurat > 0.5) {
                                            kusurat = (float) (kusurat - 0.5);
                                        }
                                    }
                                    // The dropped cents are kept on the record and printed as the
                                    // period rounding line.
                                    _suOkumaDetay.DonemKusurat = BigDecimal.valueOf(kusurat).setScale(2, RoundingMode.HALF_UP);
                                    // The cents are taken from the first line, in list order,
                                    // whose net amount is larger than them. That line's net and
                                    // VAT are then recomputed from the new gross at its own rate,
                                    // or at 0 for a line without VAT.
                                    if (nSuThkTutar.compareTo(BigDecimal.ZERO) > 0 && nSuThkTutar.compareTo(BigDecimal.valueOf(kusurat)) > 0) {
                                        BigDecimal kdvOrani = thkDetayCLibList.get(0).Kdv.signum() == 0 ? BigDecimal.ZERO : dbSu_vergiKalemi.OkuId(1).KdvOrani;
                                        BigDecimal islem = kdvOrani.add(BigDecimal.valueOf(100));
                                        thkDetayCLibList.get(0).Toplam = thkDetayCLibList.get(0).Toplam.add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        // Example: gross 120.73 minus 0.73 gives 120.00, and at
                                        // rate 20 the net is 120.00 * 100 / 120 = 100.00, with VAT
                                        // 20.00.
                                        thkDetayCLibList.get(0).Tutar = thkDetayCLibList.get(0).Toplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        thkDetayCLibList.get(0).Kdv = thkDetayCLibList.get(0).Toplam.add(thkDetayCLibList.get(0).Tutar.multiply(BigDecimal.valueOf(-1)));
                                        // The record's copies of the line are recomputed the same
                                        // way, so the saved values match the list.
                                        _suOkumaDetay.SuBedeliToplam = _suOkumaDetay.SuBedeliToplam.setScale(2, RoundingMode.HALF_UP).add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        _suOkumaDetay.SuBedeliTutar = _suOkumaDetay.SuBedeliToplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        _suOkumaDetay.SuBedeliKdv = (_suOkumaDetay.SuBedeliToplam.add(_suOkumaDetay.SuBedeliTutar.multiply(BigDecimal.valueOf(-1)))).setScale(2, RoundingMode.HALF_UP);
                                    } else if (nAtikSuThkTutar.compareTo(BigDecimal.ZERO) > 0 && nAtikSuThkTutar.compareTo(BigDecimal.valueOf(kusurat)) > 0) {
                                        // Waste-water line, position 1, when the water amount
                                        // cannot take the cents.
                                        BigDecimal kdvOrani = thkDetayCLibList.get(1).Kdv.signum() == 0 ? BigDecimal.ZERO : dbSu_vergiKalemi.OkuId(2).KdvOrani;
                                        BigDecimal islem = kdvOrani.add(BigDecimal.valueOf(100));
                                        thkDetayCLibList.get(1).Toplam = thkDetayCLibList.get(1).Toplam.add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        thkDetayCLibList.get(1).Tutar = thkDetayCLibList.get(1).Toplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        thkDetayCLibList.get(1).Kdv = thkDetayCLibList.get(1).Toplam.add(thkDetayCLibList.get(1).Tutar.multiply(BigDecimal.valueOf(-1)));
                                        _suOkumaDetay.AtikSuBedeliToplam = _suOkumaDetay.AtikSuBedeliToplam.setScale(2, RoundingMode.HALF_UP).add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        _suOkumaDetay.AtikSuBedeliTutar = _suOkumaDetay.AtikSuBedeliToplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        _suOkumaDetay.AtikSuBedeliKdv = (_suOkumaDetay.AtikSuBedeliToplam.add(_suOkumaDetay.AtikSuBedeliTutar.multiply(BigDecimal.valueOf(-1)))).setScale(2, RoundingMode.HALF_UP);
                                    } else if (nToplamBakimThkTutar.compareTo(BigDecimal.ZERO) > 0 && nToplamBakimThkTutar.compareTo(BigDecimal.valueOf(kusurat)) > 0) {
                                        // Maintenance line, position 2. The gross reduced here is
                                        // the record's multiplied maintenance gross.
                                        BigDecimal kdvOrani = thkDetayCLibList.get(2).Kdv.signum() == 0 ? BigDecimal.ZERO : dbSu_vergiKalemi.OkuId(3).KdvOrani;
                                        BigDecimal islem = kdvOrani.add(BigDecimal.valueOf(100));
                                        thkDetayCLibList.get(2).Toplam = thkDetayCLibList.get(2).Toplam.add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        thkDetayCLibList.get(2).Tutar = thkDetayCLibList.get(2).Toplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        thkDetayCLibList.get(2).Kdv = thkDetayCLibList.get(2).Toplam.add(thkDetayCLibList.get(2).Tutar.multiply(BigDecimal.valueOf(-1)));
                                        _suOkumaDetay.BakimToplam = _suOkumaDetay.BakimToplam.setScale(2, RoundingMode.HALF_UP).add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        _suOkumaDetay.BakimTutar = _suOkumaDetay.BakimToplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        _suOkumaDetay.BakimKdv = (_suOkumaDetay.BakimToplam.add(_suOkumaDetay.BakimTutar.multiply(BigDecimal.valueOf(-1)))).setScale(2, RoundingMode.HALF_UP);
                                    } else if (nCtvThkTutar.compareTo(BigDecimal.ZERO) > 0 && nCtvThkTutar.compareTo(BigDecimal.valueOf(kusurat)) > 0) {
                                        BigDecimal kdvOrani = thkDetayCLibList.get(3).Kdv.signum() == 0 ? BigDecimal.ZERO : dbSu_vergiKalemi.OkuId(4).KdvOrani;
                                        BigDecimal islem = kdvOrani.add(BigDecimal.valueOf(100));
                                        thkDetayCLibList.get(3).Toplam = thkDetayCLibList.get(3).Toplam.add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        thkDetayCLibList.get(3).Tutar = thkDetayCLibList.get(3).Toplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        thkDetayCLibList.get(3).Kdv = thkDetayCLibList.get(3).Toplam.add(thkDetayCLibList.get(3).Tutar.multiply(BigDecimal.valueOf(-1)));
                                        _suOkumaDetay.CtvToplam = _suOkumaDetay.CtvToplam.setScale(2, RoundingMode.HALF_UP).add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        _suOkumaDetay.CtvTutar = _suOkumaDetay.CtvToplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        _suOkumaDetay.CtvKdv = (_suOkumaDetay.CtvToplam.add(_suOkumaDetay.CtvTutar.multiply(BigDecimal.valueOf(-1)))).setScale(2, RoundingMode.HALF_UP);
                                    } else if (nEvselAtikThkTutar.compareTo(BigDecimal.ZERO) > 0 && nEvselAtikThkTutar.compareTo(BigDecimal.valueOf(kusurat)) > 0) {
                                        BigDecimal kdvOrani = thkDetayCLibList.get(4).Kdv.signum() == 0 ? BigDecimal.ZERO : dbSu_vergiKalemi.OkuId(5).KdvOrani;
                                        BigDecimal islem = kdvOrani.add(BigDecimal.valueOf(100));
                                        thkDetayCLibList.get(4).Toplam = thkDetayCLibList.get(4).Toplam.add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        thkDetayCLibList.get(4).Tutar = thkDetayCLibList.get(4).Toplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        thkDetayCLibList.get(4).Kdv = thkDetayCLibList.get(4).Toplam.add(thkDetayCLibList.get(4).Tutar.multiply(BigDecimal.valueOf(-1)));
                                        _suOkumaDetay.EvselAtikToplam = _suOkumaDetay.EvselAtikToplam.setScale(2, RoundingMode.HALF_UP).add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        _suOkumaDetay.EvselAtikTutar = _suOkumaDetay.EvselAtikToplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        _suOkumaDetay.EvselAtikKdv = (_suOkumaDetay.EvselAtikToplam.add(_suOkumaDetay.EvselAtikTutar.multiply(BigDecimal.valueOf(-1)))).setScale(2, RoundingMode.HALF_UP);
                                    }
                                    // The invoice total is reduced by the same cents whichever
                                    // line took them.
                                    faturaToplami = faturaToplami.add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                }
                                // The line list reaches the result only when billing lines were
                                // made.
                                cType.SuThkDetayCLibList = thkDetayCLibList;

                            }
                        }
                    }

        // The database marks the record for sending, and the reading gets the device's last
        // location.
        dbSuOkumaDetay.KayitGonderildiMiGuncelle(okumaAktifId, 1);
        _suOkumaDetay.XKoordinat = GlobalCL.xSonKonum;
        _suOkumaDetay.YKoordinat = GlobalCL.ySonKonum;

        //Son endeks ekrandan alınıyor
        _suOkumaDetay.SonEndeks = ObjeDonustur.KentLong(et_suOkumaSonEndeks.getText().toString());


        // Negative consumption is stored as 0. With positive consumption and an empty field, the
        // final index is derived as first index plus consumption.
        if (pSarfiyat < 0) pSarfiyat = 0;
        if (pSarfiyat > 0 && _suOkumaDetay.SonEndeks <= 0) {
            _suOkumaDetay.SonEndeks = _suOkumaDetay.IlkEndeks + pSarfiyat;
        }

        // The reading date comes from the device clock.
        _suOkumaDetay.OkumaTarihi = Common.TarihSaatCihazGetir();
        _suOkumaDetay.Sarfiyat = pSarfiyat;
        // Tier quantities and amounts are copied from cType; tiers that were not reached stay at
        // their defaults.
        _suOkumaDetay.Sarfiyat1 = cType.suTahakkukCL.Sarfiyat1;
        _suOkumaDetay.Sarfiyat2 = cType.suTahakkukCL.Sarfiyat2;
        _suOkumaDetay.Sarfiyat3 = cType.suTahakkukCL.Sarfiyat3;
        _suOkumaDetay.Sarfiyat4 = cType.suTahakkukCL.Sarfiyat4;
        _suOkumaDetay.Sarfiyat5 = cType.suTahakkukCL.Sarfiyat5;
        _suOkumaDetay.SarfiyatTutar1 = cType.suTahakkukCL.SarfiyatTutar1;
        _suOkumaDetay.SarfiyatTutar2 = cType.suTahakkukCL.SarfiyatTutar2;
        _suOkumaDetay.SarfiyatTutar3 = cType.suTahakkukCL.SarfiyatTutar3;
        _suOkumaDetay.SarfiyatTutar4 = cType.suTahakkukCL.SarfiyatTutar4;
        _suOkumaDetay.SarfiyatTutar5 = cType.suTahakkukCL.SarfiyatTutar5;
        _suOkumaDetay.Tutar = cType.suTahakkukCL.Tutar;

        // The invoice total saved here already includes the fixed totals and the rounding cut.
        _suOkumaDetay.FaturaToplami = faturaToplami;

        // Marks the record as read and waiting to be sent. The comment and stamp year come from
        // the screen.
        _suOkumaDetay.KayitGonderildiMi = 1;
        _suOkumaDetay.OkunduMu = 1;
        _suOkumaDetay.Aciklama = ObjeDonustur.KentString(et_suOkumaAciklama.getText().toString());
        _suOkumaDetay.SayacDamgaYili = cb_suOkumaDamgaYili.SecilenIdGoster();
        _suOkumaDetay.KayitliPersonelId = GlobalCL.PersonelId;
        // The record is saved only when a state is selected. An "Ortalama Sarfiyat." comment
        // forces the average-consumption state. Without a state, a warning is shown and nothing is
        // stored, but the notice below is still printed.
        if (cb_suOkumaSecilenSayacDurumu.SecilenIdGoster() > 0) {
            _suOkumaDetay.SayacDurumId = cb_suOkumaSecilenSayacDurumu.SecilenIdGoster();
            if (_suOkumaDetay.Aciklama.indexOf("Ortalama Sarfiyat.") != -1) {
                _suOkumaDetay.SayacDurumId = GlobalCL.SayacDurumOrtalamaTuketim;
            }
            dbSuOkumaDetay.Kayit(_suOkumaDetay);
        } else {
            Common.MesajUyari(pActivity, "Sayaç Durumu", "Lütfen Sayaç Durumu Seçiniz");
        }
        // Printing happens before the callers clear et_suOkumaSonEndeks, so the notice still shows
        // the typed final index.
        IhbarnameYazdir();

        dbsu_okumaParametre = new DbSu_OkumaParametre(pActivity);
        dbsu_okumaParametre.TabloCreate(false);
        // Stores this record id as the last reading in the reading parameters.
        dbsu_okumaParametre.OncekiOkumaIdUpdate(okumaAktifId);


        // Every helper opened at the start is closed before the result is returned.
        dbSuOkumaBaslik.close();
        dbSuOkumaDetay.close();
        dbSu_sayacDurum.close();
        dbSu_muafiyet.close();
        dbSu_muafiyetHareket.close();
        dbSu_tarifeFiyat.close();
        dbSu_vergiKalemi.close();
        dbsu_okumaParametre.close();
        return cType;
    }
    
    // Builds the printer command text of the reading's notice for the configured printer type and prints it.
    public void IhbarnameYazdir(){
        // Rebuilds the notice's VAT total from the five saved line values; the screen state is not
        // read for it.
        _KdvToplam = new BigDecimal(0);
        _KdvToplam = _KdvToplam.add(_suOkumaDetay.SuBedeliKdv);
        _KdvToplam = _KdvToplam.add(_suOkumaDetay.AtikSuBedeliKdv);
        _KdvToplam = _KdvToplam.add(_suOkumaDetay.BakimKdv);
        _KdvToplam = _KdvToplam.add(_suOkumaDetay.CtvKdv);
        _KdvToplam = _KdvToplam.add(_suOkumaDetay.EvselAtikKdv);

        // Name and number go through KentString first, because they may be blanked for closed
        // meters below.
        _SicilAdi =  ObjeDonustur.KentString(_suOkumaDetay.SicilAdi);
        _SicilNo =  ObjeDonustur.KentString(_suOkumaDetay.SicilNo);
        // Addresses longer than 37 characters are split over two printed lines. A 50-character
        // address gives 37 characters on the first line and 13 on the second. Shorter addresses
        // go whole on the first line and leave the second empty.
        if (_suOkumaDetay.Adres.length() > 37){
            // Both parts go through TurkceKarakterCevir here and again below. The conversion is
            // meant for text in the printer's character set.
            _adres1 = Common.TurkceKarakterCevir(_suOkumaDetay.Adres.substring(0, 37));
            _adres2 = Common.TurkceKarakterCevir(_suOkumaDetay.Adres.substring(37, _suOkumaDetay.Adres.length()));
        } else {
            _adres1 = _suOkumaDetay.Adres;
            _adres2 = "";
        }

        _adres1 = Common.TurkceKarakterCevir(_adres1);
        _adres2 = Common.TurkceKarakterCevir(_adres2);

        // The printed reading type is the name of the selected state; with none selected, "Normal
        // Okuma" is printed.
        _OkumaTuru = ObjeDonustur.KentString(cb_suOkumaSecilenSayacDurumu.SecilenAdiGoster());
        _OkumaTuru = Common.TurkceKarakterCevir(_OkumaTuru);
        if(_OkumaTuru.length()<=0)_OkumaTuru ="Normal Okuma";
        // A contract state of OkumaSozlesmeYok or a previous meter state equal to
        // SayacDurumTahliyedenKapali overrides whatever state was chosen in the combo box. It also
        // blanks the name and number, so the subscriber's identity is never printed on such a notice.
        if (_suOkumaDetay.SonSozlesmeDurumId== GlobalCL.OkumaSozlesmeYok || _suOkumaDetay.OncekiSayacDurumId == GlobalCL.SayacDurumTahliyedenKapali) {
            _OkumaTuru ="Tahliyeden Kapalı";
            _OkumaTuru = Common.TurkceKarakterCevir(_OkumaTuru);
            _SicilAdi = "";
            _SicilNo = "";
        }

        textBorcYazdir1 = " GEÇMİŞ DÖNEMLERE AİT BORCUNUZ";
        textBorcYazdir2 = " BULUNMAKTADIR. BORÇLARINIZI";
        textBorcYazdir3 = " ÖDEMEDİĞİNİZ TAKDİRDE SUYUNUZ";
        textBorcYazdir4 = " KESİLECEK YASAL TAKİP BAŞLATILACAKTIR.";
        textBorcYazdir5 = " KESME VE İCRA MASRAFLARI EK OLARAK";
        textBorcYazdir6 = " TALEP EDİLECEKTİR. ÖDEME YAPTIYSANIZ";
        textBorcYazdir7 = " BU UYARIYI DİKKATE ALMAYINIZ";

        // These six lines are the debt warning that the layouts actually print, broken at their
        // own places. The fields reset above keep the older line breaks.
        String textBorcYazdir11 = " GEÇMİŞ DÖNEMLERE AİT BORCUNUZ BULUNMAK";
        String textBorcYazdir12 = " TADIR.BORÇLARINIZI ÖDEMEDİĞİNİZ TAKDİRDE ";
        String textBorcYazdir13 = " SUYUNUZ KESİLECEK YASAL TAKİP BAŞLATILACAK";
        String textBorcYazdir14 = " TIR.KESME VE İCRA MASRAFLARI EK OLARAK";
        String textBorcYazdir15 = " TALEP EDİLECEKTİR. ÖDEME YAPTIYSANIZ";
        String textBorcYazdir16 = " BU UYARIYI DİKKATE ALMAYINIZ";
        // Single spaces that fill three information rows on every layout.
        String textBilgiYazdir11 = " ";
        String textBilgiYazdir12 = " ";
        String textBilgiYazdir13 = " ";

        // setScale(2, 4) rounds with mode 4, which is BigDecimal.ROUND_HALF_UP, so the cents print
        // with two decimals.
        String textAboneKusurat = " İLGİLİ DÖNEM YUVARLAMA - "+_suOkumaDetay.DonemKusurat.setScale(2, 4);

        yaziciDeger = "";

        // Five layouts, selected by GlobalCL.YaziciTur from 0 to 4; any other value prints
        // nothing. Types 0 and 3 send IN-MILLIMETERS, so their TEXT positions are decimals such as
        // 49.2. Types 1, 2 and 4 use larger whole-number positions.
        if(GlobalCL.YaziciTur==0) {
            // The barcode encodes the subscriber number. The printed consumption is extra
            // consumption plus this reading's, and only the first three tier quantities are shown.
            yaziciDeger = "! 0 200 200 1580 1\r\n" +
                    "BARCODE 128 1 2 20 160 20 " + _suOkumaDetay.AboneNo + "\r\n" +
                    "IN-MILLIMETERS\r\n" +
                    "JOURNAL\r\n" +

                    "TEXT 7 0 15 49.2 " + ObjeDonustur.KentString(_suOkumaDetay.AboneNo) + " \r\n" +
                    "TEXT 7 0 55 49.2 " + ObjeDonustur.KentString(_SicilNo) + " \r\n" +

                    "TEXT 7 0 15 53.0 " + Common.TurkceKarakterCevir(_suOkumaDetay.TarifeAdi + " ") + "\r\n" +
                    "TEXT 7 0 55 53.0 " + ObjeDonustur.KentString(_suOkumaDetay.SayacNo) + " \r\n" +

                    "TEXT 7 0 15 56.4 " + Common.TurkceKarakterCevir(_SicilAdi + " ") + "\r\n" +    //Sicil Adi

                    "TEXT 7 0 15 59.2 " + _adres1 + " \r\n" +
                    "TEXT 7 0 15 62.2 " + _adres2 + " \r\n" +

                    "TEXT 7 0 15 70.5 " + _suOkumaDetay.IlkEndeks + " \r\n" +
                    "TEXT 7 0 35 70.5 " + _suOkumaDetay.OncekiOkumaTarihi + " \r\n" +    // Onceki Okuma Tarihi

                    "TEXT 7 0 55 72.3 " + _suOkumaDetay.GunFarki + "\r\n" +
                    "TEXT 7 0 62.5 72.3 " + ObjeDonustur.KentString(Common.SaatGetir()) + " \r\n" +

                    "TEXT 7 0 15 74.0 " + et_suOkumaSonEndeks.getText() + " \r\n" +
                    "TEXT 7 0 35 74.0 " + ObjeDonustur.KentString(Common.TarihGetir()) + " \r\n" +

                    "TEXT 7 0 15 81 " + ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat + _suOkumaDetay.Sarfiyat) + " \r\n" +
                    "TEXT 7 0 25 81 " + ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat1) + " \r\n" +    //Sarfiyat1
                    "TEXT 7 0 35 81 " + ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat2) + " \r\n" +    //Sarfiyat2
                    "TEXT 7 0 55 81 " + ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat3) + " \r\n" +    //Sarfiyat3
                    "TEXT 7 0 64 81 " + ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat) + " \r\n" +

                    "TEXT 7 0 5 87.7 " + ObjeDonustur.KentString(_suOkumaDetay.Donem) + " \r\n" +    //Donem Aciklama
                    "TEXT 7 0 25 87.7 " + ObjeDonustur.KentString(_OkumaTuru) + "\r\n" +     //Okuma Turu
                    "TEXT 7 0 55 87.7 " + ObjeDonustur.KentString(_suOkumaDetay.DefterId + "/" + _suOkumaDetay.DefterSayfaId + "/" + _suOkumaDetay.DefterSira) + " \r\n" +

                    "TEXT 7 0 55 96.4 " + ObjeDonustur.KentString(_suOkumaDetay.SuBedeliTutar.setScale(2, 4)) + " \r\n" +
                    "TEXT 7 0 55 100.5 " + ObjeDonustur.KentString(_suOkumaDetay.AtikSuBedeliTutar.setScale(2, 4)) + " \r\n" +
                    "TEXT 7 0 55 104.4 " + ObjeDonustur.KentString(_suOkumaDetay.BakimTutar.setScale(2, 4)) + " \r\n" +
                    "TEXT 7 0 55 108.2 " + ObjeDonustur.KentString(_suOkumaDetay.SabitBaglantiToplam.setScale(2, 4)) + "\r\n" +
                    "TEXT 7 0 55 112.0 " + ObjeDonustur.KentString(_suOkumaDetay.SabitBakimOnarimToplam.setScale(2, 4)) + "\r\n" +
                    "TEXT 7 0 55 115.7 " + ObjeDonustur.KentString(_suOkumaDetay.CtvTutar.setScale(2, 4)) + " \r\n" +
                    "TEXT 7 0 55 119.5 " + ObjeDonustur.KentString(_suOkumaDetay.EvselAtikTutar.setScale(2, 4)) + " \r\n" +
                    "TEXT 7 0 55 123.3 " + ObjeDonustur.KentString(_KdvToplam.setScale(2, 4)) + " \r\n" +

                    "TEXT 7 0 18.2 132 " + _suOkumaDetay.SonOdemeTarihi + " \r\n" +
                    "TEXT 7 0 35 132 " + ObjeDonustur.KentString(_suOkumaDetay.EskiBorc.setScale(2, 4)) + " \r\n" +
                    "TEXT 7 0 57 132 " + ObjeDonustur.KentString(_suOkumaDetay.FaturaToplami.setScale(2)) + " \r\n";
            // The rounding line is printed only when cents were dropped this period.
            if (_suOkumaDetay.DonemKusurat.compareTo(BigDecimal.valueOf(0)) > 0)
                yaziciDeger = yaziciDeger + "TEXT 7 0 1 147 " + (Common.TurkceKarakterCevir(textAboneKusurat)) + "\r\n";

            // The debt warning is printed only when there is old debt.
            if(_suOkumaDetay.EskiBorc.compareTo(BigDecimal.valueOf(0))>0) {
                yaziciDeger = yaziciDeger + "TEXT 7 0 1 165 " + (Common.TurkceKarakterCevir(textBorcYazdir11)) + "\r\n" +
                        "TEXT 7 0 1 168 " + (Common.TurkceKarakterCevir(textBorcYazdir12)) + "\r\n" +
                        "TEXT 7 0 1 171 " + (Common.TurkceKarakterCevir(textBorcYazdir13)) + "\r\n" +
                        "TEXT 7 0 1 174 " + (Common.TurkceKarakterCevir(textBorcYazdir14)) + "\r\n" +
                        "TEXT 7 0 1 175 " + (Common.TurkceKarakterCevir(textBorcYazdir15)) + "\r\n" +
                        "TEXT 7 0 1 178 " + (Common.TurkceKarakterCevir(textBorcYazdir16)) + "\r\n";
            }
                yaziciDeger = yaziciDeger +
                    "TEXT 7 0 1 181 " + (Common.TurkceKarakterCevir(textBilgiYazdir11)) + "\r\n" +
                    "TEXT 7 0 1 183 " + (Common.TurkceKarakterCevir(textBilgiYazdir12)) + "\r\n" +
                    "TEXT 7 0 1 185 " + (Common.TurkceKarakterCevir(textBilgiYazdir13)) + "\r\n";

            // Ending commands that close the form and start printing.
            yaziciDeger = yaziciDeger +"! U1 BAR-SENSE 0\r\n" +
                    "FORM\r\n" +
                    "PRINT\r\n";

            // Sends the finished command text to the printer through Common.
            Common.Ihbarnameyazdir(pActivity, yaziciDeger);
        }
        else if (GlobalCL.YaziciTur==1)
        {
            // Type 1 uses its own coordinates and font number but the same fields in the same
            // order as type 0.
            yaziciDeger="! 0 200 200 1408 1\r\n" +
                    "BARCODE 128 1 2 20 160 10 "+_suOkumaDetay.AboneNo+"\r\n"+

                    "TEXT 55 0 120 385 "+ObjeDonustur.KentString(_suOkumaDetay.AboneNo)+" \r\n"+
                    "TEXT 55 0 430 385 "+ObjeDonustur.KentString(_SicilNo)+" \r\n"+

                    "TEXT 55 0 120 420 "+Common.TurkceKarakterCevir(_suOkumaDetay.TarifeAdi+" ")+"\r\n"+
                    "TEXT 55 0 430 420 "+ObjeDonustur.KentString(_suOkumaDetay.SayacNo)+" \r\n"+

                    "TEXT 55 0 120 450 "+Common.TurkceKarakterCevir(_SicilAdi+" ")+"\r\n"+    //Sicil adi

                    "TEXT 55 0 112 470 "+_adres1+" \r\n"+
                    "TEXT 55 0 112 490 "+_adres2+" \r\n"+

                    "TEXT 55 0 120 558 "+_suOkumaDetay.IlkEndeks+" \r\n"+
                    "TEXT 55 0 270 558 "+_suOkumaDetay.OncekiOkumaTarihi+" \r\n"+    // Onceki okuma tarihi


                    "TEXT 55 0 430 570 "+_suOkumaDetay.GunFarki+"\r\n"+    //gun farki
                    "TEXT 55 0 502 570 "+ObjeDonustur.KentString(Common.SaatGetir())+" \r\n"+

                    "TEXT 55 0 120 585 "+et_suOkumaSonEndeks.getText()+" \r\n"+
                    "TEXT 55 0 270 585 "+ObjeDonustur.KentString(Common.TarihGetir())+" \r\n"+

                    "TEXT 55 0 120 640 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat+_suOkumaDetay.Sarfiyat)+"\r\n"+
                    "TEXT 55 0 200 640 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat1)+" \r\n"+
                    "TEXT 55 0 270 640 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat2)+" \r\n"+
                    "TEXT 55 0 440 640 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat3)+" \r\n"+
                    "TEXT 55 0 510 640 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat)+" \r\n"+

                    "TEXT 55 0 10 700 "+ObjeDonustur.KentString(_suOkumaDetay.Donem)+" \r\n"+    //Donem Aciklama
                    "TEXT 55 0 200 700 "+ObjeDonustur.KentString(_OkumaTuru)+"\r\n"+     //Okuma Turu
                    "TEXT 55 0 430 700 "+ObjeDonustur.KentString(_suOkumaDetay.DefterId+"/"+_suOkumaDetay.DefterSayfaId+"/"+_suOkumaDetay.DefterSira)+" \r\n"+

                    "TEXT 55 0 430 755 "+ObjeDonustur.KentString(_suOkumaDetay.SuBedeliTutar.setScale(2,4))+" \r\n"+
                    "TEXT 55 0 430 785 "+ObjeDonustur.KentString(_suOkumaDetay.AtikSuBedeliTutar.setScale(2,4))+" \r\n"+
                    "TEXT 55 0 430 815 "+ObjeDonustur.KentString(_suOkumaDetay.BakimTutar.setScale(2,4))+" \r\n"+
                    "TEXT 55 0 430 845 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBaglantiToplam.setScale(2,4))+"\r\n"+
                    "TEXT 55 0 430 875 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBakimOnarimToplam.setScale(2,4))+"\r\n"+
                    "TEXT 55 0 430 905 "+ObjeDonustur.KentString(_suOkumaDetay.CtvTutar.setScale(2,4))+" \r\n"+
                    "TEXT 55 0 430 935 "+ObjeDonustur.KentString(_suOkumaDetay.EvselAtikTutar.setScale(2,4))+"\r\n"+
                    "TEXT 55 0 430 975 "+ObjeDonustur.KentString(_KdvToplam.setScale(2,4))+" \r\n"+

                    "TEXT 55 0 135 1055 "+_suOkumaDetay.SonOdemeTarihi+" \r\n"+
                    "TEXT 55 0 270 1055 "+ObjeDonustur.KentString(_suOkumaDetay.EskiBorc.setScale(2,4))+" \r\n"+
                    "TEXT 55 0 430 1055 "+ObjeDonustur.KentString(_suOkumaDetay.FaturaToplami.setScale(2))+"\r\n";

            // Optional rounding line and debt warning, with the same conditions as in type 0.
            if (_suOkumaDetay.DonemKusurat.compareTo(BigDecimal.valueOf(0))>0)
                yaziciDeger =yaziciDeger+ "TEXT 55 0 2 1125 "+(Common.TurkceKarakterCevir(textAboneKusurat))+"\r\n";

            if(_suOkumaDetay.EskiBorc.compareTo(BigDecimal.valueOf(0))>0) {
                yaziciDeger = yaziciDeger +
                        "TEXT 55 0 2 1160 " + (Common.TurkceKarakterCevir(textBorcYazdir11)) + "\r\n" +
                        "TEXT 55 0 2 1180 " + (Common.TurkceKarakterCevir(textBorcYazdir12)) + "\r\n" +
                        "TEXT 55 0 2 1200 " + (Common.TurkceKarakterCevir(textBorcYazdir13)) + "\r\n" +
                        "TEXT 55 0 2 1220 " + (Common.TurkceKarakterCevir(textBorcYazdir14)) + "\r\n" +
                        "TEXT 55 0 2 1240 " + (Common.TurkceKarakterCevir(textBorcYazdir15)) + "\r\n" +
                        "TEXT 55 0 2 1260 " + (Common.TurkceKarakterCevir(textBorcYazdir16)) + "\r\n";
            }


            yaziciDeger =yaziciDeger+
                    "TEXT 55 0 2 1270 "+(Common.TurkceKarakterCevir(textBilgiYazdir11))+"\r\n"+
                    "TEXT 55 0 2 1290 "+(Common.TurkceKarakterCevir(textBilgiYazdir12))+"\r\n"+
                    "TEXT 55 0 2 1310 "+(Common.TurkceKarakterCevir(textBilgiYazdir13))+"\r\n";

            // Type 1 ends without the "! U1" prefix that type 0 uses.
            yaziciDeger =yaziciDeger+"BAR-SENSE\r\n" +
                    "FORM\r\n" +
                    "PRINT\r\n";
            Common.Ihbarnameyazdir(pActivity,yaziciDeger);
        }
        else if (GlobalCL.YaziciTur==2)
        {
            // Type 2 puts BAR-SENSE at the start and mixes two font numbers.
            yaziciDeger = "! 0 200 200 1500 1\r\n" +
                    "BAR-SENSE\r\n" +
                    "BARCODE 128 1 2 20 160 10 "+_suOkumaDetay.AboneNo+"\r\n"+

                    "TEXT 5 0 110 425 "+ObjeDonustur.KentString(_suOkumaDetay.AboneNo)+" \r\n"+
                    "TEXT 5 0 435 425 "+ObjeDonustur.KentString(_SicilNo)+" \r\n"+

                    "TEXT 7 0 110 458 "+Common.TurkceKarakterCevir(_suOkumaDetay.TarifeAdi+" ")+"\r\n"+
                    "TEXT 5 0 435 458 "+ObjeDonustur.KentString(_suOkumaDetay.SayacNo)+" \r\n"+

                    "TEXT 5 0 110 487 "+Common.TurkceKarakterCevir(_SicilAdi+" ")+"\r\n"+    //Sicil Adi

                    "TEXT 7 0 110 507 "+_adres1+" \r\n"+
                    "TEXT 7 0 110 527 "+_adres2+" \r\n"+

                    "TEXT 5 0 125 601 "+_suOkumaDetay.IlkEndeks+" \r\n"+
                    "TEXT 5 0 270 601 "+_suOkumaDetay.OncekiOkumaTarihi+" \r\n"+    // Onceki Okuma Tarihi

                    "TEXT 5 0 440 613 "+_suOkumaDetay.GunFarki+"\r\n"+
                    "TEXT 5 0 490 613 "+ObjeDonustur.KentString(Common.SaatGetir())+" \r\n"+

                    "TEXT 5 0 125 629 "+et_suOkumaSonEndeks.getText()+" \r\n"+
                    "TEXT 5 0 270 629 "+ObjeDonustur.KentString(Common.TarihGetir())+" \r\n"+

                    "TEXT 5 0 128 687 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat+_suOkumaDetay.Sarfiyat)+" \r\n"+
                    "TEXT 5 0 204 687 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat1)+" \r\n"+
                    "TEXT 5 0 280 687 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat2)+" \r\n"+
                    "TEXT 5 0 440 687 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat3)+" \r\n"+
                    "TEXT 5 0 514 687 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat)+" \r\n"+

                    "TEXT 5 0 40 744 "+ObjeDonustur.KentString(_suOkumaDetay.Donem)+" \r\n"+    //Donem Aciklama
                    "TEXT 5 0 205 744 "+ObjeDonustur.KentString(_OkumaTuru)+"\r\n"+     //Okuma Turu
                    "TEXT 5 0 420 744 "+ObjeDonustur.KentString(_suOkumaDetay.DefterId+"/"+_suOkumaDetay.DefterSayfaId+"/"+_suOkumaDetay.DefterSira)+" \r\n"+

                    "TEXT 5 0 435 802 "+ObjeDonustur.KentString(_suOkumaDetay.SuBedeliTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 5 0 435 833 "+ObjeDonustur.KentString(_suOkumaDetay.AtikSuBedeliTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 5 0 435 865 "+ObjeDonustur.KentString(_suOkumaDetay.BakimTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 5 0 435 897 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBaglantiToplam.setScale(2, 4))+"\r\n"+
                    "TEXT 5 0 435 927 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBakimOnarimToplam.setScale(2, 4))+"\r\n"+
                    "TEXT 5 0 435 957 "+ObjeDonustur.KentString(_suOkumaDetay.CtvTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 5 0 435 987 "+ObjeDonustur.KentString(_suOkumaDetay.EvselAtikTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 5 0 435 1021 "+ObjeDonustur.KentString(_KdvToplam.setScale(2, 4))+" \r\n"+

                    "TEXT 5 0 130 1105 "+_suOkumaDetay.SonOdemeTarihi+" \r\n"+
                    "TEXT 5 0 300 1105 "+ObjeDonustur.KentString(_suOkumaDetay.EskiBorc.setScale(2, 4))+" \r\n"+
                    "TEXT 5 0 435 1105 "+ObjeDonustur.KentString(_suOkumaDetay.FaturaToplami.setScale(2))+" \r\n";

            // Optional lines, with the same conditions as the other layouts.
            if (_suOkumaDetay.DonemKusurat.compareTo(BigDecimal.valueOf(0))>0)
                yaziciDeger = yaziciDeger+"TEXT 7 0 5 1185 "+(Common.TurkceKarakterCevir(textAboneKusurat))+"\r\n";

            if(_suOkumaDetay.EskiBorc.compareTo(BigDecimal.valueOf(0))>0) {
                yaziciDeger = yaziciDeger +
                        "TEXT 7 0 5 1220 " + (Common.TurkceKarakterCevir(textBorcYazdir11)) + "\r\n" +
                        "TEXT 7 0 5 1240 " + (Common.TurkceKarakterCevir(textBorcYazdir12)) + "\r\n" +
                        "TEXT 7 0 5 1260 " + (Common.TurkceKarakterCevir(textBorcYazdir13)) + "\r\n" +
                        "TEXT 7 0 5 1280 " + (Common.TurkceKarakterCevir(textBorcYazdir14)) + "\r\n" +
                        "TEXT 7 0 5 1300 " + (Common.TurkceKarakterCevir(textBorcYazdir15)) + "\r\n" +
                        "TEXT 7 0 5 1320 " + (Common.TurkceKarakterCevir(textBorcYazdir16)) + "\r\n";
            }
            yaziciDeger = yaziciDeger +
                    "TEXT 5 0 5 1340 "+(Common.TurkceKarakterCevir(textBilgiYazdir11))+"\r\n"+
                    "TEXT 5 0 5 1360 "+(Common.TurkceKarakterCevir(textBilgiYazdir12))+"\r\n"+
                    "TEXT 5 0 5 1380 "+(Common.TurkceKarakterCevir(textBilgiYazdir13))+"\r\n";
            yaziciDeger = yaziciDeger +"FORM\r\n" +
                    "PRINT\r\n";

            Common.Ihbarnameyazdir(pActivity,yaziciDeger);
        }

        else if (GlobalCL.YaziciTur == 3)
        {
            // Type 3 is a millimetre layout like type 0, with a different header and positions.
            yaziciDeger ="! 0 205 200 1510 1\r\n" +
                    "BARCODE 128 1 2 20 160 20 "+_suOkumaDetay.AboneNo+"\r\n"+
                    "IN-MILLIMETERS\r\n" +
                    "JOURNAL\r\n" +
                    "TEXT 7 0 18 52 "+ObjeDonustur.KentString(_suOkumaDetay.AboneNo)+"\r\n"+
                    "TEXT 7 0 59 52 "+ObjeDonustur.KentString(_SicilNo)+"\r\n"+   //Sicil No

                    "TEXT 7 0 18 56 "+Common.TurkceKarakterCevir(_suOkumaDetay.TarifeAdi+" ")+"\r\n"+
                    "TEXT 7 0 59 56 "+ObjeDonustur.KentString(_suOkumaDetay.SayacNo)+"\r\n"+

                    "TEXT 7 0 18 60 "+Common.TurkceKarakterCevir(_SicilAdi+" ")+"\r\n"+   // Sicil Adi

                    "TEXT 7 0 18 62.5 "+_adres1+" \r\n"+
                    "TEXT 7 0 18 65.3 "+_adres2+" \r\n"+

                    "TEXT 7 0 18 74.4 "+_suOkumaDetay.IlkEndeks+"\r\n"+
                    "TEXT 7 0 36 74.3 "+_suOkumaDetay.OncekiOkumaTarihi+"\r\n"+   // Onceki Okuma Tarihi

                    "TEXT 7 0 59 76.8 "+_suOkumaDetay.GunFarki+"\r\n"+
                    "TEXT 7 0 65.5 76.8 "+ObjeDonustur.KentString(Common.SaatGetir())+" \r\n"+

                    "TEXT 7 0 18 77.7 "+et_suOkumaSonEndeks.getText()+"\r\n"+
                    "TEXT 7 0 36 77.7 "+ObjeDonustur.KentString(Common.TarihGetir())+" \r\n"+

                    "TEXT 7 0 18 84.5 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat+_suOkumaDetay.Sarfiyat)+"\r\n"+
                    "TEXT 7 0 28 84.5 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat1)+"\r\n"+
                    "TEXT 7 0 38 84.5 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat2)+"\r\n"+
                    "TEXT 7 0 58 84.5 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat3)+"\r\n"+
                    "TEXT 7 0 67 84.5 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat)+"\r\n"+

                    "TEXT 7 0 5 95.7 "+ObjeDonustur.KentString(_suOkumaDetay.Donem)+" \r\n"+
                    "TEXT 7 0 27 95.7 "+ObjeDonustur.KentString(_OkumaTuru)+"\r\n"+    // Okuma Turu
                    "TEXT 7 0 59 95.7 "+ObjeDonustur.KentString(_suOkumaDetay.DefterId+"/"+_suOkumaDetay.DefterSayfaId+"/"+_suOkumaDetay.DefterSira)+"\r\n"+   //Defter Bilgisi

                    "TEXT 7 0 59 100.4 "+ObjeDonustur.KentString(_suOkumaDetay.SuBedeliTutar.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 59 104.5 "+ObjeDonustur.KentString(_suOkumaDetay.AtikSuBedeliTutar.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 59 108.4 "+ObjeDonustur.KentString(_suOkumaDetay.BakimTutar.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 59 112.2 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBaglantiToplam.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 59 116.0 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBakimOnarimToplam.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 59 119.7 "+ObjeDonustur.KentString(_suOkumaDetay.CtvTutar.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 59 123.5 "+ObjeDonustur.KentString(_suOkumaDetay.EvselAtikTutar.setScale(2, 4))+"\r\n"+

                    "TEXT 7 0 59 128.0 "+ObjeDonustur.KentString(_KdvToplam.setScale(2, 4))+"\r\n"+

                    "TEXT 7 0 20 137.3 "+_suOkumaDetay.SonOdemeTarihi+" \r\n"+
                    "TEXT 7 0 38 137.3 "+ObjeDonustur.KentString(_suOkumaDetay.EskiBorc.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 57 137.3 "+ObjeDonustur.KentString(_suOkumaDetay.FaturaToplami.setScale(2))+"\r\n";

            if (_suOkumaDetay.DonemKusurat.compareTo(BigDecimal.valueOf(0))>0)
                yaziciDeger = yaziciDeger+"TEXT 7 0 5 149.3 "+(Common.TurkceKarakterCevir(textAboneKusurat))+"\r\n";

            if(_suOkumaDetay.EskiBorc.compareTo(BigDecimal.valueOf(0))>0) {
                yaziciDeger = yaziciDeger +
                        "TEXT 7 0 5 167.3 " + (Common.TurkceKarakterCevir(textBorcYazdir11)) + "\r\n" +
                        "TEXT 7 0 5 170.3 " + (Common.TurkceKarakterCevir(textBorcYazdir12)) + "\r\n" +
                        "TEXT 7 0 5 173.3 " + (Common.TurkceKarakterCevir(textBorcYazdir13)) + "\r\n" +
                        "TEXT 7 0 5 176.3 " + (Common.TurkceKarakterCevir(textBorcYazdir14)) + "\r\n" +
                        "TEXT 7 0 5 179.3 " + (Common.TurkceKarakterCevir(textBorcYazdir15)) + "\r\n" +
                        "TEXT 7 0 5 180.3 " + (Common.TurkceKarakterCevir(textBorcYazdir16)) + "\r\n";
            }

            yaziciDeger = yaziciDeger +
                    "TEXT 7 0 5 185.3 "+(Common.TurkceKarakterCevir(textBilgiYazdir11))+"\r\n"+
                    "TEXT 7 0 5 188.3 "+(Common.TurkceKarakterCevir(textBilgiYazdir12))+"\r\n"+
                    "TEXT 7 0 5 191.3 "+(Common.TurkceKarakterCevir(textBilgiYazdir13))+"\r\n";
            // Type 3 ends with its own "! U1" setting line before FORM and PRINT.
            yaziciDeger = yaziciDeger + "! U1 SETLP 0 0 8\r\n" +
                    "FORM\r\n" +
                    "PRINT\r\n";

            Common.Ihbarnameyazdir(pActivity,yaziciDeger);
        }
        else if(GlobalCL.YaziciTur==4)
        {
            // Type 4 prints both address parts joined on a single line.
            yaziciDeger="! 0 200 200 1510 1\r\n" +
                    "BARCODE 128 1 2 20 160 20 "+_suOkumaDetay.AboneNo+"\r\n"+
                    "TEXT 7 0 140 425 "+ObjeDonustur.KentString(_suOkumaDetay.AboneNo)+"\r\n"+
                    "TEXT 7 0 450 425 "+ObjeDonustur.KentString(_SicilNo)+"\r\n"+    //Sicil No

                    "TEXT 7 0 140 460 "+Common.TurkceKarakterCevir(_suOkumaDetay.TarifeAdi+" ")+"\r\n"+
                    "TEXT 7 0 450 460 "+ObjeDonustur.KentString(_suOkumaDetay.SayacNo)+"\r\n"+

                    "TEXT 7 0 140 490 "+Common.TurkceKarakterCevir(_SicilAdi+" ")+"\r\n"+    //Sicil Adi

                    "TEXT 7 0 140 510 "+_adres1+_adres2+" \r\n"+

                    "TEXT 7 0 140 600 "+_suOkumaDetay.IlkEndeks+"\r\n"+
                    "TEXT 7 0 300 600 "+_suOkumaDetay.OncekiOkumaTarihi+"\r\n"+    //Onceki Okuma Tarihi

                    "TEXT 7 0 470 610 "+_suOkumaDetay.GunFarki+"\r\n"+
                    "TEXT 7 0 515 610 "+ObjeDonustur.KentString(Common.SaatGetir())+" \r\n"+

                    "TEXT 7 0 140 630 "+et_suOkumaSonEndeks.getText()+"\r\n"+
                    "TEXT 7 0 300 630 "+ObjeDonustur.KentString(Common.TarihGetir())+" \r\n"+


                    "TEXT 7 0 140 680 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat+_suOkumaDetay.Sarfiyat)+"\r\n"+
                    "TEXT 7 0 220 680 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat1)+"\r\n"+
                    "TEXT 7 0 350 680 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat2)+"\r\n"+
                    "TEXT 7 0 480 680 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat3)+"\r\n"+
                    "TEXT 7 0 550 680 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat)+"\r\n"+

                    "TEXT 7 0 40 740 "+ObjeDonustur.KentString(_suOkumaDetay.Donem)+" \r\n"+    //Donem
                    "TEXT 7 0 210 740 "+ObjeDonustur.KentString(_OkumaTuru)+"\r\n"+    // Okuma Turu
                    "TEXT 7 0 460 740 "+ObjeDonustur.KentString(_suOkumaDetay.DefterId+"/"+_suOkumaDetay.DefterSayfaId+"/"+_suOkumaDetay.DefterSira)+" \r\n"+   //Defter Bilgisi

                    "TEXT 7 0 470 810 "+ObjeDonustur.KentString(_suOkumaDetay.SuBedeliTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 7 0 470 840 "+ObjeDonustur.KentString(_suOkumaDetay.AtikSuBedeliTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 7 0 470 870 "+ObjeDonustur.KentString(_suOkumaDetay.BakimTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 7 0 470 900 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBaglantiToplam.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 470 930 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBakimOnarimToplam.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 470 960 "+ObjeDonustur.KentString(_suOkumaDetay.CtvTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 7 0 470 990 "+ObjeDonustur.KentString(_suOkumaDetay.EvselAtikTutar.setScale(2, 4))+" \r\n"+

                    "TEXT 7 0 470 1020 "+ObjeDonustur.KentString(_KdvToplam.setScale(2, 4))+" \r\n"+

                    "TEXT 7 0 160 1100 "+_suOkumaDetay.SonOdemeTarihi+" \r\n"+
                    "TEXT 7 0 350 1100 "+ObjeDonustur.KentString(_suOkumaDetay.EskiBorc.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 450 1100 "+ObjeDonustur.KentString(_suOkumaDetay.FaturaToplami.setScale(2))+" \r\n";

            if (_suOkumaDetay.DonemKusurat.compareTo(BigDecimal.valueOf(0))>0)
                yaziciDeger = yaziciDeger+"TEXT 7 0 6 1185 "+(Common.TurkceKarakterCevir(textAboneKusurat))+"\r\n";

            // In type 4 the debt warning lines are appended one statement at a time, with the same
            // condition as the other layouts.
            if(_suOkumaDetay.EskiBorc.compareTo(BigDecimal.valueOf(0))>0)
            {
                yaziciDeger=yaziciDeger+"TEXT 7 0 6 1220 "+(Common.TurkceKarakterCevir(textBorcYazdir11))+"\r\n";
                yaziciDeger=yaziciDeger+"TEXT 7 0 6 1240 "+(Common.TurkceKarakterCevir(textBorcYazdir12))+"\r\n";
                yaziciDeger=yaziciDeger+"TEXT 7 0 6 1260 "+(Common.TurkceKarakterCevir(textBorcYazdir13))+"\r\n";
                yaziciDeger=yaziciDeger+"TEXT 7 0 6 1280 "+(Common.TurkceKarakterCevir(textBorcYazdir14))+"\r\n";
                yaziciDeger=yaziciDeger+"TEXT 7 0 6 1300 "+(Common.TurkceKarakterCevir(textBorcYazdir15))+"\r\n";
                yaziciDeger=yaziciDeger+"TEXT 7 0 6 1320 "+(Common.TurkceKarakterCevir(textBorcYazdir16))+"\r\n";

            }
            yaziciDeger=yaziciDeger+"TEXT 7 0 6 1330 "+(Common.TurkceKarakterCevir(textBilgiYazdir11))+"\r\n";
            yaziciDeger=yaziciDeger+"TEXT 7 0 6 1350 "+(Common.TurkceKarakterCevir(textBilgiYazdir12))+"\r\n";
            yaziciDeger=yaziciDeger+"TEXT 7 0 6 1370 "+(Common.TurkceKarakterCevir(textBilgiYazdir13))+"\r\n";
            // Type 4 ends with FORM and PRINT only.
            yaziciDeger=yaziciDeger+"FORM\r\n";
            yaziciDeger=yaziciDeger+"PRINT\r\n";

            Common.Ihbarnameyazdir(pActivity, yaziciDeger);

        }

    }


    // Without a photo (and not a smart meter / unchanged evacuated meter) the camera is opened;
    // otherwise the reading is saved and the next record is opened.
    public void ResimGirildiMi(SuOkumaDetayCL suOkumaDetayCL) {
        // A reading counts as documented if any of the five photo slots has a path. The parameter
        // is always _suOkumaDetay here, so reading the field gives the same object.
        boolean bdeger=false;
        if(!ObjeDonustur.KentString(_suOkumaDetay.OkumaResimPath1).equals("")){
            bdeger=true;
        }else if(!ObjeDonustur.KentString(_suOkumaDetay.OkumaResimPath2).equals("")){
            bdeger=true;
        }else if(!ObjeDonustur.KentString(_suOkumaDetay.OkumaResimPath3).equals("")){
            bdeger=true;
        }else if(!ObjeDonustur.KentString(_suOkumaDetay.OkumaResimPath4).equals("")){
            bdeger=true;
        }else if(!ObjeDonustur.KentString(_suOkumaDetay.OkumaResimPath5).equals("")){
            bdeger=true;
        }
        // Smart meters never need a photo.
        if(_suOkumaDetay.AkilliSayacMi>0){
            bdeger=true;
        }
        // An eviction-closed meter needs no photo when the field is empty or the index has not
        // moved. Example: first index 1200 with 1200 typed passes, while 1205 still needs a photo.
        if(cb_suOkumaSecilenSayacDurumu.SecilenIdGoster()==GlobalCL.SayacDurumTahliyedenKapali){
            if(et_suOkumaSonEndeks.getText().length()>0){
                if(ObjeDonustur.KentLong(et_suOkumaSonEndeks.getText().toString())==_suOkumaDetay.IlkEndeks){
                    bdeger=true;
                }
            }else {
                bdeger=true;
            }
        }

        if(bdeger==false){
            // Without a photo the camera dialog is opened through a simulated click. The confirm
            // button comes back, and nothing is saved until the reader confirms again.
            btn_suOkumaDetayKamera.performClick();
            btn_suOkumaDetayOnay.setEnabled(true);
        } else {
            // Consumption is worked out again from the field; an empty or zero field gives 0.
            ilkEndeks= BigDecimal.valueOf(suOkumaDetayCL.IlkEndeks);
            sonEndeks= BigDecimal.valueOf(ObjeDonustur.KentLong(et_suOkumaSonEndeks.getText().toString()));
            _sarfiyat=0;
            if(sonEndeks.compareTo(BigDecimal.ZERO)>0) {
                _sarfiyat = sonEndeks.subtract(ilkEndeks).longValue();
            }

            // Meter check and faulty meter create a meter work order. A debt-closed or
            // eviction-closed meter that shows consumption creates an illegal-use order. Both
            // helpers and the plain path end in GelenHesaplama.
            if(cb_suOkumaSecilenSayacDurumu.SecilenIdGoster()==GlobalCL.SayacDurumSayacKontrol || cb_suOkumaSecilenSayacDurumu.SecilenIdGoster()==GlobalCL.SayacDurumArizaliSayac){
                SayacIsEmriOlustur();
            }else if((cb_suOkumaSecilenSayacDurumu.SecilenIdGoster()==GlobalCL.SayacDurumBorctanKapali || cb_suOkumaSecilenSayacDurumu.SecilenIdGoster()==GlobalCL.SayacDurumTahliyedenKapali) && _sarfiyat>0){
                KacakIsEmriOlustur();
            }else {
                GelenHesaplama(_sarfiyat);
            }

            btn_suOkumaDetayOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaPasif));
            dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
            dbSuOkumaDetay.TabloCreate(false);

            // Saves the record again as read and waiting to be sent, with the current comment,
            // after the billing step.
            _suOkumaDetay.OkunduMu=1;
            _suOkumaDetay.KayitGonderildiMi=1;
            _suOkumaDetay.Aciklama=ObjeDonustur.KentString( et_suOkumaAciklama.getText().toString());

            dbSuOkumaDetay.Kayit(_suOkumaDetay);

            // Marks the record's cancel button in the database, which ButonlarAktifPasif then uses
            // to treat the record as done.
            dbSuOkumaDetay.IptalButonGuncelle(okumaAktifId,1);

            okumaIptalSayisi=suOkumaDetayCL.OkumaIptalSayisi;

            et_suOkumaSonEndeks.setText("");
            // Moves to the next id only if that row exists, then reopens the screen on the
            // resulting id.
            okumaAktifId = (okumaAktifId + 1);
            if (dbSuOkumaDetay.OkuId(okumaAktifId).KayitVarMi) {
            } else {
                okumaAktifId = (okumaAktifId - 1);
            }
            Intent intent = new Intent(pActivity, SuOkuma.class);
            intent.putExtra("id", ""+String.valueOf(okumaAktifId));
            startActivity( intent);
            finish();
        }
    }

    //Buton Ve Obje Görünürlüğü
    public void ButonlarAktifPasif(){
        // Sizes are given in dp, converted to pixels through the display density. Example: 50 dp
        // at density 2.0 is 100 px.
        float scale = getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams param;

        float fIptalButonBuyutGelen=(50*scale ), fOnayButonBuyutGelen=(50*scale );
        // A read or cancel-marked record hides the confirm button at zero size, shows the print
        // button, and locks the index field with a red tint.
        if(_suOkumaDetay.OkumaIptalButon==1 || _suOkumaDetay.OkunduMu==1) {
            btn_suOkumaDetayOnay.setEnabled(false);
            btn_suOkumaDetayOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaPasif));

            param=new LinearLayout.LayoutParams((int)(0*scale),(int)(0*scale));
            param.weight = 1;
            param.rightMargin = (int) (10 * scale);
            btn_suOkumaDetayOnay.setLayoutParams(param);
            btn_suOkumaDetayOnay.setVisibility(View.INVISIBLE);

            param=new LinearLayout.LayoutParams((int)(50*scale),(int)(fIptalButonBuyutGelen));
            param.weight = 1;
            param.rightMargin = (int) (10 * scale);
            btn_suOkumaDetayYazdir.setLayoutParams(param);
            btn_suOkumaDetayYazdir.setVisibility(View.VISIBLE);


            et_suOkumaSonEndeks.getBackground().setColorFilter(Color.rgb(255, 0, 0), PorterDuff.Mode.SRC_IN);
            et_suOkumaSonEndeks.setEnabled(false);
        }else {
            // An open record shows the confirm button and hides print at zero size, so only one of
            // the two takes space in the row.
            btn_suOkumaDetayOnay.setEnabled(true);
            btn_suOkumaDetayOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaAktif));
            param=new LinearLayout.LayoutParams((int)(0*scale),(int)(0*scale));
            param.weight = 1;
            param.rightMargin = (int) (10 * scale);
            btn_suOkumaDetayYazdir.setLayoutParams(param);
            btn_suOkumaDetayYazdir.setVisibility(View.INVISIBLE);

            param=new LinearLayout.LayoutParams((int)(fOnayButonBuyutGelen),(int)(fOnayButonBuyutGelen));
            param.weight = 1;
            param.rightMargin = (int) (10 * scale);
            btn_suOkumaDetayOnay.setLayoutParams(param);
            btn_suOkumaDetayOnay.setVisibility(View.VISIBLE);

            et_suOkumaSonEndeks.setEnabled(true);
            et_suOkumaSonEndeks.getBackground().clearColorFilter();
        }

        // The delete button is disabled once the cancel count reaches
        // GlobalCL.DonemOkumaGuncelleme, unless the user is an administrator.
        if(okumaIptalSayisi>= GlobalCL.DonemOkumaGuncelleme && GlobalCL.YetkiYonetici!=1) {
            btn_suOkumaDetaySil.setEnabled(false);
            btn_suOkumaDetaySil.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaPasif));
        }else {
            btn_suOkumaDetaySil.setEnabled(true);
            btn_suOkumaDetaySil.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaAktif));
        }
        //Akilli Sayaclarda Endeks Islemleri
        if(_suOkumaDetay.AkilliSayacMi>0){
            // Smart meters get the first index as their final index, so the consumption is 0, and
            // the field cannot be edited. This setText also fires the text watcher.
            et_suOkumaSonEndeks.setEnabled(false);
            et_suOkumaSonEndeks.setText(ObjeDonustur.KentString(_suOkumaDetay.IlkEndeks));
        }else {
            // A read record also locks the state spinner, so its state cannot change after
            // billing.
            if(_suOkumaDetay.OkunduMu==1) {
                et_suOkumaSonEndeks.setEnabled(false);
                sp_suOkumaSecilenSayacDurumu.setEnabled(false);
            }else {
                et_suOkumaSonEndeks.setEnabled(true);
                sp_suOkumaSecilenSayacDurumu.setEnabled(true);
            }
        }
    }

    //Sayac Is Emri Olustur
    public void SayacIsEmriOlustur(){
        // Builds an offline meter work order from the record on screen, keeps it for sending, and
        // then bills the reading. It is reached from ResimGirildiMi for the meter-check and
        // faulty-meter states.
        dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
        dbSu_sayacHavuzBaslik.TabloCreate(false);
        dbSu_sayacHavuzBaslik.close();

        SuSayacBaslikCL suSayacBaslikCL = new SuSayacBaslikCL();
        suSayacBaslikCL.AboneNo=_suOkumaDetay.AboneNo;
        suSayacBaslikCL.AboneId=_suOkumaDetay.AboneId;
        suSayacBaslikCL.SicilId=_suOkumaDetay.SicilId;
        suSayacBaslikCL.SicilNo=_suOkumaDetay.SicilNo;
        suSayacBaslikCL.SayacId=_suOkumaDetay.SayacId;
        suSayacBaslikCL.SayacNo=_suOkumaDetay.SayacNo;
        suSayacBaslikCL.SayacDamgaYili=_suOkumaDetay.SayacDamgaYili;
        suSayacBaslikCL.SicilAdiSoyadi=_suOkumaDetay.SicilAdi;
        // Orders created on the device are marked with source id 2 and source name "Mobil".
        suSayacBaslikCL.GeldigiKaynakId=2;
        suSayacBaslikCL.GeldigiKaynak="Mobil";
        suSayacBaslikCL.EkipDurum=GlobalCL.SuEkipDurumYeniIs;
        suSayacBaslikCL.HavuzDurum=GlobalCL.SuHavuzDurumYeniIs;
        suSayacBaslikCL.AcikAdres=_suOkumaDetay.Adres;
        suSayacBaslikCL.KayitliPersonelId= GlobalCL.PersonelId;
        suSayacBaslikCL.KayitliSistemTarihi= Common.TarihGetir();
        suSayacBaslikCL.XKoordinat= GlobalCL.xSonKonum;
        suSayacBaslikCL.YKoordinat= GlobalCL.ySonKonum;
        suSayacBaslikCL.EkipAciklama=ObjeDonustur.KentString(et_suOkumaAciklama.getText().toString());
        suSayacBaslikCL.KayitGonderildiMi=1;
        suSayacBaslikCL.AboneBorc=_suOkumaDetay.EskiBorc;
        suSayacBaslikCL.AboneDurumAdi=_suOkumaDetay.AboneTuruAdi;
        suSayacBaslikCL.IslemTarihi= Common.TarihGetir();
        suSayacBaslikCL.TarifeId=_suOkumaDetay.TarifeId;
        suSayacBaslikCL.TarifeAdi=_suOkumaDetay.TarifeAdi;
        suSayacBaslikCL.SozlesmeId=_suOkumaDetay.AboneSozlesmeId;
        suSayacBaslikCL.SozlesmeNo=_suOkumaDetay.AboneSozlesmeNo;

        // Faulty meter selects the fault service type and subject; any other state, meaning meter
        // check here, selects the check ones.
        if(cb_suOkumaSecilenSayacDurumu.SecilenIdGoster()==GlobalCL.SayacDurumArizaliSayac){
            suSayacBaslikCL.HizmetTuruId=GlobalCL.SuOkumaHizmetTuruSayacAriza;
            suSayacBaslikCL.HizmetKonuId=GlobalCL.SuOkumaHizmetKonuSayacAriza;
        }else {
            suSayacBaslikCL.HizmetTuruId=GlobalCL.SuOkumaHizmetTuruSayacKontrol;
            suSayacBaslikCL.HizmetKonuId=GlobalCL.SuOkumaHizmetKonuSayacKontrol;
        }
        suSayacBaslikCL.KayitGonderildiMi = 1;

        // Users with meter authority get the order assigned to their own team, and the pool status
        // changes from SuHavuzDurumYeniIs to SuHavuzDurumEkibeAtandi.
        if(GlobalCL.YetkiSayac==1){
            // With meter authority, the order goes to the user's own team and the pool status
            // changes to SuHavuzDurumEkibeAtandi.
            suSayacBaslikCL.EkipId=GlobalCL.EkipId;
            suSayacBaslikCL.HavuzDurum=GlobalCL.SuHavuzDurumEkibeAtandi;
        }

        _sarfiyat=0;
        // The consumption is recomputed against ilkEndeks, which ResimGirildiMi sets before it
        // calls this method.
        sonEndeks= BigDecimal.valueOf(ObjeDonustur.KentLong(et_suOkumaSonEndeks.getText().toString()));
        if(sonEndeks.compareTo(BigDecimal.ZERO)>0) {
            _sarfiyat = sonEndeks.subtract(ilkEndeks).longValue();
        }

        // A new job is a row of its own, as SayacYeniIsEmri stores one offline: kept through list downloads until sent.
        suSayacBaslikCL.YeniKayitMi = 1;
        // The new row's id comes from OkuSonId of the pool table.
        suSayacBaslikCL.Id = dbSu_sayacHavuzBaslik.OkuSonId();
        dbSu_sayacHavuzBaslik.OfflineKayit(suSayacBaslikCL);
        // Asks Common to store and send the meter data, then bills the reading with the recomputed
        // consumption.
        Common.SuSayacVerileriKaydet(pActivity);
        GelenHesaplama(_sarfiyat);
    }

    //Sayac 10 Yıllık Değisim
    public void SayacOnYillikDegisimIsEmriOlustur(){
        // Builds an offline work order for the ten-year meter replacement with the same header
        // fields as the meter order, but with the replacement service type and subject, and
        // without team assignment.
        dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
        dbSu_sayacHavuzBaslik.TabloCreate(false);
        dbSu_sayacHavuzBaslik.close();

        SuSayacBaslikCL suSayacBaslikCL = new SuSayacBaslikCL();
        suSayacBaslikCL.AboneNo=_suOkumaDetay.AboneNo;
        suSayacBaslikCL.AboneId=_suOkumaDetay.AboneId;
        suSayacBaslikCL.SicilId=_suOkumaDetay.SicilId;
        suSayacBaslikCL.SicilNo=_suOkumaDetay.SicilNo;
        suSayacBaslikCL.SayacId=_suOkumaDetay.SayacId;
        suSayacBaslikCL.SayacNo=_suOkumaDetay.SayacNo;
        suSayacBaslikCL.SayacDamgaYili=_suOkumaDetay.SayacDamgaYili;
        suSayacBaslikCL.SicilAdiSoyadi=_suOkumaDetay.SicilAdi;
        suSayacBaslikCL.GeldigiKaynakId=2;
        suSayacBaslikCL.GeldigiKaynak="Mobil";
        suSayacBaslikCL.EkipDurum=GlobalCL.SuEkipDurumYeniIs;
        suSayacBaslikCL.HavuzDurum=GlobalCL.SuHavuzDurumYeniIs;
        suSayacBaslikCL.AcikAdres=_suOkumaDetay.Adres;
        suSayacBaslikCL.KayitliPersonelId= GlobalCL.PersonelId;
        suSayacBaslikCL.KayitliSistemTarihi= Common.TarihGetir();
        suSayacBaslikCL.XKoordinat= GlobalCL.xSonKonum;
        suSayacBaslikCL.YKoordinat= GlobalCL.ySonKonum;
        suSayacBaslikCL.EkipAciklama=ObjeDonustur.KentString(et_suOkumaAciklama.getText().toString());
        suSayacBaslikCL.KayitGonderildiMi=1;
        suSayacBaslikCL.AboneBorc=_suOkumaDetay.EskiBorc;
        suSayacBaslikCL.AboneDurumAdi=_suOkumaDetay.AboneTuruAdi;
        suSayacBaslikCL.IslemTarihi= Common.TarihGetir();
        suSayacBaslikCL.TarifeId=_suOkumaDetay.TarifeId;
        suSayacBaslikCL.TarifeAdi=_suOkumaDetay.TarifeAdi;
        suSayacBaslikCL.SozlesmeId=_suOkumaDetay.AboneSozlesmeId;
        suSayacBaslikCL.SozlesmeNo=_suOkumaDetay.AboneSozlesmeNo;

        suSayacBaslikCL.HizmetTuruId=GlobalCL.SuOkumaHizmetTuruOnYillikDegisim;
        suSayacBaslikCL.HizmetKonuId=GlobalCL.SuOkumaHizmetKonuOnYillikDegisim;

        suSayacBaslikCL.YeniKayitMi = 1;
        suSayacBaslikCL.Id = dbSu_sayacHavuzBaslik.OkuSonId();
        // A database error from the offline save is shown as a warning. The sync call and the
        // success message follow in either case.
        DbSonucu dbSonuc = dbSu_sayacHavuzBaslik.OfflineKayit(suSayacBaslikCL);
        if(dbSonuc.HataVarMi){
            Common.MesajUyari(pActivity,"Sayaç İş Emri Kayıt",dbSonuc.HataMesaj);
        }
        Common.SuSayacVerileriKaydet(pActivity);
        Common.MesajOlumluSonuc(pActivity,"Sayaç 10 Yıllık Değişim İş Emri Oluştu. Okuma Yapabilirsiniz");
    }

    /**
     * Builds an offline illegal-use work order for a closed meter that shows consumption, stores
     * it, syncs it, and then bills the reading. The photos are copied as stored paths, unlike the
     * online order in onClick, which sends image data.
     */
    public void KacakIsEmriOlustur(){
        dbSu_kacakHavuzBaslik = new DbSu_KacakHavuzBaslik(pActivity);
        dbSu_kacakHavuzBaslik.TabloCreate(false);
        dbSu_kacakHavuzBaslik.close();

        SuKacakBaslikCL suKacakBaslikCL = new SuKacakBaslikCL();
        suKacakBaslikCL.AboneNo=_suOkumaDetay.AboneNo;
        suKacakBaslikCL.AboneId=_suOkumaDetay.AboneId;
        suKacakBaslikCL.SicilId=_suOkumaDetay.SicilId;
        suKacakBaslikCL.SicilNo=_suOkumaDetay.SicilNo;
        suKacakBaslikCL.SayacId=_suOkumaDetay.SayacId;
        suKacakBaslikCL.SayacNo=_suOkumaDetay.SayacNo;
        suKacakBaslikCL.SayacDamgaYili=_suOkumaDetay.SayacDamgaYili;
        suKacakBaslikCL.SicilAdiSoyadi=_suOkumaDetay.SicilAdi;
        // This order uses source id 1, while the orders built elsewhere on this screen use 2.
        suKacakBaslikCL.GeldigiKaynakId=1;
        suKacakBaslikCL.EkipDurum=GlobalCL.SuEkipDurumYeniIs;
        suKacakBaslikCL.HavuzDurum=GlobalCL.SuHavuzDurumYeniIs;
        suKacakBaslikCL.AcikAdres=_suOkumaDetay.Adres;
        suKacakBaslikCL.KayitliPersonelId= GlobalCL.PersonelId;
        suKacakBaslikCL.KayitliSistemTarihi= Common.TarihGetir();
        suKacakBaslikCL.XKoordinat= GlobalCL.xSonKonum;
        suKacakBaslikCL.YKoordinat= GlobalCL.ySonKonum;
        suKacakBaslikCL.EkipAciklama=ObjeDonustur.KentString(et_suOkumaAciklama.getText().toString());
        suKacakBaslikCL.KayitGonderildiMi=1;
        suKacakBaslikCL.AboneBorc=_suOkumaDetay.EskiBorc;
        suKacakBaslikCL.AboneDurumAdi=_suOkumaDetay.AboneTuruAdi;
        suKacakBaslikCL.IslemTarihi= Common.TarihGetir();
        suKacakBaslikCL.TarifeId=_suOkumaDetay.TarifeId;
        suKacakBaslikCL.TarifeAdi=_suOkumaDetay.TarifeAdi;
        suKacakBaslikCL.SozlesmeId=_suOkumaDetay.AboneSozlesmeId;
        suKacakBaslikCL.SozlesmeNo=_suOkumaDetay.AboneSozlesmeNo;

        suKacakBaslikCL.HizmetTuruId= GlobalCL.SuOkumaHizmetTuruUsulsuzKullanim;
        suKacakBaslikCL.HizmetKonuId= GlobalCL.SuOkumaHizmetKonuUsulsuzKullanim;

        suKacakBaslikCL.OkumaResimPath1=_suOkumaDetay.OkumaResimPath1;
        suKacakBaslikCL.OkumaResimPath2=_suOkumaDetay.OkumaResimPath2;
        suKacakBaslikCL.OkumaResimPath3=_suOkumaDetay.OkumaResimPath3;
        suKacakBaslikCL.OkumaResimPath4=_suOkumaDetay.OkumaResimPath4;
        suKacakBaslikCL.OkumaResimPath5=_suOkumaDetay.OkumaResimPath5;

        suKacakBaslikCL.KayitGonderildiMi = 1;

        // Same team assignment rule as for meter orders: with meter authority, the own team is set
        // and the pool status becomes SuHavuzDurumEkibeAtandi.
        if(GlobalCL.YetkiSayac==1){
            // Same team-assignment rule as for meter orders.
            suKacakBaslikCL.EkipId=GlobalCL.EkipId;
            suKacakBaslikCL.HavuzDurum=GlobalCL.SuHavuzDurumEkibeAtandi;
        }
        suKacakBaslikCL.AboneDurumId=_suOkumaDetay.AboneDurumuId;
        // The id comes from OkuSonId of the illegal-use pool table before Kayit stores the row.
        suKacakBaslikCL.Id = dbSu_kacakHavuzBaslik.OkuSonId();
        dbSu_kacakHavuzBaslik.Kayit(suKacakBaslikCL);
        Common.SuKacakVerileriKaydet(pActivity);

        // Billing runs after the order is stored and uses _sarfiyat as ResimGirildiMi computed it.
        GelenHesaplama(_sarfiyat);
    }

    /**
     * Opens an address dialog whose five spinners cascade from district down to unit. Each choice
     * loads the next level from a web service, and the record's own address is preselected step by
     * step. Saving sends the chosen ids and stores the address the server returns.
     */
    public void AdresGuncellemeAc() {
        if (Common.InternetVarMi(pActivity)) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_adres_guncelleme, null);

            dialogBuilder.setView(dialogView);

            AlertDialog alertDialog = dialogBuilder.create();

            // The dialog is shown at the bottom of the window.
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.show();

            Spinner sp_AdresIlce = (Spinner) dialogView.findViewById(R.id.sp_AdresIlce);
            Spinner sp_AdresMahalle = (Spinner) dialogView.findViewById(R.id.sp_AdresMahalle);
            Spinner sp_AdresCsbm = (Spinner) dialogView.findViewById(R.id.sp_AdresCsbm);
            Spinner sp_AdresBina = (Spinner) dialogView.findViewById(R.id.sp_AdresBina);
            Spinner sp_AdresDaire = (Spinner) dialogView.findViewById(R.id.sp_AdresDaire);

            // One ComboBox per level wraps the matching spinner.
            ComboBox cb_AdresIlce = new ComboBox(pActivity, sp_AdresIlce);
            ComboBox cb_AdresMahalle = new ComboBox(pActivity, sp_AdresMahalle);
            ComboBox cb_AdresCsbm = new ComboBox(pActivity, sp_AdresCsbm);
            ComboBox cb_AdresBina = new ComboBox(pActivity, sp_AdresBina);
            ComboBox cb_AdresDaire = new ComboBox(pActivity, sp_AdresDaire);

            Button btnAdresGuncelle = (Button) dialogView.findViewById(R.id.btnAdresGuncelle);
            Button btnAdresGuncelleKapat = (Button) dialogView.findViewById(R.id.btnAdresGuncelleKapat);

            // The connection is checked a second time before the first request. Without one, the
            // dialog opens with empty lists but the buttons still work.
            if (Common.InternetVarMi(pActivity)) {

                YeniIsEmriGType gTypeAdres = new YeniIsEmriGType();
                YeniIsEmriCType cTypeAdres = new YeniIsEmriCType();

                gTypeAdres.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gTypeAdres.Guvenlik.Sifre = GlobalCL.Sifre;
                gTypeAdres.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                // Id 0 asks for the top-level list. Its district list fills the first spinner.
                gTypeAdres.Id = 0;


                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriHizmetListesi";

                GlobalCL.OkumaVerileriGondermeDegisken = false;

                WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gTypeAdres));

                // A transport error leaves the district list empty, with no message here.
                if(wsIstekSonucu.HataVarMi){
                    return;
                }

                cTypeAdres = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                GlobalCL.OkumaVerileriGondermeDegisken = true;

                // A positive error code is logged and shown, and the lists stay empty.
                if (cTypeAdres.GeriBildirim.HataKodu > 0) {
                    MobilHataCL mobilHataCL = new MobilHataCL();

                    mobilHataCL.Kodu = cTypeAdres.GeriBildirim.HataKodu;
                    mobilHataCL.Aciklama = cTypeAdres.GeriBildirim.HataAciklama;
                    mobilHataCL.GeldigiYerId = GlobalCL.hataOkuma;

                    Common.MobilHataKaydet(pActivity, mobilHataCL);

                    Common.MesajUyari(this, "Adres Bilgileri Gelirken Hata", cTypeAdres.GeriBildirim.HataAciklama);
                    return;
                }

                // Placeholder entry with id 0 in front of the districts.
                cb_AdresIlce.Ekle(0, "İlçe Seçiniz");
                for (int i = 0; i < cTypeAdres.IlceCLibList.size(); i++) {
                    cb_AdresIlce.Ekle(cTypeAdres.IlceCLibList.get(i).Id, cTypeAdres.IlceCLibList.get(i).Adi);
                }

                cb_AdresIlce.ComboBoxDoldur();

                sp_AdresIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // A placeholder is added to the neighbourhood list first, so the spinner
                        // always has an entry, even when the request below is skipped or fails.
                        cb_AdresMahalle.Ekle(0, "Mahalle Seçiniz");
                        cb_AdresMahalle.ComboBoxDoldur();

                        // Reloads only when the district position really changed. The lower lists
                        // are cleared so that no stale choice survives.
                        if (flag_spinner != position) {

                            long secilenIlceId = cb_AdresIlce.SecilenIdGoster();

                            // Web Seristen Veri Cekmek Icin
                            yeniIs_numIlceId = secilenIlceId;
                            // The request asks for the neighbourhoods of the chosen district id.
                            YeniIsEmriGType gTypeMahalle = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeMahalle = new YeniIsEmriCType();

                            gTypeMahalle.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeMahalle.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeMahalle.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeMahalle.Id = yeniIs_numIlceId;

                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriMahalleListesi";

                            GlobalCL.OkumaVerileriGondermeDegisken = false;

                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeMahalle));

                            if(wsIstekSonucu.HataVarMi){
                                return;
                            }

                            cTypeMahalle = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                            GlobalCL.OkumaVerileriGondermeDegisken = true;

                            // Clearing all lower levels resets neighbourhood, street, building and
                            // unit together.
                            cb_AdresMahalle.Sil();
                            cb_AdresCsbm.Sil();
                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();

                            cb_AdresMahalle.Ekle(0, "Mahalle Seçiniz");

                            if (cTypeMahalle != null) {
                                for (int i = 0; i < cTypeMahalle.MahalleCLibList.size(); i++) {
                                    // Only entries whose ParentId equals the chosen district are
                                    // listed.
                                    if (cTypeMahalle.MahalleCLibList.get(i).ParentId == secilenIlceId) {
                                        cb_AdresMahalle.Ekle(cTypeMahalle.MahalleCLibList.get(i).Id, cTypeMahalle.MahalleCLibList.get(i).Adi);
                                    }
                                }
                            }
                            cb_AdresMahalle.ComboBoxDoldur();
                            // The record's own neighbourhood is selected one second later, after
                            // the new list has been set on the spinner.
                            if (_suOkumaDetay.NumMahId > 0)
                            {
                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        cb_AdresMahalle.SecById(_suOkumaDetay.NumMahId);
                                    }
                                };
                                handler.postDelayed(runnable, 1000);
                            }
                        }
                        // Remembers the handled position for the next selection event.
                        flag_spinner = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                sp_AdresMahalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Street level, the same pattern as above: placeholder first, reload only
                        // on a position change.
                        cb_AdresCsbm.Ekle(0, "Csbm Seçiniz");
                        cb_AdresCsbm.ComboBoxDoldur();

                        if (flag_spinnerMahalle != position) {
                            long secilenMahId = cb_AdresMahalle.SecilenIdGoster();

                            // Web Seristen Veri Cekmek Icin
                            yeniIs_numMahId = secilenMahId;
                            YeniIsEmriGType gTypeCsbm = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeCsbm = new YeniIsEmriCType();

                            gTypeCsbm.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeCsbm.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeCsbm.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeCsbm.Id = yeniIs_numMahId;

                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriCsbmListesi";

                            GlobalCL.OkumaVerileriGondermeDegisken = false;

                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeCsbm));

                            if(wsIstekSonucu.HataVarMi){
                                return;
                            }

                            cTypeCsbm = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                            GlobalCL.OkumaVerileriGondermeDegisken = true;

                            cb_AdresCsbm.Sil();
                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();

                            cb_AdresCsbm.Ekle(0, "Csbm Seçiniz");

                            if (cTypeCsbm != null) {
                                for (int i = 0; i < cTypeCsbm.CsbmCLibList.size(); i++) {
                                    if (cTypeCsbm.CsbmCLibList.get(i).ParentId == secilenMahId) {
                                        cb_AdresCsbm.Ekle(cTypeCsbm.CsbmCLibList.get(i).Id, cTypeCsbm.CsbmCLibList.get(i).Adi);
                                    }
                                }
                            }
                            cb_AdresCsbm.ComboBoxDoldur();
                            if (_suOkumaDetay.NumCsbmId > 0) {
                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        cb_AdresCsbm.SecById(_suOkumaDetay.NumCsbmId);
                                    }
                                };
                                // The record's street is selected after two seconds.
                                handler.postDelayed(runnable, 2000);
                            }
                        }
                        // Remembers the handled position.
                        flag_spinnerMahalle = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                sp_AdresCsbm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        cb_AdresBina.Ekle(0, "Bina Seçiniz");
                        cb_AdresBina.ComboBoxDoldur();

                        // Building level: loads the buildings of the chosen street.
                        if (flag_spinnerCsbm != position) {
                            long secilenCsbmId = cb_AdresCsbm.SecilenIdGoster();

                            // Web Seristen Veri Cekmek Icin
                            yeniIs_numCsbmId = secilenCsbmId;
                            YeniIsEmriGType gTypeBina = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeBina = new YeniIsEmriCType();

                            gTypeBina.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeBina.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeBina.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeBina.Id = yeniIs_numCsbmId;

                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBinaListesi";

                            GlobalCL.OkumaVerileriGondermeDegisken = false;

                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBina));

                            if(wsIstekSonucu.HataVarMi){
                                return;
                            }

                            cTypeBina = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                            GlobalCL.OkumaVerileriGondermeDegisken = true;

                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();

                            cb_AdresBina.Ekle(0, "Bina Seçiniz");

                            if (cTypeBina != null) {
                                for (int i = 0; i < cTypeBina.BinaCLibList.size(); i++) {
                                    if (cTypeBina.BinaCLibList.get(i).ParentId == secilenCsbmId) {
                                        cb_AdresBina.Ekle(cTypeBina.BinaCLibList.get(i).Id, cTypeBina.BinaCLibList.get(i).Adi);
                                    }
                                }
                            }
                            cb_AdresBina.ComboBoxDoldur();
                            if (_suOkumaDetay.NumBinaId > 0) {
                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        cb_AdresBina.SecById(_suOkumaDetay.NumBinaId);
                                    }
                                };
                                // The record's building is selected after three seconds. The
                                // delays grow level by level, so each parent list is set before
                                // its child's selection.
                                handler.postDelayed(runnable, 3000);// 3000 milliseconds = 3 sec

                            }
                        }
                        flag_spinnerCsbm = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                sp_AdresBina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        cb_AdresDaire.Ekle(0, "Konut Seçiniz");
                        cb_AdresDaire.ComboBoxDoldur();

                        // Unit level: loads the units of the chosen building. Units are listed
                        // without a ParentId filter.
                        if (flag_spinnerBina != position) {
                            long secilenBinaId = cb_AdresBina.SecilenIdGoster();

                            // Web Seristen Veri Cekmek Icin
                            yeniIs_numBinaId = secilenBinaId;
                            YeniIsEmriGType gTypeBagimsizBolum = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeBagimsizBolum = new YeniIsEmriCType();

                            gTypeBagimsizBolum.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeBagimsizBolum.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeBagimsizBolum.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeBagimsizBolum.Id = yeniIs_numBinaId;

                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBagimsizBolumListesi";

                            GlobalCL.OkumaVerileriGondermeDegisken = false;

                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBagimsizBolum));

                            if(wsIstekSonucu.HataVarMi){
                                return;
                            }

                            cTypeBagimsizBolum = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                            GlobalCL.OkumaVerileriGondermeDegisken = true;

                            cb_AdresDaire.Sil();
                            cb_AdresDaire.Ekle(0, "Konut Seçiniz");

                            if (cTypeBagimsizBolum != null) {
                                for (int i = 0; i < cTypeBagimsizBolum.BagimsizBolCLibList.size(); i++) {
                                    cb_AdresDaire.Ekle(cTypeBagimsizBolum.BagimsizBolCLibList.get(i).Id, cTypeBagimsizBolum.BagimsizBolCLibList.get(i).Adi);
                                }
                            }
                            cb_AdresDaire.ComboBoxDoldur();
                            if (_suOkumaDetay.NumBagimsizBolumId > 0) {
                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        cb_AdresDaire.SecById(_suOkumaDetay.NumBagimsizBolumId);
                                    }
                                };
                                // The record's unit is selected after four seconds.
                                handler.postDelayed(runnable, 4000);
                            }
                        }
                        flag_spinnerBina = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                sp_AdresDaire.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // The unit has no lower level, so choosing one only stores its id for
                        // saving.
                        long secilenBagimsizBolId = cb_AdresDaire.SecilenIdGoster();

                        // Web Seristen Veri Cekmek Icin
                        yeniIs_numBagimsizBolId = secilenBagimsizBolId;

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Starts the cascade. One second after opening, the record's district is selected,
                // with flag_spinner set back to 0 so that this selection counts as a change and
                // loads the neighbourhoods.
                if (_suOkumaDetay.NumIlceId > 0)
                {
                    handler = new Handler();
                    Runnable runnable = new Runnable() {
                        public void run() {
                            flag_spinner = 0;
                            cb_AdresIlce.SecById(_suOkumaDetay.NumIlceId);
                        }
                    };
                    handler.postDelayed(runnable, 1000);
                }

            }

            btnAdresGuncelle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SuAdresGuncelleGType gTypeAdresKayit = new SuAdresGuncelleGType();
                    SuAdresGuncelleCType cTypeAdresKayit = new SuAdresGuncelleCType();

                    gTypeAdresKayit.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    gTypeAdresKayit.Guvenlik.Sifre = GlobalCL.Sifre;
                    gTypeAdresKayit.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;


                    // The save request carries the user's credentials and team together with the
                    // record's subscriber number and detail id.
                    gTypeAdresKayit.EkipId = GlobalCL.EkipId;


                    gTypeAdresKayit.AboneNo = _suOkumaDetay.AboneNo;
                    gTypeAdresKayit.MobilOkumaDetayId  = _suOkumaDetay.MobilOkumaDetayId;

                    // The ids picked in the dialog are sent; levels never chosen are sent as 0.
                    gTypeAdresKayit.NumIlceId = yeniIs_numIlceId;
                    gTypeAdresKayit.NumMahalleId = yeniIs_numMahId;

                    gTypeAdresKayit.NumCsbmId = yeniIs_numCsbmId;

                    gTypeAdresKayit.NumBinaId = yeniIs_numBinaId;
                    gTypeAdresKayit.NumBagimsizBolumId = yeniIs_numBagimsizBolId;


                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaAdresGuncelleme";

                    GlobalCL.OkumaVerileriGondermeDegisken = false;

                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeAdresKayit));

                    // A transport error leaves the address unchanged, with no message here.
                    if(wsIstekSonucu.HataVarMi){
                        return;
                    }

                    cTypeAdresKayit = new Gson().fromJson(wsIstekSonucu.GelenData, SuAdresGuncelleCType.class);

                    GlobalCL.OkumaVerileriGondermeDegisken = true;

                    // A server error is logged and shown, and the address stays as it was.
                    if (cTypeAdresKayit.GeriBildirim.HataKodu > 0) {
                        MobilHataCL mobilHataCL = new MobilHataCL();

                        mobilHataCL.Kodu = cTypeAdresKayit.GeriBildirim.HataKodu;
                        mobilHataCL.Aciklama = cTypeAdresKayit.GeriBildirim.HataAciklama;
                        mobilHataCL.GeldigiYerId = GlobalCL.hataOkuma;

                        Common.MobilHataKaydet(pActivity, mobilHataCL);

                        Common.MesajUyari(pActivity, "Adres Bilgileri Güncellerken Hata", cTypeAdresKayit.GeriBildirim.HataAciklama);
                        return;
                    }

                    // On success the address text comes from the server. The chosen ids are copied
                    // into the record, saved locally and shown.
                    _suOkumaDetay.Adres = cTypeAdresKayit.Adres;
                    _suOkumaDetay.NumIlceId = yeniIs_numIlceId;
                    _suOkumaDetay.NumMahId = yeniIs_numMahId;
                    _suOkumaDetay.NumCsbmId = yeniIs_numCsbmId;
                    _suOkumaDetay.NumBinaId = yeniIs_numBinaId;
                    _suOkumaDetay.NumBagimsizBolumId = yeniIs_numBagimsizBolId;
                    dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
                    dbSuOkumaDetay.TabloCreate(false);
                    dbSuOkumaDetay.Kayit(_suOkumaDetay);
                    tv_suOkumaAdres.setText(cTypeAdresKayit.Adres);
                    Common.MesajOlumluSonuc(pActivity, "Abonenin Adresi Başarıyla Güncellenmiştir.");
                }

            });

            btnAdresGuncelleKapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

        } else {
            // Without a connection, only a warning is shown and no dialog opens.
            Common.MesajUyari(pActivity, "İnternet Yok", "İnternetiniz Olmadığı İçin Adres Güncelleme Yapamazsınız");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result with the camera request code is handled. Other results go
        // straight to the superclass.
        if (requestCode == kameraPermissionCode && resultCode == RESULT_OK ) {
            try {
                imageUrl = data.getData();
                // The photo comes from the "data" extra as a Bitmap.
                Bitmap image = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The photo is stored in the database as Base64 JPEG text at quality 100, in the
                // slot given by aktifImageButon.
                image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                iv_ResimEkleBuyuk.setImageBitmap(image);
                aktifImageView.setImageBitmap(image);
                dbSuOkumaDetay.OkumaResimPathGuncelle(okumaAktifId,android.util.Base64.encodeToString(byteArrayOutputStream.toByteArray(),Base64.DEFAULT),(int)aktifImageButon);
                // A Pictures/Okuma-Resim folder is created if it does not exist yet.
                File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "Okuma-Resim");
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                // The image is named after the subscriber number
                String sImageDosya="Okuma-Resim/IMG_"+_suOkumaDetay.AboneNo+".jpg";
                // Title and description in the gallery are "Okuma-Resim/IMG_<subscriber no>.jpg",
                // so later photos of the same subscriber carry the same title.
                File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                        + sImageDosya);

                MediaStore.Images.Media.insertImage(getContentResolver(), image, sImageDosya, sImageDosya);

            } catch (Exception e) {
                // Any failure here, for example a result without extras, is only printed to the
                // log.
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the keyboard, then adds the AbysKamera dialog fragment over the content view, with the
     * record and the active photo slot. It cannot be dismissed by tapping outside, and the back
     * button removes it through the back stack.
     */
    public void AbysKameraDialogAc() {
        // Create an instance of the dialog fragment and show it
        FragmentManager fragmentManager = getSupportFragmentManager();
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        AbysKamera newFragment = new AbysKamera(pActivity, _suOkumaDetay, aktifImageButon);
        newFragment.setCancelable(false);

        FragmentTransaction transaction= fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, newFragment).addToBackStack(null).commit();
    }

    /**
     * Requests the camera permission with the same code whether or not a rationale should be
     * shown. Only a call made when the permission is already granted starts the capture, and its
     * result comes back to onActivityResult under kameraPermissionCode.
     */
    public void KameraAc(long pId)
    {
        if (ContextCompat.checkSelfPermission(pActivity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission is requested in both cases
            if (ActivityCompat.shouldShowRequestPermissionRationale(pActivity,
                    Manifest.permission.CAMERA)) {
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
            // The record id is put into the intent as a string extra.
            kamera.putExtra("id", okumaAktifId+"");
            startActivityForResult(kamera, kameraPermissionCode);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to the reading list and closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent suOkumaListesi = new Intent(getApplicationContext(), SuOkumaListesi.class);
            startActivity(suOkumaListesi);
            finish();
            return false;
        }
        // Returning true marks every other key as handled, so the superclass's default key
        // handling is not reached.
        return true;
    }

    @Override
    public void OnDialogKapat(DialogFragment dialog) {
        // Called through AbysKamera.NoticeDialogListener when the camera dialog asks to be closed.
        dialog.dismiss();
    }

}
