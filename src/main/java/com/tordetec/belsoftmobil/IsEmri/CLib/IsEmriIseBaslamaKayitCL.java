package com.tordetec.belsoftmobil.IsEmri.CLib;

/**
 * Holds an entered value with an optional base64 photo; Stok starts false.
 */
public class IsEmriIseBaslamaKayitCL {
    public long Id;                     //Bellsoft metaid
    public long Hizmetkonudetaylisteid; //Bellsoft metaseciminid
    public String Detaydeger;           //Kayıt bilgi
    /**
     * Base64 text, so an empty string means no photo.
     */
    public String DetaydegerResim;      //Foto base64string
    public boolean Stok;                // Kayıt var mı ?

    public IsEmriIseBaslamaKayitCL() {
        Id = 0;
        Hizmetkonudetaylisteid = 0;
        Detaydeger = "";
        DetaydegerResim = "";
        Stok=false;
    }
}
