/*
 * Shows KeyValueModel pairs as key/value rows in a single layout. Each row gets a themed
 * background chosen by its position, so the list reads as one grouped block. Backgrounds are
 * resolved from theme attributes through Utils.resolveAttrResourceId, using the Context kept at
 * construction.
 */
package com.lanrelor.rubik.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.report.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.model.KeyValueModel;
import zj.health.patient.utils.Utils;

public class ListItemReportAssayDetailKeyValueAdapter extends MultiTypeFactoryAdapter<KeyValueModel> {

    public ListItemReportAssayDetailKeyValueAdapter(Context context, List<KeyValueModel> items) {
        super(context, items);
        mContext = context;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.list_item_report_assay_detail_key_value;
    }

    @Override
    protected MultiTypeViewHolderFactory<KeyValueModel> createViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    private Context mContext;

    class ViewHolder implements MultiTypeViewHolderFactory<KeyValueModel> {

        TextView key;

        TextView value;

        View frame;

        public ViewHolder(View v) {
            key = BK.findView(v, R.id.key);
            value = BK.findView(v, R.id.value);

            frame = BK.findView(v, R.id.list_item_detail_layout);
        }

        @Override
        public void bind(KeyValueModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
            key.setText(item.key);
            value.setText(item.value);

            // The position picks the background. With 3 rows, row 0 gets the top piece, row 2 the
            // bottom piece and row 1 the center piece. A single row (count 1) takes the center
            // piece because it is both first and last.
            if(position == 0) {
                if(adapter.getCount() > 1) {
                    frame.setBackgroundResource(Utils.resolveAttrResourceId(mContext, com.lanrelor.resource.R.attr.bg_list_top_unselect));
                } else {
                    frame.setBackgroundResource(Utils.resolveAttrResourceId(mContext, com.lanrelor.resource.R.attr.bg_list_center_unselect));
                }
            } else if(adapter.getCount() - 1 == position) {
                frame.setBackgroundResource(Utils.resolveAttrResourceId(mContext, com.lanrelor.resource.R.attr.bg_list_bottom_unselect));
            } else {
                frame.setBackgroundResource(Utils.resolveAttrResourceId(mContext, com.lanrelor.resource.R.attr.bg_list_center_unselect));
            }
            // Padding is reset after the background is set, because a background drawable can
            // carry its own padding that would otherwise shift the row's contents.
            frame.setPadding(0, 0, 0, 0);
        }
    }
}
