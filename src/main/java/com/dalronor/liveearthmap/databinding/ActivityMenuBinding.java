/*
 * Gives typed access to the twenty-six child views of the activity_menu layout and its
 * RelativeLayout root: one CardView, five LinearLayouts and twenty TextViews. Callers create it
 * through inflate, which builds the tree, or through bind on an existing tree. bind finds each
 * child by ID in the order the fields are declared and builds the instance only if none is
 * missing; otherwise it throws a NullPointerException naming the first ID not found. All fields
 * are final and set once, so they keep their views even if the tree later changes.
 */
package com.dalronor.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.liveearthmap.R;

public final class ActivityMenuBinding implements ViewBinding {
    /**
     * Returned by getRoot(); typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only CardView child; the view under am_native must be a CardView, or the lookup
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CardView amNative;

    @NonNull
    public final TextView areacalculatorbtn;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final TextView compassbtn;

    @NonNull
    public final TextView conversationbtn;

    @NonNull
    public final TextView findroutebtn;

    /**
     * gpstoolshmenu, liveearthmenu, parkinghmenu and translatorhmenu are the four LinearLayout
     * children besides bannerContainer; bind requires each of them like every other field.
     */
    @NonNull
    public final LinearLayout gpstoolshmenu;

    @NonNull
    public final TextView gpttv;

    @NonNull
    public final TextView historybtn;

    @NonNull
    public final LinearLayout liveearthmenu;

    @NonNull
    public final TextView lmtv;

