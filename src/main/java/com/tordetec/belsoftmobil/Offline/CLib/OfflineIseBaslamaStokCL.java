/*
 * Id, name and a whole-number Miktar, starting at 0 or empty.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineIseBaslamaStokCL
{
 public boolean KayitVarMi = false;
 public long Id = 0;
 public String Adi = "";
 public long Miktar = 0;
}
