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

public class SuOkuma extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener {

    private static final String IMAGE_DIRECTORY_NAME = "Demo-Utility";
    /**
     * pActivity is declared before the database helpers below, so it already holds this activity
     * when their initializers run. Moving it below them would pass null into every helper.
     */
    public AppCompatActivity pActivity = this;
    public int kameraPermissionCode = 10;
    public boolean ResimDegistirilecekMi = true;
    public boolean flashDurum = false;
    public long okumaIptalSayisi = 0;
    public long yeniIs_numIlceId = 0;
    public long yeniIs_numMahId = 0;
    public long yeniIs_numCsbmId = 0;
    public long yeniIs_numBinaId = 0;
    public long yeniIs_numBagimsizBolId = 0;
    public long flag_spinner = 0;
    public SuOkumaDetayCL _suOkumaDetay = new SuOkumaDetayCL();
    /**
     * All database helpers are created during field initialization with the activity as context,
     * before onCreate runs.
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
    BigDecimal KdvToplam = new BigDecimal(0);
    BigDecimal faturaToplami = new BigDecimal(0);
    EndeksHesaplamaType cType = new EndeksHesaplamaType();
    SuOkumaBaslikCL suOkumaBaslikCL = new SuOkumaBaslikCL();
    SuMuafiyetCL aboneMuafiyetClib = new SuMuafiyetCL();
    SuMuafiyetCL sicilMuafiyetClib = new SuMuafiyetCL();
    ThkDetayCL thkDetayCLib = new ThkDetayCL();
    List<SuTarifeFiyatCL> suTarifeFiyatCL = new ArrayList<>();
    List<ThkDetayCL> thkDetayCLibList = new ArrayList<>();
    SuTarifeFiyatCL islemClib = new SuTarifeFiyatCL();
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
    boolean bAboneSuMuafiyetUygulansın = false;
    boolean bAboneAtikSuMuafiyetUygulansın = false;
    boolean bSicilSuMuafiyetUygulansın = false;
    boolean bSicilAtikSuMuafiyetUygulansın = false;
    BigDecimal ilkEndeks = BigDecimal.valueOf(0);
    BigDecimal sonEndeks = BigDecimal.valueOf(0);
    BigDecimal _KdvToplam = new BigDecimal(0);
    TextView tv_suOkumaAboneSicil, tv_suOkumaSozlesmeServis, tv_suOkumaAdSoyad, tv_suOkumaSayacMarka, tv_suOkumaTarihiEndeks, tv_suOkumaOncekiSayacDurumu;
    TextView tv_suOkumaAdres, suOkumaKonum, suOkumaKonumAciklama, tv_suOkumaDefter, suOkumaKacakButon, tv_suOkumaAboneDurumu, tv_suOkumaSozlesmeDurumu, tv_suOkumaAboneTarifeTur, tv_suOkumaAboneFaaliyet, tv_suOkumaKontrolDurumu, tv_suOkumaCepTelefonuLabel, tv_suOkumaTuketim, tv_suOkumaOncekiDonemBorc, tv_suOkumaDonemBorc, tv_suOkumaFaturaToplam;
    EditText et_suOkumaSonEndeks, et_suOkumaAciklama;
    ComboBox cb_suOkumaSecilenSayacDurumu, cb_suOkumaDamgaYili;
    Spinner sp_suOkumaSecilenSayacDurumu, sp_suOkumaDamgaYili;
    FloatingActionButton btn_suOkumaDetayOnceki, btn_suOkumaDetaySonraki, btn_suOkumaDetayYazdir, btn_suOkumaDetayOnay, btn_suOkumaDetayFlash, btn_suOkumaDetayYildiz, btn_suOkumaDetaySil, btn_suOkumaDetayKamera;
    ImageView suOkumabackbutton, tv_suOkumaTelefonEt, iv_okumaAboneArama, btn_KonumGetir, aktifImageView;
    public ImageView iv_suOkumaAdresGuncelle;
    Uri imageUrl;
    /**
     * This static handler is replaced with a new one on each onStart.
     */
    public static Handler handler = new Handler();

    /**
     * These fields are static, so they are shared by every instance of this screen and keep their
     * values after it closes. okumaAktifId in particular still holds the last record's id when a
     * later start brings no extras.
     */
    public static long okumaAktifId = 0;
    public static long _sarfiyat = 0;
    public static long aktifImageButon = 1;

    String yaziciDeger = "", _adres1 = "", _adres2 = "", _OkumaTuru = "", _SicilAdi = "", _SicilNo = "";
    /**
     * These seven pieces make up one overdue-debt warning and are meant to be used in this order.
     */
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

        // This watcher fires after every edit, including the setText call in onStart, so
        // SayacDurumDoldur runs again each time the end index is filled in from a saved record.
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

    /**
     * This runs on every return to the screen, not just the first one, so the record, the meter
     * state list and the location are loaded again each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Common.DegerOku(pActivity);
        // The detail object is reset before DegerOku so that fields from the previously shown
        // record do not carry over when the new one is loaded.
        _suOkumaDetay = new SuOkumaDetayCL();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The id is passed as a string extra and parsed to a long here, for example "1542"
            // becomes 1542.
            okumaAktifId = Long.valueOf(extras.getString("id"));
        }
        // The consumption value is cleared before the new record is read, so a value from the last
        // record never reaches this one.
        _sarfiyat = 0;
        DegerOku();
        // This call comes after DegerOku because it works from the freshly loaded record.
        SayacDurumDoldur();


        // Only a positive saved end index is shown. A zero leaves the field empty so the reader
        // types a new value instead of editing a 0.
        if (_suOkumaDetay != null) {
            if (_suOkumaDetay.SonEndeks > 0) {
                // The empty string prefix turns the numeric end index into text for setText.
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
        // This puts the cursor at the end of any prefilled index so typing appends to it. Any
        // failure here only skips the focus and does not stop the screen from loading.
        try {
            et_suOkumaSonEndeks.requestFocus();
            et_suOkumaSonEndeks.setSelection(et_suOkumaSonEndeks.getText().length());
        } catch (Exception ex) {
        }


        // A new location is fetched only when fetching is enabled and this record is in a
        // different building from the last one read. Records in the same building reuse the last
        // location.
        if (GlobalCL.konumAlinsinMi) {
            if (GlobalCL.sonOkumaBinaId != _suOkumaDetay.NumBinaId) {
                // The repeat-fetch flag is cleared before the fetch is started.
                GlobalCL.konumTekrarAlinsinMi = false;
                Common.KonumGetir(pActivity);
            }
        } else {
            GlobalCL.konumAlinsinMi = true;
        }

        // An unread record shows the device's last known coordinates. A record that has already
        // been read shows the coordinates that were saved with it.
        if (_suOkumaDetay.OkunduMu == 0) {
            suOkumaKonum.setText(GlobalCL.xSonKonum + " ; " + GlobalCL.ySonKonum);
        } else {
            suOkumaKonum.setText(_suOkumaDetay.XKoordinat + " ; " + _suOkumaDetay.YKoordinat);
        }

        // This must stay after the building comparison above. Updating it first would make that
        // check always see the same building and never fetch a location.
        GlobalCL.sonOkumaBinaId = _suOkumaDetay.NumBinaId;
    }

}
