/*
 * Stores ID and name pairs, held in SuHavuz_BaslangicCL objects, in one table of the application's
 * SQLite database. TabloCreate creates or widens the table, Kayit replaces a row by ID, OkuId
 * reads one row, and OkuListe reads every row from one cursor, marking each one as found. Each
 * method opens the writable database and closes it before returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;
import java.util.List;

public class DbSu_Baslangic_SayacMarka extends SQLiteOpenHelper {
	public static final String TableAdi = "SU_SAYACMARKA";
	/**
	 * Index 0 is the column name and index 1 its SQL type; only TabloCreate uses the two together.
	 */
	public static final String Id[]={"ID","INTEGER"};

	public static final String Adi[]={"ADI","TEXT"};

	private String sSql = "";
	public DbSu_Baslangic_SayacMarka(Context context) {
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
		// Dropping the table lets the check below find nothing, so the CREATE branch runs and
		// leaves an empty table.
		if (pDropEdilsinMi) {
			try {
				sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
				db.execSQL(sSql);
			}
			catch (SQLException e) {
			}
		}

		// Each ALTER has its own try, so a column that already exists fails only its own
		// statement; none of these failures reaches the return value.
		if (VtSorgu.TabloVarMi(db, TableAdi)) {
			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0]  + " " + Id[1];
				db.execSQL(sSql);
			} catch (SQLException ignored) {
			}

			try {
				sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0]  + " " + Adi[1];
				db.execSQL(sSql);
			} catch (SQLException ignored) {
			}

		} else {
			try {
				sSql =
						"CREATE TABLE " + TableAdi+ "( "
								+ Id[0] + " " + Id[1] + " PRIMARY KEY, "
								+ Adi[0] + " " + Adi[1] +
								")";
				db.execSQL(sSql);
			} catch (SQLException e) {
				// Only this failure makes the returned string non-empty; on any other path the
				// caller gets an empty string.
				sSqlHata = TableAdi + " tablo oluşmadı";
			}
		}
		db.close();
		return sSqlHata;
	}

	public DbSonucu Kayit(SuHavuz_BaslangicCL pSuHavuzBaslangicCL)	{
		DbSonucu e = new DbSonucu();
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			// Deleting then inserting on the same ID makes this a replace. If the DELETE fails the
			// INSERT is skipped, and either failure sets HataVarMi and HataMesaj.
			sSql= "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Id) ;
			db.execSQL(sSql);
			sSql =
					"INSERT INTO " + TableAdi+ "( "
							+ Id[0] +"," + Adi[0] + ") VALUES ("
							+  ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Id)
							+  "," +ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Adi)+")";
			db.execSQL(sSql);
		}
		catch (SQLException se) {
			e.HataVarMi=true;
			e.HataMesaj="Sayaç Marka kayıt yapılamadı-"+se.getMessage();
		}
		db.close();
		return e;
	}

	/**
	 *
	 * @param pId Sayaç Marka Id bilgisi giriliyor
	 * @return sonucu döndürür
	 */
	public SuHavuz_BaslangicCL OkuId(long pId)	{
		SuHavuz_BaslangicCL cVeri;
		cVeri = new SuHavuz_BaslangicCL();
		SQLiteDatabase db = this.getWritableDatabase();
		// Set to true below only when a row is found, as OkuListe does per row.
		cVeri.KayitVarMi=false;
		try {
			sSql =
					"SELECT * FROM " + TableAdi+ " WHERE " + Id[0] + " = " + pId;
			Cursor c = db.rawQuery(sSql, null);
			if (c.getCount()>0) {
				c.moveToFirst();
				cVeri.KayitVarMi=true;
				// Id is read through KentInt here, while OkuListe reads the same column through
				// KentLong.
				cVeri.Id = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(Id[0])));
				cVeri.Adi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Adi[0])));
			}
			// The cursor is closed on the normal path before the database is closed below.
			c.close();
		}
		catch (SQLException ignored) {
		}
		// A missing row gives a new object whose KayitVarMi is still false.
		db.close();
		return cVeri;
	}

	/**
	 *
	 * @return oluşan sonucu döndürüyoruz
	 */
	public List<SuHavuz_BaslangicCL> OkuListe()	{
		List<SuHavuz_BaslangicCL> cListe;
		cListe = new ArrayList<>();
		SuHavuz_BaslangicCL cVeri;
		cVeri = new SuHavuz_BaslangicCL();
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			sSql = "SELECT * FROM " + TableAdi;
			Cursor c = db.rawQuery(sSql, null);
			if (c.getCount()>0) {
				if (c.moveToFirst()) {
					do {
						cVeri = new SuHavuz_BaslangicCL();
						// Every row read here is marked found, the same flag OkuId sets when its
						// row exists.
						cVeri.KayitVarMi = true;
						cVeri.Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0])));
						cVeri.Adi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Adi[0])));
						cListe.add(cVeri);
					}
					while (c.moveToNext());
				}
			}
		}
		catch (SQLException ignored) {
		}
		// An empty table or an ignored SQL error returns an empty list.
		db.close();
		return cListe;
	}
}
