/*
 * Robolectric tests for Menu's data-update dialog, which downloads server data into the device's
 * local tables for offline work. A test logs in through the Uygulama harness and taps one of the
 * dialog's buttons, or long-presses the update card to fetch every part at once. It then compares
 * the Ids read back through the Db* classes with the Ids of the matching records on the harness
 * server. The helpers sunucuda and idler turn both sides into sorted Long sets, so row order never
 * matters and duplicates collapse. The helper adres adds address records to the server before the
 * numbering download. Failure paths are covered too: a password changed on the server, no network,
 * and an APK update found only after a newer version appears.
 */
package com.tordetec.belsoftmobil.Menu.CIslem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import com.tordetec.belsoftmobil.DataBase.DbMobilVersiyon;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaParametre;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_VergiKalemi;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_MuafiyetHareket;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_Muafiyet;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacDurum;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_TarifeFiyat;
import com.tordetec.belsoftmobil.DataBase.DbNumBina;
import com.tordetec.belsoftmobil.DataBase.DbNumCsbm;
import com.tordetec.belsoftmobil.DataBase.DbNumIlce;
import com.tordetec.belsoftmobil.DataBase.DbNumKonut;
import com.tordetec.belsoftmobil.DataBase.DbNumMahalle;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIsEmriListesiCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineNumCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuTarifeFiyatCL;
import com.tordetec.belsoftmobil.Uygulama;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J6: the data-update dialog of Menu (offline work-order data, lists, versions). */
@RunWith(RobolectricTestRunner.class)
public class VeriGuncelleTest {

    /**
     * A new instance for every test, created in setUp and closed in tearDown; helpers reach the
     * server records only through its sunucu field.
     */
    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception { uygulama = new Uygulama(); }

    @After
    public void tearDown() { uygulama.kapat(); }

    /**
     * Taps the update card and returns the newest dialog, so a second call after another tap gives
     * the newly opened dialog and not the old one.
     */
    private static Dialog diyalog(Menu menu) {
        Uygulama.tikla(menu, R.id.menu_CardVeriGuncelle);
        return ShadowDialog.getLatestDialog();
    }

    /** The Ids of a kind's records on the stand-in (whose field matches, when given). */
    private Set<Long> sunucuda(String tur, String alan, long deger) {
        Set<Long> idler = new TreeSet<>();
        for (JsonElement e : uygulama.sunucu.liste(tur)) {
            JsonObject o = e.getAsJsonObject();
            // When alan is null the filter is skipped and deger is ignored; otherwise every record
            // must have the field, since getAsLong on a missing element throws.
            if (alan == null || o.get(alan).getAsLong() == deger) idler.add(o.get("Id").getAsLong());
        }
        return idler;
    }

    /**
     * Reads a public field named Id from each row by reflection, so one helper serves every CL
     * list type; a row type without a public Id throws NoSuchFieldException, and getLong also
     * accepts int fields by widening.
     */
    private static Set<Long> idler(List<?> liste) throws Exception {
        Set<Long> idler = new TreeSet<>();
        for (Object o : liste) idler.add(o.getClass().getField("Id").getLong(o));
        return idler;
    }

