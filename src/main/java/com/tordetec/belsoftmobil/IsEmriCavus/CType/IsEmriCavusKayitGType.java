/*
 * Five long fields, all starting at 0; the constructor sets each to 0 again, matching the field
 * initializers.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriCavusKayitGType extends  GTypeBase {
	public long CavusId=0;
	public long CrmId=0;
	public long IemrHavuzId=0;
	public long AciliyetDurum=0;	
	public long PersonelId=0;
	public IsEmriCavusKayitGType() {
		   CavusId=0;
		   CrmId=0;
		   IemrHavuzId=0;
		   AciliyetDurum=0;	  
		   PersonelId=0;
	}
}
