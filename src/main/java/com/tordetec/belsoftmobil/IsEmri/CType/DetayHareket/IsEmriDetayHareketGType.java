/*
 * Carries seven public fields on a GTypeBase: the ids are longs, and the date, time, text and
 * coordinate values are strings.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriDetayHareketGType extends GTypeBase {
    public long HavuzDetayId = 0;
    public String Tarih = "";
    public String Saat = "";
    public String Aciklama = "";
    public long EkipDurumId = 0;
    public String KordinatX = "";
    public String KordinatY = "";

    /**
     * Re-assigns the defaults the field initializers already set, so a new instance has ids of 0
     * and empty, non-null strings.
     */
    public IsEmriDetayHareketGType() {
        HavuzDetayId = 0;
        Tarih = "";
        Saat = "";
        Aciklama = "";
        EkipDurumId = 0;
        KordinatX = "";
        KordinatY = "";
    }
}
