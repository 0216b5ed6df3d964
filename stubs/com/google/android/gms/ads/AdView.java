package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads SDK's AdView: a banner. There is no ad network, so a load
 * answers on the main looper with a test ad, a box of the ad size (in dp) with the word "Ad" on a
 * coloured background. A load with an empty ad unit id fails and leaves the view empty.
 */
public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The request is ignored and a fixed box replaces the SDK's fetched banner; no ad listener can
     * be set to hear how the load went.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    Log.w("AdView", "Failed to load ad: the ad unit id is empty.");
                    return;
                }
                float density = getResources().getDisplayMetrics().density;
                TextView ad = new TextView(getContext());
                ad.setText("Ad");
                ad.setGravity(Gravity.CENTER);
                ad.setTextColor(Color.DKGRAY);
                ad.setBackgroundColor(Color.rgb(255, 236, 179));
                removeAllViews();
                addView(ad, new LayoutParams(Math.round(adSize.getWidth() * density),
                        Math.round(adSize.getHeight() * density)));
            }
        });
    }
}
