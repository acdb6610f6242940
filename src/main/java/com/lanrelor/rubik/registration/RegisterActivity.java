/*
 * Collects patient details for one chosen appointment slot and submits a registration request. The
 * slot, its schedule header and the doctor and department names come from intent extras on a fresh
 * start and from the saved state bundle on recreation; init then binds them to the views and
 * prefills the patient fields from AppConfig. The submit button is enabled only while name, ID
 * card and phone are all non-empty, and a click validates the ID card, then the phone, before
 * sending request G002006 with a parser that builds a RegisterOrderModel. onLoadFinish takes that
 * model and opens the payment screen, while the back key and the header's left button both ask
 * before finishing.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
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
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.model.RegisterOrderModel;
import com.lanrelor.rubik.registration.model.TimeBucketModel;
import com.pelvofen.valid.ValidUtils;
import com.pelvofen.widget.fonts.FontCheckbox;

import java.util.HashMap;

import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestBuilder;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

public class RegisterActivity extends BaseLoadingActivity<RegisterOrderModel> implements View.OnClickListener {
    /**
     * Slot chosen by the user; only its date goes into the request, and submission stops silently
     * while it is null.
     */
    TimeBucketModel schedule;
    /**
     * Schedule header for the form; supplies the shown date and fee plus the regiPlanId and amPm
     * request values.
     */
    ListItemRegisterDoctorSchedule topSchedule;

    private AppConfig config;

    private Button submit;

    private TextView depart;
    private TextView docName;
    private TextView register_submit_doctor_time;
    private TextView register_fee;
    private TextView register_submit_date;
    private EditText patientName;
    private EditText patientIdCard;
    private EditText patientPhone;
    private FontCheckbox male, femal;
    private LinearLayout gender_area;
    String doctorName, doctorPositon, deptName;

    private Button btn_register_with_card;
    private Button btn_register_without_card;
    public boolean isCard = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register);
        new HeaderView(this).setTitle(R.string.register_top_title2);
        if (savedInstanceState == null) {
            // The intent key is doctorPosition while the saved state uses doctorPositon; each path
            // saves and restores under its own key, so the value round-trips.
            schedule = (TimeBucketModel) getIntent().getSerializableExtra("schedule");
            topSchedule = getIntent().getParcelableExtra("topSchedule");
            doctorName = getIntent().getExtras().getString("doctorName");
            doctorPositon = getIntent().getExtras().getString("doctorPosition");
            deptName =getIntent().getExtras().getString("deptName");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            schedule = (TimeBucketModel) savedInstanceState.getSerializable("schedule");
            topSchedule = savedInstanceState.getParcelable("topSchedule");
            doctorName = savedInstanceState.getString("doctorName");
            doctorPositon = savedInstanceState.getString("doctorPositon");
            deptName = savedInstanceState.getString("deptName");
        }
        // config must be set before init, which reads the prefill values from it.
        config = AppConfig.getInstance(RegisterActivity.this);
        init();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putSerializable("schedule", schedule);
        outState.putParcelable("topSchedule", topSchedule);
        outState.putString("doctorName", doctorName);
        outState.putString("doctorPositon", doctorPositon);
        outState.putString("deptName", deptName);
    }

    /**
     * Shared by all three patient fields, so any edit recomputes whether submit is enabled.
     */
    private TextWatcher login = new TextWatcherAdapter() {
        public void afterTextChanged(Editable gitDirEditable) {
            submit.setEnabled(loginEnabled());
        }
    };


    private boolean loginEnabled() {
        return !TextUtils.isEmpty(patientName.getText()) && !TextUtils.isEmpty(patientIdCard.getText()) && !TextUtils.isEmpty(patientPhone.getText());
    }

    private void init() {
        findViewById(R.id.header_left_small).setOnClickListener(this);

        depart = (TextView) BK.findView(this, R.id.register_submit_doctor_depart);
        docName = (TextView) BK.findView(this, R.id.register_submit_doctor_name);
        register_submit_doctor_time = (TextView) BK.findView(this, R.id.register_submit_doctor_time);
        // The date reference points to the same TextView as the doctor time, so setting the date
        // below is what fills that view.
        register_submit_date = register_submit_doctor_time;
        register_fee = (TextView) BK.findView(this, R.id.register_fee);

        patientName = (EditText) BK.findView(this, R.id.register_submit_name);
        male = (FontCheckbox) BK.findView(this, R.id.check_male);
        femal = (FontCheckbox) BK.findView(this, R.id.check_femal);
        gender_area = (LinearLayout) BK.findView(this, R.id.gender_area);

        // The two checkboxes mirror each other: checking one unchecks the other and unchecking one
        // checks the other. The chain stops because setChecked with the current value fires no
        // change event: checking male unchecks female, whose listener sets male to true, which it
        // already is.
        male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    femal.setChecked(false);
                } else {
                    femal.setChecked(true);
                }
            }
        });
        femal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    male.setChecked(false);
                } else {
                    male.setChecked(true);
                }
            }
        });
        patientIdCard = (EditText) BK.findView(this, R.id.register_submit_idcard);
        patientPhone = (EditText) BK.findView(this, R.id.register_submit_phone);
        submit = (Button) BK.findView(this, R.id.submit);
        submit.setOnClickListener(this);
        depart.setText(deptName);
        docName.setText(doctorName);

        // topSchedule is dereferenced here without a null check, so it must arrive with the intent
        // or the saved state.
        register_submit_date.setText(topSchedule.pre_date);
        // Shows the raw visit_cost value followed by the yuan sign.
        register_fee.setText(topSchedule.visit_cost+"元");


        // Each watcher is attached before its field is prefilled, so the setText calls run
        // afterTextChanged and submit starts in the matching state, for example disabled when the
        // stored ID card is empty.
        patientName.addTextChangedListener(login);
        patientName.setText(config.getSecureValue("real_name"));
        patientIdCard.addTextChangedListener(login);
        patientIdCard.setText(config.getSecureValue("id_card"));
        patientPhone.addTextChangedListener(login);
        patientPhone.setText(config.getUserName());

        // Only "1" checks male; any other value unchecks it, and the listener then checks female
        // only if male was checked before, since an unchanged state fires no event.
        if ("1".equals(config.getValue("user_sex"))) {
            male.setChecked(true);
        } else {
            male.setChecked(false);
        }
    }

    private void onSubmitClick() {
        // Without a slot there is no date to send, so the click is ignored without feedback.
        if (schedule == null) {
            return;
        }
        // The ID card is checked before the phone, and the first failure stops the click, so at
        // most one toast shows per click.
        if (!ValidUtils.isValidIdCard(patientIdCard)) {
            Toaster.showToast(this, R.string.valid_idcard);
            return;
        }

        if (!ValidUtils.isValidPhoneNumber(patientPhone.getText().toString())) {
            Toaster.showToast(this, R.string.valid_phone);
            return;
        }

        // regiPlanId takes topSchedule.regist_fee, amPm comes from topSchedule, date from
        // schedule, and careCard is a fixed value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("regiPlanId",topSchedule.regist_fee);
        params.put("date",schedule.date);
        params.put("patiName",patientName.getText().toString());
        params.put("idCard",patientIdCard.getText().toString());
        params.put("phone",patientPhone.getText().toString());
        params.put("amPm",topSchedule.am_pm_flag);
        params.put("careCard","2");

        // The parse callback turns the response JSON into the RegisterOrderModel this activity is
        // typed on.
        new RequestBuilder(this).api("G002006")
                .params(params)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public RegisterOrderModel parse(JSONObject jsonObject) {
                        return new RegisterOrderModel(jsonObject);
                    }
                }).requestIndex();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.register_submit_doctor_admit_date) {
        } else if (view.getId() == R.id.submit) {
            onSubmitClick();
        } else if (view.getId() == R.id.header_left_small) {
            popExitDialog();
        } else if (view.getId() == R.id.btn_register_with_card) {
            btn_register_with_card.setSelected(true);
            btn_register_without_card.setSelected(false);
        } else if (view.getId() == R.id.btn_register_without_card) {
            btn_register_with_card.setSelected(false);
            btn_register_without_card.setSelected(true);
        }
    }

    @Override
    public void onBackPressed() {
        popExitDialog();
    }

    /**
     * Returns 0 when text is null or not a number, since the exception is caught and v keeps its
     * starting value.
     */
    private double castToDouble(String text) {
        double v = 0;
        try {
            v = Double.parseDouble(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }



    /**
     * Only the positive button finishes the activity; cancel just closes the dialog and keeps the
     * form.
     */
    private void popExitDialog() {

        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(R.string.tip);
        b.setMessage(R.string.register_quit);

        b.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        b.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        b.create().show();
    }


    /**
     * Opens the payment screen by class name with the order model as an extra; this activity is
     * not finished and stays on the back stack.
     */
    @Override
    public void onLoadFinish(RegisterOrderModel model) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.lanrelor.rubik.registration.RegisterOrderPayActivity");
        intent.putExtra("model", model);
        startActivity(intent);
    }
}
