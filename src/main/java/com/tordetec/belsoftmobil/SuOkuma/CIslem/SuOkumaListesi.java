/*
 * Shows the water-meter reading job list, keeps it in sync with local database tables and, when
 * online with an empty header table, downloads the day's list from a web service first. onStart
 * waits one second, then OkumaListesiGetir fills the tables if needed and calls
 * OkumaButonFiltrele, which loads rows and hands them to RecyclerViewGoruntule. That method also
 * refreshes the three count buttons. The static fields okumaListe, okumaListeArama and
 * SuOkumaGoruntulemeDurum hold the current list and filter across activity instances. Text and
 * voice search go through OkumaListeArama, and the voice path feeds its result into the search
 * box.
 */
package com.tordetec.belsoftmobil.SuOkuma.CIslem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaParametre;
import com.tordetec.belsoftmobil.DataBase.DbSu_SayacHavuzBaslik;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacGType;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Handles every click through the single onClick dispatcher, except the three count buttons, which
 * get their own listeners in onCreate.
 */
public class SuOkumaListesi extends AppCompatActivity implements View.OnClickListener
{
    /*
     * İş  Listesi Değişkenleri
     * */
    ImageView suOkumaListesibackbutton,abysHakkinda,sesliArama;
    EditText et_suListesiArama;
    SuOkumaListeCardAdapter tvOkumaAdapter;
    Button btn_suListesiArama, btn_suListesiYeni, btn_suListesiTamamlanan,btn_suListesiTumu,btn_suListesiSicilAboneArama;
    LinearLayout ll_suListeAramaAciklama;
    RecyclerView recyclerView;
    TextToSpeech mTTS;
    /**
     * Rows currently shown by the filter and count buttons; each filter call reassigns it rather
     * than editing it in place.
     */
    public static ArrayList<SuOkumaDetayCL> okumaListe = new ArrayList<>();
    /**
     * Search results. After an empty search it points to the same list object as okumaListe, so
     * the clear() at the start of the next search empties that shared list as well.
     */
    public static ArrayList<SuOkumaDetayCL> okumaListeArama = new ArrayList<>();
    /**
     * Replaced with a new Handler on every onStart, and that Handler posts the delayed list load.
     */
    public static Handler handler = new Handler();
    /**
     * Last chosen filter: 0 for all rows, 1 and 2 for the two ArrayListeOkuSonuclanma variants.
     * Being static, it survives recreation of this activity, and OkumaListesiGetir replays it. Its
     * starting value 1 makes the first offline display use filter 1.
     */
    public static int SuOkumaGoruntulemeDurum = 1;
    /**
     * Count labels, kept public static so they can be reached without an instance of this
     * activity.
     */
    public static Button btn_suListesiTumIsSayisi,btn_suListesiGonderilenIsSayisi,btn_suListesiGonderilmeyenIsSayisi;

    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Set here and again in onCreate; every database helper and dialog in this class takes it as
     * context.
     */
    AppCompatActivity pActivity = this;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_okuma_listesi);


       pActivity =this;

        ll_suListeAramaAciklama = (LinearLayout) findViewById(R.id.ll_suListeAramaAciklama);
        abysHakkinda = (ImageView) findViewById(R.id.abysHakkinda);
        recyclerView = (RecyclerView) findViewById(R.id.rvSuOkumaListesi);
        suOkumaListesibackbutton = (ImageView) findViewById(R.id.suOkumaListesibackbutton);
        btn_suListesiArama = (Button) findViewById(R.id.btn_suListesiArama);

        btn_suListesiYeni = (Button) findViewById(R.id.btn_suListesiYeni);
        btn_suListesiTamamlanan = (Button) findViewById(R.id.btn_suListesiTamamlanan);

        btn_suListesiTumu = (Button) findViewById(R.id.btn_suListesiTumu);
        et_suListesiArama = (EditText) findViewById(R.id.et_suListesiArama);
        btn_suListesiSicilAboneArama = (Button) findViewById(R.id.btn_suListesiSicilAboneArama);
        sesliArama = (ImageView) findViewById(R.id.sesliArama);

            btn_suListesiTumIsSayisi = (Button) findViewById(R.id.btn_suListesiTumIsSayisi);
             btn_suListesiGonderilenIsSayisi = (Button) findViewById(R.id.btn_suListesiGonderilenIsSayisi);
        btn_suListesiGonderilmeyenIsSayisi = (Button) findViewById(R.id.btn_suListesiGonderilmeyenIsSayisi);

        sesliArama.setOnClickListener(this);
        abysHakkinda.setOnClickListener(this);
        btn_suListesiArama.setOnClickListener(this);
        btn_suListesiTumu.setOnClickListener(this);
        btn_suListesiYeni.setOnClickListener(this);
        btn_suListesiTamamlanan.setOnClickListener(this);
        suOkumaListesibackbutton.setOnClickListener(this);
        btn_suListesiSicilAboneArama.setOnClickListener(this);

        // A single helper instance is created once, and the count-button listeners below capture
        // it and reuse it for their queries.
        final DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
        dbSuOkumaDetay.TabloCreate(false);
        dbSuOkumaDetay.close();


        // Shows all rows in code 0 and sets the global send flag to true; unlike the filter
        // buttons it leaves the tints and SuOkumaGoruntulemeDurum unchanged.
        btn_suListesiTumIsSayisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialog progressDialog = null;
                try {
                    progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                    GlobalCL.OkumaVerileriGondermeDegisken=true;
                    okumaListe = dbSuOkumaDetay.OkumaGondermeVerileri(0);
                    RecyclerViewGoruntule(okumaListe);


                } catch (Exception ex) {


                } finally {

                    progressDialog.dismiss();
                }
            }
        });


        btn_suListesiGonderilenIsSayisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialog progressDialog = null;
                try {
                    progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                    progressDialog.show();
                    // Code 2 pairs with the btn_suListesiGonderilenIsSayisi label, matching the
                    // count that RecyclerViewGoruntule writes into it.
                    okumaListe = dbSuOkumaDetay.OkumaGondermeVerileri(2);
                    RecyclerViewGoruntule(okumaListe);


                } catch (Exception ex) {


                } finally {

                    progressDialog.dismiss();
                }
            }
        });


        btn_suListesiGonderilmeyenIsSayisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                  // Code 1 is shown directly, with no progress dialog and no exception handling.
                  okumaListe = dbSuOkumaDetay.OkumaGondermeVerileri(1);
                  RecyclerViewGoruntule(okumaListe);

            }
        });

        // Initialization is asynchronous, so the language is set only once onInit reports SUCCESS.
        // The engine is used for the welcome message in OkumaListesiGetir and shut down in
        // onDestroy.
        mTTS = new TextToSpeech(pActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTTS.setLanguage(Locale.getDefault());
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();


       // onStart runs every time the activity returns to the foreground, so the flag is reset and
       // the list reloaded each time, not just on first creation.
       GlobalCL.OkumaVerileriGondermeDegisken =true;
       Common.DegerOku(pActivity);

        final ProgressDialog yukleniyorDialog = Common.MesajYazisizBilgiGoster(pActivity);
        final Bundle extras = getIntent().getExtras();

            // Handler() with no arguments binds to the calling thread's looper, so the runnable
            // below runs on the UI thread that onStart runs on, about 1000 ms later. It loads the
            // list and applies any incoming search text; any exception it throws is swallowed.
            handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {

                    try {

                        OkumaListesiGetir();
                        // Massage Extras Bilgileri Gösterimi İçin
                        if (extras != null) {
                            // An incoming "okumaarama" extra is placed in the search box, and a
                            // search runs only when the resulting text is non-empty.
                            et_suListesiArama.setText(extras.getString("okumaarama"));
                            if (et_suListesiArama.getText().toString().length() > 0) {
                                btn_suListesiArama.performClick();

                            }
                        }
                    }catch (Exception ex){}
                    finally {
                        // The dialog is dismissed in finally, so it closes even if loading throws.
                        yukleniyorDialog.dismiss();
                    }
                }
            };
          handler.postDelayed(r,1000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        mTTS.shutdown();
    }


    @Override
    public void onClick(View v) {
        if (v == abysHakkinda) {
            AbysBilgileriGoster();
        }
        /**********************************************************************************************************/
        else if(v == btn_suListesiArama)
        {
            ProgressDialog progressDialog = null;
            // The global flag is cleared for the duration of the search and set back to true in
            // finally. The search button stays disabled until the search returns.
            GlobalCL.OkumaVerileriGondermeDegisken =false;
                try {

                     progressDialog = Common.MesajYazisizBilgiGoster(pActivity);

                    btn_suListesiArama.setEnabled(false);
                    OkumaListeArama();

                }catch (Exception ex){}
                finally {
                    btn_suListesiArama.setEnabled(true);
                    GlobalCL.OkumaVerileriGondermeDegisken =true;

                    progressDialog.dismiss();

                }
        }
        /**********************************************************************************************************/
        else if(v == btn_suListesiTumu)
        {
            // Filter codes: 0 all rows, 1 ArrayListeOkuSonuclanma(false), 2
            // ArrayListeOkuSonuclanma(true).
            OkumaButonFiltrele(0);
        }
        /**********************************************************************************************************/
        else if(v == btn_suListesiYeni)
        {
            OkumaButonFiltrele(1);
        }
        /**********************************************************************************************************/
        else if(v == btn_suListesiTamamlanan)
        {
            OkumaButonFiltrele(2);
        }
        /**********************************************************************************************************/
        else if(v == suOkumaListesibackbutton)
        {
            // The on-screen back icon and the hardware back key both go through Cikis.
            Cikis();
        }
        /**********************************************************************************************************/
        else if(v == btn_suListesiSicilAboneArama)
        {
            SuOkumaArama();
        }

        /**********************************************************************************************************/
        else if(v == sesliArama)
        {
            SesliArama();
        }
    }

    /**********************************************************************************************************/
    /*
     * İŞ LİSTESİ FONKSİYONLARI
     * */
    /**********************************************************************************************************/
    public void OkumaListesiGetir()
    {
        // TabloCreate(false) followed by close() is the sequence every database helper in this
        // class runs before it is queried.
        DbSu_OkumaBaslik dbSuOkumaBaslik = new DbSu_OkumaBaslik(pActivity);
        dbSuOkumaBaslik.TabloCreate(false);
        dbSuOkumaBaslik.close();

        DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
        dbSuOkumaDetay.TabloCreate(false);
        dbSuOkumaDetay.close();

        // The download happens only when online and the header table is empty. In every other case
        // the saved filter is reapplied to local data.
        if (Common.InternetVarMi(pActivity) ==true)
        {
            if (dbSuOkumaBaslik.ArrayListeOku().size() ==0)
            {
                // When the detail table is also empty it is recreated with TabloCreate(true)
                // before the download.
                if (dbSuOkumaDetay.ArrayListeOku().size() ==0)
                {
                    dbSuOkumaDetay.TabloCreate(true);
                    dbSuOkumaDetay.close();
                }

                /**********************************************************************************************************/
                //Personel Güvenlik Bilgileri
                SuOkumaGType  gType = new SuOkumaGType();
                SuOkumaCType cType = new SuOkumaCType();

                // The request carries the staff credentials and team id from GlobalCL, serialized
                // to JSON with Gson.
                gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gType.Guvenlik.Sifre = GlobalCL.Sifre;
                gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

                gType.EkipId = GlobalCL.EkipId;
                String WSAdresi ="http://"+ GlobalCL.WSAdresi+"/api/SuOkuma/BelsoftMobilApiSuOkumaListesi";
                /**********************************************************************************************************/

                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity,WSAdresi,new Gson().toJson(gType));

                // On a failed request the method returns at once, so the counts are not updated
                // and the final check that hides the search button is skipped.
                if (wsIstekSonucu.HataVarMi == true)


                {
                    return;
                }
                cType = new Gson().fromJson(wsIstekSonucu.GelenData, SuOkumaCType.class);;
                // The response is passed to Common.SuMobilOkumaBaslangic before the list is shown.
                // Common.SuOkumaBaslangicVerileriOkuma runs after the list is built and before the
                // count labels are set.
                Common.SuMobilOkumaBaslangic(cType, pActivity);
                OkumaButonFiltrele(1);
                Common.SuOkumaBaslangicVerileriOkuma(cType, pActivity);

                btn_suListesiTumIsSayisi.setText(""+dbSuOkumaDetay.OkumaGondermeSayilari(0)+"");
                btn_suListesiGonderilenIsSayisi.setText(""+dbSuOkumaDetay.OkumaGondermeSayilari(2)+"");
                btn_suListesiGonderilmeyenIsSayisi.setText(""+dbSuOkumaDetay.OkumaGondermeSayilari(1)+"");


                // Veriler güncellendiğinde personeli sesli karşıla
                if (Common.SuTablolarDropEdilecekMi(pActivity)==true)
                {
                    // The spoken greeting uses the staff member's first and last name. It plays
                    // only when Common.SuTablolarDropEdilecekMi returns true and the response has
                    // at least one header row. QUEUE_FLUSH drops any speech already queued.
                    if (cType.SuOkumaBaslikCLibList.size()>0)
                    {
                        String metin = "Hoşgeldin " + GlobalCL.PersonelAdi + " " + GlobalCL.PersonelSoyadi + ". Senin İçin Bugünkü Verilerini Güncelledim";
                        mTTS.setPitch(1f);
                        mTTS.setSpeechRate(1f);
                        mTTS.speak(metin, TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            }
            else
            {
                // Any SuOkumaGoruntulemeDurum outside 0 to 2 matches no branch, leaving the list
                // as it was.
                if (SuOkumaGoruntulemeDurum == 0) {
                    OkumaButonFiltrele(0);
                } else if (SuOkumaGoruntulemeDurum == 1) {
                    OkumaButonFiltrele(1);
                } else if (SuOkumaGoruntulemeDurum == 2) {
                    OkumaButonFiltrele(2);
                }


                btn_suListesiTumIsSayisi.setText(""+dbSuOkumaDetay.OkumaGondermeSayilari(0)+"");
                btn_suListesiGonderilenIsSayisi.setText(""+dbSuOkumaDetay.OkumaGondermeSayilari(2)+"");
                btn_suListesiGonderilmeyenIsSayisi.setText(""+dbSuOkumaDetay.OkumaGondermeSayilari(1)+"");


            }
        }
        else
        {

            if (SuOkumaGoruntulemeDurum == 0) {
                OkumaButonFiltrele(0);
            } else if (SuOkumaGoruntulemeDurum == 1) {
                OkumaButonFiltrele(1);
            } else if (SuOkumaGoruntulemeDurum == 2) {
                OkumaButonFiltrele(2);
            }

        }
        // The header table is read again after any download. If it is still empty, the subscriber
        // search button is hidden; INVISIBLE keeps its layout space.
        if (dbSuOkumaBaslik.ArrayListeOku().size() ==0 )
        {
              btn_suListesiSicilAboneArama.setVisibility(View.INVISIBLE);
        }
    }

    /**********************************************************************************************************/
    public void OkumaListeArama()
    {
        // The query is normalized through ObjeDonustur.KentString, then trimmed and lower-cased,
        // so "  ABC " is searched as "abc".
        String okumaAramaDeger = ObjeDonustur.KentString(et_suListesiArama.getText().toString()).trim().toLowerCase();
        final DbSu_OkumaDetay dbSu_baslangic_okumaDetay = new DbSu_OkumaDetay(pActivity);
        dbSu_baslangic_okumaDetay.TabloCreate(false);
        dbSu_baslangic_okumaDetay.close();
        boolean dataGonderilecekMi =false;
        okumaListeArama.clear();

        // An empty query shows every detail row and also makes okumaListe that same full list.
        if (okumaAramaDeger.length() ==0 )
        {
            okumaListeArama =okumaListe =dbSu_baslangic_okumaDetay.ArrayListeOku();
        }
        else {
            // dataGonderilecekMi is always false here, so the search always runs with that flag
            // off.
            okumaListeArama = dbSu_baslangic_okumaDetay.OkumaListeArama(okumaAramaDeger,dataGonderilecekMi);
        }

        RecyclerViewGoruntule(okumaListeArama);
    }
    /**********************************************************************************************************/
    public void OkumaButonFiltrele(int pKontrol)
    {
        ProgressDialog progressDialog = null;
       // Row loading and button tinting happen in the same try, so a database exception skips
       // both. The exception is swallowed, and finally still dismisses the dialog.
       try{
           progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
           DbSu_OkumaBaslik dbSuOkumaBaslik = new DbSu_OkumaBaslik(pActivity);
           dbSuOkumaBaslik.TabloCreate(false);
           dbSuOkumaBaslik.close();

           DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
           dbSuOkumaDetay.TabloCreate(false);
           dbSuOkumaDetay.close();
           boolean pDurum=true;
           if (pKontrol == 0) {
               SuOkumaGoruntulemeDurum = 0;
               okumaListe = dbSuOkumaDetay.ArrayListeOku();
               RecyclerViewGoruntule(okumaListe);
               // The selected filter button gets its own tint, and the other two share one common
               // tint; branches 1 and 2 below follow the same scheme.
               btn_suListesiTumu.getBackground().setColorFilter(Color.parseColor("#075f56"), PorterDuff.Mode.SRC_ATOP);
               btn_suListesiYeni.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
               btn_suListesiTamamlanan.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
           }
           else if (pKontrol == 1) {
                SuOkumaGoruntulemeDurum =1;
               pDurum = false;
           }
           else if (pKontrol == 2)
           {
               SuOkumaGoruntulemeDurum =2;
               pDurum = true;
           }
           // Any positive code reaches this query. For example, a code of 3 leaves pDurum at its
           // initial true and shows the same rows as 2, but changes no tint or
           // SuOkumaGoruntulemeDurum.
           if (pKontrol>0)
           {
               okumaListe = dbSuOkumaDetay.ArrayListeOkuSonuclanma(pDurum);
               RecyclerViewGoruntule(okumaListe);
           }

           if (pKontrol == 1) {
               btn_suListesiYeni.getBackground().setColorFilter(Color.parseColor("#990000"), PorterDuff.Mode.SRC_ATOP);
               btn_suListesiTamamlanan.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
               btn_suListesiTumu.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
           }
           else if (pKontrol == 2) {
               btn_suListesiTamamlanan.getBackground().setColorFilter(Color.parseColor("#0fd7c3"), PorterDuff.Mode.SRC_ATOP);
               btn_suListesiYeni.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
               btn_suListesiTumu.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
           }
           // Counts are refreshed even for codes that matched no branch.
           btn_suListesiTumIsSayisi.setText(""+dbSuOkumaDetay.OkumaGondermeSayilari(0)+"");
           btn_suListesiGonderilenIsSayisi.setText(""+dbSuOkumaDetay.OkumaGondermeSayilari(2)+"");
           btn_suListesiGonderilmeyenIsSayisi.setText(""+dbSuOkumaDetay.OkumaGondermeSayilari(1)+"");
       }catch (Exception e){}
        finally {
           progressDialog.dismiss();
       }
    }



    /**********************************************************************************************************/
    public void SuOkumaArama()
    {
        // The global flag is cleared before leaving. finish() removes this activity, so backing
        // out of SuOkumaArama does not return here.
        GlobalCL.OkumaVerileriGondermeDegisken=false;
        Intent intent = new Intent(pActivity, SuOkumaArama.class);
        startActivity(intent);
        finish();
    }
    /**********************************************************************************************************/
    public void SesliArama()
    {
        // Asks for free-form speech recognition in the device's default locale. Request code 10 is
        // the one onActivityResult handles.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        // resolveActivity returns null when no installed app handles speech recognition, which
        // leads to the message branch instead of a crash.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 10);
        } else {
            try
            {
                Common.MesajUzunGoster(pActivity,"");
            }catch (Exception ex){}
            Toast.makeText(pActivity, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**********************************************************************************************************/
    public void RecyclerViewGoruntule(ArrayList<SuOkumaDetayCL> tvOkuma)
    {
        // The counts are refreshed on every display, so all callers get up-to-date labels without
        // setting them themselves.
        final DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
        dbSuOkumaDetay.TabloCreate(false);
        dbSuOkumaDetay.close();

        btn_suListesiTumIsSayisi.setText(""+dbSuOkumaDetay.OkumaGondermeSayilari(0)+"");
        btn_suListesiGonderilenIsSayisi.setText(""+dbSuOkumaDetay.OkumaGondermeSayilari(2)+"");
        btn_suListesiGonderilmeyenIsSayisi.setText(""+dbSuOkumaDetay.OkumaGondermeSayilari(1)+"");

        // A new adapter, layout animation and LinearLayoutManager are installed on every call
        // instead of updating the existing adapter's data.
        tvOkumaAdapter = new SuOkumaListeCardAdapter(pActivity, tvOkuma);
        int resId = R.anim.recyclerview;
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity,resId);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));// Layout manager tanımla
        recyclerView.setItemAnimator(new DefaultItemAnimator());// Ögeler arası seçme animasyonu
        recyclerView.setAdapter(tvOkumaAdapter);
    }
    /**********************************************************************************************************/
    public void AbysBilgileriGoster()
    {
        Common.AbysButtonHakkinda(pActivity);
    }
    /**********************************************************************************************************/
    public static void SuSayacHavuzBilgileri(AppCompatActivity pActivity, long pAboneNo )
    {
        // Returns with no dialog unless GlobalCL.YetkiSayac is exactly 1 and the device is online.
        if (GlobalCL.YetkiSayac!=1 || Common.InternetVarMi(pActivity) ==false)
        {
            return;
        }
        ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);

        try
        {
            // Common.SuSayacVerileriKaydet runs before the new meter data is requested.
            Common.SuSayacVerileriKaydet(pActivity);
            DbSu_OkumaParametre dbSu_okumaParametre = new DbSu_OkumaParametre(pActivity);
            dbSu_okumaParametre.TabloCreate(false);
            dbSu_okumaParametre.close();

            DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
            dbSu_sayacHavuzBaslik.TabloCreate(false);
            dbSu_sayacHavuzBaslik.close();

            SuSayacGType gType = new SuSayacGType();
            SuSayacCType cType = new SuSayacCType();

            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

            gType.EkipId = GlobalCL.EkipId;
            // Besides the credentials and team id, the request carries the subscriber number
            // passed in, so the server can answer for that one subscriber.
            gType.AboneNo = pAboneNo;
            String WSAdresi ="http://"+ GlobalCL.WSAdresi+"/api/SuSayac/BelsoftMobilApiSuSayacListesi";

            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity,WSAdresi,new Gson().toJson(gType));
            // A return inside try still runs finally, so the dialog is dismissed on request
            // failure, on parse errors and on success alike.
            if (wsIstekSonucu.HataVarMi==true) {
                return;
            }
            cType = new Gson().fromJson(wsIstekSonucu.GelenData, SuSayacCType.class);;
            // Gson returns null for empty input, so only a parsed response is passed to
            // Common.SuSayacBaslangicVerileri.
            if (cType !=null)
            {
                Common.SuSayacBaslangicVerileri(cType,pActivity);
            }
        }
        catch (Exception ex)
        {

        }
        finally {
            progressDialog.dismiss();
        }
    }
    /**********************************************************************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 10:
                // -1 is Activity.RESULT_OK; cancelled or failed recognition is ignored.
                if (resultCode == -1 && data != null)
                {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognition candidate is used.
                    String cevap = result.get(0).toLowerCase().trim();
                    String cevap2;
                    cevap2 = cevap;
                    // When the spoken text is only digits once spaces are removed, the spaces are
                    // dropped. For example, "12 34 5" becomes "12345", while "ali 12" keeps its
                    // space.
                    if (cevap2.replaceAll(" ","").matches("^[0-9]+$")) {
                        cevap2 = cevap2.replaceAll(" ", "");
                    }

                    // The comparison ignores case and spaces, so "sistemde yok" also matches. The
                    // search below runs whether or not it matches.
                    if (cevap2.toLowerCase().trim().replaceAll(" ","").equals("sistemdeyok"))
                    {
                        DbSu_OkumaDetay dbSu_baslangic_okumaDetay = new DbSu_OkumaDetay(pActivity);
                        dbSu_baslangic_okumaDetay.TabloCreate(false);
                        dbSu_baslangic_okumaDetay.close();
                    }
                    // The recognized text goes through the normal search path by filling the box
                    // and clicking the search button.
                    et_suListesiArama.setText(cevap2);
                    btn_suListesiArama.performClick();
                }
                break;
        }
    }

   /**********************************************************************************************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            Cikis();
        }

        // Returns true for every key, so all key events are consumed here. Only the back key
        // triggers an action.
        return true;
    }

    /**********************************************************************************************************/
    public boolean Cikis()
    {
        // Clears the global flag and opens Menu without calling finish(), so this activity stays
        // on the back stack. The dialog created here is never dismissed in this class.
        GlobalCL.OkumaVerileriGondermeDegisken =false;
        Common.MesajYazisizBilgiGoster(pActivity);
        Intent menu = new Intent(getApplicationContext(), Menu.class);
        startActivity(menu);
        return false;
    }

    /**********************************************************************************************************/
}
