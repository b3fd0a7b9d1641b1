package com.tordetec.belsoftmobil.DataBase;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

/**
 * Column definitions ({name, type}) of the SU_YASALTAKIPHAVUZBASLIK table and the method that
 * creates or alters that table.
 */
public class DbSu_YasalTakipHavuzBaslik extends SQLiteOpenHelper {
	/**
	 * Each column is a two-element array: index 0 is the SQL column name and index 1 is its SQLite
	 * type. Both the CREATE and the ALTER statements below are built from these pairs, so changing
	 * a name or type here changes both paths.
	 */
	public static final String[] Id = new String[]{"ID", "INTEGER"};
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
	/**
	 * The column name is taken from index 0, not from the field name. This field writes the column
	 * SONOKUMACEP, so queries must use SonOkumaPersonelCep[0] rather than a name built from the
	 * field.
	 */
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

	/**
	 * Holds the most recently built statement. It is an instance field rather than a local, so
	 * each call overwrites it.
	 */
	private String sSql="";

	/**
	 * Makes sure the SU_YASALTAKIPHAVUZBASLIK table exists with every column listed above. If
	 * pDropEdilsinMi is true, the table is first dropped, which discards all of its rows. Returns
	 * an empty string on success. Returns a non-empty message only when the CREATE statement
	 * fails. Failures of the DROP or of any ALTER never show in the result.
	 */
	public String TabloCreate(boolean pDropEdilsinMi) {
		String sSqlHata="";
		// Opening a writable database can run the helper's own create or upgrade callbacks before
		// this method continues.
		SQLiteDatabase db = this.getWritableDatabase();
		// The drop must come before the existence check, so that a dropped table is rebuilt from
		// scratch by the CREATE branch instead of being altered.
		if(pDropEdilsinMi==true){
			try{
				// The table name is passed through ObjeDonustur.SqlKolonEkle here, but the CREATE
				// and ALTER statements below use the bare name.
				sSql="DROP TABLE "+ ObjeDonustur.SqlKolonEkle("SU_YASALTAKIPHAVUZBASLIK");
				db.execSQL(sSql);
			}catch(SQLException SQLExc){}
		}
		// The CREATE path runs only when the table is absent, either on first run or right after
		// the drop above. Otherwise the ALTER path brings an older table up to the current column
		// set.
		if(VtSorgu.TabloVarMi(db, "SU_YASALTAKIPHAVUZBASLIK")!=true){
			// Column order in this statement is the order in a freshly created table. ALTER TABLE
			// ADD COLUMN always appends at the end, so an upgraded table can hold the same columns
			// in a different order. Read cursors by column name, not by position. Every new column
			// must be added both here and as an ALTER line below, or fresh and upgraded installs
			// will differ.
			try { sSql="CREATE TABLE "+"SU_YASALTAKIPHAVUZBASLIK"+"( " +
						Id[0]+" "+Id[1]+" PRIMARY KEY, " +
						MobilYasalTakipBaslikId[0]+" "+MobilYasalTakipBaslikId[1]+", " +
						CrmId[0]+" "+CrmId[1]+", " +
						Yili[0]+" "+Yili[1]+", " +
						Sira[0]+" "+Sira[1]+", " +
						AboneId[0]+" "+AboneId[1]+", " +
						AboneNo[0]+" "+AboneNo[1]+", " +
						AboneDurumId[0]+" "+AboneDurumId[1]+", " +
						AboneDurumAdi[0]+" "+AboneDurumAdi[1]+", " +
						AboneTuruId[0]+" "+AboneTuruId[1]+", " +
						AboneTuruAdi[0]+" "+AboneTuruAdi[1]+", " +
						SozlesmeId[0]+" "+SozlesmeId[1]+", " +
						SozlesmeNo[0]+" "+SozlesmeNo[1]+", " +
						TarifeId[0]+" "+TarifeId[1]+", " +
						TarifeAdi[0]+" "+TarifeAdi[1]+", " +
						AboneBorc[0]+" "+AboneBorc[1]+", " +
						SayacId[0]+" "+SayacId[1]+", " +
						SayacNo[0]+" "+SayacNo[1]+", " +
						SayacMarkaId[0]+" "+SayacMarkaId[1]+", " +
						SayacMarkaAdi[0]+" "+SayacMarkaAdi[1]+", " +
						SayacModelId[0]+" "+SayacModelId[1]+", " +
						SayacModelAdi[0]+" "+SayacModelAdi[1]+", " +
						SayacDamgaYili[0]+" "+SayacDamgaYili[1]+", " +
						SayacCapi[0]+" "+SayacCapi[1]+", " +
						SayacDurumId[0]+" "+SayacDurumId[1]+", " +
						SonOkumaPersonelId[0]+" "+SonOkumaPersonelId[1]+", " +
						SonOkumaPersonelAdiSoyadi[0]+" "+SonOkumaPersonelAdiSoyadi[1]+", " +
						SonOkumaPersonelCep[0]+" "+SonOkumaPersonelCep[1]+", " +
						SonOkumaTarihi[0]+" "+SonOkumaTarihi[1]+", " +
						NumIlceId[0]+" "+NumIlceId[1]+", " +
						NumMahalleId[0]+" "+NumMahalleId[1]+", " +
						NumCsbmId[0]+" "+NumCsbmId[1]+", " +
						NumBinaId[0]+" "+NumBinaId[1]+", " +
						NumBagimsizBolumId[0]+" "+NumBagimsizBolumId[1]+", " +
						AcikAdres[0]+" "+AcikAdres[1]+", " +
						SicilId[0]+" "+SicilId[1]+", " +
						SicilNo[0]+" "+SicilNo[1]+", " +
						SicilAdiSoyadi[0]+" "+SicilAdiSoyadi[1]+", " +
						SicilCepTelefonu[0]+" "+SicilCepTelefonu[1]+", " +
						EkipId[0]+" "+EkipId[1]+", " +
						SonEndeks[0]+" "+SonEndeks[1]+", " +
						EkipSonEndeks[0]+" "+EkipSonEndeks[1]+", " +
						IslemTarihi[0]+" "+IslemTarihi[1]+", " +
						Aciklama[0]+" "+Aciklama[1]+", " +
						EkipAciklama[0]+" "+EkipAciklama[1]+", " +
						OkumaPersonelId[0]+" "+OkumaPersonelId[1]+", " +
						KapanisTarihi[0]+" "+KapanisTarihi[1]+", " +
						IptalTarihi[0]+" "+IptalTarihi[1]+", " +
						IptalAciklama[0]+" "+IptalAciklama[1]+", " +
						GeldigiKaynak[0]+" "+GeldigiKaynak[1]+", " +
						GeldigiKaynakId[0]+" "+GeldigiKaynakId[1]+", " +
						HizmetTuruId[0]+" "+HizmetTuruId[1]+", " +
						HizmetKonuId[0]+" "+HizmetKonuId[1]+", " +
						SonucDurumId[0]+" "+SonucDurumId[1]+", " +
						HavuzDurum[0]+" "+HavuzDurum[1]+", "+
						EkipDurum[0]+" "+EkipDurum[1]+", "+
						OkumaResimPath1[0]+" "+OkumaResimPath1[1]+", "+
						OkumaResimPath2[0]+" "+OkumaResimPath2[1]+", "+
						OkumaResimPath3[0]+" "+OkumaResimPath3[1]+", "+
						OkumaResimPath4[0]+" "+OkumaResimPath4[1]+", "+
						OkumaResimPath5[0]+" "+OkumaResimPath5[1]+", "+
						OkumaIptalSayisi[0]+" "+OkumaIptalSayisi[1]+", "+
						OkumaIptalButon[0]+" "+OkumaIptalButon[1]+", "+
						MuhurKilitSeriNo[0]+" "+MuhurKilitSeriNo[1]+", "+
						KesmeTipi[0]+" "+KesmeTipi[1]+", "+
						VanaDurum[0]+" "+VanaDurum[1]+", "+
						SayacMudahale[0]+" "+SayacMudahale[1]+", "+
						FaturaBirakmaYeri[0]+" "+FaturaBirakmaYeri[1]+", "+
						XKoordinat[0]+" "+XKoordinat[1]+", "+
						YKoordinat[0]+" "+YKoordinat[1]+", "+
						FaturaAdedi[0]+" "+FaturaAdedi[1]+", "+
						SicilBorcToplam[0]+" "+SicilBorcToplam[1]+", "+
						DefterAdi[0]+" "+DefterAdi[1]+", "+
						DefterSayfaSiraEk[0]+" "+DefterSayfaSiraEk[1]+", "+
						KayitliPersonelId[0]+" "+KayitliPersonelId[1]+", "+
						KayitliSistemTarihi[0]+" "+KayitliSistemTarihi[1]+", "+
						KayitGonderildiMi[0]+" "+KayitGonderildiMi[1]+", "+
						YeniKayitMi[0]+" "+YeniKayitMi[1]+" )";
				// If this fails, no table exists afterwards. The caller only learns of it through
				// the returned message.
				db.execSQL(sSql);
			} catch (SQLException e) {sSqlHata="SU_YASALTAKIPHAVUZBASLIK"+" tablo oluşmadı";}
		}else{
			// Add every column; errors for columns that already exist are ignored.
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+Id[0]+" "+Id[1]; db.execSQL(sSql);} catch (SQLException e) {}
			// SQLite has no ADD COLUMN IF NOT EXISTS. On a table that already has the column, each
			// of these statements throws, and the empty catch turns that into a no-op. Each column
			// has its own try block, so one failure does not stop the remaining columns from being
			// added. Rows that already exist get NULL in a newly added column. The Id line above
			// always fails on an existing table, because SQLite cannot add a PRIMARY KEY column
			// and the table already has one from CREATE.
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+MobilYasalTakipBaslikId[0]+" "+MobilYasalTakipBaslikId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+CrmId[0]+" "+CrmId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+Yili[0]+" "+Yili[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+Sira[0]+" "+Sira[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+AboneId[0]+" "+AboneId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+AboneNo[0]+" "+AboneNo[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+AboneDurumId[0]+" "+AboneDurumId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+AboneDurumAdi[0]+" "+AboneDurumAdi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+AboneTuruId[0]+" "+AboneTuruId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+AboneTuruAdi[0]+" "+AboneTuruAdi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SozlesmeId[0]+" "+SozlesmeId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SozlesmeNo[0]+" "+SozlesmeNo[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+TarifeId[0]+" "+TarifeId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+TarifeAdi[0]+" "+TarifeAdi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+AboneBorc[0]+" "+AboneBorc[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SayacId[0]+" "+SayacId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SayacNo[0]+" "+SayacNo[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SayacMarkaId[0]+" "+SayacMarkaId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SayacMarkaAdi[0]+" "+SayacMarkaAdi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SayacModelId[0]+" "+SayacModelId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SayacModelAdi[0]+" "+SayacModelAdi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SayacDamgaYili[0]+" "+SayacDamgaYili[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SayacCapi[0]+" "+SayacCapi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SayacDurumId[0]+" "+SayacDurumId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SonOkumaPersonelId[0]+" "+SonOkumaPersonelId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SonOkumaPersonelAdiSoyadi[0]+" "+SonOkumaPersonelAdiSoyadi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SonOkumaPersonelCep[0]+" "+SonOkumaPersonelCep[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SonOkumaTarihi[0]+" "+SonOkumaTarihi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+NumIlceId[0]+" "+NumIlceId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+NumMahalleId[0]+" "+NumMahalleId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+NumCsbmId[0]+" "+NumCsbmId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+NumBinaId[0]+" "+NumBinaId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+NumBagimsizBolumId[0]+" "+NumBagimsizBolumId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+AcikAdres[0]+" "+AcikAdres[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SicilId[0]+" "+SicilId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SicilNo[0]+" "+SicilNo[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SicilAdiSoyadi[0]+" "+SicilAdiSoyadi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SicilCepTelefonu[0]+" "+SicilCepTelefonu[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+EkipId[0]+" "+EkipId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SonEndeks[0]+" "+SonEndeks[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+EkipSonEndeks[0]+" "+EkipSonEndeks[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+IslemTarihi[0]+" "+IslemTarihi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+Aciklama[0]+" "+Aciklama[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+EkipAciklama[0]+" "+Aciklama[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+OkumaPersonelId[0]+" "+OkumaPersonelId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+KapanisTarihi[0]+" "+KapanisTarihi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+IptalTarihi[0]+" "+IptalTarihi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+IptalAciklama[0]+" "+IptalAciklama[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+GeldigiKaynak[0]+" "+GeldigiKaynak[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+GeldigiKaynakId[0]+" "+GeldigiKaynakId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+HizmetTuruId[0]+" "+HizmetTuruId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+HizmetKonuId[0]+" "+HizmetKonuId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SonucDurumId[0]+" "+SonucDurumId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			// Columns from here on also appear at the end of the CREATE statement. Keep both lists
			// in the same order so that fresh and upgraded tables match as closely as the
			// append-only rule allows.
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+HavuzDurum[0]+" "+HavuzDurum[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+EkipDurum[0]+" "+EkipDurum[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+OkumaResimPath1[0]+" "+OkumaResimPath1[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+OkumaResimPath2[0]+" "+OkumaResimPath2[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+OkumaResimPath3[0]+" "+OkumaResimPath3[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+OkumaResimPath4[0]+" "+OkumaResimPath4[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+OkumaResimPath5[0]+" "+OkumaResimPath5[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+OkumaIptalSayisi[0]+" "+OkumaIptalSayisi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+OkumaIptalButon[0]+" "+OkumaIptalButon[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+MuhurKilitSeriNo[0]+" "+MuhurKilitSeriNo[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+KesmeTipi[0]+" "+KesmeTipi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+VanaDurum[0]+" "+VanaDurum[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SayacMudahale[0]+" "+SayacMudahale[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+FaturaBirakmaYeri[0]+" "+FaturaBirakmaYeri[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+XKoordinat[0]+" "+XKoordinat[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+YKoordinat[0]+" "+YKoordinat[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+FaturaAdedi[0]+" "+FaturaAdedi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+SicilBorcToplam[0]+" "+SicilBorcToplam[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+DefterAdi[0]+" "+DefterAdi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+DefterSayfaSiraEk[0]+" "+DefterSayfaSiraEk[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+KayitliPersonelId[0]+" "+KayitliPersonelId[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+KayitliSistemTarihi[0]+" "+KayitliSistemTarihi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+KayitGonderildiMi[0]+" "+KayitGonderildiMi[1]; db.execSQL(sSql);} catch (SQLException e) {}
			// Add any new column both as a line after this one and in the CREATE statement. If
			// only the CREATE statement gets it, existing installs never gain the column.
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+YeniKayitMi[0]+" "+YeniKayitMi[1]; db.execSQL(sSql);} catch (SQLException e) {}
		}
		// The connection opened above is closed on every path, because the catch blocks swallow
		// SQLException. Any other exception type would skip this close.
		db.close();
		// An empty string means the table is usable. A non-empty value is the only sign of
		// failure, and it is produced solely by the CREATE branch.
		return sSqlHata;
	}

}
