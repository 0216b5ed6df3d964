/*
 * Holds typed references to the views of the fragment_livelocation layout, so callers can reach
 * them without repeated id lookups. Either inflate overload loads the layout and hands its root to
 * bind. bind looks up fourteen child views by id in a fixed order and, once all are found, stores
 * them in final fields through the private constructor. A missing view ends bind with a
 * NullPointerException that names its resource id. A root that is not a RelativeLayout fails at
 * the cast instead.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.dalronor.liveearthmap.R;

public final class FragmentLivelocationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is exposed only through getRoot, whose
   * return type is narrowed from View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView address;

  /**
   * ImageView under the id default_map. FragmentVoiceNavigationBinding binds an id with the same
   * name as a TextView, so the view type comes from each layout, not from the id name.
   */
  @NonNull
  public final ImageView defaultMap;

  @NonNull
  public final TextView defaultTxt;

  @NonNull
  public final TextView lat;

  @NonNull
  public final CardView liveLocation;

  @NonNull
  public final TextView lng;

  /**
   * The binding only holds this MapView reference and calls none of its lifecycle methods; whoever
   * owns the binding must forward those.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final CardView maptypesContainer;

  @NonNull
  public final ImageView satelliteMap;

  @NonNull
  public final TextView satelliteTxt;

  @NonNull
  public final TextView share;

  @NonNull
  public final ImageView terrainMap;

  @NonNull
  public final TextView terrainTxt;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * ever null.
   */
  private FragmentLivelocationBinding(@NonNull RelativeLayout rootView, @NonNull TextView add,
      @NonNull TextView address, @NonNull ImageView defaultMap, @NonNull TextView defaultTxt,
      @NonNull TextView lat, @NonNull CardView liveLocation, @NonNull TextView lng,
      @NonNull MapView map, @NonNull CardView maptypesContainer, @NonNull ImageView satelliteMap,
      @NonNull TextView satelliteTxt, @NonNull TextView share, @NonNull ImageView terrainMap,
      @NonNull TextView terrainTxt) {
    this.rootView = rootView;
    this.add = add;
    this.address = address;
    this.defaultMap = defaultMap;
    this.defaultTxt = defaultTxt;
    this.lat = lat;
    this.liveLocation = liveLocation;
    this.lng = lng;
    this.map = map;
    this.maptypesContainer = maptypesContainer;
    this.satelliteMap = satelliteMap;
    this.satelliteTxt = satelliteTxt;
    this.share = share;
    this.terrainMap = terrainMap;
    this.terrainTxt = terrainTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivelocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params that suit
    // parent without adding the view. The addView below then attaches it only when the caller
    // asks.
    View root = inflater.inflate(R.layout.fragment_livelocation, parent, false);
    // parent is dereferenced on this branch, so it must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLivelocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a break fires, id still holds the view
    // that was missing. The order of the steps decides which id is reported when several are
    // absent: with both lat and lng missing, lat is reported.
    missingId: {
      id = R.id.add;
      // findChildViewById returns null when no view under rootView carries the id. Its result is
      // cast to the declared local type, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.default_map;
      ImageView defaultMap = ViewBindings.findChildViewById(rootView, id);
      if (defaultMap == null) {
        break missingId;
      }

      id = R.id.default_txt;
      TextView defaultTxt = ViewBindings.findChildViewById(rootView, id);
      if (defaultTxt == null) {
        break missingId;
      }

      id = R.id.lat;
      TextView lat = ViewBindings.findChildViewById(rootView, id);
      if (lat == null) {
        break missingId;
      }

      id = R.id.live_location;
      CardView liveLocation = ViewBindings.findChildViewById(rootView, id);
      if (liveLocation == null) {
        break missingId;
      }

      id = R.id.lng;
      TextView lng = ViewBindings.findChildViewById(rootView, id);
      if (lng == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.maptypes_container;
      CardView maptypesContainer = ViewBindings.findChildViewById(rootView, id);
      if (maptypesContainer == null) {
        break missingId;
      }

      id = R.id.satellite_map;
      ImageView satelliteMap = ViewBindings.findChildViewById(rootView, id);
      if (satelliteMap == null) {
        break missingId;
      }

      id = R.id.satellite_txt;
      TextView satelliteTxt = ViewBindings.findChildViewById(rootView, id);
      if (satelliteTxt == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.terrain_map;
      ImageView terrainMap = ViewBindings.findChildViewById(rootView, id);
      if (terrainMap == null) {
        break missingId;
      }

      id = R.id.terrain_txt;
      TextView terrainTxt = ViewBindings.findChildViewById(rootView, id);
      if (terrainTxt == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout's root
      // element is a RelativeLayout.
      return new FragmentLivelocationBinding((RelativeLayout) rootView, add, address, defaultMap,
          defaultTxt, lat, liveLocation, lng, map, maptypesContainer, satelliteMap, satelliteTxt,
          share, terrainMap, terrainTxt);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
