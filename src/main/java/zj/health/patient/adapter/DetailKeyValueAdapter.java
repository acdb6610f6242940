/*
 * Shows a list of key/value pairs, one row per model, in one of two row layouts chosen by each
 * item's view type. Views are inflated and recycled by the multi-type base adapter. The holder
 * fills in the key and value text and picks a top, bottom or center background based on the row's
 * position and the adapter's count.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.model.KeyValueModel;
import zj.health.patient.utils.Utils;

/**
 * 参数名称：参数值
 */
public class DetailKeyValueAdapter extends MultiTypeFactoryAdapter<KeyValueModel> {
    public DetailKeyValueAdapter(Context context, List<KeyValueModel> items) {
        super(context, items);
    }

    /**
     * ListView recycles rows per type within this count, so each item's getViewType must return 0
     * or 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected int getItemLayout(int type) {
        // Type 0 uses the plain layout; any other type, in practice 1, uses the alternate one.
        return type == 0 ? R.layout.list_item_detail_key_value : R.layout.list_item_detail_key_value_1;
    }

    @Override
    protected MultiTypeViewHolderFactory<KeyValueModel> createViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    class ViewHolder implements MultiTypeViewHolderFactory<KeyValueModel> {
        TextView keyView;
        TextView valueView;
        View layoutView;

        /**
         * One holder class serves both layouts, so each layout must contain the key, value and
         * list_item_detail_layout ids.
         */
        public ViewHolder(View view) {
            keyView = (TextView) BK.findView(view, R.id.key);
            valueView = (TextView) BK.findView(view, R.id.value);
            layoutView = BK.findView(view, R.id.list_item_detail_layout);
        }

        @Override
        public void bind(KeyValueModel item, int index, MultiTypeFactoryAdapter<?> adapter) {
            keyView.setText(item.key);
            valueView.setText(item.value);
            // The background depends on the row's position: row 0 of several gets the top
            // background, the last row the bottom one, every other row, including a lone single
            // row, the center one.
            if (index == 0) {
                //首项
                if (adapter.getCount() > 1) {
                    layoutView.setBackgroundResource(Utils.resolveAttrResourceId(layoutView, R.attr.bg_list_top_unselect));
                } else {
                    layoutView.setBackgroundResource(Utils.resolveAttrResourceId(layoutView, R.attr.bg_list_center_unselect));
                }
            } else if (adapter.getCount() - 1 == index) {
                layoutView.setBackgroundResource(Utils.resolveAttrResourceId(layoutView, R.attr.bg_list_bottom_unselect));
            } else {
                layoutView.setBackgroundResource(Utils.resolveAttrResourceId(layoutView, R.attr.bg_list_center_unselect));
            }
            // Setting a background resource can apply the drawable's own padding to the view, so
            // padding is reset to zero after each background change.
            layoutView.setPadding(0, 0, 0, 0);
        }
    }
}
