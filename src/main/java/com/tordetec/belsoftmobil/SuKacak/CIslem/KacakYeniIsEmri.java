/*
 * Collects a new SuKacak record from a form and posts it to a web service. onStart first clears
 * GlobalCL.OkumaVerileriGondermeDegisken and asks Common for the location. YeniIsBilgileriDoldur
 * then fills the address spinners from web requests and the sayac and hizmet spinners from local
 * tables, and DegerOku syncs the photo state. Spinner listeners write each chosen id into the
 * static yeniIs_* fields, and Kayit validates those ids and copies them into _suKacakBaslik with
 * Base64 photos before posting. Because those fields are static, their values outlive one instance
 * of the screen and carry into the next until a listener overwrites them.
 */
package com.tordetec.belsoftmobil.SuKacak.CIslem;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetKonu;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacMarka;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacModel;
import com.tordetec.belsoftmobil.DataBase.DbSu_KacakHavuzBaslik;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriGType;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakCType;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakGType;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.Utility.AbysKamera;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the buttons and the location text. It is also AbysKamera's
 * dialog listener, so the camera dialog can close itself through OnDialogKapat.
 */
public class KacakYeniIsEmri extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener {

    /**
     * The one record this screen builds. It is handed to AbysKamera, read by DegerOku and
     * ButonlarAktifPasif, and filled and posted by Kayit; its image path fields hold Base64 only
     * while the request runs.
     */
    public SuKacakBaslikCL _suKacakBaslik = new SuKacakBaslikCL();

    EditText et_suKacakAboneNo, et_suKacakAciklama, et_suKacakKacakNo;
    TextView tv_suKacakKonum;

    ImageView suKacakbackbutton, aktifImageView;
    Spinner sp_suKacakDaire, sp_suKacakIlce, sp_suKacakMahalle, sp_suKacakCsbm, sp_suKacakBina, sp_suKacakHizmetTuru, sp_suKacakHizmetKonu, sp_suKacakSayacModel, sp_suKacakSayacMarka;
    ComboBox cb_suKacakDaire, cb_suKacakIlce, cb_suKacakMahalle, cb_suKacakCsbm, cb_suKacakBina, cb_suKacakSayacModel, cb_suKacakSayacMarka, cb_suKacakHizmetTuru, cb_suKacakHizmetKonu;
    /**
     * Kept as a field so the anonymous listeners and runnables below can pass the activity
     * wherever a context or activity is needed.
     */
    AppCompatActivity pActivity = this;
    FloatingActionButton btn_suKacakOnay, btn_suKacakKamera, btn_suKacakFlash;
    public int flag_spinner = 0;
    /**
     * Static ids of the current selections, written by the spinner listeners and read by Kayit; 0
     * means nothing is chosen. Being static, they survive across instances, so a later open starts
     * with the previous values until a listener fires.
     */
    public static long yeniIs_sayacMarka=0, yeniIs_sayacModel=0, yeniIs_isTuruId=0, yeniIs_isKonuId=0, yeniIs_numIlceId=0, yeniIs_numMahId=0, yeniIs_numCsbmId=0, yeniIs_numBinaId=0, yeniIs_numBagimsizBolId=0;

    /**
     * Local record of the flash state that the flash button toggles. It is not read back from the
     * device, so it starts false on each new instance.
     */
    public boolean flashDurum = false;

    /**
     * True only after YeniIsBilgileriDoldur received the Ilce list and wired the address
     * listeners. Kayit reads the address ids from the combos only when it is true.
     */
    public boolean AdresDolduMu=false;

    /**
     * The value 10 serves both as the permission request code and as the camera activity request
     * code that onActivityResult matches.
     */
    public int kameraPermissionCode = 10;

    /**
     * Set by ButonlarAktifPasif: false once the record has a SonucDurumId above 0, true otherwise.
     */
    public boolean ResimDegistirilecekMi=true;

    /**
     * Static flags, one per photo slot 1 to 5; ResimAktifPasifYap writes them.
     */
    public static boolean ImageViewItem1=false,ImageViewItem2=false,ImageViewItem3=false,ImageViewItem4=false,ImageViewItem5=false;

    /**
     * Static slot number of the photo being taken. KameraAc sets it, AbysKameraDialogAc passes it
     * to the dialog, and onActivityResult reads it after capture.
     */
    public static long aktifImageButon=0;
    /**
     * Slot i holds OkumaResimPath(i+1) as copied by DegerOku. When a path is empty, its slot keeps
     * whatever it held before.
     */
    public String[] resimler=new String[5];
    public ImageView iv_ResimEkleBuyuk;

    /**
     * Holds the data URI returned by the capture intent in onActivityResult.
     */
    Uri imageUrl;

