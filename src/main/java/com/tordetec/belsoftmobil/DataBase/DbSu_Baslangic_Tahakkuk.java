/*
 * A helper for the SQLite table SU_TAHAKKUK. Each column's name and SQLite type are kept together
 * in one static string pair. TabloCreate builds or extends the table from those pairs. Kayit
 * inserts one SuTahakkukCL as a row, OkuId and OkuListe map rows back into SuTahakkukCL objects,
 * and OkuSonId works out the next ID. The helper's own onCreate and onUpgrade do nothing, so
 * TabloCreate must run before the other methods can find the table. Every method writes its
 * statement into the shared sSql field before running it.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuTahakkukCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQL text is built by string concatenation from the column pairs below. Renaming or retyping
 * a column means changing its pair, and that one change then reaches the create, alter, insert and
 * read code.
 */
public class DbSu_Baslangic_Tahakkuk extends SQLiteOpenHelper {

    /**
     * The CREATE TABLE statement in TabloCreate spells this name out literally. If the name
     * changes here, that statement must change too, or new installs will create a table that the
     * other methods never query.
     */
    public  final static String TableAdi="SU_TAHAKKUK";

    /**
     * Index 0 is the column name used in SQL and in getColumnIndex. Index 1 is the SQLite type
     * written into CREATE TABLE and ALTER TABLE ... ADD COLUMN.
     */
    public  static final String[] Id                   = {"ID","INTEGER"};
    public  static final String[] SuEndeksId           = {"SUENDEKSID","INTEGER"};
    public  static final String[] ThkBaslikId          = {"THKBASLIKID","INTEGER"};
    public  static final String[] IlkEndeks            = {"ILKENDEKS","INTEGER"};
    public  static final String[] SonEndeks            = {"SONENDEKS","INTEGER"};
    public  static final String[] Sarfiyat             = {"SARFIYAT","INTEGER"};
    public  static final String[] Sarfiyat1            = {"SARFIYAT1","INTEGER"};
    public  static final String[] Sarfiyat2            = {"SARFIYAT2","INTEGER"};
    public  static final String[] Sarfiyat3            = {"SARFIYAT3","INTEGER"};
    public  static final String[] Sarfiyat4            = {"SARFIYAT4","INTEGER"};
    public  static final String[] Sarfiyat5            = {"SARFIYAT5","INTEGER"};
    public  static final String[] Tutar                = {"TUTAR","INTEGER"};
    /**
     * SQLite has no real DECIMAL storage, so these columns get NUMERIC affinity. Values come back
     * through cursor.getString and are converted in Java.
     */
    public  static final String[] SarfiyatTutar1       = {"SARFIYATTUTAR1","DECIMAL"};
    public  static final String[] SarfiyatTutar2       = {"SARFIYATTUTAR2","DECIMAL"};
    public  static final String[] SarfiyatTutar3       = {"SARFIYATTUTAR3","DECIMAL"};
    public  static final String[] SarfiyatTutar4       = {"SARFIYATTUTAR4","DECIMAL"};
    public  static final String[] SarfiyatTutar5       = {"SARFIYATTUTAR5","DECIMAL"};
    public  static final String[] KayitliPersonelId    = {"KAYITPERSONELID","INTEGER"};
    public  static final String[] KayitliSistemTarihi  = {"KAYITSISTEMTARIHI","TEXT"};

    /**
     * This holds only the text of the statement the current method is about to run. Each method
     * overwrites it before use, so its earlier value means nothing.
     */
    private String sSql = "";

