/*
 * Binds a list of IsEmriCL work orders to card rows in a RecyclerView. Each card gets its colours,
 * rating bars and status icon from the order's urgency (Aciliyet) and status (Durumu), and each
 * text field is either filled or collapsed. Each row also gets a long-press context menu built
 * from the address, status and phone. A tap serializes the order with Gson and opens
 * _YoneticiIsEmriRaporDetay. RecyclerView reuses holders, so each bind must set or reset every
 * visual property it touches; otherwise a row shows the previous order's state.
 */
package com.tordetec.belsoftmobil.Yonetici.CIslem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaVerileriKayit;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.List;

class _YoneticiIsEmriRaporDetayListeCardAdapter extends
        RecyclerView.Adapter<_YoneticiIsEmriRaporDetayListeCardAdapter.ViewHolder> {
    /**
     * Used to start the detail activity on click and to build the database helper on each bind.
     */
    Context context;
    /**
     * The caller's list itself, not a copy, so getItemCount and onBindViewHolder always read its
     * current contents.
     */
    List<IsEmriCL> IsEmriList;

    public _YoneticiIsEmriRaporDetayListeCardAdapter(Context mcontext, List<IsEmriCL> isEmriList) {
        super();
        IsEmriList = isEmriList;
        context = mcontext;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yonetici_detay_liste_card_item, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Adresi, HizmetTuruAdi, Tarihi, IEMRKisiAdi and IEMRKisiSoyadi are dereferenced below
        // without null checks, so each must be non-null; a null one throws NullPointerException
        // during binding.
        final IsEmriCL tvIsEmirleri = IsEmriList.get(position);
        // Urgency 2–3 gives a light tint, 4–5 a stronger one, and any other value white. The
        // closed-status branch further down overrides this colour.
        if (tvIsEmirleri.Aciliyet == 2 || tvIsEmirleri.Aciliyet == 3) {
            holder.cv.setBackgroundColor(Color.parseColor("#e7fdfa"));
        } else if (tvIsEmirleri.Aciliyet == 4 || tvIsEmirleri.Aciliyet == 5)
            holder.cv.setBackgroundColor(Color.parseColor("#d0fbf5"));
        else {
            holder.cv.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The listener is replaced on every bind, so the menu always reflects the order currently
        // in this holder.
        holder.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // split takes a regular expression, so the '.' in "MAH." matches any character.
                // Only the text before the first match is kept. Example: "KIZILAY MAH. ATATURK
                // CAD." gives "KIZILAY " and then "KIZILAY  MAH.".
                String AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("MAH.")[0] + " MAH.";
                // Each later split is taken only when the "MAH." result has exactly the tested
                // length. When nothing precedes the match, or the address is empty, the result is
                // " MAH." (5 characters), which selects the "BULV." split.
                if (AdresAra.length() == 4)
                    AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("MEYD.")[0] + " MEYD.";
                else if (AdresAra.length() == 5)
                    AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("BULV.")[0] + " BULV.";
                else if (AdresAra.length() == 5)
                    AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("CAD.")[0] + " CAD.";
                else if (AdresAra.length() == 4) {
                    AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("SOK.")[0] + " SOK.";
                } else if (AdresAra.length() == 4) {
                    AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("SOK.")[0] + " SOK.";
                } else if (AdresAra.length() == 4) {
                    AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("K.EV.")[0] + " K.EV.";
                }
                AdresAra = Common.TurkceKarakterCevir(AdresAra);
                // Every menu item uses the row's adapter position as its group id, and item ids
                // 0–3 tell the actions apart. This first item is always added.
                menu.add(holder.getAdapterPosition(), 0, 0, "Haritalarda Aç (" + AdresAra + ")");
                // Returning to transit is offered only while the job has been started.
                if (tvIsEmirleri.Durumu == GlobalCL.isdurumBasla)
                    menu.add(holder.getAdapterPosition(), 1, 0,
                            "İntikale Dön (İş Emri :" + tvIsEmirleri.HavuzId + "){" + tvIsEmirleri.HavuzDetayId + "}");
                // Merging is offered only for new jobs or jobs in transit.
                if (tvIsEmirleri.Durumu == GlobalCL.isdurumYeniIs || tvIsEmirleri.Durumu == GlobalCL.isdurumIntikal) {
                    menu.add(holder.getAdapterPosition(), 2, 0,
                            "Birleştir (İş Emri :" + tvIsEmirleri.HavuzId + ")");
                }
                // Numbers shorter than 10 characters get no call item. Example: "5321234567" (10
                // digits, no prefix) is shown as "Ara :05321234567".
                if (tvIsEmirleri.IEMRKisiTelefon != null && !tvIsEmirleri.IEMRKisiTelefon.equals("")
                        && tvIsEmirleri.IEMRKisiTelefon.length() >= 10) {
                    // Numbers already carrying a leading 0 or +90 are shown as they are
                    if (tvIsEmirleri.IEMRKisiTelefon.startsWith("0")
                            || tvIsEmirleri.IEMRKisiTelefon.startsWith("+90"))
                        menu.add(holder.getAdapterPosition(), 3, 0, "Ara :" + tvIsEmirleri.IEMRKisiTelefon);
                    else
                        menu.add(holder.getAdapterPosition(), 3, 0, "Ara :0" + tvIsEmirleri.IEMRKisiTelefon);
                }
                // An 11-character number passes both this check and the one above, so it gets a
                // second item with the same id 3.
                if (tvIsEmirleri.IEMRKisiTelefon != null && !tvIsEmirleri.IEMRKisiTelefon.equals("")
                        && tvIsEmirleri.IEMRKisiTelefon.length() == 11)
                    menu.add(holder.getAdapterPosition(), 3, 0, "Ara :" + tvIsEmirleri.IEMRKisiTelefon);


            }
        });
        // Sets the text on every bind, including the fallback, so a recycled row never keeps
        // another order's number.
        if (tvIsEmirleri.IEMRKisiTelefon != null && !tvIsEmirleri.IEMRKisiTelefon.equals(""))
            holder.tvIsEmriListeTelefon.setText(tvIsEmirleri.IEMRKisiTelefon);
        else {
            holder.tvIsEmriListeTelefon.setText("Telefon Kayıtlı Değil");

        }
        // matches("") is true only for an empty string, so after trim() a whitespace-only value
        // counts as empty. Adresi is not trimmed, so a blank address of spaces is still shown.
        if (tvIsEmirleri.HizmetTuruAdi.trim().matches("") && tvIsEmirleri.Adresi.matches("")
                && tvIsEmirleri.Tarihi.trim().matches("")) {
            // With all three fields empty, the service-type view carries the "not found" message
            // instead, and address and time collapse.
            holder.tvIsEmriListeHizmetTurAdi.setText("İş Emri Bilgileri Bulunamadı");
            holder.tvIsEmriListeHizmetTurAdi.setVisibility(View.VISIBLE);
            yukseklikGeriAl(holder.tvIsEmriListeHizmetTurAdi);
            // Every branch that hides a view also forces its height to 0, and the branches that
            // show a value make the view visible again and restore its height.
            holder.tvIsEmriListeAdres.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeAdres.setHeight(0);
            holder.tvIsEmriListeSaat.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeSaat.setHeight(0);
        } else {
            if (!tvIsEmirleri.HizmetTuruAdi.trim().matches("")) {
                holder.tvIsEmriListeHizmetTurAdi.setText(tvIsEmirleri.HizmetTuruAdi);
                holder.tvIsEmriListeHizmetTurAdi.setVisibility(View.VISIBLE);
                yukseklikGeriAl(holder.tvIsEmriListeHizmetTurAdi);
            } else {
                holder.tvIsEmriListeHizmetTurAdi.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeHizmetTurAdi.setHeight(0);
                // Clears any icons beside the text as well, so an empty service-type row takes no
                // space.
                holder.tvIsEmriListeHizmetTurAdi.setCompoundDrawables(null, null, null, null);
            }
            if (!tvIsEmirleri.Adresi.matches("")) {
                holder.tvIsEmriListeAdres.setText(tvIsEmirleri.Adresi);
                holder.tvIsEmriListeAdres.setVisibility(View.VISIBLE);
                yukseklikGeriAl(holder.tvIsEmriListeAdres);
            } else {
                holder.tvIsEmriListeAdres.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeAdres.setHeight(0);
            }
            if (!tvIsEmirleri.Tarihi.trim().matches("")) {
                holder.tvIsEmriListeSaat.setText(tvIsEmirleri.Tarihi);
                holder.tvIsEmriListeSaat.setVisibility(View.VISIBLE);
                yukseklikGeriAl(holder.tvIsEmriListeSaat);
            } else {
                holder.tvIsEmriListeSaat.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeSaat.setHeight(0);
            }
        }
        // Writes the fallback names into the list item itself. The change persists across rebinds
        // and is included in the JSON sent on click. It must come before the text assignments
        // below.
        if (tvIsEmirleri.IEMRKisiAdi.trim().matches("")) {
            tvIsEmirleri.IEMRKisiAdi = GlobalCL.BirimAdi;

        }
        if (tvIsEmirleri.IEMRKisiSoyadi.trim().matches("")) {
            tvIsEmirleri.IEMRKisiSoyadi = GlobalCL.EkipAdi;

        }
        // A HavuzId of zero or less hides the order number. A positive CrmId appends the call
        // number to the same text.
        if (tvIsEmirleri.HavuzId > 0) {
            // The order number text passes through ObjeDonustur.KentString before display.
            holder.tvIsEmriListeNo.setText("İş Emri No : " + ObjeDonustur.KentString(tvIsEmirleri.IsNo));
            holder.tvIsEmriListeNo.setVisibility(View.VISIBLE);
            yukseklikGeriAl(holder.tvIsEmriListeNo);

            if (tvIsEmirleri.CrmId > 0)
                holder.tvIsEmriListeNo.setText(holder.tvIsEmriListeNo.getText() + " Çağrı No : " + tvIsEmirleri.CrmId);

        } else {
            holder.tvIsEmriListeNo.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setHeight(0);
        }

        holder.imgDurum.setImageResource(tvIsEmirleri.DurumResim);
        // All four bars get the same rounded urgency; the status branches below decide which one
        // is visible. INVISIBLE, unlike GONE, keeps each bar's space in the layout.
        holder.ratingBarYeni.setRating(Math.round(tvIsEmirleri.Aciliyet));
        holder.ratingBarIntikal.setRating(Math.round(tvIsEmirleri.Aciliyet));
        holder.ratingBarIseBasla.setRating(Math.round(tvIsEmirleri.Aciliyet));
        holder.ratingBarKapatilan.setRating(Math.round(tvIsEmirleri.Aciliyet));
        holder.tvIsEmriListeSicil.setText(tvIsEmirleri.IEMRKisiAdi + " " + tvIsEmirleri.IEMRKisiSoyadi);
        holder.tvIsEmriListeKullaniciAdi.setText(tvIsEmirleri.IEMRKisiAdi);
        holder.tvIsEmriListeKullaniciSoyadi.setText(tvIsEmirleri.IEMRKisiSoyadi);
        holder.tvIsEmriListeKullaniciTelefon.setText(tvIsEmirleri.IEMRKisiTelefon);

        holder.tvIsEmriListeHavuzDetayId.setText(String.valueOf(tvIsEmirleri.HavuzDetayId));

        // This label is shown for a stopped job and hidden for every other status.
        if (tvIsEmirleri.Durumu == GlobalCL.isdurumIsiDurdur)
            holder.tvIsEmriListeIsDurduruldu.setVisibility(View.VISIBLE);
        else
            holder.tvIsEmriListeIsDurduruldu.setVisibility(View.GONE);

        // Closed status is tested first. Its red card colour replaces the urgency tint set above.
        if (tvIsEmirleri.Durumu == GlobalCL.isdurumIsiKapat) {
            // The foreground image is cleared so the status icon, set as the background, is not
            // covered by the image set from DurumResim.
            holder.imgDurum.setImageResource(android.R.color.transparent);
            holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_is_sonuclanan_item);
            holder.cv.setBackgroundColor(Color.parseColor("#ffe6e6"));
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ff3333"));
            holder.ratingBarKapatilan.setVisibility(View.VISIBLE);
            holder.ratingBarYeni.setVisibility(View.INVISIBLE);
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(255, 51, 51));
        } else {
            // New and transit statuses get their own colours. Every other status, including
            // started and stopped, falls through to the blue branch.
            if (tvIsEmirleri.Durumu == GlobalCL.isdurumYeniIs) {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#087c79"));
                holder.imgDurum.setImageResource(android.R.color.transparent);
                holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_yeni_is_item);
                holder.ratingBarYeni.setVisibility(View.VISIBLE);
                holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
                holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
                holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeNo.setTextColor(Color.rgb(8, 124, 121));
            } else if (tvIsEmirleri.Durumu == GlobalCL.isdurumIntikal) {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#2788cd"));
                holder.imgDurum.setImageResource(android.R.color.transparent);
                holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_intikal_item);
                holder.ratingBarIntikal.setVisibility(View.VISIBLE);
                holder.ratingBarYeni.setVisibility(View.INVISIBLE);
                holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
                holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeNo.setTextColor(Color.rgb(39, 136, 205));
            } else {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#3557d3"));
                holder.imgDurum.setImageResource(android.R.color.transparent);
                holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_devam_eden_item);
                holder.ratingBarIseBasla.setVisibility(View.VISIBLE);
                holder.ratingBarYeni.setVisibility(View.INVISIBLE);
                holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
                holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeNo.setTextColor(Color.rgb(53, 87, 211));
            }
        }

        // The card, not the whole item view, handles taps. The long-press menu stays on itemView.
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.MesajYazisizBilgiGoster(context);

                Intent yoneticidetay = new Intent(context, _YoneticiIsEmriRaporDetay.class);
                // Suppresses the transition animation when the detail screen opens.
                yoneticidetay.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                Gson gson = new Gson();
                // The whole order is passed as JSON, including the name fallbacks written during
                // binding, and the receiver must parse it back from "isEmriClass".
                String myJson = gson.toJson(tvIsEmirleri);
                yoneticidetay.putExtra("isEmriClass", myJson);
                // Sends the address view's current text rather than Adresi.
                yoneticidetay.putExtra("adres", holder.tvIsEmriListeAdres.getText());
                // Concatenating with "" sends the id as a String extra, so the receiver must read
                // it as a string.
                yoneticidetay.putExtra("id", tvIsEmirleri.IemrId + "");

                context.startActivity(yoneticidetay);

            }
        });
        // Runs on every bind, so the helper is created and TabloCreate(false) is called once for
        // each row drawn or redrawn while scrolling.
        DbIseBaslamaVerileriKayit dbIseBaslamaVerileriKayit = new DbIseBaslamaVerileriKayit(context);
        dbIseBaslamaVerileriKayit.TabloCreate(false);
    }

    @Override
    public int getItemCount() {
        return IsEmriList.size();
    }

    /**
     * setHeight(0) fixes both the minimum and maximum height in pixels. Setting line-based limits
     * replaces those pixel limits, so a view collapsed on an earlier bind sizes to its text again.
     * Without this, a recycled holder keeps the zero height even after the text is refilled.
     */
    private static void yukseklikGeriAl(TextView tv) {
        tv.setMinLines(0);
        tv.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Looks up every child view once per inflated card, so binding never searches the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvIsEmriListeHizmetTurAdi;
        TextView tvIsEmriListeIsDurduruldu;
        TextView tvIsEmriListeAdres;
        TextView tvIsEmriListeNo;
        TextView tvIsEmriListeSaat;
        CardView cv;
        ImageView imgDurum;
        View viewVerticalLine;
        RatingBar ratingBarYeni;
        RatingBar ratingBarIntikal;
        RatingBar ratingBarIseBasla;
        RatingBar ratingBarKapatilan;
        TextView tvIsEmriListeKullaniciAdi;
        TextView tvIsEmriListeSicil;
        TextView tvIsEmriListeKullaniciSoyadi;
        TextView tvIsEmriListeKullaniciTelefon;
        TextView tvIsEmriListeHavuzDetayId;
        TextView tvIsEmriListeTelefon;

        public ViewHolder(View itemView) {
            super(itemView);

            // The service-type text is shown in the view whose id is tvIsEmriListeBaslik.
            tvIsEmriListeHizmetTurAdi = (TextView) itemView.findViewById(R.id.tvIsEmriListeBaslik);
            tvIsEmriListeIsDurduruldu = (TextView) itemView.findViewById(R.id.tvIsEmriListeIsDurduruldu);
            tvIsEmriListeAdres = (TextView) itemView.findViewById(R.id.tvIsEmriListeAdres);
            tvIsEmriListeNo = (TextView) itemView.findViewById(R.id.tvIsEmriListeIsEmriNo);
            tvIsEmriListeSaat = (TextView) itemView.findViewById(R.id.tvIsEmriListeSaat);
            cv = (CardView) itemView.findViewById(R.id.cvIsEmriListe);
            imgDurum = (ImageView) itemView.findViewById(R.id.imgIsEmriListeDurumResim);
            viewVerticalLine = (View) itemView.findViewById(R.id.cvVerticalLine);
            ratingBarYeni = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeYeniAciliyet);
            ratingBarIntikal = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeIntikalAciliyet);
            ratingBarIseBasla = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeIseBaslaAciliyet);
            ratingBarKapatilan = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeKapatilanAciliyet);
            tvIsEmriListeKullaniciAdi = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciAdi);
            tvIsEmriListeSicil = (TextView) itemView.findViewById(R.id.tvIsEmriListeSicil);
            tvIsEmriListeKullaniciSoyadi = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciSoyadi);
            tvIsEmriListeKullaniciTelefon = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciTelefon);
            tvIsEmriListeHavuzDetayId = (TextView) itemView.findViewById(R.id.tvIsEmriListeHavuzDetayId);
            tvIsEmriListeTelefon = (TextView) itemView.findViewById(R.id.tvIsEmriListeTelefon);

        }
    }

}
