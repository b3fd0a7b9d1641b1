/*
 * Keeps a local SQLite copy of work-order list rows in table IEMRISEMRILISTESI and converts them
 * to and from OfflineIsEmriListesiCL objects. TabloCreate has to run before the other methods,
 * because it is what creates the table, or adds missing columns to an existing one, from the 39
 * name/type arrays declared at the top. Kayit replaces the row for one HAVUZDETAYID. Three update
 * methods change selected columns of the rows with a given HAVUZDETAYID, and the readers turn
 * cursor rows back into objects. HizmetUpdate also reads two lookup helpers and pushes the same
 * change into the pool-detail and pool helpers. Each data method opens the database itself, builds
 * its SQL in the shared sSql field and closes the database before returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetKonusuCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetTuruCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIsEmriListesiCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

/**
 * The helper's create and upgrade callbacks are empty, so opening a database through it never
 * changes the schema; schema work for this table happens only when TabloCreate is called.
 */
public class DbIsEmriListesi extends SQLiteOpenHelper {

    /**
     * Table name, written unquoted into every statement except the DROP, where it is first passed
     * through ObjeDonustur.SqlKolonEkle.
     */
    public static final String TableAdi = "IEMRISEMRILISTESI";
    /**
     * Each column is a two-element array: index 0 is the column name used in SQL and index 1 is
     * its SQLite type, which only TabloCreate uses. Readers and writers refer to columns only
     * through [0], so renaming a column means changing the string here. An already existing table
     * keeps its old column, though, and TabloCreate's ALTER path would add the new name beside it.
     */
    public static final String[] CrmId = {"CRMID", "INTEGER"};
    public static final String[] HavuzDetayId = {"HAVUZDETAYID", "INTEGER"};
    public static final String[] HavuzId = {"HAVUZID", "INTEGER"};
    public static final String[] IemrHizmetTuruId = {"HIZMETTURUID", "INTEGER"};
    public static final String[] IemrHizmetKonusuId = {"HIZMETKONUSUID", "INTEGER"};
    public static final String[] EkipId = {"EKIPID", "INTEGER"};
    public static final String[] EkipCavusId = {"EKIPCAVUSID", "INTEGER"};
    public static final String[] GelisTarihi = {"GELISTARIHI", "TEXT"};
    public static final String[] GelisSaat = {"GELISSAAT", "TEXT"};
    public static final String[] IemrEkipDurumId = {"IEMREKIPDURUMID", "INTEGER"};
    public static final String[] Aciliyet = {"ACILIYET", "INTEGER"};
    public static final String[] BirimId = {"BIRIMID", "INTEGER"};
    public static final String[] BirimAdi = {"BIRIMADI", "TEXT"};
    public static final String[] BilgiAciklama = {"BILGIACIKLAMA", "TEXT"};
    public static final String[] Aciklama = {"ACIKLAMA", "TEXT"};
    public static final String[] HizmetTuruAdi = {"HIZMETTURUADI", "TEXT"};
    public static final String[] HizmetKonuAdi = {"HIZMETKONUADI", "TEXT"};
    public static final String[] CrmSicilId = {"CRMSICILID", "INTEGER"};
    public static final String[] TcKimlikNo = {"TCKIMLIKNO", "TEXT"};
    public static final String[] Adi = {"ADI", "TEXT"};
    public static final String[] Soyadi = {"SOYADI", "TEXT"};
    public static final String[] CepTelefonu = {"CEPTELEFONU", "TEXT"};
    public static final String[] AcikAdres = {"ACIKADRES", "TEXT"};
    public static final String[] BasvuruKodu = {"BASVURUKODU", "INTEGER"};
    public static final String[] BasvuruYil = {"BASVURUYIL", "TEXT"};
    public static final String[] BasvuruTarihiText = {"BASVURUTARIHITEXT", "TEXT"};
    public static final String[] NumIlceId = {"NUMILCEID", "INTEGER"};
    public static final String[] NumMahalleId = {"NUMMAHALLEID", "INTEGER"};
    /**
     * The Java field name and the SQL text differ here; all code goes through NumCsbmId[0], so the
     * stored column is NUMCSBM.
     */
    public static final String[] NumCsbmId = {"NUMCSBM", "INTEGER"};
    public static final String[] NumBinaId = {"NUMBINAID", "INTEGER"};
    public static final String[] NumBagimsizBolumId = {"NUMBAGIMSIZBOLUMID", "INTEGER"};
    public static final String[] AdresTarifi = {"ADRESTARIFI", "TEXT"};
    public static final String[] Gizli = {"GIZLI", "INTEGER"};
    public static final String[] HizmetAciklamasi = {"HIZMETACIKLAMASI", "TEXT"};
    public static final String[] AciliyetDeger = {"ACILIYETDEGER", "INTEGER"};
    public static final String[] HizmetAdi = {"HIZMETADI", "TEXT"};
    public static final String[] HizmetKonusuAdi = {"HIZMETKONUSUADI", "TEXT"};
    public static final String[] KonuMetin = {"KONUMETIN", "TEXT"};
    /**
     * Last of the 39 columns. The CREATE statement, the ALTER blocks, the INSERT column list, its
     * placeholders and its value array all have to be extended together when a column is added
     * here.
     */
    public static final String[] BasvuruAdet = {"BASVURUADET", "INTEGER"};
    /**
     * Scratch buffer shared by all methods: each one reassigns it before executing, and it keeps
     * the last statement built after the method returns.
     */
    private String sSql = "";

