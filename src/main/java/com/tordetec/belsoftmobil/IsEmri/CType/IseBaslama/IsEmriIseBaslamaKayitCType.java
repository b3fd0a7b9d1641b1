/*
 * Subclasses CTypeBase with only an empty no-argument constructor and no fields.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama;

import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class IsEmriIseBaslamaKayitCType extends CTypeBase {

	public IsEmriIseBaslamaKayitCType() {

    }
}
