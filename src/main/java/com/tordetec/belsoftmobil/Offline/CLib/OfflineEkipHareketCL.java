/*
 * Mutable record whose fields all start at zero or an empty string, so a new instance holds no
 * nulls; coordinates and percentages are kept as text, not numbers.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineEkipHareketCL
{
        public boolean KayitVarMi = false;
        public long Id = 0;
        public long EkipId = 0;
        public String Tarih = "";
        public String Saat = "";
        public String KoordinatX = "";
        public String KoordinatY = "";
        public String HafizaYuzdesi = "";
        public String BataryaYuzdesi = "";
        public long IemrHavuzDetayId = 0;
}
