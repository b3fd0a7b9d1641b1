/*
 * Plain record of one detail column and its value, with fields that default to 0 and empty
 * strings.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class IsEmriDevamDetayOkuCL {
    public long Id;             //MetaId
    public String KolonBaslik;
    public long HizmetTuruId;
    public long KolonTuru;    // 0-String  1-DateTime  2-Int  3-Resim  4-Liste
    public String DetayDeger;
    public String Tur;

    public IsEmriDevamDetayOkuCL() {
        Id=0;
        KolonBaslik="";
        HizmetTuruId=0;
        // The default of 0 picks the String kind from the code list on the field above.
        KolonTuru=0;
        DetayDeger="";
        Tur="";
    }
}
