/*
 * Holds a smaller set of the same keys as MobileAdsService but without initialisers, so every key
 * absent from the JSON leaves its field null.
 */
package com.dalronor.liveearthmap.AdsServices;

import com.google.gson.annotations.SerializedName;

public class SplashService {

    @SerializedName("error")
    public String error;
    @SerializedName("message")
    public String message;
    @SerializedName("check")
    public String check;
    @SerializedName("load")
    public String load;
    @SerializedName("app_id")
    public String app_id;
    @SerializedName("banner_id")
    public String banner_id;
    @SerializedName("interstitial_id")
    public String interstitial_id;
}
