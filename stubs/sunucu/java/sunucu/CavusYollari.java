// Stand-in server (see Sunucu): the paths of the foreman's work orders (IsEmriCavus): lists by status, filters, team assignment, team tracking.
//
// It works on the work-order records of IsEmriYollari (veri-isemri.json: havuz, havuzDetay, havuzDetayHareket), the
// staff and teams of veri-menu.json and its own records (veri-cavus.json): "cavusBirim" {PersonelId, BirimId} the units
// a foreman may switch to besides his own, "ekipIzleme" {SayfaBoyutu} the team rows of one page of team tracking.
// A job's current assignment is its havuzDetay with the largest Sira; the foreman's tabs (GlobalCL.cavusdurum*) are:
// 1 new (havuz status 1, no team yet), 2 assigned (team status 1), 22 en route (2), 95 stopped, 77 work started (7),
// 5 returned by the team, 6 waiting (the team called another team: 8, or handed it over: 6), 99 closed today.
// Assigning (BelsoftMobilApiIsEmriCavusKayit) adds a havuzDetay with team status 1, so the job is in the team's
// worker list (IsEmriYollari.liste). The new order path (/api/isEmri/BelsoftMobilApiYeniIsEmriKayit) is here too and
// serves both new-order screens: the foreman's (IsEmriYeniIsCavus: EkipCavusId = the chosen team, AciliyetDurumId)
// and the worker's (IsEmriYeniIs: the job goes to his own team EkipId, urgency 1, as the offline new order does);
// its havuz has KayitYeriId 2 (Mobil) and KaydedenPersonelId, the staff who recorded it.
package sunucu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriHizmetKonuCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriHizmetTuruCL;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriKayitCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriKayitGType;
import com.tordetec.belsoftmobil.IsEmriCavus.CLib.BirimYetkiCL;
import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusAciliyetCL;
import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusCL;
import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusEkipCL;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusEkipListeCType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusEkipListeGType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusFiltreVerileriGetirCType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusFiltreVerileriGetirGType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusFiltreleCType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusFiltreleGType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusKayitCType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusKayitGType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusListeCType;
import com.tordetec.belsoftmobil.IsEmriCavus.CType.IsEmriCavusListeGType;
import com.tordetec.belsoftmobil.UygulamaLib.Guvenlik;
import com.tordetec.belsoftmobil.Yonetici.CLib.IsEmriYoneticiCL;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiCType;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiGType;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static sunucu.IsEmriYollari.adi;
import static sunucu.IsEmriYollari.bugun;
import static sunucu.IsEmriYollari.metin;
import static sunucu.IsEmriYollari.uzun;

public class CavusYollari {

    static final String YETKISIZ = "İş Emri Çavuş Yetkiniz Bulunmamaktadır";
    static final String BIRIM_YETKISIZ = "Bu Birimde Yetkiniz Bulunmamaktadır";

