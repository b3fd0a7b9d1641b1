/*
 * Plain record of Id and CrmBasvuruKonusuId plus the text fields KonuBasligi and Mesaj, which
 * default to 0 and empty strings.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class SmsCL {
    public long Id;
    public long CrmBasvuruKonusuId;
    public String KonuBasligi;
    public String Mesaj;

    public SmsCL() {
        Id=0;
        CrmBasvuruKonusuId=0;
        KonuBasligi="";
        Mesaj="";
    }
}
