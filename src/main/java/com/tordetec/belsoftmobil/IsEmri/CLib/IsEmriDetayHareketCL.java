/*
 * Plain record whose public fields all start as 0 or empty strings, so a new instance holds no
 * null.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class IsEmriDetayHareketCL {
    public long HavuzDetayId;
    public String Tarih;
    public String Saat;
    public String Aciklama;
    public long EkipDurumId;
    /**
     * KordinatX and KordinatY are stored as strings, not numbers.
     */
    public String KordinatX;
    public String KordinatY;

    public IsEmriDetayHareketCL() {
         HavuzDetayId=0;
         Tarih="";
         Saat="";
         Aciklama="";
         EkipDurumId=0;
         KordinatX="";
         KordinatY="";
    }
}
