/*
 * Shows a list of water-meter work records as cards, lets the user open one in the SuSayac screen
 * and send an unsent record to the web service. onCreateViewHolder picks a light or dark card
 * layout from GlobalCL.DarkTheme, and onBindViewHolder fills the card, colors it by
 * KayitGonderildiMi and attaches two click handlers. The card click passes the record to SuSayac
 * as JSON. The send button reloads the record from the local pool table, turns up to five image
 * paths into Base64 PNG text, posts it, and on success marks the record as sent and refreshes
 * SuSayacListesi.
 */
package com.tordetec.belsoftmobil.SuSayac.CIslem;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetKonu;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbSu_SayacHavuzBaslik;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacGType;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * RecyclerView adapter with one card per SuSayacBaslikCL. Views come from ViewHolder and data from
 * SayacDetayList.
 */
class SuSayacListeCardAdapter extends RecyclerView.Adapter<SuSayacListeCardAdapter.ViewHolder>
{
    /**
     * The constructor stores the caller's list reference as is, and getItemCount and
     * onBindViewHolder read it directly, so it must not be null.
     */
    List<SuSayacBaslikCL> SayacDetayList;
    /**
     * Used for the database helpers, dialogs and messages, and for starting SuSayac. The send
     * handler also casts it to AppCompatActivity, so it must be an activity of that type.
     */
    Context context;
    public SuSayacListeCardAdapter(Context mcontext,List<SuSayacBaslikCL> isEmriList)
    {
        this.SayacDetayList = isEmriList;
        context=mcontext;
    }

