/*
 * Lets a patient confirm a doctor's schedule slot and submit a booking. onCreate reads the
 * schedule, doctor, date, department and half-day flag from the intent on first start, or from the
 * saved bundle after recreation; init then finds the views and fills in the slot details. One
 * TextWatcher on the four patient fields enables submit only when the form is complete, and the
 * with/without card buttons decide whether the treatment card counts. Submitting sends the form
 * through BookSubmitTask, and onLoadFinish opens UserRegisterDetailActivity with the
 * RegisterResult. Both the hardware back key and the header back button go through a confirm
 * dialog.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.lanrelor.rubik.registration.model.ToDayDoctorScheduleModel;
import com.lanrelor.rubik.registration.task.BookSubmitTask;
import com.pelvofen.valid.ValidUtils;
import com.pelvofen.widget.fonts.FontCheckbox;
import com.pelvofen.widget.titlepup.TitlePopup;

import java.util.HashMap;
import java.util.Map;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;
import zj.health.patient.utils.Utils;

/**
 * 功能：预约确认
 *  */
public class BookConfirmActivity extends BaseLoadingActivity<RegisterResult> implements View.OnClickListener{

	private TextView depart;
	private TextView docName;
	private TextView docPrice;
	private TextView docDate;

	private Button currentTime;
	private EditText patientName;
	private TextView selectCard;
	private TextView tv_fee;
	private TextView serial;
	private Button submit;
	private Button btn_register_with_card;
	private Button btn_register_without_card;
	/**
	 * When true, isPatientNeed always demands a treatment card. onCreate sets it to false, so the
	 * with-card button decides instead.
	 */
	public boolean isRegister=true;

	private FontCheckbox male;
	private FontCheckbox femal;
	private EditText patientTreatCard;
	private EditText patientIdCard;
	private EditText patientPhone;

	private TitlePopup popup;

	ToDayDoctorScheduleModel  schedule;
	
