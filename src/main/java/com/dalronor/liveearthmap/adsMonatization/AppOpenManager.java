/*
 * Registers itself for the lifecycle callbacks of every activity and keeps a count of started
 * activities in a set. It also holds at most one loaded app-open ad. When a start takes that set
 * from empty to one member, showAdIfAvailable is asked to display the held ad. The full-screen
 * callback then clears isShowingAd and calls fetchAd again, after a dismissal through
 * onAdDismissed and directly after a failed show. appOpenAd and isShowingAd are read and written
 * from both the lifecycle callbacks and the ad callbacks without any locking.
 */
package com.dalronor.liveearthmap.adsMonatization;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.dalronor.liveearthmap.Splash;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps one app-open ad loaded and shows it when the app comes back to the foreground, that is
 * when the first activity starts while none was started, unless that activity is the Splash. After
 * each dismissal the next ad is loaded.
 */
public class AppOpenManager implements AppOpeninterface, Application.ActivityLifecycleCallbacks {
    private final Application application;
    private final String unitId;
    /**
     * Holds the loaded ad. It is null while a load runs, after a failed load, and from the moment
     * an ad is taken for showing until the next load succeeds.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Set from the show call until the ad is dismissed or fails to show. While it is set, another
     * return to the foreground shows nothing.
     */
    private boolean isShowingAd = false;
    // The activities started and not yet stopped; the app is in the foreground while this is not
    // empty.
    private final Set<Activity> startedActivities = new HashSet<>();

    /**
     * Registering and fetching here start the first load at construction, so an ad may be ready by
     * the first return to the foreground. Activities that were already started join the set only
     * through their later resume or pause callbacks.
     */
    public AppOpenManager(Application application, String unitId) {
        this.application = application;
        this.unitId = unitId;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    /**
     * Each call starts a new request. A success replaces appOpenAd and a failure clears it. A
     * failed load is not retried until a dismissal or a failed show calls this again.
     */
    void fetchAd() {
        AppOpenAd.load(application, unitId, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.e("AM_APP_OPEN", "Ad was loaded");
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("AM_APP_OPEN", "Failed: " + adError.getCode() + "  " + adError.getMessage());
                        appOpenAd = null;
                    }
                });
    }

    /**
     * Returns at once while an ad is on screen or none is loaded. A return to the foreground
     * before a load finishes therefore shows nothing, and it does not wait for the load.
     */
    void showAdIfAvailable(Activity activity) {
        if (isShowingAd || appOpenAd == null) {
            return;
        }
        AppOpenAd ad = appOpenAd;
        // An ad is shown once; the slot stays empty until the next load after the dismissal.
        appOpenAd = null;
        isShowingAd = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowingAd = false;
                onAdDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isShowingAd = false;
                fetchAd();
            }
        });
        ad.show(activity);
    }

    @Override
    public void onAdDismissed() {
        fetchAd();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities.add(activity);
        // size() is 1 only when this start moved the set from empty, that is, the first start
        // after every activity had stopped. For example, stopping and restarting the menu gives
        // size 1 and the ad shows. A second activity started over the menu gives size 2, so
        // nothing shows.
        if (startedActivities.size() == 1 && !(activity instanceof Splash)) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Removing the last visible activity empties the set, which arms the next
        // onActivityStarted.
        startedActivities.remove(activity);
    }

    // A resumed or paused activity has started, even if it did so before this manager was
    // registered (the Splash usually has), so it is counted here too.
    @Override
    public void onActivityResumed(Activity activity) {
        startedActivities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        startedActivities.add(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
