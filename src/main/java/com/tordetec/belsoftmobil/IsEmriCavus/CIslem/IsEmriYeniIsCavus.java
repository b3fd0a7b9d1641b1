/*
 * Drives a form for entering a new order and posting it to the web service. onStart loads the
 * HizmetTuru, HizmetKonu and Ilce lists, then the Ekip and Aciliyet lists, and wires a listener to
 * every spinner. The address spinners cascade Ilce → Mahalle → Csbm → Bina → BagimsizBolum, and
 * each level fetches its child list by the parent's id. Every choice is written to a public static
 * field, and the chosen topic also sets the zorunlu_* flags that decide which address levels are
 * required. The save button runs YeniIsKayitKontrol on those statics, then YeniIsKayit builds the
 * request from them and the two text fields; only when kayitBasarili is set does the screen return
 * to IsEmriCavusListesi.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CIslem;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriGType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriKayitCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriKayitGType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusEkipListeCType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusEkipListeGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class IsEmriYeniIsCavus extends AppCompatActivity {

    /**
     * Held so the anonymous listeners below can pass the activity, since inside them this would
     * mean the listener itself.
     */
    public AppCompatActivity pActivity = this;
    Spinner sphizmetTuru,sphizmetKonusu,spIlce,spMahalle,spCsbm,spBina,spBagimsizBolum,spEkip,spAciliyet;
    ComboBox cbhizmetTuru,cbhizmetKonusu,cbIlce,cbMahalle,cbCsbm,cbBina,cbBagimsizBolum,cbEkip,cbAciliyet;


    /**
     * Current selections live in public static fields, and YeniIsKayitKontrol and YeniIsKayit read
     * them from there; 0 means nothing chosen, which matches the id-0 placeholder rows added to
     * most spinners.
     */
    public static long yeniIs_isTuruId = 0;
    public static long yeniIs_isKonuId = 0;
    public static long yeniIs_numIlceId = 0;
    public static long yeniIs_numMahId = 0;
    public static long yeniIs_numCsbmId = 0;
    public static long yeniIs_numBinaId = 0;
    public static long yeniIs_numBagimsizBolId = 0;
    public static long yeniIs_ekip = 0;

    public int flag_spinner = 0;
    EditText isEmriYeniIsAdresTarifi, isEmriYeniIsAciklama;

    /**
     * Copied from the chosen topic's Kontrol1..Kontrol5; a value above 0 makes that address level
     * required in YeniIsKayitKontrol. Example: Kontrol1 = 1 and Kontrol2 = 0 require an Ilce but
     * not a Mahalle.
     */
    public static long zorunlu_Ilce =0;
    public static long zorunlu_Mahalle =0;
    public static long zorunlu_Csbm =0;
    public static long zorunlu_Bina =0;
    public static long zorunlu_BagimsizBolum =0;

    ImageView yeniIsEmribackbutton;
    ScrollView yeniIsScrollView;
    Button isemriyeniis_btnKaydet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A DarkTheme value of exactly 1 selects the dark layout and style; any other value uses
        // the default layout.
        if(GlobalCL.DarkTheme == 1) {
            setContentView(R.layout.dark_cavus_is_emri_yeni_is);
        }else{
            setContentView(R.layout.cavus_is_emri_yeni_is);
        }

        if(GlobalCL.DarkTheme == 1) {
            pActivity.setTheme(R.style.DarkThemeIsEmriYeniIs);
        }

        // Keeps the screen on while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // an earlier new order's address is not this one's
        yeniIs_numIlceId = yeniIs_numMahId = yeniIs_numCsbmId = yeniIs_numBinaId = yeniIs_numBagimsizBolId = 0;


        sphizmetTuru = (Spinner) findViewById(R.id.isEmriYeniIsHizmetTuru);
        sphizmetKonusu = (Spinner) findViewById(R.id.isEmriYeniIsHizmetKonu);
        spIlce = (Spinner) findViewById(R.id.isEmriYeniIsIlce);
        spMahalle = (Spinner) findViewById(R.id.isEmriYeniIsMahalle);
        spCsbm = (Spinner) findViewById(R.id.isEmriYeniIsCsbm);
        spBina = (Spinner) findViewById(R.id.isEmriYeniIsBina);
        spBagimsizBolum = (Spinner) findViewById(R.id.isEmriYeniIsBagimsizBol);
        spEkip = (Spinner) findViewById(R.id.isEmriYeniIsEkip);
        spAciliyet = (Spinner) findViewById(R.id.isEmriYeniIsAciliyet);



        // Each Spinner is wrapped in a ComboBox, and all list filling later goes through the
        // wrapper (Sil, Ekle, ComboBoxDoldur) rather than the Spinner directly.
        cbhizmetTuru = new ComboBox(pActivity, sphizmetTuru);
        cbhizmetKonusu = new ComboBox(pActivity, sphizmetKonusu);
        cbIlce = new ComboBox(pActivity, spIlce);
        cbMahalle = new ComboBox(pActivity, spMahalle);
        cbCsbm = new ComboBox(pActivity, spCsbm);
        cbBina = new ComboBox(pActivity, spBina);
        cbBagimsizBolum = new ComboBox(pActivity, spBagimsizBolum);
        cbEkip = new ComboBox(pActivity, spEkip);
        cbAciliyet = new ComboBox(pActivity, spAciliyet);

        isEmriYeniIsAdresTarifi = (EditText) findViewById(R.id.isEmriYeniIsAdresTarifi);
        isEmriYeniIsAciklama = (EditText) findViewById(R.id.isEmriYeniIsAciklama);

        yeniIsEmribackbutton = (ImageView) findViewById(R.id.isEmriYeniIsbackbutton);
        isemriyeniis_btnKaydet = (Button) findViewById(R.id.isemriyeniis_btnKaydet);


        // Letting the scroll view take focus before its descendants keeps the text fields from
        // getting focus as soon as the screen opens.
        yeniIsScrollView = (ScrollView) findViewById(R.id.yeniIsScrollView);
        yeniIsScrollView.setFocusableInTouchMode(true);
        yeniIsScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // Validation runs before the web call, and the screen is left only when YeniIsKayit sets
        // kayitBasarili. On a failed save the form and all its choices stay in place for another
        // try.
        isemriyeniis_btnKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(YeniIsKayitKontrol()) {
                    YeniIsKayit();
                    if (!kayitBasarili) return;
                    Intent isemri = new Intent(pActivity, IsEmriCavusListesi.class);
                    startActivity(isemri);
                    finish();
                }
            }
        });

        // Leaves without saving by opening IsEmriCavusListesi and finishing this activity.
        yeniIsEmribackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.MesajYazisizBilgiGoster(pActivity);
                Intent listeIntent = new Intent(pActivity, IsEmriCavusListesi.class);
                startActivity(listeIntent);
                finish();
            }
        });

    }

    /**
     * Runs after onCreate has built the ComboBoxes, which BaslangicVerileriDoldur needs. Because
     * onStart runs each time the activity becomes visible, the lists are fetched and rebuilt on
     * every return to this screen.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Common.DegerOku(pActivity);
        BaslangicVerileriDoldur();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware Back key takes the same route as the on-screen back button and does not
        // reach the default back handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {

            Common.MesajYazisizBilgiGoster(pActivity);
            Intent listeIntent = new Intent(pActivity, IsEmriCavusListesi.class);

            startActivity(listeIntent);
            finish();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the first lists and wires every spinner. If the first request fails or reports
     * HataKodu > 0, a warning is shown and the method returns before any spinner is filled or any
     * listener is set. The team request follows the same early-return rule, so when it fails the
     * address listeners are already in place but Ekip and Aciliyet stay empty.
     */
    public void BaslangicVerileriDoldur(){
        YeniIsEmriGType gType = new YeniIsEmriGType();
        YeniIsEmriCType cType  = new YeniIsEmriCType();

        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        // The cascade requests below reuse this request type and put the parent's id in Id; here
        // it is 0.
        gType.Id = 0;

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriHizmetListesi";

        Gson gson = new Gson();
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, gson.toJson(gType));
        // Two checks in turn: HataVarMi on the WSIstek result, then HataKodu inside the parsed
        // GeriBildirim.
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        }

        cType = gson.fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
        if (cType.GeriBildirim.HataKodu > 0) {
            Common.MesajUyari(this, "Yeni İş Ekran Bilgileri Gelirken Hata", cType.GeriBildirim.HataAciklama);
            return;
        }

        // HizmetTuru gets no id-0 placeholder, so the spinner starts on its first real entry, and
        // the topic list is first built for that entry.
        cbhizmetTuru.Sil();
        for (int i = 0; i < cType.HizmetTuruCLibList.size(); i++) {
            cbhizmetTuru.Ekle(cType.HizmetTuruCLibList.get(i).Id,
                    cType.HizmetTuruCLibList.get(i).Adi);
        }
        cbhizmetTuru.ComboBoxDoldur();
        // cType is reassigned above, so it is not effectively final. This final copy lets the
        // anonymous listeners capture the full topic list, which they then filter locally without
        // a new request.
        YeniIsEmriCType finalCType = cType;
        sphizmetTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a type rebuilds the topic list from the cached HizmetKonuCLibList,
                // keeping only topics whose ParentId is this type and whose BirimId equals
                // GlobalCL.BirimId. yeniIs_isKonuId is cleared so that a topic of the previous
                // type cannot be saved.
                long deger = cbhizmetTuru.SecilenIdGoster();
                yeniIs_isTuruId = deger;
                cbhizmetKonusu.Sil();
                yeniIs_isKonuId = 0;
                for (int i = 0; i < finalCType.HizmetKonuCLibList.size(); i++) {
                    if (finalCType.HizmetKonuCLibList.get(i).ParentId == deger && GlobalCL.BirimId == finalCType.HizmetKonuCLibList.get(i).BirimId) {
                        cbhizmetKonusu.Ekle(finalCType.HizmetKonuCLibList.get(i).Id, finalCType.HizmetKonuCLibList.get(i).Adi);
                    }
                }
                cbhizmetKonusu.ComboBoxDoldur();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sphizmetKonusu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks the chosen topic up by Id and copies its five Kontrol values into the
                // zorunlu_* flags. If no entry matches, the flags keep their earlier values.
                long deger = cbhizmetKonusu.SecilenIdGoster();
                yeniIs_isKonuId = deger;
                for (int i = 0; i < finalCType.HizmetKonuCLibList.size(); i++) {
                    if (finalCType.HizmetKonuCLibList.get(i).Id == deger) {
                        zorunlu_Ilce = finalCType.HizmetKonuCLibList.get(i).Kontrol1;
                        zorunlu_Mahalle = finalCType.HizmetKonuCLibList.get(i).Kontrol2;
                        zorunlu_Csbm = finalCType.HizmetKonuCLibList.get(i).Kontrol3;
                        zorunlu_Bina = finalCType.HizmetKonuCLibList.get(i).Kontrol4;
                        zorunlu_BagimsizBolum = finalCType.HizmetKonuCLibList.get(i).Kontrol5;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Ilce starts with an id-0 placeholder at position 0, so a saved Ilce id of 0 means none
        // was chosen.
        cbIlce.Sil();
        cbIlce.Ekle(0, "İlçe Seçiniz");
        for (int i = 0; i < cType.IlceCLibList.size(); i++) {
            cbIlce.Ekle(cType.IlceCLibList.get(i).Id, cType.IlceCLibList.get(i).Adi);

        }
        cbIlce.ComboBoxDoldur();
        spIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // A separate last-position counter for each listener, shadowing the activity field of
            // the same name. Starting at 0 means the placeholder at position 0 does not trigger a
            // request.
            int flag_spinner = 0;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Runs on every selection event, even when the position has not changed.
                cbMahalle.Ekle(0, "Mahalle Seçiniz");
                cbMahalle.ComboBoxDoldur();
                // Only a change of position reloads the list. Example: flag is 0 and the user
                // picks position 3; since 3 != 0 the Mahalle list is fetched for that Ilce id and
                // flag becomes 3, so a later event still at position 3 skips the request. Going
                // back to position 0 fetches again with Id 0 and sets yeniIs_numIlceId to 0.
                if (flag_spinner != position) {
                    long deger = cbIlce.SecilenIdGoster();
                    yeniIs_numIlceId = deger;
                    YeniIsEmriGType gTypeMahalle = new YeniIsEmriGType();
                    YeniIsEmriCType cTypeMahalle = new YeniIsEmriCType();

                    gTypeMahalle.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    gTypeMahalle.Guvenlik.Sifre = GlobalCL.Sifre;
                    gTypeMahalle.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                    gTypeMahalle.Id = yeniIs_numIlceId;

                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriMahalleListesi";

                    Gson gson = new Gson();
                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, gson.toJson(gTypeMahalle));
                    if (wsIstekSonucu.HataVarMi) {
                        Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                        return;
                    }

                    // Every lower level is cleared before the new Mahalle list is built, so Csbm,
                    // Bina and BagimsizBolum never show entries of the previous Ilce. A null reply
                    // leaves only the placeholder, and entries are kept only when their ParentId
                    // equals the chosen Ilce id.
                    cTypeMahalle = gson.fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                    cbMahalle.Sil();
                    cbCsbm.Sil();
                    cbBina.Sil();
                    cbBagimsizBolum.Sil();
                    cbMahalle.Ekle(0, "Mahalle Seçiniz");
                    if(cTypeMahalle != null) {
                        for (int i = 0; i < cTypeMahalle.MahalleCLibList.size(); i++) {
                            if (cTypeMahalle.MahalleCLibList.get(i).ParentId == deger) {
                                cbMahalle.Ekle(cTypeMahalle.MahalleCLibList.get(i).Id, cTypeMahalle.MahalleCLibList.get(i).Adi);

                            }
                        }
                    }
                    cbMahalle.ComboBoxDoldur();
                }
                // Reached only when no request failed. After an error, the early return skips this
                // line, so the same position sends a new request on the next event.
                flag_spinner = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same pattern one level down: the Mahalle id fetches the Csbm list and clears Csbm, Bina
        // and BagimsizBolum.
        spMahalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            int flag_spinner = 0;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                cbCsbm.Ekle(0, "Csbm Seçiniz");
                cbCsbm.ComboBoxDoldur();
                if (flag_spinner != position) {
                    long deger = cbMahalle.SecilenIdGoster();
                    yeniIs_numMahId = deger;
                    YeniIsEmriGType gTypeCsbm = new YeniIsEmriGType();
                    YeniIsEmriCType cTypeCsbm = new YeniIsEmriCType();

                    gTypeCsbm.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    gTypeCsbm.Guvenlik.Sifre = GlobalCL.Sifre;
                    gTypeCsbm.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                    gTypeCsbm.Id = yeniIs_numMahId;

                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriCsbmListesi";

                    Gson gson = new Gson();

                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, gson.toJson(gTypeCsbm));
                    if (wsIstekSonucu.HataVarMi) {
                        Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                        return;
                    }
                    cTypeCsbm = gson.fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                    cbCsbm.Sil();
                    cbBina.Sil();
                    cbBagimsizBolum.Sil();
                    cbCsbm.Ekle(0, "Csbm Seçiniz");
                    if(cTypeCsbm != null) {
                        for (int i = 0; i < cTypeCsbm.CsbmCLibList.size(); i++) {
                            if(cTypeCsbm.CsbmCLibList.get(i).ParentId == deger)
                                cbCsbm.Ekle(cTypeCsbm.CsbmCLibList.get(i).Id, cTypeCsbm.CsbmCLibList.get(i).Adi);
                        }
                    }
                    cbCsbm.ComboBoxDoldur();
                }
                flag_spinner = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The Csbm id fetches the Bina list and clears Bina and BagimsizBolum, again filtering by
        // ParentId.
        spCsbm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            int flag_spinner = 0;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                cbBina.Ekle(0, "Bina Seçiniz");
                cbBina.ComboBoxDoldur();
                if (flag_spinner != position) {
                    long deger = cbCsbm.SecilenIdGoster();
                    yeniIs_numCsbmId = deger;
                    YeniIsEmriGType gTypeBina = new YeniIsEmriGType();
                    YeniIsEmriCType cTypeBina = new YeniIsEmriCType();

                    gTypeBina.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    gTypeBina.Guvenlik.Sifre = GlobalCL.Sifre;
                    gTypeBina.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                    gTypeBina.Id = yeniIs_numCsbmId;

                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBinaListesi";

                    Gson gson = new Gson();
                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, gson.toJson(gTypeBina));
                    if (wsIstekSonucu.HataVarMi) {
                        Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                        return;
                    }
                    cTypeBina = gson.fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                    cbBina.Sil();
                    cbBagimsizBolum.Sil();
                    cbBina.Ekle(0, "Bina Seçiniz");
                    if(cTypeBina != null) {
                        for (int i = 0; i < cTypeBina.BinaCLibList.size(); i++) {
                            if(cTypeBina.BinaCLibList.get(i).ParentId == deger)
                                cbBina.Ekle(cTypeBina.BinaCLibList.get(i).Id, cTypeBina.BinaCLibList.get(i).Adi);
                        }
                    }
                    cbBina.ComboBoxDoldur();
                }
                flag_spinner = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        // The Bina id fetches the BagimsizBolum list, shown with a Konut placeholder. Unlike the
        // levels above, its entries are added without a ParentId filter.
        spBina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            int flag_spinner = 0;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                cbBagimsizBolum.Ekle(0, "Konut Seçiniz");
                cbBagimsizBolum.ComboBoxDoldur();
                if (flag_spinner != position) {
                    long deger = cbBina.SecilenIdGoster();
                    yeniIs_numBinaId = deger;
                    YeniIsEmriGType gTypeBagimsizBolum = new YeniIsEmriGType();
                    YeniIsEmriCType cTypeBagimsizBolum = new YeniIsEmriCType();

                    gTypeBagimsizBolum.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    gTypeBagimsizBolum.Guvenlik.Sifre = GlobalCL.Sifre;
                    gTypeBagimsizBolum.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                    gTypeBagimsizBolum.Id = yeniIs_numBinaId;


                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBagimsizBolumListesi";

                    Gson gson = new Gson();
                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, gson.toJson(gTypeBagimsizBolum));
                    if (wsIstekSonucu.HataVarMi) {
                        Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                        return;
                    }
                    cTypeBagimsizBolum = gson.fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                    cbBagimsizBolum.Sil();
                    cbBagimsizBolum.Ekle(0, "Konut Seçiniz");
                    if (cTypeBagimsizBolum != null) {

                        for (int i = 0; i < cTypeBagimsizBolum.BagimsizBolCLibList.size(); i++) {
                            cbBagimsizBolum.Ekle(cTypeBagimsizBolum.BagimsizBolCLibList.get(i).Id, cTypeBagimsizBolum.BagimsizBolCLibList.get(i).Adi);

                        }
                    }
                    cbBagimsizBolum.ComboBoxDoldur();
                }
                flag_spinner = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Last address level: it has no child list and only records the chosen id, where the
        // placeholder's 0 means none chosen.
        spBagimsizBolum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                long deger = cbBagimsizBolum.SecilenIdGoster();
                yeniIs_numBagimsizBolId = deger;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Made once per onStart. It sends GlobalCL.BirimId, and one reply fills both the Ekip list
        // and the Aciliyet list.
        IsEmriCavusEkipListeGType gTypeEkip = new IsEmriCavusEkipListeGType();
        IsEmriCavusEkipListeCType cTypeEkip = new IsEmriCavusEkipListeCType();

        gTypeEkip.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gTypeEkip.Guvenlik.Sifre = GlobalCL.Sifre;
        gTypeEkip.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        gTypeEkip.BirimId = GlobalCL.BirimId;

        // Reuses the WSAdresi and gson locals declared for the first request.
        WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmriCavus/BelsoftMobilApiIsEmriCavusEkipListesi";
        WSIstekSonucu wsIstekSonucu1 = Common.WSIstek(pActivity, WSAdresi, gson.toJson(gTypeEkip));
        if (wsIstekSonucu1.HataVarMi) {
            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu1.HataMesaj);
            return;
        }

        cTypeEkip = gson.fromJson(wsIstekSonucu1.GelenData, IsEmriCavusEkipListeCType.class);

        // A null reply passes this check; the fill loops below then add only the placeholders.
        if (cTypeEkip != null && cTypeEkip.GeriBildirim.HataKodu > 0) {
            Common.MesajUyari(pActivity, "İş Emri Hata", cTypeEkip.GeriBildirim.HataAciklama);
            return;
        }

        cbEkip.Sil();
        cbEkip.Ekle(0, "Ekip Seçiniz");
        if( cTypeEkip!= null) {
            for (int i = 0; i < cTypeEkip.IsEmriCavusEkipCLibList.size(); i++) {
                cbEkip.Ekle(cTypeEkip.IsEmriCavusEkipCLibList.get(i).Id, cTypeEkip.IsEmriCavusEkipCLibList.get(i).AdSoyad);
            }
        }
        cbEkip.ComboBoxDoldur();
        cbAciliyet.Sil();
        cbAciliyet.Ekle(0, "Aciliyet Durumu Seçiniz");
        if( cTypeEkip!= null) {
            for (int i = 0; i < cTypeEkip.IsEmriCavusAciliyetCLibList.size(); i++) {
                cbAciliyet.Ekle(cTypeEkip.IsEmriCavusAciliyetCLibList.get(i).Id, cTypeEkip.IsEmriCavusAciliyetCLibList.get(i).Adi);
            }
        }
        cbAciliyet.ComboBoxDoldur();
        // Ekip and Aciliyet only record their id; their id-0 placeholders make YeniIsKayitKontrol
        // ask for a choice.
        spEkip.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                long deger = cbEkip.SecilenIdGoster();
                yeniIs_ekip = deger;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spAciliyet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                long deger = cbAciliyet.SecilenIdGoster();
                yeniIs_Aciliyet = deger;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Set only by the Aciliyet listener, and 0 until something is chosen.
     */
    public static long yeniIs_Aciliyet;

    /**
     * Result of the last YeniIsKayit call; the save button reads it to decide whether to leave the
     * screen.
     */
    private boolean kayitBasarili = false;

    /**
     * Checks in a fixed order, stops at the first gap and shows a single warning. Address levels
     * are checked only where the topic's zorunlu_* flag is above 0, while Ekip and Aciliyet are
     * always checked. Example: zorunlu_Mahalle = 1 with yeniIs_numMahId = 0 gives the Mahalle
     * warning and returns false, whatever Ekip holds.
     */
    public boolean YeniIsKayitKontrol() {
        if (zorunlu_Ilce > 0 && yeniIs_numIlceId == 0) {
            Common.MesajUyari(this, "Uyarı", "Lütfen İlçe Seçiniz...");
            return false;
        }
        if (zorunlu_Mahalle > 0 && yeniIs_numMahId == 0) {
            Common.MesajUyari(this, "Uyarı", "Lütfen Mahalle Seçiniz...");
            return false;
        }
        if (zorunlu_Csbm > 0 && yeniIs_numCsbmId == 0) {
            Common.MesajUyari(this, "Uyarı", "Lütfen Csbm Seçiniz...");
            return false;
        }
        if (zorunlu_Bina > 0 && yeniIs_numBinaId == 0) {
            Common.MesajUyari(this, "Uyarı", "Lütfen Bina Seçiniz...");
            return false;
        }
        if (zorunlu_BagimsizBolum > 0 && yeniIs_numBagimsizBolId == 0) {
            Common.MesajUyari(this, "Uyarı", "Lütfen Konut Seçiniz...");
            return false;
        }
        if(yeniIs_ekip == 0) {
            Common.MesajUyari(this, "Uyarı", "Lütfen Ekip Seçiniz...");
            return false;
        }
        if(yeniIs_Aciliyet == 0) {
            Common.MesajUyari(this, "Uyarı", "Lütfen Aciliyet Durumu Seçiniz...");
            return false;
        }
        return true;
    }

    /**
     * Builds the save request from the GlobalCL session values and the static selections. Address
     * levels that were not required and not chosen are sent as 0.
     */
    public void YeniIsKayit(){
        YeniIsEmriKayitGType gType = new YeniIsEmriKayitGType();
        YeniIsEmriKayitCType cType = new YeniIsEmriKayitCType();
        // Reset first so that any early return below leaves it false, even after an earlier
        // successful save.
        kayitBasarili = false;

        gType.Guvenlik.PersonelKodu  = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre         = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu  = GlobalCL.GuvenlikKodu;
        gType.BirimId                = GlobalCL.BirimId;
        // EkipId and CavusId come from the session, while EkipCavusId further down is the team
        // picked in the Ekip spinner.
        gType.EkipId                 = GlobalCL.EkipId;
        gType.CavusId                = GlobalCL.PersonelId;

        gType.HizmetTuruId           = yeniIs_isTuruId;
        gType.HizmetKonuId           = yeniIs_isKonuId;
        gType.IlceId                 = yeniIs_numIlceId;
        gType.MahalleId              = yeniIs_numMahId;
        gType.CsbmId                 = yeniIs_numCsbmId;
        gType.BinaId                 = yeniIs_numBinaId;
        gType.BagimsizBolumId        = yeniIs_numBagimsizBolId;
        // Both text fields are trimmed. Empty text is sent as an empty string; this method does
        // not reject it.
        gType.AdresTarifi            = isEmriYeniIsAdresTarifi.getText().toString().trim();
        gType.Aciklama               = isEmriYeniIsAciklama.getText().toString().trim();
        gType.EkipCavusId            = yeniIs_ekip;
        gType.AciliyetDurumId       = yeniIs_Aciliyet;

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriKayit";

        Gson gson = new Gson();


        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, gson.toJson(gType));
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(this , "uyarı", wsIstekSonucu.HataMesaj);

            return;
        }
        cType = gson.fromJson(wsIstekSonucu.GelenData, YeniIsEmriKayitCType.class);
        // Only a reply whose GeriBildirim.HataKodu is above 0 counts as refused. A null parse
        // result also reaches the success line below.
        if (cType != null && cType.GeriBildirim.HataKodu > 0) {
            Common.MesajUyari(this, "uyarı", cType.GeriBildirim.HataAciklama);
            return;
        }
        kayitBasarili = true;

    }

}
