/*
 * Plain holder for four long numbers and four strings, with no behaviour of its own.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

public class SuAboneAramaCL {
    public long AboneNo;
    public long SicilNo;
    public long SayacNo;
    public long TcKimlikNo;
    public String AdiSoyadi;
    public String Defter;
    public String Adres;
    public String SayacBilgi;

    /**
     * Starts every number at 0 and every string empty, so no field is null after construction.
     */
    public SuAboneAramaCL() {
        this.AboneNo = 0;
        this.SicilNo = 0;
        this.SayacNo = 0;
        this.TcKimlikNo = 0;
        this.AdiSoyadi = "";
        this.Defter = "";
        this.Adres = "";
        this.SayacBilgi = "";
    }
}
