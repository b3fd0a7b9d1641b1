package com.tordetec.belsoftmobil.Menu.CIslem;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbCihazAyar;
import com.tordetec.belsoftmobil.DataBase.DbCihazAykome;
import com.tordetec.belsoftmobil.DataBase.DbMenuYetki;
import com.tordetec.belsoftmobil.Menu.CLib.AykomeKullaniciCL;
import com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.Menu.CType.LoginCType;
import com.tordetec.belsoftmobil.Menu.CType.LoginGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class Menu extends AppCompatActivity {
    AppCompatActivity pActivity = this;
    ImageView menupResim, menu_altResim;
    TextView menu_baslik_kullaniciadi, menu_baslik_birimadi;
    ScrollView menuScrollView;
    GridLayout menuGrid;
    Button btnMenuAyar;
    CardView menu_CardIsEmri, menu_CardIsEmriCavus, menu_CardIsEmriYonetici, menu_CardOkuma, menu_CardSayac
            , menu_CardKacak, menu_CardYasalTakip, menu_CardEkipIzleme, menu_CardHava, menu_CardGunSonu
            , menu_CardAbone, menu_CardHata, menu_CardVeriGuncelle, menu_CardMaski;
    LinearLayout lnmenu_CardIsEmri, lnmenu_CardIsEmriCavus, lnmenu_CardIsEmriYonetici, lnmenu_CardOkuma
            , lnmenu_CardSayac, lnmenu_CardKacak, lnmenu_CardYasalTakip, lnmenu_CardEkipIzleme,
            lnmenu_CardGunSonu, lnmenu_CardAbone,menuBilgiler,menuLinerLayout;
    ConstraintLayout MenuDinle;
    public static int close = 0;

    @Override
    protected void onStart() {
        super.onStart();

            Common.DegerOku(pActivity);
            YetkiKontrolu();
            menu_baslik_kullaniciadi.setText(GlobalCL.PersonelAdi + " " + GlobalCL.PersonelSoyadi);
            menu_baslik_birimadi.setText(GlobalCL.EkipAdi);

            if (!GlobalCL.PersonelResim.toString().equals("null")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                byte[] imageAsBytes = android.util.Base64.decode(GlobalCL.PersonelResim.getBytes(), Base64.DEFAULT);
                menupResim.setImageBitmap(
                        BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length, options)
                );
            }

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
                    MenuDinle.setBackgroundResource(R.drawable.menubg2);
                }
            } catch (Exception e) {

            }
            /*------------------------Sunucu Ortamı için Arkaplan Ayarları son---------------------------*/


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (GlobalCL.YetkiYonetici != 1 && GlobalCL.YetkiIsEmriCavus != 1)
            if (!Common.GPSKontrolMesajsiz(pActivity))
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        if(GlobalCL.PersonelId <= 0)
        {
            MenuCikisIslem(pActivity);
        }
    }


    public void YetkiKontrolu() {
        CihazAyarCL cihazAyarCLib = new CihazAyarCL();
        boolean istekGonderilecekMi = false;
        if(GlobalCL.OkumaVerileriGondermeDegisken && Common.InternetVarMi(pActivity)){

            if (GlobalCL.GirisTarihi!="") {
                if (GlobalCL.GirisTarihi.trim().equals(Common.TarihGetir().trim())) {
                    if (GlobalCL.GirisSaati.indexOf(":") != -1
                            && Common.SaatSaniyeGetirTr().indexOf(":") != -1
                    ) {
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

            if (GlobalCL.LoginGiris.toString().trim().equals("1")) {
                istekGonderilecekMi = true;
                GlobalCL.LoginGiris = "0";
            }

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

                cTypeYetki = new Gson().fromJson(wsIstekSonucu.GelenData, LoginCType.class);

                if (cTypeYetki != null) {
                    if (wsIstekSonucu.HataVarMi != true && cTypeYetki.GeriBildirim.HataKodu == 0) {
                        Common.DegerOku(pActivity);


                        cihazAyarCLib.KullaniciKodu = ObjeDonustur.KentString(GlobalCL.PersonelKodu);
                        cihazAyarCLib.Sifre = cTypeYetki.Sifre;
                        cihazAyarCLib.WSAdresi = String.valueOf(GlobalCL.WSAdresi);
                        cihazAyarCLib.FtpAdresi = String.valueOf(GlobalCL.FtpAdresi);
                        cihazAyarCLib.GuncellemeSuresi = Integer.valueOf(GlobalCL.GuncellemeSuresi);
                        cihazAyarCLib.YaziciAdi = String.valueOf(GlobalCL.YaziciAdi);
                        cihazAyarCLib.YaziciTur = Long.valueOf(GlobalCL.YaziciTur);
                        cihazAyarCLib.KullaniciId = cTypeYetki.PersonelCLib.Id;
                        cihazAyarCLib.KullaniciAdi = String.valueOf(cTypeYetki.PersonelCLib.Adi);
                        cihazAyarCLib.KullaniciSoyadi = String.valueOf(cTypeYetki.PersonelCLib.Soyadi);
                        cihazAyarCLib.KullaniciResim = String.valueOf(cTypeYetki.PersonelCLib.Resim);
                        cihazAyarCLib.EkipId = cTypeYetki.EkipCLib.Id;
                        cihazAyarCLib.BirimId = cTypeYetki.EkipCLib.BirimId;
                        cihazAyarCLib.EkipAracId = cTypeYetki.EkipCLib.AracId;
                        cihazAyarCLib.EkipAdi = String.valueOf(cTypeYetki.EkipCLib.Adi);
                        cihazAyarCLib.BirimAdi = String.valueOf(cTypeYetki.EkipCLib.BirimAdi);
                        cihazAyarCLib.GirisTarihi = Common.TarihGetir();
                        cihazAyarCLib.GirisSaati = Common.SaatSaniyeGetirTr();
                        cihazAyarCLib.SunucuOrtami= GlobalCL.SunucuOrtami;
                        if (GlobalCL.AlternatifTema && GlobalCL.DarkTheme == 1 ){
                            cihazAyarCLib.Tema = 2;
                        }else{
                            cihazAyarCLib.Tema = GlobalCL.DarkTheme;
                        }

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
                        if(!cTypeYetki.PersonelCLib.AykomeKullaniciAdi.equals("") && !cTypeYetki.PersonelCLib.AykomeKullaniciSifre.equals("") )
                        {
                            GlobalCL.aykomeUser = aykomeKullaniciCL.Adi;
                            GlobalCL.aykomePassword = aykomeKullaniciCL.Sifre;
                        }

                        dbCihazAykome.close();
                    }
                    else
                    {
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
            boolean konumKontrol = true;
            if (GlobalCL.YetkiIsEmriCalisan == 0)
                menuGrid.removeView(lnmenu_CardIsEmri);
            if (GlobalCL.YetkiIsEmriCavus == 0) {
                menuGrid.removeView(lnmenu_CardIsEmriCavus);
                menuGrid.removeView(lnmenu_CardEkipIzleme);
            } else {
                konumKontrol = false;
            }
            if (GlobalCL.YetkiOkuma == 0) {
                menuGrid.removeView(lnmenu_CardOkuma);
                menuGrid.removeView(lnmenu_CardGunSonu);
            }
            else
                menu_CardGunSonu.setVisibility(View.VISIBLE);
            if (GlobalCL.YetkiSayac == 0)
                menuGrid.removeView(lnmenu_CardSayac);
            if (GlobalCL.YetkiKacak == 0)
                menuGrid.removeView(lnmenu_CardKacak);
            if (GlobalCL.YetkiYasalTakip == 0)
                menuGrid.removeView(lnmenu_CardYasalTakip);
            if (GlobalCL.YetkiYonetici == 0) {
                menuGrid.removeView(lnmenu_CardIsEmriYonetici);
                if (GlobalCL.YetkiAboneBilgi == 0) {
                    menuGrid.removeView(lnmenu_CardAbone);
                }
            } else
                konumKontrol = false;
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

}
