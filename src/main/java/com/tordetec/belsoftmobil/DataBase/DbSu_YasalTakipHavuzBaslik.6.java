package com.tordetec.belsoftmobil.DataBase;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;

/**
 * Helper for the SU_YASALTAKIPHAVUZBASLIK table. Each public constant is a two-element pair of
 * column name and SQLite type, and queries use only element [0], the name.
 */
public class DbSu_YasalTakipHavuzBaslik extends SQLiteOpenHelper {
    /**
     * Keep the name at index 0 in every pair, because each query and each cursor lookup below
     * reads element [0] as the column name.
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
     * Debt is kept as TEXT and turned back into a decimal when read, so the stored text must be
     * something KentDecimal can parse.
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
    /**
     * The constant's name differs from its column name, SONOKUMACEP, so search by the string value
     * when renaming columns.
     */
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
     * Holds only the statement most recently built by a method of this object, and each call
     * overwrites it before running.
     */
    private String sSql = "";

    // Reads the first record whose subscriber number or meter number matches
    public SuYasalTakipBaslikCL ListeAboneNoSayacNo(long pAboneNo, long pSayacNo) {
        // A fresh object is returned on every path, so callers get a non-null result and must
        // check KayitVarMi rather than null.
        SuYasalTakipBaslikCL cVeri = new SuYasalTakipBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();
        // This stays false when no row matches and when the query throws SQLException, so both
        // cases look the same to the caller.
        cVeri.KayitVarMi = false;
        try {
            // The two keys are joined with OR, so a row matching only the meter number is returned
            // just as one matching only the subscriber number. For example, subscriber 100 and
            // meter 555 match a row with ABONENO 100 and any meter. There is no ORDER BY, so when
            // several rows match, the one returned is whichever SQLite yields first.
            sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE " + AboneNo[0] + "=" + ObjeDonustur.SqlKolonEkle(pAboneNo) + " OR " + SayacNo[0] + "=" + ObjeDonustur.SqlKolonEkle(pSayacNo);
            Cursor cursor = db.rawQuery(sSql, null);
            // With zero rows, every field keeps the default it was given by the
            // SuYasalTakipBaslikCL constructor.
            if (cursor.getCount() > 0) {
                // Only the first row is read, and any further matches are ignored.
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                // Every column is fetched as a string, INTEGER ones included, and converted by
                // ObjeDonustur, so the declared SQLite type does not decide the Java type. The
                // Kent* converter chosen for each field does.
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
                // AboneBorc uses the decimal converter, not KentLong, so fractional amounts
                // survive the TEXT round trip.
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

                // From here on the fields are read by column name in the same way. getColumnIndex
                // must find each name in the SELECT * result for the read to line up with the
                // intended column.
                cVeri.EkipDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipDurum[0])));
                cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));
                cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                // These four fields go through KentInt, not KentLong, to match the int-typed
                // fields they fill.
                cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));
                cVeri.FaturaAdedi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(FaturaAdedi[0])));
                // Like AboneBorc, the registry-wide debt total is parsed as a decimal.
                cVeri.SicilBorcToplam = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SicilBorcToplam[0])));
                cVeri.DefterAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DefterAdi[0])));
                cVeri.DefterSayfaSiraEk = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DefterSayfaSiraEk[0])));
                cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
            }
        } catch (SQLException ex) {

        }
        // The database is closed after each call, and the next call to getWritableDatabase opens
        // it again.
        db.close();
        // The caller receives whatever was filled before any exception, which is the defaults plus
        // KayitVarMi false when nothing matched.
        return cVeri;
    }

    /**
     * Deletes every header row whose MobilYasalTakipBaslikId is absent from the given list,
     * keeping only the records still in the pool.
     */
    public DbSonucu HavuzOlmayanKayitlariSilme(String pSayacHavuzIdler) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // The argument is placed verbatim inside NOT IN( ), so it must already be a
            // comma-separated list of ids, for example "12,15,40". Rows with ids 12, 15 and 40 are
            // then kept and all others deleted.
            sSql = "DELETE FROM SU_YASALTAKIPHAVUZBASLIK WHERE " + MobilYasalTakipBaslikId[0] + " NOT IN(" + pSayacHavuzIdler + ")";
            // execSQL runs the statement directly and returns nothing, so this method has no count
            // of deleted rows.
            db.execSQL(sSql);
        } catch (SQLException ex) {

        }
        // The database is closed on both the success path and the SQLException path, since the
        // catch block lets execution fall through to here.
        db.close();

        // The result object is returned as constructed, without any field set from the outcome of
        // the delete.
        return dbSonucCLib;
    }
}
