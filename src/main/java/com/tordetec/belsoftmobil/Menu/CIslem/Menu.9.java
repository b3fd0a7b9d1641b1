package com.tordetec.belsoftmobil.Menu.CIslem;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbEkipHareket;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriEkipDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuz;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetayHareket;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaEkran;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaStokKayit;
import com.tordetec.belsoftmobil.DataBase.DbKaziRuhsat;
import com.tordetec.belsoftmobil.DataBase.DbMobilVersiyon;
import com.tordetec.belsoftmobil.DataBase.DbNumBina;
import com.tordetec.belsoftmobil.DataBase.DbNumCsbm;
import com.tordetec.belsoftmobil.DataBase.DbNumIlce;
import com.tordetec.belsoftmobil.DataBase.DbNumKonut;
import com.tordetec.belsoftmobil.DataBase.DbNumMahalle;
import com.tordetec.belsoftmobil.Firebase.GunSonuBildirim;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaEkranCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineKaziRuhsatCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineNumCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Offline.CType.OfflineGType;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;
import java.util.Calendar;

public class Menu extends AppCompatActivity
{
    AppCompatActivity pActivity=this;

    ImageView menubtnCikis;
    public View CikisView;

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
        numarataj1.close();
        numarataj2.close();
        numarataj3.close();
        numarataj4.close();
        numarataj5.close();
        return true;
    }

    public boolean OfflineIseBaslamaEkranKayit(OfflineCType cTypeOffline,Context context) {
        DbIseBaslamaEkran iseBaslamaEkran=new DbIseBaslamaEkran(context);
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

    public static void OfflineVerileriGuncelle(final AppCompatActivity context)
    {
        // Verileri db den al

        OfflineCType offlineCTypeKayit=new OfflineCType();

        DbMobilVersiyon dbMobilVersiyon=new DbMobilVersiyon(context);
        dbMobilVersiyon.Oku();

        DbIsEmriHavuz dbIsEmriHavuz=new DbIsEmriHavuz(context);
        OfflineCType offlineCTypeHavuz=dbIsEmriHavuz.Oku();
        offlineCTypeKayit.OfflineHavuzCLibList=offlineCTypeHavuz.OfflineHavuzCLibList;

        DbIsEmriHavuzDetay dbIsEmriHavuzDetay=new DbIsEmriHavuzDetay(context);
        OfflineCType offlineCTypeHavuzDetay=dbIsEmriHavuzDetay.Oku();
        offlineCTypeKayit.OfflineHavuzDetayCLibList=offlineCTypeHavuzDetay.OfflineHavuzDetayCLibList;

        DbIsEmriHavuzDetayHareket dbIsEmriHavuzDetayHareket=new DbIsEmriHavuzDetayHareket(context);
        OfflineCType offlineCTypeHavuzDetayHareket=dbIsEmriHavuzDetayHareket.Oku();
        offlineCTypeKayit.OfflineHavuzDetayHareketCLibList=offlineCTypeHavuzDetayHareket.OfflineHavuzDetayHareketCLibList;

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
        if(wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(context,"uyarı",wsIstekSonucu.HataMesaj);
            return;
        }
        cTypeOffline=new Gson().fromJson(wsIstekSonucu.GelenData,OfflineCType.class);
        if(cTypeOffline.GeriBildirim.HataKodu==0) {
            dbIsEmriHavuz.YeniKayitUpdate();
            dbIsEmriHavuzDetay.YeniKayitUpdate();
            dbIsEmriHavuzDetayHareket.YeniKayitUpdate();
            dbIsEmriEkipDetay.TabloCreate(true);
            dbIseBaslamaStokKayit.TabloCreate(true);
            dbMobilVersiyon.close();
        }
    }

    public static int cikis=0;

    public void CikisView(View v){

        if(v == menubtnCikis){
            if(cikis==1){
                MenuCikisIslem(pActivity);
            }
            if(cikis==0) {
                try{
                    Common.MesajUzunGoster(pActivity,"Çıkış Yapmak İçin Bir Kez Daha Tıklayınız");
                }
                catch (Exception e1){

                }
            }
            cikis=1;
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

    public static int close=0;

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

    public static void GunSonuHatirlatici(AppCompatActivity pActivity,int pSaat,int pDakika)
    {
        Calendar alarmFor=Calendar.getInstance();
        alarmFor.set(Calendar.HOUR_OF_DAY,pSaat);
        alarmFor.set(Calendar.MINUTE,pDakika);
        alarmFor.set(Calendar.SECOND,0);

        Intent MyIntent=new Intent(pActivity.getApplicationContext(), GunSonuBildirim.class);
        PendingIntent MyPendIntent=PendingIntent.getBroadcast(pActivity.getApplicationContext(),0,
                MyIntent,PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager MyAlarm=(AlarmManager)pActivity.getSystemService(Context.ALARM_SERVICE);

        MyAlarm.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,alarmFor.getTimeInMillis(),MyPendIntent);
    }



}
