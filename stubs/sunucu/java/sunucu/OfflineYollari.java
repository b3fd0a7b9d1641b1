// Stand-in server (see Sunucu): the paths of the offline data download and the offline upload (Offline).
// The download (BelsoftMobilApiOfflineIsEmri) answers the part the request names (pGuncelleId: 0 all, 1 the team's
// work orders, 2 service types/topics, cancel reasons, road types, 3 start-of-work forms, items and the team's
// stock, 4 the address lists) from the work-order records of IsEmriYollari (veri-isemri.json) and the address
// records of AdresYollari ("adresIlce" .. "adresBagimsizBolum"), with the server's versions (mobilVersiyon).
// The upload (BelsoftMobilApiOfflineVeriGuncelle) applies the work the team did offline to those records: the work
// orders made on the device get the server's Ids, each status change the device logged is recorded as a status
// change of the job (IsEmriYollari.durumDegistir), a job whose last status differs from the server's gets it too,
// and the start-of-work values, used stock (taken off the team's stock) and the team's trail are stored.
// The offline list's voice search and merge call the work-order paths under their old names (isEmriListesi,
// IsEmriIsBirlestirme): the list is the worker's list; a merge closes the tapped job into the one it was asked for.
package sunucu;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.IsEmri.CLib.StokCL;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.IsEmriGType;
import com.tordetec.belsoftmobil.Offline.CLib.MobilVersiyonCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineEkipHareketCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetKonusuCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetTuruCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIptalNedenleriCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIsEmriListesiCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaEkranCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaItemListeCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaKayitCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaStokCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineNumCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineYolTipiCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Offline.CType.OfflineGType;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static sunucu.IsEmriYollari.metin;
import static sunucu.IsEmriYollari.uzun;

public class OfflineYollari {

    static void kaydet(Sunucu s) {
        s.yol("/api/Offline/BelsoftMobilApiOfflineIsEmri", istek -> offlineIsEmri(s, s.gson.fromJson(istek, OfflineGType.class)));
        s.yol("/api/Offline/BelsoftMobilApiOfflineVeriGuncelle", istek -> veriGuncelle(s, s.gson.fromJson(istek, OfflineGType.class)));
        s.yol("/api/isEmri/isEmriListesi", istek -> IsEmriYollari.liste(s, s.gson.fromJson(istek, IsEmriGType.class)));
        s.yol("/api/isEmri/IsEmriIsBirlestirme", istek -> birlestir(s, s.gson.fromJson(istek, IsEmriGType.class)));
    }

    static OfflineCType offlineIsEmri(Sunucu s, OfflineGType g) {
        OfflineCType c = new OfflineCType();
        if (MenuYollari.personel(s, g.Guvenlik) == null) return Sunucu.ret(c, 1, IsEmriYollari.YETKISIZ);
        int parca = g.pGuncelleId;
        if (parca == 0 || parca == 1) isEmirleri(s, g.EkipId, c);
        if (parca == 0 || parca == 2) {
            for (JsonElement e : s.liste("hizmetTuru")) c.OfflineHizmetTuruCLibList.add(s.cevir(e, OfflineHizmetTuruCL.class));
            for (JsonElement e : s.liste("hizmetKonusu")) c.OfflineHizmetKonusuCLibList.add(s.cevir(e, OfflineHizmetKonusuCL.class));
            for (JsonElement e : s.liste("iptalNedenleri")) c.OfflineIptalNedenleriCLibList.add(s.cevir(e, OfflineIptalNedenleriCL.class));
            for (JsonElement e : s.liste("yolTipi")) c.OfflineYolTipiCLibList.add(s.cevir(e, OfflineYolTipiCL.class));
        }
        if (parca == 0 || parca == 3) {
            for (JsonElement e : s.liste("iseBaslamaEkran")) c.OfflineIseBaslamaEkranCLibList.add(s.cevir(e, OfflineIseBaslamaEkranCL.class));
            for (JsonElement e : s.liste("iseBaslamaItemListe")) c.OfflineIseBaslamaItemListeCLibList.add(s.cevir(e, OfflineIseBaslamaItemListeCL.class));
            for (JsonElement e : s.liste("iseBaslamaStok"))
                if (uzun(e.getAsJsonObject(), "EkipId") == g.EkipId) c.OfflineIseBaslamaStokCLibList.add(s.cevir(e, OfflineIseBaslamaStokCL.class));
        }
        if (parca == 0 || parca == 4) {
            List<List<OfflineNumCL>> hedef = Arrays.asList(c.OfflineNumIlceCLibList, c.OfflineNumMahalleCLibList,
                    c.OfflineNumCsbmCLibList, c.OfflineNumBinaCLibList, c.OfflineNumBagimsizBolumCLibList);
            String[] turler = {"adresIlce", "adresMahalle", "adresCsbm", "adresBina", "adresBagimsizBolum"};
            for (int i = 0; i < turler.length; i++)
                for (JsonElement e : s.liste(turler[i])) hedef.get(i).add(s.cevir(e, OfflineNumCL.class));
        }
        c.MobilVersiyonCLibList.add(s.cevir(s.veri.get("mobilVersiyon"), MobilVersiyonCL.class));
        return c;
    }

