/*
 * Plain record of ten long identifiers and two text fields, numbered 1 to 12 in their trailing
 * comments. Every field starts at 0 or an empty string, so an identifier that was never filled
 * reads as 0, not null.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class YeniIsEmriKayitCL {
    public long BirimId;            // 1
    public long EkipId;             // 2
    public long CavusId;            // 3
    public long HizmetTuruId;       // 4
    public long HizmetKonuId;       // 5
    public long IlceId;             // 6
    public long MahalleId;          // 7
    public long CsbmId;             // 8
    public long BinaId;             // 9
    public long BagimsizBolumId;    // 10
    public String AdresTarifi;      // 11
    public String Aciklama;         // 12

    public YeniIsEmriKayitCL() {
        BirimId=0;
        EkipId=0;
        CavusId=0 ;
        HizmetTuruId=0;
        HizmetKonuId=0;
        IlceId=0;
        MahalleId=0 ;
        CsbmId=0;
        BinaId=0;
        BagimsizBolumId=0;
        AdresTarifi="";
        Aciklama="";

    }
}
