/*
 * Extends CTypeBase with three lists of EkipCL. Both the field initializers and the constructor
 * create new empty lists, so all three start empty and non-null. The two BimTelefon lists also
 * hold EkipCL elements.
 */
package com.tordetec.belsoftmobil.Menu.CType;

import com.tordetec.belsoftmobil.Menu.CLib.EkipCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class AyarEkipCType extends CTypeBase {
    public List<EkipCL> EkipClibList=new ArrayList<>();
    public List<EkipCL> BimTelefonMarkaClibList=new ArrayList<>();
    public List<EkipCL> BimTelefonModelClibList=new ArrayList<>();



    public AyarEkipCType() {
        EkipClibList=new ArrayList<>();
        BimTelefonMarkaClibList=new ArrayList<>();
        BimTelefonModelClibList=new ArrayList<>();
    }

}
