package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for AndroidX ViewBinding's ViewBinding: a generated binding that hands out the root of
 * the layout it binds.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
