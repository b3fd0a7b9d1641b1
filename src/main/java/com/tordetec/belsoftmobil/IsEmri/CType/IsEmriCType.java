/*
 * Holds two independent, initially empty lists of IsEmriCL items on a CTypeBase subclass; nothing
 * here links the two lists.
 */
package com.tordetec.belsoftmobil.IsEmri.CType;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriCType extends CTypeBase
{
    public List<IsEmriCL> IsEmriCLibList = new ArrayList<>();

    public List<IsEmriCL> IsEmriDevamEdenDetayOkuCLibList = new ArrayList<>();
}
