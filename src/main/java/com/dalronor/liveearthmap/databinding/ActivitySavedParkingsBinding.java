/*
 * Holds typed references to the required views of the activity_saved_parkings layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order and returns a binding only when every lookup succeeds. Otherwise it throws with the
 * resource name of the first missing id.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class ActivitySavedParkingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView amNative;

  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout nativeContainer;

  @NonNull
  public final RecyclerView savedParkingList;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ActivitySavedParkingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView amNative, @NonNull TextView header, @NonNull ConstraintLayout nativeContainer,
      @NonNull RecyclerView savedParkingList) {
    this.rootView = rootView;
    this.amNative = amNative;
    this.header = header;
    this.nativeContainer = nativeContainer;
    this.savedParkingList = savedParkingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedParkingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedParkingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // the addView below does the attaching. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_saved_parkings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedParkingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.am_native;
      CardView amNative = ViewBindings.findChildViewById(rootView, id);
      if (amNative == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.native_container;
      ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.saved_parking_list;
      RecyclerView savedParkingList = ViewBindings.findChildViewById(rootView, id);
      if (savedParkingList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ActivitySavedParkingsBinding((ConstraintLayout) rootView, amNative, header,
          nativeContainer, savedParkingList);
    }
    // Reached only by a break, so id holds the first failing lookup. For example, if header is
    // absent, am_native was already found and the message names header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
