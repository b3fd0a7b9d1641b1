// Stand-in server (see Sunucu): the paths of the manager reports (Yonetici): work-order and CRM counts computed from the work orders.
//
// The jobs reported are the work orders of IsEmriYollari (a havuz with its latest havuzDetay: the team holding it now,
// none while it waits in the pool) and the closed work orders of earlier months in stubs/sunucu/veri-yonetici.json:
//  isEmriArsiv  a closed job no team's list shows any more: the havuz fields (Id, GtntBirimId, IemrHizmetTuruId,
//               IemrHizmetKonusuId, IemrHavuzDurumId, Num*Id, AcikAdres, GelisTarihi/GelisSaat, BitisTarihi/BitisSaat, Bilgi,
//               CrmId, BasvuruKodu, BasvuruTarihiText, Adi, Soyadi, CepTelefonu, KayitYeriId) with the havuzDetay fields of the
//               team that closed it (GtntEkipId, EkipCavusId, IemrEkipDurumId, CrmAciliyetDurumId).
// A report request (IsEmriYoneticiRaporGType) names the grouping SorguTuru (0 one total row "İş Emri" / "CRM", 1 unit,
// 2 team, 3 service topic, 4 district, 5 neighbourhood, 6 street), the period SorguKriter (1 today, 2 the last 7 days,
// 3 the month SorguKriterAy: this year's, or last year's when it is after this month; 0 = this month), SorguArama (a text
// the job's unit, team, service or address must hold) and the page SorguSayfalamaId (0 every group; n the n-th SAYFA
// groups, followed by a "VERILERIGETIR" row when more follow). A group's total counts the jobs that came in during the
// period (the CRM report: the calls made then, jobs with a CrmId), finished those whose havuz is closed (99), ongoing the
// rest. The groups are every unit, team, ... any job has, busiest first; district, neighbourhood and street names are read
// from the jobs' open address. With SorguDetay 1 it returns the jobs of group Id, newest first, DETAY_SAYFA a page.
package sunucu;

