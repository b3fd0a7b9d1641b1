/*
 * Bundles result lists: one list of SuSayacBaslikCL header records and eight lists of
 * SuHavuz_BaslangicCL records. The same id-and-name record shape is reused for each of those eight
 * separate lists. The class extends CTypeBase and adds no methods.
 */
package com.tordetec.belsoftmobil.SuSayac.CType;

import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class SuSayacCType extends CTypeBase {
    public List<SuSayacBaslikCL> SuSayacBaslikCLibList = new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacMarkaCLibList = new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacModelCLibList = new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacAciliyetDurumCLibList = new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacHavuzDurumCLibList = new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacEkipDurumCLibList = new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacHizmetTuruCLibList = new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacHizmetKonuCLibList = new ArrayList<>();
    public List<SuHavuz_BaslangicCL> SuSayacHavuzSonucDurumCLibList = new ArrayList<>();

    /**
     * Reassigns all nine lists already created by the field initializers, so each new instance
     * ends up with nine distinct, empty, mutable ArrayLists and none of them is null.
     */
    public SuSayacCType() {

            SuSayacBaslikCLibList = new ArrayList<>();
            SuSayacMarkaCLibList = new ArrayList<>();
            SuSayacModelCLibList = new ArrayList<>();
        SuSayacAciliyetDurumCLibList =  new ArrayList<>();
        SuSayacHavuzDurumCLibList =  new ArrayList<>();
        SuSayacEkipDurumCLibList =  new ArrayList<>();
        SuSayacHizmetTuruCLibList =  new ArrayList<>();
        SuSayacHizmetKonuCLibList =  new ArrayList<>();
        SuSayacHavuzSonucDurumCLibList = new ArrayList<>();

    }
}
