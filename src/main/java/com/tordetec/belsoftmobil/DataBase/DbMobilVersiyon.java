/*
 * Holds a single version row, kept at ID 1, in a table of the shared SQLite database, which can be
 * seeded from a copy bundled in the app's assets. The constructor does that copy before any
 * connection is opened, TabloCreate creates the table or adds missing columns, Kayit replaces the
 * row, and MobilVersiyonGuncelle changes only its MobilVersiyon value. OkuId, Oku and
 * TablodaKayitVarMi all read row 1, differing in whether they fill the fields and set KayitVarMi.
 * Every method opens the database through the helper and closes it before returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.tordetec.belsoftmobil.Offline.CLib.MobilVersiyonCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DbMobilVersiyon extends SQLiteOpenHelper {

    public static final String TableAdi = "DBMOBILVERSİYON";
    public static final String[] Id = {"ID","INTEGER"};
    public static final String[] NumVersiyon = {"NUMVERSİYON","INTEGER"};
    public static final String[] IemrVersiyon = {"IEMRVERSİYON","INTEGER"};
    public static final String[] MobilVersiyon = {"MOBILVERSİYON","INTEGER"};
    private String sSql = "";

    /**
     * The copy bundled in assets/database is written to the local database file only when that
     * file does not exist yet, so rows written earlier are kept.
     */
    public DbMobilVersiyon(Context pContext)
    {
        // The superclass constructor does not open the file; SQLiteOpenHelper opens it lazily on
        // the first getReadableDatabase or getWritableDatabase call, so the copy below can still
        // put the file in place first.
        super(pContext, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
        // Copies the bundled database from assets when the local database file does not exist yet
        try {
            // If the asset is absent, open throws IOException, which the empty catch swallows, and
            // the helper later creates an empty database file instead.
            InputStream is = pContext.getAssets().open("database/" + GlobalCL.DataBaseAdi);

            String dbPath = "";
            // API 17 and later take the data directory from ApplicationInfo; older releases use
            // the fixed /data/data/<package> layout.
            if (Build.VERSION.SDK_INT >= 17) {
                dbPath = pContext.getApplicationInfo().dataDir + "/databases/" + GlobalCL.DataBaseAdi;
            } else {
                dbPath = "/data/data/" + pContext.getPackageName() + "/databases/" + GlobalCL.DataBaseAdi;
            }
            if (new java.io.File(dbPath).exists()) { is.close(); return; }

            // FileOutputStream does not create parent folders, so when the databases directory is
            // missing it throws FileNotFoundException and the copy is skipped through the same
            // catch.
            OutputStream os = new FileOutputStream(dbPath);

            byte[] buffer = new byte[1024];
            int length;
            // Copies in chunks of at most 1024 bytes until read returns -1 at end of stream; a
            // 2500-byte file can take writes of 1024, 1024 and 452 bytes.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            os.flush();
            os.close();
            is.close();
        }catch (IOException e) {

        }
    }

    /**
     * Left empty, as in DbMobilHata: the table comes from TabloCreate or the bundled copy.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public String TabloCreate(boolean pDropEdilsinMi) {
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();
        if(pDropEdilsinMi) {
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
        }
        // For an existing table each ALTER of a column that already exists fails and is ignored,
        // so only missing columns are added, and an ID added this way lacks the PRIMARY KEY that
        // CREATE gives it.
        if(VtSorgu.TabloVarMi(db, TableAdi)){
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + NumVersiyon[0] + " " + NumVersiyon[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrVersiyon[0] + " " + IemrVersiyon[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + MobilVersiyon[0] + " " + MobilVersiyon[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
        }
        else {
            try {
                sSql = "CREATE TABLE " + TableAdi + "( " +
                        Id[0] + " " + Id[1] + " PRIMARY KEY, " +
                        NumVersiyon[0] + " " + NumVersiyon[1] + " , " +
                        IemrVersiyon[0] + " " + IemrVersiyon[1] + " , " +
                        MobilVersiyon[0] + " " + MobilVersiyon[1] +
                        ")";
                db.execSQL(sSql);
            }
            catch (SQLException ex) {
                // Only a failed CREATE yields a message; every other path returns an empty string.
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }
        db.close();
        return sSqlHata;
    }

    public DbSonucu MobilVersiyonGuncelle(long pId) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // pId is concatenated as a number into the MobilVersiyon column of row 1; when row 1
            // does not exist, the UPDATE changes zero rows without an exception, so success is
            // reported.
            sSql = "UPDATE " + DbMobilVersiyon.TableAdi + " SET " + DbMobilVersiyon.MobilVersiyon[0] + "=" + pId +
                    " WHERE " + DbMobilVersiyon.Id[0] + "=" + 1;
            db.execSQL(sSql);
        } catch (SQLException ex) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Mobil Versiyon Update yapılamadı-" + ex.getMessage();
        }
        db.close();
        return dbSonucCLib;

    }

    public DbSonucu Kayit(MobilVersiyonCL mobilVersiyonCL){
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            MobilVersiyonCL mobilVersiyonCLKayitVarMi=TablodaKayitVarMi();
            // TablodaKayitVarMi closes the shared database, so reopen it
            db=this.getWritableDatabase();
            // The table keeps one row: an existing row 1 is deleted and a new one is inserted with
            // the literal ID 1 and the given values, instead of being updated in place.
            if(mobilVersiyonCLKayitVarMi.KayitVarMi) {
                sSql = "DELETE FROM " + TableAdi + " WHERE ID = 1";
                db.execSQL(sSql);
            }
            db=this.getWritableDatabase();
            sSql = "INSERT INTO " + TableAdi + "( " +
                    Id[0] + "," + NumVersiyon[0] + "," + IemrVersiyon[0] +
                    "," + MobilVersiyon[0] +
                    ") VALUES (1," + ObjeDonustur.SqlKolonEkle(mobilVersiyonCL.NumVersiyon) + "," +
                    ObjeDonustur.SqlKolonEkle(mobilVersiyonCL.IemrVersiyon) + "," +
                    ObjeDonustur.SqlKolonEkle(mobilVersiyonCL.MobilVersiyon) +
                    ")";
            db.execSQL(sSql);
        } catch(SQLException ex) {
            // Either statement failing lands here; if only the INSERT fails, row 1 has already
            // been deleted by then.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Mobil Versiyon kayıt yapılamadı-" + ex.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    public MobilVersiyonCL OkuId( ) {

        MobilVersiyonCL cVeri = new MobilVersiyonCL();

        SQLiteDatabase db = this.getWritableDatabase();
        // Unlike Oku, OkuId sets KayitVarMi, true only when row 1 is found, so callers can tell a
        // missing row from one holding default values.
        cVeri.KayitVarMi = false;

        try {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = 1";
            Cursor cursor = db.rawQuery(sSql, null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    cVeri.KayitVarMi = true;
                    cursor.moveToFirst();
                    // Values are read as strings and parsed: ID through KentInt, the three version
                    // columns through KentLong.
                    cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.IemrVersiyon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrVersiyon[0])));
                    cVeri.NumVersiyon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumVersiyon[0])));
                    cVeri.MobilVersiyon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MobilVersiyon[0])));
                }
            }
        } catch (SQLException ex) {

        }
        db.close();
        return cVeri;
    }

    /**
     * Fills the same fields as OkuId but leaves KayitVarMi as the new MobilVersiyonCL holds it, so
     * a missing row or a query failure yields an object with default fields.
     */
    public MobilVersiyonCL Oku( ) {

        MobilVersiyonCL cVeri = new MobilVersiyonCL();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = 1";
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    cursor.moveToFirst();
                    cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.IemrVersiyon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrVersiyon[0])));
                    cVeri.NumVersiyon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumVersiyon[0])));
                    cVeri.MobilVersiyon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MobilVersiyon[0])));
                }
            }
        } catch (SQLException ex) {

        }
        db.close();
        return cVeri;
    }

    public MobilVersiyonCL TablodaKayitVarMi( ) {
        MobilVersiyonCL cVeri = new MobilVersiyonCL();
        SQLiteDatabase db = this.getReadableDatabase();

        try {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = 1";
            Cursor cursor = db.rawQuery(sSql, null);
            // Only the row count is checked and no fields are read; on a query failure KayitVarMi
            // keeps its constructed value.
            if (cursor.getCount() > 0) {
                cVeri.KayitVarMi = true;
            }
            else {
                cVeri.KayitVarMi = false;
            }
        } catch (SQLException ex) {

        }
        db.close();
        return cVeri;
    }
}
