package com.tordetec.belsoftmobil.DataBase;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

/**
 * Helper for the SU_YASALTAKIPHAVUZBASLIK table. Each column constant below is a two-element
 * array: index 0 is the column name used in SQL and cursor lookups, and index 1 is its SQLite
 * type.
 */
public class DbSu_YasalTakipHavuzBaslik extends SQLiteOpenHelper {

    /**
     * Local row id. It is kept apart from MobilYasalTakipBaslikId, which is the key that
     * OkuListeKayit filters on.
     */
    public static final String[] Id = {"ID","INTEGER"};
    public static final String[] MobilYasalTakipBaslikId = {"MOBILYASALTAKIPBASLIKID","INTEGER"};
    public static final String[] CrmId = {"CRMID","INTEGER"};

    public static final String[] Yili = {"YILI","INTEGER"};
    public static final String[] Sira = {"SIRA","INTEGER"};
    public static final String[] AboneId = {"ABONEID","INTEGER"};
    public static final String[] AboneNo = {"ABONENO","INTEGER"};
    public static final String[] AboneDurumId = {"ABONEDURUMID","INTEGER"};
    public static final String[] AboneDurumAdi = {"ABONEDURUMADI","TEXT"};
    public static final String[] AboneTuruId = {"ABONETURUID","INTEGER"};
    public static final String[] AboneTuruAdi = {"ABONETURUADI","TEXT"};
    public static final String[] SozlesmeId = {"SOZLESMEID","INTEGER"};
    public static final String[] SozlesmeNo = {"SOZLESMENO","INTEGER"};
    public static final String[] TarifeId = {"TARIFEID","INTEGER"};
    public static final String[] TarifeAdi = {"TARIFEADI","TEXT"};
    /**
     * Stored as TEXT but read back through KentDecimal, so the column must keep a decimal string
     * that the parser accepts.
     */
    public static final String[] AboneBorc = {"ABONEBORC","TEXT"};

    public static final String[] SayacId = {"SAYACID","INTEGER"};
    public static final String[] SayacNo = {"SAYACNO","INTEGER"};
    public static final String[] SayacMarkaId = {"SAYACMARKAID","INTEGER"};
    public static final String[] SayacMarkaAdi = {"SAYACMARKAADI","TEXT"};
    public static final String[] SayacModelId = {"SAYACMODELID","INTEGER"};
    public static final String[] SayacModelAdi = {"SAYACMODELADI","TEXT"};
    public static final String[] SayacDamgaYili = {"SAYACDAMGAYILI","INTEGER"};
    public static final String[] SayacCapi = {"SAYACCAPI","INTEGER"};
    public static final String[] SayacDurumId = {"SAYACDURUMID","INTEGER"};

    public static final String[] SonOkumaPersonelId = {"SONOKUMAPERSONELID","INTEGER"};
    public static final String[] SonOkumaPersonelAdiSoyadi = {"SONOKUMAPERSONELADISOYADI","TEXT"};
    /**
     * The constant name and the column name differ (SONOKUMACEP). Cursor lookups use index 0, so
     * the column name is the one that has to match the schema.
     */
    public static final String[] SonOkumaPersonelCep = {"SONOKUMACEP","TEXT"};
    public static final String[] SonOkumaTarihi = {"SONOKUMATARIHI","TEXT"};

    public static final String[] NumIlceId = {"NUMILCEID","INTEGER"};
    public static final String[] NumMahalleId = {"NUMMAHALLEID","INTEGER"};
    public static final String[] NumCsbmId = {"NUMCSBMID","INTEGER"};
    public static final String[] NumBinaId = {"NUMBINAID","INTEGER"};
    public static final String[] NumBagimsizBolumId = {"NUMBAGIMSIZBOLUMID","INTEGER"};
    public static final String[] AcikAdres = {"ACIKADRES","TEXT"};

    public static final String[] SicilId = {"SICILID","INTEGER"};
    public static final String[] SicilNo = {"SICILNO","INTEGER"};
    public static final String[] SicilAdiSoyadi = {"SICILADISOYADI","TEXT"};
    public static final String[] SicilCepTelefonu = {"SICILCEPTELEFONU","TEXT"};
    public static final String[] EkipId = {"EKIPID","INTEGER"};
    public static final String[] SonEndeks = {"SONENDEKS","INTEGER"};

