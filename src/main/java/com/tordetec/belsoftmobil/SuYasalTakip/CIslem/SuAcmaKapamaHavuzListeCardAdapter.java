/*
 * Shows water legal-follow-up pool records as cards in a RecyclerView and lets the user send each
 * record on from a dialog. onBindViewHolder fills a card from one SuYasalTakipBaslikCL and colours
 * it by KayitGonderildiMi. When the card's send button is tapped and internet is available, it
 * opens a dialog with three actions. Each action checks the dialog choices for CRM records, writes
 * them into the same list item and posts it through AcmaKapamaHavuzIslem with operation code 1, 2
 * or 3. It then closes its own dialog and the result dialog held by SuYasalTakipListesi, and
 * clicks that screen's filter button so the pool is queried and drawn again.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CIslem;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetKonu;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetTuru;
import com.tordetec.belsoftmobil.Menu.CType.AyarEkipCType;
import com.tordetec.belsoftmobil.Menu.CType.AyarEkipGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipFiltreleCType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipFiltreleGType;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.List;

/**
 * The adapter keeps the caller's list object itself, and the dialog actions change its items in
 * place, so the caller sees every edit made to a record.
 */
class SuAcmaKapamaHavuzListeCardAdapter extends RecyclerView.Adapter<SuAcmaKapamaHavuzListeCardAdapter.ViewHolder> {
    List<SuYasalTakipBaslikCL> YasalTakipDetayList;
    AppCompatActivity context;

    /**
     * Only the references are stored; the activity is needed later to build dialogs, open the
     * database helpers and show messages.
     */
    public SuAcmaKapamaHavuzListeCardAdapter(AppCompatActivity mcontext, List<SuYasalTakipBaslikCL> isEmriList) {
        this.YasalTakipDetayList = isEmriList;
        this.context = mcontext;
    }

    @Override
    public SuAcmaKapamaHavuzListeCardAdapter.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the card to the parent itself; passing
        // parent still lets the layout parameters of the card XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.su_abys_havuz_listesi_card_item, parent, false);

