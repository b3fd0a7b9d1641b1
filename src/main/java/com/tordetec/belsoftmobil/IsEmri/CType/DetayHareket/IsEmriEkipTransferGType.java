/*
 * Holds two public longs, BirimId and EkipId, on a GTypeBase; both start at 0 through the
 * initializers and again in the constructor.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriEkipTransferGType extends GTypeBase {
	public long  BirimId = 0;
	public long  EkipId = 0;

	public IsEmriEkipTransferGType() {
		this.BirimId = 0;
		this.EkipId = 0;
	}
}
