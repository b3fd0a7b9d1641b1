/*
 * RecyclerView adapter that binds each MobilHataCL from the list it is given to a card inflated
 * from mobil_hata_card_item. The list is stored by reference, so getItemCount and binding follow
 * that same list object. onCreateViewHolder inflates a card and ViewHolder looks up its views
 * once. onBindViewHolder then fills five text views from the row at the requested position.
 */
package com.tordetec.belsoftmobil.MobilHata.CIslem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;

import java.util.List;

class MobilHataCardAdapter extends RecyclerView.Adapter<MobilHataCardAdapter.ViewHolder> {

    List<MobilHataCL> MobilHataList;
    Context context;


    public MobilHataCardAdapter(Context mcontext,List<MobilHataCL> mobilHataList) {
        // The reference is stored as given, with no copy, so later changes to that list show on
        // the next bind.
        this.MobilHataList = mobilHataList;
        this.context = mcontext;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false uses the parent's layout params but leaves attaching the view
        // to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobil_hata_card_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        MobilHataCL tvMobilHataCLib = MobilHataList.get(position);

        holder.tv_hataAciklama.setText(tvMobilHataCLib.Aciklama);

        // Kodu is a long; appending "" makes it a String, so for example 42 is shown as "42".
        holder.tv_hataKodu.setText((tvMobilHataCLib.Kodu)+"");

        // Date and time are joined with one space, for example "Tarih Saat".
        holder.tv_tarih.setText(tvMobilHataCLib.Tarih+" "+tvMobilHataCLib.Saat);

        // Common.MobilHataYeri turns the numeric GeldigiYerId into the text shown on the card.
        holder.tv_geldigiYer.setText(Common.MobilHataYeri(tvMobilHataCLib.GeldigiYerId));

        // For example, Id 7 is shown as "Sıra - 7".
        holder.tv_sira.setText("Sıra - " + tvMobilHataCLib.Id);

    }

    @Override
    public int getItemCount() {
        return MobilHataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_hataAciklama;
        public TextView tv_hataKodu;
        public TextView tv_tarih;
        public TextView tv_geldigiYer;
        public TextView tv_sira;

        Button btnOkumaGonder;
        CardView cv_mobilHata;
        View viewVerticalLine;
        /**
         * Each view is looked up once here, so onBindViewHolder only sets text on views it already
         * holds.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_hataAciklama = (TextView) itemView.findViewById(R.id.tv_hataAciklama);
            tv_hataKodu = (TextView) itemView.findViewById(R.id.tv_hataKodu);
            tv_tarih = (TextView) itemView.findViewById(R.id.tv_tarih);
            tv_geldigiYer = (TextView) itemView.findViewById(R.id.tv_geldigiYer);
            tv_sira = (TextView) itemView.findViewById(R.id.tv_sira);
            viewVerticalLine = (View) itemView.findViewById(R.id.cvVerticalLine);
            cv_mobilHata = (CardView) itemView.findViewById(R.id.cv_mobilHata);
        }
    }

}
