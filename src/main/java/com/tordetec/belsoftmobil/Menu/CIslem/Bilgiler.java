/*
 * Shows the user's profile and device details on one screen, lets the user copy them, and controls
 * permissions, theme, flashlight, screen brightness and phone registration. onCreate binds the
 * views and wires the update, back, password, brightness and phone-registration buttons. onStart
 * calls Common.DegerOku, fills the fields from GlobalCL, sets the switch states and reads the "id"
 * extra, which decides whether the personal rows are hidden and where cikis returns to. Theme
 * changes go through the static Kayit, which rewrites the stored settings row from GlobalCL. A
 * picked gallery image is sent to the server and then stored through KayitResim, while
 * BilgilerYenile logs in again with the stored credentials and saves the reply through
 * BilgilerUpdate.
 */
package com.tordetec.belsoftmobil.Menu.CIslem;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbCihazAyar;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriListesi;
import com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL;
import com.tordetec.belsoftmobil.Menu.CType.AyarEkipCType;
import com.tordetec.belsoftmobil.Menu.CType.AyarEkipGType;
import com.tordetec.belsoftmobil.Menu.CType.LoginCType;
import com.tordetec.belsoftmobil.Menu.CType.LoginGType;
import com.tordetec.belsoftmobil.Menu.CType.ResimCType;
import com.tordetec.belsoftmobil.Menu.CType.ResimGType;
import com.tordetec.belsoftmobil.Offline.CIslem.OfflineIsEmriListesi;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ApkGuncelleme;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Implements View.OnClickListener only for the read-only info fields registered in onStart; a tap
 * on one of them copies its text to the clipboard.
 */
public class Bilgiler extends AppCompatActivity implements  View.OnClickListener {
    /**
     * Holds this activity so anonymous listeners and the static helpers in Common can take it as
     * their context without writing Bilgiler.this.
     */
    AppCompatActivity pActivity = this;
    EditText
            menubilgilerKullaniciKodu,
            menubilgilerKullaniciAdi,
            menubilgilerEkipAdi,
            menubilgilerBirimAdi,
            menubilgilerSunucuAdresi,
            menubilgilerMacAdres,
            menubilgilerImeiNo,
            menubilgilerUygulamaVersiyon,
            menubilgilerUygulamaVersiyonName,
            menubilgilerAykomeKullaniciAdi,
            menubilgilerAykomeSifre;

    /**
     * Its position is passed straight to Common.EkranParlakliği, so the seek bar's range from the
     * layout is the range of values the brightness call receives.
     */
    SeekBar bilgilerEkranParlaklik;
    public static boolean KameraDurum = false;
    public static boolean TelefonDurum = false;
    public static boolean KonumDurum = false;
    ImageView
            btn_sifredegis,
            bilgilerBackButton,
            bilgipResim;

    Switch
            BilgiTema,
            BilgiTelefonIzin,
            BilgiKonumIzin,
            BilgiKameraIzin;
    Button
            BilgiAlternatifTema,
            btn_bilgilerGuncellemeAl,
            btn_TelefonBilgiKayit;
    ToggleButton BilgiFlash;

    ConstraintLayout menuBilgiHeader;
    LinearLayout
            bilgilersatir1,
            bilgilersatir2,
            bilgilersatir3,
            bilgilersatir4;
    TextView
            bilgileryazi;

    /**
     * Set from the "id" extra in onStart and kept at "1" when there are no extras. "0" hides the
     * personal rows and makes cikis go to Ayar instead of Menu. An extras bundle without "id"
     * gives the text "null", which is handled like any value other than "0".
     */
    public String donusKontrol = "1";
    /**
     * Request code for the gallery picker; onActivityResult handles a result only when its request
     * code matches this value.
     */
    public static int galeriCode = 1000;
    /**
     * Base64 text of the last picked image after JPEG compression. It is sent to the server and
     * then stored locally.
     */
    public String resimBase64 = "";
    /**
     * Uri that the picker returned in onActivityResult.
     */
    Uri imageUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen once, at creation. Changing the theme switch later only updates
        // GlobalCL.DarkTheme, so the other layout appears the next time this activity is created.
        if (GlobalCL.DarkTheme == 1) {
            setContentView(R.layout.dark_menu_bilgiler);
        } else {
            setContentView(R.layout.menu_bilgiler);
        }
        // Keeps the display on while this screen is in front, so it does not dim while brightness
        // is being adjusted.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        menubilgilerKullaniciKodu = findViewById(R.id.menubilgilerKullaniciKodu);
        menubilgilerKullaniciAdi = findViewById(R.id.menubilgilerKullaniciAdi);
        menubilgilerEkipAdi = findViewById(R.id.menubilgilerEkipAdi);
        menubilgilerBirimAdi = findViewById(R.id.menubilgilerBirimAdi);
        menubilgilerSunucuAdresi = findViewById(R.id.menubilgilerSunucuAdresi);
        menubilgilerMacAdres = findViewById(R.id.menubilgilerMacAdres);
        menubilgilerImeiNo = findViewById(R.id.menubilgilerImeiNo);
        menubilgilerUygulamaVersiyon = findViewById(R.id.menubilgilerUygulamaVersiyon);
        menubilgilerUygulamaVersiyonName = findViewById(R.id.menubilgilerUygulamaVersiyonName);
        BilgiTema = findViewById(R.id.BilgiTema);
        BilgiTelefonIzin= findViewById(R.id.BilgiTelefonIzin);
        BilgiKonumIzin = findViewById(R.id.BilgiKonumIzin);
        BilgiKameraIzin = findViewById(R.id.BilgiKameraIzin);
        BilgiFlash = findViewById(R.id.BilgiFlash);
        bilgipResim = (ImageView) findViewById(R.id.bilgipResim);
        btn_sifredegis= (ImageView) findViewById(R.id.btn_sifredegis);
        bilgilerBackButton= (ImageView) findViewById(R.id.bilgilerBackButton);
        bilgileryazi = (TextView) findViewById(R.id.bilgileryazi);
        BilgiAlternatifTema = findViewById(R.id.BilgiAlternatifTema);
        btn_bilgilerGuncellemeAl = findViewById(R.id.btn_bilgilerGuncellemeAl);
        btn_TelefonBilgiKayit = findViewById(R.id.btn_TelefonBilgiKayit);
        bilgilerEkranParlaklik = findViewById(R.id.bilgilerEkranParlaklik);
        bilgilersatir1 = findViewById(R.id.bilgilersatir1);
        bilgilersatir2= (LinearLayout) findViewById(R.id.bilgilersatir2);
        bilgilersatir3= (LinearLayout) findViewById(R.id.bilgilersatir3);
        bilgilersatir4= (LinearLayout) findViewById(R.id.bilgilersatir4);
        menuBilgiHeader = findViewById(R.id.menuBilgiHeader);

