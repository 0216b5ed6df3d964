/*
 * Binds the fragment_navigation layout: nine child views found by id, plus the RelativeLayout
 * root. The inflate overloads load the layout and pass its root to bind, which checks each id in
 * turn and builds the binding only when every view exists. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.dalronor.liveearthmap.R;

public final class FragmentNavigationBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot with its RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final CardView destContainer;

  /**
   * MapView under the id map. FragmentLivelocationBinding binds the same id name to a MapView too.
   * This class calls no lifecycle method on it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final CardView srcContainer;

  @NonNull
  public final TextView textDest;

  @NonNull
  public final TextView textFindroute;

  @NonNull
  public final TextView textSrc;

  @NonNull
  public final ImageView voiceDest;

  @NonNull
  public final ImageView voiceSrc;

  /**
   * Private, so instances come only from bind, which has already checked all nine views for null.
   */
  private FragmentNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull CardView destContainer, @NonNull MapView map,
      @NonNull CardView srcContainer, @NonNull TextView textDest, @NonNull TextView textFindroute,
      @NonNull TextView textSrc, @NonNull ImageView voiceDest, @NonNull ImageView voiceSrc) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.destContainer = destContainer;
    this.map = map;
    this.srcContainer = srcContainer;
    this.textDest = textDest;
    this.textFindroute = textFindroute;
    this.textSrc = textSrc;
    this.voiceDest = voiceDest;
    this.voiceSrc = voiceSrc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; parent is only used to build layout
    // params, and the attach happens below when requested.
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply both or
    // neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw, with id left at
    // the offending view.
    missingId: {
      id = R.id.banner_container;
      // Lookups run in the order listed, so if banner_container and map are both missing, only
      // banner_container is reported.
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.destContainer;
      CardView destContainer = ViewBindings.findChildViewById(rootView, id);
      if (destContainer == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.srcContainer;
      CardView srcContainer = ViewBindings.findChildViewById(rootView, id);
      if (srcContainer == null) {
        break missingId;
      }

      id = R.id.text_dest;
      TextView textDest = ViewBindings.findChildViewById(rootView, id);
      if (textDest == null) {
        break missingId;
      }

      id = R.id.text_findroute;
      TextView textFindroute = ViewBindings.findChildViewById(rootView, id);
      if (textFindroute == null) {
        break missingId;
      }

      id = R.id.text_src;
      TextView textSrc = ViewBindings.findChildViewById(rootView, id);
      if (textSrc == null) {
        break missingId;
      }

      id = R.id.voice_dest;
      ImageView voiceDest = ViewBindings.findChildViewById(rootView, id);
      if (voiceDest == null) {
        break missingId;
      }

      id = R.id.voice_src;
      ImageView voiceSrc = ViewBindings.findChildViewById(rootView, id);
      if (voiceSrc == null) {
        break missingId;
      }

      // All nine views were found; this cast requires a RelativeLayout at the layout root and
      // throws ClassCastException otherwise.
      return new FragmentNavigationBinding((RelativeLayout) rootView, bannerContainer, destContainer,
          map, srcContainer, textDest, textFindroute, textSrc, voiceDest, voiceSrc);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
