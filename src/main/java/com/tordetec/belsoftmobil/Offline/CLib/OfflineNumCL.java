/*
 * Generic triple of an id, a name and a ParentId; OfflineCType keeps five separate lists of it.
 */
package com.tordetec.belsoftmobil.Offline.CLib;

public class OfflineNumCL
{
        public boolean KayitVarMi = false;
        public long Id = 0;
        public String Adi = "";
        public long ParentId = 0;
}
