package com.tordetec.belsoftmobil.DataBase;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

/**
 * Helper for the SU_SAYACHAVUZBASLIK table. Each column is described by a two-element array, and
 * code always uses index 0 (the column name) in queries and cursor lookups. Index 1 holds the
 * SQLite type.
 */
public class DbSu_SayacHavuzBaslik extends SQLiteOpenHelper{

	 // Column definitions: {column name, SQLite type}
	 public static final String Id[] = {"ID","INTEGER"};
	 public static final String MobilSayacBaslikId[] = {"MOBILSAYACBASLIKID","INTEGER"};
	 public static final String CrmId[] = {"CRMID","INTEGER"};
	 public static final String Yili[] = {"YILI","INTEGER"};
	 public static final String Sira[] = {"SIRA","INTEGER"};
	 public static final String AboneId[] = {"ABONEID","INTEGER"};
	 public static final String AboneNo[] = {"ABONENO","INTEGER"};
	 public static final String AboneDurumId[] = {"ABONEDURUMID","INTEGER"};
	 public static final String AboneDurumAdi[] = {"ABONEDURUMADI","TEXT"};
	 public static final String AboneTuruId[] = {"ABONETURUID","INTEGER"};
	 public static final String AboneTuruAdi[] = {"ABONETURUADI","TEXT"};
	 public static final String SozlesmeId[] = {"SOZLESMEID","INTEGER"};
	 public static final String SozlesmeNo[] = {"SOZLESMENO","INTEGER"};
	 public static final String TarifeId[] = {"TARIFEID","INTEGER"};
	 public static final String TarifeAdi[] = {"TARIFEADI","TEXT"};
	 /**
	  * Declared TEXT even though it is read back as a decimal amount.
	  */
	 public static final String AboneBorc[] = {"ABONEBORC","TEXT"};
	 public static final String SayacId[] = {"SAYACID","INTEGER"};
	 public static final String SayacNo[] = {"SAYACNO","INTEGER"};
	 public static final String SayacMarkaId[] = {"SAYACMARKAID","INTEGER"};
	 public static final String SayacMarkaAdi[] = {"SAYACMARKAADI","TEXT"};
	 public static final String SayacModelId[] = {"SAYACMODELID","INTEGER"};
	 public static final String SayacModelAdi[] = {"SAYACMODELADI","TEXT"};
	 public static final String SayacDamgaYili[] = {"SAYACDAMGAYILI","INTEGER"};
	 public static final String SayacCapi[] = {"SAYACCAPI","INTEGER"};
	 public static final String SayacDurumId[] = {"SAYACDURUMID","INTEGER"};
	 /**
	  * The TakilanSayac* columns mirror the SayacId group above, and each is read into its
	  * matching field of the same name.
	  */
	 public static final String TakilanSayacNo[] = {"TAKILANSAYACNO","INTEGER"};
	 public static final String TakilanSayacMarkaId[] = {"TAKILANSAYACMARKAID","INTEGER"};
	 public static final String TakilanSayacModelId[] = {"TAKILANSAYACMODELID","INTEGER"};
	 public static final String TakilanSayacDamgaYili[] = {"TAKILANSAYACDAMGAYILI","INTEGER"};
	 public static final String TakilanSayacCapi[] = {"TAKILANSAYACCAPI","INTEGER"};
	 public static final String TakilanSayacSonEndeks[] = {"TAKILANSAYACSONENDEKS","INTEGER"};
	 public static final String SonOkumaPersonelId[] = {"SONOKUMAPERSONELID","INTEGER"};
	 public static final String SonOkumaPersonelAdiSoyadi[] = {"SONOKUMAPERSONELADISOYADI","TEXT"};
	 /**
	  * Unlike the others, this column name is in mixed case. SQLite matches column names without
	  * regard to case in SQL, so queries still work. The name passed to getColumnIndex is used as
	  * written.
	  */
	 public static final String OlusturanPersonelAdiSoyadi[] = {"OlusturanPersonelAdiSoyadi","TEXT"};
	 /**
	  * The Java name and the column name differ: this field maps to the SONOKUMACEP column.
	  */
	 public static final String SonOkumaPersonelCep[] = {"SONOKUMACEP","TEXT"};
	 public static final String SonOkumaTarihi[] = {"SONOKUMATARIHI","TEXT"};
	 public static final String NumIlceId[] = {"NUMILCEID","INTEGER"};
	 public static final String NumMahalleId[] = {"NUMMAHALLEID","INTEGER"};
	 public static final String NumCsbmId[] = {"NUMCSBMID","INTEGER"};
	 public static final String NumBinaId[] = {"NUMBINAID","INTEGER"};
	 public static final String NumBagimsizBolumId[] = {"NUMBAGIMSIZBOLUMID","INTEGER"};
	 public static final String AcikAdres[] = {"ACIKADRES","TEXT"};
	 public static final String SicilId[] = {"SICILID","INTEGER"};
	 public static final String SicilNo[] = {"SICILNO","INTEGER"};
	 public static final String SicilAdiSoyadi[] = {"SICILADISOYADI","TEXT"};
	 public static final String SicilCepTelefonu[] = {"SICILCEPTELEFONU","TEXT"};
	 public static final String EkipId[] = {"EKIPID","INTEGER"};
	 public static final String SonEndeks[] = {"SONENDEKS","INTEGER"};
	 public static final String EkipSonEndeks[] = {"EKIPSONENDEKS","INTEGER"};
	 public static final String IslemTarihi[] = {"ISLEMTARIHI","TEXT"};
	 public static final String Aciklama[] = {"ACIKLAMA","TEXT"};
	 public static final String EkipAciklama[] = {"EKIPACIKLAMA","TEXT"};
	 public static final String OkumaPersonelId[] = {"OKUMAPERSONELID","INTEGER"};
	 public static final String KapanisTarihi[] = {"KAPANISTARIHI","TEXT"};
	
