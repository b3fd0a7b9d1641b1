/*
 * Plain record held in the PermitArea list of AykomeCL. It has string identifiers, a numeric
 * GroundTypeId with its GroundTypeAdi, and three double dimensions, all defaulting to empty or 0.
 */
package com.tordetec.belsoftmobil.IsEmri.CLib;

public class PermitAreaCL {
    public String Id;
    public String PermitId;
    public String TaskTypeId;
    public long GroundTypeId;
    public String GroundTypeAdi;
    public double Width;
    public double Height;
    public double Depth;

    public PermitAreaCL() {
        Id="";
        PermitId="";
        TaskTypeId="";
        GroundTypeId=0;
        GroundTypeAdi="";
        Width=0;
        Height=0;
        Depth=0;
    }
}
