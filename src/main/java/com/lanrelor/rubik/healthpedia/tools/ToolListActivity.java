/*
 * Shows a menu of eight tool images and opens the matching tool screen when one is tapped.
 * onCreate inflates the layout, sets the header title and registers this activity as the click
 * listener on every image. onClick maps the tapped view's id to a target activity class and starts
 * it with an explicit intent. This screen is not finished, so back returns here from any tool.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class ToolListActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tool_list);
		new HeaderView(this).setTitle(R.string.tool_title);
		// Each id registered here needs a matching branch in onClick. A registered id with no
		// branch is tapped silently, with no screen opened.
		BK.findView(this, R.id.iv_tool_bmi).setOnClickListener(this);
		BK.findView(this, R.id.iv_tool_childbrith).setOnClickListener(this);
		BK.findView(this, R.id.iv_tool_fattyliver).setOnClickListener(this);
		BK.findView(this, R.id.iv_tool_hepatitisb).setOnClickListener(this);
		BK.findView(this, R.id.iv_tool_hypertension).setOnClickListener(this);
		BK.findView(this, R.id.iv_tool_prostatitis).setOnClickListener(this);
		BK.findView(this, R.id.iv_tool_smoke).setOnClickListener(this);
		BK.findView(this, R.id.iv_tool_whr).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// One intent is built per click, and only its target class differs between branches. For
		// an id outside the chain the intent is simply discarded.
		Intent i = new Intent();
		if (id == R.id.iv_tool_bmi) {
			i.setClass(this, ToolBMIActivity.class);
			startActivity(i);
		} else if (id == R.id.iv_tool_childbrith) {
			i.setClass(this, ToolChildbrithActivity.class);
			startActivity(i);
		} else if (id == R.id.iv_tool_fattyliver) {
			i.setClass(this, ToolFattyLiverActivity.class);
			startActivity(i);
		} else if (id == R.id.iv_tool_hepatitisb) {
			i.setClass(this, ToolHeptitesbActivity.class);
			startActivity(i);
		} else if (id == R.id.iv_tool_hypertension) {
			i.setClass(this, ToolHypertensionActivity.class);
			startActivity(i);
		} else if (id == R.id.iv_tool_prostatitis) {
			i.setClass(this, ToolProstatitisActivity.class);
			startActivity(i);
		} else if (id == R.id.iv_tool_smoke) {
			i.setClass(this, ToolSmokeActivity.class);
			startActivity(i);
		} else if (id == R.id.iv_tool_whr) {
			i.setClass(this, ToolWHRActivity.class);
			startActivity(i);
		}

	}
}
