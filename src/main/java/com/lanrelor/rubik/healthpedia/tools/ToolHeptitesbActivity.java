/*
 * Hepatitis B five-marker checker. positives holds each marker's "positive" button in a fixed
 * order. onClick turns their states into a five-character pattern, and the pattern picks the
 * result text shown on ToolResultActivity.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.lanrelor.rubik.healthpedia.R;

import java.util.Arrays;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.SimpleResGeter;

/**
 * @Description 乙肝五项自测: the five markers (HBsAg, 抗-HBs, HBeAg, 抗-HBe, 抗-HBc), each positive when
 * its first button (a1 to e1) is checked. All negative gives tool_heptitesb_result_normal; a
 * pattern of PATTERNS gives the entry of tool_heptitesb_result at its position; any other
 * pattern the array's last entry.
 */

public class ToolHeptitesbActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Each string lists the markers in order a to e, with '+' for positive. Position i selects
	 * entry i of tool_heptitesb_result, so that array must have at least as many entries as there
	 * are patterns.
	 */
	private static final String[] PATTERNS = {"+-+-+", "+--++", "+---+", "+----", "-+---", "-+-++", "-+--+", "---++", "----+"};

	private RadioButton[] positives;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tool_heptitiesb);
		// This order fixes which character of the pattern each marker sets.
		positives = new RadioButton[]{BK.<RadioButton>findView(this, R.id.a1), BK.<RadioButton>findView(this, R.id.b1),
				BK.<RadioButton>findView(this, R.id.c1), BK.<RadioButton>findView(this, R.id.d1), BK.<RadioButton>findView(this, R.id.e1)};
		BK.findView(this, R.id.submit).setOnClickListener(this);
		new HeaderView(this).setTitle(R.string.tool_hepatitisb_selftest);
	}

	@Override
	public void onClick(View v) {
		StringBuilder pattern = new StringBuilder();
		for (RadioButton positive : positives) {
			pattern.append(positive.isChecked() ? '+' : '-');
		}
		String result;
		// No '+' means all five are negative.
		if (pattern.indexOf("+") < 0) {
			result = getString(R.string.tool_heptitesb_result_normal);
		} else {
			String[] results = SimpleResGeter.getStringArray(this, R.array.tool_heptitesb_result);
			// With only a1 and e1 checked the pattern is "+---+", found at index 2, so results[2]
			// is shown. "++---" is not in PATTERNS, so index is -1 and the last entry is used.
			int index = Arrays.asList(PATTERNS).indexOf(pattern.toString());
			result = results[index < 0 ? results.length - 1 : index];
		}
		Intent intent = new Intent(this, ToolResultActivity.class);
		intent.putExtra("result", result);
		startActivity(intent);
		// finish closes the form, so going back from the result skips it.
		finish();
	}
}
