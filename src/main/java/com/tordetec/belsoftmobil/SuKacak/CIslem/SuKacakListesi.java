/*
 * Shows the field team's SuKacakBaslikCL work items in a RecyclerView, filtered by a status code:
 * 0 for all, 1 for the Yeni button, 2 for the Tamamlanan button. onStart shows a progress dialog
 * and posts KacakListesiGetir on the main looper. When the device is online, that method sends the
 * credentials and EkipId to the web service, stores the parsed response through
 * Common.SuKacakBaslangicVerileri, and may speak an announcement. Either way it then calls
 * OkumaButonFiltrele, which reloads the list from the local table, tints the filter buttons and
 * refreshes the three counters. The chosen status is copied into GlobalCL.SuOkumaGoruntulemeDurum,
 * so a recreated instance (for example after Yenile) reopens on the same filter, and the search
 * narrows the static KacakListe.
 */
package com.tordetec.belsoftmobil.SuKacak.CIslem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetKonu;
import com.tordetec.belsoftmobil.DataBase.DbSu_KacakHavuzBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaParametre;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakCType;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakGType;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkumaArama;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.ArrayList;
import java.util.Locale;

public class SuKacakListesi extends AppCompatActivity implements View.OnClickListener {

    /**
     * Initialised to this and assigned again in onCreate; it is passed wherever a Context or an
     * activity is needed.
     */
    AppCompatActivity pActivity = this;
    ImageView abysHakkinda, suKacakListesibackbutton;
    /**
     * These counter and refresh buttons are static, so the references are shared across instances
     * until the next onCreate reassigns them.
     */
    public static Button btn_suListesiTumIsSayisi, btn_suListesiGonderilenIsSayisi, btn_suListesiGonderilmeyenIsSayisi, btn_suListesiYenile;
    Button btn_suListesiArama, btn_suListesiYeni, btn_suListesiTamamlanan, btn_suListesiTumu;
    EditText et_suListesiArama;
    SwipeRefreshLayout mSwipeRefreshLayout;
    FloatingActionButton btn_KacakisEmriEkle;
    TextToSpeech mTTS;
    /**
     * The list currently on screen. Each filter replaces it with a new list from the database
     * instead of changing it in place, and KacakListeArama searches it.
     */
    public static ArrayList<SuKacakBaslikCL> KacakListe = new ArrayList<SuKacakBaslikCL>();
    /**
     * Holds the last search result; when the query is empty it points at the same object as
     * KacakListe.
     */
    public static ArrayList<SuKacakBaslikCL> KacakListeArama = new ArrayList<SuKacakBaslikCL>();

