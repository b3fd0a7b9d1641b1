/*
 * Shows a supervisor's work orders in a list screen driven by a side drawer, with one drawer entry
 * per work-order status plus a team-tracking view, and reloads that list from a web service. Every
 * load goes through VerileriGetir, EkipIzleme or Sayfala, which post JSON built with Gson through
 * Common.WSIstek, map the reply into IsEmriCavusCL or YoneticiRaporCL rows held in static lists,
 * and attach an adapter to the shared RecyclerView. The static fields AktifTab, pEkipIzleme and
 * pEkipIzlemeDetay record which view is shown; the drawer, the Back key, the back arrow, swipe
 * refresh and paging all read them. onStart loads data, wires the drawer listener through
 * IsEmriButonlar and starts a repeating timer, which onStop and every exit path cancel. A filter
 * dialog, a unit spinner and a speech search narrow or reload the list.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CIslem;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.Animation.MyBounceInterpolator;
import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusCL;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusFiltreVerileriGetirCType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusFiltreVerileriGetirGType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusFiltreleCType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusFiltreleGType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusListeCType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusListeGType;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;
import com.tordetec.belsoftmobil.Yonetici.CIslem.IsEmriYoneticiListesi;
import com.tordetec.belsoftmobil.Yonetici.CLib.YoneticiRaporCL;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiCType;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiGType;

import java.util.ArrayList;
import java.util.Locale;

public class IsEmriCavusListesi extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds this activity for use inside callbacks and anonymous listeners; onCreate assigns the
     * same instance again.
     */
    AppCompatActivity pActivity = this;
    DrawerLayout drawer_layout;
    NavigationView navigationView;
    /**
     * Static list view shared by every load method; each load swaps in a new adapter and layout
     * manager instead of creating another view.
     */
    public static RecyclerView recyclerView;
    IsEmriCavusListeCardAdapter tvIsEmriAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView isEmribackbutton;
    public ProgressDialog alert;
    FloatingActionButton btn_isEmriEkle;
    long btn_sonTiklamaSuresi = 0;
    static final int MIN_DISTANCE = 150;
    /**
     * Rows of the current status list. VerileriGetir and the filter query clear and refill it, and
     * the speech search scans it; being static, it outlives a single activity instance.
     */
    public static ArrayList<IsEmriCavusCL> isEmirleriListe = new ArrayList<IsEmriCavusCL>();
    /**
     * Index of the selected drawer item, 0 to 8 in menu order, where 8 is team tracking. It is
     * static, so onStart reopens the same tab when the screen comes back.
     */
    public static int AktifTab = 0;
    LinearLayout isEmriListesiLinear;
    ImageView haritaArama;
    TextView kayitsayisi_yeniis;
    TextView kayitsayisi_intikal;
    TextView kayitsayisi_devam;
    /**
     * Non-zero while the team-tracking detail list is shown instead of the team summary. The back
     * handlers reset it to 0, and so does choosing any other drawer entry.
     */
    public static int pEkipIzlemeDetay = 0;
    /**
     * 0 for the status lists and 1 once team tracking is chosen; the back handlers also treat 2 as
     * a detail view. It decides which adapter VerileriGetir attaches and whether paging at the
     * bottom of the list runs.
     */
    public static int pEkipIzleme = 0;
    public static IsEmriEkipIzlemeCardAdapter tvIsEmriEkipIzlemeAdapter;
    /**
     * Team summary rows for team tracking; EkipIzleme(true) replaces them and Sayfala appends
     * further pages to them.
     */
    public static ArrayList<YoneticiRaporCL> isEmirleriEkipIzlemeEkipListe = new ArrayList<YoneticiRaporCL>();
    public static IsEmriEkipIzlemeDetayCardAdapter tvIsEmriEkipIzlemeDetayAdapter;
    /**
     * Work orders of the team-tracking detail view; whether this list is empty decides what the
     * back arrow does.
     */
    public static ArrayList<IsEmriCavusCL> isEmirleriEkipIzlemeDetayListe = new ArrayList<IsEmriCavusCL>();
    /**
     * Row count before the last page was appended. Sayfala scrolls to this position so the view
     * lands on the first new row.
     */
    public static int sonEkipId = 0;
    /**
     * Number of unit entries last put into cb_birimYetki. The spinner is rebuilt only when the
     * server sends a different count.
     */
    long toplamBirimYetkiSayisi = 0;

    private float x1, x2;
    /**
     * Runs the periodic refresh. onStart replaces it with a new Handler before posting myRunnable.
     */
    Handler handler = new Handler();
    Runnable myRunnable;
    ClipData.Item nav_yeniIs;
    ImageView iv_isemricavus_filtreleme;
    Spinner sp_birimYetki;
    /**
     * Wraps sp_birimYetki; its selected id is passed as the unit to every status load started from
     * the drawer.
     */
    ComboBox cb_birimYetki;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout follows the global dark-theme flag, so both layouts must contain every view
        // id looked up below.
        if (GlobalCL.DarkTheme == 1) {
            setContentView(R.layout.dark_is_emri_cavus_listesi);
        } else {
            setContentView(R.layout.cavus_is_emri_listesi);
        }

        // The screen stays on while this list is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (GlobalCL.DarkTheme == 1) {
            pActivity.setTheme(R.style.DarkThemeCavusListesi);
        }

        pActivity = this;
        mSwipeRefreshLayout = findViewById(R.id.swipeIsEmirleriCavusListeYenile);
        isEmribackbutton = findViewById(R.id.isEmribackbutton);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        recyclerView = findViewById(R.id.rvIsEmirleriListe);
        // Each new instance starts with an empty static list, dropping rows left by an earlier
        // instance until onStart reloads.
        isEmirleriListe = new ArrayList<IsEmriCavusCL>();
        btn_isEmriEkle = findViewById(R.id.btn_isEmriEkle);
        haritaArama = findViewById(R.id.haritaArama);
        isEmriListesiLinear = findViewById(R.id.isEmriListesiLinear);
        kayitsayisi_yeniis = findViewById(R.id.kayitsayisi_yeniis);
        kayitsayisi_intikal = findViewById(R.id.kayitsayisi_intikal);
        kayitsayisi_devam = findViewById(R.id.kayitsayisi_devam);
        drawer_layout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        sp_birimYetki = (Spinner) findViewById(R.id.sp_birimYetki);
        // Built empty here. VerileriGetir fills it once the server returns the units the user may
        // switch between.
        cb_birimYetki = new ComboBox(pActivity, sp_birimYetki);
        iv_isemricavus_filtreleme = (ImageView) findViewById(R.id.iv_isemricavus_filtreleme);

        iv_isemricavus_filtreleme.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FiltrelemePopup();
            }
        });

        haritaArama.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Dinle();
            }
        });

        btn_isEmriEkle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the new-work-order screen and closes this one; removing the callback keeps
                // the timer from firing after finish.
                Intent yeniIs = new Intent(pActivity, IsEmriYeniIsCavus.class);
                startActivity(yeniIs);
                handler.removeCallbacks(myRunnable);
                Animation myAnim = AnimationUtils.loadAnimation(pActivity, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 10);
                myAnim.setInterpolator(interpolator);
                btn_isEmriEkle.startAnimation(myAnim);
                finish();
            }
        });

        isEmribackbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With no detail rows loaded, the arrow returns to the main menu. In a detail view
                // it clears the detail rows, sets both mode flags to 0 and redraws the team
                // summary from rows already held, without a new request. Any other case also goes
                // to the menu.
                if (isEmirleriEkipIzlemeDetayListe.size() == 0) {
                    Common.MesajYazisizBilgiGoster(pActivity);
                    Intent menu = new Intent(getApplicationContext(), Menu.class);
                    startActivity(menu);
                    handler.removeCallbacks(myRunnable);
                    finish();
                } else {
                    if (pEkipIzleme == 2 || (pEkipIzleme == 1 && pEkipIzlemeDetay == 1)) {
                        isEmirleriEkipIzlemeDetayListe.clear();
                        pEkipIzleme = 0;
                        pEkipIzlemeDetay = 0;
                        EkipIzleme(false);
                    } else {
                        Common.MesajYazisizBilgiGoster(pActivity);
                        Intent menu = new Intent(getApplicationContext(), Menu.class);
                        startActivity(menu);
                        handler.removeCallbacks(myRunnable);
                        finish();
                    }
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mSwipeRefreshLayout.setRefreshing(true);
                        // Pulling down re-runs the handler of the active drawer item, which
                        // reloads that tab; VerileriGetir then switches the refresh spinner off.
                        onNavigationItemSelected(navigationView.getMenu().getItem(AktifTab));

                        // Removes a run of whitespace followed by one digit, so a drawer title
                        // such as "İntikal Edilen   3" becomes "İntikal Edilen" in the toast.
                        String listeAdi = navigationView.getMenu().getItem(AktifTab).getTitle().toString().trim().replaceAll("\\s+[0-9]", "");

                        Common.MesajUzunGoster(pActivity, listeAdi + " Listesi Güncellendi");
                        // Two seconds later the refresh layout is hidden and then shown again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
                                mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                            }
                        }, 2000);
                    }
                });
    }

    /**
     * Builds the search dialog. It first loads the option lists for the dialog's four spinners
     * from the service, then opens the dialog; on query it replaces the shown list with the
     * matching work orders. If the options request fails, the method returns before the dialog
     * appears.
     */
    public void FiltrelemePopup() {
        final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_is_emri_cavus_arama, null);
        dialogBuilder.setView(dialogView);

        Button btn_is_emri_cavus_kapat, btn_is_emri_cavus_sorgula;
        EditText et_filtrele_crm_yil, et_filtrele_crm_isno, et_filtrele_isemri_yil, et_filtrele_isemri_isno;
        Spinner sp_filtrele_hizmetturu, sp_filtrele_hizmetkonu, sp_filtrele_ekip, sp_filtrele_kayityeri;

        btn_is_emri_cavus_kapat = (Button) dialogView.findViewById(R.id.btn_is_emri_cavus_kapat);
        btn_is_emri_cavus_sorgula = (Button) dialogView.findViewById(R.id.btn_is_emri_cavus_sorgula);
        et_filtrele_crm_yil = (EditText) dialogView.findViewById(R.id.et_filtrele_crm_yil);
        et_filtrele_crm_isno = (EditText) dialogView.findViewById(R.id.et_filtrele_crm_isno);
        et_filtrele_isemri_yil = (EditText) dialogView.findViewById(R.id.et_filtrele_isemri_yil);
        et_filtrele_isemri_isno = (EditText) dialogView.findViewById(R.id.et_filtrele_isemri_isno);
        sp_filtrele_hizmetturu = (Spinner) dialogView.findViewById(R.id.sp_filtrele_hizmetturu);
        sp_filtrele_hizmetkonu = (Spinner) dialogView.findViewById(R.id.sp_filtrele_hizmetkonu);
        sp_filtrele_ekip = (Spinner) dialogView.findViewById(R.id.sp_filtrele_ekip);
        sp_filtrele_kayityeri = (Spinner) dialogView.findViewById(R.id.sp_filtrele_kayityeri);

        // Takes the third slash-separated part of the date from Common.TarihGetir as the year and
        // puts it in both year boxes.
        String tarih = Common.TarihGetir();
        if (tarih.indexOf("/") != -1) {
            if (tarih.split("/").length > 1) {
                String yil = tarih.split("/")[2];
                et_filtrele_crm_yil.setText(yil);
                et_filtrele_isemri_yil.setText(yil);
            }
        }

        ComboBox cb_filtrele_hizmetturu = new ComboBox(pActivity, sp_filtrele_hizmetturu);
        ComboBox cb_filtrele_hizmetkonu = new ComboBox(pActivity, sp_filtrele_hizmetkonu);
        ComboBox cb_filtrele_ekip = new ComboBox(pActivity, sp_filtrele_ekip);
        ComboBox cb_filtrele_kayityeri = new ComboBox(pActivity, sp_filtrele_kayityeri);

        // Each spinner starts with a prompt entry with id 0, and the query treats an id of 0 as no
        // choice made.
        cb_filtrele_hizmetturu.Ekle(0, "Hizmet Türü Seçiniz");
        cb_filtrele_hizmetkonu.Ekle(0, "Hizmet Konusu Seçiniz");
        cb_filtrele_ekip.Ekle(0, "Ekip Seçiniz");
        cb_filtrele_kayityeri.Ekle(0, "Kayıt Yeri Seçiniz");

        IsEmriCavusFiltreVerileriGetirGType gTypeFiltrele = new IsEmriCavusFiltreVerileriGetirGType();
        IsEmriCavusFiltreVerileriGetirCType cTypeFiltrele = new IsEmriCavusFiltreVerileriGetirCType();

        // Every request in this screen carries the same three credential fields, copied from
        // GlobalCL.
        gTypeFiltrele.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gTypeFiltrele.Guvenlik.Sifre = GlobalCL.Sifre;
        gTypeFiltrele.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmriCavus/BelsoftMobilApiIsEmriCavusFiltreleVeriler";
        Gson gSon = new Gson();
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, gSon.toJson(gTypeFiltrele));

        // Two failure levels are checked: HataVarMi for a failed request, then a
        // GeriBildirim.HataKodu above 0 for an error reported by the server. Either one shows a
        // warning and stops.
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        } else {
            gSon = new Gson();
            cTypeFiltrele = gSon.fromJson(wsIstekSonucu.GelenData, IsEmriCavusFiltreVerileriGetirCType.class);
            if (cTypeFiltrele.GeriBildirim.HataKodu > 0) {
                Common.MesajUyari(this, "İş Emri Hata", cTypeFiltrele.GeriBildirim.HataAciklama);
                return;
            } else {
                // Appends the server's options after the prompt entry and keeps their ids, so the
                // query sends the chosen id back.
                for (int i = 0; i < cTypeFiltrele.IsEmriCavusHizmetTuruClibList.size(); i++) {
                    long Id;
                    String Adi;
                    Id = cTypeFiltrele.IsEmriCavusHizmetTuruClibList.get(i).Id;
                    Adi = cTypeFiltrele.IsEmriCavusHizmetTuruClibList.get(i).Adi;
                    cb_filtrele_hizmetturu.Ekle(Id, Adi);
                }
                for (int i = 0; i < cTypeFiltrele.IsEmriCavusHizmetKonuClibList.size(); i++) {
                    long Id;
                    String Adi;
                    Id = cTypeFiltrele.IsEmriCavusHizmetKonuClibList.get(i).Id;
                    Adi = cTypeFiltrele.IsEmriCavusHizmetKonuClibList.get(i).Adi;
                    cb_filtrele_hizmetkonu.Ekle(Id, Adi);
                }
                for (int i = 0; i < cTypeFiltrele.IsEmriCavusEkipClibList.size(); i++) {
                    long Id;
                    String Adi;
                    Id = cTypeFiltrele.IsEmriCavusEkipClibList.get(i).Id;
                    Adi = cTypeFiltrele.IsEmriCavusEkipClibList.get(i).Adi;
                    cb_filtrele_ekip.Ekle(Id, Adi);
                }
                for (int i = 0; i < cTypeFiltrele.IsEmriCavusKayitYeriClibList.size(); i++) {
                    long Id;
                    String Adi;
                    Id = cTypeFiltrele.IsEmriCavusKayitYeriClibList.get(i).Id;
                    Adi = cTypeFiltrele.IsEmriCavusKayitYeriClibList.get(i).Adi;
                    cb_filtrele_kayityeri.Ekle(Id, Adi);
                }

                // Called once all entries are added, the same way VerileriGetir fills the unit
                // spinner.
                cb_filtrele_hizmetturu.ComboBoxDoldur();
                cb_filtrele_hizmetkonu.ComboBoxDoldur();
                cb_filtrele_ekip.ComboBoxDoldur();
                cb_filtrele_kayityeri.ComboBoxDoldur();
            }
        }

        dialogBuilder.setCancelable(true);
        final androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        et_filtrele_isemri_isno.requestFocus();

        btn_is_emri_cavus_kapat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Final copies for the query listener to capture.
        final ComboBox cb_filtrele_hizmetkonu1 = cb_filtrele_hizmetkonu;
        final ComboBox cb_filtrele_hizmetturu1 = cb_filtrele_hizmetturu;
        final ComboBox cb_filtrele_ekip1 = cb_filtrele_ekip;
        final ComboBox cb_filtrele_kayityeri1 = cb_filtrele_kayityeri;
        btn_is_emri_cavus_sorgula.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                IsEmriCavusFiltreleGType filtreleGType;
                IsEmriCavusFiltreleCType filtreleCType;
                // At least one criterion is required: a text box that is not blank, or a spinner
                // id above 0. Because the year boxes are prefilled, this check passes unless the
                // user clears them and chooses nothing else.
                if (et_filtrele_crm_yil.getText().toString().trim().length() > 0 || et_filtrele_crm_isno.getText().toString().trim().length() > 0 || et_filtrele_isemri_yil.getText().toString().trim().length() > 0 || et_filtrele_isemri_isno.getText().toString().trim().length() > 0 || cb_filtrele_hizmetturu1.SecilenIdGoster() > 0 || cb_filtrele_hizmetkonu1.SecilenIdGoster() > 0 || cb_filtrele_ekip1.SecilenIdGoster() > 0 || cb_filtrele_kayityeri1.SecilenIdGoster() > 0) {

                    Common.MesajUzunGoster(pActivity, "İşlem");

                    filtreleGType = new IsEmriCavusFiltreleGType();
                    filtreleCType = new IsEmriCavusFiltreleCType();

                    filtreleGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    filtreleGType.Guvenlik.Sifre = GlobalCL.Sifre;
                    filtreleGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

                    // Text criteria are sent as trimmed strings, which are blank when empty.
                    // Spinner ids are sent as longs, with 0 meaning not chosen.
                    filtreleGType.CrmNo = et_filtrele_crm_isno.getText().toString().trim();
                    filtreleGType.CrmYil = et_filtrele_crm_yil.getText().toString().trim();
                    filtreleGType.IsNo = et_filtrele_isemri_isno.getText().toString().trim();
                    filtreleGType.IsYil = et_filtrele_isemri_yil.getText().toString().trim();

                    filtreleGType.HizmetTuruId = Long.valueOf(cb_filtrele_hizmetturu1.SecilenIdGoster());
                    filtreleGType.HizmetKonuId = Long.valueOf(cb_filtrele_hizmetkonu1.SecilenIdGoster());
                    filtreleGType.EkipId = Long.valueOf(cb_filtrele_ekip1.SecilenIdGoster());
                    filtreleGType.KayitYeriId = Long.valueOf(cb_filtrele_kayityeri1.SecilenIdGoster());

                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/IsEmriCavus/BelsoftMobilApiIsEmriCavusFiltreleSorgu";
                    Gson gSon = new Gson();
                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, gSon.toJson(filtreleGType));

                    if (wsIstekSonucu.HataVarMi) {
                        Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                        return;
                    } else {
                        gSon = new Gson();
                        filtreleCType = gSon.fromJson(wsIstekSonucu.GelenData, IsEmriCavusFiltreleCType.class);
                        if (filtreleCType.GeriBildirim.HataKodu > 0) {
                            Common.MesajUyari(pActivity, "İş Emri Hata", filtreleCType.GeriBildirim.HataAciklama);
                            return;
                        } else {
                            // Filter results do not belong to any drawer tab. The assignment flag
                            // is cleared and the shared list emptied before the matching rows are
                            // added.
                            GlobalCL.cavusEkibeAtamaDurum = false;
                            isEmirleriListe.clear();

                            for (int i = 0; i < filtreleCType.IsEmriCavusCLibList.size(); i++) {

                                IsEmriCavusCL isEmriCL = new IsEmriCavusCL();

                                // Each reply row is copied field by field through ObjeDonustur
                                // into a new IsEmriCavusCL, the same mapping VerileriGetir uses.
                                isEmriCL.IemrId = ObjeDonustur.KentLong(String.valueOf(filtreleCType.IsEmriCavusCLibList.get(i).IemrId));
                                isEmriCL.CrmId = ObjeDonustur.KentLong(String.valueOf(filtreleCType.IsEmriCavusCLibList.get(i).CrmId));
                                isEmriCL.IemrIdString = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).IemrIdString);
                                isEmriCL.CrmIdString = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).CrmIdString);
                                isEmriCL.BirimId = ObjeDonustur.KentLong(String.valueOf(filtreleCType.IsEmriCavusCLibList.get(i).BirimId));
                                isEmriCL.BasvuruTarihi = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).BasvuruTarihi);
                                isEmriCL.BasvuruSaat = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).BasvuruSaat);
                                isEmriCL.TcKimlikNo = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).TcKimlikNo);
                                isEmriCL.AdSoyad = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).AdSoyad);
                                // A phone value of "0" is replaced in the reply object by display
                                // text before it is copied.
                                if (filtreleCType.IsEmriCavusCLibList.get(i).CepTelefon.equals("0")) {
                                    filtreleCType.IsEmriCavusCLibList.get(i).CepTelefon = "Telefon Kayıtlı Değil";
                                }
                                isEmriCL.CepTelefon = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).CepTelefon);
                                isEmriCL.AcikAdres = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).AcikAdres);
                                isEmriCL.AdresTarifi = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).AdresTarifi);
                                isEmriCL.BasvuruTuru = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).BasvuruTuru);
                                isEmriCL.BasvuruKonusu = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).BasvuruKonusu);
                                isEmriCL.BirimAdi = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).BirimAdi);
                                isEmriCL.KayitYeriLogo = ObjeDonustur.KentString(filtreleCType.IsEmriCavusCLibList.get(i).KayitYeriLogo);
                                isEmriCL.AciliyetDurumId = Math.round(filtreleCType.IsEmriCavusCLibList.get(i).AciliyetDurumId);
                                isEmriCL.IlceId = ObjeDonustur.KentInt(String.valueOf(filtreleCType.IsEmriCavusCLibList.get(i).IlceId));
                                isEmriCL.MahId = ObjeDonustur.KentInt(String.valueOf(filtreleCType.IsEmriCavusCLibList.get(i).MahId));
                                isEmriCL.CsbmId = ObjeDonustur.KentInt(String.valueOf(filtreleCType.IsEmriCavusCLibList.get(i).CsbmId));
                                isEmriCL.BinaId = ObjeDonustur.KentInt(String.valueOf(filtreleCType.IsEmriCavusCLibList.get(i).BinaId));
                                isEmriCL.BagimsizId = ObjeDonustur.KentInt(String.valueOf(filtreleCType.IsEmriCavusCLibList.get(i).BagimsizId));
                                isEmriCL.HavuzDurumId = ObjeDonustur.KentInt(String.valueOf(filtreleCType.IsEmriCavusCLibList.get(i).HavuzDurumId));
                                isEmriCL.EkipDurumId = ObjeDonustur.KentLong(String.valueOf(filtreleCType.IsEmriCavusCLibList.get(i).EkipDurumId));

                                isEmirleriListe.add(isEmriCL);

                            }

                            // Unchecks the active drawer item, since the list no longer matches a
                            // tab.
                            navigationView.getMenu().getItem(AktifTab).setChecked(false);

                            // A new adapter over the refilled list replaces whatever the view
                            // showed. The dialog closes only after a successful query, so an error
                            // leaves it open for another try.
                            tvIsEmriAdapter = new IsEmriCavusListeCardAdapter(pActivity, isEmirleriListe);
                            recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(tvIsEmriAdapter);

                            alertDialog.dismiss();
                        }
                    }
                } else {
                    // An empty query keeps the dialog open and only shows a toast.
                    Common.MesajUzunGoster(pActivity, "Lütfen En Az Bir Kriter Giriniz");
                }
            }
        });

    }

    /**
     * Loads the next page of team rows for team tracking and appends it. Preconditions:
     * isEmirleriEkipIzlemeEkipListe must not be empty, because its last row's Id is sent as
     * SayfalaId, and tvIsEmriEkipIzlemeAdapter should already wrap that list from EkipIzleme. The
     * scroll listener in onStart checks that the list is not empty and that the last Id is below
     * Toplam before calling this.
     */
    public void Sayfala() {

        ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);

        IsEmriYoneticiGType isEmriYoneticiGType = new IsEmriYoneticiGType();
        IsEmriYoneticiCType isEmriYoneticiCType = new IsEmriYoneticiCType();

        isEmriYoneticiGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        isEmriYoneticiGType.Guvenlik.Sifre = GlobalCL.Sifre;
        isEmriYoneticiGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        isEmriYoneticiGType.BirimId = GlobalCL.BirimId;
        isEmriYoneticiGType.PersonelId = GlobalCL.PersonelId;
        isEmriYoneticiGType.EkipId = 0;
        // SayfalaId is the Id of the last row held; for example, with 20 rows whose last Id is 20,
        // the request carries 20.
        isEmriYoneticiGType.SayfalaId = isEmirleriEkipIzlemeEkipListe.get(isEmirleriEkipIzlemeEkipListe.size() - 1).Id;

        Gson gSon = new Gson();
        String gonderilecekVeri = gSon.toJson(isEmriYoneticiGType);

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/IsEmriYonetici/BelsoftMobilApiIsEmriYoneticiListesi";
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, gonderilecekVeri);

        if (wsIstekSonucu.HataVarMi) {
            alert.dismiss();
            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        } else {
            gSon = new Gson();
            isEmriYoneticiCType = gSon.fromJson(wsIstekSonucu.GelenData, IsEmriYoneticiCType.class);

            // Remembers the count before appending. With 20 rows held and 20 new ones added,
            // scrolling to position 20 shows the first new row.
            sonEkipId = isEmirleriEkipIzlemeEkipListe.size();

            // Rows are appended only if the reply is not empty and its last Id exceeds the size of
            // IsEmriYoneticiListesi.isEmirleriEkipDetayListe, a static list of that other screen.
            if (isEmriYoneticiCType.IsEmriEkipCLibList.size() > 0 && isEmriYoneticiCType.IsEmriEkipCLibList.get(isEmriYoneticiCType.IsEmriEkipCLibList.size() - 1).Id > IsEmriYoneticiListesi.isEmirleriEkipDetayListe.size()) {
                for (int i = 0; i < isEmriYoneticiCType.IsEmriEkipCLibList.size(); i++) {

                    YoneticiRaporCL isEmriCL = new YoneticiRaporCL();

                    isEmriCL.Toplam = isEmriYoneticiCType.IsEmriEkipCLibList.get(i).Toplam;
                    isEmriCL.Id = isEmriYoneticiCType.IsEmriEkipCLibList.get(i).Id;
                    isEmriCL.EkipId = isEmriYoneticiCType.IsEmriEkipCLibList.get(i).EkipId;
                    isEmriCL.EkipCavusAdi = isEmriYoneticiCType.IsEmriEkipCLibList.get(i).EkipCavusAdi;
                    isEmriCL.EkipAdi = isEmriYoneticiCType.IsEmriEkipCLibList.get(i).EkipAdi;
                    isEmriCL.HavuzSorumlusuYeniIs = isEmriYoneticiCType.IsEmriEkipCLibList.get(i).HavuzSorumlusuYeniIs;
                    isEmriCL.YeniIs = isEmriYoneticiCType.IsEmriEkipCLibList.get(i).YeniIs;
                    isEmriCL.Intikal = isEmriYoneticiCType.IsEmriEkipCLibList.get(i).Intikal;
                    isEmriCL.IadeEdilen = isEmriYoneticiCType.IsEmriEkipCLibList.get(i).IadeEdilen;
                    isEmriCL.IseBaslandi = isEmriYoneticiCType.IsEmriEkipCLibList.get(i).IseBaslandi;
                    isEmriCL.Devredildi = isEmriYoneticiCType.IsEmriEkipCLibList.get(i).Devredildi;
                    isEmriCL.IsKapatildi = isEmriYoneticiCType.IsEmriEkipCLibList.get(i).IsKapatildi;

                    isEmirleriEkipIzlemeEkipListe.add(isEmriCL);

                }
                // Reattaches the existing summary adapter, then notifies it of the appended rows.
                recyclerView.setAdapter(tvIsEmriEkipIzlemeAdapter);
                recyclerView.scrollToPosition(sonEkipId);
                tvIsEmriEkipIzlemeAdapter.notifyDataSetChanged();
            }

            alert.dismiss();
        }
    }

    /**
     * Sets this activity as the drawer listener and sets the list's entry animation. onStart calls
     * it after its first load, and the timer calls it each period. The progress dialog it opens is
     * dismissed at once and kept in the alert field.
     */
    public void IsEmriButonlar() {

        navigationView.setNavigationItemSelectedListener(this);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(pActivity, R.anim.recyclerview);
        recyclerView.setLayoutAnimation(animation);
        alert = Common.MesajYazisizBilgiGoster(pActivity);
        alert.dismiss();
    }


    /**
     * Shows team tracking. With backbuton true it fetches the team summary again into
     * isEmirleriEkipIzlemeEkipListe; with false it reuses the rows already held. After that it
     * attaches the summary adapter when pEkipIzlemeDetay is 0, or otherwise the detail adapter
     * over isEmirleriEkipIzlemeDetayListe.
     */
    public void EkipIzleme(boolean backbuton) {
        if (backbuton == true) {

            // Cleared before the request, so a failed request leaves the summary empty and returns
            // before any adapter is attached.
            isEmirleriEkipIzlemeEkipListe.clear();
            IsEmriYoneticiGType gTypeYonetici = new IsEmriYoneticiGType();
            IsEmriYoneticiCType cTypeYonetici = new IsEmriYoneticiCType();

            gTypeYonetici.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gTypeYonetici.Guvenlik.Sifre = GlobalCL.Sifre;
            gTypeYonetici.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            // No SayfalaId is set here, so that field keeps its default, while Sayfala sends the
            // last Id held.
            gTypeYonetici.BirimId = GlobalCL.BirimId;
            gTypeYonetici.PersonelId = GlobalCL.PersonelId;

            Gson gSon = new Gson();
            String gonderilecekVeri = gSon.toJson(gTypeYonetici);

            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/IsEmriYonetici/BelsoftMobilApiIsEmriYoneticiListesi";

            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, gonderilecekVeri);

            if (wsIstekSonucu.HataVarMi) {

                Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
                return;
            } else {

                gSon = new Gson();
                cTypeYonetici = gSon.fromJson(wsIstekSonucu.GelenData, IsEmriYoneticiCType.class);

                if (cTypeYonetici.GeriBildirim.HataKodu > 0) {
                    Common.MesajUyari(pActivity, "İş Emri Hata", cTypeYonetici.GeriBildirim.HataAciklama);
                    return;
                } else {

                    isEmirleriEkipIzlemeEkipListe.clear();

                    for (int i = 0; i < cTypeYonetici.IsEmriEkipCLibList.size(); i++) {

                        YoneticiRaporCL isEmriCL = new YoneticiRaporCL();

                        isEmriCL.Toplam = cTypeYonetici.IsEmriEkipCLibList.get(i).Toplam;
                        isEmriCL.Id = cTypeYonetici.IsEmriEkipCLibList.get(i).Id;
                        isEmriCL.EkipId = cTypeYonetici.IsEmriEkipCLibList.get(i).EkipId;
                        isEmriCL.EkipCavusAdi = cTypeYonetici.IsEmriEkipCLibList.get(i).EkipCavusAdi;
                        isEmriCL.EkipAdi = cTypeYonetici.IsEmriEkipCLibList.get(i).EkipAdi;
                        isEmriCL.HavuzSorumlusuYeniIs = cTypeYonetici.IsEmriEkipCLibList.get(i).HavuzSorumlusuYeniIs;
                        isEmriCL.YeniIs = cTypeYonetici.IsEmriEkipCLibList.get(i).YeniIs;
                        isEmriCL.Intikal = cTypeYonetici.IsEmriEkipCLibList.get(i).Intikal;
                        isEmriCL.IadeEdilen = cTypeYonetici.IsEmriEkipCLibList.get(i).IadeEdilen;
                        isEmriCL.IseBaslandi = cTypeYonetici.IsEmriEkipCLibList.get(i).IseBaslandi;
                        isEmriCL.Devredildi = cTypeYonetici.IsEmriEkipCLibList.get(i).Devredildi;
                        isEmriCL.IsKapatildi = cTypeYonetici.IsEmriEkipCLibList.get(i).IsKapatildi;

                        isEmirleriEkipIzlemeEkipListe.add(isEmriCL);

                    }

                }
            }

        }

      // Runs in both modes; with backbuton false, this adapter choice is all the method does.
      if (pEkipIzlemeDetay == 0) {
            tvIsEmriEkipIzlemeAdapter = new IsEmriEkipIzlemeCardAdapter(pActivity, isEmirleriEkipIzlemeEkipListe);
            recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(tvIsEmriEkipIzlemeAdapter);
        } else {
            tvIsEmriEkipIzlemeDetayAdapter = new IsEmriEkipIzlemeDetayCardAdapter(pActivity, isEmirleriEkipIzlemeDetayListe);
            recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(tvIsEmriEkipIzlemeDetayAdapter);
        }
    }

    /**
     * Loads the list of the chosen drawer item. Each status entry sets AktifTab to its menu
     * position and leaves team tracking. It sets the global assignment flag to true only for the
     * new-work and team-returned entries, then calls VerileriGetir with that status and the unit
     * chosen in the spinner. Common.WSIstek returns its result directly, so the progress dialog
     * shown around the load is dismissed right after it. The method always returns true; an id
     * matched by no branch loads nothing.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != R.id.nav_ekipIzleme) pEkipIzlemeDetay = 0; // another tab leaves team tracking, as the back arrow and Back key do

        if (id == R.id.nav_yeniIs) {
            AktifTab = 0;
            ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);
            pEkipIzleme = 0;
            GlobalCL.cavusEkibeAtamaDurum = true;

            VerileriGetir(GlobalCL.cavusdurumYeniIs, cb_birimYetki.SecilenIdGoster());

            navigationView.getMenu().getItem(AktifTab).setChecked(true);
            drawer_layout.closeDrawer(GravityCompat.START);
            alert.dismiss();
        }

        if (id == R.id.nav_ekibeAtanan) {
            AktifTab = 1;
            ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);
            pEkipIzleme = 0;
            GlobalCL.cavusEkibeAtamaDurum = false;

            VerileriGetir(GlobalCL.cavusdurumEkipAtanan, cb_birimYetki.SecilenIdGoster());

            navigationView.getMenu().getItem(AktifTab).setChecked(true);
            drawer_layout.closeDrawer(GravityCompat.START);
            alert.dismiss();
        }

        if (id == R.id.nav_intikalEdilen) {
            AktifTab = 2;
            ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);
            pEkipIzleme = 0;
            GlobalCL.cavusEkibeAtamaDurum = false;

            VerileriGetir(GlobalCL.cavusdurumEkipIntikal, cb_birimYetki.SecilenIdGoster());

            navigationView.getMenu().getItem(AktifTab).setChecked(true);
            drawer_layout.closeDrawer(GravityCompat.START);
            alert.dismiss();
        }

        if (id == R.id.nav_durdurulanIsler) {
            AktifTab = 3;
            ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);
            pEkipIzleme = 0;
            GlobalCL.cavusEkibeAtamaDurum = false;

            VerileriGetir(GlobalCL.cavusdurumDurdurulan, cb_birimYetki.SecilenIdGoster());

            navigationView.getMenu().getItem(AktifTab).setChecked(true);
            drawer_layout.closeDrawer(GravityCompat.START);
            alert.dismiss();
        }

        if (id == R.id.nav_calismaYapiliyor) {
            AktifTab = 4;
            ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);
            pEkipIzleme = 0;
            GlobalCL.cavusEkibeAtamaDurum = false;

            VerileriGetir(GlobalCL.cavusdurumCalismaYapiliyor, cb_birimYetki.SecilenIdGoster());

            navigationView.getMenu().getItem(AktifTab).setChecked(true);
            drawer_layout.closeDrawer(GravityCompat.START);
            alert.dismiss();
        }

        if (id == R.id.nav_ekipTarafindanIade) {
            AktifTab = 5;
            ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);
            pEkipIzleme = 0;
            GlobalCL.cavusEkibeAtamaDurum = true;

            VerileriGetir(GlobalCL.cavusdurumEkipIade, cb_birimYetki.SecilenIdGoster());

            // Uses index 5 directly, which equals AktifTab in this branch.
            navigationView.getMenu().getItem(5).setChecked(true);
            drawer_layout.closeDrawer(GravityCompat.START);
            alert.dismiss();
        }

        if (id == R.id.nav_isDevami) {
            AktifTab = 6;
            ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);
            pEkipIzleme = 0;
            GlobalCL.cavusEkibeAtamaDurum = false;

            VerileriGetir(GlobalCL.cavusdurumEkipBekleyen, cb_birimYetki.SecilenIdGoster());

            navigationView.getMenu().getItem(AktifTab).setChecked(true);
            drawer_layout.closeDrawer(GravityCompat.START);
            alert.dismiss();
        }

        if (id == R.id.nav_bugunSonuclanan) {
            AktifTab = 7;
            ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);
            pEkipIzleme = 0;
            GlobalCL.cavusEkibeAtamaDurum = false;

            VerileriGetir(GlobalCL.cavusdurumBugunSonuclanan, cb_birimYetki.SecilenIdGoster());

            navigationView.getMenu().getItem(AktifTab).setChecked(true);
            drawer_layout.closeDrawer(GravityCompat.START);
            alert.dismiss();
        }

        if (id == R.id.nav_ekipIzleme) {
            AktifTab = 8;
            ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);
            GlobalCL.cavusEkibeAtamaDurum = false;

            // Team tracking keeps the detail view if one was open. When pEkipIzlemeDetay is 0, it
            // clears the detail rows and fetches the teams again; otherwise it shows the held
            // detail rows again.
            pEkipIzleme = 1;

            if (pEkipIzlemeDetay == 0) {
                isEmirleriEkipIzlemeDetayListe.clear();
                EkipIzleme(true);
            } else {
                EkipIzleme(false);
            }
            navigationView.getMenu().getItem(AktifTab).setChecked(true);
            drawer_layout.closeDrawer(GravityCompat.START);
            alert.dismiss();
        }

        return true;
    }

    @Override
    protected void onStart() {
        // Runs each time the screen returns. It always loads the new-work status first, which also
        // refreshes every drawer count and the unit spinner. It then reloads the remembered tab if
        // that is another status tab, and restarts the timer.
        super.onStart();

        Common.DegerOku(pActivity);
        // In team tracking, item 8 is made checkable; otherwise the remembered tab is checked.
        if (pEkipIzleme != 0) {
            navigationView.getMenu().getItem(8).setCheckable(true);
        } else {
            navigationView.getMenu().getItem(AktifTab).setChecked(true);
        }

        // Unit 0 makes VerileriGetir fall back to GlobalCL.BirimId.
        VerileriGetir(GlobalCL.cavusdurumYeniIs, 0);
        // With AktifTab 0, the load above already shows the right tab, so it is not repeated.
        if (pEkipIzleme == 0 && AktifTab != 0) onNavigationItemSelected(navigationView.getMenu().getItem(AktifTab));
        IsEmriButonlar();

        handler.removeCallbacks(null);
        // A new Handler replaces the old one; onStop and the exit paths remove myRunnable from
        // whichever handler is current at that time.
        handler = new Handler();
        // Posts itself again before doing its work, so the refresh repeats every GuncellemeSuresi
        // minutes: a value of 5 gives 5 × 60 × 1000 = 300000 ms. Each run only calls
        // IsEmriButonlar.
        myRunnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(myRunnable, GlobalCL.GuncellemeSuresi * 60 * 1000);
                IsEmriButonlar();
            }
        };
        handler.postDelayed(myRunnable, GlobalCL.GuncellemeSuresi * 60 * 1000);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page of teams once the list is scrolled to the bottom
                if (!recyclerView.canScrollVertically(1)) {
                    if (pEkipIzleme != 0) {
                        // Pages only in team tracking, and only while the last row's Id is below
                        // its Toplam. A last row with Id 20 and Toplam 57 triggers Sayfala; one
                        // with Id 57 does not.
                        if (!isEmirleriEkipIzlemeEkipListe.isEmpty() && isEmirleriEkipIzlemeEkipListe.get(isEmirleriEkipIzlemeEkipListe.size() - 1).Id < isEmirleriEkipIzlemeEkipListe.get(isEmirleriEkipIzlemeEkipListe.size() - 1).Toplam) {
                            Sayfala();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the work orders of one pool status, pHavuzDurumId, for a unit and shows them. It
     * then refreshes the unit spinner and the counts in the drawer titles. A pBirimId of 0 or less
     * means the user's own unit from GlobalCL.BirimId. A status of 0 sends no request and leaves
     * the list cleared.
     */
    private void VerileriGetir(long pHavuzDurumId, long pBirimId) {

        ProgressDialog alert = Common.MesajYazisizBilgiGoster(pActivity);
        // Cleared up front, so on any failure the list stays empty.
        isEmirleriListe.clear();
        IsEmriCavusListeGType gTypeListe = new IsEmriCavusListeGType();
        IsEmriCavusListeCType cTypeListe = new IsEmriCavusListeCType();

        gTypeListe.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gTypeListe.Guvenlik.Sifre = GlobalCL.Sifre;
        gTypeListe.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        // CavusId is filled from PersonelKodu, the same value sent in the credentials.
        gTypeListe.CavusId = GlobalCL.PersonelKodu;

        if (pBirimId <= 0) {
            gTypeListe.BirimId = GlobalCL.BirimId;
        } else {
            gTypeListe.BirimId = pBirimId;
            // BirimDurumDegis is set to false only when an explicit unit is passed.
            gTypeListe.BirimDurumDegis = false;
        }
        // The unit actually requested is kept in GlobalCL.CavusBirimId.
        GlobalCL.CavusBirimId = gTypeListe.BirimId;
        gTypeListe.HavuzDurumId = pHavuzDurumId;

        // Ends the pull-to-refresh indicator started by swipe refresh.
        mSwipeRefreshLayout.setRefreshing(false);

        if (gTypeListe.HavuzDurumId != 0) {
            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmriCavus/BelsoftMobilApiIsEmriCavusListesiDurum";
            Gson gSon = new Gson();
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, gSon.toJson(gTypeListe));

            if (wsIstekSonucu.HataVarMi) {
                alert.dismiss();
                Common.MesajUyari(this, "uyarı", wsIstekSonucu.HataMesaj);
                return;
            } else {

                gSon = new Gson();
                cTypeListe = gSon.fromJson(wsIstekSonucu.GelenData, IsEmriCavusListeCType.class);

                if (cTypeListe.GeriBildirim.HataKodu > 0) {
                    alert.dismiss();
                    Common.MesajUyari(this, "İş Emri Hata", cTypeListe.GeriBildirim.HataAciklama);
                    return;
                } else {
                    // Copies each reply row into an IsEmriCavusCL. A phone value of "0" is first
                    // replaced by display text, and AciliyetDurumId is rounded with Math.round.
                    for (int i = 0; i < cTypeListe.IsEmriCavusCLibList.size(); i++) {

                        IsEmriCavusCL isEmriCL = new IsEmriCavusCL();

                        isEmriCL.IemrId = ObjeDonustur.KentLong(String.valueOf(cTypeListe.IsEmriCavusCLibList.get(i).IemrId));
                        isEmriCL.CrmId = ObjeDonustur.KentLong(String.valueOf(cTypeListe.IsEmriCavusCLibList.get(i).CrmId));
                        isEmriCL.IemrIdString = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).IemrIdString);
                        isEmriCL.CrmIdString = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).CrmIdString);
                        isEmriCL.BirimId = ObjeDonustur.KentLong(String.valueOf(cTypeListe.IsEmriCavusCLibList.get(i).BirimId));
                        isEmriCL.BasvuruTarihi = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).BasvuruTarihi);
                        isEmriCL.BasvuruSaat = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).BasvuruSaat);
                        isEmriCL.TcKimlikNo = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).TcKimlikNo);
                        isEmriCL.AdSoyad = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).AdSoyad);
                        if (cTypeListe.IsEmriCavusCLibList.get(i).CepTelefon.equals("0")) {
                            cTypeListe.IsEmriCavusCLibList.get(i).CepTelefon = "Telefon Kayıtlı Değil";
                        }
                        isEmriCL.CepTelefon = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).CepTelefon);
                        isEmriCL.AcikAdres = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).AcikAdres);
                        isEmriCL.AdresTarifi = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).AdresTarifi);
                        isEmriCL.BasvuruTuru = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).BasvuruTuru);
                        isEmriCL.BasvuruKonusu = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).BasvuruKonusu);
                        isEmriCL.BirimAdi = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).BirimAdi);
                        isEmriCL.KayitYeriLogo = ObjeDonustur.KentString(cTypeListe.IsEmriCavusCLibList.get(i).KayitYeriLogo);
                        isEmriCL.AciliyetDurumId = Math.round(cTypeListe.IsEmriCavusCLibList.get(i).AciliyetDurumId);
                        isEmriCL.IlceId = ObjeDonustur.KentInt(String.valueOf(cTypeListe.IsEmriCavusCLibList.get(i).IlceId));
                        isEmriCL.MahId = ObjeDonustur.KentInt(String.valueOf(cTypeListe.IsEmriCavusCLibList.get(i).MahId));
                        isEmriCL.CsbmId = ObjeDonustur.KentInt(String.valueOf(cTypeListe.IsEmriCavusCLibList.get(i).CsbmId));
                        isEmriCL.BinaId = ObjeDonustur.KentInt(String.valueOf(cTypeListe.IsEmriCavusCLibList.get(i).BinaId));
                        isEmriCL.BagimsizId = ObjeDonustur.KentInt(String.valueOf(cTypeListe.IsEmriCavusCLibList.get(i).BagimsizId));
                        isEmriCL.HavuzDurumId = ObjeDonustur.KentInt(String.valueOf(cTypeListe.IsEmriCavusCLibList.get(i).HavuzDurumId));
                        isEmriCL.EkipDurumId = ObjeDonustur.KentInt(String.valueOf(cTypeListe.IsEmriCavusCLibList.get(i).EkipDurumId));

                        isEmirleriListe.add(isEmriCL);
                    }

                    // In team tracking, the detail adapter is attached over
                    // isEmirleriEkipIzlemeDetayListe and item 8 stays checked, so the rows just
                    // loaded into isEmirleriListe are not shown.
                    if (pEkipIzleme == 0) {
                        navigationView.getMenu().getItem(AktifTab).setChecked(true);
                        tvIsEmriAdapter = new IsEmriCavusListeCardAdapter(pActivity, isEmirleriListe);
                        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(tvIsEmriAdapter);
                        alert.dismiss();
                    } else {
                        navigationView.getMenu().getItem(8).setChecked(true);
                        tvIsEmriEkipIzlemeDetayAdapter = new IsEmriEkipIzlemeDetayCardAdapter(pActivity, isEmirleriEkipIzlemeDetayListe);
                        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(tvIsEmriEkipIzlemeDetayAdapter);
                        alert.dismiss();
                    }

                    // Rebuilds the unit spinner only when the reply has units and their count
                    // differs from the last build. On the first load, 0 against 3 rebuilds the
                    // spinner and stores 3; later replies with 3 keep the spinner and the user's
                    // choice.
                    if (cTypeListe.IsEmriCavusBirimYetkiCLibList.size() > 0 && toplamBirimYetkiSayisi != cTypeListe.IsEmriCavusBirimYetkiCLibList.size()) {
                        cb_birimYetki = new ComboBox(pActivity, sp_birimYetki);
                        toplamBirimYetkiSayisi = 0;

                        for (int i = 0; i < cTypeListe.IsEmriCavusBirimYetkiCLibList.size(); i++) {

                            cb_birimYetki.Ekle(cTypeListe.IsEmriCavusBirimYetkiCLibList.get(i).Id, cTypeListe.IsEmriCavusBirimYetkiCLibList.get(i).Adi);
                            cb_birimYetki.SecById(cTypeListe.IsEmriCavusBirimYetkiCLibList.get(i).Id);
                            toplamBirimYetkiSayisi++;
                        }

                        cb_birimYetki.ComboBoxDoldur();
                        // After filling, the user's own unit is selected.
                        cb_birimYetki.SecById(GlobalCL.BirimId);

                        // Picking a unit leaves team tracking unless a detail view is open, then
                        // reloads the active tab, which reads the new selection.
                        sp_birimYetki.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                                if (pEkipIzlemeDetay == 0) {
                                    pEkipIzleme = 0;
                                }

                              cb_birimYetki.SecilenIdGoster();
                                onNavigationItemSelected(navigationView.getMenu().getItem(AktifTab));

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parentView) {

                            }
                        });
                    }

                    // Each drawer title gets its count after three spaces when the count is not
                    // zero; for example, IntikalSayisi 4 gives "İntikal Edilen   4". A zero count
                    // shows the bare title. The swipe-refresh toast strips this suffix.
                    if (cTypeListe.YeniIsSayisi != 0) {
                        navigationView.getMenu().getItem(0).setTitle("Yeni İş Emri   " + cTypeListe.YeniIsSayisi);
                    } else {
                        navigationView.getMenu().getItem(0).setTitle("Yeni İş Emri");
                    }

                    if (cTypeListe.EkibeAtananSayisi != 0) {
                        navigationView.getMenu().getItem(1).setTitle("Ekibe Ataması Yapılan   " + cTypeListe.EkibeAtananSayisi);
                    } else {
                        navigationView.getMenu().getItem(1).setTitle("Ekibe Ataması Yapılan");
                    }

                    if (cTypeListe.IntikalSayisi != 0) {
                        navigationView.getMenu().getItem(2).setTitle("İntikal Edilen   " + cTypeListe.IntikalSayisi);
                    } else {
                        navigationView.getMenu().getItem(2).setTitle("İntikal Edilen");
                    }

                    if (cTypeListe.DurdurulanSayisi != 0) {
                        navigationView.getMenu().getItem(3).setTitle("Durdurulan İşler   " + cTypeListe.DurdurulanSayisi);
                    } else {
                        navigationView.getMenu().getItem(3).setTitle("Durdurulan İşler");
                    }

                    if (cTypeListe.CalismaYapiliyorSayisi != 0) {
                        navigationView.getMenu().getItem(4).setTitle("Çalışma Yapılıyor   " + cTypeListe.CalismaYapiliyorSayisi);
                    } else {
                        navigationView.getMenu().getItem(4).setTitle("Çalışma Yapılıyor");
                    }

                    if (cTypeListe.IadeEdilenSayisi != 0) {
                        navigationView.getMenu().getItem(5).setTitle("Ekip Tarafından Iade Edilen   " + cTypeListe.IadeEdilenSayisi);
                    } else {
                        navigationView.getMenu().getItem(5).setTitle("Ekip Tarafından Iade Edilen");
                    }

                    if (cTypeListe.IsDevamiSayisi != 0) {
                        navigationView.getMenu().getItem(6).setTitle("İş Devamı   " + cTypeListe.IsDevamiSayisi);
                    } else {
                        navigationView.getMenu().getItem(6).setTitle("İş Devamı");
                    }

                    if (cTypeListe.BugunSonuclananSayisi != 0) {
                        navigationView.getMenu().getItem(7).setTitle("Bugün Sonuçlanan   " + cTypeListe.BugunSonuclananSayisi);
                    } else {
                        navigationView.getMenu().getItem(7).setTitle("Bugün Sonuçlanan");
                    }
                }
            }
        }
        // Covers the status-0 path, where no earlier dismiss runs.
        alert.dismiss();
    }

    /**
     * Filters the current list by spoken text. Outside team tracking it first reloads the active
     * tab, so the search runs over fresh rows. A row matches when the text, lowercased and
     * trimmed, occurs in its name, address, application type, or, with spaces removed, its work
     * order number string. Matches replace the shown list through a new adapter, while
     * isEmirleriListe itself is kept; with no match, only a toast appears.
     */
    public void SesliAramaIsEmriNo(String pSesliNo) {
        if (AktifTab != 8) {
            onNavigationItemSelected(navigationView.getMenu().getItem(AktifTab));
        }
        ArrayList<IsEmriCavusCL> isEmirleriListeArama = new ArrayList<IsEmriCavusCL>();

        // For example, the query "1000000" matches a row whose IemrIdString contains those digits.
        for (IsEmriCavusCL isEmriCL : isEmirleriListe) {
            if ((isEmriCL.AdSoyad.toLowerCase().trim().indexOf(pSesliNo.toLowerCase().trim()) != -1) ||
                    (isEmriCL.AcikAdres.toLowerCase().trim().indexOf(pSesliNo.toLowerCase().trim()) != -1) ||
                    (isEmriCL.BasvuruTuru.toLowerCase().trim().indexOf(pSesliNo.toLowerCase().trim()) != -1) ||
                    (isEmriCL.IemrIdString.toLowerCase().trim().indexOf(pSesliNo.replaceAll(" ", "").toLowerCase().trim()) != -1)) {
                isEmirleriListeArama.add(isEmriCL);
            }
        }

        if (isEmirleriListeArama.size() == 0) {
            Common.MesajUzunGoster(pActivity, "Kayıt Bulunamadı...");
        } else {
            tvIsEmriAdapter = new IsEmriCavusListeCardAdapter(pActivity, isEmirleriListeArama);
            recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(tvIsEmriAdapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflates the options menu of the list screen.
        getMenuInflater().inflate(R.menu.is_emri_liste_menu_items, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen without opening the main menu; onStop then
        // removes the timer callback.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back in a team detail view (pEkipIzleme 2, or 1 with pEkipIzlemeDetay 1) returns to the
        // team summary without a request and stays in team tracking. Otherwise Back opens the main
        // menu, cancels the timer and finishes. Both branches return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (pEkipIzleme == 2 || (pEkipIzleme == 1 && pEkipIzlemeDetay == 1)) {
                pEkipIzleme = 1;
                pEkipIzlemeDetay = 0;
                EkipIzleme(false);
                return false;
            } else {
                Common.MesajYazisizBilgiGoster(pActivity);
                Intent menu = new Intent(getApplicationContext(), Menu.class);
                startActivity(menu);
                handler.removeCallbacks(myRunnable);
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        // Stops the periodic refresh while the screen is not visible; onStart posts it again.
        super.onStop();
        handler.removeCallbacks(myRunnable);
    }

    /**
     * Starts free-form speech recognition in the device's default language. The result comes back
     * to onActivityResult under request code 10.
     */
    public void Dinle() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 10);
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the speech result: the first transcript decides between a work-order number
        // search and map navigation.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK && null != data) {

                    // Only the first transcript is used, lowercased and trimmed.
                    String sesliarama = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0).toLowerCase().trim();

                    if (!sesliarama.trim().equals("")) {
                        // "görev <no>" is treated as a work order number, anything else as an address for navigation
                        if (sesliarama.trim().toLowerCase().matches("[görev]{1,} [0-9]{1,}.*") || sesliarama.trim().toLowerCase().matches("[görev]{1,} [bir]{1}.*")) {

                            // Turns the spoken number into digits: "görev 12.345" becomes "12345",
                            // and "görev bir milyon" goes through "bir milyon", "birmilyon" and
                            // "1milyon" to "1000000".
                            sesliarama = sesliarama.toLowerCase().replace("görev ", "").toLowerCase()
                                    .replace(".", "").toLowerCase()
                                    .replace(" ", "").toLowerCase()
                                    .replace("bir", "1").toLowerCase()
                                    .replace("milyon", "000000");
                            SesliAramaIsEmriNo(sesliarama);
                        } else {
                            // Spaces and commas become "+" for the navigation query, so "a b,c"
                            // gives "a+b+c"; a fixed place name is then appended.
                            sesliarama = sesliarama.replaceAll(" ", "+");
                            sesliarama = sesliarama.replaceAll(",", "+");

                            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + sesliarama + "+Malatya");
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            // Setting the package sends the intent to that maps app alone.
                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Empty; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
