/*
 * Android screen that lists rows from DbMobilHata in a RecyclerView, filters them by typed or
 * spoken text, and reads a summary aloud through TextToSpeech. onCreate binds the views and routes
 * three clicks to onClick. onStart shows a progress dialog, creates the speech engine and posts a
 * task that prepares the table, calls EskiKayitlariSilme, loads and shows the rows, then speaks
 * the count. Voice search returns through onActivityResult, which fills the search box and clicks
 * the search button, so spoken and typed queries share HataListeArama. The back button and the
 * BACK key both open Menu and finish this activity.
 */
package com.tordetec.belsoftmobil.MobilHata.CIslem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordetec.belsoftmobil.DataBase.DbMobilHata;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;
import java.util.Locale;

public class MobilHata extends AppCompatActivity implements View.OnClickListener {
    public AppCompatActivity pActivity=this;
    /**
     * Static, but onStart replaces it with a new Handler each time.
     */
    public static Handler handler = new Handler();
    /**
     * Set from the loaded row count inside the delayed task, then read in the same run to choose
     * the spoken sentence.
     */
    long pHataSayisi=0;

    ImageView MobilHataListesibackbutton;
    ImageView sesliArama;
    ImageView maskiLogo;
    EditText et_MobilHataArama;
    Button btn_MobilHataArama;

