/*
 * Holds process-wide configuration and session state as public static fields, which other code
 * reads and writes directly with no accessors. Most fields are mutable and start at defaults such
 * as 0, empty strings or null. Code that reads session values, such as personnel or team ids, must
 * therefore run after something has assigned them. Groups of int and long constants encode status,
 * permission, column-type, report and error codes. Numbers repeat across groups, so a code only
 * has meaning together with its group. Nothing here synchronizes access.
 */
package com.tordetec.belsoftmobil.UygulamaLib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;

public class GlobalCL {
    //Veri Tabani
    public static final String DataBaseAdi = "belsoftabys.db";
    /**
     * Being final, the database name and version are compile-time constants, so they are inlined
     * into any code that reads them.
     */
    public static final int DataBase_Version = 1;
    public static String TelefonYuklenmeYeri = "1";
    public static BluetoothSocket socket = null;
    public static BluetoothDevice device = null;
    /**
     * Evaluated once when the class is first loaded. Android's getDefaultAdapter returns null on a
     * device without Bluetooth, so readers must check it before use; socket and device start null
     * until assigned elsewhere.
     */
    public static BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public static IsEmriCL isEmriCl = null;
    public static boolean OkumaVerileriGondermeDegisken = true;
    public static int abonelerDeger = 0;
    /**
     * Endpoints and credentials are non-final, so any code can reassign them at runtime; aykomeUrl
     * and aykomeUrlTest differ only in port.
     */
    public static  String aykomeTugaUrl = "http://apiportal.example/api/aykome/";
    public static  String aykomeUrl = "http://203.0.113.10:63572/api/Aykome/";
    public static  String aykomeUrlTest = "http://203.0.113.10:53572/api/Aykome/";
    public static  String aykomeUser = "YOUR_AYKOME_USER";
    public static  String aykomePassword = "YOUR_AYKOME_PASSWORD";


    // Çavuş Atama Durum
    public static int cavusdurumYeniIs = 1;
    /**
     * Codes are neither consecutive nor aligned with the isdurum group: 2 here is EkipAtanan but
     * Intikal there, and 6 is EkipBekleyen here but Devir there. Only 1, 4, 5, 95 and 98 line up
     * by name.
     */
    public static int cavusdurumEkipAtanan = 2;
    public static int cavusdurumEkipIntikal = 22;
    public static int cavusdurumDurdurulan = 95;
    public static int cavusdurumCalismaYapiliyor = 77;
    public static int cavusdurumEkipIptal = 4;
    public static int cavusdurumEkipIade = 5;
    public static int cavusdurumEkipBekleyen = 6;
    public static int cavusdurumEkipTransfer = 98;
    public static int cavusdurumBugunSonuclanan = 99;

    public static boolean cavusEkibeAtamaDurum = true;

    public static boolean offlineGuncelleYap = false;
    /**
     * Offline update selectors run 0 to 4, with 0 selecting all data; offlineGuncelleYap is a
     * separate on/off switch, not one of these values.
     */
    public static int offlineTumVeriGuncelle = 0;
    public static int offlineIsEmriVeriGuncelle = 1;
    public static int offlineIsEmriHizmetVeriGuncelle = 2;
    public static int offlineIsEmriIseBaslamaVeriGuncelle = 3;
    public static int offlineIsEmriNumaratajVeriGuncelle = 4;

