/*
 * Runs the main menu screen that appears after login. It picks one of three layouts from the
 * global theme flags and removes tiles the user has no permission for. Taps, long presses, voice
 * commands and the back key each lead to another screen or to an upload or download. Most module
 * buttons first call ApkGuncelMi, which stores the server's app version in the static
 * androidVersiyon, and stop when that is higher than the installed GlobalCL.AndroidVersion.
 * Web-service calls go through Common.WSIstek with the credentials held in GlobalCL, and replies
 * are parsed with Gson. Static helpers such as VerileriGuncelle, OfflineVerileriGuncelle and
 * MenuCikisIslem take the calling activity as a parameter, so other screens can reuse them.
 */
package com.tordetec.belsoftmobil.Menu.CIslem;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbCihazAyar;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaBaslikCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import com.tordetec.belsoftmobil.DataBase.DbCihazAykome;
import com.tordetec.belsoftmobil.DataBase.DbMenuYetki;
import com.tordetec.belsoftmobil.Menu.CLib.AykomeKullaniciCL;
import com.tordetec.belsoftmobil.Menu.CType.LoginCType;
import com.tordetec.belsoftmobil.Menu.CType.LoginGType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ToggleButton;
import com.tordetec.belsoftmobil.EkipIzleme.CIslem.EkipIzleme;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriListesi;
import com.tordetec.belsoftmobil.IsEmriCavus.CIslem.IsEmriCavusListesi;
import com.tordetec.belsoftmobil.MaskiSosyalMedya.MaskiHavaDurumu;
import com.tordetec.belsoftmobil.MobilHata.CIslem.MobilHata;
import com.tordetec.belsoftmobil.SuAbone.CIslem.SuAbone;
import com.tordetec.belsoftmobil.SuKacak.CIslem.SuKacakListesi;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkumaListesi;
import com.tordetec.belsoftmobil.SuSayac.CIslem.SuSayacListesi;
import com.tordetec.belsoftmobil.SuYasalTakip.CIslem.SuYasalTakipListesi;
import com.tordetec.belsoftmobil.Yonetici.CIslem._YoneticiListesi;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_EkipDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HavuzDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HavuzSonucDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetKonu;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_Muafiyet;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_MuafiyetHareket;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacMarka;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacModel;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_TarifeFiyat;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_VergiKalemi;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaParametre;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetHareketCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaParametreCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuSayacDurumCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuTarifeFiyatCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuVergiKalemiCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriEkipDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHizmetKonusu;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriIptalNedenleri;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriIseBaslamaItemListe;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriYolTipi;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaStok;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaStokKayit;
import com.tordetec.belsoftmobil.DataBase.DbMobilVersiyon;
import com.tordetec.belsoftmobil.DataBase.DbNumMahalle;
import com.tordetec.belsoftmobil.Offline.CLib.MobilVersiyonCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Offline.CType.OfflineGType;
import com.tordetec.belsoftmobil.Offline.CType.OfflineVersiyonCType;
import com.tordetec.belsoftmobil.Utility.ApkGuncelleme;
import android.content.Context;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuz;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriListesi;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIsEmriListesiCL;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetayHareket;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetKonusuCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetTuruCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIptalNedenleriCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaItemListeCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaStokCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineYolTipiCL;
import android.app.AlarmManager;
import android.app.PendingIntent;
import com.tordetec.belsoftmobil.DataBase.DbEkipHareket;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaEkran;
import com.tordetec.belsoftmobil.DataBase.DbKaziRuhsat;
import com.tordetec.belsoftmobil.DataBase.DbNumBina;
import com.tordetec.belsoftmobil.DataBase.DbNumCsbm;
import com.tordetec.belsoftmobil.DataBase.DbNumIlce;
import com.tordetec.belsoftmobil.DataBase.DbNumKonut;
import com.tordetec.belsoftmobil.Firebase.GunSonuBildirim;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaEkranCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineKaziRuhsatCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineNumCL;
import java.util.Calendar;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import androidx.core.app.NotificationCompat;
import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class Menu extends AppCompatActivity {
    public View CikisView;
    /**
     * Double-tap state shared by every menu instance: CikisView uses cikis for logout and
     * CloseView uses close for closing the app. The first tap sets the flag to 1 and starts a
     * thread that puts it back to 0 after 2000 ms, so only a second tap inside that window acts.
     */
    public static int cikis=0,close=0;

    /**
     * Text-to-speech engine created at the end of onCreate; its language is set to the device
     * default only when initialisation reports SUCCESS.
     */
    TextToSpeech mTTS;
    /**
     * Latest app version as last reported by the server, written by ApkGuncelMi. Module buttons
     * compare it with the installed version and refuse to open when it is greater. It is static,
     * so a value fetched once stays in place until the next successful fetch overwrites it.
     */
    public static long androidVersiyon=0;
    ConstraintLayout MenuDinle;
    Button btnMenuAyar;
    ImageView logo, menupResim, menu_altResim;
    TextView menu_baslik_kullaniciadi, menu_baslik_birimadi;
    GridLayout menuGrid;
    /**
     * Clickable menu tiles. Each sits inside a matching lnmenu_ LinearLayout, and hiding a tile is
     * done by removing that wrapper, not the card.
     */
    CardView menu_CardIsEmri, menu_CardVeriGuncelle, menu_CardAbone, menu_CardHata, menu_CardKacak, menu_CardSayac, menu_CardEkipIzleme,menu_CardHava,menu_CardOkuma,menu_CardYasalTakip,menu_CardIsEmriCavus,menu_CardIsEmriYonetici,menu_CardMaski,menu_CardGunSonu;
    LinearLayout bilgilersatirLogo,lnmenu_CardGunSonu;
    ImageView menubtnCikis;
    LinearLayout menuLinerLayout;
    LinearLayout menuBilgiler;
    ScrollView menuScrollView;
    WSIstekSonucu WebServisSonuc = new WSIstekSonucu();
    /**
     * Alias for this activity, so anonymous listeners can pass the activity where a plain this
     * would refer to the listener object.
     */
    AppCompatActivity pActivity = this;
    Switch sw_theme;
    /**
     * Direct children of menuGrid that wrap the cards. YetkiKontrolu removes them so the grid cell
     * disappears together with the tile.
     */
    LinearLayout lnmenu_CardVeriGuncelle, lnmenu_CardAbone, lnmenu_CardIsEmri, lnmenu_CardHata, lnmenu_CardKacak, lnmenu_CardSayac, lnmenu_CardEkipIzleme, lnmenu_CardHava,lnmenu_CardOkuma,lnmenu_CardYasalTakip,lnmenu_CardIsEmriCavus,lnmenu_CardIsEmriYonetici,lnmenu_CardMaski;

    /**
     * Builds the screen: chooses the layout, binds every view by id and attaches the tile, logo
     * and exit listeners. User details, permissions and test-server styling are applied later in
     * onStart, so they are applied again each time the activity returns to the foreground.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark theme together with the alternative theme selects alt_menu_menu, dark theme alone
        // selects dark_menu_menu, and anything else selects the default layout. All three must
        // provide the ids looked up below.
        if(GlobalCL.DarkTheme==1 &&  GlobalCL.AlternatifTema)
        {
            setContentView(R.layout.alt_menu_menu);
        }

        else if (GlobalCL.DarkTheme==1){
            setContentView(R.layout.dark_menu_menu);
        }
        else
        {
            setContentView(R.layout.menu_menu);
        }
        // Keeps the display awake while the menu is in front, for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Each lookup below is cast and then used directly by the listener setup. An id that is
        // missing from one of the three layouts would fail as soon as its view is touched.
        MenuDinle=(ConstraintLayout)findViewById(R.id.MenuDinle);
        menu_altResim = (ImageView) findViewById(R.id.menu_altResim);

        menuGrid=(GridLayout)findViewById(R.id.menu_Grid);
        menuScrollView=(ScrollView)findViewById(R.id.menuScrollView);

        menu_CardIsEmriYonetici=(CardView)findViewById(R.id.menu_CardIsEmriYonetici);
        menu_CardIsEmri=(CardView)findViewById(R.id.menu_CardIsEmri);
        menu_CardIsEmriCavus=(CardView)findViewById(R.id.menu_CardIsEmriCavus);
        menu_CardEkipIzleme=(CardView)findViewById(R.id.menu_CardEkipIzleme);
        menu_CardOkuma=(CardView)findViewById(R.id.menu_CardOkuma);
        menu_CardSayac=(CardView)findViewById(R.id.menu_CardSayac);
        menu_CardKacak=(CardView)findViewById(R.id.menu_CardKacak);
        menu_CardYasalTakip=(CardView)findViewById(R.id.menu_CardYasalTakip);
        menu_CardVeriGuncelle=(CardView)findViewById(R.id.menu_CardVeriGuncelle);
        menu_CardGunSonu=(CardView)findViewById(R.id.menu_CardGunSonu);
        menu_CardMaski=(CardView)findViewById(R.id.menu_CardMaski);
        menu_CardAbone=(CardView)findViewById(R.id.menu_CardAbone);
        menu_CardHata=(CardView)findViewById(R.id.menu_CardHata);
        menu_CardHava=(CardView)findViewById(R.id.menu_CardHava);

        // These wrappers are what YetkiKontrolu passes to menuGrid.removeView; the cards inside
        // them only receive click listeners.
        lnmenu_CardIsEmriYonetici=(LinearLayout)findViewById(R.id.lnmenu_CardIsEmriYonetici);
        lnmenu_CardIsEmri=(LinearLayout)findViewById(R.id.lnmenu_CardIsEmri);
        lnmenu_CardIsEmriCavus=(LinearLayout)findViewById(R.id.lnmenu_CardIsEmriCavus);
        lnmenu_CardEkipIzleme=(LinearLayout)findViewById(R.id.lnmenu_CardEkipIzleme);
        lnmenu_CardOkuma=(LinearLayout)findViewById(R.id.lnmenu_CardOkuma);
        lnmenu_CardSayac=(LinearLayout)findViewById(R.id.lnmenu_CardSayac);
        lnmenu_CardKacak=(LinearLayout)findViewById(R.id.lnmenu_CardKacak);
        lnmenu_CardYasalTakip=(LinearLayout)findViewById(R.id.lnmenu_CardYasalTakip);
        lnmenu_CardVeriGuncelle=(LinearLayout)findViewById(R.id.lnmenu_CardVeriGuncelle);
        lnmenu_CardGunSonu=(LinearLayout)findViewById(R.id.lnmenu_CardGunSonu);
        lnmenu_CardMaski=(LinearLayout)findViewById(R.id.lnmenu_CardMaski);
        lnmenu_CardAbone=(LinearLayout)findViewById(R.id.lnmenu_CardAbone);
        lnmenu_CardHata=(LinearLayout)findViewById(R.id.lnmenu_CardHata);
        lnmenu_CardHava=(LinearLayout)findViewById(R.id.lnmenu_CardHava);


        menu_baslik_kullaniciadi = (TextView) findViewById(R.id.menu_baslik_kullaniciadi);
        menu_baslik_birimadi = (TextView) findViewById(R.id.menu_baslik_birimadi);

        menubtnCikis = (ImageView) findViewById(R.id.menubtnCikis);

        logo = (ImageView) findViewById(R.id.menuLogo);
        menupResim = (ImageView) findViewById(R.id.menupResim);


        sw_theme = (Switch) findViewById(R.id.sw_theme);
        menuBilgiler = (LinearLayout) findViewById(R.id.menuBilgiler);
        btnMenuAyar=findViewById(R.id.btnMenuAyar);

        bilgilersatirLogo=(LinearLayout)findViewById(R.id.bilgilersatirLogo);

        //logo: sesli komut tanıma
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for free-form speech recognition in the device locale. Request code 10 is
                // the case handled in onActivityResult, where the first recognised phrase is
                // matched against module names.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

                // resolveActivity returns null when no installed app can handle speech
                // recognition. In that case the recogniser is not started and the two message
                // calls run instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, 10);
                } else {

                    Common.MesajUzunGoster(pActivity,"");
                    Toast.makeText(pActivity, "", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Long press on the logo rewinds the stored login time to midnight and restarts the menu.
        // Once that value is read back as GlobalCL.GirisSaati on today's date, YetkiKontrolu
        // compares 0 + 2 with the current hour. From 03:00 onwards that forces a fresh permission
        // request.
        logo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
                String VtHataAciklama = dbCihazAyarLib.TabloCreate(false);
                // TabloCreate reports problems as text. A non-empty text stops the reset, and
                // returning false leaves the long press unconsumed.
                if (VtHataAciklama.length() > 0) {
                    Common.MesajUyari(pActivity, "Uyarı", VtHataAciklama);

                    return false;
                }
                // Reads the stored device-settings row; only GirisSaati is changed before the same
                // object is written back with Kayit, so every other stored setting is kept.
                CihazAyarCL cihazAyarCLib = dbCihazAyarLib.OkuId();

                cihazAyarCLib.GirisSaati = "00:00:00";

                dbCihazAyarLib.Kayit(cihazAyarCLib);
                dbCihazAyarLib.close();

                // Starts a new Menu instance on top, whose onStart runs DegerOku and YetkiKontrolu
                // again with the rewritten time.
                Intent menu = new Intent(pActivity, Menu.class);
                startActivity(menu);

                return true;
            }
        });

        // Local listener with the same name as the field; it forwards taps to the CikisView
        // method, which needs two taps within two seconds to log out.
        View.OnClickListener CikisView = new View.OnClickListener() {

            public void onClick(View v) {
                CikisView(v);
            }
        };

        // Long press on the exit icon skips the double-tap and goes straight to the confirmation
        // question in MenuCikis.
        menubtnCikis.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MenuCikis();
             return true;
            }
        });
        // A short tap uses the double-tap path; a single tap only shows the hint message.
        menubtnCikis.setOnClickListener(CikisView);



        // Work-order tile; IsEmriButon checks the version, internet and GPS in that order before
        // opening the list.
        menu_CardIsEmri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsEmriButon();
            }
        });

        //////////İŞEMRİ
        menu_CardIsEmriCavus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsEmriCavusButon();
            }
        });

        // Team-tracking tile; EkipIzlemeButon opens the screen without the version check the other
        // modules do.
        menu_CardEkipIzleme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EkipIzlemeButon();
            }
        });
        // Manager tile; IsEmriYoneticiButon also skips the version check.
        menu_CardIsEmriYonetici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsEmriYoneticiButon();
            }
        });

        // Reading tile. It disables itself and shows a progress dialog while the local header
        // table is prepared and GunSonuVarMi checks the server for a day-end. The reading list is
        // then opened 100 ms later from a Handler, and the tile is re-enabled there, so a second
        // tap cannot start the sequence twice meanwhile.
        menu_CardOkuma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Disabling the tile guards against repeated taps until the posted runnable runs and
             // enables it again.
             menu_CardOkuma.setEnabled(false);
             final ProgressDialog pd=Common.MesajYazisizBilgiGoster(pActivity);

                try {

                    // TabloCreate(false) makes sure the header table exists before any read; the
                    // helper is then closed, and the following calls use the same object.
                    DbSu_OkumaBaslik dbSuOkumaBaslikLib = new DbSu_OkumaBaslik(pActivity);
                    dbSuOkumaBaslikLib.TabloCreate(false);
                    dbSuOkumaBaslikLib.close();

                    boolean SorguAc=true;
                    if (dbSuOkumaBaslikLib.ArrayListeOku().size() > 0) {
                        for (int i = 0; i < dbSuOkumaBaslikLib.ArrayListeOku().size(); i++) {
                            SimpleDateFormat sfd = new SimpleDateFormat("dd/MM/yyyy");
                            sfd.format(new Date(dbSuOkumaBaslikLib.OkuId(((SuOkumaBaslikCL) dbSuOkumaBaslikLib.ArrayListeOku().get(0)).Id).KayitliSistemTarihi));
                        }
                    }
                    if(SorguAc){
                        dbSuOkumaBaslikLib.ArrayListeOku().size();
                        GunSonuVarMi();
                    }

                } catch(Exception e){
                    pd.dismiss();

                }
                finally{

                    try{

                        // Posting with a 100 ms delay lets this click handler return before
                        // OkumaButon starts its own version check and data save.
                        Handler handler = new Handler();
                        final Runnable r =new Runnable() {
                            @Override
                            public void run() {
                                OkumaButon();
                                pd.dismiss();
                                menu_CardOkuma.setEnabled(true);
                            }
                        };
                        handler.postDelayed(r , 100);

                    }catch (Exception e){

                        pd.dismiss();
                        menu_CardOkuma.setEnabled(true);
                    }

                }
            }
        });

        // The counter, leak and legal follow-up tiles share one pattern in their Buton methods: a
        // version check, then a local data save wrapped by WsIstekGonderildi 0 and 1, then the
        // list screen.
        menu_CardSayac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SayacButon();
            }
        });

        menu_CardKacak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KacakButon();
            }
        });

        menu_CardYasalTakip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YasalTakipButon();
            }
        });
        // Day-end for meter readings: it needs confirmation and internet, and it refuses while
        // OkumaGondermeSayilari(0) is non-zero, which the warning text calls unsent records. On
        // success the local reading tables are reset; on a server error they are left in place.
        menu_CardGunSonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing happens unless MesajOnay returns true for the confirmation question.
                if(Common.MesajOnay(pActivity, "Gün Sonu", "Gün Sonu Yapmak İstediğinize Emin Misiniz ? ")){

                    DbSu_OkumaBaslik dbSuOkumaBaslikLib = new DbSu_OkumaBaslik(pActivity);
                    dbSuOkumaBaslikLib.TabloCreate(false);
                    dbSuOkumaBaslikLib.close();


                    DbSu_OkumaDetay dbSuOkumaDetayLib = new DbSu_OkumaDetay(pActivity);
                    dbSuOkumaDetayLib.TabloCreate(false);
                    dbSuOkumaDetayLib.close();

                    // Without a connection the user only gets the warning; no table is touched.
                    if(Common.InternetVarMi(pActivity)){

                        // A count of 0 for status 0 is the precondition for sending. For example,
                        // 3 pending rows lead straight to the "cannot do day-end" warning.
                        if (dbSuOkumaDetayLib.OkumaGondermeSayilari(0) == 0) {

                            final ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);
                            try {

                                // The count for status 2 is sent as OkunanAboneSayisi, so the
                                // server receives the number of subscribers read alongside the
                                // rows.
                                long OkumaGonderitmeyenAbone=dbSuOkumaDetayLib.OkumaGondermeSayilari(2);


                                SuOkumaGType suOkumaGType = new SuOkumaGType(); //suOkumaKayitGType ilişkili sınıf Oluşturduk
                                SuOkumaCType suOkumaKayitCTypeLib = new SuOkumaCType();

                                // The request carries the credentials and team id from GlobalCL
                                // together with the detail and header rows from OkuSayfaKayit,
                                // serialised as JSON.
                                suOkumaGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                                suOkumaGType.Guvenlik.Sifre = GlobalCL.Sifre;
                                suOkumaGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                                suOkumaGType.EkipId = GlobalCL.EkipId;
                                suOkumaGType.SuOkumaDetayCLibList = dbSuOkumaDetayLib.OkuSayfaKayit();
                                suOkumaGType.SuOkumaBaslikCLibList = dbSuOkumaBaslikLib.OkuSayfaKayit();
                                suOkumaGType.OkunanAboneSayisi=OkumaGonderitmeyenAbone;
                                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaGunSonu";
                                WSIstekSonucu wsIstekSonucuLib = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(suOkumaGType));

                                // Transport failure shows the message and returns; the finally
                                // block below still dismisses the progress dialog.
                                if (wsIstekSonucuLib.HataVarMi) {

                                    Common.MesajUyari(pActivity, "uyarı", wsIstekSonucuLib.HataMesaj);
                                    return;
                                }

                                // The reply body is parsed into SuOkumaCType. Its
                                // GeriBildirim.HataKodu decides between the error path and the
                                // reset path.
                                suOkumaKayitCTypeLib = new Gson().fromJson(wsIstekSonucuLib.GelenData, SuOkumaCType.class);

                                // A positive error code is logged through MobilHataKaydet with
                                // origin hataOkuma before the server's explanation is shown.
                                if (suOkumaKayitCTypeLib.GeriBildirim.HataKodu > 0) {

                                    MobilHataCL mobilHataCLib = new MobilHataCL();

                                    mobilHataCLib.Kodu = suOkumaKayitCTypeLib.GeriBildirim.HataKodu;
                                    mobilHataCLib.Aciklama = suOkumaKayitCTypeLib.GeriBildirim.HataAciklama;
                                    mobilHataCLib.GeldigiYerId = GlobalCL.hataOkuma;

                                    Common.MobilHataKaydet(pActivity, mobilHataCLib);

                                    // The subscribers the server lists in OkunanAboneler are
                                    // marked again in the detail table, so the rows stay local for
                                    // a later attempt.
                                    dbSuOkumaDetayLib.GonderilmeyenKayitGuncelle(suOkumaKayitCTypeLib.OkunanAboneler);
                                    Common.MesajUyari(pActivity, "uyarı", suOkumaKayitCTypeLib.GeriBildirim.HataAciklama);

                                } else {

                                    // Only after the server reports code 0 are both reading tables
                                    // passed through TabloCreate(true). GunSonuVarMi uses the same
                                    // step after its own successful upload.
                                    dbSuOkumaBaslikLib.TabloCreate(true);
                                    dbSuOkumaBaslikLib.close();


                                    dbSuOkumaDetayLib.TabloCreate(true);
                                    dbSuOkumaDetayLib.close();
                                    Common.MesajOlumluSonuc(pActivity, "Gün Sonu Başarıyla Yapıldı");
                                }


                            } catch (Exception ex) {

                            } finally {

                                // Runs on every exit from the try block, including the early
                                // return after a transport error.
                                pd.dismiss();

                            }

                        } else {
                            // Reached when pending rows were counted; no request is sent.
                            Common.MesajUyari(pActivity, "Gün Sonu","Gönderilmeyen Kayıtlar Var Gün Sonu Yapamazsınız");
                        }

                    }else{
                        Common.MesajUyari(pActivity, "Gün Sonu", "İnternetiniz Olmadığı İçin Gün Sonu Yapılamaz.\nDaha Sonra Tekrar Deneyiniz...");

                    }
                }
            }
        });

        // Subscriber tile; AboneButon only checks the version before opening.
        menu_CardAbone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboneButon();
            }
        });

        menu_CardHata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HataButon();
            }
        });

        // Weather tile; HavaButon opens its screen with no version check.
        menu_CardHava.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HavaButon();
            }
        });

        // Opens a dialog with one button per data group. Most buttons call VerileriGuncelle with a
        // GlobalCL group id and pKontrolDeger 1, so a progress dialog is shown and the new version
        // numbers are stored when all saves succeed.
        menu_CardVeriGuncelle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                final View dialogView = pActivity.getLayoutInflater().inflate(R.layout.dialog_menu_verileri_getir, null);
                dialogBuilder.setView(dialogView);

                Button button_apkguncelle = (Button) dialogView.findViewById(R.id.offline_apkguncelle);
                Button button_isemri = (Button) dialogView.findViewById(R.id.offline_isemri);
                Button button_isemri_hizmet = (Button) dialogView.findViewById(R.id.offline_isemri_hizmet);
                Button button_isemri_isebaslama = (Button) dialogView.findViewById(R.id.offline_isemri_isebaslamaliste);
                Button button_numarataj = (Button) dialogView.findViewById(R.id.offline_numarataj);
                Button offline_suokuma = (Button) dialogView.findViewById(R.id.offline_suokuma);


                // Compares the server APK version with the installed one and starts the download
                // when the server has a newer one.
                button_apkguncelle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApkGuncelleme(pActivity);
                    }
                });

                // Work-order group: list, pool, pool detail and detail movement tables.
                button_isemri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VerileriGuncelle(GlobalCL.offlineIsEmriVeriGuncelle,pActivity,1);

                    }
                });

                // Service group: service topics, service types, cancellation reasons and road
                // types, each filled only while its local table is empty.
                button_isemri_hizmet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VerileriGuncelle(GlobalCL.offlineIsEmriHizmetVeriGuncelle,pActivity,1);
                    }
                });

                // Job-start group: item list and stock, each filled only when empty, plus the
                // job-start screen definition, which is written every time.
                button_isemri_isebaslama.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VerileriGuncelle(GlobalCL.offlineIsEmriIseBaslamaVeriGuncelle,pActivity,1);

                    }
                });

                // Numbering group: district, neighbourhood, street, building and unit tables,
                // saved when the reply contains neighbourhoods.
                button_numarataj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VerileriGuncelle(GlobalCL.offlineIsEmriNumaratajVeriGuncelle,pActivity,1);
                    }
                });
                // Refreshes the water-reading reference tables instead of the offline work-order
                // data.
                offline_suokuma.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SuOkumaParametreGuncelle();
                    }
                });

                // A new dialog is built on every tap. None of the buttons dismiss it, so several
                // groups can be refreshed in a row.
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

            }
        });


        menu_CardMaski.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.MaskiMenu(pActivity);
            }
        });

        // Long press refreshes every group at once. Returning false leaves the long press
        // unconsumed, so Android may still deliver the normal click on release and open the dialog
        // too.
        menu_CardVeriGuncelle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
           VerileriGuncelle(GlobalCL.offlineTumVeriGuncelle,pActivity,1);
            return false;
            }
        });

        // Opens the company information screen and finishes the menu, so going back from there
        // does not return to this instance.
        bilgilersatirLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent firmabilgiler = new Intent(pActivity, com.tordetec.belsoftmobil.Menu.CIslem.FirmaBilgiler.class);
                startActivity(firmabilgiler);
                finish();
            }
        });
        // Syncs the theme switch before its listener is attached.
        TemaDegistir();

        // The listener runs asynchronously once the engine is ready; mTTS is assigned by then,
        // because the constructor has returned before the callback fires.
        mTTS = new TextToSpeech(pActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTTS.setLanguage(Locale.getDefault());
                }
            }
        });
    }

    /**
     * Runs each time the menu comes to the front. It reloads settings, applies permissions, shows
     * the user, pushes pending offline data once per session and applies the test-server styling.
     */
    @Override
    protected void onStart() {
        super.onStart();

            // DegerOku must run first, because YetkiKontrolu and the header texts below read the
            // GlobalCL values it loads.
            Common.DegerOku(pActivity);
            YetkiKontrolu();
            menu_baslik_kullaniciadi.setText(GlobalCL.PersonelAdi + " " + GlobalCL.PersonelSoyadi);
            menu_baslik_birimadi.setText(GlobalCL.EkipAdi);

            // The stored picture is Base64 text; the literal string null means no picture.
            // inSampleSize 2 decodes at half width and height, so an 800x600 image is held as
            // 400x300.
            if (!GlobalCL.PersonelResim.toString().equals("null")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                byte[] imageAsBytes = android.util.Base64.decode(GlobalCL.PersonelResim.getBytes(), Base64.DEFAULT);
                menupResim.setImageBitmap(
                        BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length, options)
                );
            }

            // The settings button, the profile picture and the info row each show a progress
            // dialog and open Bilgiler with extra id set to "1".
            btnMenuAyar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.MesajYazisizBilgiGoster(pActivity);
                    Intent intent = new Intent(pActivity, Bilgiler.class);
                    intent.putExtra("id", "1");
                    startActivity(intent);
                }
            });
            menupResim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.MesajYazisizBilgiGoster(pActivity);
                    Intent intent = new Intent(pActivity, Bilgiler.class);
                    intent.putExtra("id", "1");
                    startActivity(intent);
                }
            });
            menuBilgiler.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    Common.MesajYazisizBilgiGoster(pActivity);
                    Intent intent = new Intent(pActivity, Bilgiler.class);
                    intent.putExtra("id", "1");
                    startActivity(intent);
                }
            });

            // Pending offline data is pushed when online and offlineGuncelleYap is set. Users who
            // hold both the supervisor and the manager permission are skipped, and for them the
            // flag stays set.
            if (Common.InternetVarMi(pActivity) == true && GlobalCL.offlineGuncelleYap)
                if (GlobalCL.YetkiIsEmriCavus == 1 && GlobalCL.YetkiYonetici == 1) {

                } else {
                    OfflineVerileriGuncelle(pActivity);
                    GlobalCL.offlineGuncelleYap = false;
                }
            //  AlternatifTema
            if (GlobalCL.AlternatifTema == true){
                    AlternatifTemaButonlar();
            }

            /*------------------------Sunucu Ortamı için Arkaplan Ayarları başlangıç---------------------------*/
            try {
                // SunucuOrtami above 0 marks a test server. The unit name gets a red, underlined
                // TEST ORTAMI prefix, the tiles get rounded brown backgrounds and the test
                // backgrounds are applied; with 0 only the normal background is set.
                if (GlobalCL.SunucuOrtami > 0) {
                    String BirimAdi = menu_baslik_birimadi.getText().toString();
                    menu_baslik_birimadi.setText("TEST ORTAMI" + "\n" + BirimAdi);
                    menu_baslik_birimadi.setTextColor(Color.rgb(255,77, 77));
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menu_baslik_birimadi.getLayoutParams();
                    params.height = 95;
                    menu_baslik_birimadi.setLayoutParams(params);
                    menu_baslik_birimadi.setPaintFlags(menu_baslik_birimadi.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    menu_baslik_birimadi.setTextSize(14);
                    //----------Kart------------//
                    GradientDrawable gd = new GradientDrawable();
                    gd.setCornerRadius(30); // Radius in pixels
                    gd.setColor(Color.rgb(153, 132, 77));



                    //----------Arkaplan------------//
                    menuScrollView.setBackgroundColor(Color.rgb(104, 90, 52));


                    //----------MenuItemler------------//
                    menu_CardIsEmri.setBackground(gd);
                    menu_CardIsEmriCavus.setBackground(gd);
                    menu_CardIsEmriYonetici.setBackground(gd);
                    menu_CardEkipIzleme.setBackground(gd);
                    menu_CardOkuma.setBackground(gd);
                    menu_CardSayac.setBackground(gd);
                    menu_CardKacak.setBackground(gd);
                    menu_CardYasalTakip.setBackground(gd);
                    menu_CardVeriGuncelle.setBackground(gd);
                    menu_CardMaski.setBackground(gd);
                    menu_CardGunSonu.setBackground(gd);
                    menu_CardAbone.setBackground(gd);
                    menu_CardHava.setBackground(gd);
                    menu_CardHata.setBackground(gd);

                    // The alternative dark layout has a fixed side panel and its own bottom image;
                    // the other layouts recolour the main container and the scroll area.
                    if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema == true){
                        ConstraintLayout sagMenuFixed = findViewById(R.id.sagMenuFixed);
                        sagMenuFixed.setBackgroundColor(Color.rgb(136, 118, 68));
                        ImageView altResim = findViewById(R.id.iv_AlternatifTemaAltResim);
                        altResim.setBackgroundResource(R.drawable.menubg3_test);
                    }else{
                        MenuDinle.setBackgroundResource(R.drawable.menubg_test);
                        menu_altResim.setBackgroundResource(R.drawable.menubg_test);
                        menuScrollView.setBackgroundColor(Color.rgb(104, 90, 52));
                        menuLinerLayout = findViewById(R.id.menuLinerLayout);
                        menuLinerLayout.setBackgroundColor(Color.rgb(104, 90, 52));
                    }


                    // The test-server warning appears 600 ms after start and then clears
                    // SunucuOrtamiTestMesaji, so it shows once per login. MenuCikisIslem sets the
                    // flag back to true.
                    if(GlobalCL.SunucuOrtamiTestMesaji){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Common.MesajUyari(pActivity, "TEST ORTAMI", "Test Ortamına Girdiniz. Doğru Ortamda Çalıştığınıza Emin Olunuz.");
                                GlobalCL.SunucuOrtamiTestMesaji = false;
                            }
                        }, 600);
                    }


                } else {
                    // Production servers only get the normal background image.
                    MenuDinle.setBackgroundResource(R.drawable.menubg2);
                }
            } catch (Exception e) {

            }
            /*------------------------Sunucu Ortamı için Arkaplan Ayarları son---------------------------*/


    }

    /**
     * Rechecks location and the session on every resume, including after coming back from the
     * settings screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Users who are neither manager nor supervisor must have location enabled; when the silent
        // GPS check fails, the system location settings open.
        if (GlobalCL.YetkiYonetici != 1 && GlobalCL.YetkiIsEmriCavus != 1)
            if (!Common.GPSKontrolMesajsiz(pActivity))
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        // A PersonelId of 0 or less means no logged-in user, so the logout routine saves the state
        // and returns to Login.
        if(GlobalCL.PersonelId <= 0)
        {
            MenuCikisIslem(pActivity);
        }
    }


    /**
     * Refreshes permissions from the server when needed, then hides the tiles whose permission is
     * 0. The login request is considered only when OkumaVerileriGondermeDegisken is set and
     * internet is present. It is sent when the stored login date differs from today, when the
     * current hour has passed login hour plus two, or when LoginGiris is "1".
     */
    public void YetkiKontrolu() {
        CihazAyarCL cihazAyarCLib = new CihazAyarCL();
        boolean istekGonderilecekMi = false;
        if(GlobalCL.OkumaVerileriGondermeDegisken && Common.InternetVarMi(pActivity)){

            if (GlobalCL.GirisTarihi!="") {
                // Same date: the hour rule below decides. Any other date, for example yesterday's,
                // marks the request at once.
                if (GlobalCL.GirisTarihi.trim().equals(Common.TarihGetir().trim())) {
                    if (GlobalCL.GirisSaati.indexOf(":") != -1
                            && Common.SaatSaniyeGetirTr().indexOf(":") != -1
                    ) {
                        // Only the hour parts are compared. A login at 08:40 gives 8 + 2 = 10; at
                        // 10:55 the current hour is 10 and no request is made, while at 11:05 it
                        // is 11 and the request is sent.
                        long GlobalGirisSaati = ObjeDonustur.KentLong(GlobalCL.GirisSaati.split(":")[0]) + 2;
                        long GirisSaati = ObjeDonustur.KentLong(
                                Common.SaatSaniyeGetirTr().split(":")[0]
                        );
                        if (GlobalGirisSaati < GirisSaati) {
                            istekGonderilecekMi = true;
                        }
                    }
                } else {
                    istekGonderilecekMi = true;
                }
            }

            // LoginGiris "1" forces the request once and is set back to "0", so later onStart
            // calls fall back to the date and hour rules.
            if (GlobalCL.LoginGiris.toString().trim().equals("1")) {
                istekGonderilecekMi = true;
                GlobalCL.LoginGiris = "0";
            }

            // The request repeats the login call with the stored credentials plus device
            // identifiers, app version, install source and push token.
            if (istekGonderilecekMi) {
                LoginGType gTypeYetki = new LoginGType();
                LoginCType cTypeYetki;
                gTypeYetki.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gTypeYetki.Guvenlik.Sifre = GlobalCL.Sifre;
                gTypeYetki.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                gTypeYetki.MacAdres = Common.AndroidMacAdres();
                gTypeYetki.ImeiNo = Common.ImeiNoAl(pActivity);
                gTypeYetki.MobilVersiyon = ObjeDonustur.KentString(GlobalCL.AndroidVersion);
                gTypeYetki.MobilYuklenmeYeri = GlobalCL.TelefonYuklenmeYeri;

                gTypeYetki.TokenId = GlobalCL.TelefonTokenId;


                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/belsoft/BelsoftMobilApiLogin";
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(
                        pActivity,
                        WSAdresi,
                        new Gson().toJson(gTypeYetki)
                );

                // A reply that cannot be parsed, or an empty one, leaves cTypeYetki null and
                // nothing below is stored. The tile removal still runs with the current values.
                cTypeYetki = new Gson().fromJson(wsIstekSonucu.GelenData, LoginCType.class);

                if (cTypeYetki != null) {
                    // Both the transport flag and the server's error code must be clear before any
                    // local table is rewritten.
                    if (wsIstekSonucu.HataVarMi != true && cTypeYetki.GeriBildirim.HataKodu == 0) {
                        Common.DegerOku(pActivity);


                        cihazAyarCLib.KullaniciKodu = ObjeDonustur.KentString(GlobalCL.PersonelKodu);
                        // The password stored locally is the one returned by the server, not the
                        // one held in GlobalCL.
                        cihazAyarCLib.Sifre = cTypeYetki.Sifre;
                        cihazAyarCLib.WSAdresi = String.valueOf(GlobalCL.WSAdresi);
                        cihazAyarCLib.FtpAdresi = String.valueOf(GlobalCL.FtpAdresi);
                        cihazAyarCLib.GuncellemeSuresi = GlobalCL.GuncellemeSuresi;
                        cihazAyarCLib.YaziciAdi = String.valueOf(GlobalCL.YaziciAdi);
                        cihazAyarCLib.YaziciTur = GlobalCL.YaziciTur;
                        cihazAyarCLib.KullaniciId = cTypeYetki.PersonelCLib.Id;
                        cihazAyarCLib.KullaniciAdi = String.valueOf(cTypeYetki.PersonelCLib.Adi);
                        cihazAyarCLib.KullaniciSoyadi = String.valueOf(cTypeYetki.PersonelCLib.Soyadi);
                        cihazAyarCLib.KullaniciResim = String.valueOf(cTypeYetki.PersonelCLib.Resim);
                        cihazAyarCLib.EkipId = cTypeYetki.EkipCLib.Id;
                        cihazAyarCLib.BirimId = cTypeYetki.EkipCLib.BirimId;
                        cihazAyarCLib.EkipAracId = cTypeYetki.EkipCLib.AracId;
                        cihazAyarCLib.EkipAdi = String.valueOf(cTypeYetki.EkipCLib.Adi);
                        cihazAyarCLib.BirimAdi = String.valueOf(cTypeYetki.EkipCLib.BirimAdi);
                        // Writing the current date and time restarts the two-hour window used
                        // above once these values are read back.
                        cihazAyarCLib.GirisTarihi = Common.TarihGetir();
                        cihazAyarCLib.GirisSaati = Common.SaatSaniyeGetirTr();
                        cihazAyarCLib.SunucuOrtami= GlobalCL.SunucuOrtami;
                        // Tema 2 stores dark plus alternative as a single value; otherwise the
                        // current DarkTheme value, 0 or 1, is stored.
                        if (GlobalCL.AlternatifTema && GlobalCL.DarkTheme == 1 ){
                            cihazAyarCLib.Tema = 2;
                        }else{
                            cihazAyarCLib.Tema = GlobalCL.DarkTheme;
                        }

                        // A table or save error returns from the whole method, so the tile removal
                        // below is skipped for that start.
                        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
                        String VtHataAciklama = dbCihazAyarLib.TabloCreate(true);
                        if (VtHataAciklama.length() > 0) {
                            Common.MesajUyari(this, "Uyarı", VtHataAciklama);
                            return;
                        }
                        DbSonucu dbSonucu = dbCihazAyarLib.Kayit(cihazAyarCLib);
                        dbCihazAyarLib.close();
                        if (dbSonucu.HataVarMi) {
                            Common.MesajUyari(this, "Uyarı", dbSonucu.HataMesaj);
                            return;
                        }

                        // The global permission flags are updated before the tiles are evaluated
                        // below, so a permission revoked on the server hides its tile in this same
                        // call.
                        GlobalCL.YetkiIsEmriCalisan = cTypeYetki.MenuYetkiCLib.YetkiIsEmriCalisan;
                        GlobalCL.YetkiIsEmriCavus = cTypeYetki.MenuYetkiCLib.YetkiIsEmriCavus;
                        GlobalCL.YetkiOkuma = cTypeYetki.MenuYetkiCLib.YetkiOkuma;
                        GlobalCL.YetkiSayac = cTypeYetki.MenuYetkiCLib.YetkiSayac;
                        GlobalCL.YetkiSayacHavuz = cTypeYetki.MenuYetkiCLib.YetkiSayacHavuz;
                        GlobalCL.YetkiKacak = cTypeYetki.MenuYetkiCLib.YetkiKacak;
                        GlobalCL.YetkiYasalTakip = cTypeYetki.MenuYetkiCLib.YetkiYasalTakip;
                        GlobalCL.YetkiYasalTakipHavuz = cTypeYetki.MenuYetkiCLib.YetkiYasalTakipHavuz;
                        GlobalCL.YetkiYonetici = cTypeYetki.MenuYetkiCLib.YetkiYonetici;
                        GlobalCL.YetkiAboneBilgi = cTypeYetki.MenuYetkiCLib.YetkiAboneBilgi;

                        // The same permission values are copied into the settings object, because
                        // DbMenuYetki.Kayit stores them from there.
                        cihazAyarCLib.YetkiAboneBilgi = cTypeYetki.MenuYetkiCLib.YetkiAboneBilgi;
                        cihazAyarCLib.YetkiIsEmriCalisan = cTypeYetki.MenuYetkiCLib.YetkiIsEmriCalisan;
                        cihazAyarCLib.YetkiIsEmriCavus = cTypeYetki.MenuYetkiCLib.YetkiIsEmriCavus;
                        cihazAyarCLib.YetkiOkuma = cTypeYetki.MenuYetkiCLib.YetkiOkuma;
                        cihazAyarCLib.YetkiSayac = cTypeYetki.MenuYetkiCLib.YetkiSayac;
                        cihazAyarCLib.YetkiSayacHavuz = cTypeYetki.MenuYetkiCLib.YetkiSayacHavuz;
                        cihazAyarCLib.YetkiKacak = cTypeYetki.MenuYetkiCLib.YetkiKacak;
                        cihazAyarCLib.YetkiYasalTakip = cTypeYetki.MenuYetkiCLib.YetkiYasalTakip;
                        cihazAyarCLib.YetkiYasalTakipHavuz = cTypeYetki.MenuYetkiCLib.YetkiYasalTakipHavuz;
                        cihazAyarCLib.YetkiYonetici = cTypeYetki.MenuYetkiCLib.YetkiYonetici;

                        DbMenuYetki dbMenuYetki = new DbMenuYetki(pActivity);
                        String VtHataAciklamaYetki = dbMenuYetki.TabloCreate(false);
                        if (VtHataAciklamaYetki.length() > 0) {
                            Common.MesajUyari(this, "Uyarı", VtHataAciklamaYetki);
                            return;
                        }
                        DbSonucu dbSonucu1 = dbMenuYetki.Kayit(cihazAyarCLib);
                        dbMenuYetki.close();
                        if (dbSonucu1.HataVarMi) {
                            Common.MesajUyari(this, "Uyarı", dbSonucu1.HataMesaj);
                            return;
                        }

                        // The second-login credentials table is rebuilt with the true flag and
                        // receives the name and password from the reply.
                        DbCihazAykome dbCihazAykome = new DbCihazAykome(pActivity);
                        String VtHataAciklamaAykome = dbCihazAykome.TabloCreate(true);
                        if (VtHataAciklamaAykome.length() > 0) {
                            Common.MesajUyari(this, "Uyarı", VtHataAciklamaAykome);
                            return;
                        }
                        AykomeKullaniciCL aykomeKullaniciCL = new AykomeKullaniciCL();

                        aykomeKullaniciCL.Adi = cTypeYetki.PersonelCLib.AykomeKullaniciAdi;
                        aykomeKullaniciCL.Sifre = cTypeYetki.PersonelCLib.AykomeKullaniciSifre;
                        dbCihazAykome.Kayit(aykomeKullaniciCL);
                        // The global second-login credentials are set only when both name and
                        // password are non-empty; otherwise the previous global values stay.
                        if(!cTypeYetki.PersonelCLib.AykomeKullaniciAdi.equals("") && !cTypeYetki.PersonelCLib.AykomeKullaniciSifre.equals("") )
                        {
                            GlobalCL.aykomeUser = aykomeKullaniciCL.Adi;
                            GlobalCL.aykomePassword = aykomeKullaniciCL.Sifre;
                        }

                        dbCihazAykome.close();
                    }
                    else
                    {
                        // Server-side refusal is logged through MobilHataKaydet with origin
                        // hataMenu and shown to the user; the stored settings are not changed.
                        MobilHataCL mobilHataCL = new MobilHataCL();
                        mobilHataCL.Kodu =  cTypeYetki.GeriBildirim.HataKodu;
                        mobilHataCL.Aciklama =  cTypeYetki.GeriBildirim.HataAciklama;
                        mobilHataCL.GeldigiYerId = GlobalCL.hataMenu;
                        Common.MobilHataKaydet(pActivity, mobilHataCL);
                        Common.MesajUyari(pActivity, "Maski Hata", cTypeYetki.GeriBildirim.HataAciklama);

                    }

                }
            }
        }
            // konumKontrol starts true and is cleared by the supervisor or manager permission.
            // Only users with neither get the location-permission prompt below.
            boolean konumKontrol = true;
            // Tile removal runs on every onStart that reaches here, using whatever permission
            // values GlobalCL holds, whether or not a request was sent.
            if (GlobalCL.YetkiIsEmriCalisan == 0)
                menuGrid.removeView(lnmenu_CardIsEmri);
            if (GlobalCL.YetkiIsEmriCavus == 0) {
                menuGrid.removeView(lnmenu_CardIsEmriCavus);
                menuGrid.removeView(lnmenu_CardEkipIzleme);
            } else {
                konumKontrol = false;
            }
            // Without the reading permission both the reading tile and the day-end tile are
            // removed.
            if (GlobalCL.YetkiOkuma == 0) {
                menuGrid.removeView(lnmenu_CardOkuma);
                menuGrid.removeView(lnmenu_CardGunSonu);
            }
            else {
                // With the reading permission the day-end tile is made visible and a day-end
                // reminder is scheduled for GunSonuYapmaSaat:GunSonuYapmaDakika.
                menu_CardGunSonu.setVisibility(View.VISIBLE);
                GunSonuHatirlatici(pActivity, GlobalCL.GunSonuYapmaSaat, GlobalCL.GunSonuYapmaDakika);
            }
            if (GlobalCL.YetkiSayac == 0)
                menuGrid.removeView(lnmenu_CardSayac);
            if (GlobalCL.YetkiKacak == 0)
                menuGrid.removeView(lnmenu_CardKacak);
            if (GlobalCL.YetkiYasalTakip == 0)
                menuGrid.removeView(lnmenu_CardYasalTakip);
            // The manager tile goes when YetkiYonetici is 0. The subscriber tile goes only when
            // the user also lacks YetkiAboneBilgi, so managers always keep it.
            if (GlobalCL.YetkiYonetici == 0) {
                menuGrid.removeView(lnmenu_CardIsEmriYonetici);
                if (GlobalCL.YetkiAboneBilgi == 0) {
                    menuGrid.removeView(lnmenu_CardAbone);
                }
            } else
                konumKontrol = false;
            // When KonumIzinAl returns false, permission is checked again after 1500 ms. If it is
            // still missing, a message is shown and 1000 ms later the location settings open,
            // about 2.5 s after this call.
            if (konumKontrol) {
                Intent intent = new Intent(pActivity, Login.class);
                if (!Common.KonumIzinAl(pActivity)) {
                    Handler handlerSplash = new Handler(Looper.myLooper());
                    Handler handlerSplashTimer = new Handler(Looper.myLooper());
                    handlerSplash.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!Common.KonumIzinVarMi(pActivity)) {
                                Common.MesajBilgiGoster(pActivity, "Konum Kapalı veya Uygulamada Konum İzni Verilmemiş" + "\nYönlendiriliyorsunuz");
                                handlerSplashTimer.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                    }
                                }, 1000);
                            }
                        }
                    }, 1500);
                }
            }
    }

    public void CihazSallama() {

        ImageView menuLogo = findViewById(R.id.menuLogo);

        ConstraintLayout constraintLayout = findViewById(R.id.alt_butonlar);
        ImageView yoneticiFoto = findViewById(R.id.alt_butonlar_logo);
        ImageView cikisButon = findViewById(R.id.alt_butonlar_cikis);
        ToggleButton flashButon = findViewById(R.id.alt_butonlar_flash);
        Button infoButon = findViewById(R.id.alt_butonlar_info);
    }

    public void TemaDegistir() {

        // The switch is set before the listener is attached below, so restoring the saved state
        // does not trigger a save and a restart.
        if (GlobalCL.DarkTheme == 1) {
            sw_theme.setChecked(true);
        }

        // Each change stores the new theme with Kayit, updates GlobalCL.DarkTheme and starts a new
        // Menu, whose onCreate then picks the matching layout.
        sw_theme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Kayit(1);
                    GlobalCL.DarkTheme = 1;
                } else {
                    Kayit(0);
                    GlobalCL.DarkTheme = 0;
                }
                Common.MesajYazisizBilgiGoster(pActivity);
                Intent menu = new Intent(pActivity, Menu.class);
                startActivity(menu);
            }
        });
    }

    /**
     * Writes the session settings plus the chosen theme pDurum to the device-settings table and
     * returns whether that worked. Unlike YetkiKontrolu, it builds the row from GlobalCL alone,
     * with no server call.
     */
    private boolean Kayit(int pDurum) {
        // Reloads GlobalCL first, so the row is built from the stored settings rather than from
        // values changed in memory since the last load.
        Common.DegerOku(pActivity);

        // Seçilen tema ile cihaz ayarları telefondaki tabloya yazılır.
        CihazAyarCL cihazAyarCLib = new CihazAyarCL();
        cihazAyarCLib.FtpAdresi = String.valueOf(GlobalCL.FtpAdresi);
        cihazAyarCLib.KullaniciKodu = String.valueOf(GlobalCL.PersonelKodu);
        cihazAyarCLib.Sifre = String.valueOf(GlobalCL.Sifre);
        cihazAyarCLib.WSAdresi = String.valueOf(GlobalCL.WSAdresi);
        cihazAyarCLib.GuncellemeSuresi = GlobalCL.GuncellemeSuresi;
        cihazAyarCLib.YaziciAdi = String.valueOf(GlobalCL.YaziciAdi);
        cihazAyarCLib.YaziciTur = GlobalCL.YaziciTur;
        cihazAyarCLib.KullaniciId = GlobalCL.PersonelId;
        cihazAyarCLib.KullaniciAdi = String.valueOf(GlobalCL.PersonelAdi);
        cihazAyarCLib.KullaniciSoyadi = String.valueOf(GlobalCL.PersonelSoyadi);
        cihazAyarCLib.KullaniciResim = String.valueOf(GlobalCL.PersonelResim);
        cihazAyarCLib.EkipId = GlobalCL.EkipId;
        cihazAyarCLib.BirimId = GlobalCL.BirimId;
        cihazAyarCLib.EkipAracId = GlobalCL.EkipAracId;
        cihazAyarCLib.EkipAdi = String.valueOf(GlobalCL.EkipAdi);
        cihazAyarCLib.BirimAdi = String.valueOf(GlobalCL.BirimAdi);
        // pDurum is 1 for dark and 0 for light when called from TemaDegistir.
        cihazAyarCLib.Tema = pDurum;
        // The login date and time are set to now, so the two-hour check in YetkiKontrolu restarts
        // from this save once the values are read back.
        cihazAyarCLib.GirisTarihi = Common.TarihGetir();
        cihazAyarCLib.GirisSaati = Common.SaatSaniyeGetirTr();
        cihazAyarCLib.SunucuOrtami = GlobalCL.SunucuOrtami;

        // Codes shorter than 11 characters, including the empty string, are rejected before any
        // table is touched, as the warning text demands an 11-digit ID number.
        if (cihazAyarCLib.KullaniciKodu.equals("") || cihazAyarCLib.KullaniciKodu.length() < 11) {
            Common.MesajUyari(this, "Uyarı", "T.C. Kimlik Numarası 11 Haneli Olmalıdır...");
            return false;
        }

        // TabloCreate(true) comes before Kayit, and a non-empty error text stops the save.
        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        String VtHataAciklama = dbCihazAyarLib.TabloCreate(true);

        if (VtHataAciklama.length() > 0) {
            Common.MesajUyari(this, "Uyarı", VtHataAciklama);
            return false;
        }

        // The helper is closed before its result is examined, so an error path does not leave it
        // open.
        DbSonucu dbSonucu = dbCihazAyarLib.Kayit(cihazAyarCLib);
        dbCihazAyarLib.close();
        if (dbSonucu.HataVarMi) {
            Common.MesajUyari(this, "Uyarı", dbSonucu.HataMesaj);
            return false;
        }

        return true;
    }

    /**
     * Logs out only after MesajOnay returns true.
     */
    public void MenuCikis() {
        if (Common.MesajOnay(pActivity, "Çıkış İşlemi", "Çıkış Yapmak İstediğinize Emin Misiniz ? ")) {
            MenuCikisIslem(pActivity);
        }
    }

    /**
     * Logs out by saving a settings row with an empty password and an empty login date and time,
     * keeping the server, printer and team data, then opening Login and finishing the caller.
     * Table and save errors only show a warning; the logout still continues.
     */
    public static void MenuCikisIslem(AppCompatActivity pActivity) {
        CihazAyarCL cihazAyarCLib = new CihazAyarCL();
        cihazAyarCLib.FtpAdresi = GlobalCL.FtpAdresi;
        cihazAyarCLib.KullaniciKodu = String.valueOf(GlobalCL.PersonelKodu);
        // The empty password removes the stored password from the settings row.
        cihazAyarCLib.Sifre = "";
        cihazAyarCLib.WSAdresi = String.valueOf(GlobalCL.WSAdresi);
        cihazAyarCLib.GuncellemeSuresi = GlobalCL.GuncellemeSuresi;
        cihazAyarCLib.YaziciAdi = String.valueOf(GlobalCL.YaziciAdi);
        cihazAyarCLib.YaziciTur = GlobalCL.YaziciTur;
        cihazAyarCLib.KullaniciId = GlobalCL.PersonelId;
        cihazAyarCLib.KullaniciAdi = String.valueOf(GlobalCL.PersonelAdi);
        cihazAyarCLib.KullaniciSoyadi = String.valueOf(GlobalCL.PersonelSoyadi);
        cihazAyarCLib.EkipId = GlobalCL.EkipId;
        cihazAyarCLib.BirimId = GlobalCL.BirimId;
        cihazAyarCLib.EkipAracId = GlobalCL.EkipAracId;
        cihazAyarCLib.EkipAdi = String.valueOf(GlobalCL.EkipAdi);
        cihazAyarCLib.BirimAdi = String.valueOf(GlobalCL.BirimAdi);
        // The empty login date and time mean YetkiKontrolu's date comparison does not match today
        // after the next login reload.
        cihazAyarCLib.GirisTarihi = "";
        cihazAyarCLib.GirisSaati = "";
        cihazAyarCLib.SunucuOrtami = GlobalCL.SunucuOrtami;

        // Clears the forced-refresh marker, so a later menu start does not send the permission
        // request just because of it.
        GlobalCL.LoginGiris = "0";

        // Alternatif temada dark tema ile çıkış yapılırsa tema 2 olarak kaydedilir.
        if (GlobalCL.AlternatifTema == true && GlobalCL.DarkTheme == 1) {
            cihazAyarCLib.Tema = 2; //2 kendi alternatif temasi.
        } else {
            cihazAyarCLib.Tema = GlobalCL.DarkTheme; // son kullanilan tema kalir.
        }

        // Table creation and saving are attempted even after an earlier warning, because the
        // method has no early return.
        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        String VtHataAciklama = dbCihazAyarLib.TabloCreate(true);

        if (VtHataAciklama.length() > 0) {
            Common.MesajUyari(pActivity, "Uyarı", VtHataAciklama);
        }

        DbSonucu dbSonucu = dbCihazAyarLib.Kayit(cihazAyarCLib);
        dbCihazAyarLib.close();
        if (dbSonucu.HataVarMi) {
            Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj);
        }

        // Re-arms the test-server warning so it appears again after the next login.
        GlobalCL.SunucuOrtamiTestMesaji = true;

        // The caller's activity is finished after Login is started, so back does not return to the
        // logged-out screen.
        Intent login = new Intent(pActivity, Login.class);
        pActivity.startActivity(login);
        pActivity.finish();
    }

    /**
     * Opens the work-order list after three checks in order: app version, internet, GPS. Any
     * failed check returns before the progress dialog is shown.
     */
    public void IsEmriButon() {

        // Refreshes androidVersiyon from the server; when offline it keeps its last value and the
        // comparison below uses that.
        ApkGuncelMi(pActivity);
        // A server version of 57 against an installed "56" blocks with the update message; equal
        // versions pass.
        if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
            Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
            return;
        }

        // Without a connection the module refuses to open, as the message says offline work is
        // currently disabled.
        if (!Common.InternetVarMi(pActivity)) {
            Common.MesajUyari(pActivity, "Maski Uyarı", "Sistemimizde Offline Çalışma Geçici Olarak Devre Dışı Bırakılmıştır...");
            return;
        }

        // When GPS is off, the location settings open and the list is not started.
        if (!Common.GPSKontrolMesajsiz(pActivity)) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return;
        }

        // The progress dialog started here is not dismissed in this method.
        Common.MesajYazisizBilgiGoster(pActivity);

        // Pending offline data is pushed once per session before the list opens, and the flag is
        // cleared so onStart does not push it again.
        if (GlobalCL.offlineGuncelleYap) {
            OfflineVerileriGuncelle(pActivity); //Offline veri güncelleme işlemi aktif ise...
            GlobalCL.offlineGuncelleYap = false;
        }

        Intent isemri = new Intent(pActivity, IsEmriListesi.class);
        startActivity(isemri);

        // The fade-in runs on the menu layout. menuLinerLayout is looked up again because onStart
        // assigns it only on the test-server path.
        Animation a = AnimationUtils.loadAnimation(pActivity, R.anim.fadein);
        a.reset();
        menuLinerLayout = (LinearLayout) findViewById(R.id.menuLinerLayout);
        menuLinerLayout.clearAnimation();
        menuLinerLayout.startAnimation(a);
    }

    /**
     * The manager list opens with no version, internet or GPS check and the same fade-in.
     */
    public void IsEmriYoneticiButon() {

        Common.MesajYazisizBilgiGoster(pActivity);
        Intent isemri = new Intent(pActivity, _YoneticiListesi.class);
        startActivity(isemri);
        Animation a = AnimationUtils.loadAnimation(pActivity, R.anim.fadein);
        a.reset();
        menuLinerLayout = (LinearLayout) findViewById(R.id.menuLinerLayout);
        menuLinerLayout.clearAnimation();
        menuLinerLayout.startAnimation(a);
    }

    /**
     * Supervisor list; after the version check, cavusEkibeAtamaDurum is set to true before the
     * screen starts.
     */
    public void IsEmriCavusButon() {

        ApkGuncelMi(pActivity);
        if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
            Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
            return;
        }

        // The flag is set before startActivity, so the list screen already sees it when it starts.
        GlobalCL.cavusEkibeAtamaDurum = true;

        Common.MesajYazisizBilgiGoster(pActivity);
        Intent isemri = new Intent(pActivity, IsEmriCavusListesi.class);
        startActivity(isemri);
    }

    /**
     * Opens the reading list after the version and Bluetooth checks. It saves the reading data
     * locally and asks for the location first. Any exception ends the method silently.
     */
    public void OkumaButon() {
        try {
            ApkGuncelMi(pActivity);
            if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
                Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
                return;
            }

            // BluetoothKontrol returning false stops here, before any data is saved.
            if (Common.BluetoothKontrol(pActivity) == false) {
                return;
            }

            GlobalCL.konumTekrarAlinsinMi = false; //Okuma işlemi bitmeden takibin sürekli konum almasını önlemek için...

            // Saving the reading data and requesting the location both happen before the list
            // activity is started.
            Common.SuOkumaVerileriKaydet(pActivity);
            Common.KonumGetir(pActivity);
            Intent okuma = new Intent(pActivity, SuOkumaListesi.class);
            startActivity(okuma);

        } catch (Exception e) {
        }


    }

    /**
     * Opens the meter list after saving the meter data locally; the progress dialog is dismissed
     * in finally, including on the version-block return.
     */
    public void SayacButon() {

        // The dialog is shown before the version request, so it covers the network round trip.
        ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            ApkGuncelMi(pActivity);
            if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
                Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
                return;
            }

            // WsIstekGonderildi is 0 while SuSayacVerileriKaydet runs and 1 afterwards. If the
            // save throws, it stays 0 and the list is not opened.
            GlobalCL.WsIstekGonderildi = 0L;

            Common.SuSayacVerileriKaydet(pActivity);

            GlobalCL.WsIstekGonderildi = 1L;

            Intent sayac = new Intent(pActivity, SuSayacListesi.class);
            startActivity(sayac);

        } catch (Exception e) {
        } finally {
            // A return inside try still runs this finally block, so every exit dismisses the
            // dialog.
            pd.dismiss();
        }

    }

    /**
     * Same sequence as SayacButon, with the leak data saved by SuKacakVerileriKaydet before the
     * leak list opens.
     */
    public void KacakButon() {

        ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            ApkGuncelMi(pActivity);
            if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
                Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
                return;
            }

            GlobalCL.WsIstekGonderildi = 0L;

            Common.SuKacakVerileriKaydet(pActivity);

            GlobalCL.WsIstekGonderildi = 1L;

            Intent kacak = new Intent(pActivity, SuKacakListesi.class);
            startActivity(kacak);

        } catch (Exception e) {
        } finally {
            pd.dismiss();
        }

    }

    /**
     * Same sequence as SayacButon, with the legal follow-up data saved before its list opens.
     */
    public void YasalTakipButon() {

        ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            ApkGuncelMi(pActivity);
            if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
                Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
                return;
            }

            GlobalCL.WsIstekGonderildi = 0L;

            Common.SuYasalTakipVerileriKaydet(pActivity);

            GlobalCL.WsIstekGonderildi = 1L;

            Intent yasaltakip = new Intent(pActivity, SuYasalTakipListesi.class);
            startActivity(yasaltakip);

        } catch (Exception e) {
        } finally {
            pd.dismiss();
        }

    }

    /**
     * Opens team tracking directly; the progress dialog shown here is not dismissed in this
     * method.
     */
    public void EkipIzlemeButon() {

        Common.MesajYazisizBilgiGoster(pActivity);
        Intent ekipIzleme = new Intent(pActivity, EkipIzleme.class);
        startActivity(ekipIzleme);
    }

    /**
     * Opens the subscriber screen after the version check; finally dismisses the dialog on every
     * path.
     */
    public void AboneButon() {
        ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            ApkGuncelMi(pActivity);
            if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
                Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
                return;
            }

            Intent abone = new Intent(pActivity, SuAbone.class);
            startActivity(abone);

        } catch (Exception e) {
        } finally {
            pd.dismiss();
        }
    }

    /**
     * Opens the weather screen with no version check; the variable is named hata but starts
     * MaskiHavaDurumu.
     */
    public void HavaButon() {
        ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            Intent hata = new Intent(pActivity, MaskiHavaDurumu.class);
            startActivity(hata);

        } catch (Exception e) {
        } finally {
            pd.dismiss();
        }
    }

    /**
     * Opens the error-log screen after the version check.
     */
    public void HataButon() {
        ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            ApkGuncelMi(pActivity);
            if (androidVersiyon > ObjeDonustur.KentLong(GlobalCL.AndroidVersion)) {
                Common.MesajUyari(pActivity, "Güncelleme", "Öncelikle Güncelleme Alınız");
                return;
            }

            Intent hata = new Intent(pActivity, MobilHata.class);
            startActivity(hata);

        } catch (Exception e) {
        } finally {
            pd.dismiss();
        }
    }

    /**
     * Su Okuma Parametrelerini günceller
     */
    public void SuOkumaParametreGuncelle() {

        // Returns silently without internet, before any dialog appears.
        if (Common.InternetVarMi(pActivity) == false) {
            return;
        }

        // Dismissed in finally, so every exit, including the null-reply return, closes it.
        ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            //WebService üzerinden veri çekme
            SuOkumaGType suOkumaGType = new SuOkumaGType();
            SuOkumaCType suOkumaCType = new SuOkumaCType();

            // Only the credentials and the team id are sent; the reply carries every reference
            // list written below.
            suOkumaGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            suOkumaGType.Guvenlik.Sifre = GlobalCL.Sifre;
            suOkumaGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            suOkumaGType.EkipId = GlobalCL.EkipId;

            String pWSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaListesi";
            String pParam = new Gson().toJson(suOkumaGType);

            WSIstekSonucu pWSIstekSonucu = Common.WSIstek(pActivity, pWSAdresi, pParam);

            // The reply is used only when the transport reports no error; otherwise the message is
            // shown and no table is touched.
            if (pWSIstekSonucu.HataVarMi == false) {

                suOkumaCType = new Gson().fromJson(pWSIstekSonucu.GelenData, SuOkumaCType.class);

                // A null parse result returns before any table is prepared.
                if (suOkumaCType == null) {

                    return;
                }

                //Su Okuma Parametre sınıfını alıyoruz
                DbSu_OkumaParametre dbSu_okumaParametre = new DbSu_OkumaParametre(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_okumaParametre.TabloCreate(false);

                // The parameter table is only ensured with false, while every reference table
                // below is passed true before it is refilled.
                dbSu_okumaParametre.close();

                //Su Tarife Fiyat sınıfını alıyoruz
                DbSu_Baslangic_TarifeFiyat dbSu_tarifeFiyat = new DbSu_Baslangic_TarifeFiyat(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_tarifeFiyat.TabloCreate(true);
                // Each reference table gets TabloCreate(true) and is closed before its rows are
                // written further down.
                dbSu_tarifeFiyat.close();

                //Su Sayaç Durum sınıfını alıyoruz
                DbSu_Baslangic_SayacDurum dbSu_sayacDurum = new DbSu_Baslangic_SayacDurum(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_sayacDurum.TabloCreate(true);
                dbSu_sayacDurum.close();

                //Su Muafiyet sınıfını alıyoruz
                DbSu_Baslangic_Muafiyet dbSu_muafiyet = new DbSu_Baslangic_Muafiyet(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_muafiyet.TabloCreate(true);
                dbSu_muafiyet.close();

                //Su Muafiyet Hareket sınıfını alıyoruz
                DbSu_Baslangic_MuafiyetHareket dbSu_muafiyetHareket = new DbSu_Baslangic_MuafiyetHareket(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_muafiyetHareket.TabloCreate(true);
                dbSu_muafiyetHareket.close();

                //Su Vergi Kalemi sınıfını alıyoruz
                DbSu_Baslangic_VergiKalemi dbSu_vergiKalemi = new DbSu_Baslangic_VergiKalemi(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_vergiKalemi.TabloCreate(true);
                dbSu_vergiKalemi.close();

                //Su Sayac Marka sınıfını alıyoruz
                DbSu_Baslangic_SayacMarka dbSu_baslangic_sayacMarka = new DbSu_Baslangic_SayacMarka(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_sayacMarka.TabloCreate(true);
                dbSu_baslangic_sayacMarka.close();

                //Su Sayac Model sınıfını alıyoruz
                DbSu_Baslangic_SayacModel dbSu_baslangic_sayacModel = new DbSu_Baslangic_SayacModel(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_sayacModel.TabloCreate(true);
                dbSu_baslangic_sayacModel.close();

                //Su Sayac Hizmet Türü sınıfını alıyoruz
                DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru = new DbSu_Baslangic_HizmetTuru(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_hizmetTuru.TabloCreate(true);
                dbSu_baslangic_hizmetTuru.close();

                //Su Sayac Hizmet Konu sınıfını alıyoruz
                DbSu_Baslangic_HizmetKonu dbSu_baslangic_hizmetKonu = new DbSu_Baslangic_HizmetKonu(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_hizmetKonu.TabloCreate(true);
                dbSu_baslangic_hizmetKonu.close();


                //Su Sayac Havuz Durum sınıfını alıyoruz
                DbSu_Baslangic_HavuzDurum dbSu_baslangic_havuzDurum = new DbSu_Baslangic_HavuzDurum(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_havuzDurum.TabloCreate(true);
                dbSu_baslangic_havuzDurum.close();

                //Su Sayac Ekip Durum sınıfını alıyoruz
                DbSu_Baslangic_EkipDurum dbSu_baslangic_ekipDurum = new DbSu_Baslangic_EkipDurum(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_ekipDurum.TabloCreate(true);
                dbSu_baslangic_ekipDurum.close();

                //Su Sayac Havuz Sonuc Durum sınıfını alıyoruz
                DbSu_Baslangic_HavuzSonucDurum dbSu_baslangic_havuzSonucDurum = new DbSu_Baslangic_HavuzSonucDurum(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_havuzSonucDurum.TabloCreate(true);
                dbSu_baslangic_havuzSonucDurum.close();


                //Sayaç durumlarını ekleyeceğiz
                if (suOkumaCType.SuSayacDurumCLibList != null) {

                    // Each list is written only when present in the reply; a null list leaves its
                    // table as prepared above.
                    SuSayacDurumCL suSayacDurumCL;

                    for (int i = 0; i < suOkumaCType.SuSayacDurumCLibList.size(); i++) {

                        suSayacDurumCL = suOkumaCType.SuSayacDurumCLibList.get(i);

                        dbSu_sayacDurum.Kayit(suSayacDurumCL);
                    }
                }

                //Muafiyetleri ekleyeceğiz
                if (suOkumaCType.SuMuafiyetCLibList != null) {

                    SuMuafiyetCL suMuafiyetCL;

                    for (int i = 0; i < suOkumaCType.SuMuafiyetCLibList.size(); i++) {

                        suMuafiyetCL = suOkumaCType.SuMuafiyetCLibList.get(i);

                        dbSu_muafiyet.Kayit(suMuafiyetCL);
                    }
                }

                //Muafiyet hareketlerini ekleyeceğiz
                if (suOkumaCType.SuMuafiyetHareketCLibList != null) {

                    SuMuafiyetHareketCL suMuafiyetHareketCL;

                    for (int i = 0; i < suOkumaCType.SuMuafiyetHareketCLibList.size(); i++) {

                        suMuafiyetHareketCL = suOkumaCType.SuMuafiyetHareketCLibList.get(i);

                        dbSu_muafiyetHareket.Kayit(suMuafiyetHareketCL);
                    }
                }

                //Tarife Fiyat listesini ekleyeceğiz
                if (suOkumaCType.SuTarifeFiyatCLibList != null) {

                    SuTarifeFiyatCL suTarifeFiyatCL;

                    for (int i = 0; i < suOkumaCType.SuTarifeFiyatCLibList.size(); i++) {

                        suTarifeFiyatCL = suOkumaCType.SuTarifeFiyatCLibList.get(i);

                        dbSu_tarifeFiyat.Kayit(suTarifeFiyatCL);
                    }
                }

                //Vergi Kalemleri ekliyoruz
                if (suOkumaCType.SuVergiKalemiCLibList != null) {

                    SuVergiKalemiCL suVergiKalemiCL;

                    for (int i = 0; i < suOkumaCType.SuVergiKalemiCLibList.size(); i++) {

                        suVergiKalemiCL = suOkumaCType.SuVergiKalemiCLibList.get(i);

                        dbSu_vergiKalemi.Kayit(suVergiKalemiCL);
                    }
                }

                //Su Sayac Marka bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacMarkaCLibList != null) {

                    // Brand, model, service type, service topic, pool status, team status and pool
                    // result all use SuHavuz_BaslangicCL rows and are written one by one the same
                    // way.
                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacMarkaCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacMarkaCLibList.get(i);

                        dbSu_baslangic_sayacMarka.Kayit(suHavuz_baslangicCL);
                    }
                }

                //Su Sayac Model bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacModelCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacModelCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacModelCLibList.get(i);

                        dbSu_baslangic_sayacModel.Kayit(suHavuz_baslangicCL);
                    }
                }

                //Su Sayac Hizmet Türü bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacHizmetTuruCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacHizmetTuruCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacHizmetTuruCLibList.get(i);

                        dbSu_baslangic_hizmetTuru.Kayit(suHavuz_baslangicCL);
                    }
                }

                //Su Sayac Hizmet Konu bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacHizmetKonuCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacHizmetKonuCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacHizmetKonuCLibList.get(i);

                        dbSu_baslangic_hizmetKonu.Kayit(suHavuz_baslangicCL);
                    }
                }

                //Havuz Durum Bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacHavuzDurumCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacHavuzDurumCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacHavuzDurumCLibList.get(i);

                        dbSu_baslangic_havuzDurum.Kayit(suHavuz_baslangicCL);
                    }
                }

                //Ekip Durum Bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacEkipDurumCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacEkipDurumCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacEkipDurumCLibList.get(i);

                        dbSu_baslangic_ekipDurum.Kayit(suHavuz_baslangicCL);
                    }
                }

                //Havuz Sonuc Bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacHavuzSonucDurumCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacHavuzSonucDurumCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacHavuzSonucDurumCLibList.get(i);

                        dbSu_baslangic_havuzSonucDurum.Kayit(suHavuz_baslangicCL);
                    }
                }

                // After all lists are written, a parameter row with GuncellemeSecenek 2 is stored.
                SuOkumaParametreCL suOkumaParametreCL = new SuOkumaParametreCL();
                suOkumaParametreCL.GuncellemeSecenek = 2L;
                dbSu_okumaParametre.Kayit(suOkumaParametreCL);


            } else {
                // Transport errors only show the message; no reference table is changed.
                Common.MesajUyari(this, "uyarı", pWSIstekSonucu.HataMesaj);
            }

        } catch (Exception ex) {

        } finally {
            progressDialog.dismiss();
        }

    }

    /**
     * Downloads offline data for the group named by pVeriGuncelleId and stores it locally. A
     * non-zero pKontrolDeger shows a progress dialog. Only the value 1 stores the merged version
     * numbers, and only after every save returned true.
     */
    public static void VerileriGuncelle(int pVeriGuncelleId ,AppCompatActivity pActivity,  int pKontrolDeger)
    {

        // Without internet, only the short message is shown.
        if(Common.InternetVarMi(pActivity))
        {
            ProgressDialog alertMesaj=null;

            if(pKontrolDeger!=0)//Gerektiğinde Yapılacak
            {
                alertMesaj = Common.MesajYazisizBilgiGoster(pActivity);
            }

            //Yerel veri tabanı mobil versiyon kontrolü
            DbMobilVersiyon dbMobilVersiyon = new DbMobilVersiyon(pActivity);
            // The stored versions are sent so the server can compare them; reading them happens
            // before any table is changed.
            MobilVersiyonCL mobilVersiyonCL = dbMobilVersiyon.Oku();

            DbNumMahalle dbNumMahalle = new DbNumMahalle(pActivity);
            // These two reads only tell whether neighbourhood and service-topic rows already exist
            // locally; their helpers are closed near the end.
            OfflineCType offlineCTypeMahalleKontrol = dbNumMahalle.Oku();

            DbIsEmriHizmetKonusu dbIsEmriHizmetKonusuKontrol = new DbIsEmriHizmetKonusu(pActivity);
            OfflineCType offlineCTypeHizmetKonuKontrol = dbIsEmriHizmetKonusuKontrol.Oku();

            // The request carries the credentials, team, unit, person, the three stored versions
            // and the group id.
            OfflineGType gTypeOffline = new OfflineGType();              //Yollanılacak Veri
            OfflineCType cTypeOffline = new OfflineCType();              //Gelen Veri

            //Yollanat güvenlik parametreleri
            gTypeOffline.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
            gTypeOffline.Guvenlik.Sifre       =GlobalCL.Sifre;
            gTypeOffline.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;

            gTypeOffline.EkipId              =GlobalCL.EkipId;
            gTypeOffline.BirimId             =GlobalCL.BirimId;
            gTypeOffline.PersonelId          =GlobalCL.PersonelId;
            gTypeOffline.IemrVersiyon        =mobilVersiyonCL.IemrVersiyon;
            gTypeOffline.NumVersiyon         =mobilVersiyonCL.NumVersiyon;
            gTypeOffline.MobilVersiyon       =mobilVersiyonCL.MobilVersiyon;
            gTypeOffline.pGuncelleId         =pVeriGuncelleId;

            Menu menu = new Menu();

            // With neighbourhood rows present but a stored numbering version of 0, version 1 is
            // sent instead; the work-order version gets the same treatment when service-topic rows
            // exist.
            if(offlineCTypeMahalleKontrol.OfflineNumMahalleCLibList.size()>0){
                if(mobilVersiyonCL.NumVersiyon==0){
                    gTypeOffline.NumVersiyon = 1;
                }
            }
            if(offlineCTypeHizmetKonuKontrol.OfflineHizmetKonusuCLibList.size()>0){
                if(mobilVersiyonCL.IemrVersiyon==0){
                    gTypeOffline.IemrVersiyon = 1;
                }
            }



            // Every group uses the same endpoint; pGuncelleId tells the server which data to
            // return.
            String WSAdresi = "http://"+ GlobalCL.WSAdresi+ "/api/Offline/BelsoftMobilApiOfflineIsEmri";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeOffline));
            // A transport error shows the message, closes the dialog when one is open and returns.
            if (wsIstekSonucu.HataVarMi)
            {
                Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);

                if(alertMesaj!=null)
                {
                    alertMesaj.dismiss();
                }
                return;
            }

            cTypeOffline = new Gson().fromJson(wsIstekSonucu.GelenData, OfflineCType.class);
            // A null parse result closes the dialog and returns without a message.
            if (cTypeOffline == null)
            {
                if(alertMesaj!=null) alertMesaj.dismiss();
                return;
            }
            // A positive server error code is shown and nothing is stored.
            if (cTypeOffline.GeriBildirim.HataKodu >0)
            {
                Common.MesajUyari(pActivity, "Offline Hata", cTypeOffline.GeriBildirim.HataAciklama);

                if(alertMesaj!=null)
                {
                    alertMesaj.dismiss();
                }
                return;
            }
            else if (cTypeOffline.GeriBildirim.HataKodu ==0)
            {
                //Tabloları kontrol et yoksa oluştur.
                String VtHataAciklama = new DbIsEmriEkipDetay(pActivity).TabloCreate(false);
                // The job-start record and stock-record tables are ensured first. If either
                // reports an error, the method returns with the dialog still shown.
                if(VtHataAciklama.length()>0){
                    Common.MesajUyari(pActivity, "Uyarı", VtHataAciklama);
                    return;
                }
                else{
                    DbIseBaslamaStokKayit dbIseBaslamaStokKayit = new DbIseBaslamaStokKayit(pActivity);
                    String VtHataAciklamaStok = dbIseBaslamaStokKayit.TabloCreate(false);
                    if(VtHataAciklamaStok.length()>0){
                        Common.MesajUyari(pActivity, "Uyarı", VtHataAciklamaStok);
                        return;
                    }
                }

                // Every save below is combined with &=, which does not short-circuit, so a false
                // result still lets the remaining saves run but keeps the versions from being
                // stored. The work-order block writes the list, pool, detail and detail movements
                // for the full refresh or the work-order group.
                boolean kayitBasarili = true;
                 //Verliri güncelle
                if(pVeriGuncelleId==GlobalCL.offlineTumVeriGuncelle || pVeriGuncelleId==GlobalCL.offlineIsEmriVeriGuncelle)
                {
                       //Ekip iş emri listesi güncelle
                       kayitBasarili &= menu.OfflineIsEmriListesiKayit(cTypeOffline, pActivity);
                       //Ekip iş emri havuzuna ekle
                       kayitBasarili &= menu.OfflineHavuzKayit(cTypeOffline, pActivity);
                       //Ekip iş emri havuz detayına ekle
                       kayitBasarili &= menu.OfflineHavuzDetayKayit(cTypeOffline, pActivity);
                       //Ekip iş emri havuz detay hareketine ekle
                       kayitBasarili &= menu.OfflineHavuzDetayHareketKayit(cTypeOffline, pActivity);
                }

                // Job-start block, run for the full refresh or the job-start group. Item list and
                // stock are inserted only when the local table is empty, so existing rows stay
                // even if the server sends different ones. The screen definition is rewritten
                // every time.
                if(pVeriGuncelleId==GlobalCL.offlineTumVeriGuncelle || pVeriGuncelleId==GlobalCL.offlineIsEmriIseBaslamaVeriGuncelle)
                {
                    //İşe başlama item listesi
                    if(cTypeOffline.OfflineIseBaslamaItemListeCLibList.size()>0)
                    {
                        DbIsEmriIseBaslamaItemListe isEmriIseBaslamaItemListe = new DbIsEmriIseBaslamaItemListe(pActivity);
                        OfflineCType offlineCTypeIseBaslamaItem = isEmriIseBaslamaItemListe.Oku();
                        if(offlineCTypeIseBaslamaItem.OfflineIseBaslamaItemListeCLibList.size() ==0){
                            kayitBasarili &= menu.OfflineIseBaslamaItemListesiKayit(cTypeOffline, pActivity);
                        }
                    }
                    if(cTypeOffline.OfflineIseBaslamaStokCLibList.size()>0)
                    {
                        DbIseBaslamaStok dbIseBaslamaStok = new DbIseBaslamaStok(pActivity);
                        OfflineCType offlineCTypeIseBaslamaItem = dbIseBaslamaStok.Oku();
                        if(offlineCTypeIseBaslamaItem.OfflineIseBaslamaStokCLibList.size() ==0){
                            kayitBasarili &= menu.OfflineIseBaslamaStokKayit(cTypeOffline, pActivity);
                        }
                    }
                    //İş başlama sayfasında bilgileri tutmak için oluşturulan tablolara veri iletilir.
                    kayitBasarili &= menu.OfflineIseBaslamaEkranKayit(cTypeOffline, pActivity);
                }

                // Service block: topics, types, cancellation reasons and road types. Each is
                // written only when the reply has rows and the local table is empty.
                if(pVeriGuncelleId==GlobalCL.offlineTumVeriGuncelle || pVeriGuncelleId==GlobalCL.offlineIsEmriHizmetVeriGuncelle)
                {
                    //Gelen verileri veritabanına ekle.
                    if(cTypeOffline.OfflineHizmetKonusuCLibList.size()>0)
                    {
                        // Reading the table before writing decides whether this list is skipped;
                        // the helper is closed before the write opens its own.
                        DbIsEmriHizmetKonusu dbIsEmriHizmetKonusu =new DbIsEmriHizmetKonusu(pActivity);
                        OfflineCType offlineCTypeHizmetKonu = dbIsEmriHizmetKonusu.Oku();
                        dbIsEmriHizmetKonusu.close();
                        if(offlineCTypeHizmetKonu.OfflineHizmetKonusuCLibList.size() ==0){
                           //hizmet konusu item list
                           kayitBasarili &= menu.OfflineHizmetKonusuKayit(cTypeOffline, pActivity);
                        }
                    }
                    if(cTypeOffline.OfflineHizmetTuruCLibList.size()>0)
                    {
                        DbIsEmriHizmetTuru dbIsEmriHizmetTuru = new DbIsEmriHizmetTuru(pActivity);
                        OfflineCType offlineCTypeHizmetTuru = dbIsEmriHizmetTuru.Oku();
                        dbIsEmriHizmetTuru.close();
                        if(offlineCTypeHizmetTuru.OfflineHizmetTuruCLibList.size() ==0){
                            //Hizmet türü item listesi
                            kayitBasarili &= menu.OfflineHizmetTuruKayit(cTypeOffline, pActivity);
                        }
                    }
                    if(cTypeOffline.OfflineIptalNedenleriCLibList.size()>0)
                    {
                        DbIsEmriIptalNedenleri dbIsEmriIptalNedenleri = new DbIsEmriIptalNedenleri(pActivity);
                        OfflineCType offlineCTypeIptalNedenleri = dbIsEmriIptalNedenleri.Oku();
                        dbIsEmriIptalNedenleri.close();
                        if(offlineCTypeIptalNedenleri.OfflineIptalNedenleriCLibList.size() ==0){
                            //İptal nedeni item listesi
                            kayitBasarili &= menu.OfflineIptalNedenleriKayit(cTypeOffline, pActivity);
                        }
                    }
                    if(cTypeOffline.OfflineYolTipiCLibList.size()>0)
                    {
                        DbIsEmriYolTipi dbIsEmriYolTipi = new DbIsEmriYolTipi(pActivity);
                        OfflineCType offlineCTypeYolTipi = dbIsEmriYolTipi.Oku();
                        dbIsEmriYolTipi.close();
                        if(offlineCTypeYolTipi.OfflineYolTipiCLibList.size() ==0){
                            //Yol tipi item listesi
                            kayitBasarili &= menu.OfflineYolTipiKayit(cTypeOffline, pActivity);
                        }
                    }
                }

                // Numbering is saved for the full refresh or the numbering group, and only when
                // the reply includes neighbourhoods.
                if(pVeriGuncelleId==GlobalCL.offlineTumVeriGuncelle || pVeriGuncelleId==GlobalCL.offlineIsEmriNumaratajVeriGuncelle)
                {
                    if(cTypeOffline.OfflineNumMahalleCLibList.size()>0){
                         //Numarataj mahallesini yerel veri tabanına ekle.
                         kayitBasarili &= menu.OfflineNumaratajKayit(cTypeOffline, pActivity);
                    }
                }

                // Each version component keeps the larger of the local and the server value. Local
                // 3/5/0 with server 4/5/2 gives 4/5/2, and local 4/6/2 with server 4/5/2 stays
                // 4/6/2.
                MobilVersiyonCL mobilVersiyonCLKayit = new MobilVersiyonCL();
                mobilVersiyonCLKayit.MobilVersiyon = mobilVersiyonCL.MobilVersiyon;
                mobilVersiyonCLKayit.IemrVersiyon   = mobilVersiyonCL.IemrVersiyon;
                mobilVersiyonCLKayit.NumVersiyon    =mobilVersiyonCL.NumVersiyon;

                // Only the first element of the server's version list is used.
                if( cTypeOffline.MobilVersiyonCLibList.size()>0){//Versiyon Güncelle.
                    if(cTypeOffline.MobilVersiyonCLibList.get(0).MobilVersiyon > mobilVersiyonCL.MobilVersiyon){
                        mobilVersiyonCLKayit.MobilVersiyon = cTypeOffline.MobilVersiyonCLibList.get(0).MobilVersiyon;
                    }

                    if( cTypeOffline.MobilVersiyonCLibList.get(0).IemrVersiyon > mobilVersiyonCL.IemrVersiyon) {
                        mobilVersiyonCLKayit.IemrVersiyon = cTypeOffline.MobilVersiyonCLibList.get(0).IemrVersiyon;
                    }

                    if( cTypeOffline.MobilVersiyonCLibList.get(0).NumVersiyon > mobilVersiyonCL.NumVersiyon) {
                        mobilVersiyonCLKayit.NumVersiyon = cTypeOffline.MobilVersiyonCLibList.get(0).NumVersiyon;
                    }
                }

               // The versions are written only when pKontrolDeger is 1 and every save returned
               // true, so a partial download is fetched again on the next attempt.
               if(pKontrolDeger==1 && kayitBasarili)
               {
                    dbMobilVersiyon.TabloCreate(true);
                    dbMobilVersiyon.Kayit(mobilVersiyonCLKayit);
               }

                // The helpers opened at the start are closed on the success path.
                dbNumMahalle.close();                    //Mahalle tablosu
                dbMobilVersiyon.close();                 //Versiyon tablosu
                dbIsEmriHizmetKonusuKontrol.close();     //Hizmet konusu tablosu


                // The dialog is dismissed on this path only when it was created, that is when
                // pKontrolDeger is non-zero.
                if(pKontrolDeger!=0)//Gerektiğinde Yapılacak
                {
                    alertMesaj.dismiss();
                }
            }

        }else{
            // The return here ends the method with nothing stored and no dialog created.
            Common.MesajKisaGoster(pActivity, "İnternet Bağlantınız Yok");
            return;
        }
    }


    /**
     * Asks the server for the current app version and stores it in androidVersiyon; without
     * internet it does nothing, so the previous value stays.
     */
    public static void ApkGuncelMi(AppCompatActivity pActivity){
        if(Common.InternetVarMi(pActivity)) {
            OfflineGType gTypeOffline = new OfflineGType();              //Yollanılacak Veri
            OfflineVersiyonCType cTypeOffline = new OfflineVersiyonCType();    //Gelen Veri

            gTypeOffline.Guvenlik.PersonelKodu  = GlobalCL.PersonelKodu;
            gTypeOffline.Guvenlik.Sifre         = GlobalCL.Sifre;
            gTypeOffline.Guvenlik.GuvenlikKodu  = GlobalCL.GuvenlikKodu;

            String WSAdresi = "http://"+ GlobalCL.WSAdresi+ "/api/Offline/BelsoftMobilApiMobilVersiyon";
            // Only the credentials are sent; the reply's first MobilVersiyonCLibList element
            // carries the version.
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeOffline));

            cTypeOffline = new Gson().fromJson(wsIstekSonucu.GelenData, OfflineVersiyonCType.class);
            // When the transport succeeded, the server version is also written to the local
            // version table.
            if(!wsIstekSonucu.HataVarMi) {
                DbMobilVersiyon dbMobilVersiyon = new DbMobilVersiyon(pActivity);
                dbMobilVersiyon.TabloCreate(false);
                dbMobilVersiyon.MobilVersiyonGuncelle(cTypeOffline.MobilVersiyonCLibList.get(0).MobilVersiyon);
            }

            // The nested checks guard the assignment, so androidVersiyon changes only when the
            // list and its first element exist.
            if(cTypeOffline!=null)
            {
                if(cTypeOffline.MobilVersiyonCLibList!=null)
                {
                    if(cTypeOffline.MobilVersiyonCLibList.get(0)!=null)
                    {
                        androidVersiyon = cTypeOffline.MobilVersiyonCLibList.get(0).MobilVersiyon;
                    }
                }
            }
        }
    }

    /**
     * Compares the server APK version with the installed one and starts the download task when the
     * server's is higher; otherwise it shows a short status message.
     */
    public static  void  ApkGuncelleme(AppCompatActivity pActivity)
    {

        //Sunucuya bağlan ve versiyonun güncel olup olmadığına bak.
        OfflineGType gTypeOffline = new OfflineGType();              //Yollanılacak Veri
        OfflineCType cTypeOffline = new OfflineCType();              //Gelen Veri

        gTypeOffline.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
        gTypeOffline.Guvenlik.Sifre=GlobalCL.Sifre;
        gTypeOffline.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;

        // A different endpoint from ApkGuncelMi; the reply is parsed as OfflineCType.
        String WSAdresi = "http://"+ GlobalCL.WSAdresi+ "/api/Offline/BelsoftMobilApiMobilVersiyonGetir";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeOffline));

        cTypeOffline = new Gson().fromJson(wsIstekSonucu.GelenData, OfflineCType.class);
        // On a successful transport the server version is stored locally before the comparison.
        if(!wsIstekSonucu.HataVarMi) {
            DbMobilVersiyon dbMobilVersiyon = new DbMobilVersiyon(pActivity);
            dbMobilVersiyon.TabloCreate(false);
            dbMobilVersiyon.MobilVersiyonGuncelle(cTypeOffline.MobilVersiyonCLibList.get(0).MobilVersiyon);
        }

        // DegerOku reloads the installed version into GlobalCL.AndroidVersion, so the comparison
        // uses the current value.
        Common.DegerOku(pActivity);
        String MevcutApkVersiyon    =GlobalCL.AndroidVersion;

        if (cTypeOffline != null)
        {
            if (cTypeOffline.MobilVersiyonCLibList != null)
            {
                if (cTypeOffline.MobilVersiyonCLibList.get(0)!=null)
                {
                    Long SunucuapkVersiyon = cTypeOffline.MobilVersiyonCLibList.get(0).MobilVersiyon;

                    // The server version 58 against an installed "57" starts the update; equal or
                    // lower shows "Apk Güncel".
                    if( Long.valueOf(SunucuapkVersiyon)  >  ObjeDonustur.KentLong(MevcutApkVersiyon))
                    {
                        Common.DegerOku(pActivity);
                        // The download address is built from the FTP host, an apk folder and the
                        // configured file name.
                        String UrlDosyaAdi = GlobalCL.FtpAdresi + "/apk/" + GlobalCL.FtpDosyaAdi;
                        if (UrlDosyaAdi.toString().indexOf("http") == -1)
                        {
                            UrlDosyaAdi = "http://" + UrlDosyaAdi;
                        }

                        Common.MesajUzunGoster(pActivity,"Bağlanılıyor ... "+ UrlDosyaAdi);

                        // ApkGuncelleme runs as an asynchronous task started with execute(); this
                        // method returns without waiting for it.
                        ApkGuncelleme guncel = new ApkGuncelleme(pActivity);
                        guncel.execute();
                    }

                    else
                    {
                        Common.MesajKisaGoster(pActivity,"Apk Güncel");
                    }
                }
                else
                {
                    // Distinct texts tell which part of the reply was missing: the first element,
                    // the list, or the whole object.
                    Common.MesajKisaGoster(pActivity,"Sunucu Hatası 2");
                }
            }
            else
            {
                Common.MesajKisaGoster(pActivity,"Sunucu Hatası 3");
            }
        }
        else
        {
            Common.MesajKisaGoster(pActivity,"Sunucu Hatası 4");
        }
    }

    //region Method; Offline...
    // Saves the offline work-order list into the local database: existing rows are updated, new ones inserted.
    public boolean OfflineIsEmriListesiKayit(OfflineCType cTypeOffline, Context context)
    {
        //Tablo Create Varsa
        DbIsEmriListesi dbIsEmriListesi = new DbIsEmriListesi(context);
        // Ensures the table exists; an error text stops the whole save and returns false.
        String VtHataAciklama=dbIsEmriListesi.TabloCreate(false);
        if (VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        // Rows are processed in reply order; the first database error shows a warning and returns
        // false, leaving later rows unsaved.
        for(int i = 0; i< cTypeOffline.OfflineIsEmriListesiCLibList.size(); i++) {
            // HavuzDetayId is the key for this table: an existing row is updated, otherwise a new
            // one is inserted.
            boolean VarMi = dbIsEmriListesi.TablodaKayitVarMi(cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HavuzDetayId);

            if (VarMi)
            {
                // Update changes only the service ids, team status and text fields; ids, person
                // data, address and dates of an existing row stay as first inserted.
                DbSonucu dbSonucu = dbIsEmriListesi.IsEmriListesiUpdate(cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HavuzDetayId
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrHizmetTuruId
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrHizmetKonusuId
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrEkipDurumId
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BilgiAciklama
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Aciklama
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetTuruAdi
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetKonuAdi
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetAciklamasi
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetAdi
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetKonusuAdi
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).KonuMetin);
                if (dbSonucu.HataVarMi) {
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }
            }
            else
            {
                // New rows copy every field from the reply, including contact and address data.
                OfflineIsEmriListesiCL offlineIsEmriListesiCL = new OfflineIsEmriListesiCL();

                offlineIsEmriListesiCL.CrmId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).CrmId;
                offlineIsEmriListesiCL.HavuzDetayId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HavuzDetayId;
                offlineIsEmriListesiCL.HavuzId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HavuzId;
                offlineIsEmriListesiCL.IemrHizmetTuruId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrHizmetTuruId;
                offlineIsEmriListesiCL.IemrHizmetKonusuId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrHizmetKonusuId;
                offlineIsEmriListesiCL.EkipId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).EkipId;
                offlineIsEmriListesiCL.EkipCavusId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).EkipCavusId;
                offlineIsEmriListesiCL.GelisTarihi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).GelisTarihi;
                offlineIsEmriListesiCL.GelisSaat =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).GelisSaat;
                offlineIsEmriListesiCL.IemrEkipDurumId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrEkipDurumId;
                offlineIsEmriListesiCL.Aciliyet =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Aciliyet;
                offlineIsEmriListesiCL.BirimId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BirimId;
                offlineIsEmriListesiCL.BirimAdi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BirimAdi;
                offlineIsEmriListesiCL.BilgiAciklama =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BilgiAciklama;
                offlineIsEmriListesiCL.Aciklama =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Aciklama;
                offlineIsEmriListesiCL.HizmetTuruAdi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetTuruAdi;
                offlineIsEmriListesiCL.HizmetKonuAdi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetKonuAdi;
                offlineIsEmriListesiCL.CrmSicilId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).CrmSicilId;
                offlineIsEmriListesiCL.TcKimlikNo =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).TcKimlikNo;
                offlineIsEmriListesiCL.Adi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Adi;
                offlineIsEmriListesiCL.Soyadi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Soyadi;
                offlineIsEmriListesiCL.CepTelefonu =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).CepTelefonu;
                offlineIsEmriListesiCL.AcikAdres =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).AcikAdres;
                offlineIsEmriListesiCL.BasvuruKodu =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BasvuruKodu;
                offlineIsEmriListesiCL.BasvuruYil =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BasvuruYil;
                offlineIsEmriListesiCL.BasvuruTarihiText =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BasvuruTarihiText;
                offlineIsEmriListesiCL.NumIlceId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumIlceId;
                offlineIsEmriListesiCL.NumMahalleId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumMahalleId;
                offlineIsEmriListesiCL.NumCsbmId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumCsbmId;
                offlineIsEmriListesiCL.NumBinaId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumBinaId;
                offlineIsEmriListesiCL.NumBagimsizBolumId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumBagimsizBolumId;
                offlineIsEmriListesiCL.AdresTarifi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).AdresTarifi;
                offlineIsEmriListesiCL.Gizli =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Gizli;
                offlineIsEmriListesiCL.HizmetAciklamasi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetAciklamasi;
                offlineIsEmriListesiCL.AciliyetDeger =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).AciliyetDeger;
                offlineIsEmriListesiCL.HizmetAdi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetAdi;
                offlineIsEmriListesiCL.HizmetKonusuAdi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetKonusuAdi;
                offlineIsEmriListesiCL.KonuMetin =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).KonuMetin;
                offlineIsEmriListesiCL.BasvuruAdet =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BasvuruAdet;

                DbSonucu dbSonucu = dbIsEmriListesi.Kayit(offlineIsEmriListesiCL);
                if (dbSonucu.HataVarMi) {
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }
            }//Kayit Begin & else
        }//For End

        // Closed only on the success path.
        dbIsEmriListesi.close();
        return true;
    }
    // Saves the offline work-order pool into the local database: existing rows are updated, new ones inserted.
    public boolean OfflineHavuzKayit(OfflineCType cTypeOffline, Context context)
    {
        //Tablo Create Varsa
        DbIsEmriHavuz dbIsEmriHavuz = new DbIsEmriHavuz(context);
        // Ensures the pool table exists before the loop.
        String VtHataAciklama=dbIsEmriHavuz.TabloCreate(false);
        if (VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        // Pool rows are keyed by Id; existing ones are updated, new ones inserted.
        for(int i = 0; i< cTypeOffline.OfflineHavuzCLibList.size(); i++) {

            boolean VarMi = dbIsEmriHavuz.TablodaKayitVarMi(cTypeOffline.OfflineHavuzCLibList.get(i).Id);
            if (VarMi)
            {
                // Update touches only status, transfer, read, finish and merge fields; address,
                // arrival and cancellation data keep the values of the first insert.
                DbSonucu dbSonucu = dbIsEmriHavuz.IsEmriHavuzUpdate(cTypeOffline.OfflineHavuzCLibList.get(i).Id
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).IemrHizmetTuruId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).IemrHizmetKonusuId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).IemrHavuzDurumId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).TransferedenBirimId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).OkumaPersonelId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).OkumaTarihi
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).OkumaSaat
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).BitisTarihi
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).BitisSaat
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirilenHavuzId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirilenPersonelId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirmeTarihi
                        );

                if (dbSonucu.HataVarMi) {
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }
            }
            else
            {
                // Insert copies every pool field, including the cancellation and merge details.
                OfflineHavuzCL offlineHavuzCL = new OfflineHavuzCL();
                                        offlineHavuzCL.Id= cTypeOffline.OfflineHavuzCLibList.get(i).Id;
                                        offlineHavuzCL.Sira= cTypeOffline.OfflineHavuzCLibList.get(i).Sira;
                                        offlineHavuzCL.GtntBirimId= cTypeOffline.OfflineHavuzCLibList.get(i).GtntBirimId;
                                        offlineHavuzCL.IemrHizmetTuruId= cTypeOffline.OfflineHavuzCLibList.get(i).IemrHizmetTuruId;
                                        offlineHavuzCL.IemrHizmetKonusuId= cTypeOffline.OfflineHavuzCLibList.get(i).IemrHizmetKonusuId;
                                        offlineHavuzCL.IemrHavuzDurumId= cTypeOffline.OfflineHavuzCLibList.get(i).IemrHavuzDurumId;
                                        offlineHavuzCL.TransferedenBirimId= cTypeOffline.OfflineHavuzCLibList.get(i).TransferedenBirimId;
                                        offlineHavuzCL.NumIlceId= cTypeOffline.OfflineHavuzCLibList.get(i).NumIlceId;
                                        offlineHavuzCL.NumMahalleId= cTypeOffline.OfflineHavuzCLibList.get(i).NumMahalleId;
                                        offlineHavuzCL.NumCsbmId= cTypeOffline.OfflineHavuzCLibList.get(i).NumCsbmId;
                                        offlineHavuzCL.NumBinaId= cTypeOffline.OfflineHavuzCLibList.get(i).NumBinaId;
                                        offlineHavuzCL.NumBagimsizBolumId= cTypeOffline.OfflineHavuzCLibList.get(i).NumBagimsizBolumId;
                                        offlineHavuzCL.AdresTarifi= cTypeOffline.OfflineHavuzCLibList.get(i).AdresTarifi;
                                        offlineHavuzCL.AcikAdres= cTypeOffline.OfflineHavuzCLibList.get(i).AcikAdres;
                                        offlineHavuzCL.OkumaPersonelId= cTypeOffline.OfflineHavuzCLibList.get(i).OkumaPersonelId;
                                        offlineHavuzCL.OkumaTarihi= cTypeOffline.OfflineHavuzCLibList.get(i).OkumaTarihi;
                                        offlineHavuzCL.OkumaSaat= cTypeOffline.OfflineHavuzCLibList.get(i).OkumaSaat;
                                        offlineHavuzCL.GelisTarihi= cTypeOffline.OfflineHavuzCLibList.get(i).GelisTarihi;
                                        offlineHavuzCL.GelisSaat= cTypeOffline.OfflineHavuzCLibList.get(i).GelisSaat;
                                        offlineHavuzCL.BitisTarihi= cTypeOffline.OfflineHavuzCLibList.get(i).BitisTarihi;
                                        offlineHavuzCL.BitisSaat= cTypeOffline.OfflineHavuzCLibList.get(i).BitisSaat;
                                        offlineHavuzCL.ParentId= cTypeOffline.OfflineHavuzCLibList.get(i).ParentId;
                                        offlineHavuzCL.AboneId= cTypeOffline.OfflineHavuzCLibList.get(i).AboneId;
                                        offlineHavuzCL.Bilgi= cTypeOffline.OfflineHavuzCLibList.get(i).Bilgi;
                                        offlineHavuzCL.IptalEdenPersonelId= cTypeOffline.OfflineHavuzCLibList.get(i).IptalEdenPersonelId;
                                        offlineHavuzCL.IptalTarihi= cTypeOffline.OfflineHavuzCLibList.get(i).IptalTarihi;
                                        offlineHavuzCL.IptalSaat= cTypeOffline.OfflineHavuzCLibList.get(i).IptalSaat;
                                        offlineHavuzCL.IptalAciklama= cTypeOffline.OfflineHavuzCLibList.get(i).IptalAciklama;
                                        offlineHavuzCL.IslemHavuzDurumId= cTypeOffline.OfflineHavuzCLibList.get(i).IslemHavuzDurumId;
                                        offlineHavuzCL.BirlestirilenHavuzId= cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirilenHavuzId;
                                        offlineHavuzCL.BirlestirilenPersonelId= cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirilenPersonelId;
                                        offlineHavuzCL.BirlestirmeTarihi= cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirmeTarihi;

                DbSonucu dbSonucu = dbIsEmriHavuz.Kayit(offlineHavuzCL);
                if (dbSonucu.HataVarMi) {
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }
            }//Kayit Begin & else
        }//For End

        // Closed only when every row was saved.
        dbIsEmriHavuz.close();
        return true;
    }
    //endregion


    public boolean OfflineHavuzDetayKayit(OfflineCType cTypeOffline,Context context){


        int i=0;
        DbSonucu dbSonucu;



        // Pool detail rows follow the same pattern, keyed by Id.
        DbIsEmriHavuzDetay fDbIsEmriHavuzDetay=new DbIsEmriHavuzDetay(context);
        String HataMesaj=fDbIsEmriHavuzDetay.TabloCreate(false);

        if (HataMesaj.length()>0){
            Common.MesajUyari(context,"Uyarı",HataMesaj);
            return false;
        }

        // The first failing update or insert returns false and stops the loop.
        for (i=0;i<cTypeOffline.OfflineHavuzDetayCLibList.size();i++){

            if (fDbIsEmriHavuzDetay.TablodaKayitVarMi(cTypeOffline.OfflineHavuzDetayCLibList.get(i).Id)){
                // Update refreshes service, team status, read, finish and cancellation fields;
                // Sira, pool id, team, urgency and arrival keep their inserted values.
                dbSonucu=fDbIsEmriHavuzDetay.IsEmriHavuzDetayUpdate(cTypeOffline.OfflineHavuzDetayCLibList.get(i).Id,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHizmetTuruId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHizmetKonusuId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrEkipDurumId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaPersonelId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaTarihi,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaSaat,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).BitisTarihi,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).BitisSaat,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalEdenPersonelId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalTarihi,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalSaat,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalAciklama);


                if (dbSonucu.HataVarMi){
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }

            }else{

                // Insert copies the full detail row from the reply.
                OfflineHavuzDetayCL fOfflineHavuzDetayCL=new OfflineHavuzDetayCL();

                fOfflineHavuzDetayCL.Id=cTypeOffline.OfflineHavuzDetayCLibList.get(i).Id;
                fOfflineHavuzDetayCL.Sira=cTypeOffline.OfflineHavuzDetayCLibList.get(i).Sira;
                fOfflineHavuzDetayCL.IemrHavuzId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHavuzId;
                fOfflineHavuzDetayCL.IemrHizmetTuruId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHizmetTuruId;
                fOfflineHavuzDetayCL.IemrHizmetKonusuId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHizmetKonusuId;
                fOfflineHavuzDetayCL.CrmAciliyetDurumId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).CrmAciliyetDurumId;
                fOfflineHavuzDetayCL.GtntEkipId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).GtntEkipId;
                fOfflineHavuzDetayCL.EkipCavusId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).EkipCavusId;
                fOfflineHavuzDetayCL.IemrEkipDurumId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrEkipDurumId;
                fOfflineHavuzDetayCL.GelisTarihi=cTypeOffline.OfflineHavuzDetayCLibList.get(i).GelisTarihi;
                fOfflineHavuzDetayCL.GelisSaat=cTypeOffline.OfflineHavuzDetayCLibList.get(i).GelisSaat;
                fOfflineHavuzDetayCL.OkumaPersonelId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaPersonelId;
                fOfflineHavuzDetayCL.OkumaTarihi=cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaTarihi;
                fOfflineHavuzDetayCL.OkumaSaat=cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaSaat;
                fOfflineHavuzDetayCL.BitisTarihi=cTypeOffline.OfflineHavuzDetayCLibList.get(i).BitisTarihi;
                fOfflineHavuzDetayCL.BitisSaat=cTypeOffline.OfflineHavuzDetayCLibList.get(i).BitisSaat;
                fOfflineHavuzDetayCL.Aciklama=cTypeOffline.OfflineHavuzDetayCLibList.get(i).Aciklama;
                fOfflineHavuzDetayCL.IslemHavuzDurumId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IslemHavuzDurumId;
                fOfflineHavuzDetayCL.IptalEdenPersonelId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalEdenPersonelId;
                fOfflineHavuzDetayCL.IptalTarihi=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalTarihi;
                fOfflineHavuzDetayCL.IptalSaat=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalSaat;
                fOfflineHavuzDetayCL.IptalAciklama=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalAciklama;

                dbSonucu=fDbIsEmriHavuzDetay.Kayit(fOfflineHavuzDetayCL);
                if (dbSonucu.HataVarMi){
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }
            }
        }

        fDbIsEmriHavuzDetay.close();
        return true;
    }//OfflineHavuzDetayKayit();

    /**
     * Detail movements are insert-only: a row whose Id already exists is skipped and never
     * updated.
     */
    public boolean OfflineHavuzDetayHareketKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;

        DbIsEmriHavuzDetayHareket fDbIsEmriHavuzDetayHareket=new DbIsEmriHavuzDetayHareket(context);
        String VtHataAciklama = fDbIsEmriHavuzDetayHareket.TabloCreate(false);

        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        for (i=0;i<cTypeOffline.OfflineHavuzDetayHareketCLibList.size();i++){

            // The existence check makes repeated downloads of the same movements harmless, since
            // known ids are not inserted twice.
            if (fDbIsEmriHavuzDetayHareket.TablodaKayitVarMi(cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Id) == false){

                OfflineHavuzDetayHareketCL fOfflineHavuzDetayHareketCL;
                fOfflineHavuzDetayHareketCL=new OfflineHavuzDetayHareketCL();

                fOfflineHavuzDetayHareketCL.Id=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Id;
                fOfflineHavuzDetayHareketCL.HavuzDetayId=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).HavuzDetayId;
                fOfflineHavuzDetayHareketCL.Tarih=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Tarih;
                fOfflineHavuzDetayHareketCL.Saat=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Saat;
                fOfflineHavuzDetayHareketCL.Aciklama=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Aciklama;
                fOfflineHavuzDetayHareketCL.IemrEkipDurumId=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).IemrEkipDurumId;
                fOfflineHavuzDetayHareketCL.KoordinatX=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).KoordinatX;
                fOfflineHavuzDetayHareketCL.KoordinatY=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).KoordinatY;
                fOfflineHavuzDetayHareketCL.IemrEkipDurumId=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).IemrEkipDurumId;
                fOfflineHavuzDetayHareketCL.BitisTarihi=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).BitisTarihi;
                fOfflineHavuzDetayHareketCL.BitisSaati=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).BitisSaati;

                // Each new movement is written with its coordinates, status and finish time.
                dbSonucu=fDbIsEmriHavuzDetayHareket.Kayit(fOfflineHavuzDetayHareketCL);

                if (dbSonucu.HataVarMi){
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }

            }


        }


        fDbIsEmriHavuzDetayHareket.close();
        return true;
    }//OfflineHavuzDetayHareketKayit();

    /**
     * Inserts every item row with no existence check; VerileriGuncelle calls it only when the
     * local item table is empty, so duplicates are avoided there.
     */
    public boolean OfflineIseBaslamaItemListesiKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;
        DbIsEmriIseBaslamaItemListe fDbIsEmriIseBaslamaItemListe=new DbIsEmriIseBaslamaItemListe(context);

        String VtHataAciklama=fDbIsEmriIseBaslamaItemListe.TabloCreate(false);
        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        // Only Id, Sira, Adi and HizmetKonuDetayId are copied.
        for (i=0;i<cTypeOffline.OfflineIseBaslamaItemListeCLibList.size();i++){

            OfflineIseBaslamaItemListeCL fOfflineIseBaslamaItemListeCL=new OfflineIseBaslamaItemListeCL();

            fOfflineIseBaslamaItemListeCL.Id=cTypeOffline.OfflineIseBaslamaItemListeCLibList.get(i).Id;
            fOfflineIseBaslamaItemListeCL.Sira=cTypeOffline.OfflineIseBaslamaItemListeCLibList.get(i).Sira;
            fOfflineIseBaslamaItemListeCL.Adi=cTypeOffline.OfflineIseBaslamaItemListeCLibList.get(i).Adi;
            fOfflineIseBaslamaItemListeCL.HizmetKonuDetayId=cTypeOffline.OfflineIseBaslamaItemListeCLibList.get(i).HizmetKonuDetayId;

            dbSonucu=fDbIsEmriIseBaslamaItemListe.Kayit(fOfflineIseBaslamaItemListeCL);

            if (dbSonucu.HataVarMi){
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }

        }

        fDbIsEmriIseBaslamaItemListe.close();
        return true;

    }//OfflineIseBaslamaItemListesiKayit();

    /**
     * Stock names are inserted without existence checks; the caller runs this only when the local
     * stock table is empty.
     */
    public boolean OfflineIseBaslamaStokKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;
        DbIseBaslamaStok fDbIseBaslamaStok=new DbIseBaslamaStok(context);

        String VtHataAciklama=fDbIseBaslamaStok.TabloCreate(false);
        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        // The first save error stops the loop and returns false.
        for (i=0;i<cTypeOffline.OfflineIseBaslamaStokCLibList.size();i++){
            OfflineIseBaslamaStokCL fOfflineIseBaslamaStokCL=new OfflineIseBaslamaStokCL();

            fOfflineIseBaslamaStokCL.Id=cTypeOffline.OfflineIseBaslamaStokCLibList.get(i).Id;
            fOfflineIseBaslamaStokCL.Adi=cTypeOffline.OfflineIseBaslamaStokCLibList.get(i).Adi;

            dbSonucu=fDbIseBaslamaStok.Kayit(fOfflineIseBaslamaStokCL);
            if (dbSonucu.HataVarMi){
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }



        }

        fDbIseBaslamaStok.close();
        return true;
    }//OfflineIseBaslamaStokKayit();

    /**
     * Uses TabloCreate(true) instead of false before inserting, unlike the pool tables.
     */
    public boolean OfflineHizmetKonusuKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;
        DbIsEmriHizmetKonusu fDbIsEmriHizmetKonusu=new DbIsEmriHizmetKonusu(context);

        // An error text from table preparation returns false before any row is written.
        String VtHataAciklama=fDbIsEmriHizmetKonusu.TabloCreate(true);
        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        for (i=0;i<cTypeOffline.OfflineHizmetKonusuCLibList.size();i++){

            OfflineHizmetKonusuCL fOfflineHizmetKonusuCL=new OfflineHizmetKonusuCL();

            fOfflineHizmetKonusuCL.Id=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).Id;
            fOfflineHizmetKonusuCL.Adi=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).Adi;
            fOfflineHizmetKonusuCL.HizmetTuruId=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).HizmetTuruId;
            fOfflineHizmetKonusuCL.IlceZorunlu=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).IlceZorunlu;
            fOfflineHizmetKonusuCL.MahalleZorunlu=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).MahalleZorunlu;
            fOfflineHizmetKonusuCL.CsbmZorunlu=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).CsbmZorunlu;
            fOfflineHizmetKonusuCL.BinaZorunlu=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).BinaZorunlu;
            fOfflineHizmetKonusuCL.KonutZorunlu=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).KonutZorunlu;
            fOfflineHizmetKonusuCL.KaziDurumu=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).KaziDurumu;


            dbSonucu=fDbIsEmriHizmetKonusu.Kayit(fOfflineHizmetKonusuCL);

            if (dbSonucu.HataVarMi){
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }


        }

        fDbIsEmriHizmetKonusu.close();
        return true;
    }//OfflineHizmetKonusuKayit();

    /**
     * Same pattern for service types: table prepared with true, then every Id and name inserted.
     */
    public boolean OfflineHizmetTuruKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;
        DbIsEmriHizmetTuru fDbIsEmriHizmetTuru=new DbIsEmriHizmetTuru(context);

        String VtHataAciklama=fDbIsEmriHizmetTuru.TabloCreate(true);
        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        for (i=0;i<cTypeOffline.OfflineHizmetTuruCLibList.size();i++){
            OfflineHizmetTuruCL fOfflineHizmetTuruCL=new OfflineHizmetTuruCL();

            fOfflineHizmetTuruCL.Id=cTypeOffline.OfflineHizmetTuruCLibList.get(i).Id;
            fOfflineHizmetTuruCL.Adi=cTypeOffline.OfflineHizmetTuruCLibList.get(i).Adi;

            dbSonucu=fDbIsEmriHizmetTuru.Kayit(fOfflineHizmetTuruCL);

            if (dbSonucu.HataVarMi){
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }


        }

        fDbIsEmriHizmetTuru.close();
        return true;
    }//OfflineHizmetTuruKayit();

    /**
     * Cancellation reasons carry Tip and TipAdi besides Id and name.
     */
    public boolean OfflineIptalNedenleriKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;
        DbIsEmriIptalNedenleri fDbIsEmriIptalNedenleri=new DbIsEmriIptalNedenleri(context);

        String VtHataAciklama=fDbIsEmriIptalNedenleri.TabloCreate(true);
        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        for (i=0;i<cTypeOffline.OfflineIptalNedenleriCLibList.size();i++){
            OfflineIptalNedenleriCL fOfflineIptalNedenleriCL =new OfflineIptalNedenleriCL();

            fOfflineIptalNedenleriCL.Id=cTypeOffline.OfflineIptalNedenleriCLibList.get(i).Id;
            fOfflineIptalNedenleriCL.Adi=cTypeOffline.OfflineIptalNedenleriCLibList.get(i).Adi;
            fOfflineIptalNedenleriCL.Tip=cTypeOffline.OfflineIptalNedenleriCLibList.get(i).Tip;
            fOfflineIptalNedenleriCL.TipAdi=cTypeOffline.OfflineIptalNedenleriCLibList.get(i).TipAdi;

            dbSonucu=fDbIsEmriIptalNedenleri.Kayit(fOfflineIptalNedenleriCL);

            if (dbSonucu.HataVarMi){
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }


        }

        fDbIsEmriIptalNedenleri.close();
        return true;

    }//OfflineIptalNedenleriKayit();

    /**
     * Road types: Id and name only, table prepared with true.
     */
    public boolean OfflineYolTipiKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;
        DbIsEmriYolTipi fDbIsEmriYolTipi=new DbIsEmriYolTipi(context);

        String VtHataAciklama=fDbIsEmriYolTipi.TabloCreate(true);
        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        for (i=0;i<cTypeOffline.OfflineYolTipiCLibList.size();i++){
            OfflineYolTipiCL fOfflineYolTipiCL=new OfflineYolTipiCL();

            fOfflineYolTipiCL.Id=cTypeOffline.OfflineYolTipiCLibList.get(i).Id;
            fOfflineYolTipiCL.Adi=cTypeOffline.OfflineYolTipiCLibList.get(i).Adi;

            dbSonucu=fDbIsEmriYolTipi.Kayit(fOfflineYolTipiCL);

            if (dbSonucu.HataVarMi){
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }


        }

        fDbIsEmriYolTipi.close();
        return true;

    }//OfflineYolTipiKayit();




    /**
     * Saves the five numbering levels: district, neighbourhood, street, building and unit.
     * ParentId links each row to the level above. All five tables are ensured before any row is
     * written, and the first error returns false.
     */
    public boolean OfflineNumaratajKayit(OfflineCType cTypeOffline,Context context) {
        DbNumIlce numarataj1=new DbNumIlce(context);
        String VtHataAciklama=numarataj1.TabloCreate(false);
        if(VtHataAciklama.length()>0) {
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }
        DbNumMahalle numarataj2=new DbNumMahalle(context);
        String VtHataAciklama2=numarataj2.TabloCreate(false);
        if(VtHataAciklama2.length()>0) {
            Common.MesajUyari(context,"Uyarı",VtHataAciklama2);
            return false;
        }
        DbNumCsbm numarataj3=new DbNumCsbm(context);
        String VtHataAciklama3=numarataj3.TabloCreate(false);
        if(VtHataAciklama3.length()>0) {
            Common.MesajUyari(context,"Uyarı",VtHataAciklama3);
            return false;
        }
        DbNumBina numarataj4=new DbNumBina(context);
        String VtHataAciklama4=numarataj4.TabloCreate(false);
        if(VtHataAciklama4.length()>0) {
            Common.MesajUyari(context,"Uyarı",VtHataAciklama4);
            return false;
        }
        DbNumKonut numarataj5=new DbNumKonut(context);
        String VtHataAciklama5=numarataj5.TabloCreate(false);
        if(VtHataAciklama5.length()>0) {
            Common.MesajUyari(context,"Uyarı",VtHataAciklama5);
            return false;
        }
        // Districts first, then neighbourhoods, streets, buildings and units, each list into its
        // own table.
        for(int i=0;i<cTypeOffline.OfflineNumIlceCLibList.size();i++) {
            OfflineNumCL OfflineNumCLib=new OfflineNumCL();
            OfflineNumCLib.Id=cTypeOffline.OfflineNumIlceCLibList.get(i).Id;
            OfflineNumCLib.Adi=cTypeOffline.OfflineNumIlceCLibList.get(i).Adi;
            OfflineNumCLib.ParentId=cTypeOffline.OfflineNumIlceCLibList.get(i).ParentId;
            DbSonucu dbSonucu=numarataj1.Kayit(OfflineNumCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }
        }
        // VerileriGuncelle calls this only when the reply has neighbourhoods, but every level is
        // written from whatever lists came with it.
        for(int i=0;i<cTypeOffline.OfflineNumMahalleCLibList.size();i++) {
            OfflineNumCL OfflineNumCLib=new OfflineNumCL();
            OfflineNumCLib.Id=cTypeOffline.OfflineNumMahalleCLibList.get(i).Id;
            OfflineNumCLib.Adi=cTypeOffline.OfflineNumMahalleCLibList.get(i).Adi;
            OfflineNumCLib.ParentId=cTypeOffline.OfflineNumMahalleCLibList.get(i).ParentId;
            DbSonucu dbSonucu=numarataj2.Kayit(OfflineNumCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }
        }
        for(int i=0;i<cTypeOffline.OfflineNumCsbmCLibList.size();i++) {
            OfflineNumCL OfflineNumCLib=new OfflineNumCL();
            OfflineNumCLib.Id=cTypeOffline.OfflineNumCsbmCLibList.get(i).Id;
            OfflineNumCLib.Adi=cTypeOffline.OfflineNumCsbmCLibList.get(i).Adi;
            OfflineNumCLib.ParentId=cTypeOffline.OfflineNumCsbmCLibList.get(i).ParentId;
            DbSonucu dbSonucu=numarataj3.Kayit(OfflineNumCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }
        }
        for(int i=0;i<cTypeOffline.OfflineNumBinaCLibList.size();i++) {
            OfflineNumCL OfflineNumCLib=new OfflineNumCL();
            OfflineNumCLib.Id=cTypeOffline.OfflineNumBinaCLibList.get(i).Id;
            OfflineNumCLib.Adi=cTypeOffline.OfflineNumBinaCLibList.get(i).Adi;
            OfflineNumCLib.ParentId=cTypeOffline.OfflineNumBinaCLibList.get(i).ParentId;
            DbSonucu dbSonucu=numarataj4.Kayit(OfflineNumCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }
        }
        for(int i=0;i<cTypeOffline.OfflineNumBagimsizBolumCLibList.size();i++) {
            OfflineNumCL OfflineNumCLib=new OfflineNumCL();
            OfflineNumCLib.Id=cTypeOffline.OfflineNumBagimsizBolumCLibList.get(i).Id;
            OfflineNumCLib.Adi=cTypeOffline.OfflineNumBagimsizBolumCLibList.get(i).Adi;
            OfflineNumCLib.ParentId=cTypeOffline.OfflineNumBagimsizBolumCLibList.get(i).ParentId;
            DbSonucu dbSonucu=numarataj5.Kayit(OfflineNumCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }
        }
        // All five helpers are closed only on the success path.
        numarataj1.close();
        numarataj2.close();
        numarataj3.close();
        numarataj4.close();
        numarataj5.close();
        return true;
    }

    /**
     * Job-start screen definition: the table is prepared with true and every field row is
     * inserted, including title, short name, length, order, required flag, column type and kind.
     */
    public boolean OfflineIseBaslamaEkranKayit(OfflineCType cTypeOffline,Context context) {
        DbIseBaslamaEkran iseBaslamaEkran=new DbIseBaslamaEkran(context);
        // Unlike the item and stock lists, this one is written on every job-start refresh.
        String VtHataAciklama=iseBaslamaEkran.TabloCreate(true);
        if(VtHataAciklama.length()>0) {
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }
        for(int i=0;i<cTypeOffline.OfflineIseBaslamaEkranCLibList.size();i++) {
            OfflineIseBaslamaEkranCL offlineIseBaslamaEkranCLib=new OfflineIseBaslamaEkranCL();
            offlineIseBaslamaEkranCLib.Id=cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).Id;
            offlineIseBaslamaEkranCLib.HizmetTuruAdi=cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).HizmetTuruAdi;
            offlineIseBaslamaEkranCLib.HizmetKonuAdi=cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).HizmetKonuAdi;
            offlineIseBaslamaEkranCLib.KolonBaslik=cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).KolonBaslik;
            offlineIseBaslamaEkranCLib.KisaAdi=cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).KisaAdi;
            offlineIseBaslamaEkranCLib.Uzunluk=cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).Uzunluk;
            offlineIseBaslamaEkranCLib.MenuSirasi=cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).MenuSirasi;
            offlineIseBaslamaEkranCLib.ZorunluMu=cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).ZorunluMu;
            offlineIseBaslamaEkranCLib.KolonTipi=cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).KolonTipi;
            offlineIseBaslamaEkranCLib.Tur=cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).Tur;
            DbSonucu dbSonucu=iseBaslamaEkran.Kayit(offlineIseBaslamaEkranCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }
        }
        iseBaslamaEkran.close();
        return true;
    }

    /**
     * Dig permits keyed to a pool detail; stores date, number, width, length, height and road type
     * per row.
     */
    public boolean OfflineKaziRuhsatKayit(OfflineCType cTypeOffline,Context context) {
        DbKaziRuhsat kaziRuhsat=new DbKaziRuhsat(context);
        String VtHataAciklama=kaziRuhsat.TabloCreate(true);
        if(VtHataAciklama.length()>0) {
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }
        for(int i=0;i<cTypeOffline.OfflineKaziRuhsatCLibList.size();i++) {
            OfflineKaziRuhsatCL offlineKaziRuhsatCLib=new OfflineKaziRuhsatCL();
            offlineKaziRuhsatCLib.Id=cTypeOffline.OfflineKaziRuhsatCLibList.get(i).Id;
            offlineKaziRuhsatCLib.HavuzDetayId=cTypeOffline.OfflineKaziRuhsatCLibList.get(i).HavuzDetayId;
            offlineKaziRuhsatCLib.RuhsatTarihi=cTypeOffline.OfflineKaziRuhsatCLibList.get(i).RuhsatTarihi;
            offlineKaziRuhsatCLib.RuhsatNo=cTypeOffline.OfflineKaziRuhsatCLibList.get(i).RuhsatNo;
            offlineKaziRuhsatCLib.En=cTypeOffline.OfflineKaziRuhsatCLibList.get(i).En;
            offlineKaziRuhsatCLib.Boy=cTypeOffline.OfflineKaziRuhsatCLibList.get(i).Boy;
            offlineKaziRuhsatCLib.Yukseklik=cTypeOffline.OfflineKaziRuhsatCLibList.get(i).Yukseklik;
            offlineKaziRuhsatCLib.YolTipi=cTypeOffline.OfflineKaziRuhsatCLibList.get(i).YolTipi;
            DbSonucu dbSonucu=kaziRuhsat.Kayit(offlineKaziRuhsatCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }
        }
        kaziRuhsat.close();
        return true;
    }

    /**
     * Sends locally recorded offline work back to the server: pool, detail, detail movements,
     * job-start records, team movements and stock records. When the server answers with code 0,
     * the new records are marked and the job-start and stock tables are reset.
     */
    public static void OfflineVerileriGuncelle(final AppCompatActivity context)
    {
        // Verileri db den al

        OfflineCType offlineCTypeKayit=new OfflineCType();

        // The version table is opened and read here and closed only on the success path.
        DbMobilVersiyon dbMobilVersiyon=new DbMobilVersiyon(context);
        dbMobilVersiyon.Oku();

        // Each Oku result contributes one list to the payload.
        DbIsEmriHavuz dbIsEmriHavuz=new DbIsEmriHavuz(context);
        OfflineCType offlineCTypeHavuz=dbIsEmriHavuz.Oku();
        offlineCTypeKayit.OfflineHavuzCLibList=offlineCTypeHavuz.OfflineHavuzCLibList;

        DbIsEmriHavuzDetay dbIsEmriHavuzDetay=new DbIsEmriHavuzDetay(context);
        OfflineCType offlineCTypeHavuzDetay=dbIsEmriHavuzDetay.Oku();
        offlineCTypeKayit.OfflineHavuzDetayCLibList=offlineCTypeHavuzDetay.OfflineHavuzDetayCLibList;

        DbIsEmriHavuzDetayHareket dbIsEmriHavuzDetayHareket=new DbIsEmriHavuzDetayHareket(context);
        OfflineCType offlineCTypeHavuzDetayHareket=dbIsEmriHavuzDetayHareket.Oku();
        offlineCTypeKayit.OfflineHavuzDetayHareketCLibList=offlineCTypeHavuzDetayHareket.OfflineHavuzDetayHareketCLibList;

        // Job-start records and stock records come from the two tables that are reset after a
        // successful upload.
        DbIsEmriEkipDetay dbIsEmriEkipDetay=new DbIsEmriEkipDetay(context);
        OfflineCType offlineCTypeIemrEkipDetay=dbIsEmriEkipDetay.Oku();
        offlineCTypeKayit.OfflineIseBaslamaKayitCLibList=offlineCTypeIemrEkipDetay.OfflineIseBaslamaKayitCLibList;

        DbEkipHareket dbEkipHareket=new DbEkipHareket(context);
        OfflineCType offlineCTypeEkipHareket=dbEkipHareket.Oku();
        offlineCTypeKayit.OfflineEkipHareketCLibList=offlineCTypeEkipHareket.OfflineEkipHareketCLibList;

        DbIseBaslamaStokKayit dbIseBaslamaStokKayit=new DbIseBaslamaStokKayit(context);
        OfflineCType offlineCTypeStokKayit=dbIseBaslamaStokKayit.Oku();
        offlineCTypeKayit.OfflineIsEmriIseBaslamaStokKayitCLibList=offlineCTypeStokKayit.OfflineIsEmriIseBaslamaStokKayitCLibList;

        // WS adresine gönder

        OfflineGType gTypeOffline=new OfflineGType();
        // The credentials, team, unit, person and the collected lists go out in a single JSON
        // request.
        OfflineCType cTypeOffline=new OfflineCType();
        gTypeOffline.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
        gTypeOffline.Guvenlik.Sifre=GlobalCL.Sifre;
        gTypeOffline.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
        gTypeOffline.EkipId=GlobalCL.EkipId;
        gTypeOffline.BirimId=GlobalCL.BirimId;
        gTypeOffline.PersonelId=GlobalCL.PersonelId;
        gTypeOffline.offlineCType=offlineCTypeKayit;

        String WSAdresi="http://"+ GlobalCL.WSAdresi+"/api/Offline/BelsoftMobilApiOfflineVeriGuncelle";

        WSIstekSonucu wsIstekSonucu=Common.WSIstek(context,WSAdresi,new Gson().toJson(gTypeOffline));
        // A transport error shows the message and returns without marking anything, so the same
        // rows are sent again next time.
        if(wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(context,"uyarı",wsIstekSonucu.HataMesaj);
            return;
        }
        cTypeOffline=new Gson().fromJson(wsIstekSonucu.GelenData,OfflineCType.class);
        // Only code 0 triggers the local changes; other codes leave all tables as they were.
        if(cTypeOffline.GeriBildirim.HataKodu==0) {
            dbIsEmriHavuz.YeniKayitUpdate();
            dbIsEmriHavuzDetay.YeniKayitUpdate();
            dbIsEmriHavuzDetayHareket.YeniKayitUpdate();
            // After YeniKayitUpdate on the three pool tables, the job-start and stock record
            // tables are passed TabloCreate(true), the same flag the other code uses before
            // refilling a table.
            dbIsEmriEkipDetay.TabloCreate(true);
            dbIseBaslamaStokKayit.TabloCreate(true);
            dbMobilVersiyon.close();
        }
    }

    /**
     * Double-tap logout on the exit icon. The first tap shows a hint and arms cikis; a second tap
     * within about 2 seconds calls MenuCikisIslem. A view other than the exit icon disarms it.
     */
    public void CikisView(View v){

        if(v == menubtnCikis){
            // The check for 1 runs before the flag is set below, so the first tap cannot log out.
            if(cikis==1){
                MenuCikisIslem(pActivity);
            }
            // The hint appears only when not yet armed; on the second tap the logout is already
            // under way.
            if(cikis==0) {
                try{
                    Common.MesajUzunGoster(pActivity,"Çıkış Yapmak İçin Bir Kez Daha Tıklayınız");
                }
                catch (Exception e1){

                }
            }
            // Armed after each tap, so a third tap after logout still finds it set until the reset
            // thread runs.
            cikis=1;
            // A plain thread sleeps 2000 ms and resets the static flag. Every tap starts its own
            // thread, and each one resets the flag 2 s after its own tap.
            Thread cikisThread =new Thread(){
                @Override
                public void run() {
                    try {
                        sleep(2000);
                        cikis=0;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            cikisThread.start();
        }
        else{
            cikis=0;

        }

    }

    /**
     * Same double-tap pattern as CikisView, using the close flag, but the second tap closes the
     * app through AndroidUygulamayiKapat instead of logging out.
     */
    public void CloseView(View v){

        if(v == menubtnCikis){
            if(close==1){
                Common.AndroidUygulamayiKapat(pActivity);
            }
            if(close==0) {
                Common.MesajUzunGoster(pActivity,"Kapatmak İçin Bir Kez Daha Tıklayınız");
            }
            close=1;
            Thread cikisThread =new Thread(){
                @Override
                public void run() {
                    try {
                        sleep(2000);
                        close=0;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            cikisThread.start();
        }
        else{
            close=0;

        }

    }

    /**
     * Schedules the day-end reminder broadcast for today at pSaat:pDakika:00 local time.
     */
    public static void GunSonuHatirlatici(AppCompatActivity pActivity,int pSaat,int pDakika)
    {
        // Only hour, minute and second are changed, so the date stays today. At 18:30 a reminder
        // for 17:00 lies in the past, and AlarmManager delivers past alarms right away.
        Calendar alarmFor=Calendar.getInstance();
        alarmFor.set(Calendar.HOUR_OF_DAY,pSaat);
        alarmFor.set(Calendar.MINUTE,pDakika);
        alarmFor.set(Calendar.SECOND,0);

        Intent MyIntent=new Intent(pActivity.getApplicationContext(), GunSonuBildirim.class);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous PendingIntent, so each call
        // replaces the earlier reminder instead of adding another.
        PendingIntent MyPendIntent=PendingIntent.getBroadcast(pActivity.getApplicationContext(),0,
                MyIntent,PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager MyAlarm=(AlarmManager)pActivity.getSystemService(Context.ALARM_SERVICE);

        // RTC_WAKEUP with setAndAllowWhileIdle wakes the device and may fire even while it is
        // idle.
        MyAlarm.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,alarmFor.getTimeInMillis(),MyPendIntent);
    }

    /**
     * Asks the server whether day-end was done on the web side. If so, and the device runs API 23
     * or later, it uploads the local readings, resets the local tables on success and posts a
     * notification.
     */
    public void GunSonuVarMi()
    {
        // Without internet nothing is checked and the local readings stay.
        if (Common.InternetVarMi(pActivity))
        {
            DbSu_OkumaBaslik dbSuOkumaBaslik = new DbSu_OkumaBaslik(pActivity);
            dbSuOkumaBaslik.TabloCreate(false);
            dbSuOkumaBaslik.close();

            DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
            dbSuOkumaDetay.TabloCreate(false);
            dbSuOkumaDetay.close();

            SuOkumaGType gType = new SuOkumaGType();
            SuOkumaCType cType = new SuOkumaCType();

            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre =GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;

            gType.EkipId = GlobalCL.EkipId;
            // Only the headers are sent for the check; details are added only when an upload
            // follows.
            gType.SuOkumaBaslikCLibList = dbSuOkumaBaslik.OkuSayfaKayit();

            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaGunSonuVarMi";

            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));

            if (wsIstekSonucu.HataVarMi)
            {
                Common.MesajUyari(pActivity,"uyarı",wsIstekSonucu.HataMesaj);
                return ;
            }

            // The GunSonuVarMi field of the reply decides; any value above 0 means day-end exists
            // on the server.
            cType = new Gson().fromJson(wsIstekSonucu.GelenData,SuOkumaCType.class);
            // The upload and notification run only on API 23 or later; older devices do nothing
            // after the check.
            if (cType.GunSonuVarMi>0 && Build.VERSION.SDK_INT>=23)
            {
                //Web'de gün sonu yapıldıysa yerel okumaları gönder
                SuOkumaGType suOkumaKayitGType = new SuOkumaGType();
                SuOkumaCType suOkumaKayitCType = new SuOkumaCType();

                suOkumaKayitGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                suOkumaKayitGType.Guvenlik.Sifre =GlobalCL.Sifre;
                suOkumaKayitGType.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;

                suOkumaKayitGType.EkipId = GlobalCL.EkipId;

                // Details and headers come from OkuSayfaKayit, the same source the day-end tile
                // uses.
                suOkumaKayitGType.SuOkumaDetayCLibList = dbSuOkumaDetay.OkuSayfaKayit();
                suOkumaKayitGType.SuOkumaBaslikCLibList = dbSuOkumaBaslik.OkuSayfaKayit();

                WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaGunSonu";
                WSIstekSonucu wsIstekSonucu1 = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(suOkumaKayitGType));

                // On a transport error the warning is shown and suOkumaKayitCType keeps its
                // freshly built instance.
                if (wsIstekSonucu1.HataVarMi)
                    Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu1.HataMesaj);
                else {
                    SuOkumaCType gelenCType = new Gson().fromJson(wsIstekSonucu1.GelenData, SuOkumaCType.class);
                    // The parsed reply replaces it only when it and its GeriBildirim are present.
                    if (gelenCType != null && gelenCType.GeriBildirim != null)
                        suOkumaKayitCType = gelenCType;
                }

                // A positive server code is logged with origin hataOkuma and shown, and the local
                // tables stay.
                if (suOkumaKayitCType.GeriBildirim.HataKodu > 0){
                    MobilHataCL mobilHataCL = new MobilHataCL();

                    mobilHataCL.Kodu = suOkumaKayitCType.GeriBildirim.HataKodu;
                    mobilHataCL.Aciklama = suOkumaKayitCType.GeriBildirim.HataAciklama;
                    mobilHataCL.GeldigiYerId = GlobalCL.hataOkuma;
                    Common.MobilHataKaydet(pActivity,mobilHataCL);

                    Common.MesajUyari(pActivity, "uyarı", suOkumaKayitCType.GeriBildirim.HataAciklama);

                }else if (!wsIstekSonucu1.HataVarMi){//Kayıt başarı ile Eklendi İse Tablo'yu Temizle
                    // Reached only when the server code is 0 and the transport succeeded; both
                    // reading tables are then passed TabloCreate(true).
                    dbSuOkumaBaslik.TabloCreate(true);
                    dbSuOkumaBaslik.close();

                    dbSuOkumaDetay.TabloCreate(true);
                    dbSuOkumaDetay.close();
                }


                // The notification is posted whether or not the upload succeeded.
                NotificationManager notificationManager = (NotificationManager) pActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                String NOTIFICATION_CHANNEL_ID = "com.tordetec.belsoftmobil";
                Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // Notification channels exist from API 26, so the channel and its group are
                // created only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    @SuppressLint("WrongConstant") NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Bildirim",NotificationManager.IMPORTANCE_DEFAULT);
                    NotificationChannelGroup group = new NotificationChannelGroup(NOTIFICATION_CHANNEL_ID,"Maski");
                    notificationManager.createNotificationChannelGroup(group);
                    notificationChannel.setDescription("Maski");
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.BLUE);
                    notificationChannel.enableVibration(true);
                    notificationChannel.setSound(sound,null);
                    notificationChannel.setGroup(NOTIFICATION_CHANNEL_ID);
                    notificationChannel.setName("Maski");
                    notificationChannel.setShowBadge(true);

                    notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                // The builder uses the channel id created above, and the unit name is shown as an
                // inbox-style line.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(pActivity, NOTIFICATION_CHANNEL_ID);
                notificationBuilder
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.drawable.bildirimicon)
                        .setContentTitle("Maski Bildirim")
                        .setGroup(NOTIFICATION_CHANNEL_ID)
                        .setSound(sound)
                        .setNumber(1)
                        .setContentText("Web'de Gün Sonu Yapıldı...")
                        .setStyle(new NotificationCompat.InboxStyle().addLine(GlobalCL.BirimAdi))
                        .setChannelId(NOTIFICATION_CHANNEL_ID)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setColor(Notification.VISIBILITY_PRIVATE)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setVibrate(new long[]{0, 1000, 500, 1000})
                        .setColor(Color.BLUE)
                        .setGroupSummary(true)
                        .setAutoCancel(true)
                        .build();

                // A random id per notification means a new one normally does not replace an
                // earlier one.
                int NOTIFICATION_ID = new Random().nextInt();
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys go to the default handling; back goes through CloseView's double-tap close.
        switch (keyCode) {

            case KeyEvent.KEYCODE_VOLUME_UP:
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return super.onKeyDown(keyCode, event);
            // Back is routed into CloseView with the exit icon as the view, so two presses within
            // 2 s close the app.
            case KeyEvent.KEYCODE_BACK:
                CloseView(menubtnCikis);
                return false;
            // Returning true for every other key marks it as handled here, so the activity does
            // nothing further with it.
            default:
                return true;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 10:
                // Only a successful result carrying data is matched; a cancelled recognition falls
                // through to break.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // The first result is the recogniser's top guess. It is lower-cased, trimmed
                    // and stripped of spaces, so "Havuz Sorumlusu" becomes "havuzsorumlusu".
                    String cevap2 = result.get(0).toLowerCase().trim().replaceAll(" ", "");

                    // Each recognised module word also checks the matching permission and shows
                    // "Modül Bulunamadı" when the user lacks it.
                    if ("İş".toLowerCase().equals(cevap2)){
                        if (GlobalCL.YetkiIsEmriCalisan==1){
                            IsEmriButon();
                        }else{
                            Common.MesajKisaGoster(pActivity,"Modül Bulunamadı");
                        }
                        return;
                    }else if ("HavuzSorumlusu".toLowerCase().equals(cevap2)){
                        if (GlobalCL.YetkiIsEmriCavus==1){
                            IsEmriCavusButon();
                        }else{
                            Common.MesajKisaGoster(pActivity,"Modül Bulunamadı");
                        }
                        return;
                    }else if ("Yönetici".toLowerCase().equals(cevap2)){
                        if (GlobalCL.YetkiYonetici==1){
                            IsEmriYoneticiButon();
                        }else{
                            Common.MesajKisaGoster(pActivity,"Modül Bulunamadı");
                        }
                        return;
                    }else if ("Ekipİzleme".toLowerCase().equals(cevap2)){
                        if (GlobalCL.YetkiIsEmriCavus==1){
                            EkipIzlemeButon();
                        }else{
                            Common.MesajKisaGoster(pActivity,"Modül Bulunamadı");
                        }
                        return;
                    }else if ("Okuma".toLowerCase().equals(cevap2)){
                        if (GlobalCL.YetkiOkuma==1){
                            OkumaButon();
                        }else{
                            Common.MesajKisaGoster(pActivity,"Modül Bulunamadı");
                        }
                        return;
                    }else if ("Çıkış".toLowerCase().equals(cevap2)){
                        MenuCikis();
                        return;
                    }else if ("ApkGüncelle".toLowerCase().equals(cevap2)){
                        ApkGuncelleme(pActivity);
                        return;
                    }else{
                        // Any phrase that matches no module gives the same "Modül Bulunamadı"
                        // message.
                        Common.MesajKisaGoster(pActivity,"Modül Bulunamadı");
                    }
                }
                break;
        }
    }

    /**
     * Rebinds the alternative theme's controls. The logo reloads the menu, the profile picture and
     * the settings button open Bilgiler, the theme button leaves the alternative theme, and the
     * toggle drives the flashlight.
     */
    public void AlternatifTemaButonlar() {
        // These locals shadow the fields with the same names; the listeners set here replace those
        // from onCreate and onStart.
        ImageView menuLogo = findViewById(R.id.menuLogo);
        ImageView menupResim = findViewById(R.id.menupResim);
        final ToggleButton sagButtonFlash = findViewById(R.id.sagButtonFlash);
        Button btnMenuAyar = findViewById(R.id.btnMenuAyar);
        Button menu_tema_degistir = findViewById(R.id.menu_tema_degistir);

        //Logo Menü Yenileme işlevi...
        menuLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(pActivity, Menu.class);
                startActivity(intent);
            }
        });

        //Kullanıcı Ayarlar Sayfasına gidiş...
        menupResim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id", "1");
                // OncekiSayfa is cleared before Bilgiler opens, on both routes into it.
                GlobalCL.OncekiSayfa = false;
                startActivity(intent);
            }
        });

        btnMenuAyar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id", "1");
                GlobalCL.OncekiSayfa = false;
                startActivity(intent);
            }

        });

        //Alternatif Temayı iptal ediyoruz.
        menu_tema_degistir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves theme 0 through Bilgiler.Kayit, clears both theme flags and starts a new
                // Menu, which then loads the default layout.
                Bilgiler bilgiler = new Bilgiler();
                bilgiler.Kayit(pActivity,0);
                GlobalCL.AlternatifTema = false;
                GlobalCL.DarkTheme=0;
                Intent intent = new Intent(pActivity, Menu.class);
                startActivity(intent);
            }

        });

        //Flash Efect Default KApalı
        if (Build.VERSION.SDK_INT>=21)
            Common.FlashAc(pActivity,false);

        //Flash Ayarı Acma ve Kapama işlevi
        sagButtonFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // On API 21 and later the toggle switches the flash and swaps the on and off icon;
                // the flash is also turned off once when the buttons are bound.
                if (Build.VERSION.SDK_INT>=21){
                    if (b)
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_acik);
                    else
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_kapali);
                    Common.FlashAc(pActivity,b);
                }
            }
        });
    }

    /**
     * Deletes everything in the app's data directory, the parent of the cache directory, except
     * the databases folder, so local tables survive.
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        // Skips everything when the directory does not exist.
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                // Each entry other than databases is removed recursively by deleteDir.
                if (!s.equals("databases")) {
                    File file = new File(appDir, s);
                    deleteDir(file);
                }
            }
        }
    }


    /**
     * Deletes a file, or a directory after its contents, recursively. It returns false at the
     * first entry that cannot be deleted, leaving the rest in place.
     */
    public static boolean deleteDir(File dir) {
        // Plain files skip the loop and are deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Children are deleted before their parent, because a directory can only be deleted
            // once it is empty.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        assert dir != null;
        return dir.delete();
    }
}