import static sunucu.IsEmriYollari.adi;
import static sunucu.IsEmriYollari.metin;
import static sunucu.IsEmriYollari.uzun;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.Yonetici.CLib.YoneticiRaporCL;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiRaporCType;
import com.tordetec.belsoftmobil.Yonetici.CType.IsEmriYoneticiRaporGType;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoneticiYollari {

    static final int SAYFA = 5, DETAY_SAYFA = 10;
    static final Locale TR = new Locale("tr");
    static final DateTimeFormatter TARIH = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** The neighbourhood, street and district of an open address ("İNÖNÜ MAH. ATATÜRK CAD. NO:5 D:1 YEŞİLYURT"). */
    static final Pattern ADRES = Pattern.compile("(.*?MAH\\.)\\s*(.*?(?:CAD\\.|SOK\\.|BULV\\.|MEYD\\.))?.*?(\\S+)$");

    static void kaydet(Sunucu s) {
        s.yol("/api/IsEmriYonetici/BelsoftMobilApiYoneticiIsEmriRapor", istek -> rapor(s, s.gson.fromJson(istek, IsEmriYoneticiRaporGType.class), false));
        s.yol("/api/CrmYonetici/BelsoftMobilApiYoneticiCrmRapor", istek -> rapor(s, s.gson.fromJson(istek, IsEmriYoneticiRaporGType.class), true));
    }

    static IsEmriYoneticiRaporCType rapor(Sunucu s, IsEmriYoneticiRaporGType g, boolean crm) {
        IsEmriYoneticiRaporCType c = new IsEmriYoneticiRaporCType();
        JsonObject p = MenuYollari.personel(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(c, 1, IsEmriYollari.YETKISIZ);
        if (uzun(p.getAsJsonObject("Yetki"), "YetkiYonetici") != 1) return Sunucu.ret(c, 2, "Yönetici Yetkiniz Bulunmamaktadır");
        List<JsonObject[]> isler = isler(s, crm), secilen = new ArrayList<>();
        for (JsonObject[] is : isler)
            if (donemde(metin(is[0], crm ? "BasvuruTarihiText" : "GelisTarihi"), g.SorguKriter, g.SorguKriterAy) && arananMi(s, is, g.SorguArama))
                secilen.add(is);

        if (g.SorguDetay == 1) {
            List<JsonObject[]> grubun = new ArrayList<>();
            for (JsonObject[] is : secilen) if (grup(is, g.SorguTuru) == g.Id) grubun.add(is);
            grubun.sort(Comparator.comparing((JsonObject[] is) -> zaman(is[0])).reversed());
            long ilk = (Math.max(1, g.SorguSayfalamaId) - 1) * DETAY_SAYFA;
            for (long i = ilk; i < grubun.size() && i < ilk + DETAY_SAYFA; i++)
                c.IsEmriYoneticiDetayCLibList.add(satir(s, grubun.get((int) i)[0], grubun.get((int) i)[1]));
            return c;
        }

        List<YoneticiRaporCL> satirlar = crm ? c.CrmYoneticiRaporCLibList : c.IsEmriYoneticiRaporCLibList;
        Map<Long, YoneticiRaporCL> gruplar = new LinkedHashMap<>();
        if (g.SorguTuru == 0) gruplar.put(0L, rapor(0, crm ? "CRM" : "İş Emri", ""));
        else for (JsonObject[] is : isler) {
            long id = grup(is, g.SorguTuru);
            if (id > 0 && !gruplar.containsKey(id)) gruplar.put(id, adlandir(s, is, g.SorguTuru, id));
        }
        for (JsonObject[] is : secilen) {
            YoneticiRaporCL r = gruplar.get(grup(is, g.SorguTuru));
            if (r == null) continue;
            r.TumIsSayisi++;
            if (uzun(is[0], "IemrHavuzDurumId") == 99) r.BitenIsSayisi++;
            else r.DevamEden++;
        }
        List<YoneticiRaporCL> l = new ArrayList<>(gruplar.values());
        l.sort(Comparator.comparingLong((YoneticiRaporCL r) -> -r.TumIsSayisi).thenComparingLong(r -> r.Id));
        if (g.SorguTuru == 0 || g.SorguSayfalamaId <= 0) {
            satirlar.addAll(l);
            return c;
        }
        int ilk = (int) (g.SorguSayfalamaId - 1) * SAYFA;
        satirlar.addAll(l.subList(Math.min(ilk, l.size()), Math.min(ilk + SAYFA, l.size())));
        if (ilk + SAYFA < l.size()) satirlar.add(rapor(0, "VERILERIGETIR", "Sonraki Sayfa"));
        return c;
    }

    /** Every job as {havuz, the havuzDetay of the team holding it (null while none)}; an archived job is both. */
    static List<JsonObject[]> isler(Sunucu s, boolean crm) {
        List<JsonObject[]> l = new ArrayList<>();
        for (JsonElement e : s.liste("havuz")) {
            JsonObject h = e.getAsJsonObject(), son = null;
            for (JsonElement de : s.liste("havuzDetay")) {
                JsonObject d = de.getAsJsonObject();
                if (uzun(d, "IemrHavuzId") == uzun(h, "Id") && (son == null || uzun(d, "Sira") >= uzun(son, "Sira"))) son = d;
            }
            l.add(new JsonObject[]{h, son});
        }
        for (JsonElement e : s.liste("isEmriArsiv")) l.add(new JsonObject[]{e.getAsJsonObject(), e.getAsJsonObject()});
        if (crm) l.removeIf(is -> uzun(is[0], "CrmId") == 0);
        return l;
    }

    static long grup(JsonObject[] is, long tur) {
        JsonObject h = is[0];
        switch ((int) tur) {
            case 1: return uzun(h, "GtntBirimId");
            case 2: return is[1] == null ? 0 : uzun(is[1], "GtntEkipId");
            case 3: return uzun(h, "IemrHizmetKonusuId");
            case 4: return uzun(h, "NumIlceId");
            case 5: return uzun(h, "NumMahalleId");
            case 6: return uzun(h, "NumCsbmId");
            default: return 0;
        }
    }

    /** A group's row: its name, and the name of what it belongs to (the team's unit, the topic's service type, ...). */
    static YoneticiRaporCL adlandir(Sunucu s, JsonObject[] is, long tur, long id) {
        JsonObject h = is[0];
        Matcher m = ADRES.matcher(metin(h, "AcikAdres").trim());
        String mahalle = "", cadde = "", ilce = "";
        if (m.matches()) {
            mahalle = m.group(1).trim();
            cadde = m.group(2) == null ? "" : m.group(2).trim();
            ilce = m.group(3);
        }
        switch ((int) tur) {
            case 1: return rapor(id, adi(s, "birim", id), "");
            case 2: return rapor(id, adi(s, "ekip", id), adi(s, "birim", uzun(s.bul("ekip", "Id", id), "BirimId")));
            case 3: return rapor(id, adi(s, "hizmetKonusu", id), adi(s, "hizmetTuru", uzun(h, "IemrHizmetTuruId")));
            case 4: return rapor(id, ilce, "");
            case 5: return rapor(id, mahalle, ilce);
            default: return rapor(id, cadde, mahalle);
        }
    }

    static YoneticiRaporCL rapor(long id, String adi, String adiDiger) {
        YoneticiRaporCL r = new YoneticiRaporCL();
        r.Id = id;
        r.Adi = adi;
        r.AdiDiger = adiDiger;
        return r;
    }

    static LocalDate tarih(String t) {
        try { return LocalDate.parse(t, TARIH); } catch (Exception e) { return null; }
    }

    static String zaman(JsonObject h) {
        LocalDate t = tarih(metin(h, "GelisTarihi"));
        return (t == null ? "" : t.toString()) + " " + metin(h, "GelisSaat");
    }

    static boolean donemde(String tarih, long kriter, long ay) {
        LocalDate t = tarih(tarih), bugun = LocalDate.now();
        if (t == null || t.isAfter(bugun)) return false;
        if (kriter == 1) return t.equals(bugun);
        if (kriter == 2) return t.isAfter(bugun.minusDays(7));
        int m = ay > 0 ? (int) ay : bugun.getMonthValue();
        return t.getMonthValue() == m && t.getYear() == (m > bugun.getMonthValue() ? bugun.getYear() - 1 : bugun.getYear());
    }

    static boolean arananMi(Sunucu s, JsonObject[] is, String arama) {
        if (arama == null || arama.trim().isEmpty()) return true;
        JsonObject h = is[0];
        String yer = String.join(" ", adi(s, "birim", uzun(h, "GtntBirimId")), is[1] == null ? "" : adi(s, "ekip", uzun(is[1], "GtntEkipId")),
                adi(s, "hizmetTuru", uzun(h, "IemrHizmetTuruId")), adi(s, "hizmetKonusu", uzun(h, "IemrHizmetKonusuId")), metin(h, "AcikAdres"));
        return yer.toLowerCase(TR).contains(arama.trim().toLowerCase(TR));
    }

    /** A job as the report's detail list takes it. */
    static IsEmriCL satir(Sunucu s, JsonObject h, JsonObject d) {
        if (d != null && d != h) return IsEmriYollari.isEmriCL(s, d);
        IsEmriCL c = new IsEmriCL(); // an archived job, or one no team holds yet
        c.IemrId = c.HavuzId = uzun(h, "Id");
        c.IsNo = String.valueOf(c.HavuzId);
        c.CrmId = uzun(h, "CrmId");
        c.HizmetTuruId = uzun(h, "IemrHizmetTuruId");
        c.HizmetKonusuId = uzun(h, "IemrHizmetKonusuId");
        c.HizmetTuruAdi = adi(s, "hizmetTuru", c.HizmetTuruId);
        c.HizmetKonusuAdi = c.BaslikAdi = adi(s, "hizmetKonusu", c.HizmetKonusuId);
        c.HizmetAciklama = metin(h, "Bilgi");
        c.IEMRKisiAdi = metin(h, "Adi");
        c.IEMRKisiSoyadi = metin(h, "Soyadi");
        c.IEMRKisiTelefon = metin(h, "CepTelefonu");
        c.Adresi = metin(h, "AcikAdres");
        c.AdresTarifi = metin(h, "AdresTarifi");
        c.Tarihi = (metin(h, "GelisTarihi") + " " + metin(h, "GelisSaat")).trim();
        c.Durumu = uzun(h, "IemrEkipDurumId");
        c.Aciliyet = uzun(h, "CrmAciliyetDurumId");
        return c;
    }
}
