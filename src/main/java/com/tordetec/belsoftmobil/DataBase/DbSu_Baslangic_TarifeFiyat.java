/*
 * Defines one SQLite table that holds tariff price rows and wraps it in an Android
 * SQLiteOpenHelper. Each column is described once, as a {name, SQL type} pair in a static array.
 * Every statement below builds its SQL text from those arrays. TabloCreate must run before the
 * other methods touch the table. It creates the table, or adds any missing columns to an existing
 * one. Kayit inserts one SuTarifeFiyatCL row, OkuId and OkuListe map rows back into
 * SuTarifeFiyatCL objects, and OkuSonId proposes the next ID. Each method opens its own writable
 * handle through getWritableDatabase and builds its statement in the shared sSql field.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuTarifeFiyatCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method assembles raw SQL from the column arrays below, so adding a column means
 * touching TabloCreate (both branches), Kayit (column list and value list) and both readers,
 * keeping the same order.
 */
public class DbSu_Baslangic_TarifeFiyat extends SQLiteOpenHelper {

    /* TABLE_NAME */
    public static final String TableAdi = "SU_TARIFEFIYAT";
    /* Fıeld Bilgileri */

    public static final String[] Id= {"ID", "INTEGER"};
    /**
     * Read back with KentLong, like the other INTEGER columns, so values round-trip as long.
     */
    public static final String[] TarifeId= {"TARIFEID", "INTEGER"};
    /**
     * The five SarfiyatKademe columns are INTEGER and pair by number with the five SarfiyatTutar
     * columns; the readers map them to long fields.
     */
    public static final String[] SarfiyatKademe1= {"SARFIYATKADEME1", "INTEGER"};
    public static final String[] SarfiyatKademe2= {"SARFIYATKADEME2", "INTEGER"};
    public static final String[] SarfiyatKademe3= {"SARFIYATKADEME3", "INTEGER"};
    public static final String[] SarfiyatKademe4= {"SARFIYATKADEME4", "INTEGER"};
    public static final String[] SarfiyatKademe5= {"SARFIYATKADEME5", "INTEGER"};
    /**
     * DECIMAL is not a native SQLite type; SQLite gives such a column NUMERIC affinity, and the
     * readers still fetch it as text and convert it with KentDecimal.
     */
    public static final String[] SarfiyatTutar1= {"SARFIYATTUTAR1", "DECIMAL"};
    public static final String[] SarfiyatTutar2= {"SARFIYATTUTAR2", "DECIMAL"};
    public static final String[] SarfiyatTutar3= {"SARFIYATTUTAR3", "DECIMAL"};
    public static final String[] SarfiyatTutar4= {"SARFIYATTUTAR4", "DECIMAL"};
    public static final String[] SarfiyatTutar5= {"SARFIYATTUTAR5", "DECIMAL"};
    /**
     * The AtikSu kademe and tutar columns mirror the first ten columns one for one, with the same
     * INTEGER and DECIMAL split.
     */
    public static final String[] AtikSuSarfiyatKademe1= {"ATIKSUSARFIYATKADEME1", "INTEGER"};
    public static final String[] AtikSuSarfiyatKademe2= {"ATIKSUSARFIYATKADEME2", "INTEGER"};
    public static final String[] AtikSuSarfiyatKademe3= {"ATIKSUSARFIYATKADEME3", "INTEGER"};
    public static final String[] AtikSuSarfiyatKademe4= {"ATIKSUSARFIYATKADEME4", "INTEGER"};
    public static final String[] AtikSuSarfiyatKademe5= {"ATIKSUSARFIYATKADEME5", "INTEGER"};
    public static final String[] AtikSuSarfiyatTutar1= {"ATIKSUSARFIYATTUTAR1", "DECIMAL"};
    public static final String[] AtikSuSarfiyatTutar2= {"ATIKSUSARFIYATTUTAR2", "DECIMAL"};
    public static final String[] AtikSuSarfiyatTutar3= {"ATIKSUSARFIYATTUTAR3", "DECIMAL"};
    public static final String[] AtikSuSarfiyatTutar4= {"ATIKSUSARFIYATTUTAR4", "DECIMAL"};
    public static final String[] AtikSuSarfiyatTutar5= {"ATIKSUSARFIYATTUTAR5", "DECIMAL"};
    /**
     * The remaining price columns are all DECIMAL and are read back through KentDecimal.
     */
    public static final String[] BakimM3Fiyati= {"BAKIMM3FIYATI", "DECIMAL"};
    public static final String[] BakimSabitFiyati= {"BAKIMSABITFIYATI", "DECIMAL"};
    /**
     * The stored column name is exactly the index 0 string here, which is not spelled like the
     * field name; all SQL uses index 0, so code and database agree on it.
     */
    public static final String[] EvselAtikSuBedeliOrani= {"EVSELATIKSUBELEDIORANI", "DECIMAL"};
    public static final String[] EvselAtikM3Fiyati= {"EVSELATIKM3FIYATI", "DECIMAL"};
    /**
     * As above, the column is named by index 0, so the table has a CTVFIYATI column even though
     * the Java field is CtvM3Fiyati.
     */
    public static final String[] CtvM3Fiyati= {"CTVFIYATI", "DECIMAL"};
    /**
     * Both date columns are TEXT, so any ordering or comparison on them is by string, and they are
     * read back with KentString.
     */
    public static final String[] BaslangicTarihi= {"BASLANGICTARIHI", "TEXT"};
    public static final String[] BitisTarihi= {"BITISTARIHI", "TEXT"};