    @Override
    public SuSayacListeCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view=null;
        // The theme is checked only when a holder is created, so holders made earlier keep their
        // layout. The colors set in onBindViewHolder check the flag again on every bind.
        if (GlobalCL.DarkTheme == 1)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dark_su_sayac_listesi_card_item, parent, false);
        }
        else
        {
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.su_sayac_listesi_card_item, parent, false);
        }
        // Both layouts go through the same ViewHolder, so each one must hold every view id the
        // holder looks up.
        SuSayacListeCardAdapter.ViewHolder viewHolder= new SuSayacListeCardAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Final so the anonymous click listeners below can capture this position's record.
        final SuSayacBaslikCL tvSayacList= SayacDetayList.get(position);

        // Each lookup helper is built and TabloCreate(false) is run on it before its OkuId lookup
        // below. This happens on every bind, so scrolling a long list repeats the database work
        // for each card.
        DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru = new DbSu_Baslangic_HizmetTuru(context);
        dbSu_baslangic_hizmetTuru.TabloCreate(false);
        dbSu_baslangic_hizmetTuru.close();

        DbSu_Baslangic_HizmetKonu dbSuBaslangicHizmetKonu = new DbSu_Baslangic_HizmetKonu(context);
        dbSuBaslangicHizmetKonu.TabloCreate(false);
        dbSuBaslangicHizmetKonu.close();


        // Turns the record's service type and subject ids into display names through
        // OkuId(...).Adi.
        String hizmetTuru= dbSu_baslangic_hizmetTuru.OkuId(tvSayacList.HizmetTuruId).Adi;
        String hizmetKonu=dbSuBaslangicHizmetKonu.OkuId(tvSayacList.HizmetKonuId).Adi;

        // Concatenating with an empty string turns each value into text, and a null reference
        // shows as the text "null".
        holder.tv_aboneNo.setText(""+tvSayacList.AboneNo);
        holder.tv_sayacNo.setText(""+tvSayacList.SayacNo);
        holder.tv_sicilNo.setText(""+tvSayacList.SicilNo);
        // Shows year and sequence joined by " - ". For example, Yili 5 and Sira 12 show as "5 -
        // 12".
        holder.tv_isNo.setText(""+tvSayacList.Yili+" - "+tvSayacList.Sira);
        holder.tv_Adres.setText(tvSayacList.AcikAdres);
        holder.tv_AdSoyad.setText(tvSayacList.SicilAdiSoyadi);

        // Shows type and subject as one label, for example "A->B" for type name A and subject name
        // B.
        holder.tv_IsTuru.setText(hizmetTuru+"->"+hizmetKonu);


        // 2: record sent, 1: partially processed, otherwise: not sent
        if(tvSayacList.KayitGonderildiMi==2)
        {
            // Every state branch sets the same seven properties (the side line and six text
            // views). Holders are recycled, so a branch that skipped one would leave the previous
            // item's color on it.
            if (GlobalCL.DarkTheme == 1)
            {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ccffcc"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_sayacNo.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_Adres.setTextColor(Color.parseColor("#ccffcc"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#ccffcc"));
            }
            else
            {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#008000"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#008000"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#008000"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#008000"));
                holder.tv_sayacNo.setTextColor(Color.parseColor("#008000"));
                holder.tv_Adres.setTextColor(Color.parseColor("#008000"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#008000"));
            }
        }
        else if(tvSayacList.KayitGonderildiMi==1)
        {
            // In this state the side line and the texts use different shades, unlike the other two
            // states.
            if (GlobalCL.DarkTheme == 1)
            {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ffff99"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_sayacNo.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_Adres.setTextColor(Color.parseColor("#ffffcc"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#ffffcc"));
            }
            else
            {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#999900"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#666600"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#666600"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#666600"));
                holder.tv_sayacNo.setTextColor(Color.parseColor("#666600"));
                holder.tv_Adres.setTextColor(Color.parseColor("#666600"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#666600"));
            }
        }
        else
        {
            // Every value other than 1 and 2, including 0 and negatives, gets the not-sent
            // coloring.
            if (GlobalCL.DarkTheme == 1)
            {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#ffcccc"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_sayacNo.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_Adres.setTextColor(Color.parseColor("#ffcccc"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#ffcccc"));
            }
            else
            {
                holder.viewVerticalLine.setBackgroundColor(Color.parseColor("#990000"));
                holder.tv_AdSoyad.setTextColor(Color.parseColor("#990000"));
                holder.tv_aboneNo.setTextColor(Color.parseColor("#990000"));
                holder.tv_sicilNo.setTextColor(Color.parseColor("#990000"));
                holder.tv_sayacNo.setTextColor(Color.parseColor("#990000"));
                holder.tv_Adres.setTextColor(Color.parseColor("#990000"));
                holder.tv_IsTuru.setTextColor(Color.parseColor("#990000"));
            }
        }


        // Tapping the card opens SuSayac with the whole record serialized by Gson under "sayacis"
        // and the fixed string "0" under "okumaId".
        holder.cv_suSayac.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ProgressDialog progressDialog=null;
                try
                {
                    // A progress dialog from Common is shown before the activity starts and is
                    // dismissed in finally.
                    progressDialog = Common.MesajYazisizBilgiGoster(context);
                    Intent suSayacDetay = new Intent(context, SuSayac.class);

                    suSayacDetay.putExtra("sayacis","" + new Gson().toJson(tvSayacList));
                    suSayacDetay.putExtra("okumaId","0");
                    context.startActivity(suSayacDetay);

                }
                catch (Exception ex)
                {
                    // Retry with the image paths cleared
                    try
                    {
                        progressDialog = Common.MesajYazisizBilgiGoster(context);

                        Intent suSayacDetay = new Intent(context, SuSayac.class);

                        // These assignments change the list's own record, not a copy, so the
                        // cleared image paths stay on that item for later binds and sends from
                        // this list.
                        tvSayacList.OkumaResimPath1=null;
                        tvSayacList.OkumaResimPath2=null;
                        tvSayacList.OkumaResimPath3=null;
                        tvSayacList.OkumaResimPath4=null;
                        tvSayacList.OkumaResimPath5=null;

                        suSayacDetay.putExtra("sayacis","" + new Gson().toJson(tvSayacList));

                        suSayacDetay.putExtra("okumaId","0");

                        context.startActivity(suSayacDetay);

                    }
                    catch (Exception ignored)
                    {

                    }
                    progressDialog.dismiss();
                }
                finally
                {
                    progressDialog.dismiss();
                }
            }
        });

       // Only records not yet in state 2 get a working send button. Because holders are reused,
       // the else branch must hide the button again. INVISIBLE keeps the button's space in the
       // layout.
       if(tvSayacList.KayitGonderildiMi!=2)
       {
           holder.btnSayacGonder.setVisibility(View.VISIBLE);
           holder.btnSayacGonder.setOnClickListener(new View.OnClickListener(){
                      public void onClick(View arg0) {
                          // With no connection only the "İnternetiniz Yok" message appears and
                          // nothing is read or sent.
                          if (Common.InternetVarMi(context))
                    {
                        // The table is prepared with TabloCreate(false) before OkuListeKayit reads
                        // from it below.
                        DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(context);
                        dbSu_sayacHavuzBaslik.TabloCreate(false);
                        dbSu_sayacHavuzBaslik.close();

                        SuSayacGType suSayacGType = new SuSayacGType();
                        SuSayacCType suSayacCType=new SuSayacCType();
                        // The request carries the session credentials and team id from GlobalCL,
                        // so these must be set before a send.
                        suSayacGType.Guvenlik.PersonelKodu=GlobalCL.PersonelKodu;
                        suSayacGType.Guvenlik.Sifre=GlobalCL.Sifre;
                        suSayacGType.Guvenlik.GuvenlikKodu=GlobalCL.GuvenlikKodu;
                        suSayacGType.EkipId=GlobalCL.EkipId;

                        // The payload is built from the record OkuListeKayit returns for
                        // MobilSayacBaslikId, not from the card's tvSayacList. All following
                        // get(0) calls assume this is the list's first entry.
                        suSayacGType.SuSayacBaslikCLibList.add(dbSu_sayacHavuzBaslik.OkuListeKayit(tvSayacList.MobilSayacBaslikId));

                        // With inSampleSize 2 each image is decoded at half width and half height,
                        // a quarter of the pixels. For example, a 4000x3000 photo decodes as
                        // 2000x1500 before it is PNG-encoded. The same options object is reused
                        // for all five images.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;

                        // Replace each image path with its Base64-encoded PNG content
                        if(suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath1!=null &&suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath1!="")
                        {
                            try
                            {
                                // If the file can't be decoded, decodeFile returns null and
                                // compress throws. The catch then sets the field to an empty
                                // string, so a broken image is sent as "" and never stops the
                                // send.
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                                Bitmap bitmap = BitmapFactory.decodeFile(suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath1,options);

                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                bitmap.recycle();
                                byte[] byteArrayImage = baos.toByteArray();

                                // Base64.DEFAULT splits the encoded text with line breaks, and the
                                // server gets it with those breaks inside the JSON string.
                                String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                                suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath1=encodedImage;

                            }
                            catch(Exception exp)
                            {
                                suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath1="";
                            }
                        }

                        if(suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath2!=null &&suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath2!="")
                        {
                            try
                            {
                                // Same decode, encode and fallback steps as image 1, for the
                                // second image path.
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                                Bitmap bitmap = BitmapFactory.decodeFile(suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath2,options);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                bitmap.recycle();
                                byte[] byteArrayImage = baos.toByteArray();

                                String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                                suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath2=encodedImage;

                            }
                            catch(Exception exp)
                            {
                                suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath2="";
                            }
                        }

                        if(suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath3!=null &&suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath3!="")
                        {
                            try
                            {
                                // Same steps for the third image path.
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                                Bitmap bitmap = BitmapFactory.decodeFile(suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath3,options);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                bitmap.recycle();
                                byte[] byteArrayImage = baos.toByteArray();

                                String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                                suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath3=encodedImage;

                            }
                            catch(Exception exp)
                            {
                                suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath3="";
                            }
                        }

                        if(suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath4!=null &&suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath4!="")
                        {
                            try
                            {
                                // Same steps for the fourth image path.
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                                Bitmap bitmap = BitmapFactory.decodeFile(suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath4,options);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                bitmap.recycle();
                                byte[] byteArrayImage = baos.toByteArray();

                                String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                                suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath4=encodedImage;

                            }
                            catch(Exception exp)
                            {
                                suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath4="";
                            }
                        }

                        if(suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath5!=null &&suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath5!="")
                        {
                            try
                            {
                                // Same steps for the fifth image path.
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                                Bitmap bitmap = BitmapFactory.decodeFile(suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath5,options);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                bitmap.recycle();
                                byte[] byteArrayImage = baos.toByteArray();

                                String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                                suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath5=encodedImage;

                            }
                            catch(Exception exp)
                            {
                                suSayacGType.SuSayacBaslikCLibList.get(0).OkumaResimPath5="";
                            }
                        }

                        // A record whose SonucDurumId is 0 or less is never posted. The user sees
                        // "İş Tipi Seçilmemiş..." and the record keeps its state.
                        if(suSayacGType.SuSayacBaslikCLibList.get(0).SonucDurumId>0)
                        {
                            Common.MesajUzunGoster(context,"Kayıt Gönderiliyor...");

                            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/SuSayac/BelsoftMobilApiSuSayacKayit";
                            // Sends the serialized request and returns a WSIstekSonucu, from which
                            // HataVarMi, HataMesaj and GelenData are read below.
                            WSIstekSonucu wsIstekSonucu = Common.WSIstek(context, WSAdresi, new Gson().toJson(suSayacGType));
                            boolean hataVarMi=wsIstekSonucu.HataVarMi;
                            // On a request error the warning shows HataMesaj and the handler
                            // returns before any local update, so the record stays unsent and its
                            // button stays visible.
                            if(hataVarMi)
                            {
                                Common.MesajUyari(context,"uyarı",wsIstekSonucu.HataMesaj);
                                return;
                            }

                            // The reply body is parsed as SuSayacCType. If parsing gives null,
                            // nothing is shown and nothing is updated.
                            suSayacCType = new Gson().fromJson(wsIstekSonucu.GelenData, SuSayacCType.class);

                            if(suSayacCType!=null)
                            {
                                // A HataKodu above 0 means the service rejected the record. Its
                                // HataAciklama is shown and the local state is left unchanged.
                                if(suSayacCType.GeriBildirim.HataKodu>0)
                                {
                                    Common.MesajUyari(context,"uyarı",suSayacCType.GeriBildirim.HataAciklama);
                                }
                                else
                                {
                                    // Every record in the request is marked as state 2 by its Id.
                                    // After refreshing, its card is colored as sent and its send
                                    // button hidden.
                                    for (int i=0;i<suSayacGType.SuSayacBaslikCLibList.size();i++)
                                    {
                                        dbSu_sayacHavuzBaslik.KayitGonderildiMiGuncelle(suSayacGType.SuSayacBaslikCLibList.get(i).Id,2);
                                    }
                                    SuSayacListesi.Yenile((AppCompatActivity) context);
                                }
                            }
                        }
                        else
                        {
                            Common.MesajUzunGoster(context,"İş Tipi Seçilmemiş...");
                            return;
                        }
                    }
                    else
                    {
                        Common.MesajUzunGoster(context,"İnternetiniz Yok");
                    }
                }
            });
       }
       else
       {
           holder.btnSayacGonder.setVisibility(View.INVISIBLE);
       }
    }

    /**
     * Counts the shared list directly, so items added to or removed from it show up when the
     * adapter is next notified or rebuilt.
     */
    @Override
    public int getItemCount()
    {
        return SayacDetayList.size();
    }

    /**
     * Looks up the card's views once per holder so binds don't repeat findViewById. The ids must
     * exist in both the light and dark card layouts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_aboneNo,tv_sayacNo,tv_sicilNo,tv_isNo,tv_AdSoyad,tv_Adres;
        View viewVerticalLine;
        CardView cv_suSayac;
        Button btnSayacGonder;
        TextView tv_IsTuru;
        public ViewHolder(View itemView)
        {
            super(itemView);
            tv_aboneNo=(TextView) itemView.findViewById(R.id.tv_aboneNo);
            tv_sayacNo=(TextView) itemView.findViewById(R.id.tv_sayacNo);
            tv_sicilNo=(TextView) itemView.findViewById(R.id.tv_sicilNo);
            tv_isNo=(TextView) itemView.findViewById(R.id.tv_isNo);
            tv_AdSoyad=(TextView) itemView.findViewById(R.id.tv_AdSoyad);
            tv_Adres=(TextView) itemView.findViewById(R.id.tv_Adres);
            // The side color strip is found by the id cvVerticalLine and kept as a plain View,
            // because only its background color is changed.
            viewVerticalLine=(View) itemView.findViewById(R.id.cvVerticalLine);
            cv_suSayac=(CardView) itemView.findViewById(R.id.cv_suSayac);
            btnSayacGonder=(Button)itemView.findViewById(R.id.btnSayacGonder);
            tv_IsTuru=(TextView) itemView.findViewById(R.id.tv_IsTuru);
        }
    }
}
