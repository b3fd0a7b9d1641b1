package com.tordetec.belsoftmobil.DataBase;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

import java.util.ArrayList;

public class DbSu_SayacHavuzBaslik extends SQLiteOpenHelper{
    /**
     * Each column is described by a two-element array: index 0 is the column name used in SQL and
     * cursor lookups, and index 1 is its SQLite type. Reads below use only index 0, so renaming an
     * entry changes which column is read.
     */
    public static final String[] Id={"ID","INTEGER"};
    public static final String[] MobilSayacBaslikId={"MOBILSAYACBASLIKID","INTEGER"};
    public static final String[] CrmId={"CRMID","INTEGER"};
    public static final String[] Yili={"YILI","INTEGER"};
    public static final String[] Sira={"SIRA","INTEGER"};
    public static final String[] AboneId={"ABONEID","INTEGER"};
    public static final String[] AboneNo={"ABONENO","INTEGER"};
    public static final String[] AboneDurumId={"ABONEDURUMID","INTEGER"};
    public static final String[] AboneDurumAdi={"ABONEDURUMADI","TEXT"};
    public static final String[] AboneTuruId={"ABONETURUID","INTEGER"};
    public static final String[] AboneTuruAdi={"ABONETURUADI","TEXT"};
    public static final String[] SozlesmeId={"SOZLESMEID","INTEGER"};
    public static final String[] SozlesmeNo={"SOZLESMENO","INTEGER"};
    public static final String[] TarifeId={"TARIFEID","INTEGER"};
    public static final String[] TarifeAdi={"TARIFEADI","TEXT"};
    /**
     * The debt is stored as TEXT and turned into a decimal when read. Keeping it as text avoids
     * the rounding a REAL column could add.
     */
    public static final String[] AboneBorc={"ABONEBORC","TEXT"};
    public static final String[] SayacId={"SAYACID","INTEGER"};
    public static final String[] SayacNo={"SAYACNO","INTEGER"};
    public static final String[] SayacMarkaId={"SAYACMARKAID","INTEGER"};
    public static final String[] SayacMarkaAdi={"SAYACMARKAADI","TEXT"};
    public static final String[] SayacModelId={"SAYACMODELID","INTEGER"};
    public static final String[] SayacModelAdi={"SAYACMODELADI","TEXT"};
    public static final String[] SayacDamgaYili={"SAYACDAMGAYILI","INTEGER"};
    public static final String[] SayacCapi={"SAYACCAPI","INTEGER"};
    public static final String[] SayacDurumId={"SAYACDURUMID","INTEGER"};
    public static final String[] TakilanSayacNo={"TAKILANSAYACNO","INTEGER"};
    public static final String[] TakilanSayacMarkaId={"TAKILANSAYACMARKAID","INTEGER"};
    public static final String[] TakilanSayacModelId={"TAKILANSAYACMODELID","INTEGER"};
    public static final String[] TakilanSayacDamgaYili={"TAKILANSAYACDAMGAYILI","INTEGER"};
    public static final String[] TakilanSayacCapi={"TAKILANSAYACCAPI","INTEGER"};
    public static final String[] TakilanSayacSonEndeks={"TAKILANSAYACSONENDEKS","INTEGER"};
    public static final String[] SonOkumaPersonelId={"SONOKUMAPERSONELID","INTEGER"};
    public static final String[] SonOkumaPersonelAdiSoyadi={"SONOKUMAPERSONELADISOYADI","TEXT"};
    /**
     * Unlike the other entries, this column name is mixed case. The cursor lookup below uses this
     * exact string.
     */
    public static final String[] OlusturanPersonelAdiSoyadi={"OlusturanPersonelAdiSoyadi","TEXT"};
    /**
     * The constant name and the column name differ here: the column is SONOKUMACEP.
     */
    public static final String[] SonOkumaPersonelCep={"SONOKUMACEP","TEXT"};
    public static final String[] SonOkumaTarihi={"SONOKUMATARIHI","TEXT"};
    public static final String[] NumIlceId={"NUMILCEID","INTEGER"};
    public static final String[] NumMahalleId={"NUMMAHALLEID","INTEGER"};
    public static final String[] NumCsbmId={"NUMCSBMID","INTEGER"};
    public static final String[] NumBinaId={"NUMBINAID","INTEGER"};
    public static final String[] NumBagimsizBolumId={"NUMBAGIMSIZBOLUMID","INTEGER"};
    public static final String[] AcikAdres={"ACIKADRES","TEXT"};
    public static final String[] SicilId={"SICILID","INTEGER"};
    public static final String[] SicilNo={"SICILNO","INTEGER"};
    public static final String[] SicilAdiSoyadi={"SICILADISOYADI","TEXT"};
    public static final String[] SicilCepTelefonu={"SICILCEPTELEFONU","TEXT"};
    public static final String[] EkipId={"EKIPID","INTEGER"};
    public static final String[] SonEndeks={"SONENDEKS","INTEGER"};
    public static final String[] EkipSonEndeks={"EKIPSONENDEKS","INTEGER"};
    public static final String[] IslemTarihi={"ISLEMTARIHI","TEXT"};
    public static final String[] Aciklama={"ACIKLAMA","TEXT"};
    public static final String[] EkipAciklama={"EKIPACIKLAMA","TEXT"};
    public static final String[] OkumaPersonelId={"OKUMAPERSONELID","INTEGER"};
    public static final String[] KapanisTarihi={"KAPANISTARIHI","TEXT"};

