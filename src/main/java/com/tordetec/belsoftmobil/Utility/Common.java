/*
 * Static helpers for the app, built around the shared GlobalCL state: a blocking JSON POST,
 * dialogs and toasts sent to the main thread, date parsing and formatting, device and permission
 * checks, and the download and upload steps of the water modules. DegerOku loads GlobalCL from the
 * local settings tables, and most other methods read from it, so it must run before the server
 * address, credentials or printer name are used. Server lists pass through the
 * Su...BaslangicVerileri methods into local tables, where they are merged with rows that have not
 * yet been sent. The Su...VerileriKaydet methods then send unsent rows, one request each, through
 * WSIstekV2. The matching GelenIstekSonucu method marks a row as sent (state 2) only when the
 * server's feedback carries no error.
 */
package com.tordetec.belsoftmobil.Utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbCihazAyar;
import com.tordetec.belsoftmobil.DataBase.DbCihazAykome;
import com.tordetec.belsoftmobil.DataBase.DbMenuYetki;
import com.tordetec.belsoftmobil.DataBase.DbMobilHata;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_AciliyetDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_EkipDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HavuzDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HavuzSonucDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetKonu;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_Muafiyet;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_MuafiyetHareket;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacMarka;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacModel;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_TarifeFiyat;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_VergiKalemi;
import com.tordetec.belsoftmobil.DataBase.DbSu_KacakHavuzBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaParametre;
import com.tordetec.belsoftmobil.DataBase.DbSu_SayacHavuzBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_YasalTakipHavuzBaslik;
import com.tordetec.belsoftmobil.MaskiSosyalMedya.MaskiBts;
import com.tordetec.belsoftmobil.MaskiSosyalMedya.MaskiGoogle;
import com.tordetec.belsoftmobil.MaskiSosyalMedya.MaskiHavaDurumu;
import com.tordetec.belsoftmobil.MaskiSosyalMedya.MaskiTahsilat;
import com.tordetec.belsoftmobil.MaskiSosyalMedya.MaskiYemekListesi;
import com.tordetec.belsoftmobil.Menu.CIslem.Bilgiler;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.Menu.CLib.AykomeKullaniciCL;
import com.tordetec.belsoftmobil.Menu.CLib.CihazAyarCL;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakCType;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakGType;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuKdvHesapCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetHareketCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaBaslikCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaParametreCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuSayacDurumCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuTarifeFiyatCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuVergiKalemiCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacGType;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipCType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipGType;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Uygulamanın ortak işlemleri: web servis isteği, mesajlar, tarih/saat, ayarların GlobalCL'e
 * okunması, hata kaydı, cihaz işlemleri ve su modüllerinin veri indirme/gönderme işleri.
 */
public class Common
{
    /**
     * Monitor that serializes MobilHataKaydet, so concurrent threads that log errors never open
     * and write the MOBILHATA table at the same time.
     */
    private static final Object MobilHataKilit = new Object();

    //region Web Servis
    /**
     * Bloklayan POST. İstek ayrı bir thread'de yapılır ve sonucu beklenir, böylece UI thread'den
     * çağrılabilir. Taşıma WSIstekV2 ile aynıdır; yalnız cevabın tamamı okunur.
     */
    public static WSIstekSonucu WSIstek(Context pContext, String pAdres, String pData)
    {
        // The address is trimmed but the body is not. A null address or body is first passed
        // through ObjeDonustur.KentString before use.
        final String sAdres = ObjeDonustur.KentString(pAdres).trim();
        final String sData = ObjeDonustur.KentString(pData);
        // A one-element array lets the callable, which runs on another thread, hand a non-200
        // status back to this thread. It stays 0 on success and on exceptions, so only real HTTP
        // error statuses are logged below.
        final int[] httpKodu = {0};

        FutureTask<WSIstekSonucu> gorev = new FutureTask<>(new Callable<WSIstekSonucu>()
        {
            @Override
            public WSIstekSonucu call()
            {
                WSIstekSonucu cDonus = new WSIstekSonucu();
                HttpURLConnection conn = null;
                try
                {
                    conn = (HttpURLConnection) new URL(sAdres).openConnection();
                    // Both timeouts are in milliseconds. Because get() below has no timeout of its
                    // own, these are what limit how long the caller can block.
                    conn.setReadTimeout(40000);
                    conn.setConnectTimeout(40000);
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    // A chunk length of 0 asks HttpURLConnection for its default chunk size. The
                    // body is streamed without a Content-Length header.
                    conn.setChunkedStreamingMode(0);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    conn.setRequestProperty("Accept", "application/json");
                    conn.setRequestProperty("User-Agent", "Pigeon");

                    // The writer is flushed and closed before getResponseCode, so the whole JSON
                    // body is sent before the status is read.
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
                    writer.write(sData);
                    writer.flush();
                    writer.close();

                    int result = conn.getResponseCode();
                    // Only 200 counts as success. Any other status, including other 2xx codes,
                    // becomes an error whose message ends with the code, for example "WS-Başarısız
                    // (HTTP_OK)500".
                    if (result == HttpURLConnection.HTTP_OK)
                    {
                        Reader reader = new InputStreamReader(conn.getInputStream(), "UTF-8");
                        StringBuilder govde = new StringBuilder();
                        // The body is read in 8192-char chunks until read returns -1, so a
                        // response of any length is collected in full into GelenData.
                        char[] tampon = new char[8192];
                        int okunan;
                        while ((okunan = reader.read(tampon)) != -1) govde.append(tampon, 0, okunan);
                        reader.close();
                        cDonus.GelenData = govde.toString();
                    }
                    else
                    {
                        // The status is recorded here and logged by the calling thread once the
                        // task has finished, not from inside the worker thread.
                        httpKodu[0] = result;
                        cDonus.HataVarMi = true;
                        cDonus.HataMesaj = "WS-Başarısız (HTTP_OK)" + result;
                    }
                }
                catch (MalformedURLException e)
                {
                    cDonus.HataVarMi = true;
                    cDonus.HataMesaj = "WS-Servis okunamadı" + e.getMessage();
                }
                catch (IOException e)
                {
                    cDonus.HataVarMi = true;
                    cDonus.HataMesaj = "Sistem Makinasına Ulaşılamıyor.Lütfen Teknik Servisle İrtibata Geçiniz." + e.getMessage();
                }
                finally
                {
                    // The connection is released on every path, including after a malformed URL or
                    // an I/O failure.
                    if (conn != null) conn.disconnect();
                }
                return cDonus;
            }
        });

        // This is a daemon thread, so a stuck request never keeps the process alive. The calling
        // thread, even the UI thread, blocks in get() until the callable returns.
        Thread thread = new Thread(gorev, "WSIstek");
        thread.setDaemon(true);
        thread.start();

        WSIstekSonucu sonuc;
        try
        {
            sonuc = gorev.get();
        }
        catch (Exception e)
        {
            // Reached only if get() itself fails, through interruption or an exception escaping
            // the callable. The result carries the same unreachable-server text as an IOException.
            sonuc = new WSIstekSonucu();
            sonuc.HataVarMi = true;
            sonuc.HataMesaj = "Sistem Makinasına Ulaşılamıyor.Lütfen Teknik Servisle İrtibata Geçiniz." + e.getMessage();
        }

        if (httpKodu[0] > 0)
        {
            // Non-200 responses are saved to MOBILHATA with Kodu 1 and the server source, so
            // MobilHataYeri later shows them as "Sunucu".
            MobilHataCL mbl = new MobilHataCL();
            mbl.Kodu = 1;
            mbl.Aciklama = "Sunucu Hatası" + httpKodu[0];
            mbl.GeldigiYerId = GlobalCL.hataIIS;
            MobilHataKaydet(pContext, mbl);
        }
        return sonuc;
    }
    //endregion

    //region Mesajlar
    public static void MesajUyari(final Context pContext, final String pBaslik, final String pMesaj)
    {
        // Goes through AnaThreaddeCalistir, so calls from background threads are posted to the
        // main looper and return before the dialog appears.
        AnaThreaddeCalistir(new Runnable()
        {
            @Override
            public void run()
            {
                new AlertDialog.Builder(pContext)
                        .setTitle(pBaslik)
                        .setMessage(pMesaj)
                        .setPositiveButton("Tamam", null)
                        .show();
            }
        });
    }

    public static void MesajOlumluSonuc(final Context pContext, final String pMesaj)
    {
        // Same main-thread routing as MesajUyari, with a fixed success title and the info icon.
        AnaThreaddeCalistir(new Runnable()
        {
            @Override
            public void run()
            {
                new AlertDialog.Builder(pContext)
                        .setTitle("İşlem Başarılı")
                        .setMessage(pMesaj)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton("Tamam", null)
                        .show();
            }
        });
    }

