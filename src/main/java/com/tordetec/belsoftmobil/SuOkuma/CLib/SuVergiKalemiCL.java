/*
 * Tax item record with id, name, VAT type code and VAT rate; construction leaves it zeroed, empty
 * and KayitVarmi false.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

import java.math.BigDecimal;

public class SuVergiKalemiCL {
    public boolean KayitVarmi;
    public long Id;
    public String Adi;
    public  int KdvTuru;
    public BigDecimal KdvOrani;

    public SuVergiKalemiCL(){
        this.KayitVarmi=false;
        this.Id=0L;
        this.Adi="";
        this.KdvTuru=0;
        this.KdvOrani=BigDecimal.valueOf(0);

    }
}
