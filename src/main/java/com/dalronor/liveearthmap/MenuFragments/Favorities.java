/*
 * Builds a list of the saved locations from DatabaseHelper, newest first, in a vertical
 * RecyclerView. The rows are read once, synchronously, each time the view is created, so a
 * location saved while the view exists appears only after it is rebuilt.
 */
package com.dalronor.liveearthmap.MenuFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalronor.liveearthmap.Adapters.LocationsAdapter;
import com.dalronor.liveearthmap.Databases.DatabaseHelper;
import com.dalronor.liveearthmap.Databases.Models.Location;
import com.dalronor.liveearthmap.databinding.FragmentRecentsBinding;

import java.util.List;

/**
 * Fragment listing the saved locations; the empty view shows while there are none.
 */
public class Favorities extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRecentsBinding binding = FragmentRecentsBinding.inflate(inflater, container, false);
        List<Location> locations = new DatabaseHelper(binding.getRoot().getContext()).getAllLocations();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new LocationsAdapter(getContext(), locations));
        // The list and the empty view come from FragmentRecentsBinding, the same layout
        // RecentSearchs uses; an empty table shows the empty view.
        binding.emptyNotesView.setVisibility(locations.isEmpty() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
