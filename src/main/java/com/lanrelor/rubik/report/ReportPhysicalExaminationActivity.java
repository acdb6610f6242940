/*
 * Shows a single examination report: its name, date, result and conclusion. The identifier arrives
 * as the "patientCode" extra, is saved again under the same key for recreation, and is sent to
 * PhysicalExaminationTask as the check number. The response fills the four text views in
 * onLoadFinish. The view ids returned at the end name the loading and content areas for the
 * BaseLoadViewActivity base.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;
import com.lanrelor.rubik.report.task.PhysicalExaminationTask;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class ReportPhysicalExaminationActivity extends BaseLoadViewActivity<PhysicalExaminationModel> {

    /**
     * Used as the check number for the request. ReportExaminationListFragment puts an item_id
     * here, and ReportSearchFragment puts the typed barcode here.
     */
    String patientCode;

    TextView reportName;
    TextView reportDate;
    TextView reportResult;
    TextView reportConclusion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_physical_examination);

        // A first launch reads the intent extra, and recreation reads the bundle written by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            Intent i = getIntent();
            if (i != null) {
                patientCode = i.getExtras().getString("patientCode");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            patientCode = savedInstanceState.getString("patientCode");
        }

        // The text views are found before the request starts, because onLoadFinish writes into
        // them.
        initView();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("patientCode", patientCode);
    }

    private void initView() {
        reportName = (TextView) BK.findView(this, R.id.report_name);
        reportDate = (TextView) BK.findView(this, R.id.report_date);
        reportResult = (TextView) BK.findView(this, R.id.report_result);
        reportConclusion = (TextView) BK.findView(this, R.id.report_conclusion);

        new HeaderView(this).showBackButton().setTitle(R.string.report_jcd_detail);
    }

    private void initData() {
        PhysicalExaminationTask t = new PhysicalExaminationTask(this, this);
        t.setCheckNo(patientCode);
        t.request();
    }

    @Override
    public void onLoadFinish(PhysicalExaminationModel model) {
        // A null model leaves all four text views as the layout defines them.
        if (model != null) {
            reportName.setText(model.item_name);
            reportDate.setText(model.entry_date);
            reportResult.setText(model.result);
            reportConclusion.setText(model.conclusion);
        }
    }

    @Override
    protected int getLoadViewId() {
        return R.id.exam_loading_view;
    }

    @Override
    protected int getContentViewId() {
        return R.id.exam_content_view;
    }
}
