// Stand-in server (see Sunucu): the paths of the AYKOME excavation-permit server and the backend's permit paths, all
// under /api/Aykome/ (the app's GlobalCL.aykomeUrl follows the server address of its settings: Common.DegerOku).
//
// AYKOME: the body carries UserKodu/UserSifre (a staff record's AykomeKullaniciAdi/AykomeKullaniciSifre) instead of Guvenlik.
//  KaziIlkVerileriGetir {HavuzId}   the traffic states, excavation types and surface types (veri-aykome.json aykomeTrafik,
//                                    aykomeKazi, aykomeKaplama {Id, Name, ShortName}) and the AYKOME street of the job's
//                                    address (AykomeNumCsbmId: the havuz's NumCsbmId); a refusal sets HataKodu/HataAciklama.
//  KaziKayit, KaziUpdate {Data: the permit, AykomeKayitGType as a JSON string}: checks the choices and stores the permit
//                                    (aykomeRuhsat: Id, the Data's fields, StatusId 0 until started); AykomeSonuc is the
//                                    permit's number, or the refusal ending "##Seçim Hatası" as the app expects.
//  KaziDurumDegistir {Data: {Id, StatusId}}: 126008 started, 126005 finished; answers the permit's Id and status, or
//                                    {"error": ...} (the app takes a reply without "error" as done).
// Backend (Guvenlik): BelsoftMobilApiAykomeDataKayit stores what the team entered with the permit number (aykomeKayit, one
// per havuz, the earlier photo kept when none is sent); BelsoftMobilApiIsEmriAykomeOkuId answers the havuz's record as
// AykomeCL, CsbmId carrying the door number (both screens show it as "Kapı No").
package sunucu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tordetec.belsoftmobil.IsEmri.CLib.AykomeCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.AykomeDataCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.PermitAreaCL;
import com.tordetec.belsoftmobil.IsEmri.CType.Aykome.AykomeKayitCType;
import com.tordetec.belsoftmobil.IsEmri.CType.Aykome.AykomeKayitGType;
import com.tordetec.belsoftmobil.IsEmri.CType.Aykome.IsEmriAykomeCType;

import static sunucu.IsEmriYollari.uzun;

public class AykomeYollari {

    static final int BASLADI = 126008, BITTI = 126005;

    static void kaydet(Sunucu s) {
        s.yol("/api/Aykome/KaziIlkVerileriGetir", istek -> ilkVeriler(s, JsonParser.parseString(istek).getAsJsonObject()));
        s.yol("/api/Aykome/KaziKayit", istek -> kaziKayit(s, JsonParser.parseString(istek).getAsJsonObject(), false));
        s.yol("/api/Aykome/KaziUpdate", istek -> kaziKayit(s, JsonParser.parseString(istek).getAsJsonObject(), true));
        s.yol("/api/Aykome/KaziDurumDegistir", istek -> durumDegistir(s, JsonParser.parseString(istek).getAsJsonObject()));
        s.yol("/api/Aykome/BelsoftMobilApiAykomeDataKayit", istek -> dataKayit(s, s.gson.fromJson(istek, AykomeKayitGType.class)));
        s.yol("/api/Aykome/BelsoftMobilApiIsEmriAykomeOkuId", istek -> okuId(s, s.gson.fromJson(istek, AykomeKayitGType.class)));
    }

    /** The AYKOME user of the body, or null. */
    static JsonObject kullanici(Sunucu s, JsonObject istek) {
        String adi = IsEmriYollari.metin(istek, "UserKodu");
        JsonObject p = adi.isEmpty() ? null : s.bul("personel", "AykomeKullaniciAdi", adi);
        return p != null && IsEmriYollari.metin(p, "AykomeKullaniciSifre").equals(IsEmriYollari.metin(istek, "UserSifre")) ? p : null;
    }

    /** The Data of a body, sent as an object or as a JSON string. */
    static JsonObject data(JsonObject istek) {
        JsonElement d = istek.get("Data");
        return d == null ? new JsonObject() : d.isJsonObject() ? d.getAsJsonObject() : JsonParser.parseString(d.getAsString()).getAsJsonObject();
    }

    static IsEmriAykomeCType ret(IsEmriAykomeCType c, String aciklama) {
        c.HataKodu = 1;
        c.HataAciklama = aciklama;
        c.AykomeSonuc = aciklama + "##Seçim Hatası";
        return Sunucu.ret(c, 1, aciklama);
    }

    static IsEmriAykomeCType ilkVeriler(Sunucu s, JsonObject istek) {
        IsEmriAykomeCType c = new IsEmriAykomeCType();
        if (kullanici(s, istek) == null) return ret(c, "Aykome Kullanıcı Adı veya Şifresi Hatalı");
        for (JsonElement e : s.liste("aykomeTrafik")) c.AykomeDataListTrafik.add(s.cevir(e, AykomeDataCL.class));
        for (JsonElement e : s.liste("aykomeKazi")) c.AykomeDataListKazi.add(s.cevir(e, AykomeDataCL.class));
        for (JsonElement e : s.liste("aykomeKaplama")) c.AykomeDataListKaplama.add(s.cevir(e, AykomeDataCL.class));
        JsonObject h = s.bul("havuz", "Id", IsEmriYollari.metin(istek, "HavuzId"));
        c.AykomeNumCsbmId = h == null ? 0 : uzun(h, "NumCsbmId");
        return c;
    }

