package com.tordetec.belsoftmobil.Menu.CIslem;
import android.app.ProgressDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_EkipDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HavuzDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HavuzSonucDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetKonu;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_Muafiyet;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_MuafiyetHareket;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacMarka;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacModel;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_TarifeFiyat;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_VergiKalemi;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaParametre;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetHareketCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaParametreCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuSayacDurumCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuTarifeFiyatCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuVergiKalemiCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class Menu extends AppCompatActivity {

    AppCompatActivity pActivity = this;

    /**
     * Su Okuma Parametrelerini günceller
     */
    public void SuOkumaParametreGuncelle() {

        if (Common.InternetVarMi(pActivity) == false) {
            return;
        }

        ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);

        try {

            //WebService üzerinden veri çekme
            SuOkumaGType suOkumaGType = new SuOkumaGType();
            SuOkumaCType suOkumaCType = new SuOkumaCType();

            suOkumaGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            suOkumaGType.Guvenlik.Sifre = GlobalCL.Sifre;
            suOkumaGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            suOkumaGType.EkipId = GlobalCL.EkipId;

            String pWSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaListesi";
            String pParam = new Gson().toJson(suOkumaGType);

            WSIstekSonucu pWSIstekSonucu = Common.WSIstek(pActivity, pWSAdresi, pParam);

            if (pWSIstekSonucu.HataVarMi == false) {

                suOkumaCType = new Gson().fromJson(pWSIstekSonucu.GelenData, SuOkumaCType.class);

                if (suOkumaCType == null) {

                    return;
                }

                //Su Okuma Parametre sınıfını alıyoruz
                DbSu_OkumaParametre dbSu_okumaParametre = new DbSu_OkumaParametre(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_okumaParametre.TabloCreate(false);

                dbSu_okumaParametre.close();

                //Su Tarife Fiyat sınıfını alıyoruz
                DbSu_Baslangic_TarifeFiyat dbSu_tarifeFiyat = new DbSu_Baslangic_TarifeFiyat(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_tarifeFiyat.TabloCreate(true);
                dbSu_tarifeFiyat.close();

                //Su Sayaç Durum sınıfını alıyoruz
                DbSu_Baslangic_SayacDurum dbSu_sayacDurum = new DbSu_Baslangic_SayacDurum(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_sayacDurum.TabloCreate(true);
                dbSu_sayacDurum.close();

                //Su Muafiyet sınıfını alıyoruz
                DbSu_Baslangic_Muafiyet dbSu_muafiyet = new DbSu_Baslangic_Muafiyet(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_muafiyet.TabloCreate(true);
                dbSu_muafiyet.close();

                //Su Muafiyet Hareket sınıfını alıyoruz
                DbSu_Baslangic_MuafiyetHareket dbSu_muafiyetHareket = new DbSu_Baslangic_MuafiyetHareket(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_muafiyetHareket.TabloCreate(true);
                dbSu_muafiyetHareket.close();

                //Su Vergi Kalemi sınıfını alıyoruz
                DbSu_Baslangic_VergiKalemi dbSu_vergiKalemi = new DbSu_Baslangic_VergiKalemi(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_vergiKalemi.TabloCreate(true);
                dbSu_vergiKalemi.close();

                //Su Sayac Marka sınıfını alıyoruz
                DbSu_Baslangic_SayacMarka dbSu_baslangic_sayacMarka = new DbSu_Baslangic_SayacMarka(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_sayacMarka.TabloCreate(true);
                dbSu_baslangic_sayacMarka.close();

                //Su Sayac Model sınıfını alıyoruz
                DbSu_Baslangic_SayacModel dbSu_baslangic_sayacModel = new DbSu_Baslangic_SayacModel(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_sayacModel.TabloCreate(true);
                dbSu_baslangic_sayacModel.close();

                //Su Sayac Hizmet Türü sınıfını alıyoruz
                DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru = new DbSu_Baslangic_HizmetTuru(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_hizmetTuru.TabloCreate(true);
                dbSu_baslangic_hizmetTuru.close();

                //Su Sayac Hizmet Konu sınıfını alıyoruz
                DbSu_Baslangic_HizmetKonu dbSu_baslangic_hizmetKonu = new DbSu_Baslangic_HizmetKonu(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_hizmetKonu.TabloCreate(true);
                dbSu_baslangic_hizmetKonu.close();


                //Su Sayac Havuz Durum sınıfını alıyoruz
                DbSu_Baslangic_HavuzDurum dbSu_baslangic_havuzDurum = new DbSu_Baslangic_HavuzDurum(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_havuzDurum.TabloCreate(true);
                dbSu_baslangic_havuzDurum.close();

                //Su Sayac Ekip Durum sınıfını alıyoruz
                DbSu_Baslangic_EkipDurum dbSu_baslangic_ekipDurum = new DbSu_Baslangic_EkipDurum(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_ekipDurum.TabloCreate(true);
                dbSu_baslangic_ekipDurum.close();

                //Su Sayac Havuz Sonuc Durum sınıfını alıyoruz
                DbSu_Baslangic_HavuzSonucDurum dbSu_baslangic_havuzSonucDurum = new DbSu_Baslangic_HavuzSonucDurum(pActivity);

                //Tabloları kontrol edip gerekirse oluşturalım
                dbSu_baslangic_havuzSonucDurum.TabloCreate(true);
                dbSu_baslangic_havuzSonucDurum.close();


                //Sayaç durumlarını ekleyeceğiz
                if (suOkumaCType.SuSayacDurumCLibList != null) {

                    SuSayacDurumCL suSayacDurumCL;

                    for (int i = 0; i < suOkumaCType.SuSayacDurumCLibList.size(); i++) {

                        suSayacDurumCL = suOkumaCType.SuSayacDurumCLibList.get(i);

                        dbSu_sayacDurum.Kayit(suSayacDurumCL);
                    }
                }

                //Muafiyetleri ekleyeceğiz
                if (suOkumaCType.SuMuafiyetCLibList != null) {

                    SuMuafiyetCL suMuafiyetCL;

                    for (int i = 0; i < suOkumaCType.SuMuafiyetCLibList.size(); i++) {

                        suMuafiyetCL = suOkumaCType.SuMuafiyetCLibList.get(i);

                        dbSu_muafiyet.Kayit(suMuafiyetCL);
                    }
                }

                //Muafiyet hareketlerini ekleyeceğiz
                if (suOkumaCType.SuMuafiyetHareketCLibList != null) {

                    SuMuafiyetHareketCL suMuafiyetHareketCL;

                    for (int i = 0; i < suOkumaCType.SuMuafiyetHareketCLibList.size(); i++) {

                        suMuafiyetHareketCL = suOkumaCType.SuMuafiyetHareketCLibList.get(i);

                        dbSu_muafiyetHareket.Kayit(suMuafiyetHareketCL);
                    }
                }

                //Tarife Fiyat listesini ekleyeceğiz
                if (suOkumaCType.SuTarifeFiyatCLibList != null) {

                    SuTarifeFiyatCL suTarifeFiyatCL;

                    for (int i = 0; i < suOkumaCType.SuTarifeFiyatCLibList.size(); i++) {

                        suTarifeFiyatCL = suOkumaCType.SuTarifeFiyatCLibList.get(i);

                        dbSu_tarifeFiyat.Kayit(suTarifeFiyatCL);
                    }
                }

                //Vergi Kalemleri ekliyoruz
                if (suOkumaCType.SuVergiKalemiCLibList != null) {

                    SuVergiKalemiCL suVergiKalemiCL;

                    for (int i = 0; i < suOkumaCType.SuVergiKalemiCLibList.size(); i++) {

                        suVergiKalemiCL = suOkumaCType.SuVergiKalemiCLibList.get(i);

                        dbSu_vergiKalemi.Kayit(suVergiKalemiCL);
                    }
                }

                //Su Sayac Marka bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacMarkaCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacMarkaCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacMarkaCLibList.get(i);

                        dbSu_baslangic_sayacMarka.Kayit(suHavuz_baslangicCL);
                    }
                }

                //Su Sayac Model bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacModelCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacModelCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacModelCLibList.get(i);

                        dbSu_baslangic_sayacModel.Kayit(suHavuz_baslangicCL);
                    }
                }

                //Su Sayac Hizmet Türü bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacHizmetTuruCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacHizmetTuruCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacHizmetTuruCLibList.get(i);

                        dbSu_baslangic_hizmetTuru.Kayit(suHavuz_baslangicCL);
                    }
                }

                //Su Sayac Hizmet Konu bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacHizmetKonuCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacHizmetKonuCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacHizmetKonuCLibList.get(i);

                        dbSu_baslangic_hizmetKonu.Kayit(suHavuz_baslangicCL);
                    }
                }

                //Havuz Durum Bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacHavuzDurumCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacHavuzDurumCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacHavuzDurumCLibList.get(i);

                        dbSu_baslangic_havuzDurum.Kayit(suHavuz_baslangicCL);
                    }
                }

                //Ekip Durum Bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacEkipDurumCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacEkipDurumCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacEkipDurumCLibList.get(i);

                        dbSu_baslangic_ekipDurum.Kayit(suHavuz_baslangicCL);
                    }
                }

                //Havuz Sonuc Bilgilerini ekliyoruz
                if (suOkumaCType.SuSayacHavuzSonucDurumCLibList != null) {

                    SuHavuz_BaslangicCL suHavuz_baslangicCL;

                    for (int i = 0; i < suOkumaCType.SuSayacHavuzSonucDurumCLibList.size(); i++) {

                        suHavuz_baslangicCL = suOkumaCType.SuSayacHavuzSonucDurumCLibList.get(i);

                        dbSu_baslangic_havuzSonucDurum.Kayit(suHavuz_baslangicCL);
                    }
                }

                SuOkumaParametreCL suOkumaParametreCL = new SuOkumaParametreCL();
                suOkumaParametreCL.GuncellemeSecenek = 2L;
                dbSu_okumaParametre.Kayit(suOkumaParametreCL);


            } else {
                Common.MesajUyari(this, "uyarı", pWSIstekSonucu.HataMesaj);
            }

        } catch (Exception ex) {

        } finally {
            progressDialog.dismiss();
        }

    }

}
