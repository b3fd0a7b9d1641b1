/*
 * Keeps one SQLite table of header rows on the device and maps them to and from SuKacakBaslikCL
 * objects. Each column is defined once as a {name, type} pair. Those pairs feed the table builder,
 * the insert statement and every cursor reader, so a new column has to be added in all of them.
 * TabloCreate must run before anything else, because the open-helper callbacks create nothing.
 * Saving goes through Kayit, which finds an existing row by MobilKacakBaslikId, keeps its stored
 * photo paths and skips rows whose KayitGonderildiMi is 1. The readers return fresh objects, and
 * nearly every method opens a writable handle and closes it before returning.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;

/**
 * Extends SQLiteOpenHelper only to get database handles from it. All schema and row work is done
 * by the public methods below, and each of them writes its SQL into the shared sSql field before
 * running it. No method keeps a handle between calls. Each call asks the helper for a writable
 * database again, so the methods can be called in any order once TabloCreate has built the table.
 */
public class DbSu_KacakHavuzBaslik extends SQLiteOpenHelper {
    //Database Bilgileri
    public static final String TableAdi = "SU_KACAKHAVUZBASLIK";
    /**
     * Each column is a two-element array. Index 0 is the column name used in SELECT, INSERT,
     * UPDATE and DELETE text. Index 1 is the SQLite type, used only in CREATE TABLE and ALTER
     * TABLE. ID is declared INTEGER PRIMARY KEY in CREATE TABLE, so SQLite rejects a second row
     * with the same ID; this is why Kayit deletes the old row before it inserts.
     */
    public static final String[] Id = {"ID", "INTEGER" };
    /**
     * This key is looked up by OkuSayacBaslikId and matched against the list given to
     * HavuzOlmayanKayitlariSilme. Kayit treats a value above 0 as a key to search for. For any
     * other value the row is identified only by its own ID. YeniKayitSilme removes every row where
     * this is exactly 0.
     */
    public static final String[] MobilKacakBaslikId = {"MOBILKACAKBASLIKID", "INTEGER"};
    public static final String[] Yili = {"YILI", "INTEGER"};
    public static final String[] Sira = {"SIRA", "INTEGER"};
    public static final String[] AboneId = {"ABONEID", "INTEGER"};
    /**
     * ListeAboneNoSayacNo and OkumaAboneArama both filter on this column, comparing it with a long
     * given by the caller.
     */
    public static final String[] AboneNo = {"ABONENO", "INTEGER"};
    public static final String[] AboneDurumId = {"ABONEDURUMID", "INTEGER"};
    public static final String[] AboneDurumAdi = {"ABONEDURUMADI", "TEXT" };
    public static final String[] SozlesmeDurumId = {"SOZLESMEDURUMID", "INTEGER"};
    public static final String[] SozlesmeDurumAdi = {"SOZLESMEDURUMADI", "TEXT" };
    public static final String[] AboneTuruId = {"ABONETURUID", "INTEGER"};
    public static final String[] AboneTuruAdi = {"ABONETURUADI", "TEXT" };
    public static final String[] SozlesmeId = {"SOZLESMEID", "INTEGER"};
    public static final String[] SozlesmeNo = {"SOZLESMENO", "INTEGER"};
    public static final String[] TarifeId = {"TARIFEID", "INTEGER"};
    public static final String[] TarifeAdi = {"TARIFEADI", "TEXT" };
    /**
     * Declared TEXT, but every reader converts it with ObjeDonustur.KentDecimal, so the stored
     * text is what that helper gets to parse. It is the only column read as a decimal.
     */
    public static final String[] AboneBorc = {"ABONEBORC", "TEXT" };
    public static final String[] SayacId = {"SAYACID", "INTEGER"};
    /**
     * ListeAboneNoSayacNo tests this together with AboneNo using OR, so a match on either column
     * alone is enough.
     */
    public static final String[] SayacNo = {"SAYACNO", "INTEGER"};
    public static final String[] SayacMarkaId = {"SAYACMARKAID", "INTEGER"};
    public static final String[] SayacMarkaAdi = {"SAYACMARKAADI", "TEXT" };
    public static final String[] SayacModelId = {"SAYACMODELID", "INTEGER"};
    public static final String[] SayacModelAdi = {"SAYACMODELADI", "TEXT" };
    public static final String[] SayacDamgaYili = {"SAYACDAMGAYILI", "INTEGER"};
    public static final String[] SayacCapi = {"SAYACCAPI", "INTEGER"};
    public static final String[] SayacDurumId = {"SAYACDURUMID", "INTEGER"};
    public static final String[] SonOkumaPersonelId = {"SONOKUMAPERSONELID", "INTEGER"};
    public static final String[] SonOkumaPersonelAdiSoyadi = {"SONOKUMAPERSONELADISOYADI", "TEXT" };
    public static final String[] SonOkumaPersonelCep = {"SONOKUMACEP", "TEXT"};
    public static final String[] SonOkumaTarihi = {"SONOKUMATARIHI", "TEXT"};
    public static final String[] NumIlceId = {"NUMILCEID", "INTEGER"};
    public static final String[] NumMahalleId = {"NUMMAHALLEID", "INTEGER"};
    public static final String[] NumCsbmId = {"NUMCSBMID", "INTEGER"};
    public static final String[] NumBinaId = {"NUMBINAID", "INTEGER"};
    public static final String[] NumBagimsizBolumId = {"NUMBAGIMSIZBOLUMID", "INTEGER"};
    public static final String[] AcikAdres = {"ACIKADRES", "TEXT"};
    public static final String[] SicilId = {"SICILID", "INTEGER"};
    public static final String[] SicilNo = {"SICILNO", "INTEGER"};
    public static final String[] SicilAdiSoyadi = {"SICILADISOYADI", "TEXT" };
    public static final String[] SicilCepTelefonu = {"SICILCEPTELEFONU", "TEXT"};
    public static final String[] EkipId = {"EKIPID", "INTEGER"};
    public static final String[] SonEndeks = {"SONENDEKS", "INTEGER"};
    public static final String[] EkipSonEndeks = {"EKIPSONENDEKS", "INTEGER"};
    public static final String[] IslemTarihi = {"ISLEMTARIHI", "TEXT"};
    public static final String[] Aciklama = {"ACIKLAMA", "TEXT"};
    public static final String[] EkipAciklama = {"EKIPACIKLAMA", "TEXT"};
    public static final String[] OkumaPersonelId = {"OKUMAPERSONELID", "INTEGER"};
    public static final String[] KapanisTarihi = {"KAPANISTARIHI", "TEXT"};
    public static final String[] IptalTarihi = {"IPTALTARIHI", "TEXT"};
    public static final String[] IptalAciklama = {"IPTALACIKLAMA", "TEXT"};
    public static final String[] GeldigiKaynak = {"GELDIGIKAYNAK", "TEXT"};
    public static final String[] GeldigiKaynakId = {"GELDIGIKAYNAKID", "INTEGER"};
    public static final String[] HizmetTuruId = {"HIZMETTURUID", "INTEGER"};
    public static final String[] HizmetKonuId = {"HIZMETKONUID", "INTEGER"};
    /**
     * The counting and listing methods split rows on whether this is 0. A NULL here matches
     * neither the =0 nor the !=0 filter, because an SQL comparison with NULL is never true. A row
     * with no value in this column is therefore counted and listed under none of the filters that
     * test it.
     */
    public static final String[] SonucDurumId = {"SONUCDURUMID", "INTEGER"};
    /**
     * OkumaAboneArama skips rows whose value equals GlobalCL.SuHavuzDurumKapandi. A NULL value
     * also fails its != test, so such rows are skipped too.
     */
    public static final String[] HavuzDurum = {"HAVUZDURUM", "INTEGER"};
    public static final String[] EkipDurum = {"EKIPDURUM", "INTEGER"};
    /**
     * SQL always uses the string at index 0, never the Java field name. If that string were
     * renamed, a device whose table already has the old column would get a second column from
     * TabloCreate's ALTER pass, not a renamed one.
     */
    public static final String[] MuhurKilitSeriNo = {"MUHURKILISERINO", "INTEGER" };
    /**
     * This and the next three columns (VanaDurum, SayacMudahale, FaturaBirakmaYeri) are converted
     * with ObjeDonustur.KentInt. Every other INTEGER column goes through KentLong.
     */
    public static final String[] KesmeTipi = {"KESMETIPI", "INTEGER"};
    public static final String[] VanaDurum = {"VANADURUM", "INTEGER"};
    public static final String[] SayacMudahale = {"SAYACMUDAHALE", "INTEGER"};
    public static final String[] FaturaBirakmaYeri = {"FATURABIRAKMAYERI", "INTEGER"};
    public static final String[] ZabitNo = {"ZABITNO", "TEXT"};
    public static final String[] XKoordinat = {"XKOORDINAT", "TEXT"};
    public static final String[] YKoordinat = {"YKOORDINAT", "TEXT"};
    public static final String[] KayitliPersonelId = {"KAYITLIPERSONELID", "INTEGER"};
    public static final String[] KayitliSistemTarihi = {"KAYITLISISTEMTARIHI", "TEXT"};
    /**
     * Kayit leaves a row untouched when its stored value is 1. OkuListeKayit and OkuSayfaKayit
     * select only rows holding 1. The filters in OkumaGondermeSayilari and OkumaGondermeVerileri
     * also test the values 0, 2 and 3, and KayitGonderildiMiGuncelle is the only method that
     * changes this value on an existing row.
     */
    public static final String[] KayitGonderildiMi = {"KAYITGONDERILDIMI", "INTEGER"};
    /**
     * The five path columns are addressed by number 1 to 5 in OkumaResimPathGuncelle. They survive
     * Kayit because a non-empty stored path replaces the path in the incoming object before the
     * row is rewritten.
     */
    public static final String[] OkumaResimPath1 = {"OKUMARESIMPATH1", "TEXT"};
    public static final String[] OkumaResimPath2 = {"OKUMARESIMPATH2", "TEXT"};
    public static final String[] OkumaResimPath3 = {"OKUMARESIMPATH3", "TEXT"};
    public static final String[] OkumaResimPath4 = {"OKUMARESIMPATH4", "TEXT"};
    public static final String[] OkumaResimPath5 = {"OKUMARESIMPATH5", "TEXT"};
    public static final String[] OkumaIptalSayisi = {"OKUMAIPTALSAYISI", "INTEGER"};
    public static final String[] OkumaIptalButon = {"OKUMAIPTALBUTON", "INTEGER"};
    /**
     * New columns are added after this one. TabloCreate (both branches), the INSERT in Kayit and
     * every cursor reader list the columns explicitly, and each list needs the new entry.
     */
    public static final String[] YeniKayitMi = {"YENIKAYITMI", "INTEGER"};
    /**
     * Scratch text shared by all methods; each one assigns it just before executing. Nested calls
     * overwrite it: Kayit calls OkuSayacBaslikId, which calls OkuId or OkuSonId. A method
     * therefore cannot rely on sSql after calling another method of this class, and every method
     * here sets it again first.
     */
    private String sSql = "";

