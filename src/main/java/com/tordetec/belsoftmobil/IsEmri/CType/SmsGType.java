/*
 * Holds one long HavuzId, which is zero after construction.
 */
package com.tordetec.belsoftmobil.IsEmri.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class SmsGType extends GTypeBase
{
    /**
     * Field initializers run before this body regardless of source order, so HavuzId is 0 either
     * way.
     */
    public SmsGType(){HavuzId = 0;}

    public long HavuzId = 0;
}
