/*
 * Holds typed, final references to the thirteen child views of the activity_maps_parking layout
 * plus its ConstraintLayout root. The inflate overloads create the view tree, and bind finds every
 * child by ID in a fixed order. An instance exists only when all thirteen were found; otherwise
 * bind throws a NullPointerException carrying the resource name of the first ID not found.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class ActivityMapsParkingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bannerContainer;

    /**
     * This field and bgViewTop are declared as plain View, so any widget class under their IDs
     * passes bind, and callers get only the View API.
     */
    @NonNull
    public final View bgViewBottom;

    @NonNull
    public final View bgViewTop;

    @NonNull
    public final ImageView currentLocation;

    @NonNull
    public final TextView defaultMap;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView hybridMap;

    @NonNull
    public final TextView locationAddress;

    @NonNull
    public final TextView pickLocation;

    @NonNull
    public final TextView satelliteMap;

    @NonNull
    public final TextView terrainMap;

    @NonNull
    public final ImageView zoomin;

    @NonNull
    public final ImageView zoomout;

    /**
     * Only bind calls this, and only after each child argument has passed its null check. Seven
     * TextView parameters sit next to each other, so the argument order in bind must match this
     * list exactly; a swap still compiles but crosses the fields.
     */
    private ActivityMapsParkingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bannerContainer, @NonNull View bgViewBottom,
            @NonNull View bgViewTop, @NonNull ImageView currentLocation,
            @NonNull TextView defaultMap, @NonNull TextView header, @NonNull TextView hybridMap,
            @NonNull TextView locationAddress, @NonNull TextView pickLocation,
            @NonNull TextView satelliteMap, @NonNull TextView terrainMap, @NonNull ImageView zoomin,
            @NonNull ImageView zoomout) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bgViewBottom = bgViewBottom;
        this.bgViewTop = bgViewTop;
        this.currentLocation = currentLocation;
        this.defaultMap = defaultMap;
        this.header = header;
        this.hybridMap = hybridMap;
        this.locationAddress = locationAddress;
        this.pickLocation = pickLocation;
        this.satelliteMap = satelliteMap;
        this.terrainMap = terrainMap;
        this.zoomin = zoomin;
        this.zoomout = zoomout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapsParkingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root comes back detached from any view
        // group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapsParkingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding by hand means parent may be null unless
        // attachToParent is true, because addView needs it.
        View root = inflater.inflate(R.layout.activity_maps_parking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapsParkingBinding bind(@NonNull View rootView) {
        int id;
        // This labeled block is the single failure exit. Each null lookup jumps past the return
        // with id left on the failing ID. With both zoom buttons absent, id stops at R.id.zoomin,
        // because that check runs first.
        missingId: {
            id = R.id.banner_container;
            // findChildViewById returns a type inferred from the variable, so a view of another
            // class under this ID throws ClassCastException rather than reaching the failure path.
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.bg_view_bottom;
            View bgViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (bgViewBottom == null) {
                break missingId;
            }

            id = R.id.bg_view_top;
            View bgViewTop = ViewBindings.findChildViewById(rootView, id);
            if (bgViewTop == null) {
                break missingId;
            }

            id = R.id.current_location;
            ImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
            if (currentLocation == null) {
                break missingId;
            }

            id = R.id.default_map;
            TextView defaultMap = ViewBindings.findChildViewById(rootView, id);
            if (defaultMap == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.hybrid_map;
            TextView hybridMap = ViewBindings.findChildViewById(rootView, id);
            if (hybridMap == null) {
                break missingId;
            }

            id = R.id.location_address;
            TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
            if (locationAddress == null) {
                break missingId;
            }

            id = R.id.pick_location;
            TextView pickLocation = ViewBindings.findChildViewById(rootView, id);
            if (pickLocation == null) {
                break missingId;
            }

            id = R.id.satellite_map;
            TextView satelliteMap = ViewBindings.findChildViewById(rootView, id);
            if (satelliteMap == null) {
                break missingId;
            }

            id = R.id.terrain_map;
            TextView terrainMap = ViewBindings.findChildViewById(rootView, id);
            if (terrainMap == null) {
                break missingId;
            }

            id = R.id.zoomin;
            ImageView zoomin = ViewBindings.findChildViewById(rootView, id);
            if (zoomin == null) {
                break missingId;
            }

            id = R.id.zoomout;
            ImageView zoomout = ViewBindings.findChildViewById(rootView, id);
            if (zoomout == null) {
                break missingId;
            }

            // The root cast happens only after every child is found; a root of another type fails
            // here with ClassCastException.
            return new ActivityMapsParkingBinding((ConstraintLayout) rootView, bannerContainer,
                    bgViewBottom, bgViewTop, currentLocation, defaultMap, header, hybridMap,
                    locationAddress, pickLocation, satelliteMap, terrainMap, zoomin, zoomout);
        }
        // Resolves the numeric ID to its name, such as "com.dalronor.liveearthmap:id/zoomin", so
        // the message points at the layout entry to restore.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced; callers
        // that catch it read the view name from getMessage().
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
