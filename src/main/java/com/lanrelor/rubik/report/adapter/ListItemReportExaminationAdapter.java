/*
 * Binds examination summary rows, where each ExaminationListItemMode shows its item_name and
 * entry_date. It uses the list_item_report_examination layout, which ListItemReportAssayAdapter
 * also uses.
 */
package com.lanrelor.rubik.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.ExaminationListItemMode;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemReportExaminationAdapter extends FactoryAdapter<ExaminationListItemMode> {
    public ListItemReportExaminationAdapter(Context context, List<ExaminationListItemMode> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ExaminationListItemMode> createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_report_examination;
    }

    class ViewHolder implements ViewHolderFactory<ExaminationListItemMode> {
        TextView name;
        TextView date;

        public ViewHolder(View v){
            name = BK.findView(v, R.id.check_name);
            date = BK.findView(v, R.id.check_date);
        }

        @Override
        public void bind(ExaminationListItemMode item, int position, FactoryAdapter<ExaminationListItemMode> adapter) {
            // item_name comes from the JSON "check_name" key and entry_date from "check_time", so
            // these rows show a check's name and time.
            name.setText(item.item_name);
            date.setText(item.entry_date);
        }
    }
}
