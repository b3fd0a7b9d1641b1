/*
 * Posts one JSON body to a web service in the background and passes the parsed reply back through
 * Common. Each constructor stores the calling activity, one request object (SuKacakGType,
 * SuOkumaGType, SuSayacGType or SuYasalTakipGType) and a job name, and execute then supplies the
 * URL and the body. doInBackground returns the first line of a 200 reply or an error result.
 * onPostExecute then chooses a branch by job name, parses the reply with Gson into the matching
 * CType, logs a positive HataKodu through Common.MobilHataKaydet and hands reply and request
 * object to the matching GelenIstekSonucu variant.
 */
package com.tordetec.belsoftmobil.Utility;

import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tordetec.belsoftmobil.DataBase.DbSu_SayacHavuzBaslik;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakCType;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakGType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacGType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipCType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipGType;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class WSIstekV2 extends AsyncTask<String, Void, WSIstekSonucu>
{
    /**
     * Cast from the Context passed to each constructor, so a non-activity context fails with
     * ClassCastException when the task is built.
     */
    public AppCompatActivity context;


    /**
     * Only the field matching the constructor used is set; the other three stay null.
     */
    public SuKacakGType suKacakKayitGType;
    public SuOkumaGType suOkumaKayitGType;
    public SuSayacGType suSayacKayitGType;
    public SuYasalTakipGType suYasalTakipKayitGType;

    /**
     * Selects the branch in onPostExecute. It must equal "RobotWsIstekV2", "RobotWsIstekV2Sayac",
     * "RobotWsIstekV2Kacak" or "RobotWsIstekV2YasalTakip", and must fit the request object given;
     * otherwise the reply is dropped.
     */
    public String yapilacakIsinAdi;


    public WSIstekV2(Context pActivity, SuKacakGType suKacakKayitGType, String yapilacakIsinAdi) {
        this.context = (AppCompatActivity) pActivity;
        this.suKacakKayitGType = suKacakKayitGType;
        this.yapilacakIsinAdi = yapilacakIsinAdi;
    }
    public WSIstekV2(Context pActivity, SuOkumaGType suOkumaKayitGType, String yapilacakIsinAdi) {
        this.context = (AppCompatActivity) pActivity;
        this.suOkumaKayitGType = suOkumaKayitGType;
        this.yapilacakIsinAdi = yapilacakIsinAdi;
    }
    public WSIstekV2(Context pActivity, SuSayacGType suSayacKayitGType, String yapilacakIsinAdi) {
        this.context = (AppCompatActivity) pActivity;
        this.suSayacKayitGType = suSayacKayitGType;
        this.yapilacakIsinAdi = yapilacakIsinAdi;
    }
    public WSIstekV2(Context pActivity, SuYasalTakipGType suYasalTakipKayitGType, String yapilacakIsinAdi) {
        this.context = (AppCompatActivity) pActivity;
        this.suYasalTakipKayitGType = suYasalTakipKayitGType;
        this.yapilacakIsinAdi = yapilacakIsinAdi;
    }


    /**
     * Set and used only inside doInBackground.
     */
    HttpURLConnection conn =null;
    OutputStream os = null;




    @Override
    protected WSIstekSonucu doInBackground(String... params)
    {
        WSIstekSonucu cDonus = new WSIstekSonucu();

        // Runs off the UI thread. params[0] is the service URL and params[1] the JSON body; fewer
        // than two parameters throws ArrayIndexOutOfBoundsException.
        String pAdres =params[0];
        String pData =params[1];

        // A task cancelled before it starts skips the request and returns the new, unfilled
        // result.
        if (!isCancelled())
        {
            //SETTINGS
            try
            {
                URL ws = new URL(pAdres);
                conn = (HttpURLConnection) ws.openConnection();

                // The connect and read steps each get a 40-second limit; exceeding either throws
                // an IOException handled below.
                conn.setReadTimeout(40000);
                conn.setConnectTimeout(40000); // milliseconds
                conn.setDoOutput(true); // indicates POST method
                conn.setDoInput(true);
                // A chunk length of 0 lets HttpURLConnection use its default chunk size, so the
                // body is streamed without setting a content length first.
                conn.setChunkedStreamingMode(0);
                conn.setUseCaches (false);

                conn.setRequestMethod("POST");


                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("User-Agent", "Pigeon");


                 os = conn.getOutputStream();
                // Closing the writer also closes the connection's output stream, which completes
                // the body before getResponseCode sends the request and waits for the status.
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os,"UTF-8"));  // UTF-8
                writer.write(pData);
                writer.flush();
                writer.close();

                int result = conn.getResponseCode();
                if(result == HttpURLConnection.HTTP_OK)
                {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));
                        // Only the first line of the body is kept, so a reply spread over several
                        // lines is cut at the first line break.
                        cDonus.GelenData  = reader.readLine();
                        reader.close();
                        conn.disconnect();
                        return cDonus;

                }//Failed
                else
                {

                    conn.disconnect();

                    // Any status other than 200 is reported as an error and also logged through
                    // Common.MobilHataKaydet with Kodu 1 and the status appended to the text, for
                    // example "Sunucu Hatası500".
                    cDonus.HataVarMi = true;
                    cDonus.HataMesaj = "WS-Başarısız (HTTP_OK)" + result;
                    MobilHataCL mbl = new MobilHataCL();
                    mbl.Kodu = 1;
                    mbl.Aciklama = "Sunucu Hatası" + result;
                    mbl.GeldigiYerId = GlobalCL.hataIIS;
                    Common.MobilHataKaydet(this.context , mbl);
                    return cDonus;

                }
            }
            catch(MalformedURLException e)
            {
                // URL and I/O failures only fill the error text and are not logged through
                // MobilHataKaydet; the method falls through to the final return.
                cDonus.HataVarMi = true;
                cDonus.HataMesaj = "WS-Servis okunamadı" + e.getMessage();
            }
            catch(IOException e)
            {
                cDonus.HataVarMi = true;
                cDonus.HataMesaj = "Sistem Makinasına Ulaşılamıyor.Lütfen Teknik Servisle İrtibata Geçiniz." + e.getMessage();
            }
        }

        return cDonus;

    }

    @Override
    protected void onPostExecute(WSIstekSonucu result)
    {
        super.onPostExecute(result);

        // An error result ends here silently, and the caller's screen receives nothing.
        if(result.HataVarMi)
        {
            return;
        }
        else
        {
            // At most one branch runs, because the four job names are distinct and compared
            // exactly.
            if (yapilacakIsinAdi.equals("RobotWsIstekV2"))
            {
                SuOkumaCType gelenOkuma;
                try
                {
                    gelenOkuma = new Gson().fromJson(result.GelenData, SuOkumaCType.class);
                }
                catch (JsonSyntaxException ex)
                {
                    return;
                }
                if (gelenOkuma == null)
                {
                    return;
                }
                // In this branch an error reply is logged and not forwarded, unlike the other
                // three branches, which log it and still pass the reply on.
                if (gelenOkuma.GeriBildirim.HataKodu > 0)
                {
                    MobilHataCL mhcl = new MobilHataCL();
                    mhcl.Kodu = gelenOkuma.GeriBildirim.HataKodu;
                    mhcl.Aciklama = gelenOkuma.GeriBildirim.HataAciklama;
                    mhcl.GeldigiYerId = GlobalCL.hataOkuma;
                    Common.MobilHataKaydet(this.context , mhcl);
                    return;
                }
                if (this.context != null)
                {
                    Common.GelenIstekSonucu(this.context, suOkumaKayitGType, gelenOkuma);
                }
            }

            //region Sayac
            if (yapilacakIsinAdi.equals("RobotWsIstekV2Sayac"))
            {
            // Any exception in this branch, including malformed JSON or an empty reply that leaves
            // gelenOkuma null, is swallowed, so nothing reaches the screen.
            try
            {
                SuSayacCType gelenOkuma = new Gson().fromJson(result.GelenData, SuSayacCType.class);
                    // HataKodu 2 triggers local cleanup before the usual logging.
                    // TabloCreate(false) runs and the helper is closed, then
                    // AboneHizmetKonusuSilme is called with the AboneNo and HizmetKonuId of the
                    // first header in the sent SuSayacBaslikCLibList; an empty list throws and is
                    // ignored.
                    if ( gelenOkuma.GeriBildirim.HataKodu == 2)
                    {
                        if (this.context != null)
                        {
                            DbSu_SayacHavuzBaslik dbSu_SayacHavuzBaslik =new DbSu_SayacHavuzBaslik(this.context);
                            dbSu_SayacHavuzBaslik.TabloCreate(false);
                            dbSu_SayacHavuzBaslik.close();

                            try
                            {
                                dbSu_SayacHavuzBaslik.AboneHizmetKonusuSilme(suSayacKayitGType.SuSayacBaslikCLibList.get(0).AboneNo,suSayacKayitGType.SuSayacBaslikCLibList.get(0).HizmetKonuId);
                            }
                            catch (Exception ex)
                            {

                            }


                        }
                    }

                    // A HataKodu of 2 also passes this positive check, so it is logged as well as
                    // cleaned up.
                    if(gelenOkuma.GeriBildirim.HataKodu > 0)
                    {
                        MobilHataCL mhcl = new MobilHataCL();
                        mhcl.Kodu = gelenOkuma.GeriBildirim.HataKodu;
                        mhcl.Aciklama = gelenOkuma.GeriBildirim.HataAciklama;
                        mhcl.GeldigiYerId = GlobalCL.hataSayac;
                        Common.MobilHataKaydet(this.context , mhcl);
                    }
                    if (this.context != null)
                    {
                        Common.GelenIstekSonucuSayac(this.context, suSayacKayitGType, gelenOkuma);
                    }
                }catch (Exception ex) {
                }
            }
            //endregion

            if (yapilacakIsinAdi.equals("RobotWsIstekV2Kacak"))
            {
                // Malformed JSON, an empty reply or a missing GeriBildirim ends this branch
                // without passing the result on.
                SuKacakCType gelenOkuma;
                try
                {
                    gelenOkuma = new Gson().fromJson(result.GelenData, SuKacakCType.class);
                }
                catch (JsonSyntaxException ex)
                {
                    return;
                }
                if (gelenOkuma == null || gelenOkuma.GeriBildirim == null)
                {
                    return;
                }
                if (gelenOkuma.GeriBildirim.HataKodu > 0)
                {
                    MobilHataCL mhcl = new MobilHataCL();
                    mhcl.Kodu = gelenOkuma.GeriBildirim.HataKodu;
                    mhcl.Aciklama = gelenOkuma.GeriBildirim.HataAciklama;
                    mhcl.GeldigiYerId = GlobalCL.hataKacak;
                    Common.MobilHataKaydet(this.context , mhcl);
                }
                if (this.context != null)
                {
                    Common.GelenIstekSonucuKacak(this.context, suKacakKayitGType, gelenOkuma);
                }
            }

            if (yapilacakIsinAdi.equals("RobotWsIstekV2YasalTakip"))
            {
                // As in the Sayac branch, every failure here, such as malformed JSON or a reply
                // without GeriBildirim, is swallowed by the catch.
                try
                {
                  SuYasalTakipCType gelenOkuma = new Gson().fromJson(result.GelenData, SuYasalTakipCType.class);
                  if (gelenOkuma.GeriBildirim.HataKodu > 0)
                  {
                      MobilHataCL mhcl = new MobilHataCL();
                      mhcl.Kodu = gelenOkuma.GeriBildirim.HataKodu;
                      mhcl.Aciklama = gelenOkuma.GeriBildirim.HataAciklama;
                      mhcl.GeldigiYerId = GlobalCL.hataAcmaKapama;
                      Common.MobilHataKaydet(this.context , mhcl);
                  }
                  if (this.context != null)
                  {
                      Common.GelenIstekSonucuYasalTakip(this.context, suYasalTakipKayitGType, gelenOkuma);
                  }
                }
                catch (Exception ex)
                {
                }
            }
        }
    }

    /**
     * Cancelling after the start does nothing extra. AsyncTask calls this instead of
     * onPostExecute, so no reply is delivered.
     */
    @Override
    protected void onCancelled()
    {
    }
}
