/*
 * Lists SuSayacBaslikCL records from the local DbSu_SayacHavuzBaslik table in a RecyclerView, with
 * filter buttons, text search, sorting and a dialog that queries a server-side pool. onStart posts
 * a short-delayed task that calls SayacListesiGetir. When online, that method posts GlobalCL
 * credentials and EkipId to a web service, passes the reply to Common.SuSayacBaslangicVerileri and
 * redraws through OkumaButonFiltrele; when offline it only redraws from the table. Every list path
 * ends in RecyclerViewGoruntule, which binds a fresh adapter to whatever list it is given. The
 * display state lives both in the static SuOkumaGoruntulemeDurum and in
 * GlobalCL.SuOkumaGoruntulemeDurum, and the search text lives in GlobalCL.SuSayacAramaDeger, so
 * both survive the restarts done through Yenile.
 */
package com.tordetec.belsoftmobil.SuSayac.CIslem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HavuzDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetKonu;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaParametre;
import com.tordetec.belsoftmobil.DataBase.DbSu_SayacHavuzBaslik;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriGType;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacFiltreleCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacFiltreleGType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacGType;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Handles clicks for the views registered in onCreate through its own onClick. The count buttons,
 * the pool button and every dialog button get their own anonymous listeners instead.
 */
public class SuSayacListesi extends AppCompatActivity implements View.OnClickListener {

    /**
     * Gives the anonymous listeners and helper calls an activity to pass as context. onCreate
     * assigns it the same instance again.
     */
    AppCompatActivity pActivity = this;

    TextView havuzButton;
    ImageView maskiLogo,abysHakkinda;
    RecyclerView recyclerView;
    ImageView suSayacListesibackbutton;
    Button btn_suListesiArama;
    Button btn_suListesiTamamlanan;
    Button btn_suListesiTumu;
    EditText et_suListesiArama;
    Button btn_suListesiYeni;
    FloatingActionButton btn_sayacisEmriEkle;
    ImageView sayacListesiSiralama;
    /**
     * Adapter for the main list. Each RecyclerViewGoruntule call replaces it with a new instance.
     */
    SuSayacListeCardAdapter tvSayacAdapter;
    /**
     * Adapter for the pool result dialog. It is rebuilt each time a filter query returns at least
     * one row.
     */
    SuSayacHavuzListeCardAdapter tvSayacHavuzListesiAdapter;
    /**
     * Created in onCreate and shut down in onDestroy. Its language is set only after the engine
     * reports successful initialisation.
     */
    TextToSpeech mTTS;
    /**
     * These buttons are public static so code outside this activity can reach them. They always
     * point at the views of the most recently created instance, because onCreate reassigns them.
     */
    public static Button btn_suListesiTumIsSayisi;
    public static Button btn_suListesiGonderilenIsSayisi;
    public static Button btn_suListesiGonderilmeyenIsSayisi;
    /**
     * The pool dialog's close button calls performClick on this button, so closing that dialog
     * always ends in a Yenile restart.
     */
    public static Button btn_suListesiYenile;
    /**
     * Holds the last pool result dialog so that its close button listener can dismiss it.
     */
    public static AlertDialog alertDialogSonuc;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Reassigned each time the pool dialog opens, so it refers to the filter button of the latest
     * dialog.
     */
    public static Button btnSayacFiltrele;

