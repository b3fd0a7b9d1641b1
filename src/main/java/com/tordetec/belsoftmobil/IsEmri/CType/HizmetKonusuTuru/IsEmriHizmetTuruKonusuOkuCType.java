/*
 * Extends CTypeBase with a public list of IsEmriHizmetTuruKonusuOkuCL items that starts empty per
 * instance; its field name shortens the class name to IsEmriHizmetTurKonuOkuCLibList, so match it
 * exactly.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriHizmetTuruKonusuOkuCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriHizmetTuruKonusuOkuCType extends CTypeBase {

	public List<IsEmriHizmetTuruKonusuOkuCL> IsEmriHizmetTurKonuOkuCLibList = new ArrayList<IsEmriHizmetTuruKonusuOkuCL>();

	public IsEmriHizmetTuruKonusuOkuCType() {

	}

}
