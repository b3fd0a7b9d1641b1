/*
 * Shows a team's work-order list, fetched from a web service, in a RecyclerView with one tab
 * button per work status. Picking a tab runs IsEmriButonlar, which stores the status in GlobalCL
 * and calls VerileriGetir. VerileriGetir posts JSON for the per-status counts and then for the
 * list, and rebuilds the shared static isEmirleriListe. Static state ties screen visits together:
 * the chosen status, the cached list, the count strings, and a back flag set on leaving that makes
 * the next onStart redraw the cache instead of fetching. onStart also starts a self-reposting
 * handler that refreshes the counts every GuncellemeSuresi minutes; onStop, the back handlers and
 * the add button remove it. Typed or spoken text filters the current status's orders into a
 * separate list, and context-menu titles are parsed to open maps, the intikal or merge screens, or
 * the dialer.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.Animation.MyBounceInterpolator;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetay;
import com.tordetec.belsoftmobil.DataBase.DbSesliBildirim;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.SesliBildirimCL;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriKayitSayisiCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriKayitSayisiGType;
import com.tordetec.belsoftmobil.Menu.CIslem.Bilgiler;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.ArrayList;
import java.util.Locale;

public class IsEmriListesi extends AppCompatActivity {

    /**
     * Leftward travel, in event.getX units, needed between ACTION_DOWN and ACTION_UP for the swipe
     * branch, e.g. down at 400 and up at 200 gives 200, which is over 150.
     */
    static final int MIN_DISTANCE = 150;
    /**
     * Static so onStop can dismiss it; onStart assigns it before onStop can run.
     */
    public static ProgressDialog yukleniyorDialog;
    AppCompatActivity pActivity = this;
    Button btn_bekleyen;
    Button btn_intikal;
    Button btn_isemridevameden;
    Button btn_isemrisonuclanan;
    /**
     * elapsedRealtime of the last accepted IsEmriButonlar load; starts at 0 and feeds the 600 ms
     * repeat-click guard.
     */
    long btn_sonTiklamaSuresi = 0;
    FloatingActionButton btn_isEmriEkle;
    LinearLayout isEmriListesiLinear;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView isEmribackbutton;
    ImageView haritaArama;
    /**
     * Static so the list survives between visits; VerileriGetir clears and refills it, and the
     * back-flag branch of IsEmriButonlar redraws it without a fetch.
     */
    public static ArrayList<IsEmriCL> isEmirleriListe = new ArrayList<>();
    /**
     * Search results are kept apart so a search never clears or changes the full list held in
     * isEmirleriListe.
     */
    public static ArrayList<IsEmriCL> isEmirleriListeArama = new ArrayList<>();
    IsEmriListeCardAdapter tvIsEmriAdapter;
    RecyclerView recyclerView;
    EditText et_islistesiArama;
    Button btn_islistesiArama;
    private TextToSpeech mTTS;
    /**
     * Runs the periodic count refresh; onStart replaces it with a new Handler on every start.
     */
    public static Handler handler=new Handler();
    /**
     * Counts are kept as the strings the service returns; IsEmriSayilariGoster treats the text "0"
     * as empty.
     */
    public static String YeniIsSayisi= "0";
    public static String IntikalSayisi= "0";
    public static String DevamEdenIsSayisi= "0";
    public static String BitenIsSayisi= "0";
    TextView kayitsayisi_yeniis;
    TextView kayitsayisi_intikal;
    TextView kayitsayisi_devam;
    TextView kayitsayisi_biten;

    private AppBarConfiguration mAppBarConfiguration;
    Runnable myRunnable;

    public ProgressDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before the layout choice below, which depends on GlobalCL.DarkTheme and
        // GlobalCL.AlternatifTema.
        Common.DegerOku(pActivity);

        super.onCreate(savedInstanceState);

        // The alternate layout is used only when dark theme is also on. Each of the three layouts
        // must contain every id looked up below.
        if (GlobalCL.DarkTheme==1 && GlobalCL.AlternatifTema==true){
            setContentView(R.layout.alt_is_emri_listesi);

        }else if (GlobalCL.DarkTheme==1){
            setContentView(R.layout.dark_is_emri_listesi);

        }else {
            setContentView(R.layout.is_emri_listesi);

        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // Sayfa Açık Kalsın.

        pActivity = this;

        mSwipeRefreshLayout = findViewById(R.id.swipeIsEmirleriListeYenile);
        btn_bekleyen = findViewById(R.id.btn_isemribekleyen);
        btn_intikal = findViewById(R.id.btn_isemriintikal);
        btn_isemridevameden = findViewById(R.id.btn_isemridevameden);
        btn_isemrisonuclanan = findViewById(R.id.btn_isemrisonuclanan);
        isEmribackbutton = findViewById(R.id.isEmribackbutton);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        recyclerView = findViewById(R.id.rvIsEmirleriListe);
        btn_isEmriEkle = findViewById(R.id.btn_isEmriEkle);
        haritaArama = findViewById(R.id.haritaArama);
        isEmriListesiLinear = findViewById(R.id.isEmriListesiLinear);

        kayitsayisi_yeniis = findViewById(R.id.kayitsayisi_yeniis);
        kayitsayisi_intikal = findViewById(R.id.kayitsayisi_intikal);
        kayitsayisi_devam = findViewById(R.id.kayitsayisi_devam);
        kayitsayisi_biten = findViewById(R.id.kayitsayisi_biten);

        et_islistesiArama = findViewById(R.id.et_islistesiArama);
        btn_islistesiArama = findViewById(R.id.btn_islistesiArama);
        btn_islistesiArama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only entry shows a prompt instead of searching, so
                // SesliAramaIsEmriNo never gets an empty query from here.
                String Arama = et_islistesiArama.getText().toString().trim();

                if(Arama.length()==0){
                    Common.MesajUzunGoster(pActivity, "Lütfen Arama Yapmak İçin Değer Giriniz");
                }else{
                    // The dialog wraps the synchronous search, and finally closes it even when the
                    // search throws; the exception itself is swallowed.
                    ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);

                    try {
                        SesliAramaIsEmriNo(Arama);
                    } catch (Exception e) {
                    } finally {
                        alert.dismiss();
                    }
                }
            }
        });

        haritaArama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts speech recognition; the spoken text comes back in onActivityResult under
                // request code 10.
                Dinle();
            }
        });

        btn_isEmriEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the new-work screen, stops the periodic count refresh, and plays a bounce
                // on the button with amplitude 0.2 and frequency 10.
                Common.MesajYazisizBilgiGoster(pActivity);
                Intent yeniIs = new Intent(pActivity, IsEmriYeniIs.class);
                startActivity(yeniIs);
                handler.removeCallbacks(myRunnable);
                android.view.animation.Animation myAnim = AnimationUtils.loadAnimation(pActivity, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 10);
                myAnim.setInterpolator(interpolator);
                btn_isEmriEkle.startAnimation(myAnim);
            }
        });

        btn_bekleyen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab passes its own GlobalCL status constant; IsEmriButonlar stores it as
                // the current status and loads that list.
                IsEmriButonlar(GlobalCL.isdurumYeniIs);
            }
        });

        btn_intikal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsEmriButonlar(GlobalCL.isdurumIntikal);
            }
        });

        btn_isemridevameden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsEmriButonlar(GlobalCL.isdurumBasla);
            }
        });

        btn_isemrisonuclanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsEmriButonlar(GlobalCL.isdurumIsiKapat);

            }
        });

        isEmribackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving from the new-work tab sets the back flag. The next onStart then calls
                // IsEmriButonlar with the flag still set, which redraws the cached list with no
                // fetch; onStart clears the flag afterwards. Leaving from any other tab only
                // resets the tab to new work, so the next visit fetches.
                if (GlobalCL.isEmriButonDurum == GlobalCL.isdurumYeniIs) {
                    GlobalCL.isEmriButonBackDurum = 1;

                }
                GlobalCL.isEmriButonDurum = GlobalCL.isdurumYeniIs;

                Common.MesajYazisizBilgiGoster(pActivity);
                Intent menu = new Intent(pActivity, Menu.class);
                startActivity(menu);

                handler.removeCallbacks(myRunnable);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Reloads whichever status is current. The toast is chosen by that status, and any
                // status other than the three named ones, including isdurumBasla, gets the
                // in-progress text. IsEmriAktifButon stops the refresh spinner.
                ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);

                try {
                    IsEmriButonlar(GlobalCL.IsEmriListesiDurum);
                } catch (Exception e) {
                } finally {
                    alert.dismiss();
                }


                if(GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumIsiKapat){
                    Common.MesajUzunGoster(pActivity, "Sonuçlandırılan İş Listesi Güncellendi");
                }else if(GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumYeniIs){
                    Common.MesajUzunGoster(pActivity, "Yeni İş Listesi Güncellendi");
                }else if(GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumIntikal){
                    Common.MesajUzunGoster(pActivity, "İntikal Edilen İş Listesi Güncellendi");
                }else{
                    Common.MesajUzunGoster(pActivity, "Devam Eden İş Listesi Güncellendi");
                }
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // x1 and x2 are fields, not locals, because the down and up events reach
                        // this listener in separate calls.
                        x1 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = event.getX();

                        // nesne MIN_DISTANCE den fazla hareket ettiriliyor mu?
                        if (Math.abs(x1) - Math.abs(x2) > MIN_DISTANCE)
                        {
                            // sol - sağ hareketi
                            if(GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumYeniIs){
                                int sonrakiDurum = GlobalCL.isdurumIntikal;

                            }else if(GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumIntikal){
                                int sonrakiDurum = GlobalCL.isdurumBasla;

                            }else if(GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumBasla){
                                int sonrakiDurum = GlobalCL.isdurumYeniIs;

                            }
                            // Resetting x2 after a detected swipe clears the old up position
                            // before the next gesture.
                            x2 = 0;
                        }
                        break;

                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and its items still get clicks.
                return false;
            }
        });

        boolean AlternatifTema = GlobalCL.AlternatifTema;

        // Uses the device default locale; a failed init or an unsupported language is only logged.
        mTTS = new TextToSpeech(this, new TextToSpeech.OnInitListener()
        {
            @Override
            public void onInit(int status)
            {
                if(status == TextToSpeech.SUCCESS)
                {
                    int result = mTTS.setLanguage(Locale.getDefault());
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
                        Log.e("TTS", "Language not supported");
                    }
                }
                else
                {
                    Log.e("TTS", "Initialization failed");
                }
            }
        });

    }

    @Override
    protected void onStart() {

        super.onStart();

        // Shown and dismissed at once, which leaves the static field holding a dialog that onStop
        // can dismiss.
        yukleniyorDialog = Common.MesajYazisizBilgiGoster(pActivity);
        yukleniyorDialog.dismiss();

        pActivity = this;

        Common.DegerOku(this);

        Common.InternetKontrol(pActivity);

        // A stored status of 0 means no tab has been chosen yet, so the new-work tab is the
        // default.
        if(GlobalCL.isEmriButonDurum==0){
            IsEmriButonlar(GlobalCL.isdurumYeniIs);
        }else{
            IsEmriButonlar(GlobalCL.isEmriButonDurum);
        }

        handler.removeCallbacks(null);

        try {
            handler = new Handler();
                // The runnable reposts itself before refreshing, so it repeats for as long as it
                // isn't removed. For example, GuncellemeSuresi 5 gives 5 * 60 * 1000 = 300000 ms
                // between refreshes.
                handler.postDelayed(myRunnable = new Runnable() {
                    public void run() {
                        // GuncellemeSuresi dakika cinsinden, milisaniyeye çevriliyor
                        handler.postDelayed(myRunnable, GlobalCL.GuncellemeSuresi * 60 * 1000);
                        IsEmriSayilariGuncelle();
                    }
                }, GlobalCL.GuncellemeSuresi * 60 * 1000);
        } catch (IllegalArgumentException e) {
        }

        // Internet Kontrol
        Common.InternetKontrol(pActivity);

        if (Common.InternetVarMi(pActivity) == true) {

            DbIsEmriHavuzDetay db = new DbIsEmriHavuzDetay(pActivity);
        }

        // The extra header controls are wired only for the alternate theme.
        if(GlobalCL.AlternatifTema==true) {
            AlternatifTemaButonlar();
        }

        // Reads the badge texts, so it runs after IsEmriButonlar has drawn the counts.
        SesliBildirim();

        // Clears the back flag only after IsEmriButonlar above has used it, so later tab clicks
        // fetch again.
        if (GlobalCL.isEmriButonBackDurum != 0){
            GlobalCL.isEmriButonBackDurum = 0;
        }

        // If the GPS check fails, the system location settings screen opens.
        if (Common.GPSKontrolMesajsiz(pActivity) == false){
            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }

    }

    @Override
    protected void onStop() {
        // Dismisses the static loading dialog and stops the repeating count refresh, so no refresh
        // fires while the screen is stopped.
        super.onStop();
        yukleniyorDialog.dismiss();
        handler.removeCallbacks(myRunnable);
    }

    /**
     * Normal path: stores the status, drops a repeat within 600 ms, fetches if online, then
     * highlights the tab. Back-flag path: redraws the cached counts and list without a request.
     */
    public void IsEmriButonlar(int pDurum) {

        if (GlobalCL.isEmriButonBackDurum == 0) {

            // The status is stored before the guard, so a dropped click still changes the global
            // status. For example, clicks at 1000 ms and 1400 ms differ by 400, which is under
            // 600, so the second click returns without a load.
            GlobalCL.isEmriButonDurum = pDurum;
            GlobalCL.IsEmriListesiDurum = pDurum;

            if (SystemClock.elapsedRealtime() - btn_sonTiklamaSuresi < 600 ){
                // 600 ms içinde tekrar tıklamayı yoksay
                return;
            }
            btn_sonTiklamaSuresi = SystemClock.elapsedRealtime();

            Common.InternetKontrol(pActivity);

            // When offline, no request is made; only the tab highlight below changes and the
            // previous list stays on screen.
            if (Common.InternetVarMi(pActivity) == true) {
                VerileriGetir(pDurum);
            }

            IsEmriAktifButon(pDurum);

            // Shown and dismissed straight away, after VerileriGetir has already finished its
            // synchronous work.
            alert = ProgressDialog.show(pActivity, "", "Veriler Yükleniyor\nLütfen Bekleyiniz", true, false);
            alert.dismiss();

        } else {

            IsEmriSayilariGoster();
            IsEmriAktifButon(pDurum);

            // Rebinds the static list as it stands, with no request, which brings back the view
            // the user left.
            tvIsEmriAdapter = new IsEmriListeCardAdapter(pActivity, isEmirleriListe);
            recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(tvIsEmriAdapter);
        }
    }

    /**
     * Run by the periodic handler. Sends the login fields from GlobalCL and the team id to the
     * count endpoint. A service error shows a warning and keeps the old counts.
     */
    public void IsEmriSayilariGuncelle() {

        IsEmriKayitSayisiGType iStek = new IsEmriKayitSayisiGType();
        IsEmriKayitSayisiCType iGelen = new IsEmriKayitSayisiCType();

        iStek.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        iStek.Guvenlik.Sifre = GlobalCL.Sifre;
        iStek.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        iStek.EkipId = GlobalCL.EkipId;

        // URL Nesnemizi Yaratıyoruz
        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriKayitSayisi";

        WSIstekSonucu pRet = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(iStek));

        if (pRet.HataVarMi) {
            Common.MesajUyari(this, "uyarı", pRet.HataMesaj);
            return;
        }

        iGelen = new Gson().fromJson(pRet.GelenData, IsEmriKayitSayisiCType.class);

        // Only the first list element is used; an empty list leaves the previous four count
        // strings unchanged.
        if (iGelen.IsEmriKayitSayisiCLibList.size() > 0) {
            YeniIsSayisi = iGelen.IsEmriKayitSayisiCLibList.get(0).YeniIs;
            IntikalSayisi = iGelen.IsEmriKayitSayisiCLibList.get(0).Intikal;
            DevamEdenIsSayisi = iGelen.IsEmriKayitSayisiCLibList.get(0).Devam;
            BitenIsSayisi = iGelen.IsEmriKayitSayisiCLibList.get(0).Biten;

            IsEmriSayilariGoster();
        }

    }

    /**
     * Loads the counts and then the list for pDurum, both as synchronous JSON posts. Each error
     * path shows a warning and returns before the adapter is replaced.
     */
    private void VerileriGetir(int pDurum) {

        IsEmriKayitSayisiGType iStek = new IsEmriKayitSayisiGType();
        IsEmriKayitSayisiCType iGelen = new IsEmriKayitSayisiCType();

        iStek.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        iStek.Guvenlik.Sifre = GlobalCL.Sifre;
        iStek.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        iStek.EkipId = GlobalCL.EkipId;

        // URL Nesnemizi Yaratıyoruz
        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriKayitSayisi";

        WSIstekSonucu pRet = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(iStek));

        if (pRet.HataVarMi) {
            Common.MesajUyari(this, "uyarı", pRet.HataMesaj);
            return;
        }

        iGelen = new Gson().fromJson(pRet.GelenData, IsEmriKayitSayisiCType.class);

        if (iGelen.IsEmriKayitSayisiCLibList.size() > 0) {
            YeniIsSayisi = iGelen.IsEmriKayitSayisiCLibList.get(0).YeniIs;
            IntikalSayisi = iGelen.IsEmriKayitSayisiCLibList.get(0).Intikal;
            DevamEdenIsSayisi = iGelen.IsEmriKayitSayisiCLibList.get(0).Devam;
            BitenIsSayisi = iGelen.IsEmriKayitSayisiCLibList.get(0).Biten;

            IsEmriSayilariGoster();
        }

        // The shared list is cleared before the list request, so if that request fails, the list
        // left in memory is empty while the old adapter stays on screen.
        if (isEmirleriListe.size() > 0) {
            isEmirleriListe.clear();
        }

        IsEmriGType gType = new IsEmriGType();
        IsEmriCType cType = new IsEmriCType();

        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        gType.EkipId = GlobalCL.EkipId;
        gType.Durumu = pDurum;


        // URL Nesnemizi Yaratıyoruz
        WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiisEmriListesi";

        WSIstekSonucu pRetListe = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));

        if (pRetListe.HataVarMi) {
            Common.MesajUyari(this, "uyarı", pRetListe.HataMesaj);
            return;
        }

        cType = new Gson().fromJson(pRetListe.GelenData, IsEmriCType.class);

        // A positive HataKodu is an error from the service: its text is shown, and the list stays
        // empty and is not rebound.
        if (cType.GeriBildirim.HataKodu > 0){
            Common.MesajUyari(this, "İş Emri Hata", cType.GeriBildirim.HataAciklama);

        }else{

            // Items are copied only for a positive status, so a status of 0 binds an empty list.
            if (pDurum > 0) {


                for (int i = 0; i < cType.IsEmriCLibList.size(); i++) {
                    IsEmriCL isEmriCL = new IsEmriCL();

                    isEmriCL.CrmId = cType.IsEmriCLibList.get(i).CrmId;
                    isEmriCL.Adresi = cType.IsEmriCLibList.get(i).Adresi.trim();
                    isEmriCL.AdresTarifi = cType.IsEmriCLibList.get(i).AdresTarifi.trim();
                    isEmriCL.HizmetTuruAdi = cType.IsEmriCLibList.get(i).HizmetTuruAdi.trim();

                    if (isEmriCL.HizmetTuruAdi.trim().matches("")) {
                    }

                    isEmriCL.IEMRKisiAdi = cType.IsEmriCLibList.get(i).IEMRKisiAdi.trim();
                    isEmriCL.IEMRKisiSoyadi = cType.IsEmriCLibList.get(i).IEMRKisiSoyadi.trim();
                    isEmriCL.IEMRKisiTelefon = cType.IsEmriCLibList.get(i).IEMRKisiTelefon.trim();
                    isEmriCL.Tarihi = cType.IsEmriCLibList.get(i).Tarihi;
                    isEmriCL.HavuzId = cType.IsEmriCLibList.get(i).HavuzId;
                    isEmriCL.IsNo = cType.IsEmriCLibList.get(i).IsNo;
                    isEmriCL.HavuzDetayId = cType.IsEmriCLibList.get(i).HavuzDetayId;
                    isEmriCL.Durumu = cType.IsEmriCLibList.get(i).Durumu;

                    // HizmetAciklama gets the untrimmed service type name, not a separate field
                    // from the response.
                    isEmriCL.HizmetAciklama = cType.IsEmriCLibList.get(i).HizmetTuruAdi;

                    // Icon by item status: new, intikal and devret each get their own icon, and
                    // every other status gets the in-progress icon.
                    if (isEmriCL.Durumu == GlobalCL.isdurumYeniIs) {
                        isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_yeni_is_item;
                    } else if(isEmriCL.Durumu == GlobalCL.isdurumIntikal){
                        isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_intikal_item;
                    } else if(isEmriCL.Durumu == GlobalCL.isdurumDevret){
                        isEmriCL.DurumResim = R.drawable.icon_is_emri_yonetici_icon7;
                    } else{
                        isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_devam_eden_item;
                    }

                    isEmriCL.Aciliyet = cType.IsEmriCLibList.get(i).Aciliyet;

                    isEmirleriListe.add(isEmriCL);

                }

            }

            // A new adapter and layout animation on each load replay the entry animation over the
            // whole list.
            tvIsEmriAdapter = new IsEmriListeCardAdapter(pActivity, isEmirleriListe);

            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, R.anim.recyclerview);
            recyclerView.setLayoutAnimation(animation);

            recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(tvIsEmriAdapter);
        }
    }

    /**
     * Each badge gets the active background unless its trimmed text is exactly "0". For example, "
     * 0" gets the plain background and "3" gets the active one; the text itself is set untrimmed.
     */
    public void IsEmriSayilariGoster() {

        if (!YeniIsSayisi.trim().equals("0")) {
            kayitsayisi_yeniis.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi_aktif);
        }else{
            kayitsayisi_yeniis.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi);
        }

        if (!IntikalSayisi.trim().equals("0")) {
            kayitsayisi_intikal.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi_aktif);
        }else{
            kayitsayisi_intikal.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi);
        }

        if (!DevamEdenIsSayisi.trim().equals("0")) {
            kayitsayisi_devam.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi_aktif);
        }else{
            kayitsayisi_devam.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi);
        }

        if (!BitenIsSayisi.trim().equals("0")) {
            kayitsayisi_biten.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi_aktif);
        }else{
            kayitsayisi_biten.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi);
        }

        kayitsayisi_yeniis.setText(YeniIsSayisi);
        kayitsayisi_intikal.setText(IntikalSayisi);
        kayitsayisi_devam.setText(DevamEdenIsSayisi);
        kayitsayisi_biten.setText(BitenIsSayisi);


    }

    /**
     * The chosen tab gets buton_isemritab and the other three get the passive background; the
     * swipe spinner stops. A status matching none of the four leaves the buttons as they are.
     */
    public void IsEmriAktifButon(int pDurum) {

        if (pDurum == GlobalCL.isdurumYeniIs) {
            // The button is disabled while its background changes and enabled again within the
            // same call.
            btn_bekleyen.setEnabled(false);
            btn_bekleyen.setBackgroundResource(R.drawable.buton_isemritab);

            btn_intikal.setBackgroundResource(R.drawable.buton_isemritabpasif);
            btn_isemridevameden.setBackgroundResource(R.drawable.buton_isemritabpasif);
            btn_isemrisonuclanan.setBackgroundResource(R.drawable.buton_isemritabpasif);

            mSwipeRefreshLayout.setRefreshing(false);
            btn_bekleyen.setEnabled(true);

        } else if (pDurum == GlobalCL.isdurumIntikal) {
            btn_intikal.setEnabled(false);
            btn_intikal.setBackgroundResource(R.drawable.buton_isemritab);

            btn_bekleyen.setBackgroundResource(R.drawable.buton_isemritabpasif);
            btn_isemridevameden.setBackgroundResource(R.drawable.buton_isemritabpasif);
            btn_isemrisonuclanan.setBackgroundResource(R.drawable.buton_isemritabpasif);

            mSwipeRefreshLayout.setRefreshing(false);
            btn_intikal.setEnabled(true);

        } else if (pDurum == GlobalCL.isdurumBasla) {
            btn_isemridevameden.setEnabled(false);
            btn_isemridevameden.setBackgroundResource(R.drawable.buton_isemritab);

            btn_bekleyen.setBackgroundResource(R.drawable.buton_isemritabpasif);
            btn_intikal.setBackgroundResource(R.drawable.buton_isemritabpasif);
            btn_isemrisonuclanan.setBackgroundResource(R.drawable.buton_isemritabpasif);

            mSwipeRefreshLayout.setRefreshing(false);
            btn_isemridevameden.setEnabled(true);

        } else if (pDurum == GlobalCL.isdurumIsiKapat) {
            btn_isemrisonuclanan.setEnabled(false);
            btn_isemrisonuclanan.setBackgroundResource(R.drawable.buton_isemritab);

            btn_bekleyen.setBackgroundResource(R.drawable.buton_isemritabpasif);
            btn_intikal.setBackgroundResource(R.drawable.buton_isemritabpasif);
            btn_isemridevameden.setBackgroundResource(R.drawable.buton_isemritabpasif);

            mSwipeRefreshLayout.setRefreshing(false);
            btn_isemrisonuclanan.setEnabled(true);

        }

    }

    public void CihazSallama() {
        ImageView maskiLogo;
        ConstraintLayout alt_butonlar;
        ImageView alt_butonlar_logo;
        ImageView alt_butonlar_cikis;
        ToggleButton alt_butonlar_flash;
        Button alt_butonlar_info;


        maskiLogo = findViewById(R.id.maskiLogo);
        alt_butonlar = findViewById(R.id.alt_butonlar);
        alt_butonlar_logo = findViewById(R.id.alt_butonlar_logo);
        alt_butonlar_cikis = findViewById(R.id.alt_butonlar_cikis);
        alt_butonlar_flash = findViewById(R.id.alt_butonlar_flash);
        alt_butonlar_info = findViewById(R.id.alt_butonlar_info);

    }

    /**
     * Fetches the list for the current tab status and keeps each order where the query is a
     * case-insensitive substring of the name, surname, address, service type or work number.
     * Matches go into the separate search list.
     */
    public void SesliAramaIsEmriNo(String pSesliNo){

        IsEmriGType gType = new IsEmriGType();
        IsEmriCType cType = new IsEmriCType();

        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        gType.EkipId = GlobalCL.EkipId;
        gType.Durumu = GlobalCL.isEmriButonDurum;

        // URL Nesnemizi Yaratıyoruz
        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiisEmriListesi";

        WSIstekSonucu pRet = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));

        if (pRet.HataVarMi) {
            Common.MesajUyari(this, "uyarı", pRet.HataMesaj);
            return;
        }

        cType = new Gson().fromJson(pRet.GelenData, IsEmriCType.class);
        int sesliaramakontrol = 0;

        isEmirleriListeArama.clear();

        for (int i = 0; i < cType.IsEmriCLibList.size(); i++) {

            // Only the work-number test strips spaces from the query, so spoken "12 34" matches an
            // IsNo that contains "1234"; the other fields are matched against the trimmed query
            // with its spaces kept.
            if((cType.IsEmriCLibList.get(i).IEMRKisiAdi.toLowerCase().trim().indexOf(pSesliNo.toLowerCase().trim()) != -1) ||
                    (cType.IsEmriCLibList.get(i).IEMRKisiSoyadi.toLowerCase().trim().indexOf(pSesliNo.toLowerCase().trim()) != -1) ||
                    (cType.IsEmriCLibList.get(i).Adresi.toLowerCase().trim().indexOf(pSesliNo.toLowerCase().trim()) != -1) ||
                    (cType.IsEmriCLibList.get(i).HizmetTuruAdi.toLowerCase().trim().indexOf(pSesliNo.toLowerCase().trim()) != -1) ||
                    (cType.IsEmriCLibList.get(i).IsNo.toLowerCase().trim().indexOf(pSesliNo.replaceAll(" ", "").toLowerCase().trim()) != -1)){

                // sesliaramakontrol ends at 2 once any order matches; that value is what lets the
                // adapter swap below happen.
                sesliaramakontrol = 1;
                if (sesliaramakontrol==1) {
                    sesliaramakontrol = 2;
                }

                IsEmriCL isEmriCL = new IsEmriCL();

                isEmriCL.Adresi = cType.IsEmriCLibList.get(i).Adresi.trim();
                isEmriCL.IsNo = cType.IsEmriCLibList.get(i).IsNo;
                isEmriCL.AdresTarifi = cType.IsEmriCLibList.get(i).AdresTarifi.trim();
                isEmriCL.HizmetTuruAdi = cType.IsEmriCLibList.get(i).HizmetTuruAdi.trim();

                // An empty service type name falls back to the trimmed HizmetAciklama from the
                // response.
                if (isEmriCL.HizmetTuruAdi.trim().matches("")){
                    isEmriCL.HizmetTuruAdi = cType.IsEmriCLibList.get(i).HizmetAciklama.trim();
                }

                isEmriCL.IEMRKisiAdi = cType.IsEmriCLibList.get(i).IEMRKisiAdi.trim();
                isEmriCL.IEMRKisiSoyadi = cType.IsEmriCLibList.get(i).IEMRKisiSoyadi.trim();
                isEmriCL.IEMRKisiTelefon = cType.IsEmriCLibList.get(i).IEMRKisiTelefon.trim();
                isEmriCL.Tarihi = cType.IsEmriCLibList.get(i).Tarihi;
                isEmriCL.HavuzId = cType.IsEmriCLibList.get(i).HavuzId;
                isEmriCL.HavuzDetayId = cType.IsEmriCLibList.get(i).HavuzDetayId;
                isEmriCL.Durumu = cType.IsEmriCLibList.get(i).Durumu;

                // This mapping has three icons; a devret status gets the in-progress icon here.
                if (isEmriCL.Durumu == GlobalCL.isdurumYeniIs) {
                    isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_yeni_is_item;
                } else if(isEmriCL.Durumu == GlobalCL.isdurumIntikal){
                    isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_intikal_item;
                }else{
                    isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_devam_eden_item;
                }

                isEmriCL.Aciliyet = cType.IsEmriCLibList.get(i).Aciliyet;

                isEmirleriListeArama.add(isEmriCL);
            }
        }

        // With no match, only a toast is shown, and the list already on screen stays.
        if (isEmirleriListeArama.size() == 0) {
            Common.MesajUzunGoster(pActivity, "Kayıt Bulunamadı...");
        }

        // The search list replaces the displayed list, but isEmirleriListe stays as it was for
        // later back-flag redraws.
        if (sesliaramakontrol==2) {
            tvIsEmriAdapter = new IsEmriListeCardAdapter(pActivity, isEmirleriListeArama);

            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, R.anim.recyclerview);
            recyclerView.setLayoutAnimation(animation);

            recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(tvIsEmriAdapter);
        }

    }

    public void Dinle() {
        // Free-form recognition in the device default locale, started only if an activity can
        // handle the intent.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Request code 10 is the one onActivityResult handles.
            startActivityForResult(intent, 10);
        } else {
            Common.MesajUzunGoster(pActivity, "");
        }
    }

    public void SesliBildirim() {

        // Creates the table if needed, reads record id 1, and closes the helper before the counts
        // are read.
        DbSesliBildirim dbSesliBildirim = new DbSesliBildirim(pActivity);
        dbSesliBildirim.TabloCreate(false);
        SesliBildirimCL sesliBildirim = dbSesliBildirim.OkuId(1L);
        dbSesliBildirim.close();

        // Badge texts must be whole numbers, or Long.valueOf throws. For example, badges 2, 1 and
        // 4 give isEmriSayisi 3 and toplamIsEmriSayisi 7.
        long isEmriSayisi = Long.valueOf(kayitsayisi_yeniis.getText().toString());
        isEmriSayisi += Long.valueOf(kayitsayisi_intikal.getText().toString());
        long toplamIsEmriSayisi = isEmriSayisi + Long.valueOf(kayitsayisi_devam.getText().toString());
        long kayitliIsEmriSayisi = sesliBildirim.IemrSayisi;

    }

    // Swipe Listener
    private float x1,x2;

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.is_emri_liste_menu_items, menu);
        // Returning true shows the menu inflated from is_emri_liste_menu_items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.durum1) {
            // Calls VerileriGetir directly, so the stored status, the tab highlight and the 600 ms
            // guard are all left unchanged.
            VerileriGetir(GlobalCL.isdurumYeniIs);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Same steps as the on-screen back arrow: set the back flag if on the new-work tab, reset
        // the tab, open Menu and stop the refresh.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GlobalCL.isEmriButonDurum == GlobalCL.isdurumYeniIs) {
                GlobalCL.isEmriButonBackDurum = 1;

            }
            GlobalCL.isEmriButonDurum = GlobalCL.isdurumYeniIs;

            Common.MesajYazisizBilgiGoster(pActivity);
            Intent menu = new Intent(getApplicationContext(), Menu.class);
            startActivity(menu);
            handler.removeCallbacks(myRunnable);
            return false;
        }

        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                // Acts only on a successful result with data; the first recognition result is
                // taken, lowercased and trimmed.
                if (resultCode == RESULT_OK && data != null) {

                    ArrayList<String> speech = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    String SR_Text = speech.get(0);
                    String sesliarama = SR_Text.toLowerCase().trim();

                    if (!sesliarama.trim().equals("")) {
                        sesliarama = sesliarama.trim().toLowerCase();

                        // Text starting with "konum" and longer than five characters opens a geo:
                        // URI centred on the last known position. The whole phrase, with spaces
                        // and commas turned to '+', is the query and gets a fixed city name added;
                        // for example, "konum ata cad" becomes "konum+ata+cad".
                        if (sesliarama.length() > 5 && sesliarama.substring(0,5).equals("konum")){
                            String urlAddress = sesliarama;
                            urlAddress = urlAddress.replaceAll(" ", "+");
                            urlAddress = urlAddress.replaceAll(",", "+");
                            Uri uri = Uri.parse("google.navigation:q=" + urlAddress + "+Malatya");
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("geo:" + GlobalCL.xSonKonum + "," + GlobalCL.ySonKonum + "?q=" + urlAddress + "+Malatya"));
                            startActivity(intent);

                        }else{
                            // İş Emri Ara
                            SesliAramaIsEmriNo(sesliarama);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The item id picks the action, and the data for each action is cut out of the item's title
     * text.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case 0:
                // Strips the wrapper, turns every character outside A-Z, a-z and 0-9 into '+',
                // uppercases, then expands MAH and SOK. For example, "Ata Mah. 5 Sok" becomes
                // "ATA+MAH++5+SOK" and then "ATA+MAHALLE++5+SOKAK".
                String adres = item.getTitle().toString().replace("Haritalarda Aç (", "");
                adres = adres.replace(")", "").replaceAll("[^A-Za-z0-9]","+").toUpperCase().replaceAll("MAH", "MAHALLE").replaceAll("SOK", "SOKAK");

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:" + GlobalCL.xSonKonum + "," + GlobalCL.ySonKonum + "?q=" + adres + "+Malatya"));
                startActivity(intent);

                break;
            case 1:
                // Takes the text after the first '{' and removes '}', so a title ending in "{125}"
                // gives "125". The title must contain '{', or indexing [1] throws.
                String isEmriDetayNo = item.getTitle().toString().split("[{]")[1].replace("}", "");
                Intent intentIsEmriIntikal = new Intent(pActivity, IsEmriIntikal.class);
                intentIsEmriIntikal.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intentIsEmriIntikal.putExtra("id", "" + isEmriDetayNo);
                intentIsEmriIntikal.putExtra("isbirak", "true"); // İş Birak Butonunu Aktif Et
                startActivity(intentIsEmriIntikal);
                break;

            case 2:
                // Strips the merge label prefix and ')' to get the HavuzId extra for
                // IsEmriIsBirlestir.
                String isEmriDetayNo2 = item.getTitle().toString().replace("Birleştir (İş Emri :", "");
                isEmriDetayNo2 = isEmriDetayNo2.replace(")", "");
                Intent isemriBirlestir = new Intent(pActivity, IsEmriIsBirlestir.class);
                isemriBirlestir.putExtra("HavuzId", "" + isEmriDetayNo2);
                startActivity(isemriBirlestir);

                break;
            case 3:
                String isEmriTelefon = item.getTitle().toString().replace("Ara :", "");

                // Without CALL_PHONE, this only requests it under code 101, and nothing is dialed
                // on this selection.
                if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CALL_PHONE}, 101);
                } else {

                    if (!isEmriTelefon.trim().matches("")) {
                        // Gelen Değer Telefon Numarası mı Kontrolü
                        if (isEmriTelefon.trim().matches("[0-9]{11}")) {
                            String number = isEmriTelefon;
                            Uri call = Uri.parse("tel:" + number);
                            Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                            startActivity(aramaIntent);
                        }
                    }
                }

                break;
            default:
                break;
        }
        // The super call runs after every case, including the ones handled above.
        return super.onContextItemSelected(item);
    }

    /**
     * Called from onStart only when GlobalCL.AlternatifTema is true; wires the header controls,
     * the personnel photo and the flash toggle.
     */
    public void AlternatifTemaButonlar() {
        ImageView menuLogo = (ImageView) findViewById(R.id.menuLogo);
        ImageView menupResim = (ImageView) findViewById(R.id.menupResim);

        ToggleButton sagButtonFlash = (ToggleButton) findViewById(R.id.sagButtonFlash);

        Button btnMenuAyar = (Button) findViewById(R.id.btnMenuAyar);
        Button menu_tema_degistir = (Button) findViewById(R.id.menu_tema_degistir);

        ImageView menubtnCikis = (ImageView) findViewById(R.id.menubtnCikis);

        menuLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(pActivity, Menu.class);
                startActivity(intent);
            }
        });

        menupResim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id", "" + 1);
                GlobalCL.OncekiSayfa = true;

                startActivity(intent);
            }
        });

        btnMenuAyar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id", "" + 1);
                GlobalCL.OncekiSayfa = true;

                startActivity(intent);
            }
        });

        // Saves 0 through Bilgiler.Kayit, clears both theme flags in GlobalCL and opens Menu, so
        // later screens load the default layout.
        menu_tema_degistir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bilgiler infoTheme = new Bilgiler();
                infoTheme.Kayit(pActivity, 0);
                GlobalCL.AlternatifTema = false;
                GlobalCL.DarkTheme = 0;


                Intent intent = new Intent(pActivity, Menu.class);
                startActivity(intent);
            }
        });

        menubtnCikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Menu menuInfo = new Menu();
                // The exit action runs only when MesajOnay returns true.
                if (Common.MesajOnay(pActivity, "Çıkış İşlemi", "Çıkış Yapmak İstediğinize Emin Misiniz ? ") == true) {
                    menuInfo.MenuCikisIslem(pActivity);
                }
            }
        });

        // The photo is decoded only when its string form isn't "null"; Base64 flag 0 is DEFAULT
        // decoding.
        if (!GlobalCL.PersonelResim.toString().equals("null")) {
            byte[] encodeByte = Base64.decode(GlobalCL.PersonelResim.getBytes(), 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);

            menupResim.setImageBitmap(bitmap);
        }

        // On API 21 and up, the flash is switched off when the header is set up.
        if (android.os.Build.VERSION.SDK_INT >= 21) {

            Common.FlashAc(pActivity, false);
        }

        sagButtonFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked, düğme açık konumdaysa true olur
                if (android.os.Build.VERSION.SDK_INT >= 21) {

                    // The toggle icon follows the checked state, and FlashAc receives the same
                    // value; below API 21 the toggle does nothing.
                    if (isChecked == true) {
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_acik);
                    } else {
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_kapali);
                    }
                    Common.FlashAc(pActivity, isChecked);
                }
            }
        });
    }
}
