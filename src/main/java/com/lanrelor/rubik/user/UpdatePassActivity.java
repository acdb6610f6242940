/*
 * Changes the logged-in user's password. The submit button stays disabled until all three fields
 * have text. A tap then runs local checks, and only if they pass does it send the old and new
 * passwords through UpdatePassTask. The screen listens on the bus only between onResume and
 * onPause, and on success it finishes with result code 1002.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.lanrelor.rubik.user.task.UpdatePassTask;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

/**
 * Change-password screen. The task's success arrives as a RegisterSuccessEvent on the event bus,
 * not through onLoadFinish.
 */
public class UpdatePassActivity extends BaseLoadingActivity<Void> {

    EditText oldPassEdit;
    EditText newPassEdit;
    EditText confirmPassEdit;
    Button submitButton;

    /**
     * One watcher serves all three fields and re-checks every field on each edit, so clearing any
     * one of them disables submit again.
     */
    private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(Editable s) {
            submitButton.setEnabled(isFormFilled());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_change_pass);
        new HeaderView(this).setTitle(R.string.user_change_pass_title);
        initViews();
        bindWatchers();
    }

    private void initViews() {
        submitButton = BK.findView(this, R.id.submit);
        oldPassEdit = BK.findView(this, R.id.user_old_pass);
        newPassEdit = BK.findView(this, R.id.user_new_pass);
        confirmPassEdit = BK.findView(this, R.id.user_config_pass);
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initDialog();
            }
        });
    }

    private void bindWatchers() {
        oldPassEdit.addTextChangedListener(textWatcher);
        newPassEdit.addTextChangedListener(textWatcher);
        confirmPassEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Only emptiness is checked here; a single space counts as filled. Format rules are left to
     * initDialog.
     */
    private boolean isFormFilled() {
        return !TextUtils.isEmpty(oldPassEdit.getText()) &&
               !TextUtils.isEmpty(newPassEdit.getText()) &&
               !TextUtils.isEmpty(confirmPassEdit.getText());
    }

    /**
     * Each check shows its own toast and returns at the first failure. All three fields must pass
     * isValidPassword, and then the new and confirm fields must match; only then is the request
     * started.
     */
    public void initDialog() {
        if (!ValidUtils.isValidPassword(oldPassEdit.getText().toString())
                || !ValidUtils.isValidPassword(newPassEdit.getText().toString())
                || !ValidUtils.isValidPassword(confirmPassEdit.getText().toString())) {
            Toaster.showToast(this, R.string.valid_pass);
            return;
        }
        if (!ValidUtils.isSame(newPassEdit.getText().toString(), confirmPassEdit.getText()
                .toString())) {
            Toaster.showToast(this, R.string.user_pass_not_same);
            return;
        }
        // The confirm field is checked only locally; just the old and new passwords go to the
        // task.
        new UpdatePassTask(this, this).setParams(oldPassEdit.getText().toString(),newPassEdit.getText().toString()).start();
    }

    @Override
    public void onLoadFinish(Void data) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts only while the screen is resumed, so an event posted while it is
        // paused is not delivered to this screen.
        BusProvider.getInstance().register(this);
        // Sets the button's starting state, since the watcher only runs when text changes.
        submitButton.setEnabled(isFormFilled());
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void success(RegisterSuccessEvent event) {
        // The caller can recognise a completed change by result code 1002.
        setResult(1002);
        finish();
    }

}
