/*
 * Keeps rows in SU_MOBILOKUMABASLIK, each with a local ID assigned here and ten further columns,
 * among them MOBILOKUMABASLIKID and the KAYITGONDERILDIMI flag. TabloCreate builds or extends the
 * table and must run first, since onCreate and onUpgrade are empty. Kayit inserts a row under the
 * next ID from OkuSonId. OkuId reads one full row, while BaslikOkuId and the two list methods
 * first query for IDs and then hand each one to OkuId. Because OkuId closes the database it was
 * given, the list methods take an extra reference before each call. KayitGonderildiMiGuncelle
 * changes only the flag column.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;
import java.util.List;

public class DbSu_OkumaBaslik extends SQLiteOpenHelper {
    public static final String TableAdi = "SU_MOBILOKUMABASLIK";
    /**
     * Every column is a {name, SQL type} pair: index 0 is used in queries and index 1 only when
     * creating or altering the table.
     */
    public static final String[] Id = {"ID", "INTEGER"};
    public static final String[] MobilOkumaBaslikId = {"MOBILOKUMABASLIKID", "INTEGER"};
    public static final String[] EkipId = {"EKIPID", "INTEGER"};
    public static final String[] PeriyotId = {"PERIYOTID", "INTEGER"};
    public static final String[] Tarih = {"TARIH", "TEXT"};
    public static final String[] AboneSayisi = {"ABONESAYISI", "INTEGER"};
    public static final String[] GunSonu = {"GUNSONU", "INTEGER"};
    public static final String[] Terminalde = {"TERMINALDE", "INTEGER"};
    public static final String[] KayitliPersonelId = {"KAYITLIPERSONELID", "INTEGER"};
    /**
     * The field name and the column name differ here; every statement uses index 0, so
     * KAYITSISTEMTARIHI is the name the table actually holds.
     */
    public static final String[] KayitliSistemTarihi = {"KAYITSISTEMTARIHI", "TEXT"};
    public static final String[] KayitGonderildiMi = {"KAYITGONDERILDIMI", "INTEGER"};

    /**
     * Shared by all methods, including OkuSonId, which Kayit calls while building its own
     * statement.
     */
    private String sSql = "";

    public DbSu_OkumaBaslik(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Empty; the schema comes from TabloCreate, which callers invoke themselves.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Follows the same steps as DbSu_Baslangic_VergiKalemi.TabloCreate: an optional drop whose
     * failure is ignored, then ALTERs on an existing table or a CREATE on a missing one. The
     * return value is an empty string unless CREATE TABLE fails.
     */
    public String TabloCreate(boolean pDropEdilsinMi) {
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();

        // Tablo Drop mu ?
        if (pDropEdilsinMi) {
            try {
                sSql = "DROP TABLE " + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
        }

        // Tablo Yoksa Oluştur yada Alanlarında Değişikliğe göre Güncelle
        if (VtSorgu.TabloVarMi(db, TableAdi)) {
            // Each ALTER sits in its own try block: SQLite refuses to add a column that already
            // exists, so only missing columns are added and repeated calls are harmless. Example:
            // an older table lacking KAYITGONDERILDIMI gains just that column, and the other ten
            // ALTERs fail and are skipped.
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + MobilOkumaBaslikId[0] + " " + MobilOkumaBaslikId[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EkipId[0] + " " + EkipId[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + PeriyotId[0] + " " + PeriyotId[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Tarih[0] + " " + Tarih[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AboneSayisi[0] + " " + AboneSayisi[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GunSonu[0] + " " + GunSonu[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Terminalde[0] + " " + Terminalde[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KayitliPersonelId[0] + " " + KayitliPersonelId[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KayitliSistemTarihi[0] + " " + KayitliSistemTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KayitGonderildiMi[0] + " " + KayitGonderildiMi[1];
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
        } else {
            try {
                // Only ID is declared as the primary key; MOBILOKUMABASLIKID and the other columns
                // carry no key or uniqueness constraint.
                sSql = "CREATE TABLE " + TableAdi + "( "
                        + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + MobilOkumaBaslikId[0] + " " + MobilOkumaBaslikId[1] + ", "
                        + EkipId[0] + " " + EkipId[1] + ", "
                        + PeriyotId[0] + " " + PeriyotId[1] + ", "
                        + Tarih[0] + " " + Tarih[1] + ", "
                        + AboneSayisi[0] + " " + AboneSayisi[1] + ", "
                        + GunSonu[0] + " " + GunSonu[1] + ", "
                        + Terminalde[0] + " " + Terminalde[1] + ", "
                        + KayitliPersonelId[0] + " " + KayitliPersonelId[1] + ", "
                        + KayitliSistemTarihi[0] + " " + KayitliSistemTarihi[1] + ", "
                        + KayitGonderildiMi[0] + " " + KayitGonderildiMi[1]
                        + " )";
                db.execSQL(sSql);
            } catch (SQLException ex) {
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }

        db.close();
        return sSqlHata;
    }

    /**
     * The row's ID comes from OkuSonId, not from o.Id, so whatever ID the caller set is ignored.
     * Failures are returned in HataVarMi and HataMesaj instead of being thrown.
     */
    public DbSonucu Kayit(SuOkumaBaslikCL o) {
        DbSonucu cVeri = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Java evaluates the whole right-hand side, including the OkuSonId call that itself
            // writes a SELECT into sSql, before the assignment. The INSERT text therefore
            // overwrites it and is the statement that gets executed.
            sSql = "INSERT INTO " + TableAdi +
                    "( " + Id[0]
                    + "," + MobilOkumaBaslikId[0]
                    + "," + EkipId[0]
                    + "," + PeriyotId[0]
                    + "," + Tarih[0]
                    + "," + AboneSayisi[0]
                    + "," + GunSonu[0]
                    + "," + Terminalde[0]
                    + "," + KayitliPersonelId[0]
                    + "," + KayitliSistemTarihi[0]
                    + "," + KayitGonderildiMi[0]
                    + " ) VALUES ("
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(OkuSonId()) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.MobilOkumaBaslikId) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.EkipId) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.PeriyotId) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.Tarih) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.AboneSayisi) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.GunSonu) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.Terminalde) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.KayitliPersonelId) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.KayitliSistemTarihi) + ","
                    + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(o.KayitGonderildiMi)
                    + " )";

            db.execSQL(sSql);
        } catch (SQLException ex) {
            cVeri.HataVarMi = true;
            cVeri.HataMesaj = "Su Okuma Başlık kayıt yapılamadı-" + ex.getMessage();
        }

        db.close();
        return cVeri;
    }

    /**
     * pId passes through SqlKolonEkle before it is placed in the WHERE clause. Every numeric
     * column is read as a long, and the two date columns are read as strings. KayitVarMi stays
     * false when no row matches or an SQLException occurs.
     */
    public SuOkumaBaslikCL OkuId(long pId) {
        SuOkumaBaslikCL cVeri = new SuOkumaBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;

        try {
            sSql = "SELECT * FROM " + TableAdi
                    + " WHERE " + Id[0] + "=" + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(pId);
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                cVeri.Id = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.MobilOkumaBaslikId = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MobilOkumaBaslikId[0])));
                cVeri.EkipId = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipId[0])));
                cVeri.PeriyotId = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(PeriyotId[0])));
                cVeri.Tarih = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Tarih[0])));
                cVeri.AboneSayisi = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneSayisi[0])));
                cVeri.GunSonu = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(GunSonu[0])));
                cVeri.Terminalde = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Terminalde[0])));
                cVeri.KayitliPersonelId = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                cVeri.KayitliSistemTarihi = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                cVeri.KayitGonderildiMi = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
            }
            cursor.close();
        } catch (SQLException ex) {
            cVeri.KayitVarMi = false;
        }

        db.close();
        return cVeri;
    }

    /**
     * Finds the first row whose MOBILOKUMABASLIKID equals pMobilId, then re-reads that row in full
     * through OkuId using its local ID. Example: if pMobilId is 55 and the row holding 55 has ID
     * 3, the result is OkuId(3). With no match the result has KayitVarMi false.
     */
    public SuOkumaBaslikCL BaslikOkuId(long pMobilId) {
        SuOkumaBaslikCL cVeri = new SuOkumaBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;

        try {
            sSql = "SELECT * FROM " + TableAdi
                    + " WHERE " + MobilOkumaBaslikId[0] + "=" + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(pMobilId);
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cVeri = this.OkuId(com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0]))));
            }
            cursor.close();
        } catch (SQLException ex) {
        }

        db.close();
        return cVeri;
    }

    /**
     * Sets KAYITGONDERILDIMI to pYeniDurum on the row whose local ID is pId. An ID that matches no
     * row changes nothing, and the call still reports no error.
     */
    public DbSonucu KayitGonderildiMiGuncelle(long pId, long pYeniDurum) {
        DbSonucu cVeri = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "UPDATE " + TableAdi
                    + " SET " + KayitGonderildiMi[0] + "=" + com.tordetec.belsoftmobil.Utility.ObjeDonustur.SqlKolonEkle(pYeniDurum)
                    + " WHERE ID=" + pId;
            db.execSQL(sSql);
        } catch (SQLException ex) {
            cVeri.HataVarMi = true;
            cVeri.HataMesaj = "Kayıt Gönderildi Mi update yapılamadı-" + ex.getMessage();
        }

        db.close();
        return cVeri;
    }

    /**
     * Returns every row as a fully read object, one OkuId query per row. An empty table or an
     * SQLException gives an empty list.
     */
    public ArrayList<SuOkumaBaslikCL> ArrayListeOku() {
        ArrayList<SuOkumaBaslikCL> cListe = new ArrayList<>();
        SuOkumaBaslikCL cVeri = new SuOkumaBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "SELECT * FROM " + TableAdi;
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        cVeri = new SuOkumaBaslikCL();
                        // The cursor supplies only the ID, so each row costs another query in
                        // OkuId; a reference is taken first so that OkuId's close does not close
                        // the database while this cursor is still being read.
                        db.acquireReference();
                        cVeri = OkuId(com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0]))));
                        cListe.add(cVeri);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (SQLException ex) {
        }

        db.close();
        return cListe;
    }

    /**
     * Builds exactly the same list as ArrayListeOku, typed as List, and reads the whole table with
     * no limit or offset.
     */
    public List<SuOkumaBaslikCL> OkuSayfaKayit() {
        List<SuOkumaBaslikCL> cListe = new ArrayList<SuOkumaBaslikCL>();
        SuOkumaBaslikCL cVeri = new SuOkumaBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "SELECT * FROM " + TableAdi;
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()){
                    do {
                        cVeri = new SuOkumaBaslikCL();
                        // OkuId closes the database; this reference keeps it open for this cursor.
                        db.acquireReference();
                        cVeri = OkuId(com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0]))));
                        cListe.add(cVeri);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (SQLException ex) {
        }

        db.close();
        return cListe;
    }

    /**
     * Returns the ID of the last row in the order this unordered query yields them, plus one.
     * Example: if the last row read has ID 7, the result is 8; with no rows the result is 1. The
     * query is not wrapped in a try, so an SQLException reaches the caller.
     */
    public long OkuSonId() {
        long sonId = 0L;
        SQLiteDatabase db = this.getWritableDatabase();
        sSql = "SELECT * FROM " + TableAdi;
        Cursor cursor = db.rawQuery(sSql, null);

        if (cursor.getCount() > 0) {
            cursor.moveToLast();
            sonId = com.tordetec.belsoftmobil.Utility.ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
            sonId += 1L;
        }
        cursor.close();

        // A zero here means either that there were no rows or that the last ID read was -1; both
        // cases become 1.
        if (sonId == 0L) {
            sonId = 1L;
        }

        return sonId;
    }
}
