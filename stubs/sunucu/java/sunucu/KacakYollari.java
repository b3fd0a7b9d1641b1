// Stand-in server (see Sunucu): the paths of illegal-use jobs (SuKacak): lists, closes, new jobs.
// Records: "suKacak", the jobs in the app's SuKacakBaslikCL form.
package sunucu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakCType;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakGType;

import java.time.LocalDate;

public class KacakYollari {

    static void kaydet(Sunucu s) {
        s.yol("/api/SuKacak/BelsoftMobilApiSuKacakKayit", istek -> kacakKayit(s, s.gson.fromJson(istek, SuKacakGType.class)));
    }

    // region new job (YeniKayitMi=1, e.g. from a reading): stored in the pool with the subscriber's registry data
    static SuKacakCType kacakKayit(Sunucu s, SuKacakGType g) {
        SuKacakCType c = new SuKacakCType();
        if (MenuYollari.personel(s, g.Guvenlik) == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        if (g.SuKacakBaslikCLibList.isEmpty()) return Sunucu.ret(c, 2, "İş Emri Gelmedi");
        SuKacakBaslikCL is = g.SuKacakBaslikCLibList.get(0);
        if (is.YeniKayitMi != 1) return Sunucu.ret(c, 2, "İş Emri Bulunamadı");
        JsonObject abone = s.bul("suAbone", "AboneNo", is.AboneNo);
        if (abone == null) return Sunucu.ret(c, 2, "Abone Bulunamadı");
        for (JsonElement e : s.liste("suKacak")) {
            SuKacakBaslikCL acik = s.cevir(e, SuKacakBaslikCL.class);
            if (acik.AboneNo == is.AboneNo && acik.HizmetKonuId == is.HizmetKonuId && acik.SonucDurumId == 0)
                return Sunucu.ret(c, 3, is.AboneNo + " Nolu Aboneye Ait Açık Kaçak İş Emri Var (" + acik.Sira + ")");
        }
        is.MobilKacakBaslikId = s.yeniId("suKacak");
        is.Yili = LocalDate.now().getYear();
        is.Sira = is.MobilKacakBaslikId;
        is.AboneId = abone.get("AboneId").getAsLong();
        is.SicilNo = abone.get("SicilNo").getAsLong();
        is.SicilAdiSoyadi = abone.get("AdiSoyadi").getAsString();
        is.AcikAdres = abone.get("Adres").getAsString();
        is.YeniKayitMi = 0;
        is.KayitGonderildiMi = 2;
        JsonObject kayit = s.gson.toJsonTree(is).getAsJsonObject();
        kayit.addProperty("Id", is.MobilKacakBaslikId);
        s.liste("suKacak").add(kayit);
        return c;
    }
    // endregion
}
