/*
 * Shows a list of work orders as cards and turns a tap or long-press on a card into navigation or
 * context-menu actions. The adapter holds the list, and each bind reads the order at that
 * position. Its urgency and status set the card's tint, accent colours and which of three rating
 * bars shows. Blank fields collapse their text views, which are restored on later binds because
 * holders are recycled. A tap serialises the order with Gson and opens one of three screens,
 * chosen by status, and a long-press builds a menu whose group id is the row position.
 */
package com.tordetec.belsoftmobil.Offline.CIslem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.List;

import static com.tordetec.belsoftmobil.UygulamaLib.GlobalCL.isdurumBasla;
import static com.tordetec.belsoftmobil.UygulamaLib.GlobalCL.isdurumIntikal;
import static com.tordetec.belsoftmobil.UygulamaLib.GlobalCL.isdurumIsiDurdur;
import static com.tordetec.belsoftmobil.UygulamaLib.GlobalCL.isdurumYeniIs;

/**
 * Binds IsEmriCL items to is_emri_liste_card_item cards; one holder is reused for many positions,
 * so every bind must set or reset each view it touches.
 */
class OfflineIsEmriListeCardAdapter  extends RecyclerView.Adapter<OfflineIsEmriListeCardAdapter.ViewHolder> {

    /**
     * Used only to start the follow-up activities from click handlers.
     */
    Context context;
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly, so changes to the
     * caller's list show after the adapter is notified.
     */
    List<IsEmriCL> IsEmriList;


