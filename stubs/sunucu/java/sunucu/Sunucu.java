// Stand-in for the app's backend and its AYKOME excavation-permit server, which cannot be had here.
// It runs in-process on 127.0.0.1 with a free port, holds its records in memory (seeded from the data
// files stubs/sunucu/*.json), answers every path the app calls with the JSON of the app's own CType
// classes, and refuses with GeriBildirim.HataKodu > 0 and a message. Each module's paths are in the
// *Yollari classes beside this one.
package sunucu;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;
import com.tordetec.belsoftmobil.UygulamaLib.GeriBildirim;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Sunucu {

    /** A path's work: takes the request body, returns the reply object (a CType, or any Gson-able object; a byte[] is sent as it is). */
    public interface Islem { Object cevapla(String istek) throws Exception; }

    public final Gson gson = new Gson();
    /** The records, one JSON array per kind ("personel", "ekip", ...), merged from stubs/sunucu/*.json. */
    public final JsonObject veri = new JsonObject();
    /** Every request body received, by lower-case path, oldest first. */
    public final Map<String, List<String>> gelenler = new HashMap<>();
    private final Map<String, Islem> yollar = new HashMap<>();
    private HttpServer http;

    public static Sunucu baslat() throws IOException {
        Sunucu sunucu = new Sunucu();
        sunucu.veriOku(new File("stubs/sunucu"));
        MenuYollari.kaydet(sunucu);
        AboneYollari.kaydet(sunucu);
        IsEmriYollari.kaydet(sunucu);
        AykomeYollari.kaydet(sunucu);
        CavusYollari.kaydet(sunucu);
        YoneticiYollari.kaydet(sunucu);
        OfflineYollari.kaydet(sunucu);
        SuOkumaYollari.kaydet(sunucu);
        SayacYollari.kaydet(sunucu);
        KacakYollari.kaydet(sunucu);
        YasalTakipYollari.kaydet(sunucu);
        AdresYollari.kaydet(sunucu);
        sunucu.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sunucu.http.createContext("/", sunucu::istekCevapla);
        sunucu.http.start();
        return sunucu;
    }

    /** host:port, as the app's settings screen takes it. */
    public String adres() { return "127.0.0.1:" + http.getAddress().getPort(); }

    public void durdur() { http.stop(0); }

    public void yol(String yol, Islem islem) { yollar.put(yol.toLowerCase(Locale.ROOT), islem); }

    private void veriOku(File klasor) throws IOException {
        File[] dosyalar = klasor.listFiles((d, ad) -> ad.endsWith(".json"));
        if (dosyalar == null) return;
        for (File dosya : dosyalar) {
            JsonObject parca = JsonParser.parseString(new String(Files.readAllBytes(dosya.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : parca.entrySet()) veri.add(e.getKey(), e.getValue());
        }
    }

    private void istekCevapla(HttpExchange exchange) throws IOException {
        String yol = exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        String istek;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            istek = out.toString(StandardCharsets.UTF_8.name());
        }
        Islem islem = yollar.get(yol);
        if (islem == null) islem = yollar.get(yol.substring(0, yol.lastIndexOf('/') + 1)); // a folder's files ("/apk/")
        int kod = 200;
        String cevap;
        Object sonuc = null;
        if (islem == null) {
            kod = 404;
            cevap = "{\"Message\":\"No HTTP resource was found that matches the request URI\"}";
        } else {
            synchronized (this) {
                gelenler.computeIfAbsent(yol, k -> new ArrayList<>()).add(istek);
                try {
                    sonuc = islem.cevapla(istek);
                } catch (Exception ex) {
                    sonuc = ret(new CTypeBase(), 99, "Sunucu Hatası: " + ex);
                }
                cevap = gson.toJson(sonuc);
            }
        }
        byte[] govde = sonuc instanceof byte[] ? (byte[]) sonuc : cevap.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(kod, govde.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(govde); }
    }

    /** Sets a refusal on the reply. */
    public static <T extends CTypeBase> T ret(T cevap, long hataKodu, String aciklama) {
        cevap.GeriBildirim = new GeriBildirim();
        cevap.GeriBildirim.HataKodu = hataKodu;
        cevap.GeriBildirim.HataAciklama = aciklama;
        return cevap;
    }

    /** The records of one kind (created empty when the data files have none). */
    public JsonArray liste(String tur) {
        if (!veri.has(tur)) veri.add(tur, new JsonArray());
        return veri.getAsJsonArray(tur);
    }

    /** The first record of a kind whose field equals the value, or null. */
    public JsonObject bul(String tur, String alan, Object deger) {
        for (JsonElement e : liste(tur)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(alan) && o.get(alan).getAsString().equals(String.valueOf(deger))) return o;
        }
        return null;
    }

    /** The next free Id of a kind. */
    public long yeniId(String tur) {
        long enBuyuk = 0;
        for (JsonElement e : liste(tur)) enBuyuk = Math.max(enBuyuk, e.getAsJsonObject().get("Id").getAsLong());
        return enBuyuk + 1;
    }

    /** A record turned into one of the app's CL classes. */
    public <T> T cevir(JsonElement kayit, Class<T> sinif) { return gson.fromJson(kayit, sinif); }

    /**
     * The photos the app sent with a job (Base64 in OkumaResimPath1-5) taken out of those fields, which the app
     * reads as files on the device; kept in the job as onek1-5 when a prefix is given.
     */
    static JsonObject resimleriAyir(JsonObject is, String onek) {
        for (int i = 1; i <= 5; i++) {
            JsonElement resim = is.remove("OkumaResimPath" + i);
            if (onek != null && resim != null) is.add(onek + i, resim);
        }
        return is;
    }
}
