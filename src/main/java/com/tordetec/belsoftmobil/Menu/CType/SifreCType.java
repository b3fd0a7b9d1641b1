/*
 * Extends CTypeBase with one string, YeniSifre, which starts empty.
 */
package com.tordetec.belsoftmobil.Menu.CType;

import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class SifreCType extends CTypeBase {
    public String YeniSifre;

    public SifreCType() {
        YeniSifre="";
    }
}
