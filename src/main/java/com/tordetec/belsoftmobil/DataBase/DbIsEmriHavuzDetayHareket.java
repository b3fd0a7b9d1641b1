/*
 * Keeps a local SQLite table of movement records, each tied to a pool detail id, with date, time,
 * note, team status, coordinates and end date/time. It builds and runs SQL statements that move
 * rows to and from OfflineHavuzDetayHareketCL objects. TabloCreate must run before the other
 * methods, because onCreate and onUpgrade do nothing and the schema is set up only there. Each
 * method opens its own database handle and, except OkuSonId, closes it before returning. Every
 * method rebuilds the shared sSql field before using it.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

/**
 * Uses the app-wide database name and version from GlobalCL, so this helper opens the same
 * database file as the app's other helpers.
 */
public class DbIsEmriHavuzDetayHareket extends SQLiteOpenHelper {

    public static final String TableAdi="IEMRHAVUZDETAYHAREKET";
    /**
     * Each column constant is a {name, SQL type} pair. Index 0 is used in queries and index 1 only
     * in DDL.
     */
    public static final String [] Id=new String[]{"ID","INTEGER"};
    public static final String [] HavuzDetayId=new String[]{"HAVUZDETAYID","INTEGER"};
    public static final String [] Tarih=new String[]{"TARIH","TEXT"};
    public static final String [] Saat=new String[]{"SAAT","TEXT"};
    public static final String [] Aciklama=new String[]{"ACIKLAMA","TEXT"};
    public static final String [] IemrEkipDurumId=new String[]{"EKIPDURUMID","INTEGER"};
    public static final String [] KoordinatX=new String[]{"KOORDINATX","TEXT"};
    public static final String [] KoordinatY=new String[]{"KOORDINATY","TEXT"};
    public static final String [] BitisTarihi=new String[]{"BITISTARIHI","TEXT"};
    public static final String [] BitisSaat=new String[]{"BITISSAAT","TEXT"};
    public static final String [] YeniKayitMi=new String[]{"YENIKAYITMI","INTEGER"};

    /**
     * Scratch buffer for the statement being built. Each method overwrites it first, so no value
     * carries over between calls.
     */
    private String sSql="";

