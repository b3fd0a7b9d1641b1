/*
 * Shows a list of SuKacakBaslikCL records as cards in a RecyclerView, with a dark or light layout
 * and palette chosen by GlobalCL.DarkTheme. Each bind fills a card with the record's numbers,
 * address, name and a "turu->konu" label. The label's names come from two local lookup tables. The
 * text and a side line are coloured by KayitGonderildiMi. Tapping a card opens SuKacak with the
 * record as JSON. The send button, shown only for records not at status 2, reloads the record from
 * DbSu_KacakHavuzBaslik and swaps its five image paths for Base64 PNG data. It then posts the
 * result to the web service and, on success, marks the row 2 and refreshes SuKacakListesi.
 */
package com.tordetec.belsoftmobil.SuKacak.CIslem;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetKonu;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbSu_KacakHavuzBaslik;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakCType;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakGType;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Adapter over a caller-owned list; getItemCount reads the list's current size on each call.
 */
class SuKacakListeCardAdapter extends RecyclerView.Adapter<SuKacakListeCardAdapter.ViewHolder> {
    /**
     * Holds the list passed to the constructor by reference, so items are read from the caller's
     * list at bind time.
     */
    List<SuKacakBaslikCL> KacakDetayList;
    /**
     * Used for the database helpers, messages, starting SuKacak and, in the send path, cast to
     * AppCompatActivity for SuKacakListesi.Yenile.
     */
    Context context;


