// Stand-in server (see Sunucu): the paths of the offline data download and the offline upload (Offline).
// The download (BelsoftMobilApiOfflineIsEmri) answers the part the request names (pGuncelleId: 0 all, 1 the team's
// work orders, 2 service types/topics, cancel reasons, road types, 3 start-of-work forms, items and the team's
// stock, 4 the address lists) from the work-order records of IsEmriYollari (veri-isemri.json) and the address
// records of AdresYollari ("adresIlce" .. "adresBagimsizBolum"), with the server's versions (mobilVersiyon).
package sunucu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.Offline.CLib.MobilVersiyonCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHavuzDetayHareketCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetKonusuCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineHizmetTuruCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIptalNedenleriCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIsEmriListesiCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaEkranCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaItemListeCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineIseBaslamaStokCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineNumCL;
import com.tordetec.belsoftmobil.Offline.CLib.OfflineYolTipiCL;
import com.tordetec.belsoftmobil.Offline.CType.OfflineCType;
import com.tordetec.belsoftmobil.Offline.CType.OfflineGType;

import java.util.Arrays;
import java.util.List;

import static sunucu.IsEmriYollari.metin;
import static sunucu.IsEmriYollari.uzun;

public class OfflineYollari {

    static void kaydet(Sunucu s) {
        s.yol("/api/Offline/BelsoftMobilApiOfflineIsEmri", istek -> offlineIsEmri(s, s.gson.fromJson(istek, OfflineGType.class)));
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
}
