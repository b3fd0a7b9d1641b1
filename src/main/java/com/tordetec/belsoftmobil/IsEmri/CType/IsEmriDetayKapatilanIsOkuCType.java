/*
 * Holds two initially empty lists with different element types, IsEmriKapatilanIsCL and
 * IsEmriDevamDetayOkuCL, on a CTypeBase subclass.
 */
package com.tordetec.belsoftmobil.IsEmri.CType;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriDevamDetayOkuCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriKapatilanIsCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriDetayKapatilanIsOkuCType extends CTypeBase
{
    public List<IsEmriKapatilanIsCL> IsEmriDetayKapatilanIsOkuCLibList = new ArrayList<>();

    /**
     * Has the same field name as in IsEmriCType, but the elements are IsEmriDevamDetayOkuCL
     * instead of IsEmriCL.
     */
    public List<IsEmriDevamDetayOkuCL> IsEmriDevamEdenDetayOkuCLibList = new ArrayList<>();
}
