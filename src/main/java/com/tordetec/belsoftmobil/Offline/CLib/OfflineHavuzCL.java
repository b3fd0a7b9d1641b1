/*
 * Mutable record of one row holding ids, address text, and date and time strings for several
 * stages. Unlike the other records, its fields get their starting values in the constructor, not
 * where they are declared.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineHavuzCL
{
         public boolean KayitVarMi = false;
         /**
          * These fields are declared without initializers. The constructor below gives every one a
          * value, so numeric fields start at 0 and strings start empty rather than null.
          */
         public long Id;
         public long Sira;
         public long GtntBirimId;
         public long IemrHizmetTuruId;
         public long IemrHizmetKonusuId;
         public long IemrHavuzDurumId;
         public long TransferedenBirimId;
         public long NumIlceId;
         public long NumMahalleId;
         public long NumCsbmId;
         public long NumBinaId;
         public long NumBagimsizBolumId;
         public String AdresTarifi;
         public String AcikAdres;
         public long OkumaPersonelId;
         /**
          * Each stage keeps its date and time as two separate strings, such as OkumaTarihi and
          * OkumaSaat, and this class never parses or checks them.
          */
         public String OkumaTarihi;
         public String OkumaSaat;
         public String GelisTarihi;
         public String GelisSaat;
         public String BitisTarihi;
         public String BitisSaat;
         public long ParentId;
         public long AboneId;
         public String Bilgi;
         public long IptalEdenPersonelId;
         public String IptalTarihi;
         public String IptalSaat;
         public String IptalAciklama;
         public long IslemHavuzDurumId;
         public long BirlestirilenHavuzId;
         public long BirlestirilenPersonelId;
         public String BirlestirmeTarihi;
         /**
          * Held as an int, not a boolean, and starts at 0.
          */
         public int YeniKayitMi;

         /**
          * Sets every field, including KayitVarMi, which already starts as false. A field added to
          * the class must also be set here, or it keeps Java's default of 0 or null.
          */
         public OfflineHavuzCL()
         {
                KayitVarMi = false;
                Id=0;
                Sira=0;
                GtntBirimId=0;
                IemrHizmetTuruId=0;
                IemrHizmetKonusuId=0;
                IemrHavuzDurumId=0;
                TransferedenBirimId=0;
                NumIlceId=0;
                NumMahalleId=0;
                NumCsbmId=0;
                NumBinaId=0;
                NumBagimsizBolumId=0;
                AdresTarifi="";
                AcikAdres="";
                 OkumaPersonelId = 0;
                 OkumaTarihi = "";
                 OkumaSaat = "";
                 GelisTarihi = "";
                 GelisSaat = "";
                 BitisTarihi = "";
                 BitisSaat = "";
                 ParentId=0;
                 AboneId=0;
                 Bilgi="";
                 IptalEdenPersonelId=0;
                 IptalTarihi="";
                 IptalSaat="";
                 IptalAciklama="";
                 IslemHavuzDurumId=0;
                 BirlestirilenHavuzId=0;
                 BirlestirilenPersonelId=0;
                 BirlestirmeTarihi="";
                 YeniKayitMi = 0;
         }
}
