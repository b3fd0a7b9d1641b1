/*
 * Minimal pair of an id and a name, starting at 0 and an empty string.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineYolTipiCL
{
     public boolean KayitVarMi = false;
     public long Id = 0;
     public String Adi = "";
}
