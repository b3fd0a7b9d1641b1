/*
 * Keeps the NUMBINA table of ID, name and parent-ID rows in the app's SQLite database.
 * Construction first copies the bundled database asset into the app's databases folder when no
 * file is there yet. Each data method then opens a writable connection, runs statements built by
 * string concatenation, and closes the connection at the end. Only TabloCreate builds the table,
 * since onCreate and onUpgrade do nothing. Reads turn rows into OfflineNumCL objects, singly by ID
 * or as a name-ordered list of all rows or of one parent's rows.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineNumCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DbNumBina extends SQLiteOpenHelper {
    /**
     * Static and reassigned by every constructor call, so all instances and any other reader see
     * the path from the latest construction; it stays empty until the first DbNumBina is built.
     */
    public static String DB_PATH = "";

    public static final String TableAdi = "NUMBINA";

    /**
     * Each column is a pair with the name at index 0 and the SQL type at index 1; TabloCreate uses
     * both, while the queries use only the name.
     */
    public static final String[] Id = { "ID", "INTEGER" };
    public static final String[] Adi = { "ADI", "TEXT" };
    public static final String[] ParentId = { "PARENTID", "INTEGER" };

    /**
     * Per-instance text of the last statement; every method overwrites it before running its SQL.
     */
    private String sSql = "";

    /**
     * The bundled asset is copied into the database file only when that file does not exist yet,
     * so rows written earlier are kept.
     */
    public DbNumBina(Context context) {
        // SQLiteOpenHelper opens nothing in its constructor, so the asset copy below happens
        // before the first getWritableDatabase touches any file.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
        try {
            InputStream checkDb = context.getAssets().open("database/belsoftabys.db");
            String outFileName = "";
            // From API 17 the data directory comes from ApplicationInfo, while older versions
            // build the /data/data/<package> path by hand; both end in databases/belsoftabys.db.
            if (Build.VERSION.SDK_INT >= 17) {
                outFileName = context.getApplicationInfo().dataDir + "/databases/belsoftabys.db";
                DB_PATH = context.getApplicationInfo().dataDir + "/databases/belsoftabys.db";
            } else {
                outFileName = "/data/data/" + context.getPackageName() + "/databases/belsoftabys.db";
                DB_PATH = "/data/data/" + context.getPackageName() + "/databases/belsoftabys.db";
            }
            // Any existing file stops the copy, whatever it holds; the asset stream is closed
            // before returning.
            if (new File(outFileName).exists()) {
                checkDb.close();
                return;
            }
            // An IOException from opening, reading or writing ends the copy and is caught below
            // with no message, so the constructor still returns normally.
            OutputStream checkOnce = new FileOutputStream(outFileName);
            // Copies in 1 KB chunks until read signals end of stream; a 2500-byte asset, for
            // example, is written as 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = checkDb.read(buffer)) > 0) {
                checkOnce.write(buffer, 0, length);
            }
            checkOnce.flush();
            checkOnce.close();
            checkDb.close();
        } catch (IOException catch_e) {
        }
    }

    /**
     * Left empty because TabloCreate builds the table, not the helper's create callback.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * A change in GlobalCL.DataBase_Version reaches this callback, which alters nothing; column
     * additions go through TabloCreate instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        return;
    }

    /**
     * Returns an empty string when the table is created, already exists or gets columns added, and
     * an error text only when CREATE TABLE fails. With pDropEdilsinMi true the drop runs first, so
     * the create branch below rebuilds the table empty.
     */
    public String TabloCreate(boolean pDropEdilsinMi) {
        SQLiteDatabase database = null;
        String sSqlHata = "";
        database = this.getWritableDatabase();
        if (pDropEdilsinMi) {
            try {
                // A failed DROP, for example when the table is absent, is ignored so that creation
                // still goes ahead.
                database.execSQL(sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi));//drop edilirken tablo adina sql kolon kuralina uymasi lazim
            } catch (SQLException sqle) {
            }
        }
        // Each column is added in its own try, so one rejected ALTER does not stop the next;
        // SQLite refuses a duplicate column, so on a table holding only ID and ADI just the
        // PARENTID statement takes effect.
        if (VtSorgu.TabloVarMi(database, TableAdi)) {
            try {
                database.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1]);
            } catch (SQLException sqle) {
            }
            try {
                database.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1]);
            } catch (SQLException sqle) {
            }
            try {
                database.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + ParentId[0] + " " + ParentId[1]);
            } catch (SQLException sqle) {
            }
        } else {
            try {

                // ID is the primary key, which is why Kayit deletes by ID before inserting.
                database.execSQL(sSql = "CREATE TABLE " + TableAdi + "( "
                        + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + Adi[0] + " " + Adi[1] + ", "
                        + ParentId[0] + " " + ParentId[1]
                        + ")");
            } catch (SQLException sqle) {
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }
        database.close(); // Closing database connection
        return sSqlHata;
    }

    /**
     * Replaces any row with the same ID: the DELETE runs first so that the INSERT does not clash
     * on the primary key. If either statement fails, HataVarMi is set and the SQLException text is
     * appended to the message; the connection is closed in both cases.
     */
    public DbSonucu Kayit(OfflineNumCL pNumCL) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            database.execSQL(sSql = "DELETE FROM " + TableAdi + " " +
                    "WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pNumCL.Id));
            database.execSQL(sSql = "INSERT INTO " + TableAdi + "( "
                    + Id[0] + "," + Adi[0] + "," + ParentId[0]
                    + ") VALUES ("
                    + ObjeDonustur.SqlKolonEkle(pNumCL.Id) + "," + ObjeDonustur.SqlKolonEkle(pNumCL.Adi) + "," + ObjeDonustur.SqlKolonEkle(pNumCL.ParentId)
                    + ")");
        } catch (SQLException sqle) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Iptal Nedenleri kayıt yapılamadı-" + sqle.getMessage();
        }
        database.close(); // Closing database connection
        return dbSonucCLib;
    }

    /**
     * Returns an OfflineNumCL with KayitVarMi true when a row matches; otherwise KayitVarMi is
     * false and the other fields keep their defaults.
     */
    public OfflineNumCL OkuId(long pId) {
        OfflineNumCL cVeri = new OfflineNumCL();
        SQLiteDatabase database = this.getWritableDatabase();
        cVeri.KayitVarMi = false;
        try {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            Cursor cursor = database.rawQuery(sSql, null);
            // Only the first row is read, and the primary key allows at most one. Columns are
            // looked up by name, so their position in the table, which ALTER TABLE may have
            // changed, does not matter.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                cVeri.ParentId = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(ParentId[0])));
            }
        } catch (SQLException sqle) {
        }
        database.close();
        return cVeri;
    }

    /**
     * Returns every row sorted by ADI as items in OfflineNumBinaCLibList; an empty table leaves
     * that list as the new OfflineCType made it. KayitVarMi is not set on these items.
     */
    public OfflineCType Oku() {
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            sSql = "SELECT * FROM " + TableAdi + " ORDER BY ADI";
            Cursor cursor = database.rawQuery(sSql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // moveToFirst followed by moveToNext until isAfterLast visits each row once, in
                // ORDER BY sequence.
                while (!cursor.isAfterLast()) {
                    OfflineNumCL cVeri = new OfflineNumCL();
                    cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                    cVeri.ParentId = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(ParentId[0])));
                    offlineCType.OfflineNumBinaCLibList.add(cVeri);
                    cursor.moveToNext();
                }
            }
        } catch (SQLException sqle) {
        }
        database.close();
        return offlineCType;
    }
    /**
     * Works like Oku but keeps only rows whose PARENTID equals pId, so pId 5 returns just the rows
     * under parent 5, still sorted by name.
     */
    public OfflineCType OkuParentId(long pId) {
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            sSql = "SELECT * FROM " + TableAdi + " WHERE PARENTID=" + pId + "  ORDER BY ADI";
            Cursor cursor = database.rawQuery(sSql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    OfflineNumCL cVeri = new OfflineNumCL();
                    cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                    cVeri.ParentId = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(ParentId[0])));
                    offlineCType.OfflineNumBinaCLibList.add(cVeri);
                    cursor.moveToNext();
                }
            }
        } catch (SQLException sqle) {
        }
        database.close();
        return offlineCType;
    }

}
