/*
 * Holds two lists, created empty, plus eight long counters starting at 0, on top of CTypeBase.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CType;

import com.tordetec.belsoftmobil.IsEmriCavus.CLib.BirimYetkiCL;
import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriCavusListeCType extends CTypeBase {
	public  List<IsEmriCavusCL> IsEmriCavusCLibList= new ArrayList<IsEmriCavusCL>();
	public  List<BirimYetkiCL> IsEmriCavusBirimYetkiCLibList= new ArrayList<BirimYetkiCL>();
	/**
	 * Counters are independent fields; nothing here ties them to the sizes of the lists above.
	 */
	public long YeniIsSayisi=0;
	public long EkibeAtananSayisi=0;
	public long IntikalSayisi=0;
	public long DurdurulanSayisi=0;
	public long CalismaYapiliyorSayisi=0;
	public long BugunSonuclananSayisi=0;
	public long IadeEdilenSayisi=0;
	public long IsDevamiSayisi=0;	

}
