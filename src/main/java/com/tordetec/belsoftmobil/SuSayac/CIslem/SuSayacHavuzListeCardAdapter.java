/*
 * Shows a list of meter job records as cards in a RecyclerView and lets the user act on each
 * record through a dialog. onBindViewHolder fills a card from its record, looks up service type
 * and subject names in two local tables, and colors the card by the record's send status. The
 * card's button opens a dialog whose three buttons call SayacHavuzIslem with operation code 1, 2
 * or 3, and that method posts the record as JSON to a web service. For records with CrmId > 0, the
 * dialog also fills type, subject and team spinners, and the chosen ids are written into the
 * record before the call. After any button, both dialogs are closed and SuSayacListesi's filter
 * button is clicked to reload the list.
 */
package com.tordetec.belsoftmobil.SuSayac.CIslem;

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
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacFiltreleCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacFiltreleGType;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.List;

class SuSayacHavuzListeCardAdapter extends RecyclerView.Adapter<SuSayacHavuzListeCardAdapter.ViewHolder> {
        /**
         * The list is held by reference, not copied, and the dialog buttons change its records in
         * place (AboneNo, EkipId, HizmetTuruId, HizmetKonuId) before sending them.
         */
        List<SuSayacBaslikCL> SayacDetayList;
        /**
         * The activity is needed for the database helpers, the dialog builder, its layout
         * inflater, message helpers and web requests, so a plain Context would not do.
         */
        AppCompatActivity context;

        public SuSayacHavuzListeCardAdapter(AppCompatActivity mcontext, List<SuSayacBaslikCL> isEmriList) {
            SayacDetayList = isEmriList;
            context = mcontext;
        }