	String doctorName;
	String date;
	String deptName;
	String  action;
	private AppConfig config;
	private String yyxh;
	/**
	 * Half-day of the slot: 1 is labelled morning, 2 afternoon, and any other value gets no label.
	 * The raw number is also sent as amPm.
	 */
	int flag;
	String tips;
	
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register);
		new HeaderView(this).setTitle(R.string.confirm_registion);
		tips="是否放弃本次预约？";
		btn_register_with_card=(Button) BK.findView(this, R.id.btn_register_with_card);
		btn_register_without_card=(Button) BK.findView(this, R.id.btn_register_without_card);
		btn_register_with_card.setOnClickListener(this);
		btn_register_without_card.setOnClickListener(this);
		// The screen starts in with-card mode, matching the selected state of
		// btn_register_with_card that isPatientNeed reads.
		btn_register_without_card.setSelected(false);
		btn_register_with_card.setSelected(true);
		isRegister=false;
		// Extras are read only on first creation. On recreation, the fields come back from the
		// saved bundle.
		if(savedInstanceState==null){
			schedule = (ToDayDoctorScheduleModel) getIntent().getSerializableExtra("schedule");
			doctorName=getIntent().getExtras().getString("doctorName");
			date=getIntent().getExtras().getString("date");
			deptName=getIntent().getExtras().getString("deptName");
			flag=getIntent().getIntExtra("flag", 0);
		}else{
			Bundles.restoreInstanceState(this, savedInstanceState);
			schedule = (ToDayDoctorScheduleModel) savedInstanceState.getSerializable("schedule");
			doctorName = savedInstanceState.getString("doctorName");
			date = savedInstanceState.getString("date");
			deptName = savedInstanceState.getString("deptName");
			flag = savedInstanceState.getInt("flag");
		}
		
		// The action is read from the intent on every creation rather than saved, and is forwarded
		// unchanged to the result screen.
		action = getIntent().getAction();
		init();
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// These keys must match those read in onCreate's restore branch; a key missing here comes
		// back there as null, or 0 for flag.
		Bundles.saveInstanceState(this, savedInstanceState);
		savedInstanceState.putSerializable("schedule", schedule);
		savedInstanceState.putString("doctorName", doctorName);
		savedInstanceState.putString("date", date);
		savedInstanceState.putString("deptName", deptName);
		savedInstanceState.putInt("flag", flag);
	}
	LinearLayout layout_treate_card;
	LinearLayout treated_selectd;
	LinearLayout register_lin_name;
	/**
	 * Submit is allowed only when name, ID card and phone are non-empty, plus the treatment card
	 * whenever isPatientNeed is true. Example: in without-card mode, a blank card field still
	 * passes.
	 */
	private boolean loginEnabled(){
		return !TextUtils.isEmpty(patientName.getText())
				&& !TextUtils.isEmpty(patientIdCard.getText())
				&& !TextUtils.isEmpty(patientPhone.getText())
				&& (!isPatientNeed()||!TextUtils.isEmpty(patientTreatCard.getText()));
	}
	public boolean isPatientNeed(){
		// With isRegister false, this returns the current selected state of the with-card button.
		return isRegister?true:btn_register_with_card.isSelected();
	}
	private void init() {
		findViewById(R.id.header_left_small).setOnClickListener(this);
		depart = (TextView) BK.findView(this, R.id.register_submit_doctor_depart);
		docName = (TextView) BK.findView(this, R.id.register_submit_doctor_name);
		docPrice = (TextView) BK.findView(this, R.id.register_submit_doctor_price);
		docDate = (TextView) BK.findView(this, R.id.register_submit_doctor_time);
		currentTime = (Button) BK.findView(this, R.id.register_submit_doctor_admit_date);
		popup = new TitlePopup(this, R.layout.layout_register_time);
		patientName = (EditText) BK.findView(this, R.id.register_submit_name);
		selectCard = (TextView) BK.findView(this, R.id.tv_select_card);
		tv_fee = (TextView) BK.findView(this, R.id.tv_fee);
		// Opens the card manager to pick a card; the chosen card is applied in onActivityResult.
		selectCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(BookConfirmActivity.this, "com.lanrelor.rubik.user.TreateCardManagerActivity"));
				intent.setAction("select_treate_card");
				startActivityForResult(intent, 200);
			}
		});


		male = (FontCheckbox) BK.findView(this, R.id.check_male);
		femal = (FontCheckbox) BK.findView(this, R.id.check_femal);
		// The two checkboxes mirror each other: checking one clears the other, and clearing one
		// checks the other, so one stays checked after any change. The nested setChecked calls
		// stop because setting a box to its current state does not fire its listener again.
		male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					femal.setChecked(false);
				} else {
					femal.setChecked(true);
				}

			}
		});
		femal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					male.setChecked(false);
				} else {
					male.setChecked(true);
				}

			}
		});
		patientTreatCard = (EditText) BK.findView(this, R.id.register_submit_treat_card);
		patientIdCard = (EditText) BK.findView(this, R.id.register_submit_idcard);
		patientPhone = (EditText) BK.findView(this, R.id.register_submit_phone);
		serial = (TextView) BK.findView(this, R.id.register_serial);
		submit = (Button) BK.findView(this, R.id.submit);

		BK.findView(this, R.id.register_submit_doctor_admit_date).setOnClickListener(this);
		BK.findView(this, R.id.submit).setOnClickListener(this);
        
		depart.setText(deptName);
		docName.setText(schedule.BookDoctorName);
		// When price is the empty string, the item amount is shown in its place.
		tv_fee.setText("".equals(schedule.price) ? schedule.itemAmt : schedule.price);
		String amPm="";
        if (flag==1) {
			amPm="上午";
		} else if (flag==2) {
			amPm="下午";
		}
		docDate.setText(date+"    "+amPm);
		// The same watcher is attached to all four inputs, so editing any of them recomputes
		// whether submit is enabled.
		patientName.addTextChangedListener(login);
		patientTreatCard.addTextChangedListener(login);
		patientIdCard.addTextChangedListener(login);
		patientPhone.addTextChangedListener(login);
		treated_selectd=(LinearLayout)BK.findView(this, R.id.treated_selectd);
		register_lin_name=(LinearLayout)BK.findView(this, R.id.register_lin_name);
		layout_treate_card=(LinearLayout)BK.findView(this, R.id.layout_treate_card);
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-null result is read as a selected card, whatever the request or result code. Its
		// name, patient id, ID card and phone overwrite the form, and those setText calls also run
		// the watcher.
		if (data != null) {
			TreateCardModel  model=(TreateCardModel) data.getParcelableExtra("data");
			patientName.setText(model.name);
			patientTreatCard.setText(model.patient_id);
			patientIdCard.setText(model.idCard);
			patientPhone.setText(model.phone);
		}
	}

	private void onSelectShceduleTime(View view) {
		// Shows the time popup anchored on the tapped button, at a fixed width of 120.
		popup.setWidth(120);
		popup.show(view, view);
	}

	private void onSubmitClick() {
		// Nothing is sent without a schedule, since regiPlanId comes from it. A phone number that
		// fails ValidUtils stops the submit with a toast.
		if(schedule==null) return;
		if(!ValidUtils.isValidPhoneNumber(patientPhone.getText().toString())){
			Toaster.showToast(this, R.string.valid_phone);
			return ;
		}
        //预约 动作
			BookSubmitTask task = new BookSubmitTask(this, this);
			// Keys are the request parameter names. careCard is sent in both card modes, even when
			// its field is empty, and amPm carries the raw flag.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("regiPlanId",schedule.regiPlanId);
			params.put("date",date);
			params.put("patiName",patientName.getText().toString());
			params.put("idCard",patientIdCard.getText().toString());
			params.put("phone",patientPhone.getText().toString());
			params.put("amPm",flag);
			params.put("careCard",patientTreatCard.getText().toString());
			task.setParams(params);
			task.request();
	}

	@Override
	public void onLoadFinish(RegisterResult t) {
		Intent intent = new Intent(this,UserRegisterDetailActivity.class);
		intent.setAction(action);
		intent.putExtra("result", t);
        startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		// One handler serves the admit-date button, submit, the header back button and the two
		// card-mode buttons, choosing the branch by view id.
		if(v.getId()==R.id.register_submit_doctor_admit_date){
		onSelectShceduleTime(v);
		}else if(v.getId()==R.id.submit){
		onSubmitClick();
		}else if(v.getId()==R.id.header_left_small){
			popExitDialog();// 返回时显示退出提示框
	    }else if(v.getId()==R.id.btn_register_with_card){
	    // With-card mode shows the card input and the card selection row, and gives the name row
	    // the centre-item background taken from the theme attribute.
	    btn_register_with_card.setSelected(true);
	    btn_register_without_card.setSelected(false);
	    layout_treate_card.setVisibility(View.VISIBLE);
	    treated_selectd.setVisibility(View.VISIBLE);
	    register_lin_name.setBackgroundResource(Utils.resolveAttrResourceId(register_lin_name, com.lanrelor.resource.R.attr.bg_list_center_unselect));
	}else if(v.getId()==R.id.btn_register_without_card){
	    // Without-card mode hides both card rows and gives the name row the top-item drawable
	    // instead.
	    btn_register_with_card.setSelected(false);
	    btn_register_without_card.setSelected(true);
	    layout_treate_card.setVisibility(View.GONE);
	    treated_selectd.setVisibility(View.GONE);
	    register_lin_name.setBackgroundResource(R.drawable.res_bg_list_top_unselect);
	}
	}
	
	@Override
	public void onBackPressed() {
		// Back goes to the same confirm dialog as the header button instead of finishing at once.
		popExitDialog();
	}
	
	@SuppressWarnings("unused")
	private double castToDouble(String value) {
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0.0;
	}
	
	/**
	 * 点击返回后，弹出退出提示框
	 * */
	private void popExitDialog() {
		// The negative button only dismisses the dialog; the positive one dismisses it and
		// finishes the activity without sending the booking.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.tip);
		builder.setMessage(tips);
		builder.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				BookConfirmActivity.this.finish();
			}
		});
		builder.create().show();
	}



	/**
	 * Shared watcher for the four patient inputs; only afterTextChanged is overridden.
	 */
	private TextWatcher login=new TextWatcherAdapter(){
		@Override
		public void afterTextChanged(Editable s) {
			submit.setEnabled(loginEnabled());
		}

	};
}
