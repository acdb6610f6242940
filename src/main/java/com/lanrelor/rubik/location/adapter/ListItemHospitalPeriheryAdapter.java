/*
 * Single-layout adapter for nearby places, where each row shows a name, a formatted distance and
 * an address. The constructor reads the distance format string once and hands it to every
 * ViewHolder it creates. bindItem then fills the three TextViews from the model.
 */
package com.lanrelor.rubik.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;
import com.lanrelor.rubik.location_hbzy.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemHospitalPeriheryAdapter extends FactoryAdapter<ListItemHospitalPeriheryModel> {

    public ListItemHospitalPeriheryAdapter(Context context, List<ListItemHospitalPeriheryModel> items) {
        super(context, items);
        // Read once here, so binding never has to go back to resources for the format.
        distanceFormat = context.getString(R.string.baidu_distance);
    }

    private final String distanceFormat;

    @Override
    protected ViewHolderFactory<ListItemHospitalPeriheryModel> createViewHolder(View root) {
        return new ViewHolder(root, distanceFormat);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_hospital_perihery;
    }

    class ViewHolder extends ViewHolderFactoryAdapter<ListItemHospitalPeriheryModel> {
        TextView addressText;
        TextView distanceText;
        TextView nameText;
        private String distanceFormat;

        public ViewHolder(View root, String distanceFormat) {
            nameText = (TextView) root.findViewById(R.id.hospital_perihery_name);
            distanceText = (TextView) root.findViewById(R.id.hospital_perihery_distance);
            addressText = (TextView) root.findViewById(R.id.hospital_perihery_address);

            this.distanceFormat = distanceFormat;
        }

        @Override
        public void bindItem(ListItemHospitalPeriheryModel data) {

            nameText.setText(data.name);

            // data.distance is the only format argument, so the resource needs one specifier that
            // accepts its type. With a format such as "%sm" and a distance of 350, the row reads
            // "350m". Formatting uses the default locale.
            distanceText.setText(String.format(distanceFormat, data.distance));

            addressText.setText(data.address);
        }
    }
}
