/*
 * Shows a fixed, two-level list of place categories taken from string resources in an
 * ExpandableListView and opens a map search for any entry the user taps. prepareListData must run
 * before the adapter is built, since it fills the header list and the child map the adapter is
 * given. The header list fixes the group order, and the map, keyed by each header's resolved text,
 * supplies that group's entries. A tapped entry is turned into a lower-case query with underscores
 * for spaces and sent in a geo URI to the Google Maps app.
 */
package com.dalronor.liveearthmap.MenuFragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalronor.liveearthmap.Adapters.ExpandableListAdapter;
import com.dalronor.liveearthmap.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearbyMe extends Fragment {

    Context mContext;
    ExpandableListView expListView;
    /**
     * Group titles in display order; a group's index here is the groupPosition the list listeners
     * receive.
     */
    List<String> listDataHeader;
    /**
     * Children per group, keyed by the header's resolved text. If two header strings resolved to
     * the same text, the later put would replace the earlier list and both groups would show it.
     */
    HashMap<String, List<String>> listDataChild;
    ExpandableListAdapter listAdapter;
    View mView;

    /**
     * The framework re-creates fragments through this public no-argument constructor, so any setup
     * belongs in the lifecycle methods.
     */
    public NearbyMe() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        mView = inflater.inflate(R.layout.fragment_nearby_me, container, false);
        mContext = mView.getContext();
        expListView = mView.findViewById(R.id.lvExp);

        // preparing list data
        prepareListData();

        // The adapter receives the same list and map objects that prepareListData filled, so it
        // must be built after that call.
        listAdapter = new ExpandableListAdapter( mContext, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            // Returning false leaves the click to the list itself, so tapping a header expands or
            // collapses the group.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collapsed listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The tapped entry is found by header text and child index, then spaces become
                // underscores; an entry reading "Coffee Shop" becomes coffee_shop.
                String placeName = listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).replace(" ", "_");
                // The query is lower-cased and placed after geo:0,0?q=, so the search is sent by
                // its words and not by fixed coordinates.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + placeName.toLowerCase());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Naming the Maps package makes the intent go to that app instead of asking the
                // user to choose one.
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
                // The click is reported as not consumed, even though the map intent has already
                // been started.
                return false;
            }
        });
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Fresh collections are made on every call, so re-creating the view rebuilds the list
        // without appending a second copy of each group.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        // Adding header data
        listDataHeader.add( getString(R.string.food_and_beverages) );
        listDataHeader.add( getString(R.string.health) );
        listDataHeader.add( getString(R.string.shoping) );
        listDataHeader.add( getString(R.string.transport) );
        listDataHeader.add( getString(R.string.todo) );
        listDataHeader.add( getString(R.string.services) );
        listDataHeader.add( getString(R.string.education) );
        listDataHeader.add( getString(R.string.religion) );
        // Adding child data
        List<String> foodBeverages = new ArrayList<>();
        foodBeverages.add( getString(R.string.fast_food) );
        foodBeverages.add( getString(R.string.liquor_store) );
        foodBeverages.add( getString(R.string.restaurants) );
        foodBeverages.add( getString(R.string.coffee_shop) );
        foodBeverages.add( getString(R.string.bakery) );
        foodBeverages.add( getString(R.string.cafe) );

        List<String> health = new ArrayList<>();
        health.add( getString(R.string.hospital) );
        health.add( getString(R.string.pharmacy) );
        health.add( getString(R.string.doctor) );
        health.add( getString(R.string.dentist) );

        List<String> shopping = new ArrayList<>();
        shopping.add( getString(R.string.shoping_mall) );
        shopping.add( getString(R.string.shoe_store) );
        shopping.add( getString(R.string.jewelery_shop) );
        shopping.add( getString(R.string.clothing_store) );
        shopping.add( getString(R.string.car_dealer) );
        shopping.add( getString(R.string.art_gallery) );
        shopping.add( getString(R.string.bicycle) );
        shopping.add( getString(R.string.air_port) );

        List<String> transport = new ArrayList<>();
        transport.add( getString(R.string.bus_station) );
        transport.add( getString(R.string.subway_station) );
        transport.add( getString(R.string.taxi_stand) );
        transport.add( getString(R.string.car_rental) );
        transport.add( getString(R.string.bowling_Alley) );

        List<String> todo = new ArrayList<>();
        todo.add( getString(R.string.campground) );
        todo.add( getString(R.string.gym) );
        todo.add( getString(R.string.jogging) );
        todo.add( getString(R.string.night_club) );
        todo.add( getString(R.string.park) );
        todo.add( getString(R.string.school) );

        List<String> education = new ArrayList<>();
        education.add( getString(R.string.college) );
        education.add( getString(R.string.university) );
        education.add( getString(R.string.library) );
        education.add( getString(R.string.cemetry) );

        List<String> religious = new ArrayList<>();
        religious.add( getString(R.string.mosque) );
        religious.add( getString(R.string.church) );
        religious.add( getString(R.string.bank) );

        // The services list is built last, but it is mapped to index 5, where the services header
        // was added.
        List<String> services = new ArrayList<>();
        services.add( getString(R.string.atm) );
        services.add( getString(R.string.car_rental_s) );
        services.add( getString(R.string.car_parking) );
        services.add( getString(R.string.car_repair) );
        services.add( getString(R.string.car_wash) );
        services.add( getString(R.string.beauty_saloon) );
        services.add( getString(R.string.campground_s) );
        services.add( getString(R.string.laundry) );
        services.add( getString(R.string.locksmith) );
        services.add( getString(R.string.lawyer) );
        services.add( getString(R.string.fire_station) );
        services.add( getString(R.string.courthouse) );
        services.add( getString(R.string.casino) );
        services.add( getString(R.string.lodging) );
        services.add( getString(R.string.petrol_pump) );
        services.add( getString(R.string.movie_theater) );
        services.add( getString(R.string.movie_rental) );
        services.add( getString(R.string.plumber) );
        services.add( getString(R.string.painter) );
        services.add( getString(R.string.police_station) );
        services.add( getString(R.string.post_office) );

        // The mapping is by position in listDataHeader, so reordering the header adds without
        // changing these indices would attach lists to the wrong groups.
        listDataChild.put(listDataHeader.get(0), foodBeverages); // Header, Child data
        listDataChild.put(listDataHeader.get(1), health);
        listDataChild.put(listDataHeader.get(2), shopping);
        listDataChild.put(listDataHeader.get(3), transport);
        listDataChild.put(listDataHeader.get(4), todo);
        listDataChild.put(listDataHeader.get(5), services);
        listDataChild.put(listDataHeader.get(6), education);
        listDataChild.put(listDataHeader.get(7), religious);
    }

}
