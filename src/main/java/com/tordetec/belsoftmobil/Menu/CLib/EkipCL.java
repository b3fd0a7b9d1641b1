/*
 * Holds Id, BirimId, AracId, Adi and BirimAdi, all starting non-null at 0 or empty. JSonOlustur
 * builds a fresh JSONObject from some of these fields under keys matching the field names.
 */
package com.tordetec.belsoftmobil.Menu.CLib;

import org.json.JSONException;
import org.json.JSONObject;

public class EkipCL {
    public Long Id;
    public Long BirimId;
    public Long AracId;
    public String Adi;
    public String BirimAdi;
    public boolean KayitVarMi=false;

    public EkipCL(){
        Id=0l;
        BirimId=0l;
        AracId=0l;
        Adi="";
        BirimAdi="";
        KayitVarMi=false;
    }

    /**
     * BirimAdi and KayitVarMi are not written. A JSONException is caught and ignored, so the
     * caller gets whatever keys were put before the failure.
     */
    public JSONObject JSonOlustur() {
        JSONObject jSon = new JSONObject();
        try {

            jSon = new JSONObject();

            jSon.put("Id", Id);
            jSon.put("BirimId", BirimId);
            jSon.put("AracId", AracId);
            jSon.put("Adi", Adi);
        } catch (JSONException e) { }
        return jSon;
    }
}
