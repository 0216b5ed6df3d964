package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

/**
 * Stand-in for the Google Mobile Ads SDK's AppOpenAd: a full-screen ad shown when the app comes
 * to the foreground, loaded and shown as FullScreenAd describes.
 */
public class AppOpenAd extends FullScreenAd {

    private AppOpenAd() {
    }

    /**
     * Context and request are ignored; the SDK fetches an ad for them, while here any non-empty ad
     * unit id gets one.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final AppOpenAdLoadCallback loadCallback) {
        answerLoad(adUnitId, new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new AppOpenAd());
            }
        }, new Consumer<LoadAdError>() {
            @Override
            public void accept(LoadAdError loadAdError) {
                loadCallback.onAdFailedToLoad(loadAdError);
            }
        });
    }

    /**
     * Told whether AppOpenAd.load got an ad. Both methods do nothing until overridden.
     */
    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
