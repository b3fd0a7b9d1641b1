package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetHareketCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite Veri Tabanı oluşturma, kolon, veri yazdırma işlemleri
 */
public class DbSu_Baslangic_MuafiyetHareket extends SQLiteOpenHelper {

    /**
     Tablo Adı
     */
    public static final String TableAdi = "SU_ABONEMUAFIYETHAREKET";

    /**
     Tablo Kolonları
     */
    public static final String[] Id = new String[] { "ID", "INTEGER" };
    /**
     * MuafiyetId is stored as TEXT, but OkuId and OkuListe read it back with KentLong.
     */
    public static final String[] MuafiyetId = new String[] { "MUAFIYETID", "TEXT" };

    /**
     * Class çağrıldığında Constructor
     * @param context Bulunduğu Class nesnesi
     */
    public DbSu_Baslangic_MuafiyetHareket(Context context) {
        // This shares the database file and version with the other Baslangic tables, so the table
        // is made only through TabloCreate.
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

    private String sSql = "";

    /**
     * Veri tabanı tablosu oluşturulacak
     * @param pDropEdilsinMi Tablo silinsinmi
     */
    public String TabloCreate(boolean pDropEdilsinMi) {

        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();

        if (pDropEdilsinMi){
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch(SQLException sqle) {}
        }

        // When the table exists, the missing columns are added one by one. An error for a column
        // that is already there is swallowed, so the call can be repeated.
        if (VtSorgu.TabloVarMi(db, TableAdi)){

            // ALTER TABLE cannot add a PRIMARY KEY, so an ID added here is a plain INTEGER column.
            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1]; db.execSQL(sSql); } catch(SQLException sqle) {}

            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + MuafiyetId[0] + " " + MuafiyetId[1]; db.execSQL(sSql); } catch(SQLException sqle) {}

        }
        else {

            // A failed create gives back an error text; success gives an empty string.
            try {
                sSql = "CREATE TABLE " + TableAdi + "( " +
                    Id[0] + " " + Id[1] + " PRIMARY KEY" + ", "
                    + MuafiyetId[0] + " " + MuafiyetId[1] + ")";
                db.execSQL(sSql);
            } catch(SQLException sqle) {
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }

        db.close();
        return sSqlHata;
    }

    /**
     * Veri tabanına kayıtlar yağılacak
     * @param pVeri Veri satırı bilgisi
     */
    public DbSonucu Kayit(SuMuafiyetHareketCL pVeri) {

        DbSonucu cVeri = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {

            // The ID comes from OkuSonId rather than from pVeri, so each row gets the last row's
            // ID plus one, or 1 when the table is empty.
            sSql = "INSERT INTO " + TableAdi + "( "
                + Id[0] + "," + MuafiyetId[0] +
                ") VALUES (" +
                ObjeDonustur.SqlKolonEkle(OkuSonId()) + "," +
                ObjeDonustur.SqlKolonEkle(pVeri.MuafiyetId) + ")";
            db.execSQL(sSql);
        } catch(SQLException sqle) {
            cVeri.HataVarMi = true;
            cVeri.HataMesaj = "Muafiyet Hareket kayıt yapılamadı-" + sqle.getMessage();
        }

        db.close();
        return cVeri;
    }

    /**
     * Okunacak bir kayıttaki tüm bilgiler döndürülecek
     * @param pId Enaz bir parametre değeri gönderlecek ID Parametresi
     * @return Veri Tabanı Tablosundaki Alanları İçeren Class Dönecek
     */
    public SuMuafiyetHareketCL OkuId(long pId){

        SuMuafiyetHareketCL cVeri = new SuMuafiyetHareketCL();
        SQLiteDatabase db = this.getWritableDatabase();

        cVeri.KayitVarmi = false;
        try {
            // When no row matches, KayitVarmi stays false. Only MuafiyetId is filled in; Id is not
            // read back.
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            Cursor Cur = db.rawQuery(sSql, null);

            if(Cur.getCount() > 0){

                Cur.moveToFirst();
                cVeri.KayitVarmi = true;

                cVeri.MuafiyetId = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(MuafiyetId[0])));
            }

        } catch(SQLException sqle) {};

        db.close();
        return cVeri;
    }

    /**
     * Tablodaki kayıtların hepsi dönecek
     * @return Tablodaki kayıtlar Liste halinde döndürülecek
     */
    public List<SuMuafiyetHareketCL> OkuListe(){

        List<SuMuafiyetHareketCL> cListe = new ArrayList<SuMuafiyetHareketCL>();
        // A new object is made for each row, and an empty table gives an empty list.
        SuMuafiyetHareketCL cVeri = new SuMuafiyetHareketCL();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "SELECT * FROM " + TableAdi;
            Cursor Cur = db.rawQuery(sSql, null);

            if(Cur.getCount() > 0){

                if (Cur.moveToFirst()) {
                    do{

                        cVeri = new SuMuafiyetHareketCL();
                        cVeri.KayitVarmi = true;

                        cVeri.MuafiyetId = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(MuafiyetId[0])));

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

        // The local Id hides the column array, so the column is named through the class.
        long Id = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        sSql = "SELECT * FROM " + TableAdi;
        Cursor Cur = db.rawQuery(sSql, null);
        if(Cur.getCount() > 0){
            // The last row is taken in SQLite's returned order with no ORDER BY, and its ID plus
            // one is the next ID.
            Cur.moveToLast();
            Id = ObjeDonustur.KentLong(Cur.getString(Cur.getColumnIndex(DbSu_Baslangic_MuafiyetHareket.Id[0]))) + 1;
        }
        // An empty table gives 0 here, which becomes 1, so the first row inserted gets ID 1.
        if (Id == 0) Id = 1;

        return Id;
    }
}
