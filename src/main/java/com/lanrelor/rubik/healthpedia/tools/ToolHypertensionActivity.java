/*
 * Hypertension questionnaire: gives ToolQuestionActivity its layout and its question and result
 * arrays, and has no logic of its own.
 */
package com.lanrelor.rubik.healthpedia.tools;

import com.lanrelor.rubik.healthpedia.R;

/**
 * @Description 高血压自测 (questions and results: arrays tool_hypertension_test_questions / _result)
 */

public class ToolHypertensionActivity extends ToolQuestionActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.layout_tool_hypertension;
	}

	@Override
	protected int getQuestionsId() {
		return R.array.tool_hypertension_test_questions;
	}

	@Override
	protected int getResultsId() {
		return R.array.tool_hypertension_test_result;
	}
}