    /** A new permit, or the changes of one not finished (update); its number in AykomeSonuc. */
    static IsEmriAykomeCType kaziKayit(Sunucu s, JsonObject istek, boolean guncelle) {
        IsEmriAykomeCType c = new IsEmriAykomeCType();
        if (kullanici(s, istek) == null) return ret(c, "Aykome Kullanıcı Adı veya Şifresi Hatalı");
        JsonObject ruhsat = data(istek);
        ruhsat.remove("Guvenlik");
        if (s.bul("aykomeTrafik", "Id", IsEmriYollari.metin(ruhsat, "TrafficStatusId")) == null) return ret(c, "Trafik Durumu Seçiniz");
        if (s.bul("aykomeKazi", "Id", IsEmriYollari.metin(ruhsat, "ExcavationTypeId")) == null) return ret(c, "Kazı Tipi Seçiniz");
        if (uzun(ruhsat, "CsbmId") <= 0) return ret(c, "Cadde/Sokak Bulunamadı");
        if (ruhsat.getAsJsonArray("PermitArea") == null || ruhsat.getAsJsonArray("PermitArea").size() == 0) return ret(c, "Kaplama Giriniz");
        for (JsonElement e : ruhsat.getAsJsonArray("PermitArea")) {
            PermitAreaCL alan = s.cevir(e, PermitAreaCL.class);
            if (s.bul("aykomeKaplama", "Id", alan.GroundTypeId) == null) return ret(c, "Kaplama Türü Seçiniz");
            if (alan.Width <= 0 || alan.Height <= 0 || alan.Depth <= 0) return ret(c, "Kaplama Ölçülerini Giriniz");
        }
        JsonObject eski = guncelle ? s.bul("aykomeRuhsat", "Id", IsEmriYollari.metin(ruhsat, "Id")) : null;
        if (guncelle && eski == null) return ret(c, "Kazı Ruhsatı Bulunamadı");
        if (eski != null && uzun(eski, "StatusId") == BITTI) return ret(c, "Bitirilmiş Kazı Ruhsatı Değiştirilemez");
        ruhsat.addProperty("Id", guncelle ? uzun(eski, "Id") : s.yeniId("aykomeRuhsat"));
        ruhsat.addProperty("StatusId", guncelle ? uzun(eski, "StatusId") : 0);
        if (eski != null) s.liste("aykomeRuhsat").remove(eski);
        s.liste("aykomeRuhsat").add(ruhsat);
        c.AykomeSonuc = "" + uzun(ruhsat, "Id");
        return c;
    }

    static JsonObject durumDegistir(Sunucu s, JsonObject istek) {
        JsonObject c = new JsonObject();
        JsonObject d = data(istek), ruhsat = s.bul("aykomeRuhsat", "Id", IsEmriYollari.metin(d, "Id"));
        long durum = uzun(d, "StatusId");
        if (kullanici(s, istek) == null) c.addProperty("error", "Aykome Kullanıcı Adı veya Şifresi Hatalı");
        else if (ruhsat == null) c.addProperty("error", "Kazı Ruhsatı Bulunamadı");
        else if (durum != BASLADI && durum != BITTI) c.addProperty("error", "Geçersiz Durum");
        else if (uzun(ruhsat, "StatusId") == BITTI) c.addProperty("error", "Kazı Bitirilmiş");
        else if (durum == BITTI && uzun(ruhsat, "StatusId") != BASLADI) c.addProperty("error", "Kazı Başlamamış");
        if (c.has("error")) return c;
        ruhsat.addProperty("StatusId", durum);
        c.addProperty("Id", uzun(ruhsat, "Id"));
        c.addProperty("StatusId", durum);
        return c;
    }

    /** What the team entered for the permit AykomeKaziRuhsatNo of the havuz, in place of the earlier record. */
    static AykomeKayitCType dataKayit(Sunucu s, AykomeKayitGType g) {
        AykomeKayitCType c = new AykomeKayitCType();
        JsonObject p = IsEmriYollari.gvn(s, g);
        if (p == null) return Sunucu.ret(c, 1, IsEmriYollari.YETKISIZ);
        JsonObject d = s.bul("havuzDetay", "Id", g.HavuzDetayId);
        if (d == null || uzun(d, "IemrHavuzId") != g.HavuzId) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        if (uzun(d, "GtntEkipId") != uzun(p, "EkipId")) return Sunucu.ret(c, 3, "İş Emri Ekibinize Ait Değil");
        if (s.bul("aykomeRuhsat", "Id", g.AykomeKaziRuhsatNo) == null) return Sunucu.ret(c, 4, "Kazı Ruhsatı Bulunamadı");
        JsonObject eski = s.bul("aykomeKayit", "HavuzId", g.HavuzId);
        if ((g.AykomeEkipResim == null || g.AykomeEkipResim.isEmpty()) && eski != null) g.AykomeEkipResim = IsEmriYollari.metin(eski, "AykomeEkipResim");
        if (eski != null) s.liste("aykomeKayit").remove(eski);
        AykomeCL k = s.cevir(s.gson.toJsonTree(g), AykomeCL.class);
        k.Id = "" + g.AykomeKaziRuhsatNo;
        k.CsbmId = g.AykomeKapiNo;
        k.PersonelId = uzun(p, "Id");
        if (k.AykomeEkipResim == null) k.AykomeEkipResim = "";
        s.liste("aykomeKayit").add(s.gson.toJsonTree(k));
        c.IsEmriAykomeOkuCLibList.add(k);
        return c;
    }

    static AykomeKayitCType okuId(Sunucu s, AykomeKayitGType g) {
        AykomeKayitCType c = new AykomeKayitCType();
        if (IsEmriYollari.gvn(s, g) == null) return Sunucu.ret(c, 1, IsEmriYollari.YETKISIZ);
        JsonObject k = s.bul("aykomeKayit", "HavuzId", g.HavuzId);
        if (k != null) c.IsEmriAykomeOkuCLibList.add(s.cevir(k, AykomeCL.class));
        return c;
    }
}
