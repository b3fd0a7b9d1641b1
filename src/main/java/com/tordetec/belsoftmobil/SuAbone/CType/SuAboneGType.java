/*
 * Extends GTypeBase with an EkipId set to 0 and its own new SuAboneCL, both assigned after the
 * base constructor runs.
 */
package com.tordetec.belsoftmobil.SuAbone.CType;

import com.tordetec.belsoftmobil.SuAbone.CLib.SuAboneCL;
import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class SuAboneGType extends GTypeBase{
    public long EkipId;
    public SuAboneCL suAboneCLib;
    public SuAboneGType(){
        super();
        EkipId=0;
        suAboneCLib=new SuAboneCL();
    }
}
