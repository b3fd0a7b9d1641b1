/*
 * Holds one record as a plain set of public fields with no methods, so any code can read and write
 * each value directly. Every numeric id or code starts at 0, every text field at an empty string,
 * and both money amounts at a zero BigDecimal. The five image path fields and the five image byte
 * arrays start at null. Dates and coordinates are kept as text, so no parsing or format check
 * happens here, and whatever reads or writes the record must agree on the format.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CLib;

import java.math.BigDecimal;

public class SuYasalTakipBaslikCL
{
    /**
     * Starts false, and nothing in this class sets it, so it changes only when other code assigns
     * it.
     */
    public boolean KayitVarMi						= false;

    public long    Id								= (long) 0;
    public long    MobilYasalTakipBaslikId			= (long) 0;
    public long    CrmId							= (long) 0;

    public long    Yili								= (long) 0;
    public long    Sira								= (long) 0;
    public long    AboneId							= (long) 0;
    public long    AboneNo							= (long) 0;
    public long    AboneDurumId						= (long) 0;
    public String  AboneDurumAdi					= "";
    public long	   AboneTuruId						= (long) 0;
    public String  AboneTuruAdi						= "";
    public long    SozlesmeId						= (long) 0;
    public long    SozlesmeNo						= (long) 0;
    public long    TarifeId							= (long) 0;
    public String  TarifeAdi						= "";
    /**
     * BigDecimal.valueOf(0) has scale 0, so equals against a value such as 0.00 is false while
     * compareTo returns 0; compare amounts with compareTo.
     */
    public BigDecimal AboneBorc						= BigDecimal.valueOf(0);

    public long    SayacId							= (long) 0;
    public long    SayacNo							= (long) 0;
    public long	   SayacMarkaId						= (long) 0;
    public String  SayacMarkaAdi					= "";
    public long    SayacModelId						= (long) 0;
    public String  SayacModelAdi					= "";
    public long	   SayacDamgaYili					= (long) 0;
    public long    SayacCapi						= (long) 0;
    public long    SayacDurumId						= (long) 0;

    public long    SonOkumaPersonelId				= (long) 0;
    public String  SonOkumaPersonelAdiSoyadi		= "";
    public String  SonOkumaPersonelCep				= "";
    public String  SonOkumaTarihi					= "";

    public long    NumIlceId						= (long) 0;
    public long    NumMahalleId						= (long) 0;
    public long    NumCsbmId						= (long) 0;
    public long    NumBinaId						= (long) 0;
    public long    NumBagimsizBolumId				= (long) 0;
    public String  AcikAdres						= "";

    public long    SicilId        					= (long) 0;
    public long    SicilNo        					= (long) 0;
    public String  SicilAdiSoyadi					= "";
    public String  SicilCepTelefonu					= "";

    public long    EkipId							= (long) 0;
    public long    SonEndeks						= (long) 0;
    public long    EkipSonEndeks					= (long) 0;
    public String  IslemTarihi						= "";
    public String  Aciklama							= "";
    public String  EkipAciklama						= "";

    public long    OkumaPersonelId					= (long) 0;
    public String  KapanisTarihi					= "";
    public String  IptalTarihi						= "";
    public String  IptalAciklama					= "";
    public String  GeldigiKaynak					= "";
    public long	   GeldigiKaynakId					= (long) 0;
    public long	   HizmetTuruId						= (long) 0;
    public long	   HizmetKonuId						= (long) 0;
    public long	   SonucDurumId						= (long) 0;

    public long	   HavuzDurum						= (long) 0;
    public long	   EkipDurum						= (long) 0;

    public long	   MuhurKilitSeriNo					= (long) 0;

    public int	   KesmeTipi						= 0;
    public int	   VanaDurum						= 0;
    public int	   SayacMudahale					= 0;

    public int	   FaturaBirakmaYeri				= 0;
    public String  XKoordinat						= "";
    public String  YKoordinat						= "";
    public String  FaturaAdedi						= "";

    public BigDecimal SicilBorcToplam				= BigDecimal.valueOf(0);
    public String  DefterAdi						= "";

    public String  DefterSayfaSiraEk				= "";

    public long	   KayitliPersonelId				= (long) 0;
    public String  KayitliSistemTarihi				= "";
    /**
     * A long rather than a boolean, defaulting to 0; any other value is up to the code that sets
     * it.
     */
    public long	   KayitGonderildiMi				= (long) 0;

    /**
     * Unlike the other String fields these start as null, not empty, so readers must null-check
     * them before calling string methods.
     */
    public String  OkumaResimPath1					= null;
    public String  OkumaResimPath2					= null;
    public String  OkumaResimPath3					= null;
    public String  OkumaResimPath4					= null;
    public String  OkumaResimPath5					= null;

    public long    OkumaIptalSayisi					= (long) 0;
	public long   OkumaIptalButon					= (long) 0;

    /**
     * Also null by default: an unset image has no array at all, so check for null before reading
     * its length.
     */
    public byte[]  OkumaResimByte1					= null;
    public byte[]  OkumaResimByte2					= null;
    public byte[]  OkumaResimByte3					= null;
    public byte[]  OkumaResimByte4					= null;
    public byte[]  OkumaResimByte5					= null;

    public long	   YeniKayitMi				        = (long) 0;    
}
