/*
 * Computes the ratio of two whole-number measurements and maps it, by sex, to one of the result
 * texts. The result is passed to ToolResultActivity, and this form is then finished. Input that
 * fails to parse or falls outside 1–200 shows a toast and keeps the user on the form. The result
 * texts are loaded once in onCreate and indexed from onClick.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.SimpleResGeter;
import zj.health.patient.utils.Toaster;

/**
 * @Description 腰臀比自测
 */

public class ToolWHRActivity extends BaseActivity implements View.OnClickListener {


    private EditText waistlineEdt;
    private EditText hiplineEdt;
    private RadioButton manRb;

    /**
     * Indexed 0–3 below, so the array needs four entries. Index 3 is reached only on the non-male
     * branch.
     */
    private String[] resultTexts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tool_whr);
        new HeaderView(this).setTitle(R.string.tool_whr_selftest);

        bindViews();
        restoreAndLoadResults(savedInstanceState);
    }

    private void restoreAndLoadResults(Bundle savedInstanceState) {
        Bundles.restoreInstanceState(this, savedInstanceState);

        resultTexts = SimpleResGeter.getStringArray(this, R.array.tool_whr_test_result);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    private void bindViews(){

        waistlineEdt = (EditText) BK.findView(this, R.id.tool_whr_edt_waistline);
        hiplineEdt = (EditText) BK.findView(this, R.id.tool_whr_edt_hipline);
        manRb = (RadioButton) BK.findView(this, R.id.rb_man);
        BK.findView(this, R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // The catch covers any exception in this block, including the NumberFormatException
            // from empty or non-integer text. Such input gets the same toast as out-of-range
            // values.
            try {
                int waistline = Integer.valueOf(waistlineEdt.getText().toString());
                int hipline = Integer.valueOf(hiplineEdt.getText().toString());

                if (waistline < 1 || waistline > 200 || hipline < 1 || hipline > 200) {
                    Toaster.showToast(ToolWHRActivity.this, R.string.tool_whr_wrong_input);
                } else {
                    // The float cast makes this a real division. Example: 80 / 100 gives 0.8, not
                    // 0.
                    Float result = (float) waistline / hipline;
                    String resultStr = "";
                    // When the man button is unchecked, the female thresholds below are used.
                    if (manRb.isChecked()) {
                        if (result < 0.85) {
                            resultStr = resultTexts[0];
                        } else if (result > 0.84 && result < 0.91) {
                            resultStr = resultTexts[1];
                        } else if (result > 0.9) {
                            resultStr = resultTexts[2];
                        }

                    } else {
                        // The bands are: below 0.67 gives text 0, 0.67 to under 0.81 gives text 1,
                        // 0.81 to under 0.86 gives text 3, and 0.86 or more gives text 2. Example:
                        // 80 / 100 = 0.8 gives text 1.
                        if (result < 0.67) {
                            resultStr = resultTexts[0];
                        } else if (result > 0.66 && result < 0.81) {
                            resultStr = resultTexts[1];
                        } else if (result > 0.8 && result < 0.86) {
                            resultStr = resultTexts[3];
                        } else if (result > 0.85) {
                            resultStr = resultTexts[2];
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(ToolWHRActivity.this, ToolResultActivity.class)
                            .putExtra("result", resultStr);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                Toaster.showToast(ToolWHRActivity.this, R.string.tool_whr_wrong_input);
            }
        }
    }
}
