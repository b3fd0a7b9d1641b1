package com.tordetec.belsoftmobil.IsEmri.CLib;

/**
 * Carries the four ids for a service type and subject change; all start at 0.
 */
public class IsEmriHizmetTurKonuGuncelleCL {
    public long HavuzId;        // İŞİN HAVUZ ID
    public long EkipId;         // İŞİN EKİP ID
    public long HizmetKonu;     // İŞİN HİZMET KONU ID
    public long HizmetTuru;     // İŞİN HİZMET TÜRÜ ID

    public IsEmriHizmetTurKonuGuncelleCL() {
        HavuzId = 0;
        EkipId = 0;
        HizmetKonu = 0;
        HizmetTuru = 0;
    }
}