	/**
	 * Looks up one row by subscriber number or meter number and copies every column into a
	 * SuSayacBaslikCL. It never returns null; callers must check KayitVarMi to tell a real match
	 * from an empty result.
	 */
	public SuSayacBaslikCL ListeAboneNoSayacNo(long pAboneNo,long pSayacNo)
    {
        // A fresh object is built on every call, so nothing carries over from one lookup to the
        // next.
        SuSayacBaslikCL cVeri=new SuSayacBaslikCL();
        // A writable handle is opened even though this method only reads. It is closed again
        // before returning, so each call opens and closes the database once.
        SQLiteDatabase db =getWritableDatabase();
        cVeri.KayitVarMi=false;
        try{
        	// The filter is OR, so a row matches when either the subscriber number or the meter
        	// number agrees. Both values are inserted into the SQL text through SqlKolonEkle
        	// rather than bound as arguments, so the statement text depends on what that helper
        	// produces for each long.
        	sSql="SELECT * FROM SU_SAYACHAVUZBASLIK WHERE "+AboneNo[0]+"="+ObjeDonustur.SqlKolonEkle(pAboneNo)+" OR "+SayacNo[0]+"="+ObjeDonustur.SqlKolonEkle(pSayacNo);
            
            Cursor cursor=db.rawQuery(sSql, null);            
            // Only the first row the query returns is read, even when several rows match (for
            // example, one row by subscriber number and another by meter number). No ORDER BY is
            // given, so which row comes first is up to SQLite. With no match, KayitVarMi stays
            // false and the object keeps its default field values.
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                // The flag is set before any column is read. If a later read throws a
                // SQLException, the caller still gets KayitVarMi true with only some fields
                // filled.
                cVeri.KayitVarMi=true;
                
                // Every column is fetched with getString and converted by a Kent* helper, whatever
                // its declared SQLite type. So INTEGER columns are parsed from their text form.
                // getColumnIndex returns -1 for a column the cursor lacks, and getString(-1) then
                // throws.
                cVeri.Id=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.MobilSayacBaslikId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MobilSayacBaslikId[0])));
                
                cVeri.CrmId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(CrmId[0])));
                cVeri.Yili=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Yili[0])));
                cVeri.Sira=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Sira[0])));
                cVeri.AboneId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneId[0])));
                cVeri.AboneNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneNo[0])));
                cVeri.AboneDurumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneDurumId[0])));
                cVeri.AboneDurumAdi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AboneDurumAdi[0])));
                cVeri.AboneTuruId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneTuruId[0])));
                cVeri.AboneTuruAdi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AboneTuruAdi[0])));
                cVeri.SozlesmeId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SozlesmeId[0])));
                cVeri.SozlesmeNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SozlesmeNo[0])));
                cVeri.TarifeId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TarifeId[0])));
                cVeri.TarifeAdi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(TarifeAdi[0])));
                // The debt column is declared TEXT but parsed as a decimal, so its stored text
                // must be in the form KentDecimal accepts.
                cVeri.AboneBorc=ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AboneBorc[0])));
                cVeri.SayacId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacId[0])));
                cVeri.SayacNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacNo[0])));
                cVeri.SayacMarkaId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacMarkaId[0])));
                cVeri.SayacMarkaAdi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SayacMarkaAdi[0])));
                cVeri.SayacModelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacModelId[0])));
                cVeri.SayacModelAdi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SayacModelAdi[0])));
                cVeri.SayacDamgaYili=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacDamgaYili[0])));
                cVeri.SayacCapi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacCapi[0])));
                cVeri.SayacDurumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacDurumId[0])));
                cVeri.TakilanSayacNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacNo[0])));
                cVeri.TakilanSayacMarkaId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacMarkaId[0])));
                cVeri.TakilanSayacModelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacModelId[0])));
                cVeri.TakilanSayacDamgaYili=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacDamgaYili[0])));
                cVeri.TakilanSayacCapi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacCapi[0])));
                // The last index of the fitted meter is kept separately from SonEndeks and
                // EkipSonEndeks, and each is read from its own column.
                cVeri.TakilanSayacSonEndeks=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacSonEndeks[0])));
                cVeri.SonOkumaPersonelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelId[0])));
                cVeri.SonOkumaPersonelAdiSoyadi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelAdiSoyadi[0])));
                cVeri.OlusturanPersonelAdiSoyadi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OlusturanPersonelAdiSoyadi[0])));
                
                cVeri.SonOkumaPersonelCep=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelCep[0])));
                cVeri.SonOkumaTarihi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaTarihi[0])));
                cVeri.NumIlceId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumIlceId[0])));
                cVeri.NumMahalleId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumMahalleId[0])));
                cVeri.NumCsbmId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumCsbmId[0])));
                cVeri.NumBinaId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBinaId[0])));
                cVeri.NumBagimsizBolumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBagimsizBolumId[0])));
                cVeri.AcikAdres=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AcikAdres[0])));
                
                cVeri.SicilId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SicilId[0])));
                cVeri.SicilNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SicilNo[0])));
                cVeri.SicilAdiSoyadi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SicilAdiSoyadi[0])));
                cVeri.SicilCepTelefonu=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SicilCepTelefonu[0])));
                
                cVeri.EkipId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipId[0])));
                // SonEndeks and EkipSonEndeks are distinct columns. Changing one here does not
                // affect the other.
                cVeri.SonEndeks=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonEndeks[0])));
                cVeri.EkipSonEndeks=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipSonEndeks[0])));
                cVeri.IslemTarihi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IslemTarihi[0])));
                cVeri.Aciklama=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Aciklama[0])));
                cVeri.EkipAciklama=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(EkipAciklama[0])));
                cVeri.OkumaPersonelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaPersonelId[0])));
                
                cVeri.KapanisTarihi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KapanisTarihi[0])));
                cVeri.IptalTarihi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalTarihi[0])));
                cVeri.IptalAciklama=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalAciklama[0])));
                cVeri.GeldigiKaynak=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GeldigiKaynak[0])));
                cVeri.GeldigiKaynakId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(GeldigiKaynakId[0])));
                cVeri.HizmetTuruId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetTuruId[0])));
                cVeri.HizmetKonuId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetKonuId[0])));
                cVeri.SonucDurumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonucDurumId[0])));             
                cVeri.HavuzDurum=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HavuzDurum[0])));
                cVeri.EkipDurum=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipDurum[0])));
                
                // Image path columns may be missing in older tables
                try
                {
                    // If any image path column is absent, the read throws and the remaining paths
                    // in this block are skipped. Their fields keep their defaults, and reading
                    // resumes with the fields after this block. A path can therefore be empty
                    // because its column is missing, not only because no image was stored.
                    cVeri.OkumaResimPath1=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                    cVeri.OkumaResimPath2=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                    cVeri.OkumaResimPath3=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                    cVeri.OkumaResimPath4=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                    cVeri.OkumaResimPath5=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                    
                }
                catch (Exception E)
                { }

                cVeri.OkumaIptalSayisi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                cVeri.OkumaIptalButon=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));
                
                cVeri.MuhurKilitSeriNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                // These four fields go through KentInt rather than KentLong, so their stored
                // values are read into the int-based conversion.
                cVeri.KesmeTipi=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                cVeri.VanaDurum=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                cVeri.SayacMudahale=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                cVeri.FaturaBirakmaYeri=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                // The coordinates are kept as text exactly as stored; no numeric parsing happens
                // here.
                cVeri.XKoordinat=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                cVeri.YKoordinat=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));
                
                cVeri.KayitliPersonelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                cVeri.KayitliSistemTarihi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                cVeri.KayitGonderildiMi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                cVeri.YeniKayitMi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
                
                
            }
            
        }
        catch(SQLException ex)
        {
        }
        // The database is closed on both the found and not-found paths, and also after a caught
        // SQLException. Exceptions other than SQLException are not caught here, so they propagate
        // to the caller before this close runs.
        db.close();
        return cVeri;
    }  
	
}
