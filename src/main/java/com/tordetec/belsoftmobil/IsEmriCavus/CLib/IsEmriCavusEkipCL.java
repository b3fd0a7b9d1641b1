/*
 * Public Id and AdSoyad pair, starting as 0 and an empty string.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CLib;

public class IsEmriCavusEkipCL {
	public long Id=0;
	public String AdSoyad="";		
}
