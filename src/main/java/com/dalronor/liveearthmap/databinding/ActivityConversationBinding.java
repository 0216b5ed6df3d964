/*
 * Binds the activity_conversation layout, a ConstraintLayout root, to eleven typed children:
 * bannerContainer, bottomContainer, frameContainer, header, image, list, speekFrom, speekTo,
 * translateFrom, translateTo and wave. Inflate builds the view tree and hands it to bind. Bind
 * looks up each child in turn and either returns a fully populated holder or throws naming the
 * first absent id. Every field is final and set once in the private constructor, so a holder never
 * carries a partially resolved set of views.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  /**
   * Bind only locates this RecyclerView and sets up nothing on it, so any adapter or layout
   * manager must be attached by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout speekFrom;

  @NonNull
  public final RelativeLayout speekTo;

  @NonNull
  public final TextView translateFrom;

  @NonNull
  public final TextView translateTo;

  @NonNull
  public final TextView wave;

  private ActivityConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull LinearLayout bottomContainer,
      @NonNull FrameLayout frameContainer, @NonNull TextView header, @NonNull ImageView image,
      @NonNull RecyclerView list, @NonNull RelativeLayout speekFrom,
      @NonNull RelativeLayout speekTo, @NonNull TextView translateFrom,
      @NonNull TextView translateTo, @NonNull TextView wave) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bottomContainer = bottomContainer;
    this.frameContainer = frameContainer;
    this.header = header;
    this.image = image;
    this.list = list;
    this.speekFrom = speekFrom;
    this.speekTo = speekTo;
    this.translateFrom = translateFrom;
    this.translateTo = translateTo;
    this.wave = wave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the inflater derive layout params
    // from that parent without adding the view. The explicit addView then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the fixed order below. When several ids are absent, the exception names the
    // first one, so banner_container is reported before bottom_container, and so on through wave.
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.speek_from;
      RelativeLayout speekFrom = ViewBindings.findChildViewById(rootView, id);
      if (speekFrom == null) {
        break missingId;
      }

      id = R.id.speek_to;
      RelativeLayout speekTo = ViewBindings.findChildViewById(rootView, id);
      if (speekTo == null) {
        break missingId;
      }

      id = R.id.translate_from;
      TextView translateFrom = ViewBindings.findChildViewById(rootView, id);
      if (translateFrom == null) {
        break missingId;
      }

      id = R.id.translate_to;
      TextView translateTo = ViewBindings.findChildViewById(rootView, id);
      if (translateTo == null) {
        break missingId;
      }

      id = R.id.wave;
      TextView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. Any other root type throws ClassCastException
      // here, even after all eleven children were found.
      return new ActivityConversationBinding((ConstraintLayout) rootView, bannerContainer,
          bottomContainer, frameContainer, header, image, list, speekFrom, speekTo, translateFrom,
          translateTo, wave);
    }
    // The resource name includes the id's entry name, for example id/speek_to, which points
    // straight to the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
