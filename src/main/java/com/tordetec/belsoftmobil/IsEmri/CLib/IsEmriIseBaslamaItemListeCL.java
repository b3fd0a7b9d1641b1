/*
 * Plain record of Id, Sira and Adi, which default to zeros and an empty string.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class IsEmriIseBaslamaItemListeCL {
    public long Id;
    public long Sira;
    public String Adi;

    public IsEmriIseBaslamaItemListeCL() {
        Id=0;
        Sira=0;
        Adi="";
    }
}
