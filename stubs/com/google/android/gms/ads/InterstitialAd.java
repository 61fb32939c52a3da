/*
 * Stand-in for the ad library's interstitial (no ad service is reachable here). A load request
 * is never answered: no ad loads, isLoaded() stays false, show() shows nothing and the listener
 * is never called.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private a_2 adListener;

    /**
     * The context is dropped here; the real interstitial keeps it.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdListener(a_2 listener) {
        adListener = listener;
    }

    /** Requests an ad; with no ad service nothing arrives. */
    public void a(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
