/*
 * Carries four long ids, SayfalaId, BirimId, PersonelId and EkipId, on top of GTypeBase. The
 * constructor sets each one to zero again after its initializer has done so.
 */
package com.tordetec.belsoftmobil.Yonetici.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriYoneticiGType extends GTypeBase {

    public IsEmriYoneticiGType() {
        super();
        SayfalaId = 0;
        BirimId = 0;
        PersonelId = 0;

        EkipId = 0;

    }

    public long SayfalaId = 0;
    public long BirimId = 0;
    public long PersonelId = 0;
    public long EkipId = 0;             //Ekip bilgilerini getirmek için
}
