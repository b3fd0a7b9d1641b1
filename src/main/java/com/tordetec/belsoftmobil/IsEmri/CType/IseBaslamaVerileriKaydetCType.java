/*
 * Holds one initially empty list of IseBaslamaVerileriKaydetCL items on a CTypeBase subclass and
 * adds no other fields.
 */
package com.tordetec.belsoftmobil.IsEmri.CType;

import com.tordetec.belsoftmobil.IsEmri.CLib.IseBaslamaVerileriKaydetCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IseBaslamaVerileriKaydetCType extends CTypeBase
{
    public List<IseBaslamaVerileriKaydetCL> IseBaslamaVerileriKaydetOkuCLibList = new ArrayList<>();
}
