/*
 * Holds the same kind of fields as AykomeKayitGType, with ExcavationTypeId and TrafficStatusId
 * typed as long, plus CreatedOn, UavtCode, BigDecimal Lat and Lng, UnitId and three short-named
 * fields. The constructor resets nearly every field to empty strings, zeros or empty lists.
 * strDate, Description and CustomerId are not touched in the constructor and keep their
 * empty-string initializers.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.Aykome;

import com.tordetec.belsoftmobil.IsEmri.CLib.PermitAreaCL;
import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AykomeTugaGType extends GTypeBase
{
    public long HavuzId;
    public long HavuzDetayId;
    public String TrafikDurumuAdi = "";
    public String KaziTipiAdi = "";
    public String ScheduleId = "";
    public String strDate = "";
    public String Description = "";
    public String CustomerId = "";
    /**
     * Typed as long here, so it is 0 after construction, whereas AykomeKayitGType holds this name
     * as a String.
     */
    public long ExcavationTypeId;
    public long TrafficStatusId ;
    public String CsbmId ="";
    public String GroundTypeId ="";
    public String Width="";
    public String Height="";
    public String Depth="";
    public String StartDate="";
    public String EndDate="";
    public List<PermitAreaCL> PermitArea = new ArrayList<>();
    public List<PermitAreaCL> AreaList = new ArrayList<>();
    public String Wkt="";
    public boolean IsUrgency;
    /**
     * No declaration initializer; the constructor sets it to an empty string so it is never null
     * on a fresh object.
     */
    public String CreatedOn;

    public String AcikAdres ="";

    public long AykomeKaziRuhsatNo;
    public String AykomeEkipResim;
    public String AykomeEkipAciklama;
    public String AykomeEkipXKoordinat;
    public String AykomeEkipYKoordinat;
    public String AykomeKapiNo;
    public long PersonelId ;

    public String Id = "";
    public long UavtCode;
    public BigDecimal Lat;
    public BigDecimal Lng;
    public long UnitId;
    public String p;
    public String u;
    public long ui;

    public AykomeTugaGType()
    {
        HavuzId = 0;
        HavuzDetayId = 0;
        ScheduleId = "";
        ExcavationTypeId = 0;
        TrafficStatusId = 0;
        CsbmId = "";
        GroundTypeId = "";
        Width = "";
        Height = "";
        Depth = "";
        StartDate = "";
        EndDate = "";
        // Field initializers run before the constructor body, so these lists already exist and
        // clear() only empties lists that are already empty.
        PermitArea.clear();
        AreaList.clear();
        Wkt = "";
        IsUrgency = false;
        CreatedOn = "";

        AcikAdres = "";

        AykomeKaziRuhsatNo = 0;
        AykomeEkipResim = "";
        AykomeEkipAciklama = "";
        AykomeEkipXKoordinat = "";
        AykomeEkipYKoordinat = "";
        AykomeKapiNo = "";
        PersonelId = 0;
        TrafikDurumuAdi = "";
        KaziTipiAdi = "";

        Id = "";
        UavtCode = 0;
        // BigDecimal.valueOf(0) yields zero with scale 0, so both coordinates start non-null and
        // arithmetic on them needs no null check.
        Lat = BigDecimal.valueOf(0);
        Lng = BigDecimal.valueOf(0);
        UnitId = 0;
        p = "";
        u = "";
        ui = 0;
    }
}
