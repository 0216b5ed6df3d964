/*
 * Declares a one-method listener that callers implement to react when onAdDismissed is called.
 */
package com.dalronor.liveearthmap.adsMonatization

interface InterAdDismissCallback {
    fun onAdDismissed()
}
