/*
 * Keeps two preloaded Google Mobile Ads interstitials in shared slots, one for the splash screen
 * and one for inner screens, and shows them when the app moves between screens. The load methods
 * fill a slot in the background when a load succeeds and set it to null when it fails. The show
 * methods read a slot and display the ad if one is there. If the slot is empty they carry on with
 * navigation at once, by starting an intent, finishing the activity or calling the callback. Each
 * show path then attaches a full-screen callback that empties the slot once the ad appears or
 * fails, and the inner paths request a new ad, either at once or after `delay`.
 * loadAndShowInterstitial skips the slots entirely and loads an ad just to show it.
 */
package com.dalronor.liveearthmap.adsMonatization

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAds {



    /**
     * The slots live in the companion, so every InterstitialAds object and getInstance share them.
     * A load started through any object fills the slot that every show method reads.
     */
    companion object {
        // instance of class
        private var INSTANCE: InterstitialAds? = null
        /**
         * Null until a splash load succeeds. It is set back to null when a load fails, and by the
         * show callbacks once the ad has shown or failed to show, so one loaded ad is used for at
         * most one display.
         */
        var mSplashInterstitialAd: InterstitialAd? = null
        /**
         * The inner slot follows the same rules, but the inner show paths also ask for a new ad
         * after clearing it, so the slot refills without the caller loading again.
         */
        var mInnerInterstitialAd: InterstitialAd? = null
        /**
         * Milliseconds that delayAndLoadAd waits before reloading the inner slot. It is copied
         * from VARIABLES.DELAY when the companion is first set up, and because it is a var, a
         * later assignment applies to the next reload that gets scheduled.
         */
        var delay: Int = VARIABLES.DELAY
        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call. The `!!` relies on the assignment just above.
         */
        fun getInstance(): InterstitialAds {
            if (INSTANCE == null) {
                INSTANCE = InterstitialAds()
            }
            return INSTANCE!!
        }
    }

    /**
     * The load runs in the background and this method returns before it finishes. The slot keeps
     * its previous value until one of the callbacks below runs, so a show call made straight after
     * this finds the old contents or nothing.
     */
    fun loadSplashInterstitial(context: Context) {
        var interstitialKey = VARIABLES.AM_SPLASH_INTERSTITIAL_ID
        val adRequest = AdRequest.Builder().build()
        Log.e("AM_INTER_KEY", "$interstitialKey.asdf")
        InterstitialAd.load(
            context,
            interstitialKey,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("AM_INTER_SPLASH", "Failed: " + adError.code + "  " + adError.message)
                    // A failed load leaves the slot null, so the splash show methods will navigate
                    // or call back without an ad.
                    mSplashInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.e("AM_INTER_SPLASH", "Ad was loaded")
                    mSplashInterstitialAd = interstitialAd
                }
            })
    }

    /**
     * Also called from the inner show callbacks, which refill the slot right after an ad is used
     * or fails to show.
     */
    fun loadInnerInterstitial(context: Context) {
        var interstitialKey = VARIABLES.AM_INNER_INTERSTITIAL_ID
        val adRequest = AdRequest.Builder().build()
        Log.e("AM_INNER_INTER_KEY", "$interstitialKey.asdf")
        InterstitialAd.load(
            context,
            interstitialKey,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("AM_INTER_INNER", "Failed: " + adError.code + "  " + adError.message)
                    mInnerInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.e("AM_INTER_INNER", "Ad was loaded")
                    mInnerInterstitialAd = interstitialAd
                }
            })
    }

    /**
     * Loads a fresh ad on every call without using or filling the cached slots, and shows it as
     * soon as it loads. The callback runs on a load failure, a show failure or when the ad is
     * dismissed.
     */
    fun loadAndShowInterstitial(context: Context, activity: Activity, interAdDismissCallback: InterAdDismissCallback) {
        // Uses the inner ad unit, but the loaded ad is kept only in this callback, so
        // mInnerInterstitialAd is neither used up nor refilled by this path.
        var interstitialKey = VARIABLES.AM_INNER_INTERSTITIAL_ID
        val adRequest = AdRequest.Builder().build()
        Log.e("AM_INTER_PREMIUM", "$interstitialKey.asdf")
        InterstitialAd.load(
            context,
            interstitialKey,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("AM_INTER_PREMIUM", "Failed: " + adError.code + "  " + adError.message)
                    // A load failure is reported through onAdDismissed as well, so the caller has
                    // one continuation for every outcome.
                    interAdDismissCallback.onAdDismissed()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.e("AM_INTER_INNER", "Ad was loaded")
                    interstitialAd.show(activity)
                    // The callback is attached to this newly loaded ad, which no other method can
                    // reach, so only this caller's callback reacts to its dismissal.
                    interstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                Log.d("AM_INTER_SPLASH", "Ad was dismissed.")
                                interAdDismissCallback.onAdDismissed()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                Log.d("AM_INTER_PREMIUM", "Ad failed to show.")
                                interAdDismissCallback.onAdDismissed()
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                Log.d("AM_INTER_PREMIUM", "Ad showed fullscreen content.")
                            }
                        }
                }
            })
    }

    /**
     * With an ad ready, the next screen starts and this activity finishes only after the ad is
     * dismissed or fails to show; without one that happens immediately.
     */
    fun showSplashInterstitial(context: Context, activity: Activity, intent: Intent) {
        // The null check and the later `?.` calls each read the shared slot separately.
        if (mSplashInterstitialAd != null) {
            mSplashInterstitialAd?.show(activity)
        } else {
            activity.startActivity(intent)
            activity.finish()
        }
        // When the slot was null this assignment does nothing, so the else branch above is the
        // only navigation in that case.
        mSplashInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d("AM_INTER_SPLASH", "Ad was dismissed.")
                activity.startActivity(intent)
                activity.finish()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d("AM_INTER_SPLASH", "Ad failed to show.")
                // Clearing the slot means a later show call navigates straight away instead of
                // trying this ad again.
                mSplashInterstitialAd = null
                activity.startActivity(intent)
                activity.finish()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.d("AM_INTER_SPLASH", "Ad showed fullscreen content.")
                // The slot is cleared as soon as the ad appears, not when it is dismissed. No
                // reload is requested here, so the splash slot stays empty until
                // loadSplashInterstitial runs again.
                mSplashInterstitialAd = null
            }
        }
    }

    /**
     * Follows showSplashInterstitial but hands control back through the callback instead of
     * navigating. The callback runs at once when no ad is loaded, or later on dismiss or show
     * failure.
     */
    fun showSplashInterstitialWithCallback(context: Context, activity: Activity, interAdDismissCallback: InterAdDismissCallback) {
        if (mSplashInterstitialAd != null) {
            mSplashInterstitialAd?.show(activity)
        } else {
            interAdDismissCallback.onAdDismissed()
        }
        mSplashInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d("AM_INTER_SPLASH", "Ad was dismissed.")
                interAdDismissCallback.onAdDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d("AM_INTER_SPLASH", "Ad failed to show.")
                mSplashInterstitialAd = null
                interAdDismissCallback.onAdDismissed()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.d("AM_INTER_SPLASH", "Ad showed fullscreen content.")
                mSplashInterstitialAd = null
            }
        }
    }


    /**
     * Unlike the splash version, this never finishes the current activity, so the new screen opens
     * on top of it, at once when the slot is empty or after the ad closes.
     */
    fun showInnerInterstitialFront(context: Context, activity: Activity, intent: Intent) {
        if (mInnerInterstitialAd != null) {
            mInnerInterstitialAd?.show(activity)
        } else {
            activity.startActivity(intent)
        }
        mInnerInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d("AM_INTER_SPLASH", "Ad was dismissed.")
                activity.startActivity(intent)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d("AM_INTER_SPLASH", "Ad failed to show.")
                mInnerInterstitialAd = null
                // Reloads at once after a show failure so the next inner show call has a chance of
                // finding an ad.
                loadInnerInterstitial(context)
                activity.startActivity(intent)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.d("AM_INTER_SPLASH", "Ad showed fullscreen content.")
                // Clears the slot when the ad appears and starts a new load while the ad is still
                // on screen, so a replacement may already be ready by the time it is dismissed.
                mInnerInterstitialAd = null
                loadInnerInterstitial(context)
            }
        }
    }

    /**
     * Finishes the activity, after the ad is dismissed or fails to show, or at once when no ad is
     * loaded.
     */
    fun showInnerInterstitialBack(context: Context, activity: Activity) {
        if (mInnerInterstitialAd != null) {
            mInnerInterstitialAd?.show(activity)
        } else {
            activity.finish()
        }
        mInnerInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d("AM_INTER_SPLASH", "Ad was dismissed.")
                activity.finish()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d("AM_INTER_SPLASH", "Ad failed to show.")
                mInnerInterstitialAd = null
                loadInnerInterstitial(context)
                activity.finish()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.d("AM_INTER_SPLASH", "Ad showed fullscreen content.")
                mInnerInterstitialAd = null
                loadInnerInterstitial(context)
            }
        }
    }

    /**
     * There is no fallback: with an empty slot the method does nothing, and the caller gets no
     * signal when the ad closes. Only the slot clearing and reloading below take place.
     */
    fun showInnerInterstitialSimple(context: Context, activity: Activity) {
        if (mInnerInterstitialAd != null) {
            mInnerInterstitialAd?.show(activity)
        }
        mInnerInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d("AM_INTER_SPLASH", "Ad was dismissed.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d("AM_INTER_SPLASH", "Ad failed to show.")
                mInnerInterstitialAd = null
                // Reloads at once, the same as the front and back variants.
                loadInnerInterstitial(context)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.d("AM_INTER_SPLASH", "Ad showed fullscreen content.")
                mInnerInterstitialAd = null
                loadInnerInterstitial(context)
            }
        }
    }

    /**
     * The callback runs at once when no ad is loaded, or after the ad is dismissed or fails to
     * show.
     */
    fun showInnerInterstitialWithCallback(context: Context, activity: Activity, interAdDismissCallback: InterAdDismissCallback) {
        if (mInnerInterstitialAd != null) {
            mInnerInterstitialAd?.show(activity)
        } else {
            interAdDismissCallback.onAdDismissed()
        }
        mInnerInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d("AM_INTER_SPLASH", "Ad was dismissed.")
                interAdDismissCallback.onAdDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d("AM_INTER_SPLASH", "Ad failed to show.")
                mInnerInterstitialAd = null
                // The reload here waits `delay` ms through delayAndLoadAd instead of starting at
                // once. For example, with delay 3000, a failure at t=0 leaves the slot null until
                // a load starts at t=3000 and finishes, and inner show calls made in that window
                // go straight to navigation or the callback.
                delayAndLoadAd(context)
                interAdDismissCallback.onAdDismissed()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.d("AM_INTER_SPLASH", "Ad showed fullscreen content.")
                mInnerInterstitialAd = null
                // The delayed reload starts counting when the ad appears, not when it is
                // dismissed.
                delayAndLoadAd(context)
            }
        }
    }

    /**
     * Posts the reload to the main looper after `delay` milliseconds. Each call schedules its own
     * load and nothing cancels pending ones, so two calls close together start two loads, and
     * whichever finishes last is the ad kept in the slot.
     */
    fun delayAndLoadAd(context: Context) {
        Handler(Looper.getMainLooper()).postDelayed(
            { loadInnerInterstitial(context) },
            delay.toLong()
        )
    }
}
