/*
 * Keeps a NUMKONUT table of ID, name and parent-ID rows in the app's SQLite database, through a
 * SQLiteOpenHelper whose schema callbacks do nothing. The constructor may first copy a bundled
 * database file from the assets into the databases folder. TabloCreate makes or widens the table,
 * Kayit writes one row, and OkuId, Oku and OkuParentId turn rows into OfflineNumCL objects. Each
 * of these methods opens the writable database itself and closes it before returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineNumCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DbNumKonut extends SQLiteOpenHelper {
	public static final String TableAdi="NUMKONUT";
	/**
	 * Each column is a pair: index 0 is the column name and index 1 its SQLite type, and both
	 * TabloCreate and the queries build their SQL from these pairs.
	 */
	public static final String[] Id={"ID","INTEGER"};			 														 
 	public static final String[] Adi={"ADI","TEXT"};
 	public static final String[] ParentId={"PARENTID","INTEGER"};
 	
 	private String sSql="";

    /**
     * The bundled asset database is copied into the app's databases folder only when that file
     * does not exist yet, so anything written there earlier is kept.
     */
    public DbNumKonut(Context ctx)    {
		
		// SQLiteOpenHelper opens no file here; the database is first opened on
		// getWritableDatabase, so the copy below runs before any method opens it.
		super(ctx, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version); 
		//assets icindeki veritabani uygulamanin databases klasorune kopyalaniyor
		try {
		     
		     InputStream in = ctx.getAssets().open("database/belsoftabys.db");
		     String folder   = "";
		     
		    // Path to the just created empty db
		     if (Build.VERSION.SDK_INT >= 17) //17
		         folder =  ctx.getApplicationInfo().dataDir  + "/databases/";       
		     else
		         folder =  "/data/data/" + ctx.getPackageName() + "/databases/";
		     // An existing target file ends the constructor here, after closing the asset stream
		     // that was already open.
		     if (new File(folder + "belsoftabys.db").exists()) {
		         in.close();
		         return;
		     }
		     // FileOutputStream throws FileNotFoundException, an IOException, when the databases
		     // folder does not exist, so then nothing is copied and the empty catch absorbs it.
		     OutputStream out = new FileOutputStream(folder + "belsoftabys.db");
		     
		     // Copy the database into the destination
		     byte[] buffer = new byte[1024];
		     int length;
		     // read returns -1 at the end of the asset, which stops the loop; a 2500-byte file is
		     // written as chunks of 1024, 1024 and 452 bytes.
		     while ((length = in.read(buffer)) > 0){
		         out.write(buffer, 0, length);
		     }
		     out.flush();
		     out.close();
		     in.close();
		}
		catch (IOException e) {
		    
		}
	}

	/**
	 * Nothing is created here, so a database the helper makes from scratch has no NUMKONUT table
	 * until TabloCreate runs.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	/**
	 * Returns an empty string on success or when only DROP or ALTER statements fail; a message
	 * appears only if CREATE TABLE fails. Passing true drops the table first, losing its rows when
	 * the drop succeeds.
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
        		// Each ALTER has its own try because SQLite rejects adding a column that already
        		// exists; separate blocks let the later columns still be tried.
        		tmpSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+Id[0]+" "+Id[1];
        		db.execSQL(sSql=tmpSql); //run the query
        	}
        	catch(SQLException e)
        	{
        	}
        	try
        	{
        		tmpSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+Adi[0]+" "+Adi[1]; 
        		db.execSQL(sSql=tmpSql); //run the query
        	}
        	catch(SQLException e)
        	{
        	}
        	try
        	{
        		tmpSql="ALTER TABLE "+TableAdi+" ADD COLUMN "+ParentId[0]+" "+ParentId[1]; 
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
        		// Builds CREATE TABLE NUMKONUT( ID INTEGER PRIMARY KEY, ADI TEXT, PARENTID
        		// INTEGER); in SQLite an INTEGER PRIMARY KEY column is the rowid, so two rows
        		// cannot share an ID.
        		tmpSql="CREATE TABLE "+TableAdi+"( "+ Id[0]+" "+Id[1]+" PRIMARY KEY, "+
        											 Adi[0]+" "+Adi[1]+", "+
        		                                     ParentId[0]+" "+ParentId[1]+ ")"; 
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
	 * Replaces the row with pNumCL.Id by a DELETE followed by an INSERT, so two calls with the
	 * same ID leave one row. The statements run outside a transaction: if the INSERT fails, the
	 * old row is already gone, HataVarMi is true and HataMesaj carries the SQLite message.
	 */
	public DbSonucu Kayit(OfflineNumCL pNumCL){
		DbSonucu dbSonucCLib=new DbSonucu();
		SQLiteDatabase db=this.getWritableDatabase();
		try{
			db.execSQL(sSql="DELETE FROM "+TableAdi+" WHERE "+Id[0]+" = "+ ObjeDonustur.SqlKolonEkle(pNumCL.Id));
			db.execSQL(sSql="INSERT INTO "+TableAdi+"( "+Id[0]+","+ Adi[0]+","+ ParentId[0]+") VALUES ("+
					    ObjeDonustur.SqlKolonEkle(pNumCL.Id)+","+
					    ObjeDonustur.SqlKolonEkle(pNumCL.Adi)+","+
					    ObjeDonustur.SqlKolonEkle(pNumCL.ParentId)+")");
		}
		catch (SQLException e){
			dbSonucCLib.HataVarMi=true;
			dbSonucCLib.HataMesaj="Iptal Nedenleri kayıt yapılamadı-"+e.getMessage();
		}
		db.close();
		return dbSonucCLib;
	}
	
	/**
	 * Reads one row by ID. KayitVarMi is true when a row matches; when no row matches, or the query
	 * fails, it stays false and the object keeps its default field values.
	 */
	public OfflineNumCL OkuId(long pId){
		OfflineNumCL cVeri = new OfflineNumCL();
		SQLiteDatabase db=this.getWritableDatabase();
		
		cVeri.KayitVarMi=false;
		try{
			sSql="SELECT * FROM "+TableAdi+" WHERE "+Id[0]+" = "+pId;
			Cursor c=db.rawQuery(sSql,null);
			// Only the first matching row is read; ID is the primary key, so at most one can
			// match.
			if (c.getCount()>0){
				c.moveToFirst();
				cVeri.KayitVarMi=true;
			    cVeri.Id=ObjeDonustur.KentInt(c.getString(c.getColumnIndex(Id[0])));
			    cVeri.Adi=ObjeDonustur.KentString(c.getString(c.getColumnIndex(Adi[0])));
			    cVeri.ParentId=ObjeDonustur.KentInt(c.getString(c.getColumnIndex(ParentId[0])));
			}
		}
		catch (SQLException e){
    	}
        db.close();
        return cVeri; 
	}	

	/**
	 * Returns every row ordered by ADI in OfflineNumBagimsizBolumCLibList; an empty table or a
	 * failed query leaves that list as OfflineCType created it.
	 */
	public OfflineCType Oku(){
 		OfflineCType offlineCType=new OfflineCType();
		SQLiteDatabase db=this.getWritableDatabase(); //VTe baglan
		
		try{
			sSql="SELECT * FROM "+TableAdi+" ORDER BY "+Adi[0];
			Cursor c=db.rawQuery(sSql,null);
			if (c.getCount()>0){
				c.moveToFirst();
				while (c.isAfterLast()==false){
					OfflineNumCL cVeri = new OfflineNumCL();
				    cVeri.Id=ObjeDonustur.KentInt(c.getString(c.getColumnIndex(Id[0])));
				    cVeri.Adi=ObjeDonustur.KentString(c.getString(c.getColumnIndex(Adi[0])));
				    cVeri.ParentId=ObjeDonustur.KentInt(c.getString(c.getColumnIndex(ParentId[0])));
					offlineCType.OfflineNumBagimsizBolumCLibList.add(cVeri);
					c.moveToNext();
				}
			}  
    	}
    	catch (SQLException e){
    	}
	    db.close();
	    return offlineCType;
	}
	
	/**
	 * Same as Oku but limited to rows whose PARENTID equals pId; pId 12 gives SELECT * FROM
	 * NUMKONUT WHERE PARENTID=12  ORDER BY ADI.
	 */
	public OfflineCType OkuParentId(long pId){
 		OfflineCType offlineCType=new OfflineCType();
		SQLiteDatabase db=this.getWritableDatabase(); //VTe baglan
		
		try{
			sSql="SELECT * FROM "+TableAdi+" WHERE "+ParentId[0]+"="+pId+"  ORDER BY "+Adi[0];
			Cursor c=db.rawQuery(sSql,null);
			if (c.getCount()>0){
				c.moveToFirst();
				while (c.isAfterLast()==false){
					OfflineNumCL cVeri = new OfflineNumCL();
				    cVeri.Id=ObjeDonustur.KentInt(c.getString(c.getColumnIndex(Id[0])));
				    cVeri.Adi=ObjeDonustur.KentString(c.getString(c.getColumnIndex(Adi[0])));
				    cVeri.ParentId=ObjeDonustur.KentInt(c.getString(c.getColumnIndex(ParentId[0])));
					offlineCType.OfflineNumBagimsizBolumCLibList.add(cVeri);
					c.moveToNext();
				}
			}  
    	}
    	catch (SQLException e){
    	}
	    db.close();
	    return offlineCType;
	}
	
}
