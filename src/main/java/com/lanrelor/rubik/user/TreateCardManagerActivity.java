/*
 * Lists the user's treatment cards and, depending on the intent action it was started with, uses a
 * tapped card for another flow. GetTreateCardListTask refills the list on every onStart, and its
 * result reaches onLoadFinish, which builds a new adapter. For "select_treate_card",
 * "register_today" and "select_card_goto_payin", a tap writes the card's name, patient id, id card
 * and phone to AppConfig under the c_ keys before returning or moving on. A long press stores the
 * row position in lastPositon, confirms, and starts TreateCardUnbindTask; onUnbindSuccess later
 * removes that same row. fixListHeight runs after each change so every row is laid out at full
 * height.
 */
package com.lanrelor.rubik.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.user.adapter.ListItemTreatCardAdapter;
import com.lanrelor.rubik.user.task.TreateCardUnbindTask;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.tasks.GetTreateCardListTask;
import zj.health.patient.utils.Toaster;

/**
 * 就诊卡管理
 */
public class TreateCardManagerActivity extends BaseLoadViewActivity<List<TreateCardModel>> implements View.OnClickListener {

    private TextView tipView;
    /**
     * Position of the row last long-pressed. onUnbindSuccess removes the row at this index, so the
     * list must not be reloaded between the confirmation and the success callback.
     */
    private int lastPositon;
    private ListView cardList;
    private Button addButton;
    /**
     * Null when started without an action, as UserCenterActivity does with its explicit intent. In
     * that case a tap matches no branch and does nothing.
     */
    private String action = null;
    /**
     * Stays null until the first non-empty load, so onUnbindSuccess and the item listeners only
     * work once cards have been shown.
     */
    private ListItemTreatCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_manager);

        action = getIntent().getAction();
        new HeaderView(this).setTitle(R.string.treate_card_manager);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the list each time the screen comes
        // back into view, for example after returning from TreateCardBindWithPhoneActivity.
        new GetTreateCardListTask(this, this).start();
    }

    private void initViews() {
        tipView = BK.findView(this, R.id.treate_tip);
        cardList = BK.findView(this, R.id.treat_card_list);
        addButton = BK.findView(this, R.id.add_btn);
        addButton.setOnClickListener(this);
        cardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // The constant is on the left so a null action simply fails every comparison.
                if ("select_treate_card".equals(action)) {
                    Intent intent = new Intent();
                    // The card goes back to the caller under the "data" extra, cast to Parcelable
                    // for the intent. setResult comes before finish so the caller receives
                    // RESULT_OK.
                    intent.putExtra("data", (Parcelable) adapter.getItem(position));
                    setResult(RESULT_OK, intent);
                    // All three branches write the same four c_ values, so whichever flow follows
                    // reads the card chosen here.
                    AppConfig config = AppConfig.getInstance(getApplicationContext());
                    config.putValue("c_name", ((TreateCardModel) adapter.getItem(position)).name);
                    config.putValue("c_t_card",(((TreateCardModel) adapter.getItem(position)).patient_id));
                    config.putValue("c_id_card",(((TreateCardModel) adapter.getItem(position)).idCard));
                    config.putValue("c_phone",((TreateCardModel) adapter.getItem(position)).phone);
                    finish();
                }
                else if("register_today".equals(action)) {
                    // Unlike the select branch, this one does not call finish, so pressing back
                    // from the opened screen returns to the card list.
                    Intent intent = new Intent();
                    intent.setClassName(TreateCardManagerActivity.this, "com.lanrelor.rubik.registration.RegisterDepartListActivity");
                    intent.putExtra("type", "t");
                    AppConfig config = AppConfig.getInstance(getApplicationContext());
                    config.putValue("c_name", ((TreateCardModel) adapter.getItem(position)).name);
                    config.putValue("c_t_card",(((TreateCardModel) adapter.getItem(position)).patient_id));
                    config.putValue("c_id_card",(((TreateCardModel) adapter.getItem(position)).idCard));
                    config.putValue("c_phone",((TreateCardModel) adapter.getItem(position)).phone);
                    startActivity(intent);
                }
                else if("select_card_goto_payin".equals(action)) {
                    Intent intent = new Intent();
                    intent.setClassName(TreateCardManagerActivity.this, "com.lanrelor.rubik.payin.PayInListActivity");
                    AppConfig config = AppConfig.getInstance(getApplicationContext());
                    config.putValue("c_name", ((TreateCardModel) adapter.getItem(position)).name);
                    config.putValue("c_t_card",(((TreateCardModel) adapter.getItem(position)).patient_id));
                    config.putValue("c_id_card",(((TreateCardModel) adapter.getItem(position)).idCard));
                    config.putValue("c_phone",((TreateCardModel) adapter.getItem(position)).phone);
                    startActivity(intent);
                }
            }
        });

        cardList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // The position is saved before the dialog opens because the dialog callback only
                // receives the model, not the index.
                lastPositon = position;
                showUnbindDialog((TreateCardModel) adapter.getItem(position));
                // Returning true consumes the long press, so onItemClick is not also fired for the
                // same touch.
                return true;
            }

        });
    }

    @Override
    protected int getLoadViewId() {
        return R.id.loading_view;
    }

    @Override
    protected int getContentViewId() {
        return R.id.content_view;
    }

    @Override
    public void onLoadFinish(List<TreateCardModel> data) {
        // Null and empty results are handled alike. The adapter is left untouched here, so an
        // earlier adapter can stay attached to the hidden list.
        if (data == null || data.size() == 0) {
            tipView.setVisibility(View.VISIBLE);
            cardList.setVisibility(View.GONE);
        }
        else {
            tipView.setVisibility(View.GONE);
            cardList.setVisibility(View.VISIBLE);
            adapter = new ListItemTreatCardAdapter(this, data);
            cardList.setAdapter(adapter);
            // This must come after setAdapter because fixListHeight reads the adapter from the
            // ListView.
            fixListHeight(cardList);
        }
    }
    
    /**
     * 解绑成功，移除界面数据，
     * 调整当前ListView高度
     */
    public void onUnbindSuccess(Integer result) {
        Toaster.showLongToast(this, R.string.tip_unbind_success);
        // Removes the row index saved on long press rather than looking up the card by id.
        adapter.removeItem(lastPositon);
        // Re-measured because the list now has one row fewer.
        fixListHeight(cardList);
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_btn) {
            if (isCardLimitReached()) {
                Toaster.showToast(this, R.string.tip_max_4_cards);
            } else {
                startActivity(new Intent(this, TreateCardBindWithPhoneActivity.class));
            }
        }
    }

    /**
     * 卡列表里的卡>=4张，返回True
     */
    private boolean isCardLimitReached() {
        // getChildCount counts the row views the ListView currently holds, not the adapter's
        // entries. With four rows laid out it returns 4, and the add button shows the limit toast
        // instead of opening the bind screen.
        return cardList.getChildCount() >= 4;
    }
    
    /**
     * 解绑确认对话框
     */
    private void showUnbindDialog(final TreateCardModel model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.tip_unbind);
        builder.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                TreateCardUnbindTask task = new TreateCardUnbindTask(
                        TreateCardManagerActivity.this,
                        TreateCardManagerActivity.this);
                // Only the card's id is sent. The model is captured by the final parameter, so
                // later changes to lastPositon do not affect it.
                task.setParams(model.id);
                task.start();
                // The dialog closes as soon as the task starts. Success is handled later in
                // onUnbindSuccess.
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    
    /**
     * 调整ListView的高度，使之完整展示
     */
    private void fixListHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int height = 0;
        // Each row is built anew with a null convertView and measured with UNSPECIFIED in both
        // directions, so it reports its natural height, whatever the list's current size.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, listView);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The row heights are added to the gaps between rows, which number one fewer than the
        // rows. For example, three rows of 120 px with 2 px dividers give 360 + 2 × 2 = 364 px.
        params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
