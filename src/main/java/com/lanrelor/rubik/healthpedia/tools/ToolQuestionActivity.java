/*
 * Base for the scored questionnaires; subclasses supply the layout, the questions array and the
 * results array. onCreate loads them and shows the first question. Each answer adds to score and
 * moves questionIndex on. After the last answer the score is mapped to a result and sent to
 * ToolResultActivity.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.SimpleResGeter;

/**
 * @Description A yes / maybe / no questionnaire (fatty liver, hypertension): each question asked in
 * turn, "yes" 2 points, "maybe" 1, "no" 0. After the last one the results array (lowest risk first)
 * splits the points 0 to 2 × questions evenly: result = points × results / (2 × questions + 1).
 */

public abstract class ToolQuestionActivity extends BaseActivity implements View.OnClickListener {

	private String[] questions;
	private String[] resultTexts;
	/**
	 * Index of the question on screen, which is also the number answered so far; it starts at 0.
	 */
	private int questionIndex;
	private int score;

	private TextView questionTv;
	private HeaderView header;

	protected abstract int getLayoutId();

	protected abstract int getQuestionsId();

	protected abstract int getResultsId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		// The questions array must not be empty, since showQuestion reads entry 0 right away.
		questions = SimpleResGeter.getStringArray(this, getQuestionsId());
		resultTexts = SimpleResGeter.getStringArray(this, getResultsId());
		questionTv = (TextView) BK.findView(this, R.id.tv_test_question_title);
		BK.findView(this, R.id.btn_yes).setOnClickListener(this);
		BK.findView(this, R.id.btn_maybe).setOnClickListener(this);
		BK.findView(this, R.id.btn_no).setOnClickListener(this);
		header = new HeaderView(this);
		showQuestion();
	}

	private void showQuestion() {
		// The title shows progress, for example "3/10" on the third of ten questions.
		header.setTitle(getString(R.string.tool_question, (questionIndex + 1) + "/" + questions.length));
		questionTv.setText(questions[questionIndex]);
	}

	@Override
	public void onClick(View v) {
		// Only the three answer buttons are registered, and "no" adds nothing to the score.
		int id = v.getId();
		if (id == R.id.btn_yes) {
			score += 2;
		} else if (id == R.id.btn_maybe) {
			score += 1;
		}
		questionIndex++;
		if (questionIndex < questions.length) {
			showQuestion();
		} else {
			// For n questions the score runs from 0 to 2n, and dividing by 2n + 1 keeps the index
			// below the results length. With 10 questions and 4 results, 20 points give 80 / 21 =
			// 3, the last entry, and 5 points give 20 / 21 = 0.
			String result = resultTexts[score * resultTexts.length / (2 * questions.length + 1)];
			Intent intent = new Intent(this, ToolResultActivity.class);
			intent.putExtra("result", result);
			startActivity(intent);
			// finish closes the questionnaire, so going back from the result skips it.
			finish();
		}
	}
}
