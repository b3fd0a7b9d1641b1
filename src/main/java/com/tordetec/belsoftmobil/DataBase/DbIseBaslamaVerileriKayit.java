/*
 * Stores rows of entered values in the local SQLite table IEMRISEBASLAMAVERILERIKAYDET. Each row
 * is keyed by ID and carries HAVUZID and HAVUZDETAYID group keys, a menu order, a column type, a
 * text value and a BLOB. TabloCreate builds or extends the table, since the helper's onCreate and
 * onUpgrade are empty. Kayit replaces a row by ID, OkuSonId proposes the next ID, the Oku methods
 * read one row or a whole HAVUZDETAYID group in ID order, and Sil and SilHavuzId delete whole
 * groups. All of them use the shared database named in GlobalCL.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.IsEmri.CLib.IseBaslamaVerileriKaydetCL;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslamaVerileriKaydetCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class DbIseBaslamaVerileriKayit extends SQLiteOpenHelper {
    public static final String TableAdi = "IEMRISEBASLAMAVERILERIKAYDET";
    /**
     * Column pairs of name and SQLite type: index 0 is used in queries, and both entries build the
     * DDL. HAVUZID and HAVUZDETAYID are TEXT. OkuString and Sil bind a String key, while OkuId,
     * Oku and SilHavuzId splice a long into the text through SqlKolonEkle.
     */
    public static final String[] Id = { "ID", "INTEGER" };
    public static final String[] HavuzId = { "HAVUZID", "TEXT" };
    public static final String[] HavuzDetayId = { "HAVUZDETAYID", "TEXT" };
    public static final String[] MenuSira = { "MENUSIRA", "TEXT" };
    public static final String[] KolonTipi = { "KOLONTIPI", "INTEGER" };
    public static final String[] Deger = { "DEGER", "TEXT" };
    public static final String[] DegerResim = { "DEGERRESIM", "BLOB" };

    /**
     * Overwritten by every method with the statement it runs; no call reads a value left by
     * another.
     */
    private String sSql = "";

    public DbIseBaslamaVerileriKayit(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Left empty, so the table appears only once TabloCreate has run. Reading before that ends in
     * a swallowed SQLException and an empty result, and Kayit reports HataVarMi instead.
     */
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
        // Drop errors, for example when the table is absent, are ignored so creation below still
        // runs.
        if(pDropEdilsinMi){
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(sSystemTablo);
                db.execSQL(sSql);
            }catch (SQLException ex){}
        }

        // For a table with an older layout, each column gets its own ALTER in its own try block. A
        // column that already exists makes SQLite throw, the error is dropped, and the next column
        // is still tried. None of these failures reaches the returned message.
        if(VtSorgu.TabloVarMi(db,sSystemTablo)) {
            try {
                sSql = "ALTER TABLE " + sSystemTablo + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }

            try {
                sSql = "ALTER TABLE " + sSystemTablo + " ADD COLUMN " + HavuzId[0] + " " + HavuzId[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }

            try {
                sSql = "ALTER TABLE " + sSystemTablo + " ADD COLUMN " + HavuzDetayId[0] + " " + HavuzDetayId[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }

            try {
                sSql = "ALTER TABLE " + sSystemTablo + " ADD COLUMN " + MenuSira[0] + " " + MenuSira[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }

            try {
                sSql = "ALTER TABLE " + sSystemTablo + " ADD COLUMN " + KolonTipi[0] + " " + KolonTipi[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }

            try {
                sSql = "ALTER TABLE " + sSystemTablo + " ADD COLUMN " + Deger[0] + " " + Deger[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }

            try {
                sSql = "ALTER TABLE " + sSystemTablo + " ADD COLUMN " + DegerResim[0] + " " + DegerResim[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }

        }else{
            try {
                // Only this CREATE declares ID as PRIMARY KEY; a column added by ALTER above
                // carries just its type.
                sSql="CREATE TABLE " + sSystemTablo + "( "+ Id[0] + " " + Id[1] + " PRIMARY KEY, "+
                        HavuzId[0] + " " + HavuzId[1] + ", " +
                        HavuzDetayId[0] + " " + HavuzDetayId[1] + ", " +
                        MenuSira[0] + " " + MenuSira[1] + ", " +
                        KolonTipi[0] + " " + KolonTipi[1] + ", " +
                        Deger[0] + " " + Deger[1] + ", " +
                        DegerResim[0] + " " + DegerResim[1] +
                        ")";
                db.execSQL(sSql);
            }catch (SQLException ex) {
                // This is the only failure reported; an empty string means the table was made or
                // extended.
                sSqlHata = sSystemTablo + " tablo oluşmadı";
            }
        }
        db.close();

        return sSqlHata;
    }

    public DbSonucu Kayit(IseBaslamaVerileriKaydetCL pIseBaslamaVerileriKaydetCl)
    {
        DbSonucu dbSonucCLib = new DbSonucu();

        SQLiteDatabase db = this.getWritableDatabase();
        try{
            // Deleting any row with the same ID first turns the insert into a replace: saving ID 3
            // twice keeps one row 3 with the later values. No transaction wraps the two
            // statements, so an insert that throws after the delete leaves no row 3 and sets
            // HataVarMi.
            sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pIseBaslamaVerileriKaydetCl.Id);
            db.execSQL(sSql);

            // ID, MenuSira and KolonTipi are written into the SQL text through SqlKolonEkle. The
            // four ? placeholders take the Object array below in order: HavuzId, HavuzDetayId,
            // Deger, then the DegerResim entry. Reordering either list shifts values into the
            // wrong columns.
            sSql = "INSERT INTO " + TableAdi + "( " + Id[0] + "," + HavuzId[0] + ", " + HavuzDetayId[0] + ", " + MenuSira[0] + ", " + KolonTipi[0] + ", " + Deger[0] + ", " + DegerResim[0] + ")" +
                    " VALUES (" + ObjeDonustur.SqlKolonEkle(pIseBaslamaVerileriKaydetCl.Id) + "," +
                    "?," +
                    "?," +
                    ObjeDonustur.SqlKolonEkle(pIseBaslamaVerileriKaydetCl.MenuSira) + "," +
                    ObjeDonustur.SqlKolonEkle(pIseBaslamaVerileriKaydetCl.KolonTipi) + "," +
                    "?," +
                    "?)";
            db.execSQL(sSql, new Object[]{
                    pIseBaslamaVerileriKaydetCl.HavuzId,
                    pIseBaslamaVerileriKaydetCl.HavuzDetayId,
                    pIseBaslamaVerileriKaydetCl.Deger,
                    String.valueOf(pIseBaslamaVerileriKaydetCl.DegerResim) });

        }catch (SQLException ex) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "İşe Başlama Veriler kayıt yapılamadı-" + ex.getMessage();
        }
        db.close();

        return dbSonucCLib ;
    }

    /**
     * Finds the row that matches both the HAVUZDETAYID group and the ID. With no match, or on
     * SQLException, KayitVarMi stays false and the other fields keep their defaults.
     */
    public IseBaslamaVerileriKaydetCL OkuId(long pHavuzDetayId, long pId){
        IseBaslamaVerileriKaydetCL cVeri = new IseBaslamaVerileriKaydetCL();

        SQLiteDatabase db = this.getReadableDatabase();
        cVeri.KayitVarMi = false;

        try{
            sSql = "SELECT * FROM " + TableAdi + " WHERE "+ HavuzDetayId[0] + "=" + ObjeDonustur.SqlKolonEkle(pHavuzDetayId) + " AND " + Id[0] + "=" + ObjeDonustur.SqlKolonEkle(pId);
            //cursor point to a location in your results
            Cursor c = db.rawQuery(sSql, null);
            if (c.getCount() > 0){
                c.moveToFirst();
                cVeri.KayitVarMi = true;
                cVeri.Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0])) );
                cVeri.HavuzId = ObjeDonustur.KentString(c.getString(c.getColumnIndex(HavuzId[0])) );
                cVeri.HavuzDetayId = ObjeDonustur.KentString(c.getString(c.getColumnIndex(HavuzDetayId[0])) );
                cVeri.MenuSira = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(MenuSira[0])) );
                cVeri.KolonTipi = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(KolonTipi[0])) );
                cVeri.Deger = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Deger[0])) );
                // The image column is read with getBlob, unlike the other columns, which go
                // through getString and an ObjeDonustur conversion.
                cVeri.DegerResim = c.getBlob(c.getColumnIndex(DegerResim[0])) ;

            }
        }catch (SQLException ex){}

        db.close();

        return cVeri ;
    }

    /**
     * Collects every row of one HAVUZDETAYID group in ascending ID order. An empty group or a
     * query error adds no entries to the returned object.
     */
    public IseBaslamaVerileriKaydetCType Oku(long pHavuzDetayId){
        IseBaslamaVerileriKaydetCType cType = new IseBaslamaVerileriKaydetCType() ;

        SQLiteDatabase db = this.getReadableDatabase();
        IseBaslamaVerileriKaydetCL cVeri;

        try{
            sSql = "SELECT * FROM " + TableAdi + " WHERE "+ HavuzDetayId[0] + "=" + ObjeDonustur.SqlKolonEkle(pHavuzDetayId) + " ORDER BY " + Id[0];
            //cursor point to a location in your results
            Cursor c = db.rawQuery(sSql, null);
            if (c.getCount() > 0){
                c.moveToFirst();
                while (c.isAfterLast() == false) {
                    cVeri = new IseBaslamaVerileriKaydetCL();
                    cVeri.Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0])) );
                    cVeri.HavuzId = ObjeDonustur.KentString(c.getString(c.getColumnIndex(HavuzId[0])) );
                    cVeri.HavuzDetayId = ObjeDonustur.KentString(c.getString(c.getColumnIndex(HavuzDetayId[0])) );
                    cVeri.MenuSira = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(MenuSira[0])) );
                    cVeri.KolonTipi = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(KolonTipi[0])) );
                    cVeri.Deger = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Deger[0])) );
                    cVeri.DegerResim = c.getBlob(c.getColumnIndex(DegerResim[0])) ;

                    cType.IseBaslamaVerileriKaydetOkuCLibList.add(cVeri);
                    c.moveToNext();
                }
            }
        }catch (SQLException ex){}

        db.close();

        return cType ;
    }

    /**
     * Same read as Oku, but the group key is a String bound to the ? placeholder instead of a long
     * spliced into the text.
     */
    public IseBaslamaVerileriKaydetCType OkuString(String pHavuzDetayId){
        IseBaslamaVerileriKaydetCType cType = new IseBaslamaVerileriKaydetCType() ;

        SQLiteDatabase db = this.getReadableDatabase();
        IseBaslamaVerileriKaydetCL cVeri;

        try{
            sSql = "SELECT * FROM " + TableAdi + " WHERE "+ HavuzDetayId[0] + "=? ORDER BY " + Id[0];
            //cursor point to a location in your results
            Cursor c = db.rawQuery(sSql, new String[]{ pHavuzDetayId });
            if (c.getCount() > 0){
                c.moveToFirst();
                while (c.isAfterLast() == false) {
                    cVeri = new IseBaslamaVerileriKaydetCL();
                    cVeri.Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0])) );
                    cVeri.HavuzId = ObjeDonustur.KentString(c.getString(c.getColumnIndex(HavuzId[0])) );
                    cVeri.HavuzDetayId = ObjeDonustur.KentString(c.getString(c.getColumnIndex(HavuzDetayId[0])) );
                    cVeri.MenuSira = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(MenuSira[0])) );
                    cVeri.KolonTipi = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(KolonTipi[0])) );
                    cVeri.Deger = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Deger[0])) );
                    cVeri.DegerResim = c.getBlob(c.getColumnIndex(DegerResim[0])) ;

                    cType.IseBaslamaVerileriKaydetOkuCLibList.add(cVeri);
                    c.moveToNext();
                }
            }
        }catch (SQLException ex){}

        db.close();

        return cType ;
    }

    /**
     * Proposes the next ID as the largest stored ID plus one, so stored IDs 1, 2 and 7 give 8. The
     * query runs only when TablodaKayitVarMi finds a row with ID 1; otherwise the result is 1.
     */
    public long OkuSonId(){
        long Id = 0 ;

        if( TablodaKayitVarMi() ){
            SQLiteDatabase db = this.getReadableDatabase();
            // MAX is aliased back to ID so the usual column-name lookup finds it. An aggregate
            // without GROUP BY returns exactly one row, so moveToLast lands on that row.
            sSql = "SELECT MAX(" + DbIseBaslamaVerileriKayit.Id[0] + ") AS " + DbIseBaslamaVerileriKayit.Id[0] + " FROM " + TableAdi ;
            //cursor point to a location in your results
            Cursor c = db.rawQuery(sSql, null);
            if (c.getCount() > 0){
                c.moveToLast();
                Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(DbIseBaslamaVerileriKayit.Id[0])) ) + 1;
            }
            // Id stays 0 if the cursor is empty, or becomes 0 when the converted maximum is -1; in
            // both cases 1 is returned.
            if(Id == 0)
                Id = 1;
        }else
            Id = 1;

        return Id ;
    }

    /**
     * Deletes every row of one HAVUZDETAYID group, with the key bound as a parameter. Deleting an
     * absent group is no error and leaves HataVarMi false.
     */
    public DbSonucu Sil(String pHavuzDetayId)
    {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getReadableDatabase();
        try{
            sSql = "DELETE FROM " + TableAdi + " WHERE " + HavuzDetayId[0] + " = ?" ;
            db.execSQL(sSql, new Object[]{ pHavuzDetayId });
        }catch (SQLException ex) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "İşe Başlama Veriler silme işlemi yapılamadı-" + ex.getMessage();
        }
        db.close();
        return dbSonucCLib ;
    }

    /**
     * Deletes every row whose HAVUZID matches the long key, which is spliced into the SQL through
     * SqlKolonEkle.
     */
    public DbSonucu SilHavuzId(long pHavuzId)
    {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getReadableDatabase();
        try{
            sSql = "DELETE FROM " + TableAdi + " WHERE " + HavuzId[0] + " = " + ObjeDonustur.SqlKolonEkle(pHavuzId) ;
            db.execSQL(sSql);
        }catch (SQLException ex) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "İşe Başlama Veriler silme işlemi yapılamadı-" + ex.getMessage();
        }
        db.close();
        return dbSonucCLib ;
    }

    /**
     * Returns true only when a row with ID 1 exists, not whenever any row exists. A missing table
     * throws inside the try and yields false.
     */
    public boolean TablodaKayitVarMi(){
        SQLiteDatabase db = this.getReadableDatabase();
        boolean deger = false;

        try {
            Cursor c = db.rawQuery(sSql= "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " " + "=1", null);
            if (c.getCount() > 0)
                deger = true;
            else
                deger = false;
        } catch (SQLException ex) {}

        db.close();

        return deger;
    }
}
