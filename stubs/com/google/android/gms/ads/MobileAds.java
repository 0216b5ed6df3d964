package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the Google Mobile Ads SDK's MobileAds: there is no ad network to start, so
 * initialize reports completion to the listener on the main looper, and from then on follows which
 * activities are started, since a full-screen ad shows only over an activity in the foreground.
 */
public class MobileAds {

    /**
     * Not part of the SDK: this stub's own record of started activities, held weakly so a finished
     * activity can still be collected.
     */
    private static final Set<Activity> started = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityStarted(Activity activity) {
                        started.add(activity);
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        started.remove(activity);
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The status passed here holds nothing, while the SDK's status lists the state of
                // each mediation adapter.
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    static boolean isInForeground(Activity activity) {
        return started.contains(activity);
    }
}
