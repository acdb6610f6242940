/*
 * Pays outpatient items and inpatient deposits from the payment search screen and checks the
 * screens and the server's tables after WeChat's answer. setUp restarts and resets the hospital
 * server and clears the remembered card; tearDown switches the paid answer off, so tests do not
 * leak into each other. The helpers build on one another: searchForm opens the search screen and
 * one tab's form, visits picks the first card on tab 0, unpaidOfTheVisit opens the first visit's
 * unpaid items, and depositOrder goes through tab 1's inpatient record. answer optionally notifies
 * the server before building the WeChat entry screen.
 */
package com.lanrelor.rubik.report;

import static com.lanrelor.rubik.report.ReportScreens.pickCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.row;
import static zj.health.patient.AppScreens.rows;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.tapRow;
import static zj.health.patient.AppScreens.text;
import static zj.health.patient.AppScreens.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanrelor.hbszy.wxapi.WXPayEntryActivity;
import com.lanrelor.report.R;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.lanrelor.resource.AppConfig;

import hospital.stub.HospitalServer;
import hospital.stub.RegistrationApi;
import hospital.stub.Store;

/**
 * Online payment of outpatient items and inpatient deposits through the WeChat stand-in. Nothing in
 * the app starts the payment search screen: opened as its caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOnlineTest {

    /**
     * The running server's store, read by tests to check payment statuses and amounts.
     */
    private Store store;
    /**
     * The screen last built by searchForm; pickCard and open act on it, so searchForm must run
     * first.
     */
    private PayOnlineSearchActivity search;

    @Before
    public void setUp() {
        // Resetting brings the seeded data back, so a payment in one test does not change
        // another's.
        HospitalServer.start().reset();
        store = HospitalServer.get().store();
        // No card remembered from an earlier test (AppConfig keeps its preferences in a static).
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        // Clearing name and card makes tab 0 start with no card and a disabled submit button.
        config.putValue("c_name", null);
        config.putValue("c_t_card", null);
    }

    @After
    public void tearDown() {
        // The paid answer is shared across tests; setting it back to false keeps the next test on
        // the unpaid answer.
        WXAPIFactory.answerPaid(false);
    }

    /** The payment search screen and its form of tab 0 (outpatient) or 1 (inpatient). */
    private View searchForm(int position) {
        search = Robolectric.buildActivity(PayOnlineSearchActivity.class).setup().get();
        // The tab fragments are looked up by the ViewPager's fragment tag, "android:switcher:"
        // plus the pager id and the tab position.
        return search.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    /** The outpatient visits of the card picked on tab 0 (张三, 100001). */
    private PayListActivity visits() throws Exception {
        View form = searchForm(0);
        // With no card remembered the search cannot be submitted yet.
        assertTrue(!form.findViewById(R.id.submit).isEnabled());
        // The card tip opens card picking, and pickCard chooses the first card for the search
        // screen.
        form.findViewById(R.id.tv_card_tip).performClick();
        pickCard(search, 0);
        form.findViewById(R.id.submit).performClick();
        return open(search, PayListActivity.class);
    }

    /** The unpaid items of the card's visit MZ240305001. */
    private NotPayListActivity unpaidOfTheVisit() throws Exception {
        PayListActivity visits = visits();
        View list = visits.findViewById(R.id.list_view);
        // rows lays out the list so tapRow can reach row 0.
        rows(list);
        tapRow(list, 0);
        return open(visits, NotPayListActivity.class);
    }

    /** The deposit order of the inpatient record ZY0001. */
    private PayOrderActivity depositOrder() throws Exception {
        View form = searchForm(1);
        ((EditText) form.findViewById(R.id.et_zyh)).setText("ZY0001");
        form.findViewById(R.id.submit).performClick();
        final InHospitalPrePayRecordActivity record = open(search, InHospitalPrePayRecordActivity.class);
        // The record loads asynchronously; its content becomes visible once it has arrived.
        waitUntil(() -> record.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        assertEquals("床号：12", text(record, R.id.tv_bedNum));
        assertEquals("余额：-450.00", text(record, R.id.tv_balance));
        record.findViewById(R.id.submit).performClick();
        return open(record, PayOrderActivity.class);
    }

    /** WeChat's answer screen, after the provider has (or has not) told the server of the payment. */
    private WXPayEntryActivity answer(Activity payer, String recordId, boolean paid) throws Exception {
        Intent wx = started(payer, WXPayEntryActivity.class);
        if (paid) {
            // The order row the pay request left for this record id holds the prepay id; optString
            // gives an empty string when it is absent.
            String prepayId = store.find("pay_wx_order", "record_id", recordId).optString("prepayId");
            assertTrue(RegistrationApi.notifyPaid(store, prepayId));
        }
        // The entry screen is built after any notification, so it sees the server's current
        // payment state.
        return Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup().get();
    }

    @Test
    public void outpatientCardListsVisitsUnpaidItemsAndTheirDetail() throws Exception {
        PayListActivity visits = visits();
        // The picked card is remembered for the next search.
        View again = searchForm(0);
        assertEquals("100001", ((android.widget.TextView) again.findViewById(R.id.tv_patient_id)).getText().toString());
        assertTrue(again.findViewById(R.id.submit).isEnabled());
        View list = visits.findViewById(R.id.list_view);
        assertEquals(Arrays.asList("内科门诊\u3000\u3000\u3000\u30002024-03-05 门诊号：MZ240305001",
                "皮肤科门诊\u3000\u3000\u3000\u30002024-02-20 门诊号：MZ240220007"), rows(list));
        tapRow(list, 0);

        NotPayListActivity unpaid = open(visits, NotPayListActivity.class);
        assertEquals("姓名：张三    男", text(unpaid, R.id.tv_name));
        View items = unpaid.findViewById(R.id.lv);
        assertEquals(Arrays.asList("西药 内科门诊 36.50", "检查 内科门诊 120.00"), rows(items));
        tapRow(items, 0);

        NotPayItemDetailActivity detail = open(unpaid, NotPayItemDetailActivity.class);
        assertEquals(Arrays.asList("阿莫西林胶囊 18.50 1 18.50", "复方甘草片 18.00 1 18.00"),
                rows(detail.findViewById(R.id.lv)));
    }

    @Test
    public void payingTheChosenItemsOpensTheReceiptOnAPaidAnswer() throws Exception {
        NotPayListActivity unpaid = unpaidOfTheVisit();
        rows(unpaid.findViewById(R.id.lv));
        // Submitting with nothing ticked only raises an alert.
        unpaid.findViewById(R.id.submit).performClick();
        assertEquals("请您至少选择一项未支付项目",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        unpaid.findViewById(R.id.cb_choose_all).performClick();
        // Ticking all adds 36.50 and 120.00; the total shows as ￥156.5 because the sum is printed
        // without a trailing zero.
        assertEquals("￥156.5", text(unpaid, R.id.tv_totalFee));
        WXAPIFactory.answerPaid(true);
        unpaid.findViewById(R.id.submit).performClick();

        // The two item ids 5001 and 5002 are joined with @ as the record id of the payment.
        WXPayEntryActivity wx = answer(unpaid, "5001@5002", true);
        final PayOrderSuccessActivity receipt = open(wx, PayOrderSuccessActivity.class);
        // Both receipt rows show the order's total; trimDates strips the trailing timestamp so the
        // check does not depend on the time of payment.
        assertEquals(Arrays.asList("西药 156.50", "检查 156.50"), trimDates(rows(receipt.findViewById(R.id.lv))));
        assertEquals("总费用：156.50", text(receipt, R.id.item1));
        assertEquals("就诊人：张三", text(receipt, R.id.item2));
        assertEquals("指引信息：请到门诊一楼西药房取药", text(receipt, R.id.item4));
        // The second item's status goes to 1 once paid.
        assertEquals("1", store.find("pay_recipe", "reciSaveId", "5002").optString("status"));
    }

    @Test
    public void anUnpaidAnswerLeavesTheItemsUnpaid() throws Exception {
        NotPayListActivity unpaid = unpaidOfTheVisit();
        View items = unpaid.findViewById(R.id.lv);
        rows(items);
        ((CheckBox) row(items, 1).findViewById(R.id.cb_select)).performClick();
        assertEquals("￥120.0", text(unpaid, R.id.tv_totalFee));
        unpaid.findViewById(R.id.submit).performClick();

        WXPayEntryActivity wx = answer(unpaid, "5002", false);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(wx).getNextStartedActivity());
        // An unpaid answer leaves the item's status at 0.
        assertEquals("0", store.find("pay_recipe", "reciSaveId", "5002").optString("status"));
    }

    @Test
    public void inpatientDepositIsPaidAndShown() throws Exception {
        PayOrderActivity order = depositOrder();
        ((EditText) order.findViewById(R.id.totalFee)).setText("1000");
        order.findViewById(R.id.submit).performClick();
        // An amount without a chosen payment method only raises an alert.
        assertEquals("请您至少选择一种支付方式",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        order.findViewById(R.id.cb_pay_way).performClick();
        WXAPIFactory.answerPaid(true);
        order.findViewById(R.id.submit).performClick();

        final PayPreSuccessActivity done = open(answer(order, "Y7001", true), PayPreSuccessActivity.class);
        // item1 holds a three-character label before its value, so a length above 3 means the ward
        // has loaded.
        waitUntil(() -> text(done, R.id.item1).length() > 3);
        assertEquals("科室：心内科病区", text(done, R.id.item1));
        assertEquals("住院号：ZY0001", text(done, R.id.item3));
        assertEquals("预交金额：1000.00", text(done, R.id.item4));
        // The store's deposit amount for Y7001 reads 6000.00 after this payment of 1000.00.
        assertEquals("6000.00", store.find("pay_deposit", "depSaveId", "Y7001").optString("depositAmout"));
    }

    @Test
    public void theServerRefusesAZeroDeposit() throws Exception {
        PayOrderActivity order = depositOrder();
        ((EditText) order.findViewById(R.id.totalFee)).setText("0");
        order.findViewById(R.id.cb_pay_way).performClick();
        order.findViewById(R.id.submit).performClick();
        // The refusal for 0 arrives from the server asynchronously as a toast, and no WeChat
        // screen is started.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(order).getNextStartedActivity());
    }

    /**
     * Removes a space plus a yyyy-MM-dd HH:mm:ss timestamp at the end, so "西药 156.50 2024-03-05
     * 10:00:00" becomes "西药 156.50"; rows without one pass through unchanged.
     */
    private static java.util.List<String> trimDates(java.util.List<String> rows) {
        java.util.List<String> out = new java.util.ArrayList<String>();
        for (String r : rows) out.add(r.replaceAll(" \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d$", ""));
        return out;
    }
}
