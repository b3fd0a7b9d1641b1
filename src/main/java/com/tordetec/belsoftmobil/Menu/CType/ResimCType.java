/*
 * Adds no fields or behavior to CTypeBase; the constructor is empty.
 */
package com.tordetec.belsoftmobil.Menu.CType;

import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class ResimCType extends CTypeBase {
    public ResimCType() {

    }
}
