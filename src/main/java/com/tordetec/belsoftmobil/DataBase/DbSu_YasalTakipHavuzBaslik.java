package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the table name and column definitions for SU_YASALTAKIPHAVUZBASLIK; onCreate and onUpgrade
 * are empty, so opening the database through this helper never creates or changes this table.
 */
public class DbSu_YasalTakipHavuzBaslik extends SQLiteOpenHelper {


    /**
     * Table name kept separate from the column arrays, so queries build on this constant rather
     * than a repeated literal.
     */
    public static final String TableAdi="SU_YASALTAKIPHAVUZBASLIK";
    // Column definitions as {column name, SQLite type}
    public static final String [] Id={"ID","INTEGER"};
    public static final String [] MobilYasalTakipBaslikId={"MOBILYASALTAKIPBASLIKID","INTEGER"};
    public static final String [] CrmId={"CRMID","INTEGER"};
    public static final String [] Yili={"YILI","INTEGER"};
    public static final String [] Sira={"SIRA","INTEGER"};
    public static final String [] AboneId={"ABONEID","INTEGER"};
    public static final String [] AboneNo={"ABONENO","INTEGER"};
    public static final String [] AboneDurumId={"ABONEDURUMID","INTEGER"};
    public static final String [] AboneDurumAdi={"ABONEDURUMADI","TEXT"};
    public static final String [] AboneTuruId={"ABONETURUID","INTEGER"};
    public static final String [] AboneTuruAdi={"ABONETURUADI","TEXT"};
    public static final String [] SozlesmeId={"SOZLESMEID","INTEGER"};
    public static final String [] SozlesmeNo={"SOZLESMENO","INTEGER"};
    public static final String [] TarifeId={"TARIFEID","INTEGER"};
    public static final String [] TarifeAdi={"TARIFEADI","TEXT"};
    /**
     * Amounts such as debts, counts and coordinates are stored as TEXT, so SQLite compares and
     * sorts them as strings: "100" sorts before "9".
     */
    public static final String [] AboneBorc={"ABONEBORC","TEXT"};
    public static final String [] SayacId={"SAYACID","INTEGER"};
    public static final String [] SayacNo={"SAYACNO","INTEGER"};
    public static final String [] SayacMarkaId={"SAYACMARKAID","INTEGER"};
    public static final String [] SayacMarkaAdi={"SAYACMARKAADI","TEXT"};
    public static final String [] SayacModelId={"SAYACMODELID","INTEGER"};
    public static final String [] SayacModelAdi={"SAYACMODELADI","TEXT"};
    public static final String [] SayacDamgaYili={"SAYACDAMGAYILI","INTEGER"};
    public static final String [] SayacCapi={"SAYACCAPI","INTEGER"};
    public static final String [] SayacDurumId={"SAYACDURUMID","INTEGER"};
    public static final String [] SonOkumaPersonelId={"SONOKUMAPERSONELID","INTEGER"};
    public static final String [] SonOkumaPersonelAdiSoyadi={"SONOKUMAPERSONELADISOYADI","TEXT"};
    /**
     * The Java name ends in PersonelCep but the column is SONOKUMACEP; keep the column string when
     * renaming fields, because stored rows use it.
     */
    public static final String [] SonOkumaPersonelCep={"SONOKUMACEP","TEXT"};
    public static final String [] SonOkumaTarihi={"SONOKUMATARIHI","TEXT"};
    public static final String [] NumIlceId={"NUMILCEID","INTEGER"};
    public static final String [] NumMahalleId={"NUMMAHALLEID","INTEGER"};
    public static final String [] NumCsbmId={"NUMCSBMID","INTEGER"};
    public static final String [] NumBinaId={"NUMBINAID","INTEGER"};
    public static final String [] NumBagimsizBolumId={"NUMBAGIMSIZBOLUMID","INTEGER"};
    public static final String [] AcikAdres={"ACIKADRES","TEXT"};
    public static final String [] SicilId={"SICILID","INTEGER"};
    public static final String [] SicilNo={"SICILNO","INTEGER"};
    public static final String [] SicilAdiSoyadi={"SICILADISOYADI","TEXT"};
    public static final String [] SicilCepTelefonu={"SICILCEPTELEFONU","TEXT"};
    public static final String [] EkipId={"EKIPID","INTEGER"};
    public static final String [] SonEndeks={"SONENDEKS","INTEGER"};
    public static final String [] EkipSonEndeks={"EKIPSONENDEKS","INTEGER"};
    public static final String [] IslemTarihi={"ISLEMTARIHI","TEXT"};
    public static final String [] Aciklama={"ACIKLAMA","TEXT"};
    public static final String [] EkipAciklama={"EKIPACIKLAMA","TEXT"};
    public static final String [] OkumaPersonelId={"OKUMAPERSONELID","INTEGER"};
    public static final String [] KapanisTarihi={"KAPANISTARIHI","TEXT"};
    public static final String [] IptalTarihi={"IPTALTARIHI","TEXT"};
    public static final String [] IptalAciklama={"IPTALACIKLAMA","TEXT"};
    public static final String [] GeldigiKaynak={"GELDIGIKAYNAK","TEXT"};
    public static final String [] GeldigiKaynakId={"GELDIGIKAYNAKID","INTEGER"};
    public static final String [] HizmetTuruId={"HIZMETTURUID","INTEGER"};
    public static final String [] HizmetKonuId={"HIZMETKONUID","INTEGER"};
    public static final String [] SonucDurumId={"SONUCDURUMID","INTEGER"};
    public static final String [] HavuzDurum={"HAVUZDURUM","INTEGER"};
    public static final String [] EkipDurum={"EKIPDURUM","INTEGER"};
    /**
     * The column string is MUHURKILISERINO, which does not match the field name letter for letter;
     * the string is what SQLite sees.
     */
    public static final String [] MuhurKilitSeriNo={"MUHURKILISERINO","INTEGER"};
    public static final String [] KesmeTipi={"KESMETIPI","INTEGER"};
    public static final String [] VanaDurum={"VANADURUM","INTEGER"};
    public static final String [] SayacMudahale={"SAYACMUDAHALE","INTEGER"};
    public static final String [] FaturaBirakmaYeri={"FATURABIRAKMAYERI","INTEGER"};
    public static final String [] XKoordinat={"XKOORDINAT","TEXT"};
    public static final String [] YKoordinat={"YKOORDINAT","TEXT"};
    public static final String [] FaturaAdedi={"FATURAADEDI","TEXT"};
    public static final String [] SicilBorcToplam={"SICILBORCTOPLAM","TEXT"};
    public static final String [] DefterAdi={"DEFTERADI","TEXT"};
    public static final String [] DefterSayfaSiraEk={"DEFTERSAYFASIRAEK","TEXT"};

