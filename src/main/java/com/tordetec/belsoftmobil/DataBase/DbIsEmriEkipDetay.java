/*
 * Stores offline "start of work" records (OfflineIseBaslamaKayitCL) in the local SQLite table
 * IEMREKIPDETAY and reads them back. TabloCreate has to run before the other methods: it creates
 * the table or adds any missing columns to an existing one. Kayit appends one record with the next
 * Id, OkuId loads a single record by Id, and Oku loads every row into an OfflineCType list. Every
 * method opens the writable database and closes it before returning. Each one also overwrites the
 * shared sSql field with the statement it runs.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaKayitCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

/**
 * The helper's own onCreate and onUpgrade do nothing, so opening the database does not create this
 * table; only TabloCreate does.
 */
public class DbIsEmriEkipDetay  extends SQLiteOpenHelper {

    public static final String TableAdi         = "IEMREKIPDETAY";
    /**
     * Each column constant is a two-element array: index 0 is the column name and index 1 its
     * SQLite type. TabloCreate, Kayit, OkuId and Oku all index into these arrays, so a change here
     * reaches every statement.
     */
    public static final String Id               [] ={ "ID"                       	,"INTEGER"    } ;
    public static final String IemrHavuzId [] ={ "IEMRHAVUZID"                  ,"INTEGER"    } ;
    public static final String IemrHavuzDetayId [] ={ "IEMRHAVUZDETAYID"          ,"INTEGER"    } ;
    public static final String IemrHizmetKonuDetayListeId [] ={ "IEMRHIZMETKONUDETAYLISTEID" ,"INTEGER"} ;
    public static final String DetayDeger [] ={ "DETAYDEGER"              		,"TEXT"   } ;
    public static final String DetayDegerResim [] ={ "DETAYDEGERRESIM"                 ,"TEXT"} ;
    public static final String Aciklama    [] ={ "ACIKLAMA"                    		,"TEXT"   } ;
    public static final String Tarih       [] ={ "TARIH"                       		,"TEXT"   } ;
    public static final String Saat        [] ={ "SAAT"                        		,"TEXT"   } ;
    /**
     * The stored column name is IEMRHIZMETKONUSUDETAYID, which differs from the field name.
     */
    public static final String IemrHizmetKonuDetayId [] ={ "IEMRHIZMETKONUSUDETAYID"             ,"INTEGER"} ;
    public static final String Stok        [] ={ "STOK"                			    ,"INTEGER"} ;

    /**
     * Holds the text of the most recent statement built by any method of this instance; each call
     * replaces it.
     */
    private String sSql                      = "";

