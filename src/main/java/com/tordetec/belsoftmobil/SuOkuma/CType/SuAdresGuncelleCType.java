/*
 * Carries one address string on top of CTypeBase, starting empty.
 */
package com.tordetec.belsoftmobil.SuOkuma.CType;

import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class SuAdresGuncelleCType extends CTypeBase {
    public String  Adres;

    public SuAdresGuncelleCType(){
        this.Adres="";
    }
}
