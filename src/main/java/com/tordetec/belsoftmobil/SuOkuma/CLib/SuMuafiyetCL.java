/*
 * Maps one record between an org.json object and public fields. The string constructor parses the
 * JSON, reads seven keys one at a time and converts each value through ObjeDonustur. JSonOlustur
 * writes the same seven key names back out. KayitVarmi is never read from or written to JSON.
 */
package com.tordetec.belsoftmobil.SuOkuma.CLib;

import com.tordetec.belsoftmobil.Utility.ObjeDonustur;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class SuMuafiyetCL {
    public boolean KayitVarmi;
    public long Id;
    public long MuafiyetTuru;
    /**
     * This initializer runs before either constructor body, so MuafiyetDeger is zero, not null,
     * even when the string constructor fails to parse its input.
     */
    public BigDecimal MuafiyetDeger = BigDecimal.valueOf(0);
    public long KullanimBazi;
    public long MuafiyetSekli;
    public long SuUcretHesapla;
    public long AtikSuUcretHesapla;

    public SuMuafiyetCL() {
        this.KayitVarmi=false;
        this.Id=0;
        this.MuafiyetTuru=0;
        this.MuafiyetDeger=BigDecimal.valueOf(0);
        this.KullanimBazi=0;
        this.MuafiyetSekli=0;
        this.SuUcretHesapla=0;
        this.AtikSuUcretHesapla=0;
    }

    /**
     * Each key has its own try, so a missing or unreadable key sets only that field to 0 and the
     * rest still load; for example, JSON lacking MuafiyetSekli still yields the other six values.
     */
    public SuMuafiyetCL(String pJSonStr)  {
        JSONObject jbJSon;
        try  {
            jbJSon=new JSONObject(pJSonStr);

            try {
                this.Id = ObjeDonustur.KentLong(jbJSon.getString("Id"));
            } catch (JSONException e) {
                this.Id = 0;
            }
            try {
                this.MuafiyetTuru = ObjeDonustur.KentLong(jbJSon.getString("MuafiyetTuru"));
            } catch (JSONException e) {
                this.MuafiyetTuru = 0;
            }
            try {
                this.MuafiyetDeger = ObjeDonustur.KentDecimal(jbJSon.getString("MuafiyetDeger"));
            } catch (JSONException e) {
                this.MuafiyetDeger = BigDecimal.valueOf(0);
            }
            try {
                this.KullanimBazi = ObjeDonustur.KentLong(jbJSon.getString("KullanimBazi"));
            } catch (JSONException e) {
                this.KullanimBazi = 0;
            }
            try {
                this.MuafiyetSekli = ObjeDonustur.KentLong(jbJSon.getString("MuafiyetSekli"));
            } catch (JSONException e) {
                this.MuafiyetSekli = 0;
            }
            try {
                this.SuUcretHesapla = ObjeDonustur.KentLong(jbJSon.getString("SuUcretHesapla"));
            } catch (JSONException e) {
                this.SuUcretHesapla = 0;
            }
            try {
                this.AtikSuUcretHesapla = ObjeDonustur.KentLong(jbJSon.getString("AtikSuUcretHesapla"));
            } catch (JSONException e) {
                this.AtikSuUcretHesapla = 0;
            }
        } catch (JSONException e) {
            // Reached when the whole string is not a JSON object; only Id is reset, while the
            // other fields keep Java's 0 and MuafiyetDeger keeps its zero initializer.
            this.Id = 0;
        }
    }

    public JSONObject JSonOlustur() {
        JSONObject jbJSon = new JSONObject();
        try {
            jbJSon = new JSONObject();
            jbJSon.put("Id", this.Id);
            jbJSon.put("MuafiyetTuru", this.MuafiyetTuru);
            jbJSon.put("MuafiyetDeger", this.MuafiyetDeger);
            jbJSon.put("KullanimBazi", this.KullanimBazi);
            jbJSon.put("MuafiyetSekli", this.MuafiyetSekli);
            jbJSon.put("SuUcretHesapla", this.SuUcretHesapla);
            jbJSon.put("AtikSuUcretHesapla", this.AtikSuUcretHesapla);

        } catch (JSONException e) {
        }
        // If a put throws, the keys added before it are returned rather than an empty object.
        return jbJSon;
    }

}
