/*
 * Binds a list of SuYasalTakipBaslikCL records to RecyclerView cards, choosing a dark or light
 * layout from GlobalCL.DarkTheme and colouring each card by its KayitGonderildiMi state. Tapping a
 * card turns the record into JSON with Gson and opens the SuYasalTakip activity with it. When a
 * record is not yet in state 2 and has a SonucDurumId above zero, a send button reloads the full
 * record from DbSu_YasalTakipHavuzBaslik and replaces its image paths with Base64 PNG text. It
 * then posts the package to the web service and, on success, marks the record as state 2 and
 * refreshes the list screen. The list and context given to the constructor are read again on every
 * bind and click.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CIslem;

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
import com.tordetec.belsoftmobil.DataBase.DbSu_YasalTakipHavuzBaslik;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipCType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipGType;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Holds one card per list entry, and each bind sets up that card's text, colours and both click
 * handlers.
 */
class SuYasalTakipListeCardAdapter extends RecyclerView.Adapter<SuYasalTakipListeCardAdapter.ViewHolder> {

    /**
     * Kept as given and read by getItemCount and onBindViewHolder, so changes the caller makes to
     * this list are seen on the next count or bind.
     */
    List<SuYasalTakipBaslikCL> YasalTakipDetayList;
    /**
     * Serves the database helpers, messages, dialog and activity start, and is cast to
     * AppCompatActivity after a successful send, so the send path needs an AppCompatActivity here.
     */
    Context context;

    public SuYasalTakipListeCardAdapter(Context mcontext, List<SuYasalTakipBaslikCL> isEmriList) {
        YasalTakipDetayList = isEmriList;
        context = mcontext;
    }

