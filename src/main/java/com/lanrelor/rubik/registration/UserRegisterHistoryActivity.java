/*
 * Hosts the record list and puts either the booking or the registration history fragment in
 * list_container, chosen by the static action. Only a fresh start takes action from the intent.
 * The fragment reads the same static field to set the action of the detail intent. onResume
 * rebuilds the list when UserRegisterDetailActivity.onRfoundFee has set isDataUpdate, then clears
 * the flag.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 用户挂号缴费历史
 *
 */
public class UserRegisterHistoryActivity extends BaseFragmentActivity {
    /**
     * Set by init(): false for the booking list, true for the registration list.
     */
    public static boolean isRegister = false;//是预约还是挂号记录
    /**
     * Not assigned in this class, so it stays 0 and init() always takes case 0.
     */
    int type;
    public static boolean isDataUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        init(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isDataUpdate) {
            init();
            // Cleared after the rebuild, so later resumes do not reload again.
            isDataUpdate = false;
        }
    }

    /**
     * Static, so it outlives this instance and is read by UserRegisterHistoryFragment.
     */
    public static String action;

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            action = getIntent().getAction();
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    private void init() {
        switch (type) {
            case 0:
                AppConfig.getInstance(UserRegisterHistoryActivity.this);
                if ("BOOK_RECORDS_ACTION".equals(action)) {
                    new HeaderView(this).setTitle(R.string.user_register_record);
                    isRegister = false;
                    replace(UserBookHistoryFragment.newInstance());
                } else {
                    new HeaderView(this).setTitle("挂号记录");
                    isRegister = true;
                    replace(UserRegisterHistoryFragment.newInstance());
                }
                break;
        }
    }

    private void replace(Fragment fragment) {
        // replace rather than add, so each rebuild swaps the fragment instead of stacking another
        // one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, fragment)
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
