/*
 * Holds IlkEndeks, SonEndeks and Sarfiyat readings, five numbered Sarfiyat values each paired with
 * a SarfiyatTutar amount, a Tutar and linking ids, with no behaviour of its own.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

import java.math.BigDecimal;

public class SuTahakkukCL {
    public boolean KayitVarMi;
    public long Id;
    public long SuEndeksId;
    public long ThkBaslikId;
    /**
     * Nothing here derives Sarfiyat from IlkEndeks and SonEndeks, so whoever sets them must keep
     * them consistent.
     */
    public long IlkEndeks;
    public long SonEndeks;
    public long Sarfiyat;
    public long Sarfiyat1;
    public long Sarfiyat2;
    public long Sarfiyat3;
    public long Sarfiyat4;
    public long Sarfiyat5;
    public BigDecimal Tutar;
    public BigDecimal SarfiyatTutar1;
    public BigDecimal SarfiyatTutar2;
    public BigDecimal SarfiyatTutar3;
    public BigDecimal SarfiyatTutar4;
    public BigDecimal SarfiyatTutar5;
    public long KayitliPersonelId;
    public String KayitliSistemTarihi;

    /**
     * Every BigDecimal starts at zero and KayitliSistemTarihi starts empty, so no field is null
     * after construction.
     */
    public SuTahakkukCL() {
        this.KayitVarMi=false;
        this.Id=0;
        this.SuEndeksId=0;
        this.ThkBaslikId=0;
        this.IlkEndeks=0;
        this.SonEndeks=0;
        this.Sarfiyat=0;
        this.Sarfiyat1=0;
        this.Sarfiyat2=0;
        this.Sarfiyat3=0;
        this.Sarfiyat4=0;
        this.Sarfiyat5=0;
        this.Tutar=BigDecimal.valueOf(0);
        this.SarfiyatTutar1=BigDecimal.valueOf(0);
        this.SarfiyatTutar2=BigDecimal.valueOf(0);
        this.SarfiyatTutar3=BigDecimal.valueOf(0);
        this.SarfiyatTutar4=BigDecimal.valueOf(0);
        this.SarfiyatTutar5=BigDecimal.valueOf(0);
        this.KayitliPersonelId=0;
        this.KayitliSistemTarihi="";
    }


}
