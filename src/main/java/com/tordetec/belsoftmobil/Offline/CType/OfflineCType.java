/*
 * Keeps one list per offline record type together in a single container derived from CTypeBase.
 * The constructor creates every list empty, so callers can add to or iterate any of them without a
 * null check, and a table with no rows shows up as a list of size zero. Five of the lists share
 * OfflineNumCL and differ only in the field that holds them. One list holds StokCL from another
 * package rather than an Offline type.
 */
package com.tordetec.belsoftmobil.Offline.CType;

import com.tordetec.belsoftmobil.IsEmri.CLib.StokCL;
import com.tordetec.belsoftmobil.Offline.CLib.MobilVersiyonCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineEkipHareketCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetKonusuCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetTuruCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIptalNedenleriCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIsEmriListesiCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaEkranCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaItemListeCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaKayitCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaStokCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineKaziRuhsatCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineNumCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineYolTipiCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class OfflineCType extends CTypeBase
{

 /**
  * All fields are public and can be reassigned. Setting one to null would undo the constructor's
  * promise that every list exists.
  */
 public List<OfflineHavuzCL> OfflineHavuzCLibList;
 public List<OfflineHavuzDetayCL> OfflineHavuzDetayCLibList;
 public List<OfflineHavuzDetayHareketCL> OfflineHavuzDetayHareketCLibList;
 public List<OfflineHizmetTuruCL> OfflineHizmetTuruCLibList;
 public List<OfflineHizmetKonusuCL> OfflineHizmetKonusuCLibList;
 public List<OfflineEkipHareketCL> OfflineEkipHareketCLibList;
 public List<OfflineIsEmriListesiCL> OfflineIsEmriListesiCLibList;
 public List<OfflineIptalNedenleriCL> OfflineIptalNedenleriCLibList;
 public List<OfflineYolTipiCL> OfflineYolTipiCLibList;
 public List<OfflineKaziRuhsatCL> OfflineKaziRuhsatCLibList;
 public List<OfflineIseBaslamaEkranCL> OfflineIseBaslamaEkranCLibList;
 public List<OfflineIseBaslamaKayitCL> OfflineIseBaslamaKayitCLibList;
 /**
  * Unlike the lists around it, this one holds StokCL from the IsEmri package, not an Offline
  * record, so code that fills it must build StokCL objects.
  */
 public List<StokCL> OfflineIsEmriIseBaslamaStokKayitCLibList;
 public List<OfflineIseBaslamaItemListeCL> OfflineIseBaslamaItemListeCLibList;
 public List<OfflineIseBaslamaStokCL> OfflineIseBaslamaStokCLibList;

 /**
  * These five lists share the OfflineNumCL shape. Only the list a row is placed in tells them
  * apart, since OfflineNumCL has no field naming its kind.
  */
 public List<OfflineNumCL> OfflineNumIlceCLibList;
 public List<OfflineNumCL> OfflineNumMahalleCLibList;
 public List<OfflineNumCL> OfflineNumCsbmCLibList;
 public List<OfflineNumCL> OfflineNumBinaCLibList;
 public List<OfflineNumCL> OfflineNumBagimsizBolumCLibList;
 /**
  * MobilVersiyonCLibList is also declared in OfflineVersiyonCType. The two lists are separate
  * objects, and nothing here copies between them.
  */
 public List<MobilVersiyonCL> MobilVersiyonCLibList;

 /**
  * Creates 21 empty ArrayLists, one per field. A new list field must also be created here, or it
  * stays null.
  */
 public OfflineCType()
 {
     OfflineHavuzCLibList=new ArrayList<OfflineHavuzCL>();
     OfflineHavuzDetayCLibList=new ArrayList<OfflineHavuzDetayCL>();
     OfflineHavuzDetayHareketCLibList=new ArrayList<OfflineHavuzDetayHareketCL>();
     OfflineHizmetTuruCLibList=new ArrayList<OfflineHizmetTuruCL>();
     OfflineHizmetKonusuCLibList=new ArrayList<OfflineHizmetKonusuCL>();
     OfflineEkipHareketCLibList=new ArrayList<OfflineEkipHareketCL>();
     OfflineIsEmriListesiCLibList=new ArrayList<OfflineIsEmriListesiCL>();
     OfflineIptalNedenleriCLibList=new ArrayList<OfflineIptalNedenleriCL>();
     OfflineYolTipiCLibList=new ArrayList<OfflineYolTipiCL>();
     OfflineKaziRuhsatCLibList=new ArrayList<OfflineKaziRuhsatCL>();
     OfflineIseBaslamaEkranCLibList=new ArrayList<OfflineIseBaslamaEkranCL>();
     OfflineIseBaslamaKayitCLibList=new ArrayList<OfflineIseBaslamaKayitCL>();
     OfflineIsEmriIseBaslamaStokKayitCLibList=new ArrayList<StokCL>();
     OfflineIseBaslamaItemListeCLibList=new ArrayList<OfflineIseBaslamaItemListeCL>();
     OfflineIseBaslamaStokCLibList=new ArrayList<OfflineIseBaslamaStokCL>();
     OfflineNumIlceCLibList=new ArrayList<OfflineNumCL>();
     OfflineNumMahalleCLibList=new ArrayList<OfflineNumCL>();
     OfflineNumCsbmCLibList=new ArrayList<OfflineNumCL>();
     OfflineNumBinaCLibList=new ArrayList<OfflineNumCL>();
     OfflineNumBagimsizBolumCLibList=new ArrayList<OfflineNumCL>();
     MobilVersiyonCLibList=new ArrayList<MobilVersiyonCL>();
 }
}
