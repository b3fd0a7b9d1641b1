/*
 * Holds one initially empty list of SmsCL items on a CTypeBase subclass.
 */
package com.tordetec.belsoftmobil.IsEmri.CType;

import com.tordetec.belsoftmobil.IsEmri.CLib.SmsCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class SmsCType extends CTypeBase
{
    public List<SmsCL> IsEmriSmsCLibList = new ArrayList<>();
}
