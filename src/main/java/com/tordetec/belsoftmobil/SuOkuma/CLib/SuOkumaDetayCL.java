/*
 * Holds one detail record as public fields, with no behaviour beyond defaults. Field initializers
 * and the constructor together give every BigDecimal a zero value and every byte array null. Every
 * String starts empty except the five OkumaResimPath fields, which start null. Numbers not named
 * in the constructor take Java's default of 0. The only non-zero default is
 * ResimCozunurlukKalitesi, set to 2.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

import java.math.BigDecimal;

public class SuOkumaDetayCL {
    /**
     * Five groups share one shape: an Id plus Tutar, Kdv and Toplam amounts, for SuBedeli,
     * AtikSuBedeli, Bakim, Ctv and EvselAtik. Nothing in this class computes Toplam from the other
     * two.
     */
    public long SuBedeliId;
    public BigDecimal SuBedeliTutar;
    public BigDecimal SuBedeliKdv;
    public BigDecimal SuBedeliToplam;
    public long AtikSuBedeliId;
    public BigDecimal AtikSuBedeliTutar;
    public BigDecimal AtikSuBedeliKdv;
    public BigDecimal AtikSuBedeliToplam;
    public long BakimId;
    public BigDecimal BakimTutar;
    public BigDecimal BakimKdv;
    public BigDecimal BakimToplam;
    public long CtvId;
    public BigDecimal CtvTutar;
    public BigDecimal CtvKdv;
    public BigDecimal CtvToplam;
    public long EvselAtikId;
    public BigDecimal EvselAtikTutar;
    public BigDecimal EvselAtikKdv;
    public BigDecimal EvselAtikToplam;
    public long ThkBaslikId;
    /**
     * The Ton counts are long, while the matching Tutar amounts below are BigDecimal, so each pair
     * is held in two types.
     */
    public long AboneMuafEdilenSuTon;
    public long SicilMuafEdilenSuTon;
    public long AboneMuafEdilenAtikSuTon;
    public long SicilMuafEdilenAtikSuTon;
    public BigDecimal AboneMuafEdilenSuTutar;
    public BigDecimal SicilMuafEdilenSuTutar;
    public BigDecimal AboneMuafEdilenAtikSuTutar;
    public BigDecimal SicilMuafEdilenAtikSuTutar;
    /**
     * Set to zero in the constructor together with its flag YuksekTuketimMi.
     */
    public BigDecimal YuksekTuketimDeger;

    /**
     * Fields below that have no initializer and are not set in the constructor, such as AboneId or
     * SayacNo, keep Java's defaults: 0 for numbers and false for KayitVarMi.
     */
    public boolean KayitVarMi;
    public long KayitSayisi;
    public long Id;
    public long MobilOkumaDetayId;
    public long MobilOkumaDetayBaslikId;
    public long EkipId;
    public long AboneId;
    public long AboneSozlesmeId;
    public long SonSozlesmeDurumId;
    public String SonSozlesmeDurum = "";
    public long SicilId;
    public String SicilAdi = "";
    public long OdeyenSicilId;
    public String OdeyenSicilAdi = "";
    /**
     * Held as a String, while CepTelefonu and OdeyenSicilCepTelefonu further down are long.
     */
    public String OdeyenCepTelefonu = "";
    public long AboneTuruId;
    public String AboneTuruAdi = "";
    public long TarifeId;
    public String TarifeAdi = "";
    public long OncekiSayacDurumId;
    public long SayacId;
    public long SayacMarkaId;
    public String SayacMarkaAdi = "";
    public long SayacModelId;
    public String SayacModelAdi = "";
    public long SayacNo;
    public long SayacImalYili;
    public long SayacDamgaYili;
    public String DefterAdi = "";
    public long DefterId;
    public long DefterSayfaId;
    public long DefterSira;
    public long DefterSiraEk;
    public long GunFarki;
    public String Adres = "";
    public long NumIlceId;
    public long NumMahId;
    public long NumCsbmId;
    public long NumBinaId;
    public long NumBagimsizBolumId;
    /**
     * A BigDecimal, while IlkEndeks, SonEndeks and the Sarfiyat fields below are whole longs.
     */
    public BigDecimal OrtalamaSarfiyat = BigDecimal.valueOf(0);
    public String OncekiOkumaTarihi = "";
    public long IlkEndeks;
    public long SonEndeks;
    public long Sarfiyat;
    public long EkSarfiyat;
    public String OkumaTarihi = "";
    /**
     * Sarfiyat1 to Sarfiyat5 pair by number with SarfiyatTutar1 to SarfiyatTutar5, the same layout
     * SuTahakkukCL uses.
     */
    public long Sarfiyat1;
    public long Sarfiyat2;
    public long Sarfiyat3;
    public long Sarfiyat4;
    public long Sarfiyat5;
    public BigDecimal Tutar = BigDecimal.valueOf(0);
    public BigDecimal SarfiyatTutar1 = BigDecimal.valueOf(0);
    public BigDecimal SarfiyatTutar2 = BigDecimal.valueOf(0);
    public BigDecimal SarfiyatTutar3 = BigDecimal.valueOf(0);
    public BigDecimal SarfiyatTutar4 = BigDecimal.valueOf(0);
    public BigDecimal SarfiyatTutar5 = BigDecimal.valueOf(0);
    public String SonOdemeTarihi = "";
    public long SayacDurumId;
    public BigDecimal EskiBorc = BigDecimal.valueOf(0);
    public BigDecimal FaturaToplami = BigDecimal.valueOf(0);
    public BigDecimal SabitBakimOnarimToplam = BigDecimal.valueOf(0);
    public BigDecimal SabitBaglantiToplam = BigDecimal.valueOf(0);
    /**
     * The X and Y values are kept as strings that start empty, so any number parsing falls to the
     * caller.
     */
    public String XKoordinat = "";
    public String YKoordinat = "";
    public long CepTelefonu;
    public long OdeyenSicilCepTelefonu;
    public long SicilMuafiyetId;
    public long AboneMuafiyetId;
    /**
     * Unlike the AboneMuafEdilen and SicilMuafEdilen Tutar fields, these Tutar values are long, so
     * they carry no fractional part.
     */
    public long AboneMuafiyetSuTon;
    public long AboneMuafiyetSuTutar;
    public long SicilMuafiyetSuTon;
    public long SicilMuafiyetSuTutar;
    public long AboneMuafiyetAtikSuTon;
    public long AboneMuafiyetAtikSuTutar;
    public long SicilMuafiyetAtikSuTon;
    public long SicilMuafiyetAtikSuTutar;
    public long AboneNo;
    public long SicilNo;
    public long AboneSozlesmeNo;
    public String OncekiSayacDurumu = "";
    public String AboneDurumu = "";
    public long AboneDurumuId;
    public long TarifeFiyatId;
    public long YuksekTuketimMi;
    /**
     * Path n pairs with OkumaResimByte n; both start null, so readers must check for null before
     * use, unlike the other String fields.
     */
    public String OkumaResimPath1;
    public String OkumaResimPath2;
    public String OkumaResimPath3;
    public String OkumaResimPath4;
    public String OkumaResimPath5;
    /**
     * OkumaIptalSayisi, OkumaIptalButon, OkunduMu, AkilliSayacMi and the values after them are
     * longs that start at 0, not booleans.
     */
    public long  OkumaIptalSayisi;
    public long  OkumaIptalButon;
    public String Donem;
    public long OkunduMu;
    public long  AkilliSayacMi;
    public long  TarifeBedeliAlinsinMi;
    public String Aciklama;
    public long  OnYillikDegisimIsEmri;
    public long  OncekiBakimBorcAdet;
    /**
     * Both kusurat amounts start at zero in the constructor; AboneKusuratOran below is an int, not
     * a BigDecimal.
     */
    public BigDecimal OncekiDonemKusurat;
    public BigDecimal DonemKusurat;
    public int  AboneKusuratOran;
    /**
     * The byte arrays start null and are not sized here.
     */
    public byte[] OkumaResimByte1;
    public byte[] OkumaResimByte2;
    public byte[] OkumaResimByte3;
    public byte[] OkumaResimByte4;
    public byte[] OkumaResimByte5;
    public long KayitliPersonelId;
    public String KayitliSistemTarihi;
    public long KayitGonderildiMi;
    /**
     * An int, unlike most numeric fields here, which are long.
     */
    public int ResimCozunurlukKalitesi;

    /**
     * Sets only the fields that have no initializer at declaration; fields that have one, such as
     * the SarfiyatTutar amounts, already hold their value before this body runs.
     */
    public SuOkumaDetayCL() {
        this.SuBedeliId=0;
        this.SuBedeliTutar=BigDecimal.valueOf(0);;
        this.SuBedeliKdv=BigDecimal.valueOf(0);;
        this.SuBedeliToplam=BigDecimal.valueOf(0);;
        this.AtikSuBedeliId=0;
        this.AtikSuBedeliTutar=BigDecimal.valueOf(0);;
        this.AtikSuBedeliKdv=BigDecimal.valueOf(0);;
        this.AtikSuBedeliToplam=BigDecimal.valueOf(0);;
        this.BakimId=0;
        this.BakimTutar=BigDecimal.valueOf(0);;
        this.BakimKdv=BigDecimal.valueOf(0);;
        this.BakimToplam=BigDecimal.valueOf(0);;
        this.CtvId=0;
        this.CtvTutar=BigDecimal.valueOf(0);;
        this.CtvKdv=BigDecimal.valueOf(0);;
        this.CtvToplam=BigDecimal.valueOf(0);;
        this.EvselAtikId=0;
        this.EvselAtikTutar=BigDecimal.valueOf(0);;
        this.EvselAtikKdv=BigDecimal.valueOf(0);;
        this.EvselAtikToplam=BigDecimal.valueOf(0);;
        this.ThkBaslikId=0;

        this.AboneMuafEdilenSuTon=0;
        this.SicilMuafEdilenSuTon=0;
        this.AboneMuafEdilenAtikSuTon=0;
        this.SicilMuafEdilenAtikSuTon=0;
        this.AboneMuafEdilenSuTutar=BigDecimal.valueOf(0);;
        this.SicilMuafEdilenSuTutar=BigDecimal.valueOf(0);;
        this.AboneMuafEdilenAtikSuTutar=BigDecimal.valueOf(0);;
        this.SicilMuafEdilenAtikSuTutar=BigDecimal.valueOf(0);;

        this.YuksekTuketimDeger=BigDecimal.valueOf(0);
        this.YuksekTuketimMi=0;

        this.OkumaResimPath1=null;
        this.OkumaResimPath2=null;
        this.OkumaResimPath3=null;
        this.OkumaResimPath4=null;
        this.OkumaResimPath5=null;
        this.OkumaIptalSayisi=0;
        this.OkumaIptalButon=0;
        this.Donem="";
        this.OkunduMu=0;
        this.AkilliSayacMi=0;
        this.TarifeBedeliAlinsinMi=0;
        this.Aciklama="";
        this.OnYillikDegisimIsEmri=0;
        this.OncekiBakimBorcAdet=0;
        this.OncekiDonemKusurat=BigDecimal.valueOf(0);
        this.DonemKusurat=BigDecimal.valueOf(0);
        this.AboneKusuratOran=0;
        this.OkumaResimByte1 = null;
        this.OkumaResimByte2 = null;
        this.OkumaResimByte3 = null;
        this.OkumaResimByte4 = null;
        this.OkumaResimByte5 = null;

        // KayitliSistemTarihi starts empty and KayitGonderildiMi starts at 0, the same defaults
        // SuOkumaBaslikCL gives its fields of those names.
        this.KayitliPersonelId=0;
        this.KayitliSistemTarihi="";
        this.KayitGonderildiMi=0;

        this.ResimCozunurlukKalitesi=2;
    }
}
