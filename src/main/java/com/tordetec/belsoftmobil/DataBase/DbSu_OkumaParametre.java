/*
 * Keeps one row of settings, always with ID 1, in a table inside the app's shared SQLite database.
 * TabloCreate needs to have run first so the table and its columns exist. Kayit then replaces the
 * whole row, the two update methods change a single column of it in place, and OkuId reads it back
 * into a SuOkumaParametreCL. Each method opens the writable database itself and closes it before
 * returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaParametreCL;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class DbSu_OkumaParametre extends SQLiteOpenHelper {

    public static final String TableAdi    = "SU_OKUMAPARAMETRE";

    /**
     * Each column is a pair: index 0 is the column name used in every statement, and index 1 is
     * the SQLite type used only when the table is created or altered.
     */
    public final static String[] Id                  = {"ID","INTEGER"};
    public final static String[] GuncellemeTarihi          = {"GUNCELLEMETARIHI","TEXT"};
    public final static String[] OncekiOkumaId      = {"ONCEKIOKUMAID","INTEGER"};
    public final static String[] HavuzSiralamaTuru      = {"HAVUZSIRALAMATURU","INTEGER"};
    public final static String[] GuncellemeSecenek         = {"GUNCELLEMESECENEK","INTEGER"};

    /**
     * Holds the text of the most recent statement built by any method of this instance.
     */
    private String sSql="";

    public DbSu_OkumaParametre(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Both callbacks are empty, so opening the helper builds no schema; the table comes only from
     * TabloCreate.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {}
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * Returns an empty string unless CREATE TABLE fails. Failed ALTER statements are never
     * reported. With pDropEdilsinMi set, the table is dropped first, and a failed drop (for
     * example when there is no table) is ignored.
     */
    public String TabloCreate(boolean pDropEdilsinMi) {
        String sSqlHata="";
        SQLiteDatabase db = this.getWritableDatabase();
        if (pDropEdilsinMi) {
            try { db.execSQL(sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi)); } catch(SQLException e) {}
        }

        // After a successful drop this check is false, so the CREATE branch rebuilds the table
        // empty.
        if (VtSorgu.TabloVarMi(db,TableAdi)) {
            // Existing table: try to add each column; failures for already present columns are ignored
            try { db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1]); } catch(SQLException e) {}
            try { db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GuncellemeTarihi[0] + " " + GuncellemeTarihi[1]); } catch(SQLException e) {}
            try { db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OncekiOkumaId[0] + " " + OncekiOkumaId[1]); } catch(SQLException e) {}
            try { db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HavuzSiralamaTuru[0] + " " + HavuzSiralamaTuru[1]); } catch(SQLException e) {}
            try { db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GuncellemeSecenek[0] + " " + GuncellemeSecenek[1]); } catch(SQLException e) {}
        } else {
            try {
                // ID is the primary key, so at most one row with ID 1 can exist, and OkuId relies
                // on that.
                db.execSQL(sSql = "CREATE TABLE " + TableAdi + "( "
                        + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + GuncellemeTarihi[0] + " " + GuncellemeTarihi[1] + " , "
                        + OncekiOkumaId[0] + " " + OncekiOkumaId[1] + " , "
                        + HavuzSiralamaTuru[0] + " " + HavuzSiralamaTuru[1] + " , "
                        + GuncellemeSecenek[0] + " " + GuncellemeSecenek[1] + ")");
            }  catch (SQLException e) { sSqlHata = TableAdi + " tablo oluşmadı"; }
        }
        // All statements catch their own exceptions, so this close is always reached.
        db.close();
        return sSqlHata;
    }
    /**
     * Deletes any row with ID 1 and then inserts it again, so the call works whether or not the
     * row existed. GuncellemeTarihi is taken from Common.TarihGetir at save time, not from cVeri.
     */
    public DbSonucu Kayit(SuOkumaParametreCL cVeri) {
        DbSonucu dbSonucCLib =new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL(sSql="DELETE FROM "+ TableAdi + " WHERE ID = " + ObjeDonustur.SqlKolonEkle(1));
            db.execSQL(sSql="INSERT INTO " + TableAdi +"( "
                    + Id[0] +"," + GuncellemeTarihi[0] + "," + OncekiOkumaId[0] + "," + HavuzSiralamaTuru[0] + "," + GuncellemeSecenek[0] + ") VALUES ("
                    + "1,"
                    + ObjeDonustur.SqlKolonEkle(Common.TarihGetir()) + ","
                    + ObjeDonustur.SqlKolonEkle(cVeri.OncekiOkumaId) + ","
                    + ObjeDonustur.SqlKolonEkle(cVeri.HavuzSiralamaTuru) + ","
                    + ObjeDonustur.SqlKolonEkle(cVeri.GuncellemeSecenek)
                    + ")");
        } catch (SQLException e) {
            // Failure is reported through the DbSonucu rather than thrown; the message ends with
            // the SQLite exception text.
            dbSonucCLib.HataVarMi=true;
            dbSonucCLib.HataMesaj="Su Okuma Parametre" + " kayıt yapılamadı" + "-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Touches only the row with ID 1. If Kayit has never run, no row matches, and the call still
     * returns with HataVarMi false. GuncellemeTarihi is left unchanged.
     */
    public DbSonucu OncekiOkumaIdUpdate(long pOkumaId) {
        DbSonucu dbSonucCLib =new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL(sSql="UPDATE "+ TableAdi + " SET " + OncekiOkumaId[0] + "=" +  ObjeDonustur.SqlKolonEkle(pOkumaId) + " WHERE ID=1");
        } catch (SQLException e) {
            dbSonucCLib.HataVarMi=true;
            dbSonucCLib.HataMesaj="Kayıt Gönderildi Mi update yapılamadı" + "-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }
    /**
     * Same pattern as OncekiOkumaIdUpdate, applied to the HavuzSiralamaTuru column of row 1.
     */
    public DbSonucu HavuzSiralamaTuruUpdate(long pHavuzSiralamaTuru) {
        DbSonucu dbSonucCLib =new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL(sSql="UPDATE "+ TableAdi + " SET " + HavuzSiralamaTuru[0] + "=" +  ObjeDonustur.SqlKolonEkle(pHavuzSiralamaTuru) + " WHERE ID=1");
        } catch (SQLException e) {
            dbSonucCLib.HataVarMi=true;
            dbSonucCLib.HataMesaj="Kayıt Gönderildi Mi update yapılamadı" + "-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }
    /**
     * KayitVarmi is set to true when a row is read; a caller can tell found from empty by that
     * flag.
     */
    public SuOkumaParametreCL OkuId() {
        SuOkumaParametreCL cVeri = new SuOkumaParametreCL();
        SQLiteDatabase db = this.getWritableDatabase();
        // Stays false when the table is empty or the query throws, and the other fields then keep
        // their defaults.
        cVeri.KayitVarmi=false;
        try {
            Cursor cursor = db.rawQuery(sSql = "SELECT * FROM " + TableAdi + " WHERE ID = 1 ", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cVeri.KayitVarmi=true;
                // Columns are found by name, so the order that ALTER TABLE may give them does not
                // matter. Each value is read as a string and converted by ObjeDonustur.
                cVeri.GuncellemeTarihi =  ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GuncellemeTarihi[0])));
                cVeri.OncekiOkumaId =  ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OncekiOkumaId[0])));
                cVeri.GuncellemeSecenek =  ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(GuncellemeSecenek[0])));
                cVeri.HavuzSiralamaTuru =  ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HavuzSiralamaTuru[0])));
            }
            cursor.close();
        } catch (SQLException e) {}
        db.close();
        return cVeri;
    }
}