    RecyclerView recyclerView;
    /**
     * Static lists outlive each activity instance. mobilHataList is assigned only by an empty
     * search in HataListeArama.
     */
    public static  ArrayList<MobilHataCL> mobilHataList = new ArrayList<MobilHataCL>();
    public static  ArrayList<MobilHataCL> mobilHataAramaList = new ArrayList<MobilHataCL>();
    MobilHataCardAdapter tvMobilHataAdapter;
    TextToSpeech mTTS;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobil_hata);

        MobilHataListesibackbutton=(ImageView) findViewById (R.id.MobilHataListesibackbutton);
        sesliArama=(ImageView) findViewById (R.id.sesliArama);
        maskiLogo=(ImageView) findViewById (R.id.maskiLogo);

        et_MobilHataArama=(EditText) findViewById(R.id.et_MobilHataArama);
        btn_MobilHataArama=(Button) findViewById(R.id.btn_MobilHataArama);
        recyclerView=(RecyclerView) findViewById(R.id.rvMobilHataListesi);
        sesliArama=(ImageView) findViewById (R.id.sesliArama);


        MobilHataListesibackbutton.setOnClickListener(this);
        btn_MobilHataArama.setOnClickListener(this);
        sesliArama.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();


        Common.DegerOku(pActivity);
        // This dialog is dismissed in the finally block of the delayed task, so it closes even
        // when loading throws.
        final ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);


        try {

            // Initialization is asynchronous. The language is set to the device locale only when
            // onInit reports SUCCESS.
            mTTS = new TextToSpeech(pActivity,
                    new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if (status == TextToSpeech.SUCCESS) {
                                mTTS.setLanguage(Locale.getDefault());
                            }
                        }
                    });
        } catch (Exception ex) {
        }


        // Liste ve sesli karşılama kısa bir gecikmeyle çalıştırılır
        handler = new Handler();
        // The handler was created on the main thread in onStart, so this task and its database
        // work run on the main thread.
        Runnable r = new Runnable() {
            public void run() {
                try {
                    DbMobilHata db=new DbMobilHata(pActivity);
                    // Order matters here: the table is prepared first and EskiKayitlariSilme runs
                    // before Oku, so the count and the list exclude the rows it removes.
                    db.TabloCreate(false);
                    db.close();
                    db.EskiKayitlariSilme();
                    ArrayList<MobilHataCL> lMobilHataList=db.Oku();
                    pHataSayisi=lMobilHataList.size();
                    RecyclerViewGoruntule(lMobilHataList);
                } catch (Exception ex) {
                } finally {
                    alert.dismiss();
                }
                // This is a separate try from the loading block, so a speech failure cannot hide
                // the list, and a load failure still lets the greeting be spoken.
                try {
                    String mesaj="Hoşgeldin " + GlobalCL.PersonelAdi + " " + GlobalCL.PersonelSoyadi + ". Senin İçin Bugünkü Hataları Güncelledim";

                    // For example, 3 rows append ".Bugün 3 Hata İle Karşılaşmışsın.", while 0 rows
                    // append the other sentence.
                    if(pHataSayisi>0){
                        mesaj+=".Bugün " + pHataSayisi + " Hata İle Karşılaşmışsın.";
                    }else{
                        mesaj+=".Bugün Hiç Hata İle Karşılaşmamışsın.";
                    }

                    mTTS.setPitch(1.0f);
                    mTTS.setSpeechRate(1.28f);
                    // QUEUE_FLUSH drops anything still queued, so only this message plays.
                    mTTS.speak(mesaj, TextToSpeech.QUEUE_FLUSH, null);

                } catch (Exception ex) {
                }
            }
        };
        handler.postDelayed(r, 100);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the speech engine created in onStart.
        mTTS.shutdown();
    }

    /**
     * Each call builds a new adapter and resets the layout animation, layout manager and item
     * animator, so every new listing replays the entry animation.
     */
    public void RecyclerViewGoruntule(ArrayList<MobilHataCL> pMobilHataCL){
        pMobilHataCL.size();
        tvMobilHataAdapter = new MobilHataCardAdapter(pActivity,pMobilHataCL);

        int resId = R.anim.recyclerview;
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, resId);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(tvMobilHataAdapter);

    }

    public void HataListeArama(){
        // The text is passed through ObjeDonustur.KentString, then trimmed and lowercased, so a
        // blank box gives the empty string.
        String hataAramaDeger= ObjeDonustur.KentString(et_MobilHataArama.getText().toString()).trim().toLowerCase();
        DbMobilHata db=new DbMobilHata(pActivity);
        db.TabloCreate(false);
        db.close();
        // After an empty search, mobilHataAramaList and mobilHataList refer to the same list
        // object, so this clear() then empties mobilHataList too.
        mobilHataAramaList.clear();
        if(hataAramaDeger.length()==0){
            // Empty text loads every row through db.Oku and points both static lists at that one
            // result; any other text goes to db.HataListeArama.
            mobilHataAramaList=mobilHataList=db.Oku();
        }else{
            mobilHataAramaList=db.HataListeArama(hataAramaDeger);
        }

        RecyclerViewGoruntule(mobilHataAramaList);
    }

    public void SesliArama(){
        // Asks for free-form recognition in the device locale. Request code 10 must match the case
        // in onActivityResult.
        Intent myIntent = new  Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        myIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent. LANGUAGE_MODEL_FREE_FORM);
        myIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        // resolveActivity returns null when no app on the device handles speech recognition; in
        // that case the else branch shows two messages instead.
        if (myIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(myIntent, 10);
        } else {
            Common.MesajUzunGoster(pActivity,"");
            Toast.makeText(pActivity, "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 10:
                // Only request code 10 with RESULT_OK and a non-null Intent is handled; other
                // results are ignored.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    String cevap2=result.get(0).toLowerCase().trim();
                    // Spaces are removed only when what is left is all digits. For example, "12
                    // 34" becomes "1234", while "kod 12" is kept as it is.
                    if(cevap2.replaceAll(" ","").matches("^[0-9]+$")){
                        cevap2=cevap2.replaceAll(" ","");
                    }
                    et_MobilHataArama.setText(cevap2);
                    // performClick goes through onClick, so a spoken query takes the same path as
                    // tapping the search button.
                    btn_MobilHataArama.performClick();
                }
                break;
        }
    }



    @Override
    public void onClick(View v) {
        // Views are matched by reference against the fields bound in onCreate.
        if (v==MobilHataListesibackbutton) {
            Cikis();
        } else if(v==btn_MobilHataArama){
            ProgressDialog alert=null;
            GlobalCL.OkumaVerileriGondermeDegisken=false;
            try {
                alert = Common.MesajYazisizBilgiGoster(pActivity);
                // The button is disabled while the search runs on the main thread and re-enabled
                // in the finally block, even if the search throws.
                btn_MobilHataArama.setEnabled(false);

                HataListeArama();
            } catch (Exception ex) {
            }finally {
                btn_MobilHataArama.setEnabled(true);
                alert.dismiss();
            }
        } else if(v==sesliArama){
            SesliArama();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Cikis();
        }
        // Returns true for every key, so BACK goes only through Cikis and all other keys are also
        // reported as handled.
        return true;
    }
    /**
     * Shows a dialog, starts Menu, finishes this activity and always returns false.
     */
    public boolean Cikis() {
        Common.MesajYazisizBilgiGoster(pActivity);
        Intent menu= new Intent(getApplicationContext(), Menu.class);
        startActivity(menu);
        finish();
        return false;
    }
}
