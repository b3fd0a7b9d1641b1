package com.tordetec.belsoftmobil.SuOkuma;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkumaListesi;
import com.tordetec.belsoftmobil.Uygulama;

import java.time.Duration;

/** The reading team's phone, for the reading tests: logged in at its route, the printer paired. */
class Okuyucu {

    /** Runs what the screens posted for the next ms milliseconds. */
    static void bekle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /** The reader logged in (the printer paired by the test), Menu's reading card tapped: the reading list, route downloaded. */
    static SuOkumaListesi okumaListesiAc(Uygulama u) throws Exception {
        // The device position is set before the login and the list open.
        Uygulama.konum(38.3471, 38.313);
        Menu menu = u.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardOkuma);
        // 200 ms lets the card's tap open the list; the 1200 ms after it lets the route download
        // fill it.
        bekle(200);
        SuOkumaListesi liste = (SuOkumaListesi) Uygulama.sonraki(menu);
        bekle(1200);
        return liste;
    }

    /** The reading screen of a route row, opened with the id its list card sends. */
    static SuOkuma okumaAc(long id) { return Uygulama.ac(SuOkuma.class, new Intent().putExtra("id", "" + id)); }

    /** The last index typed and confirmed: the screen opened next (the next record), or null. */
    static SuOkuma oku(SuOkuma o, String sonEndeks) throws Exception {
        // Typing alone does nothing; the confirm tap saves and moves on. After the last record no
        // screen opens and this returns null.
        Uygulama.yaz(o, R.id.et_suOkumaSonEndeks, sonEndeks);
        Uygulama.tikla(o, R.id.btn_suOkumaDetayOnay);
        return (SuOkuma) Uygulama.sonraki(o);
    }

    static String metin(android.app.Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
}
