package com.tordetec.belsoftmobil.DataBase;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

/**
 * SQLite helper for the SU_YASALTAKIPHAVUZBASLIK table. Each column constant is a two-element
 * array: index 0 is the column name used in SQL and cursor lookups, index 1 is its SQLite type
 * name.
 */
public class DbSu_YasalTakipHavuzBaslik extends SQLiteOpenHelper {

    /**
     * Only element [0] of these arrays is read in this file; renaming a column here changes both
     * the WHERE clause and every cursor lookup that uses it.
     */
    public static final String[] Id                            = new String[] {"ID", "INTEGER"};
    public static final String[] MobilYasalTakipBaslikId       = new String[] {"MOBILYASALTAKIPBASLIKID", "INTEGER"};
    public static final String[] CrmId                         = new String[] {"CRMID", "INTEGER"};
    public static final String[] Yili                          = new String[] {"YILI", "INTEGER"};
    public static final String[] Sira                          = new String[] {"SIRA", "INTEGER"};
    public static final String[] AboneId                       = new String[] {"ABONEID", "INTEGER"};
    public static final String[] AboneNo                       = new String[] {"ABONENO", "INTEGER"};
    public static final String[] AboneDurumId                  = new String[] {"ABONEDURUMID", "INTEGER"};
    public static final String[] AboneDurumAdi                 = new String[] {"ABONEDURUMADI", "TEXT"};
    public static final String[] AboneTuruId                   = new String[] {"ABONETURUID", "INTEGER"};
    public static final String[] AboneTuruAdi                  = new String[] {"ABONETURUADI", "TEXT"};
    public static final String[] SozlesmeId                    = new String[] {"SOZLESMEID", "INTEGER"};
    public static final String[] SozlesmeNo                    = new String[] {"SOZLESMENO", "INTEGER"};
    public static final String[] TarifeId                      = new String[] {"TARIFEID", "INTEGER"};
    public static final String[] TarifeAdi                     = new String[] {"TARIFEADI", "TEXT"};
    /**
     * Stored as TEXT but read back through KentDecimal, so the decimal value survives as its
     * string form rather than as a SQLite REAL.
     */
    public static final String[] AboneBorc                     = new String[] {"ABONEBORC", "TEXT"};
    public static final String[] SayacId                       = new String[] {"SAYACID", "INTEGER"};
    public static final String[] SayacNo                       = new String[] {"SAYACNO", "INTEGER"};
    public static final String[] SayacMarkaId                  = new String[] {"SAYACMARKAID", "INTEGER"};
    public static final String[] SayacMarkaAdi                 = new String[] {"SAYACMARKAADI", "TEXT"};
    public static final String[] SayacModelId                  = new String[] {"SAYACMODELID", "INTEGER"};
    public static final String[] SayacModelAdi                 = new String[] {"SAYACMODELADI", "TEXT"};
    public static final String[] SayacDamgaYili                = new String[] {"SAYACDAMGAYILI", "INTEGER"};
    public static final String[] SayacCapi                     = new String[] {"SAYACCAPI", "INTEGER"};
    public static final String[] SayacDurumId                  = new String[] {"SAYACDURUMID", "INTEGER"};
    public static final String[] SonOkumaPersonelId            = new String[] {"SONOKUMAPERSONELID", "INTEGER"};
    public static final String[] SonOkumaPersonelAdiSoyadi     = new String[] {"SONOKUMAPERSONELADISOYADI", "TEXT"};
    /**
     * The constant name and the column name differ here: the column is SONOKUMACEP, so queries
     * must use the array value, not a name built from the constant.
     */
    public static final String[] SonOkumaPersonelCep           = new String[] {"SONOKUMACEP", "TEXT"};
    public static final String[] SonOkumaTarihi                = new String[] {"SONOKUMATARIHI", "TEXT"};
    public static final String[] NumIlceId                     = new String[] {"NUMILCEID", "INTEGER"};
    public static final String[] NumMahalleId                  = new String[] {"NUMMAHALLEID", "INTEGER"};
    public static final String[] NumCsbmId                     = new String[] {"NUMCSBMID", "INTEGER"};
    public static final String[] NumBinaId                     = new String[] {"NUMBINAID", "INTEGER"};
    public static final String[] NumBagimsizBolumId            = new String[] {"NUMBAGIMSIZBOLUMID", "INTEGER"};
    public static final String[] AcikAdres                     = new String[] {"ACIKADRES", "TEXT"};
    public static final String[] SicilId                       = new String[] {"SICILID", "INTEGER"};
    public static final String[] SicilNo                       = new String[] {"SICILNO", "INTEGER"};
    public static final String[] SicilAdiSoyadi                = new String[] {"SICILADISOYADI", "TEXT"};
    public static final String[] SicilCepTelefonu              = new String[] {"SICILCEPTELEFONU", "TEXT"};
    public static final String[] EkipId                        = new String[] {"EKIPID", "INTEGER"};
    public static final String[] SonEndeks                     = new String[] {"SONENDEKS", "INTEGER"};
    public static final String[] EkipSonEndeks                 = new String[] {"EKIPSONENDEKS", "INTEGER"};
    public static final String[] IslemTarihi                   = new String[] {"ISLEMTARIHI", "TEXT"};
    public static final String[] Aciklama                      = new String[] {"ACIKLAMA", "TEXT"};
    public static final String[] EkipAciklama                  = new String[] {"EKIPACIKLAMA", "TEXT"};
    public static final String[] OkumaPersonelId               = new String[] {"OKUMAPERSONELID", "INTEGER"};
    public static final String[] KapanisTarihi                 = new String[] {"KAPANISTARIHI", "TEXT"};
    public static final String[] IptalTarihi                   = new String[] {"IPTALTARIHI", "TEXT"};
    public static final String[] IptalAciklama                 = new String[] {"IPTALACIKLAMA", "TEXT"};
    public static final String[] GeldigiKaynak                 = new String[] {"GELDIGIKAYNAK", "TEXT"};
    public static final String[] GeldigiKaynakId               = new String[] {"GELDIGIKAYNAKID", "INTEGER"};
    public static final String[] HizmetTuruId                  = new String[] {"HIZMETTURUID", "INTEGER"};
    public static final String[] HizmetKonuId                  = new String[] {"HIZMETKONUID", "INTEGER"};
    public static final String[] SonucDurumId                  = new String[] {"SONUCDURUMID", "INTEGER"};
    public static final String[] HavuzDurum                    = new String[] {"HAVUZDURUM", "INTEGER"};
    /**
     * Shared by every call on this instance, so two threads running queries on the same helper can
     * overwrite each other's SQL text.
     */
    private String sSql="";


