/*
 * Gives every instance its own default Guvenlik, created at construction.
 */
package com.tordetec.belsoftmobil.UygulamaLib;

public class GTypeBase {
    public Guvenlik Guvenlik;

    public GTypeBase() {
        this.Guvenlik = new Guvenlik();
    }
}