    /**
     * Bound as a TextView; the view under R.id.loader must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView loader;

    @NonNull
    public final TextView navigationbtn;

    @NonNull
    public final TextView nearbybtn;

    @NonNull
    public final TextView nearbyparkingbtn;

    @NonNull
    public final TextView parkherebtn;

    @NonNull
    public final LinearLayout parkinghmenu;

    @NonNull
    public final TextView pinparkingbtn;

    @NonNull
    public final TextView pmtv;

    @NonNull
    public final TextView speedometerbtn;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tltv;

    @NonNull
    public final TextView translatorbtn;

    @NonNull
    public final LinearLayout translatorhmenu;

    @NonNull
    public final TextView yourlocationsbtn;

    @NonNull
    public final TextView yourparkingbtn;

    /**
     * Receives every child after bind has null-checked it. Twenty of the parameters are TextView
     * and many are adjacent, so the argument list in bind must follow this order exactly;
     * exchanging two TextView arguments still compiles but leaves each field pointing at the other
     * view.
     */
    private ActivityMenuBinding(@NonNull RelativeLayout rootView, @NonNull CardView amNative,
            @NonNull TextView areacalculatorbtn, @NonNull LinearLayout bannerContainer,
            @NonNull TextView compassbtn, @NonNull TextView conversationbtn,
            @NonNull TextView findroutebtn, @NonNull LinearLayout gpstoolshmenu,
            @NonNull TextView gpttv, @NonNull TextView historybtn,
            @NonNull LinearLayout liveearthmenu, @NonNull TextView lmtv, @NonNull TextView loader,
            @NonNull TextView navigationbtn, @NonNull TextView nearbybtn,
            @NonNull TextView nearbyparkingbtn, @NonNull TextView parkherebtn,
            @NonNull LinearLayout parkinghmenu, @NonNull TextView pinparkingbtn,
            @NonNull TextView pmtv, @NonNull TextView speedometerbtn, @NonNull TextView title,
            @NonNull TextView tltv, @NonNull TextView translatorbtn,
            @NonNull LinearLayout translatorhmenu, @NonNull TextView yourlocationsbtn,
            @NonNull TextView yourparkingbtn) {
        // Stores references only; the views stay part of the tree under rootView.
        this.rootView = rootView;
        this.amNative = amNative;
        this.areacalculatorbtn = areacalculatorbtn;
        this.bannerContainer = bannerContainer;
        this.compassbtn = compassbtn;
        this.conversationbtn = conversationbtn;
        this.findroutebtn = findroutebtn;
        this.gpstoolshmenu = gpstoolshmenu;
        this.gpttv = gpttv;
        this.historybtn = historybtn;
        this.liveearthmenu = liveearthmenu;
        this.lmtv = lmtv;
        this.loader = loader;
        this.navigationbtn = navigationbtn;
        this.nearbybtn = nearbybtn;
        this.nearbyparkingbtn = nearbyparkingbtn;
        this.parkherebtn = parkherebtn;
        this.parkinghmenu = parkinghmenu;
        this.pinparkingbtn = pinparkingbtn;
        this.pmtv = pmtv;
        this.speedometerbtn = speedometerbtn;
        this.title = title;
        this.tltv = tltv;
        this.translatorbtn = translatorbtn;
        this.translatorhmenu = translatorhmenu;
        this.yourlocationsbtn = yourlocationsbtn;
        this.yourparkingbtn = yourparkingbtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflation never attaches; addView does the attaching
        // instead, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree already inflated by other means, such as setContentView; only a
     * RelativeLayout root that holds every listed child yields an instance.
     */
    @NonNull
    public static ActivityMenuBinding bind(@NonNull View rootView) {
        int id;
        // All twenty-six lookups share this labeled block. The first null result breaks out with
        // id still set, skipping the later lookups and the constructor. For example, if both
        // R.id.loader and R.id.yourparkingbtn are absent, the break happens at loader, the twelfth
        // check, and the message names loader only.
        missingId: {
            id = R.id.am_native;
            // findChildViewById infers its return type from this variable, so a view of a
            // different class under am_native throws ClassCastException here instead of taking the
            // missing-ID path.
            CardView amNative = ViewBindings.findChildViewById(rootView, id);
            if (amNative == null) {
                break missingId;
            }

            id = R.id.areacalculatorbtn;
            TextView areacalculatorbtn = ViewBindings.findChildViewById(rootView, id);
            if (areacalculatorbtn == null) {
                break missingId;
            }

            id = R.id.banner_container;
            // The search is confined to the tree under rootView, so the same ID in another layout
            // does not interfere.
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.compassbtn;
            TextView compassbtn = ViewBindings.findChildViewById(rootView, id);
            if (compassbtn == null) {
                break missingId;
            }

            id = R.id.conversationbtn;
            TextView conversationbtn = ViewBindings.findChildViewById(rootView, id);
            if (conversationbtn == null) {
                break missingId;
            }

            id = R.id.findroutebtn;
            TextView findroutebtn = ViewBindings.findChildViewById(rootView, id);
            if (findroutebtn == null) {
                break missingId;
            }

            id = R.id.gpstoolshmenu;
            LinearLayout gpstoolshmenu = ViewBindings.findChildViewById(rootView, id);
            if (gpstoolshmenu == null) {
                break missingId;
            }

            id = R.id.gpttv;
            TextView gpttv = ViewBindings.findChildViewById(rootView, id);
            if (gpttv == null) {
                break missingId;
            }

            id = R.id.historybtn;
            TextView historybtn = ViewBindings.findChildViewById(rootView, id);
            if (historybtn == null) {
                break missingId;
            }

            id = R.id.liveearthmenu;
            LinearLayout liveearthmenu = ViewBindings.findChildViewById(rootView, id);
            if (liveearthmenu == null) {
                break missingId;
            }

            id = R.id.lmtv;
            TextView lmtv = ViewBindings.findChildViewById(rootView, id);
            if (lmtv == null) {
                break missingId;
            }

            id = R.id.loader;
            TextView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.navigationbtn;
            TextView navigationbtn = ViewBindings.findChildViewById(rootView, id);
            if (navigationbtn == null) {
                break missingId;
            }

            id = R.id.nearbybtn;
            TextView nearbybtn = ViewBindings.findChildViewById(rootView, id);
            if (nearbybtn == null) {
                break missingId;
            }

            id = R.id.nearbyparkingbtn;
            TextView nearbyparkingbtn = ViewBindings.findChildViewById(rootView, id);
            if (nearbyparkingbtn == null) {
                break missingId;
            }

            id = R.id.parkherebtn;
            TextView parkherebtn = ViewBindings.findChildViewById(rootView, id);
            if (parkherebtn == null) {
                break missingId;
            }

            id = R.id.parkinghmenu;
            LinearLayout parkinghmenu = ViewBindings.findChildViewById(rootView, id);
            if (parkinghmenu == null) {
                break missingId;
            }

            id = R.id.pinparkingbtn;
            TextView pinparkingbtn = ViewBindings.findChildViewById(rootView, id);
            if (pinparkingbtn == null) {
                break missingId;
            }

            id = R.id.pmtv;
            TextView pmtv = ViewBindings.findChildViewById(rootView, id);
            if (pmtv == null) {
                break missingId;
            }

            id = R.id.speedometerbtn;
            TextView speedometerbtn = ViewBindings.findChildViewById(rootView, id);
            if (speedometerbtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tltv;
            TextView tltv = ViewBindings.findChildViewById(rootView, id);
            if (tltv == null) {
                break missingId;
            }

            id = R.id.translatorbtn;
            TextView translatorbtn = ViewBindings.findChildViewById(rootView, id);
            if (translatorbtn == null) {
                break missingId;
            }

            id = R.id.translatorhmenu;
            LinearLayout translatorhmenu = ViewBindings.findChildViewById(rootView, id);
            if (translatorhmenu == null) {
                break missingId;
            }

            id = R.id.yourlocationsbtn;
            TextView yourlocationsbtn = ViewBindings.findChildViewById(rootView, id);
            if (yourlocationsbtn == null) {
                break missingId;
            }

            id = R.id.yourparkingbtn;
            TextView yourparkingbtn = ViewBindings.findChildViewById(rootView, id);
            if (yourparkingbtn == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all lookups pass; a root of
            // another class throws ClassCastException instead of the missing-view exception.
            return new ActivityMenuBinding((RelativeLayout) rootView, amNative, areacalculatorbtn,
                    bannerContainer, compassbtn, conversationbtn, findroutebtn, gpstoolshmenu,
                    gpttv, historybtn, liveearthmenu, lmtv, loader, navigationbtn, nearbybtn,
                    nearbyparkingbtn, parkherebtn, parkinghmenu, pinparkingbtn, pmtv,
                    speedometerbtn, title, tltv, translatorbtn, translatorhmenu, yourlocationsbtn,
                    yourparkingbtn);
        }
        // Turns the numeric ID into its full resource name, for example
        // "com.dalronor.liveearthmap:id/loader" in the twelfth-check case above, so the message
        // identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that catch only that type treat a missing
        // view the same as a null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
