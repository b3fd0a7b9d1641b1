/*
 * Binds a list of IsEmriCavusCL work-order records into cards inflated from
 * is_emri_cavus_listesi_card_item, and opens IsEmriCavusDetay when a card is tapped.
 * onCreateViewHolder inflates a card and ViewHolder looks up its views once; onBindViewHolder then
 * fills them for each position. It picks the icon, card background and accent line from
 * HavuzDurumId and EkipDurumId, collapses empty text rows and shows one of four urgency bars.
 * Because holders are recycled, every bind sets each row's state explicitly, collapsing rows with
 * setHeight(0) and reopening them through alaniGoster. Before it starts the detail screen, the tap
 * handler sets two static flags on IsEmriCavusListesi to 1 and passes the record as Gson JSON.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CIslem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.util.List;

/**
 * Records whose Gorunur is false are not filtered out of the count; they are bound as an emptied
 * card.
 */
class IsEmriEkipIzlemeDetayCardAdapter extends RecyclerView.Adapter<IsEmriEkipIzlemeDetayCardAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up once the
     * adapter is notified; positions index straight into it.
     */
    List<IsEmriCavusCL> IsEmriList;
    /**
     * Context from the constructor, used for Common's message and to start the detail activity;
     * inflation uses the parent's context instead.
     */
    Context context;

    public IsEmriEkipIzlemeDetayCardAdapter(Context mcontext,List<IsEmriCavusCL> isEmriList)
    {
        super();
        IsEmriList = isEmriList;
        context = mcontext;
    }

    /**
     * Looks up every card view once per inflated card so binding does no findViewById calls;
     * tvIsEmriListeHizmetTurAdi is bound to the tvIsEmriListeBaslik id and tvIsEmriListeNo to
     * tvIsEmriListeIsEmriNo.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvIsEmriListeSicil; TextView tvIsEmriListeHizmetTurAdi; TextView tvIsEmriListeIsDurduruldu; TextView tvIsEmriListeAdres;
        TextView tvIsEmriListeNo;   TextView tvIsEmriListeSaat; CardView cv; ImageView imgDurum; View viewVerticalLine;
        RatingBar ratingBarYeni; RatingBar ratingBarIntikal, ratingBarIseBasla, ratingBarKapatilan;
        TextView tvIsEmriListeKullaniciAdi, tvIsEmriListeKullaniciSoyadi, tvIsEmriListeKullaniciTelefon, tvIsEmriListeHavuzDetayId;
        /**
         * Location ids copied from the bound record on each visible bind; a fresh holder starts
         * with all of them at 0.
         */
        long IlceId=0;long  MahalleId=0;long  CsbmId=0; long BinaId=0; long BagimsizBolumId=0;
        public int flag_spinner=0;
        TextView tvIsEmriListeTelefon; Button btn_cavusEkibeAta;
        public ViewHolder(View itemView) {
            super(itemView);
            tvIsEmriListeSicil = (TextView)itemView.findViewById(R.id.tvIsEmriListeSicil);
            tvIsEmriListeHizmetTurAdi = (TextView)itemView.findViewById(R.id.tvIsEmriListeBaslik);
            tvIsEmriListeIsDurduruldu = (TextView) itemView.findViewById(R.id.tvIsEmriListeIsDurduruldu);
            tvIsEmriListeAdres = (TextView)itemView.findViewById(R.id.tvIsEmriListeAdres);
            tvIsEmriListeNo = (TextView)itemView.findViewById(R.id.tvIsEmriListeIsEmriNo);
            tvIsEmriListeSaat = (TextView)itemView.findViewById(R.id.tvIsEmriListeSaat);
            cv = (CardView)itemView.findViewById(R.id.cvIsEmriListe);
            imgDurum = (ImageView)itemView.findViewById(R.id.imgIsEmriListeDurumResim);
            viewVerticalLine = itemView.findViewById(R.id.cvVerticalLine);
            ratingBarYeni = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeYeniAciliyet);
            ratingBarIntikal = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeIntikalAciliyet);
            ratingBarIseBasla = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeIseBaslaAciliyet);
            ratingBarKapatilan = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeKapatilanAciliyet);
            tvIsEmriListeKullaniciAdi = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciAdi);
            tvIsEmriListeKullaniciSoyadi = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciSoyadi);
            tvIsEmriListeKullaniciTelefon = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciTelefon);
            tvIsEmriListeHavuzDetayId=(TextView)itemView.findViewById(R.id.tvIsEmriListeHavuzDetayId);
            tvIsEmriListeTelefon = (TextView)itemView.findViewById(R.id.tvIsEmriListeTelefon);
            btn_cavusEkibeAta = (Button)itemView.findViewById(R.id.btn_cavusEkibeAta);
        }

    }

    @Override
    public IsEmriEkipIzlemeDetayCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself; passing the parent
        // still lets the layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_emri_cavus_listesi_card_item, parent, false);
        IsEmriEkipIzlemeDetayCardAdapter.ViewHolder viewHolder = new IsEmriEkipIzlemeDetayCardAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final IsEmriEkipIzlemeDetayCardAdapter.ViewHolder holder, int position)
    {
        // Final so the click listener below can capture it; each bind installs a new listener, so
        // a recycled card opens the record it currently shows.
        final IsEmriCavusCL tvIsEmirleri =  IsEmriList.get(position);
        // The assign-to-team button is collapsed and hidden in this list
        ConstraintLayout.LayoutParams rel = new ConstraintLayout.LayoutParams(0,0);
        rel.height = 0;
        rel.width=0;
        holder.btn_cavusEkibeAta.setLayoutParams(rel);
        holder.btn_cavusEkibeAta.setVisibility(View.INVISIBLE);

        // Only visible records get content; the else branch empties the card.
        if (tvIsEmirleri.Gorunur==true) {
            holder.cv.setBackgroundColor(Color.parseColor("#ffffff"));
            // Cancelled or returned orders get a pink card, but only a status branch that leaves
            // the background alone keeps it: a cancelled order in Intikal stays #ffcccc, while one
            // in an unmatched status turns #ffe6e6.
            if (tvIsEmirleri.HavuzDurumId==GlobalCL.isdurumIptal || tvIsEmirleri.HavuzDurumId==GlobalCL.isdurumIade)
            {
                holder.cv.setBackgroundColor(Color.parseColor("#ffcccc"));
            }
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#087c79"));

            // HavuzDurumId havuzdurumEkibeAtandi is tested before the team status, so it takes
            // priority over EkipDurumId for the icon.
            if(tvIsEmirleri.HavuzDurumId == GlobalCL.havuzdurumEkibeAtandi)
            {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#2788cd"));
                holder.imgDurum.setBackgroundResource(R.drawable.icon_birimresim);
            }
            else if (tvIsEmirleri.EkipDurumId==GlobalCL.isdurumIntikal) {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#2788cd"));
                holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_intikal_item);
            }
            else if (tvIsEmirleri.EkipDurumId==GlobalCL.isdurumBasla) {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#3557d3"));
                holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_devam_eden_item);
            }
            else if (tvIsEmirleri.EkipDurumId==GlobalCL.isdurumDevret) {
                holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_is_sonuclanan_item);
                holder.cv.setBackgroundColor(Color.parseColor("#ffe6e6"));
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ff3333"));
            }
            else
            {
                holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_is_sonuclanan_item);
                holder.cv.setBackgroundColor(Color.parseColor("#ffe6e6"));
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ff3333"));
            }

            holder.IlceId = tvIsEmirleri.IlceId;
            holder.MahalleId = tvIsEmirleri.MahId;
            holder.CsbmId=  tvIsEmirleri.CsbmId;
            holder.BinaId=tvIsEmirleri.BinaId;
            holder.BagimsizBolumId = tvIsEmirleri.BagimsizId;

            // An empty name collapses the row to zero height; a non-empty one reopens it through
            // alaniGoster, which is needed when a recycled holder had collapsed it.
            if(!tvIsEmirleri.AdSoyad.equals(""))
            {
                holder.tvIsEmriListeSicil.setText(tvIsEmirleri.AdSoyad);
                alaniGoster(holder.tvIsEmriListeSicil);

            }
            else
            {
                holder.tvIsEmriListeSicil.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeSicil.setHeight(0);
            }
            // A null or empty phone shows a fixed placeholder, so the phone row is never
            // collapsed.
            if(tvIsEmirleri.CepTelefon!=null && !tvIsEmirleri.CepTelefon.equals(""))
            {
                holder.tvIsEmriListeTelefon.setText(tvIsEmirleri.CepTelefon);

            }
            else
            {
                holder.tvIsEmriListeTelefon.setText("Telefon Kayıtlı Değil");

            }

            // String.matches("") is true only for an empty string, so it works as an emptiness
            // test; type and date are trimmed first but the address is not, so an address of only
            // spaces counts as present. When all three are empty, the title shows a placeholder
            // and the address and time rows collapse.
            if (tvIsEmirleri.BasvuruTuru.trim().matches("") &&  tvIsEmirleri.AcikAdres.matches("") &&
                    tvIsEmirleri.BasvuruTarihi.trim().matches("") ){
                holder.tvIsEmriListeHizmetTurAdi.setText("İş Emri Bilgileri Bulunamadı");
                alaniGoster(holder.tvIsEmriListeHizmetTurAdi);
                holder.tvIsEmriListeAdres.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeAdres.setHeight(0);
                holder.tvIsEmriListeSaat.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeSaat.setHeight(0);

            }else{
                // With a type, the title reads "type -> topic"; for example BasvuruTuru "A" and
                // BasvuruKonusu "B" give "A -> B". The topic is not checked for emptiness.
                if (!tvIsEmirleri.BasvuruTuru.trim().matches("") ){
                    holder.tvIsEmriListeHizmetTurAdi.setText(tvIsEmirleri.BasvuruTuru + " -> " + tvIsEmirleri.BasvuruKonusu);
                    alaniGoster(holder.tvIsEmriListeHizmetTurAdi);
                } else{
                    holder.tvIsEmriListeHizmetTurAdi.setVisibility(View.INVISIBLE);
                    holder.tvIsEmriListeHizmetTurAdi.setHeight(0);
                    // Clears the compound drawables so no icon sits beside the collapsed title;
                    // alaniGoster does not put them back.
                    holder.tvIsEmriListeHizmetTurAdi.setCompoundDrawables(null,null,null,null);
                }
                if (!tvIsEmirleri.AcikAdres.matches(""))
                {
                    holder.tvIsEmriListeAdres.setText(tvIsEmirleri.AcikAdres);
                    alaniGoster(holder.tvIsEmriListeAdres);
                }
                else {
                    holder.tvIsEmriListeAdres.setVisibility(View.INVISIBLE);
                    holder.tvIsEmriListeAdres.setHeight(0);
                }
                // The time row shows BasvuruTarihi exactly as given, with no formatting.
                if (!tvIsEmirleri.BasvuruTarihi.trim().matches(""))
                {
                    holder.tvIsEmriListeSaat.setText(tvIsEmirleri.BasvuruTarihi);
                    alaniGoster(holder.tvIsEmriListeSaat);
                }
                else
                {
                    holder.tvIsEmriListeSaat.setVisibility(View.INVISIBLE);
                    holder.tvIsEmriListeSaat.setHeight(0);
                }
            }

            // "-" counts as empty here, so a call number of "-" hides the whole number row, job
            // number included.
            if (tvIsEmirleri.CrmIdString.equals("") || tvIsEmirleri.CrmIdString.equals("-")){
                holder.tvIsEmriListeNo.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeNo.setHeight(0);
            }
            else {
                // setText replaces the previous text before the job number is appended, so
                // rebinding never piles text up; CrmIdString "123" with IemrIdString "45" gives "
                // Çağrı No : 123 İş No : 45".
                holder.tvIsEmriListeNo.setText(" Çağrı No : "+tvIsEmirleri.CrmIdString);
                alaniGoster(holder.tvIsEmriListeNo);


                if (!tvIsEmirleri.IemrIdString.equals("") && !tvIsEmirleri.IemrIdString.equals("-"))
                {
                    holder.tvIsEmriListeNo.setText(holder.tvIsEmriListeNo.getText()+" İş No : "+tvIsEmirleri.IemrIdString);
                }
            }
            // All four bars get the same rounded urgency value, and status decides only which one
            // is visible; a fractional value such as 2.6 shows 3 stars.
            holder.ratingBarYeni.setRating(Math.round(tvIsEmirleri.AciliyetDurumId));
            holder.ratingBarIntikal.setRating(Math.round(tvIsEmirleri.AciliyetDurumId));
            holder.ratingBarIseBasla.setRating(Math.round(tvIsEmirleri.AciliyetDurumId));
            holder.ratingBarKapatilan.setRating(Math.round(tvIsEmirleri.AciliyetDurumId));

            // This chain sets the vertical line again and overrides the colour chosen earlier. For
            // example, an order with HavuzDurumId havuzdurumEkibeAtandi and team status Intikal ends
            // up with the Intikal colour from this chain. A Devret order falls into the final else
            // and ends with the teal line, not red.
            if (tvIsEmirleri.EkipDurumId == GlobalCL.isdurumIntikal)
            {
                // Each branch sets the visibility of all four bars, not just the one to show,
                // because a recycled holder may still have another bar visible.
                holder.ratingBarIntikal.setVisibility(View.VISIBLE);
                holder.ratingBarYeni.setVisibility(View.INVISIBLE);
                holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
                holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#2788cd"));

            }
            else if(tvIsEmirleri.EkipDurumId == GlobalCL.isdurumBasla )
            {
                holder.ratingBarIseBasla.setVisibility(View.VISIBLE);
                holder.ratingBarYeni.setVisibility(View.INVISIBLE);
                holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
                holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#3557d3"));

            }
            else if(tvIsEmirleri.EkipDurumId == GlobalCL.isdurumIsiKapat )
            {
                holder.ratingBarKapatilan.setVisibility(View.VISIBLE);
                holder.ratingBarYeni.setVisibility(View.INVISIBLE);
                holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
                holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ff3333"));

            }
            else
            {
                // Any team status other than Intikal, Basla or IsiKapat, Devret included, shows
                // the "new" bar.
                holder.ratingBarYeni.setVisibility(View.VISIBLE);
                holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
                holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
                holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#087c79"));
            }

            // Decimal 39, 136, 205 is the same blue as the #2788cd used for the Intikal line.
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(39, 136, 205));

            // Replaces whatever listener an earlier bind put on this holder's card.
            holder.cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.MesajYazisizBilgiGoster(context);
                    // Static fields on IsEmriCavusListesi, set before the activity starts so any
                    // code there that reads them sees 1.
                    IsEmriCavusListesi.pEkipIzlemeDetay=1;
                    IsEmriCavusListesi.pEkipIzleme=1;
                    Intent cavusdetay = new Intent(context, IsEmriCavusDetay.class);
                    // Suppresses the transition animation when the detail activity opens.
                    cavusdetay.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Gson gson = new Gson();
                    // The whole record goes as JSON under "isEmriClass", alongside the address
                    // text and the id.
                    String myJson = gson.toJson(tvIsEmirleri);
                    cavusdetay.putExtra("isEmriClass", myJson);
                    // Sends the text currently in the card's address view as a CharSequence, not
                    // the record's AcikAdres field.
                    cavusdetay.putExtra("adres", holder.tvIsEmriListeAdres.getText());
                    // Concatenating with "" turns the numeric IemrId into a String extra.
                    cavusdetay.putExtra("id",""+tvIsEmirleri.IemrId);
                    context.startActivity(cavusdetay);
                }
            });
        }
        else
        {
            // For Gorunur false, the card's child views are removed so it shows blank, yet the
            // record still counts in getItemCount.
            holder.cv.removeAllViews();
        }
    }

    /**
     * Undoes setHeight(0): TextView.setHeight fixes both the minimum and maximum height, so making
     * a reused row visible alone would leave it zero pixels tall. Resetting the minimum to 0 and
     * the maximum to Integer.MAX_VALUE lets it size to its text again.
     */
    private void alaniGoster(TextView alan) {
        alan.setVisibility(View.VISIBLE);
        alan.setMinHeight(0);
        alan.setMaxHeight(Integer.MAX_VALUE);
    }

    @Override
    public int getItemCount() {
        // Counts every record, including those with Gorunur false.
        return IsEmriList.size();
    }
}
