/*
 * Lists the stored offline work orders that can be merged into the order whose pool id arrives in
 * the "HavuzId" extra, and shows them through OfflineIsEmriIsBirlestirCardAdapter. onCreate picks
 * the dark or light layout from GlobalCL.DarkTheme and puts the pool id in
 * GlobalCL.isEmriBirlestirmeHavuzId, where the adapter reads it when a card is tapped. It then
 * calls VerileriGetir, which keeps the orders in the same building but a different pool and binds
 * them to the RecyclerView. The toolbar back button and the hardware back key both dismiss
 * OfflineIsEmriListesi's shared loading dialog, reopen that list and finish this screen.
 */
package com.tordetec.belsoftmobil.Offline.CIslem;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordetec.belsoftmobil.DataBase.DbIsEmriListesi;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriListesi;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIsEmriListesiCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.ArrayList;

public class OfflineIsEmriIsBirlestir extends AppCompatActivity {
    OfflineIsEmriIsBirlestirCardAdapter tvIsEmriAdapter;
    RecyclerView recyclerView;
    ImageView isEmriIsBirlestirbackbutton;
    ImageView isEmribackbutton;

    /**
     * The activity is kept in a field so the anonymous listeners and the timer thread can pass it
     * as the Context.
     */
    AppCompatActivity pActivity = OfflineIsEmriIsBirlestir.this;
    /**
     * Holds the merge candidates. The adapter receives this same list object, and VerileriGetir
     * empties it first so that repeated calls do not pile up entries.
     */
    ArrayList<IsEmriCL> isEmirleriListe = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(GlobalCL.DarkTheme == 1)
        {
            setContentView(R.layout.dark_is_emri_is_birlestir);
        }
        else {
            setContentView(R.layout.is_emri_is_birlestir);
        }

