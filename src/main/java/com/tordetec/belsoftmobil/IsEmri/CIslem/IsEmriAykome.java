/*
 * Records and saves an Aykome excavation entry for one HavuzDetayId. On first start,
 * AykomeVerileriDoldur reads ids from the intent and fills three combos from one web service. It
 * then loads any earlier record from a second service into the form and the coating list. The user
 * enters a door number, traffic status, excavation type, one row per coating type and an optional
 * photo. AykomeKayit then sends three chained service calls and on success opens IsEmriIseBasla.
 * The combo wrappers, HavuzId, KaziRuhsatNo and the coating list are set during loading and read
 * while saving, so saving relies on loading having run.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriAykomeCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.PermitAreaCL;
import com.tordetec.belsoftmobil.IsEmri.CType.Aykome.AykomeKayitCType;
import com.tordetec.belsoftmobil.IsEmri.CType.Aykome.AykomeKayitGType;
import com.tordetec.belsoftmobil.IsEmri.CType.Aykome.IsEmriAykomeCType;
import com.tordetec.belsoftmobil.IsEmri.CType.Aykome.IsEmriAykomeGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IsEmriAykome extends AppCompatActivity {

    /**
     * Alias for the activity, used inside anonymous listeners where this would mean the listener
     * object.
     */
    AppCompatActivity pActivity = this;
    /**
     * Parsed from the "havuzdetayid" extra on load, and handed back as the "id" extra whenever
     * this screen returns to IsEmriIseBasla.
     */
    public long HavuzDetayId;
    public long HavuzId;
    LinearLayout ln_isEmriAykomeEklenecekCardView;
    Spinner sp_isEmriAykomeTrafikDurumu, sp_isEmriAykomeKaziTipi, sp_isEmriAykomeKaplamaTuru;
    ComboBox cb_isEmriAykomeTrafikDurumu, cb_isEmriAykomeKaziTipi, cb_isEmriAykomeKaplamaTuru;
    Button btn_isEmriAykomeKaplama, btn_isEmriAykomeFotografEkle, btn_isEmriAykomeKayit;
    EditText et_KaplamaEn, et_KaplamaBoy, et_KaplamaDerinlik, et_isEmriAykomeKapiNo, et_isEmriAykomeAciklama;
    RecyclerView recyclerView;
    /**
     * Static, so the value outlives this instance and is shared by every instance; set from
     * AykomeNumCsbmId on load and sent as CsbmId on save.
     */
    public static long NumAykomeCsbmId = 0;
    /**
     * Coating rows shown in the RecyclerView; each KaplamaTuruId is allowed once by the add
     * button, and on save the first row also fills the single GroundTypeId/Width/Height/Depth
     * fields.
     */
    ArrayList<IsEmriAykomeCL> isEmirleriAykomeListe = new ArrayList<>();
    IsEmriAykomeCardAdapter tvIsEmriAykomeAdapter;
    ProgressDialog alert;
    /**
     * Empty means no earlier record was found, so saving posts to KaziKayit; a loaded or returned
     * id switches saving to KaziUpdate with this value as Id.
     */
    public String KaziRuhsatNo = "";
    ImageView iv_isEmriAykomeResim;
    /**
     * Base64 JPEG of the chosen photo; empty means no photo has been picked in this session, which
     * the image click handler uses to decide between preview and picker.
     */
    public String resimBase64 = "";
    /**
     * Request codes that onActivityResult matches; kameraPermissionCode is reused both for the
     * permission request and for the camera activity result.
     */
    public static int galeriCode = 1000;
    public static int galeriPermissionCode = 101;
    private static final int kameraPermissionCode = 102;
    private static final String IMAGE_DIRECTORY_NAME = "Akdere-Ornek";
    Uri imageUrl;
    TextView tv_IsEmriAykomeAdresBilgisi;
    ImageView isEmriAykomebackbutton;
    /**
     * Set to true only at the end of a successful load, so later onStart calls skip reloading.
     */
    boolean verilerYuklendi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_emri_aykome);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ln_isEmriAykomeEklenecekCardView = findViewById(R.id.ln_isEmriAykomeEklenecekCardView);
        sp_isEmriAykomeTrafikDurumu = findViewById(R.id.sp_isEmriAykomeTrafikDurumu);
        sp_isEmriAykomeKaziTipi = findViewById(R.id.sp_isEmriAykomeKaziTipi);
        sp_isEmriAykomeKaplamaTuru = findViewById(R.id.sp_isEmriAykomeKaplamaTuru);
        btn_isEmriAykomeKaplama = findViewById(R.id.btn_isEmriAykomeKaplama);
        et_KaplamaEn = findViewById(R.id.et_KaplamaEn);
        et_KaplamaBoy = findViewById(R.id.et_KaplamaBoy);
        et_KaplamaDerinlik = findViewById(R.id.et_KaplamaDerinlik);
        btn_isEmriAykomeFotografEkle = findViewById(R.id.btn_isEmriAykomeFotografEkle);
        iv_isEmriAykomeResim = findViewById(R.id.iv_isEmriAykomeResim);
        et_isEmriAykomeKapiNo = findViewById(R.id.et_isEmriAykomeKapiNo);
        et_isEmriAykomeAciklama = findViewById(R.id.et_isEmriAykomeAciklama);
        btn_isEmriAykomeKayit = findViewById(R.id.btn_isEmriAykomeKayit);
        tv_IsEmriAykomeAdresBilgisi = findViewById(R.id.tv_IsEmriAykomeAdresBilgisi);
        isEmriAykomebackbutton = findViewById(R.id.isEmriAykomebackbutton);

        recyclerView = (RecyclerView) findViewById(R.id.rvIsEmirleriAykomeListe);
        isEmirleriAykomeListe = new ArrayList<>();


        // Checks run in order and only the first failing one is reported; id 0 is the placeholder
        // entry each combo gets on load, so it counts as "nothing chosen".
        btn_isEmriAykomeKayit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_isEmriAykomeKapiNo.getText().toString().trim().equals("")) {
                    Common.MesajUyari(pActivity, "Aykome Kayıt Uyarı", "Kapı No Giriniz");
                } else if (cb_isEmriAykomeTrafikDurumu.SecilenIdGoster() == 0) {
                    Common.MesajUyari(pActivity, "Aykome Kayıt Uyarı", "Trafik Durumu Giriniz");
                } else if (cb_isEmriAykomeKaziTipi.SecilenIdGoster() == 0) {
                    Common.MesajUyari(pActivity, "Aykome Kayıt Uyarı", "Kazı Tipi Giriniz");
                } else if (isEmirleriAykomeListe.size() == 0) {
                    Common.MesajUyari(pActivity, "Aykome Kayıt Uyarı", "Kaplama Türü Giriniz");
                } else {
                    AykomeKayit();
                }
            }
        });


        btn_isEmriAykomeFotografEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KameraGaleriAc();
            }
        });


        iv_isEmriAykomeResim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no photo yet, tapping the image opens the camera/gallery chooser; otherwise
                // the current bitmap is shown enlarged in a dialog.
                if (!resimBase64.equals("")) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                    View dialogView = pActivity.getLayoutInflater().inflate(R.layout.dialog_is_emri_ise_baslama_resim, null);
                    dialogBuilder.setView(dialogView);
                    ImageView isEmriIseBaslamaResim = (ImageView) dialogView.findViewById(R.id.isEmriIseBaslamaResim);
                    Button isEmriIseBaslamaResimKapat = dialogView.findViewById(R.id.isEmriIseBaslamaResimKapat);
                    iv_isEmriAykomeResim.invalidate();

                    // The preview is built from the ImageView's current drawable, so if nothing is
                    // set the dialog is not shown.
                    BitmapDrawable drawable = (BitmapDrawable) iv_isEmriAykomeResim.getDrawable();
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
                } else {
                    KameraGaleriAc();
                }
            }
        });

        isEmriAykomebackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back arrow returns to IsEmriIseBasla with HavuzDetayId as a string extra and
                // finishes this activity, the same as the hardware back key.
                Intent devameden = new Intent(pActivity, IsEmriIseBasla.class);
                devameden.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                devameden.putExtra("id", "" + HavuzDetayId);
                startActivity(devameden);
                finish();
            }
        });
        // Resets the shared GlobalCL flag to 0 every time this screen is created.
        GlobalCL.isEmriIseBaslamaOlustur = 0;

    }//end onCreate

    @Override
    protected void onStart() {
        super.onStart();

        // A new progress dialog is created on every start; it is dismissed at the end of loading,
        // on any load error, and in onPause and onDestroy.
        alert = Common.MesajYazisizBilgiGoster(pActivity);

        Common.DegerOku(pActivity);
        Common.InternetKontrol(pActivity);
        Common.InternetVarMi(pActivity);
        // Loading only once keeps entered fields, the coating list and a picked photo from being
        // wiped when the activity restarts after the camera or gallery returns.
        if (!verilerYuklendi) {
            AykomeVerileriDoldur();
        } else {
            alert.dismiss();
        }

    }//end onStart

    /**
     * Loads this screen's data in two web requests: first the choice lists and CsbmId, then any
     * saved record for HavuzId/HavuzDetayId. It then binds the coating list to the RecyclerView
     * and installs the add-coating listener. On a request error it returns early with
     * verilerYuklendi still false, so the next onStart tries again.
     */
    public void AykomeVerileriDoldur() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extras arrive as strings and are parsed with Long.valueOf, so they must hold
            // numeric text, e.g. "42" becomes 42.
            HavuzId = Long.valueOf(extras.getString("havuzid"));
            HavuzDetayId = Long.valueOf(extras.getString("havuzdetayid"));
            tv_IsEmriAykomeAdresBilgisi.setText(String.valueOf(extras.getString("acikadres")));
        }

        //Ekranın combolarını sıfırlıyorum
        isEmirleriAykomeListe.clear();
        // Each combo is rebuilt with an id-0 prompt as its first entry, which the validation
        // checks treat as no selection.
        cb_isEmriAykomeTrafikDurumu = new ComboBox(pActivity, sp_isEmriAykomeTrafikDurumu);
        cb_isEmriAykomeTrafikDurumu.Ekle(0, "Trafik Durumu Seçiniz");
        cb_isEmriAykomeTrafikDurumu.ComboBoxDoldur();

        cb_isEmriAykomeKaziTipi = new ComboBox(pActivity, sp_isEmriAykomeKaziTipi);
        cb_isEmriAykomeKaziTipi.Ekle(0, "Kazı Tipi Seçiniz");
        cb_isEmriAykomeKaziTipi.ComboBoxDoldur();

        cb_isEmriAykomeKaplamaTuru = new ComboBox(pActivity, sp_isEmriAykomeKaplamaTuru);
        cb_isEmriAykomeKaplamaTuru.Ekle(0, "Kaplama Türü Seçiniz");
        cb_isEmriAykomeKaplamaTuru.ComboBoxDoldur();

        IsEmriAykomeGType tDataGonder = new IsEmriAykomeGType();
        IsEmriAykomeCType tDataGelen = new IsEmriAykomeCType();
        // Request body for KaziIlkVerileriGetir: the shared Aykome credentials plus HavuzId,
        // turned into a flat JSON object.
        Map<String, String> data = new HashMap<>();
        data.put("UserKodu", GlobalCL.aykomeUser);
        data.put("UserSifre", GlobalCL.aykomePassword);
        data.put("HavuzId", "" + HavuzId);
        JSONObject jsonData = new JSONObject(data);
        String WSAdresi = GlobalCL.aykomeUrl + "KaziIlkVerileriGetir";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, jsonData.toString());
        // On failure the message is shown and the method returns before the combos are filled, the
        // earlier record is read or the add-coating button is wired.
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
            alert.dismiss();
            return;
        }
        tDataGelen = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriAykomeCType.class);


        // Each server item is appended as an (Id, Name) pair, and the combo is refilled after each
        // append.
        for (int i = 0; i < tDataGelen.AykomeDataListTrafik.size(); i++) {
            cb_isEmriAykomeTrafikDurumu.Ekle(tDataGelen.AykomeDataListTrafik.get(i).Id, tDataGelen.AykomeDataListTrafik.get(i).Name);
            cb_isEmriAykomeTrafikDurumu.ComboBoxDoldur();
        }


        for (int i = 0; i < tDataGelen.AykomeDataListKazi.size(); i++) {
            cb_isEmriAykomeKaziTipi.Ekle(tDataGelen.AykomeDataListKazi.get(i).Id, tDataGelen.AykomeDataListKazi.get(i).Name);
            cb_isEmriAykomeKaziTipi.ComboBoxDoldur();
        }


        for (int i = 0; i < tDataGelen.AykomeDataListKaplama.size(); i++) {
            cb_isEmriAykomeKaplamaTuru.Ekle(tDataGelen.AykomeDataListKaplama.get(i).Id, tDataGelen.AykomeDataListKaplama.get(i).Name);
            cb_isEmriAykomeKaplamaTuru.ComboBoxDoldur();
        }

        if (tDataGelen != null) {
            // Only a positive AykomeNumCsbmId is kept; otherwise the static value is reset to 0
            // and the user is asked to update the app.
            if (tDataGelen.AykomeNumCsbmId > 0) {
                NumAykomeCsbmId = tDataGelen.AykomeNumCsbmId;
            } else {
                NumAykomeCsbmId = 0;
                Common.MesajUyari(pActivity, "Akdere Uyarı", "Lütfen Uygulamanızı Güncelleyin...\nSıkıntı Devam Ediyorsa Havuz Sorumlusuna Başvurun...");
            }
        }


        //Daha önce yapılmış aykome kaydını okuyorum
        AykomeKayitGType tGidenKazi = new AykomeKayitGType();
        AykomeKayitCType aykomeKayitCType = new AykomeKayitCType();

        // The second request uses the app's own service credentials from GlobalCL rather than the
        // Aykome user and password.
        tGidenKazi.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        tGidenKazi.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        tGidenKazi.Guvenlik.Sifre = GlobalCL.Sifre;
        tGidenKazi.HavuzId = HavuzId;
        tGidenKazi.HavuzDetayId = HavuzDetayId;

        // The record lookup goes to the app's own API host over plain http, unlike the Aykome
        // calls built from GlobalCL.aykomeUrl.
        WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/Aykome/BelsoftMobilApiIsEmriAykomeOkuId";
        wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(tGidenKazi));

        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
            alert.dismiss();
            return;
        }
        aykomeKayitCType = new Gson().fromJson(wsIstekSonucu.GelenData, AykomeKayitCType.class);
        // Only the first returned record is used; an empty list leaves the form blank and
        // KaziRuhsatNo empty, so a later save creates a new record.
        if (aykomeKayitCType.IsEmriAykomeOkuCLibList.size() > 0) {

            // Keeping the existing Id makes AykomeKayit call KaziUpdate instead of KaziKayit.
            KaziRuhsatNo = aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).Id;

            // Every PermitArea of that record becomes one coating row, with GroundTypeId parsed to
            // long so it can be compared with combo ids.
            for (int i = 0; i < aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).PermitArea.size(); i++) {
                IsEmriAykomeCL isEmriAykomeCL = new IsEmriAykomeCL();
                isEmriAykomeCL.En = aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).PermitArea.get(i).Width;
                isEmriAykomeCL.Boy = aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).PermitArea.get(i).Height;
                isEmriAykomeCL.Derinlik = aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).PermitArea.get(i).Depth;
                isEmriAykomeCL.KaplamaTuru = String.valueOf(aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).PermitArea.get(i).GroundTypeAdi);
                isEmriAykomeCL.KaplamaTuruId = Long.valueOf(aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).PermitArea.get(i).GroundTypeId);
                isEmirleriAykomeListe.add(isEmriAykomeCL);
            }

            //Alanlar Doldurulacak
            et_isEmriAykomeKapiNo.setText(aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).CsbmId);
            et_isEmriAykomeKapiNo.setText(aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).CsbmId);
            // SecById selects the combo entry whose id matches the stored TrafficStatusId, which
            // is parsed from text with Long.valueOf.
            cb_isEmriAykomeTrafikDurumu.SecById(Long.valueOf(aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).TrafficStatusId));
            cb_isEmriAykomeKaziTipi.SecById(Long.valueOf(aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).ExcavationTypeId));
            et_isEmriAykomeAciklama.setText(aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).AykomeEkipAciklama);
            // The stored picture is decoded only when it is neither the text "null" nor empty; the
            // photo button and image are then disabled, so the loaded picture can't be replaced or
            // previewed.
            if (!aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).AykomeEkipResim.toString().equals("null") && !aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).AykomeEkipResim.equals("")) {
                byte[] decodedString = Base64.decode(aykomeKayitCType.IsEmriAykomeOkuCLibList.get(0).AykomeEkipResim.getBytes(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                iv_isEmriAykomeResim.setImageBitmap(decodedByte);
                btn_isEmriAykomeFotografEkle.setEnabled(false);
                iv_isEmriAykomeResim.setEnabled(false);
            }


        }

        // Layout animation is set before the adapter so the loaded rows animate in.
        int resId = R.anim.recyclerview;
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, resId);
        recyclerView.setLayoutAnimation(animation);
        //Kaplama adapter ayarları
        tvIsEmriAykomeAdapter = new IsEmriAykomeCardAdapter(pActivity, isEmirleriAykomeListe);
        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(tvIsEmriAykomeAdapter);

        // This listener is attached here, after loading, so it can rely on the combo wrapper and
        // list that were just built.
        btn_isEmriAykomeKaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans the current rows for the selected coating id so the same coating type
                // can't be added twice.
                boolean kontrolKaplamaTuru = false;
                for (int i = 0; i < isEmirleriAykomeListe.size(); i++) {
                    if (isEmirleriAykomeListe.get(i).KaplamaTuruId == cb_isEmriAykomeKaplamaTuru.SecilenIdGoster()) {
                        kontrolKaplamaTuru = true;
                        break;
                    }
                }

                // Each size field rejects only empty text or the exact text "0"; checks run in
                // order and the first failure is shown as a message.
                if (cb_isEmriAykomeKaplamaTuru.SecilenIdGoster() == 0) {
                    Common.MesajUzunGoster(pActivity, "Kaplama Türü Seçiniz");
                } else if (et_KaplamaEn.getText().toString().trim().equals("") || et_KaplamaEn.getText().toString().trim().equals("0")) {
                    Common.MesajUzunGoster(pActivity, "En Giriniz");
                } else if (et_KaplamaBoy.getText().toString().trim().equals("") || et_KaplamaBoy.getText().toString().trim().equals("0")) {
                    Common.MesajUzunGoster(pActivity, "Boy Giriniz");
                } else if (et_KaplamaDerinlik.getText().toString().trim().equals("") || et_KaplamaDerinlik.getText().toString().trim().equals("0")) {
                    Common.MesajUzunGoster(pActivity, "Derinlik Giriniz");
                } else if (kontrolKaplamaTuru == true) {
                    Common.MesajUzunGoster(pActivity, "Kaplama Türü 1 Kez Girilir");
                } else {
                    IsEmriAykomeCL isEmriAykomeCL = new IsEmriAykomeCL();
                    // Commas are turned into dots so a locale-style entry parses, e.g. "2,5"
                    // becomes 2.5.
                    isEmriAykomeCL.En = Double.valueOf(et_KaplamaEn.getText().toString().replace(',', '.'));
                    isEmriAykomeCL.Boy = Double.valueOf(et_KaplamaBoy.getText().toString().replace(',', '.'));
                    isEmriAykomeCL.Derinlik = Double.valueOf(et_KaplamaDerinlik.getText().toString().replace(',', '.'));
                    isEmriAykomeCL.KaplamaTuru = cb_isEmriAykomeKaplamaTuru.SecilenAdiGoster();
                    isEmriAykomeCL.KaplamaTuruId = cb_isEmriAykomeKaplamaTuru.SecilenIdGoster();
                    isEmirleriAykomeListe.add(isEmriAykomeCL);
                    // A fresh adapter, layout manager and animator are set after each add so the
                    // new row appears.
                    tvIsEmriAykomeAdapter = new IsEmriAykomeCardAdapter(pActivity, isEmirleriAykomeListe);
                    recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(tvIsEmriAykomeAdapter);
                }
            }
        });
        // Marks loading complete only after both requests succeeded and the listeners and adapter
        // were set.
        verilerYuklendi = true;
        alert.dismiss();
    }

    /**
     * Shows a small dialog with camera and gallery buttons; each button starts an activity whose
     * result comes back through onActivityResult with galeriCode or kameraPermissionCode.
     */
    public void KameraGaleriAc() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
        View dialogView = pActivity.getLayoutInflater().inflate(R.layout.dialog_resim_ekleme, null);
        dialogBuilder.setView(dialogView);
        Button isemri_btn_isebaslamakameraac, isemri_btn_isebaslamagaleriac;
        isemri_btn_isebaslamakameraac = (Button) dialogView.findViewById(R.id.isemri_btn_isebaslamakameraac);
        isemri_btn_isebaslamagaleriac = (Button) dialogView.findViewById(R.id.isemri_btn_isebaslamagaleriac);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        isemri_btn_isebaslamagaleriac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery pick limited to images; the chosen Uri comes back under galeriCode.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, galeriCode);
                alertDialog.dismiss();

            }
        });

        isemri_btn_isebaslamakameraac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission, the request is made and nothing else happens. The
                // dialog stays open and the user must tap camera again after granting. Both
                // branches send the same request.
                if (ContextCompat.checkSelfPermission(pActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(pActivity, Manifest.permission.CAMERA)) {
                        ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CAMERA}, kameraPermissionCode);
                    } else {
                        ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CAMERA}, kameraPermissionCode);
                    }
                } else {
                    // The capture intent gets a null EXTRA_OUTPUT; onActivityResult reads the
                    // bitmap from the result's "data" extra.
                    Intent kamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imageUrl = null;
                    kamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUrl);
                    startActivityForResult(kamera, kameraPermissionCode);
                    alertDialog.dismiss();
                }

            }
        });
    }

    /**
     * Saves in three steps, and each step runs only if the one before succeeded. Step one creates
     * or updates the Aykome excavation record with credentials plus a JSON string payload. Step
     * two sets that record's status with KaziDurumDegistir. Step three stores the same payload,
     * with team fields, photo and ids added, in the app's own API. Any failure shows a message and
     * stops. Success opens IsEmriIseBasla.
     */
    public void AykomeKayit() {

        Common.KonumGetir(pActivity);
        // Saving requires a last known location; the string "0.0" in either coordinate is treated
        // as no location and the save is refused.
        if (!"0.0".equals(GlobalCL.xSonKonum) && !"0.0".equals(GlobalCL.ySonKonum)) {
            ProgressDialog progressDialog = Common.MesajBilgiGoster(pActivity, "Kayıt Yapılıyor\nLütfen Bekleyiniz");
            IsEmriAykomeCType tPersonelRuhsatDataCType = new IsEmriAykomeCType();
            AykomeKayitGType tDataGonder = new AykomeKayitGType();

            Date currentTime = Calendar.getInstance().getTime();
            String yil = ObjeDonustur.KentString(Common.KentDateYil(currentTime));
            // One is added to the month value from KentDateAy before it is formatted into
            // StartDate/EndDate.
            String ay = ObjeDonustur.KentString(Common.KentDateAy(currentTime) + 1);
            String gun = ObjeDonustur.KentString(Common.KentDateGun(currentTime));


            tDataGonder.Id = "";
            tDataGonder.ScheduleId = "";
            // strDate runs from today's date with the current time to today's date at a fixed
            // 20:59.
            tDataGonder.strDate = Common.TarihGetir() + " " + Common.SaatGetirTr() + " - " + Common.TarihGetir() + " 20:59";
            tDataGonder.Description = et_isEmriAykomeAciklama.getText().toString().trim();
            tDataGonder.CustomerId = "";
            tDataGonder.ExcavationTypeId = ObjeDonustur.KentString(cb_isEmriAykomeKaziTipi.SecilenIdGoster());
            tDataGonder.TrafficStatusId = ObjeDonustur.KentString(cb_isEmriAykomeTrafikDurumu.SecilenIdGoster());
            tDataGonder.CsbmId = "" + NumAykomeCsbmId;

            // The top-level ground type and sizes come from the first coating row only; all rows
            // are sent again in PermitArea.
            if (isEmirleriAykomeListe.size() > 0) {
                tDataGonder.GroundTypeId = ObjeDonustur.KentString(isEmirleriAykomeListe.get(0).KaplamaTuruId);
                tDataGonder.Width = String.valueOf(isEmirleriAykomeListe.get(0).En);
                tDataGonder.Height = String.valueOf(isEmirleriAykomeListe.get(0).Boy);
                tDataGonder.Depth = String.valueOf(isEmirleriAykomeListe.get(0).Derinlik);
            }

            // StartDate and EndDate are built from the same date and current time, so both carry
            // the same value.
            tDataGonder.StartDate = ObjeDonustur.KentString(yil + "-" + ay + "-" + gun + "T" + Common.SaatSaniyeGetirTr() + ".000Z");
            tDataGonder.EndDate = ObjeDonustur.KentString(yil + "-" + ay + "-" + gun + "T" + Common.SaatSaniyeGetirTr() + ".000Z");
            PermitAreaCL tPermitArea;
            // Each coating row becomes one PermitArea, with Id set to the text "null" and
            // PermitId/TaskTypeId left null.
            for (int l = 0; l < isEmirleriAykomeListe.size(); l++) {
                tPermitArea = new PermitAreaCL();
                tPermitArea.Id = "null";
                tPermitArea.PermitId = null;
                tPermitArea.TaskTypeId = null;
                tPermitArea.GroundTypeId = isEmirleriAykomeListe.get(l).KaplamaTuruId;
                tPermitArea.GroundTypeAdi = ObjeDonustur.KentString(isEmirleriAykomeListe.get(l).KaplamaTuru);
                tPermitArea.Width = isEmirleriAykomeListe.get(l).En;
                tPermitArea.Height = isEmirleriAykomeListe.get(l).Boy;
                tPermitArea.Depth = isEmirleriAykomeListe.get(l).Derinlik;
                tDataGonder.PermitArea.add(tPermitArea);
            }
            tDataGonder.Wkt = "LINESTRING(424547.680463 4256650.47838,424644.052417 4256439.656882)";
            tDataGonder.IsUrgency = true;
            JSONObject data = new JSONObject();
            String WSAdresi = GlobalCL.aykomeUrl + "KaziKayit";
            // A non-empty KaziRuhsatNo turns the request into an update of that record, carrying
            // it as Id.
            if (!KaziRuhsatNo.equals("")) {
                tDataGonder.Id = KaziRuhsatNo;
                WSAdresi = GlobalCL.aykomeUrl + "KaziUpdate";
            }
            Gson gson = new Gson();
            // The payload is serialized once and stored under "Data" as a JSON string, not a
            // nested object; the status request below nests an object instead.
            String dataVeri = gson.toJson(tDataGonder);
            try {
                data.put("UserKodu", GlobalCL.aykomeUser);
                data.put("UserSifre", GlobalCL.aykomePassword);
                data.put("Data", dataVeri);

            } catch (JSONException e) {
                progressDialog.dismiss();
                e.printStackTrace();
            }

            WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, data.toString());
            if (wsIstekSonucu.HataVarMi) {
                progressDialog.dismiss();
                Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
                alert.dismiss();
                return;
            }
            tPersonelRuhsatDataCType = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriAykomeCType.class);
            // AykomeSonuc holds the record id on success; a value that converts to a long above 0
            // is success, anything else is shown as an error text.
            if (ObjeDonustur.KentLong(ObjeDonustur.KentString(tPersonelRuhsatDataCType.AykomeSonuc)) > 0) {
                // Stores the returned id so a repeated save on this screen goes to KaziUpdate.
                KaziRuhsatNo = ObjeDonustur.KentString(tPersonelRuhsatDataCType.AykomeSonuc);


                JSONObject dataBasla = new JSONObject();
                JSONObject dataVeriBasla = new JSONObject();

                try {
                    dataVeriBasla.put("Id", ObjeDonustur.KentString(tPersonelRuhsatDataCType.AykomeSonuc));
                    // Status id sent as a fixed number to KaziDurumDegistir together with the new
                    // record id.
                    dataVeriBasla.put("StatusId", 126008);
                    dataBasla.put("UserKodu", GlobalCL.aykomeUser);
                    dataBasla.put("UserSifre", GlobalCL.aykomePassword);
                    dataBasla.put("Data", dataVeriBasla);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WSAdresi = GlobalCL.aykomeUrl + "KaziDurumDegistir";
                wsIstekSonucu = Common.WSIstek(this, WSAdresi, dataBasla.toString());
                if (wsIstekSonucu.HataVarMi) {
                    progressDialog.dismiss();
                    Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                    alert.dismiss();
                    return;
                }
                // Even without a transport error, a reply containing the text "error" stops the
                // save and shows the raw reply.
                if (wsIstekSonucu.GelenData.indexOf("error") >= 0) {
                    progressDialog.dismiss();
                    Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.GelenData);
                    return;
                }

                new AykomeKayitCType();
                // The same tDataGonder object is reused for the app's own API, with service
                // credentials and team fields added to what was already sent.
                tDataGonder.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                tDataGonder.Guvenlik.Sifre = GlobalCL.Sifre;
                tDataGonder.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                tDataGonder.AykomeKapiNo = et_isEmriAykomeKapiNo.getText().toString().trim();

                // Uses the current location fix when KonumGetir returns one, storing latitude as X
                // and longitude as Y; otherwise it falls back to the last stored GlobalCL
                // coordinates.
                if (Common.KonumGetir(pActivity) != null) {
                    tDataGonder.AykomeEkipXKoordinat = String.valueOf(Common.KonumGetir(pActivity).getLatitude());
                    tDataGonder.AykomeEkipYKoordinat = String.valueOf(Common.KonumGetir(pActivity).getLongitude());
                } else {
                    tDataGonder.AykomeEkipXKoordinat = String.valueOf(GlobalCL.xSonKonum);
                    tDataGonder.AykomeEkipYKoordinat = String.valueOf(GlobalCL.ySonKonum);
                }
                tDataGonder.AykomeEkipAciklama = et_isEmriAykomeAciklama.getText().toString().trim();
                // The record id from step one, converted to long, links this entry to the Aykome
                // record.
                tDataGonder.AykomeKaziRuhsatNo = ObjeDonustur.KentLong(ObjeDonustur.KentString(tPersonelRuhsatDataCType.AykomeSonuc));
                tDataGonder.AykomeEkipResim = resimBase64;
                tDataGonder.TrafikDurumuAdi = cb_isEmriAykomeTrafikDurumu.SecilenAdiGoster();
                tDataGonder.KaziTipiAdi = cb_isEmriAykomeKaziTipi.SecilenAdiGoster();
                tDataGonder.AcikAdres = tv_IsEmriAykomeAdresBilgisi.getText().toString();

                tDataGonder.PersonelId = GlobalCL.PersonelId;
                tDataGonder.HavuzDetayId = HavuzDetayId;
                tDataGonder.HavuzId = HavuzId;

                WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/Aykome/BelsoftMobilApiAykomeDataKayit";
                wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(tDataGonder));

                if (wsIstekSonucu.HataVarMi) {
                    progressDialog.dismiss();
                    Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
                    alert.dismiss();
                    return;
                }
                AykomeKayitCType aykomeKayitCType = new Gson().fromJson(wsIstekSonucu.GelenData, AykomeKayitCType.class);
                // The app API reports errors in GeriBildirim; a HataKodu above 0 shows
                // HataAciklama and stops before leaving this screen.
                if (aykomeKayitCType.GeriBildirim.HataKodu > 0) {
                    progressDialog.dismiss();
                    Common.MesajUyari(this, "uyarı", aykomeKayitCType.GeriBildirim.HataAciklama);
                    return;
                }


                // On full success it opens IsEmriIseBasla with HavuzDetayId; unlike the back
                // paths, finish() is not called here.
                Intent devameden = new Intent(pActivity, IsEmriIseBasla.class);
                devameden.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                devameden.putExtra("id", "" + HavuzDetayId);
                startActivity(devameden);
                progressDialog.dismiss();

            } else {
                progressDialog.dismiss();
                // Non-positive results show the returned text with the marker "##Seçim Hatası"
                // removed.
                Common.MesajUyari(pActivity, "Aykome Kayıt", tPersonelRuhsatDataCType.AykomeSonuc.replace("##Seçim Hatası", ""));
            }
        }//konum yaz kapanış ifi
        else {
            Common.MesajUyari(pActivity, "Konum Hatası", "Konum Alınamadı");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the progress dialog created in onStart when the screen goes to the background.
        alert.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        alert.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery result: the image is read from its content Uri, shrunk, encoded and shown.
        if (requestCode == galeriCode && resultCode == Activity.RESULT_OK) {
            imageUrl = data.getData();
            try {
                final InputStream inputstream = getContentResolver().openInputStream(imageUrl);
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 4 decodes at a quarter of each side, e.g. 4000x3000 becomes
                // 1000x750, which keeps the Base64 payload smaller.
                options.inSampleSize = 4;
                final Bitmap image = BitmapFactory.decodeStream(inputstream, null, options);
                if (image != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Stored as JPEG at quality 100 and Base64 with the DEFAULT flag, which
                    // inserts line breaks in the text.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    resimBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                }
                // A short progress dialog is shown and closed by a Handler after 1000 ms.
                ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                Handler handlerSplash = new Handler(Looper.myLooper());
                handlerSplash.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                }, 1000);

                // The decoded image is shown even if decoding gave null; resimBase64 keeps its
                // earlier value in that case.
                iv_isEmriAykomeResim.setImageBitmap(image);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Camera result: the thumbnail bitmap from the "data" extra is encoded, saved to the
        // gallery and shown.
        if (requestCode == kameraPermissionCode && resultCode == Activity.RESULT_OK) {
            try {
                Bitmap image = (Bitmap) data.getExtras().get("data");

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();

                // A folder named by IMAGE_DIRECTORY_NAME under the public Pictures directory is
                // created if absent.
                File mediaStorageDir = new File(
                        Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES),
                        IMAGE_DIRECTORY_NAME);
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }

                // The timestamp gives each capture a distinct name, e.g. a capture gets IMG_
                // followed by yyyyMMdd_HHmmss.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                String filename = IMAGE_DIRECTORY_NAME + "/" + "IMG_" + timeStamp + ".JPEG";

                new File(mediaStorageDir.getPath() + File.separator + filename);
                // insertImage stores the bitmap through MediaStore, using the file name as both
                // title and description.
                MediaStore.Images.Media.insertImage(getContentResolver(), image, filename, filename);

                resimBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                iv_isEmriAykomeResim.setImageBitmap(image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles only the camera request code; a granted or denied result does not open the camera,
     * so the user taps the camera button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case kameraPermissionCode:
                if ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Hardware back returns to IsEmriIseBasla with HavuzDetayId and finishes this screen instead
     * of using the default back behavior.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent devameden = new Intent(pActivity, IsEmriIseBasla.class);
                devameden.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                devameden.putExtra("id", "" + HavuzDetayId);
                startActivity(devameden);
                finish();

                // Returning false here after starting the next screen means the default back
                // handling below is not reached for this key.
                return false;

        }

        return super.onKeyDown(keyCode, event);
    }
}
