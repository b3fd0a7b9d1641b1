package com.tordetec.belsoftmobil.DataBase;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;

public class DbSu_SayacHavuzBaslik extends SQLiteOpenHelper {

    public static final String[] Id = {"ID", "INTEGER"};
    public static final String[] MobilSayacBaslikId = {"MOBILSAYACBASLIKID", "INTEGER"};
    public static final String[] CrmId = {"CRMID", "INTEGER"};
    public static final String[] Yili = {"YILI", "INTEGER"};
    public static final String[] Sira = {"SIRA", "INTEGER"};
    public static final String[] AboneId = {"ABONEID", "INTEGER"};
    public static final String[] AboneNo = {"ABONENO", "INTEGER"};
    public static final String[] AboneDurumId = {"ABONEDURUMID", "INTEGER"};
    public static final String[] AboneDurumAdi = {"ABONEDURUMADI", "TEXT"};
    public static final String[] AboneTuruId = {"ABONETURUID", "INTEGER"};
    public static final String[] AboneTuruAdi = {"ABONETURUADI", "TEXT"};
    public static final String[] SozlesmeId = {"SOZLESMEID", "INTEGER"};
    public static final String[] SozlesmeNo = {"SOZLESMENO", "INTEGER"};
    public static final String[] TarifeId = {"TARIFEID", "INTEGER"};
    public static final String[] TarifeAdi = {"TARIFEADI", "TEXT"};
    public static final String[] AboneBorc = {"ABONEBORC", "TEXT"};
    public static final String[] SayacId = {"SAYACID", "INTEGER"};
    public static final String[] SayacNo = {"SAYACNO", "INTEGER"};
    public static final String[] SayacMarkaId = {"SAYACMARKAID", "INTEGER"};
    public static final String[] SayacMarkaAdi = {"SAYACMARKAADI", "TEXT"};
    public static final String[] SayacModelId = {"SAYACMODELID", "INTEGER"};
    public static final String[] SayacModelAdi = {"SAYACMODELADI", "TEXT"};
    public static final String[] SayacDamgaYili = {"SAYACDAMGAYILI", "INTEGER"};
    public static final String[] SayacCapi = {"SAYACCAPI", "INTEGER"};
    public static final String[] SayacDurumId = {"SAYACDURUMID", "INTEGER"};
    public static final String[] TakilanSayacNo = {"TAKILANSAYACNO", "INTEGER"};
    public static final String[] TakilanSayacMarkaId = {"TAKILANSAYACMARKAID", "INTEGER"};
    public static final String[] TakilanSayacModelId = {"TAKILANSAYACMODELID", "INTEGER"};
    public static final String[] TakilanSayacDamgaYili = {"TAKILANSAYACDAMGAYILI", "INTEGER"};
    public static final String[] TakilanSayacCapi = {"TAKILANSAYACCAPI", "INTEGER"};
    public static final String[] TakilanSayacSonEndeks = {"TAKILANSAYACSONENDEKS", "INTEGER"};
    public static final String[] SonOkumaPersonelId = {"SONOKUMAPERSONELID", "INTEGER"};
    public static final String[] SonOkumaPersonelAdiSoyadi = {"SONOKUMAPERSONELADISOYADI", "TEXT"};
    public static final String[] OlusturanPersonelAdiSoyadi = {"OlusturanPersonelAdiSoyadi", "TEXT"};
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
    public static final String[] SicilAdiSoyadi = {"SICILADISOYADI", "TEXT"};
    public static final String[] SicilCepTelefonu = {"SICILCEPTELEFONU", "TEXT"};
    public static final String[] EkipId = {"EKIPID", "INTEGER"};
    public static final String[] SonEndeks = {"SONENDEKS", "INTEGER"};
    public static final String[] EkipSonEndeks = {"EKIPSONENDEKS", "INTEGER"};
    public static final String[] IslemTarihi = {"ISLEMTARIHI", "TEXT"};
    public static final String[] Aciklama = {"ACIKLAMA", "TEXT"};
    public static final String[] EkipAciklama = {"EKIPACIKLAMA", "TEXT"};
    public static final String[] OkumaPersonelId = {"OKUMAPERSONELID", "INTEGER"};
    public static final String[] KapanisTarihi = {"KAPANISTARIHI", "TEXT"};

    /**
     * SU_SAYACHAVUZBASLIK kaydını ekler.
     * Mevcut satırdaki resim bilgileri ve TakilanSayacMarkaId korunur; kayıt henüz
     * gönderilmediyse (KayitGonderildiMi != 1) DELETE + INSERT yapılır.
     */
    public DbSonucu Kayit(SuSayacBaslikCL pObje) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.close();

