package com.tordetec.belsoftmobil.DataBase;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;

import java.util.ArrayList;

/**
 * Helper for the SU_YASALTAKIPHAVUZBASLIK table. Each column constant below is a pair: index 0 is
 * the column name used in SQL and in getColumnIndex, and index 1 is its SQLite type.
 */
public class DbSu_YasalTakipHavuzBaslik extends SQLiteOpenHelper
{
    // Others >> 0:Kolon Adi 1:Kolon Tipi
    public static final String Id[] = {"ID", "INTEGER"};
    /**
     * Renaming index 0 of any of these pairs changes the SQL text built from it, so the stored
     * column must carry the same name.
     */
    public static final String MobilYasalTakipBaslikId[] = {"MOBILYASALTAKIPBASLIKID", "INTEGER"};
    public static final String CrmId[] = {"CRMID", "INTEGER"};
    public static final String Yili[] = {"YILI", "INTEGER"};
    public static final String Sira[] = {"SIRA", "INTEGER"};
    // Abone
    public static final String AboneId[] = {"ABONEID", "INTEGER"};
    public static final String AboneNo[] = {"ABONENO", "INTEGER"};
    public static final String AboneDurumId[] = {"ABONEDURUMID", "INTEGER"};
    public static final String AboneDurumAdi[] = {"ABONEDURUMADI", "TEXT"};
    public static final String AboneTuruId[] = {"ABONETURUID", "INTEGER"};
    public static final String AboneTuruAdi[] = {"ABONETURUADI", "TEXT"};
    public static final String SozlesmeId[] = {"SOZLESMEID", "INTEGER"};
    public static final String SozlesmeNo[] = {"SOZLESMENO", "INTEGER"};
    public static final String TarifeId[] = {"TARIFEID", "INTEGER"};
    public static final String TarifeAdi[] = {"TARIFEADI", "TEXT"};
    /**
     * The debt is kept as TEXT, not a numeric type. It is turned into a decimal only when read, by
     * KentDecimal in ArrayListeOku.
     */
    public static final String AboneBorc[] = {"ABONEBORC", "TEXT"};
    // Sayac
    public static final String SayacId[] = {"SAYACID", "INTEGER"};
    public static final String SayacNo[] = {"SAYACNO", "INTEGER"};
    public static final String SayacMarkaId[] = {"SAYACMARKAID", "INTEGER"};
    public static final String SayacMarkaAdi[] = {"SAYACMARKAADI", "TEXT"};
    public static final String SayacModelId[] = {"SAYACMODELID", "INTEGER"};
    public static final String SayacModelAdi[] = {"SAYACMODELADI", "TEXT"};
    public static final String SayacDamgaYili[] = {"SAYACDAMGAYILI", "INTEGER"};
    public static final String SayacCapi[] = {"SAYACCAPI", "INTEGER"};
    public static final String SayacDurumId[] = {"SAYACDURUMID", "INTEGER"};
    //Son Okuma Bilgileri
    public static final String SonOkumaPersonelId[] = {"SONOKUMAPERSONELID", "INTEGER"};
    public static final String SonOkumaPersonelAdiSoyadi[] = {"SONOKUMAPERSONELADISOYADI", "TEXT"};
    public static final String SonOkumaPersonelCep[] = {"SONOKUMACEP", "TEXT"};
    public static final String SonOkumaTarihi[] = {"SONOKUMATARIHI", "TEXT"};
    // 1.Adres, Numarataj
    public static final String NumIlceId[] = {"NUMILCEID", "INTEGER"};
    public static final String NumMahalleId[] = {"NUMMAHALLEID", "INTEGER"};
    public static final String NumCsbmId[] = {"NUMCSBMID", "INTEGER"};
    public static final String NumBinaId[] = {"NUMBINAID", "INTEGER"};
    public static final String NumBagimsizBolumId[] = {"NUMBAGIMSIZBOLUMID", "INTEGER"};
    public static final String AcikAdres[] = {"ACIKADRES", "TEXT"};

    //Sicil
    public static final String SicilId[] = {"SICILID", "INTEGER"};
    public static final String SicilNo[] = {"SICILNO", "INTEGER"};
    public static final String SicilAdiSoyadi[] = {"SICILADISOYADI", "TEXT"};
    public static final String SicilCepTelefonu[] = {"SICILCEPTELEFONU", "TEXT"};

