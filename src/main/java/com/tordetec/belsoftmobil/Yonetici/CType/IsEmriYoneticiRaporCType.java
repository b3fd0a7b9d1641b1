/*
 * Holds two YoneticiRaporCL lists and one IsEmriCL list on top of CTypeBase.
 */
package com.tordetec.belsoftmobil.Yonetici.CType;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;
import com.tordetec.belsoftmobil.Yonetici.CLib.YoneticiRaporCL;

import java.util.ArrayList;
import java.util.List;

public class IsEmriYoneticiRaporCType extends CTypeBase {

    public IsEmriYoneticiRaporCType() {
        super();

        // These assignments swap the lists built by the field initializers for new empty ones, so
        // no list starts out null.
        IsEmriYoneticiRaporCLibList = new ArrayList<>();

        IsEmriYoneticiDetayCLibList = new ArrayList<>();

        CrmYoneticiRaporCLibList = new ArrayList<>();
    }

    public List<YoneticiRaporCL> IsEmriYoneticiRaporCLibList = new ArrayList<>();

    public List<YoneticiRaporCL> CrmYoneticiRaporCLibList = new ArrayList<>();

    public List<IsEmriCL> IsEmriYoneticiDetayCLibList = new ArrayList<>();


}