    public DbIsEmriEkipDetay(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns an empty string unless CREATE TABLE throws, in which case it returns a message
     * naming the table. Failures of DROP and ALTER are swallowed and leave the result empty.
     */
    public String TabloCreate(boolean pDropEdilsinMi)
    {
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();
        // Drop Edildi
        if (pDropEdilsinMi)
        {
            // Runs only when pDropEdilsinMi is true, and a failed drop is ignored. If the
            // existence check below then finds no table, the CREATE branch rebuilds it with all
            // columns.
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch( SQLException e ) {	}
        }

        // For an existing table, each ADD COLUMN sits in its own try block, so the error SQLite
        // raises for an existing column does not stop the statements after it. For example, a
        // table lacking only STOK ends up with STOK added, and the other ten attempts throw and
        // are skipped.
        if (VtSorgu.TabloVarMi(db,TableAdi))
        {
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1] ;
                db.execSQL(sSql);
            } catch( SQLException e ) {	}

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrHavuzId[0] + " " + IemrHavuzId[1] ;
                db.execSQL(sSql);
            } catch( SQLException e ) {	}

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrHavuzDetayId[0] + " " + IemrHavuzDetayId[1] ;
                db.execSQL(sSql);
            } catch( SQLException e ) {	}

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrHizmetKonuDetayListeId[0] + " " + IemrHizmetKonuDetayListeId[1] ;
                db.execSQL(sSql);
            } catch( SQLException e ) {	}

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + DetayDeger[0] + " " + DetayDeger[1] ;
                db.execSQL(sSql);
            } catch( SQLException e ) {	}

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + DetayDegerResim[0] + " " + DetayDegerResim[1] ;
                db.execSQL(sSql);
            } catch( SQLException e ) {	}

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Aciklama[0] + " " + Aciklama[1] ;
                db.execSQL(sSql);
            } catch( SQLException e ) {	}

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Tarih[0] + " " + Tarih[1] ;
                db.execSQL(sSql);
            } catch( SQLException e ) {	}

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Saat[0] + " " + Saat[1] ;
                db.execSQL(sSql);
            } catch( SQLException e ) {	}

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrHizmetKonuDetayId[0] + " " + IemrHizmetKonuDetayId[1] ;
                db.execSQL(sSql);
            } catch( SQLException e ) {	}

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Stok[0] + " " + Stok[1] ;
                db.execSQL(sSql);
            } catch( SQLException e ) {	}
        }
        else
        {
            try {
                // Builds one statement in which ID is the INTEGER PRIMARY KEY and the other ten
                // columns take their types from the arrays, e.g. "CREATE TABLE IEMREKIPDETAY( ID
                // INTEGER PRIMARY KEY, IEMRHAVUZID INTEGER , ...".
                sSql = "CREATE TABLE " + TableAdi +
                        "( "
                        + Id[0]   					+ " "     + Id[1]   + " PRIMARY KEY, "
                        +  IemrHavuzId[0]            + " "  + IemrHavuzId[1]  + " , "
                        + IemrHavuzDetayId[0]        + " "  + IemrHavuzDetayId[1]  + " , "
                        + IemrHizmetKonuDetayListeId[0]     + " "   + IemrHizmetKonuDetayListeId[1] + " , "
                        + DetayDeger[0]             + " "   + DetayDeger[1] + " , "
                        + DetayDegerResim[0]         + " "   + DetayDegerResim[1] + " , "
                        + Aciklama[0]               + " "   + Aciklama[1] + " , "
                        + Tarih[0]                  + " "   + Tarih[1] + " , "
                        + Saat[0]                   + " "   + Saat[1] + " , "
                        + IemrHizmetKonuDetayId[0]  + " "   + IemrHizmetKonuDetayId[1] + " , "
                        + Stok[0]                   + " "   + Stok[1]
                        + ")";
                db.execSQL(sSql);
            } catch( SQLException e ) { sSqlHata = TableAdi + " tablo oluşmadı"; }
        }

        // Closes the database on every path, so the next call to any method opens it again.
        db.close();
        return sSqlHata;
    }

    /**
     * Inserts one record and returns a DbSonucu whose error fields are set only when SQLite
     * throws.
     */
    public DbSonucu Kayit(OfflineIseBaslamaKayitCL pIsEmriIseBaslamaKayitCL)
    {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            sSql = "SELECT * FROM " + TableAdi;
            Cursor cursor = db.rawQuery(sSql, null);
            // New Id is the last row's Id + 1
            long Id = 0;
            // The new Id comes from the ID of the last row the unordered SELECT returns, plus one.
            // If the last row has ID 7, the new row gets 8; an empty table gives 0.
            if(cursor.getCount()>0)
            {
                cursor.moveToLast();
                Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(DbIsEmriEkipDetay.Id[0]))) + 1;
            }
            sSql = "INSERT INTO " + TableAdi +
                    "( "
                    + DbIsEmriEkipDetay.Id[0]             + ","
                    + IemrHavuzId[0]    + ","
                    + IemrHavuzDetayId[0]   + ","
                    + IemrHizmetKonuDetayListeId[0]   + ","
                    + DetayDeger[0]   + ","
                    + DetayDegerResim[0]   + ","
                    + Aciklama[0]   + ","
                    + Tarih[0]   + ","
                    + Saat[0]   + ","
                    + IemrHizmetKonuDetayId[0]   + ","
                    + Stok[0]
                    + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            // The bound values follow the column order of the INSERT, with eleven values for
            // eleven placeholders. Reordering either list puts values in the wrong columns.
            db.execSQL(sSql, new Object[] {
                    Id,
                    pIsEmriIseBaslamaKayitCL.IemrHavuzId,
                    pIsEmriIseBaslamaKayitCL.IemrHavuzDetayId,
                    pIsEmriIseBaslamaKayitCL.IemrHizmetKonuDetayListeId,
                    pIsEmriIseBaslamaKayitCL.DetayDeger,
                    pIsEmriIseBaslamaKayitCL.DetayDegerResim,
                    pIsEmriIseBaslamaKayitCL.Aciklama,
                    pIsEmriIseBaslamaKayitCL.Tarih,
                    pIsEmriIseBaslamaKayitCL.Saat,
                    pIsEmriIseBaslamaKayitCL.IemrHizmetKonuDetayId,
                    pIsEmriIseBaslamaKayitCL.Stok
            });
        }
        catch( SQLException e ) {			
        	// Only an SQLException marks the result as failed; the message joins a fixed text with
        	// SQLite's own message.
        	dbSonucCLib.HataVarMi = true;
        	dbSonucCLib.HataMesaj = "Ise Baslama Bilgiler kayıt yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Returns a new object whose KayitVarMi stays false when no row has this Id or the query
     * throws, so callers test that flag before using the other fields.
     */
    public OfflineIseBaslamaKayitCL OkuId(long pId)
    {
        OfflineIseBaslamaKayitCL cVeri = new OfflineIseBaslamaKayitCL();
        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi      = false;

        try
        {
            String selectQuery  = "";
            // pId is a long joined into the SQL text as a number rather than bound as an argument.
            selectQuery = "SELECT * FROM " + TableAdi + " WHERE " +  Id[0] + " = " + pId ;
            sSql = selectQuery;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if(cursor.getCount()>0)
            {
                // Only the first matching row is read, even if several share the Id.
                cursor.moveToFirst();
                cVeri.KayitVarMi      = true;
                // Here Id and Stok pass through KentInt, the four id columns through KentLong, and
                // the text columns through KentString.
                cVeri.Id                            = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.IemrHavuzId               = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHavuzId[0])));
                cVeri.IemrHavuzDetayId= ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHavuzDetayId[0])));
                cVeri.IemrHizmetKonuDetayListeId= ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHizmetKonuDetayListeId[0])));
                cVeri.DetayDeger   = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DetayDeger[0])));
                cVeri.DetayDegerResim     = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DetayDegerResim[0])));
                cVeri.Aciklama          = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Aciklama[0])));
                cVeri.Tarih             = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Tarih[0])));
                cVeri.Saat              = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Saat[0])));
                cVeri.IemrHizmetKonuDetayId           = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHizmetKonuDetayId[0])));
                cVeri.Stok          = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Stok[0])));

            }
        } catch( SQLException e ) {		}
        db.close();
        return cVeri;
    }

    /**
     * Reads the whole table into a new OfflineCType and returns it, including when the table is
     * empty or the query throws.
     */
    public OfflineCType Oku()
    {
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            sSql = "SELECT * FROM " + TableAdi ;
            Cursor cursor = db.rawQuery(sSql, null);
            if(cursor.getCount()>0)
            {
                cursor.moveToFirst();
                // Walks the cursor from the first row until it is past the last, building one
                // OfflineIseBaslamaKayitCL per row and appending it to
                // OfflineIseBaslamaKayitCLibList.
                while (!cursor.isAfterLast())
                {
                    OfflineIseBaslamaKayitCL offlineIseBaslamaKayitCL = new OfflineIseBaslamaKayitCL();
                    // Unlike OkuId, Id is read here through KentLong; Stok still uses KentInt.
                    offlineIseBaslamaKayitCL.Id= ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                    offlineIseBaslamaKayitCL.IemrHavuzId= (ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHavuzId[0]))));
                    offlineIseBaslamaKayitCL.IemrHavuzDetayId= (ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHavuzDetayId[0]))));
                    offlineIseBaslamaKayitCL.IemrHizmetKonuDetayId= (ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHizmetKonuDetayId[0]))));
                    offlineIseBaslamaKayitCL.IemrHizmetKonuDetayListeId= (ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHizmetKonuDetayListeId[0]))));
                    offlineIseBaslamaKayitCL.DetayDeger    = (ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DetayDeger[0]))));
                    offlineIseBaslamaKayitCL.DetayDegerResim   =(ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(DetayDegerResim[0]))));
                    offlineIseBaslamaKayitCL.Saat       = (ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Saat[0]))));
                    offlineIseBaslamaKayitCL.Tarih      = (ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Tarih[0]))));
                    offlineIseBaslamaKayitCL.Aciklama       = (ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Aciklama[0]))));
                    offlineIseBaslamaKayitCL.Stok       = (ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Stok[0]))));

                    offlineCType.OfflineIseBaslamaKayitCLibList.add(offlineIseBaslamaKayitCL);
                    // Advancing at the end of the loop body keeps the isAfterLast test correct;
                    // without this call the loop would add the same row forever.
                    cursor.moveToNext();
                }
            }

        }
        catch( SQLException e ) {}
        db.close();
        return offlineCType;
    }

}
