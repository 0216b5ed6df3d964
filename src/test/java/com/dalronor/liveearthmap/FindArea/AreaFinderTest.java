/*
 * Drives AreaFinderActivity with real touch events on the map view. It reads results from the
 * map's markers, polylines and polygons and from the distance text. Each test starts in imperial
 * units with MyLocation fixed, and gets the GoogleMap from the fragment's async callback by
 * idling. It needs a map taller than 100 px so the plus or minus 40 px taps land inside it.
 * Expected strings are rebuilt with the default locale's NumberFormat from SphericalUtil on the
 * same marker positions, so they match however the taps map to coordinates.
 */
package com.dalronor.liveearthmap.FindArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalronor.liveearthmap.R;
import com.dalronor.liveearthmap.adsMonatization.InterstitialAds;
import com.dalronor.liveearthmap.adsMonatization.VARIABLES;
import com.dalronor.liveearthmap.utils.MyLocation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.SphericalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/** Area finder: taps measure a path or an area in either unit system; the toolbar controls. */
@RunWith(RobolectricTestRunner.class)
public class AreaFinderTest {
    private AreaFinderActivity activity;
    private GoogleMap map;
    private View mapView;

    @Before
    public void start() {
        // The flag is static on the companion and would carry over between tests, so it is set
        // before each build to start in feet.
        AreaFinderActivity.Companion.setMetric(false);
        MyLocation.INSTANCE.setLatitude(12.5);
        MyLocation.INSTANCE.setLongitude(3.25);
        activity = Robolectric.buildActivity(AreaFinderActivity.class).setup().get();
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
            }
        });
        idle();
        mapView = fragment.getView();
        // A taller view guarantees every tap offset falls inside it.
        assertTrue(mapView.getHeight() > 100);
    }

    @Test
    public void measuresDistanceAndAreaOfUpToFourPoints() {
        tap(-40, -40);
        tap(40, -40);
        // Two points make no polygon, so the area text stays at zero.
        assertEquals("0 ft\u00b2", value());
        assertEquals(0, map.getPolygons().size());
        tap(40, 40);
        List<LatLng> p = points();
        assertEquals(1, map.getPolygons().size());
        // Divides SphericalUtil's square metres by 0.09290304 square metres per square foot.
        // format(0, ...) rounds to whole units.
        assertEquals(format(0, SphericalUtil.computeArea(p) / 0.09290304) + " ft\u00b2", value());
        tap(-40, 40);
        tap(0, 0); // a fifth point is ignored
        p = points();
        assertEquals(4, p.size());
        // Four points give three segments between consecutive points and one polygon.
        assertEquals(3, map.getPolylines().size());
        assertEquals(1, map.getPolygons().size());
        double area = SphericalUtil.computeArea(p);
        assertEquals(format(0, area / 0.09290304) + " ft\u00b2", value());

        // unit_layout toggles units, so the same area now reads in square metres.
        click(R.id.unit_layout);
        assertEquals(format(0, area) + " m\u00b2", value());
        // Distance mode drops the polygon and sums the open path: three segments for four points,
        // without closing back to the first.
        click(R.id.dist_layout);
        assertEquals(0, map.getPolygons().size());
        float distance = 0;
        for (int i = 1; i < 4; i++) distance += (float) SphericalUtil.computeDistanceBetween(p.get(i), p.get(i - 1));
        // Keeps the total between 1000 m and a mile, so the km value is at least 1 and the mile
        // value is below 1.
        assertTrue(distance > 1000 && distance < 1609);
        assertEquals(format(2, distance / 1000) + " km", value());
        click(R.id.unit_layout);
        // Imperial distance shows two lines, miles then feet. For example, 1200 m gives 0.75 mi
        // and 3,937.01 ft in an English locale. The float divisions match the float sum.
        assertEquals(format(2, distance / 1609.344f) + " mi\n" + format(2, distance / 0.3048f) + " ft", value());

        click(R.id.delete);
        // delete removes the last point with its marker and segment, so the expected distance
        // drops that segment's length.
        distance -= (float) SphericalUtil.computeDistanceBetween(p.get(3), p.get(2));
        assertEquals(3, points().size());
        assertEquals(2, map.getPolylines().size());
        assertEquals(format(2, distance / 1609.344f) + " mi\n" + format(2, distance / 0.3048f) + " ft", value());
        // Back in area mode with three points, the polygon returns.
        click(R.id.area_layout);
        assertEquals(1, map.getPolygons().size());
        assertEquals(format(0, SphericalUtil.computeArea(p.subList(0, 3)) / 0.09290304) + " ft\u00b2", value());
    }

    @Test
    public void locationButtonStartsANewMeasurement() {
        tap(-40, -40);
        tap(40, -40);
        tap(40, 40);
        tap(-40, 40);
        // pin starts over, and the location marker stays as the first marker.
        click(R.id.pin);
        assertEquals("0 ft\u00b2", value());
        assertEquals(1, map.getMarkers().size()); // the location pin alone
        assertEquals(0, map.getPolygons().size());
        tap(-40, -40);
        tap(40, -40);
        tap(40, 40);
        assertEquals(3, points().size());
        assertEquals(format(0, SphericalUtil.computeArea(points()) / 0.09290304) + " ft\u00b2", value());
    }

    @Test
    public void refreshZoomMapTypesScreenshotAndBack() {
        tap(-40, -40);
        tap(40, -40);
        click(R.id.refresh);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // refresh asks first, and the negative button keeps the points.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, points().size());
        click(R.id.refresh);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming clears everything including the location pin, which is why markers drop to 0
        // rather than 1.
        assertEquals(0, map.getMarkers().size());
        assertEquals(0, map.getPolylines().size());
        assertEquals("0 ft\u00b2", value());

        float zoom = map.getCameraPosition().zoom;
        click(R.id.zoom_in);
        float in = map.getCameraPosition().zoom;
        assertTrue(in > zoom);
        click(R.id.zoom_out);
        // zoom_out lands exactly 2 below the zoomed-in level. A delta of 0 makes the float
        // comparison exact.
        assertEquals(in - 2, map.getCameraPosition().zoom, 0);
        int[][] types = {{R.id.satelite_map, GoogleMap.MAP_TYPE_SATELLITE}, {R.id.terrain_map, GoogleMap.MAP_TYPE_TERRAIN},
                {R.id.default_map, GoogleMap.MAP_TYPE_NORMAL}};
        // Each map-type button is pressed in turn and must set the matching GoogleMap constant.
        for (int[] type : types) {
            click(type[0]);
            assertEquals(type[1], map.getMapType());
        }

        click(R.id.screen_shot);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Screenshot saved at: "));
        // The path follows a fixed prefix in the toast, and the file must exist and be non-empty.
        File shot = new File(toast.substring("Screenshot saved at: ".length()));
        assertTrue(shot.isFile() && shot.length() > 0);

        // Back shows the interstitial and closes the screen only when the ad is dismissed.
        VARIABLES.INSTANCE.setAM_INNER_INTERSTITIAL_ID("inner");
        InterstitialAds.Companion.getInstance().loadInnerInterstitial(activity);
        idle();
        assertNotNull(InterstitialAds.Companion.getMInnerInterstitialAd());
        // With the ad loaded, back leaves the screen open until idling dismisses the ad.
        activity.findViewById(R.id.back).performClick();
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(activity.isFinishing());
    }

    /** A tap on the map view at (dx, dy) px from its centre. */
    private void tap(float dx, float dy) {
        // Coordinates are relative to the view, so the plus or minus 40 px offsets form an 80 px
        // square around the centre.
        float x = mapView.getWidth() / 2f + dx;
        float y = mapView.getHeight() / 2f + dy;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point count as a tap, not a drag.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles so the map's click handling has run before the caller asserts.
        idle();
    }

    /** The measure points on the map: every marker after the location pin. */
    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        List<Marker> markers = map.getMarkers();
        // Starts at index 1 because the location pin is the first marker added.
        for (int i = 1; i < markers.size(); i++) points.add(markers.get(i).getPosition());
        return points;
    }

    private static String format(int decimals, double value) {
        // The default-locale NumberFormat groups thousands and rounds half-even to at most the
        // given decimals. The screen must produce the same formatting for the assertions to pass.
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(decimals);
        return format.format(value);
    }

    private String value() {
        return ((TextView) activity.findViewById(R.id.distance)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including posted map and ad callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
