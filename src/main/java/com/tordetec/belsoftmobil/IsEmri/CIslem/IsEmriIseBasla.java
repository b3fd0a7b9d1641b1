/*
 * Drives the start-work screen of one pooled work order: it reads the order's details and a
 * server-defined field list, builds a form of dropdowns, photo slots, number or text boxes and
 * stock rows, and on closing or hand-over validates and posts the form, then sends a status
 * change. Entries can also be kept as a local draft and restored. The per-kind holder arrays are
 * indexed by counters that each walk resets and advances in field-list order, so building, draft
 * save and restore, validation and submission must all see the same list. IsEmriDetayDoldur fills
 * that list and the static pool ids, and must run first.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaVerileriKayit;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriAykomeCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriIseBaslamaKayitCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IseBaslamaVerileriKaydetCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.StokCL;
import com.tordetec.belsoftmobil.IsEmri.CType.Aykome.AykomeKayitCType;
import com.tordetec.belsoftmobil.IsEmri.CType.Aykome.AykomeKayitGType;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriDetayOkuIdCType;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriDetayOkuIdGType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetKonuCType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetKonuGType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTurKonuGuncelleCType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTurKonuGuncelleGType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTuruCType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTuruGType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTuruKonusuOkuCType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTuruKonusuOkuGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaEkranCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaEkranGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaItemListeCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaItemListeGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaItemStokListeCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaItemStokListeGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaKayitCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaKayitGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslamaVerileriKaydetCType;
import com.tordetec.belsoftmobil.IsEmri.CType.SmsCType;
import com.tordetec.belsoftmobil.IsEmri.CType.SmsGType;
import com.tordetec.belsoftmobil.Menu.CIslem.Bilgiler;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An activity whose web calls go through Common.WSIstek, with each result read right after the
 * call returns. GlobalCL supplies the server address, the credentials put into every request's
 * Guvenlik block, and the theme flags. Most state lives in fields shared by the form builder, the
 * draft store and the submit path. A change to one walk over the field list therefore has to be
 * matched in the others.
 */
public class IsEmriIseBasla extends AppCompatActivity {

    /**
     * Folder name used in two places: the directory under external storage where draft photos are
     * written, and the start of the title given to camera shots added to the media store.
     */
    private static final String IMAGE_DIRECTORY_NAME = "Maski-Kent";
    /**
     * Field definitions for the current form, fetched in IsEmriDetayDoldur. Because it is static,
     * every instance of the screen shares it. The save, restore, validation and submit walks all
     * read it and expect it to be filled before they run.
     */
    public static IsEmriIseBaslamaEkranCType cTypeIseBaslama;
    /**
     * Used both as the permission request code for the camera and as the request code of the
     * capture intent. onRequestPermissionsResult and onActivityResult both branch on it.
     */
    private static final int kameraPermissionCode = 102;
    public static boolean pHizmetTuruDegis = true;
    /**
     * Cleared by the gallery and camera buttons before the screen is left. onStart restores the
     * draft only while this is true, and sets it back to true at its end, so coming back from a
     * picker does not overwrite the photo just chosen.
     */
    public static boolean pResimAktar = true;
    /**
     * Request code for the gallery pick; onActivityResult matches it to send the picked image into
     * the active photo slot.
     */
    public static int galeriCode = 1000;
    /**
     * Request code reused for the CALL_PHONE permission asked by the phone field;
     * onRequestPermissionsResult handles it under the literal 101.
     */
    public static int galeriPermissionCode = 101;


    /**
     * Pool and pool-detail ids of the order on screen, set from the detail service in
     * IsEmriDetayDoldur. They key the local draft rows, the draft photo file names, the permit
     * lookup and the status update. Because they are static, the previous order's values remain
     * until the next detail read replaces them.
     */
    public static long AcikHavuzId=0;
    public static long AcikHavuzDetayId=0;

    // XML Link
    LinearLayout IsEmriIseBaslamaLinear;
    /**
     * Progress dialog shared by the close and hand-over flows; IseBaslamaVeriKayit and the SMS
     * dialog call dismiss on it on several of their exit paths.
     */
    ProgressDialog alert;
    Button btn_ise_baslama_hizmetdegis;
    Button btn_kaziruhsatial;
    Button buttonStok;
    ComboBox cb_kaziyoltipi;
    LinearLayout eklenecekLinearLayout;
    EditText et_isEmriAykomeAciklama;
    TextView et_isEmriAykomeKapiNo;
    EditText et_isEmriAykomeKaziTipi;
    EditText et_isEmriAykomeTrafikDurumu;
    Uri imageUrl;
    TextView isEmri;
    TextView isEmriAciklamasi;
    TextView isEmriAdres;
    TextView isEmriDetayKullaniciAdi;
    TextView isEmriDetayKullaniciSoyadi;
    TextView isEmriDetayKullaniciTelefon;
    ImageView isEmriDetaybackbutton;
    TextView isEmriIseBaslaHizmetKonu;
    TextView isEmriIseBaslaHizmetTuru;
    LinearLayout isEmriIseBaslaKaziRuhsati;
    LinearLayout isEmriIseBaslaLinearLayoutEklenecek;
    LinearLayout isEmriIseBaslaLinearLayoutIsDetayi;
    EditText isEmriKaziBoy;
    EditText isEmriKaziEn;
    TextView isEmriKaziEnLabel;
    EditText isEmriKaziYukseklik;
    TextView isEmriTarihi;
    Button isemriIseBasla_btnDevret;
    Button isemriIseBasla_btnIsiBitir;
    Button isemriIseBasla_btnIsiKaydet;
    ToggleButton isemriisebaslamaisdetay_toggle;
    ImageView iv_isEmriAykomeResim;
    LinearLayout layoutIsEmriIsTuru;
    RecyclerView recyclerView;
    Spinner spinner;
    Spinner spisEmriKaziYolTipi;

    // ArrayList
    IsEmriAykomeCardAdapter tvIsEmriAykomeAdapter;
    /**
     * Area rows shown in the permit recycler; IseBaslamaAykomeVarMi appends one entry per
     * permitted area.
     */
    ArrayList<IsEmriAykomeCL> isEmirleriAykomeListe = new ArrayList<>();
    /**
     * Id of the first permit record found for this order. It stays empty when no permit was read,
     * and the close flows send the excavation finish only when it is not empty.
     */
    public String aykomeId = "";
    /**
     * Speech engine that reads the chosen SMS template aloud; it is created in onCreate and used
     * by the SMS dialog.
     */
    TextToSpeech mTTS = null;
    /**
     * Fixed-size holders of 30 slots, one array per control kind: list combos, free-entry boxes,
     * photo buttons and photo views. Slot n holds the n-th field of that kind in the field list,
     * so a form with more than 30 fields of one kind would step past the array end.
     */
    ComboBox[] cb_spinneritem = new ComboBox[30];
    EditText[] editTextRel = new EditText[30];
    Button[] imagebutton = new Button[30];
    ImageView[] imageview = new ImageView[30];
    /**
     * For each photo slot, a marker string made of Resim plus the slot number, set whenever a
     * photo is placed in the slot. The validation step treats a null or empty entry as a missing
     * required photo.
     */
    public String[] resimBase64 = new String[30];
    /**
     * Stock entries added with the plus button and sent whole with the submission. A deleted entry
     * is blanked in place rather than removed, so the indexes stored on the delete buttons keep
     * pointing at the right entries.
     */
    List<StokCL> stokList = new ArrayList<StokCL>();

    // int
    int editTextRelSayac = 0;
    int cb_spinneritemSayac = 0;
    int imagebuttonSayac = 0;
    /**
     * Counts the photos placed on this screen, including photos loaded from the draft.
     */
    int resimKontrolSayac = 0;
    /**
     * Photo slot whose button opened the chooser; onActivityResult writes the returned picture
     * into this slot.
     */
    int aktifimageButon = 0;
    public int IsBaslamaItemId=0 ;
    /**
     * Id taken from the intent extra id. It is sent as HavuzId in the service-change request, the
     * submission and the status update, while AcikHavuzId and AcikHavuzDetayId come from the
     * detail read.
     */
    public long isEmriHavuzDetayId=0 ;
    /**
     * Index the next stock entry will have in stokList, stored as the tag of its delete button. It
     * must stay equal to stokList.size(), which is why the service change resets both together.
     */
    int stokArrayListId=0 ;


    File photoFile = null;

    /**
     * Reference to the activity for use inside the anonymous listeners below.
     */
    AppCompatActivity pActivity = this;

