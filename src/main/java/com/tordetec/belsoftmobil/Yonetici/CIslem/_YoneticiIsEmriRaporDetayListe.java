/*
 * Shows the work orders of one manager, chosen on the report screen, as a card list that grows one
 * page at a time from a web service, and lets the user filter it by typed or spoken text or act on
 * a row through its context menu. The static YoneticiRaporDetay posts the query, appends each
 * returned page to the shared static isEmirleriListe and rebuilds the adapter over the whole list.
 * onStart resets that list and the page counter, reads the manager id and name from the intent,
 * and loads page 1 when the list is empty. YoneticiRaporDetay writes through the static
 * recyclerView and btn_verilerigetir, so onCreate must have bound them before it runs. Searching
 * fills a separate list, isEmirleriListeArama, and leaves the loaded rows untouched.
 */
package com.tordetec.belsoftmobil.Yonetici.CIslem;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriIntikal;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriIsBirlestir;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.Menu.CIslem.Bilgiler;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiRaporCType;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiRaporGType;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Most state is static, so it is shared by every instance of this screen and outlives any one
 * instance until the process ends.
 */
public class _YoneticiIsEmriRaporDetayListe extends AppCompatActivity {
    AppCompatActivity pActivity = this;
    /**
     * Minimum horizontal travel, in pixels, between touch-down and touch-up on the list for the
     * gesture to count as a leftward swipe.
     */
    static final int MIN_DISTANCE = 150;

    public static RecyclerView recyclerView;
    public static Button btn_islistesiArama, btn_verilerigetir;
    public static ProgressDialog yukleniyorDialog;

    //Gerekli Nesneler
    ImageView isEmribackbutton;
    ImageView haritaArama;
    EditText et_islistesiArama;
    LinearLayout isEmriListesiLinear;
    TextView tv_IsEmriBaslik;
    public static _YoneticiIsEmriRaporDetayListeCardAdapter tvIsEmriAdapter;
    /**
     * Every row loaded so far, page after page; searches read from it but never change it.
     */
    public static ArrayList<IsEmriCL> isEmirleriListe =new ArrayList<>();
    /**
     * Rows that matched the last search; cleared at the start of every search.
     */
    public static ArrayList<IsEmriCL> isEmirleriListeArama =new ArrayList<>();
    /**
     * elapsedRealtime of the last request that passed the 600 ms guard in YoneticiRaporDetay.
     */
    public static long btn_sonTiklamaSuresi = 0;
    public static Handler handler = new Handler();
    Runnable myRunnable;
    /**
     * Manager id sent as Id in every detail query; set from the intent's "id" extra in onStart.
     */
    public static long pYoneticiAktifId=0;
    public static String pYoneticiAktifAdi="";
    /**
     * Page number sent as SorguSayfalamaId; starts at 1 and is raised by one for each load-more
     * tap.
     */
    public static long sorguSayfalamaId=1;
    /**
     * Number of rows in the last page received; the load-more button is offered only when it
     * equals 10.
     */
    public static long pYoneticiAktifGelenVeri=0;
    /**
     * False only before the first onStart; afterwards every onStart clears both lists and goes
     * back to page 1.
     */
    public static boolean pSifirla=false;

