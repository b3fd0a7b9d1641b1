package com.tordetec.belsoftmobil.SuOkuma.CIslem;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_Muafiyet;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_MuafiyetHareket;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_TarifeFiyat;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_VergiKalemi;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaParametre;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuKdvHesapCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaBaslikCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuTarifeFiyatCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuVergiKalemiCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.ThkDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.EndeksHesaplamaType;
import com.tordetec.belsoftmobil.Utility.AbysKamera;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one water meter reading. GelenHesaplama keeps its running values in instance fields,
 * so they are reset at the start of every call and must not be read between calls.
 */
public class SuOkuma extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener {
    public AppCompatActivity pActivity = this;
    /**
     * Static, so every instance shares it. It names the detail row flagged as sent, and the row
     * written as the previous reading.
     */
    public static long okumaAktifId = 0;
    public SuOkumaDetayCL _suOkumaDetay = new SuOkumaDetayCL();
    /**
     * Static and read inside GelenHesaplama instead of its parameter. When it is 0 or less, no
     * invoice lines are built and the invoice total stays 0.
     */
    public static long _sarfiyat = 0;
    ComboBox cb_suOkumaDamgaYili;
    ComboBox cb_suOkumaSecilenSayacDurumu;
    EditText et_suOkumaAciklama;
    EditText et_suOkumaSonEndeks;
    DbSu_OkumaBaslik dbSuOkumaBaslik = new DbSu_OkumaBaslik(pActivity);
    DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
    DbSu_Baslangic_SayacDurum dbSu_sayacDurum = new DbSu_Baslangic_SayacDurum(pActivity);
    DbSu_Baslangic_Muafiyet dbSu_muafiyet = new DbSu_Baslangic_Muafiyet(pActivity);
    DbSu_Baslangic_MuafiyetHareket dbSu_muafiyetHareket = new DbSu_Baslangic_MuafiyetHareket(pActivity);
    DbSu_Baslangic_TarifeFiyat dbSu_tarifeFiyat = new DbSu_Baslangic_TarifeFiyat(pActivity);
    DbSu_Baslangic_VergiKalemi dbSu_vergiKalemi = new DbSu_Baslangic_VergiKalemi(pActivity);
    DbSu_OkumaParametre dbsu_okumaParametre = new DbSu_OkumaParametre(pActivity);
    BigDecimal KdvToplam = new BigDecimal(0);
    BigDecimal faturaToplami = new BigDecimal(0);

    EndeksHesaplamaType cType = new EndeksHesaplamaType();
    SuOkumaBaslikCL suOkumaBaslikCL = new SuOkumaBaslikCL();
    SuMuafiyetCL aboneMuafiyetClib = new SuMuafiyetCL();
    SuMuafiyetCL sicilMuafiyetClib = new SuMuafiyetCL();
    ThkDetayCL thkDetayCLib = new ThkDetayCL();
    List<SuTarifeFiyatCL> suTarifeFiyatCL = new ArrayList<>();
    List<ThkDetayCL> thkDetayCLibList = new ArrayList<>();
    SuTarifeFiyatCL islemClib = new SuTarifeFiyatCL();
    BigDecimal nSarfiyat = BigDecimal.valueOf(0);
    BigDecimal nSarfiyatKalan = BigDecimal.valueOf(0);
    BigDecimal nAtikSuKalan = BigDecimal.valueOf(0);
    BigDecimal nSarfiyatGeciciDeger = BigDecimal.valueOf(0);
    BigDecimal nAtikSuGeciciDeger = BigDecimal.valueOf(0);
    BigDecimal nTarifeId = BigDecimal.valueOf(0);
    BigDecimal nSicilMuafiyetId = BigDecimal.valueOf(0);
    BigDecimal nAboneId = BigDecimal.valueOf(0);
    BigDecimal nSicilId = BigDecimal.valueOf(0);
    BigDecimal nAboneMuafiyetId = BigDecimal.valueOf(0);
    BigDecimal nSuThkTutar = BigDecimal.valueOf(0);
    BigDecimal nAtikSuThkTutar = BigDecimal.valueOf(0);
    BigDecimal nToplamBakimThkTutar = BigDecimal.valueOf(0);
    BigDecimal nEvselAtikThkTutar = BigDecimal.valueOf(0);
    BigDecimal nCtvThkTutar = BigDecimal.valueOf(0);
    boolean bAboneSuMuafiyetUygulansın = false;
    boolean bAboneAtikSuMuafiyetUygulansın = false;
    boolean bSicilSuMuafiyetUygulansın = false;
    boolean bSicilAtikSuMuafiyetUygulansın = false;


