package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationCallback: subclasses override onLocationResult to receive
 * the fixes FusedLocationProviderClient delivers.
 */
public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
