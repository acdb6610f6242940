package com.lanrelor.rubik.report;

import static com.lanrelor.rubik.report.ReportScreens.open;
import static com.lanrelor.rubik.report.ReportScreens.pickedCard;
import static com.lanrelor.rubik.report.ReportScreens.rows;
import static com.lanrelor.rubik.report.ReportScreens.started;
import static com.lanrelor.rubik.report.ReportScreens.tap;
import static com.lanrelor.rubik.report.ReportScreens.text;
import static com.lanrelor.rubik.report.ReportScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import hospital.stub.HospitalServer;

/** Assay and examination reports: search by code or card, the lists and the reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReportTestApp.class)
public class ReportSearchTest {

    private ReportSearchActivity search;

    @Before
    public void setUp() {
        HospitalServer.start().reset();
        search = Robolectric.buildActivity(ReportSearchActivity.class).setup().get();
    }

    /** The form of tab 0 (assay) or 1 (examination). */
    private View tab(int position) {
        return search.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    @Test
    public void assayCodeListsItsReportsAndOpensOne() throws Exception {
        View form = tab(0);
        ((EditText) form.findViewById(R.id.barcode_input)).setText("100001");
        form.findViewById(R.id.submit).performClick();

        ReportAssayListActivity list = open(search, ReportAssayListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        assertEquals(Arrays.asList("中段尿 2024-03-05 08:40", "全血 2024-03-01 09:12"), rows(rows));

        tap(rows, 1);
        assertEquals("JY240301001", started(list, ReportPhysicalAssayActivity.class).getStringExtra("assayCode"));
    }

    @Test
    public void assayReportShowsHeaderItemsTheirMarksAndLowRows() throws Exception {
        ReportPhysicalAssayActivity report = Robolectric.buildActivity(ReportPhysicalAssayActivity.class,
                new Intent().putExtra("assayCode", "JY240305002")).setup().get();
        assertEquals(Arrays.asList("检验单号 JY240305002", "样本 中段尿", "送检时间 2024-03-05 08:40",
                "审核时间 2024-03-07 16:05", "审核医生 李检验"), rows(report.findViewById(R.id.report_report_jy_info)));

        View items = report.findViewById(R.id.report_report_jy_list_item);
        assertEquals(Arrays.asList(
                "细菌培养 大肠埃希菌 参考范围：阴性 单位： 左氧氟沙星 R (耐药) 呋喃妥因 S (敏感)",
                "真菌培养 未检出 参考范围：阴性 单位："), rows(items));
        assertEquals(R.drawable.ico_report_positive, mark(ReportScreens.row(items, 0)));
        assertEquals(R.drawable.ico_report_negative, mark(ReportScreens.row(items, 1)));
    }

    private static int mark(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.item_state)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void examinationOfAPickedCardShowsItsLatestReport() throws Exception {
        View form = tab(1);
        form.findViewById(R.id.tv_card_tip).performClick();
        Intent picker = shadowOf(search).peekNextStartedActivity();
        assertEquals("com.lanrelor.rubik.user.TreateCardManagerActivity", picker.getComponent().getClassName());
        assertEquals("select_treate_card", picker.getAction());
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivity(), Activity.RESULT_OK,
                pickedCard("100001", "张三", "1"));
        assertEquals("张三", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        form.findViewById(R.id.submit).performClick();

        final ReportPhysicalExaminationActivity report = open(search, ReportPhysicalExaminationActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(report, R.id.report_name).length() > 0;
            }
        });
        assertEquals("腹部彩超", text(report, R.id.report_name));
        assertEquals("2024-03-08 14:05", text(report, R.id.report_date));
        assertTrue(text(report, R.id.report_result).startsWith("肝脏大小形态正常"));
        assertEquals("肝胆未见明显异常。", text(report, R.id.report_conclusion));
    }

    @Test
    public void examinationListOpensTheReportOfTheTappedRow() throws Exception {
        ReportExaminationListActivity list = Robolectric.buildActivity(ReportExaminationListActivity.class,
                new Intent().putExtra("patientCode", "100001")).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        assertEquals(Arrays.asList("腹部彩超 2024-03-08 14:05", "胸部CT平扫 2024-03-02 10:20"), rows(rows));

        tap(rows, 1);
        final ReportPhysicalExaminationActivity report = open(list, ReportPhysicalExaminationActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(report, R.id.report_name).length() > 0;
            }
        });
        assertEquals("胸部CT平扫", text(report, R.id.report_name));
    }

    @Test
    public void anEmptyCodeIsRefusedAndAnUnknownOneFindsNothing() throws Exception {
        View form = tab(0);
        EditText code = (EditText) form.findViewById(R.id.barcode_input);
        assertFalse(form.findViewById(R.id.submit).isEnabled());
        code.setText("   ");
        assertFalse(form.findViewById(R.id.submit).isEnabled());
        code.setText("999999");
        assertTrue(form.findViewById(R.id.submit).isEnabled());
        form.findViewById(R.id.submit).performClick();

        final ReportAssayListActivity list = open(search, ReportAssayListActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewById(R.id.empty).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(list.getString(R.string.tip_no_searh_result), text(list, R.id.empty));
    }
}
