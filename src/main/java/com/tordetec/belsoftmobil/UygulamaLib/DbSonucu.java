/*
 * Holds an Id, an error flag and an error message, starting at zero, false and empty.
 */
package com.tordetec.belsoftmobil.UygulamaLib;

public class DbSonucu {
    public long Id;
    public boolean HataVarMi;
    public String HataMesaj;

    public DbSonucu() {
        Id = 0;
        HataVarMi = false;
        HataMesaj = "";
    }
}
