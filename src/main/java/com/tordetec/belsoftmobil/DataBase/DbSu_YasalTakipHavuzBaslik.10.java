package com.tordetec.belsoftmobil.DataBase;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

import java.util.ArrayList;

/**
 * Helper for the SU_YASALTAKIPHAVUZBASLIK table. Each column constant below is a {name, SQLite
 * type} pair; the queries use only element [0], the column name.
 */
public class DbSu_YasalTakipHavuzBaslik extends SQLiteOpenHelper {

    /**
     * Renaming element [0] of any of these pairs changes the column looked up in every query and
     * cursor read that uses it, so it must match the stored table's column name.
     */
    public static final String[] Id = {"ID", "INTEGER"};
    public static final String[] MobilYasalTakipBaslikId = {"MOBILYASALTAKIPBASLIKID", "INTEGER"};
    public static final String[] CrmId = {"CRMID", "INTEGER"};
    public static final String[] Yili = {"YILI", "INTEGER"};
    public static final String[] Sira = {"SIRA", "INTEGER"};
    public static final String[] AboneId = {"ABONEID", "INTEGER"};
    public static final String[] AboneNo = {"ABONENO", "INTEGER"};
    public static final String[] AboneDurumId = {"ABONEDURUMID", "INTEGER"};
    public static final String[] AboneDurumAdi = {"ABONEDURUMADI", "TEXT"};
    public static final String[] AboneTuruId = {"ABONETURUID", "INTEGER"};
    public static final String[] AboneTuruAdi = {"ABONETURUADI", "TEXT"};
    public static final String[] SozlesmeId = {"SOZLESMEID", "INTEGER"};
    public static final String[] SozlesmeNo = {"SOZLESMENO", "INTEGER"};
    public static final String[] TarifeId = {"TARIFEID", "INTEGER"};
    public static final String[] TarifeAdi = {"TARIFEADI", "TEXT"};
    /**
     * Declared TEXT but read back through KentDecimal, so the stored text is what gets turned into
     * the decimal amount.
     */
    public static final String[] AboneBorc = {"ABONEBORC", "TEXT"};
    public static final String[] SayacId = {"SAYACID", "INTEGER"};
    public static final String[] SayacNo = {"SAYACNO", "INTEGER"};
    public static final String[] SayacMarkaId = {"SAYACMARKAID", "INTEGER"};
    public static final String[] SayacMarkaAdi = {"SAYACMARKAADI", "TEXT"};
    public static final String[] SayacModelId = {"SAYACMODELID", "INTEGER"};
    public static final String[] SayacModelAdi = {"SAYACMODELADI", "TEXT"};
    public static final String[] SayacDamgaYili = {"SAYACDAMGAYILI", "INTEGER"};
    public static final String[] SayacCapi = {"SAYACCAPI", "INTEGER"};
    public static final String[] SayacDurumId = {"SAYACDURUMID", "INTEGER"};
    public static final String[] SonOkumaPersonelId = {"SONOKUMAPERSONELID", "INTEGER"};
    public static final String[] SonOkumaPersonelAdiSoyadi = {"SONOKUMAPERSONELADISOYADI", "TEXT"};
    public static final String[] SonOkumaPersonelCep = {"SONOKUMACEP", "TEXT"};
    public static final String[] SonOkumaTarihi = {"SONOKUMATARIHI", "TEXT"};
    public static final String[] NumIlceId = {"NUMILCEID", "INTEGER"};
    public static final String[] NumMahalleId = {"NUMMAHALLEID", "INTEGER"};
    public static final String[] NumCsbmId = {"NUMCSBMID", "INTEGER"};
    public static final String[] NumBinaId = {"NUMBINAID", "INTEGER"};
    public static final String[] NumBagimsizBolumId = {"NUMBAGIMSIZBOLUMID", "INTEGER"};
    public static final String[] AcikAdres = {"ACIKADRES", "TEXT"};
    public static final String[] SicilId = {"SICILID", "INTEGER"};
    public static final String[] SicilNo = {"SICILNO", "INTEGER"};
    public static final String[] SicilAdiSoyadi = {"SICILADISOYADI", "TEXT"};
    public static final String[] SicilCepTelefonu = {"SICILCEPTELEFONU", "TEXT"};
    public static final String[] EkipId = {"EKIPID", "INTEGER"};
    public static final String[] SonEndeks = {"SONENDEKS", "INTEGER"};
    public static final String[] EkipSonEndeks = {"EKIPSONENDEKS", "INTEGER"};
    public static final String[] IslemTarihi = {"ISLEMTARIHI", "TEXT"};
    public static final String[] Aciklama = {"ACIKLAMA", "TEXT"};
    public static final String[] EkipAciklama = {"EKIPACIKLAMA", "TEXT"};
    public static final String[] OkumaPersonelId = {"OKUMAPERSONELID", "INTEGER"};
    public static final String[] KapanisTarihi = {"KAPANISTARIHI", "TEXT"};
    public static final String[] IptalTarihi = {"IPTALTARIHI", "TEXT"};
    public static final String[] IptalAciklama = {"IPTALACIKLAMA", "TEXT"};
    public static final String[] GeldigiKaynak = {"GELDIGIKAYNAK", "TEXT"};
    public static final String[] GeldigiKaynakId = {"GELDIGIKAYNAKID", "INTEGER"};
    public static final String[] HizmetTuruId = {"HIZMETTURUID", "INTEGER"};
    public static final String[] HizmetKonuId = {"HIZMETKONUID", "INTEGER"};
    public static final String[] SonucDurumId = {"SONUCDURUMID", "INTEGER"};
    public static final String[] HavuzDurum = {"HAVUZDURUM", "INTEGER"};

