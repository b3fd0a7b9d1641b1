/*
 * Keeps rows of an ID, a name, a KdvTuru integer and a KdvOrani decimal in the SU_VERGIKALEMI
 * table of the database named by GlobalCL, and reads them back as SuVergiKalemiCL objects. Because
 * onCreate and onUpgrade do nothing, TabloCreate has to run before Kayit, OkuId or ListeOku can
 * find the table. Kayit replaces one row by ID, OkuId fetches one row and ListeOku fetches them
 * all. Each method opens the writable database, builds its SQL as text in the shared sSql field
 * and closes the database before returning. Values pass through ObjeDonustur.SqlKolonEkle on the
 * way in and through ObjeDonustur's conversion methods on the way out.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuVergiKalemiCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;
import java.util.List;

public class DbSu_Baslangic_VergiKalemi extends SQLiteOpenHelper {
    public static final String TableAdi = "SU_VERGIKALEMI";
    /**
     * Each column is a {name, SQL type} pair: index 0 goes into every query, and index 1 is used
     * only in the CREATE TABLE and ALTER TABLE statements.
     */
    public static final String[] Id = {"ID", "INTEGER"};
    public static final String[] Adi = {"ADI", "TEXT"};
    public static final String[] KdvTuru = {"KdvTuru", "INTEGER"};
    public static final String[] KdvOrani = {"KdvOrani", "DECIMAL"};

    /**
     * Holds the statement currently being run; every method overwrites it, so it only reflects the
     * most recent call on this instance.
     */
    private String sSql = "";

    public DbSu_Baslangic_VergiKalemi(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Left empty because the table is built by TabloCreate, which callers invoke themselves, not
     * by the helper's creation callback.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns an empty string on success and a message only when CREATE TABLE fails; failures of
     * the optional drop and of each ALTER are swallowed.
     */
    public String TabloCreate(boolean pDropEdilsinMi) {
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();

        // Tablo Drop mu ?
        if (pDropEdilsinMi) {
            // A failed drop, for example when the table does not exist yet, is ignored so that the
            // existence check and creation still run.
            try {
                sSql = "DROP TABLE " + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
        }

        // Tablo Yoksa Oluştur yada Alanlarında Değişikliğe göre Güncelle
        if (VtSorgu.TabloVarMi(db, TableAdi)) {
            // On an existing table each column is added in its own try block, and SQLite rejects
            // adding a column that already exists, so only missing columns get added and the
            // method can be called repeatedly. Example: a table holding only ID and ADI gains
            // KdvTuru and KdvOrani, while the first two ALTERs fail and are skipped.
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KdvTuru[0] + " " + KdvTuru[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KdvOrani[0] + " " + KdvOrani[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }

        } else {
            try {
                sSql = "CREATE TABLE " + TableAdi + "( "
                        + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + Adi[0] + " " + Adi[1] + ", "
                        + KdvTuru[0] + " " + KdvTuru[1] + ", "
                        + KdvOrani[0] + " " + KdvOrani[1] + ")";
                db.execSQL(sSql);
            } catch (SQLException ex) {
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }

        db.close();
        return sSqlHata;
    }

    /**
     * Acts as a replace by ID: any row with o.Id is deleted, then the new values are inserted. The
     * two statements run separately, so if the INSERT fails the old row is already gone; the error
     * comes back in HataVarMi and HataMesaj rather than as an exception.
     */
    public DbSonucu Kayit(SuVergiKalemiCL o) {
        DbSonucu cVeri = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "DELETE FROM " + TableAdi +
                    " WHERE " + Id[0] + " = " + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.Id);
            db.execSQL(sSql);

            sSql = "INSERT INTO " + TableAdi +
                    "( " + Id[0]
                    + "," + Adi[0]
                    + "," + KdvTuru[0]
                    + "," + KdvOrani[0]
                    + ") VALUES ("
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.Id) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.Adi) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.KdvTuru) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.KdvOrani) + ")";

            db.execSQL(sSql);
        } catch (SQLException ex) {
            cVeri.HataVarMi = true;
            cVeri.HataMesaj = "Vergi Kalemi kayıt yapılamadı-" + ex.getMessage();
        }

        db.close();
        return cVeri;
    }

    /**
     * Looks up one row by numeric ID, putting pId into the SQL as a plain number; only the first
     * matching row is read. When no row matches or an SQLException occurs, the returned object
     * keeps its default field values.
     */
    public SuVergiKalemiCL OkuId(long pId) {
        SuVergiKalemiCL cVeri = new SuVergiKalemiCL();
        SQLiteDatabase db = this.getWritableDatabase();
        // KayitVarmi is set to true only when a row is found, so callers can use it to tell a found
        // row from an empty one.
        cVeri.KayitVarmi = false;

        try {
            sSql = "SELECT * FROM " + TableAdi
                    + " WHERE " + Id[0] + " = " + pId;
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cVeri.KayitVarmi = true;
                cVeri.Id = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Adi = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                cVeri.KdvTuru = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KdvTuru[0])));
                cVeri.KdvOrani = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(KdvOrani[0])));
            }
            cursor.close();
        } catch (SQLException ex) {
            cVeri.KayitVarmi = false;
        }
        db.close();
        return cVeri;
    }

    /**
     * Returns every row in the order the query yields them; an empty table or an SQLException
     * gives an empty list, never null.
     */
    public List<SuVergiKalemiCL> ListeOku() {
        List<SuVergiKalemiCL> cListe = new ArrayList<SuVergiKalemiCL>();
        SuVergiKalemiCL cVeri = new SuVergiKalemiCL();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "SELECT * FROM " + TableAdi;
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // A fresh object per row keeps the list entries from sharing one instance.
                    cVeri = new SuVergiKalemiCL();
                    cVeri.Id = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.Adi = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                    cVeri.KdvTuru = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KdvTuru[0])));
                    cVeri.KdvOrani = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(KdvOrani[0])));
                    cListe.add(cVeri);
                    cursor.moveToNext();
                }
            }
        } catch (SQLException ex) {
        }

        db.close();
        return cListe;
    }
}
