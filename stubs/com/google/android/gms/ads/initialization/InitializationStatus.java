package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus: what MobileAds.initialize hands
 * to its listener. There are no mediation adapters here, so it carries nothing.
 */
public interface InitializationStatus {
}
