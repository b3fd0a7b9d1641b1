/*
 * Keeps table IEMRHIZMETKONUSU in a local SQLite database. Each row has an ID, an ADI text, a
 * HIZMETTURUID and six further INTEGER columns, and the class maps these rows to and from
 * OfflineHizmetKonusuCL objects. TabloCreate prepares the table and its columns, Kayit writes one
 * record at a time, and OkuId and Oku read one record or all of them back. Each of these four
 * methods opens the writable database itself and closes it before returning, so no connection is
 * held between calls.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetKonusuCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class DbIsEmriHizmetKonusu extends SQLiteOpenHelper {

    /**
     * Each column constant is a {name, SQL type} pair. Index 0 is used in every statement, and
     * index 1 only when building the CREATE TABLE and ALTER TABLE text.
     */
    public final static String TableAdi = "IEMRHIZMETKONUSU";
    public final static String[]  Id = {"ID" , "INTEGER"};
    public final static String[]  Adi = {"ADI","TEXT"};
    public final static String[]  HizmetTuruId = {"HIZMETTURUID", "INTEGER"};
    public final static String[]  IlceZorunlu = {"ILCEZORUNLUMU", "INTEGER"};
    public final static String[]  MahalleZorunlu = {"MAHALLEZORUNLUMU", "INTEGER"};
    public final static String[]  CsbmZorunlu = {"CSBMZORUNLUMU", "INTEGER"};
    public final static String[]  BinaZorunlu = {"BINAZORUNLUMU", "INTEGER"};
    public final static String[]  KonutZorunlu = {"KONUTZORUNLUMU", "INTEGER"};
    public final static String[]  KaziDurumu = {"KAZIDURUMU", "INTEGER"};

    /**
     * Scratch holder for the statement being run. Every method overwrites it before each execSQL
     * or rawQuery, so it only ever holds the most recent SQL text.
     */
    private String sSql = "";

    public DbIsEmriHizmetKonusu(Context context) {
        // Opens the database file named in GlobalCL at the version given there, the same name and
        // version DbIsEmriHizmetTuru passes.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Left empty because this table is created and extended by TabloCreate, not by the
        // open-helper callbacks.
        ;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ;
    }

    /**
     * Drops the table first when pDropEdilsinMi is true, then either adds every column to an
     * existing table or creates the table fresh. It returns an empty string on success and a
     * message only when CREATE TABLE fails, since errors from DROP and ALTER are ignored.
     */
    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();

        //Eski tabloyu sil
        if (pDropEdilsinMi){
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch (SQLException e) {
                // A failed drop, for example when the table does not exist yet, is ignored so that
                // creation still proceeds.
                ;
            }
        }

        // After a successful drop this check fails and the CREATE branch runs. Otherwise an
        // existing table is extended in place.
        if (VtSorgu.TabloVarMi(db,TableAdi)==true) {
            //Yeni kolonları ekle

            try {
                // Each column is added in its own try block because SQLite rejects adding a column
                // that already exists. Catching the error per column lets the remaining columns
                // still be added.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
                ;
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
                ;
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetTuruId[0] + " " + HizmetTuruId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
                ;
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IlceZorunlu[0] + " " + IlceZorunlu[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
                ;
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + MahalleZorunlu[0] + " " + MahalleZorunlu[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
                ;
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + CsbmZorunlu[0] + " " + CsbmZorunlu[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
                ;
            }


            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BinaZorunlu[0] + " " + BinaZorunlu[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
                ;
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KonutZorunlu[0] + " " + KonutZorunlu[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
                ;
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KaziDurumu[0] + " " + KaziDurumu[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
                ;
            }


        } else {
            //Yeni tablo oluştur
            try {
                // ID is declared PRIMARY KEY, so a freshly created table cannot hold two rows with
                // the same ID.
                sSql = "CREATE TABLE " + TableAdi + "( " +
                        Id[0] + " " + Id[1] + " PRIMARY KEY, " +
                        Adi[0] + " " + Adi[1] + ", " +
                        HizmetTuruId[0] + " " + HizmetTuruId[1] + ", " +
                        IlceZorunlu[0] + " " + IlceZorunlu[1] + ", " +
                        MahalleZorunlu[0] + " " + MahalleZorunlu[1] + ", " +
                        CsbmZorunlu[0] + " " + CsbmZorunlu[1] + ", " +
                        BinaZorunlu[0] + " " + BinaZorunlu[1] + ", " +
                        KonutZorunlu[0] + " " + KonutZorunlu[1] + ", " +
                        KaziDurumu[0] + " " + KaziDurumu[1] +
                ")";

                db.execSQL(sSql);
            } catch (SQLException e) {
                sSqlHata = TableAdi+" tablo oluşmadı";
            }
        }
        // The connection is closed on every path, including after a failed CREATE.
        db.close();
        return sSqlHata;
    }

    /**
     * Writes one record as a replace by ID: the row with the same Id is deleted, then the full
     * record is inserted. Calling this twice with one Id therefore leaves a single row holding the
     * later values. Every value passes through ObjeDonustur.SqlKolonEkle before it is concatenated
     * into the SQL text.
     */
    public DbSonucu Kayit(OfflineHizmetKonusuCL pHizmetKonusuCL) {
        DbSonucu dbSonucCLib = new DbSonucu();

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pHizmetKonusuCL.Id) ;
            db.execSQL(sSql);

            sSql = "INSERT INTO " + TableAdi + "( " +
                    Id[0] + "," +
                    Adi[0] + ", " +
                    HizmetTuruId[0] + ", " +
                    IlceZorunlu[0] + ", " +
                    MahalleZorunlu[0] + ", " +
                    CsbmZorunlu[0] + ", " +
                    BinaZorunlu[0] + ", " +
                    KonutZorunlu[0] + ", " +
                    KaziDurumu[0] + ") " +
                    "VALUES (" +
                    ObjeDonustur.SqlKolonEkle(pHizmetKonusuCL.Id) + "," +
                    ObjeDonustur.SqlKolonEkle(pHizmetKonusuCL.Adi) + "," +
                    ObjeDonustur.SqlKolonEkle(pHizmetKonusuCL.HizmetTuruId) + "," +
                    ObjeDonustur.SqlKolonEkle(pHizmetKonusuCL.IlceZorunlu) + "," +
                    ObjeDonustur.SqlKolonEkle(pHizmetKonusuCL.MahalleZorunlu) + "," +
                    ObjeDonustur.SqlKolonEkle(pHizmetKonusuCL.CsbmZorunlu) + "," +
                    ObjeDonustur.SqlKolonEkle(pHizmetKonusuCL.BinaZorunlu) + "," +
                    ObjeDonustur.SqlKolonEkle(pHizmetKonusuCL.KonutZorunlu) + "," +
                    ObjeDonustur.SqlKolonEkle(pHizmetKonusuCL.KaziDurumu) + ")";
            db.execSQL(sSql);

        } catch (SQLException e) {
            // A failure of either statement is reported through the returned DbSonucu rather than
            // thrown, with the SQLite message appended to the fixed prefix.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Hizmet Konusu kayıt yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Looks up one record by ID, with pId appended to the query as a number. KayitVarMi stays
     * false when no row matches or the query throws, and in that case the other fields keep their
     * defaults.
     */
    public OfflineHizmetKonusuCL OkuId(long pId) {
        OfflineHizmetKonusuCL cVeri = new OfflineHizmetKonusuCL();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor;

        cVeri.KayitVarMi = false;

        try {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            cursor = db.rawQuery(sSql, null);
            if (cursor.getCount()>0) {
                // Only the first matching row is read. Columns are fetched as strings and
                // converted by ObjeDonustur, with ID going through KentInt and the other numeric
                // columns through KentLong.
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                cVeri.HizmetTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetTuruId[0])));
                cVeri.IlceZorunlu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IlceZorunlu[0])));
                cVeri.MahalleZorunlu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MahalleZorunlu[0])));
                cVeri.CsbmZorunlu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(CsbmZorunlu[0])));
                cVeri.BinaZorunlu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(BinaZorunlu[0])));
                cVeri.KonutZorunlu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KonutZorunlu[0])));
                cVeri.KaziDurumu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KaziDurumu[0])));
            }

        } catch (SQLException e) {
            ;
        }
        db.close();
        return cVeri;
    }

    /**
     * Loads every row, in cursor order, into OfflineHizmetKonusuCLibList of a new OfflineCType. An
     * empty table adds nothing, and a SQLException ends the scan while keeping the items already
     * added. KayitVarMi is not set on these items.
     */
    public OfflineCType Oku(){
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor;

        try {
            sSql = "SELECT * FROM " + TableAdi ;

            cursor = db.rawQuery(sSql, null);
            if (cursor.getCount()>0) {
                cursor.moveToFirst();
                // moveToNext at the end of each pass advances the cursor, and the loop stops once
                // the cursor passes the last row.
                while (cursor.isAfterLast()==false) {
                    OfflineHizmetKonusuCL cVeri = new OfflineHizmetKonusuCL();
                    cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
                    cVeri.HizmetTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetTuruId[0])));
                    cVeri.IlceZorunlu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IlceZorunlu[0])));
                    cVeri.MahalleZorunlu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MahalleZorunlu[0])));
                    cVeri.CsbmZorunlu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(CsbmZorunlu[0])));
                    cVeri.BinaZorunlu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(BinaZorunlu[0])));
                    cVeri.KonutZorunlu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KonutZorunlu[0])));
                    cVeri.KaziDurumu = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KaziDurumu[0])));
                    offlineCType.OfflineHizmetKonusuCLibList.add(cVeri);
                    cursor.moveToNext();
                }
            }
        } catch (SQLException e) {
            ;
        }
        db.close();
        return offlineCType;
    }


}