    /**
     * Appends one address record of kind tur to the server; ParentId links each level to the one
     * above it, for example bina 1111 under csbm 111 and bagimsiz bolum 11111 under bina 1111.
     */
    private void adres(String tur, long id, String adi, long ust) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("Adi", adi);
        o.addProperty("ParentId", ust);
        uygulama.sunucu.liste(tur).add(o);
    }

    @Test
    public void herDugmeKendiVerisiniYerelTablolaraIndirir() throws Exception {
        Menu menu = uygulama.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        Context c = menu;
        Dialog d = diyalog(menu);

        // offline_isemri downloads only the work-order part; the empty HizmetTuru table checked at
        // the end of this block shows the other lists are left alone.
        Uygulama.tikla(d.findViewById(R.id.offline_isemri));
        Set<Long> acikIsler = new TreeSet<>();
        // The expected set is built from the server itself: jobs of team 101 whose IemrEkipDurumId
        // is 1, 2, 7, 8 or 95. Other teams' jobs and other statuses must not appear locally.
        for (JsonElement e : uygulama.sunucu.liste("havuzDetay")) {
            JsonObject o = e.getAsJsonObject();
            long durum = o.get("IemrEkipDurumId").getAsLong();
            if (o.get("GtntEkipId").getAsLong() == 101 && (durum == 1 || durum == 2 || durum == 7 || durum == 8 || durum == 95))
                acikIsler.add(o.get("Id").getAsLong());
        }
        // More than one matching job keeps the comparison meaningful; with one or none, a wrong
        // filter could still pass.
        assertTrue(acikIsler.size() > 1);
        assertEquals(acikIsler, idler(new DbIsEmriHavuzDetay(c).Oku().OfflineHavuzDetayCLibList));
        Set<Long> listedekiler = new TreeSet<>();
        // The list table must hold exactly one row per open detail, keyed by HavuzDetayId.
        for (OfflineIsEmriListesiCL l : new DbIsEmriListesi(c).Oku().OfflineIsEmriListesiCLibList) listedekiler.add(l.HavuzDetayId);
        assertEquals(acikIsler, listedekiler);
        // Job 5001 checks that fields joined in from other data, a person's Adi and the topic's
        // HizmetKonuAdi, are filled in the list row.
        OfflineIsEmriListesiCL is = new DbIsEmriListesi(c).Oku().OfflineIsEmriListesiCLibList.stream().filter(l -> l.HavuzDetayId == 5001).findFirst().get();
        assertEquals("Mehmet", is.Adi);
        assertEquals("Ana Boru Patlağı", is.HizmetKonuAdi);
        // Pool rows are compared by count only: one per open job.
        assertEquals(acikIsler.size(), new DbIsEmriHavuz(c).Oku().OfflineHavuzCLibList.size());
        Set<Long> hareketler = new TreeSet<>();
        // The expected movement Ids are the union, over the open jobs, of each job's server
        // movements; movements of other jobs must not be downloaded.
        for (long id : acikIsler) hareketler.addAll(sunucuda("havuzDetayHareket", "HavuzDetayId", id));
        assertEquals(hareketler, idler(new DbIsEmriHavuzDetayHareket(c).Oku().OfflineHavuzDetayHareketCLibList));
        assertEquals(0, new DbIsEmriHizmetTuru(c).Oku().OfflineHizmetTuruCLibList.size());   // only the part asked for

        // The service button fills four lookup tables, and each must match the server's full list.
        Uygulama.tikla(d.findViewById(R.id.offline_isemri_hizmet));
        assertEquals(sunucuda("hizmetTuru", null, 0), idler(new DbIsEmriHizmetTuru(c).Oku().OfflineHizmetTuruCLibList));
        assertEquals(sunucuda("hizmetKonusu", null, 0), idler(new DbIsEmriHizmetKonusu(c).Oku().OfflineHizmetKonusuCLibList));
        assertEquals(sunucuda("iptalNedenleri", null, 0), idler(new DbIsEmriIptalNedenleri(c).Oku().OfflineIptalNedenleriCLibList));
        assertEquals(sunucuda("yolTipi", null, 0), idler(new DbIsEmriYolTipi(c).Oku().OfflineYolTipiCLibList));

        Uygulama.tikla(d.findViewById(R.id.offline_isemri_isebaslamaliste));
        assertEquals(sunucuda("iseBaslamaEkran", null, 0), idler(new DbIseBaslamaEkran(c).Oku().OfflineIseBaslamaEkranCLibList));
        assertEquals(sunucuda("iseBaslamaItemListe", null, 0), idler(new DbIsEmriIseBaslamaItemListe(c).Oku().OfflineIseBaslamaItemListeCLibList));
        // Stock is filtered by EkipId 101, so only the logged-in team's own stock rows are stored.
        assertEquals(sunucuda("iseBaslamaStok", "EkipId", 101), idler(new DbIseBaslamaStok(c).Oku().OfflineIseBaslamaStokCLibList));

        // Address records are added to the server just before the numbering download. Two units
        // under building 1111 make the ParentId filter in OkuParentId worth checking.
        adres("adresIlce", 1, "YEŞİLYURT", 0);
        adres("adresMahalle", 11, "İNÖNÜ MAH.", 1);
        adres("adresCsbm", 111, "ATATÜRK CAD.", 11);
        adres("adresBina", 1111, "NO:5", 111);
        adres("adresBagimsizBolum", 11111, "D:1", 1111);
        adres("adresBagimsizBolum", 11112, "D:2", 1111);
        Uygulama.tikla(d.findViewById(R.id.offline_numarataj));
        assertEquals(sunucuda("adresIlce", null, 0), idler(new DbNumIlce(c).Oku().OfflineNumIlceCLibList));
        assertEquals(sunucuda("adresMahalle", null, 0), idler(new DbNumMahalle(c).Oku().OfflineNumMahalleCLibList));
        assertEquals(sunucuda("adresCsbm", null, 0), idler(new DbNumCsbm(c).Oku().OfflineNumCsbmCLibList));
        assertEquals(sunucuda("adresBina", null, 0), idler(new DbNumBina(c).Oku().OfflineNumBinaCLibList));
        // OkuParentId(1111) must return exactly the server's units whose ParentId is 1111, here
        // 11111 and 11112.
        OfflineCType bolumler = new DbNumKonut(c).OkuParentId(1111);      // what the offline new-job form lists
        assertEquals(sunucuda("adresBagimsizBolum", "ParentId", 1111), idler(bolumler.OfflineNumBagimsizBolumCLibList));

        assertEquals(7, new DbMobilVersiyon(c).Oku().IemrVersiyon);      // the server's versions are kept
        assertEquals(3, new DbMobilVersiyon(c).Oku().NumVersiyon);
    }

    @Test
    public void uzunBasinceHepsiInerSunucudakiDegisiklikYereleGelirHatalarGosterilir() throws Exception {
        Menu menu = uygulama.giris(Uygulama.CAVUS, Uygulama.CAVUS_SIFRE);
        // The long press downloads every part at once, and bekle lets that work finish before the
        // tables are read.
        menu.findViewById(R.id.menu_CardVeriGuncelle).performLongClick();
        Uygulama.bekle();
        // CAVUS's download is checked against team 102: the stock filter and the first local
        // detail's GtntEkipId both use 102.
        assertEquals(sunucuda("hizmetKonusu", null, 0), idler(new DbIsEmriHizmetKonusu(menu).Oku().OfflineHizmetKonusuCLibList));
        assertEquals(sunucuda("iseBaslamaStok", "EkipId", 102), idler(new DbIseBaslamaStok(menu).Oku().OfflineIseBaslamaStokCLibList));
        long is = new DbIsEmriHavuzDetay(menu).Oku().OfflineHavuzDetayCLibList.get(0).Id;
        JsonObject detay = uygulama.sunucu.bul("havuzDetay", "Id", is);
        assertEquals(102, detay.get("GtntEkipId").getAsLong());

        // the team went en route on the web: the next download brings the new status
        sunucu.IsEmriYollari.durumDegistir(uygulama.sunucu, detay, 2, "", "", "10:00", "38.35", "38.31", 2);
        detay.addProperty("IptalAciklama", "Abone vazgeçti");   // a cancel note and its time on the server's row
        detay.addProperty("IptalSaat", "10:15");
        // A second long press must overwrite rows already on the device: the detail gets the new
        // status and cancel note, and the list row's status follows.
        menu.findViewById(R.id.menu_CardVeriGuncelle).performLongClick();
        Uygulama.bekle();
        assertEquals(2, new DbIsEmriHavuzDetay(menu).Oku().OfflineHavuzDetayCLibList.stream().filter(d -> d.Id == is).findFirst().get().IemrEkipDurumId);
        assertEquals("Abone vazgeçti", new DbIsEmriHavuzDetay(menu).Oku().OfflineHavuzDetayCLibList.stream().filter(d -> d.Id == is).findFirst().get().IptalAciklama);
        assertEquals(2, new DbIsEmriListesi(menu).Oku().OfflineIsEmriListesiCLibList.stream().filter(l -> l.HavuzDetayId == is).findFirst().get().IemrEkipDurumId);

        // A password changed on the server makes the device's saved credentials wrong, so a
        // single-part download then ends with the wrong-credentials message.
        uygulama.sunucu.bul("personel", "Id", 2).addProperty("Sifre", "0000");   // changed on another device
        Uygulama.tikla(diyalog(menu).findViewById(R.id.offline_isemri));
        assertEquals("Kullanıcı Kodu veya Şifre Hatalı", Uygulama.mesaj());

        // Setting the active network to null makes the device report no connection; this case is
        // reported as a Toast rather than through Uygulama.mesaj.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Uygulama.tikla(diyalog(menu).findViewById(R.id.offline_isemri));
        assertEquals("İnternet Bağlantınız Yok", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sunucununSurumuYeniyseApkIndirilipYukleyiciyeVerilir() throws Exception {
        Menu menu = uygulama.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        // With the same version on the server and the device, the APK button only reports that the
        // app is current.
        Uygulama.tikla(diyalog(menu).findViewById(R.id.offline_apkguncelle));
        assertEquals("Apk Güncel", ShadowToast.getTextOfLatestToast());      // the server has the installed version

        // Both the display version and the version number are raised on the server; the downloaded
        // file body later echoes both.
        uygulama.sunucu.veri.getAsJsonObject("kurum").addProperty("AndroidVersion", "4.0.2");
        uygulama.sunucu.veri.getAsJsonObject("mobilVersiyon").addProperty("MobilVersiyon", 127);
        menu = uygulama.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);   // the login names the file of the new version
        Uygulama.tikla(diyalog(menu).findViewById(R.id.offline_apkguncelle));
        Intent yukle = null;
        // Up to 250 rounds of a 20 ms sleep plus a main-looper run, about 5 seconds in all, wait
        // for the installer Intent; if it never comes, yukle stays null and getAction throws.
        for (int i = 0; i < 250 && yukle == null; i++) {   // the download runs in the background
            Thread.sleep(20);
            Uygulama.bekle();
            yukle = shadowOf(menu).getNextStartedActivity();
        }
        // The installer is started with ACTION_VIEW, the package-archive MIME type and a content
        // Uri under the app's provider authority.
        assertEquals(Intent.ACTION_VIEW, yukle.getAction());
        assertEquals("application/vnd.android.package-archive", yukle.getType());
        assertEquals("com.tordetec.belsoftmobil.provider", yukle.getData().getAuthority());
        // The APK is saved in the app's external files directory, and its body must be exactly the
        // text the server built from the two versions set above.
        File apk = new File(menu.getExternalFilesDir(null), "Maski-TordeTec.Apk");
        assertEquals("BelsoftMobil 4.0.2 (127)", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // Among the request paths the server recorded, the one under /apk/ is in lower case, while
        // the saved file keeps its mixed-case name.
        assertEquals("/apk/maski-tordetec.apk", uygulama.sunucu.gelenler.keySet().stream().filter(y -> y.startsWith("/apk/")).findFirst().get());
    }

    @Test
    public void okumaParametreleriSunucudakilerleYenilenir() throws Exception {
        Menu menu = uygulama.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        // A tariff row with Id 99 is stored first. The later equality with the server's tariff Ids
        // can then only hold if the download leaves no earlier row the server lacks.
        SuTarifeFiyatCL eski = new SuTarifeFiyatCL();   // a tariff of an earlier download
        eski.Id = 99;
        DbSu_Baslangic_TarifeFiyat tarifeler = new DbSu_Baslangic_TarifeFiyat(menu);
        // The table is created before the first insert, since this device has not yet downloaded
        // any reading data.
        tarifeler.TabloCreate(false);
        tarifeler.Kayit(eski);

        Uygulama.tikla(diyalog(menu).findViewById(R.id.offline_suokuma));
        assertEquals(sunucuda("suTarifeFiyat", null, 0), idler(new DbSu_Baslangic_TarifeFiyat(menu).OkuListe()));
        assertEquals(sunucuda("suSayacDurum", null, 0), idler(new DbSu_Baslangic_SayacDurum(menu).ListeOku()));
        assertEquals(sunucuda("suMuafiyet", null, 0), idler(new DbSu_Baslangic_Muafiyet(menu).OkuListe()));
        assertEquals(sunucuda("suVergiKalemi", null, 0), idler(new DbSu_Baslangic_VergiKalemi(menu).ListeOku()));
        // Muafiyet movement rows are compared by count only.
        assertEquals(uygulama.sunucu.liste("suMuafiyetHareket").size(), new DbSu_Baslangic_MuafiyetHareket(menu).OkuListe().size());
        // After the download, the local reading parameters must hold GuncellemeSecenek 2.
        assertEquals(2, new DbSu_OkumaParametre(menu).OkuId().GuncellemeSecenek);
    }
}
