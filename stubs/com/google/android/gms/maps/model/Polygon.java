package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the Google Maps SDK's Polygon: a filled area on a GoogleMap, holding a copy of the
 * options it was added with. remove() hands it to the map's onRemove, which takes it off.
 */
public final class Polygon {

    private final List<LatLng> points;
    private final int fillColor;
    private final Consumer<Polygon> onRemove;

    public Polygon(PolygonOptions options, Consumer<Polygon> onRemove) {
        points = new ArrayList<>(options.getPoints());
        fillColor = options.getFillColor();
        this.onRemove = onRemove;
    }

    public void remove() {
        onRemove.accept(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getFillColor() {
        return fillColor;
    }
}