        /**
         * Caches the views of one card so that binding does not repeat findViewById for each
         * recycled card.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * This is an EditText, not a TextView: it is editable only for CRM records (CrmId >
             * 0), and the dialog buttons read its text back into AboneNo.
             */
            EditText tv_aboneNo;
            TextView tv_sayacNo;
            TextView tv_sicilNo;
            TextView tv_isNo;
            TextView tv_AdSoyad;
            TextView tv_Adres;
            View viewVerticalLine;
            CardView cv_suSayac ;
            Button btnSayacGonder;
            TextView tv_IsTuru;
            TextView tv_isNoBaslik ;
            /**
             * Holds the header text that comes from the layout, so a recycled holder that earlier
             * showed a CRM record ("Başvuru No") can be set back to it.
             */
            CharSequence isNoBaslikVarsayilan;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_aboneNo = itemView.findViewById(R.id.tv_aboneNo);
                tv_sayacNo = itemView.findViewById(R.id.tv_sayacNo);
                tv_sicilNo = itemView.findViewById(R.id.tv_sicilNo);
                tv_isNo = itemView.findViewById(R.id.tv_isNo);
                tv_AdSoyad = itemView.findViewById(R.id.tv_AdSoyad);
                tv_Adres = itemView.findViewById(R.id.tv_Adres);
                viewVerticalLine = itemView.findViewById(R.id.cvVerticalLine);
                cv_suSayac = itemView.findViewById(R.id.cv_suSayac);
                btnSayacGonder = itemView.findViewById(R.id.btnSayacGonder);
                tv_IsTuru = itemView.findViewById(R.id.tv_IsTuru);
                tv_isNoBaslik = itemView.findViewById(R.id.tv_isNoBaslik);
                // This must run after tv_isNoBaslik is looked up and before any bind changes its
                // text, or the saved default would be wrong.
                isNoBaslikVarsayilan = tv_isNoBaslik.getText();

            }
        }


        @Override

        public SuSayacHavuzListeCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, because RecyclerView attaches the item view
            // itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.su_abys_havuz_listesi_card_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // This is final because the dialog and button listeners below capture it and change
            // its fields.
            final SuSayacBaslikCL tvSayacList = SayacDetayList.get(position);


            // Each helper makes sure its table exists and is then closed, but the same objects are
            // still used for lookups here and for the dialog's lists later.
            DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru = new DbSu_Baslangic_HizmetTuru(context);
            dbSu_baslangic_hizmetTuru.TabloCreate(false);
            dbSu_baslangic_hizmetTuru.close();
            DbSu_Baslangic_HizmetKonu dbSuBaslangicHizmetKonu = new DbSu_Baslangic_HizmetKonu(context);
            dbSuBaslangicHizmetKonu.TabloCreate(false);
            dbSuBaslangicHizmetKonu.close();

            // For CRM records these looked-up names are replaced below by fixed labels, so the
            // lookup result shows only on other cards.
            String hizmetTuru = dbSu_baslangic_hizmetTuru.OkuId(tvSayacList.HizmetTuruId).Adi ;
            String hizmetKonu = dbSuBaslangicHizmetKonu.OkuId(tvSayacList.HizmetKonuId).Adi;


            // Prefixing "" turns the numeric AboneNo into a String, since setText takes a
            // CharSequence.
            holder.tv_aboneNo.setText(""+tvSayacList.AboneNo);
            holder.tv_sayacNo.setText(""+tvSayacList.SayacNo);
            holder.tv_sicilNo.setText(""+tvSayacList.SicilNo);

            // The job number joins two fields: Yili 2 and Sira 15 show as "2 - 15".
            holder.tv_isNo.setText(tvSayacList.Yili + " - " + tvSayacList.Sira);

            holder.tv_Adres.setText(tvSayacList.AcikAdres);
            holder.tv_AdSoyad.setText(tvSayacList.SicilAdiSoyadi);
            // Both branches set the enabled state and the header, because holders are reused;
            // without the else branch, a card reused from a CRM record would stay editable and
            // keep "Başvuru No".
            if (tvSayacList.CrmId > 0){
                holder.tv_aboneNo.setEnabled(true);
                holder.tv_isNoBaslik.setText("Başvuru No");
                // CRM records always show these fixed labels, whatever HizmetTuruId and
                // HizmetKonuId hold.
                hizmetTuru = "Saha Talebi" ;
                hizmetKonu = "Sayaç Arızası" ;
            } else {
                holder.tv_aboneNo.setEnabled(false);
                holder.tv_isNoBaslik.setText(holder.isNoBaslikVarsayilan);
            }

            // Shows the pair as, for example, "Saha Talebi->Sayaç Arızası".
            holder.tv_IsTuru.setText(hizmetTuru + "->" + hizmetKonu);
            // Kart Renklendirmesi

            if (tvSayacList.KayitGonderildiMi == 2) {
                // KayitGonderildiMi 2 gives a green bar and name, 1 gives a light green bar and a
                // green name, and any other value (for example 0) gives a dark red bar and name.
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#009900"));
                holder.tv_AdSoyad.setTextColor(Color.rgb(0, 153, 0));
            }else if (tvSayacList.KayitGonderildiMi == 1) {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ccff33"));
                holder.tv_AdSoyad.setTextColor(Color.rgb(0, 153, 0));
            }else {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#990000"));
                holder.tv_AdSoyad.setTextColor(Color.rgb(153, 0, 0));
            }

            // The listener is replaced on each bind, so it always captures the record and holder
            // of the current position.
            holder.btnSayacGonder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Without a connection only a message is shown and no dialog opens, since
                    // every action here ends in a web request.
                    if (Common.InternetVarMi(context)) {

                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        final View dialogView = context.getLayoutInflater().inflate(R.layout.dialog_abys_havuz_filtreleme_sonuc_button, null);
                        dialogBuilder.setView(dialogView);
                        final AlertDialog alertDialog = dialogBuilder.create();
                        // The soft input mode is set on the created window before show(), so the
                        // keyboard is asked to stay visible while the dialog has focus.
                        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        alertDialog.show();

                        // Single-element arrays let the anonymous listeners write the chosen ids,
                        // since captured locals must be effectively final; 0 means nothing has
                        // been chosen, and the checks reject values <= 0.
                        final long[] yeniIs_isTuruId = {0};
                        final long[] yeniIs_isKonuId = {0};
                        final long[] yeniIs_EkipId = {0};
                        // Son secilen hizmet turu pozisyonu; ayni pozisyon tekrar secilince konu listesi yenilenmez
                        final long[] flag_spinner = {0};

                        Button btnSayacIsEkibeAktar;
                        Button btnSayacIsEkiptenAl;
                        Button btnSayacIsIptalEt;

                        // The three buttons and three spinners come from the same dialog layout
                        // for every record, but the spinners are filled only for CRM records
                        // further below.
                        btnSayacIsEkibeAktar = dialogView.findViewById(R.id.btnSayacIsEkibeAktar);
                        btnSayacIsEkiptenAl = dialogView.findViewById(R.id.btnSayacIsEkiptenAl);
                        btnSayacIsIptalEt = dialogView.findViewById(R.id.btnSayacIsIptalEt);

                        Spinner sp_suSayacHizmetTuru = dialogView.findViewById(R.id.sp_suSayacHizmetTuru);
                        Spinner sp_suSayacHizmetKonu = dialogView.findViewById(R.id.sp_suSayacHizmetKonu);
                        Spinner sp_suSayacEkip = dialogView.findViewById(R.id.sp_suSayacEkip);

                        // Operation code 1. For CRM records it requires a non-zero abone number, a
                        // type and subject, and a team, then copies them into the record; other
                        // records skip all checks and keep their existing ids.
                        btnSayacIsEkibeAktar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tvSayacList.CrmId > 0){

                                    // KentLong turns the field text into a number, and a result of
                                    // 0 stops the action with a warning.
                                    if (ObjeDonustur.KentLong(holder.tv_aboneNo.getText().toString()) == 0 ){
                                        Common.MesajUyari(context,"Uyarı","Abone No Boş Geçilemez");
                                        return;
                                    }else if (yeniIs_isTuruId[0] <= 0 || yeniIs_isKonuId[0] <= 0){
                                        Common.MesajUyari(context,"Uyarı","Hizmet Türü Konusu Boş Geçilemez");
                                        return;
                                    }
                                    else if (yeniIs_EkipId[0] <= 0){
                                        Common.MesajUyari(context,"Uyarı","Ekip Boş Geçilemez");
                                        return;
                                    }else {
                                        tvSayacList.EkipId = yeniIs_EkipId[0];
                                        tvSayacList.HizmetTuruId = yeniIs_isTuruId[0];
                                        tvSayacList.HizmetKonuId = yeniIs_isKonuId[0];
                                    }


                                }
                                // AboneNo is always overwritten from the field; for non-CRM
                                // records the field is disabled, so it still holds the value bound
                                // to the card.
                                tvSayacList.AboneNo = ObjeDonustur.KentLong(holder.tv_aboneNo.getText().toString());
                                // SayacHavuzIslem returns nothing, so the dialogs close and the
                                // list reloads whether or not it showed an error.
                                SayacHavuzIslem(1, tvSayacList);
                                alertDialog.dismiss();
                                // Relies on static fields of SuSayacListesi being set: its result
                                // dialog is closed and its filter button is clicked to fetch the
                                // list again.
                                SuSayacListesi.alertDialogSonuc.dismiss();
                                SuSayacListesi.btnSayacFiltrele.performClick();
                            }
                        });




                        // Operation code 2. It runs the same checks as code 1 except the team
                        // check; EkipId is not changed, so the record's current team is sent.
                        btnSayacIsEkiptenAl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tvSayacList.CrmId > 0){
                                    if (ObjeDonustur.KentLong(holder.tv_aboneNo.getText().toString()) == 0 ){
                                        Common.MesajUyari(context,"Uyarı","Abone No Boş Geçilemez");
                                        return;
                                    }else if (yeniIs_isTuruId[0] <= 0 || yeniIs_isKonuId[0] <= 0){
                                        Common.MesajUyari(context,"Uyarı","Hizmet Türü Konusu Boş Geçilemez");
                                        return;
                                    }
                                    else {
                                        tvSayacList.HizmetTuruId = yeniIs_isTuruId[0];
                                        tvSayacList.HizmetKonuId = yeniIs_isKonuId[0];
                                    }

                                }
                                tvSayacList.AboneNo = ObjeDonustur.KentLong(holder.tv_aboneNo.getText().toString());
                                SayacHavuzIslem(2, tvSayacList);
                                alertDialog.dismiss();
                                SuSayacListesi.alertDialogSonuc.dismiss();
                                SuSayacListesi.btnSayacFiltrele.performClick();

                            }

                        });

                        // Operation code 3, with the same checks and field copying as code 2.
                        btnSayacIsIptalEt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tvSayacList.CrmId > 0){
                                    if (ObjeDonustur.KentLong(holder.tv_aboneNo.getText().toString()) == 0 ){
                                        Common.MesajUyari(context,"Uyarı","Abone No Boş Geçilemez");
                                        return;
                                    }else if (yeniIs_isTuruId[0] <= 0 || yeniIs_isKonuId[0] <= 0){
                                        Common.MesajUyari(context,"Uyarı","Hizmet Türü Konusu Boş Geçilemez");
                                        return;
                                    }
                                    else {
                                        tvSayacList.HizmetTuruId = yeniIs_isTuruId[0];
                                        tvSayacList.HizmetKonuId = yeniIs_isKonuId[0];
                                    }

                                }
                                tvSayacList.AboneNo = ObjeDonustur.KentLong(holder.tv_aboneNo.getText().toString());
                                SayacHavuzIslem(3, tvSayacList);
                                alertDialog.dismiss();
                                SuSayacListesi.alertDialogSonuc.dismiss();

                                SuSayacListesi.btnSayacFiltrele.performClick();
                            }
                        });

                        // Only CRM records get filled spinners; for other records the buttons send
                        // the record's stored ids, so the spinners are not read.
                        if (tvSayacList.CrmId > 0){




                            ComboBox cb_suSayacHizmetTuru = new ComboBox(context,sp_suSayacHizmetTuru);
                            ComboBox cb_suSayacHizmetKonu = new ComboBox(context,sp_suSayacHizmetKonu);
                            ComboBox cb_suSayacEkip = new ComboBox(context,sp_suSayacEkip);


                            // Service types are read with argument 1; all subjects are loaded once
                            // and filtered in memory by type, here and in the type listener.
                            List<SuHavuz_BaslangicCL> list_HizmetTuru = dbSu_baslangic_hizmetTuru.OkuListeTur(1);
                            List<SuHavuz_BaslangicCL> list_HizmetKonu = dbSuBaslangicHizmetKonu.OkuListe();

                            cb_suSayacHizmetTuru.Sil();
                            // Entry id 0 is a placeholder; if it stays selected, the "<= 0" checks
                            // in the buttons reject the action.
                            cb_suSayacHizmetTuru.Ekle(0,"Hizmet Türü Seçiniz");
                            for (int i = 0 ; i < list_HizmetTuru.size() ; i++){
                                cb_suSayacHizmetTuru.Ekle(list_HizmetTuru.get(i).Id,list_HizmetTuru.get(i).Adi);
                            }
                            cb_suSayacHizmetTuru.ComboBoxDoldur();
                            if (list_HizmetTuru.size() > 0){
                                // Takes whatever id the combo reports as selected right after
                                // filling, so the first subject list matches that type.
                                yeniIs_isTuruId[0] = cb_suSayacHizmetTuru.SecilenIdGoster();

                            }

                            cb_suSayacHizmetKonu.Sil();
                            cb_suSayacHizmetKonu.Ekle(0,"Hizmet Konusu Seçiniz");
                            for (int i = 0 ; i < list_HizmetKonu.size() ; i++){
                                // Keeps only subjects whose HizmetTuruId equals the selected type
                                // id, so with the placeholder (id 0) only subjects stored with
                                // type 0 would appear.
                                if (list_HizmetKonu.get(i).HizmetTuruId == yeniIs_isTuruId[0]){
                                    cb_suSayacHizmetKonu.Ekle(list_HizmetKonu.get(i).Id,list_HizmetKonu.get(i).Adi);
                                }

                            }
                            cb_suSayacHizmetKonu.ComboBoxDoldur();

                            sp_suSayacHizmetTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // flag_spinner starts at 0, so a selection event at position 0
                                    // does nothing. Picking position 3 reloads the subjects and
                                    // stores 3, and a repeated event at 3 is skipped.
                                    if (flag_spinner[0] != position) {

                                        long deger;
                                        deger = cb_suSayacHizmetTuru.SecilenIdGoster();
                                        yeniIs_isTuruId[0] = deger ;

                                        // The subject list is rebuilt without its "Hizmet Konusu
                                        // Seçiniz" entry, and yeniIs_isKonuId keeps its old value
                                        // until the subject spinner fires its own selection.
                                        cb_suSayacHizmetKonu.Sil();

                                        for (int i = 0 ; i < list_HizmetKonu.size() ; i++){
                                            if (list_HizmetKonu.get(i).HizmetTuruId == yeniIs_isTuruId[0]){
                                                cb_suSayacHizmetKonu.Ekle(list_HizmetKonu.get(i).Id,list_HizmetKonu.get(i).Adi);
                                            }
                                        }
                                        cb_suSayacHizmetKonu.ComboBoxDoldur();
                                    }
                                    flag_spinner[0] = position;
                                }
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                            // Stores the subject id on every selection event, including one fired
                            // after the list is rebuilt.
                            sp_suSayacHizmetKonu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    long deger;
                                    deger = cb_suSayacHizmetKonu.SecilenIdGoster();
                                    yeniIs_isKonuId[0] = deger ;
                                }
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                            AyarEkipGType gType = new AyarEkipGType();
                            AyarEkipCType cType = new AyarEkipCType();

                            // Asks the team service for EkipTuru 2 teams, sending only the
                            // security code.
                            gType.EkipTuru = 2;

                            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/Belsoft/BelsoftMobilApiAyarEkip";
                            // The result is used right away in this click handler, so the team
                            // list is ready before the dialog can be used.
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(context,WSAdresi,new Gson().toJson(gType));

                            // After a request error the message is shown but the code goes on; the
                            // null check below keeps the team spinner from being filled when no
                            // data came back.
                            if (wsIstekSonucu.HataVarMi) {
                                Common.MesajUyari(context,"uyarı",wsIstekSonucu.HataMesaj);

                            }


                            // Gson returns null for null or empty input, which is the case the
                            // following check handles.
                            cType = new Gson().fromJson(wsIstekSonucu.GelenData,AyarEkipCType.class);

                            if (cType != null)
                            {
                                cb_suSayacEkip.Sil();
                                cb_suSayacEkip.Ekle(0,"Ekip Seçiniz");

                                for (int i = 0 ; i < cType.EkipClibList.size() ; i++)
                                    cb_suSayacEkip.Ekle(cType.EkipClibList.get(i).Id,cType.EkipClibList.get(i).Adi);

                                cb_suSayacEkip.ComboBoxDoldur();
                                // The team list starts on the user's own team, GlobalCL.EkipId,
                                // when that id is in the list.
                                cb_suSayacEkip.SecById(GlobalCL.EkipId);
                            }

                            // The team id reaches yeniIs_EkipId only through selection events, so
                            // the button checks see 0 until the spinner reports a choice.
                            sp_suSayacEkip.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    long deger;
                                    deger = cb_suSayacEkip.SecilenIdGoster();
                                    yeniIs_EkipId[0] = deger;
                                }
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });



                        }





                    }else {
                        Common.MesajUzunGoster(context, "İnternetiniz Yok");

                    }



                }
            });

        }


    /**
     * Sends one pool action for a record: it copies the GlobalCL credentials, the operation code
     * (1, 2 or 3 from the dialog buttons) and the record's ids into a request, posts it as JSON,
     * and shows either the request error or the server's error text. It returns nothing, so
     * callers cannot tell success from failure.
     */
    public void SayacHavuzIslem(int pIslemTuru,SuSayacBaslikCL tvSayacList) {


        SuSayacFiltreleGType gType = new SuSayacFiltreleGType();
        SuSayacFiltreleCType cType = new SuSayacFiltreleCType();

        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        gType.EkipId = tvSayacList.EkipId;
        gType.IslemTuru = pIslemTuru;
        // The record's MobilSayacBaslikId is the pool header id the service expects.
        gType.SayacHavuzBaslikId = tvSayacList.MobilSayacBaslikId;

        gType.AboneNo = tvSayacList.AboneNo;
        gType.CrmId = tvSayacList.CrmId;
        gType.HizmetTuru = tvSayacList.HizmetTuruId;
        gType.HizmetKonu = tvSayacList.HizmetKonuId;
        // The request's Aciklama field is filled from the record's address, AcikAdres.
        gType.Aciklama = tvSayacList.AcikAdres;

        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuSayac/BelsoftMobilApiSuSayacHavuzIslem" ;
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(context,WSAdresi,new Gson().toJson(gType));

        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(context,"uyarı",wsIstekSonucu.HataMesaj) ;
            return;
        }


        // The reply is parsed into the same response type the filtering call uses, which carries a
        // GeriBildirim block.
        cType = new Gson().fromJson(wsIstekSonucu.GelenData,SuSayacFiltreleCType.class);



        // Only HataKodu > 0 counts as a failure; 0 or a negative value ends silently.
        if (cType.GeriBildirim.HataKodu > 0 ) {
            Common.MesajUyari(context,"uyarı",cType.GeriBildirim.HataAciklama);
            return ;
        }
    }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so the list's owner must tell the adapter when
            // the list changes.
            return SayacDetayList.size();
        }

    }
