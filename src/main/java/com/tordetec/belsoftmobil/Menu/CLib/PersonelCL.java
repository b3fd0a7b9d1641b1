/*
 * Holds a record with numeric Id and Kodu and five strings, all starting as 0 or empty so none is
 * null.
 */
package com.tordetec.belsoftmobil.Menu.CLib;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonelCL {
    public Long Id;
    public Long Kodu;
    public String Adi;
    public String Soyadi;
    public String Resim;
    public String AykomeKullaniciAdi;
    public String AykomeKullaniciSifre;

    public PersonelCL(){
        Id=0l;
        Kodu=0l;
        Adi="";
        Soyadi="";
        Resim="";
        AykomeKullaniciAdi="";
        AykomeKullaniciSifre="";
    }


    /**
     * Writes Id, Kodu, Adi, Soyadi and Resim; the two Aykome fields never reach the JSON. A
     * JSONException is caught and ignored, so the result holds whatever keys were put before it.
     */
    public JSONObject JSonOlustur() {
        JSONObject jSon = new JSONObject();
        try {

            jSon = new JSONObject();

            jSon.put("Id", Id);
            jSon.put("Kodu", Kodu);
            jSon.put("Adi", Adi);
            jSon.put("Soyadi", Soyadi);
            jSon.put("Resim", Resim);
        } catch (JSONException e) { }
        return jSon;
    }
}
