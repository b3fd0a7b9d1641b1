/*
 * Builds a form from local tables and saves a new record offline. The hizmet turu combo filters
 * the hizmet konusu combo, and the chosen konu sets which address levels are required. The Ilce,
 * Mahalle, Csbm, Bina and BagimsizBolum combos each reload the level below from its Db table by
 * parent id. Choices are kept in static ids that the spinner listeners set and that
 * YeniIsKayitKontrol and the save methods read. Saving validates first, then writes a havuz
 * record, a detay record linked to it, a liste record and a hareket record in that order; a failed
 * havuz or detay write stops the chain. After a full save, and on back, the screen opens
 * OfflineIsEmriListesi and finishes.
 */
package com.tordetec.belsoftmobil.Offline.CIslem;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuz;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetayHareket;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHizmetKonusu;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriListesi;
import com.tordetec.belsoftmobil.DataBase.DbNumBina;
import com.tordetec.belsoftmobil.DataBase.DbNumCsbm;
import com.tordetec.belsoftmobil.DataBase.DbNumIlce;
import com.tordetec.belsoftmobil.DataBase.DbNumKonut;
import com.tordetec.belsoftmobil.DataBase.DbNumMahalle;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriListesi;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIsEmriListesiCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class OfflineIsEmriYeniIs extends AppCompatActivity {

    /**
     * Ids chosen in the spinners. The item-selected listeners write them, and YeniIsKayitKontrol
     * and the save methods read them. They are static, so they outlive this activity instance.
     * onCreate zeroes only the five address ids; the two service ids change only when their
     * listeners run. Zero means nothing is chosen, because the Ilce, Mahalle, Csbm, Bina and
     * BagimsizBolum combos each carry a placeholder entry with id 0.
     */
    public static long yeniIs_isTuruId = 0;
    public static long yeniIs_isKonuId = 0;
    public static long yeniIs_numIlceId = 0;
    public static long yeniIs_numMahId = 0;
    public static long yeniIs_numCsbmId = 0;
    public static long yeniIs_numBinaId = 0;
    public static long yeniIs_numBagimsizBolId = 0;

    /**
     * Required-level flags copied from the selected hizmet konusu row. YeniIsKayitKontrol treats
     * any value above 0 as required, so 0 or a negative value leaves that address level optional.
     * They change only when a konu row with the selected id is found; otherwise they keep the
     * values last set, even from an earlier instance.
     */
    public static long zorunlu_Ilce =0;
    public static long zorunlu_Mahalle = 0;
    public static long zorunlu_Csbm = 0;
    public static long zorunlu_Bina = 0;
    public static long zorunlu_BagimsizBolum = 0;

    ScrollView yeniIsScrollView;
    ImageView yeniIsEmribackbutton;
    Spinner sphizmetTuru;
    Spinner sphizmetKonusu;
    Spinner spIlce;
    Spinner spMahalle;
    Spinner spCsbm;
    Spinner spBina;
    Spinner spBagimsizBolum;
    ComboBox cbhizmetTuru;
    ComboBox cbhizmetKonusu;
    ComboBox cbIlce;
    ComboBox cbMahalle;
    ComboBox cbCsbm;
    ComboBox cbBina;
    ComboBox cbBagimsizBolum;
    EditText isEmriYeniIsAdresTarifi;
    EditText isEmriYeniIsAciklama;
    Button isemriyeniis_btnKaydet;

    public AppCompatActivity pActivity = this;
    /**
     * Last spinner position seen by the address spinners. All four address listeners write this
     * field, none reads it: each reloads its child list when its selected id differs from the id
     * stored for its level (yeniIs_numIlceId, yeniIs_numMahId, yeniIs_numCsbmId, yeniIs_numBinaId).
     */
    public int flag_spinner= 0;
    /**
     * Set to true by any of the four save steps whose Kayit reports HataVarMi. The save chain
     * returns nothing itself, so the save button resets this flag before YeniIsKayit and checks it
     * afterwards to decide whether to leave the screen.
     */
    private boolean kayitHatali = false;
    /**
     * The layout is chosen first and findViewById binds every widget. Only then can
     * BaslangicVerileriDoldur run, because it fills the ComboBox wrappers created here and
     * attaches the spinner listeners.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema) {
            setContentView (R.layout.alt_is_emri_yeni_is);
        } else if (GlobalCL.DarkTheme == 1) {
            setContentView (R.layout.dark_is_emri_yeni_is);
        } else {
            setContentView (R.layout.is_emri_yeni_is);
        }
        // The theme uses the same two conditions as the layout choice. With the light theme no
        // setTheme call is made, so the default theme stays.
        if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema) {
            pActivity.setTheme(R.style.DarkThemeAlternatifIsEmriYeniIs);
        } else if (GlobalCL.DarkTheme == 1) {
            pActivity.setTheme(R.style.DarkThemeIsEmriYeniIs);
        }

        GlobalCL.offlineGuncelleYap = true;
        // an earlier new order's address is not this one's
        yeniIs_numIlceId = yeniIs_numMahId = yeniIs_numCsbmId = yeniIs_numBinaId = yeniIs_numBagimsizBolId = 0;
        sphizmetTuru = findViewById(R.id.isEmriYeniIsHizmetTuru);
        sphizmetKonusu = findViewById(R.id.isEmriYeniIsHizmetKonu);
        spIlce = findViewById(R.id.isEmriYeniIsIlce);
        spMahalle = findViewById(R.id.isEmriYeniIsMahalle);
        spCsbm = findViewById(R.id.isEmriYeniIsCsbm);
        spBina = findViewById(R.id.isEmriYeniIsBina);
        spBagimsizBolum = findViewById(R.id.isEmriYeniIsBagimsizBol);
        // Each ComboBox wraps one spinner. Items are added with Ekle(id, name) and shown with
        // ComboBoxDoldur, and the current choice is read back with SecilenIdGoster or
        // SecilenAdiGoster.
        cbhizmetTuru = new ComboBox(pActivity,sphizmetTuru);
        cbhizmetKonusu = new ComboBox(pActivity,sphizmetKonusu);
        cbIlce = new ComboBox(pActivity,spIlce);
        cbMahalle = new ComboBox(pActivity,spMahalle);
        cbCsbm = new ComboBox(pActivity,spCsbm);
        cbBina = new ComboBox(pActivity,spBina);
        cbBagimsizBolum = new ComboBox(pActivity,spBagimsizBolum);
        isEmriYeniIsAdresTarifi = (EditText)findViewById(R.id.isEmriYeniIsAdresTarifi);
        isEmriYeniIsAciklama = (EditText)findViewById(R.id.isEmriYeniIsAciklama);
        yeniIsEmribackbutton = findViewById(R.id.isEmriYeniIsbackbutton);
        isemriyeniis_btnKaydet = findViewById(R.id.isemriyeniis_btnKaydet);
        yeniIsScrollView = findViewById(R.id.yeniIsScrollView);
        BaslangicVerileriDoldur();

        // With focusable-in-touch-mode and FOCUS_BEFORE_DESCENDANTS, the ScrollView itself is
        // offered focus before any of its children, so the EditTexts inside it are not the first
        // to take focus.
        yeniIsScrollView.setFocusableInTouchMode(true);
        yeniIsScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        isemriyeniis_btnKaydet.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Nothing is written unless every check passes. A failed check has already shown
                // its own warning, so this handler does nothing more.
                if (YeniIsKayitKontrol())
                {
                    // The flag is cleared before each attempt so that a failure from an earlier
                    // tap does not block this one. If any step of the chain fails, the screen
                    // stays open with the user's input after the warning, so the user can try
                    // again.
                    kayitHatali = false;
                    YeniIsKayit();
                    if (kayitHatali) return;
                    Intent isemri = new Intent(pActivity, OfflineIsEmriListesi.class);
                    startActivity(isemri);
                    finish();
                }
            }
        });

        // The back image, like the hardware back key in onKeyDown, drops the form and reopens the
        // offline list without saving anything.
        yeniIsEmribackbutton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent isemriListesi = new Intent(pActivity, OfflineIsEmriListesi.class);
                startActivity(isemriListesi);
                finish();
            }
        });
    }

    /**
     * Common.DegerOku runs on every start, including each time the activity returns to the
     * foreground, not only after onCreate.
     */
    protected void onStart()
    {
        super.onStart();
        Common.DegerOku(pActivity);
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event){
        // Returning false after finish reports the key as unhandled, but the activity is already
        // finishing. Every other key falls through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Intent IsEmriListesi = new Intent(pActivity, OfflineIsEmriListesi.class);
            startActivity(IsEmriListesi);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the hizmet turu, hizmet konusu and Ilce tables once into a single OfflineCType, fills
     * the turu and Ilce combos, and wires every spinner listener. The listeners capture
     * offlineCType and later replace its Mahalle, Csbm, Bina and BagimsizBolum lists, so the
     * object only holds the rows of the parent loaded last at each level.
     */
    public void BaslangicVerileriDoldur(){

        OfflineCType offlineCType = new OfflineCType();

        //Hizmet Türleri Getiriliyor
        DbIsEmriHizmetTuru dbIsEmriHizmetTuru = new DbIsEmriHizmetTuru(pActivity);
        OfflineCType offlineCTypeHizmetTuru = dbIsEmriHizmetTuru.Oku();
        offlineCType.OfflineHizmetTuruCLibList = offlineCTypeHizmetTuru.OfflineHizmetTuruCLibList;

        //Hizmet Konuları Getiriliyor
        DbIsEmriHizmetKonusu dbIsEmriHizmetKonusu = new DbIsEmriHizmetKonusu(pActivity);
        OfflineCType offlineCTypeHizmetKonusu = dbIsEmriHizmetKonusu.Oku();
        offlineCType.OfflineHizmetKonusuCLibList = offlineCTypeHizmetKonusu.OfflineHizmetKonusuCLibList;

        //İlçeler Getiriliyor
        DbNumIlce dbNumIlce = new DbNumIlce(pActivity);
        OfflineCType offlineCTypeIlce = dbNumIlce.Oku();
        offlineCType.OfflineNumIlceCLibList = offlineCTypeIlce.OfflineNumIlceCLibList;

        // Hizmet turu gets only real rows and no id-0 entry, unlike the address combos.
        for (int i=0;i<offlineCType.OfflineHizmetTuruCLibList.size();i++)
            cbhizmetTuru.Ekle(offlineCType.OfflineHizmetTuruCLibList.get(i).Id, offlineCType.OfflineHizmetTuruCLibList.get(i).Adi);

        cbhizmetTuru.ComboBoxDoldur();

        sphizmetTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the turu throws away the konu choice. The konu combo is cleared,
                // yeniIs_isKonuId goes back to 0, and only konu rows whose HizmetTuruId equals the
                // new turu id are added. For example, with konu rows (id 5, turu 2) and (id 6,
                // turu 3), choosing turu 2 leaves only konu 5.
                long deger = cbhizmetTuru.SecilenIdGoster();
                yeniIs_isTuruId = deger;
                cbhizmetKonusu.Sil();
                yeniIs_isKonuId = 0;
                for (int i = 0; i < offlineCType.OfflineHizmetKonusuCLibList.size(); i++) {
                    if (offlineCType.OfflineHizmetKonusuCLibList.get(i).HizmetTuruId == deger)
                        cbhizmetKonusu.Ekle(offlineCType.OfflineHizmetKonusuCLibList.get(i).Id, offlineCType.OfflineHizmetKonusuCLibList.get(i).Adi);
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
                // Scans the whole konu list for the chosen id and copies that row's five required
                // flags. If two rows shared the id, the later one would win. If none matches, the
                // flags keep their earlier values.
                long deger = cbhizmetKonusu.SecilenIdGoster();
                yeniIs_isKonuId = deger;
                for (int i = 0;i<offlineCType.OfflineHizmetKonusuCLibList.size();i++){
                    if(offlineCType.OfflineHizmetKonusuCLibList.get(i).Id == deger){
                        zorunlu_Ilce = offlineCType.OfflineHizmetKonusuCLibList.get(i).IlceZorunlu;
                        zorunlu_Mahalle = offlineCType.OfflineHizmetKonusuCLibList.get(i).MahalleZorunlu;
                        zorunlu_Csbm = offlineCType.OfflineHizmetKonusuCLibList.get(i).CsbmZorunlu;
                        zorunlu_Bina = offlineCType.OfflineHizmetKonusuCLibList.get(i).BinaZorunlu;
                        zorunlu_BagimsizBolum = offlineCType.OfflineHizmetKonusuCLibList.get(i).KonutZorunlu;
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // The id-0 placeholder is added before the real rows, so it is the first entry. Choosing
        // it leaves yeniIs_numIlceId at 0, which YeniIsKayitKontrol reads as no Ilce chosen.
        cbIlce.Ekle(0, "İlçe Seçiniz");
        for (int i=0;i<offlineCType.OfflineNumIlceCLibList.size();i++)
            cbIlce.Ekle(offlineCType.OfflineNumIlceCLibList.get(i).Id, offlineCType.OfflineNumIlceCLibList.get(i).Adi);

        cbIlce.ComboBoxDoldur();

        spIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is added and shown before the change check, so this happens on
                // every selection event, even when the Ilce id has not changed.
                cbMahalle.Ekle(0,"Mahalle Seçiniz");
                cbMahalle.ComboBoxDoldur();
                // Reloading only when the id differs from the stored one keeps repeated events for
                // the same Ilce from clearing Mahalle and everything below it. On a change, all
                // four lower combos are emptied and Mahalle gets its placeholder again. Its rows
                // are then read from DbNumMahalle by parent id and kept only if their ParentId
                // equals the new id.
                if(yeniIs_numIlceId != cbIlce.SecilenIdGoster()) {
                    long deger = cbIlce.SecilenIdGoster();
                    yeniIs_numIlceId = deger;
                    cbMahalle.Sil();
                    cbCsbm.Sil();
                    cbBina.Sil();
                    cbBagimsizBolum.Sil();
                    cbMahalle.Ekle(0, "Mahalle Seçiniz");

                    DbNumMahalle dbNumMahalle = new DbNumMahalle(pActivity);
                    OfflineCType offlineCTypeMahalle = dbNumMahalle.OkuParentId(yeniIs_numIlceId);
                    offlineCType.OfflineNumMahalleCLibList = offlineCTypeMahalle.OfflineNumMahalleCLibList;

                    for (int i = 0; i < offlineCType.OfflineNumMahalleCLibList.size(); i++) {
                        if (offlineCType.OfflineNumMahalleCLibList.get(i).ParentId == deger)
                            cbMahalle.Ekle(offlineCType.OfflineNumMahalleCLibList.get(i).Id, offlineCType.OfflineNumMahalleCLibList.get(i).Adi);
                    }
                    cbMahalle.ComboBoxDoldur();
                }
                flag_spinner = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spMahalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same pattern as the district listener, one level down: placeholder first, then a
                // filtered reload of Csbm, building and unit when the selected id changes.
                cbCsbm.Ekle(0,"Csbm Seçiniz");
                cbCsbm.ComboBoxDoldur();
                if(yeniIs_numMahId != cbMahalle.SecilenIdGoster()) {
                    long deger = cbMahalle.SecilenIdGoster();
                    yeniIs_numMahId = deger;
                    cbCsbm.Sil();
                    cbBina.Sil();
                    cbBagimsizBolum.Sil();
                    cbCsbm.Ekle(0, "Csbm Seçiniz");

                    // Csbm rows are read by the Mahalle id just stored, so choosing the Mahalle
                    // placeholder reads with parent id 0.
                    DbNumCsbm dbNumCsbm = new DbNumCsbm(pActivity);
                    OfflineCType offlineCTypeCsbm = dbNumCsbm.OkuParentId(yeniIs_numMahId);
                    offlineCType.OfflineNumCsbmCLibList = offlineCTypeCsbm.OfflineNumCsbmCLibList;

                    for (int i = 0; i < offlineCType.OfflineNumCsbmCLibList.size(); i++) {
                        if (offlineCType.OfflineNumCsbmCLibList.get(i).ParentId == deger)
                            cbCsbm.Ekle(offlineCType.OfflineNumCsbmCLibList.get(i).Id, offlineCType.OfflineNumCsbmCLibList.get(i).Adi);
                    }
                    cbCsbm.ComboBoxDoldur();
                }
                flag_spinner = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spCsbm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cbBina.Ekle(0,"Bina Seçiniz");
                cbBina.ComboBoxDoldur();
                // The same reload rule applies one level further down. A new Csbm id empties Bina
                // and BagimsizBolum and reloads Bina from DbNumBina by that id.
                if(yeniIs_numCsbmId != cbCsbm.SecilenIdGoster()) {
                    long deger = cbCsbm.SecilenIdGoster();
                    yeniIs_numCsbmId = deger;
                    cbBina.Sil();
                    cbBagimsizBolum.Sil();
                    cbBina.Ekle(0, "Bina Seçiniz");

                    DbNumBina dbNumBina = new DbNumBina(pActivity);
                    OfflineCType offlineCTypeBina = dbNumBina.OkuParentId(yeniIs_numCsbmId);
                    offlineCType.OfflineNumBinaCLibList = offlineCTypeBina.OfflineNumBinaCLibList;

                    for (int i = 0; i < offlineCType.OfflineNumBinaCLibList.size(); i++) {
                        if (offlineCType.OfflineNumBinaCLibList.get(i).ParentId == deger)
                            cbBina.Ekle(offlineCType.OfflineNumBinaCLibList.get(i).Id, offlineCType.OfflineNumBinaCLibList.get(i).Adi);
                    }
                    cbBina.ComboBoxDoldur();
                }
                flag_spinner = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spBina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cbBagimsizBolum.Ekle(0,"Bağımsız Bölüm Seçiniz");
                cbBagimsizBolum.ComboBoxDoldur();
                if(yeniIs_numBinaId != cbBina.SecilenIdGoster()) {
                    long deger = cbBina.SecilenIdGoster();
                    yeniIs_numBinaId = deger;
                    cbBagimsizBolum.Sil();

                    cbBagimsizBolum.Ekle(0, "Bağımsız Bölüm Seçiniz");

                    DbNumKonut dbNumKonut = new DbNumKonut(pActivity);
                    OfflineCType offlineCTypeKonut= dbNumKonut.OkuParentId(yeniIs_numBinaId);
                    offlineCType.OfflineNumBagimsizBolumCLibList = offlineCTypeKonut.OfflineNumBagimsizBolumCLibList;
                    // Unlike the upper levels, rows are added only for a real Bina. With the
                    // placeholder (id 0) chosen, the read still runs, but BagimsizBolum ends up
                    // holding just its placeholder.
                    if(cbBina.SecilenIdGoster() > 0) {
                        for (int i = 0; i < offlineCType.OfflineNumBagimsizBolumCLibList.size(); i++) {
                            if (offlineCType.OfflineNumBagimsizBolumCLibList.get(i).ParentId == deger)
                                cbBagimsizBolum.Ekle(offlineCType.OfflineNumBagimsizBolumCLibList.get(i).Id, offlineCType.OfflineNumBagimsizBolumCLibList.get(i).Adi);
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

        spBagimsizBolum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The lowest level has nothing below it, so its id is only recorded for the
                // required check and the save.
                long deger = cbBagimsizBolum.SecilenIdGoster();
                yeniIs_numBagimsizBolId = deger;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Checks run in a fixed order (turu, konu, then each address level from Ilce down) and stop at
     * the first gap, so the user sees one warning at a time. An address level is checked only when
     * its zorunlu flag is above 0. For example, with zorunlu_Mahalle = 1 and yeniIs_numMahId = 0,
     * the Mahalle warning is shown and false is returned, even if Csbm is also missing.
     */
    public boolean YeniIsKayitKontrol(){

        if (yeniIs_isTuruId == 0)
        {
            Common.MesajUyari(this, "Uyarı", "Lütfen Hizmet Türü Seçiniz");
            return false;
        }

        if (yeniIs_isKonuId == 0)
        {
            Common.MesajUyari(this, "Uyarı", "Lütfen Hizmet Konusu Seçiniz");
            return false;
        }

        if(zorunlu_Ilce > 0){
            if(yeniIs_numIlceId == 0)
            {
                Common.MesajUyari(this, "Uyarı", "Lütfen İlçe Seçiniz");
                return false;
            }
        }

        if(zorunlu_Mahalle > 0){
            if(yeniIs_numMahId == 0)
            {
                Common.MesajUyari(this, "Uyarı", "Lütfen Mahalle Seçiniz");
                return false;
            }
        }

        if(zorunlu_Csbm > 0){
            if(yeniIs_numCsbmId == 0)
            {
                Common.MesajUyari(this, "Uyarı", "Lütfen Csbm Seçiniz");
                return false;
            }
        }

        if(zorunlu_Bina > 0){
            if(yeniIs_numBinaId == 0)
            {
                Common.MesajUyari(this, "Uyarı", "Lütfen Bina Seçiniz");
                return false;
            }
        }

        if(zorunlu_BagimsizBolum > 0)
        {
            if (yeniIs_numBagimsizBolId == 0)
            {
                Common.MesajUyari(this, "Uyarı", "Lütfen Bağımsız Bölüm Seçiniz");
                return false;
            }
        }



        return true;
    }

    /**
     * Builds the liste record from the havuz and detay records just written, the form, and the
     * global user data, then stores it with DbIsEmriListesi. YeniIs_IsEmriHavuzKayitDetay calls it
     * only after the detay write succeeds.
     */
    public void YeniIs_IsEmriListesiKayit(OfflineHavuzCL offlineHavuzCLib, OfflineHavuzDetayCL offlineHavuzDetayCLib){
        DbIsEmriListesi isEmriListesi = new DbIsEmriListesi(pActivity);
        DbSonucu dbSonucu;
        OfflineIsEmriListesiCL offlineIsEmriListesiCLib = new OfflineIsEmriListesiCL();

        // HavuzDetayId and HavuzId tie this row to the two records written before it. The turu and
        // konu ids, ekip, arrival time and ekip durum are copied from the detay record rather than
        // read again from the form.
        offlineIsEmriListesiCLib.HavuzDetayId = offlineHavuzDetayCLib.Id;
        offlineIsEmriListesiCLib.HavuzId = offlineHavuzDetayCLib.IemrHavuzId;
        offlineIsEmriListesiCLib.IemrHizmetTuruId = offlineHavuzDetayCLib.IemrHizmetTuruId;
        offlineIsEmriListesiCLib.IemrHizmetKonusuId = offlineHavuzDetayCLib.IemrHizmetKonusuId;
        offlineIsEmriListesiCLib.EkipId = offlineHavuzDetayCLib.GtntEkipId;
        offlineIsEmriListesiCLib.EkipCavusId = offlineHavuzDetayCLib.EkipCavusId;
        offlineIsEmriListesiCLib.GelisTarihi = offlineHavuzDetayCLib.GelisTarihi;
        offlineIsEmriListesiCLib.GelisSaat = offlineHavuzDetayCLib.GelisSaat;
        offlineIsEmriListesiCLib.IemrEkipDurumId = offlineHavuzDetayCLib.IemrEkipDurumId;
        offlineIsEmriListesiCLib.Aciliyet = 1;

        offlineIsEmriListesiCLib.BirimId = GlobalCL.BirimId;
        offlineIsEmriListesiCLib.BirimAdi = GlobalCL.BirimAdi;
        // Both description fields take the same trimmed text from the description box.
        offlineIsEmriListesiCLib.BilgiAciklama = isEmriYeniIsAciklama.getText().toString().trim();
        offlineIsEmriListesiCLib.Aciklama = isEmriYeniIsAciklama.getText().toString().trim();
        // HizmetTuruAdi gets the havuz Bilgi text, which YeniIs_IsEmriHavuzKayit built as turu
        // name, "->", konu name. For example, turu "A" and konu "B" give "A->B". HizmetAdi below
        // holds the plain turu name.
        offlineIsEmriListesiCLib.HizmetTuruAdi = offlineHavuzCLib.Bilgi;
        offlineIsEmriListesiCLib.HizmetKonuAdi = cbhizmetKonusu.SecilenAdiGoster().toString().trim();
        offlineIsEmriListesiCLib.Adi = GlobalCL.BirimAdi;
        offlineIsEmriListesiCLib.Soyadi = GlobalCL.PersonelAdi + " " + GlobalCL.PersonelSoyadi;
        offlineIsEmriListesiCLib.AcikAdres = "";
        offlineIsEmriListesiCLib.BasvuruTarihiText = Common.TarihGetir() + " " + Common.SaatSaniyeGetir();
        // The address ids come from the havuz record, which copied them from the static yeniIs_num
        // ids.
        offlineIsEmriListesiCLib.NumIlceId = offlineHavuzCLib.NumIlceId;
        offlineIsEmriListesiCLib.NumMahalleId = offlineHavuzCLib.NumMahalleId;
        offlineIsEmriListesiCLib.NumCsbmId = offlineHavuzCLib.NumCsbmId;
        offlineIsEmriListesiCLib.NumBinaId = offlineHavuzCLib.NumBinaId;
        offlineIsEmriListesiCLib.NumBagimsizBolumId = offlineHavuzCLib.NumBagimsizBolumId;
        offlineIsEmriListesiCLib.AdresTarifi = isEmriYeniIsAdresTarifi.getText().toString().trim();
        offlineIsEmriListesiCLib.AciliyetDeger = 1;


        offlineIsEmriListesiCLib.HizmetAdi = cbhizmetTuru.SecilenAdiGoster();
        offlineIsEmriListesiCLib.HizmetKonusuAdi = cbhizmetKonusu.SecilenAdiGoster();

        dbSonucu = isEmriListesi.Kayit(offlineIsEmriListesiCLib);
        // A failure here only sets kayitHatali and shows the message. The caller still goes on to
        // write the hareket record.
        if(dbSonucu.HataVarMi){
            kayitHatali = true;
            Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj);
            return;
        }

    }

    /**
     * First step of the save chain, called from YeniIsKayit. It writes the havuz record and, only
     * if that succeeds, goes on to the detay step, passing the record so its Id can serve as the
     * parent link.
     */
    public void YeniIs_IsEmriHavuzKayit(){

        DbIsEmriHavuz isEmriHavuz = new DbIsEmriHavuz(pActivity);
        DbSonucu dbSonucu;
        OfflineHavuzCL offlineHavuzCLib = new OfflineHavuzCL();

        // Id and Sira come from DbIsEmriHavuz's OkuSonId and OkuSonSira, read just before the
        // write. The detay and liste records later reuse this Id.
        offlineHavuzCLib.Id = isEmriHavuz.OkuSonId();
        offlineHavuzCLib.Sira = isEmriHavuz.OkuSonSira();
        offlineHavuzCLib.GtntBirimId = GlobalCL.BirimId;
        offlineHavuzCLib.IemrHizmetTuruId = yeniIs_isTuruId;
        offlineHavuzCLib.IemrHizmetKonusuId = yeniIs_isKonuId;
        offlineHavuzCLib.IemrHavuzDurumId = GlobalCL.havuzdurumEkibeAtandi;

        offlineHavuzCLib.NumIlceId = yeniIs_numIlceId;
        offlineHavuzCLib.NumMahalleId = yeniIs_numMahId;
        offlineHavuzCLib.NumCsbmId = yeniIs_numCsbmId;
        offlineHavuzCLib.NumBinaId = yeniIs_numBinaId;
        offlineHavuzCLib.NumBagimsizBolumId = yeniIs_numBagimsizBolId;

        offlineHavuzCLib.AdresTarifi = isEmriYeniIsAdresTarifi.getText().toString().trim();
        offlineHavuzCLib.AcikAdres = "";
        offlineHavuzCLib.OkumaPersonelId = GlobalCL.PersonelId;
        // The Tarihi fields hold the date plus time with seconds, while the Saat fields hold
        // SaatGetir's time alone. The same split is used in the detay and hareket records.
        offlineHavuzCLib.OkumaTarihi = Common.TarihGetir() + " " + Common.SaatSaniyeGetir();
        offlineHavuzCLib.OkumaSaat = Common.SaatGetir();
        offlineHavuzCLib.GelisTarihi = Common.TarihGetir() + " " + Common.SaatSaniyeGetir();
        offlineHavuzCLib.GelisSaat = Common.SaatGetir();
        offlineHavuzCLib.Bilgi = cbhizmetTuru.SecilenAdiGoster() + "->" + cbhizmetKonusu.SecilenAdiGoster();
        // YeniKayitMi is set to 1 on the havuz, detay and hareket records written by this screen.
        offlineHavuzCLib.YeniKayitMi = 1;

        dbSonucu = isEmriHavuz.Kayit(offlineHavuzCLib);
        // On failure the chain stops here, so no detay, liste or hareket record is written.
        if(dbSonucu.HataVarMi){
            kayitHatali = true;
            Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj);
            return;
        }
        YeniIs_IsEmriHavuzKayitDetay(offlineHavuzCLib);
    }

    /**
     * Second step of the save chain. It writes the detay record, linked to the havuz by
     * IemrHavuzId and carrying the current user's ekip and personel ids and the yeniIs durum. On
     * success it writes the liste record and then the hareket record for the new detay Id.
     */
    public void YeniIs_IsEmriHavuzKayitDetay(OfflineHavuzCL offlineHavuzCLib){
        DbIsEmriHavuzDetay isEmriHavuzDetay = new DbIsEmriHavuzDetay(pActivity);
        DbSonucu dbSonucu;
        OfflineHavuzDetayCL offlineHavuzDetayCLib = new OfflineHavuzDetayCL();

        offlineHavuzDetayCLib.Id = isEmriHavuzDetay.OkuSonId();
        offlineHavuzDetayCLib.Sira = isEmriHavuzDetay.OkuSonSira();
        offlineHavuzDetayCLib.IemrHavuzId = offlineHavuzCLib.Id;
        offlineHavuzDetayCLib.IemrHizmetTuruId = yeniIs_isTuruId;
        offlineHavuzDetayCLib.IemrHizmetKonusuId = yeniIs_isKonuId;
        offlineHavuzDetayCLib.CrmAciliyetDurumId = 1;
        offlineHavuzDetayCLib.GtntEkipId = GlobalCL.EkipId;
        offlineHavuzDetayCLib.EkipCavusId = GlobalCL.PersonelId;
        offlineHavuzDetayCLib.IemrEkipDurumId = GlobalCL.isdurumYeniIs;
        offlineHavuzDetayCLib.GelisTarihi = Common.TarihGetir() + " " + Common.SaatSaniyeGetir();
        offlineHavuzDetayCLib.GelisSaat = Common.SaatGetir();
        offlineHavuzDetayCLib.OkumaPersonelId = GlobalCL.PersonelId;
        offlineHavuzDetayCLib.OkumaTarihi = Common.TarihGetir() + " " + Common.SaatSaniyeGetir();
        offlineHavuzDetayCLib.OkumaSaat = Common.SaatGetir();
        offlineHavuzDetayCLib.Aciklama = isEmriYeniIsAciklama.getText().toString().trim();
        offlineHavuzDetayCLib.YeniKayitMi = 1;

        // A failed detay write ends the chain before the liste and hareket steps.
        dbSonucu = isEmriHavuzDetay.Kayit(offlineHavuzDetayCLib);
        if(dbSonucu.HataVarMi)
        {
            kayitHatali = true;
            Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj);
            return;
        }
        // The liste and hareket steps run one after the other without checking kayitHatali between
        // them. The hareket record is therefore attempted even if the liste write failed, and
        // either failure still keeps the screen open.
        YeniIs_IsEmriListesiKayit(offlineHavuzCLib,offlineHavuzDetayCLib);
        YeniIs_IsEmriHavuzKayitDetayHareket(offlineHavuzDetayCLib.Id);


    }

    /**
     * Last step of the save chain. It writes one hareket record for the given detay id, stamped
     * with the current date and time, the yeniIs durum and the device location.
     */
    public void YeniIs_IsEmriHavuzKayitDetayHareket(long pHavuzDetayId)
    {
        DbIsEmriHavuzDetayHareket isEmriHavuzDetayHareket = new DbIsEmriHavuzDetayHareket(pActivity);
        DbSonucu dbSonucu;
        OfflineHavuzDetayHareketCL offlineHavuzDetayHareketCLib = new OfflineHavuzDetayHareketCL();

        offlineHavuzDetayHareketCLib.Id = isEmriHavuzDetayHareket.OkuSonId();
        offlineHavuzDetayHareketCLib.HavuzDetayId = pHavuzDetayId;
        offlineHavuzDetayHareketCLib.Tarih = Common.TarihGetir() + " " + Common.SaatSaniyeGetir();
        offlineHavuzDetayHareketCLib.Saat = Common.SaatGetir();
        offlineHavuzDetayHareketCLib.IemrEkipDurumId = GlobalCL.isdurumYeniIs;
        // KoordinatX takes the latitude and KoordinatY the longitude, each stored as text.
        // KonumGetir is called once per coordinate, so the two values come from two separate
        // reads.
        offlineHavuzDetayHareketCLib.KoordinatX = String.valueOf(Common.KonumGetir(pActivity).getLatitude());
        offlineHavuzDetayHareketCLib.KoordinatY = String.valueOf(Common.KonumGetir(pActivity).getLongitude());
        offlineHavuzDetayHareketCLib.YeniKayitMi = 1;

        dbSonucu = isEmriHavuzDetayHareket.Kayit(offlineHavuzDetayHareketCLib);
        if(dbSonucu.HataVarMi)
        {
            kayitHatali = true;
            Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj);
            return;
        }
    }


    /**
     * Entry point for the save. The whole chain runs through YeniIs_IsEmriHavuzKayit, and failure
     * is reported only through kayitHatali.
     */
    public void YeniIsKayit(){

        YeniIs_IsEmriHavuzKayit();
    }




}
