package com.tordetec.belsoftmobil.IsEmri.CLib;

/**
 * HavuzId and HavuzDetayId are text here while Id is a long.
 */
public class IseBaslamaVerileriKaydetCL {
    public boolean KayitVarMi;      // 0  KayıtVarMı
    public long Id;                 // 1  Id
    public String HavuzId;          // 2  HavuzId
    public String HavuzDetayId;     // 3  HavuzDetayId
    public long MenuSira;           // 4  MenuSira
    /**
     * Same codes as KolonTipiId: 0 plain input, 1 list, 2 image.
     */
    public long KolonTipi;          // 5  KolonTipi       // DETAYDEĞER - DÜZ GİRİŞ(0) LİSTEDEN SEÇİM(1) RESİM GİRİŞİ(2)
    public String Deger;            // 6  Deger
    public byte[] DegerResim;           // 7  DegerResim

    public IseBaslamaVerileriKaydetCL() {
        KayitVarMi=false;
        Id=0;
        HavuzId="";
        HavuzDetayId="";
        MenuSira=0;
        KolonTipi=0;
        Deger="";
        // Preallocated as a 9192-byte zero buffer, so it is never null and its length is not the
        // image size.
        DegerResim=new byte[9192];
    }
}
