/*
 * A GTypeBase subclass with no fields of its own and an empty constructor.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriHizmetTuruGType extends GTypeBase {
	public IsEmriHizmetTuruGType() {
	}
}
