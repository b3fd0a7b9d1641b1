/*
 * Maintains a NUMMAHALLE table of ID, name and parent-ID rows in the app's SQLite database through
 * a SQLiteOpenHelper that leaves its schema callbacks empty. The constructor can seed the database
 * file from the app's assets; TabloCreate then makes or widens the table, Kayit replaces one row,
 * and OkuId, Oku and OkuParentId map rows onto OfflineNumCL objects. Every method opens the
 * writable database on its own and closes it before returning, so no connection is held between
 * calls.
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

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DbNumMahalle extends SQLiteOpenHelper {
	public static final String TableAdi="NUMMAHALLE";
	public static final String[] Id={"ID","INTEGER"};			 														 
 	public static final String[] Adi={"ADI","TEXT"};
 	public static final String[] ParentId={"PARENTID","INTEGER"};
 	
 	/**
 	 * Each method stores the SQL text it is about to run here, so it holds the most recent
 	 * statement built by this instance.
 	 */
 	private String sSql="";

    /**
     * The bundled asset copy is written to the databases folder only when the file does not
     * exist yet.
     */
    public DbNumMahalle(Context ctx)    {
		
		// The helper does not open the file yet; it is opened on the first getWritableDatabase
		// call, after the copy below.
		super(ctx, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version); 
		//assets icindeki veritabani uygulamanin databases klasorune kopyalaniyor
		if (ctx.getDatabasePath(GlobalCL.DataBaseAdi).exists())
		    return;
		// A failure to open the asset or to create the target file, such as a missing databases
		// folder, ends in the empty catch with nothing copied; the helper then creates an empty
		// database on first open.
		try {
		     
		     InputStream in = ctx.getAssets().open("database/belsoftabys.db");
		     String folder   = "";
		     
		    // Path to the just created empty db
		     if (Build.VERSION.SDK_INT >= 17) //17
		         folder =  ctx.getApplicationInfo().dataDir  + "/databases/";       
		     else
		         folder =  "/data/data/" + ctx.getPackageName() + "/databases/";
		     // The target name comes from GlobalCL.DataBaseAdi, the name the helper opens and the
		     // name checked above, while the source asset is always belsoftabys.db.
		     OutputStream out = new FileOutputStream(folder + GlobalCL.DataBaseAdi);
		     
		     // Copy the database into the destination
		     byte[] buffer = new byte[1024];
		     int length;
		     // Copies in 1024-byte chunks until read returns -1; a 3000-byte asset is written as
		     // 1024, 1024 and 952 bytes.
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
	 * No table is created here, so a database the helper makes from scratch has no NUMMAHALLE
	 * table until TabloCreate runs.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	/**
	 * The result is an empty string unless CREATE TABLE fails; ignored failures of DROP and ALTER
	 * never show in it. Passing true drops the table first, discarding its rows when the drop
	 * succeeds.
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
        		// A column that already exists makes SQLite throw here; the per-column try blocks
        		// keep one such failure from skipping the rest.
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
        		// Produces CREATE TABLE NUMMAHALLE( ID INTEGER PRIMARY KEY, ADI TEXT, PARENTID
        		// INTEGER), with ID acting as the SQLite rowid.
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
	 * Delete-then-insert keyed on pNumCL.Id keeps at most one row per ID; on an SQLException,
	 * possibly after the DELETE already ran, HataVarMi is set and the SQLite message is appended
	 * to a fixed prefix in HataMesaj.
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
	 * KayitVarMi is true when a row matches; if there is no match, it stays false and the fields keep
	 * their defaults.
	 */
	public OfflineNumCL OkuId(long pId){
		OfflineNumCL cVeri = new OfflineNumCL();
		SQLiteDatabase db=this.getWritableDatabase();
		
		cVeri.KayitVarMi=false;
		try{
			sSql="SELECT * FROM "+TableAdi+" WHERE "+Id[0]+" = "+pId;
			Cursor c=db.rawQuery(sSql,null);
			// Only the first row is read; since ID is the primary key there is no second.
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
	 * Fills OfflineNumMahalleCLibList with all rows sorted by ADI; a missing table makes rawQuery
	 * throw an SQLException that is caught, returning the list as OfflineCType left it.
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
					offlineCType.OfflineNumMahalleCLibList.add(cVeri);
					c.moveToNext();
				}
			}  
    	}
    	catch (SQLException e){
    	}
	    db.close();
	    return offlineCType;
	}

	public OfflineCType OkuParentId(long pId){
 		OfflineCType offlineCType=new OfflineCType();
		SQLiteDatabase db=this.getWritableDatabase(); //VTe baglan
		
		try{
			// Lists the children of one parent: with pId 7 the query is SELECT * FROM NUMMAHALLE
			// WHERE PARENTID=7  ORDER BY ADI.
			sSql="SELECT * FROM "+TableAdi+" WHERE "+ParentId[0]+"="+pId+"  ORDER BY "+Adi[0];
			Cursor c=db.rawQuery(sSql,null);
			if (c.getCount()>0){
				c.moveToFirst();
				while (c.isAfterLast()==false){
					OfflineNumCL cVeri = new OfflineNumCL();
				    cVeri.Id=ObjeDonustur.KentInt(c.getString(c.getColumnIndex(Id[0])));
				    cVeri.Adi=ObjeDonustur.KentString(c.getString(c.getColumnIndex(Adi[0])));
				    cVeri.ParentId=ObjeDonustur.KentInt(c.getString(c.getColumnIndex(ParentId[0])));
					offlineCType.OfflineNumMahalleCLibList.add(cVeri);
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
