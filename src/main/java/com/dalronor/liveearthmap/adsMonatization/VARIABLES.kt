/*
 * Singleton holding mutable string keys for ad unit ids and per-placement ad status flags, plus
 * two counters. Each key string starts equal to its own property name. Every property is a var, so
 * any caller can reassign it at runtime, and readers then see the last value written.
 */
package com.dalronor.liveearthmap.adsMonatization

public object VARIABLES {

    public var AM_SPLASH_NATIVE_ID: String = "AM_SPLASH_NATIVE_ID"
    public var AM_SPLASH_INTERSTITIAL_ID: String = "AM_SPLASH_INTERSTITIAL_ID"
    public var AM_INNER_INTERSTITIAL_ID: String = "AM_INNER_INTERSTITIAL_ID"
    public var AM_INNER_NATIVE_ID: String = "AM_INNER_NATIVE_ID"
    public var AM_RECTANGLE_ID: String = "AM_RECTANGLE_ID"
    public var AM_BANNER_ID: String = "AM_BANNER_ID"
    public var AM_APP_OPEN: String = "AM_APP_OPEN"
    public var APL_BANNER: String = "APL_BANNER"
    public var APL_MEDIUM_RECTANGLE: String = "APL_MEDIUM_RECTANGLE"
    public var APL_NATIVE: String = "APL_NATIVE"
    public var APL_INTER: String = "APL_INTER"
    public var BANNER_STATUS: String = "BANNER_STATUS"
    public var RECTANGLE_STATUS: String = "RECTANGLE_STATUS"

    /**
     * These are per-placement status keys, and each string matches its property name exactly,
     * spelling included.
     */
    public var SPLASH_INTER_STATUS: String = "SPLASH_INTER_STATUS"
    public var SPLASH_NATIVE_STATUS: String = "SPLASH_NATIVE_STATUS"
    public var PREMIUM_INTER_STATUS: String = "PREMIUM_INTER_STATUS"
    public var BACK_INTER_STATUS: String = "BACK_INTER_STATUS"
    public var FARWORD_INTER_STATUS: String = "FARWORD_INTER_STATUS"
    public var INNER_NATIVE_STATUS: String = "INNER_NATIVE_STATUS"
    public var INNER_INERSTITIAL_STATUS: String = "INNER_INERSTITIAL_STATUS"
    public var EXIT_INTER_STATUS: String = "EXIT_INTER_STATUS"


    /**
     * Unlike the keys above, this value differs from its property name. Enters and DELAY both
     * start at zero.
     */
    var Enters_V: String = "CLICKS_VALUE"
    var Enters: Int = 0
    var AM_CTR: String = "AM_CTR"
    var DELAY: Int = 0

}
