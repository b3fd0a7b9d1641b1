/*
 * Carries mostly string fields plus two PermitAreaCL lists on a GTypeBase subclass. After
 * construction every String field is non-null and both lists are empty, so the fields can be read
 * or appended to without null checks. ExcavationTypeId and TrafficStatusId are strings here, while
 * AykomeTugaGType keeps the same names as long.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.Aykome;

import com.tordetec.belsoftmobil.IsEmri.CLib.PermitAreaCL;
import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

import java.util.ArrayList;
import java.util.List;

public class AykomeKayitGType extends GTypeBase
{
    public long HavuzId;
    public long HavuzDetayId;
    public String TrafikDurumuAdi = "";
    public String KaziTipiAdi = "";
    public String Id = "";
    public String ScheduleId = "";
    public String strDate = "";
    public String Description = "";
    public String CustomerId = "";
    public String ExcavationTypeId ="";
    public String TrafficStatusId ="";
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

    public String AcikAdres ="";

    public long AykomeKaziRuhsatNo;
    /**
     * These five strings have no declaration initializer, so the constructor is what sets them to
     * empty strings rather than null.
     */
    public String AykomeEkipResim;
    public String AykomeEkipAciklama;
    public String AykomeEkipXKoordinat;
    public String AykomeEkipYKoordinat;
    public String AykomeKapiNo;
    public long PersonelId ;

    public AykomeKayitGType()
    {
        ScheduleId = "";
        ExcavationTypeId = "";
        TrafficStatusId = "";
        CsbmId = "";
        GroundTypeId = "";
        Width = "";
        Height = "";
        Depth = "";
        StartDate = "";
        EndDate = "";
        // Replaces the lists built at declaration with fresh empty ones; the first instances are
        // dropped without ever being used.
        PermitArea = new ArrayList<>();
        AreaList = new ArrayList<>();
        Wkt = "";
        IsUrgency = false;
        AykomeKaziRuhsatNo = 0;
        AykomeEkipResim = "";
        AykomeEkipAciklama = "";
        AykomeEkipXKoordinat = "";
        AykomeEkipYKoordinat = "";
        AykomeKapiNo = "";
        PersonelId = 0;
        TrafikDurumuAdi = "";
        KaziTipiAdi = "";
    }
}
