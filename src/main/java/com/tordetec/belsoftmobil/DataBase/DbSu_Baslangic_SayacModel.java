/*
 * Keeps a local SQLite table of meter models (ID, name, brand ID, diameter) and maps its rows to
 * and from SuHavuz_BaslangicCL objects. TabloCreate builds or extends the table, and the other
 * methods read or write rows in it. Kayit replaces a row by ID, while OkuId and OkuListe turn rows
 * back into objects. Each method opens the database, does its work and closes it before returning.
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

public class DbSu_Baslangic_SayacModel extends SQLiteOpenHelper {
    public static final String TableAdi = "SU_SAYACMODEL";

    /**
     * Each column is a pair of name and SQL type; index 0 alone is used in DML and queries, both
     * parts in DDL.
     */
    public static final String[] Id   = new String[] {"ID", "INTEGER"};
    public static final String[] Adi   = new String[] {"ADI", "TEXT"};
    public static final String[] MarkaId   = new String[] {"MARKAID", "INTEGER"};
    public static final String[] Cap   = new String[] {"CAP", "TEXT"};
    /**
     * Each statement is assigned here as it is built, so it holds the most recent SQL text of any
     * method.
     */
    private String sSql="";

    public DbSu_Baslangic_SayacModel(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Both callbacks are empty; the schema is made only by TabloCreate, not by the helper's
     * version handling.
     */
    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns an empty string on success; a message is set only when CREATE TABLE fails, while
     * DROP and ALTER errors are ignored.
     */
    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata="";
        final SQLiteDatabase db = this.getWritableDatabase();

        // A failed DROP, for example on an absent table, is swallowed so that the create branch
        // still runs.
        if (pDropEdilsinMi) {
            try {
                db.execSQL(sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi));
            }
            catch (SQLException e){
            }
        }

        // For an existing table each column is added in its own try; a column already present
        // throws and is skipped, so repeated calls leave existing columns as they are.
        if (VtSorgu.TabloVarMi(db,TableAdi)){
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1]);
            }
            catch (SQLException e){
            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1]);
            }
            catch (SQLException e){
            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + MarkaId[0] + " " + MarkaId[1]);
            }
            catch (SQLException e){
            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Cap[0] + " " + Cap[1]);
            }
            catch (SQLException e){
            }
        }

        else{
            try {
                // ID is the primary key, which Kayit relies on to keep one row per ID.
                db.execSQL(sSql = "CREATE TABLE " + TableAdi + "( "
                        + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + Adi[0] + " " + Adi[1] + ", "
                        + MarkaId[0] + " " + MarkaId[1] + ", "
                        + Cap[0] + " " + Cap[1] + ")");
            }
            catch (SQLException  e){
                sSqlHata =TableAdi + " tablo oluşmadı";
            }
        }

        db.close();

        return  sSqlHata;
    }

    public DbSonucu Kayit(SuHavuz_BaslangicCL pSuHavuzBaslangicCL){
        DbSonucu dbSonucCLib= new DbSonucu();

        final SQLiteDatabase db = this.getWritableDatabase();

        try{
            // Deleting the row with the same ID first lets the insert replace it instead of
            // breaking the primary key.
            db.execSQL(sSql="DELETE FROM " + TableAdi
                    + " WHERE ID = "  + ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Id));
            db.execSQL(sSql = "INSERT INTO " + TableAdi + "( "
                    + Id[0] + ","
                    + Adi[0] + ","
                    + MarkaId[0] + ","
                    + Cap[0] + ") VALUES ("
                    + ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Id) + ","
                    + ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Adi) + ","
                    + ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.MarkaId) + ","
                    + ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Cap) + ")");
        }
        catch (SQLException e){
            // On success the caller gets the DbSonucu as constructed; on failure the flag is set
            // and the SQLite message is appended.
            dbSonucCLib.HataVarMi=true;
            dbSonucCLib.HataMesaj ="Sayaç Model kayıt yapılamadı-" + e.getMessage();
        }

        db.close();
        return dbSonucCLib;
    }

    /**
     * KayitVarMi stays false when no row matches or the query throws, and the other fields then
     * keep their defaults.
     */
    public SuHavuz_BaslangicCL OkuId(long pId){
        SuHavuz_BaslangicCL cVeri= new SuHavuz_BaslangicCL();

        final SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor;

        cVeri.KayitVarMi=false;

        try{
            cursor = db.rawQuery(sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId,
                    null);
            // Only the first row is read; with ID as primary key there is at most one.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                cVeri.KayitVarMi = true;
                // Every column is read as a string and converted by ObjeDonustur into the field's
                // type.
                cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                cVeri.MarkaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MarkaId[0])));
                cVeri.Cap = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Cap[0])));
             }
            cursor.close();

        }
        catch (SQLException e){

        }

        db.close();
        return cVeri;
    }

    /**
     * Returns an empty list when the table has no rows or the query throws.
     */
    public List<SuHavuz_BaslangicCL> OkuListe (){
        List<SuHavuz_BaslangicCL> cListe = new ArrayList<SuHavuz_BaslangicCL>();
        Cursor cursor;
        SuHavuz_BaslangicCL cVeri = new SuHavuz_BaslangicCL();

        final SQLiteDatabase db = this.getWritableDatabase();

        try{
            cursor = db.rawQuery(sSql= "SELECT * FROM " + TableAdi,
                    null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // A fresh object per row keeps list entries from sharing fields.
                        SuHavuz_BaslangicCL cVeri2 = new SuHavuz_BaslangicCL();

                        cVeri2.KayitVarMi = true;
                        cVeri2.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                        cVeri2.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                        cVeri2.MarkaId = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(MarkaId[0])));
                        cVeri2.Cap = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Cap[0])));

                        cListe.add(cVeri2);
                    } while (cursor.moveToNext());
                }
             }

        }
        catch (SQLException e){
        }

        // The database is closed on both the success and the exception path before the list is
        // returned.
        db.close();
        return  cListe;
    }
}
