package com.tordetec.belsoftmobil.SuOkuma.CIslem;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.Utility.AbysKamera;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import java.math.BigDecimal;

/**
 * This screen holds the current reading and builds the notice sent to the configured mobile
 * printer.
 */
public class SuOkuma extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener {
    public AppCompatActivity pActivity = this;
    public SuOkumaDetayCL _suOkumaDetay = new SuOkumaDetayCL();

    ComboBox cb_suOkumaSecilenSayacDurumu;
    EditText et_suOkumaSonEndeks;
    /**
     * This value is static, so every instance of this screen shares it. The printed total
     * consumption is EkSarfiyat plus whatever was stored here last.
     */
    public static long _sarfiyat = 0;

    String yaziciDeger = "";
    String _adres1 = "";
    String _adres2 = "";
    String _OkumaTuru = "";
    String _SicilAdi = "";
    String _SicilNo = "";
    String textBorcYazdir1 = " GEÇMİŞ DÖNEMLERE AİT BORCUNUZ";
    String textBorcYazdir2 = " BULUNMAKTADIR. BORÇLARINIZI";
    String textBorcYazdir3 = " ÖDEMEDİĞİNİZ TAKDİRDE SUYUNUZ";
    String textBorcYazdir4 = " KESİLECEK YASAL TAKİP BAŞLATILACAKTIR.";
    String textBorcYazdir5 = " KESME VE İCRA MASRAFLARI EK OLARAK";
    String textBorcYazdir6 = " TALEP EDİLECEKTİR. ÖDEME YAPTIYSANIZ";
    String textBorcYazdir7 = " BU UYARIYI DİKKATE ALMAYINIZ";
    /**
     * The running KDV total for the notice being printed. IhbarnameYazdir rebuilds it on each
     * call.
     */
    BigDecimal _KdvToplam = new BigDecimal(0);
    
