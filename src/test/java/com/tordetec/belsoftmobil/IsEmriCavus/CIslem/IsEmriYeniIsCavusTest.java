/*
 * Drives the foreman's new-work-order screen, opened from the foreman list. It fills in service,
 * address, description, team and urgency, saves, and checks what the server stored. Before each
 * test IsEmriCavusListesiTest.ilkDurum runs, and after each test the Uygulama instance is closed.
 * Saving without a team is refused with a message and starts no activity. Saving with a team
 * returns to the list with a higher assigned count and writes a havuz row plus a havuzDetay row
 * linked to it. A second order with no address is refused because no district is chosen.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CIslem;

import static com.tordetec.belsoftmobil.IsEmriCavus.CIslem.IsEmriCavusListesiTest.cavusListesi;
import static com.tordetec.belsoftmobil.IsEmriCavus.CIslem.IsEmriCavusListesiTest.sekmeBasligi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.Uygulama;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J29 the foreman's new work order: service, address, team and urgency; it goes to that team as assigned. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IsEmriYeniIsCavusTest {
    /**
     * Assigned in the test body rather than in setUp; tearDown closes it.
     */
    private Uygulama u;

    @Before
    public void baslat() { IsEmriCavusListesiTest.ilkDurum(); }

    @After
    public void kapat() { u.kapat(); }

    /**
     * Waits after the selection so that any work the choice triggers has run before the next
     * spinner is read or set.
     */
    private static void sec(Activity a, int spinner, int sira) {
        ((Spinner) a.findViewById(spinner)).setSelection(sira);
        Uygulama.bekle();
    }

    /**
     * The empty-string prefix turns a null selection into the text "null" instead of throwing.
     */
    private static String secili(Activity a, int spinner) { return "" + ((Spinner) a.findViewById(spinner)).getSelectedItem(); }

    @Test
    public void yeniIsSecilenEkibeAciliyetiyleGider() throws Exception {
        u = new Uygulama();
        IsEmriCavusListesi liste = cavusListesi(u);
        Uygulama.tikla(liste, R.id.btn_isEmriEkle);
        IsEmriYeniIsCavus a = (IsEmriYeniIsCavus) Uygulama.sonraki(liste);
        assertEquals("Arıza", secili(a, R.id.isEmriYeniIsHizmetTuru));
        assertEquals("Ana Boru Patlağı", secili(a, R.id.isEmriYeniIsHizmetKonu)); // requires district, neighbourhood and street
        sec(a, R.id.isEmriYeniIsIlce, 1);
        sec(a, R.id.isEmriYeniIsMahalle, 1);
        assertEquals("İNÖNÜ MAH.", secili(a, R.id.isEmriYeniIsMahalle));
        sec(a, R.id.isEmriYeniIsCsbm, 1);
        assertEquals("ATATÜRK CAD.", secili(a, R.id.isEmriYeniIsCsbm));
        sec(a, R.id.isEmriYeniIsBina, 2);
        assertEquals("NO:12", secili(a, R.id.isEmriYeniIsBina));
        Uygulama.yaz(a, R.id.isEmriYeniIsAdresTarifi, "Köşedeki vana");
        Uygulama.yaz(a, R.id.isEmriYeniIsAciklama, "Basınç düşük");

        // no team chosen yet
        Uygulama.tikla(a, R.id.isemriyeniis_btnKaydet);
        assertEquals("Lütfen Ekip Seçiniz...", Uygulama.mesaj());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Position 2 of the team spinner must be the team with id 102, as the havuzDetay assertion
        // below confirms.
        sec(a, R.id.isEmriYeniIsEkip, 2);
        sec(a, R.id.isEmriYeniIsAciliyet, 4);
        Uygulama.ekranKaydet(a, "cavus_yeni_is");
        Uygulama.tikla(a, R.id.isemriyeniis_btnKaydet);
        liste = (IsEmriCavusListesi) Uygulama.sonraki(a);
        // The assigned tab's title ends with the new count, 4, taken once the list reopens after
        // the save.
        assertEquals("Ekibe Ataması Yapılan   4", sekmeBasligi(liste, 1));

        JsonArray havuzlar = u.sunucu.liste("havuz");
        // The last entries of the havuz and havuzDetay lists are taken as the rows this save
        // added.
        JsonObject h = havuzlar.get(havuzlar.size() - 1).getAsJsonObject();
        assertEquals("İNÖNÜ MAH. ATATÜRK CAD. NO:12 YEŞİLYURT", h.get("AcikAdres").getAsString());
        assertEquals("Basınç düşük", h.get("Bilgi").getAsString());
        JsonArray detaylar = u.sunucu.liste("havuzDetay");
        JsonObject d = detaylar.get(detaylar.size() - 1).getAsJsonObject();
        assertEquals(h.get("Id").getAsLong(), d.get("IemrHavuzId").getAsLong());
        assertEquals(102, d.get("GtntEkipId").getAsLong());
        assertEquals(4, d.get("CrmAciliyetDurumId").getAsLong());
        // CrmAciliyetDurumId must equal 4, the urgency position chosen above, and IemrEkipDurumId
        // must be 1 for an order given straight to a team.
        assertEquals(1, d.get("IemrEkipDurumId").getAsLong());

        // a second order with no address chosen: the topic's district is asked for (the last order's is not taken)
        Uygulama.tikla(liste, R.id.btn_isEmriEkle);
        a = (IsEmriYeniIsCavus) Uygulama.sonraki(liste);
        sec(a, R.id.isEmriYeniIsEkip, 1);
        sec(a, R.id.isEmriYeniIsAciliyet, 2);
        Uygulama.tikla(a, R.id.isemriyeniis_btnKaydet);
        assertEquals("Lütfen İlçe Seçiniz...", Uygulama.mesaj());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
