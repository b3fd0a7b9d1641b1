/*
 * Mutable record of an Id and Adi, defaulting to 0 and empty.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CLib;

public class BirimYetkiCL {
public long Id=0;
public String Adi="";
}
