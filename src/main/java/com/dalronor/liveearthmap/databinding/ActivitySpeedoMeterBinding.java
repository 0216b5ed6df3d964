/*
 * Gives typed, final references to every required view of the activity_speedo_meter layout, so
 * callers reach them without their own id lookups. These include the SpeedometerDialog view and
 * six plain View lines. inflate produces the view tree, optionally adds it to a parent, and passes
 * its root to bind. bind checks each view in the order its fields are declared. It either builds
 * the binding or throws NullPointerException naming the first missing id, so a layout edit that
 * drops or renames an id fails at bind time rather than when a field is first used.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.afra55.speedometer.SpeedometerDialog;
import com.dalronor.liveearthmap.R;

public final class ActivitySpeedoMeterBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the inflated root to it, so the layout's root must
   * be that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView adoSpeedKm;

  @NonNull
  public final TextView avgSpeed;

  @NonNull
  public final TextView avgSpeedKm;

  @NonNull
  public final TextView avgSpeedTxt;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceKm;

  @NonNull
  public final TextView header;

  /**
   * Typed as plain View, so the line fields offer only View methods unless cast.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView maxSpeed;

  @NonNull
  public final TextView maxSpeedKm;

  @NonNull
  public final TextView maxSpeedTxt;

  @NonNull
  public final TextView odoSpeed;

  @NonNull
  public final TextView odometerTxt;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speedInMeters;

  @NonNull
  public final TextView speedKm;

  @NonNull
  public final TextView speedMps;

  /**
   * Looked up like the other views, so SpeedometerDialog must be a View subclass placed in the
   * layout under the speedometer id.
   */
  @NonNull
  public final SpeedometerDialog speedometer;

  @NonNull
  public final TextView tripmeterTxt;

  /**
   * Takes views in the same order as the field declarations, and bind's call must pass them in
   * this order. Most parameters share the TextView type, so a swap would still compile but bind
   * the wrong views.
   */
  private ActivitySpeedoMeterBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView adoSpeedKm, @NonNull TextView avgSpeed, @NonNull TextView avgSpeedKm,
      @NonNull TextView avgSpeedTxt, @NonNull LinearLayout bannerContainer,
      @NonNull TextView distance, @NonNull TextView distanceKm, @NonNull TextView header,
      @NonNull View line0, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull TextView maxSpeed,
      @NonNull TextView maxSpeedKm, @NonNull TextView maxSpeedTxt, @NonNull TextView odoSpeed,
      @NonNull TextView odometerTxt, @NonNull TextView speed, @NonNull TextView speedInMeters,
      @NonNull TextView speedKm, @NonNull TextView speedMps, @NonNull SpeedometerDialog speedometer,
      @NonNull TextView tripmeterTxt) {
    this.rootView = rootView;
    this.adoSpeedKm = adoSpeedKm;
    this.avgSpeed = avgSpeed;
    this.avgSpeedKm = avgSpeedKm;
    this.avgSpeedTxt = avgSpeedTxt;
    this.bannerContainer = bannerContainer;
    this.distance = distance;
    this.distanceKm = distanceKm;
    this.header = header;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.maxSpeed = maxSpeed;
    this.maxSpeedKm = maxSpeedKm;
    this.maxSpeedTxt = maxSpeedTxt;
    this.odoSpeed = odoSpeed;
    this.odometerTxt = odometerTxt;
    this.speed = speed;
    this.speedInMeters = speedInMeters;
    this.speedKm = speedKm;
    this.speedMps = speedMps;
    this.speedometer = speedometer;
    this.tripmeterTxt = tripmeterTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedoMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, which leaves the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedoMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_speedo_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding wraps the same tree that was attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedoMeterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookups stop at the first null. If both ado_speed_km and tripmeter_txt are absent, only
      // ado_speed_km is reported.
      id = R.id.ado_speed_km;
      TextView adoSpeedKm = ViewBindings.findChildViewById(rootView, id);
      if (adoSpeedKm == null) {
        break missingId;
      }

      id = R.id.avg_speed;
      TextView avgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.avg_speed_km;
      TextView avgSpeedKm = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedKm == null) {
        break missingId;
      }

      id = R.id.avg_speed_txt;
      TextView avgSpeedTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedTxt == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_km;
      TextView distanceKm = ViewBindings.findChildViewById(rootView, id);
      if (distanceKm == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Each of line0 through line5 is required like the text views, so removing any one from the
      // layout makes bind throw.
      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.max_speed;
      TextView maxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeed == null) {
        break missingId;
      }

      id = R.id.max_speed_km;
      TextView maxSpeedKm = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedKm == null) {
        break missingId;
      }

      id = R.id.max_speed_txt;
      TextView maxSpeedTxt = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedTxt == null) {
        break missingId;
      }

      id = R.id.odo_speed;
      TextView odoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (odoSpeed == null) {
        break missingId;
      }

      id = R.id.odometer_txt;
      TextView odometerTxt = ViewBindings.findChildViewById(rootView, id);
      if (odometerTxt == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_in_meters;
      TextView speedInMeters = ViewBindings.findChildViewById(rootView, id);
      if (speedInMeters == null) {
        break missingId;
      }

      id = R.id.speed_km;
      TextView speedKm = ViewBindings.findChildViewById(rootView, id);
      if (speedKm == null) {
        break missingId;
      }

      id = R.id.speed_mps;
      TextView speedMps = ViewBindings.findChildViewById(rootView, id);
      if (speedMps == null) {
        break missingId;
      }

      // findChildViewById infers its return type from the variable. A view of another class under
      // this id therefore fails with ClassCastException here rather than returning null.
      id = R.id.speedometer;
      SpeedometerDialog speedometer = ViewBindings.findChildViewById(rootView, id);
      if (speedometer == null) {
        break missingId;
      }

      id = R.id.tripmeter_txt;
      TextView tripmeterTxt = ViewBindings.findChildViewById(rootView, id);
      if (tripmeterTxt == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast fails with ClassCastException if
      // the layout root is not a NestedScrollView.
      return new ActivitySpeedoMeterBinding((NestedScrollView) rootView, adoSpeedKm, avgSpeed,
          avgSpeedKm, avgSpeedTxt, bannerContainer, distance, distanceKm, header, line0, line1,
          line2, line3, line4, line5, maxSpeed, maxSpeedKm, maxSpeedTxt, odoSpeed, odometerTxt,
          speed, speedInMeters, speedKm, speedMps, speedometer, tripmeterTxt);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
