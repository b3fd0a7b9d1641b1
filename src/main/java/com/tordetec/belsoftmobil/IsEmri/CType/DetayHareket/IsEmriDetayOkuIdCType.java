/*
 * Extends CTypeBase with two public lists, one of IsEmriCL and one of IsEmriDevamDetayOkuCL items,
 * each starting empty rather than null so callers can add or iterate at once.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriDevamDetayOkuCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriDetayOkuIdCType extends CTypeBase {

    public List<IsEmriCL> IsEmriDetayOkuCLibList = new ArrayList<IsEmriCL>();
	public List<IsEmriDevamDetayOkuCL> IsEmriDevamEdenDetayOkuCLibList = new ArrayList<IsEmriDevamDetayOkuCL>();

	public IsEmriDetayOkuIdCType() {

	}
}
