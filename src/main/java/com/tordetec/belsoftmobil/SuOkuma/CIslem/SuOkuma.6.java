package com.tordetec.belsoftmobil.SuOkuma.CIslem;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tordetec.belsoftmobil.DataBase.DbSu_KacakHavuzBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.DataBase.DbSu_SayacHavuzBaslik;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.Utility.AbysKamera;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import java.math.BigDecimal;

public class SuOkuma extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener
{
    public AppCompatActivity pActivity = this;
    /**
     * Static, so it survives the restart of this activity when moving between records.
     */
    public static long okumaAktifId = 0;
    public long okumaIptalSayisi = 0;
    /**
     * Static and shared. Each path resets it before use, so a stale value from the previous record
     * is not reused.
     */
    public static long _sarfiyat = 0;

    public SuOkumaDetayCL _suOkumaDetay = new SuOkumaDetayCL();
    DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
    DbSu_KacakHavuzBaslik dbSu_kacakHavuzBaslik = new DbSu_KacakHavuzBaslik(pActivity);
    DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);

    EditText et_suOkumaAciklama;
    EditText et_suOkumaSonEndeks;
    Spinner sp_suOkumaSecilenSayacDurumu;
    ComboBox cb_suOkumaSecilenSayacDurumu;

    FloatingActionButton btn_suOkumaDetayOnay;
    FloatingActionButton btn_suOkumaDetayKamera;
    FloatingActionButton btn_suOkumaDetaySil;
    FloatingActionButton btn_suOkumaDetayYazdir;

    BigDecimal ilkEndeks=BigDecimal.valueOf(0);
    BigDecimal sonEndeks=BigDecimal.valueOf(0);


    // Without a photo (and not a smart meter / unchanged evacuated meter) the camera is opened;
    // otherwise the reading is saved and the next record is opened.
    public void ResimGirildiMi(SuOkumaDetayCL suOkumaDetayCL) {
        boolean bdeger=false;
        if(!ObjeDonustur.KentString(_suOkumaDetay.OkumaResimPath1).equals("")){
            bdeger=true;
        }else if(!ObjeDonustur.KentString(_suOkumaDetay.OkumaResimPath2).equals("")){
            bdeger=true;
        }else if(!ObjeDonustur.KentString(_suOkumaDetay.OkumaResimPath3).equals("")){
            bdeger=true;
        }else if(!ObjeDonustur.KentString(_suOkumaDetay.OkumaResimPath4).equals("")){
            bdeger=true;
        }else if(!ObjeDonustur.KentString(_suOkumaDetay.OkumaResimPath5).equals("")){
            bdeger=true;
        }
        // Smart meters never force a photo. Their last index is filled from the first index and
        // cannot be edited.
        if(_suOkumaDetay.AkilliSayacMi>0){
            bdeger=true;
        }
        // A meter closed for evacuation skips the photo check when no last index is typed, or when
        // the typed index equals the first index, because nothing was drawn. Any other index still
        // needs a photo.
        if(cb_suOkumaSecilenSayacDurumu.SecilenIdGoster()==GlobalCL.SayacDurumTahliyedenKapali){
            if(et_suOkumaSonEndeks.getText().length()>0){
                if(ObjeDonustur.KentLong(et_suOkumaSonEndeks.getText().toString())==_suOkumaDetay.IlkEndeks){
                    bdeger=true;
                }
            }else {
                bdeger=true;
            }
        }

        // No photo and no exemption: the camera is opened and the confirm button is re-enabled.
        // Nothing is saved until this method runs again.
        if(bdeger==false){
            btn_suOkumaDetayKamera.performClick();
            btn_suOkumaDetayOnay.setEnabled(true);
        } else {
            ilkEndeks= BigDecimal.valueOf(suOkumaDetayCL.IlkEndeks);
            sonEndeks= BigDecimal.valueOf(ObjeDonustur.KentLong(et_suOkumaSonEndeks.getText().toString()));
            _sarfiyat=0;
            // Consumption is only computed for a positive last index. An empty or zero entry gives
            // consumption 0, not a negative value. For example, first 1200 and last 1250 give 50.
            // A last index below the first, such as 1100, gives -100.
            if(sonEndeks.compareTo(BigDecimal.ZERO)>0) {
                _sarfiyat = sonEndeks.subtract(ilkEndeks).longValue();
            }

            // Meter-check and faulty-meter statuses take priority over the closed-meter statuses.
            // Both branches still end in GelenHesaplama.
            if(cb_suOkumaSecilenSayacDurumu.SecilenIdGoster()==GlobalCL.SayacDurumSayacKontrol || cb_suOkumaSecilenSayacDurumu.SecilenIdGoster()==GlobalCL.SayacDurumArizaliSayac){
                SayacIsEmriOlustur();
            }else if((cb_suOkumaSecilenSayacDurumu.SecilenIdGoster()==GlobalCL.SayacDurumBorctanKapali || cb_suOkumaSecilenSayacDurumu.SecilenIdGoster()==GlobalCL.SayacDurumTahliyedenKapali) && _sarfiyat>0){
                KacakIsEmriOlustur();
            }else {
                GelenHesaplama(_sarfiyat);
            }

            btn_suOkumaDetayOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaPasif));
            dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
            dbSuOkumaDetay.TabloCreate(false);

            // The record is marked as read and sent before saving, so ButonlarAktifPasif locks the
            // screen when the record is reopened.
            _suOkumaDetay.OkunduMu=1;
            _suOkumaDetay.KayitGonderildiMi=1;
            _suOkumaDetay.Aciklama=ObjeDonustur.KentString( et_suOkumaAciklama.getText().toString());

            dbSuOkumaDetay.Kayit(_suOkumaDetay);

            // The cancel button state is updated for the record just read, before okumaAktifId
            // moves on.
            dbSuOkumaDetay.IptalButonGuncelle(okumaAktifId,1);

            okumaIptalSayisi=suOkumaDetayCL.OkumaIptalSayisi;

            et_suOkumaSonEndeks.setText("");
            // Moves to the next record id. If that id has no record, it stays on the current one,
            // so the last record simply reopens.
            okumaAktifId = (okumaAktifId + 1);
            if (dbSuOkumaDetay.OkuId(okumaAktifId).KayitVarMi) {
            } else {
                okumaAktifId = (okumaAktifId - 1);
            }
            // The activity restarts itself with the id as a string extra and finishes the current
            // instance. okumaAktifId and _sarfiyat are static, so they carry over to the new
            // instance.
            Intent intent = new Intent(pActivity, SuOkuma.class);
            intent.putExtra("id", ""+String.valueOf(okumaAktifId));
            startActivity( intent);
            finish();
        }
    }

    //Buton Ve Obje Görünürlüğü
    public void ButonlarAktifPasif(){
        // Sizes are in dp and converted to pixels. At density 2.0, 50 dp becomes 100 px.
        float scale = getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams param;

        float fIptalButonBuyutGelen=(50*scale ), fOnayButonBuyutGelen=(50*scale );
        // A cancelled or already-read record hides the confirm button and shows print instead. The
        // index field is tinted red and disabled.
        if(_suOkumaDetay.OkumaIptalButon==1 || _suOkumaDetay.OkunduMu==1) {
            btn_suOkumaDetayOnay.setEnabled(false);
            btn_suOkumaDetayOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaPasif));

            // A zero-size layout together with INVISIBLE collapses the button, so it takes no room
            // in the row.
            param=new LinearLayout.LayoutParams((int)(0*scale),(int)(0*scale));
            param.weight = 1;
            param.rightMargin = (int) (10 * scale);
            btn_suOkumaDetayOnay.setLayoutParams(param);
            btn_suOkumaDetayOnay.setVisibility(View.INVISIBLE);

            param=new LinearLayout.LayoutParams((int)(50*scale),(int)(fIptalButonBuyutGelen));
            param.weight = 1;
            param.rightMargin = (int) (10 * scale);
            btn_suOkumaDetayYazdir.setLayoutParams(param);
            btn_suOkumaDetayYazdir.setVisibility(View.VISIBLE);


            et_suOkumaSonEndeks.getBackground().setColorFilter(Color.rgb(255, 0, 0), PorterDuff.Mode.SRC_IN);
            et_suOkumaSonEndeks.setEnabled(false);
        }else {
            btn_suOkumaDetayOnay.setEnabled(true);
            btn_suOkumaDetayOnay.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaAktif));
            param=new LinearLayout.LayoutParams((int)(0*scale),(int)(0*scale));
            param.weight = 1;
            param.rightMargin = (int) (10 * scale);
            btn_suOkumaDetayYazdir.setLayoutParams(param);
            btn_suOkumaDetayYazdir.setVisibility(View.INVISIBLE);

            param=new LinearLayout.LayoutParams((int)(fOnayButonBuyutGelen),(int)(fOnayButonBuyutGelen));
            param.weight = 1;
            param.rightMargin = (int) (10 * scale);
            btn_suOkumaDetayOnay.setLayoutParams(param);
            btn_suOkumaDetayOnay.setVisibility(View.VISIBLE);

            et_suOkumaSonEndeks.setEnabled(true);
            et_suOkumaSonEndeks.getBackground().clearColorFilter();
        }

        // Delete is disabled once the cancel count reaches the period limit. Administrators are
        // exempt.
        if(okumaIptalSayisi>= GlobalCL.DonemOkumaGuncelleme && GlobalCL.YetkiYonetici!=1) {
            btn_suOkumaDetaySil.setEnabled(false);
            btn_suOkumaDetaySil.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaPasif));
        }else {
            btn_suOkumaDetaySil.setEnabled(true);
            btn_suOkumaDetaySil.setSupportImageTintList(ContextCompat.getColorStateList(this, R.color.colorOkumaAktif));
        }
        //Akilli Sayaclarda Endeks Islemleri
        if(_suOkumaDetay.AkilliSayacMi>0){
            et_suOkumaSonEndeks.setEnabled(false);
            et_suOkumaSonEndeks.setText(ObjeDonustur.KentString(_suOkumaDetay.IlkEndeks));
        }else {
            // A read record also locks the meter status spinner, so the status that picked the
            // work order stays fixed.
            if(_suOkumaDetay.OkunduMu==1) {
                et_suOkumaSonEndeks.setEnabled(false);
                sp_suOkumaSecilenSayacDurumu.setEnabled(false);
            }else {
                et_suOkumaSonEndeks.setEnabled(true);
                sp_suOkumaSecilenSayacDurumu.setEnabled(true);
            }
        }
    }

    //Sayac Is Emri Olustur
    public void SayacIsEmriOlustur(){
        // The table is opened with TabloCreate(false) and closed again before the record is built.
        dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
        dbSu_sayacHavuzBaslik.TabloCreate(false);
        dbSu_sayacHavuzBaslik.close();

        SuSayacBaslikCL suSayacBaslikCL = new SuSayacBaslikCL();
        suSayacBaslikCL.AboneNo=_suOkumaDetay.AboneNo;
        suSayacBaslikCL.AboneId=_suOkumaDetay.AboneId;
        suSayacBaslikCL.SicilId=_suOkumaDetay.SicilId;
        suSayacBaslikCL.SicilNo=_suOkumaDetay.SicilNo;
        suSayacBaslikCL.SayacId=_suOkumaDetay.SayacId;
        suSayacBaslikCL.SayacNo=_suOkumaDetay.SayacNo;
        suSayacBaslikCL.SayacDamgaYili=_suOkumaDetay.SayacDamgaYili;
        suSayacBaslikCL.SicilAdiSoyadi=_suOkumaDetay.SicilAdi;
        suSayacBaslikCL.GeldigiKaynakId=2;
        suSayacBaslikCL.GeldigiKaynak="Mobil";
        suSayacBaslikCL.EkipDurum=1;
        suSayacBaslikCL.HavuzDurum=1;
        suSayacBaslikCL.AcikAdres=_suOkumaDetay.Adres;
        suSayacBaslikCL.KayitliPersonelId= GlobalCL.PersonelId;
        suSayacBaslikCL.KayitliSistemTarihi= Common.TarihGetir();
        suSayacBaslikCL.XKoordinat= GlobalCL.xSonKonum;
        suSayacBaslikCL.YKoordinat= GlobalCL.ySonKonum;
        suSayacBaslikCL.EkipAciklama=ObjeDonustur.KentString(et_suOkumaAciklama.getText().toString());
        suSayacBaslikCL.KayitGonderildiMi=1;
        suSayacBaslikCL.AboneBorc=_suOkumaDetay.EskiBorc;
        suSayacBaslikCL.AboneDurumAdi=_suOkumaDetay.AboneTuruAdi;
        suSayacBaslikCL.IslemTarihi= Common.TarihGetir();
        suSayacBaslikCL.TarifeId=_suOkumaDetay.TarifeId;
        suSayacBaslikCL.TarifeAdi=_suOkumaDetay.TarifeAdi;
        suSayacBaslikCL.SozlesmeId=_suOkumaDetay.AboneSozlesmeId;
        suSayacBaslikCL.SozlesmeNo=_suOkumaDetay.AboneSozlesmeNo;

        // A faulty meter gets the fault service type and subject. Every other status that reaches
        // this method gets the meter-check pair.
        if(cb_suOkumaSecilenSayacDurumu.SecilenIdGoster()==GlobalCL.SayacDurumArizaliSayac){
            suSayacBaslikCL.HizmetTuruId=GlobalCL.SuOkumaHizmetTuruSayacAriza;
            suSayacBaslikCL.HizmetKonuId=GlobalCL.SuOkumaHizmetKonuSayacAriza;
        }else {
            suSayacBaslikCL.HizmetTuruId=GlobalCL.SuOkumaHizmetTuruSayacKontrol;
            suSayacBaslikCL.HizmetKonuId=GlobalCL.SuOkumaHizmetKonuSayacKontrol;
        }
        suSayacBaslikCL.KayitGonderildiMi = 1;

        // Users with meter authority get the order assigned to their own team, and the pool status
        // changes from 1 to 2.
        if(GlobalCL.YetkiSayac==1){
            suSayacBaslikCL.EkipId=GlobalCL.EkipId;
            suSayacBaslikCL.HavuzDurum=2;
        }

        // Consumption is recomputed from the field with the same rule: a last index of 0 or empty
        // gives 0.
        _sarfiyat=0;
        sonEndeks= BigDecimal.valueOf(ObjeDonustur.KentLong(et_suOkumaSonEndeks.getText().toString()));
        if(sonEndeks.compareTo(BigDecimal.ZERO)>0) {
            _sarfiyat = sonEndeks.subtract(ilkEndeks).longValue();
        }

        GelenHesaplama(_sarfiyat);
    }

    //Sayac 10 Yıllık Değisim
    public void SayacOnYillikDegisimIsEmriOlustur(){
        dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
        dbSu_sayacHavuzBaslik.TabloCreate(false);
        dbSu_sayacHavuzBaslik.close();

        SuSayacBaslikCL suSayacBaslikCL = new SuSayacBaslikCL();
        suSayacBaslikCL.AboneNo=_suOkumaDetay.AboneNo;
        suSayacBaslikCL.AboneId=_suOkumaDetay.AboneId;
        suSayacBaslikCL.SicilId=_suOkumaDetay.SicilId;
        suSayacBaslikCL.SicilNo=_suOkumaDetay.SicilNo;
        suSayacBaslikCL.SayacId=_suOkumaDetay.SayacId;
        suSayacBaslikCL.SayacNo=_suOkumaDetay.SayacNo;
        suSayacBaslikCL.SayacDamgaYili=_suOkumaDetay.SayacDamgaYili;
        suSayacBaslikCL.SicilAdiSoyadi=_suOkumaDetay.SicilAdi;
        suSayacBaslikCL.GeldigiKaynakId=2;
        suSayacBaslikCL.GeldigiKaynak="Mobil";
        suSayacBaslikCL.EkipDurum=1;
        suSayacBaslikCL.HavuzDurum=1;
        suSayacBaslikCL.AcikAdres=_suOkumaDetay.Adres;
        suSayacBaslikCL.KayitliPersonelId= GlobalCL.PersonelId;
        suSayacBaslikCL.KayitliSistemTarihi= Common.TarihGetir();
        suSayacBaslikCL.XKoordinat= GlobalCL.xSonKonum;
        suSayacBaslikCL.YKoordinat= GlobalCL.ySonKonum;
        suSayacBaslikCL.EkipAciklama=ObjeDonustur.KentString(et_suOkumaAciklama.getText().toString());
        suSayacBaslikCL.KayitGonderildiMi=1;
        suSayacBaslikCL.AboneBorc=_suOkumaDetay.EskiBorc;
        suSayacBaslikCL.AboneDurumAdi=_suOkumaDetay.AboneTuruAdi;
        suSayacBaslikCL.IslemTarihi= Common.TarihGetir();
        suSayacBaslikCL.TarifeId=_suOkumaDetay.TarifeId;
        suSayacBaslikCL.TarifeAdi=_suOkumaDetay.TarifeAdi;
        suSayacBaslikCL.SozlesmeId=_suOkumaDetay.AboneSozlesmeId;
        suSayacBaslikCL.SozlesmeNo=_suOkumaDetay.AboneSozlesmeNo;

        suSayacBaslikCL.HizmetTuruId=GlobalCL.SuOkumaHizmetTuruOnYillikDegisim;
        suSayacBaslikCL.HizmetKonuId=GlobalCL.SuOkumaHizmetKonuOnYillikDegisim;

        // A save error is shown to the user, but the sync and the success message below still run.
        DbSonucu dbSonuc = dbSu_sayacHavuzBaslik.Kayit(suSayacBaslikCL);
        if(dbSonuc.HataVarMi){
            Common.MesajUyari(pActivity,"Sayaç İş Emri Kayıt",dbSonuc.HataMesaj);
        }
        Common.SuSayacVerileriKaydet(pActivity);
        Common.MesajOlumluSonuc(pActivity,"Sayaç 10 Yıllık Değişim İş Emri Oluştu. Okuma Yapabilirsiniz");
    }

    /**
     * Builds a leak work order from the current reading. Unlike the meter orders, it sets no
     * GeldigiKaynak text, and it uses a different source id.
     */
    public void KacakIsEmriOlustur(){
        dbSu_kacakHavuzBaslik = new DbSu_KacakHavuzBaslik(pActivity);
        dbSu_kacakHavuzBaslik.TabloCreate(false);
        dbSu_kacakHavuzBaslik.close();

        SuKacakBaslikCL suKacakBaslikCL = new SuKacakBaslikCL();
        suKacakBaslikCL.AboneNo=_suOkumaDetay.AboneNo;
        suKacakBaslikCL.AboneId=_suOkumaDetay.AboneId;
        suKacakBaslikCL.SicilId=_suOkumaDetay.SicilId;
        suKacakBaslikCL.SicilNo=_suOkumaDetay.SicilNo;
        suKacakBaslikCL.SayacId=_suOkumaDetay.SayacId;
        suKacakBaslikCL.SayacNo=_suOkumaDetay.SayacNo;
        suKacakBaslikCL.SayacDamgaYili=_suOkumaDetay.SayacDamgaYili;
        suKacakBaslikCL.SicilAdiSoyadi=_suOkumaDetay.SicilAdi;
        suKacakBaslikCL.GeldigiKaynakId=1;
        suKacakBaslikCL.EkipDurum=1;
        suKacakBaslikCL.HavuzDurum=1;
        suKacakBaslikCL.AcikAdres=_suOkumaDetay.Adres;
        suKacakBaslikCL.KayitliPersonelId= GlobalCL.PersonelId;
        suKacakBaslikCL.KayitliSistemTarihi= Common.TarihGetir();
        suKacakBaslikCL.XKoordinat= GlobalCL.xSonKonum;
        suKacakBaslikCL.YKoordinat= GlobalCL.ySonKonum;
        suKacakBaslikCL.EkipAciklama=ObjeDonustur.KentString(et_suOkumaAciklama.getText().toString());
        suKacakBaslikCL.KayitGonderildiMi=1;
        suKacakBaslikCL.AboneBorc=_suOkumaDetay.EskiBorc;
        suKacakBaslikCL.AboneDurumAdi=_suOkumaDetay.AboneTuruAdi;
        suKacakBaslikCL.IslemTarihi= Common.TarihGetir();
        suKacakBaslikCL.TarifeId=_suOkumaDetay.TarifeId;
        suKacakBaslikCL.TarifeAdi=_suOkumaDetay.TarifeAdi;
        suKacakBaslikCL.SozlesmeId=_suOkumaDetay.AboneSozlesmeId;
        suKacakBaslikCL.SozlesmeNo=_suOkumaDetay.AboneSozlesmeNo;

        suKacakBaslikCL.HizmetTuruId= GlobalCL.SuOkumaHizmetTuruUsulsuzKullanim;
        suKacakBaslikCL.HizmetKonuId= GlobalCL.SuOkumaHizmetKonuUsulsuzKullanim;

        // All five reading photo paths are carried over to the leak order as evidence.
        suKacakBaslikCL.OkumaResimPath1=_suOkumaDetay.OkumaResimPath1;
        suKacakBaslikCL.OkumaResimPath2=_suOkumaDetay.OkumaResimPath2;
        suKacakBaslikCL.OkumaResimPath3=_suOkumaDetay.OkumaResimPath3;
        suKacakBaslikCL.OkumaResimPath4=_suOkumaDetay.OkumaResimPath4;
        suKacakBaslikCL.OkumaResimPath5=_suOkumaDetay.OkumaResimPath5;

        suKacakBaslikCL.KayitGonderildiMi = 1;

        // Same team assignment rule as for meter orders: with meter authority, the own team is set
        // and the pool status becomes 2.
        if(GlobalCL.YetkiSayac==1){
            suKacakBaslikCL.EkipId=GlobalCL.EkipId;
            suKacakBaslikCL.HavuzDurum=2;
        }
        suKacakBaslikCL.AboneDurumId=_suOkumaDetay.AboneDurumuId;

        // Uses _sarfiyat as ResimGirildiMi left it. That value is always positive here, because
        // this method is only reached when consumption is above zero.
        GelenHesaplama(_sarfiyat);
    }
}
