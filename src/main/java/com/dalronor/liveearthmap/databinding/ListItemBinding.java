/*
 * Binds the list_item layout: a LinearLayout root with two TextViews under dot and txtListItem.
 * inflate loads the layout and hands it to bind. bind finds both views in that order and throws a
 * NullPointerException naming the first missing id when either is absent.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TextView under the id dot, checked first by bind.
   */
  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView txtListItem;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dot,
      @NonNull TextView txtListItem) {
    this.rootView = rootView;
    this.dot = dot;
    this.txtListItem = txtListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params without attaching; addView below attaches only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // dot is looked up before txtListItem, so a layout missing both reports dot.
    missingId: {
      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // id is replaced only after dot was found, so a failure here can only name txtListItem.
      id = R.id.txtListItem;
      TextView txtListItem = ViewBindings.findChildViewById(rootView, id);
      if (txtListItem == null) {
        break missingId;
      }

      // Both views exist here; the root must be a LinearLayout for the cast to succeed.
      return new ListItemBinding((LinearLayout) rootView, dot, txtListItem);
    }
    // The numeric id of the missing view becomes its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
