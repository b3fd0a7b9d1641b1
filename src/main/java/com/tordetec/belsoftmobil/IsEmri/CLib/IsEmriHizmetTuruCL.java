/*
 * Plain record pairing a numeric Id with Adi, which default to 0 and an empty string.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class IsEmriHizmetTuruCL {
    public long Id;             // ID
    public String Adi;          // HİZMET TÜRÜ ADI

    public IsEmriHizmetTuruCL() {
        Id = 0;
        Adi = "";
    }
}
