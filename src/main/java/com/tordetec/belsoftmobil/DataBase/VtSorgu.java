/*
 * Provides query helpers for the app's shared SQLite database, opened with the same name and
 * version as the table classes. The three static methods work on a database the caller has already
 * opened and leave closing it to the caller; on an SQLException they return 0 or false.
 * ExecuteNonQuery opens and closes its own connection.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class VtSorgu extends SQLiteOpenHelper {

    private static String sSql = "";

    public VtSorgu(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {}
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * MAX is an aggregate, so it returns one row even for an empty table, and that row holds NULL,
     * which is passed to KentLong.
     */
    public static long SonId(SQLiteDatabase db,String pTabloAdi,String pIdAdi) {
        long nId=0;
        try {
            Cursor cursor = db.rawQuery(sSql = "SELECT MAX( " + pIdAdi + ") FROM " + pTabloAdi, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                nId =  ObjeDonustur.KentLong(cursor.getString(0));
            }
            cursor.close();
        } catch (SQLException e) { }
        return nId;
    }
    /**
     * A missing table makes the query throw, so the result is 0, the same as for an empty table.
     */
    public static int TabloKayitSayisi (SQLiteDatabase db, String pTabloAdi) {
        int nAdet=0;
        try {
            Cursor cursor = db.rawQuery(sSql = "SELECT COUNT(*) FROM " + pTabloAdi, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                nAdet =  ObjeDonustur.KentInt(cursor.getString(0));
            }
            cursor.close();
        } catch (SQLException e) { }
        return nAdet;
    }

    /**
     * Looks the name up among the table entries of SQLITE_MASTER, and TabloCreate uses the result
     * to choose between CREATE and ALTER.
     */
    public static boolean TabloVarMi(SQLiteDatabase db, String pTabloAdi) {
        boolean bVarMi=false;
        try {
            Cursor cursor = db.rawQuery(sSql="SELECT * FROM SQLITE_MASTER WHERE TYPE = 'table' AND TBL_NAME = " + ObjeDonustur.SqlKolonEkle(pTabloAdi) , null);
            if (cursor.getCount() > 0) { bVarMi=true; }
            cursor.close();
        } catch (SQLException e) {;}
        return bVarMi;
    }

    /**
     * The parameter hides the static sSql field. The method returns false when execSQL throws, and
     * the database is closed on both paths.
     */
    public boolean ExecuteNonQuery(String sSql) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL(sSql);
        } catch (SQLException e) {
            db.close();
            return false;
        }
        db.close();
        return true;
    }
}
