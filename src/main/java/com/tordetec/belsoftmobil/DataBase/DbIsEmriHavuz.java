/*
 * Stores rows of the SQLite table IEMRHAVUZ and reads them back as OfflineHavuzCL objects. The
 * public two-element String arrays give each column's name and SQL type. TabloCreate turns them
 * into either a CREATE TABLE or a run of ALTER TABLE ADD COLUMN statements, and every insert,
 * update and select builds its SQL from the same names. onCreate and onUpgrade are empty, so in
 * this class only TabloCreate builds the table. Write methods report an SQLException through a
 * DbSonucu flag and message, while most read methods swallow it and return whatever they had
 * filled in.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

/**
 * Each public String[] below is a column descriptor: index 0 is the column name used in every
 * statement and in cursor lookups, and index 1 is the SQL type, used only when TabloCreate builds
 * or extends the table.
 */
public class DbIsEmriHavuz extends SQLiteOpenHelper
{
    /**
     * Table name used in the DROP, CREATE and most other statements; the ALTER TABLE and DELETE
     * statements spell IEMRHAVUZ out literally, so renaming this constant alone would leave those
     * pointing at the old table.
     */
    public static final String TableAdi = "IEMRHAVUZ";
    /**
     * Primary key of the table; Kayit writes it explicitly, and OkuSonId derives the next value
     * from the last row the cursor returns.
     */
    public static final String[] Id = new String[] { "ID",                        "INTEGER" };
    public static final String[] Sira = new String[] { "SIRA",                     "INTEGER" };
    public static final String[] GtntBirimId = new String[] { "GTNTBIRIMID",          "INTEGER" };
    public static final String[] IemrHizmetTuruId = new String[] { "HIZMETTURUID",          "INTEGER" };
    public static final String[] IemrHizmetKonusuId = new String[] { "HIZMETKONUSUID",       "INTEGER" };
    public static final String[] IemrHavuzDurumId = new String[] { "HAVUZDURUMID",          "INTEGER" };
    public static final String[] TransferedenBirimId = new String[] { "TRANSFEREDENBIRIMID",      "INTEGER" };
    public static final String[] NumIlceId = new String[] { "NUMILCEID",             "INTEGER" };
    public static final String[] NumMahalleId = new String[] { "NUMMAHALLEID",           "INTEGER" };
    /**
     * The stored column name is NUMCSBM, with no ID suffix, while the field is named NumCsbmId;
     * code that reads or writes the column through index 0 stays consistent, but hand-written SQL
     * must use NUMCSBM.
     */
    public static final String[] NumCsbmId = new String[] { "NUMCSBM",                "INTEGER" };
    public static final String[] NumBinaId = new String[] { "NUMBINAID",              "INTEGER" };
    public static final String[] NumBagimsizBolumId = new String[] { "NUMBAGIMSIZBOLUMID",     "INTEGER" };
    public static final String[] AdresTarifi = new String[] { "ADRESTARIFI",            "TEXT" };
    public static final String[] AcikAdres = new String[] { "ACIKADRES",                "TEXT" };
    public static final String[] OkumaPersonelId = new String[] { "OKUMAPERSONELID",         "INTEGER" };
    public static final String[] OkumaTarihi = new String[] { "OKUMATARIHI",              "TEXT" };
    public static final String[] OkumaSaat = new String[] { "OKUMASAAT",                "TEXT" };
    public static final String[] GelisTarihi = new String[] { "GELISTARIHI",              "TEXT" };
    public static final String[] GelisSaat = new String[] { "GELISSAAT",                "TEXT" };
    public static final String[] BitisTarihi = new String[] { "BITISTARIHI",              "TEXT" };
    public static final String[] BitisSaat = new String[] { "BITISSAAT",                "TEXT" };
    public static final String[] ParentId = new String[] { "PARENTID",                 "INTEGER" };
    public static final String[] AboneId = new String[] { "ABONEID",                   "INTEGER" };
    public static final String[] Bilgi = new String[] { "BILGI",                      "TEXT" };
    public static final String[] IptalEdenPersonelId = new String[] { "IPTALEDENPERSONELID",       "INTEGER" };
    public static final String[] IptalTarihi = new String[] { "IPTALTARIHI",               "TEXT" };
    public static final String[] IptalSaat = new String[] { "IPTALSAAT",                 "TEXT" };
    public static final String[] IptalAciklama = new String[] { "IPTALACIKLAMA",            "TEXT" };
    public static final String[] IslemHavuzDurumId = new String[] { "ISLEMHAVUZDURUMID",       "INTEGER" };
    public static final String[] BirlestirilenHavuzId = new String[] { "BIRLESTIRILENHAVUZID",    "INTEGER" };
    public static final String[] BirlestirilenPersonelId = new String[] { "BIRLESTIRILENPERSONELID",   "INTEGER" };
    public static final String[] BirlestirmeTarihi = new String[] { "BIRLESTIRMETARIHI",        "TEXT" };
    /**
     * Stored as INTEGER and read back with KentInt rather than KentLong; YeniKayitUpdate sets it
     * to 0 in every row at once.
     */
    public static final String[] YeniKayitMi = new String[] { "YENIKAYITMI",             "INTEGER" };

