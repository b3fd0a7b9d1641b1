/*
 * Gathers nine public fields on a GTypeBase: three long ids and six strings covering date, time,
 * the two coordinates and two status texts.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.EkipDurum;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriHareketGType extends GTypeBase {
    public long HavuzDetayId;
    public long BimTelefonId;
    public String Tarih;
    public String Saat;
    public String KordinatX;
    public String KordinatY;
    public String BataryaDurum;
    public String HafizaDurum;
    public long EkipId;

    /**
     * These fields have no initializers, so this constructor is what sets the ids to 0 and every
     * string to empty instead of null.
     */
    public IsEmriHareketGType() {
        HavuzDetayId = 0;
        BimTelefonId = 0;
        Tarih = "";
        Saat = "";
        BataryaDurum = "";
        HafizaDurum = "";
        KordinatX = "";
        KordinatY = "";
        EkipId = 0;
    }
}
