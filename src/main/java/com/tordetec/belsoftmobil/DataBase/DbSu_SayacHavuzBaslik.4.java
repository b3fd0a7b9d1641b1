package com.tordetec.belsoftmobil.DataBase;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;

//Su endeks havuz başlık db işlemleri burada tutulmaktadır.
public class DbSu_SayacHavuzBaslik extends SQLiteOpenHelper {
    public static final String[] Id = {"ID", "INTEGER"};//0
    public static final String[] MobilSayacBaslikId = {"MOBILSAYACBASLIKID", "INTEGER"};//1
    public static final String[] CrmId = {"CRMID", "INTEGER"};//2
    public static final String[] Yili = {"YILI", "INTEGER"};//3
    public static final String[] Sira = {"SIRA", "INTEGER"};//4
    public static final String[] AboneId = {"ABONEID", "INTEGER"};//5
    public static final String[] AboneNo = {"ABONENO", "INTEGER"};//6
    public static final String[] AboneDurumId = {"ABONEDURUMID", "INTEGER"};//7
    public static final String[] AboneDurumAdi = {"ABONEDURUMADI", "TEXT"};//8
    public static final String[] AboneTuruId = {"ABONETURUID", "INTEGER"};//9
    public static final String[] AboneTuruAdi = {"ABONETURUADI", "TEXT"};//10
    public static final String[] SozlesmeId = {"SOZLESMEID", "INTEGER"};//11
    public static final String[] SozlesmeNo = {"SOZLESMENO", "INTEGER"};//12
    public static final String[] TarifeId = {"TARIFEID", "INTEGER"};//13
    public static final String[] TarifeAdi = {"TARIFEADI", "TEXT"};//14
    public static final String[] AboneBorc = {"ABONEBORC", "TEXT"};//15
    public static final String[] SayacId = {"SAYACID", "INTEGER"};//16
    public static final String[] SayacNo = {"SAYACNO", "INTEGER"};//17
    public static final String[] SayacMarkaId = {"SAYACMARKAID", "INTEGER"};//18
    public static final String[] SayacMarkaAdi = {"SAYACMARKAADI", "TEXT"};//19
    public static final String[] SayacModelId = {"SAYACMODELID", "INTEGER"};//20
    public static final String[] SayacModelAdi = {"SAYACMODELADI", "TEXT"};//21
    public static final String[] SayacDamgaYili = {"SAYACDAMGAYILI", "INTEGER"};//22
    public static final String[] SayacCapi = {"SAYACCAPI", "INTEGER"};//23
    public static final String[] SayacDurumId = {"SAYACDURUMID", "INTEGER"};//24
    public static final String[] TakilanSayacNo = {"TAKILANSAYACNO", "INTEGER"};//25
    public static final String[] TakilanSayacMarkaId = {"TAKILANSAYACMARKAID", "INTEGER"};//26
    public static final String[] TakilanSayacModelId = {"TAKILANSAYACMODELID", "INTEGER"};//27
    public static final String[] TakilanSayacDamgaYili = {"TAKILANSAYACDAMGAYILI", "INTEGER"};//28
    public static final String[] TakilanSayacCapi = {"TAKILANSAYACCAPI", "INTEGER"};//29
    public static final String[] TakilanSayacSonEndeks = {"TAKILANSAYACSONENDEKS", "INTEGER"};//30
    public static final String[] SonOkumaPersonelId = {"SONOKUMAPERSONELID", "INTEGER"};//31
    public static final String[] SonOkumaPersonelAdiSoyadi = {"SONOKUMAPERSONELADISOYADI", "TEXT"};//32
    public static final String[] OlusturanPersonelAdiSoyadi = {"OlusturanPersonelAdiSoyadi", "TEXT"};//33
    public static final String[] SonOkumaPersonelCep = {"SONOKUMACEP", "TEXT"};//34
    public static final String[] SonOkumaTarihi = {"SONOKUMATARIHI", "TEXT"};//35
    public static final String[] NumIlceId = {"NUMILCEID", "INTEGER"};//36
    public static final String[] NumMahalleId = {"NUMMAHALLEID", "INTEGER"};//37
    public static final String[] NumCsbmId = {"NUMCSBMID", "INTEGER"};//38
    public static final String[] NumBinaId = {"NUMBINAID", "INTEGER"};//39
    public static final String[] NumBagimsizBolumId = {"NUMBAGIMSIZBOLUMID", "INTEGER"};//40
    public static final String[] AcikAdres = {"ACIKADRES", "TEXT"};//41
    public static final String[] SicilId = {"SICILID", "INTEGER"};//42
    public static final String[] SicilNo = {"SICILNO", "INTEGER"};//43
    public static final String[] SicilAdiSoyadi = {"SICILADISOYADI", "TEXT"};//44
    public static final String[] SicilCepTelefonu = {"SICILCEPTELEFONU", "TEXT"};//45
    public static final String[] EkipId = {"EKIPID", "INTEGER"};//46
    public static final String[] SonEndeks = {"SONENDEKS", "INTEGER"};//47
    public static final String[] EkipSonEndeks = {"EKIPSONENDEKS", "INTEGER"};//48
    public static final String[] IslemTarihi = {"ISLEMTARIHI", "TEXT"};//49
    public static final String[] Aciklama = {"ACIKLAMA", "TEXT"};//50
    public static final String[] EkipAciklama = {"EKIPACIKLAMA", "TEXT"};//51
    public static final String[] OkumaPersonelId = {"OKUMAPERSONELID", "INTEGER"};//52
    public static final String[] KapanisTarihi = {"KAPANISTARIHI", "TEXT"};//53

