/*
 * Renders ToDayDoctorScheduleModel rows as department, sxw and fee, using the same
 * list_item_depart_fee layout and the same binding as the normal-schedule adapter. FactoryAdapter
 * gets the layout from getLayoutId and a holder from createViewHolder, and bind copies three
 * values into the row.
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

public class ListItemRegisterProDoctorShceduleAdapter extends FactoryAdapter<ToDayDoctorScheduleModel> {

    /**
     * Activity reference given by the creator. None of the row binding uses it.
     */
    public ToDayDoctorScheduleActivity ac;

    public ListItemRegisterProDoctorShceduleAdapter(Context context, List<ToDayDoctorScheduleModel> datas, ToDayDoctorScheduleActivity ac) {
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
            // The amount is concatenated between a fixed label and the yuan sign. An itemAmt of
            // "30" shows "费用:30元", and a null amount prints "null".
            fee.setText("费用:" + item.itemAmt + "元");
        }
    }
}
