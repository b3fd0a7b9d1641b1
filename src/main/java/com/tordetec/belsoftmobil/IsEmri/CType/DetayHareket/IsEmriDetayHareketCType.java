/*
 * Subclasses CTypeBase without adding fields; its constructor has an empty body.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket;

import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class IsEmriDetayHareketCType extends CTypeBase {

	public IsEmriDetayHareketCType() {

	}
}
