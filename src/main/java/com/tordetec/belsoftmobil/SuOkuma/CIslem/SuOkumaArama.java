/*
 * Searches for a water-reading subscriber from three numeric fields: subscriber number, meter
 * number and ID number. The search button runs SuAboneArama, which first looks for a matching
 * reading-detail row in the local database. If a row is found and no ID number was given, it opens
 * SuOkuma with that row's id. Otherwise it posts a JSON request to the web service and hands the
 * result list to SuOkumaAramaKayit. The back button and the back key both return to SuOkumaListesi
 * and close this screen.
 */
package com.tordetec.belsoftmobil.SuOkuma.CIslem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaParametre;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class SuOkumaArama extends AppCompatActivity implements View.OnClickListener{

    /**
     * Kept as a field so the listener and helper methods can pass this activity as the context for
     * dialogs, database helpers and intents.
     */
    AppCompatActivity pActivity = this;
    EditText et_suOkumaAboneNo;
    EditText et_suOkumaSayacNo;
    EditText et_suOkumaTcKimlik;

    Button btn_suOkumaArama;
    Button btn_suOkumaTemizle;

    ImageView suOkumabackbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.su_okuma_arama);

        et_suOkumaAboneNo = (EditText) findViewById(R.id.et_suOkumaAboneNo);
        et_suOkumaSayacNo = (EditText) findViewById(R.id.et_suOkumaSayacNo);
        et_suOkumaTcKimlik = (EditText) findViewById(R.id.et_suOkumaTcKimlik);

        btn_suOkumaArama  = (Button) findViewById(R.id.btn_suOkumaArama);
        btn_suOkumaTemizle= (Button) findViewById(R.id.btn_suOkumaTemizle);

        suOkumabackbutton = findViewById(R.id.suOkumabackbutton);

        btn_suOkumaArama.setOnClickListener(this);
        btn_suOkumaTemizle.setOnClickListener(this);

        suOkumabackbutton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Views are matched by reference against the stored fields. The progress dialog is
        // dismissed in finally, so it closes whether the search returns normally, returns early on
        // the empty-input warning, or throws.
        if(v == btn_suOkumaArama){

            ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);

            try{
                SuAboneArama();

            }catch (Exception ex){
                Common.MesajUyari(pActivity,"uyarı","Arama İşlemi Başarısız Oldu.");
            }finally {
                progressDialog.dismiss();
            }

        } else if(v == btn_suOkumaTemizle){
            // Fields are cleared only when MesajOnay returns true.
            if(Common.MesajOnay(pActivity,"Temizleme İşlemi","Temizlemek İstediğinize Emin Misiniz ?")){

                et_suOkumaAboneNo.setText("");
                et_suOkumaSayacNo.setText("");

            }
        } else if(v== suOkumabackbutton)
        {
            GeriButon();

        }
    }

    public void SuAboneArama(){

        // Zero is the starting value, and later checks treat zero or less as not entered.
        long AboneNo = 0;
        long SayacNo = 0;
        long TcKimlikNo = 0;

        //El Bilgileri Al
        String AboneNoSTR = String.valueOf(et_suOkumaAboneNo.getText());
        String SayacNoSTR = String.valueOf(et_suOkumaSayacNo.getText());
        String TcKimlikNoSTR = String.valueOf(et_suOkumaTcKimlik.getText());

        // Each field is converted with KentLong, and the result is compared against zero below.
        AboneNo   = ObjeDonustur.KentLong(AboneNoSTR);
        SayacNo   = ObjeDonustur.KentLong(SayacNoSTR);
        TcKimlikNo= ObjeDonustur.KentLong(TcKimlikNoSTR);

        // If all three values are zero or less, for example "0", "0" and "0", a warning is shown
        // and the method returns before any database or network work.
        if((AboneNo <=0) && (SayacNo <= 0) && (TcKimlikNo <= 0) ){

            Common.MesajUyari(pActivity,"uyarı","Bilgiler Boş Geçilemez");
            return;
        }

        //Okuma Detay  tabloları var ise oluştur
        DbSu_OkumaDetay dbSu_baslangic_okumaDetay = new DbSu_OkumaDetay(pActivity);
        // TabloCreate(false) runs before any query so the lookups below have a table to read.
        dbSu_baslangic_okumaDetay.TabloCreate(false);
        dbSu_baslangic_okumaDetay.close();

        //Okuma Detay Bilgileri Al
        SuOkumaDetayCL suOkumaDetayCL = dbSu_baslangic_okumaDetay.ListeAboneNoSayacNo(AboneNo,SayacNo,"");

        //Okuma Parametre Bilgileri Al
        DbSu_OkumaParametre dbsu_okumaParametre = new DbSu_OkumaParametre(pActivity);
        dbsu_okumaParametre.TabloCreate(false);

        // The local lookup uses only the subscriber and meter numbers. So any positive ID number
        // always sends the search to the web service, even when a local row exists.
        if(suOkumaDetayCL.KayitVarMi && TcKimlikNo<=0){

            Common.MesajYazisizBilgiGoster(pActivity);

            Intent SuOkumaDetay = new Intent(pActivity, SuOkuma.class);

            // The id travels as a string extra. finish() removes this screen, so going back from
            // the detail screen does not return here.
            SuOkumaDetay.putExtra("id",""+String.valueOf(suOkumaDetayCL.Id));
            startActivity(SuOkumaDetay);
            finish();
        }

        else{

            SuOkumaGType suOkumaKayitGType = new SuOkumaGType();
            SuOkumaCType suOkumaKayitCType = new SuOkumaCType();

            //Global Kullancıcı Bilgile
            suOkumaKayitGType.Guvenlik.PersonelKodu       = GlobalCL.PersonelKodu;
            // Credentials and team id are copied from GlobalCL into the request's Guvenlik block.
            suOkumaKayitGType.Guvenlik.Sifre              = GlobalCL.Sifre;
            suOkumaKayitGType.Guvenlik.GuvenlikKodu       = GlobalCL.GuvenlikKodu;

            suOkumaKayitGType.EkipId = GlobalCL.EkipId;

            suOkumaKayitGType.AboneNo=AboneNo;
            suOkumaKayitGType.SayacNo=SayacNo;
            // Sent as text; when the field was left empty this is the converted value, such as
            // "0".
            suOkumaKayitGType.TcKimlikNo=""+TcKimlikNo;

            //Bir Önceki  Abone No Gönder
            suOkumaKayitGType.OncekiAboneNo =dbSu_baslangic_okumaDetay.OkuId(dbsu_okumaParametre.OkuId().OncekiOkumaId).AboneNo;

            // The previous subscriber number assigned just above comes from two reads:
            // OncekiOkumaId from the parameter table, then the AboneNo of the detail row with that
            // id. The request body is the Gson JSON of the G-type object.
            String url = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaArama";

            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity,url,new Gson().toJson(suOkumaKayitGType));

            if(wsIstekSonucu.HataVarMi){
                GlobalCL.OkumaVerileriGondermeDegisken=true;
            }
            // GelenData is parsed into SuOkumaCType whether or not HataVarMi was set.
            suOkumaKayitCType = new Gson().fromJson(wsIstekSonucu.GelenData,SuOkumaCType.class);
            GlobalCL.OkumaVerileriGondermeDegisken=true;

            // A positive HataKodu from the server is saved as a MobilHataCL tagged with
            // GlobalCL.hataOkuma, and its description is shown to the user.
            if(suOkumaKayitCType.GeriBildirim.HataKodu > 0){

                MobilHataCL mobilHataCL = new MobilHataCL();

                mobilHataCL.Kodu = suOkumaKayitCType.GeriBildirim.HataKodu;
                mobilHataCL.Aciklama = suOkumaKayitCType.GeriBildirim.HataAciklama;
                mobilHataCL.GeldigiYerId = GlobalCL.hataOkuma;

                Common.MobilHataKaydet(pActivity,mobilHataCL);
                Common.MesajUyari(pActivity,"uyarı",suOkumaKayitCType.GeriBildirim.HataAciklama);
            }

            else{

                // When at least one record comes back, the flag is reset to false. The whole
                // response is re-serialized to JSON and passed as the "AboneBilgi" extra.
                if(suOkumaKayitCType.SuAboneAramaCLibList.size() > 0) {
                    GlobalCL.OkumaVerileriGondermeDegisken=false;
                    Common.MesajYazisizBilgiGoster(pActivity);
                    Intent suOkumaAramaKayit = new Intent(pActivity, SuOkumaAramaKayit.class);
                    suOkumaAramaKayit.putExtra("AboneBilgi", "" + new Gson().toJson(suOkumaKayitCType));
                    startActivity(suOkumaAramaKayit);
                    finish();
                }
                else
                {
                    // An empty result list leaves the user on this screen with a not-found
                    // warning.
                    Common.MesajUyari(pActivity,"Kayıt Bulunamadı","Kayıt Bilgileri Bulunamadı.");
                }

            }
        }
    }

    /**
     * Opens the list screen and finishes this one instead of popping the back stack.
     */
    public void GeriButon(){

        Intent intent = new Intent(pActivity,SuOkumaListesi.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the on-screen back button. The method returns true
        // for every key code, so no key event reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GeriButon();

            return true;
        }

        return true;
    }
}
