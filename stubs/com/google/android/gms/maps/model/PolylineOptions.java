package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the Google Maps SDK's PolylineOptions: the points, width in px and ARGB colour for
 * GoogleMap.addPolyline.
 */
public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xff000000;

    /**
     * Takes non-null points only: a null point throws NullPointerException here, not at a later
     * draw.
     */
    public PolylineOptions add(LatLng... points) {
        for (LatLng point : points) {
            this.points.add(Objects.requireNonNull(point, "point"));
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /**
     * The stand-in map draws every line straight, so geodesic changes nothing.
     */
    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
