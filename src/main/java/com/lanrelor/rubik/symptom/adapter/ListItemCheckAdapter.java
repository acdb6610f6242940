/*
 * Lists a question's answer options as rows with a checkbox-style view. A tap flips the option's
 * own checked flag, posts a CheckEvent with its id and new state on the bus, and redraws the
 * tapped row straight away. The checked state lives in the item objects, not in the views.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.symptom.R;
import com.lanrelor.rubik.symptom.event.CheckEvent;
import com.lanrelor.rubik.symptom.model.ListItemQuestionItem;
import com.pelvofen.widget.fonts.CheckableFontTextView;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemCheckAdapter extends FactoryAdapter<ListItemQuestionItem> {

    class ViewHolder extends ViewHolderFactoryAdapter<ListItemQuestionItem> {

        TextView titleText;

        CheckableFontTextView checkBox;

        public ViewHolder(View v) {
            titleText = BK.findView(v, R.id.list_item_check_text);
            checkBox = BK.findView(v, R.id.list_item_check);
        }

        @Override
        public void bindItem(ListItemQuestionItem item) {
            titleText.setText(item.text);
            if (item.checked) {
                checkBox.setEnabled(false);
            } else {
                checkBox.setEnabled(true);
            }
        }

    }

    @Override
    protected ViewHolderFactory<ListItemQuestionItem> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public ListItemCheckAdapter(Context c, List<ListItemQuestionItem> data) {
        super(c, data);
    }

    /**
     * Binding a fresh holder to the tapped view updates just that row without notifying the
     * adapter.
     */
    public void onItemToggled(int position, View view) {
        ListItemQuestionItem item = getItem(position);
        // Example: an unchecked item becomes checked and CheckEvent(id, true) is posted; a second
        // tap posts CheckEvent(id, false).
        item.checked = !item.checked;
        BusProvider.getInstance().post(new CheckEvent(item.id, item.checked));
        new ViewHolder(view).bindItem(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_check;
    }
}
