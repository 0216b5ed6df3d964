/*
 * Holds typed references to the nine child views of the fragment_voice_navigation layout and its
 * ConstraintLayout root. Both inflate overloads load the layout and end in bind. bind looks up
 * each child by id in a fixed order, builds the binding through the private constructor when all
 * exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class FragmentVoiceNavigationBinding implements ViewBinding {
  /**
   * ConstraintLayout root; getRoot returns it with that type, and bind's cast requires it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bgViewBottom;

  @NonNull
  public final ImageView currentLocation;

  /**
   * Here default_map, satellite_map and terrain_map are TextViews, while
   * FragmentLivelocationBinding binds ids of the same names as ImageViews. Code shared between the
   * two must not assume one type.
   */
  @NonNull
  public final TextView defaultMap;

  @NonNull
  public final ImageView destinationMic;

  /**
   * TextView under hybrid_map, bound only in this layout.
   */
  @NonNull
  public final TextView hybridMap;

  @NonNull
  public final TextView satelliteMap;

  @NonNull
  public final TextView terrainMap;

  /**
   * zoomin and zoomout are the last two lookups, so they are reported only if every earlier view
   * is present.
   */
  @NonNull
  public final ImageView zoomin;

  @NonNull
  public final ImageView zoomout;

  /**
   * Called only from bind once all nine lookups have returned non-null views.
   */
  private FragmentVoiceNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bgViewBottom, @NonNull ImageView currentLocation,
      @NonNull TextView defaultMap, @NonNull ImageView destinationMic, @NonNull TextView hybridMap,
      @NonNull TextView satelliteMap, @NonNull TextView terrainMap, @NonNull ImageView zoomin,
      @NonNull ImageView zoomout) {
    this.rootView = rootView;
    this.bgViewBottom = bgViewBottom;
    this.currentLocation = currentLocation;
    this.defaultMap = defaultMap;
    this.destinationMic = destinationMic;
    this.hybridMap = hybridMap;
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
  public static FragmentVoiceNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; the view is not attached
    // here.
    View root = inflater.inflate(R.layout.fragment_voice_navigation, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.bg_view_bottom;
      // A null result breaks out at once; later lookups are skipped, and only this id is reported.
      CardView bgViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgViewBottom == null) {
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

      id = R.id.destination_mic;
      ImageView destinationMic = ViewBindings.findChildViewById(rootView, id);
      if (destinationMic == null) {
        break missingId;
      }

      id = R.id.hybrid_map;
      TextView hybridMap = ViewBindings.findChildViewById(rootView, id);
      if (hybridMap == null) {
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

      // Reached only if every lookup succeeded; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentVoiceNavigationBinding((ConstraintLayout) rootView, bgViewBottom,
          currentLocation, defaultMap, destinationMic, hybridMap, satelliteMap, terrainMap, zoomin,
          zoomout);
    }
    // Maps the failing id to its resource name for the message of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
