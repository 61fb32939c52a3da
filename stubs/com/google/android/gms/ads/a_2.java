/*
 * Stand-in for the ad library's listener type (no ad service is reachable here): a() when an ad
 * has loaded, a(int) when loading failed, b() when a shown ad was closed. The stand-in never
 * calls them.
 */
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }
}
