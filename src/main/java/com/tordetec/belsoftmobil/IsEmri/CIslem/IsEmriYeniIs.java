/*
 * Creates a new work order from a form of cascading spinners. When the screen becomes visible it
 * loads service types, service subjects and İlçe entries from a web service. Each later address
 * choice (İlçe, Mahalle, Csbm, Bina) fetches the next level's list from its own endpoint. The
 * chosen ids and the per-subject required flags are kept in static fields: the spinner listeners
 * write them, and YeniIsKayitKontrol and YeniIsKayit read them. The save button validates, posts
 * the order and opens IsEmriListesi only when the post succeeded. The back icon and the hardware
 * back key open that list without saving.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import android.app.ProgressDialog;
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
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

public class IsEmriYeniIs extends AppCompatActivity{

    /**
     * Reference to this activity, passed to the helper calls and used inside the anonymous
     * listeners, where `this` would mean the listener object.
     */
    public AppCompatActivity pActivity=IsEmriYeniIs.this;
    /**
     * Position, not id, of the last İlçe row that was handled. It starts at 0, the placeholder
     * row, so the first selection callback at position 0 fetches nothing.
     */
    public int flag_spinner =0;
    /**
     * Each of these plays the same role as flag_spinner for its own spinner (Mahalle, Csbm, Bina),
     * guarding that spinner's fetch of the next level.
     */
    private int flag_mahalle = 0, flag_csbm = 0, flag_bina = 0;
    /****************visual_componets*************************/
    Spinner sphizmetTuru;
    Spinner sphizmetKonusu;
    Spinner spIlce,spMahalle,spCsbm,spBina,spBagimsizBolum;
    ImageView yeniIsEmribackbutton;
    EditText isEmriYeniIsAdresTarifi;
    EditText isEmriYeniIsAciklama;
    Button isemriyeniis_btnKaydet;
    ScrollView yeniIsScrollView;
    /****************visual_componets*************************/

    ComboBox cbhizmetTuru,cbhizmetKonusu;
    ComboBox cbIlce,cbMahalle,cbCsbm,cbBina,cbBagimsizBolum;
    /**
     * Selected service type id; 0 means none, which makes YeniIsKayitKontrol fail. Being static,
     * it outlives the activity and is shared by every instance.
     */
    public static long yeniIs_isTuruId = 0;
    public static long yeniIs_isKonuId = 0;
    /**
     * Address ids, where 0 means the placeholder row or no choice. onCreate zeroes all five, while
     * the two service ids are set only by the spinner listeners.
     */
    public static long yeniIs_numIlceId = 0;
    public static long yeniIs_numMahId = 0;
    public static long yeniIs_numCsbmId = 0;
    public static long yeniIs_numBinaId = 0;
    public static long yeniIs_numBagimsizBolId = 0;
    /**
     * These five flags are copied from the chosen subject's Kontrol1..Kontrol5. Any value above 0
     * makes the matching address level mandatory in YeniIsKayitKontrol.
     */
    public static long zorunlu_Ilce = 0;
    public static long zorunlu_Mahalle = 0;
    public static long zorunlu_Csbm = 0;
    public static long zorunlu_Bina=0;
    public static long zorunlu_BagimsizBolum=0;
    /**
     * Save guard. True means a save may start. The click handler clears it before YeniIsKayit,
     * which sets it back to true only on failure, so a false value after the call means success.
     */
    public static boolean yeniIsKontrolDeger = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Common.DegerOku(pActivity);

        super.onCreate(savedInstanceState);
        // The alternative layout needs both DarkTheme == 1 and AlternatifTema. DarkTheme alone
        // picks the dark layout, and anything else picks the light one.
        if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema) {
            setContentView(R.layout.alt_is_emri_yeni_is);
        } else if (GlobalCL.DarkTheme == 1) {
            setContentView(R.layout.dark_is_emri_yeni_is);
        } else {
            setContentView(R.layout.is_emri_yeni_is);
        }
        if(GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema)
        {
            pActivity.setTheme(R.style.DarkThemeAlternatifIsEmriYeniIs);
        }
        else if(GlobalCL.DarkTheme == 1)
        {
            pActivity.setTheme(R.style.DarkThemeIsEmriYeniIs);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // an earlier new order's address is not this one's
        yeniIs_numIlceId = yeniIs_numMahId = yeniIs_numCsbmId = yeniIs_numBinaId = yeniIs_numBagimsizBolId = 0;
        sphizmetTuru = (Spinner)findViewById(R.id.isEmriYeniIsHizmetTuru);
        sphizmetKonusu = (Spinner) findViewById(R.id.isEmriYeniIsHizmetKonu);
        spIlce = (Spinner) findViewById(R.id.isEmriYeniIsIlce);
        spMahalle = (Spinner) findViewById(R.id.isEmriYeniIsMahalle);
        spCsbm = (Spinner) findViewById(R.id.isEmriYeniIsCsbm);
        spBina = (Spinner) findViewById(R.id.isEmriYeniIsBina);
        spBagimsizBolum = (Spinner) findViewById(R.id.isEmriYeniIsBagimsizBol);

        // Each ComboBox wraps one spinner. Throughout this class a list is rebuilt by Sil, filled
        // with Ekle(id, name) and only then shown with ComboBoxDoldur.
        cbhizmetTuru = new ComboBox(pActivity,sphizmetTuru);
        cbhizmetKonusu = new ComboBox(pActivity, sphizmetKonusu);
        cbIlce = new ComboBox(pActivity,spIlce);
        cbMahalle = new ComboBox(pActivity,spMahalle);
        cbCsbm = new ComboBox(pActivity,spCsbm);
        cbBina = new ComboBox(pActivity,spBina);
        cbBagimsizBolum = new ComboBox(pActivity,spBagimsizBolum);

        isEmriYeniIsAdresTarifi = (EditText)findViewById(R.id.isEmriYeniIsAdresTarifi);
        isEmriYeniIsAciklama = (EditText)findViewById(R.id.isEmriYeniIsAciklama);

        yeniIsEmribackbutton = (ImageView)findViewById(R.id.isEmriYeniIsbackbutton);
        isemriyeniis_btnKaydet = (Button)findViewById(R.id.isemriyeniis_btnKaydet);
        if(!GlobalCL.AlternatifTema) {
            yeniIsScrollView = (ScrollView) findViewById(R.id.yeniIsScrollView);
        }
        // Same guard as the lookup above: the ScrollView field is assigned only when
        // AlternatifTema is off, so it is configured only then. FOCUS_BEFORE_DESCENDANTS lets the
        // scroll view take focus ahead of its EditText children.
        if(!GlobalCL.AlternatifTema) {
            yeniIsScrollView.setFocusableInTouchMode(true);
            yeniIsScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        }

        isemriyeniis_btnKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            /********Yeni is kayit basladi******/
                if (YeniIsKayitKontrol()) {
                    // Prevents a second save from starting while yeniIsKontrolDeger is false, that
                    // is, while a save is running or after one has already succeeded.
                    if (yeniIsKontrolDeger) {
                        yeniIsKontrolDeger = false;
                        YeniIsKayit();
                        // YeniIsKayit leaves the guard false only on success, so this branch
                        // leaves the screen just after a successful post. On failure the form
                        // stays open for another try.
                        if (!yeniIsKontrolDeger) {
                            Intent isemri = new Intent(pActivity, IsEmriListesi.class);
                            startActivity(isemri);
                            finish();
                        }
                    }
                }
                /********Yeni is kayit sonladi******/
            }
        });

        yeniIsEmribackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button state is reset to 0 before leaving, just as YeniIsKayit does after a
                // successful save.
                GlobalCL.isEmriButonDurum = 0;
                Common.MesajYazisizBilgiGoster(pActivity);
                Intent isemriListesi = new Intent(pActivity, IsEmriListesi.class);
                startActivity(isemriListesi);
                finish();
            }
        });

        // Re-armed on every creation, because the static flag may still be false from a save that
        // succeeded on an earlier instance.
        yeniIsKontrolDeger=true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so coming back to the screen refetches the
        // start lists and attaches the spinner listeners again.
        Common.DegerOku(pActivity);
        BaslangicVerileriDoldur();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the back icon. It returns false after finish()
        // instead of passing the event on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GlobalCL.isEmriButonDurum = 0;
            Common.MesajYazisizBilgiGoster(pActivity);
            Intent listeIntent =new Intent(pActivity,IsEmriListesi.class);
            startActivity(listeIntent);
            finish();
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Fetches the start lists in one request and fills the service type and İlçe combos. It then
     * attaches all spinner listeners, which drive the cascading fetches. If the request or the
     * server reports an error, it returns before any combo or listener is touched.
     */
    public void BaslangicVerileriDoldur() {
        /**************İlk Baslangic Verileri Dolduruluyor*****************/

        YeniIsEmriGType yGType = new YeniIsEmriGType();
        YeniIsEmriCType yCType = new YeniIsEmriCType();
        yGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        yGType.Guvenlik.Sifre = GlobalCL.Sifre;
        yGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        // Id 0: this start request carries no parent id, unlike the cascade requests, which send
        // the selected parent's id.
        yGType.Id = 0;


        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriHizmetListesi";
        WSIstekSonucu ws1 = Common.WSIstek(this, WSAdresi, new Gson().toJson(yGType));

        // There are two failure paths: a transport error (HataVarMi) or a server error code above
        // 0. Both show a warning and stop before the combos are filled.
        if (ws1.HataVarMi) {
            Common.MesajUyari(this, "uyarı", ws1.HataMesaj);
            return;
        }else{
            yCType = new Gson().fromJson(ws1.GelenData, YeniIsEmriCType.class);
            if(yCType.GeriBildirim.HataKodu > 0){
                Common.MesajUyari(this, "Yeni İş Ekran Bilgileri Gelirken Hata", yCType.GeriBildirim.HataAciklama);
                return;
            }
        }

        cbhizmetTuru.Sil();
        for (int i = 0; i < yCType.HizmetTuruCLibList.size(); i++)
            cbhizmetTuru.Ekle(yCType.HizmetTuruCLibList.get(i).Id, yCType.HizmetTuruCLibList.get(i).Adi);
        cbhizmetTuru.ComboBoxDoldur();
        //hizmet turu olarak Arıza seciliyor
        for (int i = 0; i < yCType.HizmetTuruCLibList.size(); i++) {
            if (yCType.HizmetTuruCLibList.get(i).Adi.equals("Arıza")) {
                cbhizmetTuru.SecById(yCType.HizmetTuruCLibList.get(i).Id);
            }
        }
        // The final copy lets the listeners capture this response. Subject lists are filtered from
        // it locally, so choosing a service type makes no further request.
        final YeniIsEmriCType hizmetCType = yCType;
        /*****************Hizmet Türü Seçilince Konu Listesi Dolduruluyor*****************/
        sphizmetTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Changing the type empties the subject list and zeroes yeniIs_isKonuId. A subject
                // from the previous type can therefore never pass validation.
                long deger = cbhizmetTuru.SecilenIdGoster();
                yeniIs_isTuruId = deger;
                cbhizmetKonusu.Sil();
                yeniIs_isKonuId = 0;
                for (int i2 = 0; i2 < hizmetCType.HizmetKonuCLibList.size(); i2++) {
                    if (hizmetCType.HizmetKonuCLibList.get(i2).ParentId == deger) {
                        // A subject is listed only if its ParentId is the chosen type and its
                        // BirimId matches the user's GlobalCL.BirimId. For example, with type 5
                        // and unit 2, a subject with ParentId 5 and BirimId 3 is dropped.
                        if (GlobalCL.BirimId == hizmetCType.HizmetKonuCLibList.get(i2).BirimId) {
                            cbhizmetKonusu.Ekle(hizmetCType.HizmetKonuCLibList.get(i2).Id, hizmetCType.HizmetKonuCLibList.get(i2).Adi);
                        }
                    }
                }
                cbhizmetKonusu.ComboBoxDoldur();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        /**************Hizmet Konusu Seçilince************/
        sphizmetKonusu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                long deger = cbhizmetKonusu.SecilenIdGoster();
                yeniIs_isKonuId = deger;
                // Loads the required flags from the subject whose Id matches. If nothing matches,
                // for example id 0, the flags keep their previous values.
                for (int i2 = 0; i2 < hizmetCType.HizmetKonuCLibList.size(); i2++) {
                    if (hizmetCType.HizmetKonuCLibList.get(i2).Id == deger) {
                        zorunlu_Ilce = hizmetCType.HizmetKonuCLibList.get(i2).Kontrol1;
                        zorunlu_Mahalle = hizmetCType.HizmetKonuCLibList.get(i2).Kontrol2;
                        zorunlu_Csbm = hizmetCType.HizmetKonuCLibList.get(i2).Kontrol3;
                        zorunlu_Bina = hizmetCType.HizmetKonuCLibList.get(i2).Kontrol4;
                        zorunlu_BagimsizBolum = hizmetCType.HizmetKonuCLibList.get(i2).Kontrol5;

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        cbIlce.Sil();
        // Placeholder with id 0 at position 0, so position 0 stands for "no İlçe" and stores 0 as
        // the district id.
        cbIlce.Ekle(0L,"İlçe Seçiniz");
        for (int i = 0; i < yCType.IlceCLibList.size(); i++)
            cbIlce.Ekle(yCType.IlceCLibList.get(i).Id, yCType.IlceCLibList.get(i).Adi);
        cbIlce.ComboBoxDoldur();

        /*********İlce Seçilince Devreye Girecek Kodlar************/
        spIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedId, long l) {
                // The Mahalle placeholder is appended and the combo redrawn on every callback,
                // before the position check, even when no fetch follows.
                cbMahalle.Ekle(0L, "Mahalle Seçiniz");
                cbMahalle.ComboBoxDoldur();
                // Fetches only when the position changed. Example: the user picks row 3 while
                // flag_spinner is 0, so Mahalle entries for that İlçe are requested and
                // flag_spinner becomes 3. Picking row 3 again triggers no request.
                if (flag_spinner != selectedId) {

                    long deger = cbIlce.SecilenIdGoster();
                    yeniIs_numIlceId = deger;
                    YeniIsEmriGType ygT = new YeniIsEmriGType();
                    YeniIsEmriCType ycT = new YeniIsEmriCType();

                    ygT.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    ygT.Guvenlik.Sifre = GlobalCL.Sifre;
                    ygT.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                    // The chosen İlçe id becomes the request Id, and the server answers with the
                    // Mahalle list for it.
                    ygT.Id = yeniIs_numIlceId;


                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriMahalleListesi";
                    WSIstekSonucu ws1 = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(ygT));

                    if (ws1.HataVarMi) {
                        Common.MesajUyari(pActivity, "uyarı", ws1.HataMesaj);
                        // Returning here skips the flag update below, so selecting the same row
                        // again retries the request.
                        return;
                    }
                    ycT = new Gson().fromJson(ws1.GelenData, YeniIsEmriCType.class);

                    // All lower combos are emptied first, so no Csbm, Bina or BagimsizBolum
                    // entries from the previous İlçe stay visible.
                    cbMahalle.Sil();
                    cbCsbm.Sil();
                    cbBina.Sil();
                    cbBagimsizBolum.Sil();
                    cbMahalle.Ekle(0L, "Mahalle Seçiniz");
                    // Gson yields null for empty response data. In that case only the placeholder
                    // is shown.
                    if (ycT != null) {
                        for (int i = 0; i < ycT.MahalleCLibList.size(); i++) {

                            // Keeps only Mahalle entries whose ParentId equals the chosen İlçe id.
                            // Anything else in the response is ignored.
                            if (ycT.MahalleCLibList.get(i).ParentId == deger)
                            {
                                cbMahalle.Ekle(ycT.MahalleCLibList.get(i).Id, ycT.MahalleCLibList.get(i).Adi);
                            }
                        }
                    }
                    cbMahalle.ComboBoxDoldur();
                }
                flag_spinner = selectedId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        /*********Farklı İlçe Gelmiş ise yeni liste oluştur************/
        spMahalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedId, long l) {
                cbCsbm.Ekle(0L, "Csbm Seçiniz");
                cbCsbm.ComboBoxDoldur();
                // Same position-change guard as the İlçe listener, here tracked in flag_mahalle. A
                // failed fetch leaves the flag unchanged, so the same row can retry.
                if (flag_mahalle != selectedId) {
                    long deger = cbMahalle.SecilenIdGoster();
                    yeniIs_numMahId = deger;

                    YeniIsEmriGType ygT = new YeniIsEmriGType();
                    YeniIsEmriCType ycT = new YeniIsEmriCType();

                    ygT.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    ygT.Guvenlik.Sifre = GlobalCL.Sifre;
                    ygT.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                    // The Mahalle id is sent as the request Id, and the response's CsbmCLibList
                    // holds the candidates.
                    ygT.Id = yeniIs_numMahId;

                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriCsbmListesi";
                    WSIstekSonucu ws1 = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(ygT));

                    if (ws1.HataVarMi) {
                        Common.MesajUyari(pActivity, "uyarı", ws1.HataMesaj);
                        return;
                    }
                    ycT = new Gson().fromJson(ws1.GelenData, YeniIsEmriCType.class);

                    cbCsbm.Sil();
                    cbBina.Sil();
                    cbBagimsizBolum.Sil();
                    cbCsbm.Ekle(0L, "Csbm Seçiniz");
                    if (ycT != null) {
                        for (int i = 0; i < ycT.CsbmCLibList.size(); i++) {
                            // Keeps only Csbm entries whose ParentId equals the chosen Mahalle id.
                            if (ycT.CsbmCLibList.get(i).ParentId == deger)
                            {
                                cbCsbm.Ekle(ycT.CsbmCLibList.get(i).Id, ycT.CsbmCLibList.get(i).Adi);
                            }
                        }
                    }
                    cbCsbm.ComboBoxDoldur();
                }
                flag_mahalle = selectedId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });

        /*************Mahalle Secildi**************/
        spCsbm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedId, long l) {
                cbBina.Ekle(0L, "Bina Seçiniz");
                cbBina.ComboBoxDoldur();
                // Same guard pattern, tracked in flag_csbm. A change refetches Bina and empties
                // the Bina and BagimsizBolum combos.
                if (flag_csbm != selectedId) {
                    long deger = cbCsbm.SecilenIdGoster();
                    yeniIs_numCsbmId = deger;
                    YeniIsEmriGType ygT = new YeniIsEmriGType();
                    YeniIsEmriCType ycT = new YeniIsEmriCType();
                    ygT.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    ygT.Guvenlik.Sifre = GlobalCL.Sifre;
                    ygT.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                    ygT.Id = yeniIs_numCsbmId;
                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBinaListesi";
                    WSIstekSonucu ws1 = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(ygT));
                    if (ws1.HataVarMi) {
                        Common.MesajUyari(pActivity, "uyarı", ws1.HataMesaj);
                        return;
                    }
                    ycT = new Gson().fromJson(ws1.GelenData, YeniIsEmriCType.class);

                    cbBina.Sil();
                    cbBagimsizBolum.Sil();
                    cbBina.Ekle(0L, "Bina Seçiniz");
                    if (ycT != null) {
                        for (int i = 0; i < ycT.BinaCLibList.size(); i++) {
                            // Keeps only Bina entries whose ParentId equals the chosen Csbm id.
                            if (ycT.BinaCLibList.get(i).ParentId == deger)
                            {
                                cbBina.Ekle(ycT.BinaCLibList.get(i).Id, ycT.BinaCLibList.get(i).Adi);
                            }
                        }
                    }
                    cbBina.ComboBoxDoldur();
                }
                flag_csbm = selectedId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /*************Csbm Secildi**************/
        spBina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedId, long l) {
                cbBagimsizBolum.Ekle(0L, "Konut Seçiniz");
                cbBagimsizBolum.ComboBoxDoldur();
                // Same guard pattern for the Bina level, tracked in flag_bina.
                if (flag_bina != selectedId) {
                    long deger = cbBina.SecilenIdGoster();
                    yeniIs_numBinaId = deger;
                    YeniIsEmriGType ygT = new YeniIsEmriGType();
                    YeniIsEmriCType ycT = new YeniIsEmriCType();
                    ygT.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    ygT.Guvenlik.Sifre = GlobalCL.Sifre;
                    ygT.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                    ygT.Id = yeniIs_numBinaId;
                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriBagimsizBolumListesi";
                    WSIstekSonucu ws1 = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(ygT));

                    if (ws1.HataVarMi) {
                        Common.MesajUyari(pActivity, "uyarı", ws1.HataMesaj);
                        return;
                    }
                    ycT = new Gson().fromJson(ws1.GelenData, YeniIsEmriCType.class);
                    cbBagimsizBolum.Sil();
                    cbBagimsizBolum.Ekle(0L, "Konut Seçiniz");
                    if (ycT != null) {
                        // Unlike the upper levels, BagimsizBolum entries are added without a
                        // ParentId filter. Every entry in the response is listed after the "Konut
                        // Seçiniz" placeholder.
                        for (int i = 0; i < ycT.BagimsizBolCLibList.size(); i++)
                            cbBagimsizBolum.Ekle(ycT.BagimsizBolCLibList.get(i).Id, ycT.BagimsizBolCLibList.get(i).Adi);

                    }
                    cbBagimsizBolum.ComboBoxDoldur();
                }
                flag_bina = selectedId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /*************Bina Secildi**************/
        spBagimsizBolum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Last level: only the chosen id is stored, with no fetch. The placeholder row
                // stores 0.
                long deger = cbBagimsizBolum.SecilenIdGoster();
                yeniIs_numBagimsizBolId = deger;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /*************Bagimsiz Secildi**************/
    }
    /**
     * Checks in a fixed order and stops at the first failure, showing one warning and returning
     * false. The order is type, subject, then each address level whose required flag is above 0.
     */
    public boolean YeniIsKayitKontrol() {
        /*****************Hizmet Kontrolleri******************/
        if (yeniIs_isTuruId == 0) {
            Common.MesajUyari(pActivity,"Uyarı","Lütfen Hizmet Türü Seçiniz");
            return false;
        }
        if (yeniIs_isKonuId == 0) {
            Common.MesajUyari(pActivity,"Uyarı","Lütfen Hizmet Konusu Seçiniz");
            return false;
        }
        /****************Adres Kontrolleri******************/
        //Konu ile gelen adres bilgileri kontrol ediliyor
        if (zorunlu_Ilce > 0) {
            if (yeniIs_numIlceId == 0) {
                Common.MesajUyari(pActivity,"Uyarı","Lütfen İlçe Seçiniz");
                return false;
            }
        }
        if (zorunlu_Mahalle > 0) {
            if (yeniIs_numMahId == 0) {
                Common.MesajUyari(pActivity,"Uyarı","Lütfen Mahalle Seçiniz");
                return false;
            }
        }
        if (zorunlu_Csbm> 0) {
            if (yeniIs_numCsbmId == 0) {
                Common.MesajUyari(pActivity,"Uyarı","Lütfen Csbm Seçiniz");
                return false;
            }
        }
        if (zorunlu_Bina> 0) {
            if (yeniIs_numBinaId == 0) {
                Common.MesajUyari(pActivity,"Uyarı","Lütfen Bina Seçiniz");
                return false;
            }
        }
        if (zorunlu_BagimsizBolum > 0) {
            if (yeniIs_numBagimsizBolId == 0) {
                Common.MesajUyari(pActivity,"Uyarı","Lütfen Konut Seçiniz");
                return false;
            }
        }
        return true;
    }

    /**
     * Posts the new order. Credentials and the unit, team and person ids come from GlobalCL, the
     * selections from the static fields, and the two text fields are trimmed. Unchosen address
     * levels are sent as 0.
     */
    public void YeniIsKayit() {
        // Every failure path below dismisses this dialog before showing its warning.
        ProgressDialog bekle = Common.MesajYazisizBilgiGoster(pActivity);
        YeniIsEmriKayitGType YeniIsKayitGType = new YeniIsEmriKayitGType();
        YeniIsEmriKayitCType YeniIsKayitCType = new YeniIsEmriKayitCType();
        YeniIsKayitGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        YeniIsKayitGType.Guvenlik.Sifre = GlobalCL.Sifre;
        YeniIsKayitGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        YeniIsKayitGType.BirimId = GlobalCL.BirimId;
        YeniIsKayitGType.EkipId = GlobalCL.EkipId;
        YeniIsKayitGType.CavusId = GlobalCL.PersonelId;
        YeniIsKayitGType.HizmetTuruId = yeniIs_isTuruId;
        YeniIsKayitGType.HizmetKonuId = yeniIs_isKonuId;
        YeniIsKayitGType.IlceId = yeniIs_numIlceId;
        YeniIsKayitGType.MahalleId = yeniIs_numMahId;
        YeniIsKayitGType.CsbmId = yeniIs_numCsbmId;
        YeniIsKayitGType.BinaId = yeniIs_numBinaId;
        YeniIsKayitGType.BagimsizBolumId = yeniIs_numBagimsizBolId;
        YeniIsKayitGType.AdresTarifi = isEmriYeniIsAdresTarifi.getText().toString().trim();
        YeniIsKayitGType.Aciklama = isEmriYeniIsAciklama.getText().toString().trim();
        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiYeniIsEmriKayit";
        WSIstekSonucu ws1 = Common.WSIstek(this, WSAdresi, new Gson().toJson(YeniIsKayitGType));
        if (ws1.HataVarMi) {
            bekle.dismiss();
            Common.MesajUyari(this, "uyarı", ws1.HataMesaj);
            // Re-arms the save guard so the user can press save again after the transport error.
            yeniIsKontrolDeger = true;
            return;
        } else
            YeniIsKayitCType = new Gson().fromJson(ws1.GelenData, YeniIsEmriKayitCType.class);
        // A server-side error code above 0 is handled like a transport failure: dismiss the
        // dialog, show the message and re-arm the guard.
        if (YeniIsKayitCType.GeriBildirim.HataKodu > 0) {
            bekle.dismiss();
            Common.MesajUyari(this, "uyarı", YeniIsKayitCType.GeriBildirim.HataAciklama);
            yeniIsKontrolDeger = true;
            return;
        }
        // On success only the button state is reset. yeniIsKontrolDeger stays false, which the
        // click handler reads as success.
        GlobalCL.isEmriButonDurum = 0;
    }
}
