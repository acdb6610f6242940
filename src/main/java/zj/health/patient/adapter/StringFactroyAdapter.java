/*
 * Shows items as single-line text rows, taking each row's text from getText on the item. The
 * adapter starts with an empty list, filled later through setItems or addItems.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.R;

import zj.health.patient.BK;

public class StringFactroyAdapter<E extends FactoryAdapter.AdapterSingleKeyListener> extends FactoryAdapter<FactoryAdapter.AdapterSingleKeyListener> {
    public StringFactroyAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolderFactory<AdapterSingleKeyListener> createViewHolder(View view) {
        return new ViewHolder<>(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    /**
     * ViewHolderFactoryAdapter.bind forwards each item here, so this holder ignores the row
     * position and the adapter.
     */
    class ViewHolder<E extends FactoryAdapter.AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<E> {
        TextView textView;

        public ViewHolder(View view) {
            textView = (TextView) BK.findView(view, R.id.list_item_single_key_text);
        }

        @Override
        public void bindItem(E data) {
            textView.setText(data.getText());
        }
    }
}
