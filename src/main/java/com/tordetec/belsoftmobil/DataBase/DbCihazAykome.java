/*
 * Keeps a user name and password in table CIHAZAYKOMEKULLANICI of the shared app database. Before
 * any table work, the constructor seeds the database file from a bundled asset if no file exists
 * on the device yet. TabloCreate makes sure the table and its three columns exist. Kayit replaces
 * the row with ID 1, OkuId reads that row back, and OkuListe returns every row ordered by name.
 * Each data method opens the writable database itself and closes it before returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.tordetec.belsoftmobil.Menu.CLib.AykomeKullaniciCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DbCihazAykome extends SQLiteOpenHelper {

    public static final String TableAdi = "CIHAZAYKOMEKULLANICI";

    /**
     * Each column constant holds the SQL column name at index 0 and its SQL type at index 1.
     * CREATE and ALTER statements use both; inserts and reads use only index 0.
     */
    public static final String[] Id = {"ID", "INTEGER"};
    public static final String[] Adi = {"ADI", "TEXT"};
    /**
     * The column name is spelled with the dotted capital İ, so statements must use Sifre[0] rather
     * than retyping the name.
     */
    public static final String[] Sifre = {"SİFRE", "TEXT"};

    /**
     * Each statement is assigned here as it is built, so this holds the text of the last SQL run
     * by this instance.
     */
    private String sSql = "";

    /**
     * The name and version come from GlobalCL, so every helper built with them opens the same
     * database file.
     */
    public DbCihazAykome(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
        try
        {
            String lDbAdi = GlobalCL.DataBaseAdi;
            // The bundled asset is copied to the device database file only when that file does not
            // exist yet, so rows written earlier are kept when this class is built again.

            String outFileName;
            // From API 17 the target path is built from the application's data directory; older
            // releases use the fixed /data/data/<package>/databases layout.
            if (Build.VERSION.SDK_INT >= 17)
                outFileName = context.getApplicationInfo().dataDir + "/databases/" + lDbAdi;
            else
                outFileName = "/data/data/" + context.getPackageName() + "/databases/" + lDbAdi;

            if (new File(outFileName).exists())
                return;

            // The asset is read from the assets folder "database" under the same file name as the
            // device database.
            InputStream inputStream = context.getAssets().open("database/" + lDbAdi);
            OutputStream outputStream = new FileOutputStream(outFileName);

            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer))>0){
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();

        }
        catch (IOException e)
        {
            //veritabanı kopyalanamadı
        }
    }
    public void VeriTabaniKopyala(){

    }
    /**
     * Schema work is done by TabloCreate, so the helper's create and upgrade callbacks do nothing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns an empty string on success, or a message when CREATE TABLE fails. A failed DROP or
     * ALTER is ignored and leaves the result empty.
     */
    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            if (pDropEdilsinMi) { db.execSQL(sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi)); }
        } catch (SQLException e) {

        }

        //Tablo varsa kolonları ekle yoksa oluştur
        if (VtSorgu.TabloVarMi(db, TableAdi)) {
            //Alter Table Code Goes Here
            try {
                // If the table exists, each ALTER adds one column. A column that is already there
                // makes SQLite throw, and that exception is swallowed, so repeated calls add only
                // the columns that are missing.
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1]);}
            catch (SQLException e) {

            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1]);}
            catch (SQLException e) {

            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Sifre[0] + " " + Sifre[1]);}
            catch (SQLException e) {

            }

        }
        else
        {
            try {
                //Create Table Code Goes Here
                db.execSQL(sSql = "CREATE TABLE " +  TableAdi + "( " +
                        Id[0] + " " + Id[1] + " PRIMARY KEY, " +
                        Adi[0] + " " + Adi[1] + ", " +
                        Sifre[0] + " " + Sifre[1] + ")");
            } catch (SQLException e) {
                sSqlHata =  TableAdi + " tablo oluşmadı" ;
            }
        }
        db.close();

        return sSqlHata;
    }

    /**
     * Always writes ID 1. The old row is deleted first, so a repeated save replaces it instead of
     * failing on the primary key.
     */
    public DbSonucu Kayit(AykomeKullaniciCL pAykomeKullaniciCL){
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL(sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0]  + " = " + ObjeDonustur.SqlKolonEkle(1));
            db.execSQL(sSql = "INSERT INTO " + TableAdi + "( " +
                    Id[0] + "," +
                    Adi[0] + "," +
                    Sifre[0] +
                    ") VALUES (" +
                    ObjeDonustur.SqlKolonEkle(1)  + "," +
                    ObjeDonustur.SqlKolonEkle(pAykomeKullaniciCL.Adi) + "," +
                    ObjeDonustur.SqlKolonEkle(pAykomeKullaniciCL.Sifre) + ")" );
        } catch (SQLException e) {
            // On success the DbSonucu comes back in its default state; on failure it carries
            // HataVarMi true and the SQLite message.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Aykome Kullanıcı kayıt yapılamadı-" + e.getMessage();
        }

        db.close();
        return dbSonucCLib;
    }

    public AykomeKullaniciCL OkuId(){
        AykomeKullaniciCL cVeri = new AykomeKullaniciCL();

        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;
        try {
            // Only row 1 is read. If it is missing, the returned object keeps KayitVarMi false and
            // default fields, and KayitVarMi is set true when a row is found.
            Cursor c = db.rawQuery(sSql = "SELECT * FROM " + TableAdi + " WHERE ID = 1", null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                cVeri.KayitVarMi = true;
                // Stored values are read as text and converted by ObjeDonustur into the field
                // types of AykomeKullaniciCL.
                cVeri.Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0])));
                cVeri.Adi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Adi[0])));
                cVeri.Sifre = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Sifre[0])));
            }
        } catch (SQLException e) {

        }
        db.close();
        return cVeri;
    }

    /**
     * An empty table gives an empty list. A SQLException stops the walk and returns whatever rows
     * were already added.
     */
    public List<AykomeKullaniciCL> OkuListe(){
        List<AykomeKullaniciCL> cListe = new ArrayList<>();
        AykomeKullaniciCL cVeri = new AykomeKullaniciCL();

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            Cursor c = db.rawQuery(sSql = "SELECT * FROM " + TableAdi + " ORDER BY ADI", null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                while (! c.isAfterLast()) {
                    // A fresh object is made for each row, so the list entries do not share one
                    // instance.
                    cVeri = new AykomeKullaniciCL();

                    cVeri.Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0])));
                    cVeri.Adi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Adi[0])));
                    cVeri.Sifre = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Sifre[0])));

                    cListe.add(cVeri);
                    c.moveToNext();
                }
            }
        } catch (SQLException e) {

        }
        db.close();
        return cListe;
    }
}
