package com.google.android.gms.maps.model;

import java.util.function.Consumer;

/**
 * Stand-in for the Google Maps SDK's Marker: a marker on a GoogleMap, holding a copy of the
 * options it was added with. remove() hands it to the map's onRemove, which takes it off.
 */
public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final Consumer<Marker> onRemove;

    public Marker(MarkerOptions options, Consumer<Marker> onRemove) {
        position = options.getPosition();
        icon = options.getIcon();
        this.onRemove = onRemove;
    }

    public void remove() {
        onRemove.accept(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
