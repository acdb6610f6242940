/*
 * Adapter that shows a transit route as a list: a fixed start row, one row per route step, then a
 * fixed end row. getItemViewType picks a type from the position, and for middle rows from the step
 * type's name. getItemLayout and createViewHolder map that type to a layout and a holder. Step
 * holders show the instructions, and bus and subway rows also show the vehicle title. The location
 * marker appears only on the model flagged currentSelect. Only the step rows are enabled, using
 * the same position test as getItemViewType.
 */
package com.lanrelor.rubik.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.rubik.location.model.ListItemMapLineBusModel;
import com.lanrelor.rubik.location_hbzy.R;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;

public class ListItemMapLineBusAdapter extends MultiTypeFactoryAdapter<ListItemMapLineBusModel> {

    @Override
    public int getViewTypeCount() {
        // Covers types 0 to 4, which is exactly the range getItemViewType returns.
        return 5;
    }
    
    public ListItemMapLineBusAdapter(Context context, List<ListItemMapLineBusModel> items) {
        super(context, items);
    }

    @Override
    protected int getItemLayout(int viewType) {

        int layoutId;
        switch (viewType) {
            case 0:
                layoutId = R.layout.list_item_mapline_top_start;
                break;
            case 1:
                layoutId = R.layout.list_item_mapline_mid_walk;
                break;
            case 2:
                layoutId = R.layout.list_item_mapline_mid_bus;
                break;
            // Bus and subway rows share one layout and differ only in holder class.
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
        // Position tests come first, so the step is never read for the first or last row. With
        // five items, position 0 gives 0, position 4 gives 4, and positions 1 to 3 check the
        // step's enum name. "WAKLING" gives 1, "BUSLINE" gives 2, and any other name gives 3. In a
        // one-item list the only row is the start row, because position 0 is tested before the end
        // test.
        return position == 0 ? 0 : position >= items.size() - 1 ? 4
                : "WAKLING".equals(items.get(position).step.getStepType().name()) ? 1 : "BUSLINE".equals(items.get(position)
                .step.getStepType().name()) ? 2 : 3;
    }

    @Override
    protected MultiTypeViewHolderFactory<ListItemMapLineBusModel> createViewHolder(View root, int viewType) {

        MultiTypeViewHolderFactory<ListItemMapLineBusModel> holder;
        // Each holder must get the layout that getItemLayout returns for the same type, because it
        // looks up its views by id in that layout.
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
        // Same position rules as getItemViewType: for five items only positions 1 to 3 are
        // enabled.
        return  position == 0 ? false : position >= items.size() - 1 ? false : true;
    }


    static class ViewHolderStart implements MultiTypeViewHolderFactory<ListItemMapLineBusModel> {
        TextView routeText;
        View itemView;

        public ViewHolderStart(View root) {
            BK.bind(this, root);

            routeText = (TextView) BK.findView(root, R.id.route_tv);

            this.itemView = root;
        }

        @Override
        public void bind(ListItemMapLineBusModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            // The data is ignored; the row always shows a fixed start string, read through the
            // root view's resources.
            routeText.setText(itemView.getResources().getString(R.string.baidu_route_line_start));

        }
    }

    static class ViewHolderWalking implements MultiTypeViewHolderFactory<ListItemMapLineBusModel> {
        TextView routeText;
        ImageView locationImage;

        public ViewHolderWalking(View root) {
            BK.bind(this, root);

            routeText = (TextView) BK.findView(root, R.id.route_tv);

            locationImage = (ImageView) BK.findView(root, R.id.img_location);
        }

        @Override
        public void bind(ListItemMapLineBusModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            // currentSelect decides whether the location marker is shown or gone.
            routeText.setText(data.step.getInstructions());
            if (data.currentSelect) {
                ViewUtils.setGone(locationImage, false);
            } else {
                ViewUtils.setGone(locationImage, true);
            }
        }
    }

    static class ViewHolderBus implements MultiTypeViewHolderFactory<ListItemMapLineBusModel> {
        TextView routeText;
        TextView busText;
        ImageView locationImage;

        public ViewHolderBus(View root) {
            BK.bind(this, root);

            routeText = (TextView) BK.findView(root, R.id.route_tv);
            busText = (TextView) BK.findView(root, R.id.bus_tv);
            locationImage = (ImageView) BK.findView(root, R.id.img_location);

        }

        @Override
        public void bind(ListItemMapLineBusModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            routeText.setText(data.step.getInstructions());
            // getVehicleInfo() is dereferenced without a check, so every bus-type step needs
            // vehicle info.
            busText.setText(data.step.getVehicleInfo().getTitle());
            // Both branches are needed because a reused row may still show the marker from an item
            // it showed before.
            if (data.currentSelect) {
                ViewUtils.setGone(locationImage, false);
            } else {
                ViewUtils.setGone(locationImage, true);
            }
        }
    }

    static class ViewHolderSubway implements MultiTypeViewHolderFactory<ListItemMapLineBusModel> {
        TextView routeText;
        TextView busText;
        ImageView locationImage;

        public ViewHolderSubway(View root) {
            BK.bind(this, root);

            routeText = (TextView) BK.findView(root, R.id.route_tv);
            busText = (TextView) BK.findView(root, R.id.bus_tv);
            locationImage = (ImageView) BK.findView(root, R.id.img_location);

        }

        @Override
        public void bind(ListItemMapLineBusModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            routeText.setText(data.step.getInstructions());
            // As with bus rows, the step needs vehicle info here.
            busText.setText(data.step.getVehicleInfo().getTitle());

            if (data.currentSelect) {
                ViewUtils.setGone(locationImage, false);
            } else {
                ViewUtils.setGone(locationImage, true);
            }
        }
    }

    static class ViewHolderEnd implements MultiTypeViewHolderFactory<ListItemMapLineBusModel> {
        TextView routeText;
        View itemView;

        public ViewHolderEnd(View root) {

            BK.bind(this, root);

            routeText = (TextView) BK.findView(root, R.id.route_tv);
            this.itemView = root;

        }

        @Override
        public void bind(ListItemMapLineBusModel data, int position, MultiTypeFactoryAdapter<?> adapter) {
            // The data is ignored; the row always shows the fixed end string.
            routeText.setText(itemView.getResources().getString(R.string.baidu_route_line_end));
        }
    }

}
