/*
 * Adds seven public lists of YeniIsEmriCL entries to CTypeBase. Each list starts as an empty
 * ArrayList, so a caller gets an empty list rather than null until code fills it. The lists share
 * no state and can be filled independently.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri;

import com.tordetec.belsoftmobil.IsEmri.CLib.YeniIsEmriCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class YeniIsEmriCType extends CTypeBase {
    public List<YeniIsEmriCL> HizmetTuruCLibList = new ArrayList<>();
    public List<YeniIsEmriCL> HizmetKonuCLibList = new ArrayList<>();
    public List<YeniIsEmriCL> IlceCLibList = new ArrayList<>();
    public List<YeniIsEmriCL> MahalleCLibList = new ArrayList<>();
    public List<YeniIsEmriCL> CsbmCLibList = new ArrayList<>();
    public List<YeniIsEmriCL> BinaCLibList = new ArrayList<>();
    public List<YeniIsEmriCL> BagimsizBolCLibList = new ArrayList<>();
}
