/*
 * Pair of an id and a name, plus a numeric Tip and its text TipAdi, all starting with values.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineIptalNedenleriCL
{
          public boolean KayitVarMi = false;
          public long Id = 0;
          public String Adi = "";
          public long Tip = 0;
          public String TipAdi = "";
}
