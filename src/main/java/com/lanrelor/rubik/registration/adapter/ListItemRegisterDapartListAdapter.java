/*
 * Lists department names and narrows them by a typed query through Android's Filter. On its first
 * run the filter copies the current items into mOriginalValues under mLock. Every later query,
 * including an empty one, works from that copy, so narrowing one query never shrinks the base list
 * for the next. performFiltering builds the result on the filter's worker thread, and
 * publishResults then swaps it into items and refreshes the list on the UI thread.
 */
package com.lanrelor.rubik.registration.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRegisterDapartListAdapter extends FactoryAdapter<ListItemRegisterDepartModel> implements Filterable {

    public ListItemRegisterDapartListAdapter(Context context) {
        super(context);
    }

    public ListItemRegisterDapartListAdapter(Context context, List<ListItemRegisterDepartModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<ListItemRegisterDepartModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    /**
     * This holder overrides bindItem, which takes only the item, instead of the three-argument
     * bind that the other holders in this package use.
     */
    class ViewHolder extends ViewHolderFactoryAdapter<ListItemRegisterDepartModel> {

        TextView key;

        public ViewHolder(View convertView) {
            key = BK.findView(convertView, R.id.list_item_single_key_text);
        }

        @Override
        public void bindItem(ListItemRegisterDepartModel item) {
            key.setText(item.dept_name);
        }
    }

    @Override
    public Filter getFilter() {
        // The filter is created lazily and reused. All queries share one instance and therefore
        // one snapshot of the original list.
        if (mFilter == null) {
            mFilter = new DiseaseLetterFilter();
        }
        return mFilter;
    }

    private DiseaseLetterFilter mFilter;
    /**
     * Full department list as it was on the first filter run. It is never refreshed afterwards, so
     * items set on the adapter after that point are not seen by the filter.
     */
    private ArrayList<ListItemRegisterDepartModel> mOriginalValues;
    /**
     * Guards mOriginalValues, which the worker thread creates and reads.
     */
    private final Object mLock = new Object();

    @SuppressLint("DefaultLocale")
    private class DiseaseLetterFilter extends Filter {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The snapshot is taken only once. Because publishResults later replaces items with a
            // filtered subset, copying items again on a later run would lose the departments
            // hidden by the earlier query.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<ListItemRegisterDepartModel>(items);
                }
            }

            // A null or empty query gives back a fresh copy of the whole snapshot, which restores
            // the full list.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<ListItemRegisterDepartModel> list;
                synchronized (mLock) {
                    list = new ArrayList<ListItemRegisterDepartModel>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Matching lowercases both sides with the default locale and uses contains, so it
                // finds the query anywhere in the name. For example "ology" matches "Cardiology".
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<ListItemRegisterDepartModel> values;
                synchronized (mLock) {
                    values = new ArrayList<ListItemRegisterDepartModel>(mOriginalValues);
                }

                final int count = values.size();

                final ArrayList<ListItemRegisterDepartModel> newValues = new ArrayList<ListItemRegisterDepartModel>();

                for (int i = 0; i < count; i++) {
                    final ListItemRegisterDepartModel value = values.get(i);
                    final String valueText = value.dept_name.toLowerCase();

                    if (valueText.contains(prefixString)) {
                        newValues.add(value);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();

            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result list becomes the adapter's data. The snapshot is kept apart, so the next
            // query still starts from every department.
            items = (List<ListItemRegisterDepartModel>) results.values;
            if (results.count >= 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

    }
}