    @NonNull
    @Override
    public SuYasalTakipListeCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        // Only the value 1 selects the dark layout and any other value the light one; both layouts
        // must define every id that ViewHolder looks up.
        if (GlobalCL.DarkTheme == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dark_su_yasaltakip_listesi_card_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.su_yasaltakip_listesi_card_item, parent, false);
        }

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SuYasalTakipListeCardAdapter.ViewHolder holder, int position) {

        // The record is captured by both click listeners below, so each rebind of a recycled
        // holder points the listeners at the new record.
        SuYasalTakipBaslikCL tvYasalTakipList = YasalTakipDetayList.get(position);

        // Both helpers are created and TabloCreate(false) is run on every bind, once for each card
        // that is shown.
        DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru = new DbSu_Baslangic_HizmetTuru(context);
        dbSu_baslangic_hizmetTuru.TabloCreate(false);
        dbSu_baslangic_hizmetTuru.close();

        DbSu_Baslangic_HizmetKonu dbSuBaslangicHizmetKonu = new DbSu_Baslangic_HizmetKonu(context);
        dbSuBaslangicHizmetKonu.TabloCreate(false);
        dbSuBaslangicHizmetKonu.close();


        // Adi is read straight from the OkuId result, so each HizmetTuruId and HizmetKonuId in the
        // list must resolve to an object.
        String hizmetTuru = dbSu_baslangic_hizmetTuru.OkuId(tvYasalTakipList.HizmetTuruId).Adi;
        String hizmetKonu = dbSuBaslangicHizmetKonu.OkuId(tvYasalTakipList.HizmetKonuId).Adi;


        // If these fields are numeric, the concatenation with "" makes setText take the
        // CharSequence overload; setText(int) would treat the number as a string resource id.
        holder.tv_aboneNo.setText(tvYasalTakipList.AboneNo + "");
        holder.tv_YasalTakipNo.setText(tvYasalTakipList.SayacNo + "");
        holder.tv_sicilNo.setText(tvYasalTakipList.SicilNo + "");
        // Year and sequence are joined with " - ", so Yili 5 and Sira 12 show as "5 - 12".
        holder.tv_isNo.setText(tvYasalTakipList.Yili + " - " + tvYasalTakipList.Sira);
        holder.tv_Adres.setText(tvYasalTakipList.AcikAdres);
        holder.tv_AdSoyad.setText(tvYasalTakipList.SicilAdiSoyadi);
        // Service type and topic names are joined with "->", e.g. "A->B".
        holder.tv_IsTuru.setText(hizmetTuru + "->" + hizmetKonu);

        //0 aktarımı yapılmadı, 1 kaydedildi, 2 gönderildi

        if (tvYasalTakipList.KayitGonderildiMi == 2) {
            // In state 2 the side line and six text views all get one colour per theme; tv_isNo is
            // never recoloured and keeps its layout colour. Every branch sets the same seven
            // views, so a recycled card never keeps a colour from its previous record.
            if (GlobalCL.DarkTheme == 1) {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ccffcc"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_YasalTakipNo.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_Adres.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#ccffcc"));
            } else {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#008000"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#008000"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#008000"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#008000"));
                holder.tv_YasalTakipNo.setTextColor(Color.parseColor("#008000"));
                holder.tv_Adres.setTextColor(Color.parseColor("#008000"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#008000"));
            }
        } else if (tvYasalTakipList.KayitGonderildiMi == 1) {
            // In state 1 the side line gets a different shade from the text in both themes.
            if (GlobalCL.DarkTheme == 1) {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ffff99"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_YasalTakipNo.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_Adres.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#ffffcc"));
            } else {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#999900"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#666600"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#666600"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#666600"));
                holder.tv_YasalTakipNo.setTextColor(Color.parseColor("#666600"));
                holder.tv_Adres.setTextColor(Color.parseColor("#666600"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#666600"));
            }


        } else {

            // Every value other than 1 and 2, including 0, lands in this branch.
            if (GlobalCL.DarkTheme == 1) {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ffcccc"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_YasalTakipNo.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_Adres.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#ffcccc"));
            } else {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#990000"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#990000"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#990000"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#990000"));
                holder.tv_YasalTakipNo.setTextColor(Color.parseColor("#990000"));
                holder.tv_Adres.setTextColor(Color.parseColor("#990000"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#990000"));

            }
        }

        holder.cv_suYasalTakip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialog progressDialog = null;
                try {
                    // The dialog is shown before the activity start and dismissed in finally once
                    // startActivity returns, which happens before the new screen appears.
                    progressDialog = Common.MesajYazisizBilgiGoster(context);
                    Intent suYasalTakipDetay = new Intent(context, SuYasalTakip.class);
                    // The whole list record goes as JSON under the key "yasaltakipis", which the
                    // SuYasalTakip activity must read with the same key.
                    suYasalTakipDetay.putExtra("yasaltakipis", "" + new Gson().toJson(tvYasalTakipList));
                    context.startActivity(suYasalTakipDetay);
                } catch (Exception e) {
                    progressDialog.dismiss();
                } finally {
                    progressDialog.dismiss();
                }
            }
        });

        // The button appears only for unsent records with a result set. For example,
        // KayitGonderildiMi 1 with SonucDurumId 3 shows it, while KayitGonderildiMi 2 hides it
        // whatever the SonucDurumId. INVISIBLE keeps the button's space in the card.
        if (tvYasalTakipList.KayitGonderildiMi != 2 && tvYasalTakipList.SonucDurumId > 0) {
            holder.btnYasalTakipGonder.setVisibility(View.VISIBLE);
            holder.btnYasalTakipGonder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No connectivity skips the whole send and only shows the message in the else
                    // branch.
                    if (Common.InternetVarMi(context)) {
                        DbSu_YasalTakipHavuzBaslik dbSu_yasalTakipHavuzBaslik = new DbSu_YasalTakipHavuzBaslik(context);
                        dbSu_yasalTakipHavuzBaslik.TabloCreate(false);
                        dbSu_yasalTakipHavuzBaslik.close();

                        SuYasalTakipGType suYasalTakipGType = new SuYasalTakipGType();
                        SuYasalTakipCType suYasalTakipCType = new SuYasalTakipCType();
                        //GType Hazırla

                        suYasalTakipGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                        suYasalTakipGType.Guvenlik.Sifre = GlobalCL.Sifre;
                        suYasalTakipGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                        // Credentials and team id come from the global session values and travel
                        // inside the JSON body.
                        suYasalTakipGType.EkipId = GlobalCL.EkipId;

                        // The payload is built from the stored row for MobilYasalTakipBaslikId and
                        // not from the list item, so it carries what the database holds. The list
                        // then has exactly one element, which every get(0) below refers to.
                        suYasalTakipGType.SuYasalTakipBaslikCLibList.add(dbSu_yasalTakipHavuzBaslik.OkuListeKayit(tvYasalTakipList.MobilYasalTakipBaslikId));

                        //Resimleri Base64 metne çevir

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A sample size of 2 decodes at half width and half height, so a 4000x3000
                        // photo becomes a 2000x1500 bitmap with a quarter of the pixels.
                        options.inSampleSize = 2;
                        // Each path field is reused: it holds a file path on the way in and is
                        // overwritten with the Base64 text of the image. Any exception while
                        // decoding or encoding sets it to "", so the server gets an empty image
                        // instead of a device path.
                        if (suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath1 != null && suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath1 != "") {
                            try {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                Bitmap bitmap = BitmapFactory.decodeFile(suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath1, options);
                                // PNG is lossless, so the quality value 100 has no effect on the
                                // output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                                // The bitmap is recycled right after compressing because its bytes
                                // are already in baos and it is not used again.
                                bitmap.recycle();
                                byte[] byteArray = baos.toByteArray();

                                // Base64.DEFAULT adds line breaks to the encoded text, so the
                                // receiving side must accept wrapped Base64.
                                String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath1 = base64;
                            } catch (Exception ex) {


                                suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath1 = "";
                            }

                        }
                        // Same conversion for the second image; each path is handled on its own,
                        // so a failure here leaves the other images as they are.
                        if (suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath2 != null && suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath2 != "") {
                            try {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                Bitmap bitmap = BitmapFactory.decodeFile(suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath2, options);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                                bitmap.recycle();
                                byte[] byteArray = baos.toByteArray();

                                String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                                suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath2 = base64;
                            } catch (Exception ex) {
                                suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath2 = "";
                            }

                        }
                        // Same conversion for the third image.
                        if (suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath3 != null && suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath3 != "") {
                            try {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                Bitmap bitmap = BitmapFactory.decodeFile(suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath3, options);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                                bitmap.recycle();
                                byte[] byteArray = baos.toByteArray();

                                String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                                suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath3 = base64;
                            } catch (Exception ex) {
                                suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath3 = "";
                            }
                        }
                        // Same conversion for the fourth image.
                        if (suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath4 != null && suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath4 != "") {
                            try {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                Bitmap bitmap = BitmapFactory.decodeFile(suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath4, options);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                                bitmap.recycle();
                                byte[] byteArray = baos.toByteArray();

                                String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                                suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath4 = base64;
                            } catch (Exception ex) {
                                suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath4 = "";
                            }
                        }
                        // Same conversion for the fifth and last image slot.
                        if (suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath5 != null && suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath5 != "") {
                            try {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                Bitmap bitmap = BitmapFactory.decodeFile(suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath5, options);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                                bitmap.recycle();
                                byte[] byteArray = baos.toByteArray();

                                String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                                suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath5 = base64;
                            } catch (Exception ex) {
                                suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).OkumaResimPath5 = "";
                            }
                        }


                        // This checks the database copy's SonucDurumId, which can differ from the
                        // list item value that made the button visible.
                        if (suYasalTakipGType.SuYasalTakipBaslikCLibList.get(0).SonucDurumId > 0) {
                            Common.MesajUzunGoster(context, "Kayıt Gönderiliyor...");
                            // The endpoint is plain http on the configured host with a fixed API
                            // path.
                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipKayit";
                            // The result carries HataVarMi, HataMesaj and GelenData, and all three
                            // are read below.
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(context, WSAdresi, new Gson().toJson(suYasalTakipGType));
                            boolean HataVarMi = false;
                            HataVarMi = wsIstekSonucu.HataVarMi;
                            // A request-level error shows the message and returns before any local
                            // state changes, so the record stays sendable.
                            if (HataVarMi) {
                                Common.MesajUyari(context, "uyarı", wsIstekSonucu.HataMesaj);
                                return;
                            }
                            // A null parse result, for example from an empty body, skips both the
                            // warning and the status update without any message.
                            suYasalTakipCType = new Gson().fromJson(wsIstekSonucu.GelenData, SuYasalTakipCType.class);

                            if (suYasalTakipCType != null) {
                                // Only a HataKodu above zero counts as a server-side error; zero
                                // or negative is treated as success.
                                if (suYasalTakipCType.GeriBildirim.HataKodu > 0) {
                                    Common.MesajUyari(context, "uyarı", suYasalTakipCType.GeriBildirim.HataAciklama);
                                } else {
                                    // Marks every record in the payload as sent (state 2) by its
                                    // Id, which for the one-element list is a single update.
                                    for (int i = 0; i < suYasalTakipGType.SuYasalTakipBaslikCLibList.size(); i++) {
                                        dbSu_yasalTakipHavuzBaslik.KayitGonderildiMiGuncelle(suYasalTakipGType.SuYasalTakipBaslikCLibList.get(i).Id, 2);
                                    }
                                    // Reloads the list screen so the card is redrawn with the
                                    // state-2 colours and without the send button.
                                    SuYasalTakipListesi.Yenile((AppCompatActivity) context);
                                }


                            }
                        } else {
                            // Shown when the stored record has no SonucDurumId even though the
                            // list item showed the button.
                            Common.MesajUzunGoster(context, "İş Tipi Seçilmemiş...");
                        }


                    } else {
                        Common.MesajUzunGoster(context, "İnternetiniz Yok");
                    }
                }


            });
        } else {
            // Hiding the button on every other bind stops a recycled holder from showing the
            // button from its previous record.
            holder.btnYasalTakipGonder.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // Counts the caller's list as it is now, so an empty list shows no cards.
        return YasalTakipDetayList.size();
    }

    /**
     * Looks up each card's views once, when the card is inflated, and rebinds reuse them; a view
     * whose id is missing from the chosen layout is null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_aboneNo, tv_YasalTakipNo, tv_sicilNo, tv_isNo, tv_AdSoyad, tv_Adres;
        View viewVerticalLine;
        CardView cv_suYasalTakip;
        Button btnYasalTakipGonder;
        TextView tv_IsTuru;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_aboneNo = itemView.findViewById(R.id.tv_aboneNo);
            tv_YasalTakipNo = itemView.findViewById(R.id.tv_YasalTakipNo);
            tv_sicilNo = itemView.findViewById(R.id.tv_sicilNo);
            tv_isNo = itemView.findViewById(R.id.tv_isNo);
            tv_AdSoyad = itemView.findViewById(R.id.tv_AdSoyad);
            tv_Adres = itemView.findViewById(R.id.tv_Adres);
            // The field name differs from its layout id cvVerticalLine; this view is the coloured
            // side line of the card.
            viewVerticalLine = itemView.findViewById(R.id.cvVerticalLine);
            cv_suYasalTakip = itemView.findViewById(R.id.cv_suYasalTakip);
            btnYasalTakipGonder = itemView.findViewById(R.id.btnYasalTakipGonder);
            tv_IsTuru = itemView.findViewById(R.id.tv_IsTuru);
        }
    }
}
