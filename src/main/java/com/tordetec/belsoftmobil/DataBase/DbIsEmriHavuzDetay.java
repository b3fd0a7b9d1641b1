/*
 * Reads and writes rows of the IEMRHAVUZDETAY table in the app's shared SQLite database, moving
 * them to and from OfflineHavuzDetayCL objects. Each column is declared once as a static name/type
 * pair, and those pairs feed the schema statements in TabloCreate, the SQL built by the writers
 * and the cursor lookups in the readers. Within this class the table is created only by
 * TabloCreate, never by the SQLiteOpenHelper callbacks, so TabloCreate has to run before the
 * readers and writers. Every statement is built by string concatenation into the shared sSql
 * field, and the writers return SQLException failures inside a DbSonucu instead of throwing them.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

/**
 * Each instance opens the database named by GlobalCL.DataBaseAdi at GlobalCL.DataBase_Version, so
 * it shares one file with any other helper built on those same values.
 */
public class DbIsEmriHavuzDetay extends SQLiteOpenHelper {
    /**
     * Holds the SQL text most recently built by any method of this instance; each call overwrites
     * it before running it, so its value only means something during that call.
     */
    private String sSql = "";

    /**
     * Table name used unquoted in every statement except the DROP in TabloCreate, which passes it
     * through ObjeDonustur.SqlKolonEkle first.
     */
    public static final String TableAdi = "IEMRHAVUZDETAY";

