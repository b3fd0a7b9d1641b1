package com.tordetec.belsoftmobil.DataBase;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

import java.util.ArrayList;

/**
 * SQLite helper for the SU_SAYACHAVUZBASLIK table. Counts new records and builds the list
 * of header rows for sending, reading each column into a SuSayacBaslikCL.
 */
public class DbSu_SayacHavuzBaslik extends SQLiteOpenHelper {
    /**
     * Each column constant pairs the SQLite column name at index 0 with its declared SQLite type
     * at index 1. The queries and cursor reads below use only index 0.
     */
    public static final String[] Id = new String[]{"ID", "INTEGER"};
    public static final String[] MobilSayacBaslikId = new String[]{"MOBILSAYACBASLIKID", "INTEGER"};
    public static final String[] CrmId = new String[]{"CRMID", "INTEGER"};

    public static final String[] Yili = new String[]{"YILI", "INTEGER"};
    public static final String[] Sira = new String[]{"SIRA", "INTEGER"};
    public static final String[] AboneId = new String[]{"ABONEID", "INTEGER"};
    public static final String[] AboneNo = new String[]{"ABONENO", "INTEGER"};
    public static final String[] AboneDurumId = new String[]{"ABONEDURUMID", "INTEGER"};
    public static final String[] AboneDurumAdi = new String[]{"ABONEDURUMADI", "TEXT"};
    public static final String[] AboneTuruId = new String[]{"ABONETURUID", "INTEGER"};
    public static final String[] AboneTuruAdi = new String[]{"ABONETURUADI", "TEXT"};
    public static final String[] SozlesmeId = new String[]{"SOZLESMEID", "INTEGER"};
    public static final String[] SozlesmeNo = new String[]{"SOZLESMENO", "INTEGER"};
    public static final String[] TarifeId = new String[]{"TARIFEID", "INTEGER"};
    public static final String[] TarifeAdi = new String[]{"TARIFEADI", "TEXT"};
    public static final String[] AboneBorc = new String[]{"ABONEBORC", "TEXT"};
    public static final String[] SayacId = new String[]{"SAYACID", "INTEGER"};
    public static final String[] SayacNo = new String[]{"SAYACNO", "INTEGER"};
    public static final String[] SayacMarkaId = new String[]{"SAYACMARKAID", "INTEGER"};
    public static final String[] SayacMarkaAdi = new String[]{"SAYACMARKAADI", "TEXT"};
    public static final String[] SayacModelId = new String[]{"SAYACMODELID", "INTEGER"};
    public static final String[] SayacModelAdi = new String[]{"SAYACMODELADI","TEXT"};
    public static final String[] SayacDamgaYili = new String[]{"SAYACDAMGAYILI", "INTEGER"};
    public static final String[] SayacCapi = new String[]{"SAYACCAPI", "INTEGER"};
    public static final String[] SayacDurumId = new String[]{"SAYACDURUMID", "INTEGER"};
    public static final String[] TakilanSayacNo = new String[]{"TAKILANSAYACNO", "INTEGER"};
    public static final String[] TakilanSayacMarkaId = new String[]{"TAKILANSAYACMARKAID", "INTEGER"};
    public static final String[] TakilanSayacModelId = new String[]{"TAKILANSAYACMODELID", "INTEGER"};
    public static final String[] TakilanSayacDamgaYili = new String[]{"TAKILANSAYACDAMGAYILI", "INTEGER"};
    public static final String[] TakilanSayacCapi = new String[]{"TAKILANSAYACCAPI", "INTEGER"};
    public static final String[] TakilanSayacSonEndeks = new String[]{"TAKILANSAYACSONENDEKS", "INTEGER"};
    public static final String[] SonOkumaPersonelId = new String[]{"SONOKUMAPERSONELID", "INTEGER"};
    public static final String[] SonOkumaPersonelAdiSoyadi = new String[]{"SONOKUMAPERSONELADISOYADI", "TEXT"};
    public static final String[] OlusturanPersonelAdiSoyadi = new String[]{"OlusturanPersonelAdiSoyadi", "TEXT"};
    public static final String[] SonOkumaPersonelCep = new String[]{"SONOKUMACEP", "TEXT"};
    public static final String[] SonOkumaTarihi = new String[]{"SONOKUMATARIHI", "TEXT"};
    public static final String[] NumIlceId = new String[]{"NUMILCEID", "INTEGER"};
    public static final String[] NumMahalleId = new String[]{"NUMMAHALLEID", "INTEGER"};
    public static final String[] NumCsbmId = new String[]{"NUMCSBMID", "INTEGER"};
    public static final String[] NumBinaId = new String[]{"NUMBINAID", "INTEGER"};
    public static final String[] NumBagimsizBolumId = new String[]{"NUMBAGIMSIZBOLUMID", "INTEGER"};
    public static final String[] AcikAdres = new String[]{"ACIKADRES", "TEXT"};
    public static final String[] SicilId = new String[]{"SICILID", "INTEGER"};
    public static final String[] SicilNo = new String[]{"SICILNO", "INTEGER"};
    public static final String[] SicilAdiSoyadi = new String[]{"SICILADISOYADI", "TEXT"};
    public static final String[] SicilCepTelefonu = new String[]{"SICILCEPTELEFONU", "TEXT"};
    public static final String[] EkipId = new String[]{"EKIPID", "INTEGER"};
    public static final String[] SonEndeks = new String[]{"SONENDEKS", "INTEGER"};
    public static final String[] EkipSonEndeks = new String[]{"EKIPSONENDEKS", "INTEGER"};
    public static final String[] IslemTarihi = new String[]{"ISLEMTARIHI", "TEXT"};
    public static final String[] Aciklama = new String[]{"ACIKLAMA", "TEXT"};
    public static final String[] EkipAciklama = new String[]{"EKIPACIKLAMA", "TEXT"};
    public static final String[] KapanisTarihi = new String[]{"KAPANISTARIHI", "TEXT"};
    public static final String[] YeniKayitMi = new String[]{"YENIKAYITMI", "INTEGER"};

