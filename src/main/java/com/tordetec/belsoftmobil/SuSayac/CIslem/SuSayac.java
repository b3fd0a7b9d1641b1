/*
 * Shows one water-meter work order pulled from the local pool table and lets the field team record
 * the removed meter's final index, an installed meter, seal number, valve and tamper flags, photos
 * and a result status, then closes the job locally. onStart takes the record and reading id from
 * the intent extras, then DegerOku reloads the row by the static _sayacAktifId and fills every
 * view. The confirm button needs at least one stored photo path. It then runs a chain:
 * DialogOlumluOlumsuz, then OlumluOlumsuzListe, then Kayit, then LocalKayit, and returns to the
 * meter list. These steps share the activity fields HavuzSonucDurumId, HavuzSonucDurumArray and
 * the Takilan* values. Many spinner selections are posted with delays because choosing a parent
 * combo rebuilds the child combo's items. The address-update dialog chains web-service lookups
 * from district down to independent unit, then posts the chosen ids back.
 */
package com.tordetec.belsoftmobil.SuSayac.CIslem;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacMarka;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacModel;
import com.tordetec.belsoftmobil.DataBase.DbSu_SayacHavuzBaslik;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriGType;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuSayacDurumCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuAdresGuncelleCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuAdresGuncelleGType;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacFiltreleCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacFiltreleGType;
import com.tordetec.belsoftmobil.Utility.AbysKamera;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All clickable views route into the single onClick below through View.OnClickListener.
 * AbysKamera.NoticeDialogListener lets the camera dialog fragment hand itself back to
 * OnDialogKapat so it can be dismissed.
 */
public class SuSayac extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener {
    /**
     * Name of the folder that onActivityResult creates under the public Pictures directory. The
     * same text is the prefix of the title given to each image inserted into the gallery.
     */
    private static final String IMAGE_DIRECTORY_NAME = "Saha-Foto";
    /**
     * Shared static Handler on the main thread. It is replaced by a new instance before most
     * delayed selections are posted. Because it is static, all instances of this screen share it.
     */
    public static Handler handler = new Handler();
    /**
     * Id of the record being edited. onStart sets it from the extras, DegerOku reloads the row
     * with it, and KameraAc and onActivityResult tag photos with it. Being static, it keeps its
     * last value after the activity finishes, so a start without extras reopens the previous
     * record.
     */
    public static long _sayacAktifId = 0;
    /**
     * Per-slot static flags for the five photo slots. In this class they are only ever reset to
     * false, by ResimAktifPasifYap.
     */
    public static boolean ImageViewItem1 = false;
    public static boolean ImageViewItem2 = false;
    public static boolean ImageViewItem3 = false;
    public static boolean ImageViewItem4 = false;
    public static boolean ImageViewItem5 = false;
    /**
     * Photo slot number, from 1 to 5, passed to AbysKamera and to OkumaResimPathGuncelle when a
     * picture comes back. This class only reads it and never changes it, so it stays at 1 unless
     * other code writes it.
     */
    public static long aktifImageButon = 1;

    ImageView suOkumabackbutton;
    public ImageView iv_suSayacAdresGuncelle;
    TextView tv_suSayacAciklama, tv_suSayacIsNo, tv_suSayacIsTarih, tv_suSayacIsTipi, tv_suSayacIsSebebi, tv_suSayacOlusturanPersonel,
            tv_suSayacAboneNo, tv_suSayacSicilNo, tv_suSayacAdSoyad, tv_suSayacCepTelefonu, tv_suSayacSozlesmeNo, tv_suSayacAdres, tv_suSayacAboneBorc,
            tv_suSayacTarifeAdi, tv_suSayacNo, tv_suSayacMarka, tv_suSayacDamgaYili, tv_suSayacCapi, tv_suSayacSonEndeks, tv_suSayacSonucDurum;
    ImageView tv_suSayacArama, tv_suSayacTelefonEt;
    Spinner sp_suTakilacakSayacMarka, sp_suTakilacakSayacModel, sp_suSayacDurum, sp_suTakilanSayacDamgaYili;
    ComboBox cb_suTakilacakSayacMarka, cb_suTakilacakSayacModel, cb_suSayacDurum, cb_suSayacDamgaYili, cb_suSayacKesmeTipi;
    EditText et_suSayacAciklama, et_suSayacNo, et_suTakilacakSayacNo, et_suTakilacakSayacCap, et_suTakilanSayacSonEndeks, et_suSayacMuhurKilit, et_suSayacEkipSonEndeks, et_suSayacSozlesmeNo;
    CheckBox cb_suSayacVanaDurum, cb_suSayacSayacaMudahale, cb_suSayacSokulduMu;
    LinearLayout ln_takilanSayac;
    FloatingActionButton btn_suSayacOnay, btn_suSayacFlash, btn_suSayacKamera;
    RadioButton radioButton;
    ImageView aktifImageView;
    ArrayAdapter<String> adapterString;
    Uri imageUrl;
    /**
     * Work-order header. onStart first fills it from Gson extras, and DegerOku then replaces it
     * with the database row. Display code reads it, and LocalKayit and the address dialog mutate
     * it before writing it back.
     */
    public SuSayacBaslikCL _suSayacBaslik;
    public ImageView iv_ResimEkleBuyuk;
    /**
     * Maps the row position in the result-status dialog to the status id. OlumluOlumsuzListe fills
     * it from index 0 on every call, so only the first N entries belong to the current list. Slots
     * beyond that keep older ids or stay null.
     */
    Long[] HavuzSonucDurumArray = new Long[1000];
    /**
     * Reading id received in the extras. A value of 0 makes the back key return to the meter list.
     * Any other value makes the back key reopen SuOkuma for that reading.
     */
    public long okumaId = 0;
    /**
     * LocalKayit swallows its own exceptions and reports failure only by setting this flag. Kayit
     * must read it right after calling LocalKayit.
     */
    private boolean localKayitHatasi = false;

    public AppCompatActivity pActivity = this; // bu sınıfın Appcompat objesi
    /**
     * The same code, 10, serves as the camera permission request code and as the
     * startActivityForResult request code. onActivityResult accepts only results carrying it.
     */
    public int kameraPermissionCode = 10;  // kamera izni için gerekli kod
    /**
     * Index n holds the stored path or value of photo slot n+1. DegerOku copies non-empty
     * OkumaResimPath1 to OkumaResimPath5 into it.
     */
    public String[] resimler = new String[5];  // Çekilen resimin pathleri → burada toplanır
    /**
     * ButonlarAktifPasif sets this to false once the record already has a result status and to
     * true otherwise.
     */
    public boolean ResimDegistirilecekMi = true;
    /**
     * Tracks whether the last Common.FlashAc call turned the flash on, so the flash button can
     * toggle it.
     */
    public boolean flashDurum = false;
    public long okumaIptalSayisi = 0;
    /**
     * Selected result status id. DegerOku seeds it from the stored SonucDurumId, and the status
     * dialog overwrites it. Kayit refuses values of 0 or less, and LocalKayit uses a value above 0
     * to mark both pool and team state as closed.
     */
    public long HavuzSonucDurumId = 0;
    public long EkipDurumId = 0;
    public long HavuzDurumId = 0;
    public long MuhurKilitSeriNo = 0;
    public long KesmeTipi = 0;
    public long VanaAcikMi = 0;
    public long SayacaMudahale = 0;
    public long FaturaBirakmaYeri = 0;
    /**
     * Installed-meter values gathered from the form in LocalKayit. TakilanSayacModelId is also
     * written live by the model spinner listener, and Kayit validates it before LocalKayit
     * re-reads the combo.
     */
    public long TakilanSayacNo = 0;
    public long TakilanSayacMarkaId = 0;
    public long TakilanSayacModelId = 0;
    public long TakilanSayacDamgaYili = 0;
    public long TakilanSayacCapi = 0;
    /**
     * Team note text, copied from et_suSayacAciklama into EkipAciklama during LocalKayit.
     */
    public String Aciklama = "";

