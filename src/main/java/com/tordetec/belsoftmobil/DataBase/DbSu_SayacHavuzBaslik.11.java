package com.tordetec.belsoftmobil.DataBase;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;

public class DbSu_SayacHavuzBaslik extends SQLiteOpenHelper {

    public static final String[] Id                         = { "ID"                            ,"INTEGER"  };
    public static final String[] MobilSayacBaslikId         = { "MOBILSAYACBASLIKID"            ,"INTEGER"  };
    public static final String[] CrmId                      = { "CRMID"                         ,"INTEGER"  };
    public static final String[] Yili                       = { "YILI"                          ,"INTEGER"  };
    public static final String[] Sira                       = { "SIRA"                          ,"INTEGER"  };

    public static final String[] AboneId                    = { "ABONEID"                       ,"INTEGER"  };
    public static final String[] AboneNo                    = { "ABONENO"                       ,"INTEGER"  };
    public static final String[] AboneDurumId               = { "ABONEDURUMID"                  ,"INTEGER"  };
    public static final String[] AboneDurumAdi              = { "ABONEDURUMADI"                 ,"TEXT"     };
    public static final String[] AboneTuruId                = { "ABONETURUID"                   ,"INTEGER"  };
    public static final String[] AboneTuruAdi               = { "ABONETURUADI"                  ,"TEXT"     };
    public static final String[] SozlesmeId                 = { "SOZLESMEID"                    ,"INTEGER"  };
    public static final String[] SozlesmeNo                 = { "SOZLESMENO"                    ,"INTEGER"  };
    public static final String[] TarifeId                   = { "TARIFEID"                      ,"INTEGER"  };
    public static final String[] TarifeAdi                  = { "TARIFEADI"                     ,"TEXT"     };
    public static final String[] AboneBorc                  = { "ABONEBORC"                     ,"TEXT"     };

    public static final String[] SayacId                    = { "SAYACID"                       ,"INTEGER"  };
    public static final String[] SayacNo                    = { "SAYACNO"                       ,"INTEGER"  };
    public static final String[] SayacMarkaId               = { "SAYACMARKAID"                  ,"INTEGER"  };
    public static final String[] SayacMarkaAdi              = { "SAYACMARKAADI"                 ,"TEXT"     };
    public static final String[] SayacModelId               = { "SAYACMODELID"                  ,"INTEGER"  };
    public static final String[] SayacModelAdi              = { "SAYACMODELADI"                 ,"TEXT"     };
    public static final String[] SayacDamgaYili             = { "SAYACDAMGAYILI"                ,"INTEGER"  };
    public static final String[] SayacCapi                  = { "SAYACCAPI"                     ,"INTEGER"  };
    public static final String[] SayacDurumId               = { "SAYACDURUMID"                  ,"INTEGER"  };

    public static final String[] TakilanSayacNo                 = { "TAKILANSAYACNO"                    ,"INTEGER"  };
    public static final String[] TakilanSayacMarkaId            = { "TAKILANSAYACMARKAID"               ,"INTEGER"  };
    public static final String[] TakilanSayacModelId            = { "TAKILANSAYACMODELID"               ,"INTEGER"  };
    public static final String[] TakilanSayacDamgaYili          = { "TAKILANSAYACDAMGAYILI"             ,"INTEGER"  };
    public static final String[] TakilanSayacCapi               = { "TAKILANSAYACCAPI"                  ,"INTEGER"  };
    public static final String[] TakilanSayacSonEndeks          = { "TAKILANSAYACSONENDEKS"             ,"INTEGER"  };

    public static final String[] SonOkumaPersonelId         = { "SONOKUMAPERSONELID"            ,"INTEGER"  };
    public static final String[] SonOkumaPersonelAdiSoyadi  = { "SONOKUMAPERSONELADISOYADI"     ,"TEXT"     };
    public static final String[] OlusturanPersonelAdiSoyadi = { "OlusturanPersonelAdiSoyadi"    ,"TEXT"     };

    public static final String[] SonOkumaPersonelCep        = { "SONOKUMACEP"                   ,"TEXT"     };
    public static final String[] SonOkumaTarihi             = { "SONOKUMATARIHI"                ,"TEXT"     };
    public static final String[] NumIlceId                  = { "NUMILCEID"                     ,"INTEGER"  };
    public static final String[] NumMahalleId               = { "NUMMAHALLEID"                  ,"INTEGER"  };

    public static final String[] NumCsbmId                  = { "NUMCSBMID"                     ,"INTEGER"  };
    public static final String[] NumBinaId                  = { "NUMBINAID"                     ,"INTEGER"  };
    public static final String[] NumBagimsizBolumId         = { "NUMBAGIMSIZBOLUMID"            ,"INTEGER"  };
    public static final String[] AcikAdres                  = { "ACIKADRES"                     ,"TEXT"     };
    public static final String[] SicilId                    = { "SICILID"                       ,"INTEGER"  };

