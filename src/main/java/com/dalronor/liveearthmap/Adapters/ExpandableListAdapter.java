/*
 * Shows header strings as expandable groups and, under each, the strings that listDataChild maps
 * that header to. Every lookup goes through the header text: a group position picks a header from
 * listDataHeader, and that header is the key into the map. Group and child rows are built with
 * view binding, and a recycled row is reused when the list passes one in. Both collections are
 * held by reference, so they must stay consistent with each other while the list is shown.
 */
package com.dalronor.liveearthmap.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.dalronor.liveearthmap.databinding.ListGroupBinding;
import com.dalronor.liveearthmap.databinding.ListItemBinding;

import java.util.HashMap;
import java.util.List;

/**
 * The nearby categories as groups and their places as children, looked up by the header text.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every header in listDataHeader must have an entry in listDataChild, since the child
        // count is the size of that entry.
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are only positions, so the same id can mean another item once the lists change;
        // reporting false tells the list not to rely on them.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView is rebound rather than inflated again; inflating with
        // attachToRoot false leaves attaching the row to the list.
        ListGroupBinding binding = convertView == null
                ? ListGroupBinding.inflate(LayoutInflater.from(context), parent, false)
                : ListGroupBinding.bind(convertView);
        binding.lblListHeader.setText((String) getGroup(groupPosition));
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ListItemBinding binding = convertView == null
                ? ListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : ListItemBinding.bind(convertView);
        binding.txtListItem.setText((String) getChild(groupPosition, childPosition));
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