    /** The team's open jobs: their havuz, havuzDetay and movement rows, and the list rows the offline list shows. */
    static void isEmirleri(Sunucu s, long ekipId, OfflineCType c) {
        for (JsonObject d : IsEmriYollari.ekipDetaylari(s, ekipId, Arrays.asList(1L, 2L, 7L, 8L, 95L))) {
            JsonObject h = s.bul("havuz", "Id", uzun(d, "IemrHavuzId"));
            c.OfflineHavuzDetayCLibList.add(s.cevir(d, OfflineHavuzDetayCL.class));
            if (c.OfflineHavuzCLibList.stream().noneMatch(o -> o.Id == uzun(h, "Id"))) c.OfflineHavuzCLibList.add(s.cevir(h, OfflineHavuzCL.class));
            for (JsonElement e : s.liste("havuzDetayHareket"))
                if (uzun(e.getAsJsonObject(), "HavuzDetayId") == uzun(d, "Id"))
                    c.OfflineHavuzDetayHareketCLibList.add(s.cevir(e, OfflineHavuzDetayHareketCL.class));
            OfflineIsEmriListesiCL l = s.cevir(h, OfflineIsEmriListesiCL.class);   // the CRM call and the address
            l.HavuzId = uzun(h, "Id");
            l.HavuzDetayId = uzun(d, "Id");
            l.IemrHizmetTuruId = uzun(d, "IemrHizmetTuruId");
            l.IemrHizmetKonusuId = uzun(d, "IemrHizmetKonusuId");
            l.HizmetTuruAdi = l.HizmetAdi = IsEmriYollari.adi(s, "hizmetTuru", l.IemrHizmetTuruId);
            l.HizmetKonuAdi = l.HizmetKonusuAdi = IsEmriYollari.adi(s, "hizmetKonusu", l.IemrHizmetKonusuId);
            l.EkipId = ekipId;
            l.EkipCavusId = uzun(d, "EkipCavusId");
            l.GelisTarihi = metin(d, "GelisTarihi");
            l.GelisSaat = metin(d, "GelisSaat");
            l.IemrEkipDurumId = uzun(d, "IemrEkipDurumId");
            l.Aciliyet = l.AciliyetDeger = uzun(d, "CrmAciliyetDurumId");
            l.BirimId = uzun(h, "GtntBirimId");
            l.BirimAdi = IsEmriYollari.adi(s, "birim", l.BirimId);
            l.BilgiAciklama = l.HizmetAciklamasi = metin(h, "Bilgi");
            l.Aciklama = metin(d, "Aciklama");
            c.OfflineIsEmriListesiCLibList.add(l);
        }
    }

