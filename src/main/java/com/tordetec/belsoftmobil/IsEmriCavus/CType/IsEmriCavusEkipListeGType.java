/*
 * Holds one BirimId; the constructor resets it to 0, which the initializer already set.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriCavusEkipListeGType extends  GTypeBase {
		public long BirimId=0;	
		public IsEmriCavusEkipListeGType() {
			   BirimId=0;
		}
}
