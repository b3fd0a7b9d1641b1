/*
 * Extends CTypeBase with no fields or methods, giving it a separate type.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri;

import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class YeniIsEmriKayitCType extends CTypeBase {
}
