/*
 * Holds one public list of AykomeCL items, empty on construction, on a CTypeBase subclass, with no
 * other state.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.Aykome;

import com.tordetec.belsoftmobil.IsEmri.CLib.AykomeCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class AykomeKayitCType extends CTypeBase
{
    public List<AykomeCL> IsEmriAykomeOkuCLibList = new ArrayList<>();
}
