/*
 * Plain data holder for one subscriber record, with every field set to zero, false or an empty
 * string before any assignment.
 */
package com.tordetec.belsoftmobil.SuAbone.CLib;

import java.math.BigDecimal;

public class SuAboneCL
{
    public boolean KayitVarMi=false;
    public String AboneDurumu="";
    public long AboneId=0;
    public long SicilId=0;
    public String TcKimlikNo="";
    public long SayacId=0;
    public long AboneNo=0;
    public long SicilNo=0;
    public long SayacNo=0;
    /**
     * Debts are kept as BigDecimal, which holds decimal amounts exactly, unlike double.
     */
    public BigDecimal AboneBorc=BigDecimal.valueOf(0);
    public BigDecimal SicilBorc=BigDecimal.valueOf(0);
    public String AdiSoyadi="";
    public String SayacBilgi="";
    public String BabaAdi="";
    public String AnneAdi="";
    public long CepTelefonu=0;
    public String TarifeAdi="";
    public String AboneTuruAdi="";
    public String Bolge="";
    public String DefterAdi="";
    public String DefterBilgi="";
    public long SonEndeks=0;
    public String Adres="";
}
