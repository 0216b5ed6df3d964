/*
 * Wraps the activity_main layout in an object whose final fields hold its key views with their
 * declared types. Both inflate overloads build the tree and pass its root to bind. bind finds each
 * required child by ID, then either returns a fully populated instance or throws a
 * NullPointerException naming the first view it could not find.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalronor.liveearthmap.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout ad;

    @NonNull
    public final LinearLayout bannerContainer;

    /**
     * Not found by ID: bind stores the root itself here, so this field and getRoot() are the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final BottomNavigationView navView;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ad,
            @NonNull LinearLayout bannerContainer, @NonNull LinearLayout container,
            @NonNull FrameLayout content, @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.ad = ad;
        this.bannerContainer = bannerContainer;
        this.container = container;
        this.content = content;
        this.navView = navView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent only supplies layout params.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still holding the ID just tried, so
        // the exception below names the first missing view in lookup order.
        missingId: {
            id = R.id.ad;
            // findChildViewById takes its return type from this variable, so a view of another
            // class under this ID throws ClassCastException here instead of taking the
            // missing-view path.
            RelativeLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.banner_container;
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            // Cast rather than searched; a root that is not a LinearLayout throws
            // ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            return new ActivityMainBinding((LinearLayout) rootView, ad, bannerContainer, container,
                content, navView);
        }
        // For example, a missing navigation view puts "com.dalronor.liveearthmap:id/nav_view" in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
