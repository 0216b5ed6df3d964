package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError: the AdError a failed load reports. Here
 * the only failure is a load with an empty ad unit id, reported with the SDK's invalid-request
 * code, 1.
 */
public class LoadAdError extends AdError {

    /**
     * No domain, cause or response info, unlike the SDK's.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