    /**
     * The offline work the app sends (every row of its local tables, as they stand). A havuz or havuzDetay row
     * marked YeniKayitMi was made on the device and gets a new Id; another row must be one of the team's open
     * jobs on the server (its Id and havuz as the server has them), else it and its movements are left alone.
     */
    static OfflineCType veriGuncelle(Sunucu s, OfflineGType g) {
        OfflineCType c = new OfflineCType();
        JsonObject p = MenuYollari.personel(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(c, 1, IsEmriYollari.YETKISIZ);
        OfflineCType y = g.offlineCType;
        for (StokCL st : y.OfflineIsEmriIseBaslamaStokKayitCLibList) {
            JsonObject elde = IsEmriYollari.ekipStogu(s, g.EkipId, st.Id);
            if (elde == null || uzun(elde, "Miktar") < st.Miktar) return Sunucu.ret(c, 8, "Ekip Stoğunda Yeterli " + st.Adi + " Yok");
        }
        long personelId = uzun(p, "Id");
        Map<Long, Long> havuzlar = new HashMap<>(), detaylar = new HashMap<>();   // device Id -> server Id
        for (OfflineHavuzCL h : y.OfflineHavuzCLibList) {
            if (h.YeniKayitMi != 1) continue;
            JsonObject o = kayit(s, h, "havuz");
            o.addProperty("AcikAdres", AdresYollari.acikAdres(s, h.NumIlceId, h.NumMahalleId, h.NumCsbmId, h.NumBinaId, h.NumBagimsizBolumId));
            havuzlar.put(h.Id, uzun(o, "Id"));
        }
        List<OfflineHavuzDetayCL> degisenler = new ArrayList<>();
        for (OfflineHavuzDetayCL d : y.OfflineHavuzDetayCLibList) {
            if (d.YeniKayitMi == 1 && havuzlar.containsKey(d.IemrHavuzId)) {
                JsonObject o = kayit(s, d, "havuzDetay");
                o.addProperty("IemrHavuzId", havuzlar.get(d.IemrHavuzId));
                o.addProperty("GtntEkipId", g.EkipId);
                detaylar.put(d.Id, uzun(o, "Id"));
                continue;
            }
            JsonObject o = s.bul("havuzDetay", "Id", d.Id);
            if (d.YeniKayitMi == 1 || o == null || uzun(o, "GtntEkipId") != g.EkipId || uzun(o, "IemrHavuzId") != d.IemrHavuzId
                    || IsEmriYollari.bitti(uzun(o, "IemrEkipDurumId"))) continue;
            detaylar.put(d.Id, d.Id);
            degisenler.add(d);
            if (d.IemrHizmetKonusuId > 0 && d.IemrHizmetKonusuId != uzun(o, "IemrHizmetKonusuId"))
                for (JsonObject k : new JsonObject[]{o, s.bul("havuz", "Id", d.IemrHavuzId)}) {
                    k.addProperty("IemrHizmetTuruId", d.IemrHizmetTuruId);
                    k.addProperty("IemrHizmetKonusuId", d.IemrHizmetKonusuId);
                }
        }
        // the status changes the device logged, in its order (the ones the server already holds are skipped)
        for (OfflineHavuzDetayHareketCL h : y.OfflineHavuzDetayHareketCLibList) {
            Long detayId = detaylar.get(h.HavuzDetayId);
            String tarih = h.Tarih.length() > 10 ? h.Tarih.substring(0, 10) : h.Tarih;
            if (detayId == null || biliniyor(s, detayId, h.IemrEkipDurumId, tarih, h.Saat)) continue;
            IsEmriYollari.durumDegistir(s, s.bul("havuzDetay", "Id", detayId), h.IemrEkipDurumId, h.Aciklama, tarih, h.Saat,
                    h.KoordinatX, h.KoordinatY, personelId);
        }
        // a change the device logged no movement for (a return, its reason in IptalAciklama)
        for (OfflineHavuzDetayCL d : degisenler) {
            JsonObject o = s.bul("havuzDetay", "Id", d.Id);
            if (uzun(o, "IemrEkipDurumId") != d.IemrEkipDurumId)
                IsEmriYollari.durumDegistir(s, o, d.IemrEkipDurumId, d.IptalAciklama.isEmpty() ? d.Aciklama : d.IptalAciklama, "",
                        LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")), "0.0", "0.0", personelId);
        }
        long stokIsi = 0;
        JsonArray kayitlar = s.liste("iseBaslamaKayit");
        Set<Long> formlar = new HashSet<>();
        for (OfflineIseBaslamaKayitCL k : y.OfflineIseBaslamaKayitCLibList) {
            Long detayId = detaylar.get(k.IemrHavuzDetayId);
            if (detayId == null) continue;
            if (formlar.add(detayId))   // in place of the values sent before for this job
                for (int i = kayitlar.size() - 1; i >= 0; i--)
                    if (uzun(kayitlar.get(i).getAsJsonObject(), "IemrHavuzDetayId") == detayId) kayitlar.remove(i);
            JsonObject o = kayit(s, k, "iseBaslamaKayit");
            o.addProperty("IemrHavuzId", uzun(s.bul("havuzDetay", "Id", detayId), "IemrHavuzId"));
            o.addProperty("IemrHavuzDetayId", detayId);
            o.addProperty("DetayDegerResim", k.DetayDegerResim.replace("\n", ""));
            if (k.Stok == 1) stokIsi = detayId;
        }
        for (StokCL st : y.OfflineIsEmriIseBaslamaStokKayitCLibList) {
            JsonObject elde = IsEmriYollari.ekipStogu(s, g.EkipId, st.Id);
            elde.addProperty("Miktar", uzun(elde, "Miktar") - st.Miktar);
            JsonObject o = new JsonObject();
            o.addProperty("Id", s.yeniId("iseBaslamaStokKayit"));
            o.addProperty("IemrHavuzDetayId", stokIsi);   // the device keeps no job with its stock: the job with a stock field
            o.addProperty("StokId", st.Id);
            o.addProperty("Adi", st.Adi);
            o.addProperty("Miktar", st.Miktar);
            s.liste("iseBaslamaStokKayit").add(o);
        }
        for (OfflineEkipHareketCL e : y.OfflineEkipHareketCLibList) kayit(s, e, "ekipHareket");
        isEmirleri(s, g.EkipId, c);
        return c;
    }

    /** A row of the device stored as a record of the kind, under a new Id (its dates without the time the device adds). */
    static JsonObject kayit(Sunucu s, Object satir, String tur) {
        JsonObject o = s.gson.toJsonTree(satir).getAsJsonObject();
        o.remove("KayitVarMi");
        o.remove("YeniKayitMi");
        for (String alan : new String[]{"GelisTarihi", "OkumaTarihi", "Tarih"})
            if (metin(o, alan).length() > 10) o.addProperty(alan, metin(o, alan).substring(0, 10));
        o.addProperty("Id", s.yeniId(tur));
        s.liste(tur).add(o);
        return o;
    }

    static boolean biliniyor(Sunucu s, long detayId, long durum, String tarih, String saat) {
        for (JsonElement e : s.liste("havuzDetayHareket")) {
            JsonObject h = e.getAsJsonObject();
            if (uzun(h, "HavuzDetayId") == detayId && uzun(h, "IemrEkipDurumId") == durum && metin(h, "Tarih").equals(tarih)
                    && metin(h, "Saat").equals(saat)) return true;
        }
        return false;
    }

    /**
     * The merge of the offline merge screen: HavuzDetayId carries the HavuzId of the job tapped, which is closed into
     * HavuzId (both at the same building and still open in the team).
     */
    static IsEmriCType birlestir(Sunucu s, IsEmriGType g) {
        IsEmriCType c = new IsEmriCType();
        JsonObject p = MenuYollari.personel(s, g.Guvenlik);
        if (p == null) return Sunucu.ret(c, 1, IsEmriYollari.YETKISIZ);
        JsonObject ana = s.bul("havuz", "Id", g.HavuzId), eklenen = s.bul("havuz", "Id", g.HavuzDetayId);
        if (ana == null || eklenen == null || ana == eklenen) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        if (uzun(ana, "NumBinaId") != uzun(eklenen, "NumBinaId")) return Sunucu.ret(c, 5, "Yalnızca Aynı Binadaki İşler Birleştirilebilir");
        List<JsonObject> acik = acikIsler(s, g.HavuzDetayId, g.EkipId);
        if (acik.isEmpty() || acikIsler(s, g.HavuzId, g.EkipId).isEmpty()) return Sunucu.ret(c, 4, "İş Emri Ekibinizde Açık Değil");
        eklenen.addProperty("BirlestirilenHavuzId", g.HavuzId);
        eklenen.addProperty("BirlestirilenPersonelId", uzun(p, "Id"));
        eklenen.addProperty("BirlestirmeTarihi", IsEmriYollari.bugun(0));
        for (JsonObject d : acik)
            IsEmriYollari.durumDegistir(s, d, 99, g.HavuzId + " Nolu İş Emri İle Birleştirildi", "",
                    LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")), "0.0", "0.0", uzun(p, "Id"));
        return c;
    }

    /** The team's havuzDetay rows of a havuz that are still open. */
    static List<JsonObject> acikIsler(Sunucu s, long havuzId, long ekipId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.liste("havuzDetay")) {
            JsonObject d = e.getAsJsonObject();
            if (uzun(d, "IemrHavuzId") == havuzId && uzun(d, "GtntEkipId") == ekipId && !IsEmriYollari.bitti(uzun(d, "IemrEkipDurumId"))) l.add(d);
        }
        return l;
    }
}
