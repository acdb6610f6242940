/*
 * Loads and lists the schedule of one doctor in one department, then hands a chosen schedule to
 * the registration screen. The doctor and department values arrive as intent extras, under the
 * keys RegisterDoctorListActivity writes, or from saved state. doctorId and dept_id are the
 * parameters of the schedule task. onLoadFinish binds the result, and a tap forwards the chosen
 * schedule with the doctor's name, title and department name.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterDoctorShceduleAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.task.RegisterDoctorScheduleTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class RegisterDoctorScheduleActivity extends BaseLoadViewActivity<ArrayList<ListItemRegisterDoctorSchedule>> implements
        AdapterView.OnItemClickListener {
    ListView list;
    TextView emptyView;
    TextView item1;
    TextView item2;
    private ListItemRegisterDoctorShceduleAdapter adapter;
    String doctorId;
    String doctorName;
    String doctorPosition;
    String dept_id;
    String deptName;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_doctor_schedule);
        list = (ListView) BK.findView(this, R.id.list_view);
        emptyView = (TextView) BK.findView(this, R.id.emptyview);
        emptyView.setText(R.string.tip_no_searh_result);
        item1 = (TextView) BK.findView(this, R.id.item1);
        item2 = (TextView) BK.findView(this, R.id.item2);
        new HeaderView(this).setTitle(R.string.register_doctor_schedule);
        list.setOnItemClickListener(this);
        if (savedInstanceState == null) {
            doctorId = getIntent().getStringExtra("doctorId");
            doctorName = getIntent().getStringExtra("doctorName");
            doctorPosition = getIntent().getStringExtra("doctorPosition");
            dept_id = getIntent().getStringExtra("dept_id");
            deptName = getIntent().getStringExtra("deptName");
            // item1 shows the doctor's name and the department name separated by three spaces, and
            // item2 shows the title.
            item1.setText(doctorName + "   " + deptName);
            item2.setText(doctorPosition);
        } else {
            // Icepick restores its annotated fields first, and the explicit getString calls then
            // fill the five plain fields saved in onSaveInstanceState.
            Bundles.restoreInstanceState(this, savedInstanceState);
            doctorId = savedInstanceState.getString("doctorId");
            doctorName = savedInstanceState.getString("doctorName");
            doctorPosition = savedInstanceState.getString("doctorPosition");
            dept_id = savedInstanceState.getString("dept_id");
            deptName = savedInstanceState.getString("deptName");
        }
        // The task needs doctorId and dept_id from the branches above, so it is started only after
        // both are set.
        RegisterDoctorScheduleTask task = new RegisterDoctorScheduleTask(this, this);
        task.setParams(doctorId, dept_id);
        task.requestIndex();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("doctorId", doctorId);
        outState.putString("doctorName", doctorName);
        outState.putString("doctorPosition", doctorPosition);
        outState.putString("dept_id", dept_id);
        outState.putString("deptName", deptName);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.register_doctor_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.list_view;
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemRegisterDoctorSchedule> t) {
        adapter = new ListItemRegisterDoctorShceduleAdapter(this, t);
        list.setAdapter(adapter);
        // A null or empty result still gets an adapter, but the no-result tip is shown instead of
        // an empty list.
        if (t == null || t.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the adapter directly. The list has no header rows added here, so the position
        // maps straight to an adapter item.
        ListItemRegisterDoctorSchedule schedule = adapter.getItem(position);
        Intent intent = new Intent(this, RegisterWithBoundTreatecardActivity.class);
        intent.putExtra("doctorName", doctorName);
        intent.putExtra("doctorPosition", doctorPosition);
        intent.putExtra("deptName", deptName);
        intent.putExtra("schedule", schedule);
        startActivity(intent);
    }
}
