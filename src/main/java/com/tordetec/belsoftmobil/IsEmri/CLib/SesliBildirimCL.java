/*
 * Plain record of two long values, Id and IemrSayisi, both starting at 0.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class SesliBildirimCL {
    public long Id;
    public long IemrSayisi;

    public SesliBildirimCL() {
        Id=0;
        IemrSayisi=0;
    }
}
