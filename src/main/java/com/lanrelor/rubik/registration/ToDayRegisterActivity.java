/*
 * Confirms a same-day registration for one doctor schedule. The schedule, doctor name, date,
 * department, half-day flag and intent action come from the launching intent or from saved state,
 * and then init() binds the views and fills them, prefilling the patient fields from AppConfig.
 * One shared TextWatcher enables submit only while the required fields have text, and a card
 * picked in another activity overwrites those fields. Submit validates the phone, then sends a
 * RegisterTask whose API code depends on the action; its result reaches onLoadFinish, which opens
 * the detail screen. Both back and the header button ask for confirmation before finishing.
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
import com.lanrelor.rubik.registration.task.RegisterTask;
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
 * RegisterResult is the type delivered to onLoadFinish once the RegisterTask built in
 * onSubmitClick completes, this activity being passed to that task twice.
 */
public class ToDayRegisterActivity extends BaseLoadingActivity<RegisterResult> implements View.OnClickListener {
    private TextView depart;
    private TextView docName;
    private TextView docPrice;
    private TextView docDate;
    private Button currentTime;

    private EditText patientName;
    private EditText patientTreatCard;
    private EditText patientPhone;
    private EditText patientIdCard;

    private TitlePopup popup;
    private TextView serial;
    private TextView selectCard;
    private Button submit;
    String deptName;
    String doctorName;
    String date;
    /**
     * Half-day marker: 1 appends 上午 to the shown date, 2 appends 下午, and any other value appends
     * nothing.
     */
    int flag;
    private String yyxh;
    /**
     * Reset to true in every onCreate; while it is true, isPatientNeed() makes the treatment card
     * field required.
     */
    public boolean isRegister = true;
    ToDayDoctorScheduleModel schedule;
    private AppConfig config;
    LinearLayout layout_treate_card, register_lin_name, treated_selectd;
    /**
     * Message shown by the exit confirmation dialog, set in onCreate.
     */
    String tips;
    private FontCheckbox male, femal;
    private LinearLayout gender_area;
    /**
     * Intent action, kept across recreation; it picks the API code in onSubmitClick and is
     * forwarded to the detail screen.
     */
    String action;
    private TextView tv_fee;
    private Button btn_register_without_card;
    private Button btn_register_with_card;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register2);
        new HeaderView(this).setTitle("确认挂号");
        tips = "是否放弃本次挂号？";
        isRegister = true;
        // A fresh start reads the six values from the intent, while a recreation reads them back
        // under the same keys written in onSaveInstanceState, so both places must change together.
        if (savedInstanceState == null) {
            schedule = (ToDayDoctorScheduleModel) this.getIntent().getSerializableExtra("schedule");
            doctorName = this.getIntent().getExtras().getString("doctorName");
            date = this.getIntent().getExtras().getString("date");
            deptName = this.getIntent().getExtras().getString("deptName");
            flag = this.getIntent().getIntExtra("flag", 0);
            action = this.getIntent().getAction();
        } else {
            // The Icepick bundle helper restores its state before the explicit keys are read,
            // mirroring the save order in onSaveInstanceState.
            Bundles.restoreInstanceState(this, savedInstanceState);
            deptName = savedInstanceState.getString("deptName");
            doctorName = savedInstanceState.getString("doctorName");
            date = savedInstanceState.getString("date");
            flag = savedInstanceState.getInt("flag");
            schedule = (ToDayDoctorScheduleModel) savedInstanceState.getSerializable("schedule");
            action = savedInstanceState.getString("action");
        }
        // config must exist before init(), which reads the saved patient values from it.
        config= AppConfig.getInstance(this);
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("deptName", deptName);
        outState.putString("doctorName", doctorName);
        outState.putString("date", date);
        outState.putInt("flag", flag);
        outState.putSerializable("schedule", schedule);
        outState.putString("action", action);
    }

    /**
     * Name, ID card and phone must all have text, and the treatment card too when isPatientNeed()
     * is true; since && binds tighter than ||, the card check applies only to that last term.
     */
    private boolean loginEnabled() {
        return !(TextUtils.isEmpty(patientName.getText()) ||
                TextUtils.isEmpty(patientIdCard.getText()) ||
                TextUtils.isEmpty(patientPhone.getText()) || isPatientNeed() && TextUtils.isEmpty(patientTreatCard.getText()));
    }

    public boolean isPatientNeed() {
        // While isRegister is true the card is required without reading any button; otherwise the
        // requirement follows the with-card button's selected state.
        return !isRegister ? btn_register_with_card.isSelected() : true;
    }

    /**
     * Binds views and listeners, then fills the schedule summary and the prefilled patient data;
     * schedule is dereferenced here, so it must already be set by onCreate.
     */
    private void init() {
        findViewById(R.id.header_left_small).setOnClickListener(this);
        depart = BK.findView(this, R.id.register_submit_doctor_depart);
        docName = BK.findView(this, R.id.register_submit_doctor_name);
        docPrice = BK.findView(this, R.id.register_submit_doctor_price);
        docDate = BK.findView(this, R.id.register_submit_doctor_time);
        currentTime = BK.findView(this, R.id.register_submit_doctor_admit_date);
        popup = new TitlePopup(this, R.layout.layout_register_time);

        patientName = BK.findView(this, R.id.register_submit_name);

        selectCard = BK.findView(this, R.id.tv_select_card);
        tv_fee = BK.findView(this, R.id.tv_fee);
        selectCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The card manager is addressed by class name string, and whatever it returns is
                // handled in onActivityResult.
                intent.setComponent(new ComponentName(ToDayRegisterActivity.this, "com.lanrelor.rubik.user.TreateCardManagerActivity"));
                intent.setAction("select_treate_card");
                startActivityForResult(intent, 200);
            }
        });
        male = BK.findView(this, R.id.check_male);
        femal = BK.findView(this, R.id.check_femal);
        gender_area = BK.findView(this, R.id.gender_area);
        // The two gender checkboxes mirror each other: checking one unchecks the other and
        // unchecking one checks the other.
        male.setOnCheckedChangeListener(new FontCheckbox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    femal.setChecked(false);
                } else {
                    femal.setChecked(true);
                }
            }
        });
        femal.setOnCheckedChangeListener(new FontCheckbox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    male.setChecked(false);
                } else {
                    male.setChecked(true);
                }
            }
        });

        patientTreatCard = BK.findView(this, R.id.register_submit_treat_card);
        patientIdCard = BK.findView(this, R.id.register_submit_idcard);
        patientPhone = BK.findView(this, R.id.register_submit_phone);

        serial = BK.findView(this, R.id.register_serial);
        submit = BK.findView(this, R.id.submit);
        BK.findView(this, R.id.register_submit_doctor_admit_date).setOnClickListener(this);
        BK.findView(this, R.id.submit).setOnClickListener(this);

        depart.setText(deptName);
        // Falls back to the 普通挂号 label when the schedule has no type name.
        docName.setText(TextUtils.isEmpty(schedule.regiNumTypeName) ? "普通挂号" : schedule.regiNumTypeName);
        // Shows price unless it equals the empty string, in which case itemAmt is shown; for
        // example price "" and itemAmt "10" shows 10.
        tv_fee.setText("".equals(schedule.price) ? schedule.itemAmt : schedule.price);
        String amPm = "";
        if (flag == 1) {
            amPm = "上午";
        } else if (flag == 2) {
            amPm = "下午";
        }
        // Date and half-day label are joined with four spaces, so flag 2 shows the date followed
        // by 下午.
        docDate.setText(date + "    " + amPm);

        // Prefill patient info from saved config
        patientName.addTextChangedListener(login);
        patientName.setText(config.getValue("c_name"));
        patientTreatCard.setText(config.getValue("c_t_card"));
        patientTreatCard.addTextChangedListener(login);
        patientIdCard.addTextChangedListener(login);
        patientIdCard.setText(config.getValue("c_id_card"));
        patientPhone.addTextChangedListener(login);
        // This last setText fires the watcher after all four fields hold their saved values, so
        // the submit state reflects the whole prefill.
        patientPhone.setText(config.getValue("c_phone"));
        // Only the stored value "1" checks male; any other value, including none, unchecks it, and
        // the mirror listener then checks female.
        if ("1".equals(config.getValue("user_sex"))) {
            male.setChecked(true);
        } else {
            male.setChecked(false);
        }
        // These three rows are changed only by the with-card and without-card branches of onClick.
        treated_selectd = BK.findView(this, R.id.treated_selectd);
        register_lin_name = BK.findView(this, R.id.register_lin_name);
        layout_treate_card = BK.findView(this, R.id.layout_treate_card);

    }

    /**
     * Shared by all four input fields; every edit recomputes whether submit is enabled.
     */
    private TextWatcher login = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(loginEnabled());
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data is read as a TreateCardModel whatever the request or result code, and
        // its four values overwrite the form, which updates submit through the watcher.
        if (data != null) {
            TreateCardModel model = data.getParcelableExtra("data");
            patientName.setText(model.name);
            patientTreatCard.setText(model.patient_id);
            patientIdCard.setText(model.idCard);
            patientPhone.setText(model.phone);
        }
    }

    private void onSelectShceduleTime(View v) {
        // The popup has a fixed width of 120 and is anchored on the tapped view.
        popup.setWidth(120);
        popup.show(v, v);
    }

    private void onSubmitClick() {
        // Nothing is sent when schedule is null, and an invalid phone only shows a toast.
        if (schedule != null) {
            if (!ValidUtils.isValidPhoneNumber(patientPhone.getText().toString()))
                Toaster.showToast(this, R.string.valid_phone);
            else {
                RegisterTask task = new RegisterTask(this, this);
                // Values are the raw field text without trimming, alongside the plan id and date
                // from the schedule.
                Map<String, Object> map = new HashMap<>();
                map.put("patiName",patientName.getText().toString());
                map.put("regiPlanId",schedule.regiPlanId);
                map.put("date",schedule.date);
                map.put("phone",patientPhone.getText().toString());
                map.put("idCard",patientIdCard.getText().toString());
                map.put("careCard",patientTreatCard.getText().toString());

                // The normal-registration action selects G001006 and any other action G001007;
                // action is dereferenced here, so it must be non-null.
                task.setApi(action.equals(RegisterNoteActivity.RegisterNormalAction) ? "G001006" : "G001007");
                task.setParams(map);
                task.request();
            }

        }

    }

    @Override
    public void onLoadFinish(RegisterResult t) {
        // Passes type 3, the full result and the same action; this activity is not finished and
        // stays beneath the detail screen.
        Intent intent = new Intent(this, UserRegisterDetailActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("result", t);
        intent.setAction(this.action);
        startActivity(intent);
    }

    /**
     * Dispatches by view id; the two card branches switch the card rows' visibility and the name
     * row's background together.
     */
    @Override
    public void onClick(View v) {
        // 选择挂号时间
        if (v.getId() == R.id.register_submit_doctor_admit_date) {
            onSelectShceduleTime(v);
        } else if (v.getId() == R.id.submit) {// 提交
            onSubmitClick();
        } else if (v.getId() == R.id.header_left_small) {
            popExitDialog();

        } else if (v.getId() == R.id.btn_register_with_card) {
            btn_register_with_card.setSelected(true);
            btn_register_without_card.setSelected(false);
            layout_treate_card.setVisibility(View.VISIBLE);
            treated_selectd.setVisibility(View.VISIBLE);
            // With a card the name row's background comes from a theme attribute, while without a
            // card it uses a fixed top drawable.
            register_lin_name.setBackgroundResource(Utils.resolveAttrResourceId(register_lin_name, com.lanrelor.resource.R.attr.bg_list_center_unselect));

        } else if (v.getId() == R.id.btn_register_without_card) {
            btn_register_with_card.setSelected(false);
            btn_register_without_card.setSelected(true);
            layout_treate_card.setVisibility(View.GONE);
            treated_selectd.setVisibility(View.GONE);
            register_lin_name.setBackgroundResource(R.drawable.res_bg_list_top_unselect);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation dialog as the header button instead of finishing
        // at once.
        popExitDialog();
    }

    /**
     * Returns 0 when price is null or not numeric, after printing the stack trace; for example
     * "12.5" gives 12.5 and "abc" gives 0.
     */
    private double castToDouble(String price) {
        double result = 0;
        try {
            result = Double.parseDouble(price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void popExitDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(R.string.tip);
        b.setMessage(tips);
        b.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Only the positive button finishes; cancel just closes the dialog and keeps the filled
        // form.
        b.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        b.create().show();

    }
}
