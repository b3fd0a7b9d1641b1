package com.tordetec.belsoftmobil.IsEmriCavus.CIslem;

import static com.tordetec.belsoftmobil.IsEmriCavus.CIslem.IsEmriCavusListesiTest.cavusListesi;
import static com.tordetec.belsoftmobil.IsEmriCavus.CIslem.IsEmriCavusListesiTest.ekran;
import static com.tordetec.belsoftmobil.IsEmriCavus.CIslem.IsEmriCavusListesiTest.isNolari;
import static com.tordetec.belsoftmobil.IsEmriCavus.CIslem.IsEmriCavusListesiTest.kart;
import static com.tordetec.belsoftmobil.IsEmriCavus.CIslem.IsEmriCavusListesiTest.sekme;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Uygulama;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * J28 team tracking in the foreman's list: the unit's teams with the counts of their jobs (paged), a team's jobs,
 * and a job's foreman detail (IsEmriCavusDetay) with its team history.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IsEmriEkipIzlemeTest {
    /**
     * Created inside each test so the server's data can be changed before the list opens.
     */
    private Uygulama u;

    @Before
    public void baslat() { IsEmriCavusListesiTest.ilkDurum(); }

    @After
    public void kapat() { u.kapat(); }

    private static String yazi(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    @Test
    public void ekiplerSayilariylaEkibinIsleriVeIsinDetayi() throws Exception {
        u = new Uygulama();
        IsEmriCavusListesi a = cavusListesi(u);
        sekme(a, R.id.nav_ekipIzleme);
        View ekip1 = kart(a, 0), ekip2 = kart(a, 1);
        assertEquals("Arıza Ekibi 1", yazi(ekip1, R.id.tvYoneticiBirimAdi));
        List<String> sayilar = Arrays.asList(yazi(ekip1, R.id.tvYoneticiYeniIs), yazi(ekip1, R.id.tvYoneticiIntikal), yazi(ekip1, R.id.tvYoneticiIade),
                yazi(ekip1, R.id.tvYoneticiIseBaslandi), yazi(ekip1, R.id.tvYoneticiDevredilen), yazi(ekip1, R.id.tvYoneticiSonuclanan));
        // Read in this order from the six count views; "Ekip Bekleyen" comes from
        // tvYoneticiDevredilen.
        assertEquals(Arrays.asList("Ekibe Atanan: 2", "İntikal: 1", "İade Edilen: 0", "İşe Başlanan: 1", "Ekip Bekleyen: 2", "Sonuçlanan: 1"), sayilar);
        assertEquals("İade Edilen: 1", yazi(ekip2, R.id.tvYoneticiIade));
        ekran(a, "cavus_ekip_izleme");

        // a team's jobs; the back arrow returns to the teams
        Uygulama.tikla(kart(a, 1).findViewById(R.id.cvIsEmriYoneticiListe));
        // 1012, closed on another day, is not among the team's jobs here, though the team filter
        // lists it.
        assertEquals(Arrays.asList("1009", "1010", "1011", "1013"), isNolari(a));
        Uygulama.tikla(a, R.id.isEmribackbutton);
        assertEquals("Arıza Ekibi 2", yazi(kart(a, 1), R.id.tvYoneticiBirimAdi));

        // a team's jobs again, then one job's detail: who took it and its team history
        Uygulama.tikla(kart(a, 1).findViewById(R.id.cvIsEmriYoneticiListe));
        // Position 2 of team 2's jobs is 1011.
        Uygulama.tikla(kart(a, 2).findViewById(R.id.cvIsEmriListe));
        IsEmriCavusDetay detay = (IsEmriCavusDetay) Uygulama.sonraki(a);
        assertEquals("1011", detay.getIntent().getStringExtra("id"));
        assertEquals("ÇARŞI MAH. KAVAK SOK. NO:8 YEŞİLYURT", yazi(detay.getWindow().getDecorView(), R.id.isEmriDetayAdres));
        assertTrue(yazi(detay.getWindow().getDecorView(), R.id.isEmriDetayCrm).endsWith("-7011"));
        String gecmis = yazi(detay.getWindow().getDecorView(), R.id.isEmriDetayEkipDurumu);
        assertTrue(gecmis, gecmis.contains("EkibeAktarıldı") && gecmis.contains("İşeBaşlandı"));
        Uygulama.ekranKaydet(detay, "cavus_is_detay");

        // back from the detail: the team's jobs again; the Back key then goes up to the teams, and so does Ekip İzleme later
        Uygulama.tikla(detay, R.id.isEmriDetaybackbutton);
        a = (IsEmriCavusListesi) Uygulama.sonraki(detay);
        assertEquals(Arrays.asList("1009", "1010", "1011", "1013"), isNolari(a));
        // Inside a team's jobs the Back key goes up to the teams and keeps the activity.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Uygulama.bekle();
        assertEquals("Arıza Ekibi 2", yazi(kart(a, 1), R.id.tvYoneticiBirimAdi));
        sekme(a, R.id.nav_yeniIs);
        // Leaving the tab and coming back still shows the teams, not the last team's jobs.
        sekme(a, R.id.nav_ekipIzleme);
        assertEquals("Arıza Ekibi 2", yazi(kart(a, 1), R.id.tvYoneticiBirimAdi));

        // a job's detail, back, then another tab: Ekip İzleme shows the teams again
        Uygulama.tikla(kart(a, 1).findViewById(R.id.cvIsEmriYoneticiListe));
        Uygulama.tikla(kart(a, 0).findViewById(R.id.cvIsEmriListe));
        detay = (IsEmriCavusDetay) Uygulama.sonraki(a);
        Uygulama.tikla(detay, R.id.isEmriDetaybackbutton);
        a = (IsEmriCavusListesi) Uygulama.sonraki(detay);
        // Even after a trip through the detail, another tab and back shows the teams.
        sekme(a, R.id.nav_yeniIs);
        sekme(a, R.id.nav_ekipIzleme);
        assertEquals("Arıza Ekibi 2", yazi(kart(a, 1), R.id.tvYoneticiBirimAdi));
    }

    @Test
    public void ekipSayfalariAsagiKaydirdikcaGelirIssizEkipAcilmaz() throws Exception {
        u = new Uygulama();
        // One team per page, so team 2 comes only with a second page.
        u.sunucu.veri.getAsJsonObject("ekipIzleme").addProperty("SayfaBoyutu", 1);
        // team 2's other jobs were cancelled: it has only 1009, given to it
        u.sunucu.liste("havuzDetay").forEach(e -> { if (e.getAsJsonObject().get("GtntEkipId").getAsLong() == 102 && e.getAsJsonObject().get("Id").getAsLong() != 5009) e.getAsJsonObject().addProperty("IemrEkipDurumId", 4); });
        IsEmriCavusListesi a = cavusListesi(u);
        sekme(a, R.id.nav_ekipIzleme);
        RecyclerView rv = a.findViewById(R.id.rvIsEmirleriListe);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Scrolling past the last card asks for the next page.
        rv.smoothScrollBy(0, 500); // the user flings the list at its bottom
        Uygulama.bekle();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Ekibe Atanan: 1", yazi(kart(a, 1), R.id.tvYoneticiYeniIs));
        rv.smoothScrollBy(0, 500); // all teams are here: no further page
        Uygulama.bekle();
        assertEquals(2, rv.getAdapter().getItemCount());
        // Exactly two requests: the second scroll, with every team loaded, asks for no third page.
        assertEquals(2, u.sunucu.gelenler.get("/api/isemriyonetici/belsoftmobilapiisemriyoneticilistesi").size());
        Uygulama.tikla(kart(a, 1).findViewById(R.id.cvIsEmriYoneticiListe));
        assertEquals(Arrays.asList("1009"), isNolari(a));

        // 1009 is cancelled too: the team has no jobs and says so
        u.sunucu.bul("havuzDetay", "Id", 5009).addProperty("IemrEkipDurumId", 4);
        // The tab reloads from the first page, so team 2 needs the scroll again.
        sekme(a, R.id.nav_ekipIzleme);
        rv.smoothScrollBy(0, 500);
        Uygulama.bekle();
        Uygulama.tikla(kart(a, 1).findViewById(R.id.cvIsEmriYoneticiListe));
        assertEquals("Ekibin Üzerinde İş Bulunmamaktadır", ShadowToast.getTextOfLatestToast());
    }
}