    /**
     * Result of the last pool query. A successful filter replaces the whole list rather than
     * appending to it.
     */
    public static ArrayList<SuSayacBaslikCL> sayacHavuzListe = new ArrayList<SuSayacBaslikCL>();
    /**
     * Source list for SayacListeArama and, in most paths, the list bound to the main RecyclerView.
     * The count buttons, the filter buttons and the sort dialog all reassign it.
     */
    public static ArrayList<SuSayacBaslikCL> sayacListe = new ArrayList<SuSayacBaslikCL>();
    /**
     * Search output buffer. It is cleared at the start of every search, so rows from an earlier
     * query never remain.
     */
    public static ArrayList<SuSayacBaslikCL> sayacListeArama = new ArrayList<SuSayacBaslikCL>();
    /**
     * onStart replaces this with a new Handler on every start.
     */
    public static Handler handler = new Handler();
    /**
     * Ids picked in the pool dialog's spinners, with 0 meaning nothing was picked. They are
     * instance fields, so values chosen in one opening of the dialog are still present when it is
     * reopened within the same activity instance. They are then sent in the next filter request.
     */
    public long yeniIs_isTuruId=0,yeniIs_isKonuId=0,yeniIs_numIlceId=0,yeniIs_numMahId=0,yeniIs_numCsbmId=0,yeniIs_numBinaId=0,yeniIs_numBagimsizBolId=0;
    /**
     * Last ilçe spinner position the listener saw, used to skip a repeat server request. It starts
     * at 0, so an initial selection at position 0 does not trigger a fetch.
     */
    public long flag_spinner=0;
    /**
     * Same role as flag_spinner for the mahalle, csbm and bina spinners, each compared only with
     * its own spinner's position.
     */
    public long flag_spinnerMahalle=0,flag_spinnerCsbm=0,flag_spinnerBina=0;
    /**
     * Display state 0, 1 or 2, passed to OkumaGondermeVerileri and ArrayListeOkuOrdering. onStart
     * seeds it from GlobalCL, and OkumaButonFiltrele overwrites it.
     */
    public static int SuOkumaGoruntulemeDurum=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_sayac_listesi);
        pActivity = this;
        havuzButton =findViewById(R.id.havuzButton);
        maskiLogo=findViewById(R.id.maskiLogo);
        abysHakkinda=findViewById(R.id.abysHakkinda);
        recyclerView = findViewById(R.id.rvSuOkumaListesi);
        suSayacListesibackbutton = findViewById(R.id.suSayacListesibackbutton);
        btn_suListesiArama = findViewById(R.id.btn_suListesiArama);
        btn_suListesiYeni = findViewById(R.id.btn_suListesiYeni);
        btn_suListesiTamamlanan = findViewById(R.id.btn_suListesiTamamlanan);
        btn_suListesiTumu = findViewById(R.id.btn_suListesiTumu);
        et_suListesiArama = findViewById(R.id.et_suListesiArama);
        btn_suListesiTumIsSayisi = findViewById(R.id.btn_suListesiTumIsSayisi);
        btn_suListesiGonderilenIsSayisi = findViewById(R.id.btn_suListesiGonderilenIsSayisi);
        btn_suListesiGonderilmeyenIsSayisi = findViewById(R.id.btn_suListesiGonderilmeyenIsSayisi);
        btn_suListesiYenile = findViewById(R.id.btn_suListesiYenile);
        btn_sayacisEmriEkle = findViewById(R.id.btn_sayacisEmriEkle);
        sayacListesiSiralama=findViewById(R.id.sayacListesiSiralama);

        // Only these views go through the activity's onClick. The three count buttons get separate
        // listeners below.
        abysHakkinda.setOnClickListener(this);
        btn_suListesiArama.setOnClickListener(this);
        btn_suListesiTumu.setOnClickListener(this);
        btn_suListesiYeni.setOnClickListener(this);
        btn_suListesiTamamlanan.setOnClickListener(this);
        suSayacListesibackbutton.setOnClickListener(this);
        btn_suListesiYenile.setOnClickListener(this);
        btn_sayacisEmriEkle.setOnClickListener(this);
        sayacListesiSiralama.setOnClickListener(this);

        // TabloCreate(false) runs before each table is used in this class. This single instance is
        // captured by all three count-button listeners.
        final DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
        dbSu_sayacHavuzBaslik.TabloCreate(false);
        dbSu_sayacHavuzBaslik.close();

        // Clears the saved search and shows the rows that OkumaGondermeVerileri returns for state
        // 0. It stores 0 in both state fields, so the next onStart restores the same view. Unlike
        // OkumaButonFiltrele, it does not recolour the filter buttons or refresh the counts. If an
        // exception is thrown, the screen keeps its previous list.
        btn_suListesiTumIsSayisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    GlobalCL.SuSayacAramaDeger="";
                    GlobalCL.SuOkumaGoruntulemeDurum=0;
                    SuOkumaGoruntulemeDurum=0;
                    sayacListe=dbSu_sayacHavuzBaslik.OkumaGondermeVerileri(0);
                    RecyclerViewGoruntule(sayacListe);
                }
                catch (Exception ex)
                {
                }
            }
        });

        // Same as the all-count button, but for state 2. Here the state is stored before the try
        // block, so it changes even if the database read throws.
        btn_suListesiGonderilenIsSayisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalCL.SuOkumaGoruntulemeDurum=2;
                SuOkumaGoruntulemeDurum=2;
                try
                {
                    GlobalCL.SuSayacAramaDeger="";
                    sayacListe=dbSu_sayacHavuzBaslik.OkumaGondermeVerileri(2);
                    RecyclerViewGoruntule(sayacListe);
                }
                catch (Exception ex)
                {
                }
            }
        });

        // Same as the state 2 button, but for state 1, the value onStart falls back on when
        // GlobalCL holds 1.
        btn_suListesiGonderilmeyenIsSayisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalCL.SuOkumaGoruntulemeDurum=1;
                SuOkumaGoruntulemeDurum=1;
                try
                {
                    GlobalCL.SuSayacAramaDeger="";
                    sayacListe=dbSu_sayacHavuzBaslik.OkumaGondermeVerileri(1);
                    RecyclerViewGoruntule(sayacListe);
                }
                catch (Exception ex)
                {
                }
            }
        });

        // onInit fires asynchronously, after the constructor has returned and mTTS has been
        // assigned. That is why the callback can safely refer to mTTS.
        mTTS = new TextToSpeech(pActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status==TextToSpeech.SUCCESS)
                {
                    mTTS.setLanguage(Locale.getDefault()); //Cihaz diline çevir.
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        Common.DegerOku(pActivity);

        // The progress dialog is shown now and dismissed in the runnable's finally block, whether
        // the load succeeds or throws.
        final ProgressDialog yukleniyorDialog = Common.MesajYazisizBilgiGoster(pActivity);
        // Restores the state chosen before the last restart. Yenile creates a new instance, and
        // GlobalCL is what carries the choice across to it.
        SuOkumaGoruntulemeDurum=GlobalCL.SuOkumaGoruntulemeDurum;

        handler = new Handler();
        // Runs on the main thread. The list load and any server call happen inside this runnable,
        // and exceptions are swallowed so the dialog still closes.
        Runnable runnable = new Runnable() {
            public void run() {
                try {
                    SayacListesiGetir();
                    // A non-empty saved search is written back into the text box and applied
                    // again. This must come after SayacListesiGetir, because SayacListeArama
                    // filters sayacListe, which that call has just refilled. For example, a saved
                    // "12" leaves only rows where some searched field contains "12".
                    if(GlobalCL.SuSayacAramaDeger.length()>0)
                    {
                        //Arama Değeri Varsa Arama İşlemi
                        et_suListesiArama.setText(GlobalCL.SuSayacAramaDeger);
                        SayacListeArama();
                    }
                } catch (Exception ex) {
                } finally {
                    yukleniyorDialog.dismiss();
                }
            }
        };
        // The 50 ms delay means the runnable runs after onStart has returned, which gives the
        // progress dialog a chance to draw before the blocking work starts.
        handler.postDelayed(runnable, 50);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the TextToSpeech engine created in onCreate.
        mTTS.shutdown();
    }

    @Override
    public void onClick(View view) {
        if (view == abysHakkinda) {
            AbysBilgileriGoster();
        }
        if (view == btn_suListesiArama) {
            SayacListeArama();
        }
        if (view == btn_suListesiTumu) {
            OkumaButonFiltrele(0);
        }
        if (view == btn_suListesiYeni) {
            OkumaButonFiltrele(1);
        }
        if (view == btn_suListesiTamamlanan) {
            OkumaButonFiltrele(2);
        }
        if (view == suSayacListesibackbutton) {
            Cikis();
        }
        if (view == btn_suListesiYenile) {
            Yenile(pActivity);

        }
        if (view == btn_sayacisEmriEkle) {
            SayacYeniIsEmri();

        }
        if (view == sayacListesiSiralama) {
            SayacListesiSiralama();

        }
    }

    /**
     * Makes sure both tables exist, counts local rows, syncs from the server when a connection is
     * available, redraws the list for the current state, and then exposes the pool button if
     * permitted. Every failure is swallowed, so a broken step leaves the previous screen contents
     * in place.
     */
    public void SayacListesiGetir()
    {
        // Both tables are created before any read. A failure here is ignored, and the method
        // carries on.
        DbSu_OkumaParametre dbSu_okumaParametre = new DbSu_OkumaParametre(pActivity);
        DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
        try {
            dbSu_okumaParametre.TabloCreate(false);
            dbSu_okumaParametre.close();
            dbSu_sayacHavuzBaslik.TabloCreate(false);
            dbSu_sayacHavuzBaslik.close();
        } catch (Exception e) {
        }

        //+ Havuz Kayıt Sayısı
        long pSayacHavuzKayitSayisi=0;
        try
        {
            // Local row count before the sync. It is compared with the server list size to decide
            // whether to play a sound, and it stays 0 if the read throws.
            pSayacHavuzKayitSayisi=dbSu_sayacHavuzBaslik.ArrayListeOku().size();
        }
        catch (Exception ex)
        {
        }

        //+ Sunucudan Veri Çek
        if (Common.InternetVarMi(pActivity)) {
            try {
                SuSayacGType gType = new SuSayacGType();
                SuSayacCType cType = new SuSayacCType();
                //+Parametre
                gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gType.Guvenlik.Sifre = GlobalCL.Sifre;
                gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                gType.EkipId = GlobalCL.EkipId;
                //+ Alınan Veri
                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuSayac/BelsoftMobilApiSuSayacListesi";
                // The request body is the JSON form of gType. When the result reports an error,
                // the method returns at once. That skips the redraw and also the pool-button block
                // at the end, so the button keeps its layout visibility and gets no listener.
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
                if (wsIstekSonucu.HataVarMi) {
                    return;
                }
                //+ Gelen Veriyi Cihaza Aktar

                cType = new Gson().fromJson(wsIstekSonucu.GelenData, SuSayacCType.class);


                //+ Baslangic Verilerinin Tablolara Yüklenmesi
            if (cType != null) {

                // The sound plays only if the server holds more rows than the table held before
                // the import. With 10 local rows and 12 from the server it plays; with 12 and 12
                // it stays silent, even if the rows themselves differ.
                if(cType.SuSayacBaslikCLibList.size()>pSayacHavuzKayitSayisi)
                {
                    String mesaj = Common.TurkceKarakterCevir(GlobalCL.PersonelAdi+" "+GlobalCL.PersonelSoyadi)+". Yeni İş Emri";
                    float pitch = 1.0f;
                    float speed = 1.0f;
                    //+ Yeni iş emri için bildirim sesi
                    try {
                        // Any failure to get or play the default notification sound is only
                        // printed, and the import on the next lines still runs.
                        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        r.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Passes the parsed reply to Common, whether or not the sound played, before the
                // list is redrawn from the table.
                Common.SuSayacBaslangicVerileri(cType, pActivity);
            }
            //+ Okuma İşlemleri Filtreleme
                if(SuOkumaGoruntulemeDurum==0)
                {
                    OkumaButonFiltrele(0);
                }
                else if(SuOkumaGoruntulemeDurum==1)
                {
                    OkumaButonFiltrele(1);
                }
                else if(SuOkumaGoruntulemeDurum==2)
                {
                    OkumaButonFiltrele(2);
                }
            } catch (Exception ex) {
            }
        } else {
            // Offline path: no request is made, and the list is only redrawn from the table with
            // the current state.
            try {
                if(SuOkumaGoruntulemeDurum==0)
                {
                    OkumaButonFiltrele(0);
                }
                else if(SuOkumaGoruntulemeDurum==1)
                {
                    OkumaButonFiltrele(1);
                }
                else if(SuOkumaGoruntulemeDurum==2)
                {
                    OkumaButonFiltrele(2);
                }
            } catch (Exception e) {
            }
        }

        //+ Havuza Gitme Yetkisi
        if(GlobalCL.YetkiSayacHavuz==1)
        {
            havuzButton.setVisibility(View.VISIBLE);
            havuzButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SayacHavuzFiltreAc();
                }
            });
        }

    }

    /**
     * Opens the pool filter dialog only when a connection is available. Its lookup spinners are
     * filled from local tables, and its address spinners are filled step by step from the server
     * as each level is picked. The filter button sends every chosen id and both dates, then lists
     * the matches in a second dialog. The close button triggers a refresh.
     */
    public void SayacHavuzFiltreAc()
    {

        //+ Havuzdan Atama İşlemi Yapmak İçin Önce Internet Kontrolü Yap sonra filtreleme ekranını aç
        if(Common.InternetVarMi(pActivity)){

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_abys_havuz_filtreleme, null);
            dialogBuilder.setView(dialogView);
            // The dialog is created and shown before its spinners are filled. The spinners and
            // listeners set up below fill it while it is already on screen.
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();


            //+ Tanımlamalar
            DatePicker et_BaslangicTarihi = dialogView.findViewById(R.id.et_BaslangicTarihi);
            DatePicker et_BitisTarihi = dialogView.findViewById(R.id.et_BitisTarihi);

            Spinner sp_HavuzDurumu = dialogView.findViewById(R.id.sp_HavuzDurumu);

            Spinner sp_HizmetTuru = dialogView.findViewById(R.id.sp_HizmetTuru);
            Spinner sp_HizmetKonu = dialogView.findViewById(R.id.sp_HizmetKonu);
            Spinner sp_GeldigiKaynak = dialogView.findViewById(R.id.sp_GeldigiKaynak);

            //+ Adres Spinner
            Spinner sp_AdresIlce = dialogView.findViewById(R.id.sp_AdresIlce);
            Spinner sp_AdresMahalle = dialogView.findViewById(R.id.sp_AdresMahalle);
            Spinner sp_AdresCsbm = dialogView.findViewById(R.id.sp_AdresCsbm);
            Spinner sp_AdresBina = dialogView.findViewById(R.id.sp_AdresBina);
            Spinner sp_AdresDaire = dialogView.findViewById(R.id.sp_AdresDaire);

            // Each ComboBox wraps one spinner. In this method it is emptied with Sil, given
            // entries with Ekle(id, label), pushed to the spinner with ComboBoxDoldur, and read
            // back with SecilenIdGoster.
            final ComboBox cb_HavuzDurumu=new ComboBox(pActivity,sp_HavuzDurumu);
            final ComboBox cb_HizmetTuru = new ComboBox(pActivity,sp_HizmetTuru);
            final ComboBox cb_HizmetKonu = new ComboBox(pActivity,sp_HizmetKonu);
            final ComboBox cb_GeldigiKaynak=new ComboBox(pActivity,sp_GeldigiKaynak);

            final ComboBox cb_AdresIlce = new ComboBox(pActivity,sp_AdresIlce);
            final ComboBox cb_AdresMahalle = new ComboBox(pActivity,sp_AdresMahalle);
            final ComboBox cb_AdresCsbm = new ComboBox(pActivity,sp_AdresCsbm);
            final ComboBox cb_AdresBina = new ComboBox(pActivity,sp_AdresBina);
            final ComboBox cb_AdresDaire= new ComboBox(pActivity,sp_AdresDaire);

            btnSayacFiltrele=dialogView.findViewById(R.id.btnSayacFiltrele);
            Button btnSayacKapat = dialogView.findViewById(R.id.btnSayacKapat);

            //+ Hizmet Türleri alınıyor.
            DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru =new DbSu_Baslangic_HizmetTuru(pActivity);
            dbSu_baslangic_hizmetTuru.TabloCreate(false);
            dbSu_baslangic_hizmetTuru.close();

            //+ Hizmet Konu alınıyor.
            DbSu_Baslangic_HizmetKonu dbSu_baslangic_hizmetKonu=new DbSu_Baslangic_HizmetKonu(pActivity);
            dbSu_baslangic_hizmetKonu.TabloCreate(false);
            dbSu_baslangic_hizmetKonu.close();

            //+ Havuz Durumu Alınıyor.
            DbSu_Baslangic_HavuzDurum dbSu_baslangic_havuzDurum=new DbSu_Baslangic_HavuzDurum(pActivity);
            dbSu_baslangic_havuzDurum.TabloCreate(false);
            dbSu_baslangic_havuzDurum.close();


            // Loaded once per opening. Later type changes filter list_HizmetKonu in memory and do
            // not read the database again.
            List<SuHavuz_BaslangicCL> list_HizmetTuru = dbSu_baslangic_hizmetTuru.OkuListeTur(1);
            List<SuHavuz_BaslangicCL> list_HizmetKonu = dbSu_baslangic_hizmetKonu.OkuListe();
            List<SuHavuz_BaslangicCL> list_HavuzDurum = dbSu_baslangic_havuzDurum.OkuListe();

            cb_HizmetTuru.Sil();
            // Placeholder with id 0, so an untouched spinner reports 0 through SecilenIdGoster.
            cb_HizmetTuru.Ekle(0,"Seçiniz");
            for (int i=0; i<list_HizmetTuru.size(); i++)
            {
                cb_HizmetTuru.Ekle(list_HizmetTuru.get(i).Id,list_HizmetTuru.get(i).Adi);
            }

            cb_HizmetTuru.ComboBoxDoldur();

            cb_HizmetKonu.Sil();
            cb_HizmetKonu.Ekle(0,"Seçiniz");
            for (int i=0; i<list_HizmetKonu.size(); i++)
            {
                // Only subjects whose HizmetTuruId equals yeniIs_isTuruId are added. On the first
                // opening that id is 0; on a later opening it is the type picked the last time.
                if(list_HizmetKonu.get(i).HizmetTuruId==yeniIs_isTuruId)
                {
                        cb_HizmetKonu.Ekle(list_HizmetKonu.get(i).Id,list_HizmetKonu.get(i).Adi);
                }
            }
            cb_HizmetKonu.ComboBoxDoldur();

            // Picking a type stores its id and rebuilds the subject spinner from the list already
            // in memory. For example, picking the type with id 3 keeps only subjects whose
            // HizmetTuruId is 3, after the 0 placeholder.
            sp_HizmetTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    yeniIs_isTuruId=cb_HizmetTuru.SecilenIdGoster();
                    cb_HizmetKonu.Sil();
                    cb_HizmetKonu.Ekle(0,"Seçiniz");
                    for (int i=0; i<list_HizmetKonu.size(); i++)
                    {
                        if(list_HizmetKonu.get(i).HizmetTuruId==yeniIs_isTuruId)
                        {
                            cb_HizmetKonu.Ekle(list_HizmetKonu.get(i).Id,list_HizmetKonu.get(i).Adi);
                        }
                    }
                    cb_HizmetKonu.ComboBoxDoldur();
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            cb_HavuzDurumu.Sil();
            cb_HavuzDurumu.Ekle(0,"Seçiniz");
            for (int i=0; i<list_HavuzDurum.size(); i++)
            {
                cb_HavuzDurumu.Ekle(list_HavuzDurum.get(i).Id,list_HavuzDurum.get(i).Adi);
            }
            cb_HavuzDurumu.ComboBoxDoldur();


            // A fixed list of source options with ids 1 to 4, and 0 as the placeholder.
            cb_GeldigiKaynak.Sil();
            cb_GeldigiKaynak.Ekle(0,"Seçiniz");
            cb_GeldigiKaynak.Ekle(1,"Çağrı Merkezi");
            cb_GeldigiKaynak.Ekle(2,"Mobil");
            cb_GeldigiKaynak.Ekle(3,"Web");
            cb_GeldigiKaynak.Ekle(4,"Abone İşlemleri");
            cb_GeldigiKaynak.ComboBoxDoldur();

            // Preselects the pool status entry whose id is 1.
            cb_HavuzDurumu.SecById(1);

            //+ Adres Spinnerleri Dolduruluyor.
            if(Common.InternetVarMi(pActivity))
            {
                YeniIsEmriGType gTypeAdres= new YeniIsEmriGType();
                YeniIsEmriCType cTypeAdres = new YeniIsEmriCType();

                gTypeAdres.Guvenlik.PersonelKodu= GlobalCL.PersonelKodu;
                gTypeAdres.Guvenlik.Sifre=GlobalCL.Sifre;
                gTypeAdres.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
                // Asks the hizmet list endpoint with Id 0. Only IlceCLibList from its reply is
                // used here.
                gTypeAdres.Id=0;

                String WSAdresi="http://"+ GlobalCL.WSAdresi +"/api/isEmri/BelsoftMobilApiYeniIsEmriHizmetListesi";
                // GlobalCL.OkumaVerileriGondermeDegisken is false while this request is in
                // progress and is set back to true after the reply is parsed. Each address request
                // below follows the same pattern.
                GlobalCL.OkumaVerileriGondermeDegisken=false;
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gTypeAdres));
                if (wsIstekSonucu.HataVarMi) {
                    return;
                }

                cTypeAdres = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                GlobalCL.OkumaVerileriGondermeDegisken=true;

                cb_AdresIlce.Ekle(0,"İlçe Seçiniz");
                for (int i=0; i<cTypeAdres.IlceCLibList.size(); i++)
                {
                    cb_AdresIlce.Ekle(cTypeAdres.IlceCLibList.get(i).Id,cTypeAdres.IlceCLibList.get(i).Adi);
                }
                cb_AdresIlce.ComboBoxDoldur();


                //+ İlçe Mahalle Seçimi
                sp_AdresIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int positionGenel, long id) {

                        cb_AdresMahalle.Ekle(0,"Mahalle Seçiniz");
                        cb_AdresMahalle.ComboBoxDoldur();
                        //Son seçilen pozisyon tekrar gelirse liste yeniden yüklenmez
                        if(flag_spinner!=positionGenel)
                        {
                            long deger=cb_AdresIlce.SecilenIdGoster();
                            yeniIs_numIlceId=deger;

                            YeniIsEmriGType gTypeMahalle= new YeniIsEmriGType();
                            YeniIsEmriCType cTypeMahalle = new YeniIsEmriCType();

                            gTypeMahalle.Guvenlik.PersonelKodu= GlobalCL.PersonelKodu;
                            gTypeMahalle.Guvenlik.Sifre=GlobalCL.Sifre;
                            gTypeMahalle.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
                            // The chosen ilçe id is sent as Id. The reply is also filtered by it
                            // on the client side below.
                            gTypeMahalle.Id=yeniIs_numIlceId;

                            String WSAdresi="http://"+ GlobalCL.WSAdresi +"/api/isEmri/BelsoftMobilApiYeniIsEmriMahalleListesi";
                            GlobalCL.OkumaVerileriGondermeDegisken=false;
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeMahalle));
                            if (wsIstekSonucu.HataVarMi) {
                                return;
                            }

                            cTypeMahalle = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            GlobalCL.OkumaVerileriGondermeDegisken=true;

                            //Kontroller Sıfırlanıyor
                            cb_AdresMahalle.Sil();
                            cb_AdresCsbm.Sil();
                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();

                            cb_AdresMahalle.Ekle(0,"Mahalle Seçiniz");
                            if(cTypeMahalle!=null)
                            {
                                for (int i=0; i<cTypeMahalle.MahalleCLibList.size(); i++)
                                {
                                    // Only mahalles whose ParentId equals the chosen ilçe id are
                                    // kept, even if the server returns others.
                                    if(cTypeMahalle.MahalleCLibList.get(i).ParentId==deger)
                                    {
                                        cb_AdresMahalle.Ekle(cTypeMahalle.MahalleCLibList.get(i).Id,cTypeMahalle.MahalleCLibList.get(i).Adi);
                                    }
                                }
                            }

                            cb_AdresMahalle.ComboBoxDoldur();
                        }

                        // The position is recorded even when the fetch was skipped, so the next
                        // comparison uses the latest selection.
                        flag_spinner=positionGenel;
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });


                //+ Mahalle Csbm Seçimi
                sp_AdresMahalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int positionGenel, long id) {

                        cb_AdresCsbm.Ekle(0,"Csbm Seçiniz");
                        cb_AdresCsbm.ComboBoxDoldur();

                        //Son seçilen pozisyon tekrar gelirse liste yeniden yüklenmez
                        if(flag_spinnerMahalle!=positionGenel)
                        {
                            long deger=cb_AdresMahalle.SecilenIdGoster();
                            yeniIs_numMahId=deger;

                            YeniIsEmriGType gTypeCsbm= new YeniIsEmriGType();
                            YeniIsEmriCType cTypeCsbm = new YeniIsEmriCType();

                            gTypeCsbm.Guvenlik.PersonelKodu= GlobalCL.PersonelKodu;
                            gTypeCsbm.Guvenlik.Sifre=GlobalCL.Sifre;
                            gTypeCsbm.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
                            gTypeCsbm.Id=yeniIs_numMahId;

                            String WSAdresi="http://"+ GlobalCL.WSAdresi +"/api/isEmri/BelsoftMobilApiYeniIsEmriCsbmListesi";
                            GlobalCL.OkumaVerileriGondermeDegisken=false;
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeCsbm));
                            if (wsIstekSonucu.HataVarMi) {
                                return;
                            }

                            cTypeCsbm = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            GlobalCL.OkumaVerileriGondermeDegisken=true;

                            //Kontroller Sıfırlanıyor
                            cb_AdresCsbm.Sil();
                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();

                            cb_AdresCsbm.Ekle(0,"Csbm Seçiniz");
                            if(cTypeCsbm!=null)
                            {
                                for (int i=0; i<cTypeCsbm.CsbmCLibList.size(); i++)
                                {
                                    // Keeps only csbm entries whose ParentId equals the chosen
                                    // mahalle id.
                                    if(cTypeCsbm.CsbmCLibList.get(i).ParentId==deger)
                                    {
                                        cb_AdresCsbm.Ekle(cTypeCsbm.CsbmCLibList.get(i).Id,cTypeCsbm.CsbmCLibList.get(i).Adi);
                                    }
                                }
                            }

                            cb_AdresCsbm.ComboBoxDoldur();
                        }

                        flag_spinnerMahalle=positionGenel;
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });



                //+ Csbm Bina Seçimi
                sp_AdresCsbm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int positionGenel, long id) {

                        cb_AdresBina.Ekle(0,"Bina Seçiniz");
                        cb_AdresBina.ComboBoxDoldur();

                        //Son seçilen pozisyon tekrar gelirse liste yeniden yüklenmez
                        if(flag_spinnerCsbm!=positionGenel)
                        {
                            long deger=cb_AdresCsbm.SecilenIdGoster();
                            yeniIs_numCsbmId=deger;

                            YeniIsEmriGType gTypeBina= new YeniIsEmriGType();
                            YeniIsEmriCType cTypeBina = new YeniIsEmriCType();

                            gTypeBina.Guvenlik.PersonelKodu= GlobalCL.PersonelKodu;
                            gTypeBina.Guvenlik.Sifre=GlobalCL.Sifre;
                            gTypeBina.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
                            gTypeBina.Id=yeniIs_numCsbmId;

                            String WSAdresi="http://"+ GlobalCL.WSAdresi +"/api/isEmri/BelsoftMobilApiYeniIsEmriBinaListesi";
                            GlobalCL.OkumaVerileriGondermeDegisken=false;
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBina));
                            if (wsIstekSonucu.HataVarMi) {
                                return;
                            }

                            cTypeBina = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            GlobalCL.OkumaVerileriGondermeDegisken=true;

                            //Kontroller Sıfırlanıyor
                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();

                            cb_AdresBina.Ekle(0,"Bina Seçiniz");
                            if(cTypeBina!=null)
                            {
                                for (int i=0; i<cTypeBina.BinaCLibList.size(); i++)
                                {
                                    // Keeps only bina entries whose ParentId equals the chosen
                                    // csbm id.
                                    if(cTypeBina.BinaCLibList.get(i).ParentId==deger)
                                    {
                                        cb_AdresBina.Ekle(cTypeBina.BinaCLibList.get(i).Id,cTypeBina.BinaCLibList.get(i).Adi);
                                    }
                                }
                            }

                            cb_AdresBina.ComboBoxDoldur();
                        }

                        flag_spinnerCsbm=positionGenel;
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Picking a bina stores its id and fetches the daire entries. Repeat positions are
                // skipped through flag_spinnerBina.
                sp_AdresBina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int positionGenel, long id) {

                        cb_AdresDaire.Ekle(0,"Konut Seçiniz");
                        cb_AdresDaire.ComboBoxDoldur();

                        //Son seçilen pozisyon tekrar gelirse liste yeniden yüklenmez
                        if(flag_spinnerBina!=positionGenel)
                        {
                            long deger=cb_AdresBina.SecilenIdGoster();
                            yeniIs_numBinaId=deger;

                            YeniIsEmriGType gTypeBagimsizBolum= new YeniIsEmriGType();
                            YeniIsEmriCType cTypeBagimsizBolum = new YeniIsEmriCType();

                            gTypeBagimsizBolum.Guvenlik.PersonelKodu= GlobalCL.PersonelKodu;
                            gTypeBagimsizBolum.Guvenlik.Sifre=GlobalCL.Sifre;
                            gTypeBagimsizBolum.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
                            gTypeBagimsizBolum.Id=yeniIs_numBinaId;

                            String WSAdresi="http://"+ GlobalCL.WSAdresi +"/api/isEmri/BelsoftMobilApiYeniIsEmriBagimsizBolumListesi";
                            GlobalCL.OkumaVerileriGondermeDegisken=false;
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBagimsizBolum));
                            if (wsIstekSonucu.HataVarMi) {
                                return;
                            }

                            cTypeBagimsizBolum = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            GlobalCL.OkumaVerileriGondermeDegisken=true;

                            //Kontroller Sıfırlanıyor
                            cb_AdresDaire.Sil();

                            cb_AdresDaire.Ekle(0,"Konut Seçiniz");
                            if(cTypeBagimsizBolum!=null)
                            {
                                // Unlike the upper levels, daire entries are added without a
                                // ParentId check, so every returned entry is listed.
                                for (int i=0; i<cTypeBagimsizBolum.BagimsizBolCLibList.size(); i++)
                                {
                                    cb_AdresDaire.Ekle(cTypeBagimsizBolum.BagimsizBolCLibList.get(i).Id,cTypeBagimsizBolum.BagimsizBolCLibList.get(i).Adi);
                                }
                            }

                            cb_AdresDaire.ComboBoxDoldur();
                        }

                        flag_spinnerBina=positionGenel;
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // A daire pick only stores its id for the filter request. It makes no server call
                // and clears nothing.
                sp_AdresDaire.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int positionGenel, long id) {
                        long deger=cb_AdresDaire.SecilenIdGoster();
                        yeniIs_numBagimsizBolId=deger;
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            //+Daire Seçimi İşlemi Tamamlandı

            btnSayacFiltrele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //Tarih İşlemleri
                    String baslangicTarihi=Common.TarihGetir(et_BaslangicTarihi.getDayOfMonth()+"/"+(et_BaslangicTarihi.getMonth()+1)+"/"+et_BaslangicTarihi.getYear());
                    String bitisTarihi=Common.TarihGetir(et_BitisTarihi.getDayOfMonth()+"/"+(et_BitisTarihi.getMonth()+1)+"/"+et_BitisTarihi.getYear());

                    // A TarihGetir result shorter than ten characters is treated as a missing
                    // date. In that case a warning is shown and no request is sent.
                    if(baslangicTarihi.length()<10)
                    {
                        Common.MesajUyari(pActivity,"Boş Geçilemez","Başlangıç Tarihi Boş Geçilemez");
                        return;
                    }
                    if(bitisTarihi.length()<10)
                    {
                        Common.MesajUyari(pActivity,"Boş Geçilemez","Bitiş Tarihi Boş Geçilemez");
                        return;
                    }

                    SuSayacFiltreleGType gType= new SuSayacFiltreleGType();
                    SuSayacFiltreleCType cType = new SuSayacFiltreleCType();

                    //Parametre
                    gType.Guvenlik.PersonelKodu= GlobalCL.PersonelKodu;
                    gType.Guvenlik.Sifre=GlobalCL.Sifre;
                    gType.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
                    gType.EkipId=GlobalCL.EkipId;

                    // Both dates go through ObjeDonustur.KentString before being sent.
                    gType.BaslangicTarihi= ObjeDonustur.KentString(baslangicTarihi);
                    gType.BitisTarihi=ObjeDonustur.KentString(bitisTarihi);

                    // Lookup ids are read from the spinners at click time. Address ids come from
                    // the fields set by the listeners, so an address level never touched sends
                    // whatever value it held, which is 0 for a new instance.
                    gType.HavuzDurumu=cb_HavuzDurumu.SecilenIdGoster();

                    gType.HizmetTuru=cb_HizmetTuru.SecilenIdGoster();
                    gType.HizmetKonu=cb_HizmetKonu.SecilenIdGoster();
                    gType.GeldigiKaynakId=cb_GeldigiKaynak.SecilenIdGoster();
                    gType.IlceId=yeniIs_numIlceId;
                    gType.MahalleId=yeniIs_numMahId;
                    gType.CsbmId=yeniIs_numCsbmId;
                    gType.BinaId=yeniIs_numBinaId;
                    gType.BagimsizBolumId=yeniIs_numBagimsizBolId;

                    //+ Alınan Veri
                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuSayac/BelsoftMobilApiSuSayacHavuzListesi";
                    // When the request reports an error, the listener returns and the filter
                    // dialog stays open for another attempt.
                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
                    if (wsIstekSonucu.HataVarMi) {
                        return;
                    }
                    //+ Gelen Veriyi Cihaza Aktar
                    cType = new Gson().fromJson(wsIstekSonucu.GelenData, SuSayacFiltreleCType.class);

                    // A non-empty result opens a second dialog over the filter dialog. An empty
                    // result only shows a warning.
                    if(cType.SuSayacBaslikCLibList.size()>0)
                    {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                        LayoutInflater inflater = pActivity.getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.dialog_abys_havuz_filtreleme_sonuc, null);
                        dialogBuilder.setView(dialogView);
                        alertDialogSonuc = dialogBuilder.create();
                        alertDialogSonuc.show();
                        // Clearing these two window flags lets the result dialog take focus and
                        // show the soft keyboard for any input views in its layout.
                        alertDialogSonuc.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        RecyclerView recyclerView =dialogView.findViewById(R.id.rvSuSayacHavuzListesi);
                        Button btnSayacSonucKapat=dialogView.findViewById(R.id.btnSayacSonucKapat);
                        TextView tv_HavuzBaslik=dialogView.findViewById(R.id.tv_HavuzBaslik);
                        // Appends the row count to the title text from the layout. For example, 7
                        // rows adds "(7)".
                        tv_HavuzBaslik.setText(tv_HavuzBaslik.getText()+"("+cType.SuSayacBaslikCLibList.size()+")");

                        // Replaces the static pool list, then binds a new adapter to it, using the
                        // same RecyclerView setup as RecyclerViewGoruntule.
                        sayacHavuzListe=  cType.SuSayacBaslikCLibList;
                        tvSayacHavuzListesiAdapter = new SuSayacHavuzListeCardAdapter(pActivity, sayacHavuzListe);
                        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, R.anim.recyclerview);
                        recyclerView.setLayoutAnimation(animation);
                        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(tvSayacHavuzListesiAdapter);

                        btnSayacSonucKapat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialogSonuc.dismiss();
                            }
                        });

                    }
                    else {
                        Common.MesajUyari(pActivity,"Sayaç Havuz","Girilen Kriterlerde Havuzda Kayıt Bulunamadı.");
                    }

                }
            });

            // Closes the filter dialog and clicks the refresh button. That goes through Yenile and
            // restarts the activity, so onStart reloads the list.
            btnSayacKapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    alertDialog.dismiss();
                    btn_suListesiYenile.performClick();
                }
            });
        }else
        {
            // Offline: a warning is shown and no dialog is built.
            Common.MesajUyari(pActivity,"İnternet","İnternet Olmadığı İçin Havuz İşlemi Yapılamaz");
            return;
        }
    }

    /**
     * Binds the given list to the main RecyclerView through a new adapter, so the layout animation
     * plays again on every call. The caller decides which list the screen shows.
     */
    public void RecyclerViewGoruntule(ArrayList<SuSayacBaslikCL> list) {
        tvSayacAdapter = new SuSayacListeCardAdapter(pActivity, list);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, R.anim.recyclerview);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(tvSayacAdapter);
    }

    /**
     * Filters sayacListe by the search box text and shows the matches. It reads only the in-memory
     * list plus the subject-name table, so it reflects the last loaded or sorted list.
     */
    public void SayacListeArama() {
        // The text is trimmed and lower-cased, so matching is case-insensitive. It is also stored
        // in GlobalCL so that onStart can apply it again after a restart.
        String okumaAramaDeger = et_suListesiArama.getText().toString().trim().toLowerCase();
        GlobalCL.SuSayacAramaDeger=okumaAramaDeger;
        sayacListeArama.clear();
        // An empty search copies every row of sayacListe, which gives back the unfiltered view.
        if (okumaAramaDeger.length() == 0) {
            sayacListeArama.addAll(sayacListe);
        }
        else {
            for (int i = 0; i < sayacListe.size(); i++) {
                //+ Hizmet Konu
                String hizmetKonu="";
                // Looks up the subject name for each row in the local table by HizmetKonuId, so
                // the search also matches subject names. This is one table lookup per row.
                DbSu_Baslangic_HizmetKonu dbSuBaslangicHizmetKonu=new DbSu_Baslangic_HizmetKonu(pActivity);
                dbSuBaslangicHizmetKonu.TabloCreate(false);
                dbSuBaslangicHizmetKonu.close();
                hizmetKonu=dbSuBaslangicHizmetKonu.OkuId(sayacListe.get(i).HizmetKonuId).Adi;

                // A row matches if any field contains the text as a substring. Yili and Sira are
                // joined before comparing: for example, Yili 5 and Sira 12 give "512", so "51"
                // matches. For object fields, String.valueOf turns null into the text "null".
                if (String.valueOf(sayacListe.get(i).AboneNo).toLowerCase().indexOf(okumaAramaDeger) != -1 ||
                        String.valueOf(sayacListe.get(i).SayacNo).toLowerCase().indexOf(okumaAramaDeger) != -1||
                        String.valueOf(sayacListe.get(i).SicilNo).toLowerCase().indexOf(okumaAramaDeger) != -1||
                        String.valueOf(""+sayacListe.get(i).Yili+sayacListe.get(i).Sira).toLowerCase().indexOf(okumaAramaDeger) != -1||

                        String.valueOf(sayacListe.get(i).SicilAdiSoyadi).toLowerCase().indexOf(okumaAramaDeger) != -1|| String.valueOf(sayacListe.get(i).AcikAdres).toLowerCase().indexOf(okumaAramaDeger) != -1|| hizmetKonu.toLowerCase().indexOf(okumaAramaDeger) != -1) {
                    sayacListeArama.add(sayacListe.get(i));
                }
            }
        }
        // Shows the search buffer. sayacListe is left unchanged, so clearing the box and searching
        // again restores the full list.
        RecyclerViewGoruntule(sayacListeArama);
    }


    /**
     * Loads the rows for filter 0, 1 or 2, shows them, recolours the three filter buttons, and
     * refreshes the three counts. It also records the chosen state in the static field and in
     * GlobalCL for later restarts.
     */
    public void OkumaButonFiltrele(int pKontrol) {
        ProgressDialog progressDialog = null;
        try {
            // The progress dialog is dismissed in the finally block, whether or not loading fails.
            progressDialog = Common.MesajYazisizBilgiGoster(pActivity);

            DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
            dbSu_sayacHavuzBaslik.TabloCreate(false);
            dbSu_sayacHavuzBaslik.close();

            // Filter 0 reads the whole table through ArrayListeOku instead of
            // OkumaGondermeVerileri.
            if (pKontrol==0)
            {
                SuOkumaGoruntulemeDurum=1;
                sayacListe = dbSu_sayacHavuzBaslik.ArrayListeOku();
                RecyclerViewGoruntule(sayacListe);
                // The selected filter button gets its own colour filter, and the other two share
                // one, so only one button stands out at a time.
                btn_suListesiTumu.getBackground().setColorFilter(Color.parseColor("#075f56"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiYeni.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiTamamlanan.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
            }
            else if(pKontrol==1)
            {
                SuOkumaGoruntulemeDurum=1;

            }
            else if(pKontrol==2)
            {
                SuOkumaGoruntulemeDurum=2;
            }

            // Filters 1 and 2 read through OkumaGondermeVerileri with the same number. Filter 0 is
            // excluded because its list was already loaded above.
            if(pKontrol>0)
            {
                sayacListe =dbSu_sayacHavuzBaslik.OkumaGondermeVerileri(pKontrol);
                RecyclerViewGoruntule(sayacListe);

            }
            //+ Butonlara Göre Filtreleme Yapar.
            if(pKontrol==1)
            {
                //+ Yeniler için Kırmızı Buton
                btn_suListesiYeni.getBackground().setColorFilter(Color.parseColor("#990000"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiTamamlanan.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiTumu.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
            }
            else if(pKontrol==2)
            {
                //+ Tamamlananlar için Mavi Buton
                btn_suListesiTamamlanan.getBackground().setColorFilter(Color.parseColor("#0fd7c3"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiYeni.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiTumu.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
            }

            //Yeni, okuma tamamlandı ve gönderilen sayılarını gösterir.
            btn_suListesiTumIsSayisi.setText("" + dbSu_sayacHavuzBaslik.OkumaGondermeSayilari(0));
            btn_suListesiGonderilenIsSayisi.setText("" + dbSu_sayacHavuzBaslik.OkumaGondermeSayilari(2));
            btn_suListesiGonderilmeyenIsSayisi.setText("" + dbSu_sayacHavuzBaslik.OkumaGondermeSayilari(1));
            // GlobalCL receives the value set inside this try block: 1 when pKontrol is 0, and
            // pKontrol itself when it is 1 or 2.
            GlobalCL.SuOkumaGoruntulemeDurum=SuOkumaGoruntulemeDurum;

        } catch (Exception ex) {
            progressDialog.dismiss();
        } finally {
            progressDialog.dismiss();
        }
        // After the method returns, the static field always equals pKontrol. For example, pKontrol
        // 0 leaves the static field at 0 and GlobalCL at 1, so the next onStart restores state 1.
        SuOkumaGoruntulemeDurum=pKontrol;
    }

    /**
     * Static, so any activity can be passed in. It starts a new SuSayacListesi and then finishes
     * the given activity. On the new instance, onCreate and onStart run again and reload the list.
     */
    public static void Yenile(AppCompatActivity pActivity) {
        Intent intent = new Intent(pActivity, SuSayacListesi.class);
        pActivity.startActivity(intent);
        pActivity.finish();
    }

    /**
     * Shows a dialog with four buttons. Each one reloads sayacListe from the table through
     * ArrayListeOkuOrdering, using a key, the current display state and a reverse flag, then
     * redraws the list and closes the dialog. The search text is not applied again.
     */
    public void SayacListesiSiralama() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
        LayoutInflater inflater = pActivity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_sayac_siralama, null);
        dialogBuilder.setView(dialogView);

        Button adsoyadagoresirala = (Button) dialogView.findViewById(R.id.adsoyadagoresirala);
        Button adresesirala = (Button)  dialogView.findViewById(R.id.adresegoresirala);
        Button adsoyadaterstengoresirala = (Button)  dialogView.findViewById(R.id.adsoyadaterstengoresirala);
        Button adresegoreterstensirala = (Button)  dialogView.findViewById(R.id.adresegoreterstensirala);
        // One table instance is shared by all four button listeners below.
        final DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
        dbSu_sayacHavuzBaslik.TabloCreate(false);
        dbSu_sayacHavuzBaslik.close();

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        adsoyadagoresirala.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adsoyadagoresirala button passes key 0 with the reverse flag false.
                        sayacListe = dbSu_sayacHavuzBaslik.ArrayListeOkuOrdering(0, SuOkumaGoruntulemeDurum,false);
                        RecyclerViewGoruntule(sayacListe);
                        alertDialog.dismiss();
                    }
                });

        adsoyadaterstengoresirala.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Key 0 again, with the reverse flag true.
                        sayacListe = dbSu_sayacHavuzBaslik.ArrayListeOkuOrdering(0, SuOkumaGoruntulemeDurum,true);
                        RecyclerViewGoruntule(sayacListe);
                        alertDialog.dismiss();
                    }
                });

        adresesirala.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adresegoresirala button passes key 1 with the reverse flag false.
                        sayacListe = dbSu_sayacHavuzBaslik.ArrayListeOkuOrdering(1, SuOkumaGoruntulemeDurum,false);
                        RecyclerViewGoruntule(sayacListe);
                        alertDialog.dismiss();
                    }
                });

        adresegoreterstensirala.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Key 1 with the reverse flag true.
                        sayacListe = dbSu_sayacHavuzBaslik.ArrayListeOkuOrdering(1, SuOkumaGoruntulemeDurum,true);
                        RecyclerViewGoruntule(sayacListe);
                        alertDialog.dismiss();
                    }
                });
    }

    /**
     * Opens SayacYeniIsEmri and finishes this activity, so coming back to the list needs a new
     * instance, which reloads everything in onStart.
     */
    public void SayacYeniIsEmri() {
        Intent intent = new Intent(pActivity, SayacYeniIsEmri.class);
        startActivity(intent);
        finish();
    }

    public void AbysBilgileriGoster() {
        // Delegates to Common.AbysButtonHakkinda, passing this activity.
        Common.AbysButtonHakkinda(pActivity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Cikis();
        }
        return true;
    }

    /**
     * Starts Menu without finishing this activity. Both callers ignore the returned false.
     */
    public boolean Cikis() {
        Common.MesajYazisizBilgiGoster(pActivity);
        Intent menu = new Intent(getApplicationContext(), Menu.class);
        startActivity(menu);
        return false;
    }
}
