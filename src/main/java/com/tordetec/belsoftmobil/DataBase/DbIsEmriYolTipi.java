/*
 * Keeps road-type entries, each an Id and a name, in table IEMRYOLTIPI of the shared SQLite
 * database. TabloCreate creates the table or adds missing columns and must run before saving or
 * reading, since the open-helper callbacks are empty. Kayit replaces the row with the given Id,
 * OkuId returns one OfflineYolTipiCL with KayitVarMi marking whether it was found, and Oku adds
 * every row to OfflineYolTipiCLibList. Each method opens and closes its own writable connection
 * and keeps its statement text in sSql.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineYolTipiCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class DbIsEmriYolTipi extends SQLiteOpenHelper
{
    public static final String TableAdi = "IEMRYOLTIPI";
    /**
     * Column name at index 0 and SQLite type at index 1, shared by CREATE, ALTER, INSERT and the
     * cursor lookups.
     */
    public static final String[] Id   = {"ID", "INTEGER"};
    public static final String[] Adi    = {"ADI", "TEXT"};


    private String sSql = "";

    public DbIsEmriYolTipi(Context context)
    {
        // Same database name and version as the other helpers, so this table sits in the shared
        // file.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * No-op callback; the table comes from TabloCreate, and no upgrade logic runs on a version
     * change.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
    {

    }

    /**
     * Returns an empty string unless CREATE TABLE fails. If pDropEdilsinMi is true, the table is
     * removed first and then rebuilt empty through the create branch; otherwise an existing table
     * only receives the ALTERs, whose failures are ignored.
     */
    public String TabloCreate(boolean pDropEdilsinMi)
    {
        String sSqlHata = "";
        SQLiteDatabase db=this.getWritableDatabase();
        //eğer tablo önceden var ise silelim
        if (pDropEdilsinMi) {
            try
            {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            }
            catch(SQLException e)
            {

            }
        }
        //alter komutları ile tabloyu güncelliyoruz if ile bak bakalım tablo var mı diye
        if (VtSorgu.TabloVarMi(db, TableAdi)) {
            try
            {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            }
            catch(SQLException e)
            {

                //eğer alter komutu çalışmazsa bu muhtemelen kolon daha önceden vardır anlamına geliyor bu nedenle bağlanarak catch yakaladıgımız anda bir işlem yapmıyoruz
            }
            try
            {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1];
                db.execSQL(sSql);
            }
            catch(SQLException e)
            {
                //eğer alter komutu çalışmazsa bu muhtemelen kolon daha önceden vardır anlamına geliyor bu nedenle bağlanarak catch yakaladıgımız anda bir işlem yapmıyoruz
            }

        } else {
            // Only this branch makes ID the PRIMARY KEY.
            try
            {
                sSql = "CREATE TABLE " + TableAdi + "( "
                        + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + Adi[0] + " " + Adi[1] + ")";
                db.execSQL(sSql);
            }
            catch(SQLException e)
            {
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }

        db.close();
        return sSqlHata;
    }

    public DbSonucu Kayit(OfflineYolTipiCL pYolTipiCL)
    {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db=this.getWritableDatabase();
        try
        {
            // Removing any row with this Id before inserting means a repeated save leaves exactly
            // one row for that Id.
            sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pYolTipiCL.Id);
            db.execSQL(sSql);

            sSql = "INSERT INTO " + TableAdi + "( " + Id[0]
                    + "," + Adi[0]+ ") VALUES ("
                    + ObjeDonustur.SqlKolonEkle(pYolTipiCL.Id) + ","
                    + ObjeDonustur.SqlKolonEkle(pYolTipiCL.Adi) + ")";
            db.execSQL(sSql);
        }
        catch(SQLException e)
        {
            // The caller gets HataVarMi set and a fixed prefix followed by the SQLite reason.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj ="Hizmet Türü kayıt yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }



    public OfflineYolTipiCL OkuId(long pId)
    {
        OfflineYolTipiCL cVeri= new OfflineYolTipiCL();
        SQLiteDatabase db=this.getWritableDatabase();
        // Reset before the query so a missing row or a swallowed SQLException returns KayitVarMi
        // false.
        cVeri.KayitVarMi = false;
        try
        {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            Cursor cursor= db.rawQuery(sSql,null);
            if(cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                // Set only after both fields are read, so true means Id and Adi came from the row.
                cVeri.KayitVarMi = true;
            }
        }
        catch(SQLException e)
        {
        }
        db.close();
        return cVeri;
    }

    public OfflineCType Oku()
    {
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase db=this.getWritableDatabase();
        try
        {
            sSql = "SELECT * FROM " + TableAdi;
            Cursor cursor= db.rawQuery(sSql,null);
            // An empty table leaves the loop unrun and adds nothing to the list.
            if(cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                while (! cursor.isAfterLast())
                {
                    OfflineYolTipiCL cVeri = new OfflineYolTipiCL();
                    cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                    offlineCType.OfflineYolTipiCLibList.add(cVeri);
                    cursor.moveToNext();
                }
            }
        }
        catch(SQLException e)
        {

        }
        db.close();
        return offlineCType;
    }


}
