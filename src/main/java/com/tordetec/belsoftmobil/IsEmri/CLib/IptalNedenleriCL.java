/*
 * Plain record of Id, Adi and an integer Tip, which default to zeros and an empty string.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class IptalNedenleriCL {

    public long Id;
    public String Adi;
    public int Tip;

    public IptalNedenleriCL() {
        Id= 0;
        Adi="";
        Tip=0;
    }
}
