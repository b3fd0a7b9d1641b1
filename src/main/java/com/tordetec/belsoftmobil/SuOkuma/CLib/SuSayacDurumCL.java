/*
 * Maps one record with Id, Kodu and Adi between JSON and fields. The string constructor reads the
 * three keys one at a time, and JSonOlustur writes them back under the same names. KayitVarmi
 * takes part in neither.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

import org.json.JSONException;
import org.json.JSONObject;

public class SuSayacDurumCL {
    public boolean KayitVarmi;
    public long Id;
    public long Kodu;
    /**
     * Initialized here because the no-argument constructor does not set Adi; Kodu likewise relies
     * on Java's default of 0.
     */
    public String Adi = "";

    public SuSayacDurumCL() {
        this.KayitVarmi=false;
        this.Id=0;
    }

    public SuSayacDurumCL(String pJSonStr) {
        JSONObject jbJSon;
        try  {
            jbJSon=new JSONObject(pJSonStr);

            try {
                this.Id = ObjeDonustur.KentLong(jbJSon.getString("Id"));
            } catch (JSONException e) {
                this.Id=0;
            }
            try {
                this.Kodu = ObjeDonustur.KentLong(jbJSon.getString("Kodu"));
            } catch (JSONException e) {
                this.Kodu=0;
            }
            try {
                // Adi goes through ObjeDonustur.KentString, while the two numbers go through
                // KentLong.
                this.Adi = ObjeDonustur.KentString(jbJSon.getString("Adi"));
            } catch (JSONException e) {
                this.Adi="";
            }
        } catch (JSONException e) {
            // On unparseable input only Id is reset; Kodu stays 0 and Adi keeps its empty
            // initializer.
            this.Id=0;
        }
    }

    public JSONObject JSonOlustur() {
        JSONObject jbJSon = new JSONObject();
        try {
            jbJSon = new JSONObject();
            jbJSon.put("Id", this.Id);
            jbJSon.put("Kodu", this.Kodu);
            jbJSon.put("Adi", this.Adi);
        } catch (JSONException e) {
        }
        // If a put throws, the keys added before it are still returned.
        return jbJSon;
    }

}