    /**
     * The file name and version come from GlobalCL. The version is passed to the helper, but
     * onCreate and onUpgrade do nothing, so raising it changes no table here. The schema only
     * changes when TabloCreate is called.
     */
    public DbSu_KacakHavuzBaslik(Context context) {
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    /**
     * Left empty because the table is built by TabloCreate. A new database file has no
     * SU_KACAKHAVUZBASLIK table until that method has run.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Also empty. Existing installs get schema changes from the ALTER TABLE pass in TabloCreate,
     * not from version numbers. A version increase on its own leaves the table exactly as it was.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Brings the table up to the current column set. It returns an empty string on success and a
     * message only when CREATE TABLE fails. Failures of DROP and ALTER are swallowed and never
     * reported. With pDropEdilsinMi true, the table is dropped, TabloVarMi then finds no table,
     * and the full CREATE runs. With false and an existing table, each missing column is appended
     * by ALTER and the rows are kept.
     */
    public String TabloCreate(boolean pDropEdilsinMi) {
        /***Eğer pDropEdilsin Fonksiyona true dönerse tablo drop edii yeniden oluşturulur.***/
        String sSqlHata = "";
        SQLiteDatabase db = getWritableDatabase();

        // A DROP of a table that does not exist raises SQLException, which is ignored. On a new
        // install, passing true just falls through to the CREATE branch.
        if (pDropEdilsinMi) {
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle(TableAdi);
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
        }

        // VtSorgu.TabloVarMi decides the branch, using this same handle and running after any
        // drop. A table dropped just above therefore goes to the CREATE path.
        if (VtSorgu.TabloVarMi(db, TableAdi)) {
            /***Eğer Tablo varsa eksik kolonların oluşturulması için aşağıdaki alter kodları vardır.***/
            try {
                // Each ALTER has its own try block. SQLite raises SQLException with a
                // duplicate-column error when the column already exists, and catching it per
                // statement lets the remaining columns still be checked. This first one adds ID as
                // a plain INTEGER, because SQLite's ALTER TABLE cannot add a PRIMARY KEY column.
                // An older table that gains ID this way has no uniqueness rule on it.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                // The methods that filter rows need their WHERE columns to exist: this one,
                // AboneNo, SayacNo, HavuzDurum, SonucDurumId and KayitGonderildiMi. If one is
                // missing, their query raises SQLException. Those errors are swallowed, so the
                // method returns empty or blank results instead of failing.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + MobilKacakBaslikId[0] + " " + MobilKacakBaslikId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Yili[0] + " " + Yili[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Sira[0] + " " + Sira[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AboneId[0] + " " + AboneId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AboneNo[0] + " " + AboneNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AboneDurumId[0] + " " + AboneDurumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AboneDurumAdi[0] + " " + AboneDurumAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SozlesmeDurumId[0] + " " + SozlesmeDurumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SozlesmeDurumAdi[0] + " " + SozlesmeDurumAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AboneTuruId[0] + " " + AboneTuruId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AboneTuruAdi[0] + " " + AboneTuruAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SozlesmeId[0] + " " + SozlesmeId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SozlesmeNo[0] + " " + SozlesmeNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + TarifeId[0] + " " + TarifeId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + TarifeAdi[0] + " " + TarifeAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                // Added as TEXT, matching CREATE TABLE. The conversion to a decimal happens only
                // when rows are read.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AboneBorc[0] + " " + AboneBorc[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SayacId[0] + " " + SayacId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SayacNo[0] + " " + SayacNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SayacMarkaId[0] + " " + SayacMarkaId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SayacMarkaAdi[0] + " " + SayacMarkaAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SayacModelId[0] + " " + SayacModelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SayacModelAdi[0] + " " + SayacModelAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SayacDamgaYili[0] + " " + SayacDamgaYili[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SayacCapi[0] + " " + SayacCapi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SayacDurumId[0] + " " + SayacDurumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SonOkumaPersonelId[0] + " " + SonOkumaPersonelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SonOkumaPersonelAdiSoyadi[0] + " " + SonOkumaPersonelAdiSoyadi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SonOkumaPersonelCep[0] + " " + SonOkumaPersonelCep[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SonOkumaTarihi[0] + " " + SonOkumaTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + NumIlceId[0] + " " + NumIlceId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + NumMahalleId[0] + " " + NumMahalleId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + NumCsbmId[0] + " " + NumCsbmId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + NumBinaId[0] + " " + NumBinaId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + NumBagimsizBolumId[0] + " " + NumBagimsizBolumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + AcikAdres[0] + " " + AcikAdres[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SicilId[0] + " " + SicilId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SicilNo[0] + " " + SicilNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SicilAdiSoyadi[0] + " " + SicilAdiSoyadi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SicilCepTelefonu[0] + " " + SicilCepTelefonu[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EkipId[0] + " " + EkipId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SonEndeks[0] + " " + SonEndeks[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EkipSonEndeks[0] + " " + EkipSonEndeks[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IslemTarihi[0] + " " + IslemTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + Aciklama[0] + " " + Aciklama[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                // Takes its type string from Aciklama. That is TEXT, the same type EkipAciklama
                // has in CREATE TABLE, so the added column matches a freshly created one.
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EkipAciklama[0] + " " + Aciklama[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OkumaPersonelId[0] + " " + OkumaPersonelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KapanisTarihi[0] + " " + KapanisTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IptalTarihi[0] + " " + IptalTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + IptalAciklama[0] + " " + IptalAciklama[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GeldigiKaynak[0] + " " + GeldigiKaynak[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + GeldigiKaynakId[0] + " " + GeldigiKaynakId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetTuruId[0] + " " + HizmetTuruId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HizmetKonuId[0] + " " + HizmetKonuId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SonucDurumId[0] + " " + SonucDurumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + HavuzDurum[0] + " " + HavuzDurum[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + EkipDurum[0] + " " + EkipDurum[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            // ALTER always appends at the end of the table, so an upgraded table ends up with a
            // different physical column order from a freshly created one. The readers work on both
            // because they look each column up by name, not by position.
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OkumaResimPath1[0] + " " + OkumaResimPath1[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OkumaResimPath2[0] + " " + OkumaResimPath2[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OkumaResimPath3[0] + " " + OkumaResimPath3[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OkumaResimPath4[0] + " " + OkumaResimPath4[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OkumaResimPath5[0] + " " + OkumaResimPath5[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OkumaIptalSayisi[0] + " " + OkumaIptalSayisi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + OkumaIptalButon[0] + " " + OkumaIptalButon[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + MuhurKilitSeriNo[0] + " " + MuhurKilitSeriNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KesmeTipi[0] + " " + KesmeTipi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + VanaDurum[0] + " " + VanaDurum[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + SayacMudahale[0] + " " + SayacMudahale[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + FaturaBirakmaYeri[0] + " " + FaturaBirakmaYeri[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + ZabitNo[0] + " " + ZabitNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + XKoordinat[0] + " " + XKoordinat[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YKoordinat[0] + " " + YKoordinat[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KayitliPersonelId[0] + " " + KayitliPersonelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KayitliSistemTarihi[0] + " " + KayitliSistemTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + KayitGonderildiMi[0] + " " + KayitGonderildiMi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            // Every column declared above has a matching ALTER in this branch. A column added to
            // the class without one would be missing on devices whose table already exists, and
            // the readers, which look columns up by name, would not find it there.
            try {
                sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + YeniKayitMi[0] + " " + YeniKayitMi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

        } else {

            try {
                // Full definition for a table that does not exist yet. The column order here only
                // affects the physical order that SELECT * returns; the INSERT in Kayit names its
                // columns explicitly. ID is the only constrained column, and every other column
                // accepts NULL because none is declared NOT NULL.
                sSql = "CREATE TABLE " + TableAdi + "( " + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + MobilKacakBaslikId[0] + " " + MobilKacakBaslikId[1] + ", "
                        + Yili[0] + " " + Yili[1] + ", "
                        + Sira[0] + " " + Sira[1] + ", "
                        + AboneId[0] + " " + AboneId[1] + ", "
                        + AboneNo[0] + " " + AboneNo[1] + ", "
                        + AboneDurumId[0] + " " + AboneDurumId[1] + ", "
                        + AboneDurumAdi[0] + " " + AboneDurumAdi[1] + ", "
                        + SozlesmeDurumId[0] + " " + SozlesmeDurumId[1] + ", "
                        + SozlesmeDurumAdi[0] + " " + SozlesmeDurumAdi[1] + ", "
                        + AboneTuruId[0] + " " + AboneTuruId[1] + ", "
                        + AboneTuruAdi[0] + " " + AboneTuruAdi[1] + ", "
                        + SozlesmeId[0] + " " + SozlesmeId[1] + ", "
                        + SozlesmeNo[0] + " " + SozlesmeNo[1] + ", "
                        + TarifeId[0] + " " + TarifeId[1] + ", "
                        + TarifeAdi[0] + " " + TarifeAdi[1] + ", "
                        + AboneBorc[0] + " " + AboneBorc[1] + ", "
                        + SayacId[0] + " " + SayacId[1] + ", "
                        + SayacNo[0] + " " + SayacNo[1] + ", "
                        + SayacMarkaId[0] + " " + SayacMarkaId[1] + ", "
                        + SayacMarkaAdi[0] + " " + SayacMarkaAdi[1] + ", "
                        + SayacModelId[0] + " " + SayacModelId[1] + ", "
                        + SayacModelAdi[0] + " " + SayacModelAdi[1] + ", "
                        + SayacDamgaYili[0] + " " + SayacDamgaYili[1] + ", "
                        + SayacCapi[0] + " " + SayacCapi[1] + ", "
                        + SayacDurumId[0] + " " + SayacDurumId[1] + ", "
                        + SonOkumaPersonelId[0] + " " + SonOkumaPersonelId[1] + ", "
                        + SonOkumaPersonelAdiSoyadi[0] + " " + SonOkumaPersonelAdiSoyadi[1] + ", "
                        + SonOkumaPersonelCep[0] + " " + SonOkumaPersonelCep[1] + ", "
                        + SonOkumaTarihi[0] + " " + SonOkumaTarihi[1] + ", "
                        + NumIlceId[0] + " " + NumIlceId[1] + ", "
                        + NumMahalleId[0] + " " + NumMahalleId[1] + ", "
                        + NumCsbmId[0] + " " + NumCsbmId[1] + ", "
                        + NumBinaId[0] + " " + NumBinaId[1] + ", "
                        + NumBagimsizBolumId[0] + " " + NumBagimsizBolumId[1] + ", "
                        + AcikAdres[0] + " " + AcikAdres[1] + ", "
                        + SicilId[0] + " " + SicilId[1] + ", "
                        + SicilNo[0] + " " + SicilNo[1] + ", "
                        + SicilAdiSoyadi[0] + " " + SicilAdiSoyadi[1] + ", "
                        + SicilCepTelefonu[0] + " " + SicilCepTelefonu[1] + ", "
                        + EkipId[0] + " " + EkipId[1] + ", "
                        + SonEndeks[0] + " " + SonEndeks[1] + ", "
                        + EkipSonEndeks[0] + " " + EkipSonEndeks[1] + ", "
                        + IslemTarihi[0] + " " + IslemTarihi[1] + ", "
                        + Aciklama[0] + " " + Aciklama[1] + ", "
                        + EkipAciklama[0] + " " + EkipAciklama[1] + ", "
                        + OkumaPersonelId[0] + " " + OkumaPersonelId[1] + ", "
                        + KapanisTarihi[0] + " " + KapanisTarihi[1] + ", "
                        + IptalTarihi[0] + " " + IptalTarihi[1] + ", "
                        + IptalAciklama[0] + " " + IptalAciklama[1] + ", "
                        + GeldigiKaynak[0] + " " + GeldigiKaynak[1] + ", "
                        + GeldigiKaynakId[0] + " " + GeldigiKaynakId[1] + ", "
                        + HizmetTuruId[0] + " " + HizmetTuruId[1] + ", "
                        + HizmetKonuId[0] + " " + HizmetKonuId[1] + ", "
                        + SonucDurumId[0] + " " + SonucDurumId[1] + ", "
                        + HavuzDurum[0] + " " + HavuzDurum[1] + ", "
                        + EkipDurum[0] + " " + EkipDurum[1] + ", "
                        + OkumaResimPath1[0] + " " + OkumaResimPath1[1] + ", "
                        + OkumaResimPath2[0] + " " + OkumaResimPath2[1] + ", "
                        + OkumaResimPath3[0] + " " + OkumaResimPath3[1] + ", "
                        + OkumaResimPath4[0] + " " + OkumaResimPath4[1] + ", "
                        + OkumaResimPath5[0] + " " + OkumaResimPath5[1] + ", "
                        + OkumaIptalSayisi[0] + " " + OkumaIptalSayisi[1] + ", "
                        + OkumaIptalButon[0] + " " + OkumaIptalButon[1] + ", "
                        + MuhurKilitSeriNo[0] + " " + MuhurKilitSeriNo[1] + ", "
                        + KesmeTipi[0] + " " + KesmeTipi[1] + ", "
                        + VanaDurum[0] + " " + VanaDurum[1] + ", "
                        + SayacMudahale[0] + " " + SayacMudahale[1] + ", "
                        + FaturaBirakmaYeri[0] + " " + FaturaBirakmaYeri[1] + ", "
                        + ZabitNo[0] + " " + ZabitNo[1] + ", "
                        + XKoordinat[0] + " " + XKoordinat[1] + ", "
                        + YKoordinat[0] + " " + YKoordinat[1] + ", "
                        + KayitliPersonelId[0] + " " + KayitliPersonelId[1] + ", "
                        + KayitliSistemTarihi[0] + " " + KayitliSistemTarihi[1] + ", "
                        + KayitGonderildiMi[0] + " " + KayitGonderildiMi[1] + ", "
                        + YeniKayitMi[0] + " " + YeniKayitMi[1] + " )";
                // Only a failure of this statement leads to a non-empty return value. A caller
                // checking the result for an empty string learns only whether the table had to be
                // created and could not be.
                db.execSQL(sSql);
            } catch (SQLException e) {
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }

        // The handle is closed before returning. The next getWritableDatabase call on this helper
        // opens a new one, which the following methods rely on.
        db.close();
        return sSqlHata;
    }

    /**
     * Deletes every row whose MobilKacakBaslikId is exactly 0, which Kayit stores for rows saved
     * without a positive key. Errors are swallowed and the returned DbSonucu is never marked as
     * failed. A caller cannot tell whether any row was removed or whether the statement ran at
     * all.
     */
    public DbSonucu YeniKayitSilme() {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();
        try {

            sSql = "DELETE FROM " + TableAdi
                    + " WHERE " + MobilKacakBaslikId[0] + "=0";
            db.execSQL(sSql);
        } catch (SQLException e) {
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Removes the single row with the given local ID; ID is the primary key, so at most one row
     * matches. A missing ID deletes nothing. As in YeniKayitSilme, SQL errors are swallowed and
     * the result never carries HataVarMi.
     */
    public DbSonucu SilId(long pId) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();
        try {

            sSql = "DELETE FROM " + TableAdi
                    + " WHERE " + Id[0] + "=" + pId;
            db.execSQL(sSql);
        } catch (SQLException e) {
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Creates or replaces the row for cVeriKayit and returns the local ID it resolved in
     * DbSonucu.Id. The stored row is found first and its photo paths are copied into the incoming
     * object. The row is then deleted and inserted again. When the stored row has
     * KayitGonderildiMi equal to 1, nothing is written at all. cVeriKayit is modified on the way:
     * its path and byte fields may change.
     */
    public DbSonucu Kayit(SuKacakBaslikCL cVeriKayit) {
        /***Gelen obje MobilKacakBaslikId ye göre kaydedilir; eski kayıt silinip yeniden insert atılır.***/
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();

        // Three cases fill this object. A positive MobilKacakBaslikId that is already stored gives
        // the full stored row through OkuSayacBaslikId. A positive key that is not stored yet
        // gives a blank object whose Id is OkuSonId's next value. A key of 0 or less gives a blank
        // object carrying the caller's own Id.
        SuKacakBaslikCL cVeri = new SuKacakBaslikCL();
        try {

            // The handle is closed straight away because OkuSayacBaslikId opens and closes its own
            // handle during the lookup. It is opened again further down, and only when a write is
            // actually needed.
            db.close();

            /***Okuma resimleri için verimiz eski verilerde var ise onları kullanıyoruz. Update işleminden dolayı kaybetmememiz lazım.***/
            /***Sunucu Id'si olmayan yeni iş emri (okumadan açılan) kendi Id'si ile ayrı satırdır.***/
            if (cVeriKayit.MobilKacakBaslikId > 0) cVeri = OkuSayacBaslikId(cVeriKayit.MobilKacakBaslikId);
            else cVeri.Id = cVeriKayit.Id;

            // Stored non-empty paths take priority over incoming ones, slot by slot. If the row
            // already holds a path for a slot, the caller's value for that slot is discarded.
            // Example: stored path1 "a.jpg" with incoming "b.jpg" gives "a.jpg"; a stored null or
            // empty path1 with incoming "b.jpg" keeps "b.jpg". The same rule is repeated for slots
            // 2 to 5.
            if (cVeri.OkumaResimPath1 != null && !cVeri.OkumaResimPath1.isEmpty()) {
                cVeriKayit.OkumaResimPath1 = cVeri.OkumaResimPath1;
            }

            if (cVeri.OkumaResimPath2 != null && !cVeri.OkumaResimPath2.isEmpty()) {
                cVeriKayit.OkumaResimPath2 = cVeri.OkumaResimPath2;
            }

            if (cVeri.OkumaResimPath3 != null && !cVeri.OkumaResimPath3.isEmpty()) {
                cVeriKayit.OkumaResimPath3 = cVeri.OkumaResimPath3;
            }

            if (cVeri.OkumaResimPath4 != null && !cVeri.OkumaResimPath4.isEmpty()) {
                cVeriKayit.OkumaResimPath4 = cVeri.OkumaResimPath4;
            }

            if (cVeri.OkumaResimPath5 != null && !cVeri.OkumaResimPath5.isEmpty()) {
                cVeriKayit.OkumaResimPath5 = cVeri.OkumaResimPath5;
            }

            // The five byte fields are copied unconditionally, even when the stored value is null.
            // None of the readers in this class fill them, so after a lookup they hold whatever
            // the looked-up object carries.
            cVeriKayit.OkumaResimByte1 = cVeri.OkumaResimByte1;
            cVeriKayit.OkumaResimByte2 = cVeri.OkumaResimByte2;
            cVeriKayit.OkumaResimByte3 = cVeri.OkumaResimByte3;
            cVeriKayit.OkumaResimByte4 = cVeri.OkumaResimByte4;
            cVeriKayit.OkumaResimByte5 = cVeri.OkumaResimByte5;

            /***Sadece geri gönderilmemiş olanları güncelliyoruz.***/
            if (cVeri.KayitGonderildiMi != 1) {

                // Opened again here because the handle was closed before the lookup. This branch
                // is skipped when the stored row has KayitGonderildiMi 1, so a later save cannot
                // overwrite a row flagged 1. For a new row, the stored value is whatever a blank
                // SuKacakBaslikCL holds.
                db = getWritableDatabase();
                /***Önce datamızdan silme işlemleri yapıyoruz.***/
                sSql = "DELETE FROM " + TableAdi + " WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(cVeri.Id);
                // Deleting by the resolved Id first keeps the INSERT from clashing with the ID
                // primary key; for a new Id there is nothing to delete. The DELETE and INSERT are
                // separate statements with no transaction. If the INSERT fails, the old row has
                // already been removed, and the SQLException is reported through HataVarMi below.
                db.execSQL(sSql);

                // The column names and the values form two positional lists that must line up one
                // for one. Every value goes through ObjeDonustur.SqlKolonEkle. The ID written
                // comes from cVeriKayit.Id, not from the resolved cVeri.Id, while the DELETE above
                // and the returned Id both use cVeri.Id.
                sSql = "INSERT INTO " + TableAdi + "( " + Id[0] + "," + MobilKacakBaslikId[0] + "," + Yili[0] + "," + Sira[0] + "," + AboneId[0] + "," + AboneNo[0] + "," + AboneDurumId[0] + "," + AboneDurumAdi[0] + "," + SozlesmeDurumId[0] + "," + SozlesmeDurumAdi[0] + "," + AboneTuruId[0] + "," + AboneTuruAdi[0] + "," + SozlesmeId[0] + "," + SozlesmeNo[0] + "," + TarifeId[0] + "," + TarifeAdi[0] + "," + AboneBorc[0] + "," + SayacId[0] + "," + SayacNo[0] + "," + SayacMarkaId[0] + "," + SayacMarkaAdi[0] + "," + SayacModelId[0] + "," + SayacModelAdi[0] + "," + SayacDamgaYili[0] + "," + SayacCapi[0] + "," + SayacDurumId[0] + "," + SonOkumaPersonelId[0] + "," + SonOkumaPersonelAdiSoyadi[0] + "," + SonOkumaPersonelCep[0] + "," + SonOkumaTarihi[0] + "," + NumIlceId[0] + "," + NumMahalleId[0] + "," + NumCsbmId[0] + "," + NumBinaId[0] + "," + NumBagimsizBolumId[0] + "," + AcikAdres[0] + "," + SicilId[0] + "," + SicilNo[0] + "," + SicilAdiSoyadi[0] + "," + SicilCepTelefonu[0] + "," + EkipId[0] + "," + SonEndeks[0] + "," + EkipSonEndeks[0] + "," + IslemTarihi[0] + "," + Aciklama[0] + "," + EkipAciklama[0] + "," + OkumaPersonelId[0] + "," + KapanisTarihi[0] + "," + IptalTarihi[0] + "," + IptalAciklama[0] + "," + GeldigiKaynak[0] + "," + GeldigiKaynakId[0] + "," + HizmetTuruId[0] + "," + HizmetKonuId[0] + "," + SonucDurumId[0] + "," + HavuzDurum[0] + "," + EkipDurum[0] + "," + OkumaResimPath1[0] + "," + OkumaResimPath2[0] + "," + OkumaResimPath3[0] + "," + OkumaResimPath4[0] + "," + OkumaResimPath5[0] + "," + OkumaIptalSayisi[0] + "," + OkumaIptalButon[0] + "," + MuhurKilitSeriNo[0] + "," + KesmeTipi[0] + "," + VanaDurum[0] + "," + SayacMudahale[0] + "," + FaturaBirakmaYeri[0] + "," + ZabitNo[0] + "," + XKoordinat[0] + "," + YKoordinat[0] + "," + KayitliPersonelId[0] + "," + KayitliSistemTarihi[0] + "," + KayitGonderildiMi[0] + "," + YeniKayitMi[0] + ") VALUES (" + ObjeDonustur.SqlKolonEkle(cVeriKayit.Id) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.MobilKacakBaslikId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.Yili) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.Sira) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.AboneId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.AboneNo) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.AboneDurumId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.AboneDurumAdi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SozlesmeDurumId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SozlesmeDurumAdi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.AboneTuruId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.AboneTuruAdi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SozlesmeId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SozlesmeNo) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.TarifeId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.TarifeAdi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.AboneBorc) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SayacId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SayacNo) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SayacMarkaId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SayacMarkaAdi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SayacModelId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SayacModelAdi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SayacDamgaYili) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SayacCapi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SayacDurumId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SonOkumaPersonelId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SonOkumaPersonelAdiSoyadi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SonOkumaPersonelCep) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SonOkumaTarihi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.NumIlceId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.NumMahalleId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.NumCsbmId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.NumBinaId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.NumBagimsizBolumId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.AcikAdres) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SicilId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SicilNo) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SicilAdiSoyadi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SicilCepTelefonu) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.EkipId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SonEndeks) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.EkipSonEndeks) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.IslemTarihi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.Aciklama) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.EkipAciklama) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.OkumaPersonelId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.KapanisTarihi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.IptalTarihi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.IptalAciklama) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.GeldigiKaynak) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.GeldigiKaynakId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.HizmetTuruId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.HizmetKonuId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SonucDurumId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.HavuzDurum) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.EkipDurum) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.OkumaResimPath1) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.OkumaResimPath2) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.OkumaResimPath3) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.OkumaResimPath4) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.OkumaResimPath5) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.OkumaIptalSayisi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.OkumaIptalButon) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.MuhurKilitSeriNo) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.KesmeTipi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.VanaDurum) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.SayacMudahale) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.FaturaBirakmaYeri) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.ZabitNo) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.XKoordinat) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.YKoordinat) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.KayitliPersonelId) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.KayitliSistemTarihi) + "," + ObjeDonustur.SqlKolonEkle(cVeriKayit.KayitGonderildiMi) + ", " + ObjeDonustur.SqlKolonEkle(cVeriKayit.YeniKayitMi) + " )";
                db.execSQL(sSql);

            }

        } catch (SQLException e){
            // Only SQL errors are reported back to the caller. HataMesaj appends the driver's
            // message to a fixed prefix, so the text shows which statement or column failed.
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Su Sayaç Başlık kayıt yapılamadı-" + e.getMessage();

        } catch (Exception e) {
            // Any other exception is only logged, and the method still returns normally with
            // HataVarMi unset. The caller sees success even if the row was not written.
            Log.d("denemedeneme", e.getMessage() + " 12312321312");
        }
        // The returned Id is the one resolved during the lookup. It is set even when nothing was
        // written because the row was already flagged 1, and also after a caught exception.
        dbSonucCLib.Id = cVeri.Id;
        db.close();
        return dbSonucCLib;
    }

    /**
     * Reads one row by local ID into a new SuKacakBaslikCL. KayitVarMi is true only when the row
     * exists; otherwise every other field keeps its class default. Columns are found by name
     * through getColumnIndex, so the physical column order, which differs between upgraded and
     * freshly created tables, does not matter.
     */
    public SuKacakBaslikCL OkuId(long pId) {
        /***ID ye göre kayıt okunur***/
        SuKacakBaslikCL cVeri = new SuKacakBaslikCL();
        SQLiteDatabase db = getWritableDatabase();
        cVeri.KayitVarMi = false;
        try {

            /***Öncelikle id de kayıt varsa onu okuyoruz.***/
            sSql = "SELECT * FROM " + TableAdi
                    + " WHERE " + Id[0] + "=" + ObjeDonustur.SqlKolonEkle(pId);
            Cursor cursor = db.rawQuery(sSql, null);
            // ID is the primary key, so at most one row matches. The cursor is moved onto it
            // before any column is read.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cVeri.KayitVarMi = true;

                // Each column comes back as a string and is converted by the ObjeDonustur helper
                // for its type: KentLong for integer columns, KentString for text, KentDecimal for
                // AboneBorc and KentInt for the four columns from KesmeTipi to FaturaBirakmaYeri.
                // The same mapping is repeated in ArrayListeOku, OkuListeKayit, OkuSayfaKayit and
                // OkumaGondermeVerileri, and all five copies have to change together.
                cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Id[0]))));
                cVeri.MobilKacakBaslikId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((MobilKacakBaslikId[0]))));
                cVeri.Yili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Yili[0]))));
                cVeri.Sira = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Sira[0]))));
                cVeri.AboneId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneId[0]))));
                cVeri.AboneNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneNo[0]))));
                cVeri.AboneDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneDurumId[0]))));
                cVeri.AboneDurumAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AboneDurumAdi[0]))));
                cVeri.SozlesmeDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeDurumId[0]))));
                cVeri.SozlesmeDurumAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SozlesmeDurumAdi[0]))));
                cVeri.AboneTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneTuruId[0]))));
                cVeri.AboneTuruAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AboneTuruAdi[0]))));
                cVeri.SozlesmeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeId[0]))));
                cVeri.SozlesmeNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeNo[0]))));
                cVeri.TarifeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((TarifeId[0]))));
                cVeri.TarifeAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((TarifeAdi[0]))));
                // AboneBorc is a TEXT column parsed as a decimal, the only one in the row read
                // this way.
                cVeri.AboneBorc = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex((AboneBorc[0]))));
                cVeri.SayacId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacId[0]))));
                cVeri.SayacNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacNo[0]))));
                cVeri.SayacMarkaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacMarkaId[0]))));
                cVeri.SayacMarkaAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SayacMarkaAdi[0]))));
                cVeri.SayacModelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacModelId[0]))));
                cVeri.SayacModelAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SayacModelAdi[0]))));
                cVeri.SayacDamgaYili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacDamgaYili[0]))));
                cVeri.SayacCapi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacCapi[0]))));
                cVeri.SayacDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacDurumId[0]))));
                cVeri.SonOkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelId[0]))));
                cVeri.SonOkumaPersonelAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelAdiSoyadi[0]))));
                cVeri.SonOkumaPersonelCep = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelCep[0]))));
                cVeri.SonOkumaTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaTarihi[0]))));
                cVeri.NumIlceId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumIlceId[0]))));
                cVeri.NumMahalleId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumMahalleId[0]))));
                cVeri.NumCsbmId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumCsbmId[0]))));
                cVeri.NumBinaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumBinaId[0]))));
                cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumBagimsizBolumId[0]))));
                cVeri.AcikAdres = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AcikAdres[0]))));
                cVeri.SicilId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SicilId[0]))));
                cVeri.SicilNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SicilNo[0]))));
                cVeri.SicilAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SicilAdiSoyadi[0]))));
                cVeri.SicilCepTelefonu = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SicilCepTelefonu[0]))));
                cVeri.EkipId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipId[0]))));
                cVeri.SonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonEndeks[0]))));
                cVeri.EkipSonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipSonEndeks[0]))));
                cVeri.IslemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IslemTarihi[0]))));
                cVeri.Aciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((Aciklama[0]))));
                cVeri.EkipAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((EkipAciklama[0]))));
                cVeri.OkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaPersonelId[0]))));
                cVeri.KapanisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((KapanisTarihi[0]))));
                cVeri.IptalTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IptalTarihi[0]))));
                cVeri.IptalAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IptalAciklama[0]))));
                cVeri.GeldigiKaynak = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((GeldigiKaynak[0]))));
                cVeri.GeldigiKaynakId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((GeldigiKaynakId[0]))));
                cVeri.HizmetTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HizmetTuruId[0]))));
                cVeri.HizmetKonuId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HizmetKonuId[0]))));
                cVeri.SonucDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonucDurumId[0]))));
                cVeri.HavuzDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HavuzDurum[0]))));
                cVeri.EkipDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipDurum[0]))));
                cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath1[0]))));
                cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath2[0]))));
                cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath3[0]))));
                cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath4[0]))));
                cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath5[0]))));
                cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaIptalSayisi[0]))));
                cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaIptalButon[0]))));
                cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((MuhurKilitSeriNo[0]))));
                // KentInt is used here and for the next three columns, unlike the KentLong used
                // for the surrounding INTEGER columns.
                cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((KesmeTipi[0]))));
                cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((VanaDurum[0]))));
                cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((SayacMudahale[0]))));
                cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((FaturaBirakmaYeri[0]))));
                cVeri.ZabitNo = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((ZabitNo[0]))));
                cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((XKoordinat[0]))));
                cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((YKoordinat[0]))));
                cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((KayitliPersonelId[0]))));
                cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((KayitliSistemTarihi[0]))));
                cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((KayitGonderildiMi[0]))));
                cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((YeniKayitMi[0]))));

            }
        }
        catch (SQLException e){

        }

        // An SQLException is swallowed, so a failed query looks the same to the caller as a
        // missing row: KayitVarMi stays false and no message is returned.
        db.close();
        return cVeri;
    }

    /**
     * Looks up a row by MobilKacakBaslikId. When one matches, its ID is read and the full row is
     * loaded through OkuId, so KayitVarMi is true. When none matches, the result has KayitVarMi
     * false and Id set to OkuSonId's next value, which Kayit then uses for the new row. Example:
     * no match, and the last row returned has ID 7, gives Id 8.
     */
    public SuKacakBaslikCL OkuSayacBaslikId(long pId) {
        /***MobilKacakBaslikId ye göre kayıt okunur, kayıt yoksa yeni Id verilir***/
        SuKacakBaslikCL cVeri = new SuKacakBaslikCL();
        SQLiteDatabase db = getWritableDatabase();
        cVeri.KayitVarMi = false;
        try{
            /***Öncelikle id de kayıt varsa onu okuyoruz.***/
            sSql = "SELECT * FROM " + TableAdi
                    + " WHERE " + MobilKacakBaslikId[0] + "=" + ObjeDonustur.SqlKolonEkle(pId);
            Cursor cursor = db.rawQuery(sSql, null);
            // If several rows share the key, only the first one the query returns is used. The
            // others are neither read nor reported.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Only the ID is taken from this cursor; every other field comes from OkuId, which
                // opens and closes its own handle while this cursor is still open.
                cVeri = OkuId(ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Id[0])))));

            }
            else{
                // Example: on an empty table OkuSonId returns 1, so the first new row is given ID
                // 1.
                cVeri.Id = OkuSonId();
            }
        }
        catch (SQLException e){

        }
        db.close();
        return cVeri;
    }
    /**
     * Returns the first row whose AboneNo equals pAboneNo or whose SayacNo equals pSayacNo,
     * reloaded through OkuId. Because the test is OR, either argument alone can match. With
     * pAboneNo 100 and pSayacNo 0, a row with AboneNo 5 and SayacNo 0 is found. With no match,
     * KayitVarMi stays false.
     */
    public SuKacakBaslikCL ListeAboneNoSayacNo (long pAboneNo, long pSayacNo) {
            /***Abone no veya sayaç no ya göre ilk kaydı okuyoruz.***/
            SuKacakBaslikCL cVeri = new SuKacakBaslikCL();
            SQLiteDatabase db = getWritableDatabase();
            cVeri.KayitVarMi = false;
            try {
                sSql = "SELECT * FROM " + TableAdi
                        + " WHERE " + AboneNo[0] + "=" + ObjeDonustur.SqlKolonEkle(pAboneNo)
                        + " OR " + SayacNo[0] + "=" + ObjeDonustur.SqlKolonEkle(pSayacNo);
                Cursor cursor = db.rawQuery(sSql, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // Only the ID comes from this cursor; the complete row is read again by OkuId.
                    // If several rows match, the first one returned wins.
                    cVeri = OkuId(ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Id[0])))));


                }
            } catch (SQLException e) {

            }
            db.close();
            return cVeri;
    }

    /**
     * Loads every row, with no filter and in whatever order SQLite returns them, creating a new
     * object per row. An empty table or an SQL error gives an empty list. An error raised halfway
     * through leaves the rows already added in the list.
     */
    public ArrayList<SuKacakBaslikCL> ArrayListeOku() {
        /***Burada listeyi okuyoruz.***/
        ArrayList<SuKacakBaslikCL> cListe = new ArrayList<>();
        SuKacakBaslikCL cVeri = new SuKacakBaslikCL();
        SQLiteDatabase db = getWritableDatabase();
        try{
            sSql = "SELECT * FROM " + TableAdi;
            Cursor cursor = db.rawQuery(sSql,null);
            // moveToFirst is checked as well as the count, so an empty result never enters the
            // do-while body.
            if(cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    // A new object per row is required. Reusing one instance would fill the list
                    // with the same object repeated, all showing the last row's values.
                    cVeri = new SuKacakBaslikCL();
                    cVeri.KayitVarMi = true;
                    cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Id[0]))));
                    cVeri.MobilKacakBaslikId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((MobilKacakBaslikId[0]))));
                    cVeri.Yili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Yili[0]))));
                    cVeri.Sira = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Sira[0]))));
                    cVeri.AboneId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneId[0]))));
                    cVeri.AboneNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneNo[0]))));
                    cVeri.AboneDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneDurumId[0]))));
                    cVeri.AboneDurumAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AboneDurumAdi[0]))));
                    cVeri.SozlesmeDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeDurumId[0]))));
                    cVeri.SozlesmeDurumAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SozlesmeDurumAdi[0]))));
                    cVeri.AboneTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneTuruId[0]))));
                    cVeri.AboneTuruAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AboneTuruAdi[0]))));
                    cVeri.SozlesmeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeId[0]))));
                    cVeri.SozlesmeNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeNo[0]))));
                    cVeri.TarifeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((TarifeId[0]))));
                    cVeri.TarifeAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((TarifeAdi[0]))));
                    cVeri.AboneBorc = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex((AboneBorc[0]))));
                    cVeri.SayacId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacId[0]))));
                    cVeri.SayacNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacNo[0]))));
                    cVeri.SayacMarkaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacMarkaId[0]))));
                    cVeri.SayacMarkaAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SayacMarkaAdi[0]))));
                    cVeri.SayacModelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacModelId[0]))));
                    cVeri.SayacModelAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SayacModelAdi[0]))));
                    cVeri.SayacDamgaYili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacDamgaYili[0]))));
                    cVeri.SayacCapi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacCapi[0]))));
                    cVeri.SayacDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacDurumId[0]))));
                    cVeri.SonOkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelId[0]))));
                    cVeri.SonOkumaPersonelAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelAdiSoyadi[0]))));
                    cVeri.SonOkumaPersonelCep = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelCep[0]))));
                    cVeri.SonOkumaTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaTarihi[0]))));
                    cVeri.NumIlceId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumIlceId[0]))));
                    cVeri.NumMahalleId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumMahalleId[0]))));
                    cVeri.NumCsbmId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumCsbmId[0]))));
                    cVeri.NumBinaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumBinaId[0]))));
                    cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumBagimsizBolumId[0]))));
                    cVeri.AcikAdres = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AcikAdres[0]))));
                    cVeri.SicilId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SicilId[0]))));
                    cVeri.SicilNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SicilNo[0]))));
                    cVeri.SicilAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SicilAdiSoyadi[0]))));
                    cVeri.SicilCepTelefonu = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SicilCepTelefonu[0]))));
                    cVeri.EkipId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipId[0]))));
                    cVeri.SonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonEndeks[0]))));
                    cVeri.EkipSonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipSonEndeks[0]))));
                    cVeri.IslemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IslemTarihi[0]))));
                    cVeri.Aciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((Aciklama[0]))));
                    cVeri.EkipAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((EkipAciklama[0]))));
                    cVeri.OkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaPersonelId[0]))));
                    cVeri.KapanisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((KapanisTarihi[0]))));
                    cVeri.IptalTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IptalTarihi[0]))));
                    cVeri.IptalAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IptalAciklama[0]))));
                    cVeri.GeldigiKaynak = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((GeldigiKaynak[0]))));
                    cVeri.GeldigiKaynakId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((GeldigiKaynakId[0]))));
                    cVeri.HizmetTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HizmetTuruId[0]))));
                    cVeri.HizmetKonuId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HizmetKonuId[0]))));
                    cVeri.SonucDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonucDurumId[0]))));
                    cVeri.HavuzDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HavuzDurum[0]))));
                    cVeri.EkipDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipDurum[0]))));
                    cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath1[0]))));
                    cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath2[0]))));
                    cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath3[0]))));
                    cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath4[0]))));
                    cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath5[0]))));
                    cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaIptalSayisi[0]))));
                    cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaIptalButon[0]))));
                    cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((MuhurKilitSeriNo[0]))));
                    cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((KesmeTipi[0]))));
                    cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((VanaDurum[0]))));
                    cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((SayacMudahale[0]))));
                    cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((FaturaBirakmaYeri[0]))));
                    cVeri.ZabitNo = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((ZabitNo[0]))));
                    cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((XKoordinat[0]))));
                    cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((YKoordinat[0]))));
                    cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((KayitliPersonelId[0]))));
                    cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((KayitliSistemTarihi[0]))));
                    cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((KayitGonderildiMi[0]))));
                    cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((YeniKayitMi[0]))));

                    // Rows are added in cursor order, so the list follows the table's scan order,
                    // not any sort key.
                    cListe.add(cVeri);

                } while (cursor.moveToNext());
            }
        }
        catch (SQLException e){

        }
        db.close();
        return cListe;
    }

    /**
     * Writes one photo path into the slot chosen by pResimId, for the row with local ID pId.
     * Values 1 to 5 pick OkumaResimPath1 to 5. Any other value falls back to OkumaResimPath1, so
     * pResimId 0 or 7 both update the first slot. A pId that matches no row changes nothing and is
     * not reported as an error.
     */
    public DbSonucu OkumaResimPathGuncelle(long pId, String path, int pResimId) {
        /***Bu fonksiyona path ve resim id parametre olarak gelir Hangi pathin update edileceğini bulup ilgili update cümleciğini ona göre düzenleriz.***/
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();
        // Default slot when pResimId is outside 1 to 5; the branches below only replace it for
        // those five values.
        String deger = DbSu_KacakHavuzBaslik.OkumaResimPath1[0];
        if (pResimId == 1) {
            deger = DbSu_KacakHavuzBaslik.OkumaResimPath1[0];
        } else if (pResimId == 2) {
            deger = DbSu_KacakHavuzBaslik.OkumaResimPath2[0];
        } else if (pResimId == 3) {
            deger = DbSu_KacakHavuzBaslik.OkumaResimPath3[0];
        } else if (pResimId == 4) {
            deger = DbSu_KacakHavuzBaslik.OkumaResimPath4[0];
        } else if (pResimId == 5) {
            deger = DbSu_KacakHavuzBaslik.OkumaResimPath5[0];
        }
        try {
            // Only the column name varies, and it always comes from the class's own constants,
            // never from the caller. The path value goes through ObjeDonustur.SqlKolonEkle like
            // the values in Kayit.
            sSql = "UPDATE " + TableAdi
                    + " SET " + deger + "=" + ObjeDonustur.SqlKolonEkle(path)
                    + " WHERE ID=" + pId;

            db.execSQL(sSql);
        } catch (SQLException e) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Okuma Resim 1 update yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Sets KayitGonderildiMi for one local ID. A value of 1 makes Kayit skip that row on later
     * saves and puts it in the results of OkuListeKayit and OkuSayfaKayit. The counting and
     * listing filters also read this value. A missing ID updates nothing and reports no error.
     */
    public DbSonucu KayitGonderildiMiGuncelle(long pId, long pDurum){
        /***KayitGonderildiMi isimli alanın güncellenmesi işini yapar.***/
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();
        try {
            sSql = "UPDATE " + TableAdi
                    + " SET " + KayitGonderildiMi[0] + "=" + ObjeDonustur.SqlKolonEkle(pDurum)
                    + " WHERE ID=" + pId;

            db.execSQL(sSql);
        } catch (SQLException e) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Kayıt Gönderildi Mi update yapılamadı-" + e.getMessage();
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Returns one more than the ID of the last row that the unordered SELECT * returns, or 1 when
     * the table is empty. Example: rows returned with IDs 3, 5 and 9 give 10. On an empty table Id
     * stays 0 and becomes 1. The whole table is read just to reach its last row.
     */
    public long OkuSonId(){
        SQLiteDatabase db = getWritableDatabase();
        sSql = "SELECT * FROM " + TableAdi;
        Cursor cursor = db.rawQuery(sSql, null);
        long Id = 0;
        if (cursor.getCount() > 0) {
            // The result depends on which row is returned last, because the query has no ORDER BY.
            cursor.moveToLast();
            // The +1 is applied to whatever KentLong makes of the last ID string.
            Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((DbSu_KacakHavuzBaslik.Id[0])))) + 1;
        }
        // 0 is never returned. A last ID of -1 gives -1 + 1 = 0, which is also replaced with 1.
        if (Id == 0) Id = 1;
        return Id;
    }

    /**
     * Returns the row with KayitGonderildiMi 1 and the given MobilKacakBaslikId. The loop visits
     * every match and replaces cVeri each time, so with several matches the last one returned
     * wins. With none, the result is the blank object created at the start, whose KayitVarMi is
     * not set by this method.
     */
    public SuKacakBaslikCL OkuListeKayit(long pId) {
        /***Gönderilmiş (KayitGonderildiMi = 1) kaydı MobilKacakBaslikId ye göre okuyoruz.***/
        SuKacakBaslikCL cVeri = new SuKacakBaslikCL();
        SQLiteDatabase db = getWritableDatabase();
        try {

            sSql = "SELECT * FROM " + TableAdi
                    + " WHERE " + KayitGonderildiMi[0] + " = 1"
                    + " AND " + MobilKacakBaslikId[0] + "=" + pId;


            Cursor cursor = db.rawQuery(sSql,null);
            // Same empty-result guard as ArrayListeOku: the body runs only when the cursor has a
            // first row.
            if(cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    cVeri = new SuKacakBaslikCL();
                    cVeri.KayitVarMi = true;
                    cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Id[0]))));
                    cVeri.MobilKacakBaslikId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((MobilKacakBaslikId[0]))));
                    cVeri.Yili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Yili[0]))));
                    cVeri.Sira = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Sira[0]))));
                    cVeri.AboneId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneId[0]))));
                    cVeri.AboneNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneNo[0]))));
                    cVeri.AboneDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneDurumId[0]))));
                    cVeri.AboneDurumAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AboneDurumAdi[0]))));
                    cVeri.SozlesmeDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeDurumId[0]))));
                    cVeri.SozlesmeDurumAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SozlesmeDurumAdi[0]))));
                    cVeri.AboneTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneTuruId[0]))));
                    cVeri.AboneTuruAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AboneTuruAdi[0]))));
                    cVeri.SozlesmeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeId[0]))));
                    cVeri.SozlesmeNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeNo[0]))));
                    cVeri.TarifeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((TarifeId[0]))));
                    cVeri.TarifeAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((TarifeAdi[0]))));
                    cVeri.AboneBorc = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex((AboneBorc[0]))));
                    cVeri.SayacId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacId[0]))));
                    cVeri.SayacNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacNo[0]))));
                    cVeri.SayacMarkaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacMarkaId[0]))));
                    cVeri.SayacMarkaAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SayacMarkaAdi[0]))));
                    cVeri.SayacModelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacModelId[0]))));
                    cVeri.SayacModelAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SayacModelAdi[0]))));
                    cVeri.SayacDamgaYili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacDamgaYili[0]))));
                    cVeri.SayacCapi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacCapi[0]))));
                    cVeri.SayacDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacDurumId[0]))));
                    cVeri.SonOkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelId[0]))));
                    cVeri.SonOkumaPersonelAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelAdiSoyadi[0]))));
                    cVeri.SonOkumaPersonelCep = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelCep[0]))));
                    cVeri.SonOkumaTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaTarihi[0]))));
                    cVeri.NumIlceId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumIlceId[0]))));
                    cVeri.NumMahalleId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumMahalleId[0]))));
                    cVeri.NumCsbmId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumCsbmId[0]))));
                    cVeri.NumBinaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumBinaId[0]))));
                    cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumBagimsizBolumId[0]))));
                    cVeri.AcikAdres = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AcikAdres[0]))));
                    cVeri.SicilId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SicilId[0]))));
                    cVeri.SicilNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SicilNo[0]))));
                    cVeri.SicilAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SicilAdiSoyadi[0]))));
                    cVeri.SicilCepTelefonu = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SicilCepTelefonu[0]))));
                    cVeri.EkipId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipId[0]))));
                    cVeri.SonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonEndeks[0]))));
                    cVeri.EkipSonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipSonEndeks[0]))));
                    cVeri.IslemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IslemTarihi[0]))));
                    cVeri.Aciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((Aciklama[0]))));
                    cVeri.EkipAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((EkipAciklama[0]))));
                    cVeri.OkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaPersonelId[0]))));
                    cVeri.KapanisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((KapanisTarihi[0]))));
                    cVeri.IptalTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IptalTarihi[0]))));
                    cVeri.IptalAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IptalAciklama[0]))));
                    cVeri.GeldigiKaynak = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((GeldigiKaynak[0]))));
                    cVeri.GeldigiKaynakId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((GeldigiKaynakId[0]))));
                    cVeri.HizmetTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HizmetTuruId[0]))));
                    cVeri.HizmetKonuId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HizmetKonuId[0]))));
                    cVeri.SonucDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonucDurumId[0]))));
                    cVeri.HavuzDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HavuzDurum[0]))));
                    cVeri.EkipDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipDurum[0]))));
                    // The five path reads are wrapped in their own catch-all block. If one throws,
                    // the path fields after it in that block stay unset, but the rest of the row
                    // is still read and the row is still returned.
                    try {
                        cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath1[0]))));
                        cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath2[0]))));
                        cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath3[0]))));
                        cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath4[0]))));
                        cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath5[0]))));
                    } catch (Exception e) {

                    }
                    cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaIptalSayisi[0]))));
                    cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaIptalButon[0]))));
                    cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((MuhurKilitSeriNo[0]))));
                    cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((KesmeTipi[0]))));
                    cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((VanaDurum[0]))));
                    cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((SayacMudahale[0]))));
                    cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((FaturaBirakmaYeri[0]))));
                    cVeri.ZabitNo = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((ZabitNo[0]))));
                    cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((XKoordinat[0]))));
                    cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((YKoordinat[0]))));
                    cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((KayitliPersonelId[0]))));
                    cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((KayitliSistemTarihi[0]))));
                    cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((KayitGonderildiMi[0]))));
                    cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((YeniKayitMi[0]))));

                } while (cursor.moveToNext());
            }
        }
        catch (SQLException e){

        }
        db.close();
        return cVeri;
    }

    /**
     * Lists every row whose KayitGonderildiMi is 1, as one new object per row, in the order SQLite
     * returns them. No match, or an SQL error before the first row, gives an empty list.
     */
    public ArrayList<SuKacakBaslikCL> OkuSayfaKayit() {
        /***Kayıt Gönderildi mi = 1 olanları alıyoruz.***/
        ArrayList<SuKacakBaslikCL> cListe = new ArrayList<>();
        SuKacakBaslikCL cVeri = new SuKacakBaslikCL();
        SQLiteDatabase db = getWritableDatabase();
        try{
            sSql = "SELECT * FROM " + TableAdi
                    + " WHERE " + KayitGonderildiMi[0] + " = 1";


            Cursor cursor = db.rawQuery(sSql,null);
            if(cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    cVeri = new SuKacakBaslikCL();
                    cVeri.KayitVarMi = true;
                    cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Id[0]))));
                    cVeri.MobilKacakBaslikId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((MobilKacakBaslikId[0]))));
                    cVeri.Yili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Yili[0]))));
                    cVeri.Sira = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Sira[0]))));
                    cVeri.AboneId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneId[0]))));
                    cVeri.AboneNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneNo[0]))));
                    cVeri.AboneDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneDurumId[0]))));
                    cVeri.AboneDurumAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AboneDurumAdi[0]))));
                    cVeri.SozlesmeDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeDurumId[0]))));
                    cVeri.SozlesmeDurumAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SozlesmeDurumAdi[0]))));
                    cVeri.AboneTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneTuruId[0]))));
                    cVeri.AboneTuruAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AboneTuruAdi[0]))));
                    cVeri.SozlesmeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeId[0]))));
                    cVeri.SozlesmeNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeNo[0]))));
                    cVeri.TarifeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((TarifeId[0]))));
                    cVeri.TarifeAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((TarifeAdi[0]))));
                    cVeri.AboneBorc = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex((AboneBorc[0]))));
                    cVeri.SayacId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacId[0]))));
                    cVeri.SayacNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacNo[0]))));
                    cVeri.SayacMarkaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacMarkaId[0]))));
                    cVeri.SayacMarkaAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SayacMarkaAdi[0]))));
                    cVeri.SayacModelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacModelId[0]))));
                    cVeri.SayacModelAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SayacModelAdi[0]))));
                    cVeri.SayacDamgaYili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacDamgaYili[0]))));
                    cVeri.SayacCapi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacCapi[0]))));
                    cVeri.SayacDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacDurumId[0]))));
                    cVeri.SonOkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelId[0]))));
                    cVeri.SonOkumaPersonelAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelAdiSoyadi[0]))));
                    cVeri.SonOkumaPersonelCep = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelCep[0]))));
                    cVeri.SonOkumaTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaTarihi[0]))));
                    cVeri.NumIlceId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumIlceId[0]))));
                    cVeri.NumMahalleId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumMahalleId[0]))));
                    cVeri.NumCsbmId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumCsbmId[0]))));
                    cVeri.NumBinaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumBinaId[0]))));
                    cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumBagimsizBolumId[0]))));
                    cVeri.AcikAdres = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AcikAdres[0]))));
                    cVeri.SicilId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SicilId[0]))));
                    cVeri.SicilNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SicilNo[0]))));
                    cVeri.SicilAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SicilAdiSoyadi[0]))));
                    cVeri.SicilCepTelefonu = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SicilCepTelefonu[0]))));
                    cVeri.EkipId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipId[0]))));
                    cVeri.SonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonEndeks[0]))));
                    cVeri.EkipSonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipSonEndeks[0]))));
                    cVeri.IslemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IslemTarihi[0]))));
                    cVeri.Aciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((Aciklama[0]))));
                    cVeri.EkipAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((EkipAciklama[0]))));
                    cVeri.OkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaPersonelId[0]))));
                    cVeri.KapanisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((KapanisTarihi[0]))));
                    cVeri.IptalTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IptalTarihi[0]))));
                    cVeri.IptalAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IptalAciklama[0]))));
                    cVeri.GeldigiKaynak = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((GeldigiKaynak[0]))));
                    cVeri.GeldigiKaynakId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((GeldigiKaynakId[0]))));
                    cVeri.HizmetTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HizmetTuruId[0]))));
                    cVeri.HizmetKonuId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HizmetKonuId[0]))));
                    cVeri.SonucDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonucDurumId[0]))));
                    cVeri.HavuzDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HavuzDurum[0]))));
                    cVeri.EkipDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipDurum[0]))));
                    // As in OkuListeKayit, a failing path read only drops the path fields after it
                    // for that row. The rest of the row is read and the row is still added to the
                    // list.
                    try {
                        cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath1[0]))));
                        cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath2[0]))));
                        cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath3[0]))));
                        cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath4[0]))));
                        cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath5[0]))));
                    } catch (Exception e) {

                    }
                    cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaIptalSayisi[0]))));
                    cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaIptalButon[0]))));
                    cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((MuhurKilitSeriNo[0]))));
                    cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((KesmeTipi[0]))));
                    cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((VanaDurum[0]))));
                    cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((SayacMudahale[0]))));
                    cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((FaturaBirakmaYeri[0]))));
                    cVeri.ZabitNo = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((ZabitNo[0]))));
                    cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((XKoordinat[0]))));
                    cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((YKoordinat[0]))));
                    cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((KayitliPersonelId[0]))));
                    cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((KayitliSistemTarihi[0]))));
                    cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((KayitGonderildiMi[0]))));
                    cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((YeniKayitMi[0]))));

                    // The object is added only after every field is set, so each list entry is a
                    // complete row apart from any skipped path fields.
                    cListe.add(cVeri);

                } while (cursor.moveToNext());
            }
        }
        catch (SQLException e){

        }
        db.close();
        return cListe;
    }

    /**
     * Deletes every local row whose MobilKacakBaslikId is not in the comma-separated list
     * pSayacHavuzIdler. Example: "12, 15,,20" becomes 12, 15 and 20 (the blank piece is dropped),
     * giving NOT IN(?,?,?) with those three bound. Rows keyed 12, 15 or 20 stay; every other row,
     * including those keyed 0, is removed.
     */
    public DbSonucu HavuzOlmayanKayitlariSilme(String pSayacHavuzIdler) {
        /***Burada sunuuzdan gelen datalarda olmayıp telefon tamafında olan kayıtları siliyoruz.***/
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();
        try {

            // A null list skips the delete entirely. An empty or all-comma string instead produces
            // an empty list and NOT IN(), which SQLite treats as true for every row, so the whole
            // table is emptied.
            if (pSayacHavuzIdler != null) {
                ArrayList<String> idler = new ArrayList<>();
                for (String parca : pSayacHavuzIdler.split(",")) {
                    String idDegeri = parca.trim();
                    // Trimming and skipping blanks stops spaces and doubled or trailing commas
                    // from creating placeholders bound to empty strings.
                    if (!idDegeri.isEmpty()) {
                        idler.add(idDegeri);
                    }
                }
                // One "?" per kept ID, separated by commas, so the number of placeholders always
                // equals idler.size() and the length of the array passed to execSQL below.
                StringBuilder yerTutucular = new StringBuilder();
                for (int i = 0; i < idler.size(); i++) {
                    if (i > 0) {
                        yerTutucular.append(",");
                    }
                    yerTutucular.append("?");
                }
                sSql = "DELETE FROM " + TableAdi
                        + " WHERE " + MobilKacakBaslikId[0] + " NOT IN(" + yerTutucular + ")";
                // The IDs are bound as string arguments instead of being pasted into the SQL text.
                // SQL errors are swallowed, and the returned DbSonucu never carries HataVarMi.
                db.execSQL(sSql, idler.toArray());
            }
        } catch (SQLException e) {
        }
        db.close();
        return dbSonucCLib;
    }

    /**
     * Finds rows for the subscriber number whose HavuzDurum is not GlobalCL.SuHavuzDurumKapandi,
     * and reloads each one through OkuId. The loop keeps only the last, so with several such rows
     * the last one returned wins. A row with a NULL HavuzDurum does not match, because != against
     * NULL is never true. With no match, the blank object created at the start is returned.
     */
    public SuKacakBaslikCL OkumaAboneArama (long pAboneNo) {
        /***Abone no ya göre kapanmamış kaydı okuyoruz.***/
        SuKacakBaslikCL cVeri = new SuKacakBaslikCL();
        SQLiteDatabase db = getWritableDatabase();
        try {

            sSql = "SELECT * FROM " + TableAdi
                    + " WHERE " + AboneNo[0] + " = " + pAboneNo
                    + " AND " + HavuzDurum[0] + "!=" + GlobalCL.SuHavuzDurumKapandi;


            Cursor cursor = db.rawQuery(sSql,null);
            if(cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    cVeri = new SuKacakBaslikCL();
                    // OkuId closes the database; this reference keeps it open for this cursor.
                    db.acquireReference();
                    // Only the ID comes from this cursor; OkuId reads the full row and replaces
                    // cVeri on every pass through the loop.
                    cVeri = OkuId(ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Id[0])))));

                } while (cursor.moveToNext());
            }
        }
        catch (SQLException e){

        }
        db.close();
        return cVeri;
    }

    /**
     * Counts the rows that OkumaGondermeVerileri would list for the same pDurum, stepping the
     * cursor once per row. pDurum 0: SonucDurumId not 0 and KayitGonderildiMi at most 1 or equal
     * to 3. pDurum 1: SonucDurumId 0. pDurum 3: SonucDurumId 0 and KayitGonderildiMi 1. Any other
     * value: KayitGonderildiMi 2. An SQL error is swallowed and gives 0.
     */
    public long OkumaGondermeSayilari(int pDurum) {
        /***Burada istenen duruma göre sayı okunur***/
        ArrayList<SuOkumaDetayCL> cListe = new ArrayList<>();
        SuOkumaDetayCL cVeri = new SuOkumaDetayCL();
        long pSayi = 0;
        SQLiteDatabase db = getWritableDatabase();
        try {
            // Example with rows (SonucDurumId, KayitGonderildiMi) = (5,0), (5,2) and (0,1). pDurum
            // 0 counts only (5,0). pDurum 1 and pDurum 3 each count only (0,1). pDurum 2 counts
            // only (5,2). The row (0,1) is counted under both 1 and 3.
            if (pDurum == 0) {
                sSql = "SELECT * FROM " + TableAdi
                        + " WHERE " + SonucDurumId[0] + "!=0"
                        + " AND (" + KayitGonderildiMi[0] + "<=1" + " OR " + KayitGonderildiMi[0] + "=3" + ")" + " ORDER BY " + Id[0] + " DESC";
            }
            else if (pDurum == 1) {
                sSql = "SELECT * FROM " + TableAdi
                        + " WHERE " + SonucDurumId[0] + "=0"
                        + " ORDER BY " + Id[0] + " DESC";
            }
            else if (pDurum == 3){
                sSql = "SELECT * FROM " + TableAdi
                        + " WHERE " + SonucDurumId[0] + "=0"
                        + " AND " + KayitGonderildiMi[0] + "=1 "
                        + " ORDER BY " + Id[0] + " DESC";
            }
            else {
                // This else branch takes every value other than 0, 1 and 3, so pDurum 2 and, for
                // example, 5 both count the rows with KayitGonderildiMi 2.
                sSql = "SELECT * FROM " + TableAdi
                        + " WHERE " + KayitGonderildiMi[0] + "=2"
                        + " ORDER BY " + Id[0] + " DESC";
            }


            // ORDER BY does not change the count. The loop adds one per row, so a successful query
            // returns the same number as cursor.getCount().
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    pSayi++;

                } while (cursor.moveToNext());
            }
        } catch (SQLException e) {

        }
        db.close();
        return pSayi;
    }

    /**
     * Lists rows for the same four pDurum filters as OkumaGondermeSayilari, newest ID first. The
     * two methods must be edited together so that a count shown for a filter matches the list
     * behind it. Each row becomes a new object with KayitVarMi true. An SQL error gives an empty
     * list, or a partial one if it happens mid-iteration.
     */
    public ArrayList<SuKacakBaslikCL> OkumaGondermeVerileri(int pDurum) {
        /***Burada istenen duruma göre listeyi okuyoruz.***/
        ArrayList<SuKacakBaslikCL> cListe = new ArrayList<>();
        SuKacakBaslikCL cVeri = new SuKacakBaslikCL();
        SQLiteDatabase db = getWritableDatabase();
        try {
            // Filter 0 also takes rows with KayitGonderildiMi 3 or below 1. Filter 1 ignores
            // KayitGonderildiMi entirely, so every row shown under 3 is also shown under 1.
            if (pDurum == 0) {
                sSql = "SELECT * FROM " + TableAdi
                        + " WHERE " + SonucDurumId[0] + "!=0"
                        + " AND (" + KayitGonderildiMi[0] + "<=1" + " OR " + KayitGonderildiMi[0] + "=3" + ")" + " ORDER BY " + Id[0] + " DESC";
            }
            else if (pDurum == 1) {
                sSql = "SELECT * FROM " + TableAdi
                        + " WHERE " + SonucDurumId[0] + "=0"
                        + " ORDER BY " + Id[0] + " DESC";
            }
            else if (pDurum == 3){
                sSql = "SELECT * FROM " + TableAdi
                        + " WHERE " + SonucDurumId[0] + "=0"
                        + " AND " + KayitGonderildiMi[0] + "=1 "
                        + " ORDER BY " + Id[0] + " DESC";
            }
            else {
                sSql = "SELECT * FROM " + TableAdi
                        + " WHERE " + KayitGonderildiMi[0] + "=2"
                        + " ORDER BY " + Id[0] + " DESC";
            }

            // The chosen filter decides which rows come back; ORDER BY ID DESC puts the highest
            // local ID at index 0 of the returned list.
            Cursor cursor = db.rawQuery(sSql, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    cVeri = new SuKacakBaslikCL();
                    cVeri.KayitVarMi = true;
                    // Same field-by-field mapping as OkuId. Unlike OkuListeKayit and
                    // OkuSayfaKayit, the path reads here are not in their own try block, so a
                    // failure there ends the whole listing.
                    cVeri.Id = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Id[0]))));
                    cVeri.MobilKacakBaslikId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((MobilKacakBaslikId[0]))));
                    cVeri.Yili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Yili[0]))));
                    cVeri.Sira = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((Sira[0]))));
                    cVeri.AboneId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneId[0]))));
                    cVeri.AboneNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneNo[0]))));
                    cVeri.AboneDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneDurumId[0]))));
                    cVeri.AboneDurumAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AboneDurumAdi[0]))));
                    cVeri.SozlesmeDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeDurumId[0]))));
                    cVeri.SozlesmeDurumAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SozlesmeDurumAdi[0]))));
                    cVeri.AboneTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((AboneTuruId[0]))));
                    cVeri.AboneTuruAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AboneTuruAdi[0]))));
                    cVeri.SozlesmeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeId[0]))));
                    cVeri.SozlesmeNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SozlesmeNo[0]))));
                    cVeri.TarifeId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((TarifeId[0]))));
                    cVeri.TarifeAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((TarifeAdi[0]))));
                    cVeri.AboneBorc = ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex((AboneBorc[0]))));
                    cVeri.SayacId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacId[0]))));
                    cVeri.SayacNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacNo[0]))));
                    cVeri.SayacMarkaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacMarkaId[0]))));
                    cVeri.SayacMarkaAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SayacMarkaAdi[0]))));
                    cVeri.SayacModelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacModelId[0]))));
                    cVeri.SayacModelAdi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SayacModelAdi[0]))));
                    cVeri.SayacDamgaYili = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacDamgaYili[0]))));
                    cVeri.SayacCapi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacCapi[0]))));
                    cVeri.SayacDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SayacDurumId[0]))));
                    cVeri.SonOkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelId[0]))));
                    cVeri.SonOkumaPersonelAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelAdiSoyadi[0]))));
                    cVeri.SonOkumaPersonelCep = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaPersonelCep[0]))));
                    cVeri.SonOkumaTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SonOkumaTarihi[0]))));
                    cVeri.NumIlceId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumIlceId[0]))));
                    cVeri.NumMahalleId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumMahalleId[0]))));
                    cVeri.NumCsbmId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumCsbmId[0]))));
                    cVeri.NumBinaId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumBinaId[0]))));
                    cVeri.NumBagimsizBolumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((NumBagimsizBolumId[0]))));
                    cVeri.AcikAdres = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((AcikAdres[0]))));
                    cVeri.SicilId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SicilId[0]))));
                    cVeri.SicilNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SicilNo[0]))));
                    cVeri.SicilAdiSoyadi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SicilAdiSoyadi[0]))));
                    cVeri.SicilCepTelefonu = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((SicilCepTelefonu[0]))));
                    cVeri.EkipId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipId[0]))));
                    cVeri.SonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonEndeks[0]))));
                    cVeri.EkipSonEndeks = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipSonEndeks[0]))));
                    cVeri.IslemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IslemTarihi[0]))));
                    cVeri.Aciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((Aciklama[0]))));
                    cVeri.EkipAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((EkipAciklama[0]))));
                    cVeri.OkumaPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaPersonelId[0]))));
                    cVeri.KapanisTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((KapanisTarihi[0]))));
                    cVeri.IptalTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IptalTarihi[0]))));
                    cVeri.IptalAciklama = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((IptalAciklama[0]))));
                    cVeri.GeldigiKaynak = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((GeldigiKaynak[0]))));
                    cVeri.GeldigiKaynakId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((GeldigiKaynakId[0]))));
                    cVeri.HizmetTuruId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HizmetTuruId[0]))));
                    cVeri.HizmetKonuId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HizmetKonuId[0]))));
                    cVeri.SonucDurumId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((SonucDurumId[0]))));
                    cVeri.HavuzDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((HavuzDurum[0]))));
                    cVeri.EkipDurum = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((EkipDurum[0]))));
                    cVeri.OkumaResimPath1 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath1[0]))));
                    cVeri.OkumaResimPath2 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath2[0]))));
                    cVeri.OkumaResimPath3 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath3[0]))));
                    cVeri.OkumaResimPath4 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath4[0]))));
                    cVeri.OkumaResimPath5 = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((OkumaResimPath5[0]))));
                    cVeri.OkumaIptalSayisi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaIptalSayisi[0]))));
                    cVeri.OkumaIptalButon = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((OkumaIptalButon[0]))));
                    cVeri.MuhurKilitSeriNo = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((MuhurKilitSeriNo[0]))));
                    cVeri.KesmeTipi = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((KesmeTipi[0]))));
                    cVeri.VanaDurum = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((VanaDurum[0]))));
                    cVeri.SayacMudahale = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((SayacMudahale[0]))));
                    cVeri.FaturaBirakmaYeri = ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex((FaturaBirakmaYeri[0]))));
                    cVeri.ZabitNo = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((ZabitNo[0]))));
                    cVeri.XKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((XKoordinat[0]))));
                    cVeri.YKoordinat = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((YKoordinat[0]))));
                    cVeri.KayitliPersonelId = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((KayitliPersonelId[0]))));
                    cVeri.KayitliSistemTarihi = ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex((KayitliSistemTarihi[0]))));
                    cVeri.KayitGonderildiMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((KayitGonderildiMi[0]))));
                    cVeri.YeniKayitMi = ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex((YeniKayitMi[0]))));

                    // Each row is added only after every field is set, keeping the list in the
                    // descending ID order of the query.
                    cListe.add(cVeri);

                } while (cursor.moveToNext());
            }
        } catch (SQLException e) {

        }

        return cListe;
    }
}
