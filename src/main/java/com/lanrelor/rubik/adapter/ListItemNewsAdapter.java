/*
 * Shows news entries (title and create_time) and provides a Filter that narrows them to entries
 * whose title contains the query, ignoring case. Filtering always reads fullData, and its matches
 * are handed to setItems. With the two-argument constructor, fullData is the same list object the
 * caller passed in and gave to super.
 */
package com.lanrelor.rubik.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import com.lanrelor.hbszy.R;
import com.lanrelor.rubik.model.ListitemNew;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemNewsAdapter extends FactoryAdapter<ListitemNew> {
    private List<ListitemNew> fullData;
    private List<ListitemNew> listData;
    private MyFilter filter;

    /**
     * This constructor starts fullData as an empty list, and filtering reads fullData.
     */
    public ListItemNewsAdapter(Context context) {
        super(context);
        this.fullData = new ArrayList<ListitemNew>();
    }

    public ListItemNewsAdapter(Context context, List<ListitemNew> listData) {
        super(context, listData);
        this.fullData=listData;
    }

    @Override
    protected ViewHolderFactory<ListitemNew> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_listitem_news;
    }

    /**
     * Created on first request and reused afterwards, so its resultList persists between queries.
     */
    public MyFilter getFilter() {
        if (filter == null) {
            filter = new MyFilter();
        }
        return filter;
    }


    static class ViewHolder extends ViewHolderFactoryAdapter<ListitemNew> {
        TextView key;
        TextView time;

        public ViewHolder(View view) {
            BK.bind(this, view);
            key = (TextView)BK.findView(view,R.id.title);
            time = (TextView)BK.findView(view,R.id.time);
        }

        @Override
        public void bind(ListitemNew item,int position, FactoryAdapter<ListitemNew> adapter) {
            key.setText(item.title);
            time.setText(item.create_time);
        }


    }
    @SuppressLint("DefaultLocale")
    public class MyFilter extends Filter {
        /**
         * The same list object is cleared and refilled on every non-empty query, so results
         * published earlier share it.
         */
        private ArrayList<ListitemNew> resultList;
        public MyFilter() {
        }

        @SuppressLint("DefaultLocale")
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            if (resultList == null) {
                resultList = new ArrayList<ListitemNew>();
            } else {
                resultList.clear();
            }

            if (constraint == null || constraint.length() == 0) {

                // An empty or null query returns fullData itself, not a copy.
                results.count = fullData.size();
                results.values = fullData;
            } else {
                // Lowercases with the default locale. For example, "Flu" becomes "flu" and matches
                // the title "Flu Season Notes". Entries whose title is null are skipped.
                constraint = constraint.toString().toLowerCase();

                for (int i = 0; i < fullData.size(); i++) {
                    ListitemNew area = fullData.get(i);
                    String hotWord = area.title;
                    if(hotWord == null){
                        continue;
                    }
                    if( hotWord.toLowerCase().contains(constraint)){
                        resultList.add(area);
                    }
                }

                results.count = resultList.size();
                results.values = resultList;
            }

            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // When nothing matches, the displayed items stay as they were and observers are only
            // told the data is invalid. An empty fullData behaves the same way.
            if (results.count > 0) {
                // For an empty query, results.values is fullData, so fullData must actually be an
                // ArrayList for this cast to work.
                listData = (ArrayList<ListitemNew>) results.values;
                setItems(listData);
            } else
                notifyDataSetInvalidated();
        }
    }

}