    public static final String[] EkipSonEndeks = {"EKIPSONENDEKS","INTEGER"};
    public static final String[] IslemTarihi = {"ISLEMTARIHI","TEXT"};
    public static final String[] Aciklama = {"ACIKLAMA","TEXT"};
    public static final String[] EkipAciklama ={"EKIPACIKLAMA","TEXT"};
    public static final String[] OkumaPersonelId = {"OKUMAPERSONELID","INTEGER"};
    public static final String[] KapanisTarihi = {"KAPANISTARIHI","TEXT"};
    public static final String[] IptalTarihi = {"IPTALTARIHI","TEXT"};
    public static final String[] IptalAciklama = {"IPTALACIKLAMA","TEXT"};
    public static final String[] GeldigiKaynak = {"GELDIGIKAYNAK","TEXT"};
    public static final String[] GeldigiKaynakId = {"GELDIGIKAYNAKID","INTEGER"};
    public static final String[] HizmetTuruId = {"HIZMETTURUID","INTEGER"};
    public static final String[] HizmetKonuId = {"HIZMETKONUID","INTEGER"};
    public static final String[] SonucDurumId = {"SONUCDURUMID","INTEGER"};

    /**
     * Pool status flag. It is read as a long, like the other INTEGER columns.
     */
    public static final String[] HavuzDurum =  {"HAVUZDURUM","INTEGER"};


    /**
     * Holds the last SQL text built by this instance. It is overwritten on every call, so it is
     * not meant to persist between queries.
     */
    private String sSql="";



    // Reads the sent record (KayitGonderildiMi = 1) with the given mobile header id
    public SuYasalTakipBaslikCL OkuListeKayit(long pId) {
        SuYasalTakipBaslikCL cVeri = new SuYasalTakipBaslikCL();
        // A writable handle is opened even though this method only reads. The handle is closed at
        // the end of the method whatever the query found.
        SQLiteDatabase db = this.getWritableDatabase();

        try
        {
            // Only rows already marked as sent (KayitGonderildiMi = 1) are read. pId is a long, so
            // the concatenated text can only be digits with an optional minus sign. For example,
            // pId 42 gives "... MOBILYASALTAKIPBASLIKID=42".
            sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE " + KayitGonderildiMi[0] + " = 1 AND " + MobilYasalTakipBaslikId[0] +"=" + pId;
            Cursor cursor = db.rawQuery(sSql, null);
            // An empty result skips the whole block, so the default object built above is what
            // gets returned.
            if (cursor.getCount() > 0)
            {
                if (cursor.moveToFirst())
                {
                    do
                    {
                        // A new object is created for every row. If several rows match, each one
                        // replaces the previous, and the last row in cursor order is the one
                        // returned.
                        cVeri = new SuYasalTakipBaslikCL();
                        // Set before any field is read. If an exception stops the row part-way,
                        // the object already reports a record even though some fields are
                        // unfilled.
                        cVeri.KayitVarMi = true;

                        // Every column is fetched as a string and converted through ObjeDonustur.
                        // The Kent* helpers therefore decide how NULL or unparsable column text
                        // becomes a field value.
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
                        // The debt is parsed as a decimal rather than a long, matching its TEXT
                        // storage.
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

                        // HavuzDurum is declared in this class. The fields read below use column
                        // constants declared elsewhere in the class, and their names must exist as
                        // columns in this table.
                        cVeri.HavuzDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HavuzDurum[0])));

                        cVeri.EkipDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipDurum[0])));
                        cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                        cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                        cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                        cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                        cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                        // The cancel count and cancel button state are both read as longs.
                        cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong((cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0]))));
                        cVeri.OkumaIptalButon = ObjeDonustur.KentLong((cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0]))));


                        cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                        // These four flags are converted with KentInt rather than KentLong, so the
                        // matching fields hold int values.
                        cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                        cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                        cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                        cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                        // Coordinates are kept as text exactly as stored. No numeric parsing is
                        // done here.
                        cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                        cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));
                        // The invoice count is held as a string even though it is a count.
                        cVeri.FaturaAdedi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(FaturaAdedi[0])));
                        // The registry debt total is parsed as a decimal, the same way as
                        // AboneBorc.
                        cVeri.SicilBorcToplam = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SicilBorcToplam[0])));
                        cVeri.DefterAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DefterAdi[0])));
                        cVeri.DefterSayfaSiraEk = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DefterSayfaSiraEk[0])));

                        cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                        cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                        // Because of the WHERE clause, this field always reads as 1 for any row
                        // returned by this query.
                        cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));

                        cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
                    } while (cursor.moveToNext());
                }
            }
        }
        catch (SQLException e) {}

        // Runs on both the normal path and the SQLException path. Other exception types skip this
        // line.
        db.close();

        return cVeri;
    }
}