    /**
     * The columns below keep local state for each record, such as the registering user, the send
     * flag, up to five photo paths and cancel counters.
     */
    public static final String [] KayitliPersonelId={"KAYITLIPERSONELID","INTEGER"};
    public static final String [] KayitliSistemTarihi={"KAYITLISISTEMTARIHI","TEXT"};
    public static final String [] KayitGonderildiMi={"KAYITGONDERILDIMI","INTEGER"};
    public static final String [] OkumaResimPath1={"OKUMARESIMPATH1","TEXT"};
    public static final String [] OkumaResimPath2={"OKUMARESIMPATH2","TEXT"};
    public static final String [] OkumaResimPath3={"OKUMARESIMPATH3","TEXT"};
    public static final String [] OkumaResimPath4={"OKUMARESIMPATH4","TEXT"};
    public static final String [] OkumaResimPath5={"OKUMARESIMPATH5","TEXT"};
    public static final String [] OkumaIptalSayisi={"OKUMAIPTALSAYISI","INTEGER"};
    public static final String [] OkumaIptalButon={"OKUMAIPTALBUTON","INTEGER"};
    public static final String [] YeniKayitMi={"YENIKAYITMI","INTEGER"};

    /**
     * Starts empty; the shown code never reads or assigns it.
     */
    private String sSql="";

    public DbSu_YasalTakipHavuzBaslik(Context context) {

        // Opens the shared file "belsoftabys.db" at version 1 with the default cursor factory; if
        // another helper opens the same file at a higher version, SQLiteOpenHelper treats it as a
        // downgrade and throws unless onDowngrade is overridden.
        super(context, "belsoftabys.db", null, 1);

    }

    /**
     * SQLite calls this only when the database file does not exist yet; since it runs no SQL, a
     * fresh file opened first through this helper holds no tables.
     */
    @Override

    public void onCreate(SQLiteDatabase sqLiteDatabase) {


    }

    /**
     * Runs only when the stored version is lower than the one passed to the constructor; while
     * that stays at 1 this is never called, and a version bump here would leave the schema as it
     * was.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

}
