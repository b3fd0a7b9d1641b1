/*
 * Flat mutable record for a single list row. It gathers ids, display names, person and contact
 * text, and address ids, and every field starts at 0 or an empty string.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineIsEmriListesiCL
{
    public boolean KayitVarMi = false;
    public long CrmId = 0;
    public long HavuzDetayId = 0;
    public long HavuzId = 0;
    public long IemrHizmetTuruId = 0;
    public long IemrHizmetKonusuId = 0;
    public long EkipId = 0;
    public long EkipCavusId = 0;
    public String GelisTarihi = "";
    public String GelisSaat = "";
    public long IemrEkipDurumId = 0;
    /**
     * Aciliyet and AciliyetDeger are separate long fields, and nothing here keeps them in step.
     */
    public long Aciliyet = 0;
    public long BirimId = 0;
    public String BirimAdi = "";
    public String BilgiAciklama = "";
    public String Aciklama = "";
    /**
     * The pair HizmetTuruAdi and HizmetKonuAdi and the pair HizmetAdi and HizmetKonusuAdi are
     * independent fields. This class never copies one pair into the other.
     */
    public String HizmetTuruAdi = "";
    public String HizmetKonuAdi = "";
    public long CrmSicilId = 0;
    public String TcKimlikNo = "";
    public String Adi = "";
    public String Soyadi = "";
    public String CepTelefonu = "";
    public String AcikAdres = "";
    public long BasvuruKodu = 0;
    /**
     * BasvuruYil is text while BasvuruKodu is a long, and the two are never combined here.
     */
    public String BasvuruYil = "";
    public String BasvuruTarihiText = "";
    public long NumIlceId = 0;
    public long NumMahalleId = 0;
    public long NumCsbmId = 0;
    public long NumBinaId = 0;
    public long NumBagimsizBolumId = 0;
    public String AdresTarifi = "";
    public long Gizli = 0;
    public String HizmetAciklamasi = "";
    public long AciliyetDeger = 0;
    public String HizmetAdi = "";
    public String HizmetKonusuAdi = "";
    public String KonuMetin = "";
    public long BasvuruAdet = 0;
}
