package com.tordetec.belsoftmobil.DataBase;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

/**
 * Open helper for the SU_YASALTAKIPHAVUZBASLIK table; each static pair holds the column name at
 * index 0 and its SQLite type at index 1, and only index 0 is used when reading rows.
 */
public class DbSu_YasalTakipHavuzBaslik extends SQLiteOpenHelper {
    /**
     * Id is the column OkuId filters on, so renaming it changes both the WHERE clause and the
     * first field read back.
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
     * AboneBorc is stored as TEXT but read through KentDecimal, so the text must hold a value that
     * conversion accepts.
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
     * The field name says PersonelCep but the column is SONOKUMACEP; queries must use the string
     * at index 0, not the field name.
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
     * Holds the last SQL text built by OkuId, assigned inside the rawQuery call, so it reflects
     * the most recent query even if that query threw.
     */
    private String sSql = "";

    // Reads one pool header row by its id; KayitVarMi tells whether a row was found.
    public SuYasalTakipBaslikCL OkuId(long pId) {
        SuYasalTakipBaslikCL cVeri = new SuYasalTakipBaslikCL();
        // A writable handle is opened even though the method only reads, and it is closed before
        // returning, so the returned object holds no live database reference.
        SQLiteDatabase db = this.getWritableDatabase();
        // Set false before the query so that an empty result or a caught SQLException both report
        // "no record".
        cVeri.KayitVarMi = false;
        try {
            // The id is concatenated into the SQL through SqlKolonEkle rather than passed as a
            // bind argument, so the text that helper produces is exactly what SQLite sees.
            Cursor cursor = db.rawQuery(sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE " + Id[0] + "=" + ObjeDonustur.SqlKolonEkle(pId), null);

            // Only the first row is read; if several rows shared the same id, the rest would be
            // ignored.
            if (cursor.getCount() > 0) {
                // moveToFirst is required because a fresh cursor sits before the first row, and
                // getString would fail there.
                cursor.moveToFirst();
                // Marked true before the field copies, so a failure part way through the copies
                // that is caught below still leaves KayitVarMi true with some fields unfilled.
                cVeri.KayitVarMi = true;

                // Every column is read as a string and converted by the ObjeDonustur helpers, so
                // the stored SQLite type does not decide the Java type; the Kent converter chosen
                // for each field does.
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
                // AboneBorc goes through KentDecimal while most numeric columns go through
                // KentLong; changing the converter changes the field's Java type.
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
                // From here on the column constants used are not declared among this class's
                // static arrays; they must resolve to other members with the same name-at-index-0
                // shape or the class will not compile.
                cVeri.EkipDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipDurum[0])));
                cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));
                cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                // These four fields use KentInt instead of KentLong, so their values must fit the
                // int type the converter returns.
                cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));
                // FaturaAdedi is read as a string through KentString even though its name suggests
                // a count.
                cVeri.FaturaAdedi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(FaturaAdedi[0])));
                // SicilBorcToplam, like AboneBorc, is converted with KentDecimal.
                cVeri.SicilBorcToplam = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SicilBorcToplam[0])));
                cVeri.DefterAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DefterAdi[0])));
                cVeri.DefterSayfaSiraEk = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DefterSayfaSiraEk[0])));
                cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                // KayitGonderildiMi and YeniKayitMi are read as long values through KentLong, not
                // as booleans.
                cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
            }
        } catch (SQLException e) {
        }
        // Runs after the try block whether or not an SQLException was caught, so the handle is
        // closed on both paths; the cursor itself is never closed explicitly.
        db.close();
        return cVeri;
    }

}
