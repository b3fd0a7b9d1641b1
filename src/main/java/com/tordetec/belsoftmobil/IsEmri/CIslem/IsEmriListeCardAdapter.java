/*
 * Shows a list of IsEmriCL work-order records as cards in a RecyclerView, tinting and showing or
 * hiding each card's views according to the record's Aciliyet and Durumu values.
 * onCreateViewHolder inflates the card layout, and ViewHolder looks up its child views once.
 * onBindViewHolder then fills those views for one position. It also attaches a long-press context
 * menu built from the address and phone, and a click handler that opens a different activity for
 * each Durumu. It checks the local DbIseBaslamaVerileriKayit store by the item's HavuzDetayId to
 * decide whether the delete button is shown. Because holders are recycled, a bind has to set again
 * any view state that an earlier item may have changed.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * Package-private, so only code in this package can construct it; it needs a Context and the list
 * of records to show.
 */
class IsEmriListeCardAdapter extends RecyclerView.Adapter<IsEmriListeCardAdapter.ViewHolder> {

    /**
     * The list is kept as passed in, not copied; getItemCount and onBindViewHolder both read it,
     * and binding writes name fallbacks back into its items.
     */
    List<IsEmriCL> IsEmriList;
    /**
     * Used by the click handlers to check GPS and start activities, and by the bind and delete
     * code to open the local database helper.
     */
    Context context;

    //Constructor
    public IsEmriListeCardAdapter(Context mcontext, List<IsEmriCL> isEmriList) {

        IsEmriList = isEmriList;
        context = mcontext;
    }

