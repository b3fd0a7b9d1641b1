/*
 * Stores rows of an ID and an IEMRSAYISI value in a SESLIBILDIRIM table of the app's SQLite
 * database, through a SQLiteOpenHelper whose callbacks leave the schema alone. TabloCreate builds
 * or widens the table; Kayit then replaces the row for an ID, and OkuId reads it back into a
 * SesliBildirimCL. Each method opens and closes the writable database itself.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.IsEmri.CLib.SesliBildirimCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class DbSesliBildirim extends SQLiteOpenHelper {
	public static final String TableAdi="SESLIBILDIRIM";
	/**
	 * Name/type pairs: index 0 is the column name and index 1 its SQLite type, shared by the
	 * CREATE, ALTER and query strings.
	 */
	public static final String[] Id={"ID","INTEGER"};			 														 
 	public static final String[] IemrSayisi={"IEMRSAYISI","INTEGER"};
 	
 	private String sSql="";

    public DbSesliBildirim(Context ctx)    {
		
		// No asset copy happens here: if the database file is missing, SQLiteOpenHelper creates an
		// empty one on first open and the empty onCreate adds nothing.
		super(ctx, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version); 
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	/**
	 * Returns an empty string unless CREATE TABLE fails. When the table is present, it only tries
	 * to add ID and IEMRSAYISI, ignoring the error for any column already there.
	 */
	public String TabloCreate(boolean pDropEdilsinMi)
	{
		String sSqlHata="";
		String tmpSql;
		SQLiteDatabase db=this.getWritableDatabase(); //VTe baglan
		
        if (pDropEdilsinMi)
        {
        	try
        	{
        		tmpSql="DROP TABLE "+ ObjeDonustur.SqlKolonEkle(TableAdi);  //tablo sil
        		db.execSQL(sSql=tmpSql);
        	}
        	catch(SQLException e)
        	{
        	}
        }
        if (VtSorgu.TabloVarMi(db,TableAdi)==true)  //tablo varsa alanlari ekle
        {
        	try
        	{
        		tmpSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+Id[0]+" "+Id[1];
        		db.execSQL(sSql=tmpSql); //run the query
        	}
        	catch(SQLException e)
        	{
        	}
        	try
        	{
        		tmpSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+IemrSayisi[0]+" "+IemrSayisi[1]; 
        		db.execSQL(sSql=tmpSql); //run the query
        	}
        	catch(SQLException e)
        	{
        	}
        }
        else
        {
        	try
        	{
        		// Gives CREATE TABLE SESLIBILDIRIM( ID INTEGER PRIMARY KEY, IEMRSAYISI INTEGER).
        		tmpSql="CREATE TABLE "+TableAdi+"( "+ Id[0]+" "+Id[1]+" PRIMARY KEY, "+
        											 IemrSayisi[0]+" "+IemrSayisi[1]+ ")"; 
        		db.execSQL(sSql=tmpSql);
        	}
        	catch(SQLException e)
        	{
        		sSqlHata=TableAdi+" tablo oluşmadı";
        	}
        }	
        db.close();
        return sSqlHata;
	}

    /**
     * Deletes any row with pSesliBildirim.Id and inserts the new values, leaving one row per ID;
     * an SQLException sets HataVarMi and puts the SQLite message in HataMesaj.
     */
    public DbSonucu Kayit(SesliBildirimCL pSesliBildirim){
	    DbSonucu dbSonucCLib=new DbSonucu();
	    SQLiteDatabase db=this.getWritableDatabase();
        try{
        	db.execSQL(sSql="DELETE FROM "+TableAdi+" WHERE "+Id[0]+" = "+ ObjeDonustur.SqlKolonEkle(pSesliBildirim.Id));
        	db.execSQL(sSql="INSERT INTO "+TableAdi+"( "+Id[0]+","+ IemrSayisi[0]+") VALUES ("+
        				    ObjeDonustur.SqlKolonEkle(pSesliBildirim.Id)+","+
        				    ObjeDonustur.SqlKolonEkle(pSesliBildirim.IemrSayisi)+")");
        }
        catch (SQLException e){
        	dbSonucCLib.HataVarMi=true;
        	dbSonucCLib.HataMesaj="Sesli Bildirim kayıt yapılamadı-"+e.getMessage();
        }
        db.close();
	    return dbSonucCLib;
    }
    
    /**
     * Sets no found flag: with no matching row, or a failed query such as one on a missing table,
     * the caller gets a new SesliBildirimCL with default fields. IEMRSAYISI is converted with
     * KentLong and the ID with KentInt.
     */
    public SesliBildirimCL OkuId(long pId){
  	    SesliBildirimCL cVeri = new SesliBildirimCL();
	    SQLiteDatabase db=this.getWritableDatabase();
	    try{
	    	sSql="SELECT * FROM "+TableAdi+" WHERE "+Id[0]+" = "+pId;
	    	Cursor c=db.rawQuery(sSql,null);
	    	if (c.getCount()>0){
	    		c.moveToFirst();
	    	    cVeri.Id=ObjeDonustur.KentInt(c.getString(c.getColumnIndex(Id[0])));
	    	    cVeri.IemrSayisi=ObjeDonustur.KentLong(c.getString(c.getColumnIndex(IemrSayisi[0])));
	    	}
	    }
	    catch (SQLException e){
    	}
        db.close();
        return cVeri; 
    }
	
}
