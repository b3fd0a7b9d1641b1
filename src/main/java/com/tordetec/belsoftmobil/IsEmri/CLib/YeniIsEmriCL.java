package com.tordetec.belsoftmobil.IsEmri.CLib;

/**
 * A service type entry with a parent link and five user filter values, all starting at 0.
 */
public class YeniIsEmriCL {
    public long Id;             // ID
    public String Adi;          // HİZMET TÜRÜ ADI
    public long ParentId;       // ÜST HİZMET TÜR ID
    public long BirimId;        // BİRİM ID
    /**
     * Kontrol1 to Kontrol5 are separate filter values; 0 is their default.
     */
    public long Kontrol1;      // KULLANICI FİLTRE 1
    public long Kontrol2;      // KULLANICI FİLTRE 2
    public long Kontrol3;      // KULLANICI FİLTRE 3
    public long Kontrol4;      // KULLANICI FİLTRE 4
    public long Kontrol5;      // KULLANICI FİLTRE 5

    public YeniIsEmriCL() {
        Id = 0;
        Adi = "";
        ParentId = 0;
        BirimId = 0;
        Kontrol1 = 0;
        Kontrol2 = 0;
        Kontrol3 = 0;
        Kontrol4 = 0;
        Kontrol5 = 0;
    }
}
