/*
 * Runs the update download as an AsyncTask. The wait dialog appears first, and the task is
 * cancelled when no file name is set, in which case onCancelled closes the dialog and reports the
 * app as current. Otherwise the download runs in the background, publishing percentages to the
 * dialog. It returns null on success or an error text. onPostExecute either logs and shows that
 * text, or opens the installer for apkDosya, which the background step set.
 */
package com.tordetec.belsoftmobil.Utility;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GlobalCL.FtpAdresi + "/apk/" + GlobalCL.FtpDosyaAdi dosyasını uygulamanın dış dosya klasörüne indirir
 * ve paket yükleyiciyi açar (FileProvider yetkisi: paket adı + ".provider", res/xml/apk_dosya_yolu.xml).
 */
public class ApkGuncelleme extends AsyncTask<Void, Integer, String> {
    AppCompatActivity pActivity;
    ProgressDialog alert;
    /**
     * Set only after an HTTP 200 response; onPostExecute reads it only when no error text came
     * back.
     */
    File apkDosya;

    public ApkGuncelleme(AppCompatActivity pActivity) {
        this.pActivity = pActivity;
    }

    @Override
    protected void onPreExecute() {
        alert = Common.MesajBilgiGoster(pActivity, "Güncelleme İndiriliyor Lütfen Bekleyiniz...");
        // With the task cancelled, onCancelled runs instead of onPostExecute.
        if (GlobalCL.FtpDosyaAdi.trim().equals("")) { cancel(false); } //Login sürüm aynıysa dosya adını boşaltır
    }

    @Override
    protected String doInBackground(Void... voids) {
        String UrlDosyaAdi = GlobalCL.FtpAdresi + "/apk/" + GlobalCL.FtpDosyaAdi;
        if (UrlDosyaAdi.indexOf("http") == -1) { UrlDosyaAdi = "http://" + UrlDosyaAdi; }

        try {
            HttpURLConnection baglanti = (HttpURLConnection) new URL(UrlDosyaAdi).openConnection();
            // Each wait, connecting and reading, is limited to 40 seconds; a timeout ends up in
            // the catch as an error text.
            baglanti.setConnectTimeout(40000);
            baglanti.setReadTimeout(40000);
            if (baglanti.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Güncelleme Dosyası İndirilemedi (HTTP " + baglanti.getResponseCode() + ") " + UrlDosyaAdi;
            }

            // Reads -1 when the server sends no length, and then no progress is published.
            int toplam = baglanti.getContentLength();
            // Stored under the app's external files directory with the same file name, replacing
            // an earlier download.
            apkDosya = new File(pActivity.getExternalFilesDir(null), GlobalCL.FtpDosyaAdi);
            InputStream giris = baglanti.getInputStream();
            FileOutputStream cikis = new FileOutputStream(apkDosya);
            byte[] tampon = new byte[8192];
            int okunan, indirilen = 0;
            while ((okunan = giris.read(tampon)) != -1) {
                cikis.write(tampon, 0, okunan);
                indirilen += okunan;
                // Whole percent so far: 4,000,000 of 8,000,000 bytes gives 50.
                if (toplam > 0) { publishProgress(indirilen * 100 / toplam); }
            }
            cikis.close();
            giris.close();
            baglanti.disconnect();
            return null;
        } catch (Exception ex) {
            return "Güncelleme Dosyası İndirilemedi " + UrlDosyaAdi + " " + ex.getMessage();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Shown with the percent sign first, e.g. "%50".
        if (alert != null) { alert.setMessage("Güncelleme İndiriliyor %" + values[0]); }
    }

    @Override
    protected void onCancelled() {
        if (alert != null) { alert.dismiss(); }
        Common.MesajKisaGoster(pActivity, "Apk Güncel");
    }

    @Override
    protected void onPostExecute(String hata) {
        if (alert != null) { alert.dismiss(); }

        if (hata != null) {
            MobilHataCL mobilHataCL = new MobilHataCL();
            // Error code 1, with the menu as origin, is logged before the warning is shown.
            mobilHataCL.Kodu = 1;
            mobilHataCL.Aciklama = hata;
            mobilHataCL.GeldigiYerId = GlobalCL.hataMenu;
            Common.MobilHataKaydet(pActivity, mobilHataCL);
            Common.MesajUyari(pActivity, "Güncelleme", hata);
            return;
        }

        try {
            Uri apkUri = FileProvider.getUriForFile(pActivity, pActivity.getPackageName() + ".provider", apkDosya);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the app-private file through the provider
            // URI; NEW_TASK lets it start as its own task.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            pActivity.startActivity(intent);
        } catch (Exception ex) {
            Common.MesajUyari(pActivity, "Güncelleme", "Yükleme Başlatılamadı " + ex.getMessage());
        }
    }
}
