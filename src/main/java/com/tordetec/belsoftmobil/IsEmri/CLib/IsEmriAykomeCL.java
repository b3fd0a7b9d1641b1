package com.tordetec.belsoftmobil.IsEmri.CLib;

/**
 * Excavation size and coating values start at zero and an empty name, with no list included.
 */
public class IsEmriAykomeCL {
    //ALTYAPI MODÜLÜ
    public boolean ListeInclude;            // liste mevcut mu ?
    /**
     * Starts at 0, which the constructor pairs with ListeInclude false.
     */
    public long ListeDuzenle;               // listede kayıt edilmiş sürüm durumu
    public double  En;                        // Kazı En
    public double Boy;                       // Kazı Boy
    public double Derinlik;                  //Kazı derinliği
    public String KaplamaTuru;              //Kaplama Türü
    public long KaplamaTuruId;              //Kaplama Türü Id

    public IsEmriAykomeCL() {
        ListeInclude = false;
        ListeDuzenle = 0;
        En = 0.00;
        Boy = 0.00;
        Derinlik = 0.00;
        KaplamaTuru = "";
        KaplamaTuruId = 0;
    }
}
