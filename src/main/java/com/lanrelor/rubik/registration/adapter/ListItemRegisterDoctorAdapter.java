/*
 * Drives a two-level TreeView: doctors are the groups and each doctor's schedule entries are the
 * children. Schedules are loaded on demand. When a group is expanded and no children are stored
 * for it, an OnUpdateDoctorEvents carrying the group position and doctor name is posted on the
 * bus, and addChild is the entry point for storing the returned list under that position. Rows are
 * inflated once and reused through holders stored in each view's tag.
 */
package com.lanrelor.rubik.registration.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.event.OnUpdateDoctorEvents;
import com.lanrelor.rubik.registration.model.ListItemDoctorSchedulingModel;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctor;
import com.pelvofen.widget.treeview.BaseTreeViewAdapter;
import com.pelvofen.widget.treeview.TreeView;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;

public class ListItemRegisterDoctorAdapter extends BaseTreeViewAdapter {

    private LayoutInflater mInflater;
    /**
     * Group data. It may stay null until setItems is called, and while it is null getGroupCount
     * reports 0.
     */
    private ArrayList<ListItemRegisterDoctor> items;

    public ListItemRegisterDoctorAdapter(TreeView treeView, Context context) {
        super(treeView);
        mInflater = LayoutInflater.from(context);
        listItems = new SparseArray<ArrayList<ListItemDoctorSchedulingModel>>();
    }

    public void setItems(ArrayList<ListItemRegisterDoctor> items) {
        // Replaces the groups without notifying the view or clearing listItems. Stored children
        // stay keyed by position, so they attach to whichever doctor now sits at that position.
        this.items = items;
    }

    /**
     * Child lists keyed by group position. A position with no entry counts as having no children.
     */
    private SparseArray<ArrayList<ListItemDoctorSchedulingModel>> listItems;

    public void addChild(int groupPosition, ArrayList<ListItemDoctorSchedulingModel> ls) {
        // Putting a list under a position that already has one replaces the old list. The notify
        // call redraws the tree so the children appear under the expanded group.
        listItems.put(groupPosition, ls);
        notifyDataSetChanged();
    }

    @Override
    public void onHeaderClick(int groupPosition, int state) {
        super.onHeaderClick(groupPosition, state);
        // state 1: group expanded; load its schedule when nothing is cached yet
        if (state == 1 && getChildrenCount(groupPosition) == 0) {
            ListItemRegisterDoctor item = getGroup(groupPosition);
            BusProvider.getInstance().post(new OnUpdateDoctorEvents(groupPosition, item.doctor_name));

        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void updateHeader(View header, int groupPosition, int childPosition, int alpha) {
        // View.setAlpha only exists from Honeycomb (API 11) on, so older devices leave the header
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            header.setAlpha(alpha);
        }
    }

    @Override
    public ListItemDoctorSchedulingModel getChild(int groupPosition, int childPosition) {
        // The lookup returns null when nothing is stored for the group. This works only because
        // the tree asks for children up to getChildrenCount, which is 0 in that case.
        ArrayList<ListItemDoctorSchedulingModel> l = listItems.get(groupPosition, null);
        return l.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions. Together with hasStableIds returning true, an id stays tied to
        // a position and not to a particular schedule entry.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            // The row is inflated only when no recycled view is given. A new holder is kept in the
            // view's tag so later calls can skip the view lookups.
            convertView = mInflater.inflate(R.layout.list_item_register_scheduling, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        ListItemDoctorSchedulingModel item = getChild(groupPosition, childPosition);
        childViewHolder.init(item);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ListItemDoctorSchedulingModel> l = listItems.get(groupPosition, null);
        return l == null ? 0 : l.size();
    }

    @Override
    public ListItemRegisterDoctor getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, final boolean isExpanded, View convertView,
                             ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_key_value, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ListItemRegisterDoctor item = getGroup(groupPosition);
        // The expanded flag is passed through so the holder can pick the arrow icon that matches
        // the group's current state.
        viewHolder.init(item, groupPosition, this, isExpanded);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolder {
        TextView key;
        TextView value;

        public ViewHolder(View convertView) {
            key = BK.findView(convertView, R.id.key);
            value = BK.findView(convertView, R.id.value);
        }

        public void init(ListItemRegisterDoctor item, int groupPosition, ListItemRegisterDoctorAdapter adapter, boolean isExpanded) {

            key.setText(item.doctor_name);
            value.setText(item.doctor_title);
            if (isExpanded) {
                // The right-hand icon is set on every bind, not only when the state changes. This
                // keeps a recycled view from showing the arrow of the group it last displayed.
                value.setCompoundDrawablesWithIntrinsicBounds(null, null, AppContext.getInstance().getResources().getDrawable(R.drawable.ico_list_item_1), null);
            } else {
                value.setCompoundDrawablesWithIntrinsicBounds(null, null, AppContext.getInstance().getResources().getDrawable(R.drawable.ico_list_item), null);
            }

        }

    }

    static class ChildViewHolder {

        TextView time;
        TextView desc;
        TextView type;

        public ChildViewHolder(View convertView) {
            time = BK.findView(convertView, R.id.register_list_time);
            desc = BK.findView(convertView, R.id.register_list_time_desc);
            type = BK.findView(convertView, R.id.register_list_type);
        }

        public void init(ListItemDoctorSchedulingModel item) {

            time.setText(item.clinic_date);
            desc.setText(item.time_desc);
            type.setText(item.clinic_type);
        }

    }
}
