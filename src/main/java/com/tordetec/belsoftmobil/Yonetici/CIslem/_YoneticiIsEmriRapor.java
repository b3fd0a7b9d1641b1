/*
 * Shows a manager's work-order report list fetched from a web service. The list is filtered by
 * report type (the four tab buttons), by period (daily, weekly, monthly or a chosen month) and by
 * a search text that is typed, filled in by a button or spoken. All query parameters, the result
 * list, the adapter and the key views live in static fields, so the static helpers can be called
 * from any listener and the last query outlives the activity instance. Every path ends in
 * YoneticiRaporlar, which sends the query as JSON, appends the returned rows to yoneticiRaporListe
 * and rebinds the RecyclerView; callers clear the list and set the paging id before calling it.
 * YoneticiFiltreleme sets the period and hides the floating menu, YoneticiFiltrelemeIcon redraws
 * the period icon and caption, and onActivityResult parses voice results into the same fields.
 */
package com.tordetec.belsoftmobil.Yonetici.CIslem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

/**
 * The static helpers write to views held in static fields, so they only work after an instance has
 * run onCreate and bound those views.
 */
public class _YoneticiIsEmriRapor extends AppCompatActivity {

    public static Button btn_yoneticimaski,btn_yoneticibirim,btn_yoneticiekip,btn_yoneticihizmet;
    public static FloatingActionButton btn_filtreleme,btn_filtrelegunluk,btn_filtrelehaftalik;
    public static FloatingActionButton btn_filtreleaylik,btn_filtreleaylikDiger;

    public static ImageView iconRapor;
    ImageView isEmribackbutton,sesliArama;
    public static RecyclerView recyclerView;
    /**
     * Shared result list that YoneticiRaporlar only appends to, so it is cleared before each new
     * query. onStart treats it as a cache: when it is non-empty, the adapter is rebuilt from it
     * and no request is sent.
     */
    public static ArrayList<YoneticiRaporCL> yoneticiRaporListe=new ArrayList<>();
    public static _YoneticiIsEmriRaporCardAdapter tvIsEmriAdapter;
    /**
     * Elapsed-realtime milliseconds of the last query that passed the repeat-click check in
     * YoneticiRaporlar.
     */
    public static long btn_sonTiklamaSuresi = 0;
    /**
     * Current report type, compared with the GlobalCL report constants; YoneticiRaporlar
     * overwrites it only after the click and internet checks pass, so a dropped call keeps the old
     * type.
     */
    public static long _sorguTuru=GlobalCL.YoneticiGenelRapor;
    /**
     * Period code; YoneticiFiltrelemeIcon maps 1, 2 and 3 to the daily, weekly and monthly icon
     * and caption, and any other value leaves the icon empty.
     */
    public static long _sorguKriter=1;
    /**
     * Month for the monthly period, kept 1-based (1 to 12); 0 means no month chosen, and the
     * caption then falls back to the current month.
     */
    public static long _sorguKriterAy=0;
    /**
     * Paging id sent with the query; the filter and search paths reset it to 1, while the general
     * tab and a report type of 0 use 0.
     */
    public static long _sorguSayfalamaId=0;
    public static String _sorguArama="";
    /**
     * True while the floating filter buttons and the tab buttons are hidden; the filter button
     * flips it, and every filter action sets it back to true as it hides them.
     */
    public static boolean _filtrelemeGorunurluk=true;

