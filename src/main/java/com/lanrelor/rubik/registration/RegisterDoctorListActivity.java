/*
 * Shows the doctors of one department, loaded by ListRegisterSchedulesTask from the department
 * code and name passed in the intent, and lets the user filter them by name. onCreate reads the
 * inputs, sets the header title and starts the task. onLoadFinish stores the result in a static
 * list and binds it, and each search rebuilds the adapter from a filtered copy of that list.
 * Tapping a doctor opens one of two schedule screens, chosen by the type extra, and passes along
 * the doctor's id, department id, name and title.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterScheduleAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;
import com.lanrelor.rubik.registration.model.RegisterInfoModel;
import com.lanrelor.rubik.registration.task.ListRegisterSchedulesTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class RegisterDoctorListActivity extends BaseLoadViewActivity<ArrayList<ListItemRegisterDoctorModel>> implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener {

    private static final String DEPT_NAME = "dept_name";
    private static final String DEPT_CODE = "dept_code";
    /**
     * Static, so it holds the last loaded department list for every instance of this screen until
     * the next onLoadFinish replaces it. searchDoctorByName filters this list, not the adapter's
     * current contents.
     */
    private static ArrayList<ListItemRegisterDoctorModel> doctorListInDept;

    ListView list;
    TextView empty;
    String dept_code;
    String dept_name;
    String type;
    String id_2;
    private ListItemRegisterScheduleAdapter adapter;
    private CustomSearchView searchView;
    RegisterInfoModel model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_doctor);
        // init must run before the header and task lines because it fills dept_name, dept_code and
        // type from the intent or from saved state.
        init(savedInstanceState);
        new HeaderView(this).setTitle(dept_name);
        new ListRegisterSchedulesTask(this, this, type).setParams(dept_name,dept_code).requestIndex();

        searchView = new CustomSearchView(this);
        searchView.setSearchOnChange(true);
        searchView.setGoneButton(true).setOnSearchListener(this).setHint(R.string.doctor_search_tip);
    }

    private void init(Bundle savedInstanceState) {
        list = (ListView) BK.findView(this, R.id.list_view);
        empty=(TextView)BK.findView(this, R.id.emptyview);
        // A first launch reads the intent extras. After recreation the same three values come from
        // the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            dept_code = getIntent().getStringExtra(DEPT_CODE);
            dept_name = getIntent().getStringExtra(DEPT_NAME);
            type = getIntent().getStringExtra("type");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            dept_code = savedInstanceState.getString("dept_code");
            dept_name = savedInstanceState.getString("dept_name");
            type = savedInstanceState.getString("type");
        }
        // The empty view always carries the no-search-result tip, and it is shown both for an
        // empty load and for a search with no match.
        empty.setText(R.string.tip_no_searh_result);
        list.setOnItemClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("dept_code", dept_code);
        outState.putString("dept_name", dept_name);
        outState.putString("type", type);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
    public void onLoadFinish(ArrayList<ListItemRegisterDoctorModel> t) {
        // Kept as the source for later searches. A null result makes every search return an empty
        // list.
        doctorListInDept = t;
        adapter = new ListItemRegisterScheduleAdapter(this, t);
        list.setAdapter(adapter);
    	if(t==null||t.size()==0){
    		empty.setVisibility(View.VISIBLE);
    	}else{
    		empty.setVisibility(View.GONE);
    	}
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        ListItemRegisterDoctorModel item = (ListItemRegisterDoctorModel) list.getItemAtPosition(position);
        // Only the exact type "yy" goes to ToDayDoctorScheduleActivity. Any other value, including
        // null, goes to RegisterDoctorScheduleActivity, which reads these same five extras under
        // these keys.
        if("yy".equals(type)) {
	        Intent i = new Intent(this, ToDayDoctorScheduleActivity.class);
	        i.putExtra("doctorId", item.doct_id);
	        i.putExtra("dept_id", item.dept_id);
	        i.putExtra("doctorName", item.doct_name);
	        i.putExtra("deptName", dept_name);
	        i.putExtra("doctorPosition", item.title);
	        this.startActivity(i);
        } else {
        	Intent i = new Intent(this, RegisterDoctorScheduleActivity.class);
	        i.putExtra("doctorId", item.doct_id);
	        i.putExtra("dept_id", item.dept_id);
	        i.putExtra("doctorName", item.doct_name);
	        i.putExtra("deptName", dept_name);
	        i.putExtra("doctorPosition", item.title);
	        this.startActivity(i);
        }
    }
    @Override
    public void onSearch(String text) {
        // Each query gets a fresh adapter over a new filtered list, so the full list in
        // doctorListInDept is never changed by searching.
        adapter = new ListItemRegisterScheduleAdapter(this, searchDoctorByName(text));
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (adapter.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean shouldSearch(String text) {
        return true;
    }

    /**
     * Case-insensitive substring match on doct_name that keeps the order of the loaded list. For
     * example, the text "li" keeps "Li Ming" and "Zhili" but drops "Wang". Empty text matches
     * every doctor, which brings back the full list.
     */
    private ArrayList<ListItemRegisterDoctorModel> searchDoctorByName(String text) {
        ArrayList<ListItemRegisterDoctorModel> d = new ArrayList<ListItemRegisterDoctorModel>();
        if (doctorListInDept != null) {
            for (ListItemRegisterDoctorModel doc : doctorListInDept) {
                if (doc.doct_name.toLowerCase().contains(text.toLowerCase())) {
                    d.add(doc);
                }
            }
        }
        return d;
    }
}
