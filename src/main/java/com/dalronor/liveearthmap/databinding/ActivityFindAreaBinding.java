/*
 * Binds the activity_find_area layout, whose root is a LinearLayout, to twenty-eight public view
 * fields: eleven ImageViews, two ImageButtons, four TextViews, eight LinearLayouts, one
 * RelativeLayout and two plain Views. Bind looks up twenty-seven of them by id in a fixed order
 * and takes the twenty-eighth, mainLayout, from the root itself, then passes everything to the
 * private constructor. A missing id stops binding and throws an exception naming that id. Inflate
 * only creates the view tree and delegates to bind, so both entry points share the same checks.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class ActivityFindAreaBinding implements ViewBinding {
  /**
   * Holds the same object as mainLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView area;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout containerType;

  @NonNull
  public final TextView defaultLabel;

  @NonNull
  public final ImageView defaultMap;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView dist;

  @NonNull
  public final LinearLayout distLayout;

  @NonNull
  public final TextView distance;

  /**
   * This is the only RelativeLayout among the children. Its id, loadingAd, is camel case while the
   * other ids here use underscores, which matters when matching it against the layout.
   */
  @NonNull
  public final RelativeLayout loadingAd;

  /**
   * Not a separate child: bind stores the root here. mainLayout and getRoot therefore return the
   * same LinearLayout, and a change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView sateliteLabel;

  @NonNull
  public final ImageView sateliteMap;

  @NonNull
  public final ImageButton screenShot;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextView terrainLabel;

  @NonNull
  public final ImageView terrainMap;

  @NonNull
  public final ImageView unit;

  @NonNull
  public final LinearLayout unitLayout;

  /**
   * Typed as a plain View, so only base View operations are available without a cast. The same
   * holds for view1 below.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final ImageView zoomIn;

  @NonNull
  public final ImageView zoomOut;

  /**
   * Takes the root and mainLayout as separate parameters, but bind passes the same LinearLayout
   * for both.
   */
  private ActivityFindAreaBinding(@NonNull LinearLayout rootView, @NonNull ImageView area,
      @NonNull LinearLayout areaLayout, @NonNull ImageButton back,
      @NonNull LinearLayout bannerContainer, @NonNull LinearLayout containerType,
      @NonNull TextView defaultLabel, @NonNull ImageView defaultMap, @NonNull ImageView delete,
      @NonNull ImageView dist, @NonNull LinearLayout distLayout, @NonNull TextView distance,
      @NonNull RelativeLayout loadingAd, @NonNull LinearLayout mainLayout, @NonNull ImageView pin,
      @NonNull ImageView refresh, @NonNull TextView sateliteLabel, @NonNull ImageView sateliteMap,
      @NonNull ImageButton screenShot, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout second, @NonNull TextView terrainLabel, @NonNull ImageView terrainMap,
      @NonNull ImageView unit, @NonNull LinearLayout unitLayout, @NonNull View view,
      @NonNull View view1, @NonNull ImageView zoomIn, @NonNull ImageView zoomOut) {
    this.rootView = rootView;
    this.area = area;
    this.areaLayout = areaLayout;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.containerType = containerType;
    this.defaultLabel = defaultLabel;
    this.defaultMap = defaultMap;
    this.delete = delete;
    this.dist = dist;
    this.distLayout = distLayout;
    this.distance = distance;
    this.loadingAd = loadingAd;
    this.mainLayout = mainLayout;
    this.pin = pin;
    this.refresh = refresh;
    this.sateliteLabel = sateliteLabel;
    this.sateliteMap = sateliteMap;
    this.screenShot = screenShot;
    this.searchLayout = searchLayout;
    this.second = second;
    this.terrainLabel = terrainLabel;
    this.terrainMap = terrainMap;
    this.unit = unit;
    this.unitLayout = unitLayout;
    this.view = view;
    this.view1 = view1;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ActivityFindAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is attached below only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_find_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups follow field order, skipping only mainLayout. With several ids absent, the
    // message names the earliest, so area is reported before zoom_out.
    missingId: {
      id = R.id.area;
      ImageView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.area_layout;
      LinearLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.container_type;
      LinearLayout containerType = ViewBindings.findChildViewById(rootView, id);
      if (containerType == null) {
        break missingId;
      }

      id = R.id.default_label;
      TextView defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = R.id.default_map;
      ImageView defaultMap = ViewBindings.findChildViewById(rootView, id);
      if (defaultMap == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dist;
      ImageView dist = ViewBindings.findChildViewById(rootView, id);
      if (dist == null) {
        break missingId;
      }

      id = R.id.dist_layout;
      LinearLayout distLayout = ViewBindings.findChildViewById(rootView, id);
      if (distLayout == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.loadingAd;
      RelativeLayout loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a child found by id, so there is no null check
      // and id is not updated here. The cast throws ClassCastException if the root is not a
      // LinearLayout, before the remaining fifteen lookups run.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.satelite_label;
      TextView sateliteLabel = ViewBindings.findChildViewById(rootView, id);
      if (sateliteLabel == null) {
        break missingId;
      }

      id = R.id.satelite_map;
      ImageView sateliteMap = ViewBindings.findChildViewById(rootView, id);
      if (sateliteMap == null) {
        break missingId;
      }

      id = R.id.screen_shot;
      ImageButton screenShot = ViewBindings.findChildViewById(rootView, id);
      if (screenShot == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.terrain_label;
      TextView terrainLabel = ViewBindings.findChildViewById(rootView, id);
      if (terrainLabel == null) {
        break missingId;
      }

      id = R.id.terrain_map;
      ImageView terrainMap = ViewBindings.findChildViewById(rootView, id);
      if (terrainMap == null) {
        break missingId;
      }

      id = R.id.unit;
      ImageView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unit_layout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      // R.id.view and R.id.view1 are separate ids. Each must be present in the layout, even though
      // both fields are typed only as View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      ImageView zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      ImageView zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      // mainLayout is passed twice, once as the root and once as the field, so both references
      // point at the same view.
      return new ActivityFindAreaBinding(mainLayout, area, areaLayout, back, bannerContainer,
          containerType, defaultLabel, defaultMap, delete, dist, distLayout, distance, loadingAd,
          mainLayout, pin, refresh, sateliteLabel, sateliteMap, screenShot, searchLayout, second,
          terrainLabel, terrainMap, unit, unitLayout, view, view1, zoomIn, zoomOut);
    }
    // Example: if zoom_out is the only absent id, all twenty-six earlier lookups succeed, id holds
    // R.id.zoom_out, and the message ends in id/zoom_out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
