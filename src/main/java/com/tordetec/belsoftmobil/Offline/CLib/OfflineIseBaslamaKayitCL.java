/*
 * Mutable record of one saved value, keyed by several detail ids. It keeps the value as text in
 * DetayDeger and DetayDegerResim, with separate date and time strings.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineIseBaslamaKayitCL
{
      public boolean KayitVarMi = false;
      public long Id = 0;
      public long IemrHavuzId = 0;
      public long IemrHavuzDetayId = 0;
      public long IemrHizmetKonuDetayListeId = 0;
      public String DetayDeger = "";
      public String DetayDegerResim = "";
      public String Aciklama = "";
      public String Tarih = "";
      public String Saat = "";
      public long IemrHizmetKonuDetayId = 0;
      /**
       * Stok is an int, while every id here is a long.
       */
      public int Stok = 0;
}
