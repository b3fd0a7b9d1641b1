package com.tordetec.belsoftmobil.Yonetici.CLib;

/**
 * One report row; Gorunurluk defaults to true, so a row is visible unless it is turned off.
 */
public class YoneticiRaporCL {
      public  boolean Gorunurluk = true;
      public  String Adi = "";
      /**
       * Secondary name shown alongside Adi; empty by default.
       */
      public  String AdiDiger = "";
      public  long Id = 0;
      public  long Toplam = 0;                //Tüm iş Sayısı
      public  long EkipId = 0;
      public  String EkipCavusAdi = "";
      public  String EkipAdi = "";
      public  long HavuzSorumlusuYeniIs = 0;  //Atanacak iş sayısı
      public  long YeniIs = 0;                //Çavuşa gelen yeni iş sayısı
      public  long Intikal = 0;               //Ekip de gelen yeni iş sayısı(İş atandı intikal yapıldı)
      public  long IadeEdilen = 0;            //İade edilen sayısı
      public  long IseBaslandi = 0;           //İşe başlanan iş sayısı
      public  long Devredildi = 0;            //Devredilen iş sayısı
      public  long IsKapatildi = 0;           //Kapatma işlemi bekleyen iş sayısı
      public  long BitenIsSayisi = 0;         //Biten iş sayısı
      public  long TumIsSayisi = 0;           //Havuza gelen tüm iş sayısı
      /**
       * Derived as total minus finished. For example, 20 total and 15 finished gives 5.
       */
      public  long DevamEden = 0;             //Tüm iş-Biten iş sayısı
}
