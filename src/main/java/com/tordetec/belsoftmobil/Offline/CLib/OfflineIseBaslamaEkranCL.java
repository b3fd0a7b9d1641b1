/*
 * Mutable record of one entry with KolonBaslik and KisaAdi text plus numeric Uzunluk, MenuSirasi,
 * ZorunluMu and KolonTipi values, all starting at 0 or empty.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineIseBaslamaEkranCL
{
      public boolean KayitVarMi = false;
      public long Id = 0;
      public String HizmetTuruAdi = "";
      public String HizmetKonuAdi = "";
      public String KolonBaslik = "";
      public String KisaAdi = "";
      public long Uzunluk = 0;
      public long MenuSirasi = 0;
      public long ZorunluMu = 0;
      public long KolonTipi = 0;
      public String Tur = "";
}
