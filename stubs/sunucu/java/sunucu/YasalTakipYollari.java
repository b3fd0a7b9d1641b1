// Stand-in server (see Sunucu): the paths of legal follow-up jobs (SuYasalTakip): lists, pool, debts, closes, new jobs.
// Records (veri-yasaltakip.json): yasalTakipIs (the jobs, Id = the app's MobilYasalTakipBaslikId), yasalTakipAbone
// (the subscribers a job's subscriber, meter, book and debt fields come from), and the Tip 3 lookups.
package sunucu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipCType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipFiltreleCType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipFiltreleGType;
import com.tordetec.belsoftmobil.SuYasalTakip.CType.SuYasalTakipGType;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;
import com.tordetec.belsoftmobil.UygulamaLib.Guvenlik;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class YasalTakipYollari {

    static final DateTimeFormatter TARIH = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final long HAVUZ_YENI = 1, HAVUZ_EKIBE_ATANDI = 2, HAVUZ_DEVAM = 3, HAVUZ_KAPANDI = 5, HAVUZ_IPTAL = 4;
    /** The fields a team fills when it closes a job (SuYasalTakip.LocalKayit); the rest stay the server's. */
    static final String[] KAPANIS_ALANLARI = {"SonucDurumId", "MuhurKilitSeriNo", "KesmeTipi", "VanaDurum", "SayacMudahale",
            "FaturaBirakmaYeri", "EkipAciklama", "SayacDamgaYili", "EkipSonEndeks", "XKoordinat", "YKoordinat", "OkumaPersonelId",
            "OkumaResimPath1", "OkumaResimPath2", "OkumaResimPath3", "OkumaResimPath4", "OkumaResimPath5"};

    static void kaydet(Sunucu s) {
        s.yol("/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipListesi", istek -> liste(s, s.gson.fromJson(istek, SuYasalTakipGType.class)));
        s.yol("/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipHavuzListesi", istek -> havuz(s, s.gson.fromJson(istek, SuYasalTakipFiltreleGType.class)));
        s.yol("/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipHavuzIslem", istek -> havuzIslem(s, s.gson.fromJson(istek, SuYasalTakipFiltreleGType.class)));
        s.yol("/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipBorcGuncelleme", istek -> borc(s, s.gson.fromJson(istek, SuYasalTakipGType.class)));
        s.yol("/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipKayit", istek -> kapat(s, s.gson.fromJson(istek, SuYasalTakipGType.class)));
        s.yol("/api/SuYasalTakip/BelsoftMobilApiSuYasalTakipYeniIsKayit", istek -> yeniIs(s, s.gson.fromJson(istek, SuYasalTakipGType.class)));
        // The legal follow-up detail updates an address through the reading screen's path (MobilOkumaDetayId 0), served by AdresYollari.
    }

    static <T extends CTypeBase> T girisYoksa(Sunucu s, Guvenlik g, T c) {
        return MenuYollari.personel(s, g) == null ? Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı") : null;
    }

    static long sayi(JsonObject o, String alan) { return o.has(alan) && !o.get(alan).isJsonNull() ? o.get(alan).getAsLong() : 0; }

    static String bugun() { return LocalDate.now().format(TARIH); }

    /** A job as the app gets it: its subscriber's fields, the job's own over them (not the photos it was sent with), the registry debt summed. */
    static SuYasalTakipBaslikCL is(Sunucu s, JsonObject is) {
        JsonObject abone = s.bul("yasalTakipAbone", "AboneNo", sayi(is, "AboneNo"));
        JsonObject o = abone == null ? new JsonObject() : abone.deepCopy();
        for (String alan : is.keySet()) o.add(alan, is.get(alan));
        o.addProperty("MobilYasalTakipBaslikId", sayi(is, "Id"));
        o.addProperty("Id", 0);
        if (abone != null) o.addProperty("SicilBorcToplam", sicilBorcu(s, sayi(abone, "SicilNo")));
        return s.cevir(Sunucu.resimleriAyir(o, null), SuYasalTakipBaslikCL.class);
    }

    static BigDecimal sicilBorcu(Sunucu s, long sicilNo) {
        BigDecimal toplam = BigDecimal.ZERO;
        for (JsonElement e : s.liste("yasalTakipAbone"))
            if (sayi(e.getAsJsonObject(), "SicilNo") == sicilNo) toplam = toplam.add(e.getAsJsonObject().get("AboneBorc").getAsBigDecimal());
        return toplam;
    }

    static void tanimlar(Sunucu s, String tur, List<SuHavuz_BaslangicCL> liste) {
        for (JsonElement e : s.liste(tur)) liste.add(s.cevir(e, SuHavuz_BaslangicCL.class));
    }

    /** The team's open jobs and those it closed today, with the lookups. */
    static SuYasalTakipCType liste(Sunucu s, SuYasalTakipGType g) {
        SuYasalTakipCType c = girisYoksa(s, g.Guvenlik, new SuYasalTakipCType());
        if (c != null) return c;
        c = new SuYasalTakipCType();
        for (JsonElement e : s.liste("yasalTakipIs")) {
            JsonObject is = e.getAsJsonObject();
            long havuz = sayi(is, "HavuzDurum");
            boolean acik = havuz == HAVUZ_EKIBE_ATANDI || havuz == HAVUZ_DEVAM;
            boolean bugunKapandi = havuz == HAVUZ_KAPANDI && is.has("KapanisTarihi") && is.get("KapanisTarihi").getAsString().equals(bugun());
            if (sayi(is, "EkipId") == g.EkipId && (acik || bugunKapandi)) c.SuYasalTakipBaslikCLibList.add(is(s, is));
        }
        tanimlar(s, "yasalTakipHizmetTuru", c.SuSayacHizmetTuruCLibList);
        tanimlar(s, "yasalTakipHizmetKonu", c.SuSayacHizmetKonuCLibList);
        tanimlar(s, "yasalTakipHavuzDurum", c.SuSayacHavuzDurumCLibList);
        tanimlar(s, "yasalTakipEkipDurum", c.SuSayacEkipDurumCLibList);
        tanimlar(s, "yasalTakipSonucDurum", c.SuSayacHavuzSonucDurumCLibList);
        return c;
    }

    static boolean uyar(long filtre, long deger) { return filtre <= 0 || filtre == deger; }

    /** The pool: every team's jobs (and the unassigned ones) that match the filter. */
    static SuYasalTakipFiltreleCType havuz(Sunucu s, SuYasalTakipFiltreleGType g) {
        SuYasalTakipFiltreleCType c = girisYoksa(s, g.Guvenlik, new SuYasalTakipFiltreleCType());
        if (c != null) return c;
        c = new SuYasalTakipFiltreleCType();
        LocalDate bas, bit;
        try {
            bas = LocalDate.parse(g.BaslangicTarihi, TARIH);
            bit = LocalDate.parse(g.BitisTarihi, TARIH);
        } catch (Exception ex) {
            return Sunucu.ret(c, 1, "Tarih Hatalı");
        }
        if (bit.isBefore(bas)) return Sunucu.ret(c, 1, "Bitiş Tarihi Başlangıç Tarihinden Önce Olamaz");
        for (JsonElement e : s.liste("yasalTakipIs")) {
            JsonObject is = e.getAsJsonObject();
            SuYasalTakipBaslikCL cl = is(s, is);
            LocalDate tarih = LocalDate.parse(cl.IslemTarihi.substring(0, 10), TARIH);
            if (tarih.isBefore(bas) || tarih.isAfter(bit)) continue;
            if (uyar(g.HavuzDurumu, cl.HavuzDurum) && uyar(g.HizmetTuru, cl.HizmetTuruId) && uyar(g.HizmetKonu, cl.HizmetKonuId)
                    && uyar(g.GeldigiKaynakId, cl.GeldigiKaynakId) && uyar(g.IlceId, cl.NumIlceId) && uyar(g.MahalleId, cl.NumMahalleId)
                    && uyar(g.CsbmId, cl.NumCsbmId) && uyar(g.BinaId, cl.NumBinaId) && uyar(g.BagimsizBolumId, cl.NumBagimsizBolumId))
                c.SuYasalTakipBaslikCLibList.add(cl);
        }
        return c;
    }

    /** IslemTuru 1 gives the job to the team sent, 2 takes it back to the pool, 3 cancels it; CRM jobs get their subscriber and service here. */
    static SuYasalTakipFiltreleCType havuzIslem(Sunucu s, SuYasalTakipFiltreleGType g) {
        SuYasalTakipFiltreleCType c = girisYoksa(s, g.Guvenlik, new SuYasalTakipFiltreleCType());
        if (c != null) return c;
        c = new SuYasalTakipFiltreleCType();
        JsonObject is = s.bul("yasalTakipIs", "Id", g.SayacHavuzBaslikId);
        if (is == null) return Sunucu.ret(c, 1, "İş Bulunamadı");
        if (sayi(is, "HavuzDurum") == HAVUZ_KAPANDI) return Sunucu.ret(c, 1, "Kapanmış İş Üzerinde İşlem Yapılamaz");
        if (g.CrmId > 0) {
            if (s.bul("yasalTakipAbone", "AboneNo", g.AboneNo) == null) return Sunucu.ret(c, 1, "Abone Bulunamadı");
            JsonObject konu = s.bul("yasalTakipHizmetKonu", "Id", g.HizmetKonu);
            if (g.HizmetTuru != 81 && g.HizmetTuru != 82 && g.HizmetTuru != 83)
                return Sunucu.ret(c, 1, "Çağrı Merkezi İşi Yalnız Açma Kapama Hizmetlerine Aktarılır");
            if (konu == null || sayi(konu, "HizmetTuruId") != g.HizmetTuru) return Sunucu.ret(c, 1, "Hizmet Konusu Hizmet Türüne Ait Değil");
        }
        if (g.IslemTuru == 1) {
            if (s.bul("ekip", "Id", g.EkipId) == null) return Sunucu.ret(c, 1, "Ekip Bulunamadı");
            is.addProperty("EkipId", g.EkipId);
            is.addProperty("HavuzDurum", HAVUZ_EKIBE_ATANDI);
            is.addProperty("EkipDurum", 1);
        } else if (g.IslemTuru == 2) {
            is.addProperty("EkipId", 0);
            is.addProperty("HavuzDurum", HAVUZ_YENI);
            is.addProperty("EkipDurum", 0);
        } else if (g.IslemTuru == 3) {
            is.addProperty("HavuzDurum", HAVUZ_IPTAL);
            is.addProperty("EkipDurum", 0);
        } else {
            return Sunucu.ret(c, 1, "İşlem Türü Hatalı");
        }
        if (g.CrmId > 0) { // from now on the subscriber's name and address are the job's
            is.remove("SicilAdiSoyadi");
            is.remove("AcikAdres");
            is.addProperty("AboneNo", g.AboneNo);
            is.addProperty("HizmetTuruId", g.HizmetTuru);
            is.addProperty("HizmetKonuId", g.HizmetKonu);
        }
        return c;
    }

    /** The subscriber's debt (AboneMi) or the registry's, summed over its subscribers, now. */
    static SuYasalTakipCType borc(Sunucu s, SuYasalTakipGType g) {
        SuYasalTakipCType c = girisYoksa(s, g.Guvenlik, new SuYasalTakipCType());
        if (c != null) return c;
        c = new SuYasalTakipCType();
        JsonObject is = s.bul("yasalTakipIs", "Id", g.YasalTakipBaslikId);
        if (is == null) return Sunucu.ret(c, 1, "İş Bulunamadı");
        JsonObject abone = s.bul("yasalTakipAbone", "AboneNo", sayi(is, "AboneNo"));
        if (abone == null) return Sunucu.ret(c, 1, "Abone Bulunamadı");
        c.GuncelleBorcToplam = g.AboneMi ? abone.get("AboneBorc").getAsBigDecimal() : sicilBorcu(s, sayi(abone, "SicilNo"));
        return c;
    }

    /** A job closed by the team: its result fields and photos stored, the job closed; answered with what was stored. */
    static SuYasalTakipCType kapat(Sunucu s, SuYasalTakipGType g) {
        SuYasalTakipCType c = girisYoksa(s, g.Guvenlik, new SuYasalTakipCType());
        if (c != null) return c;
        c = new SuYasalTakipCType();
        if (g.SuYasalTakipBaslikCLibList.isEmpty()) return Sunucu.ret(c, 1, "Gönderilecek İş Yok");
        SuYasalTakipBaslikCL gelen = g.SuYasalTakipBaslikCLibList.get(0);
        JsonObject is = s.bul("yasalTakipIs", "Id", gelen.MobilYasalTakipBaslikId);
        if (is == null) return Sunucu.ret(c, 1, "İş Bulunamadı");
        if (sayi(is, "EkipId") != g.EkipId) return Sunucu.ret(c, 1, "İş Ekibinize Ait Değil");
        JsonObject sonuc = s.bul("yasalTakipSonucDurum", "Id", gelen.SonucDurumId);
        if (sonuc == null) return Sunucu.ret(c, 1, "Sonuç Durumu Seçilmemiş");
        if (sayi(sonuc, "HizmetKonuId") != sayi(is, "HizmetKonuId")) return Sunucu.ret(c, 1, "Sonuç Durumu İşin Konusuna Ait Değil");
        JsonObject json = s.gson.toJsonTree(gelen).getAsJsonObject();
        for (String alan : KAPANIS_ALANLARI) if (json.has(alan)) is.add(alan, json.get(alan));
        is.addProperty("HavuzDurum", HAVUZ_KAPANDI);
        is.addProperty("EkipDurum", 2);
        is.addProperty("KapanisTarihi", bugun());
        is.addProperty("KayitGonderildiMi", 2);
        c.SuYasalTakipBaslikCLibList.add(is(s, is));
        return c;
    }

    /** A new open/close job for a subscriber, given to the team that opened it. */
    static SuYasalTakipCType yeniIs(Sunucu s, SuYasalTakipGType g) {
        SuYasalTakipCType c = girisYoksa(s, g.Guvenlik, new SuYasalTakipCType());
        if (c != null) return c;
        c = new SuYasalTakipCType();
        if (g.SuYasalTakipBaslikCLibList.isEmpty()) return Sunucu.ret(c, 1, "İş Bilgisi Yok");
        SuYasalTakipBaslikCL gelen = g.SuYasalTakipBaslikCLibList.get(0);
        if (s.bul("yasalTakipAbone", "AboneNo", gelen.AboneNo) == null) return Sunucu.ret(c, 1, "Abone Bulunamadı");
        if (s.bul("yasalTakipHizmetTuru", "Id", gelen.HizmetTuruId) == null) return Sunucu.ret(c, 1, "Hizmet Türü Bulunamadı");
        JsonObject konu = s.bul("yasalTakipHizmetKonu", "Id", gelen.HizmetKonuId);
        if (konu == null || sayi(konu, "HizmetTuruId") != gelen.HizmetTuruId) return Sunucu.ret(c, 1, "Hizmet Konusu Hizmet Türüne Ait Değil");
        long yil = LocalDate.now().getYear(), sira = 0;
        for (JsonElement e : s.liste("yasalTakipIs")) {
            JsonObject is = e.getAsJsonObject();
            if (sayi(is, "AboneNo") == gelen.AboneNo && sayi(is, "HizmetKonuId") == gelen.HizmetKonuId && sayi(is, "HavuzDurum") != HAVUZ_KAPANDI)
                return Sunucu.ret(c, 1, "Abonenin Bu Konuda Açık İşi Var");
            if (sayi(is, "Yili") == yil) sira = Math.max(sira, sayi(is, "Sira"));
        }
        JsonObject is = new JsonObject();
        is.addProperty("Id", s.yeniId("yasalTakipIs"));
        is.addProperty("Yili", yil);
        is.addProperty("Sira", sira + 1);
        is.addProperty("AboneNo", gelen.AboneNo);
        is.addProperty("CrmId", 0);
        is.addProperty("EkipId", g.EkipId);
        is.addProperty("HavuzDurum", HAVUZ_EKIBE_ATANDI);
        is.addProperty("EkipDurum", 1);
        is.addProperty("HizmetTuruId", gelen.HizmetTuruId);
        is.addProperty("HizmetKonuId", gelen.HizmetKonuId);
        is.addProperty("GeldigiKaynakId", 2);
        is.addProperty("GeldigiKaynak", "Mobil");
        is.addProperty("IslemTarihi", bugun());
        is.addProperty("Aciklama", gelen.EkipAciklama);
        is.addProperty("XKoordinat", gelen.XKoordinat);
        is.addProperty("YKoordinat", gelen.YKoordinat);
        is.addProperty("SonucDurumId", 0);
        is.addProperty("KayitGonderildiMi", 0);
        s.liste("yasalTakipIs").add(is);
        c.SuYasalTakipBaslikCLibList.add(is(s, is));
        return c;
    }

}
