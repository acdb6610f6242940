/*
 * Loads the tickets of a completed payment, identified by the ids extra, and shows them as a list
 * with a summary above it. The CF001008 request uses a pager parser that turns each entry of the
 * response's list array into a Ticket. It also copies the response-level totals and patient
 * details onto every ticket. onLoadFinish then sets the list adapter and takes the summary lines
 * from the first ticket.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.widget.TextView;

import com.lanrelor.report.R;
import com.lanrelor.rubik.report.pinghu.adapter.ListItemPaySuccessOnlineAdapter;
import com.lanrelor.rubik.report.pinghu.model.ListItemPayModel;
import com.lanrelor.rubik.report.pinghu.model.Ticket;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

/**
 * 支付成功
 */
public class PayOrderSuccessActivity extends BaseLoadingActivity<ArrayList<Ticket>> {

    TextView item1;
    TextView item2;
    TextView item3;
    TextView item4;
    String ids;
    LinearListView lv;
    ListItemPayModel listModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_not_pay_order_success_online);
        new HeaderView(this).showHomeButton().setTitle("支付成功");
        ids = getIntent().getStringExtra("ids");
        listModel = (ListItemPayModel) getIntent().getSerializableExtra("listModel");
        lv = BK.findView(this, R.id.lv);
        item1 = BK.findView(this, R.id.item1);
        item2 = BK.findView(this, R.id.item2);
        item3 = BK.findView(this, R.id.item3);
        item4 = BK.findView(this, R.id.item4);
        new RequestPagerBuilder(this)
                .api("CF001008")
                .param("record_id", ids)
                .setParse(new RequestPagerBuilder.RequestPagerParse() {
                    @Override
                    public ArrayList<Object> parse(JSONObject jsonObject) {
                        ArrayList<Object> models = new ArrayList<Object>();
                        JSONArray jsonArray = jsonObject.optJSONArray("list");

                        // Each ticket reads its own fields from its array entry but gets the same
                        // outer values. Every ticket in one response therefore carries identical
                        // totalMoney, payTime and flowId.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Ticket model = new Ticket(jsonArray.optJSONObject(i));
                            model.totalMoney = jsonObject.optString("totalMoney");
                            model.payTime = jsonObject.optString("payTime");
                            model.flowId = jsonObject.optString("flowId");

                            // Patient, registration, doctor and department names from the outer
                            // object go into the _p fields, kept apart from what the Ticket
                            // constructor reads from the entry.
                            model.patiName_p = jsonObject.optString("patiName");
                            model.regiNum_p = jsonObject.optString("regiNum");
                            model.doctorName_p = jsonObject.optString("doctorName");
                            model.deptName_p = jsonObject.optString("deptName");
                            models.add(model);
                        }
                        // The list is typed as Object for the pager parser; onLoadFinish receives
                        // it as a list of Ticket.
                        return models;
                    }
                })
                .requestIndex();

    }

    @Override
    public void onLoadFinish(ArrayList<Ticket> data) {
        lv.setAdapter(new ListItemPaySuccessOnlineAdapter(this, data));
        // Needs at least one ticket. Total and flow id are the outer values copied onto the first
        // ticket, while patiName and guideInfo are that ticket's own fields, not the _p copies.
        item1.setText("总费用：" + data.get(0).totalMoney);
        item2.setText("就诊人：" + data.get(0).patiName);
        item3.setText("流水号：" + data.get(0).flowId);
        item4.setText("指引信息：" + data.get(0).guideInfo);
    }
}
