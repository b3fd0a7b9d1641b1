// Stand-in server (see Sunucu): the paths of illegal-use jobs (SuKacak): lists, closes, new jobs.
// Records (veri-kacak.json): "kacakIs" the illegal-use jobs (Id = MobilKacakBaslikId; the fields of
// SuKacakBaslikCL, the subscriber's filled from "kacakAbone" by AboneNo; "GunOnce"/"KapanisGunOnce" = opened/closed
// that many days before today, which gives IslemTarihi, Yili and KapanisTarihi), "kacakAbone" the subscribers, "kacakSonucDurum" the results per topic (OlumluMu).
// The service types and topics are the Tip 2 ones of veri-adres.json; meter brands, models and the pool/team states
// are the system's lists of veri-sayac.json (the app keeps them in tables it shares with the meter module).
package sunucu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakCType;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakGType;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

public class KacakYollari {

    static final long HAVUZDA = 1, EKIBE_ATANDI = 2, DEVAM_EDIYOR = 3, IPTAL = 4, KAPANDI = 5;
    static final long EKIP_KAPANDI = 2;
    static final DateTimeFormatter TARIH = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter TARIH_SAAT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    static void kaydet(Sunucu s) {
        isleriHazirla(s);
        s.yol("/api/SuKacak/BelsoftMobilApiSuKacakListesi", istek -> liste(s, s.gson.fromJson(istek, SuKacakGType.class)));
        s.yol("/api/SuKacak/BelsoftMobilApiSuKacakKayit", istek -> kayit(s, s.gson.fromJson(istek, SuKacakGType.class)));
    }

    /** The seed jobs' dates from their day counts, and their subscriber's fields. */
    static void isleriHazirla(Sunucu s) {
        for (JsonElement e : s.liste("kacakIs")) {
            JsonObject is = e.getAsJsonObject();
            if (is.has("GunOnce")) is.addProperty("IslemTarihi", gunOnce(is.get("GunOnce").getAsLong()));
            if (is.has("GunOnce")) is.addProperty("Yili", LocalDate.now().minusDays(is.get("GunOnce").getAsLong()).getYear());
            if (is.has("KapanisGunOnce")) is.addProperty("KapanisTarihi", gunOnce(is.get("KapanisGunOnce").getAsLong()));
            JsonObject abone = s.bul("kacakAbone", "AboneNo", is.get("AboneNo").getAsLong());
            if (abone != null) bosAlanlariDoldur(is, abone);
        }
    }

    /** The team's open jobs and the ones it closed today (sent), with the lookup lists of the illegal-use module. */
    static SuKacakCType liste(Sunucu s, SuKacakGType g) {
        SuKacakCType c = new SuKacakCType();
        String ret = yetkiYok(s, g);
        if (ret != null) return Sunucu.ret(c, 1, ret);
        String bugun = LocalDate.now().format(TARIH);
        for (JsonElement e : s.liste("kacakIs")) {
            JsonObject is = e.getAsJsonObject();
            long havuz = is.get("HavuzDurum").getAsLong();
            boolean acik = havuz == EKIBE_ATANDI || havuz == DEVAM_EDIYOR;
            boolean bugunKapandi = havuz == KAPANDI && metin(is, "KapanisTarihi").startsWith(bugun);
            if (is.get("EkipId").getAsLong() != g.EkipId || !(acik || bugunKapandi)) continue;
            SuKacakBaslikCL cl = cl(s, is);
            cl.KayitGonderildiMi = bugunKapandi ? 2 : 0;
            c.SuKacakBaslikCLibList.add(cl);
        }
        for (JsonElement e : s.liste("sayacMarka")) c.SuSayacMarkaCLibList.add(s.cevir(e, SuHavuz_BaslangicCL.class));
        for (JsonElement e : s.liste("sayacModel")) c.SuSayacModelCLibList.add(s.cevir(e, SuHavuz_BaslangicCL.class));
        for (JsonElement e : s.liste("sayacAciliyetDurum")) c.SuSayacAciliyetDurumCLibList.add(s.cevir(e, SuHavuz_BaslangicCL.class));
        for (JsonElement e : s.liste("sayacHavuzDurum")) c.SuSayacHavuzDurumCLibList.add(s.cevir(e, SuHavuz_BaslangicCL.class));
        for (JsonElement e : s.liste("sayacEkipDurum")) c.SuSayacEkipDurumCLibList.add(s.cevir(e, SuHavuz_BaslangicCL.class));
        Set<Long> turler = new HashSet<>();
        for (JsonElement e : s.liste("yeniIsHizmetTuru")) {
            JsonObject tur = e.getAsJsonObject();
            if (tur.get("Tip").getAsLong() != 2) continue;
            turler.add(tur.get("Id").getAsLong());
            c.SuSayacHizmetTuruCLibList.add(s.cevir(tur, SuHavuz_BaslangicCL.class));
        }
        Set<Long> konular = new HashSet<>();
        for (JsonElement e : s.liste("yeniIsHizmetKonu")) {
            JsonObject konu = e.getAsJsonObject();
            if (!turler.contains(konu.get("ParentId").getAsLong())) continue;
            SuHavuz_BaslangicCL k = s.cevir(konu, SuHavuz_BaslangicCL.class);
            k.HizmetTuruId = konu.get("ParentId").getAsLong();
            k.Tip = 2;
            konular.add(k.Id);
            c.SuSayacHizmetKonuCLibList.add(k);
        }
        for (JsonElement e : s.liste("kacakSonucDurum")) {
            SuHavuz_BaslangicCL sonuc = s.cevir(e, SuHavuz_BaslangicCL.class);
            if (konular.contains(sonuc.HizmetKonuId)) c.SuSayacHavuzSonucDurumCLibList.add(sonuc);
        }
        return c;
    }