    /**
     * The database file name and version come from GlobalCL, so this helper opens whichever
     * database those values name. Nothing about this table is created here.
     */
    public DbIsEmriListesi(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Left empty on purpose: the table is built by TabloCreate, not when the database file is
     * first created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty as well, so raising GlobalCL.DataBase_Version does not migrate this table;
     * TabloCreate's ALTER path is what brings older tables up to date.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Builds or upgrades the table and returns an empty string on success. The message "<table>
     * tablo oluşmadı" is returned only when the CREATE statement throws, and failures of the DROP
     * or of any ALTER are swallowed. Passing true first drops the table, discarding all stored
     * rows.
     */
    public String TabloCreate(boolean pDropEdilsinMi)
    {
        String sSqlHata = "";
        // Opened writable because every branch changes the schema; the same handle is closed once
        // at the end, whichever branch ran.
        SQLiteDatabase db = this.getWritableDatabase();
        if (pDropEdilsinMi==true)
        {
            // The DROP is wrapped so that a missing table does not abort the method; its
            // SQLException is ignored and the existence check below decides what to do next.
            try	{
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);	//table adi
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
        }

        // VtSorgu.TabloVarMi chooses the path. If it reports an existing table, each column is
        // added one at a time. Otherwise the whole table is created in one statement.
        if (VtSorgu.TabloVarMi( db , TableAdi)==true)
        {
            // SQLite rejects ADD COLUMN for a name the table already has, so every column gets its
            // own try/catch. An existing column then fails quietly without stopping the remaining
            // additions, which lets this method run repeatedly against tables of any older shape.
            // Rows that exist before a column is added hold NULL in it.
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + CrmId[0] + " " + CrmId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HavuzDetayId[0] + " " + HavuzDetayId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HavuzId[0] + " " + HavuzId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            // The order of these ALTER blocks only affects the physical column order of the table.
            // That order does not matter to this class, because the INSERT names its columns and
            // the readers look columns up with getColumnIndex.
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrHizmetTuruId[0] + " " + IemrHizmetTuruId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrHizmetKonusuId[0] + " " + IemrHizmetKonusuId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EkipId[0] + " " + EkipId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EkipCavusId[0] + " " + EkipCavusId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GelisTarihi[0] + " " + GelisTarihi[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GelisSaat[0] + " " + GelisSaat[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IemrEkipDurumId[0] + " " + IemrEkipDurumId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Aciliyet[0] + " " + Aciliyet[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BirimId[0] + " " + BirimId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BirimAdi[0] + " " + BirimAdi[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BilgiAciklama[0] + " " + BilgiAciklama[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Aciklama[0] + " " + Aciklama[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetTuruAdi[0] + " " + HizmetTuruAdi[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetKonuAdi[0] + " " + HizmetKonuAdi[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + CrmSicilId[0] + " " + CrmSicilId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + TcKimlikNo[0] + " " + TcKimlikNo[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Adi[0] + " " + Adi[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Soyadi[0] + " " + Soyadi[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + CepTelefonu[0] + " " + CepTelefonu[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AcikAdres[0] + " " + AcikAdres[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            // Same pattern as above: an existing BASVURUKODU column raises an SQLException that is
            // caught and ignored, and a missing one is appended with type INTEGER.
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BasvuruKodu[0] + " " + BasvuruKodu[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BasvuruYil[0] + " " + BasvuruYil[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BasvuruTarihiText[0] + " " + BasvuruTarihiText[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + NumIlceId[0] + " " + NumIlceId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + NumMahalleId[0] + " " + NumMahalleId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + NumCsbmId[0] + " " + NumCsbmId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + NumBinaId[0] + " " + NumBinaId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + NumBagimsizBolumId[0] + " " + NumBagimsizBolumId[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AdresTarifi[0] + " " + AdresTarifi[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Gizli[0] + " " + Gizli[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetAciklamasi[0] + " " + HizmetAciklamasi[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AciliyetDeger[0] + " " + AciliyetDeger[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetAdi[0] + " " + HizmetAdi[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GelisSaat[0] + " " + GelisSaat[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetKonusuAdi[0] + " " + HizmetKonusuAdi[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KonuMetin[0] + " " + KonuMetin[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
            // Last ALTER attempt. Every column named in the CREATE statement below has an ALTER
            // block in this branch, so after it the existing table contains the full column set.
            try	{
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + BasvuruAdet[0] + " " + BasvuruAdet[1];
                db.execSQL(sSql);
            }
            catch (final SQLException e){	}
        }
        else
        {
            // The CREATE has no primary key or unique constraint. Keeping one row per HAVUZDETAYID
            // therefore depends on Kayit deleting before it inserts.
            try	{
                // Each fragment joins index 0 and index 1 of a column array. For example, the
                // first becomes "CRMID INTEGER", so the statement starts "CREATE TABLE
                // IEMRISEMRILISTESI( CRMID INTEGER, HAVUZDETAYID INTEGER, ...".
                sSql = "CREATE TABLE " + TableAdi	//table adi
                        + "( "
                        + CrmId[0] + " " + CrmId[1]	//tablo alan
                        + ", " + HavuzDetayId[0] + " " + HavuzDetayId[1]	//tablo alan
                        + ", " + HavuzId[0] + " " + HavuzId[1]	//tablo alan
                        + ", " + IemrHizmetTuruId[0] + " " + IemrHizmetTuruId[1]	//tablo alan
                        + ", " + IemrHizmetKonusuId[0] + " " + IemrHizmetKonusuId[1]	//tablo alan
                        + ", " + EkipId[0] + " " + EkipId[1]	//tablo alan
                        + ", " + EkipCavusId[0] + " " + EkipCavusId[1]	//tablo alan
                        + ", " + GelisTarihi[0] + " " + GelisTarihi[1]	//tablo alan
                        + ", " + GelisSaat[0] + " " + GelisSaat[1]	//tablo alan
                        + ", " + IemrEkipDurumId[0] + " " + IemrEkipDurumId[1]	//tablo alan
                        + ", " + Aciliyet[0] + " " + Aciliyet[1]	//tablo alan
                        + ", " + BirimId[0] + " " + BirimId[1]	//tablo alan
                        + ", " + BirimAdi[0] + " " + BirimAdi[1]	//tablo alan
                        + ", " + BilgiAciklama[0] + " " + BilgiAciklama[1]	//tablo alan
                        + ", " + Aciklama[0] + " " + Aciklama[1]	//tablo alan
                        + ", " + HizmetTuruAdi[0] + " " + HizmetTuruAdi[1]	//tablo alan
                        + ", " + HizmetKonuAdi[0] + " " + HizmetKonuAdi[1]	//tablo alan
                        + ", " + CrmSicilId[0] + " " + CrmSicilId[1]	//tablo alan
                        + ", " + TcKimlikNo[0] + " " + TcKimlikNo[1]	//tablo alan
                        + ", " + Adi[0] + " " + Adi[1]	//tablo alan
                        + ", " + Soyadi[0] + " " + Soyadi[1]	//tablo alan
                        + ", " + CepTelefonu[0] + " " + CepTelefonu[1]	//tablo alan
                        + ", " + AcikAdres[0] + " " + AcikAdres[1]	//tablo alan
                        + ", " + BasvuruKodu[0] + " " + BasvuruKodu[1]	//tablo alan
                        + ", " + BasvuruYil[0] + " " + BasvuruYil[1]	//tablo alan
                        + ", " + BasvuruTarihiText[0] + " " + BasvuruTarihiText[1]	//tablo alan
                        + ", " + NumIlceId[0] + " " + NumIlceId[1]	//tablo alan
                        + ", " + NumMahalleId[0] + " " + NumMahalleId[1]	//tablo alan
                        + ", " + NumCsbmId[0] + " " + NumCsbmId[1]	//tablo alan
                        + ", " + NumBinaId[0] + " " + NumBinaId[1]	//tablo alan
                        + ", " + NumBagimsizBolumId[0] + " " + NumBagimsizBolumId[1]	//tablo alan
                        + ", " + AdresTarifi[0] + " " + AdresTarifi[1]	//tablo alan
                        + ", " + Gizli[0] + " " + Gizli[1]	//tablo alan
                        + ", " + HizmetAciklamasi[0] + " " + HizmetAciklamasi[1]	//tablo alan
                        + ", " + AciliyetDeger[0] + " " + AciliyetDeger[1]	//tablo alan
                        + ", " + HizmetAdi[0] + " " + HizmetAdi[1]	//tablo alan
                        + ", " + HizmetKonusuAdi[0] + " " + HizmetKonusuAdi[1]	//tablo alan
                        + ", " + KonuMetin[0] + " " + KonuMetin[1]	//tablo alan
                        + ", " + BasvuruAdet[0] + " " + BasvuruAdet[1]	//tablo alan
                        + ")";
                        // Only this statement's failure is reported to the caller, through
                        // sSqlHata.
                        db.execSQL(sSql);
            }
            catch (final SQLException e){
                // The exception text is not kept; the caller receives only the table name and the
                // fixed phrase.
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }
        // Closed here so the next method call obtains a fresh handle from getWritableDatabase.
        db.close();
        // An empty string means the ALTER path ran, or the CREATE succeeded.
        return sSqlHata;
    }

    /**
     * Stores one work-order row as a replace keyed by HAVUZDETAYID: any rows with that id are
     * deleted, then the object's 39 fields are inserted. Errors come back through
     * DbSonucu.HataVarMi and HataMesaj rather than as exceptions, and only SQLException is turned
     * into an error result.
     */
    public DbSonucu Kayit(OfflineIsEmriListesiCL pIsEmriListesiCL) {
        DbSonucu dbSonucCLib;
        dbSonucCLib = new DbSonucu();

        // Writable handle used for both the delete and the insert.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The id is bound through a placeholder rather than concatenated. The delete and the
            // insert are separate statements with no transaction around them, so if the insert
            // throws, the delete has already taken effect.
            sSql = "DELETE FROM " + TableAdi + " WHERE " + HavuzDetayId[0] + " = ?";
            db.execSQL(sSql, new Object[]{pIsEmriListesiCL.HavuzDetayId});
            sSql = "DELETE FROM " + TableAdi + " WHERE " + HavuzDetayId[0] + " = ?";
            db.execSQL(sSql, new Object[]{pIsEmriListesiCL.HavuzDetayId});
            // Columns are named explicitly, so the table's physical column order, which the ALTER
            // path may have changed, does not affect where values land. The VALUES list has
            // exactly 39 placeholders, one per named column.
            sSql = "INSERT INTO " + TableAdi
                    + "( "
                    + CrmId[0]
                    + "," + HavuzDetayId[0]
                    + ", " + HavuzId[0]
                    + ", " + IemrHizmetTuruId[0]
                    + ", " + IemrHizmetKonusuId[0]
                    + ", " + EkipId[0]
                    + ", " + EkipCavusId[0]
                    + ", " + GelisTarihi[0]
                    + ", " + GelisSaat[0]
                    + ", " + IemrEkipDurumId[0]
                    + ", " + Aciliyet[0]
                    + ", " + BirimId[0]
                    + ", " + BirimAdi[0]
                    + ", " + BilgiAciklama[0]
                    + ", " + Aciklama[0]
                    + ", " + HizmetTuruAdi[0]
                    + ", " + HizmetKonuAdi[0]
                    + ", " + CrmSicilId[0]
                    + ", " + TcKimlikNo[0]
                    + ", " + Adi[0]
                    + ", " + Soyadi[0]
                    + ", " + CepTelefonu[0]
                    + ", " + AcikAdres[0]
                    + ", " + BasvuruKodu[0]
                    + ", " + BasvuruYil[0]
                    + ", " + BasvuruTarihiText[0]
                    + ", " + NumIlceId[0]
                    + ", " + NumMahalleId[0]
                    + ", " + NumCsbmId[0]
                    + ", " + NumBinaId[0]
                    + ", " + NumBagimsizBolumId[0]
                    + ", " + AdresTarifi[0]
                    + ", " + Gizli[0]
                    + ", " + HizmetAciklamasi[0]
                    + ", " + AciliyetDeger[0]
                    + ", " + HizmetAdi[0]
                    + ", " + HizmetKonusuAdi[0]
                    + ", " + KonuMetin[0]
                    + ", " + BasvuruAdet[0]
                    + ") VALUES ("
                    + "?"
                    + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?"
                    + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?"
                    + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?"
                    + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?" + ",?"
                    + ")";
            // Values bind by position, so this array must follow the column list above element by
            // element. For example, the second column is HAVUZDETAYID, so the second element must
            // be pIsEmriListesiCL.HavuzDetayId. Swapping two entries would store each value under
            // the other's column without any error.
            db.execSQL(sSql, new Object[]{
                    pIsEmriListesiCL.CrmId,
                    pIsEmriListesiCL.HavuzDetayId,
                    pIsEmriListesiCL.HavuzId,
                    pIsEmriListesiCL.IemrHizmetTuruId,
                    pIsEmriListesiCL.IemrHizmetKonusuId,
                    pIsEmriListesiCL.EkipId,
                    pIsEmriListesiCL.EkipCavusId,
                    pIsEmriListesiCL.GelisTarihi,
                    pIsEmriListesiCL.GelisSaat,
                    pIsEmriListesiCL.IemrEkipDurumId,
                    pIsEmriListesiCL.Aciliyet,
                    pIsEmriListesiCL.BirimId,
                    pIsEmriListesiCL.BirimAdi,
                    pIsEmriListesiCL.BilgiAciklama,
                    pIsEmriListesiCL.Aciklama,
                    pIsEmriListesiCL.HizmetTuruAdi,
                    pIsEmriListesiCL.HizmetKonuAdi,
                    pIsEmriListesiCL.CrmSicilId,
                    pIsEmriListesiCL.TcKimlikNo,
                    pIsEmriListesiCL.Adi,
                    pIsEmriListesiCL.Soyadi,
                    pIsEmriListesiCL.CepTelefonu,
                    pIsEmriListesiCL.AcikAdres,
                    pIsEmriListesiCL.BasvuruKodu,
                    pIsEmriListesiCL.BasvuruYil,
                    pIsEmriListesiCL.BasvuruTarihiText,
                    pIsEmriListesiCL.NumIlceId,
                    pIsEmriListesiCL.NumMahalleId,
                    pIsEmriListesiCL.NumCsbmId,
                    pIsEmriListesiCL.NumBinaId,
                    pIsEmriListesiCL.NumBagimsizBolumId,
                    pIsEmriListesiCL.AdresTarifi,
                    pIsEmriListesiCL.Gizli,
                    pIsEmriListesiCL.HizmetAciklamasi,
                    pIsEmriListesiCL.AciliyetDeger,
                    pIsEmriListesiCL.HizmetAdi,
                    pIsEmriListesiCL.HizmetKonusuAdi,
                    pIsEmriListesiCL.KonuMetin,
                    pIsEmriListesiCL.BasvuruAdet
            });
        } catch (final SQLException e) {
            // Marks the result as failed; it is returned to the caller after the database is
            // closed below.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Is Emri Listesi kayıt yapılamadı-" + e.getMessage();
        }
        // Reached after both a successful insert and a caught SQLException.
        db.close();
        return dbSonucCLib;
    }

    /**
     * Rewrites the service type and topic ids, team status and eight text columns of the rows
     * whose HAVUZDETAYID equals the first argument. Lookup names are not resolved here: the caller
     * passes the names it wants stored.
     */
    public DbSonucu IsEmriListesiUpdate(long HavuzDetayId, long pHizmetTuruId, long pHizmetKonuId, long IemrEkipDurumId,
                                        String BilgiAciklama, String Aciklama, String HizmetTuruAdi, String HizmetKonuAdi,
                            String HizmetAciklamasi, String HizmetAdi, String HizmetKonusuAdi, String KonuMetin) {

        DbSonucu dbSonucCLib;
        dbSonucCLib = new DbSonucu();

        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            // parameters shadow the column arrays, so the columns are referenced through the class
            sSql = "UPDATE " + TableAdi;
            sSql = sSql + " SET ";
            // IemrHizmetTuruId and IemrHizmetKonusuId are not shadowed, because their parameters
            // are named pHizmetTuruId and pHizmetKonuId, so the unqualified static arrays are what
            // is used here.
            sSql = sSql + IemrHizmetTuruId[0] + "=?";	//tablo alan
            sSql = sSql + "," + IemrHizmetKonusuId[0] + "=?";	//tablo alan
            sSql = sSql + "," + DbIsEmriListesi.IemrEkipDurumId[0] + "=?";	//tablo alan
            sSql = sSql + "," + DbIsEmriListesi.BilgiAciklama[0] + "=?";	//tablo alan
            sSql = sSql + "," + DbIsEmriListesi.Aciklama[0] + "=?";	//tablo alan
            sSql = sSql + "," + DbIsEmriListesi.HizmetTuruAdi[0] + "=?";	//tablo alan
            sSql = sSql + "," + DbIsEmriListesi.HizmetKonuAdi[0] + "=?";	//tablo alan
            sSql = sSql + "," + DbIsEmriListesi.HizmetAciklamasi[0] + "=?";	//tablo alan
            sSql = sSql + "," + DbIsEmriListesi.HizmetAdi[0] + "=?";	//tablo alan
            sSql = sSql + "," + DbIsEmriListesi.HizmetKonusuAdi[0] + "=?";	//tablo alan
            sSql = sSql + "," + DbIsEmriListesi.KonuMetin[0] + "=?";	//tablo alan
            // The id is appended as a number, so HavuzDetayId = 42 yields "WHERE HAVUZDETAYID=42".
            // If no row has that id, nothing changes and the result still reports no error.
            sSql = sSql + " WHERE " + DbIsEmriListesi.HavuzDetayId[0] + "=" + HavuzDetayId;
            // The eleven values bind in SET order: pHizmetTuruId fills HIZMETTURUID, pHizmetKonuId
            // fills HIZMETKONUSUID, and KonuMetin fills the last placeholder. Reordering the SET
            // lines requires reordering this array the same way.
            db.execSQL(sSql, new Object[]{pHizmetTuruId, pHizmetKonuId, IemrEkipDurumId,
                    BilgiAciklama, Aciklama, HizmetTuruAdi, HizmetKonuAdi,
                    HizmetAciklamasi, HizmetAdi, HizmetKonusuAdi, KonuMetin});
        }
        catch (final SQLException e){
            // Same error shape as Kayit, with "update" in the message so callers can tell the two
            // apart.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Is Emri Listesi update yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Sets only the team-status column for the rows whose HAVUZDETAYID equals pId. Both values are
     * longs written straight into the SQL text, so no parameters are bound.
     */
    public DbSonucu EkipDurumUpdate(long pId, long pDurum) {
        DbSonucu dbSonucCLib;
        dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            sSql = "UPDATE " + TableAdi;
            sSql = sSql + " SET ";
            // For pId = 42 and pDurum = 3 the finished statement is "UPDATE IEMRISEMRILISTESI SET
            // IEMREKIPDURUMID=3 WHERE HAVUZDETAYID=42".
            sSql = sSql + IemrEkipDurumId[0] + "=" + pDurum;	//tablo alan
            sSql = sSql + " WHERE " + HavuzDetayId[0] + "=" + pId;	//sql id alanı
            // Matching zero rows is not an error; only an SQLException sets HataVarMi.
            db.execSQL(sSql);
        }
        catch (final SQLException e){
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Is Emri Listesi update yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Changes the service type and topic of one pool-detail entry in three tables. It looks up the
     * display names of the new type and topic and updates this table's ids and names. It then
     * calls HizmetUpdate on the pool-detail helper and on the pool helper, using the pool id read
     * back from the detail row. Each helper is given pActivity as its Context.
     */
    public DbSonucu HizmetUpdate(AppCompatActivity pActivity, long pId, long pHizmetTuruId, long pHizmetKonuId) {
        DbSonucu dbSonucCLib;

        // The placeholder object is replaced by whatever DbIsEmriHizmetTuru.OkuId returns; only
        // its Adi field is used below.
        OfflineHizmetTuruCL hizmetTuruCL = new OfflineHizmetTuruCL();
        DbIsEmriHizmetTuru dbIsEmriHizmetTuru = new DbIsEmriHizmetTuru(pActivity);
        hizmetTuruCL = dbIsEmriHizmetTuru.OkuId(pHizmetTuruId);
        // Each lookup helper is closed before this class opens its own writable handle.
        dbIsEmriHizmetTuru.close();

        OfflineHizmetKonusuCL hizmetKonusuCL = new OfflineHizmetKonusuCL();
        DbIsEmriHizmetKonusu dbIsEmriHizmetKonusu = new DbIsEmriHizmetKonusu(pActivity);
        // The topic name is looked up the same way, by pHizmetKonuId through DbIsEmriHizmetKonusu.
        hizmetKonusuCL = dbIsEmriHizmetKonusu.OkuId(pHizmetKonuId);
        dbIsEmriHizmetKonusu.close();

        dbSonucCLib = new DbSonucu();
        // Opened only after both lookups are finished, and kept open while the pool-detail and
        // pool helpers run inside the try.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            sSql = "UPDATE " + TableAdi;
            sSql = sSql + " SET ";
            // The ids are numeric and written into the text, while the two names below are bound
            // as parameters. For example, pHizmetTuruId = 5 and pHizmetKonuId = 12 give "SET
            // HIZMETTURUID=5,HIZMETKONUSUID=12,HIZMETTURUADI=?,HIZMETKONUADI=?".
            sSql = sSql + IemrHizmetTuruId[0] + "=" + pHizmetTuruId;	//tablo alan
            sSql = sSql + "," + IemrHizmetKonusuId[0] + "=" + pHizmetKonuId;
            // Stores the looked-up names next to the ids so the list row can be shown without
            // another lookup.
            sSql = sSql + "," + HizmetTuruAdi[0] + "=?";
            sSql = sSql + "," + HizmetKonuAdi[0] + "=?";

            sSql = sSql + " WHERE " + HavuzDetayId[0] + "=" + pId;	//sql id alanı
            // The bound values follow the placeholder order: first the type name, then the topic
            // name.
            db.execSQL(sSql, new Object[]{hizmetTuruCL.Adi, hizmetKonusuCL.Adi});

            //havuz ve havuzdetay'a da update et
            DbIsEmriHavuzDetay dbIsEmriHavuzDetay = new DbIsEmriHavuzDetay(pActivity);
            // Runs only if the local update did not throw. The same pId is passed, so the detail
            // helper is addressed by the value this table keeps in HAVUZDETAYID.
            dbIsEmriHavuzDetay.HizmetUpdate(pActivity, pId, pHizmetTuruId, pHizmetKonuId);
            // The detail row is read after it has been updated, and its IemrHavuzId supplies the
            // pool id for the next step.
            OfflineHavuzDetayCL havuzDetayCL = dbIsEmriHavuzDetay.OkuId(pId);
            dbIsEmriHavuzDetay.close();

            DbIsEmriHavuz dbIsEmriHavuz = new DbIsEmriHavuz(pActivity);
            // Propagates the change one level up, to the pool row that owns this detail. The
            // DbSonucu returned by the detail and pool updates is not inspected here.
            dbIsEmriHavuz.HizmetUpdate(pActivity, havuzDetayCL.IemrHavuzId, pHizmetTuruId, pHizmetKonuId);
            dbIsEmriHavuz.close();

        } catch (final SQLException e) {
            // Any SQLException raised inside the try, whether by this class's UPDATE or escaping
            // from the helpers, produces this one message.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Havuz Hizmet update yapılamadı-" + e.getMessage();
        }
        // Closes only this class's handle; each helper was closed right after use.
        db.close();
        return(dbSonucCLib);
    }

    /**
     * Reads the row whose HAVUZDETAYID equals pId into a new object. If there is no such row, or
     * the query throws an SQLException, the object comes back with KayitVarMi false and its fields
     * as the constructor left them.
     */
    public OfflineIsEmriListesiCL OkuId(long pId) {
        OfflineIsEmriListesiCL cVeri;
        cVeri = new OfflineIsEmriListesiCL();
        // A writable handle is used even though this method only reads.
        SQLiteDatabase db = this.getWritableDatabase();
        // Set before the query so that both the empty-result and the exception paths report no
        // record.
        cVeri.KayitVarMi = false;
        try
        {
            // The id is appended as a number, for example "SELECT * FROM IEMRISEMRILISTESI WHERE
            // HAVUZDETAYID = 42".
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + HavuzDetayId[0] + " = " + pId;	//sql id alanı
            Cursor res = db.rawQuery( sSql, null );
            // Only the first row is read. Because Kayit deletes before inserting, normally one row
            // exists per id.
            if (res.getCount() > 0) {
                res.moveToFirst();
                cVeri.KayitVarMi = true;
                // Every column is fetched as a string and converted according to the type in its
                // array: INTEGER columns go through ObjeDonustur.KentLong and TEXT columns through
                // ObjeDonustur.KentString. Columns are located by name, so their physical order
                // does not matter.
                cVeri.CrmId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(CrmId[0])));
                cVeri.HavuzDetayId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(HavuzDetayId[0])));
                cVeri.HavuzId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(HavuzId[0])));
                cVeri.IemrHizmetTuruId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrHizmetTuruId[0])));
                cVeri.IemrHizmetKonusuId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrHizmetKonusuId[0])));
                cVeri.EkipId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(EkipId[0])));
                cVeri.EkipCavusId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(EkipCavusId[0])));
                cVeri.GelisTarihi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(GelisTarihi[0])));
                cVeri.GelisSaat = ObjeDonustur.KentString(res.getString(res.getColumnIndex(GelisSaat[0])));
                cVeri.IemrEkipDurumId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrEkipDurumId[0])));
                cVeri.Aciliyet = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(Aciliyet[0])));
                
                cVeri.BirimId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(BirimId[0])));
                cVeri.BirimAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BirimAdi[0])));
                cVeri.BilgiAciklama = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BilgiAciklama[0])));
                cVeri.Aciklama = ObjeDonustur.KentString(res.getString(res.getColumnIndex(Aciklama[0])));
                
                cVeri.HizmetTuruAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetTuruAdi[0])));
                cVeri.HizmetKonuAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetKonuAdi[0])));
                cVeri.CrmSicilId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(CrmSicilId[0])));
                cVeri.TcKimlikNo = ObjeDonustur.KentString(res.getString(res.getColumnIndex(TcKimlikNo[0])));
                cVeri.Adi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(Adi[0])));
                cVeri.Soyadi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(Soyadi[0])));
                cVeri.CepTelefonu = ObjeDonustur.KentString(res.getString(res.getColumnIndex(CepTelefonu[0])));
                cVeri.AcikAdres = ObjeDonustur.KentString(res.getString(res.getColumnIndex(AcikAdres[0])));
                cVeri.BasvuruKodu = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(BasvuruKodu[0])));
                cVeri.BasvuruYil = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BasvuruYil[0])));
                cVeri.BasvuruTarihiText = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BasvuruTarihiText[0])));
                
                cVeri.NumIlceId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumIlceId[0])));
                cVeri.NumMahalleId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumMahalleId[0])));
                cVeri.NumCsbmId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumCsbmId[0])));
                cVeri.NumBinaId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumBinaId[0])));
                cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumBagimsizBolumId[0])));
                cVeri.AdresTarifi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(AdresTarifi[0])));
                // The flag column is stored as INTEGER and comes back as a long through the same
                // KentLong conversion.
                cVeri.Gizli = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(Gizli[0])));
                cVeri.HizmetAciklamasi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetAciklamasi[0])));
                cVeri.AciliyetDeger = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(AciliyetDeger[0])));
                cVeri.HizmetAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetAdi[0])));
                cVeri.HizmetKonusuAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetKonusuAdi[0])));
                cVeri.KonuMetin = ObjeDonustur.KentString(res.getString(res.getColumnIndex(KonuMetin[0])));
                cVeri.BasvuruAdet = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(BasvuruAdet[0])));
            }
        } catch (final SQLException e) {
        }
        // The cursor's handle is closed here; the returned object holds only copied field values.
        db.close();
        return cVeri;
    }

    /**
     * Same mapping as OkuId, but it selects by HAVUZID, so several detail rows can match a single
     * pool id.
     */
    public OfflineIsEmriListesiCL OkuHavuzId(long pId) {
        OfflineIsEmriListesiCL cVeri;
        cVeri = new OfflineIsEmriListesiCL();
        SQLiteDatabase db = this.getWritableDatabase();
        cVeri.KayitVarMi = false;
        try
        {
            // The pool id is concatenated as a number into the WHERE clause.
            sSql = "SELECT * FROM " + TableAdi + " WHERE " + HavuzId[0] + " = " + pId;	//sql havuz_id alanı
            Cursor res = db.rawQuery( sSql, null );
            // When more than one row matches, only the first is mapped. With no ORDER BY, SQLite
            // alone decides which row that is.
            if (res.getCount() > 0)
            {
                res.moveToFirst();
                cVeri.KayitVarMi = true;
                cVeri.CrmId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(CrmId[0])));
                cVeri.HavuzDetayId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(HavuzDetayId[0])));
                cVeri.HavuzId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(HavuzId[0])));
                cVeri.IemrHizmetTuruId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrHizmetTuruId[0])));
                cVeri.IemrHizmetKonusuId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrHizmetKonusuId[0])));
                cVeri.EkipId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(EkipId[0])));
                cVeri.EkipCavusId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(EkipCavusId[0])));
                cVeri.GelisTarihi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(GelisTarihi[0])));
                cVeri.GelisSaat = ObjeDonustur.KentString(res.getString(res.getColumnIndex(GelisSaat[0])));
                cVeri.IemrEkipDurumId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrEkipDurumId[0])));
                cVeri.Aciliyet = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(Aciliyet[0])));
                
                cVeri.BirimId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(BirimId[0])));
                cVeri.BirimAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BirimAdi[0])));
                cVeri.BilgiAciklama = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BilgiAciklama[0])));
                cVeri.Aciklama = ObjeDonustur.KentString(res.getString(res.getColumnIndex(Aciklama[0])));
                
                cVeri.HizmetTuruAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetTuruAdi[0])));
                cVeri.HizmetKonuAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetKonuAdi[0])));
                cVeri.CrmSicilId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(CrmSicilId[0])));
                cVeri.TcKimlikNo = ObjeDonustur.KentString(res.getString(res.getColumnIndex(TcKimlikNo[0])));
                cVeri.Adi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(Adi[0])));
                cVeri.Soyadi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(Soyadi[0])));
                cVeri.CepTelefonu = ObjeDonustur.KentString(res.getString(res.getColumnIndex(CepTelefonu[0])));
                cVeri.AcikAdres = ObjeDonustur.KentString(res.getString(res.getColumnIndex(AcikAdres[0])));
                cVeri.BasvuruKodu = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(BasvuruKodu[0])));
                cVeri.BasvuruYil = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BasvuruYil[0])));
                cVeri.BasvuruTarihiText = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BasvuruTarihiText[0])));
                
                cVeri.NumIlceId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumIlceId[0])));
                cVeri.NumMahalleId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumMahalleId[0])));
                cVeri.NumCsbmId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumCsbmId[0])));
                cVeri.NumBinaId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumBinaId[0])));
                cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumBagimsizBolumId[0])));
                cVeri.AdresTarifi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(AdresTarifi[0])));
                cVeri.Gizli = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(Gizli[0])));
                cVeri.HizmetAciklamasi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetAciklamasi[0])));
                cVeri.AciliyetDeger = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(AciliyetDeger[0])));
                cVeri.HizmetAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetAdi[0])));
                cVeri.HizmetKonusuAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetKonusuAdi[0])));
                cVeri.KonuMetin = ObjeDonustur.KentString(res.getString(res.getColumnIndex(KonuMetin[0])));
                cVeri.BasvuruAdet = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(BasvuruAdet[0])));
            }
        } catch (final SQLException e) {
        }
        // As in OkuId, a caught SQLException leaves KayitVarMi false and returns whatever the
        // object holds.
        db.close();
        return cVeri;
    }

    /**
     * Reads every row of the table into OfflineIsEmriListesiCL objects, appending each to the list
     * inside a new OfflineCType. KayitVarMi is not set on these objects.
     */
    public OfflineCType Oku()
    {
        OfflineCType offlineCType = new OfflineCType();
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            sSql = "SELECT * FROM " + TableAdi;	//tablo adi
            Cursor res = db.rawQuery( sSql, null );
            // With an empty table, or when the query throws, the list is left as OfflineCType's
            // constructor made it.
            if (res.getCount() > 0)
            {
                res.moveToFirst();
                // moveToFirst followed by isAfterLast and moveToNext visits each row exactly once.
                // The count check above keeps moveToFirst from being called on an empty cursor.
                while(res.isAfterLast() == false){
                    // A fresh object per row is required: reusing one instance would make every
                    // list entry point to the same, last-read values.
                    OfflineIsEmriListesiCL cVeri = new OfflineIsEmriListesiCL();
                    cVeri.CrmId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(CrmId[0])));
                    cVeri.HavuzDetayId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(HavuzDetayId[0])));
                    cVeri.HavuzId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(HavuzId[0])));
                    cVeri.IemrHizmetTuruId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrHizmetTuruId[0])));
                    cVeri.IemrHizmetKonusuId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrHizmetKonusuId[0])));
                    cVeri.EkipId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(EkipId[0])));
                    cVeri.EkipCavusId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(EkipCavusId[0])));
                    cVeri.GelisTarihi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(GelisTarihi[0])));
                    cVeri.GelisSaat = ObjeDonustur.KentString(res.getString(res.getColumnIndex(GelisSaat[0])));
                    cVeri.IemrEkipDurumId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(IemrEkipDurumId[0])));
                    cVeri.Aciliyet = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(Aciliyet[0])));
                    
                    cVeri.BirimId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(BirimId[0])));
                    cVeri.BirimAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BirimAdi[0])));
                    cVeri.BilgiAciklama = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BilgiAciklama[0])));
                    cVeri.Aciklama = ObjeDonustur.KentString(res.getString(res.getColumnIndex(Aciklama[0])));
                    
                    cVeri.HizmetTuruAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetTuruAdi[0])));
                    cVeri.HizmetKonuAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetKonuAdi[0])));
                    cVeri.CrmSicilId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(CrmSicilId[0])));
                    cVeri.TcKimlikNo = ObjeDonustur.KentString(res.getString(res.getColumnIndex(TcKimlikNo[0])));
                    cVeri.Adi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(Adi[0])));
                    cVeri.Soyadi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(Soyadi[0])));
                    cVeri.CepTelefonu = ObjeDonustur.KentString(res.getString(res.getColumnIndex(CepTelefonu[0])));
                    cVeri.AcikAdres = ObjeDonustur.KentString(res.getString(res.getColumnIndex(AcikAdres[0])));
                    cVeri.BasvuruKodu = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(BasvuruKodu[0])));
                    cVeri.BasvuruYil = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BasvuruYil[0])));
                    cVeri.BasvuruTarihiText = ObjeDonustur.KentString(res.getString(res.getColumnIndex(BasvuruTarihiText[0])));
                    
                    cVeri.NumIlceId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumIlceId[0])));
                    cVeri.NumMahalleId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumMahalleId[0])));
                    cVeri.NumCsbmId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumCsbmId[0])));
                    cVeri.NumBinaId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumBinaId[0])));
                    cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(NumBagimsizBolumId[0])));
                    cVeri.AdresTarifi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(AdresTarifi[0])));
                    cVeri.Gizli = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(Gizli[0])));
                    cVeri.HizmetAciklamasi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetAciklamasi[0])));
                    cVeri.AciliyetDeger = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(AciliyetDeger[0])));
                    cVeri.HizmetAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetAdi[0])));
                    cVeri.HizmetKonusuAdi = ObjeDonustur.KentString(res.getString(res.getColumnIndex(HizmetKonusuAdi[0])));
                    cVeri.KonuMetin = ObjeDonustur.KentString(res.getString(res.getColumnIndex(KonuMetin[0])));
                    cVeri.BasvuruAdet = ObjeDonustur.KentLong(res.getString(res.getColumnIndex(BasvuruAdet[0])));
                    // Rows are appended in cursor order, which SQLite decides because there is no
                    // ORDER BY.
                    offlineCType.OfflineIsEmriListesiCLibList.add(cVeri);
                    // Advancing past the last row makes isAfterLast true and ends the loop.
                    res.moveToNext();
                }
            }
        } catch (final SQLException e) {
        }
        // Closed after the loop. The returned list holds only the mapped objects.
        db.close();
        return(offlineCType);
    }

    /**
     * Reports whether at least one row has the given HAVUZDETAYID, so callers can choose between
     * insert and update paths without loading the row.
     */
    public boolean TablodaKayitVarMi(long pHavuzDetayId) {
        boolean deger = false;
        // Unlike the other methods, this one opens a readable handle, since it only counts
        // matching rows.
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            sSql = "SELECT * FROM " + TableAdi;	//tablo adi
            // For pHavuzDetayId = 42 the statement becomes "SELECT * FROM IEMRISEMRILISTESI WHERE
            // HAVUZDETAYID =42".
            sSql = sSql + " WHERE " + HavuzDetayId[0] + " =" + pHavuzDetayId;
            Cursor res = db.rawQuery(sSql, null);
            // Any positive count, including duplicates, yields true. Zero rows, or a caught
            // SQLException, leaves false.
            if (res.getCount() > 0) {
                deger = true;
            } else {
                deger = false;
            }
        } catch (final SQLException e) {
        }
        // Closed before returning, so a following call to another method opens its own handle.
        db.close();
        return (deger);
    }

}
