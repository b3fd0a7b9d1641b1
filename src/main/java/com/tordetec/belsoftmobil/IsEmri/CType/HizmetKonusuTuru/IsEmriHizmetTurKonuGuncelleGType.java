/*
 * Carries four public long values, HavuzId, EkipId, HizmetTuru and HizmetKonu, on a GTypeBase.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriHizmetTurKonuGuncelleGType extends GTypeBase {
    public long HavuzId = 0;
    public long EkipId = 0;
    public long HizmetTuru = 0;
    public long HizmetKonu = 0;

    /**
     * Resets all four to 0, matching their initializers.
     */
    public IsEmriHizmetTurKonuGuncelleGType() {
        HavuzId = 0;
        EkipId = 0;
        HizmetTuru = 0;
        HizmetKonu = 0;
    }
}
