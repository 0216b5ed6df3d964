package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Stand-in for AndroidX ViewBinding's ViewBindings: the lookup generated bindings use for their
 * views, searching below the root but not the root itself.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The first view with the id found under one of rootView's direct children, in child order;
     * null when rootView is no ViewGroup or nothing matches.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
