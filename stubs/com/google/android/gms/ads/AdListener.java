// Stand-in for the ad SDK's ad listener: the stand-in InterstitialAd never loads or closes an ad,
// so these are never called here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
