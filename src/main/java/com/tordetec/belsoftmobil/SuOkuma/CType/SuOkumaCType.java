/*
 * Container for reading data: reading headers and details, meter states, tariff prices, exemptions
 * and their movements, tax items and subscriber search hits, plus meter, illegal-use and
 * legal-follow-up headers and eight lookup lists. The constructor creates every list empty, so
 * callers can add to or iterate any of them without a null check.
 */
package com.tordetec.belsoftmobil.SuOkuma.CType;

import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuAboneAramaCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetHareketCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaBaslikCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuSayacDurumCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuTarifeFiyatCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuVergiKalemiCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class SuOkumaCType extends CTypeBase {
    public List<SuOkumaBaslikCL> SuOkumaBaslikCLibList;
    public List<SuOkumaDetayCL> SuOkumaDetayCLibList;
    public List<SuSayacDurumCL> SuSayacDurumCLibList;
    public List<SuTarifeFiyatCL> SuTarifeFiyatCLibList;
    public List<SuMuafiyetCL> SuMuafiyetCLibList;
    public List<SuMuafiyetHareketCL> SuMuafiyetHareketCLibList;
    public List<SuVergiKalemiCL> SuVergiKalemiCLibList;
    public List<SuAboneAramaCL> SuAboneAramaCLibList;
    public long AcilacakDetayId;
    /**
     * Not assigned in the constructor, so it starts at the long default of zero.
     */
    public long GunSonuVarMi;
    /**
     * Initialised at declaration because the constructor never touches it, which keeps it an empty
     * string rather than null.
     */
    public String OkunanAboneler = "";

    /**
     * These three lists use record types from the SuKacak, SuSayac and SuYasalTakip packages, so
     * changes to those types reach this container too.
     */
    public List<SuSayacBaslikCL> SuSayacBaslikCLibList;
    public List<SuKacakBaslikCL> SuKacakBaslikCLibList;
    public List<SuYasalTakipBaslikCL> SuYasalTakipBaslikCLibList;

    /**
     * All eight lookup lists share the element type SuHavuz_BaslangicCL, so the compiler cannot
     * catch one being filled or read in place of another; only the field name tells them apart.
     */
    public List<SuHavuz_BaslangicCL> SuSayacMarkaCLibList;
    public List<SuHavuz_BaslangicCL> SuSayacModelCLibList;
    public List<SuHavuz_BaslangicCL> SuSayacAciliyetDurumCLibList;
    public List<SuHavuz_BaslangicCL> SuSayacHavuzDurumCLibList;
    public List<SuHavuz_BaslangicCL> SuSayacEkipDurumCLibList;
    public List<SuHavuz_BaslangicCL> SuSayacHizmetTuruCLibList;
    public List<SuHavuz_BaslangicCL> SuSayacHizmetKonuCLibList;
    public List<SuHavuz_BaslangicCL> SuSayacHavuzSonucDurumCLibList;

    /**
     * Does not set GunSonuVarMi or OkunanAboneler; those rely on the long default and on the field
     * initialiser.
     */
    public SuOkumaCType() {
        this.SuOkumaBaslikCLibList=new ArrayList<>();
        this.SuOkumaDetayCLibList=new ArrayList<>();
        this.SuSayacDurumCLibList=new ArrayList<>();
        this.SuTarifeFiyatCLibList=new ArrayList<>();
        this.SuMuafiyetCLibList=new ArrayList<>();
        this.SuMuafiyetHareketCLibList=new ArrayList<>();
        this.SuVergiKalemiCLibList=new ArrayList<>();
        this.SuAboneAramaCLibList=new ArrayList<>();
        this.AcilacakDetayId=0L;
        this.SuSayacBaslikCLibList=new ArrayList<>();
        this.SuKacakBaslikCLibList=new ArrayList<>();
        this.SuYasalTakipBaslikCLibList=new ArrayList<>();

        this.SuSayacMarkaCLibList=new ArrayList<>();
        this.SuSayacModelCLibList=new ArrayList<>();
        this.SuSayacAciliyetDurumCLibList=new ArrayList<>();
        this.SuSayacHavuzDurumCLibList=new ArrayList<>();
        this.SuSayacEkipDurumCLibList=new ArrayList<>();
        this.SuSayacHizmetTuruCLibList=new ArrayList<>();
        this.SuSayacHizmetKonuCLibList=new ArrayList<>();
        this.SuSayacHavuzSonucDurumCLibList=new ArrayList<>();
    }
}
