/*
 * Subclasses CTypeBase without adding any field, constructor or method of its own.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.HizmetKonusuTuru;

import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class IsEmriHizmetTurKonuGuncelleCType extends CTypeBase {
}
