/*
 * Signs the user in through LoginTask and remembers their choices for later launches. initData
 * fills the form from AppConfig: always the saved user name, plus the stored password, decrypted
 * with the user name as key, when remember or auto login was saved. With auto login it also
 * submits at once if both values pass validation. On success, onLoadFinish writes back the flags
 * and the encrypted password and saves the UserModel. It then either returns result 1002 to a
 * caller that passed a nonzero "from" extra, or opens UserCenterActivity when that class's
 * openAfterLogin flag is set.
 */
package com.lanrelor.rubik.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.task.PhoneValidTask;
import com.lanrelor.rubik.user.model.UserModel;
import com.lanrelor.rubik.user.task.LoginTask;
import com.pelvofen.utils.AesUtils;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;

public class LoginActivity extends BaseLoadingActivity<UserModel> implements DialogInterface.OnClickListener {

    Button submitButton;

    TextView titleView;

    EditText passwordEdit;

    EditText userNameEdit;

    CheckBox autoLoginCheck;

    CheckBox rememberCheck;

    /**
     * Nonzero when the Intent carried a nonzero "from" extra. It makes onLoadFinish report result
     * 1002 instead of opening the user center, and is saved across recreation under "fromSource".
     */
    int fromSource;
    private LoginTask loginTask;

    /**
     * Runs after every edit of either field, so the submit button is enabled only while both
     * fields are non-empty.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submitButton.setEnabled(isInputValid());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_login);

        // Views must be bound before initData writes text into them and attaches the watchers.
        initViews();
        titleView.setText(R.string.user_login_title);
        initData(savedInstanceState);
    }

    private void initViews() {
        submitButton = BK.findView(this, R.id.submit);
        titleView = BK.findView(this, R.id.header_title);
        passwordEdit = BK.findView(this, R.id.user_pass);
        userNameEdit = BK.findView(this, R.id.user_name);
        autoLoginCheck = BK.findView(this, R.id.user_auto_login);
        rememberCheck = BK.findView(this, R.id.user_rember_psw);

        // The small header button just closes the screen through initDialog.
        findViewById(R.id.header_left_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }

        });
        findViewById(R.id.user_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegister();
            }

        });
        findViewById(R.id.user_password_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForgetPassword();
            }

        });
        findViewById(R.id.user_auto_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAutoLoginClick((CheckBox) v);
            }

        });
        findViewById(R.id.user_rember_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRememberClick();
            }

        });

    }

    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            fromSource = intent.getIntExtra("from", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            fromSource = savedInstanceState.getInt("fromSource");
        }

        // Watchers are attached before the saved user name is set, so that setText already updates
        // the submit button state.
        userNameEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);

        AppConfig appConfig = AppConfig.getInstance(this);
        String re = appConfig.getValue("re_pass");
        String user = appConfig.getValue("user_name");
        String auto = appConfig.getValue("auto_login");
        userNameEdit.setText(user);

        Log.e("", "<<<<<<<AUTO_LOGIN : " + auto);

        // When auto_login is "1", both boxes are checked. The password is decrypted with the
        // stored user name as key, matching how onLoadFinish encrypted it.
        if (("1").equals(auto)) {
            autoLoginCheck.setChecked(true);
            rememberCheck.setChecked(true);
            String psw = appConfig.getValue("pass_word");
            String passWord = AesUtils.decryptValue(user, psw);
            passwordEdit.setText(passWord);
            // Automatic submit happens only when the restored values pass the phone number and
            // password checks. Otherwise the form stays filled for a manual sign in.
            if (ValidUtils.isValidPhoneNumber(userNameEdit.getText().toString()) && ValidUtils.isValidPassword(passwordEdit.getText().toString()))
                doLogin();
        } else if (("1").equals(re)) {
            autoLoginCheck.setChecked(false);
            rememberCheck.setChecked(true);
            String pw = appConfig.getValue("pass_word");
            String passWord = AesUtils.decryptValue(user, pw);
            passwordEdit.setText(passWord);
        } else {
            autoLoginCheck.setChecked(false);
            rememberCheck.setChecked(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putInt("fromSource", fromSource);
    }

    /**
     * A new Intent delivered to this running screen puts its "phone" extra into the user name and
     * clears the password. Through the watcher, that also disables submit.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String phone = intent.getStringExtra("phone");

        userNameEdit.setText(phone);
        passwordEdit.setText(null);
    }

    public void initDialog() {
        finish();
    }

    /**
     * Each attempt creates a new LoginTask from the current field text. The result comes back in
     * onLoadFinish.
     */
    private void doLogin() {
        loginTask = new LoginTask(this, this);
        loginTask.setParams(userNameEdit.getText().toString(), passwordEdit.getText().toString())
                .request();
    }


