/*
 * Holds filter values as public fields on a GTypeBase subclass: ids and numbers start at 0, the
 * two dates and Aciklama at empty text, and IslemKontrol at false. There is no constructor, so
 * these initializers alone give each new instance its defaults.
 */
package com.tordetec.belsoftmobil.SuYasalTakip.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class SuYasalTakipFiltreleGType extends GTypeBase
{
    public long EkipId                  = (long) 0;
    /**
     * Dates are plain strings, and no format is checked here.
     */
    public String BaslangicTarihi       = "";
    public String BitisTarihi           = "";
    public long HavuzDurumu             = (long) 0;
    public long HizmetTuru              = (long) 0;
    public long HizmetKonu              = (long) 0;
    public long GeldigiKaynakId         = 0;
    public long IlceId                  = (long) 0;
    public long MahalleId               = (long) 0;
    public long CsbmId                  = (long) 0;
    public long BinaId                  = (long) 0;
    public long BagimsizBolumId         = (long) 0;
    public long IslemTuru               = (long) 0;
    public long SayacHavuzBaslikId      = (long) 0;
    public long SayacNo                 = (long) 0;
    public long AboneNo                 = (long) 0;
    public long CrmId                   = (long) 0;
    public String Aciklama              = "";
    public boolean IslemKontrol         = false;
}
