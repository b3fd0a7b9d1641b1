/*
 * Holds two long ids, both zero until set, with no constructor.
 */
package com.tordetec.belsoftmobil.IsEmri.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriDetayKapatilanIsOkuGType extends GTypeBase
{
    public long Id = 0;
    public long EkipCavusId = 0;
}
