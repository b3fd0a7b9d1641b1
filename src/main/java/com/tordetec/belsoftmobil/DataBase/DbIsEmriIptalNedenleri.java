/*
 * Keeps the cancellation-reason rows of table IEMRIPTALNEDENLERI in the app's shared SQLite
 * database and maps them to and from OfflineIptalNedenleriCL objects. TabloCreate must run before
 * Kayit or the readers, because onCreate and onUpgrade build nothing. Kayit replaces one row by
 * Id, OkuId reads one row, and Oku gathers every row into the list on OfflineCType. Each public
 * method opens its own writable connection, builds its statement in the sSql field and closes the
 * connection before returning; only a failed create or save is reported back, and other SQL errors
 * are swallowed.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineIptalNedenleriCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class DbIsEmriIptalNedenleri extends SQLiteOpenHelper
{
   public static final String TableAdi = "IEMRIPTALNEDENLERI";
   /**
    * Each column is a {name, SQLite type} pair. Index 0 goes into every statement, and index 1
    * only into CREATE and ALTER, so a new column needs an entry here, its own ALTER block and a
    * place in the CREATE text.
    */
   public static final String[] Id      = {"ID", "INTEGER"};
   public static final String[] Adi   = {"ADI", "TEXT"};
   public static final String[] Tip   = {"TIP", "INTEGER"};
   public static final String[] TipAdi   = {"TIPADI", "TEXT"};

   /**
    * Holds the text of the statement being run. Each method sets it before executing anything, so
    * nothing in it carries over between calls.
    */
   private String sSql = "";

   public DbIsEmriIptalNedenleri(Context context)
   {
      // All three helpers here pass the same database name and version, so they open one database
      // file, and its tables are built by TabloCreate rather than by the helper callbacks.
      super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
   }

   /**
    * Left empty; SQLiteOpenHelper requires both callbacks, and since the schema comes from
    * TabloCreate, a version change runs no migration here.
    */
   @Override
   public void onCreate(SQLiteDatabase sqLiteDatabase)
   {

   }

   @Override
   public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
   {

   }

   /**
    * Returns an empty string on success and a message only when CREATE TABLE fails; DROP and ALTER
    * failures never reach the caller. With pDropEdilsinMi true the table is dropped first, so the
    * create branch runs once the existence check finds no table. With false, an existing table
    * only gains missing columns, and columns already there keep their type and key.
    */
   public String TabloCreate(boolean pDropEdilsinMi)
   {
      String sSqlHata = "";
      SQLiteDatabase db=this.getWritableDatabase();
      //eğer tablo önceden var ise silelim
      if (pDropEdilsinMi) {
         try
         {
            sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
            db.execSQL(sSql);
         }
         catch(SQLException e)
         {

         }
      }
     //alter komutları ile tabloyu güncelliyoruz if ile bak bakalım tablo var mı diye
     if (VtSorgu.TabloVarMi(db, TableAdi)) {
        // Each ALTER has its own try, so one column that already exists does not stop the later
        // columns from being added.
        try
        {
           sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
           db.execSQL(sSql);
        }
        catch(SQLException e)
        {
           //eğer alter komutu çalışmazsa bu muhtemelen kolon daha önceden vardır anlamına geliyor bu nedenle bağlanarak catch yakaladıgımız anda bir işlem yapmıyoruz
        }
        try
        {
           sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1];
           db.execSQL(sSql);
        }
        catch(SQLException e)
        {
              //eğer alter komutu çalışmazsa bu muhtemelen kolon daha önceden vardır anlamına geliyor bu nedenle bağlanarak catch yakaladıgımız anda bir işlem yapmıyoruz
        }
        try
        {
           sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Tip[0] + " " + Tip[1];
           db.execSQL(sSql);
        }
        catch(SQLException e)
        {

        }
        try
        {
           sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + TipAdi[0] + " " + TipAdi[1];
           db.execSQL(sSql);
        }
        catch(SQLException e)
        {

        }
     } else {
        try
        {
           // Only a freshly created table gets ID as its PRIMARY KEY; adding ID through ALTER
           // gives a plain column.
           sSql = "CREATE TABLE " + TableAdi + "( "
                   + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                   + Adi[0] + " " + Adi[1] + ", "
                     + Tip[0] + " " + Tip[1] + ", "
                     + TipAdi[0] + " " + TipAdi[1] + ")";
           db.execSQL(sSql);
        }
        catch(SQLException e)
        {
           sSqlHata = TableAdi + " tablo oluşmadı";
        }
     }

      db.close();
      return sSqlHata;
   }

   public DbSonucu Kayit(OfflineIptalNedenleriCL pIptalNedenleriCL)
   {
      DbSonucu dbSonucCLib = new DbSonucu();
      SQLiteDatabase db=this.getWritableDatabase();
      try
      {
         // Deleting by Id before inserting makes Kayit a replace. Saving Id 5 twice leaves one row
         // holding the second call's values.
         sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pIptalNedenleriCL.Id);
         db.execSQL(sSql);

         sSql = "INSERT INTO " + TableAdi + "( " + Id[0]
                 + "," + Adi[0]+ "," + Tip[0]+ "," + TipAdi[0] + ") VALUES ("
                 + ObjeDonustur.SqlKolonEkle(pIptalNedenleriCL.Id) + ","
                 + ObjeDonustur.SqlKolonEkle(pIptalNedenleriCL.Adi) + ","
                 + ObjeDonustur.SqlKolonEkle(pIptalNedenleriCL.Tip) + ","
                 + ObjeDonustur.SqlKolonEkle(pIptalNedenleriCL.TipAdi) + ")";
         db.execSQL(sSql);
      }
      catch(SQLException e)
      {
         // The SQLite reason is appended to the message so the caller sees why the save failed.
         dbSonucCLib.HataVarMi = true;
         dbSonucCLib.HataMesaj ="Iptal Nedenleri kayıt yapılamadı-" + e.getMessage();
      }
      db.close();
      return dbSonucCLib;
   }

   /**
    * Fields stay at their defaults and KayitVarMi stays false when no row matches; KayitVarMi is
    * set to true when a row is found.
    */
   public OfflineIptalNedenleriCL OkuId(long pId)
   {
      OfflineIptalNedenleriCL cVeri= new OfflineIptalNedenleriCL();
      SQLiteDatabase db=this.getWritableDatabase();
      cVeri.KayitVarMi = false;
      try
      {
         sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
         Cursor cursor= db.rawQuery(sSql,null);
         if(cursor.getCount() > 0)
         {
            cursor.moveToFirst();
            cVeri.KayitVarMi = true;
            cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
            cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
            cVeri.Tip = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Tip[0])));
            cVeri.TipAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(TipAdi[0])));
         }
      }
      catch(SQLException e)
      {
      }
      db.close();
      return cVeri;
   }

   public OfflineCType Oku()
   {
      OfflineCType offlineCType = new OfflineCType();
      SQLiteDatabase db=this.getWritableDatabase();
      try
      {
         sSql = "SELECT * FROM " + TableAdi;
         Cursor cursor= db.rawQuery(sSql,null);
         // An empty table skips the loop, so Oku returns an OfflineCType with nothing added. An
         // SQLException part way through keeps the rows already read.
         if(cursor.getCount() > 0)
         {
            cursor.moveToFirst();
            while (! cursor.isAfterLast())
            {
               OfflineIptalNedenleriCL cVeri = new OfflineIptalNedenleriCL();
               cVeri.Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Id[0])));
               cVeri.Adi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Adi[0])));
               cVeri.Tip = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Tip[0])));
               cVeri.TipAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(TipAdi[0])));
               offlineCType.OfflineIptalNedenleriCLibList.add(cVeri);

               cursor.moveToNext();
            }
         }
      }
      catch(SQLException e)
      {

      }
      db.close();
      return offlineCType;
   }
}
