/*
 * Serves two flows chosen by the launching intent's action: "forget_pswd" resets a password, and
 * any other action, including none, registers a new account. The user enters a phone number, a
 * verification code, a password and its confirmation, plus a doctor code when
 * UserCenterActivity.feeFlagF is set. Fetching a code sends a phone validation request and starts
 * a 60-second countdown that keeps the fetch button disabled. Submitting checks the inputs
 * locally, then starts the reset or register task. A RegisterSuccessEvent, received on the Otto
 * bus only while the screen is resumed, opens the login screen with the phone number and closes
 * this one.
 */
package com.lanrelor.rubik.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.lanrelor.rubik.registration.task.PhoneValidTask;
import com.lanrelor.rubik.user.task.ResetPassTask;
import com.lanrelor.rubik.user.task.UserRegisterTask;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.TextWatcherFactory;
import zj.health.patient.utils.Toaster;

/**
 * 注册、忘记密码
 */
public class UserRegisterActivity extends BaseLoadingActivity<Void> {
    EditText doctorCodeEdit;
    EditText phoneEdit;
    EditText passEdit;
    EditText verEdit;
    EditText confirmPassEdit;
    Button fetchCodeButton;
    Button submitButton;

    LinearLayout docCodeArea;

    /**
     * Intent action that picks the mode; the checks compare with "forget_pswd".equals(action), so
     * a null action falls through to registration.
     */
    private String action;

    /**
     * Format string from R.string.user_next_times, filled with the remaining whole seconds on each
     * countdown tick.
     */
    private String countFormat;

    /**
     * Latest countdown; kept so onDestroy can cancel it and stop ticks from touching this screen's
     * views after it is gone.
     */
    private TimeCount timer;

    private TextWatcherFactory watcherFactory;

