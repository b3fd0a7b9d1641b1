// Stand-in server (see Sunucu): the lists behind every new-job form (service types and topics, district,
// neighbourhood, street, building, unit: the /api/isEmri/BelsoftMobilApiYeniIsEmri*Listesi paths).
// Records (veri-adres.json): "yeniIsHizmetTuru" {Id, Adi, Tip: 0 work order, 1 meter, 2 illegal use,
// 3 open/close}, "yeniIsHizmetKonu" {Id, Adi, ParentId = service type, BirimId, Kontrol1..5 = address levels
// the form requires}, "adresIlce", "adresMahalle", "adresCsbm", "adresBina", "adresBagimsizBolum"
// {Id, Adi, ParentId = the level above}. Also the subscriber address update of the reading, meter and legal
// follow-up screens (/api/SuOkuma/BelsoftMobilApiSuOkumaAdresGuncelleme), which moves every record of the subscriber.
package sunucu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.IsEmri.CLib.YeniIsEmriCL;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriGType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuAdresGuncelleCType;
import com.tordetec.belsoftmobil.SuOkuma.CType.SuAdresGuncelleGType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdresYollari {

    static void kaydet(Sunucu s) {
        s.yol("/api/isEmri/BelsoftMobilApiYeniIsEmriHizmetListesi", istek -> hizmetListesi(s, s.gson.fromJson(istek, YeniIsEmriGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiYeniIsEmriMahalleListesi", istek -> altListe(s, istek, "adresMahalle"));
        s.yol("/api/isEmri/BelsoftMobilApiYeniIsEmriCsbmListesi", istek -> altListe(s, istek, "adresCsbm"));
        s.yol("/api/isEmri/BelsoftMobilApiYeniIsEmriBinaListesi", istek -> altListe(s, istek, "adresBina"));
        s.yol("/api/isEmri/BelsoftMobilApiYeniIsEmriBagimsizBolumListesi", istek -> altListe(s, istek, "adresBagimsizBolum"));
        s.yol("/api/SuOkuma/BelsoftMobilApiSuOkumaAdresGuncelleme", istek -> adresGuncelle(s, s.gson.fromJson(istek, SuAdresGuncelleGType.class)));
    }

    /** The unit's service types and topics (a type is listed when the unit has a topic under it) and the districts. */
    static YeniIsEmriCType hizmetListesi(Sunucu s, YeniIsEmriGType g) {
        JsonObject p = MenuYollari.personel(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(new YeniIsEmriCType(), 1, "Kullanıcı Kodu veya Şifre Hatalı");
        long birimId = s.bul("ekip", "Id", p.get("EkipId").getAsLong()).get("BirimId").getAsLong();
        YeniIsEmriCType c = new YeniIsEmriCType();
        Set<Long> turler = new HashSet<>();
        for (JsonElement e : s.liste("yeniIsHizmetKonu")) {
            YeniIsEmriCL konu = s.cevir(e, YeniIsEmriCL.class);
            if (konu.BirimId != birimId) continue;
            c.HizmetKonuCLibList.add(konu);
            turler.add(konu.ParentId);
        }
        for (JsonElement e : s.liste("yeniIsHizmetTuru")) {
            YeniIsEmriCL tur = s.cevir(e, YeniIsEmriCL.class);
            if (turler.contains(tur.Id)) c.HizmetTuruCLibList.add(tur);
        }
        for (JsonElement e : s.liste("adresIlce")) c.IlceCLibList.add(s.cevir(e, YeniIsEmriCL.class));
        return c;
    }

    /** The records of one address level under the one whose Id the request carries. */
    static YeniIsEmriCType altListe(Sunucu s, String istek, String tur) {
        YeniIsEmriGType g = s.gson.fromJson(istek, YeniIsEmriGType.class);
        if (MenuYollari.personel(s, g.Guvenlik) == null) return Sunucu.ret(new YeniIsEmriCType(), 1, "Kullanıcı Kodu veya Şifre Hatalı");
        List<YeniIsEmriCL> liste = new ArrayList<>();
        for (JsonElement e : s.liste(tur)) {
            YeniIsEmriCL kayit = s.cevir(e, YeniIsEmriCL.class);
            if (kayit.ParentId == g.Id) liste.add(kayit);
        }
        YeniIsEmriCType c = new YeniIsEmriCType();
        if (tur.equals("adresMahalle")) c.MahalleCLibList = liste;
        else if (tur.equals("adresCsbm")) c.CsbmCLibList = liste;
        else if (tur.equals("adresBina")) c.BinaCLibList = liste;
        else c.BagimsizBolCLibList = liste;
        return c;
    }

    /**
     * The subscriber's address moved to the chosen levels (down to the building at least): every record of any
     * kind that carries the subscriber's AboneNo (subscriber, reading, job records) takes the address fields it
     * has (NumIlceId, NumMahalleId or NumMahId, ..., AcikAdres or Adres). Answered with the new open address.
     */
    static SuAdresGuncelleCType adresGuncelle(Sunucu s, SuAdresGuncelleGType g) {
        SuAdresGuncelleCType c = new SuAdresGuncelleCType();
        if (MenuYollari.personel(s, g.Guvenlik) == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        if (g.NumIlceId <= 0 || g.NumMahalleId <= 0 || g.NumCsbmId <= 0 || g.NumBinaId <= 0)
            return Sunucu.ret(c, 1, "İlçe, Mahalle, Cadde/Sokak ve Bina Seçilmelidir");
        String adres = acikAdres(s, g.NumIlceId, g.NumMahalleId, g.NumCsbmId, g.NumBinaId, g.NumBagimsizBolumId);
        Object[][] alanlar = {{"NumIlceId", g.NumIlceId}, {"NumMahalleId", g.NumMahalleId}, {"NumMahId", g.NumMahalleId},
                {"NumCsbmId", g.NumCsbmId}, {"NumBinaId", g.NumBinaId}, {"NumBagimsizBolumId", g.NumBagimsizBolumId}, {"AcikAdres", adres}, {"Adres", adres}};
        int bulunan = 0;
        for (Map.Entry<String, JsonElement> tur : s.veri.entrySet()) {
            if (!tur.getValue().isJsonArray()) continue;
            for (JsonElement e : tur.getValue().getAsJsonArray()) {
                JsonObject kayit = e.isJsonObject() ? e.getAsJsonObject() : null;
                if (kayit == null || !kayit.has("AboneNo") || kayit.get("AboneNo").getAsLong() != g.AboneNo || g.AboneNo <= 0) continue;
                bulunan++;
                for (Object[] alan : alanlar)
                    if (kayit.has((String) alan[0])) kayit.add((String) alan[0], s.gson.toJsonTree(alan[1]));
            }
        }
        if (bulunan == 0) return Sunucu.ret(c, 1, "Abone Bulunamadı");
        c.Adres = adres;
        return c;
    }

    /** The open address of the chosen levels, "İNÖNÜ MAH. ATATÜRK CAD. NO:5 D:1 YEŞİLYURT"; "" when no district is chosen. */
    public static String acikAdres(Sunucu s, long ilceId, long mahalleId, long csbmId, long binaId, long bagimsizBolumId) {
        StringBuilder adres = new StringBuilder();
        String[] turler = {"adresMahalle", "adresCsbm", "adresBina", "adresBagimsizBolum", "adresIlce"};
        long[] idler = {mahalleId, csbmId, binaId, bagimsizBolumId, ilceId};
        for (int i = 0; i < turler.length; i++) {
            JsonObject kayit = idler[i] > 0 ? s.bul(turler[i], "Id", idler[i]) : null;
            if (kayit == null) continue;
            if (adres.length() > 0) adres.append(' ');
            adres.append(kayit.get("Adi").getAsString());
        }
        return ilceId > 0 ? adres.toString() : "";
    }
}
