/*
 * Shows a list of category rows, each with an icon and a title, using the single-layout recycling
 * of FactoryAdapter with the list_item_image_category layout.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.resource.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.model.ListItemIcoCategoryModel;

public class ListIemCategoryAdapter extends FactoryAdapter<ListItemIcoCategoryModel> {
    public ListIemCategoryAdapter(Context context, List<ListItemIcoCategoryModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<ListItemIcoCategoryModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_image_category;
    }

    /**
     * Looks up the text and image views once, when the row is inflated. bind then only copies the
     * model's drawable and title into them. This applies whether the row is new or recycled.
     */
    class ViewHolder implements ViewHolderFactory<ListItemIcoCategoryModel> {
        private TextView titleView;
        private ImageView iconView;

        public ViewHolder(View view) {
            titleView = (TextView) BK.findView(view, R.id.list_item_image_category_text);
            iconView = (ImageView) BK.findView(view, R.id.list_item_image_category_ico);
        }

        @Override
        public void bind(ListItemIcoCategoryModel data, int position, FactoryAdapter<ListItemIcoCategoryModel> fadapter) {
            iconView.setImageDrawable(data.icon);
            titleView.setText(data.title);
        }
    }
}