    public DbSonucu OfflineKayit(SuSayacBaslikCL cVeri) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.close();


            cVeri.OkumaResimByte1 = cVeri.OkumaResimByte1;
            cVeri.OkumaResimByte2 = cVeri.OkumaResimByte2;
            cVeri.OkumaResimByte3 = cVeri.OkumaResimByte3;
            cVeri.OkumaResimByte4 = cVeri.OkumaResimByte4;
            cVeri.OkumaResimByte5 = cVeri.OkumaResimByte5;

            if (cVeri.OkumaResimPath1 != "" && cVeri.OkumaResimPath1 != null) {
                cVeri.OkumaResimPath1 = cVeri.OkumaResimPath1;
            }

            if (cVeri.OkumaResimPath2 != "" && cVeri.OkumaResimPath2 != null) {
                cVeri.OkumaResimPath2 = cVeri.OkumaResimPath2;
            }

            if (cVeri.OkumaResimPath3 != "" && cVeri.OkumaResimPath3 != null) {
                cVeri.OkumaResimPath3 = cVeri.OkumaResimPath3;
            }
            if (cVeri.OkumaResimPath4 != "" && cVeri.OkumaResimPath4 != null) {
                cVeri.OkumaResimPath4 = cVeri.OkumaResimPath4;
            }
            if (cVeri.OkumaResimPath5 != "" && cVeri.OkumaResimPath5 != null) {
                cVeri.OkumaResimPath5 = cVeri.OkumaResimPath5;
            }

            cVeri.TakilanSayacMarkaId = cVeri.TakilanSayacMarkaId;


