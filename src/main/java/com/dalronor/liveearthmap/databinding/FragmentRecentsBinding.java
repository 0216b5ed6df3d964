/*
 * Gives typed access to the fragment_recents layout: a RelativeLayout root, a TextView and a
 * RecyclerView. inflate loads the layout and then calls bind, which looks up both children by id,
 * empty_notes_view first. It builds the binding only when both are present and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class FragmentRecentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * TextView under empty_notes_view. bind treats it as required, like the RecyclerView beside it.
   */
  @NonNull
  public final TextView emptyNotesView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRecentsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyNotesView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyNotesView = emptyNotesView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the explicit addView on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_recents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because empty_notes_view is checked before recycler_view, a layout missing both reports
    // empty_notes_view.
    missingId: {
      id = R.id.empty_notes_view;
      TextView emptyNotesView = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotesView == null) {
        break missingId;
      }

      // id is overwritten only after the first lookup succeeded, so a break here always reports
      // recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both views exist at this point; the root must be a RelativeLayout or the cast throws.
      return new FragmentRecentsBinding((RelativeLayout) rootView, emptyNotesView, recyclerView);
    }
    // The numeric id of the missing view becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
