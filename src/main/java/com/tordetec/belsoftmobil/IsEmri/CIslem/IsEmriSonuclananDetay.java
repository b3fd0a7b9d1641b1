/*
 * Shows the details of a closed work order. Every time the screen starts, it reads the work order
 * passed in the intent and posts a request to a web service, using credentials held in GlobalCL.
 * The header fields are filled from the returned records, chosen by their Tur value. One row is
 * then built at runtime for each detail entry, showing either text or a Base64 photo, and tapping
 * a photo opens it in a dialog. Both the on-screen back button and the hardware back key open
 * IsEmriListesi and finish this activity.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriDetayKapatilanIsOkuCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriDetayKapatilanIsOkuGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class IsEmriSonuclananDetay extends AppCompatActivity {
    TextView isEmriDetayCrm;
    TextView isEmriDetayKullaniciAdi;
    TextView isEmriDetayKullaniciTelefon;
    TextView isEmriDetayIsTarihi;
    TextView isEmriDetayAdres;
    TextView isEmriDetayIsEmri;
    TextView isEmriDetayBirimAdi;
    TextView isEmriDetayGecenSure;
    TextView isEmriDetayIsiOlusturanKisi;
    TextView isEmriDetayEkipAdi;
    TextView isEmriDetayEkipDurumu;
    LinearLayout isEmriDetayLinearLayoutBitenIsDetayi;
    ImageView isEmriDetaybackbutton;
    /**
     * Indexed by each detail entry's position in IsEmriDevamEdenDetayOkuCLibList. ImageViewOlustur
     * stores each created view at that index, and its click handler later reads it back from
     * there.
     */
    ImageView imageview[]= new ImageView[30];
    /**
     * Lets the anonymous listeners reach the activity, because inside them this refers to the
     * listener.
     */
    AppCompatActivity pActivity = this;
    /**
     * Set from the "id" extra whenever the intent carries extras.
     */
    long isEmriHavuzId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must define the same view ids, because the findViewById calls below do not
        // depend on the theme.
        if (GlobalCL.DarkTheme == 1)
            setContentView(R.layout.dark_is_emri_sonuclanan);
        else
            setContentView(R.layout.is_emri_sonuclanan);

        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isEmriDetayCrm = findViewById(R.id.isEmriDetayCrm);
        isEmriDetayKullaniciAdi = findViewById(R.id.isEmriDetayKullaniciAdi);
        isEmriDetayKullaniciTelefon = findViewById(R.id.isEmriDetayKullaniciTelefon);
        isEmriDetayIsTarihi = findViewById(R.id.isEmriDetayIsTarihi);
        isEmriDetayAdres = findViewById(R.id.isEmriDetayAdres);
        isEmriDetayIsEmri = findViewById(R.id.isEmriDetayIsEmri);
        isEmriDetayBirimAdi = findViewById(R.id.isEmriDetayBirimAdi);
        isEmriDetayGecenSure = findViewById(R.id.isEmriDetayGecenSure);
        isEmriDetayIsiOlusturanKisi = findViewById(R.id.isEmriDetayIsiOlusturanKisi);
        isEmriDetayEkipAdi = findViewById(R.id.isEmriDetayEkipAdi);
        isEmriDetayEkipDurumu = findViewById(R.id.isEmriDetayEkipDurumu);
        isEmriDetaybackbutton=findViewById(R.id.isEmriDetaybackbutton);
        isEmriDetayLinearLayoutBitenIsDetayi = findViewById(R.id.isEmriDetayLinearLayoutBitenIsDetayi);


        // Opens the list and finishes, so this detail screen is not left behind it on the back
        // stack.
        isEmriDetaybackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.MesajYazisizBilgiGoster(pActivity);
                Intent menu = new Intent(getApplicationContext(), IsEmriListesi.class);
                startActivity(menu);
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart rather than onCreate, so values and details are read again every time
        // the activity becomes visible.
        Common.DegerOku(pActivity);
        Common.InternetKontrol(pActivity);
        Common.InternetVarMi(pActivity);
        IsEmriKapatilanIsDetay();
    }

    /**
     * Loads the closed job from the web service and fills the screen. It can run many times on the
     * same views, so it resets every header field and clears the dynamic rows before filling them.
     */
    public void IsEmriKapatilanIsDetay() {

        // When GlobalCL.isEmriClNo is 0, the work order JSON in the "isEmriClass" extra is parsed
        // with Gson and stored globally in GlobalCL.isEmriCl.
        if (GlobalCL.isEmriClNo == 0) {

            Intent intent = getIntent();
            Gson gson = new Gson();
            IsEmriCL isEmriCl = gson.fromJson(intent.getStringExtra("isEmriClass"), IsEmriCL.class);
            GlobalCL.isEmriCl = isEmriCl;
        }

        Bundle bundle = getIntent().getExtras();
        IsEmriDetayKapatilanIsOkuGType islem = new IsEmriDetayKapatilanIsOkuGType();
        IsEmriDetayKapatilanIsOkuCType Deger = new IsEmriDetayKapatilanIsOkuCType();

        islem.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        islem.Guvenlik.Sifre = GlobalCL.Sifre;
        islem.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        islem.EkipCavusId = GlobalCL.PersonelId;

        IsEmriCL isEmriCl = null;
        // Without extras the request asks for Id 0. With extras, the "id" string is parsed by
        // Long.valueOf, which throws NumberFormatException if the value is missing or not numeric.
        if (bundle == null) {
            islem.Id = Long.valueOf(0);
        } else {
            Intent intent = getIntent();
            islem.Id = Long.valueOf(bundle.getString("id"));
            isEmriHavuzId = Long.valueOf(bundle.getString("id"));

            Gson gson = new Gson();
            isEmriCl = gson.fromJson(intent.getStringExtra("isEmriClass"), IsEmriCL.class);
        }

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriKapatilanIsDetayOkuId";

        // The request body is islem serialized to JSON. The result reports HataVarMi and
        // HataMesaj, and carries the response JSON in GelenData.
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(islem));

        // Returns before any view is reset, so a failed call leaves the values from the previous
        // load on screen.
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        }

        // Replaces the empty instance created above with the parsed response.
        Deger = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriDetayKapatilanIsOkuCType.class);

        // Defaults are set before anything else. Clearing isEmriDetayEkipDurumu matters most,
        // because the loop below appends to it.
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

        // Values from the intent's work order come first. Later records in the list can overwrite
        // them, for example the job number from a Tur 2 record or the name from a Tur 1 record.
        if (isEmriCl != null && !isEmriCl.IsNo.equals("")){
            isEmriDetayIsEmri.setText(isEmriCl.IsNo);
            isEmriDetayAdres.setText(isEmriCl.Adresi);
            isEmriDetayIsTarihi.setText(isEmriCl.Tarihi);
            isEmriDetayKullaniciAdi.setText(isEmriCl.IEMRKisiAdi);
            isEmriDetayKullaniciTelefon.setText(isEmriCl.IEMRKisiTelefon);
        }

        // ilkKayit marks that the first Tur 3 record has been handled. Once sonKayit becomes 1,
        // the body is skipped for every later record. For records Tur 1, Tur 3, Tur 3 (closed) and
        // Tur 3, the final Tur 3 is ignored.
        int ilkKayit = 0;
        int sonKayit = 0;
        for (int i = 0; i < Deger.IsEmriDetayKapatilanIsOkuCLibList.size(); i++) {
            if (sonKayit == 0) {
                // A Tur 1 record with a nonzero HavuzId fills the call field with Yil-Kodu, the
                // name with CavusAdiSoyadi, and the date with BasvuruTarihiDetay. The phone field
                // is always set to an empty string here.
                if (Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).Tur == 1 && Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).HavuzId!=0) {
                    String AdSoyad = Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).CavusAdiSoyadi;
                    String CepTelefonu = "";
                    int pos;
                    if (Deger.IsEmriDetayKapatilanIsOkuCLibList != null && Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).CavusAdiSoyadi != null)
                        pos = Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).CavusAdiSoyadi.indexOf("---");

                    isEmriDetayCrm.setText(Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).Yil + "-" + Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).Kodu);
                    isEmriDetayKullaniciAdi.setText(AdSoyad);
                    isEmriDetayKullaniciTelefon.setText(CepTelefonu);
                    isEmriDetayIsTarihi.setText(Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).BasvuruTarihiDetay);
                }
                // A Tur 2 record with a non-empty KayitYeri supplies the unit, the creator, and
                // the job number as Yil-Kodu.
                if (Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).Tur == 2 && !Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).KayitYeri.equals("")) {
                    isEmriDetayBirimAdi.setText(Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).KayitYeri);
                    isEmriDetayIsiOlusturanKisi.setText(Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).KayitYapan);;
                    isEmriDetayIsEmri.setText(Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).Yil + "-" + Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).Kodu);
                }
                // Only the first Tur 3 record sets the elapsed time. It also overwrites the
                // creator set by any earlier Tur 2 record.
                if (Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).Tur == 3 && ilkKayit == 0) {
                    ilkKayit = 1;
                    isEmriDetayGecenSure.setText(Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).BasvuruTarihiDetay);
                    isEmriDetayIsiOlusturanKisi.setText(Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).KayitYapan);
                }
                // Every Tur 3 record overwrites the team name, so the last one wins, and adds one
                // line to the status text. Records X/D1 and Y/D2 produce "X-D1\nY-D2\n".
                if (Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).Tur == 3) {
                    isEmriDetayEkipAdi.setText(Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).KayitYeri+" -->"+Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).CavusAdiSoyadi);
                    isEmriDetayEkipDurumu.setText(isEmriDetayEkipDurumu.getText() + Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).CavusAdiSoyadi+"-"+Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).Durumu + "\n");
                }
                // The record that closes the job is processed by the checks above before the loop
                // stops handling later ones.
                if (Deger.IsEmriDetayKapatilanIsOkuCLibList.get(i).Durumu.equals("İşKapatıldı"))
                    sonKayit = 1;
            }
        }

        // Removing the old rows first keeps repeated onStart calls from stacking duplicates.
        isEmriDetayLinearLayoutBitenIsDetayi.removeAllViews();
        if (Deger.IsEmriDevamEdenDetayOkuCLibList.size() > 0) {
            for (int i = 0; i < Deger.IsEmriDevamEdenDetayOkuCLibList.size(); i++) {
                {
                    // Each detail entry adds a separator line, then a horizontal row holding a
                    // bold title and its value.
                    View view = ViewOlustur();
                    isEmriDetayLinearLayoutBitenIsDetayi.addView(view);

                    LinearLayout linearLayout = linearLayoutOlustur();
                    TextView textView = textViewOlustur(Deger.IsEmriDevamEdenDetayOkuCLibList.get(i).KolonBaslik, i);
                    textView.setTypeface(null, Typeface.BOLD); // bold
                    linearLayout.addView(textView);
                    // Entries whose KolonTuru equals GlobalCL.KolonTipiFotograf hold a Base64
                    // image in DetayDeger, which is decoded into a Bitmap and shown in a new
                    // ImageView.
                    if (Deger.IsEmriDevamEdenDetayOkuCLibList.get(i).KolonTuru == GlobalCL.KolonTipiFotograf) {
                        imageview[i] = ImageViewOlustur(i);
                        byte[] decodedString = Base64.decode(Deger.IsEmriDevamEdenDetayOkuCLibList.get(i).DetayDeger.getBytes(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        imageview[i].setImageBitmap(decodedByte);
                        linearLayout.addView(imageview[i]);
                    } else {
                        TextView textViewaaa = textViewOlustur(Deger.IsEmriDevamEdenDetayOkuCLibList.get(i).DetayDeger, i);
                        linearLayout.addView(textViewaaa);
                    }
                    isEmriDetayLinearLayoutBitenIsDetayi.addView(linearLayout);

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The hardware back key opens the list and finishes, like the on-screen back button, but
     * without calling Common.MesajYazisizBilgiGoster.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent isemriListesi = new Intent(pActivity, IsEmriListesi.class);
            startActivity(isemriListesi);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a full-width horizontal row with weightSum 3, whose background depends on DarkTheme
     * and AlternatifTema. A text row's two 1.4-weight children fill 2.8/3 of the width, while a
     * title plus a 0.5-weight image fill 1.9/3.
     */
    public LinearLayout linearLayoutOlustur(){
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayoutParamRel = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setWeightSum(3);
        if (GlobalCL.DarkTheme==1 && GlobalCL.AlternatifTema)
            linearLayout.setBackgroundColor(Color.rgb(39,68,89));
        else if (GlobalCL.DarkTheme==1)
            linearLayout.setBackgroundColor(Color.rgb(9,59,68));
        else
            linearLayout.setBackgroundColor(Color.rgb(255,255,255));


        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return  linearLayout;
    }

    /**
     * The width is 0, so the real width comes from weight 1.4 against the parent row's weightSum.
     */
    public TextView textViewOlustur(String pDeger , int pId){
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textViewParam.gravity = Gravity.CENTER_VERTICAL;
        textView.setText(pDeger);
        textView.setTextSize(16 );
        textViewParam.setMargins(30, 0, 0, 0);
        textViewParam.weight = 1.4f;
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(textViewParam);
        textView.setId(R.id.isemriisebaslamatextViewitemid);
        return textView;
    }

    /**
     * Builds the separator drawn above each detail row. It is 5 px tall with larger margins in the
     * dark theme, and 2 px tall otherwise.
     */
    public View ViewOlustur(){
        View view = new View(this);
        LinearLayout.LayoutParams viewParamRel  ;
        if (GlobalCL.DarkTheme == 1)
            viewParamRel= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 5);
        else
             viewParamRel= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 2);

        if (GlobalCL.DarkTheme == 1)
            viewParamRel.setMargins(10, 20, 10, 15);
        else
            viewParamRel.setMargins(10, 15, 10, 8);

        viewParamRel.weight=3;
        view.setBackgroundColor(Color.rgb(230,230,230));
        // Adds a DARKEN filter using the same gray as the background color set just above.
        view.getBackground().setColorFilter(Color.parseColor("#e6e6e6"), PorterDuff.Mode.DARKEN);
        view.setLayoutParams(viewParamRel);
        return view;
    }

    /**
     * Creates the photo view, stores it at imageview[pId], and uses pId as its view id. It is 220
     * px tall and takes weight 0.5 of the row's 3.
     */
    public ImageView ImageViewOlustur(int pId) {
        imageview[pId] = new ImageView(this);
        LinearLayout.LayoutParams imageviewParamRel = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageviewParamRel.height=220;
        imageviewParamRel.weight=0.5f;
        imageviewParamRel.setMargins(0, 5, 20, 5);
        imageviewParamRel.gravity = Gravity.CENTER;
        imageview[pId].setLayoutParams(imageviewParamRel);
        imageview[pId].setPadding(0, 0, 0, 0);
        imageview[pId].setId(pId);
        imageview[pId].setMaxHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // When tapped, the current bitmap is shown in a larger dialog. The dialog opens only if
        // the view has a drawable, and its close button dismisses it.
        imageview[pId].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                LayoutInflater inflater = pActivity.getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.dialog_is_emri_ise_baslama_resim, null);
                dialogBuilder.setView(dialogView);

                ImageView isEmriIseBaslamaResim = (ImageView) dialogView.findViewById(R.id.isEmriIseBaslamaResim);
                Button isEmriIseBaslamaResimKapat = (Button) dialogView.findViewById(R.id.isEmriIseBaslamaResimKapat);
                imageview[pId].invalidate();
                BitmapDrawable drawable = (BitmapDrawable) imageview[pId].getDrawable();
                if (drawable != null) {
                Bitmap bitmap = drawable.getBitmap();

                isEmriIseBaslamaResim.setImageBitmap(bitmap);
                final AlertDialog alertDialog = dialogBuilder.create();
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