    // Builds the printer command text of the reading's notice for the configured printer type and prints it.
    public void IhbarnameYazdir(){
        // The total is rebuilt from zero on every call because it is a field. Without the reset,
        // printing the same notice twice would add the five KDV amounts again, so a second copy
        // would show double the tax.
        _KdvToplam = new BigDecimal(0);
        _KdvToplam = _KdvToplam.add(_suOkumaDetay.SuBedeliKdv);
        _KdvToplam = _KdvToplam.add(_suOkumaDetay.AtikSuBedeliKdv);
        _KdvToplam = _KdvToplam.add(_suOkumaDetay.BakimKdv);
        _KdvToplam = _KdvToplam.add(_suOkumaDetay.CtvKdv);
        _KdvToplam = _KdvToplam.add(_suOkumaDetay.EvselAtikKdv);

        _SicilAdi =  ObjeDonustur.KentString(_suOkumaDetay.SicilAdi);
        _SicilNo =  ObjeDonustur.KentString(_suOkumaDetay.SicilNo);
        // Addresses longer than 37 characters are split over two printed lines. A 50-character
        // address gives 37 characters on the first line and 13 on the second. Shorter addresses
        // leave both fields as they were before this call.
        if (_suOkumaDetay.Adres.length() > 37){
            _adres1 = Common.TurkceKarakterCevir(_suOkumaDetay.Adres.substring(0, 37));
            _adres2 = Common.TurkceKarakterCevir(_suOkumaDetay.Adres.substring(37, _suOkumaDetay.Adres.length()));
        }

        _adres1 = Common.TurkceKarakterCevir(_adres1);
        _adres2 = Common.TurkceKarakterCevir(_adres2);

        _OkumaTuru = ObjeDonustur.KentString(cb_suOkumaSecilenSayacDurumu.SecilenAdiGoster());
        _OkumaTuru = Common.TurkceKarakterCevir(_OkumaTuru);
        // An empty selection in the combo box prints as a normal reading, so the reading type
        // field is never blank.
        if(_OkumaTuru.length()<=0)_OkumaTuru ="Normal Okuma";
        // A contract state of 2 or a previous meter state equal to SayacDurumTahliyedenKapali
        // overrides whatever state was chosen in the combo box. It also blanks the name and
        // number, so the subscriber's identity is never printed on such a notice.
        if (_suOkumaDetay.SonSozlesmeDurumId== 2 || _suOkumaDetay.OncekiSayacDurumId == GlobalCL.SayacDurumTahliyedenKapali) {
            _OkumaTuru ="Tahliyeden Kapalı";
            _OkumaTuru = Common.TurkceKarakterCevir(_OkumaTuru);
            _SicilAdi = "";
            _SicilNo = "";
        }

        textBorcYazdir1 = " GEÇMİŞ DÖNEMLERE AİT BORCUNUZ";
        textBorcYazdir2 = " BULUNMAKTADIR. BORÇLARINIZI";
        textBorcYazdir3 = " ÖDEMEDİĞİNİZ TAKDİRDE SUYUNUZ";
        textBorcYazdir4 = " KESİLECEK YASAL TAKİP BAŞLATILACAKTIR.";
        textBorcYazdir5 = " KESME VE İCRA MASRAFLARI EK OLARAK";
        textBorcYazdir6 = " TALEP EDİLECEKTİR. ÖDEME YAPTIYSANIZ";
        textBorcYazdir7 = " BU UYARIYI DİKKATE ALMAYINIZ";

        String textBorcYazdir11 = " GEÇMİŞ DÖNEMLERE AİT BORCUNUZ BULUNMAK";
        String textBorcYazdir12 = " TADIR.BORÇLARINIZI ÖDEMEDİĞİNİZ TAKDİRDE ";
        String textBorcYazdir13 = " SUYUNUZ KESİLECEK YASAL TAKİP BAŞLATILACAK";
        String textBorcYazdir14 = " TIR.KESME VE İCRA MASRAFLARI EK OLARAK";
        String textBorcYazdir15 = " TALEP EDİLECEKTİR. ÖDEME YAPTIYSANIZ";
        String textBorcYazdir16 = " BU UYARIYI DİKKATE ALMAYINIZ";
        String textBilgiYazdir11 = " ";
        String textBilgiYazdir12 = " ";
        String textBilgiYazdir13 = " ";

        // setScale(2, 4) uses the half-up rounding mode, so 0.345 prints as 0.35 and 0.344 prints
        // as 0.34. The text is built before the branches so that every layout prints the same
        // rounded value.
        String textAboneKusurat = " İLGİLİ DÖNEM YUVARLAMA - "+_suOkumaDetay.DonemKusurat.setScale(2, 4);

        yaziciDeger = "";

        // Each YaziciTur value selects its own command layout, and 0 to 4 are the only ones
        // handled; any other value builds nothing and prints nothing. The text follows the CPCL
        // line format: the "! 0 200 200 <height> 1" header gives the offset, the horizontal and
        // vertical resolution, the label height and the copy count, and FORM and PRINT must come
        // last.
        if(GlobalCL.YaziciTur==0) {
            // IN-MILLIMETERS switches the following coordinates to millimetres. That is why this
            // layout uses values like 49.2, while layouts 1, 2 and 4 use dot positions in the
            // hundreds. JOURNAL is sent in the same way in layout 3.
            yaziciDeger = "! 0 200 200 1580 1\r\n" +
                    "BARCODE 128 1 2 20 160 20 " + _suOkumaDetay.AboneNo + "\r\n" +
                    "IN-MILLIMETERS\r\n" +
                    "JOURNAL\r\n" +

                    "TEXT 7 0 15 49.2 " + ObjeDonustur.KentString(_suOkumaDetay.AboneNo) + " \r\n" +
                    "TEXT 7 0 55 49.2 " + ObjeDonustur.KentString(_SicilNo) + " \r\n" +

                    "TEXT 7 0 15 53.0 " + Common.TurkceKarakterCevir(_suOkumaDetay.TarifeAdi + " ") + "\r\n" +
                    "TEXT 7 0 55 53.0 " + ObjeDonustur.KentString(_suOkumaDetay.SayacNo) + " \r\n" +

                    "TEXT 7 0 15 56.4 " + Common.TurkceKarakterCevir(_SicilAdi + " ") + "\r\n" +    //Sicil Adi

                    "TEXT 7 0 15 59.2 " + _adres1 + " \r\n" +
                    "TEXT 7 0 15 62.2 " + _adres2 + " \r\n" +

                    "TEXT 7 0 15 70.5 " + _suOkumaDetay.IlkEndeks + " \r\n" +
                    "TEXT 7 0 35 70.5 " + _suOkumaDetay.OncekiOkumaTarihi + " \r\n" +    // Onceki Okuma Tarihi

                    "TEXT 7 0 55 72.3 " + _suOkumaDetay.GunFarki + "\r\n" +
                    "TEXT 7 0 62.5 72.3 " + ObjeDonustur.KentString(Common.SaatGetir()) + " \r\n" +

                    "TEXT 7 0 15 74.0 " + et_suOkumaSonEndeks.getText() + " \r\n" +
                    "TEXT 7 0 35 74.0 " + ObjeDonustur.KentString(Common.TarihGetir()) + " \r\n" +

                    "TEXT 7 0 15 81 " + ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat + _sarfiyat) + " \r\n" +
                    "TEXT 7 0 25 81 " + ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat1) + " \r\n" +    //Sarfiyat1
                    "TEXT 7 0 35 81 " + ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat2) + " \r\n" +    //Sarfiyat2
                    "TEXT 7 0 55 81 " + ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat3) + " \r\n" +    //Sarfiyat3
                    "TEXT 7 0 64 81 " + ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat) + " \r\n" +

                    "TEXT 7 0 5 87.7 " + ObjeDonustur.KentString(_suOkumaDetay.Donem) + " \r\n" +    //Donem Aciklama
                    "TEXT 7 0 25 87.7 " + ObjeDonustur.KentString(_OkumaTuru) + "\r\n" +     //Okuma Turu
                    "TEXT 7 0 55 87.7 " + ObjeDonustur.KentString(_suOkumaDetay.DefterId + "/" + _suOkumaDetay.DefterSayfaId + "/" + _suOkumaDetay.DefterSira) + " \r\n" +

                    "TEXT 7 0 55 96.4 " + ObjeDonustur.KentString(_suOkumaDetay.SuBedeliTutar.setScale(2, 4)) + " \r\n" +
                    "TEXT 7 0 55 100.5 " + ObjeDonustur.KentString(_suOkumaDetay.AtikSuBedeliTutar.setScale(2, 4)) + " \r\n" +
                    "TEXT 7 0 55 104.4 " + ObjeDonustur.KentString(_suOkumaDetay.BakimTutar.setScale(2, 4)) + " \r\n" +
                    "TEXT 7 0 55 108.2 " + ObjeDonustur.KentString(_suOkumaDetay.SabitBaglantiToplam.setScale(2, 4)) + "\r\n" +
                    "TEXT 7 0 55 112.0 " + ObjeDonustur.KentString(_suOkumaDetay.SabitBakimOnarimToplam.setScale(2, 4)) + "\r\n" +
                    "TEXT 7 0 55 115.7 " + ObjeDonustur.KentString(_suOkumaDetay.CtvTutar.setScale(2, 4)) + " \r\n" +
                    "TEXT 7 0 55 119.5 " + ObjeDonustur.KentString(_suOkumaDetay.EvselAtikTutar.setScale(2, 4)) + " \r\n" +
                    "TEXT 7 0 55 123.3 " + ObjeDonustur.KentString(_KdvToplam.setScale(2, 4)) + " \r\n" +

                    "TEXT 7 0 18.2 132 " + _suOkumaDetay.SonOdemeTarihi + " \r\n" +
                    "TEXT 7 0 35 132 " + ObjeDonustur.KentString(_suOkumaDetay.EskiBorc.setScale(2, 4)) + " \r\n" +
                    "TEXT 7 0 57 132 " + ObjeDonustur.KentString(_suOkumaDetay.FaturaToplami.setScale(2)) + " \r\n";
            // The rounding line is printed only when the period amount is strictly positive. A
            // zero or negative value adds nothing.
            if (_suOkumaDetay.DonemKusurat.compareTo(BigDecimal.valueOf(0)) > 0)
                yaziciDeger = yaziciDeger + "TEXT 7 0 1 147 " + (Common.TurkceKarakterCevir(textAboneKusurat)) + "\r\n";

            // The overdue-debt warning is printed only when the old debt is strictly above zero.
            // The six lines are the 11 to 16 strings, which are broken to fit the printed width;
            // the 1 to 7 fields are not used in any layout.
            if(_suOkumaDetay.EskiBorc.compareTo(BigDecimal.valueOf(0))>0) {
                yaziciDeger = yaziciDeger + "TEXT 7 0 1 165 " + (Common.TurkceKarakterCevir(textBorcYazdir11)) + "\r\n" +
                        "TEXT 7 0 1 168 " + (Common.TurkceKarakterCevir(textBorcYazdir12)) + "\r\n" +
                        "TEXT 7 0 1 171 " + (Common.TurkceKarakterCevir(textBorcYazdir13)) + "\r\n" +
                        "TEXT 7 0 1 174 " + (Common.TurkceKarakterCevir(textBorcYazdir14)) + "\r\n" +
                        "TEXT 7 0 1 175 " + (Common.TurkceKarakterCevir(textBorcYazdir15)) + "\r\n" +
                        "TEXT 7 0 1 178 " + (Common.TurkceKarakterCevir(textBorcYazdir16)) + "\r\n";
            }
                // The three information lines are always appended, even though they are single
                // spaces here. Their positions reserve the rows below the debt warning.
                yaziciDeger = yaziciDeger +
                    "TEXT 7 0 1 181 " + (Common.TurkceKarakterCevir(textBilgiYazdir11)) + "\r\n" +
                    "TEXT 7 0 1 183 " + (Common.TurkceKarakterCevir(textBilgiYazdir12)) + "\r\n" +
                    "TEXT 7 0 1 185 " + (Common.TurkceKarakterCevir(textBilgiYazdir13)) + "\r\n";

            // In this layout the bar-sense command goes after the text and before FORM and PRINT.
            // Those two commands must stay last so the label is closed and then printed.
            yaziciDeger = yaziciDeger +"! U1 BAR-SENSE 0\r\n" +
                    "FORM\r\n" +
                    "PRINT\r\n";

            // The finished command text is handed to the print helper together with this activity.
            Common.Ihbarnameyazdir(pActivity, yaziciDeger);
        }
        else if (GlobalCL.YaziciTur==1)
        {
            // This layout has no IN-MILLIMETERS line, so all coordinates are printer dots on a
            // label 1408 dots high.
            yaziciDeger="! 0 200 200 1408 1\r\n" +
                    "BARCODE 128 1 2 20 160 10 "+_suOkumaDetay.AboneNo+"\r\n"+

                    "TEXT 55 0 120 385 "+ObjeDonustur.KentString(_suOkumaDetay.AboneNo)+" \r\n"+
                    "TEXT 55 0 430 385 "+ObjeDonustur.KentString(_SicilNo)+" \r\n"+

                    "TEXT 55 0 120 420 "+Common.TurkceKarakterCevir(_suOkumaDetay.TarifeAdi+" ")+"\r\n"+
                    "TEXT 55 0 430 420 "+ObjeDonustur.KentString(_suOkumaDetay.SayacNo)+" \r\n"+

                    "TEXT 55 0 120 450 "+Common.TurkceKarakterCevir(_SicilAdi+" ")+"\r\n"+    //Sicil adi

                    "TEXT 55 0 112 470 "+_adres1+" \r\n"+
                    "TEXT 55 0 112 490 "+_adres2+" \r\n"+

                    "TEXT 55 0 120 558 "+_suOkumaDetay.IlkEndeks+" \r\n"+
                    "TEXT 55 0 270 558 "+_suOkumaDetay.OncekiOkumaTarihi+" \r\n"+    // Onceki okuma tarihi


                    "TEXT 55 0 430 570 "+_suOkumaDetay.GunFarki+"\r\n"+    //gun farki
                    "TEXT 55 0 502 570 "+ObjeDonustur.KentString(Common.SaatGetir())+" \r\n"+

                    "TEXT 55 0 120 585 "+et_suOkumaSonEndeks.getText()+" \r\n"+
                    "TEXT 55 0 270 585 "+ObjeDonustur.KentString(Common.TarihGetir())+" \r\n"+

                    "TEXT 55 0 120 640 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat+_sarfiyat)+"\r\n"+
                    "TEXT 55 0 200 640 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat1)+" \r\n"+
                    "TEXT 55 0 270 640 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat2)+" \r\n"+
                    "TEXT 55 0 440 640 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat3)+" \r\n"+
                    "TEXT 55 0 510 640 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat)+" \r\n"+

                    "TEXT 55 0 10 700 "+ObjeDonustur.KentString(_suOkumaDetay.Donem)+" \r\n"+    //Donem Aciklama
                    "TEXT 55 0 200 700 "+ObjeDonustur.KentString(_OkumaTuru)+"\r\n"+     //Okuma Turu
                    "TEXT 55 0 430 700 "+ObjeDonustur.KentString(_suOkumaDetay.DefterId+"/"+_suOkumaDetay.DefterSayfaId+"/"+_suOkumaDetay.DefterSira)+" \r\n"+

                    "TEXT 55 0 430 755 "+ObjeDonustur.KentString(_suOkumaDetay.SuBedeliTutar.setScale(2,4))+" \r\n"+
                    "TEXT 55 0 430 785 "+ObjeDonustur.KentString(_suOkumaDetay.AtikSuBedeliTutar.setScale(2,4))+" \r\n"+
                    "TEXT 55 0 430 815 "+ObjeDonustur.KentString(_suOkumaDetay.BakimTutar.setScale(2,4))+" \r\n"+
                    "TEXT 55 0 430 845 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBaglantiToplam.setScale(2,4))+"\r\n"+
                    "TEXT 55 0 430 875 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBakimOnarimToplam.setScale(2,4))+"\r\n"+
                    "TEXT 55 0 430 905 "+ObjeDonustur.KentString(_suOkumaDetay.CtvTutar.setScale(2,4))+" \r\n"+
                    "TEXT 55 0 430 935 "+ObjeDonustur.KentString(_suOkumaDetay.EvselAtikTutar.setScale(2,4))+"\r\n"+
                    "TEXT 55 0 430 975 "+ObjeDonustur.KentString(_KdvToplam.setScale(2,4))+" \r\n"+

                    "TEXT 55 0 135 1055 "+_suOkumaDetay.SonOdemeTarihi+" \r\n"+
                    "TEXT 55 0 270 1055 "+ObjeDonustur.KentString(_suOkumaDetay.EskiBorc.setScale(2,4))+" \r\n"+
                    "TEXT 55 0 430 1055 "+ObjeDonustur.KentString(_suOkumaDetay.FaturaToplami.setScale(2))+"\r\n";

            // The rule is the same as in layout 0: a rounding line is printed only for a positive
            // period amount.
            if (_suOkumaDetay.DonemKusurat.compareTo(BigDecimal.valueOf(0))>0)
                yaziciDeger =yaziciDeger+ "TEXT 55 0 2 1125 "+(Common.TurkceKarakterCevir(textAboneKusurat))+"\r\n";

            // Only a positive old debt adds the warning block, which here starts at y 1160 dots.
            if(_suOkumaDetay.EskiBorc.compareTo(BigDecimal.valueOf(0))>0) {
                yaziciDeger = yaziciDeger +
                        "TEXT 55 0 2 1160 " + (Common.TurkceKarakterCevir(textBorcYazdir11)) + "\r\n" +
                        "TEXT 55 0 2 1180 " + (Common.TurkceKarakterCevir(textBorcYazdir12)) + "\r\n" +
                        "TEXT 55 0 2 1200 " + (Common.TurkceKarakterCevir(textBorcYazdir13)) + "\r\n" +
                        "TEXT 55 0 2 1220 " + (Common.TurkceKarakterCevir(textBorcYazdir14)) + "\r\n" +
                        "TEXT 55 0 2 1240 " + (Common.TurkceKarakterCevir(textBorcYazdir15)) + "\r\n" +
                        "TEXT 55 0 2 1260 " + (Common.TurkceKarakterCevir(textBorcYazdir16)) + "\r\n";
            }


            // The information rows at 1270 to 1310 come after the warning rows whether or not the
            // warning was printed.
            yaziciDeger =yaziciDeger+
                    "TEXT 55 0 2 1270 "+(Common.TurkceKarakterCevir(textBilgiYazdir11))+"\r\n"+
                    "TEXT 55 0 2 1290 "+(Common.TurkceKarakterCevir(textBilgiYazdir12))+"\r\n"+
                    "TEXT 55 0 2 1310 "+(Common.TurkceKarakterCevir(textBilgiYazdir13))+"\r\n";

            yaziciDeger =yaziciDeger+"BAR-SENSE" +
                    "FORM\r\n" +
                    "PRINT\r\n";
            Common.Ihbarnameyazdir(pActivity,yaziciDeger);
        }
        else if (GlobalCL.YaziciTur==2)
        {
            // This layout sends BAR-SENSE right after the header, before any text. It mixes font 5
            // for values with font 7 for the tariff, address and notices.
            yaziciDeger = "! 0 200 200 1500 1\r\n" +
                    "BAR-SENSE\r\n" +
                    "BARCODE 128 1 2 20 160 10 "+_suOkumaDetay.AboneNo+"\r\n"+

                    "TEXT 5 0 110 425 "+ObjeDonustur.KentString(_suOkumaDetay.AboneNo)+" \r\n"+
                    "TEXT 5 0 435 425 "+ObjeDonustur.KentString(_SicilNo)+" \r\n"+

                    "TEXT 7 0 110 458 "+Common.TurkceKarakterCevir(_suOkumaDetay.TarifeAdi+" ")+"\r\n"+
                    "TEXT 5 0 435 458 "+ObjeDonustur.KentString(_suOkumaDetay.SayacNo)+" \r\n"+

                    "TEXT 5 0 110 487 "+Common.TurkceKarakterCevir(_SicilAdi+" ")+"\r\n"+    //Sicil Adi

                    "TEXT 7 0 110 507 "+_adres1+" \r\n"+
                    "TEXT 7 0 110 527 "+_adres2+" \r\n"+

                    "TEXT 5 0 125 601 "+_suOkumaDetay.IlkEndeks+" \r\n"+
                    "TEXT 5 0 270 601 "+_suOkumaDetay.OncekiOkumaTarihi+" \r\n"+    // Onceki Okuma Tarihi

                    "TEXT 5 0 440 613 "+_suOkumaDetay.GunFarki+"\r\n"+
                    "TEXT 5 0 490 613 "+ObjeDonustur.KentString(Common.SaatGetir())+" \r\n"+

                    "TEXT 5 0 125 629 "+et_suOkumaSonEndeks.getText()+" \r\n"+
                    "TEXT 5 0 270 629 "+ObjeDonustur.KentString(Common.TarihGetir())+" \r\n"+

                    "TEXT 5 0 128 687 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat+_sarfiyat)+" \r\n"+
                    "TEXT 5 0 204 687 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat1)+" \r\n"+
                    "TEXT 5 0 280 687 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat2)+" \r\n"+
                    "TEXT 5 0 440 687 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat3)+" \r\n"+
                    "TEXT 5 0 514 687 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat)+" \r\n"+

                    "TEXT 5 0 40 744 "+ObjeDonustur.KentString(_suOkumaDetay.Donem)+" \r\n"+    //Donem Aciklama
                    "TEXT 5 0 205 744 "+ObjeDonustur.KentString(_OkumaTuru)+"\r\n"+     //Okuma Turu
                    "TEXT 5 0 420 744 "+ObjeDonustur.KentString(_suOkumaDetay.DefterId+"/"+_suOkumaDetay.DefterSayfaId+"/"+_suOkumaDetay.DefterSira)+" \r\n"+

                    "TEXT 5 0 435 802 "+ObjeDonustur.KentString(_suOkumaDetay.SuBedeliTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 5 0 435 833 "+ObjeDonustur.KentString(_suOkumaDetay.AtikSuBedeliTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 5 0 435 865 "+ObjeDonustur.KentString(_suOkumaDetay.BakimTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 5 0 435 897 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBaglantiToplam.setScale(2, 4))+"\r\n"+
                    "TEXT 5 0 435 927 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBakimOnarimToplam.setScale(2, 4))+"\r\n"+
                    "TEXT 5 0 435 957 "+ObjeDonustur.KentString(_suOkumaDetay.CtvTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 5 0 435 987 "+ObjeDonustur.KentString(_suOkumaDetay.EvselAtikTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 5 0 435 1021 "+ObjeDonustur.KentString(_KdvToplam.setScale(2, 4))+" \r\n"+

                    "TEXT 5 0 130 1105 "+_suOkumaDetay.SonOdemeTarihi+" \r\n"+
                    "TEXT 5 0 300 1105 "+ObjeDonustur.KentString(_suOkumaDetay.EskiBorc.setScale(2, 4))+" \r\n"+
                    "TEXT 5 0 435 1105 "+ObjeDonustur.KentString(_suOkumaDetay.FaturaToplami.setScale(2))+" \r\n";

            // The rounding line is added only when the period amount is above zero.
            if (_suOkumaDetay.DonemKusurat.compareTo(BigDecimal.valueOf(0))>0)
                yaziciDeger = yaziciDeger+"TEXT 7 0 5 1185 "+(Common.TurkceKarakterCevir(textAboneKusurat))+"\r\n";

            // The warning is added only for a positive old debt, at rows 1220 to 1320.
            if(_suOkumaDetay.EskiBorc.compareTo(BigDecimal.valueOf(0))>0) {
                yaziciDeger = yaziciDeger +
                        "TEXT 7 0 5 1220 " + (Common.TurkceKarakterCevir(textBorcYazdir11)) + "\r\n" +
                        "TEXT 7 0 5 1240 " + (Common.TurkceKarakterCevir(textBorcYazdir12)) + "\r\n" +
                        "TEXT 7 0 5 1260 " + (Common.TurkceKarakterCevir(textBorcYazdir13)) + "\r\n" +
                        "TEXT 7 0 5 1280 " + (Common.TurkceKarakterCevir(textBorcYazdir14)) + "\r\n" +
                        "TEXT 7 0 5 1300 " + (Common.TurkceKarakterCevir(textBorcYazdir15)) + "\r\n" +
                        "TEXT 7 0 5 1320 " + (Common.TurkceKarakterCevir(textBorcYazdir16)) + "\r\n";
            }
            yaziciDeger = yaziciDeger +
                    "TEXT 5 0 5 1340 "+(Common.TurkceKarakterCevir(textBilgiYazdir11))+"\r\n"+
                    "TEXT 5 0 5 1360 "+(Common.TurkceKarakterCevir(textBilgiYazdir12))+"\r\n"+
                    "TEXT 5 0 5 1380 "+(Common.TurkceKarakterCevir(textBilgiYazdir13))+"\r\n";
            yaziciDeger = yaziciDeger +"FORM\r\n" +
                    "PRINT\r\n";

            Common.Ihbarnameyazdir(pActivity,yaziciDeger);
        }

        else if (GlobalCL.YaziciTur == 3)
        {
            // The header gives 205 as the horizontal resolution, where the other layouts give 200.
            // Coordinates are in millimetres here, as in layout 0.
            yaziciDeger ="! 0 205 200 1510 1\r\n" +
                    "BARCODE 128 1 2 20 160 20 "+_suOkumaDetay.AboneNo+"\r\n"+
                    "IN-MILLIMETERS\r\n" +
                    "JOURNAL\r\n" +
                    "TEXT 7 0 18 52 "+ObjeDonustur.KentString(_suOkumaDetay.AboneNo)+"\r\n"+
                    "TEXT 7 0 59 52 "+ObjeDonustur.KentString(_SicilNo)+"\r\n"+   //Sicil No

                    "TEXT 7 0 18 56 "+Common.TurkceKarakterCevir(_suOkumaDetay.TarifeAdi+" ")+"\r\n"+
                    "TEXT 7 0 59 56 "+ObjeDonustur.KentString(_suOkumaDetay.SayacNo)+"\r\n"+

                    "TEXT 7 0 18 60 "+Common.TurkceKarakterCevir(_SicilAdi+" ")+"\r\n"+   // Sicil Adi

                    "TEXT 7 0 18 62.5 "+_adres1+" \r\n"+
                    "TEXT 7 0 18 65.3 "+_adres2+" \r\n"+

                    "TEXT 7 0 18 74.4 "+_suOkumaDetay.IlkEndeks+"\r\n"+
                    "TEXT 7 0 36 74.3 "+_suOkumaDetay.OncekiOkumaTarihi+"\r\n"+   // Onceki Okuma Tarihi

                    "TEXT 7 0 59 76.8 "+_suOkumaDetay.GunFarki+"\r\n"+
                    "TEXT 7 0 65.5 76.8 "+ObjeDonustur.KentString(Common.SaatGetir())+" \r\n"+

                    "TEXT 7 0 18 77.7 "+et_suOkumaSonEndeks.getText()+"\r\n"+
                    "TEXT 7 0 36 77.7 "+ObjeDonustur.KentString(Common.TarihGetir())+" \r\n"+

                    "TEXT 7 0 18 84.5 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat+_sarfiyat)+"\r\n"+
                    "TEXT 7 0 28 84.5 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat1)+"\r\n"+
                    "TEXT 7 0 38 84.5 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat2)+"\r\n"+
                    "TEXT 7 0 58 84.5 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat3)+"\r\n"+
                    "TEXT 7 0 67 84.5 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat)+"\r\n"+

                    "TEXT 7 0 5 95.7 "+ObjeDonustur.KentString(_suOkumaDetay.Donem)+" \r\n"+
                    "TEXT 7 0 27 95.7 "+ObjeDonustur.KentString(_OkumaTuru)+"\r\n"+    // Okuma Turu
                    "TEXT 7 0 59 95.7 "+ObjeDonustur.KentString(_suOkumaDetay.DefterId+"/"+_suOkumaDetay.DefterSayfaId+"/"+_suOkumaDetay.DefterSira)+"\r\n"+   //Defter Bilgisi

                    "TEXT 7 0 59 100.4 "+ObjeDonustur.KentString(_suOkumaDetay.SuBedeliTutar.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 59 104.5 "+ObjeDonustur.KentString(_suOkumaDetay.AtikSuBedeliTutar.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 59 108.4 "+ObjeDonustur.KentString(_suOkumaDetay.BakimTutar.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 59 112.2 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBaglantiToplam.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 59 116.0 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBakimOnarimToplam.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 59 119.7 "+ObjeDonustur.KentString(_suOkumaDetay.CtvTutar.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 59 123.5 "+ObjeDonustur.KentString(_suOkumaDetay.EvselAtikTutar.setScale(2, 4))+"\r\n"+

                    "TEXT 7 0 59 128.0 "+ObjeDonustur.KentString(_KdvToplam.setScale(2, 4))+"\r\n"+

                    "TEXT 7 0 20 137.3 "+_suOkumaDetay.SonOdemeTarihi+" \r\n"+
                    "TEXT 7 0 38 137.3 "+ObjeDonustur.KentString(_suOkumaDetay.EskiBorc.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 57 137.3 "+ObjeDonustur.KentString(_suOkumaDetay.FaturaToplami.setScale(2))+"\r\n";

            // The rounding line is added only for a positive period amount, in millimetre units at
            // 149.3.
            if (_suOkumaDetay.DonemKusurat.compareTo(BigDecimal.valueOf(0))>0)
                yaziciDeger = yaziciDeger+"TEXT 7 0 5 149.3 "+(Common.TurkceKarakterCevir(textAboneKusurat))+"\r\n";

            // The warning is added only when the old debt is positive, in millimetre rows from
            // 167.3 to 180.3.
            if(_suOkumaDetay.EskiBorc.compareTo(BigDecimal.valueOf(0))>0) {
                yaziciDeger = yaziciDeger +
                        "TEXT 7 0 5 167.3 " + (Common.TurkceKarakterCevir(textBorcYazdir11)) + "\r\n" +
                        "TEXT 7 0 5 170.3 " + (Common.TurkceKarakterCevir(textBorcYazdir12)) + "\r\n" +
                        "TEXT 7 0 5 173.3 " + (Common.TurkceKarakterCevir(textBorcYazdir13)) + "\r\n" +
                        "TEXT 7 0 5 176.3 " + (Common.TurkceKarakterCevir(textBorcYazdir14)) + "\r\n" +
                        "TEXT 7 0 5 179.3 " + (Common.TurkceKarakterCevir(textBorcYazdir15)) + "\r\n" +
                        "TEXT 7 0 5 180.3 " + (Common.TurkceKarakterCevir(textBorcYazdir16)) + "\r\n";
            }

            yaziciDeger = yaziciDeger +
                    "TEXT 7 0 5 185.3 "+(Common.TurkceKarakterCevir(textBilgiYazdir11))+"\r\n"+
                    "TEXT 7 0 5 188.3 "+(Common.TurkceKarakterCevir(textBilgiYazdir12))+"\r\n"+
                    "TEXT 7 0 5 191.3 "+(Common.TurkceKarakterCevir(textBilgiYazdir13))+"\r\n";
            // SETLP selects the font for the following line-print output. It is sent just before
            // FORM and PRINT so that the label's field text is not affected.
            yaziciDeger = yaziciDeger + "! U1 SETLP 0 0 8\r\n" +
                    "FORM\r\n" +
                    "PRINT\r\n";

            Common.Ihbarnameyazdir(pActivity,yaziciDeger);
        }
        else if(GlobalCL.YaziciTur==4)
        {
            // This layout prints both address parts joined on one line at y 510, instead of on two
            // lines.
            yaziciDeger="! 0 200 200 1510 1\r\n" +
                    "BARCODE 128 1 2 20 160 20 "+_suOkumaDetay.AboneNo+"\r\n"+
                    "TEXT 7 0 140 425 "+ObjeDonustur.KentString(_suOkumaDetay.AboneNo)+"\r\n"+
                    "TEXT 7 0 450 425 "+ObjeDonustur.KentString(_SicilNo)+"\r\n"+    //Sicil No

                    "TEXT 7 0 140 460 "+Common.TurkceKarakterCevir(_suOkumaDetay.TarifeAdi+" ")+"\r\n"+
                    "TEXT 7 0 450 460 "+ObjeDonustur.KentString(_suOkumaDetay.SayacNo)+"\r\n"+

                    "TEXT 7 0 140 490 "+Common.TurkceKarakterCevir(_SicilAdi+" ")+"\r\n"+    //Sicil Adi

                    "TEXT 7 0 140 510 "+_adres1+_adres2+" \r\n"+

                    "TEXT 7 0 140 600 "+_suOkumaDetay.IlkEndeks+"\r\n"+
                    "TEXT 7 0 300 600 "+_suOkumaDetay.OncekiOkumaTarihi+"\r\n"+    //Onceki Okuma Tarihi

                    "TEXT 7 0 470 610 "+_suOkumaDetay.GunFarki+"\r\n"+
                    "TEXT 7 0 515 610 "+ObjeDonustur.KentString(Common.SaatGetir())+" \r\n"+

                    "TEXT 7 0 140 630 "+et_suOkumaSonEndeks.getText()+"\r\n"+
                    "TEXT 7 0 300 630 "+ObjeDonustur.KentString(Common.TarihGetir())+" \r\n"+


                    "TEXT 7 0 140 680 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat+_sarfiyat)+"\r\n"+
                    "TEXT 7 0 220 680 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat1)+"\r\n"+
                    "TEXT 7 0 350 680 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat2)+"\r\n"+
                    "TEXT 7 0 480 680 "+ObjeDonustur.KentString(_suOkumaDetay.Sarfiyat3)+"\r\n"+
                    "TEXT 7 0 550 680 "+ObjeDonustur.KentString(_suOkumaDetay.EkSarfiyat)+"\r\n"+

                    "TEXT 7 0 40 740 "+ObjeDonustur.KentString(_suOkumaDetay.Donem)+" \r\n"+    //Donem
                    "TEXT 7 0 210 740 "+ObjeDonustur.KentString(_OkumaTuru)+"\r\n"+    // Okuma Turu
                    "TEXT 7 0 460 740 "+ObjeDonustur.KentString(_suOkumaDetay.DefterId+"/"+_suOkumaDetay.DefterSayfaId+"/"+_suOkumaDetay.DefterSira)+" \r\n"+   //Defter Bilgisi

                    "TEXT 7 0 470 810 "+ObjeDonustur.KentString(_suOkumaDetay.SuBedeliTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 7 0 470 840 "+ObjeDonustur.KentString(_suOkumaDetay.AtikSuBedeliTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 7 0 470 870 "+ObjeDonustur.KentString(_suOkumaDetay.BakimTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 7 0 470 900 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBaglantiToplam.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 470 930 "+ObjeDonustur.KentString(_suOkumaDetay.SabitBakimOnarimToplam.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 470 960 "+ObjeDonustur.KentString(_suOkumaDetay.CtvTutar.setScale(2, 4))+" \r\n"+
                    "TEXT 7 0 470 990 "+ObjeDonustur.KentString(_suOkumaDetay.EvselAtikTutar.setScale(2, 4))+" \r\n"+

                    "TEXT 7 0 470 1020 "+ObjeDonustur.KentString(_KdvToplam.setScale(2, 4))+" \r\n"+

                    "TEXT 7 0 160 1100 "+_suOkumaDetay.SonOdemeTarihi+" \r\n"+
                    "TEXT 7 0 350 1100 "+ObjeDonustur.KentString(_suOkumaDetay.EskiBorc.setScale(2, 4))+"\r\n"+
                    "TEXT 7 0 450 1100 "+ObjeDonustur.KentString(_suOkumaDetay.FaturaToplami.setScale(2))+" \r\n";

            // The rounding line is added only for a positive period amount.
            if (_suOkumaDetay.DonemKusurat.compareTo(BigDecimal.valueOf(0))>0)
                yaziciDeger = yaziciDeger+"TEXT 7 0 6 1185 "+(Common.TurkceKarakterCevir(textAboneKusurat))+"\r\n";

            // The warning lines are appended one at a time here, but they hold the same text and
            // use the same positive-debt rule as in the other layouts.
            if(_suOkumaDetay.EskiBorc.compareTo(BigDecimal.valueOf(0))>0)
            {
                yaziciDeger=yaziciDeger+"TEXT 7 0 6 1220 "+(Common.TurkceKarakterCevir(textBorcYazdir11))+"\r\n";
                yaziciDeger=yaziciDeger+"TEXT 7 0 6 1240 "+(Common.TurkceKarakterCevir(textBorcYazdir12))+"\r\n";
                yaziciDeger=yaziciDeger+"TEXT 7 0 6 1260 "+(Common.TurkceKarakterCevir(textBorcYazdir13))+"\r\n";
                yaziciDeger=yaziciDeger+"TEXT 7 0 6 1280 "+(Common.TurkceKarakterCevir(textBorcYazdir14))+"\r\n";
                yaziciDeger=yaziciDeger+"TEXT 7 0 6 1300 "+(Common.TurkceKarakterCevir(textBorcYazdir15))+"\r\n";
                yaziciDeger=yaziciDeger+"TEXT 7 0 6 1320 "+(Common.TurkceKarakterCevir(textBorcYazdir16))+"\r\n";

            }
            yaziciDeger=yaziciDeger+"TEXT 7 0 6 1330 "+(Common.TurkceKarakterCevir(textBilgiYazdir11))+"\r\n";
            yaziciDeger=yaziciDeger+"TEXT 7 0 6 1350 "+(Common.TurkceKarakterCevir(textBilgiYazdir12))+"\r\n";
            yaziciDeger=yaziciDeger+"TEXT 7 0 6 1370 "+(Common.TurkceKarakterCevir(textBilgiYazdir13))+"\r\n";
            // FORM and PRINT are appended last, after every optional line, so the printer receives
            // the whole label before it prints.
            yaziciDeger=yaziciDeger+"FORM\r\n";
            yaziciDeger=yaziciDeger+"PRINT\r\n";

            Common.Ihbarnameyazdir(pActivity, yaziciDeger);

        }

    }
}
