/*
 * Extends CTypeBase with one public list of IsEmriIseBaslamaItemListeCL items, created empty per
 * instance; IsEmriIseBaslamaItemStokListeCType uses the same element type.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriIseBaslamaItemListeCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriIseBaslamaItemListeCType extends CTypeBase {

	public List<IsEmriIseBaslamaItemListeCL> IsEmriIseBaslamaItemListeCLibList = new ArrayList<IsEmriIseBaslamaItemListeCL>();

	public IsEmriIseBaslamaItemListeCType() {

	}

}