    /* SQL Script */
    private String sSql = "";

    /**
     * Binds this helper to the database file named by GlobalCL.DataBaseAdi at
     * GlobalCL.DataBase_Version; no connection is opened until a method calls getWritableDatabase.
     */
    public DbSu_Baslangic_TarifeFiyat(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Left empty because the table is built by TabloCreate on demand; the framework still calls
     * this once when the database file is first created.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Left empty, so raising GlobalCL.DataBase_Version by itself changes nothing in this table;
     * new columns reach existing installs through the ALTER branch of TabloCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * Returns an empty string on success, or a message naming the table when CREATE TABLE fails.
     * Failures of DROP and of each ALTER are swallowed and not reported. With pDropEdilsinMi true
     * the old table and its rows are removed first, so the CREATE branch then builds a fresh
     * table.
     */
    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();
        // A failing DROP, for example when the table does not exist yet, raises SQLException; the
        // empty catch lets the method continue to the existence check.
        if ( pDropEdilsinMi == true ) {
            try {
                sSql =  "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
        }

        // Chooses between the two branches after any drop, so a dropped table always falls to
        // CREATE. An existing table gets an ADD COLUMN attempt for every column instead.
        if ( VtSorgu.TabloVarMi(db,TableAdi) == true ) {
            try {
                // Each column has its own try block because ALTER TABLE ADD COLUMN throws when the
                // column already exists. Catching per column lets the remaining columns still be
                // tried. On a table that already has everything, all attempts fail quietly and
                // nothing changes. A column added this way carries only its type, so ID gains no
                // PRIMARY KEY here.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " +  Id[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + TarifeId[0] + " " +  TarifeId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SarfiyatKademe1[0] + " " +  SarfiyatKademe1[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SarfiyatKademe2[0] + " " +  SarfiyatKademe2[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SarfiyatKademe3[0] + " " +  SarfiyatKademe3[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SarfiyatKademe4[0] + " " +  SarfiyatKademe4[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SarfiyatKademe5[0] + " " +  SarfiyatKademe5[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                // Same per-column pattern for the SarfiyatTutar columns; a failure on one does not
                // stop the next.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SarfiyatTutar1[0] + " " +  SarfiyatTutar1[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SarfiyatTutar2[0] + " " +  SarfiyatTutar2[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SarfiyatTutar3[0] + " " +  SarfiyatTutar3[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SarfiyatTutar4[0] + " " +  SarfiyatTutar4[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SarfiyatTutar5[0] + " " +  SarfiyatTutar5[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                // The AtikSu kademe columns follow the same one-try-per-column rule.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AtikSuSarfiyatKademe1[0] + " " +  AtikSuSarfiyatKademe1[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AtikSuSarfiyatKademe2[0] + " " +  AtikSuSarfiyatKademe2[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AtikSuSarfiyatKademe3[0] + " " +  AtikSuSarfiyatKademe3[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AtikSuSarfiyatKademe4[0] + " " +  AtikSuSarfiyatKademe4[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AtikSuSarfiyatKademe5[0] + " " +  AtikSuSarfiyatKademe5[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                // The AtikSu tutar columns follow the same one-try-per-column rule.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AtikSuSarfiyatTutar1[0] + " " +  AtikSuSarfiyatTutar1[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AtikSuSarfiyatTutar2[0] + " " +  AtikSuSarfiyatTutar2[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AtikSuSarfiyatTutar3[0] + " " +  AtikSuSarfiyatTutar3[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AtikSuSarfiyatTutar4[0] + " " +  AtikSuSarfiyatTutar4[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AtikSuSarfiyatTutar5[0] + " " +  AtikSuSarfiyatTutar5[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                // The price and ratio columns follow the same pattern, again with SQLException
                // ignored when the column is already present.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BakimM3Fiyati[0] + " " +  BakimM3Fiyati[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BakimSabitFiyati[0] + " " +  BakimSabitFiyati[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EvselAtikSuBedeliOrani[0] + " " +  EvselAtikSuBedeliOrani[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EvselAtikM3Fiyati[0] + " " +  EvselAtikM3Fiyati[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + CtvM3Fiyati[0] + " " +  CtvM3Fiyati[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                // The date columns are last in this branch; after them the existing table has
                // every column listed in the arrays.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BaslangicTarihi[0] + " " +  BaslangicTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BitisTarihi[0] + " " +  BitisTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
        } else {
            // Reached only when the table is absent. The whole schema is declared in one
            // statement, and ID is made PRIMARY KEY, which exists only for tables built here.
            try {
                // The column order here matches the order used in Kayit and the readers. Only the
                // type is appended for each column, with no NOT NULL or default, so missing values
                // are stored as whatever Kayit sends.
                sSql = "CREATE TABLE " + TableAdi +
                       "( " + Id[0] + " " + Id[1] + " PRIMARY KEY, " +                                   
                              TarifeId[0] + " " + TarifeId[1] + ", " +
                              SarfiyatKademe1[0] + " " + SarfiyatKademe1[1] + ", " +
                              SarfiyatKademe2[0] + " " + SarfiyatKademe2[1] + ", " +
                              SarfiyatKademe3[0] + " " + SarfiyatKademe3[1] + ", " +
                              SarfiyatKademe4[0] + " " + SarfiyatKademe4[1] + ", " +
                              SarfiyatKademe5[0] + " " + SarfiyatKademe5[1] + ", " +
                              SarfiyatTutar1[0] + " " + SarfiyatTutar1[1] + ", " +
                              SarfiyatTutar2[0] + " " + SarfiyatTutar2[1] + ", " +
                              SarfiyatTutar3[0] + " " + SarfiyatTutar3[1] + ", " +
                              SarfiyatTutar4[0] + " " + SarfiyatTutar4[1] + ", " +
                              SarfiyatTutar5[0] + " " + SarfiyatTutar5[1] + ", " +
                              AtikSuSarfiyatKademe1[0] + " " + AtikSuSarfiyatKademe1[1] + ", " +
                              AtikSuSarfiyatKademe2[0] + " " + AtikSuSarfiyatKademe2[1] + ", " +
                              AtikSuSarfiyatKademe3[0] + " " + AtikSuSarfiyatKademe3[1] + ", " +
                              AtikSuSarfiyatKademe4[0] + " " + AtikSuSarfiyatKademe4[1] + ", " +
                              AtikSuSarfiyatKademe5[0] + " " + AtikSuSarfiyatKademe5[1] + ", " +
                              AtikSuSarfiyatTutar1[0] + " " + AtikSuSarfiyatTutar1[1] + ", " +
                              AtikSuSarfiyatTutar2[0] + " " + AtikSuSarfiyatTutar2[1] + ", " +
                              AtikSuSarfiyatTutar3[0] + " " + AtikSuSarfiyatTutar3[1] + ", " +
                              AtikSuSarfiyatTutar4[0] + " " + AtikSuSarfiyatTutar4[1] + ", " +
                              AtikSuSarfiyatTutar5[0] + " " + AtikSuSarfiyatTutar5[1] + ", " +
                              BakimM3Fiyati[0] + " " + BakimM3Fiyati[1] + ", " +
                              BakimSabitFiyati[0] + " " + BakimSabitFiyati[1] + ", " +
                              EvselAtikSuBedeliOrani[0] + " " + EvselAtikSuBedeliOrani[1] + ", " +
                              EvselAtikM3Fiyati[0] + " " + EvselAtikM3Fiyati[1] + ", " +
                              CtvM3Fiyati[0] + " " + CtvM3Fiyati[1] + ", " +
                              BaslangicTarihi[0] + " " + BaslangicTarihi[1] + ", " +
                              BitisTarihi[0] + " " + BitisTarihi[1] + " )";
                // A failure here is the only one TabloCreate reports back to its caller.
                db.execSQL(sSql);
            } catch (SQLException e) {
                // The message holds only the table name and a fixed text; the SQLException detail
                // is not passed on.
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }
        // The handle from getWritableDatabase is closed before returning, so the next method must
        // open it again.
        db.close();
        return  sSqlHata;
    }

    /**
     * Inserts one row built from every field of suTarifeFiyatCL and reports the outcome in a
     * DbSonucu. On success the result is returned as constructed; on SQLException HataVarMi is set
     * and HataMesaj carries the driver message.
     */
    public DbSonucu Kayit(SuTarifeFiyatCL suTarifeFiyatCL) {

        DbSonucu dbSonucCLib = new DbSonucu();
        // Writing needs the writable handle; the table must already exist, otherwise the insert
        // fails and is reported through the result.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Lists all 29 columns and then 29 values in the same order. Each value is passed
            // through ObjeDonustur.SqlKolonEkle and the returned text is spliced directly into the
            // statement. A value moved in one list but not the other silently lands in the wrong
            // column.
            sSql = "INSERT INTO " + TableAdi +
                    "( " + 
                           Id[0] + "," +
                           TarifeId[0] + "," +
                           SarfiyatKademe1[0] + "," +
                           SarfiyatKademe2[0] + "," +
                           SarfiyatKademe3[0] + "," +
                           SarfiyatKademe4[0] + "," +
                           SarfiyatKademe5[0] + "," +
                           SarfiyatTutar1[0] + "," +
                           SarfiyatTutar2[0] + "," +
                           SarfiyatTutar3[0] + "," +
                           SarfiyatTutar4[0] + "," +
                           SarfiyatTutar5[0] + "," +
                           AtikSuSarfiyatKademe1[0] + "," +
                           AtikSuSarfiyatKademe2[0] + "," +
                           AtikSuSarfiyatKademe3[0] + "," +
                           AtikSuSarfiyatKademe4[0] + "," +
                           AtikSuSarfiyatKademe5[0] + "," +
                           AtikSuSarfiyatTutar1[0] + "," +
                           AtikSuSarfiyatTutar2[0] + "," +
                           AtikSuSarfiyatTutar3[0] + "," +
                           AtikSuSarfiyatTutar4[0] + "," +
                           AtikSuSarfiyatTutar5[0] + "," +
                           BakimM3Fiyati[0] + "," +
                           BakimSabitFiyati[0] + "," +
                           EvselAtikSuBedeliOrani[0] + "," +
                           EvselAtikM3Fiyati[0] + "," +
                           CtvM3Fiyati[0] + "," +
                           BaslangicTarihi[0] + "," +
                           BitisTarihi[0] +
                    ") VALUES (" +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.Id) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.TarifeId) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.SarfiyatKademe1) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.SarfiyatKademe2) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.SarfiyatKademe3) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.SarfiyatKademe4) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.SarfiyatKademe5) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.SarfiyatTutar1) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.SarfiyatTutar2) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.SarfiyatTutar3) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.SarfiyatTutar4) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.SarfiyatTutar5) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.AtikSuSarfiyatKademe1) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.AtikSuSarfiyatKademe2) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.AtikSuSarfiyatKademe3) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.AtikSuSarfiyatKademe4) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.AtikSuSarfiyatKademe5) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.AtikSuSarfiyatTutar1) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.AtikSuSarfiyatTutar2) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.AtikSuSarfiyatTutar3) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.AtikSuSarfiyatTutar4) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.AtikSuSarfiyatTutar5) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.BakimM3Fiyati) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.BakimSabitFiyati) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.EvselAtikSuBedeliOrani) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.EvselAtikM3Fiyati) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.CtvM3Fiyati) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.BaslangicTarihi) + "," +
                            ObjeDonustur.SqlKolonEkle(suTarifeFiyatCL.BitisTarihi) +
                    " )";

            // When the table was built by the CREATE branch, inserting an ID that is already
            // present breaks the PRIMARY KEY and throws here, which ends up as an error result
            // rather than an exception to the caller.
            db.execSQL(sSql);
        } catch (SQLException e) {
            // Only SQLException is turned into an error result; any other exception leaves the
            // method without closing the handle.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Su Tarife Fiyat kayıt yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Looks up the row whose ID equals pId and copies all columns into a new SuTarifeFiyatCL.
     * KayitVarMi tells the caller whether a row was found. With no match, or on SQLException
     * before a match, the object returns with KayitVarMi false and its other fields untouched.
     */
    public SuTarifeFiyatCL OkuId(long pId) {
        SuTarifeFiyatCL cVeri = new SuTarifeFiyatCL();
        SQLiteDatabase db = this.getWritableDatabase();
        // Set before the query so a failed or empty lookup reliably reads as "no record".
        cVeri.KayitVarMi = false;
        try {
            // pId goes through the same SqlKolonEkle helper as inserted values, so the comparison
            // text matches how Kayit wrote the ID.
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + "=" + ObjeDonustur.SqlKolonEkle(pId);
            Cursor cursor = db.rawQuery(sSql,null);
            // If several rows share the ID, which an ALTER-built table without PRIMARY KEY allows,
            // only the first row returned is used.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                // Every column is fetched as a string and converted by ObjeDonustur. KentLong
                // serves the INTEGER columns, KentDecimal the DECIMAL ones and KentString the TEXT
                // ones, so how nulls and bad text become values depends on those helpers.
                // getColumnIndex looks the column up by name, so column order in the table does
                // not matter here.
                cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.TarifeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TarifeId[0])));
                cVeri.SarfiyatKademe1 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SarfiyatKademe1[0])));
                cVeri.SarfiyatKademe2 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SarfiyatKademe2[0])));
                cVeri.SarfiyatKademe3 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SarfiyatKademe3[0])));
                cVeri.SarfiyatKademe4 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SarfiyatKademe4[0])));
                cVeri.SarfiyatKademe5 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SarfiyatKademe5[0])));
                // KayitVarMi is already true at this point, so an exception later in the mapping
                // returns a partly filled object flagged as found.
                cVeri.SarfiyatTutar1 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar1[0])));
                cVeri.SarfiyatTutar2 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar2[0])));
                cVeri.SarfiyatTutar3 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar3[0])));
                cVeri.SarfiyatTutar4 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar4[0])));
                cVeri.SarfiyatTutar5 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar5[0])));
                cVeri.AtikSuSarfiyatKademe1 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatKademe1[0])));
                cVeri.AtikSuSarfiyatKademe2 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatKademe2[0])));
                cVeri.AtikSuSarfiyatKademe3 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatKademe3[0])));
                cVeri.AtikSuSarfiyatKademe4 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatKademe4[0])));
                cVeri.AtikSuSarfiyatKademe5 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatKademe5[0])));
                cVeri.AtikSuSarfiyatTutar1 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatTutar1[0])));
                cVeri.AtikSuSarfiyatTutar2 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatTutar2[0])));
                cVeri.AtikSuSarfiyatTutar3 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatTutar3[0])));
                cVeri.AtikSuSarfiyatTutar4 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatTutar4[0])));
                cVeri.AtikSuSarfiyatTutar5 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatTutar5[0])));
                cVeri.BakimM3Fiyati = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(BakimM3Fiyati[0])));
                cVeri.BakimSabitFiyati = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(BakimSabitFiyati[0])));
                cVeri.EvselAtikSuBedeliOrani = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(EvselAtikSuBedeliOrani[0])));
                cVeri.EvselAtikM3Fiyati = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(EvselAtikM3Fiyati[0])));
                cVeri.CtvM3Fiyati = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(CtvM3Fiyati[0])));
                cVeri.BaslangicTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(BaslangicTarihi[0])));
                cVeri.BitisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(BitisTarihi[0])));
            }
        } catch (SQLException e) {

        }
        // The handle is closed whether or not a row was found; the SQLException catch above lets
        // execution reach this line.
        db.close();
        return  cVeri;
    }

    /**
     * Reads every row of the table into a list of SuTarifeFiyatCL, each flagged KayitVarMi true.
     * An empty table gives an empty list, never null. Row order is whatever SQLite returns for an
     * unordered SELECT.
     */
    public List<SuTarifeFiyatCL> OkuListe() {

        List<SuTarifeFiyatCL> cListe = new ArrayList<>();
        // This first instance is replaced at the top of each loop pass, so it never reaches the
        // list.
        SuTarifeFiyatCL cVeri = new SuTarifeFiyatCL();

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            sSql = "SELECT * FROM " + TableAdi;

            Cursor cursor = db.rawQuery(sSql,null);
            // The count check and the moveToFirst check both guard the do-while, whose body runs
            // before its condition is tested. Without them an empty cursor would be read.
            if ( cursor.getCount() > 0 ) {
                if (cursor.moveToFirst()) {
                    do {
                        // A fresh object per row is required because the list stores references.
                        // Reusing one instance would make every entry show the last row.
                        cVeri = new SuTarifeFiyatCL();
                        cVeri.KayitVarMi = true;
                        // Mapping is field for field the same as in OkuId, with the same
                        // converters; a column added to the schema has to be added in both places.
                        cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                        cVeri.TarifeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TarifeId[0])));
                        cVeri.SarfiyatKademe1 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SarfiyatKademe1[0])));
                        cVeri.SarfiyatKademe2 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SarfiyatKademe2[0])));
                        cVeri.SarfiyatKademe3 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SarfiyatKademe3[0])));
                        cVeri.SarfiyatKademe4 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SarfiyatKademe4[0])));
                        cVeri.SarfiyatKademe5 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SarfiyatKademe5[0])));
                        cVeri.SarfiyatTutar1 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar1[0])));
                        cVeri.SarfiyatTutar2 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar2[0])));
                        cVeri.SarfiyatTutar3 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar3[0])));
                        cVeri.SarfiyatTutar4 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar4[0])));
                        cVeri.SarfiyatTutar5 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar5[0])));
                        cVeri.AtikSuSarfiyatKademe1 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatKademe1[0])));
                        cVeri.AtikSuSarfiyatKademe2 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatKademe2[0])));
                        cVeri.AtikSuSarfiyatKademe3 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatKademe3[0])));
                        cVeri.AtikSuSarfiyatKademe4 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatKademe4[0])));
                        cVeri.AtikSuSarfiyatKademe5 = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatKademe5[0])));
                        cVeri.AtikSuSarfiyatTutar1 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatTutar1[0])));
                        cVeri.AtikSuSarfiyatTutar2 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatTutar2[0])));
                        cVeri.AtikSuSarfiyatTutar3 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatTutar3[0])));
                        cVeri.AtikSuSarfiyatTutar4 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatTutar4[0])));
                        cVeri.AtikSuSarfiyatTutar5 = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AtikSuSarfiyatTutar5[0])));
                        cVeri.BakimM3Fiyati = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(BakimM3Fiyati[0])));
                        cVeri.BakimSabitFiyati = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(BakimSabitFiyati[0])));
                        cVeri.EvselAtikSuBedeliOrani = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(EvselAtikSuBedeliOrani[0])));
                        cVeri.EvselAtikM3Fiyati = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(EvselAtikM3Fiyati[0])));
                        cVeri.CtvM3Fiyati = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(CtvM3Fiyati[0])));
                        cVeri.BaslangicTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(BaslangicTarihi[0])));
                        cVeri.BitisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(BitisTarihi[0])));
                        // On an SQLException part way through, the rows already added stay in the
                        // list and are returned.
                        cListe.add(cVeri);
                    } while (cursor.moveToNext());
                }
            }
        } catch (SQLException e) {

        }
        db.close();
        return  cListe;
    }

    /**
     * Proposes the next ID as the ID of the last row returned plus one, or 1 for an empty table.
     * For example, rows with IDs 3, 5, 7 in that order give 8. An unordered SELECT returns rows in
     * storage order, so the answer is based on the last row and not on the largest ID. Unlike the
     * other methods there is no try block, so an SQLException reaches the caller.
     */
    public long OkuSonId() {
        SQLiteDatabase db = this.getWritableDatabase();
        long Id = 0;
        // Every row and column is fetched just to reach the last row.
        sSql = "SELECT * FROM " + TableAdi;
        Cursor cursor = db.rawQuery(sSql,null);
        if ( cursor.getCount() > 0 ) {
            // moveToLast places the cursor on the final row, and only the ID column of that row is
            // read.
            cursor.moveToLast();
            // The class field Id is named in full because the local long Id hides it inside this
            // method.
            Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(DbSu_Baslangic_TarifeFiyat.Id[0]))) + 1;
        }
        // Covers the empty table, where Id stays 0. It also covers a last row whose ID converts to
        // -1, since -1 + 1 = 0, which likewise becomes 1.
        if (Id == 0) {
            Id = 1;
        }
        return Id;
    }
}
