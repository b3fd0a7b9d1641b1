/*
 * Extends CTypeBase with one public list of IsEmriIseBaslamaItemListeCL elements, the same type
 * IsEmriIseBaslamaItemListeCType holds; the list starts empty for each instance.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriIseBaslamaItemListeCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriIseBaslamaItemStokListeCType extends CTypeBase {

	public List<IsEmriIseBaslamaItemListeCL> IsEmriIseBaslamaItemStokListeCLibList = new ArrayList<IsEmriIseBaslamaItemListeCL>();

	public IsEmriIseBaslamaItemStokListeCType() {

	}
}
