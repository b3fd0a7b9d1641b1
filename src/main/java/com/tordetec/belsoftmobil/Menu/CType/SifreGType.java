/*
 * Extends GTypeBase with two strings, Sifre and eskiSifre, both starting empty.
 */
package com.tordetec.belsoftmobil.Menu.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class SifreGType  extends GTypeBase {
    public String Sifre;
    public String eskiSifre;
    public SifreGType() {
        Sifre="";
        eskiSifre="";
    }
}
