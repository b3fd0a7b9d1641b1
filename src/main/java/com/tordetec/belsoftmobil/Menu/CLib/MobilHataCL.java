/*
 * Holds one row that MobilHataCardAdapter renders: Aciklama, Kodu, Tarih joined with Saat, a label
 * derived from GeldigiYerId, and Id after a prefix.
 */
package com.tordetec.belsoftmobil.Menu.CLib;

public class MobilHataCL {
    public long Id;
    public long GeldigiYerId;
    public String Tarih;
    public String Saat;
    public String Aciklama;
    public boolean KayitVarMi;
    public long Kodu;

    public MobilHataCL(){
        KayitVarMi=false;
        Id=0;
        GeldigiYerId=0;
        Tarih="";
        Saat="";
        Aciklama="";
        Kodu=0;
    }
}
