/*
 * Renders each merge candidate as a card and, when a card is tapped, asks the web service to merge
 * that order into the pool held in GlobalCL.isEmriBirlestirmeHavuzId. Binding collapses blank text
 * fields to zero height and expands them again through yukseklikGeriAl, because recycled holders
 * keep the state of the previous item. Blank person names are replaced with GlobalCL.BirimAdi and
 * EkipAdi, and these values are written back into the item. The status chooses the accent colour
 * and which of three rating bars is visible. On a tap, the handler posts an IsEmriGType built from
 * GlobalCL credentials as JSON through Common.WSIstek, then either shows the error or opens
 * IsEmriListesi.
 */
package com.tordetec.belsoftmobil.Offline.CIslem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.IsEmri.CIslem.IsEmriListesi;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.List;

class OfflineIsEmriIsBirlestirCardAdapter extends RecyclerView.Adapter<OfflineIsEmriIsBirlestirCardAdapter.ViewHolder> {
    /**
     * The same list object the activity passed in, not a copy, so the item edits made in
     * onBindViewHolder change the activity's entries.
     */
    List<IsEmriCL> IsEmriList;
    Context context;

    public OfflineIsEmriIsBirlestirCardAdapter(Context mcontext, List<IsEmriCL> isEmriList) {
        IsEmriList = isEmriList;
        context = mcontext;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.is_emri_liste_card_item, parent, false);
        ViewHolder viewHolder = new OfflineIsEmriIsBirlestirCardAdapter.ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IsEmriCL tvIsEmirleri = IsEmriList.get(position);

        // matches("") is true only for an empty string. When service type, address and date are
        // all empty, the title shows a placeholder and the other two fields are collapsed. Address
        // is not trimmed here, but the activity has already trimmed it.
        if (tvIsEmirleri.HizmetTuruAdi.trim().matches("") && tvIsEmirleri.Adresi.matches("") && tvIsEmirleri.Tarihi.trim().matches("")) {
            holder.tvIsEmriListeHizmetTurAdi.setText("İş Emri Bilgileri Bulunamadı");
            holder.tvIsEmriListeHizmetTurAdi.setVisibility(View.VISIBLE);
            // A recycled holder may have collapsed this view for an earlier item, so its height
            // limits are restored before it is shown.
            yukseklikGeriAl(holder.tvIsEmriListeHizmetTurAdi);
            // Puts back the icons captured when the holder was created, since the blank-title
            // branch removes them.
            holder.tvIsEmriListeHizmetTurAdi.setCompoundDrawables(holder.hizmetTurIkonlari[0], holder.hizmetTurIkonlari[1], holder.hizmetTurIkonlari[2], holder.hizmetTurIkonlari[3]);
            holder.tvIsEmriListeAdres.setVisibility(View.INVISIBLE);
            // TextView.setHeight sets both minimum and maximum height, so after this call
            // getMaxHeight() is 0. yukseklikGeriAl checks for exactly that value.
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
                // Removes the icon too, so a collapsed title leaves nothing visible.
                holder.tvIsEmriListeHizmetTurAdi.setCompoundDrawables(null, null, null, null);
            }

