/*
 * Builds a start-of-work form for one job from local tables and lets the crew save a draft of it
 * or close the job with no connection. onCreate reads the job row, then builds one view per form
 * field, then restores any draft. That order is needed because the form is sized from the field
 * list and the draft is written into the form's views. The per-field arrays share their indexes
 * with ekranListe, and which array holds a view at an index tells that field's type. Photos wait
 * in resimBase64 across the camera or gallery round trip, routed by aktifimageButon, and closing
 * checks and writes the values before it sets the status and drops the draft.
 */
package com.tordetec.belsoftmobil.Offline.CIslem;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tordetec.belsoftmobil.DataBase.DbIsEmriEkipDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuz;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetayHareket;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriIseBaslamaItemListe;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriListesi;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaEkran;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaStok;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaStokKayit;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaVerileriKayit;
import com.tordetec.belsoftmobil.IsEmri.CLib.IseBaslamaVerileriKaydetCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.StokCL;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslamaVerileriKaydetCType;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIsEmriListesiCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaEkranCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaKayitCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Offline start-of-work form. The fields of the job's service type and topic come from the
 * downloaded local tables (IEMRISEBASLAMAEKRAN, IEMRITEMLISTE, IEMRSTOK). "İşi Kaydet" keeps a
 * draft in IEMRISEBASLAMAVERILERIKAYDET; "İşi Bitir" writes the values to IEMREKIPDETAY and
 * IEMRSTOKKAYIT and the closed status to the pool, pool detail and list tables plus a movement
 * row, which Menu.OfflineVerileriGuncelle uploads later.
 */
public class OfflineIsEmriIseBasla extends AppCompatActivity {
    /**
     * Also used as the request code of the camera capture itself, so onActivityResult recognises a
     * camera result by this value.
     */
    private static final int kameraPermissionCode = 102;
    public static int galeriCode = 1000;

    AppCompatActivity pActivity = this;
    TextView isEmri;
    TextView isEmriAciklamasi;
    TextView isEmriAdres;
    TextView isEmriTarihi;
    TextView isEmriDetayKullaniciAdi;
    TextView isEmriDetayKullaniciSoyadi;
    TextView isEmriDetayKullaniciTelefon;
    TextView isEmriIseBaslaHizmetTuru;
    TextView isEmriIseBaslaHizmetKonu;
    LinearLayout eklenecekLinearLayout;
    ImageView isEmriDetaybackbutton;
    Button isemriIseBasla_btnIsiBitir;
    Button isemriIseBasla_btnIsiKaydet;