    /**
     * Only binds views and wraps each spinner in a ComboBox. The lists are filled in onStart, so
     * they are rebuilt each time the screen comes back to the foreground.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_kacak_yeni_is);

        tv_suKacakKonum = (TextView)findViewById(R.id.tv_suKacakKonum);
        et_suKacakAboneNo = (EditText)findViewById(R.id.et_suKacakAboneNo);
        et_suKacakKacakNo = (EditText)findViewById(R.id.et_suKacakKacakNo);
        et_suKacakAciklama = (EditText)findViewById(R.id.et_suKacakAciklama);

        sp_suKacakHizmetTuru = (Spinner)findViewById(R.id.sp_suKacakHizmetTuru);
        sp_suKacakHizmetKonu = (Spinner)findViewById(R.id.sp_suKacakHizmetKonu);

        sp_suKacakIlce = (Spinner)findViewById(R.id.sp_suKacakIlce);
        sp_suKacakMahalle = (Spinner)findViewById(R.id.sp_suKacakMahalle);
        sp_suKacakCsbm = (Spinner)findViewById(R.id.sp_suKacakCsbm);
        sp_suKacakBina = (Spinner)findViewById(R.id.sp_suKacakBina);
        sp_suKacakDaire = (Spinner)findViewById(R.id.sp_suKacakDaire);

        sp_suKacakSayacMarka = (Spinner)findViewById(R.id.sp_suKacakSayacMarka);
        sp_suKacakSayacModel = (Spinner)findViewById(R.id.sp_suKacakSayacModel);

        // Each ComboBox holds id and name pairs for its spinner. SecilenIdGoster gives the id
        // behind the current position, and that id is what the listeners store.
        cb_suKacakHizmetTuru = new ComboBox(pActivity,sp_suKacakHizmetTuru);
        cb_suKacakHizmetKonu = new ComboBox(pActivity,sp_suKacakHizmetKonu);

        cb_suKacakIlce = new ComboBox(pActivity,sp_suKacakIlce);
        cb_suKacakMahalle = new ComboBox(pActivity, sp_suKacakMahalle);
        cb_suKacakCsbm = new ComboBox(pActivity, sp_suKacakCsbm);
        cb_suKacakBina = new ComboBox(pActivity, sp_suKacakBina);
        cb_suKacakDaire = new ComboBox(pActivity, sp_suKacakDaire);

        cb_suKacakSayacMarka = new ComboBox(pActivity,sp_suKacakSayacMarka);
        cb_suKacakSayacModel = new ComboBox(pActivity,sp_suKacakSayacModel);

        btn_suKacakOnay = (FloatingActionButton) findViewById(R.id.btn_suKacakOnay);
        btn_suKacakKamera = (FloatingActionButton) findViewById(R.id.btn_suKacakKamera);
        btn_suKacakFlash = (FloatingActionButton) findViewById(R.id.btn_suKacakFlash);
        suKacakbackbutton=(ImageView) findViewById(R.id.suKacakbackbutton);

        // Every listener routes to onClick, which tells the views apart by reference.
        btn_suKacakOnay.setOnClickListener(this);
        btn_suKacakKamera.setOnClickListener(this);
        btn_suKacakFlash.setOnClickListener(this);
        suKacakbackbutton.setOnClickListener(this);
        tv_suKacakKonum.setOnClickListener(this);
    }


    /**
     * Runs on every return to the foreground. Each time, the Ilce request and the local table
     * reads repeat, and the spinners get fresh listeners whose flag_spinner starts at 0.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Cleared here and set back to true by the web responses in YeniIsBilgileriDoldur and
        // Kayit.
        GlobalCL.OkumaVerileriGondermeDegisken=false;
        Common.KonumGetir(pActivity);

        // Reset before filling, so a failed Ilce request leaves Kayit skipping the address combos.
        AdresDolduMu=false;

        YeniIsBilgileriDoldur();
        // Runs even when YeniIsBilgileriDoldur returned early, so the photo flags and the Onay
        // button state are always refreshed on start.
        DegerOku();
    }


    @Override
    public void onClick(View view) {
        // The progress dialog is shown and the button disabled while Kayit runs. The finally block
        // re-enables and dismisses on every path, including validation warnings and the
        // no-internet message. Any exception from Kayit is caught here and dropped, leaving the
        // screen open.
        if (view == btn_suKacakOnay)
        {
            ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
            progressDialog.show();

            try
            {
                btn_suKacakOnay.setEnabled(false);

                // Without a connection nothing is validated or sent; only the warning is shown.
                if (Common.InternetVarMi(pActivity))
                {
                    Kayit();
                }
                else
                {
                    Common.MesajUyari(pActivity, "İnternet Yok","İnternet Olmadığı İçin İş Oluşturulamaz");
                }
            }
            catch (Exception e)
            {

            }
            finally
            {
                btn_suKacakOnay.setEnabled(true);
                progressDialog.dismiss();
            }
        }
        else if (view==btn_suKacakFlash)
        {
            // Toggles between on and off: Common.FlashAc receives the new state, and flashDurum
            // mirrors it.
            if(flashDurum==false)
            {
                Common.FlashAc(pActivity, true);
                flashDurum=true;
            }
            else
            {

                Common.FlashAc(pActivity, false);
                flashDurum=false;
            }
        }
        else if(view == suKacakbackbutton)
        {
            GeriButon();
        }
        else if (view == tv_suKacakKonum) {
            // Opens whatever app handles geo URIs at the last coordinates held in GlobalCL; for
            // example, x 1.5 and y 2.5 give "geo:1.5,2.5".
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("geo:" + GlobalCL.xSonKonum + "," + GlobalCL.ySonKonum));
            startActivity(intent);
        }
        else if (view==btn_suKacakKamera)
        {
            try
            {
                // Disabled only while the fragment transaction is queued. commit is asynchronous,
                // so the finally block re-enables the button right away.
                btn_suKacakKamera.setEnabled(false);

                AbysKameraDialogAc();



            } catch (Exception e) { Log.d("denemedeneme", e.getMessage()); }
            finally { btn_suKacakKamera.setEnabled(true); }
        }



    }

    /**
     * Works in two halves. The web half runs only with internet: it loads the Ilce list and
     * installs the cascade Ilce, Mahalle, Csbm, Bina, Daire, where each choice fetches the next
     * level. The local half reads sayac marka and model and hizmet turu and konu from local tables
     * and links each pair. A failed Ilce request or a HataKodu above 0 returns from the whole
     * method, which also skips the local half.
     */
    public void YeniIsBilgileriDoldur()
    {

        if (Common.InternetVarMi(pActivity))
        {
            YeniIsEmriGType gType = new YeniIsEmriGType();
            YeniIsEmriCType cType = new YeniIsEmriCType();

            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            // Id 0 asks for the top level; the lower levels send the parent's id in this same
            // field.
            gType.Id = 0;

            //WS Gönderiliyor
            String WSAdresi;
            WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriHizmetListesi";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gType));
            // On a failed request the method returns at once, leaving AdresDolduMu false and the
            // sayac and hizmet combos unfilled.
            if (wsIstekSonucu.HataVarMi) return;

            //Gelen Data Nesneleştiriliyor
            cType = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
            GlobalCL.OkumaVerileriGondermeDegisken = true;
            // A HataKodu above 0 is a service-side error; it is shown and the method returns,
            // again before any combo is filled.
            if (cType.GeriBildirim.HataKodu > 0) {
                Common.MesajUyari(KacakYeniIsEmri.this, "Yeni İş Ekran Bilgileri Gelirken Hata", cType.GeriBildirim.HataAciklama);
                return;
            }

            //WS Geldi Combo Dolduruluyor

            cb_suKacakIlce.Ekle(0, "İlçe Seçiniz");
            // The id-0 placeholder goes in first. If ComboBox keeps insertion order, position 0
            // carries id 0, and since flag_spinner also starts at 0 no Mahalle request runs for
            // it.
            for (int i = 0; i < cType.IlceCLibList.size(); i++) {
                cb_suKacakIlce.Ekle(cType.IlceCLibList.get(i).Id, cType.IlceCLibList.get(i).Adi);
            }

            cb_suKacakIlce.ComboBoxDoldur();


            // Every address level follows the same steps. It puts a placeholder into the child,
            // and only when the position changed does it fetch the child list for the chosen id,
            // clear the child and every level below it, and refill with matching rows. Example:
            // moving Ilce from position 0 to 3 fetches Mahalle for the id at 3, while picking 3
            // again does nothing because flag_spinner is already 3.
            sp_suKacakIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                int flag_spinner = 0; // the last position of this spinner, not of the one chosen before
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Runs on every callback, before the position check, including the one that
                    // fires when the spinner is first filled.
                    cb_suKacakMahalle.Ekle(0, "Mahalle Seçiniz");
                    cb_suKacakMahalle.ComboBoxDoldur();

                    if (flag_spinner != position) {
                        // The id comes from the ComboBox, not from the callback's id argument.
                        long deger = cb_suKacakIlce.SecilenIdGoster();

                        // Written before the request, so yeniIs_numIlceId changes even when the
                        // fetch then fails.
                        yeniIs_numIlceId = deger;

                        YeniIsEmriGType gTypeMahalle = new YeniIsEmriGType();
                        YeniIsEmriCType cTypeMahalle = new YeniIsEmriCType();

                        gTypeMahalle.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                        gTypeMahalle.Guvenlik.Sifre = GlobalCL.Sifre;
                        gTypeMahalle.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                        gTypeMahalle.Id = yeniIs_numIlceId;

                        //WS Gönderiliyor
                        String WSAdresi;
                        WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriMahalleListesi";
                        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeMahalle));
                        // Returning here skips the flag_spinner update at the end, so choosing the
                        // same position again retries the fetch.
                        if (wsIstekSonucu.HataVarMi) return;

                        //Gelen Data Nesneleştiriliyor
                        cTypeMahalle = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                        GlobalCL.OkumaVerileriGondermeDegisken = true;

                        // Clearing the lower levels drops the Csbm, Bina and Daire entries of the
                        // previous Ilce. Their static ids are not reset here.
                        cb_suKacakMahalle.Sil();
                        cb_suKacakCsbm.Sil();
                        cb_suKacakBina.Sil();
                        cb_suKacakDaire.Sil();

                        cb_suKacakMahalle.Ekle(0, "Mahalle Seçiniz");
                        if (cTypeMahalle != null)
                        {
                            for (int i = 0; i < cTypeMahalle.MahalleCLibList.size(); i++) {
                                // The response is filtered again here: only rows whose ParentId
                                // equals the chosen Ilce id are added.
                                if (cTypeMahalle.MahalleCLibList.get(i).ParentId == deger)
                                    cb_suKacakMahalle.Ekle(cTypeMahalle.MahalleCLibList.get(i).Id, cTypeMahalle.MahalleCLibList.get(i).Adi);
                            }
                        }


                        cb_suKacakMahalle.ComboBoxDoldur();
                    }

