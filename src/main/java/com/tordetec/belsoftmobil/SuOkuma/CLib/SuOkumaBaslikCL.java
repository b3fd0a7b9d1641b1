/*
 * Holds one header record's ids, counts and date strings, and serialises them to a JSONObject; no
 * constructor here reads JSON back.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

import org.json.JSONException;
import org.json.JSONObject;

public class SuOkumaBaslikCL {
    /**
     * JSonOlustur does not write this flag, so it lives only on the object.
     */
    public boolean KayitVarMi;
    public long Id;
    public long MobilOkumaBaslikId;
    public long EkipId;
    public long PeriyotId;
    public String Tarih;
    public long AboneSayisi;
    public long GunSonu;
    public long Terminalde;
    public long KayitliPersonelId;
    public String KayitliSistemTarihi;
    public long KayitGonderildiMi;

    /**
     * Numbers start at 0 and the two date strings start empty, so JSonOlustur never writes a null.
     */
    public SuOkumaBaslikCL() {
        this.KayitVarMi=false;
        this.Id=0;
        this.MobilOkumaBaslikId=0;
        this.EkipId=0;
        this.PeriyotId=0;
        this.Tarih="";
        this.AboneSayisi=0;
        this.GunSonu=0;
        this.Terminalde=0;
        this.KayitliPersonelId=0;
        this.KayitliSistemTarihi="";
        this.KayitGonderildiMi=0;
    }

    /**
     * Writes ten fields under their own names; KayitVarMi and KayitGonderildiMi are left out of
     * the output.
     */
    public JSONObject JSonOlustur() {

        JSONObject jbJSon = new JSONObject();
        try {
            jbJSon=new JSONObject();
            jbJSon.put("Id", this.Id);
            jbJSon.put("MobilOkumaBaslikId", this.MobilOkumaBaslikId);
            jbJSon.put("EkipId", this.EkipId);
            jbJSon.put("PeriyotId", this.PeriyotId);
            jbJSon.put("Tarih", this.Tarih);
            jbJSon.put("AboneSayisi", this.AboneSayisi);
            jbJSon.put("GunSonu", this.GunSonu);
            jbJSon.put("Terminalde", this.Terminalde);
            jbJSon.put("KayitliPersonelId", this.KayitliPersonelId);
            jbJSon.put("KayitliSistemTarihi", this.KayitliSistemTarihi);
        } catch (JSONException e) {
        }
        // If a put throws, the fields added before it are still returned.
        return jbJSon;
    }


}
