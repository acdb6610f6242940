/*
 * Loads one lab assay report by its code and shows its header fields and its result rows. The code
 * comes from the launching intent's "assayCode" extra, or from saved state after recreation.
 * onCreate binds the views in initView and then starts PhysicalAssayTask in initData. The response
 * comes back through onLoadFinish, which fills the header through initinfo and the rows through
 * ListItemAssayItemAdapter. The two id getters at the end name the loading and content views for
 * BaseLoadViewActivity.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.adapter.ListItemAssayItemAdapter;
import com.lanrelor.rubik.report.model.AssayModel;
import com.lanrelor.rubik.report.task.PhysicalAssayTask;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

public class ReportPhysicalAssayActivity extends BaseLoadViewActivity<AssayModel> {

    /**
     * Report number passed to the task as the assay number; the intent extra and the saved state
     * both use the key "assayCode".
     */
    String assayCode;

    LinearListView assayInfo;
    LinearListView itemList;
    LinearLayout signInfo;
    LinearLayout listTitles;
    LinearLayout sensitivityHints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_physical_assay);

        // A first launch reads the intent extra, and recreation reads the value that
        // onSaveInstanceState stored under the same key.
        if (savedInstanceState == null) {
            Intent i = getIntent();
            if (i != null) {
                assayCode = i.getExtras().getString("assayCode");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            assayCode = savedInstanceState.getString("assayCode");
        }

        // The views are looked up before the request starts, because onLoadFinish writes into
        // assayInfo and itemList.
        initView();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("assayCode", assayCode);
    }

    private void initView() {
        BK.bind(this);

        assayInfo = (LinearListView) BK.findView(this, R.id.report_report_jy_info);
        itemList = (LinearListView) BK.findView(this, R.id.report_report_jy_list_item);

        signInfo = (LinearLayout) BK.findView(this, R.id.sign_info);
        listTitles = (LinearLayout) BK.findView(this, R.id.list_titles);
        sensitivityHints = (LinearLayout) BK.findView(this, R.id.sensitivity_hints);

        new HeaderView(this).showBackButton()
                .setTitle(R.string.report_jyd_detail);
    }

    private void initData() {
        PhysicalAssayTask t = new PhysicalAssayTask(this, this);
        t.setAssayNo(assayCode);
        t.request();
    }

    /**
     * Builds the header rows in a fixed order. Code, sample name, send time and audit time are
     * added as they are, even when empty, while the auditing doctor goes through
     * KeyValueModel.addIfNotEmpty instead of being added directly.
     */
    private void initinfo(AssayModel data) {
        if (data != null) {
            ArrayList<KeyValueModel> basekeys = new ArrayList<>();
            basekeys.add(new KeyValueModel(getString(R.string.report_code), data.assay_no));
            basekeys.add(new KeyValueModel(getString(R.string.report_sample_name), data.sample_name));
            basekeys.add(new KeyValueModel(getString(R.string.report_send_time), data.send_time));
            basekeys.add(new KeyValueModel(getString(R.string.report_audit_time), data.audit_time));

            KeyValueModel.addIfNotEmpty(basekeys, getString(R.string.report_audit_name), data.audit_doctor);

            assayInfo.setAdapter(new DetailKeyValueAdapter(this, basekeys));
        }
    }

    @Override
    public void onLoadFinish(AssayModel data) {
        if (data != null) {
            initinfo(data);
            // Without a result list only the header is filled, and the item list keeps its adapter
            // and layout from the layout file.
            if (data.list != null) {
                itemList.setAdapter(new ListItemAssayItemAdapter(this, data.list));
                // The new params make the list match the parent's width and wrap its content
                // height, replacing the layout file's values for this view.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Converts 10dp to pixels, rounding to the nearest pixel by adding 0.5 before
                // truncating: at density 1.75, 17.5 + 0.5 = 18.0 gives 18 px, and at density 2.0,
                // 20.5 gives 20 px.
                lp.leftMargin = (int) (10 * metrics.density + 0.5);
                lp.rightMargin = (int) (10 * metrics.density + 0.5);
                itemList.setLayoutParams(lp);
            }
        }
    }

    @Override
    protected int getLoadViewId() {
        return R.id.report_jy_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.report_jy_content;
    }
}
