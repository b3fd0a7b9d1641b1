/*
 * Stores SuOkumaThkDetayCL records in one table of the application's SQLite database and reads
 * them back. TabloCreate builds the table, or widens an existing one, from the column constant
 * pairs. Kayit replaces a row by ID, and OkuId reads one row into a new object. OkuListe walks
 * every ID and reloads each row through OkuId, while OkuSonId derives the next ID from the last
 * row. Every method opens the writable database itself, all but OkuSonId close it before
 * returning, and all of them overwrite the shared sSql field.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaThkDetayCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;
import java.util.List;

/**
 * onCreate and onUpgrade are empty, so this table comes into being only through TabloCreate; the
 * database file name and version both come from GlobalCL.
 */
public class DbSu_Baslangic_OkumaThkDetay extends SQLiteOpenHelper {
	public static final String TableAdi = "SU_MOBILOKUMATHKDETAY";
	
	/**
	 * Each column constant is a pair: index 0 is the column name and index 1 its SQL type.
	 * TabloCreate uses both, while the queries use only index 0.
	 */
	public static final String Id[]={"ID","INTEGER"};
	
	public static final String OkumaDetayId[]={"MOBILOKUMADETAYID","INTEGER"};
	
	public static final String VergiKalemiId[]={"VERGIKALEMIID","INTEGER"};
	
	public static final String KdvOrani[]={"KDVORANI","DECIMAL"};
	
	public static final String Tutar[]={"TUTAR","DECIMAL"};
	
	public static final String Kdv[]={"KDV","DECIMAL"};
	
	public static final String Toplam[]={"TOPLAM","DECIMAL"};
	
	public static final String KayitliPersonelId[]={"KAYITLIPERSONELID","INTEGER"};
	
