/*
 * Two coordinates held as strings, both empty by default and reset to empty by the constructor.
 */
package com.tordetec.belsoftmobil.MaskiSosyalMedya;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class HavaDurumuGType extends   GTypeBase {
		public String XKoordinat="";
		public String YKoordinat="";		
		public HavaDurumuGType() {
			XKoordinat="";
			YKoordinat="";
		}
}
