/*
 * Wraps one list of IsEmriCavusCL records over CTypeBase, created empty so it is not null
 * initially.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CType;

import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriCavusFiltreleCType extends CTypeBase {
	public  List<IsEmriCavusCL> IsEmriCavusCLibList= new ArrayList<IsEmriCavusCL>();
}
