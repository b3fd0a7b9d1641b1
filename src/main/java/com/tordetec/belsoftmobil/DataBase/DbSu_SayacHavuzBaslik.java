/*
 * Stores, replaces, deletes and reads rows of the SQLite table SU_SAYACHAVUZBASLIK, moving values
 * between cursor rows or SQL literals and SuSayacBaslikCL objects one field at a time. The static
 * name/type pairs feed the CREATE TABLE, the ALTER TABLE column additions, both INSERT column
 * lists and the getColumnIndex lookups, so a new column has to be added in each of those places.
 * onCreate and onUpgrade are empty, so this helper builds the table only through TabloCreate.
 * Writes replace a row by deleting its ID and inserting it again. Reads pick rows by conditions on
 * KAYITGONDERILDIMI, SONUCDURUMID, YENIKAYITMI, HAVUZDURUM, ABONENO or MOBILSAYACBASLIKID, and
 * each statement is built as text in the shared sSql field.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.SQLException;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import android.util.Log;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import android.database.Cursor;
import java.util.ArrayList;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

/**
 * Table name, column definitions as name and type pairs, and the SQLite helper
 * for the SU_SAYACHAVUZBASLIK table.
 */
public class DbSu_SayacHavuzBaslik extends SQLiteOpenHelper
{
    /**
     * The SQL in the methods below spells SU_SAYACHAVUZBASLIK out literally instead of reading
     * this constant, so renaming the table means changing those string literals as well as this
     * one.
     */
    public final static String TableAdi = "SU_SAYACHAVUZBASLIK";
    /**
     * ID is declared PRIMARY KEY in the CREATE branch of TabloCreate, and as an INTEGER PRIMARY
     * KEY it becomes SQLite's rowid alias there. Kayit, OfflineKayit, OkuId,
     * OkumaResimPathGuncelle and KayitGonderildiMiGuncelle all locate rows by this column.
     */
    public final static String[] Id = {"ID","INTEGER"};
    /**
     * OkuSayacBaslikId, OkuListeKayit, YeniKayitSilme and HavuzOlmayanKayitlariSilme match rows on
     * this column rather than on ID. Kayit looks up the stored row by this value but deletes by
     * ID, so the two keys have to agree for Kayit to replace the row it read.
     */
    public final static String[] MobilSayacBaslikId = {"MOBILSAYACBASLIKID","INTEGER"};
    public final static String[] CrmId = {"CRMID","INTEGER"};
    public final static String[] Yili = {"YILI","INTEGER"};
    public final static String[] Sira = {"SIRA","INTEGER"};
    public final static String[] AboneId = {"ABONEID","INTEGER"};
    /**
     * ListeAboneNoSayacNo, AboneHizmetKonusuSilme and OkumaAboneArama select rows by comparing
     * this column with a caller's number.
     */
    public final static String[] AboneNo = {"ABONENO","INTEGER"};
    public final static String[] AboneDurumId = {"ABONEDURUMID","INTEGER"};
    public final static String[] AboneDurumAdi = {"ABONEDURUMADI","TEXT"};
    public final static String[] AboneTuruId = {"ABONETURUID","INTEGER"};
    public final static String[] AboneTuruAdi = {"ABONETURUADI","TEXT"};
    public final static String[] SozlesmeId = {"SOZLESMEID","INTEGER"};
    public final static String[] SozlesmeNo = {"SOZLESMENO","INTEGER"};
    public final static String[] TarifeId = {"TARIFEID","INTEGER"};
    public final static String[] TarifeAdi = {"TARIFEADI","TEXT"};
    /**
     * The column is TEXT. Under SQLite's TEXT affinity, a number written here is stored as text.
     * Each reader in this class converts it back with ObjeDonustur.KentDecimal rather than
     * KentLong.
     */
    public final static String[] AboneBorc = {"ABONEBORC","TEXT"};
    public final static String[] SayacId = {"SAYACID","INTEGER"};
    /**
     * ListeAboneNoSayacNo accepts a match on this column as an alternative to a match on ABONENO.
     */
    public final static String[] SayacNo = {"SAYACNO","INTEGER"};
    public final static String[] SayacMarkaId = {"SAYACMARKAID","INTEGER"};
    public final static String[] SayacMarkaAdi = {"SAYACMARKAADI","TEXT"};
    public final static String[] SayacModelId = {"SAYACMODELID","INTEGER"};
    public final static String[] SayacModelAdi = {"SAYACMODELADI","TEXT"};
    public final static String[] SayacDamgaYili = {"SAYACDAMGAYILI","INTEGER"};
    public final static String[] SayacCapi = {"SAYACCAPI","INTEGER"};
    public final static String[] SayacDurumId = {"SAYACDURUMID","INTEGER"};
    public final static String[] TakilanSayacNo = {"TAKILANSAYACNO","INTEGER"};
    /**
     * Kayit copies this value from the stored row onto the object it writes. A value the caller
     * sets here therefore does not reach the table through Kayit; it does reach it through
     * OfflineKayit.
     */
    public final static String[] TakilanSayacMarkaId = {"TAKILANSAYACMARKAID","INTEGER"};
    public final static String[] TakilanSayacModelId = {"TAKILANSAYACMODELID","INTEGER"};
    public final static String[] TakilanSayacDamgaYili = {"TAKILANSAYACDAMGAYILI","INTEGER"};
    public final static String[] TakilanSayacCapi = {"TAKILANSAYACCAPI","INTEGER"};
    public final static String[] TakilanSayacSonEndeks = {"TAKILANSAYACSONENDEKS","INTEGER"};
    public final static String[] SonOkumaPersonelId = {"SONOKUMAPERSONELID","INTEGER"};
    public final static String[] SonOkumaPersonelAdiSoyadi = {"SONOKUMAPERSONELADISOYADI","TEXT"};
    /**
     * The column name is written in mixed case, unlike its neighbours. SQLite compares column
     * names without regard to case, and the cursor lookups pass this same string, so reads and
     * writes both find it.
     */
    public final static String[] OlusturanPersonelAdiSoyadi = {"OlusturanPersonelAdiSoyadi","TEXT"};
    /**
     * The field is named SonOkumaPersonelCep, but the column it stands for is SONOKUMACEP.
     * Searching the table for the field name will not find the column.
     */
    public final static String[] SonOkumaPersonelCep = {"SONOKUMACEP","TEXT"};
    /**
     * Date-like values such as this one are TEXT columns read back with KentString. Nothing in
     * this class parses them, so their format is whatever the writer rendered through
     * SqlKolonEkle.
     */
    public final static String[] SonOkumaTarihi = {"SONOKUMATARIHI","TEXT"};
    public final static String[] NumIlceId = {"NUMILCEID","INTEGER"};
    public final static String[] NumMahalleId = {"NUMMAHALLEID","INTEGER"};
    public final static String[] NumCsbmId = {"NUMCSBMID","INTEGER"};
    public final static String[] NumBinaId = {"NUMBINAID","INTEGER"};
    public final static String[] NumBagimsizBolumId = {"NUMBAGIMSIZBOLUMID","INTEGER"};
    /**
     * ArrayListeOkuOrdering sorts by this column when pOrdering is 1.
     */
    public final static String[] AcikAdres = {"ACIKADRES","TEXT"};
    public final static String[] SicilId = {"SICILID","INTEGER"};
    public final static String[] SicilNo = {"SICILNO","INTEGER"};
    /**
     * ArrayListeOkuOrdering sorts by this column when pOrdering is 0.
     */
    public final static String[] SicilAdiSoyadi = {"SICILADISOYADI","TEXT"};
    public final static String[] SicilCepTelefonu = {"SICILCEPTELEFONU","TEXT"};
    public final static String[] EkipId = {"EKIPID","INTEGER"};
    public final static String[] SonEndeks = {"SONENDEKS","INTEGER"};
    public final static String[] EkipSonEndeks = {"EKIPSONENDEKS","INTEGER"};
    public final static String[] IslemTarihi = {"ISLEMTARIHI","TEXT"};
    public final static String[] Aciklama = {"ACIKLAMA","TEXT"};
    public final static String[] EkipAciklama = {"EKIPACIKLAMA","TEXT"};
    public final static String[] OkumaPersonelId = {"OKUMAPERSONELID","INTEGER"};
    public final static String[] KapanisTarihi = {"KAPANISTARIHI","TEXT"};
    public final static String[] IptalTarihi = {"IPTALTARIHI","TEXT"};
    public final static String[] IptalAciklama = {"IPTALACIKLAMA","TEXT"};
    public final static String[] GeldigiKaynak = {"GELDIGIKAYNAK","TEXT"};
    public final static String[] GeldigiKaynakId = {"GELDIGIKAYNAKID","INTEGER"};
    public final static String[] HizmetTuruId = {"HIZMETTURUID","INTEGER"};
    public final static String[] HizmetKonuId = {"HIZMETKONUID","INTEGER"};
    /**
     * This is a filter column. pDurum 1 of ArrayListeOkuOrdering, and pDurum 1 and 3 of
     * OkumaGondermeSayilari and OkumaGondermeVerileri, select rows where it equals 0. pDurum 0 of
     * the last two selects rows where it is not 0. A NULL here satisfies neither test.
     */
    public final static String[] SonucDurumId = {"SONUCDURUMID","INTEGER"};
    /**
     * OkumaAboneArama passes over rows whose value equals GlobalCL.SuHavuzDurumKapandi, and also
     * rows holding NULL, because the != comparison is unknown for NULL.
     */
    public final static String[] HavuzDurum = {"HAVUZDURUM","INTEGER"};
    public final static String[] EkipDurum = {"EKIPDURUM","INTEGER"};
    /**
     * The column name is the string MUHURKILISERINO exactly as written. Existing tables carry that
     * name, so the SQL and cursor lookups have to keep using this string for old rows to be read.
     */
    public final static String[] MuhurKilitSeriNo = {"MUHURKILISERINO","INTEGER"};
    /**
     * This column and the next three (VANADURUM, SAYACMUDAHALE, FATURABIRAKMAYERI) are converted
     * with ObjeDonustur.KentInt when read, where the neighbouring INTEGER columns use KentLong.
     */
    public final static String[] KesmeTipi = {"KESMETIPI","INTEGER"};
    public final static String[] VanaDurum = {"VANADURUM","INTEGER"};
    public final static String[] SayacMudahale = {"SAYACMUDAHALE","INTEGER"};
    public final static String[] FaturaBirakmaYeri = {"FATURABIRAKMAYERI","INTEGER"};
    /**
     * Coordinates are TEXT columns and come back through KentString, so no numeric conversion or
     * range check happens in this class.
     */
    public final static String[] XKoordinat = {"XKOORDINAT","TEXT"};
    public final static String[] YKoordinat = {"YKOORDINAT","TEXT"};
    public final static String[] KayitliPersonelId = {"KAYITLIPERSONELID","INTEGER"};
    public final static String[] KayitliSistemTarihi = {"KAYITLISISTEMTARIHI","TEXT"};
    /**
     * Status column that steers several methods. Kayit writes only when the stored value is not 1,
     * and KayitGonderildiMiGuncelle sets it. The list and count methods test it for <=1, =1, =2
     * and =3.
     */
    public final static String[] KayitGonderildiMi = {"KAYITGONDERILDIMI","INTEGER"};
    /**
     * There are five image-path columns. OkumaResimPathGuncelle picks one of them by pResimId 1 to
     * 5, and Kayit keeps a stored non-empty path in place of the one passed in.
     */
    public final static String[] OkumaResimPath1 = {"OKUMARESIMPATH1","TEXT"};
    public final static String[] OkumaResimPath2 = {"OKUMARESIMPATH2","TEXT"};
    public final static String[] OkumaResimPath3 = {"OKUMARESIMPATH3","TEXT"};
    public final static String[] OkumaResimPath4 = {"OKUMARESIMPATH4","TEXT"};
    public final static String[] OkumaResimPath5 = {"OKUMARESIMPATH5","TEXT"};
    public final static String[] OkumaIptalSayisi = {"OKUMAIPTALSAYISI","INTEGER"};
    public final static String[] OkumaIptalButon = {"OKUMAIPTALBUTON","INTEGER"};
    /**
     * HavuzOlmayanKayitlariSilme deletes only rows with 0 here, and AboneHizmetKonusuSilme deletes
     * only rows with 1. YeniKayitVarMi counts the rows with 1, and KayitGonderildiMiGuncelle
     * resets it to 0 when the status becomes 2.
     */
    public final static String[] YeniKayitMi = {"YENIKAYITMI","INTEGER"};

