/*
 * Holds three BigDecimal amounts that start at zero rather than null, so they can go straight into
 * arithmetic.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

import java.math.BigDecimal;

public class SuKdvHesapCL {
    public BigDecimal Kdv;
    public BigDecimal Tutar;
    public BigDecimal Toplam;

    public SuKdvHesapCL() {
        this.Kdv=BigDecimal.valueOf(0);
        this.Tutar=BigDecimal.valueOf(0);
        this.Toplam=BigDecimal.valueOf(0);
    }
}
