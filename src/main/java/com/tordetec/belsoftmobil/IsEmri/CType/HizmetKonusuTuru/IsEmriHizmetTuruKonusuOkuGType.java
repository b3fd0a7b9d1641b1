/*
 * Holds a single public long HavuzId on a GTypeBase, set to 0 by both its initializer and the
 * constructor.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriHizmetTuruKonusuOkuGType extends GTypeBase {
    public long HavuzId = 0;

    public IsEmriHizmetTuruKonusuOkuGType() {
        HavuzId = 0;
    }
}
