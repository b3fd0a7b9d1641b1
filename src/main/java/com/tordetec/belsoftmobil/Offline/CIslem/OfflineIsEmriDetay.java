/*
 * Shows one offline work order held in GlobalCL.isEmriCl and turns button taps into status changes
 * written to the local database tables. onStart fills the screen from that shared object, which is
 * decoded from the Gson JSON in the "isEmriClass" extra, or reused when GlobalCL.isEmriClNo is
 * nonzero. The buttons all go through IsEmriDetayButonlar. isdurumIntikal updates the pool,
 * pool-detail and list tables, logs a movement row with time and coordinates, and opens
 * OfflineIsEmriIntikal. isdurumIade and isdurumIptal open a reason dialog and write the same three
 * tables only after a reason is chosen.
 */
package com.tordetec.belsoftmobil.Offline.CIslem;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuz;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetayHareket;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriIptalNedenleri;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriListesi;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.Menu.CIslem.Bilgiler;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

/**
 * Each screen change starts the next activity and then calls finish(), so this activity does not
 * stay on the back stack.
 */
public class OfflineIsEmriDetay extends AppCompatActivity {
    

    TextView  isEmri,isEmriAciklamasi,isEmriTarihi;
    TextView  isEmriDetayKullaniciAdi,isEmriDetayKullaniciSoyadi,isEmriDetayKullaniciTelefon,isEmriAdres;
    TextView  isEmriDetayAdresTarifi;


    ImageView isEmriDetaybackbutton;
    LinearLayout layoutIsEmriIsTuru;

    LinearLayout eklenecekLinearLayout;


    ArrayAdapter<String>adapter;


    Button isemridetay_btniseIntikalEt,isemridetay_btnisiekibetrasfer,isemridetay_btnisiiadeet,isemridetay_btnisbirlestir;

    /**
     * Set from GlobalCL.isEmriCl.HavuzDetayId in IsEmriDetayDoldur, then sent as the "id" extra
     * when OfflineIsEmriIntikal is opened.
     */
    public long    isEmriHavuzDetayId=0;

    public static long AcikHavuzId=0;
    public static long AcikHavuzDetayId=0;
    /**
     * Holds this activity so the anonymous listeners below can pass it as a Context without
     * writing OfflineIsEmriDetay.this.
     */
    public AppCompatActivity pActivity=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Picks the layout: dark plus AlternatifTema gives alt_is_emri_detay, dark alone gives
        // dark_is_emri_detay, and any other case, including AlternatifTema without dark, gives
        // is_emri_detay. The alternate layout holds the menu-bar views that AlternatifTemaButonlar
        // looks up.
        if(GlobalCL.DarkTheme==1 && GlobalCL.AlternatifTema) {
            setContentView(R.layout.alt_is_emri_detay);
        }else if(GlobalCL.DarkTheme==1){
            setContentView(R.layout.dark_is_emri_detay);
        }else {
            setContentView(R.layout.is_emri_detay);
        }


        if(GlobalCL.DarkTheme==1)
        {
            pActivity.setTheme(R.style.DarkThemeIsEmriDetay);
        }


        GlobalCL.offlineGuncelleYap=true;

        isEmri                     =   (TextView)findViewById(R.id.isEmriDetayIsEmri);
        isEmriAciklamasi           =   (TextView)findViewById(R.id.isEmriDetayIsAciklama);
        isEmriDetayAdresTarifi     =   (TextView)findViewById(R.id.isEmriDetayAdresTarifi);
        isEmriAdres                =   (TextView)findViewById(R.id.isEmriDetayAdres);
        isEmriTarihi               =   (TextView)findViewById(R.id.isEmriDetayIsTarihi);
        layoutIsEmriIsTuru         =   (LinearLayout)findViewById(R.id.isEmriDetayLinearLayoutIsTuru);
        isEmriDetaybackbutton      =   (ImageView)findViewById(R.id.isEmriDetaybackbutton);
        isEmriDetayKullaniciAdi    =   (TextView)findViewById(R.id.isEmriDetayKullaniciAdi);
        isEmriDetayKullaniciSoyadi =  (TextView)findViewById(R.id.isEmriDetayKullaniciSoyadi);
        isEmriDetayKullaniciTelefon=  (TextView)findViewById(R.id.isEmriDetayKullaniciTelefon);

