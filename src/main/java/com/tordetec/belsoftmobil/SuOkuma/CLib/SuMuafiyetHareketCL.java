/*
 * Carries one id between JSON and a field: the string constructor reads key Id into MuafiyetId,
 * and JSonOlustur writes it back under Id.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

import org.json.JSONException;
import org.json.JSONObject;

public class SuMuafiyetHareketCL {
    public boolean KayitVarmi;
    public long MuafiyetId;

    public SuMuafiyetHareketCL() {
        this.KayitVarmi=false;
        this.MuafiyetId=0;
    }

    public SuMuafiyetHareketCL(String pJSonStr) {
        JSONObject jbJSon;
        try {
            jbJSon = new JSONObject(pJSonStr);

            try  {
                this.MuafiyetId= ObjeDonustur.KentLong(jbJSon.getString("Id"));
            } catch  (JSONException e) {
                this.MuafiyetId=0;
            }
        } catch (JSONException e) {
            // Unparseable input and a missing Id key both leave MuafiyetId at 0.
            this.MuafiyetId=0;
        }
    }

    public JSONObject JSonOlustur() {
        JSONObject jbJSon = new JSONObject();
        try {
            jbJSon = new JSONObject();
            // The key is Id, not MuafiyetId, matching what the constructor reads.
            jbJSon.put("Id", this.MuafiyetId);
        } catch (JSONException e) {
        }
        return jbJSon;
    }

}
