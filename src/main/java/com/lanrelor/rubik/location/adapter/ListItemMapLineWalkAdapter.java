/*
 * Feeds a walking route into a multi-type list. Each model row's view type picks a layout and a
 * view holder. The first and last rows draw a fixed start or end label. The step rows between them
 * draw the step's instructions and tie the location image to the step's currentSelect flag. The
 * items list comes from the parent adapter and must stay in the order start, steps, end for the
 * enabled rows to match.
 */
package com.lanrelor.rubik.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.rubik.location.model.ListItemMapLineWalkModel;
import com.lanrelor.rubik.location_hbzy.R;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;

/**
 * Walking route: start row (type 0), step rows (type 1), end row (type 4).
 */
public class ListItemMapLineWalkAdapter extends MultiTypeFactoryAdapter<ListItemMapLineWalkModel> {

    public ListItemMapLineWalkAdapter(Context context, List<ListItemMapLineWalkModel> items) {
        super(context, items);
    }

    @Override
    public int getViewTypeCount() {
        // Android needs every view type to lie in the range 0 to count minus 1. The end row uses
        // type 4, so the count must be at least 5, even though types 2 and 3 never occur.
        return 5;
    }

    @Override
    protected int getItemLayout(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.list_item_mapline_top_start;
            case 1:
                return R.layout.list_item_mapline_mid_walk;
            // Type 4, the end row, lands here, and so would any other type not listed above.
            default:
                return R.layout.list_item_mapline_bottom_end;
        }
    }

    /**
     * For example, with 5 rows positions 1 to 3 are enabled and 0 and 4 are not. A list of two
     * rows or fewer has no enabled row.
     */
    @Override
    public boolean isEnabled(int position) {
        // Only the step rows between the start and end rows can be tapped.
        return position > 0 && position < items.size() - 1;
    }

    @Override
    protected MultiTypeViewHolderFactory<ListItemMapLineWalkModel> createViewHolder(View root, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolderLabel(root, R.string.baidu_route_line_start);
            case 1:
                return new ViewHolderWalking(root);
            default:
                return new ViewHolderLabel(root, R.string.baidu_route_line_end);
        }
    }

    static class ViewHolderLabel implements MultiTypeViewHolderFactory<ListItemMapLineWalkModel> {
        TextView routeText;
        int label;

        public ViewHolderLabel(View root, int label) {
            routeText = (TextView) BK.findView(root, R.id.route_tv);
            this.label = label;
        }

        @Override
        public void bind(ListItemMapLineWalkModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            // The row's data is ignored: the text is the string resource chosen in
            // createViewHolder.
            routeText.setText(label);
        }
    }

    static class ViewHolderWalking implements MultiTypeViewHolderFactory<ListItemMapLineWalkModel> {
        TextView routeText;
        ImageView locationImage;

        public ViewHolderWalking(View root) {
            routeText = (TextView) BK.findView(root, R.id.route_tv);
            locationImage = (ImageView) BK.findView(root, R.id.img_location);
        }

        @Override
        public void bind(ListItemMapLineWalkModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            // Only type 1 rows reach this holder, and those are built by the step constructor, so
            // step is expected to be set.
            routeText.setText(data.step.getInstructions());
            // The flag passed to setGone is the inverse of currentSelect, so the image follows the
            // step chosen for the map.
            ViewUtils.setGone(locationImage, !data.currentSelect);
        }
    }
}
