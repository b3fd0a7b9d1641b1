/*
 * Extends GTypeBase with string fields. MobilVersiyon and MobilYuklenmeYeri default to "0", not to
 * an empty string.
 */
package com.tordetec.belsoftmobil.Menu.CType;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class LoginGType extends GTypeBase {
    public  String ImeiNo;
    public  String MacAdres;
    public  String TokenId="";
    public  String MobilVersiyon;
    public  String MobilYuklenmeYeri;

    public LoginGType() {
        MacAdres="";ImeiNo="";MobilVersiyon="0";MobilYuklenmeYeri="0";
    }
}
