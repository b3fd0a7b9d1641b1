/*
 * Holds one record as a flat set of public mutable fields with no methods, so any code holding the
 * object reads and writes the fields directly. Nothing here checks values or keeps related fields
 * such as ids and their names consistent.
 */
package com.tordetec.belsoftmobil.SuKacak.CLib;

import java.math.BigDecimal;

public class SuKacakBaslikCL {
    public boolean KayitVarMi = false;
    /**
     * Every numeric field starts at 0, so a 0 read back cannot be told apart from a field that was
     * never filled.
     */
    public long Id = 0;
    public long MobilKacakBaslikId = 0;

    //Ana Bilgiler
    public long Yili = 0;
    public long Sira = 0;

    //Abone Bilgileri
    public long AboneId = 0;
    public long AboneNo = 0;
    public long AboneDurumId = 0;
    public String AboneDurumAdi="";
    public long SozlesmeDurumId = 0;
    public String SozlesmeDurumAdi="";
    public long AboneTuruId = 0;
    public String AboneTuruAdi="";
    public long SozlesmeId = 0;
    public long SozlesmeNo = 0;
    public long TarifeId = 0;
    public String TarifeAdi="";
    /**
     * BigDecimal is immutable, so changing the amount means assigning a new value, for example
     * AboneBorc = AboneBorc.add(x).
     */
    public BigDecimal AboneBorc   = BigDecimal.valueOf(0L);

    //Sayaç Bilgileri
    public long SayacId = 0;
    public long SayacNo = 0;
    public long SayacMarkaId = 0;
    public String SayacMarkaAdi="";
    public long SayacModelId = 0;
    public String SayacModelAdi="";
    public long SayacDamgaYili = 0;
    public long SayacCapi = 0;

    public long SayacDurumId = 0;

    public long SonOkumaPersonelId = 0;
    public String SonOkumaPersonelAdiSoyadi ="";
    public String SonOkumaPersonelCep ="";
    /**
     * Dates here and in the other Tarihi fields are plain strings, empty by default, and this
     * class enforces no format.
     */
    public String SonOkumaTarihi ="";

    //Sayaç Adres Bilgileri
    public long NumIlceId = 0;
    public long NumMahalleId = 0;
    public long NumCsbmId = 0;
    public long NumBinaId = 0;
    public long NumBagimsizBolumId = 0;
    public String AcikAdres ="";

    //Abone Kayıt Bilgileri
    public long SicilId = 0;
    public long SicilNo = 0;
    public String SicilAdiSoyadi ="";
    public String SicilCepTelefonu ="";

    public long EkipId = 0;

    public long SonEndeks = 0;

    //Diğer Bilgileri
    public long EkipSonEndeks = 0;
    public String IslemTarihi ="";
    public String Aciklama ="";
    public String EkipAciklama ="";
    public long OkumaPersonelId = 0;
    public String KapanisTarihi ="";
    public String IptalTarihi ="";
    public String IptalAciklama ="";
    public String GeldigiKaynak ="";
    public long GeldigiKaynakId = 0;
    public long HizmetTuruId = 0;
    public long HizmetKonuId = 0;
    public long SonucDurumId = 0;
    public long HavuzDurum = 0;
    public long EkipDurum = 0;
    public long MuhurKilitSeriNo = 0;
    public int  KesmeTipi=0;
    public int  VanaDurum=0;
    public int  SayacMudahale=0;
    public int  FaturaBirakmaYeri=0;
    public String ZabitNo ="";
    public String XKoordinat ="";
    public String YKoordinat ="";
    public long KayitliPersonelId = 0;
    public String KayitliSistemTarihi ="";
    /**
     * KayitGonderildiMi and YeniKayitMi are long rather than boolean; this class does not define
     * their nonzero values.
     */
    public long KayitGonderildiMi = 0;
    /**
     * Unlike the other strings, the five path fields start as null, so readers must check for
     * null.
     */
    public String OkumaResimPath1=null;
    public String OkumaResimPath2=null;
    public String OkumaResimPath3=null;
    public String OkumaResimPath4=null;
    public String OkumaResimPath5=null;

    public long   OkumaIptalSayisi =0;
    public long   OkumaIptalButon =0;

    /**
     * The arrays start as null and are kept by reference, so changing an array after assigning it
     * changes this record too.
     */
    public byte[] OkumaResimByte1 =null;
    public byte[] OkumaResimByte2 =null;
    public byte[] OkumaResimByte3 =null;
    public byte[] OkumaResimByte4 =null;
    public byte[] OkumaResimByte5 =null;

    public long YeniKayitMi =0;

}
