package com.dalronor.liveearthmap.Adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalronor.liveearthmap.Databases.Models.Recents;
import com.dalronor.liveearthmap.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows one row per Recents entry, whose text holds two parts separated by " , ", with the
 * reformatted timestamp below.
 */
public class RecentsAdapter extends RecyclerView.Adapter<RecentsAdapter.MyViewHolder> {

    private Context context;
    private List<Recents> recentsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView recents, timestamp;

        public MyViewHolder(View view) {
            super(view);

            recents = view.findViewById(R.id.recent);
            timestamp = view.findViewById(R.id.timestamp);
        }
    }

    public RecentsAdapter(Context context, List<Recents> recentsList) {
        this.context = context;
        this.recentsList = recentsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rec_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Recents lm = recentsList.get(position);


        // Split only on the comma of Navigation's " , " separator, spaces kept, so commas inside an
        // address stay in it. "Paris , Lyon" gives start "Paris " and end " Lyon".
        String start=  lm.getRecent().split("(?<= ),(?= )")[0];
        String end=  lm.getRecent().split("(?<= ),(?= )")[1];

        holder.recents.setText(TextUtils.concat(start, Html.fromHtml("<font color='red'>TO </font>"), end),TextView.BufferType.SPANNABLE);
        holder.timestamp.setText(formatDate(lm.getTimestamp()));
    }

    @Override
    public int getItemCount() {
        return recentsList.size();
    }

    /**
     * Parses the stored timestamp and formats it again with the same pattern;
     * returns an empty string if it cannot be parsed.
     */
    private String formatDate(String dateStr) {
        try {
            // Only ParseException is caught, so text that does not fit the pattern gives an empty
            // timestamp. The AM/PM marker is read and written in the device's default locale.
            Date date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").parse(dateStr);
            SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            return fmtOut.format(date);
        } catch (ParseException e) {

        }

        return "";
    }
}