    /**
     * Reassigned in onStart; the no-argument constructor binds it to the looper of the thread that
     * creates it, which is the main thread here.
     */
    public static Handler handler= new Handler();
    RecyclerView recyclerView;
    /**
     * Instance copy of the active filter (0, 1 or 2), loaded from GlobalCL in onStart and written
     * back by OkumaButonFiltrele.
     */
    public static int SuOkumaGoruntulemeDurum = 1;
    SuKacakListeCardAdapter tvOkumaAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_kacak_listesi);
        pActivity = this;

        abysHakkinda =  (ImageView) findViewById(R.id.abysHakkinda);
        recyclerView = (RecyclerView) findViewById(R.id.rvSuOkumaListesi);
        suKacakListesibackbutton = (ImageView) findViewById(R.id.suKacakListesibackbutton);
        btn_suListesiArama = (Button) findViewById(R.id.btn_suListesiArama);
        btn_suListesiYeni = (Button) findViewById(R.id.btn_suListesiYeni);
        btn_suListesiTamamlanan = (Button) findViewById(R.id.btn_suListesiTamamlanan);
        btn_suListesiTumu = (Button) findViewById(R.id.btn_suListesiTumu);
        et_suListesiArama = (EditText) findViewById(R.id.et_suListesiArama);
        btn_suListesiTumIsSayisi = (Button) findViewById(R.id.btn_suListesiTumIsSayisi);
        btn_suListesiGonderilenIsSayisi = (Button) findViewById(R.id.btn_suListesiGonderilenIsSayisi);
        btn_suListesiGonderilmeyenIsSayisi = (Button) findViewById(R.id.btn_suListesiGonderilmeyenIsSayisi);
        btn_suListesiYenile = (Button) findViewById(R.id.btn_suListesiYenile);

        btn_KacakisEmriEkle = (FloatingActionButton) findViewById(R.id.btn_KacakisEmriEkle);

        abysHakkinda.setOnClickListener(this);
        btn_suListesiArama.setOnClickListener(this);
        btn_suListesiTumu.setOnClickListener(this);
        btn_suListesiYeni.setOnClickListener(this);
        btn_suListesiTamamlanan.setOnClickListener(this);
        suKacakListesibackbutton.setOnClickListener(this);
        btn_suListesiYenile.setOnClickListener(this);
        btn_KacakisEmriEkle.setOnClickListener(this);

         // The table is created if needed before the count buttons below can read it; the same
         // object is captured by those listeners.
         DbSu_KacakHavuzBaslik  dbSu_KacakHavuzBaslik = new DbSu_KacakHavuzBaslik(pActivity);
        dbSu_KacakHavuzBaslik.TabloCreate(false);
        dbSu_KacakHavuzBaslik.close();

        // Saves the water-leak data through Common.SuKacakVerileriKaydet first, then loads status
        // 0 through OkumaGondermeVerileri. Unlike OkumaButonFiltrele(0), this does not use
        // ArrayListeOku, does not retint the buttons or update the counters, and does not change
        // the instance SuOkumaGoruntulemeDurum.
        btn_suListesiTumIsSayisi.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Common.SuKacakVerileriKaydet(pActivity);
                GlobalCL.SuOkumaGoruntulemeDurum = 0;
                KacakListe =dbSu_KacakHavuzBaslik.OkumaGondermeVerileri(0);
                RecyclerViewGoruntule(KacakListe);
            }
        });

        // The "sent" counter maps to status 2; only the global filter is updated.
        btn_suListesiGonderilenIsSayisi.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GlobalCL.SuOkumaGoruntulemeDurum = 2;
                KacakListe =dbSu_KacakHavuzBaslik.OkumaGondermeVerileri(2);
                RecyclerViewGoruntule(KacakListe);
            }
        });

        // The "not sent" counter maps to status 1.
        btn_suListesiGonderilmeyenIsSayisi.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GlobalCL.SuOkumaGoruntulemeDurum = 1;
                KacakListe =dbSu_KacakHavuzBaslik.OkumaGondermeVerileri(1);
                RecyclerViewGoruntule(KacakListe);
            }
        });

        // The engine starts asynchronously; the default-locale language is set only if
        // initialisation succeeded, before KacakListesiGetir may speak.
        mTTS = new TextToSpeech(pActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTTS.setLanguage(Locale.getDefault());
                }
            }
        }
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset here and set to true only once a web-service response has been parsed.
        GlobalCL.OkumaVerileriGondermeDegisken = false;
        Common.DegerOku(pActivity);
        final ProgressDialog yukleniyorDialog = Common.MesajYazisizBilgiGoster(pActivity);
        // Restores the filter last stored globally, so KacakListesiGetir reopens the same view.
        SuOkumaGoruntulemeDurum = GlobalCL.SuOkumaGoruntulemeDurum;
        handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                try {
                    KacakListesiGetir();
                }
                catch(Exception e)
                {

                }
                finally {
                    // Runs whether the fetch succeeds, returns early or throws, so the dialog
                    // never stays up.
                    yukleniyorDialog.dismiss();
                }
            }
        };
        // Posting with a delay returns from onStart first, so the dialog can be drawn before the
        // list work runs on the same main-thread looper.
        handler.postDelayed(runnable, 50);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the speech engine created in onCreate.
        mTTS.shutdown();
    }

    @Override
    public void onClick(View v) {
        // The checks are independent ifs, but a view matches only one of them, so a single action
        // runs per click.
        if (v == abysHakkinda) {
            AbysBilgileriGoster();
        }
        if (v == btn_suListesiArama) {
            KacakListeArama();
        }
        if (v == btn_suListesiTumu) {
            OkumaButonFiltrele(0);
        }
        if (v == btn_suListesiYeni) {
            OkumaButonFiltrele(1);
        }
        if (v == btn_suListesiTamamlanan) {
            OkumaButonFiltrele(2);
        }
        if (v == suKacakListesibackbutton) {
            Cikis();
        }
        if(v == btn_suListesiYenile) {
            Yenile(pActivity);
        }
        if (v == btn_KacakisEmriEkle) {

            KacakYeniIsEmri();
        }

    }

    public void KacakListesiGetir()
    {

        // Both tables are created if needed before any read or write below.
        DbSu_OkumaParametre dbSuOkumaParametre = new DbSu_OkumaParametre(pActivity);
        dbSuOkumaParametre.TabloCreate(false);
        dbSuOkumaParametre.close();
        // Veribase Tablo Create
        DbSu_KacakHavuzBaslik dbSuBaslangicLokasyon = new DbSu_KacakHavuzBaslik(pActivity);
        dbSuBaslangicLokasyon.TabloCreate(false);
        dbSuBaslangicLokasyon.close();

        // Offline, the request is skipped and only the locally stored rows are shown.
        if(Common.InternetVarMi(pActivity))
        {
            SuKacakGType gType = new SuKacakGType();
            SuKacakCType cType = new SuKacakCType();
            //Gönderi Objenin Güvenlik Kontrolleri
            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

            // GType Objenin gönderi verileri
            gType.EkipId = GlobalCL.EkipId;

            // WS Adresi giriliyor
            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuKacak/BelsoftMobilApiSuKacakListesi";

            // WebService Gidiş Bölümü
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
            // On a request error the method returns before filtering, so the list and counters
            // keep what they showed before.
            if(wsIstekSonucu.HataVarMi)
            {
                return;
            }
            else
            {
                cType= new Gson().fromJson(wsIstekSonucu.GelenData, SuKacakCType.class);
                // Set as soon as the response is parsed, even if the result turns out to be null.
                GlobalCL.OkumaVerileriGondermeDegisken = true;
                if(cType != null)
                {
                    // The announcement needs Common.SuTablolarDropEdilecekMi to be true and more
                    // server rows than local rows. The local count is read before
                    // SuKacakBaslangicVerileri stores the new data, so 12 server rows against 10
                    // stored rows speak, and 10 against 10 do not. QUEUE_FLUSH drops any speech
                    // still pending.
                    if (Common.SuTablolarDropEdilecekMi(pActivity) && cType.SuKacakBaslikCLibList.size() > dbSuBaslangicLokasyon.ArrayListeOku().size()) {


                        String metin = GlobalCL.PersonelAdi + " " + GlobalCL.PersonelSoyadi + ". Yeni İş Emri";
                        mTTS.setPitch(1f);
                        mTTS.setSpeechRate(1f);
                        mTTS.speak(metin, TextToSpeech.QUEUE_FLUSH, null);
                    }
                    // Writes the server data into the local tables that OkumaButonFiltrele then
                    // reads.
                    Common.SuKacakBaslangicVerileri(cType, pActivity);
                }

            }

            // Same as OkumaButonFiltrele(SuOkumaGoruntulemeDurum) for 0 to 2; any other value
            // leaves the list as it was.
            if(SuOkumaGoruntulemeDurum == 0) {
                OkumaButonFiltrele(0);
            }
            else{
                if(SuOkumaGoruntulemeDurum == 1) {
                    OkumaButonFiltrele(1);

                }
                else {
                    if(SuOkumaGoruntulemeDurum == 2) {
                        OkumaButonFiltrele(2);

                    }

                }


            }


        }
        else {
            // The offline branch uses the same dispatch on the stored filter.
            if(SuOkumaGoruntulemeDurum == 0) {
                OkumaButonFiltrele(0);
            }
            else{
                if(SuOkumaGoruntulemeDurum == 1) {
                    OkumaButonFiltrele(1);

                }
                else {
                    if(SuOkumaGoruntulemeDurum == 2) {
                        OkumaButonFiltrele(2);

                    }

                }

            }
        }

    }

    /**
     * Builds a new adapter and replays the layout animation on every call, so each filter or
     * search redraws the whole list.
     */
    public void RecyclerViewGoruntule(ArrayList<SuKacakBaslikCL> KacakListe)
    {
        tvOkumaAdapter = new SuKacakListeCardAdapter(pActivity, KacakListe);
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(pActivity, R.anim.recyclerview);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(tvOkumaAdapter);
    }


    public void KacakListeArama() {

        // The query is trimmed and lowercased, and each field is lowercased too, so matching is a
        // case-insensitive substring test.
        String okumaAramaDeger = et_suListesiArama.getText().toString().trim().toLowerCase();
        // Yeni liste; KacakListe ile ayni nesne olabildigi icin clear() kullanilmiyor
        KacakListeArama = new ArrayList<SuKacakBaslikCL>();
        if (okumaAramaDeger.length() == 0) {
            // An empty query shows the full current list, sharing the same object.
            KacakListeArama = KacakListe;
        } else {
            for (int i = 0; i < KacakListe.size(); i++) {
                // The service-topic name is looked up per row by HizmetKonuId, so a search costs
                // one lookup for each item in the list.
                DbSu_Baslangic_HizmetKonu dbSuBaslangicHizmetKonu = new DbSu_Baslangic_HizmetKonu(pActivity);
                dbSuBaslangicHizmetKonu.TabloCreate(false);
                dbSuBaslangicHizmetKonu.close();
                String hizmetKonu = dbSuBaslangicHizmetKonu.OkuId(KacakListe.get(i).HizmetKonuId).Adi;
                // A row matches if any field contains the query. Yili and Sira are joined with no
                // separator: Yili 24 and Sira 7 give "247", so the query "47" matches.
                if (
                        String.valueOf(KacakListe.get(i).AboneNo).toLowerCase().indexOf(okumaAramaDeger) != -1
                                ||
                                String.valueOf(KacakListe.get(i).SayacNo).toLowerCase().indexOf(okumaAramaDeger) != -1
                                ||
                                String.valueOf(KacakListe.get(i).SicilNo).toLowerCase().indexOf(okumaAramaDeger) != -1
                                ||
                                String.valueOf("" + KacakListe.get(i).Yili + "" + KacakListe.get(i).Sira).toLowerCase().indexOf(okumaAramaDeger) != -1
                                ||
                                String.valueOf(KacakListe.get(i).SicilAdiSoyadi).toLowerCase().indexOf(okumaAramaDeger) != -1
                                ||
                                String.valueOf(KacakListe.get(i).AcikAdres).toLowerCase().indexOf(okumaAramaDeger) != -1
                                ||
                                hizmetKonu.toLowerCase().indexOf(okumaAramaDeger) != -1
                ) {
                    KacakListeArama.add(KacakListe.get(i));
                }


            }
        }
        // Only the display changes; KacakListe is kept, so searching again with an empty box
        // brings back the whole filtered list.
        RecyclerViewGoruntule(KacakListeArama);
    }



    /**
     * Applies filter pKontrol: it reloads the rows from the local table, tints the active filter
     * button, refreshes all three counters and stores the filter globally.
     */
    public void OkumaButonFiltrele(int pKontrol) {

        ProgressDialog progressDialog = null;
        try {
            progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
            DbSu_KacakHavuzBaslik dbSuKacakHavuzBaslik = new DbSu_KacakHavuzBaslik(pActivity);
            dbSuKacakHavuzBaslik.TabloCreate(false);
            dbSuKacakHavuzBaslik.close();

            // Status 0 reads every row through ArrayListeOku, while 1 and 2 go through
            // OkumaGondermeVerileri.
            if (pKontrol == 0) {
                SuOkumaGoruntulemeDurum = 0;
                KacakListe = dbSuKacakHavuzBaslik.ArrayListeOku();
                RecyclerViewGoruntule(KacakListe);
                btn_suListesiTumu.getBackground().setColorFilter(Color.parseColor("#075f56"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiYeni.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiTamamlanan.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
            } else {
                // A value other than 0 to 2 keeps the previous SuOkumaGoruntulemeDurum, but a
                // positive one is still passed to OkumaGondermeVerileri below.
                if (pKontrol == 1) {
                    SuOkumaGoruntulemeDurum = 1;
                } else {
                    if (pKontrol == 2) {
                        SuOkumaGoruntulemeDurum = 2;
                    }
                }
            }

            if (pKontrol > 0) {
                KacakListe = dbSuKacakHavuzBaslik.OkumaGondermeVerileri(pKontrol);
                RecyclerViewGoruntule(KacakListe);
            }

            // The active button gets its own colour and the other two share a common inactive
            // colour.
            if (pKontrol == 1 ) {
                btn_suListesiYeni.getBackground().setColorFilter(Color.parseColor("#990000"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiTamamlanan.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiTumu.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
            } else if (pKontrol == 2) {
                btn_suListesiTamamlanan.getBackground().setColorFilter(Color.parseColor("#0fd7c3"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiYeni.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiTumu.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
            }


            // Counters are recomputed on every filter change: the total, status 2 (sent) and
            // status 1 (not sent).
            btn_suListesiTumIsSayisi.setText("" + dbSuKacakHavuzBaslik.OkumaGondermeSayilari(0));
            btn_suListesiGonderilenIsSayisi.setText("" + dbSuKacakHavuzBaslik.OkumaGondermeSayilari(2));
            btn_suListesiGonderilmeyenIsSayisi.setText("" + dbSuKacakHavuzBaslik.OkumaGondermeSayilari(1));

            // Persisting the filter here is what lets onStart and Yenile restore it.
            GlobalCL.SuOkumaGoruntulemeDurum = SuOkumaGoruntulemeDurum;
        } catch (Exception ex) {

        } finally {
            progressDialog.dismiss();
        }
    }

    /**
     * Refreshes by starting a new instance of this screen and finishing the given activity; the
     * new instance fetches again in onStart.
     */
    public static void Yenile(AppCompatActivity pActivity) {
        Intent intent = new Intent(pActivity, SuKacakListesi.class);
        pActivity.startActivity(intent);
        pActivity.finish();
    }

    /**
     * Opens the reading search screen and finishes this one.
     */
    public void SuOkumaArama() {
        Intent intent = new Intent(pActivity, SuOkumaArama.class);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the new work-order screen and finishes this list, so it is rebuilt from onCreate when
     * opened again.
     */
    public void KacakYeniIsEmri (){
        Intent intent = new Intent(pActivity, KacakYeniIsEmri.class);
        startActivity(intent);
        finish();
    }


    public void AbysBilgileriGoster() {
        Common.AbysButtonHakkinda(pActivity);
    }


    /**
     * The back key is consumed and sent to Cikis, so the default back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Cikis();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Shows a progress dialog and opens the menu without finishing this activity; both callers
     * ignore the return value.
     */
    public boolean Cikis() {


        Common.MesajYazisizBilgiGoster(pActivity);
        Intent menu = new Intent(getApplicationContext(), Menu.class);
        startActivity(menu);
        return false;
    }
}
