package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Maps SDK's MapView: a view showing its GoogleMap, drawn by the map. A
 * tap reaches the map-click listener with the point under it; a drag pans the camera, firing
 * camera-move-started (REASON_GESTURE) when it begins and camera-idle when it ends.
 */
public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The stand-in map keeps no state to create or restore, so the lifecycle calls do nothing.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    /**
     * Hands the map to the callback from the main looper, never before this call returns.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger taps and drags are handled here: there is no pinch, double-tap or rotate
        // gesture, which the SDK's MapView supports by default, and a drag stops dead on release,
        // with no fling.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    map.cameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
                }
                if (dragging) {
                    map.panBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.cameraIdle();
                } else {
                    map.click(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.cameraIdle();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
