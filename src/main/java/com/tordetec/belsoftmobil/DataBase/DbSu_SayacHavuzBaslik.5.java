package com.tordetec.belsoftmobil.DataBase;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

/**
 * Table helper for SU_SAYACHAVUZBASLIK. Each column is a public constant, so queries and cursor
 * lookups share one spelling of every column name.
 */
public class DbSu_SayacHavuzBaslik extends SQLiteOpenHelper {

    // Column definitions: {column name, SQLite type}
    public static final String[] Id = {"ID", "INTEGER"};
    /**
     * Each column constant is a two-element array. Index 0 is the column name used in SQL and
     * cursor lookups, and index 1 is its SQLite type. Reads use only index 0.
     */
    public static final String[] MobilSayacBaslikId = {"MOBILSAYACBASLIKID", "INTEGER"};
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
     * The debt amount is stored as TEXT, not as a numeric type. It is turned back into a number
     * with KentDecimal when the row is read.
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
    public static final String[] TakilanSayacNo = {"TAKILANSAYACNO", "INTEGER"};
    public static final String[] TakilanSayacMarkaId = {"TAKILANSAYACMARKAID", "INTEGER"};
    public static final String[] TakilanSayacModelId = {"TAKILANSAYACMODELID", "INTEGER"};
    public static final String[] TakilanSayacDamgaYili = {"TAKILANSAYACDAMGAYILI", "INTEGER"};
    public static final String[] TakilanSayacCapi = {"TAKILANSAYACCAPI", "INTEGER"};
    public static final String[] TakilanSayacSonEndeks = {"TAKILANSAYACSONENDEKS", "INTEGER"};
    public static final String[] SonOkumaPersonelId = {"SONOKUMAPERSONELID", "INTEGER"};
    public static final String[] SonOkumaPersonelAdiSoyadi = {"SONOKUMAPERSONELADISOYADI", "TEXT"};
    /**
     * This name is mixed case, unlike the rest, and the read path looks it up through this same
     * constant. Changing the string here changes both the SQL name and the lookup together.
     */
    public static final String[] OlusturanPersonelAdiSoyadi = {"OlusturanPersonelAdiSoyadi", "TEXT"};
    /**
     * The field is SonOkumaPersonelCep, but the stored column is SONOKUMACEP. Search by the
     * constant, not by the field name, when tracing this column.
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

    // Reads one header record by its id; KayitVarMi tells whether a row was found.
    public SuSayacBaslikCL OkuId(long pId){
        SuSayacBaslikCL cVeri = new SuSayacBaslikCL();
        // A writable handle is opened even though this method only reads. It is closed at the end
        // of the method.
        SQLiteDatabase db = this.getWritableDatabase();
        // The returned object is never null. Callers must check KayitVarMi to tell a real record
        // from an empty one, because an unmatched id returns a default-filled object with this
        // flag still false.
        cVeri.KayitVarMi = false;
        try{
            // The id is placed into the SQL through ObjeDonustur.SqlKolonEkle, and the column name
            // comes from Id[0]. Renaming the column therefore only needs the constant updated.
            sSql="SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + Id[0] + "=" + ObjeDonustur.SqlKolonEkle(pId);
            Cursor cursor= db.rawQuery(sSql, null);
            // Only the first row is mapped. If more than one row shared the same ID, the others
            // would be ignored.
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                // The flag is set before any column is copied. If an SQLException occurs partway
                // through mapping, the caller gets KayitVarMi true with only the fields read so
                // far filled in.
                cVeri.KayitVarMi = true;
                // Every column is fetched with getString and converted afterwards, whatever its
                // declared SQLite type. This means the stored type affinity does not change how a
                // value is read here.
                cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.MobilSayacBaslikId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MobilSayacBaslikId[0])));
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
                // KentDecimal is used because AboneBorc is declared TEXT. Reading it as a long
                // would lose the fractional part.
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
                cVeri.TakilanSayacNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacNo[0])));
                cVeri.TakilanSayacMarkaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacMarkaId[0])));
                cVeri.TakilanSayacModelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacModelId[0])));
                cVeri.TakilanSayacDamgaYili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacDamgaYili[0])));
                cVeri.TakilanSayacCapi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacCapi[0])));
                cVeri.TakilanSayacSonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacSonEndeks[0])));
                cVeri.SonOkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelId[0])));
                cVeri.SonOkumaPersonelAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelAdiSoyadi[0])));
                cVeri.OlusturanPersonelAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OlusturanPersonelAdiSoyadi[0])));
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
                cVeri.EkipDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipDurum[0])));

                // The image path reads sit in their own try, so an exception there does not stop
                // the rest of the record from loading. If one path read throws, the remaining
                // paths in this block are skipped and keep their defaults. Reading then continues
                // with OkumaIptalSayisi.
                try {
                    cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                    cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                    cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                    cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                    cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                }catch (Exception x){}

                cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));
                cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                // These four fields are converted with KentInt rather than KentLong, so their
                // values are kept as int on SuSayacBaslikCL.
                cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                // The coordinates are kept as strings and are not parsed into numbers at this
                // point.
                cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));
                cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                // The sent and new-record markers are read as longs, not booleans, and keep
                // whatever number is stored.
                cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
            }
        }catch(SQLException sx){

        }
        // The database is closed whether or not a row matched. The returned object holds only
        // copied values, so it stays usable after the close.
        db.close();
        // When an SQLException is raised, it is absorbed by the catch above and the object is
        // still returned. KayitVarMi then shows whether mapping had started.
        return cVeri;
    }
}
