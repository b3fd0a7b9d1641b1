/*
 * Four long ids starting at 0 and a boolean starting true; the constructor reassigns these same
 * values.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriCavusListeGType extends  GTypeBase {
	public long CavusId=0;
	public long BirimId=0;
	public long HavuzDurumId=0;
	public long EkipDurumId=0;	
	/**
	 * Defaults to true, both here and in the constructor.
	 */
	public boolean BirimDurumDegis=true;
	public IsEmriCavusListeGType() {
		   CavusId=0;
		   BirimId=0;
		   HavuzDurumId=0;
		   EkipDurumId=0;
		   BirimDurumDegis=true;
	}
}
