/*
 * Binds the activity_translator_main layout to final typed fields, so callers reach its text
 * fields, image views, containers and cards without their own id lookups. inflate builds the tree
 * with the parent supplying layout params only, attaches it when asked, and hands the root to
 * bind. bind resolves every id in field order and stops at the first missing one to throw
 * NullPointerException with its resource name. Otherwise it constructs the binding with the root
 * cast to RelativeLayout.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class ActivityTranslatorMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView amNative;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final TextView conversation;

  @NonNull
  public final ImageView copyFrom;

  @NonNull
  public final ImageView copyTo;

  @NonNull
  public final ImageView favoritTo;

  /**
   * Its id, R.id.frameContainer, is spelled in camelCase unlike the other ids, so a search for
   * frame_container finds nothing.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView history;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RelativeLayout nativeLayout;

  @NonNull
  public final ImageView speakerFrom;

  @NonNull
  public final ImageView speekFrom;

  @NonNull
  public final ImageView speekTo;

  @NonNull
  public final ImageView switcher;

  /**
   * Typed EditText, so callers can read and edit its content, while the neighbouring
   * textTranslateTo is a plain TextView.
   */
  @NonNull
  public final EditText textTranslateFrom;

  @NonNull
  public final TextView textTranslateTo;

  @NonNull
  public final CardView topContainer;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView translateFrom;

  @NonNull
  public final TextView translateTo;

  /**
   * Parameter order matches the field declarations and bind's call. Several neighbours share a
   * type (ImageView, TextView), so a reordering would still compile while wiring views to the
   * wrong fields.
   */
  private ActivityTranslatorMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView amNative, @NonNull LinearLayout bannerContainer,
      @NonNull ImageView clearText, @NonNull TextView conversation, @NonNull ImageView copyFrom,
      @NonNull ImageView copyTo, @NonNull ImageView favoritTo, @NonNull FrameLayout frameContainer,
      @NonNull TextView header, @NonNull TextView history, @NonNull LinearLayout menu,
      @NonNull RelativeLayout nativeLayout, @NonNull ImageView speakerFrom,
      @NonNull ImageView speekFrom, @NonNull ImageView speekTo, @NonNull ImageView switcher,
      @NonNull EditText textTranslateFrom, @NonNull TextView textTranslateTo,
      @NonNull CardView topContainer, @NonNull TextView translate, @NonNull TextView translateFrom,
      @NonNull TextView translateTo) {
    this.rootView = rootView;
    this.amNative = amNative;
    this.bannerContainer = bannerContainer;
    this.clearText = clearText;
    this.conversation = conversation;
    this.copyFrom = copyFrom;
    this.copyTo = copyTo;
    this.favoritTo = favoritTo;
    this.frameContainer = frameContainer;
    this.header = header;
    this.history = history;
    this.menu = menu;
    this.nativeLayout = nativeLayout;
    this.speakerFrom = speakerFrom;
    this.speekFrom = speekFrom;
    this.speekTo = speekTo;
    this.switcher = switcher;
    this.textTranslateFrom = textTranslateFrom;
    this.textTranslateTo = textTranslateTo;
    this.topContainer = topContainer;
    this.translate = translate;
    this.translateFrom = translateFrom;
    this.translateTo = translateTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, already typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTranslatorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslatorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, which is done separately below.
    View root = inflater.inflate(R.layout.activity_translator_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The one-argument inflate never reaches here because it passes
      // false.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTranslatorMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // The first failed lookup breaks out with id set to that lookup's id. For example, if the
    // layout lacks history, header and everything before it were found, and menu onward are never
    // searched.
    missingId: {
      id = R.id.am_native;
      CardView amNative = ViewBindings.findChildViewById(rootView, id);
      if (amNative == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.conversation;
      TextView conversation = ViewBindings.findChildViewById(rootView, id);
      if (conversation == null) {
        break missingId;
      }

      id = R.id.copy_from;
      ImageView copyFrom = ViewBindings.findChildViewById(rootView, id);
      if (copyFrom == null) {
        break missingId;
      }

      id = R.id.copy_to;
      ImageView copyTo = ViewBindings.findChildViewById(rootView, id);
      if (copyTo == null) {
        break missingId;
      }

      id = R.id.favorit_to;
      ImageView favoritTo = ViewBindings.findChildViewById(rootView, id);
      if (favoritTo == null) {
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

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.native_layout;
      RelativeLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }

      id = R.id.speaker_from;
      ImageView speakerFrom = ViewBindings.findChildViewById(rootView, id);
      if (speakerFrom == null) {
        break missingId;
      }

      id = R.id.speek_from;
      ImageView speekFrom = ViewBindings.findChildViewById(rootView, id);
      if (speekFrom == null) {
        break missingId;
      }

      id = R.id.speek_to;
      ImageView speekTo = ViewBindings.findChildViewById(rootView, id);
      if (speekTo == null) {
        break missingId;
      }

      id = R.id.switcher;
      ImageView switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // If this id belonged to a plain TextView, the assignment to EditText would throw
      // ClassCastException before the null check. A wrong view class therefore never produces the
      // missing-view message.
      id = R.id.text_translate_from;
      EditText textTranslateFrom = ViewBindings.findChildViewById(rootView, id);
      if (textTranslateFrom == null) {
        break missingId;
      }

      id = R.id.text_translate_to;
      TextView textTranslateTo = ViewBindings.findChildViewById(rootView, id);
      if (textTranslateTo == null) {
        break missingId;
      }

      id = R.id.top_container;
      CardView topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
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

      // Reached only when every lookup succeeded. This argument list must keep the constructor's
      // order, and the cast fails if the layout root is not a RelativeLayout.
      return new ActivityTranslatorMainBinding((RelativeLayout) rootView, amNative, bannerContainer,
          clearText, conversation, copyFrom, copyTo, favoritTo, frameContainer, header, history,
          menu, nativeLayout, speakerFrom, speekFrom, speekTo, switcher, textTranslateFrom,
          textTranslateTo, topContainer, translate, translateFrom, translateTo);
    }
    // Reachable only through a break, so id is the id of the one failing lookup, converted to its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
