/*
 * Checks the day end and its reminder. A day end from Menu is refused while any local reading is
 * unsent or missing on the server, and succeeds once the server holds every sent reading; it then
 * clears the local counts and links the server's records to a new day-end record. okuma writes
 * readings straight into DbSu_OkumaDetay, and sunucuAldi adds matching rows to the server's
 * suOkumaKayit list, so each test prepares both sides before tapping a card. The other tests cover
 * the reading card closing a web-started day end and the 23:00 reminder alarm scheduled when the
 * reading team logs in.
 */
package com.tordetec.belsoftmobil.Menu.CIslem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.Firebase.GunSonuBildirim;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.Uygulama;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** J7: the day end on Menu, the "is day end done" check of the reading card, and the reminder. */
@RunWith(RobolectricTestRunner.class)
public class GunSonuTest {

    private Uygulama uygulama;

    @Before
    public void setUp() throws Exception { uygulama = new Uygulama(); }

    @After
    public void tearDown() { uygulama.kapat(); }

    /** A reading on the phone's route (subscriber 5000 + no). */
    public static void okuma(Context c, long no, long okunduMu, long gonderildiMi) {
        // The subscriber number is 5000 + no, so reading 1 is subscriber 5001. Team 201 is the
        // team the server lookups below search by.
        SuOkumaDetayCL o = new SuOkumaDetayCL();
        o.MobilOkumaDetayId = no;
        o.AboneNo = 5000 + no;
        o.EkipId = 201;
        o.OkunduMu = okunduMu;
        o.KayitGonderildiMi = gonderildiMi;
        DbSu_OkumaDetay db = new DbSu_OkumaDetay(c);
        // TabloCreate(false) runs before Kayit, so the insert has a table even when the screens
        // have not created one yet.
        db.TabloCreate(false);
        db.Kayit(o);
        db.close();
    }

    /** A reading the stand-in received from the team's phone. */
    static void sunucuAldi(Uygulama u, long no) {
        JsonObject k = new JsonObject();
        k.addProperty("Id", u.sunucu.yeniId("suOkumaKayit"));
        k.addProperty("EkipId", 201);
        k.addProperty("MobilOkumaDetayId", no);
        k.addProperty("AboneNo", 5000 + no);
        u.sunucu.liste("suOkumaKayit").add(k);
    }

    private static void gunSonu(Menu menu) {
        // The confirmation is answered yes before the tap, because the day end asks before doing
        // anything.
        Uygulama.onayla(true);
        Uygulama.tikla(menu, R.id.menu_CardGunSonu);
    }

    @Test
    public void gonderilmeyenOkumaVarkenYapilmazSunucuHepsiniAlincaYapilirTablolarTemizlenir() throws Exception {
        Menu menu = uygulama.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        okuma(menu, 1, 1, 1);   // read, not sent
        okuma(menu, 2, 1, 2);   // read and sent
        okuma(menu, 3, 0, 0);   // not read
        sunucuAldi(uygulama, 2);
        gunSonu(menu);
        // Reading 1 still has KayitGonderildiMi 1, so the refusal happens on the device and the
        // day-end path never appears in gelenler.
        assertEquals("Gönderilmeyen Kayıtlar Var Gün Sonu Yapamazsınız", Uygulama.mesaj());
        assertNull(uygulama.sunucu.gelenler.get("/api/suokuma/belsoftmobilapisuokumagunsonu"));

        // the phone marked reading 1 sent, but the server never got it: refused, and it goes back to unsent
        new DbSu_OkumaDetay(menu).KayitGonderildiMiGuncelle(1, 2);
        gunSonu(menu);
        // Now both read readings carry the value 2, but the server holds only reading 2, so the
        // message reports 1 of 2 reaching it. Afterwards exactly one row counts under
        // OkumaGondermeSayilari(0).
        assertTrue(Uygulama.mesaj().startsWith("Sunucuya Ulaşmayan Okumalar Var (1/2)"));
        assertEquals(1, new DbSu_OkumaDetay(menu).OkumaGondermeSayilari(0));

        // Reading 1 is marked 2 again, and this time the server also holds it, so both read
        // readings match.
        new DbSu_OkumaDetay(menu).KayitGonderildiMiGuncelle(1, 2);
        sunucuAldi(uygulama, 1);
        gunSonu(menu);
        assertEquals("Gün Sonu Başarıyla Yapıldı", Uygulama.mesaj());
        // Both counts fall to zero because a successful day end clears the local reading rows.
        assertEquals(0, new DbSu_OkumaDetay(menu).OkumaGondermeSayilari(1));
        assertEquals(0, new DbSu_OkumaDetay(menu).OkumaGondermeSayilari(2));
        JsonObject kayit = uygulama.sunucu.bul("gunSonu", "EkipId", 201);
        // OkunanAboneSayisi is 2 because readings 1 and 2 were read and reading 3 (OkunduMu 0) was
        // not. Subscriber 5001's server record also carries the new day end's Id as GunSonuId.
        assertEquals(2, kayit.get("OkunanAboneSayisi").getAsLong());
        assertEquals(kayit.get("Id"), uygulama.sunucu.bul("suOkumaKayit", "AboneNo", 5001).get("GunSonuId"));
    }

