/*
 * Groups four record lists on top of CTypeBase: two of IsEmriYoneticiCL, one of IsEmriCavusCL and
 * one of IsEmriCL.
 */
package com.tordetec.belsoftmobil.Yonetici.CType;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;
import com.tordetec.belsoftmobil.Yonetici.CLib.IsEmriYoneticiCL;

import java.util.ArrayList;
import java.util.List;

public class IsEmriYoneticiCType extends CTypeBase {

    public IsEmriYoneticiCType() {
        super();

        // Field initializers run before this body, so these assignments replace the lists created
        // there with fresh empty ones, and each instance starts with four non-null, empty lists.
        IsEmriYoneticiCLibList = new ArrayList<>();

        IsEmriEkipCLibList = new ArrayList<>();

        IsEmriCavusCLibList = new ArrayList<>();

        IsEmriCLibList = new ArrayList<>();

    }

    public List<IsEmriYoneticiCL> IsEmriYoneticiCLibList = new ArrayList<>();

    public List<IsEmriYoneticiCL> IsEmriEkipCLibList = new ArrayList<>();

    public List<IsEmriCavusCL> IsEmriCavusCLibList = new ArrayList<>();

    public List<IsEmriCL> IsEmriCLibList = new ArrayList<>();
}
