package com.tordetec.belsoftmobil.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.tordetec.belsoftmobil.DataBase.DbMobilHata;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuKdvHesapCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    @Test
    public void kdvHariçTutaraEklenirDahilTutardanAyrilir() {
        SuKdvHesapCL haric = Common.KdvHesapla(1, new BigDecimal("20"), new BigDecimal("100.00"));
        assertEquals(new BigDecimal("20.00"), haric.Kdv);
        assertEquals(new BigDecimal("120.00"), haric.Toplam);

        SuKdvHesapCL dahil = Common.KdvHesapla(2, new BigDecimal("20"), new BigDecimal("120.00"));
        assertEquals(new BigDecimal("100.00"), dahil.Tutar);
        assertEquals(new BigDecimal("20.00"), dahil.Kdv);

        SuKdvHesapCL yok = Common.KdvHesapla(0, new BigDecimal("20"), new BigDecimal("50"));
        assertEquals(0, yok.Kdv.signum());
        assertEquals(new BigDecimal("50.00"), yok.Toplam);
    }

    @Test
    public void tarihlerCaginlarinBicimleriyleCozulur() {
        assertTrue(Common.TarihGetir().matches("\\d{2}/\\d{2}/\\d{4}"));
        assertEquals("05/03/2024", Common.TarihGetir("5/3/2024"));       // DatePicker
        assertEquals("05/03/2024", Common.TarihGetir("2024-03-05T10:00:00"));
        assertEquals(2, Common.KentDateAy("05.03.2024"));                // 0'dan başlar
        assertEquals(5, Common.KentDateGun("05/03/2024 10:11:12"));      // TarihSaatCihazGetir
        assertEquals(2024, Common.KentDateYil("05/03/2024"));
        assertEquals("Mart", Common.KentDateAyIsim(2));
    }

    @Test
    public void turkceKarakterlerAsciiOlur() {
        assertEquals("Cagri Islem Sayac Odeme gunu", Common.TurkceKarakterCevir("Çağrı İşlem Sayaç Ödeme günü"));
    }

    @Test
    public void wsIstekSunucuHatasindaVeUlasilamayincaHataDoner() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        http.start();
        try {
            WSIstekSonucu sonuc = Common.WSIstek(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:" + http.getAddress().getPort() + "/api/x", "{}");
            assertTrue(sonuc.HataVarMi);
            assertEquals("WS-Başarısız (HTTP_OK)500", sonuc.HataMesaj);
            assertFalse(new DbMobilHata(RuntimeEnvironment.getApplication()).Oku().isEmpty());
        } finally {
            http.stop(0);
        }

        int kapaliPort;
        try (ServerSocket s = new ServerSocket(0)) { kapaliPort = s.getLocalPort(); }
        WSIstekSonucu ulasilamadi = Common.WSIstek(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + kapaliPort + "/api/x", "{}");
        assertTrue(ulasilamadi.HataVarMi);
        assertTrue(ulasilamadi.HataMesaj.startsWith("Sistem Makinasına Ulaşılamıyor"));
    }
}