    /**
     * True from the first countdown tick until onFinish; while set, the phone watcher leaves the
     * fetch button alone.
     */
    boolean counting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_register);
        // get action
        action = getIntent().getAction();
        // The action must be read first, because initViews picks the title and button text from
        // it.
        initViews();

        // The factory must exist before initWatchers, which registers fields on it.
        watcherFactory = new TextWatcherFactory();
        initWatchers();
    }


    private void initViews() {
        docCodeArea = (LinearLayout) BK.findView(this, R.id.area_doc_code);
        doctorCodeEdit = (EditText) BK.findView(this, R.id.user_doctor_code);
        // The doctor code row is shown only when this static flag is set; the same flag decides at
        // submit time whether the code is sent.
        if(UserCenterActivity.feeFlagF){
            docCodeArea.setVisibility(View.VISIBLE);
        }
        fetchCodeButton = (Button) BK.findView(this, R.id.user_config_num);
        phoneEdit = (EditText) BK.findView(this, R.id.user_phone);
        passEdit = (EditText) BK.findView(this, R.id.user_pass);
        verEdit = (EditText) BK.findView(this, R.id.user_ver);
        confirmPassEdit = (EditText) BK.findView(this, R.id.user_config_pass);
        submitButton = (Button) BK.findView(this, R.id.submit);
        HeaderView headerView = new HeaderView(this);
        if ("forget_pswd".equals(action)) {
            headerView.setTitle(R.string.user_forget_pass);
            submitButton.setText(R.string.submit);
        } else {
            headerView.setTitle(R.string.user_register_title);
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog();
            }
        });
        fetchCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });
    }

    private void initWatchers() {
        countFormat = getString(R.string.user_next_times);
        // Only these four fields are tracked for the submit button's state; the doctor code does
        // not affect it.
        watcherFactory.addEditText(phoneEdit).addEditText(verEdit).addEditText(passEdit).addEditText(confirmPassEdit);
        watcherFactory.setSubmitButton(submitButton);
        phoneEdit.addTextChangedListener(phoneWatcher);
    }

    private void updateFetchButtonState() {
        fetchCodeButton.setEnabled(isPhoneNotEmpty());
    }

    private boolean isPhoneNotEmpty() {
        return !TextUtils.isEmpty(phoneEdit.getText());
    }

    private TextWatcher phoneWatcher = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(Editable s) {
            // Skipped during the countdown so typing in the phone field cannot re-enable the fetch
            // button early.
            if(!counting){
                updateFetchButtonState();
            }
        }
    };

    /**
     * Checks run in order (phone, password rule, confirmation match); the first failure shows its
     * toast and stops, so nothing is sent until all three pass.
     */
    public void initDialog() {
        if (!ValidUtils.isValidPhoneNumber(phoneEdit.getText().toString())) {
            Toaster.showToast(this, R.string.valid_phone);
        } else if (!ValidUtils.isValidPassword(passEdit.getText().toString())) {
            Toaster.showToast(this, R.string.valid_pass);
        } else if (!ValidUtils.isSame(passEdit.getText().toString(), confirmPassEdit.getText().toString())) {
            Toaster.showToast(this, R.string.valid_pass_same);
        } else {
            // forget password
            if ("forget_pswd".equals(action)) {
                ResetPassTask resetPassTask =  new ResetPassTask(UserRegisterActivity.this, this);
                // Argument order differs between tasks: reset takes (phone, code, password), while
                // register below takes (phone, password, code).
                resetPassTask.setResetParams(phoneEdit.getText().toString(), verEdit.getText().toString(), passEdit.getText().toString());
                resetPassTask.request();
            } else {
                UserRegisterTask registerTask = new UserRegisterTask(UserRegisterActivity.this, this);
                registerTask.setRegisterParams(phoneEdit.getText().toString(),
                        passEdit.getText().toString(),  verEdit.getText().toString());
                if(UserCenterActivity.feeFlagF){
                    registerTask.setDoctor(doctorCodeEdit.getText().toString());
                }
                registerTask.requestIndex();
            }
        }
    }

    // 校验手机号并发送验证码
    public void sendVerifyCode() {
        if (!ValidUtils.isValidPhoneNumber(phoneEdit.getText().toString())) {
            Toaster.showToast(this, R.string.valid_phone);
        } else {
            String name = phoneEdit.getText().toString();
            // The second parameter tells the request which flow asked: "1" for password reset, "0"
            // for registration.
            if ("forget_pswd".equals(action)) {
                new PhoneValidTask(UserRegisterActivity.this, this).setPhoneParams(name, "1").requestIndex();
            } else {
                new PhoneValidTask(UserRegisterActivity.this, this).setPhoneParams(name, "0").requestIndex();
            }

            // The countdown starts as soon as the request is issued, whatever its response.
            startCountdown();
        }
    }

    public void startCountdown() {
        // 60000 ms total with 1000 ms ticks, so the button counts down about once a second from
        // 59.
        timer = new TimeCount(60000, 1000);
        timer.start();
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            fetchCodeButton.setEnabled(true);
            fetchCodeButton.setText(R.string.user_fetch_ver);
            counting = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            fetchCodeButton.setEnabled(false);
            counting = true;
            // Integer division truncates, e.g. 45800 ms left shows 45.
            fetchCodeButton.setText(String.format(countFormat, String.valueOf(millisUntilFinished / 1000)));
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so the success handler runs only while this screen is in
        // the foreground; onPause unregisters it.
        BusProvider.getInstance().register(this);
        // Re-evaluates both buttons from the current field contents each time the screen returns.
        watcherFactory.updateSubmitButtonState();

        updateFetchButtonState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void success(RegisterSuccessEvent event) {
        ActivityUtils.startActivity(this, LoginActivity.class, new ActivityUtils.OnIntentPutListener() {
            @Override
            public void put(Intent intent) {
                intent.putExtra("phone", phoneEdit.getText().toString());
                // Back to the login screen below, which takes the phone in onNewIntent.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        });
        // Closes this screen so going back from login does not return to the registration form.
        finish();
    }



    /**
     * Nothing is loaded through the base class, so there is no result to handle.
     */
    @Override
    public void onLoadFinish(Void aVoid) {
    }
}
