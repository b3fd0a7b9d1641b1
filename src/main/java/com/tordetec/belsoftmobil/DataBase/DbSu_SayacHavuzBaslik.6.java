package com.tordetec.belsoftmobil.DataBase;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

/**
 * Each column constant is a two-element array: index 0 is the SQLite column name used in queries
 * and getColumnIndex, index 1 is the SQLite type name. Only index 0 is read in the method below.
 */
public class DbSu_SayacHavuzBaslik extends SQLiteOpenHelper {
    /**
     * Id and MobilSayacBaslikId are separate columns; lookups by the mobile header id go through
     * MobilSayacBaslikId, not Id.
     */
    public static final String[]Id={"ID","INTEGER"};
    public static final String[]MobilSayacBaslikId={"MOBILSAYACBASLIKID","INTEGER"};
    public static final String[]CrmId={"CRMID","INTEGER"};
    public static final String[]Yili={"YILI","INTEGER"};
    public static final String[]Sira={"SIRA","INTEGER"};
    public static final String[]AboneId={"ABONEID","INTEGER"};
    public static final String[]AboneNo={"ABONENO","INTEGER"};
    public static final String[]AboneDurumId={"ABONEDURUMID","INTEGER"};
    public static final String[]AboneDurumAdi={"ABONEDURUMADI","TEXT"};
    public static final String[]AboneTuruId={"ABONETURUID","INTEGER"};
    public static final String[]AboneTuruAdi={"ABONETURUADI","TEXT"};
    public static final String[]SozlesmeId={"SOZLESMEID","INTEGER"};
    public static final String[]SozlesmeNo={"SOZLESMENO","INTEGER"};
    public static final String[]TarifeId={"TARIFEID","INTEGER"};
    public static final String[]TarifeAdi={"TARIFEADI","TEXT"};
    /**
     * AboneBorc is stored as TEXT but read back through KentDecimal, so the stored text must stay
     * parseable as a decimal for the value to round-trip.
     */
    public static final String[]AboneBorc={"ABONEBORC","TEXT"};
    public static final String[]SayacId={"SAYACID","INTEGER"};
    public static final String[]SayacNo={"SAYACNO","INTEGER"};
    public static final String[]SayacMarkaId={"SAYACMARKAID","INTEGER"};
    public static final String[]SayacMarkaAdi={"SAYACMARKAADI","TEXT"};
    public static final String[]SayacModelId={"SAYACMODELID","INTEGER"};
    public static final String[]SayacModelAdi={"SAYACMODELADI","TEXT"};
    public static final String[]SayacDamgaYili={"SAYACDAMGAYILI","INTEGER"};
    public static final String[]SayacCapi={"SAYACCAPI","INTEGER"};
    public static final String[]SayacDurumId={"SAYACDURUMID","INTEGER"};
    public static final String[]TakilanSayacNo={"TAKILANSAYACNO","INTEGER"};
    public static final String[]TakilanSayacMarkaId={"TAKILANSAYACMARKAID","INTEGER"};
    public static final String[]TakilanSayacModelId={"TAKILANSAYACMODELID","INTEGER"};
    public static final String[]TakilanSayacDamgaYili={"TAKILANSAYACDAMGAYILI","INTEGER"};
    public static final String[]TakilanSayacCapi={"TAKILANSAYACCAPI","INTEGER"};
    public static final String[]TakilanSayacSonEndeks={"TAKILANSAYACSONENDEKS","INTEGER"};
    public static final String[]SonOkumaPersonelId={"SONOKUMAPERSONELID","INTEGER"};
    public static final String[]SonOkumaPersonelAdiSoyadi={"SONOKUMAPERSONELADISOYADI","TEXT"};
    /**
     * Unlike the other columns this name is mixed case; SQLite matches column names
     * case-insensitively, but getColumnIndex compares the exact string, so the table must be
     * created with this same spelling.
     */
    public static final String[]OlusturanPersonelAdiSoyadi={"OlusturanPersonelAdiSoyadi","TEXT"};
    /**
     * The constant is named SonOkumaPersonelCep but the column is SONOKUMACEP; always use the
     * constant so the two cannot drift.
     */
    public static final String[]SonOkumaPersonelCep={"SONOKUMACEP","TEXT"};
    public static final String[]SonOkumaTarihi={"SONOKUMATARIHI","TEXT"};
    public static final String[]NumIlceId={"NUMILCEID","INTEGER"};
    public static final String[]NumMahalleId={"NUMMAHALLEID","INTEGER"};
    public static final String[]NumCsbmId={"NUMCSBMID","INTEGER"};
    public static final String[]NumBinaId={"NUMBINAID","INTEGER"};
    public static final String[]NumBagimsizBolumId={"NUMBAGIMSIZBOLUMID","INTEGER"};
    public static final String[]AcikAdres={"ACIKADRES","TEXT"};
    public static final String[]SicilId={"SICILID","INTEGER"};
    public static final String[]SicilNo={"SICILNO","INTEGER"};
    public static final String[]SicilAdiSoyadi={"SICILADISOYADI","TEXT"};
    public static final String[]SicilCepTelefonu={"SICILCEPTELEFONU","TEXT"};
    public static final String[]EkipId={"EKIPID","INTEGER"};
    public static final String[]SonEndeks={"SONENDEKS","INTEGER"};
    public static final String[]EkipSonEndeks={"EKIPSONENDEKS","INTEGER"};
    public static final String[]IslemTarihi={"ISLEMTARIHI","TEXT"};
    public static final String[]Aciklama={"ACIKLAMA","TEXT"};
    public static final String[]EkipAciklama={"EKIPACIKLAMA","TEXT"};
    public static final String[]OkumaPersonelId={"OKUMAPERSONELID","INTEGER"};
    public static final String[]KapanisTarihi={"KAPANISTARIHI","TEXT"};
    // Reads one header record by its mobile id; when none exists, only Id is set to the last id.
    public SuSayacBaslikCL OkuSayacBaslikId(long pId){
        SuSayacBaslikCL cVeri=new SuSayacBaslikCL();
        // getWritableDatabase is called again two lines down; the helper returns the same open
        // database, and the single close at the end applies to it.
        SQLiteDatabase db = getWritableDatabase();
        // KayitVarMi starts false and becomes true only when a row is found, so callers must check
        // it before trusting any field other than Id.
        cVeri.KayitVarMi=false;
        db=getWritableDatabase();
        try {
            // The id is concatenated into the SQL text rather than bound as an argument, so the
            // string produced by SqlKolonEkle must already be valid SQL for an integer comparison.
            sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE "+MobilSayacBaslikId[0]+"="+ ObjeDonustur.SqlKolonEkle(pId);

            // The cursor is never closed here; only the database is closed afterwards.
            Cursor cursor = db.rawQuery(sSql, null);
            // With more than one matching row only the first is read; the rest are ignored.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cVeri.KayitVarMi=true;
                // Every field is read as a string and converted by an ObjeDonustur helper, so a
                // NULL column goes through that helper's handling instead of a typed cursor
                // getter.
                cVeri.Id=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.MobilSayacBaslikId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MobilSayacBaslikId[0])));
                cVeri.CrmId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(CrmId[0])));
                cVeri.Yili=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Yili[0])));
                cVeri.Sira=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Sira[0])));
                cVeri.AboneId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneId[0])));
                cVeri.AboneNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneNo[0])));
                cVeri.AboneDurumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneDurumId[0])));
                cVeri.AboneDurumAdi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AboneDurumAdi[0])));
                cVeri.AboneTuruId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneTuruId[0])));
                cVeri.AboneTuruAdi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AboneTuruAdi[0])));
                cVeri.SozlesmeId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SozlesmeId[0])));
                cVeri.SozlesmeNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SozlesmeNo[0])));
                cVeri.TarifeId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TarifeId[0])));
                cVeri.TarifeAdi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(TarifeAdi[0])));
                cVeri.AboneBorc= ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AboneBorc[0])));
                cVeri.SayacId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacId[0])));
                cVeri.SayacNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacNo[0])));
                cVeri.SayacMarkaId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacMarkaId[0])));
                cVeri.SayacMarkaAdi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SayacMarkaAdi[0])));
                cVeri.SayacModelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacModelId[0])));
                cVeri.SayacModelAdi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SayacModelAdi[0])));
                cVeri.SayacDamgaYili=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacDamgaYili[0])));
                cVeri.SayacCapi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacCapi[0])));
                cVeri.SayacDurumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacDurumId[0])));
                cVeri.TakilanSayacNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacNo[0])));
                cVeri.TakilanSayacMarkaId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacMarkaId[0])));
                cVeri.TakilanSayacModelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacModelId[0])));
                cVeri.TakilanSayacDamgaYili=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacDamgaYili[0])));
                cVeri.TakilanSayacCapi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacCapi[0])));
                cVeri.TakilanSayacSonEndeks=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacSonEndeks[0])));
                cVeri.SonOkumaPersonelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelId[0])));
                cVeri.SonOkumaPersonelAdiSoyadi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelAdiSoyadi[0])));
                cVeri.OlusturanPersonelAdiSoyadi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OlusturanPersonelAdiSoyadi[0])));
                cVeri.SonOkumaPersonelCep= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelCep[0])));
                cVeri.SonOkumaTarihi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaTarihi[0])));
                cVeri.NumIlceId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumIlceId[0])));
                cVeri.NumMahalleId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumMahalleId[0])));
                cVeri.NumCsbmId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumCsbmId[0])));
                cVeri.NumBinaId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBinaId[0])));
                cVeri.NumBagimsizBolumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBagimsizBolumId[0])));
                cVeri.AcikAdres= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AcikAdres[0])));
                cVeri.SicilId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SicilId[0])));
                cVeri.SicilNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SicilNo[0])));
                cVeri.SicilAdiSoyadi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SicilAdiSoyadi[0])));
                cVeri.SicilCepTelefonu= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SicilCepTelefonu[0])));
                cVeri.EkipId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipId[0])));
                cVeri.SonEndeks=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonEndeks[0])));
                cVeri.EkipSonEndeks=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipSonEndeks[0])));
                cVeri.IslemTarihi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IslemTarihi[0])));
                cVeri.Aciklama= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Aciklama[0])));
                cVeri.EkipAciklama= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(EkipAciklama[0])));
                cVeri.OkumaPersonelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaPersonelId[0])));
                cVeri.KapanisTarihi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KapanisTarihi[0])));
                // These columns have no constants in the listed block, so their names must be
                // declared elsewhere in the class to compile.
                cVeri.IptalTarihi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalTarihi[0])));
                cVeri.IptalAciklama= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalAciklama[0])));
                cVeri.GeldigiKaynak= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GeldigiKaynak[0])));
                cVeri.GeldigiKaynakId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(GeldigiKaynakId[0])));
                cVeri.HizmetTuruId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetTuruId[0])));
                cVeri.HizmetKonuId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetKonuId[0])));
                cVeri.SonucDurumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonucDurumId[0])));
                cVeri.HavuzDurum=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HavuzDurum[0])));
                cVeri.EkipDurum=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipDurum[0])));
                // The five picture paths are read inside their own try so that a failure on these
                // columns does not stop the rest of the row from loading. Whatever path fields
                // were read before the failure stay set and the rest keep their defaults.
                try {
                    cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                    cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                    cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                    cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                    cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                }catch (Exception ex){

                }
                cVeri.OkumaIptalSayisi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                cVeri.OkumaIptalButon=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));
                cVeri.MuhurKilitSeriNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                // KesmeTipi, VanaDurum, SayacMudahale and FaturaBirakmaYeri are converted with
                // KentInt, not KentLong, so their target fields are int-sized.
                cVeri.KesmeTipi=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                cVeri.VanaDurum=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                cVeri.SayacMudahale=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                cVeri.FaturaBirakmaYeri=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                // Coordinates stay as text and are not converted to numbers here.
                cVeri.XKoordinat= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                cVeri.YKoordinat= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));
                cVeri.KayitliPersonelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                cVeri.KayitliSistemTarihi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                cVeri.KayitGonderildiMi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                cVeri.YeniKayitMi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
            } else {
                // When no row matches, only Id is filled, taken from OkuSonId; every other field
                // keeps the default of a fresh SuSayacBaslikCL, and KayitVarMi stays false.
                cVeri.Id=OkuSonId();
            }
        } catch (SQLException mSQLException) {

        }
        // The database is closed on every path that reaches here, including after a caught
        // SQLException, so a later call has to open it again.
        db.close();
        return cVeri;
    }
}