    /**
     * Prices one meter reading and fills _suOkumaDetay with tier quantities, line amounts, VAT and
     * the invoice total, then saves it and prints. Steps run in a fixed order: tonnage exemptions,
     * then water and wastewater tiers, then the per-m3 charges, then amount exemptions, then the
     * VAT lines, then rounding off the total. Moving a step changes which base the next step sees.
     * Returns cType; HataKodu 1 means nothing was priced or saved.
     */
    public EndeksHesaplamaType GelenHesaplama(long pSarfiyat) {
        cType = new EndeksHesaplamaType();

        // Each call opens its own database helpers and closes them all at the end of the method.
        dbSuOkumaBaslik = new DbSu_OkumaBaslik(pActivity);
        dbSuOkumaBaslik.TabloCreate(false);
        dbSuOkumaDetay = new DbSu_OkumaDetay(pActivity);
        dbSuOkumaDetay.TabloCreate(false);
        dbSu_sayacDurum = new DbSu_Baslangic_SayacDurum(pActivity);
        dbSu_sayacDurum.TabloCreate(false);
        dbSu_muafiyet = new DbSu_Baslangic_Muafiyet(pActivity);
        dbSu_muafiyet.TabloCreate(false);
        dbSu_muafiyetHareket = new DbSu_Baslangic_MuafiyetHareket(pActivity);
        dbSu_muafiyetHareket.TabloCreate(false);
        dbSu_tarifeFiyat = new DbSu_Baslangic_TarifeFiyat(pActivity);
        dbSu_tarifeFiyat.TabloCreate(false);
        dbSu_vergiKalemi = new DbSu_Baslangic_VergiKalemi(pActivity);
        dbSu_vergiKalemi.TabloCreate(false);
        // Both totals are fields, so they are zeroed here. Otherwise a second call would add onto
        // the previous reading's totals.
        KdvToplam = new BigDecimal(0);
        faturaToplami = new BigDecimal(0);

        suOkumaBaslikCL = dbSuOkumaBaslik.OkuId(_suOkumaDetay.MobilOkumaDetayBaslikId);

        // Without a subscription contract id the method stops here. Nothing is priced, saved or
        // printed.
        if (_suOkumaDetay.AboneSozlesmeId <= 0) {
            cType.GeriBildirim.HataKodu = 1L;
            cType.GeriBildirim.HataAciklama = "Hesaplama parametrelerinde eksiklik var";
            return cType;
        }

        // Every working value is reset because the fields keep the previous call's state.
        nSarfiyat = BigDecimal.valueOf(0);
        nSarfiyatKalan = BigDecimal.valueOf(0);
        nAtikSuKalan = BigDecimal.valueOf(0);
        nSarfiyatGeciciDeger = BigDecimal.valueOf(0);
        nAtikSuGeciciDeger = BigDecimal.valueOf(0);
        nTarifeId = BigDecimal.valueOf(0);
        nSicilMuafiyetId = BigDecimal.valueOf(0);
        nAboneId = BigDecimal.valueOf(0);
        nSicilId = BigDecimal.valueOf(0);
        nAboneMuafiyetId = BigDecimal.valueOf(0);

        nSuThkTutar = BigDecimal.valueOf(0);
        nAtikSuThkTutar = BigDecimal.valueOf(0);
        nToplamBakimThkTutar = BigDecimal.valueOf(0);
        nEvselAtikThkTutar = BigDecimal.valueOf(0);
        nCtvThkTutar = BigDecimal.valueOf(0);


        // Three copies of the consumption are kept. nSarfiyat stays unchanged and is the base for
        // maintenance, household waste and CTV. nSarfiyatKalan and nAtikSuKalan are reduced by
        // exemptions and consumed tier by tier, separately for water and wastewater.
        nSarfiyat = BigDecimal.valueOf(pSarfiyat);
        nSarfiyatKalan = BigDecimal.valueOf(pSarfiyat);
        nAtikSuKalan = BigDecimal.valueOf(pSarfiyat);

        nSicilMuafiyetId = BigDecimal.valueOf(_suOkumaDetay.SicilMuafiyetId);
        nTarifeId = BigDecimal.valueOf(_suOkumaDetay.TarifeFiyatId);
        nAboneId = BigDecimal.valueOf(_suOkumaDetay.AboneId);
        nSicilId = BigDecimal.valueOf(_suOkumaDetay.SicilId);
        nAboneMuafiyetId = BigDecimal.valueOf(_suOkumaDetay.AboneMuafiyetId);

        bAboneSuMuafiyetUygulansın = false;
        bAboneAtikSuMuafiyetUygulansın = false;
        bSicilSuMuafiyetUygulansın = false;
        bSicilAtikSuMuafiyetUygulansın = false;

        // Both exemption records are read even when their id is 0. Every later use checks the id
        // is above 0 first.
        aboneMuafiyetClib = dbSu_muafiyet.OkuId(nAboneMuafiyetId.longValue());
        sicilMuafiyetClib = dbSu_muafiyet.OkuId(nSicilMuafiyetId.longValue());

        // A tonnage exemption is applied only while its allowance is larger than the tonnage
        // already used (AboneMuafiyetSuTon and the like). Once the allowance is used up, the flag
        // stays false.
        if ((nAboneMuafiyetId.longValue() > 0) && (aboneMuafiyetClib.SuUcretHesapla == 1) && (aboneMuafiyetClib.MuafiyetDeger.compareTo(BigDecimal.valueOf(_suOkumaDetay.AboneMuafiyetSuTon)) > 0)) {
            bAboneSuMuafiyetUygulansın = true;
        }
        if ((nAboneMuafiyetId.longValue() > 0) && (aboneMuafiyetClib.AtikSuUcretHesapla == 1) && (aboneMuafiyetClib.MuafiyetDeger.compareTo(BigDecimal.valueOf(_suOkumaDetay.AboneMuafiyetAtikSuTon)) > 0)) {
            bAboneAtikSuMuafiyetUygulansın = true;
        }
        if ((nSicilMuafiyetId.longValue() > 0) && (sicilMuafiyetClib.SuUcretHesapla == 1) && (sicilMuafiyetClib.MuafiyetDeger.compareTo(BigDecimal.valueOf(_suOkumaDetay.SicilMuafiyetSuTon)) > 0)) {
            bSicilSuMuafiyetUygulansın = true;
        }
        if ((nSicilMuafiyetId.longValue() > 0) && (sicilMuafiyetClib.AtikSuUcretHesapla == 1) && (sicilMuafiyetClib.MuafiyetDeger.compareTo(BigDecimal.valueOf(_suOkumaDetay.SicilMuafiyetAtikSuTon)) > 0)) {
            bSicilAtikSuMuafiyetUygulansın = true;
        }

        // islemClib is the tariff row for this reading. Its tier limits are scaled in place below,
        // so only this copy holds prorated limits.
        suTarifeFiyatCL = dbSu_tarifeFiyat.OkuListe();
        islemClib = dbSu_tarifeFiyat.OkuId(nTarifeId.longValue());

        // Kademe sınırları gün farkına göre 30 günlük döneme oranlanıyor
        if (_suOkumaDetay.GunFarki > 0) {
            // The long product is divided as whole numbers before rounding, so the result is
            // truncated. Example: a limit of 10 over 40 days gives 10*40/30 = 13.
            islemClib.SarfiyatKademe1 = Math.round(islemClib.SarfiyatKademe1 * _suOkumaDetay.GunFarki / 30L);
            islemClib.SarfiyatKademe2 = Math.round(islemClib.SarfiyatKademe2 * _suOkumaDetay.GunFarki / 30L);
            islemClib.SarfiyatKademe3 = Math.round(islemClib.SarfiyatKademe3 * _suOkumaDetay.GunFarki / 30L);
            islemClib.SarfiyatKademe4 = Math.round(islemClib.SarfiyatKademe4 * _suOkumaDetay.GunFarki / 30L);
            islemClib.SarfiyatKademe5 = Math.round(islemClib.SarfiyatKademe5 * _suOkumaDetay.GunFarki / 30L);
            islemClib.AtikSuSarfiyatKademe1 = Math.round(islemClib.AtikSuSarfiyatKademe1 * _suOkumaDetay.GunFarki / 30L);
            islemClib.AtikSuSarfiyatKademe2 = Math.round(islemClib.AtikSuSarfiyatKademe2 * _suOkumaDetay.GunFarki / 30L);
            islemClib.AtikSuSarfiyatKademe3 = Math.round(islemClib.AtikSuSarfiyatKademe3 * _suOkumaDetay.GunFarki / 30L);
            islemClib.AtikSuSarfiyatKademe4 = Math.round(islemClib.AtikSuSarfiyatKademe4 * _suOkumaDetay.GunFarki / 30L);
            islemClib.AtikSuSarfiyatKademe5 = Math.round(islemClib.AtikSuSarfiyatKademe5 * _suOkumaDetay.GunFarki / 30L);
        }

        // Type 3 is a tonnage exemption, taken off the cubic metres before any tier is priced.
        // With KullanimBazi 1, the full MuafiyetDeger is deducted each time, and the remainder is
        // floored at 0.
        if (nAboneMuafiyetId.compareTo(BigDecimal.ZERO) > 0 && aboneMuafiyetClib.MuafiyetTuru == 3) {
            long nTonajIndirimi = aboneMuafiyetClib.MuafiyetDeger.longValue();
            if (aboneMuafiyetClib.KullanimBazi == 1) {
                if (aboneMuafiyetClib.SuUcretHesapla == 1) {
                    if (bAboneSuMuafiyetUygulansın == true) {
                        if (nSarfiyatKalan.compareTo(new BigDecimal(nTonajIndirimi)) > 0) {
                            nSarfiyatKalan = nSarfiyatKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                        } else {
                            nSarfiyatKalan = BigDecimal.valueOf(0);
                        }

                        _suOkumaDetay.AboneMuafEdilenSuTon = nTonajIndirimi;

                    }
                }
                if (aboneMuafiyetClib.AtikSuUcretHesapla == 1) {
                    if (bAboneAtikSuMuafiyetUygulansın == true) {
                        if (nAtikSuKalan.compareTo(BigDecimal.valueOf(nTonajIndirimi)) > 0) {
                            nAtikSuKalan = nAtikSuKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                        } else {
                            nAtikSuKalan = BigDecimal.valueOf(0);
                        }
                        _suOkumaDetay.AboneMuafEdilenAtikSuTon = nTonajIndirimi;
                    }
                }
                cType.SuTahakkukMuafiyetCLib.AboneSuTonaj = nTonajIndirimi;
                cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
            } else if (aboneMuafiyetClib.KullanimBazi == 2) {
                if (aboneMuafiyetClib.SuUcretHesapla == 1) {
                    long nEskiMuafiyetTonaji = _suOkumaDetay.AboneMuafiyetSuTon;
                    if (aboneMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTonaji)) > 0) {
                        if (nSarfiyatKalan.compareTo((aboneMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))) > 0) {
                            nTonajIndirimi = (aboneMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))).longValue();
                            nSarfiyatKalan = nSarfiyatKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                            cType.SuTahakkukMuafiyetCLib.AboneSuTonaj = nTonajIndirimi;
                            _suOkumaDetay.AboneMuafEdilenSuTon = nTonajIndirimi;
                        } else {
                            _suOkumaDetay.AboneMuafEdilenSuTon = nSarfiyatKalan.longValue();
                            cType.SuTahakkukMuafiyetCLib.AboneSuTonaj = nSarfiyatKalan.longValue();
                            nSarfiyatKalan = BigDecimal.valueOf(0);
                        }
                        cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                    }
                    _suOkumaDetay.AboneMuafEdilenSuTon = nTonajIndirimi;
                }
                if (aboneMuafiyetClib.AtikSuUcretHesapla == 1) {
                    long nEskiMuafiyetTonaji = _suOkumaDetay.AboneMuafiyetAtikSuTon;
                    if (aboneMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTonaji)) > 0) {
                        if (nAtikSuKalan.compareTo((aboneMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))) > 0) {
                            nTonajIndirimi = (aboneMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))).longValue();
                            nAtikSuKalan = nAtikSuKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                            cType.SuTahakkukMuafiyetCLib.AboneAtikSuTonaj = nTonajIndirimi;
                            _suOkumaDetay.AboneMuafEdilenAtikSuTon = nTonajIndirimi;
                        } else {
                            _suOkumaDetay.AboneMuafEdilenAtikSuTon = nAtikSuKalan.longValue();
                            cType.SuTahakkukMuafiyetCLib.AboneAtikSuTonaj = nAtikSuKalan.longValue();
                            nAtikSuKalan = BigDecimal.valueOf(0);
                        }
                        cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                    }
                }
            }
            _suOkumaDetay.AboneMuafEdilenSuTon = nTonajIndirimi;
        }
        // Buradan Sicil Aboneye göre Muafiyet Hesaplama işlemlerine başlanıyor.
        if (nSicilMuafiyetId.compareTo(BigDecimal.ZERO) > 0 && sicilMuafiyetClib.MuafiyetTuru == 3) {
            long nTonajIndirimi = sicilMuafiyetClib.MuafiyetDeger.longValue();
            long nEskiMuafiyetTonaji = 0;
            if (sicilMuafiyetClib.KullanimBazi == 1) {
                if (sicilMuafiyetClib.SuUcretHesapla == 1) {
                    if (bSicilSuMuafiyetUygulansın == true) {
                        if (nSarfiyatKalan.compareTo(new BigDecimal(nTonajIndirimi)) > 0) {
                            nSarfiyatKalan = nSarfiyatKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                        } else {
                            nSarfiyatKalan = BigDecimal.valueOf(0);
                        }

                        _suOkumaDetay.SicilMuafEdilenSuTon = nTonajIndirimi;
                    }
                }
                if (sicilMuafiyetClib.AtikSuUcretHesapla == 1) {
                    if (bSicilAtikSuMuafiyetUygulansın == true) {
                        if (nAtikSuKalan.compareTo(new BigDecimal(nTonajIndirimi)) > 0) {
                            nAtikSuKalan = nAtikSuKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                        } else {
                            nAtikSuKalan = BigDecimal.valueOf(0);
                        }
                        _suOkumaDetay.SicilMuafEdilenAtikSuTon = nTonajIndirimi;
                    }
                }

                cType.SuTahakkukMuafiyetCLib.SuTonaj = nTonajIndirimi;
            } else if (sicilMuafiyetClib.KullanimBazi == 2) {
                if (sicilMuafiyetClib.SuUcretHesapla == 1) {
                    nEskiMuafiyetTonaji = _suOkumaDetay.SicilMuafiyetSuTon;
                    if (sicilMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTonaji)) > 0) {
                        if (nSarfiyatKalan.compareTo((sicilMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))) > 0) {
                            nTonajIndirimi = (sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))).longValue();
                            nSarfiyatKalan = nSarfiyatKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                            cType.SuTahakkukMuafiyetCLib.SuTonaj = nTonajIndirimi;
                            _suOkumaDetay.SicilMuafEdilenSuTon = nTonajIndirimi;
                        } else {
                            _suOkumaDetay.SicilMuafEdilenSuTon = nSarfiyatKalan.longValue();
                            cType.SuTahakkukMuafiyetCLib.SuTonaj = nSarfiyatKalan.longValue();
                            nSarfiyatKalan = BigDecimal.valueOf(0);
                        }
                    }
                }
                if (sicilMuafiyetClib.AtikSuUcretHesapla == 1) {
                    nEskiMuafiyetTonaji = _suOkumaDetay.SicilMuafiyetAtikSuTon;
                    if (sicilMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTonaji)) > 0) {
                        if (nAtikSuKalan.compareTo((sicilMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))) > 0) {
                            nTonajIndirimi = (sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTonaji))).longValue();
                            nAtikSuKalan = nAtikSuKalan.subtract(BigDecimal.valueOf(nTonajIndirimi));
                            _suOkumaDetay.SicilMuafEdilenAtikSuTon = nTonajIndirimi;
                            cType.SuTahakkukMuafiyetCLib.AtikSuTonaj = nTonajIndirimi;
                        } else {
                            _suOkumaDetay.SicilMuafEdilenAtikSuTon = nAtikSuKalan.longValue();
                            cType.SuTahakkukMuafiyetCLib.AtikSuTonaj = nAtikSuKalan.longValue();
                            nAtikSuKalan = BigDecimal.valueOf(0);
                        }
                    }
                }
            }
            _suOkumaDetay.SicilMuafEdilenSuTon = nTonajIndirimi;
        }

        //Hesaplama başladı Sarfiyat Kademe1'den küçük verimiz
        if (nSarfiyatKalan.compareTo(new BigDecimal(islemClib.SarfiyatKademe1)) <= 0 && (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nSuThkTutar = nSarfiyatKalan.multiply(islemClib.SarfiyatTutar1);
            cType.suTahakkukCL.Sarfiyat1 = (nSarfiyatKalan.longValue());
            cType.suTahakkukCL.SarfiyatTutar1 = (nSarfiyatKalan.multiply(islemClib.SarfiyatTutar1));
            cType.suTahakkukCL.SarfiyatTutar1 = cType.suTahakkukCL.SarfiyatTutar1.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nSarfiyatKalan.compareTo((BigDecimal.ZERO)) > 0) {
            nSuThkTutar = islemClib.SarfiyatTutar1.multiply(BigDecimal.valueOf(islemClib.SarfiyatKademe1));
            cType.suTahakkukCL.Sarfiyat1 = (islemClib.SarfiyatKademe1);
            cType.suTahakkukCL.SarfiyatTutar1 = (islemClib.SarfiyatTutar1.multiply(BigDecimal.valueOf(islemClib.SarfiyatKademe1)));
            cType.suTahakkukCL.SarfiyatTutar1 = cType.suTahakkukCL.SarfiyatTutar1.setScale(2, BigDecimal.ROUND_HALF_UP);
        }


        // nSarfiyatGeciciDeger is still 0 here, so this just tests for a positive remainder. If
        // consumption was below Kademe1, the result goes negative. Every later tier acts only on
        // values above 0.
        if (nSarfiyatKalan.compareTo(nSarfiyatGeciciDeger) > 0) {
            nSarfiyatKalan = nSarfiyatKalan.subtract(BigDecimal.valueOf(islemClib.SarfiyatKademe1));
            nSarfiyatKalan = nSarfiyatKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nSarfiyatKalan = BigDecimal.valueOf(0);
        }

        // From here on, nSarfiyatGeciciDeger holds the width of the current tier, not its upper
        // limit.
        nSarfiyatGeciciDeger = BigDecimal.valueOf(islemClib.SarfiyatKademe2 - islemClib.SarfiyatKademe1);

        //Burada sarfiyat Kademe1 ve Kademe2 arasında ya da  2'den büyük bir değer girilme durumu için hesaplama uygulandı
        if (nSarfiyatGeciciDeger.compareTo(nSarfiyatKalan) >= 0 && (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatKalan.multiply(islemClib.SarfiyatTutar2));
            cType.suTahakkukCL.Sarfiyat2 = (nSarfiyatKalan.longValue());
            cType.suTahakkukCL.SarfiyatTutar2 = (islemClib.SarfiyatTutar2.multiply(nSarfiyatKalan));
            cType.suTahakkukCL.SarfiyatTutar2 = cType.suTahakkukCL.SarfiyatTutar2.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nSarfiyatKalan.compareTo((BigDecimal.ZERO)) > 0) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatGeciciDeger.multiply(islemClib.SarfiyatTutar2));
            cType.suTahakkukCL.Sarfiyat2 = (islemClib.SarfiyatKademe2);
            cType.suTahakkukCL.SarfiyatTutar2 = (islemClib.SarfiyatTutar2.multiply(BigDecimal.valueOf(islemClib.SarfiyatKademe2)));
            cType.suTahakkukCL.SarfiyatTutar2 = cType.suTahakkukCL.SarfiyatTutar2.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        //---------------------------------
        if (nSarfiyatKalan.compareTo(nSarfiyatGeciciDeger) > 0) {
            nSarfiyatKalan = nSarfiyatKalan.subtract(nSarfiyatGeciciDeger);
            nSarfiyatKalan = nSarfiyatKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nSarfiyatKalan = BigDecimal.valueOf(0);
        }
        nSarfiyatGeciciDeger = BigDecimal.valueOf(islemClib.SarfiyatKademe3 - islemClib.SarfiyatKademe2);
        if (nSarfiyatGeciciDeger.compareTo(nSarfiyatKalan) >= 0 && (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatKalan.multiply(islemClib.SarfiyatTutar3));
            cType.suTahakkukCL.Sarfiyat3 = (nSarfiyatKalan.longValue());
            cType.suTahakkukCL.SarfiyatTutar3 = (nSarfiyatKalan.multiply(islemClib.SarfiyatTutar3));
            cType.suTahakkukCL.SarfiyatTutar3 = cType.suTahakkukCL.SarfiyatTutar3.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatGeciciDeger.multiply(islemClib.SarfiyatTutar3));
            cType.suTahakkukCL.Sarfiyat3 = (islemClib.SarfiyatKademe3);
            cType.suTahakkukCL.SarfiyatTutar3 = (islemClib.SarfiyatTutar3.multiply(BigDecimal.valueOf(islemClib.SarfiyatKademe3)));
            cType.suTahakkukCL.SarfiyatTutar3 = cType.suTahakkukCL.SarfiyatTutar3.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        //---------------------------------
        if (nSarfiyatKalan.compareTo(nSarfiyatGeciciDeger) > 0) {
            nSarfiyatKalan = nSarfiyatKalan.subtract(nSarfiyatGeciciDeger);
            nSarfiyatKalan = nSarfiyatKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nSarfiyatKalan = BigDecimal.valueOf(0);
        }
        nSarfiyatGeciciDeger = BigDecimal.valueOf(islemClib.SarfiyatKademe4 - islemClib.SarfiyatKademe3);
        if (nSarfiyatGeciciDeger.compareTo(nSarfiyatKalan) >= 0 && (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatKalan.multiply(islemClib.SarfiyatTutar4));
            cType.suTahakkukCL.Sarfiyat4 = (nSarfiyatKalan.longValue());
            cType.suTahakkukCL.SarfiyatTutar4 = (nSarfiyatKalan.multiply(islemClib.SarfiyatTutar4));
            cType.suTahakkukCL.SarfiyatTutar4 = cType.suTahakkukCL.SarfiyatTutar4.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatGeciciDeger.multiply(islemClib.SarfiyatTutar4));
            cType.suTahakkukCL.Sarfiyat4 = (islemClib.SarfiyatKademe4);
            cType.suTahakkukCL.SarfiyatTutar4 = (islemClib.SarfiyatTutar4.multiply(BigDecimal.valueOf(islemClib.SarfiyatKademe4)));
            cType.suTahakkukCL.SarfiyatTutar4 = cType.suTahakkukCL.SarfiyatTutar4.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        //---------------------------------
        if (nSarfiyatKalan.compareTo(nSarfiyatGeciciDeger) > 0) {
            nSarfiyatKalan = nSarfiyatKalan.subtract(nSarfiyatGeciciDeger);
            nSarfiyatKalan = nSarfiyatKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nSarfiyatKalan = BigDecimal.valueOf(0);
        }
        nSarfiyatGeciciDeger = BigDecimal.valueOf(islemClib.SarfiyatKademe5 - islemClib.SarfiyatKademe4);
        if (nSarfiyatGeciciDeger.compareTo(nSarfiyatKalan) >= 0 && (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatKalan.multiply(islemClib.SarfiyatTutar5));
            cType.suTahakkukCL.Sarfiyat5 = (nSarfiyatKalan.longValue());
            cType.suTahakkukCL.SarfiyatTutar5 = (islemClib.SarfiyatTutar5.multiply(nSarfiyatKalan));
            cType.suTahakkukCL.SarfiyatTutar5 = cType.suTahakkukCL.SarfiyatTutar5.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nSarfiyatKalan.compareTo(BigDecimal.ZERO) > 0) {
            nSuThkTutar = nSuThkTutar.add(nSarfiyatGeciciDeger.multiply(islemClib.SarfiyatTutar5));
            cType.suTahakkukCL.Sarfiyat5 = (islemClib.SarfiyatKademe5);
            cType.suTahakkukCL.SarfiyatTutar5 = (islemClib.SarfiyatTutar5.multiply(BigDecimal.valueOf(islemClib.SarfiyatKademe5)));
            cType.suTahakkukCL.SarfiyatTutar5 = cType.suTahakkukCL.SarfiyatTutar5.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        //---------------------------------
        if (nSarfiyatKalan.compareTo(nSarfiyatGeciciDeger) > 0) {
            nSarfiyatKalan = nSarfiyatKalan.subtract(nSarfiyatGeciciDeger);
            nSarfiyatKalan = nSarfiyatKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nSarfiyatKalan = BigDecimal.valueOf(0);
        }
//------- Atık Su Hesaplamaları
//Burada Atık Su için Abone Kullanım Miktarının Tüketim Grubunun Atık Su Kademe1 alanındandan küçük ya da eşitse sonuç için kalan * Tüketim Grubu Atık Su Kademe 1 Fiyatı yapılacaktır

        if (nAtikSuKalan.compareTo(new BigDecimal(islemClib.AtikSuSarfiyatKademe1)) <= 0 && (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nAtikSuThkTutar = nAtikSuKalan.multiply(islemClib.AtikSuSarfiyatTutar1);
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0) {
            nAtikSuThkTutar = islemClib.AtikSuSarfiyatTutar1.multiply(BigDecimal.valueOf(islemClib.AtikSuSarfiyatKademe1));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        if (nAtikSuKalan.compareTo(nAtikSuGeciciDeger) > 0) {
            nAtikSuKalan = nAtikSuKalan.subtract(BigDecimal.valueOf(islemClib.AtikSuSarfiyatKademe1));
            nAtikSuKalan = nAtikSuKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nAtikSuKalan = BigDecimal.valueOf(0);
        }

        nAtikSuGeciciDeger = BigDecimal.valueOf(islemClib.AtikSuSarfiyatKademe2 - islemClib.AtikSuSarfiyatKademe1);

//Burada sarfiyat Kademe1 ve Kademe2 arasında ya da  2'den büyük bir değer girilme durumu için hesaplama uygulandı
        if (nAtikSuGeciciDeger.compareTo(nAtikSuKalan) >= 0 && (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuKalan.multiply(islemClib.AtikSuSarfiyatTutar2));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuGeciciDeger.multiply(islemClib.AtikSuSarfiyatTutar2));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
//---------------------------------
        if (nAtikSuKalan.compareTo(nAtikSuGeciciDeger) > 0) {
            nAtikSuKalan = nAtikSuKalan.subtract(nAtikSuGeciciDeger);
            nAtikSuKalan = nAtikSuKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nAtikSuKalan = BigDecimal.valueOf(0);
        }
        nAtikSuGeciciDeger = BigDecimal.valueOf(islemClib.AtikSuSarfiyatKademe3 - islemClib.AtikSuSarfiyatKademe2);
        if (nAtikSuGeciciDeger.compareTo(nAtikSuKalan) >= 0 && (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuKalan.multiply(islemClib.AtikSuSarfiyatTutar3));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuGeciciDeger.multiply(islemClib.AtikSuSarfiyatTutar3));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

//---------------------------------
        if (nAtikSuKalan.compareTo(nAtikSuGeciciDeger) > 0) {
            nAtikSuKalan = nAtikSuKalan.subtract(nAtikSuGeciciDeger);
            nAtikSuKalan = nAtikSuKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nAtikSuKalan = BigDecimal.valueOf(0);
        }

        nAtikSuGeciciDeger = BigDecimal.valueOf(islemClib.AtikSuSarfiyatKademe4 - islemClib.AtikSuSarfiyatKademe3);
        if (nAtikSuGeciciDeger.compareTo(nAtikSuKalan) >= 0 && (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuKalan.multiply(islemClib.AtikSuSarfiyatTutar4));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuGeciciDeger.multiply(islemClib.AtikSuSarfiyatTutar4));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
//---------------------------------
        if (nAtikSuKalan.compareTo(nAtikSuGeciciDeger) > 0) {
            nAtikSuKalan = nAtikSuKalan.subtract(nAtikSuGeciciDeger);
            nAtikSuKalan = nAtikSuKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nAtikSuKalan = BigDecimal.valueOf(0);
        }

        nAtikSuGeciciDeger = BigDecimal.valueOf(islemClib.AtikSuSarfiyatKademe5 - islemClib.AtikSuSarfiyatKademe4);
        if (nAtikSuGeciciDeger.compareTo(nAtikSuKalan) >= 0 && (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0)) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuKalan.multiply(islemClib.AtikSuSarfiyatTutar5));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (nAtikSuKalan.compareTo(BigDecimal.ZERO) > 0) {
            nAtikSuThkTutar = nAtikSuThkTutar.add(nAtikSuKalan.multiply(islemClib.AtikSuSarfiyatTutar5));
            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

//---------------------------------
        if (nAtikSuKalan.compareTo(nAtikSuGeciciDeger) > 0) {
            nAtikSuKalan = nAtikSuKalan.subtract(nAtikSuGeciciDeger);
            nAtikSuKalan = nAtikSuKalan.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            nAtikSuKalan = BigDecimal.valueOf(0);
        }

        // Burada bakım Ücreti Hesaplanıyorr
        if (islemClib.BakimM3Fiyati.compareTo(BigDecimal.ZERO) > 0) {
            nToplamBakimThkTutar = nSarfiyat.multiply(islemClib.BakimM3Fiyati);
            cType.ToplamBakimUcreti = nSarfiyat.multiply(islemClib.BakimM3Fiyati);

            nToplamBakimThkTutar = nToplamBakimThkTutar.setScale(2, RoundingMode.HALF_UP);
            cType.ToplamBakimUcreti = cType.ToplamBakimUcreti.setScale(2, RoundingMode.HALF_UP);
        } else if (islemClib.BakimSabitFiyati.compareTo(BigDecimal.ZERO) > 0) {
            nToplamBakimThkTutar = islemClib.BakimSabitFiyati;
            cType.ToplamBakimUcreti = islemClib.BakimSabitFiyati;

            nToplamBakimThkTutar = nToplamBakimThkTutar.setScale(2, RoundingMode.HALF_UP);
            cType.ToplamBakimUcreti = cType.ToplamBakimUcreti.setScale(2, RoundingMode.HALF_UP);
        }

        // Burada Evsel Atık Ücreti Hesaplanıyor
        if (islemClib.EvselAtikM3Fiyati.compareTo(BigDecimal.ZERO) > 0) {
            nEvselAtikThkTutar = nSarfiyat.multiply(islemClib.EvselAtikM3Fiyati);
            cType.ToplamEvselAtikUcreti = nSarfiyat.multiply(islemClib.EvselAtikM3Fiyati);

            nEvselAtikThkTutar = nEvselAtikThkTutar.setScale(2, RoundingMode.HALF_UP);
            cType.ToplamEvselAtikUcreti = cType.ToplamEvselAtikUcreti.setScale(2, RoundingMode.HALF_UP);
        } else if (islemClib.EvselAtikSuBedeliOrani.compareTo(BigDecimal.ZERO) > 0) {
            nEvselAtikThkTutar = nSuThkTutar.multiply(islemClib.EvselAtikSuBedeliOrani.divide(BigDecimal.valueOf(100)));
            cType.ToplamEvselAtikUcreti = nSuThkTutar.multiply(islemClib.EvselAtikSuBedeliOrani.divide(BigDecimal.valueOf(100)));

            nEvselAtikThkTutar = nEvselAtikThkTutar.setScale(2, RoundingMode.HALF_UP);
            cType.ToplamEvselAtikUcreti = cType.ToplamEvselAtikUcreti.setScale(2, RoundingMode.HALF_UP);
        }

        // Burada Çevre Temizlik Vergisi Ücreti Hesaplanıyor
        if (islemClib.CtvM3Fiyati.compareTo(BigDecimal.ZERO) > 0) {
            nCtvThkTutar = nSarfiyat.multiply(islemClib.CtvM3Fiyati);

            cType.ToplamCtvUcreti = nSarfiyat.multiply(islemClib.CtvM3Fiyati);
            nCtvThkTutar = nCtvThkTutar.setScale(2, RoundingMode.HALF_UP);
            cType.ToplamCtvUcreti = cType.ToplamCtvUcreti.setScale(2, RoundingMode.HALF_UP);
        }


        //----------------------------- Tutar Muafiyet Başlangıç -----------------
        // Abone Muafiyetine Göre Muafiyet Hesaplanmaya Başladı

        if (nAboneMuafiyetId.compareTo(BigDecimal.ZERO) > 0 && aboneMuafiyetClib.MuafiyetTuru == 2) {

            if (aboneMuafiyetClib.KullanimBazi == 1) {
                if (aboneMuafiyetClib.SuUcretHesapla == 1) {
                    if (nSuThkTutar.compareTo(aboneMuafiyetClib.MuafiyetDeger) > 0) {

                        nSuThkTutar = nSuThkTutar.subtract(aboneMuafiyetClib.MuafiyetDeger);
                        cType.SuTahakkukMuafiyetCLib.AboneSuTutari = (aboneMuafiyetClib.MuafiyetDeger);
                        nSuThkTutar = nSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                        cType.SuTahakkukMuafiyetCLib.AboneSuTutari = cType.SuTahakkukMuafiyetCLib.AboneSuTutari.setScale(2, RoundingMode.HALF_UP);

                    } else {
                        cType.SuTahakkukMuafiyetCLib.AboneSuTutari = nSuThkTutar;
                        nSuThkTutar = BigDecimal.valueOf(0);
                        cType.SuTahakkukMuafiyetCLib.AboneSuTutari = cType.SuTahakkukMuafiyetCLib.AboneSuTutari.setScale(2, RoundingMode.HALF_UP);
                    }
                    _suOkumaDetay.AboneMuafEdilenSuTutar = aboneMuafiyetClib.MuafiyetDeger;
                    _suOkumaDetay.AboneMuafEdilenSuTutar = _suOkumaDetay.AboneMuafEdilenSuTutar.setScale(2, RoundingMode.HALF_UP);
                    cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                }
                if (aboneMuafiyetClib.AtikSuUcretHesapla == 1) {
                    if (nAtikSuThkTutar.compareTo(aboneMuafiyetClib.MuafiyetDeger) > 0) {

                        nAtikSuThkTutar = nAtikSuThkTutar.subtract(aboneMuafiyetClib.MuafiyetDeger);
                        cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = (aboneMuafiyetClib.MuafiyetDeger);
                        nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                        cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari.setScale(2, RoundingMode.HALF_UP);

                    } else {
                        cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = nAtikSuThkTutar;
                        nAtikSuThkTutar = BigDecimal.valueOf(0);
                        cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                    }
                    _suOkumaDetay.AboneMuafEdilenAtikSuTutar = aboneMuafiyetClib.MuafiyetDeger;
                    _suOkumaDetay.AboneMuafEdilenAtikSuTutar = _suOkumaDetay.AboneMuafEdilenAtikSuTutar.setScale(2, RoundingMode.HALF_UP);
                    cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                }

            } else if (aboneMuafiyetClib.KullanimBazi == 2) {
                // KullanimBazi 2 again deducts only the unused part. Example: allowance 100,
                // already used 60, charge 50. That deducts 40 and leaves 10.
                if (aboneMuafiyetClib.SuUcretHesapla == 1) {
                    long nEskiMuafiyetTutari = _suOkumaDetay.AboneMuafiyetSuTutar;
                    if (aboneMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTutari)) > 0) {
                        if (nSuThkTutar.compareTo((aboneMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTutari))) > 0) {
                            nSuThkTutar = nSuThkTutar.subtract((aboneMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                            cType.SuTahakkukMuafiyetCLib.AboneSuTutari = ((aboneMuafiyetClib.MuafiyetDeger).subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                            nSuThkTutar = nSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                            cType.SuTahakkukMuafiyetCLib.AboneSuTutari = cType.SuTahakkukMuafiyetCLib.AboneSuTutari.setScale(2, RoundingMode.HALF_UP);
                        } else {
                            cType.SuTahakkukMuafiyetCLib.AboneSuTutari = nSuThkTutar;
                            nSuThkTutar = BigDecimal.valueOf(0);
                            cType.SuTahakkukMuafiyetCLib.AboneSuTutari = cType.SuTahakkukMuafiyetCLib.AboneSuTutari.setScale(2, RoundingMode.HALF_UP);
                        }
                        cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                    }

                    _suOkumaDetay.AboneMuafEdilenSuTutar = aboneMuafiyetClib.MuafiyetDeger;
                    _suOkumaDetay.AboneMuafEdilenSuTutar = _suOkumaDetay.AboneMuafEdilenSuTutar.setScale(2, RoundingMode.HALF_UP);
                }
                if (aboneMuafiyetClib.AtikSuUcretHesapla == 1) {
                    long nEskiMuafiyetTutari = _suOkumaDetay.AboneMuafiyetAtikSuTutar;
                    if (aboneMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTutari)) > 0) {
                        if (nAtikSuThkTutar.compareTo(aboneMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari))) > 0) {
                            nAtikSuThkTutar = nAtikSuThkTutar.subtract(aboneMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                            cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = (aboneMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                            cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                        } else {
                            cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = nAtikSuThkTutar;
                            nAtikSuThkTutar = BigDecimal.valueOf(0);
                            cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                        }
                        cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                    }
                    _suOkumaDetay.AboneMuafEdilenAtikSuTutar = aboneMuafiyetClib.MuafiyetDeger;
                    _suOkumaDetay.AboneMuafEdilenAtikSuTutar = _suOkumaDetay.AboneMuafEdilenAtikSuTutar.setScale(2, RoundingMode.HALF_UP);
                }
            }
        } else if (nAboneMuafiyetId.compareTo(BigDecimal.ZERO) > 0 && aboneMuafiyetClib.MuafiyetTuru == 1 && aboneMuafiyetClib.KullanimBazi == 1) {
            // Yüzde oranında muafiyet
            if (aboneMuafiyetClib.SuUcretHesapla == 1) {
                BigDecimal nIndirim = nSuThkTutar.multiply(aboneMuafiyetClib.MuafiyetDeger.divide(BigDecimal.valueOf(100)));
                if (nSuThkTutar.compareTo(nIndirim) > 0) {
                    nSuThkTutar = nSuThkTutar.subtract(nIndirim);
                    cType.SuTahakkukMuafiyetCLib.AboneSuTutari = (nIndirim);
                    nSuThkTutar = nSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                    cType.SuTahakkukMuafiyetCLib.AboneSuTutari = cType.SuTahakkukMuafiyetCLib.AboneSuTutari.setScale(2, RoundingMode.HALF_UP);
                } else {
                    cType.SuTahakkukMuafiyetCLib.AboneSuTutari = nSuThkTutar;
                    nSuThkTutar = BigDecimal.valueOf(0);
                    cType.SuTahakkukMuafiyetCLib.AboneSuTutari = cType.SuTahakkukMuafiyetCLib.AboneSuTutari.setScale(2, RoundingMode.HALF_UP);
                }
                _suOkumaDetay.AboneMuafEdilenSuTutar = aboneMuafiyetClib.MuafiyetDeger;
                _suOkumaDetay.AboneMuafEdilenSuTutar = _suOkumaDetay.AboneMuafEdilenSuTutar.setScale(2, RoundingMode.HALF_UP);
                cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
            }
            if (aboneMuafiyetClib.AtikSuUcretHesapla == 1) {
                BigDecimal nIndirim = nAtikSuThkTutar.multiply(aboneMuafiyetClib.MuafiyetDeger.divide(BigDecimal.valueOf(100)));
                if (nAtikSuThkTutar.compareTo(nIndirim) > 0) {
                    nAtikSuThkTutar = nAtikSuThkTutar.subtract(nIndirim);
                    cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = (nIndirim);
                    nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                    cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                } else {
                    cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = nAtikSuThkTutar;
                    nAtikSuThkTutar = BigDecimal.valueOf(0);
                    cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari = cType.SuTahakkukMuafiyetCLib.AboneAtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                }
                _suOkumaDetay.AboneMuafEdilenAtikSuTutar = aboneMuafiyetClib.MuafiyetDeger;
                cType.SuTahakkukMuafiyetCLib.AboneMuafiyetId = nAboneMuafiyetId.longValue();
                _suOkumaDetay.AboneMuafEdilenAtikSuTutar = _suOkumaDetay.AboneMuafEdilenAtikSuTutar.setScale(2, RoundingMode.HALF_UP);
            }
        }
        //----------------------------- Tutar Muafiyet Başlangıç Sonu -----------------

        //Abone Muafiyeti Bitti

        //----------------------------- Tutar Muafiyet Başlangıç -----------------
        //Burada Sicil Muafiyeti Uygulanmaya Başladı

        if (nSicilMuafiyetId.compareTo(BigDecimal.ZERO) > 0) {
            if (sicilMuafiyetClib.MuafiyetTuru == 2) {
                if (sicilMuafiyetClib.KullanimBazi == 1) {
                    if (sicilMuafiyetClib.SuUcretHesapla == 1) {
                        if (nSuThkTutar.compareTo(sicilMuafiyetClib.MuafiyetDeger) > 0) {
                            nSuThkTutar = nSuThkTutar.subtract(sicilMuafiyetClib.MuafiyetDeger);
                            cType.SuTahakkukMuafiyetCLib.SuTutari = (sicilMuafiyetClib.MuafiyetDeger);
                            nSuThkTutar = nSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                            cType.SuTahakkukMuafiyetCLib.SuTutari = cType.SuTahakkukMuafiyetCLib.SuTutari.setScale(2, RoundingMode.HALF_UP);
                        } else {
                            cType.SuTahakkukMuafiyetCLib.SuTutari = nSuThkTutar;
                            nSuThkTutar = BigDecimal.valueOf(0);
                            cType.SuTahakkukMuafiyetCLib.SuTutari = cType.SuTahakkukMuafiyetCLib.SuTutari.setScale(2, RoundingMode.HALF_UP);
                        }
                        _suOkumaDetay.SicilMuafEdilenSuTutar = sicilMuafiyetClib.MuafiyetDeger;
                        _suOkumaDetay.SicilMuafEdilenSuTutar = _suOkumaDetay.SicilMuafEdilenSuTutar.setScale(2, RoundingMode.HALF_UP);
                    }
                    if (sicilMuafiyetClib.AtikSuUcretHesapla == 1) {
                        if (nAtikSuThkTutar.compareTo(sicilMuafiyetClib.MuafiyetDeger) > 0) {
                            nAtikSuThkTutar = nAtikSuThkTutar.subtract(sicilMuafiyetClib.MuafiyetDeger);
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = (sicilMuafiyetClib.MuafiyetDeger);
                            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = cType.SuTahakkukMuafiyetCLib.AtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                        } else {
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = nAtikSuThkTutar;
                            nAtikSuThkTutar = BigDecimal.valueOf(0);
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = cType.SuTahakkukMuafiyetCLib.AtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                        }
                        _suOkumaDetay.SicilMuafEdilenAtikSuTutar = sicilMuafiyetClib.MuafiyetDeger;
                        _suOkumaDetay.SicilMuafEdilenAtikSuTutar = _suOkumaDetay.SicilMuafEdilenAtikSuTutar.setScale(2, RoundingMode.HALF_UP);
                    }
                } else if (sicilMuafiyetClib.KullanimBazi == 2) {
                    if (sicilMuafiyetClib.SuUcretHesapla == 1) {
                        long nEskiMuafiyetTutari = _suOkumaDetay.SicilMuafiyetSuTutar;
                        if (sicilMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTutari)) > 0) {
                            if (nSuThkTutar.compareTo(sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari))) > 0) {
                                nSuThkTutar = nSuThkTutar.subtract(sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                                cType.SuTahakkukMuafiyetCLib.SuTutari = (sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                                nSuThkTutar = nSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                                cType.SuTahakkukMuafiyetCLib.SuTutari = cType.SuTahakkukMuafiyetCLib.SuTutari.setScale(2, RoundingMode.HALF_UP);
                            } else {
                                cType.SuTahakkukMuafiyetCLib.SuTutari = nSuThkTutar;
                                nSuThkTutar = BigDecimal.valueOf(0);
                                cType.SuTahakkukMuafiyetCLib.SuTutari = cType.SuTahakkukMuafiyetCLib.SuTutari.setScale(2, RoundingMode.HALF_UP);
                            }
                        }
                        _suOkumaDetay.SicilMuafEdilenSuTutar = sicilMuafiyetClib.MuafiyetDeger;
                        _suOkumaDetay.SicilMuafEdilenSuTutar = _suOkumaDetay.SicilMuafEdilenSuTutar.setScale(2, RoundingMode.HALF_UP);
                    }
                    if (sicilMuafiyetClib.AtikSuUcretHesapla == 1) {
                        long nEskiMuafiyetTutari = _suOkumaDetay.SicilMuafiyetAtikSuTutar;
                        if (sicilMuafiyetClib.MuafiyetDeger.compareTo(new BigDecimal(nEskiMuafiyetTutari)) > 0) {
                            if (nAtikSuThkTutar.compareTo(sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari))) > 0) {
                                nAtikSuThkTutar = nAtikSuThkTutar.subtract(sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                                cType.SuTahakkukMuafiyetCLib.AtikSuTutari = (sicilMuafiyetClib.MuafiyetDeger.subtract(BigDecimal.valueOf(nEskiMuafiyetTutari)));
                                nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                                cType.SuTahakkukMuafiyetCLib.AtikSuTutari = cType.SuTahakkukMuafiyetCLib.AtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                            } else {
                                cType.SuTahakkukMuafiyetCLib.AtikSuTutari = nAtikSuThkTutar;
                                nAtikSuThkTutar = BigDecimal.valueOf(0);
                                cType.SuTahakkukMuafiyetCLib.AtikSuTutari = cType.SuTahakkukMuafiyetCLib.AtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                            }
                        }
                        _suOkumaDetay.SicilMuafEdilenAtikSuTutar = sicilMuafiyetClib.MuafiyetDeger;
                        _suOkumaDetay.SicilMuafEdilenAtikSuTutar = _suOkumaDetay.SicilMuafEdilenAtikSuTutar.setScale(2, RoundingMode.HALF_UP);
                    }
                }
            } else if (sicilMuafiyetClib.MuafiyetTuru == 1) {
                if (sicilMuafiyetClib.KullanimBazi == 1) {
                    if (sicilMuafiyetClib.SuUcretHesapla == 1) {
                        BigDecimal nIndirim = nSuThkTutar.multiply(sicilMuafiyetClib.MuafiyetDeger.divide(BigDecimal.valueOf(100)));
                        if (nSuThkTutar.compareTo(nIndirim) > 0) {
                            nSuThkTutar = nSuThkTutar.subtract(nIndirim);

                            cType.SuTahakkukMuafiyetCLib.SuTutari = (nIndirim);

                            nSuThkTutar = nSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                            cType.SuTahakkukMuafiyetCLib.SuTutari = cType.SuTahakkukMuafiyetCLib.SuTutari.setScale(2, RoundingMode.HALF_UP);
                        } else {

                            cType.SuTahakkukMuafiyetCLib.SuTutari = nSuThkTutar;

                            nSuThkTutar = BigDecimal.valueOf(0);

                            cType.SuTahakkukMuafiyetCLib.SuTutari = cType.SuTahakkukMuafiyetCLib.SuTutari.setScale(2, RoundingMode.HALF_UP);
                        }
                        _suOkumaDetay.SicilMuafEdilenSuTutar = sicilMuafiyetClib.MuafiyetDeger;
                        _suOkumaDetay.SicilMuafEdilenSuTutar = _suOkumaDetay.SicilMuafEdilenSuTutar.setScale(2, RoundingMode.HALF_UP);
                    }
                    if (sicilMuafiyetClib.AtikSuUcretHesapla == 1) {
                        BigDecimal nIndirim = nAtikSuThkTutar.multiply(sicilMuafiyetClib.MuafiyetDeger.divide(BigDecimal.valueOf(100)));
                        if (nAtikSuThkTutar.compareTo(nIndirim) > 0) {
                            nAtikSuThkTutar = nAtikSuThkTutar.subtract(nIndirim);
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = (nIndirim);
                            nAtikSuThkTutar = nAtikSuThkTutar.setScale(2, RoundingMode.HALF_UP);
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = cType.SuTahakkukMuafiyetCLib.AtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                        } else {
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = nAtikSuThkTutar;
                            nAtikSuThkTutar = BigDecimal.valueOf(0);
                            cType.SuTahakkukMuafiyetCLib.AtikSuTutari = cType.SuTahakkukMuafiyetCLib.AtikSuTutari.setScale(2, RoundingMode.HALF_UP);
                        }
                        _suOkumaDetay.SicilMuafEdilenAtikSuTutar = sicilMuafiyetClib.MuafiyetDeger;
                        _suOkumaDetay.SicilMuafEdilenAtikSuTutar = _suOkumaDetay.SicilMuafEdilenAtikSuTutar.setScale(2, RoundingMode.HALF_UP);
                    }

                }
            }
        }


        // Artık Vergi ve Ücretler Eklenecek
        thkDetayCLibList = new ArrayList<>();
        thkDetayCLib = new ThkDetayCL();
        boolean kusuratEklendiMi = false;

        //Burada Okuma Detay Tablosuna verileri aktarırken tutarlar ile birlikte toplamları yazdırıyoruz bunun yanında DonemKusurat alanına fatura toplamının kuruş bilgilerini yazdırıyoruz
        if (cb_suOkumaSecilenSayacDurumu.SecilenIdGoster() > 0) {
            _suOkumaDetay.SayacDurumId = cb_suOkumaSecilenSayacDurumu.SecilenIdGoster();
        }

        //Sayaç Durum Tahliyeden Kapalı
        if (_suOkumaDetay.SayacDurumId != GlobalCL.SayacDurumTahliyedenKapali)
            //Sayaç Durum Borçtan Kapalı
            if (_suOkumaDetay.SayacDurumId != GlobalCL.SayacDurumBorctanKapali)
                //Sayaç Durum Okunamadı
                if (_suOkumaDetay.SayacDurumId != GlobalCL.SayacDurumOkunamadi)
                    // 1 İse Tarife Bedeli Alınmasın
                    if (_suOkumaDetay.TarifeBedeliAlinsinMi <= 0) {
                        if (_suOkumaDetay.AkilliSayacMi <= 0) {
                            if (_sarfiyat > 0) {
                                // The fixed maintenance and connection totals count toward the
                                // invoice but are not added as lines in the list.
                                faturaToplami = faturaToplami.add(_suOkumaDetay.SabitBakimOnarimToplam);
                                faturaToplami = faturaToplami.add(_suOkumaDetay.SabitBaglantiToplam);

                                // The test is >= 0, so this line is always added, even at zero.
                                // The list order is always water, wastewater, maintenance, CTV,
                                // household waste, and the rounding step below relies on get(0)
                                // through get(4) in that order.
                                if (nSuThkTutar.compareTo(BigDecimal.ZERO) >= 0) {
                                    thkDetayCLib = new ThkDetayCL();
                                    thkDetayCLib.VergiKalemiAdi = "Su Bedeli";
                                    thkDetayCLib.KdvOrani = BigDecimal.valueOf(1);
                                    thkDetayCLib.Tutar = nSuThkTutar;
                                    thkDetayCLib.Kdv = new BigDecimal(0);
                                    thkDetayCLib.Toplam = nSuThkTutar;

                                    // Tax items 1 to 5 are read by id. Each line takes its stored
                                    // Id and its VAT settings from the matching row.
                                    SuVergiKalemiCL suVergiKalemiCL = dbSu_vergiKalemi.OkuId(1);
                                    //KDV Hesaplama Başladı
                                    if (aboneMuafiyetClib.MuafiyetTuru != 4 && sicilMuafiyetClib.MuafiyetTuru != 4) { // Muafiyet türü 4 ise KDV alınmaz
                                        if (suVergiKalemiCL.KdvTuru == 1 || suVergiKalemiCL.KdvTuru == 2) {
                                            if (suVergiKalemiCL.KdvOrani.compareTo(BigDecimal.ZERO) > 0) {
                                                if (nSuThkTutar.compareTo(BigDecimal.ZERO) > 0) {
                                                    SuKdvHesapCL suKdvHesapCL = Common.KdvHesapla(suVergiKalemiCL.KdvTuru, suVergiKalemiCL.KdvOrani, nSuThkTutar);
                                                    thkDetayCLib.Tutar = suKdvHesapCL.Tutar;
                                                    thkDetayCLib.Kdv = suKdvHesapCL.Kdv;
                                                    thkDetayCLib.Toplam = suKdvHesapCL.Toplam;
                                                }
                                            }
                                        }
                                    }
                                    // The previous period's carried cents go onto the first line
                                    // with a positive amount, and only once. Net is then
                                    // recalculated from the new total. Example: total 100.50 plus
                                    // 0.30 gives 100.80. At a rate of 20, net is 100.80*100/120 =
                                    // 84.00 and VAT is 16.80.
                                    if (!kusuratEklendiMi)
                                        if (nSuThkTutar.compareTo(BigDecimal.ZERO) > 0)
                                            if (ObjeDonustur.KentDecimal(_suOkumaDetay.OncekiDonemKusurat).compareTo(String.valueOf(BigDecimal.valueOf(0))) > 0) {
                                                thkDetayCLib.Toplam = thkDetayCLib.Toplam.add(_suOkumaDetay.OncekiDonemKusurat);
                                                thkDetayCLib.Tutar =
                                                        (thkDetayCLib.Toplam.multiply(BigDecimal.valueOf(100)))
                                                                .divide(suVergiKalemiCL.KdvOrani.add(BigDecimal.valueOf(100)),
                                                                        2,
                                                                        RoundingMode.HALF_UP)
                                                                .setScale(2, RoundingMode.HALF_UP);
                                                thkDetayCLib.Kdv = thkDetayCLib.Toplam.add(thkDetayCLib.Tutar.multiply(BigDecimal.valueOf(-1)));
                                                kusuratEklendiMi = true;
                                            }
                                    thkDetayCLibList.add(thkDetayCLib);

                                    _suOkumaDetay.SuBedeliId = (suVergiKalemiCL.Id);
                                    // The detail fields are copied after the carry-over, so they
                                    // include it.
                                    _suOkumaDetay.SuBedeliTutar = thkDetayCLib.Tutar.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.SuBedeliKdv = thkDetayCLib.Kdv.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.SuBedeliToplam = thkDetayCLib.Toplam.setScale(2, RoundingMode.HALF_UP);
                                    faturaToplami = faturaToplami.add(_suOkumaDetay.SuBedeliToplam);
                                }

                                if (nAtikSuThkTutar.compareTo(BigDecimal.ZERO) >= 0) {
                                    thkDetayCLib = new ThkDetayCL();
                                    thkDetayCLib.VergiKalemiAdi = "Atık Su Bedeli";
                                    thkDetayCLib.KdvOrani = BigDecimal.valueOf(8);
                                    thkDetayCLib.Tutar = nAtikSuThkTutar;
                                    thkDetayCLib.Kdv = new BigDecimal(0);
                                    thkDetayCLib.Toplam = nAtikSuThkTutar;

                                    SuVergiKalemiCL suVergiKalemiCL = dbSu_vergiKalemi.OkuId(2);
                                    //KDV Hesaplama Başladı
                                    if (aboneMuafiyetClib.MuafiyetTuru != 4 && sicilMuafiyetClib.MuafiyetTuru != 4) { // Muafiyet türü 4 ise KDV alınmaz
                                        if (suVergiKalemiCL.KdvTuru == 1 || suVergiKalemiCL.KdvTuru == 2) {
                                            if (suVergiKalemiCL.KdvOrani.compareTo(BigDecimal.ZERO) > 0) {
                                                if (nAtikSuThkTutar.compareTo(BigDecimal.ZERO) > 0) {
                                                    SuKdvHesapCL suKdvHesapCL = Common.KdvHesapla(suVergiKalemiCL.KdvTuru, suVergiKalemiCL.KdvOrani, nAtikSuThkTutar);
                                                    thkDetayCLib.Tutar = suKdvHesapCL.Tutar;
                                                    thkDetayCLib.Kdv = suKdvHesapCL.Kdv;
                                                    thkDetayCLib.Toplam = suKdvHesapCL.Toplam;
                                                }
                                            }
                                        }
                                    }

                                    // Reached only when the water line did not take the carried
                                    // cents.
                                    if (!kusuratEklendiMi)
                                        if (nAtikSuThkTutar.compareTo(BigDecimal.ZERO) > 0)
                                            if (ObjeDonustur.KentDecimal(_suOkumaDetay.OncekiDonemKusurat).compareTo(String.valueOf(BigDecimal.valueOf(0))) > 0) {
                                                thkDetayCLib.Toplam = thkDetayCLib.Toplam.add(_suOkumaDetay.OncekiDonemKusurat);
                                                thkDetayCLib.Tutar =
                                                        (thkDetayCLib.Toplam.multiply(BigDecimal.valueOf(100)))
                                                                .divide(suVergiKalemiCL.KdvOrani.add(BigDecimal.valueOf(100)),
                                                                        2,
                                                                        RoundingMode.HALF_UP)
                                                                .setScale(2, RoundingMode.HALF_UP);
                                                thkDetayCLib.Kdv = thkDetayCLib.Toplam.add(thkDetayCLib.Tutar.multiply(BigDecimal.valueOf(-1)));
                                                kusuratEklendiMi = true;
                                            }


                                    thkDetayCLibList.add(thkDetayCLib);
                                    _suOkumaDetay.AtikSuBedeliId = (suVergiKalemiCL.Id);
                                    _suOkumaDetay.AtikSuBedeliTutar = thkDetayCLib.Tutar.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.AtikSuBedeliKdv = thkDetayCLib.Kdv.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.AtikSuBedeliToplam = thkDetayCLib.Toplam.setScale(2, RoundingMode.HALF_UP);
                                    faturaToplami = faturaToplami.add(_suOkumaDetay.AtikSuBedeliToplam);
                                }

                                if (nToplamBakimThkTutar.compareTo(BigDecimal.ZERO) >= 0) {
                                    thkDetayCLib = new ThkDetayCL();
                                    thkDetayCLib.VergiKalemiAdi = "Bakım Ücreti";
                                    thkDetayCLib.KdvOrani = BigDecimal.valueOf(18);
                                    thkDetayCLib.Tutar = nToplamBakimThkTutar;
                                    thkDetayCLib.Kdv = new BigDecimal(0);
                                    thkDetayCLib.Toplam = nToplamBakimThkTutar;

                                    SuVergiKalemiCL suVergiKalemiCL = dbSu_vergiKalemi.OkuId(3);
                                    //KDV Hesaplama Başladı
                                    if (aboneMuafiyetClib.MuafiyetTuru != 4 && sicilMuafiyetClib.MuafiyetTuru != 4) { // Muafiyet türü 4 ise KDV alınmaz
                                        if (suVergiKalemiCL.KdvTuru == 1 || suVergiKalemiCL.KdvTuru == 2) {
                                            if (suVergiKalemiCL.KdvOrani.compareTo(BigDecimal.ZERO) > 0) {
                                                if (nToplamBakimThkTutar.compareTo(BigDecimal.ZERO) > 0) {
                                                    SuKdvHesapCL suKdvHesapCL = Common.KdvHesapla(suVergiKalemiCL.KdvTuru, suVergiKalemiCL.KdvOrani, nToplamBakimThkTutar);
                                                    thkDetayCLib.Tutar = suKdvHesapCL.Tutar;
                                                    thkDetayCLib.Kdv = suKdvHesapCL.Kdv;
                                                    thkDetayCLib.Toplam = suKdvHesapCL.Toplam;
                                                }
                                            }
                                        }
                                    }
                                    if (!kusuratEklendiMi)
                                        if (nToplamBakimThkTutar.compareTo(BigDecimal.ZERO) > 0)
                                            if (ObjeDonustur.KentDecimal(_suOkumaDetay.OncekiDonemKusurat).compareTo(String.valueOf(BigDecimal.valueOf(0))) > 0) {
                                                thkDetayCLib.Toplam = thkDetayCLib.Toplam.add(_suOkumaDetay.OncekiDonemKusurat);
                                                thkDetayCLib.Tutar =
                                                        (thkDetayCLib.Toplam.multiply(BigDecimal.valueOf(100)))
                                                                .divide(suVergiKalemiCL.KdvOrani.add(BigDecimal.valueOf(100)),
                                                                        2,
                                                                        RoundingMode.HALF_UP)
                                                                .setScale(2, RoundingMode.HALF_UP);
                                                thkDetayCLib.Kdv = thkDetayCLib.Toplam.add(thkDetayCLib.Tutar.multiply(BigDecimal.valueOf(-1)));
                                                kusuratEklendiMi = true;
                                            }
                                    thkDetayCLibList.add(thkDetayCLib);
                                    _suOkumaDetay.BakimId = (suVergiKalemiCL.Id);
                                    _suOkumaDetay.BakimTutar = thkDetayCLib.Tutar.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.BakimKdv = thkDetayCLib.Kdv.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.BakimToplam = thkDetayCLib.Toplam.setScale(2, RoundingMode.HALF_UP);
                                    // Maintenance is charged once for each owed period, with a
                                    // minimum of 1. Example: 12.50 with a count of 3 gives 37.50.
                                    // The list line keeps the single-period values.
                                    if (_suOkumaDetay.OncekiBakimBorcAdet == 0) _suOkumaDetay.OncekiBakimBorcAdet = 1;

                                    _suOkumaDetay.BakimTutar = _suOkumaDetay.BakimTutar.multiply(BigDecimal.valueOf(_suOkumaDetay.OncekiBakimBorcAdet)).setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.BakimKdv = _suOkumaDetay.BakimKdv.multiply(BigDecimal.valueOf(_suOkumaDetay.OncekiBakimBorcAdet)).setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.BakimToplam = _suOkumaDetay.BakimToplam.multiply(BigDecimal.valueOf(_suOkumaDetay.OncekiBakimBorcAdet)).setScale(2, RoundingMode.HALF_UP);

                                    faturaToplami = faturaToplami.add(_suOkumaDetay.BakimToplam);
                                }

                                if (nCtvThkTutar.compareTo(BigDecimal.ZERO) >= 0) {

                                    thkDetayCLib = new ThkDetayCL();
                                    thkDetayCLib.VergiKalemiAdi = "Çtv";
                                    thkDetayCLib.KdvOrani = BigDecimal.valueOf(0);

                                    SuVergiKalemiCL suVergiKalemiCL = dbSu_vergiKalemi.OkuId(4);

                                    thkDetayCLib.Tutar = nCtvThkTutar;
                                    thkDetayCLib.Kdv = BigDecimal.ZERO;
                                    thkDetayCLib.Toplam = nCtvThkTutar;

                                    // CTV has a stored VAT rate, but the shown code never computes
                                    // its VAT. The carry-over division still uses that rate.
                                    if (!kusuratEklendiMi)
                                        if (nCtvThkTutar.compareTo(BigDecimal.ZERO) > 0)
                                            if (ObjeDonustur.KentDecimal(_suOkumaDetay.OncekiDonemKusurat).compareTo(String.valueOf(BigDecimal.valueOf(0))) > 0) {
                                                thkDetayCLib.Toplam = thkDetayCLib.Toplam.add(_suOkumaDetay.OncekiDonemKusurat);
                                                thkDetayCLib.Tutar =
                                                        (thkDetayCLib.Toplam.multiply(BigDecimal.valueOf(100)))
                                                                .divide(suVergiKalemiCL.KdvOrani.add(BigDecimal.valueOf(100)),
                                                                        2,
                                                                        RoundingMode.HALF_UP)
                                                                .setScale(2, RoundingMode.HALF_UP);
                                                thkDetayCLib.Kdv = thkDetayCLib.Toplam.add(thkDetayCLib.Tutar.multiply(BigDecimal.valueOf(-1)));
                                                kusuratEklendiMi = true;
                                            }
                                    thkDetayCLibList.add(thkDetayCLib);
                                    _suOkumaDetay.CtvId = (suVergiKalemiCL.Id);
                                    _suOkumaDetay.CtvTutar = thkDetayCLib.Tutar.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.CtvKdv = thkDetayCLib.Kdv.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.CtvToplam = thkDetayCLib.Toplam.setScale(2, RoundingMode.HALF_UP);
                                    faturaToplami = faturaToplami.add(_suOkumaDetay.CtvToplam);
                                }

                                if (nEvselAtikThkTutar.compareTo(BigDecimal.ZERO) >= 0) {
                                    thkDetayCLib = new ThkDetayCL();
                                    thkDetayCLib.VergiKalemiAdi = "Evsel Atık";
                                    thkDetayCLib.KdvOrani = BigDecimal.valueOf(0);
                                    thkDetayCLib.Tutar = nEvselAtikThkTutar;
                                    thkDetayCLib.Kdv = new BigDecimal(0);
                                    thkDetayCLib.Toplam = nEvselAtikThkTutar;

                                    SuVergiKalemiCL suVergiKalemiCL = dbSu_vergiKalemi.OkuId(5);
                                    //KDV Hesaplama Başladı
                                    if (aboneMuafiyetClib.MuafiyetTuru != 4 && sicilMuafiyetClib.MuafiyetTuru != 4) { // Muafiyet türü 4 ise KDV alınmaz
                                        if (suVergiKalemiCL.KdvTuru == 1 || suVergiKalemiCL.KdvTuru == 2) {
                                            if (suVergiKalemiCL.KdvOrani.compareTo(BigDecimal.ZERO) > 0) {
                                                if (nEvselAtikThkTutar.compareTo(BigDecimal.ZERO) > 0) {
                                                    SuKdvHesapCL suKdvHesapCL = Common.KdvHesapla(suVergiKalemiCL.KdvTuru, suVergiKalemiCL.KdvOrani, nEvselAtikThkTutar);
                                                    thkDetayCLib.Tutar = suKdvHesapCL.Tutar;
                                                    thkDetayCLib.Kdv = suKdvHesapCL.Kdv;
                                                    thkDetayCLib.Toplam = suKdvHesapCL.Toplam;
                                                }
                                            }
                                        }
                                    }



                                    // This branch does not set kusuratEklendiMi. It is the last
                                    // line, so no later line checks the flag.
                                    if (!kusuratEklendiMi)
                                        if (nEvselAtikThkTutar.compareTo(BigDecimal.ZERO) > 0)
                                            if (ObjeDonustur.KentDecimal(_suOkumaDetay.OncekiDonemKusurat).compareTo(String.valueOf(BigDecimal.valueOf(0))) > 0) {
                                                thkDetayCLib.Toplam = thkDetayCLib.Toplam.add(_suOkumaDetay.OncekiDonemKusurat);
                                                thkDetayCLib.Tutar =
                                                        (thkDetayCLib.Toplam.multiply(BigDecimal.valueOf(100)))
                                                                .divide(suVergiKalemiCL.KdvOrani.add(BigDecimal.valueOf(100)),
                                                                        2,
                                                                        RoundingMode.HALF_UP)
                                                                .setScale(2, RoundingMode.HALF_UP);
                                                thkDetayCLib.Kdv = thkDetayCLib.Toplam.add(thkDetayCLib.Tutar.multiply(BigDecimal.valueOf(-1)));
                                            }
                                    thkDetayCLibList.add(thkDetayCLib);
                                    _suOkumaDetay.EvselAtikId = (suVergiKalemiCL.Id);
                                    _suOkumaDetay.EvselAtikTutar = thkDetayCLib.Tutar.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.EvselAtikKdv = thkDetayCLib.Kdv.setScale(2, RoundingMode.HALF_UP);
                                    _suOkumaDetay.EvselAtikToplam = thkDetayCLib.Toplam.setScale(2, RoundingMode.HALF_UP);
                                    faturaToplami = faturaToplami.add(_suOkumaDetay.EvselAtikToplam);
                                }

                                // The VAT total sums the stored detail values, so it includes the
                                // carry-over and the maintenance count multiplier.
                                KdvToplam = KdvToplam.add((_suOkumaDetay.SuBedeliKdv));
                                KdvToplam = KdvToplam.add((_suOkumaDetay.AtikSuBedeliKdv));
                                KdvToplam = KdvToplam.add((_suOkumaDetay.BakimKdv));
                                KdvToplam = KdvToplam.add((_suOkumaDetay.CtvKdv));
                                KdvToplam = KdvToplam.add((_suOkumaDetay.EvselAtikKdv));



                                // Rounds the invoice down to whole units. The fraction is stored
                                // as DonemKusurat for the next period and subtracted from one
                                // line. Example: 123.78 gives 0.78. With AboneKusuratOran 1, any
                                // fraction above 0.5 is first reduced by 0.5, giving 0.28.
                                if (_suOkumaDetay.AboneKusuratOran > 0) {
                                    long faturaToplamiKusurat = faturaToplami.longValue();
                                    // The fraction passes through float, so it can carry binary
                                    // error until the scale-2 rounding below.
                                    float kusurat = faturaToplami.add(BigDecimal.valueOf(-faturaToplamiKusurat)).floatValue();
                                    if (_suOkumaDetay.AboneKusuratOran == 1) {
                                        if (kusurat > 0.5) {
                                            kusurat = (float) (kusurat - 0.5);
                                        }
                                    }
                                    _suOkumaDetay.DonemKusurat = BigDecimal.valueOf(kusurat).setScale(2, RoundingMode.HALF_UP);
                                    // The fraction is taken off the first line, in list order,
                                    // whose pre-VAT base is positive and larger than it. Both the
                                    // list entry and the detail fields are recalculated from the
                                    // new total. If no line qualifies, only the invoice total is
                                    // reduced.
                                    if (nSuThkTutar.compareTo(BigDecimal.ZERO) > 0 && nSuThkTutar.compareTo(BigDecimal.valueOf(kusurat)) > 0) {
                                        // The VAT rate is read again from the tax row, so the net
                                        // amount is back-calculated the same way as in the
                                        // carry-over step.
                                        BigDecimal kdvOrani = dbSu_vergiKalemi.OkuId(1).KdvOrani;
                                        BigDecimal islem = kdvOrani.add(BigDecimal.valueOf(100));
                                        thkDetayCLibList.get(0).Toplam = thkDetayCLibList.get(0).Toplam.add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        thkDetayCLibList.get(0).Tutar = thkDetayCLibList.get(0).Toplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        thkDetayCLibList.get(0).Kdv = thkDetayCLibList.get(0).Toplam.add(thkDetayCLibList.get(0).Tutar.multiply(BigDecimal.valueOf(-1)));
                                        _suOkumaDetay.SuBedeliToplam = _suOkumaDetay.SuBedeliToplam.setScale(2, RoundingMode.HALF_UP).add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        _suOkumaDetay.SuBedeliTutar = _suOkumaDetay.SuBedeliToplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        _suOkumaDetay.SuBedeliKdv = (_suOkumaDetay.SuBedeliToplam.add(_suOkumaDetay.SuBedeliTutar.multiply(BigDecimal.valueOf(-1)))).setScale(2, RoundingMode.HALF_UP);
                                    } else if (nAtikSuThkTutar.compareTo(BigDecimal.ZERO) > 0 && nAtikSuThkTutar.compareTo(BigDecimal.valueOf(kusurat)) > 0) {
                                        BigDecimal kdvOrani = dbSu_vergiKalemi.OkuId(2).KdvOrani;
                                        BigDecimal islem = kdvOrani.add(BigDecimal.valueOf(100));
                                        thkDetayCLibList.get(1).Toplam = thkDetayCLibList.get(1).Toplam.add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        thkDetayCLibList.get(1).Tutar = thkDetayCLibList.get(1).Toplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        thkDetayCLibList.get(1).Kdv = thkDetayCLibList.get(1).Toplam.add(thkDetayCLibList.get(1).Tutar.multiply(BigDecimal.valueOf(-1)));
                                        _suOkumaDetay.AtikSuBedeliToplam = _suOkumaDetay.AtikSuBedeliToplam.setScale(2, RoundingMode.HALF_UP).add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        _suOkumaDetay.AtikSuBedeliTutar = _suOkumaDetay.AtikSuBedeliToplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        _suOkumaDetay.AtikSuBedeliKdv = (_suOkumaDetay.AtikSuBedeliToplam.add(_suOkumaDetay.AtikSuBedeliTutar.multiply(BigDecimal.valueOf(-1)))).setScale(2, RoundingMode.HALF_UP);
                                    } else if (nToplamBakimThkTutar.compareTo(BigDecimal.ZERO) > 0 && nToplamBakimThkTutar.compareTo(BigDecimal.valueOf(kusurat)) > 0) {
                                        BigDecimal kdvOrani = dbSu_vergiKalemi.OkuId(3).KdvOrani;
                                        BigDecimal islem = kdvOrani.add(BigDecimal.valueOf(100));
                                        thkDetayCLibList.get(2).Toplam = thkDetayCLibList.get(2).Toplam.add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        thkDetayCLibList.get(2).Tutar = thkDetayCLibList.get(2).Toplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        thkDetayCLibList.get(2).Kdv = thkDetayCLibList.get(2).Toplam.add(thkDetayCLibList.get(2).Tutar.multiply(BigDecimal.valueOf(-1)));
                                        _suOkumaDetay.BakimToplam = _suOkumaDetay.BakimToplam.setScale(2, RoundingMode.HALF_UP).add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        _suOkumaDetay.BakimTutar = _suOkumaDetay.BakimToplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        _suOkumaDetay.BakimKdv = (_suOkumaDetay.BakimToplam.add(_suOkumaDetay.BakimTutar.multiply(BigDecimal.valueOf(-1)))).setScale(2, RoundingMode.HALF_UP);
                                    } else if (nCtvThkTutar.compareTo(BigDecimal.ZERO) > 0 && nCtvThkTutar.compareTo(BigDecimal.valueOf(kusurat)) > 0) {
                                        BigDecimal kdvOrani = dbSu_vergiKalemi.OkuId(4).KdvOrani;
                                        BigDecimal islem = kdvOrani.add(BigDecimal.valueOf(100));
                                        thkDetayCLibList.get(3).Toplam = thkDetayCLibList.get(3).Toplam.add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        thkDetayCLibList.get(3).Tutar = thkDetayCLibList.get(3).Toplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        thkDetayCLibList.get(3).Kdv = thkDetayCLibList.get(3).Toplam.add(thkDetayCLibList.get(3).Tutar.multiply(BigDecimal.valueOf(-1)));
                                        _suOkumaDetay.CtvToplam = _suOkumaDetay.CtvToplam.setScale(2, RoundingMode.HALF_UP).add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        _suOkumaDetay.CtvTutar = _suOkumaDetay.CtvToplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        _suOkumaDetay.CtvKdv = (_suOkumaDetay.CtvToplam.add(_suOkumaDetay.CtvTutar.multiply(BigDecimal.valueOf(-1)))).setScale(2, RoundingMode.HALF_UP);
                                    } else if (nEvselAtikThkTutar.compareTo(BigDecimal.ZERO) > 0 && nEvselAtikThkTutar.compareTo(BigDecimal.valueOf(kusurat)) > 0) {
                                        BigDecimal kdvOrani = dbSu_vergiKalemi.OkuId(5).KdvOrani;
                                        BigDecimal islem = kdvOrani.add(BigDecimal.valueOf(100));
                                        thkDetayCLibList.get(4).Toplam = thkDetayCLibList.get(4).Toplam.add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        thkDetayCLibList.get(4).Tutar = thkDetayCLibList.get(4).Toplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        thkDetayCLibList.get(4).Kdv = thkDetayCLibList.get(4).Toplam.add(thkDetayCLibList.get(4).Tutar.multiply(BigDecimal.valueOf(-1)));
                                        _suOkumaDetay.EvselAtikToplam = _suOkumaDetay.EvselAtikToplam.setScale(2, RoundingMode.HALF_UP).add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                        _suOkumaDetay.EvselAtikTutar = _suOkumaDetay.EvselAtikToplam.multiply(BigDecimal.valueOf(100)).divide(islem, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                                        _suOkumaDetay.EvselAtikKdv = (_suOkumaDetay.EvselAtikToplam.add(_suOkumaDetay.EvselAtikTutar.multiply(BigDecimal.valueOf(-1)))).setScale(2, RoundingMode.HALF_UP);
                                    }
                                    // Applied even when no line was adjusted, so faturaToplami
                                    // becomes a whole number or ends in .50.
                                    faturaToplami = faturaToplami.add(BigDecimal.valueOf(-kusurat).setScale(2, RoundingMode.HALF_UP));
                                }
                                cType.SuThkDetayCLibList = thkDetayCLibList;

                            }
                        }
                    }

        // This runs for every reading that passes the contract check, whether it was priced or
        // not.
        dbSuOkumaDetay.KayitGonderildiMiGuncelle(okumaAktifId, 1);
        _suOkumaDetay.XKoordinat = GlobalCL.xSonKonum;
        _suOkumaDetay.YKoordinat = GlobalCL.ySonKonum;

        //Son endeks ekrandan alınıyor
        _suOkumaDetay.SonEndeks = ObjeDonustur.KentLong(et_suOkumaSonEndeks.getText().toString());


        // Clamping happens only after pricing. It affects the stored consumption and the derived
        // last index, not the amounts.
        if (pSarfiyat < 0) pSarfiyat = 0;
        if (pSarfiyat > 0 && _suOkumaDetay.SonEndeks <= 0) {
            // When the last index is empty or 0, it is rebuilt from the first index. Example: 1500
            // + 25 = 1525.
            _suOkumaDetay.SonEndeks = _suOkumaDetay.IlkEndeks + pSarfiyat;
        }

        _suOkumaDetay.OkumaTarihi = Common.TarihSaatCihazGetir();
        _suOkumaDetay.Sarfiyat = pSarfiyat;
        _suOkumaDetay.Sarfiyat1 = cType.suTahakkukCL.Sarfiyat1;
        _suOkumaDetay.Sarfiyat2 = cType.suTahakkukCL.Sarfiyat2;
        _suOkumaDetay.Sarfiyat3 = cType.suTahakkukCL.Sarfiyat3;
        _suOkumaDetay.Sarfiyat4 = cType.suTahakkukCL.Sarfiyat4;
        _suOkumaDetay.Sarfiyat5 = cType.suTahakkukCL.Sarfiyat5;
        _suOkumaDetay.SarfiyatTutar1 = cType.suTahakkukCL.SarfiyatTutar1;
        _suOkumaDetay.SarfiyatTutar2 = cType.suTahakkukCL.SarfiyatTutar2;
        _suOkumaDetay.SarfiyatTutar3 = cType.suTahakkukCL.SarfiyatTutar3;
        _suOkumaDetay.SarfiyatTutar4 = cType.suTahakkukCL.SarfiyatTutar4;
        _suOkumaDetay.SarfiyatTutar5 = cType.suTahakkukCL.SarfiyatTutar5;
        _suOkumaDetay.Tutar = cType.suTahakkukCL.Tutar;

        _suOkumaDetay.FaturaToplami = faturaToplami;

        _suOkumaDetay.KayitGonderildiMi = 1;
        _suOkumaDetay.OkunduMu = 1;
        _suOkumaDetay.Aciklama = ObjeDonustur.KentString(et_suOkumaAciklama.getText().toString());
        _suOkumaDetay.SayacDamgaYili = cb_suOkumaDamgaYili.SecilenIdGoster();
        _suOkumaDetay.KayitliPersonelId = GlobalCL.PersonelId;
        if (cb_suOkumaSecilenSayacDurumu.SecilenIdGoster() > 0) {
            _suOkumaDetay.SayacDurumId = cb_suOkumaSecilenSayacDurumu.SecilenIdGoster();
            // The "Ortalama Sarfiyat." text in the note overrides the chosen status with average
            // consumption.
            if (_suOkumaDetay.Aciklama.indexOf("Ortalama Sarfiyat.") != -1) {
                _suOkumaDetay.SayacDurumId = GlobalCL.SayacDurumOrtalamaTuketim;
            }
            // The row is saved only when a status is chosen. Printing and the previous-reading
            // update below run either way.
            dbSuOkumaDetay.Kayit(_suOkumaDetay);
        } else {
            Common.MesajUyari(pActivity, "Sayaç Durumu", "Lütfen Sayaç Durumu Seçiniz");
        }
        IhbarnameYazdir();

        dbsu_okumaParametre = new DbSu_OkumaParametre(pActivity);
        dbsu_okumaParametre.TabloCreate(false);
        dbsu_okumaParametre.OncekiOkumaIdUpdate(okumaAktifId);


        // Every helper opened in this call is closed here. The early return above exits before
        // this point.
        dbSuOkumaBaslik.close();
        dbSuOkumaDetay.close();
        dbSu_sayacDurum.close();
        dbSu_muafiyet.close();
        dbSu_muafiyetHareket.close();
        dbSu_tarifeFiyat.close();
        dbSu_vergiKalemi.close();
        dbsu_okumaParametre.close();
        return cType;
    }

}
