/*
 * Keeps the SU_MUAFIYET table in the app's SQLite database and moves its rows to and from
 * SuMuafiyetCL objects. TabloCreate must run first: it creates the table, or adds any missing
 * columns to an existing one. Kayit writes a row by ID, OkuId and OkuListe read rows back, and
 * OkuSonId proposes the next ID. Every method builds its SQL by string concatenation into the
 * shared sSql field, using the column name pairs declared below, and formats values through
 * ObjeDonustur.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite Veri Tabanı oluşturma, kolon, veri yazdırma işlemleri
 */
public class DbSu_Baslangic_Muafiyet extends SQLiteOpenHelper {

    /**
     Tablo Adı
     */
    public static final String TableAdi = "SU_MUAFIYET";

    /**
     Tablo Kolonları
     */
    public static final String[] Id = new String[] { "ID", "INTEGER" };
    /**
     * Each column is a pair of name and SQL type: index 0 is used in every statement, while index
     * 1 is used only when the table is created or a column is added.
     */
    public static final String[] MuafiyetTuru = new String[] { "MUAFIYETTURU", "INTEGER" };
    /**
     * SQLite gives DECIMAL numeric affinity; the value is read back as a string and converted with
     * KentDecimal.
     */
    public static final String[] MuafiyetDeger = new String[] { "MUAFIYETDEGER", "DECIMAL" };
    public static final String[] KullanimBazi = new String[] { "KULLANIMBAZI", "INTEGER" };
    public static final String[] MuafiyetSekli = new String[] { "MUAFIYETSEKLI", "INTEGER" };
    public static final String[] SuUcretHesapla = new String[] { "SUUCRETIHESAPLA", "INTEGER" };
    public static final String[] AtikSuUcretHesapla = new String[] { "ATIKSUUCRETIHESAPLA", "INTEGER" };

