package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd: a full-screen ad, loaded and shown as
 * FullScreenAd describes.
 */
public class InterstitialAd extends FullScreenAd {

    private InterstitialAd() {
    }

    /**
     * Context and request go unused in this stub, unlike the SDK, which uses them to fetch an ad.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        answerLoad(adUnitId, new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        }, new Consumer<LoadAdError>() {
            @Override
            public void accept(LoadAdError loadAdError) {
                loadCallback.onAdFailedToLoad(loadAdError);
            }
        });
    }
}
