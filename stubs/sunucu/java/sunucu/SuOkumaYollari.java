// Stand-in server (see Sunucu): the paths of meter reading (SuOkuma): route download, reading parameters, sends, search, day end.
// Records (veri-su.json): "suOkumaBaslik" (route headers by team), "suOkumaDetay" (route rows in route order, the
// SuOkumaDetayCL form; OncekiOkumaTarihi is today minus GunFarki days), "suTarifeFiyat", "suMuafiyet",
// "suMuafiyetHareket", "suVergiKalemi", "suSayacDurum" (the billing parameters). Readings the app sends are
// records of kind "suOkumaKayit". A new illegal-use job (KacakYollari) finds the route's subscribers ("suAbone") here.
package sunucu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

    /** A route subscriber in the form of the illegal-use jobs' subscribers ("kacakAbone"), or null. */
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
