/*
 * Mutable record of one detail row. Every field has a default where it is declared: 0 for ids,
 * empty for text, and false for KayitVarMi.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineHavuzDetayCL
{
 public boolean KayitVarMi = false;
 public long Id = 0;
 public long Sira = 0;
 public long IemrHavuzId = 0;
 public long IemrHizmetTuruId = 0;
 public long IemrHizmetKonusuId = 0;
 public long CrmAciliyetDurumId = 0;
 public long GtntEkipId = 0;
 public long EkipCavusId = 0;
 public long IemrEkipDurumId = 0;
 public String GelisTarihi = "";
 public String GelisSaat = "";
 public long OkumaPersonelId = 0;
 public String OkumaTarihi = "";
 public String OkumaSaat = "";
 public String BitisTarihi = "";
 public String BitisSaat = "";
 public String Aciklama = "";
 public long IslemHavuzDurumId = 0;
 public long IptalEdenPersonelId = 0;
 public String IptalTarihi = "";
 public String IptalSaat = "";
 public String IptalAciklama = "";
 /**
  * An int flag rather than a boolean, starting at 0, with the same shape as the flag in
  * OfflineHavuzCL.
  */
 public int YeniKayitMi = 0;
}