        menubilgilerAykomeKullaniciAdi = findViewById(R.id.menubilgilerAykomeKullaniciAdi);
        menubilgilerAykomeSifre = findViewById(R.id.menubilgilerAykomeSifre);

        // The URL built here is used only in the message. The download itself is left to
        // ApkGuncelleme, started with execute.
        btn_bilgilerGuncellemeAl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.DegerOku(pActivity);
                // Common.DegerOku runs first so that GlobalCL.FtpAdresi and GlobalCL.FtpDosyaAdi
                // are read after it.
                String UrlDosyaAdi = GlobalCL.FtpAdresi + "/apk/" + GlobalCL.FtpDosyaAdi;

                if (UrlDosyaAdi.toString().indexOf("http") == -1)
                    UrlDosyaAdi = "http://" + UrlDosyaAdi;

                // A failure to show the message is ignored so the update still starts.
                try {
                    Common.MesajUzunGoster(pActivity,"Bağlanılıyor ... " + UrlDosyaAdi);
                } catch (Exception ex) { }
                ApkGuncelleme guncel = new ApkGuncelleme(pActivity);
                guncel.execute();
            }
        });

        // Same routing as the hardware back key in onKeyDown. When GlobalCL.OncekiSayfa is false,
        // cikis chooses between Ayar and Menu. Otherwise the online or offline job list opens,
        // depending on Common.InternetVarMi, and the flag is cleared so that a later back press
        // goes through cikis.
        bilgilerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!GlobalCL.OncekiSayfa)
                    cikis();
                else if (Common.InternetVarMi(pActivity))
                {
                    Intent intent = new Intent(pActivity, IsEmriListesi.class);
                    GlobalCL.OncekiSayfa = false;
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(pActivity, OfflineIsEmriListesi.class);
                    GlobalCL.OncekiSayfa = false;
                    startActivity(intent);
                }
            }
        });

        btn_sifredegis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the password-change screen on top of this one; this activity is not
                // finished.
                Intent intent = new Intent(pActivity, SifreDegis.class);
                startActivity(intent);
            }
        });

        // The initial position is set before the listener is attached, so this call does not
        // trigger a brightness write.
        bilgilerEkranParlaklik.setProgress( (int) Common.EkranParlakligiGetir(pActivity));
        bilgilerEkranParlaklik.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Applies brightness on every progress change, including each step of a drag, not
                // only when the drag ends.
                Common.EkranParlakliği(pActivity,i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        GlobalCL.Sifre.equals("");

        btn_TelefonBilgiKayit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole registration flow, network calls and dialog, runs inside
                // TelefonuKaydet.
                TelefonuKaydet();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each permission switch shows the current state. A granted permission also disables its
        // switch, so it cannot be turned off from here. The phone permission counts as granted
        // when Common.ImeiNoAl returns a non-blank value.
        if (!Common.ImeiNoAl(pActivity).trim().equals("")) {
            BilgiTelefonIzin.setChecked(true);
            BilgiTelefonIzin.setEnabled(false);

        } else {
            BilgiTelefonIzin.setChecked(false);
        }

        // Location counts as on when Common.GPSKontrolMesajsiz returns true.
        if (Common.GPSKontrolMesajsiz(pActivity)) {
            BilgiKonumIzin.setChecked(true);
            BilgiKonumIzin.setEnabled(false);

        } else {
            BilgiKonumIzin.setChecked(false);
        }

        // The camera permission counts as granted when Common.KameraIzinAl returns true.
        if (Common.KameraIzinAl(pActivity)) {
            BilgiKameraIzin.setChecked(true);
            BilgiKameraIzin.setEnabled(false);

        } else {
            BilgiKameraIzin.setChecked(false);
        }


        // Only checks the switch for the dark theme; it is never unchecked here, so it keeps
        // whatever state it already had otherwise.
        if (GlobalCL.DarkTheme == 1) {
            BilgiTema.setChecked(true);
        }

        // Turning the switch on asks for the phone permission through Common.TelefonIzinAl. If
        // that reports success, this screen is reopened with "id" "1" so the switches are redrawn;
        // otherwise the switch is forced back off. Turning it off just leaves it unchecked.
        BilgiTelefonIzin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Common.TelefonIzinAl(pActivity);

                if (b) {
                    if (Common.TelefonIzinAl(pActivity))
                    {
                        // The "id" of "1" keeps the personal rows visible and makes cikis return
                        // to Menu in the reopened screen.
                        Intent intent = new Intent(pActivity, Bilgiler.class);
                        intent.putExtra("id","1");
                        startActivity(intent);
                    }

                    else {
                        BilgiTelefonIzin.setChecked(false);
                    }
                } else {
                    BilgiTelefonIzin.setChecked(false);
                }
            }
        });

        // Opens the system location settings when Common.GPSKontrolMesajsiz reports location off.
        // A non-null result from Common.KonumGetir then counts as success and reopens this screen
        // with "id" "1"; a null result forces the switch off.
        BilgiKonumIzin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!Common.GPSKontrolMesajsiz(pActivity)) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
                Common.KonumGetir(pActivity);



                if (b) {
                    if ( Common.KonumGetir(pActivity) != null )
                     {
                        Intent intent = new Intent(pActivity, Bilgiler.class);
                        intent.putExtra("id","1");
                         startActivity(intent);
                     }
                    else {
                        BilgiKonumIzin.setChecked(false);
                    }
                } else {
                    BilgiKonumIzin.setChecked(false);
                }
            }
        });

        // Same pattern as the phone switch, with Common.KameraIzinAl deciding whether the screen
        // is reopened or the switch goes back off.
        BilgiKameraIzin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Common.KameraIzinAl(pActivity);

                if (b) {
                    if (Common.KameraIzinAl(pActivity)) {
                        Intent intent = new Intent(pActivity, Bilgiler.class);
                        intent.putExtra("id","1");
                        startActivity(intent);
                    } else {
                        BilgiKameraIzin.setChecked(false);
                    }
                } else {
                    BilgiKameraIzin.setChecked(false);
                }
            }
        });

        // Disables the alternative-theme button when GlobalCL.AlternatifTema is true; the button
        // is never re-enabled here.
        if (GlobalCL.AlternatifTema == true){
            BilgiAlternatifTema.setEnabled(false);
        }

        // Stores Tema 1 (checked) or 0 (unchecked) through Kayit, then updates GlobalCL.DarkTheme.
        // The return value of Kayit is not read, so GlobalCL.DarkTheme changes even when storing
        // fails.
        BilgiTema.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Kayit(pActivity,1);
                    GlobalCL.DarkTheme =1;
                } else {
                    Kayit(pActivity,0);
                    GlobalCL.DarkTheme = 0;
                }
            }
        });

        BilgiAlternatifTema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores Tema 2. This is the only theme value for which Kayit shows its success
                // message.
                Kayit(pActivity,2);
            }
        });

        // Common.DegerOku is called before the GlobalCL fields are copied into the text fields
        // below.
        Common.DegerOku(pActivity);
        menubilgilerKullaniciKodu.setText(String.valueOf(GlobalCL.PersonelKodu));
        menubilgilerKullaniciAdi.setText(String.valueOf(GlobalCL.PersonelAdi + " " + GlobalCL.PersonelSoyadi));
        menubilgilerEkipAdi.setText(String.valueOf(GlobalCL.EkipAdi));
        menubilgilerBirimAdi.setText(String.valueOf(GlobalCL.BirimAdi));
        menubilgilerSunucuAdresi.setText(String.valueOf(GlobalCL.WSAdresi));
        // The MAC address and IMEI are read from the device at display time, not from GlobalCL.
        menubilgilerMacAdres.setText(String.valueOf(Common.AndroidMacAdres()));
        menubilgilerImeiNo.setText(String.valueOf(Common.ImeiNoAl(pActivity)));

        // Reads back the plain address, then prefixes it by server environment:
        // GlobalCL.SunucuOrtami 1 gives "TEST => " and any other value gives "CANLI => ", each
        // with its own text colour. onClick strips these prefixes again before copying.
        String adres = menubilgilerSunucuAdresi.getText().toString();
        if (GlobalCL.SunucuOrtami == 1)
        {
            menubilgilerSunucuAdresi.setTextColor(0xAAFF1A1A);
            menubilgilerSunucuAdresi.setText("TEST => " + adres);
        } else {
            menubilgilerSunucuAdresi.setTextColor(0xAA009900);
            menubilgilerSunucuAdresi.setText("CANLI => " + adres);
        }

        // Only these seven fields copy on tap. The version fields and the two credential fields
        // are not registered.
        menubilgilerKullaniciKodu.setOnClickListener(this);
        menubilgilerKullaniciAdi.setOnClickListener(this);
        menubilgilerEkipAdi.setOnClickListener(this);
        menubilgilerBirimAdi.setOnClickListener(this);
        menubilgilerSunucuAdresi.setOnClickListener(this);
        menubilgilerMacAdres.setOnClickListener(this);
        menubilgilerImeiNo.setOnClickListener(this);



        // Compares the text form against "null" because Kayit stores String.valueOf of the
        // picture, which turns a null picture into the literal text "null".
        if (!GlobalCL.PersonelResim.toString().equals("null")) {
            byte[] imageAsBytes = Base64.decode(GlobalCL.PersonelResim.getBytes(), Base64.DEFAULT);
            // BitmapFactory returns null for bytes it cannot decode, and setting a null bitmap
            // leaves the view without an image.
            bilgipResim.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
        }

        // Reuses the dialog_resim_ekleme layout and relabels its two buttons. The first opens the
        // gallery picker; the second reloads the data from the server.
        bilgipResim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                View dialogView = pActivity.getLayoutInflater().inflate(R.layout.dialog_resim_ekleme, null);
                dialogBuilder.setView(dialogView);

                Button resimdegistir = (Button) dialogView.findViewById(R.id.isemri_btn_isebaslamakameraac);
                resimdegistir.setBackgroundResource(R.drawable.buton_isemridetay);
                Button yenile = (Button) dialogView.findViewById(R.id.isemri_btn_isebaslamagaleriac);
                yenile.setBackgroundResource(R.drawable.buton_isemridetay);
                TextView txtBaslik = (TextView) dialogView.findViewById(R.id.isemri_btn_isebaslamabaslik);
                txtBaslik.setVisibility(View.VISIBLE);

                resimdegistir.setText("Profil Resmini Değiştir");
                yenile.setText("Yenile");

                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

                resimdegistir.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picked image comes back in onActivityResult under galeriCode. The
                        // dialog is dismissed right after the picker is launched.
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, galeriCode);
                        alertDialog.dismiss();
                    }
                });
                // BilgilerYenile runs to completion before the screen is reopened with "id" "1",
                // so the new instance reads the refreshed GlobalCL values in its onStart.
                yenile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BilgilerYenile();
                        Intent intent = new Intent(pActivity, Bilgiler.class);
                        intent.putExtra("id","1");
                        startActivity(intent);
                    }
                });

            }
        });

        // Only runs when the intent carries extras. Without extras, bilgileryazi keeps the
        // visibility set in the layout and the rows are left intact.
        Bundle uzunVeri = getIntent().getExtras();
        if (uzunVeri != null) {
            donusKontrol = String.valueOf(uzunVeri.getString("id"));

            // "0" removes the children of all four info rows, hides the password button and the
            // picture, and shows bilgileryazi. Any other value only hides bilgileryazi.
            if (donusKontrol .equals("0") ) {
                bilgilersatir1.removeAllViews();
                bilgilersatir2.removeAllViews();
                bilgilersatir3.removeAllViews();
                bilgilersatir4.removeAllViews();
                btn_sifredegis.setVisibility(View.INVISIBLE);
                bilgipResim.setVisibility(View.INVISIBLE);
                bilgileryazi.setVisibility(View.VISIBLE);
            } else
            {
                bilgileryazi.setVisibility(View.INVISIBLE);
            }
        }

        // The flash is switched off at each start on API 21 and later. On older versions the
        // toggle below has no effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Common.FlashAc(pActivity,false);
        }

        BilgiFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (Build.VERSION.SDK_INT >= 21) {
                    Common.FlashAc(pActivity,b);
                }
            }
        });

        // The version fields show fixed text, not values read from the package.
        menubilgilerUygulamaVersiyon.setText("126");
        menubilgilerUygulamaVersiyonName.setText("4.0.1");

        // These two fields are filled from GlobalCL but are not registered for copying in this
        // screen.
        menubilgilerAykomeKullaniciAdi.setText(GlobalCL.aykomeUser);
        menubilgilerAykomeSifre.setText(GlobalCL.aykomePassword);
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the seven registered fields. Each of them is an EditText,
        // so the cast below holds for every view that passes this check.
        if (v == menubilgilerKullaniciKodu ||
                v == menubilgilerKullaniciAdi ||
                v == menubilgilerEkipAdi ||
                v == menubilgilerBirimAdi ||
                v == menubilgilerSunucuAdresi ||
                v == menubilgilerMacAdres ||
                v == menubilgilerImeiNo
        ) {
            EditText textBilgi = (EditText) v;

            String baslik = "";

            // Each check is independent, but a view matches only one field, so baslik ends up
            // holding that field's title.
            if (v == menubilgilerKullaniciKodu)
                baslik = "Kullanıcı Kodu ";

            if (v == menubilgilerKullaniciAdi)
                baslik = "Kullanıcı Adı ";

            if (v == menubilgilerEkipAdi)
                baslik = "Ekip Adı ";

            if (v == menubilgilerBirimAdi)
                baslik = "Birim Adı ";

            if (v == menubilgilerSunucuAdresi)
                baslik = "Sunucu Adresi ";

            if (v == menubilgilerMacAdres)
                baslik = "Mac Adres ";

            if (v == menubilgilerImeiNo)
                baslik = "İmei ";


            // A failure to show the confirmation is ignored so the copy still happens.
            try {
                Common.MesajUzunGoster(pActivity, baslik + "Kopyalandı...");
            } catch (Exception ex) {
            }

            String kopyalanacakBilgi = textBilgi.getText().toString();
            // Removes the environment prefix added in onStart. For example, "TEST => abc" is
            // copied as "abc".
            if (textBilgi == menubilgilerSunucuAdresi)
            {
                kopyalanacakBilgi = kopyalanacakBilgi.replace("CANLI => ","").replace("TEST => ","");
            }

            // The text is placed on the clipboard twice: through setPrimaryClip with a plain-text
            // ClipData and through the older setText. Both carry the same text.
            ClipboardManager cManager = (ClipboardManager) pActivity.getSystemService(pActivity.CLIPBOARD_SERVICE);
            ClipData cData = ClipData.newPlainText("text", kopyalanacakBilgi);
            cManager.setPrimaryClip(cData);

            cManager.setText(kopyalanacakBilgi);
        }
    }

    /**
     * The first request sends an AyarEkipGType with only the security code set and reads back the
     * team, brand and model lists. A transport error shows a warning and stops. A dialog opens
     * only when the team list is non-empty, and the dropdowns are filled and the buttons wired
     * only when the brand list is non-null.
     */
    public void TelefonuKaydet() {
        AyarEkipGType gType = new AyarEkipGType();
        AyarEkipCType cType = new AyarEkipCType();
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        String WSAdresi = "http://" +GlobalCL.WSAdresi + "/api/Belsoft/BelsoftMobilApiAyarEkip";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        }
        cType = new Gson().fromJson(wsIstekSonucu.GelenData, AyarEkipCType.class);


        // With an empty team list, nothing is shown and the method returns silently.
        if (cType.EkipClibList.size()  > 0) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_telefon_kayit, null);
            dialogBuilder.setView(dialogView);

            Button btn_TelefonKayit = (Button) dialogView.findViewById(R.id.btn_TelefonKayit);
            Button btn_TelefonKayitKapat = (Button) dialogView.findViewById(R.id.btn_TelefonKayitKapat);
            EditText et_TelefonNo = (EditText) dialogView.findViewById(R.id.et_TelefonNo);
            Spinner sp_Ekip = (Spinner) dialogView.findViewById(R.id.sp_Ekip);
            Spinner sp_TelefonMarka = (Spinner) dialogView.findViewById(R.id.sp_TelefonMarka);
            Spinner sp_TelefonModel = (Spinner) dialogView.findViewById(R.id.sp_TelefonModel);
            CheckBox cb_YeniKayitMi = (CheckBox) dialogView.findViewById(R.id.cb_YeniKayitMi);

            ComboBox cb_Ekip = new ComboBox(pActivity,sp_Ekip);
            ComboBox cb_TelefonMarka = new ComboBox(pActivity,sp_TelefonMarka);
            ComboBox  cb_TelefonModel = new ComboBox(pActivity,sp_TelefonModel);

            // The dialog is shown first and the dropdowns are filled afterwards.
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            if (cType.BimTelefonMarkaClibList != null) {
                for (int i = 0; i < cType.EkipClibList.size(); i++) {
                    cb_Ekip.Ekle(cType.EkipClibList.get(i).Id, cType.EkipClibList.get(i).Adi);
                }
                cb_Ekip.ComboBoxDoldur();

                for (int i = 0; i < cType.BimTelefonMarkaClibList.size(); i++) {
                    cb_TelefonMarka.Ekle(cType.BimTelefonMarkaClibList.get(i).Id, cType.BimTelefonMarkaClibList.get(i).Adi);
                }
                cb_TelefonMarka.ComboBoxDoldur();

                // The first model filter uses whichever brand ComboBoxDoldur left selected. Models
                // are matched by their BirimId field against the brand id, so with brand id 3
                // selected only models whose BirimId is 3 are listed.
                long secilenId = cb_TelefonMarka.SecilenIdGoster();
                for (int i = 0; i < cType.BimTelefonModelClibList.size(); i++) {
                    long spinnerid = cType.BimTelefonModelClibList.get(i).BirimId;
                    if (secilenId == spinnerid) {
                        cb_TelefonModel.Ekle(cType.BimTelefonModelClibList.get(i).Id, cType.BimTelefonModelClibList.get(i).Adi);
                    }
                }
                cb_TelefonModel.ComboBoxDoldur();

                // A final copy of cType so the anonymous listener below can capture it.
                AyarEkipCType finalCType = cType;
                // On every brand selection the model list is cleared with Sil and refilled with
                // the models whose BirimId equals the new brand id.
                sp_TelefonMarka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        long secilenId = cb_TelefonMarka.SecilenIdGoster();
                        cb_TelefonModel.Sil();
                        for (int i = 0; i < finalCType.BimTelefonModelClibList.size(); i++) {
                            long spinnerid = finalCType.BimTelefonModelClibList.get(i).BirimId;
                            if (secilenId == spinnerid) {
                                cb_TelefonModel.Ekle(finalCType.BimTelefonModelClibList.get(i).Id, finalCType.BimTelefonModelClibList.get(i).Adi);
                            }
                        }
                        cb_TelefonModel.ComboBoxDoldur();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Closing the dialog discards the selections; nothing is sent.
                btn_TelefonKayitKapat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                btn_TelefonKayit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole input must be exactly ten digits. For example, "5321234567"
                        // passes, while an 11-digit number or any number with spaces fails and
                        // shows the ten-digit warning. Ten digits always fit in a long, so
                        // Long.valueOf below cannot overflow.
                        if (et_TelefonNo.getText().toString().matches("[0-9]{10}")) {
                            // The save request goes to the same endpoint as the list request, this
                            // time with the chosen team, brand and model, the phone number, the
                            // device IMEI and MAC address, the token, and the new-record flag from
                            // the checkbox.
                            AyarEkipGType gTypeKayit = new AyarEkipGType();
                            AyarEkipCType cTypeKayit = new AyarEkipCType();
                            gTypeKayit.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;


                            gTypeKayit.BimTelefonMarkaId = cb_TelefonMarka.SecilenIdGoster();
                            gTypeKayit.BimTelefonModelId = cb_TelefonModel.SecilenIdGoster();
                            gTypeKayit.BimTelefonNo = Long.valueOf(et_TelefonNo.getText().toString());
                            gTypeKayit.EkipId = cb_Ekip.SecilenIdGoster();
                            gTypeKayit.ImeiNo = Common.ImeiNoAl(pActivity);
                            gTypeKayit.MacAdres = Common.AndroidMacAdres();
                            gTypeKayit.TokenId = GlobalCL.TelefonTokenId;
                            gTypeKayit.YeniKayitMi = cb_YeniKayitMi.isChecked();

                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/Belsoft/BelsoftMobilApiAyarEkip";
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeKayit));
                            if (wsIstekSonucu.HataVarMi) {
                                Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                                return;
                            }
                            cTypeKayit = new Gson().fromJson(wsIstekSonucu.GelenData, AyarEkipCType.class);
                            // A positive HataKodu shows the server's description and keeps the
                            // dialog open so the user can correct the input. A zero or negative
                            // code counts as success and closes it.
                            if (cTypeKayit.GeriBildirim.HataKodu > 0) {
                                Common.MesajUyari(pActivity, "Telefon Kayıt Uyarı", cTypeKayit.GeriBildirim.HataAciklama);
                            } else {
                                Common.MesajOlumluSonuc(pActivity, "Telefon Başarıyla Kaydedildi");
                                alertDialog.dismiss();
                            }
                        } else {
                            Common.MesajUyari(pActivity,"Telefon Kayıt Uyarı","Telefon Numarası 10 Haneli Olmalıdır");
                        }
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the entire stored settings record from GlobalCL after Common.DegerOku, with Tema
     * set to pDurum and the current date and time. It returns false, after showing the message,
     * when TabloCreate returns non-empty text or the save reports an error. String.valueOf turns
     * any null text field into the literal "null" in the stored record.
     */
    public static boolean Kayit(AppCompatActivity pActivity, int pDurum) {
        Common.DegerOku(pActivity);
        com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL CihazAyarCLib = new com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL();
        CihazAyarCLib.FtpAdresi = String.valueOf(GlobalCL.FtpAdresi);
        CihazAyarCLib.KullaniciKodu = String.valueOf(GlobalCL.PersonelKodu);
        CihazAyarCLib.Sifre = String.valueOf(GlobalCL.Sifre);
        CihazAyarCLib.WSAdresi = String.valueOf(GlobalCL.WSAdresi);
        CihazAyarCLib.GuncellemeSuresi = GlobalCL.GuncellemeSuresi;
        CihazAyarCLib.YaziciAdi = String.valueOf(GlobalCL.YaziciAdi);
        CihazAyarCLib.YaziciTur = GlobalCL.YaziciTur;
        CihazAyarCLib.KullaniciId = GlobalCL.PersonelId;
        CihazAyarCLib.KullaniciAdi = String.valueOf(GlobalCL.PersonelAdi);
        CihazAyarCLib.KullaniciSoyadi = String.valueOf(GlobalCL.PersonelSoyadi);
        CihazAyarCLib.KullaniciResim = String.valueOf(GlobalCL.PersonelResim);
        CihazAyarCLib.EkipId = GlobalCL.EkipId;
        CihazAyarCLib.BirimId = GlobalCL.BirimId;
        CihazAyarCLib.EkipAracId = GlobalCL.EkipAracId;
        CihazAyarCLib.EkipAdi = String.valueOf(GlobalCL.EkipAdi);
        CihazAyarCLib.BirimAdi = String.valueOf(GlobalCL.BirimAdi);
        CihazAyarCLib.Tema = Integer.valueOf(pDurum);
        CihazAyarCLib.GirisTarihi = Common.TarihGetir();
        CihazAyarCLib.GirisSaati = Common.SaatSaniyeGetirTr();
        CihazAyarCLib.SunucuOrtami = GlobalCL.SunucuOrtami;

        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        // Passes true to TabloCreate, as BilgilerUpdate does. KayitResim and BilgilerYenile pass
        // false.
        String VtHataAciklama = dbCihazAyarLib.TabloCreate(true);
        if (VtHataAciklama.length() > 0) {
            Common.MesajUyari(pActivity, "Uyarı", VtHataAciklama);
            return false;
        }
        DbSonucu dbSonucu = dbCihazAyarLib.Kayit(CihazAyarCLib);
        // The database is closed before the result is checked, so it is closed on both the success
        // and the error path.
        dbCihazAyarLib.close();
        if (dbSonucu.HataVarMi) {
            Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj);
            return false;
        }
        // Only the alternative-theme value 2 confirms with a message. Values 0 and 1 from the
        // switch save silently.
        if (pDurum == 2 )
            Common.MesajOlumluSonuc(pActivity,"Tema Başarıyla Değiştirildi");

        return true;
    }

    /**
     * Writes only the picture through ResimUpdate, using a record whose other fields are left at
     * their defaults. It then calls Common.DegerOku again, and if that leaves PersonelId at 0 and
     * PersonelAdi empty, it opens Login and finishes this screen.
     */
    private boolean KayitResim(String pResim) {
        Common.DegerOku(pActivity);
        com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL CihazAyarCLib = new com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL();
        CihazAyarCLib.KullaniciResim = String.valueOf(pResim);

        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        String VtHataAciklama = dbCihazAyarLib.TabloCreate(false);
        if (VtHataAciklama.length() > 0) {
            Common.MesajUyari(this, "Uyarı", VtHataAciklama);
            return false;
        }
        DbSonucu dbSonucu = dbCihazAyarLib.ResimUpdate(CihazAyarCLib);
        dbCihazAyarLib.close();
        if (dbSonucu.HataVarMi) {
            Common.MesajUyari(this, "Uyarı", dbSonucu.HataMesaj);
            return false;
        }

        // Re-reads the stored values after the picture update. The check below depends on what
        // this call loads.
        Common.DegerOku(pActivity);

        if (GlobalCL.PersonelId == 0 && GlobalCL.PersonelAdi.equals(""))
        {
            Intent login = new Intent(pActivity, Login.class);
            pActivity.startActivity(login);
            pActivity.finish();
        }

        return true;
    }

    /**
     * Loads the stored settings row, copies the server address, refresh interval and printer name
     * into GlobalCL, then logs in again with the stored user code and password. A transport error
     * or a positive HataKodu makes it return silently, with only those three GlobalCL fields
     * changed.
     */
    public void BilgilerYenile() {
        /****************************************************************************/
        /***********      CihazAyar       *******************************************/
        /****************************************************************************/
        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        dbCihazAyarLib.TabloCreate(false);

        com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL cihazAyarCLib = new com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL();
        cihazAyarCLib = dbCihazAyarLib.OkuId();
        dbCihazAyarLib.close();
        GlobalCL.WSAdresi = cihazAyarCLib.WSAdresi;
        GlobalCL.GuncellemeSuresi = cihazAyarCLib.GuncellemeSuresi;
        GlobalCL.YaziciAdi = cihazAyarCLib.YaziciAdi;


        com.tordetec.belsoftmobil.Menu.CType.LoginGType gType = new LoginGType();
        LoginCType cType = new LoginCType();

        // Long.valueOf throws NumberFormatException if the stored user code is not a plain number.
        gType.Guvenlik.PersonelKodu = Long.valueOf(cihazAyarCLib.KullaniciKodu);
        gType.Guvenlik.Sifre = String.valueOf(cihazAyarCLib.Sifre).toString();
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        gType.MacAdres = Common.AndroidMacAdres();
        gType.ImeiNo = Common.ImeiNoAl(pActivity);
        gType.TokenId = GlobalCL.TelefonTokenId;

        String wsIstek = "http://" + GlobalCL.WSAdresi + "/api/belsoft/BelsoftMobilApiLogin";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, wsIstek, new Gson().toJson(gType));
        if (wsIstekSonucu.HataVarMi) {
            return;
        }
        cType = new Gson().fromJson(wsIstekSonucu.GelenData, LoginCType.class);
        if (cType.GeriBildirim.HataKodu > 0) {
            return;
        }
        // On success, the personal, team, server and system-date fields in GlobalCL are replaced
        // with the login reply.
        GlobalCL.PersonelId = cType.PersonelCLib.Id;
        GlobalCL.PersonelKodu = cType.PersonelCLib.Kodu;
        GlobalCL.PersonelAdi = cType.PersonelCLib.Adi;
        GlobalCL.PersonelSoyadi = cType.PersonelCLib.Soyadi;
        GlobalCL.PersonelResim = cType.PersonelCLib.Resim;
        GlobalCL.Sifre = cType.Sifre;
        GlobalCL.EkipId = cType.EkipCLib.Id;
        GlobalCL.BirimId = cType.EkipCLib.BirimId;
        GlobalCL.EkipAdi = cType.EkipCLib.Adi;
        GlobalCL.EkipAracId = cType.EkipCLib.AracId;
        GlobalCL.BirimAdi = cType.EkipCLib.BirimAdi;
        GlobalCL.AndroidVersion = cType.AndroidVersion;
        GlobalCL.FtpAdresi = cType.FtpAdresi;
        // The update file name is cleared first and set again below only when the versions differ,
        // so the update button points to a file only when a newer build exists.
        GlobalCL.FtpDosyaAdi = "";
        GlobalCL.SistemTarihi = cType.SistemTarihi;
        GlobalCL.SistemYil = cType.SistemYil;
        GlobalCL.SistemAy = cType.SistemAy;
        GlobalCL.SistemGun = cType.SistemGun;
        GlobalCL.KurumAdi = cType.KurumAdi;

        // Both versions have dots replaced by underscores before comparison. For example, a device
        // at "4.0.1" becomes "4_0_1"; a server value of "4.0.2" becomes "4_0_2", which differs, so
        // the file name is built from "4_0_2".
        String cihazVersiyonu = Common.AndroidVersiyonName(this).replace(".", "_");
        GlobalCL.AndroidVersion = GlobalCL.AndroidVersion.replace(".", "_");
        if (!cihazVersiyonu.equals(GlobalCL.AndroidVersion)) {
            GlobalCL.FtpDosyaAdi = "Maski-TordeTec_" + GlobalCL.AndroidVersion + ".Apk";
        }

        // Persists the refreshed values so that Common.DegerOku in the next screen reads them.
        BilgilerUpdate(cType);

    }

    /**
     * Builds the stored record from the login reply, plus the server, FTP, printer and environment
     * settings from GlobalCL. Tema becomes 1 when GlobalCL.DarkTheme is 1 and 0 otherwise, so a
     * stored alternative theme 2 is replaced by 0 here.
     */
    private boolean BilgilerUpdate(LoginCType cType) {
        String VtHataAciklama = "";

        com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL cihazAyarCLib = new com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL();
        cihazAyarCLib.KullaniciKodu = ObjeDonustur.KentString(cType.PersonelCLib.Kodu.longValue());
        cihazAyarCLib.Sifre = ObjeDonustur.KentString(cType.Sifre);
        cihazAyarCLib.WSAdresi = String.valueOf(GlobalCL.WSAdresi);
        cihazAyarCLib.FtpAdresi = String.valueOf(GlobalCL.FtpAdresi);
        cihazAyarCLib.GuncellemeSuresi = GlobalCL.GuncellemeSuresi;
        cihazAyarCLib.YaziciAdi = String.valueOf(GlobalCL.YaziciAdi);
        cihazAyarCLib.YaziciTur = GlobalCL.YaziciTur;
        cihazAyarCLib.KullaniciId = cType.PersonelCLib.Id;
        cihazAyarCLib.KullaniciAdi = String.valueOf(cType.PersonelCLib.Adi);
        cihazAyarCLib.KullaniciSoyadi = String.valueOf(cType.PersonelCLib.Soyadi);
        cihazAyarCLib.KullaniciResim = String.valueOf(cType.PersonelCLib.Resim);
        cihazAyarCLib.EkipId = cType.EkipCLib.Id;
        cihazAyarCLib.BirimId = cType.EkipCLib.BirimId;
        cihazAyarCLib.EkipAracId = cType.EkipCLib.AracId;
        cihazAyarCLib.EkipAdi = String.valueOf(cType.EkipCLib.Adi);
        cihazAyarCLib.BirimAdi = String.valueOf(cType.EkipCLib.BirimAdi);
        cihazAyarCLib.SunucuOrtami = GlobalCL.SunucuOrtami;

        if (GlobalCL.DarkTheme==1) {
            cihazAyarCLib.Tema = 1;
        } else {
            cihazAyarCLib.Tema = 0;
        }


        DbCihazAyar dbCihazAyarLib = new DbCihazAyar(pActivity);
        // The text from TabloCreate and the result of Kayit are not inspected, and the method
        // returns true on every path that completes.
        VtHataAciklama = dbCihazAyarLib.TabloCreate(true);
        dbCihazAyarLib.Kayit(cihazAyarCLib);
        dbCihazAyarLib.close();

        return true;
    }

    /**
     * Chooses the destination from donusKontrol: "0" opens Ayar and any other value opens Menu.
     * This activity is not finished, so it stays on the back stack.
     */
    public void cikis() {
        Common.DegerOku(pActivity);
        Intent intent;
        if (donusKontrol.equals("0")) {
            Common.MesajYazisizBilgiGoster(pActivity);
            intent = new Intent(pActivity, Ayar.class);
        } else {
            Common.MesajYazisizBilgiGoster(pActivity);
            intent = new Intent(pActivity, Menu.class);
        }
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same routing as the on-screen back button. For this key it
        // returns false without calling the superclass; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!GlobalCL.OncekiSayfa)
                cikis();
            else if (Common.InternetVarMi(pActivity))
            {
                Intent intent = new Intent(pActivity, IsEmriListesi.class);
                GlobalCL.OncekiSayfa = false;
                startActivity(intent);
            } else {
                Intent intent = new Intent(pActivity, OfflineIsEmriListesi.class);
                GlobalCL.OncekiSayfa = false;
                startActivity(intent);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for the gallery request code; a cancelled pick or any
        // other request code is ignored.
        if (requestCode == galeriCode && resultCode == RESULT_OK) {
            imageUrl = data.getData();
            try {
                InputStream inputstream = getContentResolver().openInputStream(imageUrl);
                Bitmap image = BitmapFactory.decodeStream(inputstream);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Recompresses the picture as JPEG at quality 50 before Base64 encoding, which
                // keeps the request body smaller than the original file.
                image.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                resimBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);


                ResimGType resimGType = new ResimGType();
                ResimCType resimCType = new ResimCType();
                // The picture is sent together with the user code, password and security code from
                // GlobalCL.
                resimGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                resimGType.Guvenlik.Sifre = String.valueOf(GlobalCL.Sifre);
                resimGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                resimGType.Resim = resimBase64;
                String wsIstek = "http://" + GlobalCL.WSAdresi + "/api/belsoft/BelsoftMobilApiResimDegis";
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, wsIstek, new Gson().toJson(resimGType));
                // A transport error or a positive HataKodu from the server stops here, and the
                // picture is not stored locally.
                if (wsIstekSonucu.HataVarMi) {
                    Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                    return;
                }
                resimCType = new Gson().fromJson(wsIstekSonucu.GelenData, ResimCType.class);
                if (resimCType.GeriBildirim.HataKodu > 0) {
                    Common.MesajUyari(pActivity, "uyarı", resimCType.GeriBildirim.HataAciklama);
                    return;
                }
                // Stores the new picture only after the server has accepted it. The image view on
                // this screen is not updated here, so the new picture appears when the screen is
                // next started.
                KayitResim(resimBase64);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }
}
