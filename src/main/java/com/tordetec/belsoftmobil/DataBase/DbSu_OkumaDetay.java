/*
 * Keeps the day's reading route in one SQLite table. TabloCreate builds the table from the
 * Kolonlar list, or adds new columns to an older one. Kayit upserts whole rows from
 * SuOkumaDetayCL, the small update methods change one or a few columns of a row found by local ID,
 * and the list methods turn query results back into SuOkumaDetayCL objects. Every read goes
 * through Listele and SatirOku and every full write through Degerler, so the three must name the
 * same columns. Each public method opens the helper's writable database and closes it before
 * returning, and TabloCreate must have run first because onCreate creates nothing.
 */
package com.tordetec.belsoftmobil.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper for the SU_MOBILOKUMADETAY table (one row per subscriber of the day's reading route) in
 * belsoftabys.db. ID is a local key, dense (1..N) in route order, because the reading screen moves
 * through the route with ID +/- 1; MOBILOKUMADETAYID is the server's key. Column name = upper-cased
 * field name of SuOkumaDetayCL. KAYITGONDERILDIMI: 2 sent to the server; 0, 1 (set when read) and
 * 3 not sent.
 */
public class DbSu_OkumaDetay extends SQLiteOpenHelper {
    public static final String TableAdi = "SU_MOBILOKUMADETAY";
    /**
     * Each column constant is {name, declared type}. [0] goes into every query, ContentValues key
     * and cursor lookup; [1] is used only when TabloCreate creates or widens the table. SQLite
     * gives a DECIMAL column NUMERIC affinity, so the decimal text from Ondalik is stored as a
     * number when it parses as one.
     */
    public static final String[] SuBedeliId = {"SUBEDELIID", "INTEGER"};
    public static final String[] SuBedeliTutar = {"SUBEDELITUTAR", "DECIMAL"};
    public static final String[] SuBedeliKdv = {"SUBEDELIKDV", "DECIMAL"};
    public static final String[] SuBedeliToplam = {"SUBEDELITOPLAM", "DECIMAL"};
    public static final String[] AtikSuBedeliId = {"ATIKSUBEDELIID", "INTEGER"};
    public static final String[] AtikSuBedeliTutar = {"ATIKSUBEDELITUTAR", "DECIMAL"};
    public static final String[] AtikSuBedeliKdv = {"ATIKSUBEDELIKDV", "DECIMAL"};
    public static final String[] AtikSuBedeliToplam = {"ATIKSUBEDELITOPLAM", "DECIMAL"};
    public static final String[] BakimId = {"BAKIMID", "INTEGER"};
    public static final String[] BakimTutar = {"BAKIMTUTAR", "DECIMAL"};
    public static final String[] BakimKdv = {"BAKIMKDV", "DECIMAL"};
    public static final String[] BakimToplam = {"BAKIMTOPLAM", "DECIMAL"};
    public static final String[] CtvId = {"CTVID", "INTEGER"};
    public static final String[] CtvTutar = {"CTVTUTAR", "DECIMAL"};
    public static final String[] CtvKdv = {"CTVKDV", "DECIMAL"};
    public static final String[] CtvToplam = {"CTVTOPLAM", "DECIMAL"};
    public static final String[] EvselAtikId = {"EVSELATIKID", "INTEGER"};
    public static final String[] EvselAtikTutar = {"EVSELATIKTUTAR", "DECIMAL"};
    public static final String[] EvselAtikKdv = {"EVSELATIKKDV", "DECIMAL"};
    public static final String[] EvselAtikToplam = {"EVSELATIKTOPLAM", "DECIMAL"};
    public static final String[] ThkBaslikId = {"THKBASLIKID", "INTEGER"};
    public static final String[] AboneMuafEdilenSuTon = {"ABONEMUAFEDILENSUTON", "INTEGER"};
    public static final String[] SicilMuafEdilenSuTon = {"SICILMUAFEDILENSUTON", "INTEGER"};
    public static final String[] AboneMuafEdilenAtikSuTon = {"ABONEMUAFEDILENATIKSUTON", "INTEGER"};
    public static final String[] SicilMuafEdilenAtikSuTon = {"SICILMUAFEDILENATIKSUTON", "INTEGER"};
    public static final String[] AboneMuafEdilenSuTutar = {"ABONEMUAFEDILENSUTUTAR", "DECIMAL"};
    public static final String[] SicilMuafEdilenSuTutar = {"SICILMUAFEDILENSUTUTAR", "DECIMAL"};
    public static final String[] AboneMuafEdilenAtikSuTutar = {"ABONEMUAFEDILENATIKSUTUTAR", "DECIMAL"};
    public static final String[] SicilMuafEdilenAtikSuTutar = {"SICILMUAFEDILENATIKSUTUTAR", "DECIMAL"};
    public static final String[] YuksekTuketimDeger = {"YUKSEKTUKETIMDEGER", "DECIMAL"};
    /**
     * Local key in route order. TabloCreate declares it INTEGER PRIMARY KEY, which in SQLite makes
     * it the rowid, so replaceOrThrow in Kayit with an existing ID removes the row holding that ID
     * and inserts the new one under the same ID, instead of adding a second row.
     */
    public static final String[] Id = {"ID", "INTEGER"};
    /**
     * Server key. Kayit falls back to it to find the row to replace, and OkuListeKayit filters the
     * send button's rows by it.
     */
    public static final String[] MobilOkumaDetayId = {"MOBILOKUMADETAYID", "INTEGER"};
    public static final String[] MobilOkumaDetayBaslikId = {"MOBILOKUMADETAYBASLIKID", "INTEGER"};
    public static final String[] EkipId = {"EKIPID", "INTEGER"};
    public static final String[] AboneId = {"ABONEID", "INTEGER"};
    public static final String[] AboneSozlesmeId = {"ABONESOZLESMEID", "INTEGER"};
    public static final String[] SonSozlesmeDurumId = {"SONSOZLESMEDURUMID", "INTEGER"};
    public static final String[] SonSozlesmeDurum = {"SONSOZLESMEDURUM", "TEXT"};
    public static final String[] SicilId = {"SICILID", "INTEGER"};
    public static final String[] SicilAdi = {"SICILADI", "TEXT"};
    public static final String[] OdeyenSicilId = {"ODEYENSICILID", "INTEGER"};
    public static final String[] OdeyenSicilAdi = {"ODEYENSICILADI", "TEXT"};
    public static final String[] OdeyenCepTelefonu = {"ODEYENCEPTELEFONU", "TEXT"};
    public static final String[] AboneTuruId = {"ABONETURUID", "INTEGER"};
    public static final String[] AboneTuruAdi = {"ABONETURUADI", "TEXT"};
    public static final String[] TarifeId = {"TARIFEID", "INTEGER"};
    public static final String[] TarifeAdi = {"TARIFEADI", "TEXT"};
    public static final String[] OncekiSayacDurumId = {"ONCEKISAYACDURUMID", "INTEGER"};
    public static final String[] SayacId = {"SAYACID", "INTEGER"};
    public static final String[] SayacMarkaId = {"SAYACMARKAID", "INTEGER"};
    public static final String[] SayacMarkaAdi = {"SAYACMARKAADI", "TEXT"};
    public static final String[] SayacModelId = {"SAYACMODELID", "INTEGER"};
    public static final String[] SayacModelAdi = {"SAYACMODELADI", "TEXT"};
    public static final String[] SayacNo = {"SAYACNO", "INTEGER"};
    public static final String[] SayacImalYili = {"SAYACIMALYILI", "INTEGER"};
    public static final String[] SayacDamgaYili = {"SAYACDAMGAYILI", "INTEGER"};
    public static final String[] DefterAdi = {"DEFTERADI", "TEXT"};
    public static final String[] DefterId = {"DEFTERID", "INTEGER"};
    public static final String[] DefterSayfaId = {"DEFTERSAYFAID", "INTEGER"};
    public static final String[] DefterSira = {"DEFTERSIRA", "INTEGER"};
    public static final String[] DefterSiraEk = {"DEFTERSIRAEK", "INTEGER"};
    public static final String[] GunFarki = {"GUNFARKI", "INTEGER"};
    public static final String[] Adres = {"ADRES", "TEXT"};
    public static final String[] NumIlceId = {"NUMILCEID", "INTEGER"};
    public static final String[] NumMahId = {"NUMMAHID", "INTEGER"};
    public static final String[] NumCsbmId = {"NUMCSBMID", "INTEGER"};
    public static final String[] NumBinaId = {"NUMBINAID", "INTEGER"};
    public static final String[] NumBagimsizBolumId = {"NUMBAGIMSIZBOLUMID", "INTEGER"};
    public static final String[] OrtalamaSarfiyat = {"ORTALAMASARFIYAT", "DECIMAL"};
    public static final String[] OncekiOkumaTarihi = {"ONCEKIOKUMATARIHI", "TEXT"};
    public static final String[] IlkEndeks = {"ILKENDEKS", "INTEGER"};
    public static final String[] SonEndeks = {"SONENDEKS", "INTEGER"};
    public static final String[] Sarfiyat = {"SARFIYAT", "INTEGER"};
    public static final String[] EkSarfiyat = {"EKSARFIYAT", "INTEGER"};
    public static final String[] OkumaTarihi = {"OKUMATARIHI", "TEXT"};
    public static final String[] Sarfiyat1 = {"SARFIYAT1", "INTEGER"};
    public static final String[] Sarfiyat2 = {"SARFIYAT2", "INTEGER"};
    public static final String[] Sarfiyat3 = {"SARFIYAT3", "INTEGER"};
    public static final String[] Sarfiyat4 = {"SARFIYAT4", "INTEGER"};
    public static final String[] Sarfiyat5 = {"SARFIYAT5", "INTEGER"};
    public static final String[] Tutar = {"TUTAR", "DECIMAL"};
    public static final String[] SarfiyatTutar1 = {"SARFIYATTUTAR1", "DECIMAL"};
    public static final String[] SarfiyatTutar2 = {"SARFIYATTUTAR2", "DECIMAL"};
    public static final String[] SarfiyatTutar3 = {"SARFIYATTUTAR3", "DECIMAL"};
    public static final String[] SarfiyatTutar4 = {"SARFIYATTUTAR4", "DECIMAL"};
    public static final String[] SarfiyatTutar5 = {"SARFIYATTUTAR5", "DECIMAL"};
    public static final String[] SonOdemeTarihi = {"SONODEMETARIHI", "TEXT"};
    public static final String[] SayacDurumId = {"SAYACDURUMID", "INTEGER"};
    public static final String[] EskiBorc = {"ESKIBORC", "DECIMAL"};
    public static final String[] FaturaToplami = {"FATURATOPLAMI", "DECIMAL"};
    public static final String[] SabitBakimOnarimToplam = {"SABITBAKIMONARIMTOPLAM", "DECIMAL"};
    public static final String[] SabitBaglantiToplam = {"SABITBAGLANTITOPLAM", "DECIMAL"};
    public static final String[] XKoordinat = {"XKOORDINAT", "TEXT"};
    public static final String[] YKoordinat = {"YKOORDINAT", "TEXT"};
    public static final String[] CepTelefonu = {"CEPTELEFONU", "INTEGER"};
    public static final String[] OdeyenSicilCepTelefonu = {"ODEYENSICILCEPTELEFONU", "INTEGER"};
    public static final String[] SicilMuafiyetId = {"SICILMUAFIYETID", "INTEGER"};
    public static final String[] AboneMuafiyetId = {"ABONEMUAFIYETID", "INTEGER"};
    public static final String[] AboneMuafiyetSuTon = {"ABONEMUAFIYETSUTON", "INTEGER"};
    public static final String[] AboneMuafiyetSuTutar = {"ABONEMUAFIYETSUTUTAR", "INTEGER"};
    public static final String[] SicilMuafiyetSuTon = {"SICILMUAFIYETSUTON", "INTEGER"};
    public static final String[] SicilMuafiyetSuTutar = {"SICILMUAFIYETSUTUTAR", "INTEGER"};
    public static final String[] AboneMuafiyetAtikSuTon = {"ABONEMUAFIYETATIKSUTON", "INTEGER"};
    public static final String[] AboneMuafiyetAtikSuTutar = {"ABONEMUAFIYETATIKSUTUTAR", "INTEGER"};
    public static final String[] SicilMuafiyetAtikSuTon = {"SICILMUAFIYETATIKSUTON", "INTEGER"};
    public static final String[] SicilMuafiyetAtikSuTutar = {"SICILMUAFIYETATIKSUTUTAR", "INTEGER"};
    public static final String[] AboneNo = {"ABONENO", "INTEGER"};
    public static final String[] SicilNo = {"SICILNO", "INTEGER"};
    public static final String[] AboneSozlesmeNo = {"ABONESOZLESMENO", "INTEGER"};
    public static final String[] OncekiSayacDurumu = {"ONCEKISAYACDURUMU", "TEXT"};
    public static final String[] AboneDurumu = {"ABONEDURUMU", "TEXT"};
    public static final String[] AboneDurumuId = {"ABONEDURUMUID", "INTEGER"};
    public static final String[] TarifeFiyatId = {"TARIFEFIYATID", "INTEGER"};
    public static final String[] YuksekTuketimMi = {"YUKSEKTUKETIMMI", "INTEGER"};
    /**
     * Five photo slots. ResimPathKolonlari lists them in slot order for OkumaResimPathGuncelle and
     * for the path-keeping step of Kayit.
     */
    public static final String[] OkumaResimPath1 = {"OKUMARESIMPATH1", "TEXT"};
    public static final String[] OkumaResimPath2 = {"OKUMARESIMPATH2", "TEXT"};
    public static final String[] OkumaResimPath3 = {"OKUMARESIMPATH3", "TEXT"};
    public static final String[] OkumaResimPath4 = {"OKUMARESIMPATH4", "TEXT"};
    public static final String[] OkumaResimPath5 = {"OKUMARESIMPATH5", "TEXT"};
    public static final String[] OkumaIptalSayisi = {"OKUMAIPTALSAYISI", "INTEGER"};
    public static final String[] OkumaIptalButon = {"OKUMAIPTALBUTON", "INTEGER"};
    public static final String[] Donem = {"DONEM", "TEXT"};
    /**
     * 0 means unread and 1 means read. ArrayListeOkuSonuclanma, OkunmayanIlkId and GondermeKosulu
     * test only these two values, so a row holding any other value is in neither the new list nor
     * the completed list. IptalButonGuncelle with 0 sets it back to 0.
     */
    public static final String[] OkunduMu = {"OKUNDUMU", "INTEGER"};
    public static final String[] AkilliSayacMi = {"AKILLISAYACMI", "INTEGER"};
    public static final String[] TarifeBedeliAlinsinMi = {"TARIFEBEDELIALINSINMI", "INTEGER"};
    public static final String[] Aciklama = {"ACIKLAMA", "TEXT"};
    public static final String[] OnYillikDegisimIsEmri = {"ONYILLIKDEGISIMISEMRI", "INTEGER"};
    public static final String[] OncekiBakimBorcAdet = {"ONCEKIBAKIMBORCADET", "INTEGER"};
    public static final String[] OncekiDonemKusurat = {"ONCEKIDONEMKUSURAT", "DECIMAL"};
    public static final String[] DonemKusurat = {"DONEMKUSURAT", "DECIMAL"};
    public static final String[] AboneKusuratOran = {"ABONEKUSURATORAN", "INTEGER"};
    public static final String[] KayitliPersonelId = {"KAYITLIPERSONELID", "INTEGER"};
    public static final String[] KayitliSistemTarihi = {"KAYITLISISTEMTARIHI", "TEXT"};
    /**
     * Sending state, with the values given in the class comment. Besides full rows written by
     * Kayit, it is changed by KayitGonderildiMiGuncelle, by IptalButonGuncelle with 0, and by
     * GonderilmeyenKayitGuncelle, which turns 2 back into 1.
     */
    public static final String[] KayitGonderildiMi = {"KAYITGONDERILDIMI", "INTEGER"};
    public static final String[] ResimCozunurlukKalitesi = {"RESIMCOZUNURLUKKALITESI", "INTEGER"};

    /**
     * Master column list, in CREATE TABLE order. TabloCreate walks it both to create the table and
     * to add columns to an older table. A new column needs a constant, an entry here, a line in
     * SatirOku and a line in Degerler. Without the entry here the column is never created, and the
     * reads and writes that name it have no column to use.
     */
    private static final String[][] Kolonlar = {
            SuBedeliId, SuBedeliTutar, SuBedeliKdv, SuBedeliToplam, AtikSuBedeliId, AtikSuBedeliTutar,
            AtikSuBedeliKdv, AtikSuBedeliToplam, BakimId, BakimTutar, BakimKdv, BakimToplam, CtvId, CtvTutar,
            CtvKdv, CtvToplam, EvselAtikId, EvselAtikTutar, EvselAtikKdv, EvselAtikToplam, ThkBaslikId,
            AboneMuafEdilenSuTon, SicilMuafEdilenSuTon, AboneMuafEdilenAtikSuTon, SicilMuafEdilenAtikSuTon,
            AboneMuafEdilenSuTutar, SicilMuafEdilenSuTutar, AboneMuafEdilenAtikSuTutar,
            SicilMuafEdilenAtikSuTutar, YuksekTuketimDeger, Id, MobilOkumaDetayId, MobilOkumaDetayBaslikId,
            EkipId, AboneId, AboneSozlesmeId, SonSozlesmeDurumId, SonSozlesmeDurum, SicilId, SicilAdi,
            OdeyenSicilId, OdeyenSicilAdi, OdeyenCepTelefonu, AboneTuruId, AboneTuruAdi, TarifeId, TarifeAdi,
            OncekiSayacDurumId, SayacId, SayacMarkaId, SayacMarkaAdi, SayacModelId, SayacModelAdi, SayacNo,
            SayacImalYili, SayacDamgaYili, DefterAdi, DefterId, DefterSayfaId, DefterSira, DefterSiraEk,
            GunFarki, Adres, NumIlceId, NumMahId, NumCsbmId, NumBinaId, NumBagimsizBolumId, OrtalamaSarfiyat,
            OncekiOkumaTarihi, IlkEndeks, SonEndeks, Sarfiyat, EkSarfiyat, OkumaTarihi, Sarfiyat1, Sarfiyat2,
            Sarfiyat3, Sarfiyat4, Sarfiyat5, Tutar, SarfiyatTutar1, SarfiyatTutar2, SarfiyatTutar3,
            SarfiyatTutar4, SarfiyatTutar5, SonOdemeTarihi, SayacDurumId, EskiBorc, FaturaToplami,
            SabitBakimOnarimToplam, SabitBaglantiToplam, XKoordinat, YKoordinat, CepTelefonu,
            OdeyenSicilCepTelefonu, SicilMuafiyetId, AboneMuafiyetId, AboneMuafiyetSuTon, AboneMuafiyetSuTutar,
            SicilMuafiyetSuTon, SicilMuafiyetSuTutar, AboneMuafiyetAtikSuTon, AboneMuafiyetAtikSuTutar,
            SicilMuafiyetAtikSuTon, SicilMuafiyetAtikSuTutar, AboneNo, SicilNo, AboneSozlesmeNo,
            OncekiSayacDurumu, AboneDurumu, AboneDurumuId, TarifeFiyatId, YuksekTuketimMi, OkumaResimPath1,
            OkumaResimPath2, OkumaResimPath3, OkumaResimPath4, OkumaResimPath5, OkumaIptalSayisi,
            OkumaIptalButon, Donem, OkunduMu, AkilliSayacMi, TarifeBedeliAlinsinMi, Aciklama,
            OnYillikDegisimIsEmri, OncekiBakimBorcAdet, OncekiDonemKusurat, DonemKusurat, AboneKusuratOran,
            KayitliPersonelId, KayitliSistemTarihi, KayitGonderildiMi, ResimCozunurlukKalitesi
    };
    /**
     * Photo columns in slot order: index 0 is slot 1. Kayit pairs this array index by index with
     * its eskiPath and yeniPath arrays, and OkumaResimPathGuncelle maps slot n to index n-1, so
     * the order must stay 1 to 5.
     */
    private static final String[][] ResimPathKolonlari = {OkumaResimPath1, OkumaResimPath2, OkumaResimPath3, OkumaResimPath4, OkumaResimPath5};

    /**
     * Scratch field for the SQL text being built. Each method overwrites it before use, so it
     * holds only the last statement and carries nothing from one call to the next.
     */
    private String sSql = "";

    public DbSu_OkumaDetay(Context context) {
        // Version 1 with empty onCreate/onUpgrade: TabloCreate alone owns the schema.
        super(context, GlobalCL.DataBaseAdi, null, GlobalCL.DataBase_Version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Drops the table when asked; then adds every missing column to an existing table (columns
     * that already exist throw and are skipped) or creates it. Returns "" or the CREATE error.
     */
    public String TabloCreate(boolean pDropEdilsinMi) {
        // Stays empty unless CREATE TABLE fails. A failed DROP or ALTER never sets it.
        String sSqlHata = "";
        // getWritableDatabase creates the database file on first use, but onCreate adds nothing,
        // so the table exists only once this method has run.
        SQLiteDatabase db = this.getWritableDatabase();

        // Tablo Drop mu ?
        if (pDropEdilsinMi) {
            try {
                // DROP TABLE without IF EXISTS throws when the table is missing. The empty catch
                // lets a first install ask for a drop as well.
                sSql = "DROP TABLE " + TableAdi;
                db.execSQL(sSql);
            } catch (SQLException ex) {
            }
        }

        // Tablo Yoksa Oluştur yada Alanlarında Değişikliğe göre Güncelle
        if (VtSorgu.TabloVarMi(db, TableAdi)) {
            // Widening path: one ALTER TABLE ADD COLUMN per entry of Kolonlar, so a table made
            // from an older column list gains the new columns and keeps its rows. A column that
            // already exists makes SQLite throw, and the exception is swallowed, so this can run
            // on every start without changing a current table.
            for (String[] kolon : Kolonlar) {
                try {
                    sSql = "ALTER TABLE " + TableAdi + " ADD COLUMN " + kolon[0] + " " + kolon[1];
                    db.execSQL(sSql);
                } catch (SQLException ex) {
                }
            }
        } else {
            try {
                // Builds one statement from Kolonlar, for example "CREATE TABLE
                // SU_MOBILOKUMADETAY( SUBEDELIID INTEGER, SUBEDELITUTAR DECIMAL, … ID INTEGER
                // PRIMARY KEY, … )". The i > 0 test keeps the comma off the first column.
                StringBuilder sb = new StringBuilder("CREATE TABLE " + TableAdi + "( ");
                for (int i = 0; i < Kolonlar.length; i++) {
                    sb.append(i > 0 ? ", " : "").append(Kolonlar[i][0]).append(" ").append(Kolonlar[i][1]);
                    // Identity comparison. It matches because Kolonlar holds the same array object
                    // as Id, so only ID gets PRIMARY KEY. A separately built {"ID", "INTEGER"}
                    // array would not match.
                    if (Kolonlar[i] == Id) sb.append(" PRIMARY KEY");
                }
                sSql = sb.append(" )").toString();
                db.execSQL(sSql);
            } catch (SQLException ex) {
                // Only this failure is reported to the caller; the message names the table.
                sSqlHata = TableAdi + " tablo oluşmadı";
            }
        }

        // Closing here means the next public call gets a freshly opened handle from
        // getWritableDatabase.
        db.close();
        return sSqlHata;
    }

    /**
     * Upsert. The existing row is found by ID (when o.Id>0 and the row carries the same
     * MOBILOKUMADETAYID, so a server row with a foreign Id cannot overwrite another subscriber),
     * otherwise by MOBILOKUMADETAYID. It is replaced under its own ID, keeping its non-empty photo
     * paths when o has none (the camera writes them straight into the table). A new row gets
     * MAX(ID)+1, which keeps IDs dense when rows arrive in route order. The row is written whatever
     * its KAYITGONDERILDIMI is: the reading screen flags it 1 before it saves. The ID is returned
     * in DbSonucu.Id.
     */
    public DbSonucu Kayit(SuOkumaDetayCL o) {
        // On success HataVarMi stays false and Id carries the local ID of the written row.
        DbSonucu cVeri = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Starts empty, so when o.Id is 0 the ID lookup is skipped and only the server-key
            // lookup runs.
            ArrayList<SuOkumaDetayCL> eskiListe = new ArrayList<>();
            if (o.Id > 0) {
                // Calls Listele with this method's own db instead of going through ListeOku.
                // ListeOku closes the helper's handle, and that is the same object
                // getWritableDatabase returned here, which the write below still needs. Example:
                // o.Id=3 with server key 500, while row 3 holds 501, gives an empty list and falls
                // through to the lookup by 500.
                eskiListe = Listele(db, Id[0] + "=? AND " + MobilOkumaDetayId[0] + "=?",
                        String.valueOf(o.Id), String.valueOf(o.MobilOkumaDetayId));
            }
            // A server key of 0 is never looked up. Such a row matches only through the ID lookup
            // above, or else becomes a new row.
            if (eskiListe.isEmpty() && o.MobilOkumaDetayId > 0) {
                eskiListe = Listele(db, MobilOkumaDetayId[0] + "=?", String.valueOf(o.MobilOkumaDetayId));
            }

            // v holds every column from o except ID. The step below may overwrite photo slots in
            // it before ID is added.
            ContentValues v = Degerler(o);
            if (eskiListe.isEmpty()) {
                // No row matched, so the row is new and takes the next local ID after the current
                // highest one.
                cVeri.Id = VtSorgu.SonId(db, TableAdi, Id[0]) + 1;
            } else {
                SuOkumaDetayCL eski = eskiListe.get(0);
                // Reuses the stored row's local ID, so the subscriber keeps its place in the ID ±
                // 1 route order.
                cVeri.Id = eski.Id;
                String[] eskiPath = {eski.OkumaResimPath1, eski.OkumaResimPath2, eski.OkumaResimPath3, eski.OkumaResimPath4, eski.OkumaResimPath5};
                String[] yeniPath = {o.OkumaResimPath1, o.OkumaResimPath2, o.OkumaResimPath3, o.OkumaResimPath4, o.OkumaResimPath5};
                // Keeps each stored photo whose incoming slot is empty. Example: slot 2 holds a
                // file path and o.OkumaResimPath2 is empty, so v gets the stored path and slot 2
                // survives. If o brings its own path, o's value stays in v and wins.
                for (int i = 0; i < 5; i++) {
                    if (ObjeDonustur.KentString(yeniPath[i]).length() == 0 && eskiPath[i].length() > 0) {
                        v.put(ResimPathKolonlari[i][0], eskiPath[i]);
                    }
                }
            }
            v.put(Id[0], cVeri.Id);
            // REPLACE under an existing ID deletes the old row and inserts v as a whole. Apart
            // from the kept photo paths, every column comes from o, not from the stored row. It
            // throws SQLException on failure.
            db.replaceOrThrow(TableAdi, null, v);
        } catch (SQLException ex) {
            // Lookup failures and write failures both end here. cVeri.Id may already hold the
            // chosen ID even though nothing was written, so HataVarMi decides whether the Id means
            // anything.
            cVeri.HataVarMi = true;
            cVeri.HataMesaj = "Su Okuma Detay kayıt yapılamadı-" + ex.getMessage();
        }

        db.close();
        return cVeri;
    }

    /**
     * The row with this local ID; KayitVarMi is false (and the fields keep the defaults of a new
     * SuOkumaDetayCL) when there is none. Text fields of a real row are never null.
     */
    public SuOkumaDetayCL OkuId(long pId) {
        // ID is unique, so the list has at most one row. The bound text is compared after SQLite
        // applies the INTEGER column's affinity, so "7" matches 7.
        ArrayList<SuOkumaDetayCL> cListe = ListeOku(Id[0] + "=?", String.valueOf(pId));
        return cListe.isEmpty() ? new SuOkumaDetayCL() : cListe.get(0);
    }

    /**
     * First unread row of the route; when every row is read, the first row (an empty table gives
     * 1, the first local ID).
     */
    public long OkunmayanIlkId() {
        long nId = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // (OKUNDUMU=0) evaluates to 1 for unread rows and 0 for read ones. Sorting it DESC
            // puts unread rows first, and ID then picks the earliest. Example: rows 1 and 2 read
            // and rows 3 and 4 unread give keys 0, 0, 1, 1, so the result is 3; when every row is
            // read the result is ID 1.
            sSql = "SELECT " + Id[0] + " FROM " + TableAdi
                    + " ORDER BY (" + OkunduMu[0] + "=0) DESC, " + Id[0] + " LIMIT 1";
            // longForQuery throws when the query returns no row, as on an empty table. The catch
            // leaves nId at 0, which the step below turns into 1.
            nId = DatabaseUtils.longForQuery(db, sSql, null);
        } catch (SQLException ex) {
        }
        db.close();

        if (nId == 0) nId = 1;
        return nId;
    }

    /**
     * Sets the cancel-button flag. 0 is the delete path of the reading screen: the reading is
     * undone, so the row also goes back to unread, no meter state, not sent.
     */
    public DbSonucu IptalButonGuncelle(long pId, long pDurum) {
        // v holds only the listed columns, so every other column of the row, the index and the
        // photos included, keeps its value.
        ContentValues v = new ContentValues();
        v.put(OkumaIptalButon[0], pDurum);
        if (pDurum == 0) {
            v.put(OkunduMu[0], 0);
            v.put(SayacDurumId[0], 0);
            v.put(KayitGonderildiMi[0], 0);
        }
        // pAlan is only the label put in front of an error message.
        return Guncelle(pId, v, "İptal buton");
    }

    /** Sets the last index; 0 (a deleted reading) also clears the consumption. */
    public DbSonucu OkumaSonEndeksGuncelle(long pId, long pEndeks) {
        ContentValues v = new ContentValues();
        // Example: pEndeks 1250 sets only SONENDEKS and leaves SARFIYAT as stored; pEndeks 0 also
        // writes SARFIYAT 0. Consumption is not recomputed from ILKENDEKS here.
        v.put(SonEndeks[0], pEndeks);
        if (pEndeks == 0) v.put(Sarfiyat[0], 0);
        return Guncelle(pId, v, "Son endeks");
    }

    /**
     * Stores the count as given. Nothing here increments it, so the caller passes the new total.
     */
    public DbSonucu OkumaIptalSayisiGuncelle(long pId, long pSayi) {
        ContentValues v = new ContentValues();
        v.put(OkumaIptalSayisi[0], pSayi);
        return Guncelle(pId, v, "Okuma iptal sayısı");
    }

    /**
     * Overwrites only SAYACDAMGAYILI of the row with local ID pId.
     */
    public DbSonucu DamgaYiliGuncelle(long pId, long pYil) {
        ContentValues v = new ContentValues();
        v.put(SayacDamgaYili[0], pYil);
        return Guncelle(pId, v, "Damga yılı");
    }

    /**
     * Writes any value without checking it. GondermeKosulu treats 2 as sent and 0, 1 and 3 as
     * unsent, so a value above 3 ends up in neither send list.
     */
    public DbSonucu KayitGonderildiMiGuncelle(long pId, long pDurum) {
        ContentValues v = new ContentValues();
        v.put(KayitGonderildiMi[0], pDurum);
        return Guncelle(pId, v, "Kayıt Gönderildi Mi");
    }

    /** Stores a photo (file path or Base64 text) in slot 1..5; null clears the slot. */
    public DbSonucu OkumaResimPathGuncelle(long pId, String pPath, int pResimNo) {
        // The range check comes first because pResimNo - 1 indexes ResimPathKolonlari, and 0 or 6
        // would fall outside it. Example: slot 3 writes OKUMARESIMPATH3.
        if (pResimNo < 1 || pResimNo > 5) {
            DbSonucu cVeri = new DbSonucu();
            cVeri.HataVarMi = true;
            cVeri.HataMesaj = "Okuma Resim " + pResimNo + " geçersiz";
            return cVeri;
        }
        ContentValues v = new ContentValues();
        // Unlike Kayit, this writes the value even when it is an empty string, so an empty string
        // replaces a stored photo.
        v.put(ResimPathKolonlari[pResimNo - 1][0], pPath);
        return Guncelle(pId, v, "Okuma Resim " + pResimNo);
    }

    /**
     * Rows whose subscriber number or meter number equals the given non-zero numbers, or whose name
     * contains the given non-empty text (only these predicates, joined by OR). Returns the first
     * match in route order with KayitVarMi=true and KayitSayisi = number of matches.
     */
    public SuOkumaDetayCL ListeAboneNoSayacNo(long pAboneNo, long pSayacNo, String pAdSoyad) {
        // Conditions and their bound values are built side by side, so each "?" lines up with its
        // value in the same position.
        ArrayList<String> kosullar = new ArrayList<>();
        ArrayList<String> degerler = new ArrayList<>();
        if (pAboneNo != 0) {
            kosullar.add(AboneNo[0] + "=?");
            degerler.add(String.valueOf(pAboneNo));
        }
        if (pSayacNo != 0) {
            kosullar.add(SayacNo[0] + "=?");
            degerler.add(String.valueOf(pSayacNo));
        }
        // A blank or whitespace-only name is dropped after trim, so it adds no LIKE term.
        String adSoyad = ObjeDonustur.KentString(pAdSoyad).trim();
        if (adSoyad.length() > 0) {
            kosullar.add(SicilAdi[0] + " LIKE ?");
            // The name is wrapped in % for a contains match. SQLite's LIKE folds case only for
            // ASCII letters, so Turkish letters such as İ or ş match only in the same case. A % or
            // _ typed into the name acts as a wildcard.
            degerler.add("%" + adSoyad + "%");
        }
        // With no usable input no query runs, and the result is a blank object with KayitVarMi
        // false.
        if (kosullar.isEmpty()) return new SuOkumaDetayCL();

        // Example: pAboneNo 1234, pSayacNo 0 and pAdSoyad " ali " give "ABONENO=? OR SICILADI LIKE
        // ?", bound to "1234" and "%ali%". A row matching either term is counted.
        ArrayList<SuOkumaDetayCL> cListe = ListeOku(TextUtils.join(" OR ", kosullar), degerler.toArray(new String[0]));
        if (cListe.isEmpty()) return new SuOkumaDetayCL();
        // Listele's ID ordering makes this the earliest matching subscriber on the route.
        SuOkumaDetayCL cVeri = cListe.get(0);
        // KayitSayisi lets the caller tell one match from several. The other matches are dropped
        // here, so a chooser must query again for them.
        cVeri.KayitSayisi = cListe.size();
        return cVeri;
    }

    /**
     * Case-insensitive substring search over subscriber, meter and registry numbers, name, address,
     * book name and the book/page/order shown on the list card (DefterId-SayfaId-Sira-SiraEk), in
     * route order. Sent rows are included either way: the list screen (false) must find a
     * subscriber just added as already read, and the reading screen (true) lists the matches of
     * ListeAboneNoSayacNo in a chooser; the flag does not change the result.
     */
    public ArrayList<SuOkumaDetayCL> OkumaListeArama(String pDeger, boolean pDataGonderilecekMi) {
        // An empty or blank search becomes "%%", which matches any non-NULL value, so the call
        // then returns every row that has a value in one of the searched columns.
        String deger = "%" + ObjeDonustur.KentString(pDeger).trim() + "%";
        // LIKE compares the number columns as text, so "12" also finds subscriber 3120. The last
        // term joins the four book fields with "-": 12, 3, 45 and 0 become "12-3-45-0", so typing
        // "3-45" finds that card.
        String kosul = AboneNo[0] + " LIKE ? OR " + SayacNo[0] + " LIKE ? OR " + SicilNo[0] + " LIKE ? OR "
                + SicilAdi[0] + " LIKE ? OR " + Adres[0] + " LIKE ? OR " + DefterAdi[0] + " LIKE ? OR ("
                + DefterId[0] + "||'-'||" + DefterSayfaId[0] + "||'-'||" + DefterSira[0] + "||'-'||" + DefterSiraEk[0] + ") LIKE ?";
        // Seven copies of the same pattern, one for each ? in kosul.
        return ListeOku(kosul, deger, deger, deger, deger, deger, deger, deger);
    }

    /** All rows in route order. */
    public ArrayList<SuOkumaDetayCL> ArrayListeOku() {
        // A null condition leaves WHERE out in Listele, and the empty varargs list binds nothing.
        return ListeOku(null);
    }

    /** false: unread rows ("Yeni"); true: read rows ("Tamamlanan"). */
    public ArrayList<SuOkumaDetayCL> ArrayListeOkuSonuclanma(boolean pOkunduMu) {
        // The flag is bound as the text "1" or "0" and compared after the column's integer
        // affinity is applied.
        return ListeOku(OkunduMu[0] + "=?", pOkunduMu ? "1" : "0");
    }

    /** 0: read and not sent; 1: unread; any other value: sent. */
    public ArrayList<SuOkumaDetayCL> OkumaGondermeVerileri(int pDurum) {
        // Shares GondermeKosulu with OkumaGondermeSayilari, so a list and its count always use the
        // same filter.
        return ListeOku(GondermeKosulu(pDurum));
    }

    /** Number of rows of OkumaGondermeVerileri(pDurum). */
    public long OkumaGondermeSayilari(int pDurum) {
        long nSayi = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // queryNumEntries counts the rows matching this WHERE clause. A failed count is
            // reported as 0, the same as no rows.
            nSayi = DatabaseUtils.queryNumEntries(db, TableAdi, GondermeKosulu(pDurum));
        } catch (SQLException ex) {
        }
        db.close();
        return nSayi;
    }

    /**
     * The rows the list card's send button sends: read and not yet sent (the same filter as
     * OkumaGondermeVerileri(0), which is when the card shows the button) with this server id.
     */
    public List<SuOkumaDetayCL> OkuListeKayit(long pMobilOkumaDetayId) {
        // The text from GondermeKosulu(0) has no placeholders, so the server key is the only bound
        // value.
        return ListeOku(MobilOkumaDetayId[0] + "=? AND " + GondermeKosulu(0), String.valueOf(pMobilOkumaDetayId));
    }

    /** Rows waiting to be sent (KAYITGONDERILDIMI=1): the day-end payload. */
    public List<SuOkumaDetayCL> OkuSayfaKayit() {
        // Only flag 1 is selected. Read rows flagged 0 or 3 are left out of this payload, although
        // GondermeKosulu(0) counts them as unsent.
        return ListeOku(KayitGonderildiMi[0] + "=1");
    }

    /** Subscriber number of the last read row (DbSu_OkumaParametre.OncekiOkumaId); 0 if none. */
    public long OkuSonAboneNo(Context c) {
        DbSu_OkumaParametre dbSuOkumaParametre = new DbSu_OkumaParametre(c);
        long oncekiOkumaId = dbSuOkumaParametre.OkuId().OncekiOkumaId;
        // The parameter helper is closed before OkuId opens this one. When no row has that ID,
        // OkuId returns a new SuOkumaDetayCL, and its AboneNo is what the caller gets.
        dbSuOkumaParametre.close();
        return OkuId(oncekiOkumaId).AboneNo;
    }

    /**
     * After a refused day end the server names, comma-separated, the subscriber numbers whose
     * readings it holds (OkunanAboneler). Rows read and flagged sent (2) whose number is not in
     * that list did not arrive: they go back to 1 (read, not sent), so the list shows them for
     * sending again and the next day end waits for them.
     */
    public DbSonucu GonderilmeyenKayitGuncelle(String pOkunanAboneler) {
        DbSonucu cVeri = new DbSonucu();
        ArrayList<String> aboneler = new ArrayList<>();
        // Empty pieces from doubled or trailing commas are skipped, and the numbers are trimmed.
        // Example: "1203, 1207,,1210," gives 1203, 1207 and 1210.
        for (String parca : ObjeDonustur.KentString(pOkunanAboneler).split(",")) {
            if (parca.trim().length() > 0) aboneler.add(parca.trim());
        }
        StringBuilder yerTutucular = new StringBuilder();
        // One placeholder per number, "?,?,?" for the example above. The numbers are bound, not
        // spliced into the SQL text.
        for (int i = 0; i < aboneler.size(); i++) yerTutucular.append(i > 0 ? ",?" : "?");

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // With an empty list the NOT IN part is left out, so every read row flagged 2 goes
            // back to 1, as if the server held none of them.
            sSql = "UPDATE " + TableAdi + " SET " + KayitGonderildiMi[0] + "=1"
                    + " WHERE " + OkunduMu[0] + "=1 AND " + KayitGonderildiMi[0] + "=2"
                    + (aboneler.isEmpty() ? "" : " AND " + AboneNo[0] + " NOT IN (" + yerTutucular + ")");
            // Rows outside the WHERE clause, that is unread rows and rows already at 0, 1 or 3,
            // keep their flags, so a second run with the same list changes nothing more.
            db.execSQL(sSql, aboneler.toArray());
        } catch (SQLException ex) {
            cVeri.HataVarMi = true;
            cVeri.HataMesaj = "Gönderilmeyen kayıt update yapılamadı-" + ex.getMessage();
        }
        db.close();
        // On success the result carries no ID; only HataVarMi and HataMesaj are set, and only on
        // failure.
        return cVeri;
    }

    // region yardımcılar
    private static String GondermeKosulu(int pDurum) {
        // pDurum 0 selects read and unsent rows, with 0, 1 and 3 all counted as unsent through the
        // <=1 and =3 tests. pDurum 1 selects unread rows whatever their flag. Any other value
        // selects flag 2 whatever OKUNDUMU holds.
        if (pDurum == 0) {
            return OkunduMu[0] + "=1 AND (" + KayitGonderildiMi[0] + "<=1 OR " + KayitGonderildiMi[0] + "=3)";
        } else if (pDurum == 1) {
            return OkunduMu[0] + "=0";
        }
        // The returned text is plain SQL with no placeholders, so callers can append it to their
        // own condition or pass it to queryNumEntries without bind values.
        return KayitGonderildiMi[0] + "=2";
    }

    private DbSonucu Guncelle(long pId, ContentValues v, String pAlan) {
        DbSonucu cVeri = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Updates by local ID only. An ID with no row changes nothing and is still reported
            // without error, because the affected-row count is not checked.
            db.update(TableAdi, v, Id[0] + "=?", new String[]{String.valueOf(pId)});
        } catch (SQLException ex) {
            cVeri.HataVarMi = true;
            // The message starts with pAlan, so the caller can tell which field's update failed.
            cVeri.HataMesaj = pAlan + " update yapılamadı-" + ex.getMessage();
        }
        db.close();
        return cVeri;
    }

    private ArrayList<SuOkumaDetayCL> ListeOku(String pKosul, String... pDegerler) {
        ArrayList<SuOkumaDetayCL> cListe = new ArrayList<>();
        // Opens and closes its own handle. It must not run inside a method that still needs its db
        // for a later write, which is why Kayit calls Listele directly.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // A failed query leaves the list empty, so callers cannot tell an error from no match.
            cListe = Listele(db, pKosul, pDegerler);
        } catch (SQLException ex) {
        }
        db.close();
        return cListe;
    }

    /** Rows matching pKosul ("?" bound to pDegerler; null = all rows) in route (ID) order. */
    private ArrayList<SuOkumaDetayCL> Listele(SQLiteDatabase db, String pKosul, String... pDegerler) {
        ArrayList<SuOkumaDetayCL> cListe = new ArrayList<>();
        // ORDER BY ID is always added, so every list in this class, and every "first match" taken
        // from one, follows route order.
        sSql = "SELECT * FROM " + TableAdi + (pKosul == null ? "" : " WHERE " + pKosul) + " ORDER BY " + Id[0];
        // rawQuery binds pDegerler to the ? marks of pKosul in order, so the counts must match.
        Cursor cursor = db.rawQuery(sSql, pDegerler);
        try {
            while (cursor.moveToNext()) cListe.add(SatirOku(cursor));
        } finally {
            // finally closes the cursor even when SatirOku throws, before the exception reaches
            // the caller.
            cursor.close();
        }
        return cListe;
    }

    /**
     * Maps one cursor row to a SuOkumaDetayCL by column name. The physical column order, which
     * differs between a created table and a widened one, therefore does not matter.
     */
    private static SuOkumaDetayCL SatirOku(Cursor c) {
        SuOkumaDetayCL o = new SuOkumaDetayCL();
        // Set before any field, so every object read from the table is marked as a real row,
        // unlike the blank objects returned when nothing matches.
        o.KayitVarMi = true;
        o.SuBedeliId = KolonLong(c, SuBedeliId);
        o.SuBedeliTutar = KolonDecimal(c, SuBedeliTutar);
        o.SuBedeliKdv = KolonDecimal(c, SuBedeliKdv);
        o.SuBedeliToplam = KolonDecimal(c, SuBedeliToplam);
        o.AtikSuBedeliId = KolonLong(c, AtikSuBedeliId);
        o.AtikSuBedeliTutar = KolonDecimal(c, AtikSuBedeliTutar);
        o.AtikSuBedeliKdv = KolonDecimal(c, AtikSuBedeliKdv);
        o.AtikSuBedeliToplam = KolonDecimal(c, AtikSuBedeliToplam);
        o.BakimId = KolonLong(c, BakimId);
        o.BakimTutar = KolonDecimal(c, BakimTutar);
        o.BakimKdv = KolonDecimal(c, BakimKdv);
        o.BakimToplam = KolonDecimal(c, BakimToplam);
        o.CtvId = KolonLong(c, CtvId);
        o.CtvTutar = KolonDecimal(c, CtvTutar);
        o.CtvKdv = KolonDecimal(c, CtvKdv);
        o.CtvToplam = KolonDecimal(c, CtvToplam);
        o.EvselAtikId = KolonLong(c, EvselAtikId);
        o.EvselAtikTutar = KolonDecimal(c, EvselAtikTutar);
        o.EvselAtikKdv = KolonDecimal(c, EvselAtikKdv);
        o.EvselAtikToplam = KolonDecimal(c, EvselAtikToplam);
        o.ThkBaslikId = KolonLong(c, ThkBaslikId);
        o.AboneMuafEdilenSuTon = KolonLong(c, AboneMuafEdilenSuTon);
        o.SicilMuafEdilenSuTon = KolonLong(c, SicilMuafEdilenSuTon);
        o.AboneMuafEdilenAtikSuTon = KolonLong(c, AboneMuafEdilenAtikSuTon);
        o.SicilMuafEdilenAtikSuTon = KolonLong(c, SicilMuafEdilenAtikSuTon);
        o.AboneMuafEdilenSuTutar = KolonDecimal(c, AboneMuafEdilenSuTutar);
        o.SicilMuafEdilenSuTutar = KolonDecimal(c, SicilMuafEdilenSuTutar);
        o.AboneMuafEdilenAtikSuTutar = KolonDecimal(c, AboneMuafEdilenAtikSuTutar);
        o.SicilMuafEdilenAtikSuTutar = KolonDecimal(c, SicilMuafEdilenAtikSuTutar);
        o.YuksekTuketimDeger = KolonDecimal(c, YuksekTuketimDeger);
        // The local ID read here is what Kayit reuses when it replaces this row.
        o.Id = KolonLong(c, Id);
        o.MobilOkumaDetayId = KolonLong(c, MobilOkumaDetayId);
        o.MobilOkumaDetayBaslikId = KolonLong(c, MobilOkumaDetayBaslikId);
        o.EkipId = KolonLong(c, EkipId);
        o.AboneId = KolonLong(c, AboneId);
        o.AboneSozlesmeId = KolonLong(c, AboneSozlesmeId);
        o.SonSozlesmeDurumId = KolonLong(c, SonSozlesmeDurumId);
        o.SonSozlesmeDurum = KolonString(c, SonSozlesmeDurum);
        o.SicilId = KolonLong(c, SicilId);
        o.SicilAdi = KolonString(c, SicilAdi);
        o.OdeyenSicilId = KolonLong(c, OdeyenSicilId);
        o.OdeyenSicilAdi = KolonString(c, OdeyenSicilAdi);
        o.OdeyenCepTelefonu = KolonString(c, OdeyenCepTelefonu);
        o.AboneTuruId = KolonLong(c, AboneTuruId);
        o.AboneTuruAdi = KolonString(c, AboneTuruAdi);
        o.TarifeId = KolonLong(c, TarifeId);
        o.TarifeAdi = KolonString(c, TarifeAdi);
        o.OncekiSayacDurumId = KolonLong(c, OncekiSayacDurumId);
        o.SayacId = KolonLong(c, SayacId);
        o.SayacMarkaId = KolonLong(c, SayacMarkaId);
        o.SayacMarkaAdi = KolonString(c, SayacMarkaAdi);
        o.SayacModelId = KolonLong(c, SayacModelId);
        o.SayacModelAdi = KolonString(c, SayacModelAdi);
        o.SayacNo = KolonLong(c, SayacNo);
        o.SayacImalYili = KolonLong(c, SayacImalYili);
        o.SayacDamgaYili = KolonLong(c, SayacDamgaYili);
        o.DefterAdi = KolonString(c, DefterAdi);
        o.DefterId = KolonLong(c, DefterId);
        o.DefterSayfaId = KolonLong(c, DefterSayfaId);
        o.DefterSira = KolonLong(c, DefterSira);
        o.DefterSiraEk = KolonLong(c, DefterSiraEk);
        o.GunFarki = KolonLong(c, GunFarki);
        o.Adres = KolonString(c, Adres);
        o.NumIlceId = KolonLong(c, NumIlceId);
        o.NumMahId = KolonLong(c, NumMahId);
        o.NumCsbmId = KolonLong(c, NumCsbmId);
        o.NumBinaId = KolonLong(c, NumBinaId);
        o.NumBagimsizBolumId = KolonLong(c, NumBagimsizBolumId);
        o.OrtalamaSarfiyat = KolonDecimal(c, OrtalamaSarfiyat);
        o.OncekiOkumaTarihi = KolonString(c, OncekiOkumaTarihi);
        o.IlkEndeks = KolonLong(c, IlkEndeks);
        o.SonEndeks = KolonLong(c, SonEndeks);
        o.Sarfiyat = KolonLong(c, Sarfiyat);
        o.EkSarfiyat = KolonLong(c, EkSarfiyat);
        o.OkumaTarihi = KolonString(c, OkumaTarihi);
        o.Sarfiyat1 = KolonLong(c, Sarfiyat1);
        o.Sarfiyat2 = KolonLong(c, Sarfiyat2);
        o.Sarfiyat3 = KolonLong(c, Sarfiyat3);
        o.Sarfiyat4 = KolonLong(c, Sarfiyat4);
        o.Sarfiyat5 = KolonLong(c, Sarfiyat5);
        o.Tutar = KolonDecimal(c, Tutar);
        o.SarfiyatTutar1 = KolonDecimal(c, SarfiyatTutar1);
        o.SarfiyatTutar2 = KolonDecimal(c, SarfiyatTutar2);
        o.SarfiyatTutar3 = KolonDecimal(c, SarfiyatTutar3);
        o.SarfiyatTutar4 = KolonDecimal(c, SarfiyatTutar4);
        o.SarfiyatTutar5 = KolonDecimal(c, SarfiyatTutar5);
        o.SonOdemeTarihi = KolonString(c, SonOdemeTarihi);
        o.SayacDurumId = KolonLong(c, SayacDurumId);
        o.EskiBorc = KolonDecimal(c, EskiBorc);
        o.FaturaToplami = KolonDecimal(c, FaturaToplami);
        o.SabitBakimOnarimToplam = KolonDecimal(c, SabitBakimOnarimToplam);
        o.SabitBaglantiToplam = KolonDecimal(c, SabitBaglantiToplam);
        o.XKoordinat = KolonString(c, XKoordinat);
        o.YKoordinat = KolonString(c, YKoordinat);
        o.CepTelefonu = KolonLong(c, CepTelefonu);
        o.OdeyenSicilCepTelefonu = KolonLong(c, OdeyenSicilCepTelefonu);
        o.SicilMuafiyetId = KolonLong(c, SicilMuafiyetId);
        o.AboneMuafiyetId = KolonLong(c, AboneMuafiyetId);
        o.AboneMuafiyetSuTon = KolonLong(c, AboneMuafiyetSuTon);
        o.AboneMuafiyetSuTutar = KolonLong(c, AboneMuafiyetSuTutar);
        o.SicilMuafiyetSuTon = KolonLong(c, SicilMuafiyetSuTon);
        o.SicilMuafiyetSuTutar = KolonLong(c, SicilMuafiyetSuTutar);
        o.AboneMuafiyetAtikSuTon = KolonLong(c, AboneMuafiyetAtikSuTon);
        o.AboneMuafiyetAtikSuTutar = KolonLong(c, AboneMuafiyetAtikSuTutar);
        o.SicilMuafiyetAtikSuTon = KolonLong(c, SicilMuafiyetAtikSuTon);
        o.SicilMuafiyetAtikSuTutar = KolonLong(c, SicilMuafiyetAtikSuTutar);
        o.AboneNo = KolonLong(c, AboneNo);
        o.SicilNo = KolonLong(c, SicilNo);
        o.AboneSozlesmeNo = KolonLong(c, AboneSozlesmeNo);
        o.OncekiSayacDurumu = KolonString(c, OncekiSayacDurumu);
        o.AboneDurumu = KolonString(c, AboneDurumu);
        o.AboneDurumuId = KolonLong(c, AboneDurumuId);
        o.TarifeFiyatId = KolonLong(c, TarifeFiyatId);
        o.YuksekTuketimMi = KolonLong(c, YuksekTuketimMi);
        o.OkumaResimPath1 = KolonString(c, OkumaResimPath1);
        o.OkumaResimPath2 = KolonString(c, OkumaResimPath2);
        o.OkumaResimPath3 = KolonString(c, OkumaResimPath3);
        o.OkumaResimPath4 = KolonString(c, OkumaResimPath4);
        o.OkumaResimPath5 = KolonString(c, OkumaResimPath5);
        o.OkumaIptalSayisi = KolonLong(c, OkumaIptalSayisi);
        o.OkumaIptalButon = KolonLong(c, OkumaIptalButon);
        o.Donem = KolonString(c, Donem);
        o.OkunduMu = KolonLong(c, OkunduMu);
        o.AkilliSayacMi = KolonLong(c, AkilliSayacMi);
        o.TarifeBedeliAlinsinMi = KolonLong(c, TarifeBedeliAlinsinMi);
        o.Aciklama = KolonString(c, Aciklama);
        o.OnYillikDegisimIsEmri = KolonLong(c, OnYillikDegisimIsEmri);
        o.OncekiBakimBorcAdet = KolonLong(c, OncekiBakimBorcAdet);
        o.OncekiDonemKusurat = KolonDecimal(c, OncekiDonemKusurat);
        o.DonemKusurat = KolonDecimal(c, DonemKusurat);
        // AboneKusuratOran and ResimCozunurlukKalitesi are read through KolonInt; every other
        // whole number goes through KolonLong.
        o.AboneKusuratOran = KolonInt(c, AboneKusuratOran);
        o.KayitliPersonelId = KolonLong(c, KayitliPersonelId);
        o.KayitliSistemTarihi = KolonString(c, KayitliSistemTarihi);
        o.KayitGonderildiMi = KolonLong(c, KayitGonderildiMi);
        o.ResimCozunurlukKalitesi = KolonInt(c, ResimCozunurlukKalitesi);
        return o;
    }

    /** Every column but ID (Kayit sets it). */
    private static ContentValues Degerler(SuOkumaDetayCL o) {
        ContentValues v = new ContentValues();
        v.put(SuBedeliId[0], o.SuBedeliId);
        // Decimal fields pass through Ondalik, so they reach SQLite as plain digit text or as
        // NULL.
        v.put(SuBedeliTutar[0], Ondalik(o.SuBedeliTutar));
        v.put(SuBedeliKdv[0], Ondalik(o.SuBedeliKdv));
        v.put(SuBedeliToplam[0], Ondalik(o.SuBedeliToplam));
        v.put(AtikSuBedeliId[0], o.AtikSuBedeliId);
        v.put(AtikSuBedeliTutar[0], Ondalik(o.AtikSuBedeliTutar));
        v.put(AtikSuBedeliKdv[0], Ondalik(o.AtikSuBedeliKdv));
        v.put(AtikSuBedeliToplam[0], Ondalik(o.AtikSuBedeliToplam));
        v.put(BakimId[0], o.BakimId);
        v.put(BakimTutar[0], Ondalik(o.BakimTutar));
        v.put(BakimKdv[0], Ondalik(o.BakimKdv));
        v.put(BakimToplam[0], Ondalik(o.BakimToplam));
        v.put(CtvId[0], o.CtvId);
        v.put(CtvTutar[0], Ondalik(o.CtvTutar));
        v.put(CtvKdv[0], Ondalik(o.CtvKdv));
        v.put(CtvToplam[0], Ondalik(o.CtvToplam));
        v.put(EvselAtikId[0], o.EvselAtikId);
        v.put(EvselAtikTutar[0], Ondalik(o.EvselAtikTutar));
        v.put(EvselAtikKdv[0], Ondalik(o.EvselAtikKdv));
        v.put(EvselAtikToplam[0], Ondalik(o.EvselAtikToplam));
        v.put(ThkBaslikId[0], o.ThkBaslikId);
        v.put(AboneMuafEdilenSuTon[0], o.AboneMuafEdilenSuTon);
        v.put(SicilMuafEdilenSuTon[0], o.SicilMuafEdilenSuTon);
        v.put(AboneMuafEdilenAtikSuTon[0], o.AboneMuafEdilenAtikSuTon);
        v.put(SicilMuafEdilenAtikSuTon[0], o.SicilMuafEdilenAtikSuTon);
        v.put(AboneMuafEdilenSuTutar[0], Ondalik(o.AboneMuafEdilenSuTutar));
        v.put(SicilMuafEdilenSuTutar[0], Ondalik(o.SicilMuafEdilenSuTutar));
        v.put(AboneMuafEdilenAtikSuTutar[0], Ondalik(o.AboneMuafEdilenAtikSuTutar));
        v.put(SicilMuafEdilenAtikSuTutar[0], Ondalik(o.SicilMuafEdilenAtikSuTutar));
        v.put(YuksekTuketimDeger[0], Ondalik(o.YuksekTuketimDeger));
        // ID is left out here, between YuksekTuketimDeger and MobilOkumaDetayId. Kayit adds it
        // last, once it has chosen the ID.
        v.put(MobilOkumaDetayId[0], o.MobilOkumaDetayId);
        v.put(MobilOkumaDetayBaslikId[0], o.MobilOkumaDetayBaslikId);
        v.put(EkipId[0], o.EkipId);
        v.put(AboneId[0], o.AboneId);
        v.put(AboneSozlesmeId[0], o.AboneSozlesmeId);
        v.put(SonSozlesmeDurumId[0], o.SonSozlesmeDurumId);
        v.put(SonSozlesmeDurum[0], o.SonSozlesmeDurum);
        v.put(SicilId[0], o.SicilId);
        v.put(SicilAdi[0], o.SicilAdi);
        v.put(OdeyenSicilId[0], o.OdeyenSicilId);
        v.put(OdeyenSicilAdi[0], o.OdeyenSicilAdi);
        v.put(OdeyenCepTelefonu[0], o.OdeyenCepTelefonu);
        v.put(AboneTuruId[0], o.AboneTuruId);
        v.put(AboneTuruAdi[0], o.AboneTuruAdi);
        v.put(TarifeId[0], o.TarifeId);
        v.put(TarifeAdi[0], o.TarifeAdi);
        v.put(OncekiSayacDurumId[0], o.OncekiSayacDurumId);
        v.put(SayacId[0], o.SayacId);
        v.put(SayacMarkaId[0], o.SayacMarkaId);
        v.put(SayacMarkaAdi[0], o.SayacMarkaAdi);
        v.put(SayacModelId[0], o.SayacModelId);
        v.put(SayacModelAdi[0], o.SayacModelAdi);
        v.put(SayacNo[0], o.SayacNo);
        v.put(SayacImalYili[0], o.SayacImalYili);
        v.put(SayacDamgaYili[0], o.SayacDamgaYili);
        v.put(DefterAdi[0], o.DefterAdi);
        v.put(DefterId[0], o.DefterId);
        v.put(DefterSayfaId[0], o.DefterSayfaId);
        v.put(DefterSira[0], o.DefterSira);
        v.put(DefterSiraEk[0], o.DefterSiraEk);
        v.put(GunFarki[0], o.GunFarki);
        v.put(Adres[0], o.Adres);
        v.put(NumIlceId[0], o.NumIlceId);
        v.put(NumMahId[0], o.NumMahId);
        v.put(NumCsbmId[0], o.NumCsbmId);
        v.put(NumBinaId[0], o.NumBinaId);
        v.put(NumBagimsizBolumId[0], o.NumBagimsizBolumId);
        v.put(OrtalamaSarfiyat[0], Ondalik(o.OrtalamaSarfiyat));
        v.put(OncekiOkumaTarihi[0], o.OncekiOkumaTarihi);
        v.put(IlkEndeks[0], o.IlkEndeks);
        v.put(SonEndeks[0], o.SonEndeks);
        v.put(Sarfiyat[0], o.Sarfiyat);
        v.put(EkSarfiyat[0], o.EkSarfiyat);
        v.put(OkumaTarihi[0], o.OkumaTarihi);
        v.put(Sarfiyat1[0], o.Sarfiyat1);
        v.put(Sarfiyat2[0], o.Sarfiyat2);
        v.put(Sarfiyat3[0], o.Sarfiyat3);
        v.put(Sarfiyat4[0], o.Sarfiyat4);
        v.put(Sarfiyat5[0], o.Sarfiyat5);
        v.put(Tutar[0], Ondalik(o.Tutar));
        v.put(SarfiyatTutar1[0], Ondalik(o.SarfiyatTutar1));
        v.put(SarfiyatTutar2[0], Ondalik(o.SarfiyatTutar2));
        v.put(SarfiyatTutar3[0], Ondalik(o.SarfiyatTutar3));
        v.put(SarfiyatTutar4[0], Ondalik(o.SarfiyatTutar4));
        v.put(SarfiyatTutar5[0], Ondalik(o.SarfiyatTutar5));
        v.put(SonOdemeTarihi[0], o.SonOdemeTarihi);
        v.put(SayacDurumId[0], o.SayacDurumId);
        v.put(EskiBorc[0], Ondalik(o.EskiBorc));
        v.put(FaturaToplami[0], Ondalik(o.FaturaToplami));
        v.put(SabitBakimOnarimToplam[0], Ondalik(o.SabitBakimOnarimToplam));
        v.put(SabitBaglantiToplam[0], Ondalik(o.SabitBaglantiToplam));
        v.put(XKoordinat[0], o.XKoordinat);
        v.put(YKoordinat[0], o.YKoordinat);
        v.put(CepTelefonu[0], o.CepTelefonu);
        v.put(OdeyenSicilCepTelefonu[0], o.OdeyenSicilCepTelefonu);
        v.put(SicilMuafiyetId[0], o.SicilMuafiyetId);
        v.put(AboneMuafiyetId[0], o.AboneMuafiyetId);
        v.put(AboneMuafiyetSuTon[0], o.AboneMuafiyetSuTon);
        v.put(AboneMuafiyetSuTutar[0], o.AboneMuafiyetSuTutar);
        v.put(SicilMuafiyetSuTon[0], o.SicilMuafiyetSuTon);
        v.put(SicilMuafiyetSuTutar[0], o.SicilMuafiyetSuTutar);
        v.put(AboneMuafiyetAtikSuTon[0], o.AboneMuafiyetAtikSuTon);
        v.put(AboneMuafiyetAtikSuTutar[0], o.AboneMuafiyetAtikSuTutar);
        v.put(SicilMuafiyetAtikSuTon[0], o.SicilMuafiyetAtikSuTon);
        v.put(SicilMuafiyetAtikSuTutar[0], o.SicilMuafiyetAtikSuTutar);
        v.put(AboneNo[0], o.AboneNo);
        v.put(SicilNo[0], o.SicilNo);
        v.put(AboneSozlesmeNo[0], o.AboneSozlesmeNo);
        v.put(OncekiSayacDurumu[0], o.OncekiSayacDurumu);
        v.put(AboneDurumu[0], o.AboneDurumu);
        v.put(AboneDurumuId[0], o.AboneDurumuId);
        v.put(TarifeFiyatId[0], o.TarifeFiyatId);
        v.put(YuksekTuketimMi[0], o.YuksekTuketimMi);
        // Photo slots are copied as they are. Kayit then puts the stored path back into any slot
        // that arrives empty.
        v.put(OkumaResimPath1[0], o.OkumaResimPath1);
        v.put(OkumaResimPath2[0], o.OkumaResimPath2);
        v.put(OkumaResimPath3[0], o.OkumaResimPath3);
        v.put(OkumaResimPath4[0], o.OkumaResimPath4);
        v.put(OkumaResimPath5[0], o.OkumaResimPath5);
        v.put(OkumaIptalSayisi[0], o.OkumaIptalSayisi);
        v.put(OkumaIptalButon[0], o.OkumaIptalButon);
        v.put(Donem[0], o.Donem);
        v.put(OkunduMu[0], o.OkunduMu);
        v.put(AkilliSayacMi[0], o.AkilliSayacMi);
        v.put(TarifeBedeliAlinsinMi[0], o.TarifeBedeliAlinsinMi);
        v.put(Aciklama[0], o.Aciklama);
        v.put(OnYillikDegisimIsEmri[0], o.OnYillikDegisimIsEmri);
        v.put(OncekiBakimBorcAdet[0], o.OncekiBakimBorcAdet);
        v.put(OncekiDonemKusurat[0], Ondalik(o.OncekiDonemKusurat));
        v.put(DonemKusurat[0], Ondalik(o.DonemKusurat));
        v.put(AboneKusuratOran[0], o.AboneKusuratOran);
        v.put(KayitliPersonelId[0], o.KayitliPersonelId);
        v.put(KayitliSistemTarihi[0], o.KayitliSistemTarihi);
        // The sending flag comes from o, so a full save overwrites whatever sending state the
        // stored row had.
        v.put(KayitGonderildiMi[0], o.KayitGonderildiMi);
        v.put(ResimCozunurlukKalitesi[0], o.ResimCozunurlukKalitesi);
        return v;
    }

    private static String Ondalik(BigDecimal pDeger) {
        // toPlainString writes the digits without an exponent: a value built from "1.5E+3" is
        // written as "1500". A null BigDecimal becomes a null String, which ContentValues stores
        // as SQL NULL.
        return pDeger == null ? null : pDeger.toPlainString();
    }

    private static long KolonLong(Cursor c, String[] pKolon) {
        // Reads the value with getString, which SQLite also supplies for INTEGER and NUMERIC
        // values, and then converts it with ObjeDonustur. The column is looked up by name on every
        // call.
        return ObjeDonustur.KentLong(c.getString(c.getColumnIndex(pKolon[0])));
    }

    private static int KolonInt(Cursor c, String[] pKolon) {
        return ObjeDonustur.KentInt(c.getString(c.getColumnIndex(pKolon[0])));
    }

    private static String KolonString(Cursor c, String[] pKolon) {
        return ObjeDonustur.KentString(c.getString(c.getColumnIndex(pKolon[0])));
    }

    private static BigDecimal KolonDecimal(Cursor c, String[] pKolon) {
        return ObjeDonustur.KentDecimal(c.getString(c.getColumnIndex(pKolon[0])));
    }
    // endregion
}