            SuSayacBaslikCL cVeri = this.OkuSayacBaslikId(pObje.MobilSayacBaslikId);

            pObje.OkumaResimByte1 = cVeri.OkumaResimByte1;
            pObje.OkumaResimByte2 = cVeri.OkumaResimByte2;
            pObje.OkumaResimByte3 = cVeri.OkumaResimByte3;
            pObje.OkumaResimByte4 = cVeri.OkumaResimByte4;
            pObje.OkumaResimByte5 = cVeri.OkumaResimByte5;

            if (cVeri.OkumaResimPath1 != null && !cVeri.OkumaResimPath1.equals("")) {
                pObje.OkumaResimPath1 = cVeri.OkumaResimPath1;
            }
            if (cVeri.OkumaResimPath2 != null && !cVeri.OkumaResimPath2.equals("")) {
                pObje.OkumaResimPath2 = cVeri.OkumaResimPath2;
            }
            if (cVeri.OkumaResimPath3 != null && !cVeri.OkumaResimPath3.equals("")) {
                pObje.OkumaResimPath3 = cVeri.OkumaResimPath3;
            }
            if (cVeri.OkumaResimPath4 != null && !cVeri.OkumaResimPath4.equals("")) {
                pObje.OkumaResimPath4 = cVeri.OkumaResimPath4;
            }
            if (cVeri.OkumaResimPath5 != null && !cVeri.OkumaResimPath5.equals("")) {
                pObje.OkumaResimPath5 = cVeri.OkumaResimPath5;
            }

            pObje.TakilanSayacMarkaId = cVeri.TakilanSayacMarkaId;

