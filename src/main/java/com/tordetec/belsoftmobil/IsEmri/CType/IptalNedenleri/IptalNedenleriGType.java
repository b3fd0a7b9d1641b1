/*
 * A GTypeBase subclass with one public long Tip field whose default is 0.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.IptalNedenleri;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IptalNedenleriGType extends GTypeBase {

    public long Tip = 0;

    public IptalNedenleriGType() {
        Tip = 0;
    }
}
