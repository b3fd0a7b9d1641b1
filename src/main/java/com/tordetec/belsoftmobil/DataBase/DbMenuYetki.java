/*
 * Keeps the device's menu permission settings in the SQLite table MENUYETKI, which Kayit and OkuId
 * use as a single row with ID 1. TabloCreate prepares the table in the same way as the other
 * helpers that share GlobalCL's database name and version: it drops it on request, then either
 * adds each column to an existing table or creates it. Kayit writes the permission fields of a
 * CihazAyarCL into that row, and OkuId reads them back into a new CihazAyarCL, with KayitVarMi
 * showing whether the row exists. Each method opens the database and closes it before returning.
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

public class DbMenuYetki extends SQLiteOpenHelper {
    /**
     * Field names differ from the stored column names, for example YetkiAboneBilgi is stored as
     * SUABONE and YetkiYonetici as YONETICI; index 0 is the name used in SQL and index 1 its type.
     */
    public static final String TableAdi = "MENUYETKI";
    public static final String[] Id = new String[]{"ID","INTEGER"};
    public static final String[] YetkiAboneBilgi = new String[]{"SUABONE","INTEGER"};
    public static final String[] YetkiIsEmriCalisan = new String[]{"ICALISAN","INTEGER"};
    public static final String[] YetkiIsEmriCavus = new String[]{"ICAVUS","INTEGER"};
    public static final String[] YetkiOkuma = new String[]{"SOKUMA","INTEGER"};
    public static final String[] YetkiSayac = new String[]{"SUSAYAC","INTEGER"};
    public static final String[] YetkiSayacHavuz = new String[]{"SUSAYACHAVUZ","INTEGER"};
    public static final String[] YetkiKacak = new String[]{"SKACAK","INTEGER"};
    public static final String[] YetkiYasalTakip = new String[]{"SUYASALTAKIP","INTEGER"};
    public static final String[] YetkiYasalTakipHavuz = new String[]{"SUYASALTAKIPHAVUZ","INTEGER"};
    public static final String[] YetkiYonetici = new String[]{"YONETICI","INTEGER"};
    /**
     * Scratch holder for the statement each method builds, overwritten on every call.
     */
    private String sSql = "";

    public DbMenuYetki(Context context){
        // Shares GlobalCL's database name and version with DbKaziRuhsat, so the two helpers open
        // the same file.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Left empty, so MENUYETKI exists only after TabloCreate has run.
     */
    public void onCreate(SQLiteDatabase db){

    }

    /**
     * Left empty; TabloCreate's ALTER branch adds any column that is missing.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
    }

    /**
     * Returns an empty string unless CREATE TABLE fails, in which case the message names the
     * table. With pDropEdilsinMi true, the drop leaves no table, so the CREATE branch builds it
     * again empty.
     */
    public String TabloCreate(boolean pDropEdilsinMi){
        String sSqlHata = "";

        SQLiteDatabase db = this.getWritableDatabase();

        if(pDropEdilsinMi){
            try {
                // An SQLException from the drop, such as for a table that does not exist, is
                // ignored.
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi) + "";
                db.execSQL(sSql);
            } catch (SQLException e){

            }
        }

        // One try block per column keeps a failing ALTER, such as one for a column that is already
        // there, from skipping the columns after it. A new permission column needs a descriptor, a
        // block here, an entry in CREATE and handling in Kayit and OkuId.
        if(VtSorgu.TabloVarMi(db,TableAdi)) {
            try {
                // On this path ID is added with only its type and no PRIMARY KEY.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YetkiAboneBilgi[0] + " " + YetkiAboneBilgi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YetkiIsEmriCalisan[0] + " " + YetkiIsEmriCalisan[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YetkiIsEmriCavus[0] + " " + YetkiIsEmriCavus[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YetkiOkuma[0] + " " + YetkiOkuma[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YetkiSayac[0] + " " + YetkiSayac[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YetkiSayacHavuz[0] + " " + YetkiSayacHavuz[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YetkiKacak[0] + " " + YetkiKacak[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YetkiYasalTakip[0] + " " + YetkiYasalTakip[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YetkiYasalTakipHavuz[0] + " " + YetkiYasalTakipHavuz[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YetkiYonetici[0] + " " + YetkiYonetici[1];
                db.execSQL(sSql);
            } catch (SQLException e) {

            }

        } else {
            try{
                // ID is INTEGER PRIMARY KEY, so SQLite allows only one row with ID 1.
                sSql = "CREATE TABLE "+TableAdi+"( " +
                        Id[0] + " " + Id[1] + " PRIMARY KEY" +
                        ", " + YetkiAboneBilgi[0] + " " + YetkiAboneBilgi[1] +
                        ", " + YetkiIsEmriCalisan[0] + " " + YetkiIsEmriCalisan[1] +
                        ", " + YetkiIsEmriCavus[0] + " " + YetkiIsEmriCavus[1] +
                        ", " + YetkiOkuma[0] + " " + YetkiOkuma[1] +
                        ", " + YetkiSayac[0] + " " + YetkiSayac[1] +
                        ", " + YetkiSayacHavuz[0] + " " + YetkiSayacHavuz[1] +
                        ", " + YetkiKacak[0] + " " + YetkiKacak[1] +
                        ", " + YetkiYasalTakip[0] + " " + YetkiYasalTakip[1] +
                        ", " + YetkiYasalTakipHavuz[0] + " " + YetkiYasalTakipHavuz[1] +
                        ", " + YetkiYonetici[0] + " " + YetkiYonetici[1] +
                        ")";
                db.execSQL(sSql);

            } catch (SQLException e) {
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }
        db.close();
        return sSqlHata;
    }

    //ID column 1
    public DbSonucu Kayit(CihazAyarCL pCihazAyar){
        // Deleting row 1 and inserting it again keeps at most one row with ID 1; the two steps run
        // without a transaction, so a failing INSERT leaves no row 1.
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try{
            sSql = "DELETE FROM "+TableAdi+" WHERE "+Id[0]+" = 1";
            db.execSQL(sSql);

            // ID is written as the literal 1 and not taken from pCihazAyar; each permission value
            // passes through SqlKolonEkle before it goes into the SQL text.
            sSql = "INSERT INTO "+TableAdi+"( " +
                    Id[0]+","+YetkiAboneBilgi[0]+","+YetkiIsEmriCalisan[0]+
                    ","+YetkiIsEmriCavus[0]+","+YetkiOkuma[0]+","+YetkiSayac[0]+
                    ","+YetkiSayacHavuz[0]+","+YetkiKacak[0]+","+YetkiYasalTakip[0]+","+YetkiYasalTakipHavuz[0]+
                    ","+YetkiYonetici[0] + ") VALUES (" +
                    "1,"+
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.YetkiAboneBilgi)+"," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.YetkiIsEmriCalisan)+"," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.YetkiIsEmriCavus)+"," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.YetkiOkuma)+"," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.YetkiSayac)+"," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.YetkiSayacHavuz)+"," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.YetkiKacak)+"," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.YetkiYasalTakip)+"," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.YetkiYasalTakipHavuz)+"," +
                    ObjeDonustur.SqlKolonEkle(pCihazAyar.YetkiYonetici)+")";
            db.execSQL(sSql);
        } catch (SQLException e){
            // Any SQLException from either statement is reported through HataVarMi and a message
            // that ends with the exception text.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Cihaz ayar kayıt yapılamadı-"+e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    //ID column 1
    public CihazAyarCL OkuId(){
        CihazAyarCL cVeri = new CihazAyarCL();
        // Opens the database for reading only, unlike the other methods, which ask for a writable
        // one.
        SQLiteDatabase db = this.getReadableDatabase();
        // Stays false when row 1 is missing or the query throws SQLException, and the fields then
        // keep whatever values CihazAyarCL starts with.
        cVeri.KayitVarMi = false;
        try{
            sSql = "SELECT * FROM "+TableAdi+" WHERE "+Id[0]+" = 1";
            Cursor startCur = db.rawQuery(sSql,null);
            if (startCur.getCount() > 0) {
                startCur.moveToFirst();
                cVeri.KayitVarMi = true;
                // Each permission column is read as text and converted with KentInt; the ID column
                // is not copied into the result.
                cVeri.YetkiAboneBilgi  = ObjeDonustur.KentInt(startCur.getString(startCur.getColumnIndex(YetkiAboneBilgi[0])));
                cVeri.YetkiIsEmriCalisan = ObjeDonustur.KentInt(startCur.getString(startCur.getColumnIndex(YetkiIsEmriCalisan[0])));
                cVeri.YetkiIsEmriCavus  = ObjeDonustur.KentInt(startCur.getString(startCur.getColumnIndex(YetkiIsEmriCavus[0])));
                cVeri.YetkiOkuma  = ObjeDonustur.KentInt(startCur.getString(startCur.getColumnIndex(YetkiOkuma[0])));
                cVeri.YetkiSayac = ObjeDonustur.KentInt(startCur.getString(startCur.getColumnIndex(YetkiSayac[0])));
                cVeri.YetkiSayacHavuz  = ObjeDonustur.KentInt(startCur.getString(startCur.getColumnIndex(YetkiSayacHavuz[0])));
                cVeri.YetkiKacak = ObjeDonustur.KentInt(startCur.getString(startCur.getColumnIndex(YetkiKacak[0])));
                cVeri.YetkiYasalTakip  = ObjeDonustur.KentInt(startCur.getString(startCur.getColumnIndex(YetkiYasalTakip[0])));
                cVeri.YetkiYasalTakipHavuz = ObjeDonustur.KentInt(startCur.getString(startCur.getColumnIndex(YetkiYasalTakipHavuz[0])));
                cVeri.YetkiYonetici  = ObjeDonustur.KentInt(startCur.getString(startCur.getColumnIndex(YetkiYonetici[0])));
            }
        } catch (SQLException e){

        }
        db.close();
        return cVeri;
    }
}