    @NonNull
    @Override
    public IsEmriListeCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; passing parent
        // still lets the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_emri_liste_card_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Declared final so the menu and click listeners act on the record that was bound here,
        // even when they fire later.
        final IsEmriCL tvIsEmirleri = IsEmriList.get(position);
        //Satır arkfaplan renginin ayarlanması.
        if (tvIsEmirleri.Aciliyet == 2 || tvIsEmirleri.Aciliyet == 3) {
            holder.cv.setBackgroundColor(Color.parseColor("#e7fdfa"));
        } else if (tvIsEmirleri.Aciliyet == 4 || tvIsEmirleri.Aciliyet == 5) {
            holder.cv.setBackgroundColor(Color.parseColor("#d0fbf5"));
        } else {
            holder.cv.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        //CONTEXT MENU
        //Satıra LongClick uygulanmış anda.
        holder.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                //Yön bulma
                String AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("MAH.")[0] + " MAH.";
                // AdresAra already holds the text before the first "MAH." plus " MAH."; only when
                // there is no "MAH." does it fall back to the first of MEYD., BULV., CAD., SOK.
                // and K.EV. that appears, or else the whole upper-cased address. Example: "BAHAR
                // MAH. GÜL SOK. NO 3" becomes "BAHAR " + " MAH." = "BAHAR  MAH.", with two spaces.
                if (!tvIsEmirleri.Adresi.toUpperCase().contains("MAH.")) {
                    if (tvIsEmirleri.Adresi.toUpperCase().contains("MEYD.")) {
                        AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("MEYD.")[0] + " MEYD.";
                    } else if (tvIsEmirleri.Adresi.toUpperCase().contains("BULV.")) {
                        AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("BULV.")[0] + " BULV.";
                    } else if (tvIsEmirleri.Adresi.toUpperCase().contains("CAD.")) {
                        AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("CAD.")[0] + " CAD.";
                    } else if (tvIsEmirleri.Adresi.toUpperCase().contains("SOK.")) {
                        AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("SOK.")[0] + " SOK.";
                    } else if (tvIsEmirleri.Adresi.toUpperCase().contains("SOK.")) {
                        AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("SOK.")[0] + " SOK.";
                    } else if (tvIsEmirleri.Adresi.toUpperCase().contains("K.EV.")) {
                        AdresAra = tvIsEmirleri.Adresi.toUpperCase().split("K.EV.")[0] + " K.EV.";
                    } else {
                        AdresAra = tvIsEmirleri.Adresi.toUpperCase();
                    }
                }
                AdresAra = Common.TurkceKarakterCevir(AdresAra);
                // The group id holds the row's adapter position, and item ids 0 to 3 tell the
                // actions apart; item 0 is added for every row, and the rest depend on state and
                // phone.
                menu.add(holder.getAdapterPosition(), /*itemId*/ 0, /*order*/0, "Haritalarda Aç (" + AdresAra + ")");

                // Item 1 appears only in the isdurumBasla state, and item 2 only for isdurumYeniIs
                // or isdurumIntikal.
                if (tvIsEmirleri.Durumu == GlobalCL.isdurumBasla)
                    menu.add(holder.getAdapterPosition(), 1, 0, "İntikale Dön (İş Emri :" + tvIsEmirleri.HavuzId + "){" + tvIsEmirleri.HavuzDetayId + "}");
                if (tvIsEmirleri.Durumu == GlobalCL.isdurumYeniIs || tvIsEmirleri.Durumu == GlobalCL.isdurumIntikal)
                    menu.add(holder.getAdapterPosition(), 2, 0, "Birleştir (İş Emri :" + tvIsEmirleri.HavuzId + ")");
                // The call item needs at least 10 characters; a number that does not start with
                // "0" or "+90" gets a leading "0" in the title, so a ten-digit number starting
                // with 5 is shown as eleven digits.
                if (tvIsEmirleri.IEMRKisiTelefon != null && !tvIsEmirleri.IEMRKisiTelefon.equals("") && tvIsEmirleri.IEMRKisiTelefon.length() >= 10) {
                    if (tvIsEmirleri.IEMRKisiTelefon.startsWith("0") || tvIsEmirleri.IEMRKisiTelefon.startsWith("+90"))
                        menu.add(holder.getAdapterPosition(), 3, 0, "Ara :" + tvIsEmirleri.IEMRKisiTelefon);
                    else
                        menu.add(holder.getAdapterPosition(), 3, 0, "Ara :0" + tvIsEmirleri.IEMRKisiTelefon);
                }
                if (tvIsEmirleri.IEMRKisiTelefon != null && !tvIsEmirleri.IEMRKisiTelefon.equals("") && tvIsEmirleri.IEMRKisiTelefon.length() == 11)
                    menu.add(holder.getAdapterPosition(), 3, 0, "Ara :" + tvIsEmirleri.IEMRKisiTelefon);
            }
        });


        // Both null and empty show the fixed fallback text instead of a blank field.
        if (tvIsEmirleri.IEMRKisiTelefon != null && !tvIsEmirleri.IEMRKisiTelefon.equals("")) {
            holder.tvIsEmriListeTelefon.setText(tvIsEmirleri.IEMRKisiTelefon);
        } else {
            holder.tvIsEmriListeTelefon.setText("Telefon Kayıtlı Değil");
        }

        // The else branch runs only when all three fields are empty; matches("") is true only for
        // the empty string. Adresi is not trimmed, so an address made only of spaces counts as
        // present here.
        if (!tvIsEmirleri.HizmetTuruAdi.trim().matches("") || !tvIsEmirleri.Adresi.matches("") || !tvIsEmirleri.Tarihi.trim().matches("")) {
            if (!tvIsEmirleri.HizmetTuruAdi.trim().matches("")) {
                satiriGoster(holder.tvIsEmriListeHizmetTurAdi);
                holder.tvIsEmriListeHizmetTurAdi.setText(tvIsEmirleri.HizmetTuruAdi);
            } else {
                // INVISIBLE with zero height collapses the line while keeping it in the layout;
                // satiriGoster undoes both when a later item has a title.
                holder.tvIsEmriListeHizmetTurAdi.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeHizmetTurAdi.setHeight(0);
                // The title's compound drawables are removed as well, so no icon is left on the
                // collapsed line.
                holder.tvIsEmriListeHizmetTurAdi.setCompoundDrawables(null, null, null, null);
            }
            if (!tvIsEmirleri.Adresi.matches("")) {
                satiriGoster(holder.tvIsEmriListeAdres);
                holder.tvIsEmriListeAdres.setText(tvIsEmirleri.Adresi);
            } else {
                holder.tvIsEmriListeAdres.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeAdres.setHeight(0);
            }
            if (!tvIsEmirleri.Tarihi.trim().matches("")) {
                holder.tvIsEmriListeSaat.setText(tvIsEmirleri.Tarihi);
                // Visibility and height are restored here because a recycled holder may have hidden
                // this view for an earlier item.
                satiriGoster(holder.tvIsEmriListeSaat);
            } else {
                holder.tvIsEmriListeSaat.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeSaat.setHeight(0);
            }
        } else {
            // The title line is reused for the placeholder text, and the address and time lines
            // are collapsed.
            satiriGoster(holder.tvIsEmriListeHizmetTurAdi);
            holder.tvIsEmriListeHizmetTurAdi.setText("İş Emri Bilgileri Bulunamadı");
            holder.tvIsEmriListeAdres.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeAdres.setHeight(0);
            holder.tvIsEmriListeSaat.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeSaat.setHeight(0);
        }

        // These fallbacks are written into the record itself, so they persist in the list for
        // later binds and go into the JSON that the click handler sends on.
        if (tvIsEmirleri.IEMRKisiAdi.trim().matches("")) {
            tvIsEmirleri.IEMRKisiAdi = GlobalCL.BirimAdi;
        }
        if (tvIsEmirleri.IEMRKisiSoyadi.trim().matches("")) {
            tvIsEmirleri.IEMRKisiSoyadi = GlobalCL.EkipAdi;
        }
        //HavuzId
        if (tvIsEmirleri.HavuzId > 0) {
            satiriGoster(holder.tvIsEmriListeNo);
            holder.tvIsEmriListeNo.setText("İş Emri No : " + ObjeDonustur.KentString(tvIsEmirleri.IsNo));
            if (tvIsEmirleri.CrmId > 0) {
                holder.tvIsEmriListeNo.setText(holder.tvIsEmriListeNo.getText() + " Çağrı No : " + tvIsEmirleri.CrmId);
            }

        } else {
            holder.tvIsEmriListeNo.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setHeight(0);
        }
        // This is the default state icon; the closed branch below clears it and uses a background
        // drawable instead.
        holder.imgDurum.setImageResource(tvIsEmirleri.DurumResim);

        // All four bars get the same rating; the Durumu branches below leave exactly one of them
        // visible.
        holder.ratingBarYeni.setRating(Math.round(tvIsEmirleri.Aciliyet));
        holder.ratingBarIntikal.setRating(Math.round(tvIsEmirleri.Aciliyet));
        holder.ratingBarIseBasla.setRating(Math.round(tvIsEmirleri.Aciliyet));
        holder.ratingBarKapatilan.setRating(Math.round(tvIsEmirleri.Aciliyet));
        // Runs after the fallbacks above, so an empty name or surname appears as GlobalCL.BirimAdi
        // or GlobalCL.EkipAdi.
        holder.tvIsEmriListeSicil.setText(tvIsEmirleri.IEMRKisiAdi + " " + tvIsEmirleri.IEMRKisiSoyadi);
        holder.tvIsEmriListeKullaniciAdi.setText(tvIsEmirleri.IEMRKisiAdi);
        holder.tvIsEmriListeKullaniciSoyadi.setText(tvIsEmirleri.IEMRKisiSoyadi);
        holder.tvIsEmriListeKullaniciTelefon.setText(tvIsEmirleri.IEMRKisiTelefon);
        // This text is the key for the database lookup and the delete handler at the end of this
        // bind.
        holder.tvIsEmriListeHavuzDetayId.setText(String.valueOf(tvIsEmirleri.HavuzDetayId));

        // Stopped items show the stopped label. Other items hide it.
        if (tvIsEmirleri.Durumu == GlobalCL.isdurumIsiDurdur)
            holder.tvIsEmriListeIsDurduruldu.setVisibility(View.VISIBLE);
        else
            holder.tvIsEmriListeIsDurduruldu.setVisibility(View.GONE);

        // Every branch sets all four rating bars, the line color and the number color, so a
        // recycled card carries nothing over from its earlier state. The closed branch also sets
        // the card color again, which replaces the Aciliyet tint chosen above with red.
        if (tvIsEmirleri.Durumu == GlobalCL.isdurumIsiKapat) {

            // In the closed state the delete button is hidden.
            holder.btnIsEmriVerileriSil.setVisibility(View.GONE);

            // The image source is cleared so that only the background drawable set next is
            // visible.
            holder.imgDurum.setImageResource(android.R.color.transparent);
            holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_is_sonuclanan_item);
            holder.cv.setBackgroundColor(Color.parseColor("#ffe6e6"));
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ff3333"));
            holder.ratingBarKapatilan.setVisibility(View.VISIBLE);//KAPATILAN DURUMUNDA
            holder.ratingBarYeni.setVisibility(View.INVISIBLE);
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(255, 51, 51));
        } else if (tvIsEmirleri.Durumu == GlobalCL.isdurumYeniIs) { //YENİ GELEN İŞ EMRİDİR
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#087c79"));
            holder.ratingBarYeni.setVisibility(View.VISIBLE);//YENİ İŞ DURUMUNDA
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(8, 124, 121));
        } else if (tvIsEmirleri.Durumu == GlobalCL.isdurumIntikal) { //İŞ EMRİ SİZE İNTİKAL EDİLMİŞTİR
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#2788cd"));
            holder.ratingBarIntikal.setVisibility(View.VISIBLE);//İNTİKAL DURUMUNDA
            holder.ratingBarYeni.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(39, 136, 205));
        } else { //DİĞER DURUMLARDA
            // This branch covers isdurumBasla, isdurumDevret, isdurumIsiDurdur and any other
            // Durumu value.
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#3557d3"));
            holder.ratingBarIseBasla.setVisibility(View.VISIBLE);//İŞE BAŞLA DURUMUNDA
            holder.ratingBarYeni.setVisibility(View.INVISIBLE);
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(53, 87, 211));
        }

        //Tıklama
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With GPS off, the tap only opens the system location settings, and no loading
                // dialog or work-order screen follows.
                if (!Common.GPSKontrolMesajsiz(context)) {
                    context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } else {
                    // The dialog is a static member of IsEmriListesi and is shown before the state
                    // checks below.
                    IsEmriListesi.yukleniyorDialog.show();


                    // The record goes to the next screen as Gson JSON under "isEmriClass". This
                    // state also passes HavuzDetayId as "id" and the string "false" as "isbirak".
                    if (tvIsEmirleri.Durumu == GlobalCL.isdurumIntikal) {
                        Intent intentIsEmriIntikal = new Intent(context, IsEmriIntikal.class);
                        intentIsEmriIntikal.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        Gson gson = new Gson();
                        String myJson = gson.toJson(tvIsEmirleri);
                        intentIsEmriIntikal.putExtra("isEmriClass", myJson);
                        intentIsEmriIntikal.putExtra("id", "" + String.valueOf(tvIsEmirleri.HavuzDetayId));
                        intentIsEmriIntikal.putExtra("isbirak", "false");
                        context.startActivity(intentIsEmriIntikal);
                    }
                    // New and stopped items both open the same detail screen, with only the JSON
                    // extra.
                    if (tvIsEmirleri.Durumu == GlobalCL.isdurumYeniIs || tvIsEmirleri.Durumu == GlobalCL.isdurumIsiDurdur) {
                        Intent detay = new Intent(context, IsEmriDetay.class);
                        detay.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        Gson gson = new Gson();
                        String myJson = gson.toJson(tvIsEmirleri);
                        detay.putExtra("isEmriClass", myJson);
                        context.startActivity(detay);
                    }
                    // These states pass only HavuzDetayId, with no JSON. The shared flag is reset
                    // to 0 before the activity starts, so the opened screen sees the reset value.
                    if (tvIsEmirleri.Durumu == GlobalCL.isdurumBasla || tvIsEmirleri.Durumu == GlobalCL.isdurumDevret) {
                        GlobalCL.isEmriIseBaslamaOlustur = 0;
                        Intent devameden = new Intent(context, IsEmriIseBasla.class);
                        devameden.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        devameden.putExtra("id", tvIsEmirleri.HavuzDetayId + "");
                        context.startActivity(devameden);
                    }
                    // The closed screen gets HavuzId, not HavuzDetayId, as its "id" extra,
                    // together with the JSON.
                    if (tvIsEmirleri.Durumu == GlobalCL.isdurumIsiKapat) {
                        Intent kapatilanis = new Intent(context, IsEmriSonuclananDetay.class);
                        kapatilanis.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        Gson gson = new Gson();
                        String myJson = gson.toJson(tvIsEmirleri);
                        kapatilanis.putExtra("isEmriClass", myJson);
                        kapatilanis.putExtra("id", tvIsEmirleri.HavuzId + "");
                        context.startActivity(kapatilanis);
                    }
                }
            }
        });

        // A new helper is made on every bind, and TabloCreate(false) runs before the read.
        DbIseBaslamaVerileriKayit dbIseBaslamaVerileriKayit = new DbIseBaslamaVerileriKayit(context);
        dbIseBaslamaVerileriKayit.TabloCreate(false);
        // The lookup key is read back from the hidden HavuzDetayId text view, so this depends on
        // that view having been filled for the current item earlier in this bind. An empty result
        // means no start-of-work data is stored locally for this item, and the delete button is
        // hidden.
        if (dbIseBaslamaVerileriKayit.OkuString(holder.tvIsEmriListeHavuzDetayId.getText().toString()).IseBaslamaVerileriKaydetOkuCLibList.size() == 0) {
            holder.btnIsEmriVerileriSil.setVisibility(View.GONE);
        } else {
            // A closed item keeps the button hidden.
            if (tvIsEmirleri.Durumu != GlobalCL.isdurumIsiKapat)
                holder.btnIsEmriVerileriSil.setVisibility(View.VISIBLE);
            // The handler builds its own database helper and reads the key from the holder's view
            // when clicked, not at bind time. It hides the button only after deleting the rows
            // for that key.
            holder.btnIsEmriVerileriSil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses its own helper rather than the one from bind time, and the key is read
                    // from the view at click time. If the holder has since been bound to another
                    // item, that other item's rows are deleted.
                    DbIseBaslamaVerileriKayit dbIseBaslamaVerileriKayit = new DbIseBaslamaVerileriKayit(context);
                    dbIseBaslamaVerileriKayit.TabloCreate(false);
                    dbIseBaslamaVerileriKayit.Sil(holder.tvIsEmriListeHavuzDetayId.getText().toString());
                    holder.btnIsEmriVerileriSil.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The item count follows the list's current size, so the list and the adapter's notifications
     * have to agree.
     */
    @Override
    public int getItemCount() {
        return IsEmriList.size();
    }

    /**
     * Nothing is done when the view is already VISIBLE. Setting min and max lines replaces the
     * fixed zero height left by setHeight(0), so the text can grow again to fit its content.
     */
    private static void satiriGoster(TextView tv) {
        if (tv.getVisibility() != View.VISIBLE) {
            tv.setVisibility(View.VISIBLE);
            tv.setMinLines(0);
            tv.setMaxLines(Integer.MAX_VALUE);
        }
    }

    //VIEWHOLDER
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each field is looked up once in the constructor and reused for every item this holder
         * later shows.
         */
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
        Button btnIsEmriVerileriSil;

        /**
         * Some field names differ from their layout ids: tvIsEmriListeHizmetTurAdi reads
         * R.id.tvIsEmriListeBaslik and tvIsEmriListeNo reads R.id.tvIsEmriListeIsEmriNo.
         */
        public ViewHolder(@NonNull View itemView) {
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
            ratingBarKapatilan = itemView.findViewById(R.id.rbIsEmriListeKapatilanAciliyet);
            tvIsEmriListeKullaniciAdi = itemView.findViewById(R.id.tvIsEmriListeKullaniciAdi);
            tvIsEmriListeSicil = itemView.findViewById(R.id.tvIsEmriListeSicil);
            tvIsEmriListeKullaniciSoyadi = itemView.findViewById(R.id.tvIsEmriListeKullaniciSoyadi);
            tvIsEmriListeKullaniciTelefon = itemView.findViewById(R.id.tvIsEmriListeKullaniciTelefon);
            tvIsEmriListeHavuzDetayId = itemView.findViewById(R.id.tvIsEmriListeHavuzDetayId);
            tvIsEmriListeTelefon = itemView.findViewById(R.id.tvIsEmriListeTelefon);
            btnIsEmriVerileriSil = itemView.findViewById(R.id.btnIsEmriVerileriSil);

        }
    }
}
