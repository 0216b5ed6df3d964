package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Part of the stand-in for the Google Mobile Ads SDK: what its full-screen ads (InterstitialAd,
 * AppOpenAd) share here. There is no ad network, so a load answers on the main looper with a test
 * ad (or, for an empty ad unit id, a LoadAdError), and show puts up a full-screen dialog with the
 * word "Ad", reports it as shown and then closes it and reports it as dismissed, each on the main
 * looper, to whichever FullScreenContentCallback is set by then. Over an activity that is not in
 * the foreground (not started) show reports a failure to show instead.
 */
public abstract class FullScreenAd {

    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * Posts the load's answer: loaded, or failed for an empty ad unit id.
     */
    protected static void answerLoad(final String adUnitId, final Runnable loaded,
                                     final Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    failed.accept(new LoadAdError(1, "Invalid request: the ad unit id is empty."));
                } else {
                    loaded.run();
                }
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        if (!MobileAds.isInForeground(activity)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                                new AdError(3, "Not shown: the activity is not in the foreground."));
                    }
                }
            });
            return;
        }
        final Dialog ad = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        ad.setContentView(text);
        ad.show();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdShowedFullScreenContent();
                }
            }
        });
        // Closes the ad with no user action, while the SDK's full-screen ad stays up until the
        // user closes it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ad.dismiss();
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
