/*
 * Holds one public long EkipId on a GTypeBase, reset to 0 in the constructor.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriIseBaslamaItemStokListeGType extends GTypeBase {
    public long EkipId = 0;

    public IsEmriIseBaslamaItemStokListeGType() {
        this.EkipId = 0;
    }
}
