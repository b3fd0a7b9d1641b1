/*
 * Detail line of an accrual, tying a tax item to a header id with a due date, instalment year and
 * number, and amounts for tax, cancellation, collection, refund and balance. The class computes
 * nothing, so fields such as Toplam, Bakiye and the Iptal split must be kept consistent by whoever
 * fills them.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

import java.math.BigDecimal;

public class ThkDetayCL {
    public boolean KayitVarmi;                            //Kayitin gercekten olup olmadigini anlamak icin...
    public long  Id;
    public long  ThkBaslikId;
    public long  VergiKalemiId;
    public String VadeTarihi;
    public long   TahakkukSira;
    public long    TaksitYili;
    public long    TaksitNo;
    public  BigDecimal  KdvOrani;
    public BigDecimal Tutar;
    public BigDecimal Kdv;
    public BigDecimal Toplam;
    public BigDecimal Iptal;
    public BigDecimal Tahsilat;
    public BigDecimal RedIade;
    public BigDecimal Bakiye;          // Kalan Bakiye
    public String VergiKalemiAdi;
    /**
     * IptalTutar, IptalKdv and IptalToplam hold cancellation split into base, VAT and total, next
     * to the single Iptal amount above.
     */
    public BigDecimal IptalTutar;
    public BigDecimal IptalKdv;
    public BigDecimal IptalToplam;
    public BigDecimal TahsilatToplam;
    public long KayitliPersonelId;
    public String KayitliSistemTarihi;

    /**
     * Starts all amounts at BigDecimal zero and all strings empty, so an unfilled line adds
     * nothing to a sum.
     */
    public ThkDetayCL(){
        this.KayitVarmi=false;
        this.Id=0L;
        this.ThkBaslikId=0L;
        this.VergiKalemiId=0L;
        this.VadeTarihi="";
        this.TahakkukSira=0L;
        this.TaksitYili=0L;
        this.TaksitNo=0L;
        this.KdvOrani=BigDecimal.valueOf(0);
        this.Tutar=BigDecimal.valueOf(0);
        this.Kdv=BigDecimal.valueOf(0);
        this.Toplam=BigDecimal.valueOf(0);
        this.Iptal=BigDecimal.valueOf(0);
        this.Tahsilat=BigDecimal.valueOf(0);
        this.RedIade=BigDecimal.valueOf(0);
        this.Bakiye=BigDecimal.valueOf(0);
        this.VergiKalemiAdi="";
        this.IptalTutar=BigDecimal.valueOf(0);
        this.IptalKdv=BigDecimal.valueOf(0);
        this.IptalToplam=BigDecimal.valueOf(0);
        this.TahsilatToplam=BigDecimal.valueOf(0);
        this.KayitliPersonelId=0L;
        this.KayitliSistemTarihi="";

    }
}
