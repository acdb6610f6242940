/*
 * Shows the prescriptions of one patient, fetched from the "G002017" API by patient name and
 * outpatient card. On a fresh start both values are read from AppConfig, and then the stored
 * patient fields are blanked, so they pass from the previous screen only once. When the activity
 * is recreated, they come back from the saved state instead. Each result row is shown as the text
 * from ListItemPayInModel.toString.
 */
package com.lanrelor.rubik.payin;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.payin.model.ListItemPayInModel;
import com.lanrelor.rubik.registration.R;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class PayInListActivity extends BaseLoadingActivity<ArrayList<ListItemPayInModel>> {
	ListView lv;
	public String name;
	public String card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_view);
		lv = (ListView) findViewById(R.id.list_view);
		new HeaderView(this).setTitle("处方列表").showHomeButton();
		AppConfig appConfig = AppConfig.getInstance(getApplicationContext());
		// The saved bundle must be read first: AppConfig was blanked on the first start, so
		// reading it again after a rotation would find empty values.
		if (savedInstanceState != null) {
			name = savedInstanceState.getString("c_name");
			card = savedInstanceState.getString("c_t_card");
		} else {
		name = appConfig.getValue("c_name");
		card = appConfig.getValue("c_t_card");
		appConfig.putValue("c_name", "");
		appConfig.putValue("c_t_card", "");
		appConfig.putValue("c_id_card", "");
		appConfig.putValue("c_phone", "");
		}
		new RequestPagerBuilder(this)
		.api("G002017")
		.param("patName", name)
		.param("outPatientId", card)
		.setParse("list", ListItemPayInModel.class)
		.requestIndex();
		
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("c_name", name);
		outState.putString("c_t_card", card);
	}
	@Override
	public void onLoadFinish(ArrayList<ListItemPayInModel> t) {
		// The results are printed and listed.
		System.out.println(t);
		lv.setAdapter(new ArrayAdapter<ListItemPayInModel>(this, android.R.layout.simple_list_item_1, t));
	}
	
}
