/*
 * Loads AdMob native ads and renders them into a CardView. Two ads are cached in companion
 * properties shared by every caller: splashNative, filled by a load that reports success or
 * failure through SplashNativeLoadedCallback, and innerNative, which starts a new load of itself
 * after each impression or click. A screen then passes a cached NativeAd to inflateAmNative. That
 * method picks one of two layouts from VARIABLES.AM_CTR, binds the ad's text, media and icon into
 * it, and enables or disables the asset views before handing the ad to the NativeAdView.
 */
package com.dalronor.liveearthmap.adsMonatization

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalronor.liveearthmap.R

class NativeAds {
    companion object{
        private var instance : NativeAds? = null
        fun getInstance(): NativeAds{
            if (instance == null)
                instance  = NativeAds()
            return instance!!
        }
        /**
         * Set only by the splash load's native-ad handler, and a failed load leaves any earlier ad
         * in place.
         */
        var splashNative: NativeAd? = null
        /**
         * Set by each successful inner load and cleared on failure or after an impression, so null
         * here means there is no ready inner ad to display.
         */
        var innerNative: NativeAd? = null

    }

    /*
    --------------------------------------------------------------------------------------------------------
    Splash Native Ad
    ---------------------------------------------------------------------------------------------------------
     */
    fun loadSplashNativeAd(context: Context, splashNativeLoadedCallback: SplashNativeLoadedCallback) {
        val builder: AdLoader.Builder = AdLoader.Builder(context, VARIABLES.AM_SPLASH_NATIVE_ID)

        builder.forNativeAd { unifiedNativeAd ->
            splashNative = unifiedNativeAd
            splashNativeLoadedCallback.SplashNativeLoadedOrFailed(true)
        }

        val adLoader =
            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("AM_NATIVE", "Failed: ${adError.code}" + "  " + adError.message)
                    // Failure is reported as false so the caller can proceed without an ad, and
                    // splashNative keeps whatever value it had before.
                    splashNativeLoadedCallback.SplashNativeLoadedOrFailed(false)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    splashNativeLoadedCallback.SplashNativeLoadedOrFailed(true)
                    Log.e("AM_NATIVE", "Loaded!")
                }
            })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }
    /*
    --------------------------------------------------------------------------------------------------------
    End Splash Native Ad
    ---------------------------------------------------------------------------------------------------------
     */

    /*
    --------------------------------------------------------------------------------------------------------
    Inner Native  Ad
    ---------------------------------------------------------------------------------------------------------
     */
    fun loadInnerNativeAd(context: Context) {
        val builder: AdLoader.Builder = AdLoader.Builder(context, VARIABLES.AM_INNER_NATIVE_ID)

        // Only stores the ad, and no callback announces it, so screens must read innerNative
        // themselves.
        builder.forNativeAd { unifiedNativeAd ->
            innerNative = unifiedNativeAd
        }

        val adLoader =
            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("AM_NATIVE_INNER", "Failed: ${adError.code}" + "  " + adError.message)
                    innerNative = null


                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    // A click starts another load without clearing innerNative, so the clicked ad
                    // stays cached until the new one arrives and replaces it.
                    loadInnerNativeAd(context)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // Once shown, the ad is dropped and a fresh one requested, so later readers of
                    // innerNative do not get an ad that has already recorded an impression.
                    innerNative = null
                    loadInnerNativeAd(context)
                }
            })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }
    // function to inflate Native Ad
    fun inflateAmNative(context: Context, nativeAd: NativeAd, amLayout: CardView) {
        amLayout.visibility = View.VISIBLE

        // Inflate a layout and add it to the parent ViewGroup.
        var adView: NativeAdView
        val from: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var clickable:Boolean=false
        // Only the exact string "low" selects the plain layout with disabled assets, and any other
        // value, for example "high", selects the high-CTR layout and sets clickable.
        if (VARIABLES.AM_CTR == "low") {
            adView = from.inflate(R.layout.am_native_ad_layout, null) as NativeAdView
        } else {
            clickable = true
            adView = from.inflate(R.layout.am_native_ad_layout_high_ctr, null) as NativeAdView
        }
        // Clearing first keeps a single ad view in the card when the same container is filled
        // again.
        amLayout.removeAllViews()
        amLayout.addView(adView)

        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)

        // Check these assets before trying to display them.
        if (nativeAd.body == null) {
            // A missing body or call to action keeps its space with INVISIBLE, while a missing
            // icon below uses GONE and gives up its space.
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (
                    adView.iconView as ImageView
                    ).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }




        // Asset views are only clickable in the high CTR layout.
        if (clickable){
            adView.mediaView!!.isEnabled = true
            adView.headlineView!!.isEnabled = true
            adView.starRatingView!!.isEnabled = true
            adView.advertiserView!!.isEnabled = true
            adView.bodyView!!.isEnabled=true
            adView.iconView!!.isEnabled = true
        }else{
            adView.mediaView!!.isEnabled = false
            adView.headlineView!!.isEnabled = false
            adView.starRatingView!!.isEnabled = false
            adView.advertiserView!!.isEnabled = false
            adView.bodyView!!.isEnabled=false
            adView.iconView!!.isEnabled = false
        }
        // Called last so the ad is registered with the NativeAdView only after all asset views are
        // assigned, filled and given their enabled state.
        adView.setNativeAd(nativeAd)
    }
    /*
    --------------------------------------------------------------------------------------------------------
    End Inner Native  Ad
    ---------------------------------------------------------------------------------------------------------
     */

}
