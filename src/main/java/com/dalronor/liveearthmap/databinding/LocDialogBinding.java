/*
 * Binds the loc_dialog layout, a LinearLayout root holding a TextView under dialog_title and an
 * EditText under location. inflate loads the layout and calls bind, which finds both by id in that
 * order. It returns the binding only when both exist and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class LocDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The EditText under the id location. bind requires it, so it is never null once the binding
   * exists.
   */
  @NonNull
  public final EditText location;

  private LocDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull EditText location) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.location = location;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens in the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.loc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // dialog_title is checked before location, so a layout missing both reports dialog_title.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.location;
      // A view under location that is not an EditText fails the cast at this assignment instead of
      // reaching the break.
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // Both views were found; the root passed in must be a LinearLayout or the cast throws.
      return new LocDialogBinding((LinearLayout) rootView, dialogTitle, location);
    }
    // Converts the id of the missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
