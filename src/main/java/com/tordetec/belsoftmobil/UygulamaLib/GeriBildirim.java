/*
 * Holds a numeric HataKodu and text HataAciklama, starting at 0 and empty.
 */
package com.tordetec.belsoftmobil.UygulamaLib;

public class GeriBildirim {
    public long HataKodu;
    public String HataAciklama;

    public GeriBildirim() {
        HataKodu = 0L;
        HataAciklama = "";
    }
}
