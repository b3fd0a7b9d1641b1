/*
 * Checks `Common`'s static helpers. The first four tests cover VAT in three modes, dates in the
 * formats its callers pass, Turkish letters turned to ASCII, and `WSIstek`'s error results against
 * a local `HttpServer` that answers 500 and against a closed port. The last two tests cover how a
 * new meter or leak job sent from the device is merged into the local tables. They vary which
 * comes first: the server's downloaded list
 * (`SuSayacBaslangicVerileri`/`SuKacakBaslangicVerileri`) or the send's answer
 * (`GelenIstekSonucuSayac`/`Kacak`). Rows are built with Gson from JSON with unquoted names, which
 * its lenient default reader accepts. Table contents are compared as "serverId sendState" strings.
 */
package com.tordetec.belsoftmobil.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.tordetec.belsoftmobil.DataBase.DbMobilHata;
import com.tordetec.belsoftmobil.DataBase.DbSu_KacakHavuzBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_SayacHavuzBaslik;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakCType;
import com.tordetec.belsoftmobil.SuKacak.CType.SuKacakGType;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuKdvHesapCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacGType;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the application `Context` the DB classes and `WSIstek` need.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    @Test
    public void kdvHariçTutaraEklenirDahilTutardanAyrilir() {
        // Mode 1 adds VAT on top: 100.00 × 20% = 20.00, total 120.00.
        SuKdvHesapCL haric = Common.KdvHesapla(1, new BigDecimal("20"), new BigDecimal("100.00"));
        assertEquals(new BigDecimal("20.00"), haric.Kdv);
        assertEquals(new BigDecimal("120.00"), haric.Toplam);

        // Mode 2 treats the amount as VAT-inclusive: 120.00 / 1.20 = 100.00 net, 20.00 VAT.
        SuKdvHesapCL dahil = Common.KdvHesapla(2, new BigDecimal("20"), new BigDecimal("120.00"));
        assertEquals(new BigDecimal("100.00"), dahil.Tutar);
        assertEquals(new BigDecimal("20.00"), dahil.Kdv);

        // Mode 0 adds no VAT, yet the total comes back at scale 2 (50 → 50.00). `signum` is used
        // so the zero's scale does not matter.
        SuKdvHesapCL yok = Common.KdvHesapla(0, new BigDecimal("20"), new BigDecimal("50"));
        assertEquals(0, yok.Kdv.signum());
        assertEquals(new BigDecimal("50.00"), yok.Toplam);
    }

    @Test
    public void tarihlerCaginlarinBicimleriyleCozulur() {
        // With no argument it gives today's date.
        assertTrue(Common.TarihGetir().matches("\\d{2}/\\d{2}/\\d{4}"));
        // A one-digit day and month are padded to two.
        assertEquals("05/03/2024", Common.TarihGetir("5/3/2024"));       // DatePicker
        // The time part of an ISO timestamp is dropped.
        assertEquals("05/03/2024", Common.TarihGetir("2024-03-05T10:00:00"));
        // A dot separator is accepted too, and 2 here means March.
        assertEquals(2, Common.KentDateAy("05.03.2024"));                // 0'dan başlar
        assertEquals(5, Common.KentDateGun("05/03/2024 10:11:12"));      // TarihSaatCihazGetir
        assertEquals(2024, Common.KentDateYil("05/03/2024"));
        // Takes the same zero-based month index, so 2 names March.
        assertEquals("Mart", Common.KentDateAyIsim(2));
    }

    @Test
    public void turkceKarakterlerAsciiOlur() {
        // Dotted capital İ becomes I, and ğ, ı, ş, ç, ö, ü lose their marks.
        assertEquals("Cagri Islem Sayac Odeme gunu", Common.TurkceKarakterCevir("Çağrı İşlem Sayaç Ödeme günü"));
    }

    @Test
    public void wsIstekSunucuHatasindaVeUlasilamayincaHataDoner() throws Exception {
        // Port 0 lets the system choose a free port; the handler answers 500 with no body (length
        // -1).
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        http.start();
        try {
            WSIstekSonucu sonuc = Common.WSIstek(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:" + http.getAddress().getPort() + "/api/x", "{}");
            assertTrue(sonuc.HataVarMi);
            // The message joins a fixed text with the HTTP status code.
            assertEquals("WS-Başarısız (HTTP_OK)500", sonuc.HataMesaj);
            // A failed request is also written to the mobile error table.
            assertFalse(new DbMobilHata(RuntimeEnvironment.getApplication()).Oku().isEmpty());
        } finally {
            // Stopping in `finally` closes the server even when an assertion fails.
            http.stop(0);
        }

        int kapaliPort;
        // Binding port 0 and closing the socket at once gives a port with no listener, so the next
        // request cannot connect.
        try (ServerSocket s = new ServerSocket(0)) { kapaliPort = s.getLocalPort(); }
        WSIstekSonucu ulasilamadi = Common.WSIstek(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + kapaliPort + "/api/x", "{}");
        assertTrue(ulasilamadi.HataVarMi);
        assertTrue(ulasilamadi.HataMesaj.startsWith("Sistem Makinasına Ulaşılamıyor"));
    }

    /**
     * A new job sent from Menu's card as the list downloads: the list the server gives before the send's answer keeps
     * the job once, as the server's copy (which takes the freed local id); the answer then changes no other row.
     */
    @Test
    public void sunucununListeledigiYeniIsBirKezKalirGecGelenCevapBaskaSatiriDegistirmez() {
        Context c = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // A job marked both sent and new, as the device holds it while its send is out.
        String yeni = "{AboneNo: 100103, HizmetKonuId: 3, KayitGonderildiMi: 1, YeniKayitMi: 1}";
        DbSu_SayacHavuzBaslik sayac = new DbSu_SayacHavuzBaslik(c);
        sayac.TabloCreate(false);
        SuSayacGType sayacGonderilen = gson.fromJson("{SuSayacBaslikCLibList: [" + yeni + "]}", SuSayacGType.class);
        // The sent list and the stored row share the id `OkuSonId` returns, so the answer can find
        // the row.
        sayacGonderilen.SuSayacBaslikCLibList.get(0).Id = sayac.OkuSonId();
        sayac.OfflineKayit(sayacGonderilen.SuSayacBaslikCLibList.get(0));
        // The server's list arrives before the answer and already holds the job under server id
        // 1010.
        Common.SuSayacBaslangicVerileri(gson.fromJson("{SuSayacBaslikCLibList: [{MobilSayacBaslikId: 1010, AboneNo: 100103, HizmetKonuId: 3}]}", SuSayacCType.class), c);
        // One row, not two: the local copy is replaced by the server's, with send state 0.
        assertEquals("1010 0", sayacSatirlari(sayac));
        // A late, empty answer must not touch the row the list left.
        Common.GelenIstekSonucuSayac(c, sayacGonderilen, new SuSayacCType());
        assertEquals("1010 0", sayacSatirlari(sayac));

        DbSu_KacakHavuzBaslik kacak = new DbSu_KacakHavuzBaslik(c);
        kacak.TabloCreate(false);
        SuKacakGType kacakGonderilen = gson.fromJson("{SuKacakBaslikCLibList: [" + yeni + "]}", SuKacakGType.class);
        kacakGonderilen.SuKacakBaslikCLibList.get(0).Id = kacak.OkuSonId();
        // The leak table stores the row through `Kayit`.
        kacak.Kayit(kacakGonderilen.SuKacakBaslikCLibList.get(0));
        Common.SuKacakBaslangicVerileri(gson.fromJson("{SuKacakBaslikCLibList: [{MobilKacakBaslikId: 3010, AboneNo: 100103, HizmetKonuId: 3}]}", SuKacakCType.class), c);
        assertEquals("3010 0", kacakSatirlari(kacak));
        Common.GelenIstekSonucuKacak(c, kacakGonderilen, new SuKacakCType());
        assertEquals("3010 0", kacakSatirlari(kacak));
    }

    /**
     * A new job the list showed as a local row, its answer after the download: the row takes the server's id, so a close
     * entered on it is kept by the next list and sent as the close of the server's job; a close entered while the send is
     * out is not marked sent by that answer, nor dropped by a list that comes first.
     */
    @Test
    public void yeniIsinSatiriSunucununIdsiniAlirUzerineGirilenKapanisOIseGider() {
        Context c = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        DbSu_SayacHavuzBaslik sayac = new DbSu_SayacHavuzBaslik(c);
        sayac.TabloCreate(false);
        SuSayacGType sayacGonderilen = gson.fromJson("{SuSayacBaslikCLibList: [{AboneNo: 100102, HizmetKonuId: 3, KayitGonderildiMi: 1, YeniKayitMi: 1}]}", SuSayacGType.class);
        // The local id is kept to reopen the row after the answer.
        long id = sayacGonderilen.SuSayacBaslikCLibList.get(0).Id = sayac.OkuSonId();
        sayac.OfflineKayit(sayacGonderilen.SuSayacBaslikCLibList.get(0));
        String sunucunun = "{SuSayacBaslikCLibList: [{MobilSayacBaslikId: 1010, AboneNo: 100102, HizmetKonuId: 3}]}";
        Common.GelenIstekSonucuSayac(c, sayacGonderilen, gson.fromJson(sunucunun, SuSayacCType.class));
        // The answer gives the row the server's id 1010 and send state 2.
        assertEquals("1010 2", sayacSatirlari(sayac));
        SuSayacBaslikCL kapanan = sayac.OkuId(id); // SuSayac.LocalKayit
        kapanan.SonucDurumId = 32;
        kapanan.KayitGonderildiMi = 1;
        // A close entered on that row: result 32, marked to be sent.
        sayac.Kayit(kapanan);
        SuSayacBaslikCL ikinciSayac = gson.fromJson("{AboneNo: 100103, HizmetKonuId: 3, KayitGonderildiMi: 1, YeniKayitMi: 1, SonucDurumId: 32}", SuSayacBaslikCL.class);
        ikinciSayac.Id = sayac.OkuSonId(); // closed while its send is out, the list first
        // A second new job, closed while its own send is still out, before any list arrives.
        sayac.OfflineKayit(ikinciSayac);
        Common.SuSayacBaslangicVerileri(gson.fromJson("{SuSayacBaslikCLibList: [{MobilSayacBaslikId: 1010, AboneNo: 100102, HizmetKonuId: 3},"
                + " {MobilSayacBaslikId: 1011, AboneNo: 100103, HizmetKonuId: 3}]}", SuSayacCType.class), c);
        // Both rows survive the list with state 1, so neither close is lost or marked sent.
        assertEquals("1011 1, 1010 1", sayacSatirlari(sayac));
        // Looking the row up by server id 1010 returns the close entered on it.
        assertEquals(32, sayac.OkuListeKayit(1010).SonucDurumId); // what the card's Gönder sends

        DbSu_KacakHavuzBaslik kacak = new DbSu_KacakHavuzBaslik(c);
        kacak.TabloCreate(false);
        // A leak job that is sent but not marked new.
        SuKacakGType kacakGonderilen = gson.fromJson("{SuKacakBaslikCLibList: [{AboneNo: 100101, HizmetKonuId: 501, KayitGonderildiMi: 1}]}", SuKacakGType.class);
        kacakGonderilen.SuKacakBaslikCLibList.get(0).Id = kacak.OkuSonId();
        kacak.Kayit(kacakGonderilen.SuKacakBaslikCLibList.get(0));
        SuKacakBaslikCL ilk = kacak.OkuId(kacakGonderilen.SuKacakBaslikCLibList.get(0).Id); // SuKacak's close, the send out
        ilk.SonucDurumId = 5013;
        // The close (5013) is entered while that send is out.
        kacak.Kayit(ilk);
        Common.GelenIstekSonucuKacak(c, kacakGonderilen, gson.fromJson("{SuKacakBaslikCLibList: [{MobilKacakBaslikId: 3010, AboneNo: 100101, HizmetKonuId: 501}]}", SuKacakCType.class));
        // The answer sets the server id, but the state stays 1 because a close arrived after the
        // send.
        assertEquals("3010 1", kacakSatirlari(kacak));
        SuKacakBaslikCL ikinci = gson.fromJson("{AboneNo: 100203, HizmetKonuId: 501, KayitGonderildiMi: 1, SonucDurumId: 5014}", SuKacakBaslikCL.class);
        ikinci.Id = kacak.OkuSonId();
        kacak.Kayit(ikinci);
        Common.SuKacakBaslangicVerileri(gson.fromJson("{SuKacakBaslikCLibList: [{MobilKacakBaslikId: 3010, AboneNo: 100101, HizmetKonuId: 501},"
                + " {MobilKacakBaslikId: 3011, AboneNo: 100203, HizmetKonuId: 501}]}", SuKacakCType.class), c);
        // Both rows keep state 1 after the list, in list order.
        assertEquals("3010 1, 3011 1", kacakSatirlari(kacak));
    }

    /** Each row's server id and send state. */
    private static String sayacSatirlari(DbSu_SayacHavuzBaslik db) {
        StringBuilder s = new StringBuilder();
        for (SuSayacBaslikCL is : db.ArrayListeOku()) s.append(s.length() > 0 ? ", " : "").append(is.MobilSayacBaslikId).append(" ").append(is.KayitGonderildiMi);
        return s.toString();
    }

    /**
     * The same summary for the leak table.
     */
    private static String kacakSatirlari(DbSu_KacakHavuzBaslik db) {
        StringBuilder s = new StringBuilder();
        for (SuKacakBaslikCL is : db.ArrayListeOku()) s.append(s.length() > 0 ? ", " : "").append(is.MobilKacakBaslikId).append(" ").append(is.KayitGonderildiMi);
        return s.toString();
    }
}