    /**
     * Every column field is a two-element array: index 0 is the column name used in SQL and cursor
     * lookups, index 1 is the SQLite type used only when the column is created or added.
     */
    public static final String[] Id = new String[]{"ID", "INTEGER"};
    public static final String[] Sira = new String[]{"SIRA", "INTEGER"};
    public static final String[] IemrHavuzId = new String[]{"IEMRHAVUZID", "INTEGER"};
    public static final String[] IemrHizmetTuruId = new String[]{"HIZMETTURUID", "INTEGER"};
    public static final String[] IemrHizmetKonusuId = new String[]{"HIZMETKONUSUID", "INTEGER"};
    public static final String[] CrmAciliyetDurumId = new String[]{"CRMACILIYETDURUM", "INTEGER"};
    public static final String[] GtntEkipId = new String[]{"GTNTEKIPID", "INTEGER"};
    public static final String[] EkipCavusId = new String[]{"EKIPCAVUSID", "INTEGER"};
    public static final String[] IemrEkipDurumId = new String[]{"EKIPDURUMID", "INTEGER"};
    /**
     * Dates and times are kept as TEXT in separate date and time columns, so each pair is written
     * and read as two independent strings.
     */
    public static final String[] GelisTarihi = new String[]{"GELISTARIHI", "TEXT"};
    public static final String[] GelisSaat = new String[]{"GELISSAAT", "TEXT"};
    public static final String[] OkumaPersonelId = new String[]{"OKUMAPERSONELID", "INTEGER"};
    public static final String[] OkumaTarihi = new String[]{"OKUMATARIHI", "TEXT"};
    public static final String[] OkumaSaat = new String[]{"OKUMASAAT", "TEXT"};
    public static final String[] BitisTarihi = new String[]{"BITISTARIHI", "TEXT"};
    public static final String[] BitisSaat = new String[]{"BITISSAAT", "TEXT"};
    public static final String[] Aciklama = new String[]{"ACIKLAMA", "TEXT"};
    public static final String[] IslemHavuzDurumId = new String[]{"ISLEMHAVUZDURUMID", "INTEGER"};
    public static final String[] IptalEdenPersonelId = new String[]{"IPTALEDENPERSONELID", "INTEGER"};
    public static final String[] IptalTarihi = new String[]{"IPTALTARIHI", "TEXT"};
    public static final String[] IptalSaat = new String[]{"IPTALSAAT", "TEXT"};
    public static final String[] IptalAciklama = new String[]{"IPTALACIKLAMA", "TEXT"};
    /**
     * Stored as INTEGER but read back with KentInt rather than KentLong; YeniKayitUpdate sets it
     * to 0 on every row.
     */
    public static final String[] YeniKayitMi = new String[]{"YENIKAYITMI", "INTEGER"};
    /**
     * No cursor factory is passed, so SQLite's default cursors are used.
     */
    public DbIsEmriHavuzDetay(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }
    /**
     * Left empty, so opening a new database file creates no tables here; IEMRHAVUZDETAY exists
     * only after TabloCreate has run.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Left empty, so a change in GlobalCL.DataBase_Version migrates nothing here; new columns
     * reach existing tables through the ALTER branch of TabloCreate instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Brings the table up to the current column set and returns an empty string, or a message when
     * CREATE TABLE fails; errors from DROP and ALTER are swallowed and never reported.
     */
    public String TabloCreate(boolean pDropEdilsinMi) {
        String sSqlHata = "";
        SQLiteDatabase db = this.getWritableDatabase();
        // An SQLException from the DROP, for example when the table is not there, is ignored and
        // the method continues.
        if (pDropEdilsinMi) {
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
        }
        // On an existing table every column is added with its own ALTER, each in a separate try,
        // so a column that already exists makes only that one statement fail and the rest are
        // still attempted; a table missing only YENIKAYITMI gains just that column.
        if (VtSorgu.TabloVarMi(db, TableAdi)) {
            try {
                // ALTER TABLE ADD COLUMN here adds ID as a plain INTEGER; the PRIMARY KEY
                // constraint is only present when the table is made by the CREATE branch.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Sira[0] + " " + Sira[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrHavuzId[0] + " " + IemrHavuzId[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrHizmetTuruId[0] + " " + IemrHizmetTuruId[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrHizmetKonusuId[0] + " " + IemrHizmetKonusuId[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + CrmAciliyetDurumId[0] + " " + CrmAciliyetDurumId[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GtntEkipId[0] + " " + GtntEkipId[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EkipCavusId[0] + " " + EkipCavusId[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrEkipDurumId[0] + " " + IemrEkipDurumId[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GelisTarihi[0] + " " + GelisTarihi[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GelisSaat[0] + " " + GelisSaat[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OkumaPersonelId[0] + " " + OkumaPersonelId[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OkumaTarihi[0] + " " + OkumaTarihi[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OkumaSaat[0] + " " + OkumaSaat[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BitisTarihi[0] + " " + BitisTarihi[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BitisSaat[0] + " " + BitisSaat[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Aciklama[0] + " " + Aciklama[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IslemHavuzDurumId[0] + " " + IslemHavuzDurumId[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IptalEdenPersonelId[0] + " " + IptalEdenPersonelId[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IptalTarihi[0] + " " + IptalTarihi[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IptalSaat[0] + " " + IptalSaat[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IptalAciklama[0] + " " + IptalAciklama[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YeniKayitMi[0] + " " + YeniKayitMi[1] + "";
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
        } else {
            // The column list in this CREATE must stay in step with the field list above; a column
            // added to the fields but not here exists only on tables that went through the ALTER
            // branch.
            try {
                // ID is declared INTEGER PRIMARY KEY, so a second row with the same ID is refused
                // by SQLite; Kayit deletes any row with the same ID before inserting for that
                // reason.
                sSql = "CREATE TABLE " + TableAdi + "( "
                        + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + Sira[0] + " " + Sira[1] + ", "
                        + IemrHavuzId[0] + " " + IemrHavuzId[1] + ", "
                        + IemrHizmetTuruId[0] + " " + IemrHizmetTuruId[1] + ", "
                        + IemrHizmetKonusuId[0] + " " + IemrHizmetKonusuId[1] + ", "
                        + CrmAciliyetDurumId[0] + " " + CrmAciliyetDurumId[1] + ", "
                        + GtntEkipId[0] + " " + GtntEkipId[1] + ", "
                        + EkipCavusId[0] + " " + EkipCavusId[1] + ", "
                        + IemrEkipDurumId[0] + " " + IemrEkipDurumId[1] + ", "
                        + GelisTarihi[0] + " " + GelisTarihi[1] + ", "
                        + GelisSaat[0] + " " + GelisSaat[1] + ", "
                        + OkumaPersonelId[0] + " " + OkumaPersonelId[1] + ", "
                        + OkumaTarihi[0] + " " + OkumaTarihi[1] + ", "
                        + OkumaSaat[0] + " " + OkumaSaat[1] + ", "
                        + BitisTarihi[0] + " " + BitisTarihi[1] + ", "
                        + BitisSaat[0] + " " + BitisSaat[1] + ", "
                        + Aciklama[0] + " " + Aciklama[1] + ", "
                        + IslemHavuzDurumId[0] + " " + IslemHavuzDurumId[1] + ", "
                        + IptalEdenPersonelId[0] + " " + IptalEdenPersonelId[1] + ", "
                        + IptalTarihi[0] + " " + IptalTarihi[1] + ", "
                        + IptalSaat[0] + " " + IptalSaat[1] + ", "
                        + IptalAciklama[0] + " " + IptalAciklama[1] + ", "
                        + YeniKayitMi[0] + " " + YeniKayitMi[1] + ")";
                db.execSQL(sSql);
            } catch (SQLException ex) {
                // Only the CREATE failure produces a message; callers treat a non-empty return as
                // the table not being made.
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }
        // The database handle is closed before returning on both branches.
        db.close();
        return sSqlHata;
    }

    /**
     * Overwrites twelve columns of the row whose ID equals HavuzDetayId; Sira, IemrHavuzId,
     * CrmAciliyetDurumId, GtntEkipId, EkipCavusId, GelisTarihi, GelisSaat, Aciklama,
     * IslemHavuzDurumId and YeniKayitMi are left as they are.
     */
    public DbSonucu IsEmriHavuzDetayUpdate( long HavuzDetayId, long pHizmetTuruId, long pHizmetKonuId, long IemrEkipDurumId, long OkumaPersonelId, String OkumaTarihi, String OkumaSaat,String BitisTarihi,String BitisSaat,long IptalEdenPersonelId,String IptalTarihi,String IptalSaat,String IptalAciklama){
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Parameters shadow the column fields, so the columns are qualified by class name
            sSql = "UPDATE " + TableAdi + " SET "
                    + DbIsEmriHavuzDetay.IemrHizmetTuruId[0] + "=" +ObjeDonustur.SqlKolonEkle(pHizmetTuruId) + ","
                    + DbIsEmriHavuzDetay.IemrHizmetKonusuId[0] + "=" +ObjeDonustur.SqlKolonEkle(pHizmetKonuId) + ","
                    + DbIsEmriHavuzDetay.IemrEkipDurumId[0] + "=" +ObjeDonustur.SqlKolonEkle(IemrEkipDurumId) + ","
                    + DbIsEmriHavuzDetay.OkumaPersonelId[0] + "=" +ObjeDonustur.SqlKolonEkle(OkumaPersonelId) + ","
                    + DbIsEmriHavuzDetay.OkumaTarihi[0] + "=" +ObjeDonustur.SqlKolonEkle(OkumaTarihi) + ","
                    + DbIsEmriHavuzDetay.OkumaSaat[0] + "=" +ObjeDonustur.SqlKolonEkle(OkumaSaat) + ","
                    + DbIsEmriHavuzDetay.BitisTarihi[0] + "=" +ObjeDonustur.SqlKolonEkle(BitisTarihi) + ","
                    + DbIsEmriHavuzDetay.BitisSaat[0] + "=" +ObjeDonustur.SqlKolonEkle(BitisSaat) + ","
                    + DbIsEmriHavuzDetay.IptalEdenPersonelId[0] + "=" +ObjeDonustur.SqlKolonEkle(IptalEdenPersonelId) + ","
                    + DbIsEmriHavuzDetay.IptalTarihi[0] + "=" +ObjeDonustur.SqlKolonEkle(IptalTarihi) + ","
                    + DbIsEmriHavuzDetay.IptalSaat[0] + "=" +ObjeDonustur.SqlKolonEkle(IptalSaat) + ","
                    + DbIsEmriHavuzDetay.IptalAciklama[0] + "=" +ObjeDonustur.SqlKolonEkle(IptalAciklama)
                    + " WHERE " + Id[0] + "=" + HavuzDetayId ;
            // If no row has that ID the UPDATE changes nothing and throws nothing, so the returned
            // DbSonucu is left as constructed and does not tell the caller that no row was found.
            db.execSQL(sSql);
        } catch (SQLException ex) {
            // Only SQLException is caught; the message combines a fixed text with the SQLite error
            // so the caller can show it.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Is Emri Listesi update yapılamadı-" + ex.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Writes the whole OfflineHavuzDetayCL as one row, replacing any row with the same Id by
     * deleting it first and then inserting.
     */
    public DbSonucu Kayit(OfflineHavuzDetayCL pHavuzDetayCL) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The DELETE and the INSERT run as two separate statements with no transaction, so if
            // the INSERT throws after the DELETE succeeded, the old row stays deleted and the
            // error is returned in the DbSonucu.
            sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.Id);
            db.execSQL(sSql);
            // The 23 names in the column list and the 23 values below are matched by position, so
            // a column added to one list must be added at the same place in the other.
            sSql = "INSERT INTO " + TableAdi + "( "
                    + Id[0] + "," + Sira[0] + ", "
                    + IemrHavuzId[0] + ", " + IemrHizmetTuruId[0] + ", " + IemrHizmetKonusuId[0] + ", " + CrmAciliyetDurumId[0] + ", "
                    + GtntEkipId[0] + ", " + EkipCavusId[0] + ", " + IemrEkipDurumId[0] + ", " + GelisTarihi[0] + ", "
                    + GelisSaat[0] + ", " + OkumaPersonelId[0] + ", " + OkumaTarihi[0] + ", " + OkumaSaat[0] + ", "
                    + BitisTarihi[0] + ", " + BitisSaat[0] + ", " + Aciklama[0] + ", " + IslemHavuzDurumId[0] + ", "
                    + IptalEdenPersonelId[0] + ", " + IptalTarihi[0] + ", " + IptalSaat[0] + ", " + IptalAciklama[0] + ", "
                    + YeniKayitMi[0] + ") VALUES ("
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.Id) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.Sira) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.IemrHavuzId) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.IemrHizmetTuruId) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.IemrHizmetKonusuId) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.CrmAciliyetDurumId) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.GtntEkipId) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.EkipCavusId) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.IemrEkipDurumId) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.GelisTarihi) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.GelisSaat) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.OkumaPersonelId) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.OkumaTarihi) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.OkumaSaat) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.BitisTarihi) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.BitisSaat) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.Aciklama) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.IslemHavuzDurumId) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.IptalEdenPersonelId) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.IptalTarihi) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.IptalSaat) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.IptalAciklama) + ","
                    + ObjeDonustur.SqlKolonEkle(pHavuzDetayCL.YeniKayitMi)
                    + ")";
            // Each value is converted by ObjeDonustur.SqlKolonEkle in the same way as the Id used
            // in the DELETE, so both statements see the same key text.
            db.execSQL(sSql);
        } catch (SQLException ex) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Havuz Detay kayıt yapılamadı-" + ex.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Sets YENIKAYITMI to 0 on every row of the table, since the UPDATE has no WHERE clause; on an
     * empty table it changes nothing and reports no error.
     */
    public DbSonucu YeniKayitUpdate() {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            sSql = "UPDATE " + TableAdi + " SET " + YeniKayitMi[0] + "=0";
            db.execSQL(sSql);
        } catch (SQLException ex) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Havuz update yapılamadı-" + ex.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Changes the team status of the row with ID pId, and also its cancel note when Aciklama is
     * not an empty string; here Aciklama is the String parameter, which hides the static column
     * field of the same name.
     */
    public DbSonucu EkipDurumUpdate(long pId, long pDurum, String Aciklama) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        // An empty Aciklama leaves IPTALACIKLAMA as it is instead of blanking it; a null Aciklama
        // throws NullPointerException at equals, which is not caught and is raised before the
        // database is closed.
        if (!Aciklama.equals("")) {
            // pDurum and pId are appended as bare numbers; only the note goes through
            // ObjeDonustur.SqlKolonEkle.
            sSql = "UPDATE " + TableAdi + " SET " + IemrEkipDurumId[0] + "=" +pDurum + ","
                    + IptalAciklama[0] + "=" +ObjeDonustur.SqlKolonEkle(Aciklama)
                    + " WHERE " + Id[0] + "=" + pId;
        } else {
            sSql = "UPDATE " + TableAdi + " SET " + IemrEkipDurumId[0] + "=" +pDurum
                    + " WHERE " + Id[0] + "=" + pId;
        }
        // Only running the statement is inside the try; building it cannot throw SQLException.
        try {
            db.execSQL(sSql);
        } catch (SQLException ex) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Havuz Detay update yapılamadı-" + ex.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Sets the service type and service topic of row pId, appending both ids and pId as bare
     * numbers; a missing row is changed by no UPDATE and gives no error.
     */
    public DbSonucu HizmetUpdate(AppCompatActivity pActivity, long pId, long pHizmetTuruId, long pHizmetKonuId) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            sSql = "UPDATE " + TableAdi + " SET "
                    + IemrHizmetTuruId[0] + "=" + pHizmetTuruId + ","
                    + IemrHizmetKonusuId[0] + "=" + pHizmetKonuId
                    + " WHERE " + Id[0] + "=" + pId;
            db.execSQL(sSql);
        } catch (SQLException ex) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Havuz Detay Hizmet update yapılamadı-" + ex.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Returns a new OfflineHavuzDetayCL for ID pId; KayitVarMi is set to false before the query
     * and turned true only when a row comes back, so callers must check it before using the other
     * fields.
     */
    public OfflineHavuzDetayCL OkuId(long pId) {
        OfflineHavuzDetayCL cVeri = new OfflineHavuzDetayCL();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res;
        cVeri.KayitVarMi = false;
        try {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            // pId is appended as a bare number, so an ID of 12 builds WHERE ID = 12.
            res = db.rawQuery(sSql, null);
            // ID is the primary key on a table made by TabloCreate's CREATE branch, so at most one
            // row is expected and only the first one is read.
            if (res.getCount() > 0) {
                res.moveToFirst();
                cVeri.KayitVarMi = true;
                // Every column is fetched as a string and converted with the ObjeDonustur helpers
                // (KentLong for ids, KentString for text, KentInt for YENIKAYITMI), and each
                // lookup is by column name, so the order of columns in the table does not matter.
                cVeri.Id = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(Id[0])));
                cVeri.Sira = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(Sira[0])));
                cVeri.IemrHavuzId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrHavuzId[0])));
                cVeri.IemrHizmetTuruId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrHizmetTuruId[0])));
                cVeri.IemrHizmetKonusuId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrHizmetKonusuId[0])));
                cVeri.CrmAciliyetDurumId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(CrmAciliyetDurumId[0])));
                cVeri.GtntEkipId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(GtntEkipId[0])));
                cVeri.EkipCavusId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(EkipCavusId[0])));
                cVeri.IemrEkipDurumId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrEkipDurumId[0])));
                cVeri.GelisTarihi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(GelisTarihi[0])));
                cVeri.GelisSaat = ObjeDonustur.KentString(res.getString(res.getColumnIndex(GelisSaat[0])));
                cVeri.OkumaPersonelId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(OkumaPersonelId[0])));
                cVeri.OkumaTarihi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(OkumaTarihi[0])));
                cVeri.OkumaSaat = ObjeDonustur.KentString(res.getString(res.getColumnIndex(OkumaSaat[0])));
                cVeri.BitisTarihi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BitisTarihi[0])));
                cVeri.BitisSaat = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BitisSaat[0])));
                cVeri.Aciklama = ObjeDonustur.KentString(res.getString(res.getColumnIndex(Aciklama[0])));
                cVeri.IslemHavuzDurumId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IslemHavuzDurumId[0])));
                cVeri.IptalEdenPersonelId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IptalEdenPersonelId[0])));
                cVeri.IptalTarihi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(IptalTarihi[0])));
                cVeri.IptalSaat = ObjeDonustur.KentString(res.getString(res.getColumnIndex(IptalSaat[0])));
                cVeri.IptalAciklama = ObjeDonustur.KentString(res.getString(res.getColumnIndex(IptalAciklama[0])));
                cVeri.YeniKayitMi = ObjeDonustur.KentInt(res.getString(res.getColumnIndex(YeniKayitMi[0])));
            }
        } catch (SQLException ex) {
        }
        db.close();
        return cVeri;
    }

    /**
     * Loads every row of the table into OfflineCType.OfflineHavuzDetayCLibList in the order the
     * unordered SELECT returns them; an empty table adds nothing to the list.
     */
    public OfflineCType Oku() {
        OfflineHavuzDetayCL cVeri;
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res;
        try {
            sSql = "SELECT * FROM " + TableAdi;
            res = db.rawQuery(sSql, null);
            if (res.getCount() > 0) {
                res.moveToFirst();
                // Each pass builds a new OfflineHavuzDetayCL so that every list entry is a
                // separate object, then moves to the next row until the cursor passes the end.
                while (!res.isAfterLast()) {
                    cVeri = new OfflineHavuzDetayCL();
                    cVeri.Id = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(Id[0])));
                    cVeri.Sira = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(Sira[0])));
                    cVeri.IemrHavuzId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrHavuzId[0])));
                    cVeri.IemrHizmetTuruId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrHizmetTuruId[0])));
                    cVeri.IemrHizmetKonusuId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrHizmetKonusuId[0])));
                    cVeri.CrmAciliyetDurumId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(CrmAciliyetDurumId[0])));
                    cVeri.GtntEkipId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(GtntEkipId[0])));
                    cVeri.EkipCavusId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(EkipCavusId[0])));
                    cVeri.IemrEkipDurumId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrEkipDurumId[0])));
                    cVeri.GelisTarihi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(GelisTarihi[0])));
                    cVeri.GelisSaat = ObjeDonustur.KentString(res.getString(res.getColumnIndex(GelisSaat[0])));
                    cVeri.OkumaPersonelId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(OkumaPersonelId[0])));
                    cVeri.OkumaTarihi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(OkumaTarihi[0])));
                    cVeri.OkumaSaat = ObjeDonustur.KentString(res.getString(res.getColumnIndex(OkumaSaat[0])));
                    cVeri.BitisTarihi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BitisTarihi[0])));
                    cVeri.BitisSaat = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BitisSaat[0])));
                    cVeri.Aciklama = ObjeDonustur.KentString(res.getString(res.getColumnIndex(Aciklama[0])));
                    cVeri.IslemHavuzDurumId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IslemHavuzDurumId[0])));
                    cVeri.IptalEdenPersonelId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IptalEdenPersonelId[0])));
                    cVeri.IptalTarihi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(IptalTarihi[0])));
                    cVeri.IptalSaat = ObjeDonustur.KentString(res.getString(res.getColumnIndex(IptalSaat[0])));
                    cVeri.IptalAciklama = ObjeDonustur.KentString(res.getString(res.getColumnIndex(IptalAciklama[0])));
                    cVeri.YeniKayitMi = ObjeDonustur.KentInt(res.getString(res.getColumnIndex(YeniKayitMi[0])));
                    offlineCType.OfflineHavuzDetayCLibList.add(cVeri);
                    res.moveToNext();
                }
            }
        } catch (SQLException ex) {
        }
        db.close();
        return offlineCType;
    }

    /**
     * Computes the next ID as the ID of the last row returned by the unordered SELECT plus one;
     * the local Id hides the static column field, so the column is named as
     * DbIsEmriHavuzDetay.Id[0].
     */
    public long OkuSonId() {
        long Id = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res;
        sSql = "SELECT * FROM " + TableAdi;
        res = db.rawQuery(sSql, null);
        // Example: if the last row returned has ID 7, the result is 8; on an empty table Id stays
        // 0.
        if (res.getCount() > 0) {
            res.moveToLast();
            // The ID is converted with KentInt and then widened to long, so the value read is
            // limited to the int range before the increment.
            Id = ObjeDonustur.KentInt(res.getString(res.getColumnIndex(DbIsEmriHavuzDetay.Id[0]))) + 1;
        }
        res.close();
        // Zero is turned into 1, both for an empty table and when the last ID read is -1, so the
        // method never returns 0.
        if (Id == 0) {
            Id = 1;
        }
        return Id;
    }

    /**
     * Same computation as OkuSonId but on the SIRA column: the last row returned gives SIRA plus
     * one, and the local named Id holds that order number, not an ID.
     */
    public long OkuSonSira() {
        long Id = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res;
        sSql = "SELECT * FROM " + TableAdi;
        res = db.rawQuery(sSql, null);
        // Example: a last row with SIRA 3 gives 4, and an empty table gives 0, which is then
        // turned into 1.
        if (res.getCount() > 0) {
            res.moveToLast();
            Id = ObjeDonustur.KentInt(res.getString(res.getColumnIndex(Sira[0]))) + 1;
        }
        res.close();
        if (Id == 0) {
            Id = 1;
        }
        return Id;
    }

    /**
     * Reports whether any row has ID pId, judged by the row count of the query; an SQLException is
     * swallowed and then the result stays false.
     */
    public boolean TablodaKayitVarMi(long pId) {
        boolean deger = false;
        // A readable handle is enough here because the method only queries; all other methods open
        // a writable one, even the readers.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res;
        try {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " =" + pId;
            // pId is appended as a bare number, as in OkuId, so both methods look up the same rows
            // for the same ID.
            res = db.rawQuery(sSql, null);
            if (res.getCount() > 0) {
                deger = true;
            } else
                deger = false;
            res.close();
        } catch (SQLException ex) {
        }
        db.close();
        return deger;
    }
    
}