	public static final String KayitliSistemTarihi[]={"KAYITLISISTEMTARIHI","TEXT"};
	
	
	/**
	 * Holds the SQL text last built by any method of this instance; every method rebuilds it
	 * before executing, so it carries nothing between calls.
	 */
	private String sSql = "";
	public DbSu_Baslangic_OkumaThkDetay(Context context) {
		super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	//Tabloyu sıfırladık ya da yeni kurulumda oluşturduk
	public String TabloCreate(boolean pDropEdilsinMi)	{
		String sSqlHata="";
		SQLiteDatabase db = this.getWritableDatabase();
		// Dropping first makes the existence check below fail, so the CREATE path rebuilds an
		// empty table. A failed DROP, such as when the table is absent, is ignored.
		if (pDropEdilsinMi) {
			try {
				sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
				db.execSQL(sSql);
			}
			catch (SQLException e) {
			}
		}

		// On an existing table each column is added in its own try. A column that already exists
		// fails only its own ALTER, the remaining ones are still tried, and none of these failures
		// reaches the return value.
		if (VtSorgu.TabloVarMi(db, TableAdi)) {
			try {
				// Added this way, ID gets no PRIMARY KEY; only the CREATE branch gives it one.
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0]  + " " + Id[1];
				db.execSQL(sSql);
			} catch (SQLException ignored) {
			}

			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OkumaDetayId[0]  + " " + OkumaDetayId[1];
				db.execSQL(sSql);
			} catch (SQLException ignored) {
			}

			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + VergiKalemiId[0]  + " " + VergiKalemiId[1];
				db.execSQL(sSql);
			} catch (SQLException ignored) {
			}

			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KdvOrani[0]  + " " + KdvOrani[1];
				db.execSQL(sSql);
			} catch (SQLException ignored) {
			}

			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Tutar[0]  + " " + Tutar[1];
				db.execSQL(sSql);
			} catch (SQLException ignored) {
			}

			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Kdv[0]  + " " + Kdv[1];
				db.execSQL(sSql);
			} catch (SQLException ignored) {
			}

			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Toplam[0]  + " " + Toplam[1];
				db.execSQL(sSql);
			} catch (SQLException ignored) {
			}

			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KayitliPersonelId[0]  + " " + KayitliPersonelId[1];
				db.execSQL(sSql);
			} catch (SQLException ignored) {
			}

			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KayitliSistemTarihi[0]  + " " + KayitliSistemTarihi[1];
				db.execSQL(sSql);
			} catch (SQLException ignored) {
			}

		} else {
			try {
				sSql =
						"CREATE TABLE " + TableAdi+ "( "
								+ Id[0] + " " + Id[1] + " PRIMARY KEY, "
								+ OkumaDetayId[0] + " " + OkumaDetayId[1] + ", "
								+ VergiKalemiId[0] + " " + VergiKalemiId[1] + ", "
								+ KdvOrani[0] + " " + KdvOrani[1] + ", "
								+ Tutar[0] + " " + Tutar[1] + ", "
								+ Kdv[0] + " " + Kdv[1] + ", "
								+ Toplam[0] + " " + Toplam[1] + ", "
								+ KayitliPersonelId[0] + " " + KayitliPersonelId[1] + ", "
								+ KayitliSistemTarihi[0] + " " + KayitliSistemTarihi[1] +
								" )";
				db.execSQL(sSql);
			} catch (SQLException e) {
				// Only a CREATE failure makes the result non-empty; an empty string means the
				// table was created or the existing-table branch ran.
				sSqlHata = TableAdi + " tablo oluşmadı";
			}
		}
		db.close();
		return sSqlHata;
	}

	public DbSonucu Kayit(SuOkumaThkDetayCL c)	{
		DbSonucu e = new DbSonucu();
		SQLiteDatabase db = this.getWritableDatabase();
		// Both statements share this try, so if the DELETE fails the INSERT is never attempted.
		// Every value goes into the statement text through ObjeDonustur.SqlKolonEkle.
		try {
			// Any existing row with c.Id is deleted first, so the INSERT below replaces it.
			// An INSERT failure comes back in the result and is not thrown.
			sSql= "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(c.Id) ;
			db.execSQL(sSql);
			sSql =
					"INSERT INTO " + TableAdi+ "( "
							+ Id[0] +"," + OkumaDetayId[0] +"," + VergiKalemiId[0] +"," + KdvOrani[0] +"," + Tutar[0] +"," + Kdv[0] +"," + Toplam[0] +"," + KayitliPersonelId[0] +"," + KayitliSistemTarihi[0] + ") VALUES ("
							+  ObjeDonustur.SqlKolonEkle(c.Id)
							+  "," +ObjeDonustur.SqlKolonEkle(c.OkumaDetayId)
							+  "," +ObjeDonustur.SqlKolonEkle(c.VergiKalemiId)
							+  "," +ObjeDonustur.SqlKolonEkle(c.KdvOrani)
							+  "," +ObjeDonustur.SqlKolonEkle(c.Tutar)
							+  "," +ObjeDonustur.SqlKolonEkle(c.Kdv)
							+  "," +ObjeDonustur.SqlKolonEkle(c.Toplam)
							+  "," +ObjeDonustur.SqlKolonEkle(c.KayitliPersonelId)
							+  "," +ObjeDonustur.SqlKolonEkle(c.KayitliSistemTarihi)+")";
			db.execSQL(sSql);
		}
		catch (SQLException se) {
			e.HataVarMi=true;
			e.HataMesaj="Su Thk Detay kayıt yapılamadı-"+se.getMessage();
		}
		db.close();
		return e;
	}

	/**
	 *
	 * @param pId Su Thk Detay Id bilgisi giriliyor
	 * @return sonuç dönülüyor
	 */
	public SuOkumaThkDetayCL OkuId(long pId)	{
		SuOkumaThkDetayCL cVeri;
		cVeri = new SuOkumaThkDetayCL();
		SQLiteDatabase db = this.getWritableDatabase();
		// Stays false when no row is found; set to true below when a row is read.
		cVeri.KayitVarmi=false;
		try {
			sSql =
					"SELECT * FROM " + TableAdi+ " WHERE " + Id[0] + " = " + pId;
			// pId is appended as a number, so the WHERE needs no quoting, and only the first
			// matching row is read.
			Cursor c = db.rawQuery(sSql, null);
			if (c.getCount()>0) {
				c.moveToFirst();
				cVeri.KayitVarmi=true;
				// Every column is read as a string and converted by ObjeDonustur: the ID columns
				// through KentLong, the four amount columns through KentDecimal and the date
				// through KentString.
				cVeri.Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0])));
				cVeri.OkumaDetayId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(OkumaDetayId[0])));
				cVeri.VergiKalemiId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(VergiKalemiId[0])));
				cVeri.KdvOrani = ObjeDonustur.KentDecimal(c.getString(c.getColumnIndex(KdvOrani[0])));
				cVeri.Tutar = ObjeDonustur.KentDecimal(c.getString(c.getColumnIndex(Tutar[0])));
				cVeri.Kdv = ObjeDonustur.KentDecimal(c.getString(c.getColumnIndex(Kdv[0])));
				cVeri.Toplam = ObjeDonustur.KentDecimal(c.getString(c.getColumnIndex(Toplam[0])));
				cVeri.KayitliPersonelId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(KayitliPersonelId[0])));
				cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KayitliSistemTarihi[0])));
			}
		}
		catch (SQLException e) {
		}
		// When no row matches, the caller gets a new object with KayitVarmi false rather than
		// null.
		db.close();
		return cVeri;
	}

	/**
	 *
	 * @return oluşan sonucu döndürüyoruz
	 */
	public List<SuOkumaThkDetayCL> OkuListe()	{
		List<SuOkumaThkDetayCL> cListe;
		cListe = new ArrayList<>();
		SuOkumaThkDetayCL cVeri;
		cVeri = new SuOkumaThkDetayCL();
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			// No ORDER BY is given, so the list follows the order SQLite returns the rows.
			sSql = "SELECT * FROM " + TableAdi;
			Cursor c = db.rawQuery(sSql, null);
			if (c.getCount()>0) {
				if (c.moveToFirst()) {
					do {
						cVeri = new SuOkumaThkDetayCL();
						// Each row is fetched again through OkuId, one extra query per row; a
						// reference is taken first so that OkuId's close does not close the
						// database while this cursor is still being read.
						db.acquireReference();
						// Each list element is the object OkuId builds, so it carries KayitVarmi
						// true when its row is found again.
						cVeri =  OkuId(ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0]))));
						cListe.add(cVeri);
					} while (c.moveToNext());
				}
			}
		}
		catch (SQLException ignored) {
		}
		// An empty table or an ignored SQL error gives an empty list, not null.
		db.close();
		return cListe;
	}

	/**
	 * Next id = ID of the last row in cursor order + 1, e.g. last ID 41 gives 42; an empty table
	 * gives 1. Cursor order is not sorted, so the last row need not hold the highest ID. This
	 * method neither closes the database nor the cursor, and SQL errors propagate.
	 */
	public long OkuSonId(){
		long lId=0;
		SQLiteDatabase db = this.getWritableDatabase();
		sSql = "SELECT * FROM " + TableAdi;
		Cursor c = db.rawQuery(sSql, null);
		if (c.getCount()>0) {
			c.moveToLast();
			lId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0]))) + 1;
		}
		// This also covers a last ID of -1: -1 + 1 gives 0, which is then raised to 1.
		if (lId==0) lId=1;
		return lId;
	}
}
