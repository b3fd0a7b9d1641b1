/*
 * Keeps table IEMRHIZMETTURU, with an ID and an ADI column, in the shared local SQLite database
 * and maps its rows to and from OfflineHizmetTuruCL objects. TabloCreate prepares the table, Kayit
 * replaces one record by ID, and OkuId and Oku read one record or all of them. Each of these four
 * methods opens the writable database and closes it before returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetTuruCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class DbIsEmriHizmetTuru extends SQLiteOpenHelper {

    public final static String TableAdi = "IEMRHIZMETTURU";
    public final static String[]  Id = {"ID" , "INTEGER"};
    public final static String[]  Adi = {"ADI","TEXT"};

    private String sSql = "";

    public DbIsEmriHizmetTuru(Context context) {
        // Uses the same database name and version as DbIsEmriHizmetKonusu, so both tables live in
        // one file.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Empty because table setup is done by TabloCreate.
        ;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ;
    }

    /**
     * Optionally drops the table, then either adds ID and ADI to an existing table or creates a
     * new one with ID as the primary key. Only a failed CREATE gives a non-empty return value.
     */
    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();

        //Eski tabloyu sil
        if (pDropEdilsinMi){
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch (SQLException e) {
                ;
            }
        }

        if (VtSorgu.TabloVarMi(db,TableAdi)==true) {
            //yeni kolonları ekle
            try {
                // Separate try blocks let the ADI addition still run when ID already exists and
                // its ALTER fails.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
                ;
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
                ;
            }

        } else {
            //yeni tablo oluştur
            try {
                sSql = "CREATE TABLE " + TableAdi + "( " +
                        Id[0] + " " + Id[1] + " PRIMARY KEY, " +
                        Adi[0] + " " + Adi[1] +
                ")";
                db.execSQL(sSql);
            } catch (SQLException e) {
                sSqlHata = TableAdi+" tablo oluşmadı";
            }
        }
        db.close();
        return sSqlHata;
    }

    /**
     * Deletes any row with the same ID before inserting, so repeated saves of one Id keep a single
     * row. A SQLException from either statement sets HataVarMi and HataMesaj instead of
     * propagating.
     */
    public DbSonucu Kayit(OfflineHizmetTuruCL pHizmetTuruCL) {
        DbSonucu dbSonucCLib = new DbSonucu();

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pHizmetTuruCL.Id) ;
            db.execSQL(sSql);

            sSql = "INSERT INTO " + TableAdi + "( " +
                    Id[0] + "," +
                    Adi[0] + ") " +
                    "VALUES (" +
                    ObjeDonustur.SqlKolonEkle(pHizmetTuruCL.Id) + "," +
                    ObjeDonustur.SqlKolonEkle(pHizmetTuruCL.Adi) + ")";
            db.execSQL(sSql);

        } catch (SQLException e) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Hizmet Türü kayıt yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * KayitVarMi becomes true only after both fields of the first matching row are read. No match,
     * or a query error, returns it false.
     */
    public OfflineHizmetTuruCL OkuId(long pId) {
        OfflineHizmetTuruCL cVeri = new OfflineHizmetTuruCL();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor;

        cVeri.KayitVarMi = false;

        try {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            cursor = db.rawQuery(sSql, null);
            if (cursor.getCount()>0) {
                cursor.moveToFirst();
                cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                cVeri.KayitVarMi = true;
            }

        } catch (SQLException e) {
            ;
        }
        db.close();
        return cVeri;
    }

    /**
     * Collects all rows into OfflineHizmetTuruCLibList. An empty table adds nothing, and a
     * SQLException keeps whatever was added before it.
     */
    public OfflineCType Oku(){
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor;

        try {
            sSql = "SELECT * FROM " + TableAdi ;

            cursor = db.rawQuery(sSql, null);
            if (cursor.getCount()>0) {
                cursor.moveToFirst();
                // The loop runs until moveToNext pushes the cursor past the last row.
                while (cursor.isAfterLast()==false) {
                    OfflineHizmetTuruCL cVeri = new OfflineHizmetTuruCL();
                    cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                    offlineCType.OfflineHizmetTuruCLibList.add(cVeri);
                    cursor.moveToNext();
                }
            }
        } catch (SQLException e) {
            ;
        }
        db.close();
        return offlineCType;

    }
}
