/*
 * Binds work-order records (IsEmriCavusCL) into RecyclerView cards and lets the user open one or
 * assign it to a team. onBindViewHolder sets each card's colours, status icon, urgency bar and
 * which text rows to show or collapse, resetting defaults first because ViewHolders are reused
 * across rows. A tap serializes the item with Gson, opens IsEmriCavusDetay and finishes the
 * hosting activity. A long tap or the assign button calls EkibeAta, which fetches team and urgency
 * lists from the web service into a dialog and posts the chosen pair back with the item's ids. The
 * context must be an Activity, since it is cast to one and hosts the dialogs.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CIslem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusCL;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusEkipListeCType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusEkipListeGType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusKayitCType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusKayitGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.List;

class IsEmriCavusListeCardAdapter extends RecyclerView.Adapter<IsEmriCavusListeCardAdapter.ViewHolder>
{
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so it
     * must be non-null and any change the caller makes to it shows once the adapter is notified.
     */
    List<IsEmriCavusCL> IsEmriList;
    /**
     * Used to start activities, build dialogs and call the web service; it is cast to Activity on
     * a card tap, so it must be an Activity.
     */
    Context context;

    public IsEmriCavusListeCardAdapter(Context mcontext, List<IsEmriCavusCL> isEmriList)
    {
        this.IsEmriList = isEmriList;
        this.context = mcontext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the item view itself; attaching here
        // would add it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_emri_cavus_listesi_card_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        // The string fields read below, except CepTelefon, are compared with equals or matches
        // without a null check, so they must be non-null or binding throws NullPointerException.
        final IsEmriCavusCL tvIsEmirleri = IsEmriList.get(position);


        // Reset to white first, because a reused holder may still carry the pink or red tint of
        // the item it showed before.
        holder.cv.setBackgroundColor(Color.parseColor("#ffffff"));
        if(tvIsEmirleri.HavuzDurumId== GlobalCL.isdurumIptal || tvIsEmirleri.HavuzDurumId== GlobalCL.isdurumIade)
        {
            holder.cv.setBackgroundColor(Color.parseColor("#ffcccc"));
        }

        // The address-hierarchy ids are copied onto the holder so they travel with the bound view;
        // they stay 0 until a first bind.
        holder.IlceId = tvIsEmirleri.IlceId;
        holder.MahalleId = tvIsEmirleri.MahId;
        holder.CsbmId = tvIsEmirleri.CsbmId;
        holder.BinaId = tvIsEmirleri.BinaId;
        holder.BagimsizBolumId = tvIsEmirleri.BagimsizId;

        // An empty name collapses the row; a non-empty one goes through satiriGoster so a row
        // collapsed for an earlier item is expanded again.
        if(!tvIsEmirleri.AdSoyad.equals(""))
        {
            satiriGoster(holder.tvIsEmriListeSicil);
            holder.tvIsEmriListeSicil.setText(tvIsEmirleri.AdSoyad);
        }
        else
        {
            // INVISIBLE alone keeps the row's space; setHeight(0) collapses it, and satiriGoster
            // undoes this later.
            holder.tvIsEmriListeSicil.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeSicil.setHeight(0);
        }

        // CepTelefon is the only field checked for null, so a null or empty phone both show the
        // fallback text.
        if (tvIsEmirleri.CepTelefon != null && !tvIsEmirleri.CepTelefon.equals(""))
            holder.tvIsEmriListeTelefon.setText(tvIsEmirleri.CepTelefon);
        else
            holder.tvIsEmriListeTelefon.setText("Telefon Kayıtlı Değil");

        // matches("") is true only for an empty string, so this is an emptiness test; AcikAdres is
        // not trimmed, so an address of only spaces counts as present. When all three are empty,
        // the heading row shows a placeholder and the address and time rows collapse.
        if (tvIsEmirleri.BasvuruTuru.trim().matches("") && tvIsEmirleri.AcikAdres.matches("") && tvIsEmirleri.BasvuruTarihi.trim().matches(""))
        {
            satiriGoster(holder.tvIsEmriListeHizmetTurAdi);
            holder.tvIsEmriListeHizmetTurAdi.setText("İş Emri Bilgileri Bulunamadı");
            holder.tvIsEmriListeAdres.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeAdres.setHeight(0);
            holder.tvIsEmriListeSaat.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeSaat.setHeight(0);
        }
        else
        {
            if (!tvIsEmirleri.BasvuruTuru.trim().matches(""))
            {
                satiriGoster(holder.tvIsEmriListeHizmetTurAdi);
                // Joins type and subject, for example "Arıza" and "Su" give "Arıza -> Su";
                // BasvuruKonusu is not checked and may print as empty.
                holder.tvIsEmriListeHizmetTurAdi.setText(tvIsEmirleri.BasvuruTuru + " -> " + tvIsEmirleri.BasvuruKonusu);
            }
            else {
                holder.tvIsEmriListeHizmetTurAdi.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeHizmetTurAdi.setHeight(0);
                // Clearing the compound drawables stops the row's icon from showing when its text
                // is collapsed.
                holder.tvIsEmriListeHizmetTurAdi.setCompoundDrawables(null, null, null, null);
            }

            if (!tvIsEmirleri.AcikAdres.matches(""))
            {
                satiriGoster(holder.tvIsEmriListeAdres);
                holder.tvIsEmriListeAdres.setText(tvIsEmirleri.AcikAdres);
            }
            else {
                holder.tvIsEmriListeAdres.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeAdres.setHeight(0);
            }

            if (!tvIsEmirleri.BasvuruTarihi.trim().matches(""))
            {
                holder.tvIsEmriListeSaat.setText(tvIsEmirleri.BasvuruTarihi);
                satiriGoster(holder.tvIsEmriListeSaat);
            } else {
                holder.tvIsEmriListeSaat.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeSaat.setHeight(0);
            }
        }

        // "" and "-" both mean no call number, which collapses the whole number row, so a work
        // number alone is never shown.
        if(tvIsEmirleri.CrmIdString.equals("") || tvIsEmirleri.CrmIdString.equals("-"))
        {
            holder.tvIsEmriListeNo.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setHeight(0);
        }
        else
        {
            satiriGoster(holder.tvIsEmriListeNo);
            holder.tvIsEmriListeNo.setText(" Çağrı No : " + tvIsEmirleri.CrmIdString);
            // The work number is appended to the text set just above: CrmIdString "123" and
            // IemrIdString "45" give " Çağrı No : 123 İş No : 45".
            if(!tvIsEmirleri.IemrIdString.equals("") && !tvIsEmirleri.IemrIdString.equals("-"))
                holder.tvIsEmriListeNo.setText(holder.tvIsEmriListeNo.getText() + " İş No : " + tvIsEmirleri.IemrIdString);
        }

        if(tvIsEmirleri.HavuzDurumId==GlobalCL.isdurumIptal || tvIsEmirleri.HavuzDurumId==GlobalCL.isdurumIade)
        {
            holder.cv.setBackgroundColor(Color.parseColor("#ffcccc"));
        }

        // Defaults for the status chain below; the drawable is cleared so a logo bitmap from a
        // recycled item does not remain.
        holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#087c79"));
        holder.imgDurum.setImageDrawable(null);

        // Only one branch runs, matched on EkipDurumId against the GlobalCL status codes; the
        // stored logo is used only when the status matches none of the five.
        if (tvIsEmirleri.EkipDurumId == GlobalCL.isdurumYeniIs)
        {
            // ATANDI
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#2788cd"));
            holder.imgDurum.setBackgroundResource(R.drawable.icon_birimresim);
        }
        else if (tvIsEmirleri.EkipDurumId == GlobalCL.isdurumIntikal)
        {
            // İntikal
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#2788cd"));
            holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_intikal_item);
        }
        else if (tvIsEmirleri.EkipDurumId == GlobalCL.isdurumBasla)
        {
            // Başla
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#3557d3"));
            holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_devam_eden_item);
        }
        else if (tvIsEmirleri.EkipDurumId == GlobalCL.isdurumDevret)
        {
            // Devret
            holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_is_sonuclanan_item);
            holder.cv.setBackgroundColor(Color.parseColor("#ffe6e6"));
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ff3333"));
        }
        else if (tvIsEmirleri.EkipDurumId == GlobalCL.isdurumIsiKapat)
        {
            // Kapatıldı
            holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_is_sonuclanan_item);
            holder.cv.setBackgroundColor(Color.parseColor("#ffe6e6"));
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ff3333"));
        }
        else if (!tvIsEmirleri.KayitYeriLogo.equals(""))
        {
            // The logo arrives as Base64 text; Base64.decode throws IllegalArgumentException on
            // malformed input, and decodeByteArray returns null for bytes that are not an image,
            // which leaves the icon empty.
            byte[] imageAsBytes = Base64.decode(tvIsEmirleri.KayitYeriLogo.getBytes(), Base64.DEFAULT);
            holder.imgDurum.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
        }
        else
        {
            holder.imgDurum.setBackgroundResource(R.drawable.icon_birimresim);
        }

        // Aciliyet derecesi tüm puan çubuklarına yazılır, duruma göre biri gösterilir
        holder.ratingBarYeni.setRating(Math.round(tvIsEmirleri.AciliyetDurumId));
        holder.ratingBarIntikal.setRating(Math.round(tvIsEmirleri.AciliyetDurumId));
        holder.ratingBarIseBasla.setRating(Math.round(tvIsEmirleri.AciliyetDurumId));
        holder.ratingBarKapatilan.setRating(Math.round(tvIsEmirleri.AciliyetDurumId));

        // This chain runs after the icon chain, so its line colour is the one that remains; a
        // Devret item, for instance, ends with the Yeni bar and the #087c79 line while keeping the
        // #ffe6e6 card set above.
        if (tvIsEmirleri.EkipDurumId == GlobalCL.isdurumIntikal)
        {
            holder.ratingBarIntikal.setVisibility(View.VISIBLE);
            holder.ratingBarYeni.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#2788cd"));
        }
        else if (tvIsEmirleri.EkipDurumId == GlobalCL.isdurumBasla)
        {
            holder.ratingBarIseBasla.setVisibility(View.VISIBLE);
            holder.ratingBarYeni.setVisibility(View.INVISIBLE);
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#3557d3"));
        }
        else if (tvIsEmirleri.EkipDurumId == GlobalCL.isdurumIsiKapat)
        {
            holder.ratingBarKapatilan.setVisibility(View.VISIBLE);
            holder.ratingBarYeni.setVisibility(View.INVISIBLE);
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ff3333"));
        }
        else
        {
            holder.ratingBarYeni.setVisibility(View.VISIBLE);
            holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#087c79"));
        }

        // Kullanıcı Bilgilerini Aktar
        holder.tvIsEmriListeKullaniciAdi.setText(tvIsEmirleri.AdSoyad);
        holder.tvIsEmriListeKullaniciTelefon.setText(tvIsEmirleri.CepTelefon);
        holder.tvIsEmriListeNo.setTextColor(Color.rgb(39,136,205));

        final boolean[] deger = {true};

        // GlobalCL.cavusEkibeAtamaDurum is read at every bind, so the button's presence follows
        // its value at bind time.
        if (GlobalCL.cavusEkibeAtamaDurum) {
            holder.btn_cavusEkibeAta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deger[0] = false;
                    EkibeAta(tvIsEmirleri);
                }
            });
        }
        else
        {
            // Zero-size layout params collapse the button inside the ConstraintLayout, since
            // INVISIBLE alone would still reserve its space.
            ConstraintLayout.LayoutParams rel = new ConstraintLayout.LayoutParams(0, 0);
            rel.height = 0;
            rel.width = 0;
            holder.btn_cavusEkibeAta.setLayoutParams(rel);
            holder.btn_cavusEkibeAta.setVisibility(View.INVISIBLE);
        }


        if (deger[0]) {
            // A new listener replaces the one from the holder's previous item, so each tap acts on
            // the item bound last.
            holder.cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A progress dialog is shown while the intent is built and dismissed right
                    // after startActivity returns.
                    ProgressDialog bekle = Common.MesajYazisizBilgiGoster(context);
                    Intent cavusdetay = new Intent(context, IsEmriCavusDetay.class);
                    cavusdetay.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    Gson gson = new Gson();
                    // The whole item is serialized with Gson so the detail screen can rebuild it
                    // from the "isEmriClass" extra.
                    String myJson = gson.toJson(tvIsEmirleri);

                    cavusdetay.putExtra("isEmriClass", myJson);
                    cavusdetay.putExtra("adres", holder.tvIsEmriListeAdres.getText());
                    // The empty-string prefix turns the numeric id into a String extra, for
                    // example 42 becomes "42".
                    cavusdetay.putExtra("id", "" + tvIsEmirleri.IemrId);

                    context.startActivity(cavusdetay);
                    bekle.dismiss();
                    ((Activity) context).finish();
                }
            });

            holder.cv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    EkibeAta(tvIsEmirleri);
                    // Returning true consumes the long press, so the ordinary tap listener does
                    // not also fire.
                    return true;
                }
            });

        }
    }


    /**
     * Undoes the collapse done by setHeight(0): setMinLines and setMaxLines switch the TextView
     * back to line-based sizing and drop the pixel height. Rows that are already VISIBLE are left
     * as they are.
     */
    private static void satiriGoster(TextView tv)
    {
        if (tv.getVisibility() != View.VISIBLE)
        {
            tv.setVisibility(View.VISIBLE);
            tv.setMinLines(0);
            tv.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Runs two web calls in turn: the team and urgency lists are fetched before the dialog is
     * built, and the assignment is posted only when the dialog's assign button is pressed. Nothing
     * is shown if assignment is turned off.
     */
    public void EkibeAta(final IsEmriCavusCL tvIsEmirleri)
    {
        if (GlobalCL.cavusEkibeAtamaDurum)
        {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            final View dialogView = inflater.inflate(R.layout.dialog_is_emri_cavus_ekibe_ata, null);
            dialogBuilder.setView(dialogView);

            IsEmriCavusEkipListeGType gType = new IsEmriCavusEkipListeGType();
            IsEmriCavusEkipListeCType cType = new IsEmriCavusEkipListeCType();

            // Each request carries the login credentials held in GlobalCL; BirimId limits the team
            // list to the user's unit.
            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre        = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            gType.BirimId               = GlobalCL.CavusBirimId;

            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmriCavus/BelsoftMobilApiIsEmriCavusEkipListesi";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(context, WSAdresi, new Gson().toJson(gType));

            // HataVarMi reports a failed request, while a positive HataKodu in the parsed reply
            // reports a server-side error; either stops before the dialog appears.
            if(wsIstekSonucu.HataVarMi)
            {
                Common.MesajUyari(context,"uyarı", wsIstekSonucu.HataMesaj);
                return;
            }

            cType = new Gson().fromJson(wsIstekSonucu.GelenData,IsEmriCavusEkipListeCType.class);
            if (cType.GeriBildirim.HataKodu > 0)
            {
                Common.MesajUyari(context,"İş Emri Hata",cType.GeriBildirim.HataAciklama);
                return;
            }

            Spinner isemri_cavus_ekibeata_combobox = (Spinner)dialogView.findViewById(R.id.isemri_cavus_ekibeata_combobox);
            Spinner isemri_cavus_aciliyet_combobox = (Spinner)dialogView.findViewById(R.id.isemri_cavus_aciliyet_combobox);
            Button btnKapat = (Button)dialogView.findViewById(R.id.isemri_cavus_kapat_button);
            Button btnEkibeAta = (Button)dialogView.findViewById(R.id.isemri_cavus_ekibeata_button);

            final ComboBox cb_ekip = new ComboBox(context, isemri_cavus_ekibeata_combobox);
            // Id 0 is the "choose" placeholder and comes first; if the user leaves it,
            // SecilenIdGoster gives 0, which is sent as is without a check here.
            cb_ekip.Ekle(0,"EKİP SEÇİNİZ");
            for (int i = 0; i < cType.IsEmriCavusEkipCLibList.size(); i++)
            {
                cb_ekip.Ekle(cType.IsEmriCavusEkipCLibList.get(i).Id, cType.IsEmriCavusEkipCLibList.get(i).AdSoyad);
            }
            cb_ekip.ComboBoxDoldur();

            final ComboBox cb_aciliyet = new ComboBox(context, isemri_cavus_aciliyet_combobox);
            cb_aciliyet.Ekle(0,"ACİLİYET DURUMU SEÇİNİZ");
            for (int i = 0; i < cType.IsEmriCavusAciliyetCLibList.size(); i++)
            {
                cb_aciliyet.Ekle(cType.IsEmriCavusAciliyetCLibList.get(i).Id, cType.IsEmriCavusAciliyetCLibList.get(i).Adi);
            }
            cb_aciliyet.ComboBoxDoldur();

            // The dialog is shown only after both spinners are filled, so they never appear empty
            // when the lists arrived.
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            btnKapat.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    alertDialog.dismiss();
                }
            });


            btnEkibeAta.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {

                    // These local gType and cType shadow the outer request objects; the outer ones
                    // are not used after the dialog opens.
                    IsEmriCavusKayitGType gType = new IsEmriCavusKayitGType();
                    IsEmriCavusKayitCType cType = new IsEmriCavusKayitCType();

                    gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    gType.Guvenlik.Sifre        = GlobalCL.Sifre;
                    gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                    // The team id chosen in cb_ekip goes into CavusId, and the chosen urgency id
                    // into AciliyetDurum.
                    gType.CavusId               = cb_ekip.SecilenIdGoster();
                    gType.AciliyetDurum         = cb_aciliyet.SecilenIdGoster();
                    // CrmId and IemrId come from the item captured when the dialog opened, tying
                    // the assignment to that card.
                    gType.CrmId                 = tvIsEmirleri.CrmId;
                    gType.IemrHavuzId           = tvIsEmirleri.IemrId;
                    gType.PersonelId            = GlobalCL.PersonelId;

                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmriCavus/BelsoftMobilApiIsEmriCavusKayit";
                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(context, WSAdresi, new Gson().toJson(gType));

                    if(wsIstekSonucu.HataVarMi)
                    {
                        Common.MesajUyari(context,"uyarı", wsIstekSonucu.HataMesaj);
                        return;
                    }

                    cType = new Gson().fromJson(wsIstekSonucu.GelenData,IsEmriCavusKayitCType.class);
                    // A HataKodu of zero or less is success and opens the list screen again so it
                    // can show the new assignment; a positive code shows the server's message and
                    // leaves the dialog open.
                    if (cType.GeriBildirim.HataKodu <= 0)
                    {
                        Intent intent = new Intent(context, IsEmriCavusListesi.class);
                        context.startActivity(intent);
                    }
                    else
                    {
                        Common.MesajUyari(context,"İş Emri Hata",cType.GeriBildirim.HataAciklama);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount()
    {
        // One card per list entry; an empty list shows no cards.
        return IsEmriList.size();
    }

    /**
     * Looks up every child view once per inflated card so binding does not repeat findViewById for
     * each row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvIsEmriListeSicil;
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
        TextView tvIsEmriListeKullaniciSoyadi;
        TextView tvIsEmriListeKullaniciTelefon;
        TextView tvIsEmriListeHavuzDetayId;
        TextView tvIsEmriListeTelefon;
        Button btn_cavusEkibeAta;

        /**
         * Address-hierarchy ids of the bound item, overwritten at each bind and 0 before the
         * first.
         */
        long IlceId             = 0;
        long MahalleId          = 0;
        long CsbmId             = 0;
        long BinaId             = 0;
        long BagimsizBolumId    = 0;

        public int flag_spinner = 0;

        public ViewHolder(View itemView)
        {
            super(itemView);

            tvIsEmriListeSicil          = (TextView) itemView.findViewById(R.id.tvIsEmriListeSicil);
            // The field names do not match every view id: the heading field is bound to
            // tvIsEmriListeBaslik and the number field to tvIsEmriListeIsEmriNo.
            tvIsEmriListeHizmetTurAdi   = (TextView) itemView.findViewById(R.id.tvIsEmriListeBaslik);
            tvIsEmriListeIsDurduruldu   = (TextView) itemView.findViewById(R.id.tvIsEmriListeIsDurduruldu);
            tvIsEmriListeAdres          = (TextView) itemView.findViewById(R.id.tvIsEmriListeAdres);
            tvIsEmriListeNo             = (TextView) itemView.findViewById(R.id.tvIsEmriListeIsEmriNo);
            tvIsEmriListeSaat           = (TextView) itemView.findViewById(R.id.tvIsEmriListeSaat);
            cv                          = (CardView) itemView.findViewById(R.id.cvIsEmriListe);
            imgDurum                    = (ImageView) itemView.findViewById(R.id.imgIsEmriListeDurumResim);
            viewVerticalLine            = itemView.findViewById(R.id.cvVerticalLine);
            ratingBarYeni               = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeYeniAciliyet);
            ratingBarIntikal            = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeIntikalAciliyet);
            ratingBarIseBasla           = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeIseBaslaAciliyet);
            ratingBarKapatilan          = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeKapatilanAciliyet);
            // Kullanıcı bilgilerini aktarmak için
            tvIsEmriListeKullaniciAdi   = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciAdi);
            tvIsEmriListeKullaniciSoyadi = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciSoyadi);
            tvIsEmriListeKullaniciTelefon = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciTelefon);
            tvIsEmriListeHavuzDetayId   = (TextView) itemView.findViewById(R.id.tvIsEmriListeHavuzDetayId);
            tvIsEmriListeTelefon        = (TextView) itemView.findViewById(R.id.tvIsEmriListeTelefon);

            btn_cavusEkibeAta           = (Button) itemView.findViewById(R.id.btn_cavusEkibeAta);
        }
    }
}
