/*
 * Binds the activity_pin_parking layout: a ConstraintLayout root and thirteen children, namely
 * seven TextViews, three ImageViews, two plain Views and one LinearLayout. inflate builds the tree
 * and hands its root to bind. bind finds every child by ID in declaration order and either returns
 * the complete binding or throws a NullPointerException carrying the name of the first missing ID.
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

public final class ActivityPinParkingBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot(); bind fills it by casting the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bannerContainer;

    /**
     * Typed as plain View, as is bgViewTop, so bind accepts any widget class under these IDs
     * without a cast failure.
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
     * Called only from bind once each child has passed its null check. Seven TextView parameters
     * share one type, so the argument order in bind must match this list; reordering compiles
     * silently but crosses the fields.
     */
    private ActivityPinParkingBinding(@NonNull ConstraintLayout rootView,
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
    public static ActivityPinParkingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPinParkingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand when asked; parent may be null
        // only while attachToParent is false.
        View root = inflater.inflate(R.layout.activity_pin_parking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a tree inflated by any means, as long as the root is a ConstraintLayout holding
     * every listed ID.
     */
    @NonNull
    public static ActivityPinParkingBinding bind(@NonNull View rootView) {
        int id;
        // One labeled block serves all thirteen lookups; a null result breaks out with id still
        // naming the failed lookup. If header and pick_location are both missing, the break comes
        // at header, the sixth check, so only header is reported.
        missingId: {
            id = R.id.banner_container;
            // The variable's type drives the generic return, so a mismatched widget class under
            // banner_container throws ClassCastException at this assignment.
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

            // rootView is cast only now, after every child is found; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ActivityPinParkingBinding((ConstraintLayout) rootView, bannerContainer,
                    bgViewBottom, bgViewTop, currentLocation, defaultMap, header, hybridMap,
                    locationAddress, pickLocation, satelliteMap, terrainMap, zoomin, zoomout);
        }
        // Produces a name like "com.dalronor.liveearthmap:id/header" for the header example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
