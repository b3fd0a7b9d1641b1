/*
 * Keeps the NUMILCE table of ID, name and parent-ID rows in the app's SQLite database. The
 * constructor copies the bundled database asset into the app's databases folder when no file
 * exists there. TabloCreate prepares the table, Kayit writes one row by ID, and OkuId and Oku read
 * rows back as OfflineNumCL objects. Each of these methods opens a writable connection, runs its
 * SQL and closes the connection at the end, with sSql keeping the last statement text.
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

public class DbNumIlce extends SQLiteOpenHelper {
    public static final String TableAdi = "NUMILCE";
    /**
     * Overwritten by each method with the SQL it is about to run.
     */
    private String sSql = "";

    /**
     * Column name at index 0 and SQL type at index 1; queries use only the name.
     */
    public static final String[] Id = { "ID", "INTEGER" };
    public static final String[] Adi = { "ADI", "TEXT" };
    public static final String[] ParentId = { "PARENTID", "INTEGER" };

    /**
     * The bundled asset copy is written only when the database file does not exist yet, so rows
     * written earlier are kept.
     */
    public DbNumIlce(Context context) {
        // No database file is opened by this call, so the asset copy that follows runs before any
        // connection exists.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
        try {
            //copy balıyacagımız veritabanını assets foldereden alıyoruz.
            InputStream checkDb = context.getAssets().open("database/belsoftabys.db");
            //Sistemde bulunan yeni database dosyamızı açıyoruz.
            // Sonrada assets deki veritabanımızı tek tek byte'byte kopyası çıkartııp bunu yollamaktadır
            String outFileName = "";
            // On API 17 and above, ApplicationInfo supplies the data directory; below that, the
            // path is built from the package name.
            if (Build.VERSION.SDK_INT >= 17) {
                outFileName = context.getApplicationInfo().dataDir + "/databases/belsoftabys.db";//koplanacak db'nin local pathi

            } else {
                outFileName = "/data/data/" + context.getPackageName() + "/databases/belsoftabys.db";
            }
            // An existing file ends the constructor after closing the asset stream, so nothing is
            // overwritten.
            if (new File(outFileName).exists()) {
                checkDb.close();
                return;
            }
            // Any IOException during the copy is caught below with no report, and construction
            // continues normally.
            OutputStream checkOnce = new FileOutputStream(outFileName);
            // A 1024-byte buffer means a 1500-byte asset is copied as 1024 then 476 bytes.
            byte[] buffer = new byte[1024];
            int length;
            //Dosyayı kopyalama işlemi
            while ((length = checkDb.read(buffer)) > 0) {
                checkOnce.write(buffer, 0, length);
            }
            checkOnce.flush();
            checkOnce.close();
            checkDb.close();
        }
        catch (IOException catch_e) {
        }
    }

    public void VeriTabaniKopyala() {
        return;
    }

    /**
     * Empty, because the table is created only by TabloCreate.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * A version change runs this callback, which leaves the schema alone; TabloCreate's ALTER path
     * handles added columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        return;
    }

    /**
     * Returns an empty string unless CREATE TABLE fails. Passing true drops the table first, so
     * the create branch rebuilds it with no rows.
     */
    public String TabloCreate(boolean pDropEdilsinMi) {
        SQLiteDatabase database = null;
        String sSqlHata = "";
        database = this.getWritableDatabase();
        if (pDropEdilsinMi) {
            try {
                // A failing DROP, such as on a missing table, is ignored so the later steps still
                // run.
                database.execSQL(sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi));//drop edilirken tablo adina sql kolon kuralina uymasi lazim
            } catch (SQLException sqle) {
            }
        }
        // Each ALTER sits in its own try, so a duplicate column, which SQLite rejects, does not
        // stop the others; on a table that already has all three, nothing changes.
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
                // The ID primary key is the reason Kayit removes a matching row before inserting.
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
     * Deletes any row with the given ID and then inserts the new values, so a repeated ID replaces
     * the old row. An SQLException sets HataVarMi and adds its text to the message; the connection
     * is closed afterwards.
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
            dbSonucCLib.HataMesaj = "Num İlçe kayıt yapılamadı-" + sqle.getMessage();
        }
        database.close(); // Closing database connection
        return dbSonucCLib;
    }

    /**
     * KayitVarMi is true when a row matches; when no row matches, the other fields keep their defaults.
     */
    public OfflineNumCL OkuId(long pId) {
        OfflineNumCL cVeri = new OfflineNumCL();
        SQLiteDatabase database = this.getWritableDatabase();
        cVeri.KayitVarMi = false;
        try {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            Cursor cursor = database.rawQuery(sSql, null);
            // Only the first row is read, and the primary key on ID allows no second one.
            // Name-based column lookup keeps the mapping correct whatever the column order.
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
     * Returns all rows sorted by ADI in OfflineNumIlceCLibList. An empty table leaves that list as
     * the new OfflineCType created it, and KayitVarMi is not set on these items.
     */
    public OfflineCType Oku() {
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            sSql = "SELECT * FROM " + TableAdi + " ORDER BY ADI";
            Cursor cursor = database.rawQuery(sSql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Walks from moveToFirst with moveToNext until isAfterLast, adding one item per
                // row in sorted order.
                while (!cursor.isAfterLast()) {
                    OfflineNumCL cVeri = new OfflineNumCL();
                    cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                    cVeri.ParentId = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(ParentId[0])));
                    offlineCType.OfflineNumIlceCLibList.add(cVeri);
                    cursor.moveToNext();
                }
            }
        } catch (SQLException sqle) {
        }
        database.close();
        return offlineCType;
    }

}
