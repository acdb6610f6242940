/*
 * Shows one row per doctor: name, department, and morning and afternoon appointment counts. A
 * count cell is highlighted when its value is not "0", and tapping it passes the row's model back
 * to the owning activity with slot 1 for the morning or 2 for the afternoon. The activity
 * reference ac is needed both for the highlight colour and for the tap callback, so it must not be
 * null when rows are bound or tapped.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.ToDayDoctorScheduleActivity;
import com.lanrelor.rubik.registration.model.ToDayDoctorScheduleModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemBookShceduleAdapter extends FactoryAdapter<ToDayDoctorScheduleModel> {

    public ToDayDoctorScheduleActivity ac;

    public ListItemBookShceduleAdapter(Context context, List<ToDayDoctorScheduleModel> datas, ToDayDoctorScheduleActivity ac) {
        super(context, datas);
        this.ac = ac;
    }

    @Override
    protected ViewHolderFactory<ToDayDoctorScheduleModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_register_doctor_schedule;
    }

    /**
     * Turns a count string into an int for the tap checks. Integer.parseInt throws
     * NumberFormatException for null, empty, non-numeric or out-of-range input, and each of these
     * becomes 0. So "3" gives 3, "abc" gives 0, and "99999999999" gives 0.
     */
    private static int parseCount(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    class ViewHolder implements ViewHolderFactory<ToDayDoctorScheduleModel> {

        TextView item1;
        TextView item2;
        TextView item3;
        TextView item4;
        /**
         * Backgrounds as inflated, saved before any bind changes them. A recycled view may still
         * carry the highlight colour from an earlier row, and these saved drawables are what put
         * the original background back.
         */
        Drawable item3Bg;
        Drawable item4Bg;


        public ViewHolder(View convertView) {
            item1 = BK.findView(convertView, R.id.item1);
            item2 = BK.findView(convertView, R.id.item2);
            item3 = BK.findView(convertView, R.id.item3);
            item4 = BK.findView(convertView, R.id.item4);
            item3Bg = item3.getBackground();
            item4Bg = item4.getBackground();

        }

        @Override
        public void bind(final ToDayDoctorScheduleModel item, int position, FactoryAdapter<ToDayDoctorScheduleModel> adapter) {
            item1.setText(item.BookDoctorName);
            item2.setText(item.deptName);
            item3.setText(item.amAppoNum);
            item4.setText(item.pmAppoNum);

            // The highlight test compares the raw string with "0". Any other value, including
            // null, gets the highlight colour.
            if (!"0".equals(item.amAppoNum)){

                item3.setBackgroundColor(ac.getResources().getColor(R.color.res_color_type_left_select));

            } else {
                // Without this restore, a recycled cell that was highlighted for an earlier row
                // would stay highlighted for a row whose count is "0".
                item3.setBackgroundDrawable(item3Bg);
            }

            if (!"0".equals(item.pmAppoNum)){

                item4.setBackgroundColor(ac.getResources().getColor(R.color.res_color_type_left_select));

            } else {
                item4.setBackgroundDrawable(item4Bg);
            }

            // Each bind installs a new listener, which replaces the one set for an earlier row.
            // That way the captured item is always the row now shown in this recycled view.
            item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count must parse as a decimal integer. A null or non-numeric value
                    // is treated as zero when the cell is tapped.
                    if (parseCount(item.amAppoNum)>0){
                        ac.handlerClick(item,1);
                    }

                }
            });

            item4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as the morning cell, but it reports slot 2 to the activity.
                    if (parseCount(item.pmAppoNum)>0){
                        ac.handlerClick(item,2);
                    }

                }
            });


        }
    }
}
