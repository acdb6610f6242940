/*
 * Shows a doctor's schedule entries in a four-column row: date, time range, registration number
 * and visit cost. FactoryAdapter gets the row layout and a holder for each view from the
 * overrides, and bind copies the four model strings straight into the columns with no formatting.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRegisterDoctorShceduleAdapter extends FactoryAdapter<ListItemRegisterDoctorSchedule> {

    public ListItemRegisterDoctorShceduleAdapter(Context context, List<ListItemRegisterDoctorSchedule> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemRegisterDoctorSchedule> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        // This layout is also used by ListItemBookShceduleAdapter. The holder looks up the same
        // four ids, item1 to item4.
        return R.layout.list_item_register_doctor_schedule;
    }

    class ViewHolder implements ViewHolderFactory<ListItemRegisterDoctorSchedule> {

        TextView item1;
        TextView item2;
        TextView item3;
        TextView item4;

        public ViewHolder(View convertView) {
            item1 = BK.findView(convertView, R.id.item1);
            item2 = BK.findView(convertView, R.id.item2);
            item3 = BK.findView(convertView, R.id.item3);
            item4 = BK.findView(convertView, R.id.item4);
        }

        @Override
        public void bind(final ListItemRegisterDoctorSchedule item, int position, FactoryAdapter<ListItemRegisterDoctorSchedule> adapter) {
            item1.setText(item.pre_date);
            item2.setText(item.time_range);
            item3.setText(item.reg_no);
            item4.setText(item.visit_cost);
        }
    }
}
