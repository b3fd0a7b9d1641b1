/*
 * Record tied to a HavuzDetayId, with three double dimensions that start at 0.0, long RuhsatNo and
 * YolTipi values, and a text RuhsatTarihi.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineKaziRuhsatCL
{
    public boolean KayitVarMi = false;
    public long Id = 0;
    public long HavuzDetayId = 0;
    public String RuhsatTarihi = "";
    public long RuhsatNo = 0;
    public double  En = 0.0;
    public double  Boy = 0.0;
    public double  Yukseklik = 0.0;
    public long YolTipi = 0;
}
