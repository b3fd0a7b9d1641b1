package com.tordetec.belsoftmobil.IsEmri.CLib;

/**
 * Names start as "" and ids as 0 until the team and its leader are filled in.
 */
public class IsEmriEkipCL {
    public String EkipAdi;      // EKİP ADI
    public String CavusAdi;     // ÇAVUŞ ADI
    public String CavusSoyadi;  // ÇAVUŞ SOYADI
    public long CavusId;        // ÇAVUŞ ID
    public long EkipId;         // EKİP ID

    public IsEmriEkipCL() {
        EkipAdi="";
        CavusAdi="";
        CavusSoyadi="";
        CavusId=0;
        EkipId=0;
    }
}
