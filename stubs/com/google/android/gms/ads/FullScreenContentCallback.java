package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: told when an interstitial
 * or app-open ad is shown and dismissed. Every method does nothing until overridden.
 */
public abstract class FullScreenContentCallback {

    /**
     * Lacks the SDK's onAdImpression and onAdClicked callbacks.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
