/*
 * Bundle for an index calculation, carrying maintenance, domestic waste and CTV totals, one
 * exemption record, two detail lists and an accrual object, all non-null after construction.
 */
package com.tordetec.belsoftmobil.SuOkuma.CType;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuTahakkukCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuTahakkukMuafiyetCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.ThkDetayCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EndeksHesaplamaType extends CTypeBase {
    public BigDecimal ToplamBakimUcreti;
    public BigDecimal ToplamEvselAtikUcreti;
    public BigDecimal ToplamCtvUcreti;
    public SuTahakkukMuafiyetCL SuTahakkukMuafiyetCLib;
    /**
     * This list holds SuOkumaDetayCL items despite its name; the ThkDetayCL rows go in
     * SuThkDetayCLibList.
     */
    public List<SuOkumaDetayCL> ThkDetayCLibList;
    public List<ThkDetayCL> SuThkDetayCLibList;
    /**
     * Created at declaration rather than in the constructor, and so also non-null from the start.
     */
    public SuTahakkukCL suTahakkukCL = new SuTahakkukCL();

    public EndeksHesaplamaType() {
        this.ToplamBakimUcreti=BigDecimal.valueOf(0);
        this.ToplamEvselAtikUcreti=BigDecimal.valueOf(0);
        this.ToplamCtvUcreti=BigDecimal.valueOf(0);
        this.SuTahakkukMuafiyetCLib=new SuTahakkukMuafiyetCL();
        this.ThkDetayCLibList=new ArrayList<>();
        this.SuThkDetayCLibList = new ArrayList<>();
    }
}
