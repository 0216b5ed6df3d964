package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the Google Maps SDK's GoogleMap: keeps the map type, camera, overlays and listeners
 * of one MapView in memory and draws them on it. Points map to view pixels by plain Web Mercator:
 * the world is 256 * 2^zoom px wide and the camera target sits at the view centre. Camera moves
 * happen at once; move-started and idle are both fired before moveCamera or animateCamera returns.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** Side in px assumed by newLatLngBounds while the view is not laid out yet. */
    private static final int DEFAULT_SIZE = 256;
    private static final float MARKER_RADIUS = 12f;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private LatLng target = new LatLng(0, 0);
    private float zoom = MIN_ZOOM;
    private OnMapClickListener mapClickListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    /**
     * There is no device position to show on this map, so this changes nothing.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    /**
     * The camera here has no bearing or tilt, and the map is always drawn north-up from straight
     * above, while the SDK's camera can rotate and tilt.
     */
    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        cameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        if (update.bounds != null) {
            fitBounds(update.bounds, update.padding);
        } else {
            if (update.target != null) {
                target = update.target;
            }
            if (!Float.isNaN(update.zoom)) {
                zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
            }
        }
        view.invalidate();
        cameraIdle();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, remover(markers));
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, remover(polylines));
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, remover(polygons));
        polygons.add(polygon);
        view.invalidate();
        return polygon;
    }

    /**
     * What is on the map now, for a test to look at; the real SDK has no such listing.
     */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        view.invalidate();
    }

    private <T> Consumer<T> remover(final List<T> overlays) {
        return new Consumer<T>() {
            @Override
            public void accept(T overlay) {
                overlays.remove(overlay);
                view.invalidate();
            }
        };
    }

    void cameraMoveStarted(int reason) {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(reason);
        }
    }

    void cameraIdle() {
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    /** A tap at view pixel (x, y). */
    void click(float x, float y) {
        // A tap on a marker also arrives here as a map click, whereas the SDK hands marker taps to
        // the marker-click listener and does not call onMapClick for them.
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /** Pans so the content follows a finger moved by (dx, dy) px. */
    void panBy(float dx, float dy) {
        target = fromScreen(view.getWidth() / 2f - dx, view.getHeight() / 2f - dy);
        view.invalidate();
    }

    /** Sets the largest zoom, and the centre, at which the bounds fit the view inside the padding. */
    private void fitBounds(LatLngBounds bounds, int padding) {
        // Before layout the view is taken to be 256 px square, while the SDK's
        // newLatLngBounds(bounds, padding) throws an IllegalStateException when applied to a map
        // that has not been laid out yet.
        boolean laidOut = view.getWidth() > 0 && view.getHeight() > 0;
        int width = laidOut ? view.getWidth() : DEFAULT_SIZE;
        int height = laidOut ? view.getHeight() : DEFAULT_SIZE;
        double west = worldX(bounds.southwest.longitude);
        double east = worldX(bounds.northeast.longitude);
        double north = worldY(bounds.northeast.latitude);
        double south = worldY(bounds.southwest.latitude);
        double scale = Math.min((width - 2.0 * padding) / (east - west),
                (height - 2.0 * padding) / (south - north));
        zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.log(scale) / Math.log(2)));
        target = fromWorld((west + east) / 2, (north + south) / 2);
    }

    /** x of a longitude in zoom-0 world px (0 to 256, west to east). */
    private static double worldX(double longitude) {
        return (longitude + 180) / 360 * 256;
    }

    /** y of a latitude in zoom-0 world px (0 to 256, north to south). */
    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256;
    }

    private static LatLng fromWorld(double x, double y) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - y / 128))));
        return new LatLng(latitude, x / 256 * 360 - 180);
    }

    private PointF toScreen(LatLng point) {
        double scale = Math.pow(2, zoom);
        return new PointF(
                (float) ((worldX(point.longitude) - worldX(target.longitude)) * scale + view.getWidth() / 2.0),
                (float) ((worldY(point.latitude) - worldY(target.latitude)) * scale + view.getHeight() / 2.0));
    }

    private LatLng fromScreen(float x, float y) {
        double scale = Math.pow(2, zoom);
        return fromWorld(worldX(target.longitude) + (x - view.getWidth() / 2.0) / scale,
                worldY(target.latitude) + (y - view.getHeight() / 2.0) / scale);
    }

    /**
     * Paints a background whose colour tells the map type, then polygons filled, polylines as
     * lines and markers as circles, red or in their default-marker hue.
     */
    void draw(Canvas canvas) {
        switch (mapType) {
            case MAP_TYPE_SATELLITE:
                canvas.drawColor(0xff2f4a2c);
                break;
            case MAP_TYPE_TERRAIN:
                canvas.drawColor(0xffd8e6c3);
                break;
            case MAP_TYPE_HYBRID:
                canvas.drawColor(0xff4d4133);
                break;
            default:
                canvas.drawColor(0xfff1eee6);
                break;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Polygons are only filled here, with no outline, while the SDK also strokes a polygon's
        // edge by default.
        for (Polygon polygon : polygons) {
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(toPath(polygon.getPoints()), paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : polylines) {
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(toPath(polyline.getPoints()), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : markers) {
            BitmapDescriptor icon = marker.getIcon();
            PointF point = toScreen(marker.getPosition());
            // The SDK's default anchor is the icon's bottom centre, so its bitmaps sit above their
            // point rather than centred on it.
            if (icon != null && icon.getBitmap() != null) {
                // A bitmap icon is drawn centred on its point.
                canvas.drawBitmap(icon.getBitmap(), point.x - icon.getBitmap().getWidth() / 2f,
                        point.y - icon.getBitmap().getHeight() / 2f, paint);
                continue;
            }
            paint.setColor(Color.HSVToColor(new float[] {icon == null ? 0f : icon.getHue(), 1f, 1f}));
            canvas.drawCircle(point.x, point.y, MARKER_RADIUS, paint);
        }
    }

    private Path toPath(List<LatLng> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF point = toScreen(points.get(i));
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        return path;
    }
}