    private TextToSpeech mTTS;
    private float x1,x2;
    public ProgressDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored settings are read before the layout is inflated, and onStart reads them again.
        Common.DegerOku(pActivity); //Özellik Ayarlarını Getir
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yonetici_detay_is_emri_listesi);
        // The screen stays on while this list is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isEmribackbutton=(ImageView) findViewById(R.id.isEmribackbutton);
        recyclerView = (RecyclerView) findViewById(R.id.rvIsEmirleriListe);
        haritaArama=(ImageView) findViewById(R.id.haritaArama);
        isEmriListesiLinear = (LinearLayout)findViewById(R.id.isEmriListesiLinear);
        et_islistesiArama=(EditText) findViewById(R.id.et_islistesiArama);
        btn_islistesiArama = (Button)findViewById(R.id.btn_islistesiArama);
        tv_IsEmriBaslik=(TextView) findViewById(R.id.tv_IsEmriBaslik);
        btn_verilerigetir= (Button)findViewById(R.id.btn_verilerigetir);

        btn_islistesiArama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is trimmed, so input made only of spaces counts as empty and is
                // refused with a message.
                String Arama = et_islistesiArama.getText().toString().trim();
                if(Arama.length()==0){
                    Common.MesajUzunGoster(pActivity,"Lütfen Arama Yapmak İçin Değer Giriniz");
                }else{
                    ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                    // The search runs on the UI thread. Any exception it throws is ignored, and
                    // the finally block still closes the dialog.
                    try {
                        SesliAramaIsEmriNo(Arama);
                    }catch (Exception ex){
                    }finally {
                        progressDialog.dismiss();
                    }
                }
            }
        });

        haritaArama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map-search icon starts voice input, and onActivityResult handles what is
                // heard.
                Dinle();
            }
        });


        isEmribackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.MesajYazisizBilgiGoster(pActivity);
                Intent yonetici = new Intent(pActivity, _YoneticiIsEmriRapor.class);
                startActivity(yonetici);
                // myRunnable is not assigned in this class, so this call depends on whatever was
                // set elsewhere.
                handler.removeCallbacks(myRunnable);
            }
        });

        recyclerView.setOnTouchListener( new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The touch-down x is stored in a field so the ACTION_UP branch can
                        // measure the swipe against it.
                        x1 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = event.getX();
                        // A positive value means the finger moved left. For example, down at 400
                        // and up at 200 gives 200, which is above MIN_DISTANCE.
                        float deltaX = Math.abs(x1) - Math.abs(x2) ;
                        if (deltaX > MIN_DISTANCE) {

                            if(GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumYeniIs)
                            {
                                int isdurumIntikal = GlobalCL.isdurumIntikal;

                            }else if(GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumIntikal)
                            {
                                int isdurumBasla = GlobalCL.isdurumBasla;

                            }else if(GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumBasla)
                            {
                                int isdurumYeniIs = GlobalCL.isdurumYeniIs;
                            }
                            x2=0;

                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and handles item taps.
                return false;
            }
        });

        mTTS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The speech engine is set to the device's default locale. A missing or
                    // unsupported language is only logged.
                    int result = mTTS.setLanguage(Locale.getDefault());

                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Language not supported");
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();

        // On every onStart after the first, all loaded pages and search results are dropped, so
        // the list is fetched again from page 1.
        if(pSifirla==true){
            isEmirleriListe.clear();
            isEmirleriListeArama.clear();
            sorguSayfalamaId=1;
        }

        // The dialog is dismissed at once, so yukleniyorDialog holds an already closed dialog.
        yukleniyorDialog = Common.MesajYazisizBilgiGoster(pActivity);
        yukleniyorDialog.dismiss();


        Common.DegerOku(pActivity);
        Common.InternetKontrol(pActivity);
        // Load-more stays hidden until a scroll reaches the bottom after a full page.
        btn_verilerigetir.setVisibility(View.INVISIBLE);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // When extras are present, "id" must be a numeric string or Long.valueOf throws.
            // Without extras, the manager id and name keep their earlier static values.
            pYoneticiAktifId = Long.valueOf(extras.getString("id"));
            pYoneticiAktifAdi = String.valueOf(extras.getString("adi"));
        }

        // The manager's name goes on a second line of the header, and only when it is non-empty.
        if(!pYoneticiAktifAdi.equals("")){
            tv_IsEmriBaslik.setText("Yönetici Detay\n"+pYoneticiAktifAdi);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down. For
                // example, a last page of 10 rows shows the button at the bottom, while a page of
                // 7 leaves it hidden because that was the final page.
                if (!recyclerView.canScrollVertically(1) && pYoneticiAktifGelenVeri==10) {
                    btn_verilerigetir.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        btn_verilerigetir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorguSayfalamaId++;
                // The query type and criteria come from the static fields of _YoneticiIsEmriRapor,
                // so each page repeats the report screen's last query with only the page number
                // changed.
                YoneticiRaporDetay(pActivity, _YoneticiIsEmriRapor._sorguTuru, _YoneticiIsEmriRapor._sorguKriter, _YoneticiIsEmriRapor._sorguKriterAy, sorguSayfalamaId);
                // This runs after the new page has been appended and the adapter replaced. For
                // example, when page 2 brings a full 10 rows for a total of 20, the list scrolls
                // to position 10, the first new row.
                recyclerView.smoothScrollToPosition(tvIsEmriAdapter.getItemCount()-10);
            }
        });


        // The else branch reuses rows already in memory and is reached only when the reset above
        // was skipped and the list is non-empty.
        if(isEmirleriListe.size()==0)
            YoneticiRaporDetay(pActivity,_YoneticiIsEmriRapor._sorguTuru,_YoneticiIsEmriRapor._sorguKriter,_YoneticiIsEmriRapor._sorguKriterAy,sorguSayfalamaId);

        else {
            tvIsEmriAdapter = new _YoneticiIsEmriRaporDetayListeCardAdapter(pActivity, isEmirleriListe);
            LinearLayoutManager layoutManager = new LinearLayoutManager(pActivity);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(tvIsEmriAdapter);
        }

        // From this point on, every later onStart clears and reloads the list.
        pSifirla=true;

    }



   // Yönetici Rapor Detay Sorgu
    public static void YoneticiRaporDetay(AppCompatActivity pActivity,long sorguTuru,long sorguKriter,long sorguKriterAy,long sorguSayfalamaId) {

        // The dialog is created before any check, so every exit path below must dismiss it.
        ProgressDialog progressDialog= Common.MesajYazisizBilgiGoster(pActivity);


        //Tıklama Zamanı Kontrol
        if (SystemClock.elapsedRealtime() - btn_sonTiklamaSuresi < 600) {
            progressDialog.dismiss();
            return;
        }
        btn_sonTiklamaSuresi = SystemClock.elapsedRealtime();

        Common.InternetKontrol(pActivity);
        // Without a connection, the dialog is closed and nothing else happens.
        if (Common.InternetVarMi(pActivity)) {

            // The button is hidden while a page loads, and the scroll listener shows it again only
            // after a full page.
            btn_verilerigetir.setVisibility(View.INVISIBLE);

            final IsEmriYoneticiRaporGType gIsEmriYoneticiRaporGType= new IsEmriYoneticiRaporGType();
            IsEmriYoneticiRaporCType cIsEmriYoneticiRaporCType=new IsEmriYoneticiRaporCType();

            // The signed-in user's credentials from GlobalCL travel inside the request body along
            // with the query.
            gIsEmriYoneticiRaporGType.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
            gIsEmriYoneticiRaporGType.Guvenlik.Sifre=GlobalCL.Sifre;
            gIsEmriYoneticiRaporGType.Guvenlik.GuvenlikKodu =GlobalCL.GuvenlikKodu;
            gIsEmriYoneticiRaporGType.SorguTuru=sorguTuru;
            gIsEmriYoneticiRaporGType.SorguKriter=sorguKriter;
            gIsEmriYoneticiRaporGType.SorguKriterAy=sorguKriterAy;
            gIsEmriYoneticiRaporGType.SorguSayfalamaId=sorguSayfalamaId;
            // SorguDetay=1 together with Id asks for the detail rows of this one manager.
            gIsEmriYoneticiRaporGType.SorguDetay=1;
            gIsEmriYoneticiRaporGType.Id=pYoneticiAktifId;

            // The endpoint is built from the host stored in GlobalCL.WSAdresi on every call.
            final String WSAdresi = "http://" + GlobalCL.WSAdresi +"/api/IsEmriYonetici/BelsoftMobilApiYoneticiIsEmriRapor";


            // The request body is the Gson JSON of the query object, and the result is read
            // straight from the returned WSIstekSonucu.
            final WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gIsEmriYoneticiRaporGType));

            // On a transport error, the message is shown and the loaded list is left as it was.
            if (wsIstekSonucu.HataVarMi) {
                progressDialog.dismiss();
                Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
            } else {
                // Gson gives null for an empty body. In that case the dialog closes with no
                // message and no change.
                cIsEmriYoneticiRaporCType =new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriYoneticiRaporCType.class);
                if (cIsEmriYoneticiRaporCType == null) {
                    progressDialog.dismiss();
                    return;
                }
                // A positive HataKodu is a server-side error, and its description is shown as a
                // warning.
                if (cIsEmriYoneticiRaporCType.GeriBildirim.HataKodu>0) {
                    progressDialog.dismiss();
                    Common.MesajUyari(pActivity, "İş Emri Yönetici Hata", cIsEmriYoneticiRaporCType.GeriBildirim.HataAciklama);
                } else {
                    // When the row list is null, no rows are added and pYoneticiAktifGelenVeri
                    // keeps its old value, but the adapter below is still rebuilt.
                    if(cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList!=null){
                        // The page size is recorded here so the scroll listener can decide whether
                        // another page may exist.
                        pYoneticiAktifGelenVeri=cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.size();
                        for (int i=0;i<cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.size();i++)
                        {

                            IsEmriCL isEmriCL= new IsEmriCL();
                            isEmriCL.IemrId = cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).IemrId;
                            isEmriCL.CrmId = cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).CrmId;
                            // trim() is called on the string fields, so the service must send them
                            // non-null or this loop throws.
                            isEmriCL.Adresi = cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).Adresi.trim();
                            isEmriCL.AdresTarifi = cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).AdresTarifi.trim();

                            isEmriCL.HizmetTuruAdi=cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).HizmetTuruAdi.trim();
                            if (isEmriCL.HizmetTuruAdi.trim().matches(""))
                                isEmriCL.HizmetTuruAdi = cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).HizmetTuruAdi.toString().trim();


                            isEmriCL.IEMRKisiAdi=cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).IEMRKisiAdi.trim();
                            isEmriCL.IEMRKisiSoyadi=cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).IEMRKisiSoyadi.trim();
                            isEmriCL.IEMRKisiTelefon=cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).IEMRKisiTelefon.trim();
                            isEmriCL.Tarihi = cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).Tarihi;

                            isEmriCL.HavuzId=cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).HavuzId;
                            isEmriCL.IsNo=cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).IsNo;

                            isEmriCL.HavuzDetayId=cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).HavuzDetayId;
                            isEmriCL.Durumu = cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).Durumu;
                            // HizmetAciklama keeps the untrimmed service-type name, and the search
                            // later uses it as a fallback.
                            isEmriCL.HizmetAciklama= cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).HizmetTuruAdi;

                            // The status picks the row icon: new, intikal and devret each have
                            // their own icon, and every other status uses the in-progress icon.
                            if (isEmriCL.Durumu == GlobalCL.isdurumYeniIs)
                                isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_yeni_is_item;
                            else if (isEmriCL.Durumu == GlobalCL.isdurumIntikal)
                                isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_intikal_item;
                            else if (isEmriCL.Durumu == GlobalCL.isdurumDevret)
                                isEmriCL.DurumResim = R.drawable.icon_is_emri_yonetici_icon7;
                            else
                                isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_devam_eden_item;

                            isEmriCL.Aciliyet = cIsEmriYoneticiRaporCType.IsEmriYoneticiDetayCLibList.get(i).Aciliyet;
                            // Rows are appended, not replaced, so each page adds to the previous
                            // ones. Asking for the same page twice adds its rows twice.
                            isEmirleriListe.add(isEmriCL);

                        }


                    }

                    //ProgressDialog'u dismiss yani kapat.
                    progressDialog.dismiss();


                    // A new adapter is built over the whole accumulated list each time. Setting a
                    // new layout manager also resets the scroll position, which is why the
                    // load-more handler scrolls afterwards.
                    tvIsEmriAdapter = new _YoneticiIsEmriRaporDetayListeCardAdapter(pActivity, isEmirleriListe);
                    int resId = R.anim.recyclerview;
                    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, resId);
                    recyclerView.setLayoutAnimation(animation);
                    recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(tvIsEmriAdapter);
                }
            }
        } else {
            progressDialog.dismiss();
        }
    }


    // CİHAZ SALLAMA ÖZELLİĞİ
    public void CihazSallama(){
        ImageView img_Logo=(ImageView) findViewById(R.id.maskiLogo);
        ConstraintLayout grup_AltButonlar=(ConstraintLayout) findViewById(R.id.alt_butonlar);
        ImageView btn_AltLogo=(ImageView) findViewById(R.id.alt_butonlar_logo);
        ImageView btn_AltCikis=(ImageView) findViewById(R.id.alt_butonlar_cikis);
        ToggleButton btn_AltFlash=(ToggleButton) findViewById(R.id.alt_butonlar_flash);
        Button btn_AltInfo=(Button) findViewById(R.id.alt_butonlar_info);

    }


    /**
     * Filters the loaded rows by a case-insensitive substring match on first name, surname,
     * address, service type and work-order number. Matching rows are copied into
     * isEmirleriListeArama, and the list is switched to them only when at least one matches.
     */
    public void SesliAramaIsEmriNo(String pSesliNo) {
        int sesliaramakontrol=0;
        // The search always starts from the full loaded list, so a new query is not limited by the
        // previous result.
        isEmirleriListeArama.clear();

        boolean _Bul;
        for (int i=0;i<isEmirleriListe.size();i++)
        {
            _Bul=false;

            // Only for the work-order number are spaces removed from the query, so a spoken "12
            // 34" still matches the number 1234.
            if (isEmirleriListe.get(i).IEMRKisiAdi.toLowerCase().trim().indexOf(pSesliNo.toLowerCase().trim()) !=-1 || isEmirleriListe.get(i).IEMRKisiSoyadi.toLowerCase().trim().indexOf(pSesliNo.toLowerCase().trim())!=-1 || isEmirleriListe.get(i).Adresi.toLowerCase().trim().indexOf(pSesliNo.toLowerCase().trim())!=-1 || isEmirleriListe.get(i).HizmetTuruAdi.toLowerCase().trim().indexOf(pSesliNo.toLowerCase().trim())!=-1 || isEmirleriListe.get(i).IsNo.toLowerCase().trim().indexOf(pSesliNo.replaceAll(" ", "").toLowerCase().trim())!=-1)

            {    _Bul=true;sesliaramakontrol=1;
            }


            if (_Bul) {
                // sesliaramakontrol becomes 2 at the first match and stays there, which marks that
                // at least one row was found.
                if(sesliaramakontrol==1){
                    sesliaramakontrol=2;
                }
                // The copy leaves CrmId and HizmetAciklama at their IsEmriCL defaults.
                IsEmriCL isEmriCL= new IsEmriCL();
                isEmriCL.IemrId = isEmirleriListe.get(i).IemrId;
                isEmriCL.Adresi = isEmirleriListe.get(i).Adresi.trim();
                isEmriCL.IsNo = isEmirleriListe.get(i).IsNo;
                isEmriCL.AdresTarifi = isEmirleriListe.get(i).AdresTarifi.trim();
                isEmriCL.HizmetTuruAdi = isEmirleriListe.get(i).HizmetTuruAdi.trim();
                if (isEmriCL.HizmetTuruAdi.trim().matches("")) isEmriCL.HizmetTuruAdi = isEmirleriListe.get(i).HizmetAciklama.trim();
                isEmriCL.IEMRKisiAdi = isEmirleriListe.get(i).IEMRKisiAdi.trim();
                isEmriCL.IEMRKisiSoyadi = isEmirleriListe.get(i).IEMRKisiSoyadi.trim();
                isEmriCL.IEMRKisiTelefon = isEmirleriListe.get(i).IEMRKisiTelefon.trim();
                isEmriCL.Tarihi = isEmirleriListe.get(i).Tarihi;
                isEmriCL.HavuzId = isEmirleriListe.get(i).HavuzId;
                isEmriCL.HavuzDetayId = isEmirleriListe.get(i).HavuzDetayId;
                isEmriCL.Durumu = isEmirleriListe.get(i).Durumu;
                // Unlike the mapping in YoneticiRaporDetay, there is no devret branch here, so
                // devret rows get the in-progress icon in search results.
                if (isEmriCL.Durumu == GlobalCL.isdurumYeniIs)
                    isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_yeni_is_item;
                else if (isEmriCL.Durumu == GlobalCL.isdurumIntikal)
                    isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_intikal_item;
                else
                    isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_devam_eden_item;

                isEmriCL.Aciliyet = isEmirleriListe.get(i).Aciliyet;
                isEmirleriListeArama.add(isEmriCL);
            }
        }
        // With no match a message is shown, and because sesliaramakontrol stays 0 the list on
        // screen is not replaced.
        if(isEmirleriListeArama.size()==0) Common.MesajUzunGoster(pActivity, "Kayıt Bulunamadı...");


        if (sesliaramakontrol==2){
            tvIsEmriAdapter = new _YoneticiIsEmriRaporDetayListeCardAdapter(pActivity, isEmirleriListeArama);
            int resId = R.anim.recyclerview;
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, resId);
            recyclerView.setLayoutAnimation(animation);
            recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(tvIsEmriAdapter);

        }
    }

    /**
     * Starts free-form speech recognition in the default locale with request code 10, which
     * onActivityResult checks. It starts only if some app can handle the intent.
     */
    public void Dinle(){
        Intent cameraIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        cameraIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        cameraIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(cameraIntent, 10);
        } else {
            Common.MesajUzunGoster(pActivity,"");
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.is_emri_liste_menu_items, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is not called: the report screen is started instead and the
        // event is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {

            Common.MesajYazisizBilgiGoster(pActivity);
            Intent yonetici = new Intent(pActivity, _YoneticiIsEmriRapor.class);
            startActivity(yonetici);
            handler.removeCallbacks(myRunnable);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 10 matches the one used in Dinle.
            case 10:
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first, most likely recognition result is used, in lower case.
                    String sesliarama = result.get(0).toLowerCase().trim();
                    if (!sesliarama.trim().equals("")) {
                        sesliarama=sesliarama.trim().toLowerCase();
                        // Text longer than five characters that starts with "konum" becomes a map
                        // query, while everything else is a list search. For example, "konum
                        // atatürk caddesi" becomes "konum+atatürk+caddesi". A bare "konum" is only
                        // five characters long, so it is searched as text.
                        if (sesliarama.length() > 5) {
                            if (sesliarama.substring(0, 5).equals("konum")) {
                                sesliarama = sesliarama.replaceAll(" ", "+");
                                sesliarama = sesliarama.replaceAll(",", "+");
                                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + sesliarama + "+Malatya");
                                // The map is centred on the last known coordinates stored in
                                // GlobalCL, and the query has a fixed city name appended.
                                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + GlobalCL.xSonKonum + "," + GlobalCL.ySonKonum + "?q=" + sesliarama + "+Malatya"));
                                startActivity(mapIntent);
                            } else {
                                SesliAramaIsEmriNo(sesliarama);
                            }
                        } else {
                            SesliAramaIsEmriNo(sesliarama);
                        }
                    }
                }
                break;
        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // Each context item is chosen by id, and the data it needs is cut out of the item's title
        // text, so the title formats must stay exactly as parsed here.
        switch (item.getItemId()) {
            case 0: {
                String adres = (item.getTitle().toString()).replace("Haritalarda Aç (", "");
                // The address is reduced to ASCII letters and digits with '+' between them, then
                // upper-cased, and MAH and SOK are expanded wherever they appear. For example,
                // "Yeni Mah. 5 Sok" becomes "YENI+MAH++5+SOK" and then "YENI+MAHALLE++5+SOKAK".
                // Turkish letters such as ç also become '+'.
                adres = adres.replace(")", "").replaceAll("[^A-Za-z0-9]", "+").toUpperCase().replaceAll("MAH", "MAHALLE").replaceAll("SOK", "SOKAK");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + GlobalCL.xSonKonum + "," + GlobalCL.ySonKonum + "?q=" + adres + "+Malatya"));
                startActivity(mapIntent);
                break;
            }
            case 1: {
                // The title must contain the id in braces. For example, "İntikal {1234}" splits on
                // '{' into "İntikal " and "1234}", which gives "1234". A title without '{' throws
                // here.
                String isEmriDetayNo = item.getTitle().toString().split("[{]")[1].replace("}", "");
                Intent intentIsEmriIntikal = new Intent(pActivity, IsEmriIntikal.class);
                intentIsEmriIntikal.addFlags(65536);
                // The work-order id is passed as a string extra, together with isbirak set to
                // "true".
                intentIsEmriIntikal.putExtra("id", "" + isEmriDetayNo);
                intentIsEmriIntikal.putExtra("isbirak", "true");
                startActivity(intentIsEmriIntikal);
                break;
            }
            case 2: {
                // The text after the "Birleştir (İş Emri :" prefix, with ')' removed, is sent to
                // the merge screen as HavuzId.
                String isEmriDetayNo = item.getTitle().toString().replace("Birleştir (İş Emri :", "");
                isEmriDetayNo = isEmriDetayNo.replace(")", "");
                Intent isemriBirlestir = new Intent(pActivity, IsEmriIsBirlestir.class);
                isemriBirlestir.putExtra("HavuzId", "" + isEmriDetayNo);
                startActivity(isemriBirlestir);
                break;
            }
            case 3: {
                String isEmriTelefon = item.getTitle().toString().replace("Ara :", "");
                // Without CALL_PHONE permission, only the request is made, with code 101, and the
                // user has to choose the item again after granting it.
                if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CALL_PHONE}, 101);
                } else {
                    // The dialer opens only when the trimmed number is exactly 11 digits.
                    // ACTION_DIAL shows the number and does not place the call.
                    if (!isEmriTelefon.trim().matches("") && isEmriTelefon.trim().matches("[0-9]{11}"))  {
                        String number = isEmriTelefon;
                        Uri call = Uri.parse("tel:" + number);
                        Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                        startActivity(aramaIntent);
                    }
                }
                break;
            }
        }
        // super is returned for every id, including the four handled above.
        return super.onContextItemSelected(item);

    }

    // ALTERNATİF TEMA BUTONLARI
    public void AlternatifTemaButonlar(){

        // Binds the alternative-theme header. The logo goes to the main menu, the profile picture
        // and settings button open Bilgiler with id "1", the theme button saves theme 0 and
        // returns to the menu, and exit logs out after confirmation.
        ImageView menuLogo=(ImageView) findViewById(R.id.menuLogo);
        ImageView menupResim=(ImageView) findViewById(R.id.menupResim);



        final ToggleButton sagButtonFlash=(ToggleButton) findViewById(R.id.sagButtonFlash);
        Button btnMenuAyar=(Button) findViewById(R.id.btnMenuAyar);
        Button menu_tema_degistir=(Button) findViewById(R.id.menu_tema_degistir);
        ImageView menubtnCikis=(ImageView) findViewById(R.id.menubtnCikis);

        menuLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(pActivity, com.tordetec.belsoftmobil.Menu.CIslem.Menu.class);
                startActivity(intent);
            }
        });

        menupResim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent profileAyarlar =new Intent(pActivity, Bilgiler.class);
                profileAyarlar.putExtra("id","1");
                // OncekiSayfa is set before Bilgiler starts, and the settings button below does
                // the same.
                GlobalCL.OncekiSayfa=true;
                startActivity(profileAyarlar);

            }
        });


        btnMenuAyar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id","1");
                GlobalCL.OncekiSayfa=true;
                startActivity(intent);

            }
        });

        menu_tema_degistir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bilgiler bilgiler = new Bilgiler();
                // Kayit with 0 saves the default theme. The global theme flags are then cleared in
                // memory so the menu opens in the default look.
                bilgiler.Kayit(pActivity, 0); //DefaultTheme set edildi
                GlobalCL.AlternatifTema = false;
                GlobalCL.DarkTheme = 0;
                Intent intent = new Intent(pActivity, com.tordetec.belsoftmobil.Menu.CIslem.Menu.class);
                startActivity(intent);
            }
        });

        menubtnCikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.tordetec.belsoftmobil.Menu.CIslem.Menu menu=new com.tordetec.belsoftmobil.Menu.CIslem.Menu();
                // The logout in MenuCikisIslem runs only when MesajOnay returns true.
                boolean gelenCevap = Common.MesajOnay(pActivity, "Çıkış İşlemi", "Çıkış Yapmak İstediğinize Emin Misiniz ? ");
                if (gelenCevap) {
                    com.tordetec.belsoftmobil.Menu.CIslem.Menu.MenuCikisIslem(pActivity);
                }
            }
        });

        // PersonelResim holds a Base64 image. The literal text "null" means there is no picture,
        // and the default image stays.
        if(!GlobalCL.PersonelResim.toString().equals("null")) {
            byte[] imageAsBytes = Base64.decode(GlobalCL.PersonelResim.getBytes(),Base64.DEFAULT);
            menupResim.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
        }

        // Flash - kapat default olarak başla
        if(Build.VERSION.SDK_INT >= 21)
            Common.FlashAc(pActivity, false);

        sagButtonFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(Build.VERSION.SDK_INT >= 21){

                    // The toggle's background shows the torch state, and FlashAc then switches the
                    // torch to match.
                    if(isChecked)
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_acik);
                    else
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_kapali);
                    Common.FlashAc(pActivity, isChecked);

                }

            }
        });


    }



}
