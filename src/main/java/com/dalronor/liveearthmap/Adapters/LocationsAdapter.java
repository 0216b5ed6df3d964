/*
 * Feeds a RecyclerView with one loc_list_row per Location in the given list, showing the location
 * text and its timestamp. The adapter keeps the caller's list by reference and reads it on every
 * bind. The row count and row contents therefore follow whatever that list holds. Timestamps pass
 * through formatDate, which writes them again with the same pattern or gives an empty string when
 * they do not parse.
 */
package com.dalronor.liveearthmap.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalronor.liveearthmap.Databases.Models.Location;
import com.dalronor.liveearthmap.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, so getItemCount and onBindViewHolder read it directly and it must not be
     * null.
     */
    private List<Location> locationsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView location, timestamp;

        public MyViewHolder(View view) {
            super(view);

            location = view.findViewById(R.id.location);
            timestamp = view.findViewById(R.id.timestamp);
        }
    }

    public LocationsAdapter(Context context, List<Location> locationsList) {
        this.context = context;
        this.locationsList = locationsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.loc_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Location lm = locationsList.get(position);
        holder.location.setText(lm.getLocation());


        holder.timestamp.setText(formatDate(lm.getTimestamp()));
    }

    @Override
    public int getItemCount() {

        return locationsList.size();
    }

    /**
     * Parses the stored timestamp and formats it again with the same pattern;
     * returns an empty string if it cannot be parsed.
     */
    private String formatDate(String dateStr) {
        try {
            // hh is the hour from 1 to 12 and a is the AM/PM marker, both read in the default
            // locale, so an hour written as 3 comes back as 03.
            Date date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").parse(dateStr);
            SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            return fmtOut.format(date);
        } catch (ParseException e) {

        }

        return "";
    }
}
