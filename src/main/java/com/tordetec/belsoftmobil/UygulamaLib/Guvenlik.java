/*
 * Holds three security fields, all starting empty or 0, and turns them into an org.json JSONObject
 * keyed by the field names.
 */
package com.tordetec.belsoftmobil.UygulamaLib;

import org.json.JSONException;
import org.json.JSONObject;

public class Guvenlik {
    public String GuvenlikKodu;
    public Long PersonelKodu;
    public String Sifre;

    public Guvenlik() {
        GuvenlikKodu = "";
        PersonelKodu = 0L;
        Sifre = "";
    }

    /**
     * Puts each field under its own name; a null field leaves its key out rather than storing
     * null.
     */
    public JSONObject JSonOlustur() {
        JSONObject jSon = new JSONObject();
        try {
            jSon = new JSONObject();
            jSon.put("GuvenlikKodu", GuvenlikKodu);
            jSon.put("PersonelKodu", PersonelKodu);
            jSon.put("Sifre", Sifre);

        } catch (JSONException e) {
        }
        return jSon;
    }
}