    public static final String EkipId[] = {"EKIPID", "INTEGER"};

    public static final String SonEndeks[] = {"SONENDEKS", "INTEGER"};
    public static final String EkipSonEndeks[] = {"EKIPSONENDEKS", "INTEGER"};
    public static final String IslemTarihi[] = {"ISLEMTARIHI", "TEXT"};
    public static final String Aciklama[] = {"ACIKLAMA", "TEXT"};
    public static final String EkipAciklama[] = {"EKIPACIKLAMA", "TEXT"};



    public static final String OkumaPersonelId[] = {"OKUMAPERSONELID", "INTEGER"};

    public static final String KapanisTarihi[] = {"KAPANISTARIHI", "TEXT"};

    public static final String IptalTarihi[] = {"IPTALTARIHI", "TEXT"};
    public static final String IptalAciklama[] = {"IPTALACIKLAMA", "TEXT"};

    public static final String GeldigiKaynak[] = {"GELDIGIKAYNAK", "TEXT"};
    public static final String GeldigiKaynakId[] = {"GELDIGIKAYNAKID", "INTEGER"};

    public static final String HizmetTuruId[] = {"HIZMETTURUID", "INTEGER"};
    public static final String HizmetKonuId[] = {"HIZMETKONUID", "INTEGER"};

    public static final String SonucDurumId[] = {"SONUCDURUMID", "INTEGER"};

    public static final String HavuzDurum[] = {"HAVUZDURUM", "INTEGER"};

    /**
     * Every method overwrites this field with its own statement before running it.
     */
    private String sSql = "";

