/*
 * Collects a patient's card and an organization choice, then opens the department list for that
 * card. Tapping ll_jjk starts the card manager with action "select_treate_card" and request code
 * 200. The returned TreateCardModel fills the name and patient id views and records sex. The
 * spinner listener keeps index, and search sends the displayed patient id as "card" and index as
 * "orgid" to RecipeListActivity.
 */
package com.lanrelor.rubik.recipesearch;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.OnClick;

import com.lanrelor.hbszy.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.model.TreateCardModel;

public class RecipeSearchActivity extends BaseActivity{
	EditText num;
	Spinner spiner;
	/**
	 * Organization code sent as "orgid": the spinner position plus 2. It stays 0 until one of the
	 * selection callbacks runs.
	 */
	private int index;
	String sex;
	TextView tv_name;
	TextView tv_patient_id;
	LinearLayout ll_jjk;
	TextView tv_card_tip;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_recipe_search);
		super.onCreate(savedInstanceState);
		new HeaderView(this).setTitle("处方查询");
		tv_patient_id=(TextView)BK.findView(this,R.id.tv_patient_id);
		tv_name=(TextView)BK.findView(this,R.id.tv_name);
		ll_jjk=(LinearLayout)BK.findView(this,R.id.ll_jjk);
		tv_card_tip=(TextView)BK.findView(this,R.id.tv_card_tip);
		initView();
		
		BK.bind(this);
		spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView,
					View view, int position, long id) {
				// Example: position 0 gives index 2, and position 3 gives 5. With no selection,
				// the value falls back to 2, the same as position 0.
				index = position;
				index=index+2;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				index = 2;
			}
		});
		ll_jjk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(RecipeSearchActivity.this,"com.lanrelor.rubik.user.TreateCardManagerActivity"));
				intent.setAction("select_treate_card");
				startActivityForResult(intent, 200);
			}
		});
	
	
	}
	private void initView() {
		num=(EditText) BK.findView(this, R.id.num);
		spiner=(Spinner) BK.findView(this, R.id.spinner2);
		}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned intent with data is taken as a chosen card, without checking the request or
		// result code. A pick that returns no data leaves the views as they were.
		if (data != null) {
			tv_card_tip.setVisibility(View.GONE);
			tv_name.setVisibility(View.VISIBLE);
			tv_patient_id.setVisibility(View.VISIBLE);
			TreateCardModel  model=(TreateCardModel) data.getParcelableExtra("data");
			tv_name.setText(model.name);
			tv_patient_id.setText(model.patient_id);
			sex=model.sex;
		}
	}
	@OnClick(R.id.query)
	public void search(){
		// The query uses the patient id shown from the selected card, not the num field. Until a
		// card is chosen the text is empty, so the method returns without starting anything.
		String strnum=tv_patient_id.getText().toString().trim();
		if (strnum == null || "".equals(strnum)) {
			return;
		}else {
			Intent intent = new Intent(this, RecipeListActivity.class);
			intent.putExtra("card", strnum);
			intent.putExtra("orgid", index + "");
			startActivity(intent);
		}
	}
}
