/*
 * Keeps a local log of error entries in the MOBILHATA table of the app's shared SQLite database,
 * stored as six TEXT columns. TabloCreate has to run before the other methods, since onCreate and
 * onUpgrade build nothing; it either creates the table or adds missing columns to an existing one.
 * Kayit derives the next ID from the rows Oku returns, HataListeArama filters those rows by a
 * search text, and EskiKayitlariSilme prunes them by date. Each method opens the database through
 * the helper, uses the instance field sSql as its SQL buffer, and closes the database before
 * returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;

public class DbMobilHata extends SQLiteOpenHelper {

	public static final String TableAdi = "MOBILHATA";
	/**
	 * Each column is a pair of name and SQL type: index 0 is used in queries and index 1 only in
	 * table definitions.
	 */
	public static final String[] Id = {"ID","TEXT"};
	public static final String[] GeldigiYerId = {"GELDIGIYERID","TEXT"};
	public static final String[] Kodu = {"KODU","TEXT"};
	public static final String[] Aciklama = {"ACIKLAMA","TEXT"};
	public static final String[] Tarih = {"TARIH","TEXT"};
	public static final String[] Saat = {"SAAT","TEXT"};
	private String sSql = "";


	public DbMobilHata(Context context) {
		super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
	}

	/**
	 * Left empty: the table is built only by TabloCreate, so opening the helper alone leaves the
	 * schema untouched.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public String TabloCreate(boolean pDropEdilsinMi) {
		String sSqlHata = "";
		SQLiteDatabase db = this.getWritableDatabase();
		// Dropping is best effort; a failure such as the table not existing is ignored, and the
		// method goes on to create the table.
		if(pDropEdilsinMi) {
			try {
				sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
				db.execSQL(sSql);
			} catch (SQLException ex) {
			}
		}
		// For an existing table each column is added in its own try, so SQLite's error for a
		// column that already exists is swallowed and only missing columns are added; a table
		// lacking SAAT gets just that column.
		if(VtSorgu.TabloVarMi(db, TableAdi)){
			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
				db.execSQL(sSql);
			} catch (SQLException ex) {
			}
			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GeldigiYerId[0] + " " + GeldigiYerId[1];
				db.execSQL(sSql);
			} catch (SQLException ex) {
			}
			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Kodu[0] + " " + Kodu[1];
				db.execSQL(sSql);
			} catch (SQLException ex) {
			}
			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Aciklama[0] + " " + Aciklama[1];
				db.execSQL(sSql);
			} catch (SQLException ex) {
			}
			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Tarih[0] + " " + Tarih[1];
				db.execSQL(sSql);
			} catch (SQLException ex) {
			}
			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Saat[0] + " " + Saat[1];
				db.execSQL(sSql);
			} catch (SQLException ex) {
			}
		}
		else {
			try {
				sSql = "CREATE TABLE " + TableAdi + "( " + Id[0] + " " + Id[1] + " PRIMARY KEY, " +
						GeldigiYerId[0] + " " + GeldigiYerId[1] + ", " +
						Kodu[0] + " " + Kodu[1] + ", " +
						Aciklama[0] + " " + Aciklama[1] + ", " +
						Tarih[0] + " " + Tarih[1] + ", " +
						Saat[0] + " " + Saat[1] +
						")";
				db.execSQL(sSql);
			}
			catch (SQLException ex) {
				// Only a failed CREATE produces a message; the returned string is empty on every
				// other path.
				sSqlHata = TableAdi + " tablo oluşmadı";
			}
		}
		db.close();
		return sSqlHata;
	}

	/**
	 * The new ID is the largest stored ID plus one, so it stays unique after EskiKayitlariSilme
	 * has deleted the older rows.
	 */
	public DbSonucu Kayit(MobilHataCL pMobilHataCLib ) {
		long Id = 0;
		try {
			// Takes the maximum over all rows instead of trusting the first one, because Oku
			// orders by the TEXT ID column, which sorts lexically; stored IDs "9" and "10" give a
			// new ID of 11 here.
			for (MobilHataCL kayit : Oku()) Id = Math.max(Id, kayit.Id + 1);
		}
		catch (Exception ex)
		{
			Log.d("denemedeneme",ex.getMessage()+"");
		}
		DbSonucu dbSonucCLib = new DbSonucu();

		SQLiteDatabase db = this.getWritableDatabase();

		try {
			sSql = "SELECT * FROM " + TableAdi + " ORDER BY "+ DbMobilHata.Id[0] + " DESC";
			db.rawQuery(sSql, null);
			// With no rows, or when reading fails, the loop leaves Id at 0, so the first entry
			// gets ID 1.
			if (Id == 0) Id = 1;
			sSql = "INSERT INTO " + TableAdi + "( " + DbMobilHata.Id[0] + "," + GeldigiYerId[0] + ", " +
					Kodu[0] + ", " + Aciklama[0] + ", " + Tarih[0] + ", " + Saat[0] + ") VALUES (" +
					ObjeDonustur.SqlKolonEkle(Id) + "," +
					ObjeDonustur.SqlKolonEkle(pMobilHataCLib.GeldigiYerId) + "," +
					ObjeDonustur.SqlKolonEkle(pMobilHataCLib.Kodu) + "," +
					ObjeDonustur.SqlKolonEkle(pMobilHataCLib.Aciklama) + "," +
					ObjeDonustur.SqlKolonEkle(pMobilHataCLib.Tarih) + "," +
					ObjeDonustur.SqlKolonEkle(pMobilHataCLib.Saat) + ")";
			db.execSQL(sSql);
		} catch (SQLException ex) {
			// Only INSERT failures are reported, with SQLite's own message after the dash.
			dbSonucCLib.HataVarMi = true;
			dbSonucCLib.HataMesaj = "Mobil Hata kayıt yapılamadı-" + ex.getMessage();
		}
		db.close();
		return dbSonucCLib;
	}

	public ArrayList<MobilHataCL> Oku() {

		ArrayList<MobilHataCL> cListe = new ArrayList<MobilHataCL>();
		MobilHataCL cVeri = new MobilHataCL();

		SQLiteDatabase db = this.getWritableDatabase();
		cVeri.KayitVarMi = false;

		try {
			sSql = "SELECT * FROM " + TableAdi + " ORDER BY " + DbMobilHata.Id[0] + " DESC";
			Cursor cursor = db.rawQuery(sSql, null);
			// Each row becomes a new MobilHataCL; ID, GeldigiYerId and Kodu are parsed from their
			// stored text to long by ObjeDonustur.KentLong.
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						cVeri = new MobilHataCL();
						cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(DbMobilHata.Id[0])));
						cVeri.GeldigiYerId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(GeldigiYerId[0])));
						cVeri.Kodu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Kodu[0])));
						cVeri.Aciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Aciklama[0])));
						cVeri.Tarih = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Tarih[0])));
						cVeri.Saat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Saat[0])));
						cListe.add(cVeri);
					} while (cursor.moveToNext());
				}
			}
		} catch (SQLException ex) {

		}
		// A query failure is swallowed, so callers get an empty or partial list instead of an
		// exception.
		db.close();
		return cListe;
	}

	public ArrayList<MobilHataCL> HataListeArama(String pArama) {

		// The search text is trimmed and lowercased once and wrapped in % on both sides, so it
		// matches anywhere inside the lowercased Aciklama, Tarih, Kodu or Saat; GeldigiYerId is
		// not searched. An empty search becomes '%%' and matches every row where any of those four
		// columns is non-null.
		pArama = ObjeDonustur.KentString(pArama).trim().toLowerCase();
		ArrayList<MobilHataCL> cListe = new ArrayList<MobilHataCL>();
		MobilHataCL cVeri = new MobilHataCL();

		SQLiteDatabase db = this.getWritableDatabase();
		try {
			sSql = "SELECT * FROM " + TableAdi + " WHERE LOWER(" + Aciklama[0] + ") LIKE(" +
					ObjeDonustur.SqlKolonEkle("%" + pArama + "%") + ") OR LOWER(" + Tarih[0] + ") LIKE(" +
					ObjeDonustur.SqlKolonEkle("%" + pArama + "%") + ") OR LOWER(" + Kodu[0] + ") LIKE(" +
					ObjeDonustur.SqlKolonEkle("%" + pArama + "%") + ") OR LOWER(" + Saat[0] + ") LIKE(" +
					ObjeDonustur.SqlKolonEkle("%" + pArama + "%") + ") ORDER BY " + DbMobilHata.Id[0] + " DESC";
			Cursor cursor = db.rawQuery(sSql, null);
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						cVeri = new MobilHataCL();
						cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(DbMobilHata.Id[0])));
						cVeri.GeldigiYerId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(GeldigiYerId[0])));
						cVeri.Kodu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Kodu[0])));
						cVeri.Aciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Aciklama[0])));
						cVeri.Tarih = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Tarih[0])));
						cVeri.Saat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Saat[0])));
						cListe.add(cVeri);
					} while (cursor.moveToNext());
				}
			}
		} catch (SQLException ex) {

		}
		db.close();
		return cListe;
	}

	public DbSonucu EskiKayitlariSilme( ) {
		DbSonucu dbSonucCLib = new DbSonucu();
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			// Removes every row whose Tarih differs from the string Common.TarihGetir() returns,
			// so only rows carrying exactly that value are kept; a NULL Tarih compares as NULL and
			// that row is not deleted.
			sSql = "DELETE FROM " + TableAdi + " WHERE " + Tarih[0] + "!=" +
					ObjeDonustur.SqlKolonEkle(Common.TarihGetir());
			db.execSQL(sSql);
		} catch (SQLException ex) {
		}
		// Failures are swallowed, so the result is returned as constructed and signals no error.
		db.close();
		return dbSonucCLib;
	}
}
