/*
 * Shows the summary of a chosen doctor schedule and lets the user register for it with a bound
 * treatment card. The schedule and doctor data come from the intent extras, or from saved state
 * after recreation, and init copies them into the views. On each resume, until a card has been
 * picked, the card list is requested, passing the last-used card number from preferences when one
 * exists. The result arrives as bus events that either fill the card fields or switch to the
 * add-card area. Submit checks the phone number and sends a RegisterTask. On success the card
 * number is stored and the registration detail screen opens.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.lanrelor.rubik.registration.task.RegisterTask;
import com.pelvofen.valid.ValidUtils;
import com.pelvofen.widget.titlepup.TitlePopup;

import java.util.HashMap;
import java.util.Map;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.event.TaskFailEvent;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.tasks.GetTreateCardListTask;
import zj.health.patient.utils.Toaster;

/**
 * 自动通道挂号(绑定就诊卡)
 */
public class RegisterWithBoundTreatecardActivity extends BaseLoadingActivity<RegisterResult> implements View.OnClickListener {

    private Button currentTime;
    /**
     * Must be non-null once onCreate reads it, because init reads its fees and date and submit
     * reads its id and reg_id.
     */
    ListItemRegisterDoctorSchedule schedule;
    private TitlePopup popup;
    private TextView TV_name;
    private EditText ET_phone;
    private TextView TV_treateCard;
    private TextView TV_idCard;
    private Button submit;
    String doctorName;
    String doctorPositon;
    String deptName;
    private TextView depart,
            docName,
            docType,
            docDate,
            docPrice;
    private RelativeLayout area_add, area_select;
    private String yyxh;