        SuAcmaKapamaHavuzListeCardAdapter.ViewHolder viewHolder = new SuAcmaKapamaHavuzListeCardAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SuAcmaKapamaHavuzListeCardAdapter.ViewHolder holder, final int position) {
        final SuYasalTakipBaslikCL tvSayacList = YasalTakipDetayList.get(position);
        // Each helper first runs TabloCreate(false) and is then kept in a local variable, because
        // the dialog code below also uses both helpers to load its type and subject lists.
        DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru = new DbSu_Baslangic_HizmetTuru(context);
        dbSu_baslangic_hizmetTuru.TabloCreate(false);
        dbSu_baslangic_hizmetTuru.close();

        DbSu_Baslangic_HizmetKonu dbSuBaslangicHizmetKonu = new DbSu_Baslangic_HizmetKonu(context);
        dbSuBaslangicHizmetKonu.TabloCreate(false);
        dbSuBaslangicHizmetKonu.close();

        // The stored ids are turned into display names here; for CRM records these names are
        // replaced by fixed labels a few lines below.
        String hizmetTuru = dbSu_baslangic_hizmetTuru.OkuId(tvSayacList.HizmetTuruId).Adi;
        String hizmetKonu = dbSuBaslangicHizmetKonu.OkuId(tvSayacList.HizmetKonuId).Adi;

        // Appending + "" turns the number into text; an int passed straight to setText would be
        // read as a string resource id.
        holder.tv_aboneNo.setText(tvSayacList.AboneNo + "");
        holder.tv_sayacNo.setText(tvSayacList.SayacNo + "");

        holder.tv_sicilNo.setText(tvSayacList.SicilNo + "");
        // The job number is the year and sequence joined by " - ", so Yili 24 and Sira 7 show as
        // "24 - 7".
        holder.tv_isNo.setText(tvSayacList.Yili + " - " + tvSayacList.Sira);
        holder.tv_Adres.setText(tvSayacList.AcikAdres);
        String AdSoyad = tvSayacList.SicilAdiSoyadi;
        holder.tv_AdSoyad.setText(AdSoyad);

        //Crm ise ekrandaki bilgileri degistir
        if (tvSayacList.CrmId > 0) {
            // Only CRM records (CrmId > 0) get an editable subscriber number, because every dialog
            // action reads AboneNo back from this field; the header switches to the
            // application-number title and the type and subject text become fixed labels.
            holder.tv_aboneNo.setEnabled(true);
            holder.tv_isNoBaslik.setText("Başvuru No");
            hizmetTuru = "Saha Talebi";
            hizmetKonu = "Sayaç Arızası";
        } else {
            holder.tv_aboneNo.setEnabled(false);
            holder.tv_isNoBaslik.setText("");
        }
        // Shown as "type->subject", for example "Saha Talebi->Sayaç Arızası" for any CRM record.
        holder.tv_IsTuru.setText(hizmetTuru + "->" + hizmetKonu);

        //Yeşil //sarı //Kırmızı
        if (tvSayacList.KayitGonderildiMi == 2) {
            // KayitGonderildiMi picks the colours: 2 gives a green line and green name, 1 a light
            // yellow-green line with a green name, and any other value, including 0, a dark red
            // line and red name.
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#009900"));
            holder.tv_AdSoyad.setTextColor(Color.rgb(00, 153, 00));
        } else if (tvSayacList.KayitGonderildiMi == 1) {
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ccff33"));
            holder.tv_AdSoyad.setTextColor(Color.rgb(00, 153, 00));
        } else {
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#990000"));
            holder.tv_AdSoyad.setTextColor(Color.rgb(153, 00, 00));
        }
        //SayacGonder

        holder.btnSayacGonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole dialog, including the team request sent to the web service further
                // down, is built only when Common.InternetVarMi reports a connection; otherwise a
                // long message is shown and nothing opens.
                if (Common.InternetVarMi(context)) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    LayoutInflater inflater = context.getLayoutInflater();
                    @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.dialog_abys_havuz_filtreleme_sonuc_button, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog alertDialog = dialogBuilder.create();
                    // The window requests that the soft keyboard stay visible while the dialog is
                    // open.
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    alertDialog.show();

                    // One-element arrays hold the ids chosen in the dialog because anonymous
                    // listeners can only capture final locals; the spinner listeners write element
                    // 0 and the three buttons read it.
                    final long[] yeniIs_isTuruId = {0L};
                    final long[] yeniIs_isKonuId = {0L};
                    final long[] yeniIs_EkipId = {0L};
                    // flag_spinner holds the last type-spinner position, starting at 0, so the
                    // listener can tell a real change from a repeat of the same position.
                    final long[] flag_spinner = {0L};

                    final Button btnSayacIsEkibeAktar = (Button) dialogView.findViewById(R.id.btnSayacIsEkibeAktar);
                    final Button btnSayacIsEkiptenAl = (Button) dialogView.findViewById(R.id.btnSayacIsEkiptenAl);
                    final Button btnSayacIsIptalEt = (Button) dialogView.findViewById(R.id.btnSayacIsIptalEt);

                    final Spinner sp_suSayacHizmetTuru = (Spinner) dialogView.findViewById(R.id.sp_suSayacHizmetTuru);
                    final Spinner sp_suSayacHizmetKonu = (Spinner) dialogView.findViewById(R.id.sp_suSayacHizmetKonu);
                    final Spinner sp_suSayacEkip = (Spinner) dialogView.findViewById(R.id.sp_suSayacEkip);


                    // Action 1 sends the record with the chosen team; for CRM records the
                    // subscriber number, type, subject and team must all be set, and for other
                    // records no check is made.
                    btnSayacIsEkibeAktar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Sadece Crm İslerinde Geçerli
                            if (tvSayacList.CrmId > 0) {
                                //Abone No Belirlenmemiş ise

                                if (ObjeDonustur.KentLong(holder.tv_aboneNo.getText().toString()) == 0) {
                                    Common.MesajUyari(context, "Uyarı", "Abone No Boş Geçilemez");
                                    return;
                                }
                                //Spinner Seçilmemiş ise
                                if (yeniIs_isTuruId[0] <= 0 || yeniIs_isKonuId[0] <= 0) {
                                    Common.MesajUyari(context, "Uyarı", "Hizmet Türü Konusu Boş Geçilemez");
                                    return;
                                }
                                //Ekip Bilgisi Yok ise
                                if (yeniIs_EkipId[0] <= 0) {
                                    Common.MesajUyari(context, "Uyarı", "Ekip Boş Geçilemez");
                                    return;
                                }
                                // The choices are copied into the item only after every check
                                // passes; a failed check returns before the item is changed or
                                // anything is sent.
                                tvSayacList.EkipId = yeniIs_EkipId[0];
                                tvSayacList.HizmetTuruId = yeniIs_isTuruId[0];
                                tvSayacList.HizmetKonuId = yeniIs_isKonuId[0];
                            }
                            // The subscriber number is always parsed back from the card's field; a
                            // KentLong result of 0 is rejected only for CRM records, so a non-CRM
                            // record sends whatever the field holds.
                            tvSayacList.AboneNo = ObjeDonustur.KentLong(holder.tv_aboneNo.getText().toString());
                            //Gonder Butonu HavyuyaEklendi
                            AcmaKapamaHavuzIslem(1, tvSayacList);
                            // AcmaKapamaHavuzIslem returns nothing, so both dialogs close and the
                            // list refreshes whether the request succeeded or only showed a
                            // warning.
                            alertDialog.dismiss();
                            // These are static members of SuYasalTakipListesi, so that screen must
                            // have created its result dialog and filter button before any action
                            // runs; performClick re-runs its filter to reload the pool.
                            SuYasalTakipListesi.alertDialogSonuc.dismiss();
                            //Havuzdan tekrar cagır filtrele butonu calıstır
                            SuYasalTakipListesi.btnSayacFiltrele.performClick();
                        }
                    });
                    // Action 2 sends operation code 2 and checks the same CRM fields as action 1
                    // except the team; EkipId is not touched, so the item's current EkipId is
                    // sent.
                    btnSayacIsEkiptenAl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tvSayacList.CrmId > 0) {
                                //Abone No Belirlenmemiş ise
                                if (ObjeDonustur.KentLong(holder.tv_aboneNo.getText().toString()) == 0) {
                                    Common.MesajUyari(context, "Uyarı", "Abone No Boş Geçilemez");
                                    return;
                                }
                                //Spinner Seçilmemiş ise
                                if (yeniIs_isTuruId[0] <= 0 || yeniIs_isKonuId[0] <= 0) {
                                    Common.MesajUyari(context, "Uyarı", "Hizmet Türü Konusu Boş Geçilemez");
                                    return;
                                }
                                tvSayacList.HizmetTuruId = yeniIs_isTuruId[0];
                                tvSayacList.HizmetKonuId = yeniIs_isKonuId[0];
                            }
                            tvSayacList.AboneNo = ObjeDonustur.KentLong(holder.tv_aboneNo.getText().toString());
                            //Gonder Butonu HavyuyaEklendi
                            AcmaKapamaHavuzIslem(2, tvSayacList);
                            alertDialog.dismiss();
                            //Ekrandaki Alert message Kapansın
                            SuYasalTakipListesi.alertDialogSonuc.dismiss();
                            //Havuzdan tekrar cagır filtrele butonu calıstır
                            SuYasalTakipListesi.btnSayacFiltrele.performClick();
                        }
                    });

                    // Action 3 sends operation code 3 with the same checks and field copies as
                    // action 2.
                    btnSayacIsIptalEt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tvSayacList.CrmId > 0) {
                                //Abone No Belirlenmemiş ise
                                if (ObjeDonustur.KentLong(holder.tv_aboneNo.getText().toString()) == 0) {
                                    Common.MesajUyari(context, "Uyarı", "Abone No Boş Geçilemez");
                                    return;
                                }
                                //Spinner Seçilmemiş ise
                                if (yeniIs_isTuruId[0] <= 0 || yeniIs_isKonuId[0] <= 0) {
                                    Common.MesajUyari(context, "Uyarı", "Hizmet Türü Konusu Boş Geçilemez");
                                    return;
                                }
                                tvSayacList.HizmetTuruId = yeniIs_isTuruId[0];
                                tvSayacList.HizmetKonuId = yeniIs_isKonuId[0];
                            }
                            tvSayacList.AboneNo = ObjeDonustur.KentLong(holder.tv_aboneNo.getText().toString());
                            AcmaKapamaHavuzIslem(3, tvSayacList);
                            alertDialog.dismiss();
                            SuYasalTakipListesi.alertDialogSonuc.dismiss();

                            //Havuzdan tekrar cagır filtrele butonu calıstır
                            SuYasalTakipListesi.btnSayacFiltrele.performClick();

                        }
                    });

                    // The three spinners are filled only for CRM records; for other records they
                    // stay empty and the buttons send the record's own type, subject and team.
                    if (tvSayacList.CrmId > 0) {
                        ComboBox cb_suSayacHizmetTuru = new ComboBox(context, sp_suSayacHizmetTuru);
                        ComboBox cb_suSayacHizmetKonu = new ComboBox(context, sp_suSayacHizmetKonu);
                        ComboBox cb_suSayacEkip = new ComboBox(context, sp_suSayacEkip);

                        // Types are read with OkuListeTur(3L), while subjects are read in full
                        // once and filtered in memory each time the type changes.
                        List<SuHavuz_BaslangicCL> list_HizmetTuru = dbSu_baslangic_hizmetTuru.OkuListeTur(3L);
                        final List<SuHavuz_BaslangicCL> list_HizmetKonu = dbSuBaslangicHizmetKonu.OkuListe();

                        cb_suSayacHizmetTuru.Sil();
                        cb_suSayacHizmetTuru.Ekle(0L, "Hizmet Türü Seçiniz");
                        for (int i = 0; i < list_HizmetTuru.size(); i++) {
                            // Of the types read, only the three whose Id equals one of the
                            // GlobalCL constants SuHavuzHizmetBorctanAcma,
                            // SuHavuzHizmetTahliyedenKapama or SuHavuzHizmetTahliyedenAcma are
                            // offered, after the "select" entry with id 0.
                            if (list_HizmetTuru.get(i).Id == GlobalCL.SuHavuzHizmetBorctanAcma || list_HizmetTuru.get(i).Id == GlobalCL.SuHavuzHizmetTahliyedenKapama || list_HizmetTuru.get(i).Id == GlobalCL.SuHavuzHizmetTahliyedenAcma) {
                                cb_suSayacHizmetTuru.Ekle(list_HizmetTuru.get(i).Id, list_HizmetTuru.get(i).Adi);
                            }
                        }
                        cb_suSayacHizmetTuru.ComboBoxDoldur();
                        if (list_HizmetTuru.size() > 0) {
                            // The starting type id is whatever the combo reports right after
                            // filling; if that is the placeholder's 0L, the subject list below
                            // holds only the placeholder and subjects whose HizmetTuruId is 0.
                            yeniIs_isTuruId[0] = cb_suSayacHizmetTuru.SecilenIdGoster();
                        }
                        //spHizmetKonu
                        cb_suSayacHizmetKonu.Sil();
                        ///Hizmet Türüne Baglı Konuları getir
                        cb_suSayacHizmetKonu.Ekle(0L, "Hizmet Konusu Seçiniz");
                        for (int i = 0; i < list_HizmetKonu.size(); i++) {
                            // Subjects are matched to the type through HizmetTuruId, so changing
                            // the type must rebuild this list.
                            if (list_HizmetKonu.get(i).HizmetTuruId == yeniIs_isTuruId[0]) {
                                cb_suSayacHizmetKonu.Ekle(list_HizmetKonu.get(i).Id, list_HizmetKonu.get(i).Adi);
                            }
                        }
                        cb_suSayacHizmetKonu.ComboBoxDoldur();
                        //OnItemSelected//spHizmetTuru
                        sp_suSayacHizmetTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(
                                    AdapterView<?> parent, View view, int position, long id) {
                                // The subject list is rebuilt only when the position differs from
                                // the last one; for example, a callback at position 0 while
                                // flag_spinner is 0 does nothing, and a later pick at position 2
                                // rebuilds the subjects for the type at position 2.
                                if (flag_spinner[0] != position) {
                                    long deger = cb_suSayacHizmetTuru.SecilenIdGoster();
                                    yeniIs_isTuruId[0] = deger;
                                    // After Sil the "Hizmet Konusu Seçiniz" entry is not added
                                    // again, so a rebuilt list holds only the subjects that match
                                    // the chosen type.
                                    cb_suSayacHizmetKonu.Sil();
                                    for (int i = 0; i < list_HizmetKonu.size(); i++) {
                                        if (list_HizmetKonu.get(i).HizmetTuruId == yeniIs_isTuruId[0]) {
                                            cb_suSayacHizmetKonu.Ekle(list_HizmetKonu.get(i).Id, list_HizmetKonu.get(i).Adi);
                                        }
                                    }
                                    cb_suSayacHizmetKonu.ComboBoxDoldur();
                                }
                                flag_spinner[0] = position;
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        //Spinner Hizmet Konu Click
                        sp_suSayacHizmetKonu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(
                                    AdapterView<?> parent, View view, int position, long id) {
                                // The subject id is taken from the combo each time its spinner
                                // reports a selection; the buttons reject it while it is 0 or
                                // below.
                                long deger = cb_suSayacHizmetKonu.SecilenIdGoster();
                                yeniIs_isKonuId[0] = deger;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        AyarEkipGType gType = new AyarEkipGType();
                        AyarEkipCType cType = new AyarEkipCType();
                        // The team list is requested from the settings service with EkipTuru 2L
                        // and the global security code, on the thread that handled the click.
                        gType.EkipTuru = 2L;
                        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/Belsoft/BelsoftMobilApiAyarEkip";
                        //Gonder
                        WSIstekSonucu wsIstekSonucu = Common.WSIstek(context, WSAdresi, new Gson().toJson(gType));
                        //Hata Var mı
                        if (wsIstekSonucu.HataVarMi) {
                            // A request error is only shown; the code still goes on to parse
                            // GelenData.
                            Common.MesajUyari(context, "uyarı", wsIstekSonucu.HataMesaj);
                        }
                        // Gelen cevabı class dönüştür
                        cType = new Gson().fromJson(wsIstekSonucu.GelenData, AyarEkipCType.class);
                        // If parsing gives null, the team combo is left as it was; otherwise it
                        // gets a "select" entry with id 0 followed by every team returned.
                        if (cType != null) {
                            cb_suSayacEkip.Sil();
                            cb_suSayacEkip.Ekle(0L, "Ekip Seçiniz");
                            for (int i = 0; i < cType.EkipClibList.size(); i++) {
                                cb_suSayacEkip.Ekle(cType.EkipClibList.get(i).Id, cType.EkipClibList.get(i).Adi);
                            }
                            cb_suSayacEkip.ComboBoxDoldur();
                            // The user's own team, GlobalCL.EkipId, is preselected; yeniIs_EkipId
                            // changes only through the listener below.
                            cb_suSayacEkip.SecById(GlobalCL.EkipId);
                        }
                        //spEkip //OnItemSelected
                        sp_suSayacEkip.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(
                                    AdapterView<?> parent, View view, int position, long id) {
                                // The team id comes from the combo when its spinner reports a
                                // selection; action 1 rejects 0 and below, which includes the
                                // placeholder.
                                long deger = cb_suSayacEkip.SecilenIdGoster();
                                yeniIs_EkipId[0] = deger;
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                    }


                } else {
                    // Without a connection only this message appears and no dialog is built.
                    Common.MesajUzunGoster(context, "İnternetiniz Yok");
                }
            }
        });
    }

    /**
     * Posts one pool operation for the record: pIslemTuru is 1 from the send-to-team button, 2
     * from the take-from-team button and 3 from the cancel button. Failures are reported by a
     * warning and an early return, and success is silent, so callers cannot tell the outcomes
     * apart.
     */
    public void AcmaKapamaHavuzIslem(int pIslemTuru, SuYasalTakipBaslikCL tvSayacList) {
        SuYasalTakipFiltreleGType gType = new SuYasalTakipFiltreleGType();
        SuYasalTakipFiltreleCType cType = new SuYasalTakipFiltreleCType();

        // The user's code, password and security code from GlobalCL travel with every request.
        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

        gType.EkipId = tvSayacList.EkipId;
        gType.IslemTuru = pIslemTuru;
        // The service's SayacHavuzBaslikId is filled from MobilYasalTakipBaslikId, and Aciklama
        // below is filled from the record's open address.
        gType.SayacHavuzBaslikId = tvSayacList.MobilYasalTakipBaslikId;
        gType.AboneNo = tvSayacList.AboneNo;
        gType.CrmId = tvSayacList.CrmId;
        gType.HizmetTuru = tvSayacList.HizmetTuruId;
        gType.HizmetKonu = tvSayacList.HizmetKonuId;
        gType.Aciklama = tvSayacList.AcikAdres;
        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipHavuzIslem";
        //Gonder
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(context, WSAdresi, new Gson().toJson(gType));
        // Hata Var Gelen cevabı işleme
        if (wsIstekSonucu.HataVarMi) {
            // The first failure path is a transport-level error from Common.WSIstek; the reply is
            // not parsed then.
            Common.MesajUyari(context, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        }
        // Gelen cevabı class dönüştür
        cType = new Gson().fromJson(wsIstekSonucu.GelenData, SuYasalTakipFiltreleCType.class);
        //HataKontrol
        if (cType.GeriBildirim.HataKodu > 0) {
            // The second failure path is a reply whose GeriBildirim.HataKodu is above 0; its
            // HataAciklama is shown as the warning.
            Common.MesajUyari(context, "uyarı", cType.GeriBildirim.HataAciklama);
            return;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list as it is now, since the adapter holds that same list rather
        // than a copy.
        return YasalTakipDetayList.size();
    }


    /**
     * Caches the card's views so binding does not repeat findViewById; its fields are read by
     * onBindViewHolder and by the dialog actions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        EditText tv_aboneNo;
        TextView tv_sayacNo;
        TextView tv_sicilNo;
        TextView tv_isNo;
        TextView tv_AdSoyad;
        TextView tv_Adres;
        View viewVerticalLine;
        CardView cv_suSayac;
        Button btnSayacGonder;
        TextView tv_IsTuru;
        TextView tv_isNoBaslik;

        public ViewHolder(View itemView) {
            super(itemView);
            // tv_aboneNo is an EditText, unlike the other fields, because CRM records let the user
            // type the subscriber number that the actions send.
            this.tv_aboneNo = (EditText) itemView.findViewById(R.id.tv_aboneNo);
            this.tv_sayacNo = (TextView) itemView.findViewById(R.id.tv_sayacNo);
            this.tv_sicilNo = (TextView) itemView.findViewById(R.id.tv_sicilNo);
            this.tv_isNo = (TextView) itemView.findViewById(R.id.tv_isNo);
            this.tv_AdSoyad = (TextView) itemView.findViewById(R.id.tv_AdSoyad);
            this.tv_Adres = (TextView) itemView.findViewById(R.id.tv_Adres);
            this.viewVerticalLine = (View) itemView.findViewById(R.id.cvVerticalLine);
            this.cv_suSayac = (CardView) itemView.findViewById(R.id.cv_suSayac);
            this.btnSayacGonder = (Button) itemView.findViewById(R.id.btnSayacGonder);
            this.tv_IsTuru = (TextView) itemView.findViewById(R.id.tv_IsTuru);
            this.tv_isNoBaslik = (TextView) itemView.findViewById(R.id.tv_isNoBaslik);


        }
    }

}
