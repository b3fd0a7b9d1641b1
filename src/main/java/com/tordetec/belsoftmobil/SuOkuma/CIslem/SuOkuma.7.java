package com.tordetec.belsoftmobil.SuOkuma.CIslem;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriGType;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.EndeksHesaplamaType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuAdresGuncelleCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuAdresGuncelleGType;
import com.tordetec.belsoftmobil.Utility.AbysKamera;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class SuOkuma extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener {
    public AppCompatActivity pActivity = this;
    EndeksHesaplamaType cType = new EndeksHesaplamaType();
    public static Handler handler = new Handler();

    public long yeniIs_numIlceId, yeniIs_numMahId, yeniIs_numCsbmId, yeniIs_numBinaId, yeniIs_numBagimsizBolId;

    public long flag_spinner = 0L;

    public SuOkumaDetayCL _suOkumaDetay = new SuOkumaDetayCL();

    DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);

    TextView tv_suOkumaAdres;

    public void AdresGuncellemeAc() {
        if (Common.InternetVarMi(pActivity)) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_adres_guncelleme, null);

            dialogBuilder.setView(dialogView);

            AlertDialog alertDialog = dialogBuilder.create();

            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.show();

            Spinner sp_AdresIlce = (Spinner) dialogView.findViewById(R.id.sp_AdresIlce);
            Spinner sp_AdresMahalle = (Spinner) dialogView.findViewById(R.id.sp_AdresMahalle);
            Spinner sp_AdresCsbm = (Spinner) dialogView.findViewById(R.id.sp_AdresCsbm);
            Spinner sp_AdresBina = (Spinner) dialogView.findViewById(R.id.sp_AdresBina);
            Spinner sp_AdresDaire = (Spinner) dialogView.findViewById(R.id.sp_AdresDaire);

            ComboBox cb_AdresIlce = new ComboBox(pActivity, sp_AdresIlce);
            ComboBox cb_AdresMahalle = new ComboBox(pActivity, sp_AdresMahalle);
            ComboBox cb_AdresCsbm = new ComboBox(pActivity, sp_AdresCsbm);
            ComboBox cb_AdresBina = new ComboBox(pActivity, sp_AdresBina);
            ComboBox cb_AdresDaire = new ComboBox(pActivity, sp_AdresDaire);

            Button btnAdresGuncelle = (Button) dialogView.findViewById(R.id.btnAdresGuncelle);
            Button btnAdresGuncelleKapat = (Button) dialogView.findViewById(R.id.btnAdresGuncelleKapat);

            if (Common.InternetVarMi(pActivity)) {

                YeniIsEmriGType gTypeAdres = new YeniIsEmriGType();
                YeniIsEmriCType cTypeAdres = new YeniIsEmriCType();

                gTypeAdres.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gTypeAdres.Guvenlik.Sifre = GlobalCL.Sifre;
                gTypeAdres.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                gTypeAdres.Id = 0;


                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriHizmetListesi";

                GlobalCL.OkumaVerileriGondermeDegisken = false;

                WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gTypeAdres));

                if(wsIstekSonucu.HataVarMi){
                    return;
                }

                cTypeAdres = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                GlobalCL.OkumaVerileriGondermeDegisken = true;

                if (cType.GeriBildirim.HataKodu > 0) {
                    MobilHataCL mobilHataCL = new MobilHataCL();

                    mobilHataCL.Kodu = cType.GeriBildirim.HataKodu;
                    mobilHataCL.Aciklama = cType.GeriBildirim.HataAciklama;
                    mobilHataCL.GeldigiYerId = GlobalCL.hataOkuma;

                    Common.MobilHataKaydet(pActivity, mobilHataCL);

                    Common.MesajUyari(this, "Adres Bilgileri Gelirken Hata", cType.GeriBildirim.HataAciklama);
                    return;
                }

                cb_AdresIlce.Ekle(0, "İlçe Seçiniz");
                for (int i = 0; i < cTypeAdres.IlceCLibList.size(); i++) {
                    cb_AdresIlce.Ekle(cTypeAdres.IlceCLibList.get(i).Id, cTypeAdres.IlceCLibList.get(i).Adi);
                }

                cb_AdresIlce.ComboBoxDoldur();

                sp_AdresIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        cb_AdresMahalle.Ekle(0, "Mahalle Seçiniz");
                        cb_AdresMahalle.ComboBoxDoldur();

                        if (flag_spinner != position) {

                            long secilenIlceId = cb_AdresIlce.SecilenIdGoster();

                            // Web Seristen Veri Cekmek Icin
                            yeniIs_numIlceId = secilenIlceId;
                            YeniIsEmriGType gTypeMahalle = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeMahalle = new YeniIsEmriCType();

                            gTypeMahalle.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeMahalle.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeMahalle.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeMahalle.Id = yeniIs_numIlceId;

                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriMahalleListesi";

                            GlobalCL.OkumaVerileriGondermeDegisken = false;

                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeMahalle));

                            if(wsIstekSonucu.HataVarMi){
                                return;
                            }

                            cTypeMahalle = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                            GlobalCL.OkumaVerileriGondermeDegisken = true;

                            cb_AdresMahalle.Sil();
                            cb_AdresCsbm.Sil();
                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();

                            cb_AdresMahalle.Ekle(0, "Mahalle Seçiniz");

                            if (cTypeMahalle != null) {
                                for (int i = 0; i < cTypeMahalle.MahalleCLibList.size(); i++) {
                                    if (cTypeMahalle.MahalleCLibList.get(i).ParentId == secilenIlceId) {
                                        cb_AdresMahalle.Ekle(cTypeMahalle.MahalleCLibList.get(i).Id, cTypeMahalle.MahalleCLibList.get(i).Adi);
                                    }
                                }
                            }
                            cb_AdresMahalle.ComboBoxDoldur();
                            if (_suOkumaDetay.NumMahId > 0)
                            {
                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        cb_AdresMahalle.SecById(_suOkumaDetay.NumMahId);
                                    }
                                };
                                handler.postDelayed(runnable, 1000);
                            }
                        }
                        flag_spinner = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                sp_AdresMahalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        cb_AdresCsbm.Ekle(0, "Csbm Seçiniz");
                        cb_AdresCsbm.ComboBoxDoldur();

                        if (flag_spinner != position) {
                            long secilenMahId = cb_AdresMahalle.SecilenIdGoster();

                            // Web Seristen Veri Cekmek Icin
                            yeniIs_numMahId = secilenMahId;
                            YeniIsEmriGType gTypeCsbm = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeCsbm = new YeniIsEmriCType();

                            gTypeCsbm.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeCsbm.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeCsbm.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeCsbm.Id = yeniIs_numMahId;

                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriCsbmListesi";

                            GlobalCL.OkumaVerileriGondermeDegisken = false;

                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeCsbm));

                            if(wsIstekSonucu.HataVarMi){
                                return;
                            }

                            cTypeCsbm = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                            GlobalCL.OkumaVerileriGondermeDegisken = true;

                            cb_AdresCsbm.Sil();
                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();

                            cb_AdresCsbm.Ekle(0, "Csbm Seçiniz");

                            if (cTypeCsbm != null) {
                                for (int i = 0; i < cTypeCsbm.CsbmCLibList.size(); i++) {
                                    if (cTypeCsbm.CsbmCLibList.get(i).ParentId == secilenMahId) {
                                        cb_AdresCsbm.Ekle(cTypeCsbm.CsbmCLibList.get(i).Id, cTypeCsbm.CsbmCLibList.get(i).Adi);
                                    }
                                }
                            }
                            cb_AdresCsbm.ComboBoxDoldur();
                            if (_suOkumaDetay.NumCsbmId > 0) {
                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        cb_AdresCsbm.SecById(_suOkumaDetay.NumCsbmId);
                                    }
                                };
                                handler.postDelayed(runnable, 2000);
                            }
                        }
                        flag_spinner = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                sp_AdresCsbm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        cb_AdresBina.Ekle(0, "Bina Seçiniz");
                        cb_AdresBina.ComboBoxDoldur();

                        if (flag_spinner != position) {
                            long secilenCsbmId = cb_AdresCsbm.SecilenIdGoster();

                            // Web Seristen Veri Cekmek Icin
                            yeniIs_numCsbmId = secilenCsbmId;
                            YeniIsEmriGType gTypeBina = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeBina = new YeniIsEmriCType();

                            gTypeBina.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeBina.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeBina.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeBina.Id = yeniIs_numCsbmId;

                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBinaListesi";

                            GlobalCL.OkumaVerileriGondermeDegisken = false;

                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBina));

                            if(wsIstekSonucu.HataVarMi){
                                return;
                            }

                            cTypeBina = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                            GlobalCL.OkumaVerileriGondermeDegisken = true;

                            cb_AdresBina.Sil();
                            cb_AdresDaire.Sil();

                            cb_AdresBina.Ekle(0, "Bina Seçiniz");

                            if (cTypeBina != null) {
                                for (int i = 0; i < cTypeBina.BinaCLibList.size(); i++) {
                                    if (cTypeBina.BinaCLibList.get(i).ParentId == secilenCsbmId) {
                                        cb_AdresBina.Ekle(cTypeBina.BinaCLibList.get(i).Id, cTypeBina.BinaCLibList.get(i).Adi);
                                    }
                                }
                            }
                            cb_AdresBina.ComboBoxDoldur();
                            if (_suOkumaDetay.NumBinaId > 0) {
                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        cb_AdresBina.SecById(_suOkumaDetay.NumBinaId);
                                    }
                                };
                                handler.postDelayed(runnable, 3000);// 3000 milliseconds = 3 sec

                            }
                        }
                        flag_spinner = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                sp_AdresBina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        cb_AdresDaire.Ekle(0, "Konut Seçiniz");
                        cb_AdresDaire.ComboBoxDoldur();

                        if (flag_spinner != position) {
                            long secilenBinaId = cb_AdresBina.SecilenIdGoster();

                            // Web Seristen Veri Cekmek Icin
                            yeniIs_numBinaId = secilenBinaId;
                            YeniIsEmriGType gTypeBagimsizBolum = new YeniIsEmriGType();
                            YeniIsEmriCType cTypeBagimsizBolum = new YeniIsEmriCType();

                            gTypeBagimsizBolum.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            gTypeBagimsizBolum.Guvenlik.Sifre = GlobalCL.Sifre;
                            gTypeBagimsizBolum.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            gTypeBagimsizBolum.Id = yeniIs_numBinaId;

                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBagimsizBolumListesi";

                            GlobalCL.OkumaVerileriGondermeDegisken = false;

                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBagimsizBolum));

                            if(wsIstekSonucu.HataVarMi){
                                return;
                            }

                            cTypeBagimsizBolum = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);

                            GlobalCL.OkumaVerileriGondermeDegisken = true;

                            cb_AdresDaire.Sil();
                            cb_AdresDaire.Ekle(0, "Konut Seçiniz");

                            if (cTypeBagimsizBolum != null) {
                                for (int i = 0; i < cTypeBagimsizBolum.BagimsizBolCLibList.size(); i++) {
                                    cb_AdresDaire.Ekle(cTypeBagimsizBolum.BagimsizBolCLibList.get(i).Id, cTypeBagimsizBolum.BagimsizBolCLibList.get(i).Adi);
                                }
                            }
                            cb_AdresDaire.ComboBoxDoldur();
                            if (_suOkumaDetay.NumBagimsizBolumId > 0) {
                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        cb_AdresDaire.SecById(_suOkumaDetay.NumBagimsizBolumId);
                                    }
                                };
                                handler.postDelayed(runnable, 4000);
                            }
                        }
                        flag_spinner = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                sp_AdresDaire.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        long secilenBagimsizBolId = cb_AdresDaire.SecilenIdGoster();

                        // Web Seristen Veri Cekmek Icin
                        yeniIs_numBagimsizBolId = secilenBagimsizBolId;

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                if (_suOkumaDetay.NumIlceId > 0)
                {
                    handler = new Handler();
                    Runnable runnable = new Runnable() {
                        public void run() {
                            flag_spinner = 0;
                            cb_AdresIlce.SecById(_suOkumaDetay.NumIlceId);
                        }
                    };
                    handler.postDelayed(runnable, 1000);
                }

            }

            btnAdresGuncelle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SuAdresGuncelleGType gTypeAdresKayit = new SuAdresGuncelleGType();
                    SuAdresGuncelleCType cTypeAdresKayit = new SuAdresGuncelleCType();

                    gTypeAdresKayit.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    gTypeAdresKayit.Guvenlik.Sifre = GlobalCL.Sifre;
                    gTypeAdresKayit.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;


                    gTypeAdresKayit.EkipId = GlobalCL.EkipId;


                    gTypeAdresKayit.AboneNo = _suOkumaDetay.AboneNo;
                    gTypeAdresKayit.MobilOkumaDetayId  = _suOkumaDetay.MobilOkumaDetayId;

                    gTypeAdresKayit.NumIlceId = yeniIs_numIlceId;
                    gTypeAdresKayit.NumMahalleId = yeniIs_numMahId;

                    gTypeAdresKayit.NumCsbmId = yeniIs_numCsbmId;

                    gTypeAdresKayit.NumBinaId = yeniIs_numBinaId;
                    gTypeAdresKayit.NumBagimsizBolumId = yeniIs_numBagimsizBolId;


                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaAdresGuncelleme";

                    GlobalCL.OkumaVerileriGondermeDegisken = false;

                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeAdresKayit));

                    if(wsIstekSonucu.HataVarMi){
                        return;
                    }

                    cTypeAdresKayit = new Gson().fromJson(wsIstekSonucu.GelenData, SuAdresGuncelleCType.class);

                    GlobalCL.OkumaVerileriGondermeDegisken = true;

                    if (cTypeAdresKayit.GeriBildirim.HataKodu > 0) {
                        MobilHataCL mobilHataCL = new MobilHataCL();

                        mobilHataCL.Kodu = cTypeAdresKayit.GeriBildirim.HataKodu;
                        mobilHataCL.Aciklama = cTypeAdresKayit.GeriBildirim.HataAciklama;
                        mobilHataCL.GeldigiYerId = GlobalCL.hataOkuma;

                        Common.MobilHataKaydet(pActivity, mobilHataCL);

                        Common.MesajUyari(pActivity, "Adres Bilgileri Güncellerken Hata", cTypeAdresKayit.GeriBildirim.HataAciklama);
                        return;
                    }

                    _suOkumaDetay.Adres = cTypeAdresKayit.Adres;
                    _suOkumaDetay.NumIlceId = yeniIs_numIlceId;
                    _suOkumaDetay.NumMahId = yeniIs_numMahId;
                    _suOkumaDetay.NumCsbmId = yeniIs_numCsbmId;
                    _suOkumaDetay.NumBinaId = yeniIs_numBinaId;
                    _suOkumaDetay.NumBagimsizBolumId = yeniIs_numBagimsizBolId;
                    dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
                    dbSuOkumaDetay.TabloCreate(false);
                    dbSuOkumaDetay.Kayit(_suOkumaDetay);
                    tv_suOkumaAdres.setText(cTypeAdresKayit.Adres);
                    Common.MesajOlumluSonuc(pActivity, "Abonenin Adresi Başarıyla Güncellenmiştir.");
                }

            });

            btnAdresGuncelleKapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

        } else {
            Common.MesajUyari(pActivity, "İnternet Yok", "İnternetiniz Olmadığı İçin Adres Güncelleme Yapamazsınız");
        }
    }
}
