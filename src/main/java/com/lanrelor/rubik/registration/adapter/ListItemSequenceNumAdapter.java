/*
 * Renders appointment queue entries as list rows, each showing a queue number, a department line
 * and a doctor line. getLayoutId supplies the row layout, createViewHolder wraps each row view in
 * a ViewHolder, and bind fills the three TextViews from one SequenceNumModel.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.SequenceNumModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemSequenceNumAdapter extends FactoryAdapter<SequenceNumModel> {

    public ListItemSequenceNumAdapter(Context context, List<SequenceNumModel> datas) {
        super(context, datas);
        // The context is kept so the inner ViewHolder can load string resources in bind.
        this.mContext = context;
    }

    private Context mContext;

    @Override
    protected ViewHolderFactory<SequenceNumModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder implements ViewHolderFactory<SequenceNumModel> {
        public ViewHolder(View view) {
            sequence = BK.findView(view, R.id.sequence_num);
            depart = BK.findView(view, R.id.dep_name);
            doctor = BK.findView(view, R.id.doc_name);
        }

        TextView sequence;
        TextView depart;
        TextView doctor;

        @Override
        public void bind(SequenceNumModel item, int position,
                         FactoryAdapter<SequenceNumModel> adapter) {
            sequence.setText(item.queue_no);
            // TextUtils.isEmpty treats null and "" alike. With doct_name "" and dept_name
            // "Cardiology", the department view shows the common-register tip and the doctor view
            // shows "Cardiology". Otherwise each name goes to its own view.
            if(TextUtils.isEmpty(item.doct_name)){
                depart.setText(mContext.getString(R.string.tip_common_register));
                doctor.setText(item.dept_name);
            }else {
                doctor.setText(item.doct_name);
                depart.setText(item.dept_name);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_sequence_num;
    }
}
