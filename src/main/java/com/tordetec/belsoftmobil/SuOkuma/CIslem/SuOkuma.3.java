package com.tordetec.belsoftmobil.SuOkuma.CIslem;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuSayacDurumCL;
import com.tordetec.belsoftmobil.Utility.AbysKamera;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import java.math.BigDecimal;
import java.util.List;

public class SuOkuma extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener {

    public AppCompatActivity pActivity = this;
    public long okumaIptalSayisi = 0;
    static public long okumaAktifId = 0;
    public SuOkumaDetayCL _suOkumaDetay = new SuOkumaDetayCL();

    DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);

    // Aboneye ait GUI elemanlar
    TextView
            tv_suOkumaAboneSicil,
            tv_suOkumaSozlesmeServis,
            tv_suOkumaAdSoyad,
            tv_suOkumaAdres,
            tv_suOkumaDefter,
            tv_suOkumaAboneDurumu,
            tv_suOkumaSozlesmeDurumu,
            tv_suOkumaAboneTarifeTur,
            tv_suOkumaAboneFaaliyet,
            tv_suOkumaKontrolDurumu,
            tv_suOkumaCepTelefonuLabel,
            tv_suOkumaSayacMarka,
            tv_suOkumaTarihiEndeks,
            tv_suOkumaTuketim,
            tv_suOkumaOncekiSayacDurumu,
            tv_suOkumaFaturaToplam,
            tv_suOkumaDonemBorc,
            tv_suOkumaOncekiDonemBorc;

    EditText et_suOkumaSonEndeks, et_suOkumaAciklama;      // Edit Text

    Spinner sp_suOkumaDamgaYili;
    ComboBox cb_suOkumaDamgaYili;

    Spinner sp_suOkumaSecilenSayacDurumu;
    ComboBox cb_suOkumaSecilenSayacDurumu;

    BigDecimal sonEndeks = BigDecimal.valueOf(0);

    public void SayacDurumDoldur()
    {
        DbSu_Baslangic_SayacDurum dbSu_baslangic_sayacDurum = new DbSu_Baslangic_SayacDurum(pActivity);
        // The table is created, or reused with false, before the list is read. ListeOku is called
        // after close(), so it relies on the helper reopening the database.
        dbSu_baslangic_sayacDurum.TabloCreate(false);
        dbSu_baslangic_sayacDurum.close();

        cb_suOkumaSecilenSayacDurumu = new ComboBox(pActivity, sp_suOkumaSecilenSayacDurumu);
        cb_suOkumaSecilenSayacDurumu.Sil();
        List<SuSayacDurumCL>  suSayacListesi = dbSu_baslangic_sayacDurum.ListeOku();

        for(int iSayac = 0; iSayac < suSayacListesi.size(); iSayac++) {
            long pSayacId = suSayacListesi.get(iSayac).Id;

            if(_suOkumaDetay.OncekiSayacDurumId == GlobalCL.SayacDurumTahliyedenKapali) {
                if(pSayacId == GlobalCL.SayacDurumTahliyedenKapali) {

                    cb_suOkumaSecilenSayacDurumu.Ekle(   suSayacListesi.get(iSayac).Id,
                            suSayacListesi.get(iSayac).Adi
                    );
                }
            }
            else if(_suOkumaDetay.OncekiSayacDurumId == GlobalCL.SayacDurumBorctanKapali) {
                // Unlike the fallthrough branches, a meter previously closed for debt or for
                // eviction can be offered only its own closed status, no matter what the index
                // field holds.
                if(pSayacId == GlobalCL.SayacDurumBorctanKapali) {

                    cb_suOkumaSecilenSayacDurumu.Ekle(   suSayacListesi.get(iSayac).Id,
                            suSayacListesi.get(iSayac).Adi
                    );
                }
            }
            else if(_suOkumaDetay == null) {
                cb_suOkumaSecilenSayacDurumu.Ekle(   suSayacListesi.get(iSayac).Id,
                        suSayacListesi.get(iSayac).Adi
                );
            }
            else if (et_suOkumaSonEndeks.getText().toString().length() == 0 && _suOkumaDetay.SayacDurumId > 0)
            {
                if(pSayacId == GlobalCL.SayacDurumNormalOkuma ||
                        pSayacId == GlobalCL.SayacDurumOkunamadi ||
                        pSayacId == GlobalCL.SayacDurumSayacKontrol ||
                        pSayacId == GlobalCL.SayacDurumArizaliSayac)
                {
                    cb_suOkumaSecilenSayacDurumu.Ekle(   suSayacListesi.get(iSayac).Id,
                            suSayacListesi.get(iSayac).Adi
                    );
                }
            } else if (et_suOkumaSonEndeks.getText().toString().length() == 0)
            {
                if(pSayacId == GlobalCL.SayacDurumOkunamadi ||
                        pSayacId == GlobalCL.SayacDurumSayacKontrol ||
                        pSayacId == GlobalCL.SayacDurumArizaliSayac) {
                    cb_suOkumaSecilenSayacDurumu.Ekle(   suSayacListesi.get(iSayac).Id,
                            suSayacListesi.get(iSayac).Adi
                    );
                }
            }
            else
            {
                // Ortalama Tüketim
                if (_suOkumaDetay.Aciklama.indexOf("Ortalama Sarfiyat") != -1 ||
                        _suOkumaDetay.SayacDurumId==10)
                {
                    cb_suOkumaSecilenSayacDurumu.Ekle( (long)10, "Ortalama Tüketim");
                    break;
                }

                if( pSayacId==GlobalCL.SayacDurumSayacKontrol || pSayacId==GlobalCL.SayacDurumArizaliSayac ||
                                pSayacId == GlobalCL.SayacDurumNormalOkuma)
                {
                    cb_suOkumaSecilenSayacDurumu.Ekle(suSayacListesi.get(iSayac).Id, suSayacListesi.get(iSayac).Adi);
                }
            }
        }
        cb_suOkumaSecilenSayacDurumu.ComboBoxDoldur();
        // Closed meters keep the single entry added above, and every other case restores the
        // stored status. If that id was filtered out of the list, what SecById does is up to
        // ComboBox.
        if(_suOkumaDetay.OncekiSayacDurumId != GlobalCL.SayacDurumTahliyedenKapali &&
                _suOkumaDetay.OncekiSayacDurumId != GlobalCL.SayacDurumBorctanKapali )
        {
            cb_suOkumaSecilenSayacDurumu.SecById(_suOkumaDetay.SayacDurumId);
        }
    }


    /**
     * Fills the screen from the reading row with id okumaAktifId. When that id is 0 or less,
     * nothing is loaded and the current _suOkumaDetay is returned unchanged. A row with Id 0
     * counts as not found, so the fields stay as they are, but okumaIptalSayisi and the buttons
     * are still updated.
     */
    public SuOkumaDetayCL DegerOku() {
        String endeks;

        // Okuma Detay Tablosunu Oluştur ve Object Oku
        dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
        dbSuOkumaDetay.TabloCreate(false);

        if (okumaAktifId > 0) {
            _suOkumaDetay = dbSuOkumaDetay.OkuId(okumaAktifId);

            // Id Sıfır ise Obje Dolmamış Demektir
            if (_suOkumaDetay.Id != 0) {
                // Empty or unparseable previous dates become the "Okuma Yapılmadı" marker, which
                // is compared by exact text further down.
                if (_suOkumaDetay.OncekiOkumaTarihi.length() > 0) {
                    if (ObjeDonustur.KentDate(_suOkumaDetay.OncekiOkumaTarihi) == null) {
                        if (ObjeDonustur.KentDate(_suOkumaDetay.OncekiOkumaTarihi) == null)
                            _suOkumaDetay.OncekiOkumaTarihi = "Okuma Yapılmadı";
                    } else {
                        Common.TarihGetir(_suOkumaDetay.OncekiOkumaTarihi);
                    }
                } else {
                    _suOkumaDetay.OncekiOkumaTarihi = "Okuma Yapılmadı";
                }

                // Text the user has already typed takes priority over the stored index, so
                // reloading does not overwrite an edit. A stored index of 0 leaves the field
                // empty.
                if (et_suOkumaSonEndeks.getText().toString().length() > 0) {
                    endeks = et_suOkumaSonEndeks.getText().toString();
                    et_suOkumaSonEndeks.setText("" + endeks);
                } else {
                    if (_suOkumaDetay.SonEndeks > 0 )
                    {
                        et_suOkumaSonEndeks.setText(""+_suOkumaDetay.SonEndeks);
                    }
                }

                sp_suOkumaSecilenSayacDurumu = findViewById(R.id.sp_suOkumaSecilenSayacDurumu);

                // Abone Adı
                tv_suOkumaAboneSicil.setText(_suOkumaDetay.AboneNo + " / " + _suOkumaDetay.SicilNo);
                tv_suOkumaSozlesmeServis.setText("" + _suOkumaDetay.AboneSozlesmeNo);
                tv_suOkumaAdSoyad.setText(_suOkumaDetay.SicilAdi);

                // For a meter previously closed for eviction, the subscriber name is hidden and
                // only the subscriber number is shown.
                if(_suOkumaDetay.OncekiSayacDurumId == GlobalCL.SayacDurumTahliyedenKapali )
                {
                    tv_suOkumaAdSoyad.setText("");
                    tv_suOkumaAboneSicil.setText(_suOkumaDetay.AboneNo + "/");
                }
                tv_suOkumaSayacMarka.setText(_suOkumaDetay.SayacMarkaAdi + " / " + _suOkumaDetay.SayacModelAdi + " / " + _suOkumaDetay.SayacNo);

                String ilkOkumaTarihi;
                if (_suOkumaDetay.OncekiOkumaTarihi.equals("Okuma Yapılmadı")) {
                    ilkOkumaTarihi =  "İlk Okuma Tarihi Yok";
                } else {
                    ilkOkumaTarihi =  Common.TarihGetir(_suOkumaDetay.OncekiOkumaTarihi);
                }
                tv_suOkumaTarihiEndeks.setText(ilkOkumaTarihi);

                if(GlobalCL.YetkiYonetici==1) {
                    tv_suOkumaTarihiEndeks.setText(ilkOkumaTarihi + "\n" + _suOkumaDetay.IlkEndeks + "   ** Yönetici **");
                }

                // When there is no previous date, the text "İlk Okuma Tarihi Yok" is passed to the
                // date parsers. Whatever they throw is caught by the empty catch below, so the
                // average-consumption option is simply not offered.
                try {

                    int nOncekiOkumaAy = Common.KentDateAy(ilkOkumaTarihi.replaceAll("/","."));
                    int nSonOkumaAy    = Common.KentDateAy(Common.TarihGetir().replaceAll("/","."));
                    int nOncekiOkumaYil= Common.KentDateYil(ilkOkumaTarihi.replaceAll("/","."));
                    int nSonOkumaYil   = Common.KentDateYil(Common.TarihGetir().replaceAll("/","."));

                    // Counts the months since the last reading. For example, previous 11.2023 and
                    // today 02.2024 give 2 - 11 + 12 = 3.
                    int nYilFarki      = (nSonOkumaYil-nOncekiOkumaYil)*12;
                    int nOkunmayanDonem= nSonOkumaAy - nOncekiOkumaAy+nYilFarki;


                    // The average-consumption offer needs 3 or more unread periods, a subscriber
                    // type other than 205, and a selected status that is not the eviction closure.
                    // The cb_suOkumaSecilenSayacDurumu list must already be filled before this
                    // point.
                    if(nOkunmayanDonem >= 3 && _suOkumaDetay.AboneTuruId!=205
                            && cb_suOkumaSecilenSayacDurumu.SecilenIdGoster() != GlobalCL.SayacDurumTahliyedenKapali)
                    {
                        tv_suOkumaTarihiEndeks.setTextColor(getResources().getColor(R.color.colorAccent));


                        tv_suOkumaTarihiEndeks.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Common.MesajOnay(pActivity
                                        , "Ortalama Sarfiyat"
                                        , "Aboneye Ortalama Sarfiyattan Hesaplama Yapılacak Devam Etmek İster Misiniz ?")) {
                                    // The estimate is 14 index units per unread period. For
                                    // example, 3 periods give 42, so with a first index of 1000
                                    // the new last index is 1042.
                                    long endeks = nOkunmayanDonem * 14;
                                    long sonEndeks = _suOkumaDetay.IlkEndeks + endeks;
                                    et_suOkumaSonEndeks.setText("" + sonEndeks);
                                    et_suOkumaAciklama.setText("Ortalama Sarfiyat. " + nOkunmayanDonem + " dönem için, " + endeks + " endeks");
                                    // Both fields are locked and the list is reduced to id 10, so
                                    // the estimated reading cannot be edited. SayacDurumId is also
                                    // set, so SayacDurumDoldur keeps only this entry if it runs
                                    // again.
                                    et_suOkumaSonEndeks.setEnabled(false);
                                    et_suOkumaAciklama.setEnabled(false);
                                    cb_suOkumaSecilenSayacDurumu = new ComboBox(pActivity, sp_suOkumaSecilenSayacDurumu);
                                    cb_suOkumaSecilenSayacDurumu.Sil();
                                    cb_suOkumaSecilenSayacDurumu.Ekle( (long)10, "Ortalama Tüketim");
                                    cb_suOkumaSecilenSayacDurumu.ComboBoxDoldur();
                                    _suOkumaDetay.SayacDurumId=10L;
                                }
                            }
                        });
                    }

                    // This shows the earlier average-consumption note again for a reading that was
                    // already taken.
                    if(nOkunmayanDonem >= 3 && _suOkumaDetay.AboneTuruId != 205  && _suOkumaDetay.OkunduMu > 0
                            && _suOkumaDetay.Aciklama.indexOf("Ortalama Sarfiyat") != -1)
                    {
                        et_suOkumaAciklama.setText(_suOkumaDetay.Aciklama);
                    }
                }
                catch (Exception e) {

                }

                tv_suOkumaOncekiSayacDurumu.setText(""+_suOkumaDetay.OncekiSayacDurumu);
                tv_suOkumaAdres.setText(""+_suOkumaDetay.Adres);// Abone Adresi
                tv_suOkumaDefter.setText(_suOkumaDetay.DefterId + " / " + _suOkumaDetay.DefterSayfaId + " / "+ _suOkumaDetay.DefterSira + " / "+_suOkumaDetay.DefterSiraEk);// Abone Defter Sayfa Sıra Bilgileri
                tv_suOkumaAboneDurumu.setText(_suOkumaDetay.AboneDurumu);// Abone Durum Bilgisi
                tv_suOkumaSozlesmeDurumu.setText(_suOkumaDetay.SonSozlesmeDurum);// Abone Sözleşme Durum Bilgisi
                tv_suOkumaAboneTarifeTur.setText(_suOkumaDetay.AboneTuruAdi + " " + _suOkumaDetay.TarifeAdi);
                tv_suOkumaAboneFaaliyet.setText("");// Faaliyet
                tv_suOkumaKontrolDurumu.setText("");// Sayaç Kontrol Durum

                if (ObjeDonustur.KentString(_suOkumaDetay.CepTelefonu).length() == 10) {
                    tv_suOkumaCepTelefonuLabel.setText("" + _suOkumaDetay.CepTelefonu);
                }
                if (_suOkumaDetay.Sarfiyat >= 0 && _suOkumaDetay.KayitGonderildiMi > 0) {
                    tv_suOkumaTuketim.setText("" + _suOkumaDetay.Sarfiyat);
                }
                if (_suOkumaDetay.EskiBorc.compareTo(BigDecimal.ZERO) > 0) {
                    tv_suOkumaOncekiDonemBorc.setText("" + _suOkumaDetay.EskiBorc);
                }
                // The check is on FaturaToplami minus EskiBorc, but the value displayed is their
                // sum.
                if (_suOkumaDetay.FaturaToplami.compareTo(BigDecimal.ZERO) > 0 && _suOkumaDetay.FaturaToplami.subtract(_suOkumaDetay.EskiBorc).compareTo(BigDecimal.ZERO) > 0) {
                    tv_suOkumaDonemBorc.setText("" + _suOkumaDetay.FaturaToplami.add(_suOkumaDetay.EskiBorc));
                }
                if (_suOkumaDetay.FaturaToplami.compareTo(BigDecimal.ZERO) > 0) {
                    tv_suOkumaFaturaToplam.setText("" + _suOkumaDetay.FaturaToplami);
                }

                cb_suOkumaDamgaYili = new ComboBox(pActivity,sp_suOkumaDamgaYili);
                cb_suOkumaDamgaYili.Sil();

                // Stamp years from 1900 to 2069 are offered. A stored year outside this range is
                // left for SecById to handle.
                for(int i=1900;i<2070;i++)
                    cb_suOkumaDamgaYili.Ekle(i,""+i);
                cb_suOkumaDamgaYili.ComboBoxDoldur();

                cb_suOkumaDamgaYili.SecById(_suOkumaDetay.SayacDamgaYili);

            }
            okumaIptalSayisi = _suOkumaDetay.OkumaIptalSayisi;
            ButonlarAktifPasif();

        }
        return _suOkumaDetay;
    }

}
