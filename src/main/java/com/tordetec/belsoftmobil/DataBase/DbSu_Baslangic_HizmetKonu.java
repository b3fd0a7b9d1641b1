/*
 * Stores hizmet konu rows (Id, name and a hizmet türü id) in a local SQLite table and maps them to
 * and from SuHavuz_BaslangicCL. TabloCreate has to be called before the other methods, since the
 * empty onCreate and onUpgrade never make the table. Kayit replaces any row with the same Id,
 * OkuId loads a single row, and OkuListe returns every row. Each method opens a writable
 * connection and closes it before returning.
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

public class DbSu_Baslangic_HizmetKonu extends SQLiteOpenHelper {
    public DbSu_Baslangic_HizmetKonu(Context context){
        // Uses the same GlobalCL name and version as the other helpers, so this table lives in the
        // shared database file.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Left empty, so table setup happens only through TabloCreate.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public static final String TableAdi    = "SU_HIZMETKONU";
    public static final String[] Id        = {"ID"              ,"INTEGER"};
    public static final String[] Adi       = {"ADI"             ,"TEXT"};
    /**
     * Column pair: index 0 is the name, index 1 the SQLite type used in the DDL.
     */
    public static final String[] HizmetTuruId = {"HIZMETTURUID"    ,"INTEGER"};

    /**
     * Rebuilt by each method before it runs its statement; nothing in it is read across calls.
     */
    private  String sSql = "";

    /**
     * Gives back an empty string unless CREATE TABLE throws. With pDropEdilsinMi true, a drop
     * error is swallowed and the existence check still runs.
     */
    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();
        if (pDropEdilsinMi){
            try { sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi); db.execSQL(sSql); }
            catch (SQLException e) { }  // zaten silinmis olabilir
        }

        // Each ADD COLUMN sits in its own try, because SQLite rejects a column name that already
        // exists; ignoring that error adds only the columns that are missing.
        if (VtSorgu.TabloVarMi(db , TableAdi) == true){
            // alanin eksik olabilecegini dusunerek kontrol et
            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1] ;  db.execSQL(sSql); } catch (SQLException e) { }
            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1] ;  db.execSQL(sSql); } catch (SQLException e) { }
            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetTuruId[0] + " " + HizmetTuruId[1] ;  db.execSQL(sSql); } catch (SQLException e) { }
        } else {
            // tablo yok, olustur
            try {
                // The PRIMARY KEY on Id exists only when the table is first created on this path.
                sSql = "CREATE TABLE " + TableAdi + "( " +
                        Id[0] + " " + Id[1] + " PRIMARY KEY, " +
                        Adi[0] + " " + Adi[1] + ", " +
                        HizmetTuruId[0] + " " + HizmetTuruId[1] + ")";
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
        // Deletes any row with the same Id and then inserts, so repeated calls with one Id keep a
        // single row with the latest values. Failures are reported through HataVarMi and
        // HataMesaj.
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
                    HizmetTuruId[0] + ") VALUES (" +
                    ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Id) + "," +
                    ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Adi) + "," +
                    ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.HizmetTuruId) + ")";
            // If this insert throws, the earlier delete is not undone, since no transaction wraps
            // the two.
            db.execSQL(sSql);
        }catch (SQLException e){
            dbSonucCLib.HataVarMi= true;
            dbSonucCLib.HataMesaj = "Hizmet Konu kayıt yapılamadı-" + e.getMessage();
        }

        db.close();
        return dbSonucCLib;
    }

    // tek bir kaydi tek kolon a bakarak okuma
    public SuHavuz_BaslangicCL OkuId(long pId){
        // KayitVarMi is set to true only when a row is found.
        SuHavuz_BaslangicCL cVeri = new SuHavuz_BaslangicCL();
        SQLiteDatabase db = this.getWritableDatabase();

        // kayit okuma
        cVeri.KayitVarMi = false;
        try {
            // okuma islemi
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            // With no matching Id the count is 0, nothing is loaded, and the fields stay at their
            // defaults.
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0){
                // Reads only the first matching row.
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                // degerleri yukle
                cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                cVeri.HizmetTuruId = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(HizmetTuruId[0])));
            }
            cursor.close();
        }catch (SQLException e){
        }
        db.close();

        return cVeri;
    }

    // tum kayitlari listeye alma
    public List<SuHavuz_BaslangicCL> OkuListe(){
        // An empty table, or a swallowed SQLException, yields an empty list rather than null.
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
                        // A new object for each row, so each list entry keeps its own values.
                        cVeri = new SuHavuz_BaslangicCL();
                        cVeri.KayitVarMi = true;

                        cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                        cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                        cVeri.HizmetTuruId = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(HizmetTuruId[0])));

                        cListe.add(cVeri);
                    } while (cursor.moveToNext());
                }
            }
        }catch (SQLException e){

        }
        db.close();

        return cListe;
    }
}
