// Stand-in server (see Sunucu): login, the phone's team registration, the mobile version paths and the APK
// file, the password and profile photo changes, the reading team's day end, and the weather and cafeteria
// menu that Menu's MASKİ screens show (records in veri-maski.json).
package sunucu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.MaskiSosyalMedya.HavaDurumuCType;
import com.tordetec.belsoftmobil.MaskiSosyalMedya.HavaDurumuGType;
import com.tordetec.belsoftmobil.Menu.CLib.EkipCL;
import com.tordetec.belsoftmobil.Menu.CLib.MenuYetkiCL;
import com.tordetec.belsoftmobil.Menu.CType.AyarEkipCType;
import com.tordetec.belsoftmobil.Menu.CType.AyarEkipGType;
import com.tordetec.belsoftmobil.Menu.CType.LoginCType;
import com.tordetec.belsoftmobil.Menu.CType.LoginGType;
import com.tordetec.belsoftmobil.Menu.CType.ResimCType;
import com.tordetec.belsoftmobil.Menu.CType.ResimGType;
import com.tordetec.belsoftmobil.Menu.CType.SifreCType;
import com.tordetec.belsoftmobil.Menu.CType.SifreGType;
import com.tordetec.belsoftmobil.Offline.CLib.MobilVersiyonCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Offline.CType.OfflineVersiyonCType;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;
import com.tordetec.belsoftmobil.UygulamaLib.Guvenlik;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MenuYollari {

    static void kaydet(Sunucu s) {
        s.yol("/api/belsoft/BelsoftMobilApiLogin", istek -> giris(s, s.gson.fromJson(istek, LoginGType.class)));
        s.yol("/api/Belsoft/BelsoftMobilApiAyarEkip", istek -> ayarEkip(s, s.gson.fromJson(istek, AyarEkipGType.class)));
        s.yol("/api/Offline/BelsoftMobilApiMobilVersiyon", istek -> {
            OfflineVersiyonCType c = new OfflineVersiyonCType();
            c.MobilVersiyonCLibList.add(s.cevir(s.veri.get("mobilVersiyon"), MobilVersiyonCL.class));
            return c;
        });
        s.yol("/api/Offline/BelsoftMobilApiMobilVersiyonGetir", istek -> {
            OfflineCType c = new OfflineCType();
            c.MobilVersiyonCLibList.add(s.cevir(s.veri.get("mobilVersiyon"), MobilVersiyonCL.class));
            return c;
        });
        // the update's file (FtpAdresi/apk/<name>): a small file made from the server's version
        s.yol("/apk/", istek -> ("BelsoftMobil " + s.veri.getAsJsonObject("kurum").get("AndroidVersion").getAsString()
                + " (" + s.veri.getAsJsonObject("mobilVersiyon").get("MobilVersiyon").getAsLong() + ")").getBytes(StandardCharsets.UTF_8));
        s.yol("/api/belsoft/BelsoftMobilApiSifreDegis", istek -> sifreDegis(s, s.gson.fromJson(istek, SifreGType.class)));
        s.yol("/api/belsoft/BelsoftMobilApiResimDegis", istek -> resimDegis(s, s.gson.fromJson(istek, ResimGType.class)));
        s.yol("/api/SuOkuma/BelsoftMobilApiSuOkumaGunSonuVarMi", istek -> gunSonuVarMi(s, s.gson.fromJson(istek, SuOkumaGType.class)));
        s.yol("/api/SuOkuma/BelsoftMobilApiSuOkumaGunSonu", istek -> gunSonu(s, s.gson.fromJson(istek, SuOkumaGType.class)));
        s.yol("/api/Belsoft/BelsoftMobilApiHavaDurumu", istek -> havaDurumu(s, s.gson.fromJson(istek, HavaDurumuGType.class)));
        s.yol("/api/Belsoft/BelsoftYemekListesi", istek -> {
            LoginCType c = new LoginCType();
            c.MenuYemekListesi = s.bul("yemekListesi", "Gun", LocalDate.now().getDayOfWeek().getValue()).get("Menu").getAsString();
            return c;
        });
    }

    /** The staff record whose code and password the request carries, or null. */
    static JsonObject personel(Sunucu s, Guvenlik g) {
        JsonObject p = g == null ? null : s.bul("personel", "Kodu", g.PersonelKodu);
        return p != null && p.get("Sifre").getAsString().equals(g.Sifre) ? p : null;
    }

    static LoginCType giris(Sunucu s, LoginGType g) {
        JsonObject p = personel(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(new LoginCType(), 1, "Kullanıcı Kodu veya Şifre Hatalı");
        LoginCType c = new LoginCType();
        c.PersonelCLib.Id = p.get("Id").getAsLong();
        c.PersonelCLib.Kodu = p.get("Kodu").getAsLong();
        c.PersonelCLib.Adi = p.get("Adi").getAsString();
        c.PersonelCLib.Soyadi = p.get("Soyadi").getAsString();
        c.PersonelCLib.Resim = p.has("Resim") ? p.get("Resim").getAsString() : "";
        c.PersonelCLib.AykomeKullaniciAdi = p.get("AykomeKullaniciAdi").getAsString();
        c.PersonelCLib.AykomeKullaniciSifre = p.get("AykomeKullaniciSifre").getAsString();
        c.MenuYetkiCLib = s.cevir(p.get("Yetki"), MenuYetkiCL.class);
        JsonObject ekip = s.bul("ekip", "Id", p.get("EkipId").getAsLong());
        c.EkipCLib = s.cevir(ekip, EkipCL.class);
        c.EkipCLib.BirimAdi = s.bul("birim", "Id", c.EkipCLib.BirimId).get("Adi").getAsString();
        c.Sifre = p.get("Sifre").getAsString();
        LocalDate bugun = LocalDate.now();
        c.SistemTarihi = bugun.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        c.SistemGun = bugun.getDayOfMonth();
        c.SistemAy = bugun.getMonthValue();
        c.SistemYil = bugun.getYear();
        JsonObject kurum = s.veri.getAsJsonObject("kurum");
        c.AndroidVersion = kurum.get("AndroidVersion").getAsString();
        c.FtpAdresi = s.adres(); // the APK files are served by this stand-in
        c.KurumAdi = kurum.get("KurumAdi").getAsString();
        c.MenuYemekListesi = kurum.get("MenuYemekListesi").getAsString();
        return c;
    }

    /** The team, brand and model lists; with a team chosen it registers the phone to that team. */
    static AyarEkipCType ayarEkip(Sunucu s, AyarEkipGType g) {
        AyarEkipCType c = new AyarEkipCType();
        if (g.EkipId > 0) {
            if (s.bul("ekip", "Id", g.EkipId) == null) return Sunucu.ret(c, 1, "Ekip Bulunamadı");
            JsonObject telefon = s.gson.toJsonTree(g).getAsJsonObject();
            telefon.remove("Guvenlik");
            telefon.addProperty("Id", s.yeniId("telefon"));
            s.liste("telefon").add(telefon);
        }
        for (JsonElement e : s.liste("ekip")) c.EkipClibList.add(s.cevir(e, EkipCL.class));
        for (JsonElement e : s.liste("telefonMarka")) c.BimTelefonMarkaClibList.add(s.cevir(e, EkipCL.class));
        for (JsonElement e : s.liste("telefonModel")) c.BimTelefonModelClibList.add(s.cevir(e, EkipCL.class));
        return c;
    }

    /** The old password must be the staff's; the new one replaces it, and the next login needs it. */
    static SifreCType sifreDegis(Sunucu s, SifreGType g) {
        JsonObject p = personel(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(new SifreCType(), 1, "Kullanıcı Kodu veya Şifre Hatalı");
        if (!p.get("Sifre").getAsString().equals(g.eskiSifre)) return Sunucu.ret(new SifreCType(), 2, "Eski Şifre Hatalı");
        if (g.Sifre == null || g.Sifre.trim().isEmpty()) return Sunucu.ret(new SifreCType(), 3, "Yeni Şifre Boş Olamaz");
        p.addProperty("Sifre", g.Sifre);
        SifreCType c = new SifreCType();
        c.YeniSifre = g.Sifre;
        return c;
    }

    /** The staff's profile photo (Base64), sent back in PersonelCLib.Resim at the next login. */
    static ResimCType resimDegis(Sunucu s, ResimGType g) {
        JsonObject p = personel(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(new ResimCType(), 1, "Kullanıcı Kodu veya Şifre Hatalı");
        if (g.Resim == null || g.Resim.trim().isEmpty()) return Sunucu.ret(new ResimCType(), 2, "Resim Boş Olamaz");
        p.addProperty("Resim", g.Resim);
        return new ResimCType();
    }

    /** Day ends the office made on the web for the team that its phone has not answered yet. */
    static SuOkumaCType gunSonuVarMi(Sunucu s, SuOkumaGType g) {
        if (personel(s, g.Guvenlik) == null) return Sunucu.ret(new SuOkumaCType(), 1, "Kullanıcı Kodu veya Şifre Hatalı");
        SuOkumaCType c = new SuOkumaCType();
        for (JsonElement e : s.liste("gunSonu")) {
            JsonObject gs = e.getAsJsonObject();
            if (gs.get("EkipId").getAsLong() == g.EkipId && gs.get("Kaynak").getAsString().equals("Web") && !gs.get("Kapandi").getAsBoolean())
                c.GunSonuVarMi++;
        }
        return c;
    }

    /**
     * The phone's day end: the readings it sends are stored ("suOkumaKayit", like every reading received);
     * when the server holds fewer of the team's open readings than the phone says it sent (OkunanAboneSayisi),
     * it refuses and names the subscribers it holds (OkunanAboneler); otherwise it closes those readings and
     * the web's pending day ends, and records the day end.
     */
    static SuOkumaCType gunSonu(Sunucu s, SuOkumaGType g) {
        if (personel(s, g.Guvenlik) == null) return Sunucu.ret(new SuOkumaCType(), 1, "Kullanıcı Kodu veya Şifre Hatalı");
        for (SuOkumaDetayCL d : g.SuOkumaDetayCLibList) {
            JsonObject kayit = s.gson.toJsonTree(d).getAsJsonObject();
            kayit.addProperty("EkipId", g.EkipId);
            JsonObject eski = null;
            for (JsonElement e : s.liste("suOkumaKayit"))
                if (e.getAsJsonObject().get("MobilOkumaDetayId").getAsLong() == d.MobilOkumaDetayId) eski = e.getAsJsonObject();
            if (eski != null) s.liste("suOkumaKayit").remove(eski);
            kayit.addProperty("Id", eski != null ? eski.get("Id").getAsLong() : s.yeniId("suOkumaKayit"));
            s.liste("suOkumaKayit").add(kayit);
        }
        List<JsonObject> acik = new ArrayList<>();
        List<String> aboneler = new ArrayList<>();
        for (JsonElement e : s.liste("suOkumaKayit")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("EkipId").getAsLong() == g.EkipId && !o.has("GunSonuId")) {
                acik.add(o);
                aboneler.add(o.get("AboneNo").getAsString());
            }
        }
        SuOkumaCType c = new SuOkumaCType();
        c.OkunanAboneler = String.join(",", aboneler);
        if (acik.size() < g.OkunanAboneSayisi)
            return Sunucu.ret(c, 1, "Sunucuya Ulaşmayan Okumalar Var (" + acik.size() + "/" + g.OkunanAboneSayisi + "). Okumaları Tekrar Gönderiniz");
        long id = s.yeniId("gunSonu");
        for (JsonObject o : acik) o.addProperty("GunSonuId", id);
        for (JsonElement e : s.liste("gunSonu"))
            if (e.getAsJsonObject().get("EkipId").getAsLong() == g.EkipId) e.getAsJsonObject().addProperty("Kapandi", true);
        JsonObject gs = new JsonObject();
        gs.addProperty("Id", id);
        gs.addProperty("EkipId", g.EkipId);
        gs.addProperty("Tarih", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        gs.addProperty("Kaynak", "Mobil");
        gs.addProperty("OkunanAboneSayisi", acik.size());
        gs.addProperty("Kapandi", true);
        s.liste("gunSonu").add(gs);
        return c;
    }

    /**
     * The weather of the station nearest to the coordinates received; the felt temperature is computed from
     * its temperature, humidity and wind (Steadman's apparent temperature), the icon from its humidity.
     */
    static HavaDurumuCType havaDurumu(Sunucu s, HavaDurumuGType g) {
        if (personel(s, g.Guvenlik) == null) return Sunucu.ret(new HavaDurumuCType(), 1, "Kullanıcı Kodu veya Şifre Hatalı");
        double x, y;
        try {
            x = Double.parseDouble(g.XKoordinat);
            y = Double.parseDouble(g.YKoordinat);
        } catch (NumberFormatException | NullPointerException ex) {
            return Sunucu.ret(new HavaDurumuCType(), 2, "Koordinat Hatalı");
        }
        JsonObject en = null;
        double enYakin = Double.MAX_VALUE;
        for (JsonElement e : s.liste("havaIstasyonu")) {
            JsonObject o = e.getAsJsonObject();
            double uzaklik = Math.hypot(o.get("X").getAsDouble() - x, o.get("Y").getAsDouble() - y);
            if (uzaklik < enYakin) { enYakin = uzaklik; en = o; }
        }
        double t = en.get("Sicaklik").getAsDouble(), nem = en.get("Nem").getAsDouble();
        double buhar = nem / 100 * 6.105 * Math.exp(17.27 * t / (237.7 + t));
        double hissedilen = t + 0.33 * buhar - 0.70 * en.get("Ruzgar").getAsDouble() - 4.00;
        HavaDurumuCType c = new HavaDurumuCType();
        c.YerAdi = en.get("YerAdi").getAsString();
        c.HavaDurumu = String.format(Locale.ROOT, "%.1f", t);
        c.HavaDurumuHissedilen = String.format(Locale.ROOT, "%.1f", hissedilen);
        c.HavaDurumuMinimum = String.format(Locale.ROOT, "%.1f", en.get("Minimum").getAsDouble());
        c.HavaDurumuMaximum = String.format(Locale.ROOT, "%.1f", en.get("Maximum").getAsDouble());
        c.Resim = s.veri.getAsJsonObject("havaSimge").get(nem >= 50 ? "Bulutlu" : "Acik").getAsString();
        return c;
    }
}