    /**
     * Checks only that both fields are non-empty. Format checks run only in the auto login path of
     * initData.
     */
    private boolean isInputValid() {
        return !TextUtils.isEmpty(userNameEdit.getText())
                        && !TextUtils.isEmpty(passwordEdit.getText());
    }

    /**
     * Register and forgot password both open UserRegisterActivity and differ only by the Intent
     * action, "register" or "forget_pswd".
     */
    public void openRegister() {
        Intent intent = new Intent(this, UserRegisterActivity.class);
        intent.setAction("register");
        startActivity(intent);
    }

    public void openForgetPassword() {
        Intent intent = new Intent(this, UserRegisterActivity.class);
        intent.setAction("forget_pswd");
        startActivity(intent);
    }

    /**
     * Any click on auto login sets remember, keeping the rule that auto login comes with a stored
     * password.
     */
    public void onAutoLoginClick(CheckBox view) {
        rememberCheck.setChecked(true);
    }

    /**
     * Turning remember off also turns auto login off, so auto login is never saved without
     * remember.
     */
    public void onRememberClick() {
        if (!rememberCheck.isChecked()) {
            autoLoginCheck.setChecked(false);
        }
    }

    @Override
    public void onLoadFinish(UserModel model) {
        AppConfig appConfig = AppConfig.getInstance(this);
        String userName = userNameEdit.getText().toString();

        // The user name is stored whatever the boxes say, so the next launch prefills it.
        appConfig.setUserName(userName);

        // Auto login stores both flags as "1" and the password encrypted with the user name as
        // key, which initData reverses.
        if (autoLoginCheck.isChecked()) {
            appConfig.putValue("re_pass", "1");
            appConfig.putValue("auto_login", "1");
            String passWord = passwordEdit.getText().toString();
            String password = AesUtils.encrypt(userName, passWord);

            appConfig.putValue("pass_word", password);

        } else if (rememberCheck.isChecked()) {
            appConfig.putValue("re_pass", "1");
            appConfig.putValue("auto_login", "0");

            String passWord = passwordEdit.getText().toString();
            String password = AesUtils.encrypt(userName, passWord);

            appConfig.putValue("pass_word", password);
        } else {
            appConfig.putValue("re_pass", "0");
            appConfig.putValue("auto_login", "0");

            appConfig.putValue("pass_word", "");

        }
        // The user model is saved before leaving, so the next screen can read it.
        model.save(this);
        // A caller that passed a nonzero "from" gets result 1002. Otherwise, the user center opens
        // only if its static flag asks for it. The screen finishes in every case.
        if (fromSource != 0) {
            setResult(1002);
        } else if (UserCenterActivity.openAfterLogin) {
            startActivity(new Intent(LoginActivity.this,
                    UserCenterActivity.class));
        }
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button acts: it sends a PhoneValidTask for the typed user name with
        // "1" as the second argument.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            (new PhoneValidTask(this, this)).setPhoneParams(
                    userNameEdit.getText().toString(), "1").requestIndex();
        }
    }

}
