/*
 * An extension on GoogleMap that computes the arc on the sphere with SphericalUtil and adds it as
 * one blue polyline 8 px wide. The polyline is returned so the caller can remove or restyle it.
 */
package com.dalronor.liveearthmap.utils

import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil

/**
 * Draws an arc from p1 to p2: a piece of the circle through both points whose centre lies to the
 * side of their midpoint. The arc bulges from the line by k times half the distance for k up to 1
 * (a half circle at k = 1), so k near 0 leaves it nearly straight; past 1 it bulges the other way,
 * by half the distance divided by k.
 */
fun GoogleMap.showCurvedPolyline(p1: LatLng, p2: LatLng, k: Double): Polyline {
    val d = SphericalUtil.computeDistanceBetween(p1, p2)
    val h = SphericalUtil.computeHeading(p1, p2)
    // Moving half the distance along the initial heading puts the midpoint on the great circle
    // between the points.
    val midpoint = SphericalUtil.computeOffset(p1, d * 0.5, h)
    // Distance from the midpoint to the circle's centre, which lies square to the line at the
    // midpoint and so as far from p1 as from p2: that distance is the circle's radius.
    val x = (1 - k * k) * d * 0.5 / (2 * k)
    // Turning 90 degrees right from the heading toward p2 fixes the side of the centre. For
    // example, k = 1 gives x = 0, so the centre is the midpoint and the arc is a half circle. k =
    // 0.5 gives x = 0.75 * d/2 / 1 = 0.375 d, a flatter arc.
    val center = SphericalUtil.computeOffset(midpoint, x, SphericalUtil.computeHeading(midpoint, p2) + 90.0)
    val r = SphericalUtil.computeDistanceBetween(center, p1)
    val h1 = SphericalUtil.computeHeading(center, p1)
    val h2 = SphericalUtil.computeHeading(center, p2)
    // The arc takes the shorter way round the centre, also where the headings straddle 180.
    var dh = h2 - h1
    if (dh > 180) dh -= 360 else if (dh < -180) dh += 360
    // 0..points includes both ends, so 50 steps give 51 points. The first point falls on p1 and
    // the last on p2, up to rounding.
    val points = 50
    val step = dh / points
    val options = PolylineOptions()
    for (i in 0..points) {
        options.add(SphericalUtil.computeOffset(center, r, h1 + i * step))
    }
    return addPolyline(options.width(8f).color(Color.BLUE))
}
