/*
 * FactoryAdapter subclass for doctor rows. getLayoutId names the row layout, and createViewHolder
 * wraps each row in a holder whose bind fills name, title, speciality and photo from one
 * ListItemDoctor.
 */
package com.lanrelor.rubik.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.doctor.R;
import com.lanrelor.rubik.doctor.model.ListItemDoctor;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;
import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.utils.Utils;

/**
 * Doctor rows: photo (through the image cache), name, title and speciality.
 */
public class ListItemDoctorAdapter extends FactoryAdapter<ListItemDoctor> {

    public ListItemDoctorAdapter(Context context, List<ListItemDoctor> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<ListItemDoctor> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_doctor;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemDoctor> {
        NetworkedCacheableImageView photo;
        /**
         * position holds the doctor's title and goodAt the speciality.
         */
        TextView name, position, goodAt;

        ViewHolder(View view) {
            photo = (NetworkedCacheableImageView) BK.findView(view, R.id.doctor_photo);
            name = (TextView) BK.findView(view, R.id.doctor_name);
            position = (TextView) BK.findView(view, R.id.doctor_position);
            goodAt = (TextView) BK.findView(view, R.id.doctor_good_at);
        }

        @Override
        public void bind(ListItemDoctor item, int position, FactoryAdapter<ListItemDoctor> adapter) {
            name.setText(item.name);
            // this. is needed because the row-index parameter named position shadows the field.
            this.position.setText(item.position);
            goodAt.setText(item.goodAt);
            // The default drawable is resolved from the theme attribute bg_default_doctor against
            // the photo view, so each theme can give its own.
            photo.loadImage(item.photo, new PicassoBitmapOptions(photo)
                    .b(Utils.resolveAttrResourceId(photo, R.attr.bg_default_doctor)), null);
        }
    }
}
