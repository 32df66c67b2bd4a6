// Stand-in for the ad SDK's interstitial ad: no ad network is reached here, so no ad is ever
// filled, isLoaded() answers false and callers go straight on without one.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Ignores the request, whereas the SDK's loadAd fetches an ad and then calls the listener.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener adListener) {
    }
}
