/*
 * Mutable record with public fields for identifiers, dates, dimensions, a Wkt text and several
 * Aykome fields, plus a nested list of PermitAreaCL entries. The constructor sets every string to
 * empty and every number to 0.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

import java.util.ArrayList;
import java.util.List;

public class AykomeCL {

    /**
     * The constructor makes this an empty ArrayList, so callers can add entries or loop over it
     * without a null check.
     */
    public List<PermitAreaCL> PermitArea;
    public String TrafikDurumuAdi;
    public String KaziTipiAdi;
    public String AcikAdres;
    public String Id;
    /**
     * HavuzDetayId and HavuzId are not set in the constructor and keep Java's default of 0.
     */
    public long HavuzDetayId;
    public long HavuzId;
    public String ScheduleId;
    public String strDate;
    public String Description;
    public String CustomerId;
    public String ExcavationTypeId;
    public String TrafficStatusId;
    public String CsbmId;
    public String GroundTypeId;
    /**
     * Width, Height and Depth are strings here, unlike the double fields of PermitAreaCL, so they
     * must be parsed before any arithmetic.
     */
    public String Width;
    public String Height;
    public String Depth;
    public String StartDate;
    public String EndDate;
    public String Wkt;
    public boolean IsUrgency;
    public long AykomeKaziRuhsatNo;
    public String AykomeEkipResim;
    public String AykomeEkipAciklama;
    public double AykomeEkipXKoordinat;
    public double AykomeEkipYKoordinat;
    public String AykomeKapiNo;
    public long PersonelId;

    public AykomeCL() {
        ScheduleId="";
        ExcavationTypeId="";
        TrafficStatusId="";
        CsbmId="";
        GroundTypeId="";
        Width="";
        Height="";
        Depth="";
        StartDate="";
        EndDate="";
        PermitArea=new ArrayList<>();
        Wkt="";
        IsUrgency=false;
        AykomeKaziRuhsatNo=0;
        AykomeEkipResim="";
        AykomeEkipAciklama="";
        AykomeEkipXKoordinat=0;
        AykomeEkipYKoordinat=0;
        AykomeKapiNo="";
        PersonelId=0;
        TrafikDurumuAdi="";
        KaziTipiAdi="";
        AcikAdres="";
        Id="";
        strDate="";
        Description="";
        CustomerId="";
    }
}
