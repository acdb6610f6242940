/*
 * Runs a multiple-choice questionnaire one question at a time and turns the summed answer points
 * into a result text. The radio group listener keeps score and selectedOption current while the
 * user changes their pick. onClick on submit advances questionIndex, records severity and resets
 * the selection. After the last question it picks a text from resultTexts and hands it to
 * ToolResultActivity. questionIndex, score, severity and selectedOption are saved and restored by
 * hand, so progress survives recreation.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.SimpleResGeter;

/**
 * @Description 慢性前列腺炎测试
 */

public class ToolProstatitisActivity extends BaseActivity implements View.OnClickListener {

	private String[] questions;

	/**
	 * Zero-based position in questions; it reaches questions.length only after the last submit,
	 * which ends the quiz.
	 */
	private int questionIndex;

	/**
	 * Sum of the points for the selected options: 0 for option1 up to 5 for option6 per question.
	 */
	private int score;

	/**
	 * Set on submit to selectedOption + 1 whenever that answer is worth 4 or 5 points, so it holds
	 * 5 or 6. It is later compared with 3 only for low totals.
	 */
	private int severity;

	/**
	 * Points of the option currently checked for the current question. The listener subtracts this
	 * before adding the new pick.
	 */
	private int selectedOption;

	private String[] resultTexts;

	private RadioButton option1Rb;
	private RadioButton option2Rb;
	private RadioButton option3Rb;
	private RadioButton option4Rb;
	private RadioButton option5Rb;
	private RadioButton option6Rb;
	private RadioGroup optionRg;
	private TextView questionTv;
	private HeaderView header;

	private String headerTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tool_prostatitis);

		bindViews();

		// setupQuiz must run before the header is built, because getProgressText reads
		// questions.length. For example, at index 0 of 9 questions it yields "1/9".
		setupQuiz(savedInstanceState);

		headerTitle = getString(R.string.tool_question, getProgressText());
		header = new HeaderView(this).setTitle(headerTitle);
	}

	private String getProgressText() {
		return (questionIndex + 1) + "/" + questions.length;
	}

	private void setupQuiz(Bundle saveInstanceState) {
		// The explicit getInt reads below must use the same keys that onSaveInstanceState writes.
		Bundles.restoreInstanceState(this, saveInstanceState);
		if (saveInstanceState != null) {
			questionIndex = saveInstanceState.getInt("questionIndex");
			score = saveInstanceState.getInt("score");
			severity = saveInstanceState.getInt("severity");
			selectedOption = saveInstanceState.getInt("selectedOption");
		}
		questions = SimpleResGeter.getStringArray(this, R.array.tool_prostatitis_test_questions);
		resultTexts = SimpleResGeter.getStringArray(this, R.array.tool_prostatitis_test_result);
		// The first option set is always applied first. The second set replaces it only when
		// restoring onto the last question, matching what onClick shows there.
		showFirstOptions();
		if (saveInstanceState != null && questionIndex == (questions.length - 1)) {
			showSecondOptions();
		}
		questionTv.setText(questions[questionIndex]);
		optionRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// the previously selected option's points are replaced, not added to
				if (checkedId == R.id.rb_option2) {
					// Example: with option3 checked (selectedOption 2), picking option2 adds 1 - 2
					// = -1. The question then counts 1 point, not 3.
					score += 1 - selectedOption;
					selectedOption = 1;
				} else if (checkedId == R.id.rb_option3) {
					score += 2 - selectedOption;
					selectedOption = 2;
				} else if (checkedId == R.id.rb_option4) {
					score += 3 - selectedOption;
					selectedOption = 3;
				} else if (checkedId == R.id.rb_option5) {
					score += 4 - selectedOption;
					selectedOption = 4;
				} else if (checkedId == R.id.rb_option6) {
					score += 5 - selectedOption;
					selectedOption = 5;
				} else {//rb_option1
					score -= selectedOption;
					selectedOption = 0;
				}
			}
		});
	}

	private void showFirstOptions() {
		// The array needs at least six entries, one per radio button, or indexing fails. This set
		// labels every question except the last.
		String[] optionResources = SimpleResGeter.getStringArray(this, R.array.tool_prostatitis_test_options1);
		option1Rb.setText(optionResources[0]);
		option2Rb.setText(optionResources[1]);
		option3Rb.setText(optionResources[2]);
		option4Rb.setText(optionResources[3]);
		option5Rb.setText(optionResources[4]);
		option6Rb.setText(optionResources[5]);
	}

	private void showSecondOptions() {
		// Labels used only for the final question, applied by onClick and on restore when
		// questionIndex is questions.length - 1.
		String[] optionResources = SimpleResGeter.getStringArray(this, R.array.tool_prostatitis_test_options2);
		option1Rb.setText(optionResources[0]);
		option2Rb.setText(optionResources[1]);
		option3Rb.setText(optionResources[2]);
		option4Rb.setText(optionResources[3]);
		option5Rb.setText(optionResources[4]);
		option6Rb.setText(optionResources[5]);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putInt("questionIndex", questionIndex);
		outState.putInt("score", score);
		outState.putInt("severity", severity);
		outState.putInt("selectedOption", selectedOption);
	}

	private void bindViews(){

		BK.findView(this, R.id.submit).setOnClickListener(this);
		option1Rb = (RadioButton) BK.findView(this, R.id.rb_option1);
		option2Rb = (RadioButton) BK.findView(this, R.id.rb_option2);
		option3Rb = (RadioButton) BK.findView(this, R.id.rb_option3);
		option4Rb = (RadioButton) BK.findView(this, R.id.rb_option4);
		option5Rb = (RadioButton) BK.findView(this, R.id.rb_option5);
		option6Rb = (RadioButton) BK.findView(this, R.id.rb_option6);
		optionRg = (RadioGroup) BK.findView(this, R.id.rg_options);
		questionTv = (TextView) BK.findView(this, R.id.tv_test_question_title);
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.submit) {
			questionIndex++;
			// Only answers worth 4 or 5 points update severity. A later high answer overwrites an
			// earlier one, and nothing resets it to 0.
			if (selectedOption > 3) {
				severity = selectedOption + 1;
			}
			// Resetting before option1Rb.setChecked(true) below matters. The listener then
			// subtracts 0, so the points just submitted stay in score.
			selectedOption = 0;
		}

		// Result bands: 0 points gives text 3, 1–7 gives text 0 if any severe answer was recorded
		// and text 1 otherwise, 8–19 gives text 2, and 20–35 gives text 0. Any other score leaves
		// resultStr empty.
		if (questionIndex >= questions.length) {
			Intent intent = new Intent();
			String resultStr = "";
			if (score > 0 && score < 8) {
				resultStr = (severity > 3) ? resultTexts[0] : resultTexts[1];
			} else if (score > 7 && score < 20) {
				resultStr =  resultTexts[2];
			} else if (score > 19 &&  score < 36) {
				resultStr =  resultTexts[0];
			} else if (score == 0) {
				resultStr =  resultTexts[3];
			}
			intent.setClass(this, ToolResultActivity.class).putExtra("result", resultStr);
			startActivity(intent);
			// Finishing removes the questionnaire from the back stack, so back from the result
			// skips it.
			finish();
		} else {
			headerTitle = getString(R.string.tool_question, getProgressText());
			header.setTitle(headerTitle);
			questionTv.setText(questions[questionIndex]);
			// With N questions the last has index N - 1 and gets the second option labels.
			if (questionIndex == (questions.length - 1)) {
				showSecondOptions();
			}
			option1Rb.setChecked(true);
		}
	}
}