    public OfflineIsEmriListeCardAdapter(Context mcontext, List<IsEmriCL> isEmriList) {
        this.IsEmriList = isEmriList;
        this.context = mcontext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing parent
        // still applies its layout params.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.is_emri_liste_card_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // HizmetTuruAdi, Adresi, Tarihi, IEMRKisiAdi and IEMRKisiSoyadi are trimmed or matched
        // below without null checks, so they must be non-null.
        final IsEmriCL tvIsEmirleri = IsEmriList.get(position);

        // Urgency 2–3 gets a light tint and 4–5 a darker one; any other value restores the
        // background saved when the holder was built, so a recycled card does not keep a previous
        // row's tint.
        if (tvIsEmirleri.Aciliyet == 2 || tvIsEmirleri.Aciliyet == 3)
        {
            holder.cv.setBackgroundColor(Color.parseColor("#e7fdfa"));
        }
        else if (tvIsEmirleri.Aciliyet == 4 || tvIsEmirleri.Aciliyet == 5)
        {
            holder.cv.setBackgroundColor(Color.parseColor("#d0fbf5"));
        }
        else
        {
            holder.cv.setBackground(holder.cvVarsayilanArkaPlan);
        }

        holder.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

                // Takes the upper-cased address up to the first "MAH." match and appends " MAH.".
                // For "X MAH. Y SOK." this gives "X  MAH.", and an address with no match keeps the
                // whole text plus the suffix. The result is at least 5 characters, and it is
                // exactly 5 (" MAH.") when nothing comes before the match.
                String AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("MAH.")[0] + " MAH.";

                // Only a length of 5 is reachable here; for " MAH." the address is re-split on
                // "BULV." in the same way.
                if (AdresAra.length() == 4)
                    AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("MEYD.")[0] + " MEYD.";
                else if (AdresAra.length() == 5)
                    AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("BULV.")[0] + " BULV.";
                else if (AdresAra.length() == 5)
                    AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("CAD.")[0] + " CAD.";
                else if (AdresAra.length() == 4)
                    AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("SOK.")[0] + " SOK.";
                else if (AdresAra.length() == 4)
                    AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("SOK.")[0] + " SOK.";
                else if (AdresAra.length() == 4)
                    AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("K.EV.")[0] + " K.EV.";

                AdresAra = Common.TurkceKarakterCevir(AdresAra);
                // Each item's group id is the row's adapter position and its item id (0 to 3)
                // names the action; the shortened address is shown in the label.
                menu.add(holder.getAdapterPosition(), 0, 0, "Haritalarda Aç (" + AdresAra + ")");

                // Returning to transit is only offered while the order is in the started state.
                if ( tvIsEmirleri.Durumu == isdurumBasla) {
                    menu.add(holder.getAdapterPosition(), 1, 0, "İntikale Dön (İş Emri :" + tvIsEmirleri.HavuzId + "){" + tvIsEmirleri.HavuzDetayId + "}");
                }

                // Merging is offered only for new orders or orders in transit.
                if (tvIsEmirleri.Durumu == isdurumYeniIs || tvIsEmirleri.Durumu == isdurumIntikal) {
                    menu.add(holder.getAdapterPosition(), 2, 0, "Birleştir (İş Emri :" + tvIsEmirleri.HavuzId + ")");
                }

                // A 10-digit number gets a leading "0" in the call label, an 11-digit one is shown
                // as stored, and other lengths add no call item.
                if (tvIsEmirleri.IEMRKisiTelefon != null && !tvIsEmirleri.IEMRKisiTelefon.equals("") && tvIsEmirleri.IEMRKisiTelefon.length()==10) {
                    menu.add(holder.getAdapterPosition(), 3, 0, "Ara :0" + tvIsEmirleri.IEMRKisiTelefon);
                }
                if (tvIsEmirleri.IEMRKisiTelefon != null && !tvIsEmirleri.IEMRKisiTelefon.equals("") && tvIsEmirleri.IEMRKisiTelefon.length()==11){
                    menu.add(holder.getAdapterPosition(), 3, 0, "Ara :" + tvIsEmirleri.IEMRKisiTelefon);
                }

            }
        });

        // Shows the placeholder text when the phone is null or empty.
        if (tvIsEmirleri.IEMRKisiTelefon != null && !tvIsEmirleri.IEMRKisiTelefon.equals(""))
            holder.tvIsEmriListeTelefon.setText(tvIsEmirleri.IEMRKisiTelefon);
        else
            holder.tvIsEmriListeTelefon.setText("Telefon Kayıtlı Değil");

        // When service type, address and date are all blank, the title shows a notice, and the
        // address and time views are hidden and collapsed.
        if (tvIsEmirleri.HizmetTuruAdi.trim().matches("") && tvIsEmirleri.Adresi.matches("") && tvIsEmirleri.Tarihi.trim().matches("")) {
            holder.tvIsEmriListeHizmetTurAdi.setText("İş Emri Bilgileri Bulunamadı");
            holder.tvIsEmriListeHizmetTurAdi.setVisibility(View.VISIBLE);
            // setHeight(0) elsewhere pins min and max height to 0; this undoes that for a view
            // that was collapsed on an earlier bind.
            yukseklikGeriAl(holder.tvIsEmriListeHizmetTurAdi);
            // Puts back the icons captured in the holder, since the blank-title branch clears
            // them.
            holder.tvIsEmriListeHizmetTurAdi.setCompoundDrawables(holder.hizmetTurIkonlari[0], holder.hizmetTurIkonlari[1], holder.hizmetTurIkonlari[2], holder.hizmetTurIkonlari[3]);
            holder.tvIsEmriListeAdres.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeAdres.setHeight(0);
            holder.tvIsEmriListeSaat.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeSaat.setHeight(0);
        } else {
            if (!tvIsEmirleri.HizmetTuruAdi.trim().matches("")) {
                holder.tvIsEmriListeHizmetTurAdi.setText(tvIsEmirleri.HizmetTuruAdi);
                holder.tvIsEmriListeHizmetTurAdi.setVisibility(View.VISIBLE);
                yukseklikGeriAl(holder.tvIsEmriListeHizmetTurAdi);
                holder.tvIsEmriListeHizmetTurAdi.setCompoundDrawables(holder.hizmetTurIkonlari[0], holder.hizmetTurIkonlari[1], holder.hizmetTurIkonlari[2], holder.hizmetTurIkonlari[3]);
            } else {
                holder.tvIsEmriListeHizmetTurAdi.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeHizmetTurAdi.setHeight(0);
                // Icons are removed so a collapsed title keeps no visible drawable.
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

        // Writes into the list item itself: a blank contact name becomes GlobalCL.BirimAdi, so the
        // change stays in the model and in the JSON sent on click.
        if(tvIsEmirleri.IEMRKisiAdi.trim().matches("")) {
            tvIsEmirleri.IEMRKisiAdi = GlobalCL.BirimAdi;
        }

        // Same for the surname, using GlobalCL.EkipAdi.
        if(tvIsEmirleri.IEMRKisiSoyadi.trim().matches("")) {
            tvIsEmirleri.IEMRKisiSoyadi = GlobalCL.EkipAdi;
        }

        // The number line is shown only for a positive HavuzId. A positive CrmId is appended to
        // it, e.g. "İş Emri No : … Çağrı No : 42".
        if(tvIsEmirleri.HavuzId > 0) {
            holder.tvIsEmriListeNo.setText("İş Emri No : " + ObjeDonustur.KentString(tvIsEmirleri.HavuzId));
            holder.tvIsEmriListeNo.setVisibility(View.VISIBLE);
            yukseklikGeriAl(holder.tvIsEmriListeNo);

            if(tvIsEmirleri.CrmId > 0) {
                holder.tvIsEmriListeNo.setText(holder.tvIsEmriListeNo.getText() + " Çağrı No : " +  tvIsEmirleri.CrmId);
            }
        } else {
            holder.tvIsEmriListeNo.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setHeight(0);
        }

        holder.imgDurum.setImageResource(tvIsEmirleri.DurumResim);

        // All three bars get the same urgency value; the status block below makes only one of them
        // visible.
        holder.ratingBarYeni.setRating(tvIsEmirleri.Aciliyet);
        holder.ratingBarIntikal.setRating(tvIsEmirleri.Aciliyet);
        holder.ratingBarIseBasla.setRating(tvIsEmirleri.Aciliyet);

        holder.tvIsEmriListeKullaniciAdi.setText(tvIsEmirleri.IEMRKisiAdi);
        holder.tvIsEmriListeKullaniciSoyadi.setText(tvIsEmirleri.IEMRKisiSoyadi);
        holder.tvIsEmriListeKullaniciTelefon.setText(tvIsEmirleri.IEMRKisiTelefon);

        holder.tvIsEmriListeHavuzDetayId.setText(String.valueOf(tvIsEmirleri.HavuzDetayId));

        // Other statuses restore the visibility the layout gave this view when the holder was
        // built.
        if (tvIsEmirleri.Durumu == isdurumIsiDurdur)
        {
            holder.tvIsEmriListeIsDurduruldu.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tvIsEmriListeIsDurduruldu.setVisibility(holder.durdurulduVarsayilanGorunurluk);
        }

        // New orders and orders in transit each get their own colour and rating bar; every other
        // status, started or stopped included, uses the third.
        if (tvIsEmirleri.Durumu == isdurumYeniIs) {
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#087c79"));
            holder.ratingBarYeni.setVisibility(View.VISIBLE);
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(8, 124, 121));
        } else if (tvIsEmirleri.Durumu == isdurumIntikal) {
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#2788cd"));
            holder.ratingBarIntikal.setVisibility(View.VISIBLE);
            holder.ratingBarYeni.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(39, 136, 205));
        } else {
            holder.viewVerticalLine.setBackgroundColor(Color.rgb(53, 87, 211));
            holder.ratingBarIseBasla.setVisibility(View.VISIBLE);
            holder.ratingBarYeni.setVisibility(View.INVISIBLE);
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(53, 87, 211));
        }

        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog is a static field on OfflineIsEmriListesi and is shown on
                // every tap before the status is checked.
                OfflineIsEmriListesi.yukleniyorDialog.show();
                if (tvIsEmirleri.Durumu == isdurumIntikal) {

                    // The transit screen gets the whole order as JSON under "isEmriClass", the
                    // detail id as a string under "id", and "isbirak" set to "false".
                    Intent intentIsEmriIntikal = new Intent(context, OfflineIsEmriIntikal.class);
                    intentIsEmriIntikal.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Gson gson = new Gson();
                    String myJson = gson.toJson(tvIsEmirleri);
                    intentIsEmriIntikal.putExtra("isEmriClass", myJson);
                    intentIsEmriIntikal.putExtra("id","" + String.valueOf(tvIsEmirleri.HavuzDetayId));
                    intentIsEmriIntikal.putExtra("isbirak","false");
                    context.startActivity(intentIsEmriIntikal);
                }
                // New and stopped orders open the detail screen with only the serialised order.
                if (tvIsEmirleri.Durumu == isdurumYeniIs || tvIsEmirleri.Durumu == isdurumIsiDurdur) {
                    Intent detay = new Intent(context, OfflineIsEmriDetay.class);
                    detay.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Gson gson = new Gson();
                    String myJson = gson.toJson(tvIsEmirleri);
                    detay.putExtra("isEmriClass", myJson);
                    context.startActivity(detay);
                }
                if (tvIsEmirleri.Durumu == isdurumBasla) {
                    // The started screen receives only the detail id, not the serialised order.
                    Intent devameden = new Intent(context, OfflineIsEmriIseBasla.class);
                    devameden.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    devameden.putExtra("id", "" + tvIsEmirleri.HavuzDetayId);
                    context.startActivity(devameden);
                }

            }
        });

    }



    /**
     * Acts only when max height is 0, as left by setHeight(0); it resets min height to 0 and
     * removes the max limit so the view sizes to its content again.
     */
    private void yukseklikGeriAl(TextView tv) {
        if (tv.getMaxHeight() == 0) {
            tv.setMinHeight(0);
            tv.setMaxHeight(Integer.MAX_VALUE);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size; an empty list shows no cards.
        return IsEmriList.size();
    }

    /**
     * Caches the card's views, and also defaults read from the freshly inflated layout before any
     * bind changes them: the card background, the stopped label's visibility and the title's
     * compound drawables.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgDurum;
        TextView tvIsEmriListeHizmetTurAdi;
        TextView tvIsEmriListeIsDurduruldu;
        TextView tvIsEmriListeAdres;
        TextView tvIsEmriListeNo;
        TextView tvIsEmriListeSaat;
        TextView tvIsEmriListeKullaniciAdi;
        TextView tvIsEmriListeKullaniciSoyadi;
        TextView tvIsEmriListeKullaniciTelefon;
        TextView tvIsEmriListeHavuzDetayId;
        TextView tvIsEmriListeTelefon;
        CardView cv;
        View viewVerticalLine;
        RatingBar ratingBarYeni;
        RatingBar ratingBarIntikal;
        RatingBar ratingBarIseBasla;
        Drawable cvVarsayilanArkaPlan;
        int durdurulduVarsayilanGorunurluk;
        Drawable[] hizmetTurIkonlari;

        public ViewHolder(View itemView) {
            super(itemView);
            tvIsEmriListeHizmetTurAdi = itemView.findViewById(R.id.tvIsEmriListeBaslik);
            tvIsEmriListeIsDurduruldu = itemView.findViewById(R.id.tvIsEmriListeIsDurduruldu);
            tvIsEmriListeAdres = itemView.findViewById(R.id.tvIsEmriListeAdres);
            tvIsEmriListeNo = itemView.findViewById(R.id.tvIsEmriListeIsEmriNo);
            tvIsEmriListeSaat = itemView.findViewById(R.id.tvIsEmriListeSaat);
            cv = itemView.findViewById(R.id.cvIsEmriListe);
            imgDurum = itemView.findViewById(R.id.imgIsEmriListeDurumResim);
            viewVerticalLine = itemView.findViewById(R.id.cvVerticalLine);
            ratingBarYeni = itemView.findViewById(R.id.rbIsEmriListeYeniAciliyet);
            ratingBarIntikal = itemView.findViewById(R.id.rbIsEmriListeIntikalAciliyet);
            ratingBarIseBasla = itemView.findViewById(R.id.rbIsEmriListeIseBaslaAciliyet);
            tvIsEmriListeKullaniciAdi = itemView.findViewById(R.id.tvIsEmriListeKullaniciAdi);
            tvIsEmriListeKullaniciSoyadi = itemView.findViewById(R.id.tvIsEmriListeKullaniciSoyadi);
            tvIsEmriListeKullaniciTelefon = itemView.findViewById(R.id.tvIsEmriListeKullaniciTelefon);
            tvIsEmriListeHavuzDetayId = itemView.findViewById(R.id.tvIsEmriListeHavuzDetayId);
            tvIsEmriListeTelefon = itemView.findViewById(R.id.tvIsEmriListeTelefon);
            cvVarsayilanArkaPlan = cv.getBackground();
            durdurulduVarsayilanGorunurluk = tvIsEmriListeIsDurduruldu.getVisibility();
            // The returned array is in left, top, right, bottom order, matching how it is passed
            // back to setCompoundDrawables.
            hizmetTurIkonlari = tvIsEmriListeHizmetTurAdi.getCompoundDrawables();
        }
    }
}
