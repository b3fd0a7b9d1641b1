/*
 * Shows a list of SuOkumaDetayCL reading records as cards in a RecyclerView and lets the user open
 * or send each one. onCreateViewHolder picks a light or dark card layout from GlobalCL.DarkTheme,
 * and onBindViewHolder fills the texts and colors each card by its KayitGonderildiMi state.
 * Tapping a card opens the SuOkuma activity with the record Id. The send button appears only for
 * rows that are not yet at state 2 and have OkunduMu above zero. Sending loads the detail and
 * header rows from the local tables, turns up to five image paths into Base64 PNG text, posts
 * everything as JSON to the web service, marks the sent rows as 2 and reopens SuOkumaListesi.
 */
package com.tordetec.belsoftmobil.SuOkuma.CIslem;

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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Adapter over the caller's list; it never adds, removes or reorders items itself, so the list's
 * order is the on-screen order.
 */
class SuOkumaListeCardAdapter extends RecyclerView.Adapter<SuOkumaListeCardAdapter.ViewHolder> {

    /**
     * Indexed directly by adapter position in onBindViewHolder, and its size is the item count.
     */
    List<SuOkumaDetayCL> OkumaDetayList;
    /**
     * Used for inflating nothing, but for every dialog, database helper, network call and activity
     * start made from the cards.
     */
    Context context;

    /**
     * Keeps references to the given list and context as they are; later changes the caller makes
     * to the same list are seen on the next bind or count.
     */
    public SuOkumaListeCardAdapter(Context mcontext, List<SuOkumaDetayCL> isEmriList) {
        this.OkumaDetayList = isEmriList;
        this.context = mcontext;
    }

