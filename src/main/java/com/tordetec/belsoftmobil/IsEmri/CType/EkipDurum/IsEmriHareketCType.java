/*
 * An empty subclass of CTypeBase that declares no fields and relies on the implicit default
 * constructor.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.EkipDurum;

import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class IsEmriHareketCType extends CTypeBase {
}
