/*
 * Binds the activity_exit_screen layout, rooted in a RelativeLayout, and exposes seven child
 * views: an ad RelativeLayout, a LinearLayout adView, the cancel, later and rateUs labels, a
 * CardView container and a ProgressBar. Objects are built only through inflate or bind. Bind
 * resolves the children in declaration order and either hands all of them to the private
 * constructor or throws naming the first missing id.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class ActivityExitScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ad and adView are distinct views with distinct ids, a RelativeLayout and a LinearLayout
   * respectively. Code touching the ad area must pick the right one.
   */
  @NonNull
  public final RelativeLayout ad;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView later;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rateUs;

  private ActivityExitScreenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ad,
      @NonNull LinearLayout adView, @NonNull TextView cancel, @NonNull CardView container,
      @NonNull TextView later, @NonNull ProgressBar progress, @NonNull TextView rateUs) {
    this.rootView = rootView;
    this.ad = ad;
    this.adView = adView;
    this.cancel = cancel;
    this.container = container;
    this.later = later;
    this.progress = progress;
    this.rateUs = rateUs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens just below and only when
    // attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_exit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: if the layout has ad and ad_view but no cancel, the third lookup returns null and
    // id holds R.id.cancel. Control then jumps past the return to the throw, whose message names
    // cancel.
    missingId: {
      id = R.id.ad;
      RelativeLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_view;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rate_us;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException after
      // every child lookup has already succeeded.
      return new ActivityExitScreenBinding((RelativeLayout) rootView, ad, adView, cancel, container,
          later, progress, rateUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
