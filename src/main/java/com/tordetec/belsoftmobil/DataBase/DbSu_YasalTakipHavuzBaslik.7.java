package com.tordetec.belsoftmobil.DataBase;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

import java.util.ArrayList;

/**
 * Column definitions of the SU_YASALTAKIPHAVUZBASLIK table and the query that reads its rows
 * into a list of SuYasalTakipBaslikCL objects.
 */
public class DbSu_YasalTakipHavuzBaslik extends SQLiteOpenHelper
{
    //region Kolonlar
    public static final String[] Id = new String[]{"ID", "INTEGER"};
    /**
     * Each column is a two-element array: index 0 is the column name used in SQL text and in
     * getColumnIndex, and index 1 is the SQLite type name. Renaming index 0 changes both the query
     * and the cursor lookup.
     */
    public static final String[] MobilYasalTakipBaslikId = new String[]{"MOBILYASALTAKIPBASLIKID", "INTEGER"};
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
    public static final String[] SayacModelAdi = new String[]{"SAYACMODELADI", "TEXT"};
    public static final String[] SayacDamgaYili = new String[]{"SAYACDAMGAYILI", "INTEGER"};
    public static final String[] SayacCapi = new String[]{"SAYACCAPI", "INTEGER"};
    public static final String[] SayacDurumId = new String[]{"SAYACDURUMID", "INTEGER"};
    public static final String[] SonOkumaPersonelId = new String[]{"SONOKUMAPERSONELID", "INTEGER"};
    public static final String[] SonOkumaPersonelAdiSoyadi = new String[]{"SONOKUMAPERSONELADISOYADI", "TEXT"};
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
    public static final String[] OkumaPersonelId = new String[]{"OKUMAPERSONELID", "INTEGER"};
    public static final String[] KapanisTarihi = new String[]{"KAPANISTARIHI", "TEXT"};
    public static final String[] IptalTarihi = new String[]{"IPTALTARIHI", "TEXT"};
    public static final String[] IptalAciklama = new String[]{"IPTALACIKLAMA", "TEXT"};
    public static final String[] GeldigiKaynak = new String[]{"GELDIGIKAYNAK", "TEXT"};
    public static final String[] GeldigiKaynakId = new String[]{"GELDIGIKAYNAKID", "INTEGER"};
    public static final String[] HizmetTuruId = new String[]{"HIZMETTURUID", "INTEGER"};
    public static final String[] HizmetKonuId = new String[]{"HIZMETKONUID", "INTEGER"};
    public static final String[] SonucDurumId = new String[]{"SONUCDURUMID", "INTEGER"};
    public static final String[] HavuzDurum = new String[]{"HAVUZDURUM", "INTEGER"};
    //endregion

    //sql sorgusunu String olarak oluşturuyoz.
    private String sSql = "";
    /**
     * Reads rows of SU_YASALTAKIPHAVUZBASLIK into a new list. pOrdering picks the sort column (0
     * to 4), pDurum picks the row filter (0, 1, or anything else), and pOrderingTur true sorts
     * descending. If no row matches or an SQLException is thrown, the returned list is empty
     * rather than null.
     */
    public ArrayList<SuYasalTakipBaslikCL> ArrayListeOkuOrdering(int pOrdering, int pDurum, boolean pOrderingTur){
        String ordering="";
        String orderingTur="";
        // These are separate if statements, not else-if, but the values are distinct, so at most
        // one sets the clause. A pOrdering outside 0 to 4 leaves ordering empty, and SQLite then
        // returns rows in no guaranteed order.
        if(pOrdering==0)//SicilAdiSoyadı göre
        {
            ordering = " ORDER BY " + SicilAdiSoyadi[0];
        }
        if(pOrdering==1)//Adres göre
        {
            ordering = " ORDER BY " + AcikAdres[0];
        }
        if(pOrdering==2)//Konu göre
        {
            ordering = " ORDER BY " + HizmetKonuId[0];
        }
        if(pOrdering==3)//Sira göre
        {
            ordering = " ORDER BY " + Sira[0];
        }
        if(pOrdering==4)//Sira göre
        {
            ordering = " ORDER BY " + Sira[0] + " ASC " + Sira[0] + " ASC";
        }


        // The direction text is appended after the whole ordering clause, so it applies only to
        // the last sort term. For example, pOrdering=0 with pOrderingTur=true gives " ORDER BY
        // SICILADISOYADI DESC".
        if(pOrderingTur)
        {
            orderingTur=" DESC";
        }

        // The list is created before the query so that every exit path, including no rows and the
        // swallowed SQLException, returns a non-null list.
        ArrayList<SuYasalTakipBaslikCL> cListe=new ArrayList<SuYasalTakipBaslikCL>();
        SuYasalTakipBaslikCL cVeri;
        cVeri=new SuYasalTakipBaslikCL();

        // The helper opens its database here. Opening can trigger the helper's create or upgrade
        // callbacks the first time, even though this method only reads.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            if(pDurum==0)
            {
                // Filter 0 keeps rows whose KayitGonderildiMi is 0, 1 or 3 and leaves out only 2.
                // For example, values 0, 1, 2, 3 in four rows return three rows, and the row with
                // 2 is skipped.
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "+KayitGonderildiMi[0]+"<=1 OR "+KayitGonderildiMi[0]+"=3 " + ordering + orderingTur;
            }
            else if(pDurum==1)
            {
                // Filter 1 ignores KayitGonderildiMi entirely and keeps rows whose SonucDurumId is
                // 0.
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "+SonucDurumId[0]+"=0 " + ordering + orderingTur;
            }
            else
            {
                // Every pDurum other than 0 and 1 lands here, so -1 or 5 behave exactly like 2 and
                // return only rows whose KayitGonderildiMi equals 2.
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "+KayitGonderildiMi[0]+"=2 " + ordering + orderingTur;
            }

            Cursor cursor = db.rawQuery(sSql,null);
            // An empty result skips the loop and leaves cListe empty. moveToFirst is still checked
            // before reading, because do-while reads the current row once before calling
            // moveToNext.
            if (cursor.getCount()>0)
            {
                if(cursor.moveToFirst())
                {
                    do {
                        // A fresh object is created for every row, so each list entry is separate.
                        // Reusing one instance would fill the list with references to the same
                        // last row.
                        cVeri=new SuYasalTakipBaslikCL();
                        // KayitVarMi is set only on objects built from a cursor row, which
                        // distinguishes them from a default-constructed instance.
                        cVeri.KayitVarMi=true;
                        // Columns are looked up by name, so the column order produced by SELECT *
                        // does not matter. Every value is read as a string and converted by
                        // ObjeDonustur, so the same conversion path is used whatever type SQLite
                        // stored.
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
                        // AboneBorc is declared TEXT but is converted with KentDecimal, so the
                        // stored text has to be something that method can parse as a decimal
                        // amount.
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
                        cVeri.EkipDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipDurum[0])));
                        cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                        cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                        cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                        cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                        cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                        cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                        cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));
                        cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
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
                        cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                        cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
                        cListe.add(cVeri);
                    } while (cursor.moveToNext());
                }
            }
        } catch (SQLException e) {

        }
        // The database is closed after the query, before returning. The returned objects hold
        // converted copies of the values, so callers do not need the database to stay open to use
        // them.
        db.close();
        return cListe;
    }
}
