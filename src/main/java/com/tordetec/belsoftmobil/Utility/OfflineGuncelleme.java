/*
 * Downloads offline work-order and reference data from the web service on a background thread and
 * stores it in local database tables. doInBackground builds a request from the GlobalCL
 * credentials and the locally stored versions, posts it as JSON, and parses the reply into one
 * OfflineCType. It then passes that object to the Kayit methods chosen by the update id given to
 * the constructor. Each Kayit method opens its own table helper, calls TabloCreate, copies every
 * item of one reply list into a fresh row object, and stops at the first database error. Last, the
 * higher of the local and server versions may be saved back.
 */
package com.tordetec.belsoftmobil.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriEkipDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuz;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetay;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHavuzDetayHareket;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHizmetKonusu;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriHizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriIptalNedenleri;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriIseBaslamaItemListe;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriListesi;
import com.tordetec.belsoftmobil.DataBase.DbIsEmriYolTipi;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaEkran;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaStok;
import com.tordetec.belsoftmobil.DataBase.DbIseBaslamaStokKayit;
import com.tordetec.belsoftmobil.DataBase.DbKaziRuhsat;
import com.tordetec.belsoftmobil.DataBase.DbMobilVersiyon;
import com.tordetec.belsoftmobil.DataBase.DbNumBina;
import com.tordetec.belsoftmobil.DataBase.DbNumCsbm;
import com.tordetec.belsoftmobil.DataBase.DbNumIlce;
import com.tordetec.belsoftmobil.DataBase.DbNumKonut;
import com.tordetec.belsoftmobil.DataBase.DbNumMahalle;
import com.tordetec.belsoftmobil.Offline.CLib.MobilVersiyonCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetKonusuCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetTuruCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIptalNedenleriCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIsEmriListesiCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaEkranCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaItemListeCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaStokCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineKaziRuhsatCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineNumCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineYolTipiCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Offline.CType.OfflineGType;
import com.tordetec.belsoftmobil.UygulamaLib.DbSonucu;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

/**
 * AsyncTask with String parameters that doInBackground never reads, Integer progress that is never
 * published here, and a Boolean result. The three UI-thread callbacks only forward to the base
 * class, so all reporting to the user happens through Common.MesajUyari calls made from
 * doInBackground itself.
 */
public class OfflineGuncelleme  extends AsyncTask<String, Integer, Boolean> {

    /**
     * Screen whose Context is passed to every database helper, to the connectivity check, to the
     * web request and to each warning call. It is held for the whole run of the task.
     */
    AppCompatActivity activity;
    /**
     * Decides which table groups doInBackground writes. It is compared against the GlobalCL update
     * constants and is also sent to the server as pGuncelleId, so the server and the local writers
     * see the same choice.
     */
    int pVeriGuncelleId;
    /**
     * Only the value 1 makes doInBackground run TabloCreate(true) on the version table and write
     * the merged versions. Any other value leaves the stored version record untouched, even after
     * every data table has been written.
     */
    int pKontrolDeger;
    ProgressDialog dialog;

