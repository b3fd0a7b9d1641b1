/*
 * Mutable record of one timed entry tied to a HavuzDetayId. Coordinates are kept as strings, and
 * every field starts with a value, so none is null.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineHavuzDetayHareketCL
{
     public boolean KayitVarMi = false;
     public long Id = 0;
     public long HavuzDetayId = 0;
     public String Tarih = "";
     public String Saat = "";
     public String Aciklama = "";
     public long IemrEkipDurumId = 0;
     public String KoordinatX = "";
     public String KoordinatY = "";
     public String BitisTarihi = "";
     public String BitisSaati = "";
     public int YeniKayitMi = 0;
}
