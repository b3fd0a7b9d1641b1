package com.tordetec.belsoftmobil.Menu.CIslem;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuz;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriListesi;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIsEmriListesiCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;

public class Menu extends AppCompatActivity {

    //region Method; Offline...
    // Saves the offline work-order list into the local database: existing rows are updated, new ones inserted.
    public boolean OfflineIsEmriListesiKayit(OfflineCType cTypeOffline, Context context)
    {
        //Tablo Create Varsa
        DbIsEmriListesi dbIsEmriListesi = new DbIsEmriListesi(context);
        // A non-empty string from TabloCreate is the error text. It is shown to the user, and the
        // method stops before any row is written.
        String VtHataAciklama=dbIsEmriListesi.TabloCreate(false);
        if (VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        // Rows are processed in list order. If a row fails, the method returns false at once. Rows
        // saved before it stay in the database, and later rows are not attempted.
        for(int i = 0; i< cTypeOffline.OfflineIsEmriListesiCLibList.size(); i++) {
            // The existence check for the work-order list is keyed by HavuzDetayId, while the pool
            // table is keyed by Id. An entry whose key is already stored takes the update path
            // instead of being inserted a second time.
            boolean VarMi = dbIsEmriListesi.TablodaKayitVarMi(cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HavuzDetayId);

            if (VarMi)
            {
                // The update receives only the service type and topic ids, the team status and the
                // text fields. Ids such as CrmId, HavuzId and EkipId, the address fields and the
                // person fields are not passed here. They come into the table only through the
                // insert branch.
                DbSonucu dbSonucu = dbIsEmriListesi.IsEmriListesiUpdate(cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HavuzDetayId
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrHizmetTuruId
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrHizmetKonusuId
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrEkipDurumId
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BilgiAciklama
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Aciklama
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetTuruAdi
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetKonuAdi
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetAciklamasi
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetAdi
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetKonusuAdi
                        ,cTypeOffline.OfflineIsEmriListesiCLibList.get(i).KonuMetin);
                // An error from the database is shown as a warning and ends the whole save with
                // false.
                if (dbSonucu.HataVarMi) {
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }
            }
            else
            {
                // A fresh object is filled for each new row, so the record passed to Kayit holds
                // only the fields copied below.
                OfflineIsEmriListesiCL offlineIsEmriListesiCL = new OfflineIsEmriListesiCL();

                offlineIsEmriListesiCL.CrmId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).CrmId;
                offlineIsEmriListesiCL.HavuzDetayId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HavuzDetayId;
                offlineIsEmriListesiCL.HavuzId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HavuzId;
                offlineIsEmriListesiCL.IemrHizmetTuruId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrHizmetTuruId;
                offlineIsEmriListesiCL.IemrHizmetKonusuId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrHizmetKonusuId;
                offlineIsEmriListesiCL.EkipId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).EkipId;
                offlineIsEmriListesiCL.EkipCavusId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).EkipCavusId;
                offlineIsEmriListesiCL.GelisTarihi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).GelisTarihi;
                offlineIsEmriListesiCL.GelisSaat =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).GelisSaat;
                offlineIsEmriListesiCL.IemrEkipDurumId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrEkipDurumId;
                offlineIsEmriListesiCL.Aciliyet =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Aciliyet;
                offlineIsEmriListesiCL.BirimId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BirimId;
                offlineIsEmriListesiCL.BirimAdi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BirimAdi;
                offlineIsEmriListesiCL.BilgiAciklama =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BilgiAciklama;
                offlineIsEmriListesiCL.Aciklama =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Aciklama;
                offlineIsEmriListesiCL.HizmetTuruAdi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetTuruAdi;
                offlineIsEmriListesiCL.HizmetKonuAdi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetKonuAdi;
                offlineIsEmriListesiCL.CrmSicilId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).CrmSicilId;
                offlineIsEmriListesiCL.TcKimlikNo =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).TcKimlikNo;
                offlineIsEmriListesiCL.Adi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Adi;
                offlineIsEmriListesiCL.Soyadi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Soyadi;
                offlineIsEmriListesiCL.CepTelefonu =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).CepTelefonu;
                offlineIsEmriListesiCL.AcikAdres =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).AcikAdres;
                offlineIsEmriListesiCL.BasvuruKodu =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BasvuruKodu;
                offlineIsEmriListesiCL.BasvuruYil =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BasvuruYil;
                offlineIsEmriListesiCL.BasvuruTarihiText =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BasvuruTarihiText;
                offlineIsEmriListesiCL.NumIlceId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumIlceId;
                offlineIsEmriListesiCL.NumMahalleId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumMahalleId;
                offlineIsEmriListesiCL.NumCsbmId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumCsbmId;
                offlineIsEmriListesiCL.NumBinaId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumBinaId;
                offlineIsEmriListesiCL.NumBagimsizBolumId =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumBagimsizBolumId;
                offlineIsEmriListesiCL.AdresTarifi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).AdresTarifi;
                offlineIsEmriListesiCL.Gizli =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Gizli;
                offlineIsEmriListesiCL.HizmetAciklamasi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetAciklamasi;
                offlineIsEmriListesiCL.AciliyetDeger =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).AciliyetDeger;
                offlineIsEmriListesiCL.HizmetAdi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetAdi;
                offlineIsEmriListesiCL.HizmetKonusuAdi =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetKonusuAdi;
                offlineIsEmriListesiCL.KonuMetin =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).KonuMetin;
                offlineIsEmriListesiCL.BasvuruAdet =cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BasvuruAdet;

                // Kayit stores the full record. If the same HavuzDetayId appears again later in
                // the list and this insert is already visible to TablodaKayitVarMi, that later
                // entry goes through the update path.
                DbSonucu dbSonucu = dbIsEmriListesi.Kayit(offlineIsEmriListesiCL);
                if (dbSonucu.HataVarMi) {
                    // The insert error is reported the same way as an update error, and the
                    // remaining entries are skipped.
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }
            }//Kayit Begin & else
        }//For End

        dbIsEmriListesi.close();
        // True means every entry in the list was updated or inserted without error. An empty list
        // also returns true, once the table check has passed.
        return true;
    }
    // Saves the offline work-order pool into the local database: existing rows are updated, new ones inserted.
    public boolean OfflineHavuzKayit(OfflineCType cTypeOffline, Context context)
    {
        //Tablo Create Varsa
        DbIsEmriHavuz dbIsEmriHavuz = new DbIsEmriHavuz(context);
        // The pool table is checked the same way as the list table. Any error text stops the save
        // before the loop starts.
        String VtHataAciklama=dbIsEmriHavuz.TabloCreate(false);
        if (VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        // Entries are processed in list order, and the first database error returns false. Earlier
        // pool rows remain written.
        for(int i = 0; i< cTypeOffline.OfflineHavuzCLibList.size(); i++) {

            // Pool rows are matched on their Id.
            boolean VarMi = dbIsEmriHavuz.TablodaKayitVarMi(cTypeOffline.OfflineHavuzCLibList.get(i).Id);
            if (VarMi)
            {
                // Only the service ids, the pool status, the transferring unit, the reading and
                // finish date and time, and the merge fields are passed to the update. Location,
                // address, arrival, cancellation and parent fields are not passed, so they are set
                // only when the row is first inserted.
                DbSonucu dbSonucu = dbIsEmriHavuz.IsEmriHavuzUpdate(cTypeOffline.OfflineHavuzCLibList.get(i).Id
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).IemrHizmetTuruId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).IemrHizmetKonusuId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).IemrHavuzDurumId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).TransferedenBirimId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).OkumaPersonelId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).OkumaTarihi
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).OkumaSaat
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).BitisTarihi
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).BitisSaat
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirilenHavuzId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirilenPersonelId
                        ,cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirmeTarihi
                        );

                // A failed update is shown to the user and ends the save with false.
                if (dbSonucu.HataVarMi) {
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }
            }
            else
            {
                // A new pool row copies every field of the incoming entry, including the Sira
                // order value and the cancellation data that the update path does not pass.
                OfflineHavuzCL offlineHavuzCL = new OfflineHavuzCL();
                                        offlineHavuzCL.Id= cTypeOffline.OfflineHavuzCLibList.get(i).Id;
                                        offlineHavuzCL.Sira= cTypeOffline.OfflineHavuzCLibList.get(i).Sira;
                                        offlineHavuzCL.GtntBirimId= cTypeOffline.OfflineHavuzCLibList.get(i).GtntBirimId;
                                        offlineHavuzCL.IemrHizmetTuruId= cTypeOffline.OfflineHavuzCLibList.get(i).IemrHizmetTuruId;
                                        offlineHavuzCL.IemrHizmetKonusuId= cTypeOffline.OfflineHavuzCLibList.get(i).IemrHizmetKonusuId;
                                        offlineHavuzCL.IemrHavuzDurumId= cTypeOffline.OfflineHavuzCLibList.get(i).IemrHavuzDurumId;
                                        offlineHavuzCL.TransferedenBirimId= cTypeOffline.OfflineHavuzCLibList.get(i).TransferedenBirimId;
                                        offlineHavuzCL.NumIlceId= cTypeOffline.OfflineHavuzCLibList.get(i).NumIlceId;
                                        offlineHavuzCL.NumMahalleId= cTypeOffline.OfflineHavuzCLibList.get(i).NumMahalleId;
                                        offlineHavuzCL.NumCsbmId= cTypeOffline.OfflineHavuzCLibList.get(i).NumCsbmId;
                                        offlineHavuzCL.NumBinaId= cTypeOffline.OfflineHavuzCLibList.get(i).NumBinaId;
                                        offlineHavuzCL.NumBagimsizBolumId= cTypeOffline.OfflineHavuzCLibList.get(i).NumBagimsizBolumId;
                                        offlineHavuzCL.AdresTarifi= cTypeOffline.OfflineHavuzCLibList.get(i).AdresTarifi;
                                        offlineHavuzCL.AcikAdres= cTypeOffline.OfflineHavuzCLibList.get(i).AcikAdres;
                                        offlineHavuzCL.OkumaPersonelId= cTypeOffline.OfflineHavuzCLibList.get(i).OkumaPersonelId;
                                        offlineHavuzCL.OkumaTarihi= cTypeOffline.OfflineHavuzCLibList.get(i).OkumaTarihi;
                                        offlineHavuzCL.OkumaSaat= cTypeOffline.OfflineHavuzCLibList.get(i).OkumaSaat;
                                        offlineHavuzCL.GelisTarihi= cTypeOffline.OfflineHavuzCLibList.get(i).GelisTarihi;
                                        offlineHavuzCL.GelisSaat= cTypeOffline.OfflineHavuzCLibList.get(i).GelisSaat;
                                        offlineHavuzCL.BitisTarihi= cTypeOffline.OfflineHavuzCLibList.get(i).BitisTarihi;
                                        offlineHavuzCL.BitisSaat= cTypeOffline.OfflineHavuzCLibList.get(i).BitisSaat;
                                        offlineHavuzCL.ParentId= cTypeOffline.OfflineHavuzCLibList.get(i).ParentId;
                                        offlineHavuzCL.AboneId= cTypeOffline.OfflineHavuzCLibList.get(i).AboneId;
                                        offlineHavuzCL.Bilgi= cTypeOffline.OfflineHavuzCLibList.get(i).Bilgi;
                                        offlineHavuzCL.IptalEdenPersonelId= cTypeOffline.OfflineHavuzCLibList.get(i).IptalEdenPersonelId;
                                        offlineHavuzCL.IptalTarihi= cTypeOffline.OfflineHavuzCLibList.get(i).IptalTarihi;
                                        offlineHavuzCL.IptalSaat= cTypeOffline.OfflineHavuzCLibList.get(i).IptalSaat;
                                        offlineHavuzCL.IptalAciklama= cTypeOffline.OfflineHavuzCLibList.get(i).IptalAciklama;
                                        offlineHavuzCL.IslemHavuzDurumId= cTypeOffline.OfflineHavuzCLibList.get(i).IslemHavuzDurumId;
                                        offlineHavuzCL.BirlestirilenHavuzId= cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirilenHavuzId;
                                        offlineHavuzCL.BirlestirilenPersonelId= cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirilenPersonelId;
                                        offlineHavuzCL.BirlestirmeTarihi= cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirmeTarihi;

                // Kayit inserts the complete pool record built above.
                DbSonucu dbSonucu = dbIsEmriHavuz.Kayit(offlineHavuzCL);
                if (dbSonucu.HataVarMi) {
                    // An insert failure is reported like an update failure, and the remaining
                    // entries are not saved.
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }
            }//Kayit Begin & else
        }//For End

        dbIsEmriHavuz.close();
        // True means every pool entry was written. An empty pool list also yields true once the
        // table check has passed.
        return true;
    }
    //endregion
}