    /**
     * Stored settings are read before anything else, because the layout and theme choice depend on
     * GlobalCL.DarkTheme and AlternatifTema. The static buttons are wired here; the dynamic form
     * is built later in onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Veritabanı verilerini okuyoruz
        Common.DegerOku(pActivity);


        super.onCreate(savedInstanceState);
        // Dark plus alternative theme uses the alt layout, and dark alone uses the dark layout.
        // Any other combination, including the alternative flag without dark, falls to the default
        // layout.
        if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema) {
            setContentView(R.layout.alt_is_emri_isebasla);
        } else if (GlobalCL.DarkTheme == 1) {
            setContentView(R.layout.dark_is_emri_isebasla);
        } else {
            setContentView(R.layout.is_emri_isebasla);
        }

        // The theme follows the same two dark cases; the light case sets no theme here.
        if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema) {
            pActivity.setTheme(R.style.DarkThemeAlternatifIsEmriIseBaslama);
        } else if (GlobalCL.DarkTheme == 1) {
            pActivity.setTheme(R.style.DarkThemeIsEmriIseBaslama);
        }

        // Keeps the display on while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The init callback only logs a failure or an unsupported default language. mTTS is kept
        // either way and used later by the SMS dialog.
        mTTS = new TextToSpeech(pActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = mTTS.setLanguage(Locale.getDefault());
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Language not supported");
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
            }
        });


        isEmri = findViewById(R.id.isEmriIseBaslaIsEmri);
        isEmriAciklamasi = findViewById(R.id.isEmriIseBaslaIsAciklama);
        isEmriAdres = findViewById(R.id.isEmriIseBaslaAdres);
        isEmriTarihi = findViewById(R.id.isEmriIseBaslaIsTarihi);
        layoutIsEmriIsTuru = findViewById(R.id.isEmriIseBaslaLinearLayoutIsTuru);
        isEmriDetayKullaniciAdi = findViewById(R.id.isEmriIseBaslaKullaniciAdi);
        isEmriDetayKullaniciSoyadi = findViewById(R.id.isEmriIseBaslaKullaniciSoyadi);
        isEmriDetayKullaniciTelefon = findViewById(R.id.isEmriIseBaslaKullaniciTelefon);
        eklenecekLinearLayout = findViewById(R.id.IseBaslaekleneceklayout);
        isemriIseBasla_btnIsiBitir = findViewById(R.id.isemriIseBasla_btnIsiBitir);
        isemriIseBasla_btnDevret = findViewById(R.id.isemriIseBasla_btnDevret);
        isEmriIseBaslaHizmetTuru = findViewById(R.id.isEmriIseBaslaHizmetTuru);
        isEmriIseBaslaHizmetKonu = findViewById(R.id.isEmriIseBaslaHizmetKonu);
        isEmriDetaybackbutton = findViewById(R.id.isEmriIseBaslamabackbutton);
        isEmriIseBaslaLinearLayoutEklenecek = findViewById(R.id.isEmriIseBaslaLinearLayoutEklenecek);
        isEmriIseBaslaLinearLayoutIsDetayi = findViewById(R.id.isEmriIseBaslaLinearLayoutIsDetayi);
        isemriisebaslamaisdetay_toggle = findViewById(R.id.isemriisebaslamaisdetay_toggle);
        isEmriIseBaslaKaziRuhsati = findViewById(R.id.isEmriIseBaslaKaziRuhsati);
        IsEmriIseBaslamaLinear = findViewById(R.id.IsEmriIseBaslamaLinear);
        btn_kaziruhsatial = findViewById(R.id.btn_kaziruhsatial);
        btn_ise_baslama_hizmetdegis = findViewById(R.id.btn_ise_baslama_hizmetdegis);

        isemriIseBasla_btnIsiKaydet = findViewById(R.id.isemriIseBasla_btnIsiKaydet);
        // The save button stores the current entries as a local draft without sending anything to
        // the server.
        isemriIseBasla_btnIsiKaydet.setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VerileriKaydet_Getir(true);
                    }
                });


        btn_ise_baslama_hizmetdegis.setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IseBaslamaHizmetDegistir();
                    }
                });
        // When checked, the detail panel expands to its content height; when not, it collapses to
        // zero height. The margins are the same in both states.
        isemriisebaslamaisdetay_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)//When Is Checked
                {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(30, 20, 30, 0);
                    isEmriIseBaslaLinearLayoutIsDetayi.setLayoutParams(lp);
                } else// When Is Not Ckecked
                {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                    lp.setMargins(30, 20, 30, 0);
                    isEmriIseBaslaLinearLayoutIsDetayi.setLayoutParams(lp);
                }
            }
        });

        // Leaves for the order list: the shared button state is reset to the start status before
        // the list opens and this screen finishes.
        isEmriDetaybackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.MesajYazisizBilgiGoster(pActivity);
                GlobalCL.isEmriButonDurum = GlobalCL.isdurumBasla;
                Intent isemriListesi = new Intent(pActivity, IsEmriListesi.class);
                startActivity(isemriListesi);
                finish();
            }
        });


        // Tapping the phone number first makes sure CALL_PHONE is granted; until it is, each tap
        // only asks for the permission.
        isEmriDetayKullaniciTelefon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(pActivity,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    ActivityCompat.requestPermissions(pActivity,
                            new String[]{Manifest.permission.CALL_PHONE},
                            galeriPermissionCode);
                } else {

                    // Dialing is offered only for exactly ten digits after trimming, so the
                    // placeholder text shown for a missing phone never reaches the dialer.
                    if (!isEmriDetayKullaniciTelefon.getText().toString().trim().matches("") && isEmriDetayKullaniciTelefon.getText().toString().trim().matches("[0-9]{10}")) {
                        String number = isEmriDetayKullaniciTelefon.getText().toString();
                        // A leading 0 is added when the number does not start with one: 5321234567
                        // becomes 05321234567, while 0532123456 is kept as is. ACTION_DIAL only
                        // opens the dialer with the number filled in.
                        Character firstChar = isEmriDetayKullaniciTelefon.getText().charAt(0);
                        if (!firstChar.toString().trim().equals("0")) {
                            number = "0" + number;
                        }
                        Uri call = Uri.parse("tel:" + number);
                        Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                        startActivity(aramaIntent);
                    }
                }
            }
        });

        isemriIseBasla_btnIsiBitir.setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Closing needs confirmation. The progress dialog covers building the SMS
                        // dialog, and the finally block closes it even if that step throws.
                        if (Common.MesajOnay(pActivity, "İşi Kapatma", "İşi Kapatmak İstediğinize Emin Misiniz ? ")) {

                            try {
                                alert = ProgressDialog.show(pActivity, "", "Veriler Kaydediliyor Lütfen Bekleyiniz", true, false);
                                SmsGoster();
                            } catch (Exception e) {

                            } finally {

                                alert.dismiss();
                            }
                        }

                    }
                });

        isemriIseBasla_btnDevret.setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Hand-over asks for confirmation, then opens a dialog that takes a
                        // mandatory description.
                        if (Common.MesajOnay(pActivity, "Ekip Çağır", "Ekip Çağırmak İstediğinize Emin Misiniz ? ")) {


                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                            View dialogView = pActivity.getLayoutInflater().inflate(R.layout.dialog_is_emri_ise_baslama_devret, null);
                            dialogBuilder.setView(dialogView);


                            Button isemri_devret_button = (Button) dialogView.findViewById(R.id.isemri_devret_button);
                            EditText isemri_devretaciklama = (EditText) dialogView.findViewById(R.id.isemri_devretaciklama);

                            isemri_devret_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    String isDevretAciklama = isemri_devretaciklama.getText().toString().trim();

                                    // An empty trimmed description is refused with a message, and
                                    // the dialog stays open.
                                    if (!isDevretAciklama.equals("")) {


                                        try {


                                            alert = Common.MesajYazisizBilgiGoster(pActivity);



                                            // A non-empty description makes IseBaslamaVeriKayit
                                            // run the field checks and then post only the
                                            // hand-over. On success the status update runs with
                                            // pEkipCagir set, which shows a success message
                                            // instead of leaving the screen.
                                            if(IseBaslamaVeriKayit(cTypeIseBaslama,0,"",isDevretAciklama) ){

                                                IsEmriDetayButonlar(GlobalCL.isdurumDevret, true);
                                            }



                                        } catch (Exception e) {

                                        } finally {

                                            alert.dismiss();
                                        }


                                    } else
                                        Common.MesajUzunGoster(pActivity, "Açıklama Boş Geçilemez");
                                }
                            });

                            final AlertDialog alertDialog = dialogBuilder.create();
                            alertDialog.show();
                        }

                    }
                });

    }

    /**
     * Runs on the first show and on every return to the screen. The form is built once per
     * instance, guarded by the global flag GlobalCL.isEmriIseBaslamaOlustur, which onDestroy sets
     * back to 0. Neither the build nor the draft restore runs without an internet connection.
     */
    @Override
    protected void onStart() {
        super.onStart();


        Common.DegerOku(pActivity);
        Common.InternetKontrol(pActivity);
        if (Common.InternetVarMi(pActivity)) {

            // Captured before the flag is set, so the draft step below can tell a first build from
            // a return.
            boolean formYeni = GlobalCL.isEmriIseBaslamaOlustur == 0;
            if (GlobalCL.isEmriIseBaslamaOlustur == 0) {

                GlobalCL.isEmriIseBaslamaOlustur = 1;

                IsEmriDetayDoldur();

            }

            // The draft is loaded only when the form is built, so a return to the screen keeps what was typed since
            if (pResimAktar && formYeni) {
                // The draft is restored only into a freshly built form, and not after a picker
                // return, where pResimAktar is false.
                VerileriKaydet_Getir(false);

            }



        }


        // Screens in the alternative theme carry an extra top bar, whose buttons are wired here.
        if (GlobalCL.AlternatifTema)
            AlternatifTemaButonlar();


        // Re-armed after each start, so only the return right after a picker skips the draft
        // restore.
        pResimAktar = true;


        // GPS Kontrolü
        if (!Common.GPSKontrolMesajsiz(pActivity))
            //Lokasyon Açmaya Yönlendiriyoruz
            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the build flag so the next instance of this screen builds its form again.
        GlobalCL.isEmriIseBaslamaOlustur = 0;
    }

