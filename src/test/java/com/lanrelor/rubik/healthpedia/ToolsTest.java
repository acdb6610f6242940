/*
 * Opens each of the eight self-test tools from its tile, then starts each tool on its own to check
 * the rules behind its result: input checks with their toasts, formulas and score bands. Helpers
 * fill in a tool's inputs, press submit and read the "result" extra of the intent sent to
 * ToolResultActivity. A null result means nothing was started and the latest toast holds the
 * reason. Every case builds a fresh activity so no earlier answers carry over.
 */
package com.lanrelor.rubik.healthpedia;

import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.assertTitle;
import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.type;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.tools.ToolBMIActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolChildbrithActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolFattyLiverActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolHeptitesbActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolHypertensionActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolListActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolProstatitisActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolResultActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolSmokeActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolWHRActivity;
import com.pelvofen.widget.date.WheelDatePicker;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 自测工具 (from the health encyclopedia): the eight tests and the rules each result rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** A test's screen, for its rules. */
    private static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through creation until it is visible, so its views are ready
        // to fill in.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The text the test sends to the result screen, or null when it stays (a toast says why). */
    private static String result(Activity tool) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next start only once.
        Intent next = shadowOf(tool).getNextStartedActivity();
        if (next == null) return null;
        // Starting anything but the result screen fails the test instead of returning a result.
        assertEquals(ToolResultActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("result");
    }

    /**
     * Sets the radio button directly, without a click.
     */
    private static void check(Activity activity, int id) {
        ((RadioButton) activity.findViewById(id)).setChecked(true);
    }

    @Test
    public void tilesOpenTheirTestsAndATestShowsItsResult() throws Exception {
        ToolListActivity list = module("自测工具", ToolListActivity.class);
        assertTitle(list, "自测工具");
        // Parallel to the tests array below: tile i must start tests[i].
        int[] tiles = {R.id.iv_tool_bmi, R.id.iv_tool_smoke, R.id.iv_tool_hepatitisb, R.id.iv_tool_childbrith,
                R.id.iv_tool_prostatitis, R.id.iv_tool_hypertension, R.id.iv_tool_fattyliver, R.id.iv_tool_whr};
        Class<?>[] tests = {ToolBMIActivity.class, ToolSmokeActivity.class, ToolHeptitesbActivity.class, ToolChildbrithActivity.class,
                ToolProstatitisActivity.class, ToolHypertensionActivity.class, ToolFattyLiverActivity.class, ToolWHRActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            list.findViewById(tiles[i]).performClick();
            started(list, tests[i]);
        }

        // The result screen shows the text the test gives.
        ToolBMIActivity tool = tap(list, R.id.iv_tool_bmi, ToolBMIActivity.class);
        // 160 cm and 64 kg give 64 / 1.6² = 25.0, the text the result screen begins with.
        type(tool, R.id.tool_bmi_edt_high, "160");
        type(tool, R.id.tool_bmi_edt_weight, "64");
        tool.findViewById(R.id.submit).performClick();
        ToolResultActivity shown = open(tool, ToolResultActivity.class);
        // The result screen shows the text passed to it.
        assertTrue(((TextView) shown.findViewById(R.id.tool_result_tv)).getText().toString().startsWith("您的BMI指数为25.0"));
    }

    private static String bmi(String high, String weight) {
        // A fresh tool for each case, so earlier entries never remain in the boxes.
        ToolBMIActivity tool = start(ToolBMIActivity.class);
        type(tool, R.id.tool_bmi_edt_high, high);
        type(tool, R.id.tool_bmi_edt_weight, weight);
        tool.findViewById(R.id.submit).performClick();
        return result(tool);
    }

    @Test
    public void bmiIsKilogramsOverMetresSquared() {
        // Bands: below 18.5, below 24, below 28, then obese.
        assertTrue(bmi("100", "18.4").startsWith("您的BMI指数为18.4，体重过轻"));
        // With a height of 100 cm the square of the metres is 1, so BMI equals the weight; 18.5 is
        // already normal, so each lower bound belongs to the higher band.
        assertTrue(bmi("100", "18.5").startsWith("您的BMI指数为18.5，体重正常"));
        assertTrue(bmi("100", "23.9").startsWith("您的BMI指数为23.9，体重正常"));
        // 24 lands in overweight, and the value is shown with one decimal as 24.0.
        assertTrue(bmi("100", "24").startsWith("您的BMI指数为24.0，体重超重"));
        // 81 / 1.7² = 81 / 2.89 ≈ 28.03, shown as 28.0 and already obese.
        assertTrue(bmi("170", "81").startsWith("您的BMI指数为28.0，属于肥胖"));
        // Input checks: missing, not a number, out of range.
        assertNull(bmi("", "60"));
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        assertNull(bmi("170", ""));
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        // Two points make the height unparsable, so the number message appears before any range
        // check.
        assertNull(bmi("1.7.0", "60"));
        assertEquals("身高和体重请输入数字", ShadowToast.getTextOfLatestToast());
        // 49 is below the 50 cm floor.
        assertNull(bmi("49", "60"));
        assertEquals("请输入正确的身高（50～250厘米）", ShadowToast.getTextOfLatestToast());
        // 251 is above the 250 kg ceiling.
        assertNull(bmi("170", "251"));
        assertEquals("请输入正确的体重（10～250公斤）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dueDateIsLastPeriodPlus280Days() {
        ToolChildbrithActivity tool = start(ToolChildbrithActivity.class);
        // Submitting without touching the picker uses today as the last period, so the due date is
        // today plus 280 days.
        tool.findViewById(R.id.submit).performClick();
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 280);
        // Calendar months count from 0, hence the + 1 for the shown month.
        assertEquals(String.format("您的预产期是：%d年%d月%d日（末次月经第一天加280天）。", due.get(Calendar.YEAR),
                due.get(Calendar.MONTH) + 1, due.get(Calendar.DAY_OF_MONTH)), result(tool));

        // A last period 281 days ago: the due date has passed.
        tool = start(ToolChildbrithActivity.class);
        Calendar last = Calendar.getInstance();
        // 281 days back puts the due date at yesterday, which is rejected.
        last.add(Calendar.DAY_OF_MONTH, -281);
        WheelDatePicker picker = (WheelDatePicker) tool.findViewById(R.id.vaccine_wheel_date_picker);
        int[] wheels = {com.lanrelor.resource.R.id.wheel_year, com.lanrelor.resource.R.id.wheel_month, com.lanrelor.resource.R.id.wheel_day};
        int[] values = {last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1, last.get(Calendar.DAY_OF_MONTH)};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = (NumberPicker) picker.findViewById(wheels[i]);
            // NumberPicker.setValue does not notify its listener, so onValueChange is called by
            // hand to let the date picker take the value.
            wheel.setValue(values[i]);
            picker.onValueChange(wheel, 0, values[i]);
        }
        tool.findViewById(R.id.submit).performClick();
        assertNull(result(tool));
        // No result is started, and the toast names both rules a last period must meet.
        assertEquals("请选择正确的末次月经日期（不晚于今天，且预产期未过）", ShadowToast.getTextOfLatestToast());
    }

    /** Answers the questions in turn: y yes, m maybe, n no. */
    private static String answer(Class<? extends Activity> type, String answers) {
        Activity tool = start(type);
        for (char a : answers.toCharArray()) {
            // Any letter other than y or m counts as no.
            tool.findViewById(a == 'y' ? R.id.btn_yes : a == 'm' ? R.id.btn_maybe : R.id.btn_no).performClick();
        }
        return result(tool);
    }

    @Test
    public void questionnairesSplitTheirPointsOverTheResults() {
        Activity tool = start(ToolFattyLiverActivity.class);
        // The title shows the question's number over the total, and each answer moves to the next
        // question.
        assertTitle(tool, "问题 1/10");
        assertEquals("您的体重是否超重或肥胖（BMI在24以上）？", ((TextView) tool.findViewById(R.id.tv_test_question_title)).getText().toString());
        tool.findViewById(R.id.btn_no).performClick();
        assertTitle(tool, "问题 2/10");

        // Yes 2, maybe 1, no 0 points; 0-20 points over three results: 0-6, 7-13, 14-20.
        String low = "您患脂肪肝的风险较低，请继续保持健康的饮食和运动习惯。";
        String some = "您有一定的脂肪肝风险。建议控制饮食、少饮酒、加强锻炼，并做一次肝脏B超检查。";
        String high = "您患脂肪肝的风险较高，建议尽快到医院做肝功能和肝脏B超检查。";
        // 0 points gives the low result; three yes answers make 6, the top of the low band.
        assertEquals(low, answer(ToolFattyLiverActivity.class, "nnnnnnnnnn"));
        assertEquals(low, answer(ToolFattyLiverActivity.class, "yyynnnnnnn"));
        // One maybe on top of 6 makes 7, the start of the middle band; "yyyyyym" is 13, its top.
        assertEquals(some, answer(ToolFattyLiverActivity.class, "yyymnnnnnn"));
        assertEquals(some, answer(ToolFattyLiverActivity.class, "yyyyyymnnn"));
        // Seven yes answers make 14, the start of the high band; all yes is 20.
        assertEquals(high, answer(ToolFattyLiverActivity.class, "yyyyyyynnn"));
        assertEquals(high, answer(ToolFattyLiverActivity.class, "yyyyyyyyyy"));

        // Nine yes answers and one maybe make 19 points for the hypertension tool.
        assertEquals("您患高血压的风险较高，建议尽快到医院测量血压并咨询医生。", answer(ToolHypertensionActivity.class, "yyyyyyyyym"));
    }

    private static String hepatitisB(int... positives) {
        ToolHeptitesbActivity tool = start(ToolHeptitesbActivity.class);
        // Each id is a marker's positive button; markers not passed stay as they were, so passing
        // none reads as all five negative.
        for (int id : positives) check(tool, id);
        tool.findViewById(R.id.submit).performClick();
        return result(tool);
    }

    @Test
    public void hepatitisBReadsTheFiveMarkers() {
        assertEquals("五项均为阴性：未感染过乙肝病毒，但也没有保护性抗体，建议接种乙肝疫苗。", hepatitisB());
        assertTrue(hepatitisB(R.id.a1, R.id.c1, R.id.e1).startsWith("大三阳"));
        assertTrue(hepatitisB(R.id.a1, R.id.d1, R.id.e1).startsWith("小三阳"));
        assertTrue(hepatitisB(R.id.b1).startsWith("仅抗-HBs阳性"));
        // A pattern of no known meaning.
        assertTrue(hepatitisB(R.id.a1, R.id.b1).startsWith("这是少见的结果组合"));
    }

    private static String smoke(String years, String perDay, int tar) {
        ToolSmokeActivity tool = start(ToolSmokeActivity.class);
        type(tool, R.id.tool_smoke_edt_time, years);
        type(tool, R.id.tool_smoke_edt_acount, perDay);
        // A tar of 0 leaves every tar button unchecked.
        if (tar != 0) check(tool, tar);
        tool.findViewById(R.id.submit).performClick();
        return result(tool);
    }

    @Test
    public void smokingCostsMinutesPerCigaretteByTar() {
        // Days of life = factor (high tar 11, normal 7, low 5, none picked 1) x cigarettes / 60 / 24.
        float cigarettes = 365 * 10f;
        String text = "吸烟有害健康。按您的烟龄和吸烟量，您的寿命大约已缩短了%s天。";
        // %s prints Float.toString, so the tool's figure has to equal this float computation to
        // the last digit.
        assertEquals(String.format(text, 11 * (cigarettes * 20f / 60) / 24), smoke("10", "20", R.id.tool_smoke_ra_h));
        assertEquals(String.format(text, 7 * (cigarettes * 20f / 60) / 24), smoke("10", "20", R.id.tool_smoke_ra_n));
        assertEquals(String.format(text, 5 * (cigarettes * 20f / 60) / 24), smoke("10", "20", R.id.tool_smoke_ra_l));
        assertEquals(String.format(text, 1 * (cigarettes * 20f / 60) / 24), smoke("10", "20", 0));

        assertNull(smoke("", "20", 0));
        assertEquals("请输入烟龄", ShadowToast.getTextOfLatestToast());
        assertNull(smoke("10", "", 0));
        assertEquals("请输入每天吸烟的支数", ShadowToast.getTextOfLatestToast());
        // A lone point is not a number, yet it is reported with the years range message.
        assertNull(smoke(".", "20", 0));
        assertEquals("烟龄请输入0～90年", ShadowToast.getTextOfLatestToast());
        // 91 is over the 90-year ceiling.
        assertNull(smoke("91", "20", 0));
        assertEquals("烟龄请输入0～90年", ShadowToast.getTextOfLatestToast());
        assertNull(smoke("10", "-1", 0));
        assertEquals("每天吸烟支数不能小于0", ShadowToast.getTextOfLatestToast());
        // 61 is over the 60-a-day ceiling.
        assertNull(smoke("10", "61", 0));
        assertEquals("每天吸烟超过60支？请输入0～60支", ShadowToast.getTextOfLatestToast());
    }

    private static String whr(boolean man, String waist, String hip) {
        ToolWHRActivity tool = start(ToolWHRActivity.class);
        // Sex comes from the radio buttons; both sexes are tried below.
        check(tool, man ? R.id.rb_man : R.id.rb_women);
        type(tool, R.id.tool_whr_edt_waistline, waist);
        type(tool, R.id.tool_whr_edt_hipline, hip);
        tool.findViewById(R.id.submit).performClick();
        return result(tool);
    }

    @Test
    public void waistHipRatioBandsBySex() {
        // Expected texts come from the application's own string array, so the test follows its
        // wording and checks only which band is chosen.
        String[] results = start(ToolWHRActivity.class).getResources().getStringArray(R.array.tool_whr_test_result);
        // For men the ratio waist over hip: 0.84 gives results[0], 0.90 results[1], 0.91
        // results[2].
        assertEquals(results[0], whr(true, "84", "100"));
        assertEquals(results[1], whr(true, "90", "100"));
        assertEquals(results[2], whr(true, "91", "100"));
        // For women 0.66 gives results[0], 0.80 results[1], 0.85 results[3] and 0.86 results[2].
        assertEquals(results[0], whr(false, "66", "100"));
        assertEquals(results[1], whr(false, "80", "100"));
        assertEquals(results[3], whr(false, "85", "100"));
        assertEquals(results[2], whr(false, "86", "100"));
        // 201 is outside 1 to 200.
        assertNull(whr(true, "201", "100"));
        assertEquals("腰围和臀围请输入1～200之间的整数", ShadowToast.getTextOfLatestToast());
        // A decimal is refused with the same message as an out-of-range number, since only whole
        // numbers are allowed.
        assertNull(whr(true, "80.5", "100"));
        assertEquals("腰围和臀围请输入1～200之间的整数", ShadowToast.getTextOfLatestToast());
    }

    /** Picks the options (1-6, 0 to 5 points) of the seven questions in turn. */
    private static String prostate(int... options) {
        ToolProstatitisActivity tool = start(ToolProstatitisActivity.class);
        int[] ids = {R.id.rb_option1, R.id.rb_option2, R.id.rb_option3, R.id.rb_option4, R.id.rb_option5, R.id.rb_option6};
        for (int option : options) {
            // Option n is worth n - 1 points, and each submit moves on, the seventh ending the
            // questionnaire.
            check(tool, ids[option - 1]);
            tool.findViewById(R.id.submit).performClick();
        }
        return result(tool);
    }

    @Test
    public void prostateScoreBands() {
        ToolProstatitisActivity tool = start(ToolProstatitisActivity.class);
        assertTitle(tool, "问题 1/7");
        // Six submits with no option chosen still reach question 7, so an answer is not required
        // to move on.
        for (int i = 0; i < 6; i++) tool.findViewById(R.id.submit).performClick();
        assertTitle(tool, "问题 7/7");
        assertEquals("5次或以上", ((TextView) tool.findViewById(R.id.rb_option6)).getText().toString());

        String[] results = tool.getResources().getStringArray(R.array.tool_prostatitis_test_result);
        // Option 1 on every question makes 0 points, which gives results[3].
        assertEquals(results[3], prostate(1, 1, 1, 1, 1, 1, 1));
        // 1-7 points: mild, unless one answer was worth 4 or 5 points.
        assertEquals(results[1], prostate(2, 1, 1, 1, 1, 1, 4));
        // Option 5 is worth 4 points, so a total of only 4 already gives results[0].
        assertEquals(results[0], prostate(5, 1, 1, 1, 1, 1, 1));
        // Six answers of 1 point and one of 2 make 8 points, which gives results[2].
        assertEquals(results[2], prostate(2, 2, 2, 2, 2, 2, 3));
        // Six answers of 3 points and one of 2 make 20 points, which also gives results[0].
        assertEquals(results[0], prostate(4, 4, 4, 4, 4, 4, 3));
        // Seven questions of at most 5 points: 35 is the top of the last band.
        assertEquals(results[0], prostate(6, 6, 6, 6, 6, 6, 6));
    }
}
