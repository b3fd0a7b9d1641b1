/*
 * Carries one header record as a flat set of public fields with no methods, so any checks on
 * values fall to the code that fills or reads it. The constructor gives every number zero, every
 * String except the five path fields an empty string, and AboneBorc a BigDecimal zero. The five
 * path Strings and five byte arrays start null. Blank lines split the fields into groups; the code
 * attaches no behaviour to that grouping.
 */
package com.tordetec.belsoftmobil.SuSayac.CLib;

import java.math.BigDecimal;

public class SuSayacBaslikCL {
    /**
     * Starts false and nothing in this class changes it, so it stays false unless code outside
     * assigns it.
     */
    public boolean KayitVarMi = false;
    //Sayaç Başlık tablosu
    public long Id;
    public long CrmId;
    public long MobilSayacBaslikId;
    public long Yili;
    public long Sira;

    public long AboneId;
    public long AboneNo;
    public long AboneDurumId;
    public String AboneDurumAdi;
    public long AboneTuruId;
    public String AboneTuruAdi;
    public long SozlesmeId;
    public long SozlesmeNo;
    public long TarifeId;
    public String TarifeAdi;
    /**
     * Kept as BigDecimal instead of long, so fractional amounts keep an exact decimal value; it is
     * set to zero in the constructor rather than left null.
     */
    public BigDecimal AboneBorc;

    public long SayacId;
    public long SayacNo;
    public long SayacMarkaId;
    public String SayacMarkaAdi;
    public long SayacModelId;
    public String SayacModelAdi;
    public long SayacDamgaYili;
    public long SayacCapi;
    public long SayacDurumId;
    public long TakilanSayacNo;
    public long TakilanSayacMarkaId;
    public long TakilanSayacModelId;
    public long TakilanSayacDamgaYili;
    public long TakilanSayacCapi;
    public long TakilanSayacSonEndeks;
    public long SonOkumaPersonelId;
    public String SonOkumaPersonelAdiSoyadi;
    public String OlusturanPersonelAdiSoyadi;
    public String SonOkumaPersonelCep;
    /**
     * This field and the others ending in Tarihi are plain Strings that default to empty, so this
     * class does no parsing or format check on them.
     */
    public String SonOkumaTarihi;

    public long NumIlceId;
    public long NumMahalleId;
    public long NumCsbmId;
    public long NumBinaId;
    public long NumBagimsizBolumId;
    public String AcikAdres;

    public long SicilId;
    public long SicilNo;
    public String SicilAdiSoyadi;
    public String SicilCepTelefonu;

    public long EkipId;

    public long SonEndeks;
    public long EkipSonEndeks;
    public String IslemTarihi;
    public String Aciklama;
    public String EkipAciklama;
    public long OkumaPersonelId;
    public String KapanisTarihi;
    public String IptalTarihi;
    public String IptalAciklama;
    public String GeldigiKaynak ;
    public long GeldigiKaynakId;
    public long HizmetTuruId;
    public long HizmetKonuId;
    public long SonucDurumId;

    public long HavuzDurum;
    public long EkipDurum;
    public long MuhurKilitSeriNo;
    /**
     * These four are int while the other numeric fields are long, so copying a long value into
     * them can overflow silently.
     */
    public int KesmeTipi;
    public int VanaDurum;
    public int SayacMudahale;
    public int FaturaBirakmaYeri;


    /**
     * Coordinates are stored as text with empty-string defaults, so any numeric conversion is left
     * to the reader.
     */
    public String XKoordinat;
    public String YKoordinat;

    public long KayitliPersonelId;
    public String KayitliSistemTarihi;

    public long KayitGonderildiMi;
    /**
     * Unlike the other String fields, these five are set to null in the constructor, so code that
     * reads them must check for null before calling methods on them.
     */
    public  String OkumaResimPath1;
    public  String OkumaResimPath2;
    public  String OkumaResimPath3;
    public  String OkumaResimPath4;
    public  String OkumaResimPath5;

    public  long OkumaIptalSayisi;
    public  long OkumaIptalButon;

    /**
     * The byte arrays also start null; nothing in this class links a byte array to the path field
     * with the same number.
     */
    public byte[] OkumaResimByte1;
    public byte[] OkumaResimByte2;
    public byte[] OkumaResimByte3;
    public byte[] OkumaResimByte4;
    public byte[] OkumaResimByte5;
    public long YeniKayitMi;

    /**
     * Writes each default explicitly. For numbers this repeats Java's zero default, but for
     * Strings it replaces null with an empty string.
     */
    public SuSayacBaslikCL()
    {
        Id=0;
        CrmId=0;
        MobilSayacBaslikId=0;
        Yili=0;
        Sira=0;

        AboneId=0;
        AboneNo=0;
        AboneDurumId=0;
        AboneDurumAdi="";
        AboneTuruId=0;
        AboneTuruAdi="";
        SozlesmeId=0;
        SozlesmeNo=0;
        TarifeId=0;
        TarifeAdi="";
        // valueOf(0) gives zero with scale 0, so new BigDecimal("0.00").equals(AboneBorc) is false
        // while compareTo returns 0; compare amounts with compareTo.
        AboneBorc=BigDecimal.valueOf(0);

        SayacId=0;
        SayacNo=0;
        SayacMarkaId=0;
        SayacMarkaAdi="";
        SayacModelId=0;
        SayacModelAdi="";
        SayacDamgaYili=0;
        SayacCapi=0;
        SayacDurumId=0;
        TakilanSayacNo=0;
        TakilanSayacMarkaId=0;
        TakilanSayacModelId=0;
        TakilanSayacDamgaYili=0;
        TakilanSayacCapi=0;
        TakilanSayacSonEndeks=0;
        SonOkumaPersonelId=0;
        SonOkumaPersonelAdiSoyadi="";
        OlusturanPersonelAdiSoyadi="";
        SonOkumaPersonelCep="";
        SonOkumaTarihi="";

        NumIlceId=0;
        NumMahalleId=0;
        NumCsbmId=0;
        NumBinaId=0;
        NumBagimsizBolumId=0;
        AcikAdres="";

        SicilId=0;
        SicilNo=0;
        SicilAdiSoyadi ="";
        SicilCepTelefonu="";

        EkipId=0;

        SonEndeks=0;
        EkipSonEndeks=0;
        IslemTarihi="";
        Aciklama="";
        EkipAciklama="";
        OkumaPersonelId=0;
        KapanisTarihi="";
        IptalTarihi="";
        IptalAciklama="";
        GeldigiKaynak ="";
        GeldigiKaynakId=0;
        HizmetTuruId=0;
        HizmetKonuId=0;
        SonucDurumId=0;

        HavuzDurum=0;
        EkipDurum=0;
        MuhurKilitSeriNo=0;
        KesmeTipi=0;
        VanaDurum=0;
        SayacMudahale=0;
        FaturaBirakmaYeri=0;

        XKoordinat="";
        YKoordinat="";

        KayitliPersonelId=0;
        KayitliSistemTarihi="";

        KayitGonderildiMi=0;
        OkumaResimPath1= null;
        OkumaResimPath2= null;
        OkumaResimPath3= null;
        OkumaResimPath4= null;
        OkumaResimPath5= null;

        OkumaIptalSayisi=0;
        OkumaIptalButon=0;
        OkumaResimByte1= null;
        OkumaResimByte2= null;
        OkumaResimByte3= null;
        OkumaResimByte4= null;
        OkumaResimByte5= null;
        YeniKayitMi=0;

    }

}