    /**
     * A job the app sends: a new one (no server id) is opened for the subscriber of its
     * subscriber or meter no, or for the address chosen; one of the team's jobs is closed with the result
     * (of the job's topic; a positive one needs a report no) and what the team entered. Answers with the stored job.
     */
    static SuKacakCType kayit(Sunucu s, SuKacakGType g) {
        SuKacakCType c = new SuKacakCType();
        String ret = yetkiYok(s, g);
        if (ret != null) return Sunucu.ret(c, 1, ret);
        if (g.SuKacakBaslikCLibList.isEmpty()) return Sunucu.ret(c, 1, "Kaydedilecek İş Emri Yok");
        SuKacakBaslikCL gelen = g.SuKacakBaslikCLibList.get(0);
        JsonObject is;
        if (gelen.MobilKacakBaslikId == 0) {
            is = yeniIs(s, gelen);
            if (is.has("HataKodu")) return Sunucu.ret(c, is.get("HataKodu").getAsLong(), is.get("HataAciklama").getAsString());
        } else {
            is = s.bul("kacakIs", "Id", gelen.MobilKacakBaslikId);
            if (is == null) return Sunucu.ret(c, 1, "İş Emri Bulunamadı");
            if (is.get("EkipId").getAsLong() != g.EkipId) return Sunucu.ret(c, 1, "İş Emri Ekibinize Ait Değil");
            long havuz = is.get("HavuzDurum").getAsLong();
            if (havuz == IPTAL) return Sunucu.ret(c, 1, "İş Emri İptal Edilmiş");
            if (havuz == HAVUZDA) return Sunucu.ret(c, 1, "İş Emri Ekibinize Atanmamış");
            JsonObject sonuc = s.bul("kacakSonucDurum", "Id", gelen.SonucDurumId);
            if (sonuc == null || sonuc.get("HizmetKonuId").getAsLong() != is.get("HizmetKonuId").getAsLong())
                return Sunucu.ret(c, 1, "Sonuç Durumu İş Emrinin Konusuna Ait Değil");
            if (sonuc.get("OlumluMu").getAsLong() == 1 && (gelen.ZabitNo == null || gelen.ZabitNo.trim().isEmpty()))
                return Sunucu.ret(c, 1, "Olumlu Sonuç İçin Zabıt No Giriniz");
            kapat(s, is, gelen);
        }
        c.SuKacakBaslikCLibList.add(cl(s, is));
        return c;
    }

