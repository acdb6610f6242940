/*
 * Lists diseases grouped by their first letter, with sticky headers, a fast-scroll section index
 * and a name filter. buildSectionIndex scans the items and records where each run of equal first
 * letters starts, and notifyDataSetChanged rebuilds it so the index follows the current items. The
 * filter keeps an unfiltered copy in originalList, guarded by lock, and swaps the matching rows
 * into items; once that copy exists, addItems appends to it. The header and section methods all
 * use the first character of each item's letter field, so runs group cleanly only when items are
 * ordered by it.
 */
package com.lanrelor.rubik.disease.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanrelor.rubik.disease.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.Disease;

@SuppressLint("DefaultLocale")
public class DiseaseLetterAdapter extends FactoryAdapter<Disease> implements Filterable, SectionIndexer, StickyListHeadersAdapter {
    private DiseaseLetterFilter filter;
    /**
     * Null until the first filter pass; from then on it holds every loaded item while items holds
     * only the current matches.
     */
    private ArrayList<Disease> originalList;
    /**
     * Ascending start position of each section; sectionLetters holds the letter at the same index.
     */
    private int[] sectionPositions;
    /**
     * Guards originalList, which performFiltering reads and copies on the filter's worker thread
     * while addItems may append to it.
     */
    private final Object lock = new Object();
    /**
     * Set by the first notifyDataSetChanged and never cleared; addItems uses it to decide whether
     * to refresh after appending to originalList.
     */
    private boolean dataChanged;
    private Character[] sectionLetters;

    public DiseaseLetterAdapter(Context context, List<Disease> items) {
        super(context, items);

        sectionPositions = buildSectionIndex();
    }

    // Records the first position and the letter of every run of items sharing a first letter.
    private int[] buildSectionIndex() {
        ArrayList<Integer> sectionPositions = new ArrayList<>();
        ArrayList<Character> sectionLetters = new ArrayList<>();

        int[] sectionArray;

        // An empty list has no sections and no section letters.
        if (items == null || items.isEmpty()) {
            sectionArray = new int[0];
            this.sectionLetters = new Character[0];
        } else {
            // Each item's letter must be non-null and non-empty, or charAt(0) throws.
            char lastLetter = items.get(0).letter.charAt(0);
            sectionPositions.add(0);
            sectionLetters.add(lastLetter);

            int count = items.size();
            for (int i = 1; i < count; i++) {
                Disease item = items.get(i);
                char letter = item.letter.charAt(0);

                // Compares only with the previous item: A, A, B, C, C gives positions [0, 2, 3]
                // and letters [A, B, C], while A, B, A opens three sections at [0, 1, 2].
                if (letter != lastLetter) {
                    sectionLetters.add(letter);
                    sectionPositions.add(i);
                }
                lastLetter = letter;
            }

            sectionArray = new int[sectionPositions.size()];
            count = sectionPositions.size();
            for (int i = 0; i < count; i++) {
                sectionArray[i] = sectionPositions.get(i);
            }

            this.sectionLetters = new Character[sectionArray.length];
            count = sectionLetters.size();
            for (int i = 0; i < count; i++) {
                this.sectionLetters[i] = sectionLetters.get(i);
            }
        }

        return sectionArray;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        dataChanged = true;
        // Rebuilt after the base notification so section lookups match the new items.
        sectionPositions = buildSectionIndex();
    }

    @Override
    public void addItems(Collection<? extends Disease> items) {
        synchronized (lock) {
            if (originalList != null) {
                // While a filter is in effect, new items join the unfiltered copy rather than the
                // displayed matches.
                originalList.addAll(items);
                if (dataChanged) {
                    notifyDataSetChanged();
                }
            } else {
                super.addItems(items);
            }
        }
    }

    @Override
    protected ViewHolderFactory<Disease> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    class ViewHolder extends ViewHolderFactoryAdapter<Disease> {
        TextView text;

        public ViewHolder(View view) {
            text = (TextView) BK.findView(view, R.id.list_item_single_key_text);
        }

        @Override
        public void bindItem(Disease item) {
            text.setText(item.diseaseName);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_sticky_header, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The character code serves as the header id, so all rows whose letter starts with the
        // same character share one header.
        return getItem(position).letter.charAt(0);
    }

    static class HeaderViewHolder {
        TextView headerText;

        public HeaderViewHolder(View view) {
            headerText = (TextView) BK.findView(view, R.id.sticky_header);
        }

        public void bind(Disease item) {
            // The header text comes from firstLetter, a different field from the letter used for
            // grouping.
            headerText.setText(item.firstLetter);
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections are clamped: with three sections, 7 maps to section 2 and -1 to
        // section 0.
        if (section >= sectionPositions.length) {
            section = sectionPositions.length - 1;
        } else if (section < 0) {
            section = 0;
        }

        return sectionPositions[section];
    }


    @Override
    public int getSectionForPosition(int position) {
        // Returns the section before the first start lying past position: with starts [0, 2, 3],
        // position 1 gives 0 and position 5 gives 2.
        for (int i = 0; i < sectionPositions.length; i++) {
            if (position < sectionPositions[i]) {
                return i - 1;
            }
        }

        return sectionPositions.length - 1;
    }

    @Override
    public Object[] getSections() {
        return getSectionLetters();
    }

    public Character[] getSectionLetters() {
        return sectionLetters;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new DiseaseLetterFilter();
        }
        return filter;
    }

    @SuppressLint("DefaultLocale")
    private class DiseaseLetterFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence keyword) {
            FilterResults results = new FilterResults();

            if (originalList == null) {
                synchronized (lock) {
                    // The first pass snapshots the full list; later passes filter this snapshot,
                    // not the already filtered items.
                    originalList = new ArrayList<Disease>(items);
                }
            }

            if (keyword != null && keyword.length() != 0) {
                // Matching is a lower-cased substring test on diseaseName: keyword "Flu" becomes
                // "flu" and matches "Influenza".
                String regex = keyword.toString().toLowerCase();
                ArrayList<Disease> list;

                synchronized (lock) {
                    // Copied under the lock so addItems can append to originalList while the loop
                    // below runs.
                    list = new ArrayList<Disease>(originalList);
                }

                int count = list.size();
                ArrayList<Disease> newValues = new ArrayList<Disease>();

                for (int i = 0; i < count; i++) {
                    Disease item = list.get(i);

                    if (item.diseaseName.toLowerCase().contains(regex)) {
                        newValues.add(item);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            } else {
                // A null or empty keyword returns a copy of the whole original list, undoing any
                // earlier filter.
                ArrayList<Disease> list;
                synchronized (lock) {
                    list = new ArrayList<Disease>(originalList);
                }
                results.values = list;
                results.count = list.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence keyword, FilterResults results) {
            // Only a non-empty result goes through notifyDataSetChanged, which rebuilds the
            // section index for the new items.
            items = (List<Disease>) results.values;

            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
