// Stand-in server (see Sunucu): the paths of meter jobs (SuSayac): lists, pool, closes, new jobs.
// Records (veri-sayac.json): "sayacIs" the meter jobs (Id = MobilSayacBaslikId; the fields of SuSayacBaslikCL;
// "GunOnce" = created that many days before today), "sayacAbone" the subscribers new jobs are opened for,
// "sayaclar" the meters known to the system (AboneNo 0 = in the depot), "sayacMarka", "sayacModel",
// "sayacHavuzDurum", "sayacEkipDurum", "sayacAciliyetDurum", "sayacSonucDurum" (results per topic, OlumluMu).
// The meter service types and topics are the Tip 1 ones of veri-adres.json.
package sunucu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacFiltreleCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacFiltreleGType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacGType;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

public class SayacYollari {

    static final long HAVUZDA = 1, EKIBE_ATANDI = 2, DEVAM_EDIYOR = 3, IPTAL = 4, KAPANDI = 5;
    static final long EKIP_YENI_IS = 1, EKIP_KAPANDI = 2, EKIP_IADE = 3, EKIP_IPTAL = 4;
    static final DateTimeFormatter TARIH = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter TARIH_SAAT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    static void kaydet(Sunucu s) {
        for (JsonElement e : s.liste("sayacIs")) {
            JsonObject is = e.getAsJsonObject();
            if (is.has("GunOnce"))
                is.addProperty("IslemTarihi", LocalDateTime.now().minusDays(is.get("GunOnce").getAsLong()).withNano(0).format(TARIH_SAAT));
        }
        s.yol("/api/SuSayac/BelsoftMobilApiSuSayacListesi", istek -> liste(s, s.gson.fromJson(istek, SuSayacGType.class)));
        s.yol("/api/SuSayac/BelsoftMobilApiSuSayacKayit", istek -> kayit(s, s.gson.fromJson(istek, SuSayacGType.class)));
        s.yol("/api/SuSayac/BelsoftMobilApiSuSayacHavuzListesi", istek -> havuzListesi(s, s.gson.fromJson(istek, SuSayacFiltreleGType.class)));
        s.yol("/api/SuSayac/BelsoftMobilApiSuSayacHavuzIslem", istek -> havuzIslem(s, s.gson.fromJson(istek, SuSayacFiltreleGType.class)));
        s.yol("/api/SuSayac/BelsoftMobilApiSuSayacSayacArama", istek -> sayacArama(s, s.gson.fromJson(istek, SuSayacFiltreleGType.class)));
    }

