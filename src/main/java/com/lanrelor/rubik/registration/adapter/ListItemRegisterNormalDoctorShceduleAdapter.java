/*
 * Shows departments with a fee for ToDayDoctorScheduleModel items. Each row shows the department
 * name, the model's sxw value as given, and a fee line built from itemAmt. FactoryAdapter supplies
 * the data list, calls createViewHolder for each inflated list_item_depart_fee view, and calls
 * bind to fill it.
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

public class ListItemRegisterNormalDoctorShceduleAdapter extends FactoryAdapter<ToDayDoctorScheduleModel> {

    /**
     * Activity kept from the constructor. The binding code here does not read it.
     */
    public ToDayDoctorScheduleActivity ac;

    public ListItemRegisterNormalDoctorShceduleAdapter(Context context, List<ToDayDoctorScheduleModel> datas, ToDayDoctorScheduleActivity ac) {
        super(context, datas);
        this.ac = ac;
    }

    @Override
    protected ViewHolderFactory<ToDayDoctorScheduleModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_depart_fee;
    }

    class ViewHolder implements ViewHolderFactory<ToDayDoctorScheduleModel> {

        TextView depart;
        TextView sxw;
        TextView fee;

        public ViewHolder(View convertView) {
            depart = BK.findView(convertView, R.id.depart);
            sxw = BK.findView(convertView, R.id.sxw);
            fee = BK.findView(convertView, R.id.fee);
        }

        @Override
        public void bind(final ToDayDoctorScheduleModel item, int position, FactoryAdapter<ToDayDoctorScheduleModel> adapter) {

            depart.setText(item.deptName);
            sxw.setText(item.sxw);

            // The fee gets a fixed label in front and the yuan sign after. An itemAmt of "15"
            // shows as "费用:15元", and a null amount shows "null" in its place.
            fee.setText("费用:" + item.itemAmt + "元");
        }
    }
}
