package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the Google Maps SDK's Polyline: a line on a GoogleMap, holding a copy of the
 * options it was added with. remove() hands it to the map's onRemove, which takes it off.
 */
public final class Polyline {

    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final Consumer<Polyline> onRemove;

    public Polyline(PolylineOptions options, Consumer<Polyline> onRemove) {
        points = new ArrayList<>(options.getPoints());
        width = options.getWidth();
        color = options.getColor();
        this.onRemove = onRemove;
    }

    public void remove() {
        onRemove.accept(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
