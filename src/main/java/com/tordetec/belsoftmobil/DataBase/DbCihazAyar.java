/*
 * Keeps device and session settings in a single-row SQLite table, CIHAZAYAR, always addressed as
 * ID 1, and maps that row to and from a CihazAyarCL object. Each column is described by a
 * two-element array of name and SQL type. The same arrays build the CREATE, ALTER, INSERT and
 * SELECT statements, so a new column must be declared once and then added to all four. TabloCreate
 * has to run before the other methods, because the helper's own creation and upgrade callbacks do
 * nothing. Kayit writes the whole row, ResimUpdate changes only the picture column, and OkuId
 * reads the row back; every method opens its own database handle and closes it before returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

/**
 * Schema and row access over the shared application database; the instance holds no row data, only
 * the text of the last statement in sSql.
 */
public class DbCihazAyar extends SQLiteOpenHelper {
    /**
     * Used unquoted in every statement except the DROP, which passes it through
     * ObjeDonustur.SqlKolonEkle first.
     */
    public static final String TableAdi = "CIHAZAYAR";
    /**
     * Assigned inline inside each execSQL or rawQuery call, so it holds the statement text even
     * when that statement then fails.
     */
    private String sSql = "";
    /**
     * Opens the database named in GlobalCL at GlobalCL.DataBase_Version; because onCreate and
     * onUpgrade are empty, a version change alters nothing here and the table only appears through
     * TabloCreate.
     */
    public DbCihazAyar(Context context) { super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version); }
    /**
     * Index 0 is the column name and index 1 is the SQLite type used in CREATE and ALTER; only Id
     * gets PRIMARY KEY, which for an INTEGER column makes it the rowid alias.
     */
    public static final String[] Id                    = {"ID", "INTEGER"};
    public static final String[] WSAdresi              = {"WSADRESI", "TEXT"};
    public static final String[] FtpAdresi             = {"FTPADRESI", "TEXT"};
    public static final String[] KullaniciKodu         = {"KULLANICIKODU", "TEXT"};
    public static final String[] Sifre                 = {"SIFRE", "TEXT"};
    /**
     * KullaniciId, EkipId, BirimId and EkipAracId are read back by OkuId as long values, while
     * Tema and GuncellemeSuresi are read as int.
     */
    public static String[] KullaniciId                 = {"KULLANICIID", "INTEGER"};
    public static String[] KullaniciAdi                = {"KULLANICIADI", "TEXT"};
    public static String[] KullaniciSoyadi             = {"KULLANICISOYADI", "TEXT"};
    public static String[] KullaniciResim              = {"KULLANICIRESIM", "TEXT"};
    public static String[] EkipAdi                     = {"EKIPADI", "TEXT"};
    public static String[] BirimAdi                    = {"BIRIMADI", "TEXT"};
    public static String[] EkipId                      = {"EKIPID", "INTEGER"};
    public static String[] BirimId                     = {"BIRIMID", "INTEGER"};
    public static String[] EkipAracId                  = {"EKIPARACID", "INTEGER"};
    public static final String[] GuncellemeSuresi      = {"GUNCELLEMESURESI", "INTEGER"};
    public static final String[] YaziciAdi             = {"YAZICIADI", "TEXT"};
    public static String[] YaziciTur                   = {"YAZICITUR", "INTEGER"};
    public static String[] GirisTarihi                 = {"GIRISTARIHI", "TEXT"};
    public static String[] GirisSaati                  = {"GIRISSAATI", "TEXT"};
    /**
     * Declared TEXT, yet OkuId converts it with KentInt, so whatever text is stored here is read
     * back through an integer conversion.
     */
    public static final String[] SunucuOrtami          = {"SUNUCUORTAMI", "TEXT"};
    public static String[] Tema                        = {"TEMA", "INTEGER"};
    public static final String[] MesajBildirimDurumu   = {"MESAJBILDIRIMDURUMU", "INTEGER"};

    /**
     * Left empty: the table is built on demand by TabloCreate, not when the database file is first
     * created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) { }
    /**
     * Empty as well, so raising the version runs no migration; the ALTER pass in TabloCreate is
     * what adds new columns to an existing table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) { }
    /**
     * Builds or brings up to date the CIHAZAYAR table and returns an empty string on success or a
     * message when CREATE TABLE fails. When pDropEdilsinMi is true the table is dropped first, so
     * the existence check below finds no table and a fresh one is created, discarding the stored
     * row.
     */
    public String TabloCreate(boolean pDropEdilsinMi) {
        String sSqlHata  = "";
        SQLiteDatabase db = this.getWritableDatabase();
        if (pDropEdilsinMi)
        { try {  db.execSQL(sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi)); } catch (SQLException ignored) { } }
        // VtSorgu.TabloVarMi chooses between the upgrade path and the create path.
        if (VtSorgu.TabloVarMi(db, TableAdi)) {
            //region Update
            try{db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1]);}  catch (SQLException ignored){}
            try{db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + WSAdresi[0] + " " + WSAdresi[1]);}      catch (SQLException ignored){}
            try{db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + FtpAdresi[0] + " " + FtpAdresi[1]);}    catch (SQLException ignored){}
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Tema[0] + " " + Tema[1]);}              catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KullaniciKodu[0] + " " + KullaniciKodu[1]);} catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Sifre[0] + " " + Sifre[1]);} catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KullaniciId[0] + " " + KullaniciId[1]);}     catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KullaniciAdi[0] + " " + KullaniciAdi[1]);}   catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KullaniciSoyadi[0] + " " + KullaniciSoyadi[1]);}   catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KullaniciResim[0] + " " + KullaniciResim[1]);}   catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EkipAdi[0] + " " + EkipAdi[1]);}   catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BirimAdi[0] + " " + BirimAdi[1]);}   catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EkipId[0] + " " + EkipId[1]);}   catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BirimId[0] + " " + BirimId[1]);}   catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EkipAracId[0] + " " + EkipAracId[1]);}   catch (SQLException ignored) { }
            try{db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GuncellemeSuresi[0] + " " + GuncellemeSuresi[1]);}     catch (SQLException ignored){}
            try { db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YaziciAdi[0] + " " + YaziciAdi[1]);}                 catch (SQLException ignored) { }
            try { db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YaziciTur[0] + " " + YaziciTur[1]);}                 catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GirisTarihi[0] + " " + GirisTarihi[1]);}                catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GirisSaati[0] + " " + GirisSaati[1]);}                  catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SunucuOrtami[0] + " " + SunucuOrtami[1]);}               catch (SQLException ignored) { }
            try {db.execSQL(sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + MesajBildirimDurumu[0] + " " + MesajBildirimDurumu[1]);} catch (SQLException ignored) { }
        }
        else
        {
            //region Create Table
            try {
                // Unlike the ALTER pass, a failure here is reported through the returned message
                // rather than ignored; columns are matched by name elsewhere, so their order in
                // this list is free.
                db.execSQL(sSql = "CREATE TABLE " + TableAdi + "( "+ Id[0] + " " + Id[1] + " PRIMARY KEY, " +
                    WSAdresi[0] + " " + WSAdresi[1] + ", " +
                    FtpAdresi[0] + " " + FtpAdresi[1] + ", " +
                    Tema[0] + " " + Tema[1] + ", " +
                    KullaniciKodu[0] + " " + KullaniciKodu[1] + ", " +
                    Sifre[0] + " " + Sifre[1] + ", " +
                    KullaniciId[0] + " " + KullaniciId[1] + ", " +
                    KullaniciAdi[0] + " " + KullaniciAdi[1] + ", " +
                    KullaniciSoyadi[0] + " " + KullaniciSoyadi[1] + ", " +
                    KullaniciResim[0] + " " + KullaniciResim[1] + ", " +
                    EkipAdi[0] + " " + EkipAdi[1] + ", " +
                    BirimAdi[0] + " " + BirimAdi[1] + ", " +
                    EkipId[0] + " " + EkipId[1] + ", " +
                    BirimId[0] + " " + BirimId[1] + ", " +
                    EkipAracId[0] + " " + EkipAracId[1] + ", " +
                    GuncellemeSuresi[0] + " " + GuncellemeSuresi[1] + ", " +
                    YaziciAdi[0] + " " + YaziciAdi[1] + ", " +
                    YaziciTur[0] + " " + YaziciTur[1] + ", " +
                    GirisTarihi[0] + " " + GirisTarihi[1] + ", " +
                    GirisSaati[0] + " " + GirisSaati[1] + ", " +
                    SunucuOrtami[0] + " " + SunucuOrtami[1] + ", " +
                    MesajBildirimDurumu[0] + " " + MesajBildirimDurumu[1] + " )");
            } catch (SQLException ignored) { sSqlHata = "" + TableAdi + " tablo oluşmadı"; } }
            // Runs on both paths, including after a failed create, so the caller never receives an
            // open handle.
            db.close();
        return sSqlHata;
    }
    /**
     * Replaces only KULLANICIRESIM of row 1 and leaves every other setting as stored. If row 1
     * does not exist the UPDATE matches nothing and raises no error, so the result reports success
     * while nothing is saved. On SQLException the result has HataVarMi set to true and a message
     * ending with the database error.
     */
    public DbSonucu ResimUpdate(CihazAyarCL pCihazAyar) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            // Unlike in Kayit, the value is not first concatenated with an empty string, so a null
            // KullaniciResim reaches SqlKolonEkle as null rather than as the text "null".
            db.execSQL(sSql = "UPDATE " + TableAdi + " SET KULLANICIRESIM=" + ObjeDonustur.SqlKolonEkle(pCihazAyar.KullaniciResim) +
                            " WHERE ID=1");
        }
        catch (SQLException dbHata) { dbSonucCLib.HataVarMi = true; dbSonucCLib.HataMesaj = "Resim Update yapılamadı-" + dbHata.getMessage();  }
        db.close();
        return dbSonucCLib;
    }
    /**
     * Replaces the whole settings row by deleting row 1 and inserting it again from pCihazAyar, so
     * every column takes the object's value instead of keeping the stored one. The two statements
     * run without a transaction: if the INSERT throws after the DELETE succeeded, the table is
     * left with no row 1 and the error is returned in the result.
     */
    public DbSonucu Kayit(CihazAyarCL pCihazAyar) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            // Deleting first keeps the INSERT from colliding with the existing primary key 1; when
            // no row exists the DELETE simply affects nothing.
            db.execSQL(sSql = "DELETE FROM " + TableAdi + " WHERE ID = 1");
            // The column list and the VALUES list are paired by position, so any change to one
            // must be mirrored in the other; ID is the literal 1. Each field is concatenated with
            // an empty string before SqlKolonEkle, which turns numbers into text and a null String
            // field into the text "null"; for example, EkipId 42 becomes "42". Columns declared
            // INTEGER store integer-looking text as integers under SQLite type affinity.
            db.execSQL(sSql = "INSERT INTO " + TableAdi + "( " + Id[0] + "," +
                                                                                              WSAdresi[0] + "," +
                                                                                              FtpAdresi[0] + "," +
                                                                                              Tema[0] + "," +
                                                                                              KullaniciKodu[0] + "," +
                                                                                              Sifre[0] + "," +
                                                                                              KullaniciId[0] + "," +
                                                                                              KullaniciAdi[0] + "," +
                                                                                              KullaniciSoyadi[0] + "," +
                                                                                              KullaniciResim[0] + "," +
                                                                                              EkipAdi[0] + "," +
                                                                                              BirimAdi[0] + "," +
                                                                                              EkipId[0] + "," +
                                                                                              BirimId[0] + "," +
                                                                                              EkipAracId[0] + "," +
                                                                                              GuncellemeSuresi[0] + "," +
                                                                                              YaziciAdi[0] + ", " +
                                                                                              YaziciTur[0] + ", " +
                                                                                              GirisTarihi[0] + ", " +
                                                                                              GirisSaati[0] + ", " +
                                                                                              SunucuOrtami[0] + ", " +
                                                                                              MesajBildirimDurumu[0] + " ) " +
                                                                                              "VALUES (" +
                    "1," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.WSAdresi + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.FtpAdresi + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.Tema + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.KullaniciKodu + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.Sifre + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.KullaniciId + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.KullaniciAdi + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.KullaniciSoyadi + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.KullaniciResim + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.EkipAdi + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.BirimAdi + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.EkipId + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.BirimId + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.EkipAracId + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.GuncellemeSuresi + "") + "," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.YaziciAdi + "") + ", " +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.YaziciTur + "") + ", " +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.GirisTarihi + "") + ", " +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.GirisSaati + "") + ", " +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.SunucuOrtami + "") + ", " +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.MesajBildirimDurumu + "") + " )");
        }
        catch (SQLException dbHata) { dbSonucCLib.HataVarMi = true; dbSonucCLib.HataMesaj = "Cihaz ayar kayıt yapılamadı-" + dbHata.getMessage();  }
        db.close();
        return dbSonucCLib;
    }
    /**
     * Reads row 1 into a new CihazAyarCL. KayitVarMi stays false when there is no row 1 or the
     * query itself throws, and the other fields then keep whatever the CihazAyarCL constructor
     * gives them.
     */
    public CihazAyarCL OkuId() {
        CihazAyarCL cVeri = new CihazAyarCL();
        SQLiteDatabase db = this.getReadableDatabase();
        cVeri.KayitVarMi = false;
        try {
            // The query is fixed to ID 1 and has no placeholders, so the selection arguments are
            // null.
            Cursor cursor = db.rawQuery(sSql = "SELECT * FROM " + TableAdi + " WHERE ID = 1", null);
            // Mapping only happens when the cursor has a row and moveToFirst succeeds; an empty
            // result skips it and returns the object unfilled.
            if (cursor.getCount() > 0 && cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst(); cVeri.KayitVarMi = true;
                // Every column is fetched with getString and converted by a Kent helper:
                // KentString for text, KentInt or KentLong for numbers, so numeric columns are
                // parsed from their text form. Columns are found by name through getColumnIndex,
                // so the table needs every column that the ALTER pass in TabloCreate adds.
                cVeri.WSAdresi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(WSAdresi[0])));
                cVeri.FtpAdresi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(FtpAdresi[0])));
                cVeri.Tema = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(Tema[0])));
                cVeri.KullaniciKodu = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KullaniciKodu[0])));
                cVeri.Sifre = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Sifre[0])));
                cVeri.KullaniciId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KullaniciId[0])));
                cVeri.KullaniciAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KullaniciAdi[0])));
                cVeri.KullaniciSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KullaniciSoyadi[0])));
                cVeri.KullaniciResim = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KullaniciResim[0])));
                cVeri.EkipAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(EkipAdi[0])));
                cVeri.BirimAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(BirimAdi[0])));
                cVeri.EkipId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipId[0])));
                cVeri.BirimId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(BirimId[0])));
                cVeri.EkipAracId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipAracId[0])));
                cVeri.GuncellemeSuresi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(GuncellemeSuresi[0])));
                cVeri.YaziciAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YaziciAdi[0])));
                cVeri.YaziciTur = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YaziciTur[0])));
                cVeri.GirisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GirisTarihi[0])));
                cVeri.GirisSaati = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GirisSaati[0])));
                cVeri.SunucuOrtami = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SunucuOrtami[0])));
                cVeri.MesajBildirimDurumu = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(MesajBildirimDurumu[0])));
            }
        }
        catch (SQLException ignored) { }
        // Reached on every path, including after a caught SQLException, so the handle is closed
        // before the object is returned.
        db.close();
        return cVeri;
    }
}
