/*
 * Shows a list of records from the local DbSu_YasalTakipHavuzBaslik table in a RecyclerView. The
 * list is refreshed from a web service when the device is online and offers text search, three
 * subset filters, a stored sort order and a havuz filter dialog. onStart posts a delayed runnable
 * that calls YasalTakipListesiGetir, which fetches the list, hands it to
 * Common.SuYasalTakipBaslangicVerileri and redraws through OkumaButonFiltrele; the runnable then
 * reapplies the stored sort id and any saved search term. Every redraw goes through
 * RecyclerViewGoruntule, fed from the static YasalTakipListe or the search result built from it.
 * The display mode is kept in both SuOkumaGoruntulemeDurum and GlobalCL, so the restart done by
 * Yenile reopens the same subset.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CIslem;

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
import com.tordetec.belsoftmobil.DataBase.DbSu_YasalTakipHavuzBaslik;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriGType;
import com.tordetec.belsoftmobil.MaskiSosyalMedya.MaskiTahsilat;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipCType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipFiltreleCType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipFiltreleGType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipGType;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Most views register this activity as their click listener, and onClick tells them apart by
 * comparing view references. The three counter buttons, the havuz button and the dialog buttons
 * use their own anonymous listeners instead.
 */
public class SuYasalTakipListesi extends AppCompatActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    /**
     * Adapter for the main list; RecyclerViewGoruntule replaces it with a new instance on every
     * redraw.
     */
    SuYasalTakipListeCardAdapter tvOkumaAdapter;
    /**
     * Adapter for the havuz result dialog, rebuilt each time the filter button gets a non-empty
     * list back.
     */
    SuAcmaKapamaHavuzListeCardAdapter tvAcmaKapamaHavuzAdapter;

    SwipeRefreshLayout mSwipeRefreshLayout;

    ImageView abysHakkinda, suYasalTakipListesibackbutton, suYasalTakipListesiTahsilat,yasalTakipListesiSiralama;

    FloatingActionButton btn_yasalisEmriEkle;

    Button  btn_suListesiArama, btn_suListesiYeni, btn_suListesiTamamlanan,btn_suListesiTumu;
    EditText et_suListesiArama;
    /**
     * Holds the latest havuz result dialog. Each filter run that finds records replaces it, and
     * the result dialog's close button dismisses whichever dialog is stored here.
     */
    public static AlertDialog alertDialogSonuc;

    //Havuz Gösterge
    public static Button btn_suListesiTumIsSayisi, btn_suListesiGonderilenIsSayisi, btn_suListesiGonderilmeyenIsSayisi, btnSayacFiltrele,btn_suListesiYenile;

    /**
     * Set to this both here and in onCreate; the anonymous listeners, database helpers and dialogs
     * use it as their context.
     */
    AppCompatActivity pActivity = this;

    /**
     * List currently behind the main RecyclerView. OkumaButonFiltrele, Siralama and the counter
     * buttons reassign it from the local table, and YasalTakipListeArama filters from it.
     */
    public static ArrayList<SuYasalTakipBaslikCL> YasalTakipListe = new ArrayList<>();
    /**
     * Result of the last YasalTakipListeArama; for an empty search term it is the same object as
     * YasalTakipListe rather than a copy.
     */
    public static ArrayList<SuYasalTakipBaslikCL> YasalTakipListeArama = new ArrayList<>();

    /**
     * Replaced in every onStart with a Handler on the calling thread's looper, which then runs the
     * delayed load.
     */
    public static Handler handler = new Handler();
    /**
     * Current display mode, matching the argument given to OkumaGondermeVerileri. Mode 0 loads
     * every record; 1 and 2 load the subsets counted on btn_suListesiGonderilmeyenIsSayisi and
     * btn_suListesiGonderilenIsSayisi. onStart reads it back from GlobalCL.
     */
    public static int SuOkumaGoruntulemeDurum = 1;
    /**
     * Records returned by the havuz filter service, handed to the havuz result adapter.
     */
    public static ArrayList<SuYasalTakipBaslikCL> yasalTakipHavuzListe = new ArrayList<>();

    //Yeni İş Emri
    public long yeniIs_isTuruId = 0;
    public long yeniIs_isKonuId = 0;
    /**
     * Address ids picked in the havuz filter's cascading spinners, with 0 meaning nothing chosen
     * at that level. AcmaKapamaHavuzFiltreAc resets them when it opens, and they are sent with the
     * filter request.
     */
    public long yeniIs_numIlceId = 0;
    public long yeniIs_numMahId = 0;
    public long yeniIs_numCsbmId = 0;
    public long yeniIs_numBinaId = 0;
    public long yeniIs_numBagimsizBolId = 0;

    //Tüm form spinnerlarında kullanılacak
    public long flag_spinner = 0;
    /**
     * Created in onCreate and shut down in onDestroy; nothing else in this class uses it beyond
     * setting the language.
     */
    TextToSpeech mTTS;
    /**
     * Opens the havuz filter dialog; it is made visible and given a listener only when
     * GlobalCL.YetkiYasalTakipHavuz is 1.
     */
    TextView havuzButton;

    //Havuz Filtreleme
    public static ArrayList<SuYasalTakipBaslikCL> yasalTakipListeArama = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_yasaltakip_listesi);
        pActivity = this;

        recyclerView = (RecyclerView) findViewById(R.id.rvSuOkumaListesi);

        suYasalTakipListesibackbutton = (ImageView) findViewById(R.id.suYasalTakipListesibackbutton);
        suYasalTakipListesiTahsilat = (ImageView) findViewById(R.id.suYasalTakipListesiTahsilat);
        yasalTakipListesiSiralama = (ImageView) findViewById(R.id.yasalTakipListesiSiralama);

        abysHakkinda = (ImageView) findViewById(R.id.abysHakkinda);
        btn_suListesiArama = (Button) findViewById(R.id.btn_suListesiArama);
        btn_suListesiYeni = (Button) findViewById(R.id.btn_suListesiYeni);
        btn_suListesiTamamlanan = (Button) findViewById(R.id.btn_suListesiTamamlanan);
        btn_suListesiTumu = (Button) findViewById(R.id.btn_suListesiTumu);
        et_suListesiArama = (EditText) findViewById(R.id.et_suListesiArama);

        //Havuz Gösterge
        btn_suListesiTumIsSayisi = (Button) findViewById(R.id.btn_suListesiTumIsSayisi);
        btn_suListesiGonderilenIsSayisi = (Button) findViewById(R.id.btn_suListesiGonderilenIsSayisi);
        btn_suListesiGonderilmeyenIsSayisi = (Button) findViewById(R.id.btn_suListesiGonderilmeyenIsSayisi);

        btn_suListesiYenile = (Button) findViewById(R.id.btn_suListesiYenile);

        havuzButton = (TextView) findViewById(R.id.havuzButton);

        btn_yasalisEmriEkle = (FloatingActionButton) findViewById(R.id.btn_yasalisEmriEkle);

        // Ensures the table exists before the three counter listeners below, which capture this
        // instance and read from it on each click.
        DbSu_YasalTakipHavuzBaslik dbSu_yasalTakipHavuzBaslik = new DbSu_YasalTakipHavuzBaslik(pActivity);
        dbSu_yasalTakipHavuzBaslik.TabloCreate(false);
        dbSu_yasalTakipHavuzBaslik.close();

        abysHakkinda.setOnClickListener(this);
        btn_suListesiArama.setOnClickListener(this);
        btn_suListesiTumu.setOnClickListener(this);
        btn_suListesiYeni.setOnClickListener(this);
        btn_suListesiTamamlanan.setOnClickListener(this);
        suYasalTakipListesibackbutton.setOnClickListener(this);
        btn_suListesiYenile.setOnClickListener(this);
        yasalTakipListesiSiralama.setOnClickListener(this);
        btn_yasalisEmriEkle.setOnClickListener(this);
        suYasalTakipListesiTahsilat.setOnClickListener(this);

        // Each counter button switches the list to its subset. Unlike OkumaButonFiltrele, these
        // listeners do not retint the three filter buttons or recompute the counters.
        btn_suListesiTumIsSayisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failure while saving or reading is swallowed and finally still dismisses the
                // progress dialog, so a failed click leaves the previous list on screen.
                ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                GlobalCL.SuOkumaGoruntulemeDurum = 0;
                SuOkumaGoruntulemeDurum = 0;
                try {
                    GlobalCL.SuYasalTakipAramaDeger = "";
                    // Called before the table is read so its work comes before the reload; any
                    // exception it throws skips the reload.
                    Common.SuYasalTakipVerileriKaydet(pActivity);

                    GlobalCL.SuOkumaGoruntulemeDurum = 0;

                    YasalTakipListe = dbSu_yasalTakipHavuzBaslik.OkumaGondermeVerileri(0);
                    RecyclerViewGoruntule(YasalTakipListe);
                } catch (Exception ex) {

                } finally {
                    progressDialog.dismiss();
                }

            }
        });

        // Mode 2 is written to GlobalCL as well as to the field, so a later onStart restores the
        // same subset. The search term is cleared so onStart does not reapply it.
        btn_suListesiGonderilenIsSayisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalCL.SuYasalTakipAramaDeger = "";
                GlobalCL.SuOkumaGoruntulemeDurum = 2;
                SuOkumaGoruntulemeDurum = 2;

                YasalTakipListe = dbSu_yasalTakipHavuzBaslik.OkumaGondermeVerileri(2);
                RecyclerViewGoruntule(YasalTakipListe);
            }
        });

        // Same as the listener above, with mode 1. Like that one, it has no progress dialog and no
        // exception guard, unlike the all-records counter.
        btn_suListesiGonderilmeyenIsSayisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalCL.SuYasalTakipAramaDeger = "";
                GlobalCL.SuOkumaGoruntulemeDurum = 1;
                SuOkumaGoruntulemeDurum = 1;

                YasalTakipListe = dbSu_yasalTakipHavuzBaslik.OkumaGondermeVerileri(1);
                RecyclerViewGoruntule(YasalTakipListe);
            }
        });

        // onInit is called once the engine is ready, and only on SUCCESS is the language set to
        // the device's default locale.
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
        // Called before GlobalCL.SuOkumaGoruntulemeDurum is copied below, so any value it sets
        // there is the one used.
        Common.DegerOku(pActivity);

        // Shown now and dismissed in the runnable's finally block, so it stays up through the
        // network load, the sort and the counter refresh.
        ProgressDialog yukleniyorDialog = Common.MesajYazisizBilgiGoster(pActivity);

        // GlobalCL is static, so the mode saved by the last OkumaButonFiltrele or counter click
        // survives the restart done by Yenile.
        SuOkumaGoruntulemeDurum = GlobalCL.SuOkumaGoruntulemeDurum;

        handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                try {
                    // Loads and redraws first; the sort below then re-reads the table in the
                    // stored order and replaces the list just shown.
                    YasalTakipListesiGetir();
                    DbSu_OkumaParametre dbsu_okumaParametre = new DbSu_OkumaParametre(pActivity);
                    // This instance skips TabloCreate; YasalTakipListesiGetir has just run
                    // TabloCreate on the same table.
                    long nHavuzSiralamaTuruId = dbsu_okumaParametre.OkuId().HavuzSiralamaTuru;

                    // Turns the stored id back into Siralama arguments, the reverse of the mapping
                    // inside Siralama. For example, id 4 calls Siralama(1, true), which stores 4
                    // again. Id 0, or any value above 6, skips sorting.
                    if (nHavuzSiralamaTuruId == 1) {
                        Siralama(0, false);
                    } else if (nHavuzSiralamaTuruId == 2) {
                        Siralama(0, true);
                    } else if (nHavuzSiralamaTuruId == 3) {
                        Siralama(1, false);
                    } else if (nHavuzSiralamaTuruId == 4) {
                        Siralama(1, true);
                    } else if (nHavuzSiralamaTuruId == 5) {
                        Siralama(2, true);//Hizmet Konusuna Göre
                    } else if (nHavuzSiralamaTuruId == 6) {
                        Siralama(3, false);//Tarihe Göre-Önce Eski İş Emri
                    }

                    // A search term saved by an earlier YasalTakipListeArama is put back in the
                    // box and applied again over the sorted list.
                    if(GlobalCL.SuYasalTakipAramaDeger.length()>0){
                        et_suListesiArama.setText(GlobalCL.SuYasalTakipAramaDeger);
                        YasalTakipListeArama();
                    }

                    // Counters are refreshed here only when a sort id is stored. With id 0 they
                    // keep the values OkumaButonFiltrele set during the load.
                    if (nHavuzSiralamaTuruId > 0) {
                        DbSu_YasalTakipHavuzBaslik dbSu_yasalTakipHavuzBaslik = new DbSu_YasalTakipHavuzBaslik(pActivity);
                        dbSu_yasalTakipHavuzBaslik.TabloCreate(false);
                        dbSu_yasalTakipHavuzBaslik.close();

                        btn_suListesiTumIsSayisi.setText("" + dbSu_yasalTakipHavuzBaslik.OkumaGondermeSayilari(0));
                        btn_suListesiGonderilenIsSayisi.setText("" + dbSu_yasalTakipHavuzBaslik.OkumaGondermeSayilari(2));
                        btn_suListesiGonderilmeyenIsSayisi.setText("" + dbSu_yasalTakipHavuzBaslik.OkumaGondermeSayilari(1));
                    }
                } catch (Exception ex) {

                } finally {
                    yukleniyorDialog.dismiss();
                }
            }
        };
        // The load runs 50 ms later on the Handler's looper rather than inside onStart, and the
        // catch above swallows any exception it throws.
        handler.postDelayed(r, 50);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the text-to-speech engine created in onCreate.
        mTTS.shutdown();
    }

    @Override
    public void onClick(View v) {
        // The filter buttons map to OkumaButonFiltrele modes 0, 1 and 2; each if compares a
        // distinct view reference, so one click runs one branch.
        if (v == abysHakkinda) {
            AbysBilgileriGoster();
        }
        if (v == btn_suListesiArama) {
            YasalTakipListeArama();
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
        if (v == suYasalTakipListesibackbutton) {
            Cikis();
        }

        // Yenile finishes this activity and starts a new one, so onCreate and onStart run again
        // and reload everything.
        if(v==btn_suListesiYenile){
            Yenile(pActivity);
        }


        if(v==yasalTakipListesiSiralama){
            YasalTakipListesiSiralama();
        }

        if (v == btn_yasalisEmriEkle) {
            YasalTakipYeniIsEmri();
        }

        // Starts MaskiTahsilat with the string extra "id" set to "2"; finish is not called, so
        // this list stays on the back stack.
        if(v==suYasalTakipListesiTahsilat){
            Intent TahsilatListesi;
            TahsilatListesi = new Intent(pActivity, MaskiTahsilat.class);
            TahsilatListesi.putExtra("id", "2");
            startActivity(TahsilatListesi);
        }

    }

    /**
     * First ensures both local tables exist. When online, it posts the stored credentials and
     * GlobalCL.EkipId to the list service, hands the parsed reply to
     * Common.SuYasalTakipBaslangicVerileri and redraws through OkumaButonFiltrele using the
     * current mode; on a service error it returns at once. Offline, it redraws from the local
     * table only. Finally, it sets up the havuz button if the user has the permission.
     */
    public void YasalTakipListesiGetir() {
        DbSu_OkumaParametre dbSu_okumaParametre = new DbSu_OkumaParametre(pActivity);
        dbSu_okumaParametre.TabloCreate(false);
        dbSu_okumaParametre.close();

        DbSu_YasalTakipHavuzBaslik dbSu_yasalTakipHavuzBaslik = new DbSu_YasalTakipHavuzBaslik(pActivity);
        dbSu_yasalTakipHavuzBaslik.TabloCreate(false);
        dbSu_yasalTakipHavuzBaslik.close();

        if (Common.InternetVarMi(pActivity)) {
            SuYasalTakipGType gType = new SuYasalTakipGType();
            SuYasalTakipCType cType = new SuYasalTakipCType();

            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            gType.EkipId = GlobalCL.EkipId;
            // Plain http URL built from the host configured in GlobalCL.WSAdresi.
            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipListesi";

            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));

            if (wsIstekSonucu.HataVarMi) {
                return;
            }
            // Gson gives null for an empty body; the null check below skips the storing step, and
            // the redraw still follows.
            cType = new Gson().fromJson(wsIstekSonucu.GelenData, SuYasalTakipCType.class);

            if (cType != null) {
                if (Common.SuTablolarDropEdilecekMi(pActivity)) {
                    // The count is compared before SuYasalTakipBaslangicVerileri runs, so the
                    // local count is still the previous one. For example, 12 records from the
                    // server against 10 stored plays the sound, while 10 against 10 does not. This
                    // check runs only when Common.SuTablolarDropEdilecekMi returns true.
                    if (cType.SuYasalTakipBaslikCLibList.size() > dbSu_yasalTakipHavuzBaslik.ArrayListeOku().size()) {
                        String  s2 = "";
                        s2 = GlobalCL.PersonelAdi + " " + GlobalCL.PersonelSoyadi + ". Yeni İş Emri";

                        float pitch = 1;
                        float speed = 1;

                        try {
                            // Plays the default notification sound; any error getting or playing
                            // it is printed and ignored so the load carries on.
                            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                            r.play();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Common.SuYasalTakipBaslangicVerileri(cType, pActivity);
            }

            // Redraw by current mode; a mode outside 0 to 2 leaves the list as it was.
            // OkumaButonFiltrele ends by setting SuOkumaGoruntulemeDurum to the mode it was given.
            if (SuOkumaGoruntulemeDurum == 0) {
                OkumaButonFiltrele(0);
            } else if (SuOkumaGoruntulemeDurum == 1) {
                OkumaButonFiltrele(1);
            } else if (SuOkumaGoruntulemeDurum == 2) {
                OkumaButonFiltrele(2);
            }
        } else {
            // Offline, the list is redrawn from the local table alone, using the same mode
            // mapping.
            if (SuOkumaGoruntulemeDurum == 0) {
                OkumaButonFiltrele(0);
            } else if (SuOkumaGoruntulemeDurum == 1) {
                OkumaButonFiltrele(1);
            } else if (SuOkumaGoruntulemeDurum == 2) {
                OkumaButonFiltrele(2);
            }
        }

        // A new listener replaces the old one on every call. If the permission is not 1, the
        // button keeps the visibility set by the layout.
        if(GlobalCL.YetkiYasalTakipHavuz==1){
            havuzButton.setVisibility(View.VISIBLE);
            havuzButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AcmaKapamaHavuzFiltreAc();
                }
            });
        }

    }

    /**
     * Builds a new adapter for every list and sets the layout animation, layout manager and item
     * animator again, so each redraw replays the entry animation from the top.
     */
    public void RecyclerViewGoruntule(ArrayList<SuYasalTakipBaslikCL> liste) {

        tvOkumaAdapter = new SuYasalTakipListeCardAdapter(pActivity, liste);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, R.anim.recyclerview);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(tvOkumaAdapter);
    }

    /**
     * Filters YasalTakipListe by a case-insensitive substring match and shows the result. The term
     * is saved in GlobalCL so onStart can reapply it after a restart.
     */
    public void YasalTakipListeArama() {
        // The term is trimmed and lowercased once here; each field below is lowercased before its
        // indexOf check.
        String okumaAramaDeger = et_suListesiArama.getText().toString().trim().toLowerCase();
        GlobalCL.SuYasalTakipAramaDeger=okumaAramaDeger;

        // New list so the main list is never cleared through a shared reference
        YasalTakipListeArama = new ArrayList<>();
        // An empty term shows the full list by sharing its reference, so both names point at the
        // same list until one is reassigned.
        if (okumaAramaDeger.length() == 0) {
            YasalTakipListeArama = YasalTakipListe;
        } else {
            for (int i = 0; i < YasalTakipListe.size(); i++) {
                // Resolves each record's HizmetKonuId to a name through the local table so the
                // subject name is searchable too. The table is opened and closed once per record.
                DbSu_Baslangic_HizmetKonu dbSuBaslangicHizmetKonu = new DbSu_Baslangic_HizmetKonu(pActivity);
                dbSuBaslangicHizmetKonu.TabloCreate(false);
                dbSuBaslangicHizmetKonu.close();
                String hizmetKonu = dbSuBaslangicHizmetKonu.OkuId(YasalTakipListe.get(i).HizmetKonuId).Adi;

                // A record matches if the term occurs in any of the listed fields or in the
                // subject name. Yili and Sira are joined without a separator, so Yili 7 with Sira
                // 45 is searched as "745" and the term "74" matches. A null field becomes the text
                // "null" through String.valueOf.
                if ((String.valueOf(YasalTakipListe.get(i).AboneNo).toLowerCase().indexOf(okumaAramaDeger) != -1) || (String.valueOf(YasalTakipListe.get(i).SayacNo).toLowerCase().indexOf(okumaAramaDeger) != -1) || (String.valueOf(YasalTakipListe.get(i).SicilNo).toLowerCase().indexOf(okumaAramaDeger) != -1) || (String.valueOf(YasalTakipListe.get(i).Yili + "" + YasalTakipListe.get(i).Sira).toLowerCase().indexOf(okumaAramaDeger) != -1) || (String.valueOf(YasalTakipListe.get(i).SicilAdiSoyadi).toLowerCase().indexOf(okumaAramaDeger) != -1) || (String.valueOf(YasalTakipListe.get(i).AcikAdres).toLowerCase().indexOf(okumaAramaDeger) != -1) || (hizmetKonu.toLowerCase().indexOf(okumaAramaDeger) != -1)) {
                    YasalTakipListeArama.add(YasalTakipListe.get(i));
                }
            }
        }
        // The unfiltered list stays in YasalTakipListe, so clearing the box and searching again
        // shows every record.
        RecyclerViewGoruntule(YasalTakipListeArama);
    }

    /**
     * Switches the list to mode pKontrol, tints the three filter buttons to mark the choice,
     * recomputes the three counters and saves the mode in GlobalCL. Mode 0 reads every row with
     * ArrayListeOku, while 1 and 2 read their subset from OkumaGondermeVerileri.
     */
    public void OkumaButonFiltrele(int pKontrol) {
        ProgressDialog progressDialog = null;
        try {
            progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
            DbSu_YasalTakipHavuzBaslik dbSu_yasalTakipHavuzBaslik = new DbSu_YasalTakipHavuzBaslik(pActivity);
            dbSu_yasalTakipHavuzBaslik.TabloCreate(false);
            dbSu_yasalTakipHavuzBaslik.close();

            // For mode 0 the field is set to 1 here, so GlobalCL receives 1 at the end of the try,
            // while the assignment after finally leaves the field at 0.
            if (pKontrol == 0) {
                SuOkumaGoruntulemeDurum = 1;
                YasalTakipListe = dbSu_yasalTakipHavuzBaslik.ArrayListeOku();
                RecyclerViewGoruntule(YasalTakipListe);
                // The chosen button gets its own tint and the other two share the common one.
                // SRC_ATOP keeps the background's shape and replaces its colour.
                btn_suListesiTumu.getBackground().setColorFilter(Color.parseColor("#075f56"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiYeni.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiTamamlanan.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
            } else if (pKontrol == 1) {
                SuOkumaGoruntulemeDurum = 1;
            } else if (pKontrol == 2) {
                SuOkumaGoruntulemeDurum = 2;
            }

            // Modes above 0 are read from OkumaGondermeVerileri. A negative value reads nothing
            // and leaves the list and tints unchanged.
            if (pKontrol > 0) {
                YasalTakipListe = dbSu_yasalTakipHavuzBaslik.OkumaGondermeVerileri(pKontrol);
                RecyclerViewGoruntule(YasalTakipListe);
            }

            if (pKontrol == 1) {
                btn_suListesiYeni.getBackground().setColorFilter(Color.parseColor("#990000"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiTamamlanan.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiTumu.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
            } else if (pKontrol == 2) {
                btn_suListesiTamamlanan.getBackground().setColorFilter(Color.parseColor("#0fd7c3"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiYeni.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
                btn_suListesiTumu.getBackground().setColorFilter(Color.parseColor("#284457"), PorterDuff.Mode.SRC_ATOP);
            }

            // Counters are recomputed from the table on every call, in this order: all records
            // (0), the subset for 2 and the subset for 1.
            btn_suListesiTumIsSayisi.setText("" + dbSu_yasalTakipHavuzBaslik.OkumaGondermeSayilari(0));
            btn_suListesiGonderilenIsSayisi.setText("" + dbSu_yasalTakipHavuzBaslik.OkumaGondermeSayilari(2));
            btn_suListesiGonderilmeyenIsSayisi.setText("" + dbSu_yasalTakipHavuzBaslik.OkumaGondermeSayilari(1));

            GlobalCL.SuOkumaGoruntulemeDurum = SuOkumaGoruntulemeDurum;

        } catch (Exception ex) {

        } finally {
            progressDialog.dismiss();
        }
        // Runs after finally, even after a swallowed exception, so the field ends equal to the
        // requested mode.
        SuOkumaGoruntulemeDurum = pKontrol;
    }

    /**
     * Static and takes the activity to finish. It starts a fresh SuYasalTakipListesi and finishes
     * pActivity, so the new instance runs onCreate and onStart from scratch.
     */
    public static void Yenile(AppCompatActivity pActivity) {
        Intent homepage;
        homepage = new Intent(pActivity, SuYasalTakipListesi.class);
        pActivity.startActivity(homepage);
        pActivity.finish();
    }

    /**
     * Shows the sort dialog. Each button applies one Siralama variant, which also stores the
     * choice, and closes the dialog even if the sort throws.
     */
    public void YasalTakipListesiSiralama() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
        LayoutInflater inflater = pActivity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_sayac_siralama, null);
        dialogBuilder.setView(dialogView);

        final Button adsoyadagoresirala = (Button) dialogView.findViewById(R.id.adsoyadagoresirala);
        final Button adresesirala = (Button) dialogView.findViewById(R.id.adresegoresirala);
        final Button adsoyadaterstengoresirala = (Button) dialogView.findViewById(R.id.adsoyadaterstengoresirala);
        final Button adresegoreterstensirala = (Button) dialogView.findViewById(R.id.adresegoreterstensirala);
        final Button isemrinumarasinagore = (Button) dialogView.findViewById(R.id.isemrinumarasinagore);
        final Button tarihegoreonceeskiis = (Button) dialogView.findViewById(R.id.tarihegoreonceeskiis);
        final Button hizmetkonusunagore = (Button) dialogView.findViewById(R.id.hizmetkonusunagore);

        // Only ensures the table exists before any button is pressed; Siralama opens its own
        // instance.
        DbSu_YasalTakipHavuzBaslik dbSu_yasalTakipHavuzBaslik = new DbSu_YasalTakipHavuzBaslik(pActivity);
        dbSu_yasalTakipHavuzBaslik.TabloCreate(false);
        dbSu_yasalTakipHavuzBaslik.close();

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        adsoyadagoresirala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Siralama(0, false);
                    alertDialog.dismiss();
                } catch (Exception ex) {
                    alertDialog.dismiss();
                }
            }
        });

        adsoyadaterstengoresirala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Siralama(0, true);
                    alertDialog.dismiss();
                } catch (Exception ex) {
                    alertDialog.dismiss();
                }
            }
        });

        adresesirala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Siralama(1, false);
                    alertDialog.dismiss();
                } catch (Exception ex) {
                    alertDialog.dismiss();
                }
            }
        });

        adresegoreterstensirala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Siralama(1, true);
                    alertDialog.dismiss();
                } catch (Exception ex) {
                    alertDialog.dismiss();
                }
            }
        });

        // This button does not call Siralama. It reloads through YasalTakipListesiGetir and stores
        // sort id 0, which makes the next onStart skip both the sort and the counter refresh.
        isemrinumarasinagore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    YasalTakipListesiGetir();
                    HavuzSiralamaTuruGuncelle(0);
                    alertDialog.dismiss();
                } catch (Exception ex) {
                    alertDialog.dismiss();
                }
            }
        });

        tarihegoreonceeskiis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Siralama(3, false);
                    alertDialog.dismiss();
                } catch (Exception ex) {
                    alertDialog.dismiss();
                }
            }
        });

        hizmetkonusunagore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Siralama(2, true);
                    alertDialog.dismiss();
                } catch (Exception ex) {
                    alertDialog.dismiss();
                }
            }
        });
    }


    /**
     * Reads the table ordered by pSiralamaTuru, with pDurum choosing between two variants and the
     * current display mode passed along. It then shows the result and stores a sort id so onStart
     * can repeat the choice.
     */
    public void Siralama(int pSiralamaTuru, boolean pDurum) {
        DbSu_YasalTakipHavuzBaslik dbSu_yasalTakipHavuzBaslik = new DbSu_YasalTakipHavuzBaslik(pActivity);

        YasalTakipListe = dbSu_yasalTakipHavuzBaslik.ArrayListeOkuOrdering(pSiralamaTuru, SuOkumaGoruntulemeDurum, pDurum);
        RecyclerViewGoruntule(YasalTakipListe);

        long nHavuzSiralamaTuruId = 0;

        // Maps the arguments to a stored id. Type 0 gives 1 or 2 and type 1 gives 3 or 4, taking
        // the higher id when pDurum is true; type 2 gives 5 and type 3 gives 6 whatever pDurum is.
        // Any other type stores 0. For example, Siralama(1, false) stores 3.
        if (pSiralamaTuru == 0) {
            nHavuzSiralamaTuruId = 2;
            if (!pDurum) {
                nHavuzSiralamaTuruId = 1;
            }
        } else if (pSiralamaTuru == 1) {
            nHavuzSiralamaTuruId = 4;
            if (!pDurum) {
                nHavuzSiralamaTuruId = 3;
            }
        } else if (pSiralamaTuru == 2) {
            nHavuzSiralamaTuruId = 5;//Hizmet Konusuna Göre
        } else if (pSiralamaTuru == 3) {
            nHavuzSiralamaTuruId = 6;//Tarihe Göre-Önce Eski İş Emri
        }

        // A failure to store the id is ignored, since the list is already redrawn.
        try {
            HavuzSiralamaTuruGuncelle(nHavuzSiralamaTuruId);
        } catch (Exception ex) {
        }
    }

    /**
     * Writes the sort id into the parameter table that onStart reads; a value of 0 makes onStart
     * skip sorting.
     */
    public void HavuzSiralamaTuruGuncelle(long pHavuzSiralamaTuruId) {
        DbSu_OkumaParametre dbsu_okumaParametre = new DbSu_OkumaParametre(pActivity);
        dbsu_okumaParametre.HavuzSiralamaTuruUpdate(pHavuzSiralamaTuruId);
    }

    /**
     * Opens SuYasalTakipYeniIsEmri and finishes this activity, so no copy of the list stays behind
     * it on the back stack.
     */
    public void YasalTakipYeniIsEmri() {
        Intent YeniIsEmri;
        YeniIsEmri = new Intent(pActivity, SuYasalTakipYeniIsEmri.class);
        startActivity(YeniIsEmri);
        finish();
    }

    /**
     * When online, builds the havuz filter dialog. The type, subject, state and source spinners
     * come from local tables and fixed entries, and the address spinners cascade through service
     * calls. The filter button sends every choice to the havuz service and shows the matches in a
     * second dialog. Offline, only a warning is shown.
     */
    public void AcmaKapamaHavuzFiltreAc() {
        yeniIs_numIlceId = yeniIs_numMahId = yeniIs_numCsbmId = yeniIs_numBinaId = yeniIs_numBagimsizBolId = 0; // a new filter dialog starts with no address
        if (Common.InternetVarMi(pActivity)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.dialog_abys_havuz_filtreleme, null);
            dialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            final DatePicker et_BaslangicTarihi = (DatePicker) dialogView.findViewById(R.id.et_BaslangicTarihi);
            final DatePicker et_BitisTarihi = (DatePicker) dialogView.findViewById(R.id.et_BitisTarihi);
            final Spinner sp_HavuzDurumu = (Spinner) dialogView.findViewById(R.id.sp_HavuzDurumu);
            final Spinner sp_HizmetTuru = (Spinner) dialogView.findViewById(R.id.sp_HizmetTuru);
            final Spinner sp_HizmetKonu = (Spinner) dialogView.findViewById(R.id.sp_HizmetKonu);
            final Spinner sp_GeldigiKaynak = (Spinner) dialogView.findViewById(R.id.sp_GeldigiKaynak);
            final Spinner sp_AdresIlce = (Spinner) dialogView.findViewById(R.id.sp_AdresIlce);
            final Spinner sp_AdresMahalle = (Spinner) dialogView.findViewById(R.id.sp_AdresMahalle);
            final Spinner sp_AdresCsbm = (Spinner) dialogView.findViewById(R.id.sp_AdresCsbm);
            final Spinner sp_AdresBina = (Spinner) dialogView.findViewById(R.id.sp_AdresBina);
            final Spinner sp_AdresDaire = (Spinner) dialogView.findViewById(R.id.sp_AdresDaire);

            // Each ComboBox wraps one spinner. The code below calls Sil, then Ekle(id, text) for
            // each entry, then ComboBoxDoldur, and reads the chosen entry's id back with
            // SecilenIdGoster.
            final ComboBox cb_HavuzDurumu = new ComboBox(pActivity, sp_HavuzDurumu);
            final ComboBox cb_HizmetTuru = new ComboBox(pActivity, sp_HizmetTuru);
            final ComboBox cb_HizmetKonu = new ComboBox(pActivity, sp_HizmetKonu);
            final ComboBox cb_GeldigiKaynak = new ComboBox(pActivity, sp_GeldigiKaynak);
            final ComboBox cb_AdresIlce = new ComboBox(pActivity, sp_AdresIlce);
            final ComboBox cb_AdresMahalle = new ComboBox(pActivity, sp_AdresMahalle);
            final ComboBox cb_AdresCsbm = new ComboBox(pActivity, sp_AdresCsbm);
            final ComboBox cb_AdresBina = new ComboBox(pActivity, sp_AdresBina);
            final ComboBox cb_AdresDaire = new ComboBox(pActivity, sp_AdresDaire);

            btnSayacFiltrele = (Button) dialogView.findViewById(R.id.btnSayacFiltrele);
            Button btnSayacKapat = (Button) dialogView.findViewById(R.id.btnSayacKapat);

            // The three local tables are ensured before they are read below.
            DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru = new DbSu_Baslangic_HizmetTuru(pActivity);
            dbSu_baslangic_hizmetTuru.TabloCreate(false);
            dbSu_baslangic_hizmetTuru.close();

            DbSu_Baslangic_HizmetKonu dbSu_baslangic_hizmetKonu = new DbSu_Baslangic_HizmetKonu(pActivity);
            dbSu_baslangic_hizmetKonu.TabloCreate(false);
            dbSu_baslangic_hizmetKonu.close();

            DbSu_Baslangic_HavuzDurum dbSu_baslangic_havuzDurum = new DbSu_Baslangic_HavuzDurum(pActivity);
            dbSu_baslangic_havuzDurum.TabloCreate(false);
            dbSu_baslangic_havuzDurum.close();

            // Service types are read with OkuListeTur(3); subjects are read in full and filtered
            // in memory by their HizmetTuruId.
            List<SuHavuz_BaslangicCL> list_HizmetTuru = dbSu_baslangic_hizmetTuru.OkuListeTur(3);
            List<SuHavuz_BaslangicCL> list_HizmetKonu = dbSu_baslangic_hizmetKonu.OkuListe();
            List<SuHavuz_BaslangicCL> list_HavuzDurum = dbSu_baslangic_havuzDurum.OkuListe();

            cb_HizmetTuru.Sil();
            // Every spinner starts with an id-0 entry, so a spinner left on it sends 0 in the
            // filter request.
            cb_HizmetTuru.Ekle(0, "Seçiniz");
            for (int i = 0; i < list_HizmetTuru.size(); i++) {
                cb_HizmetTuru.Ekle(list_HizmetTuru.get(i).Id, list_HizmetTuru.get(i).Adi);
            }
            cb_HizmetTuru.ComboBoxDoldur();

            // The first subject fill uses yeniIs_isTuruId from any earlier dialog, since that
            // field is not reset on open. With 0, only subjects whose HizmetTuruId is 0 are added.
            cb_HizmetKonu.Sil();
            cb_HizmetKonu.Ekle(0, "Seçiniz");
            for (int i = 0; i < list_HizmetKonu.size(); i++) {
                if (list_HizmetKonu.get(i).HizmetTuruId == yeniIs_isTuruId) {
                    cb_HizmetKonu.Ekle(list_HizmetKonu.get(i).Id, list_HizmetKonu.get(i).Adi);
                }
            }
            cb_HizmetKonu.ComboBoxDoldur();

            // Each type selection stores its id and rebuilds the subject list for that type, which
            // drops any subject chosen before.
            sp_HizmetTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    yeniIs_isTuruId = cb_HizmetTuru.SecilenIdGoster();
                    cb_HizmetKonu.Sil();
                    cb_HizmetKonu.Ekle(0, "Seçiniz");
                    for (int i = 0; i < list_HizmetKonu.size(); i++) {
                        if (list_HizmetKonu.get(i).HizmetTuruId == yeniIs_isTuruId) {
                            cb_HizmetKonu.Ekle(list_HizmetKonu.get(i).Id, list_HizmetKonu.get(i).Adi);
                        }
                    }
                    cb_HizmetKonu.ComboBoxDoldur();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            cb_HavuzDurumu.Sil();
            cb_HavuzDurumu.Ekle(0, "Seçiniz");
            for (int i = 0; i < list_HavuzDurum.size(); i++) {
                cb_HavuzDurumu.Ekle(list_HavuzDurum.get(i).Id, list_HavuzDurum.get(i).Adi);
            }
            cb_HavuzDurumu.ComboBoxDoldur();

            cb_GeldigiKaynak.Sil();
            cb_GeldigiKaynak.Ekle(0, "Seçiniz");
            // Source options are fixed in code, with ids 1 to 4 after the id-0 entry; these ids go
            // to the service as GeldigiKaynakId.
            cb_GeldigiKaynak.Ekle(1, "Çağrı Merkezi");
            cb_GeldigiKaynak.Ekle(2, "Mobil");
            cb_GeldigiKaynak.Ekle(3, "Web");
            cb_GeldigiKaynak.Ekle(4, "Abone İşlemleri");
            cb_GeldigiKaynak.ComboBoxDoldur();

            // The state spinner starts on the entry with id 1 instead of the id-0 entry.
            cb_HavuzDurumu.SecById(1);

            // Connectivity is checked again before the address requests; if it fails here, the
            // address spinners stay empty.
            if (Common.InternetVarMi(pActivity)) {
                YeniIsEmriGType gTypeAdres = new YeniIsEmriGType();
                YeniIsEmriCType cTypeAdres = new YeniIsEmriCType();
                gTypeAdres.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gTypeAdres.Guvenlik.Sifre = GlobalCL.Sifre;
                gTypeAdres.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                // The first-level request carries Id 0, and the IlceCLibList of the reply fills
                // cb_AdresIlce.
                gTypeAdres.Id = 0;

                String isEmriAdresSql = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriHizmetListesi";

                // GlobalCL.OkumaVerileriGondermeDegisken is false while each address request runs
                // and is set back to true only after a successful reply; a failed reply returns
                // with it still false.
                GlobalCL.OkumaVerileriGondermeDegisken = false;
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, isEmriAdresSql, new Gson().toJson(gTypeAdres));
                if (wsIstekSonucu.HataVarMi) {
                    return;
                }

                cTypeAdres = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                GlobalCL.OkumaVerileriGondermeDegisken = true;

                cb_AdresIlce.Ekle(0, "İlçe Seçiniz");
                for (int i = 0; i < cTypeAdres.IlceCLibList.size(); i++) {
                    cb_AdresIlce.Ekle(cTypeAdres.IlceCLibList.get(i).Id, cTypeAdres.IlceCLibList.get(i).Adi);
                }
                cb_AdresIlce.ComboBoxDoldur();

                // Each address listener keeps its own flag_spinner, the last position it handled,
                // separate from the activity field of the same name. A request is made only when
                // the position changes, so a callback repeating the last position, such as 0 at
                // first, makes none.
                sp_AdresIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    long flag_spinner = 0;
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // A placeholder entry is added and the child spinner refilled on every
                        // callback, before the change check.
                        cb_AdresMahalle.Ekle(0, "Mahalle Seçiniz");
                        cb_AdresMahalle.ComboBoxDoldur();

                        // Example: moving from position 0 to position 2 sends that entry's id to
                        // the Mahalle service, clears cb_AdresMahalle and every deeper combo, and
                        // refills cb_AdresMahalle with the reply.
                        if (flag_spinner != position) {
                            long deger = cb_AdresIlce.SecilenIdGoster();
                            yeniIs_numIlceId = deger;

                            YeniIsEmriGType gTypeMahalle = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeMahalle = new YeniIsEmriCType();

                            gTypeMahalle.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeMahalle.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeMahalle.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeMahalle.Id = yeniIs_numIlceId;

                            String isEmriAdresSql = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriMahalleListesi";

                            GlobalCL.OkumaVerileriGondermeDegisken = false;
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, isEmriAdresSql, new Gson().toJson(gTypeMahalle));
                            if (wsIstekSonucu.HataVarMi) {
                                return;
                            }

                            cTypeMahalle = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            GlobalCL.OkumaVerileriGondermeDegisken = true;

                            cb_AdresMahalle.Sil();
                            cb_AdresCsbm.Sil();
                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();

                            cb_AdresMahalle.Ekle(0, "Mahalle Seçiniz");

                            if (cTypeMahalle != null) {
                                for (int i = 0; i < cTypeMahalle.MahalleCLibList.size(); i++) {
                                    // Entries are kept only when their ParentId equals the
                                    // selected id, so reply entries under another parent are
                                    // dropped.
                                    if (cTypeMahalle.MahalleCLibList.get(i).ParentId == deger) {
                                        cb_AdresMahalle.Ekle(cTypeMahalle.MahalleCLibList.get(i).Id, cTypeMahalle.MahalleCLibList.get(i).Adi);
                                    }
                                }
                            }
                            cb_AdresMahalle.ComboBoxDoldur();
                        }
                        // Recorded after the check, so the next callback with the same position is
                        // skipped.
                        flag_spinner = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // Same pattern as the cb_AdresIlce listener, one level down. A new position stores
                // yeniIs_numMahId, queries the Csbm service with it, and clears cb_AdresCsbm,
                // cb_AdresBina and cb_AdresDaire before refilling cb_AdresCsbm.
                sp_AdresMahalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    long flag_spinner = 0;
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        cb_AdresCsbm.Ekle(0, "Csbm Seçiniz");
                        cb_AdresCsbm.ComboBoxDoldur();

                        if (flag_spinner != position) {
                            long deger = cb_AdresMahalle.SecilenIdGoster();
                            yeniIs_numMahId = deger;

                            YeniIsEmriGType gTypeCsbm = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeCsbm = new YeniIsEmriCType();

                            gTypeCsbm.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeCsbm.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeCsbm.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeCsbm.Id = yeniIs_numMahId;

                            String isEmriAdresSql = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriCsbmListesi";

                            GlobalCL.OkumaVerileriGondermeDegisken = false;
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, isEmriAdresSql, new Gson().toJson(gTypeCsbm));
                            if (wsIstekSonucu.HataVarMi) {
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
                                    if (cTypeCsbm.CsbmCLibList.get(i).ParentId == deger) {
                                        cb_AdresCsbm.Ekle(cTypeCsbm.CsbmCLibList.get(i).Id, cTypeCsbm.CsbmCLibList.get(i).Adi);
                                    }
                                }
                            }
                            cb_AdresCsbm.ComboBoxDoldur();
                        }
                        flag_spinner = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // Same pattern for cb_AdresCsbm: the chosen id goes to the Bina service, and
                // cb_AdresBina and cb_AdresDaire are rebuilt.
                sp_AdresCsbm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    long flag_spinner = 0;
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        cb_AdresBina.Ekle(0, "Bina Seçiniz");
                        cb_AdresBina.ComboBoxDoldur();

                        if (flag_spinner != position) {
                            long deger = cb_AdresCsbm.SecilenIdGoster();
                            yeniIs_numCsbmId = deger;

                            YeniIsEmriGType gTypeBina = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeBina = new YeniIsEmriCType();

                            gTypeBina.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeBina.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeBina.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeBina.Id = yeniIs_numCsbmId;

                            String isEmriAdresSql = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBinaListesi";

                            GlobalCL.OkumaVerileriGondermeDegisken = false;
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, isEmriAdresSql, new Gson().toJson(gTypeBina));
                            if (wsIstekSonucu.HataVarMi) {
                                return;
                            }

                            cTypeBina = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            GlobalCL.OkumaVerileriGondermeDegisken = true;

                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();

                            cb_AdresBina.Ekle(0, "Bina Seçiniz");

                            if (cTypeBina != null) {
                                for (int i = 0; i < cTypeBina.BinaCLibList.size(); i++) {
                                    if (cTypeBina.BinaCLibList.get(i).ParentId == deger) {
                                        cb_AdresBina.Ekle(cTypeBina.BinaCLibList.get(i).Id, cTypeBina.BinaCLibList.get(i).Adi);
                                    }
                                }
                            }
                            cb_AdresBina.ComboBoxDoldur();
                        }
                        flag_spinner = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // Last cascading level: the chosen id goes to the BagimsizBolum service, and only
                // cb_AdresDaire is rebuilt.
                sp_AdresBina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    long flag_spinner = 0;
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        cb_AdresDaire.Ekle(0, "Konut Seçiniz");
                        cb_AdresDaire.ComboBoxDoldur();

                        if (flag_spinner != position) {
                            long deger = cb_AdresBina.SecilenIdGoster();
                            yeniIs_numBinaId = deger;

                            YeniIsEmriGType gTypeBagimsizBolum = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeBagimsizBolum = new YeniIsEmriCType();

                            gTypeBagimsizBolum.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeBagimsizBolum.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeBagimsizBolum.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeBagimsizBolum.Id = yeniIs_numBinaId;

                            String isEmriAdresSql = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBagimsizBolumListesi";

                            GlobalCL.OkumaVerileriGondermeDegisken = false;
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, isEmriAdresSql, new Gson().toJson(gTypeBagimsizBolum));
                            if (wsIstekSonucu.HataVarMi) {
                                return;
                            }

                            cTypeBagimsizBolum = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                            GlobalCL.OkumaVerileriGondermeDegisken = true;

                            cb_AdresDaire.Sil();
                            cb_AdresDaire.Ekle(0, "Konut Seçiniz");

                            if (cTypeBagimsizBolum != null) {
                                // Unlike the upper levels, there is no ParentId check here, so
                                // every entry in BagimsizBolCLibList is added.
                                for (int i = 0; i < cTypeBagimsizBolum.BagimsizBolCLibList.size(); i++) {
                                    cb_AdresDaire.Ekle(cTypeBagimsizBolum.BagimsizBolCLibList.get(i).Id, cTypeBagimsizBolum.BagimsizBolCLibList.get(i).Adi);
                                }
                            }
                            cb_AdresDaire.ComboBoxDoldur();
                        }
                        flag_spinner = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // The last address spinner only records its id and makes no request.
                sp_AdresDaire.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        long deger = cb_AdresDaire.SecilenIdGoster();
                        yeniIs_numBagimsizBolId = deger;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            // Checks both dates, then sends every selection with the credentials and EkipId to the
            // havuz service. When records come back, it opens a result dialog over the filter
            // dialog.
            btnSayacFiltrele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // DatePicker months start at zero, hence the +1: day 5 of month index 2 is
                    // passed to Common.TarihGetir as "5/3/" followed by the year.
                    String baslangicTarihi = Common.TarihGetir(et_BaslangicTarihi.getDayOfMonth() + "/" + (et_BaslangicTarihi.getMonth() + 1) + "/" + et_BaslangicTarihi.getYear());
                    String bitisTarihi = Common.TarihGetir(et_BitisTarihi.getDayOfMonth() + "/" + (et_BitisTarihi.getMonth() + 1) + "/" + et_BitisTarihi.getYear());

                    // A TarihGetir result shorter than 10 characters counts as missing and shows a
                    // warning instead of sending; the start date is checked first.
                    if (baslangicTarihi.length() < 10) {
                        Common.MesajUyari(pActivity, "Boş Geçilemez", "Başlangıç Tarihi Boş Geçilemez");
                    } else if (bitisTarihi.length() < 10) {
                        Common.MesajUyari(pActivity, "Boş Geçilemez", "Bitiş Tarihi Boş Geçilemez");
                    } else {
                        SuYasalTakipFiltreleGType gType = new SuYasalTakipFiltreleGType();
                        SuYasalTakipFiltreleCType cType = new SuYasalTakipFiltreleCType();

                        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                        gType.Guvenlik.Sifre = GlobalCL.Sifre;
                        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                        gType.EkipId = GlobalCL.EkipId;

                        gType.BaslangicTarihi = ObjeDonustur.KentString(baslangicTarihi);
                        gType.BitisTarihi = ObjeDonustur.KentString(bitisTarihi);
                        // Spinner ids are sent as chosen, with 0 where the placeholder entry is
                        // selected.
                        gType.HavuzDurumu = cb_HavuzDurumu.SecilenIdGoster();
                        gType.HizmetTuru = cb_HizmetTuru.SecilenIdGoster();
                        gType.HizmetKonu = cb_HizmetKonu.SecilenIdGoster();
                        gType.GeldigiKaynakId = cb_GeldigiKaynak.SecilenIdGoster();
                        // Address ids come from the fields set by the cascading listeners, not
                        // from the spinners at this moment.
                        gType.IlceId = yeniIs_numIlceId;
                        gType.MahalleId = yeniIs_numMahId;
                        gType.CsbmId = yeniIs_numCsbmId;
                        gType.BinaId = yeniIs_numBinaId;
                        gType.BagimsizBolumId = yeniIs_numBagimsizBolId;
                        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipHavuzListesi";

                        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
                        if (wsIstekSonucu.HataVarMi) {
                            return;
                        }

                        cType = new Gson().fromJson(wsIstekSonucu.GelenData, SuYasalTakipFiltreleCType.class);

                        // A non-empty reply opens the result dialog. An empty one shows a
                        // not-found warning and leaves the filter dialog open for another try.
                        if (cType.SuYasalTakipBaslikCLibList.size() > 0) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                            LayoutInflater inflater = pActivity.getLayoutInflater();
                            final View dialogView = inflater.inflate(R.layout.dialog_abys_havuz_filtreleme_sonuc, null);
                            dialogBuilder.setView(dialogView);
                            alertDialogSonuc = dialogBuilder.create();
                            alertDialogSonuc.show();
                            // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets views
                            // inside the dialog take focus and bring up the soft keyboard.
                            alertDialogSonuc.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                            RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rvSuSayacHavuzListesi);
                            Button btnSayacSonucKapat = (Button) dialogView.findViewById(R.id.btnSayacSonucKapat);

                            TextView tv_HavuzBaslik = (TextView) dialogView.findViewById(R.id.tv_HavuzBaslik);
                            // The count is appended to the layout's title text; for example, 3
                            // records give the title followed by "(3)".
                            tv_HavuzBaslik.setText(tv_HavuzBaslik.getText() + "(" + cType.SuYasalTakipBaslikCLibList.size() + ")");

                            // The reply list is kept in the static yasalTakipHavuzListe and given
                            // to a new SuAcmaKapamaHavuzListeCardAdapter. This dialog uses its own
                            // RecyclerView, not the activity's.
                            yasalTakipHavuzListe = cType.SuYasalTakipBaslikCLibList;
                            tvAcmaKapamaHavuzAdapter = new SuAcmaKapamaHavuzListeCardAdapter(pActivity, yasalTakipHavuzListe);
                            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, R.anim.recyclerview);
                            recyclerView.setLayoutAnimation(animation);
                            recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(tvAcmaKapamaHavuzAdapter);

                            btnSayacSonucKapat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialogSonuc.dismiss();
                                }
                            });
                        } else {
                            Common.MesajUyari(pActivity, "Açma Kapama Havuz", "Girilen Kriterlerde Havuzda Kayıt Bulunamadı.");
                        }
                    }
                }
            });

            // Closing the filter dialog clicks the refresh button, which restarts the activity
            // through Yenile and reloads the main list.
            btnSayacKapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    btn_suListesiYenile.performClick();
                }
            });
        } else {
            Common.MesajUyari(pActivity, "İnternet", "İnternet Olmadığı İçin Havuz İşlemi Yapılamaz");

        }
    }

    /**
     * Delegates to Common.AbysButtonHakkinda with this activity.
     */
    public void AbysBilgileriGoster() {
        Common.AbysButtonHakkinda(pActivity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event is reported as handled by returning true. Only the back key does
        // anything, calling Cikis in place of the default back behaviour.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Cikis();
        }
        return true;
    }

    /**
     * Shows a progress dialog from Common and starts Menu; this activity is not finished here, and
     * both callers ignore the returned false.
     */
    public boolean Cikis() {
        Common.MesajYazisizBilgiGoster(pActivity);
        Intent homepage;
        homepage = new Intent(getApplicationContext(), Menu.class);
        startActivity(homepage);
        return false;
    }
}