    /**
     * Request code that links startActivityForResult in onClick to the check in onActivityResult.
     */
    private final int REQUEST_TREATECARD = 10;
    private final String ACTION_SELECT_TREATECARD = "select_treate_card";
    /**
     * Preferences file holding the last card number used, under the key "mediCard". It is written
     * after a successful registration and read on each resume until a card is picked.
     */
    private final String MD = "medi_card";
    private SharedPreferences mediCard;
    /**
     * Set once a card comes back from the card manager and kept across recreation, so later
     * resumes do not request the list again and overwrite the user's choice.
     */
    private boolean cardPicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_register_auto_treate);
        new HeaderView(this).setTitle(R.string.register_top_title2);
        if (savedInstanceState == null) {
            // The launching intent must carry extras, or getExtras() returns null here.
            schedule = getIntent().getExtras().getParcelable("schedule");
            doctorName = getIntent().getExtras().getString("doctorName");
            doctorPositon = getIntent().getExtras().getString("doctorPosition");
            deptName = getIntent().getExtras().getString("deptName");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            schedule = savedInstanceState.getParcelable("schedule");
            doctorName = savedInstanceState.getString("doctorName");
            // The key "doctorPositon" must stay the same as the one onSaveInstanceState writes,
            // even though the intent key is spelled differently.
            doctorPositon = savedInstanceState.getString("doctorPositon");
            deptName = savedInstanceState.getString("deptName");
            cardPicked = savedInstanceState.getBoolean("cardPicked");
        }

        // init has to run after the fields above are set, because it copies them into the views
        // and reads the schedule fees.
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putParcelable("schedule", schedule);
        outState.putString("doctorName", doctorName);
        outState.putString("doctorPositon", doctorPositon);
        outState.putString("deptName", deptName);
        outState.putBoolean("cardPicked", cardPicked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TREATECARD) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK reply must carry the card under "data". Setting cardPicked before
                // the views are filled keeps the onResume that follows from requesting the list
                // again.
                TreateCardModel treateCard = data.getParcelableExtra("data");
                cardPicked = true;
                onGetTreateCard(treateCard);
            }
        }
    }

    private void init() {

        // Mode 0 is Context.MODE_PRIVATE.
        mediCard = getSharedPreferences(MD, 0);

        findViewById(R.id.header_left_small).setOnClickListener(this);

        depart = BK.findView(this, R.id.register_submit_doctor_depart);
        docName = BK.findView(this, R.id.register_submit_doctor_name);
        docType = BK.findView(this, R.id.register_submit_doctor_type);
        docPrice = BK.findView(this, R.id.register_submit_doctor_price);
        docDate = BK.findView(this, R.id.register_submit_doctor_time);
        currentTime = BK.findView(this, R.id.register_submit_doctor_admit_date);
        popup = new TitlePopup(this, R.layout.layout_register_time);
        findViewById(R.id.register_submit_doctor_admit_date).setOnClickListener(this);

        //成员
        area_add = BK.findView(this, R.id.add_treate_card);
        area_select = BK.findView(this, R.id.select_treate_card);
        area_add.setOnClickListener(this);
        area_select.setOnClickListener(this);
        TV_name = BK.findView(this, R.id.name);
        ET_phone = BK.findView(this, R.id.phone);
        TV_treateCard = BK.findView(this, R.id.treate_card);
        TV_idCard = BK.findView(this, R.id.id_card);
        submit = BK.findView(this, R.id.submit);
        submit.setOnClickListener(this);
        // Keeps submit enabled only while the phone field has text. setText also fires this
        // watcher, so filling or clearing the phone from card events switches the button as well.
        ET_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable edit) {

                if (TextUtils.isEmpty(ET_phone.getText().toString())) {
                    submit.setEnabled(false);
                } else {
                    submit.setEnabled(true);
                }

            }
        });

        depart.setText(deptName);
        docName.setText(doctorName);
        docType.setText(doctorPositon);
        // Each fee that is null or not a number counts as 0. For example, clinic_fee "5" and
        // regist_fee "abc" give 5.0, which is shown through Double.toString as "5.0".
        double fee = castToDouble(schedule.clinic_fee) + castToDouble(schedule.regist_fee);
        docPrice.setText(getString(R.string.fee, Double.toString(fee)));
        docDate.setText(schedule.pre_date);

    }

    private void initTreateCard() {

        // An empty string means no card was stored by an earlier successful registration, so the
        // list is requested without a target card.
        String card = mediCard.getString("mediCard", "");
        if ("".equals(card)) {
            new GetTreateCardListTask(this, this).request();
        } else {
            new GetTreateCardListTask(this, this).setTargetCard(card).request();
        }

    }

    @Subscribe
    public void onGetTreateCard(TreateCardModel treateCard) {
        // A card with no patient_id is ignored and leaves the views as they are. Otherwise the
        // select area replaces the add area and all four card fields are filled.
        if (treateCard.patient_id != null) {
            area_select.setVisibility(View.VISIBLE);
            area_add.setVisibility(View.GONE);
            TV_name.setText(treateCard.name);
            ET_phone.setText(treateCard.phone);
            TV_treateCard.setText(treateCard.patient_id);
            TV_idCard.setText(treateCard.idCard);

        }
    }

    /**
     * On any task failure event the add-card area is shown instead. Clearing the phone disables
     * submit through the watcher.
     */
    @Subscribe
    public void onGetTreateCardFail(TaskFailEvent taskFailEvent) {
        area_select.setVisibility(View.GONE);
        area_add.setVisibility(View.VISIBLE);
        ET_phone.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bus events are received only between resume and pause. The card list is requested again
        // on each resume until a card is picked.
        BusProvider.getInstance().register(this);
        if (!cardPicked) {
            initTreateCard();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume, so no card events reach a paused
        // screen.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onLoadFinish(RegisterResult result) {
        // The card number is read from the displayed text, so the next visit targets the card that
        // was just used. commit writes the value synchronously.
        SharedPreferences.Editor editor = mediCard.edit();
        editor.putString("mediCard", TV_treateCard.getText().toString());
        editor.commit();
        Intent intent = new Intent(this, UserRegisterDetailActivity.class);
        intent.putExtra("type", 1);
        intent.setAction("BOOK_RECORDS_ACTION");
        // recordId must be a decimal integer string, or parseInt throws NumberFormatException.
        intent.putExtra("id", Integer.parseInt(result.recordId));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same quit confirmation as the header button instead of closing at
        // once.
        quitRegistionDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.register_submit_doctor_admit_date) {

            onSelectShceduleTime(v);

        } else if (v.getId() == R.id.header_left_small) {

            quitRegistionDialog();

        } else if (v.getId() == R.id.submit) {
            // The request is built only after the phone passes validation. Every value comes from
            // the text currently shown, not from the card model.
            if (!ValidUtils.isValidPhoneNumber(ET_phone)) {
                Toaster.showToast(this, R.string.valid_phone);
            } else {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("id", schedule.id);
                params.put("name", TV_name.getText().toString());
                params.put("phone", ET_phone.getText().toString());
                params.put("id_card", TV_idCard.getText().toString());
                params.put("card_no", TV_treateCard.getText().toString());
                params.put("source", yyxh);
                params.put("reg_id", schedule.reg_id);
                // The API code is handed to setApi unchanged, and the result comes back through
                // onLoadFinish.
                RegisterTask task = new RegisterTask(this, this).setApi("G002007");
                task.setParams(params);
                task.request();
            }
        } else if (v.getId() == R.id.select_treate_card || v.getId() == R.id.add_treate_card) {

            Intent intent = new Intent();
            intent.setAction(ACTION_SELECT_TREATECARD);
            // The select and add areas both open the card manager by class name with the select
            // action. The card it returns is handled in onActivityResult.
            intent.setComponent(new ComponentName(this, "com.lanrelor.rubik.user.TreateCardManagerActivity"));
            startActivityForResult(intent, REQUEST_TREATECARD);

        }
    }

    private void onSelectShceduleTime(View view) {
        // The popup is given a fixed width of 120 and is anchored to the clicked date button.
        popup.setWidth(120);
        popup.show(view, view);
    }

    private double castToDouble(String value) {
        // Any parse failure, including null input, is caught and logged, and the method returns 0.
        double def = 0;
        try {
            def = Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }

    private void quitRegistionDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(R.string.tip);
        b.setMessage(R.string.tip_registion_quit);
        b.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Only the positive button finishes the activity. The negative button just closes the
        // dialog.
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
