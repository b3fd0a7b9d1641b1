/*
 * Extends GTypeBase with several ids, three version numbers and pGuncelleId, all set to zero. It
 * also holds an OfflineCType whose lists are created empty, so the container is ready to fill once
 * built.
 */
package com.tordetec.belsoftmobil.Offline.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class OfflineGType extends GTypeBase
{

    public long PersonelId;
    public long BirimId;
    public long EkipId;
    public long IemrVersiyon;
    public long NumVersiyon;
    public long MobilVersiyon;
    public int pGuncelleId;

    public OfflineCType offlineCType;

    public OfflineGType()
    {
        PersonelId=0;
        BirimId=0;
        EkipId=0;
        IemrVersiyon=0;
        NumVersiyon=0;
        MobilVersiyon=0;
        pGuncelleId=0;

        offlineCType=new OfflineCType();
    }
}
