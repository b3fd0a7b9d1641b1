/*
 * Stores and reads rows of the SQLite table SU_YASALTAKIPHAVUZBASLIK in the shared application
 * database, converting each row to and from SuYasalTakipBaslikCL. The static {name, type} pairs
 * drive every statement. TabloCreate builds the table or widens it from them, Kayit writes a row
 * by deleting and re-inserting it, and seven read methods copy each cursor column into the object
 * through ObjeDonustur converters. KayitGonderildiMi and SonucDurumId decide which rows the list,
 * count and send queries return. Each method that opens the database, except OkuSonId, closes it
 * before returning, and the SQL text is built in the shared sSql field.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.SQLException;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import android.util.Log;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import android.database.Cursor;
import java.util.ArrayList;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

/**
 * Extends SQLiteOpenHelper only to reach the database file named by GlobalCL.DataBaseAdi; the
 * table itself comes from TabloCreate, not from the helper's lifecycle callbacks. Apart from sSql
 * the instance holds no row state, since everything lives in the database. Two instances built
 * from the same context therefore see the same rows.
 */
public class DbSu_YasalTakipHavuzBaslik extends SQLiteOpenHelper {


    /**
     * Only OkumaGondermeVerileri builds its SQL from this constant. Every other method spells
     * SU_YASALTAKIPHAVUZBASLIK out as a literal, so renaming the table means changing the constant
     * and each of those literals together.
     */
    public static final String TableAdi="SU_YASALTAKIPHAVUZBASLIK";
    // Column definitions as {column name, SQLite type}
    public static final String [] Id={"ID","INTEGER"};
    /**
     * Key the calling side uses to find a row. Kayit and OkuSayacBaslikId look rows up by it,
     * OkuListeKayit filters on it, HavuzOlmayanKayitlariSilme keeps only rows whose value is in a
     * given list, and YeniKayitSilme deletes rows where it is 0. ID, by contrast, is the local
     * primary key used by OkuId and by the two UPDATE methods.
     */
    public static final String [] MobilYasalTakipBaslikId={"MOBILYASALTAKIPBASLIKID","INTEGER"};
    public static final String [] CrmId={"CRMID","INTEGER"};
    public static final String [] Yili={"YILI","INTEGER"};
    /**
     * Sira is the sort key for pOrdering 3 and 4 in ArrayListeOkuOrdering. Because it is INTEGER,
     * it sorts numerically: 2 comes before 10.
     */
    public static final String [] Sira={"SIRA","INTEGER"};
    public static final String [] AboneId={"ABONEID","INTEGER"};
    /**
     * AboneNo and SayacNo are the two columns ListeAboneNoSayacNo matches with an OR.
     */
    public static final String [] AboneNo={"ABONENO","INTEGER"};
    public static final String [] AboneDurumId={"ABONEDURUMID","INTEGER"};
    public static final String [] AboneDurumAdi={"ABONEDURUMADI","TEXT"};
    public static final String [] AboneTuruId={"ABONETURUID","INTEGER"};
    public static final String [] AboneTuruAdi={"ABONETURUADI","TEXT"};
    public static final String [] SozlesmeId={"SOZLESMEID","INTEGER"};
    public static final String [] SozlesmeNo={"SOZLESMENO","INTEGER"};
    public static final String [] TarifeId={"TARIFEID","INTEGER"};
    public static final String [] TarifeAdi={"TARIFEADI","TEXT"};
    /**
     * Declared TEXT, yet every read method turns it into a number with ObjeDonustur.KentDecimal.
     * SicilBorcToplam is handled the same way, so both hold the textual form of an amount and are
     * parsed on read.
     */
    public static final String [] AboneBorc={"ABONEBORC","TEXT"};
    public static final String [] SayacId={"SAYACID","INTEGER"};
    public static final String [] SayacNo={"SAYACNO","INTEGER"};
    public static final String [] SayacMarkaId={"SAYACMARKAID","INTEGER"};
    public static final String [] SayacMarkaAdi={"SAYACMARKAADI","TEXT"};
    public static final String [] SayacModelId={"SAYACMODELID","INTEGER"};
    public static final String [] SayacModelAdi={"SAYACMODELADI","TEXT"};
    public static final String [] SayacDamgaYili={"SAYACDAMGAYILI","INTEGER"};
    public static final String [] SayacCapi={"SAYACCAPI","INTEGER"};
    public static final String [] SayacDurumId={"SAYACDURUMID","INTEGER"};
    public static final String [] SonOkumaPersonelId={"SONOKUMAPERSONELID","INTEGER"};
    public static final String [] SonOkumaPersonelAdiSoyadi={"SONOKUMAPERSONELADISOYADI","TEXT"};
    /**
     * The column text is SONOKUMACEP, which is not a form of the field name. Any hand-written SQL
     * that touches this value must use that exact text.
     */
    public static final String [] SonOkumaPersonelCep={"SONOKUMACEP","TEXT"};
    public static final String [] SonOkumaTarihi={"SONOKUMATARIHI","TEXT"};
    public static final String [] NumIlceId={"NUMILCEID","INTEGER"};
    public static final String [] NumMahalleId={"NUMMAHALLEID","INTEGER"};
    public static final String [] NumCsbmId={"NUMCSBMID","INTEGER"};
    public static final String [] NumBinaId={"NUMBINAID","INTEGER"};
    public static final String [] NumBagimsizBolumId={"NUMBAGIMSIZBOLUMID","INTEGER"};
    /**
     * AcikAdres is the pOrdering 1 sort key. Since it is TEXT, rows sort by SQLite's text
     * collation of the whole address string.
     */
    public static final String [] AcikAdres={"ACIKADRES","TEXT"};
    public static final String [] SicilId={"SICILID","INTEGER"};
    public static final String [] SicilNo={"SICILNO","INTEGER"};
    /**
     * SicilAdiSoyadi is the pOrdering 0 sort key, compared as TEXT.
     */
    public static final String [] SicilAdiSoyadi={"SICILADISOYADI","TEXT"};
    public static final String [] SicilCepTelefonu={"SICILCEPTELEFONU","TEXT"};
    public static final String [] EkipId={"EKIPID","INTEGER"};
    public static final String [] SonEndeks={"SONENDEKS","INTEGER"};
    public static final String [] EkipSonEndeks={"EKIPSONENDEKS","INTEGER"};
    public static final String [] IslemTarihi={"ISLEMTARIHI","TEXT"};
    public static final String [] Aciklama={"ACIKLAMA","TEXT"};
    public static final String [] EkipAciklama={"EKIPACIKLAMA","TEXT"};
    public static final String [] OkumaPersonelId={"OKUMAPERSONELID","INTEGER"};
    public static final String [] KapanisTarihi={"KAPANISTARIHI","TEXT"};
    public static final String [] IptalTarihi={"IPTALTARIHI","TEXT"};
    public static final String [] IptalAciklama={"IPTALACIKLAMA","TEXT"};
    public static final String [] GeldigiKaynak={"GELDIGIKAYNAK","TEXT"};
    public static final String [] GeldigiKaynakId={"GELDIGIKAYNAKID","INTEGER"};
    public static final String [] HizmetTuruId={"HIZMETTURUID","INTEGER"};
    /**
     * HizmetKonuId is the pOrdering 2 sort key. It is an INTEGER id, so that option sorts by the
     * numeric id, not by any name.
     */
    public static final String [] HizmetKonuId={"HIZMETKONUID","INTEGER"};
    /**
     * The list, count and send filters test SonucDurumId against 0. With pDurum 1 they select rows
     * where it equals 0, while OkumaGondermeSayilari and OkumaGondermeVerileri with pDurum 0
     * require a non-zero value.
     */
    public static final String [] SonucDurumId={"SONUCDURUMID","INTEGER"};
    public static final String [] HavuzDurum={"HAVUZDURUM","INTEGER"};
    public static final String [] EkipDurum={"EKIPDURUM","INTEGER"};
    /**
     * The column text is MUHURKILISERINO exactly as written here. It is read back through KentLong
     * like most other INTEGER columns.
     */
    public static final String [] MuhurKilitSeriNo={"MUHURKILISERINO","INTEGER"};
    /**
     * The read methods convert only KesmeTipi, VanaDurum, SayacMudahale and FaturaBirakmaYeri with
     * ObjeDonustur.KentInt; all other INTEGER columns go through KentLong. Changing a field's Java
     * type therefore means changing its converter in all seven read methods.
     */
    public static final String [] KesmeTipi={"KESMETIPI","INTEGER"};
    public static final String [] VanaDurum={"VANADURUM","INTEGER"};
    public static final String [] SayacMudahale={"SAYACMUDAHALE","INTEGER"};
    public static final String [] FaturaBirakmaYeri={"FATURABIRAKMAYERI","INTEGER"};
    /**
     * XKoordinat and YKoordinat are stored as TEXT and read back through KentString rather than a
     * numeric converter. Whatever text the caller's object holds is what comes back.
     */
    public static final String [] XKoordinat={"XKOORDINAT","TEXT"};
    public static final String [] YKoordinat={"YKOORDINAT","TEXT"};
    /**
     * FaturaAdedi is declared TEXT and read back as a string with KentString, unlike the two TEXT
     * amount columns that are parsed with KentDecimal.
     */
    public static final String [] FaturaAdedi={"FATURAADEDI","TEXT"};
    public static final String [] SicilBorcToplam={"SICILBORCTOPLAM","TEXT"};
    public static final String [] DefterAdi={"DEFTERADI","TEXT"};
    public static final String [] DefterSayfaSiraEk={"DEFTERSAYFASIRAEK","TEXT"};

