/*
 * Plain record of four string fields.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class IsEmriHizmetTuruKonusuOkuCL {
    public String HizmetKonu;
    public String HizmetTur;
    public String HizmetTurId;
    public String HizmetKonuId;

    /**
     * Only HizmetKonu and HizmetTur are set here, so HizmetTurId and HizmetKonuId stay null until
     * they are assigned.
     */
    public IsEmriHizmetTuruKonusuOkuCL() {
        HizmetKonu="";
        HizmetTur="";
    }
}
