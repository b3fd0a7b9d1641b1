package com.tordetec.belsoftmobil.SuOkuma.CIslem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakCType;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakGType;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;
import com.tordetec.belsoftmobil.Utility.AbysKamera;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.Konum;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class SuOkuma extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener {

    //region Değişkenler
    public SuOkumaDetayCL _suOkumaDetay =new SuOkumaDetayCL();
    public long okumaIptalSayisi=0;
    public  AppCompatActivity pActivity=this;
    DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);

    public static long okumaAktifId = 0;

    BigDecimal ilkEndeks = BigDecimal.valueOf(0);
    BigDecimal sonEndeks = BigDecimal.valueOf(0);

    public  static  long _sarfiyat=0;
    public  boolean flashDurum=false;


    public  ImageView btn_OnYillikSayacDegisimi, iv_suOkumaAdresGuncelle;
    ImageView btn_KonumGetir, iv_okumaAboneArama, tv_suOkumaTelefonEt;
    ImageView suOkumabackbutton;

    EditText et_suOkumaSonEndeks, et_suOkumaAciklama;
    TextView suOkumaKonumAciklama,suOkumaKonum, tv_suOkumaCepTelefonuLabel, suOkumaKacakButon;

    //버튼 클래스
    FloatingActionButton btn_suOkumaDetayYazdir, btn_suOkumaDetayOnay, btn_suOkumaDetayOnceki, btn_suOkumaDetaySonraki
            ,btn_suOkumaDetayYildiz,btn_suOkumaDetayKamera, btn_suOkumaDetaySil,btn_suOkumaDetayFlash;

    ComboBox cb_suOkumaSecilenSayacDurumu, cb_suOkumaDamgaYili;

    //endregion

    @Override
    public void onClick(View v) {
        try {
        //region Yazdır Butonu
        if(v== btn_suOkumaDetayYazdir){
            IhbarnameYazdir();
        }
        //endregion

        //region Okuma  Onay  Butonu
        if(v== btn_suOkumaDetayOnay){

            ProgressDialog progress = Common.MesajYazisizBilgiGoster(pActivity);
            try {

                if (GlobalCL.sonOkumaBinaId!=_suOkumaDetay.NumBinaId ){
                    GlobalCL.konumTekrarAlinsinMi=false;
                    Common.KonumGetir(pActivity);
                }

                //region 버튼 비활성화 구간
                btn_suOkumaDetayOnay.setEnabled(false);
                //endregion

                final long SayacDurumId = cb_suOkumaSecilenSayacDurumu.SecilenIdGoster();
                final long SonEndeks= ObjeDonustur.KentLong(et_suOkumaSonEndeks.getText().toString());

                if (SonEndeks>0){
                    et_suOkumaSonEndeks.setText(ObjeDonustur.KentString(SonEndeks));
                }else{
                   if (_suOkumaDetay.SonEndeks>0){
                        et_suOkumaSonEndeks.setText(ObjeDonustur.KentString(_suOkumaDetay.SonEndeks));
                   }else{
                       et_suOkumaSonEndeks.setText("");
                   }
                }
                cb_suOkumaSecilenSayacDurumu.SecById(SayacDurumId);

                BigDecimal ilkEndeks= BigDecimal.valueOf(_suOkumaDetay.IlkEndeks);

                if (String.valueOf(et_suOkumaSonEndeks.getText()).length()>0) {
                    BigDecimal sonEndeks=BigDecimal.valueOf(Long.valueOf(String.valueOf(et_suOkumaSonEndeks.getText())));
                    _sarfiyat=sonEndeks.subtract(ilkEndeks).longValue();

                    //region Yüksek Tüketim kontrolü
                    if (_suOkumaDetay.YuksekTuketimDeger.compareTo(BigDecimal.valueOf(_sarfiyat))<0 && _suOkumaDetay.TarifeBedeliAlinsinMi<=0 && SayacDurumId != GlobalCL.SayacDurumTahliyedenKapali  && SayacDurumId != GlobalCL.SayacDurumSayacKontrol && SayacDurumId != GlobalCL.SayacDurumArizaliSayac){
                        if (Common.MesajOnay(pActivity,"Yüksek Tüketim", "Yüksek Tüketime Havuzuna Düşmesini İstediğinize Emin Misiniz ? ")){
                            _suOkumaDetay.YuksekTuketimMi=1;
                            ResimGirildiMi(_suOkumaDetay);
                        }
                    }
                    //endregion

                    //region Sarfiyat <= 0 ise kontroller
                    else if(  _sarfiyat<=0  &&  _suOkumaDetay.AkilliSayacMi<=0 ){
                        if(_sarfiyat==0) {
                            ResimGirildiMi(_suOkumaDetay);
                        }
                        else{
                            Common.MesajUyari(pActivity, "Son Endeks", "Son Endeks İlk Endeks'ten Büyük Olmalıdır.");
                            DegerOku();
                            btn_suOkumaDetayOnay.setEnabled(true);
                        }
                    }
                    //endregion

                    //region Sayaç durumu kontrolleri
                    else if(SayacDurumId==GlobalCL.SayacDurumSayacKontrol|| SayacDurumId==GlobalCL.SayacDurumArizaliSayac) {
                        ResimGirildiMi(_suOkumaDetay);
                    }
                    else if(SayacDurumId==GlobalCL.SayacDurumBorctanKapali || SayacDurumId==GlobalCL.SayacDurumTahliyedenKapali || SayacDurumId==GlobalCL.SayacDurumOrtalamaTuketim) {
                        ResimGirildiMi(_suOkumaDetay);
                    }
                    //endregion

                    else{
                        GelenHesaplama(_sarfiyat);
                        btn_suOkumaDetayOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaPasif));
                        dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
                        dbSuOkumaDetay.TabloCreate(false);
                        dbSuOkumaDetay.IptalButonGuncelle(okumaAktifId, 1);
                        okumaIptalSayisi = _suOkumaDetay.OkumaIptalSayisi;
                        et_suOkumaSonEndeks.setText("");
                        okumaAktifId += 1;
                        if (!dbSuOkumaDetay.OkuId(okumaAktifId).KayitVarMi)
                            okumaAktifId -= 1;

                        Intent suOkumaDetay = new Intent(pActivity, com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma.class);
                        suOkumaDetay.putExtra("id", "" + String.valueOf(okumaAktifId));
                        startActivity(suOkumaDetay);
                        finish();
                    }
                }
                else{
                    _sarfiyat=0;
                    ResimGirildiMi(_suOkumaDetay);
                }

            }catch (Exception ex){

            }finally {
                progress.dismiss();
            }
        }
        //endregion

        //region Önceki Butonu
        if(v== btn_suOkumaDetayOnceki){
            if(okumaAktifId>1)
                okumaAktifId=okumaAktifId-1;
        }
        //endregion

        //region Sonraki Butonu
        else if(v== btn_suOkumaDetaySonraki){
            dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
            dbSuOkumaDetay.TabloCreate(false);
            dbSuOkumaDetay.close();

            okumaAktifId=okumaAktifId+1;
            if (dbSuOkumaDetay.OkuId(okumaAktifId).KayitVarMi==false)
                okumaAktifId=okumaAktifId-1;
        }
        //endregion

        //region Yıldız Butonu
        else if(v== btn_suOkumaDetayYildiz){
            dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
            dbSuOkumaDetay.TabloCreate(false);
            okumaAktifId=dbSuOkumaDetay.OkunmayanIlkId();
        }
        //endregion

        else if (v == suOkumabackbutton) {
            Intent suOkumaListesi = new Intent(getApplicationContext(), SuOkumaListesi.class);
            startActivity(suOkumaListesi);
            finish();
        }

        else if(v== btn_suOkumaDetayKamera){
            try {
                btn_suOkumaDetayKamera.setEnabled(false);
                AbysKameraDialogAc();

            }catch (Exception ex){


            }finally {
                btn_suOkumaDetayKamera.setEnabled(true);
            }
        }else if(v== btn_suOkumaDetaySil){
            if(Common.MesajOnay(pActivity,"Silme İşlemi", "Silmek İstediğinize Emin Misiniz")){
                dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
                dbSuOkumaDetay.TabloCreate(false);
                dbSuOkumaDetay.IptalButonGuncelle(okumaAktifId, 0);
                dbSuOkumaDetay.OkumaSonEndeksGuncelle(okumaAktifId, 0);
                _suOkumaDetay.OkumaIptalSayisi+=1;
                _suOkumaDetay.OkunduMu=0;
                _suOkumaDetay.SayacDurumId=0;
                dbSuOkumaDetay.OkumaIptalSayisiGuncelle(okumaAktifId, _suOkumaDetay.OkumaIptalSayisi);
                et_suOkumaSonEndeks.setText("");
                DegerOku();
            }
        }

        else if(v== btn_suOkumaDetayFlash) {
            if (flashDurum == false) {
                Common.FlashAc(pActivity, true);
                flashDurum = true;
            } else {
                Common.FlashAc(pActivity, false);
                flashDurum = false;

            }
        }

        else  if (v==iv_suOkumaAdresGuncelle){
                AdresGuncellemeAc();
        }

        else if(v==btn_OnYillikSayacDegisimi) {
            if (Common.InternetVarMi(pActivity)) {
                String DamgaYili = cb_suOkumaDamgaYili.SecilenAdiGoster();
                boolean kontrolDamgaYili = true;
                if (cb_suOkumaDamgaYili.SecilenIdGoster() <= Common.KentDateYil(new Date())) {
                    kontrolDamgaYili = true;
                } else {
                    kontrolDamgaYili = false;
                    Common.MesajUyari(pActivity, "Sayaç Damga Yılı", "Damga Yılı Bu Yıldan Büyük Olamaz");
                }

                if (kontrolDamgaYili) {
                    if (Common.MesajOnay(pActivity, "Sayaç Damga Yılı", _suOkumaDetay.AboneNo + " Nolu Abonenin Sayacının Damga Yılını " + DamgaYili + " Olarak Güncellemek İstediğinize Emin Misiniz?")) {
                        SuOkumaGType gTypeDamgaYili = new SuOkumaGType();
                        SuOkumaCType cTypeDamgaYili = new SuOkumaCType();

                        gTypeDamgaYili.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                        gTypeDamgaYili.Guvenlik.Sifre = GlobalCL.Sifre;
                        gTypeDamgaYili.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                        _suOkumaDetay.SayacDamgaYili=cb_suOkumaDamgaYili.SecilenIdGoster();
                        gTypeDamgaYili.SuOkumaDetayCLibList.add(_suOkumaDetay);
                        gTypeDamgaYili.EkipId = GlobalCL.EkipId;

                        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiDamgaYiliGuncelleme";
                        GlobalCL.OkumaVerileriGondermeDegisken = false;
                        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gTypeDamgaYili));
                        if (wsIstekSonucu.HataVarMi) return;
                        cTypeDamgaYili = new Gson().fromJson(wsIstekSonucu.GelenData, SuOkumaCType.class);


                        if (cTypeDamgaYili.GeriBildirim.HataKodu > 0) {
                            Common.MesajUyari(pActivity, "Sayaç Damga Yılı", cTypeDamgaYili.GeriBildirim.HataAciklama);
                            return;
                        }

                        dbSuOkumaDetay.DamgaYiliGuncelle(_suOkumaDetay.Id, cb_suOkumaDamgaYili.SecilenIdGoster());

                        Common.MesajOlumluSonuc(pActivity, "Sayaç Damga Yılı Başarıyla Güncellenmiştir.");

                    }
                }
            } else {
                Common.MesajUyari(pActivity, "Sayaç Damga Yılı", "İnternetiniz Yok.");
            }
        }

        //region Abone Arama
        else if (v == iv_okumaAboneArama) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_okuma_abone_arama, null);
            dialogBuilder.setView(dialogView);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.setCancelable(true);
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            alertDialog.show();

            EditText et_aboneNo = (EditText) dialogView.findViewById(R.id.et_aboneNo);
            EditText et_sayacNo = (EditText) dialogView.findViewById(R.id.et_sayacNo);
            EditText et_sicilIsim = (EditText) dialogView.findViewById(R.id.et_sicilIsim);
            Spinner sp_AboneNo = (Spinner) dialogView.findViewById(R.id.sp_AboneNo);
            LinearLayout ll_aboneListe = (LinearLayout) dialogView.findViewById(R.id.ll_aboneListe);
            ImageView iv_aboneGetir = (ImageView) dialogView.findViewById(R.id.iv_aboneGetir);

            ComboBox cb_AboneNo = new ComboBox(pActivity, sp_AboneNo);
            cb_AboneNo.Ekle(0, "Abone Seçiniz");
            cb_AboneNo.ComboBoxDoldur();
            Button btn_aboneArama = (Button) dialogView.findViewById(R.id.btn_aboneArama);
            Button btn_aboneAramaKapat = (Button) dialogView.findViewById(R.id.btn_aboneAramaKapat);
            btn_aboneAramaKapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            btn_aboneArama.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long AboneNo = ObjeDonustur.KentLong(String.valueOf(et_aboneNo.getText()));
                    long SayacNo = ObjeDonustur.KentLong(String.valueOf(et_sayacNo.getText()));
                    String AdSoyad = ObjeDonustur.KentString(String.valueOf(et_sicilIsim.getText()));
                    if (AboneNo > 0 || SayacNo > 0 || AdSoyad.length() > 0 || cb_AboneNo.SecilenIdGoster() > 0) {
                        DbSu_OkumaDetay dbSu_baslangic_okumaDetay;
                        dbSu_baslangic_okumaDetay = new DbSu_OkumaDetay(pActivity);
                        dbSu_baslangic_okumaDetay.TabloCreate(false);
                        dbSu_baslangic_okumaDetay.close();
                        SuOkumaDetayCL suOkumaDetayCL = dbSu_baslangic_okumaDetay.ListeAboneNoSayacNo(AboneNo, SayacNo, AdSoyad);
                        if (suOkumaDetayCL.KayitVarMi) {
                            if (suOkumaDetayCL.KayitSayisi > 1) {
                                ArrayList<SuOkumaDetayCL> okumaDetayArama;
                                ll_aboneListe.setVisibility(View.VISIBLE);
                                String okumaAramaDeger;
                                if (AboneNo > 0) {
                                    okumaAramaDeger = ObjeDonustur.KentString(AboneNo);
                                } else if (SayacNo > 0) {
                                    okumaAramaDeger = ObjeDonustur.KentString(SayacNo);
                                } else {
                                    if (AdSoyad.length() > 0) {
                                        okumaAramaDeger = ObjeDonustur.KentString(AdSoyad);
                                    } else {
                                        Common.MesajUyari(pActivity, "uyarı", "Bilgiler Boş Geçilemez");
                                        return;
                                    }
                                }
                                okumaDetayArama = dbSu_baslangic_okumaDetay.OkumaListeArama(okumaAramaDeger, true);
                                cb_AboneNo.Sil();
                                cb_AboneNo.Ekle(0, "Abone Seçiniz");
                                for (int i = 0; i < okumaDetayArama.size(); i++) {
                                    cb_AboneNo.Ekle(okumaDetayArama.get(i).Id, ObjeDonustur.KentString(okumaDetayArama.get(i).AboneNo) + "--" + ObjeDonustur.KentString(okumaDetayArama.get(i).SicilAdi));
                                }
                                cb_AboneNo.ComboBoxDoldur();
                                iv_aboneGetir.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (cb_AboneNo.SecilenIdGoster() > 0) {
                                            Common.MesajYazisizBilgiGoster(pActivity);
                                            Intent suOkumaDetay = new Intent(pActivity, com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma.class);
                                            suOkumaDetay.putExtra("id", "" + String.valueOf(cb_AboneNo.SecilenIdGoster()));
                                            startActivity(suOkumaDetay);
                                            finish();
                                            return;
                                        } else {
                                            Common.MesajUyari(pActivity, "uyarı", "Lütfen Abone Seçiniz");
                                            return;
                                        }
                                    }
                                });
                            } else {
                                Common.MesajYazisizBilgiGoster(pActivity);
                                Intent suOkumaDetay = new Intent(pActivity, com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma.class);
                                suOkumaDetay.putExtra("id", "" + String.valueOf(suOkumaDetayCL.Id));
                                startActivity(suOkumaDetay);
                                finish();
                            }
                        } else {
                            Common.MesajUyari(pActivity, "Kayıt", "Abone Kaydı Bulunamadı");
                            return;
                        }
                    } else {
                        Common.MesajUyari(pActivity, "uyarı", "Bilgiler Boş Geçilemez");
                        return;
                    }
                }
            });
            et_aboneNo.requestFocus();
            et_aboneNo.setSelection(et_aboneNo.getText().length());
        } else if (v == tv_suOkumaTelefonEt) {
            if (ActivityCompat.checkSelfPermission(pActivity, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(pActivity, new String[]{android.Manifest.permission.CALL_PHONE}, 101);
            } else {
                if(!tv_suOkumaCepTelefonuLabel.getText().toString().trim().matches("")) {
                    if (!tv_suOkumaCepTelefonuLabel.getText().toString().trim().matches("(.*)[0-9]{10,11}")) {
                    } else {
                        String number = tv_suOkumaCepTelefonuLabel.getText().toString();
                        Character harf = tv_suOkumaCepTelefonuLabel.getText().charAt(0);
                        // Numbers not starting with 0 or + get a leading 0
                        if (!harf.toString().trim().equals("0") && !harf.toString().trim().equals("+")) {
                            number = "0" + number;
                        }
                        Uri call = Uri.parse("tel:" + number);
                        Intent surf = new Intent(Intent.ACTION_DIAL, call);
                        startActivity(surf);
                    }
                }
            }
        }

        else if (v==btn_KonumGetir ){
            Common.KonumGetir(pActivity);
            if(_suOkumaDetay.OkunduMu==0){
                suOkumaKonum.setText( GlobalCL.xSonKonum + " ; " +  GlobalCL.ySonKonum);
            }else {
                suOkumaKonum.setText( _suOkumaDetay.XKoordinat + " ; " +  _suOkumaDetay.YKoordinat);
            }

        }
        else if (v==  suOkumaKonumAciklama){

            if( suOkumaKonum.getText().toString().indexOf(" ; ")!=-1){
                String latitude=suOkumaKonum.getText().toString().split(" ; ")[0];
                String longitude=suOkumaKonum.getText().toString().split(" ; ")[1];
                Intent intent = new Intent(pActivity, Konum.class);
                intent.putExtra("XKoordinat", "" + latitude);
                intent.putExtra("YKoordinat", "" + longitude);
                intent.putExtra("GeldigiYer", "" + String.valueOf(2));
                intent.putExtra("GeldigiYerId", "" + String.valueOf(okumaAktifId));
                startActivity(intent);
            }
        }
        else if (v==suOkumaKacakButon){
            if(Common.MesajOnay(pActivity,"Kaçak İş Emri", _suOkumaDetay.AboneNo+" Nolu Aboneye Kaçak İş Emri Oluşturmak İstediğinize Emin Misiniz ? ")){
                SuKacakBaslikCL _suKacakBaslik= new  SuKacakBaslikCL();
                _suKacakBaslik.XKoordinat=GlobalCL.xSonKonum;
                _suKacakBaslik.YKoordinat=GlobalCL.ySonKonum;
                _suKacakBaslik.AboneNo=_suOkumaDetay.AboneNo;
                _suKacakBaslik.SayacNo=_suOkumaDetay.SayacNo;
                _suKacakBaslik.Aciklama=et_suOkumaAciklama.getText().toString();
                _suKacakBaslik.HavuzDurum=1L;
                _suKacakBaslik.EkipDurum=1L;
                _suKacakBaslik.OkumaPersonelId=GlobalCL.PersonelId;
                _suKacakBaslik.SonOkumaPersonelId=GlobalCL.PersonelId;
                _suKacakBaslik.SonOkumaPersonelAdiSoyadi=GlobalCL.PersonelAdi+" "+GlobalCL.PersonelSoyadi;
                _suKacakBaslik.SonOkumaTarihi=Common.TarihSaatGetir();
                _suKacakBaslik.NumIlceId=_suOkumaDetay.NumIlceId;
                _suKacakBaslik.NumMahalleId=_suOkumaDetay.NumMahId;
                _suKacakBaslik.NumCsbmId=_suOkumaDetay.NumCsbmId;
                _suKacakBaslik.NumBinaId=_suOkumaDetay.NumBinaId;
                _suKacakBaslik.NumBagimsizBolumId=_suOkumaDetay.NumBagimsizBolumId;
                _suKacakBaslik.KayitliSistemTarihi=Common.TarihSaatGetir();
                _suKacakBaslik.KayitliPersonelId=GlobalCL.PersonelId;
                _suKacakBaslik.EkipId=0;
                _suKacakBaslik.GeldigiKaynak="Mobil";
                _suKacakBaslik.GeldigiKaynakId= 02;
                _suKacakBaslik.KayitGonderildiMi=1;
                _suKacakBaslik.HizmetTuruId=51;
                _suKacakBaslik.HizmetKonuId=501;
                   _suKacakBaslik.SonEndeks=_suOkumaDetay.SonEndeks;
                _suKacakBaslik.SayacMarkaId=_suOkumaDetay.SayacMarkaId;
                _suKacakBaslik.SayacModelId=_suOkumaDetay.SayacModelId;
                _suKacakBaslik.YeniKayitMi=1;

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                  if ((_suOkumaDetay.OkumaResimPath1 != null) && (_suOkumaDetay.OkumaResimPath1 != "") ) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath1, options);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        bitmap.recycle();
                        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        _suKacakBaslik.OkumaResimPath1=base64;

                    } catch (Exception e) {
                        _suKacakBaslik.OkumaResimPath1="";
                    }
                }

                if ((_suOkumaDetay.OkumaResimPath2 != null) && (_suOkumaDetay.OkumaResimPath2 != "") ) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath2, options);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        bitmap.recycle();
                        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        _suKacakBaslik.OkumaResimPath2=base64;
                    } catch (Exception e) {
                        _suKacakBaslik.OkumaResimPath2="";
                    }
                }

                if ((_suOkumaDetay.OkumaResimPath3 != null) && (_suOkumaDetay.OkumaResimPath3 != "") ) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath3, options);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        bitmap.recycle();
                        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        _suKacakBaslik.OkumaResimPath3=base64;
                    } catch (Exception e) {
                        _suKacakBaslik.OkumaResimPath3="";
                    }
                }

                if ((_suOkumaDetay.OkumaResimPath4 != null) && (_suOkumaDetay.OkumaResimPath4 != "") ) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath4, options);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        bitmap.recycle();
                        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        _suKacakBaslik.OkumaResimPath4=base64;

                    } catch (Exception e) {
                        _suKacakBaslik.OkumaResimPath4="";
                    }
                }

                if ((_suOkumaDetay.OkumaResimPath5 != null) && (_suOkumaDetay.OkumaResimPath5 != "")) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath5, options);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        bitmap.recycle();
                        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        _suKacakBaslik.OkumaResimPath5=base64;
                    } catch (Exception e) {
                        _suKacakBaslik.OkumaResimPath5="";
                    }
                }


                SuKacakGType suKacakGType= new SuKacakGType();
                SuKacakCType suKacakCType = new SuKacakCType();
                suKacakGType.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
                suKacakGType.Guvenlik.Sifre=GlobalCL.Sifre;
                suKacakGType.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
                suKacakGType.EkipId=GlobalCL.EkipId;
                suKacakGType.SuKacakBaslikCLibList= new ArrayList<SuKacakBaslikCL>();
                suKacakGType.SuKacakBaslikCLibList.add(_suKacakBaslik);

                String  WSAdresi="http://"+GlobalCL.WSAdresi+"/api/SuKacak/BelsoftMobilApiSuKacakKayit";
                WSIstekSonucu wsIstekSonucu= Common.WSIstek(pActivity,WSAdresi,new Gson().toJson(suKacakGType));
                if(wsIstekSonucu.HataVarMi) {
                    Common.MesajUyari(pActivity,"uyarı",wsIstekSonucu.HataMesaj);
                    GlobalCL.OkumaVerileriGondermeDegisken=true;
                }
                suKacakCType = new Gson().fromJson(wsIstekSonucu.GelenData, SuKacakCType.class);

                if(suKacakCType != null){
                    if(suKacakCType.GeriBildirim != null){
                        if(suKacakCType.GeriBildirim.HataKodu>0){
                            MobilHataCL mobilHataCL= new MobilHataCL();
                            mobilHataCL.Kodu=suKacakCType.GeriBildirim.HataKodu;
                            mobilHataCL.Aciklama=suKacakCType.GeriBildirim.HataAciklama;
                            mobilHataCL.GeldigiYerId=GlobalCL.hataKacak;
                            Common.MobilHataKaydet(pActivity, mobilHataCL);
                            Common.MesajUyari(pActivity,"uyarı",suKacakCType.GeriBildirim.HataAciklama);
                        }else{
                            _suKacakBaslik.YeniKayitMi=0;
                            _suKacakBaslik.KayitGonderildiMi=2;
                            Common.MesajOlumluSonuc(pActivity,"Yeni İş Emri Başarıyla Eklendi");
                        }
                    }else{
                        Common.MesajUyari(pActivity,"uyarı","İş Emri Oluşturulamadı");
                        GlobalCL.OkumaVerileriGondermeDegisken=true;
                    }
                }
                else{
                    Common.MesajUyari(pActivity,"uyarı","İş Emri Oluşturulamadı");GlobalCL.OkumaVerileriGondermeDegisken=true;
                }
            }
        }
        //endregion

        // Navigation buttons reopen the screen with the new active record
        if(v== btn_suOkumaDetayOnceki || v==btn_suOkumaDetaySonraki|| v==btn_suOkumaDetayYildiz) {
            Intent suOkumaDetay = new Intent(pActivity, com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma.class);
            suOkumaDetay.putExtra("id", "" + String.valueOf(okumaAktifId));
            startActivity(suOkumaDetay);
            finish();
        }
        } catch (Throwable ex) {
            throw rethrow$(ex);
        }
    }




}
