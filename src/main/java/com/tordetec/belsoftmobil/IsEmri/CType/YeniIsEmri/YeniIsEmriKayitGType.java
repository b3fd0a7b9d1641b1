/*
 * Extends GTypeBase with public long id fields and two strings. Every id starts at zero and each
 * string starts empty, so an unassigned field reads as zero or empty rather than null.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class YeniIsEmriKayitGType extends GTypeBase {
    public long BirimId=0;
    public long EkipId=0;
    public long CavusId=0;
    public long HizmetTuruId=0;
    public long HizmetKonuId=0;
    public long IlceId=0;
    public long MahalleId=0;
    public long CsbmId=0;
    public long BinaId=0;
    public long BagimsizBolumId=0;
    public String AdresTarifi="";
    public String Aciklama="";
    public long EkipCavusId=0;


    public long AciliyetDurumId=0;
}
