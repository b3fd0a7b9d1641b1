/*
 * Extends CTypeBase with one public list of IsEmriHizmetTuruCL items, created as an empty
 * ArrayList per instance so callers can add to it without a null check.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriHizmetTuruCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriHizmetTuruCType extends CTypeBase {
	public List<IsEmriHizmetTuruCL> IsEmriHizmetTuruCLibList = new ArrayList<IsEmriHizmetTuruCL>();

	public IsEmriHizmetTuruCType() {

	}
}
