// Stand-in server (see Sunucu): the paths of meter reading (SuOkuma): route download, reading parameters, sends, search, day end.
// Records (veri-su.json): "suOkumaBaslik" (route headers by team), "suOkumaDetay" (the period's reading rows, the
// SuOkumaDetayCL form: a team's route rows in route order, and rows on no route, EkipId 0; OncekiOkumaTarihi is today
// minus GunFarki days), "suTarifeFiyat", "suMuafiyet", "suMuafiyetHareket", "suVergiKalemi", "suSayacDurum" (the
// billing parameters). Readings the app sends are records of kind "suOkumaKayit" (the received SuOkumaDetayCL with
// the team's EkipId; the day end, MenuYollari, closes them). A new illegal-use job (KacakYollari) finds the route's
// subscribers ("suAbone") here.
package sunucu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuAboneAramaCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuMuafiyetHareketCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaBaslikCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuSayacDurumCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuTarifeFiyatCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuVergiKalemiCL;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuOkumaGType;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

public class SuOkumaYollari {

    static final DateTimeFormatter TARIH = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static void kaydet(Sunucu s) {
        s.yol("/api/SuOkuma/BelsoftMobilApiSuOkumaListesi", istek -> okumaListesi(s, s.gson.fromJson(istek, SuOkumaGType.class)));
        s.yol("/api/SuOkuma/BelsoftMobilApiDamgaYiliGuncelleme", istek -> damgaYili(s, s.gson.fromJson(istek, SuOkumaGType.class)));
        s.yol("/api/SuOkuma/BelsoftMobilApiSuOkumaArama", istek -> arama(s, s.gson.fromJson(istek, SuOkumaGType.class)));
        s.yol("/api/SuOkuma/BelsoftMobilApiSuOkumaAramaKayit", istek -> aramaKayit(s, s.gson.fromJson(istek, SuOkumaGType.class)));
        s.yol("/api/SuOkuma/BelsoftMobilApiSuOkumaKayit", istek -> okumaKayit(s, s.gson.fromJson(istek, SuOkumaGType.class)));
    }