    static void kaydet(Sunucu s) {
        s.yol("/api/isEmriCavus/BelsoftMobilApiIsEmriCavusListesiDurum", istek -> liste(s, s.gson.fromJson(istek, IsEmriCavusListeGType.class)));
        s.yol("/api/isEmriCavus/BelsoftMobilApiIsEmriCavusFiltreleVeriler", istek -> filtreVerileri(s, s.gson.fromJson(istek, IsEmriCavusFiltreVerileriGetirGType.class)));
        s.yol("/api/IsEmriCavus/BelsoftMobilApiIsEmriCavusFiltreleSorgu", istek -> filtrele(s, s.gson.fromJson(istek, IsEmriCavusFiltreleGType.class)));
        s.yol("/api/isEmriCavus/BelsoftMobilApiIsEmriCavusEkipListesi", istek -> ekipListesi(s, s.gson.fromJson(istek, IsEmriCavusEkipListeGType.class)));
        s.yol("/api/isEmriCavus/BelsoftMobilApiIsEmriCavusKayit", istek -> ekibeAta(s, s.gson.fromJson(istek, IsEmriCavusKayitGType.class)));
        s.yol("/api/IsEmriYonetici/BelsoftMobilApiIsEmriYoneticiListesi", istek -> ekipIzleme(s, s.gson.fromJson(istek, IsEmriYoneticiGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiYeniIsEmriKayit", istek -> yeniIsEmri(s, s.gson.fromJson(istek, YeniIsEmriKayitGType.class)));
    }

    // ---- records ----

    /** The staff record of the request when it has the foreman's permission, or null. */
    static JsonObject cavus(Sunucu s, Guvenlik g) {
        JsonObject p = MenuYollari.personel(s, g);
        return p != null && uzun(p.getAsJsonObject("Yetki"), "YetkiIsEmriCavus") == 1 ? p : null;
    }

    static long birimi(Sunucu s, JsonObject p) { return uzun(s.bul("ekip", "Id", uzun(p, "EkipId")), "BirimId"); }

    /** The units a foreman sees: his own first, then those of "cavusBirim". */
    static List<Long> birimler(Sunucu s, JsonObject p) {
        List<Long> l = new ArrayList<>();
        l.add(birimi(s, p));
        for (JsonElement e : s.liste("cavusBirim")) {
            JsonObject b = e.getAsJsonObject();
            if (uzun(b, "PersonelId") == uzun(p, "Id") && !l.contains(uzun(b, "BirimId"))) l.add(uzun(b, "BirimId"));
        }
        return l;
    }

    static List<JsonObject> ekipler(Sunucu s, long birimId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.liste("ekip")) if (uzun(e.getAsJsonObject(), "BirimId") == birimId) l.add(e.getAsJsonObject());
        return l;
    }

    /** The names of a team's staff, "Ali Yılmaz, ...". */
    static String ekipPersoneli(Sunucu s, long ekipId) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : s.liste("personel")) {
            JsonObject p = e.getAsJsonObject();
            if (uzun(p, "EkipId") == ekipId) b.append(b.length() == 0 ? "" : ", ").append(metin(p, "Adi")).append(' ').append(metin(p, "Soyadi"));
        }
        return b.toString();
    }

    /** A job's current assignment: its havuzDetay with the largest Sira (then Id), or null. */
    static JsonObject guncelDetay(Sunucu s, JsonObject h) {
        JsonObject son = null;
        for (JsonElement e : s.liste("havuzDetay")) {
            JsonObject d = e.getAsJsonObject();
            if (uzun(d, "IemrHavuzId") != uzun(h, "Id")) continue;
            if (son == null || uzun(d, "Sira") > uzun(son, "Sira") || (uzun(d, "Sira") == uzun(son, "Sira") && uzun(d, "Id") > uzun(son, "Id"))) son = d;
        }
        return son;
    }

    /** The foreman's tab of a job (GlobalCL.cavusdurum*), 0 when it is in none. */
    static long sekmesi(Sunucu s, JsonObject h) {
        JsonObject d = guncelDetay(s, h);
        if (d == null) return uzun(h, "IemrHavuzDurumId") == 1 ? 1 : 0;
        long durum = uzun(d, "IemrEkipDurumId");
        if (durum == 1) return 2;
        if (durum == 2) return 22;
        if (durum == 7) return 77;
        if (durum == 6 || durum == 8) return 6;
        if (durum == 95 || durum == 5) return durum;
        if (durum == 99 && metin(h, "BitisTarihi").equals(bugun(0))) return 99;
        return 0;
    }

