/*
 * Fills a detail list with two kinds of rows, title rows and content rows, from one list of
 * DetailModel items. The view type decides both the layout that getItemLayout names and the holder
 * that createViewHolder builds, so the two switches must agree for each type: 0 is a title row and
 * 1 is a content row. Content rows then use the model's own type field to choose between formatted
 * and raw content.
 */
package com.lanrelor.rubik.healthpedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.model.DetailModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;

public class DetailAdapter extends MultiTypeFactoryAdapter<DetailModel> {

    public DetailAdapter(Context context, List<DetailModel> list) {
        super(context, list);
    }

    @Override
    public int getViewTypeCount() {
        // Android requires every view type the list reports to fall in the range 0 to this count
        // minus one, so the count covers the types 0 and 1 handled below.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position means no row is enabled, so rows from this adapter do
        // not act as selectable or clickable items.
        return false;
    }

    @Override
    protected int getItemLayout(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.list_item_detial_title;
            case 1:
                return R.layout.list_item_detial_content;
            default:
                return R.layout.list_item_detial_content;
        }
    }

    @Override
    protected MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<DetailModel> createViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new TitleViewHolder(view);
            case 1:
                return new ContentViewHolder(view);
            default:
                return new TitleViewHolder(view);
        }
    }

    static class ContentViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<DetailModel> {
        TextView contentText;

        public ContentViewHolder(View view) {
            // The text view is looked up once when the holder is made, so each bind only has to
            // set text on the stored reference.
            contentText = (TextView) BK.findView(view, R.id.detail_content_text);
        }

        @Override
        public void bind(DetailModel bean, int position, MultiTypeFactoryAdapter<?> adapter) {
            // This switch reads the model's type field, which is separate from the row's view
            // type: 0 shows getFormattedContent() and 1 shows the unformatted getContent().
            switch (bean.type) {
                case 0:
                    contentText.setText(bean.getFormattedContent());
                    break;
                case 1:
                    contentText.setText(bean.getContent());
                    break;
            }

        }
    }

    static class TitleViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<DetailModel> {
        TextView titleText;

        public TitleViewHolder(View view) {
            titleText = (TextView) BK.findView(view, R.id.detail_title_text);
        }

        @Override
        public void bind(DetailModel bean, int position, MultiTypeFactoryAdapter<?> adapter) {
            // Title rows show only the text field, whatever the model's type is.
            titleText.setText(bean.text);
        }
    }
}
