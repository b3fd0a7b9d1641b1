/*
 * Plain holder whose fields start as 0, empty strings and false, so a fresh object has no null
 * fields. JSonOlustur copies only Id, Adi and Sifre into a new JSONObject under those same keys.
 */
package com.tordetec.belsoftmobil.Menu.CLib;

import org.json.JSONException;
import org.json.JSONObject;

public class AykomeKullaniciCL {
    public Long Id;
    public String Adi;
    public String Sifre;

    public boolean KayitVarMi=false;

    public AykomeKullaniciCL(){
        Id=0l;
        Adi="";
        Sifre="";

        KayitVarMi=false;
    }

    /**
     * Any JSONException is caught and ignored, so the caller gets the object with whatever keys
     * were put before the failure.
     */
    public JSONObject JSonOlustur() {
        JSONObject jSon = new JSONObject();
        try {

            jSon = new JSONObject();

            jSon.put("Id", Id);
            jSon.put("Adi", Adi);
            jSon.put("Sifre", Sifre);

        } catch (JSONException e) { }
        return jSon;
    }
}