    public DbIsEmriHavuzDetayHareket(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Left empty on purpose: table creation and migration go through TabloCreate, not the
     * SQLiteOpenHelper callbacks.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns an empty string on success. It returns a message only when CREATE TABLE fails; every
     * other SQL error is swallowed.
     */
    public String TabloCreate(boolean pDropEdilsinMi)
    {
        String sSqlHata="";
        SQLiteDatabase db=this.getWritableDatabase();
        // A failed DROP, for example when the table does not exist yet, is ignored and execution
        // falls through to the existence check.
        if (pDropEdilsinMi)
        {
            try {
                sSql="DROP TABLE "+ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {

            }
        }

        // For an existing table, each column gets its own ALTER in its own try. A column that is
        // already present makes only that ALTER fail, and the rest still run. New columns must be
        // added here as well as to CREATE TABLE.
        if (VtSorgu.TabloVarMi(db,TableAdi))
        {
            try
            {
                sSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+Id[0]+" "+Id[1];
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {

            }
            try
            {
                sSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+HavuzDetayId[0]+" "+HavuzDetayId[1];
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {

            }
            try
            {
                sSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+Tarih[0]+" "+Tarih[1];
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {

            }
            try
            {
                sSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+Saat[0]+" "+Saat[1];
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {

            }
            try
            {
                sSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+Aciklama[0]+" "+Aciklama[1];
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {

            }
            try
            {
                sSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+IemrEkipDurumId[0]+" "+IemrEkipDurumId[1];
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {

            }
            try
            {
                sSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+KoordinatX[0]+" "+KoordinatX[1];
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {

            }
            try
            {
                sSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+KoordinatY[0]+" "+KoordinatY[1];
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {

            }
            try
            {
                sSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+BitisTarihi[0]+" "+BitisTarihi[1];
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {

            }
            try
            {
                sSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+BitisSaat[0]+" "+BitisSaat[1];
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {

            }
            try
            {
                sSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+YeniKayitMi[0]+" "+YeniKayitMi[1];
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {

            }

        }
        else
        {
            // Fresh table: ID is the only key column, and the other columns are plain and
            // nullable.
            try
            {
                sSql="CREATE TABLE "+TableAdi+"( " +
                        Id[0]+" "+Id[1]+" PRIMARY KEY, " +
                        HavuzDetayId[0]+" "+HavuzDetayId[1]+", " +
                        Tarih[0]+" "+Tarih[1]+", " +
                        Saat[0]+" "+Saat[1]+", " +
                        Aciklama[0]+" "+Aciklama[1]+", " +
                        IemrEkipDurumId[0]+" "+IemrEkipDurumId[1]+", " +
                        KoordinatX[0]+" "+KoordinatX[1]+", " +
                        KoordinatY[0]+" "+KoordinatY[1]+", " +
                        BitisTarihi[0]+" "+BitisTarihi[1]+", " +
                        BitisSaat[0]+" "+BitisSaat[1]+", " +
                        YeniKayitMi[0]+" "+YeniKayitMi[1]+")";
                db.execSQL(sSql);
            }
            catch (SQLException e)
            {
                sSqlHata=TableAdi +" tablo oluşmadı";
            }
        }
        db.close();
        return sSqlHata;
    }

    public DbSonucu Kayit(OfflineHavuzDetayHareketCL pHavuzDetayHareketCL)
    {
        DbSonucu dbSonucCLib=new DbSonucu();
        // This local long shadows the static Id column array, so the array must be written as
        // DbIsEmriHavuzDetayHareket.Id inside this method.
        long Id=0;
        SQLiteDatabase db=this.getWritableDatabase();
        try
        {
            // Finds the next id by reading every row and taking the ID of the last row the
            // unordered SELECT returns, plus one.
            sSql="SELECT * FROM "+TableAdi;
            Cursor c=db.rawQuery(sSql,null);
            if (c.getCount()>0)
            {
                c.moveToLast();
                // Example: if the last row has ID 7, Id becomes 8. The ID is parsed with KentInt
                // even though Id is a long.
                Id=ObjeDonustur.KentInt(c.getString(c.getColumnIndex(DbIsEmriHavuzDetayHareket.Id[0])))+1;
            }
            // An id already set on the record wins over the computed one. A caller id of 42 is
            // stored as 42 whatever the table holds.
            if (pHavuzDetayHareketCL.Id!=0)
            {
                Id=pHavuzDetayHareketCL.Id;
            }
            // Id is still 0 only when the table is empty and the caller passed 0, so the first row
            // gets ID 1.
            if (Id==0)
            {
                Id=1;
            }
            // Values are put straight into the SQL text through SqlKolonEkle, in the same order as
            // the column list. The BitisSaati field goes into the BITISSAAT column.
            sSql="INSERT INTO "+TableAdi+"( "+
                    DbIsEmriHavuzDetayHareket.Id[0]+","+
                    HavuzDetayId[0]+", "+
                    Tarih[0]+", "+
                    Saat[0]+", "+
                    Aciklama[0]+", "+
                    IemrEkipDurumId[0]+", "+
                    KoordinatX[0]+", "+
                    KoordinatY[0]+", "+
                    BitisTarihi[0]+", "+
                    BitisSaat[0]+", "+
                    YeniKayitMi[0]+") VALUES ("+
                    ObjeDonustur.SqlKolonEkle(Id)+","+
                    ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.HavuzDetayId)+","+
                    ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.Tarih)+","+
                    ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.Saat)+","+
                    ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.Aciklama)+","+
                    ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.IemrEkipDurumId)+","+
                    ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.KoordinatX)+","+
                    ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.KoordinatY)+","+
                    ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.BitisTarihi)+","+
                    ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.BitisSaati)+","+
                    ObjeDonustur.SqlKolonEkle(pHavuzDetayHareketCL.YeniKayitMi)+")";
            db.execSQL(sSql);
        }
        catch (SQLException e)
        {
            // The failure is reported through the DbSonucu result instead of being thrown. On
            // success HataVarMi keeps whatever default DbSonucu gives it.
            dbSonucCLib.HataVarMi=true;
            dbSonucCLib.HataMesaj="Havuz Detay Hareket kayıt yapılamadı-"+e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Returns an object with KayitVarMi false when no row has the id or the query throws
     * SQLException. Callers must check that flag before using the other fields.
     */
    public OfflineHavuzDetayHareketCL OkuId(long pId)
    {
        OfflineHavuzDetayHareketCL cVeri=new OfflineHavuzDetayHareketCL();
        SQLiteDatabase db=this.getWritableDatabase();
        cVeri.KayitVarMi=false;
        try
        {
            sSql="SELECT * FROM "+TableAdi+" WHERE ID = "+pId;
            Cursor c=db.rawQuery(sSql,null);
            // ID is not declared UNIQUE, so if more than one row matches, only the first row the
            // cursor returns is read.
            if (c.getCount()>0) {
                c.moveToFirst();
                cVeri.KayitVarMi = true;
                // Every column is read as a string and converted by the Kent* helpers, rather than
                // with typed cursor getters.
                cVeri.Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0])));
                cVeri.HavuzDetayId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HavuzDetayId[0])));
                cVeri.Tarih = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Tarih[0])));
                cVeri.Saat = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Saat[0])));
                cVeri.Aciklama = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Aciklama[0])));
                cVeri.IemrEkipDurumId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(IemrEkipDurumId[0])));
                cVeri.KoordinatX = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KoordinatX[0])));
                cVeri.KoordinatY = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KoordinatY[0])));
                cVeri.BitisTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(BitisTarihi[0])));
                cVeri.BitisSaati = ObjeDonustur.KentString(c.getString(c.getColumnIndex(BitisSaat[0])));
                cVeri.YeniKayitMi = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(YeniKayitMi[0])));

            }
        }
        catch (SQLException e)
        {

        }
        db.close();
        return cVeri;
    }

    /**
     * Sets YENIKAYITMI to 0 on every row in the table, since there is no WHERE clause.
     */
    public DbSonucu YeniKayitUpdate()
    {
        DbSonucu dbSonucCLib=new DbSonucu();
        SQLiteDatabase db=this.getWritableDatabase();
        try
        {
            sSql="UPDATE "+
                    TableAdi+
                    " SET YENIKAYITMI=0";
            db.execSQL(sSql);
        }
        catch (SQLException e)
        {
            dbSonucCLib.HataVarMi=true;
            dbSonucCLib.HataMesaj="Havuz update yapılamadı-"+e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Collects every row into OfflineHavuzDetayHareketCLibList on a new OfflineCType. An empty
     * table adds nothing to the list, and a SQLException leaves whatever rows were already added.
     */
    public OfflineCType Oku()
    {
        OfflineCType offlineCType=new OfflineCType();
        SQLiteDatabase db=this.getWritableDatabase();
        try
        {
            sSql="SELECT * FROM "+TableAdi;
            Cursor c=db.rawQuery(sSql,null);
            if (c.getCount()>0)
            {
                c.moveToFirst();
                // Walks the cursor from first to after-last, building one record per row with the
                // same column mapping as OkuId.
                while (!c.isAfterLast()) {

                    OfflineHavuzDetayHareketCL cVeri=new OfflineHavuzDetayHareketCL();
                    cVeri.Id = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(Id[0])));
                    cVeri.HavuzDetayId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(HavuzDetayId[0])));
                    cVeri.Tarih = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Tarih[0])));
                    cVeri.Saat = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Saat[0])));
                    cVeri.Aciklama = ObjeDonustur.KentString(c.getString(c.getColumnIndex(Aciklama[0])));
                    cVeri.IemrEkipDurumId = ObjeDonustur.KentLong(c.getString(c.getColumnIndex(IemrEkipDurumId[0])));
                    cVeri.KoordinatX = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KoordinatX[0])));
                    cVeri.KoordinatY = ObjeDonustur.KentString(c.getString(c.getColumnIndex(KoordinatY[0])));
                    cVeri.BitisTarihi = ObjeDonustur.KentString(c.getString(c.getColumnIndex(BitisTarihi[0])));
                    cVeri.BitisSaati = ObjeDonustur.KentString(c.getString(c.getColumnIndex(BitisSaat[0])));
                    cVeri.YeniKayitMi = ObjeDonustur.KentInt(c.getString(c.getColumnIndex(YeniKayitMi[0])));
                    offlineCType.OfflineHavuzDetayHareketCLibList.add(cVeri);
                    c.moveToNext();
                }
            }
        }
        catch (SQLException e)
        {

        }
        db.close();
        return offlineCType;
    }

    /**
     * Uses the same next-id rule as Kayit but without a caller override, returning last ID + 1, or
     * 1 for an empty table. SQLException is not caught here, unlike in the other methods.
     */
    public long OkuSonId()
    {
        long Id=0;
        SQLiteDatabase db=this.getWritableDatabase();
        sSql="SELECT * FROM "+TableAdi;
        Cursor c=db.rawQuery(sSql,null);
        if (c.getCount()>0)
        {
            c.moveToLast();
            Id=ObjeDonustur.KentInt(c.getString(c.getColumnIndex(DbIsEmriHavuzDetayHareket.Id[0])))+1;
        }
        c.close();
        if (Id==0)
        {
            Id=1;
        }
        return Id;
    }

    /**
     * Opens a readable handle, since this method only checks whether a row with the given ID
     * exists.
     */
    public boolean TablodaKayitVarMi(long pId)
    {
        boolean deger=false;
        SQLiteDatabase db=this.getReadableDatabase();
        try
        {
            sSql="SELECT * FROM "+TableAdi+" WHERE ID ="+pId;
            Cursor c=db.rawQuery(sSql,null);
            // Any matching row count, one or more, gives true. A query error leaves the result
            // false.
            if (c.getCount()>0)
                deger=true;
            else
                deger=false;
            c.close();
        }
        catch (SQLException e)
        {

        }
        db.close();
        return deger;
    }


}
