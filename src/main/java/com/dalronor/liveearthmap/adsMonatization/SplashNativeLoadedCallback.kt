/*
 * Declares the one-method listener through which loadSplashNativeAd reports success as true and
 * failure as false.
 */
package com.dalronor.liveearthmap.adsMonatization

interface SplashNativeLoadedCallback {
    fun SplashNativeLoadedOrFailed(status: Boolean)
}