    public static void MesajUzunGoster(final Context pContext, final String pMesaj)
    {
        AnaThreaddeCalistir(new Runnable()
        {
            @Override
            public void run()
            {
                // The Toast is built on the main thread, so worker threads can call this safely.
                Toast.makeText(pContext, pMesaj, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void MesajKisaGoster(final Context pContext, final String pMesaj)
    {
        AnaThreaddeCalistir(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(pContext, pMesaj, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the spinner with an empty message. Dismissing it is left to the caller or to the
     * lifecycle observer in BilgiDialogGoster.
     */
    public static ProgressDialog MesajYazisizBilgiGoster(Context pContext)
    {
        return BilgiDialogGoster(pContext, "");
    }

    public static ProgressDialog MesajBilgiGoster(Context pContext, String pMesaj)
    {
        return BilgiDialogGoster(pContext, pMesaj);
    }

    /**
     * Evet/Hayır sorar ve cevap gelene kadar bekler. Ana thread'de bekleme, dialog kapanana kadar
     * ana kuyruğun mesajları burada işlenerek yapılır (Looper.loop yerine tek tek next()).
     */
    public static boolean MesajOnay(final Context pContext, final String pBaslik, final String pMesaj)
    {
        // The arrays are written from the button listeners and from the posted runnable, which is
        // why they are one-element arrays and not locals.
        final boolean[] cevap = {false};
        final boolean[] bitti = {false};

        // From a worker thread, the same method is re-run on the main thread, and the worker waits
        // on the latch for its answer.
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            final CountDownLatch bekle = new CountDownLatch(1);
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    cevap[0] = MesajOnay(pContext, pBaslik, pMesaj);
                    bekle.countDown();
                }
            });
            // If the wait is interrupted, the current value is returned, which is false unless the
            // main-thread call has already stored an answer.
            try { bekle.await(); } catch (InterruptedException ignored) { }
            return cevap[0];
        }

        new AlertDialog.Builder(pContext)
                .setTitle(pBaslik)
                .setMessage(pMesaj)
                .setCancelable(false)
                .setPositiveButton("Evet", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        cevap[0] = true;
                        bitti[0] = true;
                    }
                })
                .setNegativeButton("Hayır", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        cevap[0] = false;
                        bitti[0] = true;
                    }
                })
                .show();

        try
        {
            MessageQueue kuyruk = Looper.myQueue();
            // Reflection on the hidden MessageQueue.next pulls one message at a time. Touches,
            // draws and the button clicks keep being processed while this method waits.
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!bitti[0])
            {
                Message mesaj = (Message) next.invoke(kuyruk);
                // A null message means the queue is quitting. The loop stops and returns false
                // unless a button was already pressed.
                if (mesaj == null) break;
                // Each message is handed to its own Handler, so the dialog's click listeners run
                // on this stack and set bitti.
                mesaj.getTarget().dispatchMessage(mesaj);
            }
        }
        catch (Exception ignored)
        {
        }
        // If reflection fails, the exception is swallowed and the method returns at once with
        // false, since no answer could have been given yet.
        return cevap[0];
    }

    private static ProgressDialog BilgiDialogGoster(Context pContext, String pMesaj)
    {
        // An indeterminate spinner that does not close on outside touches. The returned dialog is
        // the caller's to dismiss when its work ends.
        final ProgressDialog progressDialog = new ProgressDialog(pContext);
        progressDialog.setMessage(pMesaj);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Birçok çağıran dialogu kapatmadan başka ekrana geçiyor: ekran durunca kapatılır.
        if (pContext instanceof LifecycleOwner)
        {
            ((LifecycleOwner) pContext).getLifecycle().addObserver(new LifecycleEventObserver()
            {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event)
                {
                    if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY)
                    {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        // The observer removes itself after the first stop or destroy, so it fires
                        // once per dialog and is not kept by the lifecycle afterwards.
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
        return progressDialog;
    }

    private static void AnaThreaddeCalistir(Runnable pIs)
    {
        // On the main thread the work runs at once, in line. From any other thread it is posted
        // and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) pIs.run();
        else new Handler(Looper.getMainLooper()).post(pIs);
    }
    //endregion

    //region Tarih ve Saat
    public static String TarihGetir()
    {
        // Uses the device's default time zone. Locale.US keeps ASCII digits whatever the system
        // language is.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    /**
     * "d/M/yyyy", "dd.MM.yyyy", "yyyy-MM-dd..." ve "/Date(ms)/" biçimlerini "dd/MM/yyyy" yapar;
     * çözülemeyen metin olduğu gibi döner.
     */
    public static String TarihGetir(String pTarih)
    {
        Calendar takvim = TarihCoz(pTarih);
        // Text that cannot be parsed is returned unchanged, after KentString normalization,
        // instead of being replaced.
        if (takvim == null) return ObjeDonustur.KentString(pTarih);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(takvim.getTime());
    }

    public static String SaatGetir()
    {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    public static String SaatGetirTr()
    {
        // Unlike SaatGetir, this formats the time in Europe/Istanbul whatever the device zone is
        // set to.
        return TurkiyeSaati("HH:mm");
    }

    public static String SaatSaniyeGetir()
    {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }

    public static String SaatSaniyeGetirTr()
    {
        return TurkiyeSaati("HH:mm:ss");
    }

    public static String TarihSaatGetir()
    {
        return TurkiyeSaati("dd/MM/yyyy HH:mm:ss");
    }

    public static String TarihSaatCihazGetir()
    {
        // Same format as TarihSaatGetir, but in the device zone rather than Europe/Istanbul.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date());
    }

    /** Ay 0'dan başlar (Ocak = 0), çağıranlar 1 ekler. */
    public static int KentDateAy(Date pTarih)
    {
        Calendar takvim = Calendar.getInstance();
        takvim.setTime(pTarih);
        return takvim.get(Calendar.MONTH);
    }

    public static int KentDateAy(String pTarih)
    {
        Calendar takvim = TarihCoz(pTarih);
        // Text that cannot be parsed also gives 0, the same value as January, so this result alone
        // cannot separate the two.
        return takvim == null ? 0 : takvim.get(Calendar.MONTH);
    }

    public static int KentDateGun(Date pTarih)
    {
        Calendar takvim = Calendar.getInstance();
        takvim.setTime(pTarih);
        return takvim.get(Calendar.DAY_OF_MONTH);
    }

    public static int KentDateGun(String pTarih)
    {
        Calendar takvim = TarihCoz(pTarih);
        // Unparseable text gives 0. That is never a valid day of the month, so here 0 can mark a
        // failed parse.
        return takvim == null ? 0 : takvim.get(Calendar.DAY_OF_MONTH);
    }

    public static int KentDateYil(Date pTarih)
    {
        Calendar takvim = Calendar.getInstance();
        takvim.setTime(pTarih);
        return takvim.get(Calendar.YEAR);
    }

    public static int KentDateYil(String pTarih)
    {
        Calendar takvim = TarihCoz(pTarih);
        // Unparseable text gives year 0.
        return takvim == null ? 0 : takvim.get(Calendar.YEAR);
    }

    public static String KentDateAyIsim(long pAy)
    {
        String[] aylar = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};
        // Takes the 0-based month from KentDateAy. For example, 0 gives "Ocak" and 11 gives
        // "Aralık"; anything outside 0..11 gives an empty string.
        if (pAy < 0 || pAy > 11) return "";
        return aylar[(int) pAy];
    }

    private static String TurkiyeSaati(String pBicim)
    {
        // A new formatter is built on each call, since SimpleDateFormat instances are not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pBicim, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Istanbul"));
        return format.format(new Date());
    }

    private static Calendar TarihCoz(String pTarih)
    {
        String tarih = ObjeDonustur.KentString(pTarih).trim();
        int gun, ay, yil;
        // The JSON "/Date(ms)/" form is handed to ObjeDonustur.KentDateJSON. A null result from it
        // means no date.
        if (tarih.startsWith("/Date("))
        {
            Date dTarih = ObjeDonustur.KentDateJSON(tarih);
            if (dTarih == null) return null;
            Calendar takvim = Calendar.getInstance();
            takvim.setTime(dTarih);
            return takvim;
        }
        // Day-first is tried first, with '.', '/' or '-' as separators and a four-digit year. The
        // ^ anchor combined with find() lets trailing text, such as a time, follow the date.
        Matcher m = Pattern.compile("^(\\d{1,2})[./-](\\d{1,2})[./-](\\d{4})").matcher(tarih);
        if (m.find())
        {
            gun = Integer.parseInt(m.group(1));
            ay = Integer.parseInt(m.group(2));
            yil = Integer.parseInt(m.group(3));
        }
        else
        {
            // Year-first is tried only when day-first fails, which covers ISO "yyyy-MM-dd" with or
            // without a time after it.
            m = Pattern.compile("^(\\d{4})[./-](\\d{1,2})[./-](\\d{1,2})").matcher(tarih);
            if (!m.find()) return null;
            yil = Integer.parseInt(m.group(1));
            ay = Integer.parseInt(m.group(2));
            gun = Integer.parseInt(m.group(3));
        }
        // Only the month range 1..12 and the day range 1..31 are checked. The day is not checked
        // against the length of the month.
        if (ay < 1 || ay > 12 || gun < 1 || gun > 31) return null;
        Calendar takvim = Calendar.getInstance();
        // clear() resets time and milliseconds to zero, so parsed dates carry midnight and not the
        // current time of day.
        takvim.clear();
        // Calendar months are 0-based, hence ay - 1.
        takvim.set(yil, ay - 1, gun);
        return takvim;
    }
    //endregion

    //region Ayarlar ve Hata Kaydı
    /**
     * CIHAZAYAR, MENUYETKI ve CIHAZAYKOMEKULLANICI tablolarını GlobalCL'e okur. WSAdresi şemasız
     * tutulur (host:port), çağıranlar "http://" ekler.
     */
    public static void DegerOku(Context pContext)
    {
        DbCihazAyar dbCihazAyar = new DbCihazAyar(pContext);
        // The table is created if needed before reading, so a first run on a new device gets a
        // default row object instead of a failure.
        dbCihazAyar.TabloCreate(false);
        CihazAyarCL cihazAyar = dbCihazAyar.OkuId();
        dbCihazAyar.close();

        // Without a stored settings row, the GlobalCL fields keep whatever values they already
        // had.
        if (cihazAyar.KayitVarMi)
        {
            GlobalCL.WSAdresi = ObjeDonustur.KentString(cihazAyar.WSAdresi);
            // AYKOME, ayarlardaki sunucu adresinin /api/Aykome/ yolunda (GlobalCL'deki sabit adres çağrılmaz)
            GlobalCL.aykomeUrl = "http://" + GlobalCL.WSAdresi + "/api/Aykome/";
            GlobalCL.FtpAdresi = ObjeDonustur.KentString(cihazAyar.FtpAdresi);
            GlobalCL.GuncellemeSuresi = cihazAyar.GuncellemeSuresi;
            GlobalCL.YaziciAdi = ObjeDonustur.KentString(cihazAyar.YaziciAdi);
            GlobalCL.YaziciTur = cihazAyar.YaziciTur;
            GlobalCL.PersonelKodu = ObjeDonustur.KentLong(cihazAyar.KullaniciKodu);
            GlobalCL.Sifre = ObjeDonustur.KentString(cihazAyar.Sifre);
            GlobalCL.PersonelId = cihazAyar.KullaniciId;
            GlobalCL.PersonelAdi = ObjeDonustur.KentString(cihazAyar.KullaniciAdi);
            GlobalCL.PersonelSoyadi = ObjeDonustur.KentString(cihazAyar.KullaniciSoyadi);
            GlobalCL.PersonelResim = ObjeDonustur.KentString(cihazAyar.KullaniciResim);
            GlobalCL.EkipId = cihazAyar.EkipId;
            GlobalCL.BirimId = cihazAyar.BirimId;
            GlobalCL.EkipAracId = cihazAyar.EkipAracId;
            GlobalCL.EkipAdi = ObjeDonustur.KentString(cihazAyar.EkipAdi);
            GlobalCL.BirimAdi = ObjeDonustur.KentString(cihazAyar.BirimAdi);
            GlobalCL.GirisTarihi = ObjeDonustur.KentString(cihazAyar.GirisTarihi);
            GlobalCL.GirisSaati = ObjeDonustur.KentString(cihazAyar.GirisSaati);
            GlobalCL.SunucuOrtami = cihazAyar.SunucuOrtami;
            // Tema 2: koyu temada alternatif tema (Login, Menu ve Bilgiler böyle yazar).
            if (cihazAyar.Tema == 2)
            {
                GlobalCL.DarkTheme = 1;
                GlobalCL.AlternatifTema = true;
            }
            else
            {
                GlobalCL.DarkTheme = cihazAyar.Tema;
                GlobalCL.AlternatifTema = false;
            }
        }
        // Guarantees later string operations on PersonelResim never meet null, whether or not a
        // settings row existed.
        if (GlobalCL.PersonelResim == null) GlobalCL.PersonelResim = "";

        DbMenuYetki dbMenuYetki = new DbMenuYetki(pContext);
        dbMenuYetki.TabloCreate(false);
        // The permission flags come back in a CihazAyarCL row read from the MENUYETKI table. They
        // are copied whether or not the settings row existed.
        CihazAyarCL yetki = dbMenuYetki.OkuId();
        dbMenuYetki.close();
        GlobalCL.YetkiAboneBilgi = yetki.YetkiAboneBilgi;
        GlobalCL.YetkiIsEmriCalisan = yetki.YetkiIsEmriCalisan;
        GlobalCL.YetkiIsEmriCavus = yetki.YetkiIsEmriCavus;
        GlobalCL.YetkiOkuma = yetki.YetkiOkuma;
        GlobalCL.YetkiSayac = yetki.YetkiSayac;
        GlobalCL.YetkiSayacHavuz = yetki.YetkiSayacHavuz;
        GlobalCL.YetkiKacak = yetki.YetkiKacak;
        GlobalCL.YetkiYasalTakip = yetki.YetkiYasalTakip;
        GlobalCL.YetkiYasalTakipHavuz = yetki.YetkiYasalTakipHavuz;
        GlobalCL.YetkiYonetici = yetki.YetkiYonetici;

        DbCihazAykome dbCihazAykome = new DbCihazAykome(pContext);
        dbCihazAykome.TabloCreate(false);
        AykomeKullaniciCL aykome = dbCihazAykome.OkuId();
        dbCihazAykome.close();
        // The AYKOME credentials are taken only when both the user name and the password are
        // non-empty. Otherwise the GlobalCL values are left alone.
        if (!ObjeDonustur.KentString(aykome.Adi).equals("") && !ObjeDonustur.KentString(aykome.Sifre).equals(""))
        {
            GlobalCL.aykomeUser = aykome.Adi;
            GlobalCL.aykomePassword = aykome.Sifre;
        }

        // Menu'deki güncelleme kapısı bunu sunucunun MobilVersiyon değeriyle karşılaştırır.
        try
        {
            PackageInfo paket = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0);
            // The numeric version code, not versionName, is stored as a string. If the package
            // lookup fails, AndroidVersion keeps its previous value.
            GlobalCL.AndroidVersion = String.valueOf(PackageInfoCompat.getLongVersionCode(paket));
        }
        catch (PackageManager.NameNotFoundException ignored)
        {
        }
    }

    /** Her thread'den çağrılabilir; bugünün Tarih ve Saat'i ile MOBILHATA'ya yazar. */
    public static void MobilHataKaydet(Context pContext, MobilHataCL pMobilHata)
    {
        // One lock covers the whole write, so each error row is created and committed before the
        // next thread starts.
        synchronized (MobilHataKilit)
        {
            try
            {
                // Any date or time set by the caller is overwritten with the device-zone date and
                // time, not Istanbul time.
                pMobilHata.Tarih = TarihGetir();
                pMobilHata.Saat = SaatSaniyeGetir();
                DbMobilHata dbMobilHata = new DbMobilHata(pContext);
                dbMobilHata.TabloCreate(false);
                dbMobilHata.Kayit(pMobilHata);
                dbMobilHata.close();
            }
            catch (Exception ignored)
            {
            }
        }
    }

    public static String MobilHataYeri(long pGeldigiYerId)
    {
        // The first matching GlobalCL source constant wins. Any id that matches none of them shows
        // as "Diğer".
        if (pGeldigiYerId == GlobalCL.hataIIS) return "Sunucu";
        if (pGeldigiYerId == GlobalCL.hataOkuma) return "Okuma";
        if (pGeldigiYerId == GlobalCL.hataSayac) return "Sayaç";
        if (pGeldigiYerId == GlobalCL.hataKacak) return "Kaçak";
        if (pGeldigiYerId == GlobalCL.hataAcmaKapama) return "Açma-Kapama";
        if (pGeldigiYerId == GlobalCL.hataAbone) return "Abone";
        if (pGeldigiYerId == GlobalCL.hataMenu) return "Menü";
        return "Diğer";
    }
    //endregion

    //region Bağlantı ve İzinler
    public static boolean InternetVarMi(Context pContext)
    {
        ConnectivityManager cm = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // A missing service or no active network both count as offline. A network that exists but
        // is still connecting also returns false.
        NetworkInfo ag = cm.getActiveNetworkInfo();
        return ag != null && ag.isConnected();
    }

    /** Online ekranlar: bağlantı yoksa kullanıcı uyarılır, ekran işi InternetVarMi ile atlar. */
    public static void InternetKontrol(Context pContext)
    {
        if (!InternetVarMi(pContext))
            MesajUzunGoster(pContext, "İnternet Bağlantınız Yok. Lütfen Bağlantınızı Kontrol Ediniz...");
    }

    /** Offline ekranlar: bağlantı gelince offline kayıtlar Menü'de gönderilmek üzere işaretlenir. */
    public static void InternetKontrolOffline(Context pContext)
    {
        if (InternetVarMi(pContext))
        {
            // Setting the flag and toasting happen only when online. When offline, nothing is
            // shown and the flag is left unchanged.
            GlobalCL.offlineGuncelleYap = true;
            MesajKisaGoster(pContext, "İnternet Bağlantısı Var. Offline Kayıtlar Menüye Dönüldüğünde Gönderilecektir.");
        }
    }

    public static boolean GPSKontrolMesajsiz(Context pContext)
    {
        LocationManager lm = (LocationManager) pContext.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-only location counts as off.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** İzin yoksa ister; izin ve konum açık ise true. */
    public static boolean KonumIzinAl(AppCompatActivity pActivity)
    {
        // The permission request is asynchronous. The value returned below reflects the state
        // before the user answers, so the first call on a fresh install returns false.
        if (!KonumIzniVerildiMi(pActivity))
            ActivityCompat.requestPermissions(pActivity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    KonumAlma.LOCATION_REQUEST);
        // True needs both a granted location permission and an enabled GPS provider.
        return KonumIzinVarMi(pActivity);
    }

    public static boolean KonumIzinVarMi(Context pContext)
    {
        return KonumIzniVerildiMi(pContext) && GPSKontrolMesajsiz(pContext);
    }

    public static boolean KameraIzinAl(AppCompatActivity pActivity)
    {
        if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            return true;
        // The request runs asynchronously with request code 102 and its result arrives in the
        // activity's permission callback. This method returns false until a later call sees the
        // permission granted.
        ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.CAMERA}, 102);
        return false;
    }

    public static boolean TelefonIzinAl(AppCompatActivity pActivity)
    {
        if (ActivityCompat.checkSelfPermission(pActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
            return true;
        // Same pattern as KameraIzinAl, with request code 103.
        ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, 103);
        return false;
    }

    private static boolean KonumIzniVerildiMi(Context pContext)
    {
        // Either fine or coarse permission is enough for this check.
        return ActivityCompat.checkSelfPermission(pContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(pContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
    //endregion

    //region Cihaz Bilgileri
    /** Telefon izni yoksa "" döner (Bilgiler izin anahtarını buna göre gösterir). */
    public static String ImeiNoAl(Context pContext)
    {
        // Without the phone permission, the method returns an empty string before touching
        // TelephonyManager.
        if (ActivityCompat.checkSelfPermission(pContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return "";
        String imei = "";
        try
        {
            TelephonyManager tm = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei is used from API 26 (O) and getDeviceId below it. Any exception, such as a
            // SecurityException on newer Android, leaves imei empty and moves on to the fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) imei = tm.getImei();
            else imei = tm.getDeviceId();
        }
        catch (Exception ignored)
        {
        }
        // Android 10'dan sonra IMEI uygulamalara verilmiyor: cihaz kimliği kullanılır.
        if (ObjeDonustur.KentString(imei).equals(""))
            imei = Settings.Secure.getString(pContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The result is the IMEI when one is available, otherwise ANDROID_ID, both normalized with
        // KentString.
        return ObjeDonustur.KentString(imei);
    }

    public static String AndroidMacAdres()
    {
        try
        {
            for (NetworkInterface arayuz : Collections.list(NetworkInterface.getNetworkInterfaces()))
            {
                // Only the interface named wlan0 is considered, compared case-insensitively. All
                // others are skipped.
                if (!arayuz.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = arayuz.getHardwareAddress();
                // If wlan0 reports no hardware address, the loop stops and the fixed fallback
                // below is returned.
                if (mac == null) break;
                StringBuilder adres = new StringBuilder();
                // Each byte becomes two uppercase hex digits followed by a colon, and the last
                // colon is then dropped. For example, bytes 0x0A and 0x1B give "0A:1B".
                for (byte b : mac) adres.append(String.format("%02X:", b));
                if (adres.length() > 0) adres.deleteCharAt(adres.length() - 1);
                return adres.toString();
            }
        }
        catch (Exception ignored)
        {
        }
        // The same fixed string is returned when wlan0 is missing, has no address, or enumeration
        // throws.
        return "02:00:00:00:00:00";
    }

    public static String AndroidVersiyonName(Context pContext)
    {
        try
        {
            // versionName is the readable name, whereas DegerOku stores the numeric version code
            // in GlobalCL.AndroidVersion.
            return ObjeDonustur.KentString(pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0).versionName);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return "";
        }
    }

    /** Konumu KonumAlma ile alır, yoksa cihazın son bilinen konumunu; GlobalCL.x/ySonKonum'u günceller. */
    public static Location KonumGetir(Context pContext)
    {
        Location konum = null;
        try
        {
            // KonumAlma is tried first. An exception from it is treated the same as no location.
            konum = KonumAlma.KonumVeIzinAl(pContext);
        }
        catch (Exception ignored)
        {
        }
        // The last-known fallback is tried only when KonumAlma gave nothing and a location
        // permission is granted. GPS is asked first, then the network provider.
        if (konum == null && KonumIzniVerildiMi(pContext))
        {
            try
            {
                LocationManager lm = (LocationManager) pContext.getSystemService(Context.LOCATION_SERVICE);
                konum = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (konum == null) konum = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            catch (SecurityException ignored)
            {
            }
        }
        if (konum != null)
        {
            // Latitude goes into xSonKonum and longitude into ySonKonum. When no location is
            // found, both keep their previous values.
            GlobalCL.xSonKonum = String.valueOf(konum.getLatitude());
            GlobalCL.ySonKonum = String.valueOf(konum.getLongitude());
        }
        return konum;
    }

    public static void FlashAc(Context pContext, boolean pAcikMi)
    {
        try
        {
            CameraManager cameraManager = (CameraManager) pContext.getSystemService(Context.CAMERA_SERVICE);
            // The torch is switched on the first camera that reports a flash, and the loop stops
            // there. With no flash camera, or on any error, neither the torch nor pFlashDurum
            // changes.
            for (String kameraId : cameraManager.getCameraIdList())
            {
                Boolean flashVarMi = cameraManager.getCameraCharacteristics(kameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (flashVarMi != null && flashVarMi)
                {
                    cameraManager.setTorchMode(kameraId, pAcikMi);
                    // The flash state is recorded only after setTorchMode returns without
                    // throwing, so the flag follows the last successful change.
                    GlobalCL.pFlashDurum[0] = pAcikMi;
                    return;
                }
            }
        }
        catch (Exception ignored)
        {
        }
    }

    /** Yüzde (0-100): Bilgiler'deki SeekBar'ın varsayılan aralığı. */
    public static float EkranParlakligiGetir(Context pContext)
    {
        if (pContext instanceof Activity)
        {
            // A negative window brightness means no override is set on the window, so the system
            // setting is read instead.
            float pencere = ((Activity) pContext).getWindow().getAttributes().screenBrightness;
            if (pencere >= 0) return pencere * 100f;
        }
        int sistem = Settings.System.getInt(pContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        // The system value runs from 0 to 255 and defaults to 128 when it cannot be read. For
        // example, 128 gives about 50.2 percent and 255 gives 100.
        return sistem * 100f / 255f;
    }

    public static void EkranParlakliği(AppCompatActivity pActivity, int pYuzde)
    {
        WindowManager.LayoutParams lp = pActivity.getWindow().getAttributes();
        // The percentage is clamped to 1..100 and scaled to 0.01..1.0. For example, 0 becomes 0.01
        // and 150 becomes 1.0, so the window is never set fully dark.
        lp.screenBrightness = Math.max(1, Math.min(100, pYuzde)) / 100f;
        pActivity.getWindow().setAttributes(lp);
    }

    public static void BildirimKaldir(Context pContext)
    {
        NotificationManager nm = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted.
        if (nm != null) nm.cancelAll();
    }

    public static void AndroidUygulamayiKapat(AppCompatActivity pActivity)
    {
        // Finishes this activity and all activities below it in the same task.
        pActivity.finishAffinity();
    }

    /**
     * Cihaz sallanınca (ya da logoya dokununca) alt buton çubuğunu gösterir/gizler ve butonlarını
     * alternatif temadaki sağ butonlar gibi bağlar.
     */
    public static void CihazSallama(final AppCompatActivity pActivity, ImageView pLogo, final ConstraintLayout pAltButonlar,
                                    ImageView pAltLogo, ImageView pAltCikis, Button pAltInfo, ToggleButton pAltFlash)
    {
        // Views passed as null are skipped here and in the toggle, but pAltLogo, pAltInfo,
        // pAltCikis and pAltFlash also get listeners below without a null check.
        final View[] cubuk = {pAltButonlar, pAltLogo, pAltCikis, pAltInfo, pAltFlash};
        final Runnable degistir = new Runnable()
        {
            @Override
            public void run()
            {
                // Visibility is decided by pAltButonlar alone, so all the other bar views always
                // follow its state.
                int durum = pAltButonlar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                for (View v : cubuk) if (v != null) v.setVisibility(durum);
            }
        };
        // The bar starts hidden until the first shake or logo tap.
        for (View v : cubuk) if (v != null) v.setVisibility(View.GONE);

        if (pLogo != null) pLogo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { degistir.run(); }
        });
        pAltLogo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The logo returns to Menu and finishes the current screen, so Back does not come
                // back here.
                pActivity.startActivity(new Intent(pActivity, Menu.class));
                pActivity.finish();
            }
        });
        pAltInfo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(pActivity, Bilgiler.class);
                intent.putExtra("id", "1");
                // OncekiSayfa is set before Bilgiler starts, so Bilgiler can tell it was opened
                // from this bar.
                GlobalCL.OncekiSayfa = true;
                pActivity.startActivity(intent);
                pActivity.finish();
            }
        });
        pAltCikis.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // MesajOnay is called from the click handler on the main thread, so it blocks this
                // handler until the user answers.
                if (MesajOnay(pActivity, "Çıkış İşlemi", "Çıkış Yapmak İstediğinize Emin Misiniz ? "))
                    Menu.MenuCikisIslem(pActivity);
            }
        });
        pAltFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                FlashAc(pActivity, isChecked);
            }
        });

        // With no sensor service or no accelerometer, the method returns here. The logo and
        // buttons still work, but shaking does nothing.
        final SensorManager sensorManager = (SensorManager) pActivity.getSystemService(Context.SENSOR_SERVICE);
        final Sensor ivmeOlcer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (ivmeOlcer == null) return;
        final SensorEventListener dinleyici = new SensorEventListener()
        {
            // Time of the last shake that toggled the bar. It is kept per listener, so each screen
            // debounces on its own.
            long sonSallama = 0;

            @Override
            public void onSensorChanged(SensorEvent event)
            {
                float x = event.values[0], y = event.values[1], z = event.values[2];
                // The length of the acceleration vector is divided by standard gravity, so a
                // device at rest reads about 1.0. For example, 29.4 m/s² on one axis gives about
                // 3.0 g.
                double gKuvveti = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
                long simdi = SystemClock.elapsedRealtime();
                // A shake must go above 2.5 g and come more than 1000 ms after the last one, so a
                // single movement toggles the bar only once.
                if (gKuvveti > 2.5 && simdi - sonSallama > 1000)
                {
                    sonSallama = simdi;
                    degistir.run();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) { }
        };
        pActivity.getLifecycle().addObserver(new LifecycleEventObserver()
        {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event)
            {
                // The listener is registered only while the activity is resumed and removed on
                // pause, so the sensor is not read in the background.
                if (event == Lifecycle.Event.ON_RESUME)
                    sensorManager.registerListener(dinleyici, ivmeOlcer, SensorManager.SENSOR_DELAY_UI);
                else if (event == Lifecycle.Event.ON_PAUSE)
                    sensorManager.unregisterListener(dinleyici);
            }
        });
    }
    //endregion

    //region Metin ve Hesap
    public static String TurkceKarakterCevir(String pMetin)
    {
        String metin = ObjeDonustur.KentString(pMetin);
        // The two strings map position by position: the n-th Turkish letter becomes the n-th ASCII
        // letter, so both must keep the same length and order.
        String turkce = "çğıöşüÇĞİÖŞÜ";
        String ascii = "cgiosuCGIOSU";
        StringBuilder sonuc = new StringBuilder(metin.length());
        for (char c : metin.toCharArray())
        {
            if (c == '\u0307') continue; // "İ".toLowerCase() içindeki birleşik nokta
            int i = turkce.indexOf(c);
            // Characters not found in the Turkish list are copied unchanged.
            sonuc.append(i >= 0 ? ascii.charAt(i) : c);
        }
        return sonuc.toString();
    }

    /**
     * KdvTuru 1: tutar KDV hariçtir, KDV üstüne eklenir. KdvTuru 2: tutar KDV dahildir, KDV içinden
     * ayrılır (SuOkuma'nın kuruş aktarımındaki Toplam*100/(100+oran) hesabı gibi). 2 hane, HALF_UP.
     */
    public static SuKdvHesapCL KdvHesapla(int pKdvTuru, BigDecimal pKdvOrani, BigDecimal pTutar)
    {
        SuKdvHesapCL sonuc = new SuKdvHesapCL();
        // A null rate counts as zero, and a null amount as zero. The amount is rounded to 2 places
        // before any other step.
        BigDecimal oran = pKdvOrani == null ? BigDecimal.ZERO : pKdvOrani;
        BigDecimal tutar = (pTutar == null ? BigDecimal.ZERO : pTutar).setScale(2, RoundingMode.HALF_UP);
        BigDecimal yuz = BigDecimal.valueOf(100);

        if (pKdvTuru == 1)
        {
            sonuc.Tutar = tutar;
            // Example with rate 18 and amount 100.00: Kdv is 18.00 and Toplam is 118.00.
            sonuc.Kdv = tutar.multiply(oran).divide(yuz, 2, RoundingMode.HALF_UP);
            sonuc.Toplam = sonuc.Tutar.add(sonuc.Kdv);
        }
        else if (pKdvTuru == 2)
        {
            sonuc.Toplam = tutar;
            // Example with rate 18 and an amount of 100.00 that already includes VAT: 10000/118
            // gives 84.745..., rounded to 84.75, so Kdv is 15.25. Kdv is worked out by
            // subtraction, so Tutar + Kdv always equals Toplam exactly.
            sonuc.Tutar = tutar.multiply(yuz).divide(oran.add(yuz), 2, RoundingMode.HALF_UP);
            sonuc.Kdv = sonuc.Toplam.subtract(sonuc.Tutar);
        }
        else
        {
            sonuc.Tutar = tutar;
            // Any other KdvTuru adds no VAT. The zero is given scale 2 so it prints as 0.00 like
            // the other fields.
            sonuc.Kdv = BigDecimal.ZERO.setScale(2);
            sonuc.Toplam = tutar;
        }
        return sonuc;
    }
    //endregion

    //region Yazıcı
    public static boolean BluetoothKontrol(AppCompatActivity pActivity)
    {
        // The checks run in order: hardware present, Bluetooth enabled, printer set, printer
        // paired. Each failure shows its own warning and returns false.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null)
        {
            MesajUyari(pActivity, "Uyarı", "Cihazınızda Bluetooth Bulunamadı");
            return false;
        }
        if (!adapter.isEnabled())
        {
            MesajUyari(pActivity, "Uyarı", "Okuma İçin Bluetooth Açık Olmalıdır");
            // The enable request is only started here. The method still returns false, and the
            // caller must check again after the user turns Bluetooth on.
            try { pActivity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)); } catch (Exception ignored) { }
            return false;
        }
        // YaziciAdi holds the printer's Bluetooth address, which the loop below compares with each
        // paired device's address.
        if (GlobalCL.YaziciAdi.trim().equals(""))
        {
            MesajUyari(pActivity, "Uyarı", "Yazıcı Tanımlı Değil. Lütfen Ayarlardan Yazıcı Adresini Giriniz");
            return false;
        }
        try
        {
            for (BluetoothDevice cihaz : adapter.getBondedDevices())
                if (cihaz.getAddress().equalsIgnoreCase(GlobalCL.YaziciAdi.trim())) return true;
        }
        catch (SecurityException ignored)
        {
        }
        MesajUyari(pActivity, "Uyarı", GlobalCL.YaziciAdi + " yazıcı eşleştirilmemiş");
        return false;
    }

    public static void Ihbarnameyazdir(AppCompatActivity pActivity, String pYaziciDeger)
    {
        BluetoothYazdir bluetoothYazdir = new BluetoothYazdir();
        // The printer is connected again on every print. Printing is attempted only when the
        // connection succeeds.
        if (!bluetoothYazdir.Baglan(pActivity, GlobalCL.YaziciAdi))
        {
            MesajUyari(pActivity, "Uyarı", "Yazıcıya Bağlanılamadı");
        }
        else if (!bluetoothYazdir.Yazdir(pYaziciDeger))
        {
            MesajUyari(pActivity, "Uyarı", "Yazdırma Yapılamadı");
        }
        // Yazdir akışı kapatınca soket kullanılamaz; sonraki baskı yeni soket açsın.
        try { if (GlobalCL.socket != null) GlobalCL.socket.close(); } catch (IOException ignored) { }
        // The socket is closed and cleared whether the print succeeded, failed or never connected.
        GlobalCL.socket = null;
    }
    //endregion

    //region Ekranlar
    public static void MaskiMenu(final AppCompatActivity pActivity)
    {
        // The two arrays are parallel: the tapped index picks both the label and the screen, so
        // they must keep the same length and order.
        final String[] secenekler = {"MASKİ BTS", "Google", "Tahsilat", "Yemek Listesi", "Hava Durumu"};
        final Class<?>[] ekranlar = {MaskiBts.class, MaskiGoogle.class, MaskiTahsilat.class, MaskiYemekListesi.class, MaskiHavaDurumu.class};
        new AlertDialog.Builder(pActivity)
                .setTitle("MASKİ")
                .setItems(secenekler, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        Intent intent = new Intent(pActivity, ekranlar[which]);
                        // Only the Tahsilat screen gets the "id" extra.
                        if (ekranlar[which] == MaskiTahsilat.class) intent.putExtra("id", "1");
                        pActivity.startActivity(intent);
                    }
                })
                .setNegativeButton("Vazgeç", null)
                .show();
    }

    public static void AbysButtonHakkinda(AppCompatActivity pActivity)
    {
        // The dialog shows versionName with the numeric code in brackets, along with the signed-in
        // user and the server taken from GlobalCL.
        String versiyon = AndroidVersiyonName(pActivity);
        MesajUyari(pActivity, "ABYS Hakkında",
                "Sürüm: " + versiyon + " (" + GlobalCL.AndroidVersion + ")"
                        + "\nKullanıcı: " + GlobalCL.PersonelAdi + " " + GlobalCL.PersonelSoyadi
                        + "\nEkip: " + GlobalCL.EkipAdi
                        + "\nBirim: " + GlobalCL.BirimAdi
                        + "\nSunucu: " + GlobalCL.WSAdresi
                        + "\nTarih: " + TarihGetir() + " " + SaatGetir());
    }
    //endregion

    //region Su Okuma
    /** Parametre tarihi bugün değilse tablolar önceki günün verisini taşıyor demektir. */
    public static boolean SuTablolarDropEdilecekMi(Context pContext)
    {
        DbSu_OkumaParametre dbSu_okumaParametre = new DbSu_OkumaParametre(pContext);
        dbSu_okumaParametre.TabloCreate(false);
        SuOkumaParametreCL parametre = dbSu_okumaParametre.OkuId();
        dbSu_okumaParametre.close();
        // The stored date is compared as text with today in "dd/MM/yyyy", so it must have been
        // saved in that exact format. A parameter row that was never written also counts as stale.
        return !parametre.GuncellemeTarihi.trim().equals(TarihGetir());
    }

    /**
     * Sunucunun okuma rotasını yazar: başlıklar, sonra detaylar rota sırasında (defter, sayfa,
     * sıra) böylece yerel ID'ler 1..N sıralı olur; SuOkuma ekranı ID ± 1 ile gezinir.
     */
    public static void SuMobilOkumaBaslangic(SuOkumaCType pCType, Context pContext)
    {
        // A null response changes nothing, in this method and in the other Baslangic methods.
        if (pCType == null) return;

        DbSu_OkumaBaslik dbSuOkumaBaslik = new DbSu_OkumaBaslik(pContext);
        dbSuOkumaBaslik.TabloCreate(false);
        for (SuOkumaBaslikCL baslik : pCType.SuOkumaBaslikCLibList)
        {
            // Headers are inserted only if no local row already has the same MobilOkumaBaslikId,
            // so downloading again does not duplicate them.
            if (!dbSuOkumaBaslik.BaslikOkuId(baslik.MobilOkumaBaslikId).KayitVarMi)
                dbSuOkumaBaslik.Kayit(baslik);
        }
        dbSuOkumaBaslik.close();

        // Defterler sunucunun gönderdiği sırada kalır, defter içi sayfa/sıra/ek ile dizilir.
        final Map<Long, Integer> defterSirasi = new HashMap<>();
        for (SuOkumaDetayCL detay : pCType.SuOkumaDetayCLibList)
            if (!defterSirasi.containsKey(detay.DefterId)) defterSirasi.put(detay.DefterId, defterSirasi.size());
        List<SuOkumaDetayCL> rota = new ArrayList<>(pCType.SuOkumaDetayCLibList);
        // The sort runs on a copy, so the server's list keeps its own order. Collections.sort is
        // stable, so rows that tie on every key stay in arrival order.
        Collections.sort(rota, new Comparator<SuOkumaDetayCL>()
        {
            @Override
            public int compare(SuOkumaDetayCL a, SuOkumaDetayCL b)
            {
                int fark = Integer.compare(defterSirasi.get(a.DefterId), defterSirasi.get(b.DefterId));
                if (fark == 0) fark = Long.compare(a.DefterSayfaId, b.DefterSayfaId);
                if (fark == 0) fark = Long.compare(a.DefterSira, b.DefterSira);
                if (fark == 0) fark = Long.compare(a.DefterSiraEk, b.DefterSiraEk);
                return fark;
            }
        });

        DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pContext);
        dbSuOkumaDetay.TabloCreate(false);
        for (SuOkumaDetayCL detay : rota)
        {
            // SuOkumaAramaKayit'in sunucu satırını yazarken yaptığı dönüşümler.
            if (detay.Sarfiyat > 0 || detay.OkunduMu == 1)
                detay.KayitGonderildiMi = 2;
            // The three closed or missing contract states each give a fixed earlier meter state.
            // Note that the no-contract case reuses the closed-for-debt state.
            if (detay.SonSozlesmeDurumId == GlobalCL.OkumaSozlesmeBorctanKapali)
                detay.OncekiSayacDurumId = GlobalCL.SayacDurumBorctanKapali;
            else if (detay.SonSozlesmeDurumId == GlobalCL.OkumaSozlesmeTahliyedenKapali)
                detay.OncekiSayacDurumId = GlobalCL.SayacDurumTahliyedenKapali;
            else if (detay.SonSozlesmeDurumId == GlobalCL.OkumaSozlesmeYok)
                detay.OncekiSayacDurumId = GlobalCL.SayacDurumBorctanKapali;
            // Image paths are cleared so that local photo paths from an earlier day are never sent
            // with these rows.
            detay.OkumaResimPath1 = null;
            detay.OkumaResimPath2 = null;
            detay.OkumaResimPath3 = null;
            detay.OkumaResimPath4 = null;
            detay.OkumaResimPath5 = null;
            // Id 0 lets the local table assign a new id. Since inserts follow route order, the ids
            // come out in route sequence.
            detay.Id = 0;
            dbSuOkumaDetay.Kayit(detay);
        }
        dbSuOkumaDetay.close();

        // Yeni rotada önceki okuma kimliği geçersizdir.
        DbSu_OkumaParametre dbSu_okumaParametre = new DbSu_OkumaParametre(pContext);
        dbSu_okumaParametre.TabloCreate(false);
        SuOkumaParametreCL parametre = dbSu_okumaParametre.OkuId();
        // An empty GuncellemeTarihi is the default for a missing row, so one is inserted.
        // Otherwise only OncekiOkumaId is reset to 0.
        if (parametre.GuncellemeTarihi.equals(""))
            dbSu_okumaParametre.Kayit(parametre);
        else
            dbSu_okumaParametre.OncekiOkumaIdUpdate(0);
        dbSu_okumaParametre.close();
    }

    /** Tahakkuk için gereken listeleri (Menu'deki okuma parametre güncellemesi gibi) yazar. */
    public static void SuOkumaBaslangicVerileriOkuma(SuOkumaCType pCType, Context pContext)
    {
        if (pCType == null) return;

        DbSu_Baslangic_SayacDurum dbSu_sayacDurum = new DbSu_Baslangic_SayacDurum(pContext);
        // These five tariff tables are opened with TabloCreate(true), unlike the shared pool
        // tables that HavuzBaslangicKaydet opens with false.
        dbSu_sayacDurum.TabloCreate(true);
        for (SuSayacDurumCL suSayacDurumCL : pCType.SuSayacDurumCLibList) dbSu_sayacDurum.Kayit(suSayacDurumCL);
        dbSu_sayacDurum.close();

        DbSu_Baslangic_TarifeFiyat dbSu_tarifeFiyat = new DbSu_Baslangic_TarifeFiyat(pContext);
        dbSu_tarifeFiyat.TabloCreate(true);
        for (SuTarifeFiyatCL suTarifeFiyatCL : pCType.SuTarifeFiyatCLibList) dbSu_tarifeFiyat.Kayit(suTarifeFiyatCL);
        dbSu_tarifeFiyat.close();

        DbSu_Baslangic_Muafiyet dbSu_muafiyet = new DbSu_Baslangic_Muafiyet(pContext);
        dbSu_muafiyet.TabloCreate(true);
        for (SuMuafiyetCL suMuafiyetCL : pCType.SuMuafiyetCLibList) dbSu_muafiyet.Kayit(suMuafiyetCL);
        dbSu_muafiyet.close();

        DbSu_Baslangic_MuafiyetHareket dbSu_muafiyetHareket = new DbSu_Baslangic_MuafiyetHareket(pContext);
        dbSu_muafiyetHareket.TabloCreate(true);
        for (SuMuafiyetHareketCL suMuafiyetHareketCL : pCType.SuMuafiyetHareketCLibList) dbSu_muafiyetHareket.Kayit(suMuafiyetHareketCL);
        dbSu_muafiyetHareket.close();

        DbSu_Baslangic_VergiKalemi dbSu_vergiKalemi = new DbSu_Baslangic_VergiKalemi(pContext);
        dbSu_vergiKalemi.TabloCreate(true);
        for (SuVergiKalemiCL suVergiKalemiCL : pCType.SuVergiKalemiCLibList) dbSu_vergiKalemi.Kayit(suVergiKalemiCL);
        dbSu_vergiKalemi.close();

        // The reading response also carries the pool definition lists, and they are written to the
        // same shared tables as for meter, leak and legal jobs.
        HavuzBaslangicKaydet(pContext, pCType.SuSayacMarkaCLibList, pCType.SuSayacModelCLibList, pCType.SuSayacAciliyetDurumCLibList,
                pCType.SuSayacHavuzDurumCLibList, pCType.SuSayacEkipDurumCLibList, pCType.SuSayacHizmetTuruCLibList,
                pCType.SuSayacHizmetKonuCLibList, pCType.SuSayacHavuzSonucDurumCLibList);
    }
    //endregion

    //region Su Havuz Listeleri
    /**
     * Sunucunun havuzundaki işleri yazar. Havuzda olmayan yerel işler silinir; kapatılıp henüz
     * gönderilmemiş olanlar (OkumaGondermeVerileri(0)) ile gönderilmemiş yeni işler (sayaçta YeniKayitMi,
     * kaçakta OkumaGondermeVerileri(3)) korunur. Sunucunun listelediği abone + konunun yeni işi ise
     * sunucuya ulaşmıştır (WSIstekV2'nin HataKodu 2 kuralı): yerel kopyası silinir, iş sunucunun kopyası ile bir kez görünür;
     * yerel kopyaya girilmiş kapanış ise sunucuda açık olan o işin Id'sini alır, gönderilecek kalır.
     */
    public static void SuSayacBaslangicVerileri(SuSayacCType pCType, Context pContext)
    {
        if (pCType == null) return;
        DbSu_SayacHavuzBaslik db = new DbSu_SayacHavuzBaslik(pContext);
        db.TabloCreate(false);

        // Ids to keep are the server's current jobs plus every local row still in state 0.
        // Everything else is deleted from the pool.
        List<Long> idler = new ArrayList<>();
        for (SuSayacBaslikCL is : pCType.SuSayacBaslikCLibList) idler.add(is.MobilSayacBaslikId);
        for (SuSayacBaslikCL is : db.OkumaGondermeVerileri(0)) idler.add(is.MobilSayacBaslikId);
        // The ids are joined into a comma list, for example "5,9,12", for the delete call.
        db.HavuzOlmayanKayitlariSilme(IdListesi(idler));
        // The loop is O(local × server). A new local job with a result already entered adopts the
        // server id of the open job for the same subscriber and topic.
        for (SuSayacBaslikCL yerel : db.ArrayListeOku()) // kaçaktaki gibi: açık işe girilen kapanış o işindir, gönderilecek kalır
            for (SuSayacBaslikCL is : pCType.SuSayacBaslikCLibList)
                if (yerel.YeniKayitMi == 1 && yerel.SonucDurumId != 0 && yerel.AboneNo == is.AboneNo && yerel.HizmetKonuId == is.HizmetKonuId && is.SonucDurumId == 0)
                {
                    yerel.MobilSayacBaslikId = is.MobilSayacBaslikId;
                    // Clearing YeniKayitMi keeps the row out of the state-3 send of new jobs. The
                    // closure is then sent as an update to the server's job.
                    yerel.YeniKayitMi = 0;
                    db.OfflineKayit(yerel);
                }

        for (SuSayacBaslikCL is : pCType.SuSayacBaslikCLibList)
        {
            // Local rows for this subscriber and topic are removed before the server's copy is
            // written, so each job appears only once.
            db.AboneHizmetKonusuSilme(is.AboneNo, is.HizmetKonuId);
            // If a local row already has this server id, its local Id is reused, so the server
            // copy is written over it instead of as a new row.
            is.Id = db.OkuSayacBaslikId(is.MobilSayacBaslikId).Id;
            db.Kayit(is);
        }
        db.close();

        HavuzBaslangicKaydet(pContext, pCType.SuSayacMarkaCLibList, pCType.SuSayacModelCLibList, pCType.SuSayacAciliyetDurumCLibList,
                pCType.SuSayacHavuzDurumCLibList, pCType.SuSayacEkipDurumCLibList, pCType.SuSayacHizmetTuruCLibList,
                pCType.SuSayacHizmetKonuCLibList, pCType.SuSayacHavuzSonucDurumCLibList);
    }

    public static void SuKacakBaslangicVerileri(SuKacakCType pCType, Context pContext)
    {
        if (pCType == null) return;
        DbSu_KacakHavuzBaslik db = new DbSu_KacakHavuzBaslik(pContext);
        db.TabloCreate(false);

        List<Long> idler = new ArrayList<>();
        for (SuKacakBaslikCL is : pCType.SuKacakBaslikCLibList) idler.add(is.MobilKacakBaslikId);
        for (SuKacakBaslikCL is : db.OkumaGondermeVerileri(0)) idler.add(is.MobilKacakBaslikId);
        // Unlike the meter pool, unsent new leak jobs (state 3) are kept alongside unsent state-0
        // rows.
        for (SuKacakBaslikCL is : db.OkumaGondermeVerileri(3)) idler.add(is.MobilKacakBaslikId); // gönderilmemiş yeni işler
        db.HavuzOlmayanKayitlariSilme(IdListesi(idler));
        // Local rows with no server id (MobilKacakBaslikId 0) that match a server job by
        // subscriber and topic are always deleted.
        for (SuKacakBaslikCL yerel : db.ArrayListeOku()) // sayaçtaki AboneHizmetKonusuSilme gibi
            for (SuKacakBaslikCL is : pCType.SuKacakBaslikCLibList)
                if (yerel.MobilKacakBaslikId == 0 && yerel.AboneNo == is.AboneNo && yerel.HizmetKonuId == is.HizmetKonuId)
                {
                    db.SilId(yerel.Id);
                    yerel.MobilKacakBaslikId = is.MobilKacakBaslikId;
                    // The local row is written back, now with the server id, only when it was
                    // closed locally while the server still shows the job open. In every other
                    // case the server's copy replaces it.
                    if (yerel.SonucDurumId != 0 && is.SonucDurumId == 0) db.Kayit(yerel); // açık işe girilen kapanış o işindir, gönderilecek kalır
                }

        for (SuKacakBaslikCL is : pCType.SuKacakBaslikCLibList)
        {
            // As with the meter pool, an existing local row with the same server id gives up its
            // Id, so Kayit updates that row.
            is.Id = db.OkuSayacBaslikId(is.MobilKacakBaslikId).Id;
            db.Kayit(is);
        }
        db.close();

        HavuzBaslangicKaydet(pContext, pCType.SuSayacMarkaCLibList, pCType.SuSayacModelCLibList, pCType.SuSayacAciliyetDurumCLibList,
                pCType.SuSayacHavuzDurumCLibList, pCType.SuSayacEkipDurumCLibList, pCType.SuSayacHizmetTuruCLibList,
                pCType.SuSayacHizmetKonuCLibList, pCType.SuSayacHavuzSonucDurumCLibList);
    }

    public static void SuYasalTakipBaslangicVerileri(SuYasalTakipCType pCType, Context pContext)
    {
        if (pCType == null) return;
        DbSu_YasalTakipHavuzBaslik db = new DbSu_YasalTakipHavuzBaslik(pContext);
        db.TabloCreate(false);

        List<Long> idler = new ArrayList<>();
        for (SuYasalTakipBaslikCL is : pCType.SuYasalTakipBaslikCLibList) idler.add(is.MobilYasalTakipBaslikId);
        for (SuYasalTakipBaslikCL is : db.OkumaGondermeVerileri(0)) idler.add(is.MobilYasalTakipBaslikId);
        // Legal-follow-up has no merge pass for new local jobs. Only state-0 rows survive
        // alongside the server list.
        db.HavuzOlmayanKayitlariSilme(IdListesi(idler));

        for (SuYasalTakipBaslikCL is : pCType.SuYasalTakipBaslikCLibList)
        {
            is.Id = db.OkuSayacBaslikId(is.MobilYasalTakipBaslikId).Id;
            db.Kayit(is);
        }
        db.close();

        // Liste sıralaması SU_OKUMAPARAMETRE satırına yazılır (HavuzSiralamaTuruUpdate): satır yoksa açılır.
        DbSu_OkumaParametre dbSu_okumaParametre = new DbSu_OkumaParametre(pContext);
        dbSu_okumaParametre.TabloCreate(false);
        SuOkumaParametreCL parametre = dbSu_okumaParametre.OkuId();
        // The pool's sort order is stored in the SU_OKUMAPARAMETRE row, so that row is created
        // here if it is missing, without resetting anything else.
        if (parametre.GuncellemeTarihi.equals("")) dbSu_okumaParametre.Kayit(parametre);
        dbSu_okumaParametre.close();

        HavuzBaslangicKaydet(pContext, pCType.SuSayacMarkaCLibList, pCType.SuSayacModelCLibList, pCType.SuSayacAciliyetDurumCLibList,
                pCType.SuSayacHavuzDurumCLibList, pCType.SuSayacEkipDurumCLibList, pCType.SuSayacHizmetTuruCLibList,
                pCType.SuSayacHizmetKonuCLibList, pCType.SuSayacHavuzSonucDurumCLibList);
    }

    /**
     * Sayaç, kaçak ve yasal takip aynı tanım tablolarını paylaşır (hizmet türleri Tip ile ayrılır),
     * bu yüzden tablolar silinmez; her satır kendi Id'si ile güncellenir.
     */
    private static void HavuzBaslangicKaydet(Context pContext, List<SuHavuz_BaslangicCL> pMarka, List<SuHavuz_BaslangicCL> pModel,
                                             List<SuHavuz_BaslangicCL> pAciliyetDurum, List<SuHavuz_BaslangicCL> pHavuzDurum,
                                             List<SuHavuz_BaslangicCL> pEkipDurum, List<SuHavuz_BaslangicCL> pHizmetTuru,
                                             List<SuHavuz_BaslangicCL> pHizmetKonu, List<SuHavuz_BaslangicCL> pHavuzSonucDurum)
    {
        DbSu_Baslangic_SayacMarka dbMarka = new DbSu_Baslangic_SayacMarka(pContext);
        dbMarka.TabloCreate(false);
        // A null list leaves its table unchanged. Rows are upserted one at a time, so definitions
        // sent by another module stay in place.
        if (pMarka != null) for (SuHavuz_BaslangicCL s : pMarka) dbMarka.Kayit(s);
        dbMarka.close();

        DbSu_Baslangic_SayacModel dbModel = new DbSu_Baslangic_SayacModel(pContext);
        dbModel.TabloCreate(false);
        if (pModel != null) for (SuHavuz_BaslangicCL s : pModel) dbModel.Kayit(s);
        dbModel.close();

        DbSu_Baslangic_AciliyetDurum dbAciliyet = new DbSu_Baslangic_AciliyetDurum(pContext);
        dbAciliyet.TabloCreate(false);
        if (pAciliyetDurum != null) for (SuHavuz_BaslangicCL s : pAciliyetDurum) dbAciliyet.Kayit(s);
        dbAciliyet.close();

        DbSu_Baslangic_HavuzDurum dbHavuzDurum = new DbSu_Baslangic_HavuzDurum(pContext);
        dbHavuzDurum.TabloCreate(false);
        if (pHavuzDurum != null) for (SuHavuz_BaslangicCL s : pHavuzDurum) dbHavuzDurum.Kayit(s);
        dbHavuzDurum.close();

        DbSu_Baslangic_EkipDurum dbEkipDurum = new DbSu_Baslangic_EkipDurum(pContext);
        dbEkipDurum.TabloCreate(false);
        if (pEkipDurum != null) for (SuHavuz_BaslangicCL s : pEkipDurum) dbEkipDurum.Kayit(s);
        dbEkipDurum.close();

        DbSu_Baslangic_HizmetTuru dbHizmetTuru = new DbSu_Baslangic_HizmetTuru(pContext);
        dbHizmetTuru.TabloCreate(false);
        if (pHizmetTuru != null) for (SuHavuz_BaslangicCL s : pHizmetTuru) dbHizmetTuru.Kayit(s);
        dbHizmetTuru.close();

        DbSu_Baslangic_HizmetKonu dbHizmetKonu = new DbSu_Baslangic_HizmetKonu(pContext);
        dbHizmetKonu.TabloCreate(false);
        if (pHizmetKonu != null) for (SuHavuz_BaslangicCL s : pHizmetKonu) dbHizmetKonu.Kayit(s);
        dbHizmetKonu.close();

        DbSu_Baslangic_HavuzSonucDurum dbHavuzSonucDurum = new DbSu_Baslangic_HavuzSonucDurum(pContext);
        dbHavuzSonucDurum.TabloCreate(false);
        if (pHavuzSonucDurum != null) for (SuHavuz_BaslangicCL s : pHavuzSonucDurum) dbHavuzSonucDurum.Kayit(s);
        dbHavuzSonucDurum.close();
    }

    private static String IdListesi(List<Long> pIdler)
    {
        StringBuilder liste = new StringBuilder();
        for (Long id : pIdler)
        {
            // A comma goes before every id except the first. An empty list gives an empty string.
            if (liste.length() > 0) liste.append(",");
            liste.append(id);
        }
        return liste.toString();
    }
    //endregion

    //region Su Verileri Gönderme
    /**
     * Gönderilmemiş satırları (OkumaGondermeVerileri(0)) kart adaptörlerinin yaptığı gibi tek tek
     * ...Kayit servisine yollar; cevap WSIstekV2 üzerinden GelenIstekSonucu'na gelir.
     * Okumalar, sayaç, kaçak ve yasal takip işleri OkumaVerileriGondermeDegisken'e bakmadan gönderilir: Menü'nün kartları
     * çağırır ve okuma listesi Menü'ye dönerken bayrağı false bırakır (SuOkumaListesi.Cikis), Menü'de onu
     * true yapan yoktur.
     */
    public static void SuOkumaVerileriKaydet(Context pContext)
    {
        // When offline, nothing is read or sent, and rows stay in state 0 until a later call.
        if (!InternetVarMi(pContext)) return;

        DbSu_OkumaBaslik dbSuOkumaBaslik = new DbSu_OkumaBaslik(pContext);
        dbSuOkumaBaslik.TabloCreate(false);
        // The same header list is attached to every request in the loop below.
        List<SuOkumaBaslikCL> basliklar = dbSuOkumaBaslik.OkuSayfaKayit();
        dbSuOkumaBaslik.close();

        DbSu_OkumaDetay dbSuOkumaDetay = new DbSu_OkumaDetay(pContext);
        dbSuOkumaDetay.TabloCreate(false);
        // Only rows in state 0 are sent. GelenIstekSonucu later moves them to state 2 once the
        // server confirms them.
        ArrayList<SuOkumaDetayCL> gonderilecekler = dbSuOkumaDetay.OkumaGondermeVerileri(0);
        dbSuOkumaDetay.close();

        for (SuOkumaDetayCL detay : gonderilecekler)
        {
            // Each row gets its own request object, carrying the credentials and team from
            // GlobalCL. One failed row therefore does not hold back the others.
            SuOkumaGType gType = new SuOkumaGType();
            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            gType.EkipId = GlobalCL.EkipId;
            // Photos are converted to Base64 only in this in-memory copy. The local table keeps
            // the file paths.
            detay.OkumaResimPath1 = ResimBase64(detay.OkumaResimPath1);
            detay.OkumaResimPath2 = ResimBase64(detay.OkumaResimPath2);
            detay.OkumaResimPath3 = ResimBase64(detay.OkumaResimPath3);
            detay.OkumaResimPath4 = ResimBase64(detay.OkumaResimPath4);
            detay.OkumaResimPath5 = ResimBase64(detay.OkumaResimPath5);
            gType.SuOkumaDetayCLibList.add(detay);
            gType.SuOkumaBaslikCLibList = basliklar;
            // The tag passed to WSIstekV2 decides which GelenIstekSonucu method receives the
            // answer. The request runs asynchronously, so this loop returns before any answer
            // arrives.
            new WSIstekV2(pContext, gType, "RobotWsIstekV2").execute(
                    ServisAdresi("/api/SuOkuma/BelsoftMobilApiSuOkumaKayit"), new Gson().toJson(gType));
        }
    }

    public static void SuSayacVerileriKaydet(Context pContext)
    {
        if (!InternetVarMi(pContext)) return;

        DbSu_SayacHavuzBaslik db = new DbSu_SayacHavuzBaslik(pContext);
        db.TabloCreate(false);
        ArrayList<SuSayacBaslikCL> gonderilecekler = db.OkumaGondermeVerileri(0);
        // New jobs in state 3 are sent together with the unsent state-0 updates.
        gonderilecekler.addAll(db.OkumaGondermeVerileri(3)); // yeni iş emirleri (çevrimdışı ya da okumadan açılıp henüz gönderilmemiş)
        db.close();

        for (SuSayacBaslikCL is : gonderilecekler)
        {
            SuSayacGType gType = new SuSayacGType();
            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            gType.EkipId = GlobalCL.EkipId;
            is.OkumaResimPath1 = ResimBase64(is.OkumaResimPath1);
            is.OkumaResimPath2 = ResimBase64(is.OkumaResimPath2);
            is.OkumaResimPath3 = ResimBase64(is.OkumaResimPath3);
            is.OkumaResimPath4 = ResimBase64(is.OkumaResimPath4);
            is.OkumaResimPath5 = ResimBase64(is.OkumaResimPath5);
            gType.SuSayacBaslikCLibList.add(is);
            new WSIstekV2(pContext, gType, "RobotWsIstekV2Sayac").execute(
                    ServisAdresi("/api/SuSayac/BelsoftMobilApiSuSayacKayit"), new Gson().toJson(gType));
        }
    }

    public static void SuKacakVerileriKaydet(Context pContext)
    {
        if (!InternetVarMi(pContext)) return;

        DbSu_KacakHavuzBaslik db = new DbSu_KacakHavuzBaslik(pContext);
        db.TabloCreate(false);
        ArrayList<SuKacakBaslikCL> gonderilecekler = db.OkumaGondermeVerileri(0);
        // As in the meter send, unsent new jobs in state 3 are added.
        gonderilecekler.addAll(db.OkumaGondermeVerileri(3)); // yeni iş emirleri (okumadan açılıp henüz gönderilmemiş)
        db.close();

        for (SuKacakBaslikCL is : gonderilecekler)
        {
            SuKacakGType gType = new SuKacakGType();
            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            gType.EkipId = GlobalCL.EkipId;
            is.OkumaResimPath1 = ResimBase64(is.OkumaResimPath1);
            is.OkumaResimPath2 = ResimBase64(is.OkumaResimPath2);
            is.OkumaResimPath3 = ResimBase64(is.OkumaResimPath3);
            is.OkumaResimPath4 = ResimBase64(is.OkumaResimPath4);
            is.OkumaResimPath5 = ResimBase64(is.OkumaResimPath5);
            gType.SuKacakBaslikCLibList.add(is);
            new WSIstekV2(pContext, gType, "RobotWsIstekV2Kacak").execute(
                    ServisAdresi("/api/SuKacak/BelsoftMobilApiSuKacakKayit"), new Gson().toJson(gType));
        }
    }

    public static void SuYasalTakipVerileriKaydet(Context pContext)
    {
        if (!InternetVarMi(pContext)) return;

        DbSu_YasalTakipHavuzBaslik db = new DbSu_YasalTakipHavuzBaslik(pContext);
        db.TabloCreate(false);
        // Legal-follow-up sends only state-0 rows. It has no state-3 list.
        ArrayList<SuYasalTakipBaslikCL> gonderilecekler = db.OkumaGondermeVerileri(0);
        db.close();

        for (SuYasalTakipBaslikCL is : gonderilecekler)
        {
            SuYasalTakipGType gType = new SuYasalTakipGType();
            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            gType.EkipId = GlobalCL.EkipId;
            is.OkumaResimPath1 = ResimBase64(is.OkumaResimPath1);
            is.OkumaResimPath2 = ResimBase64(is.OkumaResimPath2);
            is.OkumaResimPath3 = ResimBase64(is.OkumaResimPath3);
            is.OkumaResimPath4 = ResimBase64(is.OkumaResimPath4);
            is.OkumaResimPath5 = ResimBase64(is.OkumaResimPath5);
            gType.SuYasalTakipBaslikCLibList.add(is);
            new WSIstekV2(pContext, gType, "RobotWsIstekV2YasalTakip").execute(
                    ServisAdresi("/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipKayit"), new Gson().toJson(gType));
        }
    }

    public static void GelenIstekSonucu(Context pContext, SuOkumaGType pGType, SuOkumaCType pCType)
    {
        // HataYokMu returns false for a null response, so past this point pCType is known to be
        // non-null.
        if (pGType == null || !HataYokMu(pCType == null ? null : pCType.GeriBildirim)) return;
        DbSu_OkumaDetay db = new DbSu_OkumaDetay(pContext);
        // Every row in the request is marked as sent by its local Id, without checking whether it
        // changed while the request was in flight.
        for (SuOkumaDetayCL detay : pGType.SuOkumaDetayCLibList) db.KayitGonderildiMiGuncelle(detay.Id, 2);
        db.close();
    }

    public static void GelenIstekSonucuSayac(Context pContext, SuSayacGType pGType, SuSayacCType pCType)
    {
        if (pGType == null || !HataYokMu(pCType == null ? null : pCType.GeriBildirim)) return;
        DbSu_SayacHavuzBaslik db = new DbSu_SayacHavuzBaslik(pContext);
        // Cevaptan önce inen liste yeni işin satırını silmiş, Id'sini başka işe vermiş olabilir: yalnız satır hâlâ o işse işlenir.
        // Sunucuya ulaşan yeni iş sunucunun işidir: satır cevaptaki Id'yi alır, üzerine girilen kapanış o işe gider.
        // Gönderim sürerken girilen kapanış (başka sonuç) gönderilmiş sayılmaz.
        for (SuSayacBaslikCL is : pGType.SuSayacBaslikCLibList)
        {
            // The row is read again by local Id because a download may have run between sending
            // and answering.
            SuSayacBaslikCL satir = db.OkuId(is.Id);
            // If server id, subscriber or topic no longer match, the Id now belongs to another job
            // and this answer is ignored.
            if (satir.MobilSayacBaslikId != is.MobilSayacBaslikId || satir.AboneNo != is.AboneNo || satir.HizmetKonuId != is.HizmetKonuId) continue;
            // A server id of 0 means the row was sent as a new job. It adopts the first id in the
            // answer, and YeniKayitMi is cleared so it is not sent as new again.
            if (is.MobilSayacBaslikId == 0 && !pCType.SuSayacBaslikCLibList.isEmpty())
            {
                satir.MobilSayacBaslikId = pCType.SuSayacBaslikCLibList.get(0).MobilSayacBaslikId;
                satir.YeniKayitMi = 0;
                db.OfflineKayit(satir);
            }
            // The row is marked as sent only if its result state still equals the one that was
            // sent. A result entered meanwhile stays pending.
            if (satir.SonucDurumId == is.SonucDurumId) db.KayitGonderildiMiGuncelle(is.Id, 2);
        }
        db.close();
    }

    public static void GelenIstekSonucuKacak(Context pContext, SuKacakGType pGType, SuKacakCType pCType)
    {
        if (pGType == null || !HataYokMu(pCType == null ? null : pCType.GeriBildirim)) return;
        DbSu_KacakHavuzBaslik db = new DbSu_KacakHavuzBaslik(pContext);
        // Sayaçtaki gibi (Kayit, Id'si olan işi önce silinen kendi satırına yazar).
        for (SuKacakBaslikCL is : pGType.SuKacakBaslikCLibList)
        {
            SuKacakBaslikCL satir = db.OkuId(is.Id);
            if (satir.MobilKacakBaslikId != is.MobilKacakBaslikId || satir.AboneNo != is.AboneNo || satir.HizmetKonuId != is.HizmetKonuId) continue;
            if (is.MobilKacakBaslikId == 0 && !pCType.SuKacakBaslikCLibList.isEmpty())
            {
                // The server id is copied from the first job in the answer. The row is then
                // deleted and rewritten through Kayit under its own Id.
                satir.MobilKacakBaslikId = pCType.SuKacakBaslikCLibList.get(0).MobilKacakBaslikId;
                db.SilId(is.Id);
                db.Kayit(satir);
            }
            // Same rule as for meter jobs: a result changed after sending keeps the row pending.
            if (satir.SonucDurumId == is.SonucDurumId) db.KayitGonderildiMiGuncelle(is.Id, 2);
        }
        db.close();
    }

    public static void GelenIstekSonucuYasalTakip(Context pContext, SuYasalTakipGType pGType, SuYasalTakipCType pCType)
    {
        if (pGType == null || !HataYokMu(pCType == null ? null : pCType.GeriBildirim)) return;
        DbSu_YasalTakipHavuzBaslik db = new DbSu_YasalTakipHavuzBaslik(pContext);
        // As with readings, every row in the request is marked by Id with no identity check.
        for (SuYasalTakipBaslikCL is : pGType.SuYasalTakipBaslikCLibList) db.KayitGonderildiMiGuncelle(is.Id, 2);
        db.close();
    }

    private static boolean HataYokMu(com.tordetec.belsoftmobil.UygulamaLib.GeriBildirim pGeriBildirim)
    {
        // Success means feedback is present and HataKodu is exactly 0. A missing GeriBildirim
        // counts as failure.
        return pGeriBildirim != null && pGeriBildirim.HataKodu == 0;
    }

    private static String ServisAdresi(String pYol)
    {
        String adres = GlobalCL.WSAdresi;
        while (adres.startsWith("http://")) adres = adres.substring(7);
        return "http://" + adres + pYol;
    }

    /**
     * Kart adaptörleri gibi: dosya yolundaki resim Base64 PNG olarak gider, okunamazsa "". Yol olmayan
     * değer resmin kendisidir (SayacYeniIsEmri resimleri Base64 saklar) ve olduğu gibi gider.
     */
    private static String ResimBase64(String pYol)
    {
        // Null, empty and non-absolute values are returned unchanged, because a value not starting
        // with "/" is treated as an image that is already Base64.
        if (pYol == null || pYol.equals("") || !pYol.startsWith("/")) return pYol;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 halves the width and height, a quarter of the pixels, which reduces
            // the payload before encoding.
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeFile(pYol, options);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value has no effect. The bitmap is recycled once its
            // bytes have been written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            bitmap.recycle();
            // Base64.DEFAULT adds line breaks to the output.
            return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        }
        catch (Exception ex)
        {
            // A file that cannot be decoded (decodeFile gives null, so compress throws) or any
            // other failure sends an empty string in place of the image.
            return "";
        }
    }
    //endregion
}
