/*
 * Stores SuSayacDurumCL records, each an integer ID and a text name, in one table of the
 * application's SQLite database. TabloCreate creates or widens the table, Kayit replaces a row by
 * ID, OkuId reads one row, and ListeOku reads all rows from a single cursor. Each method opens the
 * writable database and closes it before returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuSayacDurumCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;
import java.util.List;

/**
 * onCreate and onUpgrade do nothing, so the table exists only after TabloCreate has run.
 */
public class DbSu_Baslangic_SayacDurum extends SQLiteOpenHelper {
	public static final String TableAdi = "SU_SAYACDURUM";
	
	public static final String Id[]={"ID","INTEGER"};
	
	public static final String Adi[]={"ADI","TEXT"};
	
	
	private String sSql = "";
	public DbSu_Baslangic_SayacDurum(Context context) {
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
		// A DROP here makes the existence check below fail, so a fresh CREATE follows; a DROP
		// error is ignored.
		if (pDropEdilsinMi) {
			try {
				sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
				db.execSQL(sSql);
			}
			catch (SQLException e) {
			}
		}

		// Both ALTERs are tried separately. One failing, as when the column is already there, does
		// not stop the other and is not reported.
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
				// Only this failure makes the returned string non-empty.
				sSqlHata = TableAdi + " tablo oluşmadı";
			}
		}
		db.close();
		return sSqlHata;
	}

	public DbSonucu Kayit(SuSayacDurumCL c)	{
		DbSonucu e = new DbSonucu();
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			// Deleting any row with the same ID before the INSERT makes this a replace. A failure
			// in either statement sets HataVarMi and puts the SQLite message after the fixed text
			// in HataMesaj.
			sSql= "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(c.Id) ;
			db.execSQL(sSql);
			sSql =
					"INSERT INTO " + TableAdi+ "( "
							+ Id[0] +"," + Adi[0] + ") VALUES ("
							+  ObjeDonustur.SqlKolonEkle(c.Id)
							+  "," +ObjeDonustur.SqlKolonEkle(c.Adi)+")";
			db.execSQL(sSql);
		}
		catch (SQLException se) {
			e.HataVarMi=true;
			e.HataMesaj="Sayaç Durumu kayıt yapılamadı-"+se.getMessage();
		}
		db.close();
		return e;
	}

	/**
	 *
	 * @param pId Sayaç Durumu Id bilgisi giriliyor
	 * @return sonuç dönülüyor
	 */
	public SuSayacDurumCL OkuId(long pId)	{
		SuSayacDurumCL cVeri;
		cVeri = new SuSayacDurumCL();
		SQLiteDatabase db = this.getWritableDatabase();
		// Set to true below only when a row is read, so a found row and a missing one differ.
		cVeri.KayitVarmi=false;
		try {
			sSql =
					"SELECT * FROM " + TableAdi+ " WHERE " + Id[0] + " = " +  pId;
			Cursor c = db.rawQuery(sSql, null);
			if (c.getCount()>0) {
				c.moveToFirst();
				cVeri.KayitVarmi=true;
				cVeri.Id = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(Id[0])));
				cVeri.Adi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Adi[0])));
			}
		}
		catch (SQLException e) {
		}
		// With no matching row, the result is a new object whose KayitVarmi is still false.
		db.close();
		return cVeri;
	}

	/**
	 *
	 * @return oluşan sonucu döndürüyoruz
	 */
	public List<SuSayacDurumCL> ListeOku()	{
		List<SuSayacDurumCL> cListe;
		cListe = new ArrayList<>();
		SuSayacDurumCL cVeri;
		cVeri = new SuSayacDurumCL();
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			sSql = "SELECT * FROM " + TableAdi;
			Cursor c = db.rawQuery(sSql, null);
			if (c.getCount()>0) {
				// moveToFirst followed by the isAfterLast check ends the loop after the last row;
				// the count check already rules out an empty cursor.
				c.moveToFirst();
				while (!c.isAfterLast()) {
					// Entries are filled directly here rather than through OkuId, so KayitVarmi is
					// not set on them.
					cVeri = new SuSayacDurumCL();
					cVeri.Id = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(Id[0])));
					cVeri.Adi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Adi[0])));
					cListe.add(cVeri);
					c.moveToNext();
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
