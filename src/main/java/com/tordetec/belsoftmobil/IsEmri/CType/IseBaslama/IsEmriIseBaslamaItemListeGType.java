/*
 * A GTypeBase subclass carrying one public long, HizmetKonuDetayId, which starts at 0.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriIseBaslamaItemListeGType extends GTypeBase {
    public long HizmetKonuDetayId = 0;

    public IsEmriIseBaslamaItemListeGType() {
        HizmetKonuDetayId = 0;
    }
}
