package com.tordetec.belsoftmobil.Menu.CIslem;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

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
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Menu extends AppCompatActivity{	

    ConstraintLayout MenuDinle;
    ImageView logo, menu_altResim, menupResim;
    public static int close = 0;
    public View CikisView;
    AppCompatActivity pActivity=this;
    Switch sw_theme;
    ImageView menubtnCikis;
    Button btnMenuAyar;
    LinearLayout bilgilersatirLogo;
    TextToSpeech mTTS;
    GridLayout menuGrid;
    ScrollView menuScrollView;
    LinearLayout menuBilgiler;
    TextView menu_baslik_kullaniciadi, menu_baslik_birimadi;
    CardView menu_CardIsEmriYonetici, menu_CardIsEmri,menu_CardIsEmriCavus, menu_CardEkipIzleme, menu_CardOkuma, menu_CardSayac, menu_CardKacak
            , menu_CardYasalTakip, menu_CardVeriGuncelle, menu_CardGunSonu, menu_CardMaski, menu_CardAbone, menu_CardHata, menu_CardHava;

    LinearLayout lnmenu_CardIsEmriYonetici,lnmenu_CardIsEmri,lnmenu_CardIsEmriCavus, lnmenu_CardEkipIzleme, lnmenu_CardOkuma, lnmenu_CardSayac, lnmenu_CardKacak
            , lnmenu_CardYasalTakip, lnmenu_CardVeriGuncelle, lnmenu_CardGunSonu, lnmenu_CardMaski, lnmenu_CardAbone, lnmenu_CardHata, lnmenu_CardHava;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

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
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, 10);
                } else {

                    Common.MesajUzunGoster(pActivity,"");
                    Toast.makeText(pActivity, "", Toast.LENGTH_SHORT).show();
                }
            }
        });

        logo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
                String VtHataAciklama = dbCihazAyarLib.TabloCreate(false);
                if (VtHataAciklama.length() > 0) {
                    Common.MesajUyari(pActivity, "Uyarı", VtHataAciklama);

                    return false;
                }
                CihazAyarCL cihazAyarCLib = dbCihazAyarLib.OkuId();

                cihazAyarCLib.GirisSaati = "00:00:00";

                dbCihazAyarLib.Kayit(cihazAyarCLib);
                dbCihazAyarLib.close();

                Intent menu = new Intent(pActivity, Menu.class);
                startActivity(menu);

                return true;
            }
        });

        View.OnClickListener CikisView = new View.OnClickListener() {

            public void onClick(View v) {
                CikisView(v);
            }
        };

        menubtnCikis.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MenuCikis();
             return true;
            }
        });
        menubtnCikis.setOnClickListener(CikisView);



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

        menu_CardEkipIzleme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EkipIzlemeButon();
            }
        });
        menu_CardIsEmriYonetici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsEmriYoneticiButon();
            }
        });

        menu_CardOkuma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             menu_CardOkuma.setEnabled(false);
             final ProgressDialog pd=Common.MesajYazisizBilgiGoster(pActivity);

                try {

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
        menu_CardGunSonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(Common.MesajOnay(pActivity, "Gün Sonu", "Gün Sonu Yapmak İstediğinize Emin Misiniz ? ")){

                    DbSu_OkumaBaslik dbSuOkumaBaslikLib = new DbSu_OkumaBaslik(pActivity);
                    dbSuOkumaBaslikLib.TabloCreate(false);
                    dbSuOkumaBaslikLib.close();


                    DbSu_OkumaDetay dbSuOkumaDetayLib = new DbSu_OkumaDetay(pActivity);
                    dbSuOkumaDetayLib.TabloCreate(false);
                    dbSuOkumaDetayLib.close();

                    if(Common.InternetVarMi(pActivity)){

                        if (dbSuOkumaDetayLib.OkumaGondermeSayilari(0) == 0) {

                            final ProgressDialog pd = Common.MesajYazisizBilgiGoster(pActivity);
                            try {

                                long OkumaGonderitmeyenAbone=dbSuOkumaDetayLib.OkumaGondermeSayilari(2);


                                SuOkumaGType suOkumaGType = new SuOkumaGType(); //suOkumaKayitGType ilişkili sınıf Oluşturduk
                                SuOkumaCType suOkumaKayitCTypeLib = new SuOkumaCType();

                                suOkumaGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                                suOkumaGType.Guvenlik.Sifre = GlobalCL.Sifre;
                                suOkumaGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                                suOkumaGType.EkipId = GlobalCL.EkipId;
                                suOkumaGType.SuOkumaDetayCLibList = dbSuOkumaDetayLib.OkuSayfaKayit();
                                suOkumaGType.SuOkumaBaslikCLibList = dbSuOkumaBaslikLib.OkuSayfaKayit();
                                suOkumaGType.OkunanAboneSayisi=OkumaGonderitmeyenAbone;
                                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaGunSonu";
                                WSIstekSonucu wsIstekSonucuLib = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(suOkumaGType));

                                if (wsIstekSonucuLib.HataVarMi) {

                                    Common.MesajUyari(pActivity, "uyarı", wsIstekSonucuLib.HataMesaj);

                                }

                                suOkumaKayitCTypeLib = new Gson().fromJson(wsIstekSonucuLib.GelenData, SuOkumaCType.class);

                                if (suOkumaKayitCTypeLib.GeriBildirim.HataKodu > 0) {

                                    MobilHataCL mobilHataCLib = new MobilHataCL();

                                    mobilHataCLib.Kodu = suOkumaKayitCTypeLib.GeriBildirim.HataKodu;
                                    mobilHataCLib.Aciklama = suOkumaKayitCTypeLib.GeriBildirim.HataAciklama;
                                    mobilHataCLib.GeldigiYerId = GlobalCL.hataOkuma;

                                    Common.MobilHataKaydet(pActivity, mobilHataCLib);

                                    dbSuOkumaDetayLib.GonderilmeyenKayitGuncelle(suOkumaKayitCTypeLib.OkunanAboneler);
                                    Common.MesajUyari(pActivity, "uyarı", suOkumaKayitCTypeLib.GeriBildirim.HataAciklama);

                                } else {

                                    dbSuOkumaBaslikLib.TabloCreate(true);
                                    dbSuOkumaBaslikLib.close();


                                    dbSuOkumaDetayLib.TabloCreate(true);
                                    dbSuOkumaDetayLib.close();
                                    Common.MesajOlumluSonuc(pActivity, "Gün Sonu Başarıyla Yapıldı");
                                }


                            } catch (Exception ex) {

                            } finally {

                                pd.dismiss();

                            }

                        } else {
                            Common.MesajUyari(pActivity, "Gün Sonu","Gönderilmeyen Kayıtlar Var Gün Sonu Yapamazsınız");
                        }

                    }else{
                        Common.MesajUyari(pActivity, "Gün Sonu", "İnternetiniz Olmadığı İçin Gün Sonu Yapılamaz.\nDaha Sonra Tekrar Deneyiniz...");

                    }
                }
            }
        });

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

        menu_CardHava.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HavaButon();
            }
        });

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


                button_apkguncelle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApkGuncelleme(pActivity);
                    }
                });

                button_isemri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VerileriGuncelle(GlobalCL.offlineIsEmriVeriGuncelle,pActivity,1);

                    }
                });

                button_isemri_hizmet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VerileriGuncelle(GlobalCL.offlineIsEmriHizmetVeriGuncelle,pActivity,1);
                    }
                });

                button_isemri_isebaslama.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VerileriGuncelle(GlobalCL.offlineIsEmriIseBaslamaVeriGuncelle,pActivity,1);

                    }
                });

                button_numarataj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VerileriGuncelle(GlobalCL.offlineIsEmriNumaratajVeriGuncelle,pActivity,1);
                    }
                });
                offline_suokuma.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SuOkumaParametreGuncelle();
                    }
                });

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

        menu_CardVeriGuncelle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
           VerileriGuncelle(GlobalCL.offlineTumVeriGuncelle,pActivity,1);
            return false;
            }
        });

        bilgilersatirLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent firmabilgiler = new Intent(pActivity, com.tordetec.belsoftmobil.Menu.CIslem.FirmaBilgiler.class);
                startActivity(firmabilgiler);
                finish();
            }
        });
        TemaDegistir();

        mTTS = new TextToSpeech(pActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTTS.setLanguage(Locale.getDefault());
                }
            }
        });
    }
}
