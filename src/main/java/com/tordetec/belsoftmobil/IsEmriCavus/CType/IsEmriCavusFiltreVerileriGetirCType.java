/*
 * Four lists on top of CTypeBase, each created empty so readers need no null check before
 * iterating.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CType;

import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriHizmetKonuCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriHizmetTuruCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriCavusFiltreVerileriGetirCType extends CTypeBase {
	public  List<IsEmriHizmetTuruCL> IsEmriCavusHizmetTuruClibList= new ArrayList<IsEmriHizmetTuruCL>();
	public  List<IsEmriHizmetKonuCL> IsEmriCavusHizmetKonuClibList= new ArrayList<IsEmriHizmetKonuCL>();
	/**
	 * Typed with IsEmriHizmetTuruCL, the same element type as the HizmetTuru list, as is the
	 * KayitYeri list below.
	 */
	public  List<IsEmriHizmetTuruCL> IsEmriCavusEkipClibList= new ArrayList<IsEmriHizmetTuruCL>();
	public  List<IsEmriHizmetTuruCL> IsEmriCavusKayitYeriClibList= new ArrayList<IsEmriHizmetTuruCL>();
}
