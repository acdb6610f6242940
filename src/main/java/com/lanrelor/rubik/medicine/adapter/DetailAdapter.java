/*
 * Renders a detail page as a read-only list that mixes two row kinds: type 0 rows show an entry's
 * title and type 1 rows show its content. The base adapter asks for a layout and a view holder for
 * each row type, and the holder's bind fills in the text.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.R;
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
        // Must match the number of distinct row types, here 0 and 1, so that view recycling keeps
        // separate pools for title rows and content rows.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is disabled, so taps and selection have no effect on this list.
        return false;
    }

    @Override
    protected int getItemLayout(int type) {
        switch (type) {
            case 0:
                return R.layout.list_item_detial_title;
            case 1:
                return R.layout.list_item_detial_content;
            default:
                return R.layout.list_item_detial_content;
        }
    }

    @Override
    protected MultiTypeViewHolderFactory<DetailModel> createViewHolder(View v, int type) {
        switch (type) {
            case 0:
                return new TitleViewHolder(v);
            case 1:
                return new ContentViewHolder(v);
            default:
                return new TitleViewHolder(v);
        }
    }

    /**
     * Holds the text view from the content layout and fills it from getContent().
     */
    static class ContentViewHolder implements MultiTypeViewHolderFactory<DetailModel> {
        TextView contentText;

        public ContentViewHolder(View view) {
            contentText = (TextView) BK.findView(view, R.id.detail_content_text);
        }

        @Override
        public void bind(DetailModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            contentText.setText(data.getContent());
        }
    }

    /**
     * Holds the text view from the title layout and fills it from the title field.
     */
    static class TitleViewHolder implements MultiTypeViewHolderFactory<DetailModel> {
        TextView titleText;

        public TitleViewHolder(View view) {
            titleText = (TextView) BK.findView(view, R.id.detail_title_text);
        }

        @Override
        public void bind(DetailModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            titleText.setText(data.title);
        }
    }
}
