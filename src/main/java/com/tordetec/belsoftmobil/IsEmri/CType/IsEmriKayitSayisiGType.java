/*
 * Holds a single long EkipId, set to zero by both its initializer and the constructor.
 */
package com.tordetec.belsoftmobil.IsEmri.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriKayitSayisiGType extends GTypeBase
{
    public long EkipId = 0;

    public IsEmriKayitSayisiGType(){EkipId = 0;}
}
