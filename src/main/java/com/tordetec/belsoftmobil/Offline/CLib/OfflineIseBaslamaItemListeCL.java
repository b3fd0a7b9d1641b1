/*
 * Id, order, name and HizmetKonuDetayId for one list item, all starting at 0 or empty.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineIseBaslamaItemListeCL
{
     public boolean KayitVarMi = false;
     public long Id = 0;
     public long Sira = 0;
     public String Adi = "";
     public long HizmetKonuDetayId = 0;
}
