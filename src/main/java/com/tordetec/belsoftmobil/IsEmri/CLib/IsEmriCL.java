package com.tordetec.belsoftmobil.IsEmri.CLib;

/**
 * All ids and the status start at 0 and all text at "", so no field of a new instance is null.
 */
public class IsEmriCL {
    public long IemrId;                     // İŞ EMRİ KAYIT NUMARASI
    public long CrmId;                      // CRM KAYIT NO
    public long HavuzDetayId;               // HAVUZ DETAY ID
    public long HavuzId;                    // HAVUZ ID
    public String IsNo;                     // İŞ NUMARASI
    public long HizmetTuruId;               // HİZMET TÜRÜ
    public long HizmetKonusuId;             // HİZMET KONUSU
    public String HizmetAciklama;           // HİZMET AÇIKLAMA
    public String HizmetKonusuAdi;          // HİZMET KONUSU ADI
    public String HizmetTuruAdi;            // HİZMET TÜRÜ ADI
    public String BaslikAdi;                // İŞ EMRİ BAŞLIK ADI
    public String IEMRKisiAdi;            // İLE GİDEN KİŞİ ADI
    public String IEMRKisiSoyadi;         // İLE GİDEN KİŞİ SOYADI
    public String IEMRKisiTelefon;        // İLE GİDEN KİŞİ TELEFON
    public String Adresi;                   // İL İLÇE MAHALLE ADRESİ
    public String AdresTarifi;              // İŞ EMRİ YAPILACAK ADRES TARİFİ
    public String Tarihi;                   // İŞ EMRİ TARİHİ
    /**
     * An int used for the status image, kept apart from the long Durumu status code.
     */
    public int DurumResim;                  // İŞ EMRİ RESİM TIRİYATORU İÇİN
    public long Durumu;                     // İŞ EMRİ DURUMU
    /**
     * Held as a float, unlike the long status and id fields; it starts at 0.
     */
    public float Aciliyet;                  // İŞ EMRİ ACİLİYET DURUMU

    public IsEmriCL() {
        IemrId=0;
        CrmId=0;
        HavuzDetayId=0;
        HavuzId=0;
        IsNo="";
        HizmetTuruId=0;
        HizmetKonusuId=0;
        HizmetAciklama="";
        HizmetKonusuAdi="";
        HizmetTuruAdi="";
        BaslikAdi="";
        IEMRKisiAdi="";
        IEMRKisiSoyadi="";
        IEMRKisiTelefon="";
        Adresi="";
        AdresTarifi="";
        Tarihi="";
        DurumResim=0;
        Durumu=0;
        Aciliyet=0;
    }

}
