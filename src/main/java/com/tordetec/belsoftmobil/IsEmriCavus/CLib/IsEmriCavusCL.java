/*
 * Flat mutable record of public fields; every string except AdresTarifi starts empty, and each
 * numeric field starts at 0.
 */
package com.tordetec.belsoftmobil.IsEmriCavus.CLib;

public class IsEmriCavusCL {
	/**
	 * Has no initializer, so it is null on a fresh instance; readers must handle null here.
	 */
	public String AdresTarifi;
	/**
	 * The only default that is neither 0 nor empty: instances start as true.
	 */
	public boolean Gorunur=true;
	public long Tur=0;
	public long IemrId=0;
	public long CrmId=0;
	public String IemrIdString="";
	public String CrmIdString="";
	/**
	 * Declared int, unlike the other id fields in this record, which are long.
	 */
	public int AciliyetDurumId=0;
	public long BirimId=0;
	public long EkipId=0;
	public long EkipDurumId=0;
	public String BasvuruTarihi="";
	public String BasvuruSaat="";
	public String TcKimlikNo="";
	public String AdSoyad="";
	public String CepTelefon="";
	public String AcikAdres="";
	public String BasvuruTuru="";
	public String BasvuruKonusu="";
	public String BirimAdi="";
	public String KayitYeriLogo="";
	public long IlceId=0;
	public long MahId=0;
	public long CsbmId=0;
	public long BinaId=0;
	public long BagimsizId=0;	
	
	public long HavuzDurumId=0;
	
	
}