    /**
     * Looks up each card's views once per inflated card so binding does not search the view tree
     * again; both card layouts must define every id used here, or the matching field is null and
     * binding fails.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_aboneNo;
        TextView tv_sayacNo;
        TextView tv_sicilNo;
        TextView tv_deftersayfataksim;
        TextView tv_AdSoyad;
        TextView tv_Adres;
        View viewVerticalLine;
        CardView cv_suOkuma;
        Button btnOkumaGonder;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_aboneNo = itemView.findViewById(R.id.tv_aboneNo);
            tv_sayacNo = itemView.findViewById(R.id.tv_sayacNo);
            tv_sicilNo = itemView.findViewById(R.id.tv_sicilNo);
            tv_deftersayfataksim = itemView.findViewById(R.id.tv_deftersayfataksim);
            tv_AdSoyad = itemView.findViewById(R.id.tv_AdSoyad);
            tv_Adres = itemView.findViewById(R.id.tv_Adres);
            viewVerticalLine = (View) itemView.findViewById(R.id.cvVerticalLine);
            cv_suOkuma = itemView.findViewById(R.id.cv_suOkuma);
            btnOkumaGonder = itemView.findViewById(R.id.btnOkumaGonder);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Read each time a card is inflated: 1 selects the dark layout, any other value the light
        // one, so cards already created keep their layout after a theme change.
        if (GlobalCL.DarkTheme == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dark_su_okuma_listesi_card_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.su_okuma_listesi_card_item, parent, false);
        }

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured as final because the click listeners below use it after this method returns.
        final SuOkumaDetayCL tvOkumaList = OkumaDetayList.get(position);
        // Concatenating with an empty string turns numeric or null fields into text; a null field
        // shows as the word null.
        holder.tv_aboneNo.setText("" + tvOkumaList.AboneNo);
        holder.tv_sayacNo.setText("" + tvOkumaList.SayacNo);
        holder.tv_sicilNo.setText("" + tvOkumaList.SicilNo);
        // Joins four fields with dashes, for example DefterId 3, DefterSayfaId 12, DefterSira 5
        // and DefterSiraEk 0 give 3-12-5-0.
        holder.tv_deftersayfataksim.setText(tvOkumaList.DefterId + "-" + tvOkumaList.DefterSayfaId + "-" + tvOkumaList.DefterSira + "-" + tvOkumaList.DefterSiraEk);
        holder.tv_AdSoyad.setText("" + tvOkumaList.SicilAdi);
        // Runs after the name and SicilNo were set so it overrides them; rows whose previous meter
        // state equals GlobalCL.SayacDurumTahliyedenKapali show both fields empty.
        if (tvOkumaList.OncekiSayacDurumId == GlobalCL.SayacDurumTahliyedenKapali) {
            holder.tv_AdSoyad.setText("");
            holder.tv_sicilNo.setText("");
        }
        holder.tv_Adres.setText("" + tvOkumaList.Adres);
        // Picks one color set per state: 2, then 1, and every other value falls to the last
        // branch; each branch sets the line and all five text views because holders are reused,
        // and a skipped view would keep the previous row's color, while tv_Adres keeps its layout
        // color in every state.
        if (tvOkumaList.KayitGonderildiMi == 2) {
            if (GlobalCL.DarkTheme == 1) {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ccffcc"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_sayacNo.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_deftersayfataksim.setTextColor(Color.parseColor("#ccffcc"));
            } else {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#008000"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#008000"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#008000"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#008000"));
                holder.tv_sayacNo.setTextColor(Color.parseColor("#008000"));
                holder.tv_deftersayfataksim.setTextColor(Color.parseColor("#008000"));
            }
        } else if (tvOkumaList.KayitGonderildiMi == 1) {
            // For state 1 the line and the texts get different colors in both themes, unlike the
            // other two states.
            if (GlobalCL.DarkTheme == 1) {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ffff99"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_sayacNo.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_deftersayfataksim.setTextColor(Color.parseColor("#ffffcc"));
            } else {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#999900"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#666600"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#666600"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#666600"));
                holder.tv_sayacNo.setTextColor(Color.parseColor("#666600"));
                holder.tv_deftersayfataksim.setTextColor(Color.parseColor("#666600"));
            }
        } else {
            if (GlobalCL.DarkTheme == 1) {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ffcccc"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_sayacNo.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_deftersayfataksim.setTextColor(Color.parseColor("#ffcccc"));
            } else {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#990000"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#990000"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#990000"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#990000"));
                holder.tv_sayacNo.setTextColor(Color.parseColor("#990000"));
                holder.tv_deftersayfataksim.setTextColor(Color.parseColor("#990000"));
            }
        }

        // A new listener is set on every bind, so a reused holder always opens the record now
        // bound to it rather than an earlier one.
        holder.cv_suOkuma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressDialog progress = null;

                try {
                    // The progress dialog is shown before the activity start and dismissed
                    // straight after startActivity returns.
                    progress = Common.MesajYazisizBilgiGoster(context);
                    Intent suOkumaDetay = new Intent(context, SuOkuma.class);
                    // The Id is passed as a String extra under the key id, so the receiving
                    // activity has to read it as a string.
                    suOkumaDetay.putExtra("id", "" + String.valueOf(tvOkumaList.Id));
                    context.startActivity(suOkumaDetay);
                    progress.dismiss();
                } catch (Exception e) {
                    progress.dismiss();
                }
            }
        });

        //region btnOkumaGonderOnClickListener
        if (tvOkumaList.KayitGonderildiMi != 2 && tvOkumaList.OkunduMu > 0) {
            // recycled holders may have hidden the button for an earlier row
            holder.btnOkumaGonder.setVisibility(View.VISIBLE);
            // Re-enabled on every bind because a send on an earlier row may have left this reused
            // button disabled.
            holder.btnOkumaGonder.setEnabled(true);
            holder.btnOkumaGonder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Connectivity is checked before any database work; without it a message is
                    // shown and the button stays enabled.
                    if (!Common.InternetVarMi(context)) {
                        Common.MesajUzunGoster(context, "İnternetiniz Yok");
                        return;
                    }

                    // Rows with SayacDurumId of zero or less do nothing on tap, without any
                    // message.
                    if (tvOkumaList.SayacDurumId > 0) {
                        try {
                            // Disabled first so repeated taps cannot start a second send; each
                            // error path below enables it again.
                            holder.btnOkumaGonder.setEnabled(false);

                            DbSu_OkumaBaslik dbSuOkumaBaslik = new DbSu_OkumaBaslik(context);
                            // TabloCreate(false) is called on both helpers before any of their
                            // reads in this handler.
                            dbSuOkumaBaslik.TabloCreate(false);

                            DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(context);
                            dbSuOkumaDetay.TabloCreate(false);

                            final SuOkumaGType suOkumaKayitGType = new SuOkumaGType();
                            SuOkumaCType suOkumaKayitCType = new SuOkumaCType();
                            // The security fields and EkipId are copied from the GlobalCL statics
                            // into the request on every send.
                            suOkumaKayitGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                            suOkumaKayitGType.Guvenlik.Sifre = GlobalCL.Sifre;
                            suOkumaKayitGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                            suOkumaKayitGType.EkipId = GlobalCL.EkipId;

                            // Detail rows are read by MobilOkumaDetayId and headers by
                            // OkuSayfaKayit; the image steps below use only element 0, so an empty
                            // detail list throws IndexOutOfBoundsException, which the outer catch
                            // turns into a message with the button enabled.
                            suOkumaKayitGType.SuOkumaDetayCLibList = dbSuOkumaDetay.OkuListeKayit(tvOkumaList.MobilOkumaDetayId);
                            suOkumaKayitGType.SuOkumaBaslikCLibList = dbSuOkumaBaslik.OkuSayfaKayit();
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // Decodes at half width and half height, a quarter of the pixels; for
                            // example a 4000 by 3000 photo becomes 2000 by 1500 before encoding.
                            opts.inSampleSize = 2;

                            //region Resim1
                            if (suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath1 != null && suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath1 != "") {
                                // The path field is overwritten in place with Base64 PNG text, so
                                // from here it carries image data instead of a path; if the file
                                // cannot be decoded, decodeFile returns null, compress throws, and
                                // the field is set empty so the record is still sent without that
                                // image.
                                try {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    Bitmap bmp = BitmapFactory.decodeFile(suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath1, opts);
                                    // PNG is lossless, so the quality value of 100 has no effect
                                    // on the output.
                                    bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    // Frees the decoded pixels before the next of up to five
                                    // images is decoded.
                                    bmp.recycle();
                                    byte[] imageBytes = baos.toByteArray();
                                    // Base64.DEFAULT inserts a line break every 76 characters, and
                                    // those breaks become part of the JSON string.
                                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                    suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath1 = encodedImage;
                                } catch (Exception ex) {
                                    suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath1 = "";
                                }
                            }
                            //endregion

                            //region Resim2
                            if (suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath2 != null && suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath2 != "") {
                                // Same decode, encode and replace steps as the first image,
                                // applied to OkumaResimPath2, and again with the same empty
                                // fallback on failure.
                                try {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    Bitmap bmp = BitmapFactory.decodeFile(suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath2, opts);
                                    bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    bmp.recycle();
                                    byte[] imageBytes = baos.toByteArray();
                                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                    suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath2 = encodedImage;
                                } catch (Exception ex) {
                                    suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath2 = "";
                                }
                            }
                            //endregion

                            //region Resim3
                            if (suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath3 != null && suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath3 != "") {
                                // Same steps for OkumaResimPath3; each image is handled on its
                                // own, so one failure does not clear the others.
                                try {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    Bitmap bmp = BitmapFactory.decodeFile(suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath3, opts);
                                    bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    bmp.recycle();
                                    byte[] imageBytes = baos.toByteArray();
                                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                    suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath3 = encodedImage;
                                } catch (Exception ex) {
                                    suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath3 = "";
                                }
                            }
                            //endregion

                            //region Resim4
                            if (suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath4 != null && suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath4 != "") {
                                // Same steps for OkumaResimPath4, still using the shared half-size
                                // options.
                                try {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    Bitmap bmp = BitmapFactory.decodeFile(suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath4, opts);
                                    bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    bmp.recycle();
                                    byte[] imageBytes = baos.toByteArray();
                                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                    suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath4 = encodedImage;
                                } catch (Exception ex) {
                                    suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath4 = "";
                                }
                            }
                            //endregion

                            //region Resim5
                            if (suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath5 != null && suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath5 != "") {
                                // Same steps for OkumaResimPath5, the last image field sent.
                                try {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    Bitmap bmp = BitmapFactory.decodeFile(suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath5, opts);
                                    bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    bmp.recycle();
                                    byte[] imageBytes = baos.toByteArray();
                                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                    suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath5 = encodedImage;
                                } catch (Exception ex) {
                                    suOkumaKayitGType.SuOkumaDetayCLibList.get(0).OkumaResimPath5 = "";
                                }
                            }
                            //endregion

                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuOkuma/BelsoftMobilApiSuOkumaKayit";
                            // The whole request, including all encoded images, is serialized with
                            // Gson and sent through Common.WSIstek, whose result carries
                            // HataVarMi, HataMesaj and GelenData.
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(context, WSAdresi, new Gson().toJson(suOkumaKayitGType));
                            // A transport error shows HataMesaj as a warning and enables the
                            // button again.
                            if (wsIstekSonucu.HataVarMi) {
                                Common.MesajUyari(context, "uyarı", wsIstekSonucu.HataMesaj);
                                holder.btnOkumaGonder.setEnabled(true);
                            }


                            // Gson returns null for null or empty input, in which case the block
                            // below is skipped.
                            suOkumaKayitCType = new Gson().fromJson(wsIstekSonucu.GelenData, SuOkumaCType.class);

                            if (suOkumaKayitCType != null) {
                                // A HataKodu above zero is a rejection from the service: the
                                // message is shown and the method returns before any local state
                                // changes, so the rows stay sendable.
                                if (suOkumaKayitCType.GeriBildirim.HataKodu > 0) {
                                    Common.MesajUyari(context, "uyarı", suOkumaKayitCType.GeriBildirim.HataAciklama);
                                    holder.btnOkumaGonder.setEnabled(true);
                                    return;
                                }

                                // Every detail row that was sent, not only the tapped one, is set
                                // to 2 in the local table, so on the next load those rows get the
                                // sent color and no button.
                                for (int i = 0; i < suOkumaKayitGType.SuOkumaDetayCLibList.size(); i++) {
                                    dbSuOkumaDetay.KayitGonderildiMiGuncelle(suOkumaKayitGType.SuOkumaDetayCLibList.get(i).Id, 2);
                                }

                                Common.MesajYazisizBilgiGoster(context);


                                // The list screen is started again so the cards are rebuilt from
                                // the updated table; this adapter never changes its own list or
                                // calls a notify method.
                                Intent okuma = new Intent(context, SuOkumaListesi.class);
                                context.startActivity(okuma);
                            }

                        } catch (Exception ex) {
                            // Covers database, image, index and parsing failures alike: the button
                            // is enabled again and the exception message is shown.
                            holder.btnOkumaGonder.setEnabled(true);
                            Common.MesajUyari(context, "uyarı", "Okuma gönderilemedi: " + ex.getMessage());
                        }
                    }
                }
            });
        } else {
            // INVISIBLE keeps the button's space, so cards with and without the button keep the
            // same height.
            holder.btnOkumaGonder.setVisibility(View.INVISIBLE);
        }
        //endregion
    }

    @Override
    public int getItemCount() {
        // The count always follows the current size of the shared list.
        return OkumaDetayList.size();
    }
}
