/*
 * Robolectric tests of the report search screen opened from the home tile. setUp opens a fresh
 * search screen for every test, and tab() finds each pager tab's form without a reference to the
 * adapter. Each test fills a form, follows the started activity with AppScreens.open, and checks
 * the rows and texts that the list and report screens show for the server's data. Screens that
 * load after they open are read only once waitUntil sees the awaited view filled.
 */
package com.lanrelor.rubik.report;

import static com.lanrelor.rubik.report.ReportScreens.pickCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.row;
import static zj.health.patient.AppScreens.rows;
import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.tapRow;
import static zj.health.patient.AppScreens.text;
import static zj.health.patient.AppScreens.waitUntil;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zj.health.patient.AppScreens;

/** Assay and examination reports from the home tile: search by code or card, the lists and the reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportSearchTest {

    /**
     * The search screen that setUp opens before each test; every test starts from it.
     */
    private ReportSearchActivity search;

    @Before
    public void setUp() throws Exception {
        search = tap(AppScreens.home(), com.lanrelor.hbszy.R.id.home_item_3, ReportSearchActivity.class);
    }

    /** The form of tab 0 (assay) or 1 (examination). */
    private View tab(int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the tab's fragment by tag; the call throws NullPointerException if that
        // page's fragment has not been added yet.
        return search.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    @Test
    public void assayCodeListsItsReportsAndOpensOneWithItsMarks() throws Exception {
        View form = tab(0);
        ((EditText) form.findViewById(R.id.barcode_input)).setText("100001");
        form.findViewById(R.id.submit).performClick();

        // Submitting starts the assay list, and open builds it from the started intent.
        ReportAssayListActivity list = open(search, ReportAssayListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        // Each row reads specimen then time, and the later report is listed first.
        assertEquals(Arrays.asList("中段尿 2024-03-05 08:40", "全血 2024-03-01 09:12"), rows(rows));

        tapRow(rows, 0);
        // Tapping row 0 opens the report of that row, here the urine specimen one.
        ReportPhysicalAssayActivity report = open(list, ReportPhysicalAssayActivity.class);
        assertEquals(Arrays.asList("检验单号 JY240305002", "样本 中段尿", "送检时间 2024-03-05 08:40",
                "审核时间 2024-03-07 16:05", "审核医生 李检验"), rows(report.findViewById(R.id.report_report_jy_info)));

        View items = report.findViewById(R.id.report_report_jy_list_item);
        assertEquals(Arrays.asList(
                "细菌培养 大肠埃希菌 参考范围：阴性 单位： 左氧氟沙星 R (耐药) 呋喃妥因 S (敏感)",
                "真菌培养 未检出 参考范围：阴性 单位："), rows(items));
        // A row with a finding gets the positive icon and the "not detected" row gets the negative
        // one.
        assertEquals(R.drawable.ico_report_positive, mark(row(items, 0)));
        assertEquals(R.drawable.ico_report_negative, mark(row(items, 1)));
    }

    /**
     * Reads the drawable resource id behind the row's item_state icon through Robolectric's
     * shadow, which records the id a drawable was created from.
     */
    private static int mark(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.item_state)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void examinationOfAPickedCardShowsItsLatestReport() throws Exception {
        View form = tab(1);
        // Tapping the card tip starts the card picker, which pickCard then completes with the
        // first card.
        form.findViewById(R.id.tv_card_tip).performClick();
        pickCard(search, 0);
        // Once the result is delivered, the form shows the holder's name from the picked card.
        assertEquals("张三", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        form.findViewById(R.id.submit).performClick();

        final ReportPhysicalExaminationActivity report = open(search, ReportPhysicalExaminationActivity.class);
        // The report fills in after it opens, so the test waits for a non-empty name before
        // reading any field.
        waitUntil(() -> text(report, R.id.report_name).length() > 0);
        assertEquals("腹部彩超", text(report, R.id.report_name));
        assertEquals("2024-03-08 14:05", text(report, R.id.report_date));
        assertTrue(text(report, R.id.report_result).startsWith("肝脏大小形态正常"));
        assertEquals("肝胆未见明显异常。", text(report, R.id.report_conclusion));
    }

    /** Nothing in the app starts the examination list: opened as its caller would. */
    @Test
    public void examinationListOpensTheReportOfTheTappedRow() throws Exception {
        // Built directly with the patientCode extra that the list reads.
        ReportExaminationListActivity list = Robolectric.buildActivity(ReportExaminationListActivity.class,
                new Intent().putExtra("patientCode", "100001")).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        assertEquals(Arrays.asList("腹部彩超 2024-03-08 14:05", "胸部CT平扫 2024-03-02 10:20"), rows(rows));

        tapRow(rows, 1);
        final ReportPhysicalExaminationActivity report = open(list, ReportPhysicalExaminationActivity.class);
        waitUntil(() -> text(report, R.id.report_name).length() > 0);
        assertEquals("胸部CT平扫", text(report, R.id.report_name));
    }

    @Test
    public void anEmptyCodeIsRefusedAndAnUnknownOneFindsNothing() throws Exception {
        View form = tab(0);
        EditText code = (EditText) form.findViewById(R.id.barcode_input);
        // Submit stays disabled for an empty code and for one made only of spaces; any other text
        // enables it, even a code the server does not know.
        assertFalse(form.findViewById(R.id.submit).isEnabled());
        code.setText("   ");
        assertFalse(form.findViewById(R.id.submit).isEnabled());
        code.setText("999999");
        assertTrue(form.findViewById(R.id.submit).isEnabled());
        form.findViewById(R.id.submit).performClick();

        final ReportAssayListActivity list = open(search, ReportAssayListActivity.class);
        // An unknown code still opens the list, and the empty view turns visible only once the
        // search has returned no rows.
        waitUntil(() -> list.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.tip_no_searh_result), text(list, R.id.empty));
    }
}
