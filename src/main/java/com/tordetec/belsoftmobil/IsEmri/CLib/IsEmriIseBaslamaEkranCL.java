package com.tordetec.belsoftmobil.IsEmri.CLib;

/**
 * A screen field definition; ZorunluMu and KolonTipiId are numeric codes, not flags.
 */
public class IsEmriIseBaslamaEkranCL {

    public long Id;             // META ID
    public String HizmetTuruAdi;
    public String HizmetKonuAdi;
    public String KonuBaslik;   // KOLON BAŞLIK ADI
    public String KisaAdi;      // KISALTMASI
    public long Uzunluk;        // EN FAZLA KARAKTER DEĞERİ
    public long MenuSira;
    /**
     * 0 means No and 1 means Yes.
     */
    public long ZorunluMu;      // ZORUNLU ALANMI 0-Hayır 1-Evet
    /**
     * 0 plain input, 1 pick from list, 2 image input; defaults to 0.
     */
    public long KolonTipiId;    // DETAYDEĞER - DÜZ GİRİŞ(0) LİSTEDEN SEÇİM(1) RESİM GİRİŞİ(2)
    public String Tur;          // TÜRÜ

    public IsEmriIseBaslamaEkranCL() {
        Id=0;
        HizmetTuruAdi="";
        HizmetKonuAdi="";
        KonuBaslik="";
        KisaAdi="";
        Uzunluk=0;
        MenuSira=0;
        ZorunluMu=0;
        KolonTipiId=0;
        Tur="";
    }
}
