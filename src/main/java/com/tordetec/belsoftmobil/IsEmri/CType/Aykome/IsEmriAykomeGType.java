/*
 * Holds three double measures and three long ids, all zero. The constructor repeats the
 * declaration defaults, so it changes nothing on a new object.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.Aykome;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriAykomeGType extends GTypeBase
{
    public double En = 0;
    public double Boy = 0;
    public double Yukseklik = 0;
    public long YolTipi = 0;
    public long HavuzDetayId = 0;
    public long CavusId = 0;

    public IsEmriAykomeGType()
    {
        En = 0;
        Boy = 0;
        Yukseklik = 0;
        YolTipi = 0;
        HavuzDetayId = 0;
        CavusId = 0;
    }
}
