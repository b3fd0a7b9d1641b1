/*
 * Extends GTypeBase with a single long Id that starts at zero.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class YeniIsEmriGType extends GTypeBase {

    public long Id = 0;

    public YeniIsEmriGType() {
        Id=0;
    }
}
