/*
 * Plain record of Id, Adi and Miktar, which default to 0, an empty string and 0L.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class StokCL {
    public long Id;
    public String Adi;
    /**
     * Miktar is a boxed Long, so it can hold null if it is assigned null.
     */
    public Long Miktar;

    public StokCL() {
        Id=0;
        Adi="";
        Miktar=0L;
    }
}
