/*
 * Public Id and Adi pair; new instances start at 0 and an empty string.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CLib;

public class IsEmriCavusAciliyetCL {
	public long Id=0;
	public String Adi="";		
}