        eklenecekLinearLayout      =(LinearLayout)findViewById(R.id.ekleneceklayout);


        //isemri butonlar
        isemridetay_btniseIntikalEt =  (Button)findViewById(R.id.isemridetay_btniseIntikalEt);
        isemridetay_btnisiiadeet    =  (Button)findViewById(R.id.isemridetay_btnisiiadeet);
        isemridetay_btnisbirlestir  =  (Button)findViewById(R.id.isemridetay_btnisbirlestir);




        isemridetay_btniseIntikalEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Common.MesajOnay is used as a boolean, so the status change runs only when it
                // returns true.
                if(Common.MesajOnay(pActivity,"İntikal","İntikal Etmek İstediğinize Emin Misiniz ? "))
                {
                    IsEmriDetayButonlar(GlobalCL.isdurumIntikal);
                }

            }
        });

        isemridetay_btnisiiadeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No confirmation here; the reason dialog opened by IsEmriDetayButonlar serves as
                // the check before anything is written.
                IsEmriDetayButonlar(GlobalCL.isdurumIade);
            }
        });


        isemridetay_btnisbirlestir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent isemriBirlestir = new Intent(pActivity,OfflineIsEmriIsBirlestir.class);
                // The pool id is taken from the text shown in isEmri, which IsEmriDetayDoldur
                // filled with the trimmed HavuzId.
                isemriBirlestir.putExtra("HavuzId",""+isEmri.getText());
                startActivity(isemriBirlestir);
                finish();
            }
        });


        //kullanıcı telefon
        isEmriDetayKullaniciTelefon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 101 ties this request to the case 101 branch in
                // onRequestPermissionsResult.
                if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CALL_PHONE}, 101);
                } else {

                    // Only a text of exactly ten digits after trimming opens the dialer; any other
                    // value, such as one with spaces or a plus sign, makes the tap do nothing.
                    if (!isEmriDetayKullaniciTelefon.getText().toString().trim().matches("")
                            && isEmriDetayKullaniciTelefon.getText().toString().trim().matches("[0-9]{10}")) {
                        String number = isEmriDetayKullaniciTelefon.getText().toString();


                        // 0 olmadan başlarsa basına 0 ekle
                        Character  a= isEmriDetayKullaniciTelefon.getText().charAt(0);

                        // A leading 0 is added when the first character is not 0. For example,
                        // 5321234567 becomes 05321234567, while 0321234567 is left as it is.
                        if(!a.toString().trim().equals("0"))
                        {
                            number="0"+number;
                        }



                        Uri call = Uri.parse("tel:" + number);
                        // ACTION_DIAL only fills the dialer with the number; the user still has to
                        // start the call.
                        Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                        startActivity(aramaIntent);
                    }
                }

            }
        });




        isEmriDetaybackbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                 // Dismisses the loading dialog kept in a static field of OfflineIsEmriListesi,
                 // then reopens that list and closes this screen.
                 OfflineIsEmriListesi.yukleniyorDialog.dismiss();
                 Intent isemriListesi=new Intent(pActivity,OfflineIsEmriListesi.class);
                 startActivity(isemriListesi);
                 finish();
            }
        });




        // The shake handling is wired only for the standard layouts; the alternate theme gets its
        // menu-bar handlers in onStart instead.
        if(!GlobalCL.AlternatifTema) {
            CihazSallama();
        }
    }



    @Override
    protected void onStart() {
        super.onStart();

        // Common.DegerOku runs before IsEmriDetayDoldur, so whatever it loads is in place before
        // the screen is filled.
        Common.DegerOku(pActivity);

        IsEmriDetayDoldur();

        Common.InternetKontrolOffline(pActivity);


        // AlternatifTemaButonlar runs on every onStart, so its listeners are set again each time
        // the screen comes back into view.
        if(GlobalCL.AlternatifTema) {
            AlternatifTemaButonlar();
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is handled the same way as the back image: the list's loading dialog is
        // dismissed, the list is opened and this screen is closed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handled the same way as the back button. Every other key is passed
            // on to the default handling.
            OfflineIsEmriListesi.yukleniyorDialog.dismiss();
            Intent isemriListesi=new Intent(pActivity,OfflineIsEmriListesi.class);
            startActivity(isemriListesi);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void CihazSallama(){
        // These view ids come from the bottom button bar in the layout and are handed as a group
        // to Common.CihazSallama.
        ImageView maskiLogo=(ImageView)findViewById(R.id.maskiLogo);
        ConstraintLayout alt_butonlar=(ConstraintLayout)findViewById(R.id.alt_butonlar);
        ImageView alt_butonlar_logo=(ImageView)findViewById(R.id.alt_butonlar_logo);
        ImageView alt_butonlar_cikis=(ImageView)findViewById(R.id.alt_butonlar_cikis);
        ToggleButton alt_butonlar_flash=(ToggleButton)findViewById(R.id.alt_butonlar_flash);
        Button alt_butonlar_info=(Button)findViewById(R.id.alt_butonlar_info);


        Common.CihazSallama(pActivity,maskiLogo,alt_butonlar,alt_butonlar_logo,alt_butonlar_cikis,alt_butonlar_info,alt_butonlar_flash);
    }

    public void IsEmriDetayDoldur(){

        // When isEmriClNo is 0, the work order comes from the JSON in the "isEmriClass" extra and
        // replaces GlobalCL.isEmriCl. Otherwise the object already stored there is kept and the
        // flag is reset to 0, so the next call reads the extra again.
        if(GlobalCL.isEmriClNo==0) {
            Intent intent = getIntent();
            Gson gson = new Gson();
            IsEmriCL isEmriCl = gson.fromJson(intent.getStringExtra("isEmriClass"), IsEmriCL.class);

            GlobalCL.isEmriCl = isEmriCl;
        }else{
            IsEmriCL isEmriCl=GlobalCL.isEmriCl;
            GlobalCL.isEmriClNo=0;
        }


        isEmri.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.HavuzId).trim());


        isEmriAciklamasi.setText("");

        // Description rules: if both HizmetTuruAdi and HizmetAciklama are non-empty, HizmetTuruAdi
        // is shown. If the field is still blank, the trimmed HizmetAciklama is used, then
        // HizmetTuruAdi untrimmed. For example, HizmetTuruAdi "" and HizmetAciklama "X" gives "X".
        if(!GlobalCL.isEmriCl.HizmetTuruAdi.equals("") && !GlobalCL.isEmriCl.HizmetAciklama.equals("")) {
            isEmriAciklamasi.setText(GlobalCL.isEmriCl.HizmetTuruAdi);
        }

        if(isEmriAciklamasi.getText().toString().trim().equals("")) {
            isEmriAciklamasi.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.HizmetAciklama).trim());
        }

        if(isEmriAciklamasi.getText().toString().trim().equals("")) {
            isEmriAciklamasi.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.HizmetTuruAdi));
        }


        isEmriTarihi.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.Tarihi).trim());
        isEmriAdres.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.Adresi).trim());
        isEmriDetayAdresTarifi.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.AdresTarifi).trim());

        isEmriDetayKullaniciAdi.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.IEMRKisiAdi).trim());
        isEmriDetayKullaniciSoyadi.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.IEMRKisiSoyadi).trim());
        isEmriDetayKullaniciTelefon.setText(ObjeDonustur.KentString(GlobalCL.isEmriCl.IEMRKisiTelefon).trim());

        // The id is passed through String.valueOf and KentLong to get a long, whatever type
        // HavuzDetayId has.
        isEmriHavuzDetayId         =  ObjeDonustur.KentLong(String.valueOf(GlobalCL.isEmriCl.HavuzDetayId));

        // Work orders with status isdurumYeniIs or isdurumIsiDurdur have the work-type section
        // hidden; every other status leaves it as the layout defines it.
        if(GlobalCL.isEmriCl.Durumu==GlobalCL.isdurumYeniIs || GlobalCL.isEmriCl.Durumu==GlobalCL.isdurumIsiDurdur){
            layoutIsEmriIsTuru.setVisibility(View.GONE);

        }



        //layoutta spinner oluşturma
        Spinner spinner =new Spinner(this);
        // A drop-down width of -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the list opens as
        // wide as the screen allows.
        spinner.setDropDownWidth(-1);
        eklenecekLinearLayout.addView(spinner);


    }


    /**
     * isdurumIade and isdurumIptal only open the reason dialog here; every other status is written
     * straight away. Common.InternetKontrolOffline runs after either branch.
     */
    public void IsEmriDetayButonlar(int pDurum){

        if(pDurum == GlobalCL.isdurumIade || pDurum == GlobalCL.isdurumIptal){
            // The reasons are read in full and the database helper is closed before the dialog
            // opens; the dialog then filters them by type.
            DbIsEmriIptalNedenleri dbIsEmriIptalNedenleri=new DbIsEmriIptalNedenleri(pActivity);
            OfflineCType offlineCType= dbIsEmriIptalNedenleri.Oku();
            dbIsEmriIptalNedenleri.close();
            IsEmriDetayIptalNedenleriGoster(offlineCType,pDurum);

        }else{
            // The pool table gets its own status code. isdurumIntikal maps to
            // havuzdurumIslemdeOlan, and any other pDurum is stored unchanged, while the detail
            // and list tables always get pDurum itself.
            long HavuzDurum = pDurum;
            if (pDurum == GlobalCL.isdurumIntikal)
                HavuzDurum=GlobalCL.havuzdurumIslemdeOlan;

            DbIsEmriHavuz dbIsEmriHavuz=new DbIsEmriHavuz(pActivity);
            dbIsEmriHavuz.HavuzDurumUpdate(GlobalCL.isEmriCl.HavuzId,HavuzDurum);
            dbIsEmriHavuz.close();

            DbIsEmriHavuzDetay dbIsEmriHavuzDetay=new DbIsEmriHavuzDetay(pActivity);
            // The empty string is the reason text; only the reason dialog passes real text in this
            // argument.
            dbIsEmriHavuzDetay.EkipDurumUpdate(GlobalCL.isEmriCl.HavuzDetayId,pDurum,"");
            dbIsEmriHavuzDetay.close();

            DbIsEmriListesi dbIsEmriListesi=new DbIsEmriListesi(pActivity);
            dbIsEmriListesi.EkipDurumUpdate(GlobalCL.isEmriCl.HavuzDetayId,pDurum);
            dbIsEmriListesi.close();

            OfflineHavuzDetayHareketCL offlineHavuzDetayHareketCL=new OfflineHavuzDetayHareketCL();
            // Saat holds the time alone, while Tarih holds the date followed by a space and the
            // time with seconds.
            offlineHavuzDetayHareketCL.Saat=Common.SaatGetir();
            offlineHavuzDetayHareketCL.Tarih=Common.TarihGetir() + " " + Common.SaatSaniyeGetir();
            offlineHavuzDetayHareketCL.HavuzDetayId=GlobalCL.isEmriCl.HavuzDetayId;
            offlineHavuzDetayHareketCL.IemrEkipDurumId=pDurum;
            // Common.KonumGetir is called once for the latitude and again for the longitude, so
            // the two values come from separate calls.
            offlineHavuzDetayHareketCL.KoordinatX=String.valueOf(Common.KonumGetir(pActivity).getLatitude());
            offlineHavuzDetayHareketCL.KoordinatY = String.valueOf(Common.KonumGetir(pActivity).getLongitude());


            DbIsEmriHavuzDetayHareket dbIsEmriHavuzDetayHareket=new DbIsEmriHavuzDetayHareket(pActivity);
            // The movement row is saved before OfflineIsEmriIntikal is opened, so that screen
            // starts after the local write has finished.
            dbIsEmriHavuzDetayHareket.Kayit(offlineHavuzDetayHareketCL);

            //intent kodu
            Intent intentIsEmriIntikal=new Intent(pActivity,OfflineIsEmriIntikal.class);
            intentIsEmriIntikal.putExtra("id",""+isEmriHavuzDetayId);
            startActivity(intentIsEmriIntikal);
            Common.MesajBilgiGoster(pActivity,"Lütfen Bekleyiniz");
            finish();

        }

        Common.InternetKontrolOffline(pActivity);
    }

    /**
     * Builds a dialog whose Spinner lists only the reasons of one type. The three tables are
     * updated only when a real reason is selected and the button is tapped.
     */
    public void IsEmriDetayIptalNedenleriGoster(OfflineCType cTypeIptal,int pDurum){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();

        View dialogView = layoutInflater.inflate(R.layout.dialog_is_emri_iptal_nedenleri, null);
        dialogBuilder.setView(dialogView);




        final Button    isemri_iptalneden_button;
        final EditText  isemri_iptalneden_aciklama;
        Spinner         isemri_iptalneden_combobox;
        TextView        isemri_iptalneden_textview;

        isemri_iptalneden_button                =(Button)         dialogView.findViewById(R.id.isemri_iptalneden_button);
        isemri_iptalneden_aciklama              =(EditText)       dialogView.findViewById(R.id.isemri_iptalnedenaciklama);
        isemri_iptalneden_combobox              =(Spinner)        dialogView.findViewById(R.id.isemri_iptalneden_combobox);
        isemri_iptalneden_textview              =(TextView)       dialogView.findViewById(R.id.isemri_iptalneden_textview);



        //comboboxuna listeyi ekle

        //tip id 1 ise iptal

        int kontrol;

        // The ComboBox wraps the dialog's Spinner; entries are added with Ekle, and ComboBoxDoldur
        // is called once they are all in.
        ComboBox cb_iptalnedenleri=new ComboBox(pActivity,isemri_iptalneden_combobox);

        // kontrol picks which reasons are listed: type 1 for isdurumIptal and type 2 for any other
        // status. The button text, heading and placeholder are changed to match.
        if(pDurum == GlobalCL.isdurumIptal) {
            kontrol=1;
            isemri_iptalneden_button.setText("İşi İptal Et");
            isemri_iptalneden_textview.setText("İptal Nedenleri");
            // The placeholder gets id 0, which the checks below treat as "nothing selected", since
            // they require an id above 0.
            cb_iptalnedenleri.Ekle(0,"İPTAL NEDENİ SEÇİNİZ");
        }else {
            kontrol=2;
            isemri_iptalneden_button.setText("İşi İade Et");
            isemri_iptalneden_textview.setText("İade Nedenleri");
            cb_iptalnedenleri.Ekle(0,"İADE NEDENİ SEÇİNİZ");
        }



        // Only reasons whose Tip equals kontrol are added. If there are none, the placeholder is
        // the only entry and the button can only show the "Bir Neden Seçiniz" message.
        for (int i = 0; i < cTypeIptal.OfflineIptalNedenleriCLibList.size(); i++) {
            if (kontrol == cTypeIptal.OfflineIptalNedenleriCLibList.get(i).Tip){
                cb_iptalnedenleri.Ekle(cTypeIptal.OfflineIptalNedenleriCLibList.get(i).Id, cTypeIptal.OfflineIptalNedenleriCLibList.get(i).Adi);
            }
        }


        isemri_iptalneden_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a real reason copies its name into the explanation box; the user can
                // still edit the text before confirming. Going back to the placeholder leaves the
                // box unchanged.
                if(cb_iptalnedenleri.SecilenIdGoster()>0){
                    String deger=cb_iptalnedenleri.SecilenAdiGoster();
                    isemri_iptalneden_aciklama.setText(deger);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        cb_iptalnedenleri.ComboBoxDoldur();




        // The dialog is created and shown before the button listener is set; the listener needs
        // the alertDialog reference so it can dismiss the dialog on success.
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();


        isemri_iptalneden_button.setBackgroundResource(R.drawable.buton_isemridetay);

        isemri_iptalneden_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cb_iptalnedenleri.SecilenIdGoster() > 0) {

                    DbIsEmriHavuz dbIsEmriHavuz = new DbIsEmriHavuz(pActivity);
                    // Unlike the direct path in IsEmriDetayButonlar, the pool status here is
                    // pDurum itself, with no mapping.
                    dbIsEmriHavuz.HavuzDurumUpdate(GlobalCL.isEmriCl.HavuzId, pDurum);
                    dbIsEmriHavuz.close();

                    DbIsEmriHavuzDetay dbIsEmriHavuzDetay = new DbIsEmriHavuzDetay(pActivity);
                    // Whatever is in the explanation box is saved as the reason text, including
                    // any edits made after a reason was picked.
                    dbIsEmriHavuzDetay.EkipDurumUpdate(GlobalCL.isEmriCl.HavuzDetayId, pDurum, String.valueOf(isemri_iptalneden_aciklama.getText()));
                    dbIsEmriHavuzDetay.close();

                    DbIsEmriListesi dbIsEmriListesi = new DbIsEmriListesi(pActivity);
                    dbIsEmriListesi.EkipDurumUpdate(GlobalCL.isEmriCl.HavuzDetayId, pDurum);
                    dbIsEmriListesi.close();

                    alertDialog.dismiss();

                    Intent isemriListesi = new Intent(pActivity, OfflineIsEmriListesi.class);
                    startActivity(isemriListesi);
                    finish();
                } else {
                    Common.MesajUzunGoster(pActivity, "Bir Neden Seçiniz");
                }
            }

        });

    }


    //action bar için yazılan kod
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The home item closes the screen, and the call still goes on to the default handling
        // below.
        if(item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }


    //arama işleminin izni
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        switch (requestCode) {

            // Matches the request code 101 used by the phone-number click listener.
            case 101:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String url = isEmriDetayKullaniciTelefon.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));

                }
                break;
            default:
                break;
        }
    }



    /**
     * Sets up the menu bar found only in the alternate layout: logo, profile picture, settings,
     * theme switch, exit and flash. It also loads the profile picture.
     */
    public void AlternatifTemaButonlar(){

        ImageView menuLogo=(ImageView)findViewById(R.id.menuLogo);
        ImageView menupResim=(ImageView)findViewById(R.id.menupResim);
        ToggleButton sagButtonFlash=(ToggleButton)findViewById(R.id.sagButtonFlash);
        Button btnMenuAyar     =(Button)findViewById(R.id.btnMenuAyar);
        Button menu_tema_degistir=(Button)findViewById(R.id.menu_tema_degistir);
        ImageView menubtnCikis=(ImageView)findViewById(R.id.menubtnCikis);

        menuLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(pActivity, Menu.class);
                startActivity(intent);
                finish();
            }
        });


        // The profile picture and the settings button do the same thing: they open Bilgiler with
        // id "1" and set OncekiSayfa before this screen closes.
        menupResim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //ayar sayfasına aktarma
                Intent intent=new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id","1");
                GlobalCL.OncekiSayfa=true;
                startActivity(intent);
                finish();
            }
        });

        btnMenuAyar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //ayar sayfasına aktarma
                Intent intent=new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id","1");
                GlobalCL.OncekiSayfa=true;
                startActivity(intent);
                finish();
            }
        });

        menu_tema_degistir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching theme calls Bilgiler.Kayit with 0, clears both theme globals and
                // restarts from Menu, so the next screens load the standard layouts.
                Bilgiler bilgiler=new Bilgiler();
                bilgiler.Kayit(pActivity,0);
                GlobalCL.AlternatifTema=false;
                GlobalCL.DarkTheme=0;
                Intent intent=new Intent(pActivity, Menu.class);
                startActivity(intent);
                finish();
            }
        });


        menubtnCikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Menu menu = new Menu();
                if (Common.MesajOnay(pActivity, "Çıkış İşlemi", "Çıkış Yapmak İstediğinize Emin Misiniz ? ")) {
                    menu.MenuCikisIslem(pActivity);
                }
            }
        });


        // The picture is decoded from Base64 only when the stored value's text is not "null"; the
        // decoded bytes become the profile image bitmap.
        if(!GlobalCL.PersonelResim.toString().equals("null")){
            byte[] imageAsBytes = Base64.decode(GlobalCL.PersonelResim.getBytes(), Base64.DEFAULT);
            menupResim.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
        }

        // flash butonu
        if (Build.VERSION.SDK_INT >= 21) {
            Common.FlashAc(pActivity,false);
        }

        sagButtonFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean value) {

                // On API 21 and later the icon and the light follow the toggle. Below that, the
                // toggle's checked state changes but nothing else happens.
                if (Build.VERSION.SDK_INT >= 21) {
                    if(value){
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_acik);
                    }else{
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_kapali);
                    }

                    Common.FlashAc(pActivity,value);
                }
            }
        });

    }

}
