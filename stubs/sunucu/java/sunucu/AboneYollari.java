// Stand-in server (see Sunucu): the paths of subscriber look-up (SuAbone).
// Records (veri-su.json): "suAbone", the subscribers in the app's SuAboneCL form.
package sunucu;

import com.google.gson.JsonElement;
import com.tordetec.belsoftmobil.SuAbone.CLib.SuAboneCL;
import com.tordetec.belsoftmobil.SuAbone.CType.SuAboneCType;
import com.tordetec.belsoftmobil.SuAbone.CType.SuAboneGType;

public class AboneYollari {

    static void kaydet(Sunucu s) {
        s.yol("/api/SuAbone/BelsoftMobilApiSuAboneArama", istek -> aboneArama(s, s.gson.fromJson(istek, SuAboneGType.class)));
    }

    /** The first subscriber whose numbers match every one the request gives (subscriber, registry, TC no). */
    static SuAboneCType aboneArama(Sunucu s, SuAboneGType g) {
        SuAboneCType c = new SuAboneCType();
        if (MenuYollari.personel(s, g.Guvenlik) == null) return Sunucu.ret(c, 1, "Kullanıcı Kodu veya Şifre Hatalı");
        SuAboneCL aranan = g.suAboneCLib;
        String tc = aranan.TcKimlikNo == null ? "" : aranan.TcKimlikNo.trim();
        if (aranan.AboneNo <= 0 && aranan.SicilNo <= 0 && tc.isEmpty()) return Sunucu.ret(c, 1, "Abone No, Sicil No veya TC Kimlik No Giriniz");
        for (JsonElement e : s.liste("suAbone")) {
            SuAboneCL abone = s.cevir(e, SuAboneCL.class);
            if (aranan.AboneNo > 0 && abone.AboneNo != aranan.AboneNo) continue;
            if (aranan.SicilNo > 0 && abone.SicilNo != aranan.SicilNo) continue;
            if (!tc.isEmpty() && !tc.equals(abone.TcKimlikNo)) continue;
            abone.KayitVarMi = true;
            c.suAboneCLib = abone;
            return c;
        }
        return Sunucu.ret(c, 2, "Abone Bulunamadı");
    }
}
