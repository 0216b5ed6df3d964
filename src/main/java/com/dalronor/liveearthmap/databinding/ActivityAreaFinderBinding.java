/*
 * Wraps the activity_area_finder layout, whose root is a LinearLayout, so callers can inflate it
 * or bind an existing view and reach the root through getRoot. No child views are looked up, so
 * binding only checks the root and casts it.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalronor.liveearthmap.R;

public final class ActivityAreaFinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAreaFinderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_area_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaFinderBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so the check is explicit. The cast below
    // throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAreaFinderBinding((LinearLayout) rootView);
  }
}