    /**
     * Reads every row of SU_SAYACHAVUZBASLIK into a new SuSayacBaslikCL each, in descending ID
     * order. The result is never null. If the table is empty or the query fails, an empty list is
     * returned. The database handle is closed before returning.
     */
    public ArrayList<SuSayacBaslikCL> ArrayListeOku() {
        ArrayList<SuSayacBaslikCL> cListe=new ArrayList<>();
        SuSayacBaslikCL cVeri= new SuSayacBaslikCL();
        // A writable handle is requested even though this method only reads. Opening the helper
        // this way may also create or upgrade the database.
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            Cursor c = null;
            // Rows come back in descending ID order, so the row with the highest ID is first in
            // the list. Callers that take element 0 as the latest record depend on this order.
            sSql="SELECT * FROM SU_SAYACHAVUZBASLIK ORDER BY " + Id[0] + " DESC";
            c = db.rawQuery(sSql, null);
            // The count check and moveToFirst together guard against an empty result, so the
            // do/while body only runs when there is at least one row.
            if (c != null && (c.getCount() > 0)) {
                if (c.moveToFirst()) {
                    do {
                        // A fresh object is made for each row, because the list keeps references.
                        // Reusing one instance would leave every list entry pointing at the last
                        // row read.
                        cVeri= new SuSayacBaslikCL();
                        // This flag marks the object as loaded from a stored row, as opposed to a
                        // default-constructed one.
                        cVeri.KayitVarMi=true;
                        // Every column is read as a string and then converted by ObjeDonustur to
                        // the field's type. The conversion therefore decides what a NULL or
                        // non-numeric value becomes, not the column's declared SQLite type.
                        cVeri.Id= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0])));
                        cVeri.MobilSayacBaslikId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(MobilSayacBaslikId[0])));
                        cVeri.CrmId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(CrmId[0])));
                        cVeri.Yili= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Yili[0])));
                        cVeri.Sira= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Sira[0])));
                        cVeri.AboneId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(AboneId[0])));
                        cVeri.AboneNo= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(AboneNo[0])));
                        cVeri.AboneDurumId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(AboneDurumId[0])));
                        cVeri.AboneDurumAdi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(AboneDurumAdi[0])));
                        cVeri.AboneTuruId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(AboneTuruId[0])));
                        cVeri.AboneTuruAdi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(AboneTuruAdi[0])));
                        cVeri.SozlesmeId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SozlesmeId[0])));
                        cVeri.SozlesmeNo= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SozlesmeNo[0])));
                        cVeri.TarifeId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(TarifeId[0])));
                        cVeri.TarifeAdi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(TarifeAdi[0])));
                        cVeri.AboneBorc= ObjeDonustur.KentDecimal(c.getString(c.getColumnIndex(AboneBorc[0])));
                        cVeri.SayacId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacId[0])));
                        cVeri.SayacNo= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacNo[0])));
                        cVeri.SayacMarkaId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacMarkaId[0])));
                        cVeri.SayacMarkaAdi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(SayacMarkaAdi[0])));
                        cVeri.SayacModelId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacModelId[0])));
                        cVeri.SayacModelAdi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(SayacModelAdi[0])));
                        cVeri.SayacDamgaYili= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacDamgaYili[0])));
                        cVeri.SayacCapi= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacCapi[0])));
                        cVeri.SayacDurumId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacDurumId[0])));
                        cVeri.TakilanSayacNo= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(TakilanSayacNo[0])));
                        cVeri.TakilanSayacMarkaId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(TakilanSayacMarkaId[0])));
                        cVeri.TakilanSayacModelId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(TakilanSayacModelId[0])));
                        cVeri.TakilanSayacDamgaYili= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(TakilanSayacDamgaYili[0])));
                        cVeri.TakilanSayacCapi= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(TakilanSayacCapi[0])));
                        cVeri.TakilanSayacSonEndeks= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(TakilanSayacSonEndeks[0])));
                        cVeri.SonOkumaPersonelId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SonOkumaPersonelId[0])));
                        cVeri.SonOkumaPersonelAdiSoyadi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(SonOkumaPersonelAdiSoyadi[0])));
                        cVeri.OlusturanPersonelAdiSoyadi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(OlusturanPersonelAdiSoyadi[0])));
                        cVeri.SonOkumaPersonelCep= ObjeDonustur.KentString(c.getString(c.getColumnIndex(SonOkumaPersonelCep[0])));
                        cVeri.SonOkumaTarihi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(SonOkumaTarihi[0])));
                        cVeri.NumIlceId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumIlceId[0])));
                        cVeri.NumMahalleId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumMahalleId[0])));
                        cVeri.NumCsbmId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumCsbmId[0])));
                        cVeri.NumBinaId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumBinaId[0])));
                        cVeri.NumBagimsizBolumId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumBagimsizBolumId[0])));
                        cVeri.AcikAdres= ObjeDonustur.KentString(c.getString(c.getColumnIndex(AcikAdres[0])));
                        cVeri.SicilId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SicilId[0])));
                        cVeri.SicilNo= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SicilNo[0])));
                        cVeri.SicilAdiSoyadi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(SicilAdiSoyadi[0])));
                        cVeri.SicilCepTelefonu= ObjeDonustur.KentString(c.getString(c.getColumnIndex(SicilCepTelefonu[0])));
                        cVeri.EkipId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(EkipId[0])));
                        cVeri.SonEndeks= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SonEndeks[0])));
                        cVeri.EkipSonEndeks= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(EkipSonEndeks[0])));
                        cVeri.IslemTarihi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(IslemTarihi[0])));
                        cVeri.Aciklama= ObjeDonustur.KentString(c.getString(c.getColumnIndex(Aciklama[0])));
                        cVeri.EkipAciklama= ObjeDonustur.KentString(c.getString(c.getColumnIndex(EkipAciklama[0])));
                        cVeri.OkumaPersonelId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(OkumaPersonelId[0])));
                        cVeri.KapanisTarihi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(KapanisTarihi[0])));
                        // From here on, the columns are read through constants that are not among
                        // those declared at the top of this file.
                        cVeri.IptalTarihi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(IptalTarihi[0])));
                        cVeri.IptalAciklama= ObjeDonustur.KentString(c.getString(c.getColumnIndex(IptalAciklama[0])));
                        cVeri.GeldigiKaynak= ObjeDonustur.KentString(c.getString(c.getColumnIndex(GeldigiKaynak[0])));
                        cVeri.GeldigiKaynakId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(GeldigiKaynakId[0])));
                        cVeri.HizmetTuruId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HizmetTuruId[0])));
                        cVeri.HizmetKonuId=ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HizmetKonuId[0])));
                        cVeri.SonucDurumId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SonucDurumId[0])));
                        cVeri.HavuzDurum= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HavuzDurum[0])));
                        cVeri.EkipDurum= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(EkipDurum[0])));
                        // The five photo paths are read inside their own try block, so a failure
                        // on any of them does not stop the row from being added. A failure on one
                        // path leaves it and every later path in this block at the value a new
                        // SuSayacBaslikCL gives them. For example, if OkumaResimPath2 fails, paths
                        // 2 to 5 are not filled but path 1 is. Moving other columns into this
                        // block would give them the same partial-fill behaviour.
                        try {
                            cVeri.OkumaResimPath1= ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath1[0])));
                            cVeri.OkumaResimPath2= ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath2[0])));
                            cVeri.OkumaResimPath3= ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath3[0])));
                            cVeri.OkumaResimPath4= ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath4[0])));
                            cVeri.OkumaResimPath5= ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath5[0])));
                        }catch (Exception ex){}
                        cVeri.OkumaIptalSayisi= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(OkumaIptalSayisi[0])));
                        cVeri.OkumaIptalButon= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(OkumaIptalButon[0])));
                        cVeri.MuhurKilitSeriNo= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(MuhurKilitSeriNo[0])));
                        // These four fields are converted with KentInt rather than KentLong, so
                        // they are filled as int values.
                        cVeri.KesmeTipi= ObjeDonustur.KentInt(c.getString(c.getColumnIndex(KesmeTipi[0])));
                        cVeri.VanaDurum= ObjeDonustur.KentInt(c.getString(c.getColumnIndex(VanaDurum[0])));
                        cVeri.SayacMudahale= ObjeDonustur.KentInt(c.getString(c.getColumnIndex(SayacMudahale[0])));
                        cVeri.FaturaBirakmaYeri= ObjeDonustur.KentInt(c.getString(c.getColumnIndex(FaturaBirakmaYeri[0])));
                        // The coordinates are kept as strings, so no numeric parsing or rounding
                        // happens when they are loaded.
                        cVeri.XKoordinat= ObjeDonustur.KentString(c.getString(c.getColumnIndex(XKoordinat[0])));
                        cVeri.YKoordinat= ObjeDonustur.KentString(c.getString(c.getColumnIndex(YKoordinat[0])));
                        cVeri.KayitliPersonelId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(KayitliPersonelId[0])));
                        cVeri.KayitliSistemTarihi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(KayitliSistemTarihi[0])));
                        cVeri.KayitGonderildiMi= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(KayitGonderildiMi[0])));


                        // YeniKayitMi is the last field read before the object is added to the
                        // list. Any new field must be read above the add so that it is included.
                        cVeri.YeniKayitMi= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(YeniKayitMi[0])));
                        cListe.add(cVeri);
                    }
                    while (c.moveToNext());
                }
            }
        } catch (SQLException ex) {}
        // The handle is closed on both the normal path and after a caught SQLException, because it
        // sits outside the try block.
        db.close();
        return cListe;
    }

}