    public static final String[] SicilNo                    = { "SICILNO"                       ,"INTEGER"  };
    public static final String[] SicilAdiSoyadi             = { "SICILADISOYADI"                ,"TEXT"     };
    public static final String[] SicilCepTelefonu           = { "SICILCEPTELEFONU"              ,"TEXT"     };
    public static final String[] EkipId                     = { "EKIPID"                        ,"INTEGER"  };
    public static final String[] SonEndeks                  = { "SONENDEKS"                     ,"INTEGER"  };
    public static final String[] EkipSonEndeks              = { "EKIPSONENDEKS"                 ,"INTEGER"  };

    public static final String[] IslemTarihi                = { "ISLEMTARIHI"                   ,"TEXT"     };
    public static final String[] Aciklama                   = { "ACIKLAMA"                      ,"TEXT"     };
    public static final String[] EkipAciklama               = { "EKIPACIKLAMA"                  ,"TEXT"     };

    public static final String[] OkumaPersonelId            = { "OKUMAPERSONELID"               ,"INTEGER"  };
    public static final String[] KapanisTarihi              = { "KAPANISTARIHI"                ,"TEXT"     };

    public ArrayList<SuSayacBaslikCL> OkuSayfaKayit()
    {
        ArrayList<SuSayacBaslikCL> cListe  =new ArrayList<SuSayacBaslikCL>();
        SuSayacBaslikCL cVeri  =new SuSayacBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();

        try
        {
            sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE "+KayitGonderildiMi[0]+" = 1";
            Cursor cursor = db.rawQuery(sSql, null);
            if(cursor.getCount()>0) {
                if (cursor.moveToFirst()) {
                    do {
                        cVeri=new SuSayacBaslikCL();
                        cVeri.KayitVarMi=true;

                        cVeri.Id=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0])));
                        cVeri.MobilSayacBaslikId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MobilSayacBaslikId[0])));
                        cVeri.CrmId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(CrmId[0])));
                        cVeri.Yili=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Yili[0])));
                        cVeri.Sira=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Sira[0])));

                        cVeri.AboneId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneId[0])));
                        cVeri.AboneNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneNo[0])));
                        cVeri.AboneDurumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneDurumId[0])));
                        cVeri.AboneDurumAdi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AboneDurumAdi[0])));
                        cVeri.AboneTuruId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(AboneTuruId[0])));
                        cVeri.AboneTuruAdi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AboneTuruAdi[0])));
                        cVeri.SozlesmeId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SozlesmeId[0])));
                        cVeri.SozlesmeNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SozlesmeNo[0])));
                        cVeri.TarifeId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TarifeId[0])));
                        cVeri.TarifeAdi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(TarifeAdi[0])));
                        cVeri.AboneBorc=ObjeDonustur.KentDecimal(cursor.getString(cursor.getColumnIndex(AboneBorc[0])));

                        cVeri.SayacId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacId[0])));
                        cVeri.SayacNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacNo[0])));
                        cVeri.SayacMarkaId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacMarkaId[0])));
                        cVeri.SayacMarkaAdi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SayacMarkaAdi[0])));
                        cVeri.SayacModelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacModelId[0])));
                        cVeri.SayacModelAdi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SayacModelAdi[0])));
                        cVeri.SayacDamgaYili=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacDamgaYili[0])));
                        cVeri.SayacCapi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacCapi[0])));
                        cVeri.SayacDurumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SayacDurumId[0])));

                        cVeri.TakilanSayacNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacNo[0])));
                        cVeri.TakilanSayacMarkaId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacMarkaId[0])));
                        cVeri.TakilanSayacModelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacModelId[0])));
                        cVeri.TakilanSayacDamgaYili=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacDamgaYili[0])));
                        cVeri.TakilanSayacCapi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacCapi[0])));
                        cVeri.TakilanSayacSonEndeks=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(TakilanSayacSonEndeks[0])));


                        cVeri.SonOkumaPersonelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelId[0])));
                        cVeri.SonOkumaPersonelAdiSoyadi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelAdiSoyadi[0])));
                        cVeri.OlusturanPersonelAdiSoyadi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OlusturanPersonelAdiSoyadi[0])));
                        cVeri.SonOkumaPersonelCep=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaPersonelCep[0])));
                        cVeri.SonOkumaTarihi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SonOkumaTarihi[0])));
                        cVeri.NumIlceId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumIlceId[0])));
                        cVeri.NumMahalleId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumMahalleId[0])));
                        cVeri.NumCsbmId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumCsbmId[0])));
                        cVeri.NumBinaId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBinaId[0])));
                        cVeri.NumBagimsizBolumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(NumBagimsizBolumId[0])));
                        cVeri.AcikAdres=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(AcikAdres[0])));
                        cVeri.SicilId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SicilId[0])));
                        cVeri.SicilNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SicilNo[0])));
                        cVeri.SicilAdiSoyadi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SicilAdiSoyadi[0])));
                        cVeri.SicilCepTelefonu=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(SicilCepTelefonu[0])));
                        cVeri.EkipId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipId[0])));
                        cVeri.SonEndeks=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonEndeks[0])));
                        cVeri.EkipSonEndeks=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipSonEndeks[0])));

                        cVeri.IslemTarihi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IslemTarihi[0])));
                        cVeri.Aciklama=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(Aciklama[0])));
                        cVeri.EkipAciklama=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(EkipAciklama[0])));
                        cVeri.OkumaPersonelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaPersonelId[0])));
                        cVeri.KapanisTarihi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KapanisTarihi[0])));

                        cVeri.IptalTarihi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalTarihi[0])));
                        cVeri.IptalAciklama=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(IptalAciklama[0])));

                        cVeri.GeldigiKaynak=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(GeldigiKaynak[0])));
                        cVeri.GeldigiKaynakId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(GeldigiKaynakId[0])));
                        cVeri.HizmetTuruId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetTuruId[0])));
                        cVeri.HizmetKonuId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HizmetKonuId[0])));
                        cVeri.SonucDurumId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(SonucDurumId[0])));
                        cVeri.HavuzDurum=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(HavuzDurum[0])));
                        cVeri.EkipDurum=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(EkipDurum[0])));

                        try
                        {
                            cVeri.OkumaResimPath1=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath1[0])));
                            cVeri.OkumaResimPath2=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath2[0])));
                            cVeri.OkumaResimPath3=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath3[0])));
                            cVeri.OkumaResimPath4=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath4[0])));
                            cVeri.OkumaResimPath5=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(OkumaResimPath5[0])));
                        }
                        catch (Exception e)
                        {

                        }
                        cVeri.OkumaIptalSayisi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalSayisi[0])));
                        cVeri.OkumaIptalButon=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(OkumaIptalButon[0])));
                        cVeri.MuhurKilitSeriNo=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(MuhurKilitSeriNo[0])));
                        cVeri.KesmeTipi=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(KesmeTipi[0])));
                        cVeri.VanaDurum=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(VanaDurum[0])));
                        cVeri.SayacMudahale=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(SayacMudahale[0])));
                        cVeri.FaturaBirakmaYeri=ObjeDonustur.KentInt(cursor.getString(cursor.getColumnIndex(FaturaBirakmaYeri[0])));

                        cVeri.XKoordinat=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(XKoordinat[0])));
                        cVeri.YKoordinat=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(YKoordinat[0])));

                        cVeri.KayitliPersonelId=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitliPersonelId[0])));
                        cVeri.KayitliSistemTarihi=ObjeDonustur.KentString(cursor.getString(cursor.getColumnIndex(KayitliSistemTarihi[0])));
                        cVeri.KayitGonderildiMi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(KayitGonderildiMi[0])));
                        cVeri.YeniKayitMi=ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(YeniKayitMi[0])));
                        cListe.add(cVeri);
                    } while (cursor.moveToNext());
                }
            }


        } catch (SQLException e) {

        }
        db.close();

        return cListe;
    }
    public SuSayacBaslikCL OkumaAboneArama(long pAboneNo)
    {
        SuSayacBaslikCL cVeri  =new SuSayacBaslikCL();
        SQLiteDatabase db = this.getWritableDatabase();

        try
        {

            sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE "+AboneNo[0]+" = "+pAboneNo+" AND "+HavuzDurum[0]+"!="+GlobalCL.SuHavuzDurumKapandi+"";
            Cursor cursor = db.rawQuery(sSql, null);
            if(cursor.getCount()>0) {
                if (cursor.moveToFirst()) {
                    do {
                        cVeri=new SuSayacBaslikCL();
                        cVeri=OkuId(ObjeDonustur.KentLong(cursor.getString(cursor.getColumnIndex(Id[0]))));
                    } while (cursor.moveToNext());
                }
            }


        } catch (SQLException e) {
        }
        db.close();

        return cVeri;
    }

    public long OkumaGondermeSayilari(int pDurum)
    {
        ArrayList<SuOkumaDetayCL> cListe=new ArrayList<SuOkumaDetayCL>();
        SuOkumaDetayCL cVeri  =new SuOkumaDetayCL();
        long pSayi=0;
        SQLiteDatabase db = this.getWritableDatabase();

        try
        {
            if (pDurum==0)
            {
                sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + SonucDurumId[0] + "!=0 AND (" + KayitGonderildiMi[0] + "<=1 OR " + KayitGonderildiMi[0] + "=3) ORDER BY " + Id[0] + " DESC";

            }
            else if (pDurum==1)
            {
                sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + SonucDurumId[0] + "=0 ORDER BY " + Id[0] + " DESC";
            }
            else if (pDurum==3)
            {
                sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + SonucDurumId[0] + "=0 AND "+KayitGonderildiMi[0]+"=1  ORDER BY " + Id[0] + " DESC";
            }
            else
            {
                sSql = "SELECT * FROM SU_SAYACHAVUZBASLIK WHERE " + KayitGonderildiMi[0]+ "=2 ORDER BY " + Id[0] + " DESC";
            }
            Cursor cursor = db.rawQuery(sSql, null);
            if(cursor.getCount()>0) {
                if (cursor.moveToFirst()) {
                    do {
                        pSayi=pSayi+1;

                    } while (cursor.moveToNext());
                }
            }


        } catch (SQLException e) {
        }
        db.close();

        return pSayi;
    }

}