    public static int isEmriIseBaslamaOlustur = 0;
    public static int isEmriButonBackDurum = 0;
    public static int isEmriButonDurum = 0;
    // İş Atama Durum
    public static int isdurumYeniIs = 1;
    /**
     * Job codes fill 1 to 8 and then jump to 95, 98 and 99; 7 (Basla) exists only in this group
     * and not in the havuz group.
     */
    public static int isdurumIntikal = 2;
    public static int isdurumIntikalIptal = 3;
    public static int isdurumIptal = 4;
    public static int isdurumIade = 5;
    public static int isdurumDevir = 6;
    public static int isdurumBasla = 7;
    public static int isdurumDevret = 8;
    public static int isdurumIsiDurdur = 95;
    public static int isdurumTransfer = 98;
    public static int isdurumIsiKapat = 99;
    // Havuz Durum
    public static int havuzdurumYeniIs = 1;
    /**
     * Pool codes reuse the job codes' names for 1, 4, 5, 6, 8, 95, 98 and 99, but 2 and 3 mean
     * EkibeAtandi and IslemdeOlan here instead of Intikal and IntikalIptal.
     */
    public static int havuzdurumEkibeAtandi = 2;
    public static int havuzdurumIslemdeOlan = 3;
    public static int havuzdurumIptal = 4;
    public static int havuzdurumIade = 5;
    public static int havuzdurumDevir = 6;
    public static int havuzdurumDevret = 8;
    public static int havuzdurumIsiDurdur = 95;
    public static int havuzdurumTransfer = 98;
    public static int havuzdurumIsiKapat = 99;
    /**
     * Sistem degiskenleri
     */
    public static String TelefonTokenId = "";
    /**
     * These system values start empty or zero and are filled at runtime; only FtpAdresiIP and
     * FtpDosyaAdi have non-empty defaults.
     */
    public static String WSAdresi = "";
    public static String AndroidVersion = "";
    public static String FtpAdresiIP = "http://203.0.113.20";
    public static String FtpAdresi = "";
    public static String FtpDosyaAdi = "mobil-uygulama.apk";
    public static String YaziciAdi = "";
    public static long YaziciTur = 0;
    public static int GuncellemeSuresi = 0;
    /**
     * Personel ile ilgili bilgiler
     */
    public static long PersonelId = 0;
    public static long PersonelKodu = 0;
    public static String PersonelAdi = "";
    public static String PersonelSoyadi = "";
    /**
     * Unlike the other personnel strings, PersonelResim defaults to null rather than an empty
     * string, so readers must handle null.
     */
    public static String PersonelResim = null;
    public static String Sifre = "";

    public static long EkipId = 0;
    public static long BirimId = 0;
    public static long CavusBirimId = 0;
    public static String EkipAdi = "";
    public static long EkipAracId = 0;
    public static String BirimAdi = "";

    public static int IsEmriListesiDurum = 1;
    public static int DarkTheme = 1;
    public static boolean AlternatifTema = false;
    public static boolean OncekiSayfa = false;

    public static String GirisTarihi = "";
    public static String GirisSaati = "";
    public static String LoginGiris = "0";

    public static String KurumAdi = "";
    public static String GuvenlikKodu = "YOUR_SECURITY_CODE";
    public static String SistemTarihi = "";
    /**
     * Day, month and year start at 0, which is not a valid day or month, until something assigns
     * them.
     */
    public static int SistemGun = 0;
    public static int SistemAy = 0;
    public static int SistemYil = 0;
    public static int YetkiAboneBilgi = 0;
    /**
     * Every permission value starts at 0 and stays there until assigned.
     */
    public static int YetkiIsEmriCalisan = 0;
    public static int YetkiIsEmriCavus = 0;
    public static int YetkiOkuma = 0;
    public static int YetkiSayac = 0;
    public static int YetkiSayacHavuz = 0;
    public static int YetkiKacak = 0;
    public static int YetkiYasalTakip = 0;
    public static int YetkiYasalTakipHavuz = 0;
    public static int YetkiYonetici = 0;
    public static long isEmriClNo = 0;
    public static long isEmriBirlestirmeHavuzId = 0;
    /**
     * Column-type codes are neither contiguous nor declared in order: only 3, 4, 5, 7 and 8 are
     * defined here.
     */
    public static int KolonTipiListe = 4;
    public static int KolonTipiRakam = 5;
    public static int KolonTipiFotograf = 7;
    public static int KolonTipiStok = 8;
    public static int KolonTipiUzunMetin = 3;
    public static long YoneticiEkipId = 0;

    public static long YoneticiGenelRapor = 0;
    /**
     * Report scope codes run 0 to 6, while the period codes below run 1 to 3. The two long sets
     * overlap, so for example 1 means both BirimRapor and GunlukRapor, and a value is only
     * meaningful with its set.
     */
    public static long YoneticiBirimRapor = 1;
    public static long YoneticiEkipRapor = 2;
    public static long YoneticiHizmetRapor = 3;
    public static long YoneticiIlceRapor = 4;
    public static long YoneticiMahalleRapor = 5;
    public static long YoneticiCaddeRapor = 6;

    public static long YoneticiGunlukRapor = 1;
    public static long YoneticiHaftalikRapor = 2;
    public static long YoneticiAylikRapor = 3;

    public static long NumIlceBattalgaziId = 1772;
    public static long NumIlceYesilyurtId = 1729;

    /**
     * The array reference is final, but its single element can still change. Lambdas and inner
     * classes, which may only capture effectively final variables, can therefore toggle the flag
     * through pFlashDurum[0].
     */
    public static final boolean pFlashDurum[] = {false};
    public static long OkumaGuncellemeAdet = 2;

