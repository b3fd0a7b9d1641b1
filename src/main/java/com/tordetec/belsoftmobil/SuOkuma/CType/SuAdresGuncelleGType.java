/*
 * Holds the ids for an address update on top of GTypeBase: team, subscriber number, district,
 * neighbourhood, Csbm, building, independent unit and mobile reading detail, all long and zero
 * after construction.
 */
package com.tordetec.belsoftmobil.SuOkuma.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class SuAdresGuncelleGType extends GTypeBase {

    public long EkipId;
    public long AboneNo;
    public long NumIlceId;
    public long NumMahalleId;
    public long NumCsbmId;
    public long NumBinaId;
    public long NumBagimsizBolumId;
    public long MobilOkumaDetayId;

    public SuAdresGuncelleGType(){

        this.EkipId = 0L;
        this.AboneNo =0L;
        this.NumIlceId =0L;
        this.NumMahalleId = 0L;
        this.NumCsbmId = 0L;
        this.NumBinaId = 0L;
        this.NumBagimsizBolumId = 0L;
        this.MobilOkumaDetayId = 0L;

    }
}
