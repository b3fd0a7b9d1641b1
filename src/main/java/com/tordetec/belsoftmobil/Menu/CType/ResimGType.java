/*
 * Extends GTypeBase with one string, Resim, which starts empty.
 */
package com.tordetec.belsoftmobil.Menu.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class ResimGType  extends GTypeBase {
    public String Resim;
    public ResimGType() {
        Resim="";
    }
}