        recyclerView = (RecyclerView)findViewById(R.id.rvIsEmirleriIsBirlestir);
        isEmriIsBirlestirbackbutton= (ImageView)findViewById(R.id.isEmriIsBirlestirbackbutton);
        GlobalCL.offlineGuncelleYap = true;
        isEmriIsBirlestirbackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfflineIsEmriListesi.yukleniyorDialog.dismiss();
                Intent isemriListesi = new Intent(pActivity, OfflineIsEmriListesi.class);
                startActivity(isemriListesi);
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded and no adapter is attached, so the list stays empty.
        if(bundle != null){
            // The extra is a String parsed to long. A missing or non-numeric value makes
            // Long.valueOf throw NumberFormatException.
            long HavuzId = Long.valueOf(bundle.getString("HavuzId"));
            // Stored globally because the card click handler sends it as the target pool of the
            // merge.
            GlobalCL.isEmriBirlestirmeHavuzId = HavuzId;
            VerileriGetir(HavuzId);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            OfflineIsEmriListesi.yukleniyorDialog.dismiss();
            Intent isemriListesi = new Intent(pActivity, OfflineIsEmriListesi.class);
            startActivity(isemriListesi);
            finish();

            // Returning without calling super replaces the default back handling with the explicit
            // navigation above.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the candidate list for pHavuzId. It reads every stored order and the single order for
     * that pool, maps the matches into IsEmriCL items with a status icon, and attaches a new
     * adapter. If nothing matches, it schedules a return to the list screen.
     */
    public void VerileriGetir(long pHavuzId)
    {
        if (isEmirleriListe.size() > 0) {
            isEmirleriListe.clear();
        }
        DbIsEmriListesi dbIsEmriListesi = new DbIsEmriListesi(pActivity);
        // The full offline order list; every entry is compared against the reference order below.
        com.tordetec.belsoftmobil.Offline.CType.OfflineCType offlineCType = dbIsEmriListesi.Oku();
        dbIsEmriListesi.close();

        DbIsEmriListesi dbIsEmriListesi1 = new DbIsEmriListesi(pActivity);
        // This reference order supplies the NumBinaId (building) and the HavuzId that the
        // candidates are matched against.
        OfflineIsEmriListesiCL isEmriListesiCL = dbIsEmriListesi.OkuHavuzId(pHavuzId);
        dbIsEmriListesi1.close();

        // For a pool id of zero or less no filtering runs, and the adapter is bound to an empty
        // list.
        if(pHavuzId > 0)
        {
            // Becomes true once at least one candidate has been added.
            boolean pDurum = false;
            for (int i = 0; i < offlineCType.OfflineIsEmriListesiCLibList.size(); i++)
            {
                IsEmriCL isEmriCL = new IsEmriCL();
                isEmriCL.CrmId = offlineCType.OfflineIsEmriListesiCLibList.get(i).CrmId;
                isEmriCL.Adresi = offlineCType.OfflineIsEmriListesiCLibList.get(i).AcikAdres.trim();
                isEmriCL.AdresTarifi = offlineCType.OfflineIsEmriListesiCLibList.get(i).AdresTarifi.trim();
                isEmriCL.HizmetTuruAdi = offlineCType.OfflineIsEmriListesiCLibList.get(i).HizmetTuruAdi.trim();
                if(isEmriCL.HizmetTuruAdi.trim().matches("")){
                }
                isEmriCL.IEMRKisiAdi = offlineCType.OfflineIsEmriListesiCLibList.get(i).Adi.trim();
                isEmriCL.IEMRKisiSoyadi = offlineCType.OfflineIsEmriListesiCLibList.get(i).Soyadi.trim();

                isEmriCL.IEMRKisiTelefon = offlineCType.OfflineIsEmriListesiCLibList.get(i).CepTelefonu.trim();
                isEmriCL.Tarihi = offlineCType.OfflineIsEmriListesiCLibList.get(i).BasvuruTarihiText;
                isEmriCL.HavuzId = offlineCType.OfflineIsEmriListesiCLibList.get(i).HavuzId;
                isEmriCL.HavuzDetayId = offlineCType.OfflineIsEmriListesiCLibList.get(i).HavuzDetayId;
                isEmriCL.Durumu = offlineCType.OfflineIsEmriListesiCLibList.get(i).IemrEkipDurumId;
                isEmriCL.HizmetAciklama = offlineCType.OfflineIsEmriListesiCLibList.get(i).BilgiAciklama;

                // The status decides the icon: new job, in transit, or any other status shown as
                // in progress.
                if(isEmriCL.Durumu == GlobalCL.isdurumYeniIs) {
                    isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_yeni_is_item;
                }else if(isEmriCL.Durumu == GlobalCL.isdurumIntikal){
                    isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_intikal_item;
                }else {
                    isEmriCL.DurumResim = R.drawable.icon_isemrilistesi_devam_eden_item;
                }

                isEmriCL.Aciliyet = offlineCType.OfflineIsEmriListesiCLibList.get(i).AciliyetDeger;

                // Same building, different pool: a candidate for merging
                if(offlineCType.OfflineIsEmriListesiCLibList.get(i).NumBinaId == isEmriListesiCL.NumBinaId)
                {
                    // Example: if the reference order has NumBinaId 7 and HavuzId 10, an order
                    // with building 7 and pool 12 is added, while the reference order itself
                    // (building 7, pool 10) is skipped.
                    if(isEmriListesiCL.HavuzId != offlineCType.OfflineIsEmriListesiCLibList.get(i).HavuzId){
                        pDurum = true;
                        isEmirleriListe.add(isEmriCL);
                    }
                }
            }
            // No candidates were found. The user sees a message and the screen navigates back
            // after about a second.
            if(pDurum == false){
                OfflineIsEmriListesi.yukleniyorDialog.dismiss();
                Common.MesajBilgiGoster(pActivity, "Birleştirilecek İş Bulunamadı Lütfen Bekleyiniz");
                // Give the message a moment, then return to the list
                Thread timer = new Thread(){
                    public void run(){
                        try
                        {
                            sleep(1000);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                        finally
                        {
                            // Running in finally makes the navigation happen even if the sleep is
                            // interrupted.
                            Intent isemriListesi = new Intent(pActivity,OfflineIsEmriListesi.class);
                            startActivity(isemriListesi);
                            finish();
                        }
                    }
                };
                timer.start();
            }
        }
        // A fresh adapter is created on every call, wrapping the same isEmirleriListe instance.
        tvIsEmriAdapter = new OfflineIsEmriIsBirlestirCardAdapter(pActivity, isEmirleriListe);
        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(tvIsEmriAdapter);
    }


}
