package com.tordetec.belsoftmobil.Menu.CIslem;
import android.app.ProgressDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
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
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class Menu extends AppCompatActivity
{
    public static int close = 0;
    public static long androidVersiyon =0;

    public static void VerileriGuncelle(int pVeriGuncelleId ,AppCompatActivity pActivity,  int pKontrolDeger)
    {

        if(Common.InternetVarMi(pActivity))
        {
            ProgressDialog alertMesaj=null;

            if(pKontrolDeger!=0)//Gerektiğinde Yapılacak
            {
                alertMesaj = Common.MesajYazisizBilgiGoster(pActivity);
            }

            //Yerel veri tabanı mobil versiyon kontrolü
            DbMobilVersiyon dbMobilVersiyon = new DbMobilVersiyon(pActivity);
            MobilVersiyonCL mobilVersiyonCL = dbMobilVersiyon.Oku();

            DbNumMahalle dbNumMahalle = new DbNumMahalle(pActivity);
            OfflineCType offlineCTypeMahalleKontrol = dbNumMahalle.Oku();

            DbIsEmriHizmetKonusu dbIsEmriHizmetKonusuKontrol = new DbIsEmriHizmetKonusu(pActivity);
            OfflineCType offlineCTypeHizmetKonuKontrol = dbIsEmriHizmetKonusuKontrol.Oku();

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



            String WSAdresi = "http://"+ GlobalCL.WSAdresi+ "/api/Offline/BelsoftMobilApiOfflineIsEmri";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeOffline));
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

                 //Verliri güncelle
                if(pVeriGuncelleId==GlobalCL.offlineTumVeriGuncelle || pVeriGuncelleId==GlobalCL.offlineIsEmriVeriGuncelle)
                {
                       //Ekip iş emri listesi güncelle
                       menu.OfflineIsEmriListesiKayit(cTypeOffline, pActivity);
                       //Ekip iş emri havuzuna ekle
                       menu.OfflineHavuzKayit(cTypeOffline, pActivity);
                       //Ekip iş emri havuz detayına ekle
                       menu.OfflineHavuzDetayKayit(cTypeOffline, pActivity);
                       //Ekip iş emri havuz detay hareketine ekle
                       menu.OfflineHavuzDetayHareketKayit(cTypeOffline, pActivity);
                }

                if(pVeriGuncelleId==GlobalCL.offlineTumVeriGuncelle || pVeriGuncelleId==GlobalCL.offlineIsEmriIseBaslamaVeriGuncelle)
                {
                    //İşe başlama item listesi
                    if(cTypeOffline.OfflineIseBaslamaItemListeCLibList.size()>0)
                    {
                        DbIsEmriIseBaslamaItemListe isEmriIseBaslamaItemListe = new DbIsEmriIseBaslamaItemListe(pActivity);
                        OfflineCType offlineCTypeIseBaslamaItem = isEmriIseBaslamaItemListe.Oku();
                        if(offlineCTypeIseBaslamaItem.OfflineIseBaslamaItemListeCLibList.size() ==0){
                            menu.OfflineIseBaslamaItemListesiKayit(cTypeOffline, pActivity);
                        }
                    }
                    if(cTypeOffline.OfflineIseBaslamaStokCLibList.size()>0)
                    {
                        DbIseBaslamaStok dbIseBaslamaStok = new DbIseBaslamaStok(pActivity);
                        OfflineCType offlineCTypeIseBaslamaItem = dbIseBaslamaStok.Oku();
                        if(offlineCTypeIseBaslamaItem.OfflineIseBaslamaStokCLibList.size() ==0){
                            menu.OfflineIseBaslamaStokKayit(cTypeOffline, pActivity);
                        }
                    }
                    //İş başlama sayfasında bilgileri tutmak için oluşturulan tablolara veri iletilir.
                    menu.OfflineIseBaslamaEkranKayit(cTypeOffline, pActivity);
                }

                if(pVeriGuncelleId==GlobalCL.offlineTumVeriGuncelle || pVeriGuncelleId==GlobalCL.offlineIsEmriHizmetVeriGuncelle)
                {
                    //Gelen verileri veritabanına ekle.
                    if(cTypeOffline.OfflineHizmetKonusuCLibList.size()>0)
                    {
                        DbIsEmriHizmetKonusu dbIsEmriHizmetKonusu =new DbIsEmriHizmetKonusu(pActivity);
                        OfflineCType offlineCTypeHizmetKonu = dbIsEmriHizmetKonusu.Oku();
                        dbIsEmriHizmetKonusu.close();
                        if(offlineCTypeHizmetKonu.OfflineHizmetKonusuCLibList.size() ==0){
                           //hizmet konusu item list
                           menu.OfflineHizmetKonusuKayit(cTypeOffline, pActivity);
                        }
                    }
                    if(cTypeOffline.OfflineHizmetTuruCLibList.size()>0)
                    {
                        DbIsEmriHizmetTuru dbIsEmriHizmetTuru = new DbIsEmriHizmetTuru(pActivity);
                        OfflineCType offlineCTypeHizmetTuru = dbIsEmriHizmetTuru.Oku();
                        dbIsEmriHizmetTuru.close();
                        if(offlineCTypeHizmetTuru.OfflineHizmetTuruCLibList.size() ==0){
                            //Hizmet türü item listesi
                            menu.OfflineHizmetTuruKayit(cTypeOffline, pActivity);
                        }
                    }
                    if(cTypeOffline.OfflineIptalNedenleriCLibList.size()>0)
                    {
                        DbIsEmriIptalNedenleri dbIsEmriIptalNedenleri = new DbIsEmriIptalNedenleri(pActivity);
                        OfflineCType offlineCTypeIptalNedenleri = dbIsEmriIptalNedenleri.Oku();
                        dbIsEmriIptalNedenleri.close();
                        if(offlineCTypeIptalNedenleri.OfflineIptalNedenleriCLibList.size() ==0){
                            //İptal nedeni item listesi
                            menu.OfflineIptalNedenleriKayit(cTypeOffline, pActivity);
                        }
                    }
                    if(cTypeOffline.OfflineYolTipiCLibList.size()>0)
                    {
                        DbIsEmriYolTipi dbIsEmriYolTipi = new DbIsEmriYolTipi(pActivity);
                        OfflineCType offlineCTypeYolTipi = dbIsEmriYolTipi.Oku();
                        dbIsEmriYolTipi.close();
                        if(offlineCTypeYolTipi.OfflineYolTipiCLibList.size() ==0){
                            //Yol tipi item listesi
                            menu.OfflineYolTipiKayit(cTypeOffline, pActivity);
                        }
                    }
                }

                if(pVeriGuncelleId==GlobalCL.offlineTumVeriGuncelle || pVeriGuncelleId==GlobalCL.offlineIsEmriNumaratajVeriGuncelle)
                {
                    if(cTypeOffline.OfflineNumMahalleCLibList.size()>0){
                         //Numarataj mahallesini yerel veri tabanına ekle.
                         menu.OfflineNumaratajKayit(cTypeOffline, pActivity);
                    }
                }

                MobilVersiyonCL mobilVersiyonCLKayit = new MobilVersiyonCL();
                mobilVersiyonCLKayit.MobilVersiyon = mobilVersiyonCL.MobilVersiyon;
                mobilVersiyonCLKayit.IemrVersiyon   = mobilVersiyonCL.IemrVersiyon;
                mobilVersiyonCLKayit.NumVersiyon    =mobilVersiyonCL.NumVersiyon;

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

               if(pKontrolDeger==1)
               {
                    dbMobilVersiyon.TabloCreate(true);
                    dbMobilVersiyon.Kayit(mobilVersiyonCLKayit);
               }

                dbNumMahalle.close();                    //Mahalle tablosu
                dbMobilVersiyon.close();                 //Versiyon tablosu
                dbIsEmriHizmetKonusuKontrol.close();     //Hizmet konusu tablosu


                if(pKontrolDeger!=0)//Gerektiğinde Yapılacak
                {
                    alertMesaj.dismiss();
                }
            }

        }else{
            Common.MesajKisaGoster(pActivity, "İnternet Bağlantınız Yok");
            return;
        }
    }


    public static void ApkGuncelMi(AppCompatActivity pActivity){
        if(Common.InternetVarMi(pActivity)) {
            OfflineGType gTypeOffline = new OfflineGType();              //Yollanılacak Veri
            OfflineVersiyonCType cTypeOffline = new OfflineVersiyonCType();    //Gelen Veri

            gTypeOffline.Guvenlik.PersonelKodu  = GlobalCL.PersonelKodu;
            gTypeOffline.Guvenlik.Sifre         = GlobalCL.Sifre;
            gTypeOffline.Guvenlik.GuvenlikKodu  = GlobalCL.GuvenlikKodu;

            String WSAdresi = "http://"+ GlobalCL.WSAdresi+ "/api/Offline/BelsoftMobilApiMobilVersiyon";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeOffline));

            cTypeOffline = new Gson().fromJson(wsIstekSonucu.GelenData, OfflineVersiyonCType.class);
            if(!wsIstekSonucu.HataVarMi) {
                DbMobilVersiyon dbMobilVersiyon = new DbMobilVersiyon(pActivity);
                dbMobilVersiyon.TabloCreate(false);
                dbMobilVersiyon.MobilVersiyonGuncelle(cTypeOffline.MobilVersiyonCLibList.get(0).MobilVersiyon);
            }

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

    public static  void  ApkGuncelleme(AppCompatActivity pActivity)
    {

        //Sunucuya bağlan ve versiyonun güncel olup olmadığına bak.
        OfflineGType gTypeOffline = new OfflineGType();              //Yollanılacak Veri
        OfflineCType cTypeOffline = new OfflineCType();              //Gelen Veri

        gTypeOffline.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
        gTypeOffline.Guvenlik.Sifre=GlobalCL.Sifre;
        gTypeOffline.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;

        String WSAdresi = "http://"+ GlobalCL.WSAdresi+ "/api/Offline/BelsoftMobilApiMobilVersiyonGetir";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeOffline));

        cTypeOffline = new Gson().fromJson(wsIstekSonucu.GelenData, OfflineCType.class);
        if(!wsIstekSonucu.HataVarMi) {
            DbMobilVersiyon dbMobilVersiyon = new DbMobilVersiyon(pActivity);
            dbMobilVersiyon.TabloCreate(false);
            dbMobilVersiyon.MobilVersiyonGuncelle(cTypeOffline.MobilVersiyonCLibList.get(0).MobilVersiyon);
        }

        Common.DegerOku(pActivity);
        String MevcutApkVersiyon    =GlobalCL.AndroidVersion;

        if (cTypeOffline != null)
        {
            if (cTypeOffline.MobilVersiyonCLibList != null)
            {
                if (cTypeOffline.MobilVersiyonCLibList.get(0)!=null)
                {
                    Long SunucuapkVersiyon = cTypeOffline.MobilVersiyonCLibList.get(0).MobilVersiyon;

                    if( Long.valueOf(SunucuapkVersiyon)  >  ObjeDonustur.KentLong(MevcutApkVersiyon))
                    {
                        Common.DegerOku(pActivity);
                        String UrlDosyaAdi = GlobalCL.FtpAdresi + "/apk/" + GlobalCL.FtpDosyaAdi;
                        if (UrlDosyaAdi.toString().indexOf("http") == -1)
                        {
                            UrlDosyaAdi = "http://" + UrlDosyaAdi;
                        }

                        Common.MesajUzunGoster(pActivity,"Bağlanılıyor ... "+ UrlDosyaAdi);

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


}