    /**
     * The database name and version both come from GlobalCL. Building the helper opens nothing;
     * the file is opened lazily by getWritableDatabase inside each method.
     */
    public DbSu_Baslangic_Tahakkuk(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * The table is not created during the helper's lifecycle. Callers have to invoke TabloCreate
     * themselves.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * A version change alone leaves this table untouched. New columns are added by the ALTER TABLE
     * pass in TabloCreate instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns an empty string on success. The only non-empty result is the message set when CREATE
     * TABLE fails. A failed DROP and failed ALTER statements are swallowed and never reach the
     * caller.
     */
    public String TabloCreate(boolean pDropEdilsinMi) {
        String sSqlHata="";

        SQLiteDatabase db=this.getWritableDatabase();

        // A drop error, for example when the table does not exist yet, is ignored. The code then
        // falls through to the existence check, which sends it down the CREATE path.
        if(pDropEdilsinMi){
            try {
                sSql = "DROP TABLE "+ ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            }catch (SQLException e){

            }
        }

        // For an existing table, each column is added in its own try block. SQLite rejects adding
        // a column that already exists, so present columns fail quietly while missing ones get
        // added, and one failure does not stop the later ones. For example, a table lacking only
        // SARFIYAT5 and KAYITSISTEMTARIHI gains exactly those two columns.
        if(VtSorgu.TabloVarMi(db,TableAdi)){
            try {
                // Only the name and type are appended here. An ID column added this way therefore
                // carries no PRIMARY KEY, unlike the one created in the else branch.
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ Id[0] + " " +Id[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ SuEndeksId[0] + " " +SuEndeksId[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ ThkBaslikId[0] + " " +ThkBaslikId[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ IlkEndeks[0] + " " +IlkEndeks[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ SonEndeks[0] + " " +SonEndeks[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ Sarfiyat[0] + " " +Sarfiyat[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ Sarfiyat1[0] + " " +Sarfiyat1[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ Sarfiyat2[0] + " " +Sarfiyat2[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ Sarfiyat3[0] + " " +Sarfiyat3[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ Sarfiyat4[0] + " " +Sarfiyat4[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ Sarfiyat5[0] + " " +Sarfiyat5[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ Tutar[0] + " " +Tutar[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ SarfiyatTutar1[0] + " " +SarfiyatTutar1[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ SarfiyatTutar2[0] + " " +SarfiyatTutar2[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ SarfiyatTutar3[0] + " " +SarfiyatTutar3[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ SarfiyatTutar4[0] + " " +SarfiyatTutar4[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ SarfiyatTutar5[0] + " " +SarfiyatTutar5[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ KayitliPersonelId[0] + " " +KayitliPersonelId[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
            try {
                sSql = "ALTER TABLE "+TableAdi+" ADD COLUMN "+ KayitliSistemTarihi[0] + " " +KayitliSistemTarihi[1];
                db.execSQL(sSql);
            }catch (SQLException e){

            }
        }else {

            // On a fresh table, ID is declared INTEGER PRIMARY KEY, which in SQLite makes it the
            // rowid. Inserting a duplicate ID then fails with a constraint error, and a NULL ID is
            // given a rowid automatically.
            try {
                sSql = "CREATE TABLE SU_TAHAKKUK( " +
                        "  " + Id[0]                   + " " + Id[1]                  +" PRIMARY KEY"+
                        ", " + SuEndeksId[0]           + " " + SuEndeksId[1]          +
                        ", " + ThkBaslikId[0]          + " " + ThkBaslikId[1]         +
                        ", " + IlkEndeks[0]            + " " + IlkEndeks[1]           +
                        ", " + SonEndeks[0]            + " " + SonEndeks[1]           +
                        ", " + Sarfiyat[0]             + " " + Sarfiyat[1]            +
                        ", " + Sarfiyat1[0]            + " " + Sarfiyat1[1]           +
                        ", " + Sarfiyat2[0]            + " " + Sarfiyat2[1]           +
                        ", " + Sarfiyat3[0]            + " " + Sarfiyat3[1]           +
                        ", " + Sarfiyat4[0]            + " " + Sarfiyat4[1]           +
                        ", " + Sarfiyat5[0]            + " " + Sarfiyat5[1]           +
                        ", " + Tutar[0]                + " " + Tutar[1]               +
                        ", " + SarfiyatTutar1[0]       + " " + SarfiyatTutar1[1]      +
                        ", " + SarfiyatTutar2[0]       + " " + SarfiyatTutar2[1]      +
                        ", " + SarfiyatTutar3[0]       + " " + SarfiyatTutar3[1]      +
                        ", " + SarfiyatTutar4[0]       + " " + SarfiyatTutar4[1]      +
                        ", " + SarfiyatTutar5[0]       + " " + SarfiyatTutar5[1]      +
                        ", " + KayitliPersonelId[0]    + " " + KayitliPersonelId[1]   +
                        ", " + KayitliSistemTarihi[0]  + " " + KayitliSistemTarihi[1] +
                        " )";
                db.execSQL(sSql);
            }catch (SQLException e){
                // This is the only failure that TabloCreate reports back to its caller.
                sSqlHata=TableAdi+" tablo oluşmadı";
            }
        }

        // The database is closed on every path, after either the ALTER pass or the CREATE attempt
        // has finished.
        db.close();
        return sSqlHata;
    }


    /**
     * Writes all 19 fields of suTahakkukCL as one new row. Each value goes through
     * ObjeDonustur.SqlKolonEkle, and the results are joined into the VALUES list. On an
     * SQLException, HataVarMi is set to true and HataMesaj carries the driver's message; otherwise
     * the DbSonucu is returned exactly as constructed.
     */
    public DbSonucu Kayit(SuTahakkukCL suTahakkukCL) {
        DbSonucu dbSonucCLib= new DbSonucu();

        SQLiteDatabase db=this.getWritableDatabase();

        try {
            // The column list and the VALUES list must keep the same order, since SQLite pairs
            // them by position. Swapping two entries in only one list would store values in the
            // wrong columns without raising an error.
            sSql = "INSERT INTO "+TableAdi+"( " +
                    Id[0] + "," +SuEndeksId[0] + "," +ThkBaslikId[0] + "," +IlkEndeks[0] + "," +SonEndeks[0] + "," +
                    Sarfiyat[0] + "," +Sarfiyat1[0] + "," +Sarfiyat2[0] + "," +Sarfiyat3[0] + "," +Sarfiyat4[0] + "," +Sarfiyat5[0] + "," +Tutar[0] + "," +
                    SarfiyatTutar1[0] + "," +SarfiyatTutar2[0] + "," +SarfiyatTutar3[0] + "," +SarfiyatTutar4[0] + "," +SarfiyatTutar5[0] + "," +
                    KayitliPersonelId[0] + "," +KayitliSistemTarihi[0] + " ) VALUES ("+
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.Id)                  + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.SuEndeksId)          + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.ThkBaslikId)         + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.IlkEndeks)           + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.SonEndeks)           + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.Sarfiyat)            + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.Sarfiyat1)           + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.Sarfiyat2)           + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.Sarfiyat3)           + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.Sarfiyat4)           + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.Sarfiyat5)           + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.Tutar)               + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.SarfiyatTutar1)      + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.SarfiyatTutar2)      + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.SarfiyatTutar3)      + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.SarfiyatTutar4)      + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.SarfiyatTutar5)      + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.KayitliPersonelId)   + "," +
                    ObjeDonustur.SqlKolonEkle(suTahakkukCL.KayitliSistemTarihi) +
                    " )" ;
            // A repeated ID breaks the primary key. SQLiteConstraintException is a subclass of
            // android.database.SQLException, so it lands in the catch below as a reported error
            // rather than a crash.
            db.execSQL(sSql);
        }catch (SQLException e){
            dbSonucCLib.HataVarMi=true;
            dbSonucCLib.HataMesaj="Su Tarife Fiyat kayıt yapılamadı-"+e.getMessage();
        }

        db.close();

        return dbSonucCLib;
    }


    /**
     * Looks up a single row by ID. The returned object is never null: it has KayitVarMi false and
     * default field values when no row matches or the query throws.
     */
    public SuTahakkukCL OkuId(long pId){

        SuTahakkukCL cVeri=new SuTahakkukCL();

        SQLiteDatabase db= this.getWritableDatabase();

        cVeri.KayitVarMi=false;

        try {
            // pId is turned into SQL text by the same ObjeDonustur.SqlKolonEkle call that Kayit
            // uses for values, so lookups and inserts write the ID the same way.
            sSql="SELECT * FROM "+TableAdi+" WHERE "+Id[0]+"="+ ObjeDonustur.SqlKolonEkle(pId);
            Cursor cursor= db.rawQuery(sSql,null);
            // Because ID is the primary key on tables made by the CREATE path, at most one row
            // matches there, and only the first row is read.
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                cVeri.KayitVarMi=true;
                // Every column is read as a string and converted in Java: KentLong for the count
                // and ID columns, KentDecimal for Tutar and the SarfiyatTutar columns, and
                // KentString for the timestamp text. getColumnIndex depends on the names in the
                // static pairs matching the table.
                cVeri.Id                   = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.SuEndeksId           = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(SuEndeksId[0])));
                cVeri.ThkBaslikId          = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(ThkBaslikId[0])));
                cVeri.IlkEndeks            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(IlkEndeks[0])));
                cVeri.SonEndeks            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(SonEndeks[0])));
                cVeri.Sarfiyat             = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Sarfiyat[0])));
                cVeri.Sarfiyat1            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Sarfiyat1[0])));
                cVeri.Sarfiyat2            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Sarfiyat2[0])));
                cVeri.Sarfiyat3            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Sarfiyat3[0])));
                cVeri.Sarfiyat4            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Sarfiyat4[0])));
                cVeri.Sarfiyat5            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Sarfiyat5[0])));
                cVeri.Tutar                = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(Tutar[0])));
                cVeri.SarfiyatTutar1       = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar1[0])));
                cVeri.SarfiyatTutar2       = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar2[0])));
                cVeri.SarfiyatTutar3       = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar3[0])));
                cVeri.SarfiyatTutar4       = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar4[0])));
                cVeri.SarfiyatTutar5       = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar5[0])));
                cVeri.KayitliPersonelId    = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                cVeri.KayitliSistemTarihi  = ObjeDonustur.KentString (cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
            }
        }catch (SQLException e){

        }

        db.close();
        return cVeri;

    }

    /**
     * Returns one SuTahakkukCL per row, in the order SQLite yields them for an unordered SELECT.
     * When the table is empty or the query throws, the list comes back empty.
     */
    public List<SuTahakkukCL> OkuListe() {
        List<SuTahakkukCL> cListe=new ArrayList<SuTahakkukCL>();

        // This first instance is never added to the list. It is replaced at the top of each loop
        // pass.
        SuTahakkukCL cVeri=new SuTahakkukCL();

        SQLiteDatabase db=this.getWritableDatabase();

        try {
            sSql="SELECT * FROM " +TableAdi;
            Cursor cursor=db.rawQuery(sSql,null);

            if (cursor.getCount()>0) {
                // The do-while reads the row under the cursor before calling moveToNext. A table
                // of three rows therefore runs the body three times and stops when moveToNext
                // returns false.
                if(cursor.moveToFirst())
                    do{
                        // each row needs its own object, otherwise every list entry ends up as the last row
                        cVeri=new SuTahakkukCL();
                        // KayitVarMi is set on each listed object, so callers can handle list
                        // entries and OkuId results the same way.
                        cVeri.KayitVarMi=true;
                        cVeri.Id                   = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Id[0])));
                        cVeri.SuEndeksId           = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(SuEndeksId[0])));
                        cVeri.ThkBaslikId          = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(ThkBaslikId[0])));
                        cVeri.IlkEndeks            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(IlkEndeks[0])));
                        cVeri.SonEndeks            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(SonEndeks[0])));
                        cVeri.Sarfiyat             = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Sarfiyat[0])));
                        cVeri.Sarfiyat1            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Sarfiyat1[0])));
                        cVeri.Sarfiyat2            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Sarfiyat2[0])));
                        cVeri.Sarfiyat3            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Sarfiyat3[0])));
                        cVeri.Sarfiyat4            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Sarfiyat4[0])));
                        cVeri.Sarfiyat5            = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(Sarfiyat5[0])));
                        cVeri.Tutar                = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(Tutar[0])));
                        cVeri.SarfiyatTutar1       = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar1[0])));
                        cVeri.SarfiyatTutar2       = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar2[0])));
                        cVeri.SarfiyatTutar3       = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar3[0])));
                        cVeri.SarfiyatTutar4       = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar4[0])));
                        cVeri.SarfiyatTutar5       = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(SarfiyatTutar5[0])));
                        cVeri.KayitliPersonelId    = ObjeDonustur.KentLong   (cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                        cVeri.KayitliSistemTarihi  = ObjeDonustur.KentString (cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                        // The list holds the object built in this pass; the next pass starts with
                        // a new instance.
                        cListe.add(cVeri);
                    }while (cursor.moveToNext());
            }

        }catch (SQLException e){

        }
        db.close();
        return cListe;

    }

    /**
     * Works out the next ID by taking the ID of the last row the unordered SELECT returns and
     * adding 1. For example, if that row holds 41, the result is 42. This method reads the table
     * only and inserts nothing.
     */
    public long OkuSonId(){

        SQLiteDatabase db=this.getWritableDatabase();

        // The local variable is named Id, which hides the static Id column pair inside this
        // method. That is why the column name below has to be qualified with the class name.
        long Id=0;

        sSql="SELECT * FROM " +TableAdi;
        Cursor cursor=db.rawQuery(sSql,null);

        if (cursor.getCount()>0){
            cursor.moveToLast();
            // DbSu_Baslangic_Tahakkuk.Id[0] is the column name "ID". Without the class prefix, Id
            // here would refer to the long variable and the line would not compile.
            Id= ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(DbSu_Baslangic_Tahakkuk.Id[0])))+1;
        }

        // An empty table leaves Id at 0, so the result becomes 1. A last-row ID of -1 also sums to
        // 0 and likewise gives 1. This keeps the result at 1 or above for those cases.
        if (Id == 0) Id = 1;

        return Id;

    }


}
