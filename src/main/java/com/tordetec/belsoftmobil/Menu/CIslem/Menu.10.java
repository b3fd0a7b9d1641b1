package com.tordetec.belsoftmobil.Menu.CIslem;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ToggleButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;
import com.tordetec.belsoftmobil.Utility.ApkGuncelleme;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class Menu extends AppCompatActivity {
    AppCompatActivity pActivity = this;

    ImageView menubtnCikis;
    ImageView menupResim;
    Button btnMenuAyar;

    public void GunSonuVarMi()
    {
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
            gType.SuOkumaBaslikCLibList = dbSuOkumaBaslik.OkuSayfaKayit();

            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaGunSonuVarMi";

            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));

            if (wsIstekSonucu.HataVarMi)
            {
                Common.MesajUyari(pActivity,"uyarı",wsIstekSonucu.HataMesaj);
                return ;
            }

            cType = new Gson().fromJson(wsIstekSonucu.GelenData,SuOkumaCType.class);
            if (cType.GunSonuVarMi>0 && Build.VERSION.SDK_INT>=23)
            {
                //Web'de gün sonu yapıldıysa yerel okumaları gönder
                SuOkumaGType suOkumaKayitGType = new SuOkumaGType();
                SuOkumaCType suOkumaKayitCType = new SuOkumaCType();

                suOkumaKayitGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                suOkumaKayitGType.Guvenlik.Sifre =GlobalCL.Sifre;
                suOkumaKayitGType.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;

                suOkumaKayitGType.EkipId = GlobalCL.EkipId;

                suOkumaKayitGType.SuOkumaDetayCLibList = dbSuOkumaDetay.OkuSayfaKayit();
                suOkumaKayitGType.SuOkumaBaslikCLibList = dbSuOkumaBaslik.OkuSayfaKayit();

                WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaGunSonu";
                WSIstekSonucu wsIstekSonucu1 = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(suOkumaKayitGType));

                if (wsIstekSonucu1.HataVarMi)
                    Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu1.HataMesaj);
                else {
                    SuOkumaCType gelenCType = new Gson().fromJson(wsIstekSonucu1.GelenData, SuOkumaCType.class);
                    if (gelenCType != null && gelenCType.GeriBildirim != null)
                        suOkumaKayitCType = gelenCType;
                }

                if (suOkumaKayitCType.GeriBildirim.HataKodu > 0){
                    MobilHataCL mobilHataCL = new MobilHataCL();

                    mobilHataCL.Kodu = suOkumaKayitCType.GeriBildirim.HataKodu;
                    mobilHataCL.Aciklama = suOkumaKayitCType.GeriBildirim.HataAciklama;
                    mobilHataCL.GeldigiYerId = GlobalCL.hataOkuma;
                    Common.MobilHataKaydet(pActivity,mobilHataCL);

                    Common.MesajUyari(pActivity, "uyarı", suOkumaKayitCType.GeriBildirim.HataAciklama);

                }else if (!wsIstekSonucu1.HataVarMi){//Kayıt başarı ile Eklendi İse Tablo'yu Temizle
                    dbSuOkumaBaslik.TabloCreate(true);
                    dbSuOkumaBaslik.close();

                    dbSuOkumaDetay.TabloCreate(true);
                    dbSuOkumaDetay.close();
                }


                NotificationManager notificationManager = (NotificationManager) pActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                String NOTIFICATION_CHANNEL_ID = "com.tordetec.belsoftmobil";
                Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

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

                int NOTIFICATION_ID = new Random().nextInt();
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_VOLUME_UP:
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_BACK:
                CloseView(menubtnCikis);
                return false;
            default:
                return true;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    String cevap2 = result.get(0).toLowerCase().trim().replaceAll(" ", "");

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
                        if (GlobalCL.YetkiIsEmriCavus==1){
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
                        Common.MesajKisaGoster(pActivity,"Modül Bulunamadı");
                    }
                }
                break;
        }
    }

    public void AlternatifTemaButonlar() {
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

    public void clearApplicationData() {
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("databases")) {
                    File file = new File(appDir, s);
                    deleteDir(file);
                }
            }
        }
    }


    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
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
