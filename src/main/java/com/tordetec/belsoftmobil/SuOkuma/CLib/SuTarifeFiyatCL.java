/*
 * Tariff price record holding five consumption tiers with an amount for each, a matching five-tier
 * set for wastewater, maintenance, domestic waste and CTV prices, and a validity start and end
 * kept as strings. It has no behaviour; a new instance is all zeros, empty strings and KayitVarMi
 * false.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

import java.math.BigDecimal;

public class SuTarifeFiyatCL {
    public boolean   KayitVarMi;
    public long      Id;
    public long      TarifeId;
    /**
     * The five tiers are separate fields, not an array, so any code that walks the tiers has to
     * name each of the five in turn.
     */
    public long SarfiyatKademe1;
    public long SarfiyatKademe2;
    public long SarfiyatKademe3;
    public long SarfiyatKademe4;
    public long SarfiyatKademe5;
    public BigDecimal SarfiyatTutar1;
    public BigDecimal SarfiyatTutar2;
    public BigDecimal SarfiyatTutar3;
    public BigDecimal SarfiyatTutar4;
    public BigDecimal SarfiyatTutar5;
    /**
     * The wastewater tiers mirror the water tiers field for field but are stored and filled on
     * their own.
     */
    public long AtikSuSarfiyatKademe1;
    public long AtikSuSarfiyatKademe2;
    public long AtikSuSarfiyatKademe3;
    public long AtikSuSarfiyatKademe4;
    public long AtikSuSarfiyatKademe5;
    public BigDecimal AtikSuSarfiyatTutar1;
    public BigDecimal AtikSuSarfiyatTutar2;
    public BigDecimal AtikSuSarfiyatTutar3;
    public BigDecimal AtikSuSarfiyatTutar4;
    public BigDecimal AtikSuSarfiyatTutar5;
    public BigDecimal BakimM3Fiyati;
    public BigDecimal BakimSabitFiyati;
    public BigDecimal EvselAtikSuBedeliOrani;
    public BigDecimal EvselAtikM3Fiyati;
    public BigDecimal CtvM3Fiyati;
    /**
     * Dates are plain strings with no parsing here, so their format rests on whoever sets them;
     * both start empty.
     */
    public  String BaslangicTarihi;
    public  String BitisTarihi ;

    /**
     * Uses 0L and BigDecimal.valueOf(0), so arithmetic on an unfilled tariff yields zero rather
     * than a NullPointerException.
     */
    public SuTarifeFiyatCL(){
        this.KayitVarMi=false;
        this.Id=0L;
        this.TarifeId=0L;
        this.SarfiyatKademe1=0L;
        this.SarfiyatKademe2=0L;
        this.SarfiyatKademe3=0L;
        this.SarfiyatKademe4=0L;
        this.SarfiyatKademe5=0L;
        this.SarfiyatTutar1=BigDecimal.valueOf(0);
        this.SarfiyatTutar2=BigDecimal.valueOf(0);
        this.SarfiyatTutar3=BigDecimal.valueOf(0);
        this.SarfiyatTutar4=BigDecimal.valueOf(0);
        this.SarfiyatTutar5=BigDecimal.valueOf(0);
        this.AtikSuSarfiyatKademe1=0L;
        this.AtikSuSarfiyatKademe2=0L;
        this.AtikSuSarfiyatKademe3=0L;
        this.AtikSuSarfiyatKademe4=0L;
        this.AtikSuSarfiyatKademe5=0L;
        this.AtikSuSarfiyatTutar1=BigDecimal.valueOf(0);
        this.AtikSuSarfiyatTutar2=BigDecimal.valueOf(0);
        this.AtikSuSarfiyatTutar3=BigDecimal.valueOf(0);
        this.AtikSuSarfiyatTutar4=BigDecimal.valueOf(0);
        this.AtikSuSarfiyatTutar5=BigDecimal.valueOf(0);
        this.BakimM3Fiyati=BigDecimal.valueOf(0);
        this.BakimSabitFiyati=BigDecimal.valueOf(0);
        this.EvselAtikSuBedeliOrani=BigDecimal.valueOf(0);
        this.EvselAtikM3Fiyati=BigDecimal.valueOf(0);
        this.CtvM3Fiyati=BigDecimal.valueOf(0);
        this.BaslangicTarihi="";
        this.BitisTarihi ="";

    }
}