    /**
     * The detail id comes from the "id" extra and the pool id from that detail's list row, both
     * set in IsEmriDetayDoldur; every write on this screen is keyed by them.
     */
    public long isEmriHavuzId = 0;
    public long isEmriHavuzDetayId = 0;
    /**
     * Holds the fields of this job's service type and topic, sorted by MenuSirasi. A field's
     * position here is its index in every array below and its MenuSira in the draft.
     */
    List<OfflineIseBaslamaEkranCL> ekranListe = new ArrayList<>();
    // Each field's view sits at the field's own index in ekranListe.
    ComboBox[] cb_spinneritem;
    EditText[] editTextRel;
    ImageView[] imageview;
    /**
     * Base64 JPEG of each photo field. Every slot starts as "", so the equals checks on it never
     * meet null, and "" means no picture.
     */
    String[] resimBase64;
    /**
     * Holds the stock added through any stock field; every stock field on the form feeds this one
     * list.
     */
    List<StokCL> stokList = new ArrayList<>();
    /**
     * Index of the photo field whose camera or gallery result is awaited.
     */
    int aktifimageButon = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Common.DegerOku(pActivity);
        super.onCreate(savedInstanceState);
        // Dark mode picks the alternative or the plain dark layout with a matching style;
        // otherwise the default layout and theme stay.
        if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema) {
            setContentView(R.layout.alt_is_emri_isebasla);
            pActivity.setTheme(R.style.DarkThemeAlternatifIsEmriIseBaslama);
        } else if (GlobalCL.DarkTheme == 1) {
            setContentView(R.layout.dark_is_emri_isebasla);
            pActivity.setTheme(R.style.DarkThemeIsEmriIseBaslama);
        } else {
            setContentView(R.layout.is_emri_isebasla);
        }
        // Keeps the display on while the form is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Offline changes are waiting to be uploaded.
        GlobalCL.offlineGuncelleYap = true;

        isEmri = findViewById(R.id.isEmriIseBaslaIsEmri);
        isEmriAciklamasi = findViewById(R.id.isEmriIseBaslaIsAciklama);
        isEmriAdres = findViewById(R.id.isEmriIseBaslaAdres);
        isEmriTarihi = findViewById(R.id.isEmriIseBaslaIsTarihi);
        isEmriDetayKullaniciAdi = findViewById(R.id.isEmriIseBaslaKullaniciAdi);
        isEmriDetayKullaniciSoyadi = findViewById(R.id.isEmriIseBaslaKullaniciSoyadi);
        isEmriDetayKullaniciTelefon = findViewById(R.id.isEmriIseBaslaKullaniciTelefon);
        isEmriIseBaslaHizmetTuru = findViewById(R.id.isEmriIseBaslaHizmetTuru);
        isEmriIseBaslaHizmetKonu = findViewById(R.id.isEmriIseBaslaHizmetKonu);
        eklenecekLinearLayout = findViewById(R.id.IseBaslaekleneceklayout);
        isEmriDetaybackbutton = findViewById(R.id.isEmriIseBaslamabackbutton);
        isemriIseBasla_btnIsiBitir = findViewById(R.id.isemriIseBasla_btnIsiBitir);
        isemriIseBasla_btnIsiKaydet = findViewById(R.id.isemriIseBasla_btnIsiKaydet);

        // Calling another team, changing the service and the excavation permit need the server.
        findViewById(R.id.isemriIseBasla_btnDevret).setVisibility(View.GONE);
        findViewById(R.id.btn_ise_baslama_hizmetdegis).setVisibility(View.GONE);
        findViewById(R.id.isEmriIseBaslaKaziRuhsati).setVisibility(View.GONE);

        isEmriDetaybackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListeyeDon();
            }
        });
        isemriIseBasla_btnIsiKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerileriKaydet();
            }
        });
        isemriIseBasla_btnIsiBitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draft is deleted only after the values are written and the status is set. A
                // refused or failed close therefore leaves the draft for another try.
                if (Common.MesajOnay(pActivity, "İşi Kapatma", "İşi Kapatmak İstediğinize Emin Misiniz ? ")) {
                    if (IseBaslamaVeriKayit()) {
                        IsEmriDurumKayit(GlobalCL.isdurumIsiKapat);
                        DbIseBaslamaVerileriKayit dbIseBaslamaVerileriKayit = new DbIseBaslamaVerileriKayit(pActivity);
                        dbIseBaslamaVerileriKayit.TabloCreate(false);
                        dbIseBaslamaVerileriKayit.Sil("" + isEmriHavuzDetayId);
                        dbIseBaslamaVerileriKayit.close();
                        ListeyeDon();
                    }
                }
            }
        });

        // The order is required: the first step sets the ids and fills ekranListe, the second
        // sizes the arrays from it, and the third puts draft values into those arrays' views.
        IsEmriDetayDoldur();
        IseBaslamaEkranDoldur();
        VerileriGetir();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Common.DegerOku(pActivity);
        Common.InternetKontrolOffline(pActivity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the list through ListeyeDon instead of the default handling, and false is
        // returned for the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ListeyeDon();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void ListeyeDon() {
        // Closes the list's loading dialog if it is still showing and resets
        // GlobalCL.isEmriButonDurum to isdurumBasla. It then opens a fresh list and finishes this
        // screen so back does not return here.
        if (OfflineIsEmriListesi.yukleniyorDialog != null)
            OfflineIsEmriListesi.yukleniyorDialog.dismiss();
        GlobalCL.isEmriButonDurum = GlobalCL.isdurumBasla;
        Intent isemriListesi = new Intent(pActivity, OfflineIsEmriListesi.class);
        startActivity(isemriListesi);
        finish();
    }

    /**
     * Fills the job header from the local list row of the "id" extra (HavuzDetayId). The service
     * names come from the extras when the en-route screen sent them, else from the row.
     */
    public void IsEmriDetayDoldur() {
        Bundle extras = getIntent().getExtras();
        OfflineIsEmriListesiCL isEmriListesiCL = new OfflineIsEmriListesiCL();
        String hizmetTuru = null;
        String hizmetKonu = null;
        if (extras != null) {
            // The "id" extra must be a decimal string; Long.valueOf throws NumberFormatException
            // on null or any other text.
            isEmriHavuzDetayId = Long.valueOf(extras.getString("id"));
            hizmetTuru = extras.getString("hizmetTuru");
            hizmetKonu = extras.getString("hizmetKonu");
            DbIsEmriListesi dbIsEmriListesi = new DbIsEmriListesi(pActivity);
            isEmriListesiCL = dbIsEmriListesi.OkuId(isEmriHavuzDetayId);
            dbIsEmriListesi.close();
        }
        // Without extras the list object is the blank one made above, so the header and ids take
        // its empty values.
        isEmriHavuzId = isEmriListesiCL.HavuzId;
        // A service name passed in the extras wins over the row's. It is also the name used below
        // to pick the form fields.
        if (hizmetTuru == null)
            hizmetTuru = isEmriListesiCL.HizmetTuruAdi;
        if (hizmetKonu == null)
            hizmetKonu = isEmriListesiCL.HizmetKonuAdi;

        isEmri.setText(String.valueOf(isEmriListesiCL.HavuzId));
        isEmriAciklamasi.setText(isEmriListesiCL.BilgiAciklama);
        // A blank description is replaced by the type and topic names joined with "->".
        if (isEmriAciklamasi.getText().toString().trim().equals(""))
            isEmriAciklamasi.setText(isEmriListesiCL.HizmetTuruAdi + "->" + isEmriListesiCL.HizmetKonuAdi);
        isEmriAdres.setText(isEmriListesiCL.AcikAdres);
        isEmriTarihi.setText(isEmriListesiCL.GelisTarihi);
        isEmriDetayKullaniciAdi.setText(isEmriListesiCL.Adi);
        // Blank first and last names fall back to GlobalCL.BirimAdi and GlobalCL.EkipAdi.
        if (isEmriDetayKullaniciAdi.getText().toString().trim().equals(""))
            isEmriDetayKullaniciAdi.setText(GlobalCL.BirimAdi);
        isEmriDetayKullaniciSoyadi.setText(isEmriListesiCL.Soyadi);
        if (isEmriDetayKullaniciSoyadi.getText().toString().trim().equals(""))
            isEmriDetayKullaniciSoyadi.setText(GlobalCL.EkipAdi);
        isEmriDetayKullaniciTelefon.setText(isEmriListesiCL.CepTelefonu);
        isEmriIseBaslaHizmetTuru.setText(hizmetTuru);
        isEmriIseBaslaHizmetKonu.setText(hizmetKonu);

        // The form rows of this service type and topic, in menu order.
        DbIseBaslamaEkran dbIseBaslamaEkran = new DbIseBaslamaEkran(pActivity);
        OfflineCType offlineCTypeEkran = dbIseBaslamaEkran.Oku();
        dbIseBaslamaEkran.close();
        for (OfflineIseBaslamaEkranCL ekranCL : offlineCTypeEkran.OfflineIseBaslamaEkranCLibList) {
            // Fields are matched by exact service type and topic names, not by ids. A name
            // differing in any character leaves that field off the form.
            if (ekranCL.HizmetTuruAdi.equals(hizmetTuru) && ekranCL.HizmetKonuAdi.equals(hizmetKonu))
                ekranListe.add(ekranCL);
        }
        // Collections.sort is stable, so fields with equal MenuSirasi keep their table order. The
        // sorted positions 0, 1, 2… become the field indexes; MenuSirasi itself is not stored.
        Collections.sort(ekranListe, new Comparator<OfflineIseBaslamaEkranCL>() {
            @Override
            public int compare(OfflineIseBaslamaEkranCL o1, OfflineIseBaslamaEkranCL o2) {
                return Long.compare(o1.MenuSirasi, o2.MenuSirasi);
            }
        });
    }

    /**
     * Builds one row per form field: a list (items of the field from IEMRITEMLISTE), a number or
     * long text box, a photo, or the stock picker (IEMRSTOK) whose added rows go to stokList.
     */
    public void IseBaslamaEkranDoldur() {
        // Each array gets one slot per field, and only the array matching the field's type gets a
        // view there. The others stay null at that slot, which is how the save, restore and close
        // methods tell the type.
        int adet = ekranListe.size();
        cb_spinneritem = new ComboBox[adet];
        editTextRel = new EditText[adet];
        imageview = new ImageView[adet];
        resimBase64 = new String[adet];

        for (int i = 0; i < adet; i++) {
            OfflineIseBaslamaEkranCL ekranCL = ekranListe.get(i);
            resimBase64[i] = "";
            // Rows have weightSum 3: the label takes 1 and the control 2.
            LinearLayout linearLayout = linearLayoutOlustur();
            linearLayout.addView(textViewOlustur(ekranCL.KisaAdi, 1));
            eklenecekLinearLayout.addView(linearLayout);

            // A field type outside the four handled here gets only its label and saves no value.
            if (ekranCL.KolonTipi == GlobalCL.KolonTipiListe) {
                Spinner spinner = SpinnerOlustur(2);
                linearLayout.addView(spinner);
                DbIsEmriIseBaslamaItemListe dbIsEmriIseBaslamaItemListe = new DbIsEmriIseBaslamaItemListe(pActivity);
                // Items are read per field, by the field's Id.
                OfflineCType offlineCTypeItem = dbIsEmriIseBaslamaItemListe.OkuHizmetDetayId(ekranCL.Id);
                dbIsEmriIseBaslamaItemListe.close();
                cb_spinneritem[i] = new ComboBox(pActivity, spinner);
                for (int j = 0; j < offlineCTypeItem.OfflineIseBaslamaItemListeCLibList.size(); j++) {
                    cb_spinneritem[i].Ekle(offlineCTypeItem.OfflineIseBaslamaItemListeCLibList.get(j).Id, offlineCTypeItem.OfflineIseBaslamaItemListeCLibList.get(j).Adi);
                }
                cb_spinneritem[i].ComboBoxDoldur();
            } else if (ekranCL.KolonTipi == GlobalCL.KolonTipiRakam || ekranCL.KolonTipi == GlobalCL.KolonTipiUzunMetin) {
                editTextRel[i] = editTextOlustur(2);
                linearLayout.addView(editTextRel[i]);
            } else if (ekranCL.KolonTipi == GlobalCL.KolonTipiFotograf) {
                imageview[i] = new ImageView(pActivity);
                // Label 1, picture 1.5 and button 0.5 fill the row's weight of 3; the picture is
                // 150 pixels high.
                imageview[i].setLayoutParams(new LinearLayout.LayoutParams(0, 150, 1.5f));
                Button imagebutton = new Button(pActivity);
                imagebutton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
                imagebutton.setBackgroundResource(R.drawable.icon_resim_ekle);
                // Copied to a final so each button opens the picker for its own field.
                final int pId = i;
                imagebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ResimEkle(pId);
                    }
                });
                linearLayout.addView(imageview[i]);
                linearLayout.addView(imagebutton);
            } else if (ekranCL.KolonTipi == GlobalCL.KolonTipiStok) {
                // A stock field sets no array slot; its values collect in stokList instead.
                StokSatiriOlustur(linearLayout);
            }
        }
    }

    public void StokSatiriOlustur(LinearLayout linearLayout) {
        // Picker row weights are label 1, stock spinner 1, amount 0.6 and add button 0.4, summing
        // to the row's 3.
        Spinner spinner = SpinnerOlustur(1);
        EditText editText = editTextOlustur(0.6f);
        editText.setHint("Miktar");
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button button = new Button(pActivity);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f));
        button.setBackgroundResource(R.drawable.buton_isemriisebaslamastok);
        button.setTextColor(Color.WHITE);
        button.setText("+");
        linearLayout.addView(spinner);
        linearLayout.addView(editText);
        linearLayout.addView(button);

        // The added stock rows are listed under the picker.
        LinearLayout linearLayoutStokListe = new LinearLayout(pActivity);
        linearLayoutStokListe.setOrientation(LinearLayout.VERTICAL);
        // Added after the picker row, so the added items list right under it. Each stock field
        // gets its own list view, but all of them feed stokList.
        eklenecekLinearLayout.addView(linearLayoutStokListe);

        // Every stock item in IEMRSTOK is offered, whatever the service.
        DbIseBaslamaStok dbIseBaslamaStok = new DbIseBaslamaStok(pActivity);
        OfflineCType offlineCTypeStok = dbIseBaslamaStok.Oku();
        dbIseBaslamaStok.close();
        ComboBox cb_spinner = new ComboBox(pActivity, spinner);
        for (int j = 0; j < offlineCTypeStok.OfflineIseBaslamaStokCLibList.size(); j++) {
            cb_spinner.Ekle(offlineCTypeStok.OfflineIseBaslamaStokCLibList.get(j).Id, offlineCTypeStok.OfflineIseBaslamaStokCLibList.get(j).Adi);
        }
        cb_spinner.ComboBoxDoldur();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item is added only with a stock selected (id above 0) and a non-blank amount.
                // The number input type keeps the amount to digits, so Long.valueOf gets a whole
                // number.
                if (cb_spinner.SecilenIdGoster() > 0 && !editText.getText().toString().trim().equals("")) {
                    StokCL stokCL = new StokCL();
                    stokCL.Id = cb_spinner.SecilenIdGoster();
                    stokCL.Adi = cb_spinner.SecilenAdiGoster();
                    stokCL.Miktar = Long.valueOf(editText.getText().toString().trim());
                    // Adding the same item twice keeps two entries; IseBaslamaVeriKayit adds both
                    // into one stored row.
                    stokList.add(stokCL);

                    // Listed row weights are name 2, amount 0.5 and remove button 0.5.
                    LinearLayout linearLayoutStok = linearLayoutOlustur();
                    linearLayoutStok.addView(textViewOlustur(stokCL.Adi, 2));
                    linearLayoutStok.addView(textViewOlustur("" + stokCL.Miktar, 0.5f));
                    Button btnsil = new Button(pActivity);
                    btnsil.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
                    btnsil.setBackgroundResource(R.drawable.is_emri_ise_baslama_stok_table_button);
                    btnsil.setTextColor(Color.WHITE);
                    btnsil.setText("-");
                    btnsil.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes this entry and its row, so a removed item is never written
                            // when the job is closed.
                            stokList.remove(stokCL);
                            linearLayoutStokListe.removeView(linearLayoutStok);
                        }
                    });
                    linearLayoutStok.addView(btnsil);
                    linearLayoutStokListe.addView(linearLayoutStok);
                    // Only the amount is cleared; the spinner keeps its choice for the next
                    // addition.
                    editText.setText("");
                }
            }
        });
    }

    /**
     * Base container for every form line: horizontal, full width and weightSum 3. Children with
     * zero width and a weight share the width in proportion.
     */
    public LinearLayout linearLayoutOlustur() {
        LinearLayout linearLayout = new LinearLayout(pActivity);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setWeightSum(3);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(30, 10, 20, 10);
        return linearLayout;
    }

    public TextView textViewOlustur(String pDeger, float pAgirlik) {
        TextView textView = new TextView(pActivity);
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, pAgirlik));
        textView.setText(pDeger);
        // All labels share one id, and spinners and text boxes share another. This class reaches
        // them through the arrays, never by id.
        textView.setId(R.id.isemriisebaslamatextViewitemid);
        return textView;
    }

    public Spinner SpinnerOlustur(float pAgirlik) {
        Spinner spinner = new Spinner(pActivity);
        spinner.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, pAgirlik));
        spinner.setId(R.id.isemriisebaslamaitemid);
        return spinner;
    }

    public EditText editTextOlustur(float pAgirlik) {
        EditText editText = new EditText(pActivity);
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, pAgirlik));
        editText.setId(R.id.isemriisebaslamaitemid);
        return editText;
    }

    public void ResimEkle(int pId) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
        View dialogView = pActivity.getLayoutInflater().inflate(R.layout.dialog_resim_ekleme, null);
        dialogBuilder.setView(dialogView);
        Button isemri_btn_isebaslamakameraac = (Button) dialogView.findViewById(R.id.isemri_btn_isebaslamakameraac);
        Button isemri_btn_isebaslamagaleriac = (Button) dialogView.findViewById(R.id.isemri_btn_isebaslamagaleriac);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // Remembered before either choice so onActivityResult gives the picture to this field.
        // Opening another picker before the result arrives moves it.
        aktifimageButon = pId;

        isemri_btn_isebaslamagaleriac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // The gallery result comes back under galeriCode.
                startActivityForResult(intent, galeriCode);
                alertDialog.dismiss();
            }
        });
        isemri_btn_isebaslamakameraac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission this only asks for it and leaves the dialog open; the
                // camera starts on a later tap once the permission is granted.
                if (ContextCompat.checkSelfPermission(pActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CAMERA}, kameraPermissionCode);
                } else {
                    // With no output file given, the capture intent returns a small thumbnail
                    // bitmap in the "data" extra, which onActivityResult reads.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), kameraPermissionCode);
                    alertDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data change nothing.
        if (resultCode != RESULT_OK || data == null)
            return;
        if (requestCode == galeriCode) {
            try {
                InputStream inputstream = getContentResolver().openInputStream(data.getData());
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at a quarter of the width and height, one sixteenth of the pixels: a
                // 4000x3000 picture arrives as 1000x750.
                options.inSampleSize = 4;
                // A stream that cannot be decoded yields null, which ResimAta ignores.
                ResimAta(aktifimageButon, BitmapFactory.decodeStream(inputstream, null, options));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == kameraPermissionCode && data.getExtras() != null) {
            // The thumbnail goes to the field stored in aktifimageButon.
            ResimAta(aktifimageButon, (Bitmap) data.getExtras().get("data"));
        }
    }

    /**
     * Shows the photo of field pId and keeps it as Base64 JPEG for IEMREKIPDETAY.DETAYDEGERRESIM.
     */
    public void ResimAta(int pId, Bitmap image) {
        // A null bitmap leaves the field's earlier picture and its Base64 as they were.
        if (image == null)
            return;
        imageview[pId].setImageBitmap(image);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encoded as JPEG at quality 80, so a gallery, camera or restored picture is kept in
        // the same form whatever its source.
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        resimBase64[pId] = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Saves the draft: one IEMRISEBASLAMAVERILERIKAYDET row per field with MenuSira = field index
     * and KolonTipi; a list keeps the selected item id, a text box its text, a photo the path of
     * its JPEG file, as the online form does.
     */
    public void VerileriKaydet() {
        DbIseBaslamaVerileriKayit dbIseBaslamaVerileriKayit = new DbIseBaslamaVerileriKayit(pActivity);
        dbIseBaslamaVerileriKayit.TabloCreate(false);
        // This job's earlier draft rows are deleted first, so the draft always mirrors the form as
        // it is now.
        dbIseBaslamaVerileriKayit.Sil("" + isEmriHavuzDetayId);
        for (int i = 0; i < ekranListe.size(); i++) {
            IseBaslamaVerileriKaydetCL iseBaslamaVerileriKaydetCL = new IseBaslamaVerileriKaydetCL();
            iseBaslamaVerileriKaydetCL.Id = dbIseBaslamaVerileriKayit.OkuSonId();
            iseBaslamaVerileriKaydetCL.HavuzId = "" + isEmriHavuzId;
            iseBaslamaVerileriKaydetCL.HavuzDetayId = "" + isEmriHavuzDetayId;
            // The field's position, not MenuSirasi, so VerileriGetir can put the value back at the
            // same index.
            iseBaslamaVerileriKaydetCL.MenuSira = i;
            iseBaslamaVerileriKaydetCL.KolonTipi = ekranListe.get(i).KolonTipi;
            // Stock fields, and photo fields without a picture, match no branch and are saved
            // without a Deger set here. The stock list itself is not part of the draft.
            if (cb_spinneritem[i] != null) {
                iseBaslamaVerileriKaydetCL.Deger = "" + cb_spinneritem[i].SecilenIdGoster();
            } else if (editTextRel[i] != null) {
                iseBaslamaVerileriKaydetCL.Deger = editTextRel[i].getText().toString();
            } else if (imageview[i] != null && !resimBase64[i].equals("")) {
                // One file per job and field, for example IMG_H15_HD230_2.jpg for pool 15, detail
                // 230, field 2; saving again overwrites it.
                File resimDosyasi = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_H" + isEmriHavuzId + "_HD" + isEmriHavuzDetayId + "_" + i + ".jpg");
                try {
                    FileOutputStream fOut = new FileOutputStream(resimDosyasi);
                    fOut.write(Base64.decode(resimBase64[i], Base64.DEFAULT));
                    fOut.close();
                    iseBaslamaVerileriKaydetCL.Deger = resimDosyasi.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            DbSonucu dbSonucu = dbIseBaslamaVerileriKayit.Kayit(iseBaslamaVerileriKaydetCL);
            // On a failed insert the rows already written stay, and the remaining fields are not
            // saved.
            if (dbSonucu.HataVarMi) {
                dbIseBaslamaVerileriKayit.close();
                Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj);
                return;
            }
        }
        dbIseBaslamaVerileriKayit.close();
        Common.MesajUzunGoster(pActivity, "Veriler Kaydedildi");
    }

    /**
     * Puts a saved draft of this job back into the form.
     */
    public void VerileriGetir() {
        DbIseBaslamaVerileriKayit dbIseBaslamaVerileriKayit = new DbIseBaslamaVerileriKayit(pActivity);
        dbIseBaslamaVerileriKayit.TabloCreate(false);
        IseBaslamaVerileriKaydetCType iseBaslamaVerileriKaydetCType = dbIseBaslamaVerileriKayit.OkuString("" + isEmriHavuzDetayId);
        dbIseBaslamaVerileriKayit.close();
        for (IseBaslamaVerileriKaydetCL kayit : iseBaslamaVerileriKaydetCType.IseBaslamaVerileriKaydetOkuCLibList) {
            // Skips rows placed past the end of the form, rows whose KolonTipi no longer matches
            // the field at that index, and rows with an empty value. A changed form definition
            // therefore cannot put a value into the wrong kind of view.
            int i = (int) kayit.MenuSira;
            if (i >= ekranListe.size() || ekranListe.get(i).KolonTipi != kayit.KolonTipi || kayit.Deger.equals(""))
                continue;
            // Only an all-digit value is taken as a list item id. A photo path that is missing or
            // unreadable gives null from decodeFile, so that field stays empty. A restored picture
            // is re-encoded into resimBase64, so closing sends it.
            if (cb_spinneritem[i] != null && kayit.Deger.matches("[0-9]+"))
                cb_spinneritem[i].SecById(Long.parseLong(kayit.Deger));
            else if (editTextRel[i] != null)
                editTextRel[i].setText(kayit.Deger);
            else if (imageview[i] != null)
                ResimAta(i, BitmapFactory.decodeFile(kayit.Deger));
        }
    }

    /**
     * Checks the required fields, then writes one IEMREKIPDETAY row per field and the stock used
     * to IEMRSTOKKAYIT. Returns false, with a message, when a required field is empty or a write
     * fails.
     */
    public boolean IseBaslamaVeriKayit() {
        // All required fields are checked before anything is written, so one empty field stops the
        // close with no rows written.
        for (int i = 0; i < ekranListe.size(); i++) {
            if (ekranListe.get(i).ZorunluMu != 1)
                continue;
            long kolonTipi = ekranListe.get(i).KolonTipi;
            // Counts as empty: no list item selected (id 0 or less), blank text after trimming, no
            // picture, or no stock added in any stock field.
            if ((kolonTipi == GlobalCL.KolonTipiListe && cb_spinneritem[i].SecilenIdGoster() <= 0)
                    || ((kolonTipi == GlobalCL.KolonTipiRakam || kolonTipi == GlobalCL.KolonTipiUzunMetin) && editTextRel[i].getText().toString().trim().equals(""))
                    || (kolonTipi == GlobalCL.KolonTipiFotograf && resimBase64[i].equals(""))
                    || (kolonTipi == GlobalCL.KolonTipiStok && stokList.isEmpty())) {
                Common.MesajUzunGoster(pActivity, "Lütfen İş Bilgilerini Boş Girmeyiniz");
                return false;
            }
        }

        DbIsEmriEkipDetay dbIsEmriEkipDetay = new DbIsEmriEkipDetay(pActivity);
        dbIsEmriEkipDetay.TabloCreate(false);
        for (int i = 0; i < ekranListe.size(); i++) {
            // One row per field, each stamped with the date and time of this call.
            OfflineIseBaslamaKayitCL offlineIseBaslamaKayitCL = new OfflineIseBaslamaKayitCL();
            offlineIseBaslamaKayitCL.IemrHavuzId = isEmriHavuzId;
            offlineIseBaslamaKayitCL.IemrHavuzDetayId = isEmriHavuzDetayId;
            offlineIseBaslamaKayitCL.IemrHizmetKonuDetayId = ekranListe.get(i).Id;
            offlineIseBaslamaKayitCL.Tarih = Common.TarihGetir();
            offlineIseBaslamaKayitCL.Saat = Common.SaatGetir();
            if (cb_spinneritem[i] != null) {
                // A list stores both the chosen item id and its shown name.
                offlineIseBaslamaKayitCL.IemrHizmetKonuDetayListeId = cb_spinneritem[i].SecilenIdGoster();
                offlineIseBaslamaKayitCL.DetayDeger = cb_spinneritem[i].SecilenAdiGoster();
            } else if (editTextRel[i] != null) {
                offlineIseBaslamaKayitCL.DetayDeger = editTextRel[i].getText().toString();
            } else if (imageview[i] != null) {
                // A photo field without a picture writes the empty string.
                offlineIseBaslamaKayitCL.DetayDegerResim = resimBase64[i];
            } else if (ekranListe.get(i).KolonTipi == GlobalCL.KolonTipiStok) {
                // A stock field only gets the Stok flag; the amounts go to IEMRSTOKKAYIT below.
                offlineIseBaslamaKayitCL.Stok = 1;
            }
            DbSonucu dbSonucu = dbIsEmriEkipDetay.Kayit(offlineIseBaslamaKayitCL);
            if (dbSonucu.HataVarMi) {
                Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }
        dbIsEmriEkipDetay.close();

        // IEMRSTOKKAYIT keeps one row per stock item, so the amount is added to what is already
        // there until the upload empties the table.
        DbIseBaslamaStokKayit dbIseBaslamaStokKayit = new DbIseBaslamaStokKayit(pActivity);
        dbIseBaslamaStokKayit.TabloCreate(false);
        for (StokCL stokCL : stokList) {
            // With 3 already stored for an item and 2 entered, 5 is written. The same item added
            // as 2 and 3 reaches 8, since the second read sees the first write. The sum is kept in
            // the stokList entry itself.
            stokCL.Miktar = stokCL.Miktar + dbIseBaslamaStokKayit.OkuId(stokCL.Id).Miktar;
            DbSonucu dbSonucu = dbIseBaslamaStokKayit.Kayit(stokCL);
            if (dbSonucu.HataVarMi) {
                Common.MesajUyari(pActivity, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }
        dbIseBaslamaStokKayit.close();
        return true;
    }

    /**
     * Records status pDurum of the open job as OfflineIsEmriIntikal does: pool, pool detail, list,
     * then a movement row.
     */
    public void IsEmriDurumKayit(int pDurum) {
        // The status goes to the pool first, then to the detail's crew status, then to the list
        // row that the offline list shows.
        DbIsEmriHavuz dbIsEmriHavuz = new DbIsEmriHavuz(pActivity);
        dbIsEmriHavuz.HavuzDurumUpdate(isEmriHavuzId, pDurum);
        dbIsEmriHavuz.close();

        DbIsEmriHavuzDetay dbIsEmriHavuzDetay = new DbIsEmriHavuzDetay(pActivity);
        dbIsEmriHavuzDetay.EkipDurumUpdate(isEmriHavuzDetayId, pDurum, "");
        dbIsEmriHavuzDetay.close();

        DbIsEmriListesi dbIsEmriListesi = new DbIsEmriListesi(pActivity);
        dbIsEmriListesi.EkipDurumUpdate(isEmriHavuzDetayId, pDurum);
        dbIsEmriListesi.close();

        OfflineHavuzDetayHareketCL offlineHavuzDetayHareketCL = new OfflineHavuzDetayHareketCL();
        offlineHavuzDetayHareketCL.Saat = Common.SaatGetir();
        // Tarih holds the date plus the time with seconds, while Saat holds the time alone.
        offlineHavuzDetayHareketCL.Tarih = Common.TarihGetir() + " " + Common.SaatSaniyeGetir();
        offlineHavuzDetayHareketCL.HavuzDetayId = isEmriHavuzDetayId;
        offlineHavuzDetayHareketCL.IemrEkipDurumId = pDurum;
        // Without a current location the coordinates fall back to the last position kept in
        // GlobalCL.
        Location konum = Common.KonumGetir(pActivity);
        offlineHavuzDetayHareketCL.KoordinatX = konum != null ? String.valueOf(konum.getLatitude()) : GlobalCL.xSonKonum;
        offlineHavuzDetayHareketCL.KoordinatY = konum != null ? String.valueOf(konum.getLongitude()) : GlobalCL.ySonKonum;

        DbIsEmriHavuzDetayHareket dbIsEmriHavuzDetayHareket = new DbIsEmriHavuzDetayHareket(pActivity);
        dbIsEmriHavuzDetayHareket.Kayit(offlineHavuzDetayHareketCL);
        dbIsEmriHavuzDetayHareket.close();
    }
}