	/**
	 * Shared by every method on this instance. Each one overwrites it with the statement it is
	 * about to run, so after a call it holds the last SQL text built, and calls running at the
	 * same time on one instance would write to the same field.
	 */
	private String sSql = "";
	/**
	 * Targets the database file named by GlobalCL.DataBaseAdi at version
	 * GlobalCL.DataBase_Version, with no cursor factory. SQLiteOpenHelper opens the file only when
	 * a method first asks for a database, not here.
	 */
	public DbSu_SayacHavuzBaslik(Context context)
	{
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
	}
	
	/**
	 * Left empty: when the database file is first made, this helper creates nothing in it. The
	 * SU_SAYACHAVUZBASLIK table comes from TabloCreate.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}

	/**
	 * Also empty: raising DataBase_Version changes no schema here. Columns reach older tables
	 * through the ALTER TABLE branch of TabloCreate instead.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

    /**
     * Returns an empty string when all goes well, or a message naming the table when CREATE TABLE
     * throws. Failures of the DROP and of any ALTER are swallowed and produce no message. With
     * pDropEdilsinMi true the existing table and its rows are discarded first, which sends control
     * into the CREATE branch.
     */
    public String TabloCreate(boolean pDropEdilsinMi) {
        String sSqlHata = "";

        // A writable handle is needed because DROP, ALTER and CREATE change the schema. The same
        // handle serves every statement here and is closed before returning.
        SQLiteDatabase db = this.getWritableDatabase();

        // The drop has to run before the VtSorgu.TabloVarMi check below, so that a dropped table
        // is rebuilt through CREATE TABLE rather than altered.
        if (pDropEdilsinMi) {
            // If the DROP fails, for example because the table does not exist yet, SQLException is
            // caught and ignored, and the method goes on to the existence check as if nothing had
            // happened.
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle("SU_SAYACHAVUZBASLIK");
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
        }

        // When VtSorgu.TabloVarMi reports the table, its schema is brought up to date by adding
        // columns one at a time. Otherwise the table is created whole with the column list in the
        // else branch.
        if (VtSorgu.TabloVarMi(db, "SU_SAYACHAVUZBASLIK")) {

            // Adding a column that already exists makes SQLite throw SQLException, which this
            // empty catch discards. Running TabloCreate again on an up-to-date table therefore
            // changes nothing, and a new column constant only needs its own block here to reach
            // existing tables.
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                // Each try holds a single ALTER, so one rejected column does not stop the ones
                // after it. Folding them into one try would skip every column after the first one
                // that already exists.
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + MobilSayacBaslikId[0] + " " + MobilSayacBaslikId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + CrmId[0] + " " + CrmId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + Yili[0] + " " + Yili[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + Sira[0] + " " + Sira[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneId[0] + " " + AboneId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneNo[0] + " " + AboneNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneDurumId[0] + " " + AboneDurumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneDurumAdi[0] + " " + AboneDurumAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneTuruId[0] + " " + AboneTuruId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneTuruAdi[0] + " " + AboneTuruAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SozlesmeId[0] + " " + SozlesmeId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SozlesmeNo[0] + " " + SozlesmeNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TarifeId[0] + " " + TarifeId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TarifeAdi[0] + " " + TarifeAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneBorc[0] + " " + AboneBorc[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacId[0] + " " + SayacId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacNo[0] + " " + SayacNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacMarkaId[0] + " " + SayacMarkaId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacMarkaAdi[0] + " " + SayacMarkaAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacModelId[0] + " " + SayacModelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacModelAdi[0] + " " + SayacModelAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacDamgaYili[0] + " " + SayacDamgaYili[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacCapi[0] + " " + SayacCapi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacDurumId[0] + " " + SayacDurumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TakilanSayacNo[0] + " " + TakilanSayacNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TakilanSayacMarkaId[0] + " " + TakilanSayacMarkaId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TakilanSayacModelId[0] + " " + TakilanSayacModelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TakilanSayacDamgaYili[0] + " " + TakilanSayacDamgaYili[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TakilanSayacCapi[0] + " " + TakilanSayacCapi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TakilanSayacSonEndeks[0] + " " + TakilanSayacSonEndeks[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SonOkumaPersonelId[0] + " " + SonOkumaPersonelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SonOkumaPersonelAdiSoyadi[0] + " " + SonOkumaPersonelAdiSoyadi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OlusturanPersonelAdiSoyadi[0] + " " + OlusturanPersonelAdiSoyadi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SonOkumaPersonelCep[0] + " " + SonOkumaPersonelCep[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SonOkumaTarihi[0] + " " + SonOkumaTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + NumIlceId[0] + " " + NumIlceId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + NumMahalleId[0] + " " + NumMahalleId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + NumCsbmId[0] + " " + NumCsbmId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + NumBinaId[0] + " " + NumBinaId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + NumBagimsizBolumId[0] + " " + NumBagimsizBolumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AcikAdres[0] + " " + AcikAdres[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SicilId[0] + " " + SicilId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SicilNo[0] + " " + SicilNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SicilAdiSoyadi[0] + " " + SicilAdiSoyadi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SicilCepTelefonu[0] + " " + SicilCepTelefonu[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + EkipId[0] + " " + EkipId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SonEndeks[0] + " " + SonEndeks[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + EkipSonEndeks[0] + " " + EkipSonEndeks[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + IslemTarihi[0] + " " + IslemTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + Aciklama[0] + " " + Aciklama[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + EkipAciklama[0] + " " + Aciklama[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaPersonelId[0] + " " + OkumaPersonelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + KapanisTarihi[0] + " " + KapanisTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + IptalTarihi[0] + " " + IptalTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + IptalAciklama[0] + " " + IptalAciklama[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + GeldigiKaynak[0] + " " + GeldigiKaynak[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + GeldigiKaynakId[0] + " " + GeldigiKaynakId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + HizmetTuruId[0] + " " + HizmetTuruId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + HizmetKonuId[0] + " " + HizmetKonuId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                // Rows already in the table when this column is added receive NULL here. NULL
                // matches neither SONUCDURUMID=0 nor SONUCDURUMID!=0 in the list and count
                // filters.
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SonucDurumId[0] + " " + SonucDurumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                // Rows present before this column existed get NULL in it, and OkumaAboneArama's
                // HAVUZDURUM != test does not match NULL, so those rows are not found there.
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + HavuzDurum[0] + " " + HavuzDurum[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + EkipDurum[0] + " " + EkipDurum[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                // The five image-path columns are added separately, so a table built before them
                // gains them here. Readers additionally wrap these five reads in their own try.
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaResimPath1[0] + " " + OkumaResimPath1[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaResimPath2[0] + " " + OkumaResimPath2[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaResimPath3[0] + " " + OkumaResimPath3[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaResimPath4[0] + " " + OkumaResimPath4[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaResimPath5[0] + " " + OkumaResimPath5[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaIptalSayisi[0] + " " + OkumaIptalSayisi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaIptalButon[0] + " " + OkumaIptalButon[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            // ADD COLUMN appends to the end of the table, so column positions can differ between
            // tables built at different times. That is harmless because every reader finds columns
            // by name through getColumnIndex.
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + MuhurKilitSeriNo[0] + " " + MuhurKilitSeriNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + KesmeTipi[0] + " " + KesmeTipi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + VanaDurum[0] + " " + VanaDurum[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacMudahale[0] + " " + SayacMudahale[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + FaturaBirakmaYeri[0] + " " + FaturaBirakmaYeri[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + XKoordinat[0] + " " + XKoordinat[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + YKoordinat[0] + " " + YKoordinat[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + KayitliPersonelId[0] + " " + KayitliPersonelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + KayitliSistemTarihi[0] + " " + KayitliSistemTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                // Older rows hold NULL in KAYITGONDERILDIMI after this column is added. Filters
                // such as <=1, =1 and =2 skip them, and Kayit compares the value KentLong makes of
                // that NULL with 1.
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + KayitGonderildiMi[0] + " " + KayitGonderildiMi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                // YENIKAYITMI is added last. Rows that existed before it hold NULL in it, so
                // neither HavuzOlmayanKayitlariSilme (=0) nor AboneHizmetKonusuSilme (=1) deletes
                // them.
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + YeniKayitMi[0] + " " + YeniKayitMi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
        } else {
            try {
                // In a new table, ID INTEGER PRIMARY KEY makes ID the rowid alias: an insert with
                // a NULL ID gets a number from SQLite, and an insert repeating an existing ID is
                // rejected. No DEFAULT clauses are given, so a column left out of an insert holds
                // NULL.
                sSql = "CREATE TABLE " + "SU_SAYACHAVUZBASLIK" +
                        "( " + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + MobilSayacBaslikId[0] + " " + MobilSayacBaslikId[1] + ", "
                        + CrmId[0] + " " + CrmId[1] + ", "
                        + Yili[0] + " " + Yili[1] + ", "
                        + Sira[0] + " " + Sira[1] + ", "
                        + AboneId[0] + " " + AboneId[1] + ", "
                        + AboneNo[0] + " " + AboneNo[1] + ", "
                        + AboneDurumId[0] + " " + AboneDurumId[1] + ", "
                        + AboneDurumAdi[0] + " " + AboneDurumAdi[1] + ", "
                        + AboneTuruId[0] + " " + AboneTuruId[1] + ", "
                        + AboneTuruAdi[0] + " " + AboneTuruAdi[1] + ", "
                        + SozlesmeId[0] + " " + SozlesmeId[1] + ", "
                        + SozlesmeNo[0] + " " + SozlesmeNo[1] + ", "
                        + TarifeId[0] + " " + TarifeId[1] + ", "
                        + TarifeAdi[0] + " " + TarifeAdi[1] + ", "
                        + AboneBorc[0] + " " + AboneBorc[1] + ", "
                        + SayacId[0] + " " + SayacId[1] + ", "
                        + SayacNo[0] + " " + SayacNo[1] + ", "
                        + SayacMarkaId[0] + " " + SayacMarkaId[1] + ", "
                        + SayacMarkaAdi[0] + " " + SayacMarkaAdi[1] + ", "
                        + SayacModelId[0] + " " + SayacModelId[1] + ", "
                        + SayacModelAdi[0] + " " + SayacModelAdi[1] + ", "
                        + SayacDamgaYili[0] + " " + SayacDamgaYili[1] + ", "
                        + SayacCapi[0] + " " + SayacCapi[1] + ", "
                        + SayacDurumId[0] + " " + SayacDurumId[1] + ", "
                        + TakilanSayacNo[0] + " " + TakilanSayacNo[1] + ", "
                        + TakilanSayacMarkaId[0] + " " + TakilanSayacMarkaId[1] + ", "
                        + TakilanSayacModelId[0] + " " + TakilanSayacModelId[1] + ", "
                        + TakilanSayacDamgaYili[0] + " " + TakilanSayacDamgaYili[1] + ", "
                        + TakilanSayacCapi[0] + " " + TakilanSayacCapi[1] + ", "
                        + TakilanSayacSonEndeks[0] + " " + TakilanSayacSonEndeks[1] + ", "
                        + SonOkumaPersonelId[0] + " " + SonOkumaPersonelId[1] + ", "
                        + SonOkumaPersonelAdiSoyadi[0] + " " + SonOkumaPersonelAdiSoyadi[1] + ", "
                        + OlusturanPersonelAdiSoyadi[0] + " " + OlusturanPersonelAdiSoyadi[1] + ", "
                        + SonOkumaPersonelCep[0] + " " + SonOkumaPersonelCep[1] + ", "
                        + SonOkumaTarihi[0] + " " + SonOkumaTarihi[1] + ", "
                        + NumIlceId[0] + " " + NumIlceId[1] + ", "
                        + NumMahalleId[0] + " " + NumMahalleId[1] + ", "
                        + NumCsbmId[0] + " " + NumCsbmId[1] + ", "
                        + NumBinaId[0] + " " + NumBinaId[1] + ", "
                        + NumBagimsizBolumId[0] + " " + NumBagimsizBolumId[1] + ", "
                        + AcikAdres[0] + " " + AcikAdres[1] + ", "
                        + SicilId[0] + " " + SicilId[1] + ", "
                        + SicilNo[0] + " " + SicilNo[1] + ", "
                        + SicilAdiSoyadi[0] + " " + SicilAdiSoyadi[1] + ", "
                        + SicilCepTelefonu[0] + " " + SicilCepTelefonu[1] + ", "
                        + EkipId[0] + " " + EkipId[1] + ", "
                        + SonEndeks[0] + " " + SonEndeks[1] + ", "
                        + EkipSonEndeks[0] + " " + EkipSonEndeks[1] + ", "
                        + IslemTarihi[0] + " " + IslemTarihi[1] + ", "
                        + Aciklama[0] + " " + Aciklama[1] + ", "
                        + EkipAciklama[0] + " " + EkipAciklama[1] + ", "
                        + OkumaPersonelId[0] + " " + OkumaPersonelId[1] + ", "
                        + KapanisTarihi[0] + " " + KapanisTarihi[1] + ", "
                        + IptalTarihi[0] + " " + IptalTarihi[1] + ", "
                        + IptalAciklama[0] + " " + IptalAciklama[1] + ", "
                        + GeldigiKaynak[0] + " " + GeldigiKaynak[1] + ", "
                        + GeldigiKaynakId[0] + " " + GeldigiKaynakId[1] + ", "
                        + HizmetTuruId[0] + " " + HizmetTuruId[1] + ", "
                        + HizmetKonuId[0] + " " + HizmetKonuId[1] + ", "
                        + SonucDurumId[0] + " " + SonucDurumId[1] + ", "
                        + HavuzDurum[0] + " " + HavuzDurum[1] + ", "
                        + EkipDurum[0] + " " + EkipDurum[1] + ", "
                        + OkumaResimPath1[0] + " " + OkumaResimPath1[1] + ", "
                        + OkumaResimPath2[0] + " " + OkumaResimPath2[1] + ", "
                        + OkumaResimPath3[0] + " " + OkumaResimPath3[1] + ", "
                        + OkumaResimPath4[0] + " " + OkumaResimPath4[1] + ", "
                        + OkumaResimPath5[0] + " " + OkumaResimPath5[1] + ", "
                        + OkumaIptalSayisi[0] + " " + OkumaIptalSayisi[1] + ", "
                        + OkumaIptalButon[0] + " " + OkumaIptalButon[1] + ", "
                        + MuhurKilitSeriNo[0] + " " + MuhurKilitSeriNo[1] + ", "
                        + KesmeTipi[0] + " " + KesmeTipi[1] + ", "
                        + VanaDurum[0] + " " + VanaDurum[1] + ", "
                        + SayacMudahale[0] + " " + SayacMudahale[1] + ", "
                        + FaturaBirakmaYeri[0] + " " + FaturaBirakmaYeri[1] + ", "
                        + XKoordinat[0] + " " + XKoordinat[1] + ", "
                        + YKoordinat[0] + " " + YKoordinat[1] + ", "
                        + KayitliPersonelId[0] + " " + KayitliPersonelId[1] + ", "
                        + KayitliSistemTarihi[0] + " " + KayitliSistemTarihi[1] + ", "
                        + KayitGonderildiMi[0] + " " + KayitGonderildiMi[1] + ", "
                        + YeniKayitMi[0] + " " + YeniKayitMi[1]
                        + " )";
                // This is the one statement whose failure is reported. On SQLException the method
                // returns the message set below instead of an empty string.
                db.execSQL(sSql);
            } catch (SQLException e) {
                sSqlHata = "SU_SAYACHAVUZBASLIK" + " tablo olu\u015fmad\u0131";
            }
        }

        // The handle is closed here, so callers get no open database back, and the next method
        // call opens its own.
        db.close();
        return sSqlHata;
    }

    /**
     * Deletes rows whose MOBILSAYACBASLIKID is not in the comma-separated list pSayacHavuzIdler
     * and whose YENIKAYITMI is 0. Rows with YENIKAYITMI 1 or NULL, and rows whose
     * MOBILSAYACBASLIKID is NULL, stay in place. Example: with "5,7,9", rows with
     * MOBILSAYACBASLIKID 5, 7 or 9 survive, and a row with 8 is removed only if its YENIKAYITMI is
     * 0.
     */
    public DbSonucu HavuzOlmayanKayitlariSilme(String pSayacHavuzIdler) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // The id list is pasted into the SQL text as given, so it has to be a well-formed
            // comma-separated list of numbers. A malformed list makes execSQL throw, which is
            // caught, and the table is left unchanged.
            sSql = "DELETE FROM " + "SU_SAYACHAVUZBASLIK" + " WHERE " + MobilSayacBaslikId[0] + " NOT IN(" + pSayacHavuzIdler + ")"
                    + " AND " + YeniKayitMi[0] + "=0";
            db.execSQL(sSql);
        } catch (SQLException e) {
        }
        db.close();

        // HataVarMi is never set in this method, so the returned DbSonucu looks the same whether
        // or not the delete ran.
        return dbSonucCLib;
    }

    /**
     * Deletes the rows whose MOBILSAYACBASLIKID equals pSayacId, whatever their YENIKAYITMI or
     * KAYITGONDERILDIMI. SQLException is swallowed, and the returned DbSonucu never has HataVarMi
     * set by this method.
     */
    public DbSonucu YeniKayitSilme(long pSayacId) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // The parameter is compared with MOBILSAYACBASLIKID, not with ID, so the caller has to
            // pass a MobilSayacBaslikId value here.
            sSql = "DELETE FROM " + "SU_SAYACHAVUZBASLIK" + " WHERE " + MobilSayacBaslikId[0] + "=" + ObjeDonustur.SqlKolonEkle(pSayacId);
            db.execSQL(sSql);
        } catch (SQLException e) {
        }

        db.close();
        return dbSonucCLib;
    }


    /**
     * Removes rows flagged YENIKAYITMI=1 that match both AboneNo and HizmetKonuId, and leaves rows
     * with YENIKAYITMI 0 alone. HavuzOlmayanKayitlariSilme deletes only the YENIKAYITMI 0 rows.
     * Example: pAboneNo 1200 and pHizmetKonu 4 delete rows with ABONENO 1200, HIZMETKONUID 4 and
     * YENIKAYITMI 1.
     */
    public DbSonucu AboneHizmetKonusuSilme(long pAboneNo, long pHizmetKonu) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Both parameters go through SqlKolonEkle before concatenation. The three conditions
            // are joined with AND, so a row has to meet all of them to be deleted.
            sSql = "DELETE FROM " + "SU_SAYACHAVUZBASLIK" + " WHERE " + AboneNo[0] + "=" + ObjeDonustur.SqlKolonEkle(pAboneNo) +
                    " AND " + HizmetKonuId[0] + "=" + ObjeDonustur.SqlKolonEkle(pHizmetKonu) + " AND " + YeniKayitMi[0] + "=1";
            db.execSQL(sSql);
        } catch (SQLException e) {
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * SU_SAYACHAVUZBASLIK kaydını ekler.
     * Mevcut satırdaki resim bilgileri ve TakilanSayacMarkaId korunur; kayıt henüz
     * gönderilmediyse (KayitGonderildiMi != 1) DELETE + INSERT yapılır.
     */
    public DbSonucu Kayit(SuSayacBaslikCL pObje) {
        // Changes pObje in place before writing it, so the caller's object afterwards carries the
        // merged byte fields, paths and TakilanSayacMarkaId. The stored row is found by
        // MobilSayacBaslikId, but the row replaced is the one with pObje.Id. When the stored
        // KAYITGONDERILDIMI is 1, nothing is written and HataVarMi is left untouched.
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // The handle from the line above is closed before the lookup, because OkuSayacBaslikId
            // opens and closes a handle of its own. A new handle is taken just before the delete.
            db.close();

            // When no row has this MobilSayacBaslikId, cVeri comes back with KayitVarMi false and
            // Id taken from OkuSonId. Its other fields hold whatever a new SuSayacBaslikCL starts
            // with, and those values are what get copied below.
            SuSayacBaslikCL cVeri = this.OkuSayacBaslikId(pObje.MobilSayacBaslikId);

            // The byte fields are copied without any condition. OkuSayacBaslikId fills no
            // OkumaResimByte field from the cursor, so these take the values a new SuSayacBaslikCL
            // starts with.
            pObje.OkumaResimByte1 = cVeri.OkumaResimByte1;
            pObje.OkumaResimByte2 = cVeri.OkumaResimByte2;
            pObje.OkumaResimByte3 = cVeri.OkumaResimByte3;
            pObje.OkumaResimByte4 = cVeri.OkumaResimByte4;
            pObje.OkumaResimByte5 = cVeri.OkumaResimByte5;

            // A stored path replaces the incoming one only when it is non-null and non-empty.
            // Example: stored "a.jpg" and incoming "b.jpg" write "a.jpg". An empty stored path
            // with incoming "b.jpg" writes "b.jpg".
            if (cVeri.OkumaResimPath1 != null && !cVeri.OkumaResimPath1.equals("")) {
                pObje.OkumaResimPath1 = cVeri.OkumaResimPath1;
            }
            if (cVeri.OkumaResimPath2 != null && !cVeri.OkumaResimPath2.equals("")) {
                pObje.OkumaResimPath2 = cVeri.OkumaResimPath2;
            }
            if (cVeri.OkumaResimPath3 != null && !cVeri.OkumaResimPath3.equals("")) {
                pObje.OkumaResimPath3 = cVeri.OkumaResimPath3;
            }
            if (cVeri.OkumaResimPath4 != null && !cVeri.OkumaResimPath4.equals("")) {
                pObje.OkumaResimPath4 = cVeri.OkumaResimPath4;
            }
            if (cVeri.OkumaResimPath5 != null && !cVeri.OkumaResimPath5.equals("")) {
                pObje.OkumaResimPath5 = cVeri.OkumaResimPath5;
            }

            // Copied without any condition: the stored row's TakilanSayacMarkaId, or a new
            // object's when no row matched, overwrites the caller's value.
            pObje.TakilanSayacMarkaId = cVeri.TakilanSayacMarkaId;

            // A stored value of 1 is the one case that blocks the write; any other stored value
            // lets the delete and insert run. Example: a stored KAYITGONDERILDIMI 2 with
            // pObje.KayitGonderildiMi 0 results in the row being written with 0.
            if (cVeri.KayitGonderildiMi != 1L) {
                //update işlemi olmadığı durumlarda SQL DELETE kaydı atılacak
                db = this.getWritableDatabase();
                // Deleting the ID first keeps one row per ID and stops the INSERT from colliding
                // with ID as a primary key. The key here is pObje.Id, not the MobilSayacBaslikId
                // used for the lookup.
                sSql = "DELETE FROM SU_SAYACHAVUZBASLIK WHERE ID = " + ObjeDonustur.SqlKolonEkle(pObje.Id);
                db.execSQL(sSql);

                // The column list and the VALUES list are positional: the n-th column name takes
                // the n-th SqlKolonEkle value. A column added to one list needs its value at the
                // same position in the other, or every later value lands in the wrong column.
                sSql = "INSERT INTO " + "SU_SAYACHAVUZBASLIK" + "("
                        + " " + Id[0] + "," + MobilSayacBaslikId[0] + "," + CrmId[0] + "," + Yili[0] + "," + Sira[0]
                        + "," + AboneId[0] + "," + AboneNo[0] + "," + AboneDurumId[0] + "," + AboneDurumAdi[0]
                        + "," + AboneTuruId[0] + "," + AboneTuruAdi[0]
                        + "," + SozlesmeId[0] + "," + SozlesmeNo[0] + "," + TarifeId[0] + "," + TarifeAdi[0]
                        + "," + AboneBorc[0] + "," + SayacId[0] + "," + SayacNo[0]
                        + "," + SayacMarkaId[0] + "," + SayacMarkaAdi[0] + "," + SayacModelId[0] + "," + SayacModelAdi[0]
                        + "," + SayacDamgaYili[0] + "," + SayacCapi[0] + "," + SayacDurumId[0]
                        + "," + TakilanSayacNo[0] + "," + TakilanSayacMarkaId[0] + "," + TakilanSayacModelId[0]
                        + "," + TakilanSayacDamgaYili[0] + "," + TakilanSayacCapi[0] + "," + TakilanSayacSonEndeks[0]
                        + "," + SonOkumaPersonelId[0] + "," + SonOkumaPersonelAdiSoyadi[0] + "," + OlusturanPersonelAdiSoyadi[0] + "," + SonOkumaPersonelCep[0]
                        + "," + SonOkumaTarihi[0] + "," + NumIlceId[0] + "," + NumMahalleId[0]
                        + "," + NumCsbmId[0] + "," + NumBinaId[0] + "," + NumBagimsizBolumId[0]
                        + "," + AcikAdres[0] + "," + SicilId[0] + "," + SicilNo[0]
                        + "," + SicilAdiSoyadi[0] + "," + SicilCepTelefonu[0] + "," + EkipId[0]
                        + "," + SonEndeks[0] + "," + EkipSonEndeks[0]
                        + "," + IslemTarihi[0] + "," + Aciklama[0] + "," + EkipAciklama[0]
                        + "," + OkumaPersonelId[0] + "," + KapanisTarihi[0]
                        + "," + IptalTarihi[0] + "," + IptalAciklama[0]
                        + "," + GeldigiKaynak[0] + "," + GeldigiKaynakId[0] + "," + HizmetTuruId[0]
                        + "," + HizmetKonuId[0] + "," + SonucDurumId[0] + "," + HavuzDurum[0] + "," + EkipDurum[0]
                        + "," + OkumaResimPath1[0] + "," + OkumaResimPath2[0] + "," + OkumaResimPath3[0] + "," + OkumaResimPath4[0] + "," + OkumaResimPath5[0]
                        + "," + OkumaIptalSayisi[0] + "," + OkumaIptalButon[0] + "," + MuhurKilitSeriNo[0]
                        + "," + KesmeTipi[0] + "," + VanaDurum[0] + "," + SayacMudahale[0] + "," + FaturaBirakmaYeri[0]
                        + "," + XKoordinat[0] + "," + YKoordinat[0]
                        + "," + KayitliPersonelId[0] + "," + KayitliSistemTarihi[0] + "," + KayitGonderildiMi[0]
                        + "," + YeniKayitMi[0]
                        + ") VALUES ("
                        + ObjeDonustur.SqlKolonEkle(pObje.Id) + "," + ObjeDonustur.SqlKolonEkle(pObje.MobilSayacBaslikId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.CrmId) + "," + ObjeDonustur.SqlKolonEkle(pObje.Yili)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.Sira) + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneNo) + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneDurumId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneDurumAdi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneTuruId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneTuruAdi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SozlesmeId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SozlesmeNo) + "," + ObjeDonustur.SqlKolonEkle(pObje.TarifeId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TarifeAdi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneBorc)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacId) + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacNo)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacMarkaId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacMarkaAdi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacModelId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacModelAdi) + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacDamgaYili)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacCapi) + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacDurumId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TakilanSayacNo)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TakilanSayacMarkaId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TakilanSayacModelId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TakilanSayacDamgaYili)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TakilanSayacCapi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TakilanSayacSonEndeks)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SonOkumaPersonelId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SonOkumaPersonelAdiSoyadi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OlusturanPersonelAdiSoyadi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SonOkumaPersonelCep)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SonOkumaTarihi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.NumIlceId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.NumMahalleId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.NumCsbmId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.NumBinaId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.NumBagimsizBolumId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.AcikAdres)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SicilId) + "," + ObjeDonustur.SqlKolonEkle(pObje.SicilNo)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SicilAdiSoyadi) + "," + ObjeDonustur.SqlKolonEkle(pObje.SicilCepTelefonu)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.EkipId) + "," + ObjeDonustur.SqlKolonEkle(pObje.SonEndeks)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.EkipSonEndeks)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.IslemTarihi) + "," + ObjeDonustur.SqlKolonEkle(pObje.Aciklama)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.EkipAciklama)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaPersonelId) + "," + ObjeDonustur.SqlKolonEkle(pObje.KapanisTarihi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.IptalTarihi) + "," + ObjeDonustur.SqlKolonEkle(pObje.IptalAciklama)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.GeldigiKaynak) + "," + ObjeDonustur.SqlKolonEkle(pObje.GeldigiKaynakId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.HizmetTuruId) + "," + ObjeDonustur.SqlKolonEkle(pObje.HizmetKonuId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SonucDurumId) + "," + ObjeDonustur.SqlKolonEkle(pObje.HavuzDurum)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.EkipDurum)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaResimPath1)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaResimPath2)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaResimPath3)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaResimPath4)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaResimPath5)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaIptalSayisi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaIptalButon)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.MuhurKilitSeriNo)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.KesmeTipi) + "," + ObjeDonustur.SqlKolonEkle(pObje.VanaDurum)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacMudahale) + "," + ObjeDonustur.SqlKolonEkle(pObje.FaturaBirakmaYeri)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.XKoordinat) + "," + ObjeDonustur.SqlKolonEkle(pObje.YKoordinat)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.KayitliPersonelId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.KayitliSistemTarihi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.KayitGonderildiMi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.YeniKayitMi) + " )";

                // An SQLException from the delete above or from this insert goes to the first
                // catch and becomes HataVarMi true, with the driver's message appended.
                db.execSQL(sSql);
            }
        } catch (SQLException e) {
            // Only SQL errors mark the result as failed; the message joins a fixed prefix with
            // e.getMessage().
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Su Sayaç Başlık kayıt yapılamadı-" + e.getMessage();
            Log.d("denemedeneme", e.getMessage());
        } catch (Exception ex) {
            // Other exceptions, for example from the lookup or the field copies, are only logged,
            // so the caller receives a DbSonucu with HataVarMi untouched.
            Log.d("denemedeneme", ex.getMessage());
        }
        db.close();
        return dbSonucCLib;
    }//53

    /**
     * Writes cVeri as given: it deletes the row with cVeri.Id and inserts cVeri. Unlike Kayit, it
     * does not look up the stored row, does not check KAYITGONDERILDIMI, and does not merge paths,
     * bytes or TakilanSayacMarkaId. SQL failures set HataVarMi and a message; other exceptions are
     * dropped without a trace.
     */
    public DbSonucu OfflineKayit(SuSayacBaslikCL cVeri) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.close();


            cVeri.OkumaResimByte1 = cVeri.OkumaResimByte1;
            cVeri.OkumaResimByte2 = cVeri.OkumaResimByte2;
            cVeri.OkumaResimByte3 = cVeri.OkumaResimByte3;
            cVeri.OkumaResimByte4 = cVeri.OkumaResimByte4;
            cVeri.OkumaResimByte5 = cVeri.OkumaResimByte5;

            if (cVeri.OkumaResimPath1 != "" && cVeri.OkumaResimPath1 != null) {
                cVeri.OkumaResimPath1 = cVeri.OkumaResimPath1;
            }

            if (cVeri.OkumaResimPath2 != "" && cVeri.OkumaResimPath2 != null) {
                cVeri.OkumaResimPath2 = cVeri.OkumaResimPath2;
            }

            if (cVeri.OkumaResimPath3 != "" && cVeri.OkumaResimPath3 != null) {
                cVeri.OkumaResimPath3 = cVeri.OkumaResimPath3;
            }
            if (cVeri.OkumaResimPath4 != "" && cVeri.OkumaResimPath4 != null) {
                cVeri.OkumaResimPath4 = cVeri.OkumaResimPath4;
            }
            if (cVeri.OkumaResimPath5 != "" && cVeri.OkumaResimPath5 != null) {
                cVeri.OkumaResimPath5 = cVeri.OkumaResimPath5;
            }

            cVeri.TakilanSayacMarkaId = cVeri.TakilanSayacMarkaId;


            db = getWritableDatabase();
            // The delete by ID comes first so the insert that follows leaves a single row per ID
            // and does not collide with ID as INTEGER PRIMARY KEY in a table built by the CREATE
            // branch of TabloCreate.
            db.execSQL(sSql = "DELETE FROM SU_SAYACHAVUZBASLIK WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(cVeri.Id));
            // Same positional pairing as the INSERT in Kayit: the n-th column name receives the
            // n-th SqlKolonEkle value. Keep the two lists in step with each other, and with
            // Kayit's, if both writers are to store rows alike.
            db.execSQL(
                    sSql = "INSERT INTO SU_SAYACHAVUZBASLIK( "
                            + Id[0] + ","
                            + MobilSayacBaslikId[0] + ","
                            + CrmId[0] + ","
                            + Yili[0] + ","
                            + Sira[0] + ","
                            + AboneId[0] + ","
                            + AboneNo[0] + ","
                            + AboneDurumId[0] + ","
                            + AboneDurumAdi[0] + ","
                            + AboneTuruId[0] + ","
                            + AboneTuruAdi[0] + ","
                            + SozlesmeId[0] + ","
                            + SozlesmeNo[0] + ","
                            + TarifeId[0] + ","
                            + TarifeAdi[0] + ","
                            + AboneBorc[0] + ","
                            + SayacId[0] + ","
                            + SayacNo[0] + ","
                            + SayacMarkaId[0] + ","
                            + SayacMarkaAdi[0] + ","
                            + SayacModelId[0] + ","
                            + SayacModelAdi[0] + ","
                            + SayacDamgaYili[0] + ","
                            + SayacCapi[0] + ","
                            + SayacDurumId[0] + ","
                            + TakilanSayacNo[0] + ","
                            + TakilanSayacMarkaId[0] + ","
                            + TakilanSayacModelId[0] + ","
                            + TakilanSayacDamgaYili[0] + ","
                            + TakilanSayacCapi[0] + ","
                            + TakilanSayacSonEndeks[0] + ","
                            + SonOkumaPersonelId[0] + ","
                            + SonOkumaPersonelAdiSoyadi[0] + ","
                            + OlusturanPersonelAdiSoyadi[0] + ","
                            + SonOkumaPersonelCep[0] + ","
                            + SonOkumaTarihi[0] + ","
                            + NumIlceId[0] + ","
                            + NumMahalleId[0] + ","
                            + NumCsbmId[0] + ","
                            + NumBinaId[0] + ","
                            + NumBagimsizBolumId[0] + ","
                            + AcikAdres[0] + ","
                            + SicilId[0] + ","
                            + SicilNo[0] + ","
                            + SicilAdiSoyadi[0] + ","
                            + SicilCepTelefonu[0] + ","
                            + EkipId[0] + ","
                            + SonEndeks[0] + ","
                            + EkipSonEndeks[0] + ","
                            + IslemTarihi[0] + ","
                            + Aciklama[0] + ","
                            + EkipAciklama[0] + ","
                            + OkumaPersonelId[0] + ","
                            + KapanisTarihi[0] + ","
                            + IptalTarihi[0] + ","
                            + IptalAciklama[0] + ","
                            + GeldigiKaynak[0] + ","
                            + GeldigiKaynakId[0] + ","
                            + HizmetTuruId[0] + ","
                            + HizmetKonuId[0] + ","
                            + SonucDurumId[0] + ","
                            + HavuzDurum[0] + ","
                            + EkipDurum[0] + ","
                            + OkumaResimPath1[0] + ","
                            + OkumaResimPath2[0] + ","
                            + OkumaResimPath3[0] + ","
                            + OkumaResimPath4[0] + ","
                            + OkumaResimPath5[0] + ","
                            + OkumaIptalSayisi[0] + ","
                            + OkumaIptalButon[0] + ","
                            + MuhurKilitSeriNo[0] + ","
                            + KesmeTipi[0] + ","
                            + VanaDurum[0] + ","
                            + SayacMudahale[0] + ","
                            + FaturaBirakmaYeri[0] + ","
                            + XKoordinat[0] + ","
                            + YKoordinat[0] + ","
                            + KayitliPersonelId[0] + ","
                            + KayitliSistemTarihi[0] + ","
                            + KayitGonderildiMi[0] + ","
                            + YeniKayitMi[0]
                            + ") VALUES ("
                            + ObjeDonustur.SqlKolonEkle(cVeri.Id) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.MobilSayacBaslikId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.CrmId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.Yili) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.Sira) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneNo) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneDurumId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneDurumAdi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneTuruId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneTuruAdi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SozlesmeId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SozlesmeNo) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TarifeId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TarifeAdi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneBorc) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacNo) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacMarkaId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacMarkaAdi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacModelId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacModelAdi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacDamgaYili) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacCapi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacDurumId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TakilanSayacNo) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TakilanSayacMarkaId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TakilanSayacModelId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TakilanSayacDamgaYili) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TakilanSayacCapi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TakilanSayacSonEndeks) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SonOkumaPersonelId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SonOkumaPersonelAdiSoyadi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OlusturanPersonelAdiSoyadi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SonOkumaPersonelCep) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SonOkumaTarihi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.NumIlceId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.NumMahalleId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.NumCsbmId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.NumBinaId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.NumBagimsizBolumId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AcikAdres) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SicilId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SicilNo) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SicilAdiSoyadi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SicilCepTelefonu) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.EkipId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SonEndeks) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.EkipSonEndeks) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.IslemTarihi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.Aciklama) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.EkipAciklama) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaPersonelId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.KapanisTarihi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.IptalTarihi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.IptalAciklama) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.GeldigiKaynak) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.GeldigiKaynakId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.HizmetTuruId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.HizmetKonuId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SonucDurumId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.HavuzDurum) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.EkipDurum) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaResimPath1) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaResimPath2) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaResimPath3) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaResimPath4) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaResimPath5) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaIptalSayisi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaIptalButon) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.MuhurKilitSeriNo) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.KesmeTipi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.VanaDurum) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacMudahale) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.FaturaBirakmaYeri) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.XKoordinat) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.YKoordinat) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.KayitliPersonelId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.KayitliSistemTarihi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.KayitGonderildiMi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.YeniKayitMi)
                            + " )"
            );
        } catch (SQLException hata) {
            // Because sSql is assigned inside each execSQL argument, it holds whichever statement,
            // the delete or the insert, was running when the error came.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Su Sayaç Başlık kayıt yapılamadı-" + hata.getMessage();
        } catch (Exception hata) {

        }
        db.close();
        return dbSonucCLib;
    }

    // Reads one header record by its id; KayitVarMi tells whether a row was found.
    public SuSayacBaslikCL OkuId(long pId){
        // Returns a new object filled from the first row with that ID. With no row, it comes back
        // with KayitVarMi false and the other fields as a new SuSayacBaslikCL holds them. A
        // swallowed SQLException looks the same to the caller as no row.
        SuSayacBaslikCL cVeri = new SuSayacBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;
        try{
            // pId goes through SqlKolonEkle, the same way the write methods render their values.
            sSql="SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + Id[0] + "=" + ObjeDonustur.SqlKolonEkle(pId);
            Cursor cursor= db.rawQuery(sSql, null);
            // getCount() > 0 guards moveToFirst. Only the first row is read even when several rows
            // share the ID, which can happen in a table whose ID column was added by ALTER and is
            // not a primary key.
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                // Every column is read as a string and converted by the ObjeDonustur helper
                // matching the target field: KentLong for integer columns, KentString for text,
                // KentDecimal for ABONEBORC, and KentInt for KesmeTipi, VanaDurum, SayacMudahale
                // and FaturaBirakmaYeri.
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

                // The five path reads share one try. If one of them throws, the paths after it are
                // skipped and keep the new object's values, while the columns after the try are
                // still read.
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
                cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));
                cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                // OkumaAboneArama returns the object built here, so the KayitGonderildiMi and
                // YeniKayitMi read on these last two lines are the status values its caller sees.
                cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
            }
        }catch(SQLException sx){

        }
        // The close releases this method's use of the helper's database. A caller keeping its own
        // cursor open on the same database across a call to this method needs to hold a reference
        // of its own.
        db.close();
        return cVeri;
    }
    // Reads one header record by its mobile id; when none exists, only Id is set to the last id.
    public SuSayacBaslikCL OkuSayacBaslikId(long pId){
        // Kayit relies on this lookup for the stored KAYITGONDERILDIMI, image paths and
        // TakilanSayacMarkaId belonging to a MobilSayacBaslikId. A swallowed SQLException leaves
        // the object as it was before the query, with KayitVarMi false.
        SuSayacBaslikCL cVeri=new SuSayacBaslikCL();
        SQLiteDatabase db = getWritableDatabase();
        cVeri.KayitVarMi=false;
        // SQLiteOpenHelper hands back the database it already holds open, so this second call
        // yields the same usable handle as the first.
        db=getWritableDatabase();
        try {
            // When several rows share the MOBILSAYACBASLIKID, the first one the cursor returns is
            // used and the others are ignored.
            sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE "+MobilSayacBaslikId[0]+"="+ ObjeDonustur.SqlKolonEkle(pId);

            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cVeri.KayitVarMi=true;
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
                cVeri.IptalTarihi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalTarihi[0])));
                cVeri.IptalAciklama= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalAciklama[0])));
                cVeri.GeldigiKaynak= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GeldigiKaynak[0])));
                cVeri.GeldigiKaynakId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(GeldigiKaynakId[0])));
                cVeri.HizmetTuruId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetTuruId[0])));
                cVeri.HizmetKonuId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetKonuId[0])));
                cVeri.SonucDurumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonucDurumId[0])));
                cVeri.HavuzDurum=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HavuzDurum[0])));
                cVeri.EkipDurum=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipDurum[0])));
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
                cVeri.KesmeTipi=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                cVeri.VanaDurum=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                cVeri.SayacMudahale=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                cVeri.FaturaBirakmaYeri=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                cVeri.XKoordinat= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                cVeri.YKoordinat= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));
                cVeri.KayitliPersonelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                cVeri.KayitliSistemTarihi= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                cVeri.KayitGonderildiMi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                cVeri.YeniKayitMi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
            } else {
                // OkuSonId gives the last row's ID plus one. Example: a last row with ID 41 gives
                // this object Id 42, and an empty table gives 1. Kayit, however, deletes and
                // inserts with the caller's own Id, not this one.
                cVeri.Id=OkuSonId();
            }
        } catch (SQLException mSQLException) {

        }
        db.close();
        return cVeri;
    }
	
	/**
	 * Returns the first row whose ABONENO equals pAboneNo or whose SAYACNO equals pSayacNo, so
	 * either number alone is enough. Example: pAboneNo 100 and pSayacNo 200 match a row with
	 * ABONENO 100 and SAYACNO 999, and also a row with ABONENO 5 and SAYACNO 200; whichever the
	 * cursor lists first is returned. With no match, KayitVarMi stays false.
	 */
	public SuSayacBaslikCL ListeAboneNoSayacNo(long pAboneNo,long pSayacNo)
    {
        SuSayacBaslikCL cVeri=new SuSayacBaslikCL();
        SQLiteDatabase db =getWritableDatabase();
        cVeri.KayitVarMi=false;
        try{
        	// The conditions are joined with OR, not AND. To search by one value alone, the other
        	// has to be a number that no row carries.
        	sSql="SELECT * FROM SU_SAYACHAVUZBASLIK WHERE "+AboneNo[0]+"="+ObjeDonustur.SqlKolonEkle(pAboneNo)+" OR "+SayacNo[0]+"="+ObjeDonustur.SqlKolonEkle(pSayacNo);
            
            Cursor cursor=db.rawQuery(sSql, null);            
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                cVeri.KayitVarMi=true;
                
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
                cVeri.KesmeTipi=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                cVeri.VanaDurum=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                cVeri.SayacMudahale=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                cVeri.FaturaBirakmaYeri=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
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
        // The returned object holds converted copies of the column values, so it stays valid after
        // the database is closed here.
        db.close();
        return cVeri;
    }

    /**
     * Returns every row as its own SuSayacBaslikCL, highest ID first, with KayitVarMi true on
     * each. An empty table or a swallowed SQLException yields an empty list, never null.
     */
    public ArrayList<SuSayacBaslikCL> ArrayListeOku() {
        ArrayList<SuSayacBaslikCL> cListe=new ArrayList<>();
        SuSayacBaslikCL cVeri= new SuSayacBaslikCL();
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            Cursor c = null;
            // ORDER BY ID DESC puts the highest ID first. OkuSonId, by contrast, takes the
            // cursor's last row without sorting.
            sSql="SELECT * FROM SU_SAYACHAVUZBASLIK ORDER BY " + Id[0] + " DESC";
            c = db.rawQuery(sSql, null);
            // The null check and getCount() > 0 guard moveToFirst. The do-while then reads a row
            // before testing moveToNext, so its body runs once per row.
            if (c != null && (c.getCount() > 0)) {
                if (c.moveToFirst()) {
                    do {
                        // A fresh object is needed for each row because the list stores
                        // references. Reusing one object would leave every entry pointing at the
                        // values of the last row.
                        cVeri= new SuSayacBaslikCL();
                        cVeri.KayitVarMi=true;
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
                        cVeri.IptalTarihi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(IptalTarihi[0])));
                        cVeri.IptalAciklama= ObjeDonustur.KentString(c.getString(c.getColumnIndex(IptalAciklama[0])));
                        cVeri.GeldigiKaynak= ObjeDonustur.KentString(c.getString(c.getColumnIndex(GeldigiKaynak[0])));
                        cVeri.GeldigiKaynakId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(GeldigiKaynakId[0])));
                        cVeri.HizmetTuruId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HizmetTuruId[0])));
                        cVeri.HizmetKonuId=ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HizmetKonuId[0])));
                        cVeri.SonucDurumId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(SonucDurumId[0])));
                        cVeri.HavuzDurum= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HavuzDurum[0])));
                        cVeri.EkipDurum= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(EkipDurum[0])));
                        // If a path column cannot be read, the remaining paths of this row are
                        // skipped, but the row is still completed and added to the list.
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
                        cVeri.KesmeTipi= ObjeDonustur.KentInt(c.getString(c.getColumnIndex(KesmeTipi[0])));
                        cVeri.VanaDurum= ObjeDonustur.KentInt(c.getString(c.getColumnIndex(VanaDurum[0])));
                        cVeri.SayacMudahale= ObjeDonustur.KentInt(c.getString(c.getColumnIndex(SayacMudahale[0])));
                        cVeri.FaturaBirakmaYeri= ObjeDonustur.KentInt(c.getString(c.getColumnIndex(FaturaBirakmaYeri[0])));
                        cVeri.XKoordinat= ObjeDonustur.KentString(c.getString(c.getColumnIndex(XKoordinat[0])));
                        cVeri.YKoordinat= ObjeDonustur.KentString(c.getString(c.getColumnIndex(YKoordinat[0])));
                        cVeri.KayitliPersonelId= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(KayitliPersonelId[0])));
                        cVeri.KayitliSistemTarihi= ObjeDonustur.KentString(c.getString(c.getColumnIndex(KayitliSistemTarihi[0])));
                        cVeri.KayitGonderildiMi= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(KayitGonderildiMi[0])));


                        cVeri.YeniKayitMi= ObjeDonustur.KentLong(c.getString(c.getColumnIndex(YeniKayitMi[0])));
                        cListe.add(cVeri);
                    }
                    while (c.moveToNext());
                }
            }
        } catch (SQLException ex) {}
        db.close();
        return cListe;
    }


    //DB den liste olarak sonuc donduren sorgulari burada yapiyoruz
    //pDurum => 0=Açık 1=Okuma 2=Kapanan
    public ArrayList<SuSayacBaslikCL> ArrayListeOkuOrdering(int pOrdering, int pDurum, boolean pOrderingTur) {
        // The query is built from three choices: pDurum picks the WHERE clause, pOrdering picks
        // the sort column (0 SICILADISOYADI, 1 ACIKADRES), and pOrderingTur appends DESC. Example:
        // pDurum 2, pOrdering 1 and pOrderingTur true give WHERE KAYITGONDERILDIMI=2 ORDER BY
        // ACIKADRES DESC.
        String ordering = "";
        String orderingTur = "";
        if (pOrdering == 0) ordering = " ORDER BY " + SicilAdiSoyadi[0];
        if (pOrdering == 1) ordering = " ORDER BY " + AcikAdres[0];

        if (pOrderingTur) orderingTur = " DESC";
        ArrayList<SuSayacBaslikCL> cListe = new ArrayList<>();
        // This object is replaced on the first row; with no rows it is never added, so the list
        // stays empty.
        SuSayacBaslikCL cVeri = new SuSayacBaslikCL();
        String sqlQuery;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try {
            //Açık
            if (pDurum == 0) {
                // Selects KAYITGONDERILDIMI values up to 1, negatives included, plus exactly 3. A
                // NULL status makes both comparisons unknown, so such rows are left out.
                sqlQuery = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE "+KayitGonderildiMi[0]+"<=1 OR "+KayitGonderildiMi[0]+"=3 " + ordering + orderingTur;
            }
            //Okuma
            else if (pDurum == 1) {
                // This case does not test KAYITGONDERILDIMI, so a row with SONUCDURUMID 0 and
                // status 0 shows up both here and under pDurum 0.
                sqlQuery = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE "+SonucDurumId[0]+"=0 " + ordering + orderingTur;
            }
            //Kapanan
            else {
                // Every pDurum other than 0 and 1 lands here, not just 2. Example: pDurum 5 also
                // lists the rows with KAYITGONDERILDIMI 2.
                sqlQuery = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE "+KayitGonderildiMi[0]+"=2 " + ordering + orderingTur;
            }

            sSql = sqlQuery;
            cursor = db.rawQuery(sSql, null);
            // getCount() guards moveToFirst. The do-while reads a row, adds it, and advances until
            // moveToNext returns false.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        cVeri = new SuSayacBaslikCL();
                        cVeri.KayitVarMi = true;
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

                        //* Resim Path 
                        try{
                            // When a path column throws, the later paths of this row keep their
                            // defaults, and the row is still finished and listed.
                            cVeri.OkumaResimPath1= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                            cVeri.OkumaResimPath2= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                            cVeri.OkumaResimPath3= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                            cVeri.OkumaResimPath4= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                            cVeri.OkumaResimPath5= ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                        }catch(Exception ex){
                        }


                        cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                        cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));
                        cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                        cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                        cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                        cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                        cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                        cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                        cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));

                        cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                        cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                        cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                        cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
                        //Listeye Ekle
                        cListe.add(cVeri);
                        cVeri = null;
                    } while (cursor.moveToNext());
                }
            }
        } catch (SQLException ex) {
        }
        db.close();
        return cListe;
    }


    /**
     * Stores path in one of the five image-path columns of the row with ID pId. pResimId 1 to 5
     * picks OKUMARESIMPATH1 to OKUMARESIMPATH5. Example: pResimId 4 updates OKUMARESIMPATH4, while
     * pResimId 7 updates OKUMARESIMPATH1. SQL failures set HataVarMi with a message.
     */
    public DbSonucu OkumaResimPathGuncelle(long pId,  String path,int pResimId){
        //Hata Mesajlari icin Class tanimluyoruz ve DB yi aciyoruz
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        // Starting deger at OKUMARESIMPATH1 means a pResimId outside 1 to 5 still names a real
        // column, and the UPDATE writes there.
        String deger=OkumaResimPath1[0];
        if(pResimId==1){
            deger=OkumaResimPath1[0];
        }else if(pResimId==2){
            deger=OkumaResimPath2[0];
        }else if(pResimId==3){
            deger=OkumaResimPath3[0];
        }else if(pResimId==4){
            deger=OkumaResimPath4[0];
        }else if(pResimId==5){
            deger=OkumaResimPath5[0];
        }



        try {

            // pId is concatenated as a raw long, while path goes through SqlKolonEkle. An ID with
            // no row updates nothing, and SQLite reports no error for that.
            sSql = "UPDATE SU_SAYACHAVUZBASLIK SET "+ deger +"="+ObjeDonustur.SqlKolonEkle(path)+" WHERE "+Id[0]+"="+pId;
            db.execSQL(sSql);
        } catch (SQLException ex) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Resim update yapılamadı-" + ex.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Sets KAYITGONDERILDIMI of the row with ID pId. Example: pId 15 with pDurum 2 runs SET
     * KAYITGONDERILDIMI=<rendered 2>,YENIKAYITMI=0 WHERE ID=15. After pDurum 1 is stored, Kayit no
     * longer rewrites that row, because it skips a stored status of 1. An ID with no row is not
     * reported as an error.
     */
    public DbSonucu KayitGonderildiMiGuncelle(long pId,long pDurum)
    {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        String sSqlKriter = "";
        // Status 2 also resets the new-record flag
        if(pDurum == 2){
            sSqlKriter = "," + YeniKayitMi[0] + "=0";
        }
        try {
            // sSqlKriter is empty for every pDurum except 2, so in those cases the statement sets
            // KAYITGONDERILDIMI alone.
            sSql = "UPDATE " + "SU_SAYACHAVUZBASLIK" + " SET "+ KayitGonderildiMi[0] + "=" + ObjeDonustur.SqlKolonEkle(pDurum) + sSqlKriter + " WHERE " + "ID=" + pId;
            db.execSQL(sSql);
        } catch (SQLException e) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Kayıt Gönderildi Mi update yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    // Next id: the last row's ID plus one, or 1 when the table is empty
    public long OkuSonId()
    {
        // Reads every row and takes ID from the row the cursor lists last, then adds one. Example:
        // a last ID of 41 gives 42. A computed 0, whether from an empty table or a last ID of -1,
        // becomes 1.
        long Id=0;
        SQLiteDatabase db = this.getWritableDatabase();
        // No ORDER BY is given, so which row comes last is left to SQLite's scan order rather than
        // chosen as the largest ID.
        Cursor cursor = db.rawQuery(sSql = "SELECT * FROM " + "SU_SAYACHAVUZBASLIK",null);
        if (cursor.getCount() > 0){
            cursor.moveToLast();
            Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(DbSu_SayacHavuzBaslik.Id[0])));
            Id+=1;
        }
        if(Id==0){
            Id=1;
        }
        return Id;
    }

    /**
     * Finds rows with KAYITGONDERILDIMI 1 and the given MOBILSAYACBASLIKID. With no match, the
     * method returns the new SuSayacBaslikCL made on the first line, whose KayitVarMi this method
     * never sets.
     */
    public SuSayacBaslikCL OkuListeKayit(long pId)
    {
        SuSayacBaslikCL cVeri = new SuSayacBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            // pId is concatenated as a raw number here, not through SqlKolonEkle as in
            // OkuSayacBaslikId.
            sSql = "SELECT * FROM " + "SU_SAYACHAVUZBASLIK" + " WHERE " + KayitGonderildiMi[0] + " = " + 1 + " AND " + MobilSayacBaslikId[0] + "="+pId;

            Cursor cursor = db.rawQuery(sSql,null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // A new object on each pass replaces the previous one, so earlier matches
                        // are discarded and the last row the cursor returns is the result.
                        cVeri = new SuSayacBaslikCL();
                        cVeri.KayitVarMi = true;

                        cVeri.Id=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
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

                        // A failing path read drops the remaining paths of this row, but the
                        // fields after the try are still filled.
                        try {
                            cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                            cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                            cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                            cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                            cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                        }catch (Exception e){

                        }
                        cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                        cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));
                        cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                        cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                        cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                        cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                        cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));
                        cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                        cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));
                        cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                        cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                        cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                        cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));

                    } while (cursor.moveToNext());
                }
            }
        }catch (SQLException e) {
        }
        db.close();
        return cVeri;
    }

    /**
     * Lists every row with KAYITGONDERILDIMI 1, in SQLite's scan order since there is no ORDER BY,
     * one new object per row. An empty result or a swallowed SQLException gives an empty list.
     */
    public ArrayList<SuSayacBaslikCL> OkuSayfaKayit()
    {
        ArrayList<SuSayacBaslikCL> cListe  =new ArrayList<SuSayacBaslikCL>();
        SuSayacBaslikCL cVeri  =new SuSayacBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();

        try
        {
            // Same status test as OkumaGondermeVerileri with pDurum 3, but without its
            // SONUCDURUMID=0 condition and without its ID ordering, so this list can be longer.
            sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE "+KayitGonderildiMi[0]+" = 1";
            Cursor cursor = db.rawQuery(sSql, null);
            if(cursor.getCount()>0) {
                if (cursor.moveToFirst()) {
                    do {
                        // Each row needs its own object, because the list keeps references. The
                        // object created before the try is never added.
                        cVeri=new SuSayacBaslikCL();
                        cVeri.KayitVarMi=true;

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

                        // An exception in any of the five path reads leaves the later paths unset
                        // for this row, and the row is still added.
                        try
                        {
                            cVeri.OkumaResimPath1=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                            cVeri.OkumaResimPath2=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                            cVeri.OkumaResimPath3=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                            cVeri.OkumaResimPath4=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                            cVeri.OkumaResimPath5=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                        }
                        catch (Exception e)
                        {

                        }
                        cVeri.OkumaIptalSayisi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                        cVeri.OkumaIptalButon=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));
                        cVeri.MuhurKilitSeriNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                        cVeri.KesmeTipi=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                        cVeri.VanaDurum=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                        cVeri.SayacMudahale=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                        cVeri.FaturaBirakmaYeri=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));

                        cVeri.XKoordinat=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                        cVeri.YKoordinat=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));

                        cVeri.KayitliPersonelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                        cVeri.KayitliSistemTarihi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                        cVeri.KayitGonderildiMi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                        cVeri.YeniKayitMi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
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
     * Finds rows with ABONENO pAboneNo whose HAVUZDURUM differs from GlobalCL.SuHavuzDurumKapandi,
     * and reloads each one in full through OkuId. The value left after the loop, the cursor's last
     * matching row, is returned.
     */
    public SuSayacBaslikCL OkumaAboneArama(long pAboneNo)
    {
        // This object is what comes back when no row matches; it is replaced for each matching
        // row.
        SuSayacBaslikCL cVeri  =new SuSayacBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();

        try
        {

            // A NULL HAVUZDURUM makes the != test unknown, so such rows are not found. pAboneNo is
            // concatenated as a raw long.
            sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE "+AboneNo[0]+" = "+pAboneNo+" AND "+HavuzDurum[0]+"!="+GlobalCL.SuHavuzDurumKapandi+"";
            Cursor cursor = db.rawQuery(sSql, null);
            if(cursor.getCount()>0) {
                if (cursor.moveToFirst()) {
                    do {
                        cVeri=new SuSayacBaslikCL();
                        // OkuId closes the database; this reference keeps it open for this cursor.
                        db.acquireReference();
                        // Only ID is taken from this cursor. The field values come from OkuId's
                        // own query on that ID, so they reflect the table at that moment.
                        cVeri=OkuId(ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0]))));
                    } while (cursor.moveToNext());
                }
            }


        } catch (SQLException e) {
        }
        db.close();

        return cVeri;
    }

    /**
     * Counts rows with the same WHERE texts that OkumaGondermeVerileri uses for the same pDurum,
     * so the count equals that list's size when both run on unchanged data. Example: pDurum 3
     * counts rows with SONUCDURUMID 0 and KAYITGONDERILDIMI 1.
     */
    public long OkumaGondermeSayilari(int pDurum)
    {
        ArrayList<SuOkumaDetayCL> cListe=new ArrayList<SuOkumaDetayCL>();
        SuOkumaDetayCL cVeri  =new SuOkumaDetayCL();
        long pSayi=0;
        SQLiteDatabase db = this.getWritableDatabase();

        try
        {
            if (pDurum==0)
            {
                // The parentheses keep the OR inside the AND. Without them, a row with
                // KAYITGONDERILDIMI 3 would be counted whatever its SONUCDURUMID.
                sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + SonucDurumId[0] + "!=0 AND (" + KayitGonderildiMi[0] + "<=1 OR " + KayitGonderildiMi[0] + "=3) ORDER BY " + Id[0] + " DESC";

            }
            else if (pDurum==1)
            {
                // pDurum 1 tests only SONUCDURUMID, so rows with KAYITGONDERILDIMI 2 are counted
                // here as well.
                sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + SonucDurumId[0] + "=0 ORDER BY " + Id[0] + " DESC";
            }
            else if (pDurum==3)
            {
                sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + SonucDurumId[0] + "=0 AND "+KayitGonderildiMi[0]+"=1  ORDER BY " + Id[0] + " DESC";
            }
            else
            {
                // Catch-all branch: pDurum 2, or any value other than 0, 1 or 3 such as 7, counts
                // the rows with KAYITGONDERILDIMI 2.
                sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + KayitGonderildiMi[0]+ "=2 ORDER BY " + Id[0] + " DESC";
            }
            Cursor cursor = db.rawQuery(sSql, null);
            if(cursor.getCount()>0) {
                if (cursor.moveToFirst()) {
                    do {
                        // The count is taken by stepping through the cursor one row at a time,
                        // giving the same number as cursor.getCount(); the ORDER BY has no effect
                        // on the result.
                        pSayi=pSayi+1;

                    } while (cursor.moveToNext());
                }
            }


        } catch (SQLException e) {
        }
        db.close();

        return pSayi;
    }

    /**
     * Returns how many rows have YENIKAYITMI 1, not a yes/no value. Example: two such rows give 2
     * and none give 0, so a result above 0 means at least one exists.
     */
    public long YeniKayitVarMi()
    {
        ArrayList<SuSayacBaslikCL> cListe = new ArrayList<SuSayacBaslikCL>();
        SuOkumaDetayCL cVeri = new SuOkumaDetayCL();
        long pSayi = 0;
        SQLiteDatabase db = getWritableDatabase();
        try
        {
            // Rows with NULL in YENIKAYITMI, such as those that existed before TabloCreate added
            // the column, fail the =1 test and are not counted.
            sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + YeniKayitMi[0] + "=1";
            Cursor cCursor = db.rawQuery(sSql, null);
            // The && short-circuits, so moveToFirst runs only when rows exist. An empty result
            // skips the loop and returns 0.
            if (cCursor.getCount() > 0 && cCursor.moveToFirst()) {
                do
                {
                    pSayi++;
                }
                while (cCursor.moveToNext());
            }
        }
        catch (SQLException e){}
        db.close();
        return pSayi;
    }

    // pDurum selects the rows: 0 = closed and not yet sent, 1 = open, 3 = open and marked 1, otherwise marked 2
    public ArrayList<SuSayacBaslikCL> OkumaGondermeVerileri(int pDurum)
    {
        // Returns one new SuSayacBaslikCL per selected row, highest ID first. Its four WHERE texts
        // match those of OkumaGondermeSayilari, so a change to one filter needs the same change in
        // the other to keep the count equal to the list size.
        ArrayList<SuSayacBaslikCL> cListe = new ArrayList<SuSayacBaslikCL>();
        SuSayacBaslikCL cVeri = new SuSayacBaslikCL();
        SQLiteDatabase db = getWritableDatabase();
        try
        {
            // pDurum 0 example: a row with SONUCDURUMID 5 and KAYITGONDERILDIMI 3 is listed. A row
            // with SONUCDURUMID 5 and KAYITGONDERILDIMI 2 is not, and neither is a row with
            // SONUCDURUMID 0, whatever its status.
            if(pDurum==0) sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + SonucDurumId[0] + "!=0 AND (" + KayitGonderildiMi[0] + "<=1 OR " + KayitGonderildiMi[0] + "=3) ORDER BY " +  Id[0] + " DESC";
            else if(pDurum==1) sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + SonucDurumId[0] + "=0 ORDER BY " +  Id[0] + " DESC";
            else if(pDurum==3) sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + SonucDurumId[0] + "=0 AND " + KayitGonderildiMi[0] + "=1  ORDER BY " +  Id[0] + " DESC";
            else sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + KayitGonderildiMi[0] + "=2 ORDER BY " + Id[0] + " DESC";
            Cursor cCursor = db.rawQuery(sSql, null);
            // Both conditions are checked before the do-while, because its body runs once before
            // the first moveToNext test.
            if (cCursor.getCount() > 0 && cCursor.moveToFirst())
            {
                do
                {
                    // Each list entry has to be its own object; the one made before the try is
                    // replaced on the first row and never added.
                    cVeri = new SuSayacBaslikCL();

                    cVeri.KayitVarMi = true;
                    cVeri.Id = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(Id[0])));
                    cVeri.MobilSayacBaslikId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(MobilSayacBaslikId[0])));
                    cVeri.CrmId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(CrmId[0])));
                    cVeri.Yili = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(Yili[0])));
                    cVeri.Sira = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(Sira[0])));
                    cVeri.AboneId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(AboneId[0])));
                    cVeri.AboneNo = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(AboneNo[0])));
                    cVeri.AboneDurumId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(AboneDurumId[0])));
                    cVeri.AboneDurumAdi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(AboneDurumAdi[0])));

                    cVeri.AboneTuruId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(AboneTuruId[0])));
                    cVeri.AboneTuruAdi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(AboneTuruAdi[0])));
                    cVeri.SozlesmeId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SozlesmeId[0])));
                    cVeri.SozlesmeNo = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SozlesmeNo[0])));
                    cVeri.TarifeId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TarifeId[0])));
                    cVeri.TarifeAdi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(TarifeAdi[0])));
                    cVeri.AboneBorc = ObjeDonustur.KentDecimal(cCursor.getString(cCursor.getColumnIndex(AboneBorc[0])));
                    cVeri.SayacId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacId[0])));
                    cVeri.SayacNo = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacNo[0])));
                    cVeri.SayacMarkaId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacMarkaId[0])));

                    cVeri.SayacMarkaAdi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SayacMarkaAdi[0])));
                    cVeri.SayacModelId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacModelId[0])));
                    cVeri.SayacModelAdi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SayacModelAdi[0])));
                    cVeri.SayacDamgaYili = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacDamgaYili[0])));

                    cVeri.SayacCapi = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacCapi[0])));
                    cVeri.SayacDurumId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SayacDurumId[0])));
                    cVeri.TakilanSayacNo = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TakilanSayacNo[0])));
                    cVeri.TakilanSayacMarkaId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TakilanSayacMarkaId[0])));
                    cVeri.TakilanSayacModelId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TakilanSayacModelId[0])));

                    cVeri.TakilanSayacDamgaYili = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TakilanSayacDamgaYili[0])));
                    cVeri.TakilanSayacCapi = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TakilanSayacCapi[0])));
                    cVeri.TakilanSayacSonEndeks = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(TakilanSayacSonEndeks[0])));
                    cVeri.SonOkumaPersonelId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SonOkumaPersonelId[0])));
                    cVeri.SonOkumaPersonelAdiSoyadi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SonOkumaPersonelAdiSoyadi[0])));

                    cVeri.OlusturanPersonelAdiSoyadi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(OlusturanPersonelAdiSoyadi[0])));
                    cVeri.SonOkumaPersonelCep = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SonOkumaPersonelCep[0])));
                    cVeri.SonOkumaTarihi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SonOkumaTarihi[0])));
                    cVeri.NumIlceId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(NumIlceId[0])));
                    cVeri.NumMahalleId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(NumMahalleId[0])));

                    cVeri.NumCsbmId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(NumCsbmId[0])));
                    cVeri.NumBinaId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(NumBinaId[0])));
                    cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(NumBagimsizBolumId[0])));
                    cVeri.AcikAdres = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(AcikAdres[0])));

                    cVeri.SicilId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SicilId[0])));
                    cVeri.SicilNo = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SicilNo[0])));
                    cVeri.SicilAdiSoyadi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SicilAdiSoyadi[0])));
                    cVeri.SicilCepTelefonu = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(SicilCepTelefonu[0])));
                    cVeri.EkipId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(EkipId[0])));
                    cVeri.SonEndeks = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SonEndeks[0])));
                    cVeri.EkipSonEndeks = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(EkipSonEndeks[0])));

                    cVeri.IslemTarihi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(IslemTarihi[0])));
                    cVeri.Aciklama = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(Aciklama[0])));
                    cVeri.EkipAciklama = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(EkipAciklama[0])));
                    cVeri.OkumaPersonelId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(OkumaPersonelId[0])));
                    cVeri.KapanisTarihi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(KapanisTarihi[0])));
                    cVeri.IptalTarihi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(IptalTarihi[0])));
                    cVeri.IptalAciklama = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(IptalAciklama[0])));
                    cVeri.GeldigiKaynak = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(GeldigiKaynak[0])));
                    cVeri.GeldigiKaynakId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(GeldigiKaynakId[0])));
                    cVeri.HizmetTuruId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(HizmetTuruId[0])));
                    cVeri.HizmetKonuId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(HizmetKonuId[0])));

                    cVeri.SonucDurumId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(SonucDurumId[0])));
                    cVeri.HavuzDurum = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(HavuzDurum[0])));
                    cVeri.EkipDurum = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(EkipDurum[0])));
                    // A throwing path read leaves this row's later paths at the new object's
                    // values, and the row is still added to the list.
                    try
                    {
                        cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(OkumaResimPath1[0])));
                        cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(OkumaResimPath2[0])));
                        cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(OkumaResimPath3[0])));
                        cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(OkumaResimPath4[0])));
                        cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(OkumaResimPath5[0])));
                    }
                    catch (Exception ex) {}
                    cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(OkumaIptalSayisi[0])));
                    cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(OkumaIptalButon[0])));
                    cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(MuhurKilitSeriNo[0])));
                    cVeri.KesmeTipi = ObjeDonustur.KentInt(cCursor.getString(cCursor.getColumnIndex(KesmeTipi[0])));
                    cVeri.VanaDurum = ObjeDonustur.KentInt(cCursor.getString(cCursor.getColumnIndex(VanaDurum[0])));
                    cVeri.SayacMudahale = ObjeDonustur.KentInt(cCursor.getString(cCursor.getColumnIndex(SayacMudahale[0])));
                    cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cCursor.getString(cCursor.getColumnIndex(FaturaBirakmaYeri[0])));
                    cVeri.XKoordinat = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(XKoordinat[0])));
                    cVeri.YKoordinat = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(YKoordinat[0])));
                    cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(KayitliPersonelId[0])));
                    cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cCursor.getString(cCursor.getColumnIndex(KayitliSistemTarihi[0])));

                    cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(KayitGonderildiMi[0])));
                    cVeri.YeniKayitMi = ObjeDonustur.KentLong(cCursor.getString(cCursor.getColumnIndex(YeniKayitMi[0])));

                    cListe.add(cVeri);
                }
                while (cCursor.moveToNext());
            }
            // The cursor is closed before the database. Because it sits inside the try, an
            // SQLException from the query skips this line.
            cCursor.close();
        }
        catch (SQLException e){}
        db.close();
        return cListe;
    }

}
