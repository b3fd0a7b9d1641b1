/*
 * Keeps rows of the SQLite table IEMRKAZIRUHSAT, one per ID, each with a HAVUZDETAYID value, a
 * date stored as text, a number, three decimal measures and a YOLTIPI code. onCreate and onUpgrade
 * do nothing, so TabloCreate must run before the other methods can use the table. Kayit replaces a
 * row by ID, OkuId and OkuHavuzDetayId read one row into an OfflineKaziRuhsatCL, and Oku collects
 * every row into an OfflineCType list. Each of these methods opens the database through
 * getWritableDatabase and closes it before returning. The instance field sSql holds whichever
 * statement was built last.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineKaziRuhsatCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class DbKaziRuhsat extends SQLiteOpenHelper {
    public static final String TableAdi = "IEMRKAZIRUHSAT";
    /**
     * Each column descriptor holds the column name at index 0 and its SQL type at index 1;
     * TabloCreate uses both, while the queries use only the name.
     */
    public static final String[] Id = new String[]{"ID","INTEGER"};
    public static final String[] HavuzDetayId = new String[]{"HAVUZDETAYID","INTEGER"};
    public static final String[] RuhsatTarihi = new String[]{"RUHSATTARIH","TEXT"};
    public static final String[] RuhsatNo = new String[]{"RUHSATNO","INTEGER"};
    public static final String[] En = new String[]{"EN","DECIMAL"};
    public static final String[] Boy = new String[]{"BOY","DECIMAL"};
    public static final String[] Yukseklik = new String[]{"YUKSEKLIK","DECIMAL"};
    public static final String[] YolTipi = new String[]{"YOLTIPI","INTEGER"};
    /**
     * Shared by every method of this instance and overwritten by each statement it builds, so it
     * only reflects the most recent SQL text.
     */
    private String sSql = "";

    public DbKaziRuhsat(Context context){
        // Uses the same database name and version from GlobalCL as DbMenuYetki, so both helpers
        // work on one database file.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Left empty: creating the database file makes no tables; TabloCreate does that work.
     */
    public void onCreate(SQLiteDatabase db){

    }

    /**
     * Left empty: a version change runs no migration here, and missing columns are added instead
     * by the ALTER branch of TabloCreate.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
    }

    /**
     * Returns an empty string on success, or a message only when CREATE TABLE fails; a failing
     * DROP or ALTER is not reported. With pDropEdilsinMi true, the table is dropped first, so the
     * table no longer exists and the CREATE branch rebuilds it empty.
     */
    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata = "";

        SQLiteDatabase db = this.getWritableDatabase();

        if(pDropEdilsinMi){
            try {
                // The table name passes through SqlKolonEkle before it is put into the statement;
                // an SQLException from the drop, for example when the table is absent, is ignored.
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi) + "";
                db.execSQL(sSql);
            } catch (SQLException e){

            }
        }

        // Each column gets its own try block, so one failing ALTER, such as one for a column that
        // already exists, does not stop the columns after it from being added. A new column needs
        // a descriptor, a block here and an entry in the CREATE statement.
        if(VtSorgu.TabloVarMi(db,TableAdi)) {
            try {
                // Columns added on this path carry only their type, so ID gets no PRIMARY KEY
                // here, unlike in the CREATE branch.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HavuzDetayId[0] + " " + HavuzDetayId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + RuhsatTarihi[0] + " " + RuhsatTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + RuhsatNo[0] + " " + RuhsatNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + En[0] + " " + En[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Boy[0] + " " + Boy[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Yukseklik[0] + " " + Yukseklik[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YolTipi[0] + " " + YolTipi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }

        } else {
            try{
                // ID is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so two
                // rows can never share an ID.
                sSql = "CREATE TABLE "+TableAdi+"( " +
                        Id[0] + " " + Id[1] + " PRIMARY KEY" +
                        ", " + HavuzDetayId[0] + " " + HavuzDetayId[1] +
                        ", " + RuhsatTarihi[0] + " " + RuhsatTarihi[1] +
                        ", " + RuhsatNo[0] + " " + RuhsatNo[1] +
                        ", " + En[0] + " " + En[1] +
                        ", " + Boy[0] + " " + Boy[1] +
                        ", " + Yukseklik[0] + " " + Yukseklik[1] +
                        ", " + YolTipi[0] + " " + YolTipi[1] +
                        ")";
                db.execSQL(sSql);

            } catch (SQLException e) {
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }
        db.close();
        return sSqlHata;
    }

    /**
     * Acts as an insert-or-replace keyed on ID: any row with the same ID is deleted, then the new
     * values are inserted. The two statements run outside a transaction, so when the INSERT fails
     * after the DELETE the earlier row is gone. Any SQLException sets HataVarMi and puts the
     * exception text after the fixed message.
     */
    public DbSonucu Kayit(OfflineKaziRuhsatCL pKaziRuhsatCL){
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try{
            sSql = "DELETE FROM "+TableAdi+" WHERE "+Id[0]+" = "+ ObjeDonustur.SqlKolonEkle(pKaziRuhsatCL.Id)+"";
            db.execSQL(sSql);

            // The doubles are turned into text with String.valueOf before SqlKolonEkle, for
            // example En 2.5 becomes "2.5" and 3.0 becomes "3.0".
            sSql = "INSERT INTO "+TableAdi+"( " +
                    Id[0]+","+HavuzDetayId[0]+", "+RuhsatTarihi[0]+
                    ", "+RuhsatNo[0]+", "+En[0]+", "+Boy[0]+
                    ", "+Yukseklik[0]+", "+YolTipi[0]+") VALUES (" +
                    ObjeDonustur.SqlKolonEkle(pKaziRuhsatCL.Id)+"," +
                    ObjeDonustur.SqlKolonEkle(pKaziRuhsatCL.HavuzDetayId)+"," +
                    ObjeDonustur.SqlKolonEkle(pKaziRuhsatCL.RuhsatTarihi)+"," +
                    ObjeDonustur.SqlKolonEkle(pKaziRuhsatCL.RuhsatNo)+"," +
                    ObjeDonustur.SqlKolonEkle(String.valueOf(pKaziRuhsatCL.En))+"," +
                    ObjeDonustur.SqlKolonEkle(String.valueOf(pKaziRuhsatCL.Boy))+"," +
                    ObjeDonustur.SqlKolonEkle(String.valueOf(pKaziRuhsatCL.Yukseklik))+"," +
                    ObjeDonustur.SqlKolonEkle(pKaziRuhsatCL.YolTipi)+")";
            db.execSQL(sSql);
        } catch (SQLException e){
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Kazı Ruhsat kayıt yapılamadı-"+e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Returns the first row whose ID equals pId, or an empty object when no row matches.
     * KayitVarMi is true when a row is found and false when none matches.
     */
    public OfflineKaziRuhsatCL OkuId(long pId){
        OfflineKaziRuhsatCL cVeri = new OfflineKaziRuhsatCL();
        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;
        try{
            sSql = "SELECT * FROM "+TableAdi+" WHERE "+Id[0]+" = "+pId+"";
            // An SQLException from the query is swallowed and the empty object is returned.
            Cursor startCur = db.rawQuery(sSql,null);
            if (startCur.getCount() > 0) {
                startCur.moveToFirst();
                cVeri.KayitVarMi = true;
                cVeri.Id = ObjeDonustur.KentLong(startCur.getString(startCur.getColumnIndex(Id[0])));
                cVeri.HavuzDetayId = ObjeDonustur.KentLong(startCur.getString(startCur.getColumnIndex(HavuzDetayId[0])));
                cVeri.RuhsatTarihi = ObjeDonustur.KentString(startCur.getString(startCur.getColumnIndex(RuhsatTarihi[0])));
                cVeri.RuhsatNo = ObjeDonustur.KentLong(startCur.getString(startCur.getColumnIndex(RuhsatNo[0])));
                // Double.valueOf parses the column text, "2.5" giving 2.5; a NULL column gives a
                // null string, and Double.valueOf then throws NullPointerException, which the
                // SQLException catch does not handle.
                cVeri.En = Double.valueOf(startCur.getString(startCur.getColumnIndex(En[0])));
                cVeri.Boy = Double.valueOf(startCur.getString(startCur.getColumnIndex(Boy[0])));
                cVeri.Yukseklik = Double.valueOf(startCur.getString(startCur.getColumnIndex(Yukseklik[0])));
                cVeri.YolTipi = ObjeDonustur.KentLong(startCur.getString(startCur.getColumnIndex(YolTipi[0])));
            }
            startCur.close();
        } catch (SQLException e){

        }
        db.close();
        return cVeri;
    }

    /**
     * Works like OkuId but matches HAVUZDETAYID, which is not a key, so several rows can match.
     * Only the first row the query returns is read, and without ORDER BY that row's choice is left
     * to SQLite.
     */
    public OfflineKaziRuhsatCL OkuHavuzDetayId(long pId){
        OfflineKaziRuhsatCL cVeri = new OfflineKaziRuhsatCL();
        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;
        try{
            sSql = "SELECT * FROM "+TableAdi+" WHERE "+HavuzDetayId[0]+" = "+pId+"";
            Cursor startCur = db.rawQuery(sSql,null);
            if (startCur.getCount() > 0) {
                startCur.moveToFirst();
                cVeri.KayitVarMi = true;
                cVeri.Id = ObjeDonustur.KentLong(startCur.getString(startCur.getColumnIndex(Id[0])));
                cVeri.HavuzDetayId = ObjeDonustur.KentLong(startCur.getString(startCur.getColumnIndex(HavuzDetayId[0])));
                cVeri.RuhsatTarihi = ObjeDonustur.KentString(startCur.getString(startCur.getColumnIndex(RuhsatTarihi[0])));
                cVeri.RuhsatNo = ObjeDonustur.KentLong(startCur.getString(startCur.getColumnIndex(RuhsatNo[0])));
                cVeri.En = Double.valueOf(startCur.getString(startCur.getColumnIndex(En[0])));
                cVeri.Boy = Double.valueOf(startCur.getString(startCur.getColumnIndex(Boy[0])));
                cVeri.Yukseklik = Double.valueOf(startCur.getString(startCur.getColumnIndex(Yukseklik[0])));
                cVeri.YolTipi = ObjeDonustur.KentLong(startCur.getString(startCur.getColumnIndex(YolTipi[0])));
            }
            startCur.close();
        } catch (SQLException e){

        }
        db.close();
        return cVeri;
    }

    /**
     * Reads every row into OfflineKaziRuhsatCLibList of a new OfflineCType, in the order the query
     * returns them; an empty table adds no entries. KayitVarMi is not set on these objects.
     */
    public OfflineCType Oku(){
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase db = this.getWritableDatabase();
        try{
            sSql = "SELECT * FROM "+ TableAdi;
            Cursor startCur = db.rawQuery(sSql,null);
            if (startCur.getCount() > 0) {
                startCur.moveToFirst();
                // Starting at the first row, each pass reads one row and moves on until the cursor
                // passes the last one, so a table of 3 rows adds 3 objects.
                while (startCur.isAfterLast() == false) {
                    OfflineKaziRuhsatCL cVeri = new OfflineKaziRuhsatCL();
                    cVeri.Id = ObjeDonustur.KentLong(startCur.getString(startCur.getColumnIndex(Id[0])));
                    cVeri.HavuzDetayId = ObjeDonustur.KentLong(startCur.getString(startCur.getColumnIndex(HavuzDetayId[0])));
                    cVeri.RuhsatTarihi = ObjeDonustur.KentString(startCur.getString(startCur.getColumnIndex(RuhsatTarihi[0])));
                    cVeri.RuhsatNo = ObjeDonustur.KentLong(startCur.getString(startCur.getColumnIndex(RuhsatNo[0])));
                    cVeri.En = Double.valueOf(startCur.getString(startCur.getColumnIndex(En[0])));
                    cVeri.Boy = Double.valueOf(startCur.getString(startCur.getColumnIndex(Boy[0])));
                    cVeri.Yukseklik = Double.valueOf(startCur.getString(startCur.getColumnIndex(Yukseklik[0])));
                    cVeri.YolTipi = ObjeDonustur.KentLong(startCur.getString(startCur.getColumnIndex(YolTipi[0])));
                    offlineCType.OfflineKaziRuhsatCLibList.add(cVeri);
                    startCur.moveToNext();
                }
            }
            startCur.close();
        } catch (SQLException e){

        }
        db.close();
        return offlineCType;
    }
}
