/*
 * Collects filter inputs as public fields: ids and numbers as long, the two date bounds and
 * Aciklama as Strings, and IslemKontrol as a boolean. The constructor sets each to zero, an empty
 * string or false, so an untouched field reads as an empty value rather than null.
 */
package com.tordetec.belsoftmobil.SuSayac.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class SuSayacFiltreleGType extends GTypeBase {

    public long EkipId;
    /**
     * Both date bounds are Strings defaulting to empty, and this class checks neither their format
     * nor their order.
     */
    public String BaslangicTarihi;
    public String BitisTarihi;
    public long HavuzDurumu;
    public long HizmetTuru;
    public long HizmetKonu;
    public long GeldigiKaynakId;
    public long IlceId;
    public long MahalleId;
    public long CsbmId;
    public long BinaId;
    public long BagimsizBolumId;
    public long IslemTuru;
    public long SayacHavuzBaslikId;
    public long SayacNo;
    public long AboneNo;
    public long CrmId;
    public String Aciklama;
    public boolean IslemKontrol;


    public SuSayacFiltreleGType(){
        EkipId = 0;
        BaslangicTarihi = "";
        BitisTarihi = "";
        HavuzDurumu = 0;
        HizmetTuru = 0;
        HizmetKonu = 0;
        GeldigiKaynakId = 0;
        IlceId = 0;
        MahalleId =0;
        CsbmId =0;
        BinaId =0;
        BagimsizBolumId =0;
        IslemTuru = 0;
        SayacHavuzBaslikId =0;
        SayacNo =0;
        AboneNo =0;
        CrmId =0;
        Aciklama = "";
        IslemKontrol = false;
    }
}
