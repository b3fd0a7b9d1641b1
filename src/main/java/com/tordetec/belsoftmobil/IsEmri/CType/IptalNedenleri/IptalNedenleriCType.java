/*
 * Extends CTypeBase with one public list of IptalNedenleriCL items, named
 * IsEmriIptalNedenleriCLibList, which starts empty for every new instance.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.IptalNedenleri;

import com.tordetec.belsoftmobil.IsEmri.CLib.IptalNedenleriCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

import java.util.ArrayList;
import java.util.List;

public class IptalNedenleriCType extends CTypeBase {

	public List<IptalNedenleriCL> IsEmriIptalNedenleriCLibList = new ArrayList<IptalNedenleriCL>();

	public IptalNedenleriCType() {
	}
}
