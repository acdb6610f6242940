/*
 * Binds assay summary rows, where each AssayListItemMode shows its sample name and send time. It
 * reuses the list_item_report_examination layout through that layout's check_name and check_date
 * views.
 */
package com.lanrelor.rubik.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.AssayListItemMode;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemReportAssayAdapter extends FactoryAdapter<AssayListItemMode> {
    public ListItemReportAssayAdapter(Context context, List<AssayListItemMode> datas) {
        super(context, datas);
    }

    private String card;

    public void setCard(String card) {
        this.card = card;
    }

    @Override
    protected ViewHolderFactory<AssayListItemMode> createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_report_examination;
    }

    class ViewHolder implements ViewHolderFactory<AssayListItemMode> {
        TextView name;
        TextView date;

        /**
         * The two text views are looked up once per holder, so bind only has to set text.
         */
        public ViewHolder(View v){
            name = BK.findView(v, R.id.check_name);
            date = BK.findView(v, R.id.check_date);
        }

        @Override
        public void bind(AssayListItemMode item, int position, FactoryAdapter<AssayListItemMode> adapter) {
            // sample holds the JSON "sample_name" value and send_time holds the "send_time" value,
            // both filled by AssayListItemMode's constructor.
            name.setText(item.sample);
            date.setText(item.send_time);
        }
    }
}
