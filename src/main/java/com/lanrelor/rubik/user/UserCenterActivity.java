/*
 * The account hub: it shows either a login button or the user's name and a logout button, and
 * routes each tapped entry to its screen. Most entries go through ensureLoggedIn, which opens
 * LoginActivity instead when AppContext.isLogin is false. Public static flags switch entries on or
 * off, and UpdateUserInfoActivity reads two of them. Visibility flags are applied once in
 * initViews, so they must be set before this screen is created.
 */
package com.lanrelor.rubik.user;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.utils.ViewUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class UserCenterActivity extends BaseActivity implements View.OnClickListener {

    public static boolean bookFlagA = true;
    /**
     * Read by UpdateUserInfoActivity to show the treatment-card marker and to make that field
     * required.
     */
    public static boolean treateSignVisible = false;
    /**
     * When false, both record entries show a toast instead of opening anything.
     */
    public static boolean functionEnabled = true;
    /**
     * Controls both whether the entry is shown and whether a tap opens TreateCardManagerActivity.
     */
    public static boolean treateCardManagerEnabled = true;//就诊卡管理
    public static boolean registerFlagE = false;
    public static boolean feeFlagF = false;
    public static boolean healthRecordsEnabled = false;
    /**
     * Read by UpdateUserInfoActivity to show the case image and make it clickable.
     */
    public static boolean caseEnabled = false;//我的病例查看
    public static boolean openAfterLogin = false;
    
    /**
     * These two actions are set on the intent to the shared history screen to choose between
     * booking and registration records.
     */
    public static String bookRecordsAction = "BOOK_RECORDS_ACTION";//预约记录
    public static String registerRecordsAction = "REGISTER_RECORDS_ACTION";//挂号记录


    Button loginButton;
    TextView nameView;
    Button submitButton;
    TextView bookHistoryView;
    TextView bookHistoryView1;
    TextView treateCardManagerView;
    TextView healthRecordsView;
    
    private AppConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_center);
        initViews();
        new HeaderView(this).showHomeButton().setTitle(R.string.user_info_center_title);
        config = AppConfig.getInstance(this);
    }

    private void initViews() {
        loginButton = BK.findView(this, R.id.user_center_login);
        loginButton.setOnClickListener(this);
        nameView = BK.findView(this, R.id.user_center_name);
        nameView.setOnClickListener(this);
        findViewById(R.id.user_change_pass).setOnClickListener(this);
        findViewById(R.id.user_change_user_info).setOnClickListener(this);
        submitButton = BK.findView(this, R.id.submit);
        submitButton.setOnClickListener(this);
        bookHistoryView = BK.findView(this, R.id.user_book_history);
        bookHistoryView1 = BK.findView(this, R.id.user_book_history_1);
        bookHistoryView1.setOnClickListener(this);
        bookHistoryView.setOnClickListener(this);
        treateCardManagerView = BK.findView(this, R.id.treate_card_manager);
        treateCardManagerView.setOnClickListener(this);
        healthRecordsView = BK.findView(this, R.id.user_health_records);
        healthRecordsView.setOnClickListener(this);
        BK.findView(this, R.id.user_fee_history).setOnClickListener(this);
        // The views are only ever switched to VISIBLE here; when a flag is false, the layout's own
        // visibility stands.
        if (UserCenterActivity.treateCardManagerEnabled) treateCardManagerView.setVisibility(View.VISIBLE);
        if (UserCenterActivity.healthRecordsEnabled) healthRecordsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, the application's home activity is started, so back
        // always leads home.
        ActivityUtils.startActivity(this, ((AppContext) getApplication()).getHomeActivityClass(), null);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so returning from LoginActivity or another screen shows the
        // current login state.
        ViewUtils.setGone(loginButton, AppContext.isLogin);
        ViewUtils.setGone(nameView, !AppContext.isLogin);
        ViewUtils.setGone(submitButton, !AppContext.isLogin);
        if (AppContext.isLogin) {
            // This is the encrypted value UpdateUserInfoActivity saves after a successful edit.
            // When it is empty, a placeholder string is shown instead.
            String name = config.getSecureValue("real_name");
            if (TextUtils.isEmpty(name)) {
                nameView.setText(R.string.user_info_ok);
            } else {
                nameView.setText(name);
            }
        }
    }
    
    /**
     * Returns false after starting LoginActivity. Callers must check the result and not open their
     * target screen.
     */
    private boolean ensureLoggedIn() {
        boolean loggedIn = false;
        if (AppContext.isLogin) {
            loggedIn = true;
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        return loggedIn;
    }
    
    /**
     * Clears the in-memory login flag and session and sets auto_login to "0". It then closes the
     * screen without starting the home activity.
     */
    private void logout() {
        AppConfig config = AppConfig.getInstance(this);
        AppContext.isLogin = false;
        AppContext.session = null;
        config.putValue("auto_login", "0");
        finish();
    }
    
    private void openUserInfo() {
        if (ensureLoggedIn()) {
            startActivity(new Intent(this, UpdateUserInfoActivity.class));
        }
    }
    
    private void openChangePass() {
        if (ensureLoggedIn()) {
            startActivity(new Intent(this, UpdatePassActivity.class));
        }
    }
    
    /**
     * @param action 预约记录OR挂号记录
     */
    private void openRecordsAction(String action) {
        
        // functionEnabled is checked before login, so the toast appears even for a logged-out
        // user.
        if (!UserCenterActivity.functionEnabled) {
            Toast.makeText(this, R.string.function_tip, Toast.LENGTH_SHORT).show();
        } else if (ensureLoggedIn()) {
            Intent intent = new Intent();
            intent.setAction(action);
            // The target class comes from AppConfig.registerHistoryActivityClass, and the action
            // tells it which list to show.
            intent.setComponent(new ComponentName(this, AppConfig.registerHistoryActivityClass));
            startActivity(intent);
        }
    }
    
    private void openLogin() {
        // When already logged in this does nothing; the login button is hidden in that state
        // anyway.
        ensureLoggedIn();
    }
    
    private void openTreateCardManager() {
        // The && checks login first. So with treateCardManagerEnabled false, a logged-out user is
        // still sent to LoginActivity, while a logged-in user gets no response.
        if (ensureLoggedIn() && UserCenterActivity.treateCardManagerEnabled) {
            startActivity(new Intent(this, TreateCardManagerActivity.class));
        }
    }
    
    private void openHealthRecords() {
        if (ensureLoggedIn() && UserCenterActivity.healthRecordsEnabled) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(this, "com.lanrelor.rubik.healthrecords.activity.HealthRecordsMainActivity"));
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        
        int id = v.getId();
        if (id == R.id.user_center_login) {
            openLogin();
        } else if (id == R.id.user_center_name) {
            openUserInfo();
        } else if (id == R.id.submit) {
            // The submit button acts as logout.
            logout();
        } else if (id == R.id.user_change_user_info) {
            openUserInfo();
        } else if (id == R.id.user_change_pass) {
            openChangePass();
        } else if (id == R.id.user_book_history) {
            openRecordsAction(bookRecordsAction);
        } else if (id == R.id.treate_card_manager) {
            openTreateCardManager();
        } else if (id == R.id.user_health_records) {
            openHealthRecords();
        } else if (id == R.id.user_book_history_1) {
            openRecordsAction(registerRecordsAction);
        } else if (id == R.id.user_fee_history) {
            // Fee history needs only a login and has no enabling flag.
            if (ensureLoggedIn()) {
                startActivity(new Intent(this, FeeMainSearchActivity.class));
            }
        }
    }

}
