/*
 * Keeps a local SQLite table of havuz sonuç durum rows (Id, name, a hizmet konu id and an OlumluMu
 * flag) and maps them to and from SuHavuz_BaslangicCL objects. TabloCreate must run before the
 * other methods, because the helper's onCreate and onUpgrade do nothing, so opening the database
 * never makes this table. Kayit writes one row by replacing any row with the same Id, and OkuId
 * reads one row. The three list readers return all rows, rows with OlumluMu equal to 1, or rows
 * with OlumluMu at or below 0. Every method opens a writable connection and closes it before it
 * returns.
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

public class DbSu_Baslangic_HavuzSonucDurum extends SQLiteOpenHelper {
    public DbSu_Baslangic_HavuzSonucDurum(Context context){
        // Passes the database name and version from GlobalCL, as DbSu_Baslangic_HizmetKonu and
        // DbSu_Baslangic_HizmetTuru also do, so all three helpers open the same SQLite file.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Left empty, so the table is made by TabloCreate and not when the database file is first
     * created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Left empty, so a change of DataBase_Version runs no migration here; TabloCreate's ADD COLUMN
     * pass is what brings an existing table up to the current columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public static final String TableAdi    = "SU_HAVUZSONUCDURUM";
    /**
     * Each column is a pair: index 0 is the name used in every statement, and index 1 is the
     * SQLite type, used only in CREATE TABLE and ALTER TABLE.
     */
    public static final String[] Id        = {"ID"              ,"INTEGER"};
    public static final String[] Adi       = {"ADI"             ,"TEXT"};
    public static final String[] HizmetKonuId = {"HIZMETKONUID"    ,"INTEGER"};
    /**
     * An integer flag. OkuListeOlumlu matches only the value 1 and OkuListeOlumsuz matches 0 or
     * below, so a stored 2 or NULL shows up in neither list.
     */
    public static final String[] OlumluMu  = {"OLUMLUMU"        ,"INTEGER"};


    /**
     * Every method overwrites this with the statement it is about to run, so it carries nothing
     * from one call to the next.
     */
    private  String sSql = "";

    /**
     * Returns an empty string on success, or a message only when CREATE TABLE fails; a failed drop
     * or ALTER never changes it. With pDropEdilsinMi true the table is dropped first, and any drop
     * error is swallowed, so the method goes on to the existence check either way.
     */
    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();
        if (pDropEdilsinMi){
            try { sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi); db.execSQL(sSql); }
            catch (SQLException e) { }  // zaten silinmis olabilir
        }

        // For an existing table each column gets its own try. SQLite rejects ADD COLUMN for a name
        // that is already present, so the swallowed error turns each statement into
        // add-if-missing, and one existing column does not stop the next.
        if (VtSorgu.TabloVarMi(db , TableAdi) == true){
            // alanin eksik olabilecegini dusunerek kontrol et
            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1] ;  db.execSQL(sSql); } catch (SQLException e) { }
            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1] ;  db.execSQL(sSql); } catch (SQLException e) { }
            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetKonuId[0] + " " + HizmetKonuId[1] ;  db.execSQL(sSql); } catch (SQLException e) { }
            try { sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OlumluMu[0] + " " + OlumluMu[1] ;  db.execSQL(sSql); } catch (SQLException e) { }
        } else {
            // tablo yok, olustur
            try {
                // Id is a PRIMARY KEY only when the table is created here; on the ALTER path it is
                // added as a plain INTEGER column.
                sSql = "CREATE TABLE " + TableAdi + "( " +
                        Id[0] + " " + Id[1] + " PRIMARY KEY, " +
                        Adi[0] + " " + Adi[1] + ", " +
                        HizmetKonuId[0] + " " + HizmetKonuId[1] + ", " +
                        OlumluMu[0] + " " + OlumluMu[1] + ")";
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
        // Works as an upsert by Id: the DELETE removes any row with the same Id, then the INSERT
        // writes the new values. Two calls with Id 5 leave one row holding the second call's data.
        // Errors come back in the DbSonucu with HataVarMi set instead of being thrown.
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
                    HizmetKonuId[0] + "," +
                    OlumluMu[0] + ") VALUES (" +
                    ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Id) + "," +
                    ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.Adi) + "," +
                    ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.HizmetKonuId) + "," +
                    ObjeDonustur.SqlKolonEkle(pSuHavuzBaslangicCL.OlumluMu) + ")";
            // The delete and the insert are not in a transaction, so if this insert throws, the
            // delete has already taken effect.
            db.execSQL(sSql);
        }catch (SQLException e){
            dbSonucCLib.HataVarMi= true;
            dbSonucCLib.HataMesaj = "Havuz Sonuc Durum kayıt yapılamadı-" + e.getMessage();
        }

        db.close();
        return dbSonucCLib;
    }

    // tek bir kaydi tek kolon a bakarak okuma
    public SuHavuz_BaslangicCL OkuId(long pId){
        // KayitVarMi is set to true only when a row is found, so callers can use it to tell a found
        // row from a missing one.
        SuHavuz_BaslangicCL cVeri = new SuHavuz_BaslangicCL();
        SQLiteDatabase db = this.getWritableDatabase();

        // kayit okuma
        cVeri.KayitVarMi = false;
        // Any SQLException is swallowed, and cVeri then comes back with KayitVarMi still false.
        try {
            // okuma islemi
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            // The long pId is written straight into the SQL text; an Id with no row gives a count
            // of 0, and the object keeps its defaults.
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0){
                // Only the first row is read, even if more than one matches.
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                // degerleri yukle
                cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                cVeri.HizmetKonuId = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(HizmetKonuId[0])));
                cVeri.OlumluMu = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(OlumluMu[0])));
            }
            cursor.close();
        }catch (SQLException e){
        }
        db.close();

        return cVeri;
    }

    // tum kayitlari listeye alma
    public List<SuHavuz_BaslangicCL> OkuListe(){
        // Returns an empty list, never null, when the table is empty or the query throws.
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
                        // A new object is made for each row because the list holds references;
                        // reusing one object would make every entry show the last row.
                        cVeri = new SuHavuz_BaslangicCL();
                        cVeri.KayitVarMi = true;

                        cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                        cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                        cVeri.HizmetKonuId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetKonuId[0])));
                        cVeri.OlumluMu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OlumluMu[0])));

                        cListe.add(cVeri);
                    } while (cursor.moveToNext());
                }
            }
        }catch (SQLException e){

        }
        db.close();

        return cListe;
    }

    // olumlu kayitlari listeye alma
    public List<SuHavuz_BaslangicCL> OkuListeOlumlu(){
        // Same loop as OkuListe, limited by the WHERE clause to rows whose OlumluMu is exactly 1.
        List<SuHavuz_BaslangicCL> cListe = new ArrayList<>();
        SuHavuz_BaslangicCL cVeri = new SuHavuz_BaslangicCL();
        SQLiteDatabase db = this.getWritableDatabase();

        // kayit okuma
        try {
            // okuma islemi
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + OlumluMu[0] + "=1";
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0){
                if (cursor.moveToFirst()){
                    // degerleri yukle
                    do {
                        // A new instance for each row keeps the list entries separate.
                        cVeri = new SuHavuz_BaslangicCL();
                        cVeri.KayitVarMi = true;

                        cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                        cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                        cVeri.HizmetKonuId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetKonuId[0])));
                        cVeri.OlumluMu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OlumluMu[0])));

                        cListe.add(cVeri);
                    } while (cursor.moveToNext());
                }
            }
        }catch (SQLException e){

        }
        db.close();

        return cListe;
    }

    // olumsuz kayitlari listeye alma
    public List<SuHavuz_BaslangicCL> OkuListeOlumsuz(){
        // Matches rows with OlumluMu 0 or -1; a NULL value fails the comparison and is left out,
        // and so is any value above 0.
        List<SuHavuz_BaslangicCL> cListe = new ArrayList<>();
        SuHavuz_BaslangicCL cVeri = new SuHavuz_BaslangicCL();
        SQLiteDatabase db = this.getWritableDatabase();

        // kayit okuma
        try {
            // okuma islemi
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + OlumluMu[0] + "<=0";
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0){
                if (cursor.moveToFirst()){
                    // degerleri yukle
                    do {
                        // A new instance for each row, as in the other list readers.
                        cVeri = new SuHavuz_BaslangicCL();
                        cVeri.KayitVarMi = true;

                        cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                        cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                        cVeri.HizmetKonuId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetKonuId[0])));
                        cVeri.OlumluMu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OlumluMu[0])));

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
