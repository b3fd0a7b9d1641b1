/*
 * Extends CTypeBase with one public list of IsEmriEkipCL items, created empty for each instance so
 * it is not null until reassigned.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriEkipCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriEkipTransferCType extends CTypeBase {

	public List<IsEmriEkipCL> IsEmriEkipTransferCLibList = new ArrayList<IsEmriEkipCL>();
	public IsEmriEkipTransferCType() {

	}
}
