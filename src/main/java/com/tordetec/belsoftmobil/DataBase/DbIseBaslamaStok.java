/*
 * Stores pairs of numeric Id and name text in the SQLite table IEMRSTOK, using the same database
 * file and the same pattern as DbIseBaslamaEkran. TabloCreate builds or extends the table, Kayit
 * replaces a row by Id, OkuId reads one row and Oku reads all rows. Each method opens the writable
 * database, runs the statement held in sSql and closes the database before returning. SQL errors
 * are caught inside each method rather than thrown to the caller.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaStokCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class DbIseBaslamaStok extends SQLiteOpenHelper {

    /**
     * Each column constant pairs a column name with its SQLite type. Index 1 appears only in
     * CREATE and ALTER statements.
     */
    public static final String TableAdi = "IEMRSTOK";
    public static final String[] Id = { "ID", "INTEGER" };
    public static final String[] Adi = { "ADI", "TEXT" };
    private String sSql = "";

    /**
     * Uses the same GlobalCL database name and version as the other helper, so both tables live in
     * one file.
     */
    public DbIseBaslamaStok(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns an empty string unless CREATE TABLE fails. Passing true drops the table first, which
     * empties it. A failed DROP or a failed ALTER of an existing column is ignored.
     */
    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();
        if (pDropEdilsinMi){
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch (SQLException ignored){

            }
        }
        // A new table is created when none exists. Otherwise each column is added in turn, and a
        // failure is expected when the column is already present.
        if (!VtSorgu.TabloVarMi(db, TableAdi)){
            try {
                // ID is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid and each Id stays
                // unique.
                sSql = "CREATE TABLE " + TableAdi + "( "
                        + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + Adi[0] + " " + Adi[1]
                        + ")";
                db.execSQL(sSql);
            } catch (SQLException e) {
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }else {
            // Table exists: add each column, ignoring failures for columns already present
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException ignored) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
        }
        db.close();
        return sSqlHata;
    }

    /**
     * Replaces any row with the same Id by running DELETE and then INSERT. The result object is
     * flagged only when an SQLException is raised.
     */
    public DbSonucu Kayit(OfflineIseBaslamaStokCL pStokCL){
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // If the DELETE throws, the INSERT is not attempted.
            sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pStokCL.Id);
            db.execSQL(sSql);
            sSql = "INSERT INTO " + TableAdi
                    + "( "
                    + Id[0] + ","
                    + Adi[0]
                    + ") VALUES ("
                    + ObjeDonustur.SqlKolonEkle(pStokCL.Id) + ","
                    + ObjeDonustur.SqlKolonEkle(pStokCL.Adi)
                    + ")";
            db.execSQL(sSql);
        } catch (SQLException e) {
            dbSonucCLib.HataVarMi = true;
            // The message includes the SQLite text for the failure.
            dbSonucCLib.HataMesaj = "Iemr Stok kayıt yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * KayitVarMi is set to true when a row is found. When no row matches, Id and Adi keep their
     * defaults.
     */
    public OfflineIseBaslamaStokCL OkuId(long pId){
        OfflineIseBaslamaStokCL cVeri = new OfflineIseBaslamaStokCL();
        SQLiteDatabase db = this.getWritableDatabase();
        // Reset before the query, so the flag stays false both when no row matches and when an SQL
        // error is caught.
        cVeri.KayitVarMi = false;

        Cursor cursor;
        try {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0){
                cursor.moveToFirst();
                // Id is converted with KentInt here, whereas DbIseBaslamaEkran converts its Id
                // with KentLong.
                cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                // The flag is set only after both fields have been filled from the first matching
                // row.
                cVeri.KayitVarMi = true;
            }
        } catch (SQLException ignored) {

        }
        db.close();
        return cVeri;
    }

    /**
     * Collects every row into OfflineIseBaslamaStokCLibList, in cursor order. With no rows the
     * list is left untouched.
     */
    public OfflineCType Oku(){
        OfflineCType cVeri = new OfflineCType();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor;
        try {
            sSql = "SELECT * FROM " + TableAdi;
            cursor = db.rawQuery(sSql, null);

            // The guard stops the do-while from reading from an empty cursor before moveToNext is
            // checked.
            if (cursor.getCount() > 0){
                cursor.moveToFirst();
                do {
                    OfflineIseBaslamaStokCL cCursor = new OfflineIseBaslamaStokCL();
                    cCursor.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cCursor.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                    cVeri.OfflineIseBaslamaStokCLibList.add(cCursor);
                } while (cursor.moveToNext());
            }
        } catch (SQLException ignored) {

        }
        db.close();
        return cVeri;
    }
}