    /** A job as the foreman's cards take it. */
    static IsEmriCavusCL cavusCL(Sunucu s, JsonObject h) {
        JsonObject d = guncelDetay(s, h);
        IsEmriCavusCL c = new IsEmriCavusCL();
        c.IemrId = uzun(h, "Id");
        c.IemrIdString = "" + c.IemrId;
        c.CrmId = uzun(h, "CrmId");
        c.CrmIdString = c.CrmId > 0 ? crmYili(h) + "-" + metin(h, "BasvuruKodu") : "-";
        c.BirimId = uzun(h, "GtntBirimId");
        c.BirimAdi = adi(s, "birim", c.BirimId);
        c.HavuzDurumId = uzun(h, "IemrHavuzDurumId");
        c.EkipId = d == null ? 0 : uzun(d, "GtntEkipId");
        c.EkipDurumId = d == null ? 0 : uzun(d, "IemrEkipDurumId");
        c.AciliyetDurumId = d == null ? 0 : (int) uzun(d, "CrmAciliyetDurumId");
        c.BasvuruTarihi = (metin(h, "GelisTarihi") + " " + metin(h, "GelisSaat")).trim();
        c.BasvuruSaat = metin(h, "GelisSaat");
        c.TcKimlikNo = metin(h, "TcKimlikNo");
        c.AdSoyad = (metin(h, "Adi") + " " + metin(h, "Soyadi")).trim();
        c.CepTelefon = metin(h, "CepTelefonu");
        c.AcikAdres = metin(h, "AcikAdres");
        c.AdresTarifi = metin(h, "AdresTarifi");
        c.BasvuruTuru = adi(s, "hizmetTuru", uzun(h, "IemrHizmetTuruId"));
        c.BasvuruKonusu = adi(s, "hizmetKonusu", uzun(h, "IemrHizmetKonusuId"));
        c.IlceId = uzun(h, "NumIlceId");
        c.MahId = uzun(h, "NumMahalleId");
        c.CsbmId = uzun(h, "NumCsbmId");
        c.BinaId = uzun(h, "NumBinaId");
        c.BagimsizId = uzun(h, "NumBagimsizBolumId");
        return c;
    }

    /** The year of a job's CRM call: of its application date (BasvuruYil when that has none). */
    static String crmYili(JsonObject h) {
        String tarih = metin(h, "BasvuruTarihiText");
        return tarih.matches("\\d\\d/\\d\\d/\\d{4}") ? tarih.substring(6) : metin(h, "BasvuruYil");
    }

    /** Gives a job to a team: a new havuzDetay (team status 1) after its earlier ones, with its movement row. */
    static JsonObject ataDetay(Sunucu s, JsonObject h, long ekipId, long aciliyet, long personelId) {
        JsonObject onceki = guncelDetay(s, h);
        JsonObject d = new JsonObject();
        d.addProperty("Id", s.yeniId("havuzDetay"));
        d.addProperty("Sira", onceki == null ? 1 : uzun(onceki, "Sira") + 1);
        d.addProperty("IemrHavuzId", uzun(h, "Id"));
        d.addProperty("IemrHizmetTuruId", uzun(h, "IemrHizmetTuruId"));
        d.addProperty("IemrHizmetKonusuId", uzun(h, "IemrHizmetKonusuId"));
        d.addProperty("CrmAciliyetDurumId", aciliyet);
        d.addProperty("GtntEkipId", ekipId);
        d.addProperty("EkipCavusId", personelId);
        d.addProperty("GelisTarihi", bugun(0));
        d.addProperty("GelisSaat", simdi());
        for (String alan : new String[]{"OkumaTarihi", "OkumaSaat", "BitisTarihi", "BitisSaat", "Aciklama"}) d.addProperty(alan, "");
        d.addProperty("OkumaPersonelId", 0);
        s.liste("havuzDetay").add(d);
        IsEmriYollari.durumDegistir(s, d, 1, "Ekibe atandı", bugun(0), simdi(), "0.0", "0.0", personelId);
        return d;
    }

