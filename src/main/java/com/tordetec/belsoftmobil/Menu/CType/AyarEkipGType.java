/*
 * Extends GTypeBase with string identifiers and long ids. TokenId is set by its initializer and
 * the rest by the constructor. Strings start empty except MobilVersiyon, which starts as "0". The
 * longs start at 0 and YeniKayitMi starts false.
 */
package com.tordetec.belsoftmobil.Menu.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class AyarEkipGType  extends GTypeBase {
    public String ImeiNo;
    public String MacAdres;
    public String TokenId="";
    public String MobilVersiyon;
    public long BimTelefonMarkaId;
    public long BimTelefonModelId;
    public long BimTelefonNo;
    public long EkipId;
    public boolean YeniKayitMi;
    public long EkipTuru;

    public AyarEkipGType() {
        MacAdres="";ImeiNo="";MobilVersiyon="0"; BimTelefonMarkaId=0l;
        BimTelefonModelId=0l;BimTelefonNo=0l;EkipId=0l; YeniKayitMi=false;EkipTuru=0l;
    }
}
