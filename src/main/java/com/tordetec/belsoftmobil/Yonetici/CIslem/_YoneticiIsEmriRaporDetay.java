/*
 * Shows a manager the details of one closed work order. On each start, if the device is online, it
 * sends the stored credentials and the order id from the launching intent to a web service. Gson
 * turns the reply into two lists. The first list fills the fixed header fields according to each
 * row's Tur. The second list becomes one separator and one row per detail entry, where a photo
 * entry is decoded from Base64 into an ImageView that opens a full-size dialog when tapped. The
 * on-screen back button and the hardware back key both reopen the report list and finish this
 * screen.
 */
package com.tordetec.belsoftmobil.Yonetici.CIslem;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriDetayKapatilanIsOkuCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriDetayKapatilanIsOkuGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class _YoneticiIsEmriRaporDetay extends AppCompatActivity {
    TextView isEmriDetayCrm,isEmriDetayKullaniciAdi,isEmriDetayKullaniciTelefon,isEmriDetayIsTarihi,isEmriDetayAdres,isEmriDetayIsEmri,isEmriDetayBirimAdi,isEmriDetayGecenSure,isEmriDetayIsiOlusturanKisi;
    TextView isEmriDetayEkipAdi,isEmriDetayEkipDurumu;
    LinearLayout isEmriDetayLinearLayoutBitenIsDetayi;
    ImageView isEmriDetaybackbutton;
    /**
     * Photo views are stored by the index of their detail row, so rows 0 to 29 have a slot.
     * ImageViewOlustur writes the slot and its click listener reads it back later.
     */
    ImageView[] imageview = new ImageView[30];
    /**
     * Holds this activity so the anonymous listeners below can pass it where a context or activity
     * is needed, since inside them this means the listener.
     */
    AppCompatActivity pActivity = this;

    /**
     * Written only from the "id" extra in IsEmriKapatilanIsDetay. It stays 0 when the screen
     * starts without extras.
     */
    long isEmriHavuzId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Both layouts must declare every view id looked up below, or findViewById returns null
        // and the later setText calls fail.
        if(GlobalCL.DarkTheme==1){
            setContentView(R.layout.dark_is_emri_sonuclanan);
        }
        else {
            setContentView(R.layout.is_emri_sonuclanan);
        }
        Window window = this.getWindow();
        // Keeps the screen awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        isEmriDetayCrm = (TextView) findViewById(R.id.isEmriDetayCrm);
        isEmriDetayKullaniciAdi = (TextView) findViewById(R.id.isEmriDetayKullaniciAdi);
        isEmriDetayKullaniciTelefon = (TextView) findViewById(R.id.isEmriDetayKullaniciTelefon);
        isEmriDetayIsTarihi = (TextView) findViewById(R.id.isEmriDetayIsTarihi);
        isEmriDetayAdres = (TextView) findViewById(R.id.isEmriDetayAdres);
        isEmriDetayIsEmri = (TextView) findViewById(R.id.isEmriDetayIsEmri);
        isEmriDetayBirimAdi = (TextView) findViewById(R.id.isEmriDetayBirimAdi);
        isEmriDetayGecenSure = (TextView) findViewById(R.id.isEmriDetayGecenSure);
        isEmriDetayIsiOlusturanKisi = (TextView) findViewById(R.id.isEmriDetayIsiOlusturanKisi);
        isEmriDetayEkipAdi = (TextView) findViewById(R.id.isEmriDetayEkipAdi);
        isEmriDetayEkipDurumu = (TextView) findViewById(R.id.isEmriDetayEkipDurumu);
        isEmriDetaybackbutton = (ImageView) findViewById(R.id.isEmriDetaybackbutton);
        isEmriDetayLinearLayoutBitenIsDetayi = (LinearLayout) findViewById(R.id.isEmriDetayLinearLayoutBitenIsDetayi);

        isEmriDetaybackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list screen's static flag before relaunching it. Finishing afterwards
                // keeps this detail screen off the back stack.
                _YoneticiIsEmriRaporDetayListe.pSifirla = false;
                Common.MesajYazisizBilgiGoster(pActivity);
                Intent menu = new Intent(getApplicationContext(), _YoneticiIsEmriRaporDetayListe.class);
                startActivity(menu);
                finish();
            }
        });

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen repeats the request and rebuilds the
        // whole display. No data is loaded while offline.
        Common.DegerOku(pActivity);
        Common.InternetKontrol(pActivity);
        if (Common.InternetVarMi(pActivity)==true){
            IsEmriKapatilanIsDetay();
        }
    }
    /**
     * Builds the request, calls Common.WSIstek, which hands back its result directly, and then
     * fills the views from the parsed reply. On a service error or a null parse it returns early
     * and leaves the views as they were.
     */
    public void IsEmriKapatilanIsDetay(){
        String adres = "";
        Bundle extras = getIntent().getExtras();
        IsEmriDetayKapatilanIsOkuGType gType = new IsEmriDetayKapatilanIsOkuGType();
        IsEmriDetayKapatilanIsOkuCType isEmriListesiCType = new IsEmriDetayKapatilanIsOkuCType();
        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        gType.EkipCavusId = 0;

        // Without extras the request asks for Id 0, and the address field stays empty.
        if (extras == null) {
            gType.Id = Long.valueOf("0");
        }
        else {
            // Long.valueOf throws NumberFormatException if the "id" extra is absent or not
            // numeric.
            gType.Id = Long.valueOf(extras.getString("id"));
            isEmriHavuzId = Long.valueOf(extras.getString("id"));
            adres = String.valueOf(extras.getString("adres"));
            Gson parca = new Gson();
        }
        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriKapatilanIsDetayOkuId";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gType));
        // Shows the service error in a warning and stops before any view is touched.
        if (wsIstekSonucu.HataVarMi){
            Common.MesajUyari(this,"uyarı",wsIstekSonucu.HataMesaj);
            return;
        }
        // Gson returns null for an empty body, which the next check turns into a silent return.
        isEmriListesiCType =
                new Gson().fromJson(wsIstekSonucu.GelenData,IsEmriDetayKapatilanIsOkuCType.class);
        if (isEmriListesiCType == null){
            return;
        }
        // Resets every header field before the loop. Values from an earlier onStart cannot linger,
        // and the three placeholder texts remain if no Tur 1 row arrives.
        isEmriDetayCrm.setText("Çağrı Merkezinden Alınmadı");
        isEmriDetayKullaniciAdi.setText("Kişi Adı Kayıtlı Değil");
        isEmriDetayKullaniciTelefon.setText("Telefon Kayıtlı Değil");
        isEmriDetayIsTarihi.setText("");
        isEmriDetayAdres.setText("");
        isEmriDetayIsEmri.setText("");
        isEmriDetayBirimAdi.setText("");
        isEmriDetayGecenSure.setText("");
        isEmriDetayIsiOlusturanKisi.setText("");
        isEmriDetayEkipAdi.setText("");
        isEmriDetayEkipDurumu.setText("");

        // The address comes from the intent, not from the service reply.
        isEmriDetayAdres.setText(adres);

        // ilkKayit becomes 1 at the first Tur 3 row, so only that row sets the elapsed-time field.
        int ilkKayit=0;
        int sonKayit=0;
        // Rows are applied in list order, and later rows overwrite earlier ones. For example, take
        // rows Tur 1 (Yil 7, Kodu 15), then Tur 3 (A, durum X), then Tur 3 (B, durum Y). The
        // result is Crm "7-15", team name ending in "-->B", and team status "A-X\nB-Y\n".
        for(int i=0; i<isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.size(); i++) {
            if (sonKayit == 0) {
                // Only a Tur 1 row with a nonzero HavuzId fills the call reference, name, phone
                // and date.
                if(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).Tur==1 && isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).HavuzId!=0){
                    String AdSoyad = isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).CavusAdiSoyadi;
                    String CepTelefonu = "";

                    if(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList!=null && isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).CavusAdiSoyadi != null){
                        int index = isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).CavusAdiSoyadi.indexOf("---");
                    }
                    isEmriDetayCrm.setText(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).Yil+"-"+isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).Kodu);
                    isEmriDetayKullaniciAdi.setText(AdSoyad);
                    isEmriDetayKullaniciTelefon.setText(CepTelefonu);
                    isEmriDetayIsTarihi.setText(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).BasvuruTarihiDetay);
                }
                // A Tur 2 row with a non-empty KayitYeri fills unit, creator and order number.
                // KayitYeri must not be null here, because equals is called on it.
                if(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).Tur==2 && !isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).KayitYeri.equals(""))
                {
                    isEmriDetayBirimAdi.setText(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).KayitYeri);
                    isEmriDetayIsiOlusturanKisi.setText(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).KayitYapan);
                    isEmriDetayIsEmri.setText(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).Yil+"-"+isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).Kodu);
                }
                // The first Tur 3 row sets the elapsed time. It fills the date only when no Tur 1
                // row set it, and it replaces any creator a Tur 2 row wrote before it.
                if(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).Tur==3 && ilkKayit==0){
                    ilkKayit=1;
                    isEmriDetayGecenSure.setText(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).BasvuruTarihiDetay);
                    if(isEmriDetayIsTarihi.getText().equals("")){
                        isEmriDetayIsTarihi.setText(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).BasvuruTarihiDetay);
                    }
                    isEmriDetayIsiOlusturanKisi.setText(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).KayitYapan);
                }
                // Every Tur 3 row replaces the team name but appends one "name-status" line to the
                // team status. The status field therefore lists all teams, while the name shows
                // the last one.
                if(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).Tur==3){
                    isEmriDetayEkipAdi.setText(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).KayitYeri+" -->"+isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).CavusAdiSoyadi);
                    isEmriDetayEkipDurumu.setText(isEmriDetayEkipDurumu.getText()+isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).CavusAdiSoyadi+"-"+isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).Durumu+"\n");
                }

                if(isEmriListesiCType.IsEmriDetayKapatilanIsOkuCLibList.get(i).Durumu.equals("İşKapatıldı")){
                }
            }
        }
        View view;
        TextView degerTextView;
        LinearLayout linearLayout;
        // Clears rows from an earlier load so a repeated onStart does not duplicate them.
        isEmriDetayLinearLayoutBitenIsDetayi.removeAllViews();
        if(isEmriListesiCType.IsEmriDevamEdenDetayOkuCLibList.size()>0){
            for(int i=0; i<isEmriListesiCType.IsEmriDevamEdenDetayOkuCLibList.size(); i++){
                view = ViewOlustur();
                isEmriDetayLinearLayoutBitenIsDetayi.addView(view);
                linearLayout = linearLayoutOlustur();
                TextView textView = textViewOlustur(isEmriListesiCType.IsEmriDevamEdenDetayOkuCLibList.get(i).KolonBaslik, i);
                textView.setTypeface(null, Typeface.BOLD);
                linearLayout.addView(textView);
                // A photo entry carries Base64 image data in DetayDeger. Any other entry type is
                // shown as plain text next to its bold column title.
                if (isEmriListesiCType.IsEmriDevamEdenDetayOkuCLibList.get(i).KolonTuru == GlobalCL.KolonTipiFotograf)
                {
                    imageview[i] = ImageViewOlustur(i);
                    byte[] decodedString = Base64.decode(isEmriListesiCType.IsEmriDevamEdenDetayOkuCLibList.get(i).DetayDeger.getBytes(), Base64.DEFAULT);
                    // decodeByteArray returns null for bytes that are not an image. The ImageView
                    // then stays empty, and a tap on it opens no dialog because the drawable check
                    // below fails.
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    imageview[i].setImageBitmap(decodedByte);
                    linearLayout.addView(imageview[i]);
                }
                else
                {
                    degerTextView = textViewOlustur(isEmriListesiCType.IsEmriDevamEdenDetayOkuCLibList.get(i).DetayDeger, i);
                    linearLayout.addView(degerTextView);
                }

                isEmriDetayLinearLayoutBitenIsDetayi.addView(linearLayout);
            }
        }

    }
    @Override
    protected void onDestroy(){
        super.onDestroy();

    }



    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event)

    {
        // Handles the hardware back key the same way as the on-screen back button, minus the
        // Common.MesajYazisizBilgiGoster call. Returning false stops further handling of this key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            _YoneticiIsEmriRaporDetayListe.pSifirla = false;
            Intent isemriListesi = new Intent(pActivity, _YoneticiIsEmriRaporDetayListe.class);
            startActivity(isemriListesi);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Creates one horizontal detail row with weightSum 3 and a background colour chosen by theme
     * and AlternatifTema.
     */
    public LinearLayout linearLayoutOlustur()
    {
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setWeightSum(3);
        if(GlobalCL.DarkTheme==1) {
            if(GlobalCL.AlternatifTema){
                linearLayout.setBackgroundColor(Color.rgb(39,68,89));
            }
            else{
                linearLayout.setBackgroundColor(Color.rgb(9,59,68));
            }
        }
        else
        {
            linearLayout.setBackgroundColor(Color.rgb(255,255,255));
        }
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }
    /**
     * The width is 0 with weight 1.40, so the width comes from the weight share. In a row of
     * weightSum 3, a title and a text value use 2.80 of the width, while a title and a photo
     * (weight 0.50) use 1.90. Every view gets the same resource id.
     */
    public TextView textViewOlustur(String pDeger, int pId)
    {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParam.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        textViewParam.gravity = Gravity.CENTER_VERTICAL;
        textView.setText(pDeger);
        textView.setTextSize(16);
        textViewParam.setMargins(30, 0, 0, 0);
        textViewParam.weight = 1.40f;
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(textViewParam);
        textView.setId(R.id.isemriisebaslamatextViewitemid);
        return textView;
    }
    /**
     * Builds the divider placed above each detail row. It is 5 px tall with wider margins in the
     * dark theme and 2 px in the light theme, and it is the same gray in both.
     */
    public View ViewOlustur()
    {
        View view = new View(this);
        LinearLayout.LayoutParams viewParamRel;
        if(GlobalCL.DarkTheme==1) {
            viewParamRel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 5);
        }
        else
        {
            viewParamRel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 2);
        }
        if(GlobalCL.DarkTheme==1) {
            viewParamRel.setMargins(10, 20, 10, 15);
        }
        else
        {
            viewParamRel.setMargins(10, 15, 10, 8);
        }
        viewParamRel.weight = 3;
        view.setBackgroundColor(Color.rgb(230,230,230));
        view.getBackground().setColorFilter(Color.parseColor("#e6e6e6"), PorterDuff.Mode.DARKEN);
        view.setLayoutParams(viewParamRel);
        return view;
    }
    /**
     * Stores the new view in slot pId, gives it view id pId and a fixed height of 220 px, and
     * returns it. A tap shows its current bitmap in a dialog.
     */
    public ImageView ImageViewOlustur(int pId)
    {
        imageview[pId] = new ImageView(this);
        LinearLayout.LayoutParams imageviewParamRel = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageviewParamRel.height = 220;
        imageviewParamRel.weight = 0.50f;
        imageviewParamRel.setMargins(0, 5, 20, 5);
        imageviewParamRel.gravity = Gravity.CENTER;
        imageview[pId].setLayoutParams(imageviewParamRel);
        imageview[pId].setPadding(0, 0, 0, 0);
        imageview[pId].setId(pId);
        imageview[pId].setMaxHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        imageview[pId].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                View dialogView = pActivity.getLayoutInflater().inflate(R.layout.dialog_is_emri_ise_baslama_resim, null);
                dialogBuilder.setView(dialogView);
                ImageView isEmriIseBaslamaResim = (ImageView) dialogView.findViewById(R.id.isEmriIseBaslamaResim);
                Button isEmriIseBaslamaResimKapat = (Button) dialogView.findViewById(R.id.isEmriIseBaslamaResimKapat);

                imageview[pId].invalidate();
                // The cast holds because setImageBitmap installs a BitmapDrawable. The drawable is
                // null when no bitmap was set.
                BitmapDrawable drawable = (BitmapDrawable) imageview[pId].getDrawable();
                if (drawable != null) {
                    Bitmap bitmap = drawable.getBitmap();
                    isEmriIseBaslamaResim.setImageBitmap(bitmap);

                    // The dialog is created and shown only when there is a bitmap. Its close
                    // button just dismisses it.
                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();

                    isEmriIseBaslamaResimKapat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                }
            }
        });
        return imageview[pId];
    }

}
