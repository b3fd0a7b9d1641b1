/*
 * An empty CTypeBase subclass that adds no fields or methods of its own.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.Aykome;

import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class IsEmriKaziRuhsatKayitCType extends CTypeBase
{
}
