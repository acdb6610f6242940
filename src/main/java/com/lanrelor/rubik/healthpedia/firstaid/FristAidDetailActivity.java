/*
 * Shows one first aid entry. onCreate sets the title from the "class_name" extra and starts
 * FristAidDetailTask with the "class_id" extra. The task calls onLoadFinish with the text, which
 * fills the body view. getLoadViewId and getContentViewId give the base class the loading and
 * content views.
 */
package com.lanrelor.rubik.healthpedia.firstaid;

import android.os.Bundle;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.firstaid.task.FristAidDetailTask;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * One first aid entry: its name as the title, the text from the server.
 */
public class FristAidDetailActivity extends BaseLoadViewActivity<String> {

    TextView bodyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fristaid_detail);
        bodyView = BK.findView(this, R.id.frist_aid_detail_body);
        new HeaderView(this).setTitle(getIntent().getStringExtra("class_name"));
        // A missing "class_id" extra sends id 0.
        new FristAidDetailTask(this, this).setClass(getIntent().getLongExtra("class_id", 0)).request();
    }

    @Override
    protected int getLoadViewId() {
        return R.id.frist_aid_detail_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.frist_aid_detail_scroll;
    }

    @Override
    public void onLoadFinish(String content) {
        bodyView.setText(content);
    }
}
