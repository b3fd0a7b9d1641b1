package com.tordetec.belsoftmobil.DataBase;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;

public class DbSu_YasalTakipHavuzBaslik extends SQLiteOpenHelper{

        public static final String [] Id = new String [] { "ID","INTEGER"};
        public static final String [] MobilYasalTakipBaslikId = new String [] { "MOBILYASALTAKIPBASLIKID" ,"INTEGER"};
        public static final String [] CrmId = new String[] { "CRMID" ,"INTEGER"};
        public static final String [] Yili = new String[] { "YILI" ,"INTEGER"};
        public static final String [] Sira = new String[] { "SIRA" ,"INTEGER"};
        public static final String [] AboneId = new String[] { "ABONEID" ,"INTEGER"};
        public static final String [] AboneNo = new String[] { "ABONENO" ,"INTEGER"};
        public static final String [] AboneDurumId = new String[] { "ABONEDURUMID" ,"INTEGER"};
        public static final String [] AboneDurumAdi = new String[] { "ABONEDURUMADI" ,"TEXT"};
        public static final String [] AboneTuruId = new String[] { "ABONETURUID" ,"INTEGER"};
        public static final String [] AboneTuruAdi = new String[] { "ABONETURUADI" ,"TEXT"};
        public static final String [] SozlesmeId = new String[] { "SOZLESMEID" ,"INTEGER"};
        public static final String [] SozlesmeNo = new String[] { "SOZLESMENO" ,"INTEGER"};
        public static final String [] TarifeId = new String[] { "TARIFEID" ,"INTEGER"};
        public static final String [] TarifeAdi = new String[] { "TARIFEADI" ,"TEXT"};
        public static final String [] AboneBorc = new String[] { "ABONEBORC" ,"TEXT"};
        public static final String [] SayacId = new String[] { "SAYACID" ,"INTEGER"};
        public static final String [] SayacNo = new String[] { "SAYACNO" ,"INTEGER"};
        public static final String [] SayacMarkaId = new String[] { "SAYACMARKAID" ,"INTEGER"};
        public static final String [] SayacMarkaAdi = new String[] { "SAYACMARKAADI" ,"TEXT"};
        public static final String [] SayacModelId = new String[] { "SAYACMODELID" ,"INTEGER"};
        public static final String [] SayacModelAdi = new String[] { "SAYACMODELADI" ,"TEXT"};
        public static final String [] SayacDamgaYili = new String[] { "SAYACDAMGAYILI" ,"INTEGER"};
        public static final String [] SayacCapi = new String[] { "SAYACCAPI" ,"INTEGER"};
        public static final String [] SayacDurumId = new String[] { "SAYACDURUMID" ,"INTEGER"};
        public static final String [] SonOkumaPersonelId = new String[] { "SONOKUMAPERSONELID" ,"INTEGER"};
        public static final String [] SonOkumaPersonelAdiSoyadi = new String[] { "SONOKUMAPERSONELADISOYADI" ,"TEXT"};
        public static final String [] SonOkumaPersonelCep = new String[] { "SONOKUMACEP" ,"TEXT"};
        public static final String [] SonOkumaTarihi = new String[] { "SONOKUMATARIHI" ,"TEXT"};
        public static final String [] NumIlceId = new String[] { "NUMILCEID" ,"INTEGER"};
        public static final String [] NumMahalleId = new String[] { "NUMMAHALLEID" ,"INTEGER"};
        public static final String [] NumCsbmId = new String[] { "NUMCSBMID" ,"INTEGER"};
        public static final String [] NumBinaId = new String[] { "NUMBINAID" ,"INTEGER"};
        public static final String [] NumBagimsizBolumId = new String[] { "NUMBAGIMSIZBOLUMID" ,"INTEGER"};
        public static final String [] AcikAdres = new String[] { "ACIKADRES" ,"TEXT"};
        public static final String [] SicilId = new String[] { "SICILID" ,"INTEGER"};
        public static final String [] SicilNo = new String[] { "SICILNO" ,"INTEGER"};
        public static final String [] SicilAdiSoyadi = new String[] { "SICILADISOYADI" ,"TEXT"};
        public static final String [] SicilCepTelefonu = new String[] { "SICILCEPTELEFONU" ,"TEXT"};
        public static final String [] EkipId = new String[] { "EKIPID" ,"INTEGER"};
        public static final String [] SonEndeks = new String[] { "SONENDEKS" ,"INTEGER"};
        public static final String [] EkipSonEndeks = new String[] { "EKIPSONENDEKS" ,"INTEGER"};
        public static final String [] IslemTarihi = new String[] { "ISLEMTARIHI" ,"TEXT"};
        public static final String [] Aciklama = new String[] { "ACIKLAMA" ,"TEXT"};
        public static final String [] EkipAciklama = new String[] { "EKIPACIKLAMA" ,"TEXT"};
        public static final String [] OkumaPersonelId = new String[] { "OKUMAPERSONELID" ,"INTEGER"};
        public static final String [] KapanisTarihi = new String[] { "KAPANISTARIHI" ,"TEXT"};
        public static final String [] IptalTarihi = new String[] { "IPTALTARIHI" ,"TEXT"};
        public static final String [] IptalAciklama = new String[] { "IPTALACIKLAMA" ,"TEXT"};
        public static final String [] GeldigiKaynak = new String[] { "GELDIGIKAYNAK" ,"TEXT"};
        public static final String [] GeldigiKaynakId = new String[] { "GELDIGIKAYNAKID" ,"INTEGER"};
        public static final String [] HizmetTuruId = new String[] { "HIZMETTURUID" ,"INTEGER"};
        public static final String [] HizmetKonuId = new String[] { "HIZMETKONUID" ,"INTEGER"};
        public static final String [] SonucDurumId = new String[] { "SONUCDURUMID" ,"INTEGER"};
        public static final String [] HavuzDurum = new String[] { "HAVUZDURUM" ,"INTEGER"};

