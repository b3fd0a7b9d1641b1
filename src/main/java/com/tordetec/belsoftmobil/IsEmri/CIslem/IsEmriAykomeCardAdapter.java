/*
 * Binds each IsEmriAykomeCL of the given list to one card inflated from is_emri_aykome_card_item:
 * the surface type goes into one text view, and the three measures are joined into a second one.
 * The list reference is held as passed, so getItemCount and binding always read the caller's
 * current list.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriAykomeCL;
import com.tordetec.belsoftmobil.R;

import java.util.ArrayList;

/**
 * Shows the surface (kaplama) rows of an excavation permit: the surface type and its width,
 * length and depth. IsEmriAykome and IsEmriIseBasla hand over their own list and build a new
 * adapter whenever a row is added.
 */
class IsEmriAykomeCardAdapter extends RecyclerView.Adapter<IsEmriAykomeCardAdapter.ViewHolder> {
    ArrayList<IsEmriAykomeCL> IsEmriAykomeList;

    public IsEmriAykomeCardAdapter(AppCompatActivity mcontext, ArrayList<IsEmriAykomeCL> isEmriAykomeList) {
        this.IsEmriAykomeList = isEmriAykomeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; parent is passed
        // only for layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_emri_aykome_card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IsEmriAykomeCL tvIsEmriAykome = IsEmriAykomeList.get(position);
        holder.tvIsEmriAykomeKaplamaTuru.setText(tvIsEmriAykome.KaplamaTuru);
        // Produces "En : <En>  Boy : <Boy>  Derinlik : <Derinlik>", with two spaces between parts,
        // using Java's default text form of each field.
        holder.tvIsEmriAykomeOlcu.setText("En : " + tvIsEmriAykome.En + "  Boy : " + tvIsEmriAykome.Boy + "  Derinlik : " + tvIsEmriAykome.Derinlik);
    }

    @Override
    public int getItemCount() {
        // Counts the shared list as it is now, so a row added by the caller counts only after the
        // adapter is refreshed or rebuilt.
        return IsEmriAykomeList.size();
    }

    /**
     * Looks up the two text views once per card, so rebinding on scroll does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvIsEmriAykomeKaplamaTuru;
        TextView tvIsEmriAykomeOlcu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvIsEmriAykomeKaplamaTuru = (TextView) itemView.findViewById(R.id.tvIsEmriAykomeKaplamaTuru);
            tvIsEmriAykomeOlcu = (TextView) itemView.findViewById(R.id.tvIsEmriAykomeOlcu);
        }
    }
}
