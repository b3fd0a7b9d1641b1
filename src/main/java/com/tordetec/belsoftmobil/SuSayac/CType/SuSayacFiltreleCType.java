/*
 * Holds a filtered result as two ArrayLists, one of SuSayacBaslikCL headers and one of
 * SuHavuz_BaslangicCL records. Both are declared as ArrayList rather than List, and the
 * constructor leaves each empty and non-null.
 */
package com.tordetec.belsoftmobil.SuSayac.CType;

import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;

public class SuSayacFiltreleCType extends CTypeBase {
    public ArrayList<SuSayacBaslikCL> SuSayacBaslikCLibList = new ArrayList<>();
    public ArrayList<SuHavuz_BaslangicCL> SuSayacCLibList = new ArrayList<>();

    public SuSayacFiltreleCType() {
            SuSayacBaslikCLibList = new ArrayList<>();
            SuSayacCLibList = new ArrayList<>();
    }
}