    /** The team's open jobs and the ones it closed today (sent), with the lookup lists of the meter module. */
    static SuSayacCType liste(Sunucu s, SuSayacGType g) {
        SuSayacCType c = new SuSayacCType();
        if (MenuYollari.personel(s, g.Guvenlik) == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        String bugun = LocalDate.now().format(TARIH);
        for (JsonElement e : s.liste("sayacIs")) {
            JsonObject is = e.getAsJsonObject();
            long havuz = is.get("HavuzDurum").getAsLong();
            boolean acik = havuz == EKIBE_ATANDI || havuz == DEVAM_EDIYOR;
            boolean bugunKapandi = havuz == KAPANDI && metin(is, "KapanisTarihi").startsWith(bugun);
            if (is.get("EkipId").getAsLong() != g.EkipId || !(acik || bugunKapandi)) continue;
            if (g.AboneNo > 0 && is.get("AboneNo").getAsLong() != g.AboneNo) continue;
            SuSayacBaslikCL cl = cl(s, is);
            cl.KayitGonderildiMi = bugunKapandi ? 2 : 0;
            c.SuSayacBaslikCLibList.add(cl);
        }
        for (JsonElement e : s.liste("sayacMarka")) c.SuSayacMarkaCLibList.add(s.cevir(e, SuHavuz_BaslangicCL.class));
        for (JsonElement e : s.liste("sayacModel")) c.SuSayacModelCLibList.add(s.cevir(e, SuHavuz_BaslangicCL.class));
        for (JsonElement e : s.liste("sayacAciliyetDurum")) c.SuSayacAciliyetDurumCLibList.add(s.cevir(e, SuHavuz_BaslangicCL.class));
        for (JsonElement e : s.liste("sayacHavuzDurum")) c.SuSayacHavuzDurumCLibList.add(s.cevir(e, SuHavuz_BaslangicCL.class));
        for (JsonElement e : s.liste("sayacEkipDurum")) c.SuSayacEkipDurumCLibList.add(s.cevir(e, SuHavuz_BaslangicCL.class));
        Set<Long> turler = new HashSet<>();
        for (JsonElement e : s.liste("yeniIsHizmetTuru")) {
            JsonObject tur = e.getAsJsonObject();
            if (tur.get("Tip").getAsLong() != 1) continue;
            turler.add(tur.get("Id").getAsLong());
            c.SuSayacHizmetTuruCLibList.add(s.cevir(tur, SuHavuz_BaslangicCL.class));
        }
        Set<Long> konular = new HashSet<>();
        for (JsonElement e : s.liste("yeniIsHizmetKonu")) {
            JsonObject konu = e.getAsJsonObject();
            if (!turler.contains(konu.get("ParentId").getAsLong())) continue;
            SuHavuz_BaslangicCL k = s.cevir(konu, SuHavuz_BaslangicCL.class);
            k.HizmetTuruId = konu.get("ParentId").getAsLong();
            k.Tip = 1;
            konular.add(k.Id);
            c.SuSayacHizmetKonuCLibList.add(k);
        }
        for (JsonElement e : s.liste("sayacSonucDurum")) {
            SuHavuz_BaslangicCL sonuc = s.cevir(e, SuHavuz_BaslangicCL.class);
            if (konular.contains(sonuc.HizmetKonuId)) c.SuSayacHavuzSonucDurumCLibList.add(sonuc);
        }
        return c;
    }

    /**
     * A job the app sends: a new one (no server id yet) is opened for the subscriber of its
     * subscriber or meter no; one with a result (SonucDurumId) is closed with what the team entered.
     * Answers with the stored job.
     */
    static SuSayacCType kayit(Sunucu s, SuSayacGType g) {
        SuSayacCType c = new SuSayacCType();
        JsonObject p = MenuYollari.personel(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        if (g.SuSayacBaslikCLibList.isEmpty()) return Sunucu.ret(c, 1, "Kaydedilecek İş Emri Yok");
        SuSayacBaslikCL gelen = g.SuSayacBaslikCLibList.get(0);
        JsonObject is = gelen.MobilSayacBaslikId > 0 ? s.bul("sayacIs", "Id", gelen.MobilSayacBaslikId) : null;
        if (is == null && gelen.MobilSayacBaslikId == 0) {
            is = yeniIs(s, g, gelen, p);
            if (is.has("HataKodu")) return Sunucu.ret(c, is.get("HataKodu").getAsLong(), is.get("HataAciklama").getAsString());
        } else if (is == null) {
            return Sunucu.ret(c, 1, "İş Emri Bulunamadı");
        } else if (is.get("EkipId").getAsLong() != g.EkipId) {
            return Sunucu.ret(c, 1, "İş Emri Ekibinize Ait Değil");
        } else if (is.get("HavuzDurum").getAsLong() == IPTAL) {
            return Sunucu.ret(c, 1, "İş Emri İptal Edilmiş");
        } else if (is.get("HavuzDurum").getAsLong() == HAVUZDA) {
            return Sunucu.ret(c, 1, "İş Emri Ekibinize Atanmamış");
        } else if (gelen.SonucDurumId <= 0) {
            return Sunucu.ret(c, 1, "Sonuç Durumu Seçilmemiş");
        }
        if (gelen.SonucDurumId > 0) kapat(s, is, gelen);
        c.SuSayacBaslikCLibList.add(cl(s, is));
        return c;
    }

    /** A new job from the app; what it leaves empty comes from the subscriber record. */
    static JsonObject yeniIs(Sunucu s, SuSayacGType g, SuSayacBaslikCL gelen, JsonObject p) {
        JsonObject abone = gelen.AboneNo > 0 ? s.bul("sayacAbone", "AboneNo", gelen.AboneNo) : s.bul("sayacAbone", "SayacNo", gelen.SayacNo);
        if (abone == null && gelen.AboneNo > 0) abone = SuOkumaYollari.kacakAbonesi(s, gelen.AboneNo); // a reading route's subscriber (a job from a reading)
        JsonObject hata = new JsonObject();
        if (abone == null) {
            hata.addProperty("HataKodu", 1);
            hata.addProperty("HataAciklama", "Abone veya Sayaç Bulunamadı");
            return hata;
        }
        for (JsonElement e : s.liste("sayacIs")) {
            JsonObject acik = e.getAsJsonObject();
            long havuz = acik.get("HavuzDurum").getAsLong();
            if (acik.get("AboneNo").getAsLong() == abone.get("AboneNo").getAsLong() && acik.get("HizmetKonuId").getAsLong() == gelen.HizmetKonuId
                    && havuz != KAPANDI && havuz != IPTAL) {
                hata.addProperty("HataKodu", 2);
                hata.addProperty("HataAciklama", "Abonenin Bu Konuda Açık İş Emri Var");
                return hata;
            }
        }
        JsonObject is = Sunucu.resimleriAyir(s.gson.toJsonTree(gelen).getAsJsonObject(), "YeniIsResim");
        if (gelen.NumIlceId > 0)
            is.addProperty("AcikAdres", AdresYollari.acikAdres(s, gelen.NumIlceId, gelen.NumMahalleId, gelen.NumCsbmId, gelen.NumBinaId, gelen.NumBagimsizBolumId));
        aboneBilgi(is, abone, false);
        long yil = LocalDate.now().getYear();
        long sira = 0;
        for (JsonElement e : s.liste("sayacIs")) if (e.getAsJsonObject().get("Yili").getAsLong() == yil) sira = Math.max(sira, e.getAsJsonObject().get("Sira").getAsLong());
        is.addProperty("Id", s.yeniId("sayacIs"));
        is.addProperty("Yili", yil);
        is.addProperty("Sira", sira + 1);
        is.addProperty("EkipId", g.EkipId);
        is.addProperty("HavuzDurum", EKIBE_ATANDI);
        is.addProperty("EkipDurum", EKIP_YENI_IS);
        is.addProperty("SonucDurumId", 0);
        is.addProperty("IslemTarihi", LocalDateTime.now().withNano(0).format(TARIH_SAAT));
        is.addProperty("OlusturanPersonelAdiSoyadi", p.get("Adi").getAsString() + " " + p.get("Soyadi").getAsString());
        is.addProperty("YeniKayitMi", 0);
        is.addProperty("KayitGonderildiMi", 0);
        s.liste("sayacIs").add(is);
        return is;
    }

    /** The team's result on the job; an installed meter leaves the depot for the subscriber. */
    static void kapat(Sunucu s, JsonObject is, SuSayacBaslikCL gelen) {
        JsonObject veri = s.gson.toJsonTree(gelen).getAsJsonObject();
        for (String alan : new String[]{"SonucDurumId", "SayacDurumId", "TakilanSayacNo", "TakilanSayacMarkaId", "TakilanSayacModelId",
                "TakilanSayacDamgaYili", "TakilanSayacCapi", "TakilanSayacSonEndeks", "EkipSonEndeks", "MuhurKilitSeriNo", "KesmeTipi",
                "VanaDurum", "SayacMudahale", "EkipAciklama", "OkumaPersonelId", "XKoordinat", "YKoordinat", "SayacDamgaYili",
                "OkumaResimPath1", "OkumaResimPath2", "OkumaResimPath3", "OkumaResimPath4", "OkumaResimPath5"}) {
            if (veri.has(alan)) is.add(alan, veri.get(alan));
        }
        is.addProperty("HavuzDurum", KAPANDI);
        is.addProperty("EkipDurum", EKIP_KAPANDI);
        is.addProperty("KapanisTarihi", LocalDateTime.now().withNano(0).format(TARIH_SAAT));
        if (gelen.TakilanSayacNo > 0) {
            for (JsonElement e : s.liste("sayaclar")) {
                JsonObject sayac = e.getAsJsonObject();
                if (sayac.get("SayacNo").getAsLong() == gelen.TakilanSayacNo && sayac.get("ModelId").getAsLong() == gelen.TakilanSayacModelId)
                    sayac.addProperty("AboneNo", is.get("AboneNo").getAsLong());
            }
        }
    }

    /** The pool: jobs whose date is within the range and that match every filter given (0 = any). */
    static SuSayacFiltreleCType havuzListesi(Sunucu s, SuSayacFiltreleGType g) {
        SuSayacFiltreleCType c = new SuSayacFiltreleCType();
        JsonObject p = MenuYollari.personel(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        if (p.getAsJsonObject("Yetki").get("YetkiSayacHavuz").getAsInt() != 1) return Sunucu.ret(c, 1, "Sayaç Havuzu Yetkiniz Yok");
        LocalDate bas, bit;
        try {
            bas = LocalDate.parse(g.BaslangicTarihi, TARIH);
            bit = LocalDate.parse(g.BitisTarihi, TARIH);
        } catch (Exception ex) {
            return Sunucu.ret(c, 1, "Tarih Hatalı");
        }
        if (bas.isAfter(bit)) return Sunucu.ret(c, 1, "Başlangıç Tarihi Bitiş Tarihinden Sonra Olamaz");
        for (JsonElement e : s.liste("sayacIs")) {
            JsonObject is = e.getAsJsonObject();
            LocalDate tarih = LocalDate.parse(metin(is, "IslemTarihi").substring(0, 10), TARIH);
            if (tarih.isBefore(bas) || tarih.isAfter(bit)) continue;
            if (!uyar(is, "HavuzDurum", g.HavuzDurumu) || !uyar(is, "HizmetTuruId", g.HizmetTuru) || !uyar(is, "HizmetKonuId", g.HizmetKonu)
                    || !uyar(is, "GeldigiKaynakId", g.GeldigiKaynakId) || !uyar(is, "NumIlceId", g.IlceId) || !uyar(is, "NumMahalleId", g.MahalleId)
                    || !uyar(is, "NumCsbmId", g.CsbmId) || !uyar(is, "NumBinaId", g.BinaId) || !uyar(is, "NumBagimsizBolumId", g.BagimsizBolumId)) continue;
            SuSayacBaslikCL cl = cl(s, is);
            cl.KayitGonderildiMi = is.get("HavuzDurum").getAsLong() == KAPANDI ? 2 : 0;
            c.SuSayacBaslikCLibList.add(cl);
        }
        return c;
    }

    /**
     * Pool work on a job: 1 assigns it to the team sent (a call-centre job also takes its subscriber,
     * service type and topic), 2 takes it back from its team into the pool, 3 cancels it.
     */
    static SuSayacFiltreleCType havuzIslem(Sunucu s, SuSayacFiltreleGType g) {
        SuSayacFiltreleCType c = new SuSayacFiltreleCType();
        JsonObject p = MenuYollari.personel(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        if (p.getAsJsonObject("Yetki").get("YetkiSayacHavuz").getAsInt() != 1) return Sunucu.ret(c, 1, "Sayaç Havuzu Yetkiniz Yok");
        JsonObject is = s.bul("sayacIs", "Id", g.SayacHavuzBaslikId);
        if (is == null) return Sunucu.ret(c, 1, "İş Emri Bulunamadı");
        long havuz = is.get("HavuzDurum").getAsLong();
        if (havuz == KAPANDI || havuz == IPTAL) return Sunucu.ret(c, 1, "İş Emri Kapanmış veya İptal Edilmiş");
        if (g.IslemTuru == 1) {
            if (s.bul("ekip", "Id", g.EkipId) == null) return Sunucu.ret(c, 1, "Ekip Bulunamadı");
            if (is.get("CrmId").getAsLong() > 0) {
                JsonObject abone = s.bul("sayacAbone", "AboneNo", g.AboneNo);
                if (abone == null) return Sunucu.ret(c, 1, "Abone Bulunamadı");
                aboneBilgi(is, abone, true);
                is.addProperty("HizmetTuruId", g.HizmetTuru);
                is.addProperty("HizmetKonuId", g.HizmetKonu);
            }
            is.addProperty("EkipId", g.EkipId);
            is.addProperty("HavuzDurum", EKIBE_ATANDI);
            is.addProperty("EkipDurum", EKIP_YENI_IS);
        } else if (g.IslemTuru == 2) {
            if (havuz == HAVUZDA) return Sunucu.ret(c, 1, "İş Emri Zaten Havuzda");
            is.addProperty("HavuzDurum", HAVUZDA);
            is.addProperty("EkipDurum", EKIP_IADE);
        } else if (g.IslemTuru == 3) {
            is.addProperty("HavuzDurum", IPTAL);
            is.addProperty("EkipDurum", EKIP_IPTAL);
            is.addProperty("IptalTarihi", LocalDateTime.now().withNano(0).format(TARIH_SAAT));
            is.addProperty("IptalAciklama", p.get("Adi").getAsString() + " " + p.get("Soyadi").getAsString() + " Havuzdan İptal Etti");
        } else {
            return Sunucu.ret(c, 1, "İşlem Türü Hatalı");
        }
        c.SuSayacBaslikCLibList.add(cl(s, is));
        return c;
    }

    /** Meters with the number: to install (IslemKontrol false) only those in the depot, otherwise all. */
    static SuSayacFiltreleCType sayacArama(Sunucu s, SuSayacFiltreleGType g) {
        SuSayacFiltreleCType c = new SuSayacFiltreleCType();
        if (MenuYollari.personel(s, g.Guvenlik) == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        for (JsonElement e : s.liste("sayaclar")) {
            JsonObject sayac = e.getAsJsonObject();
            if (sayac.get("SayacNo").getAsLong() != g.SayacNo) continue;
            if (!g.IslemKontrol && sayac.get("AboneNo").getAsLong() != 0) continue;
            SuHavuz_BaslangicCL cl = s.cevir(sayac, SuHavuz_BaslangicCL.class);
            cl.MarkaId = s.bul("sayacModel", "Id", cl.ModelId).get("MarkaId").getAsLong();
            cl.SayacBilgi = sayac.get("SayacNo").getAsString();
            c.SuSayacCLibList.add(cl);
        }
        return c;
    }

    /** A stored job as the app's class, without the photos it was sent with: its server id goes in MobilSayacBaslikId, the local Id stays 0. */
    static SuSayacBaslikCL cl(Sunucu s, JsonObject is) {
        SuSayacBaslikCL cl = s.cevir(Sunucu.resimleriAyir(is.deepCopy(), null), SuSayacBaslikCL.class);
        cl.MobilSayacBaslikId = is.get("Id").getAsLong();
        cl.Id = 0;
        return cl;
    }

    static boolean uyar(JsonObject is, String alan, long deger) { return deger <= 0 || (is.has(alan) && is.get(alan).getAsLong() == deger); }

    static String metin(JsonObject is, String alan) { return is.has(alan) && !is.get(alan).isJsonNull() ? is.get(alan).getAsString() : ""; }

    /** The subscriber's fields the job leaves empty (0 or ""), or all of them. */
    static void aboneBilgi(JsonObject is, JsonObject abone, boolean hepsi) {
        for (String alan : abone.keySet()) {
            JsonElement v = is.get(alan);
            boolean bos = v == null || v.isJsonNull() || v.getAsString().isEmpty() || v.getAsString().equals("0");
            if (hepsi || bos) is.add(alan, abone.get(alan));
        }
    }
}
