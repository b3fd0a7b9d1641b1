/*
 * Holds a team id, a header id, a flag and a list of SuYasalTakipBaslikCL records on a GTypeBase
 * subclass. The constructor repeats the field defaults, so each instance starts with both ids at
 * 0, AboneMi true and its own empty list.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CType;

import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

import java.util.ArrayList;
import java.util.List;

public class SuYasalTakipGType extends GTypeBase
{
    public long EkipId                  					= (long) 0;
    public long YasalTakipBaslikId                       	= (long) 0;
    public boolean AboneMi                   				= true;
    public List<SuYasalTakipBaslikCL> SuYasalTakipBaslikCLibList    = new ArrayList<>();

    public SuYasalTakipGType()
    {
        this.EkipId                   						= (long) 0;
        this.YasalTakipBaslikId                        	= (long) 0;
        this.AboneMi                  						= true;
        this.SuYasalTakipBaslikCLibList 					= new ArrayList<>();
    }
}
