/*
 * Shows one card per team from a list of YoneticiRaporCL rows, each card listing the team's job
 * counts by status. Cards whose shown counts are all zero get a white background and black text,
 * and the rest get a dark blue background and white text. Tapping a card with work posts a request
 * for that team's jobs to the web service. The returned records fill the detail list shared as a
 * static field of IsEmriCavusListesi, and that screen's shared recyclerView is switched to an
 * IsEmriEkipIzlemeDetayCardAdapter. The click path sets IsEmriCavusListesi.pEkipIzleme, the detail
 * list and the adapter fields, which the listing screen owns.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CIslem;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;
import com.tordetec.belsoftmobil.Yonetici.CLib.YoneticiRaporCL;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiCType;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiGType;

import java.util.List;

class IsEmriEkipIzlemeCardAdapter extends RecyclerView.Adapter<IsEmriEkipIzlemeCardAdapter.ViewHolder> {

    /**
     * Rows shown by this adapter, kept by reference, so changes the caller makes to the list show
     * up on the next bind or size query.
     */
    List<YoneticiRaporCL> IsEmriList;
    /**
     * Used to read string resources, show messages and build the detail adapter when a card is
     * tapped.
     */
    Context context;


    public IsEmriEkipIzlemeCardAdapter(Context mcontext, List<YoneticiRaporCL> isEmriList) {
        IsEmriList = isEmriList;
        context = mcontext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._ex_yonetici_is_emri_card_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Each counter line is a label resource followed by a space and the raw value, for example
        // a label plus " 5", and the zero check below depends on that exact format.
        final YoneticiRaporCL tvIsEmirleri =  IsEmriList.get(position);
        holder.tvYoneticiBirimAdi.setText(tvIsEmirleri.EkipAdi);
        holder.tvYoneticiBirimAdiDark.setText(tvIsEmirleri.EkipAdi);
        holder.tvYoneticiHavuzSorumlusuYeniIs.setText(context.getResources().getString(R.string.YoneticiYeniIs) + " " + tvIsEmirleri.HavuzSorumlusuYeniIs);
        // The pool-owner count is filled in but hidden, and it is not part of the all-zero check,
        // so it never changes a card's colour.
        holder.tvYoneticiHavuzSorumlusuYeniIs.setVisibility(View.INVISIBLE);
        holder.tvYoneticiYeniIs.setText(context.getResources().getString(R.string.YoneticiEkibeAtanan) + " " + tvIsEmirleri.YeniIs);
        holder.tvYoneticiIntikal.setText(context.getResources().getString(R.string.YoneticiIntikal) + " " + tvIsEmirleri.Intikal);
        holder.tvYoneticiIade.setText(context.getResources().getString(R.string.YoneticiIadeEdilen) + " " + tvIsEmirleri.IadeEdilen);
        holder.tvYoneticiIseBaslandi.setText(context.getResources().getString(R.string.YoneticiIseBaslanan) + " " + tvIsEmirleri.IseBaslandi);
        holder.tvYoneticiDevredilen.setText(context.getResources().getString(R.string.YoneticiEkipBekleyen) + " " + tvIsEmirleri.Devredildi);
        holder.tvYoneticiIsKapatildi.setText(context.getResources().getString(R.string.YoneticiSonuclanan) + " " + tvIsEmirleri.IsKapatildi);

        // The test compares the rendered text with label + " 0" rather than the numbers, so a
        // value shown as "0.0" or a null shown as "null" counts as non-zero. Only the first line
        // is trimmed before comparing.
        if (holder.tvYoneticiYeniIs.getText().toString().trim().equals(context.getResources().getString(R.string.YoneticiEkibeAtanan) + " 0")
                && holder.tvYoneticiIntikal.getText().toString().equals(context.getResources().getString(R.string.YoneticiIntikal) + " 0")
                && holder.tvYoneticiIade.getText().toString().equals(context.getResources().getString(R.string.YoneticiIadeEdilen) + " 0")
                && holder.tvYoneticiIseBaslandi.getText().toString().equals(context.getResources().getString(R.string.YoneticiIseBaslanan) + " 0")
                && holder.tvYoneticiDevredilen.getText().toString().equals(context.getResources().getString(R.string.YoneticiEkipBekleyen) + " 0")
                && holder.tvYoneticiIsKapatildi.getText().toString().equals(context.getResources().getString(R.string.YoneticiSonuclanan) + " 0")) {
            // The empty style shows the plain name view and hides the dark one. Both branches set
            // every colour and visibility, so a recycled holder keeps nothing from an earlier row.
            holder.cvIsEmriYoneticiListe.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvYoneticiBirimAdi.setVisibility(View.VISIBLE);
            holder.tvYoneticiBirimAdiDark.setVisibility(View.INVISIBLE);

            holder.tvYoneticiBirimAdi.setTextColor(Color.BLACK);

            holder.tvYoneticiYeniIs.setTextColor(Color.BLACK);
            holder.tvYoneticiIntikal.setTextColor(Color.BLACK);
            holder.tvYoneticiIade.setTextColor(Color.BLACK);
            holder.tvYoneticiIseBaslandi.setTextColor(Color.BLACK);
            holder.tvYoneticiDevredilen.setTextColor(Color.BLACK);
            holder.tvYoneticiIsKapatildi.setTextColor(Color.BLACK);

        }else {
            // The busy style shows tvYoneticiBirimAdiDark in place of tvYoneticiBirimAdi, and both
            // already hold the same team name.
            holder.cvIsEmriYoneticiListe.setBackgroundColor(Color.parseColor("#075d9a"));
            holder.tvYoneticiBirimAdi.setTextColor(Color.WHITE);
            holder.tvYoneticiBirimAdi.setVisibility(View.INVISIBLE);
            holder.tvYoneticiBirimAdiDark.setVisibility(View.VISIBLE);
            holder.tvYoneticiYeniIs.setTextColor(Color.WHITE);
            holder.tvYoneticiIntikal.setTextColor(Color.WHITE);
            holder.tvYoneticiIade.setTextColor(Color.WHITE);
            holder.tvYoneticiIseBaslandi.setTextColor(Color.WHITE);
            holder.tvYoneticiDevredilen.setTextColor(Color.WHITE);
            holder.tvYoneticiIsKapatildi.setTextColor(Color.WHITE);
        }

        // A new listener is set on every bind, so a recycled card never keeps the handler of the
        // row it showed before.
        holder.cvIsEmriYoneticiListe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeats the bind-time zero test on the text the views show now, so a card styled
                // as empty only shows the "no work" message and sends no request.
                if (holder.tvYoneticiYeniIs.getText().toString().trim().equals(context.getResources().getString(R.string.YoneticiEkibeAtanan) + " 0")
                        && holder.tvYoneticiIntikal.getText().toString().equals(context.getResources().getString(R.string.YoneticiIntikal) + " 0")
                        && holder.tvYoneticiIade.getText().toString().equals(context.getResources().getString(R.string.YoneticiIadeEdilen) + " 0")
                        && holder.tvYoneticiIseBaslandi.getText().toString().equals(context.getResources().getString(R.string.YoneticiIseBaslanan) + " 0")
                        && holder.tvYoneticiDevredilen.getText().toString().equals(context.getResources().getString(R.string.YoneticiEkipBekleyen) + " 0")
                        && holder.tvYoneticiIsKapatildi.getText().toString().equals(context.getResources().getString(R.string.YoneticiSonuclanan) + " 0")) {
                    //Yönetici Kriter
                    Common.MesajUzunGoster(context, "Ekibin Üzerinde İş Bulunmamaktadır");
                } else {
                    // Set before the request is sent, so it stays at 2 even when the request fails
                    // and the method returns early.
                    IsEmriCavusListesi.pEkipIzleme = 2;

                    // Web Servise Göderilecek Ana Veri
                    IsEmriYoneticiGType gType = new IsEmriYoneticiGType();

                    // Web Servise Göderilecek Güvenlik Verileri
                    IsEmriYoneticiCType cType = new IsEmriYoneticiCType();
                    // The request carries the signed-in user's credentials and unit and staff ids
                    // from GlobalCL, which must be filled before any card is tapped.
                    gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                    gType.Guvenlik.Sifre = GlobalCL.Sifre;
                    gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

                    gType.BirimId =  GlobalCL.BirimId;
                    gType.PersonelId =  GlobalCL.PersonelId;
                    // The team id is read from the shared team list at the bound position, not
                    // from IsEmriList, so the two lists must match index for index.
                    gType.EkipId = IsEmriCavusListesi.isEmirleriEkipIzlemeEkipListe.get(position).EkipId;



                    gType.SayfalaId = 0L;
                    String json = new Gson().toJson(gType);

                    // The endpoint is built from the configured host in GlobalCL.WSAdresi over
                    // plain http.
                    String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/IsEmriYonetici/BelsoftMobilApiIsEmriYoneticiListesi";

                    // The result is read as soon as the call returns, with HataVarMi choosing
                    // between the error message and the JSON body in GelenData.
                    WSIstekSonucu wsIstekSonucu = Common.WSIstek(context, WSAdresi, json);

                    // On error the method returns before the detail list is cleared, so the
                    // previous detail rows and adapter stay as they were.
                    if (wsIstekSonucu.HataVarMi) {
                        Common.MesajUyari(context, "uyarı", wsIstekSonucu.HataMesaj);
                        return;
                    } else {
                        cType = new Gson().fromJson(wsIstekSonucu.GelenData, IsEmriYoneticiCType.class);
                    }

                    // Liste Temizle
                    IsEmriCavusListesi.isEmirleriEkipIzlemeDetayListe.clear();

                    // Each returned record is copied field by field into a new IsEmriCavusCL.
                    // Numeric ids go through String.valueOf and then ObjeDonustur.KentLong or
                    // KentInt, and text fields go through KentString.
                    for (int i = 0; i < cType.IsEmriCavusCLibList.size(); i++) {
                        IsEmriCavusCL isEmriCL = new IsEmriCavusCL();
                        isEmriCL.IemrId = ObjeDonustur.KentLong(String.valueOf(cType.IsEmriCavusCLibList.get(i).IemrId));
                        isEmriCL.CrmId = ObjeDonustur.KentLong(String.valueOf(cType.IsEmriCavusCLibList.get(i).CrmId));
                        isEmriCL.IemrIdString = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).IemrIdString);
                        isEmriCL.CrmIdString = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).CrmIdString);
                        isEmriCL.BirimId = ObjeDonustur.KentLong(String.valueOf(cType.IsEmriCavusCLibList.get(i).BirimId));
                        isEmriCL.EkipId = ObjeDonustur.KentLong(String.valueOf(cType.IsEmriCavusCLibList.get(i).EkipId));
                        isEmriCL.EkipDurumId = ObjeDonustur.KentLong(String.valueOf(cType.IsEmriCavusCLibList.get(i).EkipDurumId));
                        isEmriCL.BasvuruTarihi = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).BasvuruTarihi);
                        isEmriCL.BasvuruSaat = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).BasvuruSaat);

                        isEmriCL.TcKimlikNo = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).TcKimlikNo);
                        isEmriCL.AdSoyad = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).AdSoyad);
                        // A mobile number of exactly "0" is replaced in the response object with a
                        // "not registered" message before it is copied, so the detail card shows
                        // the message.
                        if(cType.IsEmriCavusCLibList.get(i).CepTelefon.equals("0")){
                            cType.IsEmriCavusCLibList.get(i).CepTelefon = "Telefon Kayıtlı Değil";
                        }
                        isEmriCL.CepTelefon = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).CepTelefon);

                        isEmriCL.AcikAdres = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).AcikAdres);
                        isEmriCL.AdresTarifi = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).AdresTarifi);
                        isEmriCL.BasvuruTuru = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).BasvuruTuru);
                        isEmriCL.BasvuruKonusu = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).BasvuruKonusu);

                        isEmriCL.BirimAdi = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).BirimAdi);
                        isEmriCL.KayitYeriLogo = ObjeDonustur.KentString(cType.IsEmriCavusCLibList.get(i).KayitYeriLogo);

                        // The urgency id is passed to Math.round directly, unlike the other
                        // numeric fields, which go through ObjeDonustur.
                        isEmriCL.AciliyetDurumId = Math.round(cType.IsEmriCavusCLibList.get(i).AciliyetDurumId);
                        isEmriCL.IlceId = ObjeDonustur.KentInt(String.valueOf(cType.IsEmriCavusCLibList.get(i).IlceId));
                        isEmriCL.MahId = ObjeDonustur.KentInt(String.valueOf(cType.IsEmriCavusCLibList.get(i).MahId));
                        isEmriCL.CsbmId = ObjeDonustur.KentInt(String.valueOf(cType.IsEmriCavusCLibList.get(i).CsbmId));
                        isEmriCL.BinaId = ObjeDonustur.KentInt(String.valueOf(cType.IsEmriCavusCLibList.get(i).BinaId));
                        isEmriCL.BagimsizId = ObjeDonustur.KentInt(String.valueOf(cType.IsEmriCavusCLibList.get(i).BagimsizId));
                        isEmriCL.HavuzDurumId = ObjeDonustur.KentInt(String.valueOf(cType.IsEmriCavusCLibList.get(i).HavuzDurumId));

                        // Every loaded item starts visible.
                        isEmriCL.Gorunur = true;
                        IsEmriCavusListesi.isEmirleriEkipIzlemeDetayListe.add(isEmriCL);
                    }

                    // A new detail adapter is built each time, wrapping the same shared list that
                    // was just refilled, and the layout manager and animator are set again before
                    // the adapter is swapped in.
                    IsEmriCavusListesi.tvIsEmriEkipIzlemeDetayAdapter = new IsEmriEkipIzlemeDetayCardAdapter(context, IsEmriCavusListesi.isEmirleriEkipIzlemeDetayListe);
                    IsEmriCavusListesi.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    IsEmriCavusListesi.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    IsEmriCavusListesi.recyclerView.setAdapter(IsEmriCavusListesi.tvIsEmriEkipIzlemeDetayAdapter);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the live list, so an empty list shows no cards.
        return IsEmriList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The constructor assigns none of these five views.
         */
        TextView tvYoneticiTransfer, tvYoneticiIptal, tvYoneticiEkibeTransfer, tvYoneticiEkipDurum, tvYoneticiIntikalIptal;
        TextView tvYoneticiBirimAdi, tvYoneticiBirimAdiDark, tvYoneticiHavuzSorumlusuYeniIs, tvYoneticiYeniIs,
                 tvYoneticiIntikal, tvYoneticiIade, tvYoneticiIsKapatildi, tvYoneticiDevredilen, tvYoneticiIseBaslandi;
        CardView cvIsEmriYoneticiListe;

        /**
         * Each view is looked up once per inflated card, so binding does not search the layout
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvYoneticiBirimAdi = (TextView) itemView.findViewById(R.id.tvYoneticiBirimAdi);
            tvYoneticiBirimAdiDark = (TextView) itemView.findViewById(R.id.tvYoneticiBirimAdiDark);
            tvYoneticiHavuzSorumlusuYeniIs = (TextView) itemView.findViewById(R.id.tvYoneticiHavuzSorumlusuYeniIs);
            tvYoneticiYeniIs = (TextView) itemView.findViewById(R.id.tvYoneticiYeniIs);
            tvYoneticiIntikal = (TextView) itemView.findViewById(R.id.tvYoneticiIntikal);
            tvYoneticiIade = (TextView) itemView.findViewById(R.id.tvYoneticiIade);
            // The closed-job count view is bound to the layout id tvYoneticiSonuclanan.
            tvYoneticiIsKapatildi = (TextView) itemView.findViewById(R.id.tvYoneticiSonuclanan);
            tvYoneticiDevredilen = (TextView) itemView.findViewById(R.id.tvYoneticiDevredilen);
            tvYoneticiIseBaslandi = (TextView) itemView.findViewById(R.id.tvYoneticiIseBaslandi);
            cvIsEmriYoneticiListe = (CardView) itemView.findViewById(R.id.cvIsEmriYoneticiListe);

        }
    }
}
