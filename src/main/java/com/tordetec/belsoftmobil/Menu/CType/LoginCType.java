/*
 * Extends CTypeBase and bundles a PersonelCL, a MenuYetkiCL and an EkipCL with scalar fields. The
 * constructor creates each nested object, so a caller can read fields such as PersonelCLib.Adi on
 * a fresh instance without a null check. Strings start empty and ints start at 0.
 */
package com.tordetec.belsoftmobil.Menu.CType;

import com.tordetec.belsoftmobil.Menu.CLib.EkipCL;
import com.tordetec.belsoftmobil.Menu.CLib.MenuYetkiCL;
import com.tordetec.belsoftmobil.Menu.CLib.PersonelCL;
import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class LoginCType extends CTypeBase {
    public PersonelCL PersonelCLib;
    public MenuYetkiCL MenuYetkiCLib;
    public EkipCL EkipCLib;
    public String Sifre;
    public String SistemTarihi;
    /**
     * SistemGun, SistemAy and SistemYil are separate ints next to the SistemTarihi string; nothing
     * in this class keeps them consistent with it.
     */
    public int SistemGun;
    public int SistemAy;
    public int SistemYil;
    public String AndroidVersion;
    public String FtpAdresi;
    public String KurumAdi;
    public String MenuYemekListesi;

    public LoginCType() {
         PersonelCLib=new PersonelCL();
        MenuYetkiCLib=new MenuYetkiCL();
        EkipCLib=new EkipCL();
        Sifre="";
        SistemTarihi="";
        SistemGun=0;
        SistemAy=0;
        SistemYil=0;
        AndroidVersion="";
        FtpAdresi="";
        KurumAdi="";
        MenuYemekListesi="";
    }
}