    /**
     * Class çağrıldığında Constructor
     * @param context Bulunduğu Class nesnesi
     */
    public DbSu_Baslangic_Muafiyet(Context context) {
        // Name and version come from GlobalCL, so this helper opens the same database file as
        // other helpers built with those values; the empty onCreate and onUpgrade mean opening or
        // upgrading the database changes no schema here.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Veri tabanı ilk oluşturulduğunda çağrılır, burada bir işlem yapılmaz
     * Tablo TabloCreate ile oluşturulur
     * @param db Veri tabanı nesnesi
     */
    @Override
    public void onCreate(SQLiteDatabase db) { }

    /**
     * Version değiştiğinde burası çağrılacak
     * Otomatik bir şey olmayacak manuel değişiklik
     * @param db Tabloyu oluşturacak nesne
     * @param oldVersion Eski versiyon
     * @param newVersion Yeni versiyon
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

    /**
     * Holds the statement most recently built; each method overwrites it before executing, so its
     * value only reflects the last call.
     */
    private String sSql = "";

    /**
     * Veri tabanı tablosu oluşturulacak
     * @param pDropEdilsinMi Tablo silinsinmi
     */
    public String TabloCreate(boolean pDropEdilsinMi) {

        // An empty result means success; only a failed CREATE TABLE sets a message, and failed
        // DROP or ALTER statements are not reported.
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();

        // A failed drop, for example when the table does not exist yet, is ignored, and the code
        // goes on to create the table.
        if (pDropEdilsinMi){
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch(SQLException sqle) {}
        }

        // For an existing table, each column is added in its own try, so a column that is already
        // present makes only that ALTER fail and the remaining columns are still added.
        if (VtSorgu.TabloVarMi(db, TableAdi)){

            // A column added this way is a plain INTEGER; only the CREATE branch below makes ID
            // the primary key.
            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1]; db.execSQL(sSql); } catch(SQLException sqle) {}

            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + MuafiyetTuru[0] + " " + MuafiyetTuru[1]; db.execSQL(sSql); } catch(SQLException sqle) {}

            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + MuafiyetDeger[0] + " " + MuafiyetDeger[1]; db.execSQL(sSql); } catch(SQLException sqle) {}

            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KullanimBazi[0] + " " + KullanimBazi[1]; db.execSQL(sSql); } catch(SQLException sqle) {}

            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + MuafiyetSekli[0] + " " + MuafiyetSekli[1]; db.execSQL(sSql); } catch(SQLException sqle) {}

            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SuUcretHesapla[0] + " " + SuUcretHesapla[1]; db.execSQL(sSql); } catch(SQLException sqle) {}

            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AtikSuUcretHesapla[0] + " " + AtikSuUcretHesapla[1]; db.execSQL(sSql); } catch(SQLException sqle) {}
        }
        else {

            try {
                // Declared as INTEGER PRIMARY KEY, ID becomes SQLite's rowid alias, so two rows
                // with the same ID cannot coexist.
                sSql = "CREATE TABLE " + TableAdi + "( " +
                    Id[0] + " " + Id[1] + " PRIMARY KEY" + ", "
                    + MuafiyetTuru[0] + " " + MuafiyetTuru[1] + ", "
                    + MuafiyetDeger[0] + " " + MuafiyetDeger[1] + ", "
                    + KullanimBazi[0] + " " + KullanimBazi[1] + ", "
                    + MuafiyetSekli[0] + " " + MuafiyetSekli[1] + ", "
                    + SuUcretHesapla[0] + " " + SuUcretHesapla[1] + ", "
                    + AtikSuUcretHesapla[0] + " " + AtikSuUcretHesapla[1]+ ")";
                db.execSQL(sSql);
            } catch(SQLException sqle) {
                // Only this branch reports an error back to the caller.
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }

        // Closes the database on both branches, whichever statements ran.
        db.close();
        return sSqlHata;
    }

    /**
     * Veri tabanına kayıtlar yağılacak
     * @param pVeri Veri satırı bilgisi
     */
    public DbSonucu Kayit(SuMuafiyetCL pVeri) {

        // Only the catch below sets the error fields on this result.
        DbSonucu cVeri = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {

            //Aynı ID ile kayıtlı satır varsa sil
            sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pVeri.Id);
            // Deleting the existing row first makes Kayit replace by ID: saving ID 5 twice leaves
            // one row holding the second values.
            db.execSQL(sSql);

            sSql = "INSERT INTO " + TableAdi + "( "
                + Id[0] + "," + MuafiyetTuru[0] + "," + MuafiyetDeger[0] + "," +
                KullanimBazi[0] + "," + MuafiyetSekli[0] + "," + SuUcretHesapla[0]+ "," + AtikSuUcretHesapla[0] +
                ") VALUES (" +
                ObjeDonustur.SqlKolonEkle(pVeri.Id) + "," +
                ObjeDonustur.SqlKolonEkle(pVeri.MuafiyetTuru) + "," +
                ObjeDonustur.SqlKolonEkle(pVeri.MuafiyetDeger) + "," +
                ObjeDonustur.SqlKolonEkle(pVeri.KullanimBazi) + "," +
                ObjeDonustur.SqlKolonEkle(pVeri.MuafiyetSekli) + "," +
                ObjeDonustur.SqlKolonEkle(pVeri.SuUcretHesapla) + "," +
                ObjeDonustur.SqlKolonEkle(pVeri.AtikSuUcretHesapla) + ")";
            // Both statements run inside one try, so an error from either one is reported through
            // the same message.
            db.execSQL(sSql);
        } catch(SQLException sqle) {
            cVeri.HataVarMi = true;
            // The SQLite message is appended so the caller sees why the write failed.
            cVeri.HataMesaj = "Muafiyet kayıt yapılamadı-" + sqle.getMessage();
        }

        db.close();
        return cVeri;
    }

    /**
     * Okunacak bir kayıttaki tüm bilgiler döndürülecek
     * @param pId Enaz bir parametre değeri gönderlecek ID Parametresi
     * @return Veri Tabanı Tablosundaki Alanları İçeren Class Dönecek
     */
    public SuMuafiyetCL OkuId(long pId){

        SuMuafiyetCL cVeri = new SuMuafiyetCL();
        SQLiteDatabase db = this.getWritableDatabase();

        cVeri.KayitVarmi = false;
        try {
            // When no row matches, KayitVarmi stays false and the other fields keep their default
            // values. A match sets KayitVarmi to true.
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId + " ORDER BY " + Id[0];
            // The ID is concatenated as a number, so no quoting is applied.
            Cursor Cur = db.rawQuery(sSql, null);

            if(Cur.getCount() > 0){

                Cur.moveToFirst();
                cVeri.KayitVarmi = true;

                // Every column is read as text and converted through ObjeDonustur, so the object's
                // numeric fields depend on that conversion for null or non-numeric values.
                cVeri.Id = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(Id[0])));
                cVeri.MuafiyetTuru = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(MuafiyetTuru[0])));
                cVeri.MuafiyetDeger = ObjeDonustur.KentDecimal(Cur.getString(Cur.getColumnIndex(MuafiyetDeger[0])));
                cVeri.KullanimBazi = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(KullanimBazi[0])));
                cVeri.MuafiyetSekli = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(MuafiyetSekli[0])));
                cVeri.SuUcretHesapla = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(SuUcretHesapla[0])));
                cVeri.AtikSuUcretHesapla = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(AtikSuUcretHesapla[0])));
            }
            // Only reached when the query succeeds; an SQLException skips straight to the close
            // below.
            Cur.close();

        } catch(SQLException sqle) {};

        // If the query fails, the caller gets the object with KayitVarmi still false.
        db.close();
        return cVeri;
    }

    /**
     * Tablodaki kayıtların hepsi dönecek
     * @return Tablodaki kayıtlar Liste halinde döndürülecek
     */
    public List<SuMuafiyetCL> OkuListe(){

        List<SuMuafiyetCL> cListe = new ArrayList<SuMuafiyetCL>();
        // This first object is never added; each row below gets a fresh object, so entries in the
        // list do not share state.
        SuMuafiyetCL cVeri = new SuMuafiyetCL();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "SELECT * FROM " + TableAdi;
            Cursor Cur = db.rawQuery(sSql, null);

            // An empty table, or a failed query, returns an empty list rather than null.
            if(Cur.getCount() > 0){

                if (Cur.moveToFirst()) {
                    do{

                        cVeri = new SuMuafiyetCL();
                        cVeri.KayitVarmi = true;

                        cVeri.Id = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(Id[0])));
                        cVeri.MuafiyetTuru = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(MuafiyetTuru[0])));
                        cVeri.MuafiyetDeger = ObjeDonustur.KentDecimal(Cur.getString(Cur.getColumnIndex(MuafiyetDeger[0])));
                        cVeri.KullanimBazi = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(KullanimBazi[0])));
                        cVeri.MuafiyetSekli = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(MuafiyetSekli[0])));
                        cVeri.SuUcretHesapla = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(SuUcretHesapla[0])));
                        cVeri.AtikSuUcretHesapla = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(AtikSuUcretHesapla[0])));

                        // Rows are added in the order the cursor returns them, and no ORDER BY is
                        // applied.
                        cListe.add(cVeri);

                    } while (Cur.moveToNext());
                }
            }

        } catch(SQLException sqle) {}

        db.close();
        return cListe;
    }

    /**
     * Tabloındaki Son ID ye göre bir sonraki eklenecek ID yi çekme
     * @return Son Id değeri döndürülecek
     */
    public long OkuSonId(){

        // Starts at 0 so that an empty table falls through to the default below.
        long Id = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        sSql = "SELECT * FROM " + TableAdi;
        // The query has no ORDER BY, so the last row is simply the last one SQLite returns.
        Cursor Cur = db.rawQuery(sSql, null);
        if(Cur.getCount() > 0){
            Cur.moveToLast();
            // The last row's ID plus one: if rows come back with IDs 1, 2 and 7, the result is 8.
            Id = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(DbSu_Baslangic_Muafiyet.Id[0]))) + 1;
        }
        // An empty table gives 1, and so does a last ID that converts to -1, because that also
        // leaves 0 here.
        if (Id == 0) Id = 1;

        return Id;
    }
}
