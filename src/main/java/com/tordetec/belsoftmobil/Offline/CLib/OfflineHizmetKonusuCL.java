/*
 * Mutable record of one lookup item with a name and a HizmetTuruId. Its six ...Zorunlu and
 * KaziDurumu settings are long values that start at 0.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineHizmetKonusuCL
{
        public boolean KayitVarMi = false;
        public long Id = 0;
        public String Adi = "";
        public long HizmetTuruId = 0;
        public long IlceZorunlu = 0;
        public long MahalleZorunlu = 0;
        public long CsbmZorunlu = 0;
        public long BinaZorunlu = 0;
        public long KonutZorunlu = 0;
        public long KaziDurumu = 0;
}
