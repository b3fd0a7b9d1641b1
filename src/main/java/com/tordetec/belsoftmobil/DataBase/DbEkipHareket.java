/*
 * Stores records in table EKIPHAREKET of the shared app database. Each row has an ID plus EKIPID,
 * TARIH, SAAT, two coordinates, BATARYAYUZDESI, HAFIZAYUZDESI and IEMRHAVUZDETAY. TabloCreate
 * makes sure the table and all nine columns exist. Kayit replaces or adds the row with the
 * record's Id, and OkuId reads one row by ID. Oku collects all rows in ID order into an
 * OfflineCType. OkuSonId returns one more than the ID of the last row it reads, a value that can
 * serve as the Id of the next record passed to Kayit.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineEkipHareketCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class DbEkipHareket extends SQLiteOpenHelper {
    public static final String TableAdi = "EKIPHAREKET";

    /**
     * Index 0 is the column name and index 1 its SQL type. Most columns are TEXT, and the readers
     * convert them back to numbers or strings.
     */
    public static final String[] Id = {"ID", "INTEGER"};
    public static final String[] EkipId = {"EKIPID", "TEXT"};
    public static final String[] Tarih = {"TARIH", "TEXT"};
    public static final String[] Saat = {"SAAT", "TEXT"};
    public static final String[] KoordinatX = {"XKOORDINAT", "TEXT"};
    public static final String[] KoordinatY = {"YKOORDINAT", "TEXT"};
    public static final String[] BataryaYuzdesi = {"BATARYAYUZDESI", "TEXT"};
    public static final String[] HafizaYuzdesi = {"HAFIZAYUZDESI", "TEXT"};
    /**
     * The column name is IEMRHAVUZDETAY with no Id suffix, so statements must use
     * IemrHavuzDetayId[0].
     */
    public static final String[] IemrHavuzDetayId = {"IEMRHAVUZDETAY", "INTEGER"};

    private String sSql = "";

    /**
     * Opens the same database name and version as the other helpers. Unlike DbCihazAykome, it
     * copies no asset file.
     */
    public DbEkipHareket(Context context){
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns an empty string on success, or a message only when CREATE TABLE fails. A failed DROP
     * or ALTER is ignored.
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
                // Each ALTER adds one column if the table already exists. An existing column makes
                // SQLite throw, which is swallowed, so only the missing columns are added on
                // repeated calls.
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1]);}
            catch (SQLException e) {

            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EkipId[0] + " " + EkipId[1]);}
            catch (SQLException e) {

            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Tarih[0] + " " + Tarih[1]);}
            catch (SQLException e) {

            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Saat[0] + " " + Saat[1]);}
            catch (SQLException e) {

            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KoordinatX[0] + " " + KoordinatX[1]);}
            catch (SQLException e) {

            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KoordinatY[0] + " " + KoordinatY[1]);}
            catch (SQLException e) {

            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BataryaYuzdesi[0] + " " + BataryaYuzdesi[1]);}
            catch (SQLException e) {

            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HafizaYuzdesi[0] + " " + HafizaYuzdesi[1]);}
            catch (SQLException e) {

            }
            try {
                db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrHavuzDetayId[0] + " " + IemrHavuzDetayId[1]);}
            catch (SQLException e) {

            }

        }
        else
        {
            try {
                //Create Table Code Goes Here
                db.execSQL(sSql = "CREATE TABLE " +  TableAdi + "( " +
                        Id[0] + " " + Id[1] + " PRIMARY KEY, " +
                        EkipId[0] + " " + EkipId[1] + ", " +
                        Tarih[0] + " " + Tarih[1] + ", " +
                        Saat[0] + " " + Saat[1] + ", " +
                        KoordinatX[0] + " " + KoordinatX[1] + ", " +
                        KoordinatY[0] + " " + KoordinatY[1] + ", " +
                        BataryaYuzdesi[0] + " " + BataryaYuzdesi[1] + ", " +
                        HafizaYuzdesi[0] + " " + HafizaYuzdesi[1] + ", " +
                        IemrHavuzDetayId[0] + " " + IemrHavuzDetayId[1] + ")");
            } catch (SQLException e) {
                sSqlHata =  TableAdi + " tablo oluşmadı" ;
            }
        }
        db.close();

        return sSqlHata;
    }

    /**
     * Deletes any row with pEkipHareket.Id and then inserts the record. Saving an existing Id
     * therefore replaces that row, while a new Id just adds one. The two statements run
     * separately, so if the INSERT fails after the DELETE, the row stays deleted and the error
     * comes back in the DbSonucu.
     */
    public DbSonucu Kayit(OfflineEkipHareketCL pEkipHareket){
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL(sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pEkipHareket.Id));
            db.execSQL(sSql = "INSERT INTO " + TableAdi + "( " +
                    Id[0] + "," +
                    EkipId[0] + "," +
                    Tarih[0] + "," +
                    Saat[0] + "," +
                    KoordinatX[0] + "," +
                    KoordinatY[0] + "," +
                    BataryaYuzdesi[0] + "," +
                    HafizaYuzdesi[0] + "," +
                    IemrHavuzDetayId[0] +
                    ") VALUES (" +
                    ObjeDonustur.SqlKolonEkle(pEkipHareket.Id) + "," +
                    ObjeDonustur.SqlKolonEkle(pEkipHareket.EkipId) + "," +
                    ObjeDonustur.SqlKolonEkle(pEkipHareket.Tarih) + "," +
                    ObjeDonustur.SqlKolonEkle(pEkipHareket.Saat) + "," +
                    ObjeDonustur.SqlKolonEkle(pEkipHareket.KoordinatX) + "," +
                    ObjeDonustur.SqlKolonEkle(pEkipHareket.KoordinatY) + "," +
                    ObjeDonustur.SqlKolonEkle(pEkipHareket.BataryaYuzdesi) + "," +
                    ObjeDonustur.SqlKolonEkle(pEkipHareket.HafizaYuzdesi) + "," +
                    ObjeDonustur.SqlKolonEkle(pEkipHareket.IemrHavuzDetayId) + ")" );
        } catch (SQLException e) {
            // On success the returned DbSonucu keeps its default state; on failure it has
            // HataVarMi true and a message with the SQLite text.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Ekip Hareket kayıt yapılamadı-" + e.getMessage();
        }

        db.close();
        return dbSonucCLib;
    }

    /**
     * pId is appended into the SQL as a number. If no row matches, the returned object has
     * KayitVarMi false and its fields keep their defaults.
     */
    public OfflineEkipHareketCL OkuId(long pId){
        OfflineEkipHareketCL cVeri = new OfflineEkipHareketCL();

        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;
        try {
            Cursor c = db.rawQuery(sSql = "SELECT * FROM " + TableAdi + " WHERE ID = " + pId, null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                cVeri.KayitVarMi = true;
                // Id is converted with KentInt, while EkipId and IemrHavuzDetayId use KentLong,
                // matching the field types of OfflineEkipHareketCL.
                cVeri.Id = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(Id[0])));
                cVeri.EkipId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(EkipId[0])));
                cVeri.Tarih = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Tarih[0])));
                cVeri.Saat = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Saat[0])));
                cVeri.KoordinatX = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KoordinatX[0])));
                cVeri.KoordinatY = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KoordinatY[0])));
                cVeri.BataryaYuzdesi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(BataryaYuzdesi[0])));
                cVeri.HafizaYuzdesi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(HafizaYuzdesi[0])));
                cVeri.IemrHavuzDetayId =  ObjeDonustur.KentLong(c.getString(c.getColumnIndex(IemrHavuzDetayId[0])));
            }
        } catch (SQLException e) {

        }
        db.close();
        return cVeri;
    }

    /**
     * Rows come back in ascending ID order and are appended to OfflineEkipHareketCLibList. An
     * empty table adds nothing, and a SQLException stops the walk after the rows already added.
     */
    public OfflineCType Oku(){
        OfflineCType cCType = new OfflineCType();
        OfflineEkipHareketCL cVeri = new OfflineEkipHareketCL();

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            Cursor c = db.rawQuery(sSql = "SELECT * FROM " + TableAdi + " ORDER BY ID", null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                while (! c.isAfterLast()) {
                    // A new object is made for each row, so every list entry is a separate
                    // instance.
                    cVeri = new OfflineEkipHareketCL();

                    cVeri.Id = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(Id[0])));
                    cVeri.EkipId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(EkipId[0])));
                    cVeri.Tarih = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Tarih[0])));
                    cVeri.Saat = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Saat[0])));
                    cVeri.KoordinatX = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KoordinatX[0])));
                    cVeri.KoordinatY = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KoordinatY[0])));
                    cVeri.BataryaYuzdesi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(BataryaYuzdesi[0])));
                    cVeri.HafizaYuzdesi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(HafizaYuzdesi[0])));
                    cVeri.IemrHavuzDetayId =  ObjeDonustur.KentLong(c.getString(c.getColumnIndex(IemrHavuzDetayId[0])));

                    cCType.OfflineEkipHareketCLibList.add(cVeri);
                    c.moveToNext();
                }
            }
        } catch (SQLException e) {

        }
        db.close();
        return cCType;
    }

    /**
     * Takes the last row of an unordered SELECT and adds 1 to its ID. For example, if that row has
     * ID 7 the result is 8, and an empty table returns 0. Because there is no ORDER BY, the row
     * used is whichever one SQLite returns last.
     */
    public long OkuSonId(){
        SQLiteDatabase db = this.getWritableDatabase();
        long Id = 0L;
        Cursor c = db.rawQuery(sSql = "SELECT * FROM " + TableAdi, null);

        if (c.getCount() > 0) {
            c.moveToLast();
            // The int from KentInt is widened to long before 1L is added.
            Id = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(DbEkipHareket.Id[0]))) + 1L;
        }
        c.close();
        // Unlike the other readers, this method does not close the database, and it does not catch
        // SQLException.
        return  Id;
    }

}
