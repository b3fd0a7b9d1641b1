/*
 * Keeps rows of column settings (service type and topic names, column heading, short name, length,
 * menu order, required flag, column type and a kind text) in the SQLite table IEMRISEBASLAMAEKRAN
 * and reads them back. TabloCreate builds or extends the table. Kayit replaces one row by Id,
 * OkuId reads a single row and Oku reads every row into a list. Each method opens the writable
 * database, puts its statement in the shared sSql field, runs it and closes the database before
 * returning. SQL errors never escape: Kayit reports them through DbSonucu, TabloCreate reports
 * only a failed CREATE, and the readers return whatever they had filled.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaEkranCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

/**
 * The schema is managed by TabloCreate rather than by the helper's onCreate and onUpgrade
 * callbacks, which are empty.
 */
public class DbIseBaslamaEkran extends SQLiteOpenHelper {

    public static final String TableAdi = "IEMRISEBASLAMAEKRAN";
    /**
     * Each column constant is a pair of column name and SQLite type. Queries use only index 0, and
     * index 1 is used only when building the table.
     */
    public static final String[] Id = { "ID", "INTEGER" };
    public static final String[] HizmetTuruAdi = { "HIZMETTURUADI", "TEXT" };
    public static final String[] HizmetKonuAdi = { "HIZMETKONUADI", "TEXT" };
    public static final String[] KolonBaslik = { "KOLONBASLIK", "TEXT" };
    public static final String[] KisaAdi = { "KISAADI", "TEXT" };
    public static final String[] Uzunluk = { "UZUNLUK", "INTEGER" };
    public static final String[] MenuSirasi = { "MENUSIRA", "INTEGER" };
    public static final String[] ZorunluMu = { "ZORUNLUMU", "INTEGER" };
    public static final String[] KolonTipi = { "KOLONTIPI", "INTEGER" };
    public static final String[] Tur = { "TUR", "TEXT" };
    /**
     * Scratch text for the statement being run. Every method overwrites it, so it holds no state
     * between calls.
     */
    private String sSql = "";