            db = getWritableDatabase();
            db.execSQL(sSql = "DELETE FROM SU_SAYACHAVUZBASLIK WHERE " + Id[0] + " = " + ObjeDonustur.SqlKolonEkle(cVeri.Id));
            db.execSQL(
                    sSql = "INSERT INTO SU_SAYACHAVUZBASLIK( "
                            + Id[0] + ","
                            + MobilSayacBaslikId[0] + ","
                            + CrmId[0] + ","
                            + Yili[0] + ","
                            + Sira[0] + ","
                            + AboneId[0] + ","
                            + AboneNo[0] + ","
                            + AboneDurumId[0] + ","
                            + AboneDurumAdi[0] + ","
                            + AboneTuruId[0] + ","
                            + AboneTuruAdi[0] + ","
                            + SozlesmeId[0] + ","
                            + SozlesmeNo[0] + ","
                            + TarifeId[0] + ","
                            + TarifeAdi[0] + ","
                            + AboneBorc[0] + ","
                            + SayacId[0] + ","
                            + SayacNo[0] + ","
                            + SayacMarkaId[0] + ","
                            + SayacMarkaAdi[0] + ","
                            + SayacModelId[0] + ","
                            + SayacModelAdi[0] + ","
                            + SayacDamgaYili[0] + ","
                            + SayacCapi[0] + ","
                            + SayacDurumId[0] + ","
                            + TakilanSayacNo[0] + ","
                            + TakilanSayacMarkaId[0] + ","
                            + TakilanSayacModelId[0] + ","
                            + TakilanSayacDamgaYili[0] + ","
                            + TakilanSayacCapi[0] + ","
                            + TakilanSayacSonEndeks[0] + ","
                            + SonOkumaPersonelId[0] + ","
                            + SonOkumaPersonelAdiSoyadi[0] + ","
                            + OlusturanPersonelAdiSoyadi[0] + ","
                            + SonOkumaPersonelCep[0] + ","
                            + SonOkumaTarihi[0] + ","
                            + NumIlceId[0] + ","
                            + NumMahalleId[0] + ","
                            + NumCsbmId[0] + ","
                            + NumBinaId[0] + ","
                            + NumBagimsizBolumId[0] + ","
                            + AcikAdres[0] + ","
                            + SicilId[0] + ","
                            + SicilNo[0] + ","
                            + SicilAdiSoyadi[0] + ","
                            + SicilCepTelefonu[0] + ","
                            + EkipId[0] + ","
                            + SonEndeks[0] + ","
                            + EkipSonEndeks[0] + ","
                            + IslemTarihi[0] + ","
                            + Aciklama[0] + ","
                            + EkipAciklama[0] + ","
                            + OkumaPersonelId[0] + ","
                            + KapanisTarihi[0] + ","
                            + IptalTarihi[0] + ","
                            + IptalAciklama[0] + ","
                            + GeldigiKaynak[0] + ","
                            + GeldigiKaynakId[0] + ","
                            + HizmetTuruId[0] + ","
                            + HizmetKonuId[0] + ","
                            + SonucDurumId[0] + ","
                            + HavuzDurum[0] + ","
                            + EkipDurum[0] + ","
                            + OkumaResimPath1[0] + ","
                            + OkumaResimPath2[0] + ","
                            + OkumaResimPath3[0] + ","
                            + OkumaResimPath4[0] + ","
                            + OkumaResimPath5[0] + ","
                            + OkumaIptalSayisi[0] + ","
                            + OkumaIptalButon[0] + ","
                            + MuhurKilitSeriNo[0] + ","
                            + KesmeTipi[0] + ","
                            + VanaDurum[0] + ","
                            + SayacMudahale[0] + ","
                            + FaturaBirakmaYeri[0] + ","
                            + XKoordinat[0] + ","
                            + YKoordinat[0] + ","
                            + KayitliPersonelId[0] + ","
                            + KayitliSistemTarihi[0] + ","
                            + KayitGonderildiMi[0] + ","
                            + YeniKayitMi[0]
                            + ") VALUES ("
                            + ObjeDonustur.SqlKolonEkle(cVeri.Id) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.MobilSayacBaslikId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.CrmId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.Yili) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.Sira) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneNo) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneDurumId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneDurumAdi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneTuruId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneTuruAdi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SozlesmeId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SozlesmeNo) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TarifeId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TarifeAdi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AboneBorc) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacNo) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacMarkaId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacMarkaAdi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacModelId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacModelAdi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacDamgaYili) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacCapi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacDurumId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TakilanSayacNo) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TakilanSayacMarkaId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TakilanSayacModelId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TakilanSayacDamgaYili) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TakilanSayacCapi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.TakilanSayacSonEndeks) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SonOkumaPersonelId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SonOkumaPersonelAdiSoyadi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OlusturanPersonelAdiSoyadi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SonOkumaPersonelCep) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SonOkumaTarihi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.NumIlceId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.NumMahalleId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.NumCsbmId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.NumBinaId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.NumBagimsizBolumId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.AcikAdres) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SicilId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SicilNo) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SicilAdiSoyadi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SicilCepTelefonu) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.EkipId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SonEndeks) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.EkipSonEndeks) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.IslemTarihi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.Aciklama) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.EkipAciklama) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaPersonelId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.KapanisTarihi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.IptalTarihi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.IptalAciklama) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.GeldigiKaynak) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.GeldigiKaynakId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.HizmetTuruId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.HizmetKonuId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SonucDurumId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.HavuzDurum) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.EkipDurum) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaResimPath1) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaResimPath2) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaResimPath3) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaResimPath4) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaResimPath5) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaIptalSayisi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.OkumaIptalButon) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.MuhurKilitSeriNo) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.KesmeTipi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.VanaDurum) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.SayacMudahale) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.FaturaBirakmaYeri) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.XKoordinat) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.YKoordinat) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.KayitliPersonelId) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.KayitliSistemTarihi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.KayitGonderildiMi) + ","
                            + ObjeDonustur.SqlKolonEkle(cVeri.YeniKayitMi)
                            + " )"
            );
        } catch (SQLException hata) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Su Sayaç Başlık kayıt yapılamadı-" + hata.getMessage();
        } catch (Exception hata) {

        }
        db.close();
        return dbSonucCLib;
    }

}
