/*
 * Adapter for the floor and faculty list, with two kinds of row: view type 0 is a sticky header
 * row and every other type is a plain floor row. getItemLayout and createViewHolder use the same
 * switch, so each holder looks up its view id in the layout made for its type. Both holders only
 * copy the model's name into their single TextView. Every row is disabled. Which position gets
 * which type comes from the inherited getItemViewType.
 */
package com.lanrelor.rubik.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.location.model.ListItemFloorFacultyModel;
import com.lanrelor.rubik.location_hbzy.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;

public class ListItemFloorFacultyAdapter extends MultiTypeFactoryAdapter<ListItemFloorFacultyModel> {

    public ListItemFloorFacultyAdapter(Context context, List<ListItemFloorFacultyModel> items) {
        super(context, items);
    }

    @Override
    public int getViewTypeCount() {
        // Two types: 0 for headers and one more for floor rows, both covered by the switches
        // below.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes no row clickable or selectable, headers
        // included.
        return false;
    }

    @Override
    protected int getItemLayout(int viewType) {
        int layoutId;
        switch (viewType) {
            case 0:
                layoutId = R.layout.list_item_sticky_header;
                break;
            default:
                layoutId = R.layout.list_item_hospital_floor;
                break;
        }

        return layoutId;
    }

    @Override
    protected MultiTypeViewHolderFactory<ListItemFloorFacultyModel> createViewHolder(View root, int viewType) {

        MultiTypeViewHolderFactory<ListItemFloorFacultyModel> holder;
        // Kept in step with getItemLayout: type 0 is paired with the sticky header layout, which
        // holds R.id.sticky_header, and every other type is paired with the floor row layout.
        switch (viewType) {
            case 0:
                holder = new HeaderViewHolder(root);
                break;
            default:
                holder = new ViewHolder(root);
                break;
        }

        return holder;
    }

    class ViewHolder implements MultiTypeViewHolderFactory<ListItemFloorFacultyModel> {

        TextView keyText;

        public ViewHolder(View root) {
            keyText = (TextView) BK.findView(root, R.id.key);

        }

        @Override
        public void bind(ListItemFloorFacultyModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            keyText.setText(data.name);
        }
    }

    static class HeaderViewHolder implements MultiTypeViewHolderFactory<ListItemFloorFacultyModel> {

        TextView headerText;

        public HeaderViewHolder(View root) {
            headerText = (TextView) BK.findView(root, R.id.sticky_header);
        }

        @Override
        public void bind(ListItemFloorFacultyModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            headerText.setText(data.name);
        }
    }

}
