/*
 * Ten public int fields whose names start with Yetki. LoginCType carries one of these as
 * MenuYetkiCLib. The constructor sets each to 0, so a fresh object has every field at 0 until a
 * caller fills them.
 */
package com.tordetec.belsoftmobil.Menu.CLib;

public class MenuYetkiCL {

    public int YetkiAboneBilgi;
    public int YetkiIsEmriCalisan;
    public int YetkiIsEmriCavus;
    public int YetkiOkuma;
    public int YetkiSayac;
    public int YetkiSayacHavuz;
    public int YetkiKacak;
    public int YetkiYasalTakip;
    public int YetkiYasalTakipHavuz;
    public int YetkiYonetici;


    public MenuYetkiCL(){
        YetkiAboneBilgi=0;
        YetkiIsEmriCalisan=0;
        YetkiIsEmriCavus=0;
        YetkiOkuma=0;
        YetkiSayac=0;
        YetkiSayacHavuz=0;
        YetkiKacak=0;
        YetkiYasalTakip=0;
        YetkiYasalTakipHavuz=0;
        YetkiYonetici=0;
    }



}
