/*
 * Groups a list of SuYasalTakipBaslikCL records, eight lists of SuHavuz_BaslangicCL items and a
 * BigDecimal total on a CTypeBase subclass. Each instance gets its own empty lists and a zero
 * total, so adding to one object's list does not touch another object's list.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CType;

import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SuYasalTakipCType extends CTypeBase
{
    public List<SuYasalTakipBaslikCL> SuYasalTakipBaslikCLibList        = new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacMarkaCLibList 				= new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacModelCLibList 				= new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacAciliyetDurumCLibList 		= new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacHavuzDurumCLibList 			= new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacEkipDurumCLibList 			= new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacHizmetTuruCLibList 			= new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacHizmetKonuCLibList 			= new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacHavuzSonucDurumCLibList 	= new ArrayList<>();
    public BigDecimal GuncelleBorcToplam 								= BigDecimal.ZERO;

    /**
     * Field initializers run before this body, so these lines replace the lists just created with
     * new empty ones; either way a new object ends with nine empty lists and GuncelleBorcToplam at
     * zero.
     */
    public SuYasalTakipCType()
    {
        this.SuYasalTakipBaslikCLibList 		= new ArrayList<>();
        this.SuSayacMarkaCLibList 				= new ArrayList<>();
        this.SuSayacModelCLibList 				= new ArrayList<>();
        this.SuSayacAciliyetDurumCLibList 		= new ArrayList<>();
        this.SuSayacHavuzDurumCLibList 			= new ArrayList<>();
        this.SuSayacEkipDurumCLibList 			= new ArrayList<>();
        this.SuSayacHizmetTuruCLibList 			= new ArrayList<>();
        this.SuSayacHizmetKonuCLibList 			= new ArrayList<>();
        this.SuSayacHavuzSonucDurumCLibList 	= new ArrayList<>();
        this.GuncelleBorcToplam 				= BigDecimal.ZERO;
    }

}
