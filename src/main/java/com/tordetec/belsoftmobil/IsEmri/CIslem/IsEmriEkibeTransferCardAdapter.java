/*
 * Fetches a list of teams from the work-order web API and shows them as cards in a RecyclerView
 * inside an AlertDialog. Tapping a card runs three web calls in sequence that move the current
 * work order (GlobalCL.isEmriCl) to the chosen team. EkipListesiGoster builds its request from the
 * session values in the static GlobalCL fields, and the click handler reads those same fields
 * again, so they must stay set while the dialog is open. Each call is checked first for a
 * transport failure (HataVarMi) and then for a server HataKodu above zero, and stops with an alert
 * at the first failure. IsEmriListesi opens only after all three calls succeed.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriEkipCL;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriDetayHareketCType;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriDetayHareketGType;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriEkipTransferCType;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriEkipTransferGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.List;

/**
 * Binds IsEmriEkipCL rows to cards; the list reference passed to the constructor is stored and
 * read as is.
 */
class IsEmriEkibeTransferCardAdapter extends RecyclerView.Adapter<IsEmriEkibeTransferCardAdapter.ViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null; an empty list
     * gives an empty dialog.
     */
    List<IsEmriEkipCL> IsEmriEkipList;
    /**
     * Used by the click handler for the web calls, the alerts and starting IsEmriListesi;
     * EkipListesiGoster passes its activity here.
     */
    Context context;


    // The unit's other teams from the server, in a dialog; tapping one hands the job (GlobalCL.isEmriCl) over to that team.
    // The transfer buttons of IsEmriDetay and IsEmriIntikal open it.
    public static void EkipListesiGoster(AppCompatActivity pActivity) {
        // The request carries the login credentials plus BirimId and EkipId, and the server picks
        // which teams to return from these.
        IsEmriEkipTransferGType gType = new IsEmriEkipTransferGType();
        gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
        gType.Guvenlik.Sifre = GlobalCL.Sifre;
        gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
        gType.BirimId = GlobalCL.BirimId;
        gType.EkipId = GlobalCL.EkipId;
        String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriEkipTransferListesi";
        // The result is used straight after the call, so the dialog is built only once the
        // response or error is back.
        WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
        if (wsIstekSonucu.HataVarMi) {
            Common.MesajUyari(pActivity, "uyarı", wsIstekSonucu.HataMesaj);
            return;
        }
        // This is the second level of checking: the transport succeeded, but the server reports
        // its own error in GeriBildirim.
        IsEmriEkipTransferCType cType = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriEkipTransferCType.class);
        if (cType.GeriBildirim.HataKodu > 0) {
            Common.MesajUyari(pActivity, "İş Emri Hata", cType.GeriBildirim.HataAciklama);
            return;
        }
        // The list view is created in code and set as the dialog's whole content. The dialog has
        // no buttons, and the tap handler does not dismiss it.
        RecyclerView recyclerView = new RecyclerView(pActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(pActivity));
        recyclerView.setAdapter(new IsEmriEkibeTransferCardAdapter(pActivity, cType.IsEmriEkipTransferCLibList));
        new AlertDialog.Builder(pActivity).setTitle("Ekibe Transfer").setView(recyclerView).show();
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public IsEmriEkibeTransferCardAdapter(Context mcontext,List<IsEmriEkipCL> IsEmriEkipList) {
        this.IsEmriEkipList = IsEmriEkipList;
        this.context = mcontext;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public IsEmriEkibeTransferCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.is_emri_ekip_transfer_card_item, parent, false);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        // inflate uses attachToRoot false because RecyclerView attaches the item view itself.
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your data set at this position
        // - replace the contents of the view with that element
        final IsEmriEkipCL tvIsEmirleri =  IsEmriEkipList.get(position);
        // The card shows the team name and the team's CavusAdi and CavusSoyadi joined by one
        // space; a null part is printed by Java as "null".
        holder.tvIsEmriEkipTransferEkipAdi.setText(tvIsEmirleri.EkipAdi);
        holder.tvIsEmriEkipTransferAdSoyad.setText(tvIsEmirleri.CavusAdi+" "+tvIsEmirleri.CavusSoyadi);
        // Every row gets the same icon, whatever the team's state.
        holder.imgDurum.setImageResource(R.drawable.icon_user);
        // A new listener is set on each bind, capturing this row's IsEmriEkipCL, so recycled cards
        // act on the team currently shown.
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Update the current team's record, insert the selected team's record, then log the movement
                IsEmriCType pDeger = new IsEmriCType();

                // The first request targets the current team and person (GlobalCL.EkipId,
                // PersonelId) and sets their status to GlobalCL.isdurumDevir.
                IsEmriGType gTypeGuncelle = new IsEmriGType();
                gTypeGuncelle.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gTypeGuncelle.Guvenlik.Sifre = GlobalCL.Sifre;
                gTypeGuncelle.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                gTypeGuncelle.EkipId =GlobalCL.EkipId;
                gTypeGuncelle.PersonelId =GlobalCL.PersonelId;
                gTypeGuncelle.HavuzId =GlobalCL.isEmriCl.HavuzId;
                gTypeGuncelle.HavuzDetayId =GlobalCL.isEmriCl.HavuzDetayId;
                gTypeGuncelle.OkumaTarih = Common.TarihGetir();
                gTypeGuncelle.OkumaSaat = Common.SaatGetir();
                gTypeGuncelle.IEMREkipDurumId =GlobalCL.isdurumDevir ;


                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriEkipUpdate";
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(context, WSAdresi, new Gson().toJson(gTypeGuncelle));
                if (wsIstekSonucu.HataVarMi) {
                    Common.MesajUyari(context, "uyarı", wsIstekSonucu.HataMesaj);
                    return;
                }

                // This replaces the empty object created above; only GeriBildirim is inspected.
                pDeger = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriCType.class);

                if (pDeger.GeriBildirim.HataKodu > 0) {
                    Common.MesajUyari(context, "İş Emri Hata", pDeger.GeriBildirim.HataAciklama);
                    return;
                }

                // The same request object is reused, so the credentials and HavuzId from the first
                // call carry over. Only the team, the person (the row's CavusId), the time, the
                // status (isdurumYeniIs) and the urgency are changed. If this call fails, the
                // method returns after the server has already accepted the first update.
                gTypeGuncelle.EkipId =tvIsEmirleri.EkipId;
                gTypeGuncelle.PersonelId =tvIsEmirleri.CavusId;
                gTypeGuncelle.HavuzDetayId =GlobalCL.isEmriCl.HavuzDetayId;
                gTypeGuncelle.OkumaTarih = Common.TarihGetir();
                gTypeGuncelle.OkumaSaat = Common.SaatGetir();
                gTypeGuncelle.IEMREkipDurumId =GlobalCL.isdurumYeniIs ;
                gTypeGuncelle.CrmAciliyetDurum =GlobalCL.isEmriCl.Aciliyet;


                WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriEkipDetayInsert";
                wsIstekSonucu = Common.WSIstek(context, WSAdresi, new Gson().toJson(gTypeGuncelle));
                if (wsIstekSonucu.HataVarMi) {
                    Common.MesajUyari(context, "uyarı", wsIstekSonucu.HataMesaj);
                    return;
                }

                pDeger = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriCType.class);

                if (pDeger.GeriBildirim.HataKodu > 0) {
                    Common.MesajUyari(context, "İş Emri Hata", pDeger.GeriBildirim.HataAciklama);
                    return;
                }

                // The third request records the movement with status isdurumDevret and an empty
                // description.
                IsEmriDetayHareketGType gTypeHareketDetay = new IsEmriDetayHareketGType();
                IsEmriDetayHareketCType cTypeHareketDetay = new IsEmriDetayHareketCType();
                gTypeHareketDetay.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gTypeHareketDetay.Guvenlik.Sifre = GlobalCL.Sifre;
                gTypeHareketDetay.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                gTypeHareketDetay.EkipDurumId =GlobalCL.isdurumDevret ;
                gTypeHareketDetay.HavuzDetayId = GlobalCL.isEmriCl.HavuzDetayId;
                gTypeHareketDetay.Aciklama = "";

                // KonumGetir is called up to three times. When it returns null, both coordinates
                // are sent as the string "0.0".
                if (Common.KonumGetir(context) != null) {
                    gTypeHareketDetay.KordinatX = String.valueOf(Common.KonumGetir(context).getLatitude());
                    gTypeHareketDetay.KordinatY = String.valueOf(Common.KonumGetir(context).getLongitude());
                } else {
                    gTypeHareketDetay.KordinatX = String.valueOf(0.0);
                    gTypeHareketDetay.KordinatY = String.valueOf(0.0);
                }
                // The date and time are taken again here, so each of the three calls carries its
                // own timestamp.
                gTypeHareketDetay.Tarih = Common.TarihGetir();
                gTypeHareketDetay.Saat = Common.SaatGetir();
                WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriDetayHareket";
                WSIstekSonucu wsIstekSonucu1 = Common.WSIstek(context, WSAdresi, new Gson().toJson(gTypeHareketDetay));
                if (wsIstekSonucu1.HataVarMi) {
                    Common.MesajUyari(context, "uyarı", wsIstekSonucu1.HataMesaj);
                    return;
                }
                cTypeHareketDetay = new Gson().fromJson(wsIstekSonucu1.GelenData, IsEmriDetayHareketCType.class);
                if (cTypeHareketDetay.GeriBildirim.HataKodu > 0) {
                    Common.MesajUyari(context, "İş Emri Hata", cTypeHareketDetay.GeriBildirim.HataAciklama);
                    return;
                }

                // Opens IsEmriListesi from the stored context with no extras or flags.
                Intent isemrilistesi = new Intent(context, IsEmriListesi.class);
                context.startActivity(isemrilistesi);

            }
        });
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so later changes to the list show only after
        // the adapter is notified.
        return IsEmriEkipList.size();
    }

    /**
     * Looks each view up by id once, when the holder is built, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView tvIsEmriEkipTransferAdSoyad;
        TextView tvIsEmriEkipTransferEkipAdi;
        ImageView imgDurum;

        // Create A Constructor Function
        public ViewHolder(View itemView) {
            super(itemView);
            cv = (CardView)itemView.findViewById(R.id.cvIsEmriEkipTransfer);
            imgDurum = (ImageView)itemView.findViewById(R.id.imgIsEmriEkipTransferDurumResim);
            tvIsEmriEkipTransferEkipAdi = (TextView)itemView.findViewById(R.id.tvIsEmriEkipTransferEkipAdi);
            tvIsEmriEkipTransferAdSoyad=(TextView)itemView.findViewById(R.id.tvIsEmriEkipTransferAdSoyad);
           }
    }
}
