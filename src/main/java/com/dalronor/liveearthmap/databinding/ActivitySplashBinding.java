/*
 * Binds the activity_splash layout, and both inflate overloads end in bind. bind finds the ad,
 * adView and snackLayout views under the root in that order and wraps them together with the root.
 * If any id cannot be found, it throws naming the first missing one.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ad;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final RelativeLayout snackLayout;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ad,
      @NonNull LinearLayout adView, @NonNull RelativeLayout snackLayout) {
    this.rootView = rootView;
    this.ad = ad;
    this.adView = adView;
    this.snackLayout = snackLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.ad;
      RelativeLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      // If ad is present but ad_view is not, the break leaves id at R.id.ad_view and snack_layout
      // is never checked.
      id = R.id.ad_view;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.snack_layout;
      RelativeLayout snackLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackLayout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, ad, adView, snackLayout);
    }
    // getResourceName converts the int id into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
