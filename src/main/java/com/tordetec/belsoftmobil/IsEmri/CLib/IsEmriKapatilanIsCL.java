/*
 * Plain record in which every field except the numeric Tur and HavuzId is a string, and that
 * includes the date and time fields.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class IsEmriKapatilanIsCL {
    public long Tur;
    public long HavuzId;
    public String Yil;
    public String Kodu;
    public String BasvuruTarihiDetay;
    public String HizmetTuruAdi;
    public String KayitYeri;
    public String KayitYapan;
    public String Durumu;
    public String KayitliSistemTarihi;
    public String Zaman;
    public String  BitisTarihi;
    public String CavusAdiSoyadi;

    /**
     * Every field starts as 0 or an empty string, so code can read any field of a new instance
     * without a null check.
     */
    public IsEmriKapatilanIsCL() {
        Tur=0;
        HavuzId=0;
        Yil="";
        Kodu="";
        BasvuruTarihiDetay="";
        HizmetTuruAdi="";
        KayitYeri="";
        KayitYapan="";
        Durumu="";
        KayitliSistemTarihi="";
        Zaman="";
        BitisTarihi="";
        CavusAdiSoyadi="";
    }
}
