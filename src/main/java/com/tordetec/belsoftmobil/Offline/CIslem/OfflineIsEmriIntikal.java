/*
 * Shows one offline work order loaded from the local DbIsEmriListesi table by the "id" extra, and
 * lets the crew start work, cancel the transfer (or stop work), cancel, or return the order.
 * onStart calls IsEmriDetayDoldur, which loads the record, stores its pool and pool-detail ids in
 * the static AcikHavuzId and AcikHavuzDetayId, fills the text views and builds the two service
 * spinners. The start, transfer-cancel and return buttons go through IsEmriDetayButonlar. For
 * return or cancel statuses it opens the reason dialog; for the others it writes the new status to
 * the pool, pool-detail and list tables and records a movement with time and location. Status
 * writes use whichever ids IsEmriDetayDoldur stored last, so it must run before any button is
 * used.
 */
package com.tordetec.belsoftmobil.Offline.CIslem;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuz;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetayHareket;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHizmetKonusu;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriIptalNedenleri;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriListesi;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.Menu.CIslem.Bilgiler;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIsEmriListesiCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

public class OfflineIsEmriIntikal extends AppCompatActivity {
    /**
     * Pool id of the order on screen, set by IsEmriDetayDoldur and read by every status write;
     * being static, it keeps its value across instances of this screen.
     */
    public static long AcikHavuzId = 0;
    /**
     * Pool-detail id of the order on screen, set with AcikHavuzId and used for the detail, list
     * and movement writes.
     */
    public static long AcikHavuzDetayId = 0;
    AppCompatActivity pActivity = this;
    TextView isEmri;
    TextView isEmriAciklamasi;
    TextView isEmriAdres;
    TextView isEmriIntikalAdresTarifi;
    TextView isEmriTarihi;
    ImageView isEmriDetaybackbutton;
    LinearLayout linearLayout;
    TextView isEmriDetayKullaniciAdi;
    TextView isEmriDetayKullaniciSoyadi;
    /**
     * Detail id taken from the "id" extra. It is passed on when this screen reopens itself or
     * opens the start screen, and it is the key for HizmetUpdate.
     */
    public long isEmriHavuzDetayId = 0;
    TextView isEmriDetayKullaniciTelefon;
    Button isemriIntikal_btnIntikalIptalEt;
    Button isemriIntikal_btnIptalEt;
    Button isemriIntikal_btnTransferEt;
    Button isemriIntikal_btnIseBasla;
    LinearLayout layoutIsEmriIsTuru;
    ComboBox cb_hizmetkonu;
    ComboBox cb_hizmetturu;
    ArrayAdapter<String> adapter;
    LinearLayout eklenecekLinearLayout;
    public int flag_spinner = 0;
    /**
     * Status sent by the transfer-cancel button: isdurumIntikalIptal by default, switched to
     * isdurumIsiDurdur by IsEmriDetayDoldur when the "isbirak" extra is "true".
     */
    int intikalButon=GlobalCL.isdurumIntikalIptal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen from two global flags: dark plus alternative theme, dark only, or
        // otherwise the light layout.
        if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema){
            setContentView(R.layout.alt_is_emri_intikal);
        }
        else if (GlobalCL.DarkTheme == 1){
            setContentView(R.layout.dark_is_emri_intikal);
        }
        else {
            setContentView(R.layout.is_emri_intikal);
        }

        // Only the two dark variants apply a style here; the light case sets none.
        if (GlobalCL.DarkTheme == 1 && GlobalCL.AlternatifTema){
            pActivity.setTheme(R.style.DarkThemeAlternatifIsEmriIntikal);
        }
        else if (GlobalCL.DarkTheme == 1){
            pActivity.setTheme(R.style.DarkThemeIsEmriIntikal);
        }

        GlobalCL.offlineGuncelleYap=true;
        isEmri = (TextView) findViewById(R.id.isEmriIntikalIsEmri);
        isEmriAciklamasi = (TextView) findViewById(R.id.isEmriIntikalIsAciklama);
        isEmriAdres = (TextView) findViewById(R.id.isEmriIntikalAdres);
        isEmriAdres = (TextView) findViewById(R.id.isEmriIntikalAdres);
        isEmriIntikalAdresTarifi = (TextView) findViewById(R.id.isEmriIntikalAdresTarifi);
        isEmriTarihi = (TextView) findViewById(R.id.isEmriIntikalIsTarihi);
        layoutIsEmriIsTuru = findViewById(R.id.isEmriIntikalLinearLayoutIsTuru);
        isEmriDetaybackbutton = (ImageView) findViewById(R.id.isEmriIntikalbackbutton);
        isEmriDetayKullaniciAdi = (TextView) findViewById(R.id.isEmriIntikalKullaniciAdi);
        isEmriDetayKullaniciSoyadi = (TextView) findViewById(R.id.isEmriIntikalKullaniciSoyadi);
        isEmriDetayKullaniciTelefon = (TextView) findViewById(R.id.isEmriIntikalKullaniciTelefon);
        eklenecekLinearLayout=findViewById(R.id.Intikalekleneceklayout);
        isemriIntikal_btnIseBasla=findViewById(R.id.isemriIntikal_btnIseBasla);
        isemriIntikal_btnIntikalIptalEt=findViewById(R.id.isemriIntikal_btnIntikalIptalEt);
        isemriIntikal_btnIptalEt=findViewById(R.id.isemriIntikal_btnIptalEt);

        // Without CALL_PHONE this tap only asks for it (request code 101) and dials nothing. With
        // it, the trimmed text must be exactly ten digits, so an empty or shorter number is
        // ignored.
        isEmriDetayKullaniciTelefon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CALL_PHONE}, 101);
                } else {
                    if (!(isEmriDetayKullaniciTelefon.getText().toString().trim().matches("")) && isEmriDetayKullaniciTelefon.getText().toString().trim().matches("[0-9]{10}")) {
                        String number = isEmriDetayKullaniciTelefon.getText().toString();
                        Character firstChar = isEmriDetayKullaniciTelefon.getText().charAt(0);

                        // A leading 0 is added when missing, so "5321234567" becomes
                        // "05321234567", while a number already starting with 0 is used as it is.
                        if (!firstChar.toString().trim().equals("0"))
                            number = "0" + number;
                        Uri call = Uri.parse("tel:" + number);
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        Intent aramaIntent = new Intent(Intent.ACTION_DIAL, call);
                        startActivity(aramaIntent);
                    }
                }
            }
        });
        isEmriDetaybackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OfflineIsEmriListesi.yukleniyorDialog must already exist. Both the back arrow and the
                // Back key dismiss it and reopen the list.
                OfflineIsEmriListesi.yukleniyorDialog.dismiss();
                Intent isemriListesi = new Intent(pActivity, OfflineIsEmriListesi.class);
                startActivity(isemriListesi);
                finish();
            }
        });
        // Start work runs only when Common.MesajOnay returns true. It saves the chosen service
        // type and topic ids, records status isdurumBasla, then opens OfflineIsEmriIseBasla with
        // the chosen names and the detail id. IsEmriDetayButonlar does not reopen this screen for
        // isdurumBasla.
        isemriIntikal_btnIseBasla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Common.MesajOnay(pActivity, "İşe Başlama", "İşe Başlamak İstediğinize Emin Misiniz ? ")) {
                    ProgressDialog alert = Common.MesajBilgiGoster(pActivity, "Lütfen Bekleyiniz");
                    DbIsEmriListesi dbIsEmriListesi = new DbIsEmriListesi(pActivity);
                    // cb_hizmetkonu is assigned only inside the service-type spinner's selection
                    // listener, so that listener must have run before this tap.
                    dbIsEmriListesi.HizmetUpdate(pActivity, isEmriHavuzDetayId, cb_hizmetturu.SecilenIdGoster(), cb_hizmetkonu.SecilenIdGoster());
                    dbIsEmriListesi.close();
                    IsEmriDetayButonlar(GlobalCL.isdurumBasla);
                    Intent intentIsEmriIseBasla = new Intent(pActivity, OfflineIsEmriIseBasla.class);
                    intentIsEmriIseBasla.putExtra("hizmetTuru", "" + cb_hizmetturu.SecilenAdiGoster());
                    intentIsEmriIseBasla.putExtra("hizmetKonu", "" + cb_hizmetkonu.SecilenAdiGoster());
                    intentIsEmriIseBasla.putExtra("id", "" + isEmriHavuzDetayId);
                    startActivity(intentIsEmriIseBasla);
                    alert.dismiss();
                    finish();
                }
            }
        });
        // Writes the status held in intikalButon and goes back to the list. IsEmriDetayButonlar
        // reopens nothing for transfer-cancel or stop-work, so the list is the only screen opened
        // here.
        isemriIntikal_btnIntikalIptalEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Common.MesajOnay(pActivity, "İntikal", "İntikali İptal Etmek İstediğinize Emin Misiniz ? ")) {
                    IsEmriDetayButonlar(intikalButon);
                    Intent isemriListesi = new Intent(pActivity, OfflineIsEmriListesi.class);
                    startActivity(isemriListesi);
                    finish();
                }
            }
        });
        // Return only opens the reason dialog; nothing is written until a reason is chosen and
        // confirmed there.
        isemriIntikal_btnIptalEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsEmriDetayButonlar(GlobalCL.isdurumIade);
            }
        });
        // Shake handling is wired only for the non-alternative layouts; the alternative layout's
        // top bar is wired in onStart instead.
        if (!GlobalCL.AlternatifTema){
            CihazSallama();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by hand: it reopens the list and closes this screen. Every other key
        // goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            OfflineIsEmriListesi.yukleniyorDialog.dismiss();
            Intent isemriListesi = new Intent(pActivity, OfflineIsEmriListesi.class);
            startActivity(isemriListesi);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on every start, so the order is reloaded and the views refilled each time the screen
     * comes back; the spinner rows are guarded against being added twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Common.DegerOku(pActivity);
        IsEmriDetayDoldur();
        Common.InternetKontrolOffline(pActivity);
        if (GlobalCL.AlternatifTema){
            AlternatifTemaButonlar();
        }
    }

    /**
     * Collects the logo and bottom bar views of the current layout and hands them all to
     * Common.CihazSallama.
     */
    public void CihazSallama() {
        ImageView maskiLogo = (ImageView) findViewById(R.id.maskiLogo);
        ConstraintLayout alt_butonlar = (ConstraintLayout) findViewById(R.id.alt_butonlar);
        ImageView alt_butonlar_logo = (ImageView) findViewById(R.id.alt_butonlar_logo);
        ImageView alt_butonlar_cikis = (ImageView) findViewById(R.id.alt_butonlar_cikis);
        ToggleButton alt_butonlar_flash = (ToggleButton) findViewById(R.id.alt_butonlar_flash);
        Button alt_butonlar_info = (Button) findViewById(R.id.alt_butonlar_info);

        Common.CihazSallama(pActivity, maskiLogo, alt_butonlar, alt_butonlar_logo, alt_butonlar_cikis, alt_butonlar_info, alt_butonlar_flash);

    }

    /**
     * Return and cancel statuses go to the reason dialog with nothing written here. Any other
     * status is mapped to a pool status, written to the pool, detail and list tables with a
     * movement record, and then this screen finishes. For example, with isdurumIntikalIptal the
     * pool gets havuzdurumEkibeAtandi, while the detail, the list and the movement record all get
     * isdurumYeniIs.
     */
    public void IsEmriDetayButonlar(int pDurum) {
        // The pool status defaults to the crew status itself, widened to long, for any status not
        // mapped below, such as isdurumIsiDurdur.
        long HavuzDurum = pDurum;
        // Keeps the status as passed in, because pDurum is replaced for transfer-cancel and the
        // reopen check below must see the original value.
        int ilkDurum = pDurum;
        if (pDurum == GlobalCL.isdurumIade || pDurum == GlobalCL.isdurumIptal) {
            DbIsEmriIptalNedenleri dbIsEmriIptalNedenleri = new DbIsEmriIptalNedenleri(pActivity);
            OfflineCType offlineCType = dbIsEmriIptalNedenleri.Oku();
            dbIsEmriIptalNedenleri.close();

            IsEmriDetayIptalNedenleriGoster(offlineCType, pDurum);
        }
        else {
            // Transfer and start both put the pool into havuzdurumIslemdeOlan.
            if (pDurum==GlobalCL.isdurumIntikal || pDurum==GlobalCL.isdurumBasla) {
                HavuzDurum = GlobalCL.havuzdurumIslemdeOlan;
            }
            if (pDurum==GlobalCL.isdurumIntikalIptal) {
                HavuzDurum = GlobalCL.havuzdurumEkibeAtandi;
                pDurum = GlobalCL.isdurumYeniIs;
            }
            DbIsEmriHavuz dbIsEmriHavuz = new DbIsEmriHavuz(pActivity);
            dbIsEmriHavuz.HavuzDurumUpdate(AcikHavuzId, HavuzDurum);
            dbIsEmriHavuz.close();

            DbIsEmriHavuzDetay dbIsEmriHavuzDetay = new DbIsEmriHavuzDetay(pActivity);
            dbIsEmriHavuzDetay.EkipDurumUpdate(AcikHavuzDetayId, pDurum,"");
            dbIsEmriHavuzDetay.close();

            DbIsEmriListesi dbIsEmriListesi = new DbIsEmriListesi(pActivity);
            dbIsEmriListesi.EkipDurumUpdate(AcikHavuzDetayId, pDurum);
            dbIsEmriListesi.close();

            OfflineHavuzDetayHareketCL offlineHavuzDetayHareketCL = new OfflineHavuzDetayHareketCL();
            // Saat holds the time alone, and Tarih holds the date followed by the time with
            // seconds.
            offlineHavuzDetayHareketCL.Saat = Common.SaatGetir();
            offlineHavuzDetayHareketCL.Tarih = Common.TarihGetir() + " " + Common.SaatSaniyeGetir();
            offlineHavuzDetayHareketCL.HavuzDetayId = AcikHavuzDetayId;
            offlineHavuzDetayHareketCL.IemrEkipDurumId = pDurum;
            // KoordinatX holds the latitude and KoordinatY the longitude, both as strings from
            // Common.KonumGetir.
            offlineHavuzDetayHareketCL.KoordinatX = String.valueOf(Common.KonumGetir(pActivity).getLatitude());
            offlineHavuzDetayHareketCL.KoordinatY = String.valueOf(Common.KonumGetir(pActivity).getLongitude());

            DbIsEmriHavuzDetayHareket dbIsEmriHavuzDetayHareket = new DbIsEmriHavuzDetayHareket(pActivity);
            dbIsEmriHavuzDetayHareket.Kayit(offlineHavuzDetayHareketCL);

            // Reopens this screen with the same detail id so the new status is shown, then
            // finishes the current instance. Start, transfer-cancel and stop-work open their own
            // next screen, so this screen is not reopened for them.
            if (ilkDurum != GlobalCL.isdurumBasla && ilkDurum != GlobalCL.isdurumIntikalIptal && ilkDurum != GlobalCL.isdurumIsiDurdur) {
                Intent intentIsEmriIntikal = new Intent(pActivity, OfflineIsEmriIntikal.class);
                intentIsEmriIntikal.putExtra("id", "" + isEmriHavuzDetayId);
                startActivity(intentIsEmriIntikal);
            }

            ProgressDialog progress = Common.MesajBilgiGoster(pActivity, "Lütfen Bekleyiniz");
            finish();
        }
        // Runs on both branches, after the reason dialog is shown or after the writes.
        Common.InternetKontrolOffline(pActivity);
    }

    /**
     * Builds the reason dialog from the reasons read in IsEmriDetayButonlar. Confirming needs a
     * reason id above 0. It then writes pDurum unmapped to the pool, writes it with the
     * explanation text to the detail, writes it to the list, and returns to the order list. No
     * movement record is written on this path.
     */
    public void IsEmriDetayIptalNedenleriGoster(OfflineCType cTypeIptal, int pDurum) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_is_emri_iptal_nedenleri, null);
        dialogBuilder.setView(dialogView);
        Button isemri_iptalneden_button = (Button) dialogView.findViewById(R.id.isemri_iptalneden_button);
        EditText isemri_iptalneden_aciklama = (EditText) dialogView.findViewById(R.id.isemri_iptalnedenaciklama);
        Spinner isemri_iptalneden_combobox = (Spinner) dialogView.findViewById(R.id.isemri_iptalneden_combobox);
        TextView isemri_iptalneden_textview = (TextView) dialogView.findViewById(R.id.isemri_iptalneden_textview);
        // The placeholder added next has id 0, and every check below treats only ids above 0 as a
        // real reason.
        ComboBox cb_iptalnedenleri=new ComboBox(pActivity,isemri_iptalneden_combobox);

        int kontrol = 0;
        // Cancel lists the reasons of Tip 1, return those of Tip 2.
        if (pDurum == GlobalCL.isdurumIptal) {
            kontrol = 1;
            isemri_iptalneden_button.setText("İşi İptal Et");
            isemri_iptalneden_textview.setText("İptal Nedenleri");
            cb_iptalnedenleri.Ekle(0,"İPTAL NEDENİ SEÇİNİZ");
        } else {
            kontrol = 2;
            isemri_iptalneden_button.setText("İşi İade Et");
            isemri_iptalneden_textview.setText("İade Nedenleri");
            cb_iptalnedenleri.Ekle(0,"İADE NEDENİ SEÇİNİZ");
        }

        // Keeps only the reasons whose Tip matches kontrol; for a cancel (kontrol 1), reasons of
        // Tip 2 are left out.
        for (int i = 0; i < cTypeIptal.OfflineIptalNedenleriCLibList.size(); i++) {
            if (kontrol == cTypeIptal.OfflineIptalNedenleriCLibList.get(i).Tip)
                cb_iptalnedenleri.Ekle(cTypeIptal.OfflineIptalNedenleriCLibList.get(i).Id, cTypeIptal.OfflineIptalNedenleriCLibList.get(i).Adi);
        }

        isemri_iptalneden_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a real reason copies its name into the explanation box, where it can
                // still be edited. Choosing the placeholder leaves the text unchanged.
                if(cb_iptalnedenleri.SecilenIdGoster()>0){
                    String deger=cb_iptalnedenleri.SecilenAdiGoster();
                    isemri_iptalneden_aciklama.setText(deger);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        cb_iptalnedenleri.ComboBoxDoldur();


        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        View.OnClickListener onClickListener = null;
        isemri_iptalneden_button.setOnClickListener(onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog writes to the order this screen shows (AcikHavuzId, AcikHavuzDetayId).
                if (cb_iptalnedenleri.SecilenIdGoster()>0) {
                    DbIsEmriHavuz dbIsEmriHavuz = new DbIsEmriHavuz(pActivity);
                    // Unlike IsEmriDetayButonlar, the pool status here is the crew status itself,
                    // with no mapping.
                    dbIsEmriHavuz.HavuzDurumUpdate(AcikHavuzId, pDurum);
                    dbIsEmriHavuz.close();

                    DbIsEmriHavuzDetay dbIsEmriHavuzDetay = new DbIsEmriHavuzDetay(pActivity);
                    dbIsEmriHavuzDetay.EkipDurumUpdate(AcikHavuzDetayId, pDurum, String.valueOf(isemri_iptalneden_aciklama.getText()));
                    dbIsEmriHavuzDetay.close();

                    DbIsEmriListesi dbIsEmriListesi = new DbIsEmriListesi(pActivity);
                    dbIsEmriListesi.EkipDurumUpdate(AcikHavuzDetayId, pDurum);
                    dbIsEmriListesi.close();

                    alertDialog.dismiss();
                    Intent isemriListesi = new Intent(pActivity, OfflineIsEmriListesi.class);
                    startActivity(isemriListesi);
                    finish();
                } else {
                    // With the placeholder still selected, nothing is written and the dialog stays
                    // open.
                    Toast.makeText(pActivity, "Bir Neden Seçiniz", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * When GlobalCL.isEmriClNo is 0, the "isEmriClass" extra is parsed from JSON with Gson and
     * stored in GlobalCL.isEmriCl. The order itself is then read from the local list by the "id"
     * extra.
     */
    public void IsEmriDetayDoldur() {
        if(GlobalCL.isEmriClNo==0) {
            Intent intent = getIntent();
            Gson gson = new Gson();
            IsEmriCL isEmriCl = gson.fromJson(intent.getStringExtra("isEmriClass"), IsEmriCL.class);
            GlobalCL.isEmriCl = isEmriCl;
        }
        Bundle extras = getIntent().getExtras();
        OfflineIsEmriListesiCL isEmriListesiCL=new OfflineIsEmriListesiCL();
        if (extras != null) {
            DbIsEmriListesi dbIsEmriListesi = new DbIsEmriListesi(pActivity);
            // The "id" extra must be a numeric string; Long.valueOf throws NumberFormatException
            // for anything else.
            isEmriListesiCL=dbIsEmriListesi.OkuId(Long.valueOf(extras.getString("id")));
            dbIsEmriListesi.close();
            isEmriHavuzDetayId = Long.valueOf(extras.getString("id"));
            // String.valueOf turns a missing "isbirak" into "null", so only an explicit "true"
            // switches the button to stop-work.
            String intikaldeger=String.valueOf(extras.getString("isbirak"));
            if(intikaldeger.trim().equals("true")){
                intikalButon=GlobalCL.isdurumIsiDurdur;
                isemriIntikal_btnIntikalIptalEt.setText("İşi Durdur");
            }

        }
        // Both static ids are overwritten on each load, so later status writes go to the order
        // loaded here.
        AcikHavuzId = Long.valueOf(isEmriListesiCL.HavuzId);
        AcikHavuzDetayId = Long.valueOf(isEmriListesiCL.HavuzDetayId);

        isEmri.setText(String.valueOf(isEmriListesiCL.HavuzId));
        isEmriAciklamasi.setText(String.valueOf(isEmriListesiCL.BilgiAciklama));
        isEmriAdres.setText(String.valueOf(isEmriListesiCL.AcikAdres));
        isEmriIntikalAdresTarifi.setText(String.valueOf(isEmriListesiCL.AdresTarifi));
        isEmriTarihi.setText(String.valueOf(isEmriListesiCL.GelisTarihi));
        isEmriDetayKullaniciAdi.setText(String.valueOf(isEmriListesiCL.Adi));
        // An empty name falls back to GlobalCL.BirimAdi and an empty surname to GlobalCL.EkipAdi.
        if (isEmriDetayKullaniciAdi.getText().toString().trim().matches(""))
            isEmriDetayKullaniciAdi.setText(GlobalCL.BirimAdi);
        isEmriDetayKullaniciSoyadi.setText(String.valueOf(isEmriListesiCL.Soyadi));
        if (isEmriDetayKullaniciSoyadi.getText().toString().trim().matches(""))
            isEmriDetayKullaniciSoyadi.setText(GlobalCL.EkipAdi);

        isEmriDetayKullaniciTelefon.setText(String.valueOf(isEmriListesiCL.CepTelefonu));
        IsEmriHizmetTuruKonusuDoldur(isEmriListesiCL);
    }

    public void IsEmriHizmetTuruKonusuDoldur(OfflineIsEmriListesiCL isEmriListesiCL) {
        // Builds two label and spinner rows, for service type and service topic. The spinners get
        // fixed ids so findViewById can find them below. This loop must therefore run before the
        // spinner lookups. The rows are appended to eklenecekLinearLayout only once.
        if (eklenecekLinearLayout.getChildCount() == 0)
        for(int i = 0; i < 2; i++) {
            LinearLayout linearLayout = IntikallinearLayoutOlustur(pActivity);
            TextView textView = IntikaltextViewOlustur(pActivity,i);
            Spinner spinner = IntikalSpinnerOlustur(pActivity,i);
            linearLayout.addView(textView);
            linearLayout.addView(spinner);
            eklenecekLinearLayout.addView(linearLayout);
        }

        // When the order has no explanation text, the field shows the type and topic names joined
        // by "->", so type A with topic B gives "A->B".
        String aciklama="";
        if(isEmriAciklamasi.getText().toString().trim().matches("")){
            aciklama+=isEmriListesiCL.HizmetTuruAdi;
            isEmriAciklamasi.setText(aciklama);
            aciklama+="->" +isEmriListesiCL.HizmetKonuAdi;
            isEmriAciklamasi.setText(aciklama);
        }

        // Both lists are read once per call. The topic list is captured by the listener below and
        // filtered again on every type selection.
        DbIsEmriHizmetTuru dbIsEmriHizmetTuru = new DbIsEmriHizmetTuru(pActivity);
        OfflineCType offlineCTypeHizmetTuru = dbIsEmriHizmetTuru.Oku();
        dbIsEmriHizmetTuru.close();

        DbIsEmriHizmetKonusu dbIsEmriHizmetKonusu = new DbIsEmriHizmetKonusu(pActivity);
        OfflineCType offlineCTypeHizmetKonusu = dbIsEmriHizmetKonusu.Oku();
        dbIsEmriHizmetKonusu.close();

        Spinner hizmetturu = (Spinner) findViewById(R.id.isemriintikalhizmetturu);
        cb_hizmetturu = new ComboBox(pActivity, hizmetturu);

        for (int j = 0; j < offlineCTypeHizmetTuru.OfflineHizmetTuruCLibList.size(); j++) {
            cb_hizmetturu.Ekle(offlineCTypeHizmetTuru.OfflineHizmetTuruCLibList.get(j).Id, offlineCTypeHizmetTuru.OfflineHizmetTuruCLibList.get(j).Adi);
        }
        cb_hizmetturu.ComboBoxDoldur();

        // The preselection runs only when the topic list has entries and its first entry carries a
        // service type id above 0.
        if (offlineCTypeHizmetKonusu.OfflineHizmetKonusuCLibList.size() > 0) {
            // Preselects the order's own service type.
            if (Long.valueOf(offlineCTypeHizmetKonusu.OfflineHizmetKonusuCLibList.get(0).HizmetTuruId) > 0) {
                long hizmetturuid = Long.valueOf(isEmriListesiCL.IemrHizmetTuruId);
                cb_hizmetturu.SecById(hizmetturuid);
            }
        }

        // Each type selection wraps the topic spinner in a new ComboBox, clears it and adds only
        // the topics whose HizmetTuruId equals the selected type id. With type 3, only topics of
        // type 3 appear. Afterwards the order's own topic id is selected again if the first
        // topic's id is above 0.
        hizmetturu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    long deger = cb_hizmetturu.SecilenIdGoster();

                        Spinner hizmetkonu = (Spinner) findViewById(R.id.isemriintikalhizmetkonu);
                        cb_hizmetkonu = new ComboBox(pActivity, hizmetkonu);
                        cb_hizmetkonu.Sil();
                        for (int j = 0; j < offlineCTypeHizmetKonusu.OfflineHizmetKonusuCLibList.size(); j++) {
                            if (deger == offlineCTypeHizmetKonusu.OfflineHizmetKonusuCLibList.get(j).HizmetTuruId)
                                cb_hizmetkonu.Ekle(offlineCTypeHizmetKonusu.OfflineHizmetKonusuCLibList.get(j).Id, offlineCTypeHizmetKonusu.OfflineHizmetKonusuCLibList.get(j).Adi);
                        }
                        cb_hizmetkonu.ComboBoxDoldur();
                    if (offlineCTypeHizmetKonusu.OfflineHizmetKonusuCLibList.size() > 0) {
                        if (Long.valueOf(offlineCTypeHizmetKonusu.OfflineHizmetKonusuCLibList.get(0).Id) > 0) {
                            long hizmetkonuid = Long.valueOf(isEmriListesiCL.IemrHizmetKonusuId);
                            cb_hizmetkonu.SecById(hizmetkonuid);
                        }
                    }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Horizontal row for one label and spinner pair. Its weight sum of 3 is split 1 to the label
     * and 2 to the spinner, giving them one third and two thirds of the row.
     */
    public static LinearLayout IntikallinearLayoutOlustur(Context pContext) {
        LinearLayout linearLayout = new LinearLayout(pContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setWeightSum(3);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    /**
     * Width 0 with weight 1 lets the row's weights size the label. Index 0 gives the service type
     * label; any other index gives the topic label with extra top and bottom margins, all in
     * pixels.
     */
    public static TextView IntikaltextViewOlustur(Context pContext,int pDeger) {
        TextView textView = new TextView(pContext);
        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        if(pDeger==0) {
            textViewParam.setMargins(50, 10, 0, 0);
            textView.setText("Hizmet Türü");
        }else{
            textViewParam.setMargins(50, 20, 0, 10);
            textView.setText("Hizmet Konusu");
        }
        textViewParam.weight = 1;
        textView.setLayoutParams(textViewParam);
        return textView;
    }

    /**
     * Index 0 gets the id isemriintikalhizmetturu and any other index gets
     * isemriintikalhizmetkonu. IsEmriHizmetTuruKonusuDoldur finds the spinners by exactly these
     * ids.
     */
    public static Spinner IntikalSpinnerOlustur(Context pContext,int pDeger) {
        Spinner spinner = new Spinner(pContext);
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        if(pDeger==0) {
            spinnerParam.setMargins(50, 10, 0, 0);
            spinner.setId(R.id.isemriintikalhizmetturu);
        }else{
            spinnerParam.setMargins(50, 20, 0, 10);
            spinner.setId(R.id.isemriintikalhizmetkonu);
        }
        spinnerParam.weight = 2;

        spinner.setLayoutParams(spinnerParam);

        return spinner;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the screen; with a single case, control then falls through to
        // the default handling.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the answer to the CALL_PHONE request made by the phone number tap under code 101;
     * any other request code is ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String url = isEmriDetayKullaniciTelefon.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                }
                return;
            }
        }
    }
    /**
     * Wires the alternative theme's top bar. The logo opens Menu, and the picture and settings
     * buttons both open Bilgiler with id "1" and OncekiSayfa set. The theme button saves 0 through
     * Bilgiler.Kayit, clears both theme flags and reopens Menu. Exit asks for confirmation and
     * then calls Menu.MenuCikisIslem. Each navigation finishes this screen.
     */
    public void AlternatifTemaButonlar(){
        ImageView menuLogo = (ImageView) findViewById(R.id.menuLogo);
        ImageView menupResim=(ImageView) findViewById(R.id.menupResim);
        ToggleButton sagButtonFlash=(ToggleButton) findViewById(R.id.sagButtonFlash);
        Button btnMenuAyar=(Button) findViewById(R.id.btnMenuAyar);
        Button menu_tema_degistir=(Button) findViewById(R.id.menu_tema_degistir);
        ImageView menubtnCikis=(ImageView) findViewById(R.id.menubtnCikis);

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
                GlobalCL.OncekiSayfa = true;
                startActivity(intent);
                finish();
            }
        });

        btnMenuAyar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id", "1");
                GlobalCL.OncekiSayfa = true;
                startActivity(intent);
                finish();
            }
        });

        menu_tema_degistir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The staff picture is decoded from Base64 unless PersonelResim is the text "null".
        if (!GlobalCL.PersonelResim.toString().equals("null")) {
            byte[] imageAsBytes = Base64.decode(GlobalCL.PersonelResim.getBytes(), Base64.DEFAULT);
            menupResim.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
        }

        // On API 21 and up the flash is switched off at setup, and the toggle swaps its icon and
        // passes its state to Common.FlashAc; below 21 the toggle changes nothing.
        if (Build.VERSION.SDK_INT >= 21){
            boolean flashDurum = false;
            Common.FlashAc(pActivity, flashDurum);
        }
        sagButtonFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Build.VERSION.SDK_INT >= 21) {
                    boolean flashDurum = isChecked;
                    if (isChecked) {
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_acik);
                    } else {
                        sagButtonFlash.setBackgroundResource(R.drawable.icon_flash_kapali);
                    }
                    Common.FlashAc(pActivity, flashDurum);
                }
            }
        });


    }
}
