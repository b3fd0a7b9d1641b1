/*
 * Groups a string result, an int code with its text, a long CsbmId value and three AykomeDataCL
 * lists, all starting empty or zero.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.Aykome;

import com.tordetec.belsoftmobil.IsEmri.CLib.AykomeDataCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriAykomeCType extends CTypeBase
{
    public String AykomeSonuc = "";
    public int HataKodu = 0;
    public long AykomeNumCsbmId = 0;
    public String HataAciklama = "";
    /**
     * All three lists share the element type AykomeDataCL, so only the list an item is placed in
     * tells the items apart.
     */
    public List<AykomeDataCL> AykomeDataListTrafik = new ArrayList<>();
    public List<AykomeDataCL> AykomeDataListKazi = new ArrayList<>();
    public List<AykomeDataCL> AykomeDataListKaplama = new ArrayList<>();
}
