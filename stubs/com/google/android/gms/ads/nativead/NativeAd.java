package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAd: the assets of a loaded native ad, which the
 * app puts into its own NativeAdView. It keeps the AdListener of the AdLoader that made it, for
 * NativeAdView.setNativeAd to report the impression to.
 */
public class NativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;
    private final MediaContent mediaContent;
    private final AdListener adListener;

    /**
     * The SDK's NativeAd is abstract and comes only from an AdLoader; here an ad is built directly
     * from its assets and listener.
     */
    public NativeAd(String headline, String body, String callToAction, MediaContent mediaContent,
                    AdListener adListener) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.mediaContent = mediaContent;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /**
     * Always null: the test ads come without an icon.
     */
    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    AdListener getAdListener() {
        return adListener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /**
     * An image asset of the ad, such as its icon.
     */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