    /** A new job as the app sent it; what it leaves empty comes from the subscriber and the lists. Errors as HataKodu/HataAciklama. */
    static JsonObject yeniIs(Sunucu s, SuKacakBaslikCL gelen) {
        JsonObject tur = s.bul("yeniIsHizmetTuru", "Id", gelen.HizmetTuruId);
        JsonObject konu = s.bul("yeniIsHizmetKonu", "Id", gelen.HizmetKonuId);
        if (tur == null || tur.get("Tip").getAsLong() != 2) return hata(1, "Hizmet Türü Kaçak İşlerine Ait Değil");
        if (konu == null || konu.get("ParentId").getAsLong() != gelen.HizmetTuruId) return hata(1, "Hizmet Konusu Hizmet Türüne Ait Değil");
        JsonObject abone = gelen.AboneNo > 0 ? s.bul("kacakAbone", "AboneNo", gelen.AboneNo)
                : gelen.SayacNo > 0 ? s.bul("kacakAbone", "SayacNo", gelen.SayacNo) : null;
        if (abone == null && gelen.AboneNo > 0) abone = SuOkumaYollari.kacakAbonesi(s, gelen.AboneNo); // a reading route's subscriber (a job from a reading)
        if (abone == null && (gelen.AboneNo > 0 || gelen.SayacNo > 0)) return hata(1, "Abone veya Sayaç Bulunamadı");
        if (abone == null && gelen.NumBinaId <= 0) return hata(1, "Abone No, Sayaç No veya Bina Seçiniz");
        if (abone != null) {
            for (JsonElement e : s.liste("kacakIs")) {
                JsonObject acik = e.getAsJsonObject();
                long havuz = acik.get("HavuzDurum").getAsLong();
                if (acik.get("AboneNo").getAsLong() == abone.get("AboneNo").getAsLong() && acik.get("HizmetKonuId").getAsLong() == gelen.HizmetKonuId
                        && havuz != KAPANDI && havuz != IPTAL)
                    return hata(2, "Abonenin Bu Konuda Açık Kaçak İş Emri Var");
            }
        }
        JsonObject is = Sunucu.resimleriAyir(s.gson.toJsonTree(gelen).getAsJsonObject(), "YeniIsResim");
        if (gelen.NumIlceId > 0)
            is.addProperty("AcikAdres", AdresYollari.acikAdres(s, gelen.NumIlceId, gelen.NumMahalleId, gelen.NumCsbmId, gelen.NumBinaId, gelen.NumBagimsizBolumId));
        JsonObject marka = s.bul("sayacMarka", "Id", gelen.SayacMarkaId), model = s.bul("sayacModel", "Id", gelen.SayacModelId);
        if (marka != null) is.addProperty("SayacMarkaAdi", marka.get("Adi").getAsString());
        if (model != null) is.addProperty("SayacModelAdi", model.get("Adi").getAsString());
        if (abone != null) bosAlanlariDoldur(is, abone);
        long yil = LocalDate.now().getYear(), sira = 0;
        for (JsonElement e : s.liste("kacakIs")) if (e.getAsJsonObject().get("Yili").getAsLong() == yil) sira = Math.max(sira, e.getAsJsonObject().get("Sira").getAsLong());
        is.addProperty("Id", s.yeniId("kacakIs"));
        is.addProperty("Yili", yil);
        is.addProperty("Sira", sira + 1);
        is.addProperty("SonucDurumId", 0);
        is.addProperty("IslemTarihi", gunOnce(0));
        is.addProperty("YeniKayitMi", 0);
        is.addProperty("KayitGonderildiMi", 0);
        s.liste("kacakIs").add(is);
        return is;
    }

    /** The team's result on the job and what it entered (seal, valve, tamper, report no, index, notes, stamp year, photos). */
    static void kapat(Sunucu s, JsonObject is, SuKacakBaslikCL gelen) {
        JsonObject veri = s.gson.toJsonTree(gelen).getAsJsonObject();
        for (String alan : new String[]{"SonucDurumId", "MuhurKilitSeriNo", "KesmeTipi", "VanaDurum", "SayacMudahale", "ZabitNo",
                "EkipSonEndeks", "EkipAciklama", "SayacDamgaYili", "XKoordinat", "YKoordinat", "OkumaPersonelId",
                "OkumaResimPath1", "OkumaResimPath2", "OkumaResimPath3", "OkumaResimPath4", "OkumaResimPath5"}) {
            if (veri.has(alan)) is.add(alan, veri.get(alan));
        }
        is.addProperty("HavuzDurum", KAPANDI);
        is.addProperty("EkipDurum", EKIP_KAPANDI);
        is.addProperty("KapanisTarihi", gunOnce(0));
    }

    /** Why the request is refused: wrong code/password, or no illegal-use permission; null when allowed. */
    static String yetkiYok(Sunucu s, SuKacakGType g) {
        JsonObject p = MenuYollari.personel(s, g.Guvenlik);
        if (p == null) return "Kullanıcı Kodu veya Şifre Hatalı";
        if (p.getAsJsonObject("Yetki").get("YetkiKacak").getAsInt() != 1) return "Kaçak Yetkiniz Yok";
        return null;
    }

    /** A stored job as the app's class, without the photos it was sent with: its server id goes in MobilKacakBaslikId, the local Id stays 0. */
    static SuKacakBaslikCL cl(Sunucu s, JsonObject is) {
        SuKacakBaslikCL cl = s.cevir(Sunucu.resimleriAyir(is.deepCopy(), null), SuKacakBaslikCL.class);
        cl.MobilKacakBaslikId = is.get("Id").getAsLong();
        cl.Id = 0;
        return cl;
    }

    /** The subscriber's fields the job leaves empty (missing, 0 or ""). */
    static void bosAlanlariDoldur(JsonObject is, JsonObject abone) {
        for (String alan : abone.keySet()) {
            JsonElement v = is.get(alan);
            if (v == null || v.isJsonNull() || v.getAsString().isEmpty() || v.getAsString().equals("0")) is.add(alan, abone.get(alan));
        }
    }

    static JsonObject hata(long kod, String aciklama) {
        JsonObject h = new JsonObject();
        h.addProperty("HataKodu", kod);
        h.addProperty("HataAciklama", aciklama);
        return h;
    }

    static String gunOnce(long gun) { return LocalDateTime.now().minusDays(gun).withNano(0).format(TARIH_SAAT); }

    static String metin(JsonObject is, String alan) { return is.has(alan) && !is.get(alan).isJsonNull() ? is.get(alan).getAsString() : ""; }
}
