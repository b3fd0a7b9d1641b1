/*
 * Extends CTypeBase with two lists and five scalars: IsEmriIseBaslamaEkranCL items,
 * IptalNedenleriCL items, an int status, three doubles and a long.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.IseBaslama;

import com.tordetec.belsoftmobil.IsEmri.CLib.IptalNedenleriCL;
import com.tordetec.belsoftmobil.IsEmri.CLib.IsEmriIseBaslamaEkranCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IsEmriIseBaslamaEkranCType extends CTypeBase {

	public List<IsEmriIseBaslamaEkranCL> IsEmriIseBaslamaEkranCLibList = new ArrayList<IsEmriIseBaslamaEkranCL>();
	public List<IptalNedenleriCL> IsEmriKaziRuhsatYolTipiCLibList = new ArrayList<IptalNedenleriCL>();

	/**
	 * Has no initializer, so it takes Java's int default of 0.
	 */
	public int KaziRuhsatiDurum;
	public double En = 0;
	public double Boy = 0;
	public double Yukseklik = 0;
	public long YolTipi = 0;

	public IsEmriIseBaslamaEkranCType() {

	}
}
