/*
 * Mutable record of an Id and three version counters, all starting at zero.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class MobilVersiyonCL
{
      public boolean KayitVarMi = false;
      public long Id = 0;
      public long NumVersiyon = 0;
      public long IemrVersiyon = 0;
      public long MobilVersiyon = 0;
}
