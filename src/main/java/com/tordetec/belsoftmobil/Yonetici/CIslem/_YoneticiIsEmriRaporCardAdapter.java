/*
 * Shows work-order report rows (YoneticiRaporCL) as cards, one card per list element, and opens a
 * detail list when a card is tapped. Each bind picks the labels from the row's Adi, fills in the
 * finished, ongoing and total counts, and reshapes the card by removing child views or changing
 * its colour and size. A row named VERILERIGETIR becomes a load-more card that advances the static
 * page counter on _YoneticiIsEmriRapor and calls its YoneticiRaporlar with the stored query type
 * and criteria. Any other card, once a query type is set, opens _YoneticiIsEmriRaporDetayListe for
 * its row when its total is above zero.
 */
package com.tordetec.belsoftmobil.Yonetici.CIslem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Yonetici.CLib.YoneticiRaporCL;

import java.util.List;
import java.util.Locale;

public class _YoneticiIsEmriRaporCardAdapter extends RecyclerView.Adapter<_YoneticiIsEmriRaporCardAdapter.ViewHolder>{

    /**
     * The caller's list is used as given; the load-more click rewrites one of its elements and
     * reads its size.
     */
    List<YoneticiRaporCL> IsEmriList;
    Context context;


    public _YoneticiIsEmriRaporCardAdapter(Context mcontext, List<YoneticiRaporCL> isEmriYoneticiList){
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
        // Each bind may detach child views or swap the card's layout params, so a holder must not
        // be reused for another row with those changes left in place.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means no row ever receives a holder built for a different
        // type.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position ) {
        final YoneticiRaporCL tvIsEmirleri = IsEmriList.get(position);

        // Rows renamed to this marker by an earlier load-more click bind as empty cards.
        if(tvIsEmirleri.Adi.equals("VERILERIGETIR1")){
            holder.cvIsEmriYoneticiListe.removeAllViews();
        } else {
            // Lowercasing İ with Locale.ROOT yields "i" followed by a combining dot
            // above, hence the escaped literal.
            if (tvIsEmirleri.Adi.trim().toLowerCase(Locale.ROOT).equals("i\u0307\u015f emri")) {
                // Work-order and CRM rows get fixed headings with Maski beside them, while other
                // rows show their own names. All three branches write the counts the same way.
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

            // This checks the label just written, so only a row named VERILERIGETIR in the last
            // branch qualifies, and only while _sorguTuru is above 0.
            if (holder.tv_Adi.getText().toString().equals("VERILERIGETIR") && _YoneticiIsEmriRapor._sorguTuru > 0) {
                holder.tv_Adi.setText("Verileri Getir");
                ((ViewGroup) holder.tv_AdiDiger.getParent()).removeView(holder.tv_AdiDiger);
                ((ViewGroup) holder.tv_Sonuclanan.getParent()).removeView(holder.tv_Sonuclanan);
                ((ViewGroup) holder.tv_Bekleyen.getParent()).removeView(holder.tv_Bekleyen);
                ((ViewGroup) holder.tv_Tumu.getParent()).removeView(holder.tv_Tumu);
                holder.cvIsEmriYoneticiListe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Renames the row so that its next bind shows an empty card, then fetches
                        // the following page with the id one higher, e.g. 4 becomes 5.
                        tvIsEmirleri.Adi = "VERILERIGETIR1";
                        _YoneticiIsEmriRapor._sorguSayfalamaId += 1;
                        _YoneticiIsEmriRapor.YoneticiRaporlar((AppCompatActivity) context, _YoneticiIsEmriRapor._sorguTuru,
                                _YoneticiIsEmriRapor._sorguKriter, _YoneticiIsEmriRapor._sorguKriterAy, _YoneticiIsEmriRapor._sorguSayfalamaId);
                        // With more than ten rows, this scrolls to the position just above the
                        // clicked card, e.g. from 15 to 14.
                        if (IsEmriList.size() > 10) {
                            _YoneticiIsEmriRapor.recyclerView.smoothScrollToPosition(position - 1);
                        }
                    }
                });
            }
        }
        // An empty AdiDiger removes the second label. The null-parent check covers labels that the
        // load-more branch already removed.
        if (tvIsEmirleri.AdiDiger.equals("") && holder.tv_AdiDiger.getParent() != null) {
            ((ViewGroup) holder.tv_AdiDiger.getParent()).removeView(holder.tv_AdiDiger);
        }


        if (_YoneticiIsEmriRapor._sorguTuru > 0 && holder.tv_Adi.getText()!="Verileri Getir") {
            holder.cvIsEmriYoneticiListe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The total is read back from the text of tv_Tumu, which was filled from
                    // TumIsSayisi. A value of "0" or below shows a message instead of opening the
                    // detail list.
                    if (Long.valueOf(holder.tv_Tumu.getText().toString()) > 0) {
                        Intent intentIsEmriYoneticiDetay = new Intent(context, _YoneticiIsEmriRaporDetayListe.class);
                        intentIsEmriYoneticiDetay.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // The "id" extra carries the row's Id as text, and "adi" joins Adi and
                        // AdiDiger with one space, e.g. "A" and "B" give "A B".
                        intentIsEmriYoneticiDetay.putExtra("id", "" + String.valueOf(tvIsEmirleri.Id));
                        intentIsEmriYoneticiDetay.putExtra("adi", "" + String.valueOf(tvIsEmirleri.Adi + " " + tvIsEmirleri.AdiDiger));
                        context.startActivity(intentIsEmriYoneticiDetay);
                    } else {
                        // Passes the zero-total notice to Common.MesajUzunGoster with this
                        // adapter's context.
                        Common.MesajUzunGoster(context, "Tüm İş Sayısı 0");
                    }
                }
            });
        }

       // With a query type set, a card whose total reads "0" is tinted pale red, its labels drop
       // to 12sp, and it receives zero width and height layout params.
       if ((_YoneticiIsEmriRapor._sorguTuru > 0) &&  holder.tv_Tumu.getText().equals("0") && holder.tv_Adi.getText()!="Verileri Getir") {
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