    TextView tv_IsEmriBaslikRaporKriter;
    Button btn_islistesiArama,btn_islistesiAramaSil,btn_islistesiAramaBirim;
    EditText et_islistesiArama;
    public ProgressDialog alert;//Progress Barı Göstermek için tanımladık.
    /**
     * Activity reference used inside the anonymous listeners, where this would refer to the
     * listener instead.
     */
    AppCompatActivity pActivity=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yonetici_is_emri_listesi);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//Ekranı Kapatma

        btn_yoneticimaski=(Button)findViewById(R.id.btn_yoneticimaski);
        btn_yoneticibirim=(Button)findViewById(R.id.btn_yoneticibirim);
        btn_yoneticiekip=(Button)findViewById(R.id.btn_yoneticiekip);
        btn_yoneticihizmet=(Button)findViewById(R.id.btn_yoneticihizmet);

        isEmribackbutton=(ImageView)findViewById(R.id.isEmribackbutton);
        sesliArama=(ImageView)findViewById(R.id.sesliArama);
        recyclerView=(RecyclerView)findViewById(R.id.rvYoneticiRapor);
        btn_filtreleme=(FloatingActionButton)findViewById(R.id.btn_filtreleme);
        btn_filtrelegunluk=(FloatingActionButton)findViewById(R.id.btn_filtrelegunluk);
        btn_filtrelehaftalik=(FloatingActionButton)findViewById(R.id.btn_filtrelehaftalik);
        btn_filtreleaylik=(FloatingActionButton)findViewById(R.id.btn_filtreleaylik);
        btn_filtreleaylikDiger=(FloatingActionButton)findViewById(R.id.btn_filtreleaylikDiger);

        et_islistesiArama=(EditText) findViewById(R.id.et_islistesiArama);
        btn_islistesiArama=(Button) findViewById(R.id.btn_islistesiArama);
        btn_islistesiAramaSil=(Button) findViewById(R.id.btn_islistesiAramaSil);
        btn_islistesiAramaBirim=(Button) findViewById(R.id.btn_islistesiAramaBirim);

        tv_IsEmriBaslikRaporKriter=findViewById(R.id.tv_IsEmriBaslikRaporKriter);
        iconRapor=findViewById(R.id.iconRapor);

        isEmribackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the static list makes the next visit's onStart fetch fresh data instead
                // of reusing these rows.
                yoneticiRaporListe.clear();
                Intent intent = new Intent(pActivity, _YoneticiListesi.class);
                startActivity(intent);
                finish();
            }

        });

        btn_islistesiArama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search runs only when a report type above 0 is set; the typed text replaces
                // _sorguArama, and the current type, period and month are reused.
                if (_sorguTuru > 0) {
                    yoneticiRaporListe.clear();
                    _sorguArama = et_islistesiArama.getText().toString().trim();
                    _sorguSayfalamaId = 1;//Arama Yapınca ilk pageden aramaya başla
                    YoneticiRaporlar(pActivity, _sorguTuru, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);
                }
            }
        });

        btn_islistesiAramaBirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the box with the user's unit name from GlobalCL and then runs the same
                // path as the search button.
                et_islistesiArama.setText(GlobalCL.BirimAdi.trim());
                btn_islistesiArama.performClick();
            }
        });

        btn_islistesiAramaSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box before the search click drops the text filter but keeps type
                // and period; when _sorguTuru is 0, no query runs.
                et_islistesiArama.setText("");
                btn_islistesiArama.performClick();
            }
        });

        btn_yoneticimaski.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The general tab sends paging id 0 and leaves _sorguArama as it was.
                yoneticiRaporListe.clear();
                _sorguSayfalamaId = 0;//Default olarak gelince her zaman
                YoneticiRaporlar(pActivity, GlobalCL.YoneticiGenelRapor,_sorguKriter,_sorguKriterAy,_sorguSayfalamaId);
            }
        });

        btn_yoneticibirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yoneticiRaporListe.clear();
                // _sorguArama becomes the unit name only when the box holds exactly that name;
                // otherwise the previous _sorguArama is sent, not the box's current text.
                if(et_islistesiArama.getText().toString().equals(GlobalCL.BirimAdi.trim()))
                {
                    _sorguArama = GlobalCL.BirimAdi.trim();
                }
                _sorguSayfalamaId = 1;//Arama Yapınca ilk pageden aramaya başla
                YoneticiRaporlar(pActivity, GlobalCL.YoneticiBirimRapor,_sorguKriter,_sorguKriterAy,_sorguSayfalamaId);
            }
        });

        btn_yoneticiekip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yoneticiRaporListe.clear();
                if(et_islistesiArama.getText().toString().equals(GlobalCL.BirimAdi.trim()))
                {
                    _sorguArama = GlobalCL.BirimAdi.trim();//Birimden çağırma Durumu
                }
                _sorguSayfalamaId = 1;//Arama Yapınca ilk pageden aramaya başla
                YoneticiRaporlar(pActivity, GlobalCL.YoneticiEkipRapor,_sorguKriter,_sorguKriterAy,_sorguSayfalamaId);
            }
        });

        btn_yoneticihizmet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service tab always queries with an empty search text.
                yoneticiRaporListe.clear();
                _sorguArama ="";
                _sorguSayfalamaId = 1;//Arama Yapınca ilk pageden aramaya başla
                YoneticiRaporlar(pActivity, GlobalCL.YoneticiHizmetRapor,_sorguKriter,_sorguKriterAy,_sorguSayfalamaId);
            }
        });

        btn_filtreleme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first click the flag is true, so the eight buttons are shown and the flag
                // goes false; the next click hides them with INVISIBLE, which keeps their layout
                // space.
                if(_filtrelemeGorunurluk)
                {
                    _filtrelemeGorunurluk = false;

                    btn_filtrelegunluk.setVisibility(View.VISIBLE);
                    btn_filtrelehaftalik.setVisibility(View.VISIBLE);
                    btn_filtreleaylik.setVisibility(View.VISIBLE);
                    btn_filtreleaylikDiger.setVisibility(View.VISIBLE);

                    btn_yoneticimaski.setVisibility(View.VISIBLE);
                    btn_yoneticibirim.setVisibility(View.VISIBLE);
                    btn_yoneticiekip.setVisibility(View.VISIBLE);
                    btn_yoneticihizmet.setVisibility(View.VISIBLE);


                }
                else
                {
                    _filtrelemeGorunurluk = true;

                    btn_filtrelegunluk.setVisibility(View.INVISIBLE);
                    btn_filtrelehaftalik.setVisibility(View.INVISIBLE);
                    btn_filtreleaylik.setVisibility(View.INVISIBLE);
                    btn_filtreleaylikDiger.setVisibility(View.INVISIBLE);

                    btn_yoneticimaski.setVisibility(View.INVISIBLE);
                    btn_yoneticibirim.setVisibility(View.INVISIBLE);
                    btn_yoneticiekip.setVisibility(View.INVISIBLE);
                    btn_yoneticihizmet.setVisibility(View.INVISIBLE);

                }

            }
        });
        btn_filtreleme.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                sesliArama.performClick();
                return false;//False döndüğü için click de tetiklenir
            }
        });

        btn_filtrelegunluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Daily and weekly clear the stored month, so a later monthly caption falls back
                // to the current month.
                tv_IsEmriBaslikRaporKriter.setText("Günlük");
                _sorguKriterAy = 0;
                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiGunlukRapor);
            }
        });

        btn_filtrelehaftalik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_IsEmriBaslikRaporKriter.setText("Haftalık");
                _sorguKriterAy = 0;
                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiHaftalikRapor);
            }
        });

        btn_filtreleaylik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caption treats the KentDateAy result as a zero-based index, while
                // _sorguKriterAy stores it plus one; for example, index 4 is stored as 5, and
                // YoneticiFiltrelemeIcon turns 5 back into 4 to look up the name.
                tv_IsEmriBaslikRaporKriter.setText("Aylık("+Common.KentDateAyIsim(Common.KentDateAy(new Date()))+")");
                _sorguKriterAy = Common.KentDateAy(new Date())+1;//Şubat +1 =2 On iki aylık sistem
                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiAylikRapor);
            }
        });

        btn_filtreleaylikDiger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a dialog with a month spinner; the query runs only when the dialog's
                // filter button is pressed.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
                LayoutInflater inflater = pActivity.getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.dialog_yonetici_filtreleme_aylik, null);
                dialogBuilder.setView(dialogView);

                Button btn_yonetici_ay_filtrele= (Button) dialogView.findViewById(R.id.btn_yonetici_ay_filtrele);
                Spinner sp_yonetici_aylar = (Spinner) dialogView.findViewById(R.id.sp_yonetici_aylar);
                ComboBox cb_yonetici_aylar = new ComboBox(pActivity,sp_yonetici_aylar);

                // Ids 1 to 12 follow the same 1-based scheme as _sorguKriterAy, so a selected id
                // can be stored there directly.
                cb_yonetici_aylar.Ekle(1,"Ocak");
                cb_yonetici_aylar.Ekle(2,"Şubat");
                cb_yonetici_aylar.Ekle(3,"Mart");
                cb_yonetici_aylar.Ekle(4,"Nisan");
                cb_yonetici_aylar.Ekle(5,"Mayıs");
                cb_yonetici_aylar.Ekle(6,"Haziran");
                cb_yonetici_aylar.Ekle(7,"Temmuz");
                cb_yonetici_aylar.Ekle(8,"Ağustos");
                cb_yonetici_aylar.Ekle(9,"Eylül");
                cb_yonetici_aylar.Ekle(10,"Ekim");
                cb_yonetici_aylar.Ekle(11,"Kasım");
                cb_yonetici_aylar.Ekle(12,"Aralık");

                // Every spinner selection, including the one made by SecById below, writes
                // _sorguKriterAy at once, so the chosen month stays stored even if the dialog is
                // closed without filtering.
                sp_yonetici_aylar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        _sorguKriterAy=cb_yonetici_aylar.SecilenIdGoster();
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // The items are added, then the spinner is filled, and only then is an item
                // preselected: the stored month, or the current one (zero-based index plus one)
                // when none is stored.
                cb_yonetici_aylar.ComboBoxDoldur();
                if (_sorguKriterAy==0) {
                    cb_yonetici_aylar.SecById(Common.KentDateAy(new Date()) + 1);//Şu Anki Aya Getir
                }
                else
                {
                    cb_yonetici_aylar.SecById(_sorguKriterAy);//Seçili Aya Getir
                }
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

                btn_yonetici_ay_filtrele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Subtracting one turns the 1-based id into the zero-based index that
                        // KentDateAyIsim takes; for example, id 12 gives index 11.
                        String ay=Common.KentDateAyIsim(cb_yonetici_aylar.SecilenIdGoster()-1);
                        tv_IsEmriBaslikRaporKriter.setText("Aylık("+ay+")");
                        // Sets the period directly instead of calling YoneticiFiltreleme, so the
                        // list clearing, the paging choice and the menu hiding are repeated here;
                        // the period icon is not redrawn on this path.
                        _sorguKriter = GlobalCL.YoneticiAylikRapor;
                        yoneticiRaporListe.clear();
                        if (_sorguTuru > 0) {
                            _sorguSayfalamaId = 1;//Arama Yapınca ilk pageden aramaya başla
                        }
                        else
                        {
                            _sorguSayfalamaId = 0;
                        }
                        YoneticiRaporlar(pActivity, _sorguTuru,_sorguKriter,_sorguKriterAy,_sorguSayfalamaId);
                        _filtrelemeGorunurluk = true;

                        btn_filtrelegunluk.setVisibility(View.INVISIBLE);
                        btn_filtrelehaftalik.setVisibility(View.INVISIBLE);
                        btn_filtreleaylik.setVisibility(View.INVISIBLE);
                        btn_filtreleaylikDiger.setVisibility(View.INVISIBLE);

                        btn_yoneticimaski.setVisibility(View.INVISIBLE);
                        btn_yoneticibirim.setVisibility(View.INVISIBLE);
                        btn_yoneticiekip.setVisibility(View.INVISIBLE);
                        btn_yoneticihizmet.setVisibility(View.INVISIBLE);
                        alertDialog.dismiss();
                    }
                });

            }
        });

        // TTS ENGINE SETTİNGS
        {
            // Creates a TextToSpeech engine; once it is ready, onInit switches it to the device
            // locale and logs when that language or the engine itself is unavailable.
            mTTS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        int result = mTTS.setLanguage(Locale.getDefault());
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("TTS", "Language not supported");
                        }
                    } else {
                        Log.e("TTS", "Initialization failed");
                    }
                }
            });

            // Tapping the microphone image starts speech recognition through Dinle.
            sesliArama.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dinle();
                }
            });
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Common.DegerOku(pActivity);

        // When both YetkiIsEmriCavus and YetkiYonetici are 1, every start resets the search text
        // to the unit name, replacing any earlier search.
        if (GlobalCL.YetkiIsEmriCavus==1 && GlobalCL.YetkiYonetici==1)
        {
            _sorguArama=GlobalCL.BirimAdi.trim();
        }

        if(yoneticiRaporListe.size()==0) //Hiç veri yoksa listede ilk fonksiyon başlatma Veri Gelsin.
        {
            YoneticiRaporlar(pActivity, _sorguTuru, _sorguKriter, _sorguKriterAy, _sorguSayfalamaId);
        }
        else
        {
            // With rows already in the static list, the adapter is rebuilt from them and no
            // request is sent, so only the tab colouring needs restoring.
            tvIsEmriAdapter=new _YoneticiIsEmriRaporCardAdapter(pActivity,yoneticiRaporListe);
            LinearLayoutManager layoutManager=new LinearLayoutManager(pActivity);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(tvIsEmriAdapter);

            YoneticiRaporButonlar(_sorguTuru);//Tepedeki Buttonları renklendir
        }

        // Runs after the query, so the box shows the text that was actually sent.
        et_islistesiArama.setText(_sorguArama);

        YoneticiFiltrelemeIcon(pActivity);

    }

    /**
     * Sets the period code and picks paging id 0 when no report type is set, 1 otherwise. It then
     * clears the list, reruns the query with the current type and month, hides the floating menu
     * and redraws the icon. Callers must set _sorguKriterAy before calling, because it is read
     * here.
     */
    public static void YoneticiFiltreleme(AppCompatActivity pActivity,long SorguKriter) {
        //Günlük,Haftalık,Aylık Butonları için girdiler

        _sorguKriter = SorguKriter;
        if (_sorguTuru==0)
        {
            _sorguSayfalamaId = 0;//Default olarak gelince her zaman
        }
        else
        {
            _sorguSayfalamaId = 1;//Arama Yapınca ilk pageden aramaya başla
        }
        yoneticiRaporListe.clear();

        YoneticiRaporlar(pActivity, _sorguTuru, _sorguKriter,_sorguKriterAy, _sorguSayfalamaId);
        _filtrelemeGorunurluk = true;

        btn_filtrelegunluk.setVisibility(View.INVISIBLE);
        btn_filtrelehaftalik.setVisibility(View.INVISIBLE);
        btn_filtreleaylik.setVisibility(View.INVISIBLE);
        btn_filtreleaylikDiger.setVisibility(View.INVISIBLE);

        btn_yoneticimaski.setVisibility(View.INVISIBLE);
        btn_yoneticibirim.setVisibility(View.INVISIBLE);
        btn_yoneticiekip.setVisibility(View.INVISIBLE);
        btn_yoneticihizmet.setVisibility(View.INVISIBLE);

        YoneticiFiltrelemeIcon(pActivity);
    }

    public  static void YoneticiFiltrelemeIcon(AppCompatActivity pActivity)
    {
        Bitmap icon = null;
        BitmapFactory.Options options = new BitmapFactory.Options();//Boyutlandırmak için
        // Each side is divided by 4, so a 400×400 drawable decodes to 100×100.
        options.inSampleSize = 4;//1/4
        // For a period code other than 1, 2 or 3, icon stays null and the image view is cleared.
        if (_sorguKriter==1)
        {
            icon = BitmapFactory.decodeResource(pActivity.getResources(), R.drawable.icon_gunluk_filtrele,options);
            // The caption is found through pActivity because this static method cannot reach the
            // instance field.
            TextView tv_IsEmriBaslikRaporKriter= (TextView)pActivity.findViewById(R.id.tv_IsEmriBaslikRaporKriter);
            tv_IsEmriBaslikRaporKriter.setText("Günlük");

        }else if (_sorguKriter==2)
        {
            icon = BitmapFactory.decodeResource(pActivity.getResources(), R.drawable.icon_haftalik_filtrele,options);
            TextView tv_IsEmriBaslikRaporKriter= (TextView)pActivity.findViewById(R.id.tv_IsEmriBaslikRaporKriter);
            tv_IsEmriBaslikRaporKriter.setText("Haftalık");

        }else if (_sorguKriter==3)
        {
            TextView tv_IsEmriBaslikRaporKriter= (TextView)pActivity.findViewById(R.id.tv_IsEmriBaslikRaporKriter);

            // With no month stored, the caption shows the current month; otherwise it shows the
            // stored 1-based month minus one, e.g. 3 gives index 2.
            if (_sorguKriterAy==0) {
                tv_IsEmriBaslikRaporKriter.setText("Aylık(" + Common.KentDateAyIsim(Common.KentDateAy(new Date())) + ")");
            }
            else
            {
                tv_IsEmriBaslikRaporKriter.setText("Aylık("+ Common.KentDateAyIsim(_sorguKriterAy-1) + ")");
            }
            icon = BitmapFactory.decodeResource(pActivity.getResources(), R.drawable.icon_aylik_filtrele,options);

        }

        iconRapor.setImageBitmap(icon);
    }

    /**
     * Shows a wait dialog, drops the call on a repeat click or when there is no internet, then
     * colours the tab buttons and records the type. It sends the query, takes the response as a
     * return value and appends the rows; every exit dismisses the dialog first.
     */
    public static void YoneticiRaporlar(AppCompatActivity pActivity,long sorguTuru,long sorguKriter,long sorguKriterAy,long sorguSayfalamaId) {

        ProgressDialog alert= Common.MesajYazisizBilgiGoster(pActivity);

        // The repeat check applies only when the list has rows and the last accepted call was
        // under 600 ms ago. Example: a call accepted at 1000 ms, then a call at 1400 ms with rows
        // present returns early; since the timestamp is not updated, a call at 1700 ms goes
        // through.
        if (!yoneticiRaporListe.isEmpty() && SystemClock.elapsedRealtime() - btn_sonTiklamaSuresi < 600){//Buttona ard arda basılma kontrolü için
            alert.dismiss();//Progress Barı kaldırmak için
            return;
        }
        btn_sonTiklamaSuresi = SystemClock.elapsedRealtime();//Buttona bastıgımız zamanı karşılaştırmak için

        Common.InternetKontrol(pActivity);//Internet Kontrol
        if (!Common.InternetVarMi(pActivity)) {
            alert.dismiss();
            return;
        }

        // Tab colouring and _sorguTuru are set before the request, so they change even when the
        // request then fails.
        YoneticiRaporButonlar(sorguTuru);//Tepedeki Buttonları renklendir
        _sorguTuru = sorguTuru;

        IsEmriYoneticiRaporGType _Gt=new IsEmriYoneticiRaporGType();
        IsEmriYoneticiRaporCType _Ct=new IsEmriYoneticiRaporCType();
        // Credentials from GlobalCL travel in every request body next to the query fields; the
        // search text always comes from the static _sorguArama, not from a parameter.
        _Gt.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
        _Gt.Guvenlik.Sifre=GlobalCL.Sifre ;
        _Gt.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;


        _Gt.SorguTuru=sorguTuru;
        _Gt.SorguKriter=sorguKriter;
        _Gt.SorguKriterAy=sorguKriterAy;
        _Gt.SorguSayfalamaId=sorguSayfalamaId;
        _Gt.SorguArama=_sorguArama;

        String WSYeri = "http://" + GlobalCL.WSAdresi + "/api/IsEmriYonetici/BelsoftMobilApiYoneticiIsEmriRapor";
        WSIstekSonucu wsSonuc = Common.WSIstek(pActivity,WSYeri, new Gson().toJson(_Gt));

        // A transport error shows its message, a null parse result returns without a message, and
        // a positive HataKodu shows the service's own description; each case leaves the list as
        // the caller prepared it.
        if (wsSonuc.HataVarMi){
            alert.dismiss();
            Common.MesajUyari(pActivity,"uyarı",wsSonuc.HataMesaj);
            return;
        }else{
            _Ct=new Gson().fromJson(wsSonuc.GelenData,IsEmriYoneticiRaporCType.class);
        }
        if (_Ct == null){
            alert.dismiss();
            return;
        }
        if (_Ct.GeriBildirim.HataKodu > 0){
            alert.dismiss();
            Common.MesajUyari(pActivity, "İş Emri Yönetici Hata", _Ct.GeriBildirim.HataAciklama);
            return;
        }
        // A null result list counts as no rows. Each item is copied field by field into a new
        // YoneticiRaporCL and appended, so rows from earlier calls stay unless the caller cleared
        // the list.
        if(_Ct.IsEmriYoneticiRaporCLibList!=null) {

            for (int i = 0; i < _Ct.IsEmriYoneticiRaporCLibList.size(); i++) {
                final YoneticiRaporCL isEmriCL=new YoneticiRaporCL();
                isEmriCL.Id = _Ct.IsEmriYoneticiRaporCLibList.get(i).Id;
                isEmriCL.Adi = _Ct.IsEmriYoneticiRaporCLibList.get(i).Adi;
                isEmriCL.AdiDiger = _Ct.IsEmriYoneticiRaporCLibList.get(i).AdiDiger;

                isEmriCL.DevamEden = _Ct.IsEmriYoneticiRaporCLibList.get(i).DevamEden;
                isEmriCL.BitenIsSayisi = _Ct.IsEmriYoneticiRaporCLibList.get(i).BitenIsSayisi;
                isEmriCL.TumIsSayisi = _Ct.IsEmriYoneticiRaporCLibList.get(i).TumIsSayisi;

                yoneticiRaporListe.add(isEmriCL);//Listeye Ekleme Yap

            }
        }
        alert.dismiss();

        // A fresh adapter and layout manager are attached after every completed call, even when
        // nothing was added, so the RecyclerView always reflects the current list.
        tvIsEmriAdapter=new _YoneticiIsEmriRaporCardAdapter(pActivity,yoneticiRaporListe);
        LinearLayoutManager layoutManager=new LinearLayoutManager(pActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tvIsEmriAdapter);

    }


    /**
     * Gives the tab matching the report type the active background and the other three the passive
     * one. The parameter shadows the static _sorguTuru, so the value passed in is the one
     * compared. The active button is disabled and re-enabled around the change, so it ends
     * enabled; a type matching none of the four constants changes nothing.
     */
    public static void YoneticiRaporButonlar(long _sorguTuru) {

        if(_sorguTuru==GlobalCL.YoneticiGenelRapor)
        {
            btn_yoneticimaski.setEnabled(false);
            btn_yoneticimaski.setBackgroundResource(R.drawable.buton_yoneticitab);
            btn_yoneticibirim.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiekip.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticihizmet.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticimaski.setEnabled(true);
        }
        else if(_sorguTuru==GlobalCL.YoneticiBirimRapor)
        {
            btn_yoneticibirim.setEnabled(false);
            btn_yoneticibirim.setBackgroundResource(R.drawable.buton_yoneticitab);
            btn_yoneticimaski.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiekip.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticihizmet.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticibirim.setEnabled(true);
        }
        else if(_sorguTuru==GlobalCL.YoneticiEkipRapor)
        {
            btn_yoneticiekip.setEnabled(false);
            btn_yoneticiekip.setBackgroundResource(R.drawable.buton_yoneticitab);
            btn_yoneticimaski.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticibirim.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticihizmet.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiekip.setEnabled(true);
        }
        else if(_sorguTuru==GlobalCL.YoneticiHizmetRapor)
        {
            btn_yoneticihizmet.setEnabled(false);
            btn_yoneticihizmet.setBackgroundResource(R.drawable.buton_yoneticitab);
            btn_yoneticimaski.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticibirim.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticiekip.setBackgroundResource(R.drawable.buton_yoneticitabpasif);
            btn_yoneticihizmet.setEnabled(true);
        }
    }


    //// SESLİ ARAMA
    private TextToSpeech mTTS;

    /**
     * Starts the platform speech recognizer for free-form speech in the device locale, and the
     * result returns to onActivityResult with request code 10. When no app can handle the intent,
     * a message is shown through Common.MesajUzunGoster instead.
     */
    public void Dinle()
    {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        if (intent.resolveActivity(getPackageManager()) != null) {//Konuşma tanıma servisi varsa
            startActivityForResult(intent, 10);//Sonuç onActivityResult'a gelir
        }
        else {
            Common.MesajUzunGoster(pActivity, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10, the one Dinle uses, is handled.
        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognition candidate is used, lower-cased and trimmed.
                    String sesliarama = result.get(0).toLowerCase().trim();

                    if (!sesliarama.trim().equals("")) {
                        sesliarama = sesliarama.trim().toLowerCase();
                        String ayArama = "";
                        String arama = "";
                        String[] aylar = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};
                        // Any earlier month is cleared first; only a spoken month name sets it
                        // again below.
                        _sorguKriterAy = 0;
                        // Known terms are rewritten to a fixed capitalised spelling, e.g. "içme
                        // suyu" becomes "İçmesuyu", and both "şeflik" and "şefliği" end up as
                        // "Şefliği".
                        if (sesliarama.indexOf("içme suyu")!=-1)
                        {
                            sesliarama = sesliarama.replaceAll("içme suyu", "İçmesuyu");
                        }

                        if (sesliarama.indexOf("ilçeler")!=-1)
                        {
                            sesliarama = sesliarama.replaceAll("ilçeler", "İlçeler");
                        }

                        if (sesliarama.indexOf("işletmeler")!=-1)
                        {
                            sesliarama = sesliarama.replaceAll("işletmeler", "İşletmeler");
                        }

                        if (sesliarama.indexOf("şeflik")!=-1)
                        {
                            sesliarama = sesliarama.replaceAll("şeflik", "Şefliği");
                        }
                        if (sesliarama.indexOf("şefliği")!=-1)
                        {
                            sesliarama = sesliarama.replaceAll("şefliği", "Şefliği");
                        }

                        // For multi-word input, the letters i, ş, ç, ö and ü after a space are
                        // turned into their Turkish capitals, and the first word becomes the month
                        // candidate; a single word is itself the candidate.
                        if (sesliarama.indexOf(" ")!=-1) {
                            Log.d("denemedeneme", "0" +  sesliarama.split(" ")[1].trim());
                            sesliarama = sesliarama.replaceAll(" i", " İ").replaceAll(" ş", " Ş").replaceAll(" ç", " Ç").replaceAll(" ö", " Ö").replaceAll(" ü", " Ü");
                            ayArama = sesliarama.split(" ")[0];
                        }
                        else
                        {
                            ayArama=sesliarama;
                        }

                        // A first word equal to a lower-cased month name selects that month: the
                        // name is removed, the rest becomes the search text (or the unit name when
                        // nothing is left), and _sorguKriterAy becomes i+1. Example: "mart
                        // ilçeler" becomes "mart İlçeler", matches index 2, and searches "İlçeler"
                        // for month 3.
                        for (int i = 0; i <aylar.length; i++) {
                            if (aylar[i].toLowerCase().trim().equals(ayArama)) {//Aranan Ay bu mu
                                arama = sesliarama.replace(aylar[i].toLowerCase(), "").trim();
                                et_islistesiArama.setText(arama);
                                if (arama.trim().equals("")) {
                                    arama=GlobalCL.BirimAdi.trim();
                                    et_islistesiArama.setText(arama);
                                }
                                _sorguArama = arama;
                                tv_IsEmriBaslikRaporKriter.setText("Aylık("+aylar[i]+")");
                                _sorguKriterAy = i+1;

                                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiAylikRapor);
                                break;
                            }
                        }
                        // The period keywords are checked with separate ifs after the month loop.
                        // Input starting with "aylık" searches the rest in the current month,
                        // while "günlük" and "haftalık" set their period and clear the month; e.g.
                        // "günlük içme suyu" searches "İçmesuyu" daily.
                        if (sesliarama.length()>=5) {
                            if (sesliarama.substring(0,5).equals("aylık")) {
                                arama = sesliarama.replace("aylık ", "").trim();

                                et_islistesiArama.setText(arama);
                                _sorguArama = arama;

                                tv_IsEmriBaslikRaporKriter.setText("Aylık("+Common.KentDateAyIsim(Common.KentDateAy(new Date()))+")");
                                _sorguKriterAy = Common.KentDateAy(new Date())+1;//Şubat +1 =2 On iki aylık sistem

                                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiAylikRapor);
                            }
                        }
                        if (sesliarama.length()>=6) {
                            if (sesliarama.substring(0, 6).equals("günlük")) {
                                arama = sesliarama.replace("günlük ", "").trim();
                                et_islistesiArama.setText(arama);
                                _sorguArama = arama;

                                tv_IsEmriBaslikRaporKriter.setText("Günlük");
                                _sorguKriterAy = 0;

                                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiGunlukRapor);
                            }
                        }
                        if (sesliarama.length()>=8) {
                            if (sesliarama.substring(0, 8).equals("haftalık")) {
                                arama = sesliarama.replace("haftalık ", "").trim();
                                et_islistesiArama.setText(arama);
                                _sorguArama = arama;

                                tv_IsEmriBaslikRaporKriter.setText("Haftalık");
                                _sorguKriterAy = 0;

                                YoneticiFiltreleme(pActivity, GlobalCL.YoneticiHaftalikRapor);
                            }
                        }

                    }
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key behaves like the back image: it clears the static list, opens
        // _YoneticiListesi and finishes this activity; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//Geri tuşuna basıldıgını yakalar
            yoneticiRaporListe.clear();
            Intent intent =new Intent(pActivity, _YoneticiListesi.class);
            startActivity(intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }


}