    /**
     * Only stores its arguments. No work starts until execute is called, after which
     * doInBackground runs off the main thread with these three values.
     */
    public OfflineGuncelleme(AppCompatActivity pActivity, int pGuncelleId,int pKontrolDeger)
    {
        activity         = pActivity;
        pVeriGuncelleId  = pGuncelleId;
        this.pKontrolDeger= pKontrolDeger;
    }



    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
    }

    /**
     * Does the whole download only when Common.InternetVarMi reports a connection; otherwise
     * nothing is read, sent or written. The steps run in a fixed order. The local version record
     * and two lookup tables are read first because their contents shape the request. The reply is
     * parsed next. The selected table groups are written after that, and the version record is
     * written last, after every selected group has been processed.
     */
    @Override
    protected Boolean doInBackground(String... urls) {

        Boolean sonuc = false;

        // Without a connection the method goes straight to the final return and no helper is
        // opened.
        if(Common.InternetVarMi(activity))
        {
            ProgressDialog alertMesaj = null;

            // The stored version record supplies the three version fields of the request and is
            // also the baseline for the version merge near the end. This helper stays open until
            // the close calls that follow that merge.
            DbMobilVersiyon dbMobilVersiyon = new DbMobilVersiyon(activity);
            MobilVersiyonCL mobilVersiyonCL = dbMobilVersiyon.Oku();
            // The neighbourhood table is read only to learn whether any rows already exist
            // locally. That count decides whether a NumVersiyon of zero is reported to the server
            // as 1.
            DbNumMahalle dbNumMahalle = new DbNumMahalle(activity);
            OfflineCType offlineCTypeMahalleKontrol = dbNumMahalle.Oku();
            // The same kind of check is made on the service-topic table against IemrVersiyon. This
            // helper is separate from the one opened later in the service branch and is closed at
            // the end with the other two.
            DbIsEmriHizmetKonusu dbIsEmriHizmetKonusuKontrol = new DbIsEmriHizmetKonusu(activity);
            OfflineCType offlineCTypeHizmetKonuKontrol = dbIsEmriHizmetKonusuKontrol.Oku();

            // Güncellenmiş offline veriyi almak için gönderilen data.
            OfflineGType gTypeOffline = new OfflineGType();
            // Replaced by the parsed reply before it is ever read, so this first instance is never
            // used.
            OfflineCType cTypeOffline = new OfflineCType();
            // The credentials and the team, unit and staff ids are read from static GlobalCL
            // fields, which must already hold the logged-in values when the task runs.
            gTypeOffline.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gTypeOffline.Guvenlik.Sifre        = GlobalCL.Sifre;
            gTypeOffline.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            gTypeOffline.EkipId                = GlobalCL.EkipId;
            gTypeOffline.BirimId               = GlobalCL.BirimId;
            gTypeOffline.PersonelId            = GlobalCL.PersonelId;
            // The versions are copied from the local record so the server can compare them with
            // its own. The two checks below may raise a zero value before the request is sent.
            gTypeOffline.IemrVersiyon          = mobilVersiyonCL.IemrVersiyon;
            gTypeOffline.NumVersiyon           = mobilVersiyonCL.NumVersiyon;
            gTypeOffline.MobilVersiyon         = mobilVersiyonCL.MobilVersiyon;
            gTypeOffline.pGuncelleId           = pVeriGuncelleId;
            // A version of 0 is reported as 1 when local rows exist. Example: three neighbourhood
            // rows and NumVersiyon 0 send 1; NumVersiyon 4 sends 4; an empty table with 0 sends 0.
            // Only the request changes. mobilVersiyonCL keeps its 0, and the merge below starts
            // from that stored value.
            if (offlineCTypeMahalleKontrol.OfflineNumMahalleCLibList.size() > 0 && mobilVersiyonCL.NumVersiyon==0)
                gTypeOffline.NumVersiyon = 1;
            // The same rule applies to the work-order version. Here it depends on whether the
            // local service-topic table holds any rows.
            if (offlineCTypeHizmetKonuKontrol.OfflineHizmetKonusuCLibList.size() > 0 && mobilVersiyonCL.IemrVersiyon==0)
                gTypeOffline.IemrVersiyon= 1;

            // The endpoint is built from the host held in GlobalCL.WSAdresi plus a fixed API path.
            String WSAdresi = "http://" + GlobalCL.WSAdresi + "/api/Offline/BelsoftMobilApiOfflineIsEmri";
            // The request object is serialized with Gson and sent through Common.WSIstek. The
            // result carries an error flag, an error text and the response body in GelenData,
            // which is parsed below.
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(activity, WSAdresi, new Gson().toJson(gTypeOffline));
            // A request error only produces a warning. Execution still goes on to parse GelenData
            // on the next step.
            if (wsIstekSonucu.HataVarMi)
                Common.MesajUyari(activity, "uyarı", wsIstekSonucu.HataMesaj);

            // Gelen data cType sınıfına atılıyor.
            cTypeOffline = new Gson().fromJson(wsIstekSonucu.GelenData, OfflineCType.class);
            // The reply carries its own feedback block. A positive HataKodu shows the server's
            // description, and only a value of exactly 0 lets any table be written. Example: a
            // code of -1 matches neither test, so no message is shown and nothing is stored.
            if(cTypeOffline.GeriBildirim.HataKodu > 0)
                Common.MesajUyari(activity, "Offline Hata", cTypeOffline.GeriBildirim.HataAciklama);
            if(cTypeOffline.GeriBildirim.HataKodu==0)
            {
                // Ekip detay tablosu create ediliyor.
                DbIsEmriEkipDetay dbIsEmriEkipDetay = new DbIsEmriEkipDetay(activity);
                // The team detail and stock record tables are created for every reply with code 0,
                // whatever update id was chosen. A non-empty returned string is the database error
                // text and is only reported; it does not stop the steps that follow.
                String VtHataAciklama = dbIsEmriEkipDetay.TabloCreate(false);
                if (VtHataAciklama.length() > 0)
                    Common.MesajUyari(activity, "Uyarı", VtHataAciklama);

                // Stok tablosu create ediliyor.
                DbIseBaslamaStokKayit dbIseBaslamaStokKayit = new DbIseBaslamaStokKayit(activity);
                String VtHataAciklamaStok = dbIseBaslamaStokKayit.TabloCreate(false);
                if (VtHataAciklamaStok.length() > 0)
                    Common.MesajUyari(activity, "Uyarı", VtHataAciklamaStok);

                // Work-order group, run for the full update or the work-order update. The four
                // writers run in this order: list, pools, pool details, detail movements. Their
                // boolean results are not checked, so a failure in one is reported by that writer
                // but does not stop the next one.
                if (pVeriGuncelleId == GlobalCL.offlineTumVeriGuncelle ||
                        pVeriGuncelleId == GlobalCL.offlineIsEmriVeriGuncelle)
                {
                    // Each writer opens and closes its own helper and receives the same parsed
                    // reply object.
                    OfflineIsEmriListesiKayit(cTypeOffline, activity);
                    OfflineHavuzKayit(cTypeOffline, activity);
                    OfflineHavuzDetayKayit(cTypeOffline, activity);
                    OfflineHavuzDetayHareketKayit(cTypeOffline, activity);
                }

                // Start-of-work group, run for the full update or the start-of-work update. The
                // item list and the stock list are written only when the reply has rows and the
                // local table is still empty. Example: a reply with 20 stock items while 5 stock
                // rows exist locally writes nothing to that table. The screen definitions further
                // down have no such check.
                if (pVeriGuncelleId == GlobalCL.offlineTumVeriGuncelle ||
                        pVeriGuncelleId == GlobalCL.offlineIsEmriIseBaslamaVeriGuncelle) {
                    // Yerel tablo boşsa gelen veri kaydediliyor.
                    if (cTypeOffline.OfflineIseBaslamaItemListeCLibList.size() > 0) {
                        // A separate helper is opened only to count the existing rows.
                        // OfflineIseBaslamaItemListesiKayit opens its own helper on the same
                        // table.
                        DbIsEmriIseBaslamaItemListe isEmriIseBaslamaItemListe = new DbIsEmriIseBaslamaItemListe(activity);
                        OfflineCType offlineCTypeIseBaslamaItem = isEmriIseBaslamaItemListe.Oku();
                        // Only a completely empty local table lets the reply rows in. A single
                        // existing row blocks the whole list for this run.
                        if (offlineCTypeIseBaslamaItem.OfflineIseBaslamaItemListeCLibList.size() == 0)
                            OfflineIseBaslamaItemListesiKayit(cTypeOffline, activity);
                    }
                    // The same empty-table rule applies to stock: rows are written only when the
                    // reply has stock items and the local stock table has none.
                    if (cTypeOffline.OfflineIseBaslamaStokCLibList.size() > 0) {
                        DbIseBaslamaStok dbIseBaslamaStok = new DbIseBaslamaStok(activity);
                        OfflineCType offlineCTypeIseBaslamaStok = dbIseBaslamaStok.Oku();
                        if (offlineCTypeIseBaslamaStok.OfflineIseBaslamaStokCLibList.size() == 0)
                            OfflineIseBaslamaStokKayit(cTypeOffline, activity);
                    }
                    // Screen definitions are written on every pass through this branch, even when
                    // the reply list is empty. The writer calls TabloCreate(true) before
                    // inserting.
                    OfflineIseBaslamaEkranKayit(cTypeOffline, activity);
                }

                // Service reference group: topics, types, cancel reasons and road types. Each list
                // is written only when the reply has rows for it and the matching local table is
                // empty, so a table that already has content keeps it unchanged.
                if (pVeriGuncelleId == GlobalCL.offlineTumVeriGuncelle ||
                        pVeriGuncelleId == GlobalCL.offlineIsEmriHizmetVeriGuncelle) {
                    // Yerel tablo boşsa gelen veri kaydediliyor.
                    if (cTypeOffline.OfflineHizmetKonusuCLibList.size() > 0) {
                        // This read uses a fresh helper, not the dbIsEmriHizmetKonusuKontrol one
                        // opened at the start, which stays open until the end.
                        DbIsEmriHizmetKonusu dbIsEmriHizmetKonusu = new DbIsEmriHizmetKonusu(activity);
                        OfflineCType offlineCTypeHizmetKonu = dbIsEmriHizmetKonusu.Oku();
                        // The counting helper is closed before the writer opens its own helper on
                        // the same table. The three checks that follow use the same read, close,
                        // then write order.
                        dbIsEmriHizmetKonusu.close();
                        if (offlineCTypeHizmetKonu.OfflineHizmetKonusuCLibList.size() == 0) {
                           OfflineHizmetKonusuKayit(cTypeOffline, activity);
                        }
                    }
                    if (cTypeOffline.OfflineHizmetTuruCLibList.size() > 0) {
                        DbIsEmriHizmetTuru dbIsEmriHizmetTuru = new DbIsEmriHizmetTuru(activity);
                        OfflineCType offlineCTypeHizmetTuru = dbIsEmriHizmetTuru.Oku();
                        dbIsEmriHizmetTuru.close();
                        if (offlineCTypeHizmetTuru.OfflineHizmetTuruCLibList.size() == 0) {
                           OfflineHizmetTuruKayit(cTypeOffline, activity);
                        }
                    }
                    if (cTypeOffline.OfflineIptalNedenleriCLibList.size() > 0) {
                        DbIsEmriIptalNedenleri dbIsEmriIptalNedenleri = new DbIsEmriIptalNedenleri(activity);
                        OfflineCType offlineCTypeIptalNedenleri = dbIsEmriIptalNedenleri.Oku();
                        dbIsEmriIptalNedenleri.close();
                        if (offlineCTypeIptalNedenleri.OfflineIptalNedenleriCLibList.size() == 0) {
                            OfflineIptalNedenleriKayit(cTypeOffline, activity);
                        }
                    }
                    if (cTypeOffline.OfflineYolTipiCLibList.size() > 0) {
                        DbIsEmriYolTipi dbIsEmriYolTipi = new DbIsEmriYolTipi(activity);
                        OfflineCType offlineCTypeYolTipi = dbIsEmriYolTipi.Oku();
                        dbIsEmriYolTipi.close();
                        if (offlineCTypeYolTipi.OfflineYolTipiCLibList.size() == 0) {
                            OfflineYolTipiKayit(cTypeOffline, activity);
                        }
                    }
                }

                // Address-numbering group. Unlike the reference groups, it does not check whether
                // the local tables are empty. It runs only when the reply's neighbourhood list has
                // rows, so district, street and building rows in a reply with no neighbourhoods
                // are not written.
                if (pVeriGuncelleId == GlobalCL.offlineTumVeriGuncelle ||
                        pVeriGuncelleId == GlobalCL.offlineIsEmriNumaratajVeriGuncelle) {
                    if (cTypeOffline.OfflineNumMahalleCLibList.size() > 0)
                        OfflineNumaratajKayit(cTypeOffline, activity);
                }

                // Mobil versiyon artıyor.
                MobilVersiyonCL mobilVersiyonCLKayit = new MobilVersiyonCL();
                // The new version record starts as a copy of the stored values, not of the values
                // that may have been raised in the request.
                mobilVersiyonCLKayit.MobilVersiyon   = mobilVersiyonCL.MobilVersiyon;
                mobilVersiyonCLKayit.IemrVersiyon    = mobilVersiyonCL.IemrVersiyon;
                mobilVersiyonCLKayit.NumVersiyon     = mobilVersiyonCL.NumVersiyon;
                // Each of the three versions takes the larger of the stored value and the server
                // value, and only the first server entry (index 0) is read. Example: stored
                // IemrVersiyon 3 and server 5 gives 5; stored NumVersiyon 4 and server 2 keeps 4.
                // An empty server list leaves all three unchanged.
                if (cTypeOffline.MobilVersiyonCLibList.size() > 0) {
                    if(cTypeOffline.MobilVersiyonCLibList.get(0).MobilVersiyon>mobilVersiyonCL.MobilVersiyon)
                        mobilVersiyonCLKayit.MobilVersiyon = cTypeOffline.MobilVersiyonCLibList.get(0).MobilVersiyon;
                    if(cTypeOffline.MobilVersiyonCLibList.get(0).IemrVersiyon>mobilVersiyonCL.IemrVersiyon)
                        mobilVersiyonCLKayit.IemrVersiyon = cTypeOffline.MobilVersiyonCLibList.get(0).IemrVersiyon;
                    if(cTypeOffline.MobilVersiyonCLibList.get(0).NumVersiyon>mobilVersiyonCL.NumVersiyon)
                        mobilVersiyonCLKayit.NumVersiyon = cTypeOffline.MobilVersiyonCLibList.get(0).NumVersiyon;
                }

                // With pKontrolDeger equal to 1, the merged record is written through Kayit, and
                // neither call's result is checked. With any other value the merged record is
                // built but never stored.
                if (pKontrolDeger==1) {
                    //Mobil versiyon yeniden kaydediliyor.
                    dbMobilVersiyon.TabloCreate(true);
                    dbMobilVersiyon.Kayit(mobilVersiyonCLKayit);
                }

                // The three helpers opened before the request are closed here, after the version
                // table has been written.
                dbNumMahalle.close();
                dbMobilVersiyon.close();
                dbIsEmriHizmetKonusuKontrol.close();
                if (pKontrolDeger!=0 && alertMesaj != null)
                    alertMesaj.dismiss();
            }
        }

        return sonuc;
    }

    /**
     * Upserts the work-order list, keyed on HavuzDetayId. TabloCreate(false) runs first. Then each
     * reply item is checked with TablodaKayitVarMi: a key that is found gets an update, and a new
     * key gets a full insert. The first failed update or insert is reported and the method returns
     * false. Rows written by earlier iterations are not undone here. An empty reply list just
     * closes the helper and returns true.
     */
    public boolean OfflineIsEmriListesiKayit(OfflineCType cTypeOffline, Context context)
    {
        // İş emri listesi tablosu create ediliyor.
        DbIsEmriListesi dbIsEmriListesi = new DbIsEmriListesi(context);
        String VtHataAciklama = dbIsEmriListesi.TabloCreate(false);
        // Any non-empty text means failure, reported before returning false. An empty string means
        // the table can be used.
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        // İş emri listesi tabloya insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineIsEmriListesiCLibList.size(); i++) {
            // Kayıt varsa update, yoksa insert ediliyor.
            if (dbIsEmriListesi.TablodaKayitVarMi(cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HavuzDetayId)) {
                // The update passes the key plus eleven fields: the service ids, the team status,
                // and the descriptive and name texts. Person, address and arrival-time fields are
                // sent only on insert, through the object built below.
                DbSonucu dbSonucu = dbIsEmriListesi.IsEmriListesiUpdate(
                        cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HavuzDetayId,
                        cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrHizmetTuruId,
                        cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrHizmetKonusuId,
                        cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrEkipDurumId,
                        cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BilgiAciklama,
                        cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Aciklama,
                        cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetTuruAdi,
                        cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetKonuAdi,
                        cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetAciklamasi,
                        cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetAdi,
                        cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetKonusuAdi,
                        cTypeOffline.OfflineIsEmriListesiCLibList.get(i).KonuMetin);
                if(dbSonucu.HataVarMi) {
                    Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                    return false;
                }
            } else {
                // A fresh row object is filled field by field from the reply item, and that
                // object, not the reply item, is handed to Kayit.
                OfflineIsEmriListesiCL offlineIsEmriListesiCLib =  new OfflineIsEmriListesiCL();
                offlineIsEmriListesiCLib.CrmId                  = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).CrmId;
                offlineIsEmriListesiCLib.HavuzDetayId           = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HavuzDetayId;
                offlineIsEmriListesiCLib.HavuzId                = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HavuzId;
                offlineIsEmriListesiCLib.IemrHizmetTuruId       = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrHizmetTuruId;
                offlineIsEmriListesiCLib.IemrHizmetKonusuId     = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrHizmetKonusuId;
                offlineIsEmriListesiCLib.EkipId                 = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).EkipId;
                offlineIsEmriListesiCLib.EkipCavusId            = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).EkipCavusId;
                offlineIsEmriListesiCLib.GelisTarihi            = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).GelisTarihi;
                offlineIsEmriListesiCLib.GelisSaat              = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).GelisSaat;
                offlineIsEmriListesiCLib.IemrEkipDurumId        = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).IemrEkipDurumId;
                offlineIsEmriListesiCLib.Aciliyet               = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Aciliyet;
                offlineIsEmriListesiCLib.BirimId                = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BirimId;
                offlineIsEmriListesiCLib.BirimAdi               = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BirimAdi;
                offlineIsEmriListesiCLib.BilgiAciklama          = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BilgiAciklama;
                offlineIsEmriListesiCLib.Aciklama               = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Aciklama;
                offlineIsEmriListesiCLib.HizmetTuruAdi          = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetTuruAdi;
                offlineIsEmriListesiCLib.HizmetKonuAdi          = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetKonuAdi;
                offlineIsEmriListesiCLib.CrmSicilId             = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).CrmSicilId;
                offlineIsEmriListesiCLib.TcKimlikNo             = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).TcKimlikNo;
                offlineIsEmriListesiCLib.Adi                    = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Adi;
                offlineIsEmriListesiCLib.Soyadi                 = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Soyadi;
                offlineIsEmriListesiCLib.CepTelefonu            = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).CepTelefonu;
                offlineIsEmriListesiCLib.AcikAdres              = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).AcikAdres;
                offlineIsEmriListesiCLib.BasvuruKodu            = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BasvuruKodu;
                offlineIsEmriListesiCLib.BasvuruYil             = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BasvuruYil;
                offlineIsEmriListesiCLib.BasvuruTarihiText      = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BasvuruTarihiText;
                offlineIsEmriListesiCLib.NumIlceId              = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumIlceId;
                offlineIsEmriListesiCLib.NumMahalleId           = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumMahalleId;
                offlineIsEmriListesiCLib.NumCsbmId              = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumCsbmId;
                offlineIsEmriListesiCLib.NumBinaId              = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumBinaId;
                offlineIsEmriListesiCLib.NumBagimsizBolumId     = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).NumBagimsizBolumId;
                offlineIsEmriListesiCLib.AdresTarifi            = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).AdresTarifi;
                offlineIsEmriListesiCLib.Gizli                  = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).Gizli;
                offlineIsEmriListesiCLib.HizmetAciklamasi       = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetAciklamasi;
                offlineIsEmriListesiCLib.AciliyetDeger          = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).AciliyetDeger;
                offlineIsEmriListesiCLib.HizmetAdi              = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetAdi;
                offlineIsEmriListesiCLib.HizmetKonusuAdi        = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).HizmetKonusuAdi;
                offlineIsEmriListesiCLib.KonuMetin              = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).KonuMetin;
                offlineIsEmriListesiCLib.BasvuruAdet            = cTypeOffline.OfflineIsEmriListesiCLibList.get(i).BasvuruAdet;

                // The insert result is checked the same way as the update result: the error text
                // is reported and the loop ends with false.
                DbSonucu dbSonucu = dbIsEmriListesi.Kayit(offlineIsEmriListesiCLib);
                if(dbSonucu.HataVarMi) {
                    Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                    return false;
                }
            }
        }
        // Reached only when every item was written without error.
        dbIsEmriListesi.close();
        return true;
    }

    /**
     * Upserts work pools, keyed on Id. It follows the same steps: table creation, an update for
     * known ids, an insert for new ones, and a return of false at the first database error. Rows
     * already written stay in place when a later item fails.
     */
    public boolean OfflineHavuzKayit(OfflineCType cTypeOffline, Context context)
    {
        // İşlenecek havuzlar Create ediliyor.
        DbIsEmriHavuz dbIsEmriHavuz = new DbIsEmriHavuz(context);
        String VtHataAciklama = dbIsEmriHavuz.TabloCreate(false);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        // İşlenecek havuzlar tabloya insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineHavuzCLibList.size(); i++) {
            // Kayıt varsa update, yoksa insert ediliyor.
            if (dbIsEmriHavuz.TablodaKayitVarMi(cTypeOffline.OfflineHavuzCLibList.get(i).Id)) {
                // The update passes the id and twelve fields covering service, pool state,
                // transfer, reading, finish and merge data. The order, address, cancel, parent and
                // subscriber fields reach the table only on insert.
                DbSonucu dbSonucu = dbIsEmriHavuz.IsEmriHavuzUpdate(
                        cTypeOffline.OfflineHavuzCLibList.get(i).Id,
                        cTypeOffline.OfflineHavuzCLibList.get(i).IemrHizmetTuruId,
                        cTypeOffline.OfflineHavuzCLibList.get(i).IemrHizmetKonusuId,
                        cTypeOffline.OfflineHavuzCLibList.get(i).IemrHavuzDurumId,
                        cTypeOffline.OfflineHavuzCLibList.get(i).TransferedenBirimId,
                        cTypeOffline.OfflineHavuzCLibList.get(i).OkumaPersonelId,
                        cTypeOffline.OfflineHavuzCLibList.get(i).OkumaTarihi,
                        cTypeOffline.OfflineHavuzCLibList.get(i).OkumaSaat,
                        cTypeOffline.OfflineHavuzCLibList.get(i).BitisTarihi,
                        cTypeOffline.OfflineHavuzCLibList.get(i).BitisSaat,
                        cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirilenHavuzId,
                        cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirilenPersonelId,
                        cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirmeTarihi
                );
                if(dbSonucu.HataVarMi) {
                    Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                    return false;
                }
            } else {
                // The insert copies every field of the reply item into a new OfflineHavuzCL,
                // including those the update leaves out.
                OfflineHavuzCL offlineHavuzCLib         = new OfflineHavuzCL();
                offlineHavuzCLib.Id                     = cTypeOffline.OfflineHavuzCLibList.get(i).Id;
                offlineHavuzCLib.Sira                   = cTypeOffline.OfflineHavuzCLibList.get(i).Sira;
                offlineHavuzCLib.GtntBirimId            = cTypeOffline.OfflineHavuzCLibList.get(i).GtntBirimId;
                offlineHavuzCLib.IemrHizmetTuruId       = cTypeOffline.OfflineHavuzCLibList.get(i).IemrHizmetTuruId;
                offlineHavuzCLib.IemrHizmetKonusuId     = cTypeOffline.OfflineHavuzCLibList.get(i).IemrHizmetKonusuId;
                offlineHavuzCLib.IemrHavuzDurumId       = cTypeOffline.OfflineHavuzCLibList.get(i).IemrHavuzDurumId;
                offlineHavuzCLib.TransferedenBirimId    = cTypeOffline.OfflineHavuzCLibList.get(i).TransferedenBirimId;
                offlineHavuzCLib.NumIlceId              = cTypeOffline.OfflineHavuzCLibList.get(i).NumIlceId;
                offlineHavuzCLib.NumMahalleId           = cTypeOffline.OfflineHavuzCLibList.get(i).NumMahalleId;
                offlineHavuzCLib.NumCsbmId              = cTypeOffline.OfflineHavuzCLibList.get(i).NumCsbmId;
                offlineHavuzCLib.NumBinaId              = cTypeOffline.OfflineHavuzCLibList.get(i).NumBinaId;
                offlineHavuzCLib.NumBagimsizBolumId     = cTypeOffline.OfflineHavuzCLibList.get(i).NumBagimsizBolumId;
                offlineHavuzCLib.AdresTarifi            = cTypeOffline.OfflineHavuzCLibList.get(i).AdresTarifi;
                offlineHavuzCLib.AcikAdres              = cTypeOffline.OfflineHavuzCLibList.get(i).AcikAdres;
                offlineHavuzCLib.OkumaPersonelId        = cTypeOffline.OfflineHavuzCLibList.get(i).OkumaPersonelId;
                offlineHavuzCLib.OkumaTarihi            = cTypeOffline.OfflineHavuzCLibList.get(i).OkumaTarihi;
                offlineHavuzCLib.OkumaSaat              = cTypeOffline.OfflineHavuzCLibList.get(i).OkumaSaat;
                offlineHavuzCLib.GelisTarihi            = cTypeOffline.OfflineHavuzCLibList.get(i).GelisTarihi;
                offlineHavuzCLib.GelisSaat              = cTypeOffline.OfflineHavuzCLibList.get(i).GelisSaat;
                offlineHavuzCLib.BitisTarihi            = cTypeOffline.OfflineHavuzCLibList.get(i).BitisTarihi;
                offlineHavuzCLib.BitisSaat              = cTypeOffline.OfflineHavuzCLibList.get(i).BitisSaat;
                offlineHavuzCLib.ParentId               = cTypeOffline.OfflineHavuzCLibList.get(i).ParentId;
                offlineHavuzCLib.AboneId                = cTypeOffline.OfflineHavuzCLibList.get(i).AboneId;
                offlineHavuzCLib.Bilgi                  = cTypeOffline.OfflineHavuzCLibList.get(i).Bilgi;
                offlineHavuzCLib.IptalEdenPersonelId    = cTypeOffline.OfflineHavuzCLibList.get(i).IptalEdenPersonelId;
                offlineHavuzCLib.IptalTarihi            = cTypeOffline.OfflineHavuzCLibList.get(i).IptalTarihi;
                offlineHavuzCLib.IptalSaat              = cTypeOffline.OfflineHavuzCLibList.get(i).IptalSaat;
                offlineHavuzCLib.IptalAciklama          = cTypeOffline.OfflineHavuzCLibList.get(i).IptalAciklama;
                offlineHavuzCLib.IslemHavuzDurumId      = cTypeOffline.OfflineHavuzCLibList.get(i).IslemHavuzDurumId;
                offlineHavuzCLib.BirlestirilenHavuzId   = cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirilenHavuzId;
                offlineHavuzCLib.BirlestirilenPersonelId= cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirilenPersonelId;
                offlineHavuzCLib.BirlestirmeTarihi      = cTypeOffline.OfflineHavuzCLibList.get(i).BirlestirmeTarihi;
                DbSonucu dbSonucu = dbIsEmriHavuz.Kayit(offlineHavuzCLib);
                if(dbSonucu.HataVarMi) {
                    Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                    return false;
                }
            }
        }
        dbIsEmriHavuz.close();
        return true;
    }

    /**
     * Upserts pool details, keyed on Id, with the same rules: create the table, update or insert
     * each item, and stop at the first error. Its update covers the service, team status, reading,
     * finish and cancel fields.
     */
    public boolean OfflineHavuzDetayKayit(OfflineCType cTypeOffline, Context context)
    {
        // Havuz detay tablosu create ediliyor.
        DbIsEmriHavuzDetay dbIsEmriHavuzDetay = new DbIsEmriHavuzDetay(context);
        String VtHataAciklama = dbIsEmriHavuzDetay.TabloCreate(false);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        // Havuz detayları tabloya insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineHavuzDetayCLibList.size(); i++) {
            // Kayıt varsa update, yoksa insert ediliyor.
            if (dbIsEmriHavuzDetay.TablodaKayitVarMi(cTypeOffline.OfflineHavuzDetayCLibList.get(i).Id)) {
                DbSonucu dbSonucu = dbIsEmriHavuzDetay.IsEmriHavuzDetayUpdate(
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).Id,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHizmetTuruId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHizmetKonusuId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrEkipDurumId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaPersonelId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaTarihi,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaSaat,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).BitisTarihi,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).BitisSaat,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalEdenPersonelId,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalTarihi,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalSaat,
                        cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalSaat);
                if(dbSonucu.HataVarMi) {
                    Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                    return false;
                }
            } else {
                // The insert also carries the IemrHavuzId pool link, the team and sergeant ids,
                // the urgency status, the arrival time, the notes and the cancel description,
                // which the update call does not pass.
                OfflineHavuzDetayCL offlineHavuzDetayCLib   = new OfflineHavuzDetayCL();
                offlineHavuzDetayCLib.Id                    = cTypeOffline.OfflineHavuzDetayCLibList.get(i).Id;
                offlineHavuzDetayCLib.Sira                  = cTypeOffline.OfflineHavuzDetayCLibList.get(i).Sira;
                offlineHavuzDetayCLib.IemrHavuzId           = cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHavuzId;
                offlineHavuzDetayCLib.IemrHizmetTuruId      = cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHizmetTuruId;
                offlineHavuzDetayCLib.IemrHizmetKonusuId    = cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrHizmetKonusuId;
                offlineHavuzDetayCLib.CrmAciliyetDurumId    = cTypeOffline.OfflineHavuzDetayCLibList.get(i).CrmAciliyetDurumId;
                offlineHavuzDetayCLib.GtntEkipId            = cTypeOffline.OfflineHavuzDetayCLibList.get(i).GtntEkipId;
                offlineHavuzDetayCLib.EkipCavusId           = cTypeOffline.OfflineHavuzDetayCLibList.get(i).EkipCavusId;
                offlineHavuzDetayCLib.IemrEkipDurumId       = cTypeOffline.OfflineHavuzDetayCLibList.get(i).IemrEkipDurumId;
                offlineHavuzDetayCLib.GelisTarihi           = cTypeOffline.OfflineHavuzDetayCLibList.get(i).GelisTarihi;
                offlineHavuzDetayCLib.GelisSaat             = cTypeOffline.OfflineHavuzDetayCLibList.get(i).GelisSaat;
                offlineHavuzDetayCLib.OkumaPersonelId       = cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaPersonelId;
                offlineHavuzDetayCLib.OkumaTarihi           = cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaTarihi;
                offlineHavuzDetayCLib.OkumaSaat             = cTypeOffline.OfflineHavuzDetayCLibList.get(i).OkumaSaat;
                offlineHavuzDetayCLib.BitisTarihi           = cTypeOffline.OfflineHavuzDetayCLibList.get(i).BitisTarihi;
                offlineHavuzDetayCLib.BitisSaat             = cTypeOffline.OfflineHavuzDetayCLibList.get(i).BitisSaat;
                offlineHavuzDetayCLib.Aciklama              = cTypeOffline.OfflineHavuzDetayCLibList.get(i).Aciklama;
                offlineHavuzDetayCLib.IslemHavuzDurumId     = cTypeOffline.OfflineHavuzDetayCLibList.get(i).IslemHavuzDurumId;
                offlineHavuzDetayCLib.IptalEdenPersonelId   = cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalEdenPersonelId;
                offlineHavuzDetayCLib.IptalTarihi           = cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalTarihi;
                offlineHavuzDetayCLib.IptalSaat             = cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalSaat;
                offlineHavuzDetayCLib.IptalAciklama         = cTypeOffline.OfflineHavuzDetayCLibList.get(i).IptalAciklama;
                DbSonucu dbSonucu = dbIsEmriHavuzDetay.Kayit(offlineHavuzDetayCLib);
                if(dbSonucu.HataVarMi) {
                    Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                    return false;
                }
            }
        }
        dbIsEmriHavuzDetay.close();
        return true;
    }

    /**
     * Detail movements are insert-only. An id that TablodaKayitVarMi reports as present is skipped
     * and never updated, so a movement already stored keeps its local values even if the reply
     * differs.
     */
    public boolean OfflineHavuzDetayHareketKayit(OfflineCType cTypeOffline, Context context)
    {
        // Havuz detay hareketi create ediliyor.
        DbIsEmriHavuzDetayHareket dbIsEmriHavuzDetayHareket = new DbIsEmriHavuzDetayHareket(context);
        String VtHataAciklama = dbIsEmriHavuzDetayHareket.TabloCreate(false);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        // İşlenecek havuz detay hareket tabloya insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineHavuzDetayHareketCLibList.size(); i++) {
            // A skipped item raises no message and does not affect the return value.
            if (!dbIsEmriHavuzDetayHareket.TablodaKayitVarMi(cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Id)) {
                OfflineHavuzDetayHareketCL offlineHavuzDetayHareketCLib = new OfflineHavuzDetayHareketCL();
                offlineHavuzDetayHareketCLib.Id                         = cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Id;
                offlineHavuzDetayHareketCLib.HavuzDetayId               = cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).HavuzDetayId;
                offlineHavuzDetayHareketCLib.Tarih                      = cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Tarih;
                offlineHavuzDetayHareketCLib.Saat                       = cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Saat;
                offlineHavuzDetayHareketCLib.Aciklama                   = cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).Aciklama;
                offlineHavuzDetayHareketCLib.IemrEkipDurumId            = cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).IemrEkipDurumId;
                offlineHavuzDetayHareketCLib.KoordinatX                 = cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).KoordinatX;
                offlineHavuzDetayHareketCLib.KoordinatY                 = cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).KoordinatY;
                offlineHavuzDetayHareketCLib.IemrEkipDurumId            = cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).IemrEkipDurumId;
                offlineHavuzDetayHareketCLib.BitisTarihi                = cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).BitisTarihi;
                offlineHavuzDetayHareketCLib.BitisSaati                 = cTypeOffline.OfflineHavuzDetayHareketCLibList.get(i).BitisSaati;
                DbSonucu dbSonucu = dbIsEmriHavuzDetayHareket.Kayit(offlineHavuzDetayHareketCLib);
                if(dbSonucu.HataVarMi) {
                    Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                    return false;
                }
            }
        }
        dbIsEmriHavuzDetayHareket.close();
        return true;
    }

    /**
     * Writes every item of the reply list without any existence check. doInBackground calls it
     * only when the local item table is empty, which is what prevents duplicate rows there.
     * TabloCreate(false) runs first, and a creation error returns false before any insert.
     */
    public boolean OfflineIseBaslamaItemListesiKayit(OfflineCType cTypeOffline, Context context)
    {
        // İşe başlama item listesi create ediliyor.
        DbIsEmriIseBaslamaItemListe dbIsEmriIseBaslamaItemListe = new DbIsEmriIseBaslamaItemListe(context);
        String VtHataAciklama = dbIsEmriIseBaslamaItemListe.TabloCreate(false);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        // İşe başlama item listesi tabloya insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineIseBaslamaItemListeCLibList.size(); i++) {
            // Four fields per item: Id, Sira, Adi and HizmetKonuDetayId.
            OfflineIseBaslamaItemListeCL offlineIseBaslamaItemListeCL = new OfflineIseBaslamaItemListeCL();
            offlineIseBaslamaItemListeCL.Id                     = cTypeOffline.OfflineIseBaslamaItemListeCLibList.get(i).Id;
            offlineIseBaslamaItemListeCL.Sira                   = cTypeOffline.OfflineIseBaslamaItemListeCLibList.get(i).Sira;
            offlineIseBaslamaItemListeCL.Adi                    = cTypeOffline.OfflineIseBaslamaItemListeCLibList.get(i).Adi;
            offlineIseBaslamaItemListeCL.HizmetKonuDetayId      = cTypeOffline.OfflineIseBaslamaItemListeCLibList.get(i).HizmetKonuDetayId;
            DbSonucu dbSonucu = dbIsEmriIseBaslamaItemListe.Kayit(offlineIseBaslamaItemListeCL);
            if (dbSonucu.HataVarMi) {
                Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }
        dbIsEmriIseBaslamaItemListe.close();
        return true;
    }

    /**
     * Stock items are written as Id and Adi pairs, using the same create-then-insert-all pattern.
     * It is called only when the local stock table is empty, and stops with false at the first
     * failed insert.
     */
    public boolean OfflineIseBaslamaStokKayit(OfflineCType cTypeOffline, Context context)
    {
        // Stok tablosu create ediliyor.
        DbIseBaslamaStok dbIseBaslamaStok = new DbIseBaslamaStok(context);
        String VtHataAciklama = dbIseBaslamaStok.TabloCreate(false);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        // Stoklar tabloya insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineIseBaslamaStokCLibList.size(); i++) {
            OfflineIseBaslamaStokCL offlineIseBaslamaStokCL = new OfflineIseBaslamaStokCL();
            offlineIseBaslamaStokCL.Id          = cTypeOffline.OfflineIseBaslamaStokCLibList.get(i).Id;
            offlineIseBaslamaStokCL.Adi         = cTypeOffline.OfflineIseBaslamaStokCLibList.get(i).Adi;
            DbSonucu dbSonucu = dbIseBaslamaStok.Kayit(offlineIseBaslamaStokCL);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }
        dbIseBaslamaStok.close();
        return true;
    }

    /**
     * Service topics. TabloCreate is called with true here, unlike the work-order tables, and
     * every reply item is inserted without an existence check. The first failed insert is reported
     * and ends the method with false.
     */
    public boolean OfflineHizmetKonusuKayit(OfflineCType cTypeOffline, Context context)
    {
        // Hizmet konusu tablosu create ediliyor.
        DbIsEmriHizmetKonusu dbIsEmriHizmetKonusu = new DbIsEmriHizmetKonusu(context);
        String VtHataAciklama = dbIsEmriHizmetKonusu.TabloCreate(true);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        // Hizmet konusu tabloya insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineHizmetKonusuCLibList.size(); i++) {
            // Besides Id, Adi and the parent HizmetTuruId, each row carries IlceZorunlu,
            // MahalleZorunlu, CsbmZorunlu, BinaZorunlu, KonutZorunlu and KaziDurumu exactly as
            // received.
            OfflineHizmetKonusuCL offlineHizmetKonusuCLib =  new OfflineHizmetKonusuCL();
            offlineHizmetKonusuCLib.Id              = cTypeOffline.OfflineHizmetKonusuCLibList.get(i).Id;
            offlineHizmetKonusuCLib.Adi             = cTypeOffline.OfflineHizmetKonusuCLibList.get(i).Adi;
            offlineHizmetKonusuCLib.HizmetTuruId    = cTypeOffline.OfflineHizmetKonusuCLibList.get(i).HizmetTuruId;
            offlineHizmetKonusuCLib.IlceZorunlu     = cTypeOffline.OfflineHizmetKonusuCLibList.get(i).IlceZorunlu;
            offlineHizmetKonusuCLib.MahalleZorunlu  = cTypeOffline.OfflineHizmetKonusuCLibList.get(i).MahalleZorunlu;
            offlineHizmetKonusuCLib.CsbmZorunlu     = cTypeOffline.OfflineHizmetKonusuCLibList.get(i).CsbmZorunlu;
            offlineHizmetKonusuCLib.BinaZorunlu     = cTypeOffline.OfflineHizmetKonusuCLibList.get(i).BinaZorunlu;
            offlineHizmetKonusuCLib.KonutZorunlu    = cTypeOffline.OfflineHizmetKonusuCLibList.get(i).KonutZorunlu;
            offlineHizmetKonusuCLib.KaziDurumu      = cTypeOffline.OfflineHizmetKonusuCLibList.get(i).KaziDurumu;
            DbSonucu dbSonucu = dbIsEmriHizmetKonusu.Kayit(offlineHizmetKonusuCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }
        dbIsEmriHizmetKonusu.close();
        return true;
    }

    /**
     * Service types are written as Id and Adi pairs, with the same TabloCreate(true) and
     * insert-all steps as service topics. A creation or insert error is reported and returns
     * false.
     */
    public boolean OfflineHizmetTuruKayit(OfflineCType cTypeOffline, Context context)
    {
        // Hizmet turu tablosu create ediliyor.
        DbIsEmriHizmetTuru dbIsEmriHizmetTuru = new DbIsEmriHizmetTuru(context);
        String VtHataAciklama = dbIsEmriHizmetTuru.TabloCreate(true);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        // Hizmet turu tabloya insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineHizmetTuruCLibList.size(); i++) {
            OfflineHizmetTuruCL offlineHizmetTuruCLib = new OfflineHizmetTuruCL();
            offlineHizmetTuruCLib.Id        = cTypeOffline.OfflineHizmetTuruCLibList.get(i).Id;
            offlineHizmetTuruCLib.Adi       = cTypeOffline.OfflineHizmetTuruCLibList.get(i).Adi;
            DbSonucu dbSonucu = dbIsEmriHizmetTuru.Kayit(offlineHizmetTuruCLib);
           if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }
        dbIsEmriHizmetTuru.close();
        return true;
    }

    /**
     * Cancel reasons carry Tip and TipAdi besides Id and Adi. They follow the same
     * TabloCreate(true), insert-all and stop-at-first-error steps.
     */
    public boolean OfflineIptalNedenleriKayit(OfflineCType cTypeOffline, Context context)
    {
        // İptal nedenleri tablosu create ediliyor.
        DbIsEmriIptalNedenleri dbIsEmriIptalNedenleri = new DbIsEmriIptalNedenleri(context);
        String VtHataAciklama = dbIsEmriIptalNedenleri.TabloCreate(true);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        // İptal nedenleri tabloya insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineIptalNedenleriCLibList.size(); i++) {
            OfflineIptalNedenleriCL OfflineIptalNedenleriCLib = new OfflineIptalNedenleriCL();
            OfflineIptalNedenleriCLib.Id        = cTypeOffline.OfflineIptalNedenleriCLibList.get(i).Id;
            OfflineIptalNedenleriCLib.Adi       = cTypeOffline.OfflineIptalNedenleriCLibList.get(i).Adi;
            OfflineIptalNedenleriCLib.Tip       = cTypeOffline.OfflineIptalNedenleriCLibList.get(i).Tip;
            OfflineIptalNedenleriCLib.TipAdi    = cTypeOffline.OfflineIptalNedenleriCLibList.get(i).TipAdi;
            DbSonucu dbSonucu = dbIsEmriIptalNedenleri.Kayit(OfflineIptalNedenleriCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }
        dbIsEmriIptalNedenleri.close();
        return true;
    }

    /**
     * Road types are written as Id and Adi pairs, using the same TabloCreate(true) and insert-all
     * pattern as the other reference lists.
     */
    public boolean OfflineYolTipiKayit(OfflineCType cTypeOffline, Context context)
    {
        // Yol tipi tablosu create ediliyor.
        DbIsEmriYolTipi dbIsEmriYolTipi = new DbIsEmriYolTipi(context);
        String VtHataAciklama = dbIsEmriYolTipi.TabloCreate(true);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        // Yol tipi tabloya insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineYolTipiCLibList.size(); i++) {
            OfflineYolTipiCL OfflineYolTipiCLib = new OfflineYolTipiCL();
            OfflineYolTipiCLib.Id        = cTypeOffline.OfflineYolTipiCLibList.get(i).Id;
            OfflineYolTipiCLib.Adi       = cTypeOffline.OfflineYolTipiCLibList.get(i).Adi;
            DbSonucu dbSonucu = dbIsEmriYolTipi.Kayit(OfflineYolTipiCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }
        dbIsEmriYolTipi.close();
        return true;
    }

    /**
     * Address-numbering tables. All of their tables are created first, and each creation error
     * returns false at once, so no row is written unless every creation succeeded. Rows are then
     * written level by level (district, neighbourhood, street, building), and the first failed
     * insert ends the method with false. All helpers are closed together after the last loop.
     */
    public boolean OfflineNumaratajKayit(OfflineCType cTypeOffline, Context context)
    {
        // Numarataj tabloları create ediliyor.
        DbNumIlce dbNumIlce = new DbNumIlce(context);
        // TabloCreate(false) is used for every numbering table, the same flag as the work-order
        // tables.
        String VtHataAciklama = dbNumIlce.TabloCreate(false);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        DbNumMahalle dbNumMahalle = new DbNumMahalle(context);
         VtHataAciklama = dbNumMahalle.TabloCreate(false);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        DbNumCsbm dbNumCsbm = new DbNumCsbm(context);
         VtHataAciklama = dbNumCsbm.TabloCreate(false);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        DbNumBina dbNumBina = new DbNumBina(context);
        VtHataAciklama = dbNumBina.TabloCreate(false);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        DbNumKonut dbNumKonut = new DbNumKonut(context);
        VtHataAciklama = dbNumKonut.TabloCreate(false);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }


        // Numarataj verileri tablolara insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineNumIlceCLibList.size(); i++) {
            // Every level uses the same three-field OfflineNumCL shape: Id, Adi and ParentId
            // copied as received, with a new object for each row.
            OfflineNumCL OfflineNumCLib = new OfflineNumCL();
            OfflineNumCLib.Id        = cTypeOffline.OfflineNumIlceCLibList.get(i).Id;
            OfflineNumCLib.Adi       = cTypeOffline.OfflineNumIlceCLibList.get(i).Adi;
            OfflineNumCLib.ParentId  = cTypeOffline.OfflineNumIlceCLibList.get(i).ParentId;
            DbSonucu dbSonucu = dbNumIlce.Kayit(OfflineNumCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }

        // Neighbourhood rows are written after districts. This reply list is the one
        // doInBackground checks for rows before calling this method.
        for (int i = 0; i < cTypeOffline.OfflineNumMahalleCLibList.size(); i++) {
            OfflineNumCL OfflineNumCLib = new OfflineNumCL();
            OfflineNumCLib.Id        = cTypeOffline.OfflineNumMahalleCLibList.get(i).Id;
            OfflineNumCLib.Adi       = cTypeOffline.OfflineNumMahalleCLibList.get(i).Adi;
            OfflineNumCLib.ParentId  = cTypeOffline.OfflineNumMahalleCLibList.get(i).ParentId;
            DbSonucu dbSonucu = dbNumMahalle.Kayit(OfflineNumCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }

        // Street rows follow the neighbourhoods, with the same copy-and-insert steps and the same
        // early return on error.
        for (int i = 0; i < cTypeOffline.OfflineNumCsbmCLibList.size(); i++) {
            OfflineNumCL OfflineNumCLib = new OfflineNumCL();
            OfflineNumCLib.Id        = cTypeOffline.OfflineNumCsbmCLibList.get(i).Id;
            OfflineNumCLib.Adi       = cTypeOffline.OfflineNumCsbmCLibList.get(i).Adi;
            OfflineNumCLib.ParentId  = cTypeOffline.OfflineNumCsbmCLibList.get(i).ParentId;
            DbSonucu dbSonucu = dbNumCsbm.Kayit(OfflineNumCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }

        // Building rows are written last. If one fails here, the district, neighbourhood and
        // street rows already inserted remain.
        for (int i = 0; i < cTypeOffline.OfflineNumBinaCLibList.size(); i++) {
            OfflineNumCL OfflineNumCLib = new OfflineNumCL();
            OfflineNumCLib.Id        = cTypeOffline.OfflineNumBinaCLibList.get(i).Id;
            OfflineNumCLib.Adi       = cTypeOffline.OfflineNumBinaCLibList.get(i).Adi;
            OfflineNumCLib.ParentId  = cTypeOffline.OfflineNumBinaCLibList.get(i).ParentId;
            DbSonucu dbSonucu = dbNumBina.Kayit(OfflineNumCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }

        dbNumIlce.close();
        dbNumMahalle.close();
        dbNumCsbm.close();
        dbNumBina.close();
        dbNumKonut.close();
        return true;
    }

    /**
     * Screen definitions for the start-of-work form. TabloCreate(true) runs first, then every
     * reply item is inserted with ten fields. An empty reply list still runs the table creation
     * and returns true.
     */
    public boolean OfflineIseBaslamaEkranKayit(OfflineCType cTypeOffline, Context context)
    {
        // İşe başla ekranı create ediliyor.
        DbIseBaslamaEkran dbIseBaslamaEkran = new DbIseBaslamaEkran(context);
        String VtHataAciklama = dbIseBaslamaEkran.TabloCreate(true);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        // İşe başla ekranı tabloya insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineIseBaslamaEkranCLibList.size(); i++) {
            // Each row keeps the column title, the short name, Uzunluk, MenuSirasi, ZorunluMu,
            // KolonTipi and Tur as received, next to its service type and topic names.
            OfflineIseBaslamaEkranCL offlineIseBaslamaEkranCLib = new OfflineIseBaslamaEkranCL();
            offlineIseBaslamaEkranCLib.Id               = cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).Id;
            offlineIseBaslamaEkranCLib.HizmetTuruAdi    = cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).HizmetTuruAdi;
            offlineIseBaslamaEkranCLib.HizmetKonuAdi    = cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).HizmetKonuAdi;
            offlineIseBaslamaEkranCLib.KolonBaslik      = cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).KolonBaslik;
            offlineIseBaslamaEkranCLib.KisaAdi          = cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).KisaAdi;
            offlineIseBaslamaEkranCLib.Uzunluk          = cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).Uzunluk;
            offlineIseBaslamaEkranCLib.MenuSirasi       = cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).MenuSirasi;
            offlineIseBaslamaEkranCLib.ZorunluMu        = cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).ZorunluMu;
            offlineIseBaslamaEkranCLib.KolonTipi        = cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).KolonTipi;
            offlineIseBaslamaEkranCLib.Tur              = cTypeOffline.OfflineIseBaslamaEkranCLibList.get(i).Tur;
            DbSonucu dbSonucu = dbIseBaslamaEkran.Kayit(offlineIseBaslamaEkranCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }
        dbIseBaslamaEkran.close();
        return true;
    }

    /**
     * Excavation permits. It uses the same TabloCreate(true) then insert-all steps as the
     * reference lists, and the first failed insert is reported and returns false.
     */
    public boolean OfflineKaziRuhsatKayit(OfflineCType cTypeOffline, Context context)
    {
        // Kazı ruhsat tablosu create ediliyor.
        DbKaziRuhsat dbKaziRuhsat = new DbKaziRuhsat(context);
        String VtHataAciklama = dbKaziRuhsat.TabloCreate(true);
        if(VtHataAciklama.length()>0)
        {
            Common.MesajUyari(context, "Uyarı", VtHataAciklama);
            return false;
        }

        // Kazı ruhsatları tabloya insert ediliyor.
        for (int i = 0; i < cTypeOffline.OfflineKaziRuhsatCLibList.size(); i++) {
            // Each permit row carries the HavuzDetayId link, RuhsatTarihi, RuhsatNo, En, Boy,
            // Yukseklik and YolTipi as received.
            OfflineKaziRuhsatCL offlineKaziRuhsatCLib = new OfflineKaziRuhsatCL();
            offlineKaziRuhsatCLib.Id            = cTypeOffline.OfflineKaziRuhsatCLibList.get(i).Id;
            offlineKaziRuhsatCLib.HavuzDetayId  = cTypeOffline.OfflineKaziRuhsatCLibList.get(i).HavuzDetayId;
            offlineKaziRuhsatCLib.RuhsatTarihi  = cTypeOffline.OfflineKaziRuhsatCLibList.get(i).RuhsatTarihi;
            offlineKaziRuhsatCLib.RuhsatNo      = cTypeOffline.OfflineKaziRuhsatCLibList.get(i).RuhsatNo;
            offlineKaziRuhsatCLib.En            = cTypeOffline.OfflineKaziRuhsatCLibList.get(i).En;
            offlineKaziRuhsatCLib.Boy           = cTypeOffline.OfflineKaziRuhsatCLibList.get(i).Boy;
            offlineKaziRuhsatCLib.Yukseklik     = cTypeOffline.OfflineKaziRuhsatCLibList.get(i).Yukseklik;
            offlineKaziRuhsatCLib.YolTipi       = cTypeOffline.OfflineKaziRuhsatCLibList.get(i).YolTipi;
            DbSonucu dbSonucu = dbKaziRuhsat.Kayit(offlineKaziRuhsatCLib);
            if(dbSonucu.HataVarMi) {
                Common.MesajUyari(context, "Uyarı", dbSonucu.HataMesaj);
                return false;
            }
        }
        dbKaziRuhsat.close();
        return true;
    }

}
