/*
 * Holds typed references to the activity_compass layout's root, its banner container and its
 * CustomViewPager. Callers either inflate the layout, optionally attaching it to a parent, or pass
 * an already inflated root to bind, which resolves both children and builds the holder. Inflate
 * always ends in bind, so lookup failures surface the same way on both paths.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.Compass.view.CustomViewPager;
import com.dalronor.liveearthmap.R;

public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityCompassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit. A failed lookup breaks out with id still naming
    // that view, and only a complete set of views reaches the return.
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCompassBinding((LinearLayout) rootView, bannerContainer, viewPager);
    }
    // getResourceName yields a name of the form package:id/view_pager, so a layout missing the
    // pager fails with a message naming view_pager rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