    public static final String [] KayitliPersonelId={"KAYITLIPERSONELID","INTEGER"};
    public static final String [] KayitliSistemTarihi={"KAYITLISISTEMTARIHI","TEXT"};
    /**
     * Status flag that the filters test for the values 0 to 3. Kayit writes nothing over a row
     * where it is 1, and OkuSayfaKayit and OkuListeKayit read only rows with 1. pDurum 0 lists
     * take values up to 1 or exactly 3, and the fallback filter takes 2. KayitGonderildiMiGuncelle
     * sets it by ID.
     */
    public static final String [] KayitGonderildiMi={"KAYITGONDERILDIMI","INTEGER"};
    /**
     * Five image path slots. OkumaResimPathGuncelle writes one of them chosen by number 1 to 5,
     * and Kayit keeps a slot's stored path over the caller's one whenever the stored path is
     * non-empty.
     */
    public static final String [] OkumaResimPath1={"OKUMARESIMPATH1","TEXT"};
    public static final String [] OkumaResimPath2={"OKUMARESIMPATH2","TEXT"};
    public static final String [] OkumaResimPath3={"OKUMARESIMPATH3","TEXT"};
    public static final String [] OkumaResimPath4={"OKUMARESIMPATH4","TEXT"};
    public static final String [] OkumaResimPath5={"OKUMARESIMPATH5","TEXT"};
    public static final String [] OkumaIptalSayisi={"OKUMAIPTALSAYISI","INTEGER"};
    public static final String [] OkumaIptalButon={"OKUMAIPTALBUTON","INTEGER"};
    /**
     * YeniKayitMi is the last column in both the CREATE and INSERT lists. A new column needs a
     * pair here, an entry in the CREATE list, an ALTER line, matching spots in the INSERT column
     * and VALUES lists, and a read line in each of the seven read methods.
     */
    public static final String [] YeniKayitMi={"YENIKAYITMI","INTEGER"};

    /**
     * Scratch holder for the statement being run. It is shared by every method of the instance, so
     * it only ever shows the last SQL built. OkumaGondermeVerileri even stores a bare WHERE
     * condition in it before wrapping that into the full SELECT.
     */
    private String sSql="";

