/*
 * Holds ids, status codes, date and time strings, a description and two coordinate strings on a
 * GTypeBase subclass. The constructor reassigns each field to the value it was declared with, so a
 * new object has all numbers at zero and all strings empty.
 */
package com.tordetec.belsoftmobil.IsEmri.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriGType extends GTypeBase
{
    public long EkipId = 0;
    public int Durumu = 0;
    public long HavuzId = 0;
    public long HavuzDetayId = 0;
    public String OkumaTarih = "";
    public String OkumaSaat = "";
    public long PersonelId = 0;
    public int IEMREkipDurumId = 0;
    /**
     * This is a float, while the other numeric fields are int or long.
     */
    public float CrmAciliyetDurum = 0;
    public String Tarih = "";
    public String Saat = "";
    public String Aciklama = "";
    public long EkipDurumId = 0;
    /**
     * Coordinates are kept as strings, not as numbers.
     */
    public String KordinatX = "";
    public String KordinatY = "";

    public IsEmriGType()
    {
        EkipId = 0;
        Durumu = 0;
        HavuzId = 0;
        HavuzDetayId = 0;
        OkumaTarih = "";
        OkumaSaat = "";
        PersonelId = 0;
        IEMREkipDurumId = 0;
        CrmAciliyetDurum = 0;
        Tarih = "";
        Saat = "";
        Aciklama = "";
        EkipDurumId = 0;
        KordinatX = "";
        KordinatY = "";
    }
}
