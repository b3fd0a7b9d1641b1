/*
 * Holds four string fields, YeniIs, Intikal, Devam and Biten, and each starts empty.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class IsEmriKayitSayisiCL {
    public String YeniIs, Intikal, Devam, Biten;

    public IsEmriKayitSayisiCL() {
        YeniIs = "";
        Intikal = "";
        Devam = "";
        Biten = "";
    }
}