    /**
     * Points the helper at the shared database named by GlobalCL.DataBaseAdi at version
     * GlobalCL.DataBase_Version. SQLiteOpenHelper opens nothing here; the file is opened when a
     * method first calls getWritableDatabase.
     */
    public DbSu_YasalTakipHavuzBaslik(Context context) {

        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);

    }

    /**
     * Left empty, so opening a new database file creates no table from this class. TabloCreate has
     * to run first. Until it does, the read methods reach their SQLException catch and hand back
     * empty objects or lists.
     */
    @Override

    public void onCreate(SQLiteDatabase sqLiteDatabase) {


    }

    /**
     * Also empty, so raising the database version changes nothing in this table. New columns reach
     * existing installs only through the ALTER pass in TabloCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

	/**
	 * Creates the table, or brings an existing one up to the current column set. It returns an
	 * empty string on success or a message when CREATE TABLE fails. With pDropEdilsinMi true the
	 * table is dropped first, which loses every stored row before a fresh table is created.
	 * Example: called with false on a table that lacks only DEFTERADI, CREATE is skipped and every
	 * ALTER fails except the one for DEFTERADI, which adds the column.
	 */
	public String TabloCreate(boolean pDropEdilsinMi) {
		String sSqlHata="";
		// One handle serves the drop, the existence check and either the CREATE or the ALTER pass,
		// and it is closed once at the end.
		SQLiteDatabase db = this.getWritableDatabase();
		if(pDropEdilsinMi==true){
			try{
				// A failed DROP, such as on a first run when the table does not exist yet, is
				// ignored so that creation can go on.
				sSql="DROP TABLE "+ ObjeDonustur.SqlKolonEkle("SU_YASALTAKIPHAVUZBASLIK");
				db.execSQL(sSql);
			}catch(SQLException SQLExc){}
		}
		// VtSorgu.TabloVarMi checks for the table on the same open handle, and its answer picks
		// between a full CREATE and the column-by-column ALTER pass.
		if(VtSorgu.TabloVarMi(db, "SU_YASALTAKIPHAVUZBASLIK")!=true){
			// ID carries the only constraint. As INTEGER PRIMARY KEY it becomes SQLite's rowid
			// alias, so inserting a duplicate ID is rejected. Each column takes its type from the
			// second element of its pair, so editing a pair changes new tables only; the ALTER
			// pass cannot retype an existing column.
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
				// android.database.SQLException is unchecked. Catching it here turns a failed
				// CREATE into the returned message instead of an exception thrown at the caller.
				db.execSQL(sSql);
			} catch (SQLException e) {sSqlHata="SU_YASALTAKIPHAVUZBASLIK"+" tablo oluşmadı";}
		}else{
			// Add every column; errors for columns that already exist are ignored.
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+Id[0]+" "+Id[1]; db.execSQL(sSql);} catch (SQLException e) {}
			// Each ADD COLUMN runs in its own try, so one failure does not stop the rest; a column
			// that already exists makes SQLite raise an error. After this pass, every column the
			// read methods look up by name is present even in tables created before it was added.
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
			try{ sSql="ALTER TABLE SU_YASALTAKIPHAVUZBASLIK ADD COLUMN "+YeniKayitMi[0]+" "+YeniKayitMi[1]; db.execSQL(sSql);} catch (SQLException e) {}
		}
		// The handle is closed before returning. Every later method reopens the database through
		// getWritableDatabase on its own.
		db.close();
		// Empty when the table was created or already existed. Drop and ALTER failures are
		// swallowed and never reach this string.
		return sSqlHata;
	}



    /**
     * Deletes the rows named in the comment below and hands back a fresh DbSonucu. The
     * SQLException catch is empty, so the result shows no error even if the DELETE fails.
     */
    public DbSonucu YeniKayitSilme()
    {

        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db;
        db = getWritableDatabase();
//          MOBILYASALTAKIPBASLIKID DEGERI 0 OLAN KAYITLAR SILINIYOR
        try
            {
                // The 0 is appended as a plain number, giving DELETE FROM SU_YASALTAKIPHAVUZBASLIK
                // WHERE MOBILYASALTAKIPBASLIKID=0. A row whose value is NULL fails the comparison
                // and stays.
                db.execSQL(sSql= "DELETE FROM SU_YASALTAKIPHAVUZBASLIK WHERE " +MobilYasalTakipBaslikId[0]+ "=" +0);
            }
        catch (SQLException ex)
            {

            }
        // Closed here whether the delete worked or not, so each call stands alone.
        db.close();

        return dbSonucCLib;
    }

    /**
     * Saves the caller's object by replacing any earlier row that has the same
     * MobilYasalTakipBaslikId. It reads that row through OkuSayacBaslikId and carries its image
     * data into the caller's object. Unless the stored row has KayitGonderildiMi 1, it then
     * deletes that row by ID and inserts the caller's values. Example: a stored row with ID 12 and
     * flag 0 is deleted and a row with the caller's Id is written. If the stored flag is 1,
     * nothing is written and the result shows no error.
     */
    public DbSonucu Kayit(SuYasalTakipBaslikCL yasalTakipBaslikCLib)
    {
        // Returned as created unless a SQL error below fills HataVarMi and HataMesaj, so callers
        // should check HataVarMi rather than assume a write took place.
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db;
        db = getWritableDatabase();
        try
        {
            // The handle taken just above is closed before OkuSayacBaslikId, which opens and
            // closes the helper's database itself. A handle is taken again only when a write
            // follows.
            db.close();
//        KAYITLI RESIM BYTE VE PATH DEGERLERI YENI KAYDA AKTARILIYOR

            SuYasalTakipBaslikCL cVeri = OkuSayacBaslikId(yasalTakipBaslikCLib.MobilYasalTakipBaslikId);
            // The five byte fields have no columns in this table. They are copied from whatever
            // the object returned by OkuSayacBaslikId carries, overwriting the caller's values.
            yasalTakipBaslikCLib.OkumaResimByte1 = cVeri.OkumaResimByte1;
            yasalTakipBaslikCLib.OkumaResimByte2 = cVeri.OkumaResimByte2;
            yasalTakipBaslikCLib.OkumaResimByte3 = cVeri.OkumaResimByte3;
            yasalTakipBaslikCLib.OkumaResimByte4 = cVeri.OkumaResimByte4;
            yasalTakipBaslikCLib.OkumaResimByte5 = cVeri.OkumaResimByte5;
            // A stored path wins only when it is non-null and non-empty; otherwise the caller's
            // path stays. Example: if stored path 2 is empty and the caller holds a new path, the
            // caller's path is written. If stored path 1 is set, it replaces the caller's path 1.
            if (cVeri.OkumaResimPath1 != null && !cVeri.OkumaResimPath1.equals("")){
                yasalTakipBaslikCLib.OkumaResimPath1 = cVeri.OkumaResimPath1;
            }
            if (cVeri.OkumaResimPath2 != null && !cVeri.OkumaResimPath2.equals("")){
                yasalTakipBaslikCLib.OkumaResimPath2 = cVeri.OkumaResimPath2;
            }
            if (cVeri.OkumaResimPath3 != null && !cVeri.OkumaResimPath3.equals("")){
                yasalTakipBaslikCLib.OkumaResimPath3 = cVeri.OkumaResimPath3;
            }
            if (cVeri.OkumaResimPath4 != null && !cVeri.OkumaResimPath4.equals("")){
                yasalTakipBaslikCLib.OkumaResimPath4 = cVeri.OkumaResimPath4;
            }
            if (cVeri.OkumaResimPath5 != null && !cVeri.OkumaResimPath5.equals("")){
                yasalTakipBaslikCLib.OkumaResimPath5 = cVeri.OkumaResimPath5;
            }
            // When no row matched, cVeri.Id holds the next free ID from OkuSonId, so the DELETE
            // below finds nothing and only the INSERT has an effect, provided the flag on that
            // object is not 1.
            if (cVeri.KayitGonderildiMi != 1) //gonderilmis ise güncelleme geç yoksa update et
            {
                // The write needs a fresh handle because the earlier one was closed before the
                // lookup.
                db = getWritableDatabase();
                // The row is removed by the ID read back from the table, but the INSERT below uses
                // the caller's Id. The new row's key is therefore whatever the caller set, which
                // need not equal the removed ID.
                db.execSQL(sSql = "DELETE FROM SU_YASALTAKIPHAVUZBASLIK WHERE ID = " + ObjeDonustur.SqlKolonEkle(cVeri.Id));
                // The column list and the VALUES list are positional. They must stay in the same
                // order, and a column added to one must go in at the same spot in the other. Each
                // value passes separately through ObjeDonustur.SqlKolonEkle before being joined
                // into the statement.
                db.execSQL(sSql="INSERT INTO SU_YASALTAKIPHAVUZBASLIK( "+
                        Id[0]+","+
                        MobilYasalTakipBaslikId[0]+","+
                        CrmId[0]+","+
                        Yili[0]+","+
                        Sira[0]+","+
                        AboneId[0]+","+
                        AboneNo[0]+","+
                        AboneDurumId[0]+","+
                        AboneDurumAdi[0]+","+
                        AboneTuruId[0]+","+
                        AboneTuruAdi[0]+","+
                        SozlesmeId[0]+","+
                        SozlesmeNo[0]+","+
                        TarifeId[0]+","+
                        TarifeAdi[0]+","+
                        AboneBorc[0]+","+
                        SayacId[0]+","+
                        SayacNo[0]+","+
                        SayacMarkaId[0]+","+
                        SayacMarkaAdi[0]+","+
                        SayacModelId[0]+","+
                        SayacModelAdi[0]+","+
                        SayacDamgaYili[0]+","+
                        SayacCapi[0]+","+
                        SayacDurumId[0]+","+
                        SonOkumaPersonelId[0]+","+
                        SonOkumaPersonelAdiSoyadi[0]+","+
                        SonOkumaPersonelCep[0]+","+
                        SonOkumaTarihi[0]+","+
                        NumIlceId[0]+","+
                        NumMahalleId[0]+","+
                        NumCsbmId[0]+","+
                        NumBinaId[0]+","+
                        NumBagimsizBolumId[0]+","+
                        AcikAdres[0]+","+
                        SicilId[0]+","+
                        SicilNo[0]+","+
                        SicilAdiSoyadi[0]+","+
                        SicilCepTelefonu[0]+","+
                        EkipId[0]+","+
                        SonEndeks[0]+","+
                        EkipSonEndeks[0]+","+
                        IslemTarihi[0]+","+
                        Aciklama[0]+","+
                        EkipAciklama[0]+","+
                        OkumaPersonelId[0]+","+
                        KapanisTarihi[0]+","+
                        IptalTarihi[0]+","+
                        IptalAciklama[0]+","+
                        GeldigiKaynak[0]+","+
                        GeldigiKaynakId[0]+","+
                        HizmetTuruId[0]+","+
                        HizmetKonuId[0]+","+
                        SonucDurumId[0]+","+
                        HavuzDurum[0]+","+
                        EkipDurum[0]+","+
                        OkumaResimPath1[0]+","+
                        OkumaResimPath2[0]+","+
                        OkumaResimPath3[0]+","+
                        OkumaResimPath4[0]+","+
                        OkumaResimPath5[0]+","+
                        OkumaIptalSayisi[0]+","+
                        OkumaIptalButon[0]+","+
                        MuhurKilitSeriNo[0]+","+
                        KesmeTipi[0]+","+
                        VanaDurum[0]+","+
                        SayacMudahale[0]+","+
                        FaturaBirakmaYeri[0]+","+
                        XKoordinat[0]+","+
                        YKoordinat[0]+","+
                        FaturaAdedi[0]+","+
                        SicilBorcToplam[0]+","+
                        DefterAdi[0]+","+
                        DefterSayfaSiraEk[0]+","+
                        KayitliPersonelId[0]+","+
                        KayitliSistemTarihi[0]+","+

                        KayitGonderildiMi[0]+","+
                        YeniKayitMi[0]+") "+
                        "VALUES ("+ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.Id)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.MobilYasalTakipBaslikId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.CrmId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.Yili)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.Sira)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneNo)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneDurumId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneDurumAdi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneTuruId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneTuruAdi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SozlesmeId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SozlesmeNo)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.TarifeId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.TarifeAdi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneBorc)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacNo)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacMarkaId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacMarkaAdi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacModelId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacModelAdi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacDamgaYili)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacCapi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacDurumId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SonOkumaPersonelId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SonOkumaPersonelAdiSoyadi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SonOkumaPersonelCep)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SonOkumaTarihi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.NumIlceId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.NumMahalleId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.NumCsbmId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.NumBinaId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.NumBagimsizBolumId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AcikAdres)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SicilId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SicilNo)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SicilAdiSoyadi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SicilCepTelefonu)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.EkipId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SonEndeks)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.EkipSonEndeks)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.IslemTarihi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.Aciklama)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.EkipAciklama)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaPersonelId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.KapanisTarihi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.IptalTarihi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.IptalAciklama)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.GeldigiKaynak)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.GeldigiKaynakId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.HizmetTuruId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.HizmetKonuId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SonucDurumId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.HavuzDurum)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.EkipDurum)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaResimPath1)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaResimPath2)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaResimPath3)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaResimPath4)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaResimPath5)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaIptalSayisi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaIptalButon)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.MuhurKilitSeriNo)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.KesmeTipi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.VanaDurum)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacMudahale)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.FaturaBirakmaYeri)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.XKoordinat)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.YKoordinat)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.FaturaAdedi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SicilBorcToplam)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.DefterAdi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.DefterSayfaSiraEk)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.KayitliPersonelId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.KayitliSistemTarihi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.KayitGonderildiMi)+", "+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.YeniKayitMi)+" )");
            }

        }
        catch (SQLException ex)
        {
            // SQL failures, including an insert rejected for a duplicate ID, come back in the
            // result with the database message appended instead of being thrown.
            dbSonucCLib.HataVarMi=true;
            dbSonucCLib.HataMesaj="Su Sayaç Başlık kayıt yapılamadı-"+ex.getMessage();
        }
        catch (Exception ex)
        {
            // Any other exception is only written to the debug log. The result then still shows no
            // error.
            Log.d("denemedeneme",ex.getMessage()+" 12312321312");
        }
        // Closes whichever handle db refers to at this point: the one reopened for the write, or
        // otherwise the one taken at the top.
        db.close();
        return dbSonucCLib;
    }

    // Reads one pool header row by its id; KayitVarMi tells whether a row was found.
    public SuYasalTakipBaslikCL OkuId(long pId) {
        // OkumaGondermeVerileri calls this for each collected ID, so every entry of a send list is
        // built by this mapping.
        SuYasalTakipBaslikCL cVeri = new SuYasalTakipBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;
        try {
            // The ID goes through SqlKolonEkle before being appended. Since ID is the primary key,
            // at most one row can match.
            Cursor cursor = db.rawQuery(sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE " + Id[0] + "=" + ObjeDonustur.SqlKolonEkle(pId), null);

            // A zero count skips all mapping, and the object keeps the KayitVarMi false set above.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;

                // Each field is read as text with getString and converted by an ObjeDonustur
                // helper chosen by the field's type. getColumnIndex finds columns by name, so the
                // physical column order, which differs between created and ALTER-widened tables,
                // does not matter.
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
            }
        } catch (SQLException e) {
        }
        // Reached on the found path, the not-found path and after a caught SQL error alike, so the
        // database is closed in all three cases.
        db.close();
        return cVeri;
    }


    /**
     * Looks a row up by MobilYasalTakipBaslikId. When none exists, it fills only Id, using the
     * next free value from OkuSonId, which Kayit then uses in its DELETE. If several rows share
     * the value, the first one the cursor returns is mapped.
     */
    public SuYasalTakipBaslikCL OkuSayacBaslikId(long pId) {
        SuYasalTakipBaslikCL cVeri = new SuYasalTakipBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;
        db = this.getWritableDatabase();
        try {
            // Example: pId 5021 yields SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE
            // MOBILYASALTAKIPBASLIKID= followed by SqlKolonEkle's text for 5021.
            sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "+MobilYasalTakipBaslikId[0]+"="+ ObjeDonustur.SqlKolonEkle(pId);

            Cursor cursor = db.rawQuery(sSql,null);

            // The found branch sets KayitVarMi true and maps every column. The else branch below
            // leaves KayitVarMi false, so a caller can tell a fresh ID from a stored row.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cVeri.KayitVarMi                             = true;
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
                cVeri.EkipDurum                              = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipDurum[0])));
                cVeri.OkumaResimPath1                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                cVeri.OkumaResimPath2                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                cVeri.OkumaResimPath3                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                cVeri.OkumaResimPath4                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                cVeri.OkumaResimPath5                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                cVeri.OkumaIptalSayisi                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                cVeri.OkumaIptalButon                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));
                cVeri.MuhurKilitSeriNo                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                cVeri.KesmeTipi                         = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                cVeri.VanaDurum                         = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                cVeri.SayacMudahale                         = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                cVeri.FaturaBirakmaYeri                         = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                cVeri.XKoordinat                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                cVeri.YKoordinat                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));
                cVeri.FaturaAdedi                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(FaturaAdedi[0])));
                cVeri.SicilBorcToplam                         = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SicilBorcToplam[0])));
                cVeri.DefterAdi                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DefterAdi[0])));
                cVeri.DefterSayfaSiraEk                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DefterSayfaSiraEk[0])));
                cVeri.KayitliPersonelId                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                cVeri.KayitliSistemTarihi                         = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                cVeri.KayitGonderildiMi                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                cVeri.YeniKayitMi                         = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
            }
            else
            {
                // OkuSonId runs its own full SELECT through the same helper and does not close it;
                // this method's close below follows. Example: if the last row returned has ID 41,
                // Id becomes 42; on an empty table it becomes 1.
                cVeri.Id = OkuSonId();
            }
        } catch (SQLException e) {

        }
        // Closed after either branch and after a caught SQL error.
        db.close();
        return cVeri;
    }

    // Reads the first record whose subscriber number or meter number matches
    public SuYasalTakipBaslikCL ListeAboneNoSayacNo(long pAboneNo, long pSayacNo) {
        // When both numbers are given, a row that matches either one is returned. Only the first
        // cursor row is mapped, and with no ORDER BY the winner is whichever matching row SQLite
        // returns first.
        SuYasalTakipBaslikCL cVeri = new SuYasalTakipBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;
        try {
            // Because the test is an OR, passing 0 for one argument still matches any row whose
            // column holds 0. Example: pAboneNo 1200 and pSayacNo 0 return a row with ABONENO 1200
            // or one whose SAYACNO is 0, whichever comes first.
            sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE " + AboneNo[0] + "=" + ObjeDonustur.SqlKolonEkle(pAboneNo) + " OR " + SayacNo[0] + "=" + ObjeDonustur.SqlKolonEkle(pSayacNo);
            Cursor cursor = db.rawQuery(sSql, null);
            // With no match, or after a caught SQL error, the object keeps KayitVarMi false and
            // its fields stay as newly constructed.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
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
            }
        } catch (SQLException ex) {

        }
        db.close();
        return cVeri;
    }

    /**
     * Deletes every row whose MobilYasalTakipBaslikId is not in the caller's list, keeping only
     * the rows the list names. The catch is empty, so the result shows no error even when the
     * DELETE fails.
     */
    public DbSonucu HavuzOlmayanKayitlariSilme(String pSayacHavuzIdler) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // pSayacHavuzIdler goes into the SQL as written, so it must already be a
            // comma-separated list of numbers such as 12,15,40. An empty string gives NOT IN(),
            // which SQLite accepts and treats as true for every row, so the table is emptied.
            sSql = "DELETE FROM SU_YASALTAKIPHAVUZBASLIK WHERE " + MobilYasalTakipBaslikId[0] + " NOT IN(" + pSayacHavuzIdler + ")";
            db.execSQL(sSql);
        } catch (SQLException ex) {

        }
        // Closed after the delete whether it succeeded or not; the returned DbSonucu never carries
        // an error.
        db.close();

        return dbSonucCLib;
    }
    /**
     * Returns every row that passes the pDurum filter, sorted by the column pOrdering picks,
     * descending when pOrderingTur is true. Example: pOrdering 1, pDurum 0 and pOrderingTur true
     * give SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE KAYITGONDERILDIMI<=1 OR
     * KAYITGONDERILDIMI=3  ORDER BY ACIKADRES DESC.
     */
    public ArrayList<SuYasalTakipBaslikCL> ArrayListeOkuOrdering(int pOrdering, int pDurum, boolean pOrderingTur){
        String ordering="";
        String orderingTur="";
        // Each pOrdering value sets the ORDER BY text. Values outside 0 to 4 leave it empty, and
        // rows then come in the order SQLite returns them.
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
            // Option 4 yields ORDER BY SIRA ASC, SIRA ASC, which with pOrderingTur false sorts the
            // same way as option 3.
            ordering = " ORDER BY " + Sira[0] + " ASC, " + Sira[0] + " ASC";
        }


        // DESC is appended after whatever ordering text was built. With options 0 to 3 it reverses
        // that single key, for example ORDER BY SIRA DESC.
        if(pOrderingTur)
        {
            orderingTur=" DESC";
        }

        // The list is created before the query, so a failed query or an empty table returns an
        // empty list, never null.
        ArrayList<SuYasalTakipBaslikCL> cListe=new ArrayList<SuYasalTakipBaslikCL>();
        SuYasalTakipBaslikCL cVeri;
        cVeri=new SuYasalTakipBaslikCL();

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // pDurum 0 takes KayitGonderildiMi values up to 1 plus 3, pDurum 1 takes SonucDurumId
            // 0, and any other value falls through to KayitGonderildiMi 2. A NULL in the tested
            // column fails each comparison, so such rows never appear in any of the three lists.
            if(pDurum==0)
            {
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "+KayitGonderildiMi[0]+"<=1 OR "+KayitGonderildiMi[0]+"=3 " + ordering + orderingTur;
            }
            else if(pDurum==1)
            {
                // This filter ignores KayitGonderildiMi, so a row with SonucDurumId 0 appears here
                // whatever its flag.
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "+SonucDurumId[0]+"=0 " + ordering + orderingTur;
            }
            else
            {
                // Negative pDurum values and values of 2 or more all land here.
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "+KayitGonderildiMi[0]+"=2 " + ordering + orderingTur;
            }

            Cursor cursor = db.rawQuery(sSql,null);
            // The getCount check and moveToFirst both guard the empty case before the do-while,
            // which would otherwise read a row that does not exist.
            if (cursor.getCount()>0)
            {
                if(cursor.moveToFirst())
                {
                    do {
                        // A new object for each row is needed because the list keeps references;
                        // reusing one object would make every entry show the last row.
                        cVeri=new SuYasalTakipBaslikCL();
                        cVeri.KayitVarMi=true;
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
                        // Rows are added in cursor order, which is the ORDER BY chosen above, or
                        // SQLite's order when none was chosen.
                        cListe.add(cVeri);
                    } while (cursor.moveToNext());
                }
            }
        } catch (SQLException e) {

        }
        db.close();
        return cListe;
    }

    /**
     * Returns every row with no filter and no sort, in the order SQLite yields them. An empty
     * table or a failed query gives an empty list.
     */
    public ArrayList<SuYasalTakipBaslikCL> ArrayListeOku() {
        ArrayList<SuYasalTakipBaslikCL> cListe = new ArrayList<SuYasalTakipBaslikCL>();
        SuYasalTakipBaslikCL cVeri = new SuYasalTakipBaslikCL();
        SQLiteDatabase db = getWritableDatabase();
        try {
            // The table name is joined from a literal, not from TableAdi.
            sSql = "SELECT * FROM " + "SU_YASALTAKIPHAVUZBASLIK";
            Cursor c = db.rawQuery(sSql, null);
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        // As in the other list readers, each row gets its own object so the
                        // entries stay distinct.
                        cVeri = new SuYasalTakipBaslikCL();
                        cVeri.KayitVarMi = true;
                        // ID
                        cVeri.Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0])));
                        // Mapping here uses the cursor variable c, but the ObjeDonustur
                        // conversions match the other read methods column for column.
                        cVeri.MobilYasalTakipBaslikId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(MobilYasalTakipBaslikId[0])));
                        cVeri.CrmId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(CrmId[0])));
                        cVeri.Yili = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Yili[0])));
                        cVeri.Sira = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Sira[0])));
                        cVeri.AboneId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(AboneId[0])));
                        cVeri.AboneNo = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(AboneNo[0])));
                        cVeri.AboneDurumId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(AboneDurumId[0])));
                        cVeri.AboneDurumAdi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(AboneDurumAdi[0])));
                        cVeri.AboneTuruId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(AboneTuruId[0])));
                        cVeri.AboneTuruAdi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(AboneTuruAdi[0])));
                        cVeri.SozlesmeId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SozlesmeId[0])));
                        cVeri.SozlesmeNo = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SozlesmeNo[0])));
                        cVeri.TarifeId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(TarifeId[0])));
                        cVeri.TarifeAdi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(TarifeAdi[0])));
                        cVeri.AboneBorc = ObjeDonustur.KentDecimal(c.getString(c.getColumnIndex(AboneBorc[0])));
                        cVeri.SayacId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacId[0])));
                        cVeri.SayacNo = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacNo[0])));
                        cVeri.SayacMarkaId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacMarkaId[0])));
                        cVeri.SayacMarkaAdi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SayacMarkaAdi[0])));
                        cVeri.SayacModelId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacModelId[0])));
                        cVeri.SayacModelAdi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SayacModelAdi[0])));
                        cVeri.SayacDamgaYili = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacDamgaYili[0])));
                        cVeri.SayacCapi = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacCapi[0])));
                        cVeri.SayacDurumId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SayacDurumId[0])));
                        cVeri.SonOkumaPersonelId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SonOkumaPersonelId[0])));
                        cVeri.SonOkumaPersonelAdiSoyadi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SonOkumaPersonelAdiSoyadi[0])));
                        cVeri.SonOkumaPersonelCep = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SonOkumaPersonelCep[0])));
                        cVeri.SonOkumaTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SonOkumaTarihi[0])));
                        cVeri.NumIlceId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumIlceId[0])));
                        cVeri.NumMahalleId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumMahalleId[0])));
                        cVeri.NumCsbmId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumCsbmId[0])));
                        cVeri.NumBinaId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumBinaId[0])));
                        cVeri.NumBagimsizBolumId =  ObjeDonustur.KentLong(c.getString(c.getColumnIndex(NumBagimsizBolumId[0])));

                        cVeri.AcikAdres = ObjeDonustur.KentString(c.getString(c.getColumnIndex(AcikAdres[0])));
                        cVeri.SicilId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SicilId[0])));
                        cVeri.SicilNo = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SicilNo[0])));
                        cVeri.SicilAdiSoyadi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SicilAdiSoyadi[0])));
                        cVeri.SicilCepTelefonu = ObjeDonustur.KentString(c.getString(c.getColumnIndex(SicilCepTelefonu[0])));


                        cVeri.EkipId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(EkipId[0])));
                        cVeri.SonEndeks = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SonEndeks[0])));
                        cVeri.EkipSonEndeks = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(EkipSonEndeks[0])));
                        cVeri.IslemTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(IslemTarihi[0])));
                        cVeri.Aciklama = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Aciklama[0])));
                        cVeri.EkipAciklama =  ObjeDonustur.KentString(c.getString(c.getColumnIndex(EkipAciklama[0])));
                        cVeri.OkumaPersonelId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(OkumaPersonelId[0])));
                        cVeri.KapanisTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KapanisTarihi[0])));
                        cVeri.IptalTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(IptalTarihi[0])));
                        cVeri.IptalAciklama =  ObjeDonustur.KentString(c.getString(c.getColumnIndex(IptalAciklama[0])));
                        cVeri.GeldigiKaynak =  ObjeDonustur.KentString(c.getString(c.getColumnIndex(GeldigiKaynak[0])));
                        cVeri.GeldigiKaynakId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(GeldigiKaynakId[0])));
                        cVeri.HizmetTuruId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HizmetTuruId[0])));
                        cVeri.HizmetKonuId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HizmetKonuId[0])));
                        cVeri.SonucDurumId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SonucDurumId[0])));
                        cVeri.HavuzDurum = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HavuzDurum[0])));

                        cVeri.EkipDurum = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(EkipDurum[0])));
                        cVeri.OkumaResimPath1 = ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath1[0])));
                        cVeri.OkumaResimPath2 = ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath2[0])));
                        cVeri.OkumaResimPath3 = ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath3[0])));
                        cVeri.OkumaResimPath4 = ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath4[0])));
                        cVeri.OkumaResimPath5 = ObjeDonustur.KentString(c.getString(c.getColumnIndex(OkumaResimPath5[0])));
                        cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(OkumaIptalSayisi[0])));
                        cVeri.OkumaIptalButon = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(OkumaIptalButon[0])));
                        cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(MuhurKilitSeriNo[0])));
                        cVeri.KesmeTipi = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(KesmeTipi[0])));
                        cVeri.VanaDurum = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(VanaDurum[0])));
                        cVeri.SayacMudahale = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(SayacMudahale[0])));
                        cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(FaturaBirakmaYeri[0])));
                        cVeri.XKoordinat = ObjeDonustur.KentString(c.getString(c.getColumnIndex(XKoordinat[0])));
                        cVeri.YKoordinat = ObjeDonustur.KentString(c.getString(c.getColumnIndex(YKoordinat[0])));
                        cVeri.FaturaAdedi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(FaturaAdedi[0])));
                        cVeri.SicilBorcToplam = ObjeDonustur.KentDecimal(c.getString(c.getColumnIndex(SicilBorcToplam[0])));
                        cVeri.DefterAdi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(DefterAdi[0])));
                        cVeri.DefterSayfaSiraEk = ObjeDonustur.KentString(c.getString(c.getColumnIndex(DefterSayfaSiraEk[0])));

                        cVeri.KayitliPersonelId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(KayitliPersonelId[0])));
                        cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KayitliSistemTarihi[0])));
                        cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(KayitGonderildiMi[0])));
                        cVeri.YeniKayitMi = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(YeniKayitMi[0])));

                        cListe.add(cVeri);
                    } while (c.moveToNext());
                }
            }
        } catch (SQLException e) {
        }
        db.close();
        return cListe;
    }

    /**
     * Writes pPath into one of the five image path columns of the row with the given local ID, not
     * its MobilYasalTakipBaslikId. pResimId 1 to 5 picks the column; any other number keeps the
     * starting choice, so pResimId 0 or 9 writes OKUMARESIMPATH1.
     */
    public DbSonucu OkumaResimPathGuncelle(long pId, String pPath, int pResimId) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();
        // OKUMARESIMPATH1 is preset so the column is set even when no branch below matches.
        String kolon = OkumaResimPath1[0];

        // Example: pResimId 3 skips this branch, and in the else block only the test for 3
        // matches, leaving kolon as OKUMARESIMPATH3.
        if (pResimId == 1) {
            kolon = OkumaResimPath1[0];
        }
        else {
            if (pResimId == 2) kolon = OkumaResimPath2[0];
            if (pResimId == 3) kolon = OkumaResimPath3[0];
            if (pResimId == 4) kolon = OkumaResimPath4[0];
            if (pResimId == 5) kolon = OkumaResimPath5[0];
        }

        try {
            // pId is appended as a number. If it matches no row, the UPDATE changes nothing and
            // the result still shows no error.
            sSql = "UPDATE SU_YASALTAKIPHAVUZBASLIK SET " + kolon + "=" + ObjeDonustur.SqlKolonEkle(pPath) + " WHERE ID=" + pId;
            db.execSQL(sSql);
        } catch (SQLException e) {
            dbSonucCLib.HataVarMi = true;
            // The message mentions image 1 whichever column was being updated.
            dbSonucCLib.HataMesaj = "Okuma Resim 1 update yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Sets the status flag on the row with the given local ID. Example: pKayitGonderildiMi 1 makes
     * the row show up in OkuSayfaKayit and OkuListeKayit, and makes a later Kayit for the same
     * MobilYasalTakipBaslikId skip its write.
     */
    public DbSonucu KayitGonderildiMiGuncelle(long pId, long pKayitGonderildiMi) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();
        try {
            // The value goes through SqlKolonEkle but pId is appended raw. An ID with no row
            // updates nothing and reports no error.
            sSql = "UPDATE SU_YASALTAKIPHAVUZBASLIK SET " + KayitGonderildiMi[0] + "=" + ObjeDonustur.SqlKolonEkle(pKayitGonderildiMi) + " WHERE ID=" + pId;
            db.execSQL(sSql);
        } catch (SQLException e) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Kayıt Gönderildi Mi update yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Finds the next local ID as one more than the ID of the last row a plain SELECT returns. No
     * ORDER BY is given, so the last row is whatever SQLite yields last for a full scan. The
     * method catches nothing, so a query error reaches the caller, and it leaves the database
     * open.
     */
    public long OkuSonId() {
        SQLiteDatabase db = getWritableDatabase();
        // Every column of every row is fetched, but only the ID of the last row is used.
        sSql = "SELECT * FROM " + "SU_YASALTAKIPHAVUZBASLIK";
        Cursor c = db.rawQuery(sSql, null);
        long Id = 0;
        if (c.getCount() > 0) {
            // moveToLast is reached only when the count is positive, so an empty result never
            // reads a row.
            c.moveToLast();
            // The table's Id pair is named through the class because the local variable Id hides
            // the static field inside this method. Example: a last row ID of 57 gives 58.
            Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(DbSu_YasalTakipHavuzBaslik.Id[0]))) + 1;
        }

        // An empty table leaves 0 here, which becomes 1, so the first ID handed out is 1.
        if (Id == 0) Id = 1;
        return Id;
    }



    // Reads the sent record (KayitGonderildiMi = 1) with the given mobile header id
    public SuYasalTakipBaslikCL OkuListeKayit(long pId) {
        // Every matching row is mapped in turn into a new object, so the one returned holds the
        // last row the cursor yields. When nothing matches, the caller gets the object created
        // here, whose KayitVarMi this method never sets.
        SuYasalTakipBaslikCL cVeri = new SuYasalTakipBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();

        try
        {
            // pId is appended directly as a number. Example: pId 310 gives SELECT * FROM
            // SU_YASALTAKIPHAVUZBASLIK WHERE KAYITGONDERILDIMI = 1 AND
            // MOBILYASALTAKIPBASLIKID=310.
            sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE " + KayitGonderildiMi[0] + " = 1 AND " + MobilYasalTakipBaslikId[0] +"=" + pId;
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0)
            {
                if (cursor.moveToFirst())
                {
                    do
                    {
                        // A fresh object per pass means fields from an earlier matching row cannot
                        // leak into the returned one.
                        cVeri = new SuYasalTakipBaslikCL();
                        cVeri.KayitVarMi = true;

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
                        cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong((cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0]))));
                        cVeri.OkumaIptalButon = ObjeDonustur.KentLong((cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0]))));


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
                    } while (cursor.moveToNext());
                }
            }
        }
        catch (SQLException e) {}

        // Closed after the loop or after a caught SQL error, before the object is returned.
        db.close();

        return cVeri;
    }

    /**
     * Returns every row with KayitGonderildiMi 1, unsorted. Rows marked 0, 2 or 3 are left out,
     * and a failed query gives an empty list.
     */
    public ArrayList<SuYasalTakipBaslikCL> OkuSayfaKayit() {
        ArrayList<SuYasalTakipBaslikCL> cListe = new ArrayList<>();
        SuYasalTakipBaslikCL cVeri = new SuYasalTakipBaslikCL();

        SQLiteDatabase db = getWritableDatabase();
        try {

            // This uses the same flag value as OkuListeKayit, but without a
            // MobilYasalTakipBaslikId restriction.
            sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE " + KayitGonderildiMi[0] + " = 1";

            Cursor cursor = db.rawQuery(sSql, null);

            // Both checks must pass before the loop, so an empty result leaves the list empty
            // rather than reading a missing row.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    cVeri = new SuYasalTakipBaslikCL();
                    // Each entry is a new object flagged as found; the list is the only place
                    // these objects are kept.
                    cVeri.KayitVarMi = true;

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
        } catch (SQLException sqle) {

        }
        db.close();

        return cListe;
    }

    // Counts the pool rows that match the filter selected by pDurum
    public long OkumaGondermeSayilari(int pDurum) {
        ArrayList<SuOkumaDetayCL> cListe = new ArrayList<>();
        SuOkumaDetayCL cVeri = new SuOkumaDetayCL();

        // The count is raised once per row while walking the cursor, so the total equals the
        // number of rows the chosen query returns. It stays 0 when the query fails or finds
        // nothing.
        long pSayi = 0;

        SQLiteDatabase db = getWritableDatabase();

        try {
            // These filters differ from ArrayListeOkuOrdering's: pDurum 0 here also requires a
            // non-zero SonucDurumId, and pDurum 3 is a separate case. Example: pDurum 3 counts
            // rows with SONUCDURUMID=0 and KAYITGONDERILDIMI=1, while pDurum 2 or any unlisted
            // value counts KAYITGONDERILDIMI=2.
            if (pDurum == 0) {
                // The parentheses keep the OR inside the AND. Without them SQLite would read A AND
                // B OR C and count every row with KayitGonderildiMi 3 whatever its SonucDurumId.
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "
                        + SonucDurumId[0] + "!=0 AND (" + KayitGonderildiMi[0] + "<=1 OR " + KayitGonderildiMi[0] + "=3)";
            } else if (pDurum == 1) {
                // Same condition as ArrayListeOkuOrdering's pDurum 1, so that list's length
                // matches this count for pDurum 1.
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "
                        + SonucDurumId[0] + "=0";
            } else if (pDurum == 3) {
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "
                        + SonucDurumId[0] + "=0 AND " + KayitGonderildiMi[0] + "=1";
            } else {
                // Negative values and 2 or more, apart from 3, land here.
                sSql = "SELECT * FROM SU_YASALTAKIPHAVUZBASLIK WHERE "
                        + KayitGonderildiMi[0] + "=2";
            }
            Cursor cursor = db.rawQuery(sSql, null);
            // The do-while runs once per row after moveToFirst succeeds; an empty cursor skips it
            // and the count stays 0.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    pSayi++;
                } while (cursor.moveToNext());
            }
        } catch (SQLException sqle) {

        }
        db.close();

        // Returned even after a caught SQL error, so a 0 here does not tell an empty filter from a
        // failed query.
        return pSayi;
    }

    // The rows behind OkumaGondermeSayilari(pDurum), each read whole by OkuId, highest ID first
    public ArrayList<SuYasalTakipBaslikCL> OkumaGondermeVerileri(int pDurum) {
        // Gathers the IDs first and only then loads each row through OkuId, so every entry is
        // built by the same code as a single-row read. The WHERE conditions mirror
        // OkumaGondermeSayilari, so the list length equals that count when the table does not
        // change in between.
        ArrayList<SuYasalTakipBaslikCL> cListe = new ArrayList<>();
        ArrayList<Long> idListe = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        try {
            // At this point sSql holds only the condition, and the next statement wraps it.
            // Example: pDurum 0 produces SONUCDURUMID!=0 AND (KAYITGONDERILDIMI<=1 OR
            // KAYITGONDERILDIMI=3).
            if (pDurum == 0) sSql = SonucDurumId[0] + "!=0 AND (" + KayitGonderildiMi[0] + "<=1 OR " + KayitGonderildiMi[0] + "=3)";
            else if (pDurum == 1) sSql = SonucDurumId[0] + "=0";
            else if (pDurum == 3) sSql = SonucDurumId[0] + "=0 AND " + KayitGonderildiMi[0] + "=1";
            else sSql = KayitGonderildiMi[0] + "=2";
            // The right-hand side reads the condition out of sSql before the assignment replaces
            // it with the full SELECT, so the order inside this expression matters. Example:
            // pDurum 3 gives SELECT ID FROM SU_YASALTAKIPHAVUZBASLIK WHERE SONUCDURUMID=0 AND
            // KAYITGONDERILDIMI=1 ORDER BY ID DESC.
            Cursor cursor = db.rawQuery(sSql = "SELECT " + Id[0] + " FROM " + TableAdi + " WHERE " + sSql + " ORDER BY " + Id[0] + " DESC", null);
            // Only column 0, the ID, is selected, so getLong(0) reads it directly. On a fresh
            // cursor moveToNext steps to the first row, and an empty result skips the loop.
            while (cursor.moveToNext()) { idListe.add(cursor.getLong(0)); }
            // The cursor is closed before the OkuId calls, each of which opens and closes the
            // helper's database itself, so no cursor from this query is still open then.
            cursor.close();
        } catch (SQLException sqle) { }
        // Closed before the per-ID reads. A caught SQL error leaves idListe empty and the method
        // returns an empty list.
        db.close();
        // One query runs per ID. An ID whose row was deleted in between still adds an object, with
        // KayitVarMi false. If IDs 9, 4 and 2 were collected, the list holds those rows in that
        // order.
        for (long id : idListe) { cListe.add(OkuId(id)); }
        return cListe;
    }

}
