/*
 * Holds one detail line's BigDecimal amounts plus long ids, KayitliPersonelId and
 * KayitliSistemTarihi, all starting at zero or empty.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

import java.math.BigDecimal;

public class SuOkumaThkDetayCL {
    public boolean KayitVarmi;
    public long Id;
    public long OkumaDetayId;
    public long VergiKalemiId;
    /**
     * KdvOrani is stored next to Tutar, Kdv and Toplam, but nothing here computes one from
     * another, so callers must keep them consistent.
     */
    public BigDecimal KdvOrani;
    public BigDecimal Tutar;
    public BigDecimal Kdv;
    public BigDecimal Toplam;
    public long KayitliPersonelId;
    public String KayitliSistemTarihi;


    public SuOkumaThkDetayCL() {
        this.KayitVarmi=false;
        this.Id=0;
        this.OkumaDetayId=0;
        this.VergiKalemiId=0;
        this.KdvOrani= BigDecimal.valueOf(0);
        this.Tutar=BigDecimal.valueOf(0);
        this.Kdv=BigDecimal.valueOf(0);
        this.Toplam=BigDecimal.valueOf(0);
        this.KayitliPersonelId=0;
        this.KayitliSistemTarihi="";
    }

}