            if ((!tvIsEmirleri.Adresi.matches(""))) {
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

        // The fallback name is written into the item itself, so it stays in the shared list and is
        // not recomputed on later binds.
        if (tvIsEmirleri.IEMRKisiAdi.trim().matches("")) {
            tvIsEmirleri.IEMRKisiAdi = GlobalCL.BirimAdi;
        }

        if (tvIsEmirleri.IEMRKisiSoyadi.trim().matches("")) {
            tvIsEmirleri.IEMRKisiSoyadi = GlobalCL.EkipAdi;
        }
        // The order number line appears only for a positive HavuzId, formatted through
        // ObjeDonustur.KentString; otherwise it is collapsed.
        if (tvIsEmirleri.HavuzId > 0) {
            holder.tvIsEmriListeNo.setText("İş Emri No : " + ObjeDonustur.KentString(tvIsEmirleri.HavuzId));
            holder.tvIsEmriListeNo.setVisibility(View.VISIBLE);
            yukseklikGeriAl(holder.tvIsEmriListeNo);
        } else {
            holder.tvIsEmriListeNo.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setHeight(0);
        }

        holder.imgDurum.setImageResource(tvIsEmirleri.DurumResim);
        // All three bars get the same urgency, and the status block below leaves just one of them
        // visible.
        holder.ratingBarYeni.setRating(tvIsEmirleri.Aciliyet);
        holder.ratingBarIntikal.setRating(tvIsEmirleri.Aciliyet);
        holder.ratingBarIseBasla.setRating(tvIsEmirleri.Aciliyet);
        holder.tvIsEmriListeKullaniciAdi.setText(tvIsEmirleri.IEMRKisiAdi);
        holder.tvIsEmriListeKullaniciSoyadi.setText(tvIsEmirleri.IEMRKisiSoyadi);
        holder.tvIsEmriListeKullaniciTelefon.setText(tvIsEmirleri.IEMRKisiTelefon);
        holder.tvIsEmriListeHavuzDetayId.setText(String.valueOf(tvIsEmirleri.HavuzDetayId));

        // Uses the same three-way split as the activity's icon choice: new job, in transit, or
        // anything else. Each branch sets its own line colour, rating bar and number colour.
        if (tvIsEmirleri.Durumu == GlobalCL.isdurumYeniIs) {
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#087c79"));
            holder.ratingBarYeni.setVisibility(View.VISIBLE);
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(8, 124, 121));
        } else if (tvIsEmirleri.Durumu == GlobalCL.isdurumIntikal) {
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

        // The listener is set again on every bind, so it always captures this position's item
        // rather than the one the recycled holder showed before.
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog is shown before the request and dismissed as soon as the call
                // returns, whatever the outcome.
                OfflineIsEmriListesi.yukleniyorDialog.show();
                final IsEmriGType gType = new IsEmriGType();
                IsEmriCType isEmriCType = new IsEmriCType();

                gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gType.Guvenlik.Sifre = GlobalCL.Sifre;
                gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                gType.EkipId = GlobalCL.EkipId;
                // The merge target is the pool that the activity stored from its launch extra.
                gType.HavuzId = GlobalCL.isEmriBirlestirmeHavuzId;
                // The tapped card's HavuzId goes into HavuzDetayId: it is converted to text with
                // KentString and parsed back to long.
                gType.HavuzDetayId = Long.valueOf(ObjeDonustur.KentString(tvIsEmirleri.HavuzId));

                String WSAdresiIsEmri = "http://" + GlobalCL.WSAdresi + "/api/isEmri/IsEmriIsBirlestirme";
                WSIstekSonucu wsIstekSonucuIsEmri;
                // The result is read as soon as the call returns, so everything below depends on
                // WSIstek having completed.
                wsIstekSonucuIsEmri = Common.WSIstek(context, WSAdresiIsEmri, new Gson().toJson(gType));
                OfflineIsEmriListesi.yukleniyorDialog.dismiss();
                // Failure is checked at two levels: a request error (HataVarMi), then a
                // service-reported error (GeriBildirim.HataKodu greater than 0).
                if (wsIstekSonucuIsEmri.HataVarMi) {
                    Common.MesajUyari(context, "uyarı", wsIstekSonucuIsEmri.HataMesaj);
                } else {
                    isEmriCType = new Gson().fromJson(wsIstekSonucuIsEmri.GelenData, IsEmriCType.class);
                    if (isEmriCType.GeriBildirim.HataKodu > 0) {
                        Common.MesajUyari(context, "İş Emri Hata", isEmriCType.GeriBildirim.HataAciklama);
                    } else {
                        // On success the online order list is opened from the adapter's context;
                        // the current screen is not finished here.
                        Intent intentIsEmriListesi = new Intent(context, IsEmriListesi.class);
                        context.startActivity(intentIsEmriListesi);
                    }
                }
            }

        });
    }

    /**
     * Undoes a collapse. A view collapsed by setHeight(0) has minimum and maximum height 0, and
     * resetting them to 0 and Integer.MAX_VALUE lets it size to its text again. Views with any
     * other maximum height are left as they are.
     */
    private void yukseklikGeriAl(TextView tv) {
        if (tv.getMaxHeight() == 0) {
            tv.setMinHeight(0);
            tv.setMaxHeight(Integer.MAX_VALUE);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it reflects whatever the activity has put into it.
        return IsEmriList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvIsEmriListeHizmetTurAdi, tvIsEmriListeAdres, tvIsEmriListeNo, tvIsEmriListeSaat;
        CardView cv;
        ImageView imgDurum;
        View viewVerticalLine;
        RatingBar ratingBarYeni, ratingBarIntikal, ratingBarIseBasla;
        TextView tvIsEmriListeKullaniciAdi, tvIsEmriListeKullaniciSoyadi, tvIsEmriListeKullaniciTelefon;
        TextView tvIsEmriListeHavuzDetayId;
        /**
         * The title's four compound drawables in the order left, top, right, bottom. They are
         * restored whenever the title is shown again.
         */
        Drawable[] hizmetTurIkonlari;

        public ViewHolder(View itemView) {
            super(itemView);
            tvIsEmriListeHizmetTurAdi = (TextView) itemView.findViewById(R.id.tvIsEmriListeBaslik);
            tvIsEmriListeAdres = (TextView) itemView.findViewById(R.id.tvIsEmriListeAdres);
            tvIsEmriListeNo = (TextView) itemView.findViewById(R.id.tvIsEmriListeIsEmriNo);
            tvIsEmriListeSaat = (TextView) itemView.findViewById(R.id.tvIsEmriListeSaat);
            cv = (CardView) itemView.findViewById(R.id.cvIsEmriListe);
            imgDurum = (ImageView) itemView.findViewById(R.id.imgIsEmriListeDurumResim);
            viewVerticalLine = (View) itemView.findViewById(R.id.cvVerticalLine);
            ratingBarYeni = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeYeniAciliyet);
            ratingBarIntikal = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeIntikalAciliyet);
            ratingBarIseBasla = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeIseBaslaAciliyet);
            tvIsEmriListeKullaniciAdi = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciAdi);
            tvIsEmriListeKullaniciSoyadi = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciSoyadi);
            tvIsEmriListeKullaniciTelefon = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciTelefon);

            tvIsEmriListeHavuzDetayId= (TextView) itemView.findViewById(R.id.tvIsEmriListeHavuzDetayId);
            // Captured once, straight from the inflated layout, before any bind can clear them
            // with null drawables.
            hizmetTurIkonlari = tvIsEmriListeHizmetTurAdi.getCompoundDrawables();
        }
    }
}
