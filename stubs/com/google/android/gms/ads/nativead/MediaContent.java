package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Google Mobile Ads SDK's MediaContent: a native ad's main media, here always an
 * image, which MediaView shows.
 */
public class MediaContent {

    private final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
