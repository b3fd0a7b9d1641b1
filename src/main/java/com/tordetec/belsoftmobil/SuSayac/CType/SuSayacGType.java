/*
 * Carries EkipId, AboneNo and a list of SuSayacBaslikCL records; the constructor sets both numbers
 * to zero and the list to a new empty ArrayList.
 */
package com.tordetec.belsoftmobil.SuSayac.CType;

import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

import java.util.ArrayList;
import java.util.List;

public class SuSayacGType extends GTypeBase {

    public long EkipId;
    public long AboneNo;
    public List<SuSayacBaslikCL> SuSayacBaslikCLibList = new ArrayList<>();

    public SuSayacGType(){

        EkipId = 0;
        AboneNo =0;

        SuSayacBaslikCLibList = new ArrayList<>();

    }

}
