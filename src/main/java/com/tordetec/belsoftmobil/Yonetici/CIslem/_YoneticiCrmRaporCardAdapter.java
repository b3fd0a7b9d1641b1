/*
 * Shows CRM report rows (YoneticiRaporCL) as cards, one card per list element. Each bind picks the
 * labels from the row's Adi, fills in the finished, ongoing and total counts, and then reshapes
 * the card by removing child views or changing its colour and size. A row named VERILERIGETIR
 * becomes a load-more card. Its click advances the static page counter on _YoneticiCrmRapor and
 * calls YoneticiRaporlar with the query type and criteria stored there. _sorguTuru in particular
 * decides which branches run, so those static fields must be set before the list binds.
 */
package com.tordetec.belsoftmobil.Yonetici.CIslem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Yonetici.CLib.YoneticiRaporCL;

import java.util.List;
import java.util.Locale;

public class _YoneticiCrmRaporCardAdapter extends RecyclerView.Adapter<_YoneticiCrmRaporCardAdapter.ViewHolder>{

    /**
     * The caller's list is used as given; the load-more click rewrites one of its elements and
     * reads its size.
     */
    List<YoneticiRaporCL> IsEmriList;
    Context context;


    public _YoneticiCrmRaporCardAdapter(Context mcontext, List<YoneticiRaporCL> isEmriYoneticiList){
        this.IsEmriList = isEmriYoneticiList;
        this.context=mcontext;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_Adi, tv_AdiDiger,tv_Sonuclanan, tv_Bekleyen ,tv_Tumu;
        LinearLayout linearYoneticiEkle;
        CardView cvIsEmriYoneticiListe;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_Adi = itemView.findViewById(R.id.tv_Adi);
            tv_AdiDiger = itemView.findViewById(R.id.tv_AdiDiger);
            tv_Sonuclanan = itemView.findViewById(R.id.tv_Sonuclanan);
            tv_Bekleyen = itemView.findViewById(R.id.tv_Bekleyen);
            tv_Tumu = itemView.findViewById(R.id.tv_Tumu);
            linearYoneticiEkle = itemView.findViewById(R.id.linearYoneticiEkle);
            cvIsEmriYoneticiListe = itemView.findViewById(R.id.cvIsEmriYoneticiListe);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yonetici_is_emri_card_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Binding detaches child views and may replace the card's layout params, so a holder must
        // not be handed on to a different row with those changes still in place.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so no row is given a holder
        // that was built for another type.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position ) {
        final YoneticiRaporCL tvIsEmirleri = IsEmriList.get(position);

        // A load-more row that has already been clicked binds as an empty card, because the click
        // handler below renames it to this marker.
        if(tvIsEmirleri.Adi.equals("VERILERIGETIR1")){
            holder.cvIsEmriYoneticiListe.removeAllViews();
        } else {
            // toLowerCase(Locale.ROOT) turns the dotted capital İ into "i" plus a
            // combining dot above, so the literal carries that extra character to match.
            if (tvIsEmirleri.Adi.trim().toLowerCase(Locale.ROOT).equals("i\u0307\u015f emri")) {
                // Work-order and CRM rows get fixed headings and the text Maski as their second
                // label. Any other row shows its own Adi and AdiDiger. The counts are filled in
                // the same way in all three branches.
                holder.tv_Adi.setText("İş Emri Sayısı");
                holder.tv_AdiDiger.setText("Maski");
                holder.tv_Sonuclanan.setText(tvIsEmirleri.BitenIsSayisi + "");
                holder.tv_Bekleyen.setText(tvIsEmirleri.DevamEden + "");
                holder.tv_Tumu.setText(tvIsEmirleri.TumIsSayisi + "");
            } else if (tvIsEmirleri.Adi.trim().toLowerCase().equals("crm")) {
                holder.tv_Adi.setText("Çağrı Sayısı");
                holder.tv_AdiDiger.setText("Maski");
                holder.tv_Sonuclanan.setText(tvIsEmirleri.BitenIsSayisi + "");
                holder.tv_Bekleyen.setText(tvIsEmirleri.DevamEden + "");
                holder.tv_Tumu.setText(tvIsEmirleri.TumIsSayisi + "");
            } else {
                holder.tv_Adi.setText(tvIsEmirleri.Adi);
                holder.tv_AdiDiger.setText(tvIsEmirleri.AdiDiger);
                holder.tv_Sonuclanan.setText(tvIsEmirleri.BitenIsSayisi + "");
                holder.tv_Bekleyen.setText(tvIsEmirleri.DevamEden + "");
                holder.tv_Tumu.setText(tvIsEmirleri.TumIsSayisi + "");
            }

            // This tests the text just set, so only the fall-through branch with Adi equal to
            // VERILERIGETIR can match. When _sorguTuru is 0, such a row stays a plain card that
            // shows that name and its counts.
            if (holder.tv_Adi.getText().toString().equals("VERILERIGETIR") && _YoneticiCrmRapor._sorguTuru > 0) {
                holder.tv_Adi.setText("Verileri Getir");
                ((ViewGroup) holder.tv_AdiDiger.getParent()).removeView(holder.tv_AdiDiger);
                ((ViewGroup) holder.tv_Sonuclanan.getParent()).removeView(holder.tv_Sonuclanan);
                ((ViewGroup) holder.tv_Bekleyen.getParent()).removeView(holder.tv_Bekleyen);
                ((ViewGroup) holder.tv_Tumu.getParent()).removeView(holder.tv_Tumu);
                holder.cvIsEmriYoneticiListe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the row so that its next bind empties the card, then requests the
                        // next page with the page id one higher, e.g. 2 becomes 3.
                        tvIsEmirleri.Adi = "VERILERIGETIR1";
                        _YoneticiCrmRapor._sorguSayfalamaId += 1;
                        _YoneticiCrmRapor.YoneticiRaporlar((AppCompatActivity) context, _YoneticiCrmRapor._sorguTuru,
                                _YoneticiCrmRapor._sorguKriter, _YoneticiCrmRapor._sorguKriterAy, _YoneticiCrmRapor._sorguSayfalamaId);
                        // Lists of more than ten rows scroll to the row just above the load-more
                        // card, e.g. position 20 scrolls to 19.
                        if (IsEmriList.size() > 10) {
                            _YoneticiCrmRapor.recyclerView.smoothScrollToPosition(position - 1);
                        }
                    }
                });
            }
        }
        // Drops the second label when the row has none. The parent check skips views the load-more
        // branch already detached, since casting a null parent would throw.
        if (tvIsEmirleri.AdiDiger.equals("") && holder.tv_AdiDiger.getParent() != null) {
            ((ViewGroup) holder.tv_AdiDiger.getParent()).removeView(holder.tv_AdiDiger);
        }


        if (_YoneticiCrmRapor._sorguTuru > 0 && holder.tv_Adi.getText()!="Verileri Getir") {
            holder.cvIsEmriYoneticiListe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

       // When a query type is set, a row whose total reads "0" gets a pale red background, 12sp
       // labels, and zero width and height layout params on its card.
       if ((_YoneticiCrmRapor._sorguTuru > 0) &&  holder.tv_Tumu.getText().equals("0") && holder.tv_Adi.getText()!="Verileri Getir") {
            holder.cvIsEmriYoneticiListe.setBackgroundColor(Color.rgb(255,230,230));
            holder.tv_Adi.setTextSize(12);
            holder.tv_AdiDiger.setTextSize(12);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
            holder.cvIsEmriYoneticiListe.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return IsEmriList.size();
    }
}