                    flag_spinner = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Same steps one level down, loading Csbm for the chosen Mahalle. Unlike the Ilce
            // step, it does not set GlobalCL.OkumaVerileriGondermeDegisken after the response.
            sp_suKacakMahalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                int flag_spinner = 0; // the last position of this spinner, not of the one chosen before
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    cb_suKacakCsbm.Ekle(0, "Csbm Seçiniz");
                    cb_suKacakCsbm.ComboBoxDoldur();

                    if (flag_spinner != position) {
                        long deger = cb_suKacakMahalle.SecilenIdGoster();

                        yeniIs_numMahId = deger;

                        YeniIsEmriGType gTypeCsbm = new YeniIsEmriGType();
                        YeniIsEmriCType cTypeCsbm = new YeniIsEmriCType();

                        gTypeCsbm.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                        gTypeCsbm.Guvenlik.Sifre = GlobalCL.Sifre;
                        gTypeCsbm.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                        gTypeCsbm.Id = yeniIs_numMahId;

                        //WS Gönderiliyor
                        String WSAdresi;
                        WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriCsbmListesi";
                        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeCsbm));
                        // Same retry rule as the Ilce step: an early return leaves flag_spinner
                        // unchanged.
                        if (wsIstekSonucu.HataVarMi) return;

                        //Gelen Data Nesneleştiriliyor
                        cTypeCsbm = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                        // Clears Csbm and the two levels below it before refilling.
                        cb_suKacakCsbm.Sil();
                        cb_suKacakBina.Sil();
                        cb_suKacakDaire.Sil();

                        cb_suKacakCsbm.Ekle(0, "Csbm Seçiniz");
                        if (cTypeCsbm != null)
                        {
                            for (int i = 0; i < cTypeCsbm.CsbmCLibList.size(); i++) {
                                if (cTypeCsbm.CsbmCLibList.get(i).ParentId == deger)
                                    cb_suKacakCsbm.Ekle(cTypeCsbm.CsbmCLibList.get(i).Id, cTypeCsbm.CsbmCLibList.get(i).Adi);
                            }
                        }

                        cb_suKacakCsbm.ComboBoxDoldur();
                    }

                    flag_spinner = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // Loads Bina for the chosen Csbm and clears Bina and Daire first.
            sp_suKacakCsbm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                int flag_spinner = 0; // the last position of this spinner, not of the one chosen before
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    cb_suKacakBina.Ekle(0, "Bina Seçiniz");
                    cb_suKacakBina.ComboBoxDoldur();

                    if (flag_spinner != position) {
                        long deger = cb_suKacakCsbm.SecilenIdGoster();

                        yeniIs_numCsbmId = deger;

                        YeniIsEmriGType gTypeBina = new YeniIsEmriGType();
                        YeniIsEmriCType cTypeBina = new YeniIsEmriCType();

                        gTypeBina.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                        gTypeBina.Guvenlik.Sifre = GlobalCL.Sifre;
                        gTypeBina.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                        gTypeBina.Id = yeniIs_numCsbmId;

                        //WS Gönderiliyor
                        String WSAdresi;
                        WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBinaListesi";
                        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBina));
                        // A failed fetch returns before flag_spinner is updated, so the same Csbm
                        // can be chosen again to retry.
                        if (wsIstekSonucu.HataVarMi) return;

                        //Gelen Data Nesneleştiriliyor
                        cTypeBina = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                        cb_suKacakBina.Sil();
                        cb_suKacakDaire.Sil();

                        cb_suKacakBina.Ekle(0, "Bina Seçiniz");
                        if (cTypeBina != null)
                        {
                            for (int i = 0; i < cTypeBina.BinaCLibList.size(); i++) {
                                if (cTypeBina.BinaCLibList.get(i).ParentId == deger)
                                    cb_suKacakBina.Ekle(cTypeBina.BinaCLibList.get(i).Id, cTypeBina.BinaCLibList.get(i).Adi);
                            }
                        }

                        cb_suKacakBina.ComboBoxDoldur();
                    }

                    flag_spinner = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // Loads the Daire list for the chosen Bina. The yeniIs_numBinaId set here is one of
            // the three identifiers Kayit accepts.
            sp_suKacakBina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                int flag_spinner = 0; // the last position of this spinner, not of the one chosen before
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    cb_suKacakDaire.Ekle(0, "Konut Seçiniz");
                    cb_suKacakDaire.ComboBoxDoldur();

                    if (flag_spinner != position) {
                        long deger = cb_suKacakBina.SecilenIdGoster();

                        yeniIs_numBinaId = deger;

                        YeniIsEmriGType gTypeBagimsizBolum = new YeniIsEmriGType();
                        YeniIsEmriCType cTypeBagimsizBolum = new YeniIsEmriCType();

                        gTypeBagimsizBolum.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                        gTypeBagimsizBolum.Guvenlik.Sifre = GlobalCL.Sifre;
                        gTypeBagimsizBolum.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                        gTypeBagimsizBolum.Id = yeniIs_numBinaId;

                        //WS Gönderiliyor
                        String WSAdresi;
                        WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBagimsizBolumListesi";
                        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBagimsizBolum));
                        if (wsIstekSonucu.HataVarMi) return;

                        //Gelen Data Nesneleştiriliyor
                        cTypeBagimsizBolum = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                        cb_suKacakDaire.Sil();

                        cb_suKacakDaire.Ekle(0, "Konut Seçiniz");
                        if (cTypeBagimsizBolum != null)
                        {
                            for (int i = 0; i < cTypeBagimsizBolum.BagimsizBolCLibList.size(); i++) {
                                // This level adds every returned row with no ParentId check.
                                cb_suKacakDaire.Ekle(cTypeBagimsizBolum.BagimsizBolCLibList.get(i).Id, cTypeBagimsizBolum.BagimsizBolCLibList.get(i).Adi);
                            }
                        }

                        cb_suKacakDaire.ComboBoxDoldur();
                    }

                    flag_spinner = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The last level has no child to load. It stores the chosen id with no position check,
            // so even the first callback after filling stores the id at position 0.
            sp_suKacakDaire.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    long deger = cb_suKacakDaire.SecilenIdGoster();
                    yeniIs_numBagimsizBolId = deger;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Reached only after the Ilce list arrived with no error and all address listeners
            // were installed.
            AdresDolduMu = true;


        }

        // Reached when there is no internet or when the web half completed. Each table helper runs
        // TabloCreate(false) and close before its list is read.
        DbSu_Baslangic_SayacMarka dbSu_baslangic_sayacMarka = new DbSu_Baslangic_SayacMarka(pActivity);
        dbSu_baslangic_sayacMarka.TabloCreate(false);
        dbSu_baslangic_sayacMarka.close();

        DbSu_Baslangic_SayacModel dbSu_baslangic_sayacModel = new DbSu_Baslangic_SayacModel(pActivity);
        dbSu_baslangic_sayacModel.TabloCreate(false);
        dbSu_baslangic_sayacModel.close();

        // Both lists are read once; the listeners below filter list_SayacModel in memory instead
        // of reading the table again.
        final List<SuHavuz_BaslangicCL> list_SayacMarka = dbSu_baslangic_sayacMarka.OkuListe();
        final List<SuHavuz_BaslangicCL> list_SayacModel = dbSu_baslangic_sayacModel.OkuListe();

        cb_suKacakSayacMarka.Sil();
        cb_suKacakSayacMarka.Ekle(0, "Seçiniz");
        for (int i = 0; i < list_SayacMarka.size(); i++) {
            cb_suKacakSayacMarka.Ekle(list_SayacMarka.get(i).Id, list_SayacMarka.get(i).Adi);
        }
        cb_suKacakSayacMarka.ComboBoxDoldur();

        // Takes the id selected right after filling, so the first model list below is filtered by
        // that marka id.
        if (list_SayacMarka.size() > 0) {
            yeniIs_sayacMarka = cb_suKacakSayacMarka.SecilenIdGoster();
        }


        cb_suKacakSayacModel.Sil();
        cb_suKacakSayacModel.Ekle(0, "Seçiniz");
        for (int i = 0; i < list_SayacModel.size(); i++) {
            // Example: if yeniIs_sayacMarka is 0 here, only models whose MarkaId is 0 follow the
            // "Seçiniz" row.
            if (list_SayacModel.get(i).MarkaId == yeniIs_sayacMarka)
                cb_suKacakSayacModel.Ekle(list_SayacModel.get(i).Id, list_SayacModel.get(i).Adi);
        }
        cb_suKacakSayacModel.ComboBoxDoldur();


        // On a new position, the model list is rebuilt from list_SayacModel for the chosen marka.
        // This rebuild adds no "Seçiniz" row, unlike the first fill, and yeniIs_sayacModel keeps
        // its value until the model spinner reports a selection.
        sp_suKacakSayacMarka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            int flag_spinner = 0; // the last position of this spinner, not of the one chosen before
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (flag_spinner != position)
                {
                    long deger = cb_suKacakSayacMarka.SecilenIdGoster();
                    yeniIs_sayacMarka=deger;

                    cb_suKacakSayacModel.Sil();
                    for (int i = 0; i < list_SayacModel.size(); i++) {
                        if (list_SayacModel.get(i).MarkaId == yeniIs_sayacMarka)
                            cb_suKacakSayacModel.Ekle(list_SayacModel.get(i).Id, list_SayacModel.get(i).Adi);
                    }
                    cb_suKacakSayacModel.ComboBoxDoldur();
                }

                flag_spinner = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores every model selection, including the one fired when the list is refilled.
        sp_suKacakSayacModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                long deger = cb_suKacakSayacModel.SecilenIdGoster();
                yeniIs_sayacModel=deger;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru = new DbSu_Baslangic_HizmetTuru(pActivity);
        dbSu_baslangic_hizmetTuru.TabloCreate(false);
        dbSu_baslangic_hizmetTuru.close();

        DbSu_Baslangic_HizmetKonu dbSu_baslangic_hizmetKonu = new DbSu_Baslangic_HizmetKonu(pActivity);
        dbSu_baslangic_hizmetKonu.TabloCreate(false);
        dbSu_baslangic_hizmetKonu.close();

        // The turu list comes from OkuListeTur(2), while the konu list is read in full and
        // filtered by HizmetTuruId below.
        final List<SuHavuz_BaslangicCL> list_HizmetTuru = dbSu_baslangic_hizmetTuru.OkuListeTur(2);
        final List<SuHavuz_BaslangicCL> list_HizmetKonu = dbSu_baslangic_hizmetKonu.OkuListe();

        // There is no placeholder here, so the id taken below is one of the listed rows when the
        // list is not empty. With an empty list, yeniIs_isTuruId keeps its earlier static value.
        cb_suKacakHizmetTuru.Sil();
        for (int i = 0; i < list_HizmetTuru.size(); i++) {
            cb_suKacakHizmetTuru.Ekle(list_HizmetTuru.get(i).Id, list_HizmetTuru.get(i).Adi);
        }
        cb_suKacakHizmetTuru.ComboBoxDoldur();

        if (list_HizmetTuru.size() > 0) {
            yeniIs_isTuruId = cb_suKacakHizmetTuru.SecilenIdGoster();
        }


        cb_suKacakHizmetKonu.Sil();
        for (int i = 0; i < list_HizmetKonu.size(); i++) {
            // Only konu rows belonging to the current turu id are offered.
            if (list_HizmetKonu.get(i).HizmetTuruId == yeniIs_isTuruId)
                cb_suKacakHizmetKonu.Ekle(list_HizmetKonu.get(i).Id, list_HizmetKonu.get(i).Adi);
        }
        cb_suKacakHizmetKonu.ComboBoxDoldur();

        // yeniIs_isKonuId is set to 0 before the konu list is rebuilt. Kayit therefore refuses to
        // save until the konu spinner reports a selection from the new list, and it stays 0 when
        // no konu matches.
        sp_suKacakHizmetTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            int flag_spinner = 0; // the last position of this spinner, not of the one chosen before
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (flag_spinner != position)
                {
                    long deger = cb_suKacakHizmetTuru.SecilenIdGoster();
                    yeniIs_isTuruId = deger;

                    cb_suKacakHizmetKonu.Sil();
                    yeniIs_isKonuId = 0;
                    for (int i = 0; i < list_HizmetKonu.size(); i++) {
                        if (list_HizmetKonu.get(i).HizmetTuruId == yeniIs_isTuruId)
                            cb_suKacakHizmetKonu.Ekle(list_HizmetKonu.get(i).Id, list_HizmetKonu.get(i).Adi);
                    }
                    cb_suKacakHizmetKonu.ComboBoxDoldur();
                }

                flag_spinner = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores each konu selection; besides the turu listener, this is the only place that sets
        // yeniIs_isKonuId.
        sp_suKacakHizmetKonu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                long deger = cb_suKacakHizmetKonu.SecilenIdGoster();
                yeniIs_isKonuId=deger;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Validates the input and fills _suKacakBaslik, then turns the photo files into Base64. It
     * posts the record as a one-item SuKacakBaslikCLibList and shows the result, opening
     * SuKacakListesi two seconds after a success. Each warning returns before anything is sent.
     */
    public void Kayit()
    {
        // ObjeDonustur.KentLong turns the text into a long; values of 0 or less count as not
        // given.
        long AboneNo = ObjeDonustur.KentLong(et_suKacakAboneNo.getText().toString());
        long SayacNo = ObjeDonustur.KentLong(et_suKacakKacakNo.getText().toString());

        String Aciklama = et_suKacakAciklama.getText().toString();

        // At least one identifier is needed. Example: AboneNo 0, SayacNo 0 and yeniIs_numBinaId 57
        // passes, while all three at 0 shows the warning.
        if (AboneNo<=0 && SayacNo<=0 && yeniIs_numBinaId<=0)
        {
            Common.MesajUyari(pActivity, "Uyarı", "Abone No Sayaç No veya Adres giriniz");
            return;
        }

        // Both hizmet ids are required; a turu change leaves yeniIs_isKonuId at 0, which stops
        // here.
        if (yeniIs_isTuruId==0)
        {
            Common.MesajUyari(pActivity, "Uyarı Hizmet Türü", "Hizmet Türü Boş Geçilemez");
            return;
        }

        if (yeniIs_isKonuId==0)
        {
            Common.MesajUyari(pActivity, "Uyarı Hizmet Konusu", "Hizmet Konusu Boş Geçilemez");
            return;
        }


        DbSu_KacakHavuzBaslik dbSu_KacakHavuzBaslik=new DbSu_KacakHavuzBaslik(pActivity);
        dbSu_KacakHavuzBaslik.TabloCreate(false);
        dbSu_KacakHavuzBaslik.close();

        // The coordinates are whatever GlobalCL last held at save time, not a fresh fix.
        _suKacakBaslik.XKoordinat = GlobalCL.xSonKonum;
        _suKacakBaslik.YKoordinat = GlobalCL.ySonKonum;
        _suKacakBaslik.AboneNo = AboneNo;
        _suKacakBaslik.SayacNo = SayacNo;
        _suKacakBaslik.Aciklama = Aciklama;
        _suKacakBaslik.HavuzDurum = GlobalCL.SuHavuzDurumYeniIs;
        _suKacakBaslik.EkipDurum = GlobalCL.SuEkipDurumYeniIs;
        _suKacakBaslik.OkumaPersonelId = GlobalCL.PersonelId;
        _suKacakBaslik.SonOkumaPersonelId = GlobalCL.PersonelId;
        _suKacakBaslik.SonOkumaPersonelAdiSoyadi = GlobalCL.PersonelAdi + " " + GlobalCL.PersonelSoyadi;
        _suKacakBaslik.SonOkumaTarihi = Common.TarihSaatGetir();

        // The address is read from the combos rather than the static ids. When the Ilce list never
        // loaded, the Num*Id fields keep whatever the record already held.
        if(AdresDolduMu)
        {
            _suKacakBaslik.NumIlceId = cb_suKacakIlce.SecilenIdGoster();
            _suKacakBaslik.NumMahalleId=cb_suKacakMahalle.SecilenIdGoster();
            _suKacakBaslik.NumCsbmId=cb_suKacakCsbm.SecilenIdGoster();
            _suKacakBaslik.NumBinaId=cb_suKacakBina.SecilenIdGoster();
            _suKacakBaslik.NumBagimsizBolumId=cb_suKacakDaire.SecilenIdGoster();
        }

        // The record itself gets EkipId 0, while the request below carries GlobalCL.EkipId.
        _suKacakBaslik.KayitliSistemTarihi=Common.TarihSaatGetir();
        _suKacakBaslik.KayitliPersonelId=GlobalCL.PersonelId;
        _suKacakBaslik.EkipId=0;
        _suKacakBaslik.GeldigiKaynak="Mobil";
        _suKacakBaslik.GeldigiKaynakId=2;
        _suKacakBaslik.KayitGonderildiMi=1;

        _suKacakBaslik.HizmetTuruId=yeniIs_isTuruId;
        _suKacakBaslik.HizmetKonuId=yeniIs_isKonuId;
        _suKacakBaslik.SayacMarkaId=yeniIs_sayacMarka;
        _suKacakBaslik.SayacModelId=yeniIs_sayacModel;
        _suKacakBaslik.YeniKayitMi=1;


        String encodedImage1;
        //Base64 yalnız istekte gider; ret sonrası yeni onay fotoğrafları dosyalarından okur
        String[] resimYollari = {_suKacakBaslik.OkumaResimPath1, _suKacakBaslik.OkumaResimPath2, _suKacakBaslik.OkumaResimPath3, _suKacakBaslik.OkumaResimPath4, _suKacakBaslik.OkumaResimPath5};

        // inSampleSize 4 keeps every fourth pixel per side, so a 4000x3000 file decodes to about
        // 1000x750, a sixteenth of the pixels. PNG is lossless, so the quality value 100 has no
        // effect.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;

        // The same steps repeat for all five slots. decodeFile returns null for an unreadable
        // file, and that exception, like any encode failure, sets the slot to "" so the request
        // goes out without that photo instead of failing the save.
        if(_suKacakBaslik.OkumaResimPath1!=null && _suKacakBaslik.OkumaResimPath1!="")
        {
            try
            {

                java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();

                Bitmap bitmap ;
                bitmap = BitmapFactory.decodeFile(_suKacakBaslik.OkumaResimPath1, options);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                // The bitmap is recycled as soon as its bytes are in baos; only the byte array is
                // used afterwards.
                bitmap.recycle();

                byte[] b = baos.toByteArray();
                encodedImage1 = Base64.encodeToString(b, Base64.DEFAULT);

                // The path field now holds the Base64 text that goes into the JSON body;
                // resimYollari keeps the original path.
                _suKacakBaslik.OkumaResimPath1 = encodedImage1;

            }
            catch(Exception e) {
                _suKacakBaslik.OkumaResimPath1 = "";
            }
        }
        if(_suKacakBaslik.OkumaResimPath2!=null && _suKacakBaslik.OkumaResimPath2!="")
        {
            try
            {

                java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();

                Bitmap bitmap ;
                bitmap = BitmapFactory.decodeFile(_suKacakBaslik.OkumaResimPath2, options);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                bitmap.recycle();

                byte[] b = baos.toByteArray();
                encodedImage1 = Base64.encodeToString(b, Base64.DEFAULT);

                _suKacakBaslik.OkumaResimPath2 = encodedImage1;

            }
            catch(Exception e) {
                _suKacakBaslik.OkumaResimPath2 = "";
            }
        }
        if(_suKacakBaslik.OkumaResimPath3!=null && _suKacakBaslik.OkumaResimPath3!="")
        {
            try
            {
                java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();

                Bitmap bitmap ;
                bitmap = BitmapFactory.decodeFile(_suKacakBaslik.OkumaResimPath3, options);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                bitmap.recycle();

                byte[] b = baos.toByteArray();
                encodedImage1 = Base64.encodeToString(b, Base64.DEFAULT);

                _suKacakBaslik.OkumaResimPath3 = encodedImage1;

            }
            catch(Exception e) {
                _suKacakBaslik.OkumaResimPath3 = "";
            }
        }
        if(_suKacakBaslik.OkumaResimPath4!=null && _suKacakBaslik.OkumaResimPath4!="")
        {
            try
            {
                java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();

                Bitmap bitmap ;
                bitmap = BitmapFactory.decodeFile(_suKacakBaslik.OkumaResimPath4, options);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                bitmap.recycle();

                byte[] b = baos.toByteArray();
                encodedImage1 = Base64.encodeToString(b, Base64.DEFAULT);

                _suKacakBaslik.OkumaResimPath4 = encodedImage1;

            }
            catch(Exception e) {
                _suKacakBaslik.OkumaResimPath4 = "";
            }
        }
        if(_suKacakBaslik.OkumaResimPath5!=null && _suKacakBaslik.OkumaResimPath5!="")
        {
            try
            {
                java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();

                Bitmap bitmap ;
                bitmap = BitmapFactory.decodeFile(_suKacakBaslik.OkumaResimPath5, options);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                bitmap.recycle();

                byte[] b = baos.toByteArray();
                encodedImage1 = Base64.encodeToString(b, Base64.DEFAULT);

                _suKacakBaslik.OkumaResimPath5 = encodedImage1;

            }
            catch(Exception e) {
                _suKacakBaslik.OkumaResimPath5 = "";
            }
        }


        SuKacakGType suKacakGType = new SuKacakGType();
        SuKacakCType suKacakCType = new SuKacakCType();

        suKacakGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        suKacakGType.Guvenlik.Sifre = GlobalCL.Sifre;
        suKacakGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        suKacakGType.EkipId = GlobalCL.EkipId;
        suKacakGType.SuKacakBaslikCLibList=new ArrayList<>();
        // The service receives a list with this single record.
        suKacakGType.SuKacakBaslikCLibList.add(_suKacakBaslik);

        //WS Gönderiliyor
        String WSAdresi;
        WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuKacak/BelsoftMobilApiSuKacakKayit";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(suKacakGType));
        // The paths are restored right after the call and before the error check. Both the failure
        // return and the success path therefore leave file paths, not Base64, in the record.
        _suKacakBaslik.OkumaResimPath1 = resimYollari[0];
        _suKacakBaslik.OkumaResimPath2 = resimYollari[1];
        _suKacakBaslik.OkumaResimPath3 = resimYollari[2];
        _suKacakBaslik.OkumaResimPath4 = resimYollari[3];
        _suKacakBaslik.OkumaResimPath5 = resimYollari[4];
        if (wsIstekSonucu.HataVarMi)
        {
            // Set to true on the failed-request path as well as after parsing a response.
            GlobalCL.OkumaVerileriGondermeDegisken=true;
            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        }

        //Gelen Data Nesneleştiriliyor
        suKacakCType = new Gson().fromJson(wsIstekSonucu.GelenData, SuKacakCType.class);
        GlobalCL.OkumaVerileriGondermeDegisken=true;

        // A HataKodu above 0 is saved locally as a MobilHataCL, with GeldigiYerId taken from
        // GlobalCL.hataKacak, and then shown. The screen stays open so the user can try again.
        if (suKacakCType.GeriBildirim.HataKodu>0)
        {
            MobilHataCL mobilHataCL = new MobilHataCL();
            mobilHataCL.Kodu = suKacakCType.GeriBildirim.HataKodu;
            mobilHataCL.Aciklama = suKacakCType.GeriBildirim.HataAciklama;
            mobilHataCL.GeldigiYerId = GlobalCL.hataKacak;
            Common.MobilHataKaydet(pActivity, mobilHataCL);

            Common.MesajUyari(pActivity, "uyarı", suKacakCType.GeriBildirim.HataAciklama);
        }
        else
        {
            Common.MesajOlumluSonuc(pActivity, "Yeni İş Emri Başarıyla Eklendi");

            // Handler() with no argument binds to the calling thread's looper, here the main
            // thread. The 2000 ms delay leaves the success message visible before the list opens
            // and this activity finishes.
            Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                public void run() {
                    try
                    {
                        Intent intent = new Intent(pActivity, SuKacakListesi.class);
                        startActivity(intent);
                        finish();
                    }
                    catch (Exception e)
                    {

                    }
                }
            };
            handler.postDelayed(runnable, 2000);
        }
    }


    /**
     * Stores the slot first so onActivityResult knows which photo arrived. Without the camera
     * permission it only requests it (both rationale branches make the same request) and ends
     * there, so capture starts only on a later call made with the permission granted. With the
     * permission, it starts the system capture activity using request code 10.
     */
    public void KameraAc(long pId)
    {
        aktifImageButon = pId;


        if (ContextCompat.checkSelfPermission(pActivity, Manifest.permission.CAMERA)  !=
                PackageManager.PERMISSION_GRANTED)
        {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(pActivity,Manifest.permission.CAMERA))
            {

                ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CAMERA},  kameraPermissionCode);
            }
            else
            {

                ActivityCompat.requestPermissions(pActivity,new String[]{Manifest.permission.CAMERA},kameraPermissionCode);
            }
        }
        else
        {
            Intent kamera=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            startActivityForResult(kamera, this.kameraPermissionCode);
        }
    }

    public void AbysKameraDialogAc()
    {
        // Hides the soft keyboard first, if a view has focus. It then adds an AbysKamera built
        // with this activity, the shared _suKacakBaslik and the current aktifImageButon into
        // android.R.id.content, on the back stack.
        FragmentManager fm = getSupportFragmentManager();
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        final AbysKamera newFragment = new AbysKamera(pActivity, _suKacakBaslik,aktifImageButon);
        newFragment.setCancelable(false);
        FragmentTransaction ft = fm.beginTransaction();

        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        ft.add(android.R.id.content, newFragment).addToBackStack(null).commit();
    }


    /**
     * Turns null image paths into "" first, so the checks below reduce to non-empty tests. Each
     * non-empty path is copied into its resimler slot and its flag updated, and then the buttons
     * are styled.
     */
    public void DegerOku()
    {
        if (_suKacakBaslik.OkumaResimPath1 == null) _suKacakBaslik.OkumaResimPath1="";
        if (_suKacakBaslik.OkumaResimPath2 == null) _suKacakBaslik.OkumaResimPath2="";
        if (_suKacakBaslik.OkumaResimPath3 == null) _suKacakBaslik.OkumaResimPath3="";
        if (_suKacakBaslik.OkumaResimPath4 == null) _suKacakBaslik.OkumaResimPath4="";
        if (_suKacakBaslik.OkumaResimPath5 == null) _suKacakBaslik.OkumaResimPath5="";

        if(_suKacakBaslik.OkumaResimPath1!=null && !_suKacakBaslik.OkumaResimPath1.equals(""))
        {
            resimler[0] = _suKacakBaslik.OkumaResimPath1;
            ResimAktifPasifYap(true,1);
        }
        else ResimAktifPasifYap(false,1);
        if(_suKacakBaslik.OkumaResimPath2!=null && !_suKacakBaslik.OkumaResimPath2.equals(""))
        {
            resimler[1] = _suKacakBaslik.OkumaResimPath2;
            ResimAktifPasifYap(true,2);
        }
        else ResimAktifPasifYap(false,2);
        if(_suKacakBaslik.OkumaResimPath3!=null && !_suKacakBaslik.OkumaResimPath3.equals(""))
        {
            resimler[2] = _suKacakBaslik.OkumaResimPath3;
            ResimAktifPasifYap(true,3);
        }
        else ResimAktifPasifYap(false,3);
        if(_suKacakBaslik.OkumaResimPath4!=null && !_suKacakBaslik.OkumaResimPath4.equals(""))
        {
            resimler[3] = _suKacakBaslik.OkumaResimPath4;
            ResimAktifPasifYap(true,4);
        }
        else ResimAktifPasifYap(false,4);
        if(_suKacakBaslik.OkumaResimPath5!=null && !_suKacakBaslik.OkumaResimPath5.equals(""))
        {
            resimler[4] = _suKacakBaslik.OkumaResimPath5;
            ResimAktifPasifYap(true,5);
        }
        else ResimAktifPasifYap(false,5);

        ButonlarAktifPasif();
    }

    public void ButonlarAktifPasif()
    {
        // Density converts dp to pixels: at density 2.0, 50 dp becomes 100 px and the 10 dp margin
        // becomes 20 px.
        final float scale = getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams btn_OkumaFotografLayoutParams;

        // A SonucDurumId above 0 only changes the tint and turns off ResimDegistirilecekMi; the
        // button stays enabled and keeps its layout.
        if (_suKacakBaslik.SonucDurumId>0)
        {
            btn_suKacakOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaPasif));

            ResimDegistirilecekMi=false;
        }
        else
        {
            ResimDegistirilecekMi=true;

            btn_suKacakOnay.setEnabled(true);
            btn_suKacakOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaAktif));

            // A 50 dp square with weight 1 and a 10 dp right margin, applied only when the record
            // has no SonucDurumId above 0.
            btn_OkumaFotografLayoutParams = new LinearLayout.LayoutParams((int)(50* scale), (int)(50* scale));
            btn_OkumaFotografLayoutParams.weight = 1.0f;
            btn_OkumaFotografLayoutParams.rightMargin = (int)(10* scale);

            btn_suKacakOnay.setLayoutParams(btn_OkumaFotografLayoutParams);
            btn_suKacakOnay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the ImageViewItem flag of slot pId, 1 to 5, to false; any other pId changes nothing.
     */
    public void ResimAktifPasifYap(boolean pDurum, long pId)
    {
        if(pId==1)
        {
            ImageViewItem1=false;
        }
        else if(pId==2)
        {
            ImageViewItem2=false;
        }
        else if(pId==3)
        {
            ImageViewItem3=false;
        }
        else if(pId==4)
        {
            ImageViewItem4=false;
        }
        else if(pId==5)
        {
            ImageViewItem5=false;
        }

    }


    /**
     * Handles only the capture started by KameraAc, meaning request code 10 with RESULT_OK;
     * everything else goes straight to super. With no output file given, the "data" extra holds
     * the small thumbnail the capture intent returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == this.kameraPermissionCode && resultCode == RESULT_OK)
        {
            try
            {
                imageUrl = data.getData();
                Bitmap image = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                // Both image views receive the same thumbnail bitmap.
                aktifImageView.setImageBitmap(image);
                iv_ResimEkleBuyuk.setImageBitmap(image);

                final ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                // The slot update waits 1000 ms on this thread's looper and then dismisses the
                // progress dialog. Any failure before that point is printed and ignored.
                Handler handlerSplash = new Handler(Looper.myLooper());

                final Runnable runnableSplash = new Runnable() {
                    public void run() {
                        ResimAktifPasifYap(true,aktifImageButon);

                        progressDialog.dismiss();

                    }
                };
                handlerSplash.postDelayed(runnableSplash, 1000);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts SuKacakListesi and finishes this activity instead of popping back, so the list is
     * always opened as a new activity.
     */
    public void GeriButon()
    {
        Intent intent = new Intent(pActivity, SuKacakListesi.class);
        startActivity(intent);
        finish();
    }


    /**
     * The back key goes through GeriButon; every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK)
        {
            GeriButon();
            return false;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Callback from AbysKamera; it dismisses the dialog it is given.
     */
    @Override
    public void OnDialogKapat(DialogFragment dialog) {
        dialog.dismiss();
    }
}