    /**
     * Shared by both methods below; each one assigns it in full before running its query.
     */
    private String sSql = "";

    /**
     * Loads every pool header row whose KayitGonderildiMi equals 1 into its own
     * SuYasalTakipBaslikCL. The result is empty when no row matches, and holds only the rows read
     * so far if an SQLException is raised part way through.
     */
    public ArrayList<SuYasalTakipBaslikCL> OkuSayfaKayit() {
        ArrayList<SuYasalTakipBaslikCL> cListe = new ArrayList<>();
        // This first instance is replaced at the start of each row and is never added to the list.
        SuYasalTakipBaslikCL cVeri = new SuYasalTakipBaslikCL();

        // Only reads are done here; the connection is closed after the try block whether or not
        // the query succeeded.
        SQLiteDatabase db = getWritableDatabase();
        try {

            // The filter value 1 is part of the SQL text; no bind arguments are passed to
            // rawQuery.
            sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE " + KayitGonderildiMi[0] + " = 1";

            Cursor cursor = db.rawQuery(sSql, null);

            // getCount() > 0 already guarantees moveToFirst succeeds; together they skip the loop
            // for an empty result.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    // A new object per row keeps list entries independent; reusing one instance
                    // would make every entry point at the last row.
                    cVeri = new SuYasalTakipBaslikCL();
                    // Marks the object as filled from a stored row, as opposed to a freshly
                    // constructed empty one.
                    cVeri.KayitVarMi = true;

                    // Every column is read as a string and converted by ObjeDonustur, so INTEGER
                    // columns rely on SQLite's text form of the value. getColumnIndex returns -1
                    // when the column is not in the result.
                    cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.MobilYasalTakipBaslikId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MobilYasalTakipBaslikId[0])));
                    cVeri.CrmId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(CrmId[0])));
                    cVeri.Yili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Yili[0])));
                    cVeri.Sira = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Sira[0])));
                    cVeri.AboneId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneId[0])));
                    cVeri.AboneNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneNo[0])));
                    cVeri.AboneDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneDurumId[0])));
                    cVeri.AboneDurumAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AboneDurumAdi[0])));
                    cVeri.AboneTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneTuruId[0])));
                    cVeri.AboneTuruAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AboneTuruAdi[0])));
                    cVeri.SozlesmeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SozlesmeId[0])));
                    cVeri.SozlesmeNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SozlesmeNo[0])));
                    cVeri.TarifeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TarifeId[0])));
                    cVeri.TarifeAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(TarifeAdi[0])));
                    // Money amount parsed as a decimal from its stored text.
                    cVeri.AboneBorc = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AboneBorc[0])));
                    cVeri.SayacId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacId[0])));
                    cVeri.SayacNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacNo[0])));
                    cVeri.SayacMarkaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacMarkaId[0])));
                    cVeri.SayacMarkaAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SayacMarkaAdi[0])));
                    cVeri.SayacModelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacModelId[0])));
                    cVeri.SayacModelAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SayacModelAdi[0])));
                    cVeri.SayacDamgaYili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacDamgaYili[0])));
                    cVeri.SayacCapi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacCapi[0])));
                    cVeri.SayacDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacDurumId[0])));
                    cVeri.SonOkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelId[0])));
                    cVeri.SonOkumaPersonelAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelAdiSoyadi[0])));
                    cVeri.SonOkumaPersonelCep = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelCep[0])));
                    cVeri.SonOkumaTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaTarihi[0])));
                    cVeri.NumIlceId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumIlceId[0])));
                    cVeri.NumMahalleId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumMahalleId[0])));
                    cVeri.NumCsbmId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumCsbmId[0])));
                    cVeri.NumBinaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBinaId[0])));
                    cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBagimsizBolumId[0])));
                    cVeri.AcikAdres = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AcikAdres[0])));
                    cVeri.SicilId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SicilId[0])));
                    cVeri.SicilNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SicilNo[0])));
                    cVeri.SicilAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SicilAdiSoyadi[0])));
                    cVeri.SicilCepTelefonu = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SicilCepTelefonu[0])));
                    cVeri.EkipId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipId[0])));
                    cVeri.SonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonEndeks[0])));
                    cVeri.EkipSonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipSonEndeks[0])));
                    cVeri.IslemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IslemTarihi[0])));
                    cVeri.Aciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Aciklama[0])));
                    cVeri.EkipAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(EkipAciklama[0])));
                    cVeri.OkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaPersonelId[0])));
                    cVeri.KapanisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KapanisTarihi[0])));
                    cVeri.IptalTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalTarihi[0])));
                    cVeri.IptalAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalAciklama[0])));
                    cVeri.GeldigiKaynak = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GeldigiKaynak[0])));
                    cVeri.GeldigiKaynakId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(GeldigiKaynakId[0])));
                    cVeri.HizmetTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetTuruId[0])));
                    cVeri.HizmetKonuId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetKonuId[0])));
                    cVeri.SonucDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonucDurumId[0])));
                    cVeri.HavuzDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HavuzDurum[0])));

                    // The fields from here on are read with the same column-name lookup; each
                    // named column must exist in SU_YASALTAKIPHAVUZBASLIK for the lookup to find
                    // it.
                    cVeri.EkipDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipDurum[0])));

                    cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                    cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                    cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                    cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                    cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));

                    cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                    cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));

                    cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                    // These four values are converted with KentInt rather than KentLong, matching
                    // int fields on the target object.
                    cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                    cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                    cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                    cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                    cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                    cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));
                    cVeri.FaturaAdedi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(FaturaAdedi[0])));
                    cVeri.SicilBorcToplam = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SicilBorcToplam[0])));
                    cVeri.DefterAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DefterAdi[0])));
                    cVeri.DefterSayfaSiraEk = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DefterSayfaSiraEk[0])));
                    cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                    cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));

                    // Read back even though the query filtered on it, so every returned object
                    // carries KayitGonderildiMi = 1.
                    cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                    cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));

                    // Rows are added in cursor order; the query has no ORDER BY.
                    cListe.add(cVeri);
                } while (cursor.moveToNext());
            }
        } catch (SQLException sqle) {

        }
        // Closing here releases the connection on both the normal and the caught-exception path.
        db.close();

        return cListe;
    }

    // Counts the pool rows that match the filter selected by pDurum
    public long OkumaGondermeSayilari(int pDurum) {
        ArrayList<SuOkumaDetayCL> cListe = new ArrayList<>();
        SuOkumaDetayCL cVeri = new SuOkumaDetayCL();

        // Incremented once per cursor row, so it ends equal to the number of matched rows; for
        // example 5 matching rows give 5.
        long pSayi = 0;

        // The connection is closed after the try block on both the success and the
        // caught-exception path.
        SQLiteDatabase db = getWritableDatabase();

        try {
            // pDurum 0 counts rows with a non-zero SonucDurumId whose KayitGonderildiMi is 0, 1 or
            // 3, or any value below 0, since the test is "<=1".
            if (pDurum == 0) {
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "
                        + SonucDurumId[0] + "!=0 AND (" + KayitGonderildiMi[0] + "<=1 OR " + KayitGonderildiMi[0] + "=3)";
            } else if (pDurum == 1) {
                // pDurum 1 counts rows whose SonucDurumId is 0, regardless of KayitGonderildiMi.
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "
                        + SonucDurumId[0] + "=0";
            } else if (pDurum == 3) {
                // pDurum 3 narrows the pDurum 1 set to rows whose KayitGonderildiMi is 1, so its
                // count is never larger than the count for 1.
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "
                        + SonucDurumId[0] + "=0 AND " + KayitGonderildiMi[0] + "=1";
            } else {
                // Any other pDurum, including 2 or negative values, counts rows whose
                // KayitGonderildiMi is 2.
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "
                        + KayitGonderildiMi[0] + "=2";
            }
            // The query selects all columns, but only the number of rows is used.
            Cursor cursor = db.rawQuery(sSql, null);
            // An empty result skips the loop and leaves the count at 0.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    pSayi++;
                } while (cursor.moveToNext());
            }
        } catch (SQLException sqle) {

        }
        db.close();

        return pSayi;
    }
}
