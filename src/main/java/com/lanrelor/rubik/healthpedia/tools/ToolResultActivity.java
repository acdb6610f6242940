/*
 * Displays a single result string produced by one of the tool screens. On a fresh launch the text
 * comes from the intent's "result" extra. After recreation it is read back from the "resultText"
 * key that onSaveInstanceState writes, so the shown text survives configuration changes.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.os.Bundle;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * @Description 信息结果显示
 */

public class ToolResultActivity extends BaseActivity {

	TextView resultView;

	String resultText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tool_result);
		BK.bind(this);

		// The view must be bound before showResult, which writes resultText into it.
		resultView = (TextView) BK.findView(this, R.id.tool_result_tv);
		loadResult(savedInstanceState);
		showResult();

		new HeaderView(this).setTitle(R.string.tool_result);
	}

	private void loadResult(Bundle savedInstanceState) {
		// A null bundle means a fresh launch. Only then is the intent extra read.
		if (savedInstanceState == null) {
			resultText = getIntent().getStringExtra("result");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
			resultText = savedInstanceState.getString("resultText");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putString("resultText", resultText);
	}

	private void showResult() {
		resultView.setText(resultText);
	}
}
