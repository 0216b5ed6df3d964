package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Stand-in for the Google Mobile Ads SDK's AdLoader: loads native ads. There is no ad network, so
 * loadAd answers on the main looper with a test ad (headline, body, call to action and a plain
 * coloured image as media content, no icon) given to the OnNativeAdLoadedListener; a load with an
 * empty ad unit id reports a LoadAdError to the AdListener instead. The ad keeps the AdListener
 * so NativeAdView.setNativeAd can report its impression there.
 */
public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdLoadedListener = builder.nativeAdLoadedListener;
        adListener = builder.adListener;
    }

    /**
     * The request is ignored and no network is reached; the SDK fetches an ad for the request,
     * while here every valid load gets the same fixed test ad.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(
                                new LoadAdError(1, "Invalid request: the ad unit id is empty."));
                    }
                    return;
                }
                NativeAd nativeAd = new NativeAd("Test Ad", "This is a test native ad.", "Open",
                        new MediaContent(new ColorDrawable(Color.rgb(187, 222, 251))), adListener);
                if (nativeAdLoadedListener != null) {
                    nativeAdLoadedListener.onNativeAdLoaded(nativeAd);
                }
            }
        });
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener) {
            this.nativeAdLoadedListener = nativeAdLoadedListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /**
         * The options are ignored here, while the SDK's builder applies them to the native ads it
         * loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