            if (cVeri.KayitGonderildiMi != 1L) {
                //update işlemi olmadığı durumlarda SQL DELETE kaydı atılacak
                db = this.getWritableDatabase();
                sSql = "DELETE FROM SU_SAYACHAVUZBASLIK WHERE ID = " + ObjeDonustur.SqlKolonEkle(pObje.Id);
                db.execSQL(sSql);

                sSql = "INSERT INTO " + "SU_SAYACHAVUZBASLIK" + "("
                        + " " + Id[0] + "," + MobilSayacBaslikId[0] + "," + CrmId[0] + "," + Yili[0] + "," + Sira[0]
                        + "," + AboneId[0] + "," + AboneNo[0] + "," + AboneDurumId[0] + "," + AboneDurumAdi[0]
                        + "," + AboneTuruId[0] + "," + AboneTuruAdi[0]
                        + "," + SozlesmeId[0] + "," + SozlesmeNo[0] + "," + TarifeId[0] + "," + TarifeAdi[0]
                        + "," + AboneBorc[0] + "," + SayacId[0] + "," + SayacNo[0]
                        + "," + SayacMarkaId[0] + "," + SayacMarkaAdi[0] + "," + SayacModelId[0] + "," + SayacModelAdi[0]
                        + "," + SayacDamgaYili[0] + "," + SayacCapi[0] + "," + SayacDurumId[0]
                        + "," + TakilanSayacNo[0] + "," + TakilanSayacMarkaId[0] + "," + TakilanSayacModelId[0]
                        + "," + TakilanSayacDamgaYili[0] + "," + TakilanSayacCapi[0] + "," + TakilanSayacSonEndeks[0]
                        + "," + SonOkumaPersonelId[0] + "," + SonOkumaPersonelAdiSoyadi[0] + "," + OlusturanPersonelAdiSoyadi[0] + "," + SonOkumaPersonelCep[0]
                        + "," + SonOkumaTarihi[0] + "," + NumIlceId[0] + "," + NumMahalleId[0]
                        + "," + NumCsbmId[0] + "," + NumBinaId[0] + "," + NumBagimsizBolumId[0]
                        + "," + AcikAdres[0] + "," + SicilId[0] + "," + SicilNo[0]
                        + "," + SicilAdiSoyadi[0] + "," + SicilCepTelefonu[0] + "," + EkipId[0]
                        + "," + SonEndeks[0] + "," + EkipSonEndeks[0]
                        + "," + IslemTarihi[0] + "," + Aciklama[0] + "," + EkipAciklama[0]
                        + "," + OkumaPersonelId[0] + "," + KapanisTarihi[0]
                        + "," + IptalTarihi[0] + "," + IptalAciklama[0]
                        + "," + GeldigiKaynak[0] + "," + GeldigiKaynakId[0] + "," + HizmetTuruId[0]
                        + "," + HizmetKonuId[0] + "," + SonucDurumId[0] + "," + HavuzDurum[0] + "," + EkipDurum[0]
                        + "," + OkumaResimPath1[0] + "," + OkumaResimPath2[0] + "," + OkumaResimPath3[0] + "," + OkumaResimPath4[0] + "," + OkumaResimPath5[0]
                        + "," + OkumaIptalSayisi[0] + "," + OkumaIptalButon[0] + "," + MuhurKilitSeriNo[0]
                        + "," + KesmeTipi[0] + "," + VanaDurum[0] + "," + SayacMudahale[0] + "," + FaturaBirakmaYeri[0]
                        + "," + XKoordinat[0] + "," + YKoordinat[0]
                        + "," + KayitliPersonelId[0] + "," + KayitliSistemTarihi[0] + "," + KayitGonderildiMi[0]
                        + "," + YeniKayitMi[0]
                        + ") VALUES ("
                        + ObjeDonustur.SqlKolonEkle(pObje.Id) + "," + ObjeDonustur.SqlKolonEkle(pObje.MobilSayacBaslikId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.CrmId) + "," + ObjeDonustur.SqlKolonEkle(pObje.Yili)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.Sira) + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneNo) + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneDurumId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneDurumAdi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneTuruId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneTuruAdi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SozlesmeId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SozlesmeNo) + "," + ObjeDonustur.SqlKolonEkle(pObje.TarifeId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TarifeAdi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.AboneBorc)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacId) + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacNo)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacMarkaId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacMarkaAdi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacModelId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacModelAdi) + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacDamgaYili)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacCapi) + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacDurumId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TakilanSayacNo)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TakilanSayacMarkaId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TakilanSayacModelId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TakilanSayacDamgaYili)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TakilanSayacCapi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.TakilanSayacSonEndeks)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SonOkumaPersonelId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SonOkumaPersonelAdiSoyadi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OlusturanPersonelAdiSoyadi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SonOkumaPersonelCep)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SonOkumaTarihi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.NumIlceId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.NumMahalleId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.NumCsbmId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.NumBinaId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.NumBagimsizBolumId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.AcikAdres)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SicilId) + "," + ObjeDonustur.SqlKolonEkle(pObje.SicilNo)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SicilAdiSoyadi) + "," + ObjeDonustur.SqlKolonEkle(pObje.SicilCepTelefonu)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.EkipId) + "," + ObjeDonustur.SqlKolonEkle(pObje.SonEndeks)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.EkipSonEndeks)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.IslemTarihi) + "," + ObjeDonustur.SqlKolonEkle(pObje.Aciklama)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.EkipAciklama)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaPersonelId) + "," + ObjeDonustur.SqlKolonEkle(pObje.KapanisTarihi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.IptalTarihi) + "," + ObjeDonustur.SqlKolonEkle(pObje.IptalAciklama)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.GeldigiKaynak) + "," + ObjeDonustur.SqlKolonEkle(pObje.GeldigiKaynakId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.HizmetTuruId) + "," + ObjeDonustur.SqlKolonEkle(pObje.HizmetKonuId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SonucDurumId) + "," + ObjeDonustur.SqlKolonEkle(pObje.HavuzDurum)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.EkipDurum)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaResimPath1)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaResimPath2)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaResimPath3)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaResimPath4)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaResimPath5)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaIptalSayisi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.OkumaIptalButon)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.MuhurKilitSeriNo)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.KesmeTipi) + "," + ObjeDonustur.SqlKolonEkle(pObje.VanaDurum)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.SayacMudahale) + "," + ObjeDonustur.SqlKolonEkle(pObje.FaturaBirakmaYeri)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.XKoordinat) + "," + ObjeDonustur.SqlKolonEkle(pObje.YKoordinat)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.KayitliPersonelId)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.KayitliSistemTarihi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.KayitGonderildiMi)
                        + "," + ObjeDonustur.SqlKolonEkle(pObje.YeniKayitMi) + " )";

                db.execSQL(sSql);
            }
        } catch (SQLException e) {
            dbSonucCLib.HataVarMi = true;
            dbSonucCLib.HataMesaj = "Su Sayaç Başlık kayıt yapılamadı-" + e.getMessage();
            Log.d("denemedeneme", e.getMessage());
        } catch (Exception ex) {
            Log.d("denemedeneme", ex.getMessage());
        }
        db.close();
        return dbSonucCLib;
    }

}