    /**
     * Holds the statement the latest method call built; every method assigns it before executing,
     * so nothing depends on its earlier content.
     */
    private String sSql = "";

    /**
     * Opens the database named by GlobalCL.DataBaseAdi at GlobalCL.DataBase_Version with the
     * default cursor factory; the file itself is opened only when a method asks for a readable or
     * writable database.
     */
    public DbIsEmriHavuz(Context context)
    {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Left empty, so creating the database file does not create IEMRHAVUZ; the table exists only
     * after TabloCreate runs.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
    }

    /**
     * Left empty; after a version change, new columns reach an existing table only through the
     * ALTER TABLE branch of TabloCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    /**
     * Builds or extends the table and returns an empty string on success, or a message naming the
     * table if CREATE TABLE failed. With pDropEdilsinMi true the table is dropped first, so the
     * existence check then fails and a fresh empty table is created, which discards all stored
     * rows. With false, an existing table only gains the columns it lacks, and failures in that
     * branch never change the return value.
     */
    public String TabloCreate(boolean pDropEdilsinMi)
    {
        String sSqlHata = "";
        // IEMRHAVUZ İş Emri Havuz
        SQLiteDatabase db = getWritableDatabase();

        // A failed DROP, for example when the table does not exist yet, is swallowed so that the
        // create step below still runs.
        if (pDropEdilsinMi) {
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
        }

        // The drop must come before this check; otherwise the check would still see the old table
        // and take the ALTER path instead of recreating it.
        if (VtSorgu.TabloVarMi(db,TableAdi))
        {
            // Table exists: try to add each column, ignoring ones that are already there
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + Id[0] + " " + Id[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            // Each ALTER sits in its own try block, so a column that already exists raises an
            // error only for that statement and the remaining columns are still tried. Order
            // matches the CREATE statement below, so added columns end up in the same order as in
            // a freshly created table.
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + Sira[0] + " " + Sira[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + GtntBirimId[0] + " " + GtntBirimId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + IemrHizmetTuruId[0] + " " + IemrHizmetTuruId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + IemrHizmetKonusuId[0] + " " + IemrHizmetKonusuId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + IemrHavuzDurumId[0] + " " + IemrHavuzDurumId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + TransferedenBirimId[0] + " " + TransferedenBirimId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + NumIlceId[0] + " " + NumIlceId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + NumMahalleId[0] + " " + NumMahalleId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + NumCsbmId[0] + " " + NumCsbmId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + NumBinaId[0] + " " + NumBinaId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + NumBagimsizBolumId[0] + " " + NumBagimsizBolumId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + AdresTarifi[0] + " " + AdresTarifi[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + AcikAdres[0] + " " + AcikAdres[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + OkumaPersonelId[0] + " " + OkumaPersonelId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + OkumaTarihi[0] + " " + OkumaTarihi[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + OkumaSaat[0] + " " + OkumaSaat[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + GelisTarihi[0] + " " + GelisTarihi[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + GelisSaat[0] + " " + GelisSaat[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + BitisTarihi[0] + " " + BitisTarihi[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + BitisSaat[0] + " " + BitisSaat[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + ParentId[0] + " " + ParentId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + AboneId[0] + " " + AboneId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + Bilgi[0] + " " + Bilgi[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + IptalEdenPersonelId[0] + " " + IptalEdenPersonelId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + IptalTarihi[0] + " " + IptalTarihi[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + IptalSaat[0] + " " + IptalSaat[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + IptalAciklama[0] + " " + IptalAciklama[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + IslemHavuzDurumId[0] + " " + IslemHavuzDurumId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + BirlestirilenHavuzId[0] + " " + BirlestirilenHavuzId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + BirlestirilenPersonelId[0] + " " + BirlestirilenPersonelId[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + BirlestirmeTarihi[0] + " " + BirlestirmeTarihi[1]; db.execSQL(sSql); } catch (SQLException ex) { }
            try { sSql = "ALTER TABLE IEMRHAVUZ ADD COLUMN " + YeniKayitMi[0] + " " + YeniKayitMi[1]; db.execSQL(sSql); } catch (SQLException ex) { }
        }
        else
        {
            // Reached when the table is missing, either on first run or right after a drop.
            try
            {
                // ID is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the
                // rowid, so two rows cannot share an ID. Every other column has no constraint and
                // may hold NULL.
                sSql = "CREATE TABLE " + TableAdi + "( "
                        + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + Sira[0] + " " + Sira[1] + ", "
                        + GtntBirimId[0] + " " + GtntBirimId[1] + ", "
                        + IemrHizmetTuruId[0] + " " + IemrHizmetTuruId[1] + ", "
                        + IemrHizmetKonusuId[0] + " " + IemrHizmetKonusuId[1] + ", "
                        + IemrHavuzDurumId[0] + " " + IemrHavuzDurumId[1] + ", "
                        + TransferedenBirimId[0] + " " + TransferedenBirimId[1] + ", "
                        + NumIlceId[0] + " " + NumIlceId[1] + ", "
                        + NumMahalleId[0] + " " + NumMahalleId[1] + ", "
                        + NumCsbmId[0] + " " + NumCsbmId[1] + ", "
                        + NumBinaId[0] + " " + NumBinaId[1] + ", "
                        + NumBagimsizBolumId[0] + " " + NumBagimsizBolumId[1] + ", "
                        + AdresTarifi[0] + " " + AdresTarifi[1] + ", "
                        + AcikAdres[0] + " " + AcikAdres[1] + ", "
                        + OkumaPersonelId[0] + " " + OkumaPersonelId[1] + ", "
                        + OkumaTarihi[0] + " " + OkumaTarihi[1] + ", "
                        + OkumaSaat[0] + " " + OkumaSaat[1] + ", "
                        + GelisTarihi[0] + " " + GelisTarihi[1] + ", "
                        + GelisSaat[0] + " " + GelisSaat[1] + ", "
                        + BitisTarihi[0] + " " + BitisTarihi[1] + ", "
                        + BitisSaat[0] + " " + BitisSaat[1] + ", "
                        + ParentId[0] + " " + ParentId[1] + ", "
                        + AboneId[0] + " " + AboneId[1] + ", "
                        + Bilgi[0] + " " + Bilgi[1] + ", "
                        + IptalEdenPersonelId[0] + " " + IptalEdenPersonelId[1] + ", "
                        + IptalTarihi[0] + " " + IptalTarihi[1] + ", "
                        + IptalSaat[0] + " " + IptalSaat[1] + ", "
                        + IptalAciklama[0] + " " + IptalAciklama[1] + ", "
                        + IslemHavuzDurumId[0] + " " + IslemHavuzDurumId[1] + ", "
                        + BirlestirilenHavuzId[0] + " " + BirlestirilenHavuzId[1] + ", "
                        + BirlestirilenPersonelId[0] + " " + BirlestirilenPersonelId[1] + ", "
                        + BirlestirmeTarihi[0] + " " + BirlestirmeTarihi[1] + ", "
                        + YeniKayitMi[0] + " " + YeniKayitMi[1] + ")";
                // Any SQLException here is turned into the returned message, and the database is
                // still closed below.
                db.execSQL(sSql);
            } catch (SQLException ex)
            {
                // The only failure TabloCreate reports; callers can treat a non-empty result as
                // the table being unusable.
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }

        // Closes the database after both branches, so the next method reopens it through
        // getWritableDatabase.
        db.close();

        return sSqlHata;

    }


    /**
     * Saves one record as a replace: any row with the same ID is deleted first, then the full
     * record is inserted with all 33 columns. Numeric fields are spliced into the SQL text through
     * SqlKolonEkle, while the 13 text fields travel as bound arguments. On an SQLException the
     * returned DbSonucu has HataVarMi set and a message carrying the SQLite error text; otherwise
     * it is returned as constructed.
     */
    public DbSonucu Kayit(OfflineHavuzCL pHavuzCL)
    {
        DbSonucu dbSonucCLib = new DbSonucu();

        SQLiteDatabase db = getWritableDatabase();

        // The DELETE and INSERT are not wrapped in a transaction, so if the INSERT throws, the
        // DELETE has already taken effect and the old row stays removed.
        try
        {
            // TABLODA KAYIT VAR İSE SİL
            sSql = "DELETE FROM IEMRHAVUZ WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(pHavuzCL.Id);
            // Deleting first keeps the primary key unique when a record with an existing ID is
            // saved again; with no matching row the DELETE simply affects nothing.
            db.execSQL(sSql);

            // The column list and VALUES list must stay in the same order; each ? in VALUES stands
            // in for one text column and is filled from the array passed to execSQL.
            sSql = "INSERT INTO " + TableAdi + "( " + Id[0] + "," + Sira[0] + ", " + GtntBirimId[0] + ", " + IemrHizmetTuruId[0] + ", " + IemrHizmetKonusuId[0] + ", " + IemrHavuzDurumId[0] + ", " +
                    TransferedenBirimId[0] + ", " + NumIlceId[0] + ", " + NumMahalleId[0] + ", " + NumCsbmId[0] + ", " + NumBinaId[0] + ", " + NumBagimsizBolumId[0] + ", " + AdresTarifi[0] + ", " + AcikAdres[0] + ", " + OkumaPersonelId[0] + ", " +
                    OkumaTarihi[0] + ", " + OkumaSaat[0] + ", " + GelisTarihi[0] + ", " + GelisSaat[0] + ", " + BitisTarihi[0] + ", " + BitisSaat[0] + ", " + ParentId[0] + ", " + AboneId[0] + ", " +
                    Bilgi[0] + ", " + IptalEdenPersonelId[0] + ", " + IptalTarihi[0] + ", " + IptalSaat[0] + ", " + IptalAciklama[0] + ", " + IslemHavuzDurumId[0] + ", " + BirlestirilenHavuzId[0] + ", " +
                    BirlestirilenPersonelId[0] + ", " + BirlestirmeTarihi[0] + ", " + YeniKayitMi[0] + ") VALUES" +
                    " (" + ObjeDonustur.SqlKolonEkle(pHavuzCL.Id) + "," + ObjeDonustur.SqlKolonEkle(pHavuzCL.Sira) + "," + ObjeDonustur.SqlKolonEkle(pHavuzCL.GtntBirimId) + "," +
                    ObjeDonustur.SqlKolonEkle(pHavuzCL.IemrHizmetTuruId) + "," + ObjeDonustur.SqlKolonEkle(pHavuzCL.IemrHizmetKonusuId) + "," + ObjeDonustur.SqlKolonEkle(pHavuzCL.IemrHavuzDurumId) + "," +
                    ObjeDonustur.SqlKolonEkle(pHavuzCL.TransferedenBirimId) + "," + ObjeDonustur.SqlKolonEkle(pHavuzCL.NumIlceId) + "," + ObjeDonustur.SqlKolonEkle(pHavuzCL.NumMahalleId) + "," +
                    ObjeDonustur.SqlKolonEkle(pHavuzCL.NumCsbmId) + "," + ObjeDonustur.SqlKolonEkle(pHavuzCL.NumBinaId) + "," + ObjeDonustur.SqlKolonEkle(pHavuzCL.NumBagimsizBolumId) + "," +
                    "?,?," + ObjeDonustur.SqlKolonEkle(pHavuzCL.OkumaPersonelId) + ",?,?," +
                    "?,?,?," +
                    "?," + ObjeDonustur.SqlKolonEkle(pHavuzCL.ParentId) + "," + ObjeDonustur.SqlKolonEkle(pHavuzCL.AboneId) + "," +
                    "?," + ObjeDonustur.SqlKolonEkle(pHavuzCL.IptalEdenPersonelId) + ",?," +
                    "?,?," + ObjeDonustur.SqlKolonEkle(pHavuzCL.IslemHavuzDurumId) + "," +
                    ObjeDonustur.SqlKolonEkle(pHavuzCL.BirlestirilenHavuzId) + "," + ObjeDonustur.SqlKolonEkle(pHavuzCL.BirlestirilenPersonelId) + "," +
                    "?," + ObjeDonustur.SqlKolonEkle(pHavuzCL.YeniKayitMi) + ")";
            // The 13 bound values fill the placeholders left to right: ADRESTARIFI, ACIKADRES,
            // OKUMATARIHI, OKUMASAAT, GELISTARIHI, GELISSAAT, BITISTARIHI, BITISSAAT, BILGI,
            // IPTALTARIHI, IPTALSAAT, IPTALACIKLAMA, BIRLESTIRMETARIHI. Adding a text column means
            // adding both a ? and an entry here in the matching position.
            db.execSQL(sSql, new Object[] {
                    pHavuzCL.AdresTarifi, pHavuzCL.AcikAdres, pHavuzCL.OkumaTarihi, pHavuzCL.OkumaSaat,
                    pHavuzCL.GelisTarihi, pHavuzCL.GelisSaat, pHavuzCL.BitisTarihi,
                    pHavuzCL.BitisSaat,
                    pHavuzCL.Bilgi, pHavuzCL.IptalTarihi,
                    pHavuzCL.IptalSaat, pHavuzCL.IptalAciklama,
                    pHavuzCL.BirlestirmeTarihi });
        } catch (SQLException ex)
        {
            // Only SQLException is caught; other exceptions leave this method before the database
            // is closed.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Havuz kayıt yapılamadı-" + ex.getMessage();
        }

        db.close();
        return dbSonucCLib;
    }

    /**
     * Overwrites twelve columns of the row whose ID equals HavuzId, namely service type and
     * subject, pool state, transferring unit, reading staff, reading and finish date and time, and
     * merge fields. Columns such as GELISTARIHI, ADRESTARIFI and YENIKAYITMI are left as they
     * were. If no row has that ID, the UPDATE changes nothing and the result still reports
     * success.
     */
    public DbSonucu IsEmriHavuzUpdate(long HavuzId, long pHizmetTuruId, long pHizmetKonuId, long IemrHavuzDurumId, long TransferedenBirimId, long OkumaPersonelId, String OkumaTarihi, String OkumaSaat, String BitisTarihi, String BitisSaat, long BirlestirilenHavuzId, long BirlestirilenPersonelId, String BirlestirmeTarihi) {
        DbSonucu dbSonucCLib = new DbSonucu();

        SQLiteDatabase db = getWritableDatabase();

        try {
            // Column names here are written as literals rather than taken from the descriptor
            // arrays; they match the current index 0 values, so renaming a descriptor also
            // requires editing this statement.
            sSql = "UPDATE " + TableAdi + " SET "
                    + "HIZMETTURUID" + "=" + ObjeDonustur.SqlKolonEkle(pHizmetTuruId)
                    + "," + "HIZMETKONUSUID" + "=" + ObjeDonustur.SqlKolonEkle(pHizmetKonuId)
                    + "," + "HAVUZDURUMID" + "=" + ObjeDonustur.SqlKolonEkle(IemrHavuzDurumId)
                    + "," + "TRANSFEREDENBIRIMID" + "=" + ObjeDonustur.SqlKolonEkle(TransferedenBirimId)
                    + "," + "OKUMAPERSONELID" + "=" + ObjeDonustur.SqlKolonEkle(OkumaPersonelId)
                    + "," + "OKUMATARIHI" + "=?"
                    + "," + "OKUMASAAT" + "=?"
                    + "," + "BITISTARIHI" + "=?"
                    + "," + "BITISSAAT" + "=?"
                    + "," + "BIRLESTIRILENHAVUZID" + "=" + ObjeDonustur.SqlKolonEkle(BirlestirilenHavuzId)
                    + "," + "BIRLESTIRILENPERSONELID" + "=" + ObjeDonustur.SqlKolonEkle(BirlestirilenPersonelId)
                    + "," + "BIRLESTIRMETARIHI" + "=?"
                    + " WHERE ID=" + HavuzId;
            // The five bound values fill the "?" placeholders in SET order: OKUMATARIHI,
            // OKUMASAAT, BITISTARIHI, BITISSAAT, BIRLESTIRMETARIHI.
            db.execSQL(sSql, new Object[] { OkumaTarihi, OkumaSaat, BitisTarihi, BitisSaat, BirlestirmeTarihi });

        } catch (SQLException ex) {
            // Sets the error flag and message only on SQLException; an UPDATE that matched zero
            // rows is not an error.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Is Emri Listesi update yapılamadı-" + ex.getMessage();
        }

        db.close();
        return dbSonucCLib;
    }

    /**
     * Sets the pool state column of the row with ID pId to pDurum; both values are plain longs
     * concatenated into the SQL, so for example pId 7 and pDurum 3 produce SET HAVUZDURUMID=3
     * WHERE ID=7.
     */
    public DbSonucu HavuzDurumUpdate(long pId,long pDurum)
    {
        DbSonucu dbSonucCLib = new DbSonucu();

        SQLiteDatabase db = getWritableDatabase();

        try
        {
            // The column is named through IemrHavuzDurumId[0], which is HAVUZDURUMID, the same
            // column IsEmriHavuzUpdate writes.
            sSql = "UPDATE " + TableAdi + " SET " + IemrHavuzDurumId[0] + "=" + pDurum + " WHERE " + Id[0] + "=" + pId;

            db.execSQL(sSql);

        } catch (SQLException ex)
        {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Havuz update yapılamadı-" + ex.getMessage();
        }

        db.close();

        return dbSonucCLib;
    }

    /**
     * Marks every stored row as no longer new by setting YENIKAYITMI to 0. It takes no ID and the
     * statement has no WHERE clause, so all rows in the table are affected.
     */
    public DbSonucu YeniKayitUpdate()
    {
        DbSonucu dbSonucCLib = new DbSonucu();

        SQLiteDatabase db = getWritableDatabase();

        try
        {
            // On an empty table this succeeds and changes nothing.
            sSql = "UPDATE " + TableAdi + " SET " + YeniKayitMi[0] + "=0";

            db.execSQL(sSql);

        } catch (SQLException ex)
        {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Havuz update yapılamadı-" + ex.getMessage();
        }

        db.close();

        return dbSonucCLib;
    }

    /**
     * Changes only the service type and service subject columns of the row with ID pId, leaving
     * every other column untouched. The activity parameter plays no part in the statement.
     */
    public DbSonucu HizmetUpdate(AppCompatActivity pActivity,long pId,long pHizmetTuruId,long pHizmetKonuId)
    {
        DbSonucu dbSonucCLib = new DbSonucu();

        SQLiteDatabase db = getWritableDatabase();

        try
        {
            // With no row matching pId the update affects nothing and the result still reports
            // success.
            sSql = "UPDATE " + TableAdi + " SET " + IemrHizmetTuruId[0] + "=" + pHizmetTuruId + "," + IemrHizmetKonusuId[0] + "=" + pHizmetKonuId + " WHERE " + Id[0] + "=" + pId;

            db.execSQL(sSql);

        } catch (SQLException ex)
        {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Havuz Hizmet update yapılamadı-" + ex.getMessage();
        }

        db.close();

        return dbSonucCLib;
    }

    /**
     * Loads the record with ID pId. KayitVarMi is false unless a row was found, and in that case
     * every field is filled from the first row. Because ID is the primary key there is at most one
     * match. With no match the remaining fields keep whatever values a new OfflineHavuzCL has.
     */
    public OfflineHavuzCL OkuId(long pId)
    {
        OfflineHavuzCL cVeri = new OfflineHavuzCL();
        // A writable handle is opened even though this method only reads; it is closed below
        // either way.
        SQLiteDatabase db = getWritableDatabase();

        // Set before the query, so a missing row and a swallowed SQLException both come back as
        // KayitVarMi false, unless the exception happens after the flag is set below.
        cVeri.KayitVarMi = false;

        try
        {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " = " + pId;
            Cursor cursor = db.rawQuery(sSql, null);

            // getCount greater than 0 means the ID exists; moveToFirst is needed because a new
            // cursor is positioned before the first row.
            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;
                // Every column is read as a string and converted with KentLong, KentString or
                // KentInt to the field's type, so NULL and type handling depend on those
                // converters rather than on the cursor.
                cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                cVeri.Sira = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Sira[0])));
                cVeri.GtntBirimId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(GtntBirimId[0])));
                cVeri.IemrHizmetTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHizmetTuruId[0])));
                cVeri.IemrHizmetKonusuId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHizmetKonusuId[0])));
                cVeri.IemrHavuzDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHavuzDurumId[0])));
                cVeri.TransferedenBirimId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TransferedenBirimId[0])));
                cVeri.NumIlceId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumIlceId[0])));
                cVeri.NumMahalleId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumMahalleId[0])));
                cVeri.NumCsbmId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumCsbmId[0])));
                cVeri.NumBinaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBinaId[0])));
                cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBagimsizBolumId[0])));
                cVeri.AdresTarifi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AdresTarifi[0])));
                cVeri.AcikAdres = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AcikAdres[0])));
                cVeri.OkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaPersonelId[0])));
                cVeri.OkumaTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaTarihi[0])));
                cVeri.OkumaSaat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaSaat[0])));
                cVeri.GelisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GelisTarihi[0])));
                cVeri.GelisSaat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GelisSaat[0])));
                cVeri.BitisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(BitisTarihi[0])));
                cVeri.BitisSaat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(BitisSaat[0])));
                cVeri.ParentId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(ParentId[0])));
                cVeri.AboneId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneId[0])));
                cVeri.Bilgi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Bilgi[0])));
                cVeri.IptalEdenPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IptalEdenPersonelId[0])));
                cVeri.IptalTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalTarihi[0])));
                cVeri.IptalSaat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalSaat[0])));
                cVeri.IptalAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalAciklama[0])));
                cVeri.IslemHavuzDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IslemHavuzDurumId[0])));
                cVeri.BirlestirilenHavuzId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(BirlestirilenHavuzId[0])));
                cVeri.BirlestirilenPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(BirlestirilenPersonelId[0])));
                cVeri.BirlestirmeTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(BirlestirmeTarihi[0])));
                cVeri.YeniKayitMi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
            }
            // The cursor is closed before the database so its resources are released while the
            // connection is still open.
            cursor.close();
        } catch (SQLException ex)
        {

        }

        db.close();
        return cVeri;
    }

    /**
     * Reads every row of the table, in the order the cursor returns them, into
     * offlineCType.OfflineHavuzCLibList and returns that holder. An empty table leaves the list as
     * OfflineCType creates it. Unlike OkuId, the objects built here do not have KayitVarMi set.
     */
    public OfflineCType Oku()
    {
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase db = getWritableDatabase();

        try
        {
            sSql = "SELECT * FROM " + TableAdi;
            Cursor cursor = db.rawQuery(sSql, null);

            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();

                // isAfterLast turns true once moveToNext passes the last row, so each row is
                // converted exactly once. For a table of 3 rows, the loop body runs 3 times.
                while (!cursor.isAfterLast())
                {
                    // A new object is made for each row, so list entries do not share state.
                    OfflineHavuzCL cVeri = new OfflineHavuzCL();
                    cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                    cVeri.Sira = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Sira[0])));
                    cVeri.GtntBirimId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(GtntBirimId[0])));
                    cVeri.IemrHizmetTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHizmetTuruId[0])));
                    cVeri.IemrHizmetKonusuId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHizmetKonusuId[0])));
                    cVeri.IemrHavuzDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IemrHavuzDurumId[0])));
                    cVeri.TransferedenBirimId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TransferedenBirimId[0])));
                    cVeri.NumIlceId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumIlceId[0])));
                    cVeri.NumMahalleId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumMahalleId[0])));
                    cVeri.NumCsbmId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumCsbmId[0])));
                    cVeri.NumBinaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBinaId[0])));
                    cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBagimsizBolumId[0])));
                    cVeri.AdresTarifi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AdresTarifi[0])));
                    cVeri.AcikAdres = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AcikAdres[0])));
                    cVeri.OkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaPersonelId[0])));
                    cVeri.OkumaTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaTarihi[0])));
                    cVeri.OkumaSaat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaSaat[0])));
                    cVeri.GelisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GelisTarihi[0])));
                    cVeri.GelisSaat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GelisSaat[0])));
                    cVeri.BitisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(BitisTarihi[0])));
                    cVeri.BitisSaat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(BitisSaat[0])));
                    cVeri.ParentId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(ParentId[0])));
                    cVeri.AboneId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneId[0])));
                    cVeri.Bilgi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Bilgi[0])));
                    cVeri.IptalEdenPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IptalEdenPersonelId[0])));
                    cVeri.IptalTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalTarihi[0])));
                    cVeri.IptalSaat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalSaat[0])));
                    cVeri.IptalAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalAciklama[0])));
                    cVeri.IslemHavuzDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(IslemHavuzDurumId[0])));
                    cVeri.BirlestirilenHavuzId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(BirlestirilenHavuzId[0])));
                    cVeri.BirlestirilenPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(BirlestirilenPersonelId[0])));
                    cVeri.BirlestirmeTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(BirlestirmeTarihi[0])));
                    cVeri.YeniKayitMi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));

                    // Rows are appended in cursor order; the SELECT has no ORDER BY.
                    offlineCType.OfflineHavuzCLibList.add(cVeri);

                    cursor.moveToNext();
                }

            }
            cursor.close();
        } catch (SQLException ex)
        {

        }

        // Reached after both normal completion and a swallowed SQLException, in which case the
        // list may hold the rows added before the failure.
        db.close();

        return offlineCType;
    }

    /**
     * Returns one more than the ID of the last row the cursor returns, or 1 when the table is
     * empty. These statements are not inside a try block, so an SQLException here reaches the
     * caller.
     */
    public long OkuSonId()
    {
        SQLiteDatabase db = getWritableDatabase();
        long Id = 0;

        // Every row is selected only so the cursor can be moved to the last one; no ORDER BY is
        // given, so the last row is whatever SQLite returns last.
        sSql = "SELECT * FROM " + TableAdi;
        Cursor cursor = db.rawQuery(sSql, null);

        if (cursor.getCount() > 0)
        {
            cursor.moveToLast();
            // The ID is converted with KentInt and widened to long. Example: a last row with ID 41
            // gives 41, which is then raised to 42.
            Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(DbIsEmriHavuz.Id[0])));
            Id ++;
        }
        cursor.close();

        // Turns the empty-table result of 0 into 1. It also catches a last ID of -1, which becomes
        // 0 after the increment and is then set to 1.
        if (Id == 0){Id = 1;}
        return Id;
    }

    /**
     * Works like OkuSonId but on the SIRA column: a last row with SIRA 9 gives 10, and an empty
     * table gives 1. The SQL is again outside a try block.
     */
    public long OkuSonSira()
    {
        SQLiteDatabase db = getWritableDatabase();
        long Id = 0;

        sSql = "SELECT * FROM " + TableAdi;
        Cursor cursor = db.rawQuery(sSql, null);

        if (cursor.getCount() > 0) {
            cursor.moveToLast();
            // Reads SIRA from the last row the cursor returns, which need not hold the largest
            // SIRA value in the table.
            Id = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(DbIsEmriHavuz.Sira[0])));
            Id ++;
        }
        cursor.close();

        if (Id == 0){Id = 1;}

        return Id;
    }

    /**
     * Answers whether a row with ID pId exists, using a readable handle and the row count of a
     * SELECT on that ID. A swallowed SQLException leaves the answer false.
     */
    public boolean TablodaKayitVarMi(long pId)
    {
        boolean deger = false;
        SQLiteDatabase db = getReadableDatabase();

        try
        {
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + Id[0] + " =" + pId;
            Cursor cursor = db.rawQuery(sSql, null);

            // Because ID is the primary key, the count here can only be 0 or 1.
            if (cursor.getCount() > 0)
            {
                deger = true;
            } else {
                deger = false;
            }
            cursor.close();
        } catch (SQLException e)
        {

        }

        db.close();

        return deger;
    }

}
