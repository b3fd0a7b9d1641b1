package com.tordetec.belsoftmobil.Utility;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;

public class BluetoothYazdir
{

	public BluetoothYazdir()
	{

	}
	
	/**
	 * Connects to a paired printer whose MAC address is passed in pYaziciAdi, despite the name.
	 * Reuses GlobalCL.socket if it already exists.
	 */
	public boolean Baglan(Context pActivity, String pYaziciAdi)
	{
		// Cleared first, so a stale device from an earlier call cannot pass the null check below.
		GlobalCL.device = null;
		
		//If Socket Is Not Opened
		//Soket Açık Değilse (İlk kez bağlanıyorsa veya bağlantı kesildiyse
		if(GlobalCL.socket == null)
		{
			// Only bonded devices are searched; an unpaired printer in range is never found.
			Set<BluetoothDevice> pairedDevices = GlobalCL.adapter.getBondedDevices();
			//If Paired Devices Are Greater Than 0
			//Eşleşme varsa
			if(pairedDevices.size()>0)
			{
				//Eşleşmiş aygıtları tek tek tarıyoruz.
		    	for(BluetoothDevice mmdevice : pairedDevices)
		    	{
		    		//Eğer aygıtın adresi istenen yazıcı adresine eşitse devam
		    		if(mmdevice.getAddress().equals(pYaziciAdi))
		        	{
		    			//Aygıtı seçime aktarıyoruz.
		    			GlobalCL.device = mmdevice;
		            	break;
		        	}
		    	}
			}
			
			//Device is Null
			//Eğer seçilmemişse seçilmemiş olduğunu belirtiyoruz.
			if(GlobalCL.device==null)
			{
				Common.MesajUyari(pActivity, "Uyarı", pYaziciAdi + " yazıcı eşleştirilmemiş");
				
				return false;
			}
			
			//Ardından aygıta bağlamak için seçtiğimiz bluetooth aygıtını belirtiyoruz.
			//Burada 00001101-0000-1000-8000-00805f9b34fb evrensel bir SerialPortServiceID'sidir.
			try
			{
				GlobalCL.socket = GlobalCL.device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
			}
			catch(IOException e)
			{
				return false;
			}
		}
		
		// Covers the case where an existing socket was reused but creation had yielded nothing.
		if(GlobalCL.socket == null)
		{
			Common.MesajUyari(pActivity, "Uyarı", pYaziciAdi + " yazıcı kanalı açılamadı");

			return false;
		}
		
		//Cancel Bluetooth Discovery
		//Yazdırma işleminden önce cihazın aygıtları taramasını kapatıyoruz.
		//Yani iki işi aynı anda yapmak istemiyoruz. -Örn. CPU yavaşlatması-
		GlobalCL.adapter.cancelDiscovery();

		//Connect Device
        //Ve bağlantımızı kuruyoruz.
		if(!GlobalCL.socket.isConnected())
		{
			try
			{
				GlobalCL.socket.connect();
			}
			catch(IOException e)
			{
				// Fallback via reflection to the hidden createRfcommSocket on channel 1, for
				// devices where the UUID lookup fails to connect.
				try
				{
					//Bağlantı kurulamazsa başka bir bağlanma metodu deniyoruz.
                    GlobalCL.socket = (BluetoothSocket) GlobalCL.device.getClass().getMethod("createRfcommSocket", new Class[] { int.class }).invoke(GlobalCL.device, 1);
                    GlobalCL.socket.connect();
				}
				catch(Exception e2)
				{
					return false;
				}
			}
		}	

		return true;
	}
	
	/**
	 * Sends text in the platform default charset. Closing the output stream closes the socket, so
	 * Baglan must open a new one before the next print.
	 */
	public boolean Yazdir(String pYzcVeri)
	{
		String sVeri=pYzcVeri;
		
		try
		{
			//Standart sekilde yazdirma islemini yapiyoruz
			byte[] veriBaytlari = sVeri.getBytes();
			GlobalCL.socket.getOutputStream().write(veriBaytlari, 0, veriBaytlari.length);
			//Ve tamponu bosaltiyoruz.
			GlobalCL.socket.getOutputStream().flush();
			//Ardindan cikis akisini kapatiyoruz.
			GlobalCL.socket.getOutputStream().close();
			
			return true;
		}
		catch(IOException e)
		{
			return false;
		}
	}
}