    /**
     * The SQL text is built into this shared field on every call. Each method overwrites it before
     * running its query.
     */
    private String sSql = "";

    /**
     * Returns how many rows have YENIKAYITMI = 1. It returns 0 when no row matches or when the
     * query throws SQLException, so a caller cannot tell "none" from "failed".
     */
    public long YeniKayitVarMi()
    {
        ArrayList<SuSayacBaslikCL> cListe = new ArrayList<SuSayacBaslikCL>();
        SuOkumaDetayCL cVeri = new SuOkumaDetayCL();
        long pSayi = 0;
        SQLiteDatabase db = getWritableDatabase();
        try
        {
            // The flag is compared to the literal 1. Rows whose flag is 0, NULL or any other value
            // are not counted.
            sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + YeniKayitMi[0] + "=1";
            Cursor cCursor = db.rawQuery(sSql, null);
            // Checking getCount first keeps the do/while from touching an empty cursor. The
            // do/while form makes the first row count before moveToNext is called.
            if (cCursor.getCount() > 0 && cCursor.moveToFirst()) {
                do
                {
                    // This counts rows by stepping through the cursor. For three matching rows the
                    // loop runs three times and returns 3.
                    pSayi++;
                }
                while (cCursor.moveToNext());
            }
        }
        catch (SQLException e){}
        // The database is closed even after a caught SQLException, because the catch above
        // swallows the error and execution reaches this line.
        db.close();
        return pSayi;
    }

