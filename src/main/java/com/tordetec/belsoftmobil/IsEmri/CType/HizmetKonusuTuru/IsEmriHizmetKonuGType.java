/*
 * A GTypeBase subclass that adds no fields; its explicit constructor does nothing.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriHizmetKonuGType extends GTypeBase {
	public IsEmriHizmetKonuGType() {
	}
}
