package com.tordetec.belsoftmobil.DataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Table name, column definitions as name and type pairs, and the SQLite helper
 * for the SU_SAYACHAVUZBASLIK table.
 */
public class DbSu_SayacHavuzBaslik extends SQLiteOpenHelper
{
    public final static String TableAdi = "SU_SAYACHAVUZBASLIK";
    /**
     * Each column is a pair: index 0 is the SQL column name and index 1 is its SQLite type.
     * Queries must use index 0, because the name can differ from the field name.
     */
    public final static String[] Id = {"ID","INTEGER"};
    public final static String[] MobilSayacBaslikId = {"MOBILSAYACBASLIKID","INTEGER"};
    public final static String[] CrmId = {"CRMID","INTEGER"};
    public final static String[] Yili = {"YILI","INTEGER"};
    public final static String[] Sira = {"SIRA","INTEGER"};
    public final static String[] AboneId = {"ABONEID","INTEGER"};
    public final static String[] AboneNo = {"ABONENO","INTEGER"};
    public final static String[] AboneDurumId = {"ABONEDURUMID","INTEGER"};
    public final static String[] AboneDurumAdi = {"ABONEDURUMADI","TEXT"};
    public final static String[] AboneTuruId = {"ABONETURUID","INTEGER"};
    public final static String[] AboneTuruAdi = {"ABONETURUADI","TEXT"};
    public final static String[] SozlesmeId = {"SOZLESMEID","INTEGER"};
    public final static String[] SozlesmeNo = {"SOZLESMENO","INTEGER"};
    public final static String[] TarifeId = {"TARIFEID","INTEGER"};
    public final static String[] TarifeAdi = {"TARIFEADI","TEXT"};
    /**
     * The balance is stored as TEXT, so sorting or comparing it in SQL is by text, not by number.
     */
    public final static String[] AboneBorc = {"ABONEBORC","TEXT"};
    public final static String[] SayacId = {"SAYACID","INTEGER"};
    public final static String[] SayacNo = {"SAYACNO","INTEGER"};
    public final static String[] SayacMarkaId = {"SAYACMARKAID","INTEGER"};
    public final static String[] SayacMarkaAdi = {"SAYACMARKAADI","TEXT"};
    public final static String[] SayacModelId = {"SAYACMODELID","INTEGER"};
    public final static String[] SayacModelAdi = {"SAYACMODELADI","TEXT"};
    public final static String[] SayacDamgaYili = {"SAYACDAMGAYILI","INTEGER"};
    public final static String[] SayacCapi = {"SAYACCAPI","INTEGER"};
    public final static String[] SayacDurumId = {"SAYACDURUMID","INTEGER"};
    public final static String[] TakilanSayacNo = {"TAKILANSAYACNO","INTEGER"};
    public final static String[] TakilanSayacMarkaId = {"TAKILANSAYACMARKAID","INTEGER"};
    public final static String[] TakilanSayacModelId = {"TAKILANSAYACMODELID","INTEGER"};
    public final static String[] TakilanSayacDamgaYili = {"TAKILANSAYACDAMGAYILI","INTEGER"};
    public final static String[] TakilanSayacCapi = {"TAKILANSAYACCAPI","INTEGER"};
    public final static String[] TakilanSayacSonEndeks = {"TAKILANSAYACSONENDEKS","INTEGER"};
    public final static String[] SonOkumaPersonelId = {"SONOKUMAPERSONELID","INTEGER"};
    public final static String[] SonOkumaPersonelAdiSoyadi = {"SONOKUMAPERSONELADISOYADI","TEXT"};
    /**
     * This column name is mixed case, unlike the rest. SQLite matches identifiers without regard
     * to case, so it still resolves the same.
     */
    public final static String[] OlusturanPersonelAdiSoyadi = {"OlusturanPersonelAdiSoyadi","TEXT"};
    /**
     * The stored column name is SONOKUMACEP, not the field name.
     */
    public final static String[] SonOkumaPersonelCep = {"SONOKUMACEP","TEXT"};
    /**
     * Dates in this table are TEXT columns, so their order in SQL depends only on the string
     * format they are written in.
     */
    public final static String[] SonOkumaTarihi = {"SONOKUMATARIHI","TEXT"};
    public final static String[] NumIlceId = {"NUMILCEID","INTEGER"};
    public final static String[] NumMahalleId = {"NUMMAHALLEID","INTEGER"};
    public final static String[] NumCsbmId = {"NUMCSBMID","INTEGER"};
    public final static String[] NumBinaId = {"NUMBINAID","INTEGER"};
    public final static String[] NumBagimsizBolumId = {"NUMBAGIMSIZBOLUMID","INTEGER"};
    public final static String[] AcikAdres = {"ACIKADRES","TEXT"};
    public final static String[] SicilId = {"SICILID","INTEGER"};
    public final static String[] SicilNo = {"SICILNO","INTEGER"};
    public final static String[] SicilAdiSoyadi = {"SICILADISOYADI","TEXT"};
    public final static String[] SicilCepTelefonu = {"SICILCEPTELEFONU","TEXT"};
    public final static String[] EkipId = {"EKIPID","INTEGER"};
    public final static String[] SonEndeks = {"SONENDEKS","INTEGER"};
    public final static String[] EkipSonEndeks = {"EKIPSONENDEKS","INTEGER"};
    public final static String[] IslemTarihi = {"ISLEMTARIHI","TEXT"};
    public final static String[] Aciklama = {"ACIKLAMA","TEXT"};
    public final static String[] EkipAciklama = {"EKIPACIKLAMA","TEXT"};
    public final static String[] OkumaPersonelId = {"OKUMAPERSONELID","INTEGER"};
    public final static String[] KapanisTarihi = {"KAPANISTARIHI","TEXT"};
    public final static String[] IptalTarihi = {"IPTALTARIHI","TEXT"};
    public final static String[] IptalAciklama = {"IPTALACIKLAMA","TEXT"};
    public final static String[] GeldigiKaynak = {"GELDIGIKAYNAK","TEXT"};
    public final static String[] GeldigiKaynakId = {"GELDIGIKAYNAKID","INTEGER"};
    public final static String[] HizmetTuruId = {"HIZMETTURUID","INTEGER"};
    public final static String[] HizmetKonuId = {"HIZMETKONUID","INTEGER"};
    public final static String[] SonucDurumId = {"SONUCDURUMID","INTEGER"};
    public final static String[] HavuzDurum = {"HAVUZDURUM","INTEGER"};
    public final static String[] EkipDurum = {"EKIPDURUM","INTEGER"};
    /**
     * The stored column name is spelled as written here. Any SQL must use this exact string for
     * the column to be found.
     */
    public final static String[] MuhurKilitSeriNo = {"MUHURKILISERINO","INTEGER"};
    public final static String[] KesmeTipi = {"KESMETIPI","INTEGER"};
    public final static String[] VanaDurum = {"VANADURUM","INTEGER"};
    public final static String[] SayacMudahale = {"SAYACMUDAHALE","INTEGER"};
    public final static String[] FaturaBirakmaYeri = {"FATURABIRAKMAYERI","INTEGER"};
    /**
     * Coordinates are kept as TEXT and must be parsed before any numeric use.
     */
    public final static String[] XKoordinat = {"XKOORDINAT","TEXT"};
    public final static String[] YKoordinat = {"YKOORDINAT","TEXT"};
    public final static String[] KayitliPersonelId = {"KAYITLIPERSONELID","INTEGER"};
    public final static String[] KayitliSistemTarihi = {"KAYITLISISTEMTARIHI","TEXT"};
    /**
     * An INTEGER used as a flag, since SQLite has no boolean type.
     */
    public final static String[] KayitGonderildiMi = {"KAYITGONDERILDIMI","INTEGER"};
    /**
     * Up to five image paths per row, one column each. Adding a sixth image needs a new column.
     */
    public final static String[] OkumaResimPath1 = {"OKUMARESIMPATH1","TEXT"};
    public final static String[] OkumaResimPath2 = {"OKUMARESIMPATH2","TEXT"};
    public final static String[] OkumaResimPath3 = {"OKUMARESIMPATH3","TEXT"};
    public final static String[] OkumaResimPath4 = {"OKUMARESIMPATH4","TEXT"};
    public final static String[] OkumaResimPath5 = {"OKUMARESIMPATH5","TEXT"};
    public final static String[] OkumaIptalSayisi = {"OKUMAIPTALSAYISI","INTEGER"};
    public final static String[] OkumaIptalButon = {"OKUMAIPTALBUTON","INTEGER"};
    public final static String[] YeniKayitMi = {"YENIKAYITMI","INTEGER"};

	private String sSql = "";
	public DbSu_SayacHavuzBaslik(Context context)
	{
        // Every helper built with this file name and version opens the same database file. Raising
        // the version here only triggers onUpgrade below, which changes nothing.
        super(context, "belsoftabys.db", null, 1);
	}
	
	/**
	 * Left empty, so this helper creates no tables. If it is the first to open a new file,
	 * SU_SAYACHAVUZBASLIK will not exist.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}

	/**
	 * Left empty, so a version change neither alters nor drops this table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

}
