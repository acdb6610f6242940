/*
 * Binds one assay result row per AssayLargeItemMode into the list_item_physical_assay_items
 * layout, with a nested ListItemAssayLowAdapter for that item's sub-results. For each row, the
 * ViewHolder fills in the name, range, result and unit text. It then picks a state icon by
 * comparing the item's state string with fixed markers. The outer adapter keeps its Context so
 * that each holder can build the nested adapter during bind.
 */
package com.lanrelor.rubik.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.AssayLargeItemMode;
import com.pelvofen.widget.LinearListView;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemAssayItemAdapter extends FactoryAdapter<AssayLargeItemMode> {

    public ListItemAssayItemAdapter(Context context, List<AssayLargeItemMode> datas) {
        super(context, datas);
        mContext = context;
    }

    @Override
    protected ViewHolderFactory<AssayLargeItemMode> createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_physical_assay_items;
    }

    /**
     * Kept because the inner ViewHolder needs a Context to construct the nested
     * ListItemAssayLowAdapter on every bind.
     */
    private Context mContext;
    class ViewHolder implements ViewHolderFactory<AssayLargeItemMode> {
        /**
         * These are the label prefixes and the state markers that item.state is compared with; a
         * state that matches none of them leaves the icon empty.
         */
        private final String PRE_RANGER = "参考范围：";
        private final String PRE_UNIT = "单位：";
        private final String STATE_HIGH = "↑";
        private final String STATE_NORMAL = "N";
        private final String STATE_LOW = "↓";
        private final String STATE_NEGATIVE = "阴";
        private final String STATE_POSITIVE = "阳";
        private final String STATE_SERIOUSNESS = "*";

        TextView itemName;
        TextView itemRange;
        TextView itemResult;
        TextView itemUnit;

        ImageView itemState;

        LinearListView lowList;

        public ViewHolder(View v){
            itemName = BK.findView(v, R.id.item_name);
            itemRange = BK.findView(v, R.id.item_range);
            itemResult = BK.findView(v, R.id.item_result);
            itemUnit = BK.findView(v, R.id.item_unit);
            itemState = BK.findView(v, R.id.item_state);

            lowList = BK.findView(v, R.id.list_low_item);
        }

        @Override
        public void bind(AssayLargeItemMode item, int position, FactoryAdapter<AssayLargeItemMode> adapter) {
            if(item != null) {
                itemName.setText(item.item_name);
                // Only range_low is shown after the prefix, and it is filled from the JSON "range"
                // key; if that key is missing, optString gives an empty string and the text is
                // just the prefix.
                itemRange.setText(PRE_RANGER + item.range_low);
                itemResult.setText(item.result);
                itemUnit.setText(PRE_UNIT + item.unit);

                // The icon is cleared first because rows are recycled; without this, a row whose
                // state is normal or unknown would keep the previous row's arrow icon.
                itemState.setImageDrawable(null);
                if(STATE_HIGH.equals(item.state)) {
                    itemState.setImageResource(R.drawable.ico_report_height);
                } else if(STATE_NORMAL.equals(item.state)) {
                    itemState.setImageDrawable(null);
                } else if(STATE_LOW.equals(item.state)) {
                    itemState.setImageResource(R.drawable.ico_report_lower);
                } else if(STATE_NEGATIVE.equals(item.state)) {
                    itemState.setImageResource(R.drawable.ico_report_negative);
                } else if(STATE_POSITIVE.equals(item.state)) {
                    itemState.setImageResource(R.drawable.ico_report_positive);
                } else if(STATE_SERIOUSNESS.equals(item.state)) {
                }
                // A new nested adapter is created on every bind, so a recycled row shows this
                // item's sub-list rather than the one it held before.
                lowList.setAdapter(new ListItemAssayLowAdapter(mContext, item.list));
            }
        }
    }
}
