// Stand-in server (see Sunucu): the paths of the worker's work orders (IsEmri): lists, counters, detail, status changes, start-of-work form,
// closed-job detail, merge, team transfer (the new order: CavusYollari).
//
// Work-order records (stubs/sunucu/veri-isemri.json), named after the app's offline CL classes:
//  havuz              a work order (pool row, OfflineHavuzCL): Id (= HavuzId, IsNo), GtntBirimId (unit),
//                     IemrHizmetTuruId, IemrHizmetKonusuId, IemrHavuzDurumId (GlobalCL.havuzdurum*), Num*Id, AcikAdres,
//                     AdresTarifi, GelisTarihi/GelisSaat, BitisTarihi/BitisSaat, Bilgi (the complaint), BirlestirilenHavuzId
//                     (with BirlestirilenPersonelId, BirlestirmeTarihi: merged into that havuz);
//                     plus its CRM call (OfflineIsEmriListesiCL names): CrmId, TcKimlikNo, Adi, Soyadi, CepTelefonu,
//                     BasvuruKodu, BasvuruYil, BasvuruTarihiText, KayitYeriId (-> kayitYeri).
//  havuzDetay         one team's assignment of a havuz (OfflineHavuzDetayCL): Id (= HavuzDetayId), IemrHavuzId, GtntEkipId
//                     (team), EkipCavusId (foreman's personel Id), IemrEkipDurumId (team status, GlobalCL.isdurum*),
//                     CrmAciliyetDurumId (urgency 0-5), IemrHizmetTuruId, IemrHizmetKonusuId, GelisTarihi/GelisSaat,
//                     OkumaPersonelId/OkumaTarihi/OkumaSaat (read by the team), BitisTarihi/BitisSaat, Aciklama,
//                     IslemHavuzDurumId, Iptal* (return); IsDevretAciklama (why another team is called), CrmKonusuId/Sms
//                     (closing SMS). A havuz handed on to another team keeps its older rows.
//  havuzDetayHareket  every status change of a havuzDetay (OfflineHavuzDetayHareketCL): Id, HavuzDetayId, Tarih, Saat,
//                     Aciklama, IemrEkipDurumId, KoordinatX/Y, BitisTarihi/BitisSaati, PersonelId (who made it).
//  hizmetTuru {Id, Adi} and hizmetKonusu {Id, Adi, HizmetTuruId, BirimId, *Zorunlu, KaziDurumu} (OfflineHizmet*CL + BirimId):
//  the work-order service types and topics, with the Ids and names of the new-job lists (yeniIsHizmetTuru/Konu);
//  iptalNedenleri {Id, Adi, Tip 1 cancel / 2 return, TipAdi}; aciliyet, kayitYeri, yolTipi {Id, Adi};
//  havuz.Num*Id are Ids of the new-job address lists (adresIlce .. adresBagimsizBolum), AcikAdres their names;
//  iseBaslamaEkran    start-of-work form fields of a topic (OfflineIseBaslamaEkranCL + IemrHizmetKonusuId): Id, KolonBaslik,
//                     KisaAdi, Uzunluk, MenuSirasi, ZorunluMu, KolonTipi (GlobalCL.KolonTipi*: 3 text, 4 list, 5 number,
//                     7 photo, 8 stock), Tur; iseBaslamaItemListe {Id, Sira, Adi, HizmetKonuDetayId = ekran Id};
//  iseBaslamaStok     the team's stock {Id (item), Adi, Miktar, EkipId}, one row per team and item;
//  iseBaslamaKayit    form values the team sent (OfflineIseBaslamaKayitCL): Id, IemrHavuzId, IemrHavuzDetayId,
//                     IemrHizmetKonuDetayId (ekran Id), IemrHizmetKonuDetayListeId (item), DetayDeger, DetayDegerResim
//                     (base64), Tarih, Saat, Stok; iseBaslamaStokKayit {Id, IemrHavuzDetayId, StokId, Adi, Miktar} used stock;
//  sms                closing SMS topics (SmsCL + HizmetTuruId).
// Dates are "dd/MM/yyyy" (Common.TarihGetir), times "HH:mm". A data-file string "bugün" or "bugün-N" becomes today's
// date, or the date N days before, when the server starts. Fields left out of a record read as 0 / "" (uzun, metin).
// For the other paths classes: isEmriCL(s, havuzDetay) is the app's list/detail row of a job, durumDegistir(...) records a
// team status change (havuzDetay, havuz, havuzDetayHareket), ekipDetaylari(s, ekip, sekme(tab)) a team's jobs per tab,
// formDegerleri(s, havuzDetayId) the form values sent for a job.
package sunucu;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tordetec.belsoftmobil.IsEmri.CLib.IptalNedenleriCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriDevamDetayOkuCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriHizmetKonuCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriHizmetTuruCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriHizmetTuruKonusuOkuCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriIseBaslamaEkranCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriIseBaslamaItemListeCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriIseBaslamaKayitCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriKapatilanIsCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriKayitSayisiCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.SmsCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.StokCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriEkipCL;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriDetayHareketCType;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriDetayHareketGType;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriDetayOkuIdCType;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriEkipTransferCType;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriEkipTransferGType;
import com.tordetec.belsoftmobil.IsEmri.CType.DetayHareket.IsEmriDetayOkuIdGType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetKonuCType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetKonuGType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTurKonuGuncelleCType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTurKonuGuncelleGType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTuruCType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTuruGType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTuruKonusuOkuCType;
import com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru.IsEmriHizmetTuruKonusuOkuGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IptalNedenleri.IptalNedenleriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IptalNedenleri.IptalNedenleriGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriDetayKapatilanIsOkuCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriDetayKapatilanIsOkuGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriKayitSayisiCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriKayitSayisiGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaEkranCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaEkranGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaItemListeCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaItemListeGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaItemStokListeCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaItemStokListeGType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaKayitCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama.IsEmriIseBaslamaKayitGType;
import com.tordetec.belsoftmobil.IsEmri.CType.SmsCType;
import com.tordetec.belsoftmobil.IsEmri.CType.SmsGType;
import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IsEmriYollari {

    static final String YETKISIZ = "Kullanıcı Kodu veya Şifre Hatalı";

    static void kaydet(Sunucu s) {
        tarihleriCevir(s.veri);
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriKayitSayisi", istek -> kayitSayisi(s, s.gson.fromJson(istek, IsEmriKayitSayisiGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiisEmriListesi", istek -> liste(s, s.gson.fromJson(istek, IsEmriGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriDetayOkuId", istek -> detayOku(s, s.gson.fromJson(istek, IsEmriDetayOkuIdGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriOkumaUpdate", istek -> okundu(s, s.gson.fromJson(istek, IsEmriGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriEkipUpdate", istek -> ekipGuncelle(s, s.gson.fromJson(istek, IsEmriGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriIptalNedenleri", istek -> iptalNedenleri(s, s.gson.fromJson(istek, IptalNedenleriGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriHizmetTuru", istek -> hizmetTuru(s, s.gson.fromJson(istek, IsEmriHizmetTuruGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriHizmetKonu", istek -> hizmetKonu(s, s.gson.fromJson(istek, IsEmriHizmetKonuGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriHizmetTurKonuOku", istek -> hizmetTurKonuOku(s, s.gson.fromJson(istek, IsEmriHizmetTuruKonusuOkuGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriHizmetTurKonuGuncelle", istek -> hizmetTurKonuGuncelle(s, s.gson.fromJson(istek, IsEmriHizmetTurKonuGuncelleGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriIseBaslamaEkran", istek -> iseBaslamaEkran(s, s.gson.fromJson(istek, IsEmriIseBaslamaEkranGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriItemListe", istek -> itemListe(s, s.gson.fromJson(istek, IsEmriIseBaslamaItemListeGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriItemListeStok", istek -> itemListeStok(s, s.gson.fromJson(istek, IsEmriIseBaslamaItemStokListeGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriIseBaslamaKayit", istek -> iseBaslamaKayit(s, s.gson.fromJson(istek, IsEmriIseBaslamaKayitGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriSmsOku", istek -> smsOku(s, s.gson.fromJson(istek, SmsGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriKapatilanIsDetayOkuId", istek -> kapatilanIsDetay(s, s.gson.fromJson(istek, IsEmriDetayKapatilanIsOkuGType.class)));
        // merge, team transfer (the new order is CavusYollari.yeniIsEmri)
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriIsBirlestirmeListesi", istek -> birlestirmeListesi(s, s.gson.fromJson(istek, IsEmriGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriIsBirlestirme", istek -> birlestir(s, s.gson.fromJson(istek, IsEmriGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriEkipTransferListesi", istek -> transferEkipleri(s, s.gson.fromJson(istek, IsEmriEkipTransferGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriEkipDetayInsert", istek -> ekipDetayEkle(s, s.gson.fromJson(istek, IsEmriGType.class)));
        s.yol("/api/isEmri/BelsoftMobilApiIsEmriDetayHareket", istek -> detayHareket(s, s.gson.fromJson(istek, IsEmriDetayHareketGType.class)));
    }

    // ---- merge (J22): the team's open jobs in the same building (havuz.NumBinaId) can be merged into the one open ----

    /** The team's open jobs of other work orders in the building of HavuzId, not merged before. */
    static List<JsonObject> birlestirilebilir(Sunucu s, long ekipId, JsonObject h) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.liste("havuzDetay")) {
            JsonObject d = e.getAsJsonObject(), diger = s.bul("havuz", "Id", uzun(d, "IemrHavuzId"));
            if (uzun(d, "GtntEkipId") == ekipId && !bitti(uzun(d, "IemrEkipDurumId")) && diger != h && uzun(h, "NumBinaId") > 0
                    && uzun(diger, "NumBinaId") == uzun(h, "NumBinaId") && uzun(diger, "BirlestirilenHavuzId") == 0) l.add(d);
        }
        return l;
    }

    static IsEmriCType birlestirmeListesi(Sunucu s, IsEmriGType g) {
        IsEmriCType c = new IsEmriCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject h = s.bul("havuz", "Id", g.HavuzId);
        if (h == null) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        for (JsonObject d : birlestirilebilir(s, g.EkipId, h)) c.IsEmriCLibList.add(isEmriCL(s, d));
        return c;
    }

    /** HavuzDetayId carries the HavuzId of the job tapped: it is merged into HavuzId and leaves the team (status 4). */
    static IsEmriCType birlestir(Sunucu s, IsEmriGType g) {
        IsEmriCType c = new IsEmriCType();
        JsonObject p = gvn(s, g);
        if (p == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject h = s.bul("havuz", "Id", g.HavuzId), diger = s.bul("havuz", "Id", g.HavuzDetayId);
        if (h == null || diger == null) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        List<JsonObject> isler = new ArrayList<>();
        for (JsonObject d : birlestirilebilir(s, g.EkipId, h)) if (uzun(d, "IemrHavuzId") == g.HavuzDetayId) isler.add(d);
        if (isler.isEmpty()) return Sunucu.ret(c, 9, "İş Emri " + g.HavuzDetayId + " Bu İşle Birleştirilemez");
        diger.addProperty("BirlestirilenHavuzId", g.HavuzId);
        diger.addProperty("BirlestirilenPersonelId", uzun(p, "Id"));
        diger.addProperty("BirlestirmeTarihi", bugun(0));
        for (JsonObject d : isler) durumDegistir(s, d, 4, "İş Emri " + g.HavuzId + " İle Birleştirildi", "", "", "0.0", "0.0", uzun(p, "Id"));
        return c;
    }

    // ---- team transfer (J25): the job's row ends with status 6, a new row gives it to the team picked ----

    /** The other teams of the unit, each with its foreman (a staff member with foreman rights in the team, else in the unit). */
    static IsEmriEkipTransferCType transferEkipleri(Sunucu s, IsEmriEkipTransferGType g) {
        IsEmriEkipTransferCType c = new IsEmriEkipTransferCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        for (JsonElement e : s.liste("ekip")) {
            JsonObject ekip = e.getAsJsonObject();
            if (uzun(ekip, "BirimId") != g.BirimId || uzun(ekip, "Id") == g.EkipId) continue;
            IsEmriEkipCL k = new IsEmriEkipCL();
            k.EkipId = uzun(ekip, "Id");
            k.EkipAdi = metin(ekip, "Adi");
            for (JsonElement pe : s.liste("personel")) {
                JsonObject p = pe.getAsJsonObject(), pEkip = s.bul("ekip", "Id", uzun(p, "EkipId"));
                if (uzun(p.getAsJsonObject("Yetki"), "YetkiIsEmriCavus") != 1 || pEkip == null || uzun(pEkip, "BirimId") != g.BirimId) continue;
                if (k.CavusId == 0 || uzun(p, "EkipId") == k.EkipId) { k.CavusId = uzun(p, "Id"); k.CavusAdi = metin(p, "Adi"); k.CavusSoyadi = metin(p, "Soyadi"); }
            }
            c.IsEmriEkipTransferCLibList.add(k);
        }
        return c;
    }

    /** The job (HavuzDetayId, handed over by the caller's team) given to team EkipId, foreman PersonelId, with its urgency. */
    static IsEmriCType ekipDetayEkle(Sunucu s, IsEmriGType g) {
        IsEmriCType c = new IsEmriCType();
        JsonObject p = gvn(s, g);
        if (p == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject d = s.bul("havuzDetay", "Id", g.HavuzDetayId);
        if (d == null || uzun(d, "IemrHavuzId") != g.HavuzId) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        if (uzun(d, "GtntEkipId") != uzun(p, "EkipId")) return Sunucu.ret(c, 3, "İş Emri Ekibinize Ait Değil");
        if (uzun(d, "IemrEkipDurumId") != 6) return Sunucu.ret(c, 4, "İş Emri Devredilmemiş");
        if (s.bul("ekip", "Id", g.EkipId) == null || g.EkipId == uzun(d, "GtntEkipId")) return Sunucu.ret(c, 5, "Aktarılacak Ekip Bulunamadı");
        for (JsonElement e : s.liste("havuzDetay"))
            if (uzun(e.getAsJsonObject(), "IemrHavuzId") == g.HavuzId && !bitti(uzun(e.getAsJsonObject(), "IemrEkipDurumId")))
                return Sunucu.ret(c, 6, "İş Emri Başka Bir Ekipte Açık");
        d.addProperty("BitisTarihi", g.OkumaTarih);
        d.addProperty("BitisSaat", g.OkumaSaat);
        JsonObject y = d.deepCopy();
        for (String alan : new String[]{"OkumaTarihi", "OkumaSaat", "BitisTarihi", "BitisSaat", "Aciklama", "IsDevretAciklama", "CrmKonusuId", "Sms"}) y.remove(alan);
        y.addProperty("Id", s.yeniId("havuzDetay"));
        y.addProperty("Sira", uzun(d, "Sira") + 1);
        y.addProperty("GtntEkipId", g.EkipId);
        y.addProperty("EkipCavusId", g.PersonelId);
        y.addProperty("CrmAciliyetDurumId", Math.round(g.CrmAciliyetDurum));
        y.addProperty("GelisTarihi", g.OkumaTarih);
        y.addProperty("GelisSaat", g.OkumaSaat);
        y.addProperty("OkumaPersonelId", 0);
        s.liste("havuzDetay").add(y);
        durumDegistir(s, y, g.IEMREkipDurumId, "Ekibe Aktarıldı", g.OkumaTarih, g.OkumaSaat, "0.0", "0.0", uzun(p, "Id"));
        return c;
    }

    /** A movement row of a job, its status left as it is (the transfer records status 8 on the row handed over). */
    static IsEmriDetayHareketCType detayHareket(Sunucu s, IsEmriDetayHareketGType g) {
        IsEmriDetayHareketCType c = new IsEmriDetayHareketCType();
        JsonObject p = gvn(s, g);
        if (p == null) return Sunucu.ret(c, 1, YETKISIZ);
        if (s.bul("havuzDetay", "Id", g.HavuzDetayId) == null) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        JsonObject r = new JsonObject();
        r.addProperty("Id", s.yeniId("havuzDetayHareket"));
        r.addProperty("HavuzDetayId", g.HavuzDetayId);
        r.addProperty("Tarih", g.Tarih);
        r.addProperty("Saat", g.Saat);
        r.addProperty("Aciklama", g.Aciklama);
        r.addProperty("IemrEkipDurumId", g.EkipDurumId);
        r.addProperty("KoordinatX", g.KordinatX);
        r.addProperty("KoordinatY", g.KordinatY);
        r.addProperty("BitisTarihi", "");
        r.addProperty("BitisSaati", "");
        r.addProperty("PersonelId", uzun(p, "Id"));
        s.liste("havuzDetayHareket").add(r);
        return c;
    }

    /**
     * The detail of a job (Id is the havuz, or an archived job of veri-yonetici.json): Tur 1 its CRM call, Tur 2 its record,
     * Tur 3 a row per team that held it (unit --> team, status, time it took, foreman), and the form values they sent.
     */
    static IsEmriDetayKapatilanIsOkuCType kapatilanIsDetay(Sunucu s, IsEmriDetayKapatilanIsOkuGType g) {
        IsEmriDetayKapatilanIsOkuCType c = new IsEmriDetayKapatilanIsOkuCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject h = s.bul("havuz", "Id", g.Id);
        List<JsonObject> ekipler = new ArrayList<>();
        if (h == null && (h = s.bul("isEmriArsiv", "Id", g.Id)) != null) ekipler.add(h); // it holds its team's fields
        if (h == null) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        for (JsonElement e : s.liste("havuzDetay")) if (uzun(e.getAsJsonObject(), "IemrHavuzId") == g.Id) ekipler.add(e.getAsJsonObject());
        String tarih = metin(h, "GelisTarihi"), yil = tarih.length() == 10 ? tarih.substring(6) : "";
        if (uzun(h, "CrmId") > 0)
            c.IsEmriDetayKapatilanIsOkuCLibList.add(kapatilanIs(1, g.Id, yil, "" + uzun(h, "BasvuruKodu"),
                    metin(h, "BasvuruTarihiText") + " " + metin(h, "GelisSaat"), adi(s, "kayitYeri", uzun(h, "KayitYeriId")), "", "",
                    (metin(h, "Adi") + " " + metin(h, "Soyadi")).trim()));
        c.IsEmriDetayKapatilanIsOkuCLibList.add(kapatilanIs(2, g.Id, yil, "" + g.Id, tarih + " " + metin(h, "GelisSaat"),
                adi(s, "kayitYeri", uzun(h, "KayitYeriId")), adi(s, "birim", uzun(h, "GtntBirimId")), "", ""));
        String[] durumlar = {"", "YeniIş", "İntikal", "İntikalİptal", "İptal", "İade", "Devir", "İşeBaşlandı", "EkipÇağrıldı"};
        for (JsonObject d : ekipler) {
            long durum = uzun(d, "IemrEkipDurumId");
            JsonObject ekip = s.bul("ekip", "Id", uzun(d, "GtntEkipId")), cavus = s.bul("personel", "Id", uzun(d, "EkipCavusId"));
            LocalDateTime bas = zaman(metin(d, "GelisTarihi"), metin(d, "GelisSaat")), son = zaman(metin(d, "BitisTarihi"), metin(d, "BitisSaat"));
            Duration sure = bas == null ? Duration.ZERO : Duration.between(bas, son == null ? LocalDateTime.now() : son);
            c.IsEmriDetayKapatilanIsOkuCLibList.add(kapatilanIs(3, g.Id, yil, "" + g.Id,
                    sure.toDays() + " Gün " + sure.toHoursPart() + " Saat " + sure.toMinutesPart() + " Dakika",
                    ekip == null ? "" : adi(s, "birim", uzun(ekip, "BirimId")), cavus == null ? "" : metin(cavus, "Adi") + " " + metin(cavus, "Soyadi"),
                    durum < durumlar.length ? durumlar[(int) durum] : durum == 95 ? "İşDurduruldu" : durum == 98 ? "EkibeAktarıldı" : "İşKapatıldı",
                    ekip == null ? "" : metin(ekip, "Adi")));
            if (d != h) c.IsEmriDevamEdenDetayOkuCLibList.addAll(formDegerleri(s, uzun(d, "Id")));
        }
        return c;
    }

    static IsEmriKapatilanIsCL kapatilanIs(long tur, long havuzId, String yil, String kodu, String tarih, String kayitYeri,
                                           String kayitYapan, String durumu, String adiSoyadi) {
        IsEmriKapatilanIsCL k = new IsEmriKapatilanIsCL();
        k.Tur = tur;
        k.HavuzId = havuzId;
        k.Yil = yil;
        k.Kodu = kodu;
        k.BasvuruTarihiDetay = tarih;
        k.KayitYeri = kayitYeri;
        k.KayitYapan = kayitYapan;
        k.Durumu = durumu;
        k.CavusAdiSoyadi = adiSoyadi;
        return k;
    }

    static LocalDateTime zaman(String tarih, String saat) {
        try { return LocalDateTime.parse(tarih + " " + saat, DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")); } catch (Exception e) { return null; }
    }

    // ---- record helpers, for the other paths classes too ----

    public static long uzun(JsonObject o, String alan) {
        return o.has(alan) && !o.get(alan).isJsonNull() && !o.get(alan).getAsString().isEmpty() ? o.get(alan).getAsLong() : 0;
    }

    public static String metin(JsonObject o, String alan) {
        return o.has(alan) && !o.get(alan).isJsonNull() ? o.get(alan).getAsString() : "";
    }

    static JsonObject gvn(Sunucu s, GTypeBase g) { return MenuYollari.personel(s, g.Guvenlik); }

    /** Team statuses of each tab of the worker's list (IsEmriGType.Durumu): new also holds stopped jobs, started holds called-a-team ones. */
    public static List<Long> sekme(long durumu) {
        if (durumu == 1) return Arrays.asList(1L, 95L);
        if (durumu == 7) return Arrays.asList(7L, 8L);
        return Arrays.asList(durumu);
    }

    /** The pool status a team status puts the havuz in. */
    public static long havuzDurumu(long ekipDurum) {
        if (ekipDurum == 1) return 2;
        if (ekipDurum == 2 || ekipDurum == 7) return 3;
        return ekipDurum;
    }

    /** A team status after which the assignment is over (cancelled, returned, handed over, transferred, closed). */
    public static boolean bitti(long ekipDurum) {
        return ekipDurum == 4 || ekipDurum == 5 || ekipDurum == 6 || ekipDurum == 98 || ekipDurum == 99;
    }

    /** The havuzDetay rows of a team whose status is one of the given ones, most urgent first. */
    public static List<JsonObject> ekipDetaylari(Sunucu s, long ekipId, List<Long> durumlar) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.liste("havuzDetay")) {
            JsonObject d = e.getAsJsonObject();
            if (uzun(d, "GtntEkipId") == ekipId && durumlar.contains(uzun(d, "IemrEkipDurumId"))) l.add(d);
        }
        l.sort(Comparator.comparingLong((JsonObject d) -> -uzun(d, "CrmAciliyetDurumId")).thenComparingLong(d -> uzun(d, "Id")));
        return l;
    }

    static String adi(Sunucu s, String tur, long id) {
        JsonObject o = s.bul(tur, "Id", id);
        return o == null ? "" : metin(o, "Adi");
    }

    /** A havuzDetay row with its havuz and CRM call, as the app's list and detail screens take it. */
    public static IsEmriCL isEmriCL(Sunucu s, JsonObject d) {
        JsonObject h = s.bul("havuz", "Id", uzun(d, "IemrHavuzId"));
        IsEmriCL c = new IsEmriCL();
        c.IemrId = uzun(h, "Id");
        c.HavuzId = uzun(h, "Id");
        c.HavuzDetayId = uzun(d, "Id");
        c.IsNo = String.valueOf(c.HavuzId);
        c.CrmId = uzun(h, "CrmId");
        c.HizmetTuruId = uzun(d, "IemrHizmetTuruId");
        c.HizmetKonusuId = uzun(d, "IemrHizmetKonusuId");
        c.HizmetTuruAdi = adi(s, "hizmetTuru", c.HizmetTuruId);
        c.HizmetKonusuAdi = adi(s, "hizmetKonusu", c.HizmetKonusuId);
        c.BaslikAdi = c.HizmetKonusuAdi;
        c.HizmetAciklama = metin(h, "Bilgi");
        c.IEMRKisiAdi = metin(h, "Adi");
        c.IEMRKisiSoyadi = metin(h, "Soyadi");
        c.IEMRKisiTelefon = metin(h, "CepTelefonu");
        c.Adresi = metin(h, "AcikAdres");
        c.AdresTarifi = metin(h, "AdresTarifi");
        c.Tarihi = (metin(d, "GelisTarihi") + " " + metin(d, "GelisSaat")).trim();
        c.Durumu = uzun(d, "IemrEkipDurumId");
        c.Aciliyet = uzun(d, "CrmAciliyetDurumId");
        return c;
    }

    /** Records a status change of a havuzDetay: the row, its havuz and a havuzDetayHareket. */
    public static void durumDegistir(Sunucu s, JsonObject d, long durum, String aciklama, String tarih, String saat,
                                     String x, String y, long personelId) {
        JsonObject h = s.bul("havuz", "Id", uzun(d, "IemrHavuzId"));
        if (tarih == null || tarih.isEmpty()) tarih = bugun(0);
        if (saat == null) saat = "";
        long yeni = durum == 3 ? 1 : durum; // a cancelled trip puts the job back among the new ones
        d.addProperty("IemrEkipDurumId", yeni);
        d.addProperty("IslemHavuzDurumId", havuzDurumu(durum));
        h.addProperty("IemrHavuzDurumId", havuzDurumu(durum));
        if (!aciklama.isEmpty()) d.addProperty("Aciklama", aciklama);
        if (durum == 99) {
            for (JsonObject o : new JsonObject[]{d, h}) { o.addProperty("BitisTarihi", tarih); o.addProperty("BitisSaat", saat); }
        }
        if (durum == 4 || durum == 5) {
            d.addProperty("IptalEdenPersonelId", personelId);
            d.addProperty("IptalTarihi", tarih);
            d.addProperty("IptalSaat", saat);
            d.addProperty("IptalAciklama", aciklama);
        }
        JsonObject r = new JsonObject();
        r.addProperty("Id", s.yeniId("havuzDetayHareket"));
        r.addProperty("HavuzDetayId", uzun(d, "Id"));
        r.addProperty("Tarih", tarih);
        r.addProperty("Saat", saat);
        r.addProperty("Aciklama", aciklama);
        r.addProperty("IemrEkipDurumId", durum);
        r.addProperty("KoordinatX", x == null ? "0.0" : x);
        r.addProperty("KoordinatY", y == null ? "0.0" : y);
        r.addProperty("BitisTarihi", durum == 99 ? tarih : "");
        r.addProperty("BitisSaati", durum == 99 ? saat : "");
        r.addProperty("PersonelId", personelId);
        s.liste("havuzDetayHareket").add(r);
    }

    public static String bugun(int gunOnce) {
        return LocalDate.now().minusDays(gunOnce).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    private static final Pattern BUGUN = Pattern.compile("bugün(?:-(\\d+))?");

    static void tarihleriCevir(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> g : e.getAsJsonObject().entrySet()) {
                JsonElement v = g.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    Matcher m = BUGUN.matcher(v.getAsString());
                    if (m.matches()) g.setValue(new JsonPrimitive(bugun(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)))));
                } else tarihleriCevir(v);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) tarihleriCevir(v);
        }
    }

    // ---- paths ----

    static IsEmriKayitSayisiCType kayitSayisi(Sunucu s, IsEmriKayitSayisiGType g) {
        IsEmriKayitSayisiCType c = new IsEmriKayitSayisiCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        IsEmriKayitSayisiCL say = new IsEmriKayitSayisiCL();
        say.YeniIs = "" + ekipDetaylari(s, g.EkipId, sekme(1)).size();
        say.Intikal = "" + ekipDetaylari(s, g.EkipId, sekme(2)).size();
        say.Devam = "" + ekipDetaylari(s, g.EkipId, sekme(7)).size();
        say.Biten = "" + ekipDetaylari(s, g.EkipId, sekme(99)).size();
        c.IsEmriKayitSayisiCLibList.add(say);
        return c;
    }

    static IsEmriCType liste(Sunucu s, IsEmriGType g) {
        IsEmriCType c = new IsEmriCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        for (JsonObject d : ekipDetaylari(s, g.EkipId, sekme(g.Durumu))) c.IsEmriCLibList.add(isEmriCL(s, d));
        return c;
    }

    static IsEmriDetayOkuIdCType detayOku(Sunucu s, IsEmriDetayOkuIdGType g) {
        IsEmriDetayOkuIdCType c = new IsEmriDetayOkuIdCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject d = s.bul("havuzDetay", "Id", g.Id);
        if (d == null) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        c.IsEmriDetayOkuCLibList.add(isEmriCL(s, d));
        c.IsEmriDevamEdenDetayOkuCLibList.addAll(formDegerleri(s, g.Id));
        return c;
    }

    /** The form values stored for a havuzDetay, with their field titles (photos as base64, stock as "item: amount"). */
    public static List<IsEmriDevamDetayOkuCL> formDegerleri(Sunucu s, long havuzDetayId) {
        List<IsEmriDevamDetayOkuCL> l = new ArrayList<>();
        for (JsonElement e : s.liste("iseBaslamaKayit")) {
            JsonObject k = e.getAsJsonObject();
            if (uzun(k, "IemrHavuzDetayId") != havuzDetayId) continue;
            JsonObject alan = s.bul("iseBaslamaEkran", "Id", uzun(k, "IemrHizmetKonuDetayId"));
            IsEmriDevamDetayOkuCL v = new IsEmriDevamDetayOkuCL();
            v.Id = uzun(k, "IemrHizmetKonuDetayId");
            v.KolonBaslik = alan == null ? "" : metin(alan, "KolonBaslik");
            v.KolonTuru = alan == null ? 0 : uzun(alan, "KolonTipi");
            v.Tur = alan == null ? "" : metin(alan, "Tur");
            v.DetayDeger = v.KolonTuru == 7 ? metin(k, "DetayDegerResim") : metin(k, "DetayDeger");
            if (v.KolonTuru == 8) {
                StringBuilder b = new StringBuilder();
                for (JsonElement se : s.liste("iseBaslamaStokKayit")) {
                    JsonObject st = se.getAsJsonObject();
                    if (uzun(st, "IemrHavuzDetayId") == havuzDetayId)
                        b.append(b.length() == 0 ? "" : ", ").append(metin(st, "Adi")).append(": ").append(uzun(st, "Miktar"));
                }
                v.DetayDeger = b.toString();
            }
            l.add(v);
        }
        return l;
    }

    static IsEmriCType okundu(Sunucu s, IsEmriGType g) {
        IsEmriCType c = new IsEmriCType();
        JsonObject p = gvn(s, g);
        if (p == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject d = s.bul("havuzDetay", "Id", g.HavuzDetayId);
        if (d == null) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        if (uzun(d, "OkumaPersonelId") == 0) {
            d.addProperty("OkumaPersonelId", uzun(p, "Id"));
            d.addProperty("OkumaTarihi", g.OkumaTarih);
            d.addProperty("OkumaSaat", g.OkumaSaat);
        }
        return c;
    }

    /** The team status of a job changes (2 en route, 3 trip cancelled, 5 return, 7 started, 8 call a team, 95 stopped, 99 closed). */
    static IsEmriCType ekipGuncelle(Sunucu s, IsEmriGType g) {
        IsEmriCType c = new IsEmriCType();
        JsonObject p = gvn(s, g);
        if (p == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject d = s.bul("havuzDetay", "Id", g.HavuzDetayId);
        if (d == null) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        if (uzun(d, "GtntEkipId") != g.EkipId) return Sunucu.ret(c, 3, "İş Emri Ekibinize Ait Değil");
        if (bitti(uzun(d, "IemrEkipDurumId"))) return Sunucu.ret(c, 4, "İş Emri Ekibinizde Açık Değil");
        long durum = g.EkipDurumId > 0 ? g.EkipDurumId : g.IEMREkipDurumId;
        String aciklama = g.Aciklama == null ? "" : g.Aciklama;
        if (aciklama.isEmpty() && durum == 8) aciklama = metin(d, "IsDevretAciklama");
        durumDegistir(s, d, durum, aciklama, g.Tarih, g.Saat, g.KordinatX, g.KordinatY, uzun(p, "Id"));
        return c;
    }

    static IptalNedenleriCType iptalNedenleri(Sunucu s, IptalNedenleriGType g) {
        IptalNedenleriCType c = new IptalNedenleriCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        for (JsonElement e : s.liste("iptalNedenleri"))
            if (uzun(e.getAsJsonObject(), "Tip") == g.Tip) c.IsEmriIptalNedenleriCLibList.add(s.cevir(e, IptalNedenleriCL.class));
        return c;
    }

    static IsEmriHizmetTuruCType hizmetTuru(Sunucu s, IsEmriHizmetTuruGType g) {
        IsEmriHizmetTuruCType c = new IsEmriHizmetTuruCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        for (JsonElement e : s.liste("hizmetTuru")) c.IsEmriHizmetTuruCLibList.add(s.cevir(e, IsEmriHizmetTuruCL.class));
        return c;
    }

    static IsEmriHizmetKonuCType hizmetKonu(Sunucu s, IsEmriHizmetKonuGType g) {
        IsEmriHizmetKonuCType c = new IsEmriHizmetKonuCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        for (JsonElement e : s.liste("hizmetKonusu")) {
            JsonObject k = e.getAsJsonObject();
            IsEmriHizmetKonuCL konu = new IsEmriHizmetKonuCL();
            konu.Id = uzun(k, "Id");
            konu.Adi = metin(k, "Adi");
            konu.ParentId = uzun(k, "HizmetTuruId");
            konu.BirimId = uzun(k, "BirimId");
            c.IsEmriHizmetKonuCLibList.add(konu);
        }
        return c;
    }

    /** The service type and topic of a job (HavuzId carries the HavuzDetayId); none when either is not set. */
    static IsEmriHizmetTuruKonusuOkuCType hizmetTurKonuOku(Sunucu s, IsEmriHizmetTuruKonusuOkuGType g) {
        IsEmriHizmetTuruKonusuOkuCType c = new IsEmriHizmetTuruKonusuOkuCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject d = s.bul("havuzDetay", "Id", g.HavuzId);
        if (d == null) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        long tur = uzun(d, "IemrHizmetTuruId"), konu = uzun(d, "IemrHizmetKonusuId");
        if (tur > 0 && konu > 0) {
            IsEmriHizmetTuruKonusuOkuCL k = new IsEmriHizmetTuruKonusuOkuCL();
            k.HizmetTurId = "" + tur;
            k.HizmetKonuId = "" + konu;
            k.HizmetTur = adi(s, "hizmetTuru", tur);
            k.HizmetKonu = adi(s, "hizmetKonusu", konu);
            c.IsEmriHizmetTurKonuOkuCLibList.add(k);
        }
        return c;
    }

    /** A new service type and topic for a job (HavuzId carries the HavuzDetayId); its stored form values go with the old topic. */
    static IsEmriHizmetTurKonuGuncelleCType hizmetTurKonuGuncelle(Sunucu s, IsEmriHizmetTurKonuGuncelleGType g) {
        IsEmriHizmetTurKonuGuncelleCType c = new IsEmriHizmetTurKonuGuncelleCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject d = s.bul("havuzDetay", "Id", g.HavuzId);
        if (d == null) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        if (uzun(d, "GtntEkipId") != g.EkipId) return Sunucu.ret(c, 3, "İş Emri Ekibinize Ait Değil");
        JsonObject konu = s.bul("hizmetKonusu", "Id", g.HizmetKonu);
        if (konu == null || uzun(konu, "HizmetTuruId") != g.HizmetTuru) return Sunucu.ret(c, 5, "Hizmet Konusu Hizmet Türüne Ait Değil");
        if (uzun(d, "IemrHizmetKonusuId") != g.HizmetKonu) {
            JsonArray kayitlar = s.liste("iseBaslamaKayit");
            for (int i = kayitlar.size() - 1; i >= 0; i--)
                if (uzun(kayitlar.get(i).getAsJsonObject(), "IemrHavuzDetayId") == g.HavuzId) kayitlar.remove(i);
        }
        JsonObject h = s.bul("havuz", "Id", uzun(d, "IemrHavuzId"));
        for (JsonObject o : new JsonObject[]{d, h}) {
            o.addProperty("IemrHizmetTuruId", g.HizmetTuru);
            o.addProperty("IemrHizmetKonusuId", g.HizmetKonu);
        }
        return c;
    }

    static IsEmriIseBaslamaEkranCType iseBaslamaEkran(Sunucu s, IsEmriIseBaslamaEkranGType g) {
        IsEmriIseBaslamaEkranCType c = new IsEmriIseBaslamaEkranCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject konu = s.bul("hizmetKonusu", "Id", g.Id);
        c.KaziRuhsatiDurum = konu == null ? 0 : (int) uzun(konu, "KaziDurumu");
        List<JsonObject> alanlar = new ArrayList<>();
        for (JsonElement e : s.liste("iseBaslamaEkran"))
            if (uzun(e.getAsJsonObject(), "IemrHizmetKonusuId") == g.Id) alanlar.add(e.getAsJsonObject());
        alanlar.sort(Comparator.comparingLong(a -> uzun(a, "MenuSirasi")));
        for (JsonObject a : alanlar) {
            IsEmriIseBaslamaEkranCL f = new IsEmriIseBaslamaEkranCL();
            f.Id = uzun(a, "Id");
            f.HizmetTuruAdi = metin(a, "HizmetTuruAdi");
            f.HizmetKonuAdi = metin(a, "HizmetKonuAdi");
            f.KonuBaslik = metin(a, "KolonBaslik");
            f.KisaAdi = metin(a, "KisaAdi");
            f.Uzunluk = uzun(a, "Uzunluk");
            f.MenuSira = uzun(a, "MenuSirasi");
            f.ZorunluMu = uzun(a, "ZorunluMu");
            f.KolonTipiId = uzun(a, "KolonTipi");
            f.Tur = metin(a, "Tur");
            c.IsEmriIseBaslamaEkranCLibList.add(f);
        }
        for (JsonElement e : s.liste("yolTipi")) c.IsEmriKaziRuhsatYolTipiCLibList.add(s.cevir(e, IptalNedenleriCL.class));
        return c;
    }

    static IsEmriIseBaslamaItemListeCType itemListe(Sunucu s, IsEmriIseBaslamaItemListeGType g) {
        IsEmriIseBaslamaItemListeCType c = new IsEmriIseBaslamaItemListeCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        for (JsonElement e : s.liste("iseBaslamaItemListe"))
            if (uzun(e.getAsJsonObject(), "HizmetKonuDetayId") == g.HizmetKonuDetayId)
                c.IsEmriIseBaslamaItemListeCLibList.add(s.cevir(e, IsEmriIseBaslamaItemListeCL.class));
        c.IsEmriIseBaslamaItemListeCLibList.sort(Comparator.comparingLong(i -> i.Sira));
        return c;
    }

    /** The items the team has in stock. */
    static IsEmriIseBaslamaItemStokListeCType itemListeStok(Sunucu s, IsEmriIseBaslamaItemStokListeGType g) {
        IsEmriIseBaslamaItemStokListeCType c = new IsEmriIseBaslamaItemStokListeCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        for (JsonElement e : s.liste("iseBaslamaStok")) {
            JsonObject st = e.getAsJsonObject();
            if (uzun(st, "EkipId") == g.EkipId && uzun(st, "Miktar") > 0) {
                IsEmriIseBaslamaItemListeCL i = new IsEmriIseBaslamaItemListeCL();
                i.Id = uzun(st, "Id");
                i.Adi = metin(st, "Adi");
                c.IsEmriIseBaslamaItemStokListeCLibList.add(i);
            }
        }
        return c;
    }

    /**
     * The start-of-work form of a job (HavuzId carries the HavuzDetayId). With only IsDevretAciklama it keeps the
     * explanation for calling another team; otherwise it checks the required fields and the team's stock, then stores
     * the values (in place of earlier ones), the used stock (taken off the team's stock) and the closing SMS.
     */
    static IsEmriIseBaslamaKayitCType iseBaslamaKayit(Sunucu s, IsEmriIseBaslamaKayitGType g) {
        IsEmriIseBaslamaKayitCType c = new IsEmriIseBaslamaKayitCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject d = s.bul("havuzDetay", "Id", g.HavuzId);
        if (d == null) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        if (bitti(uzun(d, "IemrEkipDurumId"))) return Sunucu.ret(c, 4, "İş Emri Ekibinizde Açık Değil");
        if (g.IsEmriIseBaslamaKayitCLibList.isEmpty() && g.IsDevretAciklama != null && !g.IsDevretAciklama.isEmpty()) {
            d.addProperty("IsDevretAciklama", g.IsDevretAciklama);
            return c;
        }
        if (uzun(d, "GtntEkipId") != g.EkipId) return Sunucu.ret(c, 3, "İş Emri Ekibinize Ait Değil");
        for (IsEmriIseBaslamaKayitCL k : g.IsEmriIseBaslamaKayitCLibList) {
            JsonObject alan = s.bul("iseBaslamaEkran", "Id", k.Id);
            if (alan == null) return Sunucu.ret(c, 6, "Form Alanı Bulunamadı: " + k.Id);
            boolean bos = uzun(alan, "KolonTipi") == 7 ? k.DetaydegerResim == null || k.DetaydegerResim.isEmpty()
                    : uzun(alan, "KolonTipi") != 8 && (k.Detaydeger == null || k.Detaydeger.trim().isEmpty());
            if (bos && uzun(alan, "ZorunluMu") == 1) return Sunucu.ret(c, 7, metin(alan, "KolonBaslik") + " Boş Geçilemez");
        }
        List<StokCL> stoklar = new ArrayList<>();
        for (StokCL st : g.IsEmriIseBaslamaStokKayitCLibList) {
            if (st.Adi == null || st.Adi.isEmpty() || st.Miktar == null || st.Miktar <= 0) continue; // removed on the form
            JsonObject elde = ekipStogu(s, g.EkipId, st.Id);
            if (elde == null || uzun(elde, "Miktar") < st.Miktar) return Sunucu.ret(c, 8, "Ekip Stoğunda Yeterli " + st.Adi + " Yok");
            stoklar.add(st);
        }
        JsonArray kayitlar = s.liste("iseBaslamaKayit");
        for (int i = kayitlar.size() - 1; i >= 0; i--)
            if (uzun(kayitlar.get(i).getAsJsonObject(), "IemrHavuzDetayId") == g.HavuzId) kayitlar.remove(i);
        for (IsEmriIseBaslamaKayitCL k : g.IsEmriIseBaslamaKayitCLibList) {
            JsonObject r = new JsonObject();
            r.addProperty("Id", s.yeniId("iseBaslamaKayit"));
            r.addProperty("IemrHavuzId", uzun(d, "IemrHavuzId"));
            r.addProperty("IemrHavuzDetayId", g.HavuzId);
            r.addProperty("IemrHizmetKonuDetayId", k.Id);
            r.addProperty("IemrHizmetKonuDetayListeId", k.Hizmetkonudetaylisteid);
            r.addProperty("DetayDeger", k.Detaydeger == null ? "" : k.Detaydeger);
            r.addProperty("DetayDegerResim", k.DetaydegerResim == null ? "" : k.DetaydegerResim.replace("\n", ""));
            r.addProperty("Aciklama", "");
            r.addProperty("Tarih", g.Tarih);
            r.addProperty("Saat", g.Saat);
            r.addProperty("Stok", k.Stok ? 1 : 0);
            kayitlar.add(r);
        }
        for (StokCL st : stoklar) {
            JsonObject elde = ekipStogu(s, g.EkipId, st.Id);
            elde.addProperty("Miktar", uzun(elde, "Miktar") - st.Miktar);
            JsonObject r = new JsonObject();
            r.addProperty("Id", s.yeniId("iseBaslamaStokKayit"));
            r.addProperty("IemrHavuzDetayId", g.HavuzId);
            r.addProperty("StokId", st.Id);
            r.addProperty("Adi", st.Adi);
            r.addProperty("Miktar", st.Miktar);
            s.liste("iseBaslamaStokKayit").add(r);
        }
        if (g.CrmKonusuId > 0) {
            d.addProperty("CrmKonusuId", g.CrmKonusuId);
            d.addProperty("Sms", g.Sms);
        }
        return c;
    }

    static JsonObject ekipStogu(Sunucu s, long ekipId, long stokId) {
        for (JsonElement e : s.liste("iseBaslamaStok")) {
            JsonObject st = e.getAsJsonObject();
            if (uzun(st, "EkipId") == ekipId && uzun(st, "Id") == stokId) return st;
        }
        return null;
    }

    /** The closing SMS topics of the job's service type (HavuzId is the havuz here). */
    static SmsCType smsOku(Sunucu s, SmsGType g) {
        SmsCType c = new SmsCType();
        if (gvn(s, g) == null) return Sunucu.ret(c, 1, YETKISIZ);
        JsonObject h = s.bul("havuz", "Id", g.HavuzId);
        if (h == null) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        for (JsonElement e : s.liste("sms"))
            if (uzun(e.getAsJsonObject(), "HizmetTuruId") == uzun(h, "IemrHizmetTuruId")) c.IsEmriSmsCLibList.add(s.cevir(e, SmsCL.class));
        return c;
    }
}