    /**
     * Saves the form as a local draft when pDurum is true and restores it into the built controls
     * when false. Both directions walk in field-list order with one counter per control kind, so a
     * draft can only be restored into a form built from the same field list. Stock entries are
     * neither saved nor restored.
     */
    public void VerileriKaydet_Getir(boolean pDurum) {


        // The counters start at slot 0 for this walk.
        cb_spinneritemSayac = 0;
        imagebuttonSayac = 0;
        editTextRelSayac = 0;

        DbIseBaslamaVerileriKayit dbIseBaslamaVerileriKayit = new DbIseBaslamaVerileriKayit(pActivity);
        dbIseBaslamaVerileriKayit.TabloCreate(false);
        IseBaslamaVerileriKaydetCL iseBaslamaVerileriKaydetCL = new IseBaslamaVerileriKaydetCL();

        if (pDurum) {

            ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
            progressDialog.show();

            // Earlier draft rows for this detail id are deleted first, so the table holds only the
            // latest save for the order.
            dbIseBaslamaVerileriKayit.Sil(""+AcikHavuzDetayId);

            iseBaslamaVerileriKaydetCL.HavuzId = "" + AcikHavuzId;
            iseBaslamaVerileriKaydetCL.HavuzDetayId = "" + AcikHavuzDetayId;


            // Writes one row per field. The same holder object is reused, with its fields
            // overwritten each time, and each row gets a fresh id from OkuSonId.
            for (int iDeger = 0; iDeger < cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.size(); iDeger++) {

                iseBaslamaVerileriKaydetCL.Id = dbIseBaslamaVerileriKayit.OkuSonId();
                iseBaslamaVerileriKaydetCL.KolonTipi = cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId;


                // Drop Down Lists
                if (iseBaslamaVerileriKaydetCL.KolonTipi == GlobalCL.KolonTipiListe) {
                    // MenuSira keeps the field's position in the full list, while the value is the
                    // id selected in that field's combo.
                    iseBaslamaVerileriKaydetCL.MenuSira = iDeger;
                    iseBaslamaVerileriKaydetCL.Deger = "" + cb_spinneritem[cb_spinneritemSayac].SecilenIdGoster();
                    cb_spinneritemSayac += 1;
                } else if (iseBaslamaVerileriKaydetCL.KolonTipi == GlobalCL.KolonTipiFotograf) {
                    iseBaslamaVerileriKaydetCL.MenuSira = iDeger;

                    // Resimleri kaydediyoruz
                    if (imageview[imagebuttonSayac].getDrawable() != null) {
                        Bitmap image = ((BitmapDrawable) imageview[imagebuttonSayac].getDrawable()).getBitmap();
                        // The file name ties a photo to its order and to the field's position in
                        // the full list, not to its photo slot. For example, pool 15, detail 42
                        // and field index 3 give IMG_H15_HD42_3.jpg.
                        String filename = "IMG_H" + AcikHavuzId + "_HD" + AcikHavuzDetayId + "_" + iDeger + ".jpg";
                        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath().toString() + "/" + IMAGE_DIRECTORY_NAME);

                        mediaStorageDir.mkdirs();

                        OutputStream fOut = null;
                        try {
                            fOut = new FileOutputStream(mediaStorageDir + "/" + filename);

                            if (image != null) {
                                // Written as JPEG at quality 100. The row keeps the file's
                                // absolute path, and the same bitmap is also added to the device
                                // gallery.
                                image.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                                fOut.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        MediaStore.Images.Media.insertImage(pActivity.getContentResolver(), image, filename, filename);
                        iseBaslamaVerileriKaydetCL.Deger = mediaStorageDir.getAbsolutePath() + "/" + filename;


                    } else {
                        // An empty photo slot is stored as an empty string, which the restore step
                        // skips.
                        iseBaslamaVerileriKaydetCL.Deger = "";
                    }

                    // The photo counter advances for every photo field, filled or not, so it stays
                    // aligned with the slot arrays.
                    imagebuttonSayac += 1;
                } else if (iseBaslamaVerileriKaydetCL.KolonTipi == GlobalCL.KolonTipiRakam || iseBaslamaVerileriKaydetCL.KolonTipi == GlobalCL.KolonTipiUzunMetin) {
                    iseBaslamaVerileriKaydetCL.MenuSira = iDeger;
                    iseBaslamaVerileriKaydetCL.Deger = "" + editTextRel[editTextRelSayac].getText();
                    editTextRelSayac += 1;
                }


                dbIseBaslamaVerileriKayit.Kayit(iseBaslamaVerileriKaydetCL);

                // Son kayıttan sonra bekleme ekranı kapatılıyor
                if (iDeger == (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.size() - 1)) {

                    // Dismissed after the last row. The second dismiss after the loop also covers
                    // a field list with no entries.
                    progressDialog.dismiss();
                }

            }

            progressDialog.dismiss();
            dbIseBaslamaVerileriKayit.close();
        } else {

            // Restore runs only when the table has rows for this detail id. Rows are matched to
            // slots by their order in the result and their column type, not by MenuSira.
            if (dbIseBaslamaVerileriKayit.Oku(AcikHavuzDetayId).IseBaslamaVerileriKaydetOkuCLibList.size() > 0) {
                IseBaslamaVerileriKaydetCType iseBaslamaVerileriKaydetCType = new IseBaslamaVerileriKaydetCType();
                iseBaslamaVerileriKaydetCType = dbIseBaslamaVerileriKayit.Oku(AcikHavuzDetayId);


                for (int i = 0; i < iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.size(); i++) {


                    // Drop Down Lists
                    if (iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).KolonTipi == GlobalCL.KolonTipiListe) {
                        // A list value is applied only when it passes this guard, and the list
                        // counter advances only then.
                        if (!iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).Deger.matches("[A-Za-z]") && iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).Deger != null && iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).Deger != "null") {
                            long deger = Long.parseLong(iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).Deger);
                            cb_spinneritem[cb_spinneritemSayac].SecById(deger);
                            cb_spinneritemSayac = cb_spinneritemSayac + 1;

                        }
                    } else if (iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).KolonTipi == GlobalCL.KolonTipiFotograf) {

                        // A stored path is decoded back into the slot's view, and the slot marker
                        // is set so the required-photo check counts the photo as present. The
                        // photo counter advances whether or not a path was stored.
                        if (iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).Deger != null && iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).Deger != "null" && !iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).Deger.equals("")) {

                            // Resmi Gösteriyoruz
                            String filename = iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).Deger;
                            Bitmap myBitmap = BitmapFactory.decodeFile(filename);
                            imageview[imagebuttonSayac].setImageBitmap(myBitmap);
                            resimBase64[imagebuttonSayac] = "Resim" + imagebuttonSayac;
                            resimKontrolSayac += 1;
                        }

                        imagebuttonSayac = imagebuttonSayac + 1;
                    } else if (iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).KolonTipi == GlobalCL.KolonTipiRakam || iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).KolonTipi == GlobalCL.KolonTipiUzunMetin) {
                        // Numbers and long texts are put back as the stored text.
                        editTextRel[editTextRelSayac].setText(iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList.get(i).Deger);
                        editTextRelSayac += 1;
                    }
                }
            }
        }


    }

    public void CihazSallama() {
        // Alt Butonlar Eğer Alternatif Temadaysa
        final ImageView alt_butonlar_logo = (ImageView) findViewById(R.id.maskiLogo);
        final ConstraintLayout alt_butonlar = (ConstraintLayout) findViewById(R.id.alt_butonlar);
        final ImageView alt_butonlar_logo2 = (ImageView) findViewById(R.id.alt_butonlar_logo);
        final ImageView alt_butonlar_cikis = (ImageView) findViewById(R.id.alt_butonlar_cikis);
        final ToggleButton alt_butonlar_flash = (ToggleButton) findViewById(R.id.alt_butonlar_flash);
        final Button alt_butonlar_info = (Button) findViewById(R.id.alt_butonlar_info);
    }

    /**
     * Dialog for moving the order to another service type and subject. Types are fetched when the
     * dialog opens, and subjects each time a type is selected. Applying the change deletes the
     * local draft, posts the update and rebuilds the form from the server.
     */
    public void IseBaslamaHizmetDegistir() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_is_emri_ise_baslama_hizmet_degis, null);
        dialogBuilder.setView(dialogView);



        Button btn_isemri_hizmet_degis = (Button) dialogView.findViewById(R.id.btn_isemri_hizmet_degis);
        Spinner sp_isemri_ise_baslama_hizmetturu = (Spinner) dialogView.findViewById(R.id.isemri_ise_baslama_hizmetturu);
        Spinner sp_isemri_ise_baslama_hizmetkonu = (Spinner) dialogView.findViewById(R.id.isemri_ise_baslama_hizmetkonu);
        ComboBox cb_isemri_ise_baslama_hizmetturu = new ComboBox(pActivity, sp_isemri_ise_baslama_hizmetturu);
        ComboBox cb_isemri_ise_baslama_hizmetkonu = new ComboBox(pActivity, sp_isemri_ise_baslama_hizmetkonu);



        // The dialog is shown before the type list is fetched. If that fetch fails, the method
        // returns with the dialog open and its lists empty.
        final AlertDialog alertDialog = dialogBuilder.create();
        // Dialog Gösterme
        alertDialog.show();

        // hizmet türlerini okuma
        IsEmriHizmetTuruGType gTypeHizmetTuru = new IsEmriHizmetTuruGType();
        IsEmriHizmetTuruCType cTypeHizmetTuru = new IsEmriHizmetTuruCType();

        gTypeHizmetTuru.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gTypeHizmetTuru.Guvenlik.Sifre = GlobalCL.Sifre;
        gTypeHizmetTuru.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriHizmetTuru";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeHizmetTuru));
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        } else {
            cTypeHizmetTuru = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriHizmetTuruCType.class);

            // Hizmet Türünü combo box değişkenine atama
            cb_isemri_ise_baslama_hizmetturu = new ComboBox(pActivity, sp_isemri_ise_baslama_hizmetturu);

            for (int j = 0; j < cTypeHizmetTuru.IsEmriHizmetTuruCLibList.size(); j++) {

                cb_isemri_ise_baslama_hizmetturu.Ekle(cTypeHizmetTuru.IsEmriHizmetTuruCLibList.get(j).Id, cTypeHizmetTuru.IsEmriHizmetTuruCLibList.get(j).Adi);
            }
            cb_isemri_ise_baslama_hizmetturu.ComboBoxDoldur();

            // Preselects the type whose name is exactly Arıza; when several match, the last one
            // wins.
            for (int j = 0; j < cTypeHizmetTuru.IsEmriHizmetTuruCLibList.size(); j++) {

                // Arıza ise onu seçili getiriyoruz
                if (cTypeHizmetTuru.IsEmriHizmetTuruCLibList.get(j).Adi.equals("Arıza")) {
                    cb_isemri_ise_baslama_hizmetturu.SecById(cTypeHizmetTuru.IsEmriHizmetTuruCLibList.get(j).Id);

                }
            }
        }


        final ComboBox finalCb_isemri_ise_baslama_hizmetturu = cb_isemri_ise_baslama_hizmetturu;
        sp_isemri_ise_baslama_hizmetturu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each type selection fetches the full subject list and refills the subject combo
                // from it.
                long deger = finalCb_isemri_ise_baslama_hizmetturu.SecilenIdGoster();
                // hizmet konularını okuma
                IsEmriHizmetKonuGType gTypeHizmetKonu = new IsEmriHizmetKonuGType();
                IsEmriHizmetKonuCType cTypeHizmetKonu = new IsEmriHizmetKonuCType();

                gTypeHizmetKonu.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gTypeHizmetKonu.Guvenlik.Sifre = GlobalCL.Sifre;
                gTypeHizmetKonu.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriHizmetKonu";
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeHizmetKonu));
                if (wsIstekSonucu.HataVarMi) {
                    Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                    return;
                } else {
                    cTypeHizmetKonu = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriHizmetKonuCType.class);

                    boolean kontrol = true;
                    // Hizmet Konusunu combo box değişkenine atama
                    cb_isemri_ise_baslama_hizmetkonu.Sil();
                    for (int j = 0; j < cTypeHizmetKonu.IsEmriHizmetKonuCLibList.size(); j++) {
                        // A subject is offered only when it belongs to the selected type through
                        // ParentId and to the user's unit through BirimId.
                        if (deger == cTypeHizmetKonu.IsEmriHizmetKonuCLibList.get(j).ParentId && GlobalCL.BirimId == cTypeHizmetKonu.IsEmriHizmetKonuCLibList.get(j).BirimId) {
                            cb_isemri_ise_baslama_hizmetkonu.Ekle(cTypeHizmetKonu.IsEmriHizmetKonuCLibList.get(j).Id, cTypeHizmetKonu.IsEmriHizmetKonuCLibList.get(j).Adi);
                            kontrol = false;
                        }
                    }

                    cb_isemri_ise_baslama_hizmetkonu.ComboBoxDoldur();

                    // With no match, the combo gets a single placeholder with id 0, which the
                    // apply button refuses because it needs an id above 0.
                    if (kontrol) {
                        cb_isemri_ise_baslama_hizmetkonu.Ekle(0, "Birim Yetkisi Olan Hizmet Konusu Bulunamadı");
                        cb_isemri_ise_baslama_hizmetkonu.ComboBoxDoldur();
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        btn_isemri_hizmet_degis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens unless a real subject, with an id above 0, is selected.
                if (cb_isemri_ise_baslama_hizmetkonu.SecilenIdGoster() > 0) {


                    // Değişiklik varken eski verileri siliyoruz
                    DbIseBaslamaVerileriKayit dbIseBaslamaVerileriKayit = new DbIseBaslamaVerileriKayit(pActivity);
                    dbIseBaslamaVerileriKayit.TabloCreate(false);
                    // The stored draft belongs to the old field list, so it is deleted before the
                    // change. Restoring it into a different form would put values in the wrong
                    // slots.
                    dbIseBaslamaVerileriKayit.Sil(""+AcikHavuzDetayId);
                    dbIseBaslamaVerileriKayit.close();


                    IsEmriHizmetTurKonuGuncelleGType gTypeHizmetGuncelle = new IsEmriHizmetTurKonuGuncelleGType();
                    IsEmriHizmetTurKonuGuncelleCType cTypeHizmetGuncelle = new IsEmriHizmetTurKonuGuncelleCType();

                    gTypeHizmetGuncelle.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    gTypeHizmetGuncelle.Guvenlik.Sifre = GlobalCL.Sifre;
                    gTypeHizmetGuncelle.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

                    // The pool id sent is the one from the intent extra, together with the user's
                    // team and the selected subject and type ids.
                    gTypeHizmetGuncelle.HavuzId = isEmriHavuzDetayId;
                    gTypeHizmetGuncelle.EkipId = GlobalCL.EkipId;
                    gTypeHizmetGuncelle.HizmetKonu = cb_isemri_ise_baslama_hizmetkonu.SecilenIdGoster();
                    gTypeHizmetGuncelle.HizmetTuru = finalCb_isemri_ise_baslama_hizmetturu.SecilenIdGoster();


                    ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);
                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriHizmetTurKonuGuncelle";
                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeHizmetGuncelle));
                    if (wsIstekSonucu.HataVarMi) {
                        alert.dismiss();
                        alertDialog.dismiss();
                        Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                        return;
                    } else {
                        if (Common.InternetVarMi(pActivity)) {


                            // Clears the dynamic rows and the stock state before rebuilding, so
                            // the new form's counters, slot arrays and delete-button tags start
                            // again from 0.
                            eklenecekLinearLayout.removeAllViews();
                            stokList.clear();
                            stokArrayListId = 0;
                            IsEmriDetayDoldur();

                            alert.dismiss();
                            alertDialog.dismiss();



                        }
                    }
                }

            }
        });


    }

    /**
     * Last step of closing: reads the SMS templates for AcikHavuzId. If there are templates, a
     * dialog asks the user to choose one before the job closes with its text. If there are none,
     * the job is saved and closed at once. After a successful save, the permit excavation is
     * finished when the order has a permit with a known id, and then the closing status is sent.
     */
    public void SmsGoster() {


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
        View dialogView = pActivity.getLayoutInflater().inflate(R.layout.dialog_is_emri_ise_baslama_sms, null);
        dialogBuilder.setView(dialogView);


        Button isemri_kapat_button = (Button) dialogView.findViewById(R.id.isemri_kapat_button);
        EditText smsMesaj = (EditText) dialogView.findViewById(R.id.smsMesaj);
        Spinner sp_smsCrmKonusu = (Spinner) dialogView.findViewById(R.id.smsCrmKonusu);
        ComboBox cb_smsCrmKonusu = new ComboBox(pActivity, sp_smsCrmKonusu);

        SmsGType smsGType = new SmsGType();
        SmsCType smsCType = new SmsCType();

        smsGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        smsGType.Guvenlik.Sifre = GlobalCL.Sifre;
        smsGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        smsGType.HavuzId = AcikHavuzId;

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriSmsOku";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(smsGType));
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        } else {
            smsCType = new Gson().fromJson(wsIstekSonucu.GelenData, SmsCType.class);


            if (smsCType != null) {


                if (smsCType.IsEmriSmsCLibList != null) {


                    // Sms konularını combo box değişkenine atama
                    if (smsCType.IsEmriSmsCLibList.size() > 0) {

                        // A placeholder with id 0 goes first, so combo position p maps to template
                        // p - 1.
                        cb_smsCrmKonusu.Ekle(0, "Sms Seçiniz");
                        for (int i = 0; i < smsCType.IsEmriSmsCLibList.size(); i++) {
                            cb_smsCrmKonusu.Ekle(smsCType.IsEmriSmsCLibList.get(i).Id, smsCType.IsEmriSmsCLibList.get(i).KonuBasligi);
                        }
                        cb_smsCrmKonusu.ComboBoxDoldur();


                        final SmsCType finalSmsCType = smsCType;
                        sp_smsCrmKonusu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                // Choosing a template puts its message into the text box and reads
                                // it aloud; the placeholder, with id 0, changes nothing.
                                long CrmKonusuId = cb_smsCrmKonusu.SecilenIdGoster();

                                if (CrmKonusuId > 0) {
                                    smsMesaj.setText("" + cb_smsCrmKonusu.SecilenIdGoster());

                                    for (int i = 0; i < finalSmsCType.IsEmriSmsCLibList.size(); i++) {
                                        if (CrmKonusuId == finalSmsCType.IsEmriSmsCLibList.get(i).Id) {

                                            smsMesaj.setText(finalSmsCType.IsEmriSmsCLibList.get(i).Mesaj);
                                            break;
                                        }
                                    }

                                    if (!smsMesaj.getText().equals("")) {
                                        String text = smsMesaj.getText().toString();
                                        mTTS.setPitch(1f);
                                        mTTS.setSpeechRate(1f);
                                        // QUEUE_FLUSH drops whatever is still being spoken, so
                                        // only the latest choice is heard.
                                        mTTS.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                                    }


                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        final SmsCType finalSmsCType1 = smsCType;
                        isemri_kapat_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Closing from the dialog needs a real template to be selected.
                                if (cb_smsCrmKonusu.SecilenIdGoster() > 0 && finalSmsCType1.IsEmriSmsCLibList.size() > 0) {

                                    // The CRM subject id is taken by spinner position minus one,
                                    // to skip the placeholder; position 2 reads the second
                                    // template, at index 1. The text sent is whatever is in the
                                    // box, including any edits.
                                    long CrmKonusuId = finalSmsCType1.IsEmriSmsCLibList.get(sp_smsCrmKonusu.getSelectedItemPosition() - 1).CrmBasvuruKonusuId;
                                    String Sms = smsMesaj.getText().toString();

                                    ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);


                                    // Only a successful save leads to the permit finish and the
                                    // closing status. On failure the dialog stays open for another
                                    // try.
                                    if(IseBaslamaVeriKayit(cTypeIseBaslama,CrmKonusuId,Sms,"") ){

                                        // Ruhsat varsa kazıyı bitiriyoruz
                                        if (cTypeIseBaslama.KaziRuhsatiDurum != 0) {

                                            if (!aykomeId.equals(""))
                                            {
                                                AykomeKaziBitir(aykomeId);
                                            }
                                        }
                                        // With pEkipCagir false, a successful status update opens
                                        // the order list.
                                        IsEmriDetayButonlar(GlobalCL.isdurumIsiKapat, false);
                                        alert.dismiss();
                                    }
                                    else
                                    {
                                        progressDialog.dismiss();
                                    }



                                }

                            }
                        });


                        final AlertDialog alertDialog = dialogBuilder.create();
                        // Dialog Gösterme
                        alertDialog.show();


                    } else {
                        // If the template list is present but empty, no dialog is shown; the job
                        // is saved and closed directly, with no CRM subject and no text.
                        if(IseBaslamaVeriKayit(cTypeIseBaslama,0,"","") ){

                            // Ruhsat varsa kazıyı bitiriyoruz
                            if (cTypeIseBaslama.KaziRuhsatiDurum != 0) {

                                if (!aykomeId.equals(""))
                                {
                                    AykomeKaziBitir(aykomeId);
                                }
                            }
                            IsEmriDetayButonlar(GlobalCL.isdurumIsiKapat, false);
                            alert.dismiss();
                        }
                    }
                } else {
                    // If the response has no template list, the job is closed directly in the same
                    // way.
                    if(IseBaslamaVeriKayit(cTypeIseBaslama,0,"","") ){

                        // Ruhsat varsa kazıyı bitiriyoruz
                        if (cTypeIseBaslama.KaziRuhsatiDurum != 0) {

                            if (!aykomeId.equals(""))
                            {
                                AykomeKaziBitir(aykomeId);
                            }
                        }
                        IsEmriDetayButonlar(GlobalCL.isdurumIsiKapat, false);
                        alert.dismiss();
                    }
                }
            } else {
                // For an empty response the job is saved and closed, but this branch sends no
                // excavation finish.
                if(IseBaslamaVeriKayit(cTypeIseBaslama,0,"","") ){

                    IsEmriDetayButonlar(GlobalCL.isdurumIsiKapat, false);
                    alert.dismiss();
                }
            }
        }
    }

    /**
     * Loads the excavation permit linked to this order and fills the permit panel: the id label,
     * door number, traffic state, dig type, description, the team's photo, and one recycler row
     * per permitted area. It also wires the start and finish buttons to the first record's id.
     * When no record exists, or its id is blank, the panel's contents are removed.
     */
    public void IseBaslamaAykomeVarMi() {


        LinearLayout isEmriIseBaslaKaziRuhsatiKontrol = (LinearLayout) findViewById(R.id.isEmriIseBaslaKaziRuhsatiKontrol);

        AykomeKayitGType gType = new AykomeKayitGType();
        AykomeKayitCType cType = new AykomeKayitCType();

        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;

        gType.HavuzId = AcikHavuzId;
        gType.HavuzDetayId = AcikHavuzDetayId;

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/Aykome/BelsoftMobilApiIsEmriAykomeOkuId";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gType));
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
            // alert may not exist yet when this runs during the first build, hence the null check.
            if (alert != null) alert.dismiss();
            return;
        } else {


            cType = new Gson().fromJson(wsIstekSonucu.GelenData, AykomeKayitCType.class);
            if (cType.IsEmriAykomeOkuCLibList.size() > 0) {

                String aykomeUrl = GlobalCL.aykomeUrl;

                isEmriKaziEnLabel = (TextView) findViewById(R.id.isEmriKaziEnLabel);
                et_isEmriAykomeKapiNo = (TextView) findViewById(R.id.et_isEmriAykomeKapiNo);
                et_isEmriAykomeTrafikDurumu = (EditText) findViewById(R.id.et_isEmriAykomeTrafikDurumu);
                et_isEmriAykomeKaziTipi = (EditText) findViewById(R.id.et_isEmriAykomeKaziTipi);
                et_isEmriAykomeAciklama = (EditText) findViewById(R.id.et_isEmriAykomeAciklama);
                recyclerView = (RecyclerView) findViewById(R.id.rvIsEmirleriAykomeListe);
                iv_isEmriAykomeResim = (ImageView) findViewById(R.id.iv_isEmriAykomeResim);
                tvIsEmriAykomeAdapter = new IsEmriAykomeCardAdapter(pActivity, isEmirleriAykomeListe);


                Button aykomeKaziBaslat = (Button) findViewById(R.id.btn_aykomeKaziBaslat);
                Button aykomeKaziBitir = (Button) findViewById(R.id.btn_aykomeKaziBitir);

                // Remembered for the close flow, which finishes the excavation on this id.
                aykomeId = cType.IsEmriAykomeOkuCLibList.get(0).Id;

                final AykomeKayitCType finalCType = cType;
                aykomeKaziBaslat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AykomeKaziBaslat(finalCType.IsEmriAykomeOkuCLibList.get(0).Id);
                    }
                });
                aykomeKaziBitir.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AykomeKaziBitir(finalCType.IsEmriAykomeOkuCLibList.get(0).Id);
                    }
                });


                isEmriKaziEnLabel.setText("Ruhsat No : " + cType.IsEmriAykomeOkuCLibList.get(0).Id);

                int resId = R.anim.recyclerview;
                LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, resId);
                recyclerView.setLayoutAnimation(animation);

                // Each area of the first record becomes a recycler row holding width, length,
                // depth and surface type. Rows are appended to the existing list.
                for (int i = 0; i < cType.IsEmriAykomeOkuCLibList.get(0).PermitArea.size(); i++) {
                    IsEmriAykomeCL isEmriAykomeCL = new IsEmriAykomeCL();
                    isEmriAykomeCL.ListeInclude = true;
                    isEmriAykomeCL.En = cType.IsEmriAykomeOkuCLibList.get(0).PermitArea.get(i).Width;
                    isEmriAykomeCL.Boy = cType.IsEmriAykomeOkuCLibList.get(0).PermitArea.get(i).Height;
                    isEmriAykomeCL.Derinlik = cType.IsEmriAykomeOkuCLibList.get(0).PermitArea.get(i).Depth;
                    isEmriAykomeCL.KaplamaTuru = String.valueOf(cType.IsEmriAykomeOkuCLibList.get(0).PermitArea.get(i).GroundTypeAdi);
                    isEmriAykomeCL.KaplamaTuruId = Long.valueOf(cType.IsEmriAykomeOkuCLibList.get(0).PermitArea.get(i).GroundTypeId);

                    isEmirleriAykomeListe.add(isEmriAykomeCL);
                }

                if (!cType.IsEmriAykomeOkuCLibList.get(0).AykomeEkipResim.equals("")) {

                    if (cType.IsEmriAykomeOkuCLibList.get(0).AykomeEkipResim.equals(null)) {

                    }
                }

                // The team photo arrives as Base64 text and is decoded into a bitmap for the
                // panel.
                byte[] decodedString = Base64.decode(cType.IsEmriAykomeOkuCLibList.get(0).AykomeEkipResim.getBytes(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                iv_isEmriAykomeResim.setImageBitmap(decodedByte);


                et_isEmriAykomeKapiNo.setText("Kapı No : " + cType.IsEmriAykomeOkuCLibList.get(0).CsbmId.trim());
                et_isEmriAykomeTrafikDurumu.setText("Trafik Durumu : " + cType.IsEmriAykomeOkuCLibList.get(0).TrafikDurumuAdi.trim());
                et_isEmriAykomeKaziTipi.setText("Kazı Tipi : " + cType.IsEmriAykomeOkuCLibList.get(0).KaziTipiAdi.trim());
                et_isEmriAykomeAciklama.setText("Açıklama : " + cType.IsEmriAykomeOkuCLibList.get(0).AykomeEkipAciklama.trim());


                recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(tvIsEmriAykomeAdapter);

                // A record with a blank id still counts as no permit, and the panel is emptied.
                if (cType.IsEmriAykomeOkuCLibList.get(0).Id.trim().equals("")) {
                    isEmriIseBaslaKaziRuhsatiKontrol.removeAllViews();
                }
            } else {
                if (isEmriIseBaslaKaziRuhsatiKontrol != null) {
                    isEmriIseBaslaKaziRuhsatiKontrol.removeAllViews();
                }
            }
        }
    }


    /**
     * Validates the form, then either posts a hand-over or submits all field values. Returns true
     * on success, and also when the field list is empty; returns false after showing a message for
     * any missing value or service error. A non-empty IsDevretAciklama makes the call a hand-over,
     * which posts only the description. Otherwise the full submission carries CrmKonusuId and
     * Mesaj from the SMS step.
     */
    public boolean IseBaslamaVeriKayit(IsEmriIseBaslamaEkranCType cTypeIseBaslama,long CrmKonusuId,String Mesaj,String IsDevretAciklama) {


        // Boş Veri Var Mı Yok Mu Kontrolü Yapılıyor
        editTextRelSayac = 0;
        // The counters restart for the check walk.
        cb_spinneritemSayac = 0;
        imagebuttonSayac = 0;
        int kayitKontrolDeger=0;


        for (int iDeger = 0; iDeger < cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.size(); iDeger++) {

            // Drop Down Value
            if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId == GlobalCL.KolonTipiListe) {
                // A required list fails while its combo still has id 0 selected.
                if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).ZorunluMu == 1 && cb_spinneritem[cb_spinneritemSayac].SecilenIdGoster() == 0) {

                    Common.MesajUzunGoster(pActivity, "Lütfen İş Bilgilerini Boş Girmeyiniz");
                    return false;
                }
                cb_spinneritemSayac++;
            }
            // Fotograf
            else if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId == GlobalCL.KolonTipiFotograf) {
                // A required photo fails when its slot has no marker. Markers are set when a photo
                // is picked, shot or restored.
                if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).ZorunluMu == 1 && (resimBase64[imagebuttonSayac] == null || resimBase64[imagebuttonSayac] == "")) {
                    Common.MesajUzunGoster(pActivity, "Lütfen İş Bilgilerini Boş Girmeyiniz");
                    return false;
                }
                imagebuttonSayac++;

            }
            // Rakam
            else if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId == GlobalCL.KolonTipiRakam || cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId == GlobalCL.KolonTipiUzunMetin) {

                // Number fields are checked for emptiness whether or not they are marked required;
                // long text fields are checked only when required.
                if ((cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId == GlobalCL.KolonTipiRakam || cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).ZorunluMu == 1) && String.valueOf(editTextRel[editTextRelSayac].getText()).equals("")) {
                    Common.MesajUzunGoster(pActivity, "Lütfen İş Bilgilerini Boş Girmeyiniz");
                    return false;
                }
                editTextRelSayac++;
            }
            // Stok Değeri
            else if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId == GlobalCL.KolonTipiStok && cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).ZorunluMu == 1) {

                // A required stock field passes if at least one entry still has a name. Entries
                // removed with the minus button have a blank name and do not count.
                boolean stokKontrol=false;
                for (int i=0; i<stokList.size();i++)
                {
                    if (!stokList.get(i).Adi.equals(""))
                    {
                        stokKontrol=true;
                        break;
                    }

                }

                if(!stokKontrol) {
                    Common.MesajUzunGoster(pActivity, "Lütfen İş Bilgilerini Boş Girmeyiniz");
                    return false;

                }






            }

        };



        // Devret Yapıyorsa ve Açıklama Boş Değilse
        if(IsDevretAciklama.toString().trim().length()>0)
        {

            // Marks the call as a hand-over, so the full submission below is skipped.
            kayitKontrolDeger=1;


            // önce kaydet isdevret olayını gönderiyoruz
            IsEmriIseBaslamaKayitGType gTypeIseBaslamaKayit = new IsEmriIseBaslamaKayitGType();
            IsEmriIseBaslamaKayitCType cTypeIseBaslamaKayit = new IsEmriIseBaslamaKayitCType();

            gTypeIseBaslamaKayit.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            gTypeIseBaslamaKayit.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gTypeIseBaslamaKayit.Guvenlik.Sifre = GlobalCL.Sifre;

            // For a hand-over, the pool id sent is AcikHavuzDetayId, and the description is the
            // only other value besides the credentials.
            gTypeIseBaslamaKayit.HavuzId = AcikHavuzDetayId;
            gTypeIseBaslamaKayit.IsDevretAciklama = IsDevretAciklama;

            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriIseBaslamaKayit";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeIseBaslamaKayit));
            if (wsIstekSonucu.HataVarMi) {
                Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                return false;
            }
            cTypeIseBaslamaKayit = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriIseBaslamaKayitCType.class);
            // A positive error code in the reply counts as failure even when the request itself
            // went through.
            if (cTypeIseBaslamaKayit.GeriBildirim.HataKodu > 0) {
                Common.MesajUyari(pActivity, "Kayıt Yapılamadı", cTypeIseBaslamaKayit.GeriBildirim.HataAciklama);
                return false;
            }


        }


        if(kayitKontrolDeger==0) {

            // Diziler Sıfırlanıyor Yeniden Ihtiyacımız Var
            editTextRelSayac = 0;
            cb_spinneritemSayac = 0;
            imagebuttonSayac = 0;

            // Veri kaydetme
            if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.size() == 0) {

                // With no fields there is nothing to send; the call reports success so the caller
                // can go on to the status update.
                return true;


            }

            IsEmriIseBaslamaKayitGType gTypeIseBaslamaKayit = new IsEmriIseBaslamaKayitGType();
            IsEmriIseBaslamaKayitCType cTypeIseBaslamaKayit = new IsEmriIseBaslamaKayitCType();
            // One request object is filled across the whole loop. Its header fields are set again
            // on each pass, and the per-field values are reset at the top so one field's values do
            // not carry into the next entry.
            for (int iDeger = 0; iDeger < cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.size(); iDeger++) {

                gTypeIseBaslamaKayit.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gTypeIseBaslamaKayit.Guvenlik.Sifre = GlobalCL.Sifre;
                gTypeIseBaslamaKayit.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

                gTypeIseBaslamaKayit.HavuzId = isEmriHavuzDetayId;
                gTypeIseBaslamaKayit.EkipId = GlobalCL.EkipId;
                gTypeIseBaslamaKayit.Kullanici = GlobalCL.PersonelId;
                gTypeIseBaslamaKayit.Saat = Common.SaatGetir();
                gTypeIseBaslamaKayit.Tarih = Common.TarihGetir();

                gTypeIseBaslamaKayit.HizmetKonusuDetayId = cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).Id;
                gTypeIseBaslamaKayit.HizmetKonuDetayListeId = 0;
                gTypeIseBaslamaKayit.DetayDeger = "";
                gTypeIseBaslamaKayit.DetayDegerResim = null;

                // Drop Down Value
                if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId == GlobalCL.KolonTipiListe) {

                    // For lists, both the selected id and its visible name are sent.
                    gTypeIseBaslamaKayit.HizmetKonuDetayListeId = cb_spinneritem[cb_spinneritemSayac].SecilenIdGoster();
                    gTypeIseBaslamaKayit.DetayDeger = cb_spinneritem[cb_spinneritemSayac].SecilenAdiGoster();
                    cb_spinneritemSayac++;
                }
                // Fotograf
                else if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId == GlobalCL.KolonTipiFotograf) {

                    if (imageview[imagebuttonSayac].getDrawable() != null) {
                        Bitmap bitmap = ((BitmapDrawable) imageview[imagebuttonSayac].getDrawable()).getBitmap();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Photos are sent as JPEG at quality 80, Base64-encoded into the field's
                        // entry below.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                        gTypeIseBaslamaKayit.DetayDegerResim = baos.toByteArray();
                    }
                    imagebuttonSayac = imagebuttonSayac + 1;
                }
                // Rakam
                else if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId == GlobalCL.KolonTipiRakam || cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId == GlobalCL.KolonTipiUzunMetin) {
                    gTypeIseBaslamaKayit.DetayDeger = "" + editTextRel[editTextRelSayac].getText();
                    editTextRelSayac += 1;
                } else if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId == GlobalCL.KolonTipiStok) {


                    // The stock list is attached to the request as a whole, blanked entries
                    // included.
                    gTypeIseBaslamaKayit.IsEmriIseBaslamaStokKayitCLibList = stokList;

                }

                // Değer Boş Mu Kontrol Ediliyor
                if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).ZorunluMu == 0 && gTypeIseBaslamaKayit.DetayDeger.trim() == "" && cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId != GlobalCL.KolonTipiFotograf && cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId != GlobalCL.KolonTipiStok) {

                    Common.MesajUzunGoster(pActivity, "Lütfen İş Bilgilerini Boş Girmeyiniz");


                    alert.dismiss();
                    return false;


                }

                // Gönderme işlemi için deger sınıfa ekleniyor
                IsEmriIseBaslamaKayitCL isEmriIseBaslamaKayitCL = new IsEmriIseBaslamaKayitCL();
                isEmriIseBaslamaKayitCL.Id = cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).Id;
                isEmriIseBaslamaKayitCL.Detaydeger = gTypeIseBaslamaKayit.DetayDeger;
                isEmriIseBaslamaKayitCL.Hizmetkonudetaylisteid = gTypeIseBaslamaKayit.HizmetKonuDetayListeId;



                if (gTypeIseBaslamaKayit.DetayDegerResim != null) {
                    isEmriIseBaslamaKayitCL.DetaydegerResim = android.util.Base64.encodeToString(gTypeIseBaslamaKayit.DetayDegerResim, 0);
                    // The raw bytes are cleared after encoding, so only the Base64 copy in the
                    // entry is sent.
                    gTypeIseBaslamaKayit.DetayDegerResim = null;
                }

                if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(iDeger).KolonTipiId == GlobalCL.KolonTipiStok) {

                    // Stock fields carry the Stok flag and no value of their own.
                    isEmriIseBaslamaKayitCL.Stok = true;


                }
                gTypeIseBaslamaKayit.IsEmriIseBaslamaKayitCLibList.add(isEmriIseBaslamaKayitCL);

            }


                // The CRM subject and SMS text come from the SMS dialog; on the direct close paths
                // they are 0 and an empty string.
                gTypeIseBaslamaKayit.IsDevretAciklama = IsDevretAciklama;
                gTypeIseBaslamaKayit.CrmKonusuId = CrmKonusuId;
                gTypeIseBaslamaKayit.Sms = "" + Mesaj;


            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriIseBaslamaKayit";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeIseBaslamaKayit));
            if (wsIstekSonucu.HataVarMi) {
                Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                alert.dismiss();
                return false;
            }
            cTypeIseBaslamaKayit = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriIseBaslamaKayitCType.class);

            // Same rule as for the hand-over: an error code above 0 means the server refused the
            // save.
            if (cTypeIseBaslamaKayit.GeriBildirim.HataKodu > 0) {
                alert.dismiss();
                Common.MesajUyari(pActivity, "Kayıt Yapılamadı", cTypeIseBaslamaKayit.GeriBildirim.HataAciklama);
                return false;
            }

        }
        return true;
    }

    /**
     * Fills the screen for the order named in the intent. With an id extra, it first reads the
     * service type and subject, then the field list, and builds the form; without one, it only
     * reads details for id 0. Either way it then reads the order details, sets AcikHavuzId and
     * AcikHavuzDetayId, fills the header texts with fallbacks, and shows or collapses the permit
     * panel.
     */
    public void IsEmriDetayDoldur() {

        Bundle extras = getIntent().getExtras();

        IsEmriDetayOkuIdGType gType = new IsEmriDetayOkuIdGType();
        IsEmriDetayOkuIdCType cType = new IsEmriDetayOkuIdCType();

        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        if (extras == null) {
            gType.Id = Long.valueOf(0);
        } else {
            // The extra id is kept as isEmriHavuzDetayId and used as the order id in the requests
            // below.
            gType.Id = Long.valueOf(extras.getString("id"));
            isEmriHavuzDetayId = Long.valueOf((extras.getString("id")));


            // Labels passed by the list screen are shown first and replaced with server values
            // once those are read.
            isEmriIseBaslaHizmetKonu.setText(String.valueOf(extras.getString("hizmetKonu")));
            isEmriIseBaslaHizmetTuru.setText(String.valueOf(extras.getString("hizmetTuru")));

            // Hizmet Türü Ve Konusu
            // hizmet konularını okuma
            IsEmriHizmetTuruKonusuOkuGType gTypeHizmet = new IsEmriHizmetTuruKonusuOkuGType();
            IsEmriHizmetTuruKonusuOkuCType cTypeHizmet = new IsEmriHizmetTuruKonusuOkuCType();

            gTypeHizmet.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gTypeHizmet.Guvenlik.Sifre = GlobalCL.Sifre;
            gTypeHizmet.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            gTypeHizmet.HavuzId = gType.Id;

            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriHizmetTurKonuOku";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gTypeHizmet));
            if (wsIstekSonucu.HataVarMi) {
                Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
                return;
            }
            cTypeHizmet = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriHizmetTuruKonusuOkuCType.class);

            // With no type or subject, the user is sent back to the list and the form is not
            // built; this screen is not finished here.
            if (cTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.isEmpty()) {
                Common.MesajBilgiGoster(pActivity, "Hizmet Türü veya Konusu Boş Olduğu İçin Yönlendiriliyorsunuz");
                Intent intent = new Intent(pActivity, IsEmriListesi.class);
                startActivity(intent);
                return;

            }
            isEmriIseBaslaHizmetKonu.setText(ObjeDonustur.KentString(cTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.get(0).HizmetKonu));
            isEmriIseBaslaHizmetTuru.setText(ObjeDonustur.KentString(cTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.get(0).HizmetTur));

            // İşbaşlama Bilgilerini Okuma
            IsEmriIseBaslamaEkranGType gTypeIseBaslama = new IsEmriIseBaslamaEkranGType();
            cTypeIseBaslama = new IsEmriIseBaslamaEkranCType();

            gTypeIseBaslama.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gTypeIseBaslama.Guvenlik.Sifre = GlobalCL.Sifre;
            gTypeIseBaslama.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            // The field list is chosen by the order's service subject and the detail id.
            gTypeIseBaslama.Id = Long.valueOf(cTypeHizmet.IsEmriHizmetTurKonuOkuCLibList.get(0).HizmetKonuId);
            gTypeIseBaslama.DetayId = isEmriHavuzDetayId;

            WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriIseBaslamaEkran";
            wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gTypeIseBaslama));
            if (wsIstekSonucu.HataVarMi) {
                Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
                return;
            }

            cTypeIseBaslama = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriIseBaslamaEkranCType.class);
            IsEmriIseBaslamaDoldur(cTypeIseBaslama);
        }

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriDetayOkuId";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gType));
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        }
        cType = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriDetayOkuIdCType.class);
        // The same reply is read a second time as IsEmriCL, to get HizmetTuruAdi and
        // HizmetAciklama from its top level.
        IsEmriCL isEmriCl = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriCL.class);

        AcikHavuzId = (Long.valueOf(cType.IsEmriDetayOkuCLibList.get(0).HavuzId));
        AcikHavuzDetayId = (Long.valueOf(cType.IsEmriDetayOkuCLibList.get(0).HavuzDetayId));

        isEmri.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).IsNo));
        isEmriAciklamasi.setText("");
        // The description shows the type name only when both the top-level type name and the
        // service description are non-empty. Otherwise it shows the service description, and if
        // that is empty too, the type name.
        if (!ObjeDonustur.KentString(isEmriCl.HizmetTuruAdi).equals("") && !isEmriCl.HizmetAciklama.equals("")) {
            isEmriAciklamasi.setText(cType.IsEmriDetayOkuCLibList.get(0).HizmetTuruAdi);

        }

        if (isEmriAciklamasi.getText().toString().trim().equals("")) {
            isEmriAciklamasi.setText(cType.IsEmriDetayOkuCLibList.get(0).HizmetAciklama);

        }
        if (isEmriAciklamasi.getText().toString().trim().equals("")) {
            isEmriAciklamasi.setText(cType.IsEmriDetayOkuCLibList.get(0).HizmetTuruAdi);

        }

        isEmriAdres.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).Adresi));
        isEmriTarihi.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).Tarihi));
        isEmriDetayKullaniciAdi.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).IEMRKisiAdi));
        // Empty contact fields fall back to the user's unit name, the team name and a no-phone
        // text. The phone fallback is not ten digits, so the dial handler ignores it.
        if (isEmriDetayKullaniciAdi.getText().toString().trim().matches("")) {

            isEmriDetayKullaniciAdi.setText(GlobalCL.BirimAdi);

        }
        isEmriDetayKullaniciSoyadi.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).IEMRKisiSoyadi));
        if (isEmriDetayKullaniciSoyadi.getText().toString().trim().matches("")) {

            isEmriDetayKullaniciSoyadi.setText(GlobalCL.EkipAdi);

        }
        isEmriDetayKullaniciTelefon.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).IEMRKisiTelefon));
        if (isEmriDetayKullaniciTelefon.getText().toString().trim().equals("")) {

            isEmriDetayKullaniciTelefon.setText("Telefon Kayıtlı Değil");

        }

        isEmriTarihi.setText(String.valueOf(cType.IsEmriDetayOkuCLibList.get(0).Tarihi));
        //Değerlerin Doldurulmasını Uygun Objelere Yaptırıyoruz


        if (cTypeIseBaslama.KaziRuhsatiDurum != 0) {
            // A non-zero KaziRuhsatiDurum opens the permit panel to full size and loads the
            // permit.
            isEmriIseBaslaKaziRuhsati.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) isEmriIseBaslaKaziRuhsati.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            isEmriIseBaslaKaziRuhsati.setLayoutParams(params);

            IseBaslamaAykomeVarMi();

        } else {
            // Without a permit, the panel stays VISIBLE but collapses to zero width and height.
            isEmriIseBaslaKaziRuhsati.setVisibility(View.INVISIBLE);
            isEmriIseBaslaKaziRuhsati.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) isEmriIseBaslaKaziRuhsati.getLayoutParams();
            params.height = 0;
            params.width = 0;
            isEmriIseBaslaKaziRuhsati.setLayoutParams(params);

        }


    }

    /**
     * Builds one row per field, in list order, under eklenecekLinearLayout, each preceded by a
     * separator line. Lists, photos and free-entry fields fill the next slot of their holder
     * arrays. Stock fields get a selector, a quantity box and an add button that feed stokList.
     * When KaziRuhsatiDurum is non-zero, it also shows the permit panel and wires its button.
     */
    public void IsEmriIseBaslamaDoldur(IsEmriIseBaslamaEkranCType cTypeIseBaslama) {

        cb_spinneritemSayac = 0;
        imagebuttonSayac = 0;
        editTextRelSayac = 0;

        // With no fields, the container is collapsed to zero height and hidden.
        if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.size() == 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            lp.setMargins(0, 15, 0, 15);

            isEmriIseBaslaLinearLayoutEklenecek.setLayoutParams(lp);
            isEmriIseBaslaLinearLayoutEklenecek.setVisibility(View.INVISIBLE);
        }

        if (cTypeIseBaslama.KaziRuhsatiDurum == 0) {


            isEmriIseBaslaKaziRuhsati.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) isEmriIseBaslaKaziRuhsati.getLayoutParams();
            params.height = 0;
            params.width = 0;
            isEmriIseBaslaKaziRuhsati.setLayoutParams(params);
        } else {


            isEmriIseBaslaKaziRuhsati.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) isEmriIseBaslaKaziRuhsati.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            isEmriIseBaslaKaziRuhsati.setLayoutParams(params);


            btn_kaziruhsatial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Konum Alınabiliyor mu Bakılıyor
                    Common.KonumGetir(pActivity);
                    // The permit screen opens only when a location could be read; a null or 0.0
                    // last location stops it with a warning.
                    if (GlobalCL.xSonKonum == null || GlobalCL.xSonKonum.equals("0.0")) {
                        Common.MesajUyari(pActivity, "Konum", "Konum Alınamıyor");
                    } else {
                        if (Common.MesajOnay(pActivity, "Aykome", "Kazı Ruhsatı Ekranına Geçmek İstediğinize Emin Misiniz ? ")) {
                            Intent aykome = new Intent(pActivity, IsEmriAykome.class);
                            // Ids and address are passed as strings. The ids are read when the
                            // button is tapped, after the detail read has set them.
                            aykome.putExtra("havuzid", ""+ AcikHavuzId);
                            aykome.putExtra("havuzdetayid", ""+ AcikHavuzDetayId);
                            aykome.putExtra("acikadres", "" + isEmriAdres.getText().toString());
                            startActivity(aykome);
                        }
                    }
                }
            });
        }



        for (int i = 0; i < cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.size(); i++) {


            View view = null;
            LinearLayout linearLayout = null;
            TextView textView = null;

            isEmriIseBaslaLinearLayoutEklenecek.setVisibility(View.VISIBLE);


            view = ViewOlustur();
            eklenecekLinearLayout.addView(view);

            linearLayout = linearLayoutOlustur();
            LinearLayout linearLayout2 = StoklinearLayoutOlustur();


            // TextView
            textView = textViewOlustur(cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(i).KisaAdi, i);
            linearLayout.addView(textView);

            if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(i).KolonTipiId == GlobalCL.KolonTipiStok) {
                // Stock rows drop the label and hold the selector, quantity box, add button and a
                // hidden check button instead. If the team's stock list is empty, the row stays
                // empty.
                linearLayout.removeAllViews();

                // Stok Listesi Web servisi
                IsEmriIseBaslamaItemStokListeGType gTypeIseBaslamaListele = new IsEmriIseBaslamaItemStokListeGType();
                IsEmriIseBaslamaItemStokListeCType cTypeIseBaslamaListele = new IsEmriIseBaslamaItemStokListeCType();

                gTypeIseBaslamaListele.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gTypeIseBaslamaListele.Guvenlik.Sifre = GlobalCL.Sifre;
                gTypeIseBaslamaListele.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                gTypeIseBaslamaListele.EkipId = GlobalCL.EkipId;

                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriItemListeStok";
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gTypeIseBaslamaListele));
                if (wsIstekSonucu.HataVarMi) {
                    Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
                    // A failed fetch returns and leaves the form built only up to this field.
                    return;
                }
                cTypeIseBaslamaListele = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriIseBaslamaItemStokListeCType.class);

                if (cTypeIseBaslamaListele.IsEmriIseBaslamaItemStokListeCLibList.size() > 0) {

                    spinner = StokSpinnerOlustur(i);
                    final EditText editText = StokeditTextOlustur(i);
                    final Button button = StokButtonOlustur(i, "+", 1);
                    buttonStok = StokButtonOlustur(i, "✓", 1);
                    buttonStok.setVisibility(View.INVISIBLE);


                    linearLayout.addView(spinner);
                    linearLayout.addView(editText);
                    linearLayout.addView(button);
                    linearLayout.addView(buttonStok);


                    final ComboBox cb_spinner = new ComboBox(pActivity, spinner);
                    for (int j = 0; j < cTypeIseBaslamaListele.IsEmriIseBaslamaItemStokListeCLibList.size(); j++) {
                        cb_spinner.Ekle(cTypeIseBaslamaListele.IsEmriIseBaslamaItemStokListeCLibList.get(j).Id, cTypeIseBaslamaListele.IsEmriIseBaslamaItemStokListeCLibList.get(j).Adi);
                    }
                    cb_spinner.ComboBoxDoldur();


                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // An entry is added only when a stock item is chosen (id above 0) and
                            // a quantity is typed; the quantity box accepts digits only.
                            if (cb_spinner.SecilenIdGoster() > 0 && !editText.getText().toString().equals("")) {


                            final LinearLayout linearLayoutStok = linearLayoutOlustur();



                            final TextView textView = StokTextOlustur(0, 1);
                            textView.setText(cb_spinner.SecilenAdiGoster());
                            TextView textView2 = StokTextOlustur(0, 2);
                            textView2.setText(editText.getText());

                            // Etiket, stok listesindeki sıra numarasıdır
                            final Button btnsil = StokButtonOlustur(0, "-", 2);
                            // The delete button's tag is the new entry's index in stokList: the
                            // first entry gets 0, the second 1, and so on.
                            btnsil.setTag(stokArrayListId);



                            StokCL stokCL=new StokCL();
                            stokCL.Adi= cb_spinner.SecilenAdiGoster();
                            stokCL.Id= cb_spinner.SecilenIdGoster();
                            stokCL.Miktar=  Long.valueOf(editText.getText().toString());

                            stokList.add(stokCL);

                            btnsil.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                            linearLayoutStok.removeAllViews();

                                            // Deleting blanks the entry's name and zeroes its
                                            // quantity in place; the required-stock check then
                                            // ignores it.
                                            stokList.get((int) v.getTag()).Adi = "";
                                            stokList.get((int) v.getTag()).Miktar= Long.valueOf(0);

                                    }
                                });


                                stokArrayListId++;


                                linearLayoutStok.addView(textView);
                                linearLayoutStok.addView(textView2);
                                linearLayoutStok.addView(btnsil);

                                // Added lines go into the vertical container placed under the
                                // stock row.
                                linearLayout2.addView(linearLayoutStok);

                            }
                        }
                    });
                }


            } else if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(i).KolonTipiId == GlobalCL.KolonTipiListe) {


                // Drop Down
                spinner = SpinnerOlustur(i);
                linearLayout.addView(spinner);

                // Liste Web servisi
                IsEmriIseBaslamaItemListeGType gTypeIseBaslamaListele = new IsEmriIseBaslamaItemListeGType();
                IsEmriIseBaslamaItemListeCType cTypeIseBaslamaListele = new IsEmriIseBaslamaItemListeCType();

                gTypeIseBaslamaListele.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gTypeIseBaslamaListele.Guvenlik.Sifre = GlobalCL.Sifre;
                gTypeIseBaslamaListele.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                gTypeIseBaslamaListele.HizmetKonuDetayId = Long.valueOf(cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(i).Id);

                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriItemListe";
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gTypeIseBaslamaListele));
                if (wsIstekSonucu.HataVarMi) {
                    Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
                    return;
                }
                cTypeIseBaslamaListele = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriIseBaslamaItemListeCType.class);


                // The combo is stored in the next list slot, matching the order used by the save,
                // restore and check walks.
                cb_spinneritem[cb_spinneritemSayac] = new ComboBox(pActivity, spinner);
                for (int j = 0; j < cTypeIseBaslamaListele.IsEmriIseBaslamaItemListeCLibList.size(); j++) {
                    cb_spinneritem[cb_spinneritemSayac].Ekle(cTypeIseBaslamaListele.IsEmriIseBaslamaItemListeCLibList.get(j).Id, cTypeIseBaslamaListele.IsEmriIseBaslamaItemListeCLibList.get(j).Adi);
                }
                cb_spinneritem[cb_spinneritemSayac].ComboBoxDoldur();
                cb_spinneritemSayac++;


            } else if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(i).KolonTipiId == GlobalCL.KolonTipiFotograf) {

                // Image View
                imageview[imagebuttonSayac] = ImageViewOlustur(imagebuttonSayac);

                // Image Buton
                imagebutton[imagebuttonSayac] = ImageButonOlustur(imagebuttonSayac);

                // Both photo controls use the same slot index, which is also the index
                // onActivityResult fills through aktifimageButon.
                linearLayout.addView(imageview[imagebuttonSayac]);
                linearLayout.addView(imagebutton[imagebuttonSayac]);
                imagebuttonSayac = imagebuttonSayac + 1;

            } else if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(i).KolonTipiId == GlobalCL.KolonTipiRakam || cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(i).KolonTipiId == GlobalCL.KolonTipiUzunMetin) {

                // editTextRel
                editTextRel[editTextRelSayac] = editTextOlustur(editTextRelSayac);
                linearLayout.addView(editTextRel[editTextRelSayac]);


                editTextRelSayac++;

            }


            // Each row is added after its separator, and a stock row is followed by its list
            // container.
            eklenecekLinearLayout.addView(linearLayout);
            if (cTypeIseBaslama.IsEmriIseBaslamaEkranCLibList.get(i).KolonTipiId == GlobalCL.KolonTipiStok) {
                eklenecekLinearLayout.addView(linearLayout2);
            }

        }
    }

    /**
     * Sends a status change for the order with the team, user, date, time and location. The
     * statuses iade and iptal send nothing. On success, a hand-over shows a message and any other
     * call opens the order list; a server error code above 0 shows its text. The shared button
     * state goes back to the start status on every path that does not return early.
     */
    public void IsEmriDetayButonlar(int pDurum, boolean pEkipCagir) {

        IsEmriCType cType = new IsEmriCType();
        IsEmriGType gType = new IsEmriGType();

        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        gType.EkipId = GlobalCL.EkipId;
        gType.PersonelId = GlobalCL.PersonelId;

        gType.HavuzId = AcikHavuzId;
        gType.HavuzDetayId = AcikHavuzDetayId;

        gType.OkumaTarih = Common.TarihGetir();
        gType.OkumaSaat = Common.SaatGetir();
        gType.IEMREkipDurumId = pDurum;
        if (pDurum != GlobalCL.isdurumIade && pDurum != GlobalCL.isdurumIptal) {
            // Update Works

            gType.EkipDurumId = pDurum;
            // The detail id first set from AcikHavuzDetayId is replaced here by the intent's id.
            gType.HavuzDetayId = isEmriHavuzDetayId;
            gType.Aciklama ="";
            // The coordinates fall back to 0.0 when no location is available.
            if (Common.KonumGetir(pActivity) != null) {
                gType.KordinatX = String.valueOf(Common.KonumGetir(pActivity).getLatitude());
                gType.KordinatY = String.valueOf(Common.KonumGetir(pActivity).getLongitude());
            } else {
                gType.KordinatX = String.valueOf(0.0);
                gType.KordinatY = String.valueOf(0.0);
            }
            gType.Tarih = Common.TarihGetir();
            gType.Saat = Common.SaatGetir();

            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriEkipUpdate";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gType));
            if (wsIstekSonucu.HataVarMi) {
                Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                return;
            }
            cType = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriCType.class);
            // An error code of 0 or below counts as success.
            if (cType.GeriBildirim.HataKodu <= 0) {
                if (pEkipCagir) {
                    Common.MesajOlumluSonuc(pActivity, "Ekip Başarıyla Çağrıldı");
                } else {
                    Intent intentIsEmriListesi = new Intent(pActivity, IsEmriListesi.class);
                    startActivity(intentIsEmriListesi);
                }
            } else {
                Common.MesajUyari(pActivity, "İş Emri Hata", cType.GeriBildirim.HataAciklama);
            }
        }

        GlobalCL.isEmriButonDurum = GlobalCL.isdurumBasla;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Geri tuşunda iş emri listesine dönülüyor
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The back key gets the same handling as the on-screen back button; all other keys go
            // to the default handling.
            Common.MesajYazisizBilgiGoster(pActivity);
            GlobalCL.isEmriButonDurum = GlobalCL.isdurumBasla;
            Intent isemriListesi = new Intent(pActivity, IsEmriListesi.class);
            startActivity(isemriListesi);
            finish();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Vertical container that collects the added stock lines under a stock row; its background
     * follows the dark theme flag.
     */
    public LinearLayout StoklinearLayoutOlustur() {

        LinearLayout linearLayout = null;

        // Yeni linear layout oluşturuyoruz
        linearLayout = new LinearLayout(this);

        // LayoutParams oluşturuluyor
        LinearLayout.LayoutParams linearLayoutRel = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setWeightSum(1);

        // Kenar Boşlukları
        linearLayoutRel.setMargins(0, 5, 0, 5);

        // LinearLayout'u ayarlıyoruz
        if (GlobalCL.DarkTheme == 1)
            linearLayout.setBackgroundColor(Color.rgb(66, 98, 215));
        else
            linearLayout.setBackgroundColor(Color.rgb(255, 255, 255));

        linearLayout.setOrientation(LinearLayout.VERTICAL);


        return linearLayout;

    }

    /**
     * One cell of an added stock line: pTur 1 is the item name with weight 2, and pTur 2 is the
     * quantity with weight 0.685, centred. The height is 30 dp converted to pixels, for example 60
     * px at density 2.0.
     */
    public TextView StokTextOlustur(int pId, int pTur) {

        TextView textRel = null;
        // Yeni Text View  oluşturuyoruz
        textRel = new TextView(this);

        // yeni TextView nesnesine sahibiz, şimdi LayoutParams ayarlanıyor
        LinearLayout.LayoutParams textParamRel = new LinearLayout.LayoutParams(0, 20);
        textParamRel.height = (int) (30 * getResources().getDisplayMetrics().density);
        textParamRel.gravity = Gravity.CENTER;
        textParamRel.setMargins(0, 5, 0, 5);

        if (pTur == 1) {
            textParamRel.weight = 2;
        }
        if (pTur == 2) {
            textParamRel.weight = 0.685f;
        }

        if (GlobalCL.DarkTheme == 1)
            textRel.setTextColor(Color.WHITE);
        else
            textRel.setTextColor(Color.BLACK);

        textRel.setLayoutParams(textParamRel);
        textRel.setPadding(20, 0, 0, 0);
        textRel.setBackgroundResource(R.drawable.is_emri_ise_baslama_stok_table);
        textRel.setTextSize(15);
        textRel.setGravity(Gravity.CENTER_VERTICAL);

        if (pTur == 2) {

            textRel.setGravity(Gravity.CENTER);
        }

        // Many generated views share this id, so the code keeps references in fields, arrays and
        // closures instead of looking views up by id.
        textRel.setId(R.id.isemriisebaslamaitemid);

        return textRel;

    }

    /**
     * Builds the stock buttons, with the text deciding the weight. Plus gets 0.3 and the check
     * mark 0. Anything else, meaning the minus delete button, gets 0.27 with no left margin and no
     * all-caps. pTur picks the background: 1 for the row's buttons, 2 for a line's delete button.
     */
    public Button StokButtonOlustur(int pId, String text, int pTur) {

        Button buttonRel = null;
        // Yeni Button oluşturuyoruz
        buttonRel = new Button(this);

        // yeni Button nesnesine sahibiz, şimdi LayoutParams ayarlanıyor
        LinearLayout.LayoutParams buttonParamRel = new LinearLayout.LayoutParams(0, 20);
        // Same 30 dp height rule as the stock text cells.
        buttonParamRel.height = (int) (30 * getResources().getDisplayMetrics().density);
        buttonParamRel.gravity = Gravity.CENTER_VERTICAL;
        buttonParamRel.setMargins(50, 0, 50, 0);

        if (!text.equals("✓")) {
            if (text.equals("+")) {
                buttonParamRel.weight = 0.3f;
            } else {
                buttonParamRel.weight = 0.27f;
                buttonRel.setAllCaps(false);
                buttonParamRel.setMargins(0, 0, 50, 0);
            }
        } else {
            buttonParamRel.weight = 0;
        }


        buttonRel.setLayoutParams(buttonParamRel);

        buttonRel.setPadding(0, 0, 0, 0);

        if (pTur == 1) {
            buttonRel.setBackgroundResource(R.drawable.buton_isemriisebaslamastok);


        }
        if (pTur == 2) {
            buttonRel.setBackgroundResource(R.drawable.is_emri_ise_baslama_stok_table_button);

        }

        buttonRel.setTextColor(Color.WHITE);
        buttonRel.setTextSize(13);
        buttonRel.setText(text);
        buttonRel.setGravity(Gravity.CENTER);


        buttonRel.setId(R.id.isemriisebaslamaitemid);

        return buttonRel;

    }

    /**
     * Quantity box of a stock row. TYPE_CLASS_NUMBER limits typing to digits, which lets the add
     * handler parse the value with Long.valueOf.
     */
    public EditText StokeditTextOlustur(int pId) {

        EditText editTextRel = null;
        // Yeni EditText oluşturuyoruz
        editTextRel = new EditText(this);

        // yeni EditText nesnesine sahibiz, şimdi LayoutParams ayarlanıyor
        LinearLayout.LayoutParams editTextParamRel = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        editTextParamRel.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        editTextParamRel.gravity = Gravity.CENTER;
        editTextParamRel.setMargins(32, 0, 0, 0);
        editTextRel.setLayoutParams(editTextParamRel);

        editTextRel.setGravity(Gravity.CENTER);
        editTextRel.setHint("Miktar");
        editTextRel.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextRel.setTextSize(12);

        // The weight is set on the params object already attached above, so it still applies.
        editTextParamRel.weight = 0.6f;


        editTextRel.setId(R.id.isemriisebaslamaitemid);

        return editTextRel;

    }

    /**
     * Stock item selector, taking weight 2.3 of the row.
     */
    public Spinner StokSpinnerOlustur(int pId) {

        Spinner spinner = null;
        // Yeni Spinner  oluşturuyoruz
        spinner = new Spinner(this);

        // yeni Spinner nesnesine sahibiz, şimdi LayoutParams ayarlanıyor
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        spinnerParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        spinnerParam.gravity = Gravity.CENTER;
        spinnerParam.setMargins(0, 5, 0, 5);
        spinnerParam.weight = 2.3f;
        spinner.setLayoutParams(spinnerParam);


        spinner.setGravity(Gravity.CENTER);

        spinner.setId(R.id.isemriisebaslamaitemid);

        return spinner;
    }

    /**
     * Selector for a list field; its weight of 2 beside the label's 1 fills the row's weight sum
     * of 3.
     */
    public Spinner SpinnerOlustur(int pId) {

        Spinner spinner = null;
        // Yeni Spinner  oluşturuyoruz
        spinner = new Spinner(this);

        // yeni Spinner nesnesine sahibiz, şimdi LayoutParams ayarlanıyor
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        spinnerParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        spinnerParam.gravity = Gravity.CENTER;
        spinnerParam.setMargins(100, 5, 0, 5);
        spinnerParam.weight = 2;
        spinner.setLayoutParams(spinnerParam);


        spinner.setGravity(Gravity.CENTER);

        spinner.setId(R.id.isemriisebaslamaitemid);

        return spinner;
    }

    /**
     * Horizontal row with a weight sum of 3. The label's weight of 1 plus the field weights gives
     * 3: list 2, free entry 2, photo view 1.5 plus button 0.5. The background has three cases by
     * theme, matching the layout choice in onCreate.
     */
    public LinearLayout linearLayoutOlustur() {

        LinearLayout linearLayout = null;

        // Yeni linear layout oluşturuyoruz
        linearLayout = new LinearLayout(this);

        // LayoutParams oluşturuluyor
        LinearLayout.LayoutParams linearLayoutRel = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setWeightSum(3);

        // LinearLayout'u ayarlıyoruz
        if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema) {
            linearLayout.setBackgroundColor(Color.rgb(39, 68, 89));
        } else if (GlobalCL.DarkTheme == 1)
            linearLayout.setBackgroundColor(Color.rgb(66, 98, 215));
        else
            linearLayout.setBackgroundColor(Color.rgb(255, 255, 255));

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);


        return linearLayout;

    }

    /**
     * Field label with weight 1; it uses its own id, distinct from the one shared by the field
     * controls.
     */
    public TextView textViewOlustur(String pDeger, int pId) {

        TextView textView = null;
        // Yeni Text View  oluşturuyoruz
        textView = new TextView(this);

        // yeni TextView nesnesine sahibiz, şimdi LayoutParams ayarlanıyor
        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textViewParam.gravity = Gravity.CENTER_VERTICAL;
        textView.setText(pDeger);
        textView.setTextSize(11);
        textViewParam.setMargins(30, 0, 0, 0);
        textViewParam.weight = 1;

        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setLayoutParams(textViewParam);
        textView.setId(R.id.isemriisebaslamatextViewitemid);


        return textView;

    }

    /**
     * Separator line above each row: 5 px tall with larger margins in the dark theme, 2 px in the
     * light one.
     */
    public View ViewOlustur() {

        View view = null;
        // Yeni View oluşturuyoruz
        view = new View(this);
        // Koyu temada ayırıcı çizgi kalınlaşıyor
        LinearLayout.LayoutParams viewParamRel = null;
        if (GlobalCL.DarkTheme == 1) {
            viewParamRel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 5);
        } else {
            viewParamRel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 2);
        }


        if (GlobalCL.DarkTheme == 1)
            viewParamRel.setMargins(10, 20, 10, 15);
        else
            viewParamRel.setMargins(10, 15, 10, 8);

        viewParamRel.weight = 3;
        view.setBackgroundColor(Color.rgb(230, 230, 230));
        view.getBackground().setColorFilter(Color.parseColor("#e6e6e6"), PorterDuff.Mode.DARKEN);
        view.setLayoutParams(viewParamRel);


        return view;

    }

    /**
     * Creates the photo view for slot pId, stores it in imageview and returns it; its view id is
     * the slot number. Tapping it opens a dialog with the full picture, but only when the slot
     * already holds an image.
     */
    public ImageView ImageViewOlustur(final int pId) {

        // Yeni ImageView oluşturuyoruz
        imageview[pId] = new ImageView(this);


        // yeni ImageView nesnesine sahibiz, şimdi LayoutParams ayarlanıyor
        LinearLayout.LayoutParams imageviewParamRel = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);


        // Fixed height of 150 px, with weight 1.5 of the row.
        imageviewParamRel.height = 150;
        imageviewParamRel.weight = 1.5f;
        imageviewParamRel.setMargins(0, 5, 20, 5);
        imageviewParamRel.gravity = Gravity.CENTER;
        imageview[pId].setLayoutParams(imageviewParamRel);
        imageview[pId].setPadding(0, 0, 0, 0);
        imageview[pId].setId(pId);

        imageview[pId].setMaxHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        imageview[pId].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                View dialogView = pActivity.getLayoutInflater().inflate(R.layout.dialog_is_emri_ise_baslama_resim, null);
                dialogBuilder.setView(dialogView);


                ImageView isEmriIseBaslamaResim = (ImageView) dialogView.findViewById(R.id.isEmriIseBaslamaResim);
                Button isEmriIseBaslamaResimKapat = (Button) dialogView.findViewById(R.id.isEmriIseBaslamaResimKapat);

                imageview[pId].invalidate();
                // Photos are placed with setImageBitmap, which yields a BitmapDrawable, so the
                // cast holds for a filled slot.
                BitmapDrawable drawable = (BitmapDrawable) imageview[pId].getDrawable();


                if (drawable != null) {
                    Bitmap bitmap = drawable.getBitmap();

                    // Yukleme işlemi yapıyoruz
                    isEmriIseBaslamaResim.setImageBitmap(bitmap);

                    final AlertDialog alertDialog = dialogBuilder.create();
                    // Dialog Gösterme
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

    /**
     * Creates the add-photo button for slot pId and stores it in imagebutton. Tapping it offers
     * gallery or camera. Both options record the slot in aktifimageButon and clear pResimAktar
     * before leaving, so the result lands in this slot and the draft restore is skipped on return.
     */
    public Button ImageButonOlustur(int pId) {

        // Yeni Button oluşturuyoruz
        imagebutton[pId] = new Button(this);

        // yeni Button nesnesine sahibiz, şimdi LayoutParams ayarlanıyor
        LinearLayout.LayoutParams imagebuttonParamRel = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);


        imagebuttonParamRel.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imagebuttonParamRel.weight = 0.5f;
        imagebuttonParamRel.setMargins(180, 5, 10, 5);
        imagebuttonParamRel.gravity = Gravity.CENTER;

        imagebutton[pId].setLayoutParams(imagebuttonParamRel);
        imagebutton[pId].setIncludeFontPadding(false);
        imagebutton[pId].setPadding(0, 0, 0, 0);
        imagebutton[pId].setTextSize(12);
        imagebutton[pId].setId(R.id.isemriisebaslamaitemid);


        imagebutton[pId].setGravity(Gravity.CENTER);
        imagebutton[pId].setBackgroundResource(R.drawable.icon_resim_ekle);
        imagebutton[pId].setText("");


        // The second setId replaces the shared id with the slot number.
        imagebutton[pId].setId(pId);
        imagebutton[pId].setTextColor(Color.rgb(255, 255, 255));
        imagebutton[pId].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                View dialogView = pActivity.getLayoutInflater().inflate(R.layout.dialog_resim_ekleme, null);
                dialogBuilder.setView(dialogView);


                final Button isemri_btn_isebaslamakameraac = (Button) dialogView.findViewById(R.id.isemri_btn_isebaslamakameraac);
                final Button isemri_btn_isebaslamagaleriac = (Button) dialogView.findViewById(R.id.isemri_btn_isebaslamagaleriac);


                final AlertDialog alertDialog = dialogBuilder.create();
                // Dialog Gösterme
                alertDialog.show();


                isemri_btn_isebaslamagaleriac.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pResimAktar = false;
                        aktifimageButon = pId;
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        // Gallery pick for any image type; the result comes back under galeriCode.
                        startActivityForResult(intent, galeriCode);
                        alertDialog.dismiss();
                    }
                });

                isemri_btn_isebaslamakameraac.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        pResimAktar = false;
                        aktifimageButon = pId;

                        // Without camera permission, both branches only ask for it and the chooser
                        // stays open; a tap after granting opens the camera.
                        if (ContextCompat.checkSelfPermission(pActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // Permission is not granted
                            if (ActivityCompat.shouldShowRequestPermissionRationale(pActivity,
                                    Manifest.permission.CAMERA)) {
                                ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CAMERA},
                                        kameraPermissionCode);
                            } else {
                                // No explanation needed; request the permission
                                ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CAMERA}, kameraPermissionCode);
                            }
                        } else {
                            // Permission has already been granted
                            Intent kamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The capture result comes back under kameraPermissionCode, which
                            // doubles as this request code.
                            startActivityForResult(kamera, kameraPermissionCode);
                            alertDialog.dismiss();


                        }
                    }

                });
            }

        });


        return imagebutton[pId];
    }

    public EditText editTextOlustur(int pId) {

        EditText editTextRel = null;
        // Yeni EditText oluşturuyoruz
        editTextRel = new EditText(this);

        // yeni EditText nesnesine sahibiz, şimdi LayoutParams ayarlanıyor
        LinearLayout.LayoutParams editTextParamRel = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        editTextParamRel.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        editTextParamRel.gravity = Gravity.CENTER;
        editTextParamRel.setMargins(135, 5, 20, 0);

        editTextRel.setLayoutParams(editTextParamRel);

        editTextRel.setGravity(Gravity.CENTER);
        editTextParamRel.weight = 2;


        editTextRel.setId(R.id.isemriisebaslamaitemid);

        return editTextRel;

    }

    /**
     * Marks the permit as started on the permit service. The body holds the permit user and
     * password from GlobalCL and a Data object with the permit id and status 126008, posted to
     * aykomeUrl plus KaziDurumDegistir. A reply without the text error shows a success message;
     * any other reply stays silent.
     */
    public void AykomeKaziBaslat(String RuhsatId) {

        String ruhsatNo = RuhsatId;

        JSONObject data = new JSONObject();
        JSONObject dataVeri = new JSONObject();
        try {


            dataVeri.put("Id", ruhsatNo);
            dataVeri.put("StatusId", 126008);
            data.put("UserKodu", GlobalCL.aykomeUser);
            data.put("UserSifre", GlobalCL.aykomePassword);
            data.put("Data", dataVeri);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the order services, this address is aykomeUrl used as given, with no scheme
        // added.
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, GlobalCL.aykomeUrl + "KaziDurumDegistir", data.toString());
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
            if (alert != null) alert.dismiss();
        } else {


            if (wsIstekSonucu.GelenData.indexOf("error") == -1)
                Common.MesajOlumluSonuc(pActivity, "Kazıya Başarıyla Başlandı");


        }

    }

    /**
     * Same request as AykomeKaziBaslat but with status 126005. It is called from the finish button
     * and, when the order has a permit, from the close flows.
     */
    public void AykomeKaziBitir(String RuhsatId) {

        String ruhsatNo = RuhsatId;

        JSONObject data = new JSONObject();
        JSONObject dataVeri = new JSONObject();
        try {


            dataVeri.put("Id", ruhsatNo);
            dataVeri.put("StatusId", 126005);
            data.put("UserKodu", GlobalCL.aykomeUser);
            data.put("UserSifre", GlobalCL.aykomePassword);
            data.put("Data", dataVeri);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, GlobalCL.aykomeUrl + "KaziDurumDegistir", data.toString());
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
            if (alert != null) alert.dismiss();
        } else {

            // A reply containing error anywhere is treated as failure and shows nothing.
            if (wsIstekSonucu.GelenData.indexOf("error") == -1)
                Common.MesajOlumluSonuc(pActivity, "Kazı Başarıyla Bitirildi");

        }

    }

    /**
     * Puts a picked or shot photo into slot aktifimageButon, sets that slot's marker, and shows a
     * brief progress dialog that closes after 1000 ms.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == galeriCode && resultCode == RESULT_OK) {
            imageUrl = data.getData();

            try {

                InputStream inputstream = getContentResolver().openInputStream(imageUrl);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 4 decodes at a quarter of each side, which is a sixteenth of the
                // pixels: a 4000 by 3000 picture comes in at 1000 by 750.
                options.inSampleSize = 4;
                Bitmap image = BitmapFactory.decodeStream(inputstream, null, options);


                // The marker is what the required-photo check looks at.
                resimBase64[aktifimageButon] = "Resim" + aktifimageButon;
                resimKontrolSayac += 1;


                imageview[aktifimageButon].setImageBitmap(image);
                final ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                Handler handlerSplash = new Handler(Looper.myLooper());
                handlerSplash.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                }, 1000);


            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }


        if (requestCode == kameraPermissionCode && resultCode == RESULT_OK) {

            try {

                imageUrl = data.getData();
                // Without an output file, the camera returns only a small thumbnail in the data
                // extra, and that bitmap is what the slot shows.
                Bitmap image = (Bitmap) data.getExtras().get("data");

               ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
               image.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);

                imageview[aktifimageButon].setImageBitmap(image);

                File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }

                // The title given to the gallery copy is the folder name, then IMG_, then a
                // yyyyMMdd_HHmmss stamp.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

                String filename = IMAGE_DIRECTORY_NAME + "/IMG_" + timeStamp + ".jpg";
                File mediaFile = new File(mediaStorageDir.getPath() + File.separator + filename);

                // The shot is added to the device gallery under that title.
                MediaStore.Images.Media.insertImage(getContentResolver(), image, filename, filename);


                // Set only after the gallery insert succeeds; if any step above throws, the slot
                // shows the picture but keeps no marker.
                resimBase64[aktifimageButon] = "Resim" + aktifimageButon;
                resimKontrolSayac += 1;


                final ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                Handler handlerSplash = new Handler(Looper.myLooper());
                handlerSplash.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                }, 1000);


            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        super.onActivityResult(requestCode, resultCode, data);

    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Case 101 is the CALL_PHONE request made by the phone field, which reuses
            // galeriPermissionCode.
            case 101: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    String url = isEmriDetayKullaniciTelefon.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));


                }
                return;
            }
            case kameraPermissionCode: {
                if ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                }

                return;
            }
        }
    }


    /**
     * Wires the top bar of the alternative theme. The logo opens the main menu, and the photo and
     * settings buttons open Bilgiler with id 1 and OncekiSayfa set. The theme button stores 0
     * through Bilgiler.Kayit, clears both theme flags and returns to the menu, and the exit button
     * asks before calling MenuCikisIslem. Each navigation finishes this screen.
     */
    public void AlternatifTemaButonlar() {
        final ImageView menuLogo = (ImageView) findViewById(R.id.menuLogo);
        final ImageView menupResim = (ImageView) findViewById(R.id.menupResim);
        final ToggleButton sagButtonFlash = (ToggleButton) findViewById(R.id.sagButtonFlash);
        final Button btnMenuAyar = (Button) findViewById(R.id.btnMenuAyar);
        final Button menu_tema_degistir = (Button) findViewById(R.id.menu_tema_degistir);
        final ImageView menubtnCikis = (ImageView) findViewById(R.id.menubtnCikis);

        menuLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(pActivity, Menu.class);
                startActivity(intent);
                finish();
            }
        });

        menupResim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id", "1");
                GlobalCL.OncekiSayfa=true;

                startActivity(intent);
                finish();
            }
        });


        btnMenuAyar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id", "1");
                GlobalCL.OncekiSayfa=true;

                startActivity(intent);
                finish();
            }
        });


        menu_tema_degistir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Bilgiler Sınıfımız ve Onun İçersindeki Kayıt Fonksiyonu
                Bilgiler bilgiler = new Bilgiler();
                bilgiler.Kayit(pActivity, 0);

                GlobalCL.AlternatifTema = false;
                GlobalCL.DarkTheme = 0;

                Intent intent = new Intent(pActivity, Menu.class);
                startActivity(intent);
                finish();

            }
        });

        menubtnCikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu menu = new Menu();
                if (Common.MesajOnay(pActivity, "Çıkış İşlemi", "Çıkış Yapmak İstediğinize Emin Misiniz ? ")) {
                    menu.MenuCikisIslem(pActivity);
                }

            }
        });


        // The stored personnel photo is Base64 text; the literal string null marks that there is
        // no photo.
        if (!GlobalCL.PersonelResim.toString().equals("null")) {
            byte[] imageAsBytes = Base64.decode(GlobalCL.PersonelResim.getBytes(), Base64.DEFAULT);
            menupResim.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
        }

        //Flash Off Varsayılan Değer
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the flash is switched off each time the bar is wired.
            Common.FlashAc(pActivity, false);
        }


        // Flash butonu
        sagButtonFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flash control acts only on Lollipop and later, and the icon follows the
                // toggle state.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    if (isChecked) {
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_acik);
                    } else {
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_kapali);
                    }
                    Common.FlashAc(pActivity, isChecked);

                }

            }
        });


    }

}
