/*
 * Lists medicines grouped by the first character of each item's letter field, with sticky headers,
 * fast-scroll sections and filtering by name. computeSectionPositions rebuilds the section start
 * positions and section letters together on every notifyDataSetChanged, and the section and header
 * methods read them. The first filter run keeps an unfiltered copy in allItems; each run then
 * replaces items with the matches, and addItems sends later additions to that copy. The lock
 * guards the copy between the filter's worker thread and other callers.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.Medicine;

@SuppressLint("DefaultLocale")
public class MedicineLetterAdapter extends FactoryAdapter<Medicine> implements Filterable, SectionIndexer, StickyListHeadersAdapter {

    /**
     * Runs after the superclass constructor returns, so it sees whatever items list that
     * constructor stored.
     */
    private int[] sectionPositions = computeSectionPositions();
    private Character[] sectionLetters;
    private final Object lock = new Object();
    /**
     * Set by the first notifyDataSetChanged and never cleared, so addItems re-notifies only after
     * a change has been published once.
     */
    private boolean dataChanged;
    private ArrayList<Medicine> allItems;
    private DiseaseLetterFilter filter;

    @Override
    public Object[] getSections() {
        return getSectionLetters();
    }

    public MedicineLetterAdapter(Context context, List<Medicine> items) {
        super(context, items);
    }

    /**
     * Walks the items once and records a new section each time the first character of letter
     * changes, so items must already be sorted for equal letters to sit together. Example: letters
     * A, A, B, C, C give positions [0, 2, 3] and letters [A, B, C].
     */
    private int[] computeSectionPositions() {
        ArrayList<Integer> sectionPositionsList = new ArrayList<>();
        ArrayList<Character> sectionLettersList = new ArrayList<>();

        // When the list is empty the positions and the letters become empty.
        if (items == null || items.isEmpty()) {
            sectionLetters = new Character[0];
            return new int[0];
        }

        // charAt(0) requires every letter to be non-empty.
        char lastLetter = items.get(0).letter.charAt(0);

        sectionPositionsList.add(0);
        sectionLettersList.add(lastLetter);

        int listSize = items.size();

        for (int i = 1; i < listSize; i++) {
            char letter = items.get(i).letter.charAt(0);

            if (letter != lastLetter) {
                sectionLettersList.add(letter);
                sectionPositionsList.add(i);
                lastLetter = letter;
            }
        }

        int[] sections = new int[sectionPositionsList.size()];

        int sectionPositionsSize = sectionPositionsList.size();

        for (int i = 0; i < sectionPositionsSize; i++) {
            sections[i] = sectionPositionsList.get(i);
        }

        // sectionLetters is assigned here as a side effect, so positions and letters keep equal
        // length.
        sectionLetters = new Character[sections.length];

        int sectionLettersSize = sectionLettersList.size();

        for (int i = 0; i < sectionLettersSize; i++) {
            sectionLetters[i] = sectionLettersList.get(i);
        }

        return sections;
    }

    /**
     * Every data change, including the one the filter publishes when it has matches, rebuilds the
     * section arrays from the current items.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        dataChanged = true;
        sectionPositions = computeSectionPositions();
    }

    @Override
    public void addItems(Collection<? extends Medicine> items) {
        synchronized (lock) {
            // Once a filter has run, new items go to the unfiltered copy rather than the visible
            // list. They appear on screen only after the filter runs again and copies them over.
            if (allItems != null) {
                allItems.addAll(items);
                if (dataChanged) {
                    notifyDataSetChanged();
                }
            } else {
                super.addItems(items);
            }
        }
    }

    @Override
    protected ViewHolderFactory<Medicine> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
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
    public long getHeaderId(int i) {
        // Items whose letter starts with the same character share one header id and so one sticky
        // header; for a letter starting with B the id is 66.
        return getItem(i).letter.charAt(0);
    }

    static class HeaderViewHolder {
        TextView headerText;

        public HeaderViewHolder(View view) {
            headerText = (TextView) BK.findView(view, R.id.sticky_header);
        }

        public void bind(Medicine stringEntity) {
            headerText.setText(stringEntity.firstLetter);
        }
    }

    @Override
    public int getPositionForSection(int index) {
        // Out-of-range section indexes are clamped to the last or the first section. With
        // positions [0, 2, 3], index 5 returns 3 and index -1 returns 0.
        if (index >= sectionPositions.length) {
            index = sectionPositions.length - 1;
        } else if (index < 0) {
            index = 0;
        }

        return sectionPositions[index];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the last section whose start is at or before the position. With positions [0, 2,
        // 3], position 1 stops at i = 1 and returns 0, position 2 stops at i = 2 and returns 1,
        // and position 4 falls through to 2.
        for (int i = 0; i < sectionPositions.length; i++) {
            if (position < sectionPositions[i]) {
                return i - 1;
            }
        }
        return sectionPositions.length - 1;
    }

    public Character[] getSectionLetters() {
        return sectionLetters;
    }

    class ViewHolder extends ViewHolderFactoryAdapter<Medicine> {
        TextView textView;

        public ViewHolder(View view) {
            textView = (TextView) BK.findView(view, R.id.list_item_single_key_text);
        }

        @Override
        public void bindItem(Medicine item) {
            textView.setText(item.medicineName);
        }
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
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on the filter's worker thread, so allItems is only ever read as a copy taken
            // under the lock.
            FilterResults results = new FilterResults();

            // The first run snapshots the current items as the unfiltered set, so later runs
            // filter from that snapshot instead of from an already filtered list.
            if (allItems == null) {
                synchronized (lock) {
                    allItems = new ArrayList<>(items);
                }
            }

            if (constraint == null || constraint.length() == 0) {
                ArrayList<Medicine> diseases;
                synchronized (lock) {
                    diseases = new ArrayList<>(allItems);
                }
                results.values = diseases;
                results.count = diseases.size();
            } else {
                // Matching is a case-insensitive substring test on medicineName using the default
                // locale, so "ol" matches "Pol".
                String prefixString = constraint.toString().toLowerCase();

                ArrayList<Medicine> itemList;

                synchronized (lock) {
                    itemList = new ArrayList<>(allItems);
                }

                final int count = itemList.size();
                final ArrayList<Medicine> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    final Medicine diseases = itemList.get(i);

                    if (diseases.medicineName.toLowerCase().contains(prefixString)) {
                        newValues.add(diseases);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // noinspection unchecked
            items = (List<Medicine>) results.values;
            // With matches, the overridden notifyDataSetChanged rebuilds the section arrays; with
            // none, observers are told the data set is invalid.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }
}
