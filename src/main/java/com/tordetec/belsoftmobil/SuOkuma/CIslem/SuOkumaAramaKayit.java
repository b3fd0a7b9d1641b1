/*
 * An Android screen that shows the subscribers handed over as JSON by the search screen and lets
 * the user pick one from a spinner. The picked subscriber's values are copied into the public
 * fields and shown in the text views. Saving opens the local reading record for that subscriber
 * and meter if one exists. Otherwise it asks whether the book/page/order should change, requests
 * the subscriber's reading records from the web service, stores them locally and opens the reading
 * list. The back button, the cancel button and the hardware back key all return to SuOkumaArama
 * and close this screen.
 */
package com.tordetec.belsoftmobil.SuOkuma.CIslem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaParametre;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class SuOkumaAramaKayit extends AppCompatActivity implements View.OnClickListener {

    AppCompatActivity pActivity = this;
    /**
     * These fields hold the subscriber currently selected in the spinner. They start at zero or
     * empty, and SuAboneAramaIstek refuses to send a request while AboneNo, SayacNo and TcKimlikNo
     * are all zero.
     */
    public long TcKimlikNo = 0;

    /**
     * Last spinner position the listener handled. It starts at 0 to match the first entry that
     * onStart already displays, so a callback for position 0 does not reload the same subscriber.
     */
    public long flag_spinner = 0;
    public long AboneNo = 0;
    public long SicilNo = 0;
    public long SayacNo = 0;
    public String AdiSoyadi = "";
    public String Defter = "";
    public String Adres = "";
    public String SayacBilgi = "";

    Spinner sp_suOkumaAboneBilgi;
    ComboBox cb_suOkumaAboneBilgi;

    TextView tv_suOkumaAboneSicil;
    TextView tv_suOkumaAdSoyad;
    TextView tv_suOkumaAdres;
    TextView tv_suOkumaSayacBilgi;
    TextView tv_suOkumaSayacNo;
    TextView tv_suOkumaDefter;

    ImageView suOkumabackbutton;
    Button btn_suOkumaAramaKayit;
    Button btn_suOkumaAramaVazgec;


    SuOkumaDetayCL suOkumaDetayCL;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.su_okuma_arama_kayit);

        btn_suOkumaAramaKayit = findViewById(R.id.btn_suOkumaAramaKayit);
        btn_suOkumaAramaVazgec = findViewById(R.id.btn_suOkumaAramaVazgec);
        suOkumabackbutton = findViewById(R.id.suOkumabackbutton);

        tv_suOkumaAboneSicil = findViewById(R.id.tv_suOkumaAboneSicil);
        tv_suOkumaAdSoyad = findViewById(R.id.tv_suOkumaAdSoyad);
        tv_suOkumaAdres = findViewById(R.id.tv_suOkumaAdres);
        tv_suOkumaSayacNo = findViewById(R.id.tv_suOkumaSayacNo);
        tv_suOkumaDefter = findViewById(R.id.tv_suOkumaDefter);
        tv_suOkumaSayacBilgi = findViewById(R.id.tv_suOkumaSayacBilgi);

        sp_suOkumaAboneBilgi = findViewById(R.id.sp_suOkumaAboneBilgi);


        // ComboBox wraps the spinner; entries are added with Ekle and only reach the spinner after
        // ComboBoxDoldur.
        cb_suOkumaAboneBilgi = new ComboBox(pActivity, sp_suOkumaAboneBilgi);


        btn_suOkumaAramaKayit.setOnClickListener(this);
        btn_suOkumaAramaVazgec.setOnClickListener(this);
        suOkumabackbutton.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Without extras nothing is filled in, so the fields stay zero and a save attempt ends in
        // the "enter a number" warning.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            SuOkumaCType cType = new SuOkumaCType();
            // The "AboneInfo" extra is turned into a string and parsed as JSON into SuOkumaCType.
            // The get(0) calls below need SuAboneAramaCLibList to hold at least one entry.
            cType = new Gson().fromJson(String.valueOf(getIntent().getSerializableExtra("AboneBilgi")), SuOkumaCType.class);

            // onStart runs every time the activity becomes visible again, so old entries are
            // cleared first to keep them from being added twice.
            cb_suOkumaAboneBilgi.Sil();
            for (int i = 0; i < cType.SuAboneAramaCLibList.size(); i++) {
                // Each entry's id is the AboneNo and its label is the number followed by " - " and
                // the name, for example "12345 - " plus the name.
                cb_suOkumaAboneBilgi.Ekle(cType.SuAboneAramaCLibList.get(i).AboneNo, cType.SuAboneAramaCLibList.get(i).AboneNo + " - " + cType.SuAboneAramaCLibList.get(i).AdiSoyadi);
            }
            cb_suOkumaAboneBilgi.ComboBoxDoldur();


            // The first subscriber is shown by default, matching the spinner's initial position 0.
            AboneNo = cType.SuAboneAramaCLibList.get(0).AboneNo;
            SicilNo = cType.SuAboneAramaCLibList.get(0).SicilNo;
            SayacNo = cType.SuAboneAramaCLibList.get(0).SayacNo;
            TcKimlikNo = cType.SuAboneAramaCLibList.get(0).TcKimlikNo;
            AdiSoyadi = cType.SuAboneAramaCLibList.get(0).AdiSoyadi;
            Defter = cType.SuAboneAramaCLibList.get(0).Defter;
            Adres = cType.SuAboneAramaCLibList.get(0).Adres;

            SayacBilgi = cType.SuAboneAramaCLibList.get(0).SayacBilgi;


            // Shown as AboneNo/SicilNo, for example 12345/67.
            tv_suOkumaAboneSicil.setText(AboneNo + "/" + SicilNo);
            tv_suOkumaAdSoyad.setText("" + AdiSoyadi);
            tv_suOkumaAdres.setText("" + Adres);
            tv_suOkumaDefter.setText("" + Defter);
            tv_suOkumaSayacNo.setText("" + SayacNo);
            tv_suOkumaSayacBilgi.setText("" + SayacBilgi);


            // The anonymous listener below can only capture an effectively final variable, so the
            // parsed result is copied here.
            SuOkumaCType finalCType = cType;

            sp_suOkumaAboneBilgi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Runs only when the position differs from the last one handled, so repeated
                    // callbacks for the same position do not rewrite the views.
                    if (flag_spinner != position) {

                        // The selected id is an AboneNo, and the loop matches list entries on it.
                        // The loop does not stop at the first match, so if two entries share an
                        // AboneNo the later one ends up displayed.
                        long deger = cb_suOkumaAboneBilgi.SecilenIdGoster();

                        for (int i = 0; i < finalCType.SuAboneAramaCLibList.size(); i++) {
                            if (finalCType.SuAboneAramaCLibList.get(i).AboneNo == deger) {

                                AboneNo = finalCType.SuAboneAramaCLibList.get(i).AboneNo;
                                SicilNo = finalCType.SuAboneAramaCLibList.get(i).SicilNo;
                                SayacNo = finalCType.SuAboneAramaCLibList.get(i).SayacNo;
                                TcKimlikNo = finalCType.SuAboneAramaCLibList.get(i).TcKimlikNo;
                                AdiSoyadi = finalCType.SuAboneAramaCLibList.get(i).AdiSoyadi;
                                Defter = finalCType.SuAboneAramaCLibList.get(i).Defter;
                                Adres = finalCType.SuAboneAramaCLibList.get(i).Adres;
                                SayacBilgi = finalCType.SuAboneAramaCLibList.get(i).SayacBilgi;

                                tv_suOkumaAboneSicil.setText(AboneNo + "/" + SicilNo);
                                tv_suOkumaAdSoyad.setText("" + AdiSoyadi);
                                tv_suOkumaAdres.setText("" + Adres);
                                tv_suOkumaDefter.setText("" + Defter);
                                tv_suOkumaSayacNo.setText("" + SayacNo);
                                tv_suOkumaSayacBilgi.setText("" + SayacBilgi);
                            }
                        }
                    }

                    // Remembers the position for the comparison on the next callback.
                    flag_spinner = (position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        }

    }

    @Override
    public void onClick(View v) {
        // The back image and the cancel button behave the same way.
        if (v == suOkumabackbutton) {
            GeriButon();
        } else if (v == btn_suOkumaAramaVazgec) {
            GeriButon();
        } else if (v == btn_suOkumaAramaKayit) {

            // A progress dialog covers the save. Any exception thrown while saving is shown as a
            // warning with its message, and finally dismisses the dialog on both paths.
            ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);

            try {


                SuAboneAramaKayit();

            } catch (Exception ex) {
                Common.MesajUyari(pActivity, "uyarı", "Kayıt yapılamadı: " + ex.getMessage());
            } finally {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Looks up a local reading record by AboneNo and SayacNo. If one exists, SuOkuma opens on that
     * record's Id. Otherwise the user chooses whether the book/page/order may change, which sets
     * DefterDegistirilsinMi to 1 or 0, and SuAboneAramaIstek runs with fresh request and response
     * objects.
     */
    public void SuAboneAramaKayit() {

        DbSu_OkumaDetay dbSu_baslangic_okumaDetay = new DbSu_OkumaDetay(pActivity);
        dbSu_baslangic_okumaDetay.TabloCreate(false);
        dbSu_baslangic_okumaDetay.close();

        SuOkumaDetayCL suOkumaDetayCL = dbSu_baslangic_okumaDetay.ListeAboneNoSayacNo(AboneNo, SayacNo, "");

        DbSu_OkumaParametre dbsu_okumaParametre = new DbSu_OkumaParametre(pActivity);
        dbsu_okumaParametre.TabloCreate(false);

        if (suOkumaDetayCL.KayitVarMi) {
            ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
            // SuOkuma receives the record Id as a string extra named "id".
            Intent suOkumaDetay = new Intent(pActivity, SuOkuma.class);
            suOkumaDetay.putExtra("id", "" + String.valueOf(suOkumaDetayCL.Id));
            startActivity(suOkumaDetay);
            finish();

        } else {

            SuOkumaGType suOkumaKayitGType = new SuOkumaGType();
            SuOkumaCType suOkumaKayitCType = new SuOkumaCType();


            // Both answers lead to the same request; only the DefterDegistirilsinMi value sent to
            // the service differs.
            if (Common.MesajOnay(pActivity, "Defter/Sayfa/Sıra Değiştirme", "Girilen Abonenin Defter Sayfa Sırasının Değişmesini İster Misiniz ? ")) {
                suOkumaKayitGType.DefterDegistirilsinMi = 1;
                SuAboneAramaIstek(suOkumaKayitGType, suOkumaKayitCType);
            } else {
                suOkumaKayitGType.DefterDegistirilsinMi = 0;
                SuAboneAramaIstek(suOkumaKayitGType, suOkumaKayitCType);
            }


        }
    }

    /**
     * Needs at least one of AboneNo, SayacNo or TcKimlikNo to be nonzero. It checks the local
     * table again, and only when no record exists does it build the request from the GlobalCL
     * credentials and team id plus the search keys, post it as JSON and parse the reply.
     */
    public void SuAboneAramaIstek(SuOkumaGType suOkumaKayitGType, SuOkumaCType suOkumaKayitCType) {

        if (AboneNo == 0 && SayacNo == 0 && TcKimlikNo == 0) {
            Common.MesajUyari(pActivity, "Abone/Sayaç No", "Lütfen Abone No, Sayaç No veya T.C. Kimlik No Giriniz");
        } else {

            DbSu_OkumaDetay dbSu_baslangic_okumaDetay = new DbSu_OkumaDetay(pActivity);
            dbSu_baslangic_okumaDetay.TabloCreate(false);
            dbSu_baslangic_okumaDetay.close();

            SuOkumaDetayCL suOkumaDetayCL = dbSu_baslangic_okumaDetay.ListeAboneNoSayacNo(AboneNo, SayacNo, "");

            DbSu_OkumaParametre dbsu_okumaParametre = new DbSu_OkumaParametre(pActivity);
            dbsu_okumaParametre.TabloCreate(false);

            if (suOkumaDetayCL.KayitVarMi == false) {

                suOkumaKayitGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                suOkumaKayitGType.Guvenlik.Sifre = GlobalCL.Sifre;
                suOkumaKayitGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

                suOkumaKayitGType.EkipId = GlobalCL.EkipId;

                suOkumaKayitGType.AboneNo = AboneNo;
                suOkumaKayitGType.SayacNo = SayacNo;
                // Sent as text, so an unset value goes out as "0".
                suOkumaKayitGType.TcKimlikNo = "" + TcKimlikNo;
                // The last subscriber number stored in the local reading table goes along with the
                // request.
                suOkumaKayitGType.OncekiAboneNo = dbSu_baslangic_okumaDetay.OkuSonAboneNo(pActivity);

                // The URL is the configured GlobalCL.WSAdresi host followed by the fixed SuOkuma
                // API path.
                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaAramaKayit";
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(suOkumaKayitGType));

                suOkumaKayitCType = new Gson().fromJson(wsIstekSonucu.GelenData, SuOkumaCType.class);

                // This flag is set as soon as a reply is parsed, before the error code is checked.
                GlobalCL.OkumaVerileriGondermeDegisken = true;

                // A HataKodu above zero means the service reported an error. It is saved through
                // MobilHataKaydet with source hataOkuma and shown to the user; nothing is stored
                // and the screen stays open.
                if (suOkumaKayitCType.GeriBildirim.HataKodu > 0) {
                    MobilHataCL mobilHataCL = new MobilHataCL();
                    mobilHataCL.Kodu = suOkumaKayitCType.GeriBildirim.HataKodu;
                    mobilHataCL.Aciklama = suOkumaKayitCType.GeriBildirim.HataAciklama;
                    mobilHataCL.GeldigiYerId = GlobalCL.hataOkuma;
                    Common.MobilHataKaydet(pActivity, mobilHataCL);
                    Common.MesajUyari(pActivity, "uyarı", suOkumaKayitCType.GeriBildirim.HataAciklama);

                } else if (suOkumaKayitCType.SuOkumaDetayCLibList.size() > 0 && suOkumaKayitCType != null) {

                    // Runs when the reply carries at least one reading record, and each record is
                    // written to the local table.
                    DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
                    dbSuOkumaDetay.TabloCreate(false);
                    dbSuOkumaDetay.close();


                    if (suOkumaKayitCType.SuOkumaDetayCLibList != null) {
                        for (int i = 0; i < suOkumaKayitCType.SuOkumaDetayCLibList.size(); i++) {
                            SuOkumaDetayCL suOkumaDetayCLKayit = suOkumaKayitCType.SuOkumaDetayCLibList.get(i);

                            // Records that already have consumption or are marked read get
                            // KayitGonderildiMi 2. All other records keep the value the service
                            // sent.
                            if (suOkumaDetayCLKayit.Sarfiyat > 0 || suOkumaDetayCLKayit.OkunduMu == 1)
                                suOkumaDetayCLKayit.KayitGonderildiMi = 2;


                            // The last contract state sets the previous meter state. Both the
                            // "closed for debt" contract and the "no contract" case map to
                            // SayacDurumBorctanKapali, and any other state keeps the server value.
                            if (suOkumaDetayCLKayit.SonSozlesmeDurumId == GlobalCL.OkumaSozlesmeBorctanKapali) {
                                suOkumaDetayCLKayit.OncekiSayacDurumId = GlobalCL.SayacDurumBorctanKapali;
                            } else if (suOkumaDetayCLKayit.SonSozlesmeDurumId == GlobalCL.OkumaSozlesmeTahliyedenKapali) {
                                suOkumaDetayCLKayit.OncekiSayacDurumId = GlobalCL.SayacDurumTahliyedenKapali;
                            } else if (suOkumaDetayCLKayit.SonSozlesmeDurumId == GlobalCL.OkumaSozlesmeYok) {
                                suOkumaDetayCLKayit.OncekiSayacDurumId = GlobalCL.SayacDurumBorctanKapali;
                            }

                            // All five photo paths are cleared, so the stored record starts with
                            // no local images attached.
                            suOkumaDetayCLKayit.OkumaResimPath1 = null;
                            suOkumaDetayCLKayit.OkumaResimPath2 = null;
                            suOkumaDetayCLKayit.OkumaResimPath3 = null;
                            suOkumaDetayCLKayit.OkumaResimPath4 = null;
                            suOkumaDetayCLKayit.OkumaResimPath5 = null;

                            dbSuOkumaDetay.Kayit(suOkumaDetayCLKayit);
                        }
                    }
                    // Both branches open SuOkumaListesi with an "okumaarama" search key chosen in
                    // order: AboneNo if positive, else SayacNo, else TcKimlikNo. For example,
                    // AboneNo 0 and SayacNo 5500 give "5500". TcKimlikNo always holds at least "0"
                    // here, so the last test passes whenever it is reached.
                    if (suOkumaKayitGType.DefterDegistirilsinMi == 0) {
                        Intent suOkumaListesi = new Intent(pActivity, SuOkumaListesi.class);
                        if (suOkumaKayitGType.AboneNo > 0) {
                            suOkumaListesi.putExtra("okumaarama", "" + String.valueOf(suOkumaKayitGType.AboneNo));
                        } else if (suOkumaKayitGType.SayacNo > 0) {
                            suOkumaListesi.putExtra("okumaarama", "" + String.valueOf(suOkumaKayitGType.SayacNo));
                        } else if (suOkumaKayitGType.TcKimlikNo.length() > 0) {
                            suOkumaListesi.putExtra("okumaarama", "" + suOkumaKayitGType.TcKimlikNo);
                        }

                        startActivity(suOkumaListesi);
                        finish();
                    } else {
                        Intent suOkumaListesi = new Intent(pActivity, SuOkumaListesi.class);
                        if (suOkumaKayitGType.AboneNo > 0) {
                            suOkumaListesi.putExtra("okumaarama", "" + String.valueOf(suOkumaKayitGType.AboneNo));
                        } else if (suOkumaKayitGType.SayacNo > 0) {
                            suOkumaListesi.putExtra("okumaarama", "" + String.valueOf(suOkumaKayitGType.SayacNo));
                        } else if (suOkumaKayitGType.TcKimlikNo.length() > 0) {
                            suOkumaListesi.putExtra("okumaarama", "" + suOkumaKayitGType.TcKimlikNo);
                        }

                        startActivity(suOkumaListesi);
                        finish();
                    }
                }

            } else {

                // The second lookup found a local record, so SuOkuma opens on its Id instead of
                // calling the service.
                ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                Intent suOkumaDetay = new Intent(pActivity, SuOkuma.class);
                suOkumaDetay.putExtra("id", "" + String.valueOf(suOkumaDetayCL.Id));
                startActivity(suOkumaDetay);
                finish();
            }

        }
    }


    /**
     * Starts the search screen and finishes this one, so the selection screen does not stay on the
     * back stack.
     */
    public void GeriButon() {
        Intent intent = new Intent(pActivity, SuOkumaArama.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key triggers GeriButon. Because the method always returns true, every
        // other key is consumed here and skips the default handling.
        if (keyCode == event.KEYCODE_BACK) {
            GeriButon();
        }
        return true;
    }
}