    static String simdi() { return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")); }

    // ---- paths ----

    /** The jobs of one tab of a unit, the tab counts and the units the foreman may switch to. */
    static IsEmriCavusListeCType liste(Sunucu s, IsEmriCavusListeGType g) {
        IsEmriCavusListeCType c = new IsEmriCavusListeCType();
        JsonObject p = cavus(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(c, 1, YETKISIZ);
        List<Long> birimler = birimler(s, p);
        if (!birimler.contains(g.BirimId)) return Sunucu.ret(c, 2, BIRIM_YETKISIZ);
        for (long b : birimler) {
            BirimYetkiCL birim = new BirimYetkiCL();
            birim.Id = b;
            birim.Adi = adi(s, "birim", b);
            c.IsEmriCavusBirimYetkiCLibList.add(birim);
        }
        for (JsonElement e : s.liste("havuz")) {
            JsonObject h = e.getAsJsonObject();
            if (uzun(h, "GtntBirimId") != g.BirimId) continue;
            long sekme = sekmesi(s, h);
            if (sekme == g.HavuzDurumId) c.IsEmriCavusCLibList.add(cavusCL(s, h));
            if (sekme == 1) c.YeniIsSayisi++;
            else if (sekme == 2) c.EkibeAtananSayisi++;
            else if (sekme == 22) c.IntikalSayisi++;
            else if (sekme == 95) c.DurdurulanSayisi++;
            else if (sekme == 77) c.CalismaYapiliyorSayisi++;
            else if (sekme == 5) c.IadeEdilenSayisi++;
            else if (sekme == 6) c.IsDevamiSayisi++;
            else if (sekme == 99) c.BugunSonuclananSayisi++;
        }
        c.IsEmriCavusCLibList.sort((a, b) -> a.AciliyetDurumId != b.AciliyetDurumId ? b.AciliyetDurumId - a.AciliyetDurumId : Long.compare(a.IemrId, b.IemrId));
        return c;
    }

    /** The choices of the filter popup: service types and topics, teams and record places of the foreman's units. */
    static IsEmriCavusFiltreVerileriGetirCType filtreVerileri(Sunucu s, IsEmriCavusFiltreVerileriGetirGType g) {
        IsEmriCavusFiltreVerileriGetirCType c = new IsEmriCavusFiltreVerileriGetirCType();
        JsonObject p = cavus(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(c, 1, YETKISIZ);
        List<Long> birimler = birimler(s, p);
        for (JsonElement e : s.liste("hizmetTuru")) c.IsEmriCavusHizmetTuruClibList.add(s.cevir(e, IsEmriHizmetTuruCL.class));
        for (JsonElement e : s.liste("hizmetKonusu")) {
            if (!birimler.contains(uzun(e.getAsJsonObject(), "BirimId"))) continue;
            IsEmriHizmetKonuCL konu = s.cevir(e, IsEmriHizmetKonuCL.class);
            konu.ParentId = uzun(e.getAsJsonObject(), "HizmetTuruId");
            c.IsEmriCavusHizmetKonuClibList.add(konu);
        }
        for (long b : birimler) for (JsonObject ekip : ekipler(s, b)) c.IsEmriCavusEkipClibList.add(s.cevir(ekip, IsEmriHizmetTuruCL.class));
        for (JsonElement e : s.liste("kayitYeri")) c.IsEmriCavusKayitYeriClibList.add(s.cevir(e, IsEmriHizmetTuruCL.class));
        return c;
    }

    /**
     * The jobs of the foreman's units that match every criterion given: CRM no (with its year), job no (with the year
     * it came in), service type and topic, the team it is with, the record place. A year alone is no criterion.
     */
    static IsEmriCavusFiltreleCType filtrele(Sunucu s, IsEmriCavusFiltreleGType g) {
        IsEmriCavusFiltreleCType c = new IsEmriCavusFiltreleCType();
        JsonObject p = cavus(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(c, 1, YETKISIZ);
        String crmNo = g.CrmNo == null ? "" : g.CrmNo.trim(), isNo = g.IsNo == null ? "" : g.IsNo.trim();
        if (crmNo.isEmpty() && isNo.isEmpty() && g.HizmetTuruId == 0 && g.HizmetKonuId == 0 && g.EkipId == 0 && g.KayitYeriId == 0)
            return Sunucu.ret(c, 2, "Lütfen En Az Bir Kriter Giriniz");
        List<Long> birimler = birimler(s, p);
        for (JsonElement e : s.liste("havuz")) {
            JsonObject h = e.getAsJsonObject();
            if (!birimler.contains(uzun(h, "GtntBirimId"))) continue;
            if (!crmNo.isEmpty() && (uzun(h, "CrmId") == 0 || !metin(h, "BasvuruKodu").equals(crmNo)
                    || !(g.CrmYil == null || g.CrmYil.trim().isEmpty() || crmYili(h).equals(g.CrmYil.trim())))) continue;
            if (!isNo.isEmpty() && (!metin(h, "Id").equals(isNo)
                    || !(g.IsYil == null || g.IsYil.trim().isEmpty() || metin(h, "GelisTarihi").endsWith("/" + g.IsYil.trim())))) continue;
            if (g.HizmetTuruId > 0 && uzun(h, "IemrHizmetTuruId") != g.HizmetTuruId) continue;
            if (g.HizmetKonuId > 0 && uzun(h, "IemrHizmetKonusuId") != g.HizmetKonuId) continue;
            if (g.KayitYeriId > 0 && uzun(h, "KayitYeriId") != g.KayitYeriId) continue;
            JsonObject d = guncelDetay(s, h);
            if (g.EkipId > 0 && (d == null || uzun(d, "GtntEkipId") != g.EkipId)) continue;
            c.IsEmriCavusCLibList.add(cavusCL(s, h));
        }
        return c;
    }

    /** The teams of a unit the foreman may give a job to ("team - its staff"), and the urgencies. */
    static IsEmriCavusEkipListeCType ekipListesi(Sunucu s, IsEmriCavusEkipListeGType g) {
        IsEmriCavusEkipListeCType c = new IsEmriCavusEkipListeCType();
        JsonObject p = cavus(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(c, 1, YETKISIZ);
        if (!birimler(s, p).contains(g.BirimId)) return Sunucu.ret(c, 2, BIRIM_YETKISIZ);
        for (JsonObject ekip : ekipler(s, g.BirimId)) {
            IsEmriCavusEkipCL e = new IsEmriCavusEkipCL();
            e.Id = uzun(ekip, "Id");
            String personel = ekipPersoneli(s, e.Id);
            e.AdSoyad = metin(ekip, "Adi") + (personel.isEmpty() ? "" : " - " + personel);
            c.IsEmriCavusEkipCLibList.add(e);
        }
        for (JsonElement e : s.liste("aciliyet")) c.IsEmriCavusAciliyetCLibList.add(s.cevir(e, IsEmriCavusAciliyetCL.class));
        return c;
    }

    /** Assigns a job with no team (new, or returned by its team) to a team of its unit, with an urgency (CavusId is the team). */
    static IsEmriCavusKayitCType ekibeAta(Sunucu s, IsEmriCavusKayitGType g) {
        IsEmriCavusKayitCType c = new IsEmriCavusKayitCType();
        JsonObject p = cavus(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject h = s.bul("havuz", "Id", g.IemrHavuzId);
        if (h == null) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        if (!birimler(s, p).contains(uzun(h, "GtntBirimId"))) return Sunucu.ret(c, 3, BIRIM_YETKISIZ);
        if (g.CavusId == 0) return Sunucu.ret(c, 4, "Lütfen Ekip Seçiniz");
        JsonObject ekip = s.bul("ekip", "Id", g.CavusId);
        if (ekip == null || uzun(ekip, "BirimId") != uzun(h, "GtntBirimId")) return Sunucu.ret(c, 5, "Ekip İş Emrinin Birimine Ait Değil");
        if (s.bul("aciliyet", "Id", g.AciliyetDurum) == null) return Sunucu.ret(c, 6, "Lütfen Aciliyet Durumu Seçiniz");
        long sekme = sekmesi(s, h);
        if (sekme != 1 && sekme != 5) return Sunucu.ret(c, 7, "İş Emri Ekibe Atanabilir Durumda Değil");
        ataDetay(s, h, g.CavusId, g.AciliyetDurum, uzun(p, "Id"));
        c.IsEmriCavusKayitCLibList.add(cavusCL(s, h));
        return c;
    }

    /**
     * Team tracking. EkipId 0: the unit's teams, one page of "ekipIzleme".SayfaBoyutu rows after row SayfalaId, each row
     * numbered (Id) with the number of rows (Toplam) and its counts of current jobs: assigned, en route, returned,
     * started, waiting at the team (stopped or calling another team), closed today. A team: its jobs in those counts.
     */
    static IsEmriYoneticiCType ekipIzleme(Sunucu s, IsEmriYoneticiGType g) {
        IsEmriYoneticiCType c = new IsEmriYoneticiCType();
        JsonObject p = MenuYollari.personel(s, g.Guvenlik);
        if (p == null || (uzun(p.getAsJsonObject("Yetki"), "YetkiIsEmriCavus") == 0 && uzun(p.getAsJsonObject("Yetki"), "YetkiYonetici") == 0))
            return Sunucu.ret(c, 1, YETKISIZ);
        if (!birimler(s, p).contains(g.BirimId)) return Sunucu.ret(c, 2, BIRIM_YETKISIZ);
        List<JsonObject> ekipler = ekipler(s, g.BirimId);
        if (g.EkipId > 0) {
            if (ekipler.stream().noneMatch(e -> uzun(e, "Id") == g.EkipId)) return Sunucu.ret(c, 3, "Ekip Biriminize Ait Değil");
            for (JsonElement e : s.liste("havuz")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject d = guncelDetay(s, h);
                if (d != null && uzun(d, "GtntEkipId") == g.EkipId && sayac(s, h, d) != null) c.IsEmriCavusCLibList.add(cavusCL(s, h));
            }
            return c;
        }
        long sayfa = uzun(s.veri.getAsJsonObject("ekipIzleme"), "SayfaBoyutu");
        for (int i = (int) g.SayfalaId; i < ekipler.size() && i < g.SayfalaId + sayfa; i++) {
            JsonObject ekip = ekipler.get(i);
            IsEmriYoneticiCL r = new IsEmriYoneticiCL();
            r.Id = i + 1;
            r.Toplam = ekipler.size();
            r.EkipId = uzun(ekip, "Id");
            r.EkipAdi = metin(ekip, "Adi");
            r.EkipCavusAdi = ekipPersoneli(s, r.EkipId);
            for (JsonElement e : s.liste("havuz")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject d = guncelDetay(s, h);
                String alan = d == null || uzun(d, "GtntEkipId") != r.EkipId ? null : sayac(s, h, d);
                if ("YeniIs".equals(alan)) r.YeniIs++;
                else if ("Intikal".equals(alan)) r.Intikal++;
                else if ("IadeEdilen".equals(alan)) r.IadeEdilen++;
                else if ("IseBaslandi".equals(alan)) r.IseBaslandi++;
                else if ("Devredildi".equals(alan)) r.Devredildi++;
                else if ("IsKapatildi".equals(alan)) r.IsKapatildi++;
            }
            c.IsEmriEkipCLibList.add(r);
        }
        return c;
    }

    /** The team-tracking count a job's current assignment falls in, null when none. */
    static String sayac(Sunucu s, JsonObject h, JsonObject d) {
        switch ((int) uzun(d, "IemrEkipDurumId")) {
            case 1: return "YeniIs";
            case 2: return "Intikal";
            case 5: return "IadeEdilen";
            case 7: return "IseBaslandi";
            case 8: case 95: return "Devredildi";
            case 99: return metin(h, "BitisTarihi").equals(bugun(0)) ? "IsKapatildi" : null;
            default: return null;
        }
    }

    /**
     * A new work order of the unit: the topic under its type in the unit with the address levels the topic requires
     * (the new-job lists of AdresYollari); it goes to the chosen team (EkipCavusId) with the chosen urgency, or, with
     * no team chosen (the worker's form), to the sender's own team with urgency 1.
     */
    static YeniIsEmriKayitCType yeniIsEmri(Sunucu s, YeniIsEmriKayitGType g) {
        YeniIsEmriKayitCType c = new YeniIsEmriKayitCType();
        JsonObject p = MenuYollari.personel(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(c, 1, IsEmriYollari.YETKISIZ);
        if (g.EkipCavusId > 0 && cavus(s, g.Guvenlik) == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject konu = s.bul("yeniIsHizmetKonu", "Id", g.HizmetKonuId);
        if (konu == null || uzun(konu, "ParentId") != g.HizmetTuruId || uzun(konu, "BirimId") != g.BirimId)
            return Sunucu.ret(c, 2, "Lütfen Hizmet Türü ve Konusu Seçiniz");
        long[] secilen = {g.IlceId, g.MahalleId, g.CsbmId, g.BinaId, g.BagimsizBolumId};
        String[] adlar = {"İlçe", "Mahalle", "Csbm", "Bina", "Konut"};
        for (int i = 0; i < secilen.length; i++)
            if (uzun(konu, "Kontrol" + (i + 1)) > 0 && secilen[i] == 0) return Sunucu.ret(c, 3, "Lütfen " + adlar[i] + " Seçiniz");
        long ekipId = g.EkipCavusId > 0 ? g.EkipCavusId : g.EkipId;
        JsonObject ekip = s.bul("ekip", "Id", ekipId);
        if (ekip == null || uzun(ekip, "BirimId") != g.BirimId) return Sunucu.ret(c, 4, "Ekip Birime Ait Değil");
        long aciliyet = g.EkipCavusId > 0 ? g.AciliyetDurumId : 1;
        if (s.bul("aciliyet", "Id", aciliyet) == null) return Sunucu.ret(c, 5, "Lütfen Aciliyet Durumu Seçiniz");

        JsonObject h = new JsonObject();
        h.addProperty("Id", s.yeniId("havuz"));
        h.addProperty("Sira", s.liste("havuz").size() + 1);
        h.addProperty("GtntBirimId", g.BirimId);
        h.addProperty("IemrHizmetTuruId", g.HizmetTuruId);
        h.addProperty("IemrHizmetKonusuId", g.HizmetKonuId);
        h.addProperty("IemrHavuzDurumId", 1);
        List<String> num = Arrays.asList("NumIlceId", "NumMahalleId", "NumCsbmId", "NumBinaId", "NumBagimsizBolumId");
        for (int i = 0; i < num.size(); i++) h.addProperty(num.get(i), secilen[i]);
        h.addProperty("AcikAdres", AdresYollari.acikAdres(s, g.IlceId, g.MahalleId, g.CsbmId, g.BinaId, g.BagimsizBolumId));
        h.addProperty("AdresTarifi", g.AdresTarifi == null ? "" : g.AdresTarifi);
        h.addProperty("GelisTarihi", bugun(0));
        h.addProperty("GelisSaat", simdi());
        h.addProperty("BitisTarihi", "");
        h.addProperty("BitisSaat", "");
        h.addProperty("Bilgi", g.Aciklama == null ? "" : g.Aciklama);
        for (String alan : new String[]{"AboneId", "ParentId", "BirlestirilenHavuzId", "CrmId", "BasvuruKodu"}) h.addProperty(alan, 0);
        for (String alan : new String[]{"TcKimlikNo", "Adi", "Soyadi", "CepTelefonu", "BasvuruYil", "BasvuruTarihiText"}) h.addProperty(alan, "");
        h.addProperty("KayitYeriId", 2);
        h.addProperty("KaydedenPersonelId", uzun(p, "Id"));
        s.liste("havuz").add(h);
        ataDetay(s, h, ekipId, aciliyet, uzun(p, "Id"));
        return c;
    }
}
