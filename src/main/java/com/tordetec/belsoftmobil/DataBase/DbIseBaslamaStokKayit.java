/*
 * Stores stock entries, each an ID, a name and a quantity, in the local SQLite table IEMRSTOKKAYIT
 * and reads them back. The helper opens the shared database named in GlobalCL, and its onCreate
 * and onUpgrade do nothing, so TabloCreate has to run before Kayit, OkuId or Oku can find the
 * table. Kayit replaces a row by ID, OkuId wraps one row in OfflineIseBaslamaStokCL, and Oku
 * gathers every row into the StokCL list of an OfflineCType. Each method opens the database itself
 * and closes it before returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.IsEmri.CLib.StokCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaStokCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class DbIseBaslamaStokKayit extends SQLiteOpenHelper {
    public static final String TableAdi = "IEMRSTOKKAYIT";
    /**
     * Each column is a pair of name and SQLite type: index 0 goes into queries, and both entries
     * build the CREATE and ALTER statements in TabloCreate.
     */
    public static final String[] Id = { "ID","INTEGER" };
    public static final String[] Adi = { "ADI","TEXT" };
    public static final String[] Miktar = { "MIKTAR","INTEGER" };

    /**
     * Holds the statement last built; every method overwrites it, so no call depends on text left
     * by another.
     */
    private String sSql = "";

    public DbIseBaslamaStokKayit(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata = "";
        String sSystemTablo = TableAdi;

        SQLiteDatabase db = this.getWritableDatabase();
        // Drop errors, such as the table not existing, are swallowed so the method still goes on
        // to create the table below.
        if(pDropEdilsinMi){
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(sSystemTablo);
                db.execSQL(sSql);
            }catch (SQLException ex){}
        }

        // On an existing table each column is added in its own try block, so only the missing
        // columns get added. Adding a column that is already there throws, that error is ignored,
        // and the next column is still tried. These failures never reach the returned message.
        if(VtSorgu.TabloVarMi(db,sSystemTablo)) {
            try {
                sSql = "ALTER TABLE " + sSystemTablo + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }


            try {
                sSql = "ALTER TABLE " + sSystemTablo + " ADD COLUMN " + Adi[0] + " " + Adi[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }

            try {
                sSql = "ALTER TABLE " + sSystemTablo + " ADD COLUMN " + Miktar[0] + " " + Miktar[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
        }else{
            try {
                sSql="CREATE TABLE " + sSystemTablo + "( "+ Id[0] + " " + Id[1] + " PRIMARY KEY, "+ Adi[0] + " " + Adi[1] + "," +
                        Miktar[0] + " " + Miktar[1] + ")";
                db.execSQL(sSql);
            }catch (SQLException ex) {
                // This is the only failure reported; an empty return means the table was created
                // or extended.
                sSqlHata = sSystemTablo + " tablo oluşmadı";
            }
        }
        db.close();

        return sSqlHata;
    }

    public DbSonucu Kayit(StokCL pStokCL)
    {
        DbSonucu dbSonucCLib = new DbSonucu();

        SQLiteDatabase db = this.getWritableDatabase();
        try{
            // Deleting the row with the same ID first makes Kayit replace an entry. For example,
            // saving ID 5 twice leaves a single row 5 holding the second name and quantity.
            sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pStokCL.Id);
            db.execSQL(sSql);

            sSql = "INSERT INTO " + TableAdi + "( " + Id[0] + "," + Adi[0] + "," +
                    Miktar[0] + ") " +
                    "VALUES (" + ObjeDonustur.SqlKolonEkle(pStokCL.Id) + ",?," +
                    ObjeDonustur.SqlKolonEkle(pStokCL.Miktar.longValue()) + ")";
            // The name is bound as a parameter, while ID and quantity are spliced into the text
            // through SqlKolonEkle. Miktar is unboxed with longValue, so a null quantity throws
            // NullPointerException, which the SQLException handler does not catch.
            db.execSQL(sSql, new Object[]{ pStokCL.Adi });

        }catch (SQLException ex) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Iemr Stok kayıt yapılamadı-" + ex.getMessage();
        }
        db.close();

        return dbSonucCLib ;
    }

    /**
     * KayitVarMi starts false and is set true when a row is found.
     */
    public OfflineIseBaslamaStokCL OkuId(long pId){
        OfflineIseBaslamaStokCL cVeri = new OfflineIseBaslamaStokCL();

        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;

        try{
            Cursor c = db.rawQuery(sSql = "SELECT * FROM " + TableAdi + " WHERE "+ Id[0] + " = " + pId, null);
            if (c.getCount() > 0){
                c.moveToFirst();

                cVeri.Id = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(Id[0])) );
                cVeri.Adi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Adi[0])) );
                cVeri.Miktar = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Miktar[0])) );
                cVeri.KayitVarMi = true;

            }
        }catch (SQLException ex){}

        db.close();

        return cVeri ;
    }


    public OfflineCType Oku(){
        OfflineCType offlineCType = new OfflineCType();

        SQLiteDatabase db = this.getWritableDatabase();
        StokCL cVeri;

        try{
            Cursor c = db.rawQuery(sSql = "SELECT * FROM " + TableAdi, null);
            // With no rows, or when the query throws SQLException, the OfflineCType is still
            // returned with nothing added to its list.
            if (c.getCount() > 0){
                c.moveToFirst();
                while (c.isAfterLast() == false) {
                    cVeri = new StokCL();
                    cVeri.Id = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(Id[0])));
                    cVeri.Adi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Adi[0])));
                    cVeri.Miktar = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Miktar[0])));

                    offlineCType.OfflineIsEmriIseBaslamaStokKayitCLibList.add(cVeri);
                    c.moveToNext();
                }
            }
        }catch (SQLException ex){}

        db.close();

        return offlineCType ;
    }
}