    @Test
    public void webdeGunSonuYapildiysaOkumaKartiOkumalariGonderipTablolariTemizler() throws Exception {
        Menu menu = uygulama.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        okuma(menu, 1, 1, 1);
        Uygulama.tikla(menu, R.id.menu_CardOkuma);
        // No day-end record exists for team 201 yet, so opening the reading card calls no day-end
        // path and the unsent reading stays.
        assertNull(uygulama.sunucu.gelenler.get("/api/suokuma/belsoftmobilapisuokumagunsonu"));   // no day end on the web
        assertEquals(1, new DbSu_OkumaDetay(menu).OkumaGondermeSayilari(0));

        // An open (Kapandi false) web-sourced day end for team 201 makes the next card tap upload
        // reading 1, mark the record closed, clear the local row and post a notification.
        JsonObject web = new JsonObject();
        web.addProperty("Id", 1);
        web.addProperty("EkipId", 201);
        web.addProperty("Kaynak", "Web");
        web.addProperty("Kapandi", false);
        uygulama.sunucu.liste("gunSonu").add(web);
        Uygulama.tikla(menu, R.id.menu_CardOkuma);
        assertEquals(5001, uygulama.sunucu.bul("suOkumaKayit", "MobilOkumaDetayId", 1).get("AboneNo").getAsLong());
        assertTrue(web.get("Kapandi").getAsBoolean());
        assertEquals(0, new DbSu_OkumaDetay(menu).OkumaGondermeSayilari(0));
        Notification bildirim = shadowOf((NotificationManager) menu.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Web'de Gün Sonu Yapıldı...", bildirim.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void okumaEkibineGunSonuHatirlaticisiKurulurBildirimGosterir() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarmlar = shadowOf((AlarmManager) c.getSystemService(Context.ALARM_SERVICE));
        uygulama.giris(Uygulama.CALISAN, Uygulama.CALISAN_SIFRE);
        // The CALISAN login leaves no alarm scheduled; the OKUYUCU login below does.
        assertNull(alarmlar.getNextScheduledAlarm());

        Menu menu = uygulama.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        ShadowAlarmManager.ScheduledAlarm alarm = alarmlar.getNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar saat = Calendar.getInstance();
        saat.setTimeInMillis(alarm.getTriggerAtMs());
        // The alarm fires at 23:00 local time, minute 0.
        assertEquals(23, saat.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, saat.get(Calendar.MINUTE));
        Intent yayin = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(GunSonuBildirim.class.getName(), yayin.getComponent().getClassName());

        // The receiver is called directly with the alarm's saved broadcast intent instead of
        // waiting for the alarm. Its notification's content intent opens Menu.
        new GunSonuBildirim().onReceive(c, yayin);
        Notification bildirim = shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Gün Sonu Yapmayı Unutmayınız...", bildirim.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Menu.class.getName(), shadowOf(bildirim.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