    /**
     * Returns every row of the table, one SuYasalTakipBaslikCL per row, in the order the cursor
     * yields them. An empty table gives an empty list, not null.
     */
    public ArrayList<SuYasalTakipBaslikCL> ArrayListeOku() {
        ArrayList<SuYasalTakipBaslikCL> cListe = new ArrayList<SuYasalTakipBaslikCL>();
        SuYasalTakipBaslikCL cVeri = new SuYasalTakipBaslikCL();
        SQLiteDatabase db = getWritableDatabase();
        try {
            // There is no WHERE clause, so the whole pool is loaded into memory at once.
            sSql = "SELECT * FROM " + "SU_YASALTAKIPHAVUZBASLIK";
            Cursor c = db.rawQuery(sSql, null);
            // Both the count check and moveToFirst must pass before any row is read. With zero
            // rows the loop body never runs.
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        // A fresh object is made for each row, so the list entries never share one
                        // instance.
                        cVeri = new SuYasalTakipBaslikCL();
                        // Marks the object as built from a stored row. This sets it apart from a
                        // default-constructed instance.
                        cVeri.KayitVarMi = true;
                        // ID
                        cVeri.Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0])));
                        cVeri.MobilYasalTakipBaslikId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(MobilYasalTakipBaslikId[0])));
                        cVeri.CrmId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(CrmId[0])));
                        cVeri.Yili = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Yili[0])));
                        cVeri.Sira = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Sira[0])));
                        cVeri.AboneId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(AboneId[0])));
                        cVeri.AboneNo = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(AboneNo[0])));
                        cVeri.AboneDurumId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(AboneDurumId[0])));
                        cVeri.AboneDurumAdi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(AboneDurumAdi[0])));
                        cVeri.AboneTuruId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(AboneTuruId[0])));
                        cVeri.AboneTuruAdi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(AboneTuruAdi[0])));
                        cVeri.SozlesmeId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SozlesmeId[0])));
                        cVeri.SozlesmeNo = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SozlesmeNo[0])));
                        cVeri.TarifeId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(TarifeId[0])));
                        cVeri.TarifeAdi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(TarifeAdi[0])));
                        // AboneBorc comes from a TEXT column, so KentDecimal does the parsing here
                        // rather than a numeric cursor getter.
                        cVeri.AboneBorc = ObjeDonustur.KentDecimal(c.getString(c.getColumnIndex(AboneBorc[0])));
                        cVeri.SayacId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacId[0])));
                        cVeri.SayacNo = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacNo[0])));
                        cVeri.SayacMarkaId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacMarkaId[0])));
                        cVeri.SayacMarkaAdi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SayacMarkaAdi[0])));
                        cVeri.SayacModelId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacModelId[0])));
                        cVeri.SayacModelAdi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SayacModelAdi[0])));
                        cVeri.SayacDamgaYili = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacDamgaYili[0])));
                        cVeri.SayacCapi = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacCapi[0])));
                        cVeri.SayacDurumId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacDurumId[0])));
                        cVeri.SonOkumaPersonelId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SonOkumaPersonelId[0])));
                        cVeri.SonOkumaPersonelAdiSoyadi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SonOkumaPersonelAdiSoyadi[0])));
                        cVeri.SonOkumaPersonelCep = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SonOkumaPersonelCep[0])));
                        cVeri.SonOkumaTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SonOkumaTarihi[0])));
                        cVeri.NumIlceId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumIlceId[0])));
                        cVeri.NumMahalleId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumMahalleId[0])));
                        cVeri.NumCsbmId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumCsbmId[0])));
                        cVeri.NumBinaId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumBinaId[0])));
                        cVeri.NumBagimsizBolumId =  ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumBagimsizBolumId[0])));

                        cVeri.AcikAdres = ObjeDonustur.KentString(c.getString(c.getColumnIndex(AcikAdres[0])));
                        cVeri.SicilId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SicilId[0])));
                        cVeri.SicilNo = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SicilNo[0])));
                        cVeri.SicilAdiSoyadi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SicilAdiSoyadi[0])));
                        cVeri.SicilCepTelefonu = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SicilCepTelefonu[0])));


                        cVeri.EkipId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(EkipId[0])));
                        cVeri.SonEndeks = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SonEndeks[0])));
                        cVeri.EkipSonEndeks = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(EkipSonEndeks[0])));
                        cVeri.IslemTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(IslemTarihi[0])));
                        cVeri.Aciklama = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Aciklama[0])));
                        cVeri.EkipAciklama =  ObjeDonustur.KentString(c.getString(c.getColumnIndex(EkipAciklama[0])));
                        cVeri.OkumaPersonelId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(OkumaPersonelId[0])));
                        cVeri.KapanisTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KapanisTarihi[0])));
                        cVeri.IptalTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(IptalTarihi[0])));
                        cVeri.IptalAciklama =  ObjeDonustur.KentString(c.getString(c.getColumnIndex(IptalAciklama[0])));
                        cVeri.GeldigiKaynak =  ObjeDonustur.KentString(c.getString(c.getColumnIndex(GeldigiKaynak[0])));
                        cVeri.GeldigiKaynakId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(GeldigiKaynakId[0])));
                        cVeri.HizmetTuruId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HizmetTuruId[0])));
                        cVeri.HizmetKonuId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HizmetKonuId[0])));
                        cVeri.SonucDurumId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SonucDurumId[0])));
                        cVeri.HavuzDurum = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HavuzDurum[0])));

                        cVeri.EkipDurum = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(EkipDurum[0])));
                        cVeri.OkumaResimPath1 = ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath1[0])));
                        cVeri.OkumaResimPath2 = ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath2[0])));
                        cVeri.OkumaResimPath3 = ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath3[0])));
                        cVeri.OkumaResimPath4 = ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath4[0])));
                        cVeri.OkumaResimPath5 = ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath5[0])));
                        cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(OkumaIptalSayisi[0])));
                        cVeri.OkumaIptalButon = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(OkumaIptalButon[0])));
                        cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(MuhurKilitSeriNo[0])));
                        // These four values are converted to int, not long, so their fields hold
                        // the narrower type.
                        cVeri.KesmeTipi = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(KesmeTipi[0])));
                        cVeri.VanaDurum = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(VanaDurum[0])));
                        cVeri.SayacMudahale = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(SayacMudahale[0])));
                        cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(FaturaBirakmaYeri[0])));
                        cVeri.XKoordinat = ObjeDonustur.KentString(c.getString(c.getColumnIndex(XKoordinat[0])));
                        cVeri.YKoordinat = ObjeDonustur.KentString(c.getString(c.getColumnIndex(YKoordinat[0])));
                        cVeri.FaturaAdedi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(FaturaAdedi[0])));
                        // SicilBorcToplam is parsed as a decimal, the same way as AboneBorc.
                        cVeri.SicilBorcToplam = ObjeDonustur.KentDecimal(c.getString(c.getColumnIndex(SicilBorcToplam[0])));
                        cVeri.DefterAdi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(DefterAdi[0])));
                        cVeri.DefterSayfaSiraEk = ObjeDonustur.KentString(c.getString(c.getColumnIndex(DefterSayfaSiraEk[0])));

                        cVeri.KayitliPersonelId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(KayitliPersonelId[0])));
                        cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KayitliSistemTarihi[0])));
                        cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(KayitGonderildiMi[0])));
                        cVeri.YeniKayitMi = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(YeniKayitMi[0])));

                        cListe.add(cVeri);
                    } while (c.moveToNext());
                }
            }
        } catch (SQLException e) {
        }
        // The database is closed after the try block. This runs on both normal completion and a
        // caught SQLException, so a failed read still returns the rows gathered so far.
        db.close();
        return cListe;
    }

    /**
     * Writes pPath into one of five photo path columns of the row whose ID is pId. Only the
     * HataVarMi and HataMesaj fields of the result are set, and only on failure.
     */
    public DbSonucu OkumaResimPathGuncelle(long pId, String pPath, int pResimId) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();
        // The default matters: any pResimId outside 1–5 leaves the column as OkumaResimPath1. For
        // example, pResimId 0 or 7 both overwrite photo 1.
        String kolon = OkumaResimPath1[0];

        if (pResimId == 1) {
            kolon = OkumaResimPath1[0];
        }
        else {
            // These checks are independent ifs. Exactly one can match because the values are
            // distinct.
            if (pResimId == 2) kolon = OkumaResimPath2[0];
            if (pResimId == 3) kolon = OkumaResimPath3[0];
            if (pResimId == 4) kolon = OkumaResimPath4[0];
            if (pResimId == 5) kolon = OkumaResimPath5[0];
        }

        try {
            // The column name always comes from the fixed constants above, never from a caller.
            // The path goes through SqlKolonEkle before being placed in the SQL. If no row has
            // this ID, the UPDATE changes nothing and reports no error.
            sSql = "UPDATE SU_YASALTAKIPHAVUZBASLIK SET " + kolon + "=" + ObjeDonustur.SqlKolonEkle(pPath) + " WHERE ID=" + pId;
            db.execSQL(sSql);
        } catch (SQLException e) {
            // The SQLException is not rethrown. Callers must check HataVarMi to learn that the
            // update failed.
            dbSonucCLib.HataVarMi = true;
            // This text is the same whichever of the five columns was targeted.
            dbSonucCLib.HataMesaj = "Okuma Resim 1 update yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Sets the KayitGonderildiMi value of the row with ID pId. An unknown ID updates no row and is
     * not reported as an error.
     */
    public DbSonucu KayitGonderildiMiGuncelle(long pId, long pKayitGonderildiMi) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();
        try {
            // The flag goes through SqlKolonEkle, the same as the path value in
            // OkumaResimPathGuncelle.
            sSql = "UPDATE SU_YASALTAKIPHAVUZBASLIK SET " + KayitGonderildiMi[0] + "=" + ObjeDonustur.SqlKolonEkle(pKayitGonderildiMi) + " WHERE ID=" + pId;
            db.execSQL(sSql);
        } catch (SQLException e) {
            // Failure is reported only through the returned object, never by an exception.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Kayıt Gönderildi Mi update yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Proposes the next ID as the ID of the last row the cursor returns plus one. For example, a
     * last row with ID 41 gives 42. The query has no ORDER BY, so "last" means last in the order
     * SQLite returns rows.
     */
    public long OkuSonId() {
        SQLiteDatabase db = getWritableDatabase();
        sSql = "SELECT * FROM " + "SU_YASALTAKIPHAVUZBASLIK";
        Cursor c = db.rawQuery(sSql, null);
        long Id = 0;
        // With an empty table this block is skipped and Id stays 0 until the check below.
        if (c.getCount() > 0) {
            c.moveToLast();
            // The local Id shadows the column constant, so the constant has to be qualified with
            // the class name here.
            Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(DbSu_YasalTakipHavuzBaslik.Id[0]))) + 1;
        }

        // Guarantees a result of at least 1. This covers an empty table, and also a last ID that
        // converts to -1, which would make the sum 0.
        if (Id == 0) Id = 1;
        return Id;
    }
}
