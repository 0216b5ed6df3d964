/*
 * Gson fills these private fields by reflection from the JSON keys named in SerializedName. A key
 * the response lacks leaves its field at the Java default: false, null or 0.
 */
package com.dalronor.liveearthmap.api;

import com.google.gson.annotations.SerializedName;

/**
 * The app's config from its server: whether ads are stopped, the click count and delay (both as
 * decimal strings) and the current version code.
 */
public class GpsModel {

    @SerializedName("stop")
    private boolean stop;
    /**
     * Kept as a string, so a null or non-numeric value only fails when a caller parses it.
     */
    @SerializedName("CLICK")
    private String CLICK;
    @SerializedName("TIME")
    private String TIME;
    @SerializedName("version_code")
    private int version_code;

    public boolean isStop() {
        return stop;
    }

    public String getCLICK() {
        return CLICK;
    }

    public String getTIME() {
        return TIME;
    }

    public int getVersion_code() {
        return version_code;
    }
}
