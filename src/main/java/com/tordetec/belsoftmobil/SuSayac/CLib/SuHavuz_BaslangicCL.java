/*
 * Holds one record with an id, a name and several long fields. The constructor sets every number
 * to zero and Adi, Cap and SayacBilgi to empty strings, so no field starts null. KayitVarMi starts
 * false.
 */
package com.tordetec.belsoftmobil.SuSayac.CLib;

public class SuHavuz_BaslangicCL {
    public boolean KayitVarMi = false;
    public long Id;
    public String Adi;
    public long Tip;
    public long HizmetTuruId;
    public long HizmetKonuId;
    public long OlumluMu;
    public long MarkaId;
    public long ModelId;
    public long DamgaYili;
    public long ImalYili;
    public String Cap;
    public String SayacBilgi;

    public SuHavuz_BaslangicCL()
    {
        Id = 0;
        Adi = "";
        Tip = 0;
        HizmetTuruId=0;
        HizmetKonuId=0;
        OlumluMu=0;
        MarkaId=0;
        ModelId=0;
        DamgaYili=0;
        ImalYili=0;
        Cap="";
        SayacBilgi = "";
    }
}
