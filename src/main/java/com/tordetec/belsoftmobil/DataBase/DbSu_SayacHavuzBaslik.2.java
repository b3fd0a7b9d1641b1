package com.tordetec.belsoftmobil.DataBase;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;

/*
 * Column definitions for the SU_SAYACHAVUZBASLIK table and the methods that create,
 * upgrade and clean up that table.
 */
public class DbSu_SayacHavuzBaslik extends SQLiteOpenHelper {
    public static final String[] Id = new String[]{"ID", "INTEGER"};
    public static final String[] MobilSayacBaslikId = new String[]{"MOBILSAYACBASLIKID", "INTEGER"};
    public static final String[] CrmId = new String[]{"CRMID", "INTEGER"};
    public static final String[] Yili = new String[]{"YILI", "INTEGER"};
    public static final String[] Sira = new String[]{"SIRA", "INTEGER"};
    public static final String[] AboneId = new String[]{"ABONEID", "INTEGER"};
    public static final String[] AboneNo = new String[]{"ABONENO", "INTEGER"};
    public static final String[] AboneDurumId = new String[]{"ABONEDURUMID", "INTEGER"};
    public static final String[] AboneDurumAdi = new String[]{"ABONEDURUMADI", "TEXT"};
    public static final String[] AboneTuruId = new String[]{"ABONETURUID", "INTEGER"};
    public static final String[] AboneTuruAdi = new String[]{"ABONETURUADI", "TEXT"};
    public static final String[] SozlesmeId = new String[]{"SOZLESMEID", "INTEGER"};
    public static final String[] SozlesmeNo = new String[]{"SOZLESMENO", "INTEGER"};
    public static final String[] TarifeId = new String[]{"TARIFEID", "INTEGER"};
    public static final String[] TarifeAdi = new String[]{"TARIFEADI", "TEXT"};
    public static final String[] AboneBorc = new String[]{"ABONEBORC", "TEXT"};
    public static final String[] SayacId = new String[]{"SAYACID", "INTEGER"};
    public static final String[] SayacNo = new String[]{"SAYACNO", "INTEGER"};
    public static final String[] SayacMarkaId = new String[]{"SAYACMARKAID", "INTEGER"};
    public static final String[] SayacMarkaAdi = new String[]{"SAYACMARKAADI", "TEXT"};
    public static final String[] SayacModelId = new String[]{"SAYACMODELID", "INTEGER"};
    public static final String[] SayacModelAdi = new String[]{"SAYACMODELADI", "TEXT"};
    public static final String[] SayacDamgaYili = new String[]{"SAYACDAMGAYILI", "INTEGER"};
    public static final String[] SayacCapi = new String[]{"SAYACCAPI", "INTEGER"};
    public static final String[] SayacDurumId = new String[]{"SAYACDURUMID", "INTEGER"};
    public static final String[] TakilanSayacNo = new String[]{"TAKILANSAYACNO", "INTEGER"};
    public static final String[] TakilanSayacMarkaId = new String[]{"TAKILANSAYACMARKAID", "INTEGER"};
    public static final String[] TakilanSayacModelId = new String[]{"TAKILANSAYACMODELID", "INTEGER"};
    public static final String[] TakilanSayacDamgaYili = new String[]{"TAKILANSAYACDAMGAYILI", "INTEGER"};
    public static final String[] TakilanSayacCapi = new String[]{"TAKILANSAYACCAPI", "INTEGER"};
    public static final String[] TakilanSayacSonEndeks = new String[]{"TAKILANSAYACSONENDEKS", "INTEGER"};
    public static final String[] SonOkumaPersonelId = new String[]{"SONOKUMAPERSONELID", "INTEGER"};
    public static final String[] SonOkumaPersonelAdiSoyadi = new String[]{"SONOKUMAPERSONELADISOYADI", "TEXT"};
    public static final String[] OlusturanPersonelAdiSoyadi = new String[]{"OlusturanPersonelAdiSoyadi", "TEXT"};
    public static final String[] SonOkumaPersonelCep = new String[]{"SONOKUMACEP", "TEXT"};
    public static final String[] SonOkumaTarihi = new String[]{"SONOKUMATARIHI", "TEXT"};
    public static final String[] NumIlceId = new String[]{"NUMILCEID", "INTEGER"};
    public static final String[] NumMahalleId = new String[]{"NUMMAHALLEID", "INTEGER"};
    public static final String[] NumCsbmId = new String[]{"NUMCSBMID", "INTEGER"};
    public static final String[] NumBinaId = new String[]{"NUMBINAID", "INTEGER"};
    public static final String[] NumBagimsizBolumId = new String[]{"NUMBAGIMSIZBOLUMID", "INTEGER"};
    public static final String[] AcikAdres = new String[]{"ACIKADRES", "TEXT"};
    public static final String[] SicilId = new String[]{"SICILID", "INTEGER"};
    public static final String[] SicilNo = new String[]{"SICILNO", "INTEGER"};
    public static final String[] SicilAdiSoyadi = new String[]{"SICILADISOYADI", "TEXT"};
    public static final String[] SicilCepTelefonu = new String[]{"SICILCEPTELEFONU", "TEXT"};
    public static final String[] EkipId = new String[]{"EKIPID", "INTEGER"};
    public static final String[] SonEndeks = new String[]{"SONENDEKS", "INTEGER"};
    public static final String[] EkipSonEndeks = new String[]{"EKIPSONENDEKS", "INTEGER"};
    public static final String[] IslemTarihi = new String[]{"ISLEMTARIHI", "TEXT"};
    public static final String[] Aciklama = new String[]{"ACIKLAMA", "TEXT"};
    public static final String[] EkipAciklama = new String[]{"EKIPACIKLAMA", "TEXT"};
    public static final String[] OkumaPersonelId = new String[]{"OKUMAPERSONELID", "INTEGER"};
    public static final String[] KapanisTarihi = new String[]{"KAPANISTARIHI", "TEXT"};
    public static final String[] HizmetKonuId = new String[]{"HIZMETKONUID", "INTEGER"};
    public static final String[] YeniKayitMi = new String[]{"YENIKAYITMI", "INTEGER"};

