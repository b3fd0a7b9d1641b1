/*
 * Keeps hizmet türü rows (Id, name and a Tip value) in a local SQLite table and converts them to
 * and from SuHavuz_BaslangicCL. TabloCreate must run first, because the helper's onCreate and
 * onUpgrade are empty. Kayit replaces a row by Id, OkuId reads one row, OkuListe reads all rows,
 * and OkuListeTur reads the rows whose Tip equals a given value. Every method opens a writable
 * connection and closes it before it returns.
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

public class DbSu_Baslangic_HizmetTuru extends SQLiteOpenHelper {
    public DbSu_Baslangic_HizmetTuru(Context context){
        // Same database name and version as the other helpers, so this table shares one file with
        // theirs.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Left empty, so the table appears only after TabloCreate is called.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Left empty, so a version change does not touch this table; the ADD COLUMN pass in
     * TabloCreate adds missing columns instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public static final String TableAdi    = "SU_HIZMETTURU";
    public static final String[] Id        = {"ID"              ,"INTEGER"};
    public static final String[] Adi       = {"ADI"             ,"TEXT"};
    /**
     * The column that OkuListeTur filters on.
     */
    public static final String[] Tip       = {"TIP"        ,"INTEGER"};

    /**
     * Each method writes the statement it is building here before executing it.
     */
    private  String sSql = "";

    /**
     * Returns an empty string when setup works, or a message only if CREATE TABLE throws. A drop
     * requested through pDropEdilsinMi ignores its own error, and the existence check runs in
     * every case.
     */
    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();
        if (pDropEdilsinMi){
            try { sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi); db.execSQL(sSql); }
            catch (SQLException e) { }  // zaten silinmis olabilir
        }

        // SQLite refuses ADD COLUMN for a column that already exists, so each statement has its
        // own try and its error is ignored, which adds only what is missing.
        if (VtSorgu.TabloVarMi(db , TableAdi) == true){
            // alanin eksik olabilecegini dusunerek kontrol et
            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1] ;  db.execSQL(sSql); } catch (SQLException e) { }
            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1] ;  db.execSQL(sSql); } catch (SQLException e) { }
            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Tip[0] + " " + Tip[1] ;  db.execSQL(sSql); } catch (SQLException e) { }
        } else {
            // tablo yok, olustur
            try {
                // Id gets PRIMARY KEY only here; a table that predates it and gains Id through the
                // ALTER path has it as a plain column.
                sSql = "CREATE TABLE " + TableAdi + "( " +
                        Id[0] + " " + Id[1] + " PRIMARY KEY, " +
                        Adi[0] + " " + Adi[1] + ", " +
                        Tip[0] + " " + Tip[1] + ")";
                db.execSQL(sSql);
            } catch (SQLException e) {
                sSqlHata = TableAdi + " tablo oluşmadı" ;
            }
        }

        db.close();

        return sSqlHata;
    }

    // Kayit islemi
    public DbSonucu Kayit(SuHavuz_BaslangicCL pSuHavuzBaslangicCL){
        // Replaces by Id: it deletes any matching row, then inserts the new values. Saving Id 3
        // twice leaves one row with the second set of values. An SQLException becomes HataVarMi
        // true with the driver message added to HataMesaj.
        DbSonucu dbSonucCLib = new DbSonucu();

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // daha onceden kayit var ise sil
            sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Id);
            db.execSQL(sSql);

            // insert kayit
            sSql = "INSERT INTO " + TableAdi + "( " +
                    Id[0] + "," +
                    Adi[0] + "," +
                    Tip[0] + ") VALUES (" +
                    ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Id) + "," +
                    ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Adi) + "," +
                    ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Tip) + ")";
            // No transaction surrounds the pair, so a failure here comes after the delete has
            // already run.
            db.execSQL(sSql);
        }catch (SQLException e){
            dbSonucCLib.HataVarMi= true;
            dbSonucCLib.HataMesaj = "Hizmet Türü kayıt yapılamadı-" + e.getMessage();
        }

        db.close();
        return dbSonucCLib;
    }

    // tek bir kaydi tek kolon a bakarak okuma
    public SuHavuz_BaslangicCL OkuId(long pId){
        // KayitVarMi is set true only when a row is found.
        SuHavuz_BaslangicCL cVeri = new SuHavuz_BaslangicCL();
        SQLiteDatabase db = this.getWritableDatabase();

        // kayit okuma
        cVeri.KayitVarMi = false;
        // A swallowed SQLException leaves KayitVarMi false, just as a missing row does.
        try {
            // okuma islemi
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            // pId is a long concatenated into the query; zero matches leaves cVeri at its
            // defaults.
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0){
                // Takes the first row only.
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                // degerleri yukle
                cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                cVeri.Tip = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Tip[0])));
            }
            cursor.close();
        }catch (SQLException e){
        }
        db.close();

        return cVeri;
    }

    // tum kayitlari listeye alma
    public List<SuHavuz_BaslangicCL> OkuListe(){
        // Returns an empty list, never null, for an empty table or a swallowed error.
        List<SuHavuz_BaslangicCL> cListe = new ArrayList<>();
        SuHavuz_BaslangicCL cVeri = new SuHavuz_BaslangicCL();
        SQLiteDatabase db = this.getWritableDatabase();

        // kayit okuma
        try {
            // okuma islemi
            sSql = "SELECT * FROM " + TableAdi;
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0){
                if (cursor.moveToFirst()){
                    // degerleri yukle
                    do {
                        // A new object for each row; the list stores references, so one shared
                        // object would repeat the last row.
                        cVeri = new SuHavuz_BaslangicCL();
                        cVeri.KayitVarMi = true;

                        cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                        cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                        cVeri.Tip = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Tip[0])));

                        cListe.add(cVeri);
                    } while (cursor.moveToNext());
                }
            }
        }catch (SQLException e){

        }
        db.close();

        return cListe;
    }

    // ayni turdeki kayitlari listeye alma
    public List<SuHavuz_BaslangicCL> OkuListeTur(long pTurId){
        // Filters on Tip, not on Id. For example, pTurId 2 returns every row stored with Tip 2,
        // and a value with no match gives an empty list.
        List<SuHavuz_BaslangicCL> cListe = new ArrayList<>();
        SuHavuz_BaslangicCL cVeri = new SuHavuz_BaslangicCL();
        SQLiteDatabase db = this.getWritableDatabase();

        // kayit okuma
        try {
            // okuma islemi
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Tip[0] + "=" + pTurId;
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0){
                if (cursor.moveToFirst()){
                    // degerleri yukle
                    do {
                        // A new instance for each row keeps the entries independent.
                        cVeri = new SuHavuz_BaslangicCL();
                        cVeri.KayitVarMi = true;

                        cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                        cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                        cVeri.Tip = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Tip[0])));

                        cListe.add(cVeri);
                    } while (cursor.moveToNext());
                }
            }
        }catch (SQLException e){

        }
        // Closes the connection opened at the start of the method, whether or not the query threw.
        db.close();

        return cListe;
    }
}
