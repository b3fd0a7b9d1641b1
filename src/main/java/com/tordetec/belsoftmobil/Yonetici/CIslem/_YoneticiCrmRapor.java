/*
 * Shows a manager's CRM report as a list of cards, fetched from a web service and narrowed by
 * report type, period (day, week, month) and a search text. All query state lives in static fields
 * together with the result list, the RecyclerView and the tab buttons, so the static helpers can
 * reach them and a reopened screen can reuse earlier rows. Every path (tab buttons, search, period
 * buttons, month dialog, voice search and onStart) ends in YoneticiRaporlar, which sends the
 * current query, appends the returned rows to the shared list and rebuilds the adapter. Callers
 * clear the list first. YoneticiFiltreleme sets the period, queries, hides the filter panel and
 * refreshes the period icon and header. Voice input comes back through Dinle and onActivityResult,
 * which parse a spoken month or period word followed by a search phrase.
 */
package com.tordetec.belsoftmobil.Yonetici.CIslem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;
import com.tordetec.belsoftmobil.Yonetici.CLib.YoneticiRaporCL;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiRaporCType;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiRaporGType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class _YoneticiCrmRapor extends AppCompatActivity {
    /**
     * Kept as a field so the anonymous listeners can hand this activity to the static helpers.
     */
    AppCompatActivity pActivity = this;
    private AppBarConfiguration mAppBarConfiguration;
    Button btn_islistesiArama, btn_islistesiAramaBirim;
    Button btn_islistesiAramaSil;
    EditText et_islistesiArama;
    TextView tv_IsEmriBaslikRaporKriter;

    /**
     * Static so the static YoneticiRaporlar can set its adapter; every onCreate rebinds it to this
     * instance's view through findViewById.
     */
    public static RecyclerView recyclerView;

    /**
     * Rows of the current report. Being static, it outlives this activity instance: onStart shows
     * these rows again without a request when the list is non-empty, and both back paths clear it
     * so the next visit fetches fresh data.
     */
    public static ArrayList<YoneticiRaporCL> yoneticiRaporListe = new ArrayList<>();
    public static _YoneticiCrmRaporCardAdapter tvIsEmriAdapter;


    /**
     * Static so YoneticiFiltreleme and YoneticiRaporButonlar can change visibility and tab look
     * without an activity instance.
     */
    public static FloatingActionButton btn_filtreleme, btn_filtrelegunluk, btn_filtrelehaftalik, btn_filtreleaylik, btn_filtreleaylikDiger;
    public static Button btn_yoneticimaski, btn_yoneticibirim, btn_yoneticiekip, btn_yoneticihizmet, btn_yoneticiilce, btn_yoneticimahalle, btn_yoneticicsbm;
    static final int MIN_DISTANCE = 150;
    private float x1, x2;

    /**
     * elapsedRealtime of the last request YoneticiRaporlar let through; 0 until the first one.
     */
    public static long btn_sonTiklamaSuresi = 0;



    public static Handler handler = new Handler();
    Runnable myRunnable;

    /**
     * Report type of the last query that passed the connection check. YoneticiRaporlar writes it,
     * and the search button and paging choices depend on whether it is 0.
     */
    public static long _sorguTuru = GlobalCL.YoneticiGenelRapor;
    public static long _sorguKriter = 1;//günlük-haftalık-aylık kriteri (1, 2, 3)
    /**
     * Month sent with queries, 1 to 12 as in the month dialog; 0 means none chosen, and the
     * monthly header then falls back to the current month.
     */
    public static long _sorguKriterAy = 0L;
    /**
     * Paging id sent to the service: the general tab always sends 0, the other tabs and the search
     * button send 1, and period changes send 0 only while _sorguTuru is 0.
     */
    public static long _sorguSayfalamaId = 0L;
    /**
     * Search text sent with every query; the search button trims it, and onStart forces it to the
     * unit name when both permission flags are 1.
     */
    public static String _sorguArama = "";
    /**
     * True while the filter panel is hidden, so the next tap on btn_filtreleme shows it.
     */
    public static boolean _filtrelemeGorunurluk = true;

    ImageView isEmribackbutton,sesliArama;
    public static ImageView iconRapor;
    private TextToSpeech mTTS;
    public ProgressDialog alert;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Common.DegerOku(pActivity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yonetici_crm_listesi);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        btn_yoneticimaski = findViewById(R.id.btn_yoneticimaski);
        btn_yoneticibirim = findViewById(R.id.btn_yoneticibirim);
        btn_yoneticiekip = findViewById(R.id.btn_yoneticiekip);
        btn_yoneticihizmet = findViewById(R.id.btn_yoneticihizmet);
        btn_yoneticiilce = findViewById(R.id.btn_yoneticiilce);
        btn_yoneticimahalle = findViewById(R.id.btn_yoneticimahalle);
        btn_yoneticicsbm = findViewById(R.id.btn_yoneticicsbm);
        isEmribackbutton = findViewById(R.id.isEmribackbutton);
        sesliArama = findViewById(R.id.sesliArama);

        recyclerView = findViewById(R.id.rvYoneticiRapor);

        btn_filtreleme = findViewById(R.id.btn_filtreleme);
        btn_filtrelegunluk = findViewById(R.id.btn_filtrelegunluk);
        btn_filtrelehaftalik = findViewById(R.id.btn_filtrelehaftalik);
        btn_filtreleaylik = findViewById(R.id.btn_filtreleaylik);
        btn_filtreleaylikDiger = findViewById(R.id.btn_filtreleaylikDiger);
        et_islistesiArama = findViewById(R.id.et_islistesiArama);
        btn_islistesiArama = findViewById(R.id.btn_islistesiArama);
        btn_islistesiAramaSil = findViewById(R.id.btn_islistesiAramaSil);
        btn_islistesiAramaBirim = findViewById(R.id.btn_islistesiAramaBirim);
        tv_IsEmriBaslikRaporKriter = findViewById(R.id.tv_IsEmriBaslikRaporKriter);
        iconRapor = findViewById(R.id.iconRapor);


        // Leaving clears the shared rows so the next visit requests again from onStart, then opens
        // _YoneticiListesi and finishes this screen rather than returning through the back stack.
        isEmribackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yoneticiRaporListe.clear();
                Intent intent = new Intent(pActivity, _YoneticiListesi.class);
                startActivity(intent);
                finish();
            }
        });


        btn_islistesiArama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Search runs only once a non-zero report type is active; with _sorguTuru 0 the
                // typed text is not read and no request is sent.
                if (_sorguTuru > 0) {
                    yoneticiRaporListe.clear();
                    _sorguArama = et_islistesiArama.getText().toString().trim();
                    _sorguSayfalamaId = 1L;
                    YoneticiRaporlar(pActivity, _sorguTuru, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);
                }
            }
        });

        btn_islistesiAramaBirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills the box with the unit name and reuses the search button's handler, so the
                // same _sorguTuru > 0 rule applies.
                et_islistesiArama.setText(GlobalCL.BirimAdi.trim());
                btn_islistesiArama.performClick();
            }
        });
        btn_islistesiAramaSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty box gives an empty _sorguArama, which is then sent for the active
                // report type.
                et_islistesiArama.setText("");
                btn_islistesiArama.performClick();

            }
        });

        btn_yoneticimaski.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // General tab keeps the current search text, period and month, and always sends
                // paging id 0.
                yoneticiRaporListe.clear();
                _sorguSayfalamaId = 0L;
                YoneticiRaporlar(pActivity, GlobalCL.YoneticiGenelRapor, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);
            }
        });


        btn_yoneticibirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                yoneticiRaporListe.clear();
                // The search text is replaced only when the box holds exactly the unit name;
                // otherwise the earlier _sorguArama is sent, not whatever is typed in the box.
                if (et_islistesiArama.getText().toString().equals(GlobalCL.BirimAdi.trim())) {
                    _sorguArama = GlobalCL.BirimAdi.trim();
                }

                _sorguSayfalamaId = 1L;
                YoneticiRaporlar(pActivity, GlobalCL.YoneticiBirimRapor, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);
            }
        });

        btn_yoneticiekip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                yoneticiRaporListe.clear();
                // Same rule as the unit tab: only an exact unit-name match in the box changes
                // _sorguArama.
                if (et_islistesiArama.getText().toString().equals(GlobalCL.BirimAdi.trim())) {
                    _sorguArama = GlobalCL.BirimAdi.trim();
                }
                _sorguSayfalamaId = 1L;
                YoneticiRaporlar(pActivity, GlobalCL.YoneticiEkipRapor, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);
            }
        });

        btn_yoneticihizmet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                yoneticiRaporListe.clear();
                // The service, district, neighbourhood and street tabs all drop the search text
                // before querying, so an earlier unit filter is never sent with them.
                _sorguArama = "";
                _sorguSayfalamaId = 1L;
                YoneticiRaporlar(pActivity, GlobalCL.YoneticiHizmetRapor, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);
            }
        });

        btn_yoneticiilce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                yoneticiRaporListe.clear();
                _sorguArama = "";
                _sorguSayfalamaId = 1L;
                YoneticiRaporlar(pActivity, GlobalCL.YoneticiIlceRapor, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);
            }
        });
        btn_yoneticimahalle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                yoneticiRaporListe.clear();
                _sorguArama = "";
                _sorguSayfalamaId = 1L;
                YoneticiRaporlar(pActivity, GlobalCL.YoneticiMahalleRapor, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);
            }
        });
        btn_yoneticicsbm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                yoneticiRaporListe.clear();
                _sorguArama = "";
                _sorguSayfalamaId = 1L;
                YoneticiRaporlar(pActivity, GlobalCL.YoneticiCaddeRapor, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);
            }
        });


        btn_filtreleme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows or hides the four period buttons and the seven report tabs together.
                // INVISIBLE keeps their space in the layout, so the rest of the screen does not
                // shift.
                if (_filtrelemeGorunurluk) {
                    _filtrelemeGorunurluk = false;

                    btn_filtrelegunluk.setVisibility(View.VISIBLE);
                    btn_filtrelehaftalik.setVisibility(View.VISIBLE);
                    btn_filtreleaylik.setVisibility(View.VISIBLE);
                    btn_filtreleaylikDiger.setVisibility(View.VISIBLE);

                    btn_yoneticimaski.setVisibility(View.VISIBLE);
                    btn_yoneticibirim.setVisibility(View.VISIBLE);
                    btn_yoneticiekip.setVisibility(View.VISIBLE);
                    btn_yoneticihizmet.setVisibility(View.VISIBLE);
                    btn_yoneticiilce.setVisibility(View.VISIBLE);
                    btn_yoneticimahalle.setVisibility(View.VISIBLE);
                    btn_yoneticicsbm.setVisibility(View.VISIBLE);

                } else {
                    _filtrelemeGorunurluk = true;

                    btn_filtrelegunluk.setVisibility(View.INVISIBLE);
                    btn_filtrelehaftalik.setVisibility(View.INVISIBLE);
                    btn_filtreleaylik.setVisibility(View.INVISIBLE);
                    btn_filtreleaylikDiger.setVisibility(View.INVISIBLE);


                    btn_yoneticimaski.setVisibility(View.INVISIBLE);
                    btn_yoneticibirim.setVisibility(View.INVISIBLE);
                    btn_yoneticiekip.setVisibility(View.INVISIBLE);
                    btn_yoneticihizmet.setVisibility(View.INVISIBLE);
                    btn_yoneticiilce.setVisibility(View.INVISIBLE);
                    btn_yoneticimahalle.setVisibility(View.INVISIBLE);
                    btn_yoneticicsbm.setVisibility(View.INVISIBLE);

                }

            }
        });

        btn_filtreleme.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // A long press starts voice search through the microphone icon's handler;
                // returning false leaves the press unconsumed.
                sesliArama.performClick();
                return false;
            }
        });


        // Daily and weekly queries send month 0, so an older month is not carried over;
        // YoneticiFiltreleme then queries, hides the panel and rewrites the header.
        btn_filtrelegunluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_IsEmriBaslikRaporKriter.setText("Günlük");
                _sorguKriterAy = 0;
                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiGunlukRapor);

            }
        });
        btn_filtrelehaftalik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_IsEmriBaslikRaporKriter.setText("Haftalık");
                _sorguKriterAy = 0;
                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiHaftalikRapor);
            }
        });

        btn_filtreleaylik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // KentDateAy's value is used directly for the month name but raised by one for
                // _sorguKriterAy, matching the dialog, where id 3 "Mart" is named with
                // KentDateAyIsim(2).
                tv_IsEmriBaslikRaporKriter.setText("Aylık(" + Common.KentDateAyIsim(Common.KentDateAy(new Date())) + ")");
                _sorguKriterAy = Common.KentDateAy(new Date()) + 1;
                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiAylikRapor);
            }
        });
        btn_filtreleaylikDiger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Month picker: a dialog with a spinner of the twelve month names keyed 1 to 12,
                // preselected with the stored or current month. A query runs only when the
                // dialog's button is pressed.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                final View dialogView = pActivity.getLayoutInflater().inflate(R.layout.dialog_yonetici_filtreleme_aylik, null);
                dialogBuilder.setView(dialogView);

                Button btn_yonetici_ay_filtrele = dialogView.findViewById(R.id.btn_yonetici_ay_filtrele);

                Spinner sp_yonetici_aylar = dialogView.findViewById(R.id.sp_yonetici_aylar);


                ComboBox cb_yonetici_aylar = new ComboBox(pActivity, sp_yonetici_aylar);

                cb_yonetici_aylar.Ekle(1, "Ocak");
                cb_yonetici_aylar.Ekle(2, "Şubat");
                cb_yonetici_aylar.Ekle(3, "Mart");
                cb_yonetici_aylar.Ekle(4, "Nisan");
                cb_yonetici_aylar.Ekle(5, "Mayıs");
                cb_yonetici_aylar.Ekle(6, "Haziran");
                cb_yonetici_aylar.Ekle(7, "Temmuz");
                cb_yonetici_aylar.Ekle(8, "Ağustos");
                cb_yonetici_aylar.Ekle(9, "Eylül");
                cb_yonetici_aylar.Ekle(10, "Ekim");
                cb_yonetici_aylar.Ekle(11, "Kasım");
                cb_yonetici_aylar.Ekle(12, "Aralık");

                sp_yonetici_aylar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // The stored month follows each spinner selection, before the dialog's
                        // button is pressed.
                        _sorguKriterAy = cb_yonetici_aylar.SecilenIdGoster();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                cb_yonetici_aylar.ComboBoxDoldur();

                // With no stored month the current one is preselected, using the same plus-one
                // step as the monthly button.
                if (_sorguKriterAy == 0) {
                    cb_yonetici_aylar.SecById(Common.KentDateAy(new Date()) + 1);
                } else {
                    cb_yonetici_aylar.SecById(_sorguKriterAy);
                }
                AlertDialog alertDialog = dialogBuilder.create();

                alertDialog.show();

                btn_yonetici_ay_filtrele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The name is looked up with the id minus one, e.g. id 12 "Aralık" uses
                        // KentDateAyIsim(11).
                        String ay = Common.KentDateAyIsim(cb_yonetici_aylar.SecilenIdGoster() - 1);

                        tv_IsEmriBaslikRaporKriter.setText("Aylık(" + ay + ")");
                        _sorguKriter = GlobalCL.YoneticiAylikRapor;
                        yoneticiRaporListe.clear();
                        // Same paging rule as YoneticiFiltreleme: 1 for an active report type, 0
                        // while _sorguTuru is 0.
                        if (_sorguTuru > 0) {
                            _sorguSayfalamaId = 1L;
                        } else {
                            _sorguSayfalamaId = 0L;
                        }

                        YoneticiRaporlar(pActivity, _sorguTuru, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);
                        YoneticiFiltrelemeIcon(pActivity);


                        // Marks the panel hidden to match the INVISIBLE buttons below, so the next
                        // filter tap opens it again.
                        _filtrelemeGorunurluk = true;

                        btn_filtrelegunluk.setVisibility(View.INVISIBLE);
                        btn_filtrelehaftalik.setVisibility(View.INVISIBLE);
                        btn_filtreleaylik.setVisibility(View.INVISIBLE);
                        btn_filtreleaylikDiger.setVisibility(View.INVISIBLE);

                        btn_yoneticimaski.setVisibility(View.INVISIBLE);
                        btn_yoneticibirim.setVisibility(View.INVISIBLE);
                        btn_yoneticiekip.setVisibility(View.INVISIBLE);
                        btn_yoneticihizmet.setVisibility(View.INVISIBLE);
                        btn_yoneticiilce.setVisibility(View.INVISIBLE);
                        btn_yoneticimahalle.setVisibility(View.INVISIBLE);
                        btn_yoneticicsbm.setVisibility(View.INVISIBLE);
                        alertDialog.dismiss();

                    }
                });


            }
        });


        // Text-to-speech engine in the device locale; an initialisation failure or a missing or
        // unsupported language is only logged.
        mTTS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = mTTS.setLanguage(Locale.getDefault());

                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Language not supported");
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
            }
        });

        sesliArama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dinle();
            }
        });

    }




    @Override
    protected void onStart() {
        super.onStart();

        Common.DegerOku(pActivity);

        // Users with both permission flags set to 1 get the unit name back as search text on every
        // start, replacing any earlier search.
        if (GlobalCL.YetkiIsEmriCavus == 1 && GlobalCL.YetkiYonetici == 1) {
            _sorguArama = GlobalCL.BirimAdi.trim();
        }


        // Empty list: fetch with the stored query. Otherwise the rows kept in the static list are
        // shown again through a new adapter without a request, and the tab matching _sorguTuru is
        // highlighted.
        if (yoneticiRaporListe.size() == 0) {
            YoneticiRaporlar(pActivity, _sorguTuru, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);

        } else {


            // create an Object for Adapter
            tvIsEmriAdapter = new _YoneticiCrmRaporCardAdapter(pActivity, yoneticiRaporListe);

            // set the LayoutManager that
            // this RecyclerView will use.
            LinearLayoutManager layoutManager = new LinearLayoutManager(pActivity);
            recyclerView.setLayoutManager(layoutManager);
            // adapter instance is set to the
            // recyclerview to inflate the items.
            recyclerView.setAdapter(tvIsEmriAdapter);
            YoneticiRaporButonlar(_sorguTuru);
        }

        // Set after the query so the box shows the search text that was sent on both paths.
        et_islistesiArama.setText(_sorguArama);

        YoneticiFiltrelemeIcon(pActivity);


    }

    /**
     * Applies a new period: stores it, picks paging id 0 while no report type is active and 1
     * otherwise, clears the rows and queries, then hides the filter panel. Callers set
     * _sorguKriterAy and the header before calling, but YoneticiFiltrelemeIcon at the end rewrites
     * the header from _sorguKriter and _sorguKriterAy.
     */
    public static void YoneticiFiltreleme(AppCompatActivity pActivity, long SorguKriter) {
        _sorguKriter = SorguKriter;
        if (_sorguTuru == 0) {
            _sorguSayfalamaId = 0L;


        } else {
            _sorguSayfalamaId = 1L;
        }
        yoneticiRaporListe.clear();
        YoneticiRaporlar(pActivity, _sorguTuru, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);

        _filtrelemeGorunurluk = true;

        btn_filtrelegunluk.setVisibility(View.INVISIBLE);
        btn_filtrelehaftalik.setVisibility(View.INVISIBLE);
        btn_filtreleaylik.setVisibility(View.INVISIBLE);
        btn_filtreleaylikDiger.setVisibility(View.INVISIBLE);


        btn_yoneticimaski.setVisibility(View.INVISIBLE);
        btn_yoneticibirim.setVisibility(View.INVISIBLE);
        btn_yoneticiekip.setVisibility(View.INVISIBLE);
        btn_yoneticihizmet.setVisibility(View.INVISIBLE);
        btn_yoneticiilce.setVisibility(View.INVISIBLE);
        btn_yoneticimahalle.setVisibility(View.INVISIBLE);
        btn_yoneticicsbm.setVisibility(View.INVISIBLE);
        YoneticiFiltrelemeIcon(pActivity);
    }

    /**
     * Shows the icon and header text for _sorguKriter 1, 2 or 3 (daily, weekly, monthly). Any
     * other value leaves icon null, which clears the image while the header keeps its text. The
     * header is found through the passed activity because a static method has no instance fields.
     */
    public static void YoneticiFiltrelemeIcon(AppCompatActivity context) {

        Bitmap icon = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height, one sixteenth of the pixels.
        options.inSampleSize = 4;


        if (_sorguKriter == 1) {
            icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_gunluk_filtrele, options);
            TextView tv_IsEmriBaslikRaporKriter = context.findViewById(R.id.tv_IsEmriBaslikRaporKriter);
            tv_IsEmriBaslikRaporKriter.setText("Günlük");
        } else if (_sorguKriter == 2) {
            icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_haftalik_filtrele, options);
            TextView tv_IsEmriBaslikRaporKriter = context.findViewById(R.id.tv_IsEmriBaslikRaporKriter);
            tv_IsEmriBaslikRaporKriter.setText("Haftalık");
        } else if (_sorguKriter == 3) {
            TextView tv_IsEmriBaslikRaporKriter = context.findViewById(R.id.tv_IsEmriBaslikRaporKriter);

            // Month 0 names the current month; otherwise the stored month minus one is named, e.g.
            // 5 uses KentDateAyIsim(4), the same value the dialog uses for "Mayıs".
            if (_sorguKriterAy == 0)
                tv_IsEmriBaslikRaporKriter.setText("Aylık(" + Common.KentDateAyIsim(Common.KentDateAy(new Date())) + ")");
            else
                tv_IsEmriBaslikRaporKriter.setText("Aylık(" + Common.KentDateAyIsim(_sorguKriterAy - 1) + ")");

            icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_aylik_filtrele, options);
        }


        iconRapor.setImageBitmap(icon);


    }


    /**
     * Sends one query built from the arguments plus _sorguArama and the GlobalCL credentials, then
     * appends the returned rows to yoneticiRaporListe and rebuilds the adapter. This method never
     * clears the list itself. Common.WSIstek returns its result directly, so the rows are in place
     * when this method returns.
     */
    public static void YoneticiRaporlar(AppCompatActivity pActivity, long SorguTuru, long SorguKriter, long SorguKriterAy, long SorguSayfalamaId) {

        // The progress dialog opens before any check, so every return path below dismisses it.
        ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);

        // Mevcut zamanı al
        long currentTime = SystemClock.elapsedRealtime();
        // Son tıklamadan bu yana geçen süreyi hesapla
        long elapsedTime = currentTime - btn_sonTiklamaSuresi;
        // Son tıklamadan bu yana belirli bir süre geçmemişse işlemi iptal et
        if (!yoneticiRaporListe.isEmpty() && elapsedTime < 600) {
            // Skipped only when rows are still present and under 600 ms have passed since the last
            // accepted request: last accepted at 10000 ms and called at 10400 ms with rows in the
            // list returns here, while a call at 10700 ms goes on.
            progressDialog.dismiss();
            return;
        }
        // Son tıklama süresini güncelle
        btn_sonTiklamaSuresi = SystemClock.elapsedRealtime();


        Common.InternetKontrol(pActivity);
        // Without a connection only the dialog closes: _sorguTuru, the tab highlight and the list
        // stay as the caller left them, and the adapter is not rebuilt.
        if (!Common.InternetVarMi(pActivity)) {
            progressDialog.dismiss();
        } else {

            // Tab look and _sorguTuru change only after the connection check passes.
            YoneticiRaporButonlar(SorguTuru);

            _sorguTuru = SorguTuru;

            // The request carries the credentials in Guvenlik plus the five query values; Gson
            // serialises it, and the reply text is parsed back into IsEmriYoneticiRaporCType.
            IsEmriYoneticiRaporGType senddata = new IsEmriYoneticiRaporGType();
            IsEmriYoneticiRaporCType returndata = new IsEmriYoneticiRaporCType();

            senddata.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            senddata.Guvenlik.Sifre = GlobalCL.Sifre;
            senddata.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

            senddata.SorguTuru = SorguTuru;
            senddata.SorguKriter = SorguKriter;
            senddata.SorguKriterAy = SorguKriterAy;
            senddata.SorguSayfalamaId = SorguSayfalamaId;
            senddata.SorguArama = _sorguArama;
            String parcaAdresi = "/api/CrmYonetici/BelsoftMobilApiYoneticiCrmRapor";

            String WSAdres = "http://" + GlobalCL.WSAdresi + parcaAdresi;
            Gson gson = new Gson();
            String SendData = gson.toJson(senddata);

            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdres, SendData);

            // A request error shows HataMesaj, and no rows are added.
            if (wsIstekSonucu.HataVarMi) {
                progressDialog.dismiss();
                Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                return;
            }


            returndata = gson.fromJson(wsIstekSonucu.GelenData, IsEmriYoneticiRaporCType.class);
            // A null parse result ends without any message.
            if (returndata == null) {
                progressDialog.dismiss();
                return;
            }
            // A positive HataKodu is an error reported by the service; its text is shown and no
            // rows are added.
            if (returndata.GeriBildirim.HataKodu > 0) {
                progressDialog.dismiss();
                Common.MesajUyari(pActivity, "Crm Yönetici Hata", returndata.GeriBildirim.HataAciklama);
                return;
            }

            // A null row list counts as no rows; the adapter is still rebuilt over the current
            // list.
            if (returndata.CrmYoneticiRaporCLibList != null) {

                for (int i = 0; i < returndata.CrmYoneticiRaporCLibList.size(); i++) {


                    // Each row is copied field by field into a YoneticiRaporCL and appended in the
                    // order received.
                    YoneticiRaporCL isEmriCL = new YoneticiRaporCL();
                    isEmriCL.Id = returndata.CrmYoneticiRaporCLibList.get(i).Id;
                    isEmriCL.Adi = returndata.CrmYoneticiRaporCLibList.get(i).Adi;
                    isEmriCL.AdiDiger = returndata.CrmYoneticiRaporCLibList.get(i).AdiDiger;
                    isEmriCL.DevamEden = returndata.CrmYoneticiRaporCLibList.get(i).DevamEden;
                    isEmriCL.BitenIsSayisi = returndata.CrmYoneticiRaporCLibList.get(i).BitenIsSayisi;
                    isEmriCL.TumIsSayisi = returndata.CrmYoneticiRaporCLibList.get(i).TumIsSayisi;

                    yoneticiRaporListe.add(isEmriCL);
                }

            }
            progressDialog.dismiss();


            // A new adapter and layout manager are created on every successful call, over the same
            // shared list.
            tvIsEmriAdapter = new _YoneticiCrmRaporCardAdapter(pActivity, yoneticiRaporListe);

            // set the LayoutManager that
            // this RecyclerView will use.
            LinearLayoutManager layoutManager = new LinearLayoutManager(pActivity);
            recyclerView.setLayoutManager(layoutManager);
            // adapter instance is set to the
            // recyclerview to inflate the items.
            recyclerView.setAdapter(tvIsEmriAdapter);
        }

    }


    /**
     * Highlights the tab matching SorguTuru with buton_yoneticitab and gives the other six
     * buton_yoneticitabpasif; an unmatched type changes nothing. In each branch the selected tab
     * is disabled and then enabled again, so every tab ends enabled.
     */
    public static void YoneticiRaporButonlar(long SorguTuru) {
        if (SorguTuru == GlobalCL.YoneticiGenelRapor) {
            btn_yoneticimaski.setEnabled(false);
            btn_yoneticimaski.setBackgroundResource(R.drawable.buton_yoneticitab);
            btn_yoneticibirim.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiekip.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticihizmet.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiilce.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticimahalle.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticicsbm.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticimaski.setEnabled(true);
        } else if (SorguTuru == GlobalCL.YoneticiBirimRapor) {
            btn_yoneticibirim.setEnabled(false);
            btn_yoneticibirim.setBackgroundResource(R.drawable.buton_yoneticitab);
            btn_yoneticimaski.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiekip.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticihizmet.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiilce.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticimahalle.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticicsbm.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticibirim.setEnabled(true);
        } else if (SorguTuru == GlobalCL.YoneticiEkipRapor) {
            btn_yoneticiekip.setEnabled(false);
            btn_yoneticiekip.setBackgroundResource(R.drawable.buton_yoneticitab);
            btn_yoneticimaski.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticibirim.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticihizmet.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiilce.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticimahalle.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticicsbm.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiekip.setEnabled(true);
        } else if (SorguTuru == GlobalCL.YoneticiHizmetRapor) {
            btn_yoneticihizmet.setEnabled(false);
            btn_yoneticihizmet.setBackgroundResource(R.drawable.buton_yoneticitab);
            btn_yoneticimaski.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticibirim.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiekip.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiilce.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticimahalle.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticicsbm.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticihizmet.setEnabled(true);
        } else if (SorguTuru == GlobalCL.YoneticiIlceRapor) {
            btn_yoneticiilce.setEnabled(false);
            btn_yoneticiilce.setBackgroundResource(R.drawable.buton_yoneticitab);
            btn_yoneticimaski.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticibirim.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiekip.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticihizmet.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticicsbm.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticimahalle.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiilce.setEnabled(true);
        } else if (SorguTuru == GlobalCL.YoneticiMahalleRapor) {
            btn_yoneticimahalle.setEnabled(false);
            btn_yoneticimahalle.setBackgroundResource(R.drawable.buton_yoneticitab);
            btn_yoneticimaski.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticibirim.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiekip.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticihizmet.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiilce.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticicsbm.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticimahalle.setEnabled(true);
        } else if (SorguTuru == GlobalCL.YoneticiCaddeRapor) {
            btn_yoneticicsbm.setEnabled(false);
            btn_yoneticicsbm.setBackgroundResource(R.drawable.buton_yoneticitab);
            btn_yoneticimaski.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticibirim.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiekip.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticihizmet.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiilce.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticimahalle.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticicsbm.setEnabled(true);
        }


    }


    /**
     * Starts the platform speech recognizer in free-form mode with the device locale under request
     * code 10, which onActivityResult handles. When no app can take the intent,
     * Common.MesajUzunGoster is called with an empty message.
     */
    public void Dinle() {

        //Intent to show speech to text dialog
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

        //Start Intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 10);
        } else {
            Common.MesajUzunGoster(pActivity, "");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 10:
                // A cancelled recognition or a missing result intent does nothing.
                if (resultCode == RESULT_OK && data != null) {

                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first transcript is used, lowercased and trimmed.
                    String sesliarama = result.get(0).toLowerCase().trim();//en yakın sonuç sesli arama


                    if (sesliarama.trim().equals("")) {
                    } else {
                        sesliarama = sesliarama.trim().toLowerCase();

                        String[] aylar = new String[]{"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};

                        // The month is reset before parsing, so even a phrase that matches nothing
                        // below clears a month chosen earlier.
                        _sorguKriterAy = 0L;
                        // Some spoken forms are rewritten to capitalised spellings before
                        // matching, e.g. "içme suyu" becomes "İçmesuyu"; both "şeflik" and
                        // "şefliği" become "Şefliği".
                        if (sesliarama.indexOf("içme suyu") != -1) {
                            sesliarama = sesliarama.replaceAll("içme suyu", "İçmesuyu");
                        }
                        if (sesliarama.indexOf("ilçeler") != -1) {
                            sesliarama = sesliarama.replaceAll("ilçeler", "İlçeler");
                        }
                        if (sesliarama.indexOf("işletmeler") != -1) {
                            sesliarama = sesliarama.replaceAll("işletmeler", "İşletmeler");
                        }
                        if (sesliarama.indexOf("şeflik") != -1) {
                            sesliarama = sesliarama.replaceAll("şeflik", "Şefliği");
                        }
                        if (sesliarama.indexOf("şefliği") != -1) {
                            sesliarama = sesliarama.replaceAll("şefliği", "Şefliği");
                        }


                        // For a single word the whole text counts as the first word.
                        String _sorguaramasesliFirstPart = sesliarama;

                        // After each space, words starting with i, ş, ç, ö or ü get İ, Ş, Ç, Ö or
                        // Ü. The first word stays lowercase because every pattern needs a leading
                        // space, and the month and period checks below rely on that. E.g. "mart
                        // işletmeler" becomes "mart İşletmeler" with first word "mart".
                        if (sesliarama.indexOf(" ") != -1) {
                            Log.d("denemedeneme", "0" + sesliarama.split(" ")[1].trim());
                            sesliarama = sesliarama.replaceAll(" i", " İ");
                            sesliarama = sesliarama.replaceAll(" ş", " Ş");
                            sesliarama = sesliarama.replaceAll(" ç", " Ç");
                            sesliarama = sesliarama.replaceAll(" ö", " Ö");
                            sesliarama = sesliarama.replaceAll(" ü", " Ü");
                            _sorguaramasesliFirstPart = sesliarama.split(" ")[0];
                        }

                        // Month match on the first word: "ocak içme suyu" becomes "ocak İçmesuyu",
                        // matches j = 0, the search becomes "İçmesuyu", _sorguKriterAy becomes 1
                        // and a monthly query runs. A month said alone searches for the unit name
                        // instead.
                        for (int j = 0; j < aylar.length; j++) {
                            if (aylar[j].toLowerCase().trim().equals(_sorguaramasesliFirstPart)) {
                                // replace removes every occurrence of the month word, not only the
                                // first.
                                String arama = sesliarama.replace(aylar[j].toLowerCase(), "").trim();

                                et_islistesiArama.setText(arama);
                                if (arama.trim().equals("")) {
                                    arama = GlobalCL.BirimAdi.trim();
                                    et_islistesiArama.setText(arama);
                                }
                                _sorguArama = arama;

                                tv_IsEmriBaslikRaporKriter.setText("Aylık(" + aylar[j] + ")");
                                _sorguKriterAy = j + 1;
                                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiAylikRapor);
                                break;

                            }
                        }


                        // Period words are checked after the month loop and independently of it.
                        // Each matches only at the start of the text, and only the form followed
                        // by a space is removed from the search. Unlike the month case, there is
                        // no fallback to the unit name. E.g. "aylık İlçeler" runs a query for the
                        // current month with search "İlçeler".
                        if (sesliarama.length() >= 5) {//aylık
                            if (sesliarama.substring(0, 5).equals("aylık")) {
                                String arama = sesliarama.replace("aylık ", "").trim();

                                et_islistesiArama.setText(arama);
                                _sorguArama = arama;

                                tv_IsEmriBaslikRaporKriter.setText("Aylık(" + Common.KentDateAyIsim(Common.KentDateAy(new Date())) + ")");
                                _sorguKriterAy = Common.KentDateAy(new Date()) + 1;
                                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiAylikRapor);
                            }
                        }
                        // The daily and weekly forms also reset the month to 0, e.g. "haftalık
                        // İşletmeler" queries weekly with search "İşletmeler".
                        if (sesliarama.length() >= 6) {//günlük
                            if (sesliarama.substring(0, 6).equals("günlük")) {
                                String arama = sesliarama.replace("günlük ", "").trim();

                                et_islistesiArama.setText(arama);
                                _sorguArama = arama;

                                tv_IsEmriBaslikRaporKriter.setText("Günlük");
                                _sorguKriterAy = 0L;
                                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiGunlukRapor);
                            }
                        }

                        if (sesliarama.length() >= 8) {//haftalık
                            if (sesliarama.substring(0, 8).equals("haftalık")) {

                                String arama = sesliarama.replace("haftalık ", "").trim();

                                et_islistesiArama.setText(arama);
                                _sorguArama = arama;

                                tv_IsEmriBaslikRaporKriter.setText("Haftalık");
                                _sorguKriterAy = 0L;
                                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiHaftalikRapor);
                            }
                        }


                    }

                }
                break;
        }
    }


    /**
     * The back key takes the same path as the back icon: it clears the shared rows, opens
     * _YoneticiListesi and finishes, and returns false for that key. All other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            yoneticiRaporListe.clear();
            Intent intent = new Intent(pActivity, _YoneticiListesi.class);
            startActivity(intent);
            finish();
            return false;
        }


        return super.onKeyDown(keyCode, event);
    }


}
