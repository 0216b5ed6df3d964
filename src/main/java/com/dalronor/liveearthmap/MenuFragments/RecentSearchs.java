/*
 * Reads every searched route from DatabaseHelper in one synchronous query while the view is
 * created, and shows them through RecentsAdapter in a vertical RecyclerView. The data is not
 * refreshed later; routes added meanwhile show once the view is created again.
 */
package com.dalronor.liveearthmap.MenuFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalronor.liveearthmap.Adapters.RecentsAdapter;
import com.dalronor.liveearthmap.Databases.DatabaseHelper;
import com.dalronor.liveearthmap.Databases.Models.Recents;
import com.dalronor.liveearthmap.databinding.FragmentRecentsBinding;

import java.util.List;

/**
 * Fragment listing the searched routes, newest first; the empty view shows while there are none.
 */
public class RecentSearchs extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRecentsBinding binding = FragmentRecentsBinding.inflate(inflater, container, false);
        List<Recents> recents = new DatabaseHelper(binding.getRoot().getContext()).getAllRecents();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new RecentsAdapter(getContext(), recents));
        // emptyNotesView is shown only for zero rows; the list itself stays visible either way.
        binding.emptyNotesView.setVisibility(recents.isEmpty() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
