/*
 * Keeps one shared holder, reached through getInstance, for two AdMob AdView objects: a standard
 * banner and a medium rectangle. Each kind follows the same order: a load method builds a fresh
 * AdView from a Context and starts its request, and a later set method moves that same view into a
 * caller's LinearLayout. Because one view can serve several screens, the set methods first detach
 * it from any earlier parent. Calling a set method before its load method leaves the banner
 * container untouched but hides the rectangle container.
 */
package com.dalronor.liveearthmap.adsMonatization

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAds {
    /**
     * Null until loadBannerAd runs, and each load replaces it with a new view, so a view already
     * placed in a layout stays there but is no longer tracked.
     */
    private var mAdView: AdView? = null
    private var mRectanglulerAdView: AdView? = null


    companion object{
        private var instance : BannerAds? = null
        /**
         * Creates the single instance on the first call, and later calls return that same object,
         * so loaded views are shared by every caller.
         */
        fun getInstance(): BannerAds{
            if (instance == null)
                instance  = BannerAds()
            return instance!!
        }
    }

    /*
    --------------------------------------------------------------------------------------------------------
    Banner Ad
    ---------------------------------------------------------------------------------------------------------
     */

fun loadBannerAd(context: Context) {
        mAdView = AdView(context).apply {
            adUnitId = VARIABLES.AM_BANNER_ID
            setAdSize(AdSize.BANNER)
            val adRequest = AdRequest.Builder().build()
            loadAd(adRequest)
        }
    }
     fun setBANNERAdView(mBannerAdView: LinearLayout) {
        try {
            mAdView?.apply {
                // A View may have only one parent, so the ad is removed from its previous
                // container before addView, which would otherwise throw; any exception is printed
                // and ignored.
                parent?.apply {
                    (this as ViewGroup).removeView(mAdView)
                }
                mBannerAdView.addView(mAdView)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    --------------------------------------------------------------------------------------------------------
    End Banner Ad
    ---------------------------------------------------------------------------------------------------------
     */



    /*
    --------------------------------------------------------------------------------------------------------
    Rectagluler Ad Ad
    ---------------------------------------------------------------------------------------------------------
     */

     fun loadRectanglulerAd(context: Context) {
        mRectanglulerAdView = AdView(context).apply {
            adUnitId = VARIABLES.AM_RECTANGLE_ID
            setAdSize(AdSize.MEDIUM_RECTANGLE)
            val adRequest = AdRequest.Builder().build()
            loadAd(adRequest)
        }
    }


     fun setRectanglulerAdView(mRectanglulerBannerAdView: LinearLayout) {
        try {
            // The container is shown whenever a rectangle view exists, which means
            // loadRectanglulerAd has run, not that its request has finished; with no view it is
            // collapsed with GONE.
            mRectanglulerAdView?.apply {
                parent?.apply {
                    (this as ViewGroup).removeView(mRectanglulerAdView)
                }
                mRectanglulerBannerAdView.addView(mRectanglulerAdView)
                mRectanglulerBannerAdView.visibility =View.VISIBLE
            }?: run {
                mRectanglulerBannerAdView.visibility =View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
     --------------------------------------------------------------------------------------------------------
     End Rectagluler Ad Ad
     ---------------------------------------------------------------------------------------------------------
  */



}
