package com.tordetec.belsoftmobil.Yonetici.CLib;

/**
 * Per-team work order counters for the manager view; all counts start at 0 and names start empty
 * rather than null.
 */
public class IsEmriYoneticiCL {
      /**
       * Total count; TumIsSayisi separately holds everything that reached the pool.
       */
      public  long Toplam = 0;                //Tüm iş Sayısı
      public  long Id = 0;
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
}
