/*
 * Base fragment that inflates the layout a subclass names through getLayout and keeps the root so
 * subclasses can look up child views.
 */
package com.dalronor.liveearthmap.Compass.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    private View mRoot;

    public abstract int getLayout();

    public BaseFragment() {
    }

    /**
     * Returns null until onCreateView has assigned mRoot.
     */
    public View findViewById(int id) {
        return mRoot != null ? mRoot.findViewById(id) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to container to the fragment machinery.
        mRoot = inflater.inflate(getLayout(), container, false);
        return mRoot;
    }

}
