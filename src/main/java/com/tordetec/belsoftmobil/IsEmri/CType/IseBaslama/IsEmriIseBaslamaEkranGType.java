/*
 * Holds two public longs, Id and DetayId, on a GTypeBase; both default to 0.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriIseBaslamaEkranGType extends GTypeBase {
	public long  Id = 0;
	public long  DetayId = 0;

	public IsEmriIseBaslamaEkranGType() {
		this.Id = 0;
		this.DetayId = 0;
	}
}
