/*
 * Lists doctors in rows of name, gender and title taken from ListItemRegisterDoctorModel.
 * FactoryAdapter uses getLayoutId and createViewHolder to build each row, and the holder's bind
 * copies the three fields into their text views as given. The class declares Filterable, but
 * getFilter returns null.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRegisterScheduleAdapter extends FactoryAdapter<ListItemRegisterDoctorModel> implements Filterable {

    public ListItemRegisterScheduleAdapter(Context context, List<ListItemRegisterDoctorModel> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemRegisterDoctorModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_register_doctors;
    }

    class ViewHolder implements ViewHolderFactory<ListItemRegisterDoctorModel> {

        TextView name;
        TextView gender;
        TextView positon;

        public ViewHolder(View convertView) {
            name = BK.findView(convertView, R.id.doctor_name);
            gender = BK.findView(convertView, R.id.doctor_gender);
            positon = BK.findView(convertView, R.id.doctor_position);
        }

        @Override
        public void bind(final ListItemRegisterDoctorModel item, int position, FactoryAdapter<ListItemRegisterDoctorModel> adapter) {
            name.setText(item.doct_name);
            gender.setText(item.sex);
            positon.setText(item.title);
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning true for every position makes every row, whatever its data, enabled for clicks
        // and selection in the list.
        return true;
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
