/*
 * Carries query settings on top of GTypeBase: SorguSayfalamaId, SorguTuru, SorguKriter,
 * SorguKriterAy, SorguDetay, SorguArama and Id.
 */
package com.tordetec.belsoftmobil.Yonetici.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriYoneticiRaporGType extends GTypeBase {
    public IsEmriYoneticiRaporGType() {
        super();
        // Each field is reset to the same default as its declaration, so a new instance starts
        // with every number at zero and SorguArama empty.
        SorguSayfalamaId = 0;
        SorguTuru = 0;
        SorguKriter = 0;
        SorguKriterAy = 0;
        SorguDetay = 0;
        SorguArama = "";

        Id = 0;
    }

    public long SorguSayfalamaId = 0;
    public long SorguTuru = 0;
    public long SorguKriter = 0;
    public long SorguKriterAy = 0;
    public long SorguDetay = 0;
    public String SorguArama = "";

    public long Id = 0;

}
