/*
 * Typed access to fragment_languages. inflate builds the LinearLayout root and passes it to bind.
 * bind resolves back, edt_search and list in that order and stops at the first one that is absent.
 * After all three are found, it keeps them with the root in final fields. The same bind serves a
 * view that was inflated elsewhere.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

/**
 * Binding for fragment_languages: a back button, the search field and the language list, all
 * required.
 */
public final class FragmentLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields are non-null in every instance, because bind only constructs after all
   * lookups succeed.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView list;

  private FragmentLanguagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText edtSearch, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.back = back;
    this.edtSearch = edtSearch;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent makes the root ignore its own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if any, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_languages, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order shown and stop at the first miss. If back and list are both
      // absent, the message names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // A view of another type under this id throws ClassCastException at this assignment.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // A list nested anywhere under the root is found, not only a direct child.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException once all three are found.
      return new FragmentLanguagesBinding((LinearLayout) rootView, back, edtSearch, list);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
