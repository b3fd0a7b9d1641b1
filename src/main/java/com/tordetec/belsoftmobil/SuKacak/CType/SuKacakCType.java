/*
 * Bundles one list of SuKacakBaslikCL records and eight lists of SuHavuz_BaslangicCL items on a
 * CTypeBase subclass, all exposed as public fields that callers fill and read directly.
 */
package com.tordetec.belsoftmobil.SuKacak.CType;

import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class SuKacakCType extends CTypeBase {

    //Su Kacak Başlık
    public List<SuKacakBaslikCL> SuKacakBaslikCLibList = new ArrayList<SuKacakBaslikCL>();
    /**
     * These eight lists share one element type, so only the chosen field decides which set an item
     * belongs to, and adding to the wrong list is not caught.
     */
    public List<SuHavuz_BaslangicCL> SuSayacMarkaCLibList = new ArrayList<SuHavuz_BaslangicCL>();
    public List<SuHavuz_BaslangicCL> SuSayacModelCLibList = new ArrayList<SuHavuz_BaslangicCL>();
    public List<SuHavuz_BaslangicCL> SuSayacAciliyetDurumCLibList = new ArrayList<SuHavuz_BaslangicCL>();
    public List<SuHavuz_BaslangicCL> SuSayacHavuzDurumCLibList = new ArrayList<SuHavuz_BaslangicCL>();
    public List<SuHavuz_BaslangicCL> SuSayacEkipDurumCLibList = new ArrayList<SuHavuz_BaslangicCL>();

    public List<SuHavuz_BaslangicCL> SuSayacHizmetTuruCLibList = new ArrayList<SuHavuz_BaslangicCL>();
    public List<SuHavuz_BaslangicCL> SuSayacHizmetKonuCLibList = new ArrayList<SuHavuz_BaslangicCL>();
    public List<SuHavuz_BaslangicCL> SuSayacHavuzSonucDurumCLibList = new ArrayList<SuHavuz_BaslangicCL>();


    /**
     * Replaces each list with a new empty ArrayList, so a fresh object has nine non-null, empty
     * lists; the fields stay public and can be reassigned later.
     */
    public SuKacakCType(){
        SuKacakBaslikCLibList =new ArrayList<SuKacakBaslikCL>();
        SuSayacMarkaCLibList =new ArrayList<SuHavuz_BaslangicCL>();
        SuSayacModelCLibList =new ArrayList<SuHavuz_BaslangicCL>();
        SuSayacAciliyetDurumCLibList =new ArrayList<SuHavuz_BaslangicCL>();
        SuSayacHavuzDurumCLibList =new ArrayList<SuHavuz_BaslangicCL>();
        SuSayacEkipDurumCLibList =new ArrayList<SuHavuz_BaslangicCL>();

        SuSayacHizmetTuruCLibList =new ArrayList<SuHavuz_BaslangicCL>();
        SuSayacHizmetKonuCLibList =new ArrayList<SuHavuz_BaslangicCL>();
        SuSayacHavuzSonucDurumCLibList =new ArrayList<SuHavuz_BaslangicCL>();


    }
}
