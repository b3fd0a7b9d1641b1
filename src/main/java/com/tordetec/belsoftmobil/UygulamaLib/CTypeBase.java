/*
 * Gives every instance its own default GeriBildirim, created at construction.
 */
package com.tordetec.belsoftmobil.UygulamaLib;

public class CTypeBase {
    public GeriBildirim GeriBildirim;

    public CTypeBase(){
        this.GeriBildirim = new GeriBildirim();
    }
}
