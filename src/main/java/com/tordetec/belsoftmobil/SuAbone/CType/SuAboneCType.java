/*
 * Extends CTypeBase and gives each instance a new SuAboneCL, stored in a public field.
 */
package com.tordetec.belsoftmobil.SuAbone.CType;

import com.tordetec.belsoftmobil.SuAbone.CLib.SuAboneCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class SuAboneCType extends CTypeBase {
    public SuAboneCL suAboneCLib;
    public SuAboneCType(){
        suAboneCLib=new SuAboneCL();
    }

}
