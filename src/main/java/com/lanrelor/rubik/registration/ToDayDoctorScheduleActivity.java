/*
 * Lists a department's doctor schedules and runs in one of three modes chosen by the intent
 * action: booking, normal registration, or any other action, which uses the expert-registration
 * adapter. Department and date come from the intent extras, or from saved state after recreation.
 * A ToDayRegisterDoctorScheduleTask sends a type flag of "0" in normal mode and "1" otherwise, and
 * onLoadFinish picks the matching adapter. A row click opens ToDayRegisterActivity in every mode.
 * handlerClick opens BookConfirmActivity, but only in booking mode.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.ListItemBookShceduleAdapter;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterNormalDoctorShceduleAdapter;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterProDoctorShceduleAdapter;
import com.lanrelor.rubik.registration.model.ToDayDoctorScheduleModel;
import com.lanrelor.rubik.registration.task.ToDayRegisterDoctorScheduleTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * 当天门诊信息
 */
public class ToDayDoctorScheduleActivity extends BaseLoadViewActivity<ArrayList<ToDayDoctorScheduleModel>> implements AdapterView.OnItemClickListener {
    String dept_code;
    String dept_name;
    TextView emptyView;
    ListView list;
    LinearLayout ll;
    /**
     * When empty, the title shows the department name and each forwarded date falls back to the
     * row's own date.
     */
    String date;
    /**
     * Taken from the intent, not from saved state. It must be non-null, because later code calls
     * action.equals on it.
     */
    String action;

    private ListItemRegisterNormalDoctorShceduleAdapter RegisterNormaladapter;
    private ListItemRegisterProDoctorShceduleAdapter RegisterProadapter;
    private ListItemBookShceduleAdapter Bookadapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_register_doctor_schedule);
        list = BK.findView(this, R.id.list_view);
        emptyView = BK.findView(this, R.id.emptyview);
        emptyView.setText(R.string.tip_no_searh_result);
        ll = BK.findView(this, R.id.ll);
        list.setOnItemClickListener(this);
        if (savedInstanceState == null) {
            dept_code = getIntent().getStringExtra("dept_code");
            dept_name = getIntent().getStringExtra("dept_name");
            date = getIntent().getStringExtra("date");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            dept_code = savedInstanceState.getString("dept_code");
            dept_name = savedInstanceState.getString("dept_name");
            date = savedInstanceState.getString("date");
        }
        // An empty or null date gives a title with the department name. Any date gives the fixed
        // booking title.
        if (TextUtils.isEmpty(date)) {
            new HeaderView(this).setTitle(dept_name);
        } else {
            new HeaderView(this).setTitle(getString(R.string.Book_doctor_schedule_title));
        }
        action = this.getIntent().getAction();

        // The ll layout is shown only in booking mode.
        if (!RegisterNoteActivity.BookAction.equals(action)) {
            ll.setVisibility(View.GONE);
        }


        ToDayRegisterDoctorScheduleTask task = new ToDayRegisterDoctorScheduleTask(this, this, date);
        // Only the normal-registration action sends "0". The booking action and every other action
        // send "1".
        task.setParams(dept_code, dept_code, action.equals(RegisterNoteActivity.RegisterNormalAction) ? "0" : "1");
        task.requestIndex();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("dept_code", dept_code);
        outState.putString("dept_name", dept_name);
        outState.putString("date", date);
    }

    /**
     * These ids tell the base class which views are the loading indicator and the content.
     */
    @Override
    protected int getLoadViewId() {
        return R.id.register_doctor_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.list_view;
    }

    @Override
    public void onLoadFinish(ArrayList<ToDayDoctorScheduleModel> items) {
        // Each adapter is given this activity as its third argument. An unknown action falls
        // through to the expert adapter.
        if (action.equals(RegisterNoteActivity.BookAction)) {
            Bookadapter = new ListItemBookShceduleAdapter(this, items, this);
            list.setAdapter(Bookadapter);
        } else if (action.equals(RegisterNoteActivity.RegisterNormalAction)) {
            RegisterNormaladapter = new ListItemRegisterNormalDoctorShceduleAdapter(this, items, this);
            list.setAdapter(RegisterNormaladapter);
        } else {
            RegisterProadapter = new ListItemRegisterProDoctorShceduleAdapter(this, items, this);
            list.setAdapter(RegisterProadapter);
        }
        // The adapter is set before this check, so a null or empty result still replaces the old
        // adapter, and then the empty view appears.
        if (items == null || items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing outside booking mode. The flag is passed on unchanged, and the date uses the
     * same fallback as row clicks.
     */
    public void handlerClick(ToDayDoctorScheduleModel model, int flag) {
        if (action.equals(RegisterNoteActivity.BookAction)) {
            Intent intent = new Intent(ToDayDoctorScheduleActivity.this, BookConfirmActivity.class);
            intent.putExtra("doctorName", "");
            intent.setAction(action);
            intent.putExtra("deptName", dept_name);
            intent.putExtra("schedule", model);
            intent.putExtra("flag", flag);
            intent.putExtra("date", TextUtils.isEmpty(date) ? model.date : date);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row model is read through the list, so it matches whatever adapter is currently set.
        ToDayDoctorScheduleModel model = (ToDayDoctorScheduleModel) list.getItemAtPosition(position);
        Intent intent = new Intent(ToDayDoctorScheduleActivity.this, ToDayRegisterActivity.class);
        intent.putExtra("doctorName", "");
        intent.putExtra("deptName", dept_name);
        intent.putExtra("schedule", model);

        // The flag is 1 when sxw is exactly "上午" (morning) and 2 for any other value, including
        // null. For example, "下午" gives 2.
        intent.putExtra("flag", "上午".equals(model.sxw) ? 1 : 2);
        intent.putExtra("date", TextUtils.isEmpty(date) ? model.date : date);
        // The incoming action is passed on, so the next screen sees the same mode.
        intent.setAction(action);

        startActivity(intent);
    }
}
