/*
 * Adds no fields to GTypeBase; the constructor has an empty body.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriCavusFiltreVerileriGetirGType extends  GTypeBase {
	public IsEmriCavusFiltreVerileriGetirGType() {
		
	}
}
