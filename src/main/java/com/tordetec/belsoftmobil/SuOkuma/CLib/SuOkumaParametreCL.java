/*
 * Holds a date string, three long values and a KayitVarmi flag, defaulting to empty, 0 and false,
 * with no behaviour of its own.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

public class SuOkumaParametreCL {
    public String GuncellemeTarihi;
    public long GuncellemeSecenek;
    public long OncekiOkumaId;
    public long HavuzSiralamaTuru;
    public boolean KayitVarmi;

    public SuOkumaParametreCL() {
        GuncellemeTarihi = "";
        GuncellemeSecenek = 0;
        OncekiOkumaId = 0;
        HavuzSiralamaTuru = 0;
        KayitVarmi = false;
    }
}
