package com.tordetec.belsoftmobil.IsEmri.CLib;

/**
 * A subject entry; ParentId links it to another entry and starts at 0.
 */
public class IsEmriHizmetKonuCL {
    public long Id;             // ID
    public String Adi;          // KONU BAŞLIK ADI
    public long ParentId;       // ALT KONU ID
    public long BirimId;        // BİRİM ID

    public IsEmriHizmetKonuCL() {
        Id = 0;
        Adi = "";
        ParentId = 0;
        BirimId = 0;
    }
}
