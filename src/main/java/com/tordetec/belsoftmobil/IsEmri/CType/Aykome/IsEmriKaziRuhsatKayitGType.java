/*
 * Declares the same six zero-defaulted fields as IsEmriAykomeGType, but as a separate GTypeBase
 * subclass, so neither type can be used where the other is expected.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.Aykome;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriKaziRuhsatKayitGType extends GTypeBase
{
    public double En = 0;
    public double Boy = 0;
    public double Yukseklik = 0;
    public long YolTipi = 0;
    public long HavuzDetayId = 0;
    public long CavusId = 0;

    public IsEmriKaziRuhsatKayitGType()
    {
        En = 0;
        Boy = 0;
        Yukseklik = 0;
        YolTipi = 0;
        HavuzDetayId = 0;
        CavusId = 0;
    }
}
