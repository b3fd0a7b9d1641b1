/*
 * Carries two independently filled lists on top of CTypeBase, one of IsEmriCavusEkipCL and one of
 * IsEmriCavusAciliyetCL.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CType;

import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusAciliyetCL;
import com.tordetec.belsoftmobil.IsEmriCavus.CLib.IsEmriCavusEkipCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriCavusEkipListeCType extends CTypeBase {
	/**
	 * Both lists start empty rather than null, so iteration works before anything is added.
	 */
	public  List<IsEmriCavusEkipCL> IsEmriCavusEkipCLibList= new ArrayList<IsEmriCavusEkipCL>();
	public  List<IsEmriCavusAciliyetCL> IsEmriCavusAciliyetCLibList= new ArrayList<IsEmriCavusAciliyetCL>();
}
