/*
 * A GTypeBase subclass with one public long Id, 0 by default.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriDetayOkuIdGType extends GTypeBase {
	public long  Id = 0;

	public IsEmriDetayOkuIdGType() {
		this.Id = 0;
	}
}