    private String sSql = "";

    public String TabloCreate(boolean pDropEdilsinMi) {
        String sSqlHata = "";

        SQLiteDatabase db = this.getWritableDatabase();

        if (pDropEdilsinMi) {
            try {
                sSql = "DROP TABLE " + ObjeDonustur.SqlKolonEkle("SU_SAYACHAVUZBASLIK");
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
        }

        if (VtSorgu.TabloVarMi(db, "SU_SAYACHAVUZBASLIK")) {

            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + Id[0] + " " + Id[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + MobilSayacBaslikId[0] + " " + MobilSayacBaslikId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + CrmId[0] + " " + CrmId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + Yili[0] + " " + Yili[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + Sira[0] + " " + Sira[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneId[0] + " " + AboneId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneNo[0] + " " + AboneNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneDurumId[0] + " " + AboneDurumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneDurumAdi[0] + " " + AboneDurumAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneTuruId[0] + " " + AboneTuruId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneTuruAdi[0] + " " + AboneTuruAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SozlesmeId[0] + " " + SozlesmeId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SozlesmeNo[0] + " " + SozlesmeNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TarifeId[0] + " " + TarifeId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TarifeAdi[0] + " " + TarifeAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AboneBorc[0] + " " + AboneBorc[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacId[0] + " " + SayacId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacNo[0] + " " + SayacNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacMarkaId[0] + " " + SayacMarkaId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacMarkaAdi[0] + " " + SayacMarkaAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacModelId[0] + " " + SayacModelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacModelAdi[0] + " " + SayacModelAdi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacDamgaYili[0] + " " + SayacDamgaYili[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacCapi[0] + " " + SayacCapi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacDurumId[0] + " " + SayacDurumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TakilanSayacNo[0] + " " + TakilanSayacNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TakilanSayacMarkaId[0] + " " + TakilanSayacMarkaId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TakilanSayacModelId[0] + " " + TakilanSayacModelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TakilanSayacDamgaYili[0] + " " + TakilanSayacDamgaYili[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TakilanSayacCapi[0] + " " + TakilanSayacCapi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + TakilanSayacSonEndeks[0] + " " + TakilanSayacSonEndeks[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SonOkumaPersonelId[0] + " " + SonOkumaPersonelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SonOkumaPersonelAdiSoyadi[0] + " " + SonOkumaPersonelAdiSoyadi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OlusturanPersonelAdiSoyadi[0] + " " + OlusturanPersonelAdiSoyadi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SonOkumaPersonelCep[0] + " " + SonOkumaPersonelCep[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SonOkumaTarihi[0] + " " + SonOkumaTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + NumIlceId[0] + " " + NumIlceId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + NumMahalleId[0] + " " + NumMahalleId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + NumCsbmId[0] + " " + NumCsbmId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + NumBinaId[0] + " " + NumBinaId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + NumBagimsizBolumId[0] + " " + NumBagimsizBolumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + AcikAdres[0] + " " + AcikAdres[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SicilId[0] + " " + SicilId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SicilNo[0] + " " + SicilNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SicilAdiSoyadi[0] + " " + SicilAdiSoyadi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SicilCepTelefonu[0] + " " + SicilCepTelefonu[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + EkipId[0] + " " + EkipId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SonEndeks[0] + " " + SonEndeks[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + EkipSonEndeks[0] + " " + EkipSonEndeks[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + IslemTarihi[0] + " " + IslemTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + Aciklama[0] + " " + Aciklama[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + EkipAciklama[0] + " " + Aciklama[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaPersonelId[0] + " " + OkumaPersonelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + KapanisTarihi[0] + " " + KapanisTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + IptalTarihi[0] + " " + IptalTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + IptalAciklama[0] + " " + IptalAciklama[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + GeldigiKaynak[0] + " " + GeldigiKaynak[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + GeldigiKaynakId[0] + " " + GeldigiKaynakId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + HizmetTuruId[0] + " " + HizmetTuruId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + HizmetKonuId[0] + " " + HizmetKonuId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SonucDurumId[0] + " " + SonucDurumId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + HavuzDurum[0] + " " + HavuzDurum[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + EkipDurum[0] + " " + EkipDurum[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaResimPath1[0] + " " + OkumaResimPath1[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaResimPath2[0] + " " + OkumaResimPath2[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaResimPath3[0] + " " + OkumaResimPath3[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaResimPath4[0] + " " + OkumaResimPath4[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaResimPath5[0] + " " + OkumaResimPath5[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaIptalSayisi[0] + " " + OkumaIptalSayisi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + OkumaIptalButon[0] + " " + OkumaIptalButon[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + MuhurKilitSeriNo[0] + " " + MuhurKilitSeriNo[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + KesmeTipi[0] + " " + KesmeTipi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + VanaDurum[0] + " " + VanaDurum[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + SayacMudahale[0] + " " + SayacMudahale[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + FaturaBirakmaYeri[0] + " " + FaturaBirakmaYeri[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + XKoordinat[0] + " " + XKoordinat[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + YKoordinat[0] + " " + YKoordinat[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }

            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + KayitliPersonelId[0] + " " + KayitliPersonelId[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + KayitliSistemTarihi[0] + " " + KayitliSistemTarihi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + KayitGonderildiMi[0] + " " + KayitGonderildiMi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
            try {
                sSql = "ALTER TABLE " + "SU_SAYACHAVUZBASLIK" + " ADD COLUMN " + YeniKayitMi[0] + " " + YeniKayitMi[1];
                db.execSQL(sSql);
            } catch (SQLException e) {
            }
        } else {
            try {
                sSql = "CREATE TABLE " + "SU_SAYACHAVUZBASLIK" +
                        "( " + Id[0] + " " + Id[1] + " PRIMARY KEY, "
                        + MobilSayacBaslikId[0] + " " + MobilSayacBaslikId[1] + ", "
                        + CrmId[0] + " " + CrmId[1] + ", "
                        + Yili[0] + " " + Yili[1] + ", "
                        + Sira[0] + " " + Sira[1] + ", "
                        + AboneId[0] + " " + AboneId[1] + ", "
                        + AboneNo[0] + " " + AboneNo[1] + ", "
                        + AboneDurumId[0] + " " + AboneDurumId[1] + ", "
                        + AboneDurumAdi[0] + " " + AboneDurumAdi[1] + ", "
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
                        + TakilanSayacNo[0] + " " + TakilanSayacNo[1] + ", "
                        + TakilanSayacMarkaId[0] + " " + TakilanSayacMarkaId[1] + ", "
                        + TakilanSayacModelId[0] + " " + TakilanSayacModelId[1] + ", "
                        + TakilanSayacDamgaYili[0] + " " + TakilanSayacDamgaYili[1] + ", "
                        + TakilanSayacCapi[0] + " " + TakilanSayacCapi[1] + ", "
                        + TakilanSayacSonEndeks[0] + " " + TakilanSayacSonEndeks[1] + ", "
                        + SonOkumaPersonelId[0] + " " + SonOkumaPersonelId[1] + ", "
                        + SonOkumaPersonelAdiSoyadi[0] + " " + SonOkumaPersonelAdiSoyadi[1] + ", "
                        + OlusturanPersonelAdiSoyadi[0] + " " + OlusturanPersonelAdiSoyadi[1] + ", "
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
                        + XKoordinat[0] + " " + XKoordinat[1] + ", "
                        + YKoordinat[0] + " " + YKoordinat[1] + ", "
                        + KayitliPersonelId[0] + " " + KayitliPersonelId[1] + ", "
                        + KayitliSistemTarihi[0] + " " + KayitliSistemTarihi[1] + ", "
                        + KayitGonderildiMi[0] + " " + KayitGonderildiMi[1] + ", "
                        + YeniKayitMi[0] + " " + YeniKayitMi[1]
                        + " )";
                db.execSQL(sSql);
            } catch (SQLException e) {
                sSqlHata = "SU_SAYACHAVUZBASLIK" + " tablo olu\u015fmad\u0131";
            }
        }

        db.close();
        return sSqlHata;
    }

    public DbSonucu HavuzOlmayanKayitlariSilme(String pSayacHavuzIdler) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "DELETE FROM " + "SU_SAYACHAVUZBASLIK" + " WHERE " + MobilSayacBaslikId[0] + " NOT IN(" + pSayacHavuzIdler + ")"
                    + " AND " + YeniKayitMi[0] + "=0";
            db.execSQL(sSql);
        } catch (SQLException e) {
        }
        db.close();

        return dbSonucCLib;
    }

    public DbSonucu YeniKayitSilme(long pSayacId) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "DELETE FROM " + "SU_SAYACHAVUZBASLIK" + " WHERE " + MobilSayacBaslikId[0] + "=" + ObjeDonustur.SqlKolonEkle(pSayacId);
            db.execSQL(sSql);
        } catch (SQLException e) {
        }

        db.close();
        return dbSonucCLib;
    }


    public DbSonucu AboneHizmetKonusuSilme(long pAboneNo, long pHizmetKonu) {
        DbSonucu dbSonucCLib = new DbSonucu();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            sSql = "DELETE FROM " + "SU_SAYACHAVUZBASLIK" + " WHERE " + AboneNo[0] + "=" + ObjeDonustur.SqlKolonEkle(pAboneNo) +
                    " AND " + HizmetKonuId[0] + "=" + ObjeDonustur.SqlKolonEkle(pHizmetKonu) + " AND " + YeniKayitMi[0] + "=1";
            db.execSQL(sSql);
        } catch (SQLException e) {
        }
        db.close();
        return dbSonucCLib;
    }
}