    private String sSql="";



    public DbSonucu YeniKayitSilme()
    {

        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db;
        db = getWritableDatabase();
//          MOBILYASALTAKIPBASLIKID DEGERI 0 OLAN KAYITLAR SILINIYOR
        try
            {
                db.execSQL(sSql= "DELETE FROM SU_YASALTAKIPHAVUZBASLIK WHERE " +MobilYasalTakipBaslikId[0]+ "=" +0);
            }
        catch (SQLException ex)
            {

            }
        db.close();

        return dbSonucCLib;
    }

    public DbSonucu Kayit(SuYasalTakipBaslikCL yasalTakipBaslikCLib)
    {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db;
        db = getWritableDatabase();
        try
        {
            db.close();
//        KAYITLI RESIM BYTE VE PATH DEGERLERI YENI KAYDA AKTARILIYOR

            SuYasalTakipBaslikCL cVeri = OkuSayacBaslikId(yasalTakipBaslikCLib.MobilYasalTakipBaslikId);
            yasalTakipBaslikCLib.OkumaResimByte1 = cVeri.OkumaResimByte1;
            yasalTakipBaslikCLib.OkumaResimByte2 = cVeri.OkumaResimByte2;
            yasalTakipBaslikCLib.OkumaResimByte3 = cVeri.OkumaResimByte3;
            yasalTakipBaslikCLib.OkumaResimByte4 = cVeri.OkumaResimByte4;
            yasalTakipBaslikCLib.OkumaResimByte5 = cVeri.OkumaResimByte5;
            if (cVeri.OkumaResimPath1 != "" && cVeri.OkumaResimPath1 != null){
                yasalTakipBaslikCLib.OkumaResimPath1 = cVeri.OkumaResimPath1;
            }
            if (cVeri.OkumaResimPath2 != "" && cVeri.OkumaResimPath2 != null){
                yasalTakipBaslikCLib.OkumaResimPath2 = cVeri.OkumaResimPath2;
            }
            if (cVeri.OkumaResimPath3 != "" && cVeri.OkumaResimPath3 != null){
                yasalTakipBaslikCLib.OkumaResimPath3 = cVeri.OkumaResimPath3;
            }
            if (cVeri.OkumaResimPath4 != "" && cVeri.OkumaResimPath4 != null){
                yasalTakipBaslikCLib.OkumaResimPath4 = cVeri.OkumaResimPath4;
            }
            if (cVeri.OkumaResimPath5 != "" && cVeri.OkumaResimPath5 != null){
                yasalTakipBaslikCLib.OkumaResimPath5 = cVeri.OkumaResimPath5;
            }
            if (cVeri.KayitGonderildiMi != 1) //gonderilmis ise güncelleme geç yoksa update et
            {
                db = getWritableDatabase();
                db.execSQL(sSql = "DELETE FROM SU_YASALTAKIPHAVUZBASLIK WHERE ID = " + ObjeDonustur.SqlKolonEkle(cVeri.Id));
                db.execSQL(sSql="INSERT INTO SU_YASALTAKIPHAVUZBASLIK( "+
                        Id[0]+","+
                        MobilYasalTakipBaslikId[0]+","+
                        CrmId[0]+","+
                        Yili[0]+","+
                        Sira[0]+","+
                        AboneId[0]+","+
                        AboneNo[0]+","+
                        AboneDurumId[0]+","+
                        AboneDurumAdi[0]+","+
                        AboneTuruId[0]+","+
                        AboneTuruAdi[0]+","+
                        SozlesmeId[0]+","+
                        SozlesmeNo[0]+","+
                        TarifeId[0]+","+
                        TarifeAdi[0]+","+
                        AboneBorc[0]+","+
                        SayacId[0]+","+
                        SayacNo[0]+","+
                        SayacMarkaId[0]+","+
                        SayacMarkaAdi[0]+","+
                        SayacModelId[0]+","+
                        SayacModelAdi[0]+","+
                        SayacDamgaYili[0]+","+
                        SayacCapi[0]+","+
                        SayacDurumId[0]+","+
                        SonOkumaPersonelId[0]+","+
                        SonOkumaPersonelAdiSoyadi[0]+","+
                        SonOkumaPersonelCep[0]+","+
                        SonOkumaTarihi[0]+","+
                        NumIlceId[0]+","+
                        NumMahalleId[0]+","+
                        NumCsbmId[0]+","+
                        NumBinaId[0]+","+
                        NumBagimsizBolumId[0]+","+
                        AcikAdres[0]+","+
                        SicilId[0]+","+
                        SicilNo[0]+","+
                        SicilAdiSoyadi[0]+","+
                        SicilCepTelefonu[0]+","+
                        EkipId[0]+","+
                        SonEndeks[0]+","+
                        EkipSonEndeks[0]+","+
                        IslemTarihi[0]+","+
                        Aciklama[0]+","+
                        EkipAciklama[0]+","+
                        OkumaPersonelId[0]+","+
                        KapanisTarihi[0]+","+
                        IptalTarihi[0]+","+
                        IptalAciklama[0]+","+
                        GeldigiKaynak[0]+","+
                        GeldigiKaynakId[0]+","+
                        HizmetTuruId[0]+","+
                        HizmetKonuId[0]+","+
                        SonucDurumId[0]+","+
                        HavuzDurum[0]+","+
                        EkipDurum[0]+","+
                        OkumaResimPath1[0]+","+
                        OkumaResimPath2[0]+","+
                        OkumaResimPath3[0]+","+
                        OkumaResimPath4[0]+","+
                        OkumaResimPath5[0]+","+
                        OkumaIptalSayisi[0]+","+
                        OkumaIptalButon[0]+","+
                        MuhurKilitSeriNo[0]+","+
                        KesmeTipi[0]+","+
                        VanaDurum[0]+","+
                        SayacMudahale[0]+","+
                        FaturaBirakmaYeri[0]+","+
                        XKoordinat[0]+","+
                        YKoordinat[0]+","+
                        FaturaAdedi[0]+","+
                        SicilBorcToplam[0]+","+
                        DefterAdi[0]+","+
                        DefterSayfaSiraEk[0]+","+
                        KayitliPersonelId[0]+","+
                        KayitliSistemTarihi[0]+","+

                        KayitGonderildiMi[0]+","+
                        YeniKayitMi[0]+") "+
                        "VALUES ("+ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.Id)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.MobilYasalTakipBaslikId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.CrmId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.Yili)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.Sira)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneNo)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneDurumId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneDurumAdi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneTuruId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneTuruAdi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SozlesmeId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SozlesmeNo)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.TarifeId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.TarifeAdi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AboneBorc)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacNo)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacMarkaId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacMarkaAdi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacModelId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacModelAdi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacDamgaYili)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacCapi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacDurumId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SonOkumaPersonelId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SonOkumaPersonelAdiSoyadi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SonOkumaPersonelCep)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SonOkumaTarihi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.NumIlceId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.NumMahalleId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.NumCsbmId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.NumBinaId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.NumBagimsizBolumId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.AcikAdres)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SicilId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SicilNo)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SicilAdiSoyadi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SicilCepTelefonu)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.EkipId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SonEndeks)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.EkipSonEndeks)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.IslemTarihi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.Aciklama)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.EkipAciklama)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaPersonelId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.KapanisTarihi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.IptalTarihi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.IptalAciklama)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.GeldigiKaynak)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.GeldigiKaynakId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.HizmetTuruId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.HizmetKonuId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SonucDurumId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.HavuzDurum)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.EkipDurum)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaResimPath1)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaResimPath2)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaResimPath3)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaResimPath4)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaResimPath5)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaIptalSayisi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.OkumaIptalButon)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.MuhurKilitSeriNo)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.KesmeTipi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.VanaDurum)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SayacMudahale)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.FaturaBirakmaYeri)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.XKoordinat)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.YKoordinat)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.FaturaAdedi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.SicilBorcToplam)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.DefterAdi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.DefterSayfaSiraEk)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.KayitliPersonelId)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.KayitliSistemTarihi)+","+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.KayitGonderildiMi)+", "+
                        ObjeDonustur.SqlKolonEkle(yasalTakipBaslikCLib.YeniKayitMi)+" )");
            }

        }
        catch (SQLException ex)
        {
            dbSonucCLib.HataVarMi=true;
            dbSonucCLib.HataMesaj="Su Sayaç Başlık kayıt yapılamadı-"+ex.getMessage();
        }
        catch (Exception ex)
        {
            Log.d("denemedeneme",ex.getMessage()+" 12312321312");
        }
        db.close();
        return dbSonucCLib;
    }

}