    /** The team's route (headers and their rows, in route order) and the billing parameters. */
    static SuOkumaCType okumaListesi(Sunucu s, SuOkumaGType g) {
        SuOkumaCType c = new SuOkumaCType();
        if (MenuYollari.personel(s, g.Guvenlik) == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        LocalDate bugun = LocalDate.now();
        Set<Long> basliklar = new HashSet<>();
        for (JsonElement e : s.liste("suOkumaBaslik")) {
            SuOkumaBaslikCL baslik = s.cevir(e, SuOkumaBaslikCL.class);
            if (baslik.EkipId != g.EkipId) continue;
            baslik.Tarih = bugun.format(TARIH);
            baslik.KayitliSistemTarihi = baslik.Tarih;
            basliklar.add(baslik.MobilOkumaBaslikId);
            c.SuOkumaBaslikCLibList.add(baslik);
        }
        for (JsonElement e : s.liste("suOkumaDetay")) {
            SuOkumaDetayCL detay = s.cevir(e, SuOkumaDetayCL.class);
            if (detay.EkipId != g.EkipId || !basliklar.contains(detay.MobilOkumaDetayBaslikId)) continue;
            detay.OncekiOkumaTarihi = bugun.minusDays(detay.GunFarki).format(TARIH);
            c.SuOkumaDetayCLibList.add(detay);
        }
        for (SuOkumaBaslikCL baslik : c.SuOkumaBaslikCLibList)
            baslik.AboneSayisi = c.SuOkumaDetayCLibList.stream().filter(d -> d.MobilOkumaDetayBaslikId == baslik.MobilOkumaBaslikId).count();
        for (JsonElement e : s.liste("suSayacDurum")) c.SuSayacDurumCLibList.add(s.cevir(e, SuSayacDurumCL.class));
        for (JsonElement e : s.liste("suTarifeFiyat")) c.SuTarifeFiyatCLibList.add(s.cevir(e, SuTarifeFiyatCL.class));
        for (JsonElement e : s.liste("suMuafiyet")) c.SuMuafiyetCLibList.add(s.cevir(e, SuMuafiyetCL.class));
        for (JsonElement e : s.liste("suMuafiyetHareket")) c.SuMuafiyetHareketCLibList.add(s.cevir(e, SuMuafiyetHareketCL.class));
        for (JsonElement e : s.liste("suVergiKalemi")) c.SuVergiKalemiCLibList.add(s.cevir(e, SuVergiKalemiCL.class));
        return c;
    }

    /** The team's route row of a reading (by its server id), or null. */
    static JsonObject rotaSatiri(Sunucu s, long ekipId, long mobilOkumaDetayId) {
        JsonObject satir = s.bul("suOkumaDetay", "MobilOkumaDetayId", mobilOkumaDetayId);
        return satir != null && satir.get("EkipId").getAsLong() == ekipId ? satir : null;
    }

    /** The meter's new stamp year: not after this year, not before the year the meter was made. */
    static SuOkumaCType damgaYili(Sunucu s, SuOkumaGType g) {
        SuOkumaCType c = new SuOkumaCType();
        if (MenuYollari.personel(s, g.Guvenlik) == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        if (g.SuOkumaDetayCLibList.isEmpty()) return Sunucu.ret(c, 2, "Okuma Kaydı Gelmedi");
        SuOkumaDetayCL detay = g.SuOkumaDetayCLibList.get(0);
        JsonObject satir = rotaSatiri(s, g.EkipId, detay.MobilOkumaDetayId);
        if (satir == null) return Sunucu.ret(c, 2, "Okuma Kaydı Bulunamadı");
        long imalYili = satir.get("SayacImalYili").getAsLong();
        if (detay.SayacDamgaYili > LocalDate.now().getYear()) return Sunucu.ret(c, 3, "Damga Yılı Bu Yıldan Büyük Olamaz");
        if (detay.SayacDamgaYili < imalYili) return Sunucu.ret(c, 3, "Damga Yılı Sayacın İmal Yılından (" + imalYili + ") Küçük Olamaz");
        satir.addProperty("SayacDamgaYili", detay.SayacDamgaYili);
        return c;
    }

    /** The subscribers ("suAbone") whose subscriber, meter or TC number is one given (0 and "" give none). */
    static SuOkumaCType arama(Sunucu s, SuOkumaGType g) {
        SuOkumaCType c = new SuOkumaCType();
        if (MenuYollari.personel(s, g.Guvenlik) == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        String tc = g.TcKimlikNo == null || g.TcKimlikNo.trim().equals("0") ? "" : g.TcKimlikNo.trim();
        if (g.AboneNo <= 0 && g.SayacNo <= 0 && tc.isEmpty()) return Sunucu.ret(c, 2, "Abone No, Sayaç No veya T.C. Kimlik No Giriniz");
        for (JsonElement e : s.liste("suAbone")) {
            JsonObject a = e.getAsJsonObject();
            boolean uyar = (g.AboneNo > 0 && a.get("AboneNo").getAsLong() == g.AboneNo)
                    || (g.SayacNo > 0 && a.get("SayacNo").getAsLong() == g.SayacNo)
                    || (!tc.isEmpty() && tc.equals(a.get("TcKimlikNo").getAsString()));
            if (!uyar) continue;
            SuAboneAramaCL b = new SuAboneAramaCL();
            b.AboneNo = a.get("AboneNo").getAsLong();
            b.SicilNo = a.get("SicilNo").getAsLong();
            b.SayacNo = a.get("SayacNo").getAsLong();
            b.TcKimlikNo = a.get("TcKimlikNo").getAsString().isEmpty() ? 0 : a.get("TcKimlikNo").getAsLong();
            b.AdiSoyadi = a.get("AdiSoyadi").getAsString();
            b.Defter = a.get("DefterAdi").getAsString() + " " + a.get("DefterBilgi").getAsString();
            b.Adres = a.get("Adres").getAsString();
            b.SayacBilgi = a.get("SayacBilgi").getAsString();
            c.SuAboneAramaCLibList.add(b);
        }
        return c;
    }

    /**
     * A subscriber found by search joins the team's route: its reading row of the period takes the team and the
     * team's route header. With DefterDegistirilsinMi=1 it also moves in the book right after the subscriber the
     * team read last (OncekiAboneNo): same book, page and order, the next order suffix; the subscriber's book changes
     * with it. Refused when the subscriber or its reading row is not found, or the row is on another team's route.
     */
    static SuOkumaCType aramaKayit(Sunucu s, SuOkumaGType g) {
        SuOkumaCType c = new SuOkumaCType();
        if (MenuYollari.personel(s, g.Guvenlik) == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        JsonObject abone = g.AboneNo > 0 ? s.bul("suAbone", "AboneNo", g.AboneNo) : s.bul("suAbone", "SayacNo", g.SayacNo);
        if (abone == null) return Sunucu.ret(c, 2, "Abone Bulunamadı");
        JsonObject satir = s.bul("suOkumaDetay", "AboneNo", abone.get("AboneNo").getAsLong());
        if (satir == null) return Sunucu.ret(c, 3, "Abonenin Bu Dönem Okuma Kaydı Bulunamadı");
        long ekip = satir.get("EkipId").getAsLong();
        if (ekip != 0 && ekip != g.EkipId) return Sunucu.ret(c, 4, "Abone Başka Bir Ekibin Okuma Rotasında");
        JsonObject baslik = s.bul("suOkumaBaslik", "EkipId", g.EkipId);
        if (baslik == null) return Sunucu.ret(c, 5, "Ekibinizin Okuma Rotası Bulunamadı");
        JsonObject onceki = null;
        if (g.DefterDegistirilsinMi == 1) {
            onceki = s.bul("suOkumaDetay", "AboneNo", g.OncekiAboneNo);
            if (g.OncekiAboneNo <= 0 || onceki == null || onceki.get("EkipId").getAsLong() != g.EkipId)
                return Sunucu.ret(c, 6, "Önceki Okunan Abone Bulunamadı, Defter Değiştirilemez");
        }
        satir.addProperty("EkipId", g.EkipId);
        satir.addProperty("MobilOkumaDetayBaslikId", baslik.get("MobilOkumaBaslikId").getAsLong());
        if (onceki != null && onceki != satir) {
            long ek = 0;
            for (JsonElement e : s.liste("suOkumaDetay")) {
                JsonObject o = e.getAsJsonObject();
                if (o != satir && ayniSira(o, onceki)) ek = Math.max(ek, o.get("DefterSiraEk").getAsLong());
            }
            for (String alan : new String[]{"DefterId", "DefterAdi", "DefterSayfaId", "DefterSira"}) satir.add(alan, onceki.get(alan));
            satir.addProperty("DefterSiraEk", ek + 1);
            abone.add("DefterAdi", satir.get("DefterAdi"));
            abone.addProperty("DefterBilgi", satir.get("DefterId").getAsLong() + " / " + satir.get("DefterSayfaId").getAsLong()
                    + " / " + satir.get("DefterSira").getAsLong() + "-" + (ek + 1));
        }
        SuOkumaDetayCL detay = s.cevir(satir, SuOkumaDetayCL.class);
        detay.OncekiOkumaTarihi = LocalDate.now().minusDays(detay.GunFarki).format(TARIH);
        c.SuOkumaDetayCLibList.add(detay);
        return c;
    }

    static boolean ayniSira(JsonObject a, JsonObject b) {
        for (String alan : new String[]{"DefterId", "DefterSayfaId", "DefterSira"})
            if (a.get(alan).getAsLong() != b.get(alan).getAsLong()) return false;
        return true;
    }

    /**
     * Readings sent by the phone (the card's send button, and the background sender one by one): each is stored as
     * a "suOkumaKayit" record (a reading sent again replaces the earlier one). All are refused when one is not on
     * the team's route, is not read, or belongs to a day end already made.
     */
    static SuOkumaCType okumaKayit(Sunucu s, SuOkumaGType g) {
        SuOkumaCType c = new SuOkumaCType();
        if (MenuYollari.personel(s, g.Guvenlik) == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        if (g.SuOkumaDetayCLibList.isEmpty()) return Sunucu.ret(c, 2, "Gönderilecek Okuma Yok");
        for (SuOkumaDetayCL d : g.SuOkumaDetayCLibList) {
            if (rotaSatiri(s, g.EkipId, d.MobilOkumaDetayId) == null) return Sunucu.ret(c, 3, "Abone " + d.AboneNo + " Ekibinizin Okuma Rotasında Değil");
            if (d.OkunduMu != 1) return Sunucu.ret(c, 4, "Abone " + d.AboneNo + " Okunmamış");
            JsonObject eski = s.bul("suOkumaKayit", "MobilOkumaDetayId", d.MobilOkumaDetayId);
            if (eski != null && eski.has("GunSonuId")) return Sunucu.ret(c, 5, "Abone " + d.AboneNo + " Okuması Gün Sonunda Kapandı");
        }
        for (SuOkumaDetayCL d : g.SuOkumaDetayCLibList) {
            JsonObject kayit = s.gson.toJsonTree(d).getAsJsonObject();
            kayit.addProperty("EkipId", g.EkipId);
            JsonObject eski = s.bul("suOkumaKayit", "MobilOkumaDetayId", d.MobilOkumaDetayId);
            if (eski != null) s.liste("suOkumaKayit").remove(eski);
            kayit.addProperty("Id", eski != null ? eski.get("Id").getAsLong() : s.yeniId("suOkumaKayit"));
            s.liste("suOkumaKayit").add(kayit);
        }
        return c;
    }

    /** A route subscriber in the form of the illegal-use and meter jobs' subscribers ("kacakAbone", "sayacAbone"), or null. */
    static JsonObject kacakAbonesi(Sunucu s, long aboneNo) {
        JsonObject abone = s.bul("suAbone", "AboneNo", aboneNo);
        if (abone == null) return null;
        JsonObject k = new JsonObject();
        for (String alan : new String[]{"AboneNo", "AboneId", "AboneBorc", "SayacId", "SayacNo", "SonEndeks", "SicilId", "SicilNo", "TarifeAdi", "AboneTuruAdi"})
            k.add(alan, abone.get(alan));
        k.add("AboneDurumAdi", abone.get("AboneDurumu"));
        k.add("SicilAdiSoyadi", abone.get("AdiSoyadi"));
        k.add("AcikAdres", abone.get("Adres"));
        k.addProperty("SicilCepTelefonu", "0" + abone.get("CepTelefonu").getAsString());
        return k;
    }
}
