/*
 * Fills list rows from ToDayDoctorScheduleModel entries as a key and value pair: the department
 * name is the key, and the date and price are the value. FactoryAdapter calls the two overrides to
 * get the row layout and a holder for each row view, then calls the holder's bind once for each
 * item shown.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.ToDayDoctorScheduleActivity;
import com.lanrelor.rubik.registration.model.ToDayDoctorScheduleModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemBookDoctorShceduleAdapter extends FactoryAdapter<ToDayDoctorScheduleModel> {

    /**
     * Activity reference passed in by the caller and kept on the adapter. The row binding below
     * does not read it.
     */
    public ToDayDoctorScheduleActivity ac;

    public ListItemBookDoctorShceduleAdapter(Context context, List<ToDayDoctorScheduleModel> datas, ToDayDoctorScheduleActivity ac) {
        super(context, datas);
        this.ac = ac;
    }

    @Override
    protected ViewHolderFactory<ToDayDoctorScheduleModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_key_value;
    }

    class ViewHolder implements ViewHolderFactory<ToDayDoctorScheduleModel> {

        TextView item1;
        TextView item2;

        public ViewHolder(View convertView) {
            item1 = BK.findView(convertView, R.id.key);
            item2 = BK.findView(convertView, R.id.value);

        }

        @Override
        public void bind(final ToDayDoctorScheduleModel item, int position, FactoryAdapter<ToDayDoctorScheduleModel> adapter) {
            item1.setText(item.deptName);
            // The value is the date, four spaces, then the price with the yuan sign. A price of 12
            // gives date + "    12元", and a null price prints as "null" because of Java string
            // concatenation.
            item2.setText(item.date + "    " + item.price + "元");
        }
    }
}