    public DbIseBaslamaEkran(Context context) {
        // The file name and version come from GlobalCL, so this helper and DbIseBaslamaStok open
        // the same database file.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns an empty string on success, or a message when CREATE TABLE fails. When
     * pDropEdilsinMi is true the table is dropped first, so it is rebuilt empty. A failed DROP,
     * for example when the table does not exist, is ignored.
     */
    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();
        if (pDropEdilsinMi){
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch (SQLException ignored){

            }
        }

        // Picks the path: build a new table, or add any missing columns to an existing one.
        if (!VtSorgu.TabloVarMi(db, TableAdi)){
            try {
                // Because the key column is declared INTEGER PRIMARY KEY, SQLite treats it as the
                // rowid, so each Id appears at most once.
                sSql = "CREATE TABLE " + TableAdi + "( "
                        + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + HizmetTuruAdi[0] + " " + HizmetTuruAdi[1] + ", "
                        + HizmetKonuAdi[0] + " " + HizmetKonuAdi[1] + ", "
                        + KolonBaslik[0] + " " + KolonBaslik[1] + ", "
                        + KisaAdi[0] + " " + KisaAdi[1] + ", "
                        + Uzunluk[0] + " " + Uzunluk[1] + ", "
                        + MenuSirasi[0] + " " + MenuSirasi[1] + ", "
                        + ZorunluMu[0] + " " + ZorunluMu[1] + ", "
                        + KolonTipi[0] + " " + KolonTipi[1] + ", "
                        + Tur[0] + " " + Tur[1] + ")";

                db.execSQL(sSql);
            } catch (SQLException e) {
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }else {
            // Table exists: add each column, ignoring failures for columns already present
            try {
                // SQLite's ADD COLUMN cannot add a primary key, so if ID is missing from an older
                // table it is added as a plain INTEGER column.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException ignored) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetTuruAdi[0] + " " + HizmetTuruAdi[1];
                db.execSQL(sSql);
            } catch (SQLException ignored) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetKonuAdi[0] + " " + HizmetKonuAdi[1];
                db.execSQL(sSql);
            } catch (SQLException ignored) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KolonBaslik[0] + " " + KolonBaslik[1];
                db.execSQL(sSql);
            } catch (SQLException ignored) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KisaAdi[0] + " " + KisaAdi[1];
                db.execSQL(sSql);
            } catch (SQLException ignored) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Uzunluk[0] + " " + Uzunluk[1];
                db.execSQL(sSql);
            } catch (SQLException ignored) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + MenuSirasi[0] + " " + MenuSirasi[1];
                db.execSQL(sSql);
            } catch (SQLException ignored) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + ZorunluMu[0] + " " + ZorunluMu[1];
                db.execSQL(sSql);
            } catch (SQLException ignored) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KolonTipi[0] + " " + KolonTipi[1];
                db.execSQL(sSql);
            } catch (SQLException ignored) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Tur[0] + " " + Tur[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
        }
        // The database is closed on every path before the result is returned.
        db.close();
        return sSqlHata;
    }

    /**
     * Saves a row by deleting any row with the same Id and then inserting the new values. Saving
     * the same Id twice therefore leaves one row holding the latest values.
     */
    public DbSonucu Kayit(OfflineIseBaslamaEkranCL pHavuzDetayHareketCL){
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The DELETE is skipped and the INSERT never runs if the DELETE throws, because both
            // statements share one try block.
            sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.Id);
            db.execSQL(sSql);
            sSql = "INSERT INTO " + TableAdi
                    + "( "
                    + Id[0] + ","
                    + HizmetTuruAdi[0] + ", "
                    + HizmetKonuAdi[0] + ", "
                    + KolonBaslik[0] + ", "
                    + KisaAdi[0] + ", "
                    + Uzunluk[0] + ", "
                    + MenuSirasi[0] + ", "
                    + ZorunluMu[0] + ", "
                    + KolonTipi[0] + ", "
                    + Tur[0]
                    + ") VALUES ("
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.Id) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.HizmetTuruAdi) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.HizmetKonuAdi) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.KolonBaslik) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.KisaAdi) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.Uzunluk) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.MenuSirasi) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.ZorunluMu) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.KolonTipi) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.Tur)
                    + ")";
            // Every value goes through ObjeDonustur.SqlKolonEkle before it is placed in the
            // statement.
            db.execSQL(sSql);
        } catch (SQLException e) {
            // A failure in either statement sets the error flag and appends the SQLite message. On
            // success the DbSonucu keeps its defaults.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Işe Başlama Ekran kayıt yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Returns an object with KayitVarMi set to true when a row is found and false otherwise. An
     * unmatched Id leaves the remaining fields at their defaults.
     */
    public OfflineIseBaslamaEkranCL OkuId(long pId){
        OfflineIseBaslamaEkranCL cVeri = new OfflineIseBaslamaEkranCL();
        SQLiteDatabase db = this.getWritableDatabase();
        // Set false before the query, so a missing row or a caught SQL error both report that no
        // row was found.
        cVeri.KayitVarMi = false;

        Cursor cursor;
        try {
            // pId is a long, so it is appended to the SQL text as a number.
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            cursor = db.rawQuery(sSql, null);
            // Only the first row is read. Since ID is the primary key, at most one row can match.
            if (cursor.getCount() > 0){
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                // Every column is read as a string and converted. Numeric columns go through
                // KentLong and text columns through KentString.
                cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.HizmetTuruAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(HizmetTuruAdi[0])));
                cVeri.HizmetKonuAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(HizmetKonuAdi[0])));
                cVeri.KolonBaslik = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KolonBaslik[0])));
                cVeri.KisaAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KisaAdi[0])));
                cVeri.Uzunluk = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Uzunluk[0])));
                cVeri.MenuSirasi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MenuSirasi[0])));
                cVeri.ZorunluMu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(ZorunluMu[0])));
                cVeri.KolonTipi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KolonTipi[0])));
                cVeri.Tur = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Tur[0])));
            }
        } catch (SQLException ignored) {

        }
        db.close();
        return cVeri;
    }

    /**
     * Returns an OfflineCType whose OfflineIseBaslamaEkranCLibList has one entry per row, appended
     * in the cursor's order. An empty table or a failed query leaves the list as the constructor
     * made it.
     */
    public OfflineCType Oku(){
        OfflineCType cVeri = new OfflineCType();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor;
        try {
            sSql = "SELECT * FROM " + TableAdi;
            cursor = db.rawQuery(sSql, null);

            // The count check is needed because the do-while reads the current row before calling
            // moveToNext. On an empty cursor that first read would have no row to read.
            if (cursor.getCount() > 0){
                cursor.moveToFirst();
                do {
                    // A new object is created for each row, so the list entries do not share
                    // state.
                    OfflineIseBaslamaEkranCL cCursor = new OfflineIseBaslamaEkranCL();
                    cCursor.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cCursor.HizmetTuruAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(HizmetTuruAdi[0])));
                    cCursor.HizmetKonuAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(HizmetKonuAdi[0])));
                    cCursor.KolonBaslik = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KolonBaslik[0])));
                    cCursor.KisaAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KisaAdi[0])));
                    cCursor.Uzunluk = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Uzunluk[0])));
                    cCursor.MenuSirasi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MenuSirasi[0])));
                    cCursor.ZorunluMu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(ZorunluMu[0])));
                    cCursor.KolonTipi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KolonTipi[0])));
                    cCursor.Tur = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Tur[0])));
                    cVeri.OfflineIseBaslamaEkranCLibList.add(cCursor);
                } while (cursor.moveToNext());
            }
        } catch (SQLException ignored) {

        }
        db.close();
        return cVeri;
    }
}
