/*
 * Carries an EkipId and a list of SuKacakBaslikCL records on a GTypeBase subclass; the constructor
 * resets them to 0 and a new empty list.
 */
package com.tordetec.belsoftmobil.SuKacak.CType;

import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

import java.util.ArrayList;
import java.util.List;

public class SuKacakGType extends GTypeBase {

    public long EkipId = 0;

    //Su Kacak Başlık
    public List<SuKacakBaslikCL> SuKacakBaslikCLibList = new ArrayList<SuKacakBaslikCL>();


    public SuKacakGType(){
        EkipId = 0;
        SuKacakBaslikCLibList =new ArrayList<SuKacakBaslikCL>();
    }

}
