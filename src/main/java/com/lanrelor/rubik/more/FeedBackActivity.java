/*
 * Lets the user send feedback text along with a contact phone number or email. onCreate builds the
 * screen, then init binds the fields and attaches one text watcher to both, so the submit button
 * is enabled only while both fields are non-blank. A click on submit runs feedback, which checks
 * the contact before starting FeedBackTask with this activity as context and target.
 */
package com.lanrelor.rubik.more;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.more.task.FeedBackTask;
import com.zalvizo.rubik.more.R;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

/**
 * 意见反馈
 *
 */
public class FeedBackActivity extends BaseLoadingActivity<String> implements View.OnClickListener {

    EditText feedback_content;
    EditText feedback_userinfo;
    Button feedback_submit;

    String str_feedback_content;
    String str_feedback_userinfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);
        new HeaderView(this).setTitle(R.string.more_feedback);
        getContent();
        init(savedInstanceState);
    }

    /**
     * Saved state is restored before the views are looked up, and the watcher is attached only
     * after feedback_submit is assigned, because the watcher uses that button.
     */
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        feedback_content = (EditText) BK.findView(this, R.id.feedback_content);
        feedback_userinfo = (EditText) BK.findView(this, R.id.feedback_userinfo);
        feedback_submit = (Button) BK.findView(this, R.id.feedback_submit);
        feedback_submit.setOnClickListener(this);

        feedback_content.addTextChangedListener(feed);
        feedback_userinfo.addTextChangedListener(feed);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * The watcher is built when the fields are initialised, so it already exists when init adds it
     * to both fields; any edit in either field re-checks the button.
     */
    private TextWatcher feed = new TextWatcherAdapter() {
            @Override
        public void afterTextChanged(Editable s) {
            feedback_submit.setEnabled(loginEnabled());
        }
    };


    private void feedback() {

        str_feedback_content = feedback_content.getText().toString();
        str_feedback_userinfo = feedback_userinfo.getText().toString();
        // The contact passes if it is a valid phone number or a valid email; otherwise a toast is
        // shown and nothing is sent.
        if (!ValidUtils.isValidPhoneNumber(str_feedback_userinfo) && !ValidUtils.isValidEmail(str_feedback_userinfo)) {
            Toaster.showToast(this, R.string.more_feedback_2);
            return;
        }

        new FeedBackTask(this, this)
                .setClass(str_feedback_content, str_feedback_userinfo)
                .requestIndex();

    }


    /**
     * Trimming makes whitespace-only input count as empty, but the untrimmed text is what gets
     * sent.
     */
    private boolean loginEnabled() {
        return !TextUtils.isEmpty(feedback_content.getText().toString().trim())
                && !TextUtils.isEmpty(feedback_userinfo.getText().toString().trim());
    }


    private void getContent() {

    }

    @Override
    public void onLoadFinish(String t) {

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.feedback_submit) {
            feedback();
        }
    }

}
