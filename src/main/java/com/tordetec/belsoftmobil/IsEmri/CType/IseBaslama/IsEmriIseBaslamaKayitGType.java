/*
 * Groups the values of one entry on a GTypeBase: long ids, string date, time and text fields, an
 * optional byte array, and two lists, one of IsEmriIseBaslamaKayitCL and one of StokCL items.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriIseBaslamaKayitCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.StokCL;
import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriIseBaslamaKayitGType extends GTypeBase {
    public long HavuzId = 0;
    public long EkipId = 0;
    public long HizmetKonusuDetayId = 0;
    public String DetayDeger = "";
    public long HizmetKonuDetayListeId = 0;
    public String Tarih = "";
    /**
     * Null by default, unlike the string fields, so readers must check it before use.
     */
    public byte[] DetayDegerResim = null;
    public String Saat = "";
    public long Kullanici = 0;
    public String IsDevretAciklama = "";
    public long CrmKonusuId = 0;
    public String Sms = "";
    public List<IsEmriIseBaslamaKayitCL> IsEmriIseBaslamaKayitCLibList = new ArrayList<IsEmriIseBaslamaKayitCL>();
    public List<StokCL> IsEmriIseBaslamaStokKayitCLibList = new ArrayList<StokCL>();

    /**
     * Re-assigns defaults the initializers already set; CrmKonusuId, Sms and the two lists are not
     * touched here but still hold their initializer values of 0, an empty string and empty lists.
     */
    public IsEmriIseBaslamaKayitGType() {
        HavuzId = 0;
        EkipId = 0;
        HizmetKonusuDetayId = 0;
        DetayDeger = "";
        HizmetKonuDetayListeId = 0;
        Tarih = "";
        DetayDegerResim = null;
        Saat = "";
        Kullanici = 0;
        IsDevretAciklama = "";

    }
}
