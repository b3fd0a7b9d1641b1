/*
 * Holds one initially empty list of IsEmriKayitSayisiCL items on a CTypeBase subclass, with no
 * other state.
 */
package com.tordetec.belsoftmobil.IsEmri.CType;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriKayitSayisiCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriKayitSayisiCType extends CTypeBase
{
    public List<IsEmriKayitSayisiCL> IsEmriKayitSayisiCLibList = new ArrayList<>();
}
