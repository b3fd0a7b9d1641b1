/*
 * Holds the weather reply that MaskiHavaDurumu parses from the service JSON with Gson.
 */
package com.tordetec.belsoftmobil.MaskiSosyalMedya;

import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class HavaDurumuCType extends CTypeBase {
	public String HavaDurumu = "";
	public String HavaDurumuHissedilen = "";
	public String HavaDurumuMinimum = "";
	public String HavaDurumuMaximum = "";
	public String YerAdi = "";
	public String Resim = null;

	/**
	 * Gson calls this constructor, so any field absent from the JSON stays empty text and Resim
	 * stays null.
	 */
	public HavaDurumuCType() {
		HavaDurumu = "";
		HavaDurumuHissedilen = "";
		HavaDurumuMinimum = "";
		HavaDurumuMaximum = "";
		YerAdi = "";
		Resim = null;
	}
}
