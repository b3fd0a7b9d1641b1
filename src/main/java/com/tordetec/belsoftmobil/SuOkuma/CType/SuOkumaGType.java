/*
 * Reading parameters on top of GTypeBase: team, subscriber, meter and previous subscriber numbers,
 * a national id, a mobile reading detail id, a book-change flag kept as a long, a count of
 * subscribers read, and header and detail lists.
 */
package com.tordetec.belsoftmobil.SuOkuma.CType;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaBaslikCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

import java.util.ArrayList;
import java.util.List;

public class SuOkumaGType extends GTypeBase {
    public long EkipId;
    public long AboneNo;
    public long SayacNo;
    public String TcKimlikNo;
    public long MobilOkumaDetayId;
    public long OncekiAboneNo;
    public long DefterDegistirilsinMi;
    public long OkunanAboneSayisi;

    public List<SuOkumaBaslikCL> SuOkumaBaslikCLibList;
    public List<SuOkumaDetayCL> SuOkumaDetayCLibList;

    /**
     * OncekiAboneNo and OkunanAboneSayisi are not assigned here and start at the long default of
     * zero; both lists start empty.
     */
    public SuOkumaGType() {

        this.EkipId = 0L;
        this.AboneNo = 0L;
        this.SayacNo = 0L;
        this.MobilOkumaDetayId = 0L;

        this.TcKimlikNo = "";
        this.DefterDegistirilsinMi = 0L;

        this.SuOkumaBaslikCLibList   = new ArrayList<SuOkumaBaslikCL>();
        this.SuOkumaDetayCLibList   = new ArrayList<SuOkumaDetayCL>();
    }
}
