/*
 * Smaller CTypeBase container with only MobilVersiyonCLibList, which the constructor creates
 * empty, so it is not null unless something reassigns it.
 */
package com.tordetec.belsoftmobil.Offline.CType;

import com.tordetec.belsoftmobil.Offline.CLib.MobilVersiyonCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class OfflineVersiyonCType extends CTypeBase
{
     public List<MobilVersiyonCL> MobilVersiyonCLibList;

     public OfflineVersiyonCType()
     {
       MobilVersiyonCLibList=new ArrayList<MobilVersiyonCL>();
     }
}
