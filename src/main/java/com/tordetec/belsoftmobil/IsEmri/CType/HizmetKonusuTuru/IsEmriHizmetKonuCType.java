/*
 * Extends CTypeBase with a single public list of IsEmriHizmetKonuCL items; each instance gets its
 * own empty ArrayList, so instances never share it.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriHizmetKonuCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriHizmetKonuCType extends CTypeBase {

	public List<IsEmriHizmetKonuCL> IsEmriHizmetKonuCLibList = new ArrayList<IsEmriHizmetKonuCL>();

	public IsEmriHizmetKonuCType() {
	}
}
