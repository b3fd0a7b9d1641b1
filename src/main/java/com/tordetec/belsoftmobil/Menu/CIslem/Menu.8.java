package com.tordetec.belsoftmobil.Menu.CIslem;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetayHareket;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHizmetKonusu;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriIptalNedenleri;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriIseBaslamaItemListe;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriYolTipi;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaStok;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetKonusuCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetTuruCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIptalNedenleriCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaItemListeCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaStokCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineYolTipiCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;

/**
 * Each method here copies one list from an OfflineCType into its local table. They all follow the
 * same pattern: prepare the table, write the rows in list order, stop at the first failed write,
 * and return true only when every row was written.
 */
public class Menu extends AppCompatActivity {

    /**
     * Upserts work-order pool detail rows by Id. A row whose Id is already in the table is
     * updated, and any other row is inserted. If the list is empty, the method only prepares the
     * table and returns true.
     */
    public boolean OfflineHavuzDetayKayit(OfflineCType cTypeOffline,Context context){


        int i=0;
        DbSonucu dbSonucu;



        // TabloCreate returns an error text, where a non-empty text means the table step failed.
        // In that case a warning is shown and no rows are touched.
        DbIsEmriHavuzDetay fDbIsEmriHavuzDetay=new DbIsEmriHavuzDetay(context);
        String HataMesaj=fDbIsEmriHavuzDetay.TabloCreate(false);

        if (HataMesaj.length()>0){
            Common.MesajUyari(context,"Uyarı",HataMesaj);
            return false;
        }

        // On a failure partway through, rows before the failing one stay written and later rows
        // are not processed. For example, with 5 rows and row 3 failing, rows 1 and 2 are kept and
        // rows 4 and 5 are skipped.
        for (i=0;i<cTypeOffline.OfflineHavuzDetayCLibList.size();i++){

            // The existence check uses only Id, so two list entries with the same Id end up as one
            // insert followed by an update.
            if (fDbIsEmriHavuzDetay.TablodaKayitVarMi(cTypeOffline.OfflineHavuzDetayCLibList.get(i).Id)){
                // The update passes only this subset of fields, so columns such as Sira,
                // IemrHavuzId, GelisTarihi or Aciklama keep their stored values for rows that
                // already exist.
                dbSonucu=fDbIsEmriHavuzDetay.IsEmriHavuzDetayUpdate(cTypeOffline.OfflineHavuzDetayCLibList.get(i).Id,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHizmetTuruId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHizmetKonusuId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrEkipDurumId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaPersonelId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaTarihi,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaSaat,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).BitisTarihi,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).BitisSaat,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalEdenPersonelId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalTarihi,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalSaat,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalSaat);


                if (dbSonucu.HataVarMi){
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }

            }else{

                // The insert path builds a new object and copies every field from the list entry,
                // instead of handing the list element itself to Kayit.
                OfflineHavuzDetayCL fOfflineHavuzDetayCL=new OfflineHavuzDetayCL();

                fOfflineHavuzDetayCL.Id=cTypeOffline.OfflineHavuzDetayCLibList.get(i).Id;
                fOfflineHavuzDetayCL.Sira=cTypeOffline.OfflineHavuzDetayCLibList.get(i).Sira;
                fOfflineHavuzDetayCL.IemrHavuzId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHavuzId;
                fOfflineHavuzDetayCL.IemrHizmetTuruId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHizmetTuruId;
                fOfflineHavuzDetayCL.IemrHizmetKonusuId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHizmetKonusuId;
                fOfflineHavuzDetayCL.CrmAciliyetDurumId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).CrmAciliyetDurumId;
                fOfflineHavuzDetayCL.GtntEkipId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).GtntEkipId;
                fOfflineHavuzDetayCL.EkipCavusId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).EkipCavusId;
                fOfflineHavuzDetayCL.IemrEkipDurumId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrEkipDurumId;
                fOfflineHavuzDetayCL.GelisTarihi=cTypeOffline.OfflineHavuzDetayCLibList.get(i).GelisTarihi;
                fOfflineHavuzDetayCL.GelisSaat=cTypeOffline.OfflineHavuzDetayCLibList.get(i).GelisSaat;
                fOfflineHavuzDetayCL.OkumaPersonelId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaPersonelId;
                fOfflineHavuzDetayCL.OkumaTarihi=cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaTarihi;
                fOfflineHavuzDetayCL.OkumaSaat=cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaSaat;
                fOfflineHavuzDetayCL.BitisTarihi=cTypeOffline.OfflineHavuzDetayCLibList.get(i).BitisTarihi;
                fOfflineHavuzDetayCL.BitisSaat=cTypeOffline.OfflineHavuzDetayCLibList.get(i).BitisSaat;
                fOfflineHavuzDetayCL.Aciklama=cTypeOffline.OfflineHavuzDetayCLibList.get(i).Aciklama;
                fOfflineHavuzDetayCL.IslemHavuzDurumId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IslemHavuzDurumId;
                fOfflineHavuzDetayCL.IptalEdenPersonelId=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalEdenPersonelId;
                fOfflineHavuzDetayCL.IptalTarihi=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalTarihi;
                fOfflineHavuzDetayCL.IptalSaat=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalSaat;
                fOfflineHavuzDetayCL.IptalAciklama=cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalAciklama;

                dbSonucu=fDbIsEmriHavuzDetay.Kayit(fOfflineHavuzDetayCL);
                if (dbSonucu.HataVarMi){
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }
            }
        }

        // The helper is closed only on this success path, after the whole list has been written.
        fDbIsEmriHavuzDetay.close();
        return true;
    }//OfflineHavuzDetayKayit();

    /**
     * This method is insert-only. Movement rows whose Id already exists are skipped and left
     * unchanged, so a repeated sync does not overwrite local movements.
     */
    public boolean OfflineHavuzDetayHareketKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;

        DbIsEmriHavuzDetayHareket fDbIsEmriHavuzDetayHareket=new DbIsEmriHavuzDetayHareket(context);
        String VtHataAciklama = fDbIsEmriHavuzDetayHareket.TabloCreate(false);

        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        for (i=0;i<cTypeOffline.OfflineHavuzDetayHareketCLibList.size();i++){

            // A row whose Id is already present falls through without any write and counts as
            // success.
            if (fDbIsEmriHavuzDetayHareket.TablodaKayitVarMi(cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Id) == false){

                OfflineHavuzDetayHareketCL fOfflineHavuzDetayHareketCL;
                fOfflineHavuzDetayHareketCL=new OfflineHavuzDetayHareketCL();

                fOfflineHavuzDetayHareketCL.Id=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Id;
                fOfflineHavuzDetayHareketCL.HavuzDetayId=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).HavuzDetayId;
                fOfflineHavuzDetayHareketCL.Tarih=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Tarih;
                fOfflineHavuzDetayHareketCL.Saat=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Saat;
                fOfflineHavuzDetayHareketCL.Aciklama=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Aciklama;
                fOfflineHavuzDetayHareketCL.IemrEkipDurumId=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).IemrEkipDurumId;
                fOfflineHavuzDetayHareketCL.KoordinatX=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).KoordinatX;
                fOfflineHavuzDetayHareketCL.KoordinatY=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).KoordinatY;
                fOfflineHavuzDetayHareketCL.IemrEkipDurumId=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).IemrEkipDurumId;
                fOfflineHavuzDetayHareketCL.BitisTarihi=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).BitisTarihi;
                fOfflineHavuzDetayHareketCL.BitisSaati=cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).BitisSaati;

                // A failed insert stops the loop. Movements written before it remain in the table.
                dbSonucu=fDbIsEmriHavuzDetayHareket.Kayit(fOfflineHavuzDetayHareketCL);

                if (dbSonucu.HataVarMi){
                    Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                    return false;
                }

            }


        }


        fDbIsEmriHavuzDetayHareket.close();
        return true;
    }//OfflineHavuzDetayHareketKayit();

    /**
     * Inserts every item-list row without checking for an existing Id. Whether a repeated Id is
     * rejected or replaced depends on Kayit, and a rejection ends the method with false.
     */
    public boolean OfflineIseBaslamaItemListesiKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;
        DbIsEmriIseBaslamaItemListe fDbIsEmriIseBaslamaItemListe=new DbIsEmriIseBaslamaItemListe(context);

        String VtHataAciklama=fDbIsEmriIseBaslamaItemListe.TabloCreate(false);
        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        // List order decides which row is written first. Sira is copied as a field and is not used
        // for ordering here.
        for (i=0;i<cTypeOffline.OfflineIseBaslamaItemListeCLibList.size();i++){

            OfflineIseBaslamaItemListeCL fOfflineIseBaslamaItemListeCL=new OfflineIseBaslamaItemListeCL();

            fOfflineIseBaslamaItemListeCL.Id=cTypeOffline.OfflineIseBaslamaItemListeCLibList.get(i).Id;
            fOfflineIseBaslamaItemListeCL.Sira=cTypeOffline.OfflineIseBaslamaItemListeCLibList.get(i).Sira;
            fOfflineIseBaslamaItemListeCL.Adi=cTypeOffline.OfflineIseBaslamaItemListeCLibList.get(i).Adi;
            fOfflineIseBaslamaItemListeCL.HizmetKonuDetayId=cTypeOffline.OfflineIseBaslamaItemListeCLibList.get(i).HizmetKonuDetayId;

            dbSonucu=fDbIsEmriIseBaslamaItemListe.Kayit(fOfflineIseBaslamaItemListeCL);

            if (dbSonucu.HataVarMi){
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }

        }

        fDbIsEmriIseBaslamaItemListe.close();
        return true;

    }//OfflineIseBaslamaItemListesiKayit();

    /**
     * Inserts every stock row (Id and Adi) with no existence check. The first failed write stops
     * the method and returns false.
     */
    public boolean OfflineIseBaslamaStokKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;
        DbIseBaslamaStok fDbIseBaslamaStok=new DbIseBaslamaStok(context);

        String VtHataAciklama=fDbIseBaslamaStok.TabloCreate(false);
        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        for (i=0;i<cTypeOffline.OfflineIseBaslamaStokCLibList.size();i++){
            OfflineIseBaslamaStokCL fOfflineIseBaslamaStokCL=new OfflineIseBaslamaStokCL();

            fOfflineIseBaslamaStokCL.Id=cTypeOffline.OfflineIseBaslamaStokCLibList.get(i).Id;
            fOfflineIseBaslamaStokCL.Adi=cTypeOffline.OfflineIseBaslamaStokCLibList.get(i).Adi;

            dbSonucu=fDbIseBaslamaStok.Kayit(fOfflineIseBaslamaStokCL);
            if (dbSonucu.HataVarMi){
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }



        }

        fDbIseBaslamaStok.close();
        return true;
    }//OfflineIseBaslamaStokKayit();

    /**
     * Unlike the work-order tables above, the lookup tables pass true to TabloCreate before their
     * rows are inserted.
     */
    public boolean OfflineHizmetKonusuKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;
        DbIsEmriHizmetKonusu fDbIsEmriHizmetKonusu=new DbIsEmriHizmetKonusu(context);

        String VtHataAciklama=fDbIsEmriHizmetKonusu.TabloCreate(true);
        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        // The required-field flags (Ilce, Mahalle, Csbm, Bina, Konut) and KaziDurumu are copied as
        // they arrive, without validation.
        for (i=0;i<cTypeOffline.OfflineHizmetKonusuCLibList.size();i++){

            OfflineHizmetKonusuCL fOfflineHizmetKonusuCL=new OfflineHizmetKonusuCL();

            fOfflineHizmetKonusuCL.Id=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).Id;
            fOfflineHizmetKonusuCL.Adi=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).Adi;
            fOfflineHizmetKonusuCL.HizmetTuruId=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).HizmetTuruId;
            fOfflineHizmetKonusuCL.IlceZorunlu=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).IlceZorunlu;
            fOfflineHizmetKonusuCL.MahalleZorunlu=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).MahalleZorunlu;
            fOfflineHizmetKonusuCL.CsbmZorunlu=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).CsbmZorunlu;
            fOfflineHizmetKonusuCL.BinaZorunlu=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).BinaZorunlu;
            fOfflineHizmetKonusuCL.KonutZorunlu=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).KonutZorunlu;
            fOfflineHizmetKonusuCL.KaziDurumu=cTypeOffline.OfflineHizmetKonusuCLibList.get(i).KaziDurumu;


            dbSonucu=fDbIsEmriHizmetKonusu.Kayit(fOfflineHizmetKonusuCL);

            if (dbSonucu.HataVarMi){
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }


        }

        fDbIsEmriHizmetKonusu.close();
        return true;
    }//OfflineHizmetKonusuKayit();

    /**
     * Writes the service type lookup rows. It uses the same TabloCreate(true) call and the same
     * stop-on-first-failure loop as the other lookup tables.
     */
    public boolean OfflineHizmetTuruKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;
        DbIsEmriHizmetTuru fDbIsEmriHizmetTuru=new DbIsEmriHizmetTuru(context);

        String VtHataAciklama=fDbIsEmriHizmetTuru.TabloCreate(true);
        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        for (i=0;i<cTypeOffline.OfflineHizmetTuruCLibList.size();i++){
            OfflineHizmetTuruCL fOfflineHizmetTuruCL=new OfflineHizmetTuruCL();

            fOfflineHizmetTuruCL.Id=cTypeOffline.OfflineHizmetTuruCLibList.get(i).Id;
            fOfflineHizmetTuruCL.Adi=cTypeOffline.OfflineHizmetTuruCLibList.get(i).Adi;

            dbSonucu=fDbIsEmriHizmetTuru.Kayit(fOfflineHizmetTuruCL);

            if (dbSonucu.HataVarMi){
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }


        }

        fDbIsEmriHizmetTuru.close();
        return true;
    }//OfflineHizmetTuruKayit();

    /**
     * Writes the cancellation reason rows. Tip and TipAdi are stored together, so each row carries
     * both its type code and its type name.
     */
    public boolean OfflineIptalNedenleriKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;
        DbIsEmriIptalNedenleri fDbIsEmriIptalNedenleri=new DbIsEmriIptalNedenleri(context);

        String VtHataAciklama=fDbIsEmriIptalNedenleri.TabloCreate(true);
        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        for (i=0;i<cTypeOffline.OfflineIptalNedenleriCLibList.size();i++){
            OfflineIptalNedenleriCL fOfflineIptalNedenleriCL =new OfflineIptalNedenleriCL();

            fOfflineIptalNedenleriCL.Id=cTypeOffline.OfflineIptalNedenleriCLibList.get(i).Id;
            fOfflineIptalNedenleriCL.Adi=cTypeOffline.OfflineIptalNedenleriCLibList.get(i).Adi;
            fOfflineIptalNedenleriCL.Tip=cTypeOffline.OfflineIptalNedenleriCLibList.get(i).Tip;
            fOfflineIptalNedenleriCL.TipAdi=cTypeOffline.OfflineIptalNedenleriCLibList.get(i).TipAdi;

            dbSonucu=fDbIsEmriIptalNedenleri.Kayit(fOfflineIptalNedenleriCL);

            if (dbSonucu.HataVarMi){
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }


        }

        fDbIsEmriIptalNedenleri.close();
        return true;

    }//OfflineIptalNedenleriKayit();

    /**
     * Writes the road type lookup rows (Id and Adi). If the list is empty, the method leaves only
     * the TabloCreate(true) effect and returns true.
     */
    public boolean OfflineYolTipiKayit(OfflineCType cTypeOffline,Context context){

        int i=0;
        DbSonucu dbSonucu;
        DbIsEmriYolTipi fDbIsEmriYolTipi=new DbIsEmriYolTipi(context);

        String VtHataAciklama=fDbIsEmriYolTipi.TabloCreate(true);
        if (VtHataAciklama.length()>0){
            Common.MesajUyari(context,"Uyarı",VtHataAciklama);
            return false;
        }

        for (i=0;i<cTypeOffline.OfflineYolTipiCLibList.size();i++){
            OfflineYolTipiCL fOfflineYolTipiCL=new OfflineYolTipiCL();

            fOfflineYolTipiCL.Id=cTypeOffline.OfflineYolTipiCLibList.get(i).Id;
            fOfflineYolTipiCL.Adi=cTypeOffline.OfflineYolTipiCLibList.get(i).Adi;

            dbSonucu=fDbIsEmriYolTipi.Kayit(fOfflineYolTipiCL);

            if (dbSonucu.HataVarMi){
                Common.MesajUyari(context,"Uyarı",dbSonucu.HataMesaj);
                return false;
            }


        }

        fDbIsEmriYolTipi.close();
        return true;

    }//OfflineYolTipiKayit();


}
