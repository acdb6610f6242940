/*
 * Fatty liver questionnaire: supplies ToolQuestionActivity with its layout, questions and results,
 * while all scoring and flow stay in the base class.
 */
package com.lanrelor.rubik.healthpedia.tools;

import com.lanrelor.rubik.healthpedia.R;

/**
 * @Description 脂肪肝自测 (questions and results: arrays tool_fattyliver_test_questions / _result)
 */

public class ToolFattyLiverActivity extends ToolQuestionActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.layout_tool_fattyliver;
	}

	@Override
	protected int getQuestionsId() {
		return R.array.tool_fattyliver_test_questions;
	}

	@Override
	protected int getResultsId() {
		return R.array.tool_fattyliver_test_result;
	}
}
