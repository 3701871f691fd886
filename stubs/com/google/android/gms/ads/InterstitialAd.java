// Stand-in for Google's ad service (no registry here serves it): an interstitial that never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /** No ad is ever loaded, so back never shows one. */
    public boolean isLoaded() {
        return false;
    }

    /**
     * This does nothing here; the real one shows a loaded ad full-screen.
     */
    public void show() {
    }
}
