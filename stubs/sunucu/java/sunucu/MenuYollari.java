// Stand-in server (see Sunucu): login, the phone's team registration and the mobile version paths.
package sunucu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.Menu.CLib.EkipCL;
import com.tordetec.belsoftmobil.Menu.CLib.MenuYetkiCL;
import com.tordetec.belsoftmobil.Menu.CType.AyarEkipCType;
import com.tordetec.belsoftmobil.Menu.CType.AyarEkipGType;
import com.tordetec.belsoftmobil.Menu.CType.LoginCType;
import com.tordetec.belsoftmobil.Menu.CType.LoginGType;
import com.tordetec.belsoftmobil.Offline.CLib.MobilVersiyonCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Offline.CType.OfflineVersiyonCType;
import com.tordetec.belsoftmobil.UygulamaLib.Guvenlik;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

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
        c.FtpAdresi = kurum.get("FtpAdresi").getAsString();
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
}
