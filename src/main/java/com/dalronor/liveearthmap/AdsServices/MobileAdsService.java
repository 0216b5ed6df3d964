/*
 * Gson-mapped response body for the two MobileAdsService calls, carrying status strings plus
 * several banner and interstitial unit identifiers.
 */
package com.dalronor.liveearthmap.AdsServices;

import com.google.gson.annotations.SerializedName;

public class MobileAdsService {

    /**
     * Because the class has a default constructor, these empty-string initialisers survive
     * whenever the JSON omits the key.
     */
    @SerializedName("error")
    public String error = "";
    /**
     * Unlike its neighbours this field has no initialiser, so a missing key leaves it null.
     */
    @SerializedName("message")
    public String message;
    @SerializedName("check")
    public String check = "";
    @SerializedName("load")
    public String load = "";
    @SerializedName("app_id")
    public String app_id = "";
    @SerializedName("banner_id")
    public String banner_id = "";
    /**
     * Numbered variants are separate JSON keys, each mapped on its own.
     */
    @SerializedName("banner_id1")
    public String banner_id1 = "";
    @SerializedName("banner_id2")
    public String banner_id2 = "";
    @SerializedName("interstitial_id")
    public String interstitial_id = "";
    @SerializedName("interstitial_id1")
    public String interstitial_id1 = "";
    @SerializedName("interstitial_id2")
    public String interstitial_id2 = "";
    @SerializedName("interstitial_id3")
    public String interstitial_id3 = "";

}
