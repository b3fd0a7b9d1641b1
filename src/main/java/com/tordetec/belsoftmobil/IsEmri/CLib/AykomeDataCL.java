/*
 * Plain record of a numeric Id with Name and ShortName, which default to 0 and empty strings.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class AykomeDataCL {
    public long Id;
    public String Name;
    public String ShortName;

    public AykomeDataCL() {
        Id=0;
        Name="";
        ShortName="";
    }
}
