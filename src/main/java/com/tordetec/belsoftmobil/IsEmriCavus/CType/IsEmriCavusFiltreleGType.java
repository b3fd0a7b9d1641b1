/*
 * Filter values: four strings starting empty and four long ids starting at 0; the constructor
 * reassigns the same defaults.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriCavusFiltreleGType extends  GTypeBase {
	
	/**
	 * Held as String, like CrmYil, IsNo and IsYil, while the ids below are long.
	 */
	public String CrmNo="";
	public String CrmYil="";
	public String IsNo="";
	public String IsYil="";
	public long HizmetTuruId=0;
	public long HizmetKonuId=0;
	public long EkipId=0;
	public long KayitYeriId=0;

	public IsEmriCavusFiltreleGType() {
		    CrmNo="";
		    CrmYil="";
			IsNo="";
			IsYil="";
			HizmetTuruId=0;
			HizmetKonuId=0;
			EkipId=0;
			KayitYeriId=0;
	}
}
