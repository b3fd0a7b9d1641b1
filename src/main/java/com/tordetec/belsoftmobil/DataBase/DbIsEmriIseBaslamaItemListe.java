/*
 * Stores the start-of-work item list in table IEMRITEMLISTE of the shared SQLite database; each
 * row carries an order value (SIRA) and the HIZMETKONUDETAYID it belongs to. TabloCreate builds or
 * extends the table and must run first, because the open-helper callbacks are empty. Kayit
 * replaces a row by Id. OkuId returns one OfflineIseBaslamaItemListeCL, while Oku and
 * OkuHizmetDetayId fill OfflineIseBaslamaItemListeCLibList on an OfflineCType with all rows or
 * with the rows of one detail id. Each call opens a writable connection, builds its statement in
 * sSql and closes the connection before returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaItemListeCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class DbIsEmriIseBaslamaItemListe extends SQLiteOpenHelper
{
    public static final String TableAdi = "IEMRITEMLISTE";
    /**
     * Name at index 0, SQLite type at index 1. HizmetKonuDetayId is the column OkuHizmetDetayId
     * filters on, so all items of one detail share its value.
     */
    public static final String[] Id  = {"ID", "INTEGER"};
    public static final String[] Adi = {"ADI", "TEXT"};
    public static final String[] Sira = {"SIRA", "INTEGER"};
    public static final String[] HizmetKonuDetayId = {"HIZMETKONUDETAYID", "INTEGER"};


    /**
     * Set before each statement runs and overwritten by the next one, so it holds nothing a later
     * call relies on.
     */
    private String sSql = "";

    public DbIsEmriIseBaslamaItemListe(Context context)
    {
        // Uses the same database name and version as the other helpers, so this table lives in the
        // same file as theirs.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Empty because the table is made by TabloCreate; a version bump triggers no schema change
     * here.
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
     * Returns an empty string unless CREATE TABLE fails; drop and alter errors are dropped
     * silently. For a table made before SIRA existed, the ID and ADI ALTERs fail and are ignored,
     * while SIRA and HIZMETKONUDETAYID are added.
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
            // Each column has its own try, so an existing column does not block the ones after it.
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
            // Rows already in the table hold NULL in a newly added column until Kayit rewrites
            // them.
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Sira[0] + " " + Sira[1];
                db.execSQL(sSql);
            }
            catch(SQLException e)
            {

            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetKonuDetayId[0] + " " + HizmetKonuDetayId[1];
                db.execSQL(sSql);
            }
            catch(SQLException e)
            {

            }
        } else {
            try
            {
                // A table built here has ID as its PRIMARY KEY; the ALTER path cannot add that key
                // to an older table.
                sSql = "CREATE TABLE " + TableAdi + "( "
                        + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + Adi[0] + " " + Adi[1] + ", "
                        + Sira[0] + " " + Sira[1]+ ", "
                        + HizmetKonuDetayId[0] + " " + HizmetKonuDetayId[1] +")";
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

    public DbSonucu Kayit(OfflineIseBaslamaItemListeCL offlineIseBaslamaItemListeCL)
    {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db=this.getWritableDatabase();
        try
        {
            // The delete followed by the insert replaces any row with this Id, so re-saving an
            // item updates it instead of duplicating it.
            sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(offlineIseBaslamaItemListeCL.Id);
            db.execSQL(sSql);

            sSql = "INSERT INTO " + TableAdi + "( " + Id[0]
                    + "," + Adi[0]+ "," + Sira[0]+ "," + HizmetKonuDetayId[0] + ") VALUES ("
                    + ObjeDonustur.SqlKolonEkle(offlineIseBaslamaItemListeCL.Id) + ","
                    + ObjeDonustur.SqlKolonEkle(offlineIseBaslamaItemListeCL.Adi) + ","
                    + ObjeDonustur.SqlKolonEkle(offlineIseBaslamaItemListeCL.Sira) + ","
                    + ObjeDonustur.SqlKolonEkle(offlineIseBaslamaItemListeCL.HizmetKonuDetayId) + ")";
            db.execSQL(sSql);
        }
        catch(SQLException e)
        {
            dbSonucCLib.HataVarMi = true;
            // The failure message starts with the table name and ends with the SQLite reason.
            dbSonucCLib.HataMesaj = TableAdi + " kayıt yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Matches HIZMETKONUDETAYID by plain equality. The query has no ORDER BY, so rows arrive in
     * cursor order and are not sorted by SIRA here. A detail id with no rows adds nothing to the
     * list.
     */
    public OfflineCType OkuHizmetDetayId(long pId)
    {
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase db=this.getWritableDatabase();
        try
        {
            // pId is a long concatenated as a number, so the comparison is numeric.
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + HizmetKonuDetayId[0] + "=" + pId;
            Cursor cursor= db.rawQuery(sSql,null);
            if(cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                while (! cursor.isAfterLast())
                {
                    OfflineIseBaslamaItemListeCL cVeri = new OfflineIseBaslamaItemListeCL();
                    cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                    cVeri.Sira = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Sira[0])));
                    cVeri.HizmetKonuDetayId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetKonuDetayId[0])));

                    offlineCType.OfflineIseBaslamaItemListeCLibList.add(cVeri);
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

    public OfflineIseBaslamaItemListeCL OkuId(long pId)
    {
        OfflineIseBaslamaItemListeCL cVeri= new OfflineIseBaslamaItemListeCL();
        SQLiteDatabase db=this.getWritableDatabase();
        // Stays false unless the query finds a row, so callers can tell "not found" from an item
        // whose fields are all at their defaults.
        cVeri.KayitVarMi = false;
        try
        {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            Cursor cursor= db.rawQuery(sSql,null);
            // Only the first matching row is read, which covers every match because ID is the
            // primary key of a created table.
            if(cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                cVeri.Sira = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Sira[0])));
                cVeri.HizmetKonuDetayId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetKonuDetayId[0])));
            }
        }
        catch(SQLException e)
        {
        }
        db.close();
        return cVeri;
    }

    /**
     * Reads the whole table with no filter. An SQLException keeps whatever rows were added before
     * it.
     */
    public OfflineCType Oku()
    {
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase db=this.getWritableDatabase();
        try
        {
            sSql = "SELECT * FROM " + TableAdi;
            Cursor cursor= db.rawQuery(sSql,null);
            if(cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                while (! cursor.isAfterLast())
                {
                    OfflineIseBaslamaItemListeCL cVeri = new OfflineIseBaslamaItemListeCL();
                    cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                    cVeri.Sira = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Sira[0])));
                    cVeri.HizmetKonuDetayId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetKonuDetayId[0])));

                    offlineCType.OfflineIseBaslamaItemListeCLibList.add(cVeri);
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
