/*
 * Adapter that shows a driving route as a list, with a fixed start row, one row per step, and a
 * fixed end row. Unlike the transit adapter, getItemViewType looks only at the position and never
 * at the step type, so every middle row uses the drive layout and ViewHolderWalking. That holder
 * shows the step's instructions and shows the location marker only when the model's currentSelect
 * is set. Start and end rows show fixed strings from resources and are disabled. isEnabled uses
 * the same position test as getItemViewType.
 */
package com.lanrelor.rubik.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.rubik.location.model.ListItemMapLineDriveModel;
import com.lanrelor.rubik.location_hbzy.R;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;

public class ListItemMapLineDriveAdapter extends MultiTypeFactoryAdapter<ListItemMapLineDriveModel> {

    public ListItemMapLineDriveAdapter(Context context, List<ListItemMapLineDriveModel> items) {
        super(context, items);
    }

    @Override
    public int getViewTypeCount() {
        // Declares types 0 to 4, matching the range that getItemLayout and createViewHolder switch
        // over.
        return 5;
    }

    @Override
    protected int getItemLayout(int viewType) {

        int layoutId;
        switch (viewType) {
            case 0:
                layoutId = R.layout.list_item_mapline_top_start;
                break;
            case 1:
                layoutId = R.layout.list_item_mapline_mid_drive;
                break;
            case 2:
                layoutId = R.layout.list_item_mapline_mid_bus;

                break;
            case 3:
                layoutId = R.layout.list_item_mapline_mid_bus;

                break;
            default:
                layoutId = R.layout.list_item_mapline_bottom_end;
                break;
        }

        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // Three items give 0, 1, 4. Two items give only start and end. A single item is a start
        // row, because position 0 is checked first.
        return position == 0 ? 0 : position >= items.size() - 1 ? 4 : 1;
    }

    @Override
    protected MultiTypeViewHolderFactory<ListItemMapLineDriveModel> createViewHolder(View root, int viewType) {

        MultiTypeViewHolderFactory<ListItemMapLineDriveModel> holder;
        switch (viewType) {
            case 0:
                holder = new ViewHolderStart(root);
                break;
            case 1:
                holder = new ViewHolderWalking(root);
                break;
            case 2:
                holder = new ViewHolderBus(root);
                break;
            case 3:
                holder = new ViewHolderSubway(root);
                break;

            default:
                holder = new ViewHolderEnd(root);
                break;
        }

        return holder;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only rows strictly between the first and the last are enabled.
        return position == 0 ? false : position >= items.size() - 1 ? false : true;
    }

    static class ViewHolderStart implements MultiTypeViewHolderFactory<ListItemMapLineDriveModel> {
        TextView routeText;
        View itemView;

        public ViewHolderStart(View root) {
            // The root is kept so bind can reach its resources for the fixed start string.
            this.itemView = root;

            BK.bind(this, root);

            routeText = (TextView) BK.findView(root, R.id.route_tv);

        }

        @Override
        public void bind(ListItemMapLineDriveModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            routeText.setText(itemView.getResources().getString(R.string.baidu_route_line_start));
        }
    }

    static class ViewHolderWalking implements MultiTypeViewHolderFactory<ListItemMapLineDriveModel> {
        TextView routeText;
        ImageView locationImage;

        public ViewHolderWalking(View root) {
            BK.bind(this, root);

            routeText = (TextView) BK.findView(root, R.id.route_tv);

            locationImage = (ImageView) BK.findView(root, R.id.img_location);
        }

        @Override
        public void bind(ListItemMapLineDriveModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            routeText.setText(data.step.getInstructions());

            // Both branches run on every bind, so a reused row never keeps the marker from an
            // earlier step.
            if (data.currentSelect) {
                ViewUtils.setGone(locationImage, false);
            } else {
                ViewUtils.setGone(locationImage, true);
            }
        }
    }

    static class ViewHolderBus implements MultiTypeViewHolderFactory<ListItemMapLineDriveModel> {
        TextView routeText;
        TextView busText;

        public ViewHolderBus(View root) {
            BK.bind(this, root);

            routeText = (TextView) BK.findView(root, R.id.route_tv);
            busText = (TextView) BK.findView(root, R.id.bus_tv);

        }

        @Override
        public void bind(ListItemMapLineDriveModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            routeText.setText(data.step.getInstructions());
        }
    }

    static class ViewHolderSubway implements MultiTypeViewHolderFactory<ListItemMapLineDriveModel> {
        TextView routeText;

        public ViewHolderSubway(View root) {
            BK.bind(this, root);

            routeText = (TextView) BK.findView(root, R.id.route_tv);
        }

        @Override
        public void bind(ListItemMapLineDriveModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            routeText.setText(data.step.getInstructions());
        }
    }

    static class ViewHolderEnd implements MultiTypeViewHolderFactory<ListItemMapLineDriveModel> {
        TextView routeText;
        View itemView;

        public ViewHolderEnd(View root) {
            BK.bind(this, root);

            this.itemView = root;

            routeText = (TextView) BK.findView(root, R.id.route_tv);
        }

        @Override
        public void bind(ListItemMapLineDriveModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            // The data is ignored; the row always shows the fixed end string.
            routeText.setText(itemView.getResources().getString(R.string.baidu_route_line_end));
        }
    }

}