    /**
     * The context should be an AppCompatActivity, because a successful send casts it to one and a
     * plain Context would throw ClassCastException there.
     */
    public SuKacakListeCardAdapter(Context mcontext, List<SuKacakBaslikCL>  isEmriList) {
        KacakDetayList=isEmriList;
        context=mcontext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Only the value 1 selects the dark layout; any other value inflates the light one. Both
        // layouts must contain every id that ViewHolder looks up.
        if (GlobalCL.DarkTheme==1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dark_su_kacak_listesi_card_item, parent, false);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.su_kacak_listesi_card_item, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position comes from RecyclerView and stays within 0..getItemCount()-1, so it indexes
        // KacakDetayList directly.
        SuKacakBaslikCL tvKacakList=KacakDetayList.get(position);

        // Each bind builds both lookup helpers and calls TabloCreate(false) on them before their
        // OkuId lookups.
        DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru=new DbSu_Baslangic_HizmetTuru(context);
        dbSu_baslangic_hizmetTuru.TabloCreate(false);
        dbSu_baslangic_hizmetTuru.close();

        DbSu_Baslangic_HizmetKonu dbSuBaslangicHizmetKonu=new DbSu_Baslangic_HizmetKonu(context);
        dbSuBaslangicHizmetKonu.TabloCreate(false);
        dbSuBaslangicHizmetKonu.close();

        // The Adi of the matching HizmetTuru and HizmetKonu rows are joined later as "turu->konu"
        // in tv_IsTuru.
        String hizmetTuru=dbSu_baslangic_hizmetTuru.OkuId(tvKacakList.HizmetTuruId).Adi;
        String hizmetKonu=dbSuBaslangicHizmetKonu.OkuId(tvKacakList.HizmetKonuId).Adi;

        // Concatenating with "" turns the value into text; a null reference field would show as
        // the word null.
        holder.tv_aboneNo.setText(""+tvKacakList.AboneNo);
        holder.tv_KacakNo.setText(""+tvKacakList.SayacNo);
        holder.tv_sicilNo.setText(""+tvKacakList.SicilNo);
        // Year and sequence are shown together, for example Yili 24 and Sira 15 give "24 - 15".
        holder.tv_isNo.setText(tvKacakList.Yili+" - "+tvKacakList.Sira);
        holder.tv_Adres.setText(tvKacakList.AcikAdres);
        holder.tv_AdSoyad.setText(tvKacakList.SicilAdiSoyadi);
        holder.tv_IsTuru.setText(hizmetTuru+"->"+hizmetKonu);



        // Holders are recycled, so each branch sets the side line and the same six text colours,
        // leaving no colour from an earlier record behind. tv_isNo is never recoloured and keeps
        // its layout colour. Status 2 takes this branch.
        if(tvKacakList.KayitGonderildiMi==2){
            if (GlobalCL.DarkTheme==1){
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ccffcc")); //GONDERILDI
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_KacakNo.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_Adres.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#ccffcc"));

            }else {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#008000")); //GONDERILDI
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#008000"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#008000"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#008000"));
                holder.tv_KacakNo.setTextColor(Color.parseColor("#008000"));
                holder.tv_Adres.setTextColor(Color.parseColor("#008000"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#008000"));

            }

        }else if (tvKacakList.KayitGonderildiMi==1){
            // Status 1 uses one shade for the side line and a lighter or darker one for the text,
            // depending on the theme.
            if (GlobalCL.DarkTheme==1){
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ffff99")); //GONDERILIYOR
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_KacakNo.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_Adres.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#ffffcc"));

            }else {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#999900")); //GONDERILIYOR
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#666600"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#666600"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#666600"));
                holder.tv_KacakNo.setTextColor(Color.parseColor("#666600"));
                holder.tv_Adres.setTextColor(Color.parseColor("#666600"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#666600"));

            }

        }else {
            // Any KayitGonderildiMi other than 1 or 2, including 0 or a negative value, falls
            // here.
            if (GlobalCL.DarkTheme==1){
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ffcccc")); //GONDERILMEDI
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_KacakNo.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_Adres.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#ffcccc"));

            }else {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#990000")); //GONDERILMEDI
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#990000"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#990000"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#990000"));
                holder.tv_KacakNo.setTextColor(Color.parseColor("#990000"));
                holder.tv_Adres.setTextColor(Color.parseColor("#990000"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#990000"));

            }


        }

        // A new listener is set on every bind and captures this bind's record, so a recycled card
        // opens the record it currently shows.
        holder.cv_suKacak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialog dialog = null;
                try {
                    // The progress dialog is shown first and dismissed once startActivity returns,
                    // in both the normal and the exception path.
                    dialog = Common.MesajYazisizBilgiGoster(context);

                    Intent okumaDetay =new Intent(context, SuKacak.class);
                    // The whole bound record is serialized with Gson under "kacakis", so SuKacak
                    // must read that extra back as SuKacakBaslikCL JSON. "okumaId" is always "0"
                    // from this screen.
                    okumaDetay.putExtra("kacakis",""+new Gson().toJson(tvKacakList));
                    okumaDetay.putExtra("okumaId","0");
                    context.startActivity(okumaDetay);
                    dialog.dismiss();
                }catch (Exception ex){
                    dialog.dismiss();
                }
            }
        });


        // The button's visibility is set on both paths because holders are recycled. INVISIBLE
        // keeps the button's space, so card layout does not shift between sent and unsent records.
        if(tvKacakList.KayitGonderildiMi!=2) {
            holder.btnKacakGonder.setVisibility(View.VISIBLE);
            holder.btnKacakGonder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a connection only a message is shown; nothing is read, encoded or
                    // sent.
                    if (Common.InternetVarMi(context)) {
                        DbSu_KacakHavuzBaslik dbSu_kacakHavuzBaslik = new DbSu_KacakHavuzBaslik(context);
                        dbSu_kacakHavuzBaslik.TabloCreate(false);
                        dbSu_kacakHavuzBaslik.close();

                        // The request carries the personnel code, password, security code and team
                        // id from GlobalCL alongside the record list.
                        SuKacakGType suKacakGType = new SuKacakGType();
                        SuKacakCType suKacakCType = new SuKacakCType();
                        suKacakGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                        suKacakGType.Guvenlik.Sifre = GlobalCL.Sifre;
                        suKacakGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                        suKacakGType.EkipId = GlobalCL.EkipId;

                        // The record is reread from the table by MobilKacakBaslikId rather than
                        // taken from the bound object, so the payload reflects what is stored. The
                        // list then holds exactly one entry, which is why every later access uses
                        // get(0).
                        suKacakGType.SuKacakBaslikCLibList.add(dbSu_kacakHavuzBaslik.OkuListeKayit(tvKacakList.MobilKacakBaslikId));

                        //Resimler Base64 olarak gonderilir
                        BitmapFactory.Options o2 = new BitmapFactory.Options();
                        // A sample size of 2 decodes at half width and half height. For example, a
                        // 4000x3000 photo becomes 2000x1500, a quarter of the pixels, before PNG
                        // encoding.
                        o2.inSampleSize = 2;

                        // If the path is set, the image is decoded, written as PNG and
                        // Base64-encoded into the same field, so the field then holds image data
                        // instead of a path. If decodeFile returns null, compress throws and the
                        // catch clears the field to "". The quality of 100 has no effect, since
                        // PNG is lossless.
                        if (suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath1 != null && suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath1 != "") {
                            try {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                Bitmap bitmap = null;
                                bitmap = BitmapFactory.decodeFile(suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath1, o2);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                // Recycling frees the decoded pixels as soon as the PNG bytes are
                                // written, before the next image is decoded.
                                bitmap.recycle();
                                byte[] byte_arr = stream.toByteArray();
                                // Base64.DEFAULT inserts line breaks in long output, so the server
                                // side must accept wrapped Base64.
                                String encodedString = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                                suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath1 = encodedString;
                            } catch (Exception ex) {
                                suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath1 = "";
                            }
                        }
                        // The second image slot goes through the same decode, PNG, Base64 steps,
                        // and any failure leaves it as "".
                        if (suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath2 != null && suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath2 != "") {
                            try {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                Bitmap bitmap = null;
                                bitmap = BitmapFactory.decodeFile(suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath2, o2);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                bitmap.recycle();
                                byte[] byte_arr = stream.toByteArray();
                                String encodedString = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                                suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath2 = encodedString;
                            } catch (Exception ex) {
                                suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath2 = "";
                            }
                        }

                        // The third image slot is handled the same way as the first.
                        if (suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath3 != null && suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath3 != "") {
                            try {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                Bitmap bitmap = null;
                                bitmap = BitmapFactory.decodeFile(suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath3, o2);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                bitmap.recycle();
                                byte[] byte_arr = stream.toByteArray();
                                String encodedString = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                                suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath3 = encodedString;
                            } catch (Exception ex) {
                                suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath3 = "";
                            }
                        }

                        // The fourth image slot is handled the same way as the first.
                        if (suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath4 != null && suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath4 != "") {
                            try {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                Bitmap bitmap = null;
                                bitmap = BitmapFactory.decodeFile(suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath4, o2);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                bitmap.recycle();
                                byte[] byte_arr = stream.toByteArray();
                                String encodedString = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                                suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath4 = encodedString;
                            } catch (Exception ex) {
                                suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath4 = "";
                            }
                        }

                        // The fifth image slot is handled the same way as the first.
                        if (suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath5 != null && suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath5 != "") {
                            try {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                Bitmap bitmap = null;
                                bitmap = BitmapFactory.decodeFile(suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath5, o2);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                bitmap.recycle();
                                byte[] byte_arr = stream.toByteArray();
                                String encodedString = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                                suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath5 = encodedString;
                            } catch (Exception ex) {
                                suKacakGType.SuKacakBaslikCLibList.get(0).OkumaResimPath5 = "";
                            }
                        }


                        //Sonuc durumu secilmemisse kayit gonderilmez
                        if (suKacakGType.SuKacakBaslikCLibList.get(0).SonucDurumId > 0) {

                            // Reached only when SonucDurumId is above 0; a value of 0 or below
                            // skips the request and shows the message in the else branch.
                            Common.MesajUzunGoster(context, "Kayıt Gönderiliyor...");
                            // The endpoint is built from GlobalCL.WSAdresi with a fixed http
                            // scheme and path.
                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuKacak/BelsoftMobilApiSuKacakKayit";
                            // The whole payload, credentials and Base64 images included, goes out
                            // as one JSON body.
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(context, WSAdresi, new Gson().toJson(suKacakGType));
                            boolean HataVarMi = wsIstekSonucu.HataVarMi;
                            // On a request error its message is shown and the handler returns
                            // before any status update, so the row stays unsent and the button
                            // stays available for another try.
                            if (HataVarMi) {
                                Common.MesajUyari(context, "uyarı", wsIstekSonucu.HataMesaj);
                                return;
                            }
                            // Gson returns null for empty input, and a null result skips both
                            // branches without any message.
                            suKacakCType = new Gson().fromJson(wsIstekSonucu.GelenData, SuKacakCType.class);
                            if (suKacakCType != null) {
                                // A HataKodu above 0 counts as a rejection and its description is
                                // shown; 0 or below counts as success.
                                if (suKacakCType.GeriBildirim.HataKodu > 0) {
                                    Common.MesajUyari(context, "uyarı", suKacakCType.GeriBildirim.HataAciklama);
                                } else {
                                    // Marks each sent record's Id with status 2 in the local
                                    // table; with the single entry this is one update.
                                    for (int i = 0; i < suKacakGType.SuKacakBaslikCLibList.size(); i++) {
                                        dbSu_kacakHavuzBaslik.KayitGonderildiMiGuncelle(suKacakGType.SuKacakBaslikCLibList.get(i).Id, 2);
                                    }
                                    // Reloads the list screen so the card is rebound with status
                                    // 2, which recolours it and hides its send button.
                                    SuKacakListesi.Yenile((AppCompatActivity) context);
                                }
                            }
                        } else {
                            // The record is not sent when no result status has been chosen.
                            Common.MesajUzunGoster(context, "İş Tipi Seçilmemiş...");

                        }
                    } else {
                        // No network connection; the record stays at its current status.
                        Common.MesajUzunGoster(context, "İnternetiniz Yok");
                    }
                }
            });
        }else {
            // Records already at status 2 cannot be sent again from the card.
            holder.btnKacakGonder.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Follows the list's current size, so callers that change the list must notify the adapter
        // before the next layout.
        return KacakDetayList.size();
    }

    /**
     * Caches the card's views once per holder so bind does not repeat the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * tv_isNo is filled on bind but, unlike the other six, never recoloured.
         */
        TextView tv_aboneNo,tv_KacakNo,tv_sicilNo,tv_isNo,tv_AdSoyad,tv_Adres,tv_IsTuru;
        View viewVerticalLine;
        CardView cv_suKacak;
        Button btnKacakGonder;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_aboneNo = (TextView) itemView.findViewById(R.id.tv_aboneNo);
            tv_KacakNo = (TextView) itemView.findViewById(R.id.tv_KacakNo);
            tv_sicilNo = (TextView) itemView.findViewById(R.id.tv_sicilNo);
            tv_isNo = (TextView) itemView.findViewById(R.id.tv_isNo);
            tv_AdSoyad = (TextView) itemView.findViewById(R.id.tv_AdSoyad);
            tv_Adres = (TextView) itemView.findViewById(R.id.tv_Adres);
            // The side line is a plain View whose background carries the status colour.
            viewVerticalLine=(View)itemView.findViewById(R.id.cvVerticalLine);
            // The whole card is the click target that opens SuKacak.
            cv_suKacak=(CardView)itemView.findViewById(R.id.cv_suKacak);
            // The send button, whose visibility and click listener are reset on every bind.
            btnKacakGonder=(Button)itemView.findViewById(R.id.btnKacakGonder);
            tv_IsTuru=(TextView)itemView.findViewById(R.id.tv_IsTuru);

        }
    }
}
