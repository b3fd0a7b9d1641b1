/*
 * Screen that searches for one subscriber record by AboneNo, SicilNo or TcKimlikNo and shows the
 * result across nineteen text fields. onCreate binds the views and sends all three clickable views
 * to onClick. The search button runs SuAboneArama under a progress dialog. SuAboneArama reads the
 * inputs and posts them as JSON to the web service, together with the session values from
 * GlobalCL. It then either logs and shows the server's error or copies the returned record into
 * the fields. The clear button empties every field after confirmation, and both the back button
 * and the back key return to Menu and finish this activity.
 */
package com.tordetec.belsoftmobil.SuAbone.CIslem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuAbone.CType.SuAboneCType;
import com.tordetec.belsoftmobil.SuAbone.CType.SuAboneGType;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class SuAbone extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Alias of this activity, used as the context for the Common helpers and for the Intent to
     * Menu.
     */
    AppCompatActivity pActivity=this;

    //region Nesneler
    EditText et_suAboneAboneDurumu;
    /**
     * AboneNo, SicilNo and TcKimlikNo are read as search criteria, then overwritten with the
     * values the server returns.
     */
    EditText et_suAboneAboneNo;
    EditText et_suAboneSicilNo;
    EditText et_suAboneTcKimlik;
    EditText et_suAboneAboneBorc;
    EditText et_suAboneSicilBorc;
    EditText et_suAboneAdiSoyadi;
    EditText et_suAboneSayacBilgi;
    EditText et_suAboneSayacNo;
    EditText et_suAboneBabaAdi;
    EditText et_suAboneAnneAdi;
    EditText et_suAboneCepTelefonu;
    EditText et_suAboneTarifeAdi;
    EditText et_suAboneAboneTuruAdi;
    EditText et_suAboneBolge;
    EditText et_suAboneDefterAdi;
    EditText et_suAboneDefterBilgi;
    EditText et_suAboneSonEndeks;
    EditText et_suAboneAdres;

    Button btn_suAboneArama;
    Button btn_suAboneTemizle;

    ImageView suAbonebackbutton;

    //endregion

    //region Override
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_abone);
        // Keeps the display from sleeping for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        et_suAboneAboneDurumu=(EditText)findViewById(R.id.et_suAboneAboneDurumu);
        et_suAboneAboneNo=(EditText)findViewById(R.id.et_suAboneAboneNo);
        et_suAboneSicilNo=(EditText)findViewById(R.id.et_suAboneSicilNo);
        et_suAboneTcKimlik=(EditText)findViewById(R.id.et_suAboneTcKimlik);
        et_suAboneAboneBorc=(EditText)findViewById(R.id.et_suAboneAboneBorc);
        et_suAboneSicilBorc=(EditText)findViewById(R.id.et_suAboneSicilBorc);
        et_suAboneAdiSoyadi=(EditText)findViewById(R.id.et_suAboneAdiSoyadi);
        et_suAboneSayacBilgi=(EditText)findViewById(R.id.et_suAboneSayacBilgi);
        et_suAboneSayacNo=(EditText)findViewById(R.id.et_suAboneSayacNo);
        et_suAboneBabaAdi=(EditText)findViewById(R.id.et_suAboneBabaAdi);
        et_suAboneAnneAdi=(EditText)findViewById(R.id.et_suAboneAnneAdi);
        et_suAboneCepTelefonu=(EditText)findViewById(R.id.et_suAboneCepTelefonu);
        et_suAboneTarifeAdi=(EditText)findViewById(R.id.et_suAboneTarifeAdi);
        et_suAboneAboneTuruAdi =(EditText)findViewById(R.id.et_suAboneAboneTuruAdi);
        et_suAboneBolge=(EditText)findViewById(R.id.et_suAboneBolge);
        et_suAboneDefterAdi=(EditText)findViewById(R.id.et_suAboneDefterAdi);
        et_suAboneDefterBilgi=(EditText)findViewById(R.id.et_suAboneDefterBilgi);
        et_suAboneSonEndeks=(EditText)findViewById(R.id.et_suAboneSonEndeks);
        et_suAboneAdres=(EditText)findViewById(R.id.et_suAboneAdres);

        btn_suAboneArama=(Button)findViewById(R.id.btn_suAboneArama);
        btn_suAboneTemizle=(Button)findViewById(R.id.btn_suAboneTemizle);

        suAbonebackbutton=(ImageView)findViewById(R.id.suAbonebackbutton);

        // This activity is the shared listener, so onClick tells the views apart by reference.
        btn_suAboneArama.setOnClickListener(this);
        btn_suAboneTemizle.setOnClickListener(this);

        suAbonebackbutton.setOnClickListener(this);

        // Focus starts on AboneNo, the first search key.
        et_suAboneAboneNo.requestFocus();

    }
    //endregion

    //region Metodlar
    public void SuAboneArama()
    {
        // Both numbers go through KentLong while the ID stays as raw text; the check below counts
        // a non-positive number or empty text as not given.
        long AboneNo=ObjeDonustur.KentLong(String.valueOf(et_suAboneAboneNo.getText()));
        long SicilNo=ObjeDonustur.KentLong(String.valueOf(et_suAboneSicilNo.getText()));
        String TcKimlikNo=String.valueOf(et_suAboneTcKimlik.getText());

        // The search is refused only when all three keys are missing, for example AboneNo 0,
        // SicilNo 0 and empty ID text. With AboneNo 0, SicilNo 0 and an ID text of 11 digits, the
        // request still goes out.
        if(AboneNo<=0 && SicilNo<=0 && TcKimlikNo.length()<=0)
        {
            Common.MesajUyari(pActivity,"uyarı","Bilgiler Boş Geçilemez");
            return;
        }

        SuAboneGType suAboneGType=new SuAboneGType();
        // Created only so that its getClass() names the type Gson parses the response into; the
        // parsed object then replaces it.
        SuAboneCType suAboneCType=new SuAboneCType();

        // Each request carries the stored login values and the team id from GlobalCL alongside the
        // search keys.
        suAboneGType.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
        suAboneGType.Guvenlik.Sifre=GlobalCL.Sifre;
        suAboneGType.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;

        suAboneGType.EkipId=GlobalCL.EkipId;

        suAboneGType.suAboneCLib.AboneNo=AboneNo;
        suAboneGType.suAboneCLib.SicilNo=SicilNo;
        suAboneGType.suAboneCLib.TcKimlikNo=""+TcKimlikNo;

        // The address is rebuilt on each call from GlobalCL.WSAdresi, so a changed server setting
        // takes effect on the next search.
        String WSAdresi="http://"+GlobalCL.WSAdresi+"/api/SuAbone/BelsoftMobilApiSuAboneArama";
        WSIstekSonucu wsIstekSonucu=Common.WSIstek(pActivity,WSAdresi,new Gson().toJson(suAboneGType));

        if(wsIstekSonucu.HataVarMi)
        {
            Common.MesajUyari(pActivity,"uyarı",wsIstekSonucu.HataMesaj);
        }

        suAboneCType=new Gson().fromJson(wsIstekSonucu.GelenData,suAboneCType.getClass());

        // A HataKodu above zero marks a server-side error. It is stored through MobilHataKaydet
        // with GlobalCL.hataAbone as its origin and then shown, and the fields keep their current
        // text.
        if(suAboneCType.GeriBildirim.HataKodu>0)
        {
            MobilHataCL mobilHataCL=new MobilHataCL();
            mobilHataCL.Kodu=suAboneCType.GeriBildirim.HataKodu;
            mobilHataCL.Aciklama=suAboneCType.GeriBildirim.HataAciklama;
            mobilHataCL.GeldigiYerId= GlobalCL.hataAbone;
            Common.MobilHataKaydet(pActivity,mobilHataCL);
            Common.MesajUyari(pActivity,"uyarı",suAboneCType.GeriBildirim.HataAciklama);
        }
        else
        {
            // Every returned value passes through KentString before display, so numeric,
            // BigDecimal and text values all go through one conversion.
            et_suAboneAboneDurumu.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.AboneDurumu));
            et_suAboneAboneNo.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.AboneNo));
            et_suAboneSicilNo.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.SicilNo));
            et_suAboneTcKimlik.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.TcKimlikNo));
            et_suAboneAboneBorc.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.AboneBorc));
            et_suAboneSicilBorc.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.SicilBorc));
            et_suAboneAdiSoyadi.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.AdiSoyadi));
            et_suAboneSayacBilgi.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.SayacBilgi));
            et_suAboneSayacNo.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.SayacNo));
            et_suAboneBabaAdi.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.BabaAdi));
            et_suAboneAnneAdi.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.AnneAdi));
            et_suAboneCepTelefonu.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.CepTelefonu));
            et_suAboneTarifeAdi.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.TarifeAdi));
            et_suAboneAboneTuruAdi.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.AboneTuruAdi));
            et_suAboneBolge.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.Bolge));
            et_suAboneDefterAdi.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.DefterAdi));
            et_suAboneDefterBilgi.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.DefterBilgi));
            et_suAboneSonEndeks.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.SonEndeks));
            et_suAboneAdres.setText(ObjeDonustur.KentString(suAboneCType.suAboneCLib.Adres));

        }
    }

    public void GeriButon()
    {
        // Opens Menu and finishes this activity, so it is removed from the back stack instead of
        // staying beneath Menu.
        Intent intent=new Intent(pActivity,Menu.class);
        startActivity(intent);
        finish();
    }
    //endregion

    //region Event Metodları
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key leads to Menu like the on-screen back button, and the method returns true
        // for every key code, reporting each press as handled.
        if(keyCode==android.view.KeyEvent.KEYCODE_BACK)
        {
            GeriButon();
        }
        return true;
    }

    @Override
    public void onClick(View v)
    {

        if(v==btn_suAboneArama)
        {
            // The dialog is shown before the search and closed in finally, so it is dismissed
            // whether SuAboneArama returns or throws.
            ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
            try
            {
                SuAboneArama();
            }
            catch (Exception ex)
            {
            }
            finally {
                progressDialog.dismiss();
            }
        }
        else if (v==btn_suAboneTemizle)
        {
            // Nothing is cleared unless the user confirms in the MesajOnay dialog.
            Boolean Onay=Common.MesajOnay(pActivity,"Temizleme İşlemi", "Temizlemek İstediğinize Emin Misiniz ?");
            if(Onay) {
                et_suAboneAboneDurumu.setText("");
                et_suAboneAboneNo.setText("");
                et_suAboneSicilNo.setText("");
                et_suAboneTcKimlik.setText("");
                et_suAboneAboneBorc.setText("");
                et_suAboneSicilBorc.setText("");
                et_suAboneAdiSoyadi.setText("");
                et_suAboneSayacBilgi.setText("");
                et_suAboneSayacNo.setText("");
                et_suAboneBabaAdi.setText("");
                et_suAboneAnneAdi.setText("");
                et_suAboneCepTelefonu.setText("");
                et_suAboneTarifeAdi.setText("");
                et_suAboneAboneTuruAdi.setText("");
                et_suAboneBolge.setText("");
                et_suAboneDefterAdi.setText("");
                et_suAboneDefterBilgi.setText("");
                et_suAboneSonEndeks.setText("");
                et_suAboneAdres.setText("");

            // Focus goes back to AboneNo so a new search can be typed straight away.
            et_suAboneAboneNo.requestFocus();
            }
        }
        else if (v==suAbonebackbutton)
        {
            GeriButon();
        }
    }
    //endregion
}
