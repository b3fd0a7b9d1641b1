/*
 * Keeps the SU_EKIPDURUM lookup table of ID and ADI pairs in the app's SQLite database, moving
 * rows in and out as SuHavuz_BaslangicCL objects. TabloCreate creates the table or adds its
 * columns to an existing one, Kayit replaces the row for one ID, and OkuId and OkuListe return one
 * row or all rows. Each public method opens a writable handle, does its work and closes the handle
 * before returning, building SQL in the shared sSql field. SQL errors are caught inside the
 * methods and show up only in the returned string, DbSonucu or empty result.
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

public class DbSu_Baslangic_EkipDurum extends SQLiteOpenHelper
{
    public static final String TableAdi="SU_EKIPDURUM";
    /**
     * Name at index 0, SQL type at index 1; both are spliced into the CREATE and ALTER statements.
     */
    public static final String[] Id = new String[]{"ID", "INTEGER"};
    public static final String[] Adi = new String[]{"ADI", "TEXT"};


    /**
     * Holds only the statement being built; every method sets it before use.
     */
    private String sSql = "";

    public DbSu_Baslangic_EkipDurum(Context pContext)
    {
        // Database name and version come from GlobalCL, so this table shares its file with the
        // other helpers built the same way.
        super(pContext, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }
    /**
     * Nothing is created here; the table comes from TabloCreate.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
    }

    /**
     * Version changes run nothing here; missing columns are added by TabloCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
    //-----------------------------------------------------------------------------------------------------
    public String TabloCreate(boolean pDropEdilsinMi)
    {
        String sSqlHata = "";
        SQLiteDatabase db = getWritableDatabase();
        // Dropping first lets the existence check below reach the CREATE branch; a drop on a
        // missing table throws and is ignored.
        if (pDropEdilsinMi) {
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
        }
        // For a table VtSorgu.TabloVarMi reports, each column is added separately, so a failure on
        // one, for example because it already exists, is swallowed and does not stop the other.
        if (VtSorgu.TabloVarMi(db, TableAdi))
        {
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
        }
        else
        {
            try
            {
                // Produces "CREATE TABLE SU_EKIPDURUM( ID INTEGER PRIMARY KEY, ADI TEXT)".
                sSql = "CREATE TABLE " + TableAdi +
                       "( " + Id[0] + " " + Id[1] + " PRIMARY KEY, " +
                         Adi[0] + " " + Adi[1] +    ")";
                db.execSQL(sSql);
            }
            catch (SQLException ex)
            {
                // Only a failed CREATE fills the result; an empty string means no reported error.
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }
        db.close();
        return sSqlHata;
    }
    //-----------------------------------------------------------------------------------------------------
    public DbSonucu Kayit(SuHavuz_BaslangicCL pSuHavuzBaslangicCL)
    {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();
        try
        {
            // Removing any row with this ID before inserting keeps at most one row per ID across
            // repeated saves.
            sSql = "DELETE FROM " + TableAdi  +
                   " WHERE ID = " + ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Id);
            db.execSQL(sSql);

            sSql = "INSERT INTO " + TableAdi +
                        "( " + Id[0] + "," +
                        Adi[0] + ")" +
                    " VALUES (" +  ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Id) + "," +
                    ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Adi) +")";
            db.execSQL(sSql);
        }
        catch (SQLException ex)
        {
            // Either failing statement lands here; the message is the fixed prefix plus the
            // driver's text.
            dbSonucCLib.HataVarMi=true;
            dbSonucCLib.HataMesaj = "Ekip Durum kayıt yapılamadı-"+ ex.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }
    public SuHavuz_BaslangicCL OkuId(long pId)
    {
        SuHavuz_BaslangicCL cVeri = new SuHavuz_BaslangicCL();
        SQLiteDatabase db = getWritableDatabase();
        // KayitVarMi stays false unless a row is found.
        cVeri.KayitVarMi=false;
        try
        {
            // Example: pId 3 gives "SELECT * FROM SU_EKIPDURUM WHERE ID = 3".
            sSql = "SELECT * FROM " + TableAdi +
                   " WHERE ID = " + pId;
            Cursor cursor = db.rawQuery(sSql, null);
            if( cursor.getCount() > 0)
            {
                // Only the first row is read; columns are found by name, so column order in the
                // table does not matter.
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
            }
        }
        catch (SQLException ex)
        {
        }
        // On a swallowed SQL error the returned object still has KayitVarMi false.
        db.close();
        return cVeri;
    }
    public List<SuHavuz_BaslangicCL> OkuListe()
    {
        List<SuHavuz_BaslangicCL> cListe = new ArrayList<>();
        SuHavuz_BaslangicCL cVeri = new SuHavuz_BaslangicCL();
        SQLiteDatabase db = getWritableDatabase();
        try
        {
            sSql = "SELECT * FROM " + TableAdi ;
            Cursor cursor = db.rawQuery(sSql, null);
            // No rows, or a caught SQL error, returns the empty list created above.
            if( cursor.getCount() > 0)
            {
                if(cursor.moveToFirst())
                {
                    do
                    {
                        // A fresh object for each row, since the list holds references and one
                        // reused instance would repeat the last row.
                        cVeri = new SuHavuz_BaslangicCL();
                        cVeri.KayitVarMi = true;
                        cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                        cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                        cListe.add(cVeri);
                    } while (cursor.moveToNext());
                }
            }
        }
        catch (SQLException ex)
        {
        }
        db.close();
        return cListe;
    }
}
