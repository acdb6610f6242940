/*
 * Area picker for registration: each of three buttons opens RegisterDepartListActivity with a
 * fixed org id, and the action this screen was started with is passed on unchanged.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanrelor.hbszy.R;
import com.lanrelor.rubik.registration.RegisterDepartListActivity;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 用于选择院区，然后根据院区，切换不同的院区获取科室对应的医生信息
 *
 */
public class SelectHospitalAreaActivity extends BaseActivity implements View.OnClickListener{
	String action;
	public static int orgId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_select_hospital_area);

		new HeaderView(this).setTitle("院区选择");
		initView();
	}
	private void initView(){
		BK.bind(this);
		BK.findView(this, R.id.btn1).setOnClickListener(this);
		BK.findView(this, R.id.btn2).setOnClickListener(this);
		BK.findView(this, R.id.btn3).setOnClickListener(this);
		// The action is read once here and reused for every button press.
		action=getIntent().getAction();
	}
	/**
	 * Passing the action on lets the department list see the same action that started this screen;
	 * org_id goes in the "orgId" extra.
	 */
	public void OnitemClick(int org_id) {
		Intent intent=new Intent(this,RegisterDepartListActivity.class).setAction(action);
		intent.putExtra("orgId",org_id);
		startActivity(intent);
	}
	@Override
	public void onClick(View v) {
		// Buttons map to org ids 2, 3 and 4; any other view id does nothing.
		switch(v.getId()) {
            case R.id.btn1:
                OnitemClick(2);
                break;
            case R.id.btn2:
                OnitemClick(3);
                break;
            case R.id.btn3:
                OnitemClick(4);
                break;
		}
	}
}
