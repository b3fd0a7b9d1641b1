/*
 * Plain data record for one exemption applied to a water accrual, keeping water and wastewater
 * tonnages and amounts twice, once for the accrual and once under the Abone prefix, plus the
 * saving staff id and a system date string.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

import java.math.BigDecimal;

public class SuTahakkukMuafiyetCL {
    public boolean KayitVarmi;                            //Kayitin gercekten olup olmadigini anlamak icin...
    public long Id;
    public long SuTahakkukId;
    public long MuafiyetId;
    public long SuTonaj;
    public long AtikSuTonaj;
    public BigDecimal SuTutari;
    /**
     * Zeroed here at declaration, since the constructor does not assign it.
     */
    public BigDecimal AtikSuTutari = BigDecimal.valueOf(0);
    public long AboneMuafiyetId;
    public long AboneSuTonaj;
    public long AboneAtikSuTonaj;
    public BigDecimal AboneSuTutari;
    public BigDecimal AboneAtikSuTutari;
    public long KayitliPersonelId;
    public String KayitliSistemTarihi;

    /**
     * Leaves every long at zero, every BigDecimal at zero and the date string empty, so a fresh
     * record holds no nulls.
     */
    public SuTahakkukMuafiyetCL() {
        this.KayitVarmi = false;
        this.Id = 0;
        this.SuTahakkukId = 0;
        this.MuafiyetId = 0;
        this.SuTonaj = 0;
        this.AtikSuTonaj = 0;
        this.SuTutari = BigDecimal.valueOf(0);
        this.SuTutari = BigDecimal.valueOf(0);
        this.AboneMuafiyetId = 0;
        this.AboneAtikSuTonaj = 0;
        this.AboneSuTutari = BigDecimal.valueOf(0);
        this.AboneAtikSuTutari = BigDecimal.valueOf(0);
        this.KayitliPersonelId = 0;
        this.KayitliSistemTarihi = "";

    }

}
