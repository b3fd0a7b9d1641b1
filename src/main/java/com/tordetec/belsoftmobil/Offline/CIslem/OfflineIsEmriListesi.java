/*
 * Shows the crew's work orders stored on the device in three tabs: new (paused jobs included), in
 * transit and ongoing. Tab buttons, swipe refresh, start-up and a repeating timer all go through
 * IsEmriButonlar, which throttles calls, styles the tabs and calls VerileriGetir to read the local
 * database, set the count badges and rebuild the RecyclerView adapter. The chosen tab is kept in
 * GlobalCL fields, so it is restored when the screen starts again. Voice search either opens a job
 * by its spoken number through a web service lookup or starts map navigation, and context-menu
 * items parse their own titles to open maps, transit, merge or the dialer.
 */
package com.tordetec.belsoftmobil.Offline.CIslem;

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
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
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
import com.tordetec.belsoftmobil.DataBase.DbIsEmriListesi;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriDetay;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriKayitSayisiCL;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriKayitSayisiCType;
import com.tordetec.belsoftmobil.Menu.CIslem.Bilgiler;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OfflineIsEmriListesi extends AppCompatActivity {

    /**
     * Posts the periodic refresh; onStart replaces it with a new instance on every start, and
     * myRunnable holds the posted task so it can be removed on stop, on back or when leaving for
     * another screen.
     */
    Handler handler=new Handler();
    Runnable myRunnable;


    /**
     * Backing list for the adapter; the same object is reused across loads, so VerileriGetir
     * empties it before refilling it.
     */
    ArrayList<IsEmriCL> isEmirleriListe = new ArrayList<>();


    SwipeRefreshLayout mSwipeRefreshLayout;


    Button btn_bekleyen, btn_intikal, btn_isemridevameden;
    RecyclerView recyclerView;
    OfflineIsEmriListeCardAdapter tvIsEmriAdapter;

    ImageView isEmribackbutton, haritaArama;
    LinearLayout isEmriListesiLinear;
    FloatingActionButton btn_isEmriEkle;
    TextView kayitsayisi_yeniis, kayitsayisi_intikal, kayitsayisi_devam;


    /**
     * elapsedRealtime of the last accepted IsEmriButonlar call, used to drop calls that arrive
     * within 600 ms of it.
     */
    long btn_sonTiklamaSuresi = 0;

    AppCompatActivity pActivity = this;
    public static ProgressDialog yukleniyorDialog;
    public ProgressDialog alert;


    private AppBarConfiguration mAppBarConfiguration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark plus alternative theme gives the alternative layout, dark alone the dark layout,
        // anything else the light one; every lookup below runs against whichever was chosen, so
        // all three must define the same view ids.
        if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema==true) {
            setContentView(R.layout.alt_is_emri_listesi);
        } else if (GlobalCL.DarkTheme == 1) {
            setContentView(R.layout.dark_is_emri_listesi);
        } else {
            setContentView(R.layout.is_emri_listesi);
        }

        GlobalCL.offlineGuncelleYap=true;

        pActivity = this;

        mSwipeRefreshLayout = findViewById(R.id.swipeIsEmirleriListeYenile);
        btn_bekleyen = findViewById(R.id.btn_isemribekleyen);
        btn_intikal = findViewById(R.id.btn_isemriintikal);
        btn_isemridevameden = findViewById(R.id.btn_isemridevameden);
        isEmribackbutton = findViewById(R.id.isEmribackbutton);


        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));


        recyclerView = findViewById(R.id.rvIsEmirleriListe);
        isEmirleriListe = new ArrayList<>();


        btn_isEmriEkle = findViewById(R.id.btn_isEmriEkle);
        haritaArama = findViewById(R.id.haritaArama);

        isEmriListesiLinear = findViewById(R.id.isEmriListesiLinear);
        kayitsayisi_yeniis = findViewById(R.id.kayitsayisi_yeniis);
        kayitsayisi_intikal = findViewById(R.id.kayitsayisi_intikal);
        kayitsayisi_devam = findViewById(R.id.kayitsayisi_devam);


        haritaArama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dinle();
            }
        });

        // Opening the new-work form stops the periodic refresh and finishes this screen, so the
        // list and its timer are built again by onStart when the list is next opened.
        btn_isEmriEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.MesajBilgiGoster(pActivity, "Yeni İş Emri İçin Bilgiler Yükleniyor\nLütfen Bekleyiniz");
                Intent yeniIs = new Intent(pActivity, OfflineIsEmriYeniIs.class);
                startActivity(yeniIs);


                handler.removeCallbacks(myRunnable);
                Animation myAnim = AnimationUtils.loadAnimation(pActivity, R.anim.bounce);
                // Use bounce interpolator with amplitude 0.2 and frequency 10
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 10);
                myAnim.setInterpolator(interpolator);
                btn_isEmriEkle.startAnimation(myAnim);
                finish();
            }
        });

        // The three tabs pass the new, transit and started status values; IsEmriButonlar both
        // loads the matching rows and marks the pressed tab as active.
        btn_bekleyen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        isEmribackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the saved tab to new work makes the next opening of the list start
                // there instead of on the last tab; the timer is removed before finish so it stops
                // firing for this closed screen.
                GlobalCL.isEmriButonDurum = GlobalCL.isdurumYeniIs;
                Intent menu = new Intent(pActivity, Menu.class);
                startActivity(menu);
                handler.removeCallbacks(myRunnable);
                finish();
            }
        });


        // Reloads whichever tab is current; the toast is picked from GlobalCL.IsEmriListesiDurum,
        // and any value other than new or transit is announced as the ongoing list.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        IsEmriButonlar(GlobalCL.IsEmriListesiDurum);
                        if (GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumYeniIs) {
                            Toast.makeText(pActivity, "Yeni İş Listesi Güncellendi", Toast.LENGTH_SHORT).show();
                        } else if (GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumIntikal) {
                            Toast.makeText(pActivity, "İntikal Edilen İş Listesi Güncellendi", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(pActivity, "Devan Eden İş Listesi Güncellendi", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );


        // Tracks the horizontal distance of a touch between finger down and finger up.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = event.getX();

                        // Positive when the finger ends nearer the left edge: down at x=400 and up
                        // at x=200 gives 200, above MIN_DISTANCE of 150, so it counts as a swipe;
                        // a rightward move gives a negative value and never does.
                        float deltaX = Math.abs(x1) - Math.abs(x2);
                        if (deltaX > MIN_DISTANCE) {
                            //horizontal swipe detection; the next state is computed but not applied
                            if (GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumYeniIs) {
                                int isdurumIntikal = GlobalCL.isdurumIntikal;
                            } else if (GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumIntikal) {
                                int isdurumBasla = GlobalCL.isdurumBasla;
                            } else if (GlobalCL.IsEmriListesiDurum == GlobalCL.isdurumBasla) {
                                int isdurumYeniIs = GlobalCL.isdurumYeniIs;
                            }

                            x2 = 0;
                            return false;
                        } else {
                            //not long enough swipe...
                            return false;
                        }
                }
                return false; // allow other events like Click to be processed
            }
        });



        // The shake handler is wired only for the standard layouts; with the alternative theme
        // onStart wires the side buttons instead.
        if (GlobalCL.AlternatifTema == false)
            CihazSallama();
    }


    @Override
    protected void onStart() {
        super.onStart();
        yukleniyorDialog = ProgressDialog.show(pActivity, "", "Veriler Yükleniyor\nLütfen Bekleyiniz", false, false);
        yukleniyorDialog.dismiss();

        Common.DegerOku(pActivity);

        // A saved tab of 0 means none has been chosen yet, so the new-work tab is shown; otherwise
        // the tab last passed to IsEmriButonlar comes back after returning from another screen.
        if (GlobalCL.isEmriButonDurum == 0)
            IsEmriButonlar(GlobalCL.isdurumYeniIs);
        else
            IsEmriButonlar(GlobalCL.isEmriButonDurum);

        handler.removeCallbacks(null);
        // A fresh handler on each start; onStop has already removed myRunnable from the previous
        // one.
        handler = new Handler();
        // The task re-posts itself before reloading, so it repeats every GuncellemeSuresi minutes:
        // a value of 5 gives 5 * 60 * 1000 = 300000 ms. Each run switches to the new-work tab,
        // whatever tab was being shown.
        handler.postDelayed(myRunnable = new Runnable() {
            public void run() {
                handler.postDelayed(myRunnable, GlobalCL.GuncellemeSuresi * 60 * 1000);
                IsEmriButonlar(GlobalCL.isdurumYeniIs);
            }
        }, GlobalCL.GuncellemeSuresi * 60 * 1000);

        Common.InternetKontrolOffline(pActivity);


        // Runs on every start, so the side buttons' listeners are set again each time the screen
        // comes back to the foreground.
        if (GlobalCL.AlternatifTema == true)
            AlternatifTemaButonlar();
    }

    /**
     * Collects the bottom-bar views and hands them to Common.CihazSallama; called from onCreate
     * only when the alternative theme is off.
     */
    public void CihazSallama() {
        ImageView maskiLogo = (ImageView) findViewById(R.id.maskiLogo);
        ConstraintLayout alt_butonlar = (ConstraintLayout) findViewById(R.id.alt_butonlar);
        ImageView alt_butonlar_logo = (ImageView) findViewById(R.id.alt_butonlar_logo);
        ImageView alt_butonlar_cikis = (ImageView) findViewById(R.id.alt_butonlar_cikis);
        ToggleButton alt_butonlar_flash = (ToggleButton) findViewById(R.id.alt_butonlar_flash);
        Button alt_butonlar_info = (Button) findViewById(R.id.alt_butonlar_info);
        Common.CihazSallama(pActivity, maskiLogo, alt_butonlar, alt_butonlar_logo, alt_butonlar_cikis, alt_butonlar_info, alt_butonlar_flash);
    }

    /**
     * Single entry for showing a tab: stores pDurum as the saved tab, reloads rows for it,
     * highlights its button and stops the swipe spinner. Called by the tab buttons, swipe refresh,
     * onStart and the timer.
     */
    public void IsEmriButonlar(int pDurum) {

        // The saved tab and the layout animation are set before the throttle check, so even a
        // dropped call changes which tab onStart will restore.
        GlobalCL.isEmriButonDurum = pDurum;

        int resId = R.anim.recyclerview;
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, resId);
        recyclerView.setLayoutAnimation(animation);

        // A call within 600 ms of the last accepted one returns here without reloading: after an
        // accepted call at 9600 ms, a call at 10000 ms is dropped, while one at 10300 ms proceeds.
        if (SystemClock.elapsedRealtime() - btn_sonTiklamaSuresi < 600) {
            return;
        }
        btn_sonTiklamaSuresi = SystemClock.elapsedRealtime();

        Common.InternetKontrolOffline(pActivity);

        // Rows are loaded before IsEmriListesiDurum changes, but VerileriGetir uses only its
        // argument, so this order does not change which rows appear.
        VerileriGetir(pDurum);
        GlobalCL.IsEmriListesiDurum = pDurum;
        // Each branch gives its own button the active drawable and the other two the passive one;
        // a value matching none of the three statuses leaves every style as it was.
        if (pDurum == GlobalCL.isdurumYeniIs) {
            btn_bekleyen.setEnabled(false);
            btn_bekleyen.setBackgroundResource(R.drawable.buton_isemritab);
            btn_intikal.setBackgroundResource(R.drawable.buton_isemritabpasif);
            btn_isemridevameden.setBackgroundResource(R.drawable.buton_isemritabpasif);
            mSwipeRefreshLayout.setRefreshing(false);
            btn_bekleyen.setEnabled(true);
        } else if (pDurum == GlobalCL.isdurumIntikal) {
            btn_intikal.setEnabled(false);
            btn_intikal.setBackgroundResource(R.drawable.buton_isemritab);
            btn_bekleyen.setBackgroundResource(R.drawable.buton_isemritabpasif);
            btn_isemridevameden.setBackgroundResource(R.drawable.buton_isemritabpasif);
            mSwipeRefreshLayout.setRefreshing(false);
            btn_intikal.setEnabled(true);
        } else if (pDurum == GlobalCL.isdurumBasla) {
            btn_isemridevameden.setEnabled(false);
            btn_isemridevameden.setBackgroundResource(R.drawable.buton_isemritab);
            btn_bekleyen.setBackgroundResource(R.drawable.buton_isemritabpasif);
            btn_intikal.setBackgroundResource(R.drawable.buton_isemritabpasif);
            mSwipeRefreshLayout.setRefreshing(false);
            btn_isemridevameden.setEnabled(true);
        }
        alert = ProgressDialog.show(pActivity, "", "Veriler Yükleniyor\nLütfen Bekleyiniz", true, false);
        alert.dismiss();


    }

    /**
     * Reads every offline job through DbIsEmriListesi, recounts all three badge totals from the
     * full set of rows, then rebuilds the list with only the rows for pDurum; the selected tab
     * never changes the counts.
     */
    private void VerileriGetir(int pDurum) {
        //region Offline verileri getir
        DbIsEmriListesi dbIsEmriListesi = new DbIsEmriListesi(pActivity);
        OfflineCType offlineCType = dbIsEmriListesi.Oku();
        dbIsEmriListesi.close();
        //endregion

        IsEmriKayitSayisiCType cTypeKayitSayisi = new IsEmriKayitSayisiCType();
        int YeniIsSayisi = 0;
        int IntikalSayisi = 0;
        int DevamSayisi = 0;

        // Paused jobs count toward the new-work badge: rows with statuses new, paused and transit
        // give YeniIs 2, Intikal 1, Devam 0, and a status matching none of the checks is counted
        // nowhere.
        for (int i = 0; i < offlineCType.OfflineIsEmriListesiCLibList.size(); i++) {
            if (offlineCType.OfflineIsEmriListesiCLibList.get(i).IemrEkipDurumId == GlobalCL.isdurumYeniIs || offlineCType.OfflineIsEmriListesiCLibList.get(i).IemrEkipDurumId == GlobalCL.isdurumIsiDurdur) {
                YeniIsSayisi++;
            }
            if (offlineCType.OfflineIsEmriListesiCLibList.get(i).IemrEkipDurumId == GlobalCL.isdurumIntikal) {
                IntikalSayisi++;
            }
            if (offlineCType.OfflineIsEmriListesiCLibList.get(i).IemrEkipDurumId == GlobalCL.isdurumBasla) {
                DevamSayisi++;
            }
        }

        // Counts are stored as strings in a single IsEmriKayitSayisiCL; exactly one is added, so
        // the size check below always passes.
        IsEmriKayitSayisiCL isEmriKayitSayisiCL = new IsEmriKayitSayisiCL();
        isEmriKayitSayisiCL.YeniIs = String.valueOf(YeniIsSayisi);
        isEmriKayitSayisiCL.Intikal = String.valueOf(IntikalSayisi);
        isEmriKayitSayisiCL.Devam = String.valueOf(DevamSayisi);
        cTypeKayitSayisi.IsEmriKayitSayisiCLibList.add(isEmriKayitSayisiCL);

        if (cTypeKayitSayisi.IsEmriKayitSayisiCLibList.size() > 0) {
            // A badge gets the active drawable whenever its count text is not "0", so one job in a
            // category is enough to highlight it.
            if (!cTypeKayitSayisi.IsEmriKayitSayisiCLibList.get(0).YeniIs.trim().equals("0"))
                kayitsayisi_yeniis.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi_aktif);
            else
                kayitsayisi_yeniis.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi);

            if (!cTypeKayitSayisi.IsEmriKayitSayisiCLibList.get(0).Intikal.trim().equals("0"))
                kayitsayisi_intikal.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi_aktif);
            else
                kayitsayisi_intikal.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi);

            if (!cTypeKayitSayisi.IsEmriKayitSayisiCLibList.get(0).Devam.trim().equals("0"))
                kayitsayisi_devam.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi_aktif);
            else
                kayitsayisi_devam.setBackgroundResource(R.drawable.buton_isemrilistesi_kayit_sayisi);


            kayitsayisi_yeniis.setText(cTypeKayitSayisi.IsEmriKayitSayisiCLibList.get(0).YeniIs);
            kayitsayisi_intikal.setText(cTypeKayitSayisi.IsEmriKayitSayisiCLibList.get(0).Intikal);
            kayitsayisi_devam.setText(cTypeKayitSayisi.IsEmriKayitSayisiCLibList.get(0).Devam);
        }

        if (isEmirleriListe.size() > 0)
            isEmirleriListe.clear();

        // A pDurum of zero or below leaves the list empty, giving an empty tab while the badges
        // still show the counts.
        if (pDurum > 0) {
            for (int i = 0; i < offlineCType.OfflineIsEmriListesiCLibList.size(); i++) {
                IsEmriCL isEmriCL = new IsEmriCL();

                isEmriCL.CrmId=offlineCType.OfflineIsEmriListesiCLibList.get(i).CrmId;
                isEmriCL.Adresi = offlineCType.OfflineIsEmriListesiCLibList.get(i).AcikAdres.trim();
                isEmriCL.AdresTarifi = offlineCType.OfflineIsEmriListesiCLibList.get(i).AdresTarifi.trim();
                // The info description is shown as the service name when present; only when it is
                // blank after trimming is HizmetTuruAdi used.
                isEmriCL.HizmetTuruAdi =offlineCType.OfflineIsEmriListesiCLibList.get(i).BilgiAciklama.trim();
                if(isEmriCL.HizmetTuruAdi.trim().matches(""))
                    isEmriCL.HizmetTuruAdi = offlineCType.OfflineIsEmriListesiCLibList.get(i).HizmetTuruAdi.trim();
                isEmriCL.IEMRKisiAdi =offlineCType.OfflineIsEmriListesiCLibList.get(i).Adi.trim();
                isEmriCL.IEMRKisiSoyadi =offlineCType.OfflineIsEmriListesiCLibList.get(i).Soyadi.trim();
                isEmriCL.IEMRKisiTelefon =offlineCType.OfflineIsEmriListesiCLibList.get(i).CepTelefonu.trim();
                isEmriCL.Tarihi = offlineCType.OfflineIsEmriListesiCLibList.get(i).BasvuruTarihiText;
                isEmriCL.HavuzId =offlineCType.OfflineIsEmriListesiCLibList.get(i).HavuzId;
                isEmriCL.HavuzDetayId = offlineCType.OfflineIsEmriListesiCLibList.get(i).HavuzDetayId;
                isEmriCL.Durumu = offlineCType.OfflineIsEmriListesiCLibList.get(i).IemrEkipDurumId;
                isEmriCL.HizmetAciklama= offlineCType.OfflineIsEmriListesiCLibList.get(i).BilgiAciklama;



                // New and transit have their own icons; every other status, paused included, gets
                // the ongoing icon.
                if (isEmriCL.Durumu == GlobalCL.isdurumYeniIs)
                    isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_yeni_is_item;
                else if (isEmriCL.Durumu == GlobalCL.isdurumIntikal)
                    isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_intikal_item;
                else
                    isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_devam_eden_item;

                isEmriCL.Aciliyet = offlineCType.OfflineIsEmriListesiCLibList.get(i).Aciliyet;



                // Rows of the selected status are kept, and paused rows also appear on the
                // new-work tab, matching how the badge counts them.
                if (isEmriCL.Durumu == pDurum)
                    isEmirleriListe.add(isEmriCL);

                if (isEmriCL.Durumu == GlobalCL.isdurumIsiDurdur && pDurum == GlobalCL.isdurumYeniIs)
                    isEmirleriListe.add(isEmriCL);
            }
        }
        // create an Object for Adapter
        tvIsEmriAdapter = new OfflineIsEmriListeCardAdapter(pActivity, isEmirleriListe);
        // set the adapter object to the Recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
        // A new adapter and layout manager are set on every load rather than updating the old
        // adapter, so each reload shows the list from its first row.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(tvIsEmriAdapter);

    }

    //sesli aramadan gelecek ilan no için

    public void SesliAramaIsEmriNo(String pSesliNo) {
        // Looks up a spoken job number online: posts the crew's credentials, EkipId and current
        // tab status as JSON to the isEmriListesi web service and searches the jobs it returns.
        IsEmriGType gType = new IsEmriGType();
        IsEmriCType cType = new IsEmriCType();

        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        gType.EkipId = GlobalCL.EkipId;
        gType.Durumu = GlobalCL.IsEmriListesiDurum;


        //iş emri listeini döndürüyoruz
        String WSAdresiIsEmri = "http://" + GlobalCL.WSAdresi + "/api/isEmri/isEmriListesi";
        WSIstekSonucu wsIstekSonucuIsEmri = Common.WSIstek(pActivity, WSAdresiIsEmri, new Gson().toJson(gType));
        // On a request error the service's message is shown and nothing is opened.
        if (wsIstekSonucuIsEmri.HataVarMi == true) {
            Common.MesajUyari(this, "uyarı", wsIstekSonucuIsEmri.HataMesaj);
            return;
        }

        cType = new Gson().fromJson(wsIstekSonucuIsEmri.GelenData, IsEmriCType.class);

        Boolean sesliDurum = false;
        // Each returned job is copied into a fresh IsEmriCL; the description fallback here runs
        // opposite to the offline list, with HizmetTuruAdi first and HizmetAciklama only when it
        // is blank.
        for (int i = 0; i < cType.IsEmriCLibList.size(); i++) {
            IsEmriCL isEmriCL = new IsEmriCL();
            isEmriCL.Adresi = cType.IsEmriCLibList.get(i).Adresi.trim();
            isEmriCL.AdresTarifi = cType.IsEmriCLibList.get(i).AdresTarifi.trim();
            isEmriCL.HizmetTuruAdi = cType.IsEmriCLibList.get(i).HizmetTuruAdi.trim();
            if(isEmriCL.HizmetTuruAdi.trim().matches(""))
                isEmriCL.HizmetTuruAdi = cType.IsEmriCLibList.get(i).HizmetAciklama.trim();
            isEmriCL.IEMRKisiAdi = cType.IsEmriCLibList.get(i).IEMRKisiAdi.trim();
            isEmriCL.IEMRKisiSoyadi = cType.IsEmriCLibList.get(i).IEMRKisiSoyadi.trim();
            isEmriCL.IEMRKisiTelefon = cType.IsEmriCLibList.get(i).IEMRKisiTelefon.trim();
            isEmriCL.Tarihi = cType.IsEmriCLibList.get(i).Tarihi;
            isEmriCL.HavuzId = cType.IsEmriCLibList.get(i).HavuzId;
            isEmriCL.HavuzDetayId = cType.IsEmriCLibList.get(i).HavuzDetayId;
            isEmriCL.Durumu = cType.IsEmriCLibList.get(i).Durumu;
            if (isEmriCL.Durumu == GlobalCL.isdurumYeniIs)
                isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_yeni_is_item;
            else if (isEmriCL.Durumu == GlobalCL.isdurumIntikal)
                isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_intikal_item;
            else
                isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_devam_eden_item;

            isEmriCL.Aciliyet = cType.IsEmriCLibList.get(i).Aciliyet;

            // Both sides are compared as trimmed strings, so a spoken "1250" matches a HavuzId of
            // 1250; a match sends the job as JSON under "isEmriClass" to IsEmriDetay and finishes
            // this screen.
            if (String.valueOf(pSesliNo).trim().equals(String.valueOf(isEmriCL.HavuzId).trim())) {
                alert = ProgressDialog.show(pActivity, "", "Veriler Yükleniyor\nLütfen Bekleyiniz", true, false);
                sesliDurum = true;

                Intent detay = new Intent(pActivity, IsEmriDetay.class);
                detay.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                Gson gson = new Gson();
                String myJson = gson.toJson(isEmriCL);
                detay.putExtra("isEmriClass", myJson);
                startActivity(detay);
                finish();
            }
        }


        // The not-found message appears only when no HavuzId matched.
        if (!sesliDurum) {
            Common.MesajKisaGoster(pActivity, "İş Emri Bulunamadı");
        }
    }

    //region bilgiler menüsü
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.is_emri_liste_menu_items, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen but does not return, so the durum1 check and the superclass
        // call still run.
        if (item.getItemId() == android.R.id.home)
            this.finish();

        // Reloads the new-work rows directly through VerileriGetir, bypassing the 600 ms throttle,
        // the saved tab and the tab button styling.
        if (item.getItemId() == R.id.durum1) {
            VerileriGetir(GlobalCL.isdurumYeniIs);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //endregion

    //region Back ile ilgili
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If it's the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back acts like the on-screen back arrow: resets the saved tab, opens Menu, stops the
            // timer and finishes; returning here without the superclass call keeps the default
            // back handling from also running.
            GlobalCL.isEmriButonDurum = GlobalCL.isdurumYeniIs;
            Intent menu = new Intent(getApplicationContext(), Menu.class);
            startActivity(menu);
            handler.removeCallbacks(myRunnable);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the pending refresh whenever the screen is hidden; onStart posts a new one, so
        // only one timer runs while the screen is visible.
        handler.removeCallbacks(myRunnable);
    }

    //endregion

    //region Sesli arama işlemlerini yapan kodlar
    static final int MIN_DISTANCE = 150;
    /**
     * Finger-down and finger-up x positions for the swipe tracking in onCreate; MIN_DISTANCE above
     * is the pixel threshold.
     */
    private float x1, x2;

    /**
     * Starts the system speech recognizer in free-form mode with the device locale; request code
     * 10 is the one onActivityResult handles, and when no activity can handle the intent only a
     * short toast is shown.
     */
    public void Dinle() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 10);
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10, the speech result, is handled; the first and most likely
        // transcript is lowercased, and a blank one does nothing.
        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK && data != null) {
                    List<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    String sesliarama = (result.get(0)).toLowerCase().trim();// "convert data to lowercase"

                    if (sesliarama.trim().equals("") == true) {
                    } else {
                        // A transcript of letters from the set g, ö, r, e, v, then a space and
                        // digits or the letters b, i, r, is taken as a job number. For example
                        // "görev 1.250" becomes "1.250", then "1250"; "görev bir milyon" becomes
                        // "birmilyon", then "1milyon", then "1000000".
                        if (sesliarama.trim().toLowerCase().matches("[görev]{1,} [0-9]{1,}.*") == true || sesliarama.trim().toLowerCase().matches("[görev]{1,} [bir]{1}.*") == true) {
                            sesliarama = sesliarama.toLowerCase().replace("görev ", "");
                            sesliarama = sesliarama.toLowerCase().replace(".", "");
                            sesliarama = sesliarama.toLowerCase().replace(" ", "");
                            sesliarama = sesliarama.toLowerCase().replace("bir", "1");
                            sesliarama = sesliarama.toLowerCase().replace("milyon", "000000");
                            SesliAramaIsEmriNo(sesliarama);
                        } else {
                            // Any other phrase becomes a navigation query: spaces and commas turn
                            // into +, and +Malatya is appended, so "atatürk caddesi" gives
                            // google.navigation:q=atatürk+caddesi+Malatya, opened in Google Maps.
                            sesliarama = sesliarama.replaceAll(" ", "+");
                            sesliarama = sesliarama.replaceAll(",", "+");
                            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + sesliarama + "+Malatya");
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);
                        }
                    }
                }
                break;
        }
    }
    //endregion

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Each context item carries its value in its title, which is stripped back to that value
        // here; ids 0 to 3 select map, transit screen with isbirak set, merge and call.
        switch (item.getItemId()) {
            case 0:
                // For "Haritalarda Aç (Cami Mah Ana Sok 5)" the text becomes "Cami+Mah+Ana+Sok+5",
                // then "CAMI+MAHALLE+ANA+SOKAK+5"; every non-ASCII letter or symbol also turns
                // into +.
                String adres = item.getTitle().toString().replace("Haritalarda Aç (", "");
                adres = adres.replace(")", "").replaceAll("[^A-Za-z0-9]", "+").toUpperCase().replaceAll("MAH", "MAHALLE").replaceAll("SOK", "SOKAK");
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + adres + "+Malatya");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
                break;

            case 1:
                // The id is the text after the first "{" with "}" removed, so a title ending in
                // "{345}" gives "345"; the title must contain a "{" or the index 1 lookup throws.
                String isEmriDetayNo = item.getTitle().toString().split("[{]")[1].replace("}", "");

                Intent intentIsEmriIntikal = new Intent(pActivity, OfflineIsEmriIntikal.class);
                intentIsEmriIntikal.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intentIsEmriIntikal.putExtra("id", "" + isEmriDetayNo);
                intentIsEmriIntikal.putExtra("isbirak", "true");
                startActivity(intentIsEmriIntikal);
                break;
            case 2:
                // A title of "Birleştir (İş Emri :123)" gives "123", passed as the string HavuzId
                // extra to OfflineIsEmriIsBirlestir.
                isEmriDetayNo = item.getTitle().toString().replace("Birleştir (İş Emri :", "");
                isEmriDetayNo = isEmriDetayNo.replace(")", "");
                Intent isemriBirlestir = new Intent(pActivity, OfflineIsEmriIsBirlestir.class);
                isemriBirlestir.putExtra("HavuzId", "" + isEmriDetayNo);
                startActivity(isemriBirlestir);
                break;
            case 3:
                String isEmriTelefon = item.getTitle().toString().replace("Ara :", "");
                // Without CALL_PHONE granted, choosing the item only requests it with code 101 and
                // dials nothing; the item has to be chosen again after granting.
                if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(pActivity,
                            new String[]{Manifest.permission.CALL_PHONE},
                            101);
                } else {
                    // Dials only when the trimmed number is exactly 11 digits; ACTION_DIAL only
                    // fills in the dialer, and the user still places the call.
                    if (!isEmriTelefon.trim().matches("") && isEmriTelefon.trim().matches("[0-9]{11}")) {
                        String number = isEmriTelefon;
                        Uri call = Uri.parse("tel:" + number);
                        Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                        startActivity(aramaIntent);
                    }
                }
                break;

        }
        return super.onContextItemSelected(item);
    }

    //region Alternatif Tema Açıksa Ait Gizli Butonlar
    public void AlternatifTemaButonlar() {

        // These side-bar views belong to the alternative layout; onStart calls this method only
        // when AlternatifTema is true, so the lookups find them.
        ImageView menuLogo=(ImageView)findViewById(R.id.menuLogo);
        ImageView menupResim= (ImageView) findViewById(R.id.menupResim);
        ToggleButton sagButtonFlash = (ToggleButton) findViewById(R.id.sagButtonFlash);

        Button btnMenuAyar = (Button) findViewById(R.id.btnMenuAyar);

        Button menu_tema_degistir= findViewById(R.id.menu_tema_degistir);
        ImageView menubtnCikis = (ImageView) findViewById(R.id.menubtnCikis);


            /*------------------------SAİĞ  BUTONLARIN İŞLEMLERİ-----------------------------------------------------*/
        menuLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logo, the photo and the settings button each open another screen and finish
                // this one; photo and settings both open Bilgiler with id "1" and OncekiSayfa set.
                Intent intent=new Intent(pActivity, Menu.class);
                startActivity(intent);
                finish();
            }
        });

        menupResim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id", "1");
                GlobalCL.OncekiSayfa=true;
                startActivity(intent);
                finish();

            }
        });
        btnMenuAyar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id", "1");
                GlobalCL.OncekiSayfa=true;
                startActivity(intent);
                finish();

            }
        });
        menu_tema_degistir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the theme off saves 0 through Bilgiler.Kayit and clears both theme
                // globals, so the next layout choice falls to the light one, then returns to Menu.
                Bilgiler temaDegistir=new Bilgiler();
                temaDegistir.Kayit(pActivity,0);//temaya özel ayarı kaldırıyoruz
                GlobalCL.AlternatifTema=false;
                GlobalCL.DarkTheme=0;

                Intent intent=new Intent(pActivity,Menu.class);
                startActivity(intent);
                finish();
            }
        });
        menubtnCikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu cikisYap = new Menu();
                // Exit runs only when MesajOnay returns true.
                if (Common.MesajOnay(pActivity, "Çıkış İşlemi", "Çıkış Yapmak İstediğinize Emin Misiniz ? ")) {
                    cikisYap.MenuCikisIslem(pActivity);
                }
            }
        });

        // PersonelResim is a Base64 image unless its text is "null"; the decoded bytes become the
        // bitmap of the photo button.
        if (!GlobalCL.PersonelResim.toString().equals("null")) {
            byte[] imageAsBytes = Base64.decode(GlobalCL.PersonelResim.getBytes(), Base64.DEFAULT);
            menupResim.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
        }

        // Flash is switched off when the side bar is set up, on API 21 and above only; the toggle
        // below swaps its icon and passes the checked state to FlashAc on the same API levels.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Common.FlashAc(pActivity,false);
        }
        sagButtonFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    if (isChecked) {
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_acik);
                    }else
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_kapali);

                    Common.FlashAc(pActivity,isChecked);
                }
            }
        });


    }
    //endregion

}