    /**
     * Together with GunSonuYapmaDakika this gives 23:00 as the end-of-day time.
     */
    public static int GunSonuYapmaSaat = 23;
    public static int GunSonuYapmaDakika = 0;

    public static int OkumaSozlesmeAboneAktif = 1;
    public static int OkumaSozlesmeYok = 2;
    public static int OkumaSozlesmeBorctanKapali = 3;
    public static int OkumaSozlesmeGeciciKapali = 4;
    public static int OkumaSozlesmeTahliyedenKapali = 5;

    public static long SayacDurumNormalOkuma = 1;
    public static long SayacDurumOkunamadi = 2;
    public static long SayacDurumTahliyedenKapali = 3;
    public static long SayacDurumBorctanKapali = 4;
    public static long SayacDurumKartliSayac = 5;
    public static long SayacDurumArizaliSayac = 6;
    public static long SayacDurumSayacSokme = 7;
    public static long SayacDurumSayacTakma = 8;
    public static long SayacDurumSayacKontrol = 9;
    public static long SayacDurumOrtalamaTuketim = 10;

    public static long SuHavuzDurumYeniIs = 1;
    /**
     * Water pool codes 1 to 5 and team codes 1 to 4 overlap with different meanings: 2 is
     * EkibeAtandi in the pool set but Kapandi in the team set.
     */
    public static long SuHavuzDurumEkibeAtandi = 2;
    public static long SuHavuzDurumDevamEdiyor = 3;
    public static long SuHavuzDurumIptal = 4;
    public static long SuHavuzDurumKapandi = 5;

    public static long SuEkipDurumYeniIs = 1;
    public static long SuEkipDurumKapandi = 2;
    public static long SuEkipDurumIade = 3;
    public static long SuEkipDurumIptal = 4;

    public static int SuOkumaGoruntulemeDurum = 1;
    /**
     * Service types are paired with subject codes, and most pairs share a value, for example 5 and
     * 5 for AkilliSayacKontrol; UsulsuzKullanim breaks the pattern with 51 as type and 501 as
     * subject.
     */
    public static int SuHizmetTuruKontrol = 1;
    public static int SuHizmetTuruArizaliSayac = 2;
    public static int SuHizmetTuruAkilliSayacKontrol = 5;
    public static int SuHizmetKonuAkilliSayacKontrol = 5;
    public static int SuHizmetTuruYikim = 11;
    public static int SuHizmetTuruInsaatBitimi = 12;
    public static int SuOkumaHizmetTuruSayacKontrol = 2;
    public static int SuOkumaHizmetKonuSayacKontrol = 2;
    public static int SuOkumaHizmetTuruSayacAriza = 3;
    public static int SuOkumaHizmetKonuSayacAriza = 3;
    public static int SuOkumaHizmetTuruOnYillikDegisim = 4;
    public static int SuOkumaHizmetKonuOnYillikDegisim = 4;
    public static int SuOkumaHizmetTuruUsulsuzKullanim = 51;
    public static int SuOkumaHizmetKonuUsulsuzKullanim = 501;
    public static String SuSayacAramaDeger = "";
    public static String SuYasalTakipAramaDeger = "";
    public static long hataIIS = 1;
    /**
     * Error codes run 1 to 7 with no gaps, from hataIIS to hataMenu.
     */
    public static long hataOkuma = 2;
    public static long hataSayac = 3;
    public static long hataKacak = 4;
    public static long hataAcmaKapama = 5;
    public static long hataAbone = 6;
    public static long hataMenu = 7;

    /**
     * The last known position is kept as decimal strings, starting at "0.0" until a location is
     * stored.
     */
    public static String xSonKonum = "0.0";
    public static String ySonKonum = "0.0";
    public static boolean konumAlinsinMi = true;
    public static boolean konumTekrarAlinsinMi = true;
    public static long sonOkumaBinaId = 0;
    public static long DonemOkumaGuncelleme = 1;
    public static boolean SunucuOrtamiTestMesaji = true;
    public static int SunucuOrtami = 0;
    public static long TestOrtamiMi = 1;
    public static long WsIstekGonderildi = 0;

    /**
     * These pool service codes are longs like the SuHavuzDurum codes, but they form their own set
     * from 81 to 83.
     */
    public static long SuHavuzHizmetBorctanAcma = 81;
    public static long SuHavuzHizmetTahliyedenKapama = 82;
    public static long SuHavuzHizmetTahliyedenAcma = 83;

}
