/*
 * Lists the patient's payment records for one card and area, then opens the unpaid items for the
 * chosen record. onCreate sends a paged request keyed by area and patientId and parses its "list"
 * array. onLoadFinish shows the items and attaches a click handler that forwards regiNum, area,
 * patientId and a display name to NotPayListActivity.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.report.R;
import com.lanrelor.rubik.report.pinghu.adapter.ListItemPayAdapter;
import com.lanrelor.rubik.report.pinghu.model.ListItemPayModel;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class PayListActivity extends BaseLoadingActivity<ArrayList<ListItemPayModel>> {
    ListView lv;
    String name, patientId, area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle("缴费列表");

        area = getIntent().getStringExtra("area");
        name = getIntent().getStringExtra("name");
        patientId = getIntent().getStringExtra("patientId");

        lv = BK.findView(this, R.id.list_view);

        new RequestPagerBuilder(this)
                .api("CF001001")
                .param("orgId", area)
                .param("careCard", patientId)
                .setParse("list", ListItemPayModel.class)
                .requestIndex();
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemPayModel> modelArrayList) {
        lv.setAdapter(new ListItemPayAdapter(this, modelArrayList));

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getItemAtPosition returns the model held by the ListItemPayAdapter set just
                // above, which is why the cast holds.
                ListItemPayModel model = (ListItemPayModel) adapterView.getItemAtPosition(position);
                Intent intent = new Intent(PayListActivity.this, NotPayListActivity.class);
                intent.putExtra("regiNum", model.regiNum);
                // The "sex" extra is read from this activity's own intent. A value of "2" appends
                // 女; any other value, or none, appends 男. The marker follows four spaces, so a
                // name becomes the name, then "    女".
                intent.putExtra("name", name+"    "+ ("2".equals(getIntent().getStringExtra("sex")) ? "女" : "男"));
                intent.putExtra("patientId", patientId);
                intent.putExtra("area", area);
                startActivity(intent);
            }
        });
    }
}