    /**
     * Loads the header row whose MOBILYASALTAKIPBASLIKID equals pId. The parameter is matched
     * against that column, not against ID.
     */
    public SuYasalTakipBaslikCL OkuSayacBaslikId(long pId) {
        SuYasalTakipBaslikCL cVeri = new SuYasalTakipBaslikCL();
        // A writable handle is opened even though this method only reads, and it is closed before
        // returning.
        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;
        // This assigns db a second time.
        db = this.getWritableDatabase();
        try {
            // The id is built into the SQL text through ObjeDonustur.SqlKolonEkle and no bind
            // arguments are passed, so the SQL text depends entirely on what that helper returns.
            sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "+MobilYasalTakipBaslikId[0]+"="+ ObjeDonustur.SqlKolonEkle(pId);

            // The cursor is never closed here; only the database is closed at the end.
            Cursor cursor = db.rawQuery(sSql,null);

            // When more than one row matches, only the first is read, and no ORDER BY decides
            // which row that is.
            if (cursor.getCount() > 0) {
                // Every value is fetched with getString and converted by an ObjeDonustur helper.
                // INTEGER columns are read as text and parsed, so a NULL column goes through the
                // same converter as a value.
                cursor.moveToFirst();
                cVeri.KayitVarMi                             = true;
                // getColumnIndex returns -1 for a column missing from the result set, and
                // getString(-1) then throws an exception that is not a SQLException, so the catch
                // below does not handle it.
                cVeri.Id                                     = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.MobilYasalTakipBaslikId                = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MobilYasalTakipBaslikId[0])));
                cVeri.CrmId                                  = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(CrmId[0])));
                cVeri.Yili                                   = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Yili[0])));
                cVeri.Sira                                   = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Sira[0])));
                cVeri.AboneId                                = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneId[0])));
                cVeri.AboneNo                                = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneNo[0])));
                cVeri.AboneDurumId                           = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneDurumId[0])));
                cVeri.AboneDurumAdi                          = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AboneDurumAdi[0])));
                cVeri.AboneTuruId                            = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneTuruId[0])));
                cVeri.AboneTuruAdi                           = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AboneTuruAdi[0])));
                cVeri.SozlesmeId                             = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SozlesmeId[0])));
                cVeri.SozlesmeNo                             = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SozlesmeNo[0])));
                cVeri.TarifeId                               = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TarifeId[0])));
                cVeri.TarifeAdi                              = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(TarifeAdi[0])));
                // AboneBorc is read with KentDecimal and SicilBorcToplam the same way, so both
                // money fields keep their decimal form instead of being parsed as long.
                cVeri.AboneBorc                              = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AboneBorc[0])));
                cVeri.SayacId                                = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacId[0])));
                cVeri.SayacNo                                = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacNo[0])));
                cVeri.SayacMarkaId                           = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacMarkaId[0])));
                cVeri.SayacMarkaAdi                          = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SayacMarkaAdi[0])));
                cVeri.SayacModelId                           = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacModelId[0])));
                cVeri.SayacModelAdi                          = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SayacModelAdi[0])));
                cVeri.SayacDamgaYili                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacDamgaYili[0])));
                cVeri.SayacCapi                              = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacCapi[0])));
                cVeri.SayacDurumId                           = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacDurumId[0])));
                cVeri.SonOkumaPersonelId                     = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelId[0])));
                cVeri.SonOkumaPersonelAdiSoyadi              = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelAdiSoyadi[0])));
                cVeri.SonOkumaPersonelCep                    = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelCep[0])));
                cVeri.SonOkumaTarihi                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaTarihi[0])));
                cVeri.NumIlceId                              = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumIlceId[0])));
                cVeri.NumMahalleId                           = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumMahalleId[0])));
                cVeri.NumCsbmId                              = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumCsbmId[0])));
                cVeri.NumBinaId                              = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBinaId[0])));
                cVeri.NumBagimsizBolumId                     = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBagimsizBolumId[0])));
                cVeri.AcikAdres                              = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AcikAdres[0])));
                cVeri.SicilId                                = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SicilId[0])));
                cVeri.SicilNo                                = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SicilNo[0])));
                cVeri.SicilAdiSoyadi                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SicilAdiSoyadi[0])));
                cVeri.SicilCepTelefonu                       = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SicilCepTelefonu[0])));
                cVeri.EkipId                                 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipId[0])));
                cVeri.SonEndeks                              = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonEndeks[0])));
                cVeri.EkipSonEndeks                          = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipSonEndeks[0])));
                cVeri.IslemTarihi                            = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IslemTarihi[0])));
                cVeri.Aciklama                               = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Aciklama[0])));
                // The EKIPACIKLAMA text is read into EkipAciklama, separately from the general
                // ACIKLAMA column read above it.
                cVeri.EkipAciklama                               = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(EkipAciklama[0])));
                cVeri.OkumaPersonelId                        = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaPersonelId[0])));
                cVeri.KapanisTarihi                          = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KapanisTarihi[0])));
                cVeri.IptalTarihi                            = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalTarihi[0])));
                cVeri.IptalAciklama                          = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalAciklama[0])));
                cVeri.GeldigiKaynak                          = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GeldigiKaynak[0])));
                cVeri.GeldigiKaynakId                        = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(GeldigiKaynakId[0])));
                cVeri.HizmetTuruId                           = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetTuruId[0])));
                cVeri.HizmetKonuId                           = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetKonuId[0])));
                cVeri.SonucDurumId                           = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonucDurumId[0])));
                cVeri.HavuzDurum                             = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HavuzDurum[0])));
                // The columns from here to the end of the block are referenced by name only. Each
                // one must exist in the table for its lookup to succeed.
                cVeri.EkipDurum                              = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipDurum[0])));
                cVeri.OkumaResimPath1                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                cVeri.OkumaResimPath2                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                cVeri.OkumaResimPath3                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                cVeri.OkumaResimPath4                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                cVeri.OkumaResimPath5                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                cVeri.OkumaIptalSayisi                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                cVeri.OkumaIptalButon                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));
                cVeri.MuhurKilitSeriNo                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                // These four fields are parsed with KentInt, not KentLong, so their values must
                // fit in an int.
                cVeri.KesmeTipi                         = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                cVeri.VanaDurum                         = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                cVeri.SayacMudahale                         = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                cVeri.FaturaBirakmaYeri                         = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                // Coordinates and FaturaAdedi are kept as strings, not parsed as numbers.
                cVeri.XKoordinat                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                cVeri.YKoordinat                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));
                cVeri.FaturaAdedi                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(FaturaAdedi[0])));
                cVeri.SicilBorcToplam                         = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SicilBorcToplam[0])));
                cVeri.DefterAdi                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DefterAdi[0])));
                cVeri.DefterSayfaSiraEk                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DefterSayfaSiraEk[0])));
                cVeri.KayitliPersonelId                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                cVeri.KayitliSistemTarihi                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                // KayitGonderildiMi and YeniKayitMi are read as long flags. They are copied
                // exactly as stored, and nothing here checks their range.
                cVeri.KayitGonderildiMi                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                cVeri.YeniKayitMi                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
            }
            else
            {
                // When no row matches, Id is filled from OkuSonId() while KayitVarMi stays false.
                // Callers need to check KayitVarMi before treating Id as the id of an existing
                // row.
                cVeri.Id = OkuSonId();
            }
        } catch (SQLException e) {

        }
        // Closing the helper's database here means any other code holding the same instance's
        // handle loses it.
        db.close();
        // Always returns a non-null object, even on failure. Success is reported only through
        // KayitVarMi.
        return cVeri;
    }



}
