/*
 * Lists the jobs that can be merged with one pool (HavuzId) for the current team. onStart reads
 * the HavuzId extra, stores it in GlobalCL.isEmriBirlestirmeHavuzId and calls VerileriGetir.
 * VerileriGetir asks the server for the list, copies each item into a new IsEmriCL with trimmed
 * text and a status icon, and binds the result to IsEmriIsBirlestirCardAdapter. The back button
 * and the hardware back key both dismiss IsEmriListesi.yukleniyorDialog, open IsEmriListesi and
 * finish. An empty result shows a message and goes back to the list after a second.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.ArrayList;

public class IsEmriIsBirlestir extends AppCompatActivity {
    /**
     * This alias lets the anonymous listener and thread classes reach the activity, since inside
     * them `this` is the inner object.
     */
    AppCompatActivity pActivity = this;
    /**
     * The list is filled in place and handed to a new adapter on every load; VerileriGetir clears
     * it first, so repeated onStart calls do not duplicate rows.
     */
    ArrayList<IsEmriCL> isEmirleriListe = new ArrayList<IsEmriCL>();
    RecyclerView recyclerView;
    IsEmriIsBirlestirCardAdapter tvIsEmriAdapter;
    ImageView isEmriIsBirlestirbackbutton;
    ImageView
            isEmribackbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A DarkTheme value of exactly 1 picks the dark layout; both layouts must hold the ids
        // looked up below.
        if (GlobalCL.DarkTheme == 1) {
            setContentView(R.layout.dark_is_emri_is_birlestir);
        }else{
            setContentView(R.layout.is_emri_is_birlestir);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        recyclerView = (RecyclerView) findViewById(R.id.rvIsEmirleriIsBirlestir);
        isEmriIsBirlestirbackbutton=(ImageView) findViewById(R.id.isEmriIsBirlestirbackbutton);

        isEmriIsBirlestirbackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The back button runs the same steps as the hardware back key in onKeyDown.
            Common.MesajYazisizBilgiGoster(pActivity);
                if (IsEmriListesi.yukleniyorDialog != null)
                    IsEmriListesi.yukleniyorDialog.dismiss();
                Intent isemriListesi = new Intent(pActivity, IsEmriListesi.class);
                startActivity(isemriListesi);
                finish();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        Bundle bundle = new Bundle();
        // The data loads only when the intent carries extras; otherwise no adapter is set and the
        // list stays blank.
        bundle = getIntent().getExtras(); // Bundle gelen
        if (bundle != null) {
            // HavuzId arrives as a string extra, and Long.valueOf throws NumberFormatException if
            // it is missing or not numeric.
            long HavuzId =  Long.valueOf(bundle.getString("HavuzId"));
            GlobalCL.isEmriBirlestirmeHavuzId=HavuzId;

            // onStart runs each time the activity becomes visible again, so the list is fetched
            // again on every return.
            VerileriGetir(HavuzId);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Common.MesajYazisizBilgiGoster(pActivity);
            if (IsEmriListesi.yukleniyorDialog != null)
                IsEmriListesi.yukleniyorDialog.dismiss();
            Intent isemriListesi = new Intent(pActivity, IsEmriListesi.class);
            startActivity(isemriListesi);
            finish();
            // For the back key, super.onKeyDown is skipped so the default back handling does not
            // run as well.
            return false;

        }

        return super.onKeyDown(keyCode, event);
    }

    public void VerileriGetir(long pHavuzId) {
        if (isEmirleriListe.size() > 0) {
            isEmirleriListe.clear();
        }

        IsEmriGType gType = new IsEmriGType();
        IsEmriCType cType = new IsEmriCType();

        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        // The request sends the current team and the requested pool id.
        gType.EkipId = GlobalCL.EkipId;
        gType.HavuzId = pHavuzId;

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriIsBirlestirmeListesi";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        }

        cType = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriCType.class);

        if (cType.GeriBildirim.HataKodu > 0) {
            Common.MesajUyari(this, "İş Emri Hata", cType.GeriBildirim.HataAciklama);
            return;
        }

        // Only a positive pool id fills the list. With 0 or less the adapter is bound to an empty
        // list, and the not-found message is not shown.
        if (pHavuzId > 0) {
            if (cType.IsEmriCLibList.size() > 0) {
                for (int i = 0; i < cType.IsEmriCLibList.size(); i++) {
                    // Each server item is copied field by field into a new IsEmriCL. The text
                    // fields are trimmed, so these strings must not be null in the response.
                    IsEmriCL isEmriCL = new IsEmriCL();
                    isEmriCL.CrmId = cType.IsEmriCLibList.get(i).CrmId;
                    isEmriCL.Adresi = cType.IsEmriCLibList.get(i).Adresi.trim();
                    isEmriCL.AdresTarifi = cType.IsEmriCLibList.get(i).AdresTarifi.trim();
                    isEmriCL.HizmetTuruAdi = cType.IsEmriCLibList.get(i).HizmetTuruAdi.trim();
                    if (isEmriCL.HizmetTuruAdi.trim().matches("")){
                    }
                    isEmriCL.IEMRKisiAdi = cType.IsEmriCLibList.get(i).IEMRKisiAdi.trim();
                    isEmriCL.IEMRKisiSoyadi = cType.IsEmriCLibList.get(i).IEMRKisiSoyadi.trim();
                    isEmriCL.IEMRKisiTelefon = cType.IsEmriCLibList.get(i).IEMRKisiTelefon.trim();
                    isEmriCL.Tarihi = cType.IsEmriCLibList.get(i).Tarihi;
                    isEmriCL.HavuzId = cType.IsEmriCLibList.get(i).HavuzId;
                    isEmriCL.IsNo = cType.IsEmriCLibList.get(i).IsNo;
                    isEmriCL.HavuzDetayId = cType.IsEmriCLibList.get(i).HavuzDetayId;
                    isEmriCL.Durumu = cType.IsEmriCLibList.get(i).Durumu;
                    // HizmetAciklama gets the untrimmed HizmetTuruAdi, while HizmetTuruAdi itself
                    // is stored trimmed.
                    isEmriCL.HizmetAciklama=cType.IsEmriCLibList.get(i).HizmetTuruAdi;
                    // The icon is chosen from Durumu in this order: new job, intikal, then devret.
                    // Any other value, for example a job already in progress, falls through to the
                    // in-progress icon.
                    if (isEmriCL.Durumu == GlobalCL.isdurumYeniIs) {
                        isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_yeni_is_item;
                    } else if (isEmriCL.Durumu == GlobalCL.isdurumIntikal) {
                        isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_intikal_item;
                    } else if (isEmriCL.Durumu == GlobalCL.isdurumDevret) {
                        isEmriCL.DurumResim = R.drawable.icon_is_emri_yonetici_icon7;
                    } else {
                        isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_devam_eden_item;
                    }
                    isEmriCL.Aciliyet=cType.IsEmriCLibList.get(i).Aciliyet;
                    isEmirleriListe.add(isEmriCL);
                }
            } else {
                if (IsEmriListesi.yukleniyorDialog != null)
                    IsEmriListesi.yukleniyorDialog.dismiss();
                Common.MesajBilgiGoster(pActivity, "Birleştirilecek İş Bulunamadı Lütfen Bekleyiniz");
                // Return to the work order list after a short pause
                Thread timer = new Thread() {
                    public void run() {
                        try {
                            sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {

                            Intent intent = new Intent(pActivity, IsEmriListesi.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                };
                timer.start();

            }

        }
        // A new adapter is set on every load, including the empty case, so the list view always
        // shows the current contents of isEmirleriListe.
        tvIsEmriAdapter = new IsEmriIsBirlestirCardAdapter(pActivity, isEmirleriListe);
        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(tvIsEmriAdapter);
    }


}
