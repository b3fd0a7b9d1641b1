/*
 * Carries an error flag, an error message and the GelenData text, starting false, empty and empty.
 */
package com.tordetec.belsoftmobil.UygulamaLib;

public class WSIstekSonucu {
    public boolean HataVarMi;
    public String HataMesaj;
    public String GelenData;

    public WSIstekSonucu() {
        HataVarMi = false;
        HataMesaj = "";
        GelenData = "";
    }
}
