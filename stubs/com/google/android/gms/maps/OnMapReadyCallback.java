package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps SDK's OnMapReadyCallback: told once the map is ready for use.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
