package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener: the events of an AdLoader's native ads.
 * Every method does nothing until overridden.
 */
public abstract class AdListener {

    /**
     * The SDK's onAdOpened and onAdClosed are absent here.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
