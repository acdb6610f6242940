/*
 * Renders detail rows in two layouts, a title row and a content row, on top of
 * MultiTypeFactoryAdapter. getItemLayout picks the layout from the row position, and
 * createViewHolder picks a holder from a view type. Each holder fills one text view: the title
 * from item.title, the content from item.getContent(). Every row is disabled, so the list is
 * read-only.
 */
package com.lanrelor.rubik.disease.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.model.DetailModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;

public class DetailAdapter extends MultiTypeFactoryAdapter<DetailModel> {
    public DetailAdapter(Context context, List<DetailModel> items) {
        super(context, items);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes no row clickable or selectable in the ListView.
        return false;
    }

    @Override
    protected int getItemLayout(int position) {
        // The default covers every position past 1, so only position 0 gets the title layout;
        // position 5, for example, uses the content layout.
        int layout = R.layout.list_item_detial_content;

        switch (position) {
            case 0:
                layout = R.layout.list_item_detial_title;
                break;
            case 1:
                layout = R.layout.list_item_detial_content;
                break;
        }

        return layout;
    }


    @Override
    protected MultiTypeViewHolderFactory<DetailModel> createViewHolder(View view, int type) {
        // Any type other than 0 or 1 falls back to a title holder.
        MultiTypeViewHolderFactory<DetailModel> holder = new TitleViewHolder(view);

        switch (type) {
            case 0:
                holder = new TitleViewHolder(view);
                break;
            case 1:
                holder = new ContentViewHolder(view);
                break;
        }
        return holder;
    }

    static class TitleViewHolder implements MultiTypeViewHolderFactory<DetailModel> {
        TextView titleText;

        public TitleViewHolder(View view) {
            titleText = (TextView) BK.findView(view, R.id.detail_title_text);
        }

        @Override
        public void bind(DetailModel item, int position, MultiTypeFactoryAdapter<?> data) {
            titleText.setText(item.title);
        }
    }

    static class ContentViewHolder implements MultiTypeViewHolderFactory<DetailModel> {
        TextView contentText;

        public ContentViewHolder(View view) {
            contentText = (TextView) BK.findView(view, R.id.detail_content_text);
        }

        @Override
        public void bind(DetailModel item, int position, MultiTypeFactoryAdapter<?> data) {
            contentText.setText(item.getContent());
        }
    }
}
