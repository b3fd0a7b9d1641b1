/*
 * Plain mutable data holder with no methods besides its constructor. Every field is public, and
 * the constructor gives each one zero, false or an empty string, so no String or boxed Long field
 * starts out null.
 */
package com.tordetec.belsoftmobil.Menu.CLib;

public class CihazAyarCL {
    public int Id;
    public boolean KayitVarMi;
    public String WSAdresi;
    public String FtpAdresi;
    public int GuncellemeSuresi;
    public String YaziciAdi;
    /**
     * YaziciTur is a long and starts at 0L, while most of the other numeric fields are int.
     */
    public long YaziciTur;
    public String GirisTarihi;
    public String GirisSaati;
    public int MesajBildirimDurumu;
    public int Tema;
    public String KullaniciKodu;
    public String Sifre;
    /**
     * KullaniciId, EkipId, BirimId and EkipAracId are boxed Long, so unlike the int fields they
     * can hold null if a caller sets it; the constructor starts each at 0L.
     */
    public Long KullaniciId;
    public String KullaniciAdi;
    public String KullaniciSoyadi;
    public String KullaniciResim;
    public Long EkipId;
    public Long BirimId;
    public String EkipAdi;
    public String BirimAdi;
    public Long EkipAracId;
    /**
     * These ten Yetki ints have the same names as the ten fields of MenuYetkiCL, so values can be
     * copied one to one between the two types; each starts at 0.
     */
    public int YetkiAboneBilgi;
    public int YetkiIsEmriCalisan;
    public int YetkiIsEmriCavus;
    public int YetkiOkuma;
    public int YetkiSayac;
    public int YetkiSayacHavuz;
    public int YetkiYasalTakip;
    public int YetkiYasalTakipHavuz;
    public int YetkiKacak;
    public int YetkiYonetici;
    public int SunucuOrtami;

    public CihazAyarCL(){
        Id=0;
        KayitVarMi=false;
        WSAdresi="";
        FtpAdresi="";
        GuncellemeSuresi=0;
        YaziciAdi="";
        YaziciTur=0l;
        GirisTarihi="";
        GirisSaati="";
        MesajBildirimDurumu=0;
        Tema=0;
        KullaniciKodu="";
        Sifre="";
        KullaniciId=0l;
        KullaniciAdi="";
        KullaniciSoyadi="";
        KullaniciResim="";
        EkipId=0l;
        BirimId=0l;
        EkipAdi="";
        BirimAdi="";
        EkipAracId=0l;
        YetkiAboneBilgi=0;
        YetkiIsEmriCalisan=0;
        YetkiIsEmriCavus=0;
        YetkiOkuma=0;
        YetkiSayac=0;
        YetkiSayacHavuz=0;
        YetkiYasalTakip=0;
        YetkiYasalTakipHavuz=0;
        YetkiKacak=0;
        YetkiYonetici=0;
        SunucuOrtami=0;
    }


}
