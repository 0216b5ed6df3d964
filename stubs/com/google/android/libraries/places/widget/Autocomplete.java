package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

/**
 * Stand-in for the Places SDK's Autocomplete: reads the result intent of the autocomplete screen.
 * The stand-in has no such screen; a result intent carries the picked place as EXTRA_PLACE_NAME
 * (String), EXTRA_PLACE_LATITUDE and EXTRA_PLACE_LONGITUDE (double, 0 when absent), or for
 * AutocompleteActivity.RESULT_ERROR the failure as EXTRA_STATUS_MESSAGE (String).
 */
public final class Autocomplete {

    public static final String EXTRA_PLACE_NAME = "places.place_name";
    public static final String EXTRA_PLACE_LATITUDE = "places.place_latitude";
    public static final String EXTRA_PLACE_LONGITUDE = "places.place_longitude";
    public static final String EXTRA_STATUS_MESSAGE = "places.status_message";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra(EXTRA_PLACE_NAME),
                new LatLng(intent.getDoubleExtra(EXTRA_PLACE_LATITUDE, 0),
                        intent.getDoubleExtra(EXTRA_PLACE_LONGITUDE, 0)));
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }
}
