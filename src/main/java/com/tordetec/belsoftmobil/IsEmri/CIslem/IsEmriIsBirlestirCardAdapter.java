/*
 * Shows a list of work orders as cards and merges the tapped order into a previously chosen one.
 * onBindViewHolder fills each recycled card from one IsEmriCL: it shows or collapses rows, picks
 * status colours and the status rating bar, and sets fallback sender names. A tap on a card builds
 * an IsEmriGType request from GlobalCL's credentials, team id and the chosen pool id. It posts the
 * request through Common.WSIstek and reads the reply as IsEmriCType. On success it opens
 * IsEmriListesi and finishes the current screen, so the adapter's Context has to be an Activity.
 */
package com.tordetec.belsoftmobil.IsEmri.CIslem;

import android.app.Activity;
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
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriGType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.util.List;

/**
 * Adapter for merge selection: each card is one candidate work order, and clicking it runs the
 * merge request right away.
 */
class IsEmriIsBirlestirCardAdapter extends RecyclerView.Adapter<IsEmriIsBirlestirCardAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied; getItemCount and binding read it live, and
     * binding also writes fallback names back into its items.
     */
    List<IsEmriCL> IsEmriList;
    /**
     * Used for web requests, alert dialogs and starting the next screen, and cast to Activity on a
     * successful click.
     */
    Context context;

    public IsEmriIsBirlestirCardAdapter(Context mcontext, List<IsEmriCL> isEmriList) {
        this.IsEmriList = isEmriList;
        context=mcontext;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the card itself; passing parent
        // still lets the layout params of the card's root be resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.is_emri_liste_card_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Cards are recycled, so every row shown or hidden below must be set on each bind, or
        // values from an earlier item stay visible.
        final IsEmriCL tvIsEmirleri = IsEmriList.get(position);


        // Only the phone is checked for null. HizmetTuruAdi, Adresi, Tarihi, IEMRKisiAdi and
        // IEMRKisiSoyadi are dereferenced directly and must be non-null. matches("") with an empty
        // pattern is true only for an empty string.
        if (tvIsEmirleri.IEMRKisiTelefon != null && !tvIsEmirleri.IEMRKisiTelefon.equals("")){
            holder.tvIsEmriListeTelefon.setText(tvIsEmirleri.IEMRKisiTelefon);
        }
        else{
            holder.tvIsEmriListeTelefon.setText("Telefon Kayıtlı Değil");
        }
        //Eğer Hizmet Türü Adı da Adres de Başlama Zamanı da boş gelmiş ise satırları gizle
        if (tvIsEmirleri.HizmetTuruAdi.trim().matches("") && tvIsEmirleri.Adresi.matches("") && tvIsEmirleri.Tarihi.trim().matches("")) {
            // All three fields are empty, so the service row is reused as a notice and the address
            // and time rows are collapsed. Adresi is not trimmed here, so an address of only
            // spaces counts as present.
            satiriGoster(holder.tvIsEmriListeHizmetTurAdi);
            // Restores the icons cached when the holder was created, because the hidden-row branch
            // below clears them on a recycled view.
            holder.tvIsEmriListeHizmetTurAdi.setCompoundDrawables(holder.hizmetTurAdiIkonlari[0], holder.hizmetTurAdiIkonlari[1], holder.hizmetTurAdiIkonlari[2], holder.hizmetTurAdiIkonlari[3]);
            holder.tvIsEmriListeHizmetTurAdi.setText("İş Emri Bilgileri Bulunamadı");
            holder.tvIsEmriListeAdres.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeAdres.setHeight(0);
            holder.tvIsEmriListeSaat.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeSaat.setHeight(0);
        } else {
            //Hizmet Türü Adı Boş mu?
            if (!tvIsEmirleri.HizmetTuruAdi.trim().matches("")) {
                satiriGoster(holder.tvIsEmriListeHizmetTurAdi);
                holder.tvIsEmriListeHizmetTurAdi.setCompoundDrawables(holder.hizmetTurAdiIkonlari[0], holder.hizmetTurAdiIkonlari[1], holder.hizmetTurAdiIkonlari[2], holder.hizmetTurAdiIkonlari[3]);
                holder.tvIsEmriListeHizmetTurAdi.setText(tvIsEmirleri.HizmetTuruAdi);
            } else {
                // setHeight(0) fixes both minimum and maximum height at zero, so INVISIBLE takes
                // no space. satiriGoster undoes this by switching back to line-based limits.
                holder.tvIsEmriListeHizmetTurAdi.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeHizmetTurAdi.setHeight(0);
                holder.tvIsEmriListeHizmetTurAdi.setCompoundDrawables(null,null,null,null);
            }
            //Adres Boş mu?
            if (!tvIsEmirleri.Adresi.matches("")) {
                satiriGoster(holder.tvIsEmriListeAdres);
                holder.tvIsEmriListeAdres.setText(tvIsEmirleri.Adresi);
            } else {
                holder.tvIsEmriListeAdres.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeAdres.setHeight(0);
            }
            //Tarihi Boş mu?
            if (!tvIsEmirleri.Tarihi.trim().matches("")) {
                holder.tvIsEmriListeSaat.setText(tvIsEmirleri.Tarihi);
                satiriGoster(holder.tvIsEmriListeSaat);
            } else {
                holder.tvIsEmriListeSaat.setVisibility(View.INVISIBLE);
                holder.tvIsEmriListeSaat.setHeight(0);
            }
        }

        //Ad Soyad boş ise yerine Birim ve Ekip adını kullanıyoruz.
        if (tvIsEmirleri.IEMRKisiAdi.trim().matches("")) {
            // Writes into the list item itself, so the fallback unit and team names stay in the
            // item after this bind.
            tvIsEmirleri.IEMRKisiAdi = GlobalCL.BirimAdi;
        }
        if (tvIsEmirleri.IEMRKisiSoyadi.trim().matches("")) {
            tvIsEmirleri.IEMRKisiSoyadi = GlobalCL.EkipAdi;
        }
        //İşEmri No Var mı Kontrolü
        if (tvIsEmirleri.HavuzId > 0) {
            // A positive HavuzId means a pool record exists. If CrmId is also positive the call
            // number is appended, giving for example "İş Emri No : 12 Çağrı No : 57".
            satiriGoster(holder.tvIsEmriListeNo);
            holder.tvIsEmriListeNo.setText("İş Emri No : " + ObjeDonustur.KentString(tvIsEmirleri.IsNo));

            //Çağrıya Ait CRMId Var mı Kontrol Et
            if (tvIsEmirleri.CrmId > 0)
                holder.tvIsEmriListeNo.setText(holder.tvIsEmriListeNo.getText() + " Çağrı No : " + tvIsEmirleri.CrmId);

        } else {
            holder.tvIsEmriListeNo.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setHeight(0);
        }

        //Durum İmajını Getir
        holder.imgDurum.setImageResource(tvIsEmirleri.DurumResim);

        //İş Emri Önem Derecesine Göre yıldız sayısını getir.
        holder.ratingBarYeni.setRating(Math.round(tvIsEmirleri.Aciliyet));
        // All four bars get the same rounded urgency, for example 2.6 becomes 3 stars. Only the
        // bar that matches the status is made visible below.
        holder.ratingBarIntikal.setRating(Math.round(tvIsEmirleri.Aciliyet));
        holder.ratingBarIseBasla.setRating(Math.round(tvIsEmirleri.Aciliyet));
        holder.ratingBarKapatilan.setRating(Math.round(tvIsEmirleri.Aciliyet));

        //Gönderen kişinin bilgilerini getir
        holder.tvIsEmriListeSicil.setText(tvIsEmirleri.IEMRKisiAdi + " " + tvIsEmirleri.IEMRKisiSoyadi);
        holder.tvIsEmriListeKullaniciAdi.setText(tvIsEmirleri.IEMRKisiAdi);
        holder.tvIsEmriListeKullaniciSoyadi.setText(tvIsEmirleri.IEMRKisiSoyadi);
        holder.tvIsEmriListeKullaniciTelefon.setText(tvIsEmirleri.IEMRKisiTelefon);
        holder.tvIsEmriListeHavuzDetayId.setText(String.valueOf(tvIsEmirleri.HavuzDetayId));

        //Eğer iş durduruldu ise bilgi ver!
        if (tvIsEmirleri.Durumu == GlobalCL.isdurumIsiDurdur)
            holder.tvIsEmriListeIsDurduruldu.setVisibility(View.VISIBLE);
        else
            holder.tvIsEmriListeIsDurduruldu.setVisibility(View.GONE);

        //Listedelinin Materyal Dizaynını yapacak!
        if (tvIsEmirleri.Durumu == GlobalCL.isdurumIsiKapat) {
            // For a closed order the status picture moves from the image to the background
            // drawable, and the card gets a red tint.
            holder.imgDurum.setImageResource(android.R.color.transparent);
            holder.imgDurum.setBackgroundResource(R.drawable.icon_isemrilistesi_is_sonuclanan_item);
            holder.cv.setBackgroundColor(Color.parseColor("#ffe6e6"));
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ff3333"));
            holder.ratingBarKapatilan.setVisibility(View.VISIBLE);
            holder.ratingBarYeni.setVisibility(View.INVISIBLE);
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(0xff, 0x33, 0x33));
        } else if (tvIsEmirleri.Durumu == GlobalCL.isdurumYeniIs) {
            // For a new order the line, bar and number text use the same teal.
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#087c79"));
            holder.ratingBarYeni.setVisibility(View.VISIBLE);
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(0x08, 0x7c, 0x79));
        } else if (tvIsEmirleri.Durumu == GlobalCL.isdurumIntikal) {
            // The intikal status uses blue for the side line and the order number.
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#2788cd"));
            holder.ratingBarIntikal.setVisibility(View.VISIBLE);
            holder.ratingBarYeni.setVisibility(View.INVISIBLE);
            holder.ratingBarIseBasla.setVisibility(View.INVISIBLE);
            holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(0x27, 0x88, 0xcd));
        } else {
            // Any status other than the three checked above, including a stopped one, uses the
            // same dark blue styling.
            holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#3557d3"));
            holder.ratingBarIseBasla.setVisibility(View.VISIBLE);
            holder.ratingBarYeni.setVisibility(View.INVISIBLE);
            holder.ratingBarIntikal.setVisibility(View.INVISIBLE);
            holder.ratingBarKapatilan.setVisibility(View.INVISIBLE);
            holder.tvIsEmriListeNo.setTextColor(Color.rgb(0x35, 0x57, 0xd3));
        }

        //View Tıklama Metotları

        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //WS Gidecek Gövde Nesnesini Oluşturuyoruz.
                IsEmriGType gType = new IsEmriGType();
                // Replaced by the parsed reply further down. This object is used only if the
                // request fails before that.
                com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType CIsEmriTur = new com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType();

                //Gövdeyi Guvenlik Değerleri ile dolduruyoruz...
                gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gType.Guvenlik.Sifre = GlobalCL.Sifre;
                gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;

                //Gövdeye EKİP ID yi setliyoruz.
                gType.EkipId = GlobalCL.EkipId;

                //BirleştirmekÜzere cihazdan seçilen iş emrine ait havuz Id ve detay ID gönderiyoruz...
                gType.HavuzId = GlobalCL.isEmriBirlestirmeHavuzId;
                // The tapped card's HavuzId is turned into text through KentString and parsed back
                // as a long. The request then pairs the pool chosen earlier, in GlobalCL, with
                // this card's pool.
                gType.HavuzDetayId = Long.valueOf(ObjeDonustur.KentString(tvIsEmirleri.HavuzId));

                //End Point i TamamlıyoruzVeApiyiTetikliyoruz.
                String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/isEmri/BelsoftMobilApiIsEmriIsBirlestirme";

                // Called directly from the click handler, so the handler gets the result in the
                // same call. The body is the Gson JSON form of gType.
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(context, WSAdresi, new Gson().toJson(gType));

                // Transport errors are shown as an alert and end the handler, so the reply is
                // never parsed.
                if (wsIstekSonucu.HataVarMi) {
                    Common.MesajUyari(context, "uyarı", wsIstekSonucu.HataMesaj);
                    return;
                }
                //Çalıştır ve sonucu çoz...
                CIsEmriTur = new Gson().fromJson(wsIstekSonucu.GelenData, com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType.class);

                // A positive HataKodu in the reply is a business error. The alert shows the
                // server's text and the user stays on this screen.
                if (CIsEmriTur.GeriBildirim.HataKodu > 0) {
                    Common.MesajUyari(context, "İş Emri Hata", CIsEmriTur.GeriBildirim.HataAciklama);
                    return;
                }

                //Bir şey olmadı ise listeye dön...
                Intent intentIsEmriListesi = new Intent(context, IsEmriListesi.class);
                // Navigation happens only after both checks pass. finish then drops this screen,
                // so pressing back does not return to the merge list.
                context.startActivity(intentIsEmriListesi);

                //Mevcut Aktiviteyi kapatıyoruz.
                ((Activity) context).finish();
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so changes to the list need a notify call before
        // the RecyclerView sees them.
        return IsEmriList.size();
    }

    /**
     * Does nothing on an already visible row. Otherwise it sets min and max lines, which replaces
     * the zero pixel height set when the row was hidden, so the row can grow to fit its text
     * again.
     */
    private static void satiriGoster(TextView tv) {
        if (tv.getVisibility() != View.VISIBLE) {
            tv.setVisibility(View.VISIBLE);
            tv.setMinLines(0);
            tv.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Caches the view lookups for one card so binding does not search the layout each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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
        /**
         * Holds the left, top, right and bottom drawables of the service name row as inflated, so
         * binding can put them back after clearing them.
         */
        Drawable[] hizmetTurAdiIkonlari;

        public ViewHolder(View itemView) {
            super(itemView);

            tvIsEmriListeHizmetTurAdi = (TextView) itemView.findViewById(R.id.tvIsEmriListeBaslik);
            tvIsEmriListeIsDurduruldu = (TextView) itemView.findViewById(R.id.tvIsEmriListeIsDurduruldu);
            tvIsEmriListeAdres = (TextView) itemView.findViewById(R.id.tvIsEmriListeAdres);
            tvIsEmriListeNo = (TextView) itemView.findViewById(R.id.tvIsEmriListeIsEmriNo);
            tvIsEmriListeSaat = (TextView) itemView.findViewById(R.id.tvIsEmriListeSaat);
            cv = (CardView) itemView.findViewById(R.id.cvIsEmriListe);
            imgDurum = (ImageView) itemView.findViewById(R.id.imgIsEmriListeDurumResim);
            viewVerticalLine = (View) itemView.findViewById(R.id.cvVerticalLine);
            ratingBarYeni = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeYeniAciliyet);
            ratingBarIntikal = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeIntikalAciliyet);
            ratingBarIseBasla = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeIseBaslaAciliyet);
            ratingBarKapatilan = (RatingBar) itemView.findViewById(R.id.rbIsEmriListeKapatilanAciliyet);

            tvIsEmriListeKullaniciAdi = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciAdi);
            tvIsEmriListeSicil = (TextView) itemView.findViewById(R.id.tvIsEmriListeSicil);
            tvIsEmriListeKullaniciSoyadi = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciSoyadi);
            tvIsEmriListeKullaniciTelefon = (TextView) itemView.findViewById(R.id.tvIsEmriListeKullaniciTelefon);

            tvIsEmriListeHavuzDetayId = (TextView) itemView.findViewById(R.id.tvIsEmriListeHavuzDetayId);

            tvIsEmriListeTelefon = (TextView) itemView.findViewById(R.id.tvIsEmriListeTelefon);

            // Read once, right after inflation, while the row still has the icons from its layout
            // and before any bind clears them.
            hizmetTurAdiIkonlari = tvIsEmriListeHizmetTurAdi.getCompoundDrawables();


        }
    }

}
