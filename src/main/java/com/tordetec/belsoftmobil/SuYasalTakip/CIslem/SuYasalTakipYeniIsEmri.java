/*
 * Screen for creating a new water legal-tracking work order. onCreate binds the views and routes
 * clicks to onClick, and onStart rebuilds the service type and subject spinners each time the
 * screen becomes visible. The selected ids are kept in the static fields yeniIs_isTuruId and
 * yeniIs_isKonuId. Kayit reads those fields together with the subscriber number, note and last
 * known coordinates, sends one record to the web service, and on success opens SuYasalTakipListesi
 * after a delay. Both the on-screen back button and the hardware back key go through GeriButon.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CIslem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetKonu;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetTuru;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriGType;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipCType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipGType;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SuYasalTakipYeniIsEmri extends AppCompatActivity implements View.OnClickListener {
    /**
     * These ids are static, so they belong to the class rather than to one activity instance and
     * keep their values when the screen is opened again; Kayit validates the last stored values.
     */
    public static long yeniIs_isTuruId = 0;
    public static long yeniIs_isKonuId = 0;
    public static long yeniIs_numIlceId = 0;
    public static long yeniIs_numMahId = 0;
    public static long yeniIs_numCsbmId = 0;
    public static long yeniIs_numBinaId = 0;
    public static long yeniIs_numBagimsizBolId = 0;
    public static long aktifImageButon = 0;
    ImageView aktifImageView;
    Handler handler = new Handler();
    AppCompatActivity pActivity = this;
    TextView tv_suYasalTakipKonum;
    EditText et_suYasalAciklama;
    EditText et_suYasalAboneNo;
    Spinner sp_suYasalHizmetTuru, sp_suYasalHizmetKonu;
    ComboBox cb_suYasalHizmetTuru, cb_suYasalHizmetKonu;
    /**
     * Remembers the last position seen by the service type listener so that subjects are rebuilt
     * only when the position changes; its starting value of 0 matches the "Seçiniz" entry at
     * position 0.
     */
    public int flag_spinner = 0;
    FloatingActionButton btn_suYasalTakipOnay;
    ImageView suYasalTakipbackbutton;
    //fotoğraf işlemleri
    public int kameraPermissionCode = 10;
    public boolean ResimDegistirilecekMi = true;
    Uri imageUrl;
    public ImageView iv_ResimEkleBuyuk;
    public String[] resimler = new String[5];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_yasaltakip_yeni_is);

        tv_suYasalTakipKonum = findViewById(R.id.tv_suYasalTakipKonum);
        et_suYasalAboneNo = findViewById(R.id.et_suYasalAboneNo);
        et_suYasalAciklama = findViewById(R.id.et_suYasalAciklama);
        sp_suYasalHizmetTuru = findViewById(R.id.sp_suYasalHizmetTuru);
        sp_suYasalHizmetKonu = findViewById(R.id.sp_suYasalHizmetKonu);
        cb_suYasalHizmetTuru = new ComboBox(pActivity, sp_suYasalHizmetTuru);
        cb_suYasalHizmetKonu = new ComboBox(pActivity, sp_suYasalHizmetKonu);

        btn_suYasalTakipOnay = findViewById(R.id.btn_suYasalTakipOnay);
        suYasalTakipbackbutton = findViewById(R.id.suYasalTakipbackbutton);

        btn_suYasalTakipOnay.setOnClickListener(this);
        suYasalTakipbackbutton.setOnClickListener(this);
        tv_suYasalTakipKonum.setOnClickListener(this);
        et_suYasalAciklama.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs on every return to this screen, so these calls and the list filling below
        // repeat each time, not just once after onCreate.
        Common.DegerOku(pActivity);
        Common.KonumGetir(pActivity);


        YeniIsBilgileriDoldur();
    }

    @Override
    public void onClick(View v) {

        // The confirm button stays disabled while Kayit runs, and the finally block re-enables it
        // and dismisses the dialog even when Kayit throws; any exception becomes a single generic
        // warning.
        if (v == btn_suYasalTakipOnay) {
            ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
            progressDialog.show();
            try {
                btn_suYasalTakipOnay.setEnabled(false);

                Kayit();
            } catch (Exception ex) {
                Common.MesajUyari(pActivity, "Uyarı", "Kayıt yapılamadı");
            }
            finally {
                btn_suYasalTakipOnay.setEnabled(true);
                progressDialog.dismiss();
            }

        }
        else if (v==suYasalTakipbackbutton)
        {
            GeriButon();
        }
        else if (v==tv_suYasalTakipKonum)
        {
            // Builds a geo URI from the last stored coordinates with x first, so x=41.0 and y=29.0
            // give "geo:41.0,29.0", and hands it to whatever app handles map views.
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("geo:" + GlobalCL.xSonKonum + "," + GlobalCL.ySonKonum));
            startActivity(intent);
        }



    }



    public void YeniIsBilgileriDoldur(){
        // The web service is called only when online; offline, the method goes straight to filling
        // the spinners from the local tables.
        if (Common.InternetVarMi(pActivity)) {
            YeniIsEmriGType gType = new YeniIsEmriGType();
            YeniIsEmriCType cType = new YeniIsEmriCType();


            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            gType.Id = 0;

            // Sends the credentials with Id 0; the response is checked only for an error code and
            // its data is not used further here.
            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriHizmetListesi";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gType));
            // A failed request returns silently, so the spinners are not filled or rebuilt on this
            // pass.
            if (wsIstekSonucu.HataVarMi == true) return;
            cType = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

            // A positive server error code is logged through MobilHataKaydet and shown to the
            // user, and the return also skips filling the spinners.
            if (cType.GeriBildirim.HataKodu > 0) {
                MobilHataCL hataCL = new MobilHataCL();
                hataCL.Kodu = cType.GeriBildirim.HataKodu;
                hataCL.Aciklama = cType.GeriBildirim.HataAciklama;
                hataCL.GeldigiYerId = GlobalCL.hataAcmaKapama;
                Common.MobilHataKaydet(pActivity,hataCL);

                Common.MesajUyari(this, "Yeni İş Ekran Bilgileri Gelirken Hata", cType.GeriBildirim.HataAciklama);

                return;
            }
        }
        // TabloCreate(false) is called on both local tables before they are read.
        DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru = new DbSu_Baslangic_HizmetTuru(pActivity);
        dbSu_baslangic_hizmetTuru.TabloCreate(false);
        dbSu_baslangic_hizmetTuru.close();
        DbSu_Baslangic_HizmetKonu dbSu_baslangic_hizmetKonu = new DbSu_Baslangic_HizmetKonu(pActivity);
        dbSu_baslangic_hizmetKonu.TabloCreate(false);
        dbSu_baslangic_hizmetKonu.close();
        List<SuHavuz_BaslangicCL> list_HizmetTuru = dbSu_baslangic_hizmetTuru.OkuListeTur(3);
        List<SuHavuz_BaslangicCL> list_HizmetKonu = dbSu_baslangic_hizmetKonu.OkuListe ();
        cb_suYasalHizmetTuru.Sil();
        // The "Seçiniz" entry is given id 0, which Kayit treats as "nothing chosen".
        cb_suYasalHizmetTuru.Ekle(0, "Seçiniz");
        for (int i = 0; i < list_HizmetTuru.size(); i++) {
            // Of the types returned by OkuListeTur(3), only the two whose ids equal
            // GlobalCL.SuHavuzHizmetTahliyedenKapama or SuHavuzHizmetTahliyedenAcma are offered.
            if (list_HizmetTuru.get(i).Id == GlobalCL.SuHavuzHizmetTahliyedenKapama || list_HizmetTuru.get(i).Id == GlobalCL.SuHavuzHizmetTahliyedenAcma)
            {
                cb_suYasalHizmetTuru.Ekle(list_HizmetTuru.get(i).Id, list_HizmetTuru.get(i).Adi);
            }
        }
        cb_suYasalHizmetTuru.ComboBoxDoldur();
        // If the local type list is empty, the static type id keeps whatever value it held from an
        // earlier visit.
        if (list_HizmetTuru.size() > 0)
            yeniIs_isTuruId = cb_suYasalHizmetTuru.SecilenIdGoster();


        cb_suYasalHizmetKonu.Sil();
        cb_suYasalHizmetKonu.Ekle(0, "Seçiniz");
        // Subjects are matched to the current type id through HizmetTuruId; for example, a type id
        // of 5 shows only subjects whose HizmetTuruId is 5.
        for (int i = 0; i < list_HizmetKonu.size(); i++) {
            if (list_HizmetKonu.get(i).HizmetTuruId == yeniIs_isTuruId) {
                cb_suYasalHizmetKonu.Ekle(list_HizmetKonu.get(i).Id, list_HizmetKonu.get(i).Adi);
            }
        }
        cb_suYasalHizmetKonu.ComboBoxDoldur();

        sp_suYasalHizmetTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The subject list is rebuilt only when the selected position differs from
                // flag_spinner; unlike the first fill, the rebuilt list gets no id 0 "Seçiniz"
                // entry.
                if (flag_spinner != position) {
                    long deger;
                    deger = cb_suYasalHizmetTuru.SecilenIdGoster();
                    yeniIs_isTuruId = deger;
                    cb_suYasalHizmetKonu.Sil();
                    // The listener reuses list_HizmetKonu from the enclosing call, so a type
                    // change filters the same rows that were read during the last onStart.
                    for (int i = 0; i < list_HizmetKonu.size(); i++) {
                        if (list_HizmetKonu.get(i).HizmetTuruId == yeniIs_isTuruId) {
                            cb_suYasalHizmetKonu.Ekle(list_HizmetKonu.get(i).Id, list_HizmetKonu.get(i).Adi);
                        }
                    }
                    cb_suYasalHizmetKonu.ComboBoxDoldur();
                }
                flag_spinner = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_suYasalHizmetKonu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                long deger;
                deger = cb_suYasalHizmetKonu.SecilenIdGoster();
                // Each subject selection overwrites the static subject id that Kayit checks.
                yeniIs_isKonuId = deger;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



    }
    public void Kayit(){
        // The subscriber number is converted with ObjeDonustur.KentLong; a result of 0 stops the
        // save at the first check below.
        long AboneNo = ObjeDonustur.KentLong(et_suYasalAboneNo.getText().toString());
        String Aciklama = et_suYasalAciklama.getText().toString();

        // The checks run in order (subscriber, type, subject), and the first one that fails shows
        // its warning and returns before any request is built.
        if (AboneNo==0 )
        {
            Common.MesajUyari(pActivity,"Uyarı","Abone No veya Sayaç No Giriniz");
            return;
        }

        if (yeniIs_isTuruId == 0) {
            Common.MesajUyari(pActivity, "Uyarı Hizmet Türü", "Hizmet Türü Boş Geçilemez");
            return;
        }
        if (yeniIs_isKonuId == 0) {
            Common.MesajUyari(pActivity, "Uyarı Hizmet Konusu", "Hizmet Konusu Boş Geçilemez");
            return;
        }

        SuYasalTakipBaslikCL suYasalTakipBaslikCLib = new SuYasalTakipBaslikCL();
        // The coordinates are those held in GlobalCL at the moment of saving, not the ones that
        // were current when the screen opened.
        suYasalTakipBaslikCLib.XKoordinat = GlobalCL.xSonKonum;
        suYasalTakipBaslikCLib.YKoordinat = GlobalCL.ySonKonum;
        suYasalTakipBaslikCLib.AboneNo = AboneNo;
        suYasalTakipBaslikCLib.EkipAciklama = Aciklama;
        suYasalTakipBaslikCLib.HizmetTuruId = yeniIs_isTuruId;
        suYasalTakipBaslikCLib.HizmetKonuId = yeniIs_isKonuId;

        if (Common.InternetVarMi(pActivity)) {
            SuYasalTakipGType gType = new SuYasalTakipGType();
            SuYasalTakipCType cType = new SuYasalTakipCType();

            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

            gType.EkipId = GlobalCL.EkipId;
            // The request always carries a list with exactly this one record, together with the
            // team id.
            gType.SuYasalTakipBaslikCLibList = new ArrayList<>();
            gType.SuYasalTakipBaslikCLibList.add(suYasalTakipBaslikCLib);


            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipYeniIsKayit";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
            // On a transport failure the flag is set, the error text is shown, and the method
            // returns without reading a response.
            if (wsIstekSonucu.HataVarMi == true) { GlobalCL.OkumaVerileriGondermeDegisken = true; Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj); return; }

            cType = new Gson().fromJson(wsIstekSonucu.GelenData, SuYasalTakipCType.class);
            // The flag is set before the error code is checked, so it becomes true whether or not
            // the server accepts the record.
            GlobalCL.OkumaVerileriGondermeDegisken = true;

            if (cType.GeriBildirim.HataKodu > 0) {
                MobilHataCL hataCL = new MobilHataCL();
                hataCL.Kodu = cType.GeriBildirim.HataKodu;
                hataCL.Aciklama = cType.GeriBildirim.HataAciklama;
                hataCL.GeldigiYerId = GlobalCL.hataAcmaKapama;
                Common.MobilHataKaydet(pActivity,hataCL);

                Common.MesajUyari(pActivity, "uyarı", cType.GeriBildirim.HataAciklama);
            } else {
                Common.MesajOlumluSonuc(pActivity, "Yeni İş Emri Başarıyla Eklendi");
                // The 2000 ms delay leaves time for the success message before this activity opens
                // the list and finishes itself.
                handler = new Handler();
                Runnable runnable = new Runnable() {
                    public void run() {
                        try {

                            Intent intent = new Intent(pActivity, SuYasalTakipListesi.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {

                        }
                    }
                };
                handler.postDelayed(runnable, 2000);
            }

        } else {
            // When offline the record built above is dropped; nothing is sent or stored, and only
            // a message is shown.
            Common.MesajUzunGoster(pActivity, "İnternetiniz Yok");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the camera request code with RESULT_OK are handled; the "data" extra is
        // read as a Bitmap and placed in both the active view and the large preview.
        if (requestCode == kameraPermissionCode && resultCode == RESULT_OK) {
            try {

                imageUrl = data.getData();
                Bitmap image = (Bitmap) data.getExtras().get("data");

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                aktifImageView.setImageBitmap(image);
                iv_ResimEkleBuyuk.setImageBitmap(image);
                ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                Handler handlerSplash = new Handler(Looper.myLooper());

                // The dialog is dismissed 1000 ms after the result has been handled; any exception
                // in this block is only printed.
                handlerSplash.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                }, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Starts a new list screen and finishes this one, so leaving the screen always opens the list
     * rather than returning to earlier stack entries.
     */
    public void GeriButon(){
        Intent intent = new Intent(pActivity,SuYasalTakipListesi.class);
        startActivity(intent);
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through GeriButon and returns false; every other key returns true
        // without calling super, so it is treated as handled here.
        if( keyCode == KeyEvent.KEYCODE_BACK ){
            GeriButon();
            return false;
        }
        return true;
    }
}
