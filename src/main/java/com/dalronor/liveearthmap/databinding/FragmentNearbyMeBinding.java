/*
 * Wraps the fragment_nearby_me layout, a RelativeLayout root holding one ExpandableListView,
 * behind a typed binding. inflate loads the layout and calls bind, which finds that list by id or
 * throws a NullPointerException naming the missing id.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class FragmentNearbyMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view held. bind fails if it is absent, so the field is never null.
   */
  @NonNull
  public final ExpandableListView lvExp;

  private FragmentNearbyMeBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView lvExp) {
    this.rootView = rootView;
    this.lvExp = lvExp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params, but attaches only through the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nearby_me, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, the only id the throw can report is lvExp.
    missingId: {
      id = R.id.lvExp;
      ExpandableListView lvExp = ViewBindings.findChildViewById(rootView, id);
      if (lvExp == null) {
        break missingId;
      }

      // The cast expects the root view passed in to be a RelativeLayout.
      return new FragmentNearbyMeBinding((RelativeLayout) rootView, lvExp);
    }
    // Reached only by the break above; the resource name of lvExp becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
