/*
 * Carries one list of SuYasalTakipBaslikCL records and one of SuHavuz_BaslangicCL items, declared
 * as ArrayList rather than List; the constructor gives each instance its own empty pair, replacing
 * those from the field initializers.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CType;

import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;

public class SuYasalTakipFiltreleCType extends CTypeBase
{
    public ArrayList<SuYasalTakipBaslikCL> SuYasalTakipBaslikCLibList   = new ArrayList<>();
    public ArrayList<SuHavuz_BaslangicCL> SuYasalTakipCLibList          = new ArrayList<>();

    public SuYasalTakipFiltreleCType()
    {
        this.SuYasalTakipBaslikCLibList     = new ArrayList<>();
        this.SuYasalTakipCLibList   = new ArrayList<>();
    }

}