    //Genel adres değerleri
    public long yeniIs_numIlceId = 0;
    /**
     * Each cascading spinner listener in AdresGuncellemeAc records its level's chosen id in these
     * fields, and btnAdresGuncelle sends all five. They are never reset, so a second opening of
     * the dialog starts with the previous selections.
     */
    public long yeniIs_numMahId = 0;
    public long yeniIs_numCsbmId = 0;
    public long yeniIs_numBinaId = 0;
    public long yeniIs_numBagimsizBolId = 0;
    /**
     * Each listener compares the new position with the stored one, and a callback at an unchanged
     * position skips the web request. For example, with flag_spinner at 0, selecting position 3
     * fetches neighbourhoods and stores 3. Only flag_spinner is reset to 0, inside the delayed
     * initial selection.
     */
    public long flag_spinner = 0, flag_spinnerMahalle = 0, flag_spinnerCsbm = 0, flag_spinnerBina = 0; // the last position of each address spinner
    /**
     * Field initializers run in declaration order, so pActivity is already this when the helper is
     * built. onActivityResult uses this instance to store photo data.
     */
    DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);

    /**
     * Only inflates the layout, binds views and registers click targets. Data loading lives in
     * onStart so that it runs again every time the screen becomes visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_sayac); // aktif ekran
        tv_suSayacIsNo = findViewById(R.id.tv_suSayacIsNo);
        tv_suSayacIsTarih = findViewById(R.id.tv_suSayacIsTarih);
        tv_suSayacIsTipi = findViewById(R.id.tv_suSayacIsTipi);
        tv_suSayacIsSebebi = findViewById(R.id.tv_suSayacIsSebebi);
        tv_suSayacAciklama = findViewById(R.id.tv_suSayacAciklama);
        tv_suSayacOlusturanPersonel = findViewById(R.id.tv_suSayacOlusturanPersonel);
        tv_suSayacAboneNo = findViewById(R.id.tv_suSayacAboneNo);
        tv_suSayacSicilNo = findViewById(R.id.tv_suSayacSicilNo);
        tv_suSayacAdSoyad = findViewById(R.id.tv_suSayacAdSoyad);
        tv_suSayacCepTelefonu = findViewById(R.id.tv_suSayacCepTelefonu);
        tv_suSayacTelefonEt = findViewById(R.id.tv_suSayacTelefonEt);
        tv_suSayacSozlesmeNo = findViewById(R.id.tv_suSayacSozlesmeNo);
        tv_suSayacAdres = findViewById(R.id.tv_suSayacAdres);
        tv_suSayacAboneBorc = findViewById(R.id.tv_suSayacAboneBorc);
        tv_suSayacTarifeAdi = findViewById(R.id.tv_suSayacTarifeAdi);
        tv_suSayacNo = findViewById(R.id.tv_suSayacNo);
        tv_suSayacMarka = findViewById(R.id.tv_suSayacMarka);
        sp_suTakilanSayacDamgaYili = findViewById(R.id.sp_suTakilanSayacDamgaYili);
        tv_suSayacCapi = findViewById(R.id.tv_suSayacCapi);
        tv_suSayacSonEndeks = findViewById(R.id.tv_suSayacSonEndeks);
        cb_suSayacSokulduMu = findViewById(R.id.cb_suSayacSokulduMu);
        sp_suSayacDurum = findViewById(R.id.sp_suSayacDurum);
        ln_takilanSayac = findViewById(R.id.ln_takilanSayac);
        tv_suSayacArama = findViewById(R.id.tv_suSayacArama);
        sp_suTakilacakSayacMarka = findViewById(R.id.sp_suTakilacakSayacMarka);
        sp_suTakilacakSayacModel = findViewById(R.id.sp_suTakilacakSayacModel);
        et_suTakilacakSayacNo = findViewById(R.id.et_suTakilacakSayacNo);
        et_suTakilacakSayacCap = findViewById(R.id.et_suTakilacakSayacCap);
        et_suTakilanSayacSonEndeks = findViewById(R.id.et_suTakilanSayacSonEndeks);
        et_suSayacMuhurKilit = findViewById(R.id.et_suSayacMuhurKilit);
        et_suSayacAciklama = findViewById(R.id.et_suSayacAciklama);
        et_suSayacEkipSonEndeks = findViewById(R.id.et_suSayacEkipSonEndeks);
        cb_suSayacVanaDurum = findViewById(R.id.cb_suSayacVanaDurum);
        cb_suSayacSayacaMudahale = findViewById(R.id.cb_suSayacSayacaMudahale);
        tv_suSayacDamgaYili = findViewById(R.id.tv_suSayacDamgaYili);
        tv_suSayacSonucDurum = findViewById(R.id.tv_suSayacSonucDurum);
        btn_suSayacOnay = findViewById(R.id.btn_suSayacOnay);
        btn_suSayacFlash = findViewById(R.id.btn_suSayacFlash);
        btn_suSayacKamera = findViewById(R.id.btn_suSayacKamera);
        suOkumabackbutton = findViewById(R.id.suOkumabackbutton);
        iv_suSayacAdresGuncelle = findViewById(R.id.iv_suSayacAdresGuncelle);

        // Only these nine views reach onClick. The spinners get their own item listeners inside
        // DegerOku and AdresGuncellemeAc.
        tv_suSayacAciklama.setOnClickListener(this);
        tv_suSayacArama.setOnClickListener(this);
        btn_suSayacOnay.setOnClickListener(this);
        btn_suSayacFlash.setOnClickListener(this);
        btn_suSayacKamera.setOnClickListener(this);
        suOkumabackbutton.setOnClickListener(this);
        tv_suSayacAdres.setOnClickListener(this);
        iv_suSayacAdresGuncelle.setOnClickListener(this);
        tv_suSayacTelefonEt.setOnClickListener(this);
    }

    /**
     * Runs on every start. It refreshes settings and location, then reads the extras "sayacis"
     * (the record as Gson JSON) and "okumaId" (a numeric string). A missing or non-numeric okumaId
     * makes Long.valueOf throw NumberFormatException before _sayacAktifId is updated. The catch
     * then shows the message and DegerOku is skipped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            Common.DegerOku(pActivity);
            Common.KonumGetir(pActivity);
            // Reset first, so that a start without extras behaves as if the screen was opened from
            // the list when the back key is pressed.
            okumaId = 0;
            Bundle extras = getIntent().getExtras(); //parametre taşınabilmesi için
            if (extras != null) { // parametre gelmişse
                _suSayacBaslik = new Gson().fromJson(extras.getString("sayacis"), SuSayacBaslikCL.class);
                okumaId = Long.valueOf(extras.getString("okumaId"));
                // Only the Id matters here, because DegerOku replaces _suSayacBaslik with the
                // database row whenever the id is above 0.
                _sayacAktifId = _suSayacBaslik.Id;
            }
            DegerOku();  // ekrana bilgiler yüklenir
        } catch (Exception ex) {
            Common.MesajUyari(pActivity, "Hata", ex.getMessage());
        }
    }
    //Tüm butonların click olayları yakalanır ve yapılması gerekenler yazılır
    @Override
    public void onClick(View v) {
        if (v == btn_suSayacOnay) { //onay butonuna tıklanınca
            // Checked only when a team end index has been typed. Both numbers go through
            // KentString before comparison. For example, a removed meter 12345 and an
            // installed-number field of "12345" trigger the warning and return before the button
            // is disabled.
            if (et_suSayacEkipSonEndeks.getText().length() > 0) {
                if ((ObjeDonustur.KentString(et_suTakilacakSayacNo.getText().toString()).equals(ObjeDonustur.KentString(_suSayacBaslik.SayacNo)))) {
                    Common.MesajUyari(pActivity, "uyarı", "Takılan ve Sökülen Sayaç No'ları Aynı Olamaz");
                    return;
                }
            }
            // Disabled so that repeated taps do not open several dialog chains. It is re-enabled
            // by the photo branch below, by the Çıkış buttons, and by the handlers in the status
            // dialogs.
            btn_suSayacOnay.setEnabled(false);
            boolean kontrol = false;
            // At least one of the five OkumaResimPath fields on the record must be non-empty. The
            // check reads _suSayacBaslik, not the resimler array.
            if (ObjeDonustur.KentString(_suSayacBaslik.OkumaResimPath1).length() > 0) {
                kontrol = true;
            } else if (ObjeDonustur.KentString(_suSayacBaslik.OkumaResimPath2).length() > 0) {
                kontrol = true;
            } else if (ObjeDonustur.KentString(_suSayacBaslik.OkumaResimPath3).length() > 0) {
                kontrol = true;
            } else if (ObjeDonustur.KentString(_suSayacBaslik.OkumaResimPath4).length() > 0) {
                kontrol = true;
            } else if (ObjeDonustur.KentString(_suSayacBaslik.OkumaResimPath5).length() > 0) {
                kontrol = true;
            }
            if (kontrol == false) {
                // With no photo, the save flow is replaced by the camera dialog: performClick goes
                // through the btn_suSayacKamera branch below.
                btn_suSayacKamera.performClick();
                btn_suSayacOnay.setEnabled(true);
                return;
            }
            DialogOlumluOlumsuz();
        } else if (v == suOkumabackbutton) { //Geri butonu
            // The on-screen back arrow always returns to SuSayacListesi. The hardware back key in
            // onKeyDown also considers okumaId.
            Intent suOkumaListesi = new Intent(getApplicationContext(), SuSayacListesi.class);
            startActivity(suOkumaListesi);
            finish();
        } else if (v == btn_suSayacKamera) { //Kamera butonuna tıklanınca
            try {
                // The finally block re-enables the button whether AbysKameraDialogAc succeeds or
                // throws, and any exception is ignored.
                btn_suSayacKamera.setEnabled(false);
                AbysKameraDialogAc();
            } catch (Exception hata) {

            } finally {
                btn_suSayacKamera.setEnabled(true);
            }
        } else if (v == btn_suSayacFlash) {
            if (flashDurum == false) {
                Common.FlashAc(pActivity, true);
                flashDurum = true;
            } else {
                Common.FlashAc(pActivity, false);
                flashDurum = false;
            }
        } else if (v == tv_suSayacAdres) {
            // Trims the shown address for a map search. Abbreviations are first expanded, then the
            // text is cut after the first MAHALLE, or else after the first SOKAK. For example,
            // "ORTA MAH. KAVAK SOK. 5" becomes "ORTA MAHALLE. KAVAK SOKAK. 5", whose part before
            // MAHALLE gives "ORTA MAHALLE".
            String adres = tv_suSayacAdres.getText().toString().replaceAll("MAH", "MAHALLE").replaceAll("SOK", "SOKAK");
            if (adres.indexOf("MAHALLE") != -1) {
                adres = adres.split("MAHALLE")[0] + "MAHALLE";
            } else if (adres.indexOf("SOKAK") != -1) {
                adres = adres.split("SOKAK")[0] + "SOKAK";
            }
            // The geo URI is centred on the last coordinates held in GlobalCL, with the trimmed
            // address and a fixed place name as the query. Any app that handles ACTION_VIEW for
            // geo URIs can open it.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + GlobalCL.xSonKonum + "," + GlobalCL.ySonKonum + "?q=" + adres + "+Malatya"));
            startActivity(intent);
        } else if (v == iv_suSayacAdresGuncelle) {
            AdresGuncellemeAc();
        } else if (v == tv_suSayacTelefonEt) {
            // Without CALL_PHONE permission, this tap only requests it with code 101. The user has
            // to tap again after granting it.
            if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CALL_PHONE}, 101);
            } else {
                // With matches(), the whole text must end in 10 or 11 digits. "5001234567" starts
                // with 5, so it is dialled as "05001234567". "+905001234567" starts with +, so it
                // is left as is.
                if (!tv_suSayacCepTelefonu.getText().toString().trim().matches("") && tv_suSayacCepTelefonu.getText().toString().trim().matches("(.*)[0-9]{10,11}")) {
                    String number = tv_suSayacCepTelefonu.getText().toString();
                    Character ilkKarakter = tv_suSayacCepTelefonu.getText().charAt(0);

                    if (!ilkKarakter.toString().trim().equals("0") && !ilkKarakter.toString().trim().equals("+"))
                        number = "0" + number;
                    Uri call = Uri.parse("tel:" + number);
                    Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                    startActivity(aramaIntent);
                }
            }
        } else if (v == tv_suSayacArama) {
            SayacMarkaModelArama(); // arama butonu
        } else if (v == tv_suSayacAciklama) {
            // Looks for a phone number inside the free-text note. Newlines become spaces, and the
            // first token that is exactly 11 characters, or exactly 10, with a positive KentLong
            // value is taken. A 10-character token gets a leading 0. For example, "ARAYIN
            // 5001234567" yields "05001234567".
            String number = "";
            String telefon = tv_suSayacAciklama.getText().toString().replaceAll("\n", " ");
            if (telefon.indexOf(" ") != -1){
                String [] array = telefon.split(" ");
                for (int i=0;i<array.length;i++){
                    if ((array[i].length()==11 && ObjeDonustur.KentLong(array[i]) > 0)) {
                        number = array[i];
                        break;
                    }else if (array[i].length()==10 && ObjeDonustur.KentLong(array[i]) > 0){
                        number = "0"+array[i];
                        break;
                    }
                }
            }else {
                // Text with no space is tested as a whole. The two checks need different lengths,
                // so at most one of them assigns number.
                if (telefon.length() ==11 && ObjeDonustur.KentLong(telefon) > 0){
                    number = telefon;
                }
                if (telefon.length() ==10 && ObjeDonustur.KentLong(telefon) > 0){
                   number = "0"+telefon;
                }
            }
            // The permission check comes after extraction. The dialer opens only when a 10- or
            // 11-character number was found, so a note with no number does nothing.
            if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CALL_PHONE}, 101);
            } else {
                if (number.length()==10 || number.length()==11) {
                    Uri call = Uri.parse("tel:" + number);
                    Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                    startActivity(aramaIntent);
                }
            }
        }
    }

    /**
     * Fills the screen from the local record. Everything inside the id check needs _sayacAktifId
     * above 0. The photo-slot section and ButonlarAktifPasif after it run in every case and need
     * _suSayacBaslik to be non-null.
     */
    public void DegerOku() {
        if (_sayacAktifId > 0) {
            // Local helper that shadows the field of the same name. The field instance is used
            // only in onActivityResult.
            DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
            DbSu_Baslangic_SayacMarka dbSu_baslangic_sayacMarka = new DbSu_Baslangic_SayacMarka(pActivity);
            DbSu_Baslangic_SayacDurum dbSu_baslangic_sayacDurum = new DbSu_Baslangic_SayacDurum(pActivity);
            DbSu_Baslangic_SayacModel dbSu_baslangic_sayacModel = new DbSu_Baslangic_SayacModel(pActivity);
            DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru = new DbSu_Baslangic_HizmetTuru(pActivity);
            DbSu_Baslangic_HizmetKonu dbSuBaslangicHizmetKonu = new DbSu_Baslangic_HizmetKonu(pActivity);

            // Each table is ensured with TabloCreate(false) before it is read. Failures are
            // ignored so that one table's error does not stop the others.
            try {
                dbSu_sayacHavuzBaslik.TabloCreate(false);
                dbSu_sayacHavuzBaslik.close();
            } catch (Exception hata) {
            }
            try {
                dbSu_baslangic_sayacMarka.TabloCreate(false);
                dbSu_baslangic_sayacMarka.close();
            } catch (Exception hata) {
            }
            try {
                dbSu_baslangic_sayacModel.TabloCreate(false);
                dbSu_baslangic_sayacModel.close();
            } catch (Exception hata) {
            }
            try {
                dbSu_baslangic_sayacDurum.TabloCreate(false);
                dbSu_baslangic_sayacDurum.close();
            } catch (Exception hata) {
            }

            // The ComboBox wrappers are rebuilt on every DegerOku, that is on every onStart, over
            // the same spinners.
            cb_suTakilacakSayacMarka = new ComboBox(pActivity, sp_suTakilacakSayacMarka);
            cb_suTakilacakSayacModel = new ComboBox(pActivity, sp_suTakilacakSayacModel);
            cb_suSayacDurum = new ComboBox(pActivity, sp_suSayacDurum);
            // The model list is read once here and captured by the marka listener, so later model
            // filtering works on this snapshot.
            List<SuHavuz_BaslangicCL> sayacMarka = dbSu_baslangic_sayacMarka.OkuListe();
            List<SuHavuz_BaslangicCL> sayacModel = dbSu_baslangic_sayacModel.OkuListe();
            List<SuSayacDurumCL> sayacDurum = dbSu_baslangic_sayacDurum.ListeOku();
            try {
                // Only statuses whose id equals one of three GlobalCL SayacDurum constants are
                // offered. No "Seçiniz" entry is added here, unlike for marka and model.
                cb_suSayacDurum.Sil();
                for (int i = 0; i < sayacDurum.size(); i++) {
                    if (sayacDurum.get(i).Id == GlobalCL.SayacDurumTahliyedenKapali || sayacDurum.get(i).Id == GlobalCL.SayacDurumArizaliSayac || sayacDurum.get(i).Id == GlobalCL.SayacDurumSayacKontrol)
                        cb_suSayacDurum.Ekle(sayacDurum.get(i).Id, sayacDurum.get(i).Adi);

                }
                cb_suSayacDurum.ComboBoxDoldur();
            } catch (Exception hata) {

            }
            // Replaces the object parsed from the extras with the stored row, so all following
            // display code reads the database copy.
            _suSayacBaslik = dbSu_sayacHavuzBaslik.OkuId(_sayacAktifId);
            try {
                cb_suTakilacakSayacMarka.Sil();
                // Placeholder with id 0. If a model stays at 0 while an installed meter number is
                // entered, Kayit blocks the save.
                cb_suTakilacakSayacMarka.Ekle(0, "Seçiniz");
                for (int i = 0; i < sayacMarka.size(); i++) {
                    cb_suTakilacakSayacMarka.Ekle(sayacMarka.get(i).Id, sayacMarka.get(i).Adi);
                }
                cb_suTakilacakSayacMarka.ComboBoxDoldur();
                // Choosing a marka rebuilds the model combo from the snapshot, keeping models
                // whose MarkaId matches plus the placeholder. For example, marka id 4 leaves only
                // models with MarkaId 4. The rebuild replaces any earlier model choice, so model
                // selections elsewhere are posted after a delay.
                sp_suTakilacakSayacMarka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        long markaId = cb_suTakilacakSayacMarka.SecilenIdGoster();
                        cb_suTakilacakSayacModel.Sil();
                        cb_suTakilacakSayacModel.Ekle(0, "Seçiniz");
                        for (int j = 0; j < sayacModel.size(); j++) {
                            if (sayacModel.get(j).MarkaId == markaId) {
                                cb_suTakilacakSayacModel.Ekle(sayacModel.get(j).Id, sayacModel.get(j).Adi);
                            }
                        }
                        cb_suTakilacakSayacModel.ComboBoxDoldur();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Choosing a model loads its Cap into the diameter field and stores the model id.
                // TakilanSayacCapi is then parsed from that text, and a non-numeric Cap gives 0.
                // If the record already holds an installed diameter, the text is overwritten with
                // it. For example, with model cap 20 and a stored 25, the field shows 25 while
                // TakilanSayacCapi stays 20 until LocalKayit parses the field again.
                sp_suTakilacakSayacModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        long modelId = cb_suTakilacakSayacModel.SecilenIdGoster();
                        SuHavuz_BaslangicCL modelCL = dbSu_baslangic_sayacModel.OkuId(modelId);
                        et_suTakilacakSayacCap.setText(modelCL.Cap);
                        TakilanSayacModelId = modelId;
                        try {
                            TakilanSayacCapi = Long.valueOf(et_suTakilacakSayacCap.getText().toString());
                            if (_suSayacBaslik.TakilanSayacCapi > 0) {
                                et_suTakilacakSayacCap.setText("" + _suSayacBaslik.TakilanSayacCapi);
                            }
                        } catch (Exception hata) {
                            TakilanSayacCapi = 0;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // Clears the model id, so Kayit treats the installed meter as having no
                        // model.
                        TakilanSayacModelId = 0;

                    }
                });
                // Initial fill of the model combo for the currently selected marka, so the model
                // spinner is not empty before the marka listener first fires.
                cb_suTakilacakSayacModel.Sil();
                long markaId = cb_suTakilacakSayacMarka.SecilenIdGoster();
                cb_suTakilacakSayacModel.Ekle(0, "Seçiniz");
                for (int i = 0; i < sayacModel.size(); i++) {
                    if (sayacModel.get(i).MarkaId == markaId) {
                        cb_suTakilacakSayacModel.Ekle(sayacModel.get(i).Id, sayacModel.get(i).Adi);
                    }
                }
                cb_suTakilacakSayacModel.ComboBoxDoldur();
            } catch (Exception hata) {

            }
            try {
                dbSu_baslangic_hizmetTuru.TabloCreate(false);
                dbSu_baslangic_hizmetTuru.close();
            } catch (Exception hata) {
            }
            try {
                dbSuBaslangicHizmetKonu.TabloCreate(false);
                dbSuBaslangicHizmetKonu.close();
            } catch (Exception hata) {
            }
            // Service type and subject names are looked up by id outside any try block. Their Adi
            // fields are read directly from what OkuId returns.
            String hizmetTuru = dbSu_baslangic_hizmetTuru.OkuId(_suSayacBaslik.HizmetTuruId).Adi;
            String hizmetKonu = dbSuBaslangicHizmetKonu.OkuId(_suSayacBaslik.HizmetKonuId).Adi;
            try {
                tv_suSayacMarka.setText(_suSayacBaslik.SayacMarkaAdi);
                tv_suSayacCapi.setText(_suSayacBaslik.SayacCapi + "");
                tv_suSayacSonEndeks.setText(_suSayacBaslik.SonEndeks + "");
                tv_suSayacNo.setText(_suSayacBaslik.SayacNo + "");
                tv_suSayacDamgaYili.setText(_suSayacBaslik.SayacDamgaYili + "");
                // The stamp-year combo holds 2000 through 2069, each with id equal to its year, so
                // SecById(2015) selects "2015". A year outside that range matches no item.
                cb_suSayacDamgaYili = new ComboBox(pActivity, sp_suTakilanSayacDamgaYili);
                cb_suSayacDamgaYili.Sil();
                for (int i = 2000; i < 2070; i++) {
                    cb_suSayacDamgaYili.Ekle(i, "" + i);
                }
                cb_suSayacDamgaYili.ComboBoxDoldur();
                tv_suSayacAboneNo.setText(_suSayacBaslik.AboneNo + "");
                tv_suSayacSicilNo.setText(_suSayacBaslik.SicilNo + "");
                tv_suSayacAdSoyad.setText(_suSayacBaslik.SicilAdiSoyadi);
                tv_suSayacAdres.setText(_suSayacBaslik.AcikAdres);
                tv_suSayacSozlesmeNo.setText(_suSayacBaslik.SozlesmeNo + "");
                tv_suSayacAboneBorc.setText(_suSayacBaslik.AboneBorc + "");
                // Job number shown as year, hyphen, sequence.
                tv_suSayacIsNo.setText(_suSayacBaslik.Yili + "-" + _suSayacBaslik.Sira);
                // Slashes become dots before Common splits the date into day, month name and year.
                // The converted string is written back into the record, although LocalKayit later
                // replaces IslemTarihi with the device time.
                _suSayacBaslik.IslemTarihi = _suSayacBaslik.IslemTarihi.replaceAll("/", ".");
                String tarih = Common.KentDateGun(_suSayacBaslik.IslemTarihi) + " " + Common.KentDateAyIsim(Common.KentDateAy(_suSayacBaslik.IslemTarihi)) + " " + Common.KentDateYil(_suSayacBaslik.IslemTarihi);
                tv_suSayacIsTarih.setText(tarih);
                tv_suSayacIsTipi.setText(hizmetTuru);
                tv_suSayacIsSebebi.setText(hizmetKonu);
                MuhurKilitSeriNo = _suSayacBaslik.MuhurKilitSeriNo;
                // The long is cast to int for display, so a value above 2147483647 would show
                // wrapped.
                et_suSayacMuhurKilit.setText("" + (int) MuhurKilitSeriNo);
                if (_suSayacBaslik.VanaDurum == 1) {
                    cb_suSayacVanaDurum.setChecked(true);
                } else {
                    cb_suSayacVanaDurum.setChecked(false);
                }
                if (_suSayacBaslik.SayacMudahale == 1) {
                    cb_suSayacSayacaMudahale.setChecked(true);
                } else {
                    cb_suSayacSayacaMudahale.setChecked(false);
                }
                tv_suSayacAciklama.setText(_suSayacBaslik.Aciklama);
                et_suSayacAciklama.setText(_suSayacBaslik.EkipAciklama);
                HavuzSonucDurumId = _suSayacBaslik.SonucDurumId;
                tv_suSayacTarifeAdi.setText(ObjeDonustur.KentString(_suSayacBaslik.TarifeAdi));
                tv_suSayacOlusturanPersonel.setText(ObjeDonustur.KentString(_suSayacBaslik.OlusturanPersonelAdiSoyadi));
                // Selects marka from the stored model's MarkaId, then the model itself. When an
                // installed meter number exists, the delayed runnable below repeats the model
                // selection once the marka listener has rebuilt the list.
                cb_suTakilacakSayacMarka.SecById(dbSu_baslangic_sayacModel.OkuId(_suSayacBaslik.TakilanSayacModelId).MarkaId);
                cb_suTakilacakSayacModel.SecById(_suSayacBaslik.TakilanSayacModelId);
                cb_suSayacDamgaYili.SecById(_suSayacBaslik.TakilanSayacDamgaYili);
                if (_suSayacBaslik.TakilanSayacNo > 0) {
                    et_suTakilacakSayacNo.setText("" + _suSayacBaslik.TakilanSayacNo);
                    cb_suTakilacakSayacMarka.SecById(dbSu_baslangic_sayacModel.OkuId(_suSayacBaslik.TakilanSayacModelId).MarkaId);
                    // Replaces the shared static handler, then posts the model and stamp-year
                    // selection one second later.
                    handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                cb_suTakilacakSayacModel.SecById(_suSayacBaslik.TakilanSayacModelId);
                                cb_suSayacDamgaYili.SecById(_suSayacBaslik.TakilanSayacCapi);
                            } catch (Exception hata) {

                            }
                        }
                    };
                    handler.postDelayed(runnable, 1000);
                }
                // The stored installed diameter takes priority over whatever the model listener
                // wrote into the field.
                if (_suSayacBaslik.TakilanSayacCapi > 0) {
                    et_suTakilacakSayacCap.setText("" + _suSayacBaslik.TakilanSayacCapi);
                }
                DbSu_Baslangic_HavuzSonucDurum dbSu_baslangic_havuzSonucDurum = new DbSu_Baslangic_HavuzSonucDurum(pActivity);
                dbSu_baslangic_havuzSonucDurum.TabloCreate(false);
                dbSu_baslangic_havuzSonucDurum.close();

                // Result status name shown read-only. The actual choice is made later through the
                // status dialogs.
                tv_suSayacSonucDurum.setText(dbSu_baslangic_havuzSonucDurum.OkuId(_suSayacBaslik.SonucDurumId).Adi);
                tv_suSayacCepTelefonu.setText(_suSayacBaslik.SicilCepTelefonu);
                // For the listed GlobalCL service types, or the smart-meter service whose subject
                // is not the smart-meter subject, the installed-meter block is collapsed. Its
                // layout is given zero width and height. The team end index is then pre-filled
                // from the stored SonEndeks.
                if ((_suSayacBaslik.HizmetTuruId == GlobalCL.SuHizmetTuruKontrol || _suSayacBaslik.HizmetTuruId == GlobalCL.SuHizmetTuruArizaliSayac
                        || _suSayacBaslik.HizmetTuruId == GlobalCL.SuHizmetTuruYikim || _suSayacBaslik.HizmetTuruId == GlobalCL.SuHizmetTuruInsaatBitimi)
                        || (_suSayacBaslik.HizmetKonuId != GlobalCL.SuHizmetKonuAkilliSayacKontrol && _suSayacBaslik.HizmetTuruId == GlobalCL.SuHizmetTuruAkilliSayacKontrol)) {
                    LinearLayout layout = (LinearLayout) findViewById(R.id.ln_takilanSayac);

                    ViewGroup.LayoutParams params = layout.getLayoutParams();

                    params.height = 0;  // For setting a fixed height

                    params.width = 0;

                    layout.setLayoutParams(params);  // set updated height to layout

                    try {
                        et_suSayacEkipSonEndeks.setText(ObjeDonustur.KentString(_suSayacBaslik.SonEndeks));

                    } catch (Exception hata) {

                    }
                }
                try {
                    // Order matters here. A stored team end index above 0 replaces the pre-fill.
                    // Then, for two service types, SonEndeks is written again and the field is
                    // locked, so those jobs always carry the stored index.
                    if (_suSayacBaslik.EkipSonEndeks > 0) {
                        et_suSayacEkipSonEndeks.setText(ObjeDonustur.KentString(_suSayacBaslik.EkipSonEndeks));

                    }
                    if (_suSayacBaslik.HizmetTuruId == GlobalCL.SuHizmetTuruKontrol || _suSayacBaslik.HizmetTuruId == GlobalCL.SuHizmetTuruArizaliSayac) {
                        et_suSayacEkipSonEndeks.setText(ObjeDonustur.KentString(_suSayacBaslik.SonEndeks));
                        et_suSayacEkipSonEndeks.setEnabled(false);

                    }
                } catch (Exception hata) {

                }
            } catch (Exception hata) {

            }
        }
        // Each non-empty stored path is copied to resimler at slot minus one, and the slot number
        // is passed to ResimAktifPasifYap.
        if (_suSayacBaslik.OkumaResimPath1 == null || _suSayacBaslik.OkumaResimPath1.equals("")) {
            ResimAktifPasifYap(false, 1);
        } else {
            resimler[0] = _suSayacBaslik.OkumaResimPath1;
            ResimAktifPasifYap(true, 1);
        }

        if (_suSayacBaslik.OkumaResimPath2 == null || _suSayacBaslik.OkumaResimPath2.equals("")) {
            ResimAktifPasifYap(false, 2);
        } else {
            resimler[1] = _suSayacBaslik.OkumaResimPath2;
            ResimAktifPasifYap(true, 2);
        }

        if (_suSayacBaslik.OkumaResimPath3 == null || _suSayacBaslik.OkumaResimPath3.equals("")) {
            ResimAktifPasifYap(false, 3);
        } else {
            resimler[2] = _suSayacBaslik.OkumaResimPath3;
            ResimAktifPasifYap(true, 3);
        }

        if (_suSayacBaslik.OkumaResimPath4 == null || _suSayacBaslik.OkumaResimPath4.equals("")) {
            ResimAktifPasifYap(false, 4);
        } else {
            resimler[3] = _suSayacBaslik.OkumaResimPath4;
            ResimAktifPasifYap(true, 4);
        }

        if (_suSayacBaslik.OkumaResimPath5 == null || _suSayacBaslik.OkumaResimPath5.equals("")) {
            ResimAktifPasifYap(false, 5);
        } else {
            resimler[4] = _suSayacBaslik.OkumaResimPath5;
            ResimAktifPasifYap(true, 5);
        }
        // Runs last, so it sees the final SonucDurumId of the reloaded record.
        ButonlarAktifPasif();  //buton animasyonları
    }
    //Onay butonunun durumunu sonuç durumuna göre ayarlar
    public void ButonlarAktifPasif() {
        final float scale = getResources().getDisplayMetrics().density;

        if (_suSayacBaslik.SonucDurumId > 0) {
            btn_suSayacOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaPasif));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) (0 * scale),
                    (int) (0 * scale)
            );
            params.weight = 1.0f;
            params.rightMargin = (int) (10 * scale);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    (int) (50 * scale),
                    (int) (50 * scale)
            );
            params1.weight = 1.0f;
            params1.rightMargin = (int) (10 * scale);
            ResimDegistirilecekMi = false;
        } else {
            ResimDegistirilecekMi = true;
            btn_suSayacOnay.setEnabled(true);

            btn_suSayacOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaAktif));
            LinearLayout.LayoutParams params;

            params = new LinearLayout.LayoutParams(
                    (int) (0 * scale),
                    (int) (0 * scale)
            );
            params.weight = 1.0f;
            params.rightMargin = (int) (10 * scale);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    (int) (50 * scale),
                    (int) (50 * scale)
            );
            params1.weight = 1.0f;
            params1.rightMargin = (int) (10 * scale);
            btn_suSayacOnay.setLayoutParams(params1);
            btn_suSayacOnay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the static flag of slot pId to false. A pId outside 1 to 5 changes nothing.
     */
    public void ResimAktifPasifYap(boolean pDurum, long pId) {
        if (pId == 1) {
            ImageViewItem1 = false;
        } else if (pId == 2) {
            ImageViewItem2 = false;
        } else if (pId == 3) {
            ImageViewItem3 = false;
        } else if (pId == 4) {
            ImageViewItem4 = false;
        } else if (pId == 5) {
            ImageViewItem5 = false;
        }
    }
    //resim çekilirken gerekli izinlerin alınması
    public void KameraAc(long pId) {
        if (ContextCompat.checkSelfPermission(pActivity, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(pActivity, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CAMERA}, kameraPermissionCode);
            } else {
                ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CAMERA}, kameraPermissionCode);
            }
        } else {
            Intent kamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            kamera.putExtra("id", "" + _sayacAktifId);
            startActivityForResult(kamera, kameraPermissionCode);
        }
    }

    /**
     * Copies form values into _suSayacBaslik and stores it. Any exception sets localKayitHatasi,
     * and the progress dialog is always dismissed in finally.
     */
    public void LocalKayit(boolean pDurum) {// localde kaydetme
        localKayitHatasi = false;
        ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
        try {
            // The location is refreshed before the record is filled, because the coordinates are
            // read from GlobalCL further down.
            GlobalCL.konumTekrarAlinsinMi = false;
            Common.KonumGetir(pActivity);
            try {
                // Each field is read in its own try, so one unreadable value becomes 0 without
                // stopping the others.
                TakilanSayacNo = ObjeDonustur.KentLong(et_suTakilacakSayacNo.getText().toString());
            } catch (Exception hata) {
                TakilanSayacNo = 0;
            }
            try {
                TakilanSayacModelId = cb_suTakilacakSayacModel.SecilenIdGoster();
            } catch (Exception hata) {
                TakilanSayacModelId = 0;
            }
            try {
                TakilanSayacCapi = Long.valueOf(et_suTakilacakSayacCap.getText().toString());
            } catch (Exception hata) {
                TakilanSayacCapi = 0;
            }
            // Reads the combos only when their spinners have items. Otherwise the field keeps its
            // earlier value.
            if(sp_suTakilanSayacDamgaYili.getCount()>0) {
                TakilanSayacDamgaYili = cb_suSayacDamgaYili.SecilenIdGoster();
            }
            if(sp_suTakilacakSayacMarka.getCount()>0) {
                TakilanSayacMarkaId = cb_suTakilacakSayacMarka.SecilenIdGoster();
            }
            MuhurKilitSeriNo = ObjeDonustur.KentLong(et_suSayacMuhurKilit.getText().toString());
            if (cb_suSayacVanaDurum.isChecked()) {
                VanaAcikMi = 1;
            } else {
                VanaAcikMi = 0;
            }
            if (cb_suSayacSayacaMudahale.isChecked()) {
                SayacaMudahale = 1;
            } else {
                SayacaMudahale = 0;
            }
            // Meter state priority: an installed number above 0 means installation, otherwise the
            // removed checkbox means removal, otherwise the state combo is used. For example, an
            // empty installed number with the box ticked gives SayacDurumSayacSokme.
            if (TakilanSayacNo > 0) {
                _suSayacBaslik.SayacDurumId = GlobalCL.SayacDurumSayacTakma;
            } else if (cb_suSayacSokulduMu.isChecked()) {
                _suSayacBaslik.SayacDurumId = GlobalCL.SayacDurumSayacSokme;
            } else {
                try {
                    _suSayacBaslik.SayacDurumId = cb_suSayacDurum.SecilenIdGoster();
                } catch (Exception hata) {

                }
            }
            Aciklama = et_suSayacAciklama.getText().toString();
            // Local helper that shadows the field. TabloCreate only ensures the table exists
            // before the write at the end.
            DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
            dbSu_sayacHavuzBaslik.TabloCreate(false);
            dbSu_sayacHavuzBaslik.close();
            _suSayacBaslik.MuhurKilitSeriNo = MuhurKilitSeriNo;
            _suSayacBaslik.KesmeTipi = (int) KesmeTipi;
            _suSayacBaslik.VanaDurum = (int) VanaAcikMi;
            _suSayacBaslik.SayacMudahale = (int) SayacaMudahale;
            _suSayacBaslik.FaturaBirakmaYeri = (int) FaturaBirakmaYeri;
            _suSayacBaslik.EkipAciklama = Aciklama;
            try {
                // This value is overwritten a few lines below by the TakilanSayacDamgaYili field,
                // which is read from the same combo only when it has items.
                _suSayacBaslik.TakilanSayacDamgaYili = cb_suSayacDamgaYili.SecilenIdGoster();
            } catch (Exception hata) {

            }
            _suSayacBaslik.OkumaPersonelId = GlobalCL.PersonelId;
            // A chosen status closes the job for both the pool and the team. Without one, the job
            // is stored as assigned to the team and new.
            if (HavuzSonucDurumId > 0) {
                _suSayacBaslik.HavuzDurum = GlobalCL.SuHavuzDurumKapandi;
                _suSayacBaslik.EkipDurum = GlobalCL.SuEkipDurumKapandi;
            } else {
                _suSayacBaslik.HavuzDurum = GlobalCL.SuHavuzDurumEkibeAtandi;
                _suSayacBaslik.EkipDurum = GlobalCL.SuEkipDurumYeniIs;
            }
            _suSayacBaslik.SonucDurumId = HavuzSonucDurumId;
            _suSayacBaslik.XKoordinat = GlobalCL.xSonKonum;
            _suSayacBaslik.YKoordinat = GlobalCL.ySonKonum;
            _suSayacBaslik.TakilanSayacNo = TakilanSayacNo;
            _suSayacBaslik.TakilanSayacMarkaId = TakilanSayacMarkaId;
            _suSayacBaslik.TakilanSayacModelId = TakilanSayacModelId;
            _suSayacBaslik.TakilanSayacDamgaYili = TakilanSayacDamgaYili;
            _suSayacBaslik.TakilanSayacCapi = TakilanSayacCapi;
            _suSayacBaslik.TakilanSayacSonEndeks = ObjeDonustur.KentLong(et_suTakilanSayacSonEndeks.getText().toString());
            _suSayacBaslik.EkipSonEndeks = ObjeDonustur.KentLong(et_suSayacEkipSonEndeks.getText().toString());
            // The operation date is replaced with the device time on every save, whatever DegerOku
            // loaded.
            _suSayacBaslik.IslemTarihi = Common.TarihSaatCihazGetir();
            // Passing false leaves KayitGonderildiMi unchanged. Kayit always passes true.
            if (pDurum) {
                _suSayacBaslik.KayitGonderildiMi = 1;
            }
            // If either condition fails, because there is no connection or MobilSayacBaslikId is
            // 0, the record goes through OfflineKayit.
            if (Common.InternetVarMi(pActivity) && _suSayacBaslik.MobilSayacBaslikId != 0) { // sunucu Id'si olmayan satır kendi Id'siyle yazılır
                dbSu_sayacHavuzBaslik.Kayit(_suSayacBaslik);
            } else {
                dbSu_sayacHavuzBaslik.OfflineKayit(_suSayacBaslik);
            }
        } catch (Exception hata) {
            localKayitHatasi = true;
        } finally {
            progressDialog.dismiss();
        }
    }

    public void Kayit() { // kontroller yapılıp kayıt yapılır, ardından listeye dönülür
        // Validation order: first a result status above 0, then, when an installed number is
        // entered, a model id other than 0. Each return still runs finally, and with pIslemDurumu
        // false that only dismisses the progress dialog.
        boolean pIslemDurumu = true;
        ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
        try {
            if (HavuzSonucDurumId <= 0) {
                pIslemDurumu = false;
                Common.MesajUyari(pActivity, "Sonuç Durum", "Lütfen İş Kapatmak İçin Sonuç Durumu Seçiniz");
                return;
            }
            TakilanSayacNo = ObjeDonustur.KentLong(et_suTakilacakSayacNo.getText().toString());
            if (TakilanSayacNo > 0) {
                // Checks the TakilanSayacModelId field as last set by the model spinner listener.
                // The combo itself is only re-read inside LocalKayit.
                if (TakilanSayacModelId == 0) {
                    pIslemDurumu = false;
                    Common.MesajUyari(pActivity, "Uyarı", "Takılan Sayaç Model Boş Geçilemez");
                    return;
                }
            }
            if (pIslemDurumu) {
                // LocalKayit opens its own progress dialog while this one is still showing, and
                // reports failure only through localKayitHatasi.
                LocalKayit(true);
                if (localKayitHatasi) {
                    pIslemDurumu = false;
                    Common.MesajUyari(pActivity, "Hata", "Kayıt Yapılamadı");
                    return;
                }
                Common.MesajOlumluSonuc(pActivity, "İşlem Başarıyla Gerçekleştirildi");
            }
        } catch (Exception hata) {

        } finally {
            // If the try ends normally, or throws after validation, pIslemDurumu stays true. The
            // list screen then opens 500 ms later, after the success message has been shown.
            if (pIslemDurumu) {
                progressDialog.dismiss();
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(pActivity, SuSayacListesi.class);
                        startActivity(intent);
                        finish();
                    }
                };
                handler.postDelayed(runnable, 500);
            } else {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * First step of closing: a two-row list where Olumlu is position 0 and Olumsuz is position 1.
     * It is not cancellable, and Çıkış re-enables the confirm button. The adapter is kept in a
     * field because OlumluOlumsuzListe clears and refills it.
     */
    public void DialogOlumluOlumsuz() { //olumlu olumsuz
        adapterString = new ArrayAdapter<>(pActivity, android.R.layout.simple_list_item_1);
        final AlertDialog.Builder builder = new AlertDialog.Builder(SuSayac.this);
        builder.setTitle("İş Durumu");
        adapterString.add("Olumlu");
        adapterString.add("Olumsuz");
        adapterString.notifyDataSetChanged();
        builder.setAdapter(adapterString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int item) {
                // Runs the choice after 500 ms. Positive requires a team end index, and a missing
                // one shows a warning and stops. Negative fills an empty end index from the stored
                // SonEndeks. Either choice then opens the status list for that group.
                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (item == 0) {
                                if (et_suSayacEkipSonEndeks.getText().length() <= 0) {
                                    Common.MesajUyari(pActivity, "uyarı", "Sökülen Sayaç Son Endeks Boş Geçilemez");
                                    btn_suSayacOnay.setEnabled(true);
                                    return;
                                }
                                OlumluOlumsuzListe(0);
                            } else {
                                if (et_suSayacEkipSonEndeks.getText().length() <= 0) {
                                    try {
                                        et_suSayacEkipSonEndeks.setText(ObjeDonustur.KentString(_suSayacBaslik.SonEndeks));
                                    } catch (Exception hata) {

                                    }
                                }
                                OlumluOlumsuzListe(1);
                            }
                            btn_suSayacOnay.setEnabled(true);
                        } catch (Exception hata) {

                        }
                    }
                };
                handler.postDelayed(runnable, 500);
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Çıkış", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                btn_suSayacOnay.setEnabled(true);
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Second step: lists result statuses of the chosen group whose HizmetKonuId equals the
     * record's. Each row's id goes into HavuzSonucDurumArray at the same position. For example,
     * statuses with ids 7, 9, 12 and subjects 3, 5, 3, for a record with subject 3, give rows for
     * 7 and 12 at positions 0 and 1. If nothing matches, the dialog shows only Çıkış.
     */
    public void OlumluOlumsuzListe(long pOlumluMu) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(SuSayac.this);
        builder.setTitle("İş Durumu");
        DbSu_Baslangic_HavuzSonucDurum dbSu_baslangic_havuzSonucDurum = new DbSu_Baslangic_HavuzSonucDurum(pActivity);
        dbSu_baslangic_havuzSonucDurum.TabloCreate(false);
        dbSu_baslangic_havuzSonucDurum.close();

        // Reuses the adapter built by DialogOlumluOlumsuz, so that method must run first.
        adapterString.clear();
        if (pOlumluMu == 0) {
            List<SuHavuz_BaslangicCL> SuSayacHavuzSonucDurumCLibList = new ArrayList<>();
            SuSayacHavuzSonucDurumCLibList = dbSu_baslangic_havuzSonucDurum.OkuListeOlumlu();

            int itemId = 0;
            for (int i = 0; i < SuSayacHavuzSonucDurumCLibList.size(); i++) {
                if (_suSayacBaslik.HizmetKonuId == SuSayacHavuzSonucDurumCLibList.get(i).HizmetKonuId) {
                    HavuzSonucDurumArray[itemId] = dbSu_baslangic_havuzSonucDurum.OkuListeOlumlu().get(i).Id;
                    adapterString.add(dbSu_baslangic_havuzSonucDurum.OkuListeOlumlu().get(i).Adi);
                    itemId++;
                }

            }
        } else {
            List<SuHavuz_BaslangicCL> SuSayacHavuzSonucDurumCLibList = new ArrayList<>();
            SuSayacHavuzSonucDurumCLibList = dbSu_baslangic_havuzSonucDurum.OkuListeOlumsuz();
            int itemId = 0;
            for (int i = 0; i < SuSayacHavuzSonucDurumCLibList.size(); i++) {
                if (_suSayacBaslik.HizmetKonuId == SuSayacHavuzSonucDurumCLibList.get(i).HizmetKonuId) {
                    HavuzSonucDurumArray[itemId] = SuSayacHavuzSonucDurumCLibList.get(i).Id;
                    adapterString.add(SuSayacHavuzSonucDurumCLibList.get(i).Adi);
                    itemId++;
                }
            }
        }
        adapterString.notifyDataSetChanged();
        builder.setAdapter(adapterString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int item) {
                btn_suSayacOnay.setEnabled(true);
                // Row position maps straight to the status id. Continuing the example above,
                // tapping position 1 sets HavuzSonucDurumId to 12, and Kayit runs one second
                // later.
                HavuzSonucDurumId = HavuzSonucDurumArray[item];

                if (HavuzSonucDurumId == 0) {
                    Common.MesajUyari(pActivity, "Sonuç Durum Seçilemedi", "Sonuç Durum Seçme Hatası");
                }
                // Only a positive id starts the save. An id of 0 only shows the warning.
                if (HavuzSonucDurumId > 0) {
                    handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Kayit();
                            } catch (Exception hata) {

                            }
                        }
                    };
                    handler.postDelayed(runnable, 1000);
                }
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Çıkış", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                btn_suSayacOnay.setEnabled(true);
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public void SayacMarkaModelArama() { //btn_Sayacarama için  sayaç olur o sayaca göre marka ve modeli getirir
        // Needs a positive installed meter number, otherwise it only warns. The web request's
        // result is used immediately. On a request error it returns silently, and finally still
        // dismisses the progress dialog.
        ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
        try {
            if (ObjeDonustur.KentLong(et_suTakilacakSayacNo.getText().toString()) > 0) {
                SuSayacFiltreleGType gType = new SuSayacFiltreleGType();
                SuSayacFiltreleCType cType = new SuSayacFiltreleCType();

                //-----------------------------------GÜVENLİK BİLGİLERİ DOLDURULUYOR--------------------------------------//
                gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gType.Guvenlik.Sifre = GlobalCL.Sifre;
                gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                //-----------------------------------------------------------------------//

                gType.EkipId = GlobalCL.EkipId;
                gType.SayacNo = ObjeDonustur.KentLong(et_suTakilacakSayacNo.getText().toString());
                gType.IslemKontrol = false;

                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuSayac/BelsoftMobilApiSuSayacSayacArama";
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
                if (wsIstekSonucu.HataVarMi) {
                    return;
                }
                cType = new Gson().fromJson(wsIstekSonucu.GelenData, SuSayacFiltreleCType.class);
                // Zero results shows a warning. One result is applied directly. Several results
                // open a picker dialog.
                if (cType.SuSayacCLibList.size() > 0) {
                    DbSu_Baslangic_SayacMarka dbSu_baslangic_sayacMarka = new DbSu_Baslangic_SayacMarka(pActivity);
                    dbSu_baslangic_sayacMarka.TabloCreate(false);
                    dbSu_baslangic_sayacMarka.close();

                    DbSu_Baslangic_SayacModel dbSu_baslangic_sayacModel = new DbSu_Baslangic_SayacModel(pActivity);
                    dbSu_baslangic_sayacModel.TabloCreate(false);
                    dbSu_baslangic_sayacModel.close();

                    // Picker rows use ModelId as the id and "marka model" as the label, with marka
                    // and model names taken from the local tables.
                    if (cType.SuSayacCLibList.size() > 1) {
                        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                        LayoutInflater inflater = this.getLayoutInflater();
                        final View dialogView = inflater.inflate(R.layout.dialog_abys_havuz_sayaclar, null);
                        dialogBuilder.setView(dialogView);

                        final AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();


                        final Button btnSayacSec = dialogView.findViewById(R.id.btnSayacSec);
                        final Button btnSayacKapat = dialogView.findViewById(R.id.btnSayacKapat);
                        final Spinner sp_Sayaclar = (Spinner) dialogView.findViewById(R.id.sp_Sayaclar);
                        final ComboBox cb_Sayaclar = new ComboBox(pActivity, sp_Sayaclar);

                        cb_Sayaclar.Sil();

                        cb_Sayaclar.Ekle(0, "Seçiniz");
                        for (int i = 0; i < cType.SuSayacCLibList.size(); i++) {
                            long MarkaId = dbSu_baslangic_sayacModel.OkuId(cType.SuSayacCLibList.get(i).ModelId).MarkaId;
                            String sayacMarkaBilgi = dbSu_baslangic_sayacMarka.OkuId(MarkaId).Adi;
                            String sayacModelBilgi = dbSu_baslangic_sayacModel.OkuId(cType.SuSayacCLibList.get(i).ModelId).Adi;
                            cb_Sayaclar.Ekle(cType.SuSayacCLibList.get(i).ModelId, sayacMarkaBilgi + " " + sayacModelBilgi);
                        }
                        cb_Sayaclar.ComboBoxDoldur();
                        final SuSayacFiltreleCType finalCType = cType;


                        final AlertDialog finalAlertDialog = alertDialog;
                        btnSayacSec.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Marka is selected first. Model and stamp year follow one second
                                // later, after the marka listener has rebuilt the model list. If
                                // several results share the chosen model, the last one's DamgaYili
                                // is the one left selected.
                                if (cb_Sayaclar.SecilenIdGoster() > 0) {
                                    long ModelId = cb_Sayaclar.SecilenIdGoster();
                                    long MarkaId = dbSu_baslangic_sayacModel.OkuId(ModelId).MarkaId;
                                    cb_suTakilacakSayacMarka.SecById(MarkaId);
                                    handler = new Handler();
                                    final Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                cb_suTakilacakSayacModel.SecById(ModelId);
                                                for (int i = 0; i < finalCType.SuSayacCLibList.size(); i++) {
                                                    if (finalCType.SuSayacCLibList.get(i).ModelId == ModelId) {
                                                        cb_suSayacDamgaYili.SecById(finalCType.SuSayacCLibList.get(i).DamgaYili);
                                                    }
                                                }
                                                finalAlertDialog.dismiss();
                                            } catch (Exception hata) {

                                            }
                                        }
                                    };
                                    handler.postDelayed(runnable, 1000);
                                } else {
                                    Common.MesajUyari(pActivity, "Seçim", "Sayaç Seçilmedi");
                                }
                            }
                        });
                        btnSayacKapat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finalAlertDialog.dismiss();
                            }
                        });
                    } else {
                        // Single-result path: the same marka-then-delayed-model sequence, using
                        // element 0.
                        cb_suTakilacakSayacMarka.SecById(dbSu_baslangic_sayacModel.OkuId(cType.SuSayacCLibList.get(0).ModelId).MarkaId);
                        handler = new Handler();
                        final SuSayacFiltreleCType finalCType1 = cType;
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    cb_suTakilacakSayacModel.SecById(dbSu_baslangic_sayacModel.OkuId(finalCType1.SuSayacCLibList.get(0).ModelId).Id);
                                    cb_suSayacDamgaYili.SecById(finalCType1.SuSayacCLibList.get(0).DamgaYili);
                                } catch (Exception hata) {

                                }
                            }
                        };
                        handler.postDelayed(runnable, 1000);
                    }
                } else {
                    Common.MesajUyari(pActivity, "Sayaç Bilgi", "Sistemde Kayıtlı Sayaç Bulunamadı");
                }
            } else {
                Common.MesajUyari(pActivity, "Sayaç No", "Sayaç No Giriniz");
            }
        } catch (Exception hata) {

        } finally {
            progressDialog.dismiss();
        }
    }


    /**
     * Needs internet both for the outer check and for the fetch. The dialog opens at the bottom,
     * then the district list is fetched with Id 0. A GeriBildirim error code above 0 is logged
     * through MobilHataKaydet and shown, and the method returns with the dialog still open.
     */
    public void AdresGuncellemeAc() { //adres güncelleme
        if (Common.InternetVarMi(pActivity)) {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            final View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_adres_guncelleme, null);
            dialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.show();

            final Spinner sp_AdresIlce = dialogView.findViewById(R.id.sp_AdresIlce);
            final Spinner sp_AdresMahalle = dialogView.findViewById(R.id.sp_AdresMahalle);
            final Spinner sp_AdresCsbm = dialogView.findViewById(R.id.sp_AdresCsbm);
            final Spinner sp_AdresBina = dialogView.findViewById(R.id.sp_AdresBina);
            final Spinner sp_AdresDaire = dialogView.findViewById(R.id.sp_AdresDaire);

            final ComboBox cb_AdresIlce = new ComboBox(pActivity, sp_AdresIlce);
            final ComboBox cb_AdresMahalle = new ComboBox(pActivity, sp_AdresMahalle);
            final ComboBox cb_AdresCsbm = new ComboBox(pActivity, sp_AdresCsbm);
            final ComboBox cb_AdresBina = new ComboBox(pActivity, sp_AdresBina);
            final ComboBox cb_AdresDaire = new ComboBox(pActivity, sp_AdresDaire);
            final Button btnAdresGuncelle = dialogView.findViewById(R.id.btnAdresGuncelle);
            final Button btnAdresGuncelleKapat = dialogView.findViewById(R.id.btnAdresGuncelleKapat);


            if (Common.InternetVarMi(pActivity)) {
                YeniIsEmriGType gType = new YeniIsEmriGType();
                YeniIsEmriCType cType = new YeniIsEmriCType();
                //-----------------------------------GÜVENLİK BİLGİLERİ DOLDURULUYOR--------------------------------------//
                gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gType.Guvenlik.Sifre = GlobalCL.Sifre;
                gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                //--------------------------------------gönderilen parametreler--------------------------------//
                gType.Id = 0;
                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriHizmetListesi";
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gType));
                if (wsIstekSonucu.HataVarMi) {
                    return;
                }
                cType = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                if (cType.GeriBildirim.HataKodu > 0) {
                    MobilHataCL mobilHataCL = new MobilHataCL();
                    mobilHataCL.Kodu = cType.GeriBildirim.HataKodu;
                    mobilHataCL.Aciklama = cType.GeriBildirim.HataAciklama;
                    mobilHataCL.GeldigiYerId = GlobalCL.hataSayac;
                    Common.MobilHataKaydet(pActivity, mobilHataCL);
                    Common.MesajUyari(this, "Adres Bilgileri Gelirken Hata", cType.GeriBildirim.HataAciklama);
                    return;
                }
                cb_AdresIlce.Ekle(0, "İlçe Seçiniz");
                for (int i = 0; i < cType.IlceCLibList.size(); i++) {
                    cb_AdresIlce.Ekle(cType.IlceCLibList.get(i).Id, cType.IlceCLibList.get(i).Adi);
                }
                cb_AdresIlce.ComboBoxDoldur();
                final ComboBox finalCb_AdresCsbm = cb_AdresCsbm;
                final ComboBox finalCb_AdresBina = cb_AdresBina;
                final ComboBox finalCb_AdresDaire = cb_AdresDaire;
                final ComboBox finalCb_AdresIlce = cb_AdresIlce;
                final AdapterView.OnItemSelectedListener ilceDinleyici;
                // Each level's listener works the same way. When the position changes, it fetches
                // the children of the selected id, clears all lower combos, and keeps rows whose
                // ParentId equals that id. If the record stores an id for the next level, it
                // selects it after a delay, which in turn fires the next listener.
                sp_AdresIlce.setOnItemSelectedListener(ilceDinleyici = new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        cb_AdresMahalle.Ekle(0, "Mahalle Seçiniz");
                        cb_AdresMahalle.ComboBoxDoldur();
                        // Because of the position check, a repeat callback at the same position
                        // does not send the request again. The stored flag is updated after the
                        // branch in every case.
                        if (flag_spinner != i) {

                            long deger = cb_AdresIlce.SecilenIdGoster();
                            yeniIs_numIlceId = deger;
                            YeniIsEmriGType gTypeMahalle = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeMahalle = new YeniIsEmriCType();
                            //-----------------------------------GÜVENLİK BİLGİLERİ DOLDURULUYOR--------------------------------------//
                            gTypeMahalle.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeMahalle.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeMahalle.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            //----------------------------------gönderilen parametreler--------------------------------------------//
                            gTypeMahalle.Id = yeniIs_numIlceId;
                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriMahalleListesi";
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeMahalle));
                            if (wsIstekSonucu.HataVarMi) {
                                return;
                            }

                            cTypeMahalle = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            cb_AdresMahalle.Sil();
                            finalCb_AdresCsbm.Sil();
                            finalCb_AdresBina.Sil();
                            finalCb_AdresDaire.Sil();
                            cb_AdresMahalle.Ekle(0, "Mahalle Seçiniz");
                            if (cTypeMahalle != null) {
                                for (int i2 = 0; i2 < cTypeMahalle.MahalleCLibList.size(); i2++) {
                                    // The server list is filtered again on the client by ParentId,
                                    // so only neighbourhoods of the selected district are added.
                                    if (cTypeMahalle.MahalleCLibList.get(i2).ParentId == deger) {
                                        cb_AdresMahalle.Ekle(cTypeMahalle.MahalleCLibList.get(i2).Id, cTypeMahalle.MahalleCLibList.get(i2).Adi);
                                    }
                                }
                            }
                            cb_AdresMahalle.ComboBoxDoldur();
                            // The delayed selection gives ComboBoxDoldur time to fill the spinner
                            // before SecById runs. The delays grow per level: 1000, 2000, 3000 and
                            // 4000 ms.
                            if (_suSayacBaslik.NumMahalleId > 0) {
                                handler = new Handler();
                                final Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        cb_AdresMahalle.SecById(_suSayacBaslik.NumMahalleId);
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
                final ComboBox finalCb_AdresCsbm1 = cb_AdresCsbm;
                final ComboBox finalCb_AdresBina1 = cb_AdresBina;
                final ComboBox finalCb_AdresDaire1 = cb_AdresDaire;

                sp_AdresMahalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        finalCb_AdresCsbm1.Ekle(0, "Csbm Seçiniz");
                        finalCb_AdresCsbm1.ComboBoxDoldur();
                        // flag_spinnerMahalle is not reset when the dialog reopens. If the new
                        // position equals the previous opening's position, the street request is
                        // skipped.
                        if (flag_spinnerMahalle != i) {

                            long deger = cb_AdresMahalle.SecilenIdGoster();
                            yeniIs_numMahId = deger;
                            YeniIsEmriGType gTypeCsbm = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeCsbm = new YeniIsEmriCType();
                            //-----------------------------------GÜVENLİK BİLGİLERİ DOLDURULUYOR--------------------------------------//
                            gTypeCsbm.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeCsbm.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeCsbm.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            //----------------------------------gönderilen parametreler--------------------------------------------//
                            gTypeCsbm.Id = yeniIs_numMahId;
                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriCsbmListesi";
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeCsbm));
                            if (wsIstekSonucu.HataVarMi) {
                                return;
                            }

                            cTypeCsbm = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            finalCb_AdresCsbm1.Sil();
                            finalCb_AdresBina1.Sil();
                            finalCb_AdresDaire1.Sil();
                            finalCb_AdresCsbm1.Ekle(0, "Csbm Seçiniz");
                            if (cTypeCsbm != null) {
                                for (int i2 = 0; i2 < cTypeCsbm.CsbmCLibList.size(); i2++) {
                                    if (cTypeCsbm.CsbmCLibList.get(i2).ParentId == deger) {
                                        finalCb_AdresCsbm1.Ekle(cTypeCsbm.CsbmCLibList.get(i2).Id, cTypeCsbm.CsbmCLibList.get(i2).Adi);

                                    }
                                }
                            }
                            finalCb_AdresCsbm1.ComboBoxDoldur();
                            if (_suSayacBaslik.NumCsbmId > 0) {
                                handler = new Handler();
                                final Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        finalCb_AdresCsbm1.SecById(_suSayacBaslik.NumCsbmId);
                                    }
                                };
                                handler.postDelayed(runnable, 2000);
                            }
                        }
                        flag_spinnerMahalle = i;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                final ComboBox finalCb_AdresBina2 = cb_AdresBina;
                final ComboBox finalCb_AdresDaire2 = cb_AdresDaire;
                final ComboBox finalCb_AdresCsbm2 = cb_AdresCsbm;
                sp_AdresCsbm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        finalCb_AdresBina2.Ekle(0, "Bina Seçiniz");
                        finalCb_AdresBina2.ComboBoxDoldur();
                        if (flag_spinnerCsbm != i) {

                            long deger = finalCb_AdresCsbm2.SecilenIdGoster();
                            yeniIs_numCsbmId = deger;
                            YeniIsEmriGType gTypeBina = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeBina = new YeniIsEmriCType();
                            //-----------------------------------GÜVENLİK BİLGİLERİ DOLDURULUYOR--------------------------------------//
                            gTypeBina.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeBina.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeBina.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            //----------------------------------gönderilen parametreler--------------------------------------------//
                            gTypeBina.Id = yeniIs_numCsbmId;
                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBinaListesi";
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBina));
                            if (wsIstekSonucu.HataVarMi) {
                                return;
                            }

                            cTypeBina = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            finalCb_AdresBina2.Sil();
                            finalCb_AdresDaire2.Sil();
                            finalCb_AdresBina2.Ekle(0, "Bina Seçiniz");
                            if (cTypeBina != null) {
                                for (int i2 = 0; i2 < cTypeBina.BinaCLibList.size(); i2++) {
                                    if (cTypeBina.BinaCLibList.get(i2).ParentId == deger) {
                                        finalCb_AdresBina2.Ekle(cTypeBina.BinaCLibList.get(i2).Id, cTypeBina.BinaCLibList.get(i2).Adi);
                                    }
                                }
                            }
                            finalCb_AdresBina2.ComboBoxDoldur();

                            if (_suSayacBaslik.NumBinaId > 0) {
                                handler = new Handler();
                                final Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        finalCb_AdresBina2.SecById(_suSayacBaslik.NumBinaId);
                                    }
                                };
                                handler.postDelayed(runnable, 3000);
                            }
                        }
                        flag_spinnerCsbm = i;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                final ComboBox finalCb_AdresDaire3 = cb_AdresDaire;
                sp_AdresBina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        finalCb_AdresDaire3.Ekle(0, "Konut Seçiniz");
                        finalCb_AdresDaire3.ComboBoxDoldur();
                        if (flag_spinnerBina != i) {

                            long deger = finalCb_AdresBina2.SecilenIdGoster();
                            yeniIs_numBinaId = deger;
                            YeniIsEmriGType gTypeBagimsizBolum = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeBagimsizBolum = new YeniIsEmriCType();
                            //-----------------------------------GÜVENLİK BİLGİLERİ DOLDURULUYOR--------------------------------------//
                            gTypeBagimsizBolum.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeBagimsizBolum.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeBagimsizBolum.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            //----------------------------------gönderilen parametreler--------------------------------------------//
                            gTypeBagimsizBolum.Id = yeniIs_numBinaId;
                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBagimsizBolumListesi";
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBagimsizBolum));
                            if (wsIstekSonucu.HataVarMi) {
                                return;
                            }

                            cTypeBagimsizBolum = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            finalCb_AdresDaire3.Sil();
                            finalCb_AdresDaire3.Ekle(0, "Konut Seçiniz");
                            if (cTypeBagimsizBolum != null) {
                                // Unlike the other levels, independent units are added without a
                                // ParentId filter.
                                for (int i2 = 0; i2 < cTypeBagimsizBolum.BagimsizBolCLibList.size(); i2++) {
                                    finalCb_AdresDaire3.Ekle(cTypeBagimsizBolum.BagimsizBolCLibList.get(i2).Id, cTypeBagimsizBolum.BagimsizBolCLibList.get(i2).Adi);
                                }
                            }
                            finalCb_AdresDaire3.ComboBoxDoldur();
                            if (_suSayacBaslik.NumBagimsizBolumId > 0) {
                                handler = new Handler();
                                final Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        finalCb_AdresDaire3.SecById(_suSayacBaslik.NumBagimsizBolumId);
                                    }
                                };
                                handler.postDelayed(runnable, 4000);
                            }
                        }
                        flag_spinnerBina = i;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                sp_AdresDaire.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The last level only records the chosen id and sends no request.
                        long deger = finalCb_AdresDaire3.SecilenIdGoster();
                        yeniIs_numBagimsizBolId = deger;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                //------------------------------------dialogtaki verileri set eden kod parçası---------------------------------------//
                if (_suSayacBaslik.NumIlceId > 0) {
                    // Starts the cascade one second after the listeners are attached. flag_spinner
                    // is reset first, so the district selection always counts as a change.
                    handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            flag_spinner = 0;
                            finalCb_AdresIlce.SecById(_suSayacBaslik.NumIlceId);
                        }
                    };
                    handler.postDelayed(runnable, 1000);
                }
            }
            // Sends the five yeniIs ids with the subscriber number and team id. Levels never
            // selected send 0, or the values left from an earlier opening.
            btnAdresGuncelle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SuAdresGuncelleGType gTypeAdresKayit = new SuAdresGuncelleGType();
                    SuAdresGuncelleCType cTypeAdresKayit = new SuAdresGuncelleCType();
                    //-----------------------------------GÜVENLİK BİLGİLERİ DOLDURULUYOR--------------------------------------//
                    gTypeAdresKayit.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    gTypeAdresKayit.Guvenlik.Sifre = GlobalCL.Sifre;
                    gTypeAdresKayit.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                    //----------------------------------gönderilen parametreler--------------------------------------------//
                    gTypeAdresKayit.EkipId = GlobalCL.EkipId;
                    gTypeAdresKayit.AboneNo = _suSayacBaslik.AboneNo;
                    gTypeAdresKayit.MobilOkumaDetayId = 0;
                    //---------------------------spinnerlerdan seçilen düzenlenen adres bileşenleri--------------------------------//
                    gTypeAdresKayit.NumIlceId = yeniIs_numIlceId;
                    gTypeAdresKayit.NumMahalleId = yeniIs_numMahId;
                    gTypeAdresKayit.NumCsbmId = yeniIs_numCsbmId;
                    gTypeAdresKayit.NumBinaId = yeniIs_numBinaId;
                    gTypeAdresKayit.NumBagimsizBolumId = yeniIs_numBagimsizBolId;

                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaAdresGuncelleme";
                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeAdresKayit));
                    if (wsIstekSonucu.HataVarMi) {
                        return;
                    }

                    cTypeAdresKayit = new Gson().fromJson(wsIstekSonucu.GelenData, SuAdresGuncelleCType.class);
                    if (cTypeAdresKayit.GeriBildirim.HataKodu > 0) {
                        MobilHataCL mobilHataCL = new MobilHataCL();
                        mobilHataCL.Kodu = cTypeAdresKayit.GeriBildirim.HataKodu;
                        mobilHataCL.Aciklama = cTypeAdresKayit.GeriBildirim.HataAciklama;
                        mobilHataCL.GeldigiYerId = GlobalCL.hataSayac;
                        Common.MobilHataKaydet(pActivity, mobilHataCL);
                        Common.MesajUyari(pActivity, "Adres Bilgileri Güncellerken Hata", cTypeAdresKayit.GeriBildirim.HataAciklama);
                        return;
                    } else {
                        // On success, the server-formatted address and the new ids are stored on
                        // the record. It is written with Kayit whatever MobilSayacBaslikId is,
                        // unlike in LocalKayit. The dialog stays open.
                        _suSayacBaslik.AcikAdres = cTypeAdresKayit.Adres;
                        _suSayacBaslik.NumIlceId = yeniIs_numIlceId;
                        _suSayacBaslik.NumMahalleId = yeniIs_numMahId;
                        _suSayacBaslik.NumCsbmId = yeniIs_numCsbmId;
                        _suSayacBaslik.NumBinaId = yeniIs_numBinaId;
                        _suSayacBaslik.NumBagimsizBolumId = yeniIs_numBagimsizBolId;

                        DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
                        dbSu_sayacHavuzBaslik.TabloCreate(false);
                        dbSu_sayacHavuzBaslik.Kayit(_suSayacBaslik);

                        tv_suSayacAdres.setText(cTypeAdresKayit.Adres);
                        Common.MesajOlumluSonuc(pActivity, "Abonenin Adresi Başarıyla Güncellenmiştir.");
                    }
                }
            });
            btnAdresGuncelleKapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        } else {
            Common.MesajUyari(pActivity, "İnternet Yok", "İnternetiniz Olmadığı İçin Adres Güncelleme Yapamazsınız");
        }
    }

    /**
     * Hides the soft keyboard if a view has focus, then adds AbysKamera full-screen over the
     * activity content with a back-stack entry. It passes the record and the current slot. The
     * fragment cannot be cancelled, and it is closed through OnDialogKapat.
     */
    public void AbysKameraDialogAc() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        View view = SuSayac.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        AbysKamera newFragment = new AbysKamera(pActivity, _suSayacBaslik, aktifImageButon);
        newFragment.setCancelable(false);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // For a little polish, specify a transition animation
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // To make it fullscreen, use the 'content' root view as the container
        // for the fragment, which is always the root view for the activity
        transaction.add(android.R.id.content, newFragment)
                .addToBackStack(null).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the list when okumaId is 0 and otherwise to SuOkuma, finishing this screen
        // either way. Every other key returns true, which tells the framework the event was
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (okumaId == 0) {
                Intent suOkumaListesi = new Intent(getApplicationContext(), SuSayacListesi.class);
                startActivity(suOkumaListesi);
                finish();
                return false;
            } else {
                Intent suOkumaDetay = new Intent(pActivity, SuOkuma.class);
                // The "id" extra carries the reading id as a numeric string, such as "42".
                suOkumaDetay.putExtra("id", "" + String.valueOf(okumaId));
                startActivity(suOkumaDetay);
                finish();
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only successful results with the shared request code. The camera's thumbnail is
        // compressed to JPEG at quality 100 in memory and shown in the two image views.
        if (requestCode == kameraPermissionCode && resultCode == RESULT_OK) {
            try {
                imageUrl = data.getData();
                Bitmap image = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                iv_ResimEkleBuyuk.setImageBitmap(image);
                aktifImageView.setImageBitmap(image);
                // The value stored for the slot is the Base64 text of the JPEG bytes. With
                // Base64.DEFAULT, that text contains line breaks.
                dbSu_sayacHavuzBaslik.OkumaResimPathGuncelle(_sayacAktifId, android.util.Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT), (int) aktifImageButon);
                File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory
                        (Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                SimpleDateFormat dateFormate = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                String date = dateFormate.format(new Date());
                String filename = IMAGE_DIRECTORY_NAME + "/" + "IMG_" + _suSayacBaslik + _sayacAktifId + aktifImageButon + ".jpg";
                File mediaFile = new File(mediaStorageDir.getPath() + File.separator + filename);

                // Also inserts the bitmap into the device gallery, using the built file name as
                // both title and description. Any failure is only printed.
                MediaStore.Images.Media.insertImage(getContentResolver(), image, filename, filename);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Called for every result, including ones this method ignored.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callback from AbysKamera. The fragment passes itself in and is dismissed here.
     */
    @Override
    public void OnDialogKapat(DialogFragment dialog) {
        dialog.dismiss();
    }
}