    // pDurum selects the rows: 0 = closed and not yet sent, 1 = open, 3 = open and marked 1, otherwise marked 2
    public ArrayList<SuSayacBaslikCL> OkumaGondermeVerileri(int pDurum)
    {
        // Returns an empty list, not null, when nothing matches or the query throws SQLException.
        ArrayList<SuSayacBaslikCL> cListe = new ArrayList<SuSayacBaslikCL>();
        SuSayacBaslikCL cVeri = new SuSayacBaslikCL();
        SQLiteDatabase db = getWritableDatabase();
        try
        {
            // For mode 0, KAYITGONDERILDIMI values 0, 1 and 3 pass, while 2 is excluded. Every
            // mode sorts by ID descending, so the highest ID comes first in the list.
            if(pDurum==0) sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + SonucDurumId[0] + "!=0 AND (" + KayitGonderildiMi[0] + "<=1 OR " + KayitGonderildiMi[0] + "=3) ORDER BY " +  Id[0] + " DESC";
            else if(pDurum==1) sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + SonucDurumId[0] + "=0 ORDER BY " +  Id[0] + " DESC";
            else if(pDurum==3) sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + SonucDurumId[0] + "=0 AND " + KayitGonderildiMi[0] + "=1  ORDER BY " +  Id[0] + " DESC";
            else sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + KayitGonderildiMi[0] + "=2 ORDER BY " + Id[0] + " DESC";
            // This is a raw query with no bound arguments. The only variable parts are column
            // names taken from the constants and fixed literals.
            Cursor cCursor = db.rawQuery(sSql, null);
            // This guard skips the loop for an empty result, so the list stays empty instead of
            // receiving a blank object.
            if (cCursor.getCount() > 0 && cCursor.moveToFirst())
            {
                do
                {
                    // A fresh object is made for each row. Reusing one instance would leave every
                    // list entry pointing at the values of the last row.
                    cVeri = new SuSayacBaslikCL();

                    // KayitVarMi is set to true only for objects built from a real row. This lets
                    // a caller tell them apart from a default-constructed instance.
                    cVeri.KayitVarMi = true;
                    // Every value is read through getString and then converted by the ObjeDonustur
                    // helper for its target type. This applies even to INTEGER columns.
                    cVeri.Id = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(Id[0])));
                    cVeri.MobilSayacBaslikId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(MobilSayacBaslikId[0])));
                    cVeri.CrmId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(CrmId[0])));
                    cVeri.Yili = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(Yili[0])));
                    cVeri.Sira = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(Sira[0])));
                    cVeri.AboneId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(AboneId[0])));
                    cVeri.AboneNo = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(AboneNo[0])));
                    cVeri.AboneDurumId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(AboneDurumId[0])));
                    cVeri.AboneDurumAdi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(AboneDurumAdi[0])));

                    cVeri.AboneTuruId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(AboneTuruId[0])));
                    cVeri.AboneTuruAdi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(AboneTuruAdi[0])));
                    cVeri.SozlesmeId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SozlesmeId[0])));
                    cVeri.SozlesmeNo = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SozlesmeNo[0])));
                    cVeri.TarifeId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TarifeId[0])));
                    cVeri.TarifeAdi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(TarifeAdi[0])));
                    // ABONEBORC is declared as TEXT in the constants, but it is converted to a
                    // decimal here rather than kept as a string.
                    cVeri.AboneBorc = ObjeDonustur.KentDecimal(cCursor.getString(cCursor.getColumnIndex(AboneBorc[0])));
                    cVeri.SayacId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacId[0])));
                    cVeri.SayacNo = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacNo[0])));
                    cVeri.SayacMarkaId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacMarkaId[0])));

                    cVeri.SayacMarkaAdi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SayacMarkaAdi[0])));
                    cVeri.SayacModelId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacModelId[0])));
                    cVeri.SayacModelAdi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SayacModelAdi[0])));
                    cVeri.SayacDamgaYili = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacDamgaYili[0])));

                    cVeri.SayacCapi = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacCapi[0])));
                    cVeri.SayacDurumId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacDurumId[0])));
                    cVeri.TakilanSayacNo = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TakilanSayacNo[0])));
                    cVeri.TakilanSayacMarkaId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TakilanSayacMarkaId[0])));
                    cVeri.TakilanSayacModelId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TakilanSayacModelId[0])));

                    cVeri.TakilanSayacDamgaYili = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TakilanSayacDamgaYili[0])));
                    cVeri.TakilanSayacCapi = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TakilanSayacCapi[0])));
                    cVeri.TakilanSayacSonEndeks = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TakilanSayacSonEndeks[0])));
                    cVeri.SonOkumaPersonelId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SonOkumaPersonelId[0])));
                    cVeri.SonOkumaPersonelAdiSoyadi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SonOkumaPersonelAdiSoyadi[0])));

                    cVeri.OlusturanPersonelAdiSoyadi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(OlusturanPersonelAdiSoyadi[0])));
                    cVeri.SonOkumaPersonelCep = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SonOkumaPersonelCep[0])));
                    cVeri.SonOkumaTarihi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SonOkumaTarihi[0])));
                    cVeri.NumIlceId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(NumIlceId[0])));
                    cVeri.NumMahalleId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(NumMahalleId[0])));

                    cVeri.NumCsbmId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(NumCsbmId[0])));
                    cVeri.NumBinaId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(NumBinaId[0])));
                    cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(NumBagimsizBolumId[0])));
                    cVeri.AcikAdres = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(AcikAdres[0])));

                    cVeri.SicilId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SicilId[0])));
                    cVeri.SicilNo = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SicilNo[0])));
                    cVeri.SicilAdiSoyadi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SicilAdiSoyadi[0])));
                    cVeri.SicilCepTelefonu = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SicilCepTelefonu[0])));
                    cVeri.EkipId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(EkipId[0])));
                    cVeri.SonEndeks = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SonEndeks[0])));
                    cVeri.EkipSonEndeks = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(EkipSonEndeks[0])));

                    cVeri.IslemTarihi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(IslemTarihi[0])));
                    cVeri.Aciklama = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(Aciklama[0])));
                    cVeri.EkipAciklama = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(EkipAciklama[0])));
                    // Some columns read from here on have no constant among those listed above.
                    // Their names must still exist in the table, or getColumnIndex returns -1 and
                    // getString fails.
                    cVeri.OkumaPersonelId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(OkumaPersonelId[0])));
                    cVeri.KapanisTarihi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(KapanisTarihi[0])));
                    cVeri.IptalTarihi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(IptalTarihi[0])));
                    cVeri.IptalAciklama = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(IptalAciklama[0])));
                    cVeri.GeldigiKaynak = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(GeldigiKaynak[0])));
                    cVeri.GeldigiKaynakId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(GeldigiKaynakId[0])));
                    cVeri.HizmetTuruId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(HizmetTuruId[0])));
                    cVeri.HizmetKonuId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(HizmetKonuId[0])));

                    cVeri.SonucDurumId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SonucDurumId[0])));
                    cVeri.HavuzDurum = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(HavuzDurum[0])));
                    cVeri.EkipDurum = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(EkipDurum[0])));
                    // The five image path columns are read inside their own try. If one of them is
                    // missing or fails, the paths after it are left unset, the error is ignored,
                    // and reading continues with the remaining fields.
                    try
                    {
                        cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(OkumaResimPath1[0])));
                        cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(OkumaResimPath2[0])));
                        cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(OkumaResimPath3[0])));
                        cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(OkumaResimPath4[0])));
                        cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(OkumaResimPath5[0])));
                    }
                    catch (Exception ex) {}
                    cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(OkumaIptalSayisi[0])));
                    cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(OkumaIptalButon[0])));
                    cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(MuhurKilitSeriNo[0])));
                    // These four fields are converted with KentInt, not KentLong, so they are
                    // stored as int values in the result.
                    cVeri.KesmeTipi = ObjeDonustur.KentInt(cCursor.getString(cCursor.getColumnIndex(KesmeTipi[0])));
                    cVeri.VanaDurum = ObjeDonustur.KentInt(cCursor.getString(cCursor.getColumnIndex(VanaDurum[0])));
                    cVeri.SayacMudahale = ObjeDonustur.KentInt(cCursor.getString(cCursor.getColumnIndex(SayacMudahale[0])));
                    cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cCursor.getString(cCursor.getColumnIndex(FaturaBirakmaYeri[0])));
                    cVeri.XKoordinat = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(XKoordinat[0])));
                    cVeri.YKoordinat = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(YKoordinat[0])));
                    cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(KayitliPersonelId[0])));
                    cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(KayitliSistemTarihi[0])));

                    // KAYITGONDERILDIMI is the same column the mode queries filter on, so each
                    // returned row carries the value that selected it.
                    cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(KayitGonderildiMi[0])));

                    // Rows are added in cursor order, so the list keeps the ID-descending order
                    // from the query.
                    cListe.add(cVeri);
                }
                while (cCursor.moveToNext());
            }
        }
        catch (SQLException e){}
        // Rows added before a failure stay in the list, so a caught SQLException in the middle of
        // the loop returns a partial list rather than an empty one.
        return cListe;
    }

}
